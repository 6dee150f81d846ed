package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * Stand-in for the backend's remote app config ("/dialogwidget/data/v1/app/config"). It serves the
 * config it holds in the TempResp form {code, msg, data}; the config is what was last PUT/POSTed to
 * the same path (a JSON object), an empty object until then.
 */
public final class AppConfigHandler {
    public static final String PATH = "/dialogwidget/data/v1/app/config";

    private AppConfigHandler() {
    }

    static void register(StandInServer server) {
        Map<String, Object> state = server.state("app_config");
        server.route("GET", PATH, request -> {
            JsonObject resp = new JsonObject();
            resp.addProperty("code", 0);
            resp.addProperty("msg", "success");
            Object config = state.get("config");
            resp.add("data", config != null ? JsonParser.parseString((String) config) : new JsonObject());
            return StandInServer.Reply.json(200, server.gson.toJson(resp));
        });
        StandInServer.Handler store = request -> {
            JsonElement config;
            try {
                config = JsonParser.parseString(request.body);
            } catch (RuntimeException e) {
                return StandInServer.Reply.status(400, "config must be a JSON object");
            }
            if (!config.isJsonObject()) {
                return StandInServer.Reply.status(400, "config must be a JSON object");
            }
            state.put("config", server.gson.toJson(config));
            JsonObject resp = new JsonObject();
            resp.addProperty("code", 0);
            resp.addProperty("msg", "success");
            return StandInServer.Reply.json(200, server.gson.toJson(resp));
        };
        server.route("PUT", PATH, store);
        server.route("POST", PATH, store);
    }
}
