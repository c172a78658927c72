/*
 * Shows the account part of a profile screen (mobile number or user name, a masked password row
 * and an email field) and lets the user change them while the shared edit flag on Singleton is
 * set. onCreateView builds the BackListener and loads sharedPreferences, then inItView binds the
 * views, fills them from stored preferences and writes a first snapshot to TEMP_PREFERENCES. After
 * that, updateProfileAccountFragment switches the fields between read-only and editable.
 * fetchEditData checks the current values, raises error flags on Singleton and writes the results
 * through an editor. A new number reaches ChangeMobileAsyncTask either from the phone field's
 * watcher or from the change-number dialog, and both pass backListener, which puts phone_no back
 * into phone_edt.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.jee_juentus_new_profile.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.jee_juentus_new_profile.activity.ChangePasswordNew;
import com.Mivinex.neetaiimspreparation.jeejuvetus.jee_juentus_new_profile.activity.ProfileNewJuentusActivity;
import com.Mivinex.neetaiimspreparation.profile.MyPasswordTransformationMethod;
import com.Mivinex.neetaiimspreparation.tasks.BackListener;
import com.Mivinex.neetaiimspreparation.tasks.ChangeMobileAsyncTask;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import java.util.regex.Pattern;

public class AccountDetailsFragment extends Fragment implements View.OnClickListener {

    /**
     * Its visibility is set by the stored password flag in inItView and again by the edit state in
     * updateProfileAccountFragment, and whichever runs last wins.
     */
    LinearLayout prof_chnge_pass ;
    private View rootView;
    private EditText email_edt;
    private TextView pswrd_edt, phone_edt, password, number, tv_save;
    /**
     * Holds the stored PASSWORD preference string; the value "1" makes the password row visible,
     * and fetchEditData writes this value back, not the field text.
     */
    private String passwordd = "";
    /**
     * The number shown in phone_edt, worked out in inItView; backListener restores it and both
     * change-password paths pass it to ChangePasswordNew.
     */
    private String phone_no = "";
    private LinearLayout prof_chnge_numb;
    /**
     * phone_no_f is never reset, so it keeps the value from an earlier fetchEditData call and
     * stays null until a call accepts a number.
     */
    private String phone_no_f, password_f;
    private SharedPreferences sharedPreferences;
    private BackListener backListener;
    private SharedPreferences.Editor editor;
    private Context cn;
    private Dialog dialog;
    /**
     * Read from SP_IS_EMSCC_USER; the value 1 hides the change icons and lets fetchEditData accept
     * a phone value shorter than the normal length.
     */
    private int isemsccuser = 0;
    private ImageView iv_email_change;

    private View view_pass;

    private CoordinatorLayout coordinatorLayout;

    private final Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                    "\\@" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                    ")+"
    );

    /**
     * In edit mode, check_user_emscc decides from the current text whether the phone field is
     * editable, the password field stays locked, and the email field and change controls are
     * shown; in edit mode nothing changes until phone_edt is bound.
     */
    public void updateProfileAccountFragment() {

        if (Singleton.getInstance().edit_profile_btn_click) {
            if (phone_edt != null) {
                check_user_emscc(phone_edt.getText().toString());
                pswrd_edt.setClickable(false);
                pswrd_edt.setFocusable(false);
                pswrd_edt.setCursorVisible(false);

                email_edt.setEnabled(true);
                iv_email_change.setVisibility(View.VISIBLE);
                prof_chnge_pass.setVisibility(View.VISIBLE);
                prof_chnge_numb.setVisibility(View.VISIBLE);

            }
        } else {
            // Outside edit mode every field is locked, the change-number row keeps its space
            // (INVISIBLE) and the password row is removed (GONE).
            phone_edt.setClickable(false);
            phone_edt.setFocusable(false);
            phone_edt.setCursorVisible(false);

            pswrd_edt.setClickable(false);
            pswrd_edt.setFocusable(false);
            pswrd_edt.setCursorVisible(false);
            prof_chnge_pass.setVisibility(View.GONE);
            prof_chnge_numb.setVisibility(View.INVISIBLE);

            email_edt.setEnabled(false);
            iv_email_change.setVisibility(View.GONE);
        }
    }

    /**
     * Each call replaces editor with the one from SharedPrefrences.setPreferences, so values go
     * there and not to the TEMP_PREFERENCES editor from inItView.
     */
    public void fetchEditData() {
        editor = SharedPrefrences.setPreferences(getActivity());
        int maxLength;
        // 9 digits for the UAE build and 10 otherwise; this matches the limits in the phone
        // watcher and in the dialog.
        if(PPUConstants.IS_JEE_UAE)
        {
            maxLength = 9;
        }
        else{
            maxLength = 10;
        }
        if (phone_edt.getText().toString().trim().length() > 0) {
            // A number shorter than maxLength is flagged as an error, except for emscc users, whose
            // shorter user name is kept as entered.
            if (phone_edt.getText().toString().trim().length() < maxLength) {
                // For a short value the flag is true for normal users and false for emscc users;
                // with a full-length number the flag is left as an earlier step set it.
                Singleton.getInstance().is_edittext_empty = isemsccuser != 1;
                if (isemsccuser != 1) {
                    editor.putString("EMPTY_FIELD", "userPhoneNumber");
                } else {
                    phone_no_f = phone_edt.getText().toString();
                }
                // With APPLICATION_CODE 0 the user-name message is shown even to emscc users, and
                // otherwise only non-emscc users see the digit message.
                if (PPUConstants.APPLICATION_CODE == 0) {
                    Custom_Toast.showCustomAlert(LanguageConstants.enter_valid_username, coordinatorLayout);
                } else {
                    if (isemsccuser != 1) {
                        Custom_Toast.showCustomAlert(LanguageConstants.enter_valid_10_digit, coordinatorLayout);
                    }
                }

            } else {
                phone_no_f = phone_edt.getText().toString();
            }

        } else {
            // A blank phone field always flags an error, but its message is shown only when
            // APPLICATION_CODE is 0.
            Singleton.getInstance().is_edittext_empty = true;
            editor.putString("EMPTY_FIELD", "userPhoneNumber");
            if (PPUConstants.APPLICATION_CODE == 0) {
                Custom_Toast.showCustomAlert(LanguageConstants.enter_valid_username, coordinatorLayout);
            }

        }
        if (pswrd_edt.getText().toString().trim().length() > 0) {
            password_f = pswrd_edt.getText().toString();

        } else {
            password_f = pswrd_edt.getText().toString();
        }
        // email stays "" when the field is blank or fails the pattern, so USER_EMAIL is written as
        // "" in those cases.
        String email = "";

        if (email_edt.getText().toString().trim().length() > 0) {
            if (!checkEmail(email_edt.getText().toString().trim())) {
                Singleton.getInstance().is_edittext_empty = true;
                // The invalid-email error is committed at once, and the final commit below writes
                // the other values.
                editor.putString("EMPTY_FIELD", LanguageConstants.email_error_txt);
                editor.commit();
            } else {
                email = email_edt.getText().toString().trim();
            }
        }


        // Number of blank fields, 0 to 2, stored as PERCENT_NO_ACCOUNT.
        int PERCENT_NO = calPercent();

        if (phone_no_f != null) {
            editor.putString(PPUConstants.USER_PHONE, phone_no_f);
        }
        editor.putString(PPUConstants.PASSWORD, passwordd);
        editor.putInt(PPUConstants.PERCENT_NO_ACCOUNT, PERCENT_NO);
        editor.putString(PPUConstants.USER_EMAIL, email);

        editor.commit();
    }

    private boolean checkEmail(String email) {
        return EMAIL_ADDRESS_PATTERN.matcher(email).matches();
    }

    /**
     * Counts the blank fields among phone and password: a filled phone and an empty password give
     * 1. Only a truly empty string counts as blank, so a field holding spaces counts as filled.
     */
    public int calPercent() {
        int count = 0;
        if (phone_edt.getText().toString().equalsIgnoreCase("")) {
            count++;
        }
        if (pswrd_edt.getText().toString().equalsIgnoreCase("")) {
            count++;
        }
        return count;

    }

    // User names containing "adm" or an "s" are not phone numbers and stay read-only
    public void check_user_emscc(String user_name) {
        // For example "ems101" stays read-only, while "9876543210" becomes editable with a
        // 10-character cap; only touch focus is toggled here, not setFocusable.
        if (user_name.contains("adm") || user_name.contains("s") || user_name.contains("S")) {
            phone_edt.setClickable(false);
            phone_edt.setFocusableInTouchMode(false);
            phone_edt.setCursorVisible(false);

        } else {
            phone_edt.setClickable(true);
            phone_edt.setFocusableInTouchMode(true);
            phone_edt.setCursorVisible(true);
            StaticUtilCommon.setEditTextMaxLength(phone_edt, 10);

        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        // Passed to every ChangeMobileAsyncTask. Setting phone_no back into phone_edt fires the
        // phone watcher, so a restored number of full length starts another lookup.
        backListener = new BackListener() {
            @Override
            public void onBackListene() {
                phone_edt.setText(phone_no);
            }
        };

        // Must be set before inItView, which reads every starting value from it.
        sharedPreferences = SharedPrefrences.getPreferences(getActivity());
        rootView = layoutInflater.inflate(R.layout.fragment_account_details, viewGroup, false);
        new PreventScreenCapture(getActivity());
        inItView();
        // Runs after inItView because it uses the views bound there.
        updateProfileAccountFragment();

        initialPageSetup();
        return rootView;
    }

    private void initialPageSetup() {
        // Both an empty value and the literal text "null" count as no stored email.
        if (!sharedPreferences.getString(PPUConstants.USER_EMAIL,"").equalsIgnoreCase("")
                && !sharedPreferences.getString(PPUConstants.USER_EMAIL,"").equalsIgnoreCase("null")) {
            email_edt.setText(sharedPreferences.getString(PPUConstants.USER_EMAIL,""));
        } else {
            email_edt.setText("");
        }

    }

    private void inItView() {

        cn = getActivity();

        // Saving is handed to the host activity; the cast throws ClassCastException if the
        // fragment sits in any other activity.
        tv_save = (TextView) rootView.findViewById(R.id.tv_save);

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((ProfileNewJuentusActivity) getActivity()).updateProfileData();
            }
        });


        prof_chnge_numb = (LinearLayout) rootView.findViewById(R.id.prof_chnge_numb);
        iv_email_change = (ImageView) rootView.findViewById(R.id.iv_email_change);
        phone_edt = (TextView) rootView.findViewById(R.id.phone_edt);
        pswrd_edt = (TextView) rootView.findViewById(R.id.pswrd_edt);
        password = (TextView) rootView.findViewById(R.id.password);

        email_edt = (EditText) rootView.findViewById(R.id.email_edt);
        number = (TextView) rootView.findViewById(R.id.number);
        RelativeLayout pswrd_layout1 = (RelativeLayout) rootView.findViewById(R.id.pswrd_layout1);

        prof_chnge_pass = (LinearLayout) rootView.findViewById(R.id.prof_chnge_pass);
        LinearLayout prof_chnge_number = (LinearLayout) rootView.findViewById(R.id.prof_chnge_number);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.main_content);

        view_pass = rootView.findViewById(R.id.view_pass);

        passwordd = sharedPreferences.getString(PPUConstants.PASSWORD,"");
        ImageView change_password_icon = (ImageView) rootView.findViewById(R.id.txt_chng_pass);

        ImageView change_mobile_icon = (ImageView) rootView.findViewById(R.id.txt_chng_mobile_number);


        TextView country_code = (TextView) rootView.findViewById(R.id.country_code);
        // Falls back to "+91" when no country code is stored.
        String countryCodeFormat = SharedPrefrences.getPreferences(getActivity()).getString(PPUConstants.COUNTRY_Code_Places, "");
        if(countryCodeFormat != null && countryCodeFormat.length() > 0) {
            country_code.setText(countryCodeFormat);
        } else {
            country_code.setText("+91");
        }

        // The edit flag is read at click time, so switching edit mode later takes effect without
        // binding the listeners again.
        change_mobile_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Singleton.getInstance().edit_profile_btn_click)
                    showChangeMobileNumberDialog(cn);
            }
        });
        phone_edt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Singleton.getInstance().edit_profile_btn_click)
                    showChangeMobileNumberDialog(cn);
            }
        });

        // Emscc users see neither change icon; for others only the password icon is made visible,
        // and the mobile icon keeps its layout visibility.
        isemsccuser = sharedPreferences.getInt(PPUConstants.SP_IS_EMSCC_USER,0);
        if (isemsccuser == 1) {
            change_password_icon.setVisibility(View.GONE);
            change_mobile_icon.setVisibility(View.GONE);
        } else {
            change_password_icon.setVisibility(View.VISIBLE);
        }
        change_password_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), ChangePasswordNew.class);
                intent.putExtra("phone_no", phone_no);
                startActivity(intent);
            }
        });
        // A stored "919876543210" loses its leading "91" and becomes "9876543210", while a
        // 10-character value such as "9198765432" is kept whole as a number.
        if (sharedPreferences.getString(PPUConstants.SP_APP_USERNAME,"").startsWith("91")
                && sharedPreferences.getString(PPUConstants.SP_APP_USERNAME,"").length() != 10) {
            phone_no = sharedPreferences.getString(PPUConstants.SP_APP_USERNAME,"").substring(2);
        } else {
            phone_no = sharedPreferences.getString(PPUConstants.SP_APP_USERNAME,"");
        }
        // If the user name is empty, USER_MOBILE_NUMBER is used with the same 91-prefix rule.
        if (phone_no.equals("")) {
            if (sharedPreferences.getString(PPUConstants.USER_MOBILE_NUMBER,"").startsWith("91")){
                if (sharedPreferences.getString(PPUConstants.USER_MOBILE_NUMBER,"").length() != 10)
                    phone_no = sharedPreferences.getString(PPUConstants.USER_MOBILE_NUMBER,"").substring(2);
                else
                    phone_no = sharedPreferences.getString(PPUConstants.USER_MOBILE_NUMBER,"");
            } else {
                phone_no = sharedPreferences.getString(PPUConstants.USER_MOBILE_NUMBER,"");
            }

        }
        // The UAE build always shows the raw stored mobile number, with no prefix stripping, and
        // overrides both rules above.
        if (PPUConstants.IS_JEE_UAE)
        {
            phone_no = sharedPreferences.getString(PPUConstants.USER_MOBILE_NUMBER,"");
        }

        // MyPasswordTransformationMethod masks the password text only when the row is shown.
        if (passwordd.equalsIgnoreCase("1")) {
            pswrd_layout1.setVisibility(View.VISIBLE);
            prof_chnge_pass.setVisibility(View.VISIBLE);
            pswrd_edt.setTransformationMethod(new MyPasswordTransformationMethod());
        } else {
            pswrd_layout1.setVisibility(View.GONE);
            view_pass.setVisibility(View.GONE);
            prof_chnge_pass.setVisibility(View.GONE);
        }

        phone_edt.setText(phone_no);

        number.setText("Mobile Number" );

        password.setText(LanguageConstants.password);
        // This editor writes to TEMP_PREFERENCES; fetchEditData later swaps in a different editor.
        editor = getActivity().getSharedPreferences(PPUConstants.TEMP_PREFERENCES, Context.MODE_PRIVATE).edit();

        prof_chnge_pass.setOnClickListener(this);
        prof_chnge_number.setOnClickListener(this);


        // Snapshot of the starting field values; here PASSWORD is the field text, not the stored
        // flag.
        int PERCENT_NO = calPercent();

        editor.putString(PPUConstants.USER_PHONE, phone_edt.getText().toString());
        editor.putString(PPUConstants.PASSWORD, pswrd_edt.getText().toString());

        editor.putInt(PPUConstants.PERCENT_NO_ACCOUNT, PERCENT_NO);

        editor.commit();

        // Both fields are locked first; the edit branch below can unlock only the phone field,
        // through check_user_emscc.
        phone_edt.setClickable(false);
        phone_edt.setFocusable(false);
        phone_edt.setCursorVisible(false);

        pswrd_edt.setClickable(false);
        pswrd_edt.setFocusable(false);
        pswrd_edt.setCursorVisible(false);

        // The watcher is attached after phone_edt gets its initial text above, so loading the
        // stored number does not fire a lookup.
        phone_edt_listener();

        // The same edit-state logic runs again from onCreateView through
        // updateProfileAccountFragment, with the field text in place of phone_no; the two are
        // equal at this point.
        if (Singleton.getInstance().edit_profile_btn_click) {
            check_user_emscc(phone_no);
            pswrd_edt.setClickable(false);
            pswrd_edt.setFocusable(false);
            pswrd_edt.setCursorVisible(false);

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
     * Each call adds one more watcher, and inItView calls it once.
     */
    public void phone_edt_listener() {
        phone_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ((ProfileNewJuentusActivity) getActivity()).fab.setClickable(false);
                ((ProfileNewJuentusActivity) getActivity()).fab.setEnabled(false);
                // The save fab is turned off on every change and turned back on only for a number
                // of full length made only of digits; empty text leaves it off.
                if (s.toString().length() > 0) {
                    int maxLength;
                    if(PPUConstants.IS_JEE_UAE)
                    {
                        maxLength = 9;
                    }
                    else{
                        maxLength = 10;
                    }
                    Log.d("Profilee ", "mobile_no " + s.toString());
                    // Any exception, including a failed cast of the host activity, is only
                    // printed.
                    try {


                        // A leading zero clears the field, and that re-enters this method with
                        // empty text, which changes nothing more. For the UAE, "501234567" (9
                        // digits) enables the fab and starts the lookup.
                        if (s.toString().startsWith("0")) {
                            phone_edt.setText("");
                        } else if (s.toString().matches("[0-9]+") && s.toString().length() == maxLength) {
                            ((ProfileNewJuentusActivity) getActivity()).fab.setClickable(true);

                            ((ProfileNewJuentusActivity) getActivity()).fab.setEnabled(true);
                            ChangeMobileAsyncTask changeMobileAsyncTask = new ChangeMobileAsyncTask(getActivity(), s.toString().trim(), "info", "forgot_password", 1, backListener);
                            changeMobileAsyncTask.execute();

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
        if (v.getId() == R.id.prof_chnge_pass) {
            Intent intent = new Intent(getActivity(), ChangePasswordNew.class);
            intent.putExtra("phone_no", phone_no);
            startActivity(intent);
        }
    }

    /**
     * Builds a new dialog on each call and stores it in the dialog field, which the OK handler
     * dismisses. The tablet style wraps the height, and the phone style fills the screen; both sit
     * at the bottom.
     */
    public void showChangeMobileNumberDialog(Context context) {
        try {
            if (Device_info.isTablet(context))
                dialog = new Dialog(context, R.style.Instruction_Dialog_tab2);
            else
                dialog = new Dialog(context, R.style.DialogSlideAnim);

            if (dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.activity_change_number_new, null);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(false);

            if (Device_info.isTablet(getActivity()))
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            else
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
            final TextView ok_btn = (TextView) dialog.findViewById(R.id.ok_btn);
            TextView change_mobile_no_title = (TextView) dialog.findViewById(R.id.change_mobile_no_title);
            ImageView img_cancels = (ImageView) dialog.findViewById(R.id.img_cancels);
            final EditText edt_mobile = (EditText) dialog.findViewById(R.id.edt_mobile);
            TextView txtcreate = (TextView)dialog.findViewById(R.id.txtcreate);
            final View viewline = dialog.findViewById(R.id.viewline);

            change_mobile_no_title.setText(LanguageConstants.change_mobile_no_title);
            txtcreate.setText(LanguageConstants.txtcreate);
            ok_btn.setText(LanguageConstants.request_otp);
            // The local setEditTextMaxLength replaces every filter on the field, so extra digits
            // are dropped while typing.
            if(PPUConstants.IS_JEE_UAE)
            {
                setEditTextMaxLength(edt_mobile,9);
            }
            else {
                setEditTextMaxLength(edt_mobile, 10);
            }
            final TextView tv_mobile = (TextView) dialog.findViewById(R.id.tv_mobile);
            TextView countryCode = (TextView) dialog.findViewById(R.id.tvCountryCode);
            SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(getActivity());
            String countryCodeFormat = sharedPreferences.getString(PPUConstants.COUNTRY_Code_Places, "");
            if(countryCodeFormat != null && countryCodeFormat.length() > 0) {
                countryCode.setText(countryCodeFormat);
            } else {
                countryCode.setText("+91");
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
                    // Only input of exactly maxLength can enable OK. It must first match
                    // Patterns.PHONE. Non-UAE numbers starting 0 to 5 are rejected: "5876543210"
                    // shows the error, while "9876543210" gets the orange underline and the blue
                    // button.
                    int maxLength = 0;
                    if(PPUConstants.IS_JEE_UAE) {
                         maxLength = 9;
                    }
                    else{
                        maxLength = 10;
                    }

                    if (s.length() == maxLength) {
                        edt_mobile.setError(null);

                        if (!Patterns.PHONE.matcher(edt_mobile.getText().toString().trim()).matches()) {
                            tv_mobile.setVisibility(View.GONE);
                            edt_mobile.setError(LanguageConstants.error_msg);
                            ok_btn.setEnabled(false);
                        }
                        else if (edt_mobile.getText().toString().trim().startsWith("0")
                                || edt_mobile.getText().toString().trim().startsWith("1")
                                || edt_mobile.getText().toString().trim().startsWith("2")
                                || edt_mobile.getText().toString().trim().startsWith("3")
                                || edt_mobile.getText().toString().trim().startsWith("4")
                                || edt_mobile.getText().toString().trim().startsWith("5")) {
                            // For the UAE build a number starting 0 to 5 enables OK without
                            // changing the underline or the button background.
                            if (PPUConstants.IS_JEE_UAE) {
                                ok_btn.setEnabled(true);
                            }
                            else {
                                tv_mobile.setVisibility(View.GONE);
                                edt_mobile.setError(LanguageConstants.error_msg);
                                viewline.setBackgroundColor(Color.parseColor("#dfdfdf"));
                                ok_btn.setBackgroundResource(R.drawable.gray_circular_corner_drawable);
                                ok_btn.setEnabled(false);
                            }
                        } else {
                            viewline.setBackgroundColor(Color.parseColor("#ef8b5e"));
                            tv_mobile.setVisibility(View.GONE);
                            ok_btn.setBackgroundResource(R.drawable.blue_round_corner_create_my_test_drawable);
                            ok_btn.setEnabled(true);
                        }
                    } else {
                        // Shorter input clears the error and resets the underline and button to
                        // grey.
                        tv_mobile.setVisibility(View.GONE);
                        edt_mobile.setError(null);
                        viewline.setBackgroundColor(Color.parseColor("#dfdfdf"));
                        ok_btn.setBackgroundResource(R.drawable.gray_circular_corner_drawable);
                        ok_btn.setEnabled(false);
                    }
                }
            });



            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        // Offline taps do nothing and keep the dialog open; online, the dialog is
                        // closed before the lookup starts with the same arguments as the phone
                        // watcher.
                        if (CheckConnection.checkingMyNetworkConncetion(cn)) {

                            if (dialog.isShowing())
                                dialog.dismiss();

                            ChangeMobileAsyncTask changeMobileAsyncTask = new ChangeMobileAsyncTask(getActivity(), edt_mobile.getText().toString().trim(), "info", "forgot_password", 1, backListener);
                            changeMobileAsyncTask.execute();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            img_cancels.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });

            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();

            wlp.gravity = Gravity.BOTTOM;
            // The dim flag is cleared so the screen behind is not dimmed; the FLAG_BLUR_BEHIND
            // added above stays set.
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);

            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Puts a single LengthFilter in place of every filter the field had.
     */
    public void setEditTextMaxLength(EditText editText, int length) {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(length);
        editText.setFilters(filterArray);
    }

    /**
     * tv_save is bound in inItView, so this works only after onCreateView has run.
     */
    public void MyMethod() {
        tv_save.setVisibility(View.VISIBLE);
    }
}
