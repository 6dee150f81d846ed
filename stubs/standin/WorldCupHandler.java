/*
 * Scores and status stay as given to addMatch and never advance while a match is played, unlike a
 * live schedule.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the backend's world cup schedule ("GET /dialogwidget/data/v1/worldcup/match/today"),
 * which cannot be had here. It keeps the tournament name and the matches it is given
 * ({@link #setTournament}, {@link #addMatch}) in server.state("world_cup") and answers with the
 * matches whose day (yyyy-MM-dd, the server's time zone) is today, in the order they were added.
 * Replies have the form {code, msg, data}; code 0 is success, 1 when no tournament was given.
 */
public final class WorldCupHandler {
    public static final String PATH = "/dialogwidget/data/v1/worldcup/match/today";

    private WorldCupHandler() {
    }

    static final class Match {
        String day;
        String teamName1, teamScore1, teamUrl1, teamName2, teamScore2, teamUrl2;
        String lineClamp, status, time, liveUrl;
    }

    @SuppressWarnings("unchecked")
    private static List<Match> matches(StandInServer server) {
        return (List<Match>) server.state("world_cup").computeIfAbsent("matches", k -> new CopyOnWriteArrayList<Match>());
    }

    public static void setTournament(StandInServer server, String name) {
        server.state("world_cup").put("name", name);
    }

    /** One match on the day (yyyy-MM-dd): team 1 and 2 as name, score and badge URL. */
    public static void addMatch(StandInServer server, String day, String team1, String score1, String url1,
                                String team2, String score2, String url2, String lineClamp, String status,
                                String time, String liveUrl) {
        Match m = new Match();
        m.day = day;
        m.teamName1 = team1;
        m.teamScore1 = score1;
        m.teamUrl1 = url1;
        m.teamName2 = team2;
        m.teamScore2 = score2;
        m.teamUrl2 = url2;
        m.lineClamp = lineClamp;
        m.status = status;
        m.time = time;
        m.liveUrl = liveUrl;
        matches(server).add(m);
    }

    static void register(StandInServer server) {
        server.route("GET", PATH, request -> {
            Map<String, Object> state = server.state("world_cup");
            JsonObject reply = new JsonObject();
            Object name = state.get("name");
            if (name == null) {
                reply.addProperty("code", 1);
                reply.addProperty("msg", "暂无赛事");
                return StandInServer.Reply.json(200, server.gson.toJson(reply));
            }
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
            JsonArray list = new JsonArray();
            for (Match m : matches(server)) {
                if (today.equals(m.day)) {
                    JsonObject o = server.gson.toJsonTree(m).getAsJsonObject();
                    o.remove("day");
                    list.add(o);
                }
            }
            JsonObject todayMath = new JsonObject();
            todayMath.add("matchItemList", list);
            JsonObject data = new JsonObject();
            data.addProperty("name", name.toString());
            data.add("todayMath", todayMath);
            reply.addProperty("code", 0);
            reply.addProperty("msg", "");
            reply.add("data", data);
            return StandInServer.Reply.json(200, server.gson.toJson(reply));
        });
    }
}
