package com.Mivinex.neetaiimspreparation.jeejuvetus.utils;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import org.json.JSONObject;

/** Screen and null-safety helpers of the new dashboard screens. */
public class ScreenUtils {

    /** Lets the screen draw under a transparent status bar (as the screens' setStatusBarGradiant do). */
    public static void setStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
        }
    }

    /** True when the text holds something: not null, not blank and not the word "null". */
    public static boolean checkStringNullSafety(String value) {
        return value != null && !value.trim().isEmpty() && !value.trim().equalsIgnoreCase("null");
    }

    /** True when the object is there and has at least one key. */
    public static boolean checkJsonObjectNullSafety(JSONObject object) {
        return object != null && object.length() > 0;
    }
}
