/*
 * Moves a "yyyy-MM-dd HH:mm:ss" timestamp 90 minutes earlier, so 10:30:00 becomes 09:00:00, and
 * returns the input unchanged if parsing fails.
 */
package com.Mivinex.neetaiimspreparation;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ConvertTimeZone {

    public static String changeTimeZone(String date) {

        try {
            // Shift the timestamp back by 90 minutes
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long time = sdf.parse(date).getTime() - (90*60*1000);
            Date ss=new Date(time);
            // The pattern is the shifted text itself, and its digits and punctuation are copied
            // literally, so the output matches sdf.format(ss).
            SimpleDateFormat df=new SimpleDateFormat(sdf.format(ss), Locale.US);
            Log.e("DATE_11",""+df.format(ss));
            return df.format(ss);
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }
}
