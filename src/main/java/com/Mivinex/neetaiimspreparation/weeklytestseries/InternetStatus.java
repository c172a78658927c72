package com.Mivinex.neetaiimspreparation.weeklytestseries;

import android.content.Context;

import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

/**
 * Whether the device has a working connection, asked before a weekly test is fetched.
 */
public class InternetStatus {
    private Context context;

    public InternetStatus(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        return StaticUtilCommon.checkInternetConnection(context);
    }
}
