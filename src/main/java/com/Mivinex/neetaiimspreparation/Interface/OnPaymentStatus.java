/*
 * Bridge object for a WebView's JavaScript that reacts to a payment status string. A success
 * status resets the stored coupon, broadcasts a navigation refresh, shows a success dialog and
 * starts a subscription check for the stored user. Any other status shows a toast quoting it. The
 * context must be an Activity for the success path to complete.
 */
package com.Mivinex.neetaiimspreparation.Interface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.Mivinex.neetaiimspreparation.buymodel.CheckSubscriptionStatus;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.customView.Daiolog_Subscription;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.Singleton;

public class OnPaymentStatus {
    private SharedPreferences pref;
    private Context mContext;

    public OnPaymentStatus(Context context) {
        mContext = context;
        pref = SharedPrefrences.getPreferences(mContext);
    }

    @JavascriptInterface
    public void redirectpayment(String status) {
        // Any exception here, such as a null status or a non-Activity context failing the cast, is
        // logged and swallowed, so the calling page gets no error.
        try {
            if (status.equalsIgnoreCase("success")) {
                Singleton.getInstance().coupun_id = "";

                Intent intentPackage = new Intent("OnUpdateSlideNavigation");
                mContext.sendBroadcast(intentPackage);

                Daiolog_Subscription.Dailog_payment_success(mContext, "", "");
                SyncSubscription((Activity) mContext, pref.getString(PPUConstants.USERID, ""));

            } else {
                Custom_Toast.sucess_pop_up(mContext, LanguageConstants.your_payment_has_been + status, 5, 0);

            }
        } catch (Exception e) {
            Log.d("LOG", "Payment Transaction Failed " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Only builds a CheckSubscriptionStatus for the user and keeps no reference; protected so a
     * subclass can change the sync.
     */
    protected void SyncSubscription(Activity activity, String userid) {
        new CheckSubscriptionStatus(activity, userid, "");
    }
}
