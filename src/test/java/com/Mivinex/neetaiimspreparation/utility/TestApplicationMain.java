package com.Mivinex.neetaiimspreparation.utility;

import com.google.android.gms.common.GoogleApiAvailability;

/**
 * The app under Robolectric, which takes this class by its name in place of ApplicationMain. Play services keep the
 * manifest's com.google.android.gms.version from their first read for the rest of the JVM; reading it here, while the
 * app is installed, keeps a background thread that an earlier test left going from making that first read between two
 * tests, when the package is not installed, and keeping 0 (every later video player would then throw).
 */
public class TestApplicationMain extends ApplicationMain {

    @Override
    public void onCreate() {
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        super.onCreate();
    }
}
