/*
 * Exercises the question-bank dashboard under Robolectric: category rows, freemium status, the
 * filter dialog, row paging, opening and practising questions, the daily view limit, keyword
 * search, photo search and the offline case. One StubServer, started once for the class, is shared
 * by every test. signIn stores a class XI JEE Mains student in preferences, paid or free.
 * resetFilter clears static filter state before each test, and open builds the dashboard and waits
 * until it has category rows. The static helpers reach into the outer category list and the first
 * row's nested question list. Tests drive views, wait with TestServer.await, and check the screen
 * and the server's recorded calls and data.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.BookmarksQuestionActivity;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.JuvetusDashboardActivity;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.JuvetusQuestionDetailActivity;
import com.google.android.material.navigation.NavigationView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The new dashboard's question bank: categories, filter, paging, opening a question, search, photo search. */
@RunWith(RobolectricTestRunner.class)
public class NewDashboardTest {

    /**
     * Shared by every test, so each test signs in under its own user id to keep server state and
     * recorded calls apart.
     */
    static StubServer server;
    Context context = ApplicationProvider.getApplicationContext();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    /** A signed-in class XI student of the JEE board; paid unless a test says otherwise. */
    void signIn(String userId, boolean paid) {
        // Class id 425770 and board id 439 are the values later requests are checked against; paid
        // becomes ISSUBSCRIBEPACKACTIVE "1" or "0", while the free pack is always switched off
        // here.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, userId)
                .putString(PPUConstants.USERNAME, "Asha").putString(PPUConstants.USER_CLASS_ID, "425770")
                .putString(PPUConstants.USER_BOARD_ID, "439").putString(PPUConstants.USER_CLASS_NAME, "Class XI")
                .putString(PPUConstants.USER_BOARD_NAME, "JEE Mains")
                .putString(PPUConstants.ISSUBSCRIBEPACKACTIVE, paid ? "1" : "0")
                .putString(PPUConstants.ISFREEPACKACTIVE, "0").commit();
        SharedPrefrences.setCoursePreferences(context);
        SharedPrefrences.setUserCourseName("JEE - 11");
    }

    @Before
    public void resetFilter() {
        // These are static fields that outlive an activity, so without this reset a filter applied
        // in one test would change the container id or difficulty that the next test requests.
        PPUConstants.DASHBOARD_CONTAINER_TYPE = "";
        PPUConstants.JUVETUS_CONTENIER_ID = "";
        PPUConstants.APPLY_FILTER = "";
        PPUConstants.PUSH_NOTIFICATION_TYPE = "";
        DashboardJuventusDashboard.selectedDifficulty = null;
    }

