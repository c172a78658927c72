package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The challenge socket (part 10): a small socket.io peer over engine.io long-polling (protocol 3, as the io.socket
 * client 1.0.0 speaks it) at /socket.io/ on this server. Events: "login" -> "login_status"; "loginonline" ->
 * "login_online_status"; "random_player" -> "send_random_player" (another user online, or status "0");
 * "ans_status" is passed on as "send_ans" to the friend(s) it names and the other players of its challenge.
 */
public class ChallengeSocket {

    static final String PATH = "/socket.io/";
    /** How long a poll waits for something to send before it answers with a no-op. */
    static final long POLL_MS = 1500;

    static class Session {
        final String sid = UUID.randomUUID().toString();
        final List<String> out = new ArrayList<>();
        String user = "", name = "";
        boolean open = true;
        long seen = System.currentTimeMillis();
    }

    /**
     * Sessions here are only dropped when register clears the map. An engine.io server closes a
     * session when no ping arrives within pingInterval plus pingTimeout.
     */
    static final Map<String, Session> sessions = new LinkedHashMap<>();

    public static void register(StubServer s) {
        sessions.clear();
        s.on(PATH, r -> r.param("sid").isEmpty() ? handshake() : r.method.equals("POST") ? receive(s, r) : poll(s, r.param("sid")));
    }

    static String handshake() throws Exception {
        Session session = new Session();
        sessions.put(session.sid, session);
        // The empty upgrades list keeps the client on long-polling, whereas an engine.io server
        // with its default transports offers websocket here.
        String open = "0" + new JSONObject().put("sid", session.sid).put("upgrades", new JSONArray())
                .put("pingInterval", 25000).put("pingTimeout", 60000);
        return payload(open, "40");
    }

    /** Packets as engine.io's text payload: each one "length:packet". */
    static String payload(String... packets) {
        StringBuilder b = new StringBuilder();
        for (String p : packets) b.append(p.length()).append(':').append(p);
        return b.toString();
    }

    /** A long poll: the queued packets, waiting a little (the server's lock is let go meanwhile) when there are none. */
    static String poll(StubServer s, String sid) throws Exception {
        Session session = sessions.get(sid);
        // An unknown or closed sid gets a close packet in this stub, where an engine.io server
        // answers an unknown sid with an HTTP 400 error.
        if (session == null || !session.open) return payload("1");
        long until = System.currentTimeMillis() + POLL_MS;
        while (session.out.isEmpty() && session.open && System.currentTimeMillis() < until) {
            s.wait(Math.max(1, until - System.currentTimeMillis()));
        }
        session.seen = System.currentTimeMillis();
        if (session.out.isEmpty()) return payload("6");
        String reply = payload(session.out.toArray(new String[0]));
        session.out.clear();
        return reply;
    }

    static String receive(StubServer s, StubServer.Request r) throws Exception {
        Session session = sessions.get(r.param("sid"));
        if (session == null) return "ok";
        session.seen = System.currentTimeMillis();
        String body = r.body;
        for (int i = 0; i < body.length(); ) {
            int colon = body.indexOf(':', i);
            int length = Integer.parseInt(body.substring(i, colon));
            packet(s, session, body.substring(colon + 1, colon + 1 + length));
            i = colon + 1 + length;
        }
        s.notifyAll();
        return "ok";
    }

    static void packet(StubServer s, Session session, String packet) throws Exception {
        if (packet.startsWith("2")) session.out.add("3" + packet.substring(1));         // ping -> pong
        else if (packet.startsWith("1") || packet.startsWith("41")) session.open = false; // close / leave
        else if (packet.startsWith("42")) {
            JSONArray event = new JSONArray(packet.substring(2));
            event(s, session, event.getString(0), event.optJSONObject(1) == null ? new JSONObject() : event.getJSONObject(1));
        }
    }

    static void emit(Session to, String event, JSONObject data) {
        to.out.add("42" + new JSONArray().put(event).put(data));
    }

    static boolean online(Session session) {
        return session.open && !session.user.isEmpty() && System.currentTimeMillis() - session.seen < 5000;
    }

    static void event(StubServer s, Session session, String event, JSONObject data) throws Exception {
        switch (event) {
            case "login":
            case "loginonline":
                session.user = data.optString("user_id");
                session.name = data.optString("user_name");
                emit(session, event.equals("login") ? "login_status" : "login_online_status",
                        new JSONObject().put("status", "1").put("user_id", session.user));
                break;
            case "random_player": {
                String user = data.optString("user_id");
                JSONObject reply = new JSONObject().put("status", "0");
                for (Session other : sessions.values()) {
                    if (online(other) && !other.user.equals(user)) {
                        JSONObject p = Competition.player(s, other.user);
                        reply = new JSONObject().put("status", "1").put("user_id", other.user)
                                .put("name", p.getString("user_name").isEmpty() ? other.name : p.getString("user_name"))
                                .put("total_points", String.valueOf(Competition.totalPoints(s, other.user))).put("user_photo", p.getString("user_photo"));
                        break;
                    }
                }
                emit(session, "send_random_player", reply);
                break;
            }
            case "ans_status": {
                List<String> to = new ArrayList<>();
                for (String f : data.optString("friend_id").split(",")) if (!f.trim().isEmpty()) to.add(f.trim());
                JSONObject challenge = Competition.challenge(s, data.optString("challenge_id"));
                if (challenge != null) for (String p : Competition.players(challenge)) if (!to.contains(p)) to.add(p);
                to.remove(data.optString("user_id"));
                for (Session other : sessions.values()) if (online(other) && to.contains(other.user)) emit(other, "send_ans", data);
                break;
            }
            default:
                break;
        }
    }
}
