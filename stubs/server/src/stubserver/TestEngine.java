package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part 06 calls: the com.torvirix engine (paper fetch, single answers, submit, adaptive next question),
 * the practice-test dashboard, previous-year papers and the practice / mock / subject-wise reports,
 * answer keys, past tests, overall progress (statistics, peers, question types, weeks, pace, subjects,
 * answer keys over all attempts) and paper syllabus. Everything is computed from data/papers.json.
 */
public class TestEngine {

    public static final String ENGINE = "/juvetus/test_engine";
    static final String J = "/juvetus/";

    public static void register(StubServer s) throws Exception {
        s.on(ENGINE, "get_test_data", r -> getTestData(s, r));
        s.on(ENGINE, "submit_test", r -> {
            JSONObject attempt = PaperBank.attempt(s, r.param("assign_auto_id"));
            if (attempt == null || attempt.optBoolean("submitted"))
                return new JSONObject().put("status", "0").put("message", "No open test for this id");
            PaperBank.submit(s, r.param("assign_auto_id"), r.json.optJSONArray("question_answer"), r.param("time_taken"));
            attempt.put("auto_save", r.param("auto_save"));
            return new JSONObject().put("status", "1").put("message", "Test submitted")
                    .put("assign_auto_id", r.param("assign_auto_id")).put("obtained", attempt.getInt("obtained"));
        });
        s.on(ENGINE, "submit_single_question", r -> {
            JSONObject attempt = PaperBank.attempt(s, r.param("assign_auto_id"));
            if (attempt == null) return new JSONObject().put("status", "0");
            JSONArray answer = new JSONArray();
            if (!r.param("option_id").isEmpty()) answer.put(r.param("option_id"));
            attempt.getJSONObject("answers").put(r.param("question_id"), new JSONObject()
                    .put("question_id", r.param("question_id")).put("answer", answer)
                    .put("time_taken", r.json.optInt("attempt_time_sec")));
            attempt.put("last_question_index", r.param("question_index"))
                    .put("remaining_time_ms", r.json.optLong("remaining_time_ms"))
                    .put("next_question_id", r.param("next_question_id"));
            return new JSONObject().put("status", "1");
        });
        s.on("/irt", r -> irtNext(s, r));
        s.on("/school_lms/public/api/v1.0/galaxyquestion/update_share_count", r -> {
            JSONObject shares = PaperBank.bank(s).optJSONObject("shares");
            if (shares == null) PaperBank.bank(s).put("shares", shares = new JSONObject());
            shares.put(r.param("question_id"), shares.optInt(r.param("question_id")) + 1);
            return new JSONObject().put("status", "1").put("share_count", shares.getInt(r.param("question_id")));
        });
        s.on(J + "get_practice_dashboard", r -> dashboard(s, r.param("user_id")));
        s.on(J + "get_category_wise_tests", r -> {
            List<JSONObject> all = papersOf(s, r.param("user_id"), r.param("paper_type"));
            int from = Math.max(1, parse(r.param("start_index"), 1)), to = parse(r.param("end_index"), all.size());
            JSONArray page = new JSONArray();
            for (int i = from - 1; i < Math.min(to, all.size()); i++) page.put(all.get(i));
            return new JSONObject().put("status", "1").put("papers", page);
        });
        s.on(J + "previous_year_paper_list", r -> previousYearPapers(s, r));
        s.on(J + "get_practice_test_report", r -> report(s, r.param("assign_auto_id"), false));
        s.on(J + "get_test_wise_report", r -> report(s, r.param("assign_auto_id"), true));
        s.on(J + "get_subject_wise_report", r -> subjectWise(s, r.param("assign_auto_id")));
        s.on(J + "get_answer_keys", r -> answerKeys(s, r.param("assign_auto_id")));
        s.on(J + "get_past_test_report", r -> pastTests(s, r.param("student_id")));
        s.on("/juvetus/high/paper_syllabus_list", r -> syllabus(s, r.param("paper_id")));
        s.on("/juvetus/overall/overall_statistics", r -> overall(s, r.param("student_id")));
        s.on("/juvetus/overall/overall_peers_report", r -> overallPeers(s, r.param("student_id")));
        s.on("/juvetus/overall/question_type_analysis", r -> questionTypes(s, r.param("student_id")));
        s.on("/juvetus/overall/get_weekwise_report", r -> weekly(s, r.param("student_id")));
        s.on("/juvetus/overall/get_timewise_report", r -> overallPace(s, r.param("student_id")));
        s.on("/juvetus/overall/get_subjectwise_report", r -> overallSubjects(s, r.param("student_id")));
        s.on("/juvetus/overall/get_overall_answer_keys", r -> {
            JSONArray keys = new JSONArray();
            for (String id : userAttempts(s, r.param("student_id"))) {
                JSONArray k = answerKeys(s, id).getJSONArray("answer_keys");
                for (int i = 0; i < k.length(); i++) keys.put(k.get(i));
            }
            return new JSONObject().put("status", "1").put("answer_keys", keys);
        });
    }

    static int parse(String v, int dflt) throws Exception {
        try { return Integer.parseInt(v.trim()); } catch (RuntimeException e) { return dflt; }
    }

    static JSONObject fail(String message) throws Exception {
        return new JSONObject().put("status", "0").put("message", message);
    }

