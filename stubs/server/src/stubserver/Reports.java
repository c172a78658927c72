/*
 * Stand-in server calls of the test reports, weekly test series, overall performance and adaptive report
 * (part 08). Every figure is worked out from the submitted attempts of the one store of tests, data/papers.json
 * (see PaperBank and view()); Eyse reads its own attempts with the questions of data/reports.json through the same
 * helpers. An attempt holds the option chosen and seconds spent per question; marks are
 * +4 right, -1 wrong, 0 skipped. Times of the weekly assignments are hours relative to the moment of the call.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Reports {

    static final String ADVANCE = "/dashboard/advance", ADVANCE2 = "/dashboard/advance2", CUSTOM_OLD = "/customtest/old",
            ADAPTIVE = "/adaptive/report";
    static final String[] DIFFICULTIES = {"Easy", "Medium", "Difficult", "Very Easy", "Very Difficult"};

    public static void register(StubServer s) {
        s.on(ADVANCE, "upcoming_paper_list", r -> upcoming(view(s), r));
        s.on(ADVANCE, "previous_paper_list", r -> previous(view(s), r));
        s.on(ADVANCE, "test_topic_list", r -> syllabus(view(s), r.param("paper_id")));
        s.on(CUSTOM_OLD, "test_container_detail", r -> syllabus(view(s), r.param("paper_id")));
        s.on(ADVANCE, "weekly_test_schedule", r -> schedule(view(s)));
        for (String path : new String[]{ADVANCE2, CUSTOM_OLD}) {
            s.on(path, "full_test_report", r -> fullReport(view(s), r));
            s.on(path, "subject_wise_jee_report", r -> subjectWise(view(s), r));
            s.on(path, "difficulty_wise_question_analysis", r -> questionWise(view(s), r));
        }
        s.on(ADVANCE, "previous_year_paper_report", r -> pypReport(view(s), r));
        s.on(ADVANCE, "live_lecture_test_report", r -> pypReport(view(s), r));
        s.on(ADVANCE, "overall_performance_analysis", r -> overall(view(s), r));
        s.on(ADAPTIVE, "user_percentile", r -> adaptive(view(s), r));
        s.on(ADAPTIVE, "category_question_details", r -> categoryDetails(view(s), r));
        s.on(ADAPTIVE, "efficiency_question_details", r -> efficiencyDetails(view(s), r));
    }

    // ---- helpers -------------------------------------------------------------------------------

    /**
     * The store of tests as the reports read it: subjects with colours, chapters with weightage and topics, questions
     * with the right option's position, papers, the weekly assignments, and every submitted attempt, listed under its
     * own id (which then names an assignment of the attempt's questions) and, for a weekly test or template, also under
     * that id; an answer is [chosen option's position, seconds, 1 right / -1 wrong].
     */
    static JSONObject view(StubServer s) throws Exception {
        JSONObject b = PaperBank.bank(s), subjects = new JSONObject(), chapters = new JSONObject(), questions = new JSONObject();
        JSONObject papers = new JSONObject(), assignments = new JSONObject(b.getJSONObject("assignments").toString());
        for (String id : PaperBank.sorted(b.getJSONObject("subjects")))
            subjects.put(id, new JSONObject().put("name", PaperBank.subjectName(s, id)).put("color", b.getJSONObject("subject_colors").optString(id)));
        for (String id : PaperBank.sorted(b.getJSONObject("chapters"))) {
            JSONObject c = b.getJSONObject("chapters").getJSONObject(id), topics = new JSONObject();
            for (String t : PaperBank.sorted(b.getJSONObject("topics")))
                if (b.getJSONObject("topics").getJSONObject(t).getString("chapter").equals(id)) topics.put(t, b.getJSONObject("topics").getJSONObject(t).getString("name"));
            chapters.put(id, new JSONObject().put("name", c.getString("name")).put("subject_id", c.getString("subject")).put("weightage", c.optInt("weightage")).put("topics", topics));
        }
        for (String id : PaperBank.sorted(b.getJSONObject("questions"))) {
            JSONObject q = PaperBank.question(s, id);
            JSONArray options = new JSONArray();
            for (int o = 0; o < q.getJSONArray("options").length(); o++) options.put(q.getJSONArray("options").getJSONObject(o).getString("text"));
            questions.put(id, new JSONObject().put("subject_id", PaperBank.subjectOf(s, q)).put("chapter_id", PaperBank.chapterOf(s, q))
                    .put("topic_id", q.getString("topic")).put("difficulty", b.getJSONObject("difficulties").optString(q.optString("difficulty")))
                    .put("correct", String.valueOf(position(q, q.getJSONArray("answer").optString(0)))).put("avg_time", q.optInt("time_sec"))
                    .put("text", q.getString("text")).put("options", options).put("explanation", q.optString("explanation")));
        }
        for (String id : PaperBank.sorted(b.getJSONObject("papers"))) {
            JSONObject p = PaperBank.paper(s, id);
            papers.put(id, new JSONObject().put("paper_name", p.getString("title")).put("duration", p.getInt("duration")).put("questions", p.getJSONArray("questions")));
        }
        for (String id : PaperBank.sorted(assignments)) {
            JSONObject a = assignments.getJSONObject(id), p = PaperBank.paper(s, a.getString("paper_id"));
            a.put("paper_type", p.getString("paper_type")).put("adaptive", p.optBoolean("adaptive") ? "1" : "0");
        }
        JSONArray attempts = new JSONArray();
        List<String> keys = PaperBank.sorted(b.getJSONObject("attempts"));
        java.util.Collections.reverse(keys); // the latest attempt first
        for (String key : keys) {
            JSONObject a = PaperBank.attempt(s, key);
            if (!a.optBoolean("submitted")) continue;
            JSONObject answers = new JSONObject();
            JSONArray ids = a.getJSONArray("questions");
            for (int i = 0; i < ids.length(); i++) {
                JSONObject answer = a.getJSONObject("answers").optJSONObject(ids.getString(i));
                int result = PaperBank.result(s, ids.getString(i), answer);
                if (result == 0) continue;
                int chosen = position(PaperBank.question(s, ids.getString(i)), answer.optJSONArray("answer") == null ? "" : answer.getJSONArray("answer").optString(0));
                answers.put(ids.getString(i), new JSONArray().put(chosen == 0 ? "" : String.valueOf(chosen)).put(answer.optInt("time_taken")).put(result));
            }
            double start = a.has("start_hours") ? a.getDouble("start_hours")
                    : (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(a.getString("started_on")).getTime() - System.currentTimeMillis()) / 3600000.0;
            String own = a.optString("assign_auto_id", key);
            List<String> names = new ArrayList<>();
            if (!b.getJSONObject("assignments").has(own)) names.add(key); // a weekly test's attempt goes by the test alone
            if (!own.equals(key)) names.add(own);
            for (String assign : names) {
                if (!assignments.has(assign)) assignments.put(assign, new JSONObject().put("paper_id", a.getString("paper_id")).put("paper_type", a.getString("paper_type"))
                        .put("paper", new JSONObject().put("paper_name", a.getString("title")).put("duration", a.getInt("duration_min")).put("questions", ids)));
                attempts.put(new JSONObject().put("user_id", a.getString("user_id")).put("assign_auto_id", assign).put("start_hours", start).put("answers", answers));
            }
        }
        return new JSONObject().put("subjects", subjects).put("chapters", chapters).put("questions", questions).put("marks", new JSONObject().put("right", 4).put("wrong", -1))
                .put("videos", b.getJSONObject("videos")).put("papers", papers).put("assignments", assignments).put("attempts", attempts);
    }

    /** 1-based position of an option in a question, 0 if none. */
    static int position(JSONObject q, String optionId) throws JSONException {
        for (int o = 0; o < q.getJSONArray("options").length(); o++)
            if (q.getJSONArray("options").getJSONObject(o).getString("id").equals(optionId)) return o + 1;
        return 0;
    }

    static String time(double hoursFromNow) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new Date(System.currentTimeMillis() + (long) (hoursFromNow * 3600000)));
    }

    static JSONObject ok() throws JSONException {
        return new JSONObject().put("status", 1);
    }

    static JSONObject fail(String message) throws JSONException {
        return new JSONObject().put("status", 0).put("message", message);
    }

    static JSONObject attempt(JSONObject d, String userId, String assignId) {
        JSONArray attempts = d.optJSONArray("attempts");
        for (int i = 0; i < attempts.length(); i++) {
            JSONObject a = attempts.optJSONObject(i);
            if (a.optString("user_id").equals(userId) && a.optString("assign_auto_id").equals(assignId)) return a;
        }
        return null;
    }

    static List<JSONObject> attemptsOf(JSONObject d, String assignId) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray attempts = d.optJSONArray("attempts");
        for (int i = 0; i < attempts.length(); i++) {
            if (attempts.optJSONObject(i).optString("assign_auto_id").equals(assignId)) list.add(attempts.optJSONObject(i));
        }
        return list;
    }

    static JSONObject paperOf(JSONObject d, String assignId) {
        JSONObject a = d.optJSONObject("assignments").optJSONObject(assignId);
        return a == null ? null : a.has("paper") ? a.optJSONObject("paper") : d.optJSONObject("papers").optJSONObject(a.optString("paper_id"));
    }

    /** One row per question of the paper: q (the question), id, number, status right/wrong/skipped, option, time, marks. */
    static List<JSONObject> evaluate(JSONObject d, JSONObject paper, JSONObject attempt) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        JSONArray ids = paper.optJSONArray("questions");
        JSONObject answers = attempt == null ? new JSONObject() : attempt.optJSONObject("answers");
        JSONObject marks = d.optJSONObject("marks");
        for (int i = 0; i < ids.length(); i++) {
            String id = ids.optString(i);
            JSONObject q = d.optJSONObject("questions").optJSONObject(id);
            JSONArray answer = answers.optJSONArray(id);
            // the result given with the answer, else whether the option chosen is the right one
            String status = answer == null ? "skipped" : answer.optInt(2, answer.optString(0).equals(q.optString("correct")) ? 1 : -1) == 1 ? "right" : "wrong";
            rows.add(new JSONObject().put("q", q).put("id", id).put("number", String.valueOf(i + 1)).put("status", status)
                    .put("option", answer == null ? "" : answer.optString(0)).put("time", answer == null ? 0 : answer.optInt(1))
                    .put("marks", status.equals("right") ? marks.optInt("right") : status.equals("wrong") ? marks.optInt("wrong") : 0));
        }
        return rows;
    }

    /** {score, total, right, wrong, skipped} over the rows whose question matches key=value (null: all). */
    static int[] tally(List<JSONObject> rows, String key, String value, int rightMarks) {
        int[] t = new int[5];
        for (JSONObject r : rows) {
            if (key != null && !r.optJSONObject("q").optString(key).equals(value)) continue;
            t[0] += r.optInt("marks");
            t[1] += rightMarks;
            t[2] += r.optString("status").equals("right") ? 1 : 0;
            t[3] += r.optString("status").equals("wrong") ? 1 : 0;
            t[4] += r.optString("status").equals("skipped") ? 1 : 0;
        }
        return t;
    }

    /** Distinct values of a question field over the rows, in paper order. */
    static List<String> distinct(List<JSONObject> rows, String key) {
        List<String> values = new ArrayList<>();
        for (JSONObject r : rows) {
            String v = r.optJSONObject("q").optString(key);
            if (!values.contains(v)) values.add(v);
        }
        return values;
    }

    /** Rank info of one user's score (over all attempts of the assignment, optionally per subject). */
    static JSONObject rankInfo(JSONObject d, JSONObject paper, String assignId, String userId, String subjectId) throws JSONException {
        int right = d.optJSONObject("marks").optInt("right");
        int mine = 0, better = 0, below = 0, n = 0, attempted = 0, correct = 0;
        List<JSONObject> all = attemptsOf(d, assignId);
        for (JSONObject a : all) {
            int[] t = tally(evaluate(d, paper, a), subjectId == null ? null : "subject_id", subjectId, right);
            if (a.optString("user_id").equals(userId)) {
                mine = t[0];
                attempted = t[2] + t[3];
                correct = t[2];
            }
        }
        for (JSONObject a : all) {
            int score = tally(evaluate(d, paper, a), subjectId == null ? null : "subject_id", subjectId, right)[0];
            n++;
            if (score > mine) better++;
            if (score < mine) below++;
        }
        JSONObject overall = new JSONObject().put("total_rank", n).put("get_rank", better + 1)
                .put("percentile", n == 0 ? 0 : Math.round(below * 10000.0 / n) / 100.0);
        return new JSONObject(overall.toString()).put("accuracy", attempted == 0 ? 0 : Math.round(correct * 10000.0 / attempted) / 100.0)
                .put("batch_wise_rank", overall).put("class_wise_rank", overall);
    }

    /** Highest score of any attempt of the assignment in rows matching key=value: the target. */
    static int topScore(JSONObject d, JSONObject paper, String assignId, String key, String value) throws JSONException {
        int top = Integer.MIN_VALUE;
        for (JSONObject a : attemptsOf(d, assignId)) {
            top = Math.max(top, tally(evaluate(d, paper, a), key, value, 4)[0]);
        }
        return top == Integer.MIN_VALUE ? 0 : top;
    }

    static JSONObject subject(JSONObject d, String id) {
        return d.optJSONObject("subjects").optJSONObject(id);
    }

    static JSONObject chapter(JSONObject d, String id) {
        return d.optJSONObject("chapters").optJSONObject(id);
    }

    // ---- weekly test series --------------------------------------------------------------------

    static Object upcoming(JSONObject d, StubServer.Request r) throws JSONException {
        JSONArray list = new JSONArray();
        for (Iterator<String> it = d.optJSONObject("assignments").keys(); it.hasNext(); ) {
            String id = it.next();
            JSONObject a = d.optJSONObject("assignments").optJSONObject(id);
            if (!a.optString("paper_type").equals(r.param("paper_type")) || a.has("paper") || a.optDouble("end_hours") < 0
                    || attempt(d, r.param("user_id"), id) != null) continue;
            JSONObject paper = d.optJSONObject("papers").optJSONObject(a.optString("paper_id"));
            list.put(new JSONObject().put("attempt_status", 0).put("assign_auto_id", Integer.parseInt(id))
                    .put("paper_id", a.optInt("paper_id")).put("paper_duration", paper.optInt("duration"))
                    .put("paper_question_count", paper.optJSONArray("questions").length()).put("paper_name", paper.optString("paper_name"))
                    .put("paper_start_time", time(a.optDouble("start_hours"))).put("paper_end_time", time(a.optDouble("end_hours")))
                    .put("paper_assign_time", time(a.optDouble("start_hours") - 24)).put("subject_test_name", a.optString("subject_test_name"))
                    .put("isAdaptiveTest", a.optString("adaptive")));
        }
        return ok().put("currentTime", time(0)).put("upcoming_test", list);
    }

    static Object previous(JSONObject d, StubServer.Request r) throws JSONException {
        JSONArray list = new JSONArray();
        JSONArray percentiles = new JSONArray();
        String user = r.param("user_id");
        for (Iterator<String> it = d.optJSONObject("assignments").keys(); it.hasNext(); ) {
            String id = it.next();
            JSONObject a = d.optJSONObject("assignments").optJSONObject(id);
            JSONObject mine = attempt(d, user, id);
            if (!a.optString("paper_type").equals(r.param("paper_type")) || a.has("paper") || (a.optDouble("end_hours") >= 0 && mine == null)) continue;
            JSONObject paper = d.optJSONObject("papers").optJSONObject(a.optString("paper_id"));
            JSONObject row = new JSONObject().put("assign_auto_id", Integer.parseInt(id)).put("paper_id", a.optInt("paper_id"))
                    .put("paper_name", paper.optString("paper_name")).put("category_id", 1).put("category_name", "")
                    .put("paper_start_time", time(a.optDouble("start_hours"))).put("paper_end_time", time(a.optDouble("end_hours")))
                    .put("paper_duration", paper.optInt("duration")).put("report_display_time", a.optInt("report_minutes"))
                    .put("subject_test_name", a.optString("subject_test_name")).put("isAdaptiveTest", a.optString("adaptive"));
            if (mine != null) {
                int[] t = tally(evaluate(d, paper, mine), null, null, d.optJSONObject("marks").optInt("right"));
                row.put("attempt_status", "Attempted").put("attempt_status_id", 3).put("marks", t[0] + "/" + t[1])
                        .put("user_paper_start_time", time(mine.optDouble("start_hours")))
                        .put("user_paper_end_time", time(mine.optDouble("start_hours") + paper.optInt("duration") / 60.0));
                percentiles.put(new JSONObject().put("paper_name", paper.optString("paper_name"))
                        .put("percentile", rankInfo(d, paper, id, user, null).optDouble("percentile")));
            } else {
                row.put("attempt_status", "Not Attempted").put("attempt_status_id", 2).put("marks", "");
            }
            list.put(row);
        }
        if (list.length() == 0) return fail("No previous test").put("currentTime", time(0));
        return ok().put("currentTime", time(0)).put("previous_test", list)
                .put("overallrank", new JSONObject().put("message", "").put("rank", "").put("rankpercentile", percentiles));
    }

    /** subject → chapter → topic tree of a paper's questions. */
    static JSONArray syllabusTree(JSONObject d, JSONObject paper) throws JSONException {
        JSONArray subjects = new JSONArray();
        Map<String, JSONObject> bySubject = new LinkedHashMap<>(), byChapter = new LinkedHashMap<>();
        JSONArray ids = paper.optJSONArray("questions");
        for (int i = 0; i < ids.length(); i++) {
            JSONObject q = d.optJSONObject("questions").optJSONObject(ids.optString(i));
            String sid = q.optString("subject_id"), cid = q.optString("chapter_id"), tid = q.optString("topic_id");
            if (!bySubject.containsKey(sid)) {
                JSONObject s = node(sid, subject(d, sid).optString("name"), "subject");
                bySubject.put(sid, s.put("chapter", new JSONArray()));
                subjects.put(s);
            }
            if (!byChapter.containsKey(cid)) {
                JSONObject c = node(cid, chapter(d, cid).optString("name"), "chapter");
                byChapter.put(cid, c.put("topic", new JSONArray()));
                bySubject.get(sid).optJSONArray("chapter").put(c);
            }
            JSONArray topics = byChapter.get(cid).optJSONArray("topic");
            boolean has = false;
            for (int k = 0; k < topics.length(); k++) has |= topics.optJSONObject(k).optString("container_id").equals(tid);
            if (!has) topics.put(node(tid, chapter(d, cid).optJSONObject("topics").optString(tid), "topic"));
        }
        return subjects;
    }

    static JSONObject node(String id, String name, String type) throws JSONException {
        return new JSONObject().put("container_id", id).put("container_name", name).put("rack_type_id", type.equals("subject") ? "1" : type.equals("chapter") ? "2" : "3")
                .put("rack_type_name", type);
    }

    static Object syllabus(JSONObject d, String paperId) throws JSONException {
        JSONObject paper = d.optJSONObject("papers").optJSONObject(paperId);
        if (paper == null) return fail("No such paper");
        return ok().put("subject", syllabusTree(d, paper));
    }

    static Object schedule(JSONObject d) throws JSONException {
        JSONArray list = new JSONArray();
        for (Iterator<String> it = d.optJSONObject("assignments").keys(); it.hasNext(); ) {
            JSONObject a = d.optJSONObject("assignments").optJSONObject(it.next());
            if (!a.optString("paper_type").equals("10") || a.has("paper")) continue;
            JSONObject paper = d.optJSONObject("papers").optJSONObject(a.optString("paper_id"));
            list.put(new JSONObject().put("paper_id", a.optString("paper_id")).put("paper_name", paper.optString("paper_name"))
                    .put("paper_start_time", time(a.optDouble("start_hours"))).put("paper_end_time", time(a.optDouble("end_hours")))
                    .put("paper_duration", paper.optString("duration")).put("subject", syllabusTree(d, paper)));
        }
        return new JSONObject().put("status", "1").put("weekly_test_schedule", list);
    }

    // ---- full test report, subject-wise and question-wise analysis ------------------------------

    static Object fullReport(JSONObject d, StubServer.Request r) throws JSONException {
        String user = r.param("user_id"), assign = r.param("assign_auto_id");
        JSONObject mine = attempt(d, user, assign);
        if (mine == null) return fail("Report not available");
        JSONObject paper = paperOf(d, assign);
        int right = d.optJSONObject("marks").optInt("right");
        List<JSONObject> rows = evaluate(d, paper, mine);
        int[] t = tally(rows, null, null, right);
        JSONArray subjects = new JSONArray();
        StringBuilder names = new StringBuilder(), colors = new StringBuilder(), yours = new StringBuilder(), targets = new StringBuilder();
        String weakest = null;
        int weakestGap = Integer.MIN_VALUE;
        for (String sid : distinct(rows, "subject_id")) {
            int[] st = tally(rows, "subject_id", sid, right);
            JSONObject sub = subject(d, sid);
            subjects.put(new JSONObject().put("subject_id", Integer.parseInt(sid)).put("total_score", st[1]).put("score_obtained", st[0])
                    .put("subject_name", sub.optString("name")).put("color_code", sub.optString("color")).put("subject_icon", ""));
            int target = topScore(d, paper, assign, "subject_id", sid);
            String sep = names.length() == 0 ? "" : ",";
            names.append(sep).append(sub.optString("name"));
            colors.append(sep).append(sub.optString("color"));
            yours.append(sep).append(Math.max(st[0], 0) * 100 / st[1]);     // percentages of the subject's total
            targets.append(sep).append(Math.max(target * 100 / st[1], 1));
            if (target - st[0] > weakestGap) {
                weakestGap = target - st[0];
                weakest = sub.optString("name");
            }
        }
        JSONArray advice = new JSONArray().put(new JSONObject().put("title", "Subject-wise target")
                .put("expert_comment", "Work most on " + weakest + ": the topper scored " + weakestGap + " marks more there.")
                .put("subject_name", names).put("subject_id", "").put("color_code", colors).put("your_score", yours).put("target", targets));
        JSONObject a = d.optJSONObject("assignments").optJSONObject(assign);
        return ok().put("user_id", user).put("assign_auto_id", assign).put("paper_id", a.optString("paper_id"))
                .put("paper_name", paper.optString("paper_name")).put("student_paper_start_time", time(mine.optDouble("start_hours")))
                .put("paper_submit_date", time(mine.optDouble("start_hours") + 1)).put("paper_type", a.optString("paper_type"))
                .put("score_info", new JSONObject().put("partial_correct", 0).put("score_obtained", t[0]).put("total_score", t[1])
                        .put("correct_que", t[2]).put("incorrect_que", t[3]).put("skipped_que", t[4]))
                .put("subject_wise_score", subjects).put("rank_info", rankInfo(d, paper, assign, user, null)).put("expert_advice", advice);
    }

    static Object subjectWise(JSONObject d, StubServer.Request r) throws JSONException {
        String user = r.param("user_id"), assign = r.param("assign_auto_id");
        JSONObject mine = attempt(d, user, assign);
        if (mine == null) return fail("Report not available");
        JSONObject paper = paperOf(d, assign);
        int right = d.optJSONObject("marks").optInt("right");
        List<JSONObject> rows = evaluate(d, paper, mine);
        JSONArray report = new JSONArray();
        for (String sid : distinct(rows, "subject_id")) {
            List<JSONObject> subRows = new ArrayList<>();
            for (JSONObject row : rows) if (row.optJSONObject("q").optString("subject_id").equals(sid)) subRows.add(row);
            int[] st = tally(subRows, null, null, right);
            JSONObject sub = subject(d, sid);
            JSONArray difficulty = new JSONArray();
            for (String level : DIFFICULTIES) {
                int[] dt = tally(subRows, "difficulty", level, right);
                if (dt[1] == 0) continue;
                difficulty.put(new JSONObject().put("question_type", level).put("color_code", sub.optString("color"))
                        .put("total_questions", String.valueOf(dt[2] + dt[3] + dt[4])).put("correct_questions", String.valueOf(dt[2]))
                        .put("incorrect_questions", String.valueOf(dt[3])).put("skipped_questions", String.valueOf(dt[4]))
                        .put("partial_questions", "0").put("total_score", dt[1]).put("score_obtained", dt[0]));
            }
            JSONArray mastery = new JSONArray(), chapterAdvice = new JSONArray(), sections = new JSONArray();
            for (String cid : distinct(subRows, "chapter_id")) {
                int[] ct = tally(subRows, "chapter_id", cid, right);
                JSONObject ch = chapter(d, cid);
                JSONArray topics = new JSONArray(), topicAdvice = new JSONArray();
                for (String tid : distinct(subRows, "topic_id")) {
                    int[] tt = tally(subRows, "topic_id", tid, right);
                    if (tt[1] == 0 || ch.optJSONObject("topics").optString(tid).isEmpty()) continue;
                    topics.put(new JSONObject().put("topic_name", ch.optJSONObject("topics").optString(tid))
                            .put("performance_upon_weightage_percentage", String.valueOf(Math.max(tt[0], 0) * 100 / tt[1]))
                            .put("weightage_in_jee", ch.optString("weightage")));
                    JSONArray videos = d.optJSONObject("videos").optJSONArray(tid);
                    topicAdvice.put(new JSONObject().put("topic_name", ch.optJSONObject("topics").optString(tid)).put("topic_id", tid)
                            .put("your_score", String.valueOf(Math.max(tt[0], 0))).put("target", String.valueOf(tt[1]))
                            .put("topic_video", videos == null ? new JSONArray() : videos));
                }
                mastery.put(new JSONObject().put("total_score", String.valueOf(ct[1])).put("score_obtained", String.valueOf(ct[0]))
                        .put("total_question", String.valueOf(ct[2] + ct[3] + ct[4])).put("chapter_name", ch.optString("name"))
                        .put("performance_upon_weightage_percentage", String.valueOf(Math.max(ct[0], 0) * 100 / ct[1]))
                        .put("weightage_in_jee", ch.optString("weightage")).put("topic", topics));
                if (ct[2] < ct[2] + ct[3] + ct[4]) {
                    chapterAdvice.put(new JSONObject().put("chapter_name", ch.optString("name")).put("chapter_id", cid)
                            .put("your_score", String.valueOf(Math.max(ct[0], 0))).put("target", String.valueOf(ct[1])).put("topic_details", topicAdvice));
                }
                sections.put(new JSONObject().put("name", ch.optString("name")).put("percentage", String.valueOf(Math.max(ct[0], 0) * 100 / ct[1])));
            }
            JSONArray advice = new JSONArray();
            if (chapterAdvice.length() > 0) {
                advice.put(new JSONObject().put("title", "Chapters to revise").put("expert_comment",
                        chapterAdvice.length() + " chapter(s) of " + sub.optString("name") + " have questions you missed.").put("chapter_details", chapterAdvice));
            }
            report.put(new JSONObject().put("subject_name", sub.optString("name")).put("color_code", sub.optString("color"))
                    .put("subject_id", Integer.parseInt(sid))
                    .put("score_info", new JSONObject().put("total_score", st[1]).put("correct_que", st[2]).put("incorrect_que", st[3])
                            .put("skipped_que", st[4]).put("partial_que", 0).put("score_obtained", st[0]))
                    .put("rank_info", rankInfo(d, paper, assign, user, sid)).put("perfromance_difficulty", difficulty)
                    .put("mastery", mastery).put("expert_advice", advice).put("section_wise_analysis", sections));
        }
        JSONObject a = d.optJSONObject("assignments").optJSONObject(assign);
        return ok().put("user_id", user).put("assign_auto_id", assign).put("paper_id", a.optString("paper_id"))
                .put("paper_name", paper.optString("paper_name")).put("paper_type", a.optString("paper_type"))
                .put("graph_title", "Chapter weightage").put("info_text", "").put("sub_heading", "").put("subject_wise_report", report);
    }

    static JSONObject optionData(JSONObject row) throws JSONException {
        JSONObject q = row.optJSONObject("q");
        JSONArray opts = q.optJSONArray("options");
        int correct = q.optInt("correct");
        JSONArray rightOption = new JSONArray().put(new JSONObject().put("optionid", correct).put("optionText1", opts.optString(correct - 1))
                .put("optionText", opts.optString(correct - 1)).put("order", correct));
        JSONArray attempted = new JSONArray();
        if (!row.optString("option").isEmpty()) {
            int o = Integer.parseInt(row.optString("option"));
            attempted.put(new JSONObject().put("optionid", o).put("optionText1", opts.optString(o - 1)).put("optionText", opts.optString(o - 1)).put("order", o));
        }
        return new JSONObject().put("right_option", rightOption).put("attempted_option", attempted);
    }

    static Object questionWise(JSONObject d, StubServer.Request r) throws JSONException {
        String user = r.param("user_id"), assign = r.param("assign_auto_id");
        JSONObject mine = attempt(d, user, assign);
        if (mine == null) return fail("Report not available");
        JSONObject paper = paperOf(d, assign);
        List<JSONObject> rows = evaluate(d, paper, mine);
        int attempts = attemptsOf(d, assign).size();
        JSONArray sections = new JSONArray();
        for (String level : DIFFICULTIES) {
            JSONArray questions = new JSONArray();
            for (JSONObject row : rows) {
                JSONObject q = row.optJSONObject("q");
                if (!q.optString("difficulty").equals(level) || (!r.param("subject_id").isEmpty() && !q.optString("subject_id").equals(r.param("subject_id")))) continue;
                int peersRight = 0;
                for (JSONObject a : attemptsOf(d, assign)) {
                    JSONArray ans = a.optJSONObject("answers").optJSONArray(row.optString("id"));
                    if (ans != null && ans.optInt(2, ans.optString(0).equals(q.optString("correct")) ? 1 : -1) == 1) peersRight++;
                }
                questions.put(new JSONObject().put("question_number", row.optString("number")).put("question_type_master_id", "1")
                        .put("question_id", row.optString("id")).put("questionServiceId", 34016).put("question_marks", "4")
                        .put("question", q.optString("text")).put("explanatation", q.optString("explanation"))
                        .put("average_time", q.optString("avg_time")).put("peer_correct_percentage", String.valueOf(peersRight * 100 / attempts))
                        .put("taken_time", String.valueOf(row.optInt("time"))).put("container_id", q.optString("chapter_id"))
                        .put("container_name", chapter(d, q.optString("chapter_id")).optString("name")).put("optiondata", optionData(row)));
            }
            if (questions.length() > 0) {
                sections.put(new JSONObject().put("section_name", level).put("section_question_count", questions.length()).put("question_details", questions));
            }
        }
        JSONObject a = d.optJSONObject("assignments").optJSONObject(assign);
        return ok().put("user_id", user).put("assign_auto_id", assign).put("paper_id", a.optString("paper_id"))
                .put("paper_name", paper.optString("paper_name")).put("paper_type", a.optString("paper_type"))
                .put("difficulty_level_question_detail", sections);
    }

    // ---- previous-year paper / topic test report -----------------------------------------------

    static Object pypReport(JSONObject d, StubServer.Request r) throws JSONException {
        String user = r.param("user_id"), assign = r.param("assign_auto_id");
        JSONObject mine = attempt(d, user, assign);
        if (mine == null) return fail("Report not available");
        JSONObject paper = paperOf(d, assign);
        int right = d.optJSONObject("marks").optInt("right");
        List<JSONObject> rows = evaluate(d, paper, mine);
        int[] t = tally(rows, null, null, right);
        JSONArray correct = new JSONArray(), wrong = new JSONArray(), skipped = new JSONArray();
        int seconds = 0;
        for (JSONObject row : rows) {
            JSONObject q = row.optJSONObject("q");
            JSONArray opts = q.optJSONArray("options");
            seconds += row.optInt("time");
            JSONObject item = new JSONObject().put("question_number", row.optString("number")).put("question_id", row.optString("id"))
                    .put("timetaken", String.valueOf(row.optInt("time"))).put("container_id", q.optString("chapter_id"))
                    .put("container_name", chapter(d, q.optString("chapter_id")).optString("name"))
                    .put("right_answer", opts.optString(q.optInt("correct") - 1))
                    .put("user_answer", row.optString("option").isEmpty() ? "" : opts.optString(Integer.parseInt(row.optString("option")) - 1))
                    .put("question", q.optString("text")).put("explanatation", q.optString("explanation")).put("repo_service_name", "")
                    .put("questionServiceId", 34016).put("question_marks", "4").put("question_difficulty", q.optString("difficulty"))
                    .put("optiondata", optionData(row));
            (row.optString("status").equals("right") ? correct : row.optString("status").equals("wrong") ? wrong : skipped).put(item);
        }
        JSONArray containers = new JSONArray();
        for (String sid : distinct(rows, "subject_id")) {
            int[] st = tally(rows, "subject_id", sid, right);
            JSONArray mastery = new JSONArray();
            for (String cid : distinct(rows, "chapter_id")) {
                if (!chapter(d, cid).optString("subject_id").equals(sid)) continue;
                int[] ct = tally(rows, "chapter_id", cid, right);
                mastery.put(new JSONObject().put("totalQues", ct[2] + ct[3] + ct[4]).put("attempted", ct[2] + ct[3]).put("right_count", ct[2])
                        .put("partial_correct", 0).put("wrong_count", ct[3]).put("skipped_count", ct[4]).put("total_score", ct[1])
                        .put("score", ct[0]).put("chapter_name", chapter(d, cid).optString("name")).put("chapter_id", cid));
            }
            containers.put(new JSONObject().put("container_id", sid).put("totalQues", st[2] + st[3] + st[4]).put("attempted", st[2] + st[3])
                    .put("rightCount", st[2]).put("partialCorrect", 0).put("wrongCount", st[3]).put("skippedCount", st[4])
                    .put("container_total_score", st[1]).put("score", st[0]).put("name", subject(d, sid).optString("name"))
                    .put("color_code", subject(d, sid).optString("color")).put("mastery", mastery));
        }
        int total = rows.size();
        return ok().put("user_id", user).put("assign_auto_id", assign).put("paper_id", d.optJSONObject("assignments").optJSONObject(assign).optString("paper_id"))
                .put("paper_name", paper.optString("paper_name")).put("paper_submit_date", time(mine.optDouble("start_hours") + 1))
                .put("testResultData", new JSONObject().put("totalques", total).put("attempted", t[2] + t[3]).put("correct", t[2])
                        .put("partial_correct", 0).put("incorrect", t[3]).put("skipped", t[4]).put("score", t[0]).put("total_score", t[1])
                        .put("allowtedTime", hms(paper.optInt("duration") * 60)).put("timeTaken", hms(seconds))
                        .put("percentage", Math.max(t[0], 0) * 100 / t[1]))
                .put("testData", new JSONObject().put("jeeDetailId", assign).put("containerId", "").put("myTime", hms(seconds))
                        .put("correctAnswerData", correct).put("skippedAnswerData", skipped).put("wrongAnswerData", wrong)
                        .put("partialCorrectData", new JSONArray()))
                .put("containerResponseData", containers);
    }

    static String hms(int seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    // ---- overall performance -------------------------------------------------------------------

    static Object overall(JSONObject d, StubServer.Request r) throws JSONException {
        String user = r.param("user_id"), type = r.param("paper_type");
        int right = d.optJSONObject("marks").optInt("right");
        JSONArray trend = new JSONArray(), recent = new JSONArray();
        int correct = 0, questions = 0, tests = 0, seconds = 0;
        for (Iterator<String> it = d.optJSONObject("assignments").keys(); it.hasNext(); ) {
            String id = it.next();
            JSONObject a = d.optJSONObject("assignments").optJSONObject(id);
            JSONObject mine = attempt(d, user, id);
            if (!a.optString("paper_type").equals(type) || mine == null) continue;
            JSONObject paper = paperOf(d, id);
            List<JSONObject> rows = evaluate(d, paper, mine);
            int[] t = tally(rows, null, null, right);
            int peers = 0, n = 0;
            for (JSONObject other : attemptsOf(d, id)) {
                int[] o = tally(evaluate(d, paper, other), null, null, right);
                peers += o[0] * 100 / o[1];
                n++;
            }
            String percent = String.valueOf(t[0] * 100 / t[1]);
            trend.put(new JSONObject().put("test_name", paper.optString("paper_name")).put("user_performance", percent)
                    .put("peer_average_performance", String.valueOf(peers / n)).put("test_date", time(mine.optDouble("start_hours")))
                    .put("test_attempted_date", time(mine.optDouble("start_hours"))).put("assign_auto_id", Integer.parseInt(id)));
            recent.put(new JSONObject().put("test_name", paper.optString("paper_name")).put("test_percentage", percent)
                    .put("jee_details_id", id).put("test_attempted_date", time(mine.optDouble("start_hours")))
                    .put("assign_auto_id", Integer.parseInt(id)).put("action_type", "full_test_report"));
            correct += t[2];
            questions += rows.size();
            tests++;
            for (JSONObject row : rows) seconds += row.optInt("time");
        }
        if (tests == 0) return new JSONObject().put("user_id", user).put("status", "0").put("message", "No test taken yet");
        JSONObject analysis = type.equals("13")
                ? new JSONObject().put("practice_test_analysis", new JSONObject().put("trend", trend).put("recently_taken_test", recent))
                : new JSONObject().put("weekly_test_analysis", new JSONObject().put("trend", trend)
                .put("question_status", new JSONObject().put("correct_question_count", String.valueOf(correct)).put("total_questions", String.valueOf(questions)))
                .put("test_status", new JSONObject().put("total_tests_taken", String.valueOf(tests)).put("question_average_time", String.valueOf(seconds / questions)))
                .put("expert_advice", new JSONArray()).put("subject_wise_report", new JSONArray()));
        return new JSONObject().put("user_id", user).put("status", "1").put("overall_performance", analysis);
    }

    // ---- adaptive test report ------------------------------------------------------------------

    /** Efficiency category 1-8: speed (time against the question's average) by correctness. */
    static int efficiency(JSONObject row) {
        double ratio = row.optInt("time") / row.optJSONObject("q").optDouble("avg_time");
        int speed = ratio < 0.5 ? 0 : ratio <= 1 ? 1 : ratio <= 1.5 ? 2 : 3;
        return speed * 2 + (row.optString("status").equals("right") ? 1 : 2);
    }

    /**
     * Question category of category_question_details: the answer-key screen reads id 1 as the right answers and 2 as
     * the wrong ones; the categorisation detail screen reads 1-3 as optional, recommended, critical. So: 1 right,
     * 2 wrong, 3 skipped. The report's category_report calls 1-3 critical, recommended, optional, so lists 4 - id.
     */
    static int category(JSONObject row) {
        String status = row.optString("status");
        return status.equals("right") ? 1 : status.equals("wrong") ? 2 : 3;
    }

    static Object adaptive(JSONObject d, StubServer.Request r) throws JSONException {
        String user = r.param("user_id"), assign = r.param("assign_auto_id");
        JSONObject mine = attempt(d, user, assign);
        if (mine == null) return new JSONObject().put("status", "0").put("response_code", 404).put("message", "Report not available");
        JSONObject paper = paperOf(d, assign);
        List<JSONObject> rows = evaluate(d, paper, mine);
        int[] t = tally(rows, null, null, d.optJSONObject("marks").optInt("right"));
        int seconds = 0, attempted = 0;
        for (JSONObject row : rows) {
            seconds += row.optInt("time");
            if (!row.optString("status").equals("skipped")) attempted++;
        }
        JSONArray categories = new JSONArray();
        for (int c = 1; c <= 3; c++) {
            JSONArray qs = new JSONArray();
            for (JSONObject row : rows) if (category(row) == 4 - c) qs.put(new JSONObject().put("question_number", row.optString("number")).put("question_id", row.optString("id")));
            categories.put(new JSONObject().put("category_id", String.valueOf(c)).put("questions", qs));
        }
        JSONArray efficiencyReport = new JSONArray(), peer = new JSONArray();
        for (String cid : distinct(rows, "chapter_id")) {
            JSONArray byCategory = new JSONArray(), details = new JSONArray();
            for (int c = 1; c <= 8; c++) {
                StringBuilder ids = new StringBuilder();
                for (JSONObject row : rows) {
                    if (row.optJSONObject("q").optString("chapter_id").equals(cid) && !row.optString("status").equals("skipped") && efficiency(row) == c) {
                        ids.append(ids.length() == 0 ? "" : ",").append(row.optString("id"));
                    }
                }
                if (ids.length() > 0) byCategory.put(new JSONObject().put("efficiency_catogery_id", c).put("question_ids", ids));
            }
            for (JSONObject row : rows) {
                JSONObject q = row.optJSONObject("q");
                if (!q.optString("chapter_id").equals(cid)) continue;
                JSONArray options = new JSONArray();
                List<JSONObject> all = attemptsOf(d, assign);
                for (int o = 1; o <= q.optJSONArray("options").length(); o++) {
                    int chose = 0;
                    for (JSONObject a : all) {
                        JSONArray ans = a.optJSONObject("answers").optJSONArray(row.optString("id"));
                        if (ans != null && ans.optString(0).equals(String.valueOf(o))) chose++;
                    }
                    options.put(new JSONObject().put("option_id", String.valueOf(o)).put("option_text", q.optJSONArray("options").optString(o - 1))
                            .put("peer_percentage", chose * 100.0 / all.size()).put("option", String.valueOf(o)).put("efficiency_category_id", 0));
                }
                details.put(new JSONObject().put("question_number", row.optString("number"))
                        .put("correct_option", q.optString("correct")).put("options", options));
            }
            efficiencyReport.put(new JSONObject().put("chapter_name", chapter(d, cid).optString("name")).put("question_efficiency", byCategory));
            peer.put(new JSONObject().put("chapter_name", chapter(d, cid).optString("name")).put("question_detail", details));
        }
        JSONObject rank = rankInfo(d, paper, assign, user, null);
        return new JSONObject().put("status", "1").put("response_code", 200).put("message", "success").put("session_out", 0)
                .put("user_rank", String.valueOf(rank.optInt("get_rank"))).put("test_id", assign).put("paper_id", d.optJSONObject("assignments").optJSONObject(assign).optString("paper_id"))
                .put("percentile", rank.optDouble("percentile")).put("total_marks", t[1]).put("marks_obtained", t[0]).put("total_questions", rows.size())
                .put("suggestions", t[4] > 0 ? "You skipped " + t[4] + " question(s); attempt every question you can eliminate options for." : "")
                .put("evaluation", new JSONObject().put("time_taken", String.valueOf(seconds))
                        .put("answer_speed_per_ques", String.valueOf(attempted == 0 ? 0 : seconds / attempted)))
                .put("question_categorisation_report", new JSONObject().put("category_report", categories).put("suggestions", new JSONArray()).put("explanation", ""))
                .put("efficiency_level_report", new JSONObject().put("efficeincy_report", efficiencyReport).put("efficiency_explanation", "")
                        .put("suggestions", new JSONArray()).put("unattempted_ques", String.valueOf(t[4])))
                .put("peer_comparision", new JSONObject().put("chapter_wise_comparision", peer).put("peer_explanation", "").put("peer_suggestion", new JSONArray()));
    }

    static JSONObject questionDetail(JSONObject d, JSONObject row) throws JSONException {
        JSONObject q = row.optJSONObject("q");
        JSONArray opts = q.optJSONArray("options");
        return new JSONObject().put("question_number", row.optString("number")).put("question_id", row.optString("id")).put("question", q.optString("text"))
                .put("attempted_answer_option", row.optString("option")).put("correct_answer_option", q.optString("correct"))
                .put("attempted_answer", row.optString("option").isEmpty() ? "" : opts.optString(Integer.parseInt(row.optString("option")) - 1))
                .put("correct_answer", opts.optString(q.optInt("correct") - 1)).put("time_taken", String.valueOf(row.optInt("time")))
                .put("explanation", q.optString("explanation")).put("marks", String.valueOf(row.optInt("marks")));
    }

    static Object categoryDetails(JSONObject d, StubServer.Request r) throws JSONException {
        String user = r.param("user_id"), assign = r.param("assign_auto_id");
        JSONObject mine = attempt(d, user, assign);
        if (mine == null) return new JSONObject().put("status", "0").put("message", "Report not available");
        JSONObject paper = paperOf(d, assign);
        JSONArray categories = new JSONArray();
        for (int c = 1; c <= 3; c++) {
            JSONArray qs = new JSONArray();
            for (JSONObject row : evaluate(d, paper, mine)) if (category(row) == c) qs.put(questionDetail(d, row));
            categories.put(new JSONObject().put("category_id", c).put("question_detail", qs));
        }
        return new JSONObject().put("test_id", assign).put("paper_id", d.optJSONObject("assignments").optJSONObject(assign).optString("paper_id"))
                .put("categories", categories);
    }

    static Object efficiencyDetails(JSONObject d, StubServer.Request r) throws JSONException {
        String user = r.param("user_id"), assign = r.param("assign_auto_id");
        JSONObject mine = attempt(d, user, assign);
        if (mine == null) return new JSONObject().put("status", "0").put("message", "Report not available");
        List<JSONObject> rows = evaluate(d, paperOf(d, assign), mine);
        JSONArray analysis = new JSONArray();
        for (int c = 1; c <= 8; c++) {
            JSONArray chapters = new JSONArray();
            for (String cid : distinct(rows, "chapter_id")) {
                // a chapter with a question of this category, and the lecture videos of its topics to learn from
                JSONArray content = new JSONArray();
                boolean has = false;
                for (JSONObject row : rows) {
                    JSONObject q = row.optJSONObject("q");
                    if (!q.optString("chapter_id").equals(cid) || row.optString("status").equals("skipped") || efficiency(row) != c) continue;
                    has = true;
                    JSONArray videos = d.optJSONObject("videos").optJSONArray(q.optString("topic_id"));
                    for (int v = 0; videos != null && v < videos.length(); v++) {
                        JSONObject video = videos.optJSONObject(v);
                        content.put(new JSONObject().put("content_title", video.optString("title")).put("faculty_id", video.optString("faculty_id"))
                                .put("faculty_name", video.optString("faculty_name")).put("lecture_date_time", video.optString("lecture_date_time"))
                                .put("file_path", video.optString("video_path")).put("video_type", "video"));
                    }
                }
                JSONObject ch = chapter(d, cid);
                if (has) chapters.put(new JSONObject().put("chapter_name", ch.optString("name")).put("chapter_id", cid).put("subject_id", ch.optString("subject_id"))
                        .put("subject_name", subject(d, ch.optString("subject_id")).optString("name")).put("content_data", content));
            }
            analysis.put(new JSONObject().put("efficiency_category_id", c).put("efficiency_category_name", "").put("suggestions", new JSONArray()).put("chapterwise_data", chapters));
        }
        return new JSONObject().put("status", "1").put("efficiency_analysis", analysis);
    }
}
