package appserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The server stand-in's sign-in endpoints (a plain stand-in for the sign-in service): SMS codes,
 * captchas, password and SMS login, register, forgotten and changed passwords, WeChat login and
 * binding a phone to it. Everything is kept in memory; passwords are kept as the app sends them.
 * Business results go in data.result: "0" success, "1" refused (with the reason in resultMessage),
 * "2" an SMS request that needs a captcha, "6" a WeChat user with no phone yet, "7" a login that
 * needs a captcha. The rule for captchas: an SMS to a phone that had one less than 60 s ago, and a
 * password login to an account whose last attempt failed.
 */
public class LoginApi {
    private static final Map<AppServer, LoginApi> APIS = new WeakHashMap<>();
    private static final String CAPTCHA_CHARS = "abcdefghjkmnpqrstuvwxyz23456789";

    private final AppServer app;
    private final SecureRandom random = new SecureRandom();
    /** smsId -> {mobile, code}; mobile -> last code and when it was sent */
    private final Map<String, String[]> sms = new ConcurrentHashMap<>();
    private final Map<String, String> lastSms = new ConcurrentHashMap<>();
    private final Map<String, Long> lastSmsTime = new ConcurrentHashMap<>();
    /** graphId -> captcha text */
    private final Map<String, String> captchas = new ConcurrentHashMap<>();
    private volatile String lastCaptchaId;
    /** mobile -> password; accounts whose last login failed; check tokens (loginToken -> mobile) */
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, Boolean> failed = new ConcurrentHashMap<>();
    private final Map<String, String> loginTokens = new ConcurrentHashMap<>();
    /** WeChat code -> mobile once bound; third token -> WeChat code */
    private final Map<String, String> wxUsers = new ConcurrentHashMap<>();
    private final Map<String, String> thirdTokens = new ConcurrentHashMap<>();

    private LoginApi(AppServer app) {
        this.app = app;
    }

    static void register(AppServer app, HttpServer http) {
        LoginApi api = new LoginApi(app);
        synchronized (APIS) {
            APIS.put(app, api);
        }
        http.createContext("/sendMsgApi", ex -> api.sendSms(ex, form(ex)));
        http.createContext("/getGraphApi", api::newCaptcha);
        http.createContext("/graphUrl/", api::captchaImage);
        // the SMS login comes as a GET query, the password login as a POSTed form
        http.createContext("/loginApi", ex -> api.login(ex, "POST".equals(ex.getRequestMethod()) ? form(ex) : AppServer.query(ex)));
        http.createContext("/thirdAuthApi", ex -> api.thirdAuth(ex, AppServer.query(ex).get("code")));
        // one-click login (OneLoginApi) sends its one-login token; binding a WeChat user does not
        http.createContext("/oneLoginApi", ex -> {
            if (ex.getRequestHeaders().containsKey("oneLoginToken")) OneLoginApi.of(app).oneLogin(ex);
            else api.bind(ex, app.gson.fromJson(AppServer.body(ex), JsonObject.class));
        });
        http.createContext("/rCheckApi", ex -> api.check(ex, form(ex).get("mobile"), false));
        http.createContext("/fCheckApi", ex -> api.check(ex, form(ex).get("name"), true));
        http.createContext("/registerApi", ex -> api.register(ex, form(ex)));
        http.createContext("/forgetPwdApi", ex -> api.resetPassword(ex, form(ex)));
        http.createContext("/checkPwdApi", ex -> api.hasPassword(ex, app.mobileOf(ex)));
        http.createContext("/setPwdApi", ex -> api.setPassword(ex, app.mobileOf(ex), form(ex)));
    }

    /** The sign-in endpoints of a started server. */
    public static LoginApi of(AppServer app) {
        synchronized (APIS) {
            return APIS.get(app);
        }
    }

    /** The last SMS code sent to the phone, as the user reads it from the message. */
    public String smsCode(String mobile) {
        return lastSms.get(mobile);
    }

    /** The text of the last captcha image handed out, as the user reads it from the image. */
    public String captchaText() {
        return captchas.get(lastCaptchaId);
    }

    /** The password of a user, as the app sends it (see EncryptUtils). */
    public String password(String mobile) {
        return passwords.get(mobile);
    }

    public void setPassword(String mobile, String password) {
        passwords.put(mobile, password);
    }

