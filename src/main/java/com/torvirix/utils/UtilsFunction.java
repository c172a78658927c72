package com.torvirix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.Mivinex.neetaiimspreparation.connection.CheckConnection;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UtilsFunction {

    // device time as the test start time sent on submit
    public static String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    // large and extra-large screens count as tablets
    public static boolean isTabletDevice(Context context) {
        return context != null && (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    // block placed in the head and before the end of the body of every question page: MathML of
    // the questions is drawn by the WebView itself, this only lays it out
    public static String getMathMlData() {
        return "<style>\n"
                + "math{font-size:110%;}\n"
                + "math[display=\"block\"]{display:block;text-align:center;margin:8px 0;}\n"
                + "</style>\n";
    }

    // fade in a row the first time it is bound past the last animated position
    public static void setAnimation(TextView view, int position, int lastPosition, Context context) {
        if (position > lastPosition) {
            view.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        }
    }

    public static boolean checkInternetConnection(Context context) {
        return CheckConnection.checkingMyNetworkConncetion(context);
    }

    public static void setStatusBarGradiant(Activity activity, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }
}
