/*
 * Feeds push data maps straight into MyFirebaseMessagingService.onMessageReceived, then inspects
 * what Robolectric's NotificationManager shadow recorded. The posted helper takes the newest
 * notification, and target unwraps its content PendingIntent into the Intent that a tap would
 * fire, so the tests assert on the screen and the extras a tap opens. Routing depends on stored
 * preferences: a signed-in user id lets click_action pick the screen, an empty id sends every push
 * to the splash screen, and a school-attendance flag routes messages to the attendance screen.
 * Challenge pushes are also saved in their own preferences file. Swiping a notification away is
 * reported to the stub server as an app event.
 */
package com.Mivinex.neetaiimspreparation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.RaisedRequestActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Push messages as the Firebase library hands them to the service: the notification opens the named screen. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * Started once for the class, so the appevents data may still hold events from earlier tests.
     */
    static StubServer server;
    Context context;
    /**
     * Recreated before each test through Robolectric.setupService, so every test gets a fresh
     * service with its lifecycle already run.
     */
    MyFirebaseMessagingService service;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    Notification posted() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the last entry as the newest notification; if nothing was posted the index is -1
        // and get throws IndexOutOfBoundsException, which fails the test.
        return shadowOf(manager).getAllNotifications().get(shadowOf(manager).size() - 1);
    }

    Intent target(Notification n) {
        // The shadow of the PendingIntent exposes the Intent it wraps, which Android itself does
        // not let the test read back.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void aPushNamingAScreenShowsANotificationOpeningIt() {
        // A non-empty user id is needed, or the push would open the splash screen, as the
        // signed-out test shows.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "u-1001").commit();
        // The click_action doubt_session_resolved must route to RaisedRequestActivity with
        // screen_key request_doubt_session, and the chapter_id is carried over as the
        // notification_chapter_id extra.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("title", "Doubt solved")
                .addData("body", "Your doubt was answered").addData("click_action", "doubt_session_resolved")
                .addData("chapter_id", "1101").build());
        Notification n = posted();
        // The body field becomes the notification's text.
        assertEquals("Your doubt was answered", n.extras.getString(Notification.EXTRA_TEXT));
        Intent intent = target(n);
        assertEquals(RaisedRequestActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("request_doubt_session", intent.getStringExtra("screen_key"));
        assertEquals("1101", intent.getStringExtra(PPUConstants.notification_chapter_id));

        // A second push with click_action dashboard must open BaseActivityDashboard; posted()
        // picks it because it is now the newest entry.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("title", "Hi")
                .addData("body", "Back to learning").addData("click_action", "dashboard").build());
        assertEquals(BaseActivityDashboard.class.getName(), target(posted()).getComponent().getClassName());
    }

    @Test
    public void dismissingAPushedNotificationIsReported() throws Exception {
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "u-1001").commit();
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("title", "Hi")
                .addData("body", "Back to learning").addData("click_action", "dashboard").build());
        posted().deleteIntent.send();                              // the user swipes it away
        // The deletion report reaches the stub asynchronously, and only the latest event is
        // checked because earlier events may remain on the shared server.
        assertTrue(TestServer.await(() -> {
            org.json.JSONArray events = server.data("appevents").getJSONArray("events");
            return events.length() > 0 && "pushnotification_deleted".equals(events.getJSONObject(events.length() - 1).optString("log_type"));
        }));
    }

    @Test
    public void withoutASignedInUserEveryPushOpensTheSplashScreen() {
        // An empty string counts as signed out, just as a missing id does.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "").commit();
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("title", "Offer")
                .addData("body", "New packs").addData("click_action", "buy").build());
        assertEquals(SplashActivity.class.getName(), target(posted()).getComponent().getClassName());
    }

    @Test
    public void aChallengePushIsStoredAndNotified() throws Exception {
        // No user id is stored here: the type field takes precedence, and friend_data travels
        // inside the message as a JSON string.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("type", "quiz_challenge_request")
                .addData("title", "Challenge").addData("body", "Asha challenged you")
                .addData("friend_data", "{\"friend_name\":\"Asha\",\"friend_id\":\"9\",\"friend_city\":\"Pune\",\"friend_photo\":\"\",\"friend_points\":\"40\"}")
                .build());
        // The default "{}" has no type key, so if nothing was stored, getString throws
        // JSONException and the test fails.
        String stored = context.getSharedPreferences(PPUConstants.CHALLANGE_PREFEREANCES, Context.MODE_PRIVATE)
                .getString(PPUConstants.CHALLANGE_DATA, "{}");
        assertEquals("quiz_challenge_request", new JSONObject(stored).getString("type"));
        assertEquals("Asha challenged you", posted().extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void aSchoolAttendancePushIsNotified() {
        // With the school-attendance flag set, a message field takes the place of body, and the
        // image field goes with the routing check below.
        SharedPrefrences.setPreferences(context).putInt(PPUConstants.SP_IS_EMSCC_USER, 1).commit();
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("title", "Attendance")
                .addData("message", "Marked present").addData("image", "6-77").build());
        // Only the class-name suffix is matched, so the attendance screen's package is not pinned.
        assertTrue(target(posted()).getComponent().getClassName().endsWith("AttendanceActivity"));
    }
}
