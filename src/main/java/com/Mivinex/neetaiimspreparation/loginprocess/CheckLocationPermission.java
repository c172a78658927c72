/*
 * Reads the device's last known location and hands it to a listener. Callers construct it with an
 * Activity, call init() to create the fused location client, register a Datafetched callback with
 * setDataFecthced, and then call getLocationUpdates. init must come first because
 * getLocationUpdates uses the client directly. The request is skipped silently when neither
 * location permission is granted, and the callback fires only for a non-null location.
 */
package com.Mivinex.neetaiimspreparation.loginprocess;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;

public class CheckLocationPermission {

    private FusedLocationProviderClient    fusedLocationClient;
    private Activity                       activity;
    private Datafetched datafetched;

    public CheckLocationPermission(Activity activity) {
        this.activity=activity;
    }

    public void init(){
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
    }

    @SuppressWarnings("MissingPermission")
    public void getLocationUpdates() {
        // Returns only when both fine and coarse permission are denied, so either one alone lets
        // the request go ahead; no permission is requested here.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(activity, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // Last known location
                        if(location!=null){
                            datafetched.data(location);
                        }
                    }
                });
    }

    public void setDataFecthced(Datafetched datafetched){
        this.datafetched=datafetched;
    }
    public  interface Datafetched{
        void data(Location location);
    }

}
