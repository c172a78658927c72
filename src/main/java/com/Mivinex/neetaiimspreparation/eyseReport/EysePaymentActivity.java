/*
 * Runs checkout for an enrolment purchase: it reads the payable and total amounts plus student
 * details from the launching intent, lets the user apply a coupon, and starts a payment through
 * one of three options chosen by a radio group. Option 1 and option 2 hand the data to helper
 * classes, and option 2 also copies it into static Singleton fields first. Option 3 copies the
 * data into Singleton fields, posts a "Processing" record to get an order id, launches a UPI app
 * chooser, parses its result in onActivityResult and, on success, posts a "Processed" record that
 * carries the raw UPI response. A payable amount of zero skips the options and goes to a
 * zero-price purchase helper. The coupon result rewrites transaction_amount, transaction_discount
 * and coupon_id, and every later step reads these fields.
 */
package com.Mivinex.neetaiimspreparation.eyseReport;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.Interface.ManagePaymentBackInterface;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.eyseReport.models.GenrateOrderId_eyse;
import com.Mivinex.neetaiimspreparation.eyseReport.models.PayemntProcessEbs_Eyse;
import com.Mivinex.neetaiimspreparation.eyseReport.models.PurchaseZeorPrice_PackageEyse;
import com.Mivinex.neetaiimspreparation.models.ModelpaymentGaetway;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ManagePaymentBackInterface so helper objects given this activity as a context can
 * report back through managePaymentBackDialog.
 */
public class EysePaymentActivity extends AppCompatActivity implements View.OnClickListener, ManagePaymentBackInterface {


    /**
     * Payment option code: 1, 2 or 3, matching the three radio buttons. initUi overwrites the
     * initial 1 with 2, so option 2 is used until the user changes the radio selection.
     */
    private int which_radiobtn_click = 1;
    private TextView applycoupons;
    private Dialog pDialog;
    /**
     * Rupee difference between package_price and the payable amount, held as an int. A valid
     * coupon replaces it with the discount the server returns.
     */
    private int transaction_discount = 0;
    /**
     * Full package price as a string from the "total_amount" extra. It must parse as an int,
     * because initUi subtracts it.
     */
    private String package_price;
    /**
     * Amount still to pay, as an integer string. It starts from the "payable_amount" extra and a
     * valid coupon replaces it; buy_eyse_test, the UPI amount and the coupon request all read the
     * current value.
     */
    private String transaction_amount;
    private RadioButton paytm_radiobtn, credit_radiobtn, rb_google_pay_upi;
    private TextView text_coupon_applied, discount_btn1;
    TextView payment_btn;
    EditText txt_discount;
    String resultVoucherAppliedNew = "";
    SharedPreferences pref;
    ImageView downArrow;
    private TextView txt_pay_rupee, txt_pay_only;
    /**
     * Request code that links the UPI chooser launched in payViaGpayUpi to its result in
     * onActivityResult.
     */
    final int UPI_PAYMENT = 992;
    String payment_method_new = "", name;
    private String request_type_;
    private Dialog Dialog;
    String resultVoucherAppliedNewCheck = "";

    ImageView img_btn_back;
    private TextView txt_title;
    /**
     * Order id from the most recent successful "Processing" post, kept in a static field so it
     * lives beyond this activity instance.
     */
    public static String orderId = "";

    RadioGroup radiogroup;
    private TextView txt_pay, txt_pay_select, txt_proceed_payment, txt_pay_new;
    LinearLayout lnrPayment, showLnr;
    String email_id = "", selected_class = "", school_name = "", school_id = "";
    String coupon_code = "", uId = "";
    String coupon_id = "";
    String transaction_discount_coupon_id = "";

