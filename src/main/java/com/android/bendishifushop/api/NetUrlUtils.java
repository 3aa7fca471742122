package com.android.bendishifushop.api;

/**
 * 接口地址。
 * <p>
 * 服务器地址取系统属性 app.api (默认 http://127.0.0.1:8686/), 在运行时读取, 所以下面的常量都不是编译期常量。
 * 返回都是 {"code":200,"msg":"..","data":..}, code 不是 200 时 msg 是给用户看的错误信息 (没登录或 token 失效为 401)。
 * 标 [登录] 的接口要带 header "token" (登录接口返回的 token)。
 * 分页列表的参数是 pageNo (从 1 起) 和 pageSize (默认 10), 返回 {"records":[..],"total":n,"pageNo":p,"pageSize":s,"pages":k}。
 * 有效期类型 (type / programmeType): "1" 有效 (含即将过期), "2" 7 天内过期, "3" 已过期, 不传或 "0" 为全部;
 * 每一行的 type / programmeType 是它自己的 "1" / "2" / "3"。
 */
public class NetUrlUtils {

    /** 服务器地址, 以 "/" 结尾 */
    public static final String BASEURL = System.getProperty("app.api", "http://127.0.0.1:8686/");

    /** OSS bucket bendijiancai-shop 的公开地址: BASEURL_OSS + objectKey 读到上传的文件 */
    public static final String BASEURL_OSS = BASEURL + "bendijiancai-shop/";

    // ------------------------------------------------------------ 登录、账号

    /** POST phone, event (1) → 发送 6 位短信验证码, data 为空 */
    public static final String GET_AUTH_CODE = BASEURL + "api/user/authCode";

    /** POST phone, captcha, event → 登录 (新手机号自动注册, 状态 -1), data = LoginInfoBean {id, token, userSign, status, reason, phone, nickName, avatar}; 错误 "验证码错误" */
    public static final String CODE_LOGIN = BASEURL + "api/user/codeLogin";

    /** POST openId, unionId, nickName, avatar, event [, phone, captcha] → LoginInfoBean; 未绑定的 openId 不带 phone: 错误 "请注册"; 带 phone 和验证码: 绑定该手机号的商家 (没有就注册) 并登录 */
    public static final String WECHAT_LOGIN = BASEURL + "api/user/wechatLogin";

    /** POST phone, password → LoginInfoBean; 错误 "账号或密码错误" */
    public static final String PWD_LOGIN = BASEURL + "api/user/pwdLogin";

    /** POST phone, captcha, password (6-20 位) → 设置密码 (注册 / 忘记密码; 新手机号自动注册), data 为空; 错误 "验证码错误" */
    public static final String SET_PASSWORD = BASEURL + "api/user/setPassword";

    /** POST [登录] 无参数 → 注销账号: 删除商家和他的产品、案例, token 随之失效; data 为空 */
    public static final String CLOSE_ACCOUNT = BASEURL + "api/user/close";

    // ------------------------------------------------------------ 入驻申请

    /** GET [登录] 无参数 → data = 入驻状态字符串: "-1" 未申请, "0" 审核中, "10" 通过, "20" 拒绝 */
    public static final String GET_EXAMINE_STATUS = BASEURL + "api/settle/status";

    /** GET [登录] 无参数 → data = 拒绝原因 (字符串, 没有为 "") */
    public static final String GET_REFUND_REASON = BASEURL + "api/settle/reason";

    /** POST [登录] 无参数 → 已提交的入驻资料, 同 MINE_PAGE_INFO */
    public static final String SETTLE_REFUND_MSG = BASEURL + "api/settle/info";

    /**
     * POST [登录] 提交 (或修改) 入驻资料, 键同 MINE_PAGE_INFO 的返回: companyName, enterpriseQualification (营业执照),
     * realName, bussinessIdcardNum (18 位), bussinessIdcardFront, bussinessIdcardBlock (身份证正反面), province, city, area,
     * marketId, marketName (所属市场), categoryId, categoryName (所属类别, 逗号分隔), shopName, address (店铺地址),
     * detailedAddress (详细地址), lat, lng, officialWebsite (品牌官网), image (店铺头像), storeBackground (店铺背景),
     * picture (店铺详情图, 逗号分隔), videoUrl, videoImg (视频封面), particulars (店铺介绍); 不传的键保持原值。
     * 必填 companyName, enterpriseQualification, realName, bussinessIdcardNum, 身份证正反面, shopName (缺了返回对应提示)。
     * data = 新的入驻状态: 未通过的商家变为 "0" (审核中); 已通过的商家仍为 "10", 这次修改待审核 (见 GET_UPDATE_STATUS)
     */
    public static final String SUBMIT_SETTLE = BASEURL + "api/settle/submit";

