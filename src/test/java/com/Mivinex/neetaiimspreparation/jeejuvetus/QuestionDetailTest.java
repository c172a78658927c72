/*
 * Tests the question detail screen (its solution, related questions and videos), bookmarks, likes
 * and dislikes, the bookmark list with its subject filter, the freemium limit pop-up and the
 * call-back request form. All of them run under Robolectric against one StubServer that is started
 * once for the class. signIn stores a paid class XI student of board 439, with a mobile number,
 * and also sets the static board and class ids. state reads one user's records, such as views,
 * bookmarks and likes, from the server's questionbank state, and detail opens a question with the
 * extras the screen reads. Tests wait with TestServer.await and check what the server stored.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.buymodel.NewPackageActivity;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.BookmarksQuestionActivity;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.JuvetusQuestionDetailActivity;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.RequestCallBackActivity;
import com.Mivinex.neetaiimspreparation.jeejuvetus.freemium.FreemiumPopUp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** A question with its solution and related content; bookmarks, likes, the bookmark list, pop-ups, call-back. */
@RunWith(RobolectricTestRunner.class)
public class QuestionDetailTest {

    static StubServer server;
    Context context = ApplicationProvider.getApplicationContext();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    void signIn(String userId) {
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, userId)
                .putString(PPUConstants.USERNAME, "Asha").putString(PPUConstants.USER_CLASS_ID, "425770")
                .putString(PPUConstants.USER_CLASS_NAME, "Class XI")
                .putString(PPUConstants.USER_BOARD_ID, "439").putString(PPUConstants.ISSUBSCRIBEPACKACTIVE, "1")
                .putString(PPUConstants.USER_MOBILE_NUMBER, "9876543210").commit();
        // Static fields, set next to the preferences so code that reads them sees the same board
        // and class.
        PPUConstants.JUVETUS_BOARD_ID = "439";
        PPUConstants.JUVETUS_CLASS_ID = "425770";
    }

    /**
     * optJSONObject gives null when the user has no record under that key yet, so the bookmark
     * wait checks for null before calling has.
     */
    JSONObject state(String key, String userId) throws Exception {
        return server.data("questionbank").getJSONObject("state").getJSONObject(key).optJSONObject(userId);
    }

    JuvetusQuestionDetailActivity detail(String questionId) throws Exception {
        // Besides the question id, the screen gets a subject, a category, the class id and the
        // list position 0.
        Intent intent = new Intent(context, JuvetusQuestionDetailActivity.class).putExtra("question_id", questionId)
                .putExtra("subject_name", "Physics").putExtra("categoryName", "Trending")
                .putExtra("question_detail_class_id", "425770").putExtra("item_pos", 0);
        return Robolectric.buildActivity(JuvetusQuestionDetailActivity.class, intent).setup().get();
    }

    @Test
    public void questionShowsItsSolutionAndRelatedContent() throws Exception {
        signIn("qd-view");
        JuvetusQuestionDetailActivity activity = detail("7007");
        TextView chapter = activity.findViewById(R.id.tvChapterName);
        // The chapter name appearing marks the question as loaded.
        assertTrue(TestServer.await(() -> "Laws of Motion".equals(chapter.getText().toString())));
        assertEquals("Medium", ((TextView) activity.findViewById(R.id.tvDifficultyLevel)).getText().toString());
        RecyclerView related = activity.findViewById(R.id.rvQuestion);
        RecyclerView videos = activity.findViewById(R.id.rvVideo);
        assertTrue(TestServer.await(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 1));
        assertEquals(1, related.getAdapter().getItemCount()); // 7008, the other friction question
        // Opening a question records a view for this user on the server.
        assertTrue(state("views", "qd-view").has("7007"));
    }

    @Test
    public void unknownQuestionClosesTheScreen() throws Exception {
        signIn("qd-none");
        // 9999 is not in the stub data, so the screen closes itself.
        JuvetusQuestionDetailActivity activity = detail("9999");
        assertTrue(TestServer.await(activity::isFinishing));
    }

    @Test
    public void bookmarkLikeAndDislikeAreStoredOnTheServer() throws Exception {
        signIn("qd-mark");
        JuvetusQuestionDetailActivity activity = detail("7003");
        // Waits for the related-data request, so the question has loaded before the buttons are
        // tapped.
        assertTrue(TestServer.await(() -> server.lastCall("/juvetus/search/get_rack_related_data", null) != null));
        activity.findViewById(R.id.iv_bookmark).performClick();
        assertTrue(TestServer.await(() -> state("bookmarks", "qd-mark") != null && state("bookmarks", "qd-mark").has("7003")));
        activity.findViewById(R.id.li_like).performClick();
        // A like is stored as "1"; the dislike below overwrites it with "2" for the same question.
        assertTrue(TestServer.await(() -> "1".equals(state("likes", "qd-mark").optString("7003"))));
        // The like request carries the class id 425770 from signIn.
        assertEquals("425770", server.lastCall("/juvetus/bookmarked_question", "question_like_dislike").param("class_id"));
        activity.findViewById(R.id.li_dislike).performClick();
        assertTrue(TestServer.await(() -> "2".equals(state("likes", "qd-mark").optString("7003"))));
    }

    @Test
    public void bookmarkedQuestionsAreListed() throws Exception {
        signIn("qd-list");
        // Seeds two bookmarks for this user, both under class 425770, so the list shows two rows.
        server.data("questionbank").getJSONObject("state").getJSONObject("bookmarks")
                .put("qd-list", new JSONObject().put("7001", "425770").put("7009", "425770"));
        BookmarksQuestionActivity activity = Robolectric.buildActivity(BookmarksQuestionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvbookmarkquestion);
        assertTrue(TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        assertEquals("425770", server.lastCall("/juvetus/high/bookmarked_question_list_with_rack_info", null).param("container_id"));

        // filter by the first subject (Physics, rack 101), with the question bank's own-class preselect pending
        PPUConstants.CLICKED = "1";
        activity.findViewById(R.id.frame_filter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView subjects = filter.findViewById(R.id.rv_subject);
        subjects.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rview_radiobutton).performClick();
        filter.findViewById(R.id.tvApplyFilter).performClick();
        // Once the list is limited to rack 101, only one of the two bookmarks remains.
        assertTrue(TestServer.await(() -> "101".equals(server.lastCall("/juvetus/high/bookmarked_question_list_with_rack_info", null).param("container_id"))
                && list.getAdapter().getItemCount() == 1));
    }

    @Test
    public void practiceLimitPopUpLeadsToThePackages() throws Exception {
        signIn("qd-pop");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the constructor is called, and it shows the pop-up itself, which is then fetched as
        // the latest dialog.
        new FreemiumPopUp(activity, "3", "3", "practice_test");
        Dialog popUp = ShadowDialog.getLatestDialog();
        assertTrue(popUp.isShowing());
        popUp.findViewById(R.id.tv_buy_package).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewPackageActivity.class.getName(), next.getComponent().getClassName());
        // The package screen is told, through isFromScreen "1", where it was opened from.
        assertEquals("1", next.getStringExtra("isFromScreen"));
    }

    @Test
    public void callBackRequestNeedsACityAndIsStored() throws Exception {
        signIn("qd-call");
        JSONArray requests = server.data("olddash").getJSONArray("call_back_requests");
        int before = requests.length();
        // An empty stored city makes the first submit fail with an error shown on the
        // txt_req_mobilenumber field.
        SharedPrefrences.setPreferences__LocationInfo(context).putString(PPUConstants.CITY, "").commit();
        RequestCallBackActivity empty = Robolectric.buildActivity(RequestCallBackActivity.class).setup().get();
        empty.findViewById(R.id.tv_submit_request).performClick();
        assertEquals("Please enter your city.", ((TextView) empty.findViewById(R.id.txt_req_mobilenumber)).getError().toString());
        // Running the posted work first makes sure that the unchanged count really means no
        // request was stored.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(before, requests.length());

        SharedPrefrences.setPreferences__LocationInfo(context).putString(PPUConstants.CITY, "Pune").commit();
        RequestCallBackActivity activity = Robolectric.buildActivity(RequestCallBackActivity.class).setup().get();
        RecyclerView slots = activity.findViewById(R.id.recyclTimer);
        // The second time slot stores the demo date Next 6 Hours.
        slots.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_type_layout).performClick();
        activity.findViewById(R.id.tv_submit_request).performClick();
        assertTrue(TestServer.await(() -> requests.length() == before + 1));
        // The new request is appended, so it sits at the index equal to the old length.
        JSONObject request = requests.getJSONObject(before);
        assertEquals("qd-call", request.getString("user_id"));
        assertEquals("Pune", request.getString("city"));
        assertEquals("Next 6 Hours", request.getString("demo_date"));
    }
}
