/*
 * Drives the batch-course screens end to end under Robolectric against one shared stub server,
 * checking both what the screens show and which requests and stored data the server ends up with.
 * A single StubServer is started once for the class, and tests assert on its recorded calls
 * through lastCall and on its mutable data tree through data. Before each test the preferences are
 * reset to user 5005, though some tests overwrite the user id afterwards. Each flow builds an
 * activity, polls with TestServer.await while loading runs, then takes the intent the shadow
 * activity captured and builds the next screen from it, so screens are chained one by one. Some
 * tests set static PPUConstants fields directly because the screens read and update them as global
 * state.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.calendar.manager.CalendarApiManager;
import com.Mivinex.neetaiimspreparation.calendar.model.BatchScheduleResponse;
import com.Mivinex.neetaiimspreparation.calendar.model.Schedules;
import com.Mivinex.neetaiimspreparation.calendar.view.SchoolAtHomeCalendarActivity;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.HomeAssignmentActivity;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.activities.ShowImageDetailsActivity;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.activities.WorksheetActivity;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.fragments.WorksheetAssignedFragment;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.fragments.WorksheetResultFragment;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.fragments.WorksheetStatusFragment;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Model.OnlineClasses;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Dialog.UploadHWSheet;
import com.Mivinex.neetaiimspreparation.virtualclassroom.RecordedSchoolAtHomePagerActivity;
import com.Mivinex.neetaiimspreparation.virtualclassroom.RecordedSessionFragment;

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
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import java.util.ArrayList;
import java.util.List;

import stubserver.Licence;
import stubserver.StubServer;

/** Batch courses: crash-course dashboard to homework, recorded lectures behind the free-trial count, timetable, long-term recordings. */
@RunWith(RobolectricTestRunner.class)
public class BatchCoursesTest {

    /**
     * Shared by every test and started only once, so an edit to its data made by one test stays
     * for later ones unless that test puts it back, as the underscore-title test does in its
     * finally block.
     */
    static StubServer server;
    Context context = ApplicationProvider.getApplicationContext();

    @BeforeClass
    public static void startServer() throws Exception {
        // Starting once per class keeps one server address for the whole run, and the tests build
        // media and join URLs from server.address().
        server = StubServer.start();
    }

    @Before
    public void user() {
        // Seeds user 5005 with equal current and old board and class ids before each test; tests
        // that need another user overwrite USERID after this runs.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "5005").putString(PPUConstants.USER_BOARD_ID, "445")
                .putString(PPUConstants.USER_CLASS_ID, "425766").putString(PPUConstants.USER_OLD_BOARD_ID, "445")
                .putString(PPUConstants.USER_OLD_CLASS_ID, "425766").commit();
    }

