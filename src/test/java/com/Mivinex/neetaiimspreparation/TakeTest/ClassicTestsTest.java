/*
 * Robolectric tests that drive the app's test-taking screens against a stub HTTP server started
 * once for the class. Each test signs a user in through shared preferences and starts a paper
 * fetch or a screen. It then waits with call() for the matching request, clicks through dialogs
 * and the screens that were started, and checks what the server received and stored. The static
 * mark is the index in server.calls where the current test's requests begin. It is reset before
 * each test and moved forward inside a test so that only later requests are matched. Helpers build
 * each next screen from the intent the previous one started, so the steps run in a fixed order:
 * fetch, start, answer, submit.
 */
package com.Mivinex.neetaiimspreparation.TakeTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.MaterialShowcaseView;
import com.Mivinex.neetaiimspreparation.Practice_Test.Fragments.TestPrepDashboardFragment;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.ReportQuestionare.Model.ReportQuestionare;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.adaptive_irt.IrtModelTakeTestActivity;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customtest.CustomTestActivity;
import com.Mivinex.neetaiimspreparation.customtest.NewCustomTestActivity;
import com.Mivinex.neetaiimspreparation.customtest.fragments.DifficultySelectionFragment;
import com.Mivinex.neetaiimspreparation.customtest.fragments.DifficultySelectionFragmentNew;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.view.MockTestAdvancedActivity;
import com.Mivinex.neetaiimspreparation.utility.Singleton;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import stubserver.StubServer;

/** Part 07: the classic engine (TakeTestActivity), EYSE, adaptive IRT, JEE-advanced papers and custom tests. */
@RunWith(RobolectricTestRunner.class)
public class ClassicTestsTest {

    /**
     * Shared by every test in the class. Its calls list keeps growing across tests, which is why
     * searches begin at mark.
     */
    static StubServer server;
    /**
     * Class name that the new custom test flow is expected to start, compared with the component
     * of the started intent.
     */
    static final String InstructionActivityName = "com.torvirix.InstructionActivity";
    /**
     * First index of server.calls that call() scans. Requests below it belong to earlier tests or
     * earlier steps.
     */
    static int mark;
    final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Runs once, before any test, so all tests share one server and its data.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    /**
     * Before each test, moves the search start past every request that earlier tests left in the
     * list.
     */
    @Before
    public void markCalls() {
        mark = server.calls.size();
    }

