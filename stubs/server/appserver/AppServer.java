package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app server, which cannot be had here: HTTP on 127.0.0.1, on the port that the
 * ENV_NAME block of assets/config.json names. It keeps users and tokens in memory and answers every
 * call from the request, in the envelope the app unwraps ({"code", "message", "data"}; code "0" is
 * success, "10002" is a lapsed login).
 * Config documents (data/<propertyCode>.json, each shaped as the entity the app reads) are answered
 * by propertyCode on appConfigApi, homeApi and a GET of mineApi; functionApi answers the shortcut
 * screen's functions (data/functions.json); /img/<name>.png is a solid square
 * whose colour follows the name. Each area's endpoints are in a class of their own beside this one,
 * registered in the constructor.
 */
public class AppServer {
    public static final String OK = "0";
    public static final String LOGIN_LAPSED = "10002";

    final Gson gson = new Gson();
    private final HttpServer server;
    /** token -> mobile, refresh token -> mobile, mobile -> profile */
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** propertyCode -> document; user.json is the profile that signIn fills in */
    final Map<String, JsonObject> configs = new ConcurrentHashMap<>();
    private final JsonObject userTemplate = load("user");
    /** the last request's headers, per path */
    public final Map<String, Map<String, String>> lastHeaders = new ConcurrentHashMap<>();

