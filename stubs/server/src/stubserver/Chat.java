package stubserver;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONArray;
import org.json.JSONObject;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Part 15 (assistant chat): the chat socket (a Java-WebSocket server on the HTTP server's port + 1000,
 * where constants.PPUConstants.CHATBOTURL looks for it) answers each "onMessage" frame from the
 * intents, content and questions in data("chat"), keeping each connection's open intent and its
 * slots; the HTTP calls give the mentor replies (resolved tickets, read marks), suggestion data,
 * recent keyword searches, the question of the day, and the chapter/topic lists of data("live").
 */
public class Chat {
    static final String SEARCH = "/api/v1.0/search";

    public static void register(StubServer s) {
        s.on(SEARCH, "get_resolved_ticket", r -> tickets(s, r));
        s.on(SEARCH, "set_ticket_read_status", r -> markRead(s, r));
        s.on(SEARCH, "keyword", r -> keyword(s, r));
        s.on(Live.DASHBOARD, "recorded_session_chapter_list", r -> chapters(s, r));
        s.on(Live.DASHBOARD, "recorded_session_topic_list", r -> topics(s, r));
        try {
            startSocket(s);
        } catch (Exception e) {
            System.err.println("chat socket not started: " + e);
        }
    }

    static JSONObject data(StubServer s) throws Exception {
        return s.data("chat");
    }

