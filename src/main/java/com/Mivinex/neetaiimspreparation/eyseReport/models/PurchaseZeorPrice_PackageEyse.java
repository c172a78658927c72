/*
 * Records a zero-price EYSE enrolment by posting a Processed paytm payment entry to the
 * paymentprocess endpoint from a background thread, using only the values passed to the
 * constructor. The server's order id is stored in Singleton.getInstance().order_id. A UI-thread
 * step then reads it to either show the EYSE success dialog and refresh navigation, or show a
 * server-not-responding toast. Analytics events are sent for success and for each failure path.
 * The constructor starts the work and returns at once.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.models;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;
import android.widget.EditText;

import com.Mivinex.neetaiimspreparation.buymodel.CheckSubscriptionStatus;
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

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseZeorPrice_PackageEyse {

    /**
     * Raw server reply, written by the worker thread.
     */
    String result = "";
    String content_level_chapter_id = "";
    String content_level_cat_name = "";

    String device_id = "";
    String manacture_name = "";
    SharedPreferences pref;

    public PurchaseZeorPrice_PackageEyse(final Activity activity, final int transaction_discount, final String transaction_amount, final String board_id, final String class_id, final String USER_CLASS_ID, final Dialog progressBar, final String buy_package_id, final String user_email, final String user_id, final String coupun_code, final String coupun_id, final String package_id, final String package_days, EditText txt_discount, String package_price,String  school_name,String  school_id,String open_slot_start_date,String   open_slot_start_time) {

        // Preferences, device id and device name are read on the calling thread; the request built
        // below does not use them.
        pref = SharedPrefrences.getPreferences(activity);
        device_id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        manacture_name = new Device_info().getDeviceName();

        Thread thread = new Thread(new Runnable() {
            JSONObject object = new JSONObject();

            @Override
            public void run() {
                try {

                    // An empty coupon code clears the shared coupon id, but the request still
                    // sends the coupun_id argument as given.
                    if (coupun_code.length() <= 0) {
                        Singleton.getInstance().coupun_id = "";
                    }

                    object.put("package_price",package_price);
                    object.put("transaction_discount", transaction_discount);
                    object.put("transaction_amount", transaction_amount);
                    object.put("request_type", "eyse_enrolment");
                    object.put("apikey", PPUConstants.API_KEY_NAME);
                    object.put("purchase_id", user_id);
                    object.put("board_id", board_id);
                    object.put("class_id", class_id);
                    object.put("package_name", "eysetest");
                    // Payment type and details are fixed: this path always reports a paytm payment
                    // that is already Processed, with no gateway step.
                    object.put("pkg_payment_type", "paytm");
                    object.put("pkg_payment_details", "Processed");
                    object.put("currency", "INR");
                    object.put("division", "NEET");

                    object.put("exam_slot", open_slot_start_date);

                    object.put("exam_slot_time", open_slot_start_time);
                    object.put("email_id", user_email);
                    object.put("coupon_code", coupun_code);
                    object.put("coupon_id", coupun_id);
                    object.put("school_name", school_name);
                    object.put("school_id", school_id);


                } catch (JSONException e) {
                    // A failed put leaves the object partly filled, and it is still posted below.
                    e.printStackTrace();
                }


                // Blocking POST to api/v1.0/paymentprocess under the activity's domain prefix.
                result = WebUtils.getPostResponce(object.toString(), PPUConstants.fetchPrefixDomainName(activity) + "api/v1.0/paymentprocess");
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    String status = jsonObject.optString("status");
                    if (status.equalsIgnoreCase("success")) {
                        Singleton.getInstance().order_id = "";
                        // optString gives "" when order_id is missing, so a success reply without
                        // it still ends in the failure branch of the UI step. A non-success reply
                        // leaves order_id holding its earlier value.
                        Singleton.getInstance().order_id = jsonObject.optString("order_id");
                        StaticUtilCommon.setFireBaseEvents("ecommerce_purchase","when a user completes purchase",PurchaseZeorPrice_PackageEyse.this.getClass().getSimpleName(),"lnzjdy");


                    } else {


                        StaticUtilCommon.setFireBaseEvents("fail_payment","transaction failed",PurchaseZeorPrice_PackageEyse.this.getClass().getSimpleName(),"");
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    StaticUtilCommon.setFireBaseEvents("fail_payment","transaction failed",PurchaseZeorPrice_PackageEyse.this.getClass().getSimpleName(),"");

                }

                // Back on the main thread, the loader is hidden and the discount field is
                // re-enabled on every outcome.
                activity.runOnUiThread(() -> {
                    UtilCommon.hideProgressLoader(progressBar);
                    txt_discount.setEnabled(true);
                    if (!Singleton.getInstance().order_id.equalsIgnoreCase("")) {

                        try {
                            // The coupon id is cleared only once an order id exists, so after a
                            // failure it remains set.
                            Singleton.getInstance().coupun_id = "";
                            System.out.println("onTransactionSuccess" + Singleton.getInstance().order_id);
                            // Broadcasts the OnUpdateSlideNavigation action so that receivers
                            // registered for it can refresh.
                            activity.sendBroadcast(new Intent("OnUpdateSlideNavigation"));


                                // The success dialog receives the order id, an empty string and
                                // the exam slot start date.
                                Daiolog_Subscription.Dailog_payment_success_eyse(activity, Singleton.getInstance().order_id, "", open_slot_start_date);


                        } catch (Exception e) {
                            // Any exception from the broadcast or the dialog is logged and
                            // reported as a failed payment, even though the server already
                            // returned an order id.
                            Log.d("LOG", "Payment Transaction Failed " + e.getMessage());
                            e.printStackTrace();
                            StaticUtilCommon.setFireBaseEvents("fail_payment","transaction failed",PurchaseZeorPrice_PackageEyse.this.getClass().getSimpleName(),"");
                        }
                    } else {
                        // With no order id, this shows the server-not-responding message and
                        // reports a failed payment.
                        Custom_Toast.sucess_pop_up(activity, LanguageConstants.server_not_responding, 2, 0);
                        StaticUtilCommon.setFireBaseEvents("fail_payment","transaction failed",PurchaseZeorPrice_PackageEyse.this.getClass().getSimpleName(),"");
                    }

                });
            }
        });
        thread.start();

    }
    /**
     * Starts a subscription status check by constructing CheckSubscriptionStatus with the given
     * activity, the context label and an empty third argument.
     */
    protected void SyncSubscription(Activity activity, String context) {

        new CheckSubscriptionStatus(activity, context, "");
    }
}
