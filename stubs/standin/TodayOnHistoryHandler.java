package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the backend's "today in history" service
 * ("GET /dialogwidget/data/v1/history/today?month=M&day=D"), which cannot be had here. It keeps
 * the events it is given ({@link #addEvent}) in server.state("today_on_history") and answers with
 * the events of the asked month and day, oldest year first. Replies have the form {code, msg,
 * data}; code 0 is success, 1 for a month or day out of range.
 */
public final class TodayOnHistoryHandler {
    public static final String PATH = "/dialogwidget/data/v1/history/today";

    private TodayOnHistoryHandler() {
    }

    static final class Event {
        int month;
        int day;
        int year;
        String title;
    }

    @SuppressWarnings("unchecked")
    private static List<Event> events(StandInServer server) {
        return (List<Event>) server.state("today_on_history").computeIfAbsent("events", k -> new CopyOnWriteArrayList<Event>());
    }

    public static void addEvent(StandInServer server, int month, int day, int year, String title) {
        Event e = new Event();
        e.month = month;
        e.day = day;
        e.year = year;
        e.title = title;
        events(server).add(e);
    }

    static void register(StandInServer server) {
        server.route("GET", PATH, request -> {
            JsonObject reply = new JsonObject();
            int month;
            int day;
            try {
                month = Integer.parseInt(request.query.get("month"));
                day = Integer.parseInt(request.query.get("day"));
            } catch (RuntimeException e) {
                month = 0;
                day = 0;
            }
            if (month < 1 || month > 12 || day < 1 || day > 31) {
                reply.addProperty("code", 1);
                reply.addProperty("msg", "日期不正确");
                return StandInServer.Reply.json(200, server.gson.toJson(reply));
            }
            List<Event> found = new ArrayList<>();
            for (Event e : events(server)) {
                if (e.month == month && e.day == day) {
                    found.add(e);
                }
            }
            found.sort(Comparator.comparingInt(e -> e.year));
            JsonArray data = new JsonArray();
            for (Event e : found) {
                JsonObject o = new JsonObject();
                o.addProperty("year", e.year);
                o.addProperty("title", e.title);
                data.add(o);
            }
            reply.addProperty("code", 0);
            reply.addProperty("msg", "");
            reply.add("data", data);
            return StandInServer.Reply.json(200, server.gson.toJson(reply));
        });
    }
}
