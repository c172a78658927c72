/*
 * Robolectric tests of the live-class schedule against a StubServer that runs for the whole class.
 * SessionListActivity is opened with four subjects, and each subject page fetches and parses its
 * classes; classes() waits for that parse. byId then copies session_type from the server's own
 * live data onto a parsed class, and cards() binds the chosen classes into a SessionAdapter inside
 * a bare host activity. Clicks on those cards lead to intents, dialogs or server-side records,
 * which the tests check through the activity shadow, ShadowDialog and server.data. signIn resets
 * the stored user, the subscription flags and the two NORMAL_LIVE_SESSION keys before each test.
 */
package com.Mivinex.neetaiimspreparation.sessionSchedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.VideoPlayerActivity;
import com.Mivinex.neetaiimspreparation.Practice_Test.ActivitySessionLiveNewDesign;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.DoubtSessionDetailListActivity;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Adapter.LiveSessionViewPagerAdapter;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Adapter.SessionAdapter;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Fragment.LiveChapterListFragment;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Model.OnlineClasses;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Live classes: browsing a subject's classes, joining one (one free class), reminders, the players. */
@RunWith(RobolectricTestRunner.class)
public class LiveClassesTest {

    /**
     * Shared by every test in the class; its data objects hold the live state that the app's
     * requests change, so tests read them to confirm what was recorded.
     */
    static StubServer server;
    Context context = ApplicationProvider.getApplicationContext();

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class; server.address() is used below to build the URLs the app is
        // expected to open.
        server = StubServer.start();
    }

    @Before
    public void signIn() {
        // User 1001 with neither a paid nor a free pack active; the joining test relies on this
        // state, and the player test overrides ISSUBSCRIBEPACKACTIVE to 1.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USERNAME, "Asha")
                .putString(PPUConstants.USER_BOARD_ID, "445").putString(PPUConstants.USER_CLASS_ID, "12")
                .putString(PPUConstants.ISSUBSCRIBEPACKACTIVE, "0").putString(PPUConstants.ISFREEPACKACTIVE, "0")
                .putBoolean(PPUConstants.NORMAL_LIVE_SESSION_COUNT, false).putString(PPUConstants.NORMAL_LIVE_SESSION, "").commit();
        // Registers a browser package with the shadow package manager, so code that looks it up
        // finds it installed.
        PackageInfo chrome = new PackageInfo();
        chrome.packageName = "com.android.chrome";
        shadowOf(context.getPackageManager()).installPackage(chrome);
    }

    static SubjectListModel subject(String id, String name) {
        SubjectListModel model = new SubjectListModel();
        model.setSubjectId(id);
        model.setSubjectName(name);
        return model;
    }

    /** Opens the class list of the four subjects (as the dashboard's "view all" does). */
    SessionListActivity openSessionList() {
        // The order fixes the pager positions: 0 Physics, 1 Chemistry, 2 Botany, 3 Zoology, which
        // page() and the tests index by.
        ArrayList<SubjectListModel> subjects = new ArrayList<>();
        subjects.add(subject("101", "Physics"));
        subjects.add(subject("102", "Chemistry"));
        subjects.add(subject("103", "Botany"));
        subjects.add(subject("104", "Zoology"));
        Bundle bundle = new Bundle();
        bundle.putSerializable("subject_list_data_key", subjects);
        Intent intent = new Intent(context, SessionListActivity.class).putExtras(bundle).putExtra("screen_number", 1);
        // setup() runs the activity through create, start and resume, so the view pager is built
        // when this returns.
        return Robolectric.buildActivity(SessionListActivity.class, intent).setup().get();
    }

    static LiveChapterListFragment page(SessionListActivity activity, int position) {
        // Reads the fragment that the pager's adapter registered for that position and casts it to
        // the subject page type.
        return (LiveChapterListFragment) ((LiveSessionViewPagerAdapter) activity.viewPager.getAdapter()).getRegisteredFragment(position);
    }

    /** The classes of a subject page as the app parsed them from the schedule reply. */
    static List<OnlineClasses> classes(SessionListActivity activity, int position) throws Exception {
        // The list is filled asynchronously from the server reply, so this polls through
        // TestServer.await until it is non-null; its first entry holds the subject's classes.
        assertTrue(TestServer.await(() -> page(activity, position).sessionSchduleSubjectsArrayList != null));
        return page(activity, position).sessionSchduleSubjectsArrayList.get(0).getOnlineClassesArrayList();
    }

    /** A class of the list with its session_type, which the dashboard's schedule reply carries (not the subject list). */
    static OnlineClasses byId(List<OnlineClasses> list, String masterId) throws Exception {
        // For example, asking for 503 finds the parsed class with master id 503, copies onto it
        // the session_type of the server session with the same id, and returns it; an id not in
        // the list gives null.
        org.json.JSONArray sessions = server.data("live").getJSONArray("sessions");
        for (OnlineClasses c : list) {
            if (!c.getMaster_class_id().equals(masterId)) continue;
            for (int i = 0; i < sessions.length(); i++) {
                // Every session is scanned without stopping, so if an id appeared twice the last
                // match's type would be the one kept.
                if (sessions.getJSONObject(i).getString("master_class_id").equals(masterId)) c.setSession_type(sessions.getJSONObject(i).getString("session_type"));
            }
            return c;
        }
        return null;
    }

    /** The dashboard card list with the given classes, in a screen of its own. */
    static RecyclerView cards(List<OnlineClasses> classes) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // The adapter gets its own copy of the list, but the OnlineClasses objects are shared,
        // which lets the reminder test read alarm_status on the caller's element.
        list.setAdapter(new SessionAdapter(host, new ArrayList<>(classes), new ArrayList<>(), false, "", "", "", "1", false, false));
        host.setContentView(list);
        // Idling the main looper lets the RecyclerView lay out and bind its rows, so getChildAt
        // works once this returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * Gathers the text under a view depth-first, one line per child, so assertions can search a
     * dialog or list without knowing its layout ids.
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
    public void browseTheClassesOfASubjectAndFilterByFaculty() throws Exception {
        SessionListActivity activity = openSessionList();
        // One pager page for each subject passed in the intent.
        assertEquals(4, activity.viewPager.getAdapter().getCount());
        RecyclerView physics = page(activity, 0).getView().findViewById(R.id.rv_chapter);
        // Physics has four classes to come or running; the one that ended two days ago is not listed.
        assertTrue(TestServer.await(() -> physics.getAdapter() != null && physics.getAdapter().getItemCount() == 4));
        // Chemistry has a single class in the stub schedule.
        assertEquals(1, classes(activity, 1).size());
        // Zoology, off screen, has no class: its page answering last must not hide the filter of Physics, the page on screen
        classes(activity, 3);
        // Forces the empty Zoology page to refresh after its data has arrived; ll_filter must stay
        // visible because Physics is the page on screen.
        page(activity, 3).refresh();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_filter).getVisibility());

        // Filter: the teachers come from the faculty directory; a typed name must be one of them.
        activity.findViewById(R.id.ll_filter).performClick();
        // Polled because the sheet and its name field may appear only after the faculty request
        // completes.
        assertTrue(TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.autotextview_faculty) != null));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.autotextview_faculty)).setText("A. Verma");
        // Applying the filter leaves two of the four Physics classes, the ones the stub assigns to
        // this teacher.
        sheet.findViewById(R.id.ll_filter_bottom).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, physics.getAdapter().getItemCount());
    }

    @Test
    public void joinALiveClassFreeOnceThenTheBuyOffer() throws Exception {
        List<OnlineClasses> physics = classes(openSessionList(), 0);
        List<OnlineClasses> two = new ArrayList<>();
        two.add(byId(physics, "501"));
        two.add(byId(physics, "503"));
        RecyclerView list = cards(two);
        View first = list.getChildAt(0);
        // Class 501 is running now, so its card shows the live label instead of a countdown.
        assertEquals(LanguageConstants.live_cap, ((TextView) first.findViewById(R.id.live_timer_text)).getText().toString());

        first.findViewById(R.id.session_frame_layout).performClick();
        // cards() builds its own host activity, which is recovered here from the list's context so
        // its started intents can be read.
        Activity host = (Activity) list.getContext();
        assertTrue(TestServer.await(() -> shadowOf(host).peekNextStartedActivity() != null));
        Intent chrome = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chrome.getAction());
        // The join URL carries the attendee as user id and class id, 1001-501, and the server
        // records class 501 under user 1001.
        assertTrue(chrome.getDataString(), chrome.getDataString().contains(server.address() + "/live/join/501?attendee=1001-501"));
        assertTrue(server.data("live").getJSONObject("attendees").getJSONObject("1001").has("501"));

        // A second live class (another date) is not free: the buy offer shows and nothing is joined.
        StubServer.Request lastJoin = server.lastCall("/common", "add_impartus_user");
        list.getChildAt(1).findViewById(R.id.session_frame_layout).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertTrue(text(offer.getWindow().getDecorView()).contains(LanguageConstants.you_free_trail_has_expired_please_subscribe_to_mivinex_package));
        // A reference comparison: had a second join call been made, lastCall would return a
        // different Request object.
        assertTrue(lastJoin == server.lastCall("/common", "add_impartus_user"));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void joinOnYouTubeAndInTheInHousePlayer() throws Exception {
        // With a subscription active, both classes are expected to open players rather than the
        // buy offer.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.ISSUBSCRIBEPACKACTIVE, "1").commit();
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SessionListActivity sessions = openSessionList();
        List<OnlineClasses> physics = classes(sessions, 0);
        List<OnlineClasses> two = new ArrayList<>();
        two.add(byId(physics, "502"));
        two.add(byId(physics, "503"));
        RecyclerView list = cards(two);
        Activity host = (Activity) list.getContext();

        list.getChildAt(0).findViewById(R.id.session_frame_layout).performClick();
        assertTrue(TestServer.await(() -> shadowOf(host).peekNextStartedActivity() != null));
        Intent youtube = shadowOf(host).getNextStartedActivity();
        assertEquals(YoutubeSessionPlayerActivity.class.getName(), youtube.getComponent().getClassName());
        // Class 502 is joined through its video id extra, yt502 in the stub data.
        assertEquals("yt502", youtube.getStringExtra(PPUConstants.Session_video_id));
        // Only checks that the player screen starts from this intent without throwing.
        Robolectric.buildActivity(YoutubeSessionPlayerActivity.class, youtube).setup();

        list.getChildAt(1).findViewById(R.id.session_frame_layout).performClick();
        assertTrue(TestServer.await(() -> shadowOf(host).peekNextStartedActivity() != null));
        Intent inHouse = shadowOf(host).getNextStartedActivity();
        assertEquals(InHouseSessionPlayerActivity.class.getName(), inHouse.getComponent().getClassName());
        Activity player = Robolectric.buildActivity(InHouseSessionPlayerActivity.class, inHouse).setup().get();
        assertEquals("Laws of motion (in-house)", ((TextView) player.findViewById(R.id.txt_title)).getText().toString());
        // The in-house player loads the class page served for 503, and the join is recorded on the
        // server with api_type 3.
        assertEquals(server.address() + "/live/inhouse/503", shadowOf((WebView) player.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("3", server.data("live").getJSONObject("attendees").getJSONObject("1001").getJSONObject("503").getString("api_type"));

        // A recorded lecture played as live starts where the class now is (20 minutes in).
        List<OnlineClasses> botany = new ArrayList<>();
        // Botany sits at pager position 2, and its class 507 is a recorded lecture.
        botany.add(byId(classes(sessions, 2), "507"));
        RecyclerView recordedList = cards(botany);
        recordedList.getChildAt(0).findViewById(R.id.session_frame_layout).performClick();
        Activity recordedHost = (Activity) recordedList.getContext();
        assertTrue(TestServer.await(() -> shadowOf(recordedHost).peekNextStartedActivity() != null));
        Intent recorded = shadowOf(recordedHost).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), recorded.getComponent().getClassName());
        assertEquals(server.address() + "/live/recording/507.m3u8", recorded.getDataString());
        // The flag marks the recording as played in place of a live class.
        assertTrue(recorded.getBooleanExtra("IS_RECORDED_LIVE", false));
    }

    @Test
    public void setAndRemoveAClassReminder() throws Exception {
        List<OnlineClasses> chemistry = new ArrayList<>();
        chemistry.add(byId(classes(openSessionList(), 1), "504"));
        RecyclerView list = cards(chemistry);
        View bell = list.getChildAt(0).findViewById(R.id.ll_bell_icon);
        // The server's alarms object, read live: reminders are stored per user, then per id, with
        // 1 for set and 0 for cleared.
        JSONObject alarms = server.data("live").getJSONObject("alarms");

        bell.performClick();
        assertTrue(TestServer.await(() -> alarms.has("1001") && "1".equals(alarms.getJSONObject("1001").optString("904"))));
        // The card updates the shared OnlineClasses object, which is why the caller's list element
        // changes.
        assertTrue(TestServer.await(() -> "1".equals(chemistry.get(0).getAlarm_status())));
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(LanguageConstants.reminder_set_successfully));

        // A second tap on the same bell clears the reminder both on the server and on the card's
        // model.
        bell.performClick();
        assertTrue(TestServer.await(() -> "0".equals(alarms.getJSONObject("1001").optString("904"))));
        assertTrue(TestServer.await(() -> "0".equals(chemistry.get(0).getAlarm_status())));
    }

    @Test
    public void doubtSessionCardListsItsQuestions() throws Exception {
        List<OnlineClasses> doubtSession = new ArrayList<>();
        doubtSession.add(byId(classes(openSessionList(), 0), "506"));
        RecyclerView list = cards(doubtSession);
        // On a doubt-session card, session_view_more opens its question list.
        list.getChildAt(0).findViewById(R.id.session_view_more).performClick();
        Intent open = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(DoubtSessionDetailListActivity.class.getName(), open.getComponent().getClassName());
        Activity questions = Robolectric.buildActivity(DoubtSessionDetailListActivity.class, open).setup().get();
        RecyclerView asked = questions.findViewById(R.id.recycler_doubt_session);
        // The stub data holds one question for this session.
        assertEquals(1, asked.getAdapter().getItemCount());
        assertTrue(text(asked).contains("How do I choose the sign of g in vertical motion?"));
    }

    @Test
    public void doubtSessionCardFollowedByALiveClassStillListsItsQuestions() throws Exception {
        List<OnlineClasses> physics = classes(openSessionList(), 0);
        List<OnlineClasses> two = new ArrayList<>();
        // The order matters: 506 binds first, and 501 is bound after it in the same adapter.
        two.add(byId(physics, "506"));
        two.add(byId(physics, "501"));
        RecyclerView list = cards(two);
        // the live class bound after it does not turn the doubt card's "view" into the class list
        list.getChildAt(0).findViewById(R.id.session_view_more).performClick();
        Intent open = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(DoubtSessionDetailListActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void liveSessionPageShowsItsUrlAndTitles() {
        // Builds the live page directly with three extras: the join URL, the subject name and the
        // chapter name.
        Intent intent = new Intent(context, ActivitySessionLiveNewDesign.class)
                .putExtra(PPUConstants.SESSIONS_LIVE_WV_URL, server.address() + "/live/join/501")
                .putExtra(PPUConstants.SESSIONS_LIVE_WV_SUBJECT_NAME, "Physics")
                .putExtra(PPUConstants.SESSIONS_LIVE_WV_CHAPTER_NAME, "Kinematics");
        Activity page = Robolectric.buildActivity(ActivitySessionLiveNewDesign.class, intent).setup().get();
        assertEquals("Physics", ((TextView) page.findViewById(R.id.txt_title_subject_name)).getText().toString());
        // The WebView loads the join URL exactly as it was passed.
        assertEquals(server.address() + "/live/join/501", shadowOf((WebView) page.findViewById(R.id.wv_session_live)).getLastLoadedUrl());
    }
}
