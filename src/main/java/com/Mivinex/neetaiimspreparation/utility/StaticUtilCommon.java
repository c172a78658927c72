/*
 * Static helpers that screens call directly. They style the window and status bar and pad content
 * by the gap between real and usable display height. They also style score strings with spans,
 * send one analytics event to Firebase, Facebook and optionally Adjust, map numeric app ids to
 * names, gate log output on a constant, hide the keyboard, format clock times, check connectivity
 * and look for a storage root that holds the app's folder. The class has no fields: each method
 * works only from its arguments, the window, system services or ApplicationMain. The window-flag
 * setters call the padding routines after setting flags, and the string-based setFireBaseEvents
 * builds a map for the map-based overload.
 */
package com.Mivinex.neetaiimspreparation.utility;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.facebook.appevents.AppEventsLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class StaticUtilCommon {
    /**
     * Sets the status bar to a resolved ARGB color, not a resource id. On API levels below
     * Lollipop it does nothing, because setStatusBarColor does not exist there.
     */
    public static void SetActionBarColor(int colorId, Activity contex) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = contex.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(colorId);
        }
    }

    /**
     * Builds a span over the leading part of marki only. When timeSpdn is blank, that part is
     * everything before the first "%" (if PrecentageColor) or "/", enlarged 1.5x and tinted.
     * Otherwise it is the first whitespace-separated word, tinted and bold at normal size. For
     * example, "45/60" with a blank timeSpdn styles "45". timeSpdn must not be null, because
     * trim() is called on it.
     */
    public static SpannableString setTwoStringsWithDiffFonts(int colors, Activity activity, String marki,boolean PrecentageColor,String timeSpdn) {
        SpannableString innerString = new SpannableString(marki);
        if (!timeSpdn.trim().isEmpty()){
            // A leading space makes words[0] empty, so every span then covers zero characters.
            String[] words = marki.split("\\s+");
            innerString.setSpan(new RelativeSizeSpan(1f), 0, words[0].length(), 0);
            // ContextCompat.getColor is used from M upward; the older branch uses
            // Resources.getColor, which takes no theme. Both branches give the same span ranges.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Log.e("enterd", "==m==");
                innerString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, colors)), 0, words[0].length(), 0);

                innerString.setSpan(new StyleSpan(Typeface.BOLD), 0, words[0].length(), 0);
            } else {
                Log.e("enterd", "==14==");
                innerString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(colors)), 0, words[0].length(), 0);
                innerString.setSpan(new StyleSpan(Typeface.BOLD), 0, words[0].length(), 0);
            }
        }else{
            String[] words;
            if (PrecentageColor){
                // If the separator is missing, words[0] is the whole string, so the whole text is
                // enlarged and tinted.
                words=marki.split("%");
            }else{
                words=marki.split("/");
            }
            innerString.setSpan(new RelativeSizeSpan(1.5f),0,words[0].length(),0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Log.e("enterd", "==m==");
                innerString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, colors)), 0, words[0].length(), 0);
            } else {
                Log.e("enterd", "==14==");
                innerString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(colors)), 0, words[0].length(), 0);
            }
        }
        return innerString;
    }

    /**
     * Lets the layout extend under the system bars and makes the navigation bar translucent. It
     * then calls getSoftButtonsBarSizePortNav, which clears the bottom padding of the root child.
     * Below API 19 no flags or padding change.
     */
    public static void setFullSatusBarNewGradiantAndNav(Activity context) {
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = context.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getSoftButtonsBarSizePortNav(context);
        }
    }
    /**
     * Reads the platform dimension named navigation_bar_height from the "android" package. Returns
     * 0 if that name is not found (id 0) or if the lookup throws.
     */
    public static int getSoftButtonsBarSizePort(Context context) {
        try {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height",
                    "dimen", "android");
            if (resourceId > 0) {
                return resources.getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Sets the same window flags as setFullSatusBarNewGradiantAndNav, but pads the root child by
     * the height the system bars take, through getSoftButtonsBarSizePortNavOld.
     */
    public static void setFullSatusBarNewGradiantAndNavOld(Activity context) {
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = context.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getSoftButtonsBarSizePortNavOld(context);
        }
    }


    /**
     * Passes a parsed color literal to SetActionBarColor, so the same API-level check applies.
     */
    public static void newDesignDashBoardSetActionBarColor(Activity context) {
        SetActionBarColor(Color.parseColor("#d8cd3f"), context);
    }

    public static void newDesignVideoSetActionBarColor(Activity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = context.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#7a856c"));
        }
    }

    /*Firebase effects Set*/


    public static void setEventsDynamic11_12Class(String event,String key,Context context,String category,String classSend){
        // Appends a class suffix to both the key and the event, chosen by how classSend ends. For
        // example, key "quiz" with "Class XII" becomes "quiz12" and "...12th". Any other ending
        // leaves both unchanged. The checks do not overlap: "XII" does not end with "XI", and
        // "XII+" matches neither earlier test. classSend must not be null.
        Log.e("CEHGKKkkkkkk","777777777777777777"+classSend);
        if (classSend.endsWith("XI")) {
            key = key+"11";
            event = event + "11th";
        } else if (classSend.endsWith("XII")) {
            key = key+"12";
            event = event + "12th";
        } else if (classSend.endsWith("XII+")) {
            key = key+"12_plus";
            event = event+"12th+";
        }
        // The suffixed key is passed as the analytics event name, the suffixed event as its
        // description, and the category as the screen name. The empty token skips Adjust.
        StaticUtilCommon.setFireBaseEvents(key, event, category, "");
    }


    /**
     * Logs a named event with description and screenName bundle entries through a logger built on
     * the application instance. No Activity is needed.
     */
    public static void facebookEvent(String desc, String event, String scrreen) {
        AppEventsLogger logger = AppEventsLogger.newLogger(ApplicationMain.getInstance());
        Bundle params = new Bundle();
        params.putString("description", desc);
        params.putString("screenName", scrreen);
        logger.logEvent(event, params);
    }

    /**
     * Sends one event to Firebase (through the map overload) and then to Facebook, with the same
     * screenName and description. It also sends it to Adjust when a token is given. adjustToken
     * must be non-null; an empty string skips Adjust.
     */
    public static void setFireBaseEvents(String event, String description, String screenName, String adjustToken) {
        printLog("FireBaseEvents", "event " + event);
        printLog("FireBaseEvents", "desc " + description);
        Map<String, Object> dataForEvent = new HashMap<>();
        dataForEvent.put("screenName", screenName);
        dataForEvent.put("description", description);
        StaticUtilCommon.setFireBaseEvents(event, dataForEvent);
        facebookEvent(description, event, screenName);
        if (!adjustToken.equals("")) {
            AdjustEvent adjustEvent = new AdjustEvent(adjustToken);
            Adjust.trackEvent(adjustEvent);
        }
    }

    /**
     * Turns each map value into a string with String.valueOf, so a null value is sent as "null".
     * It logs to Firebase and then reports the event name through trackScreenView. Any exception,
     * such as a null analytics instance, is printed and swallowed, so callers never see a failure.
     */
    public static void setFireBaseEvents(String eventName, Map<String, Object> data) {
        try {
            Bundle params = new Bundle();
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                params.putString(entry.getKey(), String.valueOf(entry.getValue()));
            }
            ApplicationMain.getFirebaseAnalytics().logEvent(eventName, params);
            ApplicationMain.getInstance().trackScreenView(eventName);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void setEditTextMaxLength(TextView edt, int maxLength) {
        // Replaces every existing input filter on the view with a single length cap.
        edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Ids 1, 4 and 5 share the login_name string, and 2, 3 and 6 each have their own. Any other id
     * returns an empty string.
     */
    public static String GetAppName(Context context, int App_Id) {
        String appname = "";
        switch (App_Id) {
            case 1:
                appname = context.getResources().getString(R.string.login_name);
                break;
            case 2:
                appname = context.getResources().getString(R.string.app_name_2);
                break;
            case 3:
                appname = context.getResources().getString(R.string.app_name_3);
                break;
            case 6:
                appname = context.getResources().getString(R.string.app_name_6);
                break;
            case 4:
            case 5:
                appname = context.getResources().getString(R.string.login_name);
                break;
        }
        return appname;
    }

    /**
     * Only ids 1, 2, 4 and 5 map to the base-code constant. Ids 3 and 6, and any unknown id,
     * return an empty string.
     */
    public static String getAppNameCodeBase(int App_Id) {
        String appname = "";
        switch (App_Id) {
            case 1:
            case 2:
            case 4:
            case 5:
                appname = PPUConstants.IIT_APP_BASE_CODE;
                break;
        }
        return appname;
    }


    /**
     * For each signing certificate of this package, logs a Base64 SHA digest under the tag "TAG".
     * Base64 flag 0 is DEFAULT, so a line break ends each logged string. Failures are only logged.
     */
    public static void printHashKey(Context pContext) {
        try {
            PackageInfo info = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.i("TAG", "printHashKey() Hash Key: " + new String(Base64.encode(md.digest(), 0)));
            }
        } catch (final NoSuchAlgorithmException e) {
            Log.e("TAG", "printHashKey()", e);
        } catch (final Exception e) {
            Log.e("TAG", "printHashKey()", e);
        }
    }

    /**
     * Pads the view's bottom by the height that getRealMetrics reports beyond getMetrics. For
     * example, 2340 real and 2214 usable gives 126 px. Otherwise the padding is zero. The reused
     * metrics object is overwritten by the second call, which is why usableHeight is read first.
     * Below API 17 the view is not touched.
     */
    public static void getSoftButtonsBarSizePort(Activity context, View view) {
        if (Build.VERSION.SDK_INT >= 17) {
            //getWindowManager().getDefaultDisplay().getRealMetrics(metrics); gives correct display size but its only available
            //in API level 17
            DisplayMetrics metrics = new DisplayMetrics();
            context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int usableHeight = metrics.heightPixels;
            context.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            int realHeight = metrics.heightPixels;
            if (realHeight > usableHeight)
                view.setPadding(0, 0, 0, realHeight - usableHeight);
            else
                view.setPadding(0, 0, 0, 0);
            return;
        }
    }

    /**
     * Measures usable and real height like getSoftButtonsBarSizePortNavOld, but both branches set
     * zero padding. The root child's padding is therefore cleared whatever the difference is.
     */
    public static void getSoftButtonsBarSizePortNav(Activity context) {
        ViewGroup mContentView = (ViewGroup) context.findViewById(Window.ID_ANDROID_CONTENT);
        // getChildAt(0) returns null when the content frame has no child yet; the check below
        // guards against that.
        ViewGroup mChildOfContent = (ViewGroup) mContentView.getChildAt(0);

        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int usableHeight = metrics.heightPixels;
        context.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

        int realHeight = metrics.heightPixels;
        if (mChildOfContent != null) {
            if (realHeight > usableHeight) {
                mChildOfContent.setPadding(0, 0, 0, 0);
            } else {
                mChildOfContent.setPadding(0, 0, 0, 0);
            }
        }
    }
    /**
     * Pads the first child of the content frame by the real-minus-usable height, or resets it to
     * zero. Calling it again with the same metrics gives the same padding, because setPadding
     * replaces rather than adds.
     */
    public static void getSoftButtonsBarSizePortNavOld(Activity context) {
        ViewGroup mContentView = (ViewGroup) context.findViewById(Window.ID_ANDROID_CONTENT);
        ViewGroup mChildOfContent = (ViewGroup) mContentView.getChildAt(0);

        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int usableHeight = metrics.heightPixels;
        context.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

        int realHeight = metrics.heightPixels;
        if (mChildOfContent != null){
            if (realHeight > usableHeight) {
                mChildOfContent.setPadding(0, 0, 0, realHeight - usableHeight);
            } else {
                mChildOfContent.setPadding(0, 0, 0, 0);
            }
        }
    }
    /**
     * Writes debug-level logs only when PPUConstants.PRINTLOG is set. A null tag or message skips
     * the call instead of passing null to Log.
     */
    public static void printLog(String message, String vartext) {
        if (PPUConstants.PRINTLOG) {
            if (vartext != null && message != null) {
                Log.d(message, vartext);
            }
        }
    }

    /**
     * Same gate as printLog, but at error level.
     */
    public static void printLoge(String message, String vartext) {
        if (PPUConstants.PRINTLOG) {
            if (vartext != null && message != null) {
                Log.e(message, vartext);
            }
        }
    }


    /**
     * With no focused view, a new unattached View stands in, so getWindowToken can be called
     * without a null check.
     */
    public static void hideKeyboard(Activity pActivity) {
        InputMethodManager inputManager = (InputMethodManager) pActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocusedView = pActivity.getCurrentFocus();
        if (currentFocusedView == null) {
            currentFocusedView = new View(pActivity);
        }
        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }

    /**
     * Formats the time in the calendar's default time zone as a 12-hour clock. Hour 0 is shown as
     * 12, single-digit hours get a leading space and minutes are zero-padded. For example, 21:05
     * gives " 9:05 PM".
     */
    public static String ChatBotTimeFromMillies(long posixTime) {
        StringBuffer strBuffer = new StringBuffer(8);
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(new Date(posixTime));

        int hr = gc.get(GregorianCalendar.HOUR);
        if (hr == 0) {
            hr = 12;
        }
        if (hr < 10) {
            strBuffer.append(" ");
        }
        strBuffer.append(hr);
        strBuffer.append(":");
        hr = gc.get(GregorianCalendar.MINUTE);
        if (hr < 10) {
            strBuffer.append("0");
        }
        strBuffer.append(hr);
        hr = gc.get(GregorianCalendar.AM_PM);
        if (hr == GregorianCalendar.AM) {
            strBuffer.append(" AM");
        } else {
            strBuffer.append(" PM");
        }
        return strBuffer.toString();
    }

    /**
     * Maps screen density to an asset suffix by falling through thresholds from high to low. For
     * example, 2.75 gives "3x" and 1.5 gives "2x". From 1.0 up to 1.5 a tablet gets "3x" and other
     * devices "1x". Below 1.0 the result is "1x".
     */
    public static String getDensityName(Context context) {
        double density = context.getResources().getDisplayMetrics().density;
        if (density >= 4.0) {
            return "4x";
        }
        if (density >= 3.0) {
            return "3x";
        }
        if (density >= 2.0) {
            return "3x";
        }
        if (density >= 1.5) {

            return "2x";
        }
        if (density >= 1.0) {
            if(Device_info.isTablet(context)){
                return "3x";
            }else {
                return "1x";
            }

        }
        return "1x";
    }
    public static boolean checkInternetConnection(Context pContext) {
        ConnectivityManager conMgr = (ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports itself both available and connected.
        // Each check calls getActiveNetworkInfo again.
        if (conMgr.getActiveNetworkInfo() != null && conMgr.getActiveNetworkInfo().isAvailable() && conMgr.getActiveNetworkInfo().isConnected()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean checkNetwork(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Uses only availability, not connection state, of the Wi-Fi and mobile networks. It can
        // therefore return true where checkInternetConnection returns false.
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if ((wifi != null && wifi.isAvailable()) || (mobile != null && mobile.isAvailable())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Searches in two stages for the first mount root that contains SDCARD_ROOT_FOLDER_NAME. First
     * it treats each environment value as a path and returns the first one holding that folder.
     * Then it parses mount lines and picks among the candidates found. It returns an empty string
     * when the candidates give no match.
     */
    public static String getStorageDirectories() {
        String[] paths = null;
        BufferedReader valilAppPath = null;

        Map<String, String> env = System.getenv();
        for (String key : env.keySet()) {
            // The length limit applies to the variable's name, not its value. Per-entry errors are
            // ignored, so one bad entry does not stop the scan.
            if (key.length() < 150) {
                try {
                    if ((new File(env.get(key) + "/" + LanguageConstants.SDCARD_ROOT_FOLDER_NAME).exists())) {
                        return env.get(key);
                    }
                } catch (Exception e) {
                }
            }
        }

        try {
            valilAppPath = new BufferedReader(new FileReader("/proc/mounts"));

            ArrayList<String> lstPaths = new ArrayList<String>();

            for (String line = valilAppPath.readLine(); line != null; line = valilAppPath.readLine()) {

                // A line must mention vfat, /mnt or /storage before it is split. The second
                // space-separated token is the mount point.
                if (line.contains("vfat") || line.contains("/mnt") || line.contains("/storage")) {
                    StringTokenizer tokens = new StringTokenizer(line, " ");
                    tokens.nextToken(); //device
                    String mountPoint = tokens.nextToken(); //mount point

                    // The primary external storage path is accepted without checking for the
                    // folder.
                    if (mountPoint.equals(Environment.getExternalStorageDirectory().getPath())) {
                        lstPaths.add(mountPoint);
                        continue;
                    }

                    // Volume-daemon block devices are accepted unless they are secure, asec, obb,
                    // device-mapper or tmpfs mounts. Other mounts are accepted only when the app
                    // folder already exists under them.
                    if (line.contains("/dev/block/vold")) {
                        if (!line.contains("/mnt/secure") && !line.contains("/mnt/asec")
                                && !line.contains("/mnt/obb") && !line.contains("/dev/mapper") && !line.contains("tmpfs")) {
                            lstPaths.add(mountPoint);
                        }
                    } else {
                        try {
                            if (new File(mountPoint, LanguageConstants.SDCARD_ROOT_FOLDER_NAME).exists()) {
                                lstPaths.add(mountPoint);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }

            paths = new String[lstPaths.size()];
            int i = 0;
            for (int j = 0; j < lstPaths.size(); j++) {
                paths[i] = lstPaths.get(j);
                i++;
            }

        } catch (FileNotFoundException localFileNotFoundException) {
        } catch (IOException localIOException) {
        } finally {
            if (valilAppPath != null) {
                try {
                    valilAppPath.close();
                } catch (IOException localIOException3) {
                }
            }
        }

        // With several candidates, the first one holding the app folder wins, or an empty string
        // if none does. A single candidate is returned even without the folder.
        if (paths.length > 1) {
            String pathOfSdCard = "";
            for (int i = 0; i < paths.length; i++) {
                if (new File(paths[i] + "/" + LanguageConstants.SDCARD_ROOT_FOLDER_NAME).exists()) {
                    pathOfSdCard = paths[i];
                    break;
                }
            }
            return pathOfSdCard;
        } else {
            return paths.length == 1 ? paths[0] : "";
        }
    }

    /**
     * Returns the usable display height in pixels, widened to double. The width is read but not
     * returned.
     */
    public static double getScreenResolution(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int deviceScreenResolutionWidth = metrics.widthPixels;
        int deviceScreenResolution = metrics.heightPixels;
        System.out.println("deviceScreenResolution"+"====>"+deviceScreenResolution);
        return deviceScreenResolution;
    }


    /**
     * @function: This function will calculate screen width.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * @function: for unit conversion
     */
    public static float convertDpToPixel(Context context,float dp) {
        // Multiplies by the logical density of the default display. For example, 16 dp at density
        // 2.625 gives 42.0 px.
        float px = 0;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        float density = displaymetrics.density;
        px = dp * density;
        return px;
    }

}
