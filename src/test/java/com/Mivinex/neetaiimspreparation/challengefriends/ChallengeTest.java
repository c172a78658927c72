/*
 * Robolectric tests drive the challenge screens against a StubServer that answers both the app's
 * HTTP calls and its socket.io traffic, and records every request in server.calls. Before each
 * test a fresh server is started and user 1001 is written to shared preferences; after each test
 * the application's socket is disconnected. A friend's phone is played by a second socket.io
 * client with its own connection, so the app's socket and the friend's exchange events through the
 * stub. Screens are chained by taking each started Intent from the shadow activity and building
 * the next activity from it; loggedIn reads the recorded socket frames to wait until both sides
 * have joined.
 */
package com.Mivinex.neetaiimspreparation.challengefriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import com.Mivinex.neetaiimspreparation.challengefriends.activity.ChallengeActivity;
import com.Mivinex.neetaiimspreparation.challengefriends.activity.ChallengeFriendsActivity;
import com.Mivinex.neetaiimspreparation.challengefriends.activity.ChallengeResultActivity;
import com.Mivinex.neetaiimspreparation.challengefriends.activity.LoadChallengeQuizAssessment;
import com.Mivinex.neetaiimspreparation.challengefriends.activity.StartChallengeActivity;
import com.Mivinex.neetaiimspreparation.challengefriends.activity.StartMultiplayerChallengeActivity;
import com.Mivinex.neetaiimspreparation.challengefriends.activity.LoadMultiplayerChallengeQuizAssessment;
import com.Mivinex.neetaiimspreparation.challengefriends.model.FriendModel;
import com.Mivinex.neetaiimspreparation.challengefriends.model.QuizResultResponse;
import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import stubserver.StubServer;

