/*
 * Shows a user's attendance. A summary card holds present, absent and total counts, a pie chart
 * and three progress bars, and a two-tab pager holds lecture-wise and batch-wise lists, all filled
 * from JSON posted to and returned by the attendance endpoint. onCreate reads the user id, token
 * and session start date from shared preferences, then calls initView. initView fetches the user
 * id through GetUserDetails when it is missing, and otherwise starts a loader task. The first load
 * runs LoadFirstTimeAttendance for the summary and chains LoadFirstTimeLowerCardAttendance for
 * today's list entries; later loads, including those started from the date-range filter dialog, go
 * through LoadAttendance. The loaders, the setallDate label helpers and the filter share
 * start_date_from and end_date_to, and an empty end_date_to tells a loader to use its default
 * range.
 */
package com.Mivinex.neetaiimspreparation.attendance;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.attendance.adapter.AttendancePagerAdapter;
import com.Mivinex.neetaiimspreparation.attendance.adapter.Calendar_Adapter;
import com.Mivinex.neetaiimspreparation.attendance.adapter.YearAdapter;
import com.Mivinex.neetaiimspreparation.attendance.fragment.BatchWiseAttendanceFragment;
import com.Mivinex.neetaiimspreparation.attendance.fragment.LectureWiseAttendanceFragment;
import com.Mivinex.neetaiimspreparation.attendance.model.AttendanceModel;
import com.Mivinex.neetaiimspreparation.attendance.model.YearSelectionModel;
import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.CustomPieChart.PieChart;
import com.Mivinex.neetaiimspreparation.customView.CustomPieChart.Utils;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.homework.models.HomeworkUser;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PieChartUtility;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;
import com.google.android.material.tabs.TabLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements YearInterface so that YearAdapter can report taps on the year grid back through
 * onPositionSelect, which records the chosen year and opens the month dialog. The year, month and
 * day-grid dialogs are each built fresh when opened, and they share the month, year and
 * calender_attendance fields with the loaders' date listener.
 */
public class AttendanceActivity extends AppCompatActivity implements YearInterface {

    /**
     * Pie chart comparing present and absent counts; set() fills it and writes the total into
     * avg_perf_txt1 next to it.
     */
    private PieChart piechart_progress;
    TextView avg_perf_txt1;
    // progressbar of show attendence
    ProgressBar txt_overall_progressBar, txt_total_absent_progressBar, txt_total_present_progressBar;
    ImageView back_button;
    LinearLayout linear_lacturewise;
    RelativeLayout linear_calender_attendance;
    /**
     * Count and header views bound in setId. onCreate declares locals with the same names
     * txt_total_present and txt_total_absent that point at different ids (the caption labels).
     * Inside onCreate those locals hide these fields, but every other method writes the counts
     * through the fields bound here.
     */
    TextView txt_title_board_class, txt_total_present, txt_total_absent, txt_overall_classes, txt_dates, txt_title;
    Calendar calender_attendance;
    private SharedPreferences pref;

    /**
     * Adapter for the day grid in the week dialog; it is replaced, not updated, each time the
     * shown month changes.
     */
    Calendar_Adapter calendar_adapter;
    TextView prevMonth, currentMonth, nextMonth, txtNext, txtPrev;
    /**
     * month runs 1 to 12 (January is 1), one more than Calendar.MONTH, so setGridCellAdapterToDate
     * subtracts one before writing it back into a Calendar. increment_year and decrement_year both
     * hold the first year of the page the year grid currently shows.
     */
    int month, year, increment_year, decrement_year;//to store CURRENT month and year of this system
    int start_year;
    /**
     * count_year is the first year of the year grid. setYearOfCalendar passes it unchanged on
     * every build, so the grid always reopens on the page that starts with 2008, whatever page was
     * shown before.
     */
    int strLocYear, count_year = 2008;
    /**
     * Year before and after the one shown in the month dialog, stored by setIncreaseYearforMonth.
     */
    int increment_year_for_month, decrement_year_for_month;
    int year_select;
    private GridView calendarView;
    /**
     * Rebuilt after each load finishes; it copies the picked year and day of month into
     * calender_attendance.
     */
    DatePickerDialog.OnDateSetListener date_picker_dailog;
    /**
     * List the date-filter helpers scan; entries whose date falls on the picked day or within the
     * picked range are copied into dateWiseAttendanceList.
     */
    ArrayList<AttendanceModel> AttendanceList = new ArrayList<>();
    Dialog dialog_year, month_dialog, week_dialog;
    // year selection for card view
    TextView year_to, year_from, year_title, date_title, button_ok, button_cancel;
    private TextView select_your_date;
    TextView month_button_ok, month_button_cancel;
    RecyclerView year_selection_recyclerview;
    ArrayList<YearSelectionModel> maModel_year_selection;
    CardView cardview_attendance_status, cardview_lacturewise;
    /**
     * start_date_from and end_date_to hold the request range. The filter's Apply handler sets them
     * as yyyy-MM-dd, and an empty end_date_to makes a loader fill in its default range. They are
     * cleared again after a load. select_year and select_month hold the text of the last tapped
     * year and month views. startDate_session is the session start date, the lower bound of
     * LoadAttendance's default range.
     */
    String start_date_from = "", end_date_to = "", select_year = "", select_month = "", startDate = "", startDate_session = "";
    View view_present, view_absent;
    ArrayList<AttendanceModel> dateWiseAttendanceList = new ArrayList<>();
    private SharedPreferences sharedPreferences;
    private String mEmUserId;
    private String mToken = "";
    private String mUserName;
    private String mPassword;
    Context context;
    /**
     * Lecture-wise entries rebuilt by each successful load and handed both to the pager adapter
     * and to the tab fragments created in onTabSelected.
     */
    ArrayList<AttendanceModel> attendances;
    /**
     * Batch-wise entries carrying only a date and a status, rebuilt and passed on alongside
     * attendances.
     */
    ArrayList<AttendanceModel> attendancesbatchwise;
    /**
     * Month views inside the month dialog. setMonthInCalendar binds them, so they stay null until
     * that dialog has been built once. showSelectedMonth and the listeners in setSelectorOnMonth
     * rely on that binding having happened.
     */
    TextView jan, feb, may, jun, oct, nov, dec, july, mar, apr, aug, sep;
    YearAdapter yearAdapter;
    /**
     * Set true in onCreate and cleared when the first loader starts. While it is true, initView
     * and GetUserDetails choose LoadFirstTimeAttendance instead of LoadAttendance.
     */
    boolean firsttime = false;
    TextView tv_class_info;
    String applicable_for, from_date, to_date;
    private ViewPager viewPager_attendance;
    TabLayout tabLayout;
    /**
     * Display patterns. The pattern with the full month name and year heads the day grid. The
     * year-only pattern titles the dialogs. The short weekday, month and day pattern is the dialog
     * subtitle. The pattern with a leading space and a short month feeds showSelectedMonth, which
     * is why its case labels start with a space.
     */
    private final String dateTemplate = " MMMM yyyy";
    private final String dateTemplate2 = "yyyy";
    private final String dateTemplate3 = "EE MMM,d";
    private final String dateTemplate4 = " MMM";

