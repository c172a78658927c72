/*
 * Completes a purchase whose payable amount is zero by posting an order to the server's
 * paymentprocess endpoint and then showing the outcome. All the work is started by the
 * constructor. It reads preferences, the device id and the device name on the caller's thread,
 * then starts a background thread. That thread builds a JSON request from the arguments and the
 * package fields in the shared Singleton, posts it, and records a success or failure analytics
 * event. Control then returns to the UI thread, which resets the loader and coupon field and, when
 * an order id is present, shows a success dialog and syncs the subscription.
 */
package com.Mivinex.neetaiimspreparation.buymodel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;
import android.widget.EditText;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class provides features to buy package when total amount after deduction is 0
 */
public class PurchaseZeorPrice_Package {

    /**
     * Raw server reply, written on the worker thread and parsed there.
     */
    String result = "";
    /**
     * Copies of the Singleton chapter id and category, taken just before those Singleton fields
     * are cleared.
     */
    String content_level_chapter_id = "", content_level_cat_name = "";
    /**
     * Filled from Settings.Secure.ANDROID_ID and sent as device_id.
     */
    String device_id = "";
    String manacture_name = "";

    SharedPreferences pref;

    /**
     * Building an instance sends the request once, on its own thread. Whatever the outcome,
     * progressbarLoader is hidden and edtCouponCode is re-enabled when the request finishes.
     */
    public PurchaseZeorPrice_Package(final Activity activity, final int transactionDiscount, final String transactionAmount, final String boardId, final String classId, final String subjectId, final Dialog progressbarLoader, final String amountAfter, String extra, final String userId, final String couponCode, final String couponId, final String uniquePackageId, final String selectBatchdate, final EditText edtCouponCode) {
        pref = SharedPrefrences.getPreferences(activity);
        device_id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        Device_info deviceInfo = new Device_info();
        manacture_name = deviceInfo.getDeviceName();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                JSONObject params = new JSONObject();
                try {
                    // couponCode must be non-null here; an empty code clears the Singleton
                    // coupun_id, but couponId is still sent exactly as passed.
                    if (couponCode.length() <= 0) {
                        Singleton.getInstance().coupun_id = "";
                    }
                    params.put("transaction_discount", transactionDiscount);
                    params.put("transaction_amount", transactionAmount);
                    params.put("coupon_id", couponId);
                    params.put("coupon_code", couponCode);
                    params.put("apikey", PPUConstants.API_KEY_NAME);
                    params.put("device_id", device_id);
                    params.put("manufacturer", manacture_name);
                    // Attribution values default to empty strings when they are not stored; if
                    // this block fails, only the referrer object is dropped and the rest of the
                    // request is still sent.
                    try {
                        JSONObject utmObject1 = new JSONObject();
                        utmObject1.put("utm_source", pref.getString(PPUConstants.KEY_UTM_SOURCE, ""));
                        utmObject1.put("utm_campaign", pref.getString(PPUConstants.KEY_UTM_CAMPAIGN, ""));
                        utmObject1.put("utm_medium", pref.getString(PPUConstants.KEY_UTM_MEDIUM, ""));
                        utmObject1.put("utm_term", pref.getString(PPUConstants.KEY_UTM_TERM, ""));
                        utmObject1.put("utm_content", pref.getString(PPUConstants.KEY_UTM_CONTENT, ""));
                        params.put("referrer", utmObject1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    JSONArray packageList = new JSONArray();
                    // The loop runs exactly once, so the package array always holds a single
                    // entry.
                    for (int i = 0; i < 1; i++) {
                        JSONObject packageObject = new JSONObject();
                        packageObject.put("package_id", Singleton.getInstance().package_id);
                        packageObject.put("purchase_date", "");
                        packageObject.put("pkg_payment_type", "paytm");
                        packageObject.put("pkg_payment_details", "Processing");
                        packageObject.put("pkg_activation_date", "");
                        packageObject.put("discount_amount", transactionDiscount);
                        packageObject.put("package_price", Singleton.getInstance().package_amount);
                        packageObject.put("paid_price", transactionAmount);
                        // The currency comes only from the IS_JEE_UAE flag: AED when it is set,
                        // INR otherwise.
                        if (PPUConstants.IS_JEE_UAE) {
                            packageObject.put("currency", "AED");
                        } else {
                            packageObject.put("currency", "INR");
                        }

                        packageObject.put("package_name", Singleton.getInstance().package_name);
                        packageObject.put("board_id", boardId);
                        packageObject.put("class_id", classId);
                        packageObject.put("subject_id", subjectId);
                        packageObject.put("unique_package_id", uniquePackageId);
                        packageObject.put("valid_till", Singleton.getInstance().package_valid_till);
                        packageObject.put("days", "");
                        packageObject.put("status", "0");
                        packageObject.put("purchase_id", userId);
                        packageObject.put("transaction_product_type", "");
                        packageObject.put("ip", "");
                        // JSONObject.put replaces an existing key, so the subject_id sent is the
                        // Singleton subject_is_for_ppu value, not the subjectId argument.
                        packageObject.put("subject_id", Singleton.getInstance().subject_is_for_ppu);
                        packageObject.put("chapter_id", Singleton.getInstance().chapter_id_ppu);
                        packageObject.put("package_category_type", Singleton.getInstance().category_ppu);
                        packageObject.put("topic_id", Singleton.getInstance().buy_topic_id);
                        // When no batch date was chosen, batch_value is left out entirely rather
                        // than sent empty.
                        if (selectBatchdate != null) {
                            packageObject.put("batch_value", selectBatchdate);
                        }
                        packageList.put(packageObject);
                    }
                    params.put("package", packageList);
                    System.out.println("package" + packageList);
                    // The per-unit fields are used once: they are copied here and then cleared, so
                    // a later purchase cannot reuse them, even if the post below fails.
                    content_level_chapter_id = Singleton.getInstance().chapter_id_ppu;
                    content_level_cat_name = Singleton.getInstance().category_ppu;
                    Singleton.getInstance().subject_is_for_ppu = "";
                    Singleton.getInstance().chapter_id_ppu = "";
                    Singleton.getInstance().category_ppu = "";
                    Singleton.getInstance().buy_topic_id = "";


                } catch (JSONException e2) {
                    // A JSON error stops filling params early, but whatever was added so far is
                    // still posted below.
                    e2.printStackTrace();
                }

                // A blocking network call, which is why this whole body runs off the UI thread.
                result = WebUtils.getPostResponce(params.toString(), PPUConstants.fetchPrefixDomainName(activity) + "api/v1.0/paymentprocess");

                try {
                    // A reply that is not valid JSON throws here and is recorded as a failed
                    // payment.
                    JSONObject json = new JSONObject(result);
                    if (json.optString("status").equalsIgnoreCase("success")) {
                        // Only a success status writes order_id; in every other case the UI step
                        // sees whatever order_id already held.
                        Singleton.getInstance().order_id = "";
                        Singleton.getInstance().order_id = json.optString("order_id");
                        if (Singleton.getInstance().package_type != null && !Singleton.getInstance().package_type.isEmpty()) {
                            // Package type "1" is reported as its own event; any other or missing
                            // type logs the generic purchase event.
                            if (Singleton.getInstance().package_type.equalsIgnoreCase("1")) {
                                StaticUtilCommon.setFireBaseEvents("jee_crashcourse_final_purchase", "JEE Crash Course - Subscribed Package", PurchaseZeorPrice_Package.this.getClass().getSimpleName(), "");
                            } else {
                                StaticUtilCommon.setFireBaseEvents("ecommerce_purchase", "when a user completes purchase", PurchaseZeorPrice_Package.this.getClass().getSimpleName(), "lnzjdy");
                            }
                        } else {
                            StaticUtilCommon.setFireBaseEvents("ecommerce_purchase", "when a user completes purchase", PurchaseZeorPrice_Package.this.getClass().getSimpleName(), "lnzjdy");
                        }
                    } else {
                        StaticUtilCommon.setFireBaseEvents("fail_payment", "transaction failed", PurchaseZeorPrice_Package.this.getClass().getSimpleName(), "");
                    }
                } catch (JSONException e3) {
                    e3.printStackTrace();
                    StaticUtilCommon.setFireBaseEvents("fail_payment", "transaction failed", PurchaseZeorPrice_Package.this.getClass().getSimpleName(), "");
                }
                // The UI work moves back to the main thread, where the loader and the coupon field
                // are reset on every outcome.
                activity.runOnUiThread(() -> {
                    UtilCommon.hideProgressLoader(progressbarLoader);
                    edtCouponCode.setEnabled(true);

                    // Success is decided by a non-empty Singleton order_id, not by the reply's
                    // status field.
                    if (!Singleton.getInstance().order_id.equalsIgnoreCase("")) {
                        try {

                            Singleton.getInstance().coupun_id = "";
                            System.out.println("onTransactionSuccess" + Singleton.getInstance().order_id);
                            // Sends the OnUpdateSlideNavigation broadcast before the success
                            // dialog opens.
                            activity.sendBroadcast(new Intent("OnUpdateSlideNavigation"));

                            // fromOldDashboard selects which of the two success dialogs is shown,
                            // and the order id is passed to either one.
                            if (PPUConstants.fromOldDashboard) {
                                Daiolog_Subscription.Dailog_payment_success_old(activity, Singleton.getInstance().order_id, "");
                            } else {
                                Daiolog_Subscription.Dailog_payment_success(activity, Singleton.getInstance().order_id, "");
                            }
                            SyncSubscription(activity, userId);

                        } catch (Exception e) {
                            // An exception from the broadcast, dialog or sync is recorded as a
                            // failed payment, even though the server already returned an order id.
                            Log.d("LOG", "Payment Transaction Failed " + e.getMessage());
                            e.printStackTrace();
                            StaticUtilCommon.setFireBaseEvents("fail_payment", "transaction failed", PurchaseZeorPrice_Package.this.getClass().getSimpleName(), "");
                        }

                    } else {
                        // Reached on a failure status, an unreadable reply or an earlier empty
                        // order_id.
                        Custom_Toast.sucess_pop_up(activity, LanguageConstants.server_not_responding, 2, 0);
                        StaticUtilCommon.setFireBaseEvents("fail_payment", "transaction failed", PurchaseZeorPrice_Package.this.getClass().getSimpleName(), "");
                    }
                });
            }
        };
        // The constructor returns at once while the request runs on this thread.
        Thread thread = new Thread(runnable);
        thread.start();

    }

    protected void SyncSubscription(Activity activity, String userId) {
        // The constructed object is not kept; this runs only after an order id was received.
        new CheckSubscriptionStatus(activity, userId, "");
    }
}
