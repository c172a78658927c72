package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Part 07 calls: the classic engine's paper fetches (mock, previous year, weekly, live lecture, EYSE,
 * predefined and custom tests), attempt status, per-question EYSE saves and resume, submit with a
 * score, the custom-test builder (subject tree, difficulties, templates) and question issue reports.
 * Papers, answers and scores live in data/papers.json (see PaperBank).
 */
public class ClassicTests {

    static final String ADV = "/dashboard/advance", ADV2 = "/dashboard/advance2", CUSTOM = "/customtest/old",
            CUSTOM_NEW = "/customtest", STAGE = "/stagelearning", EYSE = "/eyse", REPORT = "/report/questionnaire";

    public static void register(StubServer s) throws Exception {
        s.on(ADV2, "mock_test_detail", r -> paperById(s, r, r.param("paper_id")));
        s.on(ADV2, "previous_year_paper_detail", r -> paperById(s, r, r.param("paper_id")));
        s.on(ADV2, "take_test_detail", r -> takeTestDetail(s, r));
        s.on(ADV2, "mock_test_instructions", r -> mockInstructions(s, r));
        s.on(ADV, "mock_test_instructions", r -> mockInstructions(s, r));
        s.on(ADV, "live_lecture_test_detail", r -> paperById(s, r, r.param("paper_id")));
        s.on(ADV, "live_lecture_test_detail_irt", r -> paperById(s, r, r.param("paper_id")));
        s.on(CUSTOM, "getCustomTestByPaperId", r -> assigned(s, r, r.param("auto_assign_id"), r.param("paper_id")));
        s.on(CUSTOM, "custom_test_question_data", r -> customTest(s, r));
        s.on(CUSTOM, "custom_test_topic_difficulty_wise_questions", r -> customTest(s, r));
        s.on(STAGE, "take_test_detail", r -> eyseTest(s, r));
        s.on(STAGE, "demo_take_test_detail", r -> eyseTest(s, r));
        for (String path : new String[]{ADV, ADV2, CUSTOM, STAGE}) {
            s.on(path, "submit_jee_test", r -> submit(s, r));
            s.on(path, "update_attempt_status", r -> {
                JSONObject a = PaperBank.attempt(s, r.param("assign_auto_id"));
                if (a == null) return new JSONObject().put("status", "0");
                a.put("status_started", true);
                return new JSONObject().put("status", "1");
            });
        }
        s.on(ADV2, "submit_chapter_test", r -> submit(s, r));
        s.on(CUSTOM, "subject_chapter_list", r -> subjectTree(s));
        s.on(CUSTOM, "getCustomTestsDashboardData", r -> customDashboard(s, r.param("user_id")));
        for (String path : new String[]{CUSTOM, CUSTOM_NEW}) {
            s.on(path, "getAllDifficulty", r -> difficulties(s, r.param("topic_ids"), r.param("service_id")));
            s.on(path, "getDifficultyWithRackTrail", r -> rackTrail(s, r.json.optJSONArray("rack_info")));
        }
        s.on(EYSE, "eyes_submit_question", r -> eyseSave(s, r));
        s.on(EYSE, "eyes_get_question_status", r -> eyseStatus(s, r.param("assign_auto_id")));
        s.on(REPORT, "report_error", r -> {
            if (r.param("question_id").isEmpty() || (r.param("questionnaire_selected").isEmpty() && r.param("comments").trim().isEmpty()))
                return new JSONObject().put("status", "0").put("message", "Please choose an issue or write a comment");
            PaperBank.bank(s).getJSONArray("issues").put(new JSONObject(r.json.toString()));
            return new JSONObject().put("status", "1").put("message", "Thank you, we will look into this question.");
        });
    }

    static JSONObject fail(String message) throws Exception {
        return new JSONObject().put("status", "0").put("message", message);
    }