    // ---- paper fetch ----
    static JSONObject getTestData(StubServer s, StubServer.Request r) throws Exception {
        String type = r.param("paper_type"), paperId = r.param("paper_id"), module = r.param("paper_module_type");
        List<String> ids = new ArrayList<>();
        String title;
        int minutes;
        if (!r.param("leaf_rack_id").isEmpty()) {
            Set<String> racks = new LinkedHashSet<>();
            racks.add(r.param("leaf_rack_id"));
            ids = PaperBank.questionsOfRacks(s, racks, "");
            title = "Related Questions";
            minutes = ids.size() * 2;
        } else if (r.json.optJSONArray("rack_info") != null) {
            Set<String> racks = new LinkedHashSet<>();
            collectLeafRacks(r.json.getJSONArray("rack_info"), racks);
            if (r.json.optInt("custom_difficulty_flag") == 1) {
                // per-topic difficulty: each leaf rack names its own level
                Map<String, String> levels = new LinkedHashMap<>();
                leafLevels(r.json.getJSONArray("rack_info"), levels);
                for (Map.Entry<String, String> e : levels.entrySet())
                    ids.addAll(PaperBank.questionsOfRacks(s, java.util.Collections.singleton(e.getKey()), e.getValue()));
            } else ids = PaperBank.questionsOfRacks(s, racks, r.param("difficulty_master_id"));
            title = "Custom Test";
            minutes = parse(r.param("test_time"), 30);
            paperId = "";
        } else if (!paperId.isEmpty()) {
            Set<String> merged = new LinkedHashSet<>();
            title = null;
            minutes = 0;
            for (String id : paperId.split(",")) {
                JSONObject p = PaperBank.paper(s, id.trim());
                if (p == null) return fail("Paper not found");
                JSONArray q = p.getJSONArray("questions");
                for (int i = 0; i < q.length(); i++) merged.add(q.getString(i));
                title = title == null ? p.getString("title") : "Custom Previous Year Paper";
                minutes += p.getInt("duration");
            }
            ids.addAll(merged);
        } else if (QuestionBank.category(s, type) != null) {
            // a question-bank category: the questions its row shows the user in the class
            for (JSONObject q : QuestionBank.ofCategory(s, QuestionBank.category(s, type), r.param("user_id"), QuestionBank.under(s, r.param("class_id"), 0))) {
                String id = PaperBank.fromQuestionBank(s, q);
                if (id != null) ids.add(id);
            }
            title = QuestionBank.category(s, type).getString("category_name");
            minutes = ids.size() * 2;
        } else {
            for (String id : PaperBank.sorted(PaperBank.bank(s).getJSONObject("papers"))) {
                JSONObject p = PaperBank.paper(s, id);
                if (!p.getString("paper_type").equals(type)) continue;
                JSONArray q = p.getJSONArray("questions");
                for (int i = 0; i < q.length(); i++) if (!ids.contains(q.getString(i))) ids.add(q.getString(i));
            }
            title = "Practice";
            minutes = ids.size() * 2;
        }
        if (ids.isEmpty()) return fail("No questions found for this selection");
        String assign = PaperBank.newAttempt(s, r.param("user_id"), paperId.isEmpty() ? type : paperId, type, title, ids, minutes);
        JSONObject attempt = PaperBank.attempt(s, assign);
        attempt.put("module", module).put("adaptive", r.param("engine_mode").contains("ADAPTIVE"));
        return PaperBank.paperReply(s, assign);
    }

    static void leafLevels(JSONArray racks, Map<String, String> into) throws Exception {
        for (int i = 0; i < racks.length(); i++) {
            JSONObject rack = racks.getJSONObject(i);
            JSONArray children = rack.optJSONArray("child_racks");
            if (children != null && children.length() > 0) leafLevels(children, into);
            else into.put(rack.optString("rack_id"), rack.optString("difficulty_master_id"));
        }
    }

    static void collectLeafRacks(JSONArray racks, Set<String> into) throws Exception {
        for (int i = 0; i < racks.length(); i++) {
            JSONObject rack = racks.getJSONObject(i);
            JSONArray children = rack.optJSONArray("child_racks");
            if (children != null && children.length() > 0) collectLeafRacks(children, into);
            else into.add(rack.optString("rack_id"));
        }
    }

    // ---- adaptive ----
    /** Right answer: a harder unserved question of the test; wrong: an easier one; none left: fail. */
    static JSONObject irtNext(StubServer s, StubServer.Request r) throws Exception {
        JSONObject attempt = null;
        JSONObject attempts = PaperBank.bank(s).getJSONObject("attempts");
        for (String id : PaperBank.sorted(attempts)) {
            JSONObject a = attempts.getJSONObject(id);
            if (a.getString("user_id").equals(r.param("user_id")) && a.getString("paper_id").equals(r.param("test_id"))
                    && !a.optBoolean("submitted")) attempt = a;
        }
        JSONObject reply = new JSONObject();
        if (attempt == null) return reply.put("status", new JSONArray().put("fail"));
        JSONArray served = attempt.optJSONArray("served");
        if (served == null) attempt.put("served", served = new JSONArray());
        served.put(r.param("current_question"));
        Set<String> seen = new LinkedHashSet<>();
        for (int i = 0; i < served.length(); i++) seen.add(served.getString(i));
        int current = PaperBank.question(s, r.param("current_question")).getInt("difficulty");
        boolean right = "1".equals(r.param("user_response"));
        String best = null;
        int bestLevel = 0;
        JSONArray ids = attempt.getJSONArray("questions");
        for (int i = 0; i < ids.length(); i++) {
            String id = ids.getString(i);
            if (seen.contains(id)) continue;
            int level = PaperBank.question(s, id).getInt("difficulty");
            int distance = right ? level - current : current - level;
            int bestDistance = right ? bestLevel - current : current - bestLevel;
            // prefer the smallest step in the right direction, else the closest the other way
            if (best == null || (distance > 0 && (bestDistance <= 0 || distance < bestDistance))
                    || (distance <= 0 && bestDistance <= 0 && distance > bestDistance)) {
                best = id;
                bestLevel = level;
            }
        }
        if (best == null) return reply.put("status", new JSONArray().put("fail"));
        return reply.put("status", new JSONArray().put("success")).put("next_question_id", new JSONArray().put(best))
                .put("theta", new JSONArray().put(right ? 0.5 : -0.5))
                .put("current_question_difficulty", new JSONArray().put(bestLevel));
    }

