/*
 * A feed here stays exactly as last given until it is put again, unlike a real feed site, whose
 * document changes as the site publishes.
 */
package standin;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for the outside RSS/Atom feed sites a user subscribes to, which cannot be had here.
 * It keeps the feed documents it is given ({@link #putFeed}, or POST /stand-in/rss/{name} with the
 * XML as body) in server.state("rss") and serves each at GET /rss/{name} as it was given; a name
 * never given answers 404.
 */
public final class RssFeedHandler {
    public static final String PATH = "/rss/{name}";

    private RssFeedHandler() {
    }

    /** The feed's URL on this server, to subscribe to. */
    public static String putFeed(StandInServer server, String name, String xml) {
        server.state("rss").put(name, xml);
        return server.baseUrl() + "/rss/" + name;
    }

    static void register(StandInServer server) {
        server.route("POST", "/stand-in/rss/{name}", request -> {
            server.state("rss").put(request.pathParams.get("name"), request.body);
            return StandInServer.Reply.status(200, "OK");
        });
        server.route("GET", PATH, request -> {
            Map<String, Object> feeds = server.state("rss");
            Object xml = feeds.get(request.pathParams.get("name"));
            if (xml == null) {
                return StandInServer.Reply.status(404, "Not Found");
            }
            return new StandInServer.Reply(200, "application/xml; charset=utf-8", xml.toString().getBytes(StandardCharsets.UTF_8));
        });
    }
}
