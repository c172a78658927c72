/*
 * Walks the recorded-lecture screens under Robolectric against a stub server: chapter and topic
 * lists, the online and fullscreen players, the rating and report dialogs, faculty caching and the
 * free-video limit. Before each test, user 3001 is signed in and the static watched-video counters
 * in PPUConstants are reset, since static values would otherwise carry over between tests. lecture
 * builds a fixed video 501, and player builds the intent the online player expects and registers a
 * camera and camcorder profile. Server-side effects are checked through server.data collections
 * and server.lastCall, mostly after polling with TestServer.await.
 */
package com.Mivinex.neetaiimspreparation.recordedLecture;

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
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.DialogReportAnIssue;
import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.VideoPlayerActivity_online;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.recordedLecture.Adapter.AsyncTaskGetFacultyDetailTopicVideo;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.TopicVideo;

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

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Recorded lectures: subject → chapter → topic, the online player, rating, faculty, report, topic test. */
@RunWith(RobolectricTestRunner.class)
public class RecordedLectureTest {

    static StubServer server;
    Context context = ApplicationProvider.getApplicationContext();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Before
    public void signIn() {
        // Both counters are static; thirdFreeLectureIsRefused sets FreeVideoWatched to 2, so they
        // are zeroed before every test.
        PPUConstants.FreeVideoWatched = 0;
        PPUConstants.PremimumVideoWatched = 0;
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "3001").putString(PPUConstants.USER_BOARD_ID, "445")
                .putString(PPUConstants.USER_CLASS_ID, "425766").putInt(PPUConstants.IS_FIRST_TIME_INSTRUCTION, 1).commit();
    }

    /** Subject → chapters → topics (topics without videos left out) → a free video opens the online player. */
    @Test
    public void browseToAVideoAndPlayIt() throws Exception {
        Intent start = new Intent(context, ChapterSelectionActivity.class).putExtra("SubjectName", "Physics").putExtra("SubjectId", "101");
        Activity chapters = Robolectric.buildActivity(ChapterSelectionActivity.class, start).setup().get();
        RecyclerView list = chapters.findViewById(R.id.recycler_chapter);
        // The chapter list fills after the server replies; two rows are expected for subject 101.
        assertTrue(TestServer.await(() -> list.getAdapter() != null && list.getChildCount() == 2));
        list.getChildAt(0).findViewById(R.id.lin_chapter).performClick();
        Intent topicsIntent = shadowOf(chapters).getNextStartedActivity();
        assertEquals(TopicSelectionActivity.class.getName(), topicsIntent.getComponent().getClassName());
        assertEquals("2001", topicsIntent.getStringExtra("chapterId"));

        Activity topics = Robolectric.buildActivity(TopicSelectionActivity.class, topicsIntent).setup().get();
        RecyclerView topicList = topics.findViewById(R.id.recycler_topic);
        // Checks the adapter count and also that rows are laid out, because getChildAt below needs
        // a bound row.
        assertTrue(TestServer.await(() -> topicList.getAdapter() != null && topicList.getAdapter().getItemCount() == 2
                && topicList.getChildCount() > 0));
        // Each topic row holds its own nested list of videos.
        RecyclerView videos = topicList.getChildAt(0).findViewById(R.id.recycler_layout_child);
        assertTrue(TestServer.await(() -> videos.getChildCount() == 2));
        videos.getChildAt(0).findViewById(R.id.topic_item_card).performClick();
        Intent play = shadowOf(topics).getNextStartedActivity();
        assertEquals(VideoPlayerActivity_online.class.getName(), play.getComponent().getClassName());
        // The player receives the whole TopicVideo as a Serializable extra; its id and path must
        // match the stub server's video 501.
        TopicVideo video = (TopicVideo) play.getSerializableExtra("modelTopicVideoArrayList_detail");
        assertEquals(501, video.getVideo_id());
        assertEquals(server.address() + "/media/501.mp4", video.getVideoPath());
    }

    /**
     * Builds video 501 with paths on the running stub server; lastPlayedSec is the resume point,
     * so lecture("125") is expected to come back as duration 125 on pause.
     */
    static TopicVideo lecture(String lastPlayedSec) {
        TopicVideo v = new TopicVideo();
        v.setVideo_id(501);
        v.setMaster_video_id("501");
        v.setTitle("Motion_Straight Line_Part 1");
        v.setFacultyId("71");
        v.setFacultyName("R. Sharma");
        v.setVideo_type(1);
        v.setVideo_rating("4.5");
        v.setVideoPath(StubServer.get().address() + "/media/501.mp4");
        v.setPdfpath(StubServer.get().address() + "/media/501.pdf");
        v.setLast_video_played_sec(lastPlayedSec);
        v.setLanguage_id("1");
        v.setLanguage_name("English");
        v.setLike_status("0");
        v.setWatch_later("0");
        return v;
    }

    /**
     * Builds the online player intent for topic 3001; the camera registration runs on every call,
     * even when the intent is thrown away.
     */
    static Intent player(Context context, TopicVideo video) {
        // the player asks the camera's best profile for a log line
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers camera 0 as back-facing so the profile added below belongs to an existing
        // camera.
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        // Adds a QUALITY_HIGH profile for camera 0 at 1920x1080.
        org.robolectric.shadows.ShadowCamcorderProfile.addProfile(0, android.media.CamcorderProfile.QUALITY_HIGH,
                org.robolectric.shadows.ShadowCamcorderProfile.createProfile(60, android.media.CamcorderProfile.QUALITY_HIGH,
                        2, 2, 8000000, 30, 1920, 1080, 3, 128000, 48000, 2));
        return new Intent(context, VideoPlayerActivity_online.class).putExtra("modelTopicVideoArrayList_detail", video)
                .putExtra("topicId", "3001").putExtra("subjectName", "Physics").putExtra("download_subject_id", "101")
                .putExtra("download_video_is_premium", 1).putExtra("video_category", "1").putExtra("content_type", 3);
    }

    /** Opening reports "played"; like is stored; on pause the position (started at the resume point) is sent. */
    @Test
    public void onlinePlayerReportsPlayLikeAndProgress() throws Exception {
        ActivityController<VideoPlayerActivity_online> controller =
                Robolectric.buildActivity(VideoPlayerActivity_online.class, player(context, lecture("125"))).setup();
        // Opening the player must reach /faq with a video_played call for video 501.
        assertTrue(TestServer.await(() -> server.lastCall("/faq", "video_played") != null));
        assertEquals("501", server.lastCall("/faq", "video_played").param("video_id"));

        controller.get().findViewById(R.id.linear_liked).performClick();
        // Likes are stored per user, then per video; the user's map may not exist yet, so it is
        // checked for null before video 501 is read.
        assertTrue(TestServer.await(() -> "1".equals(server.data("playlists").getJSONObject("likes").optJSONObject("3001") == null ? null
                : server.data("playlists").getJSONObject("likes").getJSONObject("3001").optString("501"))));

        // With no playback in between, the position sent on pause is expected to equal the resume
        // point 125.
        controller.pause();
        assertTrue(TestServer.await(() -> server.data("video").getJSONObject("progress").optJSONObject("3001") != null
                && server.data("video").getJSONObject("progress").getJSONObject("3001").has("501")));
        JSONObject progress = server.data("video").getJSONObject("progress").getJSONObject("3001").getJSONObject("501");
        assertEquals("125", progress.getString("duration"));
        assertEquals("3001", progress.getString("topic_id"));
        controller.destroy();
    }

    /** The fullscreen player starts at the position it is given and hands the position back. */
    @Test
    public void fullscreenPlayerReturnsThePosition() throws Exception {
        // Called only for its camera setup; the returned intent is discarded.
        player(context, lecture("0"));
        // The start position arrives as a string of milliseconds, here 42000.
        Intent start = new Intent(context, com.Mivinex.neetaiimspreparation.ExoPlayer_Main.VideoPlayerActivity.class)
                .setData(android.net.Uri.parse(server.address() + "/media/502.mp4")).putExtra("content_type", 3)
                .putExtra("video_millis", "42000").putExtra("video_title", "Motion Part 2");
        ActivityController<com.Mivinex.neetaiimspreparation.ExoPlayer_Main.VideoPlayerActivity> controller =
                Robolectric.buildActivity(com.Mivinex.neetaiimspreparation.ExoPlayer_Main.VideoPlayerActivity.class, start).setup();
        // Going back without playback returns the same 42000 ms as a long extra; -1 is only the
        // default when the extra is missing.
        controller.get().onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        assertEquals(42000L, shadowOf(controller.get()).getResultIntent().getLongExtra("video_millis", -1));
        controller.destroy();
    }

    /** The rating dialog sends the stars and the feedback and thanks the user. */
    @Test
    public void rateALecture() throws Exception {
        // A plain Activity is enough to host the rating dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the rating dialog for video 501 and topic 3001 directly, without going through the
        // player.
        TakeTestCommon.dialogRateUsVideo(activity, "501", "3001", "3001", 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(4);
        dialog.findViewById(R.id.tv_submit).performClick();
        // The thank-you panel becomes visible only after the submit, so it is polled for.
        assertTrue(TestServer.await(() -> dialog.findViewById(R.id.rel_thankyou).getVisibility() == View.VISIBLE));
        JSONArray ratings = server.data("video").getJSONArray("ratings");
        JSONObject last = ratings.getJSONObject(ratings.length() - 1);
        assertEquals("501", last.getString("video_id"));
        // Compared as a double within 0.01, so a stored 4 and 4.0 both pass.
        assertEquals(4.0, last.getDouble("rating"), 0.01);
    }

    /** A faculty profile fetched silently is kept for offline use. */
    @Test
    public void facultyProfileIsKeptOffline() throws Exception {
        // Runs the faculty task for id 71 and blocks up to 10 seconds on its background part.
        new AsyncTaskGetFacultyDetailTopicVideo("71", context, false).execute().get(10, java.util.concurrent.TimeUnit.SECONDS);
        // get() waits only for the background work, so the main looper is idled to run whatever
        // the task posts back before the database is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("R. Sharma", new DbManager(context).fetchDownloadedfacultysingle("71").getFaculty_name());
    }

    /** A report needs a reason; with one it reaches the server. */
    @Test
    public void reportAProblemWithAVideo() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new DialogReportAnIssue().dialog(activity, 502);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Counts the reports first so the new entry can be found at that index.
        int before = server.data("video").getJSONArray("reports").length();
        dialog.findViewById(R.id.oksubmitissue).performClick();
        // Submitting without a reason leaves the dialog open.
        assertTrue(dialog.isShowing());
        ((android.widget.RadioButton) dialog.findViewById(R.id.radioNotplaying)).setChecked(true);
        ((TextView) dialog.findViewById(R.id.edit_issue)).setText("Stops at 2:10");
        // With a reason checked and a comment typed, the second submit must add exactly one
        // report.
        dialog.findViewById(R.id.oksubmitissue).performClick();
        assertTrue(TestServer.await(() -> server.data("video").getJSONArray("reports").length() == before + 1));
        JSONObject report = server.data("video").getJSONArray("reports").getJSONObject(before);
        assertEquals("502", report.getString("video_id"));
        assertEquals("Stops at 2:10", report.getString("comment"));
        // Only the presence of a reason is checked, not its wording.
        assertFalse(report.getString("reason").isEmpty());
    }

    /** "Take test" on a lecture row opens the topic test's instructions; no network keeps the chapter list empty. */
    @Test
    public void topicTestFromTheLectureRowAndNoNetwork() throws Exception {
        Intent start = new Intent(context, TopicSelectionActivity.class).putExtra("chapterName", "Kinematics").putExtra("subjectName", "Physics")
                .putExtra("subjectId", "101").putExtra("chapterId", "2001");
        Activity topics = Robolectric.buildActivity(TopicSelectionActivity.class, start).setup().get();
        RecyclerView topicList = topics.findViewById(R.id.recycler_topic);
        assertTrue(TestServer.await(() -> topicList.getChildCount() > 0
                && ((RecyclerView) topicList.getChildAt(0).findViewById(R.id.recycler_layout_child)).getChildCount() == 2));
        // The first video row's test link must be visible before it is clicked.
        TextView test = ((RecyclerView) topicList.getChildAt(0).findViewById(R.id.recycler_layout_child)).getChildAt(0).findViewById(R.id.txt_test_status);
        assertEquals(View.VISIBLE, test.getVisibility());
        test.performClick();
        Dialog instructions = ShadowDialog.getLatestDialog();
        assertNotNull(instructions);
        assertTrue(instructions.isShowing());

        // Clears the active network so the app sees no connection from here on.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Intent chapters = new Intent(context, ChapterSelectionActivity.class).putExtra("SubjectName", "Physics").putExtra("SubjectId", "101");
        // Counts the recorded server calls so the offline screen can be shown to make none.
        int calls = server.calls.size();
        Activity offline = Robolectric.buildActivity(ChapterSelectionActivity.class, chapters).setup().get();
        assertEquals(View.VISIBLE, offline.findViewById(R.id.txt_no_data).getVisibility());
        assertEquals(calls, server.calls.size());
    }

    /** The free-video rule on a lecture row: two free lectures play, a third does not. */
    @Test
    public void thirdFreeLectureIsRefused() throws Exception {
        Intent start = new Intent(context, TopicSelectionActivity.class).putExtra("chapterName", "Kinematics").putExtra("subjectName", "Physics")
                .putExtra("subjectId", "101").putExtra("chapterId", "2001");
        Activity topics = Robolectric.buildActivity(TopicSelectionActivity.class, start).setup().get();
        RecyclerView topicList = topics.findViewById(R.id.recycler_topic);
        assertTrue(TestServer.await(() -> topicList.getChildCount() > 0
                && ((RecyclerView) topicList.getChildAt(0).findViewById(R.id.recycler_layout_child)).getChildCount() == 2));
        // Marks two free videos as already watched, in the static counter and in the saved list of
        // videos 900 and 901.
        PPUConstants.FreeVideoWatched = 2;
        SharedPrefrences.savedfreevideodetail(context, new ArrayList<>(java.util.Arrays.asList(
                new com.Mivinex.neetaiimspreparation.ExoPlayer_Main.Video_info(900), new com.Mivinex.neetaiimspreparation.ExoPlayer_Main.Video_info(901))));
        ((RecyclerView) topicList.getChildAt(0).findViewById(R.id.recycler_layout_child)).getChildAt(0).findViewById(R.id.topic_item_card).performClick();
        // A refused third free video starts no activity, so the next started activity is null.
        assertNull(shadowOf(topics).getNextStartedActivity());
    }
}
