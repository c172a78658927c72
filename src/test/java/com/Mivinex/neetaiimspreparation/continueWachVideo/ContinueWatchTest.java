/*
 * Checks the continue-watching lists against per-user progress kept in the stub server's video
 * data. There are two views of that progress: the full list screen and the card on the dashboard.
 * Tests check which lectures are left out and in what order, that a tap starts the online player
 * with the resume point, that removal from the row menu reaches the server, that a reload after a
 * lecture is finished shows the empty text, and that the subject filter narrows the full list.
 * Each test uses its own user id, so entries added to the shared server data do not clash.
 * Background work is tracked before each test and finished after it.
 */
package com.Mivinex.neetaiimspreparation.continueWachVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.VideoPlayerActivity_online;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.TopicVideo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import com.Mivinex.neetaiimspreparation.download.Menus;

import stubserver.StubServer;

/** Continue watching: the list of partly watched lectures, resuming one, removing one. */
@RunWith(RobolectricTestRunner.class)
public class ContinueWatchTest {

    static StubServer server;
    Context context = ApplicationProvider.getApplicationContext();

    /** The dashboard's loads end within their own test, so none of their work reaches the next. */
    @Before
    public void trackTasks() {
        TestServer.trackTasks();
    }

    @After
    public void finishTasks() throws Exception {
        TestServer.finishTasks();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        // Progress for user 3003 has three lectures, ordered by seq and last_seen. The tests
        // expect 503 to count as finished and be left out.
        JSONObject progress = new JSONObject()
                .put("502", new JSONObject().put("duration", "100").put("video_category", "1").put("last_seen", "2024-06-01 10:00:00").put("seq", 1))
                .put("601", new JSONObject().put("duration", "60").put("video_category", "1").put("last_seen", "2024-06-02 10:00:00").put("seq", 2))
                .put("503", new JSONObject().put("duration", "720").put("video_category", "1").put("last_seen", "2024-06-03 10:00:00").put("seq", 3));
        server.data("video").getJSONObject("progress").put("3003", progress);
    }