    /**
     * Writes the user id, name, class and board ids and the pack flags into the app's preferences.
     * A paid user gets ISSUBSCRIBEPACKACTIVE "1", otherwise "0", and the free-pack flag is "0" in
     * both cases. commit() writes before returning, so a screen built next reads these values.
     */
    void signIn(String userId, boolean paid) {
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, userId)
                .putString(PPUConstants.USERNAME, "Asha").putString(PPUConstants.USER_CLASS_ID, "11")
                .putString(PPUConstants.USER_BOARD_ID, "1").putString(PPUConstants.USER_OLD_BOARD_ID, "1")
                .putString(PPUConstants.USER_OLD_CLASS_ID, "11")
                .putString(PPUConstants.ISSUBSCRIBEPACKACTIVE, paid ? "1" : "0")
                .putString(PPUConstants.ISFREEPACKACTIVE, "0").commit();
    }

    /**
     * Waits until a request after mark has this path and, when action is non-null, this action. A
     * null action accepts any request to the path, as the IRT calls use. After that it gives the
     * app time to handle the reply and returns the request it found.
     */
    static StubServer.Request call(String path, String action) throws Exception {
        final StubServer.Request[] found = new StubServer.Request[1];
        TestServer.await(() -> {
            // The list is locked while scanning, as the other loops over server.calls in this
            // class also do.
            synchronized (server.calls) {
                for (int k = mark; k < server.calls.size(); k++) {
                    StubServer.Request r = server.calls.get(k);
                    // The loop does not stop at a match, so a later matching request replaces an
                    // earlier one and the newest wins.
                    if (r.path.equals(path) && (action == null || action.equals(r.action()))) found[0] = r;
                }
            }
            return found[0] != null;
        });
        // Fifteen rounds of 40 ms add up to 600 ms of sleep, with one await pass after each round.
        for (int i = 0; i < 15; i++) { // let the reply reach the screen
            Thread.sleep(40);
            TestServer.await(() -> true);
        }
        return found[0];
    }

    /** The server's answer to the same request again. */
    static String post(StubServer.Request request) throws Exception {
        // Sends the recorded body to the same path again. setDoOutput(true) makes
        // HttpURLConnection send a POST. This gives the tests the reply, which the recorded
        // request does not hold.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.address() + request.path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(request.body.getBytes("UTF-8"));
        try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8")) {
            // The \A delimiter makes the whole stream a single token. An empty reply makes next()
            // throw NoSuchElementException.
            return in.useDelimiter("\\A").next();
        }
    }

    /**
     * Bare activity, taken through create, start and resume. GetQuestionsData starts the next
     * screen from it, so shadowOf(host).getNextStartedActivity() exposes that intent.
     */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Runs pending main-looper work so the adapter is filled, scrolls, then measures and lays out
     * at a fixed 1080 by 8000 size so the row at position is bound before findViewByPosition looks
     * it up.
     */
    static View row(RecyclerView list, int position) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Attempt record that the stub server keeps under papers.attempts, keyed by the assign id.
     * getJSONObject throws JSONException when the id is absent.
     */
    static JSONObject attempt(String id) throws Exception {
        return server.data("papers").getJSONObject("attempts").getJSONObject(id);
    }

    /** Presses Start in the instruction dialog and opens the test screen that it starts. */
    static <T extends Activity> T start(Activity from, Class<T> screen) throws Exception {
        // The newest dialog is taken to be the instruction dialog. The started intent is checked
        // against the expected class before that screen is built from it.
        Dialog instructions = ShadowDialog.getLatestDialog();
        instructions.findViewById(R.id.start_test).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /**
     * For TakeTestActivity, waits until the question pager has an adapter, that is, until its
     * questions are in place. Other screens get one await pass.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        T test = Robolectric.buildActivity(screen, intent).setup().get();
        if (test instanceof TakeTestActivity)
            TestServer.await(() -> ((ViewPager) test.findViewById(R.id.questions_viewpager)).getAdapter() != null);
        else TestServer.await(() -> true);
        return test;
    }

    /**
     * Ends the test from the summary button and confirms with yes in the dialog that this shows.
     */
    static void submitFromSummary(Activity test) {
        test.findViewById(R.id.btn_end_test).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
    }

    @Test
    public void previousYearPaperIsAnsweredReviewedAndSubmittedForAScore() throws Exception {
        // Paid user, so the paper opens without a pack prompt.
        signIn("c1", true);
        Activity host = host();
        new GetQuestionsData(host, "Previous_Paper", "15", "", "", "", "1501", "2019", "A").execute();
        // The fetch must carry the paper id given to GetQuestionsData.
        StubServer.Request fetch = call("/dashboard/advance2", "previous_year_paper_detail");
        assertEquals("1501", fetch.param("paper_id"));
        TakeTestActivity test = start(host, TakeTestActivity.class);

        test.onAnswerSelected("1");                       // 9001: 10 m/s, right
        test.findViewById(R.id.next_button).performClick();
        test.onAnswerSelected("0");                       // 9004: n, wrong
        // The review button starts ReviewTestActivity, which is built here from that intent.
        test.findViewById(R.id.btn_review).performClick();
        Intent review = shadowOf(test).getNextStartedActivity();
        ReviewTestActivity reviewScreen = open(ReviewTestActivity.class, review);
        RecyclerView rows = reviewScreen.findViewById(R.id.list);
        // Two rows, one for each question visited.
        assertEquals(2, rows.getAdapter().getItemCount());
        // Tapping a row sets the Singleton changeTab flag and closes the review screen, returning
        // to the test.
        row(rows, 0).findViewById(R.id.lay_row).performClick();
        assertTrue(Singleton.getInstance().changeTab);
        assertTrue(reviewScreen.isFinishing());

        submitFromSummary(test);
        StubServer.Request submit = call("/dashboard/advance2", "submit_jee_test");
        JSONObject stored = attempt(submit.param("assign_auto_id"));
        // One right answer at +4 and one wrong at -1 gives 4 - 1 = 3 marks.
        assertEquals(4 - 1, stored.getInt("obtained"));
        // getShortClassName puts a leading dot before names inside the app package, so it is
        // stripped before comparing.
        assertEquals("TestReports.PypTopicTestReportActivity",
                shadowOf(test).getNextStartedActivity().getComponent().getShortClassName().replaceFirst("^\\.", ""));
    }

    @Test
    public void multipleChoiceAnswersReachTheServerAsOptionIds() throws Exception {
        signIn("c2", true);
        Activity host = host();
        // This constructor opens mock paper 2001 directly. No instruction dialog appears, so the
        // intent is taken from the host.
        new GetQuestionsData(host, "", "mock_test", "2001", 2).execute();
        call("/dashboard/advance2", "mock_test_detail");
        Intent intent = shadowOf(host).getNextStartedActivity();
        TakeTestActivity test = open(TakeTestActivity.class, intent);
        // Moves to the second question, which is the multiple-choice one.
        test.findViewById(R.id.next_button).performClick();
        // Zero-based option positions with a trailing comma. The submit turns them into option
        // ids.
        test.onAnswerSelected("0,2,");                    // 9007 takes options 1 and 3
        submitFromSummary(test);
        StubServer.Request submit = call("/dashboard/advance2", "submit_jee_test");
        JSONArray answers = submit.json.getJSONArray("question_answer");
        // Index 1 of question_answer is the second question, the one answered here.
        assertEquals("[\"90071\",\"90073\"]", answers.getJSONObject(1).getJSONArray("answer").toString());
        // The fully right multiple-choice answer scores 4.
        assertEquals(4, attempt(submit.param("assign_auto_id")).getInt("obtained"));
    }

    @Test
    public void reportingAQuestionStoresTheIssueAndPagesSwitchLanguage() throws Exception {
        signIn("c3", true);
        // The report dialog lists the options from this static list, so it is seeded with one
        // option before the paper opens.
        ReportQuestionare option = new ReportQuestionare();
        option.setReportquestionare_content_data("Wrong answer key");
        TestPrepDashboardFragment.ReportQuestionareModellist = new ArrayList<>();
        TestPrepDashboardFragment.ReportQuestionareModellist.add(option);
        // Static language setting. It stays set for the tests that run after this one.
        PPUConstants.LANGUAGE_ID_VALUE = "1";
        Activity host = host();
        new GetQuestionsData(host, "Previous_Paper", "15", "", "", "", "1502", "2020", "A").execute();
        call("/dashboard/advance2", "previous_year_paper_detail");
        TakeTestActivity test = start(host, TakeTestActivity.class);
        ViewPager pager = test.findViewById(R.id.questions_viewpager);
        // Pages are tagged View0, View1 and so on, so View0 is the first question's page.
        pager.findViewWithTag("View0").findViewById(R.id.reportissue).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        // A toast appears instead of a request.
        report.findViewById(R.id.btn_submit).performClick();  // no option chosen yet: nothing sent
        assertEquals("Kindly select any option", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Selects the only option, then adds a comment before sending again.
        row((RecyclerView) report.findViewById(R.id.recycletextview), 0).findViewById(R.id.report_questionare_text).performClick();
        ((EditText) report.findViewById(R.id.edtText)).setText("Option C is right");
        report.findViewById(R.id.btn_submit).performClick();
        StubServer.Request sent = call("/report/questionnaire", "report_error");
        // The report names the question shown on page 0.
        assertEquals("9002", sent.param("question_id"));
        assertEquals("Option C is right", sent.param("comments"));
        JSONArray issues = server.data("papers").getJSONArray("issues");
        // The newest stored issue carries the selected option's text.
        assertEquals("Wrong answer key", issues.getJSONObject(issues.length() - 1).getString("questionnaire_selected"));
        assertTrue(!report.isShowing());

        pager.findViewWithTag("View0").findViewById(R.id.change_lang).performClick(); // 1502 has English and Hindi
        WebView first = pager.findViewWithTag("web0");
        // Question web views are tagged web0 and onward, and the language switch reloads this one.
        assertTrue(shadowOf(first).getLastLoadDataWithBaseURL().data.contains("(Hindi) Velocity"));
    }

    @Test
    public void scholarshipDemoEndsByOfferingTheRealTest() throws Exception {
        signIn("c9", true);
        Activity host = host();
        // Same arguments as scholarshipTest below, except the first flag is true. The demo-detail
        // fetch that follows shows this path is the demo.
        new GetQuestionsData(host, "eyse_test", "1", "11", null, "", 0L, true, false).execute();
        call("/stagelearning", "demo_take_test_detail");
        TakeTestActivity demo = start(host, TakeTestActivity.class);
        demo.onAnswerSelected("1");
        demo.findViewById(R.id.next_button).performClick();
        demo.findViewById(R.id.btn_end_test).performClick();
        // The demo's end dialog offers the real test, and this button requests its details.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_start_test).performClick();
        assertNotNull(call("/stagelearning", "take_test_detail"));
        synchronized (server.calls) { // the demo saves and submits nothing
            for (int k = mark; k < server.calls.size(); k++) {
                // The scan starts at mark, so it covers only this test's requests.
                assertTrue(!"eyes_submit_question".equals(server.calls.get(k).action()));
                assertTrue(!"submit_jee_test".equals(server.calls.get(k).action()));
            }
        }
    }

    /** Opens the scholarship test as the app does (the paper's details, then the test screen), new or resumed. */
    TakeTestActivity scholarshipTest(Activity host, String assign, long timeLeft) throws Exception {
        new GetQuestionsData(host, "eyse_test", "1", "11", null, assign, timeLeft, false, false).execute();
        call("/stagelearning", "take_test_detail");
        return start(host, TakeTestActivity.class);
    }

    @Test
    public void scholarshipTestSavesEachAnswerAndResumesWhereItStopped() throws Exception {
        signIn("c4", true);
        Activity host = host();
        TakeTestActivity test = scholarshipTest(host, "", 0L);
        test.onAnswerSelected("1");                       // 9001 right
        test.findViewById(R.id.next_button).performClick();
        // Leaving a page saves its answer at once.
        StubServer.Request saved = call("/eyse", "eyes_submit_question");
        assertEquals("9001", saved.param("question_id"));
        assertEquals("1", saved.param("option_id"));
        // The first page is reported as question_index "1".
        assertEquals("1", saved.param("question_index"));
        // The assign id from the save is reused below to resume the same attempt.
        String assign = saved.param("assign_auto_id");
        test.finish();

        // Requests from the first run are skipped, so the waits below match only the resumed run.
        mark = server.calls.size();
        TakeTestActivity resumed = scholarshipTest(host, assign, 600000L);
        assertNotNull(call("/eyse", "eyes_get_question_status"));
        // Resuming lands on page 1, the page after the last saved answer.
        TestServer.await(() -> ((ViewPager) resumed.findViewById(R.id.questions_viewpager)).getCurrentItem() == 1);
        resumed.findViewById(R.id.btn_end_test).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok).performClick(); // thank-you dialog
        StubServer.Request submit = call("/stagelearning", "submit_jee_test");
        // 4 marks come from the answer saved in the first run, not from anything chosen after
        // resuming.
        assertEquals(4, attempt(assign).getInt("obtained")); // the restored answer counts
        assertEquals("9001", submit.json.getJSONArray("question_answer").getJSONObject(0).getString("question_id"));
    }

    @Test
    public void scholarshipTestResumesAfterAnUnansweredPage() throws Exception {
        signIn("c11", true);
        Activity host = host();
        TakeTestActivity test = scholarshipTest(host, "", 0L);
        test.findViewById(R.id.next_button).performClick(); // 9001 left unanswered
        StubServer.Request saved = call("/eyse", "eyes_submit_question");
        // An unanswered page is saved with an empty option id.
        assertEquals("", saved.param("option_id"));
        String assign = saved.param("assign_auto_id");
        test.finish();

        mark = server.calls.size();
        TakeTestActivity resumed = scholarshipTest(host, assign, 600000L);
        StubServer.Request status = call("/eyse", "eyes_get_question_status");
        // The request holds no reply, so it is replayed. The unanswered page comes back with
        // option "-1".
        assertEquals("-1", new JSONObject(post(status)).getJSONArray("attempted_question_data").getJSONObject(0).getString("option_id"));
        // The screen stays open after resuming onto that reply.
        assertTrue(!resumed.isFinishing());
    }

    @Test
    public void predefinedTestFromItsTemplateIsSubmittedAndShowsItsResult() throws Exception {
        signIn("c10", true);
        // Builds the old custom test screen for service 48494. It loads its dashboard data on
        // creation.
        CustomTestActivity screen = Robolectric.buildActivity(CustomTestActivity.class,
                new Intent().putExtra("service_id_key", "48494")).setup().get();
        call("/customtest/old", "getCustomTestsDashboardData");
        RecyclerView templates = screen.findViewById(R.id.predefined_test_layout).findViewById(R.id.test_recycler);
        // Tapping the first template opens its schedule screen.
        row(templates, 0).findViewById(R.id.test_item_layout).performClick();
        com.Mivinex.neetaiimspreparation.weeklytestseries.WeeklyTest_CustomTestScheduleActivity schedule = open(
                com.Mivinex.neetaiimspreparation.weeklytestseries.WeeklyTest_CustomTestScheduleActivity.class, shadowOf(screen).getNextStartedActivity());
        call("/customtest/old", "test_container_detail");
        // One tab on the schedule, one for each scheduled paper in the reply.
        assertEquals(1, ((com.google.android.material.tabs.TabLayout) schedule.findViewById(R.id.shedule_tab)).getTabCount());
        schedule.findViewById(R.id.start_test_btn).performClick();
        call("/customtest/old", "getCustomTestByPaperId");
        // The schedule screen shows the instruction dialog itself, so start() is called from it.
        TakeTestActivity test = start(schedule, TakeTestActivity.class);
        test.onAnswerSelected("1");                       // 9001 right
        submitFromSummary(test);
        call("/customtest/old", "submit_jee_test");
        // The full report is fetched after the submit and shown in the next screen.
        call("/customtest/old", "full_test_report");
        com.Mivinex.neetaiimspreparation.TestReports.MockTestReportActivity report = open(
                com.Mivinex.neetaiimspreparation.TestReports.MockTestReportActivity.class, shadowOf(test).getNextStartedActivity());
        // One right answer shows a score of 4.
        assertEquals("4", ((android.widget.TextView) report.findViewById(R.id.score_text)).getText().toString());
    }

    /** The live lecture's Kinematics adaptive test (paper 1701), open on its first question. */
    IrtModelTakeTestActivity kinematicsAdaptiveTest() throws Exception {
        // Same user for both adaptive tests, so each rebuilds this state from scratch.
        signIn("c5", true);
        Activity host = host();
        new GetQuestionsData(host, "Kinematics", "topic_live_lec_itr", "1701").execute();
        call("/dashboard/advance", "live_lecture_test_detail_irt");
        // The IRT screen is started straight from the host, without an instruction dialog.
        return open(IrtModelTakeTestActivity.class, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void adaptiveTestAsksTheIrtServerForTheNextQuestion() throws Exception {
        IrtModelTakeTestActivity test = kinematicsAdaptiveTest();
        // WebAppInterface is the bridge the question page calls. getvalue records the answer for
        // page 0.
        test.new WebAppInterface(0).getvalue("1");        // 9001 right
        test.findViewById(R.id.next_button).performClick();
        // The IRT endpoint is matched on path alone.
        StubServer.Request irt = call("/irt", null);
        assertEquals("9001", irt.param("current_question"));
        assertEquals("1", irt.param("user_response"));
        WebView page = test.findViewById(R.id.question_web_view);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Velocity is the rate of change")); // 9002, one step harder
        test.new WebAppInterface(1).getvalue("2");        // 9002 right
        // Moves past the first IRT request, so the next call() finds the second.
        mark = server.calls.size();
        test.findViewById(R.id.next_button).performClick();
        assertEquals("9002", call("/irt", null).param("current_question"));
        test.findViewById(R.id.btn_end_test).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok).performClick(); // thank-you dialog
        StubServer.Request submit = call("/dashboard/advance", "submit_jee_test");
        // both answers count; the questions never reached are sent unanswered beside them
        assertEquals(8, attempt(submit.param("assign_auto_id")).getInt("obtained"));
        // Four entries: the two answered questions and two that were never reached.
        assertEquals(4, submit.json.getJSONArray("question_answer").length());
    }

    @Test
    public void adaptiveTestGoesOnFromItsOwnQuestionsWhenTheIrtServerFails() throws Exception {
        IrtModelTakeTestActivity test = kinematicsAdaptiveTest();
        // Attempts for paper 1701 are closed, so the next IRT request fails.
        TestServer.closeAttemptsOf("1701");   // the IRT answers fail
        test.new WebAppInterface(0).getvalue("1");
        TestServer.tap(test.findViewById(R.id.next_button));
        // Waits for the failed IRT request before checking which question is shown.
        call("/irt", null);
        WebView page = test.findViewById(R.id.question_web_view);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Friction always opposes")); // 9003, from the paper's own pool
    }

    @Test
    public void advancedMockPaperStartsFromItsInstructions() throws Exception {
        signIn("c6", true);
        // Course setup that MockTestAdvancedActivity reads. The user course id is 2.
        SharedPrefrences.setCoursePreferences(context);
        SharedPrefrences.setUserCourseId(2);
        // Two paper ids and a service id. The instruction requests below carry the first paper.
        MockTestAdvancedActivity screen = Robolectric.buildActivity(MockTestAdvancedActivity.class, new Intent()
                .putExtra("mock_test_paper1", "2001").putExtra("mock_test_paper2", "2002").putExtra("service_id", "9")).setup().get();
        // On creation the screen requests instructions from advance2.
        assertEquals("2001", call("/dashboard/advance2", "mock_test_instructions").param("paper_service_id"));
        // Skips the creation request so the Start button's own request is matched.
        mark = server.calls.size();
        screen.findViewById(R.id.btn_statTest).performClick();
        StubServer.Request instructions = call("/dashboard/advance", "mock_test_instructions");
        assertEquals("2001", instructions.param("paper_service_id"));
        // the paper named in the reply is the one fetched
        String named = new JSONObject(post(instructions)).getJSONObject("mock_test_paper").getString("paper_id");
        assertEquals(named, call("/dashboard/advance2", "mock_test_detail").param("paper_id"));
        assertEquals(TakeTestActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void advancedMockPaperStillStartsAfterTheScreenIsRebuilt() throws Exception {
        signIn("c6", true);
        SharedPrefrences.setCoursePreferences(context);
        SharedPrefrences.setUserCourseId(2);
        org.robolectric.android.controller.ActivityController<MockTestAdvancedActivity> controller = Robolectric.buildActivity(MockTestAdvancedActivity.class, new Intent()
                .putExtra("mock_test_paper1", "2001").putExtra("mock_test_paper2", "2002").putExtra("service_id", "9")).setup();
        // Waits for the first screen's instruction request before the rebuild.
        call("/dashboard/advance2", "mock_test_instructions");
        // recreate() destroys the activity and builds a new one from the same intent.
        MockTestAdvancedActivity screen = controller.recreate().get();      // e.g. turned sideways
        mark = server.calls.size();
        // The rebuilt screen requests its instructions again, and this waits for that request.
        call("/dashboard/advance2", "mock_test_instructions");
        // Moved again so only the Start button's request matches below.
        mark = server.calls.size();
        screen.findViewById(R.id.btn_statTest).performClick();
        StubServer.Request instructions = call("/dashboard/advance", "mock_test_instructions");
        assertNotNull(instructions);
        assertEquals("2001", instructions.param("paper_service_id"));
    }

    @Test
    public void oldCustomTestFirstIsFreeThenNeedsAPack() throws Exception {
        // Unpaid user, so only the free first custom test opens.
        signIn("c7", false);
        CustomTestActivity screen = Robolectric.buildActivity(CustomTestActivity.class,
                new Intent().putExtra("service_id_key", "48494")).setup().get();
        call("/customtest/old", "getCustomTestsDashboardData");
        call("/customtest/old", "subject_chapter_list");
        RecyclerView templates = screen.findViewById(R.id.predefined_test_layout).findViewById(R.id.test_recycler);
        // One predefined template in the stub data.
        assertEquals(1, templates.getAdapter().getItemCount());
        screen.findViewById(R.id.create_test_button).performClick(); // first custom test is free
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Two subjects appear once the create step opens.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.subject_list_recycler)).getAdapter().getItemCount());

        // One chapter rack of type 3 holding one topic rack of type 5, in the shape the question
        // request sends.
        JSONArray racks = new JSONArray().put(new JSONObject().put("rack_id", "1011").put("rack_name", "Kinematics")
                .put("rack_type_id", "3").put("child_racks", new JSONArray().put(new JSONObject().put("rack_id", "10111")
                        .put("rack_name", "Velocity").put("rack_type_id", "5"))));
        new GetQuestionsData(screen, "CUSTOM_TEST", "48494", "30", "1", racks, false, false).execute();
        // The difficulty passed to GetQuestionsData as "1" reaches the server unchanged.
        assertEquals("1", call("/customtest/old", "custom_test_question_data").param("difficulty_master_id"));
        start(screen, TakeTestActivity.class);
        // The free use is counted in the local database for user c7 under key "21".
        assertEquals(1, new DbManager(context).getpaperaccesscount("c7", "21"));

        // Saves the newest dialog so a new dialog can be told apart from it.
        Dialog before = ShadowDialog.getLatestDialog();
        CustomTestActivity again = Robolectric.buildActivity(CustomTestActivity.class,
                new Intent().putExtra("service_id_key", "48494")).setup().get();
        call("/customtest/old", "subject_chapter_list");
        again.findViewById(R.id.create_test_button).performClick();
        // A fresh screen for the same user now shows a new dialog instead of the subject list.
        assertTrue(ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void newCustomTestHandsTheChosenTopicsToTheEngine() throws Exception {
        signIn("c8", true);
        NewCustomTestActivity screen = Robolectric.buildActivity(NewCustomTestActivity.class,
                new Intent().putExtra("service_id_key", "23445")).setup().get();
        call("/customtest/old", "subject_chapter_list");
        View next = screen.findViewById(R.id.next_button);
        // The first subject row.
        row((RecyclerView) screen.findViewById(R.id.subject_list_recycler), 0).findViewById(R.id.lin_subject_layout).performClick(); // Physics
        next.performClick();
        // The chapter step is a new view. It is looked up only once it is present.
        TestServer.await(() -> screen.findViewById(R.id.chapter_recyclerview) != null);
        RecyclerView chapters = screen.findViewById(R.id.chapter_recyclerview);
        // The first chapter row is "All" and selects every Physics chapter.
        row(chapters, 0).findViewById(R.id.chapter_check_box).performClick(); // "All": every Physics chapter
        next.performClick();
        TestServer.await(() -> screen.findViewById(R.id.custom_time_recycler) != null);
        // The first row of the time list.
        row((RecyclerView) screen.findViewById(R.id.custom_time_recycler), 0).findViewById(R.id.min_item_layout).performClick();
        next.performClick();

        StubServer.Request fetch = call("/juvetus/test_engine", "get_test_data");
        assertEquals("21", fetch.param("paper_type"));
        // No level is chosen on this path, so every level id is sent.
        assertEquals("1,2,4,16", fetch.param("difficulty_master_id")); // no level chosen: every level
        JSONArray physics = fetch.json.getJSONArray("rack_info").getJSONObject(0).getJSONArray("child_racks");
        // Both Physics chapters are sent as child racks.
        assertEquals(2, physics.length());
        assertEquals(InstructionActivityName, shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Kinematics and Laws of Motion: 9001, 9002, 9003, 9006
        JSONObject attempts = server.data("papers").getJSONObject("attempts");
        JSONObject last = null;
        // Attempt ids count up from 5001. The loop stops at the first missing id, so last is the
        // record just before the first gap.
        for (int id = 5001; attempts.has(String.valueOf(id)); id++) last = attempts.getJSONObject(String.valueOf(id));
        // The attempt built from the chosen chapters holds four questions.
        assertEquals(4, last.getJSONArray("questions").length());
    }

    /** Custom tapped on the difficulty step, then the app sent to the background before the reply: back again, the chapter and topic step shows. */
    static void leaveWhileTheCustomLevelsLoad(ActivityController<? extends FragmentActivity> controller, Fragment levels) throws Exception {
        // Puts the levels fragment in the container with a back-stack entry, as the subject steps
        // would.
        controller.get().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, levels).addToBackStack(null).commit();
        mark = server.calls.size();
        call("/customtest/old", "getAllDifficulty");
        // The server is held locked while the button is tapped and the activity is paused and
        // stopped. The lock is released only after stop().
        synchronized (server) { // the server answers once the app is in the background
            TestServer.tap(controller.get().findViewById(R.id.customize_difficulty_level_btn));
            controller.pause().stop();
        }
        // The rack-trail request is awaited only after the screen is in the background.
        call("/customtest/old", "getDifficultyWithRackTrail");
        controller.start().resume();
        // After resume, the viewpager of the chapter and topic step is showing.
        assertNotNull(controller.get().findViewById(R.id.viewpager));
    }

    @Test
    public void customLevelsThatArriveInTheBackgroundShowOnReturn() throws Exception {
        signIn("c11", true);
        // The same flag that closing the subject tip sets, as the last test checks.
        SharedPrefrences.setPreferences(context).putBoolean(PPUConstants.IS_FIRST_TIME_CUSTOM_TEST_SUBJECT_SELECTION, true).commit();
        Bundle levels = new Bundle();
        levels.putString("service_id_key", "48494");
        // Topic ids are passed as a comma-led list.
        levels.putString("selected_topic_ids_key", ",10111");
        levels.putSerializable("selected_topic_data_key", new ArrayList<>());
        ActivityController<CustomTestActivity> old = Robolectric.buildActivity(CustomTestActivity.class,
                new Intent().putExtra("service_id_key", "48494")).setup();
        call("/customtest/old", "subject_chapter_list");
        leaveWhileTheCustomLevelsLoad(old, DifficultySelectionFragment.newInstance(levels));
        ActivityController<NewCustomTestActivity> current = Robolectric.buildActivity(NewCustomTestActivity.class,
                new Intent().putExtra("service_id_key", "23445")).setup();
        call("/customtest/old", "subject_chapter_list");
        // A copy of the bundle, so the second fragment gets its own arguments.
        leaveWhileTheCustomLevelsLoad(current, DifficultySelectionFragmentNew.newInstance(new Bundle(levels)));
    }

    /** A course with no subjects yet: the screen closes, as the code does for an empty list, and takes its loader with it. */
    @Test
    public void newCustomTestWithNoSubjectsLeavesNoLoaderUp() throws Exception {
        signIn("c12", true);
        // Keeps the original subjects so they can be put back.
        JSONObject bank = server.data("papers"), subjects = bank.getJSONObject("subjects");
        bank.put("subjects", new JSONObject());
        try {
            NewCustomTestActivity screen = Robolectric.buildActivity(NewCustomTestActivity.class,
                    new Intent().putExtra("service_id_key", "23445")).setup().get();
            call("/customtest/old", "subject_chapter_list");
            assertTrue(screen.isFinishing());
        } finally {
            // The stub data is shared by every test, so the subjects are restored even when an
            // assertion fails.
            bank.put("subjects", subjects);
        }
        // Every dialog shown during the test must be closed, including the loader.
        for (Dialog shown : ShadowDialog.getShownDialogs()) assertFalse(shown.isShowing());
    }

    /** The tapped difficulty level is the one row drawn with the selected border. */
    @Test
    public void newCustomTestMarksTheTappedDifficultyLevel() throws Exception {
        signIn("c9", true);
        // The tip flag is set so no tip covers the list.
        SharedPrefrences.setPreferences(context).putBoolean(PPUConstants.IS_FIRST_TIME_CUSTOM_TEST_SUBJECT_SELECTION, true).commit();
        NewCustomTestActivity screen = Robolectric.buildActivity(NewCustomTestActivity.class,
                new Intent().putExtra("service_id_key", "23445")).setup().get();
        call("/customtest/old", "subject_chapter_list");
        Bundle levels = new Bundle();
        levels.putString("service_id_key", "23445");
        // Two topic ids in the comma-led form.
        levels.putString("selected_topic_ids_key", ",10111,10112");
        levels.putSerializable("selected_topic_data_key", new ArrayList<>());
        screen.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                DifficultySelectionFragmentNew.newInstance(levels)).addToBackStack(null).commit();
        call("/customtest/old", "getAllDifficulty");
        RecyclerView list = screen.findViewById(R.id.custom_difficulty_level_recycler);
        // More than two rows are needed, so positions 1 and 2 exist below.
        assertTrue(TestServer.await(() -> list.getAdapter() != null && list.getChildCount() > 2));
        TestServer.tap(list.getLayoutManager().findViewByPosition(1).findViewById(R.id.min_item_layout));
        // The row views are looked up again after the tap, in case rebinding replaced them.
        View picked = list.getLayoutManager().findViewByPosition(1).findViewById(R.id.min_item_layout);
        View other = list.getLayoutManager().findViewByPosition(2).findViewById(R.id.min_item_layout);
        // Only the tapped row gets the orange border. The row beside it keeps the gray one.
        assertEquals(R.drawable.selected_orange_border_round_corner, shadowOf(picked.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.selected_gray_border_round_corner, shadowOf(other.getBackground()).getCreatedFromResId());
    }

    /** On the first visit the subject screen shows its tip over the first subject; closing it is remembered. */
    @Test
    public void newCustomTestShowsTheSubjectTipOnce() throws Exception {
        signIn("c10", true);
        NewCustomTestActivity screen = Robolectric.buildActivity(NewCustomTestActivity.class,
                new Intent().putExtra("service_id_key", "23445")).setup().get();
        call("/customtest/old", "subject_chapter_list");
        // The tip appears after a delay, so the looper is run forward one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup window = (ViewGroup) screen.getWindow().getDecorView();
        // The tip is added as the last child of the decor view.
        View tip = window.getChildAt(window.getChildCount() - 1);
        assertTrue(tip instanceof MaterialShowcaseView);
        TestServer.tap(tip);
        // Tapping removes the tip from the window.
        assertNull(tip.getParent());
        assertFalse(window.getChildAt(window.getChildCount() - 1) instanceof MaterialShowcaseView);
        assertTrue(SharedPrefrences.getPreferences(context).getBoolean(PPUConstants.IS_FIRST_TIME_CUSTOM_TEST_SUBJECT_SELECTION, false));
    }
}
