/*
 * Stand-in back end (not the real shop server): a small working replacement of the shop's back end,
 * its OSS bucket and (through ChatService) its chat service, on the JDK's HTTP server, in memory,
 * seeded from stubs/server/seed.json (-Dapp.seed). Every reply is {"code":200,"msg":..,"data":..};
 * code 500 with the message for a refused request, 401 without a known token.
 *
 *   java -cp <classes>:<fastjson.jar> shopserver.ShopServer      (port -Dapp.port, default 8686)
 *
 * reads back-office commands on standard input (`help` lists them) and prints SMS codes and what
 * each action changed. Tests start it in-process: ShopServer.start(0), port(), stop().
 */
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class ShopServer {

    /** the bucket of NetUrlUtils.BASEURL_OSS */
    public static final String BUCKET = "bendijiancai-shop";

    private static final String HELP = String.join("\n",
            "后台命令 (商家写 id 或手机号):",
            "  approve <商家>                              通过入驻申请 (或资料修改)",
            "  reject <商家> <原因...>                     拒绝入驻申请 (或资料修改)",
            "  visit <商家> shop|product|case [<id>] [顾客名]    顾客浏览店铺 / 产品 / 案例 (不写 id: 最新的)",
            "  collect <商家> shop|product|case [<id>] [顾客名]  顾客收藏店铺 / 产品 / 案例",
            "  chat <顾客id> <顾客名> <商家> <内容...>      顾客给商家发聊天消息",
            "  notice <标题> <内容...>                     给全部商家发系统消息",
            "  points <商家> <数量> [说明...]               给商家加 (负数: 减) 积分",
            "  endtime product|case <id> <天数>            把到期时间改成现在 + 天数 (负数: 已过期)",
            "  merchants                                   列出商家",
            "  help                                        本说明");

    private final HttpServer http;
    private final ExecutorService executor;
    private final ShopState state;
    private final ShopApi api;
    private final ChatService chat;
    private final PrintStream out = System.out;

    private ShopServer(int port, JSONObject seed) throws IOException {
        state = new ShopState(seed, out);
        api = new ShopApi(state);
        paintSeedImages(seed.getJSONObject("images"));
        chat = new ChatService(this);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        http.start();
    }

    /** starts a server on this port (0: any free port) with the seed of -Dapp.seed (default stubs/server/seed.json) */
    public static ShopServer start(int port) {
        File seedFile = new File(System.getProperty("app.seed", "stubs/server/seed.json"));
        try {
            JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8),
                    Feature.OrderedField);
            ShopServer server = new ShopServer(port, seed);
            server.out.println("shop server on port " + server.port());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("shop server: cannot start on port " + port + " with seed "
                    + seedFile.getAbsolutePath() + ": " + e, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start(Integer.getInteger("app.port", 8686));
        server.out.println("输入 help 查看后台命令");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            if (!line.trim().isEmpty()) {
                server.command(line);
            }
        }
        // end of input: keep serving (the HTTP dispatcher thread keeps the program running)
    }

    // ---------------------------------------------------------------- back office

    /** runs one back-office command line (as typed on stdin), prints and answers what it changed (or why not) */
    public String command(String line) {
        String[] w = line.trim().split("\\s+");
        try {
            switch (w[0]) {
                case "approve":
                    need(w, 2);
                    return approve(w[1]);
                case "reject":
                    need(w, 3);
                    return reject(w[1], rest(w, 2));
                case "visit":
                case "collect": {
                    need(w, 3);
                    boolean hasId = w.length > 3 && w[3].matches("\\d+");
                    String id = hasId ? w[3] : null;
                    String name = rest(w, hasId ? 4 : 3);
                    return "visit".equals(w[0]) ? visit(w[1], w[2], id, name) : collect(w[1], w[2], id, name);
                }
                case "chat":
                    need(w, 5);
                    return chat(w[1], w[2], w[3], rest(w, 4));
                case "notice":
                    need(w, 3);
                    return notice(w[1], rest(w, 2));
                case "points":
                    need(w, 3);
                    return points(w[1], Long.parseLong(w[2]), rest(w, 3));
                case "endtime":
                    need(w, 4);
                    return endTime(w[1], w[2], Double.parseDouble(w[3]));
                case "merchants":
                    synchronized (state) {
                        return print(state.listMerchants());
                    }
                case "help":
                    return print(HELP);
                default:
                    return print("未知命令: " + w[0] + " (输入 help 查看后台命令)");
            }
        } catch (ApiException | NumberFormatException e) {
            return print("失败: " + e.getMessage());
        }
    }

    private static void need(String[] words, int count) {
        if (words.length < count) {
            throw new ApiException("参数不够 (输入 help 查看用法)");
        }
    }

    private static String rest(String[] words, int from) {
        return from >= words.length ? "" : String.join(" ", Arrays.copyOfRange(words, from, words.length));
    }

    private String print(String what) {
        out.println(what);
        return what;
    }

    /** approves the merchant's (by id or phone) application or profile change: status 0 → 10 */
    public String approve(String merchant) {
        synchronized (state) {
            return print(state.approve(merchant));
        }
    }

    /** rejects the merchant's application (status 0 → 20, with the reason) or profile change */
    public String reject(String merchant, String reason) {
        synchronized (state) {
            return print(state.reject(merchant, reason));
        }
    }

    /** a customer visits the merchant's shop, product or case ("shop" / "product" / "case"; id null: the newest) */
    public String visit(String merchant, String what, String id, String customerName) {
        synchronized (state) {
            return print(state.customerAction(false, merchant, what, id, customerName));
        }
    }

    /** a customer collects the merchant's shop, product or case (a case's likeNum counts its collections) */
    public String collect(String merchant, String what, String id, String customerName) {
        synchronized (state) {
            return print(state.customerAction(true, merchant, what, id, customerName));
        }
    }

    /** a customer sends the merchant a chat message (through the chat service) */
    public String chat(String customerId, String customerName, String merchant, String text) {
        String merchantId;
        synchronized (state) {
            merchantId = state.findMerchant(merchant).id;
        }
        return print(chat.customerSends(customerId, customerName, merchantId, text));
    }

    /** a system message to every merchant */
    public String notice(String title, String content) {
        synchronized (state) {
            return print(state.notice(title, content));
        }
    }

    /** the texts of the merchant's feedback (FEEDBACK), newest first, for tests */
    public String feedback(String merchant) {
        synchronized (state) {
            String id = state.findMerchant(merchant).id;
            StringBuilder texts = new StringBuilder();
            for (JSONObject j : state.feedback) {
                if (id.equals(j.getString("merchantId"))) {
                    texts.append(texts.length() == 0 ? "" : "\n").append(j.getString("content"));
                }
            }
            return texts.toString();
        }
    }

    /** adds (or with a negative amount takes) points, recorded in the points history */
    public String points(String merchant, long amount, String desc) {
        synchronized (state) {
            return print(state.grantPoints(merchant, amount, desc));
        }
    }

    /** moves a product's or case's end time to now + days ("product" / "case"; negative days: expired) */
    public String endTime(String kind, String id, double days) {
        synchronized (state) {
            return print(state.setEndTime(kind, id, days));
        }
    }

    /** the last SMS code sent to this phone (null if none), for tests */
    public String smsCode(String phone) {
        synchronized (state) {
            String[] sent = state.smsCodes.get(phone);
            return sent == null ? null : sent[0];
        }
    }

    /** how many objects the bucket holds under this key prefix (e.g. "bendiShop/", where the app uploads; for tests) */
    public int objectCount(String prefix) {
        synchronized (state) {
            int count = 0;
            for (String path : state.objects.keySet()) {
                count += path.startsWith(BUCKET + "/" + prefix) ? 1 : 0;
            }
            return count;
        }
    }

    /** the id of the merchant with this phone (null if none) */
    public String merchantId(String phone) {
        synchronized (state) {
            ShopState.Merchant m = state.merchantByPhone(phone);
            return m == null ? null : m.id;
        }
    }

    /** the stored reports of users, newest first: {id, merchantId, userId, content, createTime} (for tests) */
    public List<JSONObject> reports() {
        synchronized (state) {
            return new ArrayList<>(state.reports);
        }
    }

    // ---------------------------------------------------------------- for the chat service

    public ChatService chatService() {
        return chat;
    }

    /** whether userSig is the one the merchant with this id got at login */
    public boolean checkUserSig(String userId, String userSig) {
        synchronized (state) {
            ShopState.Merchant m = userId == null ? null : state.merchants.get(userId);
            return m != null && m.userSign.equals(userSig);
        }
    }

    /** the merchant's shop name (its nick name before it has one), null for an unknown id */
    public String merchantName(String id) {
        synchronized (state) {
            ShopState.Merchant m = id == null ? null : state.merchants.get(id);
            return m == null ? null : state.shopName(m);
        }
    }

    /** the merchant's shop logo (its avatar before it has one), null for an unknown id; "@oss/<key>" becomes a bucket URL in replies */
    public String merchantAvatar(String id) {
        synchronized (state) {
            ShopState.Merchant m = id == null ? null : state.merchants.get(id);
            return m == null ? null : state.shopImage(m);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith(BUCKET + "/")) {
                serveObject(ex, path);
            } else {
                serveApi(ex, path);
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveApi(HttpExchange ex, String path) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") && body.length > 0) {
            JSONObject json = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
            for (String key : json.keySet()) {
                params.put(key, json.getString(key));
            }
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        JSONObject reply = new JSONObject(true);
        try {
            Object data;
            String msg = "操作成功";
            if (path.startsWith("api/chat/")) {
                data = chat.handle(path, params);
            } else {
                ShopApi.Endpoint endpoint = api.routes.get(path);
                if (endpoint == null) {
                    throw new CodeException(404, "没有这个接口: " + path);
                }
                synchronized (state) {
                    String token = ex.getRequestHeaders().getFirst("token");
                    ShopState.Merchant merchant = state.merchantByToken(token);
                    if (endpoint.auth && merchant == null) {
                        throw new CodeException(401, token == null || token.isEmpty() ? "请先登录" : "登录已失效，请重新登录");
                    }
                    data = endpoint.route.handle(new ShopApi.Call(params, merchant));
                }
            }
            if (data instanceof ShopApi.Reply) {
                msg = ((ShopApi.Reply) data).msg;
                data = ((ShopApi.Reply) data).data;
            }
            reply.put("code", 200);
            reply.put("msg", msg);
            reply.put("data", data);
        } catch (CodeException e) {
            reply.put("code", e.code);
            reply.put("msg", e.getMessage());
            reply.put("data", null);
        } catch (ApiException e) {
            reply.put("code", 500);
            reply.put("msg", e.getMessage());
            reply.put("data", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.put("code", 500);
            reply.put("msg", "服务器出错: " + e);
            reply.put("data", null);
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        String text = JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue)
                .replace("@oss/", "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/" + BUCKET + "/");
        send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** an error reply with its own code (401, 404) */
    private static final class CodeException extends RuntimeException {
        final int code;

        CodeException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** the bucket: PUT stores the body under bucket/key (answers an ETag as OSS does), GET / HEAD returns it */
    private void serveObject(HttpExchange ex, String path) throws IOException {
        String method = ex.getRequestMethod();
        if ("PUT".equals(method) || "POST".equals(method)) {
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            putObject(path, body, type == null ? "application/octet-stream" : type);
            ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", state.randomHex(12));
            send(ex, 200, null, new byte[0]);
            return;
        }
        Object[] object;
        synchronized (state) {
            object = state.objects.get(path);
        }
        if (object == null) {
            send(ex, 404, "text/plain; charset=utf-8", ("NoSuchKey: " + path).getBytes(StandardCharsets.UTF_8));
        } else if ("HEAD".equals(method)) {
            ex.getResponseHeaders().set("Content-Type", (String) object[1]);
            ex.sendResponseHeaders(200, -1);
        } else {
            send(ex, 200, (String) object[1], (byte[]) object[0]);
        }
    }

    private void putObject(String path, byte[] bytes, String type) {
        synchronized (state) {
            state.objects.put(path, new Object[]{bytes, type});
        }
    }

    /** the seed's "images": plain PNGs of the given colours, put in the bucket */
    private void paintSeedImages(JSONObject images) {
        if (images == null) {
            return;
        }
        for (String key : images.keySet()) {
            try {
                BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D g = image.createGraphics();
                g.setColor(Color.decode(images.getString(key)));
                g.fillRect(0, 0, 240, 240);
                g.setColor(g.getColor().darker());
                g.fillOval(60, 60, 120, 120);
                g.dispose();
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                putObject(BUCKET + "/" + key, png.toByteArray(), "image/png");
            } catch (Throwable e) {
                out.println("shop server: cannot paint " + key + ": " + e);
            }
        }
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
