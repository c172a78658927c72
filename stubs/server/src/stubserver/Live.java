/*
 * Serves live classes and doubts from the shared JSON in data("live"), with faculty names read
 * from data("video") and batch classes from Courses.data. A class starts at STARTED plus
 * starts_in_minutes, so the schedule moves with each server start, and a class goes to
 * past_live_lectures once its start plus duration in minutes has passed. Attendee entries,
 * reminders and doubt lists are kept per user id and created on first use, and a new doubt takes
 * next_doubt_id, starting at 8001. Stored paths get the server address put in front when sent.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Part 14 (live classes and doubts): the class schedule per subject (times relative to the server's
 * start; teachers from the faculty directory of data("video")), attendee links per user and class, class reminders per user, the subject/chapter/topic tree,
 * and each user's doubts and live-lecture requests with their answers and feedback.
 * State: data("live").
 */
public class Live {
    static final String COMMON = "/common";
    static final String DASHBOARD = "/dashboard/advance";
    static final long STARTED = System.currentTimeMillis();

    public static void register(StubServer s) {
        s.on(COMMON, "get_schedule_classes_v2", r -> schedule(s, r));
        s.on(COMMON, "add_schedule_attendee", r -> attend(s, r, "1"));
        s.on(COMMON, "add_impartus_user", r -> attend(s, r, r.param("api_type")));
        s.on("/session/live", "add_schedule_attendee", r -> attend(s, r, "1"));
        s.on(DASHBOARD, "set_alarm_status", r -> setAlarm(s, r));
        s.on(DASHBOARD, "subject_chapter_list", r -> subjectTree(s));
        s.on(DASHBOARD, "get_all_session", r -> allSessions(s, r));
        s.on(DASHBOARD, "submit_feedback", r -> feedback(s, r));
        s.on("/lecture/request", "request_doubt_session", r -> request(s, r));
    }

    static JSONObject data(StubServer s) throws Exception {
        return s.data("live");
    }

