/*
 * Runs the payment step of a package purchase: it reads launch extras, sets the header and loads
 * PackagePaymentListBuyFragment with the same extras, then logs a price-page visit. As the
 * Razorpay result listener, a success shows a full-screen confirmation dialog and, in the
 * background, posts a payment-process request. That request is built from the fragment's static
 * subscription and order ids, Singleton package data and stored preferences. The dialog's button
 * records an analytics event, syncs subscription status and restarts at the dashboard in a cleared
 * task. Back navigation and the payment-back callback both close the activity with a reverse
 * slide.
 */
package com.Mivinex.neetaiimspreparation.buymodel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.Interface.ManagePaymentBackInterface;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.buymodel.models.PackageModel;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.JuvetusDashboardActivity;
import com.Mivinex.neetaiimspreparation.mypackages.MyPackagesActivity;
import com.Mivinex.neetaiimspreparation.tasks.UserLogStatusAsyncTask;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.razorpay.PaymentResultListener;

import java.text.ParseException;

import org.json.JSONArray;
import org.json.JSONObject;

public class PackagePaymentDetailActivity extends AppCompatActivity implements View.OnClickListener,
        ManagePaymentBackInterface, PaymentResultListener {

    private ImageView btn_back;
    private PackageModel packageDetail;
    private SharedPreferences pref;
    private String voucherCode;

    public static String check = "";

    /**
     * Written on the background thread and parsed in onPostExecute instead of travelling as the
     * task's return value; if the request throws, it stays empty, so parsing fails and is
     * swallowed.
     */
    private String resultVoucherAppliedNewCheck = "";
    /**
     * Defaults to "no" and is replaced only when the launch extras carry an "already_purchase"
     * key.
     */
    private String already_purchase = "no";

    private Boolean is_crash = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);

        try {
            setContentView(R.layout.frame_packg_detail);
            // Clears the shared notification type every time this screen is created.
            PPUConstants.PUSH_NOTIFICATION_TYPE = "";
            Bundle extras = null;
            // A failure here is caught locally, so setup continues and the fragment receives
            // whatever extras held at that point, possibly null.
            try {
                extras = getIntent().getExtras();
                if (extras != null) {

                    if (extras.containsKey("is_crash")) {
                        is_crash = extras.getBoolean("is_crash");
                    }

                    if (extras.containsKey("already_purchase")) {
                        already_purchase = extras.getString("already_purchase");
                    }

                    voucherCode = extras.getString("VOUCHER_CODE");
                }

                // Read outside the null check on extras, so it is attempted even without extras
                // and yields null when the extra is absent.
                packageDetail = (PackageModel) getIntent().getSerializableExtra("PACK_DETAIL");

            } catch (Exception e) {
                e.printStackTrace();
            }
            // IntView must run before Onclick because Onclick uses btn_back, which IntView
            // assigns; reversed, the resulting exception would be caught by the outer try and skip
            // the rest of setup.
            IntView();
            Onclick();
            StaticUtilCommon.setFullSatusBarNewGradiantAndNav(PackagePaymentDetailActivity.this);

            // The fragment gets the same bundle this activity was launched with, so purchase
            // details reach it unchanged.
            this.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.menuPanel, PackagePaymentListBuyFragment.newInstance(extras))
                    .commit();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            // Package fields for the log come from the shared Singleton, not from this activity's
            // intent.
            String package_name = Singleton.getInstance().package_name;
            String package_days = Singleton.getInstance().package_days;
            String package_price = Singleton.getInstance().package_price;

            new UserLogStatusAsyncTask(this, "checked_price_page", 3, package_name, package_days, package_price).execute();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void Onclick() {
        btn_back.setOnClickListener(this);
    }

    private void IntView() {
        // pref is kept for later use by the request payload and the dialog button, which both read
        // the user id from it.
        pref = com.Mivinex.neetaiimspreparation.database.SharedPrefrences.getPreferences(this);
        btn_back = (ImageView) findViewById(R.id.back);
        TextView textViewHeader = (TextView) findViewById(R.id.tvHeader);
        TextView textViewSubHeader = (TextView) findViewById(R.id.tvSubHeader);
        textViewHeader.setText(LanguageConstants.txt_payment);
        textViewSubHeader.setText(LanguageConstants.just_a_step_away);
        textViewSubHeader.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Only the back image is registered, so any other id falls through with no action.
        switch (v.getId()) {
            case R.id.back:
                // Unlike mangeBack, this uses the forward slide and sets the transition before
                // finishing.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

        }

    }

    @Override
    public void onBackPressed() {

        mangeBack();
    }

    /**
     * Shared by the system back press and the payment-back callback so both close with the same
     * reverse slide.
     */
    private void mangeBack() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void managePaymentBackDialog(String status) {

        // The match is case-sensitive and anywhere in the string, so "Payment Failed" only closes,
        // while any other status also sets the update flag in Singleton.
        if (status.contains("Failed")) {
            mangeBack();
        } else {
            mangeBack();
            Singleton.package_update = true;
        }
    }


    @Override
    public void onPaymentSuccess(String s) {


        try {

            // The voucher request at the end runs even if building this dialog throws, because it
            // sits outside this try.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.dialog_successfully_payment_new);
            dialog.setCanceledOnTouchOutside(false);
            // Called after setContentView so the transparent dialog window fills the screen.
            dialog.getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.MATCH_PARENT);
            TextView textView = dialog.findViewById(R.id.txt_title);
            TextView txt_orderid = dialog.findViewById(R.id.txt_orderid);

            TextView textCenterHead = dialog.findViewById(R.id.tvHeader);
            ImageView imgCancel = dialog.findViewById(R.id.back);
            TextView textViewSubHeader = dialog.findViewById(R.id.tvSubHeader);
            TextView tv_package_activated = dialog.findViewById(R.id.tv_package_activated);
            TextView tv_months_duration = dialog.findViewById(R.id.tv_months_duration);
            TextView tv_dayss = dialog.findViewById(R.id.txtValidity);
            textCenterHead.setText(LanguageConstants.txt_payment);
            tv_package_activated.setText(LanguageConstants.payment_activated_successful);
            tv_months_duration.setText(LanguageConstants.package_duration + ": " + PPUConstants.PACKAGE_DURATION);

            String validity = LanguageConstants.valid_till_new;

            try {
                // A parse failure is caught here so the rest of the dialog is still built; the
                // validity text then keeps its layout default.
                tv_dayss.setText(" | " + validity + ": " + DateUtility.convertDateFormat("dd-mm-yyyy", "dd MMM yyyy", Singleton.getInstance().package_valid_till));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Button btn = dialog.findViewById(R.id.btn_ok);
            btn.setText(LanguageConstants.txt_go_to_dashboard);
            textView.setText(LanguageConstants.payment_successful);
            txt_orderid.setVisibility(View.GONE);

            // Set as soon as the dialog is built, before the user presses its button.
            Singleton.is_from_payment_success = true;


            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        StaticUtilCommon.printLog("eclipse ok_small transaction::", "clicked");

                        Log.e("TESTTTTTTTTTTTTTTTTT", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&ONPROJECT");
                        // A package_type of "1" records the crash-course event; null, empty or any
                        // other value, such as "2", records the generic purchase event.
                        if (Singleton.getInstance().package_type != null &&
                                !Singleton.getInstance().package_type.isEmpty()) {
                            if (Singleton.getInstance().package_type.equalsIgnoreCase("1")) {
                                StaticUtilCommon.setFireBaseEvents("jee_crashcourse_final_purchase", "JEE Crash Course - Subscribed Package", getClass().getSimpleName(), "");
                            } else {
                                StaticUtilCommon.setFireBaseEvents("ecommerce_purchase", "when a user completes purchase", getClass().getSimpleName(), "lnzjdy");
                            }
                        } else {
                            StaticUtilCommon.setFireBaseEvents("ecommerce_purchase", "when a user completes purchase", getClass().getSimpleName(), "lnzjdy");

                        }
                        // The user id from preferences, or an empty string if none is stored, is
                        // passed as the purchase id.
                        SyncSubscription(PackagePaymentDetailActivity.this, pref.getString(PPUConstants.USERID, ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // Navigation happens only while the dialog is still showing; NEW_TASK with
                    // CLEAR_TASK replaces the whole task with the dashboard, and the guarded
                    // finish also closes this activity.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        Intent intent = new Intent(PackagePaymentDetailActivity.this, JuvetusDashboardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        try {
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });


            if (!dialog.isShowing()) dialog.show();
            StaticUtilCommon.setFireBaseEvents("payment_success", "when users completing payment process successfully", this.getClass().getSimpleName(), "hirjb1");
        } catch (Exception e) {
            System.out.println("Exception" + e.getMessage());
        }
        // Confirms the payment to the server without blocking the success dialog.
        new UpdateVoucherActivationNewCheck(this).execute();


    }


    /**
     * Non-static inner task so it can reach pref and write the shared result field of the
     * enclosing activity.
     */
    private class UpdateVoucherActivationNewCheck extends AsyncTask<String, Void, String> {

        Context context;

        public UpdateVoucherActivationNewCheck(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                JSONObject obj = getJOBJECTVoucherNewCheck();
                // The endpoint is the configured domain prefix followed by the payment-process
                // path.
                resultVoucherAppliedNewCheck = WebUtils.getPostResponce(context, obj, PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.0/paymentprocess", "Reedem Voucher", "Voucher");

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Always returns null; onPostExecute reads the field instead of its argument.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {

                // Only a "success" status shows a toast; any other status does nothing, and a
                // missing key or invalid JSON is caught silently.
                JSONObject otpObj = new JSONObject(resultVoucherAppliedNewCheck);

                String status = otpObj.getString("status");
                if (status.equals("success")) {

                    Toast.makeText(context, LanguageConstants.sucessfully, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * Finishes at once, then after 3000 ms opens MyPackagesActivity from the finished activity's
     * context; the Handler posts to the looper of the calling thread.
     */
    public void FinishFragment() {

        finish();
        final Context context = this;

        new Handler().postDelayed(new Runnable() {
            public void run() {
                Intent myIntent = new Intent(context,
                        MyPackagesActivity.class);
                context.startActivity(myIntent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in,
                        R.anim.slide_out);

            }
        }, 3000);
    }

    @Override
    public void onPaymentError(int code, String errorMsg) {

    }

    /**
     * Only constructs CheckSubscriptionStatus with the activity, the id and an empty string; any
     * work it does starts from its constructor.
     */
    protected void SyncSubscription(Activity activity, String purchaseID) {
        new CheckSubscriptionStatus(activity, purchaseID, "");
    }

    /**
     * Builds the payment-process body: top-level order data plus a one-element "package" array.
     * Amounts are sent as "0" and most descriptive fields are empty. An exception from any put is
     * caught, so a partly filled object can be returned.
     */
    public JSONObject getJOBJECTVoucherNewCheck() {
        JSONObject temp = new JSONObject();

        try {
            temp.put("request_type", "response");
            temp.put("category_type_id", "");
            temp.put("category_name", "");
            temp.put("transaction_amount", "0");
            temp.put("coupon_id", "");
            // Static values left by the fragment; JSONObject.put with a null value removes the key
            // instead of storing it.
            temp.put("subscription_id", PackagePaymentListBuyFragment.subscriptionId);
            temp.put("coupon_code", "");
            temp.put("order_id", PackagePaymentListBuyFragment.orderId);
            temp.put("apikey", "apikey");


            JSONArray array = new JSONArray();
            JSONObject jsonObjectTemp = new JSONObject();
            jsonObjectTemp.put("package_id", Singleton.getInstance().package_id);
            jsonObjectTemp.put("purchase_date", "");
            jsonObjectTemp.put("pkg_payment_type", "razorpay");
            jsonObjectTemp.put("pkg_payment_details", "");
            jsonObjectTemp.put("pkg_activation_date", "");
            jsonObjectTemp.put("discount_amount", "0");
            jsonObjectTemp.put("package_price", "0");
            jsonObjectTemp.put("paid_price", "0");
            // Currency follows the UAE flag, AED when set and INR otherwise.
            if (PPUConstants.IS_JEE_UAE) {
                jsonObjectTemp.put("currency", "AED");
            } else {
                jsonObjectTemp.put("currency", "INR");
            }
            jsonObjectTemp.put("package_name", "");
            // Board and class ids come from stored preferences and fall back to empty strings when
            // absent.
            jsonObjectTemp.put("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));
            jsonObjectTemp.put("class_id", pref.getString(PPUConstants.USER_CLASS_ID, ""));
            jsonObjectTemp.put("subject_id", "");
            jsonObjectTemp.put("unique_package_id", "");
            jsonObjectTemp.put("valid_till", "");
            jsonObjectTemp.put("days", "");
            jsonObjectTemp.put("status", "success");
            // The user id from preferences is sent as purchase_id, matching what the dialog button
            // passes to SyncSubscription.
            jsonObjectTemp.put("purchase_id", pref.getString(PPUConstants.USERID, ""));
            jsonObjectTemp.put("transaction_product_type", "");

            jsonObjectTemp.put("ip", "");
            jsonObjectTemp.put("package_category_type", "");
            array.put(jsonObjectTemp);
            temp.put("package", array);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return temp;
    }

}
