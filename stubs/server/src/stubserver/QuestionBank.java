package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Part 05, the new dashboard's question bank (data/questionbank.json): the rack tree (class, subject, unit,
 * chapter, topic, sub-topic), questions filed under racks, dashboard categories computed per user (recently
 * viewed, unseen, trending by likes and shares, high value), keyword search, question details with related
 * questions and videos, and each user's bookmarks, likes, shares, searches and views. (Call-back requests,
 * chatsectiondata save_request, are kept by OldDashboard.)
 */
public class QuestionBank {

    static final String BASE = "/juvetus", HIGH = "/juvetus/high", SEARCH = "/juvetus/search";

    public static void register(StubServer s) {
        s.on(HIGH + "/testprep_dashboard_progressive", r -> dashboard(s, r));
        s.on(HIGH + "/get_category_wise_questions", r -> categoryQuestions(s, r));
        s.on(BASE + "/get_freemium_status", r -> freemium(s, r));
        s.on(BASE + "/get_rack_info", r -> rackInfo(s, r));
        s.on(SEARCH + "/get_recent_search_keywords", r -> recentKeywords(s, r));
        s.on(SEARCH + "/get_search_keywords", r -> keywords(s, r));
        s.on(SEARCH + "/get_questions_by_key", r -> search(s, r));
        s.on(BASE + "/get_question_details", r -> details(s, r));
        s.on(SEARCH + "/get_rack_related_data", r -> related(s, r));
        s.on(SEARCH + "/get_rack_related_details", r -> relatedMore(s, r));
        s.on(BASE + "/bookmarked_question", "question_bookmark", r -> bookmark(s, r));
        s.on(BASE + "/bookmarked_question", "question_like_dislike", r -> like(s, r));
        s.on(HIGH + "/update_share_count", r -> share(s, r));
        s.on(HIGH + "/bookmarked_question_list_with_rack_info", r -> bookmarkList(s, r));
    }

    static JSONObject bank(StubServer s) throws Exception {
        return s.data("questionbank");
    }

    static JSONObject state(StubServer s, String key) throws Exception {
        return bank(s).getJSONObject("state").getJSONObject(key);
    }

    /** A per-user object of a state map, created on first use. */
    static JSONObject ofUser(StubServer s, String key, String userId) throws Exception {
        JSONObject all = state(s, key);
        if (!all.has(userId)) all.put(userId, new JSONObject());
        return all.getJSONObject(userId);
    }

    static String today() throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    static String abs(StubServer s, String path) throws Exception {
        return path.startsWith("/") ? s.address() + path : path;
    }

    // ---- racks ----

    /** The chain of racks from the class down to the given rack, or empty when it is not in the tree. */
    static List<JSONObject> path(StubServer s, String rackId) throws Exception {
        for (String board : bank(s).getJSONObject("boards").keySet()) {
            List<JSONObject> p = new ArrayList<>();
            if (find(bank(s).getJSONObject("boards").getJSONObject(board).getJSONArray("rack_info"), rackId, p)) return p;
        }
        return new ArrayList<>();
    }

    private static boolean find(JSONArray racks, String rackId, List<JSONObject> p) throws Exception {
        for (int i = 0; i < racks.length(); i++) {
            JSONObject r = racks.getJSONObject(i);
            p.add(r);
            if (r.getString("rack_id").equals(rackId)) return true;
            if (r.has("rack_info") && find(r.getJSONArray("rack_info"), rackId, p)) return true;
            p.remove(p.size() - 1);
        }
        return false;
    }

    static List<String> pathIds(StubServer s, JSONObject q) throws Exception {
        List<String> ids = new ArrayList<>();
        for (JSONObject r : path(s, q.getString("rack_id"))) ids.add(r.getString("rack_id"));
        return ids;
    }

    static String levelName(StubServer s, JSONObject q, String type) throws Exception {
        for (JSONObject r : path(s, q.getString("rack_id"))) {
            if (r.getString("rack_type_name").equals(type)) return r.getString("rack_name");
        }
        return "";
    }

