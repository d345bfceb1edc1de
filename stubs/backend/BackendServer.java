/*
 * Stand-in for the app's own backend (not to be had): a small HTTP server on 127.0.0.1 that answers
 * every path the app calls in its envelope {ret, msg, data}. It keeps its own state (tourists by
 * device id, users and tokens, SMS codes it issues, WeChat bindings, cancelled accounts, export and
 * feedback records, orders) and serves its content from data.json beside it. Sign-in is a plain
 * stand-in; an order is paid only when a test's own call says so.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class BackendServer {
    /** The salt the app signs its parameters with (ParamUtil). */
    private static final String SIGN_SALT = "YOUR_SIGN_SALT";
    public static final Path DEFAULT_DATA = Path.of("stubs/backend/data.json");

    /** A user record; tourists have no mobile and no openid. */
    public static final class User {
        public long userId;
        public String token;
        public String mobile = "";
        public String openid = "";
        public String nickname = "";
        public boolean tourist;
        public int userType;
        public int onTrial;
    }

    /** An order made for a pay way (1 Alipay, 2 WeChat, 3 UnionPay). */
    public static final class Order {
        public String goodsId;
        public long userId;
        public int way;
        public boolean paid;
    }

    private final HttpServer server;
    private final Path dataDir;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private JsonObject data;
    private long nextId = 10000;

    public final Map<Long, User> users = new HashMap<>();
    public final Map<String, Long> touristsByDevice = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, Order> orders = new HashMap<>();
    public final List<Map<String, Object>> feedbacks = new ArrayList<>();
    public final List<Map<String, Object>> exports = new ArrayList<>();
    public final List<Long> cancelled = new ArrayList<>();

    private BackendServer(Path dataFile) throws IOException {
        dataDir = dataFile.toAbsolutePath().getParent();
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on a free port with the given data file. */
    public static BackendServer start(Path dataFile) throws IOException {
        return new BackendServer(dataFile);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Replaces one part of the content, as another data file would. */
    public synchronized void setContent(String key, String json) {
        data.add(key, JsonParser.parseString(json));
    }

    /** A test's own call: the order is paid, and its user becomes VIP. */
    public synchronized void markPaid(String goodsId) {
        Order order = orders.get(goodsId);
        order.paid = true;
        users.get(order.userId).userType = 1;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/download/")) {
                Path file = dataDir.resolve(path.substring("/download/".length())).normalize();
                if (!file.startsWith(dataDir) || !Files.isRegularFile(file)) {
                    send(ex, 404, "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, Files.readAllBytes(file));
                }
                return;
            }
            String action = query(ex.getRequestURI().getRawQuery()).getOrDefault("s", "");
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject params = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            JsonObject reply;
            if (!signed(params)) reply = envelope(403, "签名错误", null);
            else reply = answer(action, params);
            send(ex, 200, gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 200, gson.toJson(envelope(500, "服务器错误: " + e.getMessage(), null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(String action, JsonObject p) {
        switch (action) {
            case "V1.Ad.Index": return ok(object("items", data.get("ad_index")));
            case "V1.Notice.Index": return ok(data.get("notice"));
            case "V1.Update.Index": return ok(JsonParser.parseString(data.get("update").toString().replace("{base}", baseUrl())));
            case "V1.Cpu.XiaoLong": return ok(data.getAsJsonObject("cpu").get("XiaoLong"));
            case "V1.Cpu.QiLin": return ok(data.getAsJsonObject("cpu").get("QiLin"));
            case "V1.Cpu.LianFaKe": return ok(data.getAsJsonObject("cpu").get("LianFaKe"));
            case "V1.Exclusive.List": return ok(data.get("exclusive"));
            case "V1.Sg.CodeList": return ok(data.get("sg_code"));
            case "V1.Sg.ExampleList": return ok(data.get("sg_example"));
            case "V1.Game.Version": return ok(data.get("game_version"));
            case "V1.Qq.Index": return ok(data.get("qq"));
            case "V1.Pay.PayConfig": return ok(data.get("pay_config"));
            case "V1.Payway.VipPrice": return ok(data.get("vip_price"));
            case "V1.Pay.Enjoy": return ok(data.get("vip_enjoy"));
            case "V1.Login.CreateTourist": return createTourist(str(p, "deviceId"));
            case "V1.Login.SendSms": return sendSms(p);
            case "V1.Login.LoginCode": return loginByCode(p);
            case "V1.Login.WxLogin": return wechatLogin(p);
            case "V1.Login.Bind": return bind(p);
            default: return withUser(action, p);
        }
    }

    /** Calls that act for a user: they need that user's token. */
    private JsonObject withUser(String action, JsonObject p) {
        User user = users.get(p.has("user_id") ? p.get("user_id").getAsLong() : 0L);
        if (user == null || !user.token.equals(str(p, "token"))) return envelope(401, "登录已失效，请重新登录", null);
        switch (action) {
            case "V1.User.Profile": {
                JsonObject profile = new JsonObject();
                profile.addProperty("uid", String.valueOf(user.userId));
                profile.addProperty("nickname", user.nickname);
                profile.addProperty("user_type", user.userType);
                profile.addProperty("on_trial", user.onTrial);
                return ok(object("profile", profile));
            }
            case "V1.User.ReceiveTrail":
                user.onTrial = 1;
                return ok(null);
            case "V1.User.Cancel":
                users.remove(user.userId);
                touristsByDevice.values().remove(user.userId);
                cancelled.add(user.userId);
                return ok(null);
            case "V1.User.Export": {
                String email = str(p, "email");
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return envelope(400, "邮箱地址不正确", null);
                exports.add(record("user_id", user.userId, "email", email));
                return ok(null);
            }
            case "V1.Feedback.Add": {
                String content = str(p, "content");
                if (content.trim().isEmpty()) return envelope(400, "请填写反馈内容", null);
                feedbacks.add(record("user_id", user.userId, "type", p.get("type").getAsInt(), "content", content, "phone", str(p, "phone")));
                return ok(null);
            }
            case "V1.Payway.Alipay": return order(user, 1, "paystring", "app_id=stand-in&biz_content=");
            case "V1.Payway.Wechat": return order(user, 2, null, null);
            case "V1.Payway.Chinapay": return order(user, 3, null, null);
            case "V1.Payway.Orderstatus": {
                Order order = orders.get(str(p, "goods_id"));
                if (order == null || order.userId != user.userId) return envelope(404, "订单不存在", null);
                JsonObject status = new JsonObject();
                status.addProperty("status", order.paid ? 1 : 0);
                status.addProperty("msg", order.paid ? "支付成功" : "订单未支付");
                return ok(status);
            }
            default: return envelope(404, "接口不存在: " + action, null);
        }
    }

    private JsonObject createTourist(String deviceId) {
        if (deviceId.isEmpty()) return envelope(400, "缺少设备号", null);
        User user = users.get(touristsByDevice.get(deviceId));
        if (user == null) {
            user = newUser();
            user.tourist = true;
            user.nickname = "游客" + user.userId;
            touristsByDevice.put(deviceId, user.userId);
        }
        JsonObject tourist = new JsonObject();
        tourist.addProperty("user_id", user.userId);
        tourist.addProperty("token", user.token);
        return ok(tourist);
    }

    private JsonObject sendSms(JsonObject p) {
        String mobile = mobile(p);
        if (!mobile.matches("1[3-9]\\d{9}")) return envelope(400, "手机号不正确", null);
        smsCodes.put(mobile, String.format("%04d", random.nextInt(10000)));
        return ok(null);
    }

    /** The code stays valid until used; a wrong one is refused. */
    private boolean codeMatches(JsonObject p, String mobile) {
        String code = smsCodes.get(mobile);
        if (code == null || !code.equals(str(p, "smscode"))) return false;
        smsCodes.remove(mobile);
        return true;
    }

    private JsonObject loginByCode(JsonObject p) {
        String mobile = mobile(p);
        if (!codeMatches(p, mobile)) return envelope(400, "验证码错误", null);
        User user = users.values().stream().filter(u -> mobile.equals(u.mobile)).findFirst().orElse(null);
        if (user == null) {
            user = newUser();
            user.mobile = mobile;
            user.nickname = "用户" + mobile.substring(7);
        }
        return ok(loggedIn(user));
    }

    private JsonObject wechatLogin(JsonObject p) {
        String openid = str(p, "openid");
        if (openid.isEmpty()) return envelope(400, "微信授权失败", null);
        User user = users.values().stream().filter(u -> openid.equals(u.openid)).findFirst().orElse(null);
        if (user == null) {
            user = newUser();
            user.openid = openid;
            user.nickname = str(p, "nickname");
        }
        return ok(loggedIn(user));
    }

    private JsonObject bind(JsonObject p) {
        User user = users.get(p.has("user_id") ? p.get("user_id").getAsLong() : 0L);
        if (user == null) return envelope(400, "账号不存在", null);
        String mobile = mobile(p);
        if (!codeMatches(p, mobile)) return envelope(400, "验证码错误", null);
        if (users.values().stream().anyMatch(u -> mobile.equals(u.mobile) && u.userId != user.userId)) {
            return envelope(400, "该手机号已绑定其他账号", null);
        }
        user.mobile = mobile;
        return ok(loggedIn(user));
    }

    private JsonObject order(User user, int way, String key, String value) {
        Order order = new Order();
        order.goodsId = "G" + (nextId++);
        order.userId = user.userId;
        order.way = way;
        orders.put(order.goodsId, order);
        JsonObject reply = new JsonObject();
        reply.addProperty("goods_id", order.goodsId);
        if (way == 1) reply.addProperty(key, value + order.goodsId);
        if (way == 2) {
            JsonObject pay = new JsonObject();
            pay.addProperty("appid", "wx-stand-in");
            pay.addProperty("partnerid", "1900000109");
            pay.addProperty("prepayid", "wx" + order.goodsId);
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("noncestr", Long.toHexString(random.nextLong()));
            pay.addProperty("package", "Sign=WXPay");
            pay.addProperty("sign", md5(order.goodsId + SIGN_SALT));
            reply.add("pay_array", pay);
        }
        if (way == 3) {
            reply.addProperty("mode", "00");
            JsonObject info = new JsonObject();
            info.addProperty("MerOrderNo", order.goodsId);
            info.addProperty("OrderAmt", data.getAsJsonObject("pay_config").get("price").getAsString());
            reply.add("orderInfo", info);
        }
        return ok(reply);
    }

    private User newUser() {
        User user = new User();
        user.userId = nextId++;
        user.token = md5(user.userId + ":" + random.nextLong());
        users.put(user.userId, user);
        return user;
    }

    private JsonObject loggedIn(User user) {
        JsonObject info = new JsonObject();
        info.addProperty("user_id", user.userId);
        info.addProperty("token", user.token);
        info.addProperty("is_login", true);
        info.addProperty("is_tourist", false);
        info.addProperty("is_bind", !user.mobile.isEmpty());
        info.addProperty("user_type", user.userType);
        info.addProperty("on_trial", user.onTrial);
        return info;
    }

    /** The mobile number as SimpleEncryptUtil sends it: Base64 of the number and six random digits. */
    private static String mobile(JsonObject p) {
        String decoded = new String(Base64.getDecoder().decode(str(p, "mobile")), StandardCharsets.UTF_8);
        return decoded.length() > 6 ? decoded.substring(0, decoded.length() - 6) : "";
    }

    /** ParamUtil's signature: md5(timestamp + salt). */
    private static boolean signed(JsonObject p) {
        return p.has("timestamp") && md5(str(p, "timestamp") + SIGN_SALT).equals(str(p, "sign"));
    }

    private static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject object(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static Map<String, Object> record(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static JsonObject ok(JsonElement data) {
        return envelope(200, "success", data);
    }

    private static JsonObject envelope(int ret, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("ret", ret);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) m.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