    /**
     * Nothing shown reassigns this, so both JSON builders treat every request as carrying response
     * data.
     */
    String request_type = "response";
    String open_slot_start_date = "", open_slot_start_time = "";
    LinearLayout textSuccess;
    /**
     * Payable amount from before any coupon, kept so the price can be shown struck through next to
     * the discounted one.
     */
    String before_transaction_amount = "";
    /**
     * Reads the intent extras one key at a time, so a missing key leaves that field at its
     * default: "" for the student fields and null for the two amounts. initUi has to run after the
     * extras are read, because it parses both amounts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        setContentView(R.layout.eyse_payment);
        pref = SharedPrefrences.getPreferences(this);
        // Tags later payment requests as an enrolment purchase; it is passed to the order-id
        // helper for option 1.
        request_type_="eyse_enrolment";
        // Clears the global payment flag on each launch so a value left by an earlier payment does
        // not carry over; only option 2 sets it back to true.
        PPUConstants.EYSE_PAYMENT = false;
        try {
            // An exception while reading the extras is only printed, and the fields that were
            // already read keep their values.
            Bundle extras = this.getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey("payable_amount")) {
                    transaction_amount = extras.getString("payable_amount");
                }

                if (extras.containsKey("total_amount")) {
                    package_price = extras.getString("total_amount");
                }

                if (extras.containsKey("email_id")) {
                    email_id = extras.getString("email_id");
                }

                if (extras.containsKey("selected_class")) {
                    selected_class = extras.getString("selected_class");
                }

                if (extras.containsKey("school_id")) {
                    school_id = extras.getString("school_id");
                }

                if (extras.containsKey("school_name")) {
                    school_name = extras.getString("school_name");
                }

                if (extras.containsKey("open_slot_start_date")) {
                    open_slot_start_date = extras.getString("open_slot_start_date");
                }

                if (extras.containsKey("open_slot_start_time")) {
                    open_slot_start_time = extras.getString("open_slot_start_time");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The radio listener is attached after initUi has set the default option to 2, so it
        // changes the option only when the user picks a different button.
        initUi();
        // Turns the checked radio id into the option code that buy_eyse_test branches on; an id
        // matching none of the cases leaves the previous code in place.
        radiogroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.paytm_radiobtn: {
                    which_radiobtn_click = 1;
                    break;
                }
                case R.id.credit_radiobtn: {
                    which_radiobtn_click = 2;
                    break;
                }
                case R.id.rb_google_pay_upi: {
                    which_radiobtn_click = 3;
                    break;
                }
            }
        });
    }


    /**
     * Binds the views, fills their texts from LanguageConstants, and derives the starting discount
     * from the two amounts read in onCreate.
     */
    private void initUi() {
        txt_proceed_payment = (TextView) findViewById(R.id.txt_proceed_payment);
        txt_pay = (TextView) findViewById(R.id.txt_pay);
        txt_pay_select = (TextView) findViewById(R.id.txt_pay_select);
        img_btn_back = (ImageView) findViewById(R.id.img_btn_back);
        radiogroup = (RadioGroup) findViewById(R.id.radiogroup);
        paytm_radiobtn = (RadioButton) findViewById(R.id.paytm_radiobtn);
        rb_google_pay_upi = (RadioButton) findViewById(R.id.rb_google_pay_upi);
        credit_radiobtn = (RadioButton) findViewById(R.id.credit_radiobtn);
        payment_btn = (TextView) findViewById(R.id.payment_btn);
        discount_btn1 = (TextView) findViewById(R.id.discount_btn1);
        txt_discount = (EditText) findViewById(R.id.txt_discount);
        txt_title = (TextView) findViewById(R.id.txt_title);
        lnrPayment = (LinearLayout) findViewById(R.id.lnrPayment);
        txt_pay_new = (TextView) findViewById(R.id.txt_pay_new);
        textSuccess = (LinearLayout) findViewById(R.id.textSuccess);
        txt_pay_only = (TextView) findViewById(R.id.txt_pay_only);
        txt_pay_rupee = (TextView) findViewById(R.id.txt_pay_rupee);

        text_coupon_applied = (TextView) findViewById(R.id.text_coupon_applied);


        txt_proceed_payment.setText(LanguageConstants.proceed_to_payment);
        txt_pay_select.setText(LanguageConstants.select_method);
        txt_pay.setText(LanguageConstants.pay_rupee);
        // Shows the payable amount from the intent; if a coupon is applied later, this view is
        // reused for the struck-through original price.
        txt_pay_rupee.setText(" ₹" + transaction_amount + "/-");
        txt_pay_only.setText(LanguageConstants.pay_only);
        text_coupon_applied.setText(LanguageConstants.coupon_applied_successfully);
        payment_btn.setText(LanguageConstants.pay_now);
        txt_title.setText("Enroll for EYSE 2020");
        // The stored user id is used in the coupon checksum and in the coupon URL.
        uId = pref.getString(PPUConstants.USERID, "");
        payment_btn.setOnClickListener(this);
        discount_btn1.setOnClickListener(this);
        txt_discount.setHint(LanguageConstants.enter_coupon_code);
        discount_btn1.setText(LanguageConstants.apply);

        img_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Both strings must be plain integers or parseInt throws. For example, a total of "500"
        // and a payable amount of "400" give a discount of 100.
        transaction_discount = Integer.parseInt(package_price) - Integer.parseInt(transaction_amount);
        // The original payable amount is kept before any coupon changes transaction_amount.
        before_transaction_amount = transaction_amount;
        // Sets option 2 as the default payment option.
        which_radiobtn_click = 2;
    }

