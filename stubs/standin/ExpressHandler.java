package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the backend's express tracking endpoint ("GET /dialogwidget/express/query?num="),
 * which the express widgets call. It serves the tracking records it is given ({@link #addTrace},
 * or "POST /dialogwidget/express/trace?num=&time=&context=&state=" as a courier system would push
 * them), kept in server.state("express") by waybill number. A number with no record answers
 * state "no_record" and no traces.
 */
public final class ExpressHandler {
    public static final String PREFIX = "/dialogwidget/express";

    private ExpressHandler() {
    }

    static final class Trace {
        long time;
        String context;
    }

    static final class Waybill {
        String state = "in_transit";
        final List<Trace> traces = new CopyOnWriteArrayList<>();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Waybill> waybills(StandInServer server) {
        return (Map<String, Waybill>) server.state("express").computeIfAbsent("waybills", k -> new ConcurrentHashMap<String, Waybill>());
    }

    /** Adds one tracking record (and the waybill's state) for the number. */
    public static void addTrace(StandInServer server, String num, long time, String context, String state) {
        Waybill waybill = waybills(server).computeIfAbsent(num, k -> new Waybill());
        Trace trace = new Trace();
        trace.time = time;
        trace.context = context;
        waybill.traces.add(trace);
        if (state != null && !state.isEmpty()) {
            waybill.state = state;
        }
    }

    static void register(StandInServer server) {
        server.route("POST", PREFIX + "/trace", request -> {
            String num = request.query.get("num");
            String context = request.query.get("context");
            if (num == null || num.isEmpty() || context == null || context.isEmpty()) {
                return StandInServer.Reply.status(400, "num and context are required");
            }
            String time = request.query.get("time");
            addTrace(server, num, time == null ? System.currentTimeMillis() : Long.parseLong(time), context, request.query.get("state"));
            return StandInServer.Reply.json(200, "{\"code\":0}");
        });
        server.route("GET", PREFIX + "/query", request -> {
            String num = request.query.get("num");
            if (num == null || num.isEmpty()) {
                return StandInServer.Reply.status(400, "num is required");
            }
            Waybill waybill = waybills(server).get(num);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("num", num);
            List<Map<String, Object>> traces = new ArrayList<>();
            if (waybill == null) {
                data.put("state", "no_record");
            } else {
                data.put("state", waybill.state);
                List<Trace> sorted = new ArrayList<>(waybill.traces);
                sorted.sort((a, b) -> Long.compare(b.time, a.time));
                for (Trace trace : sorted) {
                    Map<String, Object> t = new LinkedHashMap<>();
                    t.put("time", trace.time);
                    t.put("context", trace.context);
                    traces.add(t);
                }
            }
            data.put("traces", traces);
            Map<String, Object> resp = new LinkedHashMap<>();
            resp.put("code", 0);
            resp.put("data", data);
            return StandInServer.Reply.json(200, server.gson.toJson(resp));
        });
    }
}
