/*
 * Activity that shows a month calendar above a sectioned list of schedules, seeded from a
 * BatchScheduleResponse passed in the launching intent. onCreate wires the views, reads the
 * intent, and then builds the data in order: batch schedule, current date taken from the server
 * date, cached yearly schedules, calendar layout, per-month schedules map, list adapter, and
 * initial scroll. The calendar layout's month callbacks rebuild the list from the cached yearly
 * schedules when the month is present. Otherwise they request a month range through
 * CalendarApiManager, and the result comes back in handleBatchScheduleApiResponse. currentDate,
 * schedulesMap, yearlySchedulesList and isCollapsed are shared by all these paths.
 */
package com.Mivinex.neetaiimspreparation.calendar.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.calendar.adapter.CalendarGridAdapter;
import com.Mivinex.neetaiimspreparation.calendar.adapter.SchedulesSectionAdapter;
import com.Mivinex.neetaiimspreparation.calendar.manager.CalendarApiManager;
import com.Mivinex.neetaiimspreparation.calendar.manager.CalendarDataManager;
import com.Mivinex.neetaiimspreparation.calendar.model.BatchSchedule;
import com.Mivinex.neetaiimspreparation.calendar.model.BatchScheduleResponse;
import com.Mivinex.neetaiimspreparation.calendar.model.MonthlySchedules;
import com.Mivinex.neetaiimspreparation.calendar.model.Schedules;
import com.Mivinex.neetaiimspreparation.calendar.model.YearlySchedules;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;
import com.Mivinex.neetaiimspreparation.utility.CalendarUtil;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.StringHandler;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as the single callback target for grid date taps, view clicks, batch schedule API responses
 * and the calendar layout's month and today navigation.
 */
