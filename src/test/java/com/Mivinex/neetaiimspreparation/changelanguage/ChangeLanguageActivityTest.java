package com.Mivinex.neetaiimspreparation.changelanguage;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.RadioButton;

import androidx.test.core.app.ApplicationProvider;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Accounts;
import stubserver.StubServer;

/** Changing the app's language: the server keeps it for the user and the app stores it. */
@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageActivityTest {

    static StubServer server;
    Context context = ApplicationProvider.getApplicationContext();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void chosenLanguageIsSentAndStored() throws Exception {
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "1001")
                .putString(PPUConstants.USER_CLASS_ID, "425766").putString(PPUConstants.USER_BOARD_ID, "445").commit();
        PPUConstants.LANGUAGE_ID_VALUE = "1";
        ChangeLanguageActivity activity = Robolectric.buildActivity(ChangeLanguageActivity.class).setup().get();
        ((RadioButton) activity.findViewById(R.id.hindi)).setChecked(true);
        activity.findViewById(R.id.continueTV).performClick();

        JSONObject user = Accounts.findUser(server, "1001");
        TestServer.await(() -> "2".equals(SharedPrefrences.getPreferences(context).getString(PPUConstants.USER_APP_LANGUAGE, "")));
        assertEquals("02", user.getString("language_code"));
        assertEquals("2", PPUConstants.LANGUAGE_ID_VALUE);
    }
}
