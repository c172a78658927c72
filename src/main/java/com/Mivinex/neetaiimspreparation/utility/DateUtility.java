/*
 * Converts date and time strings between the layouts the methods parse, mostly "yyyy-MM-dd
 * HH:mm:ss" or "yyyy-MM-dd", and display text, and derives statuses, day counts and millisecond
 * values from them. Most formatters take the same path: parse the input, format it once to read
 * its two-digit day, pick an ordinal suffix for that day with getDayNumberSuffix or addDateSuffix,
 * then build a second SimpleDateFormat pattern with the suffix, and sometimes a month name from
 * getMonthForInt or getMonthlanguage, quoted as literal text, and format the same date again.
 * Formatters are created inside each call, mostly with the default locale, so methods share no
 * state and need no call order. Some methods declare ParseException; others catch it and return an
 * empty string or zero.
 */
package com.Mivinex.neetaiimspreparation.utility;

import android.util.Log;

import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;

import java.math.BigDecimal;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Has no fields; the non-static methods such as buyPackageYears need an instance but read no
 * instance state.
 */
public class DateUtility {
    /**
     * Formats a start and end timestamp, both "yyyy-MM-dd HH:mm:ss", as a range with an HTML
     * superscript ordinal on each day. In an English locale, a start on the 1st at 10:00 and an
     * end the same day at 12:30 give "01<sup>st</sup> Jan (10:00 AM to 12:30 PM)". Either string
     * failing to parse throws ParseException.
     */
    public static String ModifiedUpcomingDateForCAFoundation(String strStartDT, String strEndDT) throws ParseException {
        SimpleDateFormat df_start_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat df_start_time = new SimpleDateFormat("dd MMM yyyy, hh:mm aa", Locale.getDefault());

        SimpleDateFormat df_end_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat df_end_time = new SimpleDateFormat("dd MMM yyyy, hh:mm aa", Locale.getDefault());

        String dateStr1 = "", dateStr2 = "";

        // This text is only used to read its first two characters. The pattern starts with "dd",
        // so they are always the zero-padded day, "01" to "31".
        String formattedStart = df_start_time.format(df_start_date.parse(strStartDT));
        SimpleDateFormat dfFormater = new SimpleDateFormat("dd MMM", Locale.getDefault());
        // Compares only the day and month text, so two timestamps on the same day and month of
        // different years count as the same day.
        boolean isBothDateSame = dfFormater.format(df_start_date.parse(strStartDT)).equalsIgnoreCase(dfFormater.format(df_start_date.parse(strEndDT)));
        String formattedEnd = df_end_time.format(df_end_date.parse(strEndDT));

        if (formattedStart != null && formattedEnd != null) {
            // The suffix goes inside single quotes so SimpleDateFormat writes it as literal text
            // instead of reading its letters as pattern letters. For day "21" the pattern becomes
            // dd'<sup>st</sup>' MMM with a trailing space, so the time can follow directly.
            String date1MonthAppendFormat = "dd'" + getDayNumberSuffix(formattedStart.substring(0, 2)) + "' MMM ";
            String date2MonthAppendFormate = "dd'" + getDayNumberSuffix(formattedEnd.substring(0, 2)) + "' MMM ";
            dateStr1 = new SimpleDateFormat(date1MonthAppendFormat, Locale.getDefault()).format(df_start_date.parse(strStartDT));
            dateStr2 = new SimpleDateFormat(date2MonthAppendFormate, Locale.getDefault()).format(df_end_date.parse(strEndDT));

            if (isBothDateSame) {
                // Same-day case: the day is written once and both times go in brackets after it.
                return dateStr1 + "(" + ModifyDateToTime(strStartDT) + " to " + ModifyDateToTime(strEndDT) + ")";
            } else {
                // Different days: each day is written before its own time, e.g. "01<sup>st</sup>
                // Jan 10:00 AM to 02<sup>nd</sup> Jan 11:00 AM".
                return dateStr1 + ModifyDateToTime(strStartDT) + " to " + dateStr2 + ModifyDateToTime(strEndDT);
            }
        }
        return "";
    }

    /**
     * Builds the same kind of range as ModifiedUpcomingDateForCAFoundation, but the year is
     * included and a comma separates the first date from its time. The start pattern ends at the
     * year with no trailing space because ", " is appended after it. The end pattern keeps a
     * trailing space before its time.
     */
    public static String weeklyTestPaperDate(String strStartDT, String strEndDT) throws ParseException {
        SimpleDateFormat df_start_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat df_start_time = new SimpleDateFormat("dd MMM yyyy, hh:mm aa", Locale.getDefault());

        SimpleDateFormat df_end_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat df_end_time = new SimpleDateFormat("dd MMM yyyy, hh:mm aa", Locale.getDefault());

        String dateStr1 = "", dateStr2 = "";

        String formattedStart = df_start_time.format(df_start_date.parse(strStartDT));
        SimpleDateFormat dfFormater = new SimpleDateFormat("dd MMM", Locale.getDefault());
        boolean isBothDateSame = dfFormater.format(df_start_date.parse(strStartDT)).equalsIgnoreCase(dfFormater.format(df_start_date.parse(strEndDT)));
        String formattedEnd = df_end_time.format(df_end_date.parse(strEndDT));

        if (formattedStart != null && formattedEnd != null) {
            // The end date is only shown when the two timestamps fall on different day-and-month
            // values.
            String date2MonthAppendFormate = "dd'" + getDayNumberSuffix(formattedEnd.substring(0, 2)) + "' MMM yyyy ";
            String date1MonthAppendFormat = "dd'" + getDayNumberSuffix(formattedStart.substring(0, 2)) + "' MMM yyyy";

            dateStr1 = new SimpleDateFormat(date1MonthAppendFormat, Locale.getDefault()).format(df_start_date.parse(strStartDT));
            dateStr2 = new SimpleDateFormat(date2MonthAppendFormate, Locale.getDefault()).format(df_end_date.parse(strEndDT));

            if (isBothDateSame)
                return dateStr1 + ", " + ModifyDateToTime(strStartDT) + " to " + ModifyDateToTime(strEndDT);
            else
                return dateStr1 + ", " + ModifyDateToTime(strStartDT) + " to " + dateStr2 + ModifyDateToTime(strEndDT);
        }

        return "";
    }