    // ---- dashboard ----
    static JSONObject lastAttempt(StubServer s, String userId, String paperId) throws Exception {
        JSONObject attempts = PaperBank.bank(s).getJSONObject("attempts"), last = null;
        for (String id : PaperBank.sorted(attempts)) {
            JSONObject a = attempts.getJSONObject(id);
            if (a.getString("user_id").equals(userId) && a.getString("paper_id").equals(paperId) && a.optBoolean("submitted")) {
                last = a;
                last.put("assign_auto_id", id);
            }
        }
        return last;
    }

    static JSONObject paperItem(StubServer s, String userId, String id) throws Exception {
        JSONObject p = PaperBank.paper(s, id);
        JSONObject done = lastAttempt(s, userId, id);
        String category = p.getString("paper_type");
        return new JSONObject().put("paper_name", p.getString("title")).put("paper_id", id)
                .put("assign_auto_id", done == null ? "" : done.getString("assign_auto_id"))
                .put("class", "Class 12").put("subject", "").put("class_id", "").put("subject_id", "")
                .put("paper_duration_mins", String.valueOf(p.getInt("duration")))
                .put("total_ques", String.valueOf(p.getJSONArray("questions").length()))
                .put("status", done == null ? "1" : "2").put("test_type", 1).put("paper_status", done == null ? 1 : 2)
                .put("evaluation_category_id", category).put("evaluation_category_name", p.optString("category_name"));
    }

    static List<JSONObject> papersOf(StubServer s, String userId, String category) throws Exception {
        List<JSONObject> list = new ArrayList<>();
        for (String id : PaperBank.sorted(PaperBank.bank(s).getJSONObject("papers"))) {
            JSONObject p = PaperBank.paper(s, id);
            if (p.has("section") && p.getString("paper_type").equals(category)) list.add(paperItem(s, userId, id));
        }
        return list;
    }

    static JSONObject dashboard(StubServer s, String userId) throws Exception {
        Map<String, String> categories = new LinkedHashMap<>();
        for (String id : PaperBank.sorted(PaperBank.bank(s).getJSONObject("papers"))) {
            JSONObject p = PaperBank.paper(s, id);
            if ("test_series".equals(p.optString("section"))) categories.put(p.getString("paper_type"), p.getString("category_name"));
        }
        JSONArray dynamic = new JSONArray();
        for (Map.Entry<String, String> c : categories.entrySet()) {
            dynamic.put(new JSONObject().put("category_name", c.getValue()).put("category_subtitle", "Chapter-wise practice")
                    .put("evaluation_category_id", c.getKey()).put("evaluation_category_thumb", s.address() + "/images/evaluation_cat_thumbs/" + c.getKey() + ".png")
                    .put("papers", new JSONArray(papersOf(s, userId, c.getKey()))));
        }
        JSONObject mock = new JSONObject().put("category_name", "Mock Test").put("category_subtitle", "Full syllabus")
                .put("evaluation_category_id", "13").put("evaluation_category_thumb", s.address() + "/images/evaluation_cat_thumbs/13.png")
                .put("papers", new JSONArray(papersOf(s, userId, "13")));
        JSONObject series = new JSONObject().put("category_name", "Test Series").put("category_subtitle", "")
                .put("evaluation_category_id", "57").put("evaluation_category_thumb", s.address() + "/images/evaluation_cat_thumbs/57.png").put("papers", new JSONArray());
        return new JSONObject().put("status", "1").put("message", "").put("patch_version", "1")
                .put("part_tests", "0").put("half_syllabus_test", "0").put("full_syllabus_test", "0")
                .put("dynamic_categories", dynamic).put("mock_test", mock).put("test_series", series);
    }

    static JSONObject previousYearPapers(StubServer s, StubServer.Request r) throws Exception {
        Map<String, JSONArray> byYear = new LinkedHashMap<>();
        for (String id : PaperBank.sorted(PaperBank.bank(s).getJSONObject("papers"))) {
            JSONObject p = PaperBank.paper(s, id);
            if (!"15".equals(p.getString("paper_type")) || !PaperBank.forClass(p, r.param("board_id"), r.param("class_id"))) continue;
            int marks = 0;
            JSONArray q = p.getJSONArray("questions");
            for (int i = 0; i < q.length(); i++) marks += PaperBank.question(s, q.getString(i)).getInt("marks");
            byYear.computeIfAbsent(p.getString("year"), y -> new JSONArray()).put(new JSONObject().put("paper_id", id)
                    .put("paper_title", p.getString("title")).put("max_marks", String.valueOf(marks))
                    .put("max_time", String.valueOf(p.getInt("duration"))).put("instruction", "").put("set", "A"));
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<String, JSONArray> e : byYear.entrySet())
            list.put(new JSONObject().put("year", e.getKey()).put("paper_subtitle", e.getValue().length() + " paper(s)")
                    .put("paper_list", e.getValue()));
        return new JSONObject().put("status", "1").put("previous_paper_list", list);
    }

    // ---- reports ----
    static JSONObject submitted(StubServer s, String assignId) throws Exception {
        JSONObject a = PaperBank.attempt(s, assignId);
        return a != null && a.optBoolean("submitted") ? a : null;
    }

    static String fmt(double v) throws Exception {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(Math.round(v * 10) / 10.0);
    }

