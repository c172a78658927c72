/*
 * Lets the user narrow a doubt list by a calendar date and by a status, then hands both choices
 * back to the calling screen. One click listener drives two collapsible rows. The date row shows
 * the DatePicker and records the picked day in datePickString; the search-by row shows the radio
 * group, whose check listener rewrites scheduleStatus. Apply returns code 107 with the date
 * reformatted by dateModify() and the status string. Reset restores the defaults, and the cross
 * closes without a result. A date is captured only after the date row has been opened, so applying
 * before that sends an empty date.
 */
package com.Mivinex.neetaiimspreparation.doubtsession;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Directs to screen that contain date picker view and status options so as to filter doubts as per date and status selected by user.
 * @see AppCompatActivity
 */
public class DoubtFilterActivity extends AppCompatActivity {
    private RelativeLayout date_layout;
    private RelativeLayout rel_search_by;
    private RadioGroup search_categerory_radio_group;
    /**
     * True while the status radio group is expanded, not when a button is checked. Clicks on
     * rel_search_by toggle it and tv_reset clears it.
     */
    private boolean isRadioButtonSelected = false;
    /**
     * Status codes as digit strings: "0" pending, "1" replied, "2" scheduled, "3" resolved, and
     * "0123" for all. The value is set by chooseOneSession() and tv_reset and returned under
     * "schedule_filter_key".
     */
    private String scheduleStatus = "0123"; // all statuses by default

    /**
     * Defines various TextView used in current layout
     */
    private TextView dateTextView, tv_reset, search_name, searchDate, doubt_filter;
    /**
     * R.id.select_all is also read as a RadioButton in the reset branch. This works because
     * RadioButton extends TextView, so the same view takes setText() here.
     */
    TextView select_all, select_replied, select_pending, select_resolved, select_scheduled;

    /**
     * Defines Button to perform actions during user navigation
     */
    private Button apply_filter_button;
    private LinearLayout img_cross_filter;

    /**
     * Defines ImageView
     */
    private ImageView select_search_by;

    /**
     * Defines DatePicker
     */
    private DatePicker date_picker;

    /**
     * Contains date as a string selected by user
     */
    private String datePickString;

    /**
     * States whether the date picker is currently expanded
     */
    public final boolean[] clickedDate = {false};

    /**
     * Defines ImageViews to identify click event
     */
    private ImageView selectDate;

