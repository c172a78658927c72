package com.Mivinex.neetaiimspreparation.connection;

import android.content.Context;

import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

/**
 * The network check the screens call. It hands on to StaticUtilCommon.checkInternetConnection,
 * which asks for the active network and needs it both available and connected.
 */
public class CheckConnection {

    public static boolean checkingMyNetworkConncetion(Context context) {
        return StaticUtilCommon.checkInternetConnection(context);
    }
}
