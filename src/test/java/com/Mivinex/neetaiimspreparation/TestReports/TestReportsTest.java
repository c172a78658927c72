/*
 * Robolectric tests open the app's result screens against a StubServer that is started once for
 * the class; before each test, signIn writes the user, board and class ids into shared
 * preferences. Each test builds a starting activity and clicks the control a user would. It then
 * calls next, which picks up the intent that activity started, checks its target class and builds
 * that target, so screens chain from list to report to subject pager to question analysis.
 * Asserted texts and counts come from the server's seeded data, and waits go through
 * TestServer.await, which idles the main looper until a condition holds.
 */
package com.Mivinex.neetaiimspreparation.TestReports;

import static com.Mivinex.neetaiimspreparation.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TakeTest.TakeTestActivity;
import com.Mivinex.neetaiimspreparation.TestReports.tasks.VideoPlayerBottomSheetFragment;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.weeklytestseries.WeeklyTestListActivity;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/**
 * A weekly test's result screens, reached the way the app reaches them: the list's Analyze, the full result,
 * the subject-wise analysis and the question-wise analysis; and a previous-year paper report with its question list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class TestReportsTest {

    static StubServer server;
    Context context;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server and its data live for the whole class, so a test that changes the data has to
        // put it back, as the failing-stream test does in its finally block.
        server = StubServer.start();
    }

    @Before
    public void signIn() {
        // Runs before every test, so user 101 is the default; a test that needs another user
        // overwrites USERID after this.
        context = ApplicationProvider.getApplicationContext();
        // commit writes synchronously, so the ids are stored before any activity built later in
        // the test reads them.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "101")
                .putString(PPUConstants.USER_BOARD_ID, "439").putString(PPUConstants.USER_CLASS_ID, "12").commit();
        SharedPrefrences.setCoursePreferences(context);
        SharedPrefrences.setUserCourseId(4);
    }

    /** The activity that the given one starts next, built and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // A holder is needed because the lambda can only capture effectively final variables.
        // getNextStartedActivity removes the intent it returns, so later polls give null;
        // compareAndSet keeps the first intent found instead of overwriting it with null.
        AtomicReference<Intent> started = new AtomicReference<>();
        assertTrue(await(() -> {
            started.compareAndSet(null, shadowOf(from).getNextStartedActivity());
            return started.get() != null;
        }));
        // Fails if the first activity started is some other screen, not only if none is started.
        assertEquals(type.getName(), started.get().getComponent().getClassName());
        // Building from the captured intent passes its extras to the new screen; setup takes it
        // through create, start and resume so its views exist.
        return Robolectric.buildActivity(type, started.get()).setup().get();
    }

    static String text(Activity activity, int id) {
        // The cast assumes the id belongs to a TextView in that activity's hierarchy.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the action of the weekly list's row with that name, once the list shows its four tests. */
    static void clickRow(WeeklyTestListActivity list, String name) throws Exception {
        RecyclerView rows = list.findViewById(R.id.rv_weekly_test);
        // Counts attached child views, not adapter items, so all four rows must be laid out; the
        // tall h3000dp screen qualifier on the class gives room for them.
        assertTrue(await(() -> rows.getChildCount() == 4));
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // No break: every row with that name is clicked, and if none matches nothing is
            // clicked and the later next call fails when its wait runs out.
            if (((TextView) row.findViewById(R.id.txt_weekly_test_name)).getText().toString().equals(name)) {
                row.findViewById(R.id.txt_action).performClick();
            }
        }
    }

    /**
     * Shared entry path: the first weekly test's Analyze action leads to its full report.
     */
    WeeklyTestReportActivity openWeeklyResult() throws Exception {
        WeeklyTestListActivity list = Robolectric.buildActivity(WeeklyTestListActivity.class).setup().get();
        clickRow(list, "National Weekly Test 1");
        return next(list, WeeklyTestReportActivity.class);
    }

    @Test
    public void fullResultShowsScoreSubjectsAndRank() throws Exception {
        WeeklyTestReportActivity report = openWeeklyResult();
        assertEquals("18", text(report, R.id.score_text));
        assertEquals("/32", text(report, R.id.total_score_text));
        RecyclerView subjects = report.findViewById(R.id.subjectwise_recycler_view);
        // Reads the adapter's item count, not child views, so it does not depend on how many rows
        // fit on screen.
        assertEquals(2, subjects.getAdapter().getItemCount());
    }

    @Test
    public void aWeeklyTestTakenInTheAppShowsItsOwnResult() throws Exception {
        // User 105 replaces the default 101, and with that user the third test's row action opens
        // a start dialog instead of a report.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "105").commit();
        WeeklyTestListActivity list = Robolectric.buildActivity(WeeklyTestListActivity.class).setup().get();
        clickRow(list, "National Weekly Test 3");
        // Checks for the start_test button, not just any dialog, because the latest dialog may
        // still be a different one while the list loads.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.start_test) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.start_test).performClick();
        TakeTestActivity test = next(list, TakeTestActivity.class);
        assertTrue(await(() -> ((androidx.viewpager.widget.ViewPager) test.findViewById(R.id.questions_viewpager)).getAdapter() != null));
        // With +4 for a right answer and -1 for a wrong one, as the other tests count, the two
        // answers give 4 - 1 = 3, which is the score asserted below.
        test.onAnswerSelected("2");                       // 9002 right
        test.findViewById(R.id.next_button).performClick();
        test.onAnswerSelected("0");                       // 9004 wrong
        test.findViewById(R.id.btn_end_test).performClick();
        // Confirms ending the test in the dialog; the report activity started from here is the one
        // next picks up.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        WeeklyTestReportActivity report = next(test, WeeklyTestReportActivity.class);
        assertEquals("3", text(report, R.id.score_text));
        // Read as four questions at 4 marks each, 4 * 4 = 16.
        assertEquals("/16", text(report, R.id.total_score_text));
    }

    @Test
    public void subjectWiseAnalysisHasAPagePerSubject() throws Exception {
        WeeklyTestReportActivity report = openWeeklyResult();
        report.findViewById(R.id.subject_wise_view_detail_txt).performClick();
        // The pager screen is started by the report's subject-wise detail link.
        SubjectAnalysisPagerActivity pager = next(report, SubjectAnalysisPagerActivity.class);
        TabLayout tabs = pager.findViewById(R.id.tabs_layout);
        assertEquals(2, tabs.getTabCount());
        // The first tab is Physics, so the page on screen, and the score read from it, belong to
        // Physics.
        assertEquals("Physics", tabs.getTabAt(0).getText().toString());
        // Physics: 9001 right (+4), 9002 wrong (-1), 9003 right (+4), 9006 skipped
        assertEquals("7", text(pager, R.id.score_text));
    }

    @Test
    public void questionWiseAnalysisListsTheSubjectsQuestionsByDifficulty() throws Exception {
        WeeklyTestReportActivity report = openWeeklyResult();
        report.findViewById(R.id.subject_wise_view_detail_txt).performClick();
        SubjectAnalysisPagerActivity pager = next(report, SubjectAnalysisPagerActivity.class);
        pager.findViewById(R.id.subject_wise_view_detail).performClick();
        // The question-wise screen is reached from the subject pager's detail button, for the
        // subject on show.
        QuestionWiseAnalysisReportActivity questions = next(pager, QuestionWiseAnalysisReportActivity.class);
        TabLayout tabs = questions.findViewById(R.id.tabs_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("(Physics)", text(questions, R.id.txt_title_subject));
        // Checks that the Physics page's subject id went out as subject_id in the difficulty-wise
        // request, not only that the screen opened.
        assertEquals("101", server.lastCall("/dashboard/advance2", "difficulty_wise_question_analysis").param("subject_id"));
    }

    @Test
    public void previousYearPaperReportAndItsQuestionList() throws Exception {
        // A previous-year paper report is opened directly, with the extras the report reads: the
        // assignment id, the flag, a language and the paper id.
        Intent intent = new Intent(context, PypTopicTestReportActivity.class).putExtra("auto_assign_id", "9101")
                .putExtra("IS_PREVIOUS_YEAR_PAPER_KEY", true).putExtra("language", "1").putExtra("paperId", "9201");
        PypTopicTestReportActivity report = Robolectric.buildActivity(PypTopicTestReportActivity.class, intent).setup().get();
        // The total is filled in after a background load, so the test waits on it, and the score
        // is then read once it is in place.
        assertTrue(await(() -> text(report, R.id.total_score_text).equals("/20")));
        assertEquals("11", text(report, R.id.score_text));

        report.findViewById(R.id.btn_reporttxt).performClick();
        PypTopicQuestionWiseReportActivity questions = next(report, PypTopicQuestionWiseReportActivity.class);
        TabLayout tabs = questions.findViewById(R.id.tabs_layout);
        // Each tab title carries its count in parentheses: 3 correct and 1 incorrect. The list
        // below shows the first tab's three questions.
        assertEquals(4, tabs.getTabCount());
        assertEquals(LanguageConstants.correct + " (3)", tabs.getTabAt(0).getText().toString());
        assertEquals(LanguageConstants.incorrect + " (1)", tabs.getTabAt(1).getText().toString());
        RecyclerView list = questions.findViewById(R.id.list);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /** The subject-wise analysis's suggested topic video, opened in its sheet. */
    VideoPlayerBottomSheetFragment openSuggestedVideo() throws Exception {
        // the sheet's player asks for the device's camcorder profile
        Camera.CameraInfo back = new Camera.CameraInfo();
        // A back camera at id 0 and a high-quality profile for that camera let the player's
        // camcorder profile lookup find something.
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH,
                ShadowCamcorderProfile.createProfile(60, CamcorderProfile.QUALITY_HIGH, 2, 2, 2000000, 30, 1280, 720, 3, 96000, 44100, 2));
        WeeklyTestReportActivity report = openWeeklyResult();
        report.findViewById(R.id.subject_wise_view_detail_txt).performClick();
        SubjectAnalysisPagerActivity pager = next(report, SubjectAnalysisPagerActivity.class);
        // btn_title opens the sheet; the looper is idled so the fragment transaction commits
        // before the fragment is looked up by its tag.
        pager.findViewById(R.id.btn_title).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The cast and the tag lookup return null if the sheet did not open, and the caller then
        // fails on getView.
        return (VideoPlayerBottomSheetFragment) pager.getSupportFragmentManager().findFragmentByTag("add_photo_dialog_fragment");
    }

    @Test
    public void suggestedTopicVideoOpensInASheet() throws Exception {
        VideoPlayerBottomSheetFragment sheet = openSuggestedVideo();
        assertEquals("Velocity explained", ((TextView) sheet.getView().findViewById(R.id.topic_name)).getText().toString());
        assertEquals("By R. Mehta", ((TextView) sheet.getView().findViewById(R.id.faculty_name)).getText().toString());
    }

    @Test
    public void aSuggestedStreamThatKeepsFailingIsNotLoadedOverAndOverAgain() throws Exception {
        String stream = "/videos/velocity.m3u8";   // the server has no such stream
        // Edits the server's data for the first suggested video under that key; because the data
        // is shared, the finally block restores it.
        JSONObject video = server.data("papers").getJSONObject("videos").getJSONArray("10111").getJSONObject(0);
        // The server's own address is put in front, so the player's requests reach the stub server
        // and are recorded under the bare path that loadsAfter counts.
        video.put("video_path", server.address() + stream);
        try {
            openSuggestedVideo();
            // Advances the main looper by 60 seconds in one-second steps. The first count must be
            // positive, meaning the player did try the stream, and the second, after another 60
            // seconds, must match it. For example, 3 loads after the first minute must still be 3
            // after the second.
            int loads = TestServer.loadsAfter(60, stream);
            assertTrue(loads > 0);
            assertEquals(loads, TestServer.loadsAfter(60, stream));
        } finally {
            // Puts back the relative path, which is the value the data held before this test.
            video.put("video_path", stream);
        }
    }

    @Test
    public void noReportRequestWithoutNetwork() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the app sees no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Any request the report makes from here on raises this count.
        int calls = server.calls.size();
        Intent intent = new Intent(context, PypTopicTestReportActivity.class).putExtra("auto_assign_id", "9101")
                .putExtra("IS_PREVIOUS_YEAR_PAPER_KEY", true);
        PypTopicTestReportActivity report = Robolectric.buildActivity(PypTopicTestReportActivity.class, intent).setup().get();
        // The sleep gives a background request time to be sent and the idle runs anything it
        // posted, so the equal-count check is not made too early.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(calls, server.calls.size());
        // The report stays unfilled: without the request the "/20" total never arrives.
        assertTrue(!text(report, R.id.total_score_text).equals("/20"));
    }

    @Test
    public void previouslyAttemptedPredefinedTestOpensItsResult() throws Exception {
        // The schedule screen is opened directly as a previously attempted predefined test; its
        // start button then opens the mock test report instead of a new attempt.
        Intent intent = new Intent(context, com.Mivinex.neetaiimspreparation.weeklytestseries.WeeklyTest_CustomTestScheduleActivity.class)
                .putExtra("paper_id", 2301).putExtra("toolbar_title", LanguageConstants.previously_attempted_test)
                .putExtra("auto_assign_id", "9301").putExtra("res_auto_id", "9301").putExtra("paper_type_key", "23");
        Activity schedule = Robolectric.buildActivity(com.Mivinex.neetaiimspreparation.weeklytestseries.WeeklyTest_CustomTestScheduleActivity.class, intent).setup().get();
        schedule.findViewById(R.id.start_test_btn).performClick();
        MockTestReportActivity report = next(schedule, MockTestReportActivity.class);
        // 9001 right (+4), 9003 wrong (-1)
        assertEquals("3", text(report, R.id.score_text));
        // Read as two questions at 4 marks each, 2 * 4 = 8, with the score 4 - 1 = 3 from the
        // comment above.
        assertEquals("/8", text(report, R.id.total_score_text));
    }
}
