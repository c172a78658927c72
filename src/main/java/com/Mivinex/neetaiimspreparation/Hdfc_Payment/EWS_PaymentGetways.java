package com.Mivinex.neetaiimspreparation.Hdfc_Payment;

import android.app.Activity;

/**
 * Stands in for the HDFC (EBS) payment gateway, which is not available here: no payment is made.
 * The gateway's answer is always an unpaid (failed) transaction, which is reported back to the
 * server through PayemntProcessEbs with request type "response".
 */
public class EWS_PaymentGetways {

    public static final String UNPAID_RESPONSE = "Transaction Failed";

    public EWS_PaymentGetways(Activity activity, String amount, String email, String userName, String mobile,
                              String address, String postalCode, String city) {
        new PayemntProcessEbs("response", activity, UNPAID_RESPONSE, null, null);
    }
}
