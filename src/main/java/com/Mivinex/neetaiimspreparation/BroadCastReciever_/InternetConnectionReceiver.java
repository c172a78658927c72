/*
 * Reports whether the device has an active network, either on demand through a static check or on
 * each connectivity broadcast. On a broadcast it passes the result to one static listener, if one
 * is set.
 */
package com.Mivinex.neetaiimspreparation.BroadCastReciever_;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetConnectionReceiver extends BroadcastReceiver {

    /**
     * Static, so it is a single slot shared by all receiver instances; assigning a new listener
     * replaces the old one.
     */
    public static ConnectionReceiverListener connectionReceiverListener;


    /**
     * Returns false when the ConnectivityManager is unavailable or no network is active, and true
     * while a network is connected or connecting.
     */
    public static boolean isConnected(Context context) {

        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;

        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

            boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

            // Broadcasts that arrive while no listener is set are dropped, and failures are only
            // printed.
            if (connectionReceiverListener != null)
                connectionReceiverListener.onNetworkConnectionChanged(isConnected);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public interface ConnectionReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
