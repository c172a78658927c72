// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no registry
// here serves. The player stands in plainly: it starts, and plays and shows nothing.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    INTERNAL_ERROR;

    public boolean isUserRecoverableError() {
        return false;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage(name()).create();
    }
}
