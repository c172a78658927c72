/*
 * Exercises the practice-test screens against a single StubServer: the dashboard with its paid and
 * freemium gates, previous-year papers and the custom mix, practice and mock reports, subject and
 * overall analysis, the answer key and the syllabus. Each test writes the signed-in user's fields
 * to shared preferences and builds an activity. It then uses call() to wait for a request logged
 * since the test's mark, and to give the reply time to reach the screen before views are read.
 * row() forces a layout so that RecyclerView rows exist to click or inspect. The server and its
 * stored attempts are shared across tests, so each test signs in with its own user id.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.Mivinex.neetaiimspreparation.PYP.activity.CreateCustomPYPActivity;
import com.Mivinex.neetaiimspreparation.PYP.activity.PYPNewActivity;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.torvirix.InstructionActivity;
import com.torvirix.interfaces.PaperModuleType;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import stubserver.TestEngine;

/** Part 06 screens around the engine: practice dashboard and its gates, PYP, reports, answer key, syllabus. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTestsTest {

    /**
     * Shared by every test; calls is the server's request log, which call() scans from mark
     * onward.
     */
    static StubServer server;
    /**
     * Index into server.calls where the current test's requests begin; it is reset before each
     * test and moved forward by a test that must ignore its own earlier requests.
     */
    static int mark;
    final Context context = ApplicationProvider.getApplicationContext();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Before
    public void markCalls() {
        // Requests logged before this point belong to earlier tests, and call() skips them.
        mark = server.calls.size();
        // freemiumInfoReload is static, so it is reset here to keep every test starting from the
        // same value.
        PPUConstants.freemiumInfoReload = false;
    }

    /**
     * Writes the session fields to preferences: paid sets ISSUBSCRIBEPACKACTIVE to "1" and
     * freemium sets ISFREEPACKACTIVE to "1", while board 439 and class 425770 are the same for
     * every user. commit() writes synchronously, so the values are in place before the activity is
     * built.
     */
    void signIn(String userId, boolean paid, boolean freemium) {
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, userId)
                .putString(PPUConstants.USERNAME, "Ravi").putString(PPUConstants.USER_CLASS_ID, "425770")
                .putString(PPUConstants.USER_BOARD_ID, "439").putString(PPUConstants.USER_CLASS_NAME, "Class XI")
                .putString(PPUConstants.ISSUBSCRIBEPACKACTIVE, paid ? "1" : "0")
                .putString(PPUConstants.ISFREEPACKACTIVE, freemium ? "1" : "0").commit();
    }

    /** The call to path (and action) made since the test began, after its reply reached the screen; null if none. */
    static StubServer.Request call(String path, String action) throws Exception {
        // One-element array so the lambda can hand the match back out; later entries overwrite
        // found[0], so the latest matching request wins.
        final StubServer.Request[] found = new StubServer.Request[1];
        TestServer.await(() -> {
            // The log is read under its own lock so that its size and its entries agree during the
            // scan.
            synchronized (server.calls) {
                for (int k = mark; k < server.calls.size(); k++) {
                    StubServer.Request r = server.calls.get(k);
                    // A null action matches any request to the path; otherwise r.action() must
                    // equal it exactly.
                    if (r.path.equals(path) && (action == null || action.equals(r.action()))) found[0] = r;
                }
            }
            return found[0] != null;
        });
        // A logged request only shows the server received it. Fifteen rounds of a 40 ms sleep,
        // each followed by an await whose condition holds at once, give the reply about 600 ms to
        // be handled before the caller reads views.
        for (int i = 0; i < 15; i++) { // let the reply reach the screen
            Thread.sleep(40);
            TestServer.await(() -> true);
        }
        return found[0];
    }

    /** Lays a list out on a large screen and returns the row at position. */
    static View row(RecyclerView list, int position) {
        // Pending main-looper work runs first so the adapter's latest data is bound before
        // measuring.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.scrollToPosition(position);
        // RecyclerView only creates rows that fall in the laid-out area; an exact 1080 by 8000
        // size after scrollToPosition brings the wanted row into it, and findViewByPosition
        // returns null if it still falls outside.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Builds the extras that every report test passes: attempt id, category and paper id, with
     * isTestScreen false and the practice-test module type, for the mock report too.
     */
    static Intent report(String assignId, String category, String paperId) {
        return new Intent().putExtra("assignAutoId", assignId).putExtra("categoryId", category).putExtra("paperId", paperId)
                .putExtra("test_title", "Test").putExtra("isTestScreen", false).putExtra("paperModuleType", PaperModuleType.PRACTICE_TEST);
    }

    @Test
    public void dashboardListsSectionsAndSubscriberStartsAPaper() throws Exception {
        signIn("d1", true, false);
        PracticeTestDashboardActivity screen = Robolectric.buildActivity(PracticeTestDashboardActivity.class).setup().get();
        assertNotNull(call("/juvetus/get_practice_dashboard", null));
        RecyclerView sections = screen.findViewById(R.id.practice_test_recycler_view);
        assertEquals(2, sections.getAdapter().getItemCount()); // Physics Practice (39) and Mock Test (13)
        // Each section row holds its own nested list of papers, so row() is applied twice, first
        // on the outer list and then on the inner one.
        RecyclerView papers = row(sections, 0).findViewById(R.id.test_recycler_view);
        row(papers, 0).findViewById(R.id.tvStartPractice).performClick();

        // A subscriber's tap fetches the paper from the engine, sending the section's category as
        // paper_type, and then opens the instruction screen.
        StubServer.Request fetch = call(TestEngine.ENGINE, "get_test_data");
        assertEquals("701", fetch.param("paper_id"));
        assertEquals("39", fetch.param("paper_type"));
        assertEquals(InstructionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unpaidUsersMeetTheFreemiumGate() throws Exception {
        signIn("d2", false, false);
        PracticeTestDashboardActivity screen = Robolectric.buildActivity(PracticeTestDashboardActivity.class).setup().get();
        // Called only to wait for the dashboard reply; the returned request is not needed.
        call("/juvetus/get_practice_dashboard", null);
        RecyclerView sections = screen.findViewById(R.id.practice_test_recycler_view);
        // Position 1 is the mock-test section, whose first paper the later fetch shows to be 801.
        View mockPaper = row((RecyclerView) row(sections, 1).findViewById(R.id.test_recycler_view), 0);
        mockPaper.findViewById(R.id.tvStartPractice).performClick();
        // With neither a paid nor a freemium pack, the tap shows a popup instead of fetching the
        // paper.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup != null && popup.isShowing());

        signIn("d2", false, true); // freemium: mock quota used up, then one left
        // The quota is changed through static PPUConstants fields without rebuilding the screen;
        // the old popup is dismissed so the next check can tell a new dialog from it by identity.
        PPUConstants.freemium_allowed_mock_tests = "1";
        PPUConstants.freemium_attempted_mock_tests = "1";
        popup.dismiss();
        mockPaper.findViewById(R.id.tvStartPractice).performClick();
        assertTrue(ShadowDialog.getLatestDialog() != popup && ShadowDialog.getLatestDialog().isShowing());
        PPUConstants.freemium_attempted_mock_tests = "0";
        mockPaper.findViewById(R.id.tvStartPractice).performClick();
        // With attempted at "0" against an allowance of "1", the same tap now reaches the engine
        // fetch.
        assertEquals("801", call(TestEngine.ENGINE, "get_test_data").param("paper_id"));
    }

    /** A freemium user's paper in a category without a free quota (Physics Practice, 39) is locked: the popup says so. */
    @Test
    public void freemiumUserMeetsThePopupOnALockedCategory() throws Exception {
        signIn("d3", false, true);
        PracticeTestDashboardActivity screen = Robolectric.buildActivity(PracticeTestDashboardActivity.class).setup().get();
        call("/juvetus/get_practice_dashboard", null);
        RecyclerView sections = screen.findViewById(R.id.practice_test_recycler_view);
        View practicePaper = row((RecyclerView) row(sections, 0).findViewById(R.id.test_recycler_view), 0);
        // The dialog seen before the tap is kept so the check below can prove that a new one
        // appeared.
        Dialog before = ShadowDialog.getLatestDialog();
        TestServer.tap(practicePaper.findViewById(R.id.tvStartPractice));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup != before && popup.isShowing());
        assertEquals("Eager in Practicing Test series", ((TextView) popup.findViewById(R.id.tvHeaderTitle)).getText().toString());
    }

    @Test
    public void previousYearPaperAndCustomMixStartInTheEngine() throws Exception {
        signIn("p1", true, false);   // a JEE student opens the new dashboard's Previous Year Papers
        JuvetusDashboardActivity dashboard = Robolectric.buildActivity(JuvetusDashboardActivity.class).setup().get();
        RecyclerView services = dashboard.findViewById(R.id.rv_services);
        // The services list fills after the screen opens, so the test waits for at least one row
        // before tapping the first card.
        assertTrue(TestServer.await(() -> services.getAdapter() != null && services.getAdapter().getItemCount() > 0));
        row(services, 0).findViewById(R.id.card_view).performClick();
        // Started intents are drained until the previous-year paper screen's intent turns up,
        // skipping any others the tap started.
        Intent pyp = shadowOf(dashboard).getNextStartedActivity();
        while (pyp != null && !PYPNewActivity.class.getName().equals(pyp.getComponent().getClassName()))
            pyp = shadowOf(dashboard).getNextStartedActivity();
        // Built from the dashboard's intent so the screen gets the extras the dashboard set.
        PYPNewActivity screen = Robolectric.buildActivity(PYPNewActivity.class, pyp).setup().get();
        // The board id sent is the one signIn saved.
        assertEquals("439", call("/juvetus/previous_year_paper_list", null).param("board_id"));
        RecyclerView years = screen.findViewById(R.id.rvPapersList);
        assertEquals(2, years.getAdapter().getItemCount());   // JEE Main 2021 and 2022
        // Two nested lists: the first year group, then the take-test button of its first paper.
        row((RecyclerView) row(years, 0).findViewById(R.id.rvYearsPaperList), 0).findViewById(R.id.take_test_txt).performClick();
        StubServer.Request fetch = call(TestEngine.ENGINE, "get_test_data");
        assertEquals("15", fetch.param("paper_type"));
        assertEquals("1503", fetch.param("paper_id"));

        screen.findViewById(R.id.llCustomText).performClick();
        Intent custom = shadowOf(screen).getNextStartedActivity();
        while (custom != null && !CreateCustomPYPActivity.class.getName().equals(custom.getComponent().getClassName()))
            custom = shadowOf(screen).getNextStartedActivity();
        CreateCustomPYPActivity mix = Robolectric.buildActivity(CreateCustomPYPActivity.class, custom).setup().get();
        // The mark moves forward so call() cannot return the earlier get_test_data request for
        // paper 1503.
        mark = server.calls.size();
        // Selecting all before starting makes the custom test cover every paper listed, which is
        // sent as one comma-separated paper_id.
        mix.findViewById(R.id.selectAll).performClick();
        mix.findViewById(R.id.llCustomText).performClick();
        fetch = call(TestEngine.ENGINE, "get_test_data");
        assertEquals("60", fetch.param("paper_type"));
        assertEquals("1504,1503", fetch.param("paper_id"));
        assertEquals(6, latestAttempt("p1").getJSONArray("questions").length()); // the papers merged
    }

    /**
     * Walks attempt ids upward from 5001 and stops at the first missing id, returning the last
     * attempt owned by userId, or null if there is none. For example, with keys 5001, 5002 and
     * 5003, where p1 owns 5001 and 5003, it returns 5003; an id after a gap is never reached.
     */
    static org.json.JSONObject latestAttempt(String userId) throws Exception {
        org.json.JSONObject attempts = server.data("papers").getJSONObject("attempts"), last = null;
        for (int id = 5001; attempts.has(String.valueOf(id)); id++)
            if (attempts.getJSONObject(String.valueOf(id)).getString("user_id").equals(userId)) last = attempts.getJSONObject(String.valueOf(id));
        return last;
    }

    @Test
    public void practiceReportShowsTheServerScoreAndOpensAnswerKey() throws Exception {
        signIn("r1", true, false);
        // Stores a submitted attempt for r1 on paper 701 and returns the id that the report screen
        // takes as assignAutoId.
        String assign = TestEngine.seedSubmitted(server, "r1", "701", "9001", "90012", "9002", "90021");
        PracticeTestReportsActivity screen = Robolectric.buildActivity(PracticeTestReportsActivity.class,
                report(assign, "39", "702")).setup().get();
        assertEquals(assign, call("/juvetus/get_practice_test_report", null).param("assign_auto_id"));
        assertEquals("03/12", text(screen, R.id.tvScoreValue)); // +4 right, -1 wrong

        screen.findViewById(R.id.llAnswerKey).performClick();
        // Waits for the answer-key reply before reading the intent that the tap started.
        call("/juvetus/get_answer_keys", null);
        Intent keys = shadowOf(screen).getNextStartedActivity();
        assertEquals(AnswerKeyActivity.class.getName(), keys.getComponent().getClassName());
        AnswerKeyActivity answerKey = Robolectric.buildActivity(AnswerKeyActivity.class, keys).setup().get();
        WebView page = answerKey.findViewById(R.id.answer_key_web_view);
        // The key is rendered as HTML through loadDataWithBaseURL, so the question text is
        // searched for in the loaded data.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("A car covers 100 m"));
        // Calls the page's JavaScript bridge directly with question "1", which starts the detail
        // screen checked next.
        answerKey.new WebAppInterface().getValue("1");
        Intent detail = shadowOf(answerKey).getNextStartedActivity();
        assertEquals(AnswerKeyViewDetailActivity.class.getName(), detail.getComponent().getClassName());
        AnswerKeyViewDetailActivity explanation = Robolectric.buildActivity(AnswerKeyViewDetailActivity.class, detail).setup().get();
        assertNotNull(explanation);
    }

    @Test
    public void answerKeyTapWithoutNetworkLeavesNoLoaderUp() throws Exception {
        signIn("r5", true, false);
        String assign = TestEngine.seedSubmitted(server, "r5", "701", "9001", "90012");
        PracticeTestReportsActivity screen = Robolectric.buildActivity(PracticeTestReportsActivity.class,
                report(assign, "39", "702")).setup().get();
        call("/juvetus/get_practice_test_report", null);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen see no connection; the tap must then leave no
        // loading dialog showing.
        shadowOf(cm).setActiveNetworkInfo(null);
        screen.findViewById(R.id.llAnswerKey).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void mockReportRanksAgainstOtherAttempts() throws Exception {
        signIn("r2", true, false);
        // Two other users' attempts on paper 802 give the rank something to compare with: r2 is
        // one of three attempts, and two of them score at most 4, so 2/3 = 0.667 shows as 66.7%.
        TestEngine.seedSubmitted(server, "peer-a", "802", "9003", "90032");
        TestEngine.seedSubmitted(server, "peer-b", "802", "9003", "90031", "9008", "90083", "9002", "90023");
        String assign = TestEngine.seedSubmitted(server, "r2", "802", "9003", "90031");
        MockTestReportsActivity screen = Robolectric.buildActivity(MockTestReportsActivity.class, report(assign, "13", "")).setup().get();
        call("/juvetus/get_test_wise_report", null);
        assertEquals("04/12", text(screen, R.id.tvScoreValue));
        // 2 of the 3 attempts scored at most 4 marks
        assertEquals("66.7%", text(screen, R.id.tvPercentileValue));
    }

    @Test
    public void subjectAnalysisListsEachTopicOfTheAttempt() throws Exception {
        signIn("r3", true, false);
        String assign = TestEngine.seedSubmitted(server, "r3", "801", "9001", "90012");
        SubjectWiseAnalysisActivity screen = Robolectric.buildActivity(SubjectWiseAnalysisActivity.class,
                report(assign, "13", "")).setup().get();
        // Only question 9001 was answered, yet both topics of paper 801 are listed, so topics come
        // from the paper rather than from the answers given.
        call("/juvetus/get_subject_wise_report", null);
        // 801 covers Velocity (9001, 9002, 9006) and Bohr Model (9004, 9005)
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rvTopicDetails)).getAdapter().getItemCount());
    }

    @Test
    public void overallReportAndPreviousTests() throws Exception {
        signIn("r4", true, false);
        // Two attempts by r4 on different papers, which gives the previous-tests list its two
        // rows.
        TestEngine.seedSubmitted(server, "r4", "701", "9001", "90012", "9002", "90023", "9003", "90031");
        TestEngine.seedSubmitted(server, "r4", "702", "9004", "90041");
        OverAllReportAndPreviousTestActivity screen = Robolectric.buildActivity(OverAllReportAndPreviousTestActivity.class).setup().get();
        // Both overall requests go out when the screen opens, with the signed-in id sent as
        // student_id.
        assertEquals("r4", call("/juvetus/overall/overall_statistics", null).param("student_id"));
        assertNotNull(call("/juvetus/overall/get_subjectwise_report", null));

        screen.findViewById(R.id.buttonPreviousTestReport).performClick();
        // The test waits for get_past_test_report after the tap before counting rows.
        call("/juvetus/get_past_test_report", null);
        RecyclerView tests = screen.findViewById(R.id.recyclerViewPerviousTestAttampted);
        assertEquals(2, tests.getAdapter().getItemCount());
    }

    @Test
    public void syllabusListsTheSubjectsOfThePaper() throws Exception {
        // No sign-in is needed; the paper id and type come only from the intent extras.
        SyllabusActivity screen = Robolectric.buildActivity(SyllabusActivity.class,
                new Intent().putExtra("paperId", "801").putExtra("paperType", "13")).setup().get();
        assertEquals("801", call("/juvetus/high/paper_syllabus_list", null).param("paper_id"));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rvSubjectDetails)).getAdapter().getItemCount());
    }
}