    static void startSocket(StubServer s) throws Exception {
        int port = java.net.URI.create(s.address()).getPort() + 1000;
        CountDownLatch started = new CountDownLatch(1);
        Map<WebSocket, JSONObject> state = new HashMap<>();
        WebSocketServer server = new WebSocketServer(new InetSocketAddress("127.0.0.1", port)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
                state.put(conn, new JSONObject());
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
                state.remove(conn);
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
                try {
                    if (!message.trim().startsWith("{")) return; // the greeting "Hello from "
                    JSONObject frame = new JSONObject(message);
                    if (!"onMessage".equals(frame.optString("action"))) return;
                    JSONObject reply;
                    synchronized (s) {
                        data(s).getJSONArray("frames").put(frame);
                        reply = answer(s, state.computeIfAbsent(conn, c -> new JSONObject()), frame);
                    }
                    conn.send(reply.toString());
                } catch (Exception e) {
                    conn.send("{\"message\":\"internal server error\"}");
                }
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
                started.countDown();
            }

            @Override
            public void onStart() {
                started.countDown();
            }
        };
        server.setReuseAddr(true);
        server.start();
        started.await(5, TimeUnit.SECONDS);
    }

    static JSONObject answer(StubServer s, JSONObject state, JSONObject frame) throws Exception {
        JSONObject attrs = frame.optJSONObject("session_attributes");
        if (attrs == null) attrs = new JSONObject();
        String query = frame.getJSONObject("pdu_data").optString("query_string").trim();
        String text = query.toLowerCase(Locale.ROOT);
        JSONObject d = data(s);
        JSONObject searched = new JSONObject().put("search_data", new JSONObject().put("text", query));
        if (attrs.optInt("is_doubt") == 1) {
            JSONArray similar = new JSONArray();
            JSONArray questions = d.getJSONArray("questions");
            for (int i = 0; i < questions.length(); i++) {
                JSONObject q = questions.getJSONObject(i);
                if (!matches(q.getString("question") + " " + q.getString("explanatation"), text)) continue;
                JSONObject data = new JSONObject(q.toString());
                JSONArray options = (JSONArray) data.remove("options");
                similar.put(new JSONObject().put("questiondata", data).put("rightanswerdata", new JSONObject().put("options", options)));
            }
            return new JSONObject().put("message", similar.length() > 0 ? "" : d.getString("fallback")).put("intentName", "")
                    .put("next_action", "sma").put("query", searched)
                    .put("doubt_question_output", new JSONObject().put("data", similar));
        }
        JSONObject open = state.optJSONObject("intent");
        if (open != null) {
            JSONArray slots = open.getJSONArray("slots");
            int next = state.getInt("slot") + 1;
            state.getJSONObject("values").put(slots.getString(next - 1), query);
            if (next < slots.length()) {
                state.put("slot", next);
                // The app lists a learn topic's videos itself and sends nothing back: the intent ends with this question.
                if (open.getString("intentName").equals("TP_LearnIntent") && slots.getString(next).equals("Topic")) state.remove("intent");
                return intentReply(open, "ElicitSlot", slots.getString(next), "Choose a " + slots.getString(next).toLowerCase(Locale.ROOT) + ".");
            }
            state.remove("intent");
            return intentReply(open, "Fulfilled", "", "Here you go: " + state.getJSONObject("values").toString());
        }
        JSONArray intents = d.getJSONArray("intents");
        for (int i = 0; i < intents.length(); i++) {
            JSONObject intent = intents.getJSONObject(i);
            if (!intent.getString("intentName").equals(attrs.optString("intent_action")) && !saysAny(text, intent.getJSONArray("phrases"))) continue;
            JSONArray slots = intent.optJSONArray("slots");
            if (slots != null) {
                if (!slots.getString(0).equals("mainadvance")) {
                    state.put("intent", intent).put("slot", 0).put("values", new JSONObject());
                }
                return intentReply(intent, "ElicitSlot", slots.getString(0), intent.getString("message"));
            }
            return intentReply(intent, "Fulfilled", "", intent.getString("message"));
        }
        String keyword = attrs.optString("keyword").toLowerCase(Locale.ROOT);
        JSONArray results = new JSONArray();
        JSONArray content = d.getJSONArray("content");
        for (int i = 0; i < content.length(); i++) {
            JSONObject c = content.getJSONObject(i);
            String words = (c.getString("title") + " " + c.getString("keywords") + " " + c.getString("group_name")).toLowerCase(Locale.ROOT);
            if (!matches(words, text) && (keyword.isEmpty() || !words.contains(keyword))) continue;
            JSONObject item = new JSONObject(c.toString());
            item.remove("keywords");
            item.put("file_path", s.address() + c.getString("file_path")).put("icon_path", s.address() + c.getString("icon_path"))
                    .put("custom_board_id", attrs.optString("board_id")).put("class_name", "");
            results.put(item);
        }
        if (results.length() > 0) {
            return new JSONObject().put("message", "Here is what I found for \"" + query + "\".").put("intentName", "TP_Search")
                    .put("next_action", "none").put("query", searched).put("solr_output", new JSONObject().put("results", results));
        }
        return new JSONObject().put("message", d.getString("fallback")).put("intentName", "").put("next_action", "sma").put("query", searched);
    }

    static JSONObject intentReply(JSONObject intent, String dialogState, String slot, String message) throws Exception {
        return new JSONObject().put("intentName", intent.getString("intentName")).put("dialogState", dialogState)
                .put("slotToElicit", slot).put("message", message).put("next_action", "none");
    }

    /** True when the text is one of the phrases or contains one as whole words. */
    static boolean saysAny(String text, JSONArray phrases) throws Exception {
        String padded = " " + text.replaceAll("[^a-z0-9 ]", " ") + " ";
        for (int i = 0; i < phrases.length(); i++) {
            if (padded.contains(" " + phrases.getString(i) + " ")) return true;
        }
        return false;
    }

    /** True when a word of four or more letters of the text occurs in the words. */
    static boolean matches(String words, String text) {
        String haystack = words.toLowerCase(Locale.ROOT);
        for (String w : text.split("[^a-z0-9]+")) {
            if (w.length() >= 4 && haystack.contains(w)) return true;
        }
        return false;
    }

    static Object tickets(StubServer s, StubServer.Request r) throws Exception {
        String userId = r.param("user_id");
        if (userId.isEmpty()) return new JSONObject().put("status", "0").put("message", "user_id is required");
        JSONObject d = data(s);
        JSONArray tickets = d.getJSONObject("tickets").optJSONArray(userId);
        JSONArray recent = d.getJSONObject("recent_searches").optJSONArray(userId);
        JSONObject qod = new JSONObject(d.getJSONObject("question_of_day").toString());
        qod.put("board_id", r.param("board_id")).put("class_id", r.param("class_id"));
        return new JSONObject().put("status", "1").put("init_message", d.getString("init_message"))
                .put("resolved_tickets", withUser(tickets, userId))
                .put("suggestion_list", new JSONObject().put("suggestion_phrase", d.getJSONArray("suggestion_phrase"))
                        .put("top_searches", d.getJSONArray("top_searches")))
                .put("recent_search_results", recent == null ? new JSONArray() : recent)
                .put("question_of_day", qod);
    }

    static JSONArray withUser(JSONArray tickets, String userId) throws Exception {
        JSONArray list = new JSONArray();
        for (int i = 0; tickets != null && i < tickets.length(); i++) {
            list.put(new JSONObject(tickets.getJSONObject(i).toString()).put("user_id", userId));
        }
        return list;
    }

    static Object markRead(StubServer s, StubServer.Request r) throws Exception {
        JSONArray tickets = data(s).getJSONObject("tickets").optJSONArray(r.param("user_id"));
        int marked = 0;
        for (String id : r.param("ticket_id").split(",")) {
            for (int i = 0; tickets != null && i < tickets.length(); i++) {
                if (tickets.getJSONObject(i).getString("ticket_id").equals(id.trim())) {
                    tickets.getJSONObject(i).put("read_status", "1");
                    marked++;
                }
            }
        }
        return new JSONObject().put("status", marked > 0 ? "1" : "0").put("message", marked + " marked read");
    }

    /** Keyword search: top searches and content titles containing the text; remembered as a recent search. */
    static Object keyword(StubServer s, StubServer.Request r) throws Exception {
        String text = r.param("text").trim().toLowerCase(Locale.ROOT);
        JSONObject d = data(s);
        JSONArray results = new JSONArray();
        if (!text.isEmpty()) {
            JSONArray top = d.getJSONArray("top_searches");
            for (int i = 0; i < top.length(); i++) {
                if (top.getJSONObject(i).getString("title").toLowerCase(Locale.ROOT).contains(text)) results.put(top.getJSONObject(i));
            }
            JSONArray content = d.getJSONArray("content");
            for (int i = 0; i < content.length(); i++) {
                JSONObject c = content.getJSONObject(i);
                if (c.getString("title").toLowerCase(Locale.ROOT).contains(text)) {
                    results.put(new JSONObject().put("title", c.getString("title")).put("group_name", c.getString("group_name")));
                }
            }
            JSONObject recent = d.getJSONObject("recent_searches");
            if (!recent.has(r.param("user_id"))) recent.put(r.param("user_id"), new JSONArray());
            JSONArray mine = recent.getJSONArray(r.param("user_id"));
            mine.put(new JSONObject().put("id", String.valueOf(mine.length() + 1)).put("phrase", "").put("action", "TP_Search")
                    .put("status", "1").put("search_keyword", r.param("text").trim()));
        }
        return new JSONObject().put("status", results.length() > 0 ? "1" : "0").put("results", results);
    }

    static Object chapters(StubServer s, StubServer.Request r) throws Exception {
        JSONObject subject = Live.subject(s, r.param("subject_id"));
        if (subject == null) return new JSONObject().put("status", "0").put("message", "No chapters");
        JSONArray list = new JSONArray();
        JSONArray chapters = subject.getJSONArray("chapters");
        for (int i = 0; i < chapters.length(); i++) {
            JSONObject c = chapters.getJSONObject(i);
            list.put(new JSONObject().put("chapter_id", c.getString("chapter_id")).put("chapter_name", c.getString("chapter_name"))
                    .put("chapter_icon", s.address() + c.getString("icon")));
        }
        return new JSONObject().put("status", "1").put("chapter_list", list);
    }

    /** The topics of the chapter with one lecture video each. */
    static Object topics(StubServer s, StubServer.Request r) throws Exception {
        JSONArray subjects = Live.data(s).getJSONArray("subjects");
        String chapterId = r.param("chapter_id");
        for (int i = 0; i < subjects.length(); i++) {
            JSONObject subject = subjects.getJSONObject(i);
            JSONArray chapters = subject.getJSONArray("chapters");
            for (int j = 0; j < chapters.length(); j++) {
                if (!chapters.getJSONObject(j).getString("chapter_id").equals(chapterId)) continue;
                JSONArray list = new JSONArray();
                JSONArray topics = chapters.getJSONObject(j).getJSONArray("topics");
                for (int t = 0; t < topics.length(); t++) {
                    JSONObject topic = topics.getJSONObject(t);
                    String videoId = topic.getString("topic_id") + "01";
                    JSONObject video = new JSONObject().put("video_id", videoId).put("title", topic.getString("topic_name") + " lecture")
                            .put("faculty_id", "F1").put("faculty_name", "Anil Verma").put("video_type", 1).put("video_rating", "4")
                            .put("video_path", s.address() + "/videos/" + videoId + ".mp4").put("mob_file_path", s.address() + "/images/" + videoId + ".png")
                            .put("lecture_date_time", "2024-01-05 09:00:00");
                    list.put(new JSONObject().put("topic_id", topic.getString("topic_id")).put("topic_name", topic.getString("topic_name"))
                            .put("icon", s.address() + subject.getString("icon")).put("color_code", subject.getString("color"))
                            .put("topic_video", new JSONArray().put(video)));
                }
                return new JSONObject().put("status", "1").put("topic_list", list);
            }
        }
        return new JSONObject().put("status", "0").put("message", "No topics");
    }
}