    @Test
    public void crashCourseDashboardOpensThisBatchsHomework() throws Exception {
        // is_purchase_course_key true marks this batch as bought, whereas the live-class test
        // leaves the extra out.
        Intent intent = new Intent(context, DashboardCrashCourseActivity.class).putExtra("paper_type_key", "24")
                .putExtra("batch_id_key", "3101").putExtra("batch_name_key", "Crash Course Morning").putExtra("video_category_id_key", "2")
                .putExtra("batch_start_date_id_key", "2024-01-01").putExtra("batch_language_key", "English")
                .putExtra("is_purchase_course_key", true);
        // setup() takes the activity through create, start, post-create and resume, so its views
        // exist before the lookups below.
        DashboardCrashCourseActivity activity = Robolectric.buildActivity(DashboardCrashCourseActivity.class, intent).setup().get();
        TextView homework = activity.findViewById(R.id.txt_homework);
        // Two homework assigned to this batch, none submitted.
        assertTrue(TestServer.await(() -> homework.getText().toString().startsWith("0 ") && homework.getText().toString().contains("2 ")));

        // The click must start HomeAssignmentActivity with the batch under the extra name batchId,
        // a different key from the batch_id_key the dashboard received.
        activity.findViewById(R.id.rel_homework).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeAssignmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3101", next.getStringExtra("batchId"));

        // The captured intent is replayed to build the next screen, so the check covers the
        // hand-off of extras; the subject list then holds two entries.
        HomeAssignmentActivity subjects = Robolectric.buildActivity(HomeAssignmentActivity.class, next).setup().get();
        RecyclerView list = subjects.findViewById(R.id.chapter_list_view);
        assertTrue(TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        // The homework request to /common must carry the batch as course_planner_id.
        assertEquals("3101", server.lastCall("/common", "homework_worksheet_list").param("course_planner_id"));
    }

    @Test
    public void joinTheBatchsLiveClassFromItsDashboard() throws Exception {
        // Resets the static trial counter and the current video id, which the recorded-lecture
        // test changes within the same run.
        PPUConstants.Crashcoursesessionattended = 0;
        PPUConstants.CRASH_COURSE_VIDEO_ID = "";
        // Registers this package with the shadow package manager, so code that looks it up finds
        // it installed before the join link is opened.
        PackageInfo chrome = new PackageInfo();
        chrome.packageName = "com.android.chrome";
        shadowOf(context.getPackageManager()).installPackage(chrome);
        Intent intent = new Intent(context, DashboardCrashCourseActivity.class).putExtra("paper_type_key", "24")
                .putExtra("batch_id_key", "3101").putExtra("batch_name_key", "Crash Course Morning").putExtra("video_category_id_key", "2")
                .putExtra("batch_start_date_id_key", "2024-01-01").putExtra("batch_language_key", "English");
        DashboardCrashCourseActivity activity = Robolectric.buildActivity(DashboardCrashCourseActivity.class, intent).setup().get();
        RecyclerView live = activity.findViewById(R.id.live_session_recycler);
        assertTrue(TestServer.await(() -> live.getChildCount() == 1));

        // Class 5001 is live: a free join of the unpaid batch opens the user's attendee link.
        live.getChildAt(0).findViewById(R.id.session_frame_layout).performClick();
        // The join intent starts asynchronously after the click, so the test polls with peek,
        // which leaves the intent queued, before taking it with getNextStartedActivity.
        assertTrue(TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent join = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, join.getAction());
        // The data string is also the assertion message, so a failure prints the actual URL; the
        // expected link joins user 5005 and class 5001 as attendee=5005-5001.
        assertTrue(join.getDataString(), join.getDataString().contains(server.address() + "/live/join/5001?attendee=5005-5001"));
        // The server files the attendee under user, then class, with the batch recorded as
        // section_id.
        assertEquals("3101", server.data("live").getJSONObject("attendees").getJSONObject("5005").getJSONObject("5001").getString("section_id"));
    }

    @Test
    public void recordedLecturesPlayWithinTheFreeTrialThenAskToBuy() throws Exception {
        PPUConstants.Crashcoursesessionattended = 0;
        PPUConstants.CRASH_COURSE_VIDEO_ID = "";
        // is_batch_purchase false puts this list under the free-trial count instead of opening
        // every lecture.
        Intent intent = new Intent(context, RecordedSessionListActivity.class).putExtra("SubjectName", "Physics")
                .putExtra(RecordedSessionListActivity.SUBJECT_ID_KEY, "11").putExtra(RecordedSessionListActivity.BATCH_ID_KEY, "3101")
                .putExtra(RecordedSessionListActivity.VIDEO_CATEGORY_ID_KEY, "2").putExtra("is_batch_purchase", false);
        RecordedSessionListActivity activity = Robolectric.buildActivity(RecordedSessionListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recorded_list_recycler_view);
        assertTrue(TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        RecyclerView.Adapter adapter = list.getAdapter();

        // row builds and binds a fresh holder for the position rather than reading a laid-out
        // child, so the click does not depend on the list's layout pass.
        row(list, adapter, 0).performClick();
        assertTrue(TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(CrashCourseVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        OnlineClasses lecture = (OnlineClasses) play.getSerializableExtra("video_model");   // the lecture as listed
        // One string compares four fields at once (master and container ids both 7001, rating 0,
        // notes extension pdf), so a failure shows all four.
        assertEquals("7001 7001 0 pdf", lecture.getMaster_video_id() + " " + lecture.getContainer_video_id() + " " + lecture.getVideo_rating() + " " + lecture.getPdf_path_extension());
        // Playing the first lecture raised the static trial count from 0 to 1 and reported video
        // 7001 in the video_played call.
        assertEquals(1, PPUConstants.Crashcoursesessionattended);
        assertEquals("7001", server.lastCall("/faq", "video_played").param("video_id"));

        // Trial used up: the next unseen lecture shows the buy pop-up instead of playing.
        PPUConstants.Crashcoursesessionattended = 2;
        // With the counter forced to 2, the second lecture must be refused.
        row(list, adapter, 1).performClick();
        // The result is ignored: a condition that never holds makes the call just wait, giving the
        // click's work time to finish before the check that nothing started.
        TestServer.await(() -> false);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Instead of a started screen, the buy prompt is left as the latest dialog.
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aStreamThatKeepsFailingIsNotLoadedOverAndOverAgain() throws Exception {
        String stream = "/media/recorded/7001.m3u8";   // the server has no such stream
        // The player gets the stream URL and content_type 2 as its only inputs.
        ActivityController<CrashCourseVideoPlayerActivity> player = Robolectric.buildActivity(CrashCourseVideoPlayerActivity.class,
                new Intent(context, CrashCourseVideoPlayerActivity.class).putExtra("videoUrl", server.address() + stream).putExtra("content_type", 2)).setup();
        // loadsAfter(60, stream) reports how many times the stream path was requested; reading it
        // twice and needing the same number shows no loads happened between the readings, while
        // loads > 0 shows the player did try.
        int loads = TestServer.loadsAfter(60, stream);
        assertTrue(loads > 0);
        assertEquals(loads, TestServer.loadsAfter(60, stream));
        // Takes the player down in normal lifecycle order before the test ends.
        player.pause().stop().destroy();
    }

    @SuppressWarnings("unchecked")
    private static android.view.View row(RecyclerView list, RecyclerView.Adapter adapter, int position) {
        // Makes the same create and bind calls RecyclerView itself makes, then returns the row's
        // root_layout view, which is what the tests click.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView.findViewById(R.id.root_layout);
    }

    @Test
    public void batchTimetableForAMonth() throws Exception {
        // The batch is set as a static field before the call, since hitGetBatchScheduleApi takes
        // no batch id of its own.
        PPUConstants.school_at_home_section_id = "3101";
        // A one-slot array lets the callback lambda store the reply, because locals captured by a
        // lambda must be effectively final.
        final BatchScheduleResponse[] reply = new BatchScheduleResponse[1];
        // Asks for July 2024 as both the first and the last month.
        CalendarApiManager.getInstance().hitGetBatchScheduleApi(context, response -> reply[0] = response, "07/2024", "07/2024", false);
        assertTrue(TestServer.await(() -> reply[0] != null));
        // Mondays (Physics) and Wednesdays (Chemistry) of July 2024.
        List<Schedules> days = reply[0].getYearlySchedulesList().get(0).getMonthlySchedulesList().get(0).getSchedulesList();
        // Ten days: July 2024 has five Mondays (1, 8, 15, 22, 29) and five Wednesdays (3, 10, 17,
        // 24, 31), and the first entry is Monday the 1st with Physics.
        assertEquals(10, days.size());
        assertEquals("1", days.get(0).getDayIndexMonth());
        assertEquals("Physics", days.get(0).getLectureData().get(0).getSubjectName());

        // the timetable screen the batch dashboard opens with that reply fetches the next month when asked
        Activity timetable = Robolectric.buildActivity(SchoolAtHomeCalendarActivity.class,
                new Intent().putExtra("BatchScheduleResponse", reply[0])).setup().get();
        // it names the neighbouring months round the year: December's next is January, January's previous December
        TextView month = timetable.findViewById(R.id.tvCurrentMonth), next = timetable.findViewById(R.id.tvNextMonth);
        // Clicks next until the current month reads Dec, at most 12 times, so the loop ends
        // whatever month it starts on; each step waits for the loading dialog to close before the
        // next click.
        for (int i = 0; i < 12 && !"Dec".equals(month.getText().toString()); i++) {
            next.performClick();
            assertTrue(TestServer.await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
        }
        // With December shown, the next-month label wraps round to Jan.
        assertEquals("Jan", next.getText().toString());
        // One more click moves to January and loads it; the schedule view turns visible once the
        // reply arrives, and its list has entries.
        next.performClick();
        View schedule = timetable.findViewById(R.id.rootView);
        assertTrue(TestServer.await(() -> schedule.getVisibility() == View.VISIBLE));
        assertTrue(((RecyclerView) timetable.findViewById(R.id.rvSchedules)).getAdapter().getItemCount() > 0);
        // Current now reads Jan and previous reads Dec, the wrap in the other direction.
        assertEquals("Jan Dec", month.getText() + " " + ((TextView) timetable.findViewById(R.id.tvPrevMonth)).getText());
    }

    @Test
    public void longTermRecordedSessionsPerSubject() throws Exception {
        RecordedSchoolAtHomePagerActivity activity = longTermRecordings();
        // findViewById is repeated on each poll because the list lives in a pager fragment whose
        // view may not exist yet.
        assertTrue(TestServer.await(() -> {
            RecyclerView list = activity.findViewById(R.id.rv_recorded_school_home);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
        }));
        // The long-term list is requested with video_category 4, unlike the crash-course list
        // opened with category 2.
        assertEquals("4", server.lastCall("/common", "recorded_session_list").param("video_category"));
    }

    @Test
    public void aRecordedTitleEndingInAnUnderscoreIsListed() throws Exception {
        // Edits the shared server data in place, giving the fourth video (index 3) a title that
        // ends in an underscore; the finally block restores the old title so later tests see the
        // original data.
        JSONObject video = server.data("courses").getJSONArray("videos").getJSONObject(3);
        String title = video.getString("title");
        video.put("title", "Cell Structure_");
        try {
            RecordedSchoolAtHomePagerActivity activity = longTermRecordings();
            RecyclerView list = activity.findViewById(R.id.rv_recorded_school_home);
            assertTrue(TestServer.await(() -> list.getChildCount() == 1));
            // The shown topic must be the title without its trailing underscore, compared after
            // trim.
            assertEquals("Cell Structure", ((TextView) list.getChildAt(0).findViewById(R.id.session_topic_name)).getText().toString().trim());
        } finally {
            video.put("title", title);
        }
    }

    @Test
    public void aFilterThatMatchesNoRecordingHidesTheList() throws Exception {
        RecordedSchoolAtHomePagerActivity activity = longTermRecordings();
        RecyclerView list = activity.findViewById(R.id.rv_recorded_school_home);
        assertTrue(TestServer.await(() -> list.getChildCount() == 1));
        RecordedSessionFragment fragment = null;
        // Finds the recordings fragment among the pager's fragments; if none matches, fragment
        // stays null and the apply_filter call throws.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof RecordedSessionFragment) fragment = (RecordedSessionFragment) f;
        ArrayList<String> faculty = new ArrayList<>();
        faculty.add("A. Verma");
        // Filters on a faculty other than the lecture's teacher, with the other filters null or
        // empty, so no recording matches.
        fragment.apply_filter(faculty, null, "", "");
        // Runs the posted UI work so the visibility changes apply before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.no_data_found).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    /** The long-term batch's recordings of Biology (one lecture by S. Iyer). */
    private RecordedSchoolAtHomePagerActivity longTermRecordings() {
        // Builds a one-subject list, Biology with id 13, and opens the pager for batch 4101 with
        // it as a serializable ArrayList extra.
        ArrayList<SubjectListModel> subjects = new ArrayList<>();
        SubjectListModel biology = new SubjectListModel();
        biology.setSubjectId("13");
        biology.setSubjectName("Biology");
        subjects.add(biology);
        Intent intent = new Intent(context, RecordedSchoolAtHomePagerActivity.class).putExtra("batchId", "4101")
                .putExtra("recorded_subject_list", subjects);
        return Robolectric.buildActivity(RecordedSchoolAtHomePagerActivity.class, intent).setup().get();
    }

    @Test
    public void weeklyTestListOfTheBatch() throws Exception {
        Intent intent = new Intent(context, CrashCourseWeeklyTestListActivity.class).putExtra("paper_type_key", "24")
                .putExtra("batch_id_key", "3101").putExtra("is_purchase_course_key", true);
        // For paid batch 3101 the list shows one row, Crash Weekly Test 1, and the request carries
        // the batch as course_planner_id.
        CrashCourseWeeklyTestListActivity activity = Robolectric.buildActivity(CrashCourseWeeklyTestListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_weekly_test);
        assertTrue(TestServer.await(() -> list.getChildCount() == 1));
        assertEquals("3101", server.lastCall("/common", "previous_paper_list").param("course_planner_id"));
        TextView name = list.getChildAt(0).findViewById(R.id.txt_weekly_test_name);
        assertEquals("Crash Weekly Test 1", name.getText().toString());

        // A batch with no test yet: "date to be announced".
        intent.putExtra("batch_id_key", "3102");
        // Reuses the same intent with only the batch changed to 3102, which has no paper on the
        // server, so the empty layout shows and the list is gone.
        CrashCourseWeeklyTestListActivity other = Robolectric.buildActivity(CrashCourseWeeklyTestListActivity.class, intent).setup().get();
        assertTrue(TestServer.await(() -> other.findViewById(R.id.no_paper_layout).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, other.findViewById(R.id.rv_weekly_test).getVisibility());
    }

    @Test
    public void homeworkAnswerPhotoUploadThenEvaluatedResult() throws Exception {
        // Overrides the user with 5006 and sets upload_intro to 1 before the screen opens; the
        // stored submission is later checked for this user.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "5006").putString("upload_intro", "1").commit();
        // Granting storage reading lets the gallery pick go ahead without a permission prompt.
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(context, WorksheetActivity.class).putExtra("service_id", "501").putExtra("homework_or_worksheet", "homework")
                .putExtra("rack_id", "11").putExtra("batchId", "3101");
        WorksheetActivity activity = Robolectric.buildActivity(WorksheetActivity.class, intent).setup().get();
        // list(activity, 0) is null until the Assigned tab's fragment has a view, so the null
        // check comes first in the poll.
        assertTrue(TestServer.await(() -> list(activity, 0) != null && list(activity, 0).getChildCount() == 1));

        // Upload: the chooser's "browse" option, then a picked photo.
        list(activity, 0).getChildAt(0).findViewById(R.id.iv_upload).performClick();
        // Runs the pending fragment transaction so the upload sheet can be found among the
        // fragments.
        shadowOf(Looper.getMainLooper()).idle();
        UploadHWSheet sheet = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof UploadHWSheet) sheet = (UploadHWSheet) f;
        sheet.getView().findViewById(R.id.linear_file_manager).performClick();
        // The chooser starts a pick for a result, which the test answers by hand below.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/42");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // An 8 by 8 bitmap compressed as JPEG at quality 90 gives real image bytes, registered as
        // the content of the media URI so the screen can read the photo from it.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(context.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(jpeg.toByteArray()));
        // Returning RESULT_OK with the URI completes the pick as if the gallery had answered.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        assertTrue(TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("uploaded")));
        JSONArray submissions = server.data("courses").getJSONArray("submissions");
        // The newest submission is the last element of the server's list; it records user 5006 and
        // assignment 6001, and the Assigned tab then empties.
        JSONObject stored = submissions.getJSONObject(submissions.length() - 1);
        assertEquals("5006", stored.getString("student_id"));
        assertEquals("6001", stored.getString("assign_auto_id"));
        assertEquals(0, list(activity, 0).getAdapter().getItemCount());

        // The teacher evaluates it: the Evaluated tab shows it.
        server.data("courses").getJSONObject("evaluations").put("5006:6001", new JSONObject().put("obtain_marks", "15")
                .put("checked_date", String.valueOf(System.currentTimeMillis() / 1000)).put("feedback", "Good work"));
        ((ViewPager) activity.findViewById(R.id.viewPagerWorksheet)).setCurrentItem(2);
        assertTrue(TestServer.await(() -> list(activity, 2) != null && list(activity, 2).getChildCount() == 1));
        assertEquals("Physics homework 1", ((TextView) list(activity, 2).getChildAt(0).findViewById(R.id.tvWorksheetTitle)).getText().toString());
    }

    @Test
    public void turningTheWorksheetImageViewerAsItOpensKeepsItOpen() throws Exception {
        Intent intent = new Intent(context, ShowImageDetailsActivity.class).putExtra("image", server.address() + "/media/worksheets/hw6001.jpg")
                .putExtra("title", "Physics homework 1");
        org.robolectric.android.controller.ActivityController<ShowImageDetailsActivity> viewer =
                Robolectric.buildActivity(ShowImageDetailsActivity.class, intent).setup();
        viewer.recreate();                                                  // the phone turned while the loader still shows
        // Advances the main looper by 600 ms so the delayed work posted after recreation runs
        // before the title check.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertEquals("Physics homework 1", ((TextView) viewer.get().findViewById(R.id.txt_title)).getText().toString());
    }

    /** The list of a tab's page (0 assigned, 1 submitted, 2 evaluated), once its view exists. */
    private static RecyclerView list(WorksheetActivity activity, int tab) {
        // The tab index picks the fragment class from the array, so any index outside 0 to 2
        // throws ArrayIndexOutOfBoundsException.
        Class<?> kind = new Class<?>[]{WorksheetAssignedFragment.class, WorksheetStatusFragment.class, WorksheetResultFragment.class}[tab];
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The first fragment of that class with a view wins; fragments without a view are
            // skipped, and null is returned when none has one, which callers poll on.
            if (kind.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.chapter_list_view);
        }
        return null;
    }

    /** The next screen the activity started of that class (earlier ones, such as the home's city pop-up, are passed over). */
    static Intent started(Activity activity, Class<?> screen) {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && !next.getComponent().getClassName().equals(screen.getName())) ;
        return next;
    }

    /** The home dashboard's crash-course card, once it names a batch. */
    static View shortTermCard(String batchName) throws Exception {
        // Builds a fresh home dashboard on each call, then waits until the crash-course card's
        // name equals the given batch.
        BaseActivityDashboard home = Robolectric.buildActivity(BaseActivityDashboard.class).setup().get();
        View card = home.findViewById(R.id.short_term_card);
        assertTrue(TestServer.await(() -> ((TextView) card.findViewById(R.id.crash_course_name)).getText().toString().equals(batchName)));
        return card;
    }

    @Test
    public void aBoughtCrashCourseSwitchesToAnotherBatch() throws Exception {
        // Paired with finishTasks at the end of this test.
        TestServer.trackTasks();
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "5007").putBoolean(PPUConstants.DASHBOARD_INSTRUCTION, true).commit();
        // Gives user 5007 a crash-course subscription to batch 71 valid 30 days from now; 30 *
        // 86400000L is 2,592,000,000 ms, beyond int range, so the L keeps the product in long
        // arithmetic.
        Licence.setSubscription(server, "5007", new JSONObject().put("validity_date_in_ms", System.currentTimeMillis() + 30 * 86400000L)
                .put("package_name", "Crash Course").put("crash_course_subscription", "1").put("batch_id", "71").put("user_package_id", "P9"));
        View card = shortTermCard("Crash Course Morning");
        card.performClick();
        // The card's context is the home activity, whose queue holds the intents the click
        // started.
        Activity home = (Activity) card.getContext();
        DashboardCrashCourseActivity crash = Robolectric.buildActivity(DashboardCrashCourseActivity.class, started(home, DashboardCrashCourseActivity.class)).setup().get();
        View switchButton = crash.findViewById(R.id.linear_switch_batch_btn);
        // The switch button becomes usable only after loading, so it must be both visible and
        // enabled.
        assertTrue(TestServer.await(() -> switchButton.getVisibility() == View.VISIBLE && switchButton.isEnabled()));
        switchButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_got_it).performClick();   // the one-time introduction
        Intent intent = started(crash, BatchSwitchingCourseActivity.class);
        // The subscription's user_package_id P9 is passed on to the switching screen.
        assertEquals("P9", intent.getStringExtra("user_package_id"));
        BatchSwitchingCourseActivity activity = Robolectric.buildActivity(BatchSwitchingCourseActivity.class, intent).setup().get();
        RecyclerView batches = activity.findViewById(R.id.recycler_batch_option);
        // The current batch is left out of the choices.
        assertTrue(TestServer.await(() -> batches.getChildCount() == 1));
        View continueButton = activity.findViewById(R.id.btn_continue_batch);
        // Continue stays disabled until a batch is chosen.
        assertTrue(!continueButton.isEnabled());

        batches.getChildAt(0).findViewById(R.id.radiobatch).performClick();
        assertTrue(TestServer.await(continueButton::isEnabled));
        continueButton.performClick();
        // Confirming sends the switch; the result dialog with tv_batch_lang appears, and the
        // server stores batch 3102 for user 5007 under key 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_now).performClick();
        assertTrue(TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_batch_lang) != null));
        assertEquals("3102", server.data("courses").getJSONObject("user_batches").getJSONObject("5007").getString("2"));

        // The second confirm_now, on the result dialog, returns to the home dashboard.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_now).performClick();
        assertEquals(BaseActivityDashboard.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // the switch refreshed the licence: the home's card for the batch switched to opens it as paid, homework and all
        assertTrue(TestServer.await(() -> "72".equals(SharedPrefrences.getPreferences(context).getString(PPUConstants.batch_id_subscription, ""))));
        View evening = shortTermCard("Crash Course Evening");
        evening.performClick();
        Intent paid = started((Activity) evening.getContext(), DashboardCrashCourseActivity.class);
        // The default false means the check fails if the home card leaves the extra out.
        assertTrue(paid.getBooleanExtra("is_purchase_course_key", false));
        DashboardCrashCourseActivity switched = Robolectric.buildActivity(DashboardCrashCourseActivity.class, paid).setup().get();
        switched.findViewById(R.id.rel_homework).performClick();
        // Homework opens from the switched batch, so the paid dashboard reaches it.
        assertEquals(HomeAssignmentActivity.class.getName(), started(switched, HomeAssignmentActivity.class).getComponent().getClassName());
        TestServer.finishTasks();
    }
}
