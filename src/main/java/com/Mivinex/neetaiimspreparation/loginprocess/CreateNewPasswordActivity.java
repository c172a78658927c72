/*
 * Lets the user set a new password by typing it twice, then sends it through one of two background
 * tasks. onCreate reads the optional "wherefrom" and "mobile_number" extras, binds the views in
 * setIdInit, and only then attaches listeners in setClickListener, since the listeners use those
 * fields. Text watchers on both fields enable the create button only when the edited field has at
 * least six characters and the two entries match. A click re-validates, checks the network and
 * starts the task chosen by "wherefrom".
 */
package com.Mivinex.neetaiimspreparation.loginprocess;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.password.CreateNewpasswordAsyntask;
import com.Mivinex.neetaiimspreparation.tasks.GetMobileInfoAsyncTask;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

public class CreateNewPasswordActivity extends AppCompatActivity{
    private CoordinatorLayout cordinatelayout;
    private Dialog dialog;
    private TextView btn_create;
    private Context cn;
    private ImageView img_cancels;
    private EditText create_password_edt,re_pasword_edt;
    private LinearLayout txt_cancel;
    /**
     * A single visibility flag shared by the toggle icons of both password fields.
     */
    private boolean isPasswordVisible = false;
    private ImageView show_txt;
    private ImageView show_re_pass_txt;
    private LinearLayout create_new_password_layout ;
    private LinearLayout pass_succesful_layout ;
    private Boolean isvalidpass=false;
    /**
     * Route selector: the default "GetMobileinfo" sends the reset through GetMobileInfoAsyncTask
     * with the phone number, and any other value uses CreateNewpasswordAsyntask.
     */
    private String where="GetMobileinfo";
    private String Phonenumber="";