    /**
     * Shows the progress loader, then sends the purchase down one of four routes: options 1, 2 or
     * 3 when the amount is above zero, or the zero-price helper when it is zero or less. Nothing
     * is sent when transaction_amount is null.
     */
    private void buy_eyse_test() {
        // The same loader is passed to each helper. On the UPI route it is dismissed in
        // UpdateVoucherActivationNew1.onPostExecute.
        Dialog = UtilCommon.showProgressLoader(EysePaymentActivity.this);
        name = pref.getString(PPUConstants.USERNAME, "");
        // A null amount means the "payable_amount" extra was absent.
        if (transaction_amount != null) {
            // Any amount above zero needs a real payment; zero or less goes to the zero-price
            // purchase.
            if (Integer.parseInt(transaction_amount) > 0) {
                // Option 1: all purchase data is passed to the order-id helper's constructor, and
                // the object is not kept afterwards.
                if (which_radiobtn_click == 1) {
                    GenrateOrderId_eyse askintent = new GenrateOrderId_eyse(EysePaymentActivity.this, transaction_discount, transaction_amount, pref.getString(PPUConstants.USER_BOARD_ID, ""), selected_class, "", Dialog, pref.getString(PPUConstants.USER_MOBILE_NUMBER, ""), email_id, pref.getString(PPUConstants.USERID, ""), coupon_code, coupon_id, "", txt_discount, request_type_, package_price, school_name,school_id,open_slot_start_date,open_slot_start_time);
                    Singleton.firebase_payment_source = "Paytm";
                } else if (which_radiobtn_click == 2) {
                    Singleton.ebs_city = pref.getString(PPUConstants.USER_CITY, "");
                    Singleton.ebs_postal_code = "--";
                    Singleton.ebs_address = "--";
                    Singleton.ebs_mobile_nu = pref.getString(PPUConstants.USER_MOBILE_NUMBER, "");
                    Singleton.ebs_email_eyse = email_id;
                    Singleton.ebs_user_name = pref.getString(PPUConstants.USERNAME, "");
                    Singleton.getInstance().eyse_package_amount = package_price;
                    Singleton.ebs_transaction_discount_eyse = String.valueOf(transaction_discount);
                    Singleton.ebs_transaction_amount_eyse = transaction_amount;
                    Singleton.ebs_board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
                    Singleton.ebs_USER_CLASS_ID = selected_class;
                    Singleton.ebs_user_id = pref.getString(PPUConstants.USERID, "");
                    Singleton.eyse_coupon_code = coupon_code;
                    Singleton.eyse_coupon_id = coupon_id;
                    Singleton.eyse_school_name = school_name;
                    Singleton.eyse_school_id = school_id;
                    Singleton.open_slot_start_date = open_slot_start_date;
                    Singleton.open_slot_start_time = open_slot_start_time;
                    // Marks that an option 2 payment is in progress; onCreate clears this flag.
                    PPUConstants.EYSE_PAYMENT = true;
                    PayemntProcessEbs_Eyse bs_eyse = new PayemntProcessEbs_Eyse("processing", this, "", Dialog, txt_discount);
                    Singleton.firebase_payment_source = "HDFC";
                } else if (which_radiobtn_click == 3) {
                    Singleton.getInstance().ebs_transaction_discount_eyse = String.valueOf(transaction_discount);
                    Singleton.getInstance().ebs_transaction_amount_eyse = transaction_amount;
                    Singleton.getInstance().ebs_board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
                    Singleton.getInstance().ebs_USER_CLASS_ID = selected_class;
                    Singleton.getInstance().ebs_mobile_nu = pref.getString(PPUConstants.USER_MOBILE_NUMBER, "");
                    Singleton.getInstance().ebs_email_eyse = email_id;
                    Singleton.getInstance().ebs_user_id = pref.getString(PPUConstants.USERID, "");
                    Singleton.getInstance().ebs_user_name = pref.getString(PPUConstants.USERNAME, "");
                    Singleton.getInstance().ebs_address = pref.getString(PPUConstants.ADDRESS, "");
                    Singleton.eyse_coupon_code = coupon_code;
                    Singleton.eyse_coupon_id = coupon_id;
                    Singleton.eyse_school_name = school_name;
                    Singleton.eyse_school_id = school_id;
                    Singleton.open_slot_start_date = open_slot_start_date;
                    Singleton.open_slot_start_time = open_slot_start_time;
                    // Its onPostExecute calls payViaGpayUpi, so the UPI app opens only after the
                    // "Processing" post has finished.
                    new EysePaymentActivity.UpdateVoucherActivationNew1(EysePaymentActivity.this).execute();
                }
            } else {
                // A free purchase, for example a coupon that brings the amount to 0, skips the
                // payment options and goes to the zero-price helper.
                PurchaseZeorPrice_PackageEyse askintent = new PurchaseZeorPrice_PackageEyse(this, transaction_discount, transaction_amount, pref.getString(PPUConstants.USER_BOARD_ID, ""), pref.getString(PPUConstants.USER_CLASS_ID, ""), "", Dialog, pref.getString(PPUConstants.USER_MOBILE_NUMBER, ""), email_id, pref.getString(PPUConstants.USERID, ""), coupon_code, coupon_id, "", "", txt_discount, package_price, school_name,school_id,open_slot_start_date,open_slot_start_time);
            }
        }
    }