    static JSONObject report(StubServer s, String assignId, boolean mock) throws Exception {
        JSONObject a = submitted(s, assignId);
        if (a == null) return new JSONObject().put("status", 0).put("message", "Report not ready");
        JSONArray ids = a.getJSONArray("questions");
        JSONObject answers = a.getJSONObject("answers");
        int n = ids.length();
        String cutoff = PaperBank.bank(s).getString("cutoff_percentage");
        JSONObject reply = new JSONObject().put("status", 1).put("assign_auto_id", assignId).put("test_name", a.getString("title"));
        reply.put("score_card", new JSONObject().put("total_marks", String.valueOf(a.getInt("total_marks")))
                .put("obtained", String.valueOf(a.getInt("obtained")))
                .put("suggestion", a.getDouble("percentage") >= Double.parseDouble(cutoff) ? "Well done, you are above the cut-off." : "Practise more to reach the cut-off."));
        reply.put("percentage", new JSONObject().put("cutoff_percentage", cutoff).put("your_percentage", fmt(a.getDouble("percentage")))
                .put("subtitle", "Your percentage against the cut-off")
                .put("suggestions_data", new JSONArray().put(new JSONObject().put("suggestion",
                        a.getInt("wrong") > 0 ? "Review the " + a.getInt("wrong") + " wrong answer(s)." : "No wrong answers."))));
        reply.put("accuracy", new JSONObject().put("subtitle", "Correct out of attempted").put("total_questions", String.valueOf(n))
                .put("correct", String.valueOf(a.getInt("correct"))).put("attempted", String.valueOf(a.getInt("attempted"))));
        // time: quicker than half the question's time, within it, or over
        int[][] pace = new int[3][2];
        int[][] level = new int[17][3];
        Map<String, int[]> subjects = new LinkedHashMap<>();
        for (int i = 0; i < n; i++) {
            String qid = ids.getString(i);
            JSONObject q = PaperBank.question(s, qid), ans = answers.optJSONObject(qid);
            int res = PaperBank.result(s, qid, ans), t = ans == null ? 0 : ans.optInt("time_taken");
            int p = t * 2 < q.getInt("time_sec") ? 0 : t <= q.getInt("time_sec") ? 1 : 2;
            if (res != 0) pace[p][res == 1 ? 0 : 1]++;
            level[q.getInt("difficulty")][res == 1 ? 0 : res == -1 ? 1 : 2]++;
            int[] sub = subjects.computeIfAbsent(PaperBank.subjectName(s, PaperBank.subjectOf(s, q)), k -> new int[3]);
            sub[res == 1 ? 0 : res == -1 ? 1 : 2]++;
        }
        String[] paceNames = {"Too fast", "Ideal", "Overtime"};
        JSONArray paceData = new JSONArray();
        for (int p = 0; p < 3; p++) paceData.put(new JSONObject().put("quickness_category_id", String.valueOf(p + 1))
                .put("quickness_category_name", paceNames[p]).put("correct_ques", String.valueOf(pace[p][0]))
                .put("incorrect_ques", String.valueOf(pace[p][1])));
        reply.put("time_wise_analysis", new JSONObject().put("subtitle", "Answers by time spent").put("data", paceData));
        int paperSec = a.getInt("duration_min") * 60;
        reply.put("efficiency", new JSONObject().put("paper_attempt_time_sec", a.getInt("time_sec")).put("paper_time_sec", paperSec)
                .put("average_time_per_ques_sec", n == 0 ? 0 : (double) a.getInt("time_sec") / n)
                .put("suggestion", a.getInt("time_sec") * 2 < paperSec ? "You finished well within time." : "Work on your speed."));
        JSONArray levels = new JSONArray();
        JSONObject names = PaperBank.bank(s).getJSONObject("difficulties");
        for (String d : PaperBank.sorted(names)) {
            int[] c = level[Integer.parseInt(d)];
            if (c[0] + c[1] + c[2] == 0) continue;
            levels.put(new JSONObject().put("difficulty_category_id", d).put("difficulty_category_name", names.getString(d))
                    .put("correct_ques_count", c[0]).put("incorrect_ques_count", c[1]).put("skipped_ques_count", c[2]));
        }
        reply.put("difficulty_wise_ques_analysis", new JSONObject().put("subtitle", "Answers by difficulty").put("data", levels));
        String[] kinds = {"Correct", "Incorrect", "Skipped"};
        JSONArray subjectData = new JSONArray();
        for (int k = 0; k < 3; k++) {
            JSONArray detail = new JSONArray();
            int total = 0;
            for (Map.Entry<String, int[]> e : subjects.entrySet()) {
                detail.put(new JSONObject().put("subject_name", e.getKey()).put("value", String.valueOf(e.getValue()[k])));
                total += e.getValue()[k];
            }
            subjectData.put(new JSONObject().put("category_name", kinds[k]).put("center_text", kinds[k])
                    .put("total", String.valueOf(total)).put("detail", detail));
        }
        reply.put("subject_wise_analysis", new JSONObject().put("subtitle", "Answers by subject").put("data", subjectData));
        if (mock) mockSections(s, a, reply, subjects);
        return reply;
    }