    /**
     * On API 21 and later, makes the status bar transparent; the system-bar-backgrounds flag is
     * required for setStatusBarColor to take effect.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_create_password);
        new PreventScreenCapture(this);
        Bundle bundle=getIntent().getExtras();
        // Both extras are optional; without them the defaults above remain, including an empty
        // phone number.
        if(bundle!=null){
            if(bundle.containsKey("wherefrom")){
                where=bundle.getString("wherefrom");
            }
            if(bundle.containsKey("mobile_number")){
                Phonenumber=bundle.getString("mobile_number");
            }
        }
        // setIdInit must run before setClickListener, which dereferences the views it binds.
        setIdInit();
        setClickListener();
    }

    private void setClickListener() {
        create_password_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length test looks only at the field being edited: more than 5 means at least
                // six characters. This watcher compares the two entries ignoring case and without
                // trimming, then shows either the blue enabled button or the gray disabled one.
                if (s.length() > 5) {
                    isvalidpass = create_password_edt.getText().toString().equalsIgnoreCase(re_pasword_edt.getText().toString());
                    StaticUtilCommon.printLog("isValidPass", String.valueOf(isvalidpass));
                    if (isvalidpass) {
                        btn_create.setBackgroundResource(R.drawable.blue_round_corner_drawable);
                        btn_create.setEnabled(true);
                        btn_create.setClickable(true);
                    } else {
                        btn_create.setBackgroundResource(R.drawable.gray_border_corner_gradiant);
                        btn_create.setEnabled(false);
                        btn_create.setClickable(false);
                    }
                } else {
                    isvalidpass = false;
                    btn_create.setBackgroundResource(R.drawable.gray_border_corner_gradiant);
                    btn_create.setEnabled(false);
                    btn_create.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged repeats the same check once the edit is in the Editable, so the
                // button state reflects the final text.
                if (s.length() > 5) {
                    isvalidpass = create_password_edt.getText().toString().equalsIgnoreCase(re_pasword_edt.getText().toString());
                    StaticUtilCommon.printLog("isValidPass", String.valueOf(isvalidpass));
                    if (isvalidpass) {
                        btn_create.setBackgroundResource(R.drawable.blue_round_corner_drawable);
                        btn_create.setEnabled(true);
                        btn_create.setClickable(true);
                    } else{
                        btn_create.setBackgroundResource(R.drawable.gray_border_corner_gradiant);
                        btn_create.setEnabled(false);
                        btn_create.setClickable(false);
                    }
                } else {
                    isvalidpass = false;
                    btn_create.setBackgroundResource(R.drawable.gray_border_corner_gradiant);
                    btn_create.setEnabled(false);
                    btn_create.setClickable(false);
                }
            }
        });
        re_pasword_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For the confirmation field, the entries are compared after trimming and with
                // case respected: "secret1" against "secret1" enables the button, but "Secret1"
                // against "secret1" does not.
                if (s.length() > 5) {
                    isvalidpass = (create_password_edt.getText().toString().trim()).equals(re_pasword_edt.getText().toString().trim());
                    StaticUtilCommon.printLog("isValidPass", String.valueOf(isvalidpass));
                    if (isvalidpass) {
                        btn_create.setBackgroundResource(R.drawable.blue_round_corner_drawable);
                        btn_create.setEnabled(true);
                        btn_create.setClickable(true);
                    } else {
                        btn_create.setBackgroundResource(R.drawable.gray_border_corner_gradiant);
                        btn_create.setEnabled(false);
                        btn_create.setClickable(false);
                    }
                } else {
                    // Under six characters in the confirmation field, the button is disabled.
                    btn_create.setBackgroundResource(R.drawable.gray_border_corner_gradiant);
                    btn_create.setEnabled(false);
                    btn_create.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same check as in onTextChanged, rerun after the edit is applied.
                if (s.length() > 5) {
                    isvalidpass = (create_password_edt.getText().toString().trim()).equals(re_pasword_edt.getText().toString().trim());
                    StaticUtilCommon.printLog("isValidPass", String.valueOf(isvalidpass));
                    if (isvalidpass) {
                        btn_create.setBackgroundResource(R.drawable.blue_round_corner_drawable);
                        btn_create.setEnabled(true);
                        btn_create.setClickable(true);
                    } else {
                        btn_create.setBackgroundResource(R.drawable.gray_border_corner_gradiant);
                        btn_create.setEnabled(false);
                        btn_create.setClickable(false);
                    }
                } else {
                    btn_create.setBackgroundResource(R.drawable.gray_border_corner_gradiant);
                    btn_create.setEnabled(false);
                    btn_create.setClickable(false);
                }
            }
        });
        btn_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // The click path does not rely on the watchers' result; isValidation checks
                    // the entries again before any network work.
                    if(isValidation()){
                        // A task is started only with a network connection; otherwise the toast
                        // below reports the problem in the coordinator layout.
                        if(CheckConnection.checkingMyNetworkConncetion(CreateNewPasswordActivity.this)){
                            if(where.equalsIgnoreCase("GetMobileinfo")){
                                // The trimmed password is sent, together with the phone number
                                // from the extras, fixed action strings, the numeric argument 4
                                // and both layouts of this screen.
                                new GetMobileInfoAsyncTask(CreateNewPasswordActivity.this, Phonenumber, "reset_password", "forgot_password", 4, create_password_edt.getText().toString().trim(), dialog, null, create_new_password_layout, pass_succesful_layout).execute();
                            }
                            else{
                                new CreateNewpasswordAsyntask(CreateNewPasswordActivity.this, create_password_edt.getText().toString().trim()).execute();
                            }
                        }
                        else{
                            Custom_Toast.showCustomAlert(LanguageConstants.internet_problem,cordinatelayout);
                        }
                    }
                }catch (Exception e){
                    // Exceptions from validation or task creation are printed, and the screen
                    // stays open.
                    e.printStackTrace();
                }
            }
        });
        show_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePassVisability(create_password_edt, show_txt);
            }
        });
        show_re_pass_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePassVisability(re_pasword_edt, show_re_pass_txt);
            }
        });
        img_cancels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The cancel icon closes the screen without sending anything.
               finish();
            }
        });
    }

    private void setIdInit() {
        create_new_password_layout =(LinearLayout) findViewById(R.id.create_new_password_layout);
        pass_succesful_layout =(LinearLayout) findViewById(R.id.pass_succesful_layout);
        TextView textpass = findViewById(R.id.textpass);
        show_txt = findViewById(R.id.show_txt);
        show_re_pass_txt = findViewById(R.id.show_re_pass_txt);
        re_pasword_edt = findViewById(R.id.re_pasword_edt);
        // Both fields use the asterisk mask from the inner class until the visibility toggle
        // replaces it.
        re_pasword_edt.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        img_cancels = findViewById(R.id.img_cancels);
        create_password_edt = findViewById(R.id.create_password_edt);
        create_password_edt.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        txt_cancel = findViewById(R.id.txt_cancel);
        btn_create = findViewById(R.id.btn_create);
        // Labels come partly from fixed English strings and partly from LanguageConstants.
        btn_create.setText("Create Password");
        cordinatelayout = findViewById(R.id.cordinatelayout);
        TextView txtcreate = findViewById(R.id.txtcreate);
        TextView errorchar = findViewById(R.id.errorchar);
        TextView txt_no_thanks = findViewById(R.id.txt_no_thanks);
        TextView txt_next_time = findViewById(R.id.txt_next_time);
        txtcreate.setText("Create a simple password for you");
        errorchar.setText(LanguageConstants.six_char_min);
        txt_no_thanks.setText(LanguageConstants.no_thanks_dot);
        txt_next_time.setText(LanguageConstants.next_time_dot);
        textpass.setText(LanguageConstants.Create_password);
    }

    /**
     * Checks run in order and stop at the first failure with one toast: empty first field, empty
     * second field, then mismatch. The empty checks use the untrimmed text, while the match check
     * trims both sides, so " abc123" and "abc123 " count as equal.
     */
    private boolean isValidation() {
        if (create_password_edt.getText().toString().equalsIgnoreCase("")) {
            Custom_Toast.showCustomAlert(LanguageConstants.enter_password_txt,cordinatelayout);
            return false;
        } else if (re_pasword_edt.getText().toString().equalsIgnoreCase("")) {
            Custom_Toast.showCustomAlert(LanguageConstants.re_enter_password_txt,cordinatelayout);
            return false;
        }else if (!(create_password_edt.getText().toString().trim()).equals(re_pasword_edt.getText().toString().trim())) {
            Custom_Toast.showCustomAlert(LanguageConstants.pwd_not_matched,cordinatelayout);
            return false;
        }
        return true;
    }