    /**
     * Called after a coupon is applied. At zero the payment options are hidden and the button
     * reads submit; above zero the options stay visible. A null amount changes nothing.
     */
    private void updatePaymentModeVisibility() {
        if (transaction_amount != null) {
            if (Integer.parseInt(transaction_amount) > 0) {
                lnrPayment.setVisibility(View.VISIBLE);
            } else {
                lnrPayment.setVisibility(View.GONE);
                payment_btn.setText(LanguageConstants.submit);
                txt_pay_new.setText("FREE");
            }
        }
    }

    /**
     * Both branches run mangeBack, so every status closes the screen.
     */
    @Override
    public void managePaymentBackDialog(String status) {
        if (status.contains("Failed")) {
            mangeBack();
        } else {
            mangeBack();
        }
    }

    /**
     * Closes the activity and plays the slide-out animation.
     */
    private void mangeBack() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


    /**
     * Checks a coupon code with the server in the background and, on success, replaces the amount,
     * discount and coupon id and updates the price views.
     */
    @SuppressLint("StaticFieldLeak")
    private class RequestToDiscountSever extends AsyncTask<String, Void, Integer> {
        /**
         * The code as the user typed it, without trimming.
         */
        String discnt = "";

        public RequestToDiscountSever(String discnt) {
            this.discnt = discnt;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = UtilCommon.showProgressLoader(EysePaymentActivity.this);
        }


        @Override
        protected Integer doInBackground(String... params) {


            // The checksum string joins the api key, the code, the user id, the fixed
            // "eysevoucher" flag, the current amount and the salt with colons. It uses the current
            // transaction_amount, so a second coupon is checked against the already discounted
            // amount.
            String strToEncrpyt = PPUConstants.API_KEY_NAME + ":" + discnt + ":" + uId + ":eysevoucher:" + transaction_amount + ":" + PPUConstants.SALT_NAME;
            String chksum = "";
            chksum = WebUtils.getMD5EncryptedString(strToEncrpyt);
            // The code is stored before the server answers; onPostExecute clears it again if the
            // coupon turns out to be invalid.
            coupon_code = discnt;
            // The GET query repeats the same values the checksum covers, so both must change
            // together.
            String url2 = PPUConstants.fetchDomainName(EysePaymentActivity.this) + "applyvouchercode?apikey=" + PPUConstants.API_KEY_NAME + "&checksum=" + chksum + "&voucher_code=" + discnt + "&user_id=" + uId + "&flag=eysevoucher&enrollment_amount=" + transaction_amount;
            StaticUtilCommon.printLog("eclipse url coupon::", url2);
            ModelpaymentGaetway getdata = new ModelpaymentGaetway();
            // An empty string means the coupon was rejected; otherwise the result is a
            // comma-separated detail string.
            transaction_discount_coupon_id = getdata.getDiscount_Detail(url2, EysePaymentActivity.this);
            StaticUtilCommon.printLog("eclipse  coupon disc txt::", transaction_discount_coupon_id);
            return null;
        }