    /**
     * The outer list, one item per category row.
     */
    static RecyclerView rows(JuvetusDashboardActivity activity) {
        return activity.findViewById(R.id.rvCategorization);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so this
     * throws for a row that is not on screen.
     */
    static String rowTitle(RecyclerView rows, int i) {
        return ((TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvTitle)).getText().toString();
    }

    /**
     * Returns null instead of throwing while row 0 has no view holder yet.
     */
    static RecyclerView firstRowCards(JuvetusDashboardActivity activity) {
        RecyclerView.ViewHolder row = rows(activity).findViewHolderForAdapterPosition(0);
        return row == null ? null : row.itemView.findViewById(R.id.rvQuestion);
    }

    JuvetusDashboardActivity open() throws Exception {
        JuvetusDashboardActivity activity = Robolectric.buildActivity(JuvetusDashboardActivity.class).setup().get();
        // Any row at all counts as loaded; tests that need a particular row wait for it
        // separately.
        assertTrue(TestServer.await(() -> rows(activity).getAdapter() != null && rows(activity).getAdapter().getItemCount() > 0));
        return activity;
    }

    @Test
    public void dashboardShowsCategoriesAndFreemiumStatus() throws Exception {
        signIn("nd-open", false);
        // Turns on the free pack with a server date and a validity date exactly three days apart:
        // 1700000000000 + 3 × 86400000 = 1700259200000 ms.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.ISFREEPACKACTIVE, "1")
                .putString(PPUConstants.SUBSCRIPTION_SERVERYDTAE, "1700000000000")
                .putString(PPUConstants.SUBSCRIPTION_VALIDITYDTAE, String.valueOf(1700000000000L + 3 * 86400000L)).commit();
        // Seeds two attempted practice tests for this user, which the app is expected to copy into
        // the static freemium_attempted_practice_tests.
        server.data("questionbank").getJSONObject("state").getJSONObject("freemium_attempts")
                .put("nd-open", new JSONObject().put("practice_tests", 2));
        JuvetusDashboardActivity activity = open();
        RecyclerView rows = rows(activity);
        // Three rows, Recommended first and High Value Question third; the filter test below
        // expects the high-value row to drop out.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("Recommended", rowTitle(rows, 0));
        assertEquals("High Value Question", rowTitle(rows, 2));
        assertEquals("425770", server.lastCall("/juvetus/high/testprep_dashboard_progressive", null).param("container_id"));
        assertEquals("1", server.lastCall("/juvetus/get_freemium_status", null).param("user_status"));
        assertTrue(TestServer.await(() -> "2".equals(PPUConstants.freemium_attempted_practice_tests)));
        // The three days between the seeded dates appear zero-padded as 03 in the trial counter.
        assertEquals("03", ((TextView) activity.findViewById(R.id.fee_trial_count)).getText().toString());
        // the drawer: header with the user's name, and the bookmarks screen nothing else starts
        assertEquals("Asha", ((TextView) activity.findViewById(R.id.user_name_txt)).getText().toString());
        ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_bookmarks, 0);
        // performIdentifierAction fires the drawer item as a tap would.
        assertEquals(BookmarksQuestionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void filterBySubjectAndDifficultyReloadsTheBank() throws Exception {
        signIn("nd-filter", true);
        JuvetusDashboardActivity activity = open();
        // Waits until the syllabus tree for board 439, including Kinematics, is saved in the local
        // database before the filter dialog is opened.
        assertTrue(TestServer.await(() -> {
            DbManager db = new DbManager(activity);
            db.openDatabase();
            String tree = db.getLPTOfflineDataLearn("439");
            return tree != null && tree.contains("Kinematics");
        }));
        activity.findViewById(R.id.rel_filter_main).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        RecyclerView classes = dialog.findViewById(R.id.rv_class);
        // Idling the main looper lets the dialog's list lay out its items, so the holder for
        // position 0 below is not null; the same step comes before each list is used.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        classes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rview_radiobutton).performClick();
        RecyclerView subjects = dialog.findViewById(R.id.rv_subject);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        subjects.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rview_radiobutton).performClick();
        dialog.findViewById(R.id.diffculty_container).performClick();
        RecyclerView levels = dialog.findViewById(R.id.rv_Chapter_topic);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        levels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rview_radiobutton).performClick();
        // Remembers the call count so the wait below accepts only a request made after Apply.
        int before = server.calls.size();
        dialog.findViewById(R.id.tvApplyFilter).performClick();
        // container_id 101 is the first subject chosen in the dialog.
        assertTrue(TestServer.await(() -> server.calls.size() > before
                && "101".equals(server.lastCall("/juvetus/high/testprep_dashboard_progressive", null).param("container_id"))));
        StubServer.Request request = server.lastCall("/juvetus/high/testprep_dashboard_progressive", null);
        assertEquals("4", request.param("container_type"));
        // The chosen difficulty, the first level (1), travels in the JSON body rather than as a
        // parameter, while container_type travels as a parameter.
        assertEquals(1, request.json.getInt("difficulty"));
        // easy class-11 physics questions (7002, 7004, 7008) hold no high-value one: two rows remain
        assertTrue(TestServer.await(() -> rows(activity).getAdapter().getItemCount() == 2));
    }

    @Test
    public void rowLoadsMoreQuestionsAndOpensOne() throws Exception {
        TestServer.trackTasks();   // the row's page requests run one after another, so their pages arrive in order
        signIn("nd-page", true);
        JuvetusDashboardActivity activity = open();
        // a laid-out row asks for its second page (6..10) by itself; scrolling to its end asks for the third (11..15)
        assertTrue(TestServer.await(() -> firstRowCards(activity).getAdapter() != null
                && firstRowCards(activity).getAdapter().getItemCount() >= 11));
        RecyclerView cards = firstRowCards(activity);
        // A tap on the first card opens the question detail with that card's id, 7001.
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.frameClick).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(JuvetusQuestionDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("7001", opened.getStringExtra("question_id"));

        // Jumping to the last card and then scrolling 400 px further to the right reaches the
        // row's end, which asks for the next page.
        cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
        cards.scrollBy(400, 0);
        // Looks for this student's request for indices 11 to 15, the third page.
        assertTrue(TestServer.await(() -> server.calls.stream().anyMatch(r -> r.path.endsWith("/get_category_wise_questions")
                && "nd-page".equals(r.param("student_id")) && "11".equals(r.param("start_index")) && "15".equals(r.param("end_index")))));
        assertTrue(TestServer.await(() -> cards.getAdapter().getItemCount() >= 14));
        // Ends the task tracking begun by trackTasks at the start of this test.
        TestServer.finishTasks();
    }

