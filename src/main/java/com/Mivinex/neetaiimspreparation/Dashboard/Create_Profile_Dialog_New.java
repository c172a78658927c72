/*
 * Builds and shows two modal dialogs from a caller's Activity context. show_create_profile_Dialog
 * inflates a profile form and lets the user pick a birth date through a DatePickerDialog that
 * writes into the shared static et_dob field. On submit it checks connectivity and email before
 * handing the entered values to Update_Profile_Task. showLangDialog inflates a language chooser
 * whose two rows set selected_lang and selectedlanguage, then either syncs the choice through
 * ChangeLanguageActivity or simply closes. Both methods store their dialog and root view in the
 * same dialog and mDialogView fields, so a later call on the same instance replaces the earlier
 * references.
 */
package com.Mivinex.neetaiimspreparation.Dashboard;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.Dashboard.interfaces.EmailUpdateSuccessListener;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.changelanguage.ChangeLanguageActivity;
import com.Mivinex.neetaiimspreparation.changelanguage.interfaces.DashboardRefreshListener;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.tasks.Update_Profile_Task;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.google.android.material.textfield.TextInputLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

/**
 * this class used to  show create profile dialog
 */

public class Create_Profile_Dialog_New {

    Dialog dialog;
    Context context;
    View mDialogView;
    TextView img_moveahead;
    /**
     * Static, so the static DOBPicker can write to it; every instance shares these fields, and a
     * picked date lands in whichever form was inflated most recently.
     */
    static EditText et_dob, et_email, et_name;
    TextInputLayout et_dobl, et_email1, et_name1;
    SharedPreferences.Editor editor;
    LinearLayout dob_layout;
    JSONObject jsonObject;
    /**
     * Caller-supplied value, stored here and forwarded unchanged to Update_Profile_Task.
     */
    int from_where;
    
    private String langCode;
    private ImageView langIV;
    UtilCommon utilCommon;
    private RelativeLayout EngRl, HiRl;
    TextView continueLangTV;
    /**
     * These defaults match the English row, so pressing continue without tapping a row syncs code
     * "01" and "English".
     */
    private String selected_lang = "01";
    private String selectedlanguage = "English";

