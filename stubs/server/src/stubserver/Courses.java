package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Part 16 (batch courses): short-term (crash course) and long-term batches with their live and
 * motivational sessions, recorded lectures per subject, weekly tests, homework and worksheets (with
 * the answer photos students upload), each batch's weekly timetable expanded into a month calendar,
 * the user's batch per course type with batch switching, and the long-term demo batch detail.
 * State: data("courses").
 */
public class Courses {
    static final String COMMON = "/common";
    static final String FAQ = "/faq";

    public static void register(StubServer s) throws Exception {
        s.on(COMMON, "get_shortterm_longterm_dashboard", r -> dashboard(s, r));
        s.on(COMMON, "upcoming_paper_list", r -> upcoming(s, r));
        s.on(COMMON, "previous_paper_list", r -> previous(s, r));
        s.on(COMMON, "recorded_session_list", r -> recorded(s, r));
        s.on(COMMON, "homework_worksheet_list", r -> racks(s, r));
        s.on(COMMON, "worksheet_details", r -> worksheetDetails(s, r));
        s.on(COMMON, "submit_image_paper", r -> submitImages(s, r));
        s.on("/api/v1.0/getbatchschedule", "get_batch_schedule", r -> schedule(s, r));
        s.on(FAQ, "get_batch_count", r -> batchCount(s, r));
        s.on(FAQ, "get_batch_details", r -> batchDetails(s, r));
        s.on(FAQ, "switch_batch", r -> switchBatch(s, r));
        s.on("/api/v1.0/getdashboarddata", "get_long_term_batch_detail_demo_dual", r -> longTermDetail(s, r));
        for (int i = 0; i < data(s).getJSONArray("worksheets").length(); i++) {
            JSONArray files = data(s).getJSONArray("worksheets").getJSONObject(i).getJSONArray("files");
            for (int f = 0; f < files.length(); f++) {
                String name = files.getString(f);
                s.on("/media/worksheets/" + name, r -> "%PDF " + name);
            }
        }
        for (int i = 0; i < data(s).getJSONArray("videos").length(); i++) {
            JSONObject v = data(s).getJSONArray("videos").getJSONObject(i);
            s.on("/media/recorded/" + v.getString("video_id") + ".mp4", r -> "VIDEO " + v.getString("title"));
            s.on("/media/recorded/" + v.getString("video_id") + ".pdf", r -> "%PDF notes of " + v.getString("title"));
        }
    }

    static JSONObject data(StubServer s) throws Exception {
        return s.data("courses");
    }

