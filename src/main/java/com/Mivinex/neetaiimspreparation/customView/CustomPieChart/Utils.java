package com.Mivinex.neetaiimspreparation.customView.CustomPieChart;

import android.content.res.Resources;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers of the chart package that the homework and attendance screens share: the dates they
 * compare are taken to the start of their day, so a day picked in the calendar equals the day of
 * an entry.
 */
public class Utils {

    private static final String CALENDAR_PATTERN = "EEE MMM dd HH:mm:ss zzz yyyy";
    private static final String SERVER_DAY_PATTERN = "yyyy-MM-dd";
    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String DISPLAY_PATTERN = "dd MMM, yyyy";
    private static Gson gson;

    /** A day picked in the calendar, written as Date.toString(), at the start of that day; null if unreadable. */
    public static Date parseCalendarDate(String date) {
        try {
            return startOfDay(new SimpleDateFormat(CALENDAR_PATTERN, Locale.US).parse(date));
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** A server date ("yyyy-MM-dd", optionally followed by a time) at the start of its day; null if unreadable. */
    public static Date parseHomeworkDate(String date) {
        try {
            return new SimpleDateFormat(SERVER_DAY_PATTERN, Locale.US).parse(date.trim());
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** A server date and time ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd") as "dd MMM, yyyy"; an unreadable text is returned as it is. */
    public static String formatDate(String date) {
        if (date == null) {
            return "";
        }
        for (String pattern : new String[]{SERVER_PATTERN, SERVER_DAY_PATTERN}) {
            try {
                Date parsed = new SimpleDateFormat(pattern, Locale.US).parse(date.trim());
                return new SimpleDateFormat(DISPLAY_PATTERN, Locale.US).format(parsed);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return date;
    }

    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /** The name an upload part carries: its position, then the file's own name, e.g. "0_photo.jpg". */
    public static String createFileName(String path, int index) {
        String name = path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
        return index + "_" + name;
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    private static Date startOfDay(Date date) throws ParseException {
        SimpleDateFormat day = new SimpleDateFormat(SERVER_DAY_PATTERN, Locale.US);
        return day.parse(day.format(date));
    }
}
