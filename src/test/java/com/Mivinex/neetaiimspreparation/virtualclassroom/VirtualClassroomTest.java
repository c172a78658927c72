/*
 * Exercises the long-term batch screens against a StubServer shared by the class: enrolling in the
 * demo batch, then the dashboard's homework, live class, weekly test countdown and subject tiles.
 * The dashboard reads its batch, section and demo dates from PPUConstants statics. inTheDemo sets
 * these to batch 81, section 4101 and a validity five days ahead. Tests steer a case by changing
 * those statics or the server's "courses" data, and restore the server data in a finally block.
 * Each screen is built from the intent the previous one started, following the app's own
 * navigation.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import cn.iwgang.countdownview.CountdownView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.HomeAssignmentActivity;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubserver.StubServer;

/** Long-term (virtual classroom) batches: enrolling in the free demo batch, and the batch dashboard behind its access rule. */
@RunWith(RobolectricTestRunner.class)
public class VirtualClassroomTest {

    static StubServer server;
    Context context = ApplicationProvider.getApplicationContext();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Before
    public void user() {
        // User 5008 with the same board 445 and class 425766 as both current and old ids.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "5008").putString(PPUConstants.USER_BOARD_ID, "445")
                .putString(PPUConstants.USER_CLASS_ID, "425766").putString(PPUConstants.USER_OLD_BOARD_ID, "445")
                .putString(PPUConstants.USER_OLD_CLASS_ID, "425766").commit();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void enrolInTheDemoBatch() throws Exception {
        VirtualClassroomEnrolActivity enrol = Robolectric.buildActivity(VirtualClassroomEnrolActivity.class,
                new Intent(context, VirtualClassroomEnrolActivity.class).putExtra("IsFromOldDashboard", true)).setup().get();
        RecyclerView batches = enrol.findViewById(R.id.recyler_virtual_batch);
        // Waits until the batch list has its adapter holding exactly one batch.
        assertTrue(TestServer.await(() -> batches.getAdapter() != null && batches.getAdapter().getItemCount() == 1));
        RecyclerView.Adapter adapter = batches.getAdapter();
        // Creates and binds the holder for row 0 directly, so its click can be fired without the
        // list laying out children.
        RecyclerView.ViewHolder row = adapter.createViewHolder(batches, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.rel_main_foundation_batch).performClick();
        Intent next = shadowOf(enrol).getNextStartedActivity();
        assertEquals(VirtualClassroomBatchDetail.class.getName(), next.getComponent().getClassName());

        VirtualClassroomBatchDetail detail = Robolectric.buildActivity(VirtualClassroomBatchDetail.class, next).setup().get();
        assertEquals("Long Term Batch", ((TextView) detail.findViewById(R.id.tv_batch_name)).getText().toString());
        detail.findViewById(R.id.lnr_enrol_batch).performClick();
        // Enrolment finishes asynchronously; a dialog with the go-to-dashboard button marks
        // success.
        assertTrue(TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_goToDashboard) != null));
        // The server stores the demo enrolment under user 5008, and it must name batch 81.
        JSONObject stored = server.data("courses").getJSONObject("demo_enrolments").getJSONObject("5008");
        assertEquals("81", stored.getString("batch_id"));

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_goToDashboard).performClick();
        assertEquals(VirtualClassroomDashboardActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void longTermDashboardOpensHomeworkWhileTheDemoIsValid() throws Exception {
        inTheDemo();
        // Keeps the current date so it can later be set as the validity date to end the demo.
        String today = PPUConstants.long_term_server_current_time;
        VirtualClassroomDashboardActivity activity = dashboard();
        TextView homework = activity.findViewById(R.id.txt_homework);
        // One homework of this batch, not submitted; one live class.
        assertTrue(TestServer.await(() -> homework.getText().toString().startsWith("1 ") && homework.getText().toString().contains("0 ")));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.live_session_recycler)).getAdapter().getItemCount());
        // The free-access text shows the five days left from inTheDemo.
        assertTrue(((TextView) activity.findViewById(R.id.tv_free_access)).getText().toString().contains(" 5 "));

        activity.findViewById(R.id.linear_homework_inner).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeAssignmentActivity.class.getName(), next.getComponent().getClassName());
        // The batch id extra carries section 4101, not batch 81.
        assertEquals("4101", next.getStringExtra("batchId"));
        assertEquals("601", next.getStringExtra("serviceId"));

        // Demo over: the tap shows the expiry pop-up instead.
        PPUConstants.long_term_batch_validation = today;
        // A validity date equal to today counts as expired, so the same tap must now start
        // nothing.
        activity.findViewById(R.id.linear_homework_inner).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog expired = ShadowDialog.getLatestDialog();
        assertNotNull(expired.findViewById(R.id.tv_goToBuy));
    }

    @Test
    public void openWeeklyTestCountsDownTheTimeLeftToJoin() throws Exception {
        PPUConstants.long_term_section_id = "4101";
        PPUConstants.long_term_batch_id = "81";
        // The long-term weekly test started ten minutes ago and stays open for two hours.
        JSONObject weekly = server.data("courses").getJSONArray("weekly_tests").getJSONObject(1);
        // Saves the seeded start offset so the finally block can restore it, because later tests
        // read the same shared server data.
        long startsIn = weekly.getLong("starts_in_sec");
        // -600 seconds means the test began ten minutes ago.
        weekly.put("starts_in_sec", -600);
        try {
            VirtualClassroomDashboardActivity activity = dashboard();
            TextView leftToJoin = activity.findViewById(R.id.txt_left_to_join);
            assertTrue(TestServer.await(() -> LanguageConstants.left_to_join_txt.equals(leftToJoin.getText().toString())));
            long remain = ((CountdownView) activity.findViewById(R.id.left_test_countdown)).getRemainTime();
            // Open for 120 minutes and started 10 ago, so the countdown must be above 0 and at
            // most 110 minutes.
            assertTrue("remaining " + remain, remain > 0 && remain <= 110 * 60000L);
        } finally {
            weekly.put("starts_in_sec", startsIn);
        }
    }

    /**
     * The very tall screen lets the subject list lay out all its rows as children, so
     * getChildAt(2) exists.
     */
    @Test
    @Config(qualifiers = "h3000dp")
    public void aRecordedSubjectOpensOnItsOwnTab() throws Exception {
        inTheDemo();
        JSONArray subjects = server.data("courses").getJSONArray("subjects"), videos = server.data("courses").getJSONArray("videos");
        // The seeded length marks where the added videos start, so finally can trim back to it;
        // the copies of the fourth video get subject ids 11 and 12.
        int seeded = videos.length();
        // Physics and Chemistry are recorded in this batch too: three subject tiles.
        for (String id : new String[]{"11", "12"}) videos.put(new JSONObject(videos.getJSONObject(3).toString()).put("subject_id", id));
        try {
            VirtualClassroomDashboardActivity tiles = dashboard();
            View second = tiles.findViewById(R.id.subject_second);
            // Waits until the second tile is visible, which means the subjects reply has been
            // applied.
            assertTrue(TestServer.await(second::isShown));
            assertEquals("Chemistry", tabOpenedBy(tiles, second));

            // A fourth subject: a list of subjects instead of the tiles.
            subjects.put(new JSONObject().put("subject_id", "14").put("subject_name", "Maths").put("subject_icon", "").put("color_code", "#000000"));
            // A video for the new subject, so Maths counts as recorded in this batch.
            videos.put(new JSONObject(videos.getJSONObject(3).toString()).put("subject_id", "14"));
            VirtualClassroomDashboardActivity listed = dashboard();
            RecyclerView list = listed.findViewById(R.id.rv_start_studying_items);
            // Four subjects, with more than two rows laid out so the third row can be tapped.
            assertTrue(TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4 && list.getChildCount() > 2));
            assertEquals("Biology", tabOpenedBy(listed, list.getChildAt(2).findViewById(R.id.ll_test_name)));
        } finally {
            while (videos.length() > seeded) videos.remove(seeded);
            // Only one subject is appended above, so removing index 3 restores the seeded three.
            if (subjects.length() > 3) subjects.remove(3);
        }
    }

    /** The long-term batch 81 (section 4101), enrolled for its demo, which runs five days more. */
    private static void inTheDemo() {
        PPUConstants.long_term_section_id = "4101";
        PPUConstants.long_term_batch_id = "81";
        // State "2" is the enrol state this test treats as enrolled for the demo.
        PPUConstants.long_term_batch_enrol_state = "2";
        // Both dates use yyyy-MM-dd with the US locale, so they compare as the same day format the
        // app is given.
        PPUConstants.long_term_server_current_time = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        PPUConstants.long_term_batch_validation = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + 5 * 86400000L));
    }

    /**
     * Each call builds a new dashboard, so it fetches again and reflects the latest server data
     * and statics.
     */
    private VirtualClassroomDashboardActivity dashboard() {
        return Robolectric.buildActivity(VirtualClassroomDashboardActivity.class,
                new Intent(context, VirtualClassroomDashboardActivity.class).putExtra("IsFromOldDashboard", true)).setup().get();
    }

    /** The tab the recorded sessions open on after a tap on the subject. */
    private String tabOpenedBy(VirtualClassroomDashboardActivity dashboard, View subject) {
        // TestServer.tap fires the subject's click; the started intent is then used to build the
        // recorded-sessions pager.
        TestServer.tap(subject);
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        TabLayout tabs = Robolectric.buildActivity(RecordedSchoolAtHomePagerActivity.class, next).setup().get().findViewById(R.id.tabLayoutRecorded);
        // The selected tab's title is the subject the tap opened.
        return tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString();
    }
}
