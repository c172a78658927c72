/*
 * Screen for changing the signed-in user's password. setId binds the views and listeners and reads
 * the stored password from shared preferences. The user then types the current, new and retyped
 * passwords, and the save button runs two validation passes and a connectivity check before
 * starting ChangepasswordAsyntask. The activity passes itself to that task as its LogoutListener.
 * Its reLogin clears chat data, database tables and preferences on a background task, then
 * restarts at SplashActivity in a fresh task. The new and retyped fields share one
 * visibility-toggle pattern, and each keeps its own flag.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.jee_juentus_new_profile.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.SplashActivity;
import com.Mivinex.neetaiimspreparation.chatbot.model.ChatViewModel;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.Interface.LogoutListener;
import com.Mivinex.neetaiimspreparation.loginprocess.OtpVerificationDialog;
import com.Mivinex.neetaiimspreparation.password.ChangepasswordAsyntask;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StringHandler;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.facebook.login.LoginManager;

import java.lang.ref.WeakReference;

public class ChangePasswordNew extends AppCompatActivity implements View.OnClickListener, LogoutListener {

    private TextView current_password,
            new_password,
            retype_password,
            pass_rule,
            pass_instruction ;
    private SharedPreferences.Editor sharedEditor;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private SharedPreferences temp_preferences;
    private String old_pass = "";
    private String passwordd = "";
    private PackageInfo pInfo;
    private String app_name_code = "";
    private EditText  edt_current_pass;
    private ImageView iv_bck_btn;
    private String os_version = "";
    private TextView tv_save;
    private String checkSum = "";
    /**
     * Password stored under PPUConstants.OLD_PASSWORD and loaded in setId, with an empty string
     * when no value is stored. The focus listener, the current-password watcher and
     * passwordValidation all compare typed text with it ignoring case.
     */
    private String user_pass = "";
    private EditText edt_new_pass;
    /**
     * Read from the launching intent's "phone_no" extra and passed unchanged to
     * OtpVerificationDialog; getStringExtra replaces the empty default with null when the extra is
     * absent.
     */
    private String phone_no = "";
    private EditText edt_retype_pass;
    private TextView tv_forget_pass;
    private TextView pwd_not_matched;
    private boolean isChecked;
    private TextView tv_change_password;
    /**
     * True while the retype field shows plain text; togglePassVisability flips it after each
     * switch.
     */
    private boolean isPasswordVisible = false;
    /**
     * True while the new-password field shows plain text; togglePassVisabilityNewPass flips it
     * after each switch.
     */
    private boolean isPasswordVisibleNewPass = false;
    private ImageView ivRetypePass;
    private ImageView ivNewPass;
    /**
     * Created in updateData and used by DeleteVlaueAsyncTask to drop the optional subject table,
     * so reLogin relies on onCreate having completed.
     */
    DbManager dbhlpr;
    /**
     * Activity-scoped view model obtained in updateData; DeleteVlaueAsyncTask calls deleteChatDB
     * on it during reLogin.
     */
    ChatViewModel chatViewModel;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_new);
        UtilCommon.setOrientation(this);

        if (getIntent() != null) {
            phone_no = getIntent().getStringExtra("phone_no");
        }
        // setId must come before updateData, because updateData clears the edit texts that setId
        // looks up and would otherwise touch null views.
        setId();
        setConstants();
        setStatusBar();
        updateData();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setStatusBar() {
        // setStatusBarColor only takes effect when the window draws system bar backgrounds and the
        // status bar is not translucent, so both flag changes must come before the colour is set.
        Window window = getWindow();

// clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
    }

    private void updateData() {
        edt_current_pass.setText("");
        edt_new_pass.setText("");
        edt_retype_pass.setText("");
        // The view model and DbManager created here are needed later by DeleteVlaueAsyncTask when
        // reLogin runs.
        chatViewModel = ViewModelProviders.of(this).get(ChatViewModel.class);
        dbhlpr = new DbManager(this);
    }

    private void onForgotPasswordClicked() {
        OtpVerificationDialog otpVerificationDialog = new OtpVerificationDialog(this, phone_no, 1);
    }

    /**
     * Switches the new-password field between masked and plain text. When the flag is true,
     * meaning the text is currently plain, it applies PasswordTransformationMethod with the
     * password input type and the hide-password icon. Otherwise it applies
     * HideReturnsTransformationMethod with plain text input and the show-password icon. Each
     * toggle trims the text and writes it back, so leading and trailing spaces are lost.
     */
    private void togglePassVisabilityNewPass(EditText edt_new_pass, ImageView ivNewPass) {

        if (isPasswordVisibleNewPass) {
            String value = edt_new_pass.getText().toString().trim();
            edt_new_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());

            edt_new_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            edt_new_pass.setText(value);
            // Moves the cursor to the end after re-setting the text, e.g. index 3 for "abc", so
            // typing continues after the existing characters.
            edt_new_pass.setSelection(value.length());

            ivNewPass.setImageResource(R.drawable.nd_hidepassword);

        } else {
            String value = edt_new_pass.getText().toString().trim();

            edt_new_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            edt_new_pass.setInputType(InputType.TYPE_CLASS_TEXT);
            edt_new_pass.setText(value);
            edt_new_pass.setSelection(value.length());
            ivNewPass.setImageResource(R.drawable.nd_showpassword);
        }
        isPasswordVisibleNewPass = !isPasswordVisibleNewPass;
    }

    /**
     * Same masked/plain switch as togglePassVisabilityNewPass, applied to the retype field and
     * driven by isPasswordVisible.
     */
    private void togglePassVisability(EditText edt_confirm_pass, ImageView ivRetypePass) {

        if (isPasswordVisible) {
            String value = edt_confirm_pass.getText().toString().trim();
            edt_confirm_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());

            edt_confirm_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            edt_confirm_pass.setText(value);
            edt_confirm_pass.setSelection(value.length());

            ivRetypePass.setImageResource(R.drawable.nd_hidepassword);

        } else {
            String value = edt_confirm_pass.getText().toString().trim();

            edt_confirm_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            edt_confirm_pass.setInputType(InputType.TYPE_CLASS_TEXT);
            edt_confirm_pass.setText(value);
            edt_confirm_pass.setSelection(value.length());
            ivRetypePass.setImageResource(R.drawable.nd_showpassword);
        }
        isPasswordVisible = !isPasswordVisible;
    }

    private void setId (){

        ivNewPass = (ImageView)findViewById(R.id.ivNewPass);
        ivRetypePass = (ImageView) findViewById(R.id.ivRetypePass);
        pass_instruction = (TextView) findViewById(R.id.pass_instruction);
        pass_rule = (TextView) findViewById(R.id.pass_rule);
        retype_password = (TextView) findViewById(R.id.retype_password);
        new_password = (TextView) findViewById(R.id.new_password);
        current_password = (TextView) findViewById(R.id.current_password);
        tv_change_password = (TextView) findViewById(R.id.tv_change_password);

        iv_bck_btn = (ImageView) findViewById(R.id.back);
        edt_current_pass = (EditText) findViewById(R.id.edt_current_pass);
        edt_retype_pass = (EditText) findViewById(R.id.edt_retype_pass);
        pwd_not_matched = (TextView) findViewById(R.id.pwd_not_matched);
        edt_new_pass = (EditText) findViewById(R.id.edt_new_pass);
        tv_forget_pass = (TextView) findViewById(R.id.tv_forget_pass);
        tv_save = (TextView) findViewById(R.id.tv_save);

        // Back, save and forgot-password clicks all go to onClick, which dispatches on the view
        // id.
        iv_bck_btn.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_forget_pass.setOnClickListener(this);
        sharedPreferences = SharedPrefrences.getPreferences(this);
        // Two stores are in use: the app preferences from SharedPrefrences, and a private
        // TEMP_PREFERENCES file, each with its own editor.
        temp_preferences = getSharedPreferences(PPUConstants.TEMP_PREFERENCES, MODE_PRIVATE);
        editor = temp_preferences.edit();
        sharedEditor = sharedPreferences.edit();
        isChecked = true;
        user_pass = sharedPreferences.getString(PPUConstants.OLD_PASSWORD,"");
        passwordd = sharedPreferences.getString(PPUConstants.PASSWORD, "");

        ivRetypePass.setOnClickListener(this);
        ivNewPass.setOnClickListener(this);
        // Both flags start false, so these calls take the else branch. The fields start with
        // plain, visible text, show-password icons and flags set to true, and the first tap on an
        // eye icon masks its field.
        togglePassVisability(edt_retype_pass, ivRetypePass);
        togglePassVisabilityNewPass(edt_new_pass,ivNewPass);

        // The eye icon is shown only while the retype field has text; emptying the field hides it
        // with GONE.
        edt_retype_pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (edt_retype_pass.getText().length() > 0) {
                    ivRetypePass.setVisibility(View.VISIBLE);
                } else {
                    ivRetypePass.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Same rule for the new-password field: its eye icon is visible only while the field is
        // non-empty.
        edt_new_pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (edt_new_pass.getText().length() > 0) {
                    ivNewPass.setVisibility(View.VISIBLE);
                } else {
                    ivNewPass.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // When the new-password field gains focus, shows the mismatch label if the typed current
        // password and the stored one are both non-empty and differ ignoring case; "Abc123"
        // against "abc123" counts as a match.
        edt_new_pass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b){
                    if(StringHandler.doesStringContainData(edt_current_pass.getText().toString()) && StringHandler.doesStringContainData(user_pass)){
                        if(!user_pass.equalsIgnoreCase(edt_current_pass.getText().toString())) {
                            pwd_not_matched.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        // Hides the mismatch label once the typed current password equals the stored one ignoring
        // case. This watcher never shows the label again when the text diverges; only the focus
        // listener does that.
        edt_current_pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(user_pass.equalsIgnoreCase(edt_current_pass.getText().toString())){
                    pwd_not_matched.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Checks run in order and stop at the first failure, which shows a toast and returns false.
     * The order is: empty current, empty new, empty retype, new differs from retype, new under 6
     * characters after trimming, then new equal to the stored or typed current password ignoring
     * case. Example: with current "pass12" and new and retype both "Pass12", the input fails one
     * of the last two checks, since case is ignored there.
     */
    private boolean passwordValidation() {

        String currentpass = edt_current_pass.getText().toString().trim();
        String newpass = edt_new_pass.getText().toString().trim();
        String retypePass = edt_retype_pass.getText().toString().trim();
            if (currentpass.isEmpty()) {
                Toast.makeText(this, "Please enter current password.", Toast.LENGTH_SHORT).show();
            }

            else if (newpass.isEmpty()) {
                Toast.makeText(this, "Please enter new password", Toast.LENGTH_SHORT).show();
            } else if (retypePass.isEmpty()) {
                Toast.makeText(this, "Please Re-enter your new password.", Toast.LENGTH_SHORT).show();
            } else if (!newpass.equals(retypePass)) {
                Toast.makeText(this, "Password doesn't match", Toast.LENGTH_SHORT).show();
                edt_retype_pass.setText("");
            }
            else if (newpass.length() < 6) {
                Toast.makeText(this, "Password must be of 6 digits." , Toast.LENGTH_SHORT).show();
                edt_retype_pass.setText("");
                edt_new_pass.setText("");
            }
            else if(user_pass.equalsIgnoreCase(newpass)){
                Toast.makeText(this, "New Password can not be same as the current password. Please try a new one", Toast.LENGTH_SHORT).show();
                edt_new_pass.setText("");
                edt_retype_pass.setText("");
            }
            else if(currentpass.equalsIgnoreCase(newpass)){
                Toast.makeText(this, "New Password can not be same as the current password. Please try a new one", Toast.LENGTH_SHORT).show();
                edt_new_pass.setText("");
                edt_retype_pass.setText("");
            }
            else {
                return true;
            }

        return false;
    }

    /**
     * The task starts only when passwordValidation, isValidation and the connectivity check all
     * pass. The new password is sent trimmed and the current one exactly as typed. This activity
     * is given both as context and as LogoutListener. Any exception is printed and no task is
     * started.
     */
    private void updatePassword() {
        try {
            if(passwordValidation()) {
                if (isValidation()) {
                    if (CheckConnection.checkingMyNetworkConncetion(this)) {
                        ChangepasswordAsyntask asyntask = new ChangepasswordAsyntask(this, edt_new_pass.getText().toString().trim(), edt_current_pass.getText().toString(), this);
                        asyntask.execute();
                    } else {
                        Toast.makeText(this, LanguageConstants.internet_problem, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * This method is used to perform click action on the UI items.
     *
     * @param view the clicked view
     */
    @Override
    public void onClick(View view) {
        // Eye icons toggle only their own field's visibility; save goes through the full
        // validation and update path in updatePassword.
        switch (view.getId()) {
            case R.id.ivRetypePass:
                togglePassVisability(edt_retype_pass, ivRetypePass);
                break;
            case R.id.ivNewPass:
                togglePassVisabilityNewPass(edt_new_pass,ivNewPass);
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_forget_pass:
                onForgotPasswordClicked();
                break;
            case R.id.tv_save:
                updatePassword();
                break;
            default:
                break;
        }
    }

    private void setConstants() {

    }
    /**
     * Rejects, with a toast, a new password that is empty or shorter than 6 characters after
     * trimming.
     */
    private boolean isValidation() {
        if (edt_new_pass.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter your password.", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(edt_new_pass.getText().toString().trim().length() < 6){
            Toast.makeText(this, "Please enter minimum 6 digit", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (edt_new_pass.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please re-enter your password.", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!edt_new_pass.getText().toString().trim().equalsIgnoreCase(edt_new_pass.getText().toString())) {
            Toast.makeText(this, "Both password should be same.", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    @Override
    public void reLogin() {
        try {
            PPUConstants.IsAppInvokeRequested = false;
            Singleton.getInstance().profile_url = "";

            DeleteVlaueAsyncTask deleteVlaueAsyncTask = new DeleteVlaueAsyncTask(this);
            deleteVlaueAsyncTask.execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * A non-static inner task, so it reads the activity's chatViewModel, dbhlpr and
     * sharedPreferences directly; the WeakReference is used only in onPostExecute.
     */
    private class DeleteVlaueAsyncTask extends AsyncTask<Void, Void, Integer> {

        private WeakReference<Activity> weakActivity;

        public DeleteVlaueAsyncTask(Activity activity) {
            weakActivity = new WeakReference<>(activity);
        }

        @Override
        protected Integer doInBackground(Void... params) {

            // Clears chat storage, resets the DbManager preference status and drops the optional
            // subject table before wiping the main preferences.
            chatViewModel.deleteChatDB();
            DbManager dbManager = new DbManager(ChangePasswordNew.this);
            dbManager.ResetPreferenceStatus();
            dbManager.getAllTestData();
            dbhlpr.deleteOptionalSubjectTable();
            sharedPreferences.edit().clear().apply();

            // Removes the TimeCapturingData key through the editor from
            // SharedPrefrences.setPreferences; apply writes asynchronously and commit writes
            // synchronously.
            SharedPreferences.Editor switchpref = SharedPrefrences.setPreferences(ChangePasswordNew.this);
            switchpref.remove("TimeCapturingData");
            switchpref.apply();
            switchpref.commit();
            // Each setFlags call replaces the previous flags, so the intent ends with only
            // NEW_TASK and CLEAR_TASK. SplashActivity therefore starts as the root of a fresh
            // task, with the old back stack removed.
            Intent i = new Intent(ChangePasswordNew.this, SplashActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
            // Signs out of Facebook Login after the local app data has been cleared.
            if (LoginManager.getInstance() != null) {
                LoginManager.getInstance().logOut();
            }
            return null;
        }

        @Override
        protected void onPostExecute(final Integer result) {

            // Returns early when the activity has already been collected; no further work follows
            // the background step.
            final Activity activity = weakActivity.get();
            if (activity == null) {
                return;
            }

        }
    }

    /**
     * Shows every character as '*' while keeping the source length, so cursor positions line up
     * with the real text.
     */
    public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return new PasswordCharSequence(source);
        }

        private class PasswordCharSequence implements CharSequence {
            private CharSequence mSource;

            public PasswordCharSequence(CharSequence source) {
                mSource = source; // Store char sequence
            }

            /**
             * The index is ignored, and every position maps to the same mask character.
             */
            public char charAt(int index) {
                return '*'; // Every character is masked
            }

            public int length() {
                return mSource.length(); // Return default
            }

            public CharSequence subSequence(int start, int end) {
                return mSource.subSequence(start, end); // Return default
            }
        }
    }

}