    static JSONArray rackInfoOf(StubServer s, JSONObject q) throws Exception {
        JSONArray a = new JSONArray();
        for (JSONObject r : path(s, q.getString("rack_id"))) {
            a.put(new JSONObject().put("rack_id", r.getString("rack_id")).put("rack_name", r.getString("rack_name"))
                    .put("rack_type_id", r.getString("rack_type_id")).put("rack_type_name", r.getString("rack_type_name")));
        }
        return a;
    }

    // ---- questions ----

    static List<JSONObject> questions(StubServer s) throws Exception {
        List<JSONObject> list = new ArrayList<>();
        JSONArray a = bank(s).getJSONArray("questions");
        for (int i = 0; i < a.length(); i++) list.add(a.getJSONObject(i));
        return list;
    }

    static JSONObject question(StubServer s, String id) throws Exception {
        for (JSONObject q : questions(s)) if (q.getString("question_id").equals(id)) return q;
        return null;
    }

    /** Questions under a container rack (any level) and of a difficulty (0 = any). */
    static List<JSONObject> under(StubServer s, String containerId, int difficulty) throws Exception {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject q : questions(s)) {
            if (pathIds(s, q).contains(containerId) && (difficulty == 0 || q.getInt("difficulty") == difficulty)) list.add(q);
        }
        return list;
    }

    static String difficultyName(StubServer s, JSONObject q) throws Exception {
        return bank(s).getJSONObject("difficulties").optString(String.valueOf(q.getInt("difficulty")));
    }

    static boolean bookmarked(StubServer s, String userId, String qid) throws Exception {
        return ofUser(s, "bookmarks", userId).has(qid);
    }

    static JSONObject card(StubServer s, String userId, JSONObject q) throws Exception {
        return new JSONObject().put("question_id", q.getString("question_id")).put("question", q.getString("question"))
                .put("is_bookmarked", bookmarked(s, userId, q.getString("question_id")) ? "1" : "0")
                .put("subject_name", levelName(s, q, "subject")).put("difficulty_name", difficultyName(s, q));
    }

    static int popularity(StubServer s, String qid) throws Exception {
        int n = 0;
        JSONObject likes = state(s, "likes");
        for (String u : likes.keySet()) if ("1".equals(likes.getJSONObject(u).optString(qid))) n++;
        JSONArray shares = bank(s).getJSONObject("state").getJSONArray("shares");
        for (int i = 0; i < shares.length(); i++) if (qid.equals(shares.getJSONObject(i).optString("question_id"))) n++;
        return n;
    }

    /** The questions of a dashboard category for a user, in the category's order. */
    static List<JSONObject> ofCategory(StubServer s, JSONObject category, String userId, List<JSONObject> pool) throws Exception {
        JSONObject views = ofUser(s, "views", userId);
        List<JSONObject> list = new ArrayList<>();
        String rule = category.getString("rule");
        if (rule.equals("viewed")) {
            List<String> seen = new ArrayList<>(views.keySet());
            seen.sort((a, b) -> views.optString(b).compareTo(views.optString(a)));
            for (String id : seen) for (JSONObject q : pool) if (q.getString("question_id").equals(id)) list.add(q);
        } else {
            for (JSONObject q : pool) {
                boolean in = rule.equals("unseen") ? !views.has(q.getString("question_id"))
                        : rule.equals("flag") ? q.getJSONArray("categories").toString().contains("\"" + category.getString("category_id") + "\"")
                        : true;
                if (in) list.add(q);
            }
            if (rule.equals("trending")) {
                java.util.Map<JSONObject, Integer> score = new java.util.HashMap<>();
                for (JSONObject q : list) score.put(q, popularity(s, q.getString("question_id")));
                list.sort((a, b) -> score.get(b) - score.get(a));
            }
        }
        return list;
    }

    static JSONObject category(StubServer s, String id) throws Exception {
        JSONArray cats = bank(s).getJSONArray("categories");
        for (int i = 0; i < cats.length(); i++) if (cats.getJSONObject(i).getString("category_id").equals(id)) return cats.getJSONObject(i);
        return null;
    }

    // ---- calls ----

    static Object dashboard(StubServer s, StubServer.Request r) throws Exception {
        String userId = r.param("student_id");
        List<JSONObject> pool = under(s, r.param("container_id"), r.json.optInt("difficulty"));
        JSONObject reply = new JSONObject();
        JSONArray groups = new JSONArray();
        JSONArray sg = bank(s).getJSONArray("service_groups");
        for (int i = 0; i < sg.length(); i++) {
            JSONObject g = new JSONObject(sg.getJSONObject(i).toString());
            groups.put(g.put("service_thumb", abs(s, g.getString("service_thumb"))));
        }
        reply.put("service_groups", groups);
        JSONArray categories = new JSONArray();
        JSONArray cats = bank(s).getJSONArray("categories");
        for (int i = 0; i < cats.length(); i++) {
            JSONObject c = cats.getJSONObject(i);
            List<JSONObject> qs = ofCategory(s, c, userId, pool);
            if (qs.isEmpty()) continue;
            JSONArray cards = new JSONArray();
            for (JSONObject q : qs.subList(0, Math.min(6, qs.size()))) cards.put(card(s, userId, q));
            categories.put(new JSONObject().put("category_id", c.getString("category_id"))
                    .put("category_name", c.getString("category_name"))
                    .put("category_thumb", abs(s, "/content/evaluation_cat_thumbs/" + c.getString("category_id") + ".png"))
                    .put("is_practice_test_available", qs.size() >= 3 ? "1" : "0")
                    .put("category_subtitle", c.getString("category_subtitle")).put("question_used", "")
                    .put("questions", cards));
        }
        reply.put("categories", categories);
        reply.put("share_question_flag", bank(s).getBoolean("share_question_flag"));
        return reply;
    }

    /** One page (start..end, both included) of a category's questions under the chosen rack and difficulty. */
    static Object categoryQuestions(StubServer s, StubServer.Request r) throws Exception {
        String userId = r.param("student_id");
        JSONObject c = category(s, r.param("paper_type"));
        if (c == null) return new JSONObject().put("status", "0").put("message", "no such category");
        List<JSONObject> qs = ofCategory(s, c, userId, under(s, r.param("container_id"), r.json.optInt("difficulty")));
        int start = Integer.parseInt(r.param("start_index")), end = Integer.parseInt(r.param("end_index"));
        Set<String> used = new LinkedHashSet<>();
        for (String id : r.param("question_used").split(",")) if (!id.trim().isEmpty()) used.add(id.trim());
        JSONArray page = new JSONArray();
        for (int i = start; i <= end && i < qs.size(); i++) {
            if (used.contains(qs.get(i).getString("question_id"))) continue;
            page.put(card(s, userId, qs.get(i)));
            used.add(qs.get(i).getString("question_id"));
        }
        if (page.length() == 0) return new JSONObject().put("status", "0").put("message", "No more questions");
        return new JSONObject().put("status", "1").put("question_used", String.join(",", used)).put("questions", page);
    }

    static Object freemium(StubServer s, StubServer.Request r) throws Exception {
        String userId = r.param("user_id");
        JSONObject reply = new JSONObject().put("status", "1").put("user_status", r.param("user_status"));
        if ("1".equals(r.param("user_status"))) {
            JSONObject seeded = ofUser(s, "freemium_attempts", userId);
            int practice = 0, mock = 0;
            JSONObject attempts = s.data("papers").optJSONObject("attempts");
            if (attempts != null) {
                for (String id : attempts.keySet()) {
                    JSONObject a = attempts.getJSONObject(id);
                    if (!userId.equals(a.optString("user_id"))) continue;
                    if ("13".equals(a.optString("paper_type"))) mock++;
                    else practice++;
                }
            }
            reply.put("attempted_practice_tests", String.valueOf(seeded.optInt("practice_tests") + practice))
                    .put("attempted_recommended_tests", String.valueOf(seeded.optInt("recommended_tests")))
                    .put("attempted_mock_tests", String.valueOf(seeded.optInt("mock_tests") + mock))
                    .put("attemted_half_tests", String.valueOf(seeded.optInt("half_tests")))
                    .put("attemted_full_tests", String.valueOf(seeded.optInt("full_tests")))
                    .put("attempted_part_tests", String.valueOf(seeded.optInt("part_tests")))
                    .put("attempted_trending_tests", String.valueOf(seeded.optInt("trending_tests")))
                    .put("attemted_custom_tests", String.valueOf(seeded.optInt("custom_tests")));
        } else {
            int today = 0;
            JSONObject views = ofUser(s, "views", userId);
            for (String q : views.keySet()) if (views.getString(q).startsWith(today())) today++;
            reply.put("daily_solution_view_count", String.valueOf(today));
        }
        return reply;
    }

    static Object rackInfo(StubServer s, StubServer.Request r) throws Exception {
        JSONObject board = bank(s).getJSONObject("boards").optJSONObject(r.param("board_id"));
        JSONArray reply = new JSONArray();
        if (board == null) return reply.put(new JSONObject().put("status", "").put("message", "no such board"));
        return reply.put(new JSONObject().put("status", "1").put("patch_version", board.getString("patch_version"))
                .put("rack_info", board.getJSONArray("rack_info")));
    }

    static JSONArray searches(StubServer s, String userId) throws Exception {
        JSONObject all = state(s, "searches");
        if (!all.has(userId)) all.put(userId, new JSONArray());
        return all.getJSONArray(userId);
    }

    static Object recentKeywords(StubServer s, StubServer.Request r) throws Exception {
        JSONArray mine = searches(s, r.param("user_id"));
        if (mine.length() == 0) return new JSONObject().put("status", "0").put("message", "No recent searches");
        List<String> recent = new ArrayList<>();
        for (int i = mine.length() - 1; i >= 0; i--) recent.add(mine.getString(i));
        return new JSONObject().put("status", "1").put("recent_keywords", String.join(",", recent));
    }

    static Object keywords(StubServer s, StubServer.Request r) throws Exception {
        String typed = r.param("keyword").trim().toLowerCase(Locale.ROOT);
        Set<String> found = new LinkedHashSet<>();
        JSONArray mine = searches(s, r.param("user_id"));
        for (int i = mine.length() - 1; i >= 0; i--) if (mine.getString(i).toLowerCase(Locale.ROOT).contains(typed)) found.add(mine.getString(i));
        JSONArray known = bank(s).getJSONArray("keywords");
        for (int i = 0; i < known.length(); i++) if (known.getString(i).contains(typed)) found.add(known.getString(i));
        if (found.isEmpty()) return new JSONObject().put("status", "0").put("message", "No keywords");
        return new JSONObject().put("status", "1").put("recent_keywords", String.join(",", found));
    }

    static String plain(String html) throws Exception {
        return html.replaceAll("<[^>]*>", " ").toLowerCase(Locale.ROOT);
    }

    /** Questions whose text holds every word of the keyword; start..end is a half-open page. */
    static Object search(StubServer s, StubServer.Request r) throws Exception {
        String userId = r.param("user_id"), keyword = r.param("keyword").trim();
        JSONArray mine = searches(s, userId);
        for (int i = mine.length() - 1; i >= 0; i--) if (mine.getString(i).equalsIgnoreCase(keyword)) mine.remove(i);
        mine.put(keyword);
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject q : questions(s)) {
            String text = plain(q.getString("question") + " " + levelName(s, q, "chapter") + " " + levelName(s, q, "topic"));
            boolean all = !keyword.isEmpty();
            for (String w : keyword.toLowerCase(Locale.ROOT).split("\\s+")) all &= text.contains(w);
            if (all) hits.add(q);
        }
        int start = Integer.parseInt(r.param("start_index")), end = Integer.parseInt(r.param("end_index"));
        if (hits.isEmpty()) return new JSONObject().put("status", "0").put("total_index", 0).put("message", "No result found");
        JSONArray page = new JSONArray();
        for (int i = start; i < end && i < hits.size(); i++) {
            JSONObject q = hits.get(i);
            String qid = q.getString("question_id");
            List<String> ids = pathIds(s, q);
            JSONObject leaf = path(s, q.getString("rack_id")).get(ids.size() - 1);
            page.put(card(s, userId, q).put("rack_id", leaf.getString("rack_id")).put("rack_type_id", leaf.getString("rack_type_id"))
                    .put("is_like_dislike", ofUser(s, "likes", userId).optString(qid, "0")).put("class_id", ids.get(0)));
        }
        return new JSONObject().put("status", "1").put("total_index", hits.size()).put("questions", page);
    }

    static Object details(StubServer s, StubServer.Request r) throws Exception {
        String userId = r.param("user_id");
        JSONObject q = question(s, r.param("question_id"));
        if (q == null || !pathIds(s, q).get(0).equals(r.param("class_id"))) {
            return new JSONObject().put("status", "0").put("message", "No Data Found");
        }
        String qid = q.getString("question_id");
        ofUser(s, "views", userId).put(qid, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(new Date()));
        JSONArray options = new JSONArray(), right = new JSONArray(), videos = new JSONArray();
        JSONArray opts = q.getJSONArray("options");
        for (int i = 0; i < opts.length(); i++) {
            String id = qid + (i + 1);
            options.put(new JSONObject().put("answerOrder", String.valueOf(i + 1)).put("optionId", id).put("optionText", opts.getString(i)));
            if (i == q.getInt("right")) {
                right.put(new JSONObject().put("answerOrder", String.valueOf(i + 1)).put("answerId", id).put("optionText", opts.getString(i)));
            }
        }
        JSONArray vs = q.getJSONArray("video_solutions");
        for (int i = 0; i < vs.length(); i++) {
            JSONObject v = new JSONObject(vs.getJSONObject(i).toString());
            videos.put(v.put("video_src", abs(s, v.getString("video_src"))).put("video_thumb", abs(s, v.getString("video_thumb"))));
        }
        JSONObject question = new JSONObject().put("question", q.getString("question")).put("options", options)
                .put("right_answer", right).put("explanatation", q.getString("explanation"))
                .put("is_bookmarked", bookmarked(s, userId, qid) ? "1" : "0")
                .put("is_like_dislike", ofUser(s, "likes", userId).optString(qid, "0"))
                .put("rack_info", rackInfoOf(s, q)).put("video_solutions", videos)
                .put("difficulty_medium", difficultyName(s, q));
        return new JSONObject().put("status", "1").put("question", question);
    }

    /** Questions filed under a rack (any level), as cards. */
    static List<JSONObject> relatedQuestions(StubServer s, String rackId) throws Exception {
        return under(s, rackId, 0);
    }

    static Object related(StubServer s, StubServer.Request r) throws Exception {
        String userId = r.param("user_id"), rackId = r.param("rack_id");
        List<JSONObject> path = path(s, rackId);
        if (path.isEmpty()) return new JSONObject().put("status", "0").put("message", "no such rack");
        JSONArray questions = new JSONArray();
        List<JSONObject> qs = relatedQuestions(s, rackId);
        for (JSONObject q : qs.subList(0, Math.min(6, qs.size()))) questions.put(card(s, userId, q));
        Set<String> ids = new HashSet<>();
        JSONArray rackInfo = new JSONArray();
        for (JSONObject p : path) {
            ids.add(p.getString("rack_id"));
            rackInfo.put(new JSONObject().put("rack_type_name", p.getString("rack_type_name")).put("rack_name", p.getString("rack_name")));
        }
        JSONArray videos = new JSONArray();
        JSONArray all = bank(s).getJSONArray("related_videos");
        for (int i = 0; i < all.length(); i++) {
            JSONObject v = all.getJSONObject(i);
            if (!ids.contains(v.getString("rack_id"))) continue;
            videos.put(new JSONObject().put("duration_mins", v.getString("duration_mins")).put("thumb", abs(s, v.getString("thumb")))
                    .put("title", v.getString("title")).put("video_id", v.getString("video_id"))
                    .put("you_tube_video_path", abs(s, v.getString("you_tube_video_path"))));
        }
        String leafName = path.get(path.size() - 1).getString("rack_name");
        return new JSONObject().put("status", "1")
                .put("category_name_questions", "Related Questions").put("category_subtitle_questions", "More on " + leafName)
                .put("category_name_videos", "Related Videos").put("category_subtitle_videos", "Videos on " + leafName)
                .put("related_questions", questions).put("related_videos_rack_info", rackInfo).put("related_videos", videos);
    }

    /** More related questions: start..end, both included. */
    static Object relatedMore(StubServer s, StubServer.Request r) throws Exception {
        String userId = r.param("user_id");
        List<JSONObject> qs = relatedQuestions(s, r.param("rack_id"));
        int start = r.json.optInt("start_index"), end = r.json.optInt("end_index");
        JSONArray page = new JSONArray();
        for (int i = start; i <= end && i < qs.size(); i++) page.put(card(s, userId, qs.get(i)));
        if (page.length() == 0) return new JSONObject().put("status", "0").put("message", "No more questions");
        return new JSONObject().put("status", "1").put("related_questions", page);
    }

    static Object bookmark(StubServer s, StubServer.Request r) throws Exception {
        JSONObject q = question(s, r.param("question_id"));
        if (q == null) return new JSONObject().put("status", "0").put("message", "no such question");
        JSONObject mine = ofUser(s, "bookmarks", r.param("user_id"));
        if ("1".equals(r.param("book_marked"))) mine.put(r.param("question_id"), r.param("class_id"));
        else mine.remove(r.param("question_id"));
        return new JSONObject().put("status", "1").put("message", "1".equals(r.param("book_marked")) ? "Bookmarked" : "Bookmark removed");
    }

    static Object like(StubServer s, StubServer.Request r) throws Exception {
        if (question(s, r.param("question_id")) == null) return new JSONObject().put("status", "0").put("message", "no such question");
        JSONObject mine = ofUser(s, "likes", r.param("user_id"));
        String status = r.param("like_status");
        if ("1".equals(status) || "2".equals(status)) mine.put(r.param("question_id"), status);
        else mine.remove(r.param("question_id"));
        return new JSONObject().put("status", "1");
    }

    static Object share(StubServer s, StubServer.Request r) throws Exception {
        if (question(s, r.param("question_id")) == null) return new JSONObject().put("status", "0").put("message", "no such question");
        bank(s).getJSONObject("state").getJSONArray("shares").put(new JSONObject().put("user_id", r.param("user_id"))
                .put("question_id", r.param("question_id")).put("class_id", r.param("class_id")).put("platforms", r.param("platforms")));
        return new JSONObject().put("status", "1");
    }

    /** The user's bookmarked questions under a container rack; start..end, both included. */
    static Object bookmarkList(StubServer s, StubServer.Request r) throws Exception {
        String userId = r.param("student_id");
        List<String> ids = new ArrayList<>(ofUser(s, "bookmarks", userId).keySet());
        Collections.sort(ids);
        List<JSONObject> qs = new ArrayList<>();
        for (String id : ids) {
            JSONObject q = question(s, id);
            if (q != null && pathIds(s, q).contains(r.param("container_id"))) qs.add(q);
        }
        int start = Integer.parseInt(r.param("start_index")), end = Integer.parseInt(r.param("end_index"));
        JSONArray page = new JSONArray();
        for (int i = start; i <= end && i < qs.size(); i++) {
            JSONObject q = qs.get(i);
            page.put(new JSONObject().put("question_id", q.getString("question_id")).put("question", q.getString("question"))
                    .put("is_bookmarked", "1").put("difficulty_name", difficultyName(s, q)).put("rack_info", rackInfoOf(s, q)));
        }
        if (page.length() == 0) return new JSONObject().put("status", 0).put("message", "No bookmarked questions");
        return new JSONObject().put("status", 1).put("is_practice_test_available", qs.size() >= 3 ? "1" : "0")
                .put("category_id", bank(s).getString("bookmarks_category_id")).put("questions", page);
    }
}
