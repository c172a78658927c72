package com.Mivinex.neetaiimspreparation.utility;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Storage permission checks for downloads and attachments. */
public class FilePermission {

    static final int REQUEST_STORAGE = 1001;

    /**
     * True when files may be written: from Android 10 the app writes to its own storage without
     * the permission. Otherwise the permission is asked for (when the context is an activity) and
     * false is returned until it is granted.
     */
    public static boolean checkPermissionWriteStorage(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return true;
        }
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
        return false;
    }

    /** Asks for reading and writing storage when either is not granted yet (the context must be an activity). */
    public static void checkPermission(Context context) {
        if (context instanceof Activity && (!granted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                || !granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