        /**
         * Runs on the UI thread: it hides the loader and clears the input whatever the outcome.
         */
        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            UtilCommon.hideProgressLoader(pDialog);
            txt_discount.setText("");
            if (transaction_discount_coupon_id.length() == 0) {
                Custom_Toast.sucess_pop_up(EysePaymentActivity.this, LanguageConstants.coupon_code_is_not_valid, 4, 0);
                coupon_code = "";
            } else {
                // Coupon detail is comma separated: amount, coupon id, discount, discount type
                if (transaction_discount_coupon_id.split(",")[3].equalsIgnoreCase("fixed")) {
                    // Both branches parse the same four fields. For example, "350,12,150,fixed"
                    // sets the amount to "350", the discount to 150 and the coupon id to "12". A
                    // string with fewer than four parts throws here.
                    transaction_amount = String.valueOf(Integer.parseInt(transaction_discount_coupon_id.split(",")[0]));
                    transaction_discount = Integer.parseInt(transaction_discount_coupon_id.split(",")[2]);
                    coupon_id = transaction_discount_coupon_id.split(",")[1];
                    txt_pay_new.setVisibility(View.VISIBLE);
                    txt_pay.setText(LanguageConstants.pay_rupee);
                    txt_pay_rupee.setText(" ₹" + before_transaction_amount + "/-");
                    txt_pay_only.setText(LanguageConstants.pay_only);
                    // Adds the strike-through flag to the existing paint flags, so the original
                    // price stays visible but crossed out above the new one.
                    txt_pay_rupee.setPaintFlags(txt_pay_rupee.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    txt_pay_new.setText("₹" + transaction_amount + "/- "+LanguageConstants.pay_only);
                } else {
                    transaction_amount = String.valueOf(Integer.parseInt(transaction_discount_coupon_id.split(",")[0]));
                    transaction_discount = Integer.parseInt(transaction_discount_coupon_id.split(",")[2]);
                    Integer.parseInt(transaction_discount_coupon_id.split(",")[2]);
                    coupon_id = transaction_discount_coupon_id.split(",")[1];
                    txt_pay_new.setVisibility(View.VISIBLE);
                    txt_pay.setText(LanguageConstants.pay_rupee);
                    txt_pay_rupee.setText(" ₹" + before_transaction_amount + "/-");
                    txt_pay_only.setText(LanguageConstants.pay_only);
                    txt_pay_rupee.setPaintFlags(txt_pay_rupee.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    txt_pay_new.setText("₹" + transaction_amount + "/- "+LanguageConstants.pay_only);
                }
                // The success notice is shown only in the valid-coupon branch.
                textSuccess.setVisibility(View.VISIBLE);
                // The new amount may be zero, and this call then switches the screen to the
                // free-purchase layout.
                updatePaymentModeVisibility();
            }
        }
    }

    /**
     * The pay button starts buy_eyse_test. The apply button sends the coupon only when the network
     * is up and the trimmed text is not empty; with no network it shows a toast.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.discount_btn1) {
            if (id == R.id.payment_btn) {
                buy_eyse_test();
            }
        } else if (CheckConnection.checkingMyNetworkConncetion(this)) {
            if (txt_discount.getText().toString().trim().length() > 0) {
                // Sends the untrimmed text, so spaces around the code go to the server.
                new RequestToDiscountSever(txt_discount.getText().toString()).execute();
            }
        } else {
            Custom_Toast.sucess_pop_up(this, LanguageConstants.internet_problem, 5, 0);
        }
    }

    /**
     * Handles only the UPI request code. Every result is wrapped in a one-item list and passed to
     * upiPaymentDataOperation.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == UPI_PAYMENT) {
            // Result code 11 is handled the same way as RESULT_OK.
            if ((RESULT_OK == resultCode) || (resultCode == 11)) {
                // The UPI app's reply is read from the "response" extra; this value may be null,
                // and upiPaymentDataOperation replaces a null with "discard".
                if (intent != null) {
                    String trxt = intent.getStringExtra("response");
                    Log.e("UPI", "onActivityResult: " + trxt);
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.add(trxt);
                    upiPaymentDataOperation(dataList);
                } else {
                    Log.e("UPI", "onActivityResult: " + "Return data is null");
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.add("nothing");
                    upiPaymentDataOperation(dataList);
                }
            } else {
                //when user simply back without payment

                Log.e("UPI", "onActivityResult: " + "Return data is null"); //when user simply back without payment
                // "nothing" contains no '=', so upiPaymentDataOperation treats it as a cancelled
                // payment.
                ArrayList<String> dataList = new ArrayList<>();
                dataList.add("nothing");
                upiPaymentDataOperation(dataList);
            }
        }
    }

    /**
     * Raw UPI reply kept for getJOBJECTVoucherNewCheck1, which sends it as response_data.
     */
    String responce;

    /**
     * Saves the UPI reply before the confirmation post, because getJOBJECTVoucherNewCheck1 reads
     * it from the field.
     */
    public void successGPay(String data) {
        this.responce = data;
        successPayment(data);
    }

