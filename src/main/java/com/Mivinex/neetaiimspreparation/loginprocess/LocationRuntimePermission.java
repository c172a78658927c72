/*
 * Requests the fine and coarse location permissions through one process-wide instance, and sends
 * the user to location settings when GPS is off. getInstance keeps the first activity it is given,
 * so later screens call setActivity to swap it. isAllPermissionAvailable must run before the other
 * public methods, since it fills requiredPermissions and getUnGrantedPermissionsList iterates that
 * list. requestPermissionsIfDenied refreshes the list of missing permissions and then either shows
 * an explanation dialog or requests at once. Every actual request is followed by the GPS check in
 * turnGPSOn.
 */
package com.Mivinex.neetaiimspreparation.loginprocess;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.Mivinex.neetaiimspreparation.R;

import java.util.ArrayList;

/**
 * LocationRuntimePermission is a helper class that is used for checking Location permission
 * And For send User to Settings Activity
 *
 */
public class LocationRuntimePermission {

    /**
     * The activity's permission-result callback receives this code.
     */
    private final int PERMISSION_REQUEST_CODE = 1;
    private final String PERMISSION_ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    private final String PERMISSION_ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    /**
     * Shared across the process; it holds the first caller's activity until setActivity replaces
     * it.
     */
    static LocationRuntimePermission runtimePermissionHelper = null;
    private Activity activity;
    /**
     * Null until initPermissions runs; getUnGrantedPermissionsList would throw
     * NullPointerException before then.
     */
    private ArrayList<String> requiredPermissions;
    /**
     * Holds the missing permissions from the last refresh; canShowPermissionRationaleDialog and
     * askPermissions read this field rather than checking again.
     */
    private ArrayList<String> unGrantedPermissions = new ArrayList<>();

    private LocationRuntimePermission(Activity activity) {
        this.activity = activity;
    }

    /**
     * Synchronized so concurrent callers cannot create two instances; once one exists, the
     * activity argument is ignored.
     */
    static public synchronized LocationRuntimePermission getInstance(Activity activity) {
        if (runtimePermissionHelper == null) {
            runtimePermissionHelper = new LocationRuntimePermission(activity);
        }
        return runtimePermissionHelper;

    }

    /**
     * Rebuilt on each call, so the list holds exactly fine and coarse location, with no
     * duplicates.
     */
    private void initPermissions() {

        requiredPermissions = new ArrayList<>();
        requiredPermissions.add(PERMISSION_ACCESS_FINE_LOCATION);
        requiredPermissions.add(PERMISSION_ACCESS_COARSE_LOCATION);
    }

    /**
     * When a rationale is due, the dialog's turn-on button performs the request; cancel requests
     * nothing.
     */
    public void requestPermissionsIfDenied() {
        unGrantedPermissions = getUnGrantedPermissionsList();
        if (canShowPermissionRationaleDialog()) {
            Dialog dialog = new Dialog(activity, R.style.Instruction_Dialog);
            if (dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_ask_location_permission, null);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(false);
            TextView turnOnLocationButton = dialog.findViewById(R.id.turnonloc);
            TextView cancel = dialog.findViewById(R.id.cancel);
            turnOnLocationButton.setOnClickListener((v) -> {
                dialog.dismiss();
                dialog.cancel();
                // Uses the missing list captured when the dialog was opened.
                this.askPermissions();
            });
            cancel.setOnClickListener((v) -> {
                dialog.dismiss();
                dialog.cancel();
            });
            if (!dialog.isShowing()) {
                dialog.show();
            }
            return;
        }
        askPermissions();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * True if any missing permission has a rationale due; an empty list gives false.
     */
    public boolean canShowPermissionRationaleDialog() {
        boolean canShowRationale = false;
        for (String permission : unGrantedPermissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                canShowRationale = true;
            }
        }
        return canShowRationale;
    }

    /**
     * Requests only when a rationale is due; on a first ask, when the system reports no rationale,
     * nothing happens.
     */
    public void askPermissionsSingle() {
        unGrantedPermissions = getUnGrantedPermissionsList();
        if (canShowPermissionRationaleDialog() && unGrantedPermissions.size() > 0) {
            ActivityCompat.requestPermissions(activity, unGrantedPermissions.toArray(new String[unGrantedPermissions.size()]), PERMISSION_REQUEST_CODE);
            turnGPSOn();
        }
    }

    private void askPermissions() {
        // An empty list means everything is granted, so neither the request nor the settings
        // screen appears.
        if (unGrantedPermissions.size() > 0) {
            ActivityCompat.requestPermissions(activity, unGrantedPermissions.toArray(new String[unGrantedPermissions.size()]), PERMISSION_REQUEST_CODE);
            turnGPSOn();
        }
    }

    /**
     * Runs right after requestPermissions returns, without waiting for the user's answer; if the
     * provider check throws, the status stays false and settings open anyway.
     */
    private void turnGPSOn() {
        boolean gpsLocationStatus = false;
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        try {
            gpsLocationStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (!gpsLocationStatus){
            activity.startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));

        }

    }

    public boolean isAllPermissionAvailable() {
        // Resets requiredPermissions, then returns false at the first permission not granted.
        initPermissions();
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * This local list shadows the field; callers store the result in the field themselves.
     */
    public ArrayList<String> getUnGrantedPermissionsList() {
        ArrayList<String> unGrantedPermissions = new ArrayList<>();
        for (String permission : requiredPermissions) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                unGrantedPermissions.add(permission);
            }
        }
        return unGrantedPermissions;
    }

}
