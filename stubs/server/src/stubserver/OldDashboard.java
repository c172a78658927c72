package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Part 04 (the old home dashboard and what hangs off it): weekly-test dashboard, home item list,
 * upcoming paper and live schedule, mock and previous-year papers, the school (ERP) token and user
 * details, notifications, call-back requests, app rating feedback, FAQ and its feedback, in-app
 * surveys, exam information and exam details. State: data("olddash").
 */
public class OldDashboard {

    static final String DASHBOARD = "/dashboard/advance";
    static final String COMMON = "/common";
    static final String CHAT = "/api/v1.0/chatsectiondata";
    static final String FAQ = "/faq";

    public static void register(StubServer s) {
        s.on(DASHBOARD, "weekly_test_dashboard", r -> weeklyDashboard(s, r));
        s.on(DASHBOARD, "previous_year_paper_list", r -> previousPapers(s, r));
        s.on(COMMON, "previous_year_paper_list", r -> previousPapers(s, r));
        s.on(COMMON, "get_upcoming_schedule_v2", r -> schedule(s, r));
        s.on("/api/v1.0/getdashboarddata", "item_list", r -> itemList(s, r));

        s.on("/erp/authtoken", r -> erpToken(s, r));
        s.on("/erp/userdetails", r -> erpUserDetails(s, r));
        s.on("/api/v1.0/notifications", "get_notification", r -> notifications(s, r.param("userId")));
        s.on("/erp/notifications", r -> erpNotifications(s, r));
        s.on("/api/v1.0/notificationupdate", "update_notification", r -> markRead(s, r));
        s.on("/erp/notifications/read", r -> erpMarkRead(s, r));

        s.on(CHAT, "save_request", r -> store(s, "call_back_requests", r, r.param("mobile_no").isEmpty()
                ? "Please enter your mobile number" : "Your request has been received. We will call you back soon."));
        s.on(CHAT, "app_rating_feedback", r -> store(s, "rating_feedback", r, "Thank you for your feedback"));
        s.on(FAQ, "get_faq_question", r -> new JSONObject().put("status", 1).put("message", "")
                .put("call_on", data(s).getString("faq_call_on")).put("faq_list", data(s).getJSONArray("faq_list")));
        s.on(FAQ, "faq_feedback", r -> faqFeedback(s, r));
        s.on(FAQ, "get_user_survey", r -> userSurvey(s, r));
        s.on(FAQ, "submit_user_survey", r -> store(s, "survey_submissions", r, "Survey status saved"));
        s.on("/api/v1.0/getstudentcalendar", "exam_info", r -> examInfo(s));
        s.on("/eyse/preparation", "save_exam_data", r -> store(s, "exam_data", r,
                r.param("application_number").length() < 12 ? "Invalid application number" : "Your exam details are saved"));
    }

