/*
 * Stand-in server calls of the scholarship exam EYSE (part 09): the report dashboard, subject-wise and
 * question-wise analysis computed from the EYSE attempts (the scholarship paper's attempts taken in the app, kept in the
 * store of tests, data/papers.json (PaperBank), and the seeded ones of data/eyse.json with the questions and marks of
 * data/reports.json), the preparation material, the home dashboard's card (for OldDashboard's item list), and the slot
 * change, which is stored on the enrolment.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class Eyse {

    static final String STAGE = "/stagelearning";
    static final String[] CATEGORIES = {"correct", "incorrect", "skipped", "accuracy", "time"};
    static final String PAPER_TYPE = "22"; // the scholarship paper in the store of tests

    public static void register(StubServer s) {
        s.on(STAGE, "eyes_reports_dashboard", r -> dashboard(s, r));
        s.on(STAGE, "eyes_subject_wise_report", r -> subjectWise(s, r));
        s.on(STAGE, "question_wise_analysis", r -> questionWise(s, r));
        s.on("/eyse/preparation", "eyse_preparation_material", r -> {
            JSONObject p = s.data("eyse").getJSONObject("preparation");
            if (!s.data("eyse").getJSONObject("enrolments").has(r.param("user_id"))) {
                return new JSONObject().put("message", "You are not enrolled for EYSE");
            }
            return new JSONObject(p.toString()).put("message", "success");
        });
        s.on("/faq", "update_eyse_slot", r -> updateSlot(s, r));
    }

    /**
     * The home dashboard's scholarship-exam card for a user: not enrolled (enrolment open while a slot lies ahead), enrolled
     * (before, during or after the paper of the enrolled slot), in the paper (an open attempt during the slot, with its start
     * and the slot's end, so the app resumes it) or attempted (result); the slot change while the paper lies ahead.
     */
    static JSONObject card(StubServer s, String user, JSONObject into) throws Exception {
        JSONObject e = s.data("eyse"), info = e.getJSONObject("schedule"), enrolment = e.getJSONObject("enrolments").optJSONObject(user);
        SimpleDateFormat slotTime = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US), time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        long now = System.currentTimeMillis();
        JSONArray available = new JSONArray();
        List<String> dates = new ArrayList<>();
        for (Iterator<String> it = e.getJSONObject("available_slots").keys(); it.hasNext(); ) dates.add(it.next());
        Collections.sort(dates);
        for (String date : dates) {
            JSONArray slots = new JSONArray(), list = e.getJSONObject("available_slots").getJSONArray(date);
            for (int i = 0; i < list.length(); i++) {
                if (slotTime.parse(date + " " + list.getString(i).split("-")[0].trim()).getTime() > now) slots.put(new JSONObject().put("slot", list.getString(i)));
            }
            if (slots.length() > 0) available.put(new JSONObject().put("exam_date", date).put("slots", slots));
        }
        String start = "", end = "", status, student, started = "";
        if (enrolment == null) {
            student = "0";
            status = available.length() > 0 ? "0" : "1";
        } else {
            String[] slot = enrolment.getString("slot").split("-");
            long from = slotTime.parse(enrolment.getString("exam_date") + " " + slot[0].trim()).getTime();
            long to = slotTime.parse(enrolment.getString("exam_date") + " " + slot[1].trim()).getTime();
            start = time.format(new Date(from));
            end = time.format(new Date(to));
            JSONObject taken = taken(s, user);
            boolean open = taken != null && !taken.optBoolean("submitted") && now >= from && now < to;
            student = attempt(s, user) != null ? "3" : open ? "2" : "1";
            status = student.equals("3") ? "5" : now < from ? "1" : now < to ? "2" : "4";
            if (open) started = taken.getString("started_on");
        }
        String slotChange = student.equals("1") && status.equals("1") ? "1" : "0";
        JSONArray guidelines = new JSONArray();
        for (int i = 0; i < info.getJSONArray("slot_guidelines").length(); i++) {
            guidelines.put(new JSONObject().put("guideline", info.getJSONArray("slot_guidelines").getString(i)));
        }
        JSONObject paper = e.getJSONObject("paper");
        return into.put("eyse_schedule", new JSONObject().put("eyse_enrollment_session_id", info.getString("eyse_enrollment_session_id"))
                        .put("eyse_status", status).put("student_status", student).put("assign_auto_id", paper.getString("assign_auto_id"))
                        .put("user_paper_attempt_time", started).put("user_paper_end_time", started.isEmpty() ? "" : end).put("survey_url", s.address() + info.getString("survey_url"))
                        .put("eyse_enrollment_info", new JSONObject().put("banner_url", s.address() + info.getString("banner_url"))
                                .put("paper_subtitle", info.getString("paper_subtitle"))
                                .put("last_date_of_registration", available.length() > 0 ? available.getJSONObject(0).getString("exam_date") : "")
                                .put("enrollment_fee", info.getString("enrollment_fee")).put("enrollment_discounted_price", info.getString("enrollment_discounted_price"))
                                .put("buy_page_msg", info.getString("buy_page_msg")).put("slot_change_enabled", slotChange)))
                .put("enrolled_paper_info", new JSONObject().put("paper_name", paper.getString("paper_name"))
                        .put("enrollment_id", enrolment == null ? "" : enrolment.getString("enrolled_schedule_id"))
                        .put("paper_start_date", start).put("paper_end_date", end).put("currentTime", time.format(new Date(now)))
                        .put("result_declaration_date", info.getString("result_declaration_date"))
                        .put("board_id", info.getString("board_id")).put("class_id", info.getString("class_id"))
                        .put("is_prep_material_available", enrolment == null ? "0" : "1"))
                .put("slot_change_enabled", slotChange)
                .put("slot_info", new JSONObject().put("slot_guidelines", guidelines).put("available_slots", available));
    }

    /** The user's latest attempt of the scholarship paper in the store of tests, open or submitted; null when none. */
    static JSONObject taken(StubServer s, String user) throws Exception {
        JSONObject attempts = PaperBank.bank(s).getJSONObject("attempts"), found = null;
        for (String id : PaperBank.sorted(attempts)) {
            JSONObject a = attempts.getJSONObject(id);
            if (a.getString("user_id").equals(user) && PAPER_TYPE.equals(a.optString("paper_type"))) found = a;
        }
        return found;
    }

    /**
     * Every submitted EYSE attempt as the reports read it (Reports.evaluate), the latest first: those of the scholarship
     * paper in the store of tests (Reports.view), then the seeded ones; each with "d", the questions and marks it is read
     * with, and "questions", its paper's question ids.
     */
    static List<JSONObject> attempts(StubServer s) throws Exception {
        List<JSONObject> list = new ArrayList<>();
        JSONObject view = Reports.view(s);
        JSONArray taken = view.getJSONArray("attempts");
        for (int i = 0; i < taken.length(); i++) {
            JSONObject a = taken.getJSONObject(i), assignment = view.getJSONObject("assignments").getJSONObject(a.getString("assign_auto_id"));
            if (PAPER_TYPE.equals(assignment.optString("paper_type"))) list.add(a.put("d", view).put("paper_id", assignment.getString("paper_id")).put("questions", assignment.getJSONObject("paper").getJSONArray("questions")));
        }
        JSONArray seeded = s.data("eyse").getJSONArray("attempts");
        JSONObject paper = s.data("eyse").getJSONObject("paper");
        for (int i = 0; i < seeded.length(); i++) {
            list.add(new JSONObject(seeded.getJSONObject(i).toString()).put("d", s.data("reports")).put("paper_id", paper.getString("paper_id"))
                    .put("questions", paper.getJSONArray("questions")));
        }
        return list;
    }

    /** The user's submitted EYSE attempt (the latest); null when none. */
    static JSONObject attempt(StubServer s, String user) throws Exception {
        return attempt(attempts(s), user);
    }

    /** The user's attempt among those given (the latest first); null when none. */
    static JSONObject attempt(List<JSONObject> attempts, String user) throws JSONException {
        for (JSONObject a : attempts) if (a.getString("user_id").equals(user)) return a;
        return null;
    }

    static List<JSONObject> rows(JSONObject attempt) throws JSONException {
        return Reports.evaluate(attempt.getJSONObject("d"), new JSONObject().put("questions", attempt.getJSONArray("questions")), attempt);
    }

    /** Percentages of one set of rows: correct, incorrect, skipped, accuracy and time against the average time. */
    static double[] percentages(List<JSONObject> rows, String subjectId) {
        int n = 0, right = 0, wrong = 0, skipped = 0, time = 0, avg = 0;
        for (JSONObject row : rows) {
            JSONObject q = row.optJSONObject("q");
            if (subjectId != null && !q.optString("subject_id").equals(subjectId)) continue;
            n++;
            String st = row.optString("status");
            if (st.equals("right")) right++;
            else if (st.equals("wrong")) wrong++;
            else skipped++;
            if (!st.equals("skipped")) {
                time += row.optInt("time");
                avg += q.optInt("avg_time");
            }
        }
        return new double[]{pct(right, n), pct(wrong, n), pct(skipped, n), pct(right, right + wrong), pct(time, avg)};
    }

    static double pct(int a, int b) {
        return b == 0 ? 0 : Math.round(a * 1000.0 / b) / 10.0;
    }

    static String num(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    static Object dashboard(StubServer s, StubServer.Request r) throws Exception {
        String user = r.param("user_id");
        List<JSONObject> attempts = attempts(s);
        JSONObject mine = attempt(attempts, user);
        JSONObject enrolment = s.data("eyse").getJSONObject("enrolments").optJSONObject(user);
        if (mine == null || enrolment == null) return new JSONObject();
        List<JSONObject> rows = rows(mine);
        int[] t = Reports.tally(rows, null, null, mine.getJSONObject("d").getJSONObject("marks").getInt("right"));
        double[] me = percentages(rows, null);
        double[] sum = new double[5], top = new double[5];
        for (JSONObject a : attempts) {
            double[] p = percentages(rows(a), null);
            for (int k = 0; k < 5; k++) {
                sum[k] += p[k];
                top[k] = Math.max(top[k], p[k]);
            }
        }
        JSONArray descriptive = new JSONArray();
        for (int k = 0; k < 5; k++) {
            descriptive.put(new JSONObject().put("question_category", CATEGORIES[k]).put("question_category_id", String.valueOf(k + 1))
                    .put("your_score", num(me[k])).put("average_score_percentage", num(Math.round(sum[k] * 10 / attempts.size()) / 10.0))
                    .put("highest_score_percentage", num(top[k])));
        }
        JSONArray subjective = new JSONArray();
        for (String sid : Reports.distinct(rows, "subject_id")) {
            double[] p = percentages(rows, sid);
            subjective.put(new JSONObject().put("subject_name", Reports.subject(mine.getJSONObject("d"), sid).getString("name")).put("subject_id", sid)
                    .put("question_status", new JSONObject().put("correct_answers_percentage", num(p[0])).put("incorrect_answers_percentage", num(p[1]))
                            .put("skipped_questions_percentage", num(p[2])).put("accuracy_percentage", num(p[3])).put("average_time_percentage", num(p[4]))));
        }
        JSONObject prizes = s.data("eyse").getJSONObject("prizes");
        return new JSONObject().put("user_id", user).put("assign_auto_id", s.data("eyse").getJSONObject("paper").getString("assign_auto_id"))
                .put("student_type", r.param("student_type")).put("board_id", r.param("board_id"))
                .put("enrolled_schedule_id", enrolment.getString("enrolled_schedule_id")).put("enrolled_slot_id", enrolment.getString("slot"))
                .put("obtained_score", String.valueOf(t[0])).put("total_score", String.valueOf(t[1]))
                .put("percentage", num(pct(Math.max(t[0], 0), t[1]))).put("prize_currency", prizes.getString("currency"))
                .put("fist_prize", prizes.getString("first")).put("second_prize", prizes.getString("second")).put("third_prize", prizes.getString("third"))
                .put("descriptive_analysis", descriptive).put("subjcetive_analysis", subjective);
    }

    static JSONObject counts(List<JSONObject> rows) throws JSONException {
        int[] t = Reports.tally(rows, null, null, 4);
        return new JSONObject().put("correct_answers", String.valueOf(t[2])).put("incorrect_answers", String.valueOf(t[3])).put("skipped_questions", String.valueOf(t[4]));
    }

    static List<JSONObject> filter(List<JSONObject> rows, String key, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) if (row.optJSONObject("q").optString(key).equals(value)) out.add(row);
        return out;
    }

    static Object subjectWise(StubServer s, StubServer.Request r) throws Exception {
        String user = r.param("user_id");
        List<JSONObject> attempts = attempts(s);
        JSONObject mine = attempt(attempts, user);
        if (mine == null) return new JSONObject();
        JSONObject reports = mine.getJSONObject("d");
        JSONObject skills = s.data("eyse").getJSONObject("paper").getJSONObject("skills");
        List<JSONObject> rows = rows(mine);
        JSONArray subjects = new JSONArray();
        for (String sid : Reports.distinct(rows, "subject_id")) {
            List<JSONObject> sub = filter(rows, "subject_id", sid);
            JSONArray chapters = new JSONArray();
            for (String cid : Reports.distinct(sub, "chapter_id")) {
                List<JSONObject> ch = filter(sub, "chapter_id", cid);
                int[] t = Reports.tally(ch, null, null, reports.getJSONObject("marks").getInt("right"));
                double[] p = percentages(ch, null);
                int time = 0;
                for (JSONObject row : ch) time += row.optInt("time");
                chapters.put(new JSONObject().put("chapter_name", Reports.chapter(reports, cid).getString("name")).put("chapter_id", cid)
                        .put("correct_answers", String.valueOf(t[2])).put("incorrect_answers", String.valueOf(t[3])).put("skipped_questions", String.valueOf(t[4]))
                        .put("accuracy_percentage", num(p[3])).put("average_time_sec", String.valueOf(time / ch.size()))
                        .put("total_marks", String.valueOf(t[1])).put("obtained_marks", String.valueOf(t[0])));
            }
            List<String> skillNames = new ArrayList<>();
            for (JSONObject row : sub) if (skills.has(row.getString("id")) && !skillNames.contains(skills.getString(row.getString("id")))) skillNames.add(skills.getString(row.getString("id")));
            JSONArray skillData = new JSONArray();
            for (int k = 0; k < skillNames.size(); k++) {
                int justified = 0, total = 0;
                for (JSONObject row : sub) {
                    if (!skills.optString(row.getString("id")).equals(skillNames.get(k))) continue;
                    total++;
                    if (row.getString("status").equals("right")) justified++;
                }
                skillData.put(new JSONObject().put("skill_id", String.valueOf(k + 1)).put("skill_name", skillNames.get(k)).put("justified", justified).put("total_questions", total));
            }
            JSONArray difficulty = new JSONArray();
            for (int k = 0; k < Reports.DIFFICULTIES.length; k++) {
                List<JSONObject> level = filter(sub, "difficulty", Reports.DIFFICULTIES[k]);
                if (level.isEmpty()) continue;
                int[] sumCounts = new int[3], best = {-1, 0, 0};
                for (JSONObject a : attempts) {
                    int[] t = Reports.tally(filter(filter(rows(a), "subject_id", sid), "difficulty", Reports.DIFFICULTIES[k]), null, null, 4);
                    sumCounts[0] += t[2];
                    sumCounts[1] += t[3];
                    sumCounts[2] += t[4];
                    if (t[2] > best[0]) best = new int[]{t[2], t[3], t[4]};
                }
                int n = attempts.size();
                difficulty.put(new JSONObject().put("difficulty_category", Reports.DIFFICULTIES[k]).put("difficulty_category_id", String.valueOf(k + 1))
                        .put("your_score", counts(level))
                        .put("average_score", new JSONObject().put("correct_answers", String.valueOf(Math.round(sumCounts[0] / (double) n))).put("incorrect_answers", String.valueOf(Math.round(sumCounts[1] / (double) n)))
                                .put("skipped_questions", String.valueOf(Math.round(sumCounts[2] / (double) n))))
                        .put("highest_score", new JSONObject().put("correct_answers", String.valueOf(best[0])).put("incorrect_answers", String.valueOf(best[1]))
                                .put("skipped_questions", String.valueOf(best[2]))));
            }
            subjects.put(new JSONObject().put("subject_id", sid).put("subject_name", Reports.subject(reports, sid).getString("name"))
                    .put("chapter_wise_analysis", chapters)
                    .put("blooms_analysis", skillNames.isEmpty() ? null : new JSONArray().put(new JSONObject().put("category", "Bloom's taxonomy").put("skill_data", skillData)))
                    .put("difficulty_wise_analysis", difficulty));
        }
        JSONObject enrolment = s.data("eyse").getJSONObject("enrolments").optJSONObject(user);
        return new JSONObject().put("user_id", user).put("student_type", r.param("student_type"))
                .put("enrolled_schedule_id", enrolment == null ? "" : enrolment.getString("enrolled_schedule_id"))
                .put("enrolled_slot_id", enrolment == null ? "" : enrolment.getString("slot")).put("subject_wise_analysis", subjects);
    }

    static Object questionWise(StubServer s, StubServer.Request r) throws Exception {
        JSONObject mine = attempt(s, r.param("user_id"));
        if (mine == null) return new JSONObject();
        JSONObject paper = s.data("eyse").getJSONObject("paper");
        List<JSONObject> rows = rows(mine);
        int[] t = Reports.tally(rows, null, null, 4);
        JSONArray details = new JSONArray();
        for (JSONObject row : rows) {
            JSONObject q = row.getJSONObject("q");
            JSONArray opts = q.getJSONArray("options");
            JSONObject optiondata = new JSONObject().put("attempted_text", row.getString("option").isEmpty() ? "" : opts.getString(Integer.parseInt(row.getString("option")) - 1))
                    .put("right_option", new JSONObject().put("optionid", q.getString("correct")).put("optiontext", opts.getString(q.getInt("correct") - 1)).put("order", q.getString("correct")));
            if (!row.getString("option").isEmpty()) {
                optiondata.put("attempted_option", new JSONObject().put("optionid", row.getString("option"))
                        .put("optiontext", opts.getString(Integer.parseInt(row.getString("option")) - 1)).put("order", row.getString("option")));
            }
            details.put(new JSONObject().put("question_number", row.getString("number")).put("question_type_master_id", "1").put("question_id", row.getString("id"))
                    .put("question_marks", "4").put("question", q.getString("text")).put("explanatation", q.getString("explanation"))
                    .put("taken_time", String.valueOf(row.getInt("time"))).put("question_status", row.getString("status"))
                    .put("mark_obtain", String.valueOf(row.getInt("marks"))).put("container_id", q.getString("chapter_id"))
                    .put("container_name", Reports.chapter(mine.getJSONObject("d"), q.getString("chapter_id")).getString("name")).put("optiondata", optiondata));
        }
        return new JSONObject().put("user_id", r.param("user_id")).put("weekly_test_id", r.param("assign_auto_id")).put("paper_id", mine.getString("paper_id"))
                .put("paper_name", paper.getString("paper_name")).put("paper_type", "22").put("subject_test_name", "").put("subject_name", "")
                .put("right_count", String.valueOf(t[2])).put("skip_count", String.valueOf(t[4])).put("wrong_count", String.valueOf(t[3]))
                .put("question_wise_detail", details);
    }

    static Object updateSlot(StubServer s, StubServer.Request r) throws JSONException {
        JSONObject enrolment = s.data("eyse").getJSONObject("enrolments").optJSONObject(r.param("user_id"));
        JSONArray slots = s.data("eyse").getJSONObject("available_slots").optJSONArray(r.param("date"));
        boolean open = false;
        for (int i = 0; slots != null && i < slots.length(); i++) open |= slots.getString(i).equals(r.param("slot"));
        if (enrolment == null || !open) {
            return new JSONObject().put("status", "0").put("message", enrolment == null ? "You are not enrolled for EYSE" : "This slot is not available");
        }
        enrolment.put("exam_date", r.param("date")).put("slot", r.param("slot"));
        return new JSONObject().put("status", "1").put("message", String.format(Locale.US, "Your exam is now on %s, %s", r.param("date"), r.param("slot")));
    }
}
