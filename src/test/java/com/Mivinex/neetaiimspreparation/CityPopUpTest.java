/*
 * Drives the city pop-up against a StubServer started once per class, with user 1001 signed in
 * before each test. One test stages a city in the temporary preferences, types it and taps next.
 * It then expects both the server's user record and the location preferences to end up holding
 * that city. Another test taps next with nothing staged and expects no new server call; skip must
 * then set the dialog flag and finish the screen. The last test expects the dashboard to start the
 * pop-up on its first launch only.
 */
package com.Mivinex.neetaiimspreparation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The update-city pop-up: the staged place goes to the profile, or "Skip" is remembered. */
@RunWith(RobolectricTestRunner.class)
public class CityPopUpTest {

    static StubServer server;
    Context context = ApplicationProvider.getApplicationContext();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Before
    public void signIn() {
        // commit writes synchronously, so the user id is in place before any screen reads it.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "1001").commit();
    }

    @Test
    public void theChosenCityIsSavedToTheProfile() throws Exception {
        // what the place search stages before the pop-up sends it
        SharedPrefrences.setPreferences__temp(context).putString(PPUConstants.CITY, "Pune")
                .putString(PPUConstants.COUNTRY, "India").commit();
        Activity_UpdateCityAreaPopup popup = Robolectric.buildActivity(Activity_UpdateCityAreaPopup.class).setup().get();
        ((TextView) popup.findViewById(R.id.city_edt)).setText("Pune");
        popup.findViewById(R.id.txt_next).performClick();
        // The condition reads the stub server's accounts data, at users then 1001, for the city
        // the request stored.
        assertTrue(TestServer.await(() -> "Pune".equals(server.data("accounts").getJSONObject("users")
                .getJSONObject("1001").optString("city"))));
        assertTrue(TestServer.await(() -> "Pune".equals(SharedPrefrences.getPreferences_LocationInfo(context)
                .getString(PPUConstants.CITY, ""))));
    }

    @Test
    public void noCityNoRequestAndSkipIsRemembered() {
        Activity_UpdateCityAreaPopup popup = Robolectric.buildActivity(Activity_UpdateCityAreaPopup.class).setup().get();
        // The call count taken before the tap must be unchanged after it, showing that next sent
        // nothing without a city.
        int calls = server.calls.size();
        popup.findViewById(R.id.txt_next).performClick();
        assertEquals(calls, server.calls.size());
        popup.findViewById(R.id.txt_skip).performClick();
        assertTrue(SharedPrefrences.getPreferences(context).getBoolean(PPUConstants.PREF_CITY_DIALOG_STATUS, false));
        assertTrue(popup.isFinishing());
    }

    /**
     * Drains the activities the dashboard started until the pop-up's intent turns up; null means
     * it was never started. Each intent read is consumed.
     */
    static Intent popUpStartedBy(BaseActivityDashboard home) {
        Intent started;
        do {
            started = shadowOf(home).getNextStartedActivity();
        } while (started != null && !started.getComponent().getClassName().equals(Activity_UpdateCityAreaPopup.class.getName()));
        return started;
    }

    @Test
    public void theHomeScreenAsksForTheCityOncePerLaunch() throws Exception {
        TestServer.trackTasks();
        // The flag is reset first. Between the two dashboard launches the pop-up is built from the
        // first launch's intent. The second launch must then start no pop-up.
        PPUConstants.CityUpdatePopUp_Visibility = false; // as the splash leaves it
        Intent popUp = popUpStartedBy(Robolectric.buildActivity(BaseActivityDashboard.class).setup().get());
        assertNotNull(popUp);
        Robolectric.buildActivity(Activity_UpdateCityAreaPopup.class, popUp).setup();
        assertNull(popUpStartedBy(Robolectric.buildActivity(BaseActivityDashboard.class).setup().get()));
        TestServer.finishTasks();
    }
}