    /** GET [登录] 无参数 → 最近一次提交的资料的审核 {status: "-1" 未提交 / "1" 审核中 / "10" 通过 / "20" 拒绝, message: 拒绝原因} */
    public static final String GET_UPDATE_STATUS = BASEURL + "api/settle/updateStatus";

    // ------------------------------------------------------------ 我的

    /** GET [登录] 无参数 → 商家资料 {id, phone, nickName, avatar, status, reason, 以及 SUBMIT_SETTLE 的全部键 (没有的为 "")} */
    public static final String MINE_PAGE_INFO = BASEURL + "api/mine/info";

    /** GET [登录] 无参数 → 计数 {scheme 案例数, product 产品数, collect 被收藏数, integral 积分, visit 被浏览数, order 订单数, freeNum 免费发布次数, unreadMsg 未读系统消息} (都是字符串) */
    public static final String MINE_PAGE_DATA = BASEURL + "api/mine/data";

    /** GET [登录] pageNo, pageSize [, type] → 分页积分明细 PointsListBean {id, createTime, currentBalance, changeBalance ("+100"/"-50"), changeDesc, userId, userBillType, type ("1" 收入 "2" 支出), balanceChangeType ("1" 奖励 "2" 抵扣)} */
    public static final String POINTS_LIST = BASEURL + "api/points/list";

    /** GET [登录] pageNo, pageSize [, type] → 分页浏览记录 BrowseRecordListBean {id, image, name (顾客), userId, createTime, type ("1" 店铺 "2" 案例 "3" 产品), targetId, targetName} */
    public static final String BROWSE_RECORD_LIST = BASEURL + "api/record/browse";

    /** GET [登录] pageNo, pageSize [, type] → 分页收藏记录 CollectListBean {id, image, name (顾客), userId, createTime, type ("1" 店铺 "3" 案例 "4" 产品), targetId, targetName} */
    public static final String COLLECT_LIST = BASEURL + "api/record/collect";

    /** GET [登录] pageNo, pageSize [, status "0" 待支付 / "1" 已完成, orderType] → 分页订单 OrderListBean {id, orderType ("1" 产品 "2" 案例), title, createTime, price, deduction, realPayMoney, status, statusText, freePublish, targetId} */
    public static final String ORDER_LIST = BASEURL + "api/order/list";

    /** POST [登录] content → 保存意见反馈, data = 反馈 id; 空内容: 错误 "请输入内容" */
    public static final String FEEDBACK = BASEURL + "api/feedback/add";

    // ------------------------------------------------------------ 消息

    /** GET [登录] pageNo, pageSize → 分页系统消息 {id, title, content (纯文字摘要), createTime, isRead ("0"/"1")}, 新的在前 */
    public static final String SYSTEM_MSG_LIST = BASEURL + "api/msg/list";

    /** GET [登录] id → 系统消息详情 {id, title, esContent (HTML), createTime}, 并标为已读 */
    public static final String MSG_DETAILS = BASEURL + "api/msg/detail";

    /** POST [登录] userId (被举报的用户), content → 保存举报, data = 举报 id; 空内容: 错误 "请输入内容" */
    public static final String REPORT_USER = BASEURL + "api/report/add";

    // ------------------------------------------------------------ 分类、市场、地址、文本

    /** GET status (1 店铺所属类别) → [{id, name}] */
    public static final String PRODUCTS_SORT_LIST = BASEURL + "api/sort/shopList";

    /** GET status (2 产品风格, 3 产品分类) → [{id, name}] */
    public static final String GET_SORT_LIST = BASEURL + "api/sort/list";

    /** GET 无参数 → 所属市场 [{id, name}] */
    public static final String MARKET_LIST = BASEURL + "api/market/list";

    /** GET keyword (空: 全部) → 地点 [{name, address, province, city, area, lat, lng}], 没有匹配的为 [] */
    public static final String SEARCH_PLACE = BASEURL + "api/place/search";

    /** GET type (1 关于平台, 3 商城规则 (发布产品、案例), 5 隐私协议, 8 用户协议) → {type, title, value (HTML)} */
    public static final String CASE_TEXT = BASEURL + "api/text/get";

    // ------------------------------------------------------------ 产品

    /** GET [登录] categoryId (产品分类 id, 空为全部), type (有效期类型), pageNo, pageSize → 分页 ProductsListBean {id, cover, name, styleName, price, type, status ("1" 显示 "0" 隐藏), endTime, ...} */
    public static final String PRODUCTS_LIST = BASEURL + "api/product/list";

