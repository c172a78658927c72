/*
 * Launches SplashActivity the way the home-screen launcher does and checks where it routes next,
 * with a stub server answering the device-check, logging and push-registration calls. The launch
 * helper builds and resumes the splash, and nextScreen runs its delay, then waits for the
 * application to record the next started activity. The signedIn helper writes a verified user's
 * preferences; a stored password of "1" leads to the dashboard and "0" to password creation. With
 * no active network the splash opens ActivityOffline at once. That screen's retry restarts the
 * splash, and its back button asks for confirmation and then leaves for the home screen.
 */
package com.Mivinex.neetaiimspreparation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.CreatePassordNewClass;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.OnboardingActivityNew;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

import stubserver.StubServer;

/** The start: SplashActivity launched as the launcher launches it, and where it routes; the offline screen and exit. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutesTest {

    static StubServer server;
    /**
     * JUnit builds a new test instance for each test, so this is read again every time.
     */
    Context context = ApplicationProvider.getApplicationContext();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    static ActivityController<SplashActivity> launch() {
        // An explicit class name plus ACTION_MAIN and CATEGORY_LAUNCHER matches what the launcher
        // sends; setup() then runs create, start and resume.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.Mivinex.neetaiimspreparation", SplashActivity.class.getName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup();
    }

    /** Runs the splash's 3-second delay and whatever it starts, and returns the next screen's intent. */
    static Intent nextScreen() throws Exception {
        // Runs every main-looper task due within the 3 seconds, including the splash's delayed
        // routing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ShadowApplication app = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext());
        // A one-element array lets the lambda store the intent it fetched, since captured locals
        // must be effectively final.
        Intent[] next = new Intent[1];
        // The result of await is ignored; if nothing starts, null is returned and the caller's
        // getComponent throws NullPointerException.
        TestServer.await(() -> (next[0] = app.getNextStartedActivity()) != null);
        return next[0];
    }

    void signedIn(String board, String password) {
        // The verified OTP flag and a user id mark a known user, and the password value decides
        // between the dashboard and password creation.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "1001")
                .putString(PPUConstants.IS_OTP_VARIFAI, "varifai").putString(PPUConstants.USER_BOARD_NAME, board)
                .putString(PPUConstants.USER_EMAIL, "asha@example.com").putString(PPUConstants.PASSWORD, password).commit();
    }

    @Test
    public void newUserGoesFromDeviceCheckToOnboarding() throws Exception {
        // No preferences are stored, so the splash treats the device as new and checks it with the
        // server first.
        launch();
        Intent next = nextScreen();
        assertEquals(OnboardingActivityNew.class.getName(), next.getComponent().getClassName());
        assertNotNull(server.lastCall("/api/v1.0/checkdevice", null));
        // The device-check reply is kept by storing the IS_EXISTING_USER key; only its presence is
        // asserted.
        assertTrue(SharedPrefrences.getPreferences(context).contains(PPUConstants.IS_EXISTING_USER));
    }

    @Test
    public void knownUserWithPasswordOpensTheDashboardLastShown() throws Exception {
        signedIn("Medical", "1");
        launch();
        assertEquals(BaseActivityDashboard.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void eachLaunchLogsTheAppInvokeAndKeepsWhatItsReplySets() throws Exception {
        signedIn("Medical", "1");
        // The static flag outlives each test, so it is cleared first; the await then passes only
        // when this launch's invoke reply sets it again.
        PPUConstants.IS_SHOW_PLAYLIST = false;
        launch();
        assertTrue(TestServer.await(() -> PPUConstants.IS_SHOW_PLAYLIST));
        // The launch logs itself with log_type app_invoke.
        assertEquals("app_invoke", server.lastCall("/api/v1.0/userlogstatus", null).param("log_type"));
        // the invoke's splash branch goes on to getAllData, which sends the push token
        assertNotNull(server.lastCall("/api/v1.0/gcmregistration", null));
    }

    @Test
    public void knownUserWithoutPasswordIsAskedToCreateOne() throws Exception {
        signedIn("JEE Mains", "0");
        launch();
        Intent next = nextScreen();
        assertEquals(CreatePassordNewClass.class.getName(), next.getComponent().getClassName());
        // The from_signup extra tells the password screen that it was reached through sign-up.
        assertEquals("sign_up", next.getStringExtra("from_signup"));
    }

    @Test
    public void withoutNetworkTheOfflineScreenOffersRetry() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the splash route offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // The language value "2" selects the Hindi offline text that is checked below.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USER_APP_LANGUAGE, "2").commit();
        launch();
        // The intent is read straight after launch without idling the looper, because the offline
        // route skips the splash delay.
        Intent next = shadowOf((android.app.Application) context).getNextStartedActivity();
        assertEquals(ActivityOffline.class.getName(), next.getComponent().getClassName());

        // The captured intent is replayed so the offline screen starts as the splash started it.
        ActivityOffline offline = Robolectric.buildActivity(ActivityOffline.class, next).setup().get();
        assertEquals(context.getString(R.string.offline_txt_hindi), ((TextView) offline.findViewById(R.id.txt_offline)).getText().toString());
        offline.findViewById(R.id.btn_retry).performClick();
        // Retry must restart the splash, and the next line checks that the offline screen also
        // finishes itself.
        assertEquals(SplashActivity.class.getName(), shadowOf(offline).getNextStartedActivity().getComponent().getClassName());
        assertTrue(offline.isFinishing());
    }

    @Test
    public void backOnTheOfflineScreenAsksThenLeavesForTheHomeScreen() {
        // Built without an intent, since the exit path does not depend on how the screen was
        // opened.
        ActivityOffline offline = Robolectric.buildActivity(ActivityOffline.class).setup().get();
        // Back does not leave at once; it opens a confirmation dialog, and only its yes button
        // starts the home intent and finishes the screen.
        offline.onBackPressed();
        android.app.Dialog exit = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.yes_button).performClick();
        Intent home = shadowOf(offline).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(offline.isFinishing());
    }
}