    static List<String> list(JSONArray a) throws Exception {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) l.add(a.getString(i));
        return l;
    }

    /** A stored paper: a new attempt of the user with the paper reply, plus the instruction block the dialog reads. */
    static JSONObject paperById(StubServer s, StubServer.Request r, String paperId) throws Exception {
        JSONObject p = PaperBank.paper(s, paperId);
        if (p == null) return fail("No paper available");
        String assign = PaperBank.newAttempt(s, r.param("user_id"), paperId, p.getString("paper_type"), p.getString("title"),
                list(p.getJSONArray("questions")), p.getInt("duration"));
        PaperBank.attempt(s, assign).put("adaptive", p.optBoolean("adaptive"));
        return withInstructions(PaperBank.paperReply(s, assign));
    }

    static JSONObject withInstructions(JSONObject reply) throws Exception {
        JSONObject pj = reply.getJSONObject("paperJson");
        // one block per configured service; the paper's own service is the only one here
        return reply.put("service_config_instructions", new JSONObject().put("1", new JSONObject()
                .put("no_of_questions", String.valueOf(pj.getInt("total_question"))).put("comm_instruction", pj.getString("instruction1"))));
    }

    /** Weekly tests name their assignment (assign_auto_id) or an attempt; an unknown id that names a paper starts one. */
    static JSONObject takeTestDetail(StubServer s, StubServer.Request r) throws Exception {
        String id = r.param("assign_auto_id");
        if (PaperBank.attempt(s, id) != null) return withInstructions(PaperBank.paperReply(s, id));
        JSONObject weekly = PaperBank.bank(s).getJSONObject("assignments").optJSONObject(id);
        return weekly != null ? assigned(s, r, id, weekly.getString("paper_id")) : paperById(s, r, id);
    }

    /** A weekly test or a template the user takes under its own id: the user's open attempt of it, else a new one. */
    static JSONObject assigned(StubServer s, StubServer.Request r, String assignId, String paperId) throws Exception {
        String open = PaperBank.attemptIdOf(s, r.param("user_id"), assignId, false);
        if (open != null) return withInstructions(PaperBank.paperReply(s, open));
        JSONObject reply = paperById(s, r, paperId);
        if (!reply.has("paperJson")) return reply;
        PaperBank.attempt(s, reply.getString("assign_auto_id")).put("assign_auto_id", assignId);
        return reply.put("assign_auto_id", assignId);
    }

    static JSONObject mockInstructions(StubServer s, StubServer.Request r) throws Exception {
        String paperId = r.param("paper_service_id");
        if (paperId.isEmpty()) paperId = r.param("paper_id");
        if (paperId.isEmpty()) {
            for (String id : PaperBank.sorted(PaperBank.bank(s).getJSONObject("papers")))
                if ("mock_test".equals(PaperBank.paper(s, id).optString("section"))) { paperId = id; break; }
        }
        JSONObject p = PaperBank.paper(s, paperId);
        if (p == null) return fail("We are adding more questions, please check back soon");
        int marks = 0;
        JSONArray q = p.getJSONArray("questions");
        for (int i = 0; i < q.length(); i++) marks += PaperBank.question(s, q.getString(i)).getInt("marks");
        return new JSONObject().put("status", "1").put("message", "").put("mock_test_paper", new JSONObject()
                .put("instruction", "<p>" + p.getString("title") + ": " + q.length() + " questions in " + p.getInt("duration") + " minutes.</p>")
                .put("max_marks", String.valueOf(marks)).put("max_time", String.valueOf(p.getInt("duration")))
                .put("total_questions", String.valueOf(q.length())).put("no_of_question", String.valueOf(q.length()))
                .put("isAdaptiveTest", p.optBoolean("adaptive") ? "1" : "0").put("paper_id", paperId));
    }

    static JSONObject customTest(StubServer s, StubServer.Request r) throws Exception {
        Set<String> racks = new LinkedHashSet<>();
        JSONArray info = r.json.optJSONArray("rack_info");
        if (info != null) TestEngine.collectLeafRacks(info, racks);
        String levels = r.param("difficulty_master_id");
        if ("12345".equals(levels)) levels = "";
        List<String> ids = PaperBank.questionsOfRacks(s, racks, levels);
        if (ids.isEmpty()) return fail("Insufficient questions for this selection");
        String assign = PaperBank.newAttempt(s, r.param("user_id"), "custom", "21", "Custom Test", ids,
                TestEngine.parse(r.param("test_time"), 30));
        return PaperBank.paperReply(s, assign);
    }

    /** EYSE: the user's open attempt of the (demo) paper is resumed, else a new one starts. */
    static JSONObject eyseTest(StubServer s, StubServer.Request r) throws Exception {
        String type = "demo_take_test_detail".equals(r.action()) ? "37" : "22";
        JSONObject attempts = PaperBank.bank(s).getJSONObject("attempts");
        for (String id : PaperBank.sorted(attempts)) {
            JSONObject a = attempts.getJSONObject(id);
            if (a.getString("user_id").equals(r.param("user_id")) && a.getString("paper_type").equals(type) && !a.optBoolean("submitted"))
                return withInstructions(PaperBank.paperReply(s, id));
        }
        for (String id : PaperBank.sorted(PaperBank.bank(s).getJSONObject("papers")))
            if (PaperBank.paper(s, id).getString("paper_type").equals(type)) return paperById(s, r, id);
        return fail("No scholarship test available");
    }

    static JSONObject submit(StubServer s, StubServer.Request r) throws Exception {
        String assign = r.param("assign_auto_id");
        if (assign.isEmpty()) assign = r.param("jee_detail_id");
        String user = r.param("user_id").isEmpty() ? r.param("student_id") : r.param("user_id");
        String open = PaperBank.attemptIdOf(s, user, assign, false);
        assign = open == null ? assign : open;
        JSONObject a = PaperBank.attempt(s, assign);
        if (a == null || a.optBoolean("submitted")) return fail("Could not submit the test");
        PaperBank.submit(s, assign, r.json.optJSONArray("question_answer"), r.param("time_taken"));
        return new JSONObject().put("status", "1").put("res_auto_id", assign).put("message", "Test submitted")
                .put("obtained", a.getInt("obtained")).put("correct", a.getInt("correct")).put("wrong", a.getInt("wrong"));
    }

    static JSONObject rack(String id, String type, String typeName, String name) throws Exception {
        return new JSONObject().put("rack_id", id).put("rack_type_id", type).put("rack_type_name", typeName).put("rack_name", name);
    }

    static JSONObject subjectTree(StubServer s) throws Exception {
        JSONObject b = PaperBank.bank(s);
        JSONArray list = new JSONArray();
        int order = 1;
        for (String sub : PaperBank.sorted(b.getJSONObject("subjects"))) {
            JSONArray chapters = new JSONArray();
            for (String ch : PaperBank.sorted(b.getJSONObject("chapters"))) {
                if (!b.getJSONObject("chapters").getJSONObject(ch).getString("subject").equals(sub)) continue;
                JSONArray topics = new JSONArray();
                for (String t : PaperBank.sorted(b.getJSONObject("topics")))
                    if (b.getJSONObject("topics").getJSONObject(t).getString("chapter").equals(ch))
                        topics.put(rack(t, "5", "topic", b.getJSONObject("topics").getJSONObject(t).getString("name")));
                chapters.put(rack(ch, "3", "chapter", b.getJSONObject("chapters").getJSONObject(ch).getString("name"))
                        .put("color_code", "#3F51B5").put("icon", "").put("order", String.valueOf(chapters.length() + 1)).put("rack_childs", topics));
            }
            list.put(rack(sub, "2", "subject", b.getJSONObject("subjects").getString(sub)).put("color_code", order == 1 ? "#3F51B5" : "#009688")
                    .put("icon", "").put("order", String.valueOf(order++)).put("rack_childs", chapters));
        }
        return new JSONObject().put("status", "1").put("list", list);
    }

    static JSONObject customDashboard(StubServer s, String userId) throws Exception {
        JSONArray templates = new JSONArray(), attempted = new JSONArray();
        for (String id : PaperBank.sorted(PaperBank.bank(s).getJSONObject("papers"))) {
            JSONObject p = PaperBank.paper(s, id);
            if (!"23".equals(p.getString("paper_type"))) continue;
            templates.put(new JSONObject().put("paper_id", id).put("paper_type", "23").put("paper_name", p.getString("title"))
                    .put("paper_questions", String.valueOf(p.getJSONArray("questions").length())).put("paper_time", String.valueOf(p.getInt("duration")))
                    .put("course_flag", "1").put("assign_auto_id", id).put("item_playlist_tagging", new JSONArray()));
        }
        JSONObject attempts = PaperBank.bank(s).getJSONObject("attempts");
        int n = 0;
        for (String id : PaperBank.sorted(attempts)) {
            JSONObject a = attempts.getJSONObject(id);
            if (!a.getString("user_id").equals(userId) || !a.optBoolean("submitted")) continue;
            if (!"21".equals(a.getString("paper_type")) && !"23".equals(a.getString("paper_type"))) continue;
            attempted.put(new JSONObject().put("paper_id", a.getString("paper_id")).put("paper_type", a.getString("paper_type"))
                    .put("paper_name", a.getString("title")).put("paper_questions", String.valueOf(a.getJSONArray("questions").length()))
                    .put("paper_time", String.valueOf(a.getInt("duration_min"))).put("course_flag", "1").put("assign_auto_id", id)
                    .put("res_auto_id", id).put("attempt_number", String.valueOf(++n)).put("item_playlist_tagging", new JSONArray()));
        }
        return new JSONObject().put("status", templates.length() + attempted.length() > 0 ? "true" : "false")
                .put("sample_templates", templates).put("attempted_tests", attempted);
    }

    static JSONArray modes(StubServer s, Set<String> racks) throws Exception {
        JSONObject names = PaperBank.bank(s).getJSONObject("difficulties");
        JSONArray data = new JSONArray();
        for (String d : PaperBank.sorted(names)) {
            int count = PaperBank.questionsOfRacks(s, racks, d).size();
            if (count > 0) data.put(new JSONObject().put("difficulty_master_id", d).put("mode_name", names.getString(d)).put("total_count", count));
        }
        return data;
    }

    static JSONObject difficulties(StubServer s, String topicIds, String serviceId) throws Exception {
        Set<String> racks = new LinkedHashSet<>();
        for (String t : topicIds.split(",")) if (!t.trim().isEmpty()) racks.add(t.trim());
        JSONArray modes = modes(s, racks);
        // The new custom test (its service 23445) names level 2 "Medium", the old one's screen "Moderate".
        for (int i = 0; i < modes.length(); i++) if (!serviceId.equals("23445") && modes.getJSONObject(i).getString("difficulty_master_id").equals("2")) modes.getJSONObject(i).put("mode_name", "Moderate");
        return new JSONObject().put("status", "true").put("data", modes);
    }

    static JSONObject rackTrail(StubServer s, JSONArray info) throws Exception {
        if (info == null) return new JSONObject().put("status", "false");
        JSONArray copy = new JSONArray(info.toString());
        fillModes(s, copy);
        return new JSONObject().put("status", "true").put("data", new JSONObject().put("rack_info", copy));
    }

    static void fillModes(StubServer s, JSONArray racks) throws Exception {
        for (int i = 0; i < racks.length(); i++) {
            JSONObject rack = racks.getJSONObject(i);
            JSONArray children = rack.optJSONArray("child_racks");
            if (children != null && children.length() > 0) fillModes(s, children);
            else {
                Set<String> one = new LinkedHashSet<>();
                one.add(rack.optString("rack_id"));
                rack.put("available_modes", modes(s, one));
            }
        }
    }

    /** option_id is the chosen option's position in the question ("" = none, kept and returned as "-1"). */
    static JSONObject eyseSave(StubServer s, StubServer.Request r) throws Exception {
        JSONObject a = PaperBank.attempt(s, r.param("assign_auto_id"));
        if (a == null || a.optBoolean("submitted")) return fail("No open test");
        String qid = r.param("question_id"), position = r.param("option_id");
        JSONArray answer = new JSONArray();
        if (!position.isEmpty()) {
            JSONArray options = PaperBank.question(s, qid).getJSONArray("options");
            int p = TestEngine.parse(position, -1);
            if (p >= 0 && p < options.length()) answer.put(options.getJSONObject(p).getString("id"));
        }
        a.getJSONObject("answers").put(qid, new JSONObject().put("question_id", qid).put("answer", answer)
                .put("time_taken", TestEngine.parse(r.param("attempt_time_sec"), 0)));
        JSONArray saved = a.optJSONArray("eyse_saved");
        if (saved == null) a.put("eyse_saved", saved = new JSONArray());
        JSONArray kept = new JSONArray();
        for (int i = 0; i < saved.length(); i++)
            if (!saved.getJSONObject(i).getString("question_id").equals(qid)) kept.put(saved.getJSONObject(i));
        kept.put(new JSONObject().put("_id", a.getString("user_id") + "-" + qid).put("created_on", PaperBank.now())
                .put("question_id", qid).put("question_index", r.param("question_index")).put("option_id", position.isEmpty() ? "-1" : position)
                .put("attempt_time_sec", r.param("attempt_time_sec")));
        a.put("eyse_saved", kept);
        return new JSONObject().put("status", "1");
    }

    static JSONObject eyseStatus(StubServer s, String assignId) throws Exception {
        JSONObject a = PaperBank.attempt(s, assignId);
        JSONArray saved = a == null ? null : a.optJSONArray("eyse_saved");
        if (saved == null || saved.length() == 0) return fail("Nothing saved yet");
        JSONObject last = saved.getJSONObject(saved.length() - 1);
        return new JSONObject().put("status", "1").put("last_attempted_question", last.getString("question_index"))
                .put("last_attempted_question_id", last.getString("question_id")).put("created_on", last.getString("created_on"))
                .put("attempted_question_data", saved);
    }
}
