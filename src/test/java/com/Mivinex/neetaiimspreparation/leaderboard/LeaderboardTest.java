/*
 * Runs the mock-test and quiz leaderboard screens under Robolectric against a StubServer started
 * once for the class, writing user 1001 of board 445 to preferences before each test. Lists are
 * found by walking the window's view tree to the first recyclerview that has rows, then measured
 * and laid out so their children exist for text checks. The quiz tests start from a blank
 * activity, run a leaderboard task to completion, and build the next screen from the intent it
 * starts. The last test cuts the network and checks that the retry view shows and no leaderboard
 * request was logged.
 */
package com.Mivinex.neetaiimspreparation.leaderboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.leaderboard.Activity.LeaderBoardActivity;
import com.Mivinex.neetaiimspreparation.leaderboard.Activity.ViewAllListGlobalActivity;
import com.Mivinex.neetaiimspreparation.leaderboard.Fragments.GlobalFragment;
import com.Mivinex.neetaiimspreparation.leaderboard.Fragments.QuizViewAllListFragment;
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelQuizleaderboardSummary;
import com.Mivinex.neetaiimspreparation.tasks.Get_Quiz_Global_Leaderboard_Data;
import com.Mivinex.neetaiimspreparation.tasks.Get_Quiz_Leaderboard_Data;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Mock-test and quiz leaderboards: ranks computed by the server from stored results. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {

    /**
     * The application instance, used for the preferences and the connectivity service.
     */
    Context context = org.robolectric.RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        // The returned server is not kept; the no-network test calls start() itself to get one it
        // can query.
        StubServer.start();
    }

    @Before
    public void signIn() {
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USER_BOARD_ID, "445")
                .putString(PPUConstants.USER_CLASS_ID, "425766").putString(PPUConstants.USER_CLASS_NAME, "Class XI").commit();
    }

    /**
     * Joins the text of every TextView under v, depth first, each followed by a space, so that
     * contains() can find a name anywhere in a row; a row holding TextViews "1" and "X" gives "1 X
     * ", and views that are not text add nothing.
     */
    static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString() + " ";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** The first leaderboard list on screen that has rows. */
    static RecyclerView shownList(Activity activity) {
        // Breadth-first from the decor view, so the matching list nearest the root wins. A view
        // with this id but no adapter or no rows is passed over, and its children are still
        // searched.
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v.getId() == R.id.recyclerview && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() > 0) {
                return (RecyclerView) v;
            }
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
        }
        return null;
    }

    @Test
    public void mockTestLeaderboardRanksTodayByMarks() throws Exception {
        LeaderBoardActivity activity = Robolectric.buildActivity(LeaderBoardActivity.class).setup().get();
        assertTrue(TestServer.await(() -> shownList(activity) != null));
        RecyclerView list = shownList(activity);
        // measure(0, 0) passes UNSPECIFIED specs of size 0, and layout then gives a 1000 by 2000
        // box so the first rows become children that getChildAt can reach.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        // Children follow the adapter's order, so child 0 is the top rank.
        assertTrue(text(list.getChildAt(0)).contains("Meera Iyer"));
        assertTrue(text(list.getChildAt(1)).contains("Asha Verma"));
    }

    @Test
    public void viewAllListsTheChosenPeriodsRanks() throws Exception {
        LeaderBoardActivity activity = Robolectric.buildActivity(LeaderBoardActivity.class).setup().get();
        assertTrue(TestServer.await(() -> shownList(activity) != null));
        // The week period is chosen before view all, so the full list opens for that period.
        activity.findViewById(R.id.thisweek_txt).performClick();
        activity.findViewById(R.id.view_all_list_txt).performClick();
        // Idling the main looper runs the fragment transaction, so the new fragment's view exists
        // when it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView list = activity.getSupportFragmentManager().findFragmentById(R.id.containe_frame).getView().findViewById(R.id.recyclerview);
        assertTrue(TestServer.await(() -> list.getAdapter() != null));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(3, list.getAdapter().getItemCount());          // this week: 610, then 540 in 140 s before 540 in 150 s
        // Child 1 is the first of the two 540 scores, the one that took 140 s.
        assertTrue(text(list.getChildAt(1)).contains("Kabir Singh"));
    }

    @Test
    public void quizLeaderboardOpensWithSubjectRanks() throws Exception {
        Activity panel = Robolectric.buildActivity(Activity.class).setup().get();      // the quiz panel's leaderboard tab
        // get() blocks for up to 10 s until the task's background work ends; idling the main
        // looper then runs its result step, which starts the leaderboard screen.
        new Get_Quiz_Leaderboard_Data(panel, "from_quiz_panel").execute().get(10, java.util.concurrent.TimeUnit.SECONDS);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = shadowOf(panel).getNextStartedActivity();
        assertNotNull(started);
        // The summary travels as a serializable extra, and the leaderboard screen is built from
        // that same intent.
        ModelQuizleaderboardSummary summary = (ModelQuizleaderboardSummary) started.getSerializableExtra("QUIZ_DATA");
        LeaderBoardActivity activity = Robolectric.buildActivity(LeaderBoardActivity.class, started).setup().get();
        assertNotNull(summary);
        ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.tabs_layout)).getTabAt(2).select();   // Biology
        assertTrue(TestServer.await(() -> shownList(activity) != null));
        RecyclerView list = shownList(activity);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(text(list.getChildAt(0)).contains("Meera Iyer"));

        activity.findViewById(R.id.global_layout).performClick();      // the global / state / city lists
        Intent[] global = new Intent[1];
        // The start comes after the tap is handled, so started intents are polled instead of read
        // once.
        assertTrue(TestServer.await(() -> (global[0] = shadowOf(activity).getNextStartedActivity()) != null));
        assertEquals(com.Mivinex.neetaiimspreparation.leaderboard.Activity.ViewAllListGlobalActivity.class.getName(), global[0].getComponent().getClassName());
        Activity lists = Robolectric.buildActivity(com.Mivinex.neetaiimspreparation.leaderboard.Activity.ViewAllListGlobalActivity.class, global[0]).setup().get();
        assertTrue(TestServer.await(() -> shownList(lists) != null));
        RecyclerView ranks = shownList(lists);
        ranks.measure(0, 0);
        ranks.layout(0, 0, 1000, 2000);
        assertTrue(text(ranks.getChildAt(0)).contains("Meera Iyer"));      // most points today (40)
    }

    @Test
    public void rankListCloseStillReturnsAfterABackPress() throws Exception {
        Activity panel = Robolectric.buildActivity(Activity.class).setup().get();
        // Same task pattern as the quiz leaderboard, here opening the global lists screen
        // directly.
        new Get_Quiz_Global_Leaderboard_Data(panel, "from_quiz").execute().get(10, java.util.concurrent.TimeUnit.SECONDS);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = shadowOf(panel).getNextStartedActivity();
        assertNotNull(started);
        ViewAllListGlobalActivity lists = Robolectric.buildActivity(ViewAllListGlobalActivity.class, started).setup().get();
        lists.findViewById(R.id.view_all_list_txt).performClick();         // the full rank list
        assertTrue(TestServer.await(() -> lists.getSupportFragmentManager().findFragmentById(R.id.containe_frame) instanceof QuizViewAllListFragment));
        // Back from the full list must put the global fragment back in the same container; the
        // second pass checks that the close button does the same.
        lists.onBackPressed();                                              // back to the global / state / city lists
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(lists.getSupportFragmentManager().findFragmentById(R.id.containe_frame) instanceof GlobalFragment);
        lists.findViewById(R.id.view_all_list_txt).performClick();         // the full rank list again
        assertTrue(TestServer.await(() -> lists.getSupportFragmentManager().findFragmentById(R.id.containe_frame) instanceof QuizViewAllListFragment));
        lists.getSupportFragmentManager().findFragmentById(R.id.containe_frame).getView().findViewById(R.id.close_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(lists.getSupportFragmentManager().findFragmentById(R.id.containe_frame) instanceof GlobalFragment);
        // After closing, the view-all link must be visible again so the full list can be reopened.
        assertEquals(View.VISIBLE, lists.findViewById(R.id.view_all_list_txt).getVisibility());
    }

    @Test
    public void withoutNetworkTheLeaderboardAsksToTryAgainAndFetchesNothing() throws Exception {
        // start() is called here to get a server for lastCall; the shadowed ConnectivityManager
        // then reports no active network.
        StubServer server = StubServer.start();
        shadowOf((android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LeaderBoardActivity activity = Robolectric.buildActivity(LeaderBoardActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gifLayout).getVisibility());
        // The mock leaderboard request, under the action name the server logs, must never have
        // been sent.
        assertEquals(null, server.lastCall("/api/v1.0/leaderboard", "mock_test_leaderbaord"));
    }
}
