/*
 * Posts an EYSE enrolment payment record to the server's paymentprocess endpoint on a background
 * thread, then returns to the UI thread to either open the payment gateway or close the screen.
 * All request values except the request type and the raw response come from static fields on
 * Singleton. The server's order id is handed back through Singleton.getInstance().order_id, which
 * the UI step then reads. The same constructor serves two calls: one before payment, where
 * request_type is not "response" and a successful call launches EWS_PaymentGetways, and one after
 * it, where the gateway response is attached and the payment source is recorded.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.models;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;
import android.widget.EditText;

import com.Mivinex.neetaiimspreparation.Hdfc_Payment.EWS_PaymentGetways;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import org.json.JSONException;
import org.json.JSONObject;

public class PayemntProcessEbs_Eyse extends Thread {

    /**
     * Raw server reply, written by the worker thread; it stays an empty string until the POST
     * returns.
     */
    private String result = "";


    private String device_id="";
    private String manacture_name="";
    private SharedPreferences pref;



    public PayemntProcessEbs_Eyse(final String request_type, final Activity activity, final String responce, final Dialog progressBar, final EditText txt_discount) {


        pref = SharedPrefrences.getPreferences(activity);
        // The device id is the ANDROID_ID secure setting and the maker name comes from
        // Device_info; both are read on the calling thread before the worker starts, and the
        // request below does not include them.
        device_id= Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        manacture_name = new Device_info().getDeviceName();

        // The network call runs on this separate thread so the caller is not blocked; the
        // constructor returns as soon as the thread starts.
        Thread thread = new Thread(new Runnable() {
            JSONObject object = new JSONObject();

            @Override
            public void run() {
                try {

                    if (Singleton.ebs_coupon_code.length() <= 0) {
                        Singleton.ebs_coupon_code = "";
                    }

                    object.put("package_price",Singleton.eyse_package_amount);
                    object.put("transaction_discount", Singleton.ebs_transaction_discount_eyse);
                    object.put("transaction_amount", Singleton.ebs_transaction_amount_eyse);
                    object.put("request_type", "eyse_enrolment");
                    object.put("apikey", PPUConstants.API_KEY_NAME);
                    object.put("purchase_id", Singleton.ebs_user_id);
                    object.put("board_id",  Singleton.ebs_board_id);
                    object.put("class_id",  Singleton.ebs_USER_CLASS_ID);
                    object.put("package_name",  "eysetest");
                    object.put("pkg_payment_type", "ebs_new");
                    // A request_type equal to "response", ignoring case, marks the record
                    // Processed; every other value, including the pre-payment call, sends
                    // Processing.
                    if (request_type.equalsIgnoreCase("response")){
                        object.put("pkg_payment_details", "Processed");
                    }
                    else {
                        object.put("pkg_payment_details", "Processing");
                    }
                    object.put("currency", "INR");
                    object.put("division", "NEET");

                    object.put("exam_slot", Singleton.open_slot_start_date);

                    object.put("exam_slot_time", Singleton.open_slot_start_time);
                    object.put("email_id", Singleton.ebs_email_eyse);
                    object.put("coupon_code", Singleton.eyse_coupon_code);
                    object.put("coupon_id", Singleton.eyse_coupon_id);
                    object.put("school_name",  Singleton.eyse_school_name);
                    object.put("school_id",  Singleton.eyse_school_id);

                    if (request_type.equalsIgnoreCase("response")) {
                        object.put("request_type", "eyse_enrolment");
                        // The regex "////" removes each run of four forward slashes, so a response
                        // of "a////b" is sent as "ab".
                        object.put("response_data", responce.replaceAll("////", ""));


                        // Branches are tried in order and each also needs "Transaction
                        // Successful", so a successful response holding both "Credit" and "Debit"
                        // is recorded as a credit card payment. A successful response with none of
                        // the three keywords falls through to the failed label.
                        if (responce.contains("Credit") && responce.contains("Transaction Successful")) {
                            Singleton.firebase_payment_source = "HDFC Credit Card";

                        } else if (responce.contains("Debit") && responce.contains("Transaction Successful")) {
                            Singleton.firebase_payment_source = "HDFC Debit Card";

                        } else if (responce.contains("Banking") && responce.contains("Transaction Successful")) {
                            Singleton.firebase_payment_source = "HDFC NetBanking";

                        } else {
                            Singleton.firebase_payment_source = "HDFC Transaction Failed";
                        }
                        // Clears the global EYSE payment flag once a gateway response has been
                        // handled.
                        PPUConstants.EYSE_PAYMENT = false;
                    }

                    System.out.println("package" + object);
                    // This runs only after every field was put. If a put throws, the remaining
                    // puts and this reset are skipped, but the partly built object is still posted
                    // below.
                    clearHistory();

                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // Blocking POST of the JSON body to the activity's domain prefix plus
                // api/v1.0/paymentprocess.
                result = WebUtils.getPostResponce(object.toString(), PPUConstants.fetchPrefixDomainName(activity) + "api/v1.0/paymentprocess");
                Log.e("PAYMENT_RESULT ", result + "  API " + PPUConstants.fetchPrefixDomainName(activity) + "api/v1.0/paymentprocess");

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optString yields "" when status is absent, so a reply without it is handled
                    // as a failure.
                    String status = jsonObject.optString("status");

                    if (status.equalsIgnoreCase("success")) {
                        Singleton.getInstance().order_id = "";
                        System.out.println("order_id" + jsonObject.optString("order_id"));
                        // A success reply without order_id stores "", which the UI step treats
                        // like a failure. On a non-success reply, order_id keeps whatever value it
                        // held before this call.
                        Singleton.getInstance().order_id = jsonObject.optString("order_id");
                        Log.e("SUCCESS_PAYMENT", "=========TRAnSACTION SUCCESSS=EBS====");
                    } else {

                        StaticUtilCommon.setFireBaseEvents("fail_payment", "transaction failed", PayemntProcessEbs_Eyse.this.getClass().getSimpleName(), "");

                        Log.e("NO_PAYMENT", "=========TRAnSACTION FAILED=EBS====");


                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    StaticUtilCommon.setFireBaseEvents("fail_payment", "transaction failed", PayemntProcessEbs_Eyse.this.getClass().getSimpleName(), "");

                }

                // UI changes must happen on the main thread, so the outcome is posted back to the
                // activity.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            // Errors while hiding the loader are swallowed so that the navigation
                            // below still runs.
                            UtilCommon.hideProgressLoader(progressBar);
                        } catch(Exception e){
                            e.printStackTrace();
                        }

                        if (!Singleton.getInstance().order_id.equalsIgnoreCase("")) {

                            // Here request_type is trimmed before the comparison. Only the
                            // pre-payment call opens the gateway, passing the amount, email, name,
                            // mobile, address, postal code and city from Singleton.
                            if (!request_type.trim().equalsIgnoreCase("response")) {
                                new EWS_PaymentGetways(activity, Singleton.ebs_transaction_amount_eyse, Singleton.ebs_email_eyse, Singleton.ebs_user_name, Singleton.ebs_mobile_nu, Singleton.ebs_address, Singleton.ebs_postal_code, Singleton.ebs_city);

                            }
                        } else {
                            // An empty order id closes the calling activity.
                            activity.finish();
                        }

                    }
                });

            }
        });
        thread.start();

    }

    /**
     * Empties five per-purchase selection fields on the Singleton instance before the request is
     * sent.
     */
    private void clearHistory() {

        Singleton.getInstance().subject_is_for_ppu = "";
        Singleton.getInstance().chapter_id_ppu = "";
        Singleton.getInstance().category_ppu = "";
        Singleton.getInstance().buy_topic_id = "";
        Singleton.getInstance().package_days = "";
    }


}
