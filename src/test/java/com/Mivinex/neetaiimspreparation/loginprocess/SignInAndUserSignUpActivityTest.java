/*
 * Walks the sign-up and sign-in flows under Robolectric against a StubServer started once for the
 * class. Helpers seed verified users straight into the server's accounts data, open the sign-in
 * screen with a mobile number and press continue, and read the OTP the server recorded for a
 * number. They then type that OTP digit by digit into the dialog's six boxes and poll for the next
 * started activity. Each test builds the following screen from the captured intent and checks both
 * which screen starts and what changed in the server's user record or the local preferences.
 */
package com.Mivinex.neetaiimspreparation.loginprocess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.Mivinex.neetaiimspreparation.ChangeBoardClassActivity;
import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.CreatePassordNewClass;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.StudentBoradClassActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Accounts;
import stubserver.StubServer;

/** Signing up (class, OTP, password); signing in: by password, by OTP, and resetting a forgotten password; the checks on the typed value. */
@RunWith(RobolectricTestRunner.class)
public class SignInAndUserSignUpActivityTest {

    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    /** A registered, verified user of the given board (Medical 445 / JEE Mains 439), kept apart from other tests' users. */
    public static JSONObject seedUser(String id, String mobile, String password, String boardId, String boardName, String classId) throws Exception {
        // Sets every field of the server's user record, with verified true, an empty devices list
        // and a session id of "s" plus the id, for example "s1101". The returned object is the one
        // put into the users map, so tests see changes the server later makes to it.
        JSONObject user = new JSONObject().put("user_id", id).put("display_name", "User " + id).put("mobile", mobile)
                .put("email", "").put("password", password).put("gender", "").put("dob", "").put("city", "Delhi")
                .put("board_id", boardId).put("board_name", boardName).put("class_id", classId).put("class_name", "Class XI")
                .put("target_year", "").put("verified", true).put("devices", new JSONArray()).put("session_id", "s" + id);
        StubServer.get().data("accounts").getJSONObject("users").put(id, user);
        return user;
    }

