/*
 * AccountHandler.register builds the single handler, and its constructor stores it in the server's
 * "account" state map, which is how AccountHandler.of finds it again. Each route is a lambda or
 * method reference that passes the request to one handler method, and each reply goes out through
 * reply(). Most methods first resolve the caller with currentUser, which looks at the DwToken
 * header and then the token cookie. The users map is read and changed only while holding the
 * handler's lock. The code outbox and the order list use concurrent collections and are left
 * outside that lock.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the backend's account and payment endpoints ("/dialogwidget/user/...", goods,
 * orders, VIP code). It keeps real state in server.state("account"): users (by id, token, phone,
 * WeChat and Huawei account), the login codes sent (the SMS outbox: {@link #sentCodes}), the goods
 * on sale (what was last PUT/POSTed to the goods path, none until then) and the orders. No payment
 * is ever received here, so every order stays unpaid and nobody becomes VIP; the Huawei pay check
 * has no Huawei key to verify a signature with and refuses; no VIP code is issued, so every code is
 * refused. WeChat and Huawei sign-in cannot reach those services: the authorization code the client
 * got stands for the outside account.
 * Replies have the form {code, msg, data}; code 0 is success, code 9 an unknown token.
 */
public final class AccountHandler {
    public static final String GOODS_PATH = "/dialogwidget/goods/v2/list";

    private static final SecureRandom RANDOM = new SecureRandom();

    private final StandInServer server;
    private final Map<String, Object> state;
    private final AtomicLong nextUserId = new AtomicLong(10001);
    /** Users by id. Access under synchronized (this). */
    private final Map<Long, User> users = new java.util.LinkedHashMap<>();
    /** The codes sent, "zone phone" to code; a code is used up by a successful check. */
    public final Map<String, String> sentCodes = new java.util.concurrent.ConcurrentHashMap<>();
    public final List<Order> orders = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static final class User {
        public long userId;
        public String token;
        public String userNick;
        public String userPhone = "";
        public String wxOpenId = "";
        public String wxUserNick = "";
        public String wxHeadImgUrl = "";
        public String huaweiOpenId = "";
        public String huaweiUserNick = "";
        public String huaweiHeadImgUrl = "";
        public long vipExpiryDate;
        public long createTime;
    }

    public static final class Order {
        public String orderId;
        public long userId;
        public String goodsId;
        public double amount;
        public String payType;
        public String state;
        public long createTime;
    }

    private AccountHandler(StandInServer server) {
        this.server = server;
        this.state = server.state("account");
        state.put("handler", this);
    }

    /** The handler registered on the server (its users, codes and orders). */
    public static AccountHandler of(StandInServer server) {
        return (AccountHandler) server.state("account").get("handler");
    }

    static void register(StandInServer server) {
        AccountHandler h = new AccountHandler(server);
        server.route("GET", "/dialogwidget/user/login/send-code", h::sendCode);
        server.route("POST", "/dialogwidget/user/login/verify-code", r -> h.verifyCode(r, false));
        server.route("POST", "/dialogwidget/user/bind/phone/verify-code", r -> h.verifyCode(r, true));
        server.route("GET", "/dialogwidget/user/login/wx/{code}", r -> h.outsideAccount(r, r.pathParams.get("code"), "wx", false));
        server.route("GET", "/dialogwidget/user/bind/wx/{code}", r -> h.outsideAccount(r, r.pathParams.get("code"), "wx", true));
        server.route("POST", "/dialogwidget/user/login/huawei", r -> h.outsideAccount(r, bodyCode(r), "huawei", false));
        server.route("POST", "/dialogwidget/user/bind/huawei", r -> h.outsideAccount(r, bodyCode(r), "huawei", true));
        server.route("GET", "/dialogwidget/user/new/info", h::userInfo);
        server.route("PUT", "/dialogwidget/user/nick", h::updateNick);
        server.route("GET", "/dialogwidget/user/del/account", h::deleteAccount);
        server.route("GET", GOODS_PATH, h::goodsList);
        server.route("PUT", GOODS_PATH, h::storeGoods);
        server.route("POST", GOODS_PATH, h::storeGoods);
        server.route("GET", "/dialogwidget/pay/alipay/order/{type}", r -> h.createOrder(r, "alipay"));
        server.route("GET", "/dialogwidget/wx/pay/order/{type}", r -> h.createOrder(r, "wx"));
        server.route("POST", "/dialogwidget//huawei/pay/check-pay-result", h::checkHuaweiPay);
        server.route("POST", "/dialogwidget/vip/code", h::redeemVipCode);
    }

