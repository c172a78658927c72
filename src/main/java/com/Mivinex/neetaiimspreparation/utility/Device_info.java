/*
 * Gathers device and account facts for the app: a day count for a duration, tablet and screen-size
 * checks, phone and email format checks, the device name, the Google account email and the reduced
 * screen aspect ratio. Most methods stand alone. The email lookup takes two steps: the first call
 * to FetchEmailAddress asks for the GET_ACCOUNTS permission, and only a later call, after the user
 * grants it, reaches getMailAddress. Several methods cast their Context to Activity, so they need
 * an Activity passed in.
 */
package com.Mivinex.neetaiimspreparation.utility;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class Device_info {
    Context cn;

    public final Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}"
                    + "\\@"
                    + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}"
                    + "(" + "\\." + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" + ")+"
    );

    /**
     * Returns a day count with the localized unit: the whole days from TimeUnit when there is at
     * least one, otherwise always 1. For example, 200,000,000 ms is 2 whole days and gives "2 "
     * plus days_txt, 90,000,000 ms gives "1 " plus day_txt, and 3,600,000 ms (under a day) also
     * gives "1 " plus day_txt.
     */
    public static String convertMillisToDays(long totalMillis) {
        long days = 0, itemDays = 0;
        long hours;
        long minutes;
        long seconds;

        seconds = totalMillis % 60;
        minutes = (totalMillis / 60) % 60;
        itemDays = TimeUnit.MILLISECONDS.toDays(totalMillis);
        if (itemDays > 0) {
            // Exactly one day takes the singular unit and larger counts take the plural.
            if (itemDays == 1) {
                return itemDays > 0 ? (String.format("%d", itemDays) + " " + LanguageConstants.day_txt) : (String.format("%d", days).substring(0, 1) + " " + LanguageConstants.day_txt);
            } else {
                return itemDays > 0 ? (String.format("%d", itemDays) + " " + LanguageConstants.days_txt) : (String.format("%d", days).substring(0, 1) + " " + LanguageConstants.days_txt);
            }
        } else {

            // Under a day the remainder is split into hours, minutes and seconds, each padded to
            // two digits; for example, 3,723,000 ms gives 01, 02 and 03.
            long i = totalMillis % (24 * 60 * 60 * 1000);
            if (i > (60 * 60 * 1000))
                hours = i / (60 * 60 * 1000);
            else
                hours = 0;
            i = i % (60 * 60 * 1000);
            if (i > (60 * 1000))
                minutes = i / (60 * 1000);
            else
                minutes = 0;
            i = i % (60 * 1000);
            if (i > 1000)
                seconds = i / 1000;
            else
                seconds = 0;
            String hour=String.valueOf(hours);
            if(hour.length()==1){
                hour="0"+hour;
            }
            String minutesStr=String.valueOf(minutes);
            if(minutesStr.length()==1){
                minutesStr="0"+minutesStr;
            }
            String secondsStr=String.valueOf(seconds);
            if(secondsStr.length()==1){
                secondsStr="0"+secondsStr;
            }
            // Both arms give 1, so any duration under a day is reported as one day.
            days = hours <= 24 ? 1 : 1;
            System.out.println("days"+days);
        }
        // Reached only from the branch under a day, where itemDays is 0, so this returns days with
        // the singular unit.
        return itemDays > 0 ? (String.format("%d", itemDays) + " " + LanguageConstants.day_txt) : (String.format("%d", days) + " " + LanguageConstants.day_txt);
    }

    /**
     * Compares the screen-layout size bits against LARGE, so large and xlarge screens count as
     * tablets; a null context or any exception gives false.
     */
    public static boolean isTablet(Context context) {
        try {
            return context != null && (context.getResources().getConfiguration().screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Fills a fresh DisplayMetrics from the activity's default display and returns it, so the
     * caller can read widthPixels and the other fields.
     */
    public DisplayMetrics FetachWidth(Activity act) {
        DisplayMetrics dm = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * Null or empty input is rejected first; otherwise the platform phone pattern must match the
     * whole sequence.
     */
    public boolean isValidPhoneNumber(CharSequence PhoneNumber) {
        if (!TextUtils.isEmpty(PhoneNumber)) {
            return Patterns.PHONE.matcher(PhoneNumber).matches();
        }
        return false;
    }

    /**
     * The whole string must match the pattern, not just a part of it.
     */
    public boolean checkEmail(String email) {
        return EMAIL_ADDRESS_PATTERN.matcher(email).matches();
    }

    private static final int REQUEST_GET_ACCOUNT = 1;

    /**
     * Returns null on SDK 21 and lower. It also returns null when the permission is missing, and
     * then starts the permission request instead; the address comes back only on a later call,
     * once the permission is granted.
     */
    public String FetchEmailAddress(Context context) {
        int currentapiVersion = Build.VERSION.SDK_INT;
        String emailId = null;
        if (currentapiVersion > 21) {
            if (!isGETACCOUNTSAllowed(context)) {
                requestGET_ACCOUNTSPermission(context);
            } else {
                emailId = getMailAddress(context);
            }
        }
        return emailId;
    }

    private boolean isGETACCOUNTSAllowed(Context context) {
        int hasSMSPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.GET_ACCOUNTS);
        return hasSMSPermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The cast means context must be an Activity; the user's answer arrives in that activity's
     * onRequestPermissionsResult with request code REQUEST_GET_ACCOUNT (1).
     */
    private void requestGET_ACCOUNTSPermission(Context context) {
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.GET_ACCOUNTS)) {
        }
        ActivityCompat.requestPermissions(((Activity) context), new String[]{Manifest.permission.GET_ACCOUNTS},
                REQUEST_GET_ACCOUNT);
    }

    /**
     * Returns an empty string, not null, when the permission is missing, and null when no
     * com.google account name looks like an email.
     */
    public String getMailAddress(Context context) {
        String possibleEmail = null;
    /*
     * Make certain to add android.permission.GET_ACCOUNTS to your Android
     * Manifest, and properly request OS-level user approval.
     */
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }

        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        // Every matching account overwrites both the result and Singleton's email_id, so the last
        // match in the array wins.
        for (Account account : accounts) {
            if (emailPattern.matcher(account.name).matches()) {
                String email = account.name;
                possibleEmail = email;
                Log.i("MY_EMAIL_count", "" + email);
                Singleton.getInstance().email_id = email;
            }
        }
        return possibleEmail;
    }

    /**
     * Avoids repeating the maker when the model already starts with it: maker "abc" and model "abc
     * one" give "Abc one", while "abc" and "X2" give "Abc X2".
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Upper-cases only the first character and leaves the rest unchanged; null or empty input
     * gives an empty string.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }


    /**
     * Works out the diagonal in inches from pixel counts divided by per-axis dpi: 1080 px at 400
     * xdpi is 2.7 in, 1920 px at 400 ydpi is 4.8 in, and sqrt(7.29 + 23.04) is about 5.51. The
     * context must be an Activity.
     */
    public double getScreenSize(Context context) {
        int width, height;
        double wi, hi;
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        wi = width / metrics.xdpi;
        hi = height / metrics.ydpi;
        double x = Math.pow(wi, 2);
        double y = Math.pow(hi, 2);
        double screenInches = Math.sqrt(x + y); // Screen size
        return screenInches;
    }


    /**
     * Logs height/width, then width/height, then the reduced integer ratio with the larger term
     * first; nothing is returned.
     */
    public void getDeviceAspectRatio(Activity act) {
        float aspectRatio = (float) act.getResources().getDisplayMetrics().heightPixels / (float) act.getResources().getDisplayMetrics().widthPixels;
        Log.d("DEVICE_ASPECT_RATIO", "" + aspectRatio);

        DisplayMetrics metrics = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        DisplayMetrics metricsHeight = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(metricsHeight);
        int height = metricsHeight.heightPixels;

        float ratio = (float) width / height;
        Log.d("DEVICE_ASPECT_RATIO", "" + ratio);

        ratio(width, height);
    }

    // A recursive function to
    // find the simplified ratio
    // of a given ratio
    int gcd(int a, int b) {
        // Uses Euclid's algorithm: gcd(1080, 1920) steps through (1920, 1080), (1080, 840), (840,
        // 240), (240, 120) and (120, 0), and returns 120.
        if (b == 0)
            return a;
        return gcd(b, a % b);
    }

    /**
     * Dividing by the gcd turns 1080 by 1920 into 9 by 16, and the larger term is always passed
     * first, so showAnswer logs "16 9" in either orientation.
     */
    void ratio(int a, int b) {

        // Finding gcd of both terms
        int c = gcd(a, b);

        // Converting both terms
        // into simpler terms
        // by dividing them by common factor
        a = a / c;
        b = b / c;

        // printing the result
        if (a > b) {
            showAnswer(a, b);
        } else {
            showAnswer(b, a);
        }
    }

    void showAnswer(int a, int b) {
        Log.d("DEVICE_ASPECT_RATIO", a + " " + b);
        System.out.println(a + " " + b);
    }
}
