// Stand-in for the Paytm payment SDK (com.paytm.pgsdk), which no registry here serves.
// Payment stands in plainly: no payment is ever made; every transaction ends unpaid.
package com.paytm.pgsdk;

import java.util.Map;

public class PaytmOrder {

    private final Map<String, String> requestParamMap;

    public PaytmOrder(Map<String, String> requestParamMap) {
        this.requestParamMap = requestParamMap;
    }

    public Map<String, String> getRequestParamMap() {
        return requestParamMap;
    }
}
