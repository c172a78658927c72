/*
 * Starts BaseActivityDashboard against a StubServer. The signed-in user has a free trial with
 * three days of validity left. The tests check what the drawer header, menu, cards and lists show,
 * and which screens their taps start. Screens are opened through open(), which records each
 * controller so the @After step can close them once the tracked tasks finish. Several tests switch
 * the user id to 1001 or 105 to get that user's stub data. Tests that change shared flags restore
 * them at the end.
 */
package com.Mivinex.neetaiimspreparation.Dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.Practice_Test.Fragments.TestPrepDashboardFragment;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.RateBroadcastReceiver;
import com.Mivinex.neetaiimspreparation.RequestHomeDemoActivity;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.DashboardCrashCourseActivity;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.DoubtSessionDetailListActivity;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SessionDetailsModel;
import com.Mivinex.neetaiimspreparation.examinformation.ExamInfoActivity;
import com.Mivinex.neetaiimspreparation.eyseReport.EyseChangeExamSlotActivity;
import com.Mivinex.neetaiimspreparation.eyseReport.models.AvailableSlotsModel;
import com.Mivinex.neetaiimspreparation.faq.ActivityFAQ;
import com.Mivinex.neetaiimspreparation.notification.UserNotificationActivity;
import com.Mivinex.neetaiimspreparation.playlist.SinglePlaylistitem;
import com.Mivinex.neetaiimspreparation.quiz.activity.Quiz_Panel;
import com.Mivinex.neetaiimspreparation.recordedLecture.ChapterSelectionActivity;
import com.Mivinex.neetaiimspreparation.referfriend.ReferFriendActivity;
import com.Mivinex.neetaiimspreparation.TakeTest.TakeTestActivity;
import com.Mivinex.neetaiimspreparation.TestReports.WeeklyTestReportActivity;
import com.Mivinex.neetaiimspreparation.weeklytestseries.WeeklyTestListActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The old home screen: drawer header and validity line, the home data, drawer items, the rate reminder. */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {

    static StubServer server;
    Context context = ApplicationProvider.getApplicationContext();
    /**
     * A new list per test instance, so closeScreens only closes the screens opened by the current
     * test.
     */
    final List<ActivityController<BaseActivityDashboard>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Before
    public void signIn() {
        // Task tracking starts before any screen is built, so finishTasks in closeScreens covers
        // every load this test starts.
        TestServer.trackTasks();
        long now = System.currentTimeMillis();
        // Validity is now plus 3 * 86400000 ms (259,200,000 ms, three days) against a server time
        // of now, both as millisecond strings. DASHBOARD_INSTRUCTION true keeps the instruction
        // screen from opening, except in the test that clears it.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "u-1001")
                .putString(PPUConstants.USERNAME, "Riya").putString(PPUConstants.USER_CLASS_NAME, "Class 12")
                .putString(PPUConstants.USER_BOARD_NAME, "NEET").putString(PPUConstants.USER_OLD_BOARD_ID, "439")
                .putString(PPUConstants.USER_OLD_CLASS_ID, "12").putString(PPUConstants.PASSWORD, "1")
                .putString(PPUConstants.ISSUBSCRIBEPACKACTIVE, "0").putString(PPUConstants.ISFREEPACKACTIVE, "1")
                .putString(PPUConstants.SUBSCRIPTION_VALIDITYDTAE, String.valueOf(now + 3 * 86400000L))
                .putString(PPUConstants.SUBSCRIPTION_SERVERYDTAE, String.valueOf(now))
                .putBoolean(PPUConstants.DASHBOARD_INSTRUCTION, true).commit();
        SharedPrefrences.setCoursePreferences(context);
        SharedPrefrences.setUserCourseId(1);
        // This course name is what the header's course line is expected to show.
        SharedPrefrences.setUserCourseName("NEET - 12");
    }

    BaseActivityDashboard open() {
        // setup takes the screen through create, start, resume and visible, so its loads have
        // started when the screen is returned.
        ActivityController<BaseActivityDashboard> controller = Robolectric.buildActivity(BaseActivityDashboard.class).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The screens' loads end and the screens close within their own test, so none of their work reaches the next. */
    @After
    public void closeScreens() throws Exception {
        TestServer.finishTasks();
        for (ActivityController<BaseActivityDashboard> controller : opened) {
            controller.pause().stop().destroy();
        }
        // Finished again after the destroy, so anything started while the screens close also ends
        // inside this test.
        TestServer.finishTasks();
    }

    static String text(BaseActivityDashboard activity, int id) {
        NavigationView nav = activity.findViewById(R.id.navigation_view);
        // Header fields live in the navigation view's first header, not in the activity's own
        // layout.
        return ((TextView) nav.getHeaderView(0).findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsHeaderValidityAndTheUsersData() throws Exception {
        BaseActivityDashboard activity = open();
        assertEquals("Riya", text(activity, R.id.user_name_txt));
        assertEquals("NEET - 12", text(activity, R.id.txt_course));
        // With the subscription at "0" and the free pack at "1", the validity line must end with
        // the active-trial text.
        assertTrue(text(activity, R.id.txt_validity).endsWith(LanguageConstants.free_trail_is_active));
        // The home data comes from two requests, the weekly-test dashboard and the dashboard item
        // list; both must reach the server.
        assertTrue(TestServer.await(() -> server.lastCall("/dashboard/advance", "weekly_test_dashboard") != null
                && server.lastCall("/api/v1.0/getdashboarddata", "item_list") != null));
        // two weekly tests taken, two free weekly tests
        assertTrue(TestServer.await(() -> PPUConstants.WEEKLY_TEST_TAKEN_COUNT == 2));
        // Read once the weekly count has settled, because both numbers are expected from the same
        // weekly response.
        assertEquals(2, PPUConstants.FREE_COUNT);
        assertTrue(TestServer.await(() -> TestPrepDashboardFragment.ReportQuestionareModellist != null
                && !TestPrepDashboardFragment.ReportQuestionareModellist.isEmpty()));
        assertEquals("Question is wrong", TestPrepDashboardFragment.ReportQuestionareModellist.get(0).getReportquestionare_content_data());
    }

    @Test
    public void validityLineFollowsThePack() {
        // Each open() builds a new screen that reads the updated preferences. Subscription "1"
        // gives the unlimited-access line. Then "0" with free "3" gives the trial-expired text.
        // Then free "0" gives the package-expired text.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.ISSUBSCRIBEPACKACTIVE, "1").commit();
        assertTrue(text(open(), R.id.txt_validity).startsWith(LanguageConstants.unlimited_access));
        SharedPrefrences.setPreferences(context).putString(PPUConstants.ISSUBSCRIBEPACKACTIVE, "0")
                .putString(PPUConstants.ISFREEPACKACTIVE, "3").commit();
        assertEquals(LanguageConstants.Free_trail_expire, text(open(), R.id.txt_validity));
        SharedPrefrences.setPreferences(context).putString(PPUConstants.ISFREEPACKACTIVE, "0").commit();
        assertEquals(LanguageConstants.Package_expire, text(open(), R.id.txt_validity));
    }

    @Test
    public void drawerItemsReachTheirScreens() {
        BaseActivityDashboard activity = open();
        int[] items = {R.id.tab_refer, R.id.nav_examinfo, R.id.nav_request_demo, R.id.nav_help};
        Class<?>[] screens = {ReferFriendActivity.class, ExamInfoActivity.class, RequestHomeDemoActivity.class, ActivityFAQ.class};
        // Each item is selected in turn; started intents are drained until the expected screen
        // appears. The simple name labels a failure.
        for (int i = 0; i < items.length; i++) {
            activity.onNavigationItemSelected(new RoboMenuItem(items[i]));
            Intent started = shadowOf(activity).getNextStartedActivity();
            while (started != null && !started.getComponent().getClassName().equals(screens[i].getName())) {
                started = shadowOf(activity).getNextStartedActivity();
            }
            assertNotNull(screens[i].getSimpleName(), started);
        }
        Menu menu = ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu();
        assertEquals(LanguageConstants.Change_password, menu.findItem(R.id.tab_chng_pass).getTitle().toString());
        // The request-demo item must be hidden, even though selecting it above still started its
        // screen.
        assertFalse(menu.findItem(R.id.nav_request_demo).isVisible());
    }

    @Test
    public void schoolParentsSeeNoShopDownloadsOrValidity() {
        // A school user with the Parent profile. Both values are restored at the end so later
        // tests see an ordinary user.
        SharedPrefrences.setPreferences(context).putInt(PPUConstants.SP_IS_EMSCC_USER, 1)
                .putString(PPUConstants.TLE_PROFILETYPE, "Parent").commit();
        BaseActivityDashboard activity = open();
        Menu menu = ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu();
        assertFalse(menu.findItem(R.id.nav_buy).isVisible());
        assertFalse(menu.findItem(R.id.nav_my_download).isVisible());
        assertFalse(menu.findItem(R.id.tab_refer).isVisible());
        NavigationView nav = activity.findViewById(R.id.navigation_view);
        // isShown is false when the view or any parent is not visible, so the validity line must
        // not be on screen.
        assertFalse(nav.getHeaderView(0).findViewById(R.id.txt_validity).isShown());
        SharedPrefrences.setPreferences(context).putInt(PPUConstants.SP_IS_EMSCC_USER, 0)
                .putString(PPUConstants.TLE_PROFILETYPE, "").commit();
    }

    /**
     * Finds the first scheduled alarm whose saved intent targets RateBroadcastReceiver, or returns
     * null when none is scheduled.
     */
    static PendingIntent rateAlarm(AlarmManager alarms) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent target = shadowOf(alarm.operation).getSavedIntent();
            if (RateBroadcastReceiver.class.getName().equals(target.getComponent().getClassName())) return alarm.operation;
        }
        return null;
    }

    @Test
    public void rateReminderIsSetUntilTheUserHasRated() {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        open();
        PendingIntent reminder = rateAlarm(alarms);
        assertNotNull(reminder);

        // The first alarm is cancelled before the second launch, so a null result reflects only
        // that launch.
        alarms.cancel(reminder);
        SharedPrefrences.setPreferences(context).putString(PPUConstants.IS_USERRATE_APP, "yes").commit();
        open();
        assertNull(rateAlarm(alarms));
        // Cleared so later tests start with a user who has not rated.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.IS_USERRATE_APP, "").commit();
    }

    @Test
    public void theBellOpensTheNotificationList() {
        BaseActivityDashboard activity = open();
        activity.findViewById(R.id.icon_notifaction).performClick();
        Intent started;
        do {
            started = shadowOf(activity).getNextStartedActivity();
        } while (started != null && !started.getComponent().getClassName().equals(UserNotificationActivity.class.getName()));
        assertNotNull(started);
    }

    @Test
    public void firstRunShowsTheInstructions() {
        // A false flag makes this the first run, which must start
        // DashboardInstructionDialogActivity among the launched screens.
        SharedPrefrences.setPreferences(context).putBoolean(PPUConstants.DASHBOARD_INSTRUCTION, false).commit();
        BaseActivityDashboard activity = open();
        Intent started;
        do {
            started = shadowOf(activity).getNextStartedActivity();
        } while (started != null && !started.getComponent().getClassName().equals(DashboardInstructionDialogActivity.class.getName()));
        assertNotNull(started);
    }

    @Test
    public void performancePagerShowsTheWeeklyOverviewThenOneSubjectPerPage() throws Exception {
        BaseActivityDashboard activity = open();
        ViewPager pager = activity.findViewById(R.id.viewpager_report);
        // Five pages are expected: the weekly overview, then Physics and three other subjects.
        assertTrue(TestServer.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5));   // weekly overview, four subjects
        // The pager gets a 1080 by 800 size, then the looper runs, so its pages can be created and
        // read.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        shadowOf(Looper.getMainLooper()).idle();
        View weekly = page(pager, 0);
        // The weekly page shows two tests taken and a 65% average; the first subject page shows
        // Physics at 50%.
        assertEquals(LanguageConstants.total_test_taken + ": 2",
                ((TextView) weekly.findViewById(R.id.test_attempted_txt)).getText().toString());
        assertEquals("65%", ((TextView) weekly.findViewById(R.id.avg_perf_txt1)).getText().toString());
        View physics = page(pager, 1);
        assertEquals("Physics", ((TextView) physics.findViewById(R.id.subject_name_txt)).getText().toString());
        assertEquals("50%", ((TextView) physics.findViewById(R.id.subject_percent_txt)).getText().toString());
    }

    /**
     * Height is at most 1280, so only rows that fit become children; index 0 is the first row.
     */
    static RecyclerView laid(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    static Intent started(BaseActivityDashboard activity, Class<?> screen) {
        Intent started;
        do {
            started = shadowOf(activity).getNextStartedActivity();
        } while (started != null && !started.getComponent().getClassName().equals(screen.getName()));
        return started;
    }

    @Test
    public void theLearnlistRowHoldsTheUsersOwnPlaylists() throws Exception {
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "1001").commit();
        BaseActivityDashboard activity = open();
        RecyclerView row = activity.findViewById(R.id.rv_custom_playlist_dashboard);
        assertTrue(TestServer.await(() -> row.getAdapter() != null && row.getAdapter().getItemCount() == 2));
        laid(row).getChildAt(0).findViewById(R.id.rel_playlistcard).performClick();
        Intent playlist = started(activity, SinglePlaylistitem.class);
        assertEquals("801", playlist.getStringExtra("playlist_id"));
        SinglePlaylistitem screen = Robolectric.buildActivity(SinglePlaylistitem.class, playlist).setup().get();
        RecyclerView items = screen.findViewById(R.id.recycler_singleplaylist_item);
        assertTrue(TestServer.await(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 2));
    }

    @Test
    public void scheduleCardsAreTheLiveClassesWithTheUsersRemindersAndAskedDoubts() throws Exception {
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "1001").commit();
        BaseActivityDashboard activity = open();
        RecyclerView live = activity.findViewById(R.id.live_session_recycler);
        RecyclerView doubts = activity.findViewById(R.id.doubt_session_recycler);
        assertTrue(TestServer.await(() -> live.getAdapter() != null && doubts.getAdapter() != null));
        // First live row; the join further down is expected to record session 501 for the user.
        View live501 = laid(live).getChildAt(0);
        // The bell must store "1" under key 901 in the server's alarms for user 1001.
        live501.findViewById(R.id.ll_bell_icon).performClick();
        assertTrue(TestServer.await(() -> server.data("live").getJSONObject("alarms").has("1001")));
        assertEquals("1", server.data("live").getJSONObject("alarms").getJSONObject("1001").getString("901"));
        live501.findViewById(R.id.session_frame_layout).performClick();   // the class is live: join it
        assertTrue(TestServer.await(() -> server.data("live").getJSONObject("attendees").has("1001")));
        assertTrue(server.data("live").getJSONObject("attendees").getJSONObject("1001").has("501"));

        // View more on the first doubt card must pass a session list whose first doubt id is 7002.
        laid(doubts).getChildAt(0).findViewById(R.id.session_view_more).performClick();
        Intent details = started(activity, DoubtSessionDetailListActivity.class);
        assertNotNull(details);
        assertEquals("7002", ((List<SessionDetailsModel>) details.getSerializableExtra("session_list")).get(0).getDoubt_id());
    }

    @Test
    public void theScholarshipCardOffersAnEnrolledUserTheSlotChange() throws Exception {
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "1001").commit();
        BaseActivityDashboard activity = open();
        TextView name = activity.findViewById(R.id.eyse_test_name);
        // Awaited because the card is filled from a server response after the screen opens.
        assertTrue(TestServer.await(() -> name.getText().toString().equals("EYSE 2020")));
        View change = activity.findViewById(R.id.txt_change_exam_slot);
        // The card must be on screen and the slot-change link visible for this enrolled user.
        assertTrue(activity.findViewById(R.id.eyse_card).isShown() && change.getVisibility() == View.VISIBLE);
        change.performClick();
        // The change goes through a confirm dialog before the slot screen starts.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_now).performClick();
        Intent slots = started(activity, EyseChangeExamSlotActivity.class);
        assertEquals("2099-11-22 10:00:00", slots.getStringExtra("start_date"));
        List<AvailableSlotsModel> dates = (List<AvailableSlotsModel>) slots.getSerializableExtra("availableSlotsModels");
        assertEquals(1, dates.get(0).getSlotModels().size());   // the enrolled slot is not offered again
        assertEquals("2099-11-29", dates.get(1).getExam_date());
    }

    @Test
    public void theShortTermCardOpensTheCrashCourse() throws Exception {
        BaseActivityDashboard activity = open();
        View card = activity.findViewById(R.id.short_term_card);
        TextView name = card.findViewById(R.id.crash_course_name);
        assertTrue(TestServer.await(() -> name.getText().toString().equals("Crash Course Morning")));
        assertTrue(card.isShown());
        card.performClick();
        // The card's tap must pass the stub batch 3101 as batch_id_key.
        assertEquals("3101", started(activity, DashboardCrashCourseActivity.class).getStringExtra("batch_id_key"));
    }

    @Test
    public void theQuizCardOfTheUsersBoardOpensTheQuiz() throws Exception {
        // Board 445 with class 425766 selects the two quiz cards the count below expects.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USER_BOARD_ID, "445").putString(PPUConstants.USER_CLASS_ID, "425766").commit();
        BaseActivityDashboard activity = open();
        RecyclerView cards = activity.findViewById(R.id.recyclerview_test);
        assertTrue(TestServer.await(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2));
        // The second card, at position 1, is the one expected to open Quiz_Panel.
        laid(cards).getChildAt(1).findViewById(R.id.main_cardview).performClick();
        Quiz_Panel quiz = Robolectric.buildActivity(Quiz_Panel.class, started(activity, Quiz_Panel.class)).setup().get();
        RecyclerView quizSubjects = quiz.findViewById(R.id.recycler);
        assertTrue(TestServer.await(() -> quizSubjects.getAdapter() != null && quizSubjects.getAdapter().getItemCount() > 0));
    }

    @Test
    @Config(qualifiers = "h3000dp")
    public void theWeeklyCardTakesTheLiveWeeklyTestAndItsReportIsFound() throws Exception {
        // User 105's stub data holds the weekly tests and the paper used below.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "105").commit();
        BaseActivityDashboard activity = open();
        // Loads finish here so the weekly card's name is filled before it is read.
        TestServer.finishTasks();
        String card = ((TextView) activity.findViewById(R.id.weekly_test_paper_name)).getText().toString();
        activity.findViewById(R.id.main_cardview_upcoming).performClick();
        WeeklyTestListActivity list = Robolectric.buildActivity(WeeklyTestListActivity.class, started(activity, WeeklyTestListActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_weekly_test);
        // Four weekly tests are expected as laid-out rows; the row named National Weekly Test 3
        // gets its action tapped.
        assertTrue(TestServer.await(() -> rows.getChildCount() == 4));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.txt_weekly_test_name)).getText().toString());
            if (names.get(i).equals("National Weekly Test 3")) rows.getChildAt(i).findViewById(R.id.txt_action).performClick();
        }
        assertTrue(names.contains(card));                 // the card's test is one of the store's weekly tests
        assertTrue(TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.start_test) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.start_test).performClick();
        TestServer.finishTasks();
        Intent take = shadowOf(list).getNextStartedActivity();
        assertEquals(TakeTestActivity.class.getName(), take.getComponent().getClassName());
        TakeTestActivity test = Robolectric.buildActivity(TakeTestActivity.class, take).setup().get();
        assertTrue(TestServer.await(() -> ((ViewPager) test.findViewById(R.id.questions_viewpager)).getAdapter() != null));
        test.onAnswerSelected("2");                       // 9002 right
        test.findViewById(R.id.btn_end_test).performClick();
        // yes confirms ending the test; finishing the tasks then lets the submit reach the server
        // before its call is inspected.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        TestServer.finishTasks();
        // The submit must name assignment 9004, the test started from the list.
        assertEquals("9004", server.lastCall("/dashboard/advance2", "take_test_detail").param("assign_auto_id"));
        Intent result = shadowOf(test).getNextStartedActivity();
        assertEquals(WeeklyTestReportActivity.class.getName(), result.getComponent().getClassName());
        WeeklyTestReportActivity report = Robolectric.buildActivity(WeeklyTestReportActivity.class, result).setup().get();
        // A score of "4" is the report expected for the one right answer given above.
        assertTrue(TestServer.await(() -> ((TextView) report.findViewById(R.id.score_text)).getText().toString().equals("4")));
    }

    @Test
    public void aSubjectOfTheHomeScreenOpensItsRecordedChapters() throws Exception {
        BaseActivityDashboard activity = open();
        RecyclerView subjects = activity.findViewById(R.id.rv_start_studying_items);   // four subjects: the list, not the three cards
        // The condition also lays the list out, so row 0 exists and can be checked as Physics
        // before it is tapped.
        assertTrue(TestServer.await(() -> subjects.getVisibility() == View.VISIBLE && subjects.getAdapter() != null
                && subjects.getAdapter().getItemCount() == 4 && laid(subjects).getChildCount() > 0
                && ((TextView) subjects.getChildAt(0).findViewById(R.id.tv_test_name)).getText().toString().startsWith("Physics")));
        subjects.getChildAt(0).findViewById(R.id.ll_test_name).performClick();
        Intent chapters = started(activity, ChapterSelectionActivity.class);
        ChapterSelectionActivity screen = Robolectric.buildActivity(ChapterSelectionActivity.class, chapters).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_chapter);
        // Two recorded chapters are expected for Physics.
        assertTrue(TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
    }

    /**
     * instantiateItem adds the page fragment, and finishUpdate commits that transaction, so the
     * fragment's view exists when it is returned.
     */
    static View page(ViewPager pager, int position) {
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        pager.getAdapter().finishUpdate(pager);
        return fragment.getView();
    }
}
