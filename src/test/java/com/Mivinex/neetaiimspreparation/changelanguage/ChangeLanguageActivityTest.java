/*
 * Checks the language screen against the stub server. With the language id left at its start
 * value, the English choice is shown checked. Choosing Hindi and pressing continue sends the
 * choice to the server, which changes the seeded user's record, and the app also stores the choice
 * in preferences and in the shared constant. The start value is saved once, before any test runs,
 * so that a test can put it back.
 */
package com.Mivinex.neetaiimspreparation.changelanguage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.RadioButton;

import androidx.test.core.app.ApplicationProvider;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.loginprocess.SignInAndUserSignUpActivityTest;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Changing the app's language: the server keeps it for the user and the app stores it. */
@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageActivityTest {

    static StubServer server;
    Context context = ApplicationProvider.getApplicationContext();

    /** The language id as the app starts, before a test sets it. */
    static String atStart;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        // PPUConstants.LANGUAGE_ID_VALUE is static and keeps its value from one test to the next,
        // so it is captured here before either test can change it.
        atStart = PPUConstants.LANGUAGE_ID_VALUE;
    }

    @Test
    public void aLanguageNeverSetShowsEnglish() {
        // The other test leaves the id at "2". Tests run in no fixed order, so the start value is
        // restored here before the screen reads it.
        PPUConstants.LANGUAGE_ID_VALUE = atStart;
        ChangeLanguageActivity activity = Robolectric.buildActivity(ChangeLanguageActivity.class).setup().get();
        assertTrue(((RadioButton) activity.findViewById(R.id.english)).isChecked());
    }

    @Test
    public void chosenLanguageIsSentAndStored() throws Exception {
        // The returned JSON is the server's own record of the user, so after the click the test
        // can read back the code the server stored.
        JSONObject user = SignInAndUserSignUpActivityTest.seedUser("1601", "9000001601", "secret12", "445", "Medical", "425766")
                .put("language_code", "01");
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "1601")
                .putString(PPUConstants.USER_CLASS_ID, "425766").putString(PPUConstants.USER_BOARD_ID, "445").commit();
        // Starting from "1" makes the Hindi choice a real change that has to be sent.
        PPUConstants.LANGUAGE_ID_VALUE = "1";
        ChangeLanguageActivity activity = Robolectric.buildActivity(ChangeLanguageActivity.class).setup().get();
        ((RadioButton) activity.findViewById(R.id.hindi)).setChecked(true);
        activity.findViewById(R.id.continueTV).performClick();

        // The reply arrives asynchronously, so the test polls until preferences hold "2". The
        // server record keeps the two-digit form "02", while the app keeps "2".
        TestServer.await(() -> "2".equals(SharedPrefrences.getPreferences(context).getString(PPUConstants.USER_APP_LANGUAGE, "")));
        assertEquals("02", user.getString("language_code"));
        assertEquals("2", PPUConstants.LANGUAGE_ID_VALUE);
    }
}
