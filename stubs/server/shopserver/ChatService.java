/*
 * Stand-in back end (not the real chat service): the chat part of the stand-in server, in memory.
 * The app's IM stand-ins (stubs/android/com/tencent/...) call the paths below; ShopServer hands every
 * path that starts with "api/chat/" to handle(...).
 *
 * Users: merchants (known to ShopServer, names and avatars from merchantName / merchantAvatar) and
 * customers (created by the back-office action customerSends; their avatar is the shop server's customer
 * picture "@oss/avatar/customer.png", which the server's reply turns into a URL). Every user has, per peer, a
 * conversation holding its own copy of the C2C messages (so clearing one side's history leaves the
 * other side's), an unread count and a receive option; and a block list.
 *
 * Paths (all but login and userInfo need selfId to have logged in with api/chat/login first):
 *   api/chat/login          selfId, userSig      -> "ok"                     (error "userSig 无效")
 *   api/chat/conversations  selfId               -> [{userId, nickName, faceUrl, lastMsg, lastTime, unread, receiveOpt}]
 *                                                   newest first
 *   api/chat/history        selfId, peerId       -> [{msgId, fromId, toId, text, time}] oldest first; marks read
 *   api/chat/send           selfId, peerId, text -> the stored message        (error "对方已被拉黑")
 *   api/chat/clearHistory   selfId, peerId       -> "ok" (own side only)
 *   api/chat/receiveOpt     selfId, peerId       -> int (0 receive, 1 do not receive, 2 receive without notice)
 *   api/chat/setReceiveOpt  selfId, peerId, opt  -> "ok"
 *   api/chat/blackList      selfId               -> [peerId...]
 *   api/chat/addBlack       selfId, peerId       -> "ok"
 *   api/chat/deleteBlack    selfId, peerId       -> "ok"
 *   api/chat/userInfo       userId               -> {userId, nickName, faceUrl}
 * A blocked peer's messages are not delivered to the user who blocked it, and the user cannot send to it.
 * With receive option 1 the peer's messages are not delivered; with 2 they are delivered (there are no
 * notifications here, so 2 behaves as 0 apart from being reported).
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChatService {
    /** Receive options, the same numbers as the app's V2TIMMessage constants. */
    public static final int RECEIVE = 0;
    public static final int NOT_RECEIVE = 1;
    public static final int RECEIVE_NOT_NOTIFY = 2;

    /** Customers' avatar, the one the shop server gives customers elsewhere (it turns "@oss/" into a URL). */
    private static final String CUSTOMER_FACE = "@oss/avatar/customer.png";

    private final ShopServer server;

    /** Customers by id: {name}. Merchants are asked from the server. */
    private final Map<String, String> customerNames = new LinkedHashMap<>();
    /** Users that logged in to chat (api/chat/login). */
    private final Set<String> loggedIn = new HashSet<>();
    /** owner id -> peer id -> the owner's side of the conversation. */
    private final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    /** owner id -> peer id -> receive option (absent = RECEIVE). */
    private final Map<String, Map<String, Integer>> receiveOpts = new HashMap<>();
    /** owner id -> blocked peer ids, in the order they were blocked. */
    private final Map<String, Set<String>> blackLists = new HashMap<>();

    private long nextMsgId = 1;
    private long lastTime = 0;

    /** One user's side of a C2C conversation. */
    private static class Conversation {
        final List<JSONObject> messages = new ArrayList<>();
        int unread;
        /** Time of the last message either way, kept when the history is cleared. */
        long lastTime;
    }

    public ChatService(ShopServer server) {
        this.server = server;
    }

    /** Answers one chat path ("api/chat/..."); returns the reply's data or throws ApiException. */
    public synchronized Object handle(String path, Map<String, String> params) {
        String name = path.startsWith("/") ? path.substring(1) : path;
        if (!name.startsWith("api/chat/")) {
            throw new ApiException("未知接口: " + path);
        }
        name = name.substring("api/chat/".length());
        switch (name) {
            case "login":
                return login(need(params, "selfId"), need(params, "userSig"));
            case "userInfo":
                return userInfo(need(params, "userId"));
            default:
                break;
        }
        String selfId = need(params, "selfId");
        if (!loggedIn.contains(selfId)) {
            throw new ApiException("聊天未登录");
        }
        switch (name) {
            case "conversations":
                return conversations(selfId);
            case "history":
                return history(selfId, need(params, "peerId"));
            case "send":
                return send(selfId, need(params, "peerId"), params.get("text"));
            case "clearHistory":
                return clearHistory(selfId, need(params, "peerId"));
            case "receiveOpt":
                return receiveOpt(selfId, need(params, "peerId"));
            case "setReceiveOpt":
                return setReceiveOpt(selfId, need(params, "peerId"), need(params, "opt"));
            case "blackList":
                return new JSONArray(new ArrayList<Object>(blackList(selfId)));
            case "addBlack":
                return addBlack(selfId, need(params, "peerId"));
            case "deleteBlack":
                blackList(selfId).remove(knownPeer(selfId, need(params, "peerId")));
                return "ok";
            default:
                throw new ApiException("未知接口: " + path);
        }
    }

    /**
     * Back-office action: a customer sends a chat message to a merchant. Stores the customer as a chat
     * user (name updated on every call) and delivers the message unless the merchant blocked the
     * customer or chose not to receive their messages. Returns a line saying what changed.
     */
    public synchronized String customerSends(String customerId, String customerName, String merchantId, String text) {
        if (isEmpty(customerId) || isEmpty(customerName) || isEmpty(merchantId)) {
            throw new ApiException("用法: chat <顾客id> <顾客名> <商家id> <消息>");
        }
        if (isEmpty(text) || text.trim().isEmpty()) {
            throw new ApiException("消息不能为空");
        }
        if (!isMerchant(merchantId)) {
            throw new ApiException("商家 " + merchantId + " 不存在");
        }
        if (!customerNames.containsKey(customerId) && isMerchant(customerId)) {
            throw new ApiException("顾客 id " + customerId + " 已是商家的 id");
        }
        boolean isNew = !customerNames.containsKey(customerId);
        customerNames.put(customerId, customerName);
        String who = "顾客 " + customerName + "(" + customerId + ")" + (isNew ? "[新用户]" : "");
        String to = "商家 " + nameOf(merchantId) + "(" + merchantId + ")";
        JSONObject msg = newMessage(customerId, merchantId, text.trim());
        store(customerId, merchantId, msg, false);
        if (blackList(merchantId).contains(customerId)) {
            return who + " 发给 " + to + " 的消息未送达: 商家已将其拉黑";
        }
        if (optOf(merchantId, customerId) == NOT_RECEIVE) {
            return who + " 发给 " + to + " 的消息未送达: 商家设置了不接收其消息";
        }
        Conversation c = store(merchantId, customerId, msg, true);
        return who + " 发给 " + to + ": " + msg.getString("text") + " (商家未读 " + c.unread + " 条)";
    }

    // ---- paths ----

    private Object login(String selfId, String userSig) {
        if (!server.checkUserSig(selfId, userSig)) {
            throw new ApiException("userSig 无效");
        }
        loggedIn.add(selfId);
        return "ok";
    }

    private JSONObject userInfo(String userId) {
        if (!isUser(userId)) {
            throw new ApiException("用户不存在");
        }
        JSONObject o = new JSONObject(true);
        o.put("userId", userId);
        o.put("nickName", nameOf(userId));
        o.put("faceUrl", faceOf(userId));
        return o;
    }

    private JSONArray conversations(String selfId) {
        List<Map.Entry<String, Conversation>> list = new ArrayList<>(sides(selfId).entrySet());
        list.sort((a, b) -> Long.compare(b.getValue().lastTime, a.getValue().lastTime));
        JSONArray out = new JSONArray();
        for (Map.Entry<String, Conversation> e : list) {
            Conversation c = e.getValue();
            String peerId = e.getKey();
            JSONObject o = new JSONObject(true);
            o.put("userId", peerId);
            o.put("nickName", nameOf(peerId));
            o.put("faceUrl", faceOf(peerId));
            o.put("lastMsg", c.messages.isEmpty() ? "" : c.messages.get(c.messages.size() - 1).getString("text"));
            o.put("lastTime", c.lastTime);
            o.put("unread", c.unread);
            o.put("receiveOpt", optOf(selfId, peerId));
            out.add(o);
        }
        return out;
    }

    private JSONArray history(String selfId, String peerId) {
        Conversation c = sides(selfId).get(knownPeer(selfId, peerId));
        JSONArray out = new JSONArray();
        if (c != null) {
            c.unread = 0;
            for (JSONObject m : c.messages) {
                out.add(copy(m));
            }
        }
        return out;
    }

    private JSONObject send(String selfId, String peerId, String text) {
        knownPeer(selfId, peerId);
        if (text == null || text.trim().isEmpty()) {
            throw new ApiException("消息不能为空");
        }
        if (blackList(selfId).contains(peerId)) {
            throw new ApiException("对方已被拉黑");
        }
        JSONObject msg = newMessage(selfId, peerId, text.trim());
        store(selfId, peerId, msg, false);
        if (!blackList(peerId).contains(selfId) && optOf(peerId, selfId) != NOT_RECEIVE) {
            store(peerId, selfId, msg, true);
        }
        return copy(msg);
    }

    private Object clearHistory(String selfId, String peerId) {
        Conversation c = sides(selfId).get(knownPeer(selfId, peerId));
        if (c != null) {
            c.messages.clear();
            c.unread = 0;
        }
        return "ok";
    }

    private Object receiveOpt(String selfId, String peerId) {
        return optOf(selfId, knownPeer(selfId, peerId));
    }

    private Object setReceiveOpt(String selfId, String peerId, String opt) {
        knownPeer(selfId, peerId);
        int value;
        try {
            value = Integer.parseInt(opt.trim());
        } catch (NumberFormatException e) {
            throw new ApiException("opt 无效");
        }
        if (value != RECEIVE && value != NOT_RECEIVE && value != RECEIVE_NOT_NOTIFY) {
            throw new ApiException("opt 无效");
        }
        Map<String, Integer> opts = receiveOpts.computeIfAbsent(selfId, k -> new HashMap<>());
        if (value == RECEIVE) {
            opts.remove(peerId);
        } else {
            opts.put(peerId, value);
        }
        return "ok";
    }

    private Object addBlack(String selfId, String peerId) {
        blackList(selfId).add(knownPeer(selfId, peerId));
        return "ok";
    }

    // ---- state helpers ----

    private Map<String, Conversation> sides(String ownerId) {
        return conversations.computeIfAbsent(ownerId, k -> new LinkedHashMap<>());
    }

    private Set<String> blackList(String ownerId) {
        return blackLists.computeIfAbsent(ownerId, k -> new LinkedHashSet<>());
    }

    private int optOf(String ownerId, String peerId) {
        Map<String, Integer> opts = receiveOpts.get(ownerId);
        Integer v = opts == null ? null : opts.get(peerId);
        return v == null ? RECEIVE : v;
    }

    /** Adds msg to owner's side of the conversation with peer; counts it unread when incoming. */
    private Conversation store(String ownerId, String peerId, JSONObject msg, boolean incoming) {
        Conversation c = sides(ownerId).computeIfAbsent(peerId, k -> new Conversation());
        c.messages.add(msg);
        c.lastTime = msg.getLongValue("time");
        if (incoming) {
            c.unread++;
        }
        return c;
    }

    private JSONObject newMessage(String fromId, String toId, String text) {
        long now = Math.max(System.currentTimeMillis(), lastTime + 1);
        lastTime = now;
        JSONObject m = new JSONObject(true);
        m.put("msgId", String.valueOf(nextMsgId++));
        m.put("fromId", fromId);
        m.put("toId", toId);
        m.put("text", text);
        m.put("time", now);
        return m;
    }

    private static JSONObject copy(JSONObject m) {
        return new JSONObject(new LinkedHashMap<>(m));
    }

    private String knownPeer(String selfId, String peerId) {
        if (peerId.equals(selfId)) {
            throw new ApiException("不能和自己聊天");
        }
        if (!isUser(peerId)) {
            throw new ApiException("用户不存在");
        }
        return peerId;
    }

    private boolean isUser(String id) {
        return customerNames.containsKey(id) || isMerchant(id);
    }

    /** ShopServer.merchantName answers null for an id that is no merchant (a merchant may have no name yet). */
    private boolean isMerchant(String id) {
        return server.merchantName(id) != null;
    }

    /** The user's name; a merchant without a shop name yet is shown by id. */
    private String nameOf(String id) {
        String n = customerNames.get(id);
        if (n == null) {
            n = server.merchantName(id);
        }
        return isEmpty(n) ? id : n;
    }

    private String faceOf(String id) {
        if (customerNames.containsKey(id)) {
            return CUSTOMER_FACE;
        }
        String f = server.merchantAvatar(id);
        return f == null ? "" : f;
    }

    private static String need(Map<String, String> params, String key) {
        String v = params == null ? null : params.get(key);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiException("缺少参数 " + key);
        }
        return v.trim();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
