package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Part 12 (recorded lectures): chapter and topic lists with each video's per-user state (resume
 * point, like, watch later, playlists, topic test), "video played", progress reports (kept per
 * user and video; they make the continue-watching list), lecture ratings, faculty profiles, video
 * problem reports, and the media files themselves (/media/ID.mp4, /media/ID.pdf; small text
 * bodies, as the frame answers text). State: data("video"); likes, watch later and playlist
 * tagging come from data("playlists") (part 13).
 */
public class Video {

    static final String COMMON = "/common";
    static final String DASHBOARD_DATA = "/api/v1.0/getdashboarddata";

    public static void register(StubServer s) throws Exception {
        s.on(COMMON, "recorded_session_chapter_list", r -> chapters(s, r));
        s.on(COMMON, "recorded_session_topic_list", r -> topics(s, r));
        s.on("/faq", "video_played", r -> played(s, r));
        s.on(COMMON, "add_progress_report", r -> progress(s, r));
        s.on(DASHBOARD_DATA, "submit_video_user_rating", r -> rate(s, r));
        s.on(DASHBOARD_DATA, "get_faculty_rating", r -> faculty(s, r));
        s.on("/errorreport", "insert_premium_video_error", r -> report(s, r));
        s.on(COMMON, "get_watched_video_list", r -> watched(s, r));
        s.on(COMMON, "delete_watched_video", r -> deleteWatched(s, r));
        for (Iterator<String> it = videos(s).keys(); it.hasNext(); ) {
            String id = it.next();
            s.on("/media/" + id + ".mp4", r -> "VIDEO " + id + " " + videos(s).getJSONObject(id).getString("title"));
            s.on("/media/" + id + ".pdf", r -> "%PDF notes of video " + id);
        }
    }

    static JSONObject data(StubServer s) {
        return s.data("video");
    }

    static JSONObject videos(StubServer s) throws Exception {
        return data(s).getJSONObject("videos");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static JSONObject chapters(StubServer s, StubServer.Request r) throws Exception {
        JSONArray list = data(s).getJSONObject("chapters").optJSONArray(r.param("subject_id"));
        if (list == null || list.length() == 0) {
            return new JSONObject().put("status", "0").put("message", "No chapter found");
        }
        return new JSONObject().put("status", "1").put("chapter_list", list);
    }

    /** The chapter's topics, each with its videos as the user sees them (topics without videos are sent too). */
    static JSONObject topics(StubServer s, StubServer.Request r) throws Exception {
        JSONArray list = data(s).getJSONObject("topics").optJSONArray(r.param("chapter_id"));
        if (list == null || list.length() == 0) {
            return new JSONObject().put("status", "0").put("message", "No topic found");
        }
        String user = r.param("user_id");
        JSONArray out = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            JSONObject t = list.getJSONObject(i);
            JSONArray videos = new JSONArray();
            JSONArray ids = t.getJSONArray("videos");
            for (int v = 0; v < ids.length(); v++) videos.put(video(s, ids.getString(v), user));
            out.put(new JSONObject().put("topic_id", t.getString("topic_id")).put("topic_name", t.getString("topic_name"))
                    .put("icon", s.address() + t.getString("icon")).put("color_code", t.getString("color_code"))
                    .put("topic_video", videos));
        }
        return new JSONObject().put("status", "1").put("topic_list", out);
    }

