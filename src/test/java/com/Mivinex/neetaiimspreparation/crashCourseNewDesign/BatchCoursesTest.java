package com.Mivinex.neetaiimspreparation.crashCourseNewDesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.calendar.manager.CalendarApiManager;
import com.Mivinex.neetaiimspreparation.calendar.model.BatchScheduleResponse;
import com.Mivinex.neetaiimspreparation.calendar.model.Schedules;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.HomeAssignmentActivity;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;
import com.Mivinex.neetaiimspreparation.virtualclassroom.RecordedSchoolAtHomePagerActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Batch courses: crash-course dashboard to homework, recorded lectures behind the free-trial count, timetable, long-term recordings. */
@RunWith(RobolectricTestRunner.class)
public class BatchCoursesTest {

    static StubServer server;
    Context context = ApplicationProvider.getApplicationContext();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Before
    public void user() {
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "5005").putString(PPUConstants.USER_BOARD_ID, "445")
                .putString(PPUConstants.USER_CLASS_ID, "425766").putString(PPUConstants.USER_OLD_BOARD_ID, "445")
                .putString(PPUConstants.USER_OLD_CLASS_ID, "425766").commit();
    }

    @Test
    public void crashCourseDashboardOpensThisBatchsHomework() throws Exception {
        Intent intent = new Intent(context, DashboardCrashCourseActivity.class).putExtra("paper_type_key", "24")
                .putExtra("batch_id_key", "3101").putExtra("batch_name_key", "Crash Course Morning").putExtra("video_category_id_key", "2")
                .putExtra("batch_start_date_id_key", "2024-01-01").putExtra("batch_language_key", "English")
                .putExtra("is_purchase_course_key", true);
        DashboardCrashCourseActivity activity = Robolectric.buildActivity(DashboardCrashCourseActivity.class, intent).setup().get();
        TextView homework = activity.findViewById(R.id.txt_homework);
        // Two homework assigned to this batch, none submitted.
        assertTrue(TestServer.await(() -> homework.getText().toString().startsWith("0 ") && homework.getText().toString().contains("2 ")));

        activity.findViewById(R.id.rel_homework).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeAssignmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3101", next.getStringExtra("batchId"));

        HomeAssignmentActivity subjects = Robolectric.buildActivity(HomeAssignmentActivity.class, next).setup().get();
        RecyclerView list = subjects.findViewById(R.id.chapter_list_view);
        assertTrue(TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        assertEquals("3101", server.lastCall("/common", "homework_worksheet_list").param("course_planner_id"));
    }

    @Test
    public void recordedLecturesPlayWithinTheFreeTrialThenAskToBuy() throws Exception {
        PPUConstants.Crashcoursesessionattended = 0;
        PPUConstants.CRASH_COURSE_VIDEO_ID = "";
        Intent intent = new Intent(context, RecordedSessionListActivity.class).putExtra("SubjectName", "Physics")
                .putExtra(RecordedSessionListActivity.SUBJECT_ID_KEY, "11").putExtra(RecordedSessionListActivity.BATCH_ID_KEY, "3101")
                .putExtra(RecordedSessionListActivity.VIDEO_CATEGORY_ID_KEY, "2").putExtra("is_batch_purchase", false);
        RecordedSessionListActivity activity = Robolectric.buildActivity(RecordedSessionListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recorded_list_recycler_view);
        assertTrue(TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        RecyclerView.Adapter adapter = list.getAdapter();

        row(list, adapter, 0).performClick();
        assertTrue(TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(CrashCourseVideoPlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, PPUConstants.Crashcoursesessionattended);
        assertEquals("7001", server.lastCall("/faq", "video_played").param("video_id"));

        // Trial used up: the next unseen lecture shows the buy pop-up instead of playing.
        PPUConstants.Crashcoursesessionattended = 2;
        row(list, adapter, 1).performClick();
        TestServer.await(() -> false);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @SuppressWarnings("unchecked")
    private static android.view.View row(RecyclerView list, RecyclerView.Adapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView.findViewById(R.id.root_layout);
    }

    @Test
    public void batchTimetableForAMonth() throws Exception {
        PPUConstants.school_at_home_section_id = "3101";
        final BatchScheduleResponse[] reply = new BatchScheduleResponse[1];
        CalendarApiManager.getInstance().hitGetBatchScheduleApi(context, response -> reply[0] = response, "07/2024", "07/2024", false);
        assertTrue(TestServer.await(() -> reply[0] != null));
        // Mondays (Physics) and Wednesdays (Chemistry) of July 2024.
        List<Schedules> days = reply[0].getYearlySchedulesList().get(0).getMonthlySchedulesList().get(0).getSchedulesList();
        assertEquals(10, days.size());
        assertEquals("1", days.get(0).getDayIndexMonth());
        assertEquals("Physics", days.get(0).getLectureData().get(0).getSubjectName());
    }

    @Test
    public void longTermRecordedSessionsPerSubject() throws Exception {
        ArrayList<SubjectListModel> subjects = new ArrayList<>();
        SubjectListModel biology = new SubjectListModel();
        biology.setSubjectId("13");
        biology.setSubjectName("Biology");
        subjects.add(biology);
        Intent intent = new Intent(context, RecordedSchoolAtHomePagerActivity.class).putExtra("batchId", "4101")
                .putExtra("recorded_subject_list", subjects);
        RecordedSchoolAtHomePagerActivity activity = Robolectric.buildActivity(RecordedSchoolAtHomePagerActivity.class, intent).setup().get();
        assertTrue(TestServer.await(() -> {
            RecyclerView list = activity.findViewById(R.id.rv_recorded_school_home);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
        }));
        assertEquals("4", server.lastCall("/common", "recorded_session_list").param("video_category"));
    }
}
