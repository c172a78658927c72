/*
 * Robolectric tests that follow a lecture download from the topic list to offline playback,
 * against a StubServer that starts once for the whole class. Before each test, the setup resets
 * the free-video counter and sets up WorkManager by hand. It also fakes a validated network,
 * reports mounted storage with both storage permissions granted, and stores a signed-in user in
 * preferences. downloadFirstLecture opens the Kinematics topic screen, waits for its first topic's
 * two lectures and picks Download from the first lecture's popup menu through Menus. The tests
 * then poll with TestServer.await until the lecture is stored, or check that a dialog appears and
 * nothing is recorded.
 */
package com.Mivinex.neetaiimspreparation.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.recordedLecture.TopicSelectionActivity;
import com.gardenex.CheckForSDCard;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StubServer;

/** Downloading a lecture (the WorkManager worker) behind the download rule, then watching it offline. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    static StubServer server;
    Context context = ApplicationProvider.getApplicationContext();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Before
    public void signIn() {
        // FreeVideoWatched is a static field, so it keeps its value between tests in the same JVM;
        // setting it to 0 starts each test with no free videos counted.
        PPUConstants.FreeVideoWatched = 0;
        // what the app's WorkManagerInitializer provider does at start (Robolectric starts no providers)
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        // WorkManager.initialize throws when an instance already exists, which is why the delegate
        // is cleared on the line before; without that, the second test in the class would fail
        // here.
        androidx.work.WorkManager.initialize(context, new androidx.work.Configuration.Builder().build());
        // the worker waits for a validated network
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities are attached to whatever getActiveNetwork returns, so a check on the
        // active network finds both INTERNET and VALIDATED.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf((Application) context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // User id "3002" is the same id later passed to checkvideoexists, so the stored download
        // must be recorded under this user.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "3002").putString(PPUConstants.USER_BOARD_ID, "445")
                .putString(PPUConstants.USER_CLASS_ID, "425766").putInt(PPUConstants.IS_FIRST_TIME_INSTRUCTION, 1).commit();
    }

    /** Opens the Kinematics topics and picks "Download" in the first lecture's menu. */
    Activity downloadFirstLecture() throws Exception {
        // Physics > Kinematics with these ids is the chapter whose first topic the wait below
        // expects to hold exactly two lectures.
        Intent start = new Intent(context, TopicSelectionActivity.class).putExtra("chapterName", "Kinematics").putExtra("subjectName", "Physics")
                .putExtra("subjectId", "101").putExtra("chapterId", "2001");
        Activity topics = Robolectric.buildActivity(TopicSelectionActivity.class, start).setup().get();
        RecyclerView topicList = topics.findViewById(R.id.recycler_topic);
        // Each row of recycler_topic holds its own nested recycler_layout_child list, so the wait
        // needs both a first topic row and exactly two lecture rows inside it.
        assertTrue(TestServer.await(() -> topicList.getChildCount() > 0
                && ((RecyclerView) topicList.getChildAt(0).findViewById(R.id.recycler_layout_child)).getChildCount() == 2));
        ((RecyclerView) topicList.getChildAt(0).findViewById(R.id.recycler_layout_child)).getChildAt(0).findViewById(R.id.img_action_more).performClick();
        Menus.pick(R.id.download);
        return topics;
    }

    @Test
    public void downloadedLectureIsListedAndPlaysOffline() throws Exception {
        // An active subscribed pack is what lets the download go ahead;
        // downloadNeedsASubscribedPack sets the opposite case.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.ISSUBSCRIBEPACKACTIVE, "1").commit();
        downloadFirstLecture();
        DbManager db = new DbManager(context);
        CheckForSDCard storage = new CheckForSDCard();
        // The download runs in a background worker, so the test polls until all three results
        // exist: the database row for lecture 501 and user 3002, the video file and the notes PDF,
        // all under the same title.
        assertTrue(TestServer.await(() -> db.checkvideoexists("501", "3002")
                && storage.doesVideoExists("501", context.getPackageName(), "Motion_Straight Line_Part 1", true)
                && storage.filePdfExists(context.getPackageName(), "501", "Motion_Straight Line_Part 1")));

        Activity downloads = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        // A one-element array lets the lambda store the list it finds, because a lambda can only
        // capture effectively final locals; rows[0] is read after the wait.
        RecyclerView[] rows = new RecyclerView[1];
        // list() searches the whole window for the first RecyclerView with items, and the test
        // expects that list to show exactly one downloaded lecture.
        assertTrue(TestServer.await(() -> (rows[0] = list(downloads.getWindow().getDecorView())) != null && rows[0].getChildCount() == 1));
        rows[0].getChildAt(0).findViewById(R.id.topic_item_card).performClick();
        Intent[] started = new Intent[1];
        assertTrue(TestServer.await(() -> (started[0] = shadowOf(downloads).getNextStartedActivity()) != null));
        assertEquals(VideoPlayerActivity_offline.class.getName(), started[0].getComponent().getClassName());
        // The player is started with a file path in the intent data, pointing to a playable copy
        // whose content the stub serves starting with "VIDEO 501".
        File playable = new File(started[0].getData().getPath());
        assertTrue(new String(Files.readAllBytes(playable.toPath()), StandardCharsets.UTF_8).startsWith("VIDEO 501"));

        // the offline player shows the notes and, when closed, removes the playable copies again
        org.robolectric.android.controller.ActivityController<VideoPlayerActivity_offline> player =
                Robolectric.buildActivity(VideoPlayerActivity_offline.class, started[0]).setup();
        assertEquals(View.VISIBLE, player.get().findViewById(R.id.iv_download_pdf).getVisibility());
        // Taking the controller through pause, stop and destroy runs the player's teardown, which
        // deletes the playable copy while the stored download stays, as the next two assertions
        // check.
        player.pause().stop().destroy();
        assertFalse(playable.exists());
        assertTrue(storage.doesVideoExists("501", context.getPackageName(), "Motion_Straight Line_Part 1", true));
    }

    /** Without a subscribed pack the download is refused and nothing is stored. */
    @Test
    public void downloadNeedsASubscribedPack() throws Exception {
        // A free pack is active but no subscribed pack, so the download must be refused even
        // though the user has some access.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.ISSUBSCRIBEPACKACTIVE, "0").putString(PPUConstants.ISFREEPACKACTIVE, "1").commit();
        downloadFirstLecture();
        assertNotNull(ShadowDialog.getLatestDialog());
        // The sleep and main-looper idle give any background work time to run and deliver its
        // callbacks; without them the negative check below could pass only because nothing had run
        // yet.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(new DbManager(context).checkvideoexists("501", "3002"));
    }

    /**
     * Depth-first search that checks a view before its children and returns the first RecyclerView
     * whose adapter has at least one item, or null. A RecyclerView with no adapter or no items is
     * still searched into.
     */
    static RecyclerView list(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() > 0) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = list(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