    private void sendSms(HttpExchange ex, Map<String, String> form) throws IOException {
        String mobile = form.get("mobile");
        Long last = lastSmsTime.get(String.valueOf(mobile));
        if (mobile == null || mobile.length() != 11) {
            reply(ex, result("1", "手机号格式不正确"));
            return;
        }
        if (last != null && System.currentTimeMillis() - last < 60_000) {
            String refused = captchaRefused(form.get("graphId"), form.get("graphCode"));
            if (refused != null) {
                reply(ex, result(refused.isEmpty() ? "2" : "1", refused.isEmpty() ? "请输入图形验证码" : refused));
                return;
            }
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        String smsId = UUID.randomUUID().toString();
        sms.put(smsId, new String[]{mobile, code});
        lastSms.put(mobile, code);
        lastSmsTime.put(mobile, System.currentTimeMillis());
        JsonObject data = result("0", "验证码已发送");
        data.addProperty("smsId", smsId);
        reply(ex, data);
    }

    /** Null when the captcha is right, "" when there is none, else the reason. A captcha is used once. */
    private String captchaRefused(String graphId, String graphCode) {
        if (graphId == null || graphId.isEmpty() || graphCode == null || graphCode.isEmpty()) return "";
        String text = captchas.remove(graphId);
        return text != null && text.equalsIgnoreCase(graphCode) ? null : "图形验证码错误";
    }

    /** Null when the SMS code is the one sent to the phone under that smsId, else the reason. */
    private String smsRefused(String smsId, String mobile, String code) {
        String[] sent = smsId == null ? null : sms.get(smsId);
        if (sent == null || !sent[0].equals(mobile)) return "请先获取短信验证码";
        if (!sent[1].equals(code)) return "短信验证码错误";
        sms.remove(smsId);
        return null;
    }

    private void newCaptcha(HttpExchange ex) throws IOException {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) text.append(CAPTCHA_CHARS.charAt(random.nextInt(CAPTCHA_CHARS.length())));
        String graphId = UUID.randomUUID().toString();
        captchas.put(graphId, text.toString());
        lastCaptchaId = graphId;
        JsonObject data = result("0", "");
        data.addProperty("graphId", graphId);
        reply(ex, data);
    }

    /** The captcha as an image: a square whose colour follows its text. */
    private void captchaImage(HttpExchange ex) throws IOException {
        String text = captchas.get(ex.getRequestURI().getPath().substring("/graphUrl/".length()));
        byte[] png = text == null ? new byte[0] : AppServer.png(text.hashCode() & 0xFFFFFF, 80, 32);
        ex.getRequestBody().readAllBytes();
        AppServer.send(ex, png.length > 0 ? 200 : 404, "image/png", png);
    }

    private void login(HttpExchange ex, Map<String, String> query) throws IOException {
        String name = String.valueOf(query.get("name"));
        if (failed.containsKey(name)) {
            String refused = captchaRefused(query.get("graphId"), query.get("graphCode"));
            if (refused != null) {
                JsonObject data = result("7", refused.isEmpty() ? "请输入图形验证码" : refused);
                data.addProperty("picPass", refused.isEmpty() ? "0" : "1");
                reply(ex, data);
                return;
            }
        }
        String refused;
        if ("loginMobile".equals(query.get("loginflag"))) {
            refused = smsRefused(query.get("smsId"), name, query.get("smsCode"));
        } else {
            // a password is taken from a form body only, never from the URL
            String password = "POST".equals(ex.getRequestMethod()) ? passwords.get(name) : null;
            refused = password != null && password.equals(query.get("password")) ? null : "账号或密码错误";
        }
        if (refused != null) {
            if (!"loginMobile".equals(query.get("loginflag"))) failed.put(name, true);
            reply(ex, result("1", refused));
            return;
        }
        failed.remove(name);
        reply(ex, signedIn(name, "登录成功"));
    }

    private void thirdAuth(HttpExchange ex, String code) throws IOException {
        String mobile = code == null ? null : wxUsers.get(code);
        if (mobile != null) {
            reply(ex, signedIn(mobile, "登录成功"));
            return;
        }
        JsonObject data = result("6", "请绑定手机号");
        if (code != null) {
            String thirdToken = UUID.randomUUID().toString();
            thirdTokens.put(thirdToken, code);
            data.addProperty("thirdToken", thirdToken);
        }
        reply(ex, data);
    }

