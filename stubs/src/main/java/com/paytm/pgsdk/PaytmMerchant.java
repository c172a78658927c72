// Stand-in for the Paytm payment SDK (com.paytm.pgsdk), which no registry here serves.
// Payment stands in plainly: no payment is ever made; every transaction ends unpaid.
package com.paytm.pgsdk;

public class PaytmMerchant {

    private final String checksumGenerationURL;
    private final String checksumVerificationURL;

    public PaytmMerchant(String checksumGenerationURL, String checksumVerificationURL) {
        this.checksumGenerationURL = checksumGenerationURL;
        this.checksumVerificationURL = checksumVerificationURL;
    }
}