public class SchoolAtHomeCalendarActivity extends AppCompatActivity implements
		CalendarGridAdapter.DateSelectionListener,
		View.OnClickListener, CalendarApiManager.ApiListener,
		SchoolAtHomeCalendarLayout.CalendarLayoutListener {

	private ImageView ivBatchScheduleSummary, ivBack;
	private RecyclerView rvSchedules;
	private RelativeLayout rootView, rlNoScheduleFound;
	/**
	 * Tracks whether the calendar layout is collapsed; the root click, the scroll listener and the
	 * swipe listener all read and flip it so they agree on the current state.
	 */
	private boolean isCollapsed = false;
	private BatchScheduleResponse batchScheduleResponse;
	private BatchSchedule batchSchedule;
	private SchoolAtHomeCalendarLayout schoolAtHomeCalendarLayout;
	/**
	 * Section key to schedules for the month in currentDate; replaced by
	 * initializeSchedulesMapData each time the shown month changes, and each non-empty entry
	 * becomes one list section.
	 */
	private Map<String, List<Schedules>> schedulesMap;
	/**
	 * currentDate is shifted in place by month navigation, while todayDate keeps the parsed server
	 * day so onTodayDateSelected can return to it; both start as device time.
	 */
	private Calendar currentDate = Calendar.getInstance();
	private Calendar todayDate = Calendar.getInstance();
	/**
	 * Accumulates yearly data from the intent and from every API response and is never cleared, so
	 * month navigation checks it before fetching.
	 */
	private List<YearlySchedules> yearlySchedulesList = new ArrayList<>();
	/**
	 * Flags passed to getRangeFrom and getRangeTo to choose which end of the requested range is
	 * widened.
	 */
	private final int PREVIOUS_MONTH = 1;
	private final int NEXT_MONTH = 2;
	private ProgressDialog progressDialog;

	private TextView tvHeaderText, tvDateLabel, tvScheduleLabel, tvNoSchedule;
	private SwipeRefreshLayout swipeContainer;
	private SharedPreferences pref;
	/**
	 * Persisted flag; once it is true, tapping the summary icon skips the intro dialog.
	 */
	private boolean isSwitchBatchSummary;
	/**
	 * 1-based months (January = 1) of the most recently requested range, written as a side effect
	 * of getRangeFrom and getRangeTo and read when padding empty responses.
	 */
	private int monthRangeFrom, monthRangeTo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views must be found before listeners and texts are set, and intent data must be read
		// before the data is initialized; any exception is only printed, leaving the screen partly
		// set up.
		try {
			setContentView(R.layout.activity_school_at_home_calendar);
			pref = SharedPrefrences.getPreferences(this);
			isSwitchBatchSummary = pref.getBoolean(PPUConstants.SWITCH_BATCH_SUMMARY_SCHEDULE,false);
			initializeViews();
			setTextsAndListeners();
			getIntentData();
			initializeDataAndAdapters();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initializeViews() {
		schoolAtHomeCalendarLayout = findViewById(R.id.calendarView);
		ivBatchScheduleSummary = findViewById(R.id.ivBatchScheduleSummary);
		rvSchedules = findViewById(R.id.rvSchedules);
		rootView = findViewById(R.id.rootView);
		rlNoScheduleFound = findViewById(R.id.rlNoScheduleFound);
		ivBack = findViewById(R.id.ivBack);
		tvHeaderText = findViewById(R.id.tvHeaderText);
		tvDateLabel = findViewById(R.id.tvDateLabel);
		tvScheduleLabel = findViewById(R.id.tvScheduleLabel);
		tvNoSchedule = findViewById(R.id.tvNoSchedule);
		swipeContainer = findViewById(R.id.swipeContainer);
	}

	private void setTextsAndListeners() {
		tvHeaderText.setText(LanguageConstants.title_shedule);
		tvScheduleLabel.setText(LanguageConstants.title_shedule);
		tvDateLabel.setText(LanguageConstants.date);
		tvNoSchedule.setText(LanguageConstants.no_schedule_found);
		ivBatchScheduleSummary.setOnClickListener(this);
		ivBack.setOnClickListener(this);
		// On phones, tapping the root view, dragging the list, or pulling down toggles the
		// calendar collapse; on tablets none of these are registered and pull-to-refresh is
		// disabled.
		if (!Device_info.isTablet(this)) {
			rootView.setOnClickListener(this);
			rvSchedules.addOnScrollListener(new SchedulesRecyclerScrollListener());
			swipeContainer.setOnRefreshListener(new SwipeRefreshListener());
		}
		else {
			swipeContainer.setEnabled(false);
		}
	}

	private void getIntentData() {
		Intent intent = getIntent();
		if (intent != null) {
			// Stays null when the extra is absent; the initializers below check for null before
			// using it.
			batchScheduleResponse = intent.getParcelableExtra("BatchScheduleResponse");
		}
	}

	/**
	 * batchSchedule and currentDate must be set before the calendar layout and map are built, and
	 * yearlySchedulesList must be filled before the map, because the map is derived from it for
	 * currentDate's month.
	 */
	private void initializeDataAndAdapters() {
			initializeBatchScheduleData();
			initializeCurrentDate();
			initializeOrUpdateYearlySchedulesList();
			initializeSchoolAtHomeCalendarLayout();
			initializeSchedulesMapData(currentDate);
			setSectionedRecyclerViewAdapter();
			// An empty message means no toast is shown when today has no schedule on first
			// opening.
			setInitialScroll("");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ivBatchScheduleSummary:
				// With dialogs enabled and the intro not yet accepted, the intro dialog comes
				// first and its "Got it" opens the summary; in every other case the summary opens
				// directly.
				if(PPUConstants.dialogs_show) {
					if (!isSwitchBatchSummary) {
						displsayDialogSchedule("batch_schedule_summary");
					}else {
						batchScheduleSummary();
					}
				}else {
					batchScheduleSummary();
				}
				break;
			case R.id.rootView:
				onRootViewClicked();
				break;
			case R.id.ivBack:
				finish();
				break;
			default:
				break;
		}
	}

	/**
	 * Builds the intro dialog; only the "batch_schedule_summary" type sets an image, title and
	 * text, so any other type shows the layout's defaults.
	 */
	private void displsayDialogSchedule(final String type) {
		Dialog dialog = null;
		try {
			if (Device_info.isTablet(this)) {
				dialog = new Dialog(this, R.style.Instruction_Dialog_tab);
			} else {
				dialog = new Dialog(this, R.style.Instruction_Dialog);
			}
			if (dialog.getWindow() != null) {
				dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			}
			View dialogScheduleView = LayoutInflater.from(SchoolAtHomeCalendarActivity.this).inflate(R.layout.schedule_batch_dialog, null);
			dialog.setContentView(dialogScheduleView);
			ImageView imgCross = dialogScheduleView.findViewById(R.id.img_cross);
			ImageView imgSchedule = dialogScheduleView.findViewById(R.id.schedule_img);
			TextView tvTitle = dialogScheduleView.findViewById(R.id.txt_title_dialog);
			TextView tvContent = dialogScheduleView.findViewById(R.id.txt_content);
			TextView tvGotIt = dialogScheduleView.findViewById(R.id.txt_got_it);

			tvGotIt.setClickable(true);
			imgCross.setClickable(true);

			if (type.equalsIgnoreCase("batch_schedule_summary")) {
				imgSchedule.setImageResource(R.drawable.batch_schedule_img);
				tvTitle.setText("Batch Schedule Summary");
				tvContent.setText("Clicking on this,you can check a brief summary for batch like  subjects covered, frequency /duration of class and more.");
			}

			// The lambdas need an effectively final reference, and dialog is reassigned above, so
			// it is copied here.
			Dialog finalDialog = dialog;
			imgCross.setOnClickListener(v -> {
				if (finalDialog != null && finalDialog.isShowing()) {
					finalDialog.cancel();
				}
			});
			SchoolAtHomeCalendarActivity future = this;
			// The cross only closes the dialog; "Got it" also opens the summary and saves the
			// flag, so later taps skip the dialog.
			tvGotIt.setOnClickListener(v -> {
				SharedPreferences.Editor prefrnceScheduleTag = SharedPrefrences.setPreferences(future);
				if (finalDialog != null && finalDialog.isShowing()) {
					finalDialog.cancel();
				}
				if (type.equalsIgnoreCase("batch_schedule_summary")) {
					batchScheduleSummary();
					prefrnceScheduleTag.putBoolean(PPUConstants.SWITCH_BATCH_SUMMARY_SCHEDULE, true);
					prefrnceScheduleTag.apply();
					isSwitchBatchSummary = true;
				}
			});

			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * When batchSchedule is null, the bottom sheet is shown with no arguments.
	 */
	private void batchScheduleSummary() {
		CalendarBottomSheetDialogFragment calendarBottomSheetDialogFragment = new CalendarBottomSheetDialogFragment();
		if (batchSchedule != null) {
			Bundle bundle = new Bundle();
			bundle.putParcelable("BatchSchedule", batchSchedule);
			calendarBottomSheetDialogFragment.setArguments(bundle);
		}
		calendarBottomSheetDialogFragment.show(getSupportFragmentManager(), "CalendarBottomSheetDialogFragment");
	}

	private void initializeBatchScheduleData() {
		if(batchScheduleResponse != null) {
			this.batchSchedule = batchScheduleResponse.getBatchSchedule();
		}
	}


	private void initializeSchedulesMapData(Calendar calendarDate) {
		List<Schedules> allMonthSchedules = CalendarDataManager.getInstance().getSchedulesList(
				calendarDate, yearlySchedulesList);
		this.schedulesMap = CalendarDataManager.getInstance().getSchedulesMapData(calendarDate, allMonthSchedules);
	}

	/**
	 * Parses the server date with the dd/MM/yyyy pattern; on success both currentDate and
	 * todayDate take that day, with todayDate cloned so in-place month shifts leave it alone,
	 * while a parse failure keeps device time for both.
	 */
	private void initializeCurrentDate() {
		if (batchScheduleResponse != null) {
			String currentDateString = batchScheduleResponse.getServerDate();
			if (StringHandler.doesStringContainData(currentDateString)) {
				try {
					SimpleDateFormat dateFormatFromResponse = new SimpleDateFormat(
							"dd/MM/yyyy", Locale.ENGLISH);
					Date initalDate = dateFormatFromResponse.parse(currentDateString);
					currentDate.setTime(initalDate);
					todayDate = (Calendar) currentDate.clone();
				} catch (ParseException e) {
					// keep the device date
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Appends the response's yearly schedules to the cache; it runs on first load and again after
	 * each API response.
	 */
	private void initializeOrUpdateYearlySchedulesList() {
		if(batchScheduleResponse != null && MvpUtils.doesCollectionContainData(batchScheduleResponse.getYearlySchedulesList())) {
			yearlySchedulesList.addAll(batchScheduleResponse.getYearlySchedulesList());
		}
	}

	/**
	 * Each non-empty map entry becomes one section titled by its key, in the map's iteration
	 * order, and a new adapter replaces the old one on every call; a null or empty map hides the
	 * list container and shows the no-schedule layout.
	 */
	private void setSectionedRecyclerViewAdapter() {
		if (schedulesMap != null && !schedulesMap.isEmpty()) {
			rlNoScheduleFound.setVisibility(View.GONE);
			rootView.setVisibility(View.VISIBLE);
			SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter = new SectionedRecyclerViewAdapter();
			for (Map.Entry<String, List<Schedules>> mapEntry : this.schedulesMap.entrySet()) {
				List<Schedules> schedulesList = mapEntry.getValue();
				if (schedulesList.size() > 0) {
					SchedulesSectionAdapter schedulesSectionAdapter = new SchedulesSectionAdapter(
							this, mapEntry.getKey(), schedulesList);
					sectionedRecyclerViewAdapter.addSection(schedulesSectionAdapter);
				}
			}
			rvSchedules.setLayoutManager(new LinearLayoutManager(this));
			rvSchedules.setAdapter(sectionedRecyclerViewAdapter);
		}
		else {
			rlNoScheduleFound.setVisibility(View.VISIBLE);
			rootView.setVisibility(View.GONE);
		}
	}

	/**
	 * Looks up the list position for currentDate's day; if found, it marks section statuses and
	 * scrolls there, otherwise it toasts the message when that message is non-empty.
	 */
	private void setInitialScroll(String message) {
		int dayIndex = currentDate.get(Calendar.DAY_OF_MONTH);
		int adapterPosition = CalendarDataManager.getInstance().getAdapterPositionForSelectedDate(
				dayIndex, schedulesMap);
		if (adapterPosition != -1) {
			updateSchedulesMapData(currentDate.get(Calendar.DAY_OF_MONTH));
			smoothScrollToPosition(adapterPosition);
		}
		else if (StringHandler.doesStringContainData(message)) {
			Toast.makeText(this, message, Toast.LENGTH_LONG).show();
		}
	}

	private void initializeSchoolAtHomeCalendarLayout() {
		schoolAtHomeCalendarLayout.setActivityInstance(this);
		schoolAtHomeCalendarLayout.setCurrentDate(this.currentDate);
		schoolAtHomeCalendarLayout.updateCalendar();
	}

	/**
	 * Scrolls one item past the position returned by CalendarDataManager, so position 4 scrolls to
	 * 5.
	 */
	private void smoothScrollToPosition(int position) {
		rvSchedules.smoothScrollToPosition(position + 1);
	}

	/**
	 * Only the first schedule of each entry gets a status, from comparing its day string parsed as
	 * an int with the selected day: a selected day of 10 gives entries starting on 8, 10 and 12
	 * the statuses 1, 2 and 3. A non-numeric day string throws NumberFormatException.
	 */
	private void updateSchedulesMapData(int selectedDayIndex) {
		if (this.schedulesMap != null && !schedulesMap.isEmpty()) {
			for (Map.Entry<String, List<Schedules>> mapEntry : this.schedulesMap.entrySet()) {
				List<Schedules> specificScheduleList = mapEntry.getValue();
				if (specificScheduleList.size() > 0) {
					Schedules schedules = specificScheduleList.get(0);
					// 1 = before the selected day, 2 = the selected day, 3 = after it
					if (Integer.parseInt(schedules.getDayIndexMonth()) < selectedDayIndex) {
						schedules.setScheduleStatus(1);
					} else if (Integer.parseInt(schedules.getDayIndexMonth()) == selectedDayIndex) {
						schedules.setScheduleStatus(2);
					} else {
						schedules.setScheduleStatus(3);
					}
				}
			}
		}
	}

	/**
	 * Toggles the calendar and keeps isCollapsed in step with it.
	 */
	private void onRootViewClicked() {
		if (this.isCollapsed) {
			this.schoolAtHomeCalendarLayout.expand();
			this.isCollapsed = false;
		}
		else {
			this.schoolAtHomeCalendarLayout.collapse();
			this.isCollapsed = true;
		}
	}

	/**
	 * Reached after a fetch started by month navigation, by which time currentDate already holds
	 * the new month. It dismisses the spinner, pads empty responses, merges the data into the
	 * cache, and rebuilds the map and list.
	 */
	@Override
	public void handleBatchScheduleApiResponse(BatchScheduleResponse batchScheduleResponse) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		this.batchScheduleResponse = batchScheduleResponse;
		handleBatchScheduleResponseForEmptySchedules();
		initializeOrUpdateYearlySchedulesList();
		initializeSchedulesMapData(currentDate);
		setSectionedRecyclerViewAdapter();
	}

	/**
	 * When the response has no yearly data, builds one placeholder year for currentDate's year,
	 * with an empty MonthlySchedules for each month from monthRangeFrom to monthRangeTo not
	 * already cached. For example, the range 3..5 with month 4 cached adds months 3 and 5. The
	 * range never crosses a year, because getRangeFrom and getRangeTo undo shifts that would.
	 */
	private void handleBatchScheduleResponseForEmptySchedules() {
		if (batchScheduleResponse != null && MvpUtils.isCollectionNullOrEmpty(batchScheduleResponse.getYearlySchedulesList())) {
			YearlySchedules yearlySchedules = new YearlySchedules();
			yearlySchedules.setYear(String.valueOf(currentDate.get(Calendar.YEAR)));
			List<YearlySchedules> allYearlySchedules = new ArrayList<>();
			List<MonthlySchedules> allMonthlySchedules = new ArrayList<>();
			for (int monthIndex = monthRangeFrom;monthIndex <= monthRangeTo; monthIndex++) {
				if (!CalendarDataManager.getInstance().isMonthAvailableInYearlySchedulesList(
						monthIndex, currentDate.get(Calendar.YEAR), yearlySchedulesList)) {
					MonthlySchedules monthlySchedules = new MonthlySchedules();
					monthlySchedules.setMonth(CalendarUtil.getMonthIndex(monthIndex));
					allMonthlySchedules.add(monthlySchedules);
				}
			}
			yearlySchedules.setMonthlySchedulesList(allMonthlySchedules);
			allYearlySchedules.add(yearlySchedules);
			batchScheduleResponse.setYearlySchedulesList(allYearlySchedules);
		}
	}

	@Override
	public void onNextMonthSelected() {
		this.currentDate.add(Calendar.MONTH, 1);
		if (CalendarDataManager.getInstance().isMonthAvailableInYearlySchedulesList(currentDate, yearlySchedulesList)) {
			initializeSchedulesMapData(currentDate);
			setSectionedRecyclerViewAdapter();
		}
		else {
			rlNoScheduleFound.setVisibility(View.GONE);
			rootView.setVisibility(View.GONE);
			initializeProgressDialog("Fetching next Schedules. Please wait...");
			// For the next month, the range runs from the new month to two months later unless
			// that crosses into the next year. A new month of October gives 10..12, while November
			// gives 11..11 because adding two reaches January and is undone.
			String fromDate = getRangeFrom(NEXT_MONTH);
			String toDate = getRangeTo(NEXT_MONTH);
			CalendarApiManager.getInstance().hitGetBatchScheduleApi(this, this, fromDate, toDate, false);
		}
	}

	@Override
	public void onPreviousMonthSelected() {
		currentDate.add(Calendar.MONTH, -1);
		if (CalendarDataManager.getInstance().isMonthAvailableInYearlySchedulesList(currentDate, yearlySchedulesList)) {
			initializeSchedulesMapData(currentDate);
			setSectionedRecyclerViewAdapter();
		}
		else {
			rlNoScheduleFound.setVisibility(View.GONE);
			rootView.setVisibility(View.GONE);
			initializeProgressDialog("Fetching previous Schedules. Please wait...");
			// For the previous month, the range starts two months earlier unless that crosses into
			// the previous year. A new month of May gives 03..05, while February gives 02..02
			// because subtracting two reaches December and is undone.
			String fromDate = getRangeFrom(PREVIOUS_MONTH);
			String toDate = getRangeTo(PREVIOUS_MONTH);
			CalendarApiManager.getInstance().hitGetBatchScheduleApi(this, this, fromDate, toDate, false);
		}
	}

	@Override
	public void onTodayDateSelected() {
		// Cloned so later month shifts on currentDate do not move todayDate.
		this.currentDate = (Calendar) todayDate.clone();
		initializeSchedulesMapData(currentDate);
		setSectionedRecyclerViewAdapter();
		setInitialScroll("No schedule for today's date!");
	}

	@Override
	public void onDateSelected(int dayIndex) {
		// After marking statuses, the adapter is rebuilt so the sections redraw with them; a day
		// with no entry in the current map only gets a toast.
		int adapterPosition = CalendarDataManager.getInstance().getAdapterPositionForSelectedDate(dayIndex, schedulesMap);
		if (adapterPosition != -1) {
			updateSchedulesMapData(dayIndex);
			setSectionedRecyclerViewAdapter();
			smoothScrollToPosition(adapterPosition);
		}
		else {
			Toast.makeText(this, "No schedule for this date!", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Kept in a field so the response handler can dismiss it; it is made non-cancelable, so the
	 * user waits for the response.
	 */
	private void initializeProgressDialog(String message) {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(message);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();
		progressDialog.setCancelable(false);
	}

	/**
	 * Returns the range start as "MM/yyyy" and records it as a 1-based month in monthRangeFrom;
	 * only PREVIOUS_MONTH widens it, otherwise it is currentDate's month.
	 */
	private String getRangeFrom(int monthTypeToFlip) {
		Calendar tempCal = (Calendar) currentDate.clone();
		if (monthTypeToFlip == PREVIOUS_MONTH) {
			tempCal.add(Calendar.MONTH, -2);
			if (tempCal.get(Calendar.YEAR) < currentDate.get(Calendar.YEAR)) {
				tempCal.add(Calendar.MONTH, 2);
			}
		}
		this.monthRangeFrom = tempCal.get(Calendar.MONTH) + 1;
		Date date = tempCal.getTime();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/yyyy", Locale.ENGLISH);
		return simpleDateFormat.format(date);
	}

	/**
	 * Mirror of getRangeFrom for the range end; only NEXT_MONTH widens it, and monthRangeTo
	 * records the resulting 1-based month.
	 */
	private String getRangeTo(int monthTypeToFlip) {
		Calendar tempCal = (Calendar) currentDate.clone();
		if (monthTypeToFlip == NEXT_MONTH) {
			tempCal.add(Calendar.MONTH, 2);
			if (tempCal.get(Calendar.YEAR) > currentDate.get(Calendar.YEAR)) {
				tempCal.add(Calendar.MONTH, -2);
			}
		}
		this.monthRangeTo = tempCal.get(Calendar.MONTH) + 1;
		Date date = tempCal.getTime();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/yyyy", Locale.ENGLISH);
		return simpleDateFormat.format(date);
	}

	/**
	 * onScrolled does not report the scroll state, so the last state from onScrollStateChanged is
	 * stored and checked there; only a user drag collapses the calendar.
	 */
	private class SchedulesRecyclerScrollListener extends RecyclerView.OnScrollListener {

		int newState;
		@Override
		public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
			this.newState = newState;
		}

		@Override
		public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			if (dy > 0) {
				// list moving towards its end while dragged
				if (!isCollapsed && this.newState == RecyclerView.SCROLL_STATE_DRAGGING) {
					schoolAtHomeCalendarLayout.collapse();
					isCollapsed = true;
				}
			}
			else if (dy < 0){
				// list moving back towards its start
				LinearLayoutManager linearLayoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
				// Expands again only once scrolling back up brings position 1 to the top; the cast
				// relies on the LinearLayoutManager set in setSectionedRecyclerViewAdapter.
				if (isCollapsed && linearLayoutManager.findFirstVisibleItemPosition() == 1) {
					schoolAtHomeCalendarLayout.expand();
					isCollapsed = false;
				}
			}
		}
	}

	/**
	 * Pull-to-refresh reloads no data; it only re-expands a collapsed calendar.
	 */
	private class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

		@Override
		public void onRefresh() {
			if (isCollapsed) {
				try {
					schoolAtHomeCalendarLayout.expand();
					isCollapsed = false;
				}
				finally {
					// finally clears the spinner even if expand throws, so the refresh indicator
					// never stays stuck.
					swipeContainer.setRefreshing(false);
				}
			}
			else {
				swipeContainer.setRefreshing(false);
			}
		}
	}
}
