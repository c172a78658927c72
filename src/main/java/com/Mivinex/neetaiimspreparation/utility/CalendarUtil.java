package com.Mivinex.neetaiimspreparation.utility;

/**
 * Names and colours for the school calendar: months (0-based as in java.util.Calendar for names,
 * 1-based for the month index the schedule reply uses), week days (1 = Sunday … 7 = Saturday, as
 * in java.util.Calendar) and the subject colours of the schedule rows.
 */
public class CalendarUtil {

    private static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    private static final String[] DAYS = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
    private static final String[] COLORS = {"#F06292", "#4FC3F7", "#81C784", "#FFB74D",
            "#9575CD", "#4DB6AC", "#E57373", "#7986CB"};

    /** The short name of a month given as Calendar.MONTH (0 = January), going round the year: -1 is December, 12 January. */
    public static String getMonthName(int month) {
        return MONTHS[Math.floorMod(month, MONTHS.length)];
    }

    /** The colour of row n (from 1), going round the colour list. */
    public static String getColorCode(int index) {
        return COLORS[Math.floorMod(index - 1, COLORS.length)];
    }

    /** The short name of a week day given as text, 1 = Sunday … 7 = Saturday; empty when unreadable. */
    public static String getDay(String dayIndexWeek) {
        try {
            int day = Integer.parseInt(dayIndexWeek.trim());
            return day >= 1 && day <= DAYS.length ? DAYS[day - 1] : "";
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    /** A month from 1 to 12 as the schedule reply writes it, two digits: 3 gives "03". */
    public static String getMonthIndex(int month) {
        return String.format(java.util.Locale.US, "%02d", month);
    }
}