    private AppServer(int port) throws IOException {
        for (String code : new String[]{"terms", "appLoading", "tabConfig", "homeApp", "appmine"}) {
            configs.put(code, load(code));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/checkTokenApi", ex -> reply(ex, OK, "", checkToken(query(ex).get("token"))));
        server.createContext("/refreshTokenApi", ex -> reply(ex, OK, "", refresh(query(ex).get("refreshToken"))));
        server.createContext("/appConfigApi", this::answerConfig);
        server.createContext("/homeApi", this::answerConfig);
        JsonObject functions = load("functions");
        server.createContext("/functionApi", ex -> reply(ex, OK, "", functions));
        server.createContext("/mineApi", ex -> {
            if (query(ex).containsKey("propertyCode")) {
                answerConfig(ex);
                return;
            }
            // the token header, else the "token" of the JSON body (SplashPresenter.loadUserInfo)
            String mobile = mobileOf(ex);
            JsonObject json = json(ex);
            if (mobile == null && json.has("token")) mobile = tokens.get(json.get("token").getAsString());
            if (mobile == null) replyLapsed(ex);
            else reply(ex, OK, "", users.get(mobile));
        });
        server.createContext("/img/", ex -> {
            String name = ex.getRequestURI().getPath().substring("/img/".length());
            byte[] bytes = name.endsWith(".png") ? png(name.hashCode() & 0xFFFFFF, 32, 32) : new byte[0];
            send(ex, bytes.length > 0 ? 200 : 404, "image/png", bytes);
        });
        server.createContext("/logoutApi", ex -> {
            tokens.remove(String.valueOf(ex.getRequestHeaders().getFirst("token")));
            JsonObject data = new JsonObject();
            data.addProperty("result", OK);
            reply(ex, OK, "", data);
        });
        MineApi.register(this, server);
        LoginApi.register(this, server);
        ShareApi.register(this, server);
        WebApi.register(this, server);
        OneLoginApi.register(this, server);
        server.start();
    }

    /** Starts on the port of the block that the manifest's ENV_NAME (DAT) selects in config.json. */
    public static AppServer start() throws IOException {
        JsonObject config = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("src/main/assets/config.json")),
                StandardCharsets.UTF_8), JsonObject.class);
        return new AppServer(URI.create(config.getAsJsonObject("DAT").get("mineApi").getAsString()).getPort());
    }

    public void stop() {
        server.stop(0);
    }

    /** The document answered for propertyCode (the entity's "data"); a test may change it in place. */
    public JsonObject config(String propertyCode) {
        return configs.get(propertyCode).getAsJsonObject("data");
    }

    /** The terms' version; the app shows the privacy dialog while its stored tag differs. */
    public void setTermsTag(String compareTag) {
        config("terms").addProperty("compareTag", compareTag);
    }

    /** The launch config's update: cversion above 30000 offers it, mversion above 30000 forces it. */
    public void setUpdate(String mversion, String cversion, String vname) {
        JsonObject update = config("appLoading").getAsJsonObject("aupdate");
        update.addProperty("mversion", mversion);
        update.addProperty("cversion", cversion);
        update.addProperty("vname", vname);
    }

    /** Registers a user and signs them in; returns {token, refreshToken}. */
    public String[] signIn(String mobile, String name) {
        JsonObject user = userTemplate.deepCopy();
        user.addProperty("mobile", mobile);
        user.addProperty("mobileStar", mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile);
        user.addProperty("name", name);
        user.addProperty("username", name);
        users.put(mobile, user);
        String token = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        tokens.put(token, mobile);
        refreshTokens.put(refreshToken, mobile);
        return new String[]{token, refreshToken};
    }

    /** The profile mineApi answers for a signed-in mobile; a test may change it in place. */
    public JsonObject user(String mobile) {
        return users.get(mobile);
    }

    /** Answers the document of the query's propertyCode. Nothing in the app reads a "no change"
     *  answer for the configVersion it sends (its assets' fixed value), so the document always comes. */
    private void answerConfig(HttpExchange ex) throws IOException {
        String code = query(ex).get("propertyCode");
        JsonObject doc = code == null ? null : configs.get(code);
        if (doc == null) reply(ex, "1", "未知的配置项：" + code, null);
        else reply(ex, OK, "", doc);
    }

    static JsonObject load(String name) {
        try (InputStream in = AppServer.class.getResourceAsStream("data/" + name + ".json")) {
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A w x h PNG of one RGB colour. */
    static byte[] png(int rgb, int w, int h) throws IOException {
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            rows.write(0);
            for (int x = 0; x < w; x++) {
                rows.write(rgb >> 16);
                rows.write(rgb >> 8);
                rows.write(rgb);
            }
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(zipped)) {
            rows.writeTo(out);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(png, "IDAT", zipped.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        png.writeBytes(name);
        png.writeBytes(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private JsonObject checkToken(String token) {
        JsonObject data = new JsonObject();
        boolean known = token != null && tokens.containsKey(token);
        data.addProperty("result", known ? OK : "1");
        data.addProperty("token", known ? token : "");
        return data;
    }

    private JsonObject refresh(String refreshToken) {
        JsonObject data = new JsonObject();
        String mobile = refreshToken == null ? null : refreshTokens.get(refreshToken);
        data.addProperty("result", mobile != null ? OK : "1");
        if (mobile != null) {
            String token = UUID.randomUUID().toString();
            tokens.put(token, mobile);
            data.addProperty("token", token);
        }
        return data;
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> params = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    /** The signed-in mobile of the request's token header, or null. */
    String mobileOf(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("token");
        return token == null ? null : tokens.get(token);
    }

    static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The request's JSON body; an empty object when the body is no JSON object. */
    JsonObject json(HttpExchange ex) throws IOException {
        String body = body(ex);
        return body.startsWith("{") ? gson.fromJson(body, JsonObject.class) : new JsonObject();
    }

    void replyLapsed(HttpExchange ex) throws IOException {
        reply(ex, LOGIN_LAPSED, "登录已失效，请重新登录", null);
    }

    /** Raw bytes (no envelope); none with a 404. */
    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length > 0 ? bytes.length : -1);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    void reply(HttpExchange ex, String code, String message, JsonElement data) throws IOException {
        Map<String, String> headers = new HashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        lastHeaders.put(ex.getRequestURI().getPath(), headers);
        try (InputStream in = ex.getRequestBody()) {
            in.readAllBytes();
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        body.add("data", data);
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
