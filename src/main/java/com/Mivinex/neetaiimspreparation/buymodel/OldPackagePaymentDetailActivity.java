/*
 * Hosts the checkout screen for an older package flow. It reads the launch extras, places
 * PackagePaymentListBuyFragmentOld in the menu panel with the same bundle, and logs that the price
 * page was viewed. The activity is also the Razorpay result listener, so a successful payment
 * arrives in onPaymentSuccess, which shows a confirmation dialog and at once posts an activation
 * request through UpdateVoucherActivationNewCheck. That request is built from state held
 * elsewhere: the subscription and order ids kept statically by the fragment, the package id in
 * Singleton, and the user ids in shared preferences. Closing the dialog finishes this screen and
 * opens MyPackagesActivity three seconds later.
 */
package com.Mivinex.neetaiimspreparation.buymodel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.Interface.ManagePaymentBackInterface;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.buymodel.models.PackageModel;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.mypackages.MyPackagesActivity;
import com.Mivinex.neetaiimspreparation.tasks.UserLogStatusAsyncTask;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.razorpay.PaymentResultListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class OldPackagePaymentDetailActivity extends AppCompatActivity implements View.OnClickListener, ManagePaymentBackInterface, PaymentResultListener {

    private ImageView btn_back;
    private PackageModel packageDetail;
    /**
     * Set in IntView, which onCreate calls before anything reads it; getJOBJECTVoucherNewCheck
     * relies on it for the user, board and class ids.
     */
    private SharedPreferences pref;
    private String voucherCode;
    public static String check = "";
    /**
     * Written on the background thread by UpdateVoucherActivationNewCheck and read back in its
     * onPostExecute; while it is still empty, the JSON parse there fails and no success toast is
     * shown.
     */
    private String resultVoucherAppliedNewCheck = "";
    private String already_purchase = "no";
    private Boolean is_crash = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is not kept; only its construction with this activity, before the layout is
        // set, matters here.
        PreventScreenCapture preventscreenCapture = new PreventScreenCapture(this);
        setContentView(R.layout.frame_packg_detail_old);
        Bundle mBundle = null;

        // Reading the extras is wrapped so a bad extra leaves the field defaults in place;
        // packageDetail stays null when the extra is absent or the read fails.
        try {
            mBundle = getIntent().getExtras();
            if (mBundle != null) {
                if (mBundle.containsKey("is_crash")) {
                    is_crash = mBundle.getBoolean("is_crash");
                }
                if (mBundle.containsKey("already_purchase")) {
                    already_purchase = mBundle.getString("already_purchase");
                }
                voucherCode = mBundle.getString("VOUCHER_CODE");
            }
            packageDetail = (PackageModel) getIntent().getSerializableExtra("PACK_DETAIL");
        } catch (Exception e) {
            e.printStackTrace();
        }
        IntView();
        Onclick();
        StaticUtilCommon.setFullSatusBarNewGradiantAndNav(this);
        // The fragment receives the raw extras bundle, which is null when the activity was started
        // without extras.
        getSupportFragmentManager().beginTransaction().replace(R.id.menuPanel, PackagePaymentListBuyFragmentOld.newInstance(mBundle)).commit();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        String p_name = Singleton.getInstance().package_name;
        String p_days = Singleton.getInstance().package_days;
        String p_price = Singleton.getInstance().package_price;
        // Logs the price-page visit with the package name, days and price that Singleton holds
        // when this screen opens.
        new UserLogStatusAsyncTask(this, "checked_price_page", 3, p_name, p_days, p_price).execute();
    }

    private void Onclick() {
        btn_back.setOnClickListener(this);
    }

    private void IntView() {
        pref = com.Mivinex.neetaiimspreparation.database.SharedPrefrences.getPreferences(this);
        btn_back = (ImageView) findViewById(R.id.btn_back);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(Singleton.getInstance().package_name);
    }

    @Override
    public void onClick(View v) {
        // Header back arrow: the transition is set before finish, unlike mangeBack, which sets it
        // after and uses the reverse slide pair.
        if (v.getId() == R.id.btn_back) {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        mangeBack();
    }

    /**
     * Shared exit path for the system back key and for the payment-result callback; it only closes
     * this screen.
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
    public void managePaymentBackDialog(String result) {
        // Both branches close the screen, and only a result without the text Failed also raises
        // Singleton.package_update; for "Payment Failed" the screen just closes, while for
        // "Success" it closes and the flag becomes true.
        if (result.contains("Failed")) {
            mangeBack();
        } else {
            mangeBack();
            Singleton.package_update = true;
        }
    }

    /*   This method is used to getting payment success detail */

    @Override
    public void onPaymentSuccess(String razorPayId) {
        // Reuses the subscription dialog layout as a congratulation view: the yes and no buttons
        // are hidden, which leaves the cross icon as the only control wired here.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.subscription_dialog, null);
        builder.setView(dialogView);
        final TextView cancelTv = dialogView.findViewById(R.id.btn_cancel);
        final TextView btn_subscribe = dialogView.findViewById(R.id.yes_button);
        ImageView congoIv = dialogView.findViewById(R.id.imageCongo);
        TextView txt_title = dialogView.findViewById(R.id.txt_title);
        TextView txt_heading = dialogView.findViewById(R.id.txt_heading);
        ImageView cross_btnsub = (ImageView) dialogView.findViewById(R.id.cross_btnsub);
        txt_heading.setVisibility(View.VISIBLE);
        cross_btnsub.setVisibility(View.VISIBLE);
        congoIv.setVisibility(View.VISIBLE);
        btn_subscribe.setVisibility(View.GONE);
        cancelTv.setVisibility(View.GONE);
        txt_title.setText(LanguageConstants.are_you_sure_want_to_cancel_your_subscription);
        cancelTv.setText(LanguageConstants.no);
        btn_subscribe.setText(LanguageConstants.yes);
        AlertDialog alertDialog = builder.create();
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        alertDialog.show();
        cancelTv.setVisibility(View.GONE);
        // This later setText replaces the title set above, so the user sees the registration
        // message.
        txt_title.setText(LanguageConstants.you_are_now_a_register_user_of_mivinex);
        cross_btnsub.setOnClickListener(
                v -> {
                    FinishFragment();
                    alertDialog.dismiss();
                });
        // The activation request starts right after the dialog is shown, without waiting for the
        // user, so it runs even if the dialog is never closed.
        new UpdateVoucherActivationNewCheck(OldPackagePaymentDetailActivity.this).execute();
    }

    /**
     * finish() is called first, and the next screen is started from a Handler after 3000 ms;
     * because the Handler is created on the main thread inside the click listener, the delayed
     * start runs there after this activity has begun closing.
     */
    public void FinishFragment() {
        finish();
        new Handler().postDelayed(() -> {
            startActivity(new Intent(OldPackagePaymentDetailActivity.this, MyPackagesActivity.class));
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        }, 3000);
    }


    /**
     * Builds the paymentprocess body for a completed Razorpay purchase: prices and discounts are
     * sent as "0", the status as success, and the package goes in a one-item array. Any JSON error
     * is printed, and the partly filled object is still returned and sent.
     */
    public JSONObject getJOBJECTVoucherNewCheck() {
        JSONObject mainJson = new JSONObject();
        try {
            mainJson.put("request_type", "response");
            mainJson.put("category_type_id", "");
            mainJson.put("category_name", "");
            mainJson.put("transaction_amount", "0");
            mainJson.put("coupon_id", "");
            // Both ids are static fields of PackagePaymentListBuyFragmentOld and carry whatever
            // that fragment last stored during checkout.
            mainJson.put("subscription_id", PackagePaymentListBuyFragmentOld.subscriptionId);
            mainJson.put("coupon_code", "");
            mainJson.put("order_id", PackagePaymentListBuyFragmentOld.orderId);
            mainJson.put("apikey", "apikey");
            JSONArray packageArray = new JSONArray();
            JSONObject packageJson = new JSONObject();
            packageJson.put("package_id", Singleton.getInstance().package_id);
            packageJson.put("purchase_date", "");
            packageJson.put("pkg_payment_type", "razorpay");
            packageJson.put("pkg_payment_details", "");
            packageJson.put("pkg_activation_date", "");
            packageJson.put("discount_amount", "0");
            packageJson.put("package_price", "0");
            packageJson.put("paid_price", "0");
            // The currency follows the build flag: AED when IS_JEE_UAE is true, otherwise INR.
            if (PPUConstants.IS_JEE_UAE) {
                packageJson.put("currency", "AED");
            } else {
                packageJson.put("currency", "INR");
            }
            packageJson.put("package_name", "");
            // Preference values that are missing are sent as empty strings rather than left out.
            packageJson.put("board_id",pref.getString(PPUConstants.USER_OLD_BOARD_ID,""));
            packageJson.put("class_id",pref.getString(PPUConstants.USER_OLD_CLASS_ID,""));
            packageJson.put("subject_id", "");
            packageJson.put("unique_package_id", "");
            packageJson.put("valid_till", "");
            packageJson.put("days", "");
            packageJson.put("status", "success");
            packageJson.put("purchase_id", pref.getString(PPUConstants.USERID, ""));
            packageJson.put("transaction_product_type", "");
            packageJson.put("ip", "");
            packageJson.put("package_category_type", "");
            packageArray.put(packageJson);
            mainJson.put("package", packageArray);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return mainJson;
    }

    /**
     * Posts the activation body off the main thread; the response is passed through the outer
     * field rather than the task result, which is always null.
     */
    private class UpdateVoucherActivationNewCheck extends AsyncTask<String, Void, String> {
        Context context;

        public UpdateVoucherActivationNewCheck(Context c) {
            this.context = c;
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                resultVoucherAppliedNewCheck = WebUtils.getPostResponce(context, getJOBJECTVoucherNewCheck(), PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.0/paymentprocess", "Reedem Voucher", "Voucher");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // The toast appears only when the response parses and its status equals success
                // exactly; an empty or non-JSON response, or one without a status key, throws, and
                // the error is only printed.
                JSONObject jsonObj = new JSONObject(resultVoucherAppliedNewCheck);
                if (jsonObj.getString("status").equals("success")) {
                    Toast.makeText(context, LanguageConstants.sucessfully, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPaymentError(int i, String s) {
    }
}