    static final long DAY = 86400L;

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String time(long sec) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(sec * 1000));
    }

    static JSONObject batch(StubServer s, String sectionId) throws Exception {
        JSONArray all = data(s).getJSONArray("batches");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("section_id").equals(sectionId)) return all.getJSONObject(i);
        }
        return null;
    }

    /** A subject with its icon as a full URL. */
    static JSONObject subject(StubServer s, String id) throws Exception {
        JSONArray all = data(s).getJSONArray("subjects");
        for (int i = 0; i < all.length(); i++) {
            JSONObject subj = all.getJSONObject(i);
            if (subj.getString("subject_id").equals(id)) {
                return new JSONObject(subj.toString()).put("subject_icon", s.address() + "/images/subject_" + id + ".png");
            }
        }
        return new JSONObject().put("subject_id", id).put("subject_name", "Motivation Session").put("subject_icon", s.address() + "/images/subject_0.png").put("color_code", "#757575");
    }

    static JSONObject fail(String message) throws Exception {
        return new JSONObject().put("status", "0").put("message", message);
    }

    // ---- dashboard ----

    static JSONObject dashboard(StubServer s, StubServer.Request r) throws Exception {
        JSONObject b = batch(s, r.param("batch_id"));
        if (b == null || r.param("user_id").isEmpty()) return fail("No such batch");
        String sectionId = b.getString("section_id");
        JSONArray live = new JSONArray(), motivational = new JSONArray();
        JSONArray sessions = data(s).getJSONArray("sessions");
        for (int i = 0; i < sessions.length(); i++) {
            JSONObject c = sessions.getJSONObject(i);
            if (!c.getString("section_id").equals(sectionId)) continue;
            JSONObject subj = subject(s, c.getString("subject_id"));
            JSONObject row = new JSONObject(c.toString()).put("subject_name", subj.getString("subject_name"))
                    .put("color", subj.getString("color_code")).put("icon", subj.getString("subject_icon"))
                    .put("date_time", time(started + c.getLong("starts_in_sec")))
                    .put("current_server_time", time(now())).put("alarm_status", "0").put("language_id", "1")
                    .put("language_name", "English").put("session_detail", new JSONArray());
            row.remove("kind");
            row.remove("section_id");
            row.remove("starts_in_sec");
            (c.getString("kind").equals("live") ? live : motivational).put(row);
        }
        JSONArray subjects = new JSONArray(), recordedSubjects = new JSONArray();
        JSONArray videos = data(s).getJSONArray("videos");
        for (int i = 0; i < data(s).getJSONArray("subjects").length(); i++) {
            JSONObject subj = data(s).getJSONArray("subjects").getJSONObject(i);
            boolean hasVideo = false;
            for (int v = 0; v < videos.length(); v++) {
                JSONObject video = videos.getJSONObject(v);
                hasVideo |= video.getString("section_id").equals(sectionId) && video.getString("subject_id").equals(subj.getString("subject_id"));
            }
            if (hasVideo) recordedSubjects.put(subject(s, subj.getString("subject_id")));
            if (b.getString("subjects").contains(subj.getString("subject_name"))) subjects.put(subject(s, subj.getString("subject_id")));
        }
        JSONObject reply = new JSONObject().put("status", "1").put("live_sessions", live).put("motivational_live_sessions", motivational)
                .put("session_subject_list", subjects).put("recorded_subject_list", recordedSubjects)
                .put("weekly_test_info", weeklyTestInfo(s, sectionId, r.param("paper_type")))
                .put("performance_info", performance(s, r.param("user_id"), sectionId))
                .put("worksheets", counts(s, r.param("user_id"), sectionId, b.getString("service_id_worksheets"), "worksheets"))
                .put("home_works", counts(s, r.param("user_id"), sectionId, b.getString("service_id_homeworks"), "homeworks"));
        return reply;
    }

    static JSONObject weeklyTest(StubServer s, String sectionId, String paperType) throws Exception {
        JSONArray tests = data(s).getJSONArray("weekly_tests");
        for (int i = 0; i < tests.length(); i++) {
            JSONObject t = tests.getJSONObject(i);
            if (t.getString("section_id").equals(sectionId) && t.getString("paper_type").equals(paperType)) return t;
        }
        return null;
    }

    static long started = now();

    static JSONObject weeklyTestInfo(StubServer s, String sectionId, String paperType) throws Exception {
        JSONObject t = weeklyTest(s, sectionId, paperType);
        if (t == null) return new JSONObject();
        long start = started + t.getLong("starts_in_sec"), end = start + t.getLong("open_sec");
        long n = now();
        return new JSONObject().put("component_id", "7").put("component_name", "Weekly Test").put("component_tagline", "Test your week")
                .put("start_timer_sec", String.valueOf(Math.max(0, start - n))).put("end_timer_sec", String.valueOf(n > end ? -1 : end - n))
                .put("paper_name", t.getString("paper_name")).put("assign_auto_id", t.getString("assign_auto_id"))
                .put("test_paper_id", t.getString("test_paper_id")).put("paper_duration", t.getString("paper_duration"))
                .put("currentTime", time(n)).put("start_date", time(start)).put("end_date", time(end));
    }

    static JSONObject upcoming(StubServer s, StubServer.Request r) throws Exception {
        JSONObject t = weeklyTest(s, r.param("course_planner_id"), r.param("paper_type"));
        JSONArray list = new JSONArray();
        if (t != null) {
            long start = started + t.getLong("starts_in_sec");
            if (now() < start + t.getLong("open_sec")) {
                list.put(new JSONObject().put("paper_name", t.getString("paper_name")).put("paper_id", t.getInt("test_paper_id"))
                        .put("assign_auto_id", t.getInt("assign_auto_id")).put("paper_duration", t.getInt("paper_duration"))
                        .put("paper_question_count", 45).put("attempt_status", 0).put("paper_start_time", time(start))
                        .put("paper_end_time", time(start + t.getLong("open_sec"))).put("paper_assign_time", time(started))
                        .put("subject_test_name", "").put("isAdaptiveTest", "0"));
            }
        }
        return new JSONObject().put("status", list.length() > 0 ? "1" : "0").put("currentTime", time(now())).put("upcoming_test", list);
    }

    /** Weekly tests of the batch whose window is over (none attempted through this server: missed). */
    static JSONObject previous(StubServer s, StubServer.Request r) throws Exception {
        JSONArray tests = data(s).getJSONArray("weekly_tests"), list = new JSONArray();
        for (int i = 0; i < tests.length(); i++) {
            JSONObject t = tests.getJSONObject(i);
            long start = started + t.getLong("starts_in_sec"), end = start + t.getLong("open_sec");
            if (!t.getString("section_id").equals(r.param("course_planner_id")) || !t.getString("paper_type").equals(r.param("paper_type")) || now() < end) continue;
            list.put(new JSONObject().put("assign_auto_id", t.getInt("assign_auto_id")).put("paper_id", t.getInt("test_paper_id"))
                    .put("paper_name", t.getString("paper_name")).put("paper_start_time", time(start)).put("paper_end_time", time(end))
                    .put("paper_duration", t.getInt("paper_duration")).put("attempt_status", "Missed").put("attempt_status_id", 2)
                    .put("marks", "").put("report_display_time", 0).put("subject_test_name", "").put("isAdaptiveTest", "0"));
        }
        return new JSONObject().put("status", list.length() > 0 ? 1 : 0).put("currentTime", time(now())).put("previous_test", list);
    }

    static JSONArray submissionsOf(StubServer s, String userId, String assignId) throws Exception {
        JSONArray all = data(s).getJSONArray("submissions"), mine = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject sub = all.getJSONObject(i);
            if (sub.getString("student_id").equals(userId) && sub.getString("assign_auto_id").equals(assignId)) mine.put(sub);
        }
        return mine;
    }

    static JSONObject counts(StubServer s, String userId, String sectionId, String serviceId, String kind) throws Exception {
        JSONArray all = data(s).getJSONArray("worksheets");
        int total = 0, submitted = 0;
        for (int i = 0; i < all.length(); i++) {
            JSONObject w = all.getJSONObject(i);
            if (!w.getString("service_id").equals(serviceId) || !w.getString("course_planner_id").equals(sectionId)) continue;
            total++;
            if (submissionsOf(s, userId, w.getString("assign_auto_id")).length() > 0) submitted++;
        }
        return new JSONObject().put("total_assigned_" + kind, String.valueOf(total)).put("submitted_" + kind, String.valueOf(submitted))
                .put("pending_" + kind, String.valueOf(total - submitted)).put("isnew_" + kind, total > submitted ? "1" : "0")
                .put("service_id_" + kind, serviceId);
    }

    /** Per subject: the share of marks obtained in evaluated homework and worksheets of the batch. */
    static JSONObject performance(StubServer s, String userId, String sectionId) throws Exception {
        JSONArray all = data(s).getJSONArray("worksheets"), subjects = new JSONArray();
        JSONObject evaluations = data(s).getJSONObject("evaluations");
        int attempted = 0;
        double sum = 0;
        for (int k = 0; k < data(s).getJSONArray("subjects").length(); k++) {
            JSONObject subj = data(s).getJSONArray("subjects").getJSONObject(k);
            double got = 0, max = 0;
            for (int i = 0; i < all.length(); i++) {
                JSONObject w = all.getJSONObject(i);
                JSONObject e = evaluations.optJSONObject(userId + ":" + w.getString("assign_auto_id"));
                if (e == null || !w.getString("course_planner_id").equals(sectionId) || !w.getString("rack_id").equals(subj.getString("subject_id"))) continue;
                got += e.getDouble("obtain_marks");
                max += w.getDouble("total_marks");
                attempted++;
            }
            if (max == 0) continue;
            int pct = (int) Math.round(got * 100 / max);
            sum += pct;
            subjects.put(new JSONObject().put("subject_id", subj.getString("subject_id")).put("subject_name", subj.getString("subject_name"))
                    .put("subject_icon", s.address() + "/images/subject_" + subj.getString("subject_id") + ".png").put("subject_percentage", String.valueOf(pct)).put("color_code", subj.getString("color_code"))
                    .put("improve_message", pct < 50 ? "Needs improvement" : "Keep it up").put("improve_status", pct < 50 ? "1" : "0")
                    .put("improve_area", new JSONArray()));
        }
        return new JSONObject().put("total_test_attempted", String.valueOf(attempted))
                .put("total_average_percentage", subjects.length() == 0 ? "0" : String.valueOf(Math.round(sum / subjects.length())))
                .put("percentage_title", "Average").put("subjects_performance_info", subjects);
    }

    // ---- recorded sessions ----

    static JSONObject recorded(StubServer s, StubServer.Request r) throws Exception {
        JSONObject b = batch(s, r.param("batch_id"));
        if (b == null) return fail("No such batch");
        JSONArray videos = data(s).getJSONArray("videos"), list = new JSONArray();
        java.util.Map<String, JSONArray> topics = new java.util.LinkedHashMap<>();   // one subject_list entry per topic
        for (int i = 0; i < videos.length(); i++) {
            JSONObject v = videos.getJSONObject(i);
            if (!v.getString("section_id").equals(b.getString("section_id")) || !v.getString("subject_id").equals(r.param("subject_id"))) continue;
            String id = v.getString("video_id");
            topics.computeIfAbsent(v.getString("topic_id"), t -> new JSONArray()).put(new JSONObject().put("master_video_id", id).put("container_video_id", id).put("topic_id", v.getString("topic_id"))
                    .put("video_id", id).put("title", v.getString("title")).put("faculty_id", v.getString("faculty_id"))
                    .put("faculty_name", v.getString("faculty_name")).put("lecture_date_time", v.getString("lecture_date_time"))
                    .put("video_rating", "0").put("video_type", "1").put("video_path", s.address() + "/media/recorded/" + id + ".mp4")
                    .put("pdf_path", v.optBoolean("pdf") ? s.address() + "/media/recorded/" + id + ".pdf" : "")
                    .put("pdf_path_extension", v.optBoolean("pdf") ? "pdf" : "").put("web_file_path", "").put("mob_file_path", "")
                    .put("tab_file_path", "").put("last_video_played_sec", "0").put("video_total_time_sec", String.valueOf(v.getInt("duration_sec")))
                    .put("language_id", "1").put("language_name", "English"));
        }
        for (JSONArray topic : topics.values()) list.put(new JSONObject().put("subject_video", topic));
        JSONObject subj = subject(s, r.param("subject_id"));
        return new JSONObject().put("status", "1").put("subject_id", subj.getString("subject_id")).put("subject_name", subj.getString("subject_name"))
                .put("subject_list", list);
    }

    // ---- homework and worksheets ----

    static JSONObject racks(StubServer s, StubServer.Request r) throws Exception {
        JSONArray all = data(s).getJSONArray("worksheets"), racks = new JSONArray();
        String seen = ",";
        for (int i = 0; i < all.length(); i++) {
            JSONObject w = all.getJSONObject(i);
            if (!w.getString("service_id").equals(r.param("service_id")) || !w.getString("course_planner_id").equals(r.param("course_planner_id"))
                    || seen.contains("," + w.getString("rack_id") + ",")) continue;
            seen += w.getString("rack_id") + ",";
            JSONObject subj = subject(s, w.getString("rack_id"));
            racks.put(new JSONObject().put("rack_id", w.getString("rack_id")).put("rack_type_id", "3").put("rack_name", subj.getString("subject_name"))
                    .put("rack_icon", subj.getString("subject_icon")).put("color_code", subj.getString("color_code"))
                    .put("isNew", submissionsOf(s, r.param("user_id"), w.getString("assign_auto_id")).length() == 0 ? "1" : "0")
                    .put("is_custom_rack", "0"));
        }
        return new JSONObject().put("status", racks.length() > 0 ? "1" : "0").put("subjects", racks);
    }

    /** assigned = not yet submitted, attempted = submitted and not evaluated, result = evaluated. */
    static JSONObject worksheetDetails(StubServer s, StubServer.Request r) throws Exception {
        String userId = r.param("student_id");
        JSONArray all = data(s).getJSONArray("worksheets");
        JSONArray assigned = new JSONArray(), attempted = new JSONArray(), result = new JSONArray();
        long n = now();
        for (int i = 0; i < all.length(); i++) {
            JSONObject w = all.getJSONObject(i);
            if (!w.getString("service_id").equals(r.param("service_id")) || !w.getString("course_planner_id").equals(r.param("course_planner_id"))
                    || !w.getString("rack_id").equals(r.param("rack_id"))) continue;
            JSONArray files = new JSONArray();
            for (int f = 0; f < w.getJSONArray("files").length(); f++) {
                files.put(new JSONObject().put("download_url", s.address() + "/media/worksheets/" + w.getJSONArray("files").getString(f)).put("media_type", "pdf"));
            }
            JSONObject row = new JSONObject().put("assign_auto_id", w.getString("assign_auto_id")).put("title", w.getString("title"))
                    .put("assign_date", String.valueOf(Courses.started + w.getLong("start_days") * DAY))
                    .put("start_date", String.valueOf(Courses.started + w.getLong("start_days") * DAY))
                    .put("end_date", String.valueOf(Courses.started + w.getLong("end_days") * DAY))
                    .put("download_url", files.length() > 0 ? files.getJSONObject(0).getString("download_url") : "").put("media_type", "pdf")
                    .put("answer_push", w.getString("answer_push")).put("paper_answer", new JSONArray()).put("file_detail", files);
            JSONArray subs = submissionsOf(s, userId, w.getString("assign_auto_id"));
            JSONObject e = data(s).getJSONObject("evaluations").optJSONObject(userId + ":" + w.getString("assign_auto_id"));
            if (subs.length() == 0) {
                assigned.put(row);
                continue;
            }
            JSONObject last = subs.getJSONObject(subs.length() - 1);
            row.put("attempted_state", "1").put("attempted_date", last.getString("attempted_date"));
            if (e == null) {
                attempted.put(row);
            } else {
                result.put(row.put("checked_date", e.getString("checked_date")).put("total_marks", w.getString("total_marks"))
                        .put("obtain_marks", e.getString("obtain_marks")).put("feedback", e.getString("feedback")));
            }
        }
        return new JSONObject().put("status", "1").put("currentTime", String.valueOf(n))
                .put("assigned", assigned).put("attempted", attempted).put("result", result);
    }

    static JSONObject worksheet(StubServer s, String assignId) throws Exception {
        JSONArray all = data(s).getJSONArray("worksheets");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("assign_auto_id").equals(assignId)) return all.getJSONObject(i);
        }
        return null;
    }

    static JSONObject submitImages(StubServer s, StubServer.Request r) throws Exception {
        JSONObject w = worksheet(s, r.param("assign_auto_id"));
        JSONArray images = r.json.optJSONArray("image_data_base_64");
        if (w == null) return fail("No such worksheet");
        if (images == null || images.length() == 0) return fail("Please select at least one image");
        boolean reupload = "1".equals(r.param("is_re_upload"));
        JSONArray earlier = submissionsOf(s, r.param("student_id"), w.getString("assign_auto_id"));
        if (reupload != (earlier.length() > 0)) return fail(reupload ? "Nothing submitted yet" : "Already submitted");
        if (now() > started + w.getLong("end_days") * DAY) return fail("The submission date is over");
        data(s).getJSONArray("submissions").put(new JSONObject().put("assign_auto_id", w.getString("assign_auto_id"))
                .put("student_id", r.param("student_id")).put("images", images.length()).put("attempted_date", String.valueOf(now())));
        return new JSONObject().put("status", "1").put("message", images.length() + " image(s) uploaded successfully");
    }

    // ---- timetable ----

    /** Months from start_date to end_date ("MM/yyyy"; "00/0000" = this month and the next). */
    static JSONObject schedule(StubServer s, StubServer.Request r) throws Exception {
        JSONObject b = batch(s, r.param("section_id"));
        if (b == null) return new JSONObject().put("status", "0");
        Calendar from = Calendar.getInstance(), to = Calendar.getInstance();
        from.set(Calendar.DAY_OF_MONTH, 1);
        if (r.param("start_date").matches("(0[1-9]|1[0-2])/\\d{4}")) {
            from.set(Integer.parseInt(r.param("start_date").substring(3)), Integer.parseInt(r.param("start_date").substring(0, 2)) - 1, 1);
        }
        to.setTime(from.getTime());
        to.add(Calendar.MONTH, 1);
        if (r.param("end_date").matches("(0[1-9]|1[0-2])/\\d{4}")) {
            to.set(Integer.parseInt(r.param("end_date").substring(3)), Integer.parseInt(r.param("end_date").substring(0, 2)) - 1, 1);
        }
        JSONArray years = new JSONArray();
        JSONObject year = null;
        for (Calendar m = (Calendar) from.clone(); !m.after(to); m.add(Calendar.MONTH, 1)) {
            if (year == null || !year.getString("year").equals(String.valueOf(m.get(Calendar.YEAR)))) {
                year = new JSONObject().put("year", String.valueOf(m.get(Calendar.YEAR))).put("monthly_schedules", new JSONArray());
                years.put(year);
            }
            JSONArray days = new JSONArray();
            Calendar d = (Calendar) m.clone();
            for (int day = 1; day <= m.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
                d.set(Calendar.DAY_OF_MONTH, day);
                JSONArray lectures = new JSONArray();
                JSONArray table = b.getJSONArray("time_table");
                for (int t = 0; t < table.length(); t++) {
                    if (!table.getJSONObject(t).getString("day_index").equals(String.valueOf(d.get(Calendar.DAY_OF_WEEK)))) continue;
                    JSONArray timings = table.getJSONObject(t).getJSONArray("timings");
                    for (int k = 0; k < timings.length(); k++) {
                        JSONObject tm = timings.getJSONObject(k);
                        lectures.put(new JSONObject().put("subject_name", tm.getString("subject")).put("start_time", tm.getString("class_start_time"))
                                .put("end_time", tm.getString("class_end_time")));
                    }
                }
                if (lectures.length() > 0) {
                    days.put(new JSONObject().put("day_index_month", String.valueOf(day)).put("day_index_week", String.valueOf(d.get(Calendar.DAY_OF_WEEK)))
                            .put("lecture_data", lectures));
                }
            }
            year.getJSONArray("monthly_schedules").put(new JSONObject().put("month", String.valueOf(m.get(Calendar.MONTH) + 1)).put("schedules", days));
        }
        return new JSONObject().put("user_id", r.param("user_id")).put("student_type", "1").put("board_id", r.param("board_id"))
                .put("class_id", r.param("class_id")).put("school_id", b.getString("school_id")).put("section_id", b.getString("section_id"))
                .put("section_name", b.getString("name")).put("server_date", new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date()))
                .put("batch_schedule", new JSONObject().put("subjects", b.getString("subjects")).put("frequency_of_classes", b.getString("frequency_of_classes"))
                        .put("days", b.getString("days")).put("total_sessions_per_week", String.valueOf(b.getJSONArray("time_table").length()))
                        .put("per_session_duration_mins", b.getString("per_session_duration_mins")))
                .put("yearly_schecules", years);
    }

    // ---- batch switching ----

    static JSONArray batchesOfType(StubServer s, String courseType) throws Exception {
        JSONArray all = data(s).getJSONArray("batches"), list = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("course_type").equals(courseType)) list.put(all.getJSONObject(i));
        }
        return list;
    }

    static JSONObject batchCount(StubServer s, StubServer.Request r) throws Exception {
        if (r.param("user_id").isEmpty()) return new JSONObject().put("status", 0).put("message", "Invalid user");
        return new JSONObject().put("status", 1).put("total_bathc_count", String.valueOf(batchesOfType(s, r.param("course_type")).length()))
                .put("current_server_time", String.valueOf(now()));
    }

    static JSONObject batchDetails(StubServer s, StubServer.Request r) throws Exception {
        return batchDetails(s, r, r.param("course_type"));
    }

    static JSONObject batchDetails(StubServer s, StubServer.Request r, String courseType) throws Exception {
        JSONArray list = batchesOfType(s, courseType), out = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            JSONObject b = list.getJSONObject(i);
            out.put(new JSONObject().put("home_school_id", b.getString("school_id")).put("home_section_id", b.getString("section_id"))
                    .put("batch_id", b.getString("batch_id")).put("home_section_name", b.getString("name")).put("batch_language", b.getString("language"))
                    .put("batch_start_msg", b.getString("start_date")).put("section_end_date", b.getString("end_date"))
                    .put("subjects", b.getString("subjects")).put("frequency_of_classes", b.getString("frequency_of_classes")).put("days", b.getString("days"))
                    .put("total_sessions_per_week", String.valueOf(b.getJSONArray("time_table").length()))
                    .put("per_session_duration_mins", b.getString("per_session_duration_mins")).put("is_filling_fast", b.optString("is_filling_fast", "0"))
                    .put("time_table", b.getJSONArray("time_table")));
        }
        return new JSONObject().put("status", "1").put("message", "").put("total_batch_switched", String.valueOf(data(s).getJSONObject("switch_counts").optInt(r.param("user_id"))))
                .put("server_date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())).put("batch_data", out)
                .put("batch_switch_guidelines", new JSONArray().put(new JSONObject().put("message", "You can switch batch a limited number of times.")))
                .put("non_recurring_guideline", "Recorded sessions of the old batch stay available.");
    }

    static JSONObject switchBatch(StubServer s, StubServer.Request r) throws Exception {
        String userId = r.param("user_id"), newSection = r.param("new_batch_id");
        JSONObject target = batch(s, newSection);
        if (target == null || !target.getString("course_type").equals(r.param("course_type"))) return fail("No such batch");
        if (newSection.equals(r.param("current_batch_id"))) return fail("You are already in this batch");
        JSONObject mine = data(s).getJSONObject("user_batches").optJSONObject(userId);
        if (mine == null) data(s).getJSONObject("user_batches").put(userId, mine = new JSONObject());
        mine.put(r.param("course_type"), newSection);
        JSONObject paid = coursePurchase(s, userId, r.param("course_type")), old = batch(s, r.param("current_batch_id"));
        if (paid != null && old != null) paid.put("batch_id", ("," + paid.optString("batch_id") + ",").replace("," + old.getString("batch_id") + ",", "," + target.getString("batch_id") + ",").replaceAll("^,|,$", ""));
        data(s).getJSONObject("switch_counts").put(userId, data(s).getJSONObject("switch_counts").optInt(userId) + 1);
        return new JSONObject().put("status", "1").put("message", "Batch switched to " + target.getString("name"));
    }

    // ---- long-term demo batch ----

    static final int DEMO_DAYS = 7;

    static String day(long sec) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(sec * 1000));
    }

    /** paymentprocess request_type "demobatchactivation" (handed on by Purchase): a free demo of a long-term batch. */
    static JSONObject enrolDemo(StubServer s, StubServer.Request r) throws Exception {
        String userId = r.param("purchase_id");
        JSONObject b = null;
        for (int i = 0; i < batchesOfType(s, "1").length(); i++) {
            if (batchesOfType(s, "1").getJSONObject(i).getString("batch_id").equals(r.param("batch_id"))) b = batchesOfType(s, "1").getJSONObject(i);
        }
        if (userId.isEmpty() || b == null) return new JSONObject().put("status", "failure").put("output", "No such batch");
        JSONObject demos = data(s).getJSONObject("demo_enrolments");
        if (demos.has(userId)) return new JSONObject().put("status", "failure").put("output", "You have already used the free trial");
        demos.put(userId, new JSONObject().put("batch_id", b.getString("batch_id")).put("section_id", b.getString("section_id"))
                .put("board_id", r.param("board_id")).put("class_id", r.param("class_id")).put("enrolled", now()));
        return new JSONObject().put("status", "success").put("output", "Enrolled in " + b.getString("name"));
    }

    /** The home dashboard's long_term_batches for a user: enrol state "1" (may enrol) or "2" (demo, valid DEMO_DAYS days). */
    public static JSONArray longTermBatches(StubServer s, String userId) throws Exception {
        JSONArray list = batchesOfType(s, "1"), out = new JSONArray();
        JSONObject demo = data(s).getJSONObject("demo_enrolments").optJSONObject(userId);
        for (int i = 0; i < list.length(); i++) {
            JSONObject b = list.getJSONObject(i);
            if (demo != null && !demo.getString("batch_id").equals(b.getString("batch_id"))) continue;
            JSONObject row = new JSONObject().put("batch_enrol_state", demo == null ? "1" : "2").put("batch_type", demo == null ? "" : "demo")
                    .put("batch_id", b.getString("batch_id")).put("batch_name", b.getString("name")).put("section_id", b.getString("section_id"))
                    .put("batch_start_date", b.getString("start_date")).put("batch_end_date", b.getString("end_date"))
                    .put("server_current_time", day(now())).put("course_type", "1").put("batch_language", b.getString("language"))
                    .put("school_dashboard_msg", "");
            switchState(s, userId, "1", row);
            if (demo != null) {
                row.put("batch_validation", day(demo.getLong("enrolled") + DEMO_DAYS * DAY)).put("enrolled_board_id", demo.getString("board_id"))
                        .put("enrolled_class_id", demo.getString("class_id")).put("enrolled_class_name", "").put("enrolled_batch_id", b.getString("batch_id"))
                        .put("enrolled_section_id", b.getString("section_id")).put("enrolled_section_name", b.getString("name"));
            }
            out.put(row);
        }
        return out;
    }

    /** The user's active licence subscription that includes the course type (2 crash course, 1 long term), or null. */
    static JSONObject coursePurchase(StubServer s, String userId, String courseType) throws Exception {
        JSONObject sub = s.data("licence").getJSONObject("subscriptions").optJSONObject(userId);
        boolean paid = sub != null && sub.optLong("validity_date_in_ms") > System.currentTimeMillis()
                && sub.optString(courseType.equals("2") ? "crash_course_subscription" : "long_term_subscription").equals("1");
        return paid ? sub : null;
    }

    /** A batch row's switch fields: the user's package, switches used and allowed, and "1" while a switch is left (bought courses only). */
    static void switchState(StubServer s, String userId, String courseType, JSONObject row) throws Exception {
        JSONObject paid = coursePurchase(s, userId, courseType);
        int used = data(s).getJSONObject("switch_counts").optInt(userId), allowed = paid == null ? 0 : data(s).getJSONObject("allowed_switches").getInt(courseType);
        row.put("batch_switch_count", String.valueOf(used)).put("total_allowed_switch", String.valueOf(allowed))
                .put("user_package_id", paid == null ? "" : paid.optString("user_package_id")).put("is_display_status", used < allowed ? "1" : "0");
    }

    /** The home dashboard's short_term_batches: the user's crash-course batch (the one switched to, else the bought one), else every course-type-2 batch. */
    public static JSONArray shortTermBatches(StubServer s, String userId) throws Exception {
        JSONArray list = batchesOfType(s, "2"), out = new JSONArray();
        JSONObject switched = data(s).getJSONObject("user_batches").optJSONObject(userId), paid = coursePurchase(s, userId, "2");
        String section = switched == null ? "" : switched.optString("2");
        for (int i = 0; i < list.length() && section.isEmpty() && paid != null; i++) {
            if (("," + paid.optString("batch_id") + ",").contains("," + list.getJSONObject(i).getString("batch_id") + ",")) section = list.getJSONObject(i).getString("section_id");
        }
        for (int i = 0; i < list.length(); i++) {
            JSONObject b = list.getJSONObject(i);
            if (!section.isEmpty() && !section.equals(b.getString("section_id"))) continue;
            JSONObject row = new JSONObject().put("batch_id", b.getString("batch_id")).put("batch_name", b.getString("name"))
                    .put("section_id", b.getString("section_id")).put("batch_start_date", b.getString("start_date"))
                    .put("batch_end_date", b.getString("end_date")).put("server_current_time", day(now())).put("course_type", "2")
                    .put("batch_language", b.getString("language"));
            switchState(s, userId, "2", row);
            out.put(row);
        }
        return out;
    }

    static JSONObject longTermDetail(StubServer s, StubServer.Request r) throws Exception {
        if (r.param("user_id").isEmpty()) return fail("Invalid user");
        JSONObject info = data(s).getJSONObject("long_term_info");
        JSONObject details = batchDetails(s, r, "1");
        return new JSONObject().put("status", "1").put("info", new JSONObject().put("about_live_class", info.getString("about_live_class")))
                .put("dummy_live_classes", info.getJSONArray("dummy_live_classes")).put("classroom_highlights", info.getJSONArray("classroom_highlights"))
                .put("faculty_details", info.getJSONArray("faculty_details")).put("batch_data", details.getJSONArray("batch_data"));
    }
}
