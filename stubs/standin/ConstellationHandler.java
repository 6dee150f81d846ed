package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the backend's constellation fortunes ("/dialogwidget/juhe/constellation"), which
 * cannot be had here, answered from the
 * records it is given: POST (or PUT) a record {consName, date (yyyyMMdd), all, color, health, love,
 * money, number, QFriend, summary, work, ...}; GET ?consName=&type=today answers today's record of
 * that constellation ({code, msg, data}), or code 1 when it has none. Records are kept in
 * server.state("constellation") under "consName|date".
 */
public final class ConstellationHandler {
    private final StandInServer server;
    private final Map<String, Object> records;

    private ConstellationHandler(StandInServer server) {
        this.server = server;
        this.records = server.state("constellation");
    }

    static void register(StandInServer server) {
        ConstellationHandler h = new ConstellationHandler(server);
        server.route("GET", "/dialogwidget/juhe/constellation", h::today);
        server.route("POST", "/dialogwidget/juhe/constellation", h::store);
        server.route("PUT", "/dialogwidget/juhe/constellation", h::store);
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

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    private StandInServer.Reply today(StandInServer.Request r) {
        String name = r.query.get("consName");
        String type = r.query.get("type");
        if (name == null || name.isEmpty()) {
            return reply(1, "consName 不能为空", null);
        }
        if (type != null && !type.isEmpty() && !"today".equals(type)) {
            return reply(1, "不支持的类型：" + type, null);
        }
        Object record = records.get(name + "|" + today());
        if (record == null) {
            return reply(1, "暂无" + name + "今日运势", null);
        }
        return reply(0, "success", JsonParser.parseString((String) record));
    }

    private StandInServer.Reply store(StandInServer.Request r) {
        JsonElement body = JsonParser.parseString(r.body.isEmpty() ? "{}" : r.body);
        if (!body.isJsonObject() || !body.getAsJsonObject().has("consName")) {
            return reply(1, "consName 不能为空", null);
        }
        JsonObject record = body.getAsJsonObject();
        String name = record.get("consName").getAsString();
        String date = record.has("date") ? record.get("date").getAsString() : today();
        record.addProperty("date", date);
        if (!record.has("name")) {
            record.addProperty("name", name);
        }
        records.put(name + "|" + date, server.gson.toJson(record));
        return reply(0, "success", null);
    }
}
