/*
 * Shows the user's phone number, and a password row when the stored password flag is "1", inside
 * the profile screen, and lets non-EMSCC users start a mobile number change. onCreateView creates
 * a back listener, inflates the layout and calls inItView. inItView picks the number from the
 * stored preferences, writes the values shown into a temporary preferences file and sets which
 * fields can be edited from the shared edit flag in Singleton. The phone field's text watcher and
 * the change-number dialog both start ChangeMobileAsyncTask once a full-length number is entered.
 * The back listener puts the loaded number back into the field, with restoring_phone set so the
 * watcher does not start a second task.
 */
package com.Mivinex.neetaiimspreparation.profile;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.password.ChangePasswordDialog;
import com.Mivinex.neetaiimspreparation.tasks.BackListener;
import com.Mivinex.neetaiimspreparation.tasks.ChangeMobileAsyncTask;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

/**
 * The fragment is its own click listener for the change-password and change-number rows that
 * inItView registers.
 */
public class ProfileAccountDetailsFragment extends Fragment implements View.OnClickListener {
    private CoordinatorLayout coordinatorLayout;
    private Context cn;

    /**
     * phone_edt and pswrd_edt hold the values; number and password are their labels, filled from
     * LanguageConstants.
     */
    private TextView phone_edt, pswrd_edt, number, password;
    /**
     * phone_no_f and password_f are captured by fetchEditData; passwordd is the stored PASSWORD
     * preference that inItView compares with "1"; phone_no is the number loaded at start, which
     * the back listener restores.
     */
    private String phone_no_f, password_f,passwordd = "",phone_no="";
    /**
     * Writes to the TEMP_PREFERENCES file, not to sharedPreferences; it stays null until inItView
     * runs.
     */
    private SharedPreferences.Editor editor;
    private View rootView, view_pass;
    private SharedPreferences sharedPreferences;
    private Dialog dialog;
    /**
     * 1 marks an EMSCC user, read from SP_IS_EMSCC_USER; it hides both change icons and lets a
     * short phone value through fetchEditData.
     */
    private int isemsccuser=0;
    private BackListener backListener;
    /**
     * True only while the back listener sets the text, so the watcher skips starting a new
     * ChangeMobileAsyncTask.
     */
    private boolean restoring_phone = false;

    public ProfileAccountDetailsFragment() {
    }

    /**
     * Re-applies editability from the shared edit flag: in edit mode the phone field follows
     * check_user_emscc, and outside it both fields are locked.
     */
    public void updateProfileAccountFragment() {
        if (Singleton.getInstance().edit_profile_btn_click) {
            //Setting editable
            if (phone_edt != null) {
                //Phone number stays editable only for non-EMSCC users
                check_user_emscc(phone_edt.getText().toString());
                // Even in edit mode the password field stays read-only; a password can only be
                // changed through ChangePasswordDialog.
                pswrd_edt.setClickable(false);
                pswrd_edt.setFocusable(false);
                pswrd_edt.setCursorVisible(false);
            }
        } else {
            phone_edt.setClickable(false);
            phone_edt.setFocusable(false);
            phone_edt.setCursorVisible(false);
            pswrd_edt.setClickable(false);
            pswrd_edt.setFocusable(false);
            pswrd_edt.setCursorVisible(false);
        }
    }

