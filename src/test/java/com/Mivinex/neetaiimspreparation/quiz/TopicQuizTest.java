/*
 * Runs the topic quiz screen under Robolectric against a stub server and checks what the server
 * stored for each submitted attempt. startQuiz opens the quiz of one chapter and passes the rules
 * dialog. pick answers through the web view's JavaScript bridge, and the end button with its
 * confirm dialog submits the quiz. Each step polls with TestServer.await until the next dialog or
 * view appears. Results are read from the server's competition data, where a finished submission
 * is expected to add one entry to quiz_results.
 */
package com.Mivinex.neetaiimspreparation.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;


import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.quiz.activity.Load_Quiz_Assessment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Topic quiz: questions load, the chosen options are submitted and scored by the server, the result shows. */
@RunWith(RobolectricTestRunner.class)
public class TopicQuizTest {

    static StubServer server;
    Context context = org.robolectric.RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Before
    public void signIn() {
        // Signs in user 1001 with board and class ids before each test, together with the
        // IS_FIRST_TIME_QUIZ value 1.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USER_BOARD_ID, "445")
                .putString(PPUConstants.USER_CLASS_ID, "425766").putInt(PPUConstants.IS_FIRST_TIME_QUIZ, 1).commit();
    }

    @Test
    public void answeredQuizIsScoredAndResultShown() throws Exception {
        Load_Quiz_Assessment activity = startQuiz();
        pick(activity, "3");   // the right option of question 1

        activity.findViewById(R.id.end_button).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.end).performClick();
        // Two conditions: the submit_quiz call reached the quiz endpoint, and the newest dialog
        // has a points view.
        assertTrue(TestServer.await(() -> server.lastCall("/api/v1.1/quizquestionlist", "submit_quiz") != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.point_gained) != null));   // the result dialog

        JSONArray results = server.data("competition").getJSONArray("quiz_results");
        // The newest entry is the one this test submitted, so it is taken from the end of the
        // array.
        JSONObject stored = results.getJSONObject(results.length() - 1);
        assertEquals("1001", stored.getString("user_id"));
        assertEquals(1, stored.getInt("right"));
        // One right answer is expected to score 10 points, and the dialog must show the same 10.
        assertEquals(10, stored.getInt("points"));
        TextView points = ShadowDialog.getLatestDialog().findViewById(R.id.point_gained);
        assertNotNull(points);
        assertEquals("10", points.getText().toString());
    }

    @Test
    public void retakenQuizIsScoredOnItsOwnAnswers() throws Exception {
        Load_Quiz_Assessment activity = startQuiz();
        pick(activity, "3");   // the right option of question 1
        activity.findViewById(R.id.end_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.end).performClick();
        assertTrue(TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.retake_quiz) != null));
        JSONArray results = server.data("competition").getJSONArray("quiz_results");
        // Counts the stored results after the first attempt so the retake's entry can be found at
        // index before.
        int before = results.length();

        ShadowDialog.getLatestDialog().findViewById(R.id.retake_quiz).performClick();   // the second attempt answers nothing
        assertTrue(TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.start_quiz) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.start_quiz).performClick();
        assertTrue(TestServer.await(() -> activity.findViewById(R.id.quiz_web_view) != null));
        activity.findViewById(R.id.end_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.end).performClick();
        // Polls the array fetched earlier, which relies on the server appending to that same
        // object.
        assertTrue(TestServer.await(() -> results.length() == before + 1));
        // The retake answered nothing, so its entry must show 0 right and must not reuse the first
        // attempt's answer.
        assertEquals(0, results.getJSONObject(before).getInt("right"));
    }

    /** Opens the quiz of chapter 6101 and starts it from the rules dialog. */
    private Load_Quiz_Assessment startQuiz() throws Exception {
        // The subject title and chapter id 6101 are passed as extras, the only input the screen
        // gets here.
        Intent intent = new Intent(context, Load_Quiz_Assessment.class).putExtra(PPUConstants.SUBJECT_TITLE, "Cell Organelles")
                .putExtra(PPUConstants.CHAPTER_ID, "6101");
        Load_Quiz_Assessment activity = Robolectric.buildActivity(Load_Quiz_Assessment.class, intent).setup().get();
        // Waits for the rules dialog; the null check on the latest dialog comes first so the
        // lookup never runs on null.
        assertTrue(TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.start_quiz) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.start_quiz).performClick();   // the rules dialog
        assertTrue(TestServer.await(() -> activity.findViewById(R.id.quiz_web_view) != null));
        return activity;
    }

    /** Picks an option of the current question, as the page's JavaScript does. */
    private static void pick(Load_Quiz_Assessment activity, String option) throws Exception {
        // Fetches the object registered on the web view under the name AndroidMsg, the bridge the
        // page calls.
        Object answers = shadowOf((WebView) activity.findViewById(R.id.quiz_web_view)).getJavascriptInterface("AndroidMsg");
        // The bridge's type is known only at run time, so getvalue(String) is found and called by
        // reflection; setAccessible lets the call through even if the class is not public.
        java.lang.reflect.Method pick = answers.getClass().getMethod("getvalue", String.class);
        pick.setAccessible(true);
        pick.invoke(answers, option);
        // Runs the queued main-looper tasks so the screen handles the answer before the test goes
        // on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
