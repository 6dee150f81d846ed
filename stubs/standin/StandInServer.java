package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (ApiConfig.BASE_URL, "widgets-api") and the outside content
 * services the code calls, which cannot be had here. It listens on a loopback port only; start()
 * sets the system property {@link #SERVER_PROPERTY} to its address, which ApiConfig.BASE_URL reads,
 * and the API client sends requests for every other host here too (original host in the
 * {@link #ORIGINAL_HOST_HEADER} header).
 *
 * Routing: each path pattern ("/a/{name}/b") maps to a Handler; {name} segments are handed to the
 * handler as path parameters. To add endpoints, write a class with a static register(StandInServer)
 * and add one line for it in {@link #registerAll}. State kept across requests lives in
 * {@link #state} (one map per handler key) and in the handlers; nothing is canned.
 */
public final class StandInServer {
    public static final String SERVER_PROPERTY = "dialogwidget.server";
    public static final String ORIGINAL_HOST_HEADER = "X-Stand-In-Host";

    private static StandInServer instance;

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    /** Per-handler state, e.g. state("app_config"). */
    public final Map<String, Map<String, Object>> state = new ConcurrentHashMap<>();
    /** Every request received, in order (method, path, query, headers, body). */
    public final List<Request> received = new CopyOnWriteArrayList<>();

    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    private StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::dispatch);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
    }

    private void registerAll() {
        AppConfigHandler.register(this);
        AccountHandler.register(this);
        CheckInHandler.register(this);
        HitokotoHandler.register(this);
        WorldCupHandler.register(this);
        TodayOnHistoryHandler.register(this);
        HotListHandler.register(this);
        WeatherHandler.register(this);
        ChatHandler.register(this);
        ConstellationHandler.register(this);
        ExpressHandler.register(this);
        RssFeedHandler.register(this);
    }

    /** Starts the server once per process and points the app at it. */
    public static synchronized StandInServer start() throws IOException {
        if (instance == null) {
            StandInServer s = new StandInServer();
            s.registerAll();
            s.server.start();
            instance = s;
            System.setProperty(SERVER_PROPERTY, s.baseUrl());
        }
        return instance;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public Map<String, Object> state(String key) {
        return state.computeIfAbsent(key, k -> new ConcurrentHashMap<>());
    }

    /** Routes method + path pattern (method null: any method) to the handler. */
    public void route(String method, String pathPattern, Handler handler) {
        routes.add(new Route(method, pathPattern, handler));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = readRequest(exchange);
            received.add(request);
            reply = null;
            boolean pathKnown = false;
            for (Route route : routes) {
                Map<String, String> params = route.match(request.path);
                if (params == null) {
                    continue;
                }
                pathKnown = true;
                if (route.method != null && !route.method.equalsIgnoreCase(request.method)) {
                    continue;
                }
                request.pathParams.putAll(params);
                reply = route.handler.handle(request);
                break;
            }
            if (reply == null) {
                reply = pathKnown ? Reply.status(405, "Method Not Allowed") : Reply.status(404, "Not Found");
            }
        } catch (Exception e) {
            reply = Reply.status(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        if (reply.stream != null) {
            // a long-lived response (server-sent events): chunked, written until the writer returns
            exchange.sendResponseHeaders(reply.code, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                reply.stream.write(out);
            } catch (IOException closedByClient) {
                // the client went away
            }
            return;
        }
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Request readRequest(HttpExchange exchange) throws IOException {
        Request r = new Request();
        r.method = exchange.getRequestMethod();
        r.path = exchange.getRequestURI().getRawPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        r.rawQuery = rawQuery;
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                r.query.put(name, value);
            }
        }
        for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
            r.headers.put(e.getKey().toLowerCase(), e.getValue().isEmpty() ? "" : e.getValue().get(0));
        }
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int n;
            while ((n = in.read(b)) > 0) {
                buf.write(b, 0, n);
            }
            r.body = new String(buf.toByteArray(), StandardCharsets.UTF_8);
        }
        return r;
    }

    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    public interface StreamWriter {
        void write(OutputStream out) throws IOException;
    }

    public static final class Request {
        public String method;
        /** Raw (still percent-encoded) path. */
        public String path;
        /** Raw query (null when none): keeps repeated names that {@link #query} folds into one. */
        public String rawQuery;
        public final Map<String, String> query = new LinkedHashMap<>();
        /** Header names in lower case. */
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final Map<String, String> pathParams = new LinkedHashMap<>();
        public String body = "";

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    public static final class Reply {
        public final int code;
        public final String contentType;
        public final byte[] body;
        /** Set for a streamed reply: writes the body while the connection lasts. */
        public StreamWriter stream;

        public Reply(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply stream(String contentType, StreamWriter writer) {
            Reply reply = new Reply(200, contentType, new byte[0]);
            reply.stream = writer;
            return reply;
        }

        public static Reply json(int code, String json) {
            return new Reply(code, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply status(int code, String message) {
            return new Reply(code, "text/plain; charset=UTF-8", message.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/", -1);
            this.handler = handler;
        }

        Map<String, String> match(String rawPath) throws IOException {
            String[] parts = rawPath.split("/", -1);
            if (parts.length != segments.length) {
                return null;
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String seg = segments[i];
                String part = URLDecoder.decode(parts[i].replace("+", "%2B"), "UTF-8");
                if (seg.startsWith("{") && seg.endsWith("}")) {
                    params.put(seg.substring(1, seg.length() - 1), part);
                } else if (!seg.equals(part)) {
                    return null;
                }
            }
            return params;
        }
    }

    /** Requests received for the path, oldest first. */
    public List<Request> receivedFor(String path) {
        List<Request> list = new ArrayList<>();
        for (Request r : received) {
            if (r.path.equals(path)) {
                list.add(r);
            }
        }
        return Collections.unmodifiableList(list);
    }
}
