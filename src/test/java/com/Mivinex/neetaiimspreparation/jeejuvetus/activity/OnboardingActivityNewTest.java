/*
 * Drives the onboarding screen under Robolectric against one StubServer started for the whole
 * class. The first test waits for the banner pager to get its adapter. It then checks the banner
 * count and the text shown, and checks that the server address was saved both in the location
 * preferences and in the static PPUConstants.SERVER_NAME. Last, it checks that the create-account
 * button switches the login type to sign-up and starts the sign-up screen. The second test sets
 * the server's force_update flag so the update screen opens, and puts the flag back to "0" in a
 * finally block because both tests share the server.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.force_update.ForceUpdateActivity;
import com.Mivinex.neetaiimspreparation.loginprocess.SignInAndUserSignUpActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import stubserver.StubServer;

/** Onboarding: location lookup and banners from the server, then the way to sign-up. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityNewTest {

    static StubServer server;
    Context context = ApplicationProvider.getApplicationContext();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void showsTheServersBannersKeepsItsAddressAndLeadsToSignUp() throws Exception {
        OnboardingActivityNew activity = Robolectric.buildActivity(OnboardingActivityNew.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.myViewPager);
        // The adapter is not set when the activity is built, so reading it before this wait would
        // give null.
        TestServer.await(() -> pager.getAdapter() != null);

        assertEquals(3, pager.getAdapter().getCount());
        // the list is shown last banner first
        assertEquals("Track your progress every day", ((TextView) activity.findViewById(R.id.tvMsg)).getText().toString());
        assertEquals(server.address(), SharedPrefrences.getPreferences_LocationInfo(context).getString(PPUConstants.LOCATION_SERVERNAME, ""));
        assertEquals(server.address(), PPUConstants.SERVER_NAME);

        activity.findViewById(R.id.btnCreateAccount).performClick();
        // LOGINTYPE is a static field and keeps this value after the activity is gone, which is
        // why the sign-in tests set it themselves before building their screen.
        assertEquals("Signup", PPUConstants.LOGINTYPE);
        assertEquals(SignInAndUserSignUpActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forceUpdateFileSayingOneOpensTheUpdateScreen() throws Exception {
        server.data("accounts").put("force_update", "1");
        try {
            OnboardingActivityNew activity = Robolectric.buildActivity(OnboardingActivityNew.class).setup().get();
            // The application's shadow is polled here, not the activity's.
            ShadowApplication app = shadowOf((android.app.Application) context);
            Intent[] next = new Intent[1];
            // Each getNextStartedActivity call removes the intent it returns, so the lambda stores
            // it in the one-element array for the assertion below.
            TestServer.await(() -> (next[0] = app.getNextStartedActivity()) != null);
            assertEquals(ForceUpdateActivity.class.getName(), next[0].getComponent().getClassName());
        } finally {
            server.data("accounts").put("force_update", "0");
        }
    }
}
