// Stand-in for the Paytm payment SDK (com.paytm.pgsdk), which no registry here serves.
// Payment stands in plainly: no payment is ever made; every transaction ends unpaid.
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class PaytmPGService {

    private PaytmOrder order;

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    public void initialize(PaytmOrder order, PaytmMerchant merchant, Object certificate) {
        this.order = order;
    }

    /** Ends the transaction unpaid: the callback hears of a failure, on the main thread. */
    public void startPaymentTransaction(Activity activity, boolean hideHeader, boolean sendAllChecksumResponseParamsToPG,
                                        final PaytmPaymentTransactionCallback callback) {
        final Bundle response = new Bundle();
        if (order != null && order.getRequestParamMap() != null && order.getRequestParamMap().get("ORDER_ID") != null) {
            response.putString("ORDERID", order.getRequestParamMap().get("ORDER_ID"));
        }
        response.putString("STATUS", "TXN_FAILURE");
        response.putString("RESPMSG", "Payment not completed");
        new Handler(Looper.getMainLooper()).post(() -> callback.onTransactionFailure("Payment not completed", response));
    }
}
