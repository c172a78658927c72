/*
 * Turns a past Date into a short relative label by comparing it with the moment this object was
 * built. The labels run from "just now" through minutes, an hour, clock time, yesterday, days and
 * weeks to a month, and then a formatted date. The reference time is captured once per instance,
 * at second precision, so instances should be created fresh for each use. with() replaces the
 * formats used for the clock-time and date results, and locale() only stores a context.
 */
package com.Mivinex.neetaiimspreparation.utility;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeAgo {

    String sDateTimeNow;
    String pastDate;
    String timeFromData;

    @Nullable
    Context context;

    /**
     * The default pattern is also used by the instance initializer to truncate the current time to
     * whole seconds.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    DateFormat timeFormat = new SimpleDateFormat("h:mm aa");

    public TimeAgo locale(@NonNull Context context) {
        this.context = context;
        return this;
    }

    public TimeAgo with(@NonNull SimpleDateFormat simpleDateFormat) {
        this.simpleDateFormat = simpleDateFormat;
        // The pattern must contain a space. The part before it becomes the date-only format and
        // the part after it the time format; a pattern without a space throws
        // ArrayIndexOutOfBoundsException.
        dateFormat = new SimpleDateFormat(simpleDateFormat.toPattern().split(" ")[0]);
        timeFormat = new SimpleDateFormat(simpleDateFormat.toPattern().split(" ")[1]);
        return this;
    }

    java.util.Date dateTimeNow;

    {
        // Runs before the constructor body and before any with() call. The reference time is
        // therefore always formatted and parsed with the default pattern, which drops
        // milliseconds.
        Date currentTime = new Date();
        sDateTimeNow = simpleDateFormat.format(currentTime);
        try {
            dateTimeNow = simpleDateFormat.parse(sDateTimeNow);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;
    private static final int MONTHS_MILLIS = 4 * 7 * DAY_MILLIS;
    private static final int WEEKS_MILLIS = 7 * DAY_MILLIS;


    /**
     * A future date gives a negative difference and returns just_now. Some sample results by age:
     * 30 minutes gives "30" plus mins_ago; 10 days gives 10/7 = 1 plus week_ago; 20 days is under
     * 24.5 days and gives 2 plus weeks_ago; 25 days gives month_ago; 30 days gives the date text.
     */
    public String getTimeAgo(Date date) {
        long diff = dateTimeNow.getTime() - date.getTime();
        if (context == null) {
            if (diff < MINUTE_MILLIS) {
                return LanguageConstants.just_now;
            } else if (diff < 2 * MINUTE_MILLIS) {
                return LanguageConstants.a_min_ago;
            } else if (diff < 50 * MINUTE_MILLIS) {
                return (diff / MINUTE_MILLIS) + LanguageConstants.mins_ago;
            } else if (diff < 90 * MINUTE_MILLIS) {
                return LanguageConstants.a_hour_ago;
            } else if (diff < 24 * HOUR_MILLIS) {
                timeFromData = timeFormat.format(date);
                return timeFromData;
            } else if (diff < 48 * HOUR_MILLIS) {
                return LanguageConstants.yesterday;
            } else if (diff < 7 * DAY_MILLIS) {
                return diff / DAY_MILLIS + LanguageConstants.days_ago;
            } else if (diff < 14 * DAY_MILLIS) {
                return diff / WEEKS_MILLIS + LanguageConstants.week_ago;
            } else if (diff < 3.5 * WEEKS_MILLIS) {
                return diff / WEEKS_MILLIS + LanguageConstants.weeks_ago;
            } else if (diff < 4L * WEEKS_MILLIS) {
                return LanguageConstants.month_ago;
            } else {
                pastDate = dateFormat.format(date);
                return pastDate;
            }
        }
        // Same thresholds and results as the branch for a null context; the stored context does
        // not change any label.
        if (diff < MINUTE_MILLIS) {
            return LanguageConstants.just_now;
        } else if (diff < 2 * MINUTE_MILLIS) {
            return LanguageConstants.a_min_ago;
        } else if (diff < 50 * MINUTE_MILLIS) {
            return (diff / MINUTE_MILLIS) + LanguageConstants.mins_ago;
        } else if (diff < 90 * MINUTE_MILLIS) {
            return LanguageConstants.a_hour_ago;
        } else if (diff < 24 * HOUR_MILLIS) {
            timeFromData = timeFormat.format(date);
            return timeFromData;
        } else if (diff < 48 * HOUR_MILLIS) {
            return LanguageConstants.yesterday;
        } else if (diff < 7 * DAY_MILLIS) {
            return diff / DAY_MILLIS + LanguageConstants.days_ago;
        } else if (diff < 14 * DAY_MILLIS) {
            return diff / WEEKS_MILLIS + LanguageConstants.week_ago;
        } else if (diff < 3.5 * WEEKS_MILLIS) {
            return diff / WEEKS_MILLIS + LanguageConstants.weeks_ago;
        } else if (diff < 4L * WEEKS_MILLIS) {
            return LanguageConstants.month_ago;
        } else {
            pastDate = dateFormat.format(date);
            return pastDate;
        }
    }

}
