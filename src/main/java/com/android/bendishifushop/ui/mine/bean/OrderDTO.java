/*
 * Carries the fields of a product publish or edit request and is turned into the JSON parameter
 * productOrderDTO. Serialization goes through the getters, so each getter name sets a JSON key,
 * and renaming one changes what the server receives. Every value is a string except the list of
 * detail items. Multi-value fields such as images and styles are packed as comma-separated text.
 */
package com.android.bendishifushop.ui.mine.bean;

import java.util.List;

/**
 * 发布产品的订单内容, 用 JSON.toJSONString 转成参数 productOrderDTO
 */
public class OrderDTO {
    //产品id (编辑时)
    private String id;
    //封面
    private String cover;
    //主图, 逗号分隔
    private String imgUrl;
    //产品名称
    private String name;
    //价格
    private String price;
    //风格id, 逗号分隔
    private String styleId;
    //风格名称, 逗号分隔
    private String styleName;
    //产品分类id
    private String typeId;
    //产品分类名称
    private String typeName;
    //2:商家
    private String userType;
    //有效期id
    private String expirationDateId;
    //1:使用积分抵扣 0:不使用
    private String isIntegral;
    //详情
    private List<ItemDto> itemDto;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Ids and names are kept as two separate comma lists, e.g. "3,7" alongside "Modern,Classic";
     * this class does not link them to each other.
     */
    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getExpirationDateId() {
        return expirationDateId;
    }

    public void setExpirationDateId(String expirationDateId) {
        this.expirationDateId = expirationDateId;
    }

    /**
     * This is a string flag, "1" or "0", not a boolean, so the JSON key isIntegral carries a text
     * value.
     */
    public String getIsIntegral() {
        return isIntegral;
    }

    public void setIsIntegral(String isIntegral) {
        this.isIntegral = isIntegral;
    }

    /**
     * Returns the held list itself, so later changes to it show up in the serialized order.
     */
    public List<ItemDto> getItemDto() {
        return itemDto;
    }

    public void setItemDto(List<ItemDto> itemDto) {
        this.itemDto = itemDto;
    }
}