    /**
     * Formats only the two dates, with plain-text ordinals from addDateSuffix and no times. Both
     * patterns end in a space, so for the 1st to the 5th of January the result reads "01st Jan
     * <year>  to 05th Jan <year> ", with two spaces before "to" and one at the end.
     */
    public static String dateFormatDD_MM_YY(String strStartDT, String strEndDT) throws ParseException {
        SimpleDateFormat df_start_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat df_start_time = new SimpleDateFormat("dd MMM yyyy, hh:mm aa", Locale.getDefault());
        SimpleDateFormat df_end_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat df_end_time = new SimpleDateFormat("dd MMM yyyy, hh:mm aa", Locale.getDefault());
        String dateStr1 = "", dateStr2 = "";
        String formattedStart = df_start_time.format(df_start_date.parse(strStartDT));
        String formattedEnd = df_end_time.format(df_end_date.parse(strEndDT));
        if (formattedStart != null && formattedEnd != null) {

            String date1MonthAppendFormat = "dd'" + addDateSuffix(formattedStart.substring(0, 2)) + "' MMM yyyy ";
            String date2MonthAppendFormate = "dd'" + addDateSuffix(formattedEnd.substring(0, 2)) + "' MMM yyyy ";
            dateStr1 = new SimpleDateFormat(date1MonthAppendFormat, Locale.getDefault()).format(df_start_date.parse(strStartDT));
            dateStr2 = new SimpleDateFormat(date2MonthAppendFormate, Locale.getDefault()).format(df_end_date.parse(strEndDT));
            return dateStr1 + " to " + dateStr2;
        }
        return "";
    }

    /**
     * Reads a "dd-MM-yyyy" date and writes the day with a superscript ordinal, the full month name
     * from getMonthForInt and the year. For the 21st of March in an English locale the result is
     * "21<sup>st</sup>March ,<year>": no space between the suffix and the month, and a space
     * before the comma.
     */
    public static String commonStandardNewDateFormat(String givenDateString) throws ParseException {
        String dateStr1 = "";

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        SimpleDateFormat df_start = new SimpleDateFormat("dd MMM,yyyy", Locale.getDefault());

        Date dateArr = sdf.parse(givenDateString);
        String formattedDate = df_start.format(dateArr);

        // Date.getMonth is zero-based (0 is January) and uses the default time zone, matching the
        // index range getMonthForInt accepts.
        String strYearMonth = getMonthForInt(dateArr.getMonth());

        // The month name sits inside the same quoted literal as the suffix. Unquoted, its letters,
        // such as the M in "March", would be read as pattern letters.
        String date1MonthAppendFormat = "dd'" + getDayNumberSuffix(formattedDate.substring(0, 2)) + strYearMonth + "' ,yyyy";
        dateStr1 = new SimpleDateFormat(date1MonthAppendFormat, Locale.getDefault()).format(sdf.parse(givenDateString));
        return dateStr1;
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into "day + ordinal + month name, year". The month
     * comes from getMonthlanguage, and the time of day is dropped from the result. For the 21st of
     * the third month the pattern built is dd'st <march constant>', yyyy. The bracketed output
     * pattern is only used to read the two day digits.
     */
    public static String parseDateToddMMyyyy(String time) throws ParseException {
        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        String outputPattern = "dd MMM yyyy (hh:mm a)";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());

        Date date = inputFormat.parse(time);

        String formattedDate = outputFormat.format(date);

        String strYearMonth = getMonthlanguage(date.getMonth());


        String date1MonthAppendFormat = "dd'" + addDateSuffix(formattedDate.substring(0, 2)) + " " + strYearMonth + "', yyyy";



        StaticUtilCommon.printLog("date",date1MonthAppendFormat);

        return new SimpleDateFormat(date1MonthAppendFormat, Locale.getDefault()).format(inputFormat.parse(time));

    }

    /**
     * Returns the full month name from DateFormatSymbols for the default locale for a zero-based
     * index 0 to 11, e.g. 2 gives "March" in an English locale. Any other index returns the
     * literal "wrong".
     */
    private static String getMonthForInt(int num) {
        String month = "wrong";
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        if (num >= 0 && num <= 11) {
            month = months[num];
        }
        return month;
    }


    /**
     * Maps a zero-based month index to the matching LanguageConstants month field, e.g. 0 gives
     * LanguageConstants.january. Indexes outside 0 to 11 return an empty string. Callers pass
     * Date.getMonth or a one-based month minus one.
     */
    public static String getMonthlanguage(int num) {

        StaticUtilCommon.printLog("date","num "+num);
        String month = "";
        switch (num) {
            case 0:
                month = LanguageConstants.january;
                break;
            case 1:
                month = LanguageConstants.february;
                break;
            case 2:
                month = LanguageConstants.march;
                break;
            case 3:
                month = LanguageConstants.april;
                break;
            case 4:
                month = LanguageConstants.may;
                break;
            case 5:
                month = LanguageConstants.june;
                break;
            case 6:
                month = LanguageConstants.july;
                break;
            case 7:
                month = LanguageConstants.august;
                break;
            case 8:
                month = LanguageConstants.september;
                break;
            case 9:
                month = LanguageConstants.october;
                break;
            case 10:
                month = LanguageConstants.november;
                break;
            case 11:
                month = LanguageConstants.december;
                break;

        }
        return month;
    }

    /**
     * Takes a one-based month number as text, with or without a leading zero, and returns the
     * matching LanguageConstants month through getMonthlanguage. A null argument throws
     * NullPointerException at startsWith. Non-numeric text throws NumberFormatException, because
     * neither branch catches it.
     */
    public static String parsemonthlanguage(String month) {

        String strmonth = null;

        if(month.startsWith("0")){
            month.replace("0","").trim();
                    // Integer.parseInt accepts leading zeros, so "03" parses to 3 and maps to
                    // index 2.
                    int monthint = Integer.parseInt(month);


                    strmonth = getMonthlanguage(monthint - 1);

                    StaticUtilCommon.printLog("date",month);
                    StaticUtilCommon.printLog("date",""+monthint);
                    StaticUtilCommon.printLog("date",strmonth);
        } else {
            // For "12" this gives 12, and getMonthlanguage(11) returns the December constant. "0"
            // or "13" give indexes outside 0 to 11 and so an empty string.
            int monthint = Integer.parseInt(month);


            strmonth = getMonthlanguage(monthint - 1);

            StaticUtilCommon.printLog("date",month);
            StaticUtilCommon.printLog("date",""+monthint);
            StaticUtilCommon.printLog("date",strmonth);
        }

        return strmonth;
    }

    /**
     * Returns only the 12-hour time of a "yyyy-MM-dd HH:mm:ss" timestamp, uppercased so that a
     * lower-case am/pm marker from the locale is shown as AM/PM. For 14:05:00 the result is "02:05
     * PM".
     */
    private static String ModifyDateToTime(String which_dt) throws ParseException {

        SimpleDateFormat df_start_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat df_start_time = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
        String formattedTime = df_start_time.format(df_start_date.parse(which_dt));
        formattedTime = formattedTime.toUpperCase();

        return formattedTime;
    }

