/*
 * Shows a month calendar as a six-week grid, with a header label, previous, current and next month
 * labels, and a panel that can collapse. The attribute constructors inflate the layout, read the
 * header date format, bind views and listeners, then build the grid. Each click on previous, next
 * or today moves the shared currentDate, rebuilds the grid through updateCalendar and then calls
 * the matching method on the activity set through setActivityInstance. The activity must be set
 * before any such click.
 */
package com.Mivinex.neetaiimspreparation.calendar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.calendar.adapter.CalendarGridAdapter;
import com.Mivinex.neetaiimspreparation.utility.CalendarUtil;
import com.Mivinex.neetaiimspreparation.utility.Device_info;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SchoolAtHomeCalendarLayout extends LinearLayout implements View.OnClickListener
{

	/**
	 * Six rows of seven days, so any month fits however its first day falls.
	 */
	private static final int			DAYS_COUNT					= 42;
	/**
	 * Used when the layout gives no format attribute.
	 */
	private static final String			DATE_FORMAT					= "MMM yyyy";

	private String						dateFormat;
	private Calendar					currentDate					= Calendar.getInstance();
	/**
	 * Target of the today button; setCurrentDate overwrites it with the date passed in.
	 */
	private Calendar					todayDate					= Calendar.getInstance();
	private ImageView					btnPrev;
	private ImageView					btnNext;
	private TextView					tvCurrentDate;
	private ImageView					ivSetTodayDate;
	private GridView					grid;
	private TextView					tvSun;
	private TextView					tvMon;
	private TextView					tvTue;
	private TextView					tvWed;
	private TextView					tvThu;
	private TextView					tvFri;
	private TextView					tvSat;
	private LinearLayout				llCureentMonth;
	private ExpandableCalendarLayout	expandableCalendarLayout;
	private ImageView					ivCalendarVisibilityIndicator;
	private SchoolAtHomeCalendarActivity			activityInstance;
	private TextView					tvPrevMonth;
	private TextView					tvCurrentMonth;
	private TextView					tvNextMonth;
	/**
	 * Tracks the panel state so a tap on the month strip can toggle it.
	 */
	private boolean						isCollapsed					= false;

	public SchoolAtHomeCalendarLayout(Context context)
	{
		super(context);
	}

	public SchoolAtHomeCalendarLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initControl(context, attrs);
	}

	public SchoolAtHomeCalendarLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initControl(context, attrs);
	}

	/**
	 * Order matters: the format must be loaded before updateCalendar formats the header, and views
	 * must be bound before listeners are set or the grid is filled.
	 */
	private void initControl(Context context, AttributeSet attrs)
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		inflater.inflate(R.layout.school_at_home_calendar, this);
		loadDateFormat(attrs);
		initializeViews();
		setTextsAndListeners();
		updateCalendar();
	}

	/**
	 * Load date format from attributes
	 */
	private void loadDateFormat(AttributeSet attrs)
	{
		// getString(0) reads the first attribute of the styleable.
		TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SchoolAtHomeCalendarLayout);

		try
		{
			dateFormat = ta.getString(0);

			if (dateFormat == null)
			{
				dateFormat = DATE_FORMAT;
			}

		}
		finally
		{
			// Recycling in finally returns the TypedArray even if reading fails.
			ta.recycle();
		}
	}

	/**
	 * Initialize all views by their id
	 */
	private void initializeViews()
	{
		btnPrev													= (ImageView) findViewById(R.id.calendar_prev_button);
		btnNext													= (ImageView) findViewById(R.id.calendar_next_button);
		grid													= (GridView) findViewById(R.id.calendar_grid);
		tvCurrentMonth											= (TextView) findViewById(R.id.tvCurrentMonth);
		tvPrevMonth												= (TextView) findViewById(R.id.tvPrevMonth);
		tvNextMonth												= (TextView) findViewById(R.id.tvNextMonth);
		tvCurrentDate = (TextView) findViewById(R.id.tvCurrentDate);
		ivSetTodayDate = (ImageView) findViewById(R.id.ivSetTodayDate);
		expandableCalendarLayout = (ExpandableCalendarLayout) findViewById(R.id.expandableCalendarLayout);
		ivCalendarVisibilityIndicator = (ImageView) findViewById(R.id.ivCalendarVisibilityIndicator);
		tvSun													= (TextView) findViewById(R.id.tvSun);
		tvMon													= (TextView) findViewById(R.id.tvMon);
		tvTue													= (TextView) findViewById(R.id.tvTue);
		tvWed													= (TextView) findViewById(R.id.tvWed);
		tvThu													= (TextView) findViewById(R.id.tvThu);
		tvFri													= (TextView) findViewById(R.id.tvFri);
		tvSat													= (TextView) findViewById(R.id.tvSat);

		llCureentMonth = (LinearLayout) findViewById(R.id.llCureentMonth);
	}

	/**
	 * Set text and listeners
	 */
	private void setTextsAndListeners()
	{
		btnNext.setOnClickListener(this);
		btnPrev.setOnClickListener(this);
		ivSetTodayDate.setOnClickListener(this);
		tvPrevMonth.setOnClickListener(this);
		tvNextMonth.setOnClickListener(this);
		// On tablets the month strip gets no listener, so the panel can't be toggled from it.
		if (!Device_info.isTablet(getContext()))
		{
			llCureentMonth.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			// The month labels are worked out from this value, read before currentDate is moved.
			int currentMonth = currentDate.get(Calendar.MONTH);
			switch (v.getId())
			{
				case R.id.calendar_prev_button:
				case R.id.tvPrevMonth:
					updateMonthsText(currentMonth - 1);
					currentDate.add(Calendar.MONTH, -1);
					updateCalendar();
					// The grid is rebuilt before the activity is told, so the activity sees the
					// new month already shown.
					activityInstance.onPreviousMonthSelected();

					break;
				case R.id.calendar_next_button:
				case R.id.tvNextMonth:
					updateMonthsText(currentMonth + 1);
					currentDate.add(Calendar.MONTH, 1);
					updateCalendar();
					activityInstance.onNextMonthSelected();

					break;

				// Toggles by the stored flag, not by asking the panel what state it is in.
				case R.id.llCureentMonth:
					if (isCollapsed)
						expand();
					else
						collapse();
					break;

				case R.id.ivSetTodayDate:
					updateMonthsText(todayDate.get(Calendar.MONTH));
					// A clone keeps later month changes from moving todayDate as well.
					currentDate = (Calendar) todayDate.clone();
					updateCalendar();
					activityInstance.onTodayDateSelected();

					break;
			}
		}
		catch (Exception e)
		{
			// Any exception thrown while handling a click is printed here and not passed on.
			e.printStackTrace();
		}
	}

	/**
	 * Set the current and today's date and refresh the month labels
	 */
	public void setCurrentDate(Calendar currentDate)
	{
		try
		{

			// Both fields are clones, so later changes to the caller's Calendar don't reach this
			// view, and moving currentDate leaves todayDate alone.
			this.currentDate = (Calendar) currentDate.clone();
			this.todayDate = (Calendar) currentDate.clone();
			// Only the labels change here; the grid and header change only when updateCalendar
			// runs.
			updateMonthsText(this.currentDate.get(Calendar.MONTH));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void updateMonthsText(int currentMonth)
	{
		tvPrevMonth.setText(CalendarUtil.getMonthName(currentMonth - 1));
		tvCurrentMonth.setText(CalendarUtil.getMonthName(currentMonth));
		tvNextMonth.setText(CalendarUtil.getMonthName(currentMonth + 1));
	}

	/**
	 * Fills 42 dates from the Sunday on or before the 1st of currentDate's month. For example, if
	 * the 1st is a Wednesday, DAY_OF_WEEK is 4, so the grid goes back 3 days to Sunday and runs on
	 * for six weeks, taking in days of the months on either side.
	 */
	public void updateCalendar()
	{
		if (currentDate == null)
		{
			return;
		}
		ArrayList<Date> cells = new ArrayList<>();
		Calendar calendar = (Calendar) currentDate.clone();

		// Determine the cell for current month's beginning
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		// Calendar.SUNDAY is 1, so this gives 0 for Sunday through 6 for Saturday: the column of
		// the 1st.
		int monthBeginningCell = calendar.get(Calendar.DAY_OF_WEEK) - 1;

		// Move calendar to beginning cell
		calendar.add(Calendar.DAY_OF_MONTH, -monthBeginningCell);

		while (cells.size() < DAYS_COUNT)
		{
			cells.add(calendar.getTime());
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}

		// Update UI
		grid.setAdapter(new CalendarGridAdapter(getContext(), cells, currentDate, activityInstance));

		// Locale.ENGLISH keeps month names in English whatever the device locale.
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
		tvCurrentDate.setText(sdf.format(currentDate.getTime()));
	}

	public void setActivityInstance(SchoolAtHomeCalendarActivity activityInstance)
	{
		this.activityInstance = activityInstance;
	}

	public void collapse()
	{
		expandableCalendarLayout.collapse();
		// 180 points the indicator the other way to show the collapsed state; 360 in expand is a
		// full turn, which looks the same as 0.
		ivCalendarVisibilityIndicator.setRotation(180);
		isCollapsed = true;
	}

	public void expand()
	{
		expandableCalendarLayout.expand();
		ivCalendarVisibilityIndicator.setRotation(360);
		isCollapsed = false;
	}

	public interface CalendarLayoutListener
	{
		void onPreviousMonthSelected();

		void onNextMonthSelected();

		void onTodayDateSelected();
	}
}
