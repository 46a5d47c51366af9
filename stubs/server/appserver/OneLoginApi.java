package appserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One-click sign-in of the app server's stand-in, with the carrier engine's server.
 * - /engine/...: the engine's calls (raw JSON): config (data/engineConfig.json, with this server's
 *   cache URL), token (a process id the server issues), cache (a miss unless olPhoneApi saw the
 *   phone's access code) and report.
 * - olPhoneApi: the engine's process id and the operator's access code (which carries the operator
 *   and the number) give the phone and a one-login token.
 * - oneLoginApi with the oneLoginToken header (LoginApi hands it over): that token, for the same
 *   phone, signs in.
 */
final class OneLoginApi {
    private static final Map<AppServer, OneLoginApi> APIS = new WeakHashMap<>();
    private final AppServer app;
    private final Map<String, String> processIds = new ConcurrentHashMap<>();
    /** one-login token -> mobile; mobile -> last access code */
    private final Map<String, String> oneLoginTokens = new ConcurrentHashMap<>();
    private final Map<String, String> accessCodes = new ConcurrentHashMap<>();

    private OneLoginApi(AppServer app) {
        this.app = app;
    }

    static void register(AppServer app, HttpServer http) {
        OneLoginApi api = new OneLoginApi(app);
        synchronized (APIS) {
            APIS.put(app, api);
        }
        http.createContext("/engine/", api::engine);
        http.createContext("/olPhoneApi", api::phone);
    }

    static OneLoginApi of(AppServer app) {
        synchronized (APIS) {
            return APIS.get(app);
        }
    }

    private void engine(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        JsonObject body = app.json(ex);
        JsonObject answer = new JsonObject();
        if (!body.has("appkey") || body.get("appkey").isJsonNull()) {
            raw(ex, 400, answer);
        } else if (path.endsWith("/config")) {
            answer = AppServer.load("engineConfig");
            answer.addProperty("cacheUrl", "http://" + ex.getRequestHeaders().getFirst("Host") + "/engine/cache");
            raw(ex, 200, answer);
        } else if (path.endsWith("/token")) {
            String processId = UUID.randomUUID().toString();
            processIds.put(processId, String.valueOf(body.get("operator")));
            answer.addProperty("token", processId);
            raw(ex, 200, answer);
        } else if (path.endsWith("/cache")) {
            String phone = string(body, "phone");
            String code = accessCodes.get(phone);
            answer.addProperty("cacheHit", code != null);
            if (code != null) {
                answer.addProperty("accessCode", code);
                answer.addProperty("expireTime", System.currentTimeMillis() + 60_000);
            }
            raw(ex, 200, answer);
        } else if (path.endsWith("/report")) {
            raw(ex, 200, answer);
        } else {
            raw(ex, 404, answer);
        }
    }

    private void phone(HttpExchange ex) throws IOException {
        JsonObject req = app.json(ex);
        String[] code = string(req, "simToken").split("\\.");
        if (processIds.remove(string(req, "businessNo")) == null || code.length != 3 || !code[0].equals(string(req, "authCode"))) {
            app.reply(ex, "1", "本机号码认证失败", null);
            return;
        }
        String mobile = new String(Base64.getDecoder().decode(code[1]), StandardCharsets.UTF_8);
        String token = UUID.randomUUID().toString();
        oneLoginTokens.put(token, mobile);
        accessCodes.put(mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4), string(req, "simToken"));
        JsonObject data = new JsonObject();
        data.addProperty("mobile", mobile);
        data.addProperty("oneLoginToken", token);
        app.reply(ex, AppServer.OK, "", data);
    }

    void oneLogin(HttpExchange ex) throws IOException {
        String token = ex.getRequestHeaders().getFirst("oneLoginToken");
        String mobile = token == null ? null : oneLoginTokens.remove(token);
        if (mobile == null || !mobile.equals(string(app.json(ex), "mobile"))) {
            app.reply(ex, AppServer.OK, "", LoginApi.result("1", "一键登录已失效，请重新登录"));
            return;
        }
        app.reply(ex, AppServer.OK, "", LoginApi.of(app).signedIn(mobile, "登录成功"));
    }

    private static String string(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : "";
    }

    private static void raw(HttpExchange ex, int status, JsonObject body) throws IOException {
        AppServer.send(ex, status, "application/json;charset=UTF-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }
}