    /**
     * Initializes the OnClickListener interface and provides
     * implementation of action to be taken when any of the button widget is clicked upon.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The first branches form one else-if chain and rel_search_by has a separate if.
            // Because the ids differ, exactly one branch acts per click.
            if (view.getId() == R.id.date_layout) {
                // clickedDate[0] false means the picker is collapsed. Opening it captures the
                // picker's current day at once, so a date is recorded even if the user never
                // changes it.
                if (!clickedDate[0]) {
                    date_picker.setVisibility(View.VISIBLE);
                    if (date_picker.getDayOfMonth() < 10) {
                        // Uses getMonth()+1 because DatePicker months start at 0, and pads only
                        // the day: month index 2 and day 5 give a string ending "-3-05".
                        // dateModify() still parses the one-digit month because SimpleDateFormat
                        // ignores the count of pattern letters when parsing separated numeric
                        // fields.
                        datePickString = date_picker.getYear() + "-" + (date_picker.getMonth() + 1) + "-0" + date_picker.getDayOfMonth();
                    } else {
                        datePickString = date_picker.getYear() + "-" + (date_picker.getMonth() + 1) + "-" + date_picker.getDayOfMonth();
                    }
                    // The visible label runs day-month-year with no padding, so it differs in
                    // order and form from the stored string.
                    searchDate.setText(date_picker.getDayOfMonth() + "-" + (date_picker.getMonth() + 1) + "-" + date_picker.getYear());
                    // init() keeps the current day and installs a fresh change listener on each
                    // opening, replacing the previous one. That listener rebuilds the stored
                    // string and the label the same way as above.
                    date_picker.init(date_picker.getYear(), date_picker.getMonth(), date_picker.getDayOfMonth(), new DatePicker.OnDateChangedListener() {
                        @Override
                        public void onDateChanged(DatePicker datePicker, int i, int i1, int i2) {
                            if (date_picker.getDayOfMonth() < 10) {
                                datePickString = date_picker.getYear() + "-" + (date_picker.getMonth() + 1) + "-0" + date_picker.getDayOfMonth();
                            } else {
                                datePickString = date_picker.getYear() + "-" + (date_picker.getMonth() + 1) + "-" + date_picker.getDayOfMonth();
                            }
                            searchDate.setText(date_picker.getDayOfMonth() + "-" + (date_picker.getMonth() + 1) + "-" + date_picker.getYear());
                        }
                    });
                    animateView(date_picker);
                    clickedDate[0] = true;
                    if (Device_info.isTablet(getApplication())) {
                        selectDate.setImageResource(R.drawable.up_arrow);
                    } else {
                        selectDate.setImageResource(R.mipmap.ic_up_arrow);
                    }
                } else {
                    // Collapsing only hides the picker. datePickString keeps the last picked day
                    // and is still sent on apply; only reset clears it.
                    clickedDate[0] = false;
                    date_picker.setVisibility(View.GONE);
                    if (Device_info.isTablet(getApplication())) {
                        selectDate.setImageResource(R.drawable.down_arrow);
                    } else {
                        selectDate.setImageResource(R.drawable.ic_down_arrow);
                    }
                }
            } else if (view.getId() == R.id.apply_filter_button) {
                Log.d("debug date_pick", dateModify() + "");
                Intent intent = new Intent();
                intent.putExtra("date_filter_key", dateModify());
                intent.putExtra("schedule_filter_key", scheduleStatus);
                // The result code is 107 rather than RESULT_OK, so the caller must test for 107.
                // "date_filter_key" holds an empty string when no date was captured.
                setResult(107, intent);
                finish();
            } else if (view.getId() == R.id.img_cross_filter) {
                // Finishing without setResult leaves the default RESULT_CANCELED with no data.
                finish();
            } else if (view.getId() == R.id.tv_reset) {
                // Checking this button also fires the group's change listener once
                // chooseOneSession() has attached it, which sets the same "0123". Before the first
                // expansion, only the direct assignments below take effect.
                RadioButton radioButton = search_categerory_radio_group.findViewById(R.id.select_all);
                radioButton.setChecked(true);
                search_name.setText(LanguageConstants.all);
                scheduleStatus = "0123";
                if (Device_info.isTablet(getApplication())) {
                    select_search_by.setImageResource(R.drawable.down_arrow);
                    selectDate.setImageResource(R.drawable.down_arrow);
                } else {
                    select_search_by.setImageResource(R.drawable.ic_down_arrow);
                    selectDate.setImageResource(R.drawable.ic_down_arrow);
                }
                search_categerory_radio_group.setVisibility(View.GONE);
                date_picker.setVisibility(View.GONE);
                searchDate.setText("");
                // Clearing datePickString makes the next apply send an empty date. The DatePicker
                // keeps its day, so reopening the row captures that day again.
                datePickString = null;
                clickedDate[0] = false;
                isRadioButtonSelected = false;
            }
            if (view.getId() == R.id.rel_search_by) {
                if (!isRadioButtonSelected) {
                    isRadioButtonSelected = true;
                    search_categerory_radio_group.setVisibility(View.VISIBLE);
                    // Re-attaches the check listener on every expansion.
                    // setOnCheckedChangeListener replaces the old listener, so only one is active,
                    // and none exists before the first expansion.
                    chooseOneSession(search_categerory_radio_group);

                    if (Device_info.isTablet(getApplication())) {
                        select_search_by.setImageResource(R.drawable.up_arrow);
                    } else {
                        select_search_by.setImageResource(R.mipmap.ic_up_arrow);
                    }
                } else {
                    isRadioButtonSelected = false;
                    search_categerory_radio_group.setVisibility(View.GONE);
                    if (Device_info.isTablet(getApplication())) {
                        select_search_by.setImageResource(R.drawable.down_arrow);
                    } else {
                        select_search_by.setImageResource(R.drawable.ic_down_arrow);
                    }
                }
            }
        }
    };

    /**
     * Inflates screen layout, initializes the view components and provides implementation for each component to perform the desired
     * action upon any click event.
     * @param savedInstanceState contains the activity's previously frozen state, if there was any.
     * @see AppCompatActivity for life cycle of callback functions
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new PreventScreenCapture(this);

        // Locks orientation by device class: tablets get landscape and everything else gets
        // portrait.
        if (Device_info.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_doubt_filter);

        date_layout = (RelativeLayout) findViewById(R.id.date_layout);

        date_picker = (DatePicker) findViewById(R.id.date_picker);
        dateTextView = (TextView) findViewById(R.id.txt_date_filter);
        searchDate = (TextView) findViewById(R.id.search_date);

        selectDate = (ImageView) findViewById(R.id.selectDate);
        select_search_by = (ImageView) findViewById(R.id.select_search_by);
        select_resolved = (TextView) findViewById(R.id.select_resolved);

        // Labels come from LanguageConstants, so text is set here after inflation and overrides
        // what the layout holds.
        dateTextView.setText(LanguageConstants.date);
        tv_reset = (TextView) findViewById(R.id.tv_reset);
        tv_reset.setText(LanguageConstants.reset);
        doubt_filter = (TextView) findViewById(R.id.doubt_filter);
        doubt_filter.setText(LanguageConstants.filter);
        TextView txt_search_by = (TextView) findViewById(R.id.txt_search_by);
        txt_search_by.setText(LanguageConstants.search_by);

        img_cross_filter = (LinearLayout) findViewById(R.id.img_cross_filter);
        apply_filter_button = (Button) findViewById(R.id.apply_filter_button);

        rel_search_by = (RelativeLayout) findViewById(R.id.rel_search_by);
        search_categerory_radio_group = (RadioGroup) findViewById(R.id.search_categerory_radio_group);

        search_name = (TextView) findViewById(R.id.search_name);
        select_all = (TextView) findViewById(R.id.select_all);
        select_pending = (TextView) findViewById(R.id.select_pending);
        select_replied = (TextView) findViewById(R.id.select_replied);
        select_scheduled = (TextView) findViewById(R.id.select_scheduled);

        apply_filter_button.setText(LanguageConstants.apply);

        // Only these five views get the shared listener. The DatePicker and radio group listeners
        // are attached later, when their rows are first expanded.
        date_layout.setOnClickListener(onClickListener);
        rel_search_by.setOnClickListener(onClickListener);
        img_cross_filter.setOnClickListener(onClickListener);
        apply_filter_button.setOnClickListener(onClickListener);
        tv_reset.setOnClickListener(onClickListener);

        select_resolved.setText(LanguageConstants.resolved);
        select_scheduled.setText(LanguageConstants.scheduled);
        select_replied.setText(LanguageConstants.replied);
        select_pending.setText(LanguageConstants.pending);
        select_all.setText(LanguageConstants.all);
        search_name.setText(LanguageConstants.all);
    }

    /**
     * Changes the format of received date string and stores in a separate string.
     * @return date contained in a string.
     */
    private String dateModify() {
        // Returns the empty string both when no date was captured and when parsing fails, so the
        // extra alone cannot tell these cases apart.
        String date = "";
        if (datePickString == null) {
            return date;
        }

        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Produces a two-digit day, a month abbreviation and the year. The abbreviation follows
        // the device's default locale, so the text varies by language.
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        try {
            date = outputFormat.format(inputFormat.parse(datePickString));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Implements animation on slide in right direction.
     * @param v view on which animation has to be performed
     */
    private void animateView(View v) {
        // Visibility is set before the animation starts so the slide plays on a shown view, even
        // when the caller has not shown it yet.
        v.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
        v.startAnimation(animation);
    }

    /**
     * Sets check change listener on every button.
     * Update filter status on basis of user selection
     */
    private void chooseOneSession(RadioGroup radioGrp) {
        radioGrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the checked id from the group instead of using checkedId. When the group
                // is cleared this id is -1, which matches no case and leaves scheduleStatus
                // unchanged.
                int selectedRB = group.getCheckedRadioButtonId();
                switch (selectedRB) {
                    case R.id.select_resolved:
                        RadioButton radioButton = group.findViewById(checkedId);
                        radioButton.setChecked(true);
                        search_name.setText(LanguageConstants.resolved);
                        // Each case pairs a label with its status code. An id outside these five
                        // leaves both unchanged.
                        scheduleStatus = "3";
                        break;
                    case R.id.select_replied:
                        radioButton = group.findViewById(checkedId);
                        radioButton.setChecked(true);
                        search_name.setText(LanguageConstants.replied);
                        scheduleStatus = "1";
                        break;
                    case R.id.select_pending:
                        radioButton = group.findViewById(checkedId);
                        radioButton.setChecked(true);
                        search_name.setText(LanguageConstants.pending);
                        scheduleStatus = "0";
                        break;
                    case R.id.select_all:
                        radioButton = group.findViewById(checkedId);
                        radioButton.setChecked(true);
                        search_name.setText(LanguageConstants.all);
                        scheduleStatus = "0123";
                        break;
                    case R.id.select_scheduled:
                        radioButton = group.findViewById(checkedId);
                        radioButton.setChecked(true);
                        search_name.setText(LanguageConstants.scheduled);
                        scheduleStatus = "2";
                        break;
                }
            }
        });
    }
}