    /**
     * The context must be an Activity, because it is cast to one to reach its layout inflater; a
     * plain Context throws ClassCastException here. mobile, user_id, from_where, jsonObject and
     * the listener play no part in validation and are only passed to the update task on submit.
     */
    public void show_create_profile_Dialog(Context activity, String mobile, String user_id, int from_where, JSONObject jsonObject, EmailUpdateSuccessListener emailUpdateSuccessListener) {

        // Tablets get a separate dialog style, chosen once per call.
        if (Device_info.isTablet(activity))
            dialog = new Dialog(activity, R.style.Instruction_Dialog_tab2);
        else
            dialog = new Dialog(activity, R.style.Instruction_Dialog);

        // A transparent window background leaves only the inflated layout's own drawing visible.
        if(dialog.getWindow() != null){
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(false);
        mDialogView = ((Activity) activity).getLayoutInflater().inflate(R.layout.dialog_createprofile, null);
        dialog.setContentView(mDialogView);
        this.from_where = from_where;
        context = activity;
        this.jsonObject = jsonObject;
        img_moveahead = (TextView) mDialogView.findViewById(R.id.img_moveahead);
        et_dob = (EditText) mDialogView.findViewById(R.id.et_dob);

        et_email = (EditText) mDialogView.findViewById(R.id.et_email);
        et_name = (EditText) mDialogView.findViewById(R.id.et_name);
        et_email1 = (TextInputLayout) mDialogView.findViewById(R.id.et_email1);
        et_name1 = (TextInputLayout) mDialogView.findViewById(R.id.et_name1);
        et_dobl = (TextInputLayout) mDialogView.findViewById(R.id.etl_dob);
        dob_layout = (LinearLayout) mDialogView.findViewById(R.id.dob_layout);
        TextView txt_complete_profile = (TextView) mDialogView.findViewById(R.id.txt_complete_profile);

        txt_complete_profile.setText(LanguageConstants.complete_profile);
        img_moveahead.setText(LanguageConstants.submit);
        // The name and DOB hints end in a red asterisk; the email hint's red span is empty, so no
        // asterisk shows for it.
        et_name1.setHint(Html.fromHtml("<font color='#000000'>Name</font><font color='#FF0000'>*</font>"));
        String mHint = "<font color='#000000'>" + LanguageConstants.email_id_txt + "</font>" + "<font color='#FF0000'></font>";
        et_email1.setHint(Html.fromHtml(mHint));
        et_dobl.setHint(Html.fromHtml("<font color='#000000'>Your DOB:</font><font color='#FF0000'>*</font>"));

        // Nothing is sent unless isCheckValue passes; an exception while building or starting the
        // task is only printed, and the dialog stays open.
        img_moveahead.setOnClickListener(view -> {
            if (isCheckValue()) {
                try {
                    SharedPreferences prefs = SharedPrefrences.getPreferences(context);
                    // The username comes from saved preferences under PPUConstants.USERNAME,
                    // falling back to an empty string, rather than from the name field.
                    String mUsername = prefs.getString(PPUConstants.USERNAME,"");
                    new Update_Profile_Task(context, mobile, mUsername, et_email.getText().toString().trim(),
                            et_dob.getText().toString().trim(), mDialogView,
                            dialog, user_id, from_where, this.jsonObject, emailUpdateSuccessListener).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        /** java dialog called when call DOB textview */
        et_dob.setOnClickListener(view -> DOBPicker(activity));

        // When the back key is released the dialog is made non-cancelable; returning false leaves
        // the event unconsumed, so the framework still processes it.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {

                    dialog.setCancelable(false);
                }
            }
            return false;
        });
        dialog.show();
    }

    /**
     * Null or empty input returns false before the pattern runs, so the matcher never sees an
     * empty value.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }


    /** function contains  a cheack dob*/
    private static void DOBPicker(final Context cn) {
        // The picker opens on today's date; any exception while creating or showing it is printed
        // and swallowed.
        try {
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog dpd = new DatePickerDialog(cn, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month,
                                      int day) {

                    // Formatting the calendar time and parsing it back at d-M-yyyy drops the time
                    // of day, so today and the picked date compare by calendar day only; c holds
                    // the moment the picker was opened.
                    SimpleDateFormat sdf = new SimpleDateFormat("d-M-yyyy");
                    String currentDateandTime = sdf.format(c.getTime());
                    // The picker's month is zero-based, hence month + 1; these parameters shadow
                    // the outer year, month and day.
                    String datetime = day + "-" + (month + 1) + "-" + year;
                    SimpleDateFormat dateformat = new SimpleDateFormat("d-M-yyyy");
                    Date d1;
                    Date d2;
                    try {
                        d1 = dateformat.parse(currentDateandTime);
                        d2 = dateformat.parse(datetime);
                        // Only a date strictly before today is accepted; picking today makes d1
                        // equal d2 and a future day makes d1 before d2, and both cases show the
                        // invalid-birth-date toast without changing the field.
                        if (d1.after(d2)) {
                            try {
                                String mDay = "", mMonth = "", year_string = String.valueOf(year);
                                // Day and month are zero-padded to two digits: day 7 with month
                                // index 2 yields "07-03-" followed by the year.
                                if (day < 10) {
                                    mDay = "0" + String.valueOf(day);
                                } else {
                                    mDay = String.valueOf(day);
                                }
                                if (month + 1 < 10) {
                                    mMonth = "0" + String.valueOf(month + 1);
                                } else {
                                    mMonth = String.valueOf(month + 1);
                                }

                                et_dob.setText(mDay + "-" + mMonth + "-" + year_string);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (d1.before(d2)) {
                            Toast.makeText(cn, LanguageConstants.enter_valid_date_of_birth,
                                    Toast.LENGTH_LONG).show();
                        } else if (d1.equals(d2)) {
                            Toast.makeText(cn, LanguageConstants.enter_valid_date_of_birth,
                                    Toast.LENGTH_LONG).show();
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }

            }, year, month, day);

            // The dialog parameter here is the picker itself, so cancelling only dismisses the
            // picker.
            dpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            dpd.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /** check minimum value for create profile screen */
    private boolean isCheckValue() {
        // Connectivity is checked first; when offline, the internet message shows and no email
        // check runs.
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            // The checks cover only the email: a blank entry after trimming shows one message, and
            // a non-blank entry that fails isValidEmail shows another; the name and DOB fields are
            // not read here.
            if (et_email.getText().toString().trim().length() > 0) {
                if (!isValidEmail(et_email.getText().toString())) {
                    Custom_Toast.showCustomAlertSnackOTP(mDialogView,
                            LanguageConstants.enter_correct_email);
                    return false;
                }
            } else {
                Custom_Toast.showCustomAlertSnackOTP(mDialogView,
                        LanguageConstants.enter_valid_email_id_first);
                return false;
            }
            return true;

        } else {
            Custom_Toast.showCustomAlertSnackOTP(mDialogView, LanguageConstants.internet_problem);
            return false;
        }

    }

    /**
     * As in the profile dialog, the context is cast to Activity, both for the UtilCommon helper
     * and for the inflater.
     */
    public void showLangDialog(Context mContext, DashboardRefreshListener mDashRefreshListener) {
        utilCommon = new UtilCommon((Activity) mContext);
        if (Device_info.isTablet(mContext))
            dialog = new Dialog(mContext, R.style.Instruction_Dialog_tab2);
        else
            dialog = new Dialog(mContext, R.style.Instruction_Dialog);

        if(dialog.getWindow() != null){
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(false);
        mDialogView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.dialog_lang, null);
        dialog.setContentView(mDialogView);
        EngRl = (RelativeLayout) mDialogView.findViewById(R.id.EngRl);
        langIV = (ImageView) mDialogView.findViewById(R.id.langIV);
        HiRl = (RelativeLayout) mDialogView.findViewById(R.id.HiRl);
        continueLangTV = (TextView) mDialogView.findViewById(R.id.continueLangTV);

        // Tapping a row gives it the orange border, resets the other to white, updates the
        // continue label and records the language code and name used on continue.
        EngRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EngRl.setBackgroundResource(R.drawable.rounded_border_orange);
                HiRl.setBackgroundResource(R.drawable.rounded_border_white);
                continueLangTV.setText(R.string.continue_eng);
                selected_lang = "01";
                selectedlanguage = "English";
            }
        });

        HiRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HiRl.setBackgroundResource(R.drawable.rounded_border_orange);
                EngRl.setBackgroundResource(R.drawable.rounded_border_white);
                continueLangTV.setText(R.string.continue_hi);
                selected_lang = "02";
                selectedlanguage = "Hindi";
            }
        });

        continueLangTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ChangeLanguageActivity changeLanguageActivity = new ChangeLanguageActivity();
                    // Passes the chosen code and name, 0 as the fourth argument, and the refresh
                    // listener to ChangeLanguageActivity.syncData; the flag is set and the dialog
                    // dismissed only if that call does not throw.
                    changeLanguageActivity.syncData(mContext,selected_lang,selectedlanguage, 0, mDashRefreshListener);
                    PPUConstants.NOT_LANG_UPDATED = 1;
                    utilCommon.dismissDialog(dialog);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // langIV closes the dialog without syncing, yet still sets PPUConstants.NOT_LANG_UPDATED
        // to 1, the same value the continue path sets.
        langIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PPUConstants.NOT_LANG_UPDATED = 1;
                utilCommon.dismissDialog(dialog);
            }
        });
        // Shown through UtilCommon rather than dialog.show(), matching the dismissDialog calls in
        // both listeners.
        utilCommon.showDialog(dialog);
    }

}
