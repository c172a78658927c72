/*
 * Drives the doubt screens under Robolectric against one shared stub server: asking a doubt with a
 * camera photo and the daily limit, asking for a live lecture on a topic with a chosen teacher,
 * reading an answer, giving feedback and joining a scheduled session, and opening the hub offline.
 * Each test opens RaisedRequestActivity with a SCREEN_KEY naming the request kind, follows the
 * intents it starts into the next screen, and checks the outcome by reading the doubts the server
 * stored under the user id. Before each test user 1001 with no active pack is seeded and the
 * static daily doubt and live-session counters are reset to zero, since the screens read and
 * update them.
 */
package com.Mivinex.neetaiimspreparation.doubtsession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.fragments.TopicSelectionFragment;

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

import stubserver.StubServer;

/** Doubts: asking one (daily rule), asking for a live lecture, answers and feedback, the doubt session. */
@RunWith(RobolectricTestRunner.class)
public class DoubtsTest {

    static StubServer server;
    Context context = ApplicationProvider.getApplicationContext();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Before
    public void signIn() {
        // Both pack flags are 0, so the user has neither a subscription nor a free pack active.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USERNAME, "Asha")
                .putString(PPUConstants.USER_OLD_BOARD_ID, "445").putString(PPUConstants.USER_OLD_CLASS_ID, "12")
                .putString(PPUConstants.USER_BOARD_ID, "445").putString(PPUConstants.USER_CLASS_ID, "12")
                .putString(PPUConstants.ISSUBSCRIBEPACKACTIVE, "0").putString(PPUConstants.ISFREEPACKACTIVE, "0").commit();
        // The static counters carry over between tests in one run, so each test starts from zero;
        // the doubt test relies on the count going from 0 to 1.
        PPUConstants.today_doubt_count = 0;
        PPUConstants.today_live_session_count = 0;
    }

