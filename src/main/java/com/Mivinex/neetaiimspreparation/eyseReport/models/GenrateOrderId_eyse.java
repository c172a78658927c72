/*
 * Creates a payment order for an exam slot enrolment and then runs the Paytm checkout for it. The
 * constructor does all the work: it reads device details, then a background thread posts the
 * enrolment JSON to the paymentprocess endpoint and, on a success status, saves the returned
 * order_id in the Singleton. Back on the UI thread it hides the progress dialog and, when an order
 * id is present, calls onStartTransaction, which builds the Paytm parameter map from that id and
 * answers each checkout callback with dialogs, toasts, a broadcast and analytics events.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.models;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;
import android.widget.EditText;

import com.Mivinex.neetaiimspreparation.buymodel.MerchantDetail;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.customView.Daiolog_Subscription;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.facebook.appevents.AppEventsLogger;
import com.paytm.pgsdk.PaytmMerchant;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import java.util.HashMap;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GenrateOrderId_eyse Class Gets the response from Api and Get Order_id From there
 */

public class GenrateOrderId_eyse {
    /**
     * Raw server reply; it is written and parsed only inside the background thread.
     */
    String result = "";
    /**
     * open_slot_start_date is copied in by the constructor because the payment success callback
     * needs it and onStartTransaction does not receive it as a parameter.
     */
    String content_level_chapter_id = "", content_level_cat_name = "", open_slot_start_date;
    /**
     * Set first in the constructor so onStartTransaction can read the EMSCC flag when the UI
     * thread calls it later.
     */
    SharedPreferences pref;
    String subject_id_ppu = "", device_id = "", manacture_name = "";


    public GenrateOrderId_eyse(final Activity cn,
                               final int transaction_discount, final String transaction_amount,
                               final String board_id, final String class_id,
                               final String board_name,
                               final Dialog progressBar1, final String user_mobile,
                               final String user_email,
                               final String user_id, final String coupon_code,
                               final String coupun_id, final String extra_id, final EditText editText,
                               final String extra_text, final String package_price,
                               final String school_name, final String school_id, final String open_slot_start_date,String open_slot_start_time) {
        pref = SharedPrefrences.getPreferences(cn);

        this.open_slot_start_date = open_slot_start_date;

        device_id = Settings.Secure.getString(cn.getContentResolver(), Settings.Secure.ANDROID_ID);
        Device_info device_info = new Device_info();
        manacture_name = device_info.getDeviceName();

        // The POST and the parsing run on a new thread; everything that touches views is sent back
        // through cn.runOnUiThread below.
        Runnable mRunable = new Runnable() {

            @Override
            public void run() {

                JSONObject json_object = new JSONObject();
                // Android's JSONObject drops a key whose value is null, so a null coupon or school
                // argument is simply left out of the request; transaction_discount goes in as a
                // JSON number and the rest as strings.
                try {

                    json_object.put("package_price", package_price);
                    json_object.put("transaction_discount", transaction_discount);
                    json_object.put("transaction_amount", transaction_amount);

                    json_object.put("request_type", "eyse_enrolment");
                    json_object.put("apikey", PPUConstants.API_KEY_NAME);
                    json_object.put("purchase_id", user_id);
                    json_object.put("board_id", board_id);
                    json_object.put("class_id", class_id);
                    json_object.put("package_name", "eysetest");
                    json_object.put("pkg_payment_type", "paytm");
                    json_object.put("pkg_payment_details", "Processing");
                    json_object.put("currency", "INR");
                    json_object.put("division", "NEET");
                    json_object.put("exam_slot", open_slot_start_date);
                    json_object.put("exam_slot_time", open_slot_start_time);
                    json_object.put("email_id", user_email);
                    json_object.put("coupon_code", coupon_code);
                    json_object.put("coupon_id", coupun_id);
                    json_object.put("school_name", school_name);
                    json_object.put("school_id", school_id);


                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                String url = PPUConstants.fetchPrefixDomainName(cn) + "api/v1.0/paymentprocess";

                // The reply string is returned directly, and parsing follows on this same thread.
                result = WebUtils.getPostResponce(json_object.toString(), url);

                try {
                    JSONObject json_object1 = new JSONObject(result);
                    // Only a status equal to success, in any letter case, clears and replaces the
                    // shared order id; any other status or a non-JSON reply leaves Singleton
                    // order_id as it was.
                    if (json_object1.optString("status")
                            .equalsIgnoreCase("success")) {
                        Singleton.getInstance().order_id = "";
                        Singleton.getInstance().order_id = json_object1
                                .optString("order_id");
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                }

                cn.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UtilCommon.hideProgressLoader(progressBar1);
                        // A non-empty order id is the gate for checkout; an empty one shows the
                        // server-not-responding message instead.
                        if (!Singleton.getInstance().order_id.equalsIgnoreCase("")) {
                            onStartTransaction(cn, transaction_amount, user_mobile,
                                    user_email,
                                    user_id);
                            // Keeps the soft keyboard hidden while the checkout screen opens.
                            cn.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                        } else {
                            Custom_Toast.sucess_pop_up(cn, LanguageConstants.server_not_responding, 2, 0);

                        }
                    }
                });
            }
        };