    /** Percentile, cut-off, peers and proficiency, ranked against the other submitted attempts of the paper. */
    static void mockSections(StubServer s, JSONObject a, JSONObject reply, Map<String, int[]> subjects) throws Exception {
        List<JSONObject> peers = new ArrayList<>();
        JSONObject attempts = PaperBank.bank(s).getJSONObject("attempts");
        for (String id : PaperBank.sorted(attempts)) {
            JSONObject other = attempts.getJSONObject(id);
            if (other.optBoolean("submitted") && other.getString("paper_id").equals(a.getString("paper_id"))) peers.add(other);
        }
        int below = 0, top = Integer.MIN_VALUE;
        double sum = 0;
        for (JSONObject p : peers) {
            if (p.getInt("obtained") <= a.getInt("obtained")) below++;
            top = Math.max(top, p.getInt("obtained"));
            sum += p.getInt("obtained");
        }
        double percentile = peers.isEmpty() ? 0 : below * 100.0 / peers.size();
        reply.put("percentile", new JSONObject().put("subtitle", "Among " + peers.size() + " attempt(s)")
                .put("percentile_percentage", fmt(percentile)).put("suggestion", "Percentile among all who took this test."));
        int total = a.getInt("total_marks");
        int cut = (int) Math.round(total * Double.parseDouble(PaperBank.bank(s).getString("cutoff_percentage")) / 100);
        JSONArray cutoffData = new JSONArray();
        for (Map.Entry<String, int[]> e : subjects.entrySet()) {
            int[] c = e.getValue();
            cutoffData.put(new JSONObject().put("subject_name", e.getKey()).put("suggestion", c[0] >= c[1])
                    .put("your_score", String.valueOf(c[0] * 4 - c[1])).put("peer_score", "")
                    .put("total_score", String.valueOf((c[0] + c[1] + c[2]) * 4)).put("cut_off_score", 0));
        }
        reply.put("cutoff_analysis", new JSONObject().put("subtitle", "Your score against the cut-off").put("cut_off_total", total)
                .put("cut_off_final", cut).put("your_score_total", String.valueOf(total))
                .put("your_score_obtained", String.valueOf(a.getInt("obtained"))).put("peer_score_final", peers.isEmpty() ? 0 : sum / peers.size())
                .put("cutoff_info", "Cut-off is " + PaperBank.bank(s).getString("cutoff_percentage") + "% of the total marks.")
                .put("cutoff_data", cutoffData).put("suggestion", a.getInt("obtained") >= cut ? "Above the cut-off." : "Below the cut-off."));
        JSONArray peerData = new JSONArray().put(new JSONObject().put("category_name", "Marks").put("center_text", "Marks")
                .put("me", String.valueOf(a.getInt("obtained"))).put("top", String.valueOf(top))
                .put("total", String.valueOf(total)).put("average", peers.isEmpty() ? 0 : sum / peers.size()));
        reply.put("peer_wise_analysis", new JSONObject().put("subtitle", "You against the others").put("subject_wise_analysis_peers",
                new JSONArray().put(new JSONObject().put("subject_name", "All subjects").put("peer_data", peerData))));
        JSONArray strong = new JSONArray(), weak = new JSONArray();
        for (Map.Entry<String, int[]> e : subjects.entrySet())
            (e.getValue()[0] > e.getValue()[1] + e.getValue()[2] ? strong : weak).put(new JSONObject().put("topic_name", e.getKey()));
        reply.put("proficiency_analysis", new JSONObject().put("subtitle", "Strong and weak areas").put("proficiency_data", new JSONArray()
                .put(new JSONObject().put("category_name", "Proficient").put("score", "> 50%").put("weitage", strong.length()).put("chapters", strong))
                .put(new JSONObject().put("category_name", "Weak").put("score", "<= 50%").put("weitage", weak.length()).put("chapters", weak))));
    }

    static JSONObject subjectWise(StubServer s, String assignId) throws Exception {
        JSONObject a = submitted(s, assignId);
        if (a == null) return new JSONObject().put("status", 0);
        Map<String, Map<String, int[]>> bySubject = new LinkedHashMap<>();
        JSONArray ids = a.getJSONArray("questions");
        for (int i = 0; i < ids.length(); i++) {
            JSONObject q = PaperBank.question(s, ids.getString(i));
            int res = PaperBank.result(s, ids.getString(i), a.getJSONObject("answers").optJSONObject(ids.getString(i)));
            int[] t = bySubject.computeIfAbsent(PaperBank.subjectOf(s, q), k -> new LinkedHashMap<>())
                    .computeIfAbsent(q.getString("topic"), k -> new int[4]);
            t[0] += res == 1 ? 1 : 0;
            t[1] += res != 0 ? 1 : 0;
            t[2]++;
            t[3] += res == 1 ? q.getInt("marks") : res == -1 ? -q.getInt("negative") : 0;
        }
        JSONArray analysis = new JSONArray();
        for (Map.Entry<String, Map<String, int[]>> e : bySubject.entrySet()) {
            JSONArray topics = new JSONArray();
            for (Map.Entry<String, int[]> t : e.getValue().entrySet()) {
                int[] c = t.getValue();
                double accuracy = c[1] == 0 ? 0 : c[0] * 100.0 / c[1];
                topics.put(new JSONObject().put("topic_id", t.getKey())
                        .put("topic_name", PaperBank.bank(s).getJSONObject("topics").getJSONObject(t.getKey()).getString("name"))
                        .put("area", accuracy >= 60 ? "Strong" : "Weak").put("accuracy", accuracy)
                        .put("correct_questions", String.valueOf(c[0])).put("attempted_questions", String.valueOf(c[1]))
                        .put("total_questions", c[2]).put("obtained_marks", String.valueOf(c[3])).put("total_marks", String.valueOf(c[2] * 4)));
            }
            analysis.put(new JSONObject().put("subject_name", PaperBank.subjectName(s, e.getKey())).put("rack_id", e.getKey()).put("topics", topics));
        }
        return new JSONObject().put("status", 1).put("analysis", analysis);
    }

