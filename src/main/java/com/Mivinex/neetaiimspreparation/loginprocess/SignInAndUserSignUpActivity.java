/*
 * Runs one layout in two modes. showScreen switches between them, writes the mode back into
 * PPUConstants.LOGINTYPE and resets the password step. In sign-in mode the continue button works
 * in two steps: it first checks the mobile/e-mail and starts GetMobileInfoAsyncTask, whose reply
 * comes back through the UserSignInInterface callbacks. Only after showPasswordScreenFields sets
 * passwordStep does the next press send the password through LoginWithPasswordAsyncTask. In
 * sign-up mode the fields are checked locally, and the city is saved to the temporary preferences
 * before the class-choice screen opens.
 */
package com.Mivinex.neetaiimspreparation.loginprocess;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.Interface.UserSignInInterface;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.StudentBoradClassActivity;
import com.Mivinex.neetaiimspreparation.models.UserPreferencesModel;
import com.Mivinex.neetaiimspreparation.tasks.GetMobileInfoAsyncTask;
import com.Mivinex.neetaiimspreparation.tasks.LoginWithPasswordAsyncTask;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-in and sign-up screen, opened after PPUConstants.LOGINTYPE is set to "Login" or "Signup".
 * Sign-in asks the server about the typed mobile/e-mail ("info"), then offers the password, a
 * login by OTP and a forgotten-password OTP. Sign-up takes name, mobile and city and hands them to
 * the class choice (StudentBoradClassActivity), which registers the user.
 */
public class SignInAndUserSignUpActivity extends AppCompatActivity implements UserSignInInterface {

    /** Set by the courses the user picked (Update_Profile_Task). */
    public static ArrayList<UserPreferencesModel> mytest_detailList = new ArrayList<>();
    /** Armed by OtpSignUpRunnable: one OTP sign-in per arming. */
    public boolean showToast = false;