    private void bind(HttpExchange ex, JsonObject req) throws IOException {
        String mobile = text(req, "mobile");
        String code = thirdTokens.get(String.valueOf(text(req, "thirdToken")));
        String refused = code == null ? "授权已失效，请重新登录" : smsRefused(text(req, "smsId"), mobile, text(req, "smsCode"));
        if (refused != null) {
            reply(ex, result("1", refused));
            return;
        }
        thirdTokens.remove(text(req, "thirdToken"));
        wxUsers.put(code, mobile);
        reply(ex, signedIn(mobile, "绑定成功"));
    }

    /** The register check wants an unknown phone, the forgotten-password check a known one. */
    private void check(HttpExchange ex, String mobile, boolean mustExist) throws IOException {
        boolean exists = mobile != null && app.users.containsKey(mobile);
        if (exists != mustExist) {
            reply(ex, result("1", exists ? "该手机号已注册" : "该手机号未注册"));
            return;
        }
        JsonObject data = result("0", "");
        String loginToken = UUID.randomUUID().toString();
        loginTokens.put(loginToken, mobile);
        data.addProperty("loginToken", loginToken);
        reply(ex, data);
    }

    private void register(HttpExchange ex, Map<String, String> form) throws IOException {
        String mobile = form.get("mobile");
        String refused = loginTokenRefused(form.get("loginToken"), mobile);
        if (refused == null) refused = smsRefused(form.get("smsId"), mobile, form.get("smsCode"));
        if (refused == null && app.users.containsKey(mobile)) refused = "该手机号已注册";
        if (refused != null) {
            reply(ex, result("1", refused));
            return;
        }
        passwords.put(mobile, form.get("password"));
        reply(ex, signedIn(mobile, "注册成功"));
    }

    private void resetPassword(HttpExchange ex, Map<String, String> form) throws IOException {
        String mobile = form.get("name");
        String refused = loginTokenRefused(form.get("loginToken"), mobile);
        if (refused == null) refused = smsRefused(form.get("smsId"), mobile, form.get("smsCode"));
        if (refused != null) {
            reply(ex, result("1", refused));
            return;
        }
        passwords.put(mobile, form.get("newPassword"));
        failed.remove(mobile);
        reply(ex, result("0", "找回密码成功"));
    }

    private String loginTokenRefused(String loginToken, String mobile) {
        return loginToken != null && mobile != null && mobile.equals(loginTokens.remove(loginToken)) ? null : "请先验证手机号";
    }

    private void hasPassword(HttpExchange ex, String mobile) throws IOException {
        if (mobile == null) {
            app.replyLapsed(ex);
            return;
        }
        JsonObject data = result("0", "");
        data.addProperty("isHasLoginPwd", passwords.containsKey(mobile));
        reply(ex, data);
    }

    private void setPassword(HttpExchange ex, String mobile, Map<String, String> form) throws IOException {
        if (mobile == null) {
            app.replyLapsed(ex);
            return;
        }
        String old = passwords.get(mobile);
        if (old != null && !old.equals(form.get("password"))) {
            reply(ex, result("1", "原密码错误"));
            return;
        }
        passwords.put(mobile, form.get("newPassword"));
        reply(ex, result("0", "密码设置成功"));
    }

    /** Tokens for the user of the phone, who is registered first if new. */
    JsonObject signedIn(String mobile, String message) {
        String[] tokens;
        if (app.users.containsKey(mobile)) {
            tokens = new String[]{UUID.randomUUID().toString(), UUID.randomUUID().toString()};
            app.tokens.put(tokens[0], mobile);
            app.refreshTokens.put(tokens[1], mobile);
        } else {
            tokens = app.signIn(mobile, mobile);
        }
        JsonObject data = result("0", message);
        data.addProperty("token", tokens[0]);
        data.addProperty("refreshToken", tokens[1]);
        return data;
    }

    static JsonObject result(String result, String message) {
        JsonObject data = new JsonObject();
        data.addProperty("result", result);
        data.addProperty("resultMessage", message);
        return data;
    }

    private static String text(JsonObject json, String key) {
        return json != null && json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }

    private void reply(HttpExchange ex, JsonObject data) throws IOException {
        app.reply(ex, AppServer.OK, "", data);
    }

    /** The fields of a form-encoded body. */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> fields = new ConcurrentHashMap<>();
        for (String pair : AppServer.body(ex).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }
}
