/*
 * Builds and immediately shows a full-screen dialog where the user narrows recorded sessions by
 * faculty names, lesson/topic names and a from/to date range. The constructor inflates the layout,
 * wires every click handler and calls show(), so creating an instance is enough to display it. Row
 * taps in the two adapters come back through facultyNameFilter and recordedNameFilter, which keep
 * the selected name lists and header labels in step. The passed-in model lists are shared with the
 * adapters and changed in place through setSelected, so refreshing an adapter redraws the new
 * state. Apply validates the dates and hands everything to ApplyRecordedFilterListener; Reset All
 * clears the state and calls reset_filter instead.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom.Dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Adapter.FacultyFilterAdapter;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Adapter.TopicFilterAdapter;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Model.FacultyFilterModel;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Model.TopicFilterModel;
import com.Mivinex.neetaiimspreparation.virtualclassroom.RecordedSchoolAtHomePagerActivity;
import com.Mivinex.neetaiimspreparation.virtualclassroom.task.ApplyRecordedFilterListener;
import com.Mivinex.neetaiimspreparation.virtualclassroom.task.FacultyNameFilterCallback;
import com.Mivinex.neetaiimspreparation.virtualclassroom.task.RecordedNameFilterCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class FilterDialogForActivity implements FacultyNameFilterCallback, RecordedNameFilterCallback {

    /**
     * The context must be a RecordedSchoolAtHomePagerActivity, because the cast passed to
     * setConfigurations below throws ClassCastException otherwise. Field initializers such as
     * sDate = "" run before this body even though they are declared further down.
     */
    public FilterDialogForActivity(Context mContext, ApplyRecordedFilterListener filteCallback, ArrayList<FacultyFilterModel> faculty_list, ArrayList<TopicFilterModel> title_list) {
        this.filteCallback = filteCallback;
        this.mContext = mContext;
        this.faculty_list = faculty_list;
        this.title_list = title_list;

        selected_faculty_list = new ArrayList<>();
        selected_topic_list = new ArrayList<>();
        myCalendar = Calendar.getInstance();
        isDateSelected = false;

        // The dialog cannot be cancelled by an outside touch or by default cancel handling, so it
        // closes only through the cross, Reset All, a successful apply, a parse failure or the key
        // listener below.
        sheetView = new Dialog(mContext, R.style.Theme_Dialog_filter);
        sheetView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (sheetView.getWindow() != null) {
            sheetView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        sheetView.setCanceledOnTouchOutside(false);
        sheetView.setCancelable(false);

        UtilCommon.setConfigurations((RecordedSchoolAtHomePagerActivity) mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.session_schedule_filter_new_ui, null);
        sheetView.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        sheetView.getWindow().setGravity(Gravity.CENTER);
        sheetView.setContentView(view);

        RelativeLayout rlfromDate = (RelativeLayout) sheetView.findViewById(R.id.rlfromDate);
        RelativeLayout rltoDate = (RelativeLayout) sheetView.findViewById(R.id.rltoDate);
        TextView tv_reset = (TextView) sheetView.findViewById(R.id.tv_resetAll);
        RelativeLayout rel_faculty_main = (RelativeLayout) sheetView.findViewById(R.id.rel_faculty_name_main);
        RelativeLayout rel_topic_main = (RelativeLayout) sheetView.findViewById(R.id.rel_topic_name_main);
        llFacultyList = sheetView.findViewById(R.id.llFacultyList);
        lltopicList = sheetView.findViewById(R.id.lltopicList);
        checked_all_faculty = (CheckBox) sheetView.findViewById(R.id.checked_all_faculty);
        checked_all_topic = (CheckBox) sheetView.findViewById(R.id.checked_all_topic);
        rel_faculty_recorded = (RelativeLayout) sheetView.findViewById(R.id.rel_faculty_recorded);
        rel_topic_recorded = (RelativeLayout) sheetView.findViewById(R.id.rel_topic_recorded);
        ImageView close = (ImageView) sheetView.findViewById(R.id.img_cross_filter);
        ivtopicIcon = sheetView.findViewById(R.id.ivtopicIcon);
        ivFacultyIcon = sheetView.findViewById(R.id.ivFacultyIcon);
        tvFaculty = sheetView.findViewById(R.id.tvFaculty);
        tvtopic = sheetView.findViewById(R.id.tvtopic);
        RelativeLayout rlFaculty = sheetView.findViewById(R.id.rlFaculty);
        RelativeLayout rltopic = sheetView.findViewById(R.id.rltopic);
        rvFacculty = sheetView.findViewById(R.id.rvFaculty);
        rvtopic = sheetView.findViewById(R.id.rvtopic);
        TextView apply = sheetView.findViewById(R.id.apply);
        tv_fromDate = sheetView.findViewById(R.id.tv_fromDate);
        tv_toDate = sheetView.findViewById(R.id.tv_toDate);


        tv_reset.setText("Reset All");
        // Reset All clears the header labels, both "all" boxes, the selected names, the date texts
        // and the date strings, and unticks every model. It then redraws both lists, tells the
        // listener to drop its filter and closes the dialog without calling apply_filter.
        tv_reset.setOnClickListener(v -> {
            llFacultyList.setVisibility(View.GONE);
            tvFaculty.setText("Faculty");
            tvtopic.setText("Lesson");
            checked_all_faculty.setChecked(false);
            checked_all_topic.setChecked(false);
            selected_faculty_list.clear();
            selected_topic_list.clear();
            tv_toDate.setText("");
            tv_fromDate.setText("");
            sDate = "";
            eDate = "";
            for (int i = 0; i < faculty_list.size(); i++) {
                faculty_list.get(i).setSelected(false);
            }
            updatelist();
            for (int i = 0; i < title_list.size(); i++) {
                title_list.get(i).setSelected(false);
            }

            updatetopic();

            if (filteCallback != null) {
                filteCallback.reset_filter();
            }

            if (sheetView != null) {
                sheetView.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sheetView != null) {
                    sheetView.dismiss();
                }

            }
        });

        // Both lists need a vertical layout manager before an adapter is attached, or the
        // RecyclerViews draw nothing.
        rvFacculty.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvtopic.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rlFaculty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openfacultyfilter();
            }
        });
        rltopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTopicfilter();
            }
        });

        // An adapter is made only when its list has entries; otherwise the whole section is hidden
        // and the adapter field stays null until updatelist or updatetopic creates it.
        if (faculty_list != null && faculty_list.size() > 0) {
            rel_faculty_main.setVisibility(View.VISIBLE);
            facultyFilterAdapter = new FacultyFilterAdapter(mContext, faculty_list, FilterDialogForActivity.this);
            rvFacculty.setAdapter(facultyFilterAdapter);
        } else {
            rel_faculty_main.setVisibility(View.GONE);
        }


        if (title_list != null && title_list.size() > 0) {
            rel_topic_main.setVisibility(View.VISIBLE);
            // The method reference sends each topic row toggle into recordedNameFilter, which
            // keeps selected_topic_list in step with the rows.
            topicFilterAdapter = new TopicFilterAdapter(mContext, title_list, FilterDialogForActivity.this::recordedNameFilter);
            rvtopic.setAdapter(topicFilterAdapter);

        } else {
            rel_topic_main.setVisibility(View.GONE);
        }

        // Tapping the "all faculty" row when unchecked ticks every model and adds each name once,
        // since contains() stops duplicates. When it is already checked, the box is unticked, but
        // names are cleared only if isAllFacultyCheck is true, that is, when the full set came
        // from this row or from facultyNameFilter reaching the total count.
        rel_faculty_recorded.setOnClickListener(v -> {

            if (!checked_all_faculty.isChecked()) {
                checked_all_faculty.setChecked(true);
                tvFaculty.setText("All");
                isAllFacultyCheck = true;

                if (faculty_list != null && faculty_list.size() > 0) {
                    for (int i = 0; i < faculty_list.size(); i++) {
                        faculty_list.get(i).setSelected(true);
                        if (!selected_faculty_list.contains(faculty_list.get(i).getFacultyName())) {
                            selected_faculty_list.add(faculty_list.get(i).getFacultyName());
                        }
                    }
                }
            } else {
                checked_all_faculty.setChecked(false);
                if (isAllFacultyCheck) {
                    if (faculty_list != null && faculty_list.size() > 0) {
                        for (int i = 0; i < faculty_list.size(); i++) {
                            faculty_list.get(i).setSelected(false);
                        }
                    }
                    selected_faculty_list.clear();
                }
            }
            updatelist();
        });

        // Same select-all toggle as the faculty row, applied to title_list, selected_topic_list
        // and isAlltopicCheck.
        rel_topic_recorded.setOnClickListener(v -> {

            if (!checked_all_topic.isChecked()) {
                checked_all_topic.setChecked(true);
                tvtopic.setText("All");
                isAlltopicCheck = true;

                if (title_list != null && title_list.size() > 0) {
                    for (int i = 0; i < title_list.size(); i++) {
                        title_list.get(i).setSelected(true);
                        if (!selected_topic_list.contains(title_list.get(i).getTopicName())) {
                            selected_topic_list.add(title_list.get(i).getTopicName());
                        }
                    }
                }
            } else {
                checked_all_topic.setChecked(false);
                if (isAlltopicCheck) {
                    if (title_list != null && title_list.size() > 0) {
                        for (int i = 0; i < title_list.size(); i++) {
                            title_list.get(i).setSelected(false);
                        }
                    }
                    selected_topic_list.clear();
                }
            }
            updatetopic();
        });

        // The picker listeners datefrom and dateto are assigned later in this constructor, but the
        // pickers open only on a click after construction finishes, so the listeners are set by
        // then.
        rlfromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetFromDate(sheetView);
            }
        });

        rltoDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetToDate(sheetView);
            }
        });
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                applyfilter();

            }
        });

        // sDate is built unpadded with a trailing space: monthOfYear 2 and day 5 give a string
        // ending in "-3-5 ". The label shows the day, a short month name and the year instead. Any
        // picked date sets isDateSelected, which turns on the date checks in checkFilterValue and
        // applyfilter.
        datefrom = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // myCalendar is shared by both pickers, so each one opens on the last date chosen
                // in either picker.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                sDate = year + "-" + ((monthOfYear + 1)) + "-"
                        + dayOfMonth + " ";

                tv_fromDate.setText(new StringBuilder().append(dayOfMonth).append("/").append(DateUtility.getMonthlanguageShort(monthOfYear)).append("/").append(year).append(" "));

                isDateSelected = true;

            }

        };

        // Mirrors datefrom for the end of the range, writing eDate and the to-date label.
        dateto = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                eDate = year + "-" + ((monthOfYear + 1)) + "-"
                        + dayOfMonth + " ";

                tv_toDate.setText(new StringBuilder().append(dayOfMonth).append("/").append(DateUtility.getMonthlanguageShort(monthOfYear)).append("/").append(year).append(" "));
                isDateSelected = true;

            }

        };


        // Because the dialog is not cancelable, the back key is handled here: it closes the dialog
        // and returns true so the key is consumed; other keys return false and pass on.
        sheetView.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Log.d("EM", "Filter KEYCODE_BACK");
                    if (sheetView != null) {
                        sheetView.dismiss();
                    }

                    return true;
                } else {
                    Log.d("EM", "Filter Normal");
                }

                return false;
            }
        });
        // Showing at the end means every view, adapter and listener is wired before the user can
        // touch anything.
        if (sheetView != null && !sheetView.isShowing()) {
            sheetView.show();

        }
    }

    /**
     * Package-visible so code in the same package can reach the dialog; every dismiss call in this
     * class checks it for null first.
     */
    Dialog sheetView;
    private ApplyRecordedFilterListener filteCallback;
    private FacultyFilterAdapter facultyFilterAdapter;
    private TopicFilterAdapter topicFilterAdapter;
    /**
     * True while the whole list is selected, set either by the "all" row or by a row callback
     * reaching the full count; it decides whether unticking the "all" row clears the names.
     */
    private boolean isAllFacultyCheck, isAlltopicCheck;
    /**
     * Names sent to apply_filter; they hold each name at most once, since every add checks
     * contains() first.
     */
    private ArrayList<String> selected_faculty_list, selected_topic_list;
    private CheckBox checked_all_faculty, checked_all_topic;
    private RelativeLayout rel_faculty_recorded, rel_topic_recorded;
    private Context mContext;
    private LinearLayout llFacultyList, lltopicList;
    private ImageView ivFacultyIcon, ivtopicIcon;
    private TextView tvFaculty, tvtopic, tv_fromDate, tv_toDate;
    /**
     * Supplies the initial year, month and day for both date pickers and records the most recent
     * pick.
     */
    private Calendar myCalendar;
    DatePickerDialog.OnDateSetListener datefrom, dateto;
    /**
     * Start and end dates as "year-month-day " strings, or empty when not chosen; applyfilter
     * parses them with yyyy-MM-dd.
     */
    private String sDate = "", eDate = "";
    /**
     * Set by either date listener; when false, checkFilterValue skips the date checks and
     * applyfilter sends no dates.
     */
    private boolean isDateSelected;
    private RecyclerView rvFacculty, rvtopic;
    private ArrayList<FacultyFilterModel> faculty_list;
    private ArrayList<TopicFilterModel> title_list;

    /**
     * Creates the faculty adapter on first use when the list was empty at construction, otherwise
     * asks the existing adapter to redraw after the models' selected flags change.
     */
    private void updatelist() {
        if (facultyFilterAdapter == null) {
            facultyFilterAdapter = new FacultyFilterAdapter(mContext, faculty_list, FilterDialogForActivity.this);
            rvFacculty.setAdapter(facultyFilterAdapter);
        } else {
            facultyFilterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Topic counterpart of updatelist, reusing recordedNameFilter as the row callback.
     */
    private void updatetopic() {
        if (topicFilterAdapter == null) {
            topicFilterAdapter = new TopicFilterAdapter(mContext, title_list, FilterDialogForActivity.this::recordedNameFilter);
            rvtopic.setAdapter(topicFilterAdapter);
        } else {
            topicFilterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opening a picker clears the error marks on both date labels, so a warning from an earlier
     * apply does not stay once the user starts correcting it.
     */
    private void GetToDate(Dialog dialog) {
        tv_toDate.setError(null);
        tv_fromDate.setError(null);
        DatePickerDialog pickerDialog;
        pickerDialog = new DatePickerDialog(mContext, R.style.CustomCalenderThemeGTS, dateto
                , myCalendar.get(Calendar.YEAR), myCalendar
                .get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        // Dates later than the current moment cannot be picked.
        pickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        pickerDialog.show();
    }

    private void GetFromDate(Dialog dialog) {
        tv_fromDate.setError(null);
        tv_toDate.setError(null);
        DatePickerDialog pickerDialog;
        pickerDialog = new DatePickerDialog(mContext, R.style.CustomCalenderThemeGTS, datefrom
                , myCalendar.get(Calendar.YEAR), myCalendar
                .get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        pickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        pickerDialog.show();
    }

    /**
     * Runs only when checkFilterValue passes. With dates, both strings are parsed: a start after
     * the stop marks both labels and keeps the dialog open, while equal or ordered dates are sent
     * and the dialog closes. A ParseException sends nothing and just closes the dialog.
     */
    private void applyfilter() {

        if (checkFilterValue()) {
            if (isDateSelected) {
                String dateStart = sDate;
                String dateStop = eDate;

                // DateFormat.parse reads from the start of the text and ignores trailing
                // characters, and its numeric fields also accept one-digit values, so strings like
                // "...-3-5 " with a trailing space parse.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date startDate = null;
                Date stopDate = null;

                try {
                    startDate = format.parse(dateStart);
                    stopDate = format.parse(dateStop);


                    if (startDate != null && stopDate != null) {
                        // compareTo returns a positive value only when the start is strictly
                        // later, so a single-day range with equal dates is accepted.
                        if (startDate.compareTo(stopDate) > 0) {
                            Log.d("EM", " Date1 is after Date2");
                            tv_fromDate.setError("To date need to be greater then from");
                            tv_toDate.setError("To date need to be greater then from");

                        } else {


                            filteCallback.apply_filter(selected_faculty_list, selected_topic_list, sDate, eDate);
                            if (sheetView != null) {
                                sheetView.dismiss();
                            }

                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    if (sheetView != null) {
                        sheetView.dismiss();
                    }
                }
            } else {
                // Without a picked date the start is sent as an empty string and the end as a
                // single space.
                filteCallback.apply_filter(selected_faculty_list, selected_topic_list, "", " ");
                if (sheetView != null) {
                    sheetView.dismiss();
                }
            }
        }

    }

    /**
     * Returns false only when exactly one of sDate and eDate is filled, marking the missing label
     * with an error. Both empty or both filled pass, and nothing is checked when isDateSelected is
     * false.
     */
    private boolean checkFilterValue() {

        if (isDateSelected) {

            if (sDate != null && !sDate.isEmpty() && !sDate.equalsIgnoreCase("")) {
                if (eDate == null || eDate.isEmpty() || eDate.equalsIgnoreCase("")) {

                    tv_toDate.setError("Please enter To date");
                    return false;
                }
            } else if (eDate != null && !eDate.isEmpty() && !eDate.equalsIgnoreCase("")) {
                if (sDate == null || sDate.isEmpty() || sDate.equalsIgnoreCase("")) {
                    tv_fromDate.setError("Please enter From date");
                    return false;
                }
            }
        }

        return true;
    }


    /**
     * The flag means the row is now ticked: true adds the name once, false removes it. The "all"
     * box is cleared first and set again only when the selected count equals faculty_list.size().
     * The label then reads: with four faculty, two ticked show both names joined by a comma, none
     * shows "Faculty", and four keeps "All". If faculty_list holds the same name twice, the
     * selected count cannot reach the total.
     */
    @Override
    public void facultyNameFilter(boolean isAllSelected, String selected_faculty, int pos) {
        Log.e("FilterDialog", "facultyNameFilter called selected " + isAllSelected + " selected Value " + selected_faculty + " pos " + pos);
        isAllFacultyCheck = false;
        checked_all_faculty.setChecked(false);
        if (isAllSelected) {
            if (!selected_faculty_list.contains(selected_faculty)) {
                selected_faculty_list.add(selected_faculty);
            }
            if (selected_faculty_list.size() == faculty_list.size()) {
                tvFaculty.setText("All");
                checked_all_faculty.setChecked(true);
                isAllFacultyCheck = true;
            }
        } else {
            if (selected_faculty_list != null && selected_faculty_list.size() > 0) {
                selected_faculty_list.remove(selected_faculty);
            }
        }

        if (selected_faculty_list != null && selected_faculty_list.size() > 0 && selected_faculty_list.size() < faculty_list.size()) {
            String selected_faculty_list_str = TextUtils.join(",", selected_faculty_list);
            tvFaculty.setText(selected_faculty_list_str);
        } else {
            if (selected_faculty_list != null && selected_faculty_list.size() == 0) {
                tvFaculty.setText("Faculty");
            }
        }

    }


    /**
     * Shows or hides the faculty list and turns the arrow icon: 180 when open, 360 when closed,
     * which looks the same as no rotation.
     */
    private void openfacultyfilter() {
        if (llFacultyList.getVisibility() == View.VISIBLE) {
            llFacultyList.setVisibility(View.GONE);
            ivFacultyIcon.setRotation(360);
        } else {
            llFacultyList.setVisibility(View.VISIBLE);
            ivFacultyIcon.setRotation(180);
        }

    }

    /**
     * Same open and close toggle for the topic list and its arrow.
     */
    private void openTopicfilter() {

        if (lltopicList.getVisibility() == View.VISIBLE) {
            lltopicList.setVisibility(View.GONE);
            ivtopicIcon.setRotation(360);
        } else {
            lltopicList.setVisibility(View.VISIBLE);
            ivtopicIcon.setRotation(180);
        }

    }

    /**
     * Topic counterpart of facultyNameFilter, counted against title_list. An empty selection shows
     * "Topic", while Reset All writes "Lesson" to the same label.
     */
    @Override
    public void recordedNameFilter(boolean isAllSelected, String selected_topic, int pos) {
        Log.e("FilterDialog", "recordedNameFilter called selected " + isAllSelected + " selected Value " + selected_topic + " pos " + pos);
        isAlltopicCheck = false;
        checked_all_topic.setChecked(false);
        if (isAllSelected) {
            if (!selected_topic_list.contains(selected_topic)) {
                selected_topic_list.add(selected_topic);
            }
            if (selected_topic_list.size() == title_list.size()) {
                tvtopic.setText("All");
                checked_all_topic.setChecked(true);
                isAlltopicCheck = true;
            }
        } else {
            if (selected_topic_list != null && selected_topic_list.size() > 0) {
                selected_topic_list.remove(selected_topic);
            }
        }

        if (selected_topic_list != null && selected_topic_list.size() > 0 && selected_topic_list.size() < title_list.size()) {
            String selected_topic_list_str = TextUtils.join(",", selected_topic_list);
            tvtopic.setText(selected_topic_list_str);
        } else {
            if (selected_topic_list != null && selected_topic_list.size() == 0) {
                tvtopic.setText("Topic");
            }
        }

    }
}
