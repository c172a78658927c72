package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The question and paper bank behind both test engines (data/papers.json): builds a paper reply from
 * question ids, keeps each attempt (assign_auto_id) with its answers, and scores it from the stored
 * right answers. Not a part of its own: TestEngine and ClassicTests use it.
 */
class PaperBank {

    static JSONObject bank(StubServer s) throws Exception {
        return s.data("papers");
    }

    static String now() throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    static JSONObject question(StubServer s, String id) throws Exception {
        return bank(s).getJSONObject("questions").getJSONObject(id);
    }

    static JSONObject paper(StubServer s, String id) throws Exception {
        return bank(s).getJSONObject("papers").optJSONObject(id);
    }

    /** Whether a paper is for the board and class (its board_id and class_ids). */
    static boolean forClass(JSONObject paper, String board, String cls) throws Exception {
        return paper != null && paper.optString("board_id").equals(board) && paper.optJSONArray("class_ids") != null
                && paper.getJSONArray("class_ids").toString().contains("\"" + cls + "\"");
    }

    /** Chapter id, subject id of a question. */
    static String chapterOf(StubServer s, JSONObject q) throws Exception {
        return bank(s).getJSONObject("topics").getJSONObject(q.getString("topic")).getString("chapter");
    }

    static String subjectOf(StubServer s, JSONObject q) throws Exception {
        return bank(s).getJSONObject("chapters").getJSONObject(chapterOf(s, q)).getString("subject");
    }

    static String subjectName(StubServer s, String subjectId) throws Exception {
        return bank(s).getJSONObject("subjects").getString(subjectId);
    }

    /** Question ids of the bank matching a rack (subject, chapter or topic id) and a difficulty list ("" = any). */
    static List<String> questionsOfRacks(StubServer s, Set<String> racks, String difficulties) throws Exception {
        List<String> ids = new ArrayList<>();
        Set<String> levels = new LinkedHashSet<>();
        for (String d : difficulties.split(",")) if (!d.trim().isEmpty()) levels.add(d.trim());
        JSONObject qs = bank(s).getJSONObject("questions");
        for (String id : sorted(qs)) {
            JSONObject q = qs.getJSONObject(id);
            boolean inRack = racks.contains(q.getString("topic")) || racks.contains(chapterOf(s, q))
                    || racks.contains(subjectOf(s, q));
            if (inRack && (levels.isEmpty() || levels.contains(q.optString("difficulty")))) ids.add(id);
        }
        return ids;
    }

    static List<String> sorted(JSONObject o) throws Exception {
        List<String> keys = new ArrayList<>();
        for (java.util.Iterator<String> it = o.keys(); it.hasNext(); ) keys.add(it.next());
        java.util.Collections.sort(keys);
        return keys;
    }

    /**
     * A question of the question bank (data/questionbank.json) as a question of this bank, added under its own id on
     * first use and filed under the nearest of its racks that is a topic here; null when none is.
     */
    static String fromQuestionBank(StubServer s, JSONObject q) throws Exception {
        String id = q.getString("question_id");
        if (bank(s).getJSONObject("questions").has(id)) return id;
        List<String> racks = QuestionBank.pathIds(s, q);
        java.util.Collections.reverse(racks);
        for (String rack : racks) {
            if (!bank(s).getJSONObject("topics").has(rack)) continue;
            int difficulty = q.getInt("difficulty"); // the level of the same name here
            for (String level : sorted(bank(s).getJSONObject("difficulties")))
                if (bank(s).getJSONObject("difficulties").getString(level).equals(QuestionBank.difficultyName(s, q))) difficulty = Integer.parseInt(level);
            JSONArray options = new JSONArray();
            for (int o = 0; o < q.getJSONArray("options").length(); o++)
                options.put(new JSONObject().put("id", id + (o + 1)).put("text", q.getJSONArray("options").getString(o)));
            bank(s).getJSONObject("questions").put(id, new JSONObject().put("text", q.getString("question")).put("topic", rack)
                    .put("difficulty", difficulty).put("service_id", "44303").put("template_id", "1").put("marks", 4)
                    .put("negative", 1).put("time_sec", 60).put("options", options)
                    .put("answer", new JSONArray().put(id + (q.getInt("right") + 1))).put("answer_text", "")
                    .put("explanation", q.optString("explanation")));
            return id;
        }
        return null;
    }

    /** Starts an attempt of a user on a list of questions and returns its assign_auto_id. */
    static String newAttempt(StubServer s, String userId, String paperId, String paperType, String title,
                             List<String> questionIds, int minutes) throws Exception {
        JSONObject b = bank(s);
        int id = b.getInt("next_assign_id");
        b.put("next_assign_id", id + 1);
        JSONObject attempt = new JSONObject().put("user_id", userId).put("paper_id", paperId)
                .put("paper_type", paperType).put("title", title).put("questions", new JSONArray(questionIds))
                .put("duration_min", minutes).put("started_on", now()).put("submitted", false)
                .put("answers", new JSONObject());
        b.getJSONObject("attempts").put(String.valueOf(id), attempt);
        return String.valueOf(id);
    }