    /** One video as the topic list, playlists, watch later and continue watching send it, for this user. */
    static JSONObject video(StubServer s, String id, String user) throws Exception {
        JSONObject v = videos(s).getJSONObject(id);
        String path = s.address() + "/media/" + id + ".mp4";
        JSONObject faculty = data(s).getJSONObject("faculty").optJSONObject(v.getString("faculty_id"));
        JSONObject progress = progressOf(s, user).optJSONObject(id);
        JSONObject out = new JSONObject()
                .put("master_video_id", v.getString("master_video_id")).put("video_id", Integer.parseInt(id))
                .put("title", v.getString("title")).put("m3u8_4_3", "").put("m3u8_16_9", "")
                .put("mp4_4_3", path).put("mp4_16_9", path).put("video_path", path)
                .put("faculty_id", v.getString("faculty_id")).put("faculty_name", faculty == null ? "" : faculty.getString("faculty_name"))
                .put("lecture_date_time", v.getString("lecture_date_time")).put("video_rating", v.getString("video_rating"))
                .put("video_type", v.getInt("video_type"))
                .put("last_video_played_sec", progress == null ? "0" : progress.getString("duration"))
                .put("video_total_time_sec", String.valueOf(v.getInt("duration_sec")))
                .put("pdf_path", v.optBoolean("pdf") ? s.address() + "/media/" + id + ".pdf" : "")
                .put("mob_file_path", s.address() + "/images/video" + id + ".png")
                .put("tab_file_path", s.address() + "/images/video" + id + ".png")
                .put("web_file_path", s.address() + "/images/video" + id + ".png")
                .put("language_id", v.getString("language_id")).put("language_name", v.getString("language_name"))
                .put("like_status", Playlists.likeStatus(s, user, id))
                .put("watch_later", Playlists.inWatchLater(s, user, id) ? "1" : "0")
                .put("item_playlist_tagging", Playlists.tagging(s, user, id, 5))
                .put("subject_id", v.getString("subject_id"))
                .put("subject_name", data(s).getJSONObject("subjects").optString(v.getString("subject_id")));
        String paperId = v.optString("paper_id");
        JSONArray papers = new JSONArray();
        String assigned = "0";
        if (!paperId.isEmpty()) {
            papers.put(data(s).getJSONObject("topic_papers").getJSONObject(paperId));
            JSONObject attempts = data(s).getJSONObject("topic_test_attempts").optJSONObject(user);
            if (attempts != null) assigned = attempts.optString(paperId, "0");
        }
        out.put("paper_data", papers).put("assign_auto_id", assigned);
        JSONArray others = v.optJSONArray("other_language");
        if (others != null) {
            JSONArray options = new JSONArray();
            for (int i = 0; i < others.length(); i++) {
                JSONObject o = video(s, others.getString(i), user);
                o.remove("other_language");
                options.put(o);
            }
            out.put("other_language", options);
        }
        return out;
    }

    static JSONObject progressOf(StubServer s, String user) throws Exception {
        JSONObject all = data(s).getJSONObject("progress");
        if (!all.has(user)) all.put(user, new JSONObject());
        return all.getJSONObject(user);
    }

    static JSONObject played(StubServer s, StubServer.Request r) throws Exception {
        if (!videos(s).has(r.param("video_id"))) return new JSONObject().put("status", 0).put("message", "No such video");
        data(s).getJSONArray("played").put(new JSONObject().put("user_id", r.param("user_id")).put("video_id", r.param("video_id"))
                .put("master_video_id", r.param("master_video_id")).put("video_language", r.param("video_language"))
                .put("video_type", r.param("video_type")).put("is_video_premium", r.param("is_video_premium")).put("time", now()));
        return new JSONObject().put("status", 1).put("message", "Saved");
    }

    /** Keeps the user's last position in the video; the topic list and continue watching read it back. */
    static JSONObject progress(StubServer s, StubServer.Request r) throws Exception {
        String id = r.param("video_id");
        if (!videos(s).has(id) || r.param("user_id").isEmpty()) return new JSONObject().put("status", 0).put("message", "Invalid request");
        progressOf(s, r.param("user_id")).put(id, new JSONObject().put("duration", r.param("duration"))
                .put("video_total_time", r.param("video_total_time")).put("topic_id", r.param("topic_id"))
                .put("language_id", r.param("language_id")).put("video_category", r.param("video_category"))
                .put("playlist_id", r.param("playlist_id")).put("privacy_status", r.param("privacy_status"))
                .put("last_seen", now()).put("seq", System.nanoTime()));
        return new JSONObject().put("status", 1).put("message", "Progress saved");
    }

