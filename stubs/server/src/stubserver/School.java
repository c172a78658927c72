/*
 * Stub of the school's homework and attendance endpoints, serving and changing the JSON under
 * data("school"). Each handler first calls tokenOf against data("olddash").erp_tokens: a true
 * entry accepts any non-empty user_id, and a string entry accepts only that user. Homework is
 * looked up by user_id and homework_id. reply fills r.json from the multipart body through fields,
 * then refuses a second submission. Otherwise it stores the submission with the current time and
 * adds each photo to "files" with its own /erp/files route, so later list and detail calls show it
 * as submitted. In the list, a submission counts as late when its date string sorts after
 * target_date. Attendance needs strict yyyy-MM-dd bounds and keeps lecture and batch-day records
 * inside that range, ends included. Lectures with status "Present" add to total_present, and every
 * other lecture adds to total_absent.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

/**
 * Part 17 (the school's own system): homework per student (list, detail with the submission and the
 * teacher's remark, replies with photos), attachment files, and attendance records per student
 * (lecture-wise and batch-wise, filtered by date range). The token is the app's school token
 * (OldDashboard's /erp/authtoken) or the one the school login (/erp/userdetails) gave the same user.
 * State: data("school").
 */
public class School {
    static final String HOMEWORK = "/erp/homework";

    public static void register(StubServer s) throws Exception {
        s.on(HOMEWORK, r -> homeworkList(s, r));
        s.on(HOMEWORK + "/remark", r -> homeworkDetail(s, r));
        s.on(HOMEWORK + "/reply", r -> reply(s, r));
        s.on("/erp/attendance", r -> attendance(s, r));
        for (Iterator<String> it = data(s).getJSONObject("files").keys(); it.hasNext(); ) {
            String name = it.next();
            s.on("/erp/files/" + name, r -> data(s).getJSONObject("files").getString(name));
        }
    }

    static JSONObject data(StubServer s) throws Exception {
        return s.data("school");
    }

    static boolean tokenOf(StubServer s, StubServer.Request r) throws Exception {
        String userId = r.param("user_id");
        Object holder = s.data("olddash").getJSONObject("erp_tokens").opt(r.param("token"));
        // The app's own token (from /erp/authtoken) is good for any user; a user's token only for that user.
        return !userId.isEmpty() && (Boolean.TRUE.equals(holder) || userId.equals(holder));
    }

    static JSONObject status(String code, String message) throws Exception {
        return new JSONObject().put("response_status", new JSONObject().put("status", code).put("message", message));
    }

    static JSONObject homework(StubServer s, String userId, String homeworkId) throws Exception {
        JSONArray all = data(s).getJSONArray("homework");
        for (int i = 0; i < all.length(); i++) {
            JSONObject h = all.getJSONObject(i);
            if (h.getString("user_id").equals(userId) && h.getString("homework_id").equals(homeworkId)) return h;
        }
        return null;
    }

