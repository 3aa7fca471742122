/*
 * Stand-in back end (not the real shop server): everything the server knows, in memory, seeded from
 * stubs/server/seed.json — merchants and their logins, shop applications, products, cases, orders,
 * points, visits and collections, system messages, feedback, reports and the bucket's objects —
 * plus the back-office actions that change it. Callers hold the lock (ShopServer synchronizes on
 * this object).
 */
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.PrintStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ShopState {

    static final long DAY = 24L * 3600 * 1000;
    /** an end time closer than this is "expiring" (type / programmeType "2") */
    static final long EXPIRING = 7 * DAY;
    /** the fields of a shop application, under the keys the screens read (MINE_PAGE_INFO, SETTLE_REFUND_MSG) */
    static final String[] PROFILE_KEYS = {"companyName", "enterpriseQualification", "realName",
            "bussinessIdcardNum", "bussinessIdcardFront", "bussinessIdcardBlock", "province", "city", "area",
            "marketId", "marketName", "categoryId", "categoryName", "shopName", "address", "detailedAddress",
            "lat", "lng", "officialWebsite", "image", "storeBackground", "picture", "videoUrl", "videoImg",
            "particulars"};

    static final class Merchant {
        String id, phone, passwordHash, openId, unionId, nickName, avatar, userSign, createTime;
        /** -1 no application, 0 under review, 10 approved, 20 rejected */
        String status = "-1", reason = "";
        /** review of the latest submitted profile (GET_UPDATE_STATUS): -1 none, 1 under review, 10, 20 */
        String updateStatus = "-1", updateMessage = "";
        int freeNum;
        long points;
        final JSONObject profile = new JSONObject();
        final Set<String> readNotices = new HashSet<>();
    }

    static final class Product {
        String id, merchantId, name, price, cover, imgUrl, typeId, typeName, styleId, styleName, createTime;
        String status = "1";
        JSONArray list = new JSONArray();
        long endTime;
    }

    static final class Case {
        String id, merchantId, content, imgUrl, videoUrl, cover, province, city, area, address, createTime;
        long endTime;
        int likeNum;
    }

    static final class Order {
        String id, merchantId, orderType, kind, targetId, periodId, createTime;
        JSONObject payload;
        BigDecimal price, deduction = BigDecimal.ZERO, allPrice;
        long pointsUsed;
        boolean freePublish;
        /** 0 waiting for payment, 1 done */
        String status = "0";
    }

    /** a visit or a collection of a merchant's shop, product or case by a customer */
    static final class Record {
        String id, merchantId, target, targetId, targetName, customerId, customerName, createTime;
    }

    final JSONObject seed;
    final PrintStream out;
    final SecureRandom random = new SecureRandom();

    final Map<String, Merchant> merchants = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String[]> smsCodes = new HashMap<>();
    final Map<String, Product> products = new LinkedHashMap<>();
    final Map<String, Case> cases = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Record> visits = new ArrayList<>();
    final List<Record> collects = new ArrayList<>();
    final List<JSONObject> pointsLog = new ArrayList<>();
    final List<JSONObject> notices = new ArrayList<>();
    final List<JSONObject> feedback = new ArrayList<>();
    final List<JSONObject> reports = new ArrayList<>();
    /** bucket objects: "bucket/key" -> {bytes, content type} */
    final Map<String, Object[]> objects = new HashMap<>();
    private long seq = 1000;

    ShopState(JSONObject seed, PrintStream out) {
        this.seed = seed;
        this.out = out;
        JSONArray seedNotices = seed.getJSONArray("notices");
        for (int i = 0; seedNotices != null && i < seedNotices.size(); i++) {
            JSONObject n = seedNotices.getJSONObject(i);
            addNotice(n.getString("title"), n.getString("content"));
        }
    }

    // ---------------------------------------------------------------- helpers

    String nextId() {
        return String.valueOf(++seq);
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String str(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** money as the app shows it: "30", "29.5" */
    static String money(BigDecimal value) {
        BigDecimal v = value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return v.signum() == 0 ? "0" : v.toPlainString();
    }

    static BigDecimal parseMoney(String value, String errorMsg) {
        try {
            BigDecimal v = new BigDecimal(value.trim());
            if (v.signum() < 0) {
                throw new ApiException(errorMsg);
            }
            return v;
        } catch (RuntimeException e) {
            throw new ApiException(errorMsg);
        }
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String sha256(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** one page of rows: {"records":[...], "total":n, "pageNo":p, "pageSize":s, "pages":k}; pageNo from 1, pageSize 10 by default */
    static JSONObject page(List<?> rows, Map<String, String> params) {
        int pageNo = intParam(params.get("pageNo"), 1);
        int pageSize = intParam(params.get("pageSize"), 10);
        int from = Math.min(rows.size(), (pageNo - 1) * pageSize);
        int to = Math.min(rows.size(), from + pageSize);
        JSONObject page = new JSONObject(true);
        page.put("records", new JSONArray(new ArrayList<Object>(rows.subList(from, to))));
        page.put("total", rows.size());
        page.put("pageNo", pageNo);
        page.put("pageSize", pageSize);
        page.put("pages", (rows.size() + pageSize - 1) / pageSize);
        return page;
    }

    static int intParam(String value, int def) {
        try {
            int v = Integer.parseInt(value.trim());
            return v > 0 ? v : def;
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** "1" valid, "2" expiring within 7 days, "3" expired */
    static String validity(long endTime) {
        long left = endTime - System.currentTimeMillis();
        return left <= 0 ? "3" : left <= EXPIRING ? "2" : "1";
    }

    /** list filter by type / programmeType: "1" all still valid (1 and 2), "2" expiring, "3" expired, else all */
    static boolean matchesValidity(String filter, long endTime) {
        String v = validity(endTime);
        if ("1".equals(filter)) {
            return !"3".equals(v);
        }
        if ("2".equals(filter) || "3".equals(filter)) {
            return filter.equals(v);
        }
        return true;
    }

    // ---------------------------------------------------------------- merchants

    Merchant merchantByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : merchants.get(id);
    }

    Merchant merchantByPhone(String phone) {
        for (Merchant m : merchants.values()) {
            if (m.phone != null && m.phone.equals(phone)) {
                return m;
            }
        }
        return null;
    }

    /** a merchant by id or phone, for the back office */
    Merchant findMerchant(String idOrPhone) {
        Merchant m = merchants.get(idOrPhone);
        if (m == null) {
            m = merchantByPhone(idOrPhone);
        }
        if (m == null) {
            throw new ApiException("没有这个商家: " + idOrPhone);
        }
        return m;
    }

    Merchant register(String phone) {
        Merchant m = new Merchant();
        m.id = nextId();
        m.phone = phone;
        m.nickName = "商家" + phone.substring(Math.max(0, phone.length() - 4));
        m.avatar = "@oss/avatar/merchant.png";
        m.userSign = randomHex(16);
        m.createTime = now();
        m.freeNum = seed.getIntValue("freePublishes");
        for (String key : PROFILE_KEYS) {
            m.profile.put(key, "");
        }
        merchants.put(m.id, m);
        out.println("新商家 " + m.id + " (" + phone + "), 免费发布 " + m.freeNum + " 次");
        return m;
    }

    String shopName(Merchant m) {
        String shop = m.profile.getString("shopName");
        return empty(shop) ? m.nickName : shop;
    }

    String shopImage(Merchant m) {
        String image = m.profile.getString("image");
        return empty(image) ? m.avatar : image;
    }

    /** the login reply (LoginInfoBean), with a new token */
    JSONObject login(Merchant m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, m.id);
        JSONObject bean = new JSONObject(true);
        bean.put("id", m.id);
        bean.put("token", token);
        bean.put("userSign", m.userSign);
        bean.put("status", m.status);
        bean.put("reason", m.reason);
        bean.put("phone", m.phone);
        bean.put("nickName", m.nickName);
        bean.put("avatar", m.avatar);
        out.println("登录 商家 " + m.id + " (" + m.phone + "), 状态 " + m.status);
        return bean;
    }

    // ---------------------------------------------------------------- sms codes

    String sendCode(String phone) {
        // no text message is sent: the six-digit code is only kept for ten minutes against the
        // phone and printed on the console, where the back-office operator reads it and tests read
        // it through ShopServer.smsCode
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 10 * 60 * 1000L)});
        out.println("验证码 " + phone + ": " + code);
        return code;
    }

    /** the code is used up by a successful check; wrong, missing or expired → "验证码错误" */
    void checkCode(String phone, String code) {
        String[] sent = smsCodes.get(phone);
        if (sent == null || code == null || !sent[0].equals(code.trim())
                || Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            throw new ApiException("验证码错误");
        }
        smsCodes.remove(phone);
    }

    // ---------------------------------------------------------------- seed look-ups

    JSONObject period(String id) {
        JSONArray periods = seed.getJSONArray("periods");
        for (int i = 0; i < periods.size(); i++) {
            if (periods.getJSONObject(i).getString("id").equals(id)) {
                return periods.getJSONObject(i);
            }
        }
        throw new ApiException(empty(id) ? "请选择有效期" : "有效期不存在");
    }

    JSONArray sorts(String status) {
        JSONArray list = seed.getJSONObject("sorts").getJSONArray(status);
        return list == null ? new JSONArray() : list;
    }

    /** names of the seeded entries with these comma-joined ids, comma-joined */
    static String namesOf(JSONArray entries, String ids) {
        List<String> names = new ArrayList<>();
        for (String id : ids.split(",")) {
            for (int i = 0; i < entries.size(); i++) {
                if (entries.getJSONObject(i).getString("id").equals(id.trim())) {
                    names.add(entries.getJSONObject(i).getString("name"));
                }
            }
        }
        return String.join(",", names);
    }

    // ---------------------------------------------------------------- points

    BigDecimal pointsPerYuan() {
        return seed.getBigDecimal("pointsPerYuan");
    }

    /** what the merchant's points can take off this price, capped at the price */
    BigDecimal deduction(Merchant m, BigDecimal price) {
        BigDecimal byPoints = BigDecimal.valueOf(m.points).divide(pointsPerYuan(), 2, RoundingMode.DOWN);
        return byPoints.min(price);
    }

    long pointsFor(BigDecimal deduction) {
        return deduction.multiply(pointsPerYuan()).setScale(0, RoundingMode.UP).longValue();
    }

    /** changes the balance and records it in the points history; type "1" income "2" spending */
    void changePoints(Merchant m, long change, String desc, String balanceChangeType) {
        m.points += change;
        JSONObject row = new JSONObject(true);
        row.put("id", nextId());
        row.put("createTime", now());
        row.put("currentBalance", String.valueOf(m.points));
        row.put("changeBalance", (change > 0 ? "+" : "") + change);
        row.put("changeDesc", desc);
        row.put("userId", m.id);
        row.put("userBillType", "2");
        row.put("type", change > 0 ? "1" : "2");
        row.put("balanceChangeType", balanceChangeType);
        pointsLog.add(0, row);
    }

    // ---------------------------------------------------------------- orders

    /**
     * Places an order for a publish (payload = the product or case to create) or a renewal
     * (targetId). A publish uses a free publish when the merchant has one left and wantFree; otherwise
     * points are taken off when isIntegral is "1", and the order waits for payment unless nothing is
     * left to pay. Payment never arrives here.
     */
    JSONObject placeOrder(Merchant m, String orderType, String kind, String targetId, JSONObject payload,
                          String periodId, String isIntegral, boolean wantFree) {
        JSONObject period = period(periodId);
        Order o = new Order();
        o.id = nextId();
        o.merchantId = m.id;
        o.orderType = orderType;
        o.kind = kind;
        o.targetId = targetId;
        o.payload = payload;
        o.periodId = periodId;
        o.createTime = now();
        o.price = parseMoney(period.getString("configValue"), "价格有误");
        if ("publish".equals(kind) && wantFree && m.freeNum > 0) {
            m.freeNum--;
            o.freePublish = true;
            o.allPrice = BigDecimal.ZERO;
        } else {
            if ("1".equals(isIntegral)) {
                o.deduction = deduction(m, o.price);
                if (o.deduction.signum() > 0) {
                    o.pointsUsed = Math.min(m.points, pointsFor(o.deduction));
                    changePoints(m, -o.pointsUsed, orderTitle(o) + "积分抵扣", "2");
                }
            }
            o.allPrice = o.price.subtract(o.deduction);
        }
        orders.put(o.id, o);
        if (o.allPrice.signum() == 0) {
            complete(o);
        }
        out.println("订单 " + o.id + " 商家 " + m.id + " " + orderTitle(o) + " ¥" + money(o.price)
                + (o.freePublish ? " 免费发布" : " 积分抵扣 ¥" + money(o.deduction) + " (" + o.pointsUsed + " 积分) 应付 ¥" + money(o.allPrice))
                + ("1".equals(o.status) ? " → 已完成" : " → 待支付"));
        JSONObject reply = new JSONObject(true);
        reply.put("isFree", "1".equals(o.status));
        reply.put("freePublish", o.freePublish);
        reply.put("orderId", o.id);
        reply.put("allPrice", money(o.allPrice));
        reply.put("payClass", o.orderType);
        reply.put("price", money(o.price));
        reply.put("deduction", money(o.deduction));
        reply.put("freeNum", m.freeNum);
        reply.put("id", str(o.targetId));
        reply.put("status", o.status);
        return reply;
    }

    static String orderTitle(Order o) {
        boolean product = "1".equals(o.orderType);
        return "publish".equals(o.kind) ? (product ? "发布产品" : "发布案例") : (product ? "产品续费" : "案例续费");
    }

    /** the order is paid for (or free): publish the product / case, or extend its end time */
    void complete(Order o) {
        long days = period(o.periodId).getLongValue("days");
        o.status = "1";
        if ("publish".equals(o.kind)) {
            o.targetId = "1".equals(o.orderType) ? addProduct(o) : addCase(o);
        } else if ("1".equals(o.orderType)) {
            Product p = products.get(o.targetId);
            if (p != null) {
                p.endTime = Math.max(p.endTime, System.currentTimeMillis()) + days * DAY;
            }
        } else {
            Case c = cases.get(o.targetId);
            if (c != null) {
                c.endTime = Math.max(c.endTime, System.currentTimeMillis()) + days * DAY;
            }
        }
    }

    private String addProduct(Order o) {
        Product p = new Product();
        p.id = nextId();
        p.merchantId = o.merchantId;
        p.createTime = now();
        p.endTime = System.currentTimeMillis() + period(o.periodId).getLongValue("days") * DAY;
        setProductFields(p, o.payload);
        products.put(p.id, p);
        return p.id;
    }

    /** copies the fields of an OrderDTO (productOrderDTO) that are present */
    static void setProductFields(Product p, JSONObject dto) {
        if (dto.containsKey("name")) p.name = dto.getString("name");
        if (dto.containsKey("price")) p.price = dto.getString("price");
        if (dto.containsKey("cover")) p.cover = dto.getString("cover");
        if (dto.containsKey("imgUrl")) p.imgUrl = dto.getString("imgUrl");
        if (dto.containsKey("typeId")) p.typeId = dto.getString("typeId");
        if (dto.containsKey("typeName")) p.typeName = dto.getString("typeName");
        if (dto.containsKey("styleId")) p.styleId = dto.getString("styleId");
        if (dto.containsKey("styleName")) p.styleName = dto.getString("styleName");
        JSONArray items = dto.getJSONArray("itemDto");
        if (items != null) {
            p.list = new JSONArray();
            for (int i = 0; i < items.size(); i++) {
                JSONObject item = items.getJSONObject(i);
                JSONObject row = new JSONObject(true);
                row.put("title", str(item.getString("title")));
                row.put("imgUrl", str(item.getString("itemImgUrl")));
                row.put("videoUrl", str(item.getString("itemVideoUrl")));
                row.put("videoCover", str(item.getString("itemVideoCover")));
                p.list.add(row);
            }
        }
    }

    private String addCase(Order o) {
        JSONObject in = o.payload;
        Case c = new Case();
        c.id = nextId();
        c.merchantId = o.merchantId;
        c.createTime = now();
        c.endTime = System.currentTimeMillis() + period(o.periodId).getLongValue("days") * DAY;
        c.content = str(in.getString("content"));
        c.imgUrl = str(in.getString("imgUrl"));
        c.videoUrl = str(in.getString("videoUrl"));
        c.cover = str(in.getString("cover"));
        c.province = str(in.getString("province"));
        c.city = str(in.getString("city"));
        c.area = str(in.getString("area"));
        c.address = str(in.getString("address"));
        cases.put(c.id, c);
        return c.id;
    }

    // ---------------------------------------------------------------- JSON views

    JSONObject productJson(Product p, boolean details) {
        JSONObject j = new JSONObject(true);
        j.put("id", p.id);
        j.put("name", str(p.name));
        j.put("price", str(p.price));
        j.put("cover", str(p.cover));
        j.put("styleId", str(p.styleId));
        j.put("styleName", str(p.styleName));
        j.put("typeId", str(p.typeId));
        j.put("typeName", str(p.typeName));
        j.put("type", validity(p.endTime));
        j.put("status", p.status);
        j.put("createTime", p.createTime);
        j.put("endTime", time(p.endTime));
        if (details) {
            j.put("imgUrl", str(p.imgUrl));
            j.put("list", p.list);
        }
        return j;
    }

    JSONObject caseJson(Case c) {
        Merchant m = merchants.get(c.merchantId);
        JSONObject j = new JSONObject(true);
        j.put("id", c.id);
        j.put("content", c.content);
        j.put("cover", c.cover);
        j.put("imgUrl", c.imgUrl);
        j.put("videoUrl", c.videoUrl);
        j.put("headImg", m == null ? "" : shopImage(m));
        j.put("nickName", m == null ? "" : shopName(m));
        j.put("province", c.province);
        j.put("city", c.city);
        j.put("area", c.area);
        j.put("address", c.address);
        j.put("likeNum", String.valueOf(c.likeNum));
        j.put("programmeType", validity(c.endTime));
        j.put("createTime", c.createTime);
        j.put("endTime", time(c.endTime));
        return j;
    }

    static JSONObject orderJson(Order o) {
        JSONObject j = new JSONObject(true);
        j.put("id", o.id);
        j.put("orderType", o.orderType);
        j.put("title", orderTitle(o));
        j.put("createTime", o.createTime);
        j.put("price", money(o.price));
        j.put("deduction", money(o.deduction));
        j.put("realPayMoney", money(o.allPrice));
        j.put("status", o.status);
        j.put("statusText", "1".equals(o.status) ? "已完成" : "待支付");
        j.put("freePublish", o.freePublish);
        j.put("targetId", str(o.targetId));
        return j;
    }

    /** BrowseRecordListBean (type 1 shop 2 case 3 product) or CollectListBean (type 1 shop 3 case 4 product) */
    static JSONObject recordJson(Record r, boolean collect) {
        JSONObject j = new JSONObject(true);
        j.put("id", r.id);
        j.put("image", "@oss/avatar/customer.png");
        j.put("name", r.customerName);
        j.put("userId", r.customerId);
        j.put("createTime", r.createTime);
        String type = "shop".equals(r.target) ? "1" : "case".equals(r.target) ? (collect ? "3" : "2") : (collect ? "4" : "3");
        j.put("type", type);
        j.put("targetId", str(r.targetId));
        j.put("targetName", str(r.targetName));
        return j;
    }

    // ---------------------------------------------------------------- system messages

    JSONObject addNotice(String title, String content) {
        JSONObject n = new JSONObject(true);
        n.put("id", nextId());
        n.put("title", title);
        n.put("esContent", content.contains("<") ? content : "<p>" + escapeHtml(content) + "</p>");
        n.put("createTime", now());
        notices.add(0, n);
        return n;
    }

    static String escapeHtml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** a row of the system message list: id, title, content (plain-text preview), createTime, isRead */
    static JSONObject noticeRow(JSONObject n, Merchant m) {
        String plain = n.getString("esContent").replaceAll("<[^>]*>", "").replace("&lt;", "<")
                .replace("&gt;", ">").replace("&amp;", "&").trim();
        JSONObject j = new JSONObject(true);
        j.put("id", n.getString("id"));
        j.put("title", n.getString("title"));
        j.put("content", plain.length() > 60 ? plain.substring(0, 60) + "…" : plain);
        j.put("createTime", n.getString("createTime"));
        j.put("isRead", m.readNotices.contains(n.getString("id")) ? "1" : "0");
        return j;
    }

    // ---------------------------------------------------------------- back office

    String approve(String who) {
        Merchant m = findMerchant(who);
        if ("0".equals(m.status)) {
            m.status = "10";
            m.reason = "";
        } else if (!("10".equals(m.status) && "1".equals(m.updateStatus))) {
            throw new ApiException("商家 " + m.id + " 没有待审核的申请 (状态 " + m.status + ")");
        }
        m.updateStatus = "10";
        m.updateMessage = "";
        return "商家 " + m.id + " (" + m.phone + ") 审核通过, 状态 " + m.status;
    }

    String reject(String who, String reason) {
        Merchant m = findMerchant(who);
        if (empty(reason)) {
            throw new ApiException("请写明拒绝原因");
        }
        if ("0".equals(m.status)) {
            m.status = "20";
            m.reason = reason;
        } else if (!("10".equals(m.status) && "1".equals(m.updateStatus))) {
            throw new ApiException("商家 " + m.id + " 没有待审核的申请 (状态 " + m.status + ")");
        }
        m.updateStatus = "20";
        m.updateMessage = reason;
        return "商家 " + m.id + " (" + m.phone + ") 审核拒绝: " + reason + ", 状态 " + m.status;
    }

    /** a customer visits or collects (collect = true) the merchant's shop, a product or a case (newest when id is empty) */
    String customerAction(boolean collect, String who, String target, String id, String customerName) {
        Merchant m = findMerchant(who);
        Record r = new Record();
        r.id = nextId();
        r.merchantId = m.id;
        r.target = target;
        r.createTime = now();
        r.customerName = empty(customerName) ? "顾客" + (100 + random.nextInt(900)) : customerName;
        r.customerId = "c" + Math.abs(r.customerName.hashCode());
        if ("shop".equals(target)) {
            r.targetName = shopName(m);
        } else if ("product".equals(target)) {
            Product p = null;
            for (Product x : products.values()) {
                if (x.merchantId.equals(m.id) && (empty(id) || x.id.equals(id))) {
                    p = x;
                }
            }
            if (p == null) {
                throw new ApiException("商家 " + m.id + " 没有" + (empty(id) ? "产品" : "产品 " + id));
            }
            r.targetId = p.id;
            r.targetName = p.name;
        } else if ("case".equals(target)) {
            Case c = null;
            for (Case x : cases.values()) {
                if (x.merchantId.equals(m.id) && (empty(id) || x.id.equals(id))) {
                    c = x;
                }
            }
            if (c == null) {
                throw new ApiException("商家 " + m.id + " 没有" + (empty(id) ? "案例" : "案例 " + id));
            }
            if (collect) {
                c.likeNum++;
            }
            r.targetId = c.id;
            r.targetName = c.content.length() > 20 ? c.content.substring(0, 20) : c.content;
        } else {
            throw new ApiException("要写 shop、product 或 case");
        }
        (collect ? collects : visits).add(0, r);
        String what = "shop".equals(target) ? "店铺" : ("product".equals(target) ? "产品 " : "案例 ") + r.targetId;
        return r.customerName + (collect ? " 收藏了 " : " 浏览了 ") + "商家 " + m.id + " 的" + what;
    }

    String notice(String title, String content) {
        JSONObject n = addNotice(title, content);
        return "系统消息 " + n.getString("id") + " 已发给全部 " + merchants.size() + " 个商家: " + title;
    }

    String grantPoints(String who, long amount, String desc) {
        Merchant m = findMerchant(who);
        if (amount == 0) {
            throw new ApiException("积分不能为 0");
        }
        String why = empty(desc) ? "平台奖励" : desc;
        changePoints(m, amount, why, amount > 0 ? "1" : "2");
        return "商家 " + m.id + " 积分 " + (amount > 0 ? "+" : "") + amount + " (" + why + "), 余额 " + m.points;
    }

    /** moves a product's or case's end time to now + days (negative: already expired) */
    String setEndTime(String kind, String id, double days) {
        long end = System.currentTimeMillis() + (long) (days * DAY);
        if ("product".equals(kind) && products.containsKey(id)) {
            products.get(id).endTime = end;
        } else if ("case".equals(kind) && cases.containsKey(id)) {
            cases.get(id).endTime = end;
        } else {
            throw new ApiException("没有" + ("case".equals(kind) ? "案例 " : "产品 ") + id);
        }
        return ("case".equals(kind) ? "案例 " : "产品 ") + id + " 到期时间 " + time(end) + " (" + validity(end) + ")";
    }

    String listMerchants() {
        StringBuilder sb = new StringBuilder();
        for (Merchant m : merchants.values()) {
            sb.append(m.id).append(' ').append(m.phone).append(" 状态 ").append(m.status)
                    .append(" 店铺 ").append(shopName(m)).append(" 积分 ").append(m.points)
                    .append(" 免费发布 ").append(m.freeNum).append('\n');
        }
        return sb.length() == 0 ? "还没有商家" : sb.toString().trim();
    }

    static JSONObject parseObject(String json, String errorMsg) {
        try {
            JSONObject o = JSON.parseObject(json);
            if (o == null) {
                throw new ApiException(errorMsg);
            }
            return o;
        } catch (RuntimeException e) {
            throw new ApiException(errorMsg);
        }
    }
}
