package appserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app server's sharing, face check and download endpoints (part of the AppServer stand-in).
 * sharePostApi draws a poster for the JSON body: /img/poster-<hash of the body>.png. faceCheckApi
 * issues a ticket (faceId, orderNo = businessNo, nonce, sign, faceToken) for a userData;
 * faceResultApi answers resultCode "0" when the faceToken is the one issued for that order and the
 * face SDK saw a live face for that order (WbCloudFaceVerifySdk.sawLiveFace), else "1". /apk/<name> serves the update packages in {@link #packages}, 404 for others.
 */
public class ShareApi {
    /** package name -> bytes; a test may add or remove one */
    public static final Map<String, byte[]> packages = new ConcurrentHashMap<>();
    /** orderNo -> faceToken of the ticket issued */
    static final Map<String, String> faceTickets = new ConcurrentHashMap<>();
    /** the last JSON body per path */
    public static final Map<String, JsonObject> lastBodies = new ConcurrentHashMap<>();

    static void register(AppServer app, HttpServer http) {
        packages.put("cytelor-life.apk", apk(300 * 1024));
        lastBodies.clear();
        http.createContext("/sharePostApi", ex -> {
            JsonObject body = body(app, ex);
            JsonObject data = new JsonObject();
            String host = "http://" + ex.getRequestHeaders().getFirst("Host");
            data.addProperty("downloadUrl", host + "/img/poster-" + Integer.toHexString(body.toString().hashCode()) + ".png");
            app.reply(ex, AppServer.OK, "", data);
        });
        http.createContext("/faceCheckApi", ex -> {
            JsonObject body = body(app, ex);
            if (!body.has("userData") || !body.has("businessNo")) {
                app.reply(ex, "1", "缺少参数", null);
                return;
            }
            String orderNo = body.get("businessNo").getAsString();
            String token = UUID.randomUUID().toString();
            faceTickets.put(orderNo, token);
            JsonObject data = new JsonObject();
            data.addProperty("faceId", "face-" + orderNo);
            data.addProperty("orderNo", orderNo);
            data.addProperty("userId", body.get("userData").getAsString());
            data.addProperty("nonce", UUID.randomUUID().toString().replace("-", ""));
            data.addProperty("sign", Integer.toHexString((orderNo + token).hashCode()));
            data.addProperty("faceToken", token);
            app.reply(ex, AppServer.OK, "", data);
        });
        http.createContext("/faceResultApi", ex -> {
            JsonObject body = body(app, ex);
            String orderNo = body.has("businessNo") ? body.get("businessNo").getAsString() : "";
            String token = body.has("faceToken") ? body.get("faceToken").getAsString() : null;
            JsonObject data = new JsonObject();
            data.addProperty("orderNo", orderNo);
            String ticket = faceTickets.remove(orderNo);
            boolean passed = ticket != null && ticket.equals(token) && WbCloudFaceVerifySdk.sawLiveFace(orderNo);
            data.addProperty("resultCode", passed ? "0" : "1");
            app.reply(ex, AppServer.OK, "", data);
        });
        http.createContext("/apk/", ex -> {
            byte[] bytes = packages.get(ex.getRequestURI().getPath().substring("/apk/".length()));
            AppServer.send(ex, bytes != null ? 200 : 404, "application/vnd.android.package-archive",
                    bytes != null ? bytes : new byte[0]);
        });
    }

    private static JsonObject body(AppServer app, HttpExchange ex) throws IOException {
        JsonObject json = app.json(ex);
        lastBodies.put(ex.getRequestURI().getPath(), json);
        return json;
    }

    /** A zip-headed package of size bytes. */
    private static byte[] apk(int size) {
        byte[] bytes = new byte[size];
        bytes[0] = 'P';
        bytes[1] = 'K';
        bytes[2] = 3;
        bytes[3] = 4;
        return bytes;
    }
}
