/*
 * Filters incoming broadcasts down to the SMS Retriever action, reads the status and message text
 * from the extras, and forwards the text to one static listener. bindListener must be called
 * before the message arrives, or the message is dropped.
 */
package com.Mivinex.neetaiimspreparation.autosmsdetection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receives the SMS Retriever broadcast and hands the message text to the listener bound last
 * (the open OTP dialog).
 */
public class MySMSBroadcastReceiver extends BroadcastReceiver {

    /**
     * Static, so one listener is shared by every receiver instance; binding a new one replaces the
     * previous one.
     */
    private static SmsListener mListener;

    public static void bindListener(SmsListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        // Only a SUCCESS status with a bound listener and a non-null message reaches the listener;
        // a timeout or any other status code is ignored without notice.
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS && mListener != null) {
            String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
            if (message != null) {
                mListener.messageReceived(message);
            }
        }
    }
}