    static JSONObject answerKeys(StubServer s, String assignId) throws Exception {
        JSONObject a = submitted(s, assignId);
        if (a == null) return fail("Answer key not ready");
        JSONArray keys = new JSONArray(), ids = a.getJSONArray("questions");
        for (int i = 0; i < ids.length(); i++) {
            String qid = ids.getString(i);
            JSONObject q = PaperBank.question(s, qid), ans = a.getJSONObject("answers").optJSONObject(qid);
            int res = PaperBank.result(s, qid, ans);
            Set<String> chosen = new LinkedHashSet<>(), right = new LinkedHashSet<>();
            JSONArray given = ans == null ? null : ans.optJSONArray("answer");
            for (int g = 0; given != null && g < given.length(); g++) chosen.add(given.getString(g));
            for (int g = 0; g < q.getJSONArray("answer").length(); g++) right.add(q.getJSONArray("answer").getString(g));
            JSONArray options = new JSONArray();
            String attemptedText = "";
            JSONArray opts = q.getJSONArray("options");
            for (int o = 0; o < opts.length(); o++) {
                String id = opts.getJSONObject(o).getString("id");
                if (chosen.contains(id)) attemptedText = opts.getJSONObject(o).getString("text");
                options.put(new JSONObject().put("optionid", id).put("optiontext", opts.getJSONObject(o).getString("text"))
                        .put("is_correct", right.contains(id) ? "1" : "0").put("is_selected", chosen.contains(id) ? "1" : "0"));
            }
            String subject = PaperBank.subjectOf(s, q), chapter = PaperBank.chapterOf(s, q);
            JSONArray rackInfo = new JSONArray()
                    .put(new JSONObject().put("rack_id", subject).put("rack_type_id", "2").put("rack_type_name", "subject").put("rack_name", PaperBank.subjectName(s, subject)))
                    .put(new JSONObject().put("rack_id", chapter).put("rack_type_id", "3").put("rack_type_name", "chapter")
                            .put("rack_name", PaperBank.bank(s).getJSONObject("chapters").getJSONObject(chapter).getString("name")))
                    .put(new JSONObject().put("rack_id", q.getString("topic")).put("rack_type_id", "5").put("rack_type_name", "topic")
                            .put("rack_name", PaperBank.bank(s).getJSONObject("topics").getJSONObject(q.getString("topic")).getString("name")));
            int time = ans == null ? 0 : ans.optInt("time_taken");
            keys.put(new JSONObject().put("questionmarks", String.valueOf(q.getInt("marks"))).put("question_index", String.valueOf(i + 1))
                    .put("question_time_sec", String.valueOf(q.getInt("time_sec"))).put("time_taken_sec", String.valueOf(time))
                    .put("attempted_time_flag", time > q.getInt("time_sec") ? "2" : "1")
                    .put("attempt_status", res == 1 ? 1 : res == -1 ? 2 : 3).put("attempted_answer_option", attemptedText)
                    .put("question_id", qid).put("others_pace_sec", String.valueOf(q.getInt("time_sec") / 2)).put("your_pace_sec", String.valueOf(time))
                    .put("is_bookmarked", 0).put("exam_year", "").put("question", q.getString("text")).put("explanatation", q.getString("explanation"))
                    .put("video_solutions", new JSONArray()).put("difficulty_master_id", q.getString("difficulty"))
                    .put("difficulty_name", PaperBank.bank(s).getJSONObject("difficulties").getString(q.getString("difficulty")))
                    .put("service_id", q.getString("service_id")).put("template_id", q.getString("template_id")).put("rack_info", rackInfo)
                    .put("optiondata", new JSONObject().put("options", options))
                    .put("user_attempted_answer", ans == null ? "" : ans.optString("userAnswerText", attemptedText)));
        }
        return new JSONObject().put("status", "1").put("answer_keys", keys);
    }

    static JSONObject pastTests(StubServer s, String userId) throws Exception {
        JSONArray list = new JSONArray();
        JSONObject attempts = PaperBank.bank(s).getJSONObject("attempts");
        for (String id : PaperBank.sorted(attempts)) {
            JSONObject a = attempts.getJSONObject(id);
            if (!a.getString("user_id").equals(userId) || !a.optBoolean("submitted")) continue;
            JSONObject p = PaperBank.paper(s, a.getString("paper_id"));
            list.put(new JSONObject().put("attempted_on", a.getString("submitted_on")).put("paper_name", a.getString("title"))
                    .put("category_name", p == null ? "Practice" : p.optString("category_name", "Test")).put("assign_auto_id", id)
                    .put("board_id", "").put("subject", new JSONArray()).put("class_id", "").put("percentage", a.getDouble("percentage"))
                    .put("evaluation_category_id", a.getString("paper_type")).put("paper_id", a.getString("paper_id")));
        }
        return new JSONObject().put("action", "get_past_test_report").put("status", 1).put("previous_tests", list);
    }

    static JSONObject syllabus(StubServer s, String paperId) throws Exception {
        JSONObject p = PaperBank.paper(s, paperId);
        if (p == null) return new JSONObject().put("status", 0).put("subject", new JSONArray());
        Map<String, Map<String, Set<String>>> tree = new LinkedHashMap<>();
        JSONArray q = p.getJSONArray("questions");
        for (int i = 0; i < q.length(); i++) {
            JSONObject question = PaperBank.question(s, q.getString(i));
            tree.computeIfAbsent(PaperBank.subjectOf(s, question), k -> new LinkedHashMap<>())
                    .computeIfAbsent(PaperBank.chapterOf(s, question), k -> new LinkedHashSet<>()).add(question.getString("topic"));
        }
        JSONObject bank = PaperBank.bank(s);
        JSONArray subjects = new JSONArray();
        for (Map.Entry<String, Map<String, Set<String>>> sub : tree.entrySet()) {
            JSONArray chapters = new JSONArray();
            for (Map.Entry<String, Set<String>> ch : sub.getValue().entrySet()) {
                JSONArray topics = new JSONArray();
                for (String t : ch.getValue())
                    topics.put(new JSONObject().put("rack_type_id", "5").put("rack_type_name", "topic").put("container_id", t)
                            .put("container_name", bank.getJSONObject("topics").getJSONObject(t).getString("name")).put("sub_topic", new JSONArray()));
                chapters.put(new JSONObject().put("rack_type_id", "3").put("rack_type_name", "chapter").put("container_id", ch.getKey())
                        .put("container_name", bank.getJSONObject("chapters").getJSONObject(ch.getKey()).getString("name")).put("topic", topics));
            }
            subjects.put(new JSONObject().put("rack_type_id", "2").put("rack_type_name", "subject").put("container_id", sub.getKey())
                    .put("container_name", PaperBank.subjectName(s, sub.getKey())).put("chapter", chapters));
        }
        return new JSONObject().put("status", 1).put("subject", subjects);
    }

