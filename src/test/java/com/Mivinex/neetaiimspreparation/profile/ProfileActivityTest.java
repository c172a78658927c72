package com.Mivinex.neetaiimspreparation.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.SplashActivity;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Accounts;
import stubserver.StubServer;

/** The profile screen: editing the name, changing the password, logging out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    static StubServer server;
    Context context = ApplicationProvider.getApplicationContext();
    JSONObject user;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Before
    public void signIn() throws Exception {
        user = Accounts.findUser(server, "1001");
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "1001")
                .putString(PPUConstants.IS_OTP_VARIFAI, "varifai").putString(PPUConstants.USERNAME, user.getString("display_name"))
                .putString(PPUConstants.USER_EMAIL, user.getString("email")).putString(PPUConstants.USER_MOBILE_NUMBER, user.getString("mobile"))
                .putString(PPUConstants.USER_BOARD_ID, "445").putString(PPUConstants.USER_BOARD_NAME, "Medical")
                .putString(PPUConstants.USER_CLASS_ID, user.getString("class_id")).putString(PPUConstants.USER_CLASS_NAME, "Class XI")
                .putString(PPUConstants.SESSION_ID, user.getString("session_id")).putString(PPUConstants.PASSWORD, "1")
                .putString(PPUConstants.OLD_PASSWORD, user.getString("password")).commit();
    }

    @Test
    public void editedNameIsStoredOnTheServer() throws Exception {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.name_edt)).setText("Asha V. Sharma");
        activity.findViewById(R.id.txt_update).performClick();
        TestServer.await(() -> user.optString("display_name").equals("Asha V. Sharma"));
        assertEquals("Asha V. Sharma", user.getString("display_name"));
    }

    @Test
    public void passwordIsChangedAfterTheOldOneIsConfirmed() throws Exception {
        String old = user.getString("password");
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        activity.findViewById(R.id.prof_chnge_pass).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.edt_old_password)).setText(old);
        ask.findViewById(R.id.ok_btn).performClick();
        Dialog change = ShadowDialog.getLatestDialog();
        ((EditText) change.findViewById(R.id.change_password_edt)).setText("fresh789");
        ((EditText) change.findViewById(R.id.re_pasword_edt)).setText("fresh789");
        change.findViewById(R.id.btn_change).performClick();
        TestServer.await(() -> user.optString("password").equals("fresh789"));
        assertEquals("fresh789", user.getString("password"));
        assertEquals("fresh789", SharedPrefrences.getPreferences(context).getString(PPUConstants.OLD_PASSWORD, ""));
    }

    @Test
    public void logoutEndsTheSessionAndRestartsTheApp() throws Exception {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        activity.findViewById(R.id.icon_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_buy).performClick();
        Intent[] next = new Intent[1];
        TestServer.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null && user.optString("session_id").isEmpty());
        assertEquals(SplashActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("", user.getString("session_id"));
        assertEquals("", SharedPrefrences.getPreferences(context).getString(PPUConstants.USERID, ""));
    }
}