        // The thread is started and no reference is kept, so nothing can wait on or interrupt it.
        Thread mThread = new Thread(mRunable);
        mThread.start();

    }

    /**
     * Starts a production Paytm checkout for the order id already held in Singleton, so it must
     * run only after that id is set; the constructor calls it only when the id is non-empty.
     */
    public void onStartTransaction(final Activity cn, String transaction_amount,
                                   String user_mobile,
                                   String user_email,
                                   String user_id) {

        // Seeded with the current time. Multiplication binds before the string joins, so the id is
        // CUST_id, then 10000 or 20000, then 0 to 9999 appended as text: picks of 1 and 437 give
        // CUST_id20000437.
        Random rand = new Random(System.currentTimeMillis());
        String custid = "CUST_id"
                + (rand.nextInt(2) + 1) * 10000 + rand.nextInt(10000);

        PaytmPGService Service = PaytmPGService.getProductionService();

        // prepare a paraList with all values requires to make an order on
        // paytm's server

        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("CHANNEL_ID", MerchantDetail.CHANNEL_ID);
        paramMap.put("CUST_ID", custid);
        // A stored flag of 1 sends an empty EMAIL; a missing key reads as 0, so the user's email
        // is sent by default.
        if (pref.getInt(PPUConstants.SP_IS_EMSCC_USER, 0) == 1) {
            paramMap.put("EMAIL", "");
        } else {
            paramMap.put("EMAIL", user_email);
        }
        paramMap.put("INDUSTRY_TYPE_ID", MerchantDetail.INDUSTRY_TYPE_ID);
        paramMap.put("MID", MerchantDetail.MID);
        paramMap.put("MOBILE_NO", user_mobile);
        // Reads the id saved by the worker thread before it posted the UI callback that led here.
        paramMap.put("ORDER_ID", Singleton.getInstance().order_id);
        paramMap.put("THEME", MerchantDetail.THEME);
        // The amount goes to Paytm exactly as passed in, while package_price and
        // transaction_discount travel only in the server request.
        paramMap.put("TXN_AMOUNT", transaction_amount);
        paramMap.put("WEBSITE", MerchantDetail.WEBSITE);

        PaytmOrder Order = new PaytmOrder(paramMap);

        // Checksum generation and verification go through the two MerchantDetail URLs; the third
        // argument is passed as null.
        Service.initialize(Order,
                new PaytmMerchant(MerchantDetail.GENRATE_CHECKSUM_URL,
                        MerchantDetail.VERIFY_CHECKSUM_URL), null);
        // start transution here

        Service.startPaymentTransaction(cn, true, true,
                new PaytmPaymentTransactionCallback() {

                    @Override
                    public void someUIErrorOccurred(String arg0) {
                        // Only printed to standard output; the user sees no message for this case.
                        System.out.println("someUIErrorOccurred" + arg0);
                    }

                    @Override
                    public void onTransactionSuccess(Bundle arg0) {

                        try {
                            // Clears the stored coupon id before anything else, so it is reset
                            // even if the dialog step below throws.
                            Singleton.getInstance().coupun_id = "";
                            System.out.println("onTransactionSuccess " + arg0);

                            // Broadcasts the OnUpdateSlideNavigation action so any receiver
                            // registered for it can react to the completed payment.
                            Intent intent = new Intent("OnUpdateSlideNavigation");
                            cn.sendBroadcast(intent);
                            // When the bundle lacks ORDERID, its toString is shown in place of
                            // both the order id and the invoice URL.
                            if (arg0.containsKey("ORDERID"))
                                Daiolog_Subscription.Dailog_payment_success_eyse(cn,
                                        arg0.getString("ORDERID"), arg0.getString("INVOICE_URL"), open_slot_start_date);
                            else
                                Daiolog_Subscription.Dailog_payment_success_eyse(cn,
                                        arg0.toString(), arg0.toString(), open_slot_start_date);

                            // Runs last, so an exception from the broadcast or dialog skips it and
                            // lands in the catch below.
                            SyncSubscription(cn, user_id);

                        } catch (Exception e) {
                            e.printStackTrace();

                            // The analytics logger gets its own try so a logging failure cannot
                            // escape the callback.
                            try {
                                AppEventsLogger logger = AppEventsLogger
                                        .newLogger(cn);
                                logger.logEvent(PPUConstants.FIREBASE_BUY_PAYMENT_FAIL_EVENT);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                        }

                    }

                    @Override
                    public void onTransactionFailure(String arg0, Bundle arg1) {
                        // Sets the failure source on the Singleton before the fail_payment event
                        // is logged.
                        Singleton.firebase_payment_source = "Paytm Transaction Failed";
                        StaticUtilCommon.setFireBaseEvents("fail_payment",
                                "transaction failed", GenrateOrderId_eyse.this.getClass()
                                        .getSimpleName(), "");
                        try {

                            String package_name = Singleton.getInstance().package_name;

                            String package_days = Singleton.getInstance().package_days;

                            String package_price = Singleton.getInstance().package_price;

                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                        System.out.println("onTransactionFailure" + arg0);
                        Log.d("LOG", "Payment Transaction Failed " + arg0);
                        // The failure text from Paytm is appended to the localized message shown
                        // to the user.
                        Custom_Toast.sucess_pop_up(cn,
                                LanguageConstants.payment_transection_failed + arg0, 2, 0);

                    }

                    @Override
                    public void networkNotAvailable() {
                        // No analytics event is logged for a missing network, unlike the failure
                        // and page-error callbacks.
                        Custom_Toast.sucess_pop_up(cn, LanguageConstants.network_not_available,
                                2, 0);
                    }

                    @Override
                    public void clientAuthenticationFailed(String arg0) {
                        StaticUtilCommon.setFireBaseEvents("fail_payment",
                                "transaction failed", GenrateOrderId_eyse.this.getClass()
                                        .getSimpleName(), "");
                        Custom_Toast.sucess_pop_up(cn,
                                LanguageConstants.payment_transection_failed, 2, 0);
                    }

                    @Override
                    public void onErrorLoadingWebPage(int iniErrorCode,
                                                      String inErrorMessage, String inFailingUrl) {
                        System.out.println("onErrorLoadingWebPage"
                                + inErrorMessage);
                        // The error code and failing URL are neither shown nor logged; only the
                        // message is printed.
                        Custom_Toast.sucess_pop_up(cn,
                                LanguageConstants.payment_transection_failed, 2, 0);
                        StaticUtilCommon.setFireBaseEvents("fail_payment",
                                "transaction failed", GenrateOrderId_eyse.this.getClass()
                                        .getSimpleName(), "");

                    }

                    @Override
                    public void onBackPressedCancelTransaction() {
                        // A back-press cancel shows a toast but records no fail_payment event.
                        Custom_Toast.sucess_pop_up(cn,
                                LanguageConstants.payment_transection_cancel, 2, 0);

                    }
                });
    }

    protected void SyncSubscription(final Activity cn, final String user_id) {

    }
}