    static JSONObject data(StubServer s) {
        return s.data("olddash");
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    /** Weekly-test card, performance (averaged from the user's attempts), continue watching, subjects. */
    static JSONObject weeklyDashboard(StubServer s, StubServer.Request r) throws Exception {
        JSONObject d = data(s);
        long now = System.currentTimeMillis();
        JSONObject w = d.getJSONObject("weekly_test");
        long start = now + w.getLong("starts_in_sec") * 1000;
        long end = start + w.getLong("open_for_sec") * 1000;
        JSONObject component = new JSONObject();
        for (String key : new String[]{"component_id", "component_name", "component_icon", "component_tagline",
                "assign_auto_id", "test_paper_id", "paper_name", "paper_duration", "weeklytest_freecount"}) {
            component.put(key, w.getString(key));
        }
        component.put("start_date", time(start)).put("end_date", time(end)).put("currentTime", time(now))
                .put("start_timer_sec", String.valueOf((start - now) / 1000))
                .put("end_timer_sec", String.valueOf((end - now) / 1000));

        String userId = r.param("user_id");
        JSONArray attempts = d.getJSONObject("weekly_attempts").optJSONArray(userId);
        if (attempts == null) attempts = new JSONArray();
        JSONArray subjects = d.getJSONArray("subjects");
        JSONArray subjectInfo = new JSONArray();
        double total = 0;
        for (int i = 0; i < subjects.length(); i++) {
            JSONObject subject = subjects.getJSONObject(i);
            double sum = 0;
            for (int a = 0; a < attempts.length(); a++) {
                sum += attempts.getJSONObject(a).getJSONObject("scores").optDouble(subject.getString("subject_id"), 0);
            }
            int percentage = attempts.length() == 0 ? 0 : (int) Math.round(sum / attempts.length());
            total += percentage;
            JSONArray weak = d.getJSONObject("weak_chapters").optJSONArray(subject.getString("subject_id"));
            subjectInfo.put(new JSONObject(subject.toString()).put("subject_percentage", String.valueOf(percentage))
                    .put("improve_status", percentage < 60 ? "1" : "0")
                    .put("improve_message", percentage < 60 ? "Needs improvement" : "Good going")
                    .put("improve_area", weak == null ? new JSONArray() : weak));
        }
        JSONObject performance = new JSONObject()
                .put("total_test_attempted", String.valueOf(attempts.length()))
                .put("total_average_percentage", String.valueOf(subjects.length() == 0 ? 0 : Math.round(total / subjects.length())))
                .put("percentage_title", "Average score")
                .put("subjects_performance_info", attempts.length() == 0 ? new JSONArray() : subjectInfo);
        JSONArray recent = new JSONArray();
        for (int a = attempts.length() - 1; a >= 0; a--) {
            JSONObject attempt = attempts.getJSONObject(a);
            recent.put(new JSONObject().put("test_date", attempt.getString("test_date")).put("test_name", attempt.getString("test_name")));
        }
        return new JSONObject().put("status", "1").put("user_id", userId)
                .put("dashboard_component", component)
                .put("continue_watching", Video.watched(s, r).getJSONArray("watched_video_list"))
                .put("performance_info", performance)
                .put("learning", new JSONObject().put("status", 1).put("subject_list", subjects))
                .put("recent_weekly_test_activities", recent);
    }

    /** The previous-year papers of the board and class sent. */
    static JSONObject previousPapers(StubServer s, StubServer.Request r) throws Exception {
        JSONArray papers = new JSONArray(), all = data(s).getJSONArray("previous_papers");
        for (int i = 0; i < all.length(); i++)
            if (PaperBank.forClass(PaperBank.paper(s, all.getJSONObject(i).getString("paper_id")), r.param("board_id"), r.param("class_id"))) papers.put(all.get(i));
        return new JSONObject().put("status", papers.length() > 0 ? 1 : 0)
                .put("message", papers.length() > 0 ? "" : "No previous year paper").put("previous_paper_list", papers);
    }

    /** The classes and doubt sessions not yet over (Live's, with the user's reminders), the user's own playlists and the report texts. */
    static JSONObject schedule(StubServer s, StubServer.Request r) throws Exception {
        JSONObject d = data(s);
        JSONArray sessions = new JSONArray();
        JSONArray all = Live.data(s).getJSONArray("sessions");
        for (int i = 0; i < all.length(); i++) {
            JSONObject c = all.getJSONObject(i);
            if (!Live.ended(c)) sessions.put(Live.onlineClass(s, c, r.param("user_id")).put("subject_id", c.getString("subject_id")));
        }
        return new JSONObject().put("status", "1").put("live_sessions", sessions)
                .put("playlist_detail", new JSONObject().put("playlist_info", "Playlists for you"))
                .put("playlist_data", Playlists.own(s, r).getJSONArray("playlists"))
                .put("report_error_questionnaire", texts(d.getJSONArray("report_error_questionnaire")))
                .put("report_text_options", texts(d.getJSONArray("report_text_options")));
    }

    static JSONArray texts(JSONArray list) throws Exception {
        JSONArray out = new JSONArray();
        for (int i = 0; i < list.length(); i++) out.put(new JSONObject().put("question_text", list.getString(i)));
        return out;
    }

    /** The home items: the components of the user's board, the scholarship exam card, the batches and the practice services. */
    static JSONObject itemList(StubServer s, StubServer.Request r) throws Exception {
        JSONObject d = data(s);
        JSONArray components = new JSONArray(), all = d.getJSONArray("dashboard_components");
        for (int i = 0; i < all.length(); i++) {
            JSONObject c = new JSONObject(all.getJSONObject(i).toString());
            if (Playlists.indexOf((JSONArray) c.remove("boards"), r.param("board_id")) >= 0) components.put(c);
        }
        return Eyse.card(s, r.param("user_id"), new JSONObject().put("status", "1")
                .put("get_student_data", d.getJSONObject("student_data"))
                .put("dashboard_component", components)
                .put("practice_test_service", d.getJSONArray("practice_test_service"))
                .put("long_term_batches", Courses.longTermBatches(s, r.param("user_id")))
                .put("short_term_batches", Courses.shortTermBatches(s, r.param("user_id"))));
    }

    static JSONObject user(StubServer s, String username) throws Exception {
        JSONArray users = data(s).getJSONArray("erp_users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString("username").equals(username)) return users.getJSONObject(i);
        }
        return null;
    }

    /** The school system's access token (fixed app credentials in the request). */
    static JSONObject erpToken(StubServer s, StubServer.Request r) throws Exception {
        if (!"mobile".equals(r.param("callfrom"))) {
            return new JSONObject().put("response_status", new JSONObject().put("status", "401").put("message", "Unauthorized"));
        }
        String token = "tok-" + Long.toHexString(System.nanoTime());
        data(s).getJSONObject("erp_tokens").put(token, true);
        return new JSONObject().put("response_status", new JSONObject().put("status", "200").put("message", "OK"))
                .put("response", new JSONObject().put("token", token));
    }

    static JSONObject erpUserDetails(StubServer s, StubServer.Request r) throws Exception {
        JSONObject u = user(s, r.param("username"));
        if (u == null || !u.getString("password").equals(r.param("password"))
                || !data(s).getJSONObject("erp_tokens").has(r.param("token"))) {
            return new JSONObject().put("response_status", new JSONObject().put("status", "201").put("message", "Invalid login"));
        }
        String userToken = "tok-" + u.getString("user_id");
        data(s).getJSONObject("erp_tokens").put(userToken, u.getString("user_id"));
        JSONObject detail = new JSONObject().put("user_id", u.getString("user_id")).put("token", userToken)
                .put("course_mode_id", u.getString("course_mode_id")).put("batch_start_date_id", u.getString("batch_start_date_id"))
                .put("class_section", u.getString("class_section")).put("section_id", u.getString("section_id"))
                .put("dateofadmission", u.getString("dateofadmission"));
        JSONObject school = new JSONObject().put("school_id", u.getString("school_id")).put("session_id", u.getString("session_id"))
                .put("session_start_date", u.getString("session_start_date")).put("session_end_date", u.getString("session_end_date"));
        return new JSONObject().put("response_status", new JSONObject().put("status", "200").put("message", "OK"))
                .put("response", new JSONObject().put("user_detail", detail).put("school_detail", school));
    }

    static JSONArray notificationsOf(StubServer s, String userId) throws Exception {
        JSONArray all = data(s).getJSONArray("notifications");
        JSONArray mine = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("userid").equals(userId)) mine.put(all.getJSONObject(i));
        }
        return mine;
    }

    static int unread(JSONArray list) throws Exception {
        int n = 0;
        for (int i = 0; i < list.length(); i++) if ("0".equals(list.getJSONObject(i).getString("seen"))) n++;
        return n;
    }

    static JSONObject notifications(StubServer s, String userId) throws Exception {
        JSONArray mine = notificationsOf(s, userId);
        return new JSONObject().put("status", "1").put("total_items", String.valueOf(unread(mine)))
                .put("_embedded", new JSONObject().put("notifications", mine));
    }

    /** School users: POST gives the unread count, GET the list; the token must be the user's. */
    static JSONObject erpNotifications(StubServer s, StubServer.Request r) throws Exception {
        String userId = r.param("user_id");
        if (!userId.equals(data(s).getJSONObject("erp_tokens").opt(r.param("token")))) {
            return new JSONObject().put("response_status", new JSONObject().put("status", "201").put("message", "Invalid token"));
        }
        JSONArray mine = notificationsOf(s, userId);
        if (r.method.equals("GET")) {
            return new JSONObject().put("_embedded", new JSONObject().put("notifications", mine));
        }
        return new JSONObject().put("response_status", new JSONObject().put("status", "200").put("message", "OK"))
                .put("response", new JSONObject().put("notificationCount", unread(mine)));
    }

    static JSONObject markRead(StubServer s, StubServer.Request r) throws Exception {
        JSONArray mine = notificationsOf(s, r.param("user_id"));
        for (int i = 0; i < mine.length(); i++) {
            if (mine.getJSONObject(i).getString("notification_id").equals(r.param("notification_id"))) {
                mine.getJSONObject(i).put("seen", "1");
                return new JSONObject().put("status", "1").put("message", "Notification updated");
            }
        }
        return new JSONObject().put("status", "0").put("message", "No such notification");
    }

    static JSONObject erpMarkRead(StubServer s, StubServer.Request r) throws Exception {
        JSONArray types = r.json.optJSONArray("type");
        JSONArray mine = notificationsOf(s, r.param("user_id"));
        int marked = 0;
        for (int i = 0; types != null && i < mine.length(); i++) {
            for (int t = 0; t < types.length(); t++) {
                if (mine.getJSONObject(i).getString("type_id").equals(String.valueOf(types.get(t)))) {
                    mine.getJSONObject(i).put("seen", "1");
                    marked++;
                }
            }
        }
        return new JSONObject().put("response_status", new JSONObject().put("status", "200").put("message", marked + " marked read"));
    }

    /** Keeps the request body in a list of the state and answers status "1" (or "0" with the reason). */
    static JSONObject store(StubServer s, String list, StubServer.Request r, String message) throws Exception {
        boolean ok = !message.startsWith("Please") && !message.startsWith("Invalid");
        if (ok) data(s).getJSONArray(list).put(r.json);
        return new JSONObject().put("status", ok ? "1" : "0").put("message", message);
    }

    static JSONObject faqFeedback(StubServer s, StubServer.Request r) throws Exception {
        boolean known = false;
        JSONArray sections = data(s).getJSONArray("faq_list");
        for (int i = 0; i < sections.length(); i++) {
            JSONArray questions = sections.getJSONObject(i).getJSONArray("question_list");
            for (int q = 0; q < questions.length(); q++) {
                known |= String.valueOf(questions.getJSONObject(q).getInt("question_id")).equals(r.param("question_id"));
            }
        }
        if (!known) return new JSONObject().put("status", "0").put("message", "Unknown question");
        data(s).getJSONArray("faq_feedback").put(r.json);
        return new JSONObject().put("status", "1").put("message", "Thanks for your feedback");
    }

    /** Shown once per event and session: a submitted (or declined) survey is not offered again. */
    static JSONObject userSurvey(StubServer s, StubServer.Request r) throws Exception {
        JSONObject survey = data(s).getJSONObject("user_surveys").optJSONObject(r.param("survey_event_id"));
        boolean answered = false;
        JSONArray submissions = data(s).getJSONArray("survey_submissions");
        for (int i = 0; i < submissions.length(); i++) {
            JSONObject sub = submissions.getJSONObject(i);
            answered |= sub.optString("survey_event_id").equals(r.param("survey_event_id"))
                    && sub.optString("session_id").equals(r.param("session_id"))
                    && sub.optString("user_id").equals(r.param("user_id"));
        }
        boolean show = survey != null && !answered;
        return new JSONObject().put("status", "1").put("survey_display_status", show ? 1 : 0)
                .put("survey_url", show ? s.address() + survey.getString("survey_url") : "");
    }

    static JSONObject examInfo(StubServer s) throws Exception {
        JSONArray info = new JSONArray();
        JSONArray seeded = data(s).getJSONArray("exam_info");
        for (int i = 0; i < seeded.length(); i++) {
            JSONObject item = new JSONObject(seeded.getJSONObject(i).toString());
            item.put("info_url", s.address() + item.getString("info_url"));
            info.put(item);
        }
        return new JSONObject().put("status", "1").put("exam_info", info);
    }
}