    /**
     * Shows the enrolment dialog with the exam slot date, then posts the "Processed" record. An
     * exception while building the dialog is only printed, so the post still runs.
     */
    private void successPayment(String data) {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.dialog_eyse_start_learning);
            dialog.setCanceledOnTouchOutside(false);
            TextView Start_learning_eyse = (TextView) dialog.findViewById(R.id.Start_learning_eyse);
            TextView txt_successfully_enrolled = (TextView) dialog.findViewById(R.id.txt_successfully_enrolled);
            TextView text_get_webinar = (TextView) dialog.findViewById(R.id.text_get_webinar);
            TextView start_prep = (TextView) dialog.findViewById(R.id.start_prep);
            TextView txt_title_dialog = (TextView) dialog.findViewById(R.id.txt_title_dialog);
            String day = "";
            String expMonth = "";
            String expYear = "";
            try {
                // The slot date is split on '-' and used as year-month-day: part 0 is the year,
                // part 2 the day number, and part 1 the month, which is turned into a localized
                // month name. Despite the variable names, expMonth holds the day and expDay holds
                // the month.
                if (open_slot_start_date != null && open_slot_start_date != "") {
                    // A date with fewer than three parts throws inside this try, so the enrolment
                    // text shows whatever parts were set before the exception.
                    String[] expyDate = open_slot_start_date.split("-");
                    expMonth = expyDate[2];
                    expYear = expyDate[0];
                    String expDay = expyDate[1];
                    // A month outside "01" to "12" leaves the month name empty.
                    if (expDay.equals("01")) {
                        day = LanguageConstants.txt_jan;
                    } else if (expDay.equals("02")) {
                        day = LanguageConstants.txt_feb;
                    } else if (expDay.equals("03")) {
                        day = LanguageConstants.txt_mar;
                    } else if (expDay.equals("04")) {
                        day = LanguageConstants.txt_apr;
                    } else if (expDay.equals("05")) {
                        day = LanguageConstants.txt_may;
                    } else if (expDay.equals("06")) {
                        day = LanguageConstants.txt_jun;
                    } else if (expDay.equals("07")) {
                        day = LanguageConstants.txt_jul;
                    } else if (expDay.equals("08")) {
                        day = LanguageConstants.txt_aug;
                    } else if (expDay.equals("09")) {
                        day = LanguageConstants.txt_sept;
                    } else if (expDay.equals("10")) {
                        day = LanguageConstants.txt_oct;
                    } else if (expDay.equals("11")) {
                        day = LanguageConstants.txt_nov;
                    } else if (expDay.equals("12")) {
                        day = LanguageConstants.txt_dec;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Start_learning_eyse.setText(LanguageConstants.start_learning_eyse);
            // For a date shaped yyyy-MM-dd, the text reads: the enrolled message, then the day
            // number, the month name and the year.
            txt_successfully_enrolled.setText(LanguageConstants.success_enrolled_txt + " " + expMonth + " " + day + " " + expYear);
            text_get_webinar.setText(LanguageConstants.webinar_txt);
            start_prep.setText(LanguageConstants.txt_start_prep);
            txt_title_dialog.setText(LanguageConstants.congrats);


            // The dashboard is started with NEW_TASK and CLEAR_TASK, which clears the back stack
            // so the user cannot go back to checkout.
            Start_learning_eyse.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialog.cancel();
                    Intent intentDasboard = new Intent(EysePaymentActivity.this, BaseActivityDashboard.class);
                    intentDasboard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intentDasboard);
                    finish();
                    finish();
                }

            });
            // Returns true for every key, so the dialog consumes all key events; only the back key
            // leaves to the dashboard.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent arg2) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            dialog.dismiss();
                            dialog.cancel();
                            Intent intentDasboard = new Intent(EysePaymentActivity.this, BaseActivityDashboard.class);
                            intentDasboard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intentDasboard);
                            finish();
                            finish();
                    }
                    return true;
                }
            });
            if (!dialog.isShowing()) {
                dialog.show();
            }

        } catch (Exception e) {
            System.out.println("Exception" + e.getMessage());
        }
        // Records the payment method as UPI for this purchase.
        payment_method_new = "googlepayupi";
        // Sends the confirmation while the dialog is shown; the result only decides whether a
        // success toast appears.
        new EysePaymentActivity.UpdateVoucherActivationNewCheck1(EysePaymentActivity.this).execute();
    }

    /**
     * Builds the "Processed" paymentprocess body from the Singleton fields set in buy_eyse_test
     * option 3, plus the stored UPI reply.
     */
    public JSONObject getJOBJECTVoucherNewCheck1() {
        JSONObject jb = new JSONObject();
        try {
            // A blank coupon code stored on the Singleton is normalised to "".
            if (Singleton.getInstance().ebs_coupon_code.length() <= 0) {
                Singleton.getInstance().ebs_coupon_code = "";
            }

            jb.put("package_price", Singleton.getInstance().eyse_package_amount);
            jb.put("transaction_discount", Singleton.ebs_transaction_discount_eyse);
            jb.put("transaction_amount", Singleton.ebs_transaction_amount_eyse);
            jb.put("request_type", "eyse_enrolment");
            jb.put("apikey", PPUConstants.API_KEY_NAME);
            jb.put("purchase_id", Singleton.ebs_user_id);
            jb.put("board_id", Singleton.ebs_board_id);
            jb.put("class_id", Singleton.ebs_USER_CLASS_ID);
            jb.put("package_name", "eysetest");
            jb.put("pkg_payment_type", "googlepayupi");
            jb.put("pkg_payment_details", "Processed");
            jb.put("currency", "INR");
            jb.put("division", "NEET");
            jb.put("exam_slot", Singleton.open_slot_start_date);
            jb.put("exam_slot_time", Singleton.open_slot_start_time);
            jb.put("email_id", Singleton.ebs_email_eyse);
            jb.put("coupon_code", Singleton.eyse_coupon_code);
            jb.put("coupon_id", Singleton.eyse_coupon_id);
            jb.put("school_name", Singleton.eyse_school_name);
            jb.put("school_id", Singleton.eyse_school_id);
            // With request_type left at "response", this replaces the earlier request_type value
            // and adds the UPI reply as response_data.
            if (request_type.equalsIgnoreCase("response")) {
                try {
                    jb.put("request_type", request_type);
                    // replaceAll takes a regex, so this removes each run of four forward slashes
                    // from the reply.
                    jb.put("response_data", responce.replaceAll("////", ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                    jb.put("request_type", request_type);
                    jb.put("response_data", responce);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jb;
    }


    /**
     * Builds the "Processing" body sent before the UPI app opens. Its fields are the same as the
     * confirmation body, except for the payment details and the reply, which is attached only if
     * one is already stored.
     */
    public JSONObject getJOBJECTVoucherNew1() {
        JSONObject jb = new JSONObject();
        try {
            jb.put("package_price", Singleton.eyse_package_amount);
            jb.put("transaction_discount", Singleton.ebs_transaction_discount_eyse);
            jb.put("transaction_amount", Singleton.ebs_transaction_amount_eyse);
            jb.put("request_type", "eyse_enrolment");
            jb.put("apikey", PPUConstants.API_KEY_NAME);
            jb.put("purchase_id", Singleton.ebs_user_id);
            jb.put("board_id", Singleton.ebs_board_id);
            jb.put("class_id", Singleton.ebs_USER_CLASS_ID);
            jb.put("package_name", "eysetest");
            jb.put("pkg_payment_type", "googlepayupi");
            jb.put("pkg_payment_details", "Processing");
            jb.put("currency", "INR");
            jb.put("division", "NEET");
            jb.put("exam_slot", Singleton.open_slot_start_date);
            jb.put("exam_slot_time", Singleton.open_slot_start_time);
            jb.put("email_id", Singleton.ebs_email_eyse);
            jb.put("coupon_code", Singleton.eyse_coupon_code);
            jb.put("coupon_id", Singleton.eyse_coupon_id);
            jb.put("school_name", Singleton.eyse_school_name);
            jb.put("school_id", Singleton.eyse_school_id);
            // No UPI response exists yet before the payment is started
            if (request_type.equalsIgnoreCase("response") && responce != null) {
                jb.put("request_type", "eyse_enrolment");
                jb.put("response_data", responce.replaceAll("////", ""));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jb;
    }

    /**
     * Posts the "Processing" record, stores the returned order id, then opens the UPI app on the
     * UI thread.
     */
    private class UpdateVoucherActivationNew1 extends AsyncTask<String, Void, String> {
        String response;
        Context context;

        public UpdateVoucherActivationNew1(Context context) {
            this.context = context;
        }

        /**
         * The raw reply is kept in a field because onPostExecute parses it; a failed post leaves
         * the previous value.
         */
        @Override
        protected String doInBackground(String... arg0) {
            try {
                String url2 = PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.0/paymentprocess";
                resultVoucherAppliedNew = WebUtils.getPostResponse(context, getJOBJECTVoucherNew1(), url2, "Reedem Voucher", "Voucher");
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Dismisses the loader that buy_eyse_test opened.
         */
        @Override
        protected void onPostExecute(String results) {
            super.onPostExecute(results);
            Dialog.dismiss();
            try {

            // If the reply is not valid JSON or has no "status", the exception is printed and the
            // code moves on to payment.
            JSONObject jb = new JSONObject(resultVoucherAppliedNew);
            if (jb.getString("status").equals("success")) {
                    Singleton.getInstance().order_id = "";
                    System.out.println("order_id" + jb.optString("order_id"));
                    Singleton.getInstance().order_id = jb.optString("order_id");
                    orderId=jb.optString("order_id");
            }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs whatever the status was. Without a successful reply, the order id is whatever
            // the Singleton already held.
            payViaGpayUpi(Singleton.getInstance().order_id);
        }
    }

    /**
     * Posts the "Processed" record after a successful UPI payment, and shows a toast only if the
     * server reports success.
     */
    private class UpdateVoucherActivationNewCheck1 extends AsyncTask<String, Void, String> {
        String response;
        Context context;

        public UpdateVoucherActivationNewCheck1(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... arg0) {
            try {
                String url2 = PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.0/paymentprocess";
                resultVoucherAppliedNewCheck = WebUtils.getPostResponse(context, getJOBJECTVoucherNewCheck1(), url2, "Reedem Voucher", "Voucher");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * A failed or unparsable reply is only printed; the user still sees the success dialog.
         */
        @Override
        protected void onPostExecute(String results) {
            super.onPostExecute(results);
            try {
                JSONObject jb = new JSONObject(resultVoucherAppliedNewCheck);
                if (jb.getString("status").equalsIgnoreCase("success")) {
                    Toast.makeText(context,LanguageConstants.success_msg_txt,Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void payViaGpayUpi(String orderId) {
        Uri uri = Uri.parse("upi://pay").buildUpon()
                .appendQueryParameter("pa", "examplecopayee@hdfcbank")
                .appendQueryParameter("pn", name)
                .appendQueryParameter("tn", "Exampleco")
                .appendQueryParameter("am", transaction_amount)
                .appendQueryParameter("cu", "INR")
                .build();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            Intent chooser = Intent.createChooser(intent, "Pay with");
            // If no app can handle the URI, a toast is shown instead, and onActivityResult is
            // never called.
            if (null != chooser.resolveActivity(getPackageManager())) {
                startActivityForResult(chooser, UPI_PAYMENT);
            } else {
                Toast.makeText(this, "No UPI app found, please install one to continue", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

            Toast.makeText(this, "No UPI app found, please install one to continue", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Parses the UPI reply as '&'-separated key=value pairs, matching keys without regard to case,
     * and reports success, cancellation or failure. With no network, it shows a toast and does
     * nothing else.
     */
    private void upiPaymentDataOperation(ArrayList<String> data) {
        if (CheckConnection.checkingMyNetworkConncetion(this)) {
            String str = data.get(0);
            Log.e("UPIPAY", "upiPaymentDataOperation: " + str);
            String paymentCancel = "";
            // A null reply becomes "discard", which has no '=', so it counts as cancelled.
            if (str == null) str = "discard";
            String status = "";
            String approvalRefNo = "";
            // For example, "txnId=1&Status=SUCCESS&ApprovalRefNo=9" gives the status "success" and
            // the reference "9".
            String response[] = str.split("&");
            for (int i = 0; i < response.length; i++) {
                String equalStr[] = response[i].split("=");
                // Any segment without '=' marks the reply as cancelled, but a success status found
                // in the same reply still takes priority.
                if (equalStr.length >= 2) {
                    if (equalStr[0].toLowerCase().equals("Status".toLowerCase())) {
                        status = equalStr[1].toLowerCase();
                    } else if (equalStr[0].toLowerCase().equals("ApprovalRefNo".toLowerCase()) || equalStr[0].toLowerCase().equals("txnRef".toLowerCase())) {
                        approvalRefNo = equalStr[1];
                    }
                } else {
                    paymentCancel = "Payment cancelled by user.";
                }
            }

            // The order of checks is: success first, then cancellation, then failure. A reply with
            // a status such as "failure" and no bare segment gets the failed toast.
            if (status.equals("success")) {
                successGPay(str);
            } else if ("Payment cancelled by user.".equals(paymentCancel)) {
                Toast.makeText(this, LanguageConstants.payment_transection_cancel, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, LanguageConstants.payment_transection_failed, Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.e("UPI", "Internet issue: ");
            Toast.makeText(this, LanguageConstants.no_internet_connection_internet_is_required_for_request, Toast.LENGTH_SHORT).show();
        }
    }
}