    @Test
    public void resumeAndRemoveAPartlyWatchedLecture() throws Exception {
        // This static counter survives between tests, so it is reset before the list reads it.
        PPUConstants.FreeVideoWatched = 0;
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "3003").commit();
        ActivityController<ContinueWatchVideoActivity> controller = Robolectric.buildActivity(ContinueWatchVideoActivity.class).setup();
        Activity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.continue_watch_recycler_view);
        // The finished lecture (503) is not listed; the latest one comes first.
        assertTrue(TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2));

        list.getChildAt(0).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity_online.class.getName(), play.getComponent().getClassName());
        TopicVideo video = (TopicVideo) play.getSerializableExtra("modelTopicVideoArrayList_detail");
        // The first row is 601, and its stored "duration" value of 60 is passed on as the second
        // to resume from.
        assertEquals(601, video.getVideo_id());
        assertEquals("60", video.getLast_video_played_sec());

        list.getChildAt(1).findViewById(R.id.img_action_more).performClick();
        // Picks this menu item from the second row's popup, which holds 502. The test expects this
        // pick to remove that lecture's progress on the server.
        Menus.pick(R.id.item_rename_playlist);
        assertTrue(TestServer.await(() -> !server.data("video").getJSONObject("progress").getJSONObject("3003").has("502")));
        assertFalse(server.data("video").getJSONObject("progress").getJSONObject("3003").has("502"));
    }

    /** Back after watching the only unfinished lecture to its end, the list says no video is left. */
    @Test
    public void aLectureFinishedWhileAwayLeavesTheNoVideoText() throws Exception {
        // User 3005 has only lecture 601, so finishing it leaves the list empty.
        JSONObject progress = new JSONObject().put("601", new JSONObject().put("duration", "60").put("last_seen", "2024-06-01 10:00:00").put("seq", 1));
        server.data("video").getJSONObject("progress").put("3005", progress);
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "3005").commit();
        ActivityController<ContinueWatchVideoActivity> controller = Robolectric.buildActivity(ContinueWatchVideoActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.continue_watch_recycler_view);
        assertTrue(TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        // The activity is stopped before the server data changes, so the reload on restart has to
        // see the new state.
        controller.pause().stop();
        // progress is the same object stored in the server data, so editing it here changes what
        // the server returns next.
        progress.getJSONObject("601").put("duration", "480");   // watched to the end
        controller.restart().resume();
        TextView noVideo = controller.get().findViewById(R.id.no_video_found);
        assertTrue(TestServer.await(() -> noVideo.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, list.getVisibility());
    }

    /**
     * Drains started intents until one targets the given screen. Returns null if none does.
     */
    static Intent started(Activity activity, Class<?> screen) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && !intent.getComponent().getClassName().equals(screen.getName()));
        return intent;
    }

    @Test
    public void homeCardResumesTheLatestLectureAndTheFullListFilters() throws Exception {
        // User 3004 has the same lectures in a different order, so 502 is now the latest listed
        // one and 601 comes after it.
        server.data("video").getJSONObject("progress").put("3004", new JSONObject()
                .put("601", new JSONObject().put("duration", "60").put("last_seen", "2024-06-01 10:00:00").put("seq", 1))
                .put("502", new JSONObject().put("duration", "100").put("last_seen", "2024-06-02 10:00:00").put("seq", 2))
                .put("503", new JSONObject().put("duration", "720").put("last_seen", "2024-06-03 10:00:00").put("seq", 3)));
        PPUConstants.FreeVideoWatched = 0;
        // The subscription's valid-until time is now plus 86400000 ms, one day ahead, so the
        // dashboard sees an active subscription.
        long now = System.currentTimeMillis();
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "3004")
                .putString(PPUConstants.USER_CLASS_NAME, "Class 12").putString(PPUConstants.USER_OLD_BOARD_ID, "439")
                .putString(PPUConstants.USER_OLD_CLASS_ID, "12").putString(PPUConstants.ISFREEPACKACTIVE, "1")
                .putString(PPUConstants.SUBSCRIPTION_VALIDITYDTAE, String.valueOf(now + 86400000L))
                .putString(PPUConstants.SUBSCRIPTION_SERVERYDTAE, String.valueOf(now))
                .putBoolean(PPUConstants.DASHBOARD_INSTRUCTION, true).commit();
        SharedPrefrences.setCoursePreferences(context);
        SharedPrefrences.setUserCourseId(1);
        BaseActivityDashboard home = Robolectric.buildActivity(BaseActivityDashboard.class).setup().get();
        RecyclerView card = home.findViewById(R.id.continue_watching_recycler_view);
        // The finished lecture (503) is left out; the latest one comes first.
        assertTrue(TestServer.await(() -> card.getAdapter() != null && card.getAdapter().getItemCount() == 2 && card.getChildCount() > 0));
        assertTrue(home.findViewById(R.id.continue_watching_card).isShown());
        // The first row is lecture 502, the latest one not finished.
        assertEquals("Motion_Straight Line_Part 2", ((TextView) card.getChildAt(0).findViewById(R.id.title_name)).getText().toString());
        card.getChildAt(0).performClick();
        TopicVideo video = (TopicVideo) started(home, VideoPlayerActivity_online.class).getSerializableExtra("modelTopicVideoArrayList_detail");
        assertEquals(502, video.getVideo_id());
        assertEquals("100", video.getLast_video_played_sec());

        // The header opens the full list; its filter keeps only the chemistry lecture.
        home.findViewById(R.id.continue_watching_header).performClick();
        ContinueWatchVideoActivity list = Robolectric.buildActivity(ContinueWatchVideoActivity.class,
                started(home, ContinueWatchVideoActivity.class)).setup().get();
        RecyclerView all = list.findViewById(R.id.continue_watch_recycler_view);
        assertTrue(TestServer.await(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 2));
        list.findViewById(R.id.ic_filter).performClick();
        Intent request = started(list, ContinueWatchFilterActivity.class);
        ContinueWatchFilterActivity filter = Robolectric.buildActivity(ContinueWatchFilterActivity.class, request).setup().get();
        ((CheckBox) filter.findViewById(R.id.chemistry_checkbox)).setChecked(true);
        filter.findViewById(R.id.apply_filter_button).performClick();
        // Hands the filter screen's result back to the list, as Android would when the filter
        // finishes.
        shadowOf(list).receiveResult(request, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // The adapter count changes as soon as the result is handled.
        assertEquals(1, all.getAdapter().getItemCount());
        // The rows are only laid out after the looper is drained, so the title is read after this.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bohr_Model_Part 1", ((TextView) all.getChildAt(0).findViewById(R.id.title_name)).getText().toString());
    }
}