/** Friends and history, picking a challenge topic, playing a challenge and its winner. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {

    /**
     * Set once for the class and replaced before each test; the static helpers read it, so they
     * see the current test's server.
     */
    static StubServer server;
    /**
     * The Robolectric application, used to build the test intents and to write the signed-in
     * user's preferences.
     */
    Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts a server before any test; signIn starts another before each test and stores it in
        // the same field.
        server = StubServer.start();
    }

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();      // each test from the seeded state
        // the challenge sounds: Robolectric's player needs to be told each clip's length
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        // User id 1001 is the one the socket checks (loggedIn("1001", ...)), the challenge players
        // list and the answers sent to the friend all expect.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USERNAME, "Asha Verma")
                .putString(PPUConstants.USER_BOARD_ID, "445").putString(PPUConstants.USER_CLASS_ID, "425766").commit();
    }

    /**
     * Disconnecting the application-wide socket keeps one test's live connection and listeners
     * from reaching into the next test.
     */
    @After
    public void leaveTheChallengeSocket() {
        ((com.Mivinex.neetaiimspreparation.utility.ApplicationMain) RuntimeEnvironment.getApplication()).getSocket().disconnect();
    }

    /**
     * Breadth-first search from root for the index-th shown view with the given id, counting from
     * zero, or null when there are fewer. Main-looper tasks over 50 ms of simulated time run
     * first, so layout and pending posts have happened. For example, find(root, R.id.parent_card,
     * 2) skips the first two shown cards in breadth-first order and returns the third.
     */
    static View find(View root, int id, int index) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));   // lets the frame (layout) run
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(root);
        int seen = 0;
        while (!views.isEmpty()) {
            View v = views.poll();
            // seen is incremented only for views that match and are shown, and the post-increment
            // compares the count before it grows, so the first match is index 0.
            if (v.getId() == id && v.isShown() && seen++ == index) return v;
            // Children of a hidden group are still queued, but isShown is false for them too, so
            // they are never counted.
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
        }
        return null;
    }

    /**
     * A new FriendModel on each call, so callers may change a copy; id 2001 is the id the friend's
     * socket logs in as and the started intents are checked against.
     */
    static FriendModel meera() {
        FriendModel friend = new FriendModel();
        friend.setId("2001");
        friend.setName("Meera Iyer");
        friend.setCity("Chennai");
        friend.setTotal_points("40");
        friend.setUser_photo("");
        return friend;
    }

    /**
     * The friends list must have two items and the challenge totals must read two challenges, one
     * won and one lost.
     */
    @Test
    public void friendsAndChallengeHistoryAreShown() throws Exception {
        Activity activity = Robolectric.buildActivity(ChallengeFriendsActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Both the list and the total are filled after setup, so the test waits for both together
        // before it reads the won and lost counts directly.
        assertTrue(TestServer.await(() -> {
            RecyclerView friends = (RecyclerView) find(root, R.id.friends_list, 0);
            TextView total = activity.findViewById(R.id.total_challenges);
            return friends != null && friends.getAdapter() != null && friends.getAdapter().getItemCount() == 2
                    && total != null && total.getText().toString().equals("2");
        }));
        assertEquals("1", ((TextView) activity.findViewById(R.id.won_challenges)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.lost_challenges)).getText().toString());
    }

    /**
     * Both invite controls, the one in the title bar and the one under the friends list, must
     * start the refer-a-friend screen.
     */
    @Test
    public void theInviteIconsOpenTheInviteFriendsScreen() throws Exception {
        Activity activity = Robolectric.buildActivity(ChallengeFriendsActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waiting on the button under the list ensures the screen has drawn its content before the
        // title-bar icon is tapped.
        assertTrue(TestServer.await(() -> find(root, R.id.invite_friend_button, 0) != null));
        TestServer.tap(find(root, R.id.invite_friend_icon, 0));                       // in the title bar
        // getNextStartedActivity removes the Intent it returns, so the second check sees only what
        // the second tap started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(com.Mivinex.neetaiimspreparation.referfriend.ReferFriendActivity.class.getName(), started.getComponent().getClassName());
        TestServer.tap(find(root, R.id.invite_friend_button, 0));                     // under the friends list
        started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(com.Mivinex.neetaiimspreparation.referfriend.ReferFriendActivity.class.getName(), started.getComponent().getClassName());
    }

    /**
     * Another user, 2002, announces himself online on a separate socket; the random-player button
     * must open a challenge against him.
     */
    @Test
    public void aRandomPlayerOnlineIsFoundOverTheSocket() throws Exception {
        io.socket.client.IO.Options own = new io.socket.client.IO.Options();
        // forceNew makes the socket.io client open its own connection instead of sharing one with
        // the application's socket.
        own.forceNew = true;
        io.socket.client.Socket other = io.socket.client.IO.socket(PPUConstants.SOCKET_SERVER_URL, own);   // Kabir, online on his phone
        other.connect();
        other.emit("loginonline", new JSONObject().put("user_id", "2002").put("user_name", "Kabir Singh"));
        try {
            Activity activity = Robolectric.buildActivity(ChallengeFriendsActivity.class).setup().get();
            // Both users must have sent loginonline before the button is pressed, or there would
            // be no one online to pick.
            assertTrue(TestServer.await(() -> loggedIn("1001", "loginonline") && loggedIn("2002", "loginonline")));
            find(activity.getWindow().getDecorView(), R.id.btn_random_player, 0).performClick();
            Intent started = nextStarted(activity);
            assertEquals(ChallengeActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("2002", ((FriendModel) started.getParcelableExtra(PPUConstants.FRIEND)).getId());
        } finally {
            other.disconnect();
        }
    }

    /**
     * Picking subject, chapter and topic on the challenge screen must start the start screen with
     * chapter id 6101 and friend 2001.
     */
    @Test
    public void pickingATopicStartsTheChallengeWithTheFriend() throws Exception {
        Intent intent = new Intent(context, ChallengeActivity.class).putExtra(PPUConstants.FRIEND, meera())
                .putExtra(PPUConstants.USER_TOTAL_POINTS, "10");
        Activity activity = Robolectric.buildActivity(ChallengeActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // The third shown card is expected to be the subject whose chapters are listed next.
        assertTrue(TestServer.await(() -> find(root, R.id.parent_card, 2) != null));
        find(root, R.id.parent_card, 2).performClick();        // Biology
        // The adapter count alone is not enough: getChildAt(0) below needs the RecyclerView to
        // have laid out its one row.
        assertTrue(TestServer.await(() -> {
            RecyclerView chapters = (RecyclerView) find(root, R.id.chapter_list_view, 0);
            return chapters != null && chapters.getAdapter() != null && chapters.getAdapter().getItemCount() == 1 && chapters.getChildCount() == 1;
        }));
        ((RecyclerView) find(root, R.id.chapter_list_view, 0)).getChildAt(0).performClick();   // Cell Biology
        assertTrue(TestServer.await(() -> find(root, R.id.start_quiz_text, 0) != null));
        find(root, R.id.start_quiz_text, 0).performClick();    // Cell Organelles

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartChallengeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("6101", started.getStringExtra(PPUConstants.CHAPTER_ID));
        assertEquals("2001", ((FriendModel) started.getParcelableExtra(PPUConstants.FRIEND)).getId());
    }

    /**
     * Setting up the start screen must send the challenge to friend 2001 and store it last in the
     * server's challenges with chapter 6101; Start then opens the quiz for that challenge id, and
     * answers travel both ways over the socket.
     */
    @Test
    public void challengeIsSentAndPlayedLiveWithTheFriend() throws Exception {
        StartChallengeActivity activity = challengeMeera();
        StubServer.Request sent = server.lastCall("/api/v1.1/quizquestionlist", "send_challenge");
        assertEquals("2001", sent.param("friend_id"));
        JSONArray challenges = server.data("competition").getJSONArray("challenges");
        JSONObject stored = challenges.getJSONObject(challenges.length() - 1);
        assertEquals("6101", stored.getString("chapter_id"));

        activity.findViewById(R.id.start).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoadChallengeQuizAssessment.class.getName(), started.getComponent().getClassName());
        assertEquals(stored.getString("challenge_id"), started.getStringExtra(PPUConstants.CHALLENGE_ID));

        // The friend plays on another phone: a socket of its own, logged in as 2001.
        java.util.List<JSONObject> toFriend = new java.util.concurrent.CopyOnWriteArrayList<>();
        io.socket.client.Socket friend = friendOnAnotherPhone(toFriend);
        try {
            LoadChallengeQuizAssessment quiz = Robolectric.buildActivity(LoadChallengeQuizAssessment.class, started).setup().get();
            // The quiz's socket (1001) and the friend's (2001) must both have logged in before the
            // friend's status is emitted, or the quiz could miss it.
            assertTrue(TestServer.await(() -> loggedIn("1001", "login") && loggedIn("2001", "login")));
            // right_count 1 with abort "0" is the friend's progress after a right first answer;
            // the quiz must show 1 in friend_score.
            friend.emit("ans_status", new JSONObject().put("user_id", "2001").put("friend_id", "1001").put("challenge_id", stored.getString("challenge_id"))
                    .put("question_number", "1").put("answer_status", 1).put("right_count", 1).put("abort", "0"));
            TextView friendScore = quiz.findViewById(R.id.friend_score);
            assertTrue(TestServer.await(() -> friendScore.getText().toString().equals("1")));    // the friend's progress, live

            assertTrue(TestServer.await(() -> find(quiz.getWindow().getDecorView(), R.id.quiz_web_view, 0) != null));
            // The WebView's shadow returns the object registered under "AndroidMsg"; calling its
            // getvalue by reflection gives the answer the way the page would, and setAccessible
            // allows the call even when that object's class is not public.
            Object answers = shadowOf((android.webkit.WebView) find(quiz.getWindow().getDecorView(), R.id.quiz_web_view, 0)).getJavascriptInterface("AndroidMsg");
            java.lang.reflect.Method pick = answers.getClass().getMethod("getvalue", String.class);   // as the page's JavaScript calls it
            pick.setAccessible(true);
            pick.invoke(answers, "3");                                                             // the right option of question 1
            // The answer must reach the friend's socket as send_ans from user 1001 with
            // right_count 1, so option 3 counted as right.
            assertTrue(TestServer.await(() -> !toFriend.isEmpty()));
            assertEquals("1001", toFriend.get(0).getString("user_id"));
            assertEquals(1, toFriend.get(0).getInt("right_count"));
        } finally {
            friend.disconnect();
        }
    }

    /**
     * Same leave-and-return check as the live version, with one friend and the single-friend quiz
     * screen.
     */
    @Test
    public void leavingAChallengeWithOneFriendMidQuestionAbortsItAndSubmitsOnReturn() throws Exception {
        StartChallengeActivity activity = challengeMeera();
        activity.findViewById(R.id.start).performClick();
        leaveMidQuestionAndComeBack(activity, LoadChallengeQuizAssessment.class);
    }

    /**
     * The user leaves the quiz that the start screen opened while the question's timer still runs, and comes back:
     * Meera, on her phone, is told of the abort, and the result goes out as aborted.
     */
    static void leaveMidQuestionAndComeBack(Activity start, Class<? extends Activity> quizScreen) throws Exception {
        // Thread-safe list, because the socket.io client adds to it from its own thread while the
        // test reads it.
        java.util.List<JSONObject> toFriend = new java.util.concurrent.CopyOnWriteArrayList<>();
        io.socket.client.Socket friend = friendOnAnotherPhone(toFriend);
        try {
            // Uses the Intent the start screen queued when Start was clicked, which also removes
            // it from that screen's queue.
            org.robolectric.android.controller.ActivityController<? extends Activity> quiz =
                    Robolectric.buildActivity(quizScreen, shadowOf(start).getNextStartedActivity()).setup();
            assertTrue(TestServer.await(() -> loggedIn("1001", "login") && loggedIn("2001", "login")));
            // Pausing and stopping while the question's timer runs must send the friend a send_ans
            // with abort "1".
            quiz.pause().stop();                                              // the user leaves the app mid-question
            assertTrue(TestServer.await(() -> !toFriend.isEmpty()));
            assertEquals("1", toFriend.get(0).getString("abort"));
            // On return the quiz must open its next screen with CHALLENGE_STATUS "aborted".
            quiz.restart().start().resume();                                  // and comes back
            assertEquals("aborted", nextStarted(quiz.get()).getStringExtra(PPUConstants.CHALLENGE_STATUS));
        } finally {
            friend.disconnect();
        }
    }

    /**
     * Shared with the live version below; only the start screen and the quiz screen differ.
     */
    @Test
    public void aSubmitTheServerFailsIsToldAndAbortingAgainSubmitsIt() throws Exception {
        StartChallengeActivity activity = challengeMeera();
        activity.findViewById(R.id.start).performClick();
        abortWhileTheServerFailsThenAgain(activity, LoadChallengeQuizAssessment.class);
    }

    @Test
    public void aLiveChallengeSubmitTheServerFailsIsToldAndAbortingAgainSubmitsIt() throws Exception {
        StartMultiplayerChallengeActivity start = challengeMeeraAndKabir();
        start.findViewById(R.id.start).performClick();
        abortWhileTheServerFailsThenAgain(start, LoadMultiplayerChallengeQuizAssessment.class);
    }

    /**
     * The user aborts the quiz that the start screen opened while the server fails the submit: the quiz says so and
     * stays; once the server answers again, aborting again shows the result.
     */
    static void abortWhileTheServerFailsThenAgain(Activity start, Class<? extends Activity> quizScreen) throws Exception {
        // The quiz is built from the Intent the start screen queued on Start.
        Activity quiz = Robolectric.buildActivity(quizScreen, shadowOf(start).getNextStartedActivity()).setup().get();
        // remove returns the stored value, kept so it can be put back unchanged at the restore
        // step.
        Object points = server.data("competition").remove("points_per_right_answer");     // the server fails the submit
        abortWithBack(quiz);
        // The failure shows the generic error toast, and with no Intent started the quiz has
        // stayed open.
        assertTrue(TestServer.await(() -> LanguageConstants.something_went_wrong_text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(quiz).getNextStartedActivity());
        server.data("competition").put("points_per_right_answer", points);                 // and answers again
        abortWithBack(quiz);
        // The second abort, with the value restored, must start the result screen as aborted.
        assertEquals("aborted", nextStarted(quiz).getStringExtra(PPUConstants.CHALLENGE_STATUS));
    }

    /**
     * The user aborts, leaves the quiz and then its result screen; the friend's later abort must
     * show nothing and find no screen still listening.
     */
    @Test
    public void aChallengeTheUserLeftTellsNothingOfTheFriendsLaterAbort() throws Exception {
        TestServer.trackTasks();
        StartChallengeActivity activity = challengeMeera();
        activity.findViewById(R.id.start).performClick();
        Intent result = abortAndLeave(activity, LoadChallengeQuizAssessment.class);
        // The result screen is taken through to destroy as well, so no screen of the challenge
        // remains open when the friend aborts.
        Robolectric.buildActivity(ChallengeResultActivity.class, result).setup().pause().stop().destroy();   // the user goes back from the result too
        meeraAbortsAfterwards(result.getStringExtra(PPUConstants.CHALLENGE_ID));
    }

    @Test
    public void aLiveChallengeTheUserLeftTellsNothingOfTheFriendsLaterAbort() throws Exception {
        // The same as the single-friend case, but only the quiz is closed before the friend's
        // abort is sent.
        TestServer.trackTasks();
        StartMultiplayerChallengeActivity start = challengeMeeraAndKabir();
        start.findViewById(R.id.start).performClick();
        meeraAbortsAfterwards(abortAndLeave(start, LoadMultiplayerChallengeQuizAssessment.class).getStringExtra(PPUConstants.CHALLENGE_ID));
    }

    /** The user aborts the quiz that the start screen opened, and the quiz closes: the result screen it started. */
    static Intent abortAndLeave(Activity start, Class<? extends Activity> quizScreen) throws Exception {
        // Built from the Intent the start screen queued on Start.
        org.robolectric.android.controller.ActivityController<? extends Activity> quiz =
                Robolectric.buildActivity(quizScreen, shadowOf(start).getNextStartedActivity()).setup();
        // The quiz socket must have logged in before aborting, so the abort goes out on a live
        // connection.
        assertTrue(TestServer.await(() -> loggedIn("1001", "login")));
        abortWithBack(quiz.get());
        // The result Intent is taken while the quiz is alive; destroying the quiz afterwards does
        // not remove it, and the caller reads its challenge id.
        Intent result = nextStarted(quiz.get());
        quiz.pause().stop().destroy();
        return result;
    }

    /** Meera, on her phone, aborts the challenge afterwards: no screen the user has left tells of it, or listens still. */
    static void meeraAbortsAfterwards(String challengeId) throws Exception {
        // Set from the socket's thread when the event reaches the app's socket, and polled by the
        // test thread.
        java.util.concurrent.atomic.AtomicBoolean arrived = new java.util.concurrent.atomic.AtomicBoolean();
        io.socket.client.Socket phone = ((com.Mivinex.neetaiimspreparation.utility.ApplicationMain) RuntimeEnvironment.getApplication()).getSocket();
        // once removes this listener after it fires, so any send_ans listener left afterwards
        // belongs to a screen that kept listening.
        phone.once("send_ans", args -> arrived.set(true));
        io.socket.client.Socket friend = friendOnAnotherPhone(new java.util.ArrayList<>());
        try {
            assertTrue(TestServer.await(() -> loggedIn("2001", "login")));
            // abort "1" with zero right answers is the friend leaving the same challenge after the
            // user has gone.
            friend.emit("ans_status", new JSONObject().put("user_id", "2001").put("friend_id", "1001").put("challenge_id", challengeId)
                    .put("question_number", "1").put("answer_status", 0).put("right_count", 0).put("abort", "1"));
            // Proves the friend's abort did reach the app's socket before the toast and listener
            // checks.
            assertTrue(TestServer.await(arrived::get));
            TestServer.finishTasks();
            assertNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            // No screen the user has left may still hold a send_ans listener on the shared socket.
            assertFalse(phone.hasListeners("send_ans"));
        } finally {
            friend.disconnect();
        }
    }

    /** The phone's Back on the quiz, then Abort in the dialog that it shows. */
    static void abortWithBack(Activity quiz) {
        // Back on the quiz shows a confirmation dialog instead of closing at once.
        quiz.onBackPressed();
        // find idles the looper first, so the dialog has laid out before its abort view is
        // searched for and tapped.
        TestServer.tap(find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.abort, 0));
    }

    /** The next screen the activity starts, once it has. */
    static Intent nextStarted(Activity activity) throws Exception {
        // A one-element array because the lambda cannot assign a local; the Intent is kept when
        // seen, since getNextStartedActivity removes it and a second call would return the next
        // one or null.
        Intent[] next = new Intent[1];
        assertTrue(TestServer.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        return next[0];
    }

    /**
     * Whether the server has recorded a socket.io frame whose event name is event and whose
     * payload begins with user_id equal to user. For example, loggedIn("2001", "login") needs
     * ["login",{"user_id":"2001" in a body; the closing quote after the event name stops "login"
     * from matching a "loginonline" frame.
     */
    static boolean loggedIn(String user, String event) {
        // Locks the recorded calls, which are read here while socket traffic may be added to them.
        synchronized (server.calls) {
            for (StubServer.Request r : server.calls) if (r.path.equals("/socket.io/") && r.body.contains("[\"" + event + "\",{\"user_id\":\"" + user + "\"")) return true;
        }
        return false;
    }

    /** Meera picked from the friends list, and Biology's Cell Organelles as the topic: the start screen, ready. */
    StartChallengeActivity challengeMeera() throws Exception {
        Intent intent = new Intent(context, StartChallengeActivity.class).putExtra(PPUConstants.FRIEND, meera())
                .putExtra(PPUConstants.SUBJECT_TITLE, "Biology").putExtra(PPUConstants.CHAPTER_TITLE, "Cell Organelles")
                .putExtra(PPUConstants.CHAPTER_ID, "6101");
        StartChallengeActivity start = Robolectric.buildActivity(StartChallengeActivity.class, intent).setup().get();
        assertTrue(TestServer.await(() -> start.findViewById(R.id.start).isEnabled()));
        return start;
    }

    /** Meera and Kabir picked from the friends list, and Biology's Cell Organelles as the topic: the start screen, ready. */
    StartMultiplayerChallengeActivity challengeMeeraAndKabir() throws Exception {
        // A copy of the first friend with id 2002, so the two friends differ only in id and name.
        FriendModel kabir = meera();
        kabir.setId("2002");
        kabir.setName("Kabir Singh");
        // The multiplayer start screen gets its friends from this shared list rather than from the
        // Intent, which carries no FRIEND extra.
        com.Mivinex.neetaiimspreparation.utility.Singleton.getInstance().selected_friend_list = new java.util.ArrayList<>(java.util.Arrays.asList(meera(), kabir));
        Intent intent = new Intent(context, StartMultiplayerChallengeActivity.class).putExtra(PPUConstants.SUBJECT_TITLE, "Biology")
                .putExtra(PPUConstants.CHAPTER_TITLE, "Cell Organelles").putExtra(PPUConstants.CHAPTER_ID, "6101");
        StartMultiplayerChallengeActivity start = Robolectric.buildActivity(StartMultiplayerChallengeActivity.class, intent).setup().get();
        assertTrue(TestServer.await(() -> start.findViewById(R.id.start).isEnabled()));
        return start;
    }

    @Test
    public void severalFriendsAreChallengedTogether() throws Exception {
        StartMultiplayerChallengeActivity activity = challengeMeeraAndKabir();
        JSONArray challenges = server.data("competition").getJSONArray("challenges");
        // Players are stored with the user first and then the friends in list order.
        assertEquals("[\"1001\",\"2001\",\"2002\"]", challenges.getJSONObject(challenges.length() - 1).getJSONArray("players").toString());

        activity.findViewById(R.id.start).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoadMultiplayerChallengeQuizAssessment.class.getName(), started.getComponent().getClassName());
        // The quiz receives the friends' ids joined with a comma, in list order.
        assertEquals("2001,2002", started.getStringExtra(PPUConstants.FRIEND_ID));
    }

    /**
     * Three answers are given through the pager; each must go to the friend at once with its
     * question number, and after the third the result is submitted well before the question timer
     * ends.
     */
    @Test
    public void aLiveChallengeSendsEachAnswerAndTheLastOneSubmitsTheResult() throws Exception {
        // the game music as a long clip, so no loop of it runs while the test lets time pass
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(600000, 0));
        StartMultiplayerChallengeActivity start = challengeMeeraAndKabir();
        start.findViewById(R.id.start).performClick();

        java.util.List<JSONObject> toFriend = new java.util.concurrent.CopyOnWriteArrayList<>();   // Meera, on her phone
        io.socket.client.Socket friend = friendOnAnotherPhone(toFriend);
        try {
            LoadMultiplayerChallengeQuizAssessment quiz = Robolectric.buildActivity(LoadMultiplayerChallengeQuizAssessment.class,
                    shadowOf(start).getNextStartedActivity()).setup().get();
            assertTrue(TestServer.await(() -> loggedIn("1001", "login") && loggedIn("2001", "login")));
            androidx.viewpager.widget.ViewPager pages = quiz.findViewById(R.id.questions_viewpager);
            // With the first pick wrong and the next two right, the wrong count sent is 1 after
            // each of the three questions.
            String[] picks = {"1", "5", "12"};                                   // wrong, right, right
            android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(720, 1280, android.graphics.Bitmap.Config.ARGB_8888));
            for (int q = 0; q < picks.length; q++) {
                View page = pages.getChildAt(0);                                  // the page in view
                // The page in view is the child whose left edge equals the pager's scroll
                // position; child order alone need not follow page order.
                for (int i = 0; i < pages.getChildCount(); i++) if (pages.getChildAt(i).getLeft() == pages.getScrollX()) page = pages.getChildAt(i);
                Object answers = shadowOf((android.webkit.WebView) page.findViewById(R.id.quiz_web_view)).getJavascriptInterface("AndroidMsg");
                java.lang.reflect.Method pick = answers.getClass().getMethod("getvalue", String.class);   // as the page's JavaScript calls it
                pick.setAccessible(true);
                pick.invoke(answers, picks[q]);
                // A final copy of the count for the lambda: after question q, q + 1 messages must
                // have reached the friend.
                int sent = q + 1;
                assertTrue(TestServer.await(() -> toFriend.size() == sent));
                assertEquals(sent, toFriend.get(q).getInt("question_number"));
                assertEquals(1, toFriend.get(q).getInt("wrong_count"));        // one wrong so far, each time
                // Forty rounds of 50 ms give the pager two seconds of simulated time, and each
                // round draws the window into the 720x1280 bitmap, since the pager advances its
                // scroll while it is being drawn.
                for (int f = 0; f < 40; f++) {                                   // the next question slides in, frame by frame
                    quiz.getWindow().getDecorView().draw(frame);
                    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                }
            }
            assertTrue(TestServer.await(() -> server.lastCall("/api/v1.1/quizquestionlist", "submit_quiz") != null));   // long before the 30 s timer
        } finally {
            friend.disconnect();
        }
    }

    @Test
    public void leavingALiveChallengeMidQuestionAbortsItForTheOthersAndSubmitsOnReturn() throws Exception {
        StartMultiplayerChallengeActivity start = challengeMeeraAndKabir();
        start.findViewById(R.id.start).performClick();
        leaveMidQuestionAndComeBack(start, LoadMultiplayerChallengeQuizAssessment.class);
        // Leaving a live challenge must also have submitted the quiz to the server.
        assertNotNull(server.lastCall("/api/v1.1/quizquestionlist", "submit_quiz"));
    }

    /**
     * The friend has stored one right and two wrong for challenge 7900; submitting two right and
     * one wrong must return "won", and the result screen must then say so.
     */
    @Test
    public void moreRightAnswersThanTheFriendWinsTheChallenge() throws Exception {
        server.data("competition").getJSONArray("challenges").put(new JSONObject().put("challenge_id", "7900").put("from", "2001")
                .put("players", new JSONArray().put("2001").put("1001")).put("chapter_id", "6101")
                .put("scores", new JSONObject().put("2001", new JSONObject().put("right", 1).put("wrong", 2).put("points", 10))));
        HashMap<String, String> questions = new HashMap<>(), answers = new HashMap<>(), right = new HashMap<>();
        // Pairs of question id and right option; the maps use keys "1" to "3" for the question
        // numbers.
        String[][] quiz = {{"90001", "3"}, {"90002", "5"}, {"90003", "12"}};
        for (int i = 0; i < quiz.length; i++) {
            questions.put(String.valueOf(i + 1), quiz[i][0]);
            right.put(String.valueOf(i + 1), quiz[i][1]);
            // Questions 1 and 2 get their right option; question 3 gets "9" instead of "12", so it
            // is wrong.
            answers.put(String.valueOf(i + 1), i < 2 ? quiz[i][1] : "9");    // two right, one wrong
        }
        // Posts the answers as user 1001 for challenge 7900 against friend 2001, with the same
        // endpoint the app uses.
        QuizResultResponse result = new HttpConnector("").postQuiz(context, PPUConstants.fetchPrefixDomainName(context) + "api/v1.1/quizquestionlist",
                "1001", "Cell Organelles", "2001", "7900", "6101", "90", "40", "301", questions, answers, right);
        assertEquals("won", result.getChallenge_status());

        // The result screen gets the server's response and the three answer maps, as the quiz
        // would pass them.
        Intent intent = new Intent(context, ChallengeResultActivity.class).putExtra(PPUConstants.CHALLENGE_STATUS, "completed")
                .putExtra(PPUConstants.TOTAL_QUESTION_CHALLENGE, 3).putExtra(PPUConstants.CHALLENGE_RESULT, result)
                .putExtra(PPUConstants.RIGHT_ANSWERS, right).putExtra(PPUConstants.SELECTED_ANSWERS, answers)
                .putExtra(PPUConstants.QUESTIONS, questions).putExtra(PPUConstants.CHALLENGE_ID, "7900");
        Activity screen = Robolectric.buildActivity(ChallengeResultActivity.class, intent).setup().get();
        assertEquals(LanguageConstants.challenge_won, ((TextView) screen.findViewById(R.id.status)).getText().toString());
    }

    /** The friend 2001's phone: a socket of its own, logged in, keeping what reaches it as "send_ans". */
    static io.socket.client.Socket friendOnAnotherPhone(java.util.List<JSONObject> toFriend) throws Exception {
        // forceNew gives the friend a connection of its own beside the application's socket.
        io.socket.client.IO.Options own = new io.socket.client.IO.Options();
        own.forceNew = true;
        io.socket.client.Socket friend = io.socket.client.IO.socket(PPUConstants.SOCKET_SERVER_URL, own);
        // The listener is added before connecting, so no send_ans is missed; it is called on the
        // client's thread, so callers pass a list that is safe to add to from there.
        friend.on("send_ans", args -> toFriend.add((JSONObject) args[0]));
        friend.connect();
        friend.emit("login", new JSONObject().put("user_id", "2001"));
        // Every caller disconnects the returned socket in a finally block.
        return friend;
    }
}
