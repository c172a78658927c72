/*
 * Drives the app's event reporting under Robolectric against a StubServer started once for the
 * class, then reads what that server recorded or what the app left behind. Before each test a user
 * id is written to the shared preferences. Each test then fires one entry point: the messaging
 * service, the log task or a broadcast receiver. It checks the server's "appevents" data, the
 * preferences or the PPUConstants statics. Network replies arrive off the test thread, so tests
 * poll with TestServer.await or a timed loop that idles the main looper.
 */
package com.Mivinex.neetaiimspreparation.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.Mivinex.neetaiimspreparation.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.neetaiimspreparation.BroadCastReciever_.NotificationDismissedReceiver;
import com.Mivinex.neetaiimspreparation.CampaignTrackingReceiver;
import com.Mivinex.neetaiimspreparation.MyFirebaseMessagingService;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.RateBroadcastReceiver;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** Push token upload, the app-event log and what its reply sets, dismiss reports, install referrer. */
@RunWith(RobolectricTestRunner.class)
public class AppEventLogTest {

    /**
     * One server for every test in the class, so events logged by earlier tests stay in its data.
     */
    static StubServer server;
    Context context;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once, before any @Before, so the server is up before the first entry point tries to
        // reach it.
        server = StubServer.start();
    }

    @Before
    public void signIn() {
        context = ApplicationProvider.getApplicationContext();
        // commit writes synchronously, so the id is stored before any task reads it; tests that
        // need another user overwrite it.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "u-1001").commit();
    }

    /**
     * Scans from the newest event back, so the latest event of a type wins over ones from earlier
     * tests; returns null when none is found.
     */
    static JSONObject lastEvent(String logType) throws Exception {
        JSONArray events = server.data("appevents").getJSONArray("events");
        for (int i = events.length() - 1; i >= 0; i--) {
            if (logType.equals(events.getJSONObject(i).optString("log_type"))) return events.getJSONObject(i);
        }
        return null;
    }

    @Test
    public void tokenUploadIsStoredForTheDevice() throws Exception {
        // as the Firebase library hands a new token to the service
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("fcm-token-1");
        // The object is fetched once but read again on every poll, so the check relies on it
        // showing uploads that land after this line.
        JSONObject tokens = server.data("appevents").getJSONObject("push_tokens");
        // The loop ORs over every device key, so the token stored under any device passes.
        assertTrue(TestServer.await(() -> {
            boolean found = false;
            for (java.util.Iterator<String> it = tokens.keys(); it.hasNext(); ) {
                found |= "fcm-token-1".equals(tokens.getJSONObject(it.next()).optString("reg_id"));
            }
            return found;
        }));
    }

    @Test
    public void appInvokeIsLoggedAndItsReplySetsGatesSurveysAndTheAccountsClassAndLanguage() throws Exception {
        // Seeds account 1701 with board 445, class 425766 and language code "02"; the asserts
        // below expect these to come back through the event reply.
        com.Mivinex.neetaiimspreparation.loginprocess.SignInAndUserSignUpActivityTest.seedUser("1701", "9000001701", "secret12", "445", "Medical", "425766")
                .put("language_code", "02");
        // Switches the signed-in user so the event is filed under 1701 and the reply is for the
        // seeded account.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "1701").commit();
        UserLogStatusAsyncTask task = new UserLogStatusAsyncTask(context, "app_invoke");
        task.execute();
        // get blocks up to 10 seconds for the background work; idling the main looper then runs
        // whatever the task posted there before the asserts read the statics.
        task.get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();

        JSONObject event = lastEvent("app_invoke");
        assertNotNull(event);
        assertEquals("1701", event.getString("user_id"));
        assertEquals("mobile", event.getJSONObject("reports_data").getString("mode"));
        // feature_score 100 passes on every device, 0 on none
        assertTrue(WebUtils.checkWebGatePermission(528));
        // The playlist and HLS flags, the survey list and the survey map are all filled from the
        // same reply.
        assertTrue(PPUConstants.IS_SHOW_PLAYLIST);
        assertFalse(PPUConstants.IS_HLS_MODE);
        assertEquals("S1", PPUConstants.surveyModels.get(0).getSurveyId());
        assertEquals(7, PPUConstants.surveyListHashMap.get("liveclas_event").getSurvey_event_id());
        assertEquals("445", SharedPrefrences.getPreferences(context).getString(PPUConstants.USER_OLD_BOARD_ID, ""));
        assertEquals("425766", SharedPrefrences.getPreferences(context).getString(PPUConstants.USER_OLD_CLASS_ID, ""));
        // The seed holds "02" and this expects "2", so the language id reaches the app without its
        // leading zero.
        assertEquals("2", PPUConstants.LANGUAGE_ID_VALUE);
        assertTrue(SharedPrefrences.getPreferences(context).getString("languageData", "").contains("Suchna"));
    }

    @Test
    public void aRefusedLogLeavesTheGatesAsTheyWere() throws Exception {
        // With an empty user id the log call is expected to be refused.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "").commit();
        // An empty gate map means gate 528 could only open if this task's reply filled it, so a
        // refused log must leave it closed.
        PPUConstants.webGateModelHashMap = new java.util.HashMap<>();
        UserLogStatusAsyncTask task = new UserLogStatusAsyncTask(context, "crash_course_visit");
        task.execute();
        task.get(10, TimeUnit.SECONDS);
        assertFalse(WebUtils.checkWebGatePermission(528));
    }

    @Test
    public void aDismissedNotificationIsReportedWithItsLogId() throws Exception {
        // The receiver takes the log id from the LOG_ID extra; the intent needs no action.
        Intent dismissed = new Intent().putExtra(PPUConstants.LOG_ID, "log-42");
        new NotificationDismissedReceiver().onReceive(context, dismissed);
        // The report goes out asynchronously: idle the main looper and sleep in 50 ms steps for up
        // to 10 seconds. If it never arrives, lastEvent returns null and the next line fails.
        long until = System.currentTimeMillis() + 10000;
        while (lastEvent("pushnotification_deleted") == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("log-42", lastEvent("pushnotification_deleted").getJSONObject("reports_data").getString("log_id"));
    }

    @Test
    public void installReferrerIsStored() {
        // The referrer is a query string of key=value pairs joined by &.
        Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", PPUConstants.KEY_UTM_SOURCE + "=google&" + PPUConstants.KEY_UTM_CAMPAIGN + "=spring");
        new CampaignTrackingReceiver().onReceive(context, referrer);
        assertEquals("google", SharedPrefrences.getPreferences(context).getString(PPUConstants.KEY_UTM_SOURCE, ""));
        assertEquals("spring", SharedPrefrences.getPreferences(context).getString(PPUConstants.KEY_UTM_CAMPAIGN, ""));
        // The default "-" would come back for a key never written, so "" shows the receiver stores
        // an empty value for a UTM key the referrer lacks.
        assertEquals("", SharedPrefrences.getPreferences(context).getString(PPUConstants.KEY_UTM_TERM, "-"));
    }

    @Test
    public void theRateReminderStopsOnceTheUserHasRated() {
        // "later" means the user deferred rating; the receiver is expected to clear it to "".
        SharedPrefrences.setPreferences(context).putString(PPUConstants.IS_USERRATE_APP, "later").commit();
        new RateBroadcastReceiver().onReceive(context, new Intent());
        assertEquals("", SharedPrefrences.getPreferences(context).getString(PPUConstants.IS_USERRATE_APP, "-"));

        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Request code 123456 and the receiver's class; the check below can only pass if the
        // receiver cancels a PendingIntent matching this code and intent.
        alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000, PendingIntent.getBroadcast(context, 123456,
                new Intent(context, RateBroadcastReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT));
        SharedPrefrences.setPreferences(context).putString(PPUConstants.IS_USERRATE_APP, "yes").commit();
        new RateBroadcastReceiver().onReceive(context, new Intent());
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    /** A screen that registered the receiver, as the chatbot and report screens do. */
    static class ListeningScreen extends ContextWrapper implements InternetConnectionReceiver.ConnectionReceiverListener {
        /**
         * Stays null until the callback runs; assertFalse would then unbox null and throw, so a
         * missing callback fails the test.
         */
        Boolean connected;

        ListeningScreen(Context base) {
            super(base);
        }

        @Override
        public void onNetworkConnectionChanged(boolean isConnected) {
            connected = isConnected;
        }
    }

    @Test
    public void aLostConnectionReachesTheListeningScreen() {
        ListeningScreen screen = new ListeningScreen(context);
        // The listener is a static field, so it stays set for later tests until replaced.
        InternetConnectionReceiver.connectionReceiverListener = screen;   // as each screen sets it when it registers the receiver
        // No active network info is the state the receiver should report as disconnected.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        new InternetConnectionReceiver().onReceive(screen, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertFalse(screen.connected);
    }
}
