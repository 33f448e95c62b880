// Stand-in for the SDK's account and pay server, which can't be had here: not the real service.
// Keeps users, tokens, SMS codes, security questions and orders in memory and answers every POST
// with {code, msg, data} as BaseRequest reads it (code 1 is success). It prints each SMS code it
// "sends". Orders it makes are never paid. Run: java stubs/stub/StubServer.java PORT
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * Runs a loopback HTTP server whose single synchronized handler serializes access to the shared
 * maps of users and phone codes. The handler first serves /pay/web as an HTML page. For other
 * paths, it decodes the form-encoded request body into a map and lets answer dispatch on the path.
 * answer either returns a map, wrapped as data under code 1, or throws Refusal, whose message is
 * sent with code 0 and null data. Status 200 is sent in both cases. Sessions are checked by
 * matching uid and token against the token that login last stored on the user, and each SMS code
 * is removed once useCode accepts it.
 */
public final class StubServer {

    static final class User {
        String uid, username, password, phone, question, answer, token;
    }

    /** Thrown to answer a failure with its message. */
    static final class Refusal extends RuntimeException {
        Refusal(String msg) {
            super(msg);
        }
    }

    private final HttpServer server;
    private final Map<String, User> users = new HashMap<>();
    /** The last code sent to each phone. */
    public final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private int nextUid = 10000;

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(Integer.parseInt(args[0]));
        System.out.println("stand-in server on http://127.0.0.1:" + stub.port() + "/");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
        if (path.equals("/pay/web")) {
            reply(exchange, "text/html", "<html><body>订单 " + exchange.getRequestURI().getQuery() + " 待支付</body></html>");
            return;
        }
        Map<String, String> p = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String json;
        try {
            json = "{\"code\":1,\"msg\":\"ok\",\"data\":" + toJson(answer(path, p, host)) + "}";
        } catch (Refusal r) {
            json = "{\"code\":0,\"msg\":" + toJson(r.getMessage()) + ",\"data\":null}";
        }
        reply(exchange, "application/json", json);
    }

    private Object answer(String path, Map<String, String> p, String host) {
        switch (path) {
            case "/user/login":
                if ("2".equals(p.get("type"))) {
                    String phone = p.get("username");
                    useCode(phone, p.get("password"));
                    User user = byPhone(phone);
                    if (user == null) {
                        user = newUser(phone, randomDigits(8));
                        user.phone = phone;
                    }
                    return login(user);
                }
                User user = users.get(p.get("username"));
                if (user == null || !user.password.equals(p.get("password"))) throw new Refusal("账号或密码错误");
                return login(user);
            case "/user/reg":
                if (empty(p.get("username")) || empty(p.get("password"))) throw new Refusal("账号和密码不能为空");
                if (users.containsKey(p.get("username"))) throw new Refusal("账号已存在");
                return login(newUser(p.get("username"), p.get("password")));
            case "/user/getYkUsername":
                User guest = newUser("yk" + randomDigits(6), randomDigits(8));
                return map("account", guest.username, "password", guest.password);
            case "/user/checkToken":
                for (User u : users.values()) {
                    if (u.token != null && u.token.equals(p.get("token"))) return login(u, u.token);
                }
                throw new Refusal("登录已失效，请重新登录");
            case "/user/sendCode":
                if (empty(p.get("phone"))) throw new Refusal("手机号不能为空");
                String code = randomDigits(6);
                codes.put(p.get("phone"), code);
                System.out.println("SMS code for " + p.get("phone") + ": " + code);
                return null;
            case "/user/bindPhone": {
                User me = auth(p);
                if (!empty(me.phone)) throw new Refusal("已绑定手机号");
                if (byPhone(p.get("phone")) != null) throw new Refusal("该手机号已被绑定");
                useCode(p.get("phone"), p.get("code"));
                me.phone = p.get("phone");
                return null;
            }
            case "/user/bindQuestion": {
                User me = auth(p);
                if (empty(p.get("question")) || empty(p.get("answer"))) throw new Refusal("密保问题和答案不能为空");
                if (me.question != null) throw new Refusal("已绑定密保问题");
                me.question = p.get("question");
                me.answer = p.get("answer");
                return null;
            }
            case "/user/changeQuestion": {
                User me = auth(p);
                if (!me.password.equals(p.get("password"))) throw new Refusal("密码错误");
                if (me.question == null || !me.question.equals(p.get("old_question")) || !me.answer.equals(p.get("old_answer"))) {
                    throw new Refusal("原密保问题或答案错误");
                }
                me.question = p.get("question");
                me.answer = p.get("answer");
                return null;
            }
            case "/user/changePhone": {
                User me = auth(p);
                if (empty(me.phone)) throw new Refusal("未绑定手机号");
                useCode(me.phone, p.get("code"));
                if (byPhone(p.get("new_phone")) != null) throw new Refusal("该手机号已被绑定");
                useCode(p.get("new_phone"), p.get("new_code"));
                me.phone = p.get("new_phone");
                return null;
            }
            case "/user/changePwd": {
                User me = auth(p);
                if (!me.password.equals(p.get("password"))) throw new Refusal("原密码错误");
                me.password = p.get("new_password");
                return null;
            }
            case "/user/resetPwdByPhone": {
                User owner = byPhone(p.get("phone"));
                if (owner == null) throw new Refusal("该手机号未绑定账号");
                useCode(p.get("phone"), p.get("code"));
                owner.password = p.get("password");
                return null;
            }
            case "/user/resetPwdByQuestion": {
                User owner = users.get(p.get("username"));
                if (owner == null || owner.question == null || !owner.question.equals(p.get("question"))
                        || !owner.answer.equals(p.get("answer"))) {
                    throw new Refusal("密保问题或答案错误");
                }
                owner.password = p.get("password");
                return null;
            }
            case "/pay/order": {
                String amount = p.get("amount");
                if (empty(amount)) throw new Refusal("支付金额不能为空");
                String order = "P" + System.currentTimeMillis() + randomDigits(4);
                if ("2".equals(p.get("pay_type"))) {
                    return map("order", order, "url", host + "/pay/web?order_id=" + order, "referer", host + "/");
                }
                return map("order", "payapp://pay?order_id=" + order + "&amount=" + amount);
            }
            default:
                throw new Refusal("未知接口 " + path);
        }
    }

    private User newUser(String username, String password) {
        User user = new User();
        user.uid = String.valueOf(nextUid++);
        user.username = username;
        user.password = password;
        users.put(username, user);
        return user;
    }

    private Map<String, String> login(User user) {
        return login(user, "t" + user.uid + randomDigits(12));
    }

    private Map<String, String> login(User user, String token) {
        user.token = token;
        return map("uid", user.uid, "token", token, "userName", user.username, "mobile", user.phone);
    }

    /** The logged-in user named by uid, whose token must be the one it was issued. */
    private User auth(Map<String, String> p) {
        for (User u : users.values()) {
            if (u.uid.equals(p.get("uid")) && u.token != null && u.token.equals(p.get("token"))) return u;
        }
        throw new Refusal("登录已失效，请重新登录");
    }

    private User byPhone(String phone) {
        for (User u : users.values()) {
            if (phone != null && phone.equals(u.phone)) return u;
        }
        return null;
    }

    /** A code is good once, and only for the phone it was sent to. */
    private void useCode(String phone, String code) {
        if (empty(code) || !code.equals(codes.get(phone))) throw new Refusal("验证码错误");
        codes.remove(phone);
    }

    private String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static String toJson(Object value) {
        if (value == null) return "null";
        if (value instanceof Map) {
            StringBuilder sb = new StringBuilder("{");
            for (Map.Entry<String, String> e : ((Map<String, String>) value).entrySet()) {
                if (sb.length() > 1) sb.append(',');
                sb.append(toJson(e.getKey())).append(':').append(toJson(e.getValue()));
            }
            return sb.append('}').toString();
        }
        return "\"" + value.toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void reply(HttpExchange exchange, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