    /**
     * Validates the phone field and saves the edit state. A number needs 9 digits for UAE and 10
     * otherwise. For example, "98765" is shorter than 10, so it shows an alert and is flagged as
     * an error, except for emscc users, whose shorter user name is kept as entered.
     */
    public void fetchEditData() {

        //Mobile
        int number_len_check;
        if (PPUConstants.IS_JEE_UAE) {
            number_len_check = 9;
        } else {
            number_len_check = 10;
        }
        // Empty text and too-short text are handled apart: empty is always flagged, while short
        // text is flagged only for non-EMSCC users.
        if (phone_edt.getText().toString().trim().length() > 0) {
            if (phone_edt.getText().toString().trim().length() < number_len_check) {
                // For an EMSCC user this sets the flag to false, so a short value is not treated
                // as an error.
                Singleton.getInstance().is_edittext_empty = isemsccuser != 1;
                if (isemsccuser != 1)
                    editor.putString("EMPTY_FIELD", "userPhoneNumber");
                else
                    phone_no_f = phone_edt.getText().toString();
                // With APPLICATION_CODE 0 the user-name alert shows for every user; otherwise the
                // 10-digit alert shows only for non-EMSCC users.
                if (PPUConstants.APPLICATION_CODE == 0)
                    Custom_Toast.showCustomAlert(LanguageConstants.enter_valid_username, coordinatorLayout);
                else {
                    if (isemsccuser != 1)
                        Custom_Toast.showCustomAlert(LanguageConstants.enter_valid_10_digit, coordinatorLayout);
                }
            } else {
                phone_no_f = phone_edt.getText().toString();
            }

        } else {
            // An empty field counts as an error for all users, EMSCC or not.
            Singleton.getInstance().is_edittext_empty = true;
            editor.putString("EMPTY_FIELD", "userPhoneNumber");
            if (PPUConstants.APPLICATION_CODE == 0)
                Custom_Toast.showCustomAlert(LanguageConstants.enter_valid_username, coordinatorLayout);
        }
        //Password
        if (pswrd_edt.getText().toString().trim().length() > 0) {
            password_f = pswrd_edt.getText().toString();
        } else {
            password_f = pswrd_edt.getText().toString();
        }

        //for Percentage count
        int counter = calPercent();

        // phone_no_f stays null until a value is captured here, and then USER_PHONE keeps whatever
        // inItView committed earlier.
        if (phone_no_f != null)
            editor.putString(PPUConstants.USER_PHONE, phone_no_f);
        // Stores passwordd, the value loaded from the main preferences, rather than the text of
        // pswrd_edt.
        editor.putString(PPUConstants.PASSWORD, passwordd);
        editor.putInt(PPUConstants.PERCENT_NO_ACCOUNT, counter);
        // commit() writes synchronously and returns only once the temporary file is saved.
        editor.commit();
    }

    /**
     * Counts blank fields, from 0 to 2: a phone of "9876543210" with an empty password gives 1.
     * The text is not trimmed, so a field holding only spaces counts as filled.
     */
    public int calPercent() {
        int counter = 0;
        //When Phone Number is blank
        if (phone_edt.getText().toString().equalsIgnoreCase("")) {
            counter += 1;
        }
        //When Password is blank
        if (pswrd_edt.getText().toString().equalsIgnoreCase("")) {
            counter += 1;
        }
        return counter;
    }

    /**
     * Decides from the text alone: any "adm", "s" or "S" marks an EMSCC user and locks the field,
     * so "adm123" is locked and "9876543210" is unlocked and capped at 10 characters.
     */
    public void check_user_emscc(String mobile_no) {
        if (mobile_no.contains("adm") || mobile_no.contains("s")
                || mobile_no.contains("S")) {
            // means this is an EMSCC user

            //enter_phone_no_edt no cannot be edited by the EMSCC user
            phone_edt.setClickable(false);
            phone_edt.setFocusableInTouchMode(false);
            phone_edt.setCursorVisible(false);

        } else {
            //Phone Number can be edited by the non - EMSCC user
            phone_edt.setClickable(true);
            phone_edt.setFocusableInTouchMode(true);
            phone_edt.setCursorVisible(true);
            // Replaces the field's input filters with a single 10-character limit.
            StaticUtilCommon.setEditTextMaxLength(phone_edt, 10);

        }
    }