    static JSONObject overall(StubServer s, String userId) throws Exception {
        int tests = 0, correct = 0, attempted = 0, time = 0, questions = 0;
        double percentage = 0;
        JSONObject attempts = PaperBank.bank(s).getJSONObject("attempts");
        for (String id : PaperBank.sorted(attempts)) {
            JSONObject a = attempts.getJSONObject(id);
            if (!a.getString("user_id").equals(userId) || !a.optBoolean("submitted")) continue;
            tests++;
            correct += a.getInt("correct");
            attempted += a.getInt("attempted");
            time += a.getInt("time_sec");
            questions += a.getJSONArray("questions").length();
            percentage += a.getDouble("percentage");
        }
        String performance = fmt(tests == 0 ? 0 : percentage / tests);
        return new JSONObject().put("status", 1).put("message", "").put("overall_statistics", new JSONObject()
                .put("total_attempted_tests", String.valueOf(tests)).put("overall_performance_percentage", performance)
                .put("accuracy_percentage", fmt(attempted == 0 ? 0 : correct * 100.0 / attempted))
                .put("average_time_per_question_sec", fmt(questions == 0 ? 0 : (double) time / questions)))
                .put("suggestion_meter", new JSONObject().put("percentage", performance).put("subtitle", "Overall performance")
                        .put("tag", Double.parseDouble(performance) >= 60 ? "Good" : "Needs practice").put("suggestions_data", new JSONArray()));
    }

    // ---- overall progress (every submitted attempt of the user) ----
    static List<String> userAttempts(StubServer s, String userId) throws Exception {
        List<String> ids = new ArrayList<>();
        JSONObject attempts = PaperBank.bank(s).getJSONObject("attempts");
        for (String id : PaperBank.sorted(attempts)) {
            JSONObject a = attempts.getJSONObject(id);
            if (a.getString("user_id").equals(userId) && a.optBoolean("submitted")) ids.add(id);
        }
        return ids;
    }

    /** Calls f(question, stored answer, result) for every question of the user's submitted attempts. */
    interface QuestionVisitor { void visit(JSONObject q, JSONObject answer, int result) throws Exception; }

    static void eachQuestion(StubServer s, String userId, QuestionVisitor f) throws Exception {
        for (String id : userAttempts(s, userId)) {
            JSONObject a = PaperBank.attempt(s, id);
            JSONArray ids = a.getJSONArray("questions");
            for (int i = 0; i < ids.length(); i++) {
                JSONObject ans = a.getJSONObject("answers").optJSONObject(ids.getString(i));
                f.visit(PaperBank.question(s, ids.getString(i)), ans, PaperBank.result(s, ids.getString(i), ans));
            }
        }
    }

    /** Correct-answer percentage of each subject for one user: subject id -> {correct, total}. */
    static Map<String, int[]> subjectScores(StubServer s, String userId) throws Exception {
        Map<String, int[]> bySubject = new LinkedHashMap<>();
        eachQuestion(s, userId, (q, ans, res) -> {
            int[] c = bySubject.computeIfAbsent(PaperBank.subjectOf(s, q), k -> new int[2]);
            c[0] += res == 1 ? 1 : 0;
            c[1]++;
        });
        return bySubject;
    }

    static JSONObject overallPeers(StubServer s, String userId) throws Exception {
        Set<String> users = new LinkedHashSet<>();
        JSONObject attempts = PaperBank.bank(s).getJSONObject("attempts");
        for (String id : PaperBank.sorted(attempts))
            if (attempts.getJSONObject(id).optBoolean("submitted")) users.add(attempts.getJSONObject(id).getString("user_id"));
        Map<String, int[]> mine = subjectScores(s, userId);
        JSONArray subjects = new JSONArray();
        for (Map.Entry<String, int[]> e : mine.entrySet()) {
            double me = e.getValue()[0] * 100.0 / e.getValue()[1], top = me, sum = 0;
            int n = 0;
            for (String u : users) {
                int[] c = subjectScores(s, u).get(e.getKey());
                if (c == null) continue;
                double p = c[0] * 100.0 / c[1];
                top = Math.max(top, p);
                sum += p;
                n++;
            }
            subjects.put(new JSONObject().put("subject_name", PaperBank.subjectName(s, e.getKey())).put("peer_data", new JSONArray()
                    .put(new JSONObject().put("category_name", "Percentage").put("center_text", "%").put("me", fmt(me))
                            .put("top", fmt(top)).put("total", "100").put("average", n == 0 ? 0 : sum / n))));
        }
        return new JSONObject().put("status", "1").put("comparision_with_peers", new JSONObject()
                .put("subtitle", "You against " + users.size() + " student(s)").put("subject_wise_analysis_peers", subjects));
    }

    static JSONObject questionTypes(StubServer s, String userId) throws Exception {
        int[][] c = new int[2][3];
        eachQuestion(s, userId, (q, ans, res) -> {
            int kind = "34021".equals(q.getString("service_id")) || "194".equals(q.getString("template_id")) ? 1 : 0;
            c[kind][res == 1 ? 0 : res == -1 ? 1 : 2]++;
        });
        return new JSONObject().put("status", 1).put("subtitle", "Objective and integer questions")
                .put("objective_questions", new JSONObject().put("correct_question", c[0][0]).put("incorrect_question", c[0][1]).put("skip_question", c[0][2]))
                .put("integer_questions", new JSONObject().put("correct_question", c[1][0]).put("incorrect_question", c[1][1]).put("skip_question", c[1][2]));
    }

