/*
 * Drives the old and the new profile screens under Robolectric against a stub server, then checks
 * the server's user record and the app's shared preferences. Before each test a user is seeded on
 * the server, and the same values go into the preferences so the screens open as that signed-in
 * user. The seeded JSONObject stays in the user field, and the assertions read the server's
 * changes from that same object. Each test clicks through views and dialogs in the order the
 * screen needs. It then either polls a condition with TestServer.await or drains pending work with
 * finishTasks before it asserts.
 */
package com.Mivinex.neetaiimspreparation.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.SplashActivity;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.jeejuvetus.jee_juentus_new_profile.activity.ProfileNewJuentusActivity;
import com.Mivinex.neetaiimspreparation.loginprocess.ModelCityArea;
import com.Mivinex.neetaiimspreparation.loginprocess.PlaceSelectionActivity;
import com.Mivinex.neetaiimspreparation.loginprocess.SignInAndUserSignUpActivityTest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/** The profile screens (old and new): editing the name, city, photo and mobile number, changing the password, logging out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    /**
     * One stub server for the whole class, started once before any test runs.
     */
    static StubServer server;
    Context context = ApplicationProvider.getApplicationContext();
    /**
     * The seeded server-side record; the tests read it after their actions to see what the server
     * stored.
     */
    JSONObject user;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Before
    public void signIn() throws Exception {
        // Seeds user 1501 on the stub server and adds an email to the returned record, which the
        // preferences below read.
        user = SignInAndUserSignUpActivityTest.seedUser("1501", "9000001501", "secret12", "445", "Medical", "425766")
                .put("email", "user1501@example.com");
        // Copies the seeded record into the app preferences so the screens start as a verified,
        // signed-in user; OLD_PASSWORD carries the seeded password, which the change-password
        // tests expect to be replaced.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "1501")
                .putString(PPUConstants.IS_OTP_VARIFAI, "varifai").putString(PPUConstants.USERNAME, user.getString("display_name"))
                .putString(PPUConstants.USER_EMAIL, user.getString("email")).putString(PPUConstants.USER_MOBILE_NUMBER, user.getString("mobile"))
                .putString(PPUConstants.USER_BOARD_ID, "445").putString(PPUConstants.USER_BOARD_NAME, "Medical")
                .putString(PPUConstants.USER_CLASS_ID, user.getString("class_id")).putString(PPUConstants.USER_CLASS_NAME, "Class XI")
                .putString(PPUConstants.SESSION_ID, user.getString("session_id")).putString(PPUConstants.PASSWORD, "1")
                .putString(PPUConstants.OLD_PASSWORD, user.getString("password")).commit();
        // Paired with finishTasks in the @After method, so each test's background calls are
        // tracked from here on.
        TestServer.trackTasks();
    }

    /** The test's calls end within it, so none of them reaches the next test. */
    @After
    public void finishTasks() throws Exception {
        TestServer.finishTasks();
    }

    @Test
    public void editedNameIsStoredOnTheServer() throws Exception {
        // setup() drives the activity through create, start and resume and makes it visible before
        // any view is touched.
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.name_edt)).setText("Mira V. Sharma");
        activity.findViewById(R.id.txt_update).performClick();
        // The update goes over the network, so the test polls the server-side record until the new
        // name lands instead of asserting at once.
        TestServer.await(() -> user.optString("display_name").equals("Mira V. Sharma"));
        assertEquals("Mira V. Sharma", user.getString("display_name"));
    }

    @Test
    public void editedNameIsSavedWhenNoEmailIsOnRecord() throws Exception {
        // The email here is the literal text "null", not a missing key; the name update must still
        // reach the server with it.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USER_EMAIL, "null").commit();   // shown as "NA"
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.name_edt)).setText("Mira N. Sharma");
        activity.findViewById(R.id.txt_update).performClick();
        TestServer.await(() -> user.optString("display_name").equals("Mira N. Sharma"));
        assertEquals("Mira N. Sharma", user.getString("display_name"));
    }

    @Test
    public void newProfileScreenSavesTheEditedName() throws Exception {
        ProfileNewJuentusActivity activity = Robolectric.buildActivity(ProfileNewJuentusActivity.class).setup().get();
        // Clicks the screen's floating button first, the same order a user follows before the name
        // field is edited.
        activity.fab.performClick();
        ((EditText) activity.findViewById(R.id.name_edt)).setText("Mira Rani");
        activity.findViewById(R.id.tv_save).performClick();
        TestServer.await(() -> user.optString("display_name").equals("Mira Rani"));
        assertEquals("Mira Rani", user.getString("display_name"));
    }

    @Test
    public void newProfileScreenSavesTheEditedNameAfterItIsRecreated() throws Exception {
        // recreate() destroys and rebuilds the activity as on a configuration change; get()
        // returns the rebuilt instance, whose save must still work.
        ProfileNewJuentusActivity activity = Robolectric.buildActivity(ProfileNewJuentusActivity.class).setup().recreate().get();
        activity.fab.performClick();
        ((EditText) activity.findViewById(R.id.name_edt)).setText("Mira Rani");
        activity.findViewById(R.id.tv_save).performClick();
        // Drains all tracked work instead of polling, then checks the record once.
        TestServer.finishTasks();
        assertEquals("Mira Rani", user.getString("display_name"));
    }

    @Test
    public void newMobileNumberIsVerifiedByOtpAndStored() throws Exception {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        activity.findViewById(R.id.txt_chng_mobile_number).performClick();
        // getLatestDialog returns the dialog shown most recently, here the new-number prompt
        // opened by the click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_mobile)).setText("9000001599");
        dialog.findViewById(R.id.ok_btn).performClick();
        // The new number is confirmed through the shared OTP helper; only after that is the
        // server's mobile field expected to change.
        SignInAndUserSignUpActivityTest.enterOtp("9000001599");
        TestServer.await(() -> user.optString("mobile").equals("9000001599"));
        assertEquals("9000001599", user.getString("mobile"));
    }

    @Test
    public void passwordIsChangedAfterTheOldOneIsConfirmed() throws Exception {
        // Reads the seeded password so the first dialog can be passed with the right old value.
        String old = user.getString("password");
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        activity.findViewById(R.id.prof_chnge_pass).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.edt_old_password)).setText(old);
        ask.findViewById(R.id.ok_btn).performClick();
        // Confirming the old password opens a second dialog, which is fetched again as the latest
        // one.
        Dialog change = ShadowDialog.getLatestDialog();
        ((EditText) change.findViewById(R.id.create_password_edt)).setText("fresh789");
        ((EditText) change.findViewById(R.id.re_pasword_edt)).setText("fresh789");
        change.findViewById(R.id.btn_create).performClick();
        TestServer.finishTasks();
        assertEquals("fresh789", user.getString("password"));
        // The new password must reach both the server record and the OLD_PASSWORD preference.
        assertEquals("fresh789", SharedPrefrences.getPreferences(context).getString(PPUConstants.OLD_PASSWORD, ""));
    }

    /** The change button is offered when the retype is typed before the new password. */
    @Test
    public void passwordIsChangedWhenTheRetypeIsTypedFirst() throws Exception {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        activity.findViewById(R.id.prof_chnge_pass).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.edt_old_password)).setText(user.getString("password"));
        ask.findViewById(R.id.ok_btn).performClick();
        Dialog change = ShadowDialog.getLatestDialog();
        ((EditText) change.findViewById(R.id.re_pasword_edt)).setText("fresh456");
        ((EditText) change.findViewById(R.id.create_password_edt)).setText("fresh456");
        // Filling the retype field first must still leave the button enabled once both fields
        // match.
        assertTrue(change.findViewById(R.id.btn_create).isEnabled());
        change.findViewById(R.id.btn_create).performClick();
        TestServer.finishTasks();
        assertEquals("fresh456", user.getString("password"));
    }

    @Test
    public void logoutEndsTheSessionAndRestartsTheApp() throws Exception {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        activity.findViewById(R.id.icon_logout).performClick();
        // The logout confirmation's button has the id btn_buy; clicking it confirms the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_buy).performClick();
        // A one-element array lets the lambda below keep the started intent, because locals
        // captured by a lambda must be effectively final.
        Intent[] next = new Intent[1];
        // Waits until both hold: an activity start was recorded, and the server's session id is
        // empty.
        TestServer.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null && user.optString("session_id").isEmpty());
        assertEquals(SplashActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("", user.getString("session_id"));
        // Logout also clears the stored user id, read here with an empty default.
        assertEquals("", SharedPrefrences.getPreferences(context).getString(PPUConstants.USERID, ""));
    }

    @Test
    public void cityPickedFromTheServersCityListIsSavedWithTheProfile() throws Exception {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        activity.findViewById(R.id.city_spinner).performClick();
        // The spinner opens the place picker for a result; its intent is reused below to build
        // that picker twice.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        Robolectric.buildActivity(PlaceSelectionActivity.class, pick).setup(); // the first visit stores the server's city list
        // Polls until the stored city list can be read before the second visit.
        TestServer.await(() -> new ModelCityArea().getCityNameId(context) != null);
        // A fresh picker is built for the second visit, now with the stored list present to look
        // up the typed city.
        PlaceSelectionActivity place = Robolectric.buildActivity(PlaceSelectionActivity.class, pick).setup().get();
        ((EditText) place.findViewById(R.id.city_edt_more)).setText("Mumbai");
        place.findViewById(R.id.btn_bext).performClick();
        ShadowActivity picked = shadowOf(place);
        assertEquals("Mumbai", picked.getResultIntent().getStringExtra("MESSAGE"));
        assertEquals("2", Singleton.getInstance().city_selected_id); // the id the list gave "Mumbai"
        // Robolectric does not pass results between separately built activities, so the picker's
        // result code and intent are handed to the profile screen by hand.
        shadowOf(activity).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
        // The picked city is kept in the temporary preferences, and the update click below sends
        // it.
        assertEquals("Mumbai", SharedPrefrences.getPreferences_temp(context).getString(PPUConstants.CITY, ""));
        activity.findViewById(R.id.txt_update).performClick();
        TestServer.await(() -> user.optString("city").equals("Mumbai"));
        assertEquals("Mumbai", user.getString("city"));
    }

    /** Picks a picture from the gallery and saves the crop, which uploads it. */
    void uploadAPhoto(ProfileActivity activity) throws Exception {
        // Writes a real 64x48 PNG into the cache dir so the picked URI points at a file that can
        // be decoded.
        File file = new File(context.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.findViewById(R.id.user_pic_editor).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_gallery).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Answers the gallery request with RESULT_OK and the file's URI; this opens the dialog
        // whose save button is clicked next.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowDialog.getLatestDialog().findViewById(R.id.svebtn).performClick();
    }

    @Test
    public void aPhotoRightAfterANewNumberKeepsTheNewNumber() throws Exception {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        activity.findViewById(R.id.txt_chng_mobile_number).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_mobile)).setText("9000001598");
        dialog.findViewById(R.id.ok_btn).performClick();
        SignInAndUserSignUpActivityTest.enterOtp("9000001598");
        // The number change is drained before the upload starts, so the two requests do not
        // overlap.
        TestServer.finishTasks();
        uploadAPhoto(activity);
        TestServer.finishTasks();
        // The stored photo path ends in the user id 1501 seeded above.
        assertTrue(user.getString("user_photo").endsWith("/images/profile_1501.png"));
        // After the photo upload, the preferences must still hold the new number, not the seeded
        // one.
        assertEquals("9000001598", SharedPrefrences.getPreferences(context).getString(PPUConstants.USER_MOBILE_NUMBER, ""));
    }

    @Test
    public void galleryPhotoIsUploadedAndItsUrlKept() throws Exception {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        uploadAPhoto(activity);
        // Waits until the image URL is stored locally, then checks that it equals the server's
        // user_photo.
        TestServer.await(() -> !SharedPrefrences.getPreferences(context).getString(PPUConstants.USER_IMAGE, "").isEmpty());
        assertEquals(user.optString("user_photo"), SharedPrefrences.getPreferences(context).getString(PPUConstants.USER_IMAGE, ""));
        assertTrue(user.getString("user_photo").endsWith("/images/profile_1501.png"));
    }
}