    /**
     * Same as ModifyDateToTime, but the input is already on a 12-hour clock with a marker,
     * "yyyy-MM-dd hh:mm aa", as dateFormatTimeOrMonth receives it. Input in the 24-hour layout
     * would throw ParseException.
     */
    private static String ModifyDateToTime1(String which_dt) throws ParseException {
        SimpleDateFormat df_start_date = new SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.getDefault());
        SimpleDateFormat df_start_time = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
        String formattedTime = df_start_time.format(df_start_date.parse(which_dt));
        formattedTime = formattedTime.toUpperCase();
        return formattedTime;
    }

    /**
     * Picks an HTML superscript ordinal from a day string by its last character, with 11, 12 and
     * 13 forced to "th". "21" gives "<sup>st</sup>", "22" gives "<sup>nd</sup>", "12" gives
     * "<sup>th</sup>". Callers always pass the two-digit "dd" value, so substring(1) is the units
     * digit. Any digit other than 1, 2 or 3 ends in "th".
     */
    private static String getDayNumberSuffix(String dateString) {

        if (dateString.substring(1).equals("1") && !dateString.equals("11"))
            return "<sup>st</sup>";
        else if (dateString.substring(1).equals("2") && !dateString.equals("12"))
            return "<sup>nd</sup>";
        else if (dateString.substring(1).equals("3") && !dateString.equals("13"))
            return "<sup>rd</sup>";
        else if (dateString.substring(1).equals("0") || dateString.substring(1).equals("4") || dateString.substring(1).equals("5") ||
                dateString.substring(1).equals("6") || dateString.substring(1).equals("7") || dateString.substring(1).equals("8") || dateString.substring(1).equals("9"))
            return "<sup>th</sup>";
        else
            return "<sup>th</sup>";

    }

    /**
     * Plain-text twin of getDayNumberSuffix with the same rules on a two-character day string:
     * "01" gives "st", "13" gives "th", "23" gives "rd".
     */
    private static String addDateSuffix(String dateString) {

        if (dateString.substring(1).equals("1") && !dateString.equals("11"))
            return "st";
        else if (dateString.substring(1).equals("2") && !dateString.equals("12"))
            return "nd";
        else if (dateString.substring(1).equals("3") && !dateString.equals("13"))
            return "rd";
        else if (dateString.substring(1).equals("0") || dateString.substring(1).equals("4") || dateString.substring(1).equals("5") ||
                dateString.substring(1).equals("6") || dateString.substring(1).equals("7") || dateString.substring(1).equals("8") || dateString.substring(1).equals("9"))
            return "th";
        else
            return "th";

    }

    /**
     * Formats a "yyyy-MM-dd HH:mm:ss" timestamp as "21st March <year>". The day suffix and the
     * getMonthForInt month name are quoted into the pattern, and the time is dropped.
     */
    public static String defaultDateFormat(String date) throws ParseException {

        String dateStr1 = "";

        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        String outputPattern = "dd MMM yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());

        Date dateArr = inputFormat.parse(date);
        String formattedDate = outputFormat.format(dateArr);
        String strMonth = getMonthForInt(dateArr.getMonth());


        String date1MonthAppendFormat = "dd'" + addDateSuffix(formattedDate.substring(0, 2)) + " " + strMonth + "' yyyy";
        dateStr1 = new SimpleDateFormat(date1MonthAppendFormat, Locale.getDefault()).format(inputFormat.parse(date));

        return dateStr1;
    }

    /**
     * Reformats a "yyyy-MM-dd" date as "dd MMM yyyy", e.g. "21 Mar <year>" in an English locale. A
     * parse failure is printed and an empty string is returned instead of throwing.
     */
    public String parseDateOnlyToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd MMM yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());

        Date date = null;
        String formattedDate = null;
        String strDate = "";
        try {
            date = inputFormat.parse(time);
            formattedDate = outputFormat.format(date);
            strDate = formattedDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strDate;
    }

    /**
     * Joins a "MM-dd-yyyy" date and a time with one space and parses them together. The time must
     * therefore carry its own brackets, e.g. "(02:05 PM)", to match the input pattern. The result
     * puts the day first, "21 Mar <year> (02:05 PM)". A mismatch yields an empty string.
     */
    public String parseDateToddMMyyyy(String time, String timeOnly) {
        String inputPattern = "MM-dd-yyyy (hh:mm a)";
        String outputPattern = "dd MMM yyyy (hh:mm a)";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());

        Date date = null;
        String formattedDate = null;
        String strDate = "";
        try {
            date = inputFormat.parse(time + " " + timeOnly);
            formattedDate = outputFormat.format(date);
            strDate = formattedDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strDate;
    }

    /**
     * Turns a day count into a program length in years, rounded half-up to one decimal. 365 gives
     * 1.0, shown as "1 Year Program". 547 gives 1.4986, rounded to 1.5, shown as "1.5 Year
     * Program", because the singular or plural text is chosen from the truncated value 1. 730
     * gives "2 Year(s) Program".
     */
    public String buyPackageYears(int days) {
        String actual = "";
        double month = days / 365.0;
        BigDecimal bigDecimal = new BigDecimal(month);
        // BigDecimal(double) keeps the exact binary value of the quotient, and setScale rounds
        // that to one decimal place before converting back to double.
        month = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        String month_str = String.valueOf(month);
        // A whole number prints as e.g. "2.0", so the ".0" check shows it without the decimal part
        // by casting to int.
        if (month_str.contains(".0")) {
            actual = actual + ((int) month);
        } else {
            actual = actual + (month);
        }
        actual = actual + (postBuyPackageString((int) month));
        return actual;
    }

    /**
     * Returns the singular text only for exactly 1. Zero and every other value, including the
     * truncated part of 1.5, are handled by the whole-number test alone.
     */
    private String postBuyPackageString(int month) {
        String result = " Year(s) Program";
        if (month == 1) {
            result = " Year Program";
        } else {
            result = " Year(s) Program";
        }
        return result;
    }

    /**
     * Reads the current local time as digits concatenated day, month, year, hour, minute and
     * second, and parses them as a long. The day, hour, minute and second are zero-padded to two
     * digits, but the month ("M") is not, and the hour is on a 12-hour clock with no marker.
     */
    public long getcurrentdate() {
        long result = 0l;

        Calendar currentDate = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("ddMyyyyhhmmss", Locale.getDefault());
        String dateNow = formatter.format(currentDate.getTime());
        StaticUtilCommon.printLog("getCurrentDateTime", dateNow);
        result = Long.parseLong(dateNow);
        return result;
    }

    /**
     * Counts whole days from the later of CreatedDate and today to ExpireDate, both "dd/MM/yyyy".
     * With today the 10th, a creation on the 5th and expiry on the 20th of the same month, the
     * count starts from today and gives 10. A creation on the 12th gives 8. A past expiry gives a
     * negative count. Any exception inside the outer try leaves the result at 0.
     */
    public int get_count_of_days(String CreatedDate, String ExpireDate) {
        int aDifference = 0;
        try {
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            Date CreatedDateForm = null;
            Date ExpiredDateForm = null;
            Date CurrentDate = null;

            try {
                if (!(CreatedDate == null && CreatedDate.equals("0") && CreatedDate.equals(""))) {
                    CreatedDateForm = simpleDateFormat.parse(CreatedDate);
                }
                if (!(ExpireDate == null && ExpireDate.equals("0") && ExpireDate.equals(""))) {
                    ExpiredDateForm = simpleDateFormat.parse(ExpireDate);
                }
                // Formatting today and parsing it back drops the time of day, so today is compared
                // at midnight just like the two parsed dates.
                CurrentDate = simpleDateFormat.parse(simpleDateFormat.format(new Date()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            int CreatedDay = 0;
            int CreatedMonth = 0;
            int CreatedYear = 0;

            // after is strict, so a creation date equal to today takes the else branch. Both
            // branches then give the same day, month and year.
            if (CreatedDateForm.after(CurrentDate)) {
                final Calendar cal = Calendar.getInstance();
                cal.setTime(CreatedDateForm);
                CreatedDay = cal.get(Calendar.DAY_OF_MONTH);
                CreatedMonth = cal.get(Calendar.MONTH);
                CreatedYear = cal.get(Calendar.YEAR);
            } else {

                final Calendar cal = Calendar.getInstance();
                cal.setTime(CurrentDate);
                CreatedDay = cal.get(Calendar.DAY_OF_MONTH);
                CreatedMonth = cal.get(Calendar.MONTH);
                CreatedYear = cal.get(Calendar.YEAR);
            }
            int expiredDay = 0;
            int expiredMonth = 0;
            int expiredYear = 0;

            final Calendar cal = Calendar.getInstance();
            cal.setTime(ExpiredDateForm);
            expiredDay = cal.get(Calendar.DAY_OF_MONTH);
            expiredMonth = cal.get(Calendar.MONTH);
            expiredYear = cal.get(Calendar.YEAR);


            final Calendar aCalendar = Calendar.getInstance();
            final Calendar bCalendar = Calendar.getInstance();

            // getInstance starts at the current time. clear() zeroes every field before set, so
            // both calendars sit at midnight and the time of day cannot shift the difference.
            aCalendar.clear();
            aCalendar.set(CreatedYear, CreatedMonth, CreatedDay);

            bCalendar.clear();
            bCalendar.set(expiredYear, expiredMonth, expiredDay);

            // aTime holds the expiry and bTime the start, so the difference is positive while the
            // expiry is still ahead.
            final long aTime = bCalendar.getTimeInMillis();
            final long bTime = aCalendar.getTimeInMillis();
            final long aDifferenceInTime = aTime - bTime;
            final float aDifferenceInDays = 1000 * 60 * 60 * 24;
            // The divisor is the number of milliseconds in a day. The int cast truncates toward
            // zero, so a span of 9.96 days counts as 9.
            aDifference = (int) (aDifferenceInTime / aDifferenceInDays);
        } catch (Exception Ex) {
            Ex.printStackTrace();
        }
        return aDifference;
    }

    /**
     * Adds an ordinal to the first token of a space-separated "day month [year]" string: "21 Mar"
     * gives "21st Mar" and "2 Mar <year>" gives "2nd Mar <year>". A lone day token returns an
     * empty string, and tokens after the third are ignored. A non-numeric first token throws
     * NumberFormatException.
     */
    public static String millsecondsToPrefixDate(String sampleDate) {
        String strDate = "";
        if (sampleDate != null && sampleDate.length() > 0) {
            String dateParts[] = sampleDate.split(" ");
            if (dateParts != null && dateParts.length > 0) {
                String day = dateParts[0];
                if (day != null && day.length() > 0) {
                    String suffix = "";
                    String month = "";
                    int intDay = Integer.parseInt(day);
                    suffix = getDayOfMonthSuffix(intDay);
                    if (dateParts.length > 1) {
                        month = dateParts[1];
                        strDate = day + suffix + " " + month;
                    }
                    if (dateParts.length > 2) {
                        String year = dateParts[2];
                        strDate = day + suffix + " " + month + " " + year;
                    }
                }
            }
        }
        return strDate;
    }

    /**
     * Returns the English ordinal for a day number: 11 to 13 give "th", otherwise the last digit
     * decides, e.g. 1 gives "st", 22 gives "nd", 23 gives "rd", and 30 gives "th".
     */
    public static String getDayOfMonthSuffix(final int n) {
        if (n >= 11 && n <= 13) {
            return "th";
        }
        switch (n % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    /**
     * Keeps only the date of a "yyyy-MM-dd HH:mm:ss" timestamp as "dd MMM yyyy". If parsing fails,
     * the stack trace is printed and an empty string is returned.
     */
    public static String dateModifyDD_MM_YY(String dateString) {
        SimpleDateFormat df_start_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat df_start_time = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        String formattedDate = null;
        try {
            formattedDate = df_start_time.format(df_start_date.parse(dateString));
        } catch (ParseException e) {
            e.printStackTrace();
            formattedDate = "";
        }
        return formattedDate;
    }

    /**
     * Formats a "yyyy-MM-dd HH:mm:ss" timestamp as "21st March <year>, 02:05 PM". The day suffix
     * and the month name from getMonthForInt are quoted literals, and the remaining pattern
     * letters supply the year and the 12-hour time.
     */
    public static String parseDateTime(String time) throws ParseException {

        String strDate = "";


        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        String outputPattern = "dd MMM yyyy, hh:mm aa";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());

        Date parsedDate = inputFormat.parse(time);
        String formattedDate = outputFormat.format(parsedDate);
        String strYearMonth = getMonthForInt(parsedDate.getMonth());
        String date1MonthAppendFormat = "dd'" + addDateSuffix(formattedDate.substring(0, 2)) + " " + strYearMonth + "' yyyy, hh:mm aa";
        strDate = new SimpleDateFormat(date1MonthAppendFormat, Locale.getDefault()).format(inputFormat.parse(time));

        return strDate;
    }


    /**
     * Converts a "yyyy-MM-dd HH:mm:ss" timestamp to "dd/MM/yyyy", the layout get_count_of_days
     * parses. A parse failure gives an empty string.
     */
    public static String parseDateFormat(String date) {
        SimpleDateFormat df_start_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat df_start_time = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String formattedDate = null;
        try {
            formattedDate = df_start_time.format(df_start_date.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            formattedDate = "";
        }
        return formattedDate;
    }

    /**
     * Same as parseDateTime, but the time goes in brackets: "21st March <year> (02:05 PM)".
     */
    public static String parseDateWithBracketTime(String time) throws ParseException {

        String strDate = "";


        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        String outputPattern = "dd MMM yyyy (hh:mm a)";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());

        Date parsedDate = inputFormat.parse(time);
        String formattedDate = outputFormat.format(parsedDate);
        String strYearMonth = getMonthForInt(parsedDate.getMonth());
        String date1MonthAppendFormat = "dd'" + addDateSuffix(formattedDate.substring(0, 2)) + " " + strYearMonth + "' yyyy (hh:mm a)";
        strDate = new SimpleDateFormat(date1MonthAppendFormat, Locale.getDefault()).format(inputFormat.parse(time));

        return strDate;

    }

    /**
     * Same output shape as parseDateTime, "21st March <year>, 02:05 PM". Only the count of the
     * am/pm letter in the pattern differs.
     */
    public static String parseDatecommaTime(String time) throws ParseException {

        String strDate = "";


        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        String outputPattern = "dd MMM yyyy (hh:mm a)";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());

        Date parsedDate = inputFormat.parse(time);
        String formattedDate = outputFormat.format(parsedDate);
        String strYearMonth = getMonthForInt(parsedDate.getMonth());
        String date1MonthAppendFormat = "dd'" + addDateSuffix(formattedDate.substring(0, 2)) + " " + strYearMonth + "' yyyy, hh:mm a";
        strDate = new SimpleDateFormat(date1MonthAppendFormat, Locale.getDefault()).format(inputFormat.parse(time));

        return strDate;

    }


    /**
     * Formats a "yyyy-MM-dd" date as "21st March, <year>", with a comma before the year and no
     * time.
     */
    public static String crashCourseDayWithDate(String date) throws ParseException {
        String strDate = "";
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd MMM yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());

        Date parsedDate = inputFormat.parse(date);
        String formattedDate = outputFormat.format(parsedDate);
        String strYearMonth = getMonthForInt(parsedDate.getMonth());
        String date1MonthAppendFormat = "dd'" + addDateSuffix(formattedDate.substring(0, 2)) + " " + strYearMonth + "', yyyy";
        strDate = new SimpleDateFormat(date1MonthAppendFormat, Locale.getDefault()).format(inputFormat.parse(date));

        return strDate;

    }

    /**
     * Converts a 24-hour hour and a minute into zero-padded 12-hour text. (0, 30) gives "12:30
     * AM", (12, 0) gives "12:00 PM", and (14, 5) gives "02:05 PM". Values are not range-checked,
     * so hour 25 becomes "13" with PM.
     */
    public String showTime(int hour, int min) {
        String format;

        if (hour == 0) {
            hour += 12;
            format = "AM";
        } else if (hour == 12) {
            format = "PM";
        } else if (hour > 12) {
            hour -= 12;
            format = "PM";
        } else {
            format = "AM";
        }
        String paddedMinute;
        String paddedHour;
        if (min < 10) {
            paddedMinute = "0" + min;
        } else {
            paddedMinute = String.valueOf(min);
        }
        if (hour < 10) {
            paddedHour = "0" + hour;
        } else {
            paddedHour = String.valueOf(hour);
        }
        return paddedHour + ":" + paddedMinute + " " + format;
    }

    /* Returns the milliseconds elapsed since the live date, or "0" if it has not
    started yet or cannot be parsed. */
    public static String getTimeDiffRecordedAsLive(String liveDate, String liveDuration) {
        String mills = "0";
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        // Long.parseLong sits outside the try, so a non-numeric or null duration throws
        // NumberFormatException to the caller instead of returning "0".
        long durationMills = Long.parseLong(liveDuration) * 60;
        Date pendingDate = null;
        try {
            pendingDate = df.parse(liveDate);
            long diff = date.getTime() - pendingDate.getTime();
            Log.e("DIFFERNECE_TIME", "-------------------" + diff);
            Log.e("DIFFERNECE_TIME", "-----------------yy--" + durationMills);

            // A live date that is now or still in the future gives "0". Otherwise the elapsed
            // milliseconds are returned as text.
            if (diff <= 0) {
                mills = "0";
            } else {
                mills = diff + "";
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mills;
    }

    /*Returns 1 2 3
    1= pending, 2=live, 3=expired*/
    public static int getCrashCourseStatus(String startDate, String endDate, String liveDt) throws ParseException {
        // Both dates are read as midnight in the default time zone, while today is the current
        // instant. The status therefore turns to 3 as soon as the end date's day begins. A moment
        // exactly equal to the start also falls through to 3.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        Date startFrom = sdf.parse(startDate);
        Date expireDate = sdf.parse(endDate);
        Date today = new Date();

        if (today.getTime() < startFrom.getTime()) {
            return 1;
        } else if (today.getTime() > startFrom.getTime() && today.getTime() < expireDate.getTime()) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Returns epoch milliseconds for a "yyyy-MM-dd HH:mm:ss" string in the default time zone. A
     * null or empty string gives 0 without parsing, while malformed text throws ParseException.
     */
    public static long dateToMillisLiveSession(String date) throws ParseException {
        long milliSeconds = 0;
        if (date != null && !date.isEmpty()) {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date pendingDate = df.parse(date);
            milliSeconds = pendingDate.getTime();
        }
        return milliSeconds;
    }

    /**
     * Same-day ranges give the times first and the date after, e.g. "10:00 AM to 12:30 PM 21st
     * March  <year>", with the two spaces taken from the pattern. Otherwise the result is the full
     * start date directly followed by its time, then the short end date and its time. The start
     * pattern ends at the year with no trailing space, so the start time follows the year with no
     * gap.
     */
    public static String dateFormatTimeMonth(String strStartDT, String strEndDT) throws ParseException {
        SimpleDateFormat df_start_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat df_start_time = new SimpleDateFormat("dd MMM yyyy, hh:mm aa", Locale.getDefault());

        SimpleDateFormat df_end_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat df_end_time = new SimpleDateFormat("dd MMM yyyy, hh:mm aa", Locale.getDefault());

        String dateStr1 = "", dateStr2 = "";

        String formattedStart = df_start_time.format(df_start_date.parse(strStartDT));
        SimpleDateFormat dfFormater = new SimpleDateFormat("dd MMM", Locale.getDefault());
        boolean isBothDateSame = dfFormater.format(df_start_date.parse(strStartDT)).equalsIgnoreCase(dfFormater.format(df_start_date.parse(strEndDT)));
        String formattedEnd = df_end_time.format(df_end_date.parse(strEndDT));

        if (formattedStart != null && formattedEnd != null) {
            String date1MonthAppendFormat = "dd'" + addDateSuffix(formattedStart.substring(0, 2)) + "' MMMM  yyyy";
            String date2MonthAppendFormate = "dd'" + addDateSuffix(formattedEnd.substring(0, 2)) + "' MMM ";
            dateStr1 = new SimpleDateFormat(date1MonthAppendFormat, Locale.getDefault()).format(df_start_date.parse(strStartDT));
            dateStr2 = new SimpleDateFormat(date2MonthAppendFormate, Locale.getDefault()).format(df_end_date.parse(strEndDT));

            if (isBothDateSame)
                return ModifyDateToTime(strStartDT) + " to " + ModifyDateToTime(strEndDT) + " " + dateStr1;
            else
                return dateStr1 + ModifyDateToTime(strStartDT) + " to " + dateStr2 + ModifyDateToTime(strEndDT);
        }

        return "";
    }

    /**
     * Expects both inputs in the 12-hour "yyyy-MM-dd hh:mm aa" layout. With isTime true the result
     * is "21st March 10:00 AM to 12:30 PM", the date taken from the start only. With isTime false
     * it is just "10:00 AM to 12:30 PM".
     */
    public static String dateFormatTimeOrMonth(String strStartDT, String strEndDT, boolean isTime) throws ParseException {
        SimpleDateFormat df_start_date = new SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.getDefault());
        SimpleDateFormat df_start_time = new SimpleDateFormat("dd MMM yyyy, hh:mm aa", Locale.getDefault());

        SimpleDateFormat df_end_date = new SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.getDefault());
        SimpleDateFormat df_end_time = new SimpleDateFormat("dd MMM yyyy, hh:mm aa", Locale.getDefault());


        String dateStr1 = "", dateStr2 = "";

        String formattedStart = df_start_time.format(df_start_date.parse(strStartDT));
        SimpleDateFormat dfFormater = new SimpleDateFormat("dd MMM", Locale.getDefault());
        boolean isBothDateSame = dfFormater.format(df_start_date.parse(strStartDT)).equalsIgnoreCase(dfFormater.format(df_start_date.parse(strEndDT)));
        String formattedEnd = df_end_time.format(df_end_date.parse(strEndDT));

        if (formattedStart != null && formattedEnd != null) {
            String date1MonthAppendFormat = "dd'" + addDateSuffix(formattedStart.substring(0, 2)) + "' MMMM ";
            String date2MonthAppendFormate = "dd'" + addDateSuffix(formattedEnd.substring(0, 2)) + "' MMM ";
            dateStr1 = new SimpleDateFormat(date1MonthAppendFormat, Locale.getDefault()).format(df_start_date.parse(strStartDT));
            dateStr2 = new SimpleDateFormat(date2MonthAppendFormate, Locale.getDefault()).format(df_end_date.parse(strEndDT));


            if (isTime)
                return dateStr1 + ModifyDateToTime1(strStartDT) + " to " + ModifyDateToTime1(strEndDT);
            else
                return ModifyDateToTime1(strStartDT) + " to " + ModifyDateToTime1(strEndDT);
        }

        return "";

    }

    /**
     * Like crashCourseDayWithDate, "21st <month>, <year>", but the month comes from
     * getMonthlanguage instead of getMonthForInt.
     */
    public static String dateFormatChange(String date) throws ParseException {

        String strDate = "";


        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd MMM yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());

        Date parsedDate = inputFormat.parse(date);
        String formattedDate = outputFormat.format(parsedDate);
        String strYearMonth = getMonthlanguage(parsedDate.getMonth());
        String date1MonthAppendFormat = "dd'" + addDateSuffix(formattedDate.substring(0, 2)) + " " + strYearMonth + "', yyyy";
        StaticUtilCommon.printLog("date",date1MonthAppendFormat);

        strDate = new SimpleDateFormat(date1MonthAppendFormat, Locale.getDefault()).format(inputFormat.parse(date));

        return strDate;


    }

    /**
     * Returns only the two 12-hour times, "10:00 AM to 12:30 PM". Both timestamps are still parsed
     * first, so either one being malformed throws ParseException.
     */
    public static String dateFormatTime(String strStartDT, String strEndDT) throws ParseException {
        SimpleDateFormat df_start_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat df_start_time = new SimpleDateFormat("dd MMM yyyy, hh:mm aa", Locale.getDefault());

        SimpleDateFormat df_end_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat df_end_time = new SimpleDateFormat("dd MMM yyyy, hh:mm aa", Locale.getDefault());

        String formattedStart = df_start_time.format(df_start_date.parse(strStartDT));
        String formattedEnd = df_end_time.format(df_end_date.parse(strEndDT));

        if (formattedStart != null && formattedEnd != null) {
            return ModifyDateToTime(strStartDT) + " to " + ModifyDateToTime(strEndDT);
        }

        return "";
    }

    /**
     * Shows only the start date, as "21st March  <year>" with the pattern's double space. The end
     * timestamp must still parse, or ParseException is thrown.
     */
    public static String dateFormatOnlyDate(String strStartDT, String strEndDT) throws ParseException {
        SimpleDateFormat df_start_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat df_start_time = new SimpleDateFormat("dd MMM yyyy, hh:mm aa", Locale.getDefault());

        SimpleDateFormat df_end_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat df_end_time = new SimpleDateFormat("dd MMM yyyy, hh:mm aa", Locale.getDefault());

        String dateStr1 = "";

        String formattedStart = df_start_time.format(df_start_date.parse(strStartDT));
        String formattedEnd = df_end_time.format(df_end_date.parse(strEndDT));

        if (formattedStart != null && formattedEnd != null) {
            String date1MonthAppendFormat = "dd'" + addDateSuffix(formattedStart.substring(0, 2)) + "' MMMM  yyyy";
            dateStr1 = new SimpleDateFormat(date1MonthAppendFormat, Locale.getDefault()).format(df_start_date.parse(strStartDT));

            return dateStr1;
        }

        return "";
    }

    /**
     * Formats a "yyyy-MM-dd" date as "21st March <year>", with the month name from getMonthForInt.
     */
    public static String parseDateformate(String date) throws ParseException {

        String strDate = "";


        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd MMM yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());

        Date parsedDate = inputFormat.parse(date);
        String formattedDate = outputFormat.format(parsedDate);
        String strYearMonth = getMonthForInt(parsedDate.getMonth());
        String date1MonthAppendFormat = "dd'" + addDateSuffix(formattedDate.substring(0, 2)) + " " + strYearMonth + "' yyyy";
        strDate = new SimpleDateFormat(date1MonthAppendFormat, Locale.getDefault()).format(inputFormat.parse(date));

        return strDate;
    }

    /**
     * Produces the same text as parseDateformate for dateString. Only the date argument is parsed.
     */
    public static String openSlotEYSETestDateFormat(String dateString, String timeString) throws ParseException {
        String strDate = "";

        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd MMM yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());

        Date parsedDate = inputFormat.parse(dateString);
        String formattedDate = outputFormat.format(parsedDate);
        String strYearMonth = getMonthForInt(parsedDate.getMonth());
        String date1MonthAppendFormat = "dd'" + addDateSuffix(formattedDate.substring(0, 2)) + " " + strYearMonth + "' yyyy";
        strDate = new SimpleDateFormat(date1MonthAppendFormat, Locale.getDefault()).format(inputFormat.parse(dateString));

        return strDate;

    }

    /**
     * Returns epoch milliseconds for a 12-hour "yyyy-MM-dd hh:mm aa" string in the default time
     * zone. A null argument or a parse failure gives 0.
     */
    public static long checkOpenSlotIsLive(String dateString) {
        long milliSeconds = 0;
        if (dateString != null) {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.getDefault());
            Date pendingDate = null;
            try {
                pendingDate = df.parse(dateString);
                milliSeconds = pendingDate.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        return milliSeconds;
    }

    /**
     * Parses a time alone, e.g. "02:00 AM". SimpleDateFormat fills the missing date fields with
     * the epoch day, so the result is the offset of that time from the epoch in the default time
     * zone: 7200000 for "02:00 AM" in UTC. A null argument or a parse failure gives 0.
     */
    public static long getMilliSecFromTime(String timeString) {
        long milliSeconds = 0;
        if (timeString != null) {
            SimpleDateFormat df = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
            Date pendingDate = null;
            try {
                pendingDate = df.parse(timeString);
                milliSeconds = pendingDate.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        return milliSeconds;
    }

    /**
     * Builds a line such as "Thursday, 21st March from 10 to 12 PM". The weekday is always English
     * (getDayFromDate), the start shows only its 12-hour hour with no marker, and the end shows
     * hour and marker. Minutes are dropped from both times.
     */
    public static String webinarDateFromat(String strStartDT, String strEndDT) throws ParseException {
        SimpleDateFormat df_start_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat df_start_time = new SimpleDateFormat("dd MMM yyyy, hh:mm aa", Locale.getDefault());

        SimpleDateFormat df_end_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat df_end_time = new SimpleDateFormat("dd MMM yyyy, hh:mm aa", Locale.getDefault());

        String dateStr1 = "";

        Date startDate = df_start_date.parse(strStartDT);
        Date endDate = df_end_date.parse(strEndDT);

        String formattedStart = df_start_time.format(startDate);
        String formattedEnd = df_end_time.format(endDate);
        String getDayname = getDayFromDate(startDate);

        if (formattedStart != null && formattedEnd != null) {
            String date1MonthAppendFormat = "dd'" + addDateSuffix(formattedStart.substring(0, 2)) + "' MMMM";
            dateStr1 = new SimpleDateFormat(date1MonthAppendFormat, Locale.getDefault()).format(df_start_date.parse(strStartDT));


            return getDayname + ", " + dateStr1 + " from " + getWabinarStartTime(strStartDT) + " to " + getWabinarEndTime(strEndDT);
        }

        return "";
    }

    /**
     * Gives the zero-padded 12-hour hour only, so 14:30 becomes "02". The digits are unchanged by
     * the uppercase call.
     */
    private static String getWabinarStartTime(String which_dt) throws ParseException {

        SimpleDateFormat df_start_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat df_start_time = new SimpleDateFormat("hh", Locale.getDefault());
        String formattedTime = df_start_time.format(df_start_date.parse(which_dt));
        formattedTime = formattedTime.toUpperCase();

        return formattedTime;
    }

    /**
     * Gives the 12-hour hour with an uppercased marker, so 12:00 becomes "12 PM" and 09:45 becomes
     * "09 AM".
     */
    private static String getWabinarEndTime(String which_dt) throws ParseException {

        SimpleDateFormat df_start_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat df_start_time = new SimpleDateFormat("hh aa", Locale.getDefault());
        String formattedTime = df_start_time.format(df_start_date.parse(which_dt));
        formattedTime = formattedTime.toUpperCase();

        return formattedTime;
    }

    /**
     * Uses Locale.ENGLISH so the weekday name does not follow the device language. The name is
     * also printed to standard output.
     */
    private static String getDayFromDate(Date date) {
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE", Locale.ENGLISH); // the day of the week spelled out completely
        String day = simpleDateformat.format(date); // Thursday
        System.out.println(day);
        return day;

    }

    /**
     * Maps "1" to "7" to LanguageConstants weekday fields with 1 as Sunday, the same numbering as
     * Calendar.DAY_OF_WEEK. Null, empty or any other text returns LanguageConstants.txt_day_week.
     */
    public static String getDayName(String dayNumber) {

        String weekName = LanguageConstants.txt_day_week;

        if (dayNumber != null && !dayNumber.isEmpty()) {
            switch (dayNumber) {
                case "1":
                    weekName = LanguageConstants.txt_day_sun;
                    break;
                case "2":
                    weekName = LanguageConstants.txt_day_mon;
                    break;
                case "3":
                    weekName = LanguageConstants.txt_day_tues;
                    break;
                case "4":
                    weekName = LanguageConstants.txt_day_wed;
                    break;
                case "5":
                    weekName = LanguageConstants.txt_day_thur;
                    break;
                case "6":
                    weekName = LanguageConstants.txt_day_fri;
                    break;
                case "7":
                    weekName = LanguageConstants.txt_day_sat;
                    break;

            }
        }
        return weekName;
    }

    /**
     * Returns 1 before the start, 2 strictly between start and end, and 3 otherwise, with liveDt
     * as the current moment. With a start at 10:00, an end at 11:00 and liveDt at 10:30 the result
     * is 2. liveDt exactly at the start or end gives 3.
     */
    public static int checkWebinar(String startDate, String endDate, String liveDt) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        Date startFrom = sdf.parse(startDate);
        Date expireDate = sdf.parse(endDate);
        Date today = sdf.parse(liveDt);

        if (today.getTime() < startFrom.getTime()) {
            return 1;
        } else if (today.getTime() > startFrom.getTime() && today.getTime() < expireDate.getTime()) {
            return 2;
        } else {
            return 3;
        }
    }


    /**
     * Compares the demo batch end date with the current date.
     *
     * @param currentDate      Current date
     * @param demoBatchEndDate String demoBatch EndDate
     * @return true if the demo batch end date is before the current date
     */
    public static boolean demoBatchValidation(String currentDate, String demoBatchEndDate) throws ParseException {
        SimpleDateFormat sdf;
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date startFrom = sdf.parse(currentDate);
        Date expireDate = sdf.parse(demoBatchEndDate);

        // The comparison is strict, so an end date equal to the current date returns false.
        return expireDate.getTime() < startFrom.getTime();
    }

    /**
     * Takes seconds, not milliseconds, and multiplies by 1000 before formatting, so 86400 is one
     * day after the epoch. The calendar uses the default time zone.
     */
    public static String getDate(long milliSeconds) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(milliSeconds * 1000);
        String date = android.text.format.DateFormat.format("yyyy-MM-dd", calendar).toString();
        return date;
    }


    /**
     * Accepts a day-first date with dashes or slashes, because dashes are turned into slashes
     * before parsing "dd/MM/yyyy", and returns "dd MMM yyyy". These formatters use the default
     * locale because none is given.
     */
    public static String convertDateFormat(String fromDate, String toDate, String mydate) throws ParseException {

        String inputPattern = "dd/MM/yyyy";


        String outputPattern = "dd MMM yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        String dateStq = mydate.replaceAll("-", "/");
        Date date = inputFormat.parse(dateStq);
        String formattedDate = outputFormat.format(date);
        return formattedDate;
    }

    public static String parseDateformate_virtualclass(String date) throws ParseException {

        String strDate = "";


        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd MMM yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());

        Date parsedDate = inputFormat.parse(date);
        String formattedDate = outputFormat.format(parsedDate);
        String strYearMonth = getMonthForInt(parsedDate.getMonth());
        String date1MonthAppendFormat = "dd'" + addDateSuffix(formattedDate.substring(0, 2)) + " " + strYearMonth + "' yyyy";
        strDate = new SimpleDateFormat(date1MonthAppendFormat, Locale.getDefault()).format(inputFormat.parse(date));

        return strDate;
    }

    /**
     * Describes a millisecond span in its largest fitting unit. The four division results are
     * running totals of seconds, minutes, hours and days, despite the variable names. 90000 ms
     * gives "1 <min>". 5400000 ms is 90 minutes and gives "1 <hour> 30 <min>". 172800000 ms gives
     * "2 <days>". A negative span is always under 60 seconds, so it is shown in seconds.
     */
    public static String changeTimeLeft(long diff, String createdOn_Dt) {
        String timeLeft = null;
        long seconds = diff / 1000;
        long secondsPerMin = seconds / 60;
        long minPerHour = secondsPerMin / 60;
        long hourPerDay = minPerHour / 24;

        // totalSeconds and totalMinutes are the remainders within the current minute and hour,
        // while hours is the full count used in the hours branch.
        long totalSeconds = diff / 1000 % 60;
        long totalMinutes = diff / (60 * 1000) % 60;
        long hours = diff / (60 * 60 * 1000);

        if (60 > seconds) {
            timeLeft = seconds + " " + LanguageConstants.seconds_txt;
        } else if (60 >= secondsPerMin) {
            timeLeft = secondsPerMin + " " + LanguageConstants.min_txt;
        } else if (24 > minPerHour) {
            if (minPerHour == 1) {
                timeLeft = hours + " " + LanguageConstants.hour_txt + " " + totalMinutes + " " + LanguageConstants.min_txt;
            } else {
                timeLeft = hours + " " + LanguageConstants.hours_txt + " " + totalMinutes + " " + LanguageConstants.min_txt;
            }
        } else if (minPerHour >= 24) {
            if (hourPerDay == 1) {
                timeLeft = hourPerDay + " " + LanguageConstants.day_txt;
            } else {
                timeLeft = hourPerDay + " " + LanguageConstants.days_txt;
            }
        } else {
            timeLeft = createdOn_Dt;
        }
        return timeLeft;
    }

    //pass endBatchDate and currentdate
    public static boolean IsDemoBatchActive(String batchEndDate, String currentDate) {
        try {
            if (batchEndDate != null && !batchEndDate.isEmpty() && currentDate != null && !currentDate.isEmpty()) {

                // Only the part before the first space is kept, so a "yyyy-MM-dd HH:mm:ss" current
                // date is compared by date alone.
                if (currentDate.contains(" ")) {
                    String[] fullDate = currentDate.split(" ");
                    if (fullDate != null && fullDate.length > 0) {
                        String specificDate = fullDate[0];
                        currentDate = specificDate;
                    } else {
                        currentDate = "";
                    }
                }
                Log.e("EM", "IsDemoBatchActive - current date  " + currentDate);
                Log.e("EM", "IsDemoBatchActive - batch End date " + batchEndDate);
                // Compares the strings by character, not as dates. That matches date order only
                // when both strings use the same zero-padded year-first layout. With equal years,
                // an end ending "03-21" against a current date ending "03-20" gives a positive
                // diff and true. Equal dates give false.
                int diff = batchEndDate.compareTo(currentDate);
                if (diff <= 0) {
                    Log.e("EM", "IsDemoBatchActive -  currentDate is older ");
                    return false;
                } else {
                    Log.e("EM", "IsDemoBatchActive  Batch End date older than currentDate ");
                    return true;
                }
            }
        } catch (Exception e) {
            Log.e("\u00cbM", "IsDemoBatchActive error " + e.getMessage());
        }
        return false;
    }

    /**
     * Produces the same "21st March <year>" text as parseDateformate for a "yyyy-MM-dd" date.
     */
    public static String parseLongTermDateformate(String date) throws ParseException {
        String strDate = "";
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd MMM yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());

        Date parsedDate = inputFormat.parse(date);
        String formattedDate = outputFormat.format(parsedDate);
        String strYearMonth = getMonthForInt(parsedDate.getMonth());
        String date1MonthAppendFormat = "dd'" + addDateSuffix(formattedDate.substring(0, 2)) + " " + strYearMonth + "' yyyy";
        strDate = new SimpleDateFormat(date1MonthAppendFormat, Locale.getDefault()).format(inputFormat.parse(date));

        return strDate;
    }

    /**
     * Returns the whole days from the first "yyyy-MM-dd" date to the second, truncated toward
     * zero. A start on the 1st and an end on the 31st of the same month give 30. A reversed order
     * gives a negative count.
     */
    public static long printDifference(String startDreaminJee, String endDreaminjee) {
        Date startDate = null, endDate = null;
        try {
            startDate = new SimpleDateFormat("yyyy-MM-dd").parse(startDreaminJee);
            endDate = new SimpleDateFormat("yyyy-MM-dd").parse(endDreaminjee);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //milliseconds
        long different = endDate.getTime() - startDate.getTime();
        System.out.println("startDate : " + startDreaminJee);
        System.out.println("endDate : " + endDreaminjee);
        System.out.println("different : " + different);
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        // 86400000, the milliseconds in a day. The counts are built up from seconds so each unit
        // stays readable.
        long daysInMilli = hoursInMilli * 24;

        long elapsedDays = different / daysInMilli;
        long finaldiff = different % daysInMilli;
        return elapsedDays;
    }

    /**
     * Takes a zero-based month index and adds one to match the case labels, so 0 gives "January".
     * The returned names are English literals: full for January to July, abbreviated ("Aug",
     * "Sept", "Oct", "Nov", "Dec") for the rest. Any other index returns an empty string.
     */
    public static String getMonthlanguageShort(int num) {

        Log.e("date","num "+num);
        String month = "";
        switch (num+1) {
            case 1:
                month = "January";
                break;
            case 2:
                month = "February";
                break;
            case 3:
                month = "March";
                break;
            case 4:
                month = "April";
                break;
            case 5:
                month = "May";
                break;
            case 6:
                month = "June";
                break;
            case 7:
                month = "July";
                break;
            case 8:
                month = "Aug";
                break;
            case 9:
                month = "Sept";
                break;
            case 10:
                month = "Oct";
                break;
            case 11:
                month = "Nov";
                break;
            case 12:
                month = "Dec";
                break;

        }
        return month;
    }

    /**
     * Checks whether a "yyyy-MM-dd" date lies within the range, both ends included. The equality
     * checks make the start and end days count, and the final test covers days strictly between. A
     * parse failure is logged and gives false.
     */
    public static boolean DateInRange(String now, String startDate, String endDate) {
        String OLD_FORMAT = "yyyy-MM-dd";
        boolean isInRange = false;
        SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT);
        try {
            Date nowDate = sdf.parse(now);
            Date strtDate = sdf.parse(startDate);
            Date enddate = sdf.parse(endDate);
            if (nowDate.compareTo(strtDate) == 0) {
                Log.e("EM", "Date equal to start date");
                return true;
            }
            if (nowDate.compareTo(enddate) == 0) {
                Log.e("EM", "Date End date");
                return true;
            }
            isInRange = (nowDate.after(strtDate) && nowDate.before(enddate));

        } catch (Exception e) {
            Log.e("EM", "Date " + e.getMessage());
        }
        return isInRange;
    }
}
