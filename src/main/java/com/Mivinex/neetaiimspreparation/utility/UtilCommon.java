/*
 * Collects static and instance helpers used across screens: blocking loaders, class-session
 * reminders, file opening, bitmap decoding, window setup and date arithmetic. Reminders start at
 * setReminder, which parses the session start time and then, depending on a constant, either
 * records the session and schedules an exact alarm, or inserts an event with an alert into
 * calendar 1 of the device calendar provider. The calendar path matches events by calendar id,
 * title and start millis, and checkEventAlreadyAdded, removeReminderFromCalendar and
 * checKReminders reuse the same match. The instance dialog helpers rely on the Activity given to
 * the constructor: without one, or while its window is not shown, they leave dialogs untouched.
 */
package com.Mivinex.neetaiimspreparation.utility;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.CalendarContract;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.Mivinex.neetaiimspreparation.BroadCastReciever_.AlarmReceiver;
import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.JuvetusDashboardActivity;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Model.OnlineClasses;
import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class UtilCommon {
    /**
     * Activity whose window visibility gates every instance dialog helper; it stays null when the
     * no-argument constructor is used, and then those helpers do nothing.
     */
    private Activity activity;
    public UtilCommon() {
    }
    public UtilCommon(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds, shows and returns a non-cancelable, untitled dialog with no dimming and a
     * transparent background, so only the layout content is visible; the caller keeps the
     * reference and later passes it to hideProgressLoader. Failures while setting it up are
     * logged, and the dialog is still returned.
     */
    public static Dialog localizationProgressLoader(Context context) {
        Dialog loader = new Dialog(context);
        try {
            loader.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loader.setCancelable(false);
            loader.setContentView(R.layout.layout_localization_loader);
            if (loader.getWindow() != null) {
                loader.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                loader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            loader.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return loader;
    }

    /**
     * Same setup as localizationProgressLoader, but Glide loads the progress drawable into the
     * layout's image view before the dialog is shown, so an animated resource can play.
     */
    public static Dialog showProgressLoader(Context context) {
        Dialog progressLoader = new Dialog(context);
        try {
            progressLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressLoader.setCancelable(false);
            progressLoader.setContentView(R.layout.progress_bar_layout);
            if (progressLoader.getWindow() != null) {
                progressLoader.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                progressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            ImageView progressLoaderView = progressLoader.findViewById(R.id.imgIndoProgress);
            Glide.with(context).load(R.drawable.progress_loader_new).into(progressLoaderView);

            progressLoader.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return progressLoader;
    }

    /**
     * Dismisses only a non-null dialog that is currently showing, so repeated calls or a null
     * reference are harmless no-ops.
     */
    public static void hideProgressLoader(Dialog loaderRef) {
        try {
            if (loaderRef != null)
                if (loaderRef.isShowing())
                    loaderRef.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Treats null and size zero alike; doesListContainData below is its exact negation.
     */
    public static boolean isListEmptyOrNull(List<?> list) {
        if (list == null || list.isEmpty())
            return true;
        else
            return false;
    }

    public static boolean doesListContainData(List<?> list) {
        return !isListEmptyOrNull(list);
    }

    /**
     * Returns the installed versionName of the running package rather than the package name, or
     * null when the package lookup fails.
     */
    public static String getPackageName(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null ? packageInfo.versionName : null;
    }

    /**
     * Writes the bitmap as a JPEG at quality 20 into the app-private "Images" directory, which
     * getDir creates under the "app_" prefix. The file name carries a timestamp to the second, so
     * two saves in the same second overwrite one file. The Uri is parsed from the bare absolute
     * path and has no file scheme; it is returned even if writing failed.
     */
    public static Uri saveChatImage(Bitmap finalBitmap) {
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date());
        String fileName = "ChatBot" + timeStamp + ".JPG";
        // Uses the application context obtained from the Facebook SDK, so that SDK must already be
        // initialized.
        ContextWrapper cw = new ContextWrapper(FacebookSdk.getApplicationContext());
        File directory = cw.getDir("Images", Context.MODE_PRIVATE);
        File file = new File(directory, fileName);
        try {
            FileOutputStream fOut = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 20, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Uri.parse(file.getAbsolutePath());
    }

    /**
     * Reformats a "yyyy-MM-dd hh:mm:ss" string as day, short month name and year in the default
     * locale; any unparseable input, including an empty string, gives "".
     */
    public static String parseDate(String time) {
        String inputPattern = "yyyy-MM-dd hh:mm:ss";
        String outputPattern = "dd MMM yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
        Date date = null;
        try {
            date = inputFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());
        return date == null ? "" : outputFormat.format(date);
    }

    /**
     * Parses the session start in the device time zone. A parse failure leaves timeInMillis at 0,
     * which is never later than now, so no reminder is created; the same holds for any session
     * that has already started.
     */
    public static void setReminder(OnlineClasses classes) {
        long timeInMillis = 0;
        try {
            timeInMillis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(classes.getDate_time()).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (timeInMillis <= System.currentTimeMillis()) {
            return;
        }

        // 0: alarm set by the app, 1: event in the device calendar
        switch (PPUConstants.IN_APP_NOTIFICATION_TYPE) {
            case 0:
                addAlarmReminder(classes, timeInMillis);
                break;
            case 1:
                addReminderInCalendar(classes, timeInMillis);
                break;
        }
    }

    /**
     * Skips sessions whose id is already stored, then stores a record before scheduling, so a
     * second call for the same session schedules nothing.
     */
    private static void addAlarmReminder(OnlineClasses classes, long timeInMillis) {
        DbManager dbManager = new DbManager(FacebookSdk.getApplicationContext());
        boolean exist = dbManager.checkIfNotificationExists(classes.getSession_id());
        if (exist)
            return;

        String currentTime = String.valueOf(timeInMillis);
        dbManager.insertNotification(currentTime, classes.getSession_id(), "1", classes.getTitle(), classes.getTopic_name());

        AlarmManager alarmManager = (AlarmManager) FacebookSdk.getApplicationContext().getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(FacebookSdk.getApplicationContext(),
                AlarmReceiver.class);
        intent.putExtra("id", classes.getSession_id());
        intent.putExtra("title", classes.getTitle());
        intent.putExtra("description", classes.getTopic_name());
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

        // The request code is the low 32 bits of the alarm time. Two reminders at the same
        // millisecond share a request code, and FLAG_UPDATE_CURRENT then replaces the first
        // intent's extras with the second's.
        int id = (int) timeInMillis;
        System.out.println("UtilCommon.addAlarmReminder " + id + " alarm time = " + timeInMillis);
        PendingIntent mPendingIntent =
                PendingIntent.getBroadcast(FacebookSdk.getApplicationContext(), id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Below KitKat only the plain set call exists. KitKat up to Lollipop uses setExact.
        // Marshmallow and later use setExactAndAllowWhileIdle, so the alarm still fires while the
        // device is in Doze.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(
                        AlarmManager.RTC_WAKEUP,
                        timeInMillis,
                        mPendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP,
                        timeInMillis,
                        mPendingIntent);
            }
        } else {
            alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    timeInMillis,
                    mPendingIntent);
        }

    }

    public static void addReminderInCalendar(OnlineClasses classes, long timeInMillis) {
        // The duplicate check matches calendar 1, the title and the start time, as the removal does.
        boolean isRemdAdded = checkEventAlreadyAdded(classes);
        if (isRemdAdded) {
            return;
        }
        Uri CALENDAR_URI = Uri.parse(getCalendarUriBase(true) + "events");
        ContentResolver cr = FacebookSdk.getApplicationContext().getContentResolver();
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, 1); // coz by default 1
        values.put(CalendarContract.Events.TITLE, classes.getTitle());
        values.put(CalendarContract.Events.DESCRIPTION, "Live Now");
        values.put(CalendarContract.Events.ALL_DAY, 0); // 0 for false, 1 for true
        System.out.println("UtilCommon.addReminderInCalendar " + timeInMillis);
        values.put(CalendarContract.Events.DTSTART, timeInMillis);
        // The event lasts one hour: 60 * 60 * 1000 = 3,600,000 ms after the start.
        values.put(CalendarContract.Events.DTEND, timeInMillis + (60 * 60 * 1000));
        values.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone.getID());
        values.put(CalendarContract.Events.HAS_ALARM, 1); // 0 for false, 1 for true

        Uri event = cr.insert(CALENDAR_URI, values);

        final Uri REMINDERS_URI = Uri.parse(getCalendarUriBase(true) + "reminders");
        values = new ContentValues();
        // The insert returns the new event's URI, whose last segment is its row id; the reminder
        // row is linked to the event through that id.
        values.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(event.getLastPathSegment()));
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // Zero minutes makes the alert fire exactly at the event start.
        values.put(CalendarContract.Reminders.MINUTES, 0);


        Uri uri = cr.insert(REMINDERS_URI, values);
        System.out.println("UtilCommon.addReminderInCalendar " + uri);
    }

    /**
     * Uses the same pattern as setReminder so the dtstart used for matching equals the value that
     * was stored; it returns 0 on failure, and 0 then matches no real event start.
     */
    private static long getStartMillis(OnlineClasses classes) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(classes.getDate_time()).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Undoes addReminderInCalendar for the event matched by calendar 1, title and start millis,
     * and logs how many events and reminders were deleted.
     */
    public static void removeReminderFromCalendar(OnlineClasses classes) {
        Uri updateUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, Long.parseLong(String.valueOf(classes.getSession_id())));

        ContentResolver cr = FacebookSdk.getApplicationContext().getContentResolver();

        Uri CALENDAR_URI = Uri.parse(getCalendarUriBase(true) + "events");
        String startMillis = String.valueOf(getStartMillis(classes));
        // The matching event ids are queried before the delete on the next line, because once the
        // events are gone their ids can no longer be looked up to remove the reminder rows.
        Cursor eventCursor = cr.query(CALENDAR_URI, new String[]{"_id"}, "calendar_id=? and title=? and dtstart=? ", new String[]{"1", classes.getTitle(), startMillis}, null);
        int result = cr.delete(CALENDAR_URI, "calendar_id=? and title=? and dtstart=? ", new String[]{"1", classes.getTitle(), startMillis});

        final Uri REMINDERS_URI = Uri.parse(getCalendarUriBase(true) + "reminders");
        String where = CalendarContract.Reminders.EVENT_ID + "=?";
        String[] value = new String[1];
        // Reminders are deleted by matching their event id against the ids of the matched events.
        int deletedReminderCount = 0;
        while (eventCursor != null && eventCursor.moveToNext()) {
            value[0] = eventCursor.getString(0);
            deletedReminderCount += cr.delete(REMINDERS_URI, where, value);
        }
        if (eventCursor != null) {
            eventCursor.close();
        }
        System.out.println("UtilCommon.removeReminderFromCalendar result = " + result + " result1 = " + deletedReminderCount);
    }

    /**
     * Returns true when at least one event in calendar 1 has the session's title and start millis;
     * addReminderInCalendar relies on this to avoid inserting a duplicate.
     */
    public static boolean checkEventAlreadyAdded(OnlineClasses classes) {
        System.out.println("UtilCommon.checkEventAlreadyAdded " + classes.getTitle());
        String[] l_projection = new String[]{
                "_id",
                "account_name",
                "calendar_displayName",
                "ownerAccount"
        };
        Uri l_calendars = Uri.parse(getCalendarUriBase(true) + "events");
        ContentResolver cr = FacebookSdk.getApplicationContext().getContentResolver();
        Cursor l_managedCursor = cr.query(l_calendars, l_projection, "calendar_id=? and title=? and dtstart=? ", new String[]{"1", classes.getTitle(), String.valueOf(getStartMillis(classes))}, null);
        if (l_managedCursor != null && l_managedCursor.moveToFirst()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true only when a row in the reminders table references the session's matched
     * calendar event.
     */
    public static boolean checKReminders(OnlineClasses classes) {
        boolean returnVal = false;

        ContentResolver cr = FacebookSdk.getApplicationContext().getContentResolver();
        String calendarPath = null;
        // API level 7 and below use the older "calendar" authority; later levels use
        // "com.android.calendar", which is the same split getCalendarUriBase makes.
        if (Build.VERSION.SDK_INT <= 7) {
            calendarPath = "content://" + "calendar" + "/reminders";
        } else {
            calendarPath = "content://" + "com.android.calendar" + "/reminders";
        }

        // The id of the session's calendar event, or -1 when none matches, is put directly into
        // the selection string.
        Cursor eventCursor = cr.query(Uri.parse(getCalendarUriBase(true) + "events"), new String[]{"_id"}, "calendar_id=? and title=? and dtstart=? ", new String[]{"1", classes.getTitle(), String.valueOf(getStartMillis(classes))}, null);
        String selectQuery = "event_id=" + (eventCursor != null && eventCursor.moveToFirst() ? eventCursor.getLong(0) : -1);
        if (eventCursor != null) {
            eventCursor.close();
        }


        Cursor mPeopleCursor = cr.query(Uri.parse(calendarPath), new String[]{"event_id"}, selectQuery, null, null);

        if (mPeopleCursor != null && mPeopleCursor.moveToFirst()) {

            return returnVal = true;
        }


        return returnVal;
    }


    /**
     * With true it returns the provider root, to which callers append "events" or "reminders";
     * with false it returns the calendars table URI. The string is round-tripped through Uri.parse
     * before being returned.
     */
    public static String getCalendarUriBase(boolean l_eventUri) {
        String l_calendarUriBase = null;
        Uri l_calendars;
        try {
            if (Build.VERSION.SDK_INT <= 7) {
                l_calendarUriBase = l_eventUri ? "content://calendar/" : "content://calendar/calendars";
            } else {
                l_calendarUriBase = l_eventUri ? "content://com.android.calendar/" : "content://com.android.calendar/calendars";

            }
            l_calendars = Uri.parse(l_calendarUriBase);
        } catch (Exception e) {
            e.printStackTrace();
            l_calendars = null;
        }
        return l_calendars.toString();
    }

    /**
     * Checks only that the activity reference is non-null and the fragment is attached; it does
     * not check whether the activity is visible.
     */
    public boolean isActivityRunningAndFragmentAdded(Activity activity, Fragment fragment) {
        return isActivityNotNull(activity)
                && fragment.isAdded();
    }

    /**
     * Uses the stored activity field: true only when it is set and its root decor view is shown,
     * meaning the window is attached and visible.
     */
    private boolean isActivityRunning() {
        return isActivityNotNull(activity)
                && activity.getWindow().getDecorView().getRootView().isShown();
    }

    /**
     * Same visibility test as the private overload, but for an activity passed by the caller.
     */
    public boolean isActivityRunning(Activity activity) {
        return isActivityNotNull(activity)
                && activity.getWindow().getDecorView().getRootView().isShown();
    }

    /**
     * Returns the activity cast to the dashboard type, or null when it is a different type or
     * null.
     */
    public BaseActivityDashboard setBaseActivityDashboardContext(Activity activity) {

        return activity instanceof BaseActivityDashboard ? (BaseActivityDashboard) activity : null;
    }

    /**
     * Same pattern as setBaseActivityDashboardContext, for the Juvetus dashboard type.
     */
    public JuvetusDashboardActivity setJuvetusDashboardActivityContext(Activity activity) {

        return activity instanceof JuvetusDashboardActivity ? (JuvetusDashboardActivity) activity : null;
    }

    /**
     * Resolves to the Dialog overload of isDialogNotNull, so it is false while the stored activity
     * is not visible.
     */
    private boolean isDialogShowing(Dialog dialog) {
        return isDialogNotNull(dialog)
                && dialog.isShowing();
    }

    private boolean isDialogNotShown(Dialog dialog) {
        return isDialogNotNull(dialog) && !dialog.isShowing();
    }

    /**
     * Cancel the dialog
     */
    public void cancelDialog(Dialog dialog) {
        // Because ProgressDialog extends Dialog, the compiler picks this overload only when the
        // argument's static type is Dialog; a ProgressDialog variable goes to the overload further
        // down.
        if (dialog != null && isDialogShowing(dialog))
            dialog.cancel();
    }

    /**
     * Resets the overlay layout to transparent, which undoes the translucent background that
     * showDialogFreemium applies, and then cancels the dialog; nothing happens unless the stored
     * activity is visible and the dialog is showing.
     */
    public void cancelDialogFreemium(Dialog dialog, RelativeLayout relativeLayout) {
        if (dialog != null && isDialogShowing(dialog)) {
            relativeLayout.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
            dialog.cancel();
        }

    }

    /**
     * ProgressDialog counterpart of the Dialog check below, but it has no exception guard.
     */
    private boolean isDialogNotNull(ProgressDialog progressDialog) {
        return isActivityRunning()
                && progressDialog != null;
    }

    private boolean isDialogShowing(ProgressDialog progressDialog) {
        return isDialogNotNull(progressDialog)
                && progressDialog.isShowing();
    }

    private boolean isDialogNotShown(ProgressDialog progressDialog) {
        return isDialogNotNull(progressDialog) && !progressDialog.isShowing();
    }

    /**
     * Show the progress dialog
     *
     * @param progressDialog to show
     */
    public void showDialog(ProgressDialog progressDialog) {
        // Shows the dialog only when the stored activity is visible and the dialog is not already
        // up, so repeated calls do not show it twice.
        if (isDialogNotShown(progressDialog)) {
            progressDialog.show();
        }
    }

    /**
     * Dismiss the progress dialog
     *
     * @param progressDialog to dismiss
     */
    public void dismissDialog(ProgressDialog progressDialog) {
        if (isDialogShowing(progressDialog)) {
            progressDialog.dismiss();
        }
    }

    /**
     * Cancel the progress dialog
     *
     * @param progressDialog to cancel
     */
    public void cancelDialog(ProgressDialog progressDialog) {
        if (isDialogShowing(progressDialog)) {
            progressDialog.cancel();
        }
    }

    private boolean isDialogNotNull(Dialog dialog) {
        boolean returnVal = false;
        try {
            returnVal = isActivityRunning()
                    && dialog != null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return returnVal;
    }

    /**
     * Show the dialog
     *
     * @param dialog to show
     */
    public void showDialog(Dialog dialog) {
        try {
            // This null check is repeated inside isDialogNotNull through isActivityRunning; both
            // lead to the same no-op when no activity was given.
            if (activity != null) {
                if (isDialogNotShown(dialog)) {
                    dialog.show();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the dialog and, 700 ms later on the main thread, darkens the given layout to
     * translucent black, so the overlay appears after the dialog has opened; cancelDialogFreemium
     * reverses the color.
     */
    public void showDialogFreemium(Dialog dialog, RelativeLayout relativeLayout) {
        try {
            if (activity != null) {
                if (isDialogNotShown(dialog)) {
                    dialog.show();
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        public void run() {
                            relativeLayout.setBackgroundColor(activity.getResources().getColor(R.color.translucent_black));
                        }
                    }, 700);

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Dismiss the progress dialog
     *
     * @param dialog Refers to the instance of dialog to dismiss
     */
    public void dismissDialog(Dialog dialog) {
        try {
            if (isDialogShowing(dialog)) {
                dialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The first decode only serves to fill outWidth and outHeight, which calculateInSampleSize
     * reads; the second decode applies the chosen sample size in RGB_565, using 2 bytes per pixel.
     * It returns null if the file cannot be decoded.
     */
    public static Bitmap decodeSampledBitmapFromFile(String filePath, int reqWidth,
                                                     int reqHeight) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;//optional
        options.inDither = true;//optional
        BitmapFactory.decodeFile(filePath, options);
        int inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);

        return bitmap;
    }

    /**
     * Picks the smaller of the two rounded ratios so that neither side is reduced below roughly
     * the requested size. For a 4000x3000 image with a 1000x1000 request, heightRatio = 3 and
     * widthRatio = 4, so the result is 3. An image that already fits gives 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * @param fileUri Refers to the filepath of file which is required to open
     */
    public void openDownlodedFile(Context context, String fileUri, String pdf_title) {
        // Null or empty paths only show the localized error toast.
        if (fileUri == null || fileUri.isEmpty()) {
            Toast.makeText(context, LanguageConstants.Something_went_wrong_message, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                    m.invoke(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {//for pdf file
                // File types are chosen by substring, checked in order: ".pdf" first, then ".doc",
                // which also covers ".docx", then ".ppt", which also covers ".pptx", then the
                // image extensions.
                if (!TextUtils.isEmpty(fileUri) && fileUri.contains(".pdf")) {

                    // From Lollipop on, PDFs open in the in-app renderer activity, which receives
                    // the path and the display title as extras.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//open pdf by built-in viewer
                        Intent target = new Intent(context,
                                PdfRendererBasicActivity.class);
                        target.putExtra("file_name", fileUri);
                        target.putExtra("file_title", pdf_title);
                        context.startActivity(target);

                    } else {//open pdf by adobe
                        boolean checkPackage = checkPackage(context, "com.adobe.reader");
                        if (checkPackage) {
                            loadDocInReader(context, fileUri);
                        } else {
                            try {
                                FileOpenDefaulIntent.openFile(context, new File(fileUri));
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(context, "Please install pdf reader app.", Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Toast.makeText(context, "Something went wrong. Please try again!", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                } else if (!TextUtils.isEmpty(fileUri) && (fileUri.contains(".doc") || fileUri.contains(".docx"))) {//for doc file
                    try {
                        String appName = "com.microsoft.office.word";
                        // When the Word app is not installed, the user is sent to its Play Store
                        // page instead of opening the file.
                        boolean appInstall = FileOpenDefaulIntent.appExists(context, appName);
                        if (appInstall) {
                            FileOpenDefaulIntent.openFile(context, new File(fileUri));
                        } else {
                            FileOpenDefaulIntent.launchPlayStoreWithAppPackage(context, appName);
                        }
                    } catch (Exception e) {
                        Toast.makeText(context, "Something went wrong. Please try again!", Toast.LENGTH_SHORT).show();
                    }
                } else if (!TextUtils.isEmpty(fileUri) && fileUri.contains(".ppt") || fileUri.contains(".pptx")) {
                    try {
                        FileOpenDefaulIntent.openFile(context, new File(fileUri));
                    } catch (Exception e) {
                        Toast.makeText(context, LanguageConstants.unsupprted_file_error, Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else if (!TextUtils.isEmpty(fileUri) && fileUri.contains(".jpg") || fileUri.contains(".jpeg") || fileUri.contains(".png")) {
                    FileOpenDefaulIntent.openFile(context, new File(fileUri));
                } else {
                    Toast.makeText(context, LanguageConstants.unsupprted_file_error, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*Check whether the package exists or not*/
    public static boolean checkPackage(Context context, String packagename) {
        try {
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Intent to show pdf in reader
     */
    private void loadDocInReader(Context context, String uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        File file;
        try {
            Intent intent = new Intent();
            intent.setPackage("com.adobe.reader");
            file = new File(uri);
            intent.setDataAndType(Uri.fromFile(file), "application/pdf");
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Decodes a local file at full size as ARGB_8888, which uses 4 bytes per pixel. It returns
     * null for a null or empty path, a missing file or undecodable data.
     */
    public static Bitmap getBitmap(String url) {
        Bitmap bmp = null;
        try {
            if (url != null && !url.isEmpty()) {
                File imgFile = new File(url);

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                bmp = BitmapFactory.decodeStream(new FileInputStream(imgFile), null, options);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bmp;
    }

    /**
     * KitKat alone gets a translucent status bar. From KitKat on, content is laid out full screen
     * under the status bar. From Lollipop on, the translucent flag is cleared and the status bar
     * is painted transparent instead, so the content shows through it.
     */
    public static void setConfigurations(Activity activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets or clears the given bits and keeps all other window flags; for example, flags 0b0101
     * with bits 0b0100 and on false gives 0b0001.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Locks tablets to landscape and every other device to portrait.
     */
    public static void setOrientation(Activity activity) {
        try {
            boolean isTablet = Device_info.isTablet(activity);
            if (isTablet) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Whole days between two dates in the given format, parsed with the English locale; integer
     * division truncates, so a difference of 47 hours, 169,200,000 ms, gives 1. The result is
     * negative when the "to" date comes first.
     */
    public static long Daybetween(String str_from_date, String str_to_date, String date_format) {
        long actualDays;
        SimpleDateFormat dateFormat = new SimpleDateFormat(date_format, Locale.ENGLISH);
        Date date_from_date = null;
        Date date_to_date = null;
        long diff;
        try {
            date_from_date = dateFormat.parse(str_from_date);
            date_to_date = dateFormat.parse(str_to_date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        diff = date_to_date.getTime() - date_from_date.getTime();
        actualDays = (diff / (1000 * 60 * 60 * 24));
        return actualDays;
    }

    /**
     * The underline spans the whole string, from index 0 to its length.
     */
    public static CharSequence getUnderlinedText(String policyText) {
        // Created a regular text with the below statement.
        SpannableString spanString = new SpannableString(policyText);
        // Used the below statement to underline the text in the label.
        spanString.setSpan(new UnderlineSpan(), 0, policyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * The only test here is a null check; visibility is checked separately by isActivityRunning.
     */
    private boolean isActivityNotNull(Activity activity) {
        return activity != null;
    }

}
