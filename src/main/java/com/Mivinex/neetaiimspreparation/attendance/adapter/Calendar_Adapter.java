/*
 * Builds the whole list of cell texts in the constructor, then serves it to a GridView. Each cell
 * inflates attendance_calendar_gridcell and fills the TextView with the given id. getView reuses a
 * recycled row and resets both text and typeface on every call.
 */
package com.Mivinex.neetaiimspreparation.attendance.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Mivinex.neetaiimspreparation.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Day cells of one month (month 1-12) for a seven-column GridView: blank cells up to the weekday
 * of the 1st (weeks start on Sunday), then the day numbers; today is drawn bold.
 */
public class Calendar_Adapter extends BaseAdapter {

    private final Context context;
    private final int textViewResourceId;
    private final List<String> days = new ArrayList<>();
    private int today = -1;

    public Calendar_Adapter(Context context, int textViewResourceId, int month, int year) {
        this.context = context;
        this.textViewResourceId = textViewResourceId;
        Calendar first = Calendar.getInstance();
        // clear() drops the current time and date, so only the year, month and day set next decide
        // the weekday. month - 1 converts to Calendar's 0-based months.
        first.clear();
        first.set(year, month - 1, 1);
        // Counts the blank cells before the 1st. A month starting on Wednesday has DAY_OF_WEEK 4,
        // minus SUNDAY 1, giving 3 blanks; a Sunday start gives none.
        int leading = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < leading; i++) {
            days.add("");
        }
        // Gives 28 to 31 and takes leap years into account, so February of a leap year gives 29.
        int count = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= count; d++) {
            days.add(String.valueOf(d));
        }
        // today stays -1 outside the current month, and "-1" matches no cell, so no cell is bold
        // then. Blank cells never match either.
        Calendar now = Calendar.getInstance();
        if (now.get(Calendar.YEAR) == year && now.get(Calendar.MONTH) == month - 1) {
            today = now.get(Calendar.DAY_OF_MONTH);
        }
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public String getItem(int position) {
        return days.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.attendance_calendar_gridcell, parent, false);
        }
        TextView cell = row.findViewById(textViewResourceId);
        String day = days.get(position);
        cell.setText(day);
        // The typeface is set both ways because a recycled row may have been bold.
        cell.setTypeface(null, day.equals(String.valueOf(today)) ? Typeface.BOLD : Typeface.NORMAL);
        return row;
    }
}