    static JSONObject attempt(StubServer s, String assignId) throws Exception {
        return bank(s).getJSONObject("attempts").optJSONObject(assignId);
    }

    /**
     * The attempt an id names for a user: the attempt itself, else the user's latest open or submitted attempt of the
     * weekly test or template (assign_auto_id) of that id; null when none.
     */
    static String attemptIdOf(StubServer s, String userId, String id, boolean submitted) throws Exception {
        JSONObject attempts = bank(s).getJSONObject("attempts"), own = attempts.optJSONObject(id);
        if (own != null) return own.getString("user_id").equals(userId) ? id : null;
        String found = null;
        for (String key : sorted(attempts)) {
            JSONObject a = attempts.getJSONObject(key);
            if (a.getString("user_id").equals(userId) && id.equals(a.optString("assign_auto_id")) && a.optBoolean("submitted") == submitted) found = key;
        }
        return found;
    }

    /** The paper reply both engines parse (paperJson with data, categories by subject and right answers). */
    static JSONObject paperReply(StubServer s, String assignId) throws Exception {
        JSONObject attempt = attempt(s, assignId);
        JSONArray ids = attempt.getJSONArray("questions");
        JSONArray data = new JSONArray();
        JSONObject right = new JSONObject();
        JSONArray categories = new JSONArray();
        List<String> subjectsSeen = new ArrayList<>();
        int maxMarks = 0;
        for (int i = 0; i < ids.length(); i++) {
            JSONObject q = question(s, ids.getString(i));
            String subject = subjectOf(s, q), chapter = chapterOf(s, q);
            if (!subjectsSeen.contains(subject)) subjectsSeen.add(subject);
            maxMarks += q.getInt("marks");
            JSONObject qd = new JSONObject()
                    .put("questionId", ids.getString(i)).put("question1", q.getString("text")).put("question2", q.optString("text_hi", q.getString("text")))
                    .put("questionMarks", String.valueOf(q.getInt("marks"))).put("negativeMarks", String.valueOf(q.getInt("negative")))
                    .put("partialMarks", "0").put("questionServiceId", q.getString("service_id"))
                    .put("questionTemplateId", q.getString("template_id")).put("parentQuestionFlag", "0")
                    .put("questionTime", String.valueOf(q.getInt("time_sec")))
                    .put("questionType", "34021".equals(q.getString("service_id")) ? "Integer" : "34017".equals(q.getString("service_id")) ? "Multiple" : "Single")
                    .put("questionTypeId", q.getString("service_id"))
                    .put("questionCategoryId", subject).put("questionCategoryName", subjectName(s, subject))
                    .put("difficultyMasterId", q.getString("difficulty")).put("qStatus", "1")
                    .put("subSubjectName", subjectName(s, subject)).put("dbtype", "1")
                    .put("studentCategoryId", attempt.getString("paper_id"))
                    .put("questionSubjectId", subject).put("questionSubjectName", subjectName(s, subject))
                    .put("questionChapterId", chapter)
                    .put("questionChapterName", bank(s).getJSONObject("chapters").getJSONObject(chapter).getString("name"))
                    .put("questionTopicId", q.getString("topic"))
                    .put("questionTopicName", bank(s).getJSONObject("topics").getJSONObject(q.getString("topic")).getString("name"))
                    .put("container_id", q.getString("topic")).put("explanatation1", q.getString("explanation"))
                    .put("rack_info", new JSONArray().put(new JSONObject().put("rack_type_name", "subject").put("rack_name", subjectName(s, subject))));
            JSONArray options = new JSONArray();
            JSONArray opts = q.getJSONArray("options");
            for (int o = 0; o < opts.length(); o++) {
                options.put(new JSONObject().put("optionId", opts.getJSONObject(o).getString("id"))
                        .put("optionText1", opts.getJSONObject(o).getString("text"))
                        .put("optionText2", opts.getJSONObject(o).getString("text")).put("answerOrder", String.valueOf(o + 1)));
            }
            data.put(new JSONObject().put("questionData", qd).put("optionData", new JSONObject().put("options", options)));
            JSONArray answer = q.getJSONArray("answer");
            right.put(ids.getString(i), new JSONObject().put("answerid", answer.getString(0))
                    .put("answer", new JSONObject().put("1", q.optString("answer_text"))));
        }
        for (String subject : subjectsSeen) {
            int count = 0, marks = 0;
            for (int i = 0; i < ids.length(); i++) {
                JSONObject q = question(s, ids.getString(i));
                if (subjectOf(s, q).equals(subject)) { count++; marks += q.getInt("marks"); }
            }
            categories.put(new JSONObject().put("categoryId", subject).put("categoryName", subjectName(s, subject))
                    .put("categoryTime", "").put("categoryTotalQuestion", String.valueOf(count))
                    .put("categoryInstruction", "").put("categoryTotalMarks", String.valueOf(marks))
                    .put("categoryIsBound", "0").put("categoryDisableSectionChange", "0")
                    .put("subCategoryDetail", new JSONArray()));
        }
        String instruction = "<p>" + ids.length() + " questions, " + attempt.getInt("duration_min")
                + " minutes. Each right answer gives 4 marks, each wrong answer takes 1 mark.</p>";
        // English, plus Hindi (question2) for papers stored with two languages
        JSONArray languages = new JSONArray().put(new JSONObject().put("language_id", 1).put("language_name", "English"));
        JSONObject paper = paper(s, attempt.getString("paper_id"));
        if (paper != null && paper.optInt("languages", 1) > 1)
            languages.put(new JSONObject().put("language_id", 2).put("language_name", "Hindi"));
        JSONObject paperJson = new JSONObject().put("timeDuration", String.valueOf(attempt.getInt("duration_min")))
                .put("title", attempt.getString("title")).put("maxMarks", String.valueOf(maxMarks))
                .put("negativeMarking", "1").put("isSubSection", "0").put("paper_type", attempt.getString("paper_type"))
                .put("jeePaperId", attempt.getString("paper_id")).put("total_question", ids.length())
                .put("isAdaptiveTest", attempt.optBoolean("adaptive") ? "1" : "0")
                .put("instruction1", instruction)
                .put("paperLanguage", languages)
                .put("questioncategories", categories).put("data", data).put("rightAnsDetails", right);
        return new JSONObject().put("status", "1").put("message", "").put("assign_auto_id", attempt.optString("assign_auto_id", assignId))
                .put("paper_id", attempt.getString("paper_id")).put("currentTime", now())
                .put("paper_attempted_time", attempt.getString("started_on"))
                .put("paper_instruction", instruction).put("paperJson", paperJson);
    }

