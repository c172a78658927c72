/*
 * Checks the previous-year-papers flow with a stub server in place of the network. The stored
 * user, board and class preferences feed the request that the papers task builds. WebUtils posts
 * it on the test thread, and the reply goes straight into the task's post-execute step, so the
 * task's own background run never happens. The first test follows the intent the task starts into
 * the list screen, takes the second paper and opens its test from the instructions dialog. The
 * second test stores another board and class, gets an empty paper list back and expects no screen
 * to be started.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test;

import static com.Mivinex.neetaiimspreparation.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.tasks.GetPreviousYearPapers_Practice_TestAdvance;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The old dashboard's previous-year papers: the list the server sends, and taking one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class PreviousYearPapersTest {

    /**
     * Started once for the class and shared by both tests, so recorded calls build up across them.
     */
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void listShowsThePapersAndTakesOne() throws Exception {
        // A bare Activity serves as host, so the screen the task starts can be read back from its
        // shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPrefrences.setPreferences(host).putString(PPUConstants.USERID, "101")
                .putString(PPUConstants.USER_BOARD_ID, "445").putString(PPUConstants.USER_CLASS_ID, "425767").commit();
        SharedPrefrences.setCoursePreferences(host);
        SharedPrefrences.setUserCourseId(4);
        GetPreviousYearPapers_Practice_TestAdvance papers = new GetPreviousYearPapers_Practice_TestAdvance(host);
        // The request is built only after the preferences are written, and the reply is handed to
        // onPostExecuteWork directly rather than through the task's own execution.
        papers.onPostExecuteWork(new JSONObject(WebUtils.getPostResponce(papers.returnJSONObjectToPost().toString(), PPUConstants.COMMON_BASE_URL)));
        Intent started = shadowOf(host).getNextStartedActivity();
        // The captured intent is replayed into a real list screen so that the extras the task put
        // on it reach that screen.
        PYPTestListActivity screen = Robolectric.buildActivity(PYPTestListActivity.class, started).setup().get();

        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Rows bind asynchronously and getChildCount counts only laid-out rows, so the tall
        // h3000dp qualifier lets both rows fit before the count reaches two.
        assertTrue(await(() -> list.getChildCount() == 2));
        assertEquals("2023", ((TextView) list.getChildAt(0).findViewById(R.id.paper_year_txt)).getText().toString());
        // Tapping the second row's take-test label must send the paper-detail request that the
        // next lines wait for.
        list.getChildAt(1).findViewById(R.id.take_test_txt).performClick();
        assertTrue(await(() -> server.lastCall("/dashboard/advance2", "previous_year_paper_detail") != null));
        // 9202 is the id the stub's list gives to the second row, which proves that the tapped
        // row's id is the one sent.
        assertEquals("9202", server.lastCall("/dashboard/advance2", "previous_year_paper_detail").param("paper_id"));
        // the paper exists: its instructions open and start the test
        assertTrue(await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.start_test) != null));
        // The start button in the instructions dialog must launch TakeTestActivity from the list
        // screen; the class is compared by name as a string.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.start_test).performClick();
        assertEquals("com.Mivinex.neetaiimspreparation.TakeTest.TakeTestActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aClassOfAnotherBoardGetsNoPapers() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPrefrences.setPreferences(host).putString(PPUConstants.USERID, "101")
                .putString(PPUConstants.USER_BOARD_ID, "439").putString(PPUConstants.USER_CLASS_ID, "425770").commit();
        GetPreviousYearPapers_Practice_TestAdvance papers = new GetPreviousYearPapers_Practice_TestAdvance(host);
        // The reply is kept so that the test can check that the stub really sent an empty
        // previous_paper_list for this board and class.
        JSONObject reply = new JSONObject(WebUtils.getPostResponce(papers.returnJSONObjectToPost().toString(), PPUConstants.COMMON_BASE_URL));
        papers.onPostExecuteWork(reply);
        assertEquals(0, reply.getJSONArray("previous_paper_list").length());
        // With no papers, onPostExecuteWork starts no screen at all.
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }
}
