/*
 * Robolectric tests of playlists, watch later and liked videos, run against a StubServer whose
 * "playlists" data holds the playlist array, per-user watch-later arrays and per-user likes. Each
 * test signs in its own user id through user(). Several tests also put their own playlist or list
 * entries straight into the server data before opening a screen, dialog or sheet. Results are then
 * checked by polling either the UI or that server data with TestServer.await. The server and its
 * data live for the whole class, so separate user ids keep entries made in one test out of
 * another's counts.
 */
package com.Mivinex.neetaiimspreparation.playlist;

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
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.VideoPlayerActivity_online;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.playlist.Task.RemoveFromPlaylist;
import com.Mivinex.neetaiimspreparation.playlist.Task.RemovePlaylist;
import com.Mivinex.neetaiimspreparation.playlist.playlist_dialog.AddItemInPlaylistBottomSheet;
import com.Mivinex.neetaiimspreparation.playlist.playlist_dialog.CreatePlaylistdialog;
import com.Mivinex.neetaiimspreparation.playlist.playlist_dialog.RenamePlaylistDialog;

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

import java.util.HashMap;

import stubserver.StubServer;

/** Playlists ("learnlists"), watch later and liked videos, against the stand-in server's per-user state. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {

    static StubServer server;
    Context context = ApplicationProvider.getApplicationContext();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Before
    public void reset() {
        // These are static fields, so they keep their values between tests in the same run; they
        // are set back before each test.
        PPUConstants.FreeVideoWatched = 0;
        PPUConstants.IS_SHOW_PLAYLIST = true;
    }

    /**
     * Commits the id, a name built from it, board and class ids, and both pack flags as "0", so
     * the user has neither a subscribed nor a free pack.
     */
    void user(String id) {
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, id).putString(PPUConstants.USERNAME, "Student " + id)
                .putString(PPUConstants.USER_BOARD_ID, "445").putString(PPUConstants.USER_CLASS_ID, "425766")
                .putString(PPUConstants.ISSUBSCRIBEPACKACTIVE, "0").putString(PPUConstants.ISFREEPACKACTIVE, "0").commit();
    }

    /**
     * Reads the server through StubServer.get() and returns the first playlist whose title matches
     * exactly, or null. The await loops treat null as "not created yet", or as "deleted" after a
     * removal.
     */
    static JSONObject playlist(String title) throws Exception {
        JSONArray all = StubServer.get().data("playlists").getJSONArray("playlists");
        for (int i = 0; i < all.length(); i++) if (all.getJSONObject(i).getString("playlist_title").equals(title)) return all.getJSONObject(i);
        return null;
    }

    /** The playlist screen lists the categories that have playlists (always the user's own), and the subscribed tab. */
    @Test
    public void browseCategoriesAndSubscribed() throws Exception {
        user("2002");
        Activity activity = Robolectric.buildActivity(AllPlaylistActivity.class).setup().get();
        RecyclerView categories = activity.findViewById(R.id.recycler_all_playlist);
        // own (empty), trending (801 has a subscriber), recommended (802); 803 is private
        assertTrue(TestServer.await(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 3));

        ((com.google.android.material.bottomnavigation.BottomNavigationView) activity.findViewById(R.id.navigation))
                .setSelectedItemId(R.id.navigation_subscribed);
        // Idling runs whatever the tab change posted, before the subscribed list is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView subscribed = activity.findViewById(R.id.recycler_subcsribe_playlist);
        assertTrue(TestServer.await(() -> subscribed.getAdapter() != null && subscribed.getAdapter().getItemCount() == 1));
    }

    /** The user's own playlists show the day each was made. */
    @Test
    public void ownPlaylistsShowTheDayTheyWereMade() throws Exception {
        user("1001");
        TestServer.trackTasks();
        Activity activity = Robolectric.buildActivity(AllPlaylistActivity.class).setup().get();
        TestServer.finishTasks();
        assertTrue(TestServer.await(() -> activity.findViewById(R.id.item_playlist_created) != null));
        assertEquals("10th May 2024", ((TextView) activity.findViewById(R.id.item_playlist_created)).getText().toString());
    }

    /** One playlist's items; a video plays in the online player, which reports progress under the playlist. */
    @Test
    public void openAPlaylistAndPlayAVideo() throws Exception {
        user("3102");
        // The playlist id and title reach the screen only through these extras.
        Intent start = new Intent(context, SinglePlaylistitem.class).putExtra("playlist_id", "801").putExtra("playlist_title", "Kinematics in a week");
        Activity activity = Robolectric.buildActivity(SinglePlaylistitem.class, start).setup().get();
        RecyclerView items = activity.findViewById(R.id.recycler_singleplaylist_item);
        assertTrue(TestServer.await(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 2 && items.getChildCount() == 2));
        items.getChildAt(0).findViewById(R.id.playlist_topic_item_card).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity_online.class.getName(), play.getComponent().getClassName());
        assertEquals("801", play.getStringExtra("current_video_playlist_id"));
    }

    /** After "reset all", the type picked before can be picked again and its filter applied. */
    @Test
    public void filterTypeCanBePickedAgainAfterReset() throws Exception {
        user("2002");
        Activity activity = Robolectric.buildActivity(FilterPlaylistActivity.class).setup().get();
        // The test type is picked, reset and picked again; then a checkbox is ticked so the filter
        // has a value to apply.
        activity.findViewById(R.id.test_filter).performClick();
        activity.findViewById(R.id.txt_reset_all).performClick();
        activity.findViewById(R.id.test_filter).performClick();
        ((CheckBox) activity.findViewById(R.id.previous_year_paper_checkbox)).setChecked(true);
        activity.findViewById(R.id.apply_filter_button).performClick();
        // Robolectric's shadow keeps the result code and intent that the activity set when apply
        // was clicked.
        assertEquals(116, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("is_test_filter_key", false));
    }

    /** Without a pack the first playlist can be made, a second one not. */
    @Test
    public void onlyOnePlaylistWithoutAPack() throws Exception {
        user("3103");
        // A bare AppCompatActivity hosts the dialogs, so no playlist screen takes part in this
        // test.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Both titles go through the same steps; the server is expected to store the first and
        // refuse the second.
        for (String title : new String[]{"Revision", "Second list"}) {
            new CreatePlaylistdialog(activity, null).showCreatePlayListDialog();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((TextView) dialog.findViewById(R.id.title_edit_text)).setText(title);
            // This waits until the server has received the dialog's user_playlists request, then
            // sleeps and idles the main looper so the reply is handled before create is pressed.
            // The await result is not asserted, so the test goes on either way.
            TestServer.await(() -> server.lastCall("/common", "user_playlists") != null);
            Thread.sleep(300);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            dialog.findViewById(R.id.create_button).performClick();
            // This is not asserted either; for "Second list" it waits out its timeout, and the
            // checks after the loop decide the result.
            TestServer.await(() -> playlist(title) != null);
        }
        assertNotNull(playlist("Revision"));
        assertEquals("3103", playlist("Revision").getString("owner_id"));
        assertNull(playlist("Second list"));
    }

    /** Rename, then delete, one's own playlist. */
    @Test
    public void renameAndDeleteAPlaylist() throws Exception {
        user("3104");
        // A playlist owned by 3104 is put directly into the server data. The test keeps this
        // JSONObject, because the server edits the same object in place, which the title check
        // below relies on.
        JSONObject mine = new JSONObject().put("playlist_id", "8104").put("owner_id", "3104").put("created_by", "Student 3104")
                .put("playlist_title", "Old name").put("playlist_type", "2").put("created_date", "2024-06-01")
                .put("recommended_by", "").put("recommender_id", "").put("items", new JSONArray());
        server.data("playlists").getJSONArray("playlists").put(mine);
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String[] renamed = new String[1];
        // The callback stores the new name, and the await below watches for it there.
        new RenamePlaylistDialog(activity, "8104", "Old name", "2", (name, type) -> renamed[0] = name).showRenamePlayListDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.rename_playlist_edit_text)).setText("Physics final");
        dialog.findViewById(R.id.done_button).performClick();
        assertTrue(TestServer.await(() -> "Physics final".equals(renamed[0])));
        assertEquals("Physics final", mine.getString("playlist_title"));

        // No method is called on the object, so the await below passes only if building it starts
        // the delete request.
        new RemovePlaylist(activity, "8104", "Physics final", response -> { });
        assertTrue(TestServer.await(() -> playlist("Physics final") == null));
    }

    /** The save sheet puts a video into a playlist and into watch later; the item can be taken out again. */
    @Test
    public void addAVideoToAPlaylistAndWatchLaterThenRemoveIt() throws Exception {
        user("3105");
        JSONObject mine = new JSONObject().put("playlist_id", "8105").put("owner_id", "3105").put("created_by", "Student 3105")
                .put("playlist_title", "Mechanics").put("playlist_type", "1").put("created_date", "2024-06-01")
                .put("recommended_by", "").put("recommender_id", "").put("items", new JSONArray());
        server.data("playlists").getJSONArray("playlists").put(mine);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Video 502 is the item being saved. The callback ignores its arguments, since the results
        // are checked on the server data instead.
        AddItemInPlaylistBottomSheet sheet = new AddItemInPlaylistBottomSheet(activity, 0, "502", 5, new HashMap<>(),
                (watchChanged, watchAdded, playlistsChanged, added, removed) -> { });
        sheet.show(activity.getSupportFragmentManager(), "sheet");
        // Idling lets the sheet's fragment transaction run; before that, getView() returns null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView lists = sheet.getView().findViewById(R.id.recycler_user_playlist);
        assertTrue(TestServer.await(() -> lists.getAdapter() != null && lists.getChildCount() == 1));
        ((CheckBox) lists.getChildAt(0).findViewById(R.id.check_box_playlist)).performClick();
        ((CheckBox) sheet.getView().findViewById(R.id.check_box_watch_later)).setChecked(true);
        sheet.getView().findViewById(R.id.txt_playlist_done).performClick();
        // Done is expected to send both changes: the item added to playlist 8105, and an entry in
        // watch_later under the user's id.
        assertTrue(TestServer.await(() -> mine.getJSONArray("items").length() == 1));
        assertEquals("502", mine.getJSONArray("items").getJSONObject(0).getString("resource_id"));
        // optJSONArray returns null until the server has made an entry for 3105, so the poll does
        // not throw a JSONException before then.
        assertTrue(TestServer.await(() -> server.data("playlists").getJSONObject("watch_later").optJSONArray("3105") != null
                && server.data("playlists").getJSONObject("watch_later").getJSONArray("3105").length() == 1));

        // The item id is the one the server assigned; it is read back so that exactly this item is
        // removed.
        String itemId = mine.getJSONArray("items").getJSONObject(0).getString("playlist_item_id");
        // As with RemovePlaylist, only the constructor is called, and the wait is on the
        // playlist's items becoming empty.
        new RemoveFromPlaylist(activity, "8105", itemId, 5, removedOk -> { });
        assertTrue(TestServer.await(() -> mine.getJSONArray("items").length() == 0));
    }

    /** A save sheet still open when the screen is made again (rotation) closes, and the screen comes back. */
    @Test
    public void saveSheetClosesWhenTheScreenIsMadeAgain() throws Exception {
        user("3108");
        TestServer.trackTasks();
        // The controller is kept so that this same activity can be recreated later.
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new AddItemInPlaylistBottomSheet(screen.get(), 0, "502", 5, new HashMap<>(),
                (watchChanged, watchAdded, playlistsChanged, added, removed) -> { }).show(screen.get().getSupportFragmentManager(), "sheet");
        TestServer.finishTasks();
        // recreate destroys the activity and builds a new one from its saved state, which restores
        // fragments that were added. Finding no "sheet" tag afterwards therefore shows that the
        // sheet removed itself.
        screen.recreate();
        TestServer.finishTasks();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("sheet"));
    }

    /** Watch-later and liked lists show what the server keeps for the user. */
    @Test
    public void watchLaterAndLikedLists() throws Exception {
        user("3106");
        // Seeds two watch-later ids and two likes entries for 3106; the liked list is expected to
        // show only one of the likes.
        server.data("playlists").getJSONObject("watch_later").put("3106", new JSONArray().put("502").put("601"));
        server.data("playlists").getJSONObject("likes").put("3106", new JSONObject().put("503", "1").put("501", "2"));
        Activity later = Robolectric.buildActivity(WatchLaterActivity.class,
                new Intent(context, WatchLaterActivity.class).putExtra("play_list_activity_task", 1)).setup().get();
        RecyclerView laterList = later.findViewById(R.id.recycler_watch_later);
        assertTrue(TestServer.await(() -> laterList.getAdapter() != null && laterList.getAdapter().getItemCount() == 2));

        Activity liked = Robolectric.buildActivity(LikedVideoActivity.class,
                new Intent(context, LikedVideoActivity.class).putExtra("play_list_activity_task", 2)).setup().get();
        RecyclerView likedList = DownloadLists.find(liked.getWindow().getDecorView());
        // The tree is searched again on every poll, because find returns null until some list has
        // at least one item.
        assertTrue(TestServer.await(() -> DownloadLists.find(liked.getWindow().getDecorView()) != null
                && DownloadLists.find(liked.getWindow().getDecorView()).getAdapter().getItemCount() == 1));
    }

    /** A watch-later video opens the player with its own topic and chapter names, not those of the row bound last. */
    @Test
    public void watchLaterVideoPlaysUnderItsOwnTopic() throws Exception {
        user("3107");
        // Video 502 is listed first, so the first row checked below is 502.
        server.data("playlists").getJSONObject("watch_later").put("3107", new JSONArray().put("502").put("601"));
        Activity later = Robolectric.buildActivity(WatchLaterActivity.class,
                new Intent(context, WatchLaterActivity.class).putExtra("play_list_activity_task", 1)).setup().get();
        RecyclerView laterList = later.findViewById(R.id.recycler_watch_later);
        // Waiting for two laid-out rows means the second row has been bound before the first one
        // is clicked.
        assertTrue(TestServer.await(() -> laterList.getAdapter() != null && laterList.getChildCount() == 2));
        laterList.getChildAt(0).findViewById(R.id.topic_item_card).performClick();
        Intent play = shadowOf(later).getNextStartedActivity();
        assertEquals(VideoPlayerActivity_online.class.getName(), play.getComponent().getClassName());
        assertEquals("3001", play.getStringExtra("topicId"));
        assertEquals("Motion Straight Line", play.getStringExtra("topicName"));
        assertEquals(play.getStringExtra("subjectName"), play.getStringExtra("chapterName"));
    }

    /** Finds the first list with rows under a view. */
    static final class DownloadLists {
        /**
         * Depth-first and pre-order: a RecyclerView with no items is not returned, but its
         * children are still searched, so a list nested inside rows can be the one found.
         */
        static RecyclerView find(android.view.View v) {
            if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() > 0) {
                return (RecyclerView) v;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    RecyclerView r = find(((android.view.ViewGroup) v).getChildAt(i));
                    if (r != null) return r;
                }
            }
            return null;
        }
    }
}
