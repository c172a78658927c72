/*
 * Marks an activity's window with FLAG_SECURE, which keeps its content out of screenshots and
 * non-secure displays. It also fixes the orientation to landscape or portrait, depending on what
 * Device_info.isTablet reports.
 */
package com.Mivinex.neetaiimspreparation.utility;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;
import android.widget.RelativeLayout;

public class PreventScreenCapture {

    public PreventScreenCapture(Context context,RelativeLayout mainLayout) {
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException. Setting the flag
     * during onCreate covers the window before its content is first shown.
     */
    public PreventScreenCapture(Context context) {
        ((Activity)context).getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );

        /*lock tablets to landscape and phones to portrait*/
        if (Device_info.isTablet(context)){
            ((Activity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }else{
            ((Activity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public PreventScreenCapture(Context context, boolean isPrivate) {

    }
}