    private static String bodyCode(StandInServer.Request r) {
        try {
            JsonElement body = JsonParser.parseString(r.body);
            if (body.isJsonObject() && body.getAsJsonObject().has("code")
                    && !body.getAsJsonObject().get("code").isJsonNull()) {
                return body.getAsJsonObject().get("code").getAsString();
            }
        } catch (RuntimeException ignored) {
            // not JSON: no code
        }
        return "";
    }

    private StandInServer.Reply reply(int code, String msg, JsonElement data) {
        JsonObject resp = new JsonObject();
        resp.addProperty("code", code);
        resp.addProperty("msg", msg);
        if (data != null) {
            resp.add("data", data);
        }
        return StandInServer.Reply.json(200, server.gson.toJson(resp));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** The user of the request's token (DwToken header or the token cookie), or null. */
    private synchronized User currentUser(StandInServer.Request r) {
        String token = r.header("DwToken");
        if (isEmpty(token)) {
            String cookie = r.header("Cookie");
            if (cookie != null) {
                for (String part : cookie.split(";")) {
                    part = part.trim();
                    if (part.startsWith("token=")) {
                        token = part.substring("token=".length());
                    }
                }
            }
        }
        if (isEmpty(token)) {
            return null;
        }
        for (User u : users.values()) {
            if (token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    private synchronized User newUser() {
        User u = new User();
        u.userId = nextUserId.getAndIncrement();
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.userNick = "用户" + u.userId;
        u.createTime = System.currentTimeMillis();
        users.put(u.userId, u);
        return u;
    }

    private JsonObject userJson(User u) {
        JsonObject d = new JsonObject();
        d.addProperty("token", u.token);
        d.addProperty("userId", u.userId);
        d.addProperty("userNick", u.userNick);
        d.addProperty("userPhone", u.userPhone);
        d.addProperty("wxHeadImgUrl", u.wxHeadImgUrl);
        d.addProperty("wxUserNick", u.wxUserNick);
        d.addProperty("huaweiUserNick", u.huaweiUserNick);
        d.addProperty("huaweiHeadImgUrl", u.huaweiHeadImgUrl);
        d.addProperty("vipExpiryDate", u.vipExpiryDate);
        d.addProperty("createTime", u.createTime);
        return d;
    }

    private StandInServer.Reply notSignedIn() {
        return reply(9, "登录已失效，请重新登录", null);
    }

    private StandInServer.Reply sendCode(StandInServer.Request r) {
        String zone = r.query.get("zone");
        String phone = r.query.get("phone");
        if (isEmpty(phone) || !phone.matches("\\d{5,15}")) {
            return reply(1, "请输入正确的手机号", null);
        }
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        sentCodes.put((zone == null ? "" : zone) + " " + phone, code);
        return reply(0, "验证码已发送", null);
    }

    /** Logs in (or, with bind, binds to the token's user) the phone whose last sent code matches. */
    private StandInServer.Reply verifyCode(StandInServer.Request r, boolean bind) {
        String zone = r.query.get("zone");
        String phone = r.query.get("phone");
        String code = r.query.get("code");
        User current = null;
        if (bind) {
            current = currentUser(r);
            if (current == null) {
                return notSignedIn();
            }
        }
        String key = (zone == null ? "" : zone) + " " + phone;
        String sent = sentCodes.get(key);
        if (isEmpty(code) || sent == null || !sent.equals(code)) {
            return reply(1, "验证码错误", null);
        }
        sentCodes.remove(key);
        synchronized (this) {
            User owner = null;
            for (User u : users.values()) {
                if (phone.equals(u.userPhone)) {
                    owner = u;
                }
            }
            if (bind) {
                if (owner != null && owner != current) {
                    return reply(1, "该手机号已绑定其他账号", null);
                }
                current.userPhone = phone;
                return reply(0, "绑定成功", userJson(current));
            }
            if (owner == null) {
                owner = newUser();
                owner.userPhone = phone;
            }
            return reply(0, "登录成功", userJson(owner));
        }
    }

    /** WeChat or Huawei login/bind; the authorization code stands for the outside account. */
    private StandInServer.Reply outsideAccount(StandInServer.Request r, String code, String kind, boolean bind) {
        if (isEmpty(code)) {
            return reply(1, "授权失败", null);
        }
        User current = null;
        if (bind) {
            current = currentUser(r);
            if (current == null) {
                return notSignedIn();
            }
        }
        synchronized (this) {
            User owner = null;
            for (User u : users.values()) {
                if (code.equals("wx".equals(kind) ? u.wxOpenId : u.huaweiOpenId)) {
                    owner = u;
                }
            }
            if (bind) {
                if (owner != null && owner != current) {
                    return reply(1, "该账号已绑定其他用户", null);
                }
                owner = current;
            } else if (owner == null) {
                owner = newUser();
            }
            if ("wx".equals(kind)) {
                owner.wxOpenId = code;
            } else {
                owner.huaweiOpenId = code;
            }
            return reply(0, bind ? "绑定成功" : "登录成功", userJson(owner));
        }
    }

    private StandInServer.Reply userInfo(StandInServer.Request r) {
        User u = currentUser(r);
        return u == null ? notSignedIn() : reply(0, "success", userJson(u));
    }

    private StandInServer.Reply updateNick(StandInServer.Request r) {
        User u = currentUser(r);
        if (u == null) {
            return notSignedIn();
        }
        String nick = r.query.get("nick");
        if (isEmpty(nick) || nick.trim().isEmpty()) {
            return reply(1, "昵称不能为空", null);
        }
        synchronized (this) {
            u.userNick = nick.trim();
        }
        return reply(0, "修改成功", null);
    }

    private StandInServer.Reply deleteAccount(StandInServer.Request r) {
        User u = currentUser(r);
        if (u == null) {
            return notSignedIn();
        }
        synchronized (this) {
            users.remove(u.userId);
        }
        return reply(0, "账号已注销", null);
    }

    private StandInServer.Reply goodsList(StandInServer.Request r) {
        Object goods = state.get("goods");
        return reply(0, "success", goods != null ? JsonParser.parseString((String) goods) : new JsonArray());
    }

    private StandInServer.Reply storeGoods(StandInServer.Request r) {
        JsonElement goods;
        try {
            goods = JsonParser.parseString(r.body);
        } catch (RuntimeException e) {
            return StandInServer.Reply.status(400, "goods must be a JSON array");
        }
        if (!goods.isJsonArray()) {
            return StandInServer.Reply.status(400, "goods must be a JSON array");
        }
        state.put("goods", server.gson.toJson(goods));
        return reply(0, "success", null);
    }

    private JsonObject findGoods(String id) {
        Object goods = state.get("goods");
        if (goods == null || id == null) {
            return null;
        }
        for (JsonElement e : JsonParser.parseString((String) goods).getAsJsonArray()) {
            if (e.isJsonObject() && e.getAsJsonObject().has("id")
                    && id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Makes an unpaid order for the goods; the pay client then has to pay it (none does here). */
    private StandInServer.Reply createOrder(StandInServer.Request r, String payType) {
        User u = currentUser(r);
        if (u == null) {
            return notSignedIn();
        }
        JsonObject goods = findGoods(r.pathParams.get("type"));
        if (goods == null) {
            return reply(1, "商品不存在", null);
        }
        Order order = new Order();
        order.orderId = UUID.randomUUID().toString().replace("-", "");
        order.userId = u.userId;
        order.goodsId = goods.get("id").getAsString();
        order.amount = goods.has("amount") ? goods.get("amount").getAsDouble() : 0;
        order.payType = payType;
        order.state = "unpaid";
        order.createTime = System.currentTimeMillis();
        orders.add(order);
        JsonObject d = new JsonObject();
        d.addProperty("orderId", order.orderId);
        String subject = goods.has("productName") ? goods.get("productName").getAsString() : order.goodsId;
        // Unsigned: no merchant key is held here, so no pay client accepts it.
        d.addProperty("orderInfo", String.format(Locale.ROOT, "out_trade_no=%s&total_amount=%.2f&subject=%s",
                order.orderId, order.amount, subject));
        return reply(0, "success", d);
    }

    private StandInServer.Reply checkHuaweiPay(StandInServer.Request r) {
        if (currentUser(r) == null) {
            return notSignedIn();
        }
        return reply(1, "支付结果校验失败", null);
    }

    private StandInServer.Reply redeemVipCode(StandInServer.Request r) {
        User u = currentUser(r);
        if (u == null) {
            return notSignedIn();
        }
        // No VIP code was ever issued here, so whatever code comes is unknown.
        return reply(1, isEmpty(bodyCode(r)) ? "请输入兑换码" : "兑换码无效", null);
    }

    /** Orders of the user, oldest first. */
    public List<Order> ordersOf(long userId) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) {
            if (o.userId == userId) {
                list.add(o);
            }
        }
        return list;
    }

    /** The user with the phone, or null. */
    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) {
            if (phone.equals(u.userPhone)) {
                return u;
            }
        }
        return null;
    }

    /** The signed-in user of the request (its token), or null (used by the chat handler). */
    public User userOf(StandInServer.Request r) {
        return currentUser(r);
    }

    /** All users, in sign-up order (used by the chat handler). */
    public synchronized List<User> allUsers() {
        return new ArrayList<>(users.values());
    }
}