    /** GET [登录] id, status ("1" 显示 / "0" 隐藏) → msg "已显示" / "已隐藏" */
    public static final String ISHOW_PRODUCT = BASEURL + "api/product/show";

    /** GET [登录] id → 删除产品, msg "删除成功" */
    public static final String DELETE_PRODUCT = BASEURL + "api/product/delete";

    /** GET [登录] id → 产品详情 {id, name, price, cover, imgUrl (逗号分隔), typeId, typeName, styleId, styleName, type, status, endTime, list: [{title, imgUrl, videoUrl, videoCover}]} */
    public static final String PRODUCT_DETAILS = BASEURL + "api/product/detail";

    /** GET/POST [登录] productOrderDTO (OrderDTO 的 JSON, 带 id; 其中的 itemDto 换掉详情 list) → msg "修改成功" */
    public static final String EDIT_PRODUCT = BASEURL + "api/product/edit";

    /** GET name (搜索, 可空), pageNo, pageSize → 分页产品模板 {id, name, price, cover, styleName, typeName} */
    public static final String PRODUCT_TEMPLATE_LIST = BASEURL + "api/template/list";

    /** GET id → 模板详情, 键同 PRODUCT_DETAILS */
    public static final String PRODUCT_TEMPLATE_DETAILS = BASEURL + "api/template/detail";

    // ------------------------------------------------------------ 订单、积分

    /** GET type (1 发布产品, 2 产品续费, 3 发布案例, 4 案例续费) → 有效期和价格 [{id, type, title, days, configValue (价格)}] */
    public static final String QUERY_MONTH_MONEY = BASEURL + "api/order/periods";

    /** POST [登录] 无参数 → data = 剩余免费发布次数 (数字; 产品和案例共用) */
    public static final String GET_PRODUCT_FREENUM = BASEURL + "api/order/freeNum";

    /** GET [登录] price → 积分能抵扣多少 {isDeduction, afterMoney (抵扣金额, 不超过 price), payMoney (抵扣后应付), integral (要用的积分), points (积分余额), pointsPerYuan} */
    public static final String DEDUCT_POINTS = BASEURL + "api/order/deductPoints";

    /**
     * POST [登录] productOrderDTO (OrderDTO 的 JSON: name, price, cover, imgUrl, typeId, typeName, styleId, styleName, itemDto,
     * expirationDateId, isIntegral ("1" 用积分抵扣) [, isFree "0" 不用免费次数]) → 发布产品的订单
     * {isFree (不用再付钱: 已发布), freePublish (用了免费次数), orderId, allPrice (应付), payClass ("1" 产品 "2" 案例), price, deduction, freeNum, id (已发布的产品 id), status};
     * 有免费次数时用掉一次并立即发布; 否则订单待支付 (这里不会支付成功, 产品不发布), 积分抵扣在下单时扣除
     */
    public static final String CREATE_PRODUCT_ORDER = BASEURL + "api/order/product";

    /** GET [登录] id (产品 id), expirationDateId, isIntegral → 续费订单, 返回同 CREATE_PRODUCT_ORDER (不用免费次数; 付清后到期时间顺延) */
    public static final String CREATE_PRODUCTXF_ORDER = BASEURL + "api/order/productRenew";

    /** GET [登录] id (案例 id), expirationDateId, isIntegral → 案例续费订单, 返回同 CREATE_PRODUCT_ORDER */
    public static final String CREATE_CASEXF_ORDER = BASEURL + "api/order/caseRenew";

    // ------------------------------------------------------------ 案例

    /**
     * POST [登录] content, imgUrl (逗号分隔, 最多 9 张) 或 videoUrl, cover (视频封面; 不传取第一张图), province, city, area, address,
     * expirationDateId, isIntegral [, isFree "0" 不用免费次数] → 发布案例的订单, 返回同 CREATE_PRODUCT_ORDER (payClass "2")
     */
    public static final String RELEASE_CASE = BASEURL + "api/case/release";

    /** GET [登录] programmeType (有效期类型), pageNo, pageSize → 分页 CaseListBean {id, content, cover, imgUrl, videoUrl, headImg, nickName, province, city, area, address, likeNum, programmeType, createTime, endTime} */
    public static final String MY_CASE_LIST = BASEURL + "api/case/list";

    /** GET [登录] id → 删除案例, msg "删除成功" */
    public static final String DELETE_CASE = BASEURL + "api/case/delete";
}