    static JSONObject weekly(StubServer s, String userId) throws Exception {
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH);
        Map<String, double[]> weeks = new java.util.TreeMap<>();
        for (String id : userAttempts(s, userId)) {
            JSONObject a = PaperBank.attempt(s, id);
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.setTime(day.parse(a.getString("submitted_on").substring(0, 10)));
            c.set(java.util.Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
            double[] w = weeks.computeIfAbsent(day.format(c.getTime()), k -> new double[2]);
            w[0]++;
            w[1] += a.getDouble("percentage");
        }
        JSONArray list = new JSONArray();
        int index = 1;
        for (Map.Entry<String, double[]> e : weeks.entrySet()) {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.setTime(day.parse(e.getKey()));
            String month = new java.text.SimpleDateFormat("MMM", java.util.Locale.ENGLISH).format(c.getTime());
            c.add(java.util.Calendar.DAY_OF_MONTH, 6);
            list.put(new JSONObject().put("total_tests", fmt(e.getValue()[0])).put("average_percentage", fmt(e.getValue()[1] / e.getValue()[0]))
                    .put("week_start_date", e.getKey()).put("week_end_date", day.format(c.getTime())).put("week_index", index++).put("month", month));
        }
        return new JSONObject().put("status", 1).put("subtitle", "Average percentage per week").put("weekly_performance", list);
    }

    static JSONObject overallPace(StubServer s, String userId) throws Exception {
        int[][] pace = new int[3][2];
        eachQuestion(s, userId, (q, ans, res) -> {
            int t = ans == null ? 0 : ans.optInt("time_taken");
            if (res != 0) pace[t * 2 < q.getInt("time_sec") ? 0 : t <= q.getInt("time_sec") ? 1 : 2][res == 1 ? 0 : 1]++;
        });
        String[] names = {"Too fast", "Ideal", "Overtime"};
        JSONArray data = new JSONArray();
        for (int p = 0; p < 3; p++) data.put(new JSONObject().put("quickness_category_id", p + 1).put("quickness_category_name", names[p])
                .put("correct_ques", pace[p][0]).put("incorrect_ques", pace[p][1]));
        return new JSONObject().put("status", 1).put("time_wise_analysis", new JSONObject().put("subtitle", "Answers by time spent").put("data", data));
    }

    static JSONObject overallSubjects(StubServer s, String userId) throws Exception {
        Map<String, Map<String, int[]>> bySubject = new LinkedHashMap<>();
        Map<String, int[]> totals = new LinkedHashMap<>();
        eachQuestion(s, userId, (q, ans, res) -> {
            String subject = PaperBank.subjectOf(s, q);
            int[] d = bySubject.computeIfAbsent(subject, k -> new java.util.TreeMap<>()).computeIfAbsent(q.getString("difficulty"), k -> new int[3]);
            d[res == 1 ? 0 : res == -1 ? 1 : 2]++;
            int[] t = totals.computeIfAbsent(subject, k -> new int[3]);
            t[0] += res == 1 ? 1 : 0;
            t[1] += res != 0 ? 1 : 0;
            t[2] += ans == null ? 0 : ans.optInt("time_taken");
        });
        JSONObject names = PaperBank.bank(s).getJSONObject("difficulties");
        JSONArray data = new JSONArray();
        for (Map.Entry<String, Map<String, int[]>> e : bySubject.entrySet()) {
            JSONArray levels = new JSONArray();
            int questions = 0;
            for (Map.Entry<String, int[]> d : e.getValue().entrySet()) {
                int[] c = d.getValue();
                int n = c[0] + c[1] + c[2];
                questions += n;
                levels.put(new JSONObject().put("category_name", names.getString(d.getKey())).put("difficulty_master_id", d.getKey())
                        .put("performance_percentage", fmt(c[0] * 100.0 / n)).put("total_questions", n)
                        .put("total_correct", c[0]).put("total_incorrect", c[1]).put("total_skipped", c[2]));
            }
            int[] t = totals.get(e.getKey());
            data.put(new JSONObject().put("subject_name", PaperBank.subjectName(s, e.getKey())).put("subject_ids", e.getKey()).put("rack_name_id", e.getKey())
                    .put("overall_percentage", fmt(t[0] * 100.0 / questions)).put("av_time_per_ques_sec", fmt((double) t[2] / questions))
                    .put("accuracy_percentage", fmt(t[1] == 0 ? 0 : t[0] * 100.0 / t[1])).put("difficulty_wise_analysis", levels));
        }
        return new JSONObject().put("status", 1).put("subject_wise_analysis", new JSONObject().put("subtitle", "Performance by subject").put("subject_data", data));
    }

    /** For tests: a user's submitted attempt of a stored paper with the given answers (question id -> option id or integer text). */
    public static String seedSubmitted(StubServer s, String userId, String paperId, String... questionAndAnswer) throws Exception {
        JSONObject p = PaperBank.paper(s, paperId);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < p.getJSONArray("questions").length(); i++) ids.add(p.getJSONArray("questions").getString(i));
        String assign = PaperBank.newAttempt(s, userId, paperId, p.getString("paper_type"), p.getString("title"), ids, p.getInt("duration"));
        JSONArray answers = new JSONArray();
        for (int i = 0; i + 1 < questionAndAnswer.length; i += 2) {
            boolean integer = "34021".equals(PaperBank.question(s, questionAndAnswer[i]).getString("service_id"));
            answers.put(new JSONObject().put("question_id", questionAndAnswer[i]).put("time_taken", 20)
                    .put("answer", new JSONArray().put(integer ? "" : questionAndAnswer[i + 1]))
                    .put("userAnswerText", integer ? questionAndAnswer[i + 1] : ""));
        }
        PaperBank.submit(s, assign, answers, "00:05:00");
        return assign;
    }
}
