/*
 * Fills a month grid with one TextView cell per Date in the list. Each cell shows its day of
 * month, and cells outside the displayed month (currentDate) are greyed out. Today's cell gets a
 * highlight background when it falls in the displayed month. Cells whose month matches the
 * displayed month forward a tap to DateSelectionListener as the plain day number.
 */
package com.Mivinex.neetaiimspreparation.calendar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Mivinex.neetaiimspreparation.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CalendarGridAdapter extends ArrayAdapter<Date> implements View.OnClickListener {
    private Context context;
    private LayoutInflater inflater;
    private Calendar currentDate;
    private DateSelectionListener dateSelectionListener;

    public CalendarGridAdapter(Context context, ArrayList<Date> days, Calendar currentDate, DateSelectionListener dateSelectionListener) {
        super(context, R.layout.school_at_home_calendar_date, days);
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.currentDate = currentDate;
        this.dateSelectionListener = dateSelectionListener;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        //day in question
        Date date = getItem(position);
        Calendar dateCal = Calendar.getInstance();
        dateCal.setTime(date);
        int day = dateCal.get(Calendar.DATE);
        int month = dateCal.get(Calendar.MONTH);
        // The same 1900 offset is applied to all three years, so the year comparisons below are
        // unaffected by it.
        int year = dateCal.get(Calendar.YEAR) - 1900;

        //displayed month
        int currentDay = currentDate.get(Calendar.DATE);
        int currentMonth = currentDate.get(Calendar.MONTH);
        int currentYear = currentDate.get(Calendar.YEAR) - 1900;
        // "Today" is recomputed for every cell from the device clock.
        Calendar today = Calendar.getInstance();
        today.setTime(new Date());
        //today
        int todayDay = today.get(Calendar.DATE);
        int todayMonth = today.get(Calendar.MONTH);
        int todayYear = today.get(Calendar.YEAR) - 1900;

        //inflate item if it does not exist yet
        if (view == null)
            view = inflater.inflate(R.layout.school_at_home_calendar_date, parent, false);

        // Recycled cells can carry today's highlight, so the background is cleared before the
        // state is set again.
        view.setBackgroundResource(0);
        //get day view
        view.setTag(position);
        // The layout's root view must be a TextView, or this cast throws.
        TextView dayView = (TextView) view;

        //set day of month in text view
        dayView.setTypeface(null, Typeface.NORMAL);
        dayView.setTextColor(Color.BLACK);
        // Example: while March is displayed, a leading Feb 28 cell is greyed. If today is March
        // 14, that cell gets the current-date background and colour, and other March days stay
        // black.
        if (month==currentMonth && year==currentYear) {
            if (day==todayDay && month==todayMonth && year==todayYear) {
                dayView.setBackground(context.getResources().getDrawable(R.drawable.current_date_bg));
                dayView.setTextColor(context.getResources().getColor(R.color.today));
            }
        } else {
            dayView.setTextColor(context.getResources().getColor(R.color.greyed_out));
        }
        dayView.setText(String.valueOf(day));

        // The click listener is attached only when the cell's month equals the displayed month.
        if (month==currentMonth) {
            dayView.setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        // The day number is parsed back from the cell's text, so the listener gets 1–31, not a
        // Date or a grid position.
        dateSelectionListener.onDateSelected(Integer.parseInt(((TextView) view).getText().toString()));
    }

    public interface DateSelectionListener {
        void onDateSelected(int date);
    }
}
