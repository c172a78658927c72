// Stand-in for the Paytm payment SDK (com.paytm.pgsdk), which no registry here serves.
// Payment stands in plainly: no payment is ever made; every transaction ends unpaid.
package com.paytm.pgsdk;

/** The SDK's logger: writes to the Android log. */
public class Log {

    public static void e(String tag, String message) {
        android.util.Log.e(tag, String.valueOf(message));
    }
}
