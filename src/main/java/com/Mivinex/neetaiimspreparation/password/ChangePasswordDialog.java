/*
 * Runs a two-step password change as a pair of dialogs: old_Password_Dialog asks for the current
 * password and compares it with the stored OLD_PASSWORD preference, then opens
 * change_Password_Dialog, which collects and confirms a new password and hands it to
 * ChangepasswordAsyntask. When no old password is stored, the preference reads back as its "0"
 * default and the first step lets the user through without a check. Both steps share the dialog
 * field, the preferences handle and the isPasswordVisible flag, and each dialog is dismissed
 * before the next one is built. Text watchers enable or grey out the submit buttons as the user
 * types, and the click handlers repeat the checks before moving on.
 */
package com.Mivinex.neetaiimspreparation.password;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

public class ChangePasswordDialog {

    /**
     * Old password sent with the request. It is first read from the "password" preference and then
     * overwritten with the OLD_PASSWORD value in change_Password_Dialog, so the second value is
     * the one that reaches the server.
     */
    private String old_pass = "";
    /**
     * Holds whichever dialog is showing. change_Password_Dialog reassigns it, so every later
     * dismiss call acts on the second dialog.
     */
    private Dialog dialog;
    UtilCommon utilCommon;
    private SharedPreferences sharedPreferences;
    private Context cn;
    private ImageView show_txt1, show_re_pass_txt1;
    /**
     * One flag for every eye icon in both dialogs. Each toggle flips it, so its state carries from
     * one field to the next and from the first dialog into the second.
     */
    private boolean isPasswordVisible = false;


    private EditText change_password_edt, re_pasword_edt;
    /**
     * Set by the new-password watcher once that field holds 6 or more characters. The retype
     * watcher reads it to decide whether to enable the button.
     */
    private Boolean isvalidpass = false;
    private CoordinatorLayout cordinatelayout;
    private TextView btn_change;

