package com.Mivinex.neetaiimspreparation.customView;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Tells the user a voucher was redeemed, with the server's message. The tag is "order_id_null"
 * when the reply carried no order id, and empty otherwise; the dialog reads the same either way.
 */
public class SuccessfulRedeemDialog {

    public void show_create_new_password_Dialog(Activity activity, String message, String tag) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