    private RelativeLayout rel_layout;
    private LinearLayout ll_signup, ll_password, ll_invalid_password;
    private EditText edt_name, edt_mobile, edt_city, edt_password;
    private TextView tv_title, tv_error, tv_invalid_user_pass, tv_login_otp, tv_forgot_password, tv_switch;
    private Button btn_continue;
    /**
     * True while the sign-up fields are shown; onContinue reads it to choose a path.
     */
    private boolean signUp;
    /**
     * Set only by an "info" reply for a user who has a password. showScreen clears it, so
     * switching modes always restarts at the mobile/e-mail step.
     */
    private boolean passwordStep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_sign_up);
        rel_layout = findViewById(R.id.rel_layout);
        ll_signup = findViewById(R.id.ll_signup);
        ll_password = findViewById(R.id.ll_password);
        ll_invalid_password = findViewById(R.id.ll_invalid_password);
        edt_name = findViewById(R.id.edt_name);
        edt_mobile = findViewById(R.id.edt_mobile);
        edt_city = findViewById(R.id.edt_city);
        edt_password = findViewById(R.id.edt_password);
        tv_title = findViewById(R.id.tv_title);
        tv_error = findViewById(R.id.tv_error);
        tv_invalid_user_pass = findViewById(R.id.tv_invalid_user_pass);
        tv_login_otp = findViewById(R.id.tv_login_otp);
        tv_forgot_password = findViewById(R.id.tv_forgot_password);
        tv_switch = findViewById(R.id.tv_switch);
        btn_continue = findViewById(R.id.btn_continue);

        edt_name.setHint(LanguageConstants.name);
        edt_mobile.setHint(LanguageConstants.mobile_email);
        edt_city.setHint(LanguageConstants.enter_city);
        edt_password.setHint(LanguageConstants.password);
        tv_login_otp.setText(LanguageConstants.login_via_otp_);

        // Any LOGINTYPE other than "Signup" (ignoring case), including null, opens sign-in mode.
        showScreen("Signup".equalsIgnoreCase(PPUConstants.LOGINTYPE));

        btn_continue.setOnClickListener(v -> onContinue());
        tv_login_otp.setOnClickListener(v -> signUpWithOTP());
        tv_forgot_password.setOnClickListener(v -> {
            // checkMobile runs first, so an invalid value shows its error without a network check;
            // && skips isOnline when it fails.
            if (checkMobile() && isOnline())
                new GetMobileInfoAsyncTask(this, mobile(), "send", "forgot_password", 1).execute();
        });
        // Each tap flips the mode, and showScreen clears any error and password state.
        tv_switch.setOnClickListener(v -> showScreen(!signUp));
    }

    private void showScreen(boolean signUp) {
        this.signUp = signUp;
        // Kept in step with the visible mode, because this static field is shared state.
        PPUConstants.LOGINTYPE = signUp ? "Signup" : "Login";
        passwordStep = false;
        tv_error.setVisibility(View.GONE);
        ll_invalid_password.setVisibility(View.GONE);
        ll_password.setVisibility(View.GONE);
        tv_login_otp.setVisibility(View.GONE);
        ll_signup.setVisibility(signUp ? View.VISIBLE : View.GONE);
        // Sign-up accepts only a mobile number, while sign-in also accepts an e-mail. This matches
        // the checks in onContinue and checkMobile.
        edt_mobile.setHint(signUp ? LanguageConstants.mobile_no : LanguageConstants.mobile_email);
        tv_title.setText(signUp ? LanguageConstants.signup_ : LanguageConstants.Sign_in);
        btn_continue.setText(signUp ? LanguageConstants.signup_ : LanguageConstants.login_);
        tv_switch.setText(signUp ? LanguageConstants.Sign_in : LanguageConstants.CreateAccountmsg);
    }

    private void onContinue() {
        // Clears the previous error, so each press shows at most the newest one.
        tv_error.setVisibility(View.GONE);
        if (signUp) {
            if (edt_name.getText().toString().trim().isEmpty()) {
                showError(LanguageConstants.select_enter_name_txt);
            } else if (!mobile().matches("\\d{10}")) {
                showError(LanguageConstants.enter_valid_10_digit);
            } else if (edt_city.getText().toString().trim().isEmpty()) {
                showError(LanguageConstants.enter_city);
            } else {
                String city = edt_city.getText().toString().trim();
                // The city is both kept in the temporary preferences and passed as an extra.
                // commit writes synchronously, so the value is stored before the next screen
                // starts.
                SharedPreferences.Editor tempEditor = SharedPrefrences.setPreferences__temp(this);
                tempEditor.putString(PPUConstants.CITY, city);
                tempEditor.commit();
                Intent intent = new Intent(this, StudentBoradClassActivity.class);
                intent.putExtra("mobile_no", mobile());
                intent.putExtra("name_edt", edt_name.getText().toString().trim());
                intent.putExtra("city_edt", city);
                intent.putExtra("area_name", "");
                intent.putExtra("geo_city_not_verified", 1);
                startActivity(intent);
            }
        } else if (!passwordStep) {
            // First sign-in step. The reply arrives in showPasswordScreenFields or
            // showOthersFields, and pressing again before it arrives sends the request again.
            if (checkMobile() && isOnline())
                new GetMobileInfoAsyncTask(this, mobile(), "info", "forgot_password", 7).execute();
        } else if (edt_password.getText().toString().isEmpty()) {
            showError(LanguageConstants.please_enter_password);
        } else if (isOnline()) {
            // Hides any earlier failure first. LoginWithPasswordAsyncTask receives this row and
            // its text view so it can show a new failure.
            ll_invalid_password.setVisibility(View.GONE);
            new LoginWithPasswordAsyncTask(this, mobile(), edt_password.getText().toString(), "login", rel_layout,
                    tv_invalid_user_pass, ll_invalid_password).execute();
        }
    }

    private String mobile() {
        return edt_mobile.getText().toString().trim();
    }

    /**
     * Any value containing "@" passes as an e-mail without further checks; otherwise exactly ten
     * digits are needed. For example, "abc@" passes, while "12345" fails with the ten-digit
     * message.
     */
    private boolean checkMobile() {
        String value = mobile();
        if (value.isEmpty()) {
            showError(LanguageConstants.enter_mobile_number);
            return false;
        }
        if (!value.contains("@") && !value.matches("\\d{10}")) {
            showError(LanguageConstants.enter_valid_10_digit);
            return false;
        }
        return true;
    }

    /**
     * Shows the connection warning itself, so callers only need to stop when this returns false.
     */
    private boolean isOnline() {
        if (CheckConnection.checkingMyNetworkConncetion(this)) return true;
        Custom_Toast.showCustomAlertinfo(LanguageConstants.internet_problem, this, rel_layout);
        return false;
    }

    private void showError(String message) {
        tv_error.setText(message);
        tv_error.setVisibility(View.VISIBLE);
    }

    /** Sends a login OTP to the typed mobile/e-mail; the OTP dialog then logs the user in. */
    public void signUpWithOTP() {
        // Uses the same checks as the forgotten-password link, so an invalid or offline attempt
        // sends nothing.
        if (checkMobile() && isOnline())
            new GetMobileInfoAsyncTask(this, mobile(), "send", "forgot_password", 11).execute();
    }

    /** Asks the server which dashboard this user gets and opens it. */
    public void CheckDashBoardStaus(String userId, String boardId, String classId) {
        new DeviceRegisterStatusAsyncTask(userId, boardId, classId, this).execute();
    }

    /** Keeps the name and e-mail a social sign-in brought. */
    public void setFacebookLoginDetails(JSONObject userDetails) {
        // Writes to the main preferences, unlike the sign-up city, which goes to the temporary
        // set. optString stores "" when a key is missing.
        SharedPreferences.Editor editor = SharedPrefrences.setPreferences(this);
        editor.putString(PPUConstants.USERNAME, userDetails.optString("display_name"));
        editor.putString(PPUConstants.USER_EMAIL, userDetails.optString("email"));
        editor.commit();
    }

    @Override
    public void showFacebookGoogleLogin(String email) {
        // Switches to sign-in and fills in the value; the user still has to press continue to
        // start the "info" step.
        showScreen(false);
        edt_mobile.setText(email);
    }

    /** The server did not accept the value (status not "1"): its message is shown. */
    @Override
    public void showOthersFields(String screen) {
        // Fallback shown when the reply is not JSON or its message is missing or empty.
        String message = LanguageConstants.something_went_wrong_text;
        try {
            JSONObject reply = new JSONObject(screen);
            if (!reply.optString("message").isEmpty()) message = reply.optString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showError(message);
    }

    @Override
    public void showOthersFieldsnew(String screen) {
        // Both callbacks are handled the same way.
        showOthersFields(screen);
    }

    /**
     * Reply to "info": a known user with a password gets the password field; one without a
     * password is sent an OTP; an unknown value shows the server's message.
     */
    @Override
    public void showPasswordScreenFields(String email) {
        try {
            JSONObject reply = new JSONObject(email);
            // Any status other than "1" (ignoring case), including a missing one, is treated as a
            // refusal.
            if (!reply.optString("status").equalsIgnoreCase("1")) {
                showOthersFields(email);
                return;
            }
            JSONObject user = reply.optJSONObject("user_details");
            // Only the exact string "1" opens the password field. A missing user_details object or
            // any other value falls through to the OTP path.
            if (user != null && user.optString("is_password_created").equals("1")) {
                passwordStep = true;
                ll_password.setVisibility(View.VISIBLE);
                tv_login_otp.setVisibility(View.VISIBLE);
                edt_password.requestFocus();
            } else {
                // Reads the field again, so a value edited after the "info" request is checked
                // again before the OTP is sent.
                signUpWithOTP();
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON ends in the fallback message, because
            // showOthersFields fails to parse it too.
            showOthersFields(email);
        }
    }
}
