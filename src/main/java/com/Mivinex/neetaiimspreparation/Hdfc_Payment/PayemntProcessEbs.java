/*
 * Posts a package order to the server's paymentprocess endpoint on a background thread, then acts
 * on the reply on the UI thread. The request is built from static Singleton fields that the
 * payment screen fills beforehand. A request type of "response" adds the order id and the
 * gateway's text and marks the details "Processed"; any other type marks them "Processing".
 * Singleton's order_id carries the order between the two kinds of call. An order request clears it
 * and a success reply sets it. The UI step opens the gateway only for a non-response request that
 * holds an order id, and finishes the activity when none is held.
 */
package com.Mivinex.neetaiimspreparation.Hdfc_Payment;

import android.app.Activity;
import android.app.Dialog;
import android.provider.Settings;
import android.util.Log;
import android.widget.EditText;

import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HDFC (EBS) net banking order: posts the package order from the Singleton.ebs_* fields to
 * paymentprocess ("Processing"), then opens the gateway with the order id. With request type
 * "response" it records the gateway's answer ("Processed") instead. No order id ends the screen.
 */
public class PayemntProcessEbs {

    /**
     * Raw reply text, written by the worker thread and parsed right after the request.
     */
    private String result = "";

    public PayemntProcessEbs(final String request_type, final Activity activity, final String responce, final Dialog progressBar, final EditText txt_discount) {

        // Read on the calling thread, before the worker starts, and captured by the runnable.
        final String device_id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        final String manacture_name = new Device_info().getDeviceName();

        // The network call blocks, so it runs on a new thread instead of the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject object = new JSONObject();
                try {
                    object.put("transaction_discount", Singleton.ebs_transaction_discount);
                    object.put("transaction_amount", Singleton.ebs_transaction_amount);
                    object.put("coupon_id", Singleton.ebs_coupun_id);
                    object.put("coupon_code", Singleton.ebs_coupon_code);
                    object.put("apikey", PPUConstants.API_KEY_NAME);
                    object.put("device_id", device_id);
                    object.put("manufacturer", manacture_name);

                    JSONObject pkg = new JSONObject();
                    pkg.put("package_id", Singleton.getInstance().package_id);
                    pkg.put("pkg_payment_type", "ebs_new");
                    // The same package entry serves both calls; only this status text tells the
                    // server whether it is a new order or the gateway's answer.
                    pkg.put("pkg_payment_details", request_type.equalsIgnoreCase("response") ? "Processed" : "Processing");
                    pkg.put("discount_amount", Singleton.ebs_transaction_discount);
                    pkg.put("package_price", Singleton.getInstance().package_amount);
                    pkg.put("paid_price", Singleton.ebs_transaction_amount);
                    pkg.put("currency", PPUConstants.IS_JEE_UAE ? "AED" : "INR");
                    pkg.put("package_name", Singleton.getInstance().package_name);
                    pkg.put("board_id", Singleton.ebs_board_id);
                    pkg.put("class_id", Singleton.ebs_USER_CLASS_ID);
                    pkg.put("subject_id", Singleton.ebs_subject_id);
                    pkg.put("unique_package_id", Singleton.ebsunique_package_id);
                    pkg.put("valid_till", Singleton.getInstance().package_valid_till);
                    pkg.put("status", "0");
                    pkg.put("purchase_id", Singleton.ebs_user_id);
                    pkg.put("batch_value", Singleton.select_batch_date);
                    object.put("package", new JSONArray().put(pkg));

                    // Only the answer call names the order it belongs to, using the id kept from
                    // the earlier order call.
                    if (request_type.equalsIgnoreCase("response")) {
                        object.put("order_id", Singleton.getInstance().order_id);
                        object.put("response_data", responce);
                        // Any reply text containing "Transaction Successful" sets the success
                        // label; all other text, including the fixed unpaid reply, sets the failed
                        // label.
                        Singleton.firebase_payment_source = responce.contains("Transaction Successful") ? "HDFC" : "HDFC Transaction Failed";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                result = WebUtils.getPostResponce(object.toString(), PPUConstants.fetchPrefixDomainName(activity) + "api/v1.0/paymentprocess");
                Log.e("PAYMENT_RESULT ", result + "");

                // An order request drops any old id, so a failed or unreadable reply leaves it
                // empty and the UI step finishes the activity. An answer call keeps the id it just
                // reported.
                if (!request_type.equalsIgnoreCase("response")) {
                    Singleton.getInstance().order_id = "";
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optString("status").equalsIgnoreCase("success")) {
                        // A success reply without an order_id keeps the id already held.
                        Singleton.getInstance().order_id = jsonObject.optString("order_id", Singleton.getInstance().order_id);
                    } else {
                        StaticUtilCommon.setFireBaseEvents("fail_payment", "transaction failed", PayemntProcessEbs.class.getSimpleName(), "");
                    }
                } catch (Exception e) {
                    // A reply that is not JSON, such as an empty or error body, is logged as a
                    // failed payment, the same as a non-success status.
                    e.printStackTrace();
                    StaticUtilCommon.setFireBaseEvents("fail_payment", "transaction failed", PayemntProcessEbs.class.getSimpleName(), "");
                }

                // The dialog and views can only be changed on the UI thread, so the rest is posted
                // there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UtilCommon.hideProgressLoader(progressBar);
                        // The discount field is null for the answer call, which passes no field.
                        if (txt_discount != null) {
                            txt_discount.setEnabled(true);
                        }
                        // An empty order id means no order is in hand, so the screen is closed.
                        if (!Singleton.getInstance().order_id.equalsIgnoreCase("")) {
                            if (!request_type.trim().equalsIgnoreCase("response")) {
                                // Only an order request opens the gateway. The gateway then
                                // reports back with a "response" call, which lands here again but
                                // stops at the check above.
                                new EWS_PaymentGetways(activity, Singleton.ebs_transaction_amount, Singleton.ebs_email, Singleton.ebs_user_name,
                                        Singleton.ebs_mobile_nu, Singleton.ebs_address, Singleton.ebs_postal_code, Singleton.ebs_city);
                            }
                        } else {
                            activity.finish();
                        }
                    }
                });
            }
        }).start();
    }
}
