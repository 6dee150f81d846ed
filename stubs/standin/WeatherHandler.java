/*
 * Current weather here is whatever record was last put for the city id and never changes on its
 * own, unlike live weather from either service.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the weather data the widgets read, which cannot be had here: the backend's
 * "/dialogwidget/weather/city/{name}" (city search) and "/dialogwidget/weather/v1/current"
 * (current weather), and the outside weather service's "/v3/location/search.json" and
 * "/v3/weather/now.json" (these need the user's private key, "key"). It answers only from the
 * weather records it is given (POST "/stand-in/weather/record" with a record as JSON, or
 * {@link #putRecord}), kept in server.state("weather") by city id. A record: id, city, province,
 * country, tem, wea, wea_img (backend icon name), code (outside service icon number), win,
 * air_level.
 */
public final class WeatherHandler {
    public static final String RECORD_PATH = "/stand-in/weather/record";

    private WeatherHandler() {
    }

    public static final class Record {
        public String id;
        public String city;
        public String province;
        public String country;
        public String tem;
        public String wea;
        public String wea_img;
        public String code;
        public String win;
        public String air_level;
    }

    public static void putRecord(StandInServer server, Record record) {
        server.state("weather").put(record.id, record);
    }

    static void register(StandInServer server) {
        Map<String, Object> state = server.state("weather");
        server.route("POST", RECORD_PATH, request -> {
            Record record = server.gson.fromJson(request.body, Record.class);
            if (record == null || record.id == null || record.id.isEmpty()) {
                return StandInServer.Reply.status(400, "record needs an id");
            }
            state.put(record.id, record);
            return backend(server, 0, "ok", null);
        });
        // 后端: 城市搜索
        server.route("GET", "/dialogwidget/weather/city/{name}", request -> {
            JsonArray data = new JsonArray();
            for (Record r : matching(state, request.pathParams.get("name"))) {
                JsonObject city = new JsonObject();
                city.addProperty("id", r.id);
                city.addProperty("cityzh", r.city);
                city.addProperty("provincezh", r.province);
                city.addProperty("countryzh", r.country);
                data.add(city);
            }
            return backend(server, 0, "ok", data);
        });
        // 后端: 实时天气
        server.route("GET", "/dialogwidget/weather/v1/current", request -> {
            Object found = state.get(request.query.get("cityid"));
            if (!(found instanceof Record)) {
                return backend(server, 1, "没有该城市的天气数据", null);
            }
            Record r = (Record) found;
            JsonObject data = new JsonObject();
            data.addProperty("cityid", r.id);
            data.addProperty("city", r.city);
            data.addProperty("tem", r.tem);
            data.addProperty("wea", r.wea);
            data.addProperty("wea_img", r.wea_img);
            data.addProperty("win", r.win);
            data.addProperty("air_level", r.air_level);
            return backend(server, 0, "ok", data);
        });
        // 外部天气服务: 城市搜索
        server.route("GET", "/v3/location/search.json", request -> {
            StandInServer.Reply denied = checkKey(server, request);
            if (denied != null) {
                return denied;
            }
            JsonArray results = new JsonArray();
            for (Record r : matching(state, request.query.get("q"))) {
                results.add(location(r));
            }
            JsonObject body = new JsonObject();
            body.add("results", results);
            return StandInServer.Reply.json(200, server.gson.toJson(body));
        });
        // 外部天气服务: 实时天气
        server.route("GET", "/v3/weather/now.json", request -> {
            StandInServer.Reply denied = checkKey(server, request);
            if (denied != null) {
                return denied;
            }
            Object found = state.get(request.query.get("location"));
            if (!(found instanceof Record)) {
                return failure(server, 404, "AP010010", "The location can not be found.");
            }
            Record r = (Record) found;
            JsonObject now = new JsonObject();
            now.addProperty("text", r.wea);
            now.addProperty("code", r.code);
            now.addProperty("temperature", r.tem);
            JsonObject result = new JsonObject();
            result.add("location", location(r));
            result.add("now", now);
            JsonArray results = new JsonArray();
            results.add(result);
            JsonObject body = new JsonObject();
            body.add("results", results);
            return StandInServer.Reply.json(200, server.gson.toJson(body));
        });
    }

    private static List<Record> matching(Map<String, Object> state, String name) {
        List<Record> list = new ArrayList<>();
        if (name == null || name.trim().isEmpty()) {
            return list;
        }
        for (Object value : state.values()) {
            Record r = (Record) value;
            if (r.city != null && r.city.contains(name.trim())) {
                list.add(r);
            }
        }
        return list;
    }

    private static JsonObject location(Record r) {
        JsonObject location = new JsonObject();
        location.addProperty("id", r.id);
        location.addProperty("name", r.city);
        location.addProperty("country", r.country);
        location.addProperty("path", r.city + "," + r.province + "," + r.country);
        return location;
    }

    /**
     * Only checks that a key is present: any non-empty key is accepted here, while the real
     * outside service refuses a key it does not know.
     */
    private static StandInServer.Reply checkKey(StandInServer server, StandInServer.Request request) {
        String key = request.query.get("key");
        if (key == null || key.isEmpty()) {
            return failure(server, 403, "AP010003", "API key is required.");
        }
        return null;
    }

    private static StandInServer.Reply failure(StandInServer server, int httpCode, String statusCode, String status) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("status_code", statusCode);
        return StandInServer.Reply.json(httpCode, server.gson.toJson(body));
    }

    private static StandInServer.Reply backend(StandInServer server, int code, String msg, JsonElement data) {
        JsonObject resp = new JsonObject();
        resp.addProperty("code", code);
        resp.addProperty("msg", msg);
        if (data != null) {
            resp.add("data", data);
        }
        return StandInServer.Reply.json(200, server.gson.toJson(resp));
    }
}