    /**
     * Flips one field between masked and plain text based on the shared isPasswordVisible flag, so
     * the branch taken depends on the last toggle of either field. For example, showing the first
     * field and then tapping the second field's icon takes the hide branch. The text is trimmed
     * and set again, and the cursor is moved to its end because setText resets the selection.
     */
    private void togglePassVisability(EditText edittext_password, ImageView imageview) {
        if (isPasswordVisible) {
            String pass = edittext_password.getText().toString().trim();
            imageview.setImageResource(R.drawable.hide_password);
            // Hiding switches to the platform's mask, not the asterisk mask set in setIdInit.
            edittext_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            edittext_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            edittext_password.setText(pass);
            // Showing uses plain text input, so the characters are displayed as typed.
            edittext_password.setSelection(pass.length());
        } else {
            String pass = edittext_password.getText().toString().trim();
            imageview.setImageResource(R.drawable.show_password);
            edittext_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            edittext_password.setInputType(InputType.TYPE_CLASS_TEXT);
            edittext_password.setText(pass);
            edittext_password.setSelection(pass.length());
        }
        isPasswordVisible = !isPasswordVisible;
    }

    /**
     * Masks the text by wrapping the source; only getTransformation is overridden, so the rest of
     * PasswordTransformationMethod's behavior is inherited.
     */
    public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return new PasswordCharSequence(source);
        }

        private class PasswordCharSequence implements CharSequence {
            /**
             * Holds the reference passed in, so length() and subSequence read the current source.
             */
            private CharSequence mSource;

            public PasswordCharSequence(CharSequence source) {
                mSource = source;
            }

            @Override
            public int length() {
                return mSource.length();
            }

            @Override
            public char charAt(int index) {
                // Every position reads as '*', whatever the source character, so the mask length
                // equals the password length.
                return '*';
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                return mSource.subSequence(start, end);
            }
        }
    }
}