    /**
     * When this page becomes visible, hides the host's fab and update text; isVisible() is false
     * before the view is attached, so nothing happens that early.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisible() && isVisibleToUser) {
            ((ProfileActivity) cn).fab.setVisibility(View.GONE);
            ((ProfileActivity) cn).txt_update.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Restores the number loaded at start; the finally block clears the flag even if setText
        // throws.
        backListener = new BackListener() {
            @Override
            public void onBackListene() {
                restoring_phone = true;
                try {
                    // setText runs the text watcher synchronously, and at that moment
                    // restoring_phone is true.
                    phone_edt.setText(phone_no);
                } finally {
                    restoring_phone = false;
                }
            }
        };
        // Inflate the layout for this fragment
        sharedPreferences = SharedPrefrences.getPreferences(getActivity());
        // The layout must be inflated before inItView looks up its views.
        rootView = inflater.inflate(R.layout.fragment_profile_account_detail, container, false);

        new PreventScreenCapture(getActivity());

        // inItView assigns every view, so it must run before updateProfileAccountFragment touches
        // them.
        inItView();
        updateProfileAccountFragment();
        return rootView;
    }

    private void inItView() {
        // The host activity is cast to ProfileActivity here and in the listeners, so any other
        // host throws ClassCastException.
        cn = getActivity();
        ((ProfileActivity) cn).fab.setVisibility(View.GONE);
        phone_edt = (TextView) rootView.findViewById(R.id.phone_edt);
        pswrd_edt = (TextView) rootView.findViewById(R.id.pswrd_edt);
        password = (TextView) rootView.findViewById(R.id.password);
        number = (TextView) rootView.findViewById(R.id.number);
        RelativeLayout pass_layout= (RelativeLayout) rootView.findViewById(R.id.pswrd_layout1);
        LinearLayout changePasswordLayout= (LinearLayout) rootView.findViewById(R.id.prof_chnge_pass);
        LinearLayout prof_chnge_number = (LinearLayout) rootView.findViewById(R.id.prof_chnge_number);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.main_content);
        view_pass = rootView.findViewById(R.id.view_pass);
        passwordd=sharedPreferences.getString(PPUConstants.PASSWORD,"");
        ImageView img_change_password = (ImageView) rootView.findViewById(R.id.txt_chng_pass);
        ImageView imgChangeMobileNumber =  (ImageView) rootView.findViewById(R.id.txt_chng_mobile_number);
        imgChangeMobileNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangeMobileNumberDialog(cn);
            }
        });
        // EMSCC users lose both change icons; for other users only the password icon is set
        // visible, and the mobile icon keeps its layout state.
        isemsccuser = sharedPreferences.getInt(PPUConstants.SP_IS_EMSCC_USER, 0);
        if (isemsccuser == 1) {
            // Currently Change password option will not be visible for EMSCC USer
            img_change_password.setVisibility(View.GONE);
            imgChangeMobileNumber.setVisibility(View.GONE);
        }else {
            img_change_password.setVisibility(View.VISIBLE);
        }
        img_change_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ChangePasswordDialog().old_Password_Dialog(getContext());
            }
        });
        // SP_APP_USERNAME is preferred, and "91" is stripped when the value is not 10 long:
        // "919876543210" becomes "9876543210", while "9123456789", being 10 long, is kept whole.
        if (sharedPreferences.getString(PPUConstants.SP_APP_USERNAME, "").startsWith("91") && sharedPreferences.getString(PPUConstants.SP_APP_USERNAME, "").length() != 10){
            phone_no =sharedPreferences.getString(PPUConstants.SP_APP_USERNAME, "").
                    substring(2,sharedPreferences.getString(PPUConstants.SP_APP_USERNAME, "").length());
        }else {
            phone_no=sharedPreferences.getString(PPUConstants.SP_APP_USERNAME, "");
        }
        // Falls back to USER_MOBILE_NUMBER with the same prefix rule when the user name is empty.
        if (phone_no.equals("")){
            if (sharedPreferences.getString(PPUConstants.USER_MOBILE_NUMBER, "").startsWith("91")&& sharedPreferences.getString(PPUConstants.USER_MOBILE_NUMBER, "").length() != 10){
                phone_no =sharedPreferences.getString(PPUConstants.USER_MOBILE_NUMBER, "").
                        substring(2,sharedPreferences.getString(PPUConstants.USER_MOBILE_NUMBER, "").length());
            }else {
                phone_no=sharedPreferences.getString(PPUConstants.USER_MOBILE_NUMBER, "");
            }
        }
        // For UAE builds the raw USER_MOBILE_NUMBER overrides both, with no prefix stripping.
        if (PPUConstants.IS_JEE_UAE){
            phone_no=sharedPreferences.getString(PPUConstants.USER_MOBILE_NUMBER, "");
        }
        // Only "1" shows the password row and applies MyPasswordTransformationMethod; any other
        // value hides the row, its divider and the change-password layout.
        if (passwordd.equalsIgnoreCase("1")){
            pass_layout.setVisibility(View.VISIBLE);
            changePasswordLayout.setVisibility(View.VISIBLE);
            pswrd_edt.setTransformationMethod(new MyPasswordTransformationMethod());
        }else {
            pass_layout.setVisibility(View.GONE);
            view_pass.setVisibility(View.GONE);
            changePasswordLayout.setVisibility(View.GONE);
        }

        // Set before the watcher is added further down, so loading the number does not start a
        // task.
        phone_edt.setText(phone_no);
        number.setText(LanguageConstants.phone_no);
        password.setText(LanguageConstants.password);

        // Opens a separate private preferences file that holds the edit state.
        editor = getActivity().getSharedPreferences(PPUConstants.TEMP_PREFERENCES, Context.MODE_PRIVATE).edit();
        changePasswordLayout.setOnClickListener(this);
        prof_chnge_number.setOnClickListener(this);

        //for Percentage count
        int counter = calPercent();

        //Store the values currently shown as the starting state
        editor.putString(PPUConstants.USER_PHONE, phone_edt.getText().toString());
        // Stores the field text, whereas fetchEditData later stores passwordd under the same key.
        editor.putString(PPUConstants.PASSWORD, pswrd_edt.getText().toString());
        editor.putInt(PPUConstants.PERCENT_NO_ACCOUNT, counter);
        editor.commit();

        // Both fields are locked first, and the edit-mode branch below then unlocks only the phone
        // field.
        phone_edt.setClickable(false);
        phone_edt.setFocusable(false);
        phone_edt.setCursorVisible(false);
        pswrd_edt.setClickable(false);
        pswrd_edt.setFocusable(false);
        pswrd_edt.setCursorVisible(false);
        // Added after the initial setText, so only later edits and restores reach the watcher.
        phone_edt_listener();
        if (Singleton.getInstance().edit_profile_btn_click) {
            //Phone number stays editable only for non-EMSCC users
            check_user_emscc(phone_no);
            pswrd_edt.setClickable(false);
            pswrd_edt.setFocusable(false);
            pswrd_edt.setCursorVisible(false);

        } else {
            //Not in edit mode: both fields are read-only
            phone_edt.setClickable(false);
            phone_edt.setFocusable(false);
            phone_edt.setCursorVisible(false);
            pswrd_edt.setClickable(false);
            pswrd_edt.setFocusable(false);
            pswrd_edt.setCursorVisible(false);
        }

    }

    /**
     * Each change first disables the host's fab. It is enabled again only for all digits of exact
     * length, 9 for UAE and 10 otherwise. For example, "9876543210" enables it and starts
     * ChangeMobileAsyncTask, while "98765" leaves it disabled.
     */
    public void phone_edt_listener(){
        phone_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ((ProfileActivity)getActivity()).fab.setClickable(false);
                ((ProfileActivity)getActivity()).fab.setEnabled(false);
                if (s.toString().length() > 0) {
                    int number_len_check;
                    if (PPUConstants.IS_JEE_UAE) number_len_check = 9;
                    else number_len_check = 10;
                    Log.d("Profilee ", "mobile_no " + s.toString());
                    try {
                        if (s.toString().startsWith("0")){
                            // A leading zero clears the field; the nested afterTextChanged then
                            // sees empty text and skips this block.
                            phone_edt.setText("");
                        }else if (s.toString().matches("[0-9]+") && s.toString().length() == number_len_check) {
                            ((ProfileActivity)getActivity()).fab.setClickable(true);
                            ((ProfileActivity)getActivity()).fab.setEnabled(true);
                            // Skipped while the back listener is restoring the number, so a
                            // restore does not start the same request again.
                            if (!restoring_phone)
                                new ChangeMobileAsyncTask(getActivity(),s.toString().trim(),"info","forgot_password",1,backListener).execute();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Opens the old-password dialog for the change-password row.
        switch (v.getId()) {
            case R.id.prof_chnge_pass:
                    new ChangePasswordDialog().old_Password_Dialog(getActivity());
                break;
        }

    }

    /**
     * Builds a new dialog on each call and stores it in the dialog field. OK is enabled only for a
     * full-length number that Patterns.PHONE accepts. Outside UAE it must also not start with 0 to
     * 5, so "9876543210" enables it and "5123456789" shows an error.
     */
    public void showChangeMobileNumberDialog(Context context) {
        try {
            if (Device_info.isTablet(context))
                dialog = new Dialog(context, R.style.Instruction_Dialog_tab2);
            else
                dialog = new Dialog(context, R.style.Instruction_Dialog);
            // getWindow() may be null, so the transparent background is set only when a window
            // exists.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }

            LayoutInflater inflater = LayoutInflater.from(context);
            View mView = inflater.inflate(R.layout.nd_change_mobile_number, null);
            dialog.setContentView(mView);
            // A tap outside does not close the dialog; only the cancel icon or a successful OK
            // does.
            dialog.setCanceledOnTouchOutside(false);
            final TextView ok_btn =  dialog.findViewById(R.id.ok_btn);
            TextView change_mobile_no_title =  dialog.findViewById(R.id.change_mobile_no_title);

            ImageView cancel_img =  dialog.findViewById(R.id.img_cancels);
            EditText edt_mobile =  (EditText) dialog.findViewById(R.id.edt_mobile);
            TextView txtcreate =  dialog.findViewById(R.id.txtcreate);
            final TextView tv_mobile = (TextView) dialog.findViewById(R.id.tv_mobile);
            final View viewline = dialog.findViewById(R.id.viewline);
            change_mobile_no_title.setText(LanguageConstants.change_mobile_no_title);
            txtcreate.setText(LanguageConstants.txtcreate);
            edt_mobile.setHint(LanguageConstants.mobile_no);
            ok_btn.setText(LanguageConstants.request_otp);
            int max_length_mobile_no;
            if (PPUConstants.IS_JEE_UAE) {
                max_length_mobile_no = 9;
                // The length filter keeps input from passing the limit, so the exact-length check
                // below is the full-entry case.
                setEditTextMaxLength(edt_mobile, max_length_mobile_no);
            } else {
                max_length_mobile_no = 10;
                setEditTextMaxLength(edt_mobile, max_length_mobile_no);
            }
            tv_mobile.setText(LanguageConstants.mobile_no);
            edt_mobile.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    int mobile_no_len = 10;
                    if (PPUConstants.IS_JEE_UAE) {
                        mobile_no_len = 9;
                    }

                    // The untrimmed length is checked, while the pattern tests use the trimmed
                    // text.
                    int len = s.length();
                    if (len == mobile_no_len) {
                        edt_mobile.setError(null);
                        String validMobilePhone = edt_mobile.getText().toString().trim();
                        if (Patterns.PHONE.matcher(validMobilePhone).matches()) {

                            if (!edt_mobile.getText().toString().trim().startsWith("0")
                                    && !edt_mobile.getText().toString().trim().startsWith("1")
                                    && !edt_mobile.getText().toString().trim().startsWith("2")
                                    && !edt_mobile.getText().toString().trim().startsWith("3")
                                    && !edt_mobile.getText().toString().trim().startsWith("4")
                                    && !edt_mobile.getText().toString().trim().startsWith("5")) {
                                viewline.setBackgroundColor(Color.parseColor("#ef8b5e"));
                                tv_mobile.setVisibility(View.VISIBLE);
                                ok_btn.setBackgroundResource(R.drawable.orange_round_corner_drawable);
                                ok_btn.setEnabled(true);
                            } else {
                                // UAE numbers may start with any digit, so this case enables OK
                                // just like the accepted branch.
                                if (PPUConstants.IS_JEE_UAE) {
                                    viewline.setBackgroundColor(Color.parseColor("#ef8b5e"));
                                    tv_mobile.setVisibility(View.VISIBLE);
                                    ok_btn.setBackgroundResource(R.drawable.orange_round_corner_drawable);
                                    ok_btn.setEnabled(true);
                                } else {
                                    tv_mobile.setVisibility(View.GONE);
                                    edt_mobile.setError(LanguageConstants.error_msg);
                                    viewline.setBackgroundColor(Color.parseColor("#dfdfdf"));
                                    ok_btn.setBackgroundResource(R.drawable.gray_round_corner_drawable);
                                    ok_btn.setEnabled(false);
                                }

                            }
                        } else {
                            // Full length but rejected by Patterns.PHONE: shows the error and
                            // disables OK.
                            tv_mobile.setVisibility(View.GONE);
                            edt_mobile.setError(LanguageConstants.error_msg);
                            viewline.setBackgroundColor(Color.parseColor("#dfdfdf"));
                            ok_btn.setBackgroundResource(R.drawable.gray_round_corner_drawable);
                            ok_btn.setEnabled(false);
                        }
                    } else {
                        // Still too short: no error is shown, but OK stays disabled.
                        tv_mobile.setVisibility(View.GONE);
                        edt_mobile.setError(null);
                        viewline.setBackgroundColor(Color.parseColor("#dfdfdf"));
                        ok_btn.setBackgroundResource(R.drawable.gray_round_corner_drawable);
                        ok_btn.setEnabled(false);
                    }

                }
            });

            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // With no network nothing happens and the dialog stays open.
                        if (CheckConnection.checkingMyNetworkConncetion(cn)) {

                            if (dialog.isShowing()) {
                                // The dialog is dismissed before the task starts.
                                dialog.dismiss();
                            }
                            // Same task arguments as the phone-field watcher, here with the number
                            // typed in the dialog.
                            new ChangeMobileAsyncTask(getActivity(),edt_mobile.getText().toString().trim(),
                                    "info","forgot_password",1,backListener).execute();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            cancel_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setEditTextMaxLength(EditText editText, int length) {
        // Replaces all existing filters on the field with one length filter.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(length);
        editText.setFilters(FilterArray);
    }
}