    @Test
    public void startPractisingARowTestsTheRowsQuestions() throws Exception {
        signIn("nd-practice", true);
        JuvetusDashboardActivity activity = open();
        assertEquals("Recommended", rowTitle(rows(activity), 0));
        rows(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvStartPractice).performClick();
        // The start may follow a request, so it is awaited rather than read at once.
        assertTrue(TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The instruction screen is started by a class name from another package.
        assertEquals("com.torvirix.InstructionActivity", started.getComponent().getClassName());
        // the paper holds the row's questions: every class-11 question the user has not seen
        org.json.JSONObject attempts = server.data("papers").getJSONObject("attempts");
        org.json.JSONObject taken = null;
        for (java.util.Iterator<String> it = attempts.keys(); it.hasNext(); ) {
            org.json.JSONObject a = attempts.getJSONObject(it.next());
            if (a.getString("user_id").equals("nd-practice")) taken = a;
        }
        // 14 questions, starting with 7001, the first card of the row.
        assertEquals(14, taken.getJSONArray("questions").length());
        assertEquals("7001", taken.getJSONArray("questions").getString(0));
    }

    @Test
    public void freeUserMeetsTheDailyLimit() throws Exception {
        signIn("nd-limit", false);
        // A static field that allows a free user one solution view.
        PPUConstants.freemium_allowed_view_solution_count_freemium = "1";
        // Removes the stored list of viewed question ids, so the count starts at zero even if an
        // earlier test left entries.
        context.getSharedPreferences("shared preferences", Context.MODE_PRIVATE).edit().remove("arr_freemium").commit();
        JuvetusDashboardActivity activity = open();
        assertTrue(TestServer.await(() -> firstRowCards(activity).getAdapter() != null
                && firstRowCards(activity).getAdapter().getItemCount() >= 11));
        RecyclerView cards = firstRowCards(activity);
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.frameClick).performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        // Opening 7001 records its id in arr_freemium, using up the single allowed view.
        assertTrue(context.getSharedPreferences("shared preferences", Context.MODE_PRIVATE)
                .getString("arr_freemium", "").contains("7001"));

        // A second question goes over the limit of one: nothing is started and a dialog shows
        // instead.
        cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.frameClick).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void keywordSearchListsMatchingQuestions() throws Exception {
        signIn("nd-search", true);
        JuvetusDashboardActivity activity = open();
        EditText search = activity.findViewById(R.id.auto_edSearch);
        // With no text, the search only sets an error on the field.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Please enter text to search", search.getError().toString());

        search.setText("friction");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = activity.findViewById(R.id.recycler_search);
        // friction matches two questions, and the count label reads the same.
        assertTrue(TestServer.await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 2));
        assertEquals("2 results found", ((TextView) activity.findViewById(R.id.txt_search_resultcount)).getText().toString());
        // The server keeps each user's searches, so the keyword is found under nd-search.
        assertEquals("friction", server.data("questionbank").getJSONObject("state").getJSONObject("searches")
                .getJSONArray("nd-search").getString(0));
    }

    @Test
    public void cameraSearchTakesAPhotoAndSearchesItsText() throws Exception {
        signIn("nd-photo", true);
        JuvetusDashboardActivity activity = open();
        // With the camera already granted, the click goes straight to the capture intent.
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.im_camera_search).performClick();
        // Robolectric records the capture intent with request code 100 and an output location
        // instead of opening a camera.
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(100, camera.requestCode);
        assertNotNull(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

        // Feeds text into the activity as if it had been read from the photo; a keyword search
        // must follow with that same text.
        activity.onTextExtracted("bohr model");
        assertTrue(TestServer.await(() -> {
            StubServer.Request r = server.lastCall("/juvetus/search/get_questions_by_key", null);
            return r != null && "bohr model".equals(r.param("keyword"));
        }));
    }

    @Test
    public void offlineDashboardAsksForAConnection() throws Exception {
        signIn("nd-offline", true);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With null active network info the device reads as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        JuvetusDashboardActivity activity = Robolectric.buildActivity(JuvetusDashboardActivity.class).setup().get();
        // Running the posted work lets the toast appear and the shimmer hide before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(LanguageConstants.internet_problem, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.shimmer_view_container).getVisibility());
        // No request may carry this student's id, which shows nothing was sent while offline.
        assertFalse(server.calls.stream().anyMatch(r -> "nd-offline".equals(r.param("student_id"))));
    }
}
