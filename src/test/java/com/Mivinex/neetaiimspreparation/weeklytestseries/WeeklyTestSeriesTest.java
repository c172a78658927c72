/*
 * Exercises the weekly test list, the rules behind its action button, and the schedule screen in
 * its info, full-schedule and predefined-test forms. All tests run against one stub server shared
 * by the whole class. Screens are built with Robolectric and their lists awaited until the
 * expected count appears. Outcomes are read either from the views or from the calls the stub
 * server recorded, found by path and action through lastCall. A static taken-count in PPUConstants
 * steers whether a take goes through, so it is reset after each test.
 */
package com.Mivinex.neetaiimspreparation.weeklytestseries;

import static com.Mivinex.neetaiimspreparation.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** National weekly test series: the list, taking a live test behind its access rule, a test's syllabus and the full schedule. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class WeeklyTestSeriesTest {

    /**
     * Started once for the class and shared, so calls and data recorded by one test remain visible
     * to the next. Assertions therefore look at the latest matching call.
     */
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Before
    public void signIn() {
        Context context = ApplicationProvider.getApplicationContext();
        // Written before each test builds a screen. theAdaptiveWeeklyTestOpensTheAdaptivePaper
        // overwrites the user afterwards.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "101")
                .putString(PPUConstants.USER_BOARD_ID, "439").putString(PPUConstants.USER_CLASS_ID, "12").commit();
    }

    @After
    public void resetTakenCount() {
        // The counter is static and outlives a test, so the value of one set by
        // takingATestAfterTheFreeOneNeedsAPack could otherwise reach later tests.
        PPUConstants.WEEKLY_TEST_TAKEN_COUNT = 0;
    }

    /** The row of the list whose test name is the given one. */
    static View row(RecyclerView list, String paperName) {
        // Only rows currently laid out are children of the list, which is why the class runs on a
        // 3000dp-tall screen: every row fits and can be searched.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txt_weekly_test_name)).getText().toString().equals(paperName)) return row;
        }
        // Null when no laid-out row has that name.
        return null;
    }

    static RecyclerView openList() throws Exception {
        WeeklyTestListActivity activity = Robolectric.buildActivity(WeeklyTestListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_weekly_test);
        // Waits for the adapter to be set and four rows to be laid out, since the list data comes
        // from the stub server asynchronously.
        assertTrue(await(() -> list.getAdapter() != null && list.getChildCount() == 4));
        return list;
    }

    @Test
    public void listShowsUpcomingAndPreviousTestsAndTakesTheLiveOne() throws Exception {
        RecyclerView list = openList();
        // the attempted test: analyze, with the ring at 18 of 32 marks
        View attempted = row(list, "National Weekly Test 1");
        assertEquals(LanguageConstants.analyze, ((TextView) attempted.findViewById(R.id.txt_action)).getText().toString());
        // 18 of 32 marks is 56.25 percent, shown as 56.
        assertEquals("56", ((TextView) attempted.findViewById(R.id.txt_progress)).getText().toString());
        // the one starting in two days cannot be taken yet
        assertTrue(!row(list, "National Weekly Test 2").findViewById(R.id.txt_action).isEnabled());

        TextView take = row(list, "National Weekly Test 3").findViewById(R.id.txt_action);
        assertEquals(LanguageConstants.take_test, take.getText().toString());
        take.performClick();
        // another test of the class may have taken a test before: wait for this take
        assertTrue(await(() -> server.lastCall("/dashboard/advance2", "take_test_detail") != null
                && "9004".equals(server.lastCall("/dashboard/advance2", "take_test_detail").param("assign_auto_id"))));
    }

    @Test
    public void theAdaptiveWeeklyTestOpensTheAdaptivePaper() throws Exception {
        // Switches the user to 106 and sets a course before the list is opened, so the list is
        // loaded for that user and course.
        SharedPrefrences.setPreferences(ApplicationProvider.getApplicationContext()).putString(PPUConstants.USERID, "106").commit();
        SharedPrefrences.setCoursePreferences(ApplicationProvider.getApplicationContext());
        SharedPrefrences.setUserCourseId(4);
        RecyclerView list = openList();
        row(list, "Adaptive Weekly Test").findViewById(R.id.txt_action).performClick();
        // The start dialog is awaited because it appears only after the click's reply arrives.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.start_test) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.start_test).performClick();
        // The list's context is its activity, whose next started intent is the test screen.
        Intent started = shadowOf((android.app.Activity) list.getContext()).getNextStartedActivity();
        assertEquals(com.Mivinex.neetaiimspreparation.adaptive_irt.IrtModelTakeTestActivity.class.getName(), started.getComponent().getClassName());
        // Attempts stored by the stub server are scanned for user 106. The last matching entry in
        // key order decides, and an empty string remains if none was made.
        org.json.JSONObject attempts = server.data("papers").getJSONObject("attempts");
        String taken = "";
        for (java.util.Iterator<String> it = attempts.keys(); it.hasNext(); ) {
            org.json.JSONObject a = attempts.getJSONObject(it.next());
            if (a.getString("user_id").equals("106")) taken = a.getString("paper_id");
        }
        assertEquals("1701", taken);
    }

    @Test
    public void takingATestAfterTheFreeOneNeedsAPack() throws Exception {
        RecyclerView list = openList();
        // Set after the list has loaded, so only the click sees the count of one.
        PPUConstants.WEEKLY_TEST_TAKEN_COUNT = 1;
        // Kept by reference: if the click sends no new take request, the latest matching call is
        // still this same object afterwards.
        StubServer.Request before = server.lastCall("/dashboard/advance2", "take_test_detail");
        row(list, "National Weekly Test 3").findViewById(R.id.txt_action).performClick();
        // A fixed pause rather than a poll, since the test checks that something did not happen.
        Thread.sleep(500);
        assertTrue(server.lastCall("/dashboard/advance2", "take_test_detail") == before);
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void infoShowsTheTestSyllabusBySubject() throws Exception {
        // The schedule screen is opened for one paper. test_date holds two timestamps joined by
        // the literal BREAK.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WeeklyTest_CustomTestScheduleActivity.class)
                .putExtra("paper_id", 501).putExtra("paper_name", "National Weekly Test 1")
                .putExtra("test_date", "2020-11-22 10:00:00BREAK2020-11-22 13:00:00").putExtra("toolbar_title", LanguageConstants.info);
        WeeklyTest_CustomTestScheduleActivity activity = Robolectric.buildActivity(WeeklyTest_CustomTestScheduleActivity.class, intent).setup().get();
        TabLayout tabs = activity.findViewById(R.id.shedule_tab);
        // One tab per subject of the paper's syllabus, awaited because the syllabus arrives from
        // the server.
        assertTrue(await(() -> tabs.getTabCount() == 2));
        assertEquals("Physics", tabs.getTabAt(0).getText().toString());
        assertEquals("Chemistry", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void fullScheduleListsEveryWeeklyTest() throws Exception {
        // Without a paper id, the schedule title alone is passed, and the list must come to hold
        // four weekly tests.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WeeklyTest_CustomTestScheduleActivity.class)
                .putExtra("toolbar_title", LanguageConstants.test_schedule);
        WeeklyTest_CustomTestScheduleActivity activity = Robolectric.buildActivity(WeeklyTest_CustomTestScheduleActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.schedule_list_recycler);
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4));
    }

    @Test
    public void predefinedTestShowsItsSyllabusAndStarts() throws Exception {
        // The predefined form carries its service and assignment ids along with the paper id.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WeeklyTest_CustomTestScheduleActivity.class)
                .putExtra("paper_id", 2301).putExtra("toolbar_title", LanguageConstants.predefined_test)
                .putExtra("service_id", "48497").putExtra("auto_assign_id", "9301");
        WeeklyTest_CustomTestScheduleActivity activity = Robolectric.buildActivity(WeeklyTest_CustomTestScheduleActivity.class, intent).setup().get();
        TabLayout tabs = activity.findViewById(R.id.shedule_tab);
        assertTrue(await(() -> tabs.getTabCount() == 1));
        activity.findViewById(R.id.start_test_btn).performClick();
        // Starting asks the custom-test endpoint for the paper, and the latest such call must
        // carry paper id 2301.
        assertTrue(await(() -> server.lastCall("/customtest/old", "getCustomTestByPaperId") != null));
        assertEquals("2301", server.lastCall("/customtest/old", "getCustomTestByPaperId").param("paper_id"));
    }
}
