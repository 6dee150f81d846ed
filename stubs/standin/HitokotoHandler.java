package standin;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the sentence service the sentence widgets call (v1.hitokoto.cn, "GET /?c=a&c=b"),
 * which cannot be had here. It serves the sentences it is given ({@link #addSentence}), kept in
 * server.state("hitokoto"): each request gets the next sentence of the asked types (any "c"
 * parameter; none means every type), going round in the order they were added. No sentence of the
 * asked types: 404.
 */
public final class HitokotoHandler {
    public static final String HOST = "v1.hitokoto.cn";

    private HitokotoHandler() {
    }

    static final class Sentence {
        int id;
        String hitokoto;
        String type;
        String from;
    }

    @SuppressWarnings("unchecked")
    private static List<Sentence> sentences(StandInServer server) {
        return (List<Sentence>) server.state("hitokoto").computeIfAbsent("sentences", k -> new CopyOnWriteArrayList<Sentence>());
    }

    /** Gives the server one sentence of the type ("a".."l") with its source. */
    public static void addSentence(StandInServer server, String type, String hitokoto, String from) {
        List<Sentence> list = sentences(server);
        Sentence s = new Sentence();
        s.id = list.size() + 1;
        s.type = type;
        s.hitokoto = hitokoto;
        s.from = from;
        list.add(s);
    }

    static void register(StandInServer server) {
        Map<String, Object> state = server.state("hitokoto");
        AtomicInteger served = (AtomicInteger) state.computeIfAbsent("served", k -> new AtomicInteger());
        server.route("GET", "/", request -> {
            if (!HOST.equals(request.header(StandInServer.ORIGINAL_HOST_HEADER))) {
                return StandInServer.Reply.status(404, "Not Found");
            }
            List<String> types = new ArrayList<>();
            if (request.rawQuery != null) {
                for (String pair : request.rawQuery.split("&")) {
                    if (pair.startsWith("c=")) {
                        types.add(URLDecoder.decode(pair.substring(2), "UTF-8"));
                    }
                }
            }
            List<Sentence> matching = new ArrayList<>();
            for (Sentence s : sentences(server)) {
                if (types.isEmpty() || types.contains(s.type)) {
                    matching.add(s);
                }
            }
            if (matching.isEmpty()) {
                return StandInServer.Reply.status(404, "no sentence of the asked types");
            }
            // Sentences are handed out in turn, from one counter shared by every type filter,
            // unlike v1.hitokoto.cn, which picks a sentence at random; the reply also carries only
            // id, hitokoto, type and from, where the service sends more fields, such as uuid and
            // from_who.
            Sentence s = matching.get(Math.floorMod(served.getAndIncrement(), matching.size()));
            JsonObject o = new JsonObject();
            o.addProperty("id", s.id);
            o.addProperty("hitokoto", s.hitokoto);
            o.addProperty("type", s.type);
            o.addProperty("from", s.from);
            return StandInServer.Reply.json(200, server.gson.toJson(o));
        });
    }
}
