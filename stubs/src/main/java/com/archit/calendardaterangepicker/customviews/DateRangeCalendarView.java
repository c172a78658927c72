// Stand-in for the date-range calendar (com.archit.calendardaterangepicker), which no registry here
// serves. It keeps the selected range and the listener; it draws no calendar of its own.
package com.archit.calendardaterangepicker.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Calendar;

public class DateRangeCalendarView extends LinearLayout {

    public interface CalendarListener {
        void onFirstDateSelected(Calendar startDate);

        void onDateRangeSelected(Calendar startDate, Calendar endDate);
    }

    private Calendar startDate;
    private Calendar endDate;
    private CalendarListener calendarListener;

    public DateRangeCalendarView(Context context) {
        super(context);
    }

    public DateRangeCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedDateRange(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void setCalendarListener(CalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }
}
