// Stand-in for the date-range calendar (com.archit.calendardaterangepicker), which no registry here
// serves. It shows the platform's calendar: a tapped day starts a range, the next tapped day on or
// after it ends the range (an earlier one starts a new range), and the listener hears each.
package com.archit.calendardaterangepicker.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateRangeCalendarView extends LinearLayout {

    public interface CalendarListener {
        void onFirstDateSelected(Calendar startDate);

        void onDateRangeSelected(Calendar startDate, Calendar endDate);
    }

    private final CalendarView calendar;
    private Calendar startDate;
    private Calendar endDate;
    private CalendarListener calendarListener;

    public DateRangeCalendarView(Context context) {
        this(context, null);
    }

    public DateRangeCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        calendar = new CalendarView(context);
        calendar.setOnDateChangeListener((view, year, month, day) -> pick(new GregorianCalendar(year, month, day)));
        addView(calendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void pick(Calendar day) {
        if (startDate == null || endDate != null || day.before(startDate)) {
            startDate = day;
            endDate = null;
            if (calendarListener != null) calendarListener.onFirstDateSelected(day);
        } else {
            endDate = day;
            if (calendarListener != null) calendarListener.onDateRangeSelected(startDate, endDate);
        }
    }

    public void setSelectedDateRange(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        calendar.setDate(startDate.getTimeInMillis());
    }

    public void setCalendarListener(CalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }
}
