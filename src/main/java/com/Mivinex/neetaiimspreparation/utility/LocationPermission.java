package com.Mivinex.neetaiimspreparation.utility;

import android.app.Activity;

import com.Mivinex.neetaiimspreparation.loginprocess.CheckLocationPermission;

/** The last known location fetch of CheckLocationPermission, for the profile screens. */
public class LocationPermission extends CheckLocationPermission {

    public LocationPermission(Activity activity) {
        super(activity);
    }

    public interface DataFecthced extends Datafetched {
    }
}