    static SignInAndUserSignUpActivity signIn(String mobile) throws Exception {
        // LOGINTYPE is static and is set before the activity is built, so the screen opens in
        // login mode.
        PPUConstants.LOGINTYPE = "Login";
        SignInAndUserSignUpActivity activity = Robolectric.buildActivity(SignInAndUserSignUpActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_mobile)).setText(mobile);
        // Continue with a number asks the server about it; the tests show that the password step,
        // the OTP dialog or an error follows, depending on the user.
        activity.findViewById(R.id.btn_continue).performClick();
        return activity;
    }

    /** Types the OTP the server issued for the value into the open OTP dialog. */
    public static void enterOtp(String value) throws Exception {
        // The OTP dialog appears only after the server replies, so the wait needs it showing with
        // its first box present; the code is then read from the server's otps map, keyed by the
        // number.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_otp_1) != null);
        String otp = StubServer.get().data("accounts").getJSONObject("otps").getString(value);
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] boxes = {R.id.et_otp_1, R.id.et_otp_2, R.id.et_otp_3, R.id.et_otp_4, R.id.et_otp_5, R.id.et_otp_6};
        // One character per box, so the OTP must have at least six characters, or substring
        // throws.
        for (int i = 0; i < 6; i++) {
            ((EditText) dialog.findViewById(boxes[i])).setText(otp.substring(i, i + 1));
        }
    }

    static Intent nextStarted(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the lambda keeps it in the
        // array once it is found.
        TestServer.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void signUpPicksAClassVerifiesTheOtpAndCreatesAPassword() throws Exception {
        // Sign-up mode: name, mobile and city are typed before continue.
        PPUConstants.LOGINTYPE = "Signup";
        SignInAndUserSignUpActivity activity = Robolectric.buildActivity(SignInAndUserSignUpActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_name)).setText("Neha Singh");
        ((EditText) activity.findViewById(R.id.edt_mobile)).setText("9000000201");
        ((EditText) activity.findViewById(R.id.edt_city)).setText("Pune");
        activity.findViewById(R.id.btn_continue).performClick();
        // Sign-up continue starts the class picker straight away, so no wait is needed here.
        Intent toClass = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudentBoradClassActivity.class.getName(), toClass.getComponent().getClassName());

        StudentBoradClassActivity classes = Robolectric.buildActivity(StudentBoradClassActivity.class, toClass).setup().get();
        androidx.recyclerview.widget.RecyclerView list = classes.findViewById(R.id.recycleclass);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // onClassSelected is called directly with index 0, the first class in the server's list.
        classes.onClassSelected(0);
        classes.findViewById(R.id.relative_lets).performClick();
        // Confirming the class leads to the OTP dialog; once the OTP is entered, the server holds
        // a verified user with the typed name.
        enterOtp("9000000201");
        Intent toPassword = nextStarted(classes);
        assertEquals(CreatePassordNewClass.class.getName(), toPassword.getComponent().getClassName());
        JSONObject user = Accounts.findUser(server, "9000000201");
        assertEquals("Neha Singh", user.getString("display_name"));
        assertTrue(user.getBoolean("verified"));

        CreatePassordNewClass create = Robolectric.buildActivity(CreatePassordNewClass.class, toPassword).setup().get();
        ((EditText) create.findViewById(R.id.create_password_edt)).setText("mypass12");
        ((EditText) create.findViewById(R.id.re_pasword_edt)).setText("mypass12");
        create.findViewById(R.id.btn_create).performClick();
        Intent dashboard = nextStarted(create);
        // The password and class are read from the record found above, after the dashboard intent
        // was seen.
        assertEquals("mypass12", user.getString("password"));
        // the first class the server lists is Medical's Class XI: the old dashboard
        assertEquals("425766", user.getString("class_id"));
        assertEquals(BaseActivityDashboard.class.getName(), dashboard.getComponent().getClassName());
    }

    @Test
    public void loginWithPasswordOpensTheDashboardTheServerNames() throws Exception {
        seedUser("1101", "9000000101", "secret12", "445", "Medical", "425766");
        SignInAndUserSignUpActivity activity = signIn("9000000101");
        View passwordStep = activity.findViewById(R.id.ll_password);
        TestServer.await(() -> passwordStep.getVisibility() == View.VISIBLE);

        ((EditText) activity.findViewById(R.id.edt_password)).setText("wrong-one");
        activity.findViewById(R.id.btn_continue).performClick();
        TextView invalid = activity.findViewById(R.id.tv_invalid_user_pass);
        TestServer.await(() -> invalid.getText().length() > 0);
        assertEquals("Invalid username or password.", invalid.getText().toString());

        ((EditText) activity.findViewById(R.id.edt_password)).setText("secret12");
        activity.findViewById(R.id.btn_continue).performClick();
        Intent next = nextStarted(activity);
        assertEquals(BaseActivityDashboard.class.getName(), next.getComponent().getClassName());
        // dashboardstatus is checked as soon as the dashboard starts, while the user log call may
        // come later, so it is polled until it carries this user's id.
        assertNotNull(server.lastCall("/api/v1.1/dashboardstatus", null));
        assertTrue(TestServer.await(() -> server.lastCall("/api/v1.0/userlogstatus", null) != null
                && "1101".equals(server.lastCall("/api/v1.0/userlogstatus", null).param("user_id"))));
        assertEquals("app_invoke", server.lastCall("/api/v1.0/userlogstatus", null).param("log_type"));
    }

    @Test
    public void aSchoolStudentsSignInKeepsTheSchoolPassword() throws Exception {
        // is_tleProfile is set to 1 on the stored record after seeding, so the sign-in reply comes
        // from a record that carries it.
        seedUser("1104", "9000000104", "school12", "445", "Medical", "425766").put("is_tleProfile", 1);
        SignInAndUserSignUpActivity activity = signIn("9000000104");
        View passwordStep = activity.findViewById(R.id.ll_password);
        TestServer.await(() -> passwordStep.getVisibility() == View.VISIBLE);
        ((EditText) activity.findViewById(R.id.edt_password)).setText("school12");
        activity.findViewById(R.id.btn_continue).performClick();
        // Waits only for the next screen, so the preferences have been written before they are
        // read.
        nextStarted(activity);
        assertEquals("school12", SharedPrefrences.getPreferences(activity).getString(PPUConstants.SP_EMSCC_USER_PASSWORD, ""));
        assertEquals(1, SharedPrefrences.getPreferences(activity).getInt(PPUConstants.SP_IS_EMSCC_USER, 0));
    }

    @Test
    public void schoolStudentSignsInAsASchoolProfile() throws Exception {
        // student_type is static; it is cleared first so the "1" checked below must come from this
        // sign-in.
        PPUConstants.student_type = "";
        SignInAndUserSignUpActivity activity = signIn("9876500003");          // the seeded school student
        View passwordStep = activity.findViewById(R.id.ll_password);
        TestServer.await(() -> passwordStep.getVisibility() == View.VISIBLE);
        ((EditText) activity.findViewById(R.id.edt_password)).setText("pass123");
        activity.findViewById(R.id.btn_continue).performClick();
        Intent next = nextStarted(activity);
        assertEquals(BaseActivityDashboard.class.getName(), next.getComponent().getClassName());
        assertEquals("1", PPUConstants.student_type);
        assertEquals("Student", com.Mivinex.neetaiimspreparation.database.SharedPrefrences.getPreferences(activity)
                .getString(PPUConstants.TLE_PROFILETYPE, ""));
    }

    @Test
    public void userWithoutPasswordLogsInByOtp() throws Exception {
        // With an empty stored password, continue leads straight to the OTP dialog and skips the
        // password step.
        seedUser("1102", "9000000102", "", "439", "JEE Mains", "425770");
        SignInAndUserSignUpActivity activity = signIn("9000000102");
        enterOtp("9000000102");
        Intent next = nextStarted(activity);
        assertEquals(ChangeBoardClassActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PROFILE_UPDATE", next.getStringExtra("SCREEN"));
    }

    @Test
    public void forgottenPasswordIsResetAfterTheOtp() throws Exception {
        JSONObject user = seedUser("1103", "9000000103", "oldpass1", "445", "Medical", "425766");
        SignInAndUserSignUpActivity activity = signIn("9000000103");
        View passwordStep = activity.findViewById(R.id.ll_password);
        TestServer.await(() -> passwordStep.getVisibility() == View.VISIBLE);
        // Forgot password on the password step leads to an OTP and then to the reset screen.
        activity.findViewById(R.id.tv_forgot_password).performClick();
        enterOtp("9000000103");
        Intent next = nextStarted(activity);
        assertEquals(CreateNewPasswordActivity.class.getName(), next.getComponent().getClassName());

        CreateNewPasswordActivity reset = Robolectric.buildActivity(CreateNewPasswordActivity.class, next).setup().get();
        ((EditText) reset.findViewById(R.id.create_password_edt)).setText("newpass99");
        ((EditText) reset.findViewById(R.id.re_pasword_edt)).setText("newpass99");
        reset.findViewById(R.id.btn_create).performClick();
        // The stored record is polled until the server writes the new password into it.
        TestServer.await(() -> user.optString("password").equals("newpass99"));
        assertEquals("newpass99", user.getString("password"));
    }

    @Test
    public void unknownOrEmptyValuesAreRefused() throws Exception {
        // An empty number is refused without any server wait: the error is read right after the
        // click.
        SignInAndUserSignUpActivity activity = signIn("");
        TextView error = activity.findViewById(R.id.tv_error);
        assertEquals(LanguageConstants.enter_mobile_number, error.getText().toString());

        ((EditText) activity.findViewById(R.id.edt_mobile)).setText("9111111111");
        activity.findViewById(R.id.btn_continue).performClick();
        // An unregistered number is refused only after the server replies, and the password step
        // stays hidden.
        TestServer.await(() -> error.getText().toString().contains("not registered"));
        assertTrue(error.getText().toString().contains("not registered"));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_password).getVisibility());
    }
}