    /**
     * Stores a submission: question_answer [{question_id, answer:[option ids], time_taken, userAnswerText?}].
     * Scores every question: +marks right, -negative wrong, 0 skipped.
     */
    static JSONObject submit(StubServer s, String assignId, JSONArray answers, String timeTaken) throws Exception {
        JSONObject attempt = attempt(s, assignId);
        if (attempt == null) return null;
        JSONObject stored = attempt.getJSONObject("answers");
        for (int i = 0; answers != null && i < answers.length(); i++) {
            JSONObject a = answers.getJSONObject(i);
            stored.put(a.getString("question_id"), a);
        }
        attempt.put("submitted", true).put("time_taken", timeTaken).put("submitted_on", now());
        score(s, attempt);
        return attempt;
    }

    /** 1 right, -1 wrong, 0 not answered. */
    static int result(StubServer s, String qid, JSONObject answer) throws Exception {
        JSONObject q = question(s, qid);
        if (answer == null) return 0;
        String text = answer.optString("userAnswerText", "");
        if ("34021".equals(q.getString("service_id")) || "194".equals(q.getString("template_id"))) {
            if (text.trim().isEmpty()) return 0;
            return text.trim().equals(q.optString("answer_text")) ? 1 : -1;
        }
        JSONArray given = answer.optJSONArray("answer");
        Set<String> chosen = new LinkedHashSet<>();
        for (int i = 0; given != null && i < given.length(); i++) {
            String id = given.optString(i).trim();
            if (!id.isEmpty()) chosen.add(id);
        }
        if (chosen.isEmpty()) return 0;
        Set<String> right = new LinkedHashSet<>();
        JSONArray r = q.getJSONArray("answer");
        for (int i = 0; i < r.length(); i++) right.add(r.getString(i));
        return chosen.equals(right) ? 1 : -1;
    }

    static void score(StubServer s, JSONObject attempt) throws Exception {
        JSONArray ids = attempt.getJSONArray("questions");
        JSONObject answers = attempt.getJSONObject("answers");
        int obtained = 0, total = 0, correct = 0, wrong = 0, timeSec = 0;
        for (int i = 0; i < ids.length(); i++) {
            String qid = ids.getString(i);
            JSONObject q = question(s, qid);
            total += q.getInt("marks");
            JSONObject a = answers.optJSONObject(qid);
            int r = result(s, qid, a);
            if (r == 1) { correct++; obtained += q.getInt("marks"); }
            if (r == -1) { wrong++; obtained -= q.getInt("negative"); }
            if (a != null) timeSec += a.optInt("time_taken");
        }
        attempt.put("obtained", obtained).put("total_marks", total).put("correct", correct).put("wrong", wrong)
                .put("attempted", correct + wrong).put("time_sec", timeSec)
                .put("percentage", total == 0 ? 0 : Math.round(obtained * 1000.0 / total) / 10.0);
    }
}