    static String time(long millis) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }

    static JSONObject subject(StubServer s, String subjectId) throws Exception {
        JSONArray subjects = data(s).getJSONArray("subjects");
        for (int i = 0; i < subjects.length(); i++) {
            if (subjects.getJSONObject(i).getString("subject_id").equals(subjectId)) return subjects.getJSONObject(i);
        }
        return null;
    }

    /** A teacher of the faculty directory (kept by the video part, data("video")). */
    static JSONObject faculty(StubServer s, String code) throws Exception {
        JSONObject f = s.data("video").getJSONObject("faculty").optJSONObject(code);
        return f != null ? f : new JSONObject().put("faculty_name", "");
    }

    /** A class of the schedule, or of a batch (data("courses")). */
    static JSONObject session(StubServer s, String key, String value) throws Exception {
        for (JSONArray sessions : new JSONArray[]{data(s).getJSONArray("sessions"), Courses.data(s).getJSONArray("sessions")}) {
            for (int i = 0; i < sessions.length(); i++) {
                if (sessions.getJSONObject(i).optString(key).equals(value)) return sessions.getJSONObject(i);
            }
        }
        return null;
    }

    /** A class as the app reads it, with its times now and the user's reminder. */
    static JSONObject onlineClass(StubServer s, JSONObject c, String userId) throws Exception {
        String address = s.address();
        JSONObject subject = subject(s, c.getString("subject_id"));
        long start = STARTED + c.getLong("starts_in_minutes") * 60000L;
        JSONObject alarms = data(s).getJSONObject("alarms").optJSONObject(userId);
        JSONObject o = new JSONObject()
                .put("master_class_id", c.getString("master_class_id"))
                .put("session_id", c.getString("session_id"))
                .put("title", c.getString("title"))
                .put("date_time", time(start))
                .put("current_server_time", time(System.currentTimeMillis()))
                .put("duration", c.getString("duration"))
                .put("faculty_name", faculty(s, c.getString("faculty_code")).getString("faculty_name"))
                .put("faculty_code", c.getString("faculty_code"))
                .put("subject_name", subject.getString("subject_name"))
                .put("color", subject.getString("color"))
                .put("video_source", c.getString("video_source"))
                .put("video_id", c.optString("video_id"))
                .put("session_type", c.getString("session_type"))
                .put("lecture_type", "1")
                .put("presenter_url", address + c.getString("presenter_url"))
                .put("inhouse_student_url", c.has("inhouse_student_url") ? address + c.getString("inhouse_student_url") : "")
                .put("lecture_path", c.has("recording_url") ? address + c.getString("recording_url") : "")
                .put("recording_url", c.has("recording_url") ? address + c.getString("recording_url") : "")
                .put("icon", address + subject.getString("icon"))
                .put("alarm_status", alarms == null ? "0" : alarms.optString(c.getString("session_id"), "0"))
                .put("session_detail", askedIn(s, c.getString("master_class_id")));
        return o;
    }

    /** The doubts (of every user) taken up in a doubt session. */
    static JSONArray askedIn(StubServer s, String masterClassId) throws Exception {
        JSONArray asked = new JSONArray();
        JSONObject doubts = data(s).getJSONObject("doubts");
        for (java.util.Iterator<String> users = doubts.keys(); users.hasNext(); ) {
            String user = users.next();
            JSONArray list = doubts.getJSONArray(user);
            for (int i = 0; i < list.length(); i++) {
                JSONObject d = list.getJSONObject(i);
                if (!masterClassId.equals(d.optString("session_master_class_id"))) continue;
                asked.put(new JSONObject().put("question_text", d.getString("query_text")).put("doubt_id", d.getString("doubt_id"))
                        .put("date_time", d.getString("request_date")).put("image_url", d.optString("question_image")).put("asked_by", user));
            }
        }
        return asked;
    }

    static boolean ended(JSONObject c) throws Exception {
        long end = STARTED + (c.getLong("starts_in_minutes") + Long.parseLong(c.getString("duration"))) * 60000L;
        return end < System.currentTimeMillis();
    }

    static Object schedule(StubServer s, StubServer.Request r) throws Exception {
        JSONObject subject = subject(s, r.param("subject_id"));
        if (subject == null) return new JSONObject().put("status", "0").put("message", "No classes");
        JSONArray online = new JSONArray(), past = new JSONArray();
        JSONArray sessions = data(s).getJSONArray("sessions");
        for (int i = 0; i < sessions.length(); i++) {
            JSONObject c = sessions.getJSONObject(i);
            if (!c.getString("subject_id").equals(subject.getString("subject_id"))) continue;
            (ended(c) ? past : online).put(onlineClass(s, c, r.param("user_id")));
        }
        JSONObject item = new JSONObject().put("subject_id", subject.getString("subject_id"))
                .put("subject_name", subject.getString("subject_name")).put("color", subject.getString("color"))
                .put("online_classes", online).put("past_live_lectures", past);
        return new JSONObject().put("status", "1").put("subjects", new JSONArray().put(item));
    }

    /** Registers the user for the class (once) and answers with his attendee link. */
    static Object attend(StubServer s, StubServer.Request r, String apiType) throws Exception {
        String userId = r.param("student_id"), classId = r.param("master_class_id");
        JSONObject c = session(s, "master_class_id", classId);
        if (userId.isEmpty() || c == null) return new JSONObject().put("status", "0").put("message", "Unknown class");
        JSONObject attendees = data(s).getJSONObject("attendees");
        JSONObject mine = attendees.optJSONObject(userId);
        if (mine == null) attendees.put(userId, mine = new JSONObject());
        JSONObject entry = mine.optJSONObject(classId);
        if (entry == null) {
            entry = new JSONObject().put("attendee_id", userId + "-" + classId)
                    .put("student_name", r.param("student_name")).put("section_id", r.param("section_id")).put("api_type", apiType);
            mine.put(classId, entry);
        }
        String url = "3".equals(apiType) && c.has("inhouse_student_url") ? s.address() + c.getString("inhouse_student_url")
                : s.address() + "/live/join/" + classId + "?attendee=" + entry.getString("attendee_id");
        JSONObject item = new JSONObject().put("attendee_id", entry.getString("attendee_id")).put("attendee_url", url);
        return new JSONObject().put("status", "1").put("attendee_list", new JSONArray().put(item));
    }

    static Object setAlarm(StubServer s, StubServer.Request r) throws Exception {
        String userId = r.param("user_id"), sessionId = r.param("session_id"), status = r.param("alarm_status");
        if (userId.isEmpty() || session(s, "session_id", sessionId) == null || !(status.equals("0") || status.equals("1"))) {
            return new JSONObject().put("status", "0").put("message", "Reminder not changed");
        }
        JSONObject alarms = data(s).getJSONObject("alarms");
        JSONObject mine = alarms.optJSONObject(userId);
        if (mine == null) alarms.put(userId, mine = new JSONObject());
        mine.put(sessionId, status);
        return new JSONObject().put("status", "1").put("message", status.equals("1") ? "Reminder set" : "Reminder removed");
    }

    static Object subjectTree(StubServer s) throws Exception {
        JSONArray list = new JSONArray();
        JSONArray subjects = data(s).getJSONArray("subjects");
        for (int i = 0; i < subjects.length(); i++) {
            JSONObject subject = subjects.getJSONObject(i);
            JSONArray chapters = new JSONArray();
            JSONArray source = subject.getJSONArray("chapters");
            for (int j = 0; j < source.length(); j++) {
                JSONObject chapter = source.getJSONObject(j);
                JSONArray topics = new JSONArray();
                for (int t = 0; t < chapter.getJSONArray("topics").length(); t++) {
                    JSONObject topic = chapter.getJSONArray("topics").getJSONObject(t);
                    topics.put(new JSONObject().put("rack_id", topic.getString("topic_id")).put("rack_type_id", "3")
                            .put("rack_type_name", "Topic").put("rack_name", topic.getString("topic_name")));
                }
                chapters.put(rack(s, chapter.getString("chapter_id"), "2", "Chapter", chapter.getString("chapter_name"),
                        subject.getString("color"), chapter.getString("icon"), String.valueOf(j + 1)).put("rack_childs", topics));
            }
            list.put(rack(s, subject.getString("subject_id"), "1", "Subject", subject.getString("subject_name"),
                    subject.getString("color"), subject.getString("icon"), subject.getString("order")).put("rack_childs", chapters));
        }
        return new JSONObject().put("status", "1").put("list", list);
    }

    static JSONObject rack(StubServer s, String id, String typeId, String typeName, String name, String color, String icon, String order) throws Exception {
        return new JSONObject().put("rack_id", id).put("rack_type_id", typeId).put("rack_type_name", typeName).put("rack_name", name)
                .put("color_code", color).put("icon", s.address() + icon).put("order", order);
    }

    static JSONObject doubtsOf(StubServer s, String userId) throws Exception {
        JSONObject doubts = data(s).getJSONObject("doubts");
        if (!doubts.has(userId)) doubts.put(userId, new JSONArray());
        return doubts;
    }

    /** The user's doubts ("02") or live-lecture requests ("01") by subject, with today's counts. */
    static Object allSessions(StubServer s, StubServer.Request r) throws Exception {
        String userId = r.param("user_id"), type = r.param("type");
        JSONArray mine = doubtsOf(s, userId).getJSONArray(userId);
        String today = time(System.currentTimeMillis()).substring(0, 10);
        int doubtsToday = 0, liveToday = 0;
        JSONArray subjectList = new JSONArray();
        JSONArray subjects = data(s).getJSONArray("subjects");
        for (int i = 0; i < mine.length(); i++) {
            JSONObject d = mine.getJSONObject(i);
            if (d.getString("request_date").startsWith(today)) {
                if (d.getString("request_type").equals("02")) doubtsToday++;
                else liveToday++;
            }
        }
        for (int i = 0; i < subjects.length(); i++) {
            JSONObject subject = subjects.getJSONObject(i);
            JSONArray doubts = new JSONArray();
            for (int j = 0; j < mine.length(); j++) {
                JSONObject d = mine.getJSONObject(j);
                if (d.getString("request_type").equals(type) && d.getString("subject_id").equals(subject.getString("subject_id"))) {
                    doubts.put(doubtItem(s, d, subject, userId));
                }
            }
            if (doubts.length() == 0) continue;
            subjectList.put(new JSONObject().put("subject_id", subject.getString("subject_id")).put("subject_name", subject.getString("subject_name"))
                    .put("color_code", subject.getString("color")).put("subject_icon", s.address() + subject.getString("icon"))
                    .put("subject_order", subject.getString("order")).put("doubts", doubts));
        }
        return new JSONObject().put("status", subjectList.length() > 0 ? "1" : "0").put("today_doubt_count", doubtsToday)
                .put("today_live_session_count", liveToday).put("subject_list", subjectList);
    }

    static JSONObject doubtItem(StubServer s, JSONObject d, JSONObject subject, String userId) throws Exception {
        String chapterName = "", topicName = "";
        JSONArray chapters = subject.getJSONArray("chapters");
        for (int i = 0; i < chapters.length(); i++) {
            JSONObject chapter = chapters.getJSONObject(i);
            if (!chapter.getString("chapter_id").equals(d.optString("chapter_id"))) continue;
            chapterName = chapter.getString("chapter_name");
            JSONArray topics = chapter.getJSONArray("topics");
            for (int t = 0; t < topics.length(); t++) {
                if (topics.getJSONObject(t).getString("topic_id").equals(d.optString("topic_id"))) topicName = topics.getJSONObject(t).getString("topic_name");
            }
        }
        JSONArray videos = new JSONArray();
        JSONArray related = d.optJSONArray("related_videos");
        for (int i = 0; related != null && i < related.length(); i++) {
            JSONObject v = new JSONObject(related.getJSONObject(i).toString());
            v.put("video_path", s.address() + v.getString("video_path")).put("mob_file_path", s.address() + v.getString("mob_file_path"));
            videos.put(v);
        }
        JSONObject item = new JSONObject().put("doubt_id", d.getString("doubt_id")).put("chapter_name", chapterName)
                .put("chapter_id", d.optString("chapter_id")).put("topic_id", d.optString("topic_id")).put("topic_name", topicName)
                .put("query_text", d.getString("query_text")).put("chapter_icon", s.address() + subject.getString("icon"))
                .put("request_date", d.getString("request_date")).put("request_type", d.getString("request_type"))
                .put("live_status", d.getString("live_status"))
                .put("question_image", d.optString("question_image").isEmpty() ? "" : s.address() + d.getString("question_image"))
                .put("suggested_answer_url", d.optString("suggested_answer_url")).put("answer_image", d.optString("answer_image"))
                .put("mentor_message", d.optString("mentor_message")).put("faculty_name", d.optString("faculty_name"))
                .put("recorded_lecture_url", d.optString("recorded_lecture_url"))
                .put("related_content", new JSONObject().put("topic_video", videos));
        JSONObject c = session(s, "master_class_id", d.optString("session_master_class_id"));
        if (c != null) {
            JSONObject info = onlineClass(s, c, userId).put("subject_id", subject.getString("subject_id"));
            item.put("session_detail", info);
        }
        return item;
    }

    static Object feedback(StubServer s, StubServer.Request r) throws Exception {
        JSONArray mine = doubtsOf(s, r.param("user_id")).getJSONArray(r.param("user_id"));
        for (int i = 0; i < mine.length(); i++) {
            JSONObject d = mine.getJSONObject(i);
            if (d.getString("doubt_id").equals(r.param("doubt_id"))) {
                d.put("feedback", r.param("feedback")).put("user_comment", r.param("user_comment"));
                return new JSONObject().put("status", "1").put("message", "Thanks for your feedback");
            }
        }
        return new JSONObject().put("status", "0").put("message", "Doubt not found");
    }

    /** A new doubt ("02", text and optional photo) or live-lecture request ("01", topic and faculty). */
    static Object request(StubServer s, StubServer.Request r) throws Exception {
        String userId = r.param("student_id"), type = r.param("request_type");
        if (userId.isEmpty() || subject(s, r.param("subject_id")) == null) {
            return new JSONObject().put("status", "Failed").put("message", "Please choose a subject");
        }
        if (type.equals("02") && r.param("query").trim().isEmpty() && r.param("filedata").isEmpty()) {
            return new JSONObject().put("status", "Failed").put("message", "Please write your doubt");
        }
        if (type.equals("01") && r.param("topic_id").isEmpty()) {
            return new JSONObject().put("status", "Failed").put("message", "Please choose a topic");
        }
        JSONObject d = data(s);
        int next = d.optInt("next_doubt_id", 8001);
        d.put("next_doubt_id", next + 1);
        String image = r.param("filedata").isEmpty() ? "" : "/images/doubts/" + next + ".jpg";
        JSONObject doubt = new JSONObject().put("doubt_id", String.valueOf(next)).put("request_type", type)
                .put("subject_id", r.param("subject_id")).put("chapter_id", r.param("chapter_id")).put("topic_id", r.param("topic_id"))
                .put("faculty_id", r.param("faculty_id")).put("query_text", r.param("query")).put("question_image", image)
                .put("image_bytes", r.param("filedata").length())
                .put("request_date", time(System.currentTimeMillis())).put("live_status", "0");
        doubtsOf(s, userId).getJSONArray(userId).put(doubt);
        return new JSONObject().put("status", "Success").put("message", "Request submitted").put("doubt_id", String.valueOf(next));
    }
}
