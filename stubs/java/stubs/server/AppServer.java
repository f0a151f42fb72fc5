// Stand-in for the app's own server (every URL in MainHttpConsts), which cannot be reached from
// here: a small HTTP server on loopback with in-memory data that does the real work of each
// endpoint. Start it with start(port) and point the app at it with the "jiusen.host" setting.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AppServer {
    static final Gson GSON = new Gson();
    private static final String API = "/api.php/novel/";

    /** One account; shelf (type 2) and bookmarks (type 1) are lists of the fields the app sends. */
    public static class User {
        public int id;
        public String mobile;
        public String pass;
        public String nickname;
        public String token;
        public String openid;
        public int isVip;
        public String vipEnd = "";
        public final List<String> searchKeys = new ArrayList<>();
        public final Map<Integer, List<Map<String, String>>> books = new HashMap<>();
        public final List<String> feedback = new ArrayList<>();
    }

    private final HttpServer server;
    private final Map<String, User> usersByMobile = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final BookSites sites;
    private int nextUserId = 1;
    /** The newest app version code that common/verison announces; 0 announces none newer. */
    public int latestVersion = 0;
    /** While set, every request is answered 503, as by a server that is down. */
    public volatile boolean down;

    private AppServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        sites = new BookSites(this);
        server.start();
    }

    public static AppServer start(int port) throws IOException {
        return new AppServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String host() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Adds an account as registration would, without a picture code. */
    public synchronized User addUser(String mobile, String pass, String nickname) {
        User u = new User();
        u.id = nextUserId++;
        u.mobile = mobile;
        u.pass = pass;
        u.nickname = nickname;
        usersByMobile.put(mobile, u);
        return u;
    }

    public User user(String mobile) {
        return usersByMobile.get(mobile);
    }

    /** Marks a user VIP; only a test's own call does this, as payment never completes here. */
    public void markVip(String mobile, String endTime) {
        User u = usersByMobile.get(mobile);
        u.isVip = 1;
        u.vipEnd = endTime;
    }

    public String codeOf(String mobile) {
        return codes.get(mobile);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (down) {
                send(ex, 503, "text/plain", new byte[0]);
                return;
            }
            String path = ex.getRequestURI().getPath();
            Map<String, String> form = parse(ex.getRequestURI().getRawQuery());
            form.putAll(parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
            String token = ex.getRequestHeaders().getFirst("token");
            if (path.startsWith(API)) {
                send(ex, 200, "application/json; charset=utf-8", api(path.substring(API.length()), form, token).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/captcha/")) {
                String code = codes.get(path.substring("/captcha/".length()).replace(".png", ""));
                if (code == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, "image/png", Captcha.png(code));
            } else if (path.equals("/pays/codepay/vippay.php")) {
                send(ex, 200, "text/html; charset=utf-8", html("会员支付", "订单未支付").getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/admin/pageshow/getPage")) {
                String title = "1".equals(form.get("id")) ? "免责声明" : "关于我们";
                send(ex, 200, "text/html; charset=utf-8", html(title, title + "：本应用只提供书源的搜索与阅读。").getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/download/app.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", new byte[4096]);
            } else if (!sites.handle(ex, path, form)) {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized String api(String endpoint, Map<String, String> f, String token) {
        User me = token == null ? null : usersByMobile.values().stream()
                .filter(u -> token.equals(u.token)).findFirst().orElse(null);
        switch (endpoint) {
            case "books/orgin":
                return ok(sites.bookSources());
            case "login/login": {
                User u = usersByMobile.get(f.getOrDefault("mobile", ""));
                if (u == null || !u.pass.equals(f.get("pass"))) return fail("账号或密码错误");
                return ok(login(u, null));
            }
            case "login/wxLogin": {
                String openid = f.getOrDefault("openid", "");
                String code = f.getOrDefault("code", "");
                if (openid.isEmpty() && !code.isEmpty()) openid = "wx_" + code;
                if (openid.isEmpty()) return fail("微信授权失败");
                User u = null;
                for (User x : usersByMobile.values()) if (openid.equals(x.openid)) u = x;
                if (u == null) {
                    if (code.isEmpty()) return fail("微信授权失败");
                    u = addUser("wx:" + openid, UUID.randomUUID().toString(), "微信用户");
                    u.openid = openid;
                }
                return ok(login(u, f.get("wx_state")));
            }
            case "login/verify": {
                String mobile = f.getOrDefault("mobile", "");
                String code = String.valueOf(1000 + random.nextInt(9000));
                codes.put(mobile, code);
                JsonObject o = new JsonObject();
                o.addProperty("img_url", host() + "captcha/" + mobile + ".png");
                return ok(o);
            }
            case "login/reg": {
                String mobile = f.getOrDefault("mobile", "");
                if (!f.getOrDefault("code", "").equals(codes.get(mobile))) return fail("验证码错误");
                if (usersByMobile.containsKey(mobile)) return fail("该手机号已注册");
                codes.remove(mobile);
                addUser(mobile, f.get("pass"), f.getOrDefault("user_nickname", mobile));
                return ok(null);
            }
            case "login/forgetPass": {
                String mobile = f.getOrDefault("mobile", "");
                if (!f.getOrDefault("code", "").equals(codes.get(mobile))) return fail("验证码错误");
                User u = usersByMobile.get(mobile);
                if (u == null) return fail("该手机号未注册");
                codes.remove(mobile);
                u.pass = f.get("pass");
                return ok(null);
            }
            case "advert/htmlAdvert": {
                JsonObject o = new JsonObject();
                o.addProperty("htmladvert", "<html><body style=\"background:#FFF3E0\"><p>广告位</p></body></html>");
                return ok(o);
            }
            case "common/verison": {
                JsonObject o = new JsonObject();
                o.addProperty("android_version", String.valueOf(latestVersion));
                o.addProperty("android_version_download", host() + "download/app.apk");
                return ok(o);
            }
            case "cashrule/index": {
                JsonObject o = new JsonObject();
                JsonArray rules = new JsonArray();
                rules.add(rule(1, "18", "1"));
                rules.add(rule(2, "48", "3"));
                rules.add(rule(3, "168", "12"));
                o.add("cash_rule", rules);
                JsonObject type = new JsonObject();
                type.addProperty("alipay", 1);
                type.addProperty("wxpay", 1);
                o.add("pay_type", type);
                return ok(o);
            }
            default:
                break;
        }
        if (!endpoint.startsWith("users/")) return fail("未知接口");
        if (me == null) return fail("请先登录");
        switch (endpoint) {
            case "users/info":
                return ok(userInfo(me, null));
            case "users/logout":
                me.token = null;
                return ok(null);
            case "users/editUser":
                me.nickname = f.getOrDefault("user_nickname", me.nickname);
                return ok(null);
            case "users/editPass":
                if (!me.pass.equals(f.get("old_pass"))) return fail("原密码错误");
                me.pass = f.get("pass");
                return ok(null);
            case "users/feedback":
                if (f.getOrDefault("content", "").isEmpty()) return fail("反馈内容不能为空");
                me.feedback.add(f.get("content"));
                return ok(null);
            case "users/getSearchRecord":
                return ok(GSON.toJsonTree(me.searchKeys));
            case "users/setSearchRecord":
                if (!me.searchKeys.contains(f.get("name"))) me.searchKeys.add(f.get("name"));
                return ok(null);
            case "users/delSearchRecord":
                if (f.containsKey("name")) me.searchKeys.remove(f.get("name"));
                else me.searchKeys.clear();
                return ok(null);
            case "users/getBooks": {
                JsonObject o = new JsonObject();
                o.add("lists", GSON.toJsonTree(books(me, f)));
                return ok(o);
            }
            case "users/setbooks": {
                List<Map<String, String>> list = books(me, f);
                Map<String, String> old = find(list, f.get("name"), f.get("url"));
                if (old != null) {
                    list.remove(old);
                } else {
                    list.add(book(f, ""));
                }
                return ok(null);
            }
            case "users/setReadRecord": {
                List<Map<String, String>> list = books(me, f);
                Map<String, String> old = find(list, f.get("name"), f.get("url"));
                Map<String, String> b = book(f, "");
                if (old == null) list.add(b);
                else old.putAll(b);
                return ok(null);
            }
            case "users/changeOrigin": {
                List<Map<String, String>> list = books(me, f);
                Map<String, String> old = find(list, f.get("name"), f.get("url"));
                Map<String, String> b = book(f, "new_");
                if (old == null) list.add(b);
                else list.set(list.indexOf(old), b);
                return ok(null);
            }
            default:
                return fail("未知接口");
        }
    }

    private List<Map<String, String>> books(User me, Map<String, String> f) {
        int type = Integer.parseInt(f.getOrDefault("type", "2"));
        return me.books.computeIfAbsent(type, t -> new ArrayList<>());
    }

    private static Map<String, String> find(List<Map<String, String>> list, String name, String url) {
        for (Map<String, String> b : list) {
            if (b.get("name").equals(name) && b.get("url").equals(url)) return b;
        }
        return null;
    }

    private static Map<String, String> book(Map<String, String> f, String prefix) {
        Map<String, String> b = new LinkedHashMap<>();
        for (String k : new String[]{"name", "url", "chapter_url", "final_refresh_data", "cover_url", "author",
                "introduce", "origin", "origin_name"}) {
            b.put(k, f.getOrDefault(prefix + k, ""));
        }
        b.put("charset", "");
        b.put("dur_chapter_title", f.getOrDefault(prefix + "dur_chapter_title", ""));
        b.put("dur_chapter_index", f.getOrDefault(prefix + "dur_chapter_index", "0"));
        b.put("dur_chapter_pos", f.getOrDefault(prefix + "dur_chapter_pos", "0"));
        return b;
    }

    private JsonObject login(User u, String wxState) {
        if (u.token == null) u.token = UUID.randomUUID().toString();
        return userInfo(u, wxState);
    }

    private static JsonObject userInfo(User u, String wxState) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("token", u.token);
        o.addProperty("user_nickname", u.nickname);
        o.addProperty("avatar", "");
        o.addProperty("is_vip", u.isVip);
        o.addProperty("is_vip_endtime", u.vipEnd);
        if (u.openid != null) o.addProperty("openid", u.openid);
        if (wxState != null) o.addProperty("wx_state", wxState);
        return o;
    }

    private static JsonObject rule(int id, String money, String month) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("money", money);
        o.addProperty("month", month);
        return o;
    }

    static String ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("msg", "成功");
        if (data == null) o.addProperty("data", "");
        else o.add("data", GSON.toJsonTree(data));
        return GSON.toJson(o);
    }

    static String fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", msg);
        o.addProperty("data", "");
        return GSON.toJson(o);
    }

    static String html(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + body + "</p></body></html>";
    }

    static Map<String, String> parse(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) continue;
            m.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }
}