    static JSONObject rate(StubServer s, StubServer.Request r) throws Exception {
        double rating;
        try {
            rating = Double.parseDouble(r.param("rating"));
        } catch (NumberFormatException e) {
            rating = 0;
        }
        if (!videos(s).has(r.param("video_id")) || rating <= 0 || rating > 5) {
            return new JSONObject().put("status", "0").put("message", "Invalid rating");
        }
        data(s).getJSONArray("ratings").put(new JSONObject().put("user_id", r.param("user_id")).put("video_id", r.param("video_id"))
                .put("container_id", r.param("container_id")).put("rating", rating).put("faculty_feedback", r.param("faculty_feedback")));
        return new JSONObject().put("status", "1").put("message", "Thank you for rating");
    }

    /** One faculty (faculty_code), those teaching a subject (category_id, the subject's name), or all. */
    static JSONObject faculty(StubServer s, StubServer.Request r) throws Exception {
        JSONObject all = data(s).getJSONObject("faculty");
        JSONArray out = new JSONArray();
        String code = r.param("faculty_code");
        String subject = r.param("category_id");
        for (Iterator<String> it = all.keys(); it.hasNext(); ) {
            JSONObject f = all.getJSONObject(it.next());
            if (!code.isEmpty() && !code.equals(f.getString("faculty_id"))) continue;
            JSONArray ids = f.getJSONArray("subject_ids");
            boolean teaches = false;
            for (int i = 0; i < ids.length(); i++) teaches |= data(s).getJSONObject("subjects").optString(ids.getString(i)).equalsIgnoreCase(subject);
            if (!subject.isEmpty() && !teaches) continue;
            JSONObject copy = new JSONObject(f.toString());
            copy.remove("subject_ids");
            copy.put("faculty_pic", s.address() + f.getString("faculty_pic"));
            out.put(copy);
        }
        return new JSONObject().put("status", 1).put("faculty_details", out);
    }

    static JSONObject report(StubServer s, StubServer.Request r) throws Exception {
        if (r.param("reason").trim().isEmpty() || r.param("video_id").isEmpty()) {
            return new JSONObject().put("status", 0).put("message", "Error can not be saved: no reason given");
        }
        data(s).getJSONArray("reports").put(new JSONObject().put("user_id", r.param("user_id")).put("video_id", r.param("video_id"))
                .put("container_id", r.param("container_id")).put("reason", r.param("reason")).put("comment", r.param("comment"))
                .put("user_model", r.param("user_model")).put("time", now()));
        return new JSONObject().put("status", 1).put("message", "Your report has been submitted");
    }

    /** Videos the user started and did not finish, latest first. */
    static JSONObject watched(StubServer s, StubServer.Request r) throws Exception {
        String user = r.param("user_id");
        JSONObject progress = progressOf(s, user);
        List<String> ids = new ArrayList<>();
        for (Iterator<String> it = progress.keys(); it.hasNext(); ) ids.add(it.next());
        ids.sort((a, b) -> Long.compare(progress.optJSONObject(b).optLong("seq"), progress.optJSONObject(a).optLong("seq")));
        JSONArray out = new JSONArray();
        for (String id : ids) {
            JSONObject p = progress.getJSONObject(id);
            long done = parse(p.getString("duration"));
            long total = videos(s).getJSONObject(id).getLong("duration_sec");
            if (done <= 0 || done >= total) continue;
            String category = p.optString("video_category");
            out.put(video(s, id, user).put("video_category", category.isEmpty() ? "1" : category)
                    .put("container_id", videos(s).getJSONObject(id).getString("topic_id"))
                    .put("last_seen", p.getString("last_seen")).put("video_total_time", String.valueOf(total)));
        }
        return new JSONObject().put("status", 1).put("watched_video_list", out);
    }

    static JSONObject deleteWatched(StubServer s, StubServer.Request r) throws Exception {
        Object removed = progressOf(s, r.param("user_id")).remove(r.param("video_id"));
        return new JSONObject().put("status", removed == null ? 0 : 1).put("message", removed == null ? "Not in list" : "Removed");
    }

    static long parse(String number) {
        try {
            return Long.parseLong(number.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
