package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Leaderboards, topic quizzes, friends and challenges (part 10). State in data("competition"): mock-test and quiz
 * results (ranks are computed from them per period: today = 0 days ago, this week = under 7, last week = 7 to 13),
 * chapters/topics, quiz questions with their right answers (submitted answers are scored against them), friends and
 * challenges (a challenge's scores decide its winner).
 */
public class Competition {

    static final String LEADERBOARD = "/api/v1.0/leaderboard";
    static final String QUIZ = "/api/v1.1/quizquestionlist";

    public static void register(StubServer s) throws Exception {
        s.on(LEADERBOARD, "mock_test_leaderbaord", r -> mockLeaderboard(s, r));
        s.on(LEADERBOARD, "mock_test_leaderbaord_all", r -> new JSONObject().put("status", "1").put("message", "success")
                .put("GetUserLeaderBoardRankDetails", mockRanks(s, r.param("board_id"), r.param("class_id"), r.param("period"))));
        s.on(LEADERBOARD, "tp_quiz_challenge_leaderboard", r -> quizLeaderboard(s, r, false));
        s.on(LEADERBOARD, "tp_quiz_challenge_leaderboard_all", r -> quizLeaderboard(s, r, true));
        s.on("/api/v1.0/getstudentcalendar", "subject_chapter_list", r -> subjects(s, r));
        s.on(QUIZ, "get_chapter_topic", r -> new JSONObject().put("status", "1")
                .put("chapter_list", d(s).getJSONObject("chapters").optJSONArray(r.param("container_id")) == null
                        ? new JSONArray() : d(s).getJSONObject("chapters").getJSONArray(r.param("container_id"))));
        s.on(QUIZ, r -> quiz(s, r));
        s.on(QUIZ, "submit_quiz", r -> submit(s, r));
        s.on(QUIZ, "friend_list", r -> friends(s, r.param("user_id")));
        s.on(QUIZ, "challenge_history", r -> history(s, r.param("user_id")));
        s.on(QUIZ, "send_challenge", r -> sendChallenge(s, r));
        s.on(QUIZ, "accept_challenge", r -> acceptChallenge(s, r));
        s.on(QUIZ, "achievement", r -> achievement(s, r.param("user_id")));
    }

    static JSONObject d(StubServer s) throws Exception {
        return s.data("competition");
    }

    static JSONObject player(StubServer s, String userId) throws Exception {
        JSONObject p = d(s).getJSONObject("players").optJSONObject(userId);
        if (p != null) return p;
        JSONObject u = Accounts.users(s).optJSONObject(userId);   // an account that has not played yet: its own name and city
        return new JSONObject().put("user_name", u == null ? "" : u.optString("display_name")).put("city", u == null ? "" : u.optString("city"))
                .put("state", "").put("country_name", "").put("user_photo", "");
    }

    static boolean inPeriod(int daysAgo, String period) throws Exception {
        switch (period) {
            case "today": return daysAgo == 0;
            case "this_week": return daysAgo < 7;
            case "last_week": return daysAgo >= 7 && daysAgo < 14;
            default: return true;
        }
    }

    // ---- mock-test leaderboard: best marks per user in the period, ties by shorter time ----

    static JSONArray mockRanks(StubServer s, String board, String cls, String period) throws Exception {
        Map<String, JSONObject> best = new LinkedHashMap<>();
        JSONArray results = d(s).getJSONArray("mock_results");
        for (int i = 0; i < results.length(); i++) {
            JSONObject r = results.getJSONObject(i);
            if (!r.optString("class_id").equals(cls) || !inPeriod(r.optInt("days_ago"), period)) continue;
            JSONObject old = best.get(r.getString("user_id"));
            if (old == null || r.getInt("marks_obtained") > old.getInt("marks_obtained")) best.put(r.getString("user_id"), r);
        }
        List<JSONObject> rows = new ArrayList<>(best.values());
        rows.sort(Comparator.comparingInt((JSONObject r) -> -r.optInt("marks_obtained")).thenComparingInt(r -> r.optInt("time_taken")));
        JSONArray out = new JSONArray();
        for (int i = 0; i < rows.size(); i++) {
            JSONObject r = rows.get(i), p = player(s, r.getString("user_id"));
            out.put(new JSONObject().put("user_id", r.getString("user_id")).put("user_rank", String.valueOf(i + 1))
                    .put("user_name", p.getString("user_name")).put("marks_obtained", String.valueOf(r.getInt("marks_obtained")))
                    .put("time_taken", r.getString("time_taken")).put("user_profile_pic", p.getString("user_photo")));
        }
        return out;
    }

    static Object mockLeaderboard(StubServer s, StubServer.Request r) throws Exception {
        String board = r.param("board_id"), cls = r.param("class_id"), user = r.param("user_id");
        JSONArray week = mockRanks(s, board, cls, "this_week");
        JSONObject summary = new JSONObject().put("user_id", user).put("user_rank", "").put("user_name", player(s, user).getString("user_name"))
                .put("marks_obtained", "").put("points", "").put("time_taken", "").put("user_profile_pic", player(s, user).getString("user_photo"));
        for (int i = 0; i < week.length(); i++) {
            JSONObject row = week.getJSONObject(i);
            if (row.getString("user_id").equals(user)) {
                summary.put("user_rank", row.getString("user_rank")).put("marks_obtained", row.getString("marks_obtained"))
                        .put("points", row.getString("marks_obtained")).put("time_taken", row.getString("time_taken"));
            }
        }
        summary.put("rank_today", mockRanks(s, board, cls, "today")).put("rank_this_week", week)
                .put("rank_last_week", mockRanks(s, board, cls, "last_week"));
        return new JSONObject().put("status", "1").put("message", "success").put("user_leasderboard_summary", summary);
    }

    // ---- quiz leaderboards: points summed per user from quiz results ----

    /** Rows ranked by points; subject null = all subjects; place = "global" | "state" | "city" around the user. */
    static JSONArray quizRanks(StubServer s, String subject, String period, String place, String user) throws Exception {
        Map<String, int[]> sums = new LinkedHashMap<>();
        JSONArray results = d(s).getJSONArray("quiz_results");
        JSONObject me = player(s, user);
        for (int i = 0; i < results.length(); i++) {
            JSONObject r = results.getJSONObject(i);
            if (subject != null && !r.getString("subject_id").equals(subject)) continue;
            if (!inPeriod(r.optInt("days_ago"), period)) continue;
            JSONObject p = player(s, r.getString("user_id"));
            if (!place.equals("global") && !p.getString(place).equals(me.getString(place))) continue;
            int[] sum = sums.computeIfAbsent(r.getString("user_id"), k -> new int[2]);
            sum[0] += r.getInt("points");
            sum[1] += r.getInt("right");
        }
        List<Map.Entry<String, int[]>> rows = new ArrayList<>(sums.entrySet());
        rows.sort((a, b) -> b.getValue()[0] - a.getValue()[0]);
        JSONArray out = new JSONArray();
        for (int i = 0; i < rows.size(); i++) {
            JSONObject p = player(s, rows.get(i).getKey());
            out.put(new JSONObject().put("user_id", rows.get(i).getKey()).put("user_name", p.getString("user_name"))
                    .put("user_rank", String.valueOf(i + 1)).put("city", p.getString("city")).put("country_name", p.getString("country_name"))
                    .put("total_marks", String.valueOf(rows.get(i).getValue()[1])).put("total_points", String.valueOf(rows.get(i).getValue()[0]))
                    .put("user_profile_pic", p.getString("user_photo")));
        }
        return out;
    }

    static Object quizLeaderboard(StubServer s, StubServer.Request r, boolean all) throws Exception {
        String user = r.param("user_id");
        JSONObject summary = new JSONObject().put("user_id", user).put("user_name", player(s, user).getString("user_name"))
                .put("user_profile_pic", player(s, user).getString("user_photo"));
        JSONArray overall = quizRanks(s, null, "all", "global", user);
        summary.put("user_rank", "").put("points_gained", "0").put("total_marks", "0");
        for (int i = 0; i < overall.length(); i++) {
            JSONObject row = overall.getJSONObject(i);
            if (row.getString("user_id").equals(user)) {
                summary.put("user_rank", row.get("user_rank")).put("points_gained", row.get("total_points")).put("total_marks", row.get("total_marks"));
            }
        }
        for (String period : new String[]{"today", "this_week", "last_week"}) {
            if (r.param("type").equals("subject_wise")) {
                JSONArray subjects = new JSONArray();
                for (JSONObject subject : subjectList(s, r.param("class_id"))) {
                    String id = subject.getString("subject_id");
                    if (all && !r.param("subject_id").isEmpty() && !r.param("subject_id").equals(id)) continue;
                    subjects.put(new JSONObject().put("subject_name", subject.getString("subject_name")).put("subject_id", id)
                            .put("rank_list", quizRanks(s, id, period, "global", user)));
                }
                summary.put("rank_" + period, subjects);
            } else {
                JSONObject places = new JSONObject();
                for (String place : new String[]{"global", "state", "city"}) {
                    if (all && !r.param("list_type").isEmpty() && !r.param("list_type").startsWith(place)) {
                        places.put(place + "_rank_detail", new JSONArray());
                    } else {
                        places.put(place + "_rank_detail", quizRanks(s, null, period, place, user));
                    }
                }
                summary.put("rank_" + period, places);
            }
        }
        return new JSONObject().put("status", "1").put("message", "success").put("user_leasderboard_summary", summary);
    }

    static List<JSONObject> subjectList(StubServer s, String classId) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        JSONArray list = s.data("accounts").getJSONObject("subjects").optJSONArray(classId);
        for (int i = 0; list != null && i < list.length(); i++) out.add(list.getJSONObject(i));
        return out;
    }

    /** The subject's recorded lectures (data("video"); a lecture's other-language copies not counted again). */
    static int videoCount(StubServer s, String subjectId) throws Exception {
        int count = 0;
        for (Iterator<String> it = s.data("video").getJSONObject("videos").keys(); it.hasNext(); ) {
            String id = it.next();
            JSONObject v = s.data("video").getJSONObject("videos").getJSONObject(id);
            if (v.getString("subject_id").equals(subjectId) && v.optString("master_video_id", id).equals(id)) count++;
        }
        return count;
    }

    static Object subjects(StubServer s, StubServer.Request r) throws Exception {
        JSONArray all = new JSONArray();
        for (JSONObject subject : subjectList(s, r.param("class_id"))) {
            all.put(new JSONObject().put("rack_id", subject.getString("subject_id")).put("rack_name", subject.getString("subject_name"))
                    .put("color", subject.optString("color")).put("icon", subject.optString("icon")).put("icon_lpt", subject.optString("icon_lpt"))
                    .put("total_video", String.valueOf(videoCount(s, subject.getString("subject_id")))));
        }
        return new JSONObject().put("status", "1").put("allSubjects", all);
    }

    // ---- quiz questions and scoring ----

    static Object quiz(StubServer s, StubServer.Request r) throws Exception {
        String topic = r.param("container_id");
        JSONArray stored = d(s).getJSONObject("questions").optJSONArray(topic);
        JSONArray data = new JSONArray();
        for (int q = 0; stored != null && q < stored.length(); q++) {
            JSONObject item = stored.getJSONObject(q);
            JSONArray options = new JSONArray();
            for (int o = 0; o < item.getJSONArray("options").length(); o++) {
                options.put(new JSONObject().put("optionid", String.valueOf(q * 4 + o + 1)).put("anstype", "text")
                        .put("optionorder", String.valueOf(o + 1)).put("optiontext", item.getJSONArray("options").getString(o)));
            }
            data.put(new JSONObject()
                    .put("questiondata", new JSONObject().put("questionid", item.getString("questionid")).put("questiontype", "single")
                            .put("questionmarks", "1").put("questionallowtime", d(s).getString("per_question_timer"))
                            .put("question", item.getString("question")).put("answerType", "single"))
                    .put("rightanswerdata", new JSONObject().put("rightanswer", new JSONArray().put(new JSONObject()
                            .put("answer", "").put("answerid", item.getString("answerid")).put("order", "1"))))
                    .put("optiondata", new JSONObject().put("options", options)));
        }
        String friendScore = "[]";
        JSONObject challenge = challenge(s, r.param("challenge_id"));
        if (challenge != null) {
            JSONArray scores = new JSONArray();
            for (String id : players(challenge)) {
                JSONObject sc = challenge.getJSONObject("scores").optJSONObject(id);
                if (!id.equals(r.param("user_id")) && sc != null) scores.put(new JSONObject().put("user_id", id).put("right_count", sc.getInt("right")));
            }
            friendScore = scores.length() > 0 ? String.valueOf(scores.getJSONObject(0).getInt("right_count")) : "[]";
        }
        int setId = d(s).getInt("next_set_id");
        d(s).put("next_set_id", setId + 1);
        return new JSONObject().put("title", topic).put("instructions", "Answer each question before its timer ends.")
                .put("level", "1").put("Services", "Group Quiz").put("setID", String.valueOf(setId)).put("friend_score", friendScore)
                .put("testType", r.param("test_type")).put("timeDuration", String.valueOf(data.length() * d(s).getInt("per_question_timer")))
                .put("type", "quiz").put("per_question_timer", d(s).getString("per_question_timer")).put("data", data);
    }

    static Object submit(StubServer s, StubServer.Request r) throws Exception {
        String user = r.param("user_id"), topic = r.param("chapter_id");
        Map<String, String> right = new LinkedHashMap<>();
        for (JSONArray list : allQuestionLists(s)) {
            for (int i = 0; i < list.length(); i++) right.put(list.getJSONObject(i).getString("questionid"), list.getJSONObject(i).getString("answerid"));
        }
        JSONArray answers = r.json.optJSONArray("userData");
        int rightCount = 0, wrongCount = 0;
        for (int i = 0; answers != null && i < answers.length(); i++) {
            JSONObject a = answers.getJSONObject(i);
            String given = a.optJSONArray("answerIds") == null ? "" : a.getJSONArray("answerIds").optString(0);
            if (given.equals(right.get(a.optString("questionid")))) rightCount++; else wrongCount++;
        }
        int points = rightCount * d(s).getInt("points_per_right_answer");
        String subject = subjectOfTopic(s, topic);
        d(s).getJSONArray("quiz_results").put(new JSONObject().put("user_id", user).put("subject_id", subject)
                .put("points", points).put("right", rightCount).put("days_ago", 0));
        JSONArray today = quizRanks(s, subject, "today", "global", user);
        String rank = "";
        for (int i = 0; i < today.length(); i++) if (today.getJSONObject(i).getString("user_id").equals(user)) rank = today.getJSONObject(i).getString("user_rank");
        JSONObject reply = new JSONObject().put("status", "1").put("message", "success").put("user_rank", rank)
                .put("point_gained", String.valueOf(points)).put("challenge_status", "");
        JSONObject challenge = challenge(s, r.param("challange_id"));
        if (challenge != null) {
            challenge.getJSONObject("scores").put(user, new JSONObject().put("right", rightCount).put("wrong", wrongCount).put("points", points));
            JSONArray friends = new JSONArray();
            boolean done = true;
            for (String id : players(challenge)) {
                if (id.equals(user)) continue;
                JSONObject sc = challenge.getJSONObject("scores").optJSONObject(id);
                done &= sc != null;
                friends.put(new JSONObject().put("friend_id", id).put("abort_status", "0")
                        .put("friend_right_answer", String.valueOf(sc == null ? 0 : sc.getInt("right")))
                        .put("friend_wrong_answer", String.valueOf(sc == null ? 0 : sc.getInt("wrong")))
                        .put("friend_points_gained", sc == null ? "waiting" : String.valueOf(sc.getInt("points"))));
            }
            reply.put("friend_details", friends).put("challenge_status", done ? outcome(challenge, user) : "waiting");
        }
        return reply;
    }

    /** "won" when the user has the most right answers alone, "tie" when shared, else "lost". */
    static String outcome(JSONObject challenge, String user) throws Exception {
        JSONObject scores = challenge.getJSONObject("scores");
        int mine = scores.getJSONObject(user).getInt("right"), best = 0, atBest = 0;
        for (String id : players(challenge)) {
            int right = scores.optJSONObject(id) == null ? 0 : scores.getJSONObject(id).getInt("right");
            if (right > best) { best = right; atBest = 1; } else if (right == best) atBest++;
        }
        return mine < best ? "lost" : atBest > 1 ? "tie" : "won";
    }

    static List<JSONArray> allQuestionLists(StubServer s) throws Exception {
        List<JSONArray> lists = new ArrayList<>();
        JSONObject q = d(s).getJSONObject("questions");
        for (Iterator<String> it = q.keys(); it.hasNext(); ) lists.add(q.getJSONArray(it.next()));
        return lists;
    }

    static String subjectOfTopic(StubServer s, String topic) throws Exception {
        JSONObject chapters = d(s).getJSONObject("chapters");
        for (Iterator<String> it = chapters.keys(); it.hasNext(); ) {
            String subject = it.next();
            JSONArray list = chapters.getJSONArray(subject);
            for (int i = 0; i < list.length(); i++) {
                JSONArray topics = list.getJSONObject(i).getJSONArray("topics");
                for (int j = 0; j < topics.length(); j++) if (topics.getJSONObject(j).getString("rack_id").equals(topic)) return subject;
            }
        }
        return "";
    }

    // ---- friends and challenges ----

    static int totalPoints(StubServer s, String user) throws Exception {
        int sum = 0;
        JSONArray results = d(s).getJSONArray("quiz_results");
        for (int i = 0; i < results.length(); i++) if (results.getJSONObject(i).getString("user_id").equals(user)) sum += results.getJSONObject(i).getInt("points");
        return sum;
    }

    static Object friends(StubServer s, String user) throws Exception {
        JSONArray ids = d(s).getJSONObject("friends").optJSONArray(user);
        JSONArray list = new JSONArray();
        for (int i = 0; ids != null && i < ids.length(); i++) {
            JSONObject p = player(s, ids.getString(i));
            list.put(new JSONObject().put("id", ids.getString(i)).put("name", p.getString("user_name"))
                    .put("total_points", String.valueOf(totalPoints(s, ids.getString(i)))).put("city", p.getString("city")).put("user_photo", p.getString("user_photo")));
        }
        return new JSONObject().put("status", "1").put("city", player(s, user).getString("city"))
                .put("total_points", String.valueOf(totalPoints(s, user))).put("friend_list", list);
    }

    static List<String> players(JSONObject challenge) throws Exception {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < challenge.getJSONArray("players").length(); i++) ids.add(challenge.getJSONArray("players").getString(i));
        return ids;
    }

    static JSONObject challenge(StubServer s, String id) throws Exception {
        JSONArray all = d(s).getJSONArray("challenges");
        for (int i = 0; i < all.length(); i++) if (all.getJSONObject(i).getString("challenge_id").equals(id)) return all.getJSONObject(i);
        return null;
    }

    static Object history(StubServer s, String user) throws Exception {
        int won = 0, lost = 0;
        JSONArray details = new JSONArray();
        JSONArray all = d(s).getJSONArray("challenges");
        for (int i = 0; i < all.length(); i++) {
            JSONObject c = all.getJSONObject(i);
            if (!players(c).contains(user) || c.getJSONObject("scores").length() < players(c).size()) continue;
            String result = outcome(c, user);
            if (result.equals("won")) won++;
            if (result.equals("lost")) lost++;
            List<String> others = players(c);
            others.remove(user);
            StringBuilder names = new StringBuilder();
            for (String id : others) names.append(names.length() > 0 ? ", " : "").append(player(s, id).getString("user_name"));
            details.put(new JSONObject().put("challenge", "You " + result + " against " + names));
        }
        if (details.length() == 0) return new JSONObject().put("status", "1").put("response_code", "10059");
        return new JSONObject().put("status", "1").put("response_code", "200")
                .put("total_challenges", new JSONObject().put("win_challenges", String.valueOf(won)).put("loss_challenges", String.valueOf(lost)))
                .put("challenge_details", details);
    }

    static Object sendChallenge(StubServer s, StubServer.Request r) throws Exception {
        String user = r.param("user_id");
        if (user.isEmpty() || r.param("friend_id").isEmpty() || r.param("chapter_id").isEmpty()) {
            return new JSONObject().put("status", 0).put("message", "Friend and topic are required");
        }
        JSONArray players = new JSONArray().put(user);
        for (String f : r.param("friend_id").split(",")) if (!f.trim().isEmpty()) players.put(f.trim());
        int id = d(s).getInt("next_challenge_id");
        d(s).put("next_challenge_id", id + 1);
        d(s).getJSONArray("challenges").put(new JSONObject().put("challenge_id", String.valueOf(id)).put("from", user)
                .put("players", players).put("chapter_id", r.param("chapter_id")).put("scores", new JSONObject()));
        return new JSONObject().put("status", 1).put("message", "Challenge sent").put("challenge_id", String.valueOf(id));
    }

    static Object acceptChallenge(StubServer s, StubServer.Request r) throws Exception {
        JSONObject c = challenge(s, r.param("challange_id"));
        if (c == null || !players(c).contains(r.param("user_id"))) {
            return new JSONObject().put("status", 0).put("message", "No such challenge");
        }
        return new JSONObject().put("status", 1).put("message", "Challenge accepted").put("challenge_id", c.getString("challenge_id"));
    }

    static Object achievement(StubServer s, String user) throws Exception {
        int points = totalPoints(s, user);
        JSONArray levels = d(s).getJSONArray("achievements");
        String criteria = "";
        for (int i = 0; i < levels.length(); i++) if (points >= levels.getJSONObject(i).getInt("points")) criteria = levels.getJSONObject(i).getString("criteria");
        return new JSONObject().put("status", "1").put("user_achievement", new JSONObject().put("points", String.valueOf(points)).put("criteria", criteria));
    }
}
