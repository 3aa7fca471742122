/*
 * Stand-in back end (not the real shop server): the handlers of the app's paths `api/<name>`, each
 * computing its reply's data from ShopState and the request. NetUrlUtils (app side) names the same
 * paths; its javadoc gives each path's parameters and reply.
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shopserver.ShopState.Case;
import shopserver.ShopState.Merchant;
import shopserver.ShopState.Order;
import shopserver.ShopState.Product;
import shopserver.ShopState.Record;

class ShopApi {

    /** one request: its parameters (query and form) and the merchant of its token (null if none) */
    static final class Call {
        final Map<String, String> params;
        final Merchant merchant;

        Call(Map<String, String> params, Merchant merchant) {
            this.params = params;
            this.merchant = merchant;
        }

        /** the parameter trimmed, "" when absent */
        String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        /** the parameter, or an error with this message when it is absent or blank */
        String need(String name, String msg) {
            String v = param(name);
            if (v.isEmpty()) {
                throw new ApiException(msg);
            }
            return v;
        }
    }

    interface Route {
        Object handle(Call call);
    }

    static final class Endpoint {
        final boolean auth;
        final Route route;

        Endpoint(boolean auth, Route route) {
            this.auth = auth;
            this.route = route;
        }
    }

    private final ShopState s;
    final Map<String, Endpoint> routes = new LinkedHashMap<>();

    ShopApi(ShopState state) {
        s = state;
        // login and account
        open("user/authCode", this::authCode);
        open("user/codeLogin", this::codeLogin);
        open("user/wechatLogin", this::wechatLogin);
        open("user/pwdLogin", this::pwdLogin);
        open("user/setPassword", this::setPassword);
        auth("user/close", this::closeAccount);
        // shop application
        auth("settle/status", c -> c.merchant.status);
        auth("settle/reason", c -> c.merchant.reason);
        auth("settle/info", this::shopInfo);
        auth("settle/submit", this::submitSettle);
        auth("settle/updateStatus", this::updateStatus);
        auth("mine/info", this::shopInfo);
        auth("mine/data", this::mineData);
        // fixed lists and texts
        open("sort/shopList", c -> sorts(c, "1"));
        open("sort/list", c -> sorts(c, "3"));
        open("market/list", c -> s.seed.getJSONArray("markets"));
        open("place/search", this::searchPlace);
        open("text/get", this::text);
        // messages, feedback, reports
        auth("msg/list", this::noticeList);
        auth("msg/detail", this::noticeDetail);
        auth("feedback/add", c -> store(c, s.feedback, null));
        auth("report/add", c -> store(c, s.reports, c.need("userId", "缺少被举报的用户")));
        // products and templates
        auth("product/list", this::productList);
        auth("product/detail", c -> s.productJson(ownProduct(c), true));
        auth("product/show", this::showProduct);
        auth("product/delete", this::deleteProduct);
        auth("product/edit", this::editProduct);
        open("template/list", this::templateList);
        open("template/detail", c -> template(c.need("id", "缺少模板id")));
        // orders, points, cases
        open("order/periods", this::periods);
        auth("order/freeNum", c -> c.merchant.freeNum);
        auth("order/deductPoints", this::deductPoints);
        auth("order/product", this::productOrder);
        auth("order/productRenew", c -> replyFor(false, s.placeOrder(c.merchant, "1", "renew", ownProduct(c).id, null,
                c.param("expirationDateId"), c.param("isIntegral"), false)));
        auth("order/caseRenew", c -> replyFor(false, s.placeOrder(c.merchant, "2", "renew", ownCase(c).id, null,
                c.param("expirationDateId"), c.param("isIntegral"), false)));
        auth("order/list", this::orderList);
        auth("case/release", this::releaseCase);
        auth("case/list", this::caseList);
        auth("case/delete", this::deleteCase);
        auth("points/list", this::pointsList);
        auth("record/browse", c -> records(c, s.visits, false));
        auth("record/collect", c -> records(c, s.collects, true));
    }

    private void open(String name, Route route) {
        routes.put("api/" + name, new Endpoint(false, route));
    }

    private void auth(String name, Route route) {
        routes.put("api/" + name, new Endpoint(true, route));
    }

    // ---------------------------------------------------------------- login and account

    private static String phone(Call c) {
        String phone = c.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiException("请输入正确的手机号码");
        }
        return phone;
    }

    private Object authCode(Call c) {
        s.sendCode(phone(c));
        return new Reply("验证码已发送", null);
    }

    private Object codeLogin(Call c) {
        String phone = phone(c);
        s.checkCode(phone, c.param("captcha"));
        Merchant m = s.merchantByPhone(phone);
        return new Reply("登录成功", s.login(m != null ? m : s.register(phone)));
    }

    private Object wechatLogin(Call c) {
        String openId = c.need("openId", "缺少openId");
        for (Merchant m : s.merchants.values()) {
            if (openId.equals(m.openId)) {
                return new Reply("登录成功", s.login(m));
            }
        }
        if (c.param("phone").isEmpty()) {
            throw new ApiException("请注册");
        }
        String phone = phone(c);
        s.checkCode(phone, c.param("captcha"));
        Merchant m = s.merchantByPhone(phone);
        if (m == null) {
            m = s.register(phone);
            if (!c.param("nickName").isEmpty()) m.nickName = c.param("nickName");
            if (!c.param("avatar").isEmpty()) m.avatar = c.param("avatar");
        }
        m.openId = openId;
        m.unionId = c.param("unionId");
        s.out.println("微信 " + openId + " 绑定商家 " + m.id + " (" + phone + ")");
        return new Reply("登录成功", s.login(m));
    }

    private Object pwdLogin(Call c) {
        Merchant m = s.merchantByPhone(c.param("phone"));
        if (m == null || m.passwordHash == null
                || !m.passwordHash.equals(ShopState.sha256(m.id + ":" + c.param("password")))) {
            throw new ApiException("账号或密码错误");
        }
        return new Reply("登录成功", s.login(m));
    }

    private Object setPassword(Call c) {
        String phone = phone(c);
        String password = c.param("password");
        if (password.length() < 6 || password.length() > 20) {
            throw new ApiException("密码长度为6-20位");
        }
        s.checkCode(phone, c.param("captcha"));
        Merchant m = s.merchantByPhone(phone);
        if (m == null) {
            m = s.register(phone);
        }
        m.passwordHash = ShopState.sha256(m.id + ":" + password);
        s.out.println("商家 " + m.id + " (" + phone + ") 设置了密码");
        return new Reply("密码设置成功", null);
    }

    private Object closeAccount(Call c) {
        Merchant m = c.merchant;
        s.merchants.remove(m.id);
        s.tokens.values().removeIf(id -> id.equals(m.id));
        s.products.values().removeIf(p -> p.merchantId.equals(m.id));
        s.cases.values().removeIf(x -> x.merchantId.equals(m.id));
        s.out.println("商家 " + m.id + " (" + m.phone + ") 注销了账号");
        return new Reply("账号已注销", null);
    }

    // ---------------------------------------------------------------- shop application

    private Object shopInfo(Call c) {
        Merchant m = c.merchant;
        JSONObject info = new JSONObject(true);
        info.put("id", m.id);
        info.put("phone", m.phone);
        info.put("nickName", m.nickName);
        info.put("avatar", m.avatar);
        info.put("status", m.status);
        info.put("reason", m.reason);
        for (String key : ShopState.PROFILE_KEYS) {
            info.put(key, ShopState.str(m.profile.get(key)));
        }
        return info;
    }

    private Object submitSettle(Call c) {
        Merchant m = c.merchant;
        JSONObject next = new JSONObject(true);
        next.putAll(m.profile);
        for (String key : ShopState.PROFILE_KEYS) {
            if (c.params.containsKey(key)) {
                next.put(key, c.param(key));
            }
        }
        // ids without names: the names of the seeded markets / shop categories
        if (c.params.containsKey("marketId") && c.param("marketName").isEmpty()) {
            next.put("marketName", ShopState.namesOf(s.seed.getJSONArray("markets"), c.param("marketId")));
        }
        if (c.params.containsKey("categoryId") && c.param("categoryName").isEmpty()) {
            next.put("categoryName", ShopState.namesOf(s.sorts("1"), c.param("categoryId")));
        }
        String[][] required = {{"companyName", "请输入企业名称"}, {"enterpriseQualification", "请上传营业执照"},
                {"realName", "请输入真实姓名"}, {"bussinessIdcardNum", "请输入身份证号码"},
                {"bussinessIdcardFront", "请上传身份证正面"}, {"bussinessIdcardBlock", "请上传身份证反面"},
                {"shopName", "请输入店铺名称"}};
        for (String[] r : required) {
            if (next.getString(r[0]).isEmpty()) {
                throw new ApiException(r[1]);
            }
        }
        if (next.getString("bussinessIdcardNum").length() != 18) {
            throw new ApiException("您的身份证输入有误，请重新输入");
        }
        m.profile.putAll(next);
        String before = m.status;
        if (!"10".equals(m.status)) {
            m.status = "0";
            m.reason = "";
        }
        m.updateStatus = "1";
        m.updateMessage = "";
        s.out.println("商家 " + m.id + " (" + m.phone + ") 提交了" + ("10".equals(before) ? "资料修改" : "入驻申请")
                + " \"" + next.getString("shopName") + "\", 状态 " + before + " -> " + m.status + " (approve/reject " + m.id + ")");
        return new Reply("10".equals(m.status) ? "修改已提交，等待审核" : "提交成功，等待审核", m.status);
    }

    private Object updateStatus(Call c) {
        JSONObject j = new JSONObject(true);
        j.put("status", c.merchant.updateStatus);
        j.put("message", c.merchant.updateMessage);
        return j;
    }

    private Object mineData(Call c) {
        Merchant m = c.merchant;
        int caseCount = 0, productCount = 0, unread = 0;
        for (Case x : s.cases.values()) caseCount += x.merchantId.equals(m.id) ? 1 : 0;
        for (Product x : s.products.values()) productCount += x.merchantId.equals(m.id) ? 1 : 0;
        for (JSONObject n : s.notices) unread += m.readNotices.contains(n.getString("id")) ? 0 : 1;
        JSONObject j = new JSONObject(true);
        j.put("scheme", String.valueOf(caseCount));
        j.put("product", String.valueOf(productCount));
        j.put("collect", String.valueOf(mine(c, s.collects).size()));
        j.put("integral", String.valueOf(m.points));
        j.put("visit", String.valueOf(mine(c, s.visits).size()));
        j.put("order", String.valueOf(mineOrders(c).size()));
        j.put("freeNum", String.valueOf(m.freeNum));
        j.put("unreadMsg", String.valueOf(unread));
        return j;
    }

    // ---------------------------------------------------------------- fixed lists and texts

    private Object sorts(Call c, String defaultStatus) {
        String status = c.param("status");
        return s.sorts(status.isEmpty() ? defaultStatus : status);
    }

    private Object searchPlace(Call c) {
        String keyword = c.param("keyword");
        List<Object> found = new ArrayList<>();
        JSONArray places = s.seed.getJSONArray("places");
        for (int i = 0; i < places.size(); i++) {
            JSONObject p = places.getJSONObject(i);
            String text = p.getString("name") + p.getString("address") + p.getString("province")
                    + p.getString("city") + p.getString("area");
            if (text.contains(keyword)) {
                found.add(p);
            }
        }
        return new JSONArray(found);
    }

    private Object text(Call c) {
        JSONObject text = s.seed.getJSONObject("texts").getJSONObject(c.param("type"));
        if (text == null) {
            throw new ApiException("没有这个类型的文本");
        }
        JSONObject j = new JSONObject(true);
        j.put("type", c.param("type"));
        j.put("title", text.getString("title"));
        j.put("value", text.getString("value"));
        return j;
    }

    // ---------------------------------------------------------------- messages, feedback, reports

    private Object noticeList(Call c) {
        List<Object> rows = new ArrayList<>();
        for (JSONObject n : s.notices) {
            rows.add(ShopState.noticeRow(n, c.merchant));
        }
        return ShopState.page(rows, c.params);
    }

    private Object noticeDetail(Call c) {
        String id = c.need("id", "缺少消息id");
        for (JSONObject n : s.notices) {
            if (n.getString("id").equals(id)) {
                c.merchant.readNotices.add(id);
                return n;
            }
        }
        throw new ApiException("消息不存在");
    }

    /** stores a feedback (reportedUserId null) or a report of a user */
    private Object store(Call c, List<JSONObject> into, String reportedUserId) {
        JSONObject j = new JSONObject(true);
        j.put("id", s.nextId());
        j.put("merchantId", c.merchant.id);
        if (reportedUserId != null) {
            j.put("userId", reportedUserId);
        }
        j.put("content", c.need("content", "请输入内容"));
        j.put("createTime", ShopState.now());
        into.add(0, j);
        s.out.println((reportedUserId == null ? "意见反馈" : "举报用户 " + reportedUserId) + " 商家 "
                + c.merchant.id + ": " + j.getString("content"));
        return new Reply("提交成功", j.getString("id"));
    }

    // ---------------------------------------------------------------- products and templates

    private Product ownProduct(Call c) {
        Product p = s.products.get(c.need("id", "缺少产品id"));
        if (p == null || !p.merchantId.equals(c.merchant.id)) {
            throw new ApiException("产品不存在");
        }
        return p;
    }

    private Object productList(Call c) {
        String type = c.param("type");
        String categoryId = c.param("categoryId");
        List<Object> rows = new ArrayList<>();
        for (Product p : s.products.values()) {
            if (p.merchantId.equals(c.merchant.id) && ShopState.matchesValidity(type, p.endTime)
                    && (categoryId.isEmpty() || categoryId.equals(p.typeId))) {
                rows.add(0, s.productJson(p, false));
            }
        }
        return ShopState.page(rows, c.params);
    }

    private Object showProduct(Call c) {
        Product p = ownProduct(c);
        p.status = "0".equals(c.param("status")) ? "0" : "1";
        return new Reply("0".equals(p.status) ? "已隐藏" : "已显示", p.status);
    }

    private Object deleteProduct(Call c) {
        Product p = ownProduct(c);
        s.products.remove(p.id);
        return new Reply("删除成功", p.id);
    }

    private Object editProduct(Call c) {
        JSONObject dto = ShopState.parseObject(c.need("productOrderDTO", "缺少产品信息"), "产品信息有误");
        Product p = s.products.get(ShopState.str(dto.getString("id")));
        if (p == null || !p.merchantId.equals(c.merchant.id)) {
            throw new ApiException("产品不存在");
        }
        if (dto.containsKey("name") && ShopState.empty(dto.getString("name"))) {
            throw new ApiException("请输入产品名称");
        }
        ShopState.setProductFields(p, dto);
        return new Reply("修改成功", p.id);
    }

    private Object templateList(Call c) {
        String name = c.param("name");
        List<Object> rows = new ArrayList<>();
        JSONArray templates = s.seed.getJSONArray("templates");
        for (int i = 0; i < templates.size(); i++) {
            JSONObject t = templates.getJSONObject(i);
            if (t.getString("name").contains(name) || t.getString("typeName").contains(name)
                    || t.getString("styleName").contains(name)) {
                JSONObject row = new JSONObject(true);
                for (String key : new String[]{"id", "name", "price", "cover", "styleName", "typeName"}) {
                    row.put(key, t.getString(key));
                }
                rows.add(row);
            }
        }
        return ShopState.page(rows, c.params);
    }

    private Object template(String id) {
        JSONArray templates = s.seed.getJSONArray("templates");
        for (int i = 0; i < templates.size(); i++) {
            if (templates.getJSONObject(i).getString("id").equals(id)) {
                return templates.getJSONObject(i);
            }
        }
        throw new ApiException("模板不存在");
    }

    // ---------------------------------------------------------------- orders, points, cases

    private Object periods(Call c) {
        String type = c.param("type");
        List<Object> rows = new ArrayList<>();
        JSONArray periods = s.seed.getJSONArray("periods");
        for (int i = 0; i < periods.size(); i++) {
            if (type.isEmpty() || type.equals(periods.getJSONObject(i).getString("type"))) {
                rows.add(periods.getJSONObject(i));
            }
        }
        return new JSONArray(rows);
    }

    private Object deductPoints(Call c) {
        BigDecimal price = ShopState.parseMoney(c.need("price", "缺少价格"), "价格有误");
        BigDecimal deduction = s.deduction(c.merchant, price);
        JSONObject j = new JSONObject(true);
        j.put("isDeduction", deduction.signum() > 0);
        j.put("afterMoney", ShopState.money(deduction));
        j.put("payMoney", ShopState.money(price.subtract(deduction)));
        j.put("integral", String.valueOf(s.pointsFor(deduction)));
        j.put("points", String.valueOf(c.merchant.points));
        j.put("pointsPerYuan", s.pointsPerYuan().toPlainString());
        return j;
    }

    /** isFree "0" declines a free publish; absent or anything else uses one when left */
    private static boolean wantFree(String isFree) {
        return !"0".equals(isFree) && !"false".equals(isFree);
    }

    private Object productOrder(Call c) {
        JSONObject dto = ShopState.parseObject(c.need("productOrderDTO", "缺少产品信息"), "产品信息有误");
        if (ShopState.empty(dto.getString("name"))) {
            throw new ApiException("请输入产品名称");
        }
        String free = dto.containsKey("isFree") ? dto.getString("isFree") : c.param("isFree");
        return replyFor(true, s.placeOrder(c.merchant, "1", "publish", null, dto, ShopState.str(dto.getString("expirationDateId")),
                ShopState.str(dto.getString("isIntegral")), wantFree(free)));
    }

    private Object releaseCase(Call c) {
        JSONObject in = new JSONObject(true);
        in.put("content", c.need("content", "请输入案例内容"));
        String imgUrl = c.param("imgUrl").replaceAll("^,+|,+$", "");
        String videoUrl = c.param("videoUrl");
        if (imgUrl.isEmpty() && videoUrl.isEmpty()) {
            throw new ApiException("请上传图片或视频");
        }
        String cover = c.param("cover");
        in.put("cover", cover.isEmpty() && !imgUrl.isEmpty() ? imgUrl.split(",")[0] : cover);
        in.put("imgUrl", imgUrl);
        in.put("videoUrl", videoUrl);
        for (String key : new String[]{"province", "city", "area", "address"}) {
            in.put(key, c.param(key));
        }
        return replyFor(true, s.placeOrder(c.merchant, "2", "publish", null, in, c.param("expirationDateId"),
                c.param("isIntegral"), wantFree(c.param("isFree"))));
    }

    /** an order's reply, with the message the app toasts on a free publish */
    private static Object replyFor(boolean publish, JSONObject order) {
        if (order.getBooleanValue("freePublish")) {
            return new Reply("发布成功，已使用1次免费发布", order);
        }
        if (order.getBooleanValue("isFree")) {
            return new Reply("积分已全额抵扣，" + (publish ? "发布成功" : "续费成功"), order);
        }
        return new Reply("订单已生成，请支付", order);
    }

    private Case ownCase(Call c) {
        Case x = s.cases.get(c.need("id", "缺少案例id"));
        if (x == null || !x.merchantId.equals(c.merchant.id)) {
            throw new ApiException("案例不存在");
        }
        return x;
    }

    private Object caseList(Call c) {
        String type = c.param("programmeType");
        List<Object> rows = new ArrayList<>();
        for (Case x : s.cases.values()) {
            if (x.merchantId.equals(c.merchant.id) && ShopState.matchesValidity(type, x.endTime)) {
                rows.add(0, s.caseJson(x));
            }
        }
        return ShopState.page(rows, c.params);
    }

    private Object deleteCase(Call c) {
        Case x = ownCase(c);
        s.cases.remove(x.id);
        return new Reply("删除成功", x.id);
    }

    private List<Order> mineOrders(Call c) {
        List<Order> rows = new ArrayList<>();
        for (Order o : s.orders.values()) {
            if (o.merchantId.equals(c.merchant.id)) {
                rows.add(0, o);
            }
        }
        return rows;
    }

    private Object orderList(Call c) {
        String status = c.param("status");
        String orderType = c.param("orderType");
        List<Object> rows = new ArrayList<>();
        for (Order o : mineOrders(c)) {
            if ((status.isEmpty() || status.equals(o.status)) && (orderType.isEmpty() || orderType.equals(o.orderType))) {
                rows.add(ShopState.orderJson(o));
            }
        }
        return ShopState.page(rows, c.params);
    }

    private List<Record> mine(Call c, List<Record> all) {
        List<Record> rows = new ArrayList<>();
        for (Record r : all) {
            if (r.merchantId.equals(c.merchant.id)) {
                rows.add(r);
            }
        }
        return rows;
    }

    private Object pointsList(Call c) {
        String type = c.param("type");
        List<Object> rows = new ArrayList<>();
        for (JSONObject row : s.pointsLog) {
            if (c.merchant.id.equals(row.getString("userId")) && (type.isEmpty() || type.equals(row.getString("type")))) {
                rows.add(row);
            }
        }
        return ShopState.page(rows, c.params);
    }

    private Object records(Call c, List<Record> all, boolean collect) {
        String type = c.param("type");
        List<Object> rows = new ArrayList<>();
        for (Record r : mine(c, all)) {
            JSONObject j = ShopState.recordJson(r, collect);
            if (type.isEmpty() || type.equals(j.getString("type"))) {
                rows.add(j);
            }
        }
        return ShopState.page(rows, c.params);
    }

    /** a handler's result with its own msg (other results get the msg "操作成功") */
    static final class Reply {
        final String msg;
        final Object data;

        Reply(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

}
