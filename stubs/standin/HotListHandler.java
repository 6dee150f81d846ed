/*
 * Lists here hold only what addEntry put in and never change on their own, unlike the live hot
 * lists, which the sites keep turning over; clear has to be called to imitate a turnover.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the backend's hot lists ("GET /dialogwidget/data/v1/hot/{source}", source weibo,
 * douyin, baidu, zhihu or bili), which cannot be had here. It keeps, per source, the entries it is
 * given ({@link #addEntry}: field name to value, in the field names of that source's list) in
 * server.state("hot_list") and answers with the current list of the source, in the order added.
 * Replies have the form {code, msg, data}; an unknown source gets code 1.
 */
public final class HotListHandler {
    public static final String PREFIX = "/dialogwidget/data/v1/hot/";
    private static final String[] SOURCES = {"weibo", "douyin", "baidu", "zhihu", "bili"};

    private HotListHandler() {
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> entries(StandInServer server, String source) {
        return (List<Map<String, Object>>) server.state("hot_list").computeIfAbsent(source, k -> new CopyOnWriteArrayList<Map<String, Object>>());
    }

    public static void addEntry(StandInServer server, String source, Map<String, Object> entry) {
        entries(server, source).add(entry);
    }

    /** Empties the source's list (the hot list turned over). */
    public static void clear(StandInServer server, String source) {
        entries(server, source).clear();
    }

    static void register(StandInServer server) {
        server.route("GET", PREFIX + "{source}", request -> {
            String source = request.pathParams.get("source");
            JsonObject reply = new JsonObject();
            boolean known = false;
            for (String s : SOURCES) {
                known |= s.equals(source);
            }
            if (!known) {
                reply.addProperty("code", 1);
                reply.addProperty("msg", "没有这个热榜");
                return StandInServer.Reply.json(200, server.gson.toJson(reply));
            }
            JsonArray data = new JsonArray();
            for (Map<String, Object> entry : entries(server, source)) {
                data.add(server.gson.toJsonTree(entry));
            }
            reply.addProperty("code", 0);
            reply.addProperty("msg", "");
            reply.add("data", data);
            return StandInServer.Reply.json(200, server.gson.toJson(reply));
        });
    }
}
