// Stand-in for the Paytm payment SDK (com.paytm.pgsdk), which no registry here serves.
// Payment stands in plainly: no payment is ever made; every transaction ends unpaid.
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaytmPaymentTransactionCallback {

    void onTransactionSuccess(Bundle inResponse);

    void onTransactionFailure(String inErrorMessage, Bundle inResponse);

    void networkNotAvailable();

    void someUIErrorOccurred(String inErrorMessage);

    void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl);

    void onBackPressedCancelTransaction();

    void clientAuthenticationFailed(String inErrorMessage);
}