    static JSONObject homeworkList(StubServer s, StubServer.Request r) throws Exception {
        if (!tokenOf(s, r)) return status("201", "Invalid token");
        JSONArray all = data(s).getJSONArray("homework");
        JSONArray mine = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject h = all.getJSONObject(i);
            if (!h.getString("user_id").equals(r.param("user_id"))) continue;
            JSONObject sub = h.optJSONObject("submission");
            JSONObject remark = h.optJSONObject("remark");
            boolean late = sub != null && sub.getString("date").compareTo(h.getString("target_date")) > 0;
            mine.put(new JSONObject().put("subject_id", h.getString("subject_id")).put("subject_name", h.getString("subject_name"))
                    .put("homework_id", h.getString("homework_id")).put("homework_title", h.getString("title"))
                    .put("homework_content", h.getString("content")).put("type", h.getString("type"))
                    .put("added_date", h.getString("added_date")).put("displayTime", h.getString("added_date").substring(11, 16))
                    .put("target_date", h.getString("target_date"))
                    .put("attachment_count", String.valueOf(h.getJSONArray("attachments").length()))
                    .put("submitted", sub == null ? "0" : "1").put("submitted_date", sub == null ? "" : sub.getString("date"))
                    .put("checked", remark == null ? "0" : "1").put("checked_date", remark == null ? "" : remark.getString("date"))
                    .put("lateflag", late ? "1" : "0").put("subject_image", h.getString("subject_image"))
                    .put("teacher_name", h.getString("teacher_name")));
        }
        return status("200", "OK").put("response", mine);
    }

    static JSONObject homeworkDetail(StubServer s, StubServer.Request r) throws Exception {
        if (!tokenOf(s, r)) return status("201", "Invalid token");
        JSONObject h = homework(s, r.param("user_id"), r.param("homework_id"));
        if (h == null) return status("404", "No such homework");
        JSONObject teacher = new JSONObject().put("creation_date", h.getString("added_date")).put("target_date", h.getString("target_date"))
                .put("attachments", h.getJSONArray("attachments")).put("subject_name", h.getString("subject_name"))
                .put("title", h.getString("title")).put("teacher_name", h.getString("teacher_name")).put("content", h.getString("content"))
                .put("teacher_image", h.getString("teacher_image")).put("user_id", h.getString("teacher_user_id"));
        JSONObject sub = h.optJSONObject("submission");
        JSONObject remark = h.optJSONObject("remark");
        JSONObject detail = new JSONObject()
                .put("submitted_content", sub == null ? "" : sub.getString("content")).put("submitted_date", sub == null ? "" : sub.getString("date"))
                .put("submitted_attachment", sub == null ? new JSONArray() : sub.getJSONArray("attachments"))
                .put("remark_content", remark == null ? "" : remark.getString("content")).put("remark_date", remark == null ? "" : remark.getString("date"));
        return status("200", "OK").put("response", new JSONObject().put("teacher_homework_detail", teacher)
                .put("submit_remark_detail", detail).put("student_image", "student_" + r.param("user_id") + ".png"));
    }

    /** Multipart reply: text parts homework_id, user_id, content, token; photos in parts "0", "1", ... */
    static JSONObject reply(StubServer s, StubServer.Request r) throws Exception {
        fields(r);
        if (!tokenOf(s, r)) return new JSONObject().put("status", "201").put("message", "Invalid token");
        JSONObject h = homework(s, r.param("user_id"), r.param("homework_id"));
        if (h == null) return new JSONObject().put("status", "404").put("message", "No such homework");
        if (h.optJSONObject("submission") != null) return new JSONObject().put("status", "201").put("message", "Homework already submitted");
        JSONArray files = new JSONArray();
        for (int i = 0; r.json.has(String.valueOf(i)); i++) {
            String name = h.getString("homework_id") + "~" + r.json.getString(String.valueOf(i));
            files.put(name);
            data(s).getJSONObject("files").put(name, "uploaded " + name);
            s.on("/erp/files/" + name, q -> data(s).getJSONObject("files").getString(name));
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        h.put("submission", new JSONObject().put("content", r.param("content")).put("date", now).put("attachments", files));
        return new JSONObject().put("status", "200").put("message", "Homework submitted successfully");
    }

    /**
     * The parts of a multipart body, read with the boundary on its first line (the frame cuts the
     * boundary from the Content-Type header, which here carries a charset after it).
     */
    static void fields(StubServer.Request r) throws Exception {
        int eol = r.body.indexOf("\r\n");
        if (!r.body.startsWith("--") || eol < 0) return;
        for (String part : r.body.split(java.util.regex.Pattern.quote(r.body.substring(0, eol)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, split));
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
            if (!name.find() || r.json.has(name.group(1))) continue;
            r.json.put(name.group(1), file.find() ? file.group(1) : part.substring(split + 4).replaceAll("\r\n$", ""));
        }
    }

    static Date day(String text) throws Exception {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            f.setLenient(false);
            return text.matches("\\d{4}-\\d{2}-\\d{2}") ? f.parse(text) : null;
        } catch (ParseException e) {
            return null;
        }
    }

    /** Records between from_date and to_date (yyyy-MM-dd, both included); totals count lectures. */
    static JSONObject attendance(StubServer s, StubServer.Request r) throws Exception {
        if (!tokenOf(s, r)) {
            return new JSONObject().put("response_status", new JSONObject().put("status_code", "201").put("status", "Invalid token"));
        }
        Date from = day(r.param("from_date")), to = day(r.param("to_date"));
        if (from == null || to == null || from.after(to)) {
            return new JSONObject().put("response_status", new JSONObject().put("status_code", "400").put("status", "Invalid date range"));
        }
        JSONObject mine = data(s).getJSONObject("attendance").optJSONObject(r.param("user_id"));
        JSONArray lectures = new JSONArray(), days = new JSONArray();
        int present = 0, absent = 0;
        for (int i = 0; mine != null && i < mine.getJSONArray("lectures").length(); i++) {
            JSONObject l = mine.getJSONArray("lectures").getJSONObject(i);
            Date d = day(l.getString("attendance_date"));
            if (d.before(from) || d.after(to)) continue;
            if (l.getString("status").equals("Present")) present++; else absent++;
            lectures.put(new JSONObject().put("subject_name", l.getString("subject_name")).put("faculty_name", l.getString("faculty_name"))
                    .put("timeslot", l.getString("timeslot")).put("atttendance_status", l.getString("status"))
                    .put("attendance_date", l.getString("attendance_date")));
        }
        for (int i = 0; mine != null && i < mine.getJSONArray("batch_days").length(); i++) {
            JSONObject b = mine.getJSONArray("batch_days").getJSONObject(i);
            Date d = day(b.getString("attendance_date"));
            if (d.before(from) || d.after(to)) continue;
            days.put(new JSONObject().put("attendance_date", b.getString("attendance_date")).put("attendance_status", b.getString("status")));
        }
        if (lectures.length() == 0 && days.length() == 0) {
            return new JSONObject().put("response_status", new JSONObject().put("status_code", "200").put("status", "No Record Found"));
        }
        return new JSONObject().put("response_status", new JSONObject().put("status_code", "200").put("status", "Data Fetch Successfully"))
                .put("response", new JSONObject().put("total_present", String.valueOf(present)).put("total_absent", String.valueOf(absent))
                        .put("board_class_section", mine.getString("board_class_section"))
                        .put("lecture_detail", lectures).put("batchwise_detail", days));
    }
}
