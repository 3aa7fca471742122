/*
 * Holds one place search result with name, detail address, province, city, area and coordinates,
 * all as strings. SearchAddressAdapter joins province, city, area and address in that order into
 * one display line and shows name separately. Latitude and longitude stay text, so any numeric use
 * has to parse them first.
 */
package com.android.bendishifushop.ui.home.bean;

/**
 * 地址搜索结果的一项 (SEARCH_PLACE 返回的地点)
 */
public class SearchAddressBean {
    //地点名称
    private String name;
    //详细地址
    private String address;
    //省
    private String province;
    //市
    private String city;
    //区
    private String area;
    //纬度
    private String lat;
    //经度
    private String lng;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
