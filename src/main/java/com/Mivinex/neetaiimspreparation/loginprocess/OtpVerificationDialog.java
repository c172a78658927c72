/*
 * Shows a bottom-anchored dialog where the user enters a six-digit one-time code that was sent to
 * a phone number or mail address, which is shown partly masked. Six single-character boxes move
 * focus forward as each one fills and back when one is emptied or gets a delete key. When the
 * sixth box gets a character, the digits are joined and sent to one of two async tasks, chosen by
 * from_which. A 30-second countdown shows the seconds left and then reveals a resend link. Once
 * the SMS Retriever starts, an incoming message can fill the boxes on its own. Views, timer and
 * number are static so the public static methods can reach them, and they act on the most recently
 * built dialog, so the constructor must run first.
 */
package com.Mivinex.neetaiimspreparation.loginprocess;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.autosmsdetection.MySMSBroadcastReceiver;
import com.Mivinex.neetaiimspreparation.autosmsdetection.SmsListener;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.tasks.ChangeMobileAsyncTask;
import com.Mivinex.neetaiimspreparation.tasks.GetMobileInfoAsyncTask;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpVerificationDialog {

    private Context context;
    /**
     * Static, so each new dialog replaces these references; the static methods and MyCounter reach
     * the boxes only through them.
     */
    static EditText et_otp_1, et_otp_2, et_otp_3, et_otp_4, et_otp_5, et_otp_6;
    static TextView txt_resendotp;
    static TextView txt_resendotptime, txt_resend_txt;
    /**
     * Holds either a phone number or a mail address; the masking code keeps the first two
     * characters and everything from index 8 on, so the value must be at least 8 characters long
     * or substring throws StringIndexOutOfBoundsException.
     */
    static String mobile_no = "";
    /**
     * A single shared countdown; the constructor and resent_otp_data both replace it, and the
     * resend click handler cancels it.
     */
    static MyCounter timer;
    static LinearLayout ll_timer;
    private Dialog dialog;
    private UtilCommon utilCommon;
    /**
     * Decides which async task and mode number are used: 0 routes to ChangeMobileAsyncTask, and
     * any other value routes to GetMobileInfoAsyncTask.
     */
    private int from_which;
    /**
     * 30 * 1000 = 30000 ms, so the resend link appears after 30 seconds.
     */
    static long totalTimeCountInMilliseconds = 30 * 1000;
    /**
     * The inflated dialog root, also used as the anchor view for the snack messages shown by
     * resent_otp_data.
     */
    static View mDialogView;

    /**
     * Builds and shows the dialog right away, so creating the object is enough to display it.
     */
    public OtpVerificationDialog(Context con, String mob, int from_which) {
        context = con;
        mobile_no = mob;
        this.from_which = from_which;
        initializeUI();
    }

    private void initializeUI() {
        // The context is cast to Activity here and below, so passing a non-Activity context throws
        // ClassCastException.
        utilCommon = new UtilCommon((Activity) context);

        ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The dialog is built from scratch on every construction; nothing is reused from an
        // earlier dialog except the static timer, which is cancelled below.
        dialog = new Dialog(context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(false);
        mDialogView = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_otp_verify_ne, null);

        dialog.setContentView(mDialogView);
        // Tablets get a dialog with wrap-content height, while phones get a full-screen dialog.
        if (Device_info.isTablet(context)) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }

        TextView txt_mob = (TextView) mDialogView.findViewById(R.id.txt_mobile);

        ll_timer = (LinearLayout) mDialogView.findViewById(R.id.ll_timer);
        txt_resendotptime = (TextView) mDialogView.findViewById(R.id.txt_resendotptime);
        txt_resend_txt = (TextView) mDialogView.findViewById(R.id.txt_resend_txt);
        txt_resendotp = (TextView) mDialogView.findViewById(R.id.txt_resendotp);
        // The leading space keeps the label apart from the two-digit seconds count that onTick
        // writes into txt_resendotptime.
        txt_resend_txt.setText(" " + LanguageConstants.seconds_txt);

        et_otp_1 = (EditText) mDialogView.findViewById(R.id.et_otp_1);
        et_otp_2 = (EditText) mDialogView.findViewById(R.id.et_otp_2);
        et_otp_3 = (EditText) mDialogView.findViewById(R.id.et_otp_3);
        et_otp_4 = (EditText) mDialogView.findViewById(R.id.et_otp_4);
        et_otp_5 = (EditText) mDialogView.findViewById(R.id.et_otp_5);
        et_otp_6 = (EditText) mDialogView.findViewById(R.id.et_otp_6);

        TextView txt_sms_sent = (TextView) mDialogView.findViewById(R.id.txt_sms_sent);
        TextView txt_enter_otp = (TextView) mDialogView.findViewById(R.id.txt_enter_otp);
        TextView txt_dont_recive_otp = (TextView) mDialogView.findViewById(R.id.txt_dont_recive_otp);
        TextView txt_resendotp = (TextView) mDialogView.findViewById(R.id.txt_resendotp);

        ImageView img_cancel = (ImageView) mDialogView.findViewById(R.id.img_cancel);
        img_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                utilCommon.cancelDialog(dialog);
            }
        });

        // A '@' in the target is treated as a mail address, which picks the mail wording instead
        // of the SMS wording.
        if (mobile_no.contains("@")) {
            txt_sms_sent.setText(LanguageConstants.digit_code_hasbeenMail);
        } else {
            txt_sms_sent.setText(LanguageConstants.digit_code_hasbeen);
        }
        txt_enter_otp.setText(LanguageConstants.enter_otp);
        txt_dont_recive_otp.setText(LanguageConstants.dont_recive_otp);

        ImageView back_home = (ImageView) mDialogView.findViewById(R.id.iv_btn_back);
        back_home.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                utilCommon.cancelDialog(dialog);
            }
        });

        String COUNTRY_CODE = "91";

        // The UAE flag forces "971"; otherwise the code is the stored location country code (91 when none is stored).
        if (PPUConstants.IS_JEE_UAE == true) {
            COUNTRY_CODE = "971";
        } else {
            COUNTRY_CODE = SharedPrefrences.getPreferences_LocationInfo(context).getString(PPUConstants.COUNTRY_CODE, COUNTRY_CODE);
        }

        if (mobile_no.contains("@")) {
            txt_mob.setText(mobile_no.substring(0, 2) + "XXXXXX" + mobile_no.substring(8, mobile_no.length()));
        } else {
            txt_mob.setText("+" + COUNTRY_CODE + "-" + mobile_no.substring(0, 2) + "XXXXXX" + mobile_no.substring(8, mobile_no.length()));
        }

        // The timer is static, so a countdown left from an earlier dialog is stopped first;
        // otherwise two timers would both write into the shared views.
        if (timer != null) {
            timer.cancel();
        }
        timer = new MyCounter(totalTimeCountInMilliseconds, 1000);
        timer.start();

        // Listeners are attached before any SMS can arrive, so auto-filled digits go through the
        // same focus chain and verification trigger as typed ones.
        touch_listener_edittext();

        try {
            // The message listener is bound only when the retriever starts successfully; if it
            // fails, the user can still type the code.
            Task<Void> task = SmsRetriever.getClient(context).startSmsRetriever();
            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    try {
                        MySMSBroadcastReceiver.bindListener(new SmsListener() {
                            @Override
                            public void messageReceived(String messageText) {
                                // Takes the first run of six digits in the message, for example
                                // "Your code is 482913." gives "482913"; if no run is found,
                                // otpNumber stays empty and no box is filled.
                                String otpNumber = "";
                                String regex = "(|^)\\d{6}";
                                Pattern pattern = Pattern.compile(regex);
                                Matcher matcher = pattern.matcher(messageText);
                                if (matcher.find()) {
                                    otpNumber = matcher.group(0); // 6 digit number
                                    otpNumber = otpNumber.trim();
                                }

                                // On an empty otpNumber, split yields a single element, so the
                                // length checks below skip filling.
                                String a1[] = otpNumber.split("");

                                // Before API 29, split("") yields a leading empty element
                                if (Build.VERSION.SDK_INT >= 29) {
                                    if (a1 != null && a1.length > 5) {
                                        // Each setText fires that box's TextWatcher and moves
                                        // focus along, and filling box 6 calls check_otp_length,
                                        // so an auto-read code is verified without any tap.
                                        et_otp_1.setText(String.valueOf(a1[0]));
                                        et_otp_2.setText(String.valueOf(a1[1]));
                                        et_otp_3.setText(String.valueOf(a1[2]));
                                        et_otp_4.setText(String.valueOf(a1[3]));
                                        et_otp_5.setText(String.valueOf(a1[4]));
                                        et_otp_6.setText(String.valueOf(a1[5]));
                                    }
                                } else {
                                    if (a1 != null && a1.length > 5) {
                                        et_otp_1.setText(String.valueOf(a1[1]));
                                        et_otp_2.setText(String.valueOf(a1[2]));
                                        et_otp_3.setText(String.valueOf(a1[3]));
                                        et_otp_4.setText(String.valueOf(a1[4]));
                                        et_otp_5.setText(String.valueOf(a1[5]));
                                        et_otp_6.setText(String.valueOf(a1[6]));
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The underline makes the plain text look like a link.
        SpannableString content = new SpannableString("Resend code");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        txt_resendotp.setText(content);

        // The link stays hidden until MyCounter.onFinish shows it at the end of the countdown.
        txt_resendotp.setVisibility(View.GONE);
        txt_resendotp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Stops any countdown still running and hides the link again, so a second tap
                // cannot start another request right away; a new countdown starts only in
                // resent_otp_data.
                if (timer != null) {
                    timer.cancel();
                }
                txt_resendotp.setVisibility(View.GONE);
                // Uses the same routing as verification: from_which 0 sends through
                // ChangeMobileAsyncTask with mode 3, and every other value uses
                // GetMobileInfoAsyncTask with mode 2.
                if (from_which == 0) {

                    new ChangeMobileAsyncTask(context, mobile_no, "send", "forgot_password", 3).execute();
                } else {
                    new GetMobileInfoAsyncTask(context, mobile_no, "send", "forgot_password", 2).execute();
                }
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Anchors the dialog to the bottom of the screen and clears the dim flag, so the activity
        // behind it is not darkened.
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        utilCommon.showDialog(dialog);
    }

    /**
     * Handles a resend response given as JSON with "status" and "message" keys. A null result does
     * nothing. Otherwise the countdown is restarted and the timer row shown before parsing, so
     * even a malformed body restarts the 30 s wait. A status of "1", compared without case, shows
     * the sent message with the masked target; any other status shows the server's message. A
     * missing key throws JSONException, which is printed, and no message is shown.
     */
    public static void resent_otp_data(String result) {

        String status = "";
        String message = "";
        if (result != null) {
            try {
                txt_resendotptime.setText("");
                timer = new MyCounter(totalTimeCountInMilliseconds, 1000);
                timer.start();
                ll_timer.setVisibility(View.VISIBLE);
                JSONObject responseJson = new JSONObject(result);
                status = responseJson.getString("status");
                message = responseJson.getString("message");

                if (status.equalsIgnoreCase("1")) {
                    String COUNTRY_CODE = "91";

                    if (PPUConstants.IS_JEE_UAE == true) {
                        COUNTRY_CODE = "971";
                    } else {
                        // The method is static and has no stored context, so it borrows the
                        // context from a dialog view.
                        COUNTRY_CODE = SharedPrefrences.getPreferences_LocationInfo(txt_resendotp.getContext()).getString(PPUConstants.COUNTRY_CODE, COUNTRY_CODE);
                    }

                    // Masks the same way as the constructor, for example "9876543210" becomes
                    // "98XXXXXX10", which is then prefixed to "+91-98XXXXXX10" when the country
                    // code is 91.
                    String mobile_n_o = mobile_no.substring(0, 2) + "XXXXXX" + mobile_no.substring(8, mobile_no.length());

                    if (!mobile_n_o.contains("@")) {
                        mobile_n_o = "+" + COUNTRY_CODE + "-" + mobile_n_o;
                    }


                    Custom_Toast.showCustomAlertSnackOTP(mDialogView, LanguageConstants.digit_code_hasbeen_sent_via_sms + " " + mobile_n_o);
                } else {
                    Custom_Toast.showCustomAlertSnackOTP(mDialogView, message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears all six boxes; each clear fires that box's watcher and moves focus backward, and the
     * final request puts the cursor on the first box.
     */
    public static void resent_otp_edittext() {
        et_otp_1.setText("");
        et_otp_2.setText("");
        et_otp_3.setText("");
        et_otp_4.setText("");
        et_otp_5.setText("");
        et_otp_6.setText("");
        et_otp_1.requestFocus();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void touch_listener_edittext() {
        // The delete key moves focus one box back. Returning false lets the EditText still process
        // the key itself. The action is not checked, so both key-down and key-up run this.
        et_otp_1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    //this is for backspace
                    et_otp_1.requestFocus();
                }
                return false;
            }
        });
        et_otp_2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    //this is for backspace
                    if (et_otp_2.hasFocus()) {
                        et_otp_2.clearFocus();
                    }
                    et_otp_1.requestFocus();
                }
                return false;
            }
        });
        et_otp_3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    //this is for backspace
                    if (et_otp_3.hasFocus()) {
                        et_otp_3.clearFocus();
                    }
                    et_otp_2.requestFocus();
                }
                return false;
            }
        });
        et_otp_4.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    //this is for backspace
                    if (et_otp_4.hasFocus()) {
                        et_otp_4.clearFocus();
                    }
                    et_otp_3.requestFocus();
                }
                return false;
            }
        });
        et_otp_5.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    //this is for backspace
                    if (et_otp_5.hasFocus()) {
                        et_otp_5.clearFocus();
                    }
                    et_otp_4.requestFocus();
                }
                return false;
            }
        });
        et_otp_6.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    //this is for backspace
                    if (et_otp_6.hasFocus()) {
                        et_otp_6.clearFocus();
                    }
                    et_otp_5.requestFocus();
                }
                return false;
            }
        });

        // Makes the box focusable on touch and returns false, so normal touch handling such as
        // cursor placement and showing the keyboard still runs; only box 1 is also made clickable.
        et_otp_1.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_otp_1.setFocusableInTouchMode(true);
                et_otp_1.setFocusable(true);
                et_otp_1.setClickable(true);
                return false;
            }
        });
        // The box's text length drives focus: exactly one character moves to the next box, and any
        // other length, such as empty after a delete, moves to the previous box, which for box 1
        // is itself. For example, typing "4" here moves the cursor to box 2.
        et_otp_1.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1) {
                    et_otp_2.requestFocus();
                    btnChangeColor();
                } else {
                    et_otp_1.requestFocus();
                }
            }
        });

        et_otp_2.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_otp_2.setFocusableInTouchMode(true);
                et_otp_2.setFocusable(true);
                return false;
            }
        });
        et_otp_2.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1) {
                    et_otp_3.requestFocus();
                    btnChangeColor();
                } else {
                    et_otp_1.requestFocus();
                }
            }
        });
        et_otp_3.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_otp_3.setFocusableInTouchMode(true);
                et_otp_3.setFocusable(true);
                return false;
            }
        });

        et_otp_3.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1) {
                    et_otp_4.requestFocus();
                    btnChangeColor();
                } else {
                    et_otp_2.requestFocus();
                }
            }
        });
        et_otp_4.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_otp_4.setFocusableInTouchMode(true);
                et_otp_4.setFocusable(true);
                return false;
            }
        });
        et_otp_4.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1) {
                    et_otp_5.requestFocus();
                    btnChangeColor();
                } else {
                    et_otp_3.requestFocus();
                }
            }
        });
        et_otp_5.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                et_otp_5.setFocusableInTouchMode(true);
                et_otp_5.setFocusable(true);
                return false;
            }
        });
        et_otp_5.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1) {
                    et_otp_6.requestFocus();
                    btnChangeColor();
                } else {
                    et_otp_4.requestFocus();
                }
            }
        });
        // Box 6 has no box after it, so a single character triggers verification instead of a
        // focus move, and emptying it returns focus to box 5; it also has no touch listener.
        et_otp_6.addTextChangedListener(new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1) {
                    check_otp_length();
                } else {
                    et_otp_5.requestFocus();
                }
            }
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void afterTextChanged(Editable s) { }
        });
    }

    /**
     * Verifies only when every box holds exactly one character after trimming, joining them in
     * order, for example 4,8,2,9,1,3 gives "482913". Without a network connection it shows the
     * internet-problem popup and sends nothing. Otherwise from_which selects the task and mode: 0
     * goes to ChangeMobileAsyncTask with mode 0; 11 goes to mode 32 when FROM_FACEBOOK is 1 and to
     * 31 otherwise; 5 goes to 5; 91 goes to 92; any other value goes to 3. The dialog, code and
     * root view are passed along to the task.
     */
    private void check_otp_length() {

        String otp_field_1 = "", otp_field_2 = "", otp_field_3 = "", otp_field_4 = "", otp_field_5 = "",
                otp_field_6 = "";
        otp_field_1 = et_otp_1.getText().toString().trim();
        otp_field_2 = et_otp_2.getText().toString().trim();
        otp_field_3 = et_otp_3.getText().toString().trim();
        otp_field_4 = et_otp_4.getText().toString().trim();
        otp_field_5 = et_otp_5.getText().toString().trim();
        otp_field_6 = et_otp_6.getText().toString().trim();
        if (otp_field_1.length() == 1 && otp_field_2.length() == 1
                && otp_field_3.length() == 1 && otp_field_4.length() == 1 && otp_field_5.length() == 1 && otp_field_6.length() == 1) {

            String otp = otp_field_1 + otp_field_2 + otp_field_3 + otp_field_4 + otp_field_5 + otp_field_6;
            if (CheckConnection.checkingMyNetworkConncetion(context)) {
                if (from_which == 0) {
                    new ChangeMobileAsyncTask(context, mobile_no, "verify_otp",
                            "forgot_password", 0, dialog, otp, mDialogView).execute();
                } else if (from_which == 11) {
                    if (PPUConstants.FROM_FACEBOOK == 1) {
                        // The flag is reset before the task starts, so only the first verification
                        // takes the 32 path and later ones in the same process take 31.
                        PPUConstants.FROM_FACEBOOK = 0;

                        new GetMobileInfoAsyncTask(context, mobile_no, "verify_otp",
                                "forgot_password", 32, dialog, otp,
                                mDialogView).execute();
                    } else
                        new GetMobileInfoAsyncTask(context, mobile_no, "verify_otp",
                                "forgot_password", 31, dialog, otp,
                                mDialogView).execute();
                } else if (from_which == 5) {
                    new GetMobileInfoAsyncTask(context, mobile_no, "verify_otp", "forgot_password", 5,
                            dialog, otp,
                            mDialogView).execute();
                } else if (from_which == 91) {
                    new GetMobileInfoAsyncTask(context, mobile_no, "verify_otp",
                            "forgot_password", 92, dialog, otp, mDialogView).execute();
                } else {
                    new GetMobileInfoAsyncTask(context, mobile_no, "verify_otp",
                            "forgot_password", 3, dialog, otp, mDialogView).execute();
                }
            } else {
                Custom_Toast.sucess_pop_up(context, LanguageConstants.internet_problem, 4, 0);
            }
        }
    }

    private void btnChangeColor() {

        String otp_field_1 = "", otp_field_2 = "", otp_field_3 = "", otp_field_4 = "", otp_field_5 = "",
                otp_field_6 = "";
        otp_field_1 = et_otp_1.getText().toString().trim();
        otp_field_2 = et_otp_2.getText().toString().trim();
        otp_field_3 = et_otp_3.getText().toString().trim();
        otp_field_4 = et_otp_4.getText().toString().trim();
        otp_field_5 = et_otp_5.getText().toString().trim();
        otp_field_6 = et_otp_6.getText().toString().trim();

        if (otp_field_1.length() == 1 && otp_field_2.length() == 1
                && otp_field_3.length() == 1 && otp_field_4.length() == 1 && otp_field_5.length() == 1 && otp_field_6.length() == 1) {
        }
    }

    /**
     * Static nested class, so it holds no reference to a dialog instance and works only through
     * the static views; it ticks every 1000 ms.
     */
    public static class MyCounter extends CountDownTimer {
        MyCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            try {
                // At the end of the countdown, the seconds text and timer row are hidden and the
                // resend link is shown; an exception, such as the views not being set yet, is
                // printed instead.
                txt_resendotptime.setText("");
                ll_timer.setVisibility(View.GONE);
                txt_resendotp.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                long millis = millisUntilFinished;
                String hms = String.format("%02d",
                        TimeUnit.MILLISECONDS.toSeconds(millis)
                                % TimeUnit.MINUTES.toSeconds(1)) + " ";
                txt_resendotptime.setText(hms);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