    /**
     * Opens the hub and waits until its pager has four pages, returning the controller so callers
     * can drive lifecycle calls such as pause and resume.
     */
    static ActivityController<RaisedRequestActivity> openHub(String screen) throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), RaisedRequestActivity.class)
                .putExtra(RaisedRequestActivity.SCREEN_KEY, screen);
        ActivityController<RaisedRequestActivity> hub = Robolectric.buildActivity(RaisedRequestActivity.class, intent).setup();
        ViewPager pager = hub.get().findViewById(R.id.viewpager);
        assertTrue(TestServer.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4));
        return hub;
    }

    static JSONArray doubtsOf(String userId) throws Exception {
        // Reads the doubts array straight from the server's data on each call, so its length
        // before and after a submit shows what was added.
        return server.data("live").getJSONObject("doubts").getJSONArray(userId);
    }

    /**
     * Collects a view tree's text depth-first, one line per child, so a dialog's whole window can
     * be searched with contains; views that hold no text add empty lines.
     */
    static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(text(((ViewGroup) view).getChildAt(i))).append('\n');
        }
        return all.toString();
    }

    @Test
    public void askADoubtThenTheDailyLimitHolds() throws Exception {
        ActivityController<RaisedRequestActivity> hub = openHub(RaisedRequestActivity.REQUEST_DOUBT_SESSION);
        RecyclerView physics = hub.get().findViewById(R.id.raised_recyclerview);
        // At least two, because other tests in the run may add doubts for user 1001.
        assertTrue(TestServer.await(() -> physics.getAdapter() != null && physics.getAdapter().getItemCount() >= 2));

        hub.get().findViewById(R.id.add_doubt_session).performClick();
        Intent ask = shadowOf(hub.get()).getNextStartedActivity();
        assertEquals(RequestDoubtSessionActivity.class.getName(), ask.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(RequestDoubtSessionActivity.class, ask).setup().get();
        RecyclerView subjects = form.findViewById(R.id.subject_list_recycler);
        // Selects Physics; idle lets the selection's UI work finish before the comment is typed.
        subjects.getChildAt(0).performClick(); // Physics
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) form.findViewById(R.id.et_comment)).setText("Why is g negative when moving up?");
        // A photo from the camera.
        shadowOf((android.app.Application) context).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.findViewById(R.id.upload_image_layout).performClick();
        // The picker's camera button starts an image-capture intent, and the result brings the
        // bitmap back under the data extra, as a camera thumbnail result does.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera).performClick();
        Intent camera = shadowOf(form).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // Counting before the submit lets the check find the new doubt at index before, whatever
        // earlier tests stored.
        int before = doubtsOf("1001").length();
        form.findViewById(R.id.submit_button).performClick();
        assertTrue(TestServer.await(() -> doubtsOf("1001").length() == before + 1));
        JSONObject asked = doubtsOf("1001").getJSONObject(before);
        assertEquals("Why is g negative when moving up?", asked.getString("query_text"));
        assertEquals("101", asked.getString("subject_id"));
        // request_type 02 marks a doubt, against 01 for the live-lecture request in the next test.
        assertEquals("02", asked.getString("request_type"));
        assertTrue(asked.getInt("image_bytes") > 0);

        // Back on the hub the doubts reload; today's doubt is counted and a second one is refused.
        hub.pause().resume();
        assertTrue(TestServer.await(() -> PPUConstants.today_doubt_count == 1));
        hub.get().findViewById(R.id.add_doubt_session).performClick();
        assertNull(shadowOf(hub.get()).getNextStartedActivity());
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(LanguageConstants.doubt_expire));
    }

    @Test
    public void requestALiveLectureOnATopic() throws Exception {
        Intent open = new Intent(context, RaisedRequestActivity.class).putExtra(RaisedRequestActivity.SCREEN_KEY, RaisedRequestActivity.REQUEST_LIVE_LECTURE);
        RaisedRequestActivity hub = Robolectric.buildActivity(RaisedRequestActivity.class, open).setup().get();
        // "+" works once the subjects have arrived (no live lecture asked yet, so no pages).
        java.lang.reflect.Field subjects = RaisedRequestActivity.class.getDeclaredField("subjectListModels");
        subjects.setAccessible(true);
        assertTrue(TestServer.await(() -> subjects.get(hub) != null));
        hub.findViewById(R.id.add_doubt_session).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(RequestDoubtSessionSubjectActivity.class.getName(), next.getComponent().getClassName());
        RequestDoubtSessionSubjectActivity screen = Robolectric.buildActivity(RequestDoubtSessionSubjectActivity.class, next).setup().get();
        RecyclerView chapters = screen.findViewById(R.id.chapter_recyclerview);
        assertTrue(TestServer.await(() -> chapters.getChildCount() == 2)); // Physics: Kinematics, Laws of Motion
        chapters.getChildAt(0).findViewById(R.id.lin_chapter).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof TopicSelectionFragment);

        screen.findViewById(R.id.send_request_btn).performClick(); // no topic yet
        assertEquals(LanguageConstants.select_topic_ss, ShadowToast.getTextOfLatestToast());

        RecyclerView list = screen.findViewById(R.id.topic_recyclerview);
        assertTrue(TestServer.await(() -> list.getChildCount() == 2));
        list.getChildAt(1).performClick(); // Projectile motion
        screen.findViewById(R.id.select_faculty_layout).performClick();
        assertTrue(TestServer.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_faculties) != null));
        RecyclerView faculties = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_faculties);
        assertEquals(2, faculties.getAdapter().getItemCount()); // the Physics teachers
        // Measures and lays out the dialog's list at 1080 wide and at most 1280 high, since a
        // RecyclerView creates its child rows only during layout and getChildAt(0) would otherwise
        // be null.
        faculties.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        faculties.layout(0, 0, 1080, faculties.getMeasuredHeight());
        faculties.getChildAt(0).performClick();
        screen.findViewById(R.id.send_request_btn).performClick();
        // Polls until the newest doubt is a live-lecture request, type 01, for topic 1112.
        assertTrue(TestServer.await(() -> {
            JSONArray mine = doubtsOf("1001");
            JSONObject last = mine.getJSONObject(mine.length() - 1);
            return "01".equals(last.getString("request_type")) && "1112".equals(last.getString("topic_id"));
        }));
        JSONArray mine = doubtsOf("1001");
        // The faculty must be one of the two Physics teachers, 71 or 72, without fixing which row
        // came first.
        assertTrue(java.util.Arrays.asList("71", "72").contains(mine.getJSONObject(mine.length() - 1).getString("faculty_id")));
    }

    @Test
    public void seeTheAnswerGiveFeedbackAndJoinTheDoubtSession() throws Exception {
        PackageInfo chrome = new PackageInfo();
        chrome.packageName = "com.android.chrome";
        shadowOf(context.getPackageManager()).installPackage(chrome);
        ActivityController<RaisedRequestActivity> hub = openHub(RaisedRequestActivity.REQUEST_DOUBT_SESSION);
        RecyclerView physics = hub.get().findViewById(R.id.raised_recyclerview);
        assertTrue(TestServer.await(() -> physics.getChildCount() >= 2));

        // The first Physics doubt has an answer with one video; like, then send, stores feedback 1
        // on the user's first doubt at the server.
        physics.getChildAt(0).performClick();
        Intent open = shadowOf(hub.get()).getNextStartedActivity();
        assertEquals(DoubtSessionDetailActivity.class.getName(), open.getComponent().getClassName());
        DoubtSessionDetailActivity detail = Robolectric.buildActivity(DoubtSessionDetailActivity.class, open).setup().get();
        assertEquals("Why is the path of a projectile a parabola?", ((TextView) detail.findViewById(R.id.txt_question)).getText().toString());
        RecyclerView videos = detail.findViewById(R.id.recycler_layout_child);
        assertEquals(1, videos.getAdapter().getItemCount());
        detail.findViewById(R.id.like_image).performClick();
        detail.findViewById(R.id.send_request_btn).performClick();
        assertTrue(TestServer.await(() -> "1".equals(doubtsOf("1001").getJSONObject(0).optString("feedback"))));

        // The second doubt is scheduled: its label turns to the live caption once loaded, and
        // tapping it opens a join link for session 506.
        physics.getChildAt(1).performClick();
        DoubtSessionDetailActivity scheduled = Robolectric.buildActivity(DoubtSessionDetailActivity.class,
                shadowOf(hub.get()).getNextStartedActivity()).setup().get();
        TextView live = scheduled.findViewById(R.id.tv_going_to_live);
        assertTrue(TestServer.await(() -> live.getText().toString().contains(LanguageConstants.live_cap)));
        live.performClick();
        assertTrue(TestServer.await(() -> shadowOf(scheduled).peekNextStartedActivity() != null));
        assertTrue(shadowOf(scheduled).getNextStartedActivity().getDataString().contains("/live/join/506"));
    }

    @Test
    public void noNetworkNothingIsLoaded() throws Exception {
        // Clearing the active network info makes the screen see no connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The server's call count must be the same after opening, so the offline hub sent no
        // request and only showed the no-internet toast.
        int before = server.calls.size();
        Intent intent = new Intent(context, RaisedRequestActivity.class).putExtra(RaisedRequestActivity.SCREEN_KEY, RaisedRequestActivity.REQUEST_DOUBT_SESSION);
        Robolectric.buildActivity(RaisedRequestActivity.class, intent).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(LanguageConstants.errtitle_internet_not_availablee, ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.calls.size());
    }
}
