package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The mine area's endpoints of the server stand-in. msgContentApi keeps each signed-in user's
 * messages (seeded from data/messages.json on the user's first call, newest first) and answers a
 * MsgReq by its searchType: "count" gives each asked type's unread count and latest text, "list"
 * gives the messages of the asked types and marks them read, "delete" removes the mailMessageIds
 * and then lists like "list". The logout call (logoutApi) is AppServer's.
 */
class MineApi {
    private final AppServer app;
    /** mobile -> messages, newest first */
    private final Map<String, List<JsonObject>> messages = new ConcurrentHashMap<>();
    private int nextId = 1;

    private MineApi(AppServer app) {
        this.app = app;
    }

    static void register(AppServer app, HttpServer http) {
        MineApi api = new MineApi(app);
        http.createContext("/msgContentApi", api::msgContent);
    }

    private synchronized void msgContent(HttpExchange ex) throws IOException {
        String mobile = app.mobileOf(ex);
        JsonObject req = app.json(ex);
        if (mobile == null) {
            app.replyLapsed(ex);
            return;
        }
        List<JsonObject> mine = messages.computeIfAbsent(mobile, m -> seed());
        Set<String> types = new HashSet<>();
        for (JsonElement type : req.getAsJsonArray("messageTypeList")) {
            types.add(type.getAsJsonObject().get("messageType").getAsString());
        }
        String searchType = req.get("searchType").getAsString();
        JsonObject data = new JsonObject();
        if ("count".equals(searchType)) {
            JsonArray counts = new JsonArray();
            int total = 0;
            for (String type : types) {
                JsonObject count = new JsonObject();
                int unread = 0;
                for (JsonObject msg : mine) {
                    if (!type.equals(msg.get("mailMessageType").getAsString())) continue;
                    if (!count.has("firstMessageDetail")) count.add("firstMessageDetail", msg.get("mailMessageDetail"));
                    if (!msg.get("read").getAsBoolean()) unread++;
                }
                count.addProperty("messageType", type);
                count.addProperty("count", unread);
                counts.add(count);
                total += unread;
            }
            data.add("messageCountList", counts);
            data.addProperty("messageTotalCount", String.valueOf(total));
        } else if ("list".equals(searchType) || "delete".equals(searchType)) {
            if (req.has("mailMessageIds")) {
                Set<String> ids = new HashSet<>();
                req.getAsJsonArray("mailMessageIds").forEach(id -> ids.add(id.getAsString()));
                mine.removeIf(msg -> ids.contains(msg.get("mailMessageId").getAsString()));
            }
            JsonArray list = new JsonArray();
            for (JsonObject msg : mine) {
                if (!types.contains(msg.get("mailMessageType").getAsString())) continue;
                msg.addProperty("read", true);
                list.add(msg);
            }
            JsonObject page = new JsonObject();
            page.add("data", list);
            page.addProperty("page", "1");
            page.addProperty("records", String.valueOf(list.size()));
            page.addProperty("total", String.valueOf(list.size()));
            data.add("messagePage", page);
        } else {
            app.reply(ex, "1", "未知的查询类型：" + searchType, null);
            return;
        }
        app.reply(ex, AppServer.OK, "", data);
    }

    private List<JsonObject> seed() {
        List<JsonObject> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonElement element : AppServer.load("messages").getAsJsonArray("messages")) {
            JsonObject template = element.getAsJsonObject();
            int repeat = template.has("repeat") ? template.get("repeat").getAsInt() : 1;
            for (int i = 0; i < repeat; i++) {
                JsonObject msg = new JsonObject();
                msg.addProperty("mailMessageId", String.valueOf(nextId++));
                msg.add("mailMessageType", template.get("mailMessageType"));
                msg.add("subType", template.get("subType"));
                msg.add("mailMessageDetail", template.get("mailMessageDetail"));
                msg.addProperty("createdTime", String.valueOf(now - template.get("minutesAgo").getAsLong() * 60_000 - i));
                msg.addProperty("read", false);
                list.add(msg);
            }
        }
        list.sort((a, b) -> Long.compare(b.get("createdTime").getAsLong(), a.get("createdTime").getAsLong()));
        return list;
    }
}
