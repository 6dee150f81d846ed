package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the backend's chat between signed-in users ("/dialogwidget/chat-sse/..."), which
 * cannot be had here: a user finds others by
 * nick, picks one as chat partner and sends messages; each message is relayed for real over the
 * event streams ("connect", server-sent events) of both sides. Events are ChatSendMsgBody JSON:
 * type "online" (state on connect), "send" (a message) or "ping" (keep-alive). The partners and the
 * last message each user sent to each other user are kept in server.state("chat").
 */
public final class ChatHandler {
    /** Seconds between keep-alive pings on an idle stream. */
    public static long pingSeconds = 20;

    private final StandInServer server;
    /** user id -> chosen partner id */
    private final Map<Long, Long> partners = new ConcurrentHashMap<>();
    /** "from>to" -> the last message from sent to */
    private final Map<String, String> lastMessages = new ConcurrentHashMap<>();
    /** user id -> the event queues of the user's open streams */
    private final Map<Long, List<BlockingQueue<String>>> streams = new ConcurrentHashMap<>();

    private ChatHandler(StandInServer server) {
        this.server = server;
        Map<String, Object> state = server.state("chat");
        state.put("partners", partners);
        state.put("messages", lastMessages);
    }

    static void register(StandInServer server) {
        ChatHandler h = new ChatHandler(server);
        server.route("GET", "/dialogwidget/chat-sse/connect", h::connect);
        server.route("GET", "/dialogwidget/chat-sse/nick/list/{nick}", h::queryUsers);
        server.route("POST", "/dialogwidget/chat-sse/pick/{userId}", h::pick);
        server.route("POST", "/dialogwidget/chat-sse/send", h::send);
    }

    private AccountHandler.User user(StandInServer.Request r) {
        return AccountHandler.of(server).userOf(r);
    }

    private AccountHandler.User userById(long id) {
        for (AccountHandler.User u : AccountHandler.of(server).allUsers()) {
            if (u.userId == id) {
                return u;
            }
        }
        return null;
    }

    private StandInServer.Reply reply(int code, String msg, JsonObject extra) {
        JsonObject resp = extra != null ? extra : new JsonObject();
        resp.addProperty("code", code);
        resp.addProperty("msg", msg);
        return StandInServer.Reply.json(200, server.gson.toJson(resp));
    }

    /** The chat state as the user sees it: own last message, the partner's last one and nick. */
    private JsonObject stateFor(long userId, String type) {
        JsonObject body = new JsonObject();
        body.addProperty("type", type);
        Long partnerId = partners.get(userId);
        AccountHandler.User partner = partnerId == null ? null : userById(partnerId);
        if (partner != null) {
            body.addProperty("selfMsg", lastMessages.get(userId + ">" + partner.userId));
            body.addProperty("otherMsg", lastMessages.get(partner.userId + ">" + userId));
            body.addProperty("otherNick", partner.userNick);
        }
        return body;
    }

    private void push(long userId, JsonObject event) {
        List<BlockingQueue<String>> queues = streams.get(userId);
        if (queues != null) {
            String data = server.gson.toJson(event);
            for (BlockingQueue<String> q : queues) {
                q.offer(data);
            }
        }
    }

    private StandInServer.Reply connect(StandInServer.Request r) {
        AccountHandler.User u = user(r);
        if (u == null) {
            return StandInServer.Reply.status(401, "not signed in");
        }
        BlockingQueue<String> queue = new LinkedBlockingQueue<>();
        queue.offer(server.gson.toJson(stateFor(u.userId, "online")));
        return StandInServer.Reply.stream("text/event-stream", out -> {
            streams.computeIfAbsent(u.userId, k -> new CopyOnWriteArrayList<>()).add(queue);
            try {
                while (true) {
                    String data = queue.poll(pingSeconds, TimeUnit.SECONDS);
                    if (data == null) {
                        JsonObject ping = new JsonObject();
                        ping.addProperty("type", "ping");
                        data = server.gson.toJson(ping);
                    }
                    writeEvent(out, data);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                streams.get(u.userId).remove(queue);
            }
        });
    }

    private static void writeEvent(OutputStream out, String data) throws IOException {
        out.write(("data: " + data + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private StandInServer.Reply queryUsers(StandInServer.Request r) {
        AccountHandler.User u = user(r);
        if (u == null) {
            return reply(9, "请先登录", null);
        }
        String nick = r.pathParams.get("nick");
        JsonArray rows = new JsonArray();
        for (AccountHandler.User other : AccountHandler.of(server).allUsers()) {
            if (other.userId != u.userId && other.userNick != null && other.userNick.contains(nick)) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", other.userId);
                row.addProperty("userNick", other.userNick);
                rows.add(row);
            }
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("total", rows.size());
        resp.add("rows", rows);
        return reply(0, "success", resp);
    }

    private StandInServer.Reply pick(StandInServer.Request r) {
        AccountHandler.User u = user(r);
        if (u == null) {
            return reply(9, "请先登录", null);
        }
        AccountHandler.User other;
        try {
            other = userById(Long.parseLong(r.pathParams.get("userId")));
        } catch (NumberFormatException e) {
            other = null;
        }
        if (other == null || other.userId == u.userId) {
            return reply(1, "用户不存在", null);
        }
        partners.put(u.userId, other.userId);
        JsonObject resp = new JsonObject();
        resp.add("data", stateFor(u.userId, "online"));
        push(u.userId, stateFor(u.userId, "online"));
        return reply(0, "已选取好友：" + other.userNick, resp);
    }

    private StandInServer.Reply send(StandInServer.Request r) {
        AccountHandler.User u = user(r);
        if (u == null) {
            return reply(9, "请先登录", null);
        }
        Long partnerId = partners.get(u.userId);
        if (partnerId == null || userById(partnerId) == null) {
            return reply(1, "尚未选取聊天好友", null);
        }
        String msg = null;
        JsonElement body = JsonParser.parseString(r.body.isEmpty() ? "{}" : r.body);
        if (body.isJsonObject() && body.getAsJsonObject().has("selfMsg")
                && !body.getAsJsonObject().get("selfMsg").isJsonNull()) {
            msg = body.getAsJsonObject().get("selfMsg").getAsString();
        }
        if (msg == null || msg.trim().isEmpty()) {
            return reply(1, "消息不能为空", null);
        }
        lastMessages.put(u.userId + ">" + partnerId, msg);
        push(u.userId, stateFor(u.userId, "send"));
        // the partner sees it when the partner has picked this user too
        Long back = partners.get(partnerId);
        if (back != null && back == u.userId) {
            push(partnerId, stateFor(partnerId, "send"));
        }
        return reply(0, "发送成功", null);
    }
}
