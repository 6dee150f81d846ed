package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the backend's check-in service ("/dialogwidget/check-in/..."), which cannot be had
 * here. It keeps the check-in items and their year logs in server.state("check_in"), one store per
 * account token (the DwToken header, "" when signed out). A year log is 12 comma-separated month
 * groups of 32 characters; character d of a group is '1' when day d of that month is checked in.
 * Replies have the form {code, msg, data}; code 0 is success.
 */
public final class CheckInHandler {
    public static final String PREFIX = "/dialogwidget/check-in";

    private static final String EMPTY_MONTH = "00000000000000000000000000000000";

    private CheckInHandler() {
    }

    static final class Item {
        String uid;
        String title;
        int status;
        int sort;
        long createTime;
        long finishTime;
    }

    static final class Log {
        String uid;
        String guid;
        int year;
        String log;
    }

    static final class Store {
        final Map<String, Item> items = new ConcurrentHashMap<>();
        /** key: item uid + "/" + year */
        final Map<String, Log> logs = new ConcurrentHashMap<>();
    }

    static void register(StandInServer server) {
        Map<String, Object> state = server.state("check_in");
        server.route("POST", PREFIX + "/item/add", request -> {
            String title = request.query.get("title");
            if (title == null || title.trim().isEmpty()) {
                return reply(server, 1, "打卡项标题不能为空", null);
            }
            Item item = new Item();
            item.uid = newId();
            item.title = title;
            item.createTime = parseTime(request.query.get("time"));
            store(state, request).items.put(item.uid, item);
            JsonObject data = new JsonObject();
            data.addProperty("checkInItemId", item.uid);
            data.addProperty("checkInCreateTime", item.createTime);
            data.addProperty("checkInTitle", item.title);
            return reply(server, 0, "添加成功", data);
        });
        server.route("POST", PREFIX + "/item/check", request -> {
            Store store = store(state, request);
            String id = request.query.get("id");
            Item item = id == null ? null : store.items.get(id);
            if (item == null) {
                return reply(server, 2, "打卡项不存在", null);
            }
            if (item.status == 1) {
                return reply(server, 3, "打卡项已归档", null);
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(parseTime(request.query.get("time")));
            int year = calendar.get(Calendar.YEAR);
            int index = calendar.get(Calendar.MONTH) * (EMPTY_MONTH.length() + 1) + calendar.get(Calendar.DAY_OF_MONTH);
            String key = item.uid + "/" + year;
            Log log = store.logs.get(key);
            if (log == null) {
                log = new Log();
                log.uid = newId();
                log.guid = item.uid;
                log.year = year;
                log.log = emptyYear();
                store.logs.put(key, log);
            }
            if (log.log.charAt(index) == '1') {
                return reply(server, 4, "今天已经打过卡了", null);
            }
            char[] chars = log.log.toCharArray();
            chars[index] = '1';
            log.log = new String(chars);
            JsonObject data = new JsonObject();
            data.addProperty("checkInLogId", log.uid);
            data.addProperty("checkInItemId", log.guid);
            data.addProperty("checkInYear", log.year);
            data.addProperty("checkInLog", log.log);
            return reply(server, 0, "打卡成功", data);
        });
        server.route("POST", PREFIX + "/item/{id}/delete", request -> {
            Store store = store(state, request);
            String id = request.pathParams.get("id");
            if (store.items.remove(id) == null) {
                return reply(server, 2, "打卡项不存在", null);
            }
            store.logs.values().removeIf(log -> id.equals(log.guid));
            return reply(server, 0, "删除成功", null);
        });
        server.route("POST", PREFIX + "/item/{id}/finish", request -> {
            Item item = store(state, request).items.get(request.pathParams.get("id"));
            if (item == null) {
                return reply(server, 2, "打卡项不存在", null);
            }
            if (item.status != 1) {
                item.status = 1;
                item.finishTime = System.currentTimeMillis();
            }
            JsonObject resp = new JsonObject();
            resp.addProperty("code", 0);
            resp.addProperty("msg", "已归档");
            resp.addProperty("finishTime", item.finishTime);
            return StandInServer.Reply.json(200, server.gson.toJson(resp));
        });
        server.route("POST", PREFIX + "/item/{id}/title", request -> {
            Item item = store(state, request).items.get(request.pathParams.get("id"));
            String title = request.query.get("title");
            if (item == null) {
                return reply(server, 2, "打卡项不存在", null);
            }
            if (title == null || title.trim().isEmpty()) {
                return reply(server, 1, "打卡项标题不能为空", null);
            }
            item.title = title;
            return reply(server, 0, "修改成功", null);
        });
        server.route("GET", PREFIX + "/sync", request -> {
            Store store = store(state, request);
            List<Item> items = new ArrayList<>(store.items.values());
            List<Log> logs = new ArrayList<>(store.logs.values());
            JsonObject data = new JsonObject();
            data.add("items", server.gson.toJsonTree(items));
            data.add("logs", logs.isEmpty() ? new JsonArray() : server.gson.toJsonTree(logs));
            return reply(server, 0, "同步成功", data);
        });
    }

    private static Store store(Map<String, Object> state, StandInServer.Request request) {
        String token = request.header("DwToken");
        return (Store) state.computeIfAbsent(token == null ? "" : token, k -> new Store());
    }

    private static long parseTime(String value) {
        try {
            return value == null ? System.currentTimeMillis() : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return System.currentTimeMillis();
        }
    }

    private static String emptyYear() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(EMPTY_MONTH);
        }
        return sb.toString();
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static StandInServer.Reply reply(StandInServer server, int code, String msg, JsonObject data) {
        JsonObject resp = new JsonObject();
        resp.addProperty("code", code);
        resp.addProperty("msg", msg);
        if (data != null) {
            resp.add("data", data);
        }
        return StandInServer.Reply.json(200, server.gson.toJson(resp));
    }
}
