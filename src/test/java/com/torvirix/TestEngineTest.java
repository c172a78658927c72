/*
 * Runs the engine's whole path against the stub server. GetTestData fetches a paper and starts the
 * instruction screen, and accepting the terms starts TestEngineActivity. Answers are then given,
 * the test is ended or timed out, and the submit call is checked together with the attempt the
 * stub server stored. Helpers chain these steps by building each next screen from the intent the
 * previous one started. The server is shared by the class, so mark records how many calls existed
 * when each test began and waitFor searches only later calls.
 */
package com.torvirix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.torvirix.interfaces.PaperModuleType;
import com.torvirix.interfaces.TestEngineMode;
import com.torvirix.tasks.GetTestData;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;
import stubserver.TestEngine;

/** The com.torvirix engine: fetch → instructions → test → submit → report, adaptive mode, timer. */
@RunWith(RobolectricTestRunner.class)
public class TestEngineTest {

    /**
     * Started once for all tests, so its call list keeps growing across them.
     */
    static StubServer server;
    /**
     * Index into server.calls where the current test's calls begin. It is set in markCalls before
     * each test and moved forward inside a test to skip calls already matched.
     */
    static int mark;

    @Before
    public void markCalls() {
        mark = server.calls.size();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    /** Runs GetTestData from a host screen and returns the screen it started. */
    static Intent fetch(Activity host, GetTestData task) throws Exception {
        // execute runs the task's background work, and get blocks up to ten seconds for it. Idling
        // the main looper afterwards runs the post-execute step that starts the next screen.
        task.execute();
        task.get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        // Null when nothing was started.
        return shadowOf(host).getNextStartedActivity();
    }

    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static TestEngineActivity startTest(String paperId, TestEngineMode mode) throws Exception {
        Activity host = host();
        Intent instructions = fetch(host, new GetTestData(host, 0, "u7", "Asha", "0", "b1", "c1", "39", paperId, "702",
                mode, PaperModuleType.PRACTICE_TEST));
        InstructionActivity screen = Robolectric.buildActivity(InstructionActivity.class, instructions).setup().get();
        ((CheckBox) screen.findViewById(R.id.term_condition_checkbox)).setChecked(true);
        screen.findViewById(R.id.proceed_btn).performClick();
        Intent test = shadowOf(screen).getNextStartedActivity();
        return Robolectric.buildActivity(TestEngineActivity.class, test).setup().get();
    }

    static void answer(TestEngineActivity test, int option) {
        // Records an option for the question at hand by calling getValue on the engine's inner
        // WebAppInterface directly, without going through a page.
        test.new WebAppInterface(0).getValue(String.valueOf(option));
    }

    @Test
    public void fetchShowsInstructionsAndStartsOnlyWithTermsAccepted() throws Exception {
        Activity host = host();
        Intent intent = fetch(host, new GetTestData(host, 0, "u7", "Asha", "0", "b1", "c1", "15", "1501",
                TestEngineMode.NORMAL_MODE, PaperModuleType.PREVIOUS_YEAR_PAPER));
        assertEquals(InstructionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1501", intent.getStringExtra("paper_id_key"));

        InstructionActivity screen = Robolectric.buildActivity(InstructionActivity.class, intent).setup().get();
        // Proceed without the terms ticked must start nothing and show a dialog instead.
        screen.findViewById(R.id.proceed_btn).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ((CheckBox) screen.findViewById(R.id.term_condition_checkbox)).setChecked(true);
        screen.findViewById(R.id.proceed_btn).performClick();
        Intent test = shadowOf(screen).getNextStartedActivity();
        assertEquals(TestEngineActivity.class.getName(), test.getComponent().getClassName());
        // The assignment id handed to the test screen must already name an attempt stored by the
        // stub server.
        assertNotNull(attempt(test.getStringExtra("auto_assign_id_Key")));
    }

    @Test
    public void answeredAndSubmittedTestOpensReportWithServerScore() throws Exception {
        TestEngineActivity test = startTest("701", TestEngineMode.NORMAL_MODE);
        TextView number = test.findViewById(R.id.question_number_text);
        // The counter reads position over total: question 1 of 3.
        assertEquals("1/3", number.getText().toString());
        answer(test, 1);                                   // 9001: right (10 m/s)
        test.findViewById(R.id.save_next_btn).performClick();
        assertEquals("2/3", number.getText().toString());
        answer(test, 0);                                   // 9002: wrong
        test.findViewById(R.id.review_btn).performClick(); // marked for review, moves on
        assertEquals("3/3", number.getText().toString());
        test.findViewById(R.id.end_text_btn).performClick();
        TextView answered = test.findViewById(R.id.answered_marked_question);
        assertTrue(answered.getText().toString().endsWith("01"));
        // Confirming the end dialog sends submit_test. waitFor then lets the reply reach the
        // screen before the report intent is read.
        test.findViewById(R.id.yes_btn).performClick();
        waitFor(TestEngine.ENGINE, "submit_test");

        Intent report = shadowOf(test).getNextStartedActivity();
        assertEquals("com.Mivinex.neetaiimspreparation.jeejuvetus.activity.PracticeTestReportsActivity",
                report.getComponent().getClassName());
        // 4 - 1 = 3, from the right answer to 9001 and the wrong one to 9002; the third question
        // was left unanswered.
        assertEquals(4 - 1, attempt(report.getStringExtra("assignAutoId")).getInt("obtained"));
        assertEquals("702", report.getStringExtra("paperId"));
    }

    @Test
    public void integerAnswerNeedsTextAndIsScored() throws Exception {
        TestEngineActivity test = startTest("1501", TestEngineMode.NORMAL_MODE);
        answer(test, 1);
        test.findViewById(R.id.save_next_btn).performClick();
        answer(test, 3);
        test.findViewById(R.id.save_next_btn).performClick();
        EditText integer = test.findViewById(R.id.integer_question_edit_text);
        // Save and next on an empty integer field is refused with a toast, and the answer is typed
        // only after that.
        test.findViewById(R.id.save_next_btn).performClick();
        assertEquals("Please enter your answer", ShadowToast.getTextOfLatestToast());
        integer.setText("4");
        test.findViewById(R.id.end_text_btn).performClick();
        test.findViewById(R.id.yes_btn).performClick();
        // The score is looked up through the assignment id that the submit call carried.
        StubServer.Request submit = waitFor(TestEngine.ENGINE, "submit_test");
        assertEquals(12, attempt(submit.param("assign_auto_id")).getInt("obtained"));
    }

    @Test
    public void adaptiveModeServesNextQuestionFromIrtAndSavesEachAnswer() throws Exception {
        TestEngineActivity test = startTest("1701", TestEngineMode.FIRST_ATTEMPT_ADAPTIVE_MODE);
        // Next with nothing chosen is refused with a toast before any request is made.
        test.findViewById(R.id.ic_next_question).performClick();
        assertEquals("Please select at least one option!", ShadowToast.getTextOfLatestToast());
        answer(test, 1); // 9001 right → a harder question
        test.findViewById(R.id.ic_next_question).performClick();
        // The IRT call reports the answer as user_response 1. The single-question save that
        // follows names the answered question and the one chosen next.
        assertEquals("1", waitFor("/irt", null).param("user_response"));
        StubServer.Request saved = waitFor(TestEngine.ENGINE, "submit_single_question");
        assertEquals("9001", saved.param("question_id"));
        assertEquals("9002", saved.param("next_question_id"));
        assertEquals("2/4", ((TextView) test.findViewById(R.id.question_number_text)).getText().toString());
    }

    @Test
    public void adaptiveModeGoesOnInOrderWhenIrtFails() throws Exception {
        TestEngineActivity test = startTest("1701", TestEngineMode.FIRST_ATTEMPT_ADAPTIVE_MODE);
        com.Mivinex.neetaiimspreparation.TestServer.closeAttemptsOf("1701");   // the IRT answers fail
        answer(test, 1);
        com.Mivinex.neetaiimspreparation.TestServer.tap(test.findViewById(R.id.ic_next_question));
        // Waiting for the IRT call lets its failing reply reach the screen, and the counter must
        // still advance to the next question in order.
        waitFor("/irt", null);
        assertEquals("2/4", ((TextView) test.findViewById(R.id.question_number_text)).getText().toString());
    }

    @Test
    public void timeOutSubmitsAutomatically() throws Exception {
        TestEngineActivity test = startTest("702", TestEngineMode.NORMAL_MODE);
        answer(test, 3);
        // Eleven minutes of main-looper time carry the test past its limit and bring up the
        // time-out dialog. time_taken reads 00:10:00 rather than 00:11:00, so the recorded time
        // stops at the limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        Dialog timeOut = ShadowDialog.getLatestDialog();
        timeOut.findViewById(R.id.time_out_ok_btn).performClick();
        StubServer.Request submit = waitFor(TestEngine.ENGINE, "submit_test");
        assertEquals("1", submit.param("auto_save"));
        assertEquals("00:10:00", submit.param("time_taken"));
    }

    @Test
    public void categoryPracticeAndRelatedQuestionsAreBuiltFromTheBank() throws Exception {
        Activity host = host();
        // A dashboard paper with an empty paper id, whose question set the server builds from the
        // bank.
        fetch(host, new GetTestData(host, 0, "u8", "Asha", "0", "b1", "425770", "42", "",
                TestEngineMode.NORMAL_MODE, PaperModuleType.DASHBOARD_PAPER));
        StubServer.Request category = waitFor(TestEngine.ENGINE, "get_test_data");
        // Moving mark past the first fetch's calls keeps the next waitFor from matching that
        // fetch's get_test_data again.
        mark = server.calls.size();
        fetch(host, new GetTestData(host, 0, "u8", "Asha", "b1", "c1", "10211", "5",
                TestEngineMode.NORMAL_MODE, PaperModuleType.RELATED_QUESTION, "0"));
        StubServer.Request related = waitFor(TestEngine.ENGINE, "get_test_data");
        assertEquals("10211", related.param("leaf_rack_id"));
        // the question bank's class XI questions of the category (7001, 7003, 7005, 7009, 7013); the Bohr Model topic's
        // questions, 7009 among them now that the practice took it in
        assertEquals(5, newest("u8", 1).getJSONArray("questions").length());
        assertEquals(3, newest("u8", 0).getJSONArray("questions").length());
        assertEquals("42", category.param("paper_type"));
    }

    /** The user's attempts, newest first: skip = 0 is the latest. */
    static JSONObject newest(String userId, int skip) throws Exception {
        JSONObject attempts = server.data("papers").getJSONObject("attempts");
        java.util.List<JSONObject> mine = new java.util.ArrayList<>();
        // Ids are scanned upward from 5001 and the scan stops at the first absent id. Each match
        // is put in front, so the highest id comes first: ids 5003 and 5007 give [5007, 5003].
        for (int id = 5001; attempts.has(String.valueOf(id)); id++)
            if (attempts.getJSONObject(String.valueOf(id)).getString("user_id").equals(userId)) mine.add(0, attempts.getJSONObject(String.valueOf(id)));
        // Throws IndexOutOfBoundsException when skip is not below the number of the user's
        // attempts.
        return mine.get(skip);
    }

    @Test
    public void noNetworkFetchesNothing() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // With no active network the task must not reach the server and must show a toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        int calls = server.calls.size();
        Activity host = host();
        GetTestData task = new GetTestData(host, 0, "u7", "Asha", "0", "b1", "c1", "15", "1501",
                TestEngineMode.NORMAL_MODE, PaperModuleType.PREVIOUS_YEAR_PAPER);
        // Unlike fetch, only execute is called and the main looper idled. The call count taken
        // before must be unchanged afterwards.
        task.execute();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(calls, server.calls.size());
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
    }

    static JSONObject attempt(String assignAutoId) throws Exception {
        // optJSONObject gives null when no attempt has that id, so callers see null rather than an
        // exception.
        return server.data("papers").getJSONObject("attempts").optJSONObject(assignAutoId);
    }

    /** Waits for the first call to path (and action) since the test began, then lets its reply reach the screen. */
    static StubServer.Request waitFor(String path, String action) throws Exception {
        // Up to 200 rounds of idling plus a 30 ms sleep, about six seconds, before giving up.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The list is locked while scanned because the server adds calls from other threads.
            synchronized (server.calls) {
                for (int k = mark; k < server.calls.size(); k++) {
                    StubServer.Request r = server.calls.get(k);
                    // A null action matches any call to the path; otherwise the action must be
                    // equal.
                    if (r.path.equals(path) && (action == null || action.equals(r.action()))) {
                        // Ten more rounds of 30 ms sleep and idling, about 300 ms, let the reply
                        // to the matched call be handled on the main thread before returning.
                        for (int j = 0; j < 10; j++) {
                            Thread.sleep(30);
                            shadowOf(Looper.getMainLooper()).idle();
                        }
                        return r;
                    }
                }
            }
            Thread.sleep(30);
        }
        throw new AssertionError("no call to " + path + " " + action);
    }
}