    public void old_Password_Dialog(final Context context) {
        cn = context;
        // The context must be an Activity because it is cast here; any other Context throws
        // ClassCastException.
        utilCommon = new UtilCommon((Activity) context);
        if (Device_info.isTablet(cn)) {
            dialog = new Dialog(cn, R.style.Instruction_Dialog_tab2);
        } else {
            dialog = new Dialog(cn, R.style.Instruction_Dialog);
        }
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the layout's own shapes visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        View dialog_view = LayoutInflater.from(context).inflate(R.layout.dialog_old_password, null);
        dialog.setContentView(dialog_view);
        // Taps outside the dialog do not close it; the cancel icon is the in-layout way out.
        dialog.setCanceledOnTouchOutside(false);
        sharedPreferences = SharedPrefrences.getPreferences(cn);
        old_pass = sharedPreferences.getString("password", "");
        // Defaults to "0" when nothing is stored. Throughout this class "0" means no old password:
        // the button starts enabled and a tap skips straight to the new-password step.
        final String saved_old_pass = sharedPreferences.getString(PPUConstants.OLD_PASSWORD, "0");
        final TextView ok_btn = (TextView) dialog.findViewById(R.id.ok_btn);
        ImageView cancel_img = (ImageView) dialog.findViewById(R.id.img_cancels);
        final EditText edt_old_password = (EditText) dialog.findViewById(R.id.edt_old_password);
        final ImageView img_hide_pass_oldpass = (ImageView) dialog.findViewById(R.id.img_hide_pass_oldpass);
        TextView title_txt = (TextView) dialog.findViewById(R.id.txt_change_pass);
        TextView create_txt = (TextView) dialog.findViewById(R.id.txtcreate);
        title_txt.setText(LanguageConstants.Change_password);
        create_txt.setText(LanguageConstants.set_pwd_txt_new);
        ok_btn.setText(LanguageConstants.submit);
        edt_old_password.setHint(LanguageConstants.old_pass);

        img_hide_pass_oldpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggle_old_dashboard_show_password(edt_old_password, img_hide_pass_oldpass);
            }
        });

        // Button disable with custom and standord way
        ok_btn.setEnabled(saved_old_pass.equalsIgnoreCase("0"));
        // Example: a stored "0" makes the button enabled and clickable at once. Any other stored
        // value leaves both off until the watcher finds a match.
        ok_btn.setClickable(saved_old_pass.equalsIgnoreCase("0"));
        ok_btn.setText(LanguageConstants.submit);
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: no stored password, empty field, exact case-sensitive
                // match after trimming, otherwise a mismatch error. equalsIgnoreCase only matters
                // for the "0" marker and the empty test.
                if (saved_old_pass.equalsIgnoreCase("0")) {
                    edt_old_password.setError(null);
                    // The first dialog is dismissed before the second is built, because
                    // change_Password_Dialog overwrites the dialog field.
                    utilCommon.dismissDialog(dialog);
                    change_Password_Dialog(context);
                } else if (edt_old_password.getText().toString().trim().equalsIgnoreCase("")) {
                    edt_old_password.setError(LanguageConstants.please_enter_old_password);

                } else if (saved_old_pass.equals(edt_old_password.getText().toString().trim())) {
                    edt_old_password.setError(null);
                    utilCommon.dismissDialog(dialog);
                    change_Password_Dialog(context);
                } else {
                    edt_old_password.setError(LanguageConstants.password_not_matched);
                }


            }
        });
        cancel_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utilCommon.dismissDialog(dialog);
            }
        });

        edt_old_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fewer than 5 characters always disables the button, even when nothing is stored
                // and the button started enabled. From 5 characters on, a match enables it, while
                // a mismatch only shows an error and leaves the button as it was. Example: with
                // "abc12" stored, typing "abc1" disables the button and "abc12" enables it.
                if (s.length() > 4) {
                    edt_old_password.setError(null);
                    // The input is trimmed before comparison, so leading or trailing spaces don't
                    // block a match. A field of 5 or more spaces hits the empty-field error.
                    if (edt_old_password.getText().toString().trim().equalsIgnoreCase("")) {
                        edt_old_password.setError(LanguageConstants.please_enter_old_password);

                    } else if (saved_old_pass.equals(edt_old_password.getText().toString().trim())) {
                        edt_old_password.setError(null);
                        isvalidpass = true;

                        ok_btn.setBackgroundResource(R.drawable.gradiant_change_password);
                        // Button is enable
                        ok_btn.setEnabled(true);
                        ok_btn.setClickable(true);
                    } else {
                        edt_old_password.setError(LanguageConstants.password_not_matched);
                    }
                } else {
                    isvalidpass = false;
                    ok_btn.setBackgroundResource(R.drawable.gray_border_corner_gradiant);
                    // Button is Disable
                    ok_btn.setEnabled(false);
                    ok_btn.setClickable(false);
                }
            }
        });

        utilCommon.showDialog(dialog);
    }


    /**
     * Builds the second step. It is reached only from old_Password_Dialog after the old-password
     * check passes or is skipped.
     */
    private void change_Password_Dialog(Context cn) {
        // Reset so that the state from an earlier session can't enable the button before the new
        // field is typed in.
        isvalidpass = false;
        this.cn = cn;
        View dialog_view;
        // IS_OLD_USER "0" picks the create-password layout; on phones that dialog uses a
        // full-screen theme drawn under the navigation bar from API 19. Any other value, including
        // a missing key, picks the old-user layout. Both layouts must hold every view id looked up
        // below, or findViewById returns null and the setText calls throw.
        if (sharedPreferences.getString(PPUConstants.IS_OLD_USER, "").equalsIgnoreCase("0")) {
            if (Device_info.isTablet(this.cn)) {
                dialog = new Dialog(this.cn, R.style.Instruction_Dialog_tab2);
            } else {
                dialog = new Dialog(this.cn, R.style.DialogTheme);
                if (Build.VERSION.SDK_INT >= 19) {
                    Window w = dialog.getWindow();
                    w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                }
            }
            dialog_view = LayoutInflater.from(cn).inflate(R.layout.dialog_create_password, null);
        } else {
            if (Device_info.isTablet(this.cn)) {
                dialog = new Dialog(this.cn, R.style.Instruction_Dialog_tab2);
            } else {
                dialog = new Dialog(this.cn, R.style.Instruction_Dialog);
            }
            dialog_view = LayoutInflater.from(cn).inflate(R.layout.dialog_create_password_old, null);
        }
        dialog.setContentView(dialog_view);
        dialog.setCanceledOnTouchOutside(false);
        // Preferences are fetched again through the context passed in.
        sharedPreferences = SharedPrefrences.getPreferences(this.cn);
        show_txt1 = (ImageView) dialog.findViewById(R.id.show_txt);
        show_re_pass_txt1 = (ImageView) dialog.findViewById(R.id.show_re_pass_txt);
        change_password_edt = (EditText) dialog.findViewById(R.id.create_password_edt);
        re_pasword_edt = (EditText) dialog.findViewById(R.id.re_pasword_edt);
        btn_change = (TextView) dialog.findViewById(R.id.btn_create);
        cordinatelayout = (CoordinatorLayout) dialog.findViewById(R.id.cordinatelayout);
        TextView title_txt = (TextView) dialog.findViewById(R.id.textpass);
        TextView create_txt = (TextView) dialog.findViewById(R.id.txtcreate);
        TextView no_thanks_txt = (TextView) dialog.findViewById(R.id.txt_no_thanks);
        TextView next_time_txt = (TextView) dialog.findViewById(R.id.txt_next_time);
        LinearLayout cancel_layout = (LinearLayout) dialog.findViewById(R.id.txt_cancel);
        ImageView cancel_img = (ImageView) dialog.findViewById(R.id.img_cancels);
        title_txt.setText(LanguageConstants.Change_password);
        change_password_edt.setHint(LanguageConstants.password);
        re_pasword_edt.setHint(LanguageConstants.retype_pass);
        TextView error_txt = (TextView) dialog.findViewById(R.id.errorchar);
        error_txt.setText(LanguageConstants.txt_6_characters_mininum);
        create_txt.setText(LanguageConstants.set_pwd_txt_new);
        btn_change.setText("Change Password");
        no_thanks_txt.setText(LanguageConstants.no_thanks_dot);
        next_time_txt.setText(LanguageConstants.next_time_dot);
        // The button starts disabled; only the text watchers below turn it on.
        btn_change.setEnabled(false);
        btn_change.setClickable(false);
        // The default here is empty, while saved_old_pass below defaults to "0". With nothing
        // stored, the request sends an empty old password and the same-as-old checks compare
        // against "0".
        old_pass = sharedPreferences.getString(PPUConstants.OLD_PASSWORD, "");
        final String saved_old_pass = sharedPreferences.getString(PPUConstants.OLD_PASSWORD, "0");

        change_password_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The new password needs 6 or more characters. The button is enabled only once the
                // retype field also has 5 or more. Lengths are untrimmed, so spaces count.
                // Example: new "abcdef" (6) with retype "abcde" (5) enables it; new "abcde" (5)
                // disables it whatever the retype holds.
                if (s.length() > 5) {
                    change_password_edt.setError(null);
                    re_pasword_edt.setError(null);
                    isvalidpass = true;
                    if (re_pasword_edt.getText().length() > 4) {
                        btn_change.setBackgroundResource(R.drawable.gradiant_change_password);
                        // Button is enable
                        btn_change.setEnabled(true);
                        btn_change.setClickable(true);
                    }
                } else {
                    isvalidpass = false;
                    btn_change.setBackgroundResource(R.drawable.gray_border_corner_gradiant);
                    // Button is Disable
                    btn_change.setEnabled(false);
                    btn_change.setClickable(false);
                }


            }
        });


        re_pasword_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The retype field needs 5 or more characters and relies on isvalidpass from the
                // other watcher. Typing order therefore doesn't matter: whichever field reaches
                // its length last turns the button on.
                if (s.length() > 4) {
                    if (isvalidpass) {
                        change_password_edt.setError(null);
                        re_pasword_edt.setError(null);
                        btn_change.setBackgroundResource(R.drawable.gradiant_change_password);
                        // Button is enable
                        btn_change.setEnabled(true);
                        btn_change.setClickable(true);
                    } else {
                        btn_change.setBackgroundResource(R.drawable.gray_border_corner_gradiant);
                        // Button is Disable
                        btn_change.setEnabled(false);
                        btn_change.setClickable(false);
                    }

                } else {
                    btn_change.setBackgroundResource(R.drawable.gray_border_corner_gradiant);
                    // Button is Disable
                    btn_change.setEnabled(false);
                    btn_change.setClickable(false);
                }


            }
        });


        // Both eye icons go through togglePassVisability and the shared isPasswordVisible flag.
        show_txt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePassVisability(change_password_edt, show_txt1);
            }
        });

        show_re_pass_txt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePassVisability(re_pasword_edt, show_re_pass_txt1);
            }
        });

        btn_change.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The connection check comes first. With no network, only a toast is shown and the
                // fields keep their text.
                if (CheckConnection.checkingMyNetworkConncetion(cn)) {
                    // The two trimmed entries must match, and then neither may equal the stored
                    // old password. Example: new "secret1" and retype "secret1" with "secret1"
                    // stored stop at the second check.
                    if (!change_password_edt.getText().toString().trim().equals(re_pasword_edt.getText().toString().trim())) {
                        change_password_edt.setError(LanguageConstants.password_not_matched);
                        re_pasword_edt.setError(LanguageConstants.password_not_matched);
                    } else if (saved_old_pass.equals(re_pasword_edt.getText().toString().trim())) {
                        change_password_edt.setError(LanguageConstants.new_password_cannot_be_same_as_old_password);
                        re_pasword_edt.setError(LanguageConstants.new_password_cannot_be_same_as_old_password);
                    } else if (saved_old_pass.equals(change_password_edt.getText().toString().trim())) {
                        change_password_edt.setError(LanguageConstants.new_password_cannot_be_same_as_old_password);
                        re_pasword_edt.setError(LanguageConstants.new_password_cannot_be_same_as_old_password);
                    } else {
                        // The dialog closes before the task starts; the task shows its own
                        // progress loader and result popup.
                        dialog.dismiss();
                        // Sends the trimmed new password and old_pass, which holds OLD_PASSWORD,
                        // or an empty string if it is unset.
                        new ChangepasswordAsyntask(cn, change_password_edt.getText().toString().trim(), old_pass).execute();
                    }
                } else {
                    Custom_Toast.showCustomAlert(LanguageConstants.internet_problem, cordinatelayout);
                }

            }
        });
        cancel_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                utilCommon.dismissDialog(dialog);
            }
        });

        cancel_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utilCommon.dismissDialog(dialog);
            }
        });

        utilCommon.showDialog(dialog);

    }

    /**
     * Switches a field between masked and plain text. The text is written back trimmed and the
     * cursor is put at its end. setText also fires the field's TextWatcher, so the button state is
     * recomputed from the trimmed length.
     */
    private void togglePassVisability(EditText edt_Pass, ImageView icon) {
        // true means the field is currently shown as plain text, so this branch masks it.
        if (isPasswordVisible) {
            final String UserEnterText = edt_Pass.getText().toString().trim();
            icon.setImageResource(R.drawable.hide_password);
            edt_Pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
            edt_Pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            edt_Pass.setText(UserEnterText);
            edt_Pass.setSelection(UserEnterText.length());
        } else {
            final String UserEnterText = edt_Pass.getText().toString().trim();
            icon.setImageResource(R.drawable.show_password);
            edt_Pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            edt_Pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);
            edt_Pass.setText(UserEnterText);
            edt_Pass.setSelection(UserEnterText.length());
        }
        isPasswordVisible = !isPasswordVisible;
    }

    /**
     * Works like togglePassVisability but uses the first dialog's hide icon. It flips the same
     * shared flag.
     */
    private void toggle_old_dashboard_show_password(EditText edt_Pass, ImageView icon) {
        if (isPasswordVisible) {
            final String UserEnterText = edt_Pass.getText().toString().trim();
            icon.setImageResource(R.drawable.nd_hidepassword);
            edt_Pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
            edt_Pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            edt_Pass.setText(UserEnterText);
            edt_Pass.setSelection(UserEnterText.length());
        } else {
            final String UserEnterText = edt_Pass.getText().toString().trim();
            icon.setImageResource(R.drawable.show_password);
            edt_Pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            edt_Pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);
            edt_Pass.setText(UserEnterText);
            edt_Pass.setSelection(UserEnterText.length());
        }
        isPasswordVisible = !isPasswordVisible;
    }
}