    /**
     * Last day or range picked in the filter dialog. They preselect the range when the dialog
     * reopens and drive the request built on Apply. A null mEndDate with a set mStartDate means a
     * single day.
     */
    private Date mStartDate;
    private Date mEndDate;
    FrameLayout simpleFrameLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_attendance);

        StaticUtilCommon.setFullSatusBarNewGradiantAndNav(this);

        // setId reads the batch name through pref, so pref must be assigned before setId runs.
        pref = SharedPrefrences.getPreferences(AttendanceActivity.this);
        // Binds the views used by the rest of onCreate and by initView, attaches the date-filter
        // listener and starts the blink on the two legend markers.
        setId();

        // Initializing the TabLayout
        simpleFrameLayout = (FrameLayout) findViewById(R.id.simpleFrameLayout);
        tabLayout = findViewById(R.id.simpleTabLayout);
        viewPager_attendance = findViewById(R.id.pager);
        // The tab layout takes its tabs from whatever adapter the pager holds. The loaders install
        // a new AttendancePagerAdapter after each fetch, and the tabs are repopulated from it.
        tabLayout.setupWithViewPager(viewPager_attendance);

        piechart_progress = findViewById(R.id.piechart_progress);
        avg_perf_txt1 = findViewById(R.id.avg_perf_txt1);

        // These locals bind caption labels. Their ids differ from the count views that setId
        // stores in the fields of the same names.
        TextView txt_overall_lectures = findViewById(R.id.overall_lectures);
        TextView txt_total_present = findViewById(R.id.total_present);
        TextView txt_total_absent = findViewById(R.id.total_absent);
        TextView absent = findViewById(R.id.absent);
        TextView present = findViewById(R.id.present);
        TextView txt_sample = findViewById(R.id.txt_sample);
        TextView avg_perf_txt2 = findViewById(R.id.avg_perf_txt2);

        txt_sample.setText(LanguageConstants.lecture_batch_wise_attendance);
        avg_perf_txt2.setText(LanguageConstants.overall_lectures);
        present.setText(LanguageConstants.present);
        absent.setText(LanguageConstants.absent);
        txt_total_absent.setText(LanguageConstants.total_absent);
        txt_total_present.setText(LanguageConstants.total_present);
        txt_overall_lectures.setText(LanguageConstants.overall_lectures);

        // When user select any tab
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                Fragment fragment = null;
                // depending on currently selected value
                switch (tab.getPosition()) {
                    case 0:
                        fragment = new LectureWiseAttendanceFragment(attendances);
                        break;
                    case 1:
                        fragment = new BatchWiseAttendanceFragment(attendancesbatchwise);
                        break;
                }
                // replace removes whatever fragment the frame held before, so only one tab's list
                // lives in the frame at a time.
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.simpleFrameLayout, fragment)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Setting view_to the initial calendar........//
        calender_attendance = Calendar.getInstance(Locale.getDefault());
        // Calendar.MONTH is zero-based; adding one gives the 1-to-12 form that month uses
        // throughout this class.
        month = calender_attendance.get(Calendar.MONTH) + 1;
        year = calender_attendance.get(Calendar.YEAR);

        sharedPreferences = SharedPrefrences.getPreferences(this);
        // Each value defaults to an empty string when the key is absent. An empty mEmUserId is
        // what makes initView fetch the user details first.
        mEmUserId = sharedPreferences.getString(PPUConstants.SP_EMSCC_USER_ID, "");
        mToken = sharedPreferences.getString("auth_access_token", "");
        mUserName = sharedPreferences.getString(PPUConstants.SP_APP_USERNAME, "");
        mPassword = sharedPreferences.getString(PPUConstants.SP_EMSCC_USER_PASSWORD, "");
        startDate = sharedPreferences.getString(PPUConstants.SP_EMSCC_USER_PASSWORD, "");
        // Session start date, used as from_date whenever no filter range is set.
        startDate_session = sharedPreferences.getString(PPUConstants.session_start_date, "");

        // to load first time
        firsttime = true;

        applicable_for = sharedPreferences.getString(PPUConstants.APPLICABLE_FOR, "");
        from_date = sharedPreferences.getString(PPUConstants.FROM_DATE, "");
        to_date = sharedPreferences.getString(PPUConstants.TO_DATE, "");

        // Must run after the preference reads and after firsttime is set, because it branches on
        // mEmUserId and firsttime to pick the task to start.
        initView();

    }

    /**
     * Binds the header, count and progress views, attaches the date-strip click, starts the legend
     * blink and shows the stored batch name in parentheses under the title.
     */
    private void setId() {
        context = this;
        //toolbar on own activity
        back_button = findViewById(R.id.back_img_btn);

        txt_total_absent = findViewById(R.id.txt_total_absent);
        txt_total_present = findViewById(R.id.txt_total_present);
        txt_overall_classes = findViewById(R.id.txt_overall_classes);
        txt_title_board_class = findViewById(R.id.txt_title_board_class);
        txt_title_board_class.setText(LanguageConstants.attendance_summary);
        txt_dates = findViewById(R.id.txt_dates);
        txt_title = findViewById(R.id.txt_title);

        // this is progrssbar view_to show under attendence
        txt_total_absent_progressBar = findViewById(R.id.txt_total_absent_progressBar);
        txt_overall_progressBar = findViewById(R.id.txt_overall_progressBar);
        txt_total_present_progressBar = findViewById(R.id.txt_total_present_progressBar);

        linear_calender_attendance = findViewById(R.id.linear_calender_attendance);
        linear_lacturewise = findViewById(R.id.linear_lacturewise);
        // Tapping the date strip opens the range picker; its Apply button sets the range fields
        // and starts LoadAttendance.
        linear_calender_attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterByDate();
            }
        });
        cardview_attendance_status = findViewById(R.id.cardview_attendance_status);
        cardview_lacturewise = findViewById(R.id.cardview_lacturewise);

        view_present = findViewById(R.id.view_two);
        view_absent = findViewById(R.id.view_one);

        // Each marker fades in and out a few times when the screen opens.
        blinkAnimation(view_absent);
        blinkAnimation(view_present);

        tv_class_info = findViewById(R.id.tv_class_info);
        txt_title.setText(LanguageConstants.my_attendance);//this is heading of activity
        String batch_name = pref.getString(PPUConstants.BATCH_NAME, "");

        // A placeholder until a LoadAttendance success replaces it with the board_class_section
        // value from the response.
        tv_class_info.setText("(" + batch_name + ")");

    }

    /**
     * Wires the back button and starts the first data task. With no stored user id it defers to
     * GetUserDetails, which starts the loader itself once the id arrives. With an id, the first
     * call runs the first-time loader and any later call runs LoadAttendance.
     */
    private void initView() {

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        if (mEmUserId == null || mEmUserId.isEmpty()) {
            new GetUserDetails().execute();
        } else {
            if (firsttime) {
                new LoadFirstTimeAttendance().execute();
                // Cleared right after the start so that any later call to initView reloads through
                // LoadAttendance.
                firsttime = false;
            } else {
                new LoadAttendance().execute();
            }
        }

    }

    /**
     * mutate() gives each progress bar a drawable whose state is no longer shared with other views
     * that use the same resource. Each mutated drawable is then set back on its own bar.
     */
    private void setProgressbarColor() {

        Drawable overall_press_btn = txt_overall_progressBar.getProgressDrawable().mutate();
        txt_overall_progressBar.setProgressDrawable(overall_press_btn);

        Drawable total_absent_press_btn = txt_total_absent_progressBar.getProgressDrawable().mutate();
        txt_total_absent_progressBar.setProgressDrawable(total_absent_press_btn);

        Drawable total_present_press_btn = txt_total_present_progressBar.getProgressDrawable().mutate();
        txt_total_present_progressBar.setProgressDrawable(total_present_press_btn);

    }

    /**
     * Formats one date for the date strip, as a two-digit day, a short English month name, a comma
     * and a four-digit year. It also stores that text in start_date_from, the same field the
     * loaders send as from_date, so a caller must build its request before calling this or
     * overwrite the field afterwards. A null date throws inside the try, and the catch swallows
     * it, leaving the strip unchanged.
     */
    private void setallDate(Date date) {

        try {

            SimpleDateFormat format = new SimpleDateFormat("dd MMM , yyyy", Locale.US);
            start_date_from = format.format(date);

            // Tablets show the date in parentheses; other devices show it bare.
            if (Device_info.isTablet(AttendanceActivity.this)) {
                // The loaders call this from doInBackground, so the text change is posted to the
                // UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        txt_dates.setText("(" + start_date_from + ")");
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        txt_dates.setText(start_date_from + "");
                    }
                });
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Range form of setallDate. It writes both formatted ends into start_date_from and end_date_to
     * and shows them as "start to end", in parentheses on tablets. Like the one-date form, it
     * replaces the range fields' contents with display text.
     */
    private void setallDate(Date startDate, Date endDate) {

        try {

            SimpleDateFormat format = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
            start_date_from = format.format(startDate);
            end_date_to = format.format(endDate);

            if (Device_info.isTablet(AttendanceActivity.this)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        txt_dates.setText("(" + String.format("%s to %s", start_date_from, end_date_to) + ")");
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        txt_dates.setText(String.format("%s to %s", start_date_from, end_date_to));
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Formats calender_attendance with the leading-space short-month pattern, highlights the
     * matching month view and shows month_dialog. Because the dialog is shown from inside each
     * case, setMonthInCalendar depends on this call to make the month dialog visible at all. Any
     * text that is not one of the twelve labels falls to the default and only shows an error
     * toast.
     */
    private void showSelectedMonth() {

        switch (new SimpleDateFormat(dateTemplate4, Locale.US).format(calender_attendance.getTime())) {
            case " Jan":
                jan.setBackgroundResource(R.drawable.blue_circle_3);
              month_dialog.show();
                break;
            case " Feb":
                feb.setBackgroundResource(R.drawable.blue_circle_3);
               month_dialog.show();
                break;
            case " Mar":
                mar.setBackgroundResource(R.drawable.blue_circle_3);
               month_dialog.show();
                break;
            case " Apr":
                apr.setBackgroundResource(R.drawable.blue_circle_3);
               month_dialog.show();
                break;
            case " May":
                may.setBackgroundResource(R.drawable.blue_circle_3);
               month_dialog.show();
                break;
            case " Jun":
                jun.setBackgroundResource(R.drawable.blue_circle_3);
               month_dialog.show();
                break;
            case " Jul":
                july.setBackgroundResource(R.drawable.blue_circle_3);
               month_dialog.show();
                break;
            case " Aug":
                aug.setBackgroundResource(R.drawable.blue_circle_3);
               month_dialog.show();
                break;
            case " Sep":
                sep.setBackgroundResource(R.drawable.blue_circle_3);
               month_dialog.show();
                break;
            case " Oct":
                oct.setBackgroundResource(R.drawable.blue_circle_3);
                month_dialog.show();
                break;
            case " Nov":
                nov.setBackgroundResource(R.drawable.blue_circle_3);
                month_dialog.show();
                break;
            case " Dec":
                dec.setBackgroundResource(R.drawable.blue_circle_3);
               month_dialog.show();
                break;
            default:
                // Reached only when the formatted text matches none of the twelve labels; the
                // month dialog is not shown in that case.
                Toast.makeText(AttendanceActivity.this, LanguageConstants.err_msg, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Builds and shows the day-grid dialog at half the screen width. It resets month and year to
     * today, so the next and previous arrows always start from the current month, not from the
     * month last browsed. The header shows select_month when one has been tapped.
     */
    private void setWeekDayCalendar() {

        week_dialog = new Dialog(this);
        week_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Half of the screen width in pixels, truncated to an int for the window layout.
        double width = getResources().getDisplayMetrics().widthPixels * 0.5;
        week_dialog.getWindow().setLayout((int) width, WindowManager.LayoutParams.WRAP_CONTENT);
        // setCanceledOnTouchOutside(true) below also turns the dialog's cancelable flag back on in
        // Android's Dialog. After both calls, the back key and a tap outside both close it.
        week_dialog.setCancelable(false);
        week_dialog.setContentView(R.layout.my_calendar_view);
        week_dialog.setCanceledOnTouchOutside(true);


        // The dialog always starts from today's month and year, whatever the month and year
        // dialogs showed before.
        calender_attendance = Calendar.getInstance(Locale.getDefault());
        month = calender_attendance.get(Calendar.MONTH) + 1;
        year = calender_attendance.get(Calendar.YEAR);

        year_title = week_dialog.findViewById(R.id.year_title);
        date_title = week_dialog.findViewById(R.id.date_title);
        button_ok = week_dialog.findViewById(R.id.button_ok);
        button_cancel = week_dialog.findViewById(R.id.button_cancel);
        prevMonth = week_dialog.findViewById(R.id.prevMonth);
        currentMonth = week_dialog.findViewById(R.id.currentMonth);
        nextMonth = week_dialog.findViewById(R.id.nextMonth);
        calendarView = week_dialog.findViewById(R.id.calendar);

        SimpleDateFormat format_month = new SimpleDateFormat(dateTemplate, Locale.US);
        SimpleDateFormat format_year = new SimpleDateFormat(dateTemplate2, Locale.US);
        SimpleDateFormat format_day = new SimpleDateFormat(dateTemplate3, Locale.US);


        // With no month tapped yet, the header shows the current full month name and year.
        // Otherwise it shows the tapped abbreviation followed by a space and the year of
        // calender_attendance, which was just reset to today. Tapping "Mar", for example, shows
        // "Mar" and the current year, whatever year the year grid selected.
        if (select_month.equals("")) {
            String lang = format_month.format(calender_attendance.getTime());

            currentMonth.setText(lang);
        } else {
            if (select_month.equals("Jan")) {
                String lang = select_month + " " + format_year.format(calender_attendance.getTime());
                currentMonth.setText(lang);
            } else if (select_month.equals("Feb")) {

                String lang = select_month + " " + format_year.format(calender_attendance.getTime());

                currentMonth.setText(lang);
            } else if (select_month.equals("Mar")) {
                String lang = select_month + " " + format_year.format(calender_attendance.getTime());

                currentMonth.setText(lang);

            } else if (select_month.equals("Apr")) {

                String lang = select_month + " " + format_year.format(calender_attendance.getTime());
                currentMonth.setText(lang);
            } else if (select_month.equals("May")) {
                String lang = select_month + " " + format_year.format(calender_attendance.getTime());
                currentMonth.setText(lang);
            } else if (select_month.equals("Jun")) {

                String lang = select_month + " " + format_year.format(calender_attendance.getTime());
                currentMonth.setText(lang);
            } else if (select_month.equals("Jul")) {
                String lang = select_month + " " + format_year.format(calender_attendance.getTime());
                currentMonth.setText(lang);
            } else if (select_month.equals("Aug")) {
                String lang = select_month + " " + format_year.format(calender_attendance.getTime());
                currentMonth.setText(lang);
            } else if (select_month.equals("Sep")) {

                String lang = select_month + " " + format_year.format(calender_attendance.getTime());
                currentMonth.setText(lang);
            } else if (select_month.equals("Oct")) {
                String lang = select_month + " " + format_year.format(calender_attendance.getTime());
                currentMonth.setText(lang);
            } else if (select_month.equals("Nov")) {
                String lang = select_month + " " + format_year.format(calender_attendance.getTime());
                currentMonth.setText(lang);
            } else if (select_month.equals("Dec")) {

                String lang = select_month + " " + format_year.format(calender_attendance.getTime());
                currentMonth.setText(lang);

            } else {
                // select_month comes from a month view's text, so it reaches this toast only when
                // that text differs from the twelve abbreviations checked above.
                Toast.makeText(AttendanceActivity.this, LanguageConstants.select_valid_date, Toast.LENGTH_SHORT).show();
            }
        }


        year_title.setText(format_year.format(calender_attendance.getTime()));
        date_title.setText(format_day.format(calender_attendance.getTime()));

        nextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                if (v == nextMonth) {

                    // month is 1-based here, so only month 12 takes this branch. From December,
                    // Next moves to January of the following year; from any other month it moves
                    // one month forward.
                    if (month > 11) {
                        month = 1;
                        year++;
                    } else {
                        month++;
                    }
                    // The grid adapter and header are rebuilt for the new month; the dialog itself
                    // stays open.
                    setGridCellAdapterToDate(month, year);
                }

            }
        });

        prevMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (v == prevMonth) {
                    // From January, Previous moves to December of the prior year; from any other
                    // month it moves one month back.
                    if (month <= 1) {
                        month = 12;
                        year--;
                    } else {
                        month--;
                    }
                    setGridCellAdapterToDate(month, year);
                }
            }
        });
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                week_dialog.dismiss();
            }
        });
        // OK only closes the dialog. No day choice is stored or sent to the loaders.
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                week_dialog.dismiss();
            }
        });

        // Built for the 1-based month and year set just above, so the grid opens on the current
        // month.
        calendar_adapter = new Calendar_Adapter(getApplicationContext(), R.id.calendar_day_gridcell, month, year);
        calendar_adapter.notifyDataSetChanged();

        calendarView.setAdapter(calendar_adapter);

         week_dialog.show();


    }

    /**
     * Builds and shows the year-picker dialog: a four-column grid of twelve consecutive years,
     * which makes three rows. Next and Previous page through the years. Tapping a year reaches
     * onPositionSelect, which opens the month dialog for it.
     */
    private void setYearOfCalendar() {


        dialog_year = new Dialog(this);
        dialog_year.requestWindowFeature(Window.FEATURE_NO_TITLE);
        double width = getResources().getDisplayMetrics().widthPixels * 0.5;
        dialog_year.getWindow().setLayout((int) width, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog_year.setCancelable(false);
        dialog_year.setContentView(R.layout.date_for_year);

        // Reset to today so that the title and subtitle below show the current year and date.
        calender_attendance = Calendar.getInstance(Locale.getDefault());
        month = calender_attendance.get(Calendar.MONTH) + 1;
        year = calender_attendance.get(Calendar.YEAR);


        year_to = dialog_year.findViewById(R.id.year_to);
        year_from = dialog_year.findViewById(R.id.year_from);
        txtPrev = dialog_year.findViewById(R.id.txtPrev);
        txtNext = dialog_year.findViewById(R.id.txtNext);
        year_selection_recyclerview = dialog_year.findViewById(R.id.year_recycler_view);
        year_title = dialog_year.findViewById(R.id.title1);
        date_title = dialog_year.findViewById(R.id.title2);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        year_selection_recyclerview.setLayoutManager(gridLayoutManager);
        SimpleDateFormat format_year = new SimpleDateFormat(dateTemplate2, Locale.US);
        SimpleDateFormat format_day = new SimpleDateFormat(dateTemplate3, Locale.US);
        year_title.setText(format_year.format(calender_attendance.getTime()));

        date_title.setText(format_day.format(calender_attendance.getTime()));

        // The first page always starts at count_year.
        setIncreaseYear(count_year);
        txtNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The next page starts at the last year of the current page, so one year repeats.
                // Starting at 2008 (2008 to 2019), Next shows 2019 to 2030.
                setIncreaseYear(increment_year + 11);
            }
        });
        txtPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The previous page ends at the first year of the current page. From 2008 to 2019,
                // Previous shows 1997 to 2008.
                setIncreaseYear(decrement_year - 11);
            }
        });
        dialog_year.show();
        dialog_year.setCanceledOnTouchOutside(true);


    }

    /**
     * Builds the month dialog for the year picked in the year grid. It binds the twelve month
     * views and attaches their listeners, then sets the header year and the subtitle. It finishes
     * with showSelectedMonth, which highlights the current month and shows the dialog. Tapping the
     * header year opens a new year dialog.
     */
    private void setMonthInCalendar() {


        month_dialog = new Dialog(this);
        month_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        double width = getResources().getDisplayMetrics().widthPixels * 0.5;
        month_dialog.getWindow().setLayout((int) width, WindowManager.LayoutParams.WRAP_CONTENT);
        month_dialog.setCancelable(false);
        month_dialog.setContentView(R.layout.layout_monthly_calendar2);

        // Reset to today; showSelectedMonth reads this calendar to decide which month to
        // highlight.
        calender_attendance = Calendar.getInstance(Locale.getDefault());
        month = calender_attendance.get(Calendar.MONTH) + 1;
        year = calender_attendance.get(Calendar.YEAR);

        year_title = month_dialog.findViewById(R.id.year_title);
        date_title = month_dialog.findViewById(R.id.date_title);
        month_button_ok = month_dialog.findViewById(R.id.month_button_ok);
        month_button_cancel = month_dialog.findViewById(R.id.month_button_cancel);
        currentMonth = month_dialog.findViewById(R.id.currentMonth);
        jan = month_dialog.findViewById(R.id.jan);
        feb = month_dialog.findViewById(R.id.feb);
        mar = month_dialog.findViewById(R.id.mar);
        apr = month_dialog.findViewById(R.id.apr);
        may = month_dialog.findViewById(R.id.may);
        jun = month_dialog.findViewById(R.id.jun);
        july = month_dialog.findViewById(R.id.july);
        aug = month_dialog.findViewById(R.id.aug);
        sep = month_dialog.findViewById(R.id.sep);
        oct = month_dialog.findViewById(R.id.oct);
        nov = month_dialog.findViewById(R.id.nov);
        dec = month_dialog.findViewById(R.id.dec);

        // The month listeners are attached before the dialog is shown, and each tap leads on to
        // the day-grid dialog.
        setSelectorOnMonth();

        // parse the selected year
        DateFormat df = new SimpleDateFormat("yyyy");

        Date date1 = new Date();
        try {
            date1 = df.parse(select_year);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        DateFormat df2 = new SimpleDateFormat("yyyy");
        System.out.println(df2.format(date1));
        SimpleDateFormat format_year = new SimpleDateFormat(dateTemplate2, Locale.US);

        SimpleDateFormat format_day = new SimpleDateFormat(dateTemplate3, Locale.US);


        // With no year picked yet, year_select takes the current year and the header shows it.
        // Otherwise the header shows the picked year as parsed above.
        if (select_year.equals("")) {
            year_select = Integer.parseInt(format_year.format(calender_attendance.getTime()));

            // no year selected yet: show the current year
            currentMonth.setText(format_year.format(calender_attendance.getTime()));

            setIncreaseYearforMonth(year_select);
        } else {
            // show the selected year
            currentMonth.setText(df2.format(date1));
        }

        year_title.setText(format_year.format(calender_attendance.getTime()));

        date_title.setText(format_day.format(calender_attendance.getTime()));


        month_button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                month_dialog.dismiss();
            }
        });
        month_button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                month_dialog.dismiss();
            }
        });

        // The dialog is shown from inside showSelectedMonth, not from here.
        showSelectedMonth();

        month_dialog.setCanceledOnTouchOutside(true);


        // Tapping the header year rebuilds the year dialog, whose page starts again at count_year.
        currentMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setYearOfCalendar();

            }
        });


    }

    /**
     * Gives each of the twelve month views the same listener pattern. The tapped month gets the
     * blue circle and white text, and all the others are reset to the white circle and black text,
     * so only one month looks selected. The tapped view's text is stored in select_month, and the
     * day-grid dialog opens for it.
     */
    private void setSelectorOnMonth() {
        jan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jan.setBackgroundResource(R.drawable.blue_circle_3);
                feb.setBackgroundResource(R.drawable.circle_white);
                mar.setBackgroundResource(R.drawable.circle_white);
                apr.setBackgroundResource(R.drawable.circle_white);
                may.setBackgroundResource(R.drawable.circle_white);
                jun.setBackgroundResource(R.drawable.circle_white);
                july.setBackgroundResource(R.drawable.circle_white);
                aug.setBackgroundResource(R.drawable.circle_white);
                sep.setBackgroundResource(R.drawable.circle_white);
                oct.setBackgroundResource(R.drawable.circle_white);
                nov.setBackgroundResource(R.drawable.circle_white);
                dec.setBackgroundResource(R.drawable.circle_white);
                jan.setTextColor(Color.WHITE);
                feb.setTextColor(Color.BLACK);
                mar.setTextColor(Color.BLACK);
                apr.setTextColor(Color.BLACK);
                may.setTextColor(Color.BLACK);
                jun.setTextColor(Color.BLACK);
                july.setTextColor(Color.BLACK);
                aug.setTextColor(Color.BLACK);
                sep.setTextColor(Color.BLACK);
                oct.setTextColor(Color.BLACK);
                nov.setTextColor(Color.BLACK);
                dec.setTextColor(Color.BLACK);
                // The view's text becomes select_month. setWeekDayCalendar accepts only the twelve
                // short English names, so the layout's labels must match them exactly.
                select_month =jan.getText().toString();
                setWeekDayCalendar();
            }
        });

        feb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jan.setBackgroundResource(R.drawable.circle_white);
                feb.setBackgroundResource(R.drawable.blue_circle_3);
                mar.setBackgroundResource(R.drawable.circle_white);
                apr.setBackgroundResource(R.drawable.circle_white);
                may.setBackgroundResource(R.drawable.circle_white);
                jun.setBackgroundResource(R.drawable.circle_white);
                july.setBackgroundResource(R.drawable.circle_white);
                aug.setBackgroundResource(R.drawable.circle_white);
                sep.setBackgroundResource(R.drawable.circle_white);
                oct.setBackgroundResource(R.drawable.circle_white);
                nov.setBackgroundResource(R.drawable.circle_white);
                dec.setBackgroundResource(R.drawable.circle_white);
                jan.setTextColor(Color.BLACK);
                feb.setTextColor(Color.WHITE);
                mar.setTextColor(Color.BLACK);
                apr.setTextColor(Color.BLACK);
                may.setTextColor(Color.BLACK);
                jun.setTextColor(Color.BLACK);
                july.setTextColor(Color.BLACK);
                aug.setTextColor(Color.BLACK);
                sep.setTextColor(Color.BLACK);
                oct.setTextColor(Color.BLACK);
                nov.setTextColor(Color.BLACK);
                dec.setTextColor(Color.BLACK);
                select_month =feb.getText().toString();
                setWeekDayCalendar();
            }
        });

        mar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jan.setBackgroundResource(R.drawable.circle_white);
                feb.setBackgroundResource(R.drawable.circle_white);
                mar.setBackgroundResource(R.drawable.blue_circle_3);
                apr.setBackgroundResource(R.drawable.circle_white);
                may.setBackgroundResource(R.drawable.circle_white);
                jun.setBackgroundResource(R.drawable.circle_white);
                july.setBackgroundResource(R.drawable.circle_white);
                aug.setBackgroundResource(R.drawable.circle_white);
                sep.setBackgroundResource(R.drawable.circle_white);
                oct.setBackgroundResource(R.drawable.circle_white);
                nov.setBackgroundResource(R.drawable.circle_white);
                dec.setBackgroundResource(R.drawable.circle_white);
                jan.setTextColor(Color.BLACK);
                feb.setTextColor(Color.BLACK);
                mar.setTextColor(Color.WHITE);
                apr.setTextColor(Color.BLACK);
                may.setTextColor(Color.BLACK);
                jun.setTextColor(Color.BLACK);
                july.setTextColor(Color.BLACK);
                aug.setTextColor(Color.BLACK);
                sep.setTextColor(Color.BLACK);
                oct.setTextColor(Color.BLACK);
                nov.setTextColor(Color.BLACK);
                dec.setTextColor(Color.BLACK);
                select_month =mar.getText().toString();
                setWeekDayCalendar();
            }
        });

        apr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jan.setBackgroundResource(R.drawable.circle_white);
                feb.setBackgroundResource(R.drawable.circle_white);
                mar.setBackgroundResource(R.drawable.circle_white);
                apr.setBackgroundResource(R.drawable.blue_circle_3);
                may.setBackgroundResource(R.drawable.circle_white);
                jun.setBackgroundResource(R.drawable.circle_white);
                july.setBackgroundResource(R.drawable.circle_white);
                aug.setBackgroundResource(R.drawable.circle_white);
                sep.setBackgroundResource(R.drawable.circle_white);
                oct.setBackgroundResource(R.drawable.circle_white);
                nov.setBackgroundResource(R.drawable.circle_white);
                dec.setBackgroundResource(R.drawable.circle_white);
                jan.setTextColor(Color.BLACK);
                feb.setTextColor(Color.BLACK);
                mar.setTextColor(Color.BLACK);
                apr.setTextColor(Color.WHITE);
                may.setTextColor(Color.BLACK);
                jun.setTextColor(Color.BLACK);
                july.setTextColor(Color.BLACK);
                aug.setTextColor(Color.BLACK);
                sep.setTextColor(Color.BLACK);
                oct.setTextColor(Color.BLACK);
                nov.setTextColor(Color.BLACK);
                dec.setTextColor(Color.BLACK);
                select_month =apr.getText().toString();
                setWeekDayCalendar();
            }
        });


        may.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jan.setBackgroundResource(R.drawable.circle_white);
                feb.setBackgroundResource(R.drawable.circle_white);
                mar.setBackgroundResource(R.drawable.circle_white);
                apr.setBackgroundResource(R.drawable.circle_white);
                may.setBackgroundResource(R.drawable.blue_circle_3);
                jun.setBackgroundResource(R.drawable.circle_white);
                july.setBackgroundResource(R.drawable.circle_white);
                aug.setBackgroundResource(R.drawable.circle_white);
                sep.setBackgroundResource(R.drawable.circle_white);
                oct.setBackgroundResource(R.drawable.circle_white);
                nov.setBackgroundResource(R.drawable.circle_white);
                dec.setBackgroundResource(R.drawable.circle_white);
                jan.setTextColor(Color.BLACK);
                feb.setTextColor(Color.BLACK);
                mar.setTextColor(Color.BLACK);
                apr.setTextColor(Color.BLACK);
                may.setTextColor(Color.WHITE);
                jun.setTextColor(Color.BLACK);
                july.setTextColor(Color.BLACK);
                aug.setTextColor(Color.BLACK);
                sep.setTextColor(Color.BLACK);
                oct.setTextColor(Color.BLACK);
                nov.setTextColor(Color.BLACK);
                dec.setTextColor(Color.BLACK);
                select_month =may.getText().toString();
                setWeekDayCalendar();
            }
        });
        jun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jan.setBackgroundResource(R.drawable.circle_white);
                feb.setBackgroundResource(R.drawable.circle_white);
                mar.setBackgroundResource(R.drawable.circle_white);
                apr.setBackgroundResource(R.drawable.circle_white);
                may.setBackgroundResource(R.drawable.circle_white);
                jun.setBackgroundResource(R.drawable.blue_circle_3);
                july.setBackgroundResource(R.drawable.circle_white);
                aug.setBackgroundResource(R.drawable.circle_white);
                sep.setBackgroundResource(R.drawable.circle_white);
                oct.setBackgroundResource(R.drawable.circle_white);
                nov.setBackgroundResource(R.drawable.circle_white);
                dec.setBackgroundResource(R.drawable.circle_white);
                jan.setTextColor(Color.BLACK);
                feb.setTextColor(Color.BLACK);
                mar.setTextColor(Color.BLACK);
                apr.setTextColor(Color.BLACK);
                may.setTextColor(Color.BLACK);
                jun.setTextColor(Color.WHITE);
                july.setTextColor(Color.BLACK);
                aug.setTextColor(Color.BLACK);
                sep.setTextColor(Color.BLACK);
                oct.setTextColor(Color.BLACK);
                nov.setTextColor(Color.BLACK);
                dec.setTextColor(Color.BLACK);
                select_month =jun.getText().toString();
                setWeekDayCalendar();
            }
        });

        july.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jan.setBackgroundResource(R.drawable.circle_white);
                feb.setBackgroundResource(R.drawable.circle_white);
                mar.setBackgroundResource(R.drawable.circle_white);
                apr.setBackgroundResource(R.drawable.circle_white);
                may.setBackgroundResource(R.drawable.circle_white);
                jun.setBackgroundResource(R.drawable.circle_white);
                july.setBackgroundResource(R.drawable.blue_circle_3);
                aug.setBackgroundResource(R.drawable.circle_white);
                sep.setBackgroundResource(R.drawable.circle_white);
                oct.setBackgroundResource(R.drawable.circle_white);
                nov.setBackgroundResource(R.drawable.circle_white);
                dec.setBackgroundResource(R.drawable.circle_white);
                jan.setTextColor(Color.BLACK);
                feb.setTextColor(Color.BLACK);
                mar.setTextColor(Color.BLACK);
                apr.setTextColor(Color.BLACK);
                may.setTextColor(Color.BLACK);
                jun.setTextColor(Color.BLACK);
                july.setTextColor(Color.WHITE);
                aug.setTextColor(Color.BLACK);
                sep.setTextColor(Color.BLACK);
                oct.setTextColor(Color.BLACK);
                nov.setTextColor(Color.BLACK);
                dec.setTextColor(Color.BLACK);
                select_month =july.getText().toString();
                setWeekDayCalendar();
            }
        });
        aug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jan.setBackgroundResource(R.drawable.circle_white);
                feb.setBackgroundResource(R.drawable.circle_white);
                mar.setBackgroundResource(R.drawable.circle_white);
                apr.setBackgroundResource(R.drawable.circle_white);
                may.setBackgroundResource(R.drawable.circle_white);
                jun.setBackgroundResource(R.drawable.circle_white);
                july.setBackgroundResource(R.drawable.circle_white);
                aug.setBackgroundResource(R.drawable.blue_circle_3);
                sep.setBackgroundResource(R.drawable.circle_white);
                oct.setBackgroundResource(R.drawable.circle_white);
                nov.setBackgroundResource(R.drawable.circle_white);
                dec.setBackgroundResource(R.drawable.circle_white);
                jan.setTextColor(Color.BLACK);
                feb.setTextColor(Color.BLACK);
                mar.setTextColor(Color.BLACK);
                apr.setTextColor(Color.BLACK);
                may.setTextColor(Color.BLACK);
                jun.setTextColor(Color.BLACK);
                july.setTextColor(Color.BLACK);
                aug.setTextColor(Color.WHITE);
                sep.setTextColor(Color.BLACK);
                oct.setTextColor(Color.BLACK);
                nov.setTextColor(Color.BLACK);
                dec.setTextColor(Color.BLACK);
                select_month =aug.getText().toString();
                setWeekDayCalendar();
            }
        });
        sep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jan.setBackgroundResource(R.drawable.circle_white);
                feb.setBackgroundResource(R.drawable.circle_white);
                mar.setBackgroundResource(R.drawable.circle_white);
                apr.setBackgroundResource(R.drawable.circle_white);
                may.setBackgroundResource(R.drawable.circle_white);
                jun.setBackgroundResource(R.drawable.circle_white);
                july.setBackgroundResource(R.drawable.circle_white);
                aug.setBackgroundResource(R.drawable.circle_white);
                sep.setBackgroundResource(R.drawable.blue_circle_3);
                oct.setBackgroundResource(R.drawable.circle_white);
                nov.setBackgroundResource(R.drawable.circle_white);
                dec.setBackgroundResource(R.drawable.circle_white);
                jan.setTextColor(Color.BLACK);
                feb.setTextColor(Color.BLACK);
                mar.setTextColor(Color.BLACK);
                apr.setTextColor(Color.BLACK);
                may.setTextColor(Color.BLACK);
                jun.setTextColor(Color.BLACK);
                july.setTextColor(Color.BLACK);
                aug.setTextColor(Color.BLACK);
                sep.setTextColor(Color.WHITE);
                oct.setTextColor(Color.BLACK);
                nov.setTextColor(Color.BLACK);
                dec.setTextColor(Color.BLACK);
                select_month =sep.getText().toString();
                setWeekDayCalendar();
            }
        });
        oct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jan.setBackgroundResource(R.drawable.circle_white);
                feb.setBackgroundResource(R.drawable.circle_white);
                mar.setBackgroundResource(R.drawable.circle_white);
                apr.setBackgroundResource(R.drawable.circle_white);
                may.setBackgroundResource(R.drawable.circle_white);
                jun.setBackgroundResource(R.drawable.circle_white);
                july.setBackgroundResource(R.drawable.circle_white);
                aug.setBackgroundResource(R.drawable.circle_white);
                sep.setBackgroundResource(R.drawable.circle_white);
                oct.setBackgroundResource(R.drawable.blue_circle_3);
                nov.setBackgroundResource(R.drawable.circle_white);
                dec.setBackgroundResource(R.drawable.circle_white);
                jan.setTextColor(Color.BLACK);
                feb.setTextColor(Color.BLACK);
                mar.setTextColor(Color.BLACK);
                apr.setTextColor(Color.BLACK);
                may.setTextColor(Color.BLACK);
                jun.setTextColor(Color.BLACK);
                july.setTextColor(Color.BLACK);
                aug.setTextColor(Color.BLACK);
                sep.setTextColor(Color.BLACK);
                oct.setTextColor(Color.WHITE);
                nov.setTextColor(Color.BLACK);
                dec.setTextColor(Color.BLACK);
                select_month =oct.getText().toString();
                setWeekDayCalendar();
            }
        });
        nov.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jan.setBackgroundResource(R.drawable.circle_white);
                feb.setBackgroundResource(R.drawable.circle_white);
                mar.setBackgroundResource(R.drawable.circle_white);
                apr.setBackgroundResource(R.drawable.circle_white);
                may.setBackgroundResource(R.drawable.circle_white);
                jun.setBackgroundResource(R.drawable.circle_white);
                july.setBackgroundResource(R.drawable.circle_white);
                aug.setBackgroundResource(R.drawable.circle_white);
                sep.setBackgroundResource(R.drawable.circle_white);
                oct.setBackgroundResource(R.drawable.circle_white);
                nov.setBackgroundResource(R.drawable.blue_circle_3);
                dec.setBackgroundResource(R.drawable.circle_white);
                jan.setTextColor(Color.BLACK);
                feb.setTextColor(Color.BLACK);
                mar.setTextColor(Color.BLACK);
                apr.setTextColor(Color.BLACK);
                may.setTextColor(Color.BLACK);
                jun.setTextColor(Color.BLACK);
                july.setTextColor(Color.BLACK);
                aug.setTextColor(Color.BLACK);
                sep.setTextColor(Color.BLACK);
                oct.setTextColor(Color.BLACK);
                nov.setTextColor(Color.WHITE);
                dec.setTextColor(Color.BLACK);
                select_month =nov.getText().toString();
                setWeekDayCalendar();
            }
        });
        dec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jan.setBackgroundResource(R.drawable.circle_white);
                feb.setBackgroundResource(R.drawable.circle_white);
                mar.setBackgroundResource(R.drawable.circle_white);
                apr.setBackgroundResource(R.drawable.circle_white);
                may.setBackgroundResource(R.drawable.circle_white);
                jun.setBackgroundResource(R.drawable.circle_white);
                july.setBackgroundResource(R.drawable.circle_white);
                aug.setBackgroundResource(R.drawable.circle_white);
                sep.setBackgroundResource(R.drawable.circle_white);
                oct.setBackgroundResource(R.drawable.circle_white);
                nov.setBackgroundResource(R.drawable.circle_white);
                dec.setBackgroundResource(R.drawable.blue_circle_3);
                jan.setTextColor(Color.BLACK);
                feb.setTextColor(Color.BLACK);
                mar.setTextColor(Color.BLACK);
                apr.setTextColor(Color.BLACK);
                may.setTextColor(Color.BLACK);
                jun.setTextColor(Color.BLACK);
                july.setTextColor(Color.BLACK);
                aug.setTextColor(Color.BLACK);
                sep.setTextColor(Color.BLACK);
                oct.setTextColor(Color.BLACK);
                nov.setTextColor(Color.BLACK);
                dec.setTextColor(Color.WHITE);
               select_month =dec.getText().toString();
                setWeekDayCalendar();
            }
        });
    }



    /**
     * Stores the years one above and one below i, for example 2023 and 2025 for i = 2024, in the
     * two month-dialog year fields. Both values are written to currentMonth in turn.
     */
    private void setIncreaseYearforMonth(int i) {
        increment_year_for_month = i + 1;

        currentMonth.setText("" + increment_year_for_month);
        decrement_year_for_month = i - 1;

        currentMonth.setText("" + decrement_year_for_month);

    }

    /**
     * Rebuilds the year grid as twelve unselected models for years i through i+11, for example
     * 2008 to 2019 for i = 2008. It records i as the page start in both paging fields, labels the
     * range ends, and installs a new adapter so the grid redraws. Next and Previous both page
     * relative to the i stored here.
     */
    private void setIncreaseYear(int i) {
        increment_year = i;
        decrement_year = i;
        year_to.setText("" + (i + 11));
        year_from.setText("" + decrement_year);
        strLocYear = 0;
        maModel_year_selection = new ArrayList<>();
        for (int j = 0; j <= 11; j++) {

            start_year = i + j;
            YearSelectionModel dataModel = new YearSelectionModel();
            dataModel.setYear1(start_year);
            dataModel.setStatusSelection(0);
            maModel_year_selection.add(dataModel);
            strLocYear = 0;
        }


        yearAdapter = new YearAdapter(maModel_year_selection, AttendanceActivity.this);
        year_selection_recyclerview.setAdapter(yearAdapter);

    }

    /**
     * Called by YearAdapter when a year cell is tapped. It marks the tapped position as selected
     * and clears all the others. When the tapped view is the year text itself, it also stores that
     * text in select_year and opens the month dialog. A fresh adapter is then installed so the
     * highlight redraws.
     */
    @Override
    public void onPositionSelect(View view, int position) {
        if (maModel_year_selection != null && maModel_year_selection.size() > 0) {

            for (int i = 0; i < maModel_year_selection.size(); i++) {

                if (i == position) {
                    maModel_year_selection.get(i).setStatusSelection(1);

                    // Only a tap on the year1 text view opens the month dialog; taps on other
                    // views in the item only change the selection.
                    if (view.getId() == R.id.year1) {
                        select_year = String.valueOf(((TextView) view.findViewById(R.id.year1)).getText());
                        setMonthInCalendar();
                    }
                } else {

                    maModel_year_selection.get(i).setStatusSelection(0);
                }
            }
            // Replacing the adapter, rather than notifying the existing one, makes the grid rebind
            // every cell with the new selection states.
            yearAdapter = new YearAdapter(maModel_year_selection, AttendanceActivity.this);
            year_selection_recyclerview.setAdapter(yearAdapter);
        }

    }

    /**
     * Rebuilds the day grid for a 1-based month and year, and moves calender_attendance there so
     * the header matches. The month is passed as month - 1 because Calendar months are zero-based,
     * and the current day of month is kept. For month 3, year 2024, the calendar gets month index
     * 2 and the header shows March 2024.
     */
    private void setGridCellAdapterToDate(int month, int year) {

        calendar_adapter = new Calendar_Adapter(getApplicationContext(), R.id.calendar_day_gridcell, month, year);
        calender_attendance.set(year, month - 1, calender_attendance.get(Calendar.DAY_OF_MONTH));
        SimpleDateFormat format_month = new SimpleDateFormat(dateTemplate, Locale.US);
        currentMonth.setText(format_month.format(calender_attendance.getTime()));
        calendar_adapter.notifyDataSetChanged();
        calendarView.setAdapter(calendar_adapter);

    }

    /**
     * Passes the present, absent and total strings to PieChartUtility to draw the chart, and shows
     * the total beside it.
     */
    private void set(PieChart view, String xValue, String yValue, String totallecture) {

        PieChartUtility.setattendencedata(view,xValue,yValue,totallecture);
        avg_perf_txt1.setText(totallecture + "");

    }

    /**
     * Makes the view visible before starting a slide-in-from-the-right animation. Hidden views
     * such as the lecture list section reappear this way after each load.
     */
    private void animateView(View view) {
        view.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
        view.startAnimation(anim);

    }

    /**
     * Fades the view from transparent to opaque over 500 ms after a 30 ms offset. It repeats four
     * times in reverse mode, so there are five passes (in, out, in, out, in), and the view ends
     * fully visible.
     */
    private void blinkAnimation(View view) {

        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(500); //You can manage the blinking time with this parameter
        anim.setStartOffset(30);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(4);
        view.startAnimation(anim);


    }

    /**
     * Fetches attendance for start_date_from to end_date_to, or for the session start through
     * today when no range is set. It refreshes the summary counts, chart and bars, then rebuilds
     * both lists and the pager from the same response. After it runs, the range fields are
     * cleared, so the next unfiltered load uses the default range again.
     */
    private class LoadAttendance extends AsyncTask<Void, Void, String> {

        /**
         * Stays empty when the request throws; an empty string then fails JSON parsing in
         * onPostExecute.
         */
        String response = "";
        Dialog progress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The loader is shown only when context has been set, which setId does during
            // onCreate.
            if (context != null) {
                progress = UtilCommon.showProgressLoader(context);
            }
        }

        @Override
        protected String doInBackground(Void... params) {

            HttpConnector http = null;
            Date date = null;

            // An empty end_date_to means no filter range is set, so the default range from the
            // session start through today is used.
            if (end_date_to.isEmpty()) {

                date = Calendar.getInstance().getTime();

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String yesdate = df.format(date);

                start_date_from = startDate_session;
                end_date_to = yesdate;

                // In this default branch, the date strip shows only today's date.
                setallDate(date);
            }

            String url = PPUConstants.ATTENDANCE_API;

            try {
                JSONObject request = new JSONObject();
                request.put("user_id", mEmUserId);
                request.put("token", mToken);
                request.put("from_date", start_date_from);
                request.put("to_date", end_date_to);

                String data = request.toString();

                http = new HttpConnector(url);
                // The request body is the JSON object built above, posted to the attendance
                // endpoint.
                response = WebUtils.getPostResponce(data, PPUConstants.ATTENDANCE_API);


            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("excep msg" + e.getMessage());
            }
            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            try {
                // for setall data which upper  linear layout

                animateView(cardview_attendance_status);
                set(piechart_progress, "0", "0", "0");

                // Clearing the range here makes the next LoadAttendance without a filter use the
                // default range again. The filter's Apply sets both fields before starting its own
                // run.
                end_date_to = "";
                start_date_from = "";

                // A null response shows the no-connection popup. An empty one throws in the
                // JSONObject constructor and goes to the catch below.
                if (s != null) {
                    JSONObject responseJson = new JSONObject(s);

                    attendances = new ArrayList<>();
                  attendancesbatchwise = new ArrayList<>();

                    JSONObject response_status = responseJson.optJSONObject("response_status");

                    String statusCode = response_status.optString("status_code");
                    String status = response_status.optString("status");
                    // With no records, the list section is hidden, every count is zeroed and the
                    // loader closed. The early return skips the pager rebuild, so the pager keeps
                    // its previous adapter and lists.
                    if (status.equals("No Record Found")) {
                        linear_lacturewise.setVisibility(View.GONE);
                        animateView(linear_calender_attendance);
                        animateView(cardview_lacturewise);
                        txt_overall_progressBar.setProgress(0);
                        txt_total_absent_progressBar.setProgress(0);
                        txt_total_present_progressBar.setProgress(0);
                        set(piechart_progress, "0", "0", "0");
                        txt_total_present.setText("0");
                        txt_total_absent.setText("0");
                        txt_overall_classes.setText("0");

                        if (progress != null && progress.isShowing()) {
                            progress.dismiss();
                        }

                        return;
                    }
                    // Counts and lists are read only when the status code is "200" and the status
                    // text matches exactly. Any other reply falls through to the shared tail with
                    // empty lists.
                    if (statusCode.equals("200") && status.equals("Data Fetch Successfully")) {

                        JSONObject response = responseJson.getJSONObject("response");

                        String str_total_absent = response.optString("total_absent");
                        String str_total_present = response.optString("total_present");
                        tv_class_info.setText("(" + response.optString("board_class_section") + ")");

                        txt_total_present.setText(str_total_present + "");
                        txt_total_absent.setText(str_total_absent + "");

                        int value_total_present;
                        int value_total_absent;
                        // An empty count string counts as 0. A non-numeric one makes parseInt
                        // throw, which skips the rest of the parsing and the pager rebuild.
                        if (!str_total_present.isEmpty()) {
                            value_total_present = Integer.parseInt(str_total_present);
                        } else {
                            value_total_present = 0;
                        }
                        if (!str_total_absent.isEmpty()) {
                            value_total_absent = Integer.parseInt(str_total_absent);
                        } else {
                            value_total_absent = 0;

                        }
                        // The total is present plus absent. For present "18" and absent "2", the
                        // total is 20, which is shown as text and set on the overall bar.
                        int overallValues = value_total_present + value_total_absent;
                        txt_overall_classes.setText(overallValues + "");

                        // Each bar takes the raw count, so how full it looks depends on the max
                        // each bar gets from the layout.
                        txt_overall_progressBar.setProgress(overallValues);
                        txt_total_absent_progressBar.setProgress(value_total_absent);
                        txt_total_present_progressBar.setProgress(value_total_present);

                        setProgressbarColor();

                        set(piechart_progress, str_total_present, str_total_absent, String.valueOf(overallValues));


                        // A missing lecture_detail array leaves attendances empty, and the pager
                        // still gets an empty list.
                        JSONArray attendanceLecture = response.optJSONArray("lecture_detail");
                        if (attendanceLecture != null) {
                            for (int i = 0; i < attendanceLecture.length(); i++) {
                                AttendanceModel model = new AttendanceModel();
                                JSONObject lectureDetailObj = attendanceLecture.optJSONObject(i);
                                model.setSubjectName(lectureDetailObj.optString("subject_name"));
                                model.setFacaltyName(lectureDetailObj.optString("faculty_name"));
                                model.setTimeSlot(lectureDetailObj.optString("timeslot"));
                                model.setAttendanceStatus(lectureDetailObj.optString("atttendance_status"));
                                model.setAttendanceDate(lectureDetailObj.optString("attendance_date"));
                                attendances.add(model);

                            }
                        }

                        JSONArray batchwisedetail = response.optJSONArray("batchwise_detail");
                        if (batchwisedetail != null) {
                            for (int i = 0; i < batchwisedetail.length(); i++) {
                                AttendanceModel model = new AttendanceModel();

                                JSONObject batchwiseDetailObject = batchwisedetail.optJSONObject(i);
                                model.setAttendanceDate(batchwiseDetailObject.optString("attendance_date"));
                                model.setAttendanceStatus(batchwiseDetailObject.optString("attendance_status"));

                                attendancesbatchwise.add(model);

                            }
                        }
                        // The list section is shown again only on a successful fetch; the
                        // no-record branch hides it.
                        animateView(linear_lacturewise);
                    }


                } else {
                    Custom_Toast.sucess_pop_up(context, LanguageConstants.no_internet_connection_internet_is_required_for_request, 5, 0);


                }


                animateView(linear_calender_attendance);
                animateView(cardview_lacturewise);
                UtilCommon.hideProgressLoader(progress);

                // Reached after both a success and an unrecognised status. The pager always gets
                // the freshly created lists, which are empty when the status was not the success
                // one.
                FragmentManager myFragmentmanger = getSupportFragmentManager();

                AttendancePagerAdapter myFragment =
                        new AttendancePagerAdapter(myFragmentmanger,
                                AttendanceActivity.this, attendances, attendancesbatchwise);
                viewPager_attendance.setAdapter(myFragment);

            } catch (Exception e) {
                animateView(cardview_lacturewise);
                animateView(linear_calender_attendance);

                e.printStackTrace();
            }

            // After every run, calender_attendance is reset to now and the date listener rebuilt
            // around it.
            calender_attendance = Calendar.getInstance();
            date_picker_dailog = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    calender_attendance.set(Calendar.YEAR, year);
                    calender_attendance.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                }
            };
        }
    }

    /**
     * First load after the screen opens. It fetches the summary for the session start through
     * today and fills the counts, bars and chart. As soon as its reply arrives, it starts
     * LoadFirstTimeLowerCardAttendance, which fetches today's entries for the lists. Both tasks
     * assign attendances and attendancesbatchwise. The lower-card task's onPostExecute comes
     * later, so the pager ends up with its lists.
     */
    private class LoadFirstTimeAttendance extends AsyncTask<Void, Void, String> {

        String response = "";
        Dialog progress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progress = UtilCommon.showProgressLoader(AttendanceActivity.this);
        }

        @Override
        protected String doInBackground(Void... params) {

            HttpConnector http = null;
            Date date = null;

            // end_date_to is empty on the first load, so the default range is used. The session
            // start is read from preferences directly, not from startDate_session.
            if (end_date_to.isEmpty()) {

                date = Calendar.getInstance().getTime();

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String yesdate = df.format(date);
                start_date_from = sharedPreferences.getString(PPUConstants.session_start_date, "");
                end_date_to = yesdate;
            }

            String url = PPUConstants.ATTENDANCE_API;

            try {
                JSONObject request = new JSONObject();
                request.put("user_id", mEmUserId);
                request.put("token", mToken);
                request.put("from_date", start_date_from);
                request.put("to_date", end_date_to);

                String data = request.toString();
                System.out.println("url att first time::" + url);

                // Called after the request JSON is built, so the session start date is already in
                // from_date when setallDate overwrites start_date_from with display text. The date
                // is null when a range was already set; the call then throws inside setallDate and
                // is swallowed there.
                setallDate(date);

                http = new HttpConnector(url);
                response = WebUtils.getPostResponce(data, PPUConstants.ATTENDANCE_API);


            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            try {
                // for setall data which upper  linear layout
                animateView(cardview_attendance_status);
                // Started before this reply is parsed. Its own request covers only today, and it
                // fills the lists and pager.
                LoadFirstTimeLowerCardAttendance firstTimeLowerCardAttendance = new LoadFirstTimeLowerCardAttendance();
                firstTimeLowerCardAttendance.execute();

                if (s != null) {

                    JSONObject responseJson = new JSONObject(s);


                    attendances = new ArrayList<>();
                    attendancesbatchwise= new ArrayList<>();

                    JSONObject response_status = responseJson.optJSONObject("response_status");

                    String statusCode = response_status.optString("status_code");
                    String status = response_status.optString("status");
                    // With no records, the list section is hidden and the bars and chart zeroed.
                    // The early return leaves the text counts as they were.
                    if (status.equals("No Record Found")) {
                        linear_lacturewise.setVisibility(View.GONE);

                        animateView(linear_calender_attendance);
                        animateView(cardview_lacturewise);
                        txt_overall_progressBar.setProgress(0);
                        txt_total_absent_progressBar.setProgress(0);
                        txt_total_present_progressBar.setProgress(0);
                        set(piechart_progress, "0", "0", "0");
                        progress.dismiss();
                        return;
                    }
                    // Only the summary is read here. The lecture and batch arrays are left to the
                    // lower-card task.
                    if (statusCode.equals("200") && status.equals("Data Fetch Successfully")) {

                        JSONObject response = responseJson.getJSONObject("response");


                        String str_total_absent = response.optString("total_absent");
                        String str_total_present = response.optString("total_present");

                        txt_total_present.setText(str_total_present + "");
                        txt_total_absent.setText(str_total_absent + "");

                        int value_total_present;
                        int value_total_absent;
                        if (!str_total_present.isEmpty()) {
                            value_total_present = Integer.parseInt(str_total_present);
                        } else {
                            value_total_present = 0;
                        }
                        if (!str_total_absent.isEmpty()) {
                            value_total_absent = Integer.parseInt(str_total_absent);
                        } else {
                            value_total_absent = 0;

                        }
                        int overallValues = value_total_present + value_total_absent;

                        txt_overall_classes.setText(overallValues + "");

                        txt_overall_progressBar.setProgress(overallValues);
                        txt_total_absent_progressBar.setProgress(value_total_absent);
                        txt_total_present_progressBar.setProgress(value_total_present);

                        setProgressbarColor();

                        set(piechart_progress, str_total_present, str_total_absent, String.valueOf(overallValues));

                    }


                } else {
                    Custom_Toast.sucess_pop_up(context, LanguageConstants.no_internet_connection_internet_is_required_for_request, 5, 0);
                }

                animateView(linear_calender_attendance);
                animateView(cardview_lacturewise);
                // The tail runs for every non-returning path, including an unrecognised status, so
                // the cards slide in and the loader closes.
                UtilCommon.hideProgressLoader(progress);

            } catch (Exception e) {
                animateView(cardview_lacturewise);
                animateView(linear_calender_attendance);

                e.printStackTrace();
            }

        }
    }

    /**
     * Fetches only today's attendance, with today as both from_date and to_date. It fills the
     * lecture and batch lists and installs a new pager adapter with them. It is started only by
     * LoadFirstTimeAttendance, so on the first screen the lists show today while the summary shows
     * the whole session.
     */
    private class LoadFirstTimeLowerCardAttendance extends AsyncTask<Void, Void, String> {

        String response = "";
        Dialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            dialog = UtilCommon.showProgressLoader(AttendanceActivity.this);
        }

        @Override
        protected String doInBackground(Void... params) {

            Date date = null;

            date = Calendar.getInstance().getTime();

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String yesdate = df.format(date);

            // Both ends are set to today as yyyy-MM-dd; setallDate then replaces start_date_from
            // with display text only after the request is built.
            start_date_from = yesdate;
            end_date_to = yesdate;

            try {
                JSONObject request = new JSONObject();
                request.put("user_id", mEmUserId);
                request.put("token", mToken);
                request.put("from_date", start_date_from);
                request.put("to_date", end_date_to);

                String data = request.toString();

                setallDate(date);
                response = WebUtils.getPostResponce(data, PPUConstants.ATTENDANCE_API);


            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            try {
                // The loader is hidden first, so it closes even if the parsing below throws.
                UtilCommon.hideProgressLoader(dialog);
                animateView(cardview_attendance_status);
                if (s != null) {

                    JSONObject responseJson = new JSONObject(s);

                    attendances = new ArrayList<>();
                   attendancesbatchwise= new ArrayList<>();


                        JSONObject response_status = responseJson.optJSONObject("response_status");

                        String statusCode = response_status.optString("status_code");
                        String status = response_status.optString("status");
                        // With no records, the method returns before the pager is rebuilt and
                        // before the range fields are cleared.
                        if (status.equals("No Record Found")) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            return;
                        }
                        // The lists are filled only for the exact success status; otherwise they
                        // stay empty and the pager still gets the empty lists.
                        if (statusCode.equals("200") && status.equals("Data Fetch Successfully")) {

                            JSONObject response = responseJson.getJSONObject("response");

                            JSONArray attendanceLecture = response.optJSONArray("lecture_detail");
                            if (attendanceLecture != null) {
                                for (int i = 0; i < attendanceLecture.length(); i++) {
                                    AttendanceModel model = new AttendanceModel();
                                    JSONObject lectureDetailObj = attendanceLecture.optJSONObject(i);
                                    model.setSubjectName(lectureDetailObj.optString("subject_name"));
                                    model.setFacaltyName(lectureDetailObj.optString("faculty_name"));
                                    model.setTimeSlot(lectureDetailObj.optString("timeslot"));
                                    model.setAttendanceStatus(lectureDetailObj.optString("atttendance_status"));
                                    model.setAttendanceDate(lectureDetailObj.optString("attendance_date"));
                                    attendances.add(model);

                                }
                            }

                            JSONArray batchwisedetail = response.optJSONArray("batchwise_detail");
                            if (batchwisedetail != null) {
                                for (int i = 0; i < batchwisedetail.length(); i++) {
                                    AttendanceModel model = new AttendanceModel();

                                    JSONObject batchwiseDetailObject = batchwisedetail.optJSONObject(i);
                                    model.setAttendanceDate(batchwiseDetailObject.optString("attendance_date"));
                                    model.setAttendanceStatus(batchwiseDetailObject.optString("attendance_status"));

                                    attendancesbatchwise.add(model);

                                }
                            }
                            animateView(linear_lacturewise);
                        }


                } else {
                    Custom_Toast.sucess_pop_up(context, LanguageConstants.no_internet_connection_internet_is_required_for_request, 5, 0);
                }
                animateView(cardview_lacturewise);
                dialog.dismiss();

                FragmentManager myFragmentmanger = getSupportFragmentManager();

                AttendancePagerAdapter myFragment =
                        new AttendancePagerAdapter(myFragmentmanger,
                                AttendanceActivity.this, attendances, attendancesbatchwise);
                viewPager_attendance.setAdapter(myFragment);

                // Cleared so that a later LoadAttendance without a filter uses the session-start
                // default again.
                end_date_to = "";
                start_date_from = "";


            } catch (Exception e) {
                e.printStackTrace();
            }

            // As in LoadAttendance, the calendar is reset to now and the date listener rebuilt
            // after every run.
            calender_attendance = Calendar.getInstance();
            date_picker_dailog = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    calender_attendance.set(Calendar.YEAR, year);
                    calender_attendance.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                }
            };

        }
    }


    /**
     * Picks a colour from the library's material palette using the name as the key, so the same
     * name always gets the same colour.
     */
    public int getRandomColor(String name) {

        return ColorGenerator.MATERIAL.getColor(name);
    }

    /**
     * Opens a full-screen range picker. The last choice is preselected, and the picked day or
     * range is stored in mStartDate and mEndDate. On Apply, the request range is set as
     * yyyy-MM-dd, the date strip is updated, and LoadAttendance runs for that range. Any failure
     * while building the dialog is caught and printed.
     */
    private void filterByDate() {
        try {
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(AttendanceActivity.this).inflate(R.layout.select_date_apply_layout, null);
            DateRangeCalendarView calendar = (DateRangeCalendarView) viewGroup.findViewById(R.id.calendar);
            TextView apply = viewGroup.findViewById(R.id.apply);
            select_your_date = viewGroup.findViewById(R.id.select_your_date);
            LinearLayout outerView = viewGroup.findViewById(R.id.outer_view);

            final Dialog dialog = new Dialog(AttendanceActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(viewGroup);

            // The copied window attributes are widened to fill the screen and applied after show()
            // below.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;

            // The transparent window background lets the inflated layout's own background and
            // outer margin show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            select_your_date.setText(LanguageConstants.select_your_date_s);
            apply.setText(LanguageConstants.apply);

            if (!dialog.isShowing()) {
                dialog.show();
            }
            dialog.getWindow().setAttributes(lp);

            // Reopening the picker restores the previous choice: a full range when both ends
            // exist, or only the start day when just one was picked.
            if (mStartDate != null && mEndDate != null) {
                Calendar startDate = Calendar.getInstance();
                startDate.setTime(mStartDate);

                Calendar startEnd = Calendar.getInstance();
                startEnd.setTime(mEndDate);

                calendar.setSelectedDateRange(startDate, startEnd);

            } else if (mStartDate != null) {
                Calendar startDate = Calendar.getInstance();
                startDate.setTime(mStartDate);

                calendar.setSelectedDateRange(startDate, null);
            }

            calendar.setCalendarListener(new DateRangeCalendarView.CalendarListener() {
                @Override
                public void onFirstDateSelected(Calendar startDate) {
                    mStartDate = null;
                    mEndDate = null;
                    dateWiseAttendanceList = new ArrayList<>();

                    // The Date's toString() text is handed to Utils.parseCalendarDate. If that
                    // returns null, mStartDate stays null and Apply only closes the dialog.
                    updateDateList(startDate.getTime().toString());
                }

                @Override
                public void onDateRangeSelected(Calendar startDate, Calendar endDate) {
                    // Completing a range discards the earlier single-day state; both ends are
                    // parsed in updateDateRangeList.
                    mStartDate = null;
                    mEndDate = null;
                    dateWiseAttendanceList = new ArrayList<>();
                    updateDateRangeList(startDate.getTime().toString(), endDate.getTime().toString());
                }
            });

            apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    // If nothing was picked, or parsing failed, Apply just closes the dialog and
                    // starts no load.
                    if (mStartDate != null) {
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

                        // A single day is sent as a range whose two ends are that same day.
                        if (mEndDate != null) {
                            setallDate(mStartDate, mEndDate);
                            end_date_to = df.format(mEndDate);
                        } else {
                            setallDate(mStartDate);

                            end_date_to = df.format(mStartDate);
                        }
                        // This runs after setallDate, which writes display text into
                        // start_date_from. It puts back the yyyy-MM-dd form the request needs, so
                        // moving it above the setallDate calls would send the display text
                        // instead.
                        start_date_from = df.format(mStartDate);

                        // Without a known user id, the range is stored but no request is made.
                        if (mEmUserId != null && !mEmUserId.isEmpty()) {
                            new LoadAttendance().execute();
                        }
                    }
                }
            });

            // The outer view fills the screen around the calendar, so tapping it acts as a tap
            // outside the dialog.
            outerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fetches the user's details with the stored token, username and password, for use when no
     * user id is stored. A "200" reply with a non-empty id stores the id and starts the same
     * loader choice initView makes. A "201" reply closes the screen with an access-denied toast.
     */
    private class GetUserDetails extends AsyncTask<Void, Void, HomeworkUser> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected HomeworkUser doInBackground(Void... params) {
            // Returned as is when the fetch throws. Its response code then decides the branch, and
            // any exception from reading it is caught in onPostExecute.
            HomeworkUser homeWorkUser = new HomeworkUser();
            try {

                homeWorkUser = HttpConnector.getEmsccUserDetails(AttendanceActivity.this, mToken, mUserName, mPassword);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return homeWorkUser;
        }

        @Override
        protected void onPostExecute(HomeworkUser s) {
            super.onPostExecute(s);

            if (s != null) {
                try {
                    // A "200" reply without a user id starts no load, and the screen stays empty.
                    if (s.getResponseCode().equals("200")) {

                        if (s.getUser_id() != null && !s.getUser_id().isEmpty()) {

                            mEmUserId = s.getUser_id();

                            // first time or not
                            if (firsttime) {
                                new LoadFirstTimeAttendance().execute();
                                firsttime = false;
                            } else {
                                new LoadAttendance().execute();
                            }

                        }
                    } else if (s.getResponseCode().equals("201")) {

                        // The activity is finished first; the toast is raised from it afterwards.
                        AttendanceActivity.this.finish();
                        Toast.makeText(AttendanceActivity.this, getResources().getString(R.string.access_denied), Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Parses both ends of the picked range into mStartDate and mEndDate, then copies matching
     * entries from AttendanceList into dateWiseAttendanceList. mStartDate is stored even when the
     * end fails to parse. In that case no filtering happens, and Apply treats the choice as a
     * single day.
     */
    private void updateDateRangeList(String startDate, String endDate) {
        mStartDate = Utils.parseCalendarDate(startDate);
        mEndDate = Utils.parseCalendarDate(endDate);
        if (mStartDate != null && mEndDate != null) {
            for (AttendanceModel model : AttendanceList) {
                if (model.getAttendanceDate() != null) {
                    Date date = Utils.parseHomeworkDate(model.getAttendanceDate());

                    if (date != null) {
                        // Java's && binds tighter than ||, so an entry matches when its date
                        // equals the start, or when it is after the start and also equals or
                        // precedes the end.
                        if (date.equals(mStartDate) || (date.after(mStartDate)) && (date.equals(mEndDate) || date.before(mEndDate))) {
                            dateWiseAttendanceList.add(model);
                        }
                    }
                }
            }
        }

    }

    /**
     * Parses the picked day into mStartDate and copies the entries whose parsed date equals it
     * into dateWiseAttendanceList. Date.equals compares exact milliseconds, so an entry matches
     * only when both parsers yield the very same instant.
     */
    private void updateDateList(String startDate) {
        mStartDate = Utils.parseCalendarDate(startDate);

        if (mStartDate != null) {
            for (AttendanceModel model : AttendanceList) {
                if (model.getAttendanceDate() != null) {
                    Date date = Utils.parseHomeworkDate(model.getAttendanceDate());
                    if (date != null) {
                        if ((date.equals(mStartDate))) {
                            dateWiseAttendanceList.add(model);
                        }
                    }
                }
            }

        }

    }
}
