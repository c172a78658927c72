/*
 * Shows a list of homework items passed in through fragment arguments and lets the user narrow it
 * by status or by an added-date range. onCreateView reads the list once and sorts it into three
 * status lists. initView then wires the header buttons and shows the full list. Each header button
 * opens a bottom dialog; its Apply handler calls setAdapter with one of the prebuilt lists, or
 * with a date list rebuilt from calendar callbacks. The status flags and date fields are fields of
 * the fragment, so a selection survives closing and reopening either dialog, and applying one
 * filter replaces whatever list the other one showed.
 */
package com.Mivinex.neetaiimspreparation.homework.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.CustomPieChart.Utils;
import com.Mivinex.neetaiimspreparation.homework.adapter.HomeworkListAdapter;
import com.Mivinex.neetaiimspreparation.homework.models.Homework;
import com.Mivinex.neetaiimspreparation.homework.view.activity.HomeworkActivity;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class HomeworkListFragment extends Fragment implements View.OnClickListener {
    private final String TAG = "HomeworkList";
    private SwipeRefreshLayout swipeContainer;
    private RecyclerView mHomeworkRecylerView;
    private TextView mNoDataFoundText;
    private ImageView mDateIcon;
    private ImageView mStatusIcon;
    private LinearLayout mDateLayout;
    private LinearLayout mStatusLayout;
    private TextView select_your_date;
    /**
     * Full list as received. It stays an empty list when the arguments carry no list, which makes
     * setAdapter show the no-data text.
     */
    private ArrayList<Homework> homework_list = new ArrayList<>();
    /**
     * Status buckets filled once in onCreateView and never rebuilt, so they reflect only the list
     * given at creation.
     */
    private ArrayList<Homework> checked_homework_list = new ArrayList<>();
    private ArrayList<Homework> unchecked_homework_list = new ArrayList<>();
    private ArrayList<Homework> not_submitted_homework_list = new ArrayList<>();
    /**
     * Result of the last calendar pick. Each calendar callback replaces it with a new list before
     * the update method appends matches, so matches never pile up across picks.
     */
    private ArrayList<Homework> dateWiseHomeworkList = new ArrayList<>();
    /**
     * Random opaque colour picked once per view creation and given to every adapter built by
     * setAdapter.
     */
    private int color;
    /**
     * Status choices; the dialog handlers keep at most one of the three true.
     */
    private boolean isChecked,isUnchecked,isNotSubmitted;
    /**
     * Set by the date update methods: true only when the picked date or range was parsed into a
     * non-null Date.
     */
    private boolean isDateSelected;
    /**
     * Last parsed calendar selection, used to reseed the calendar when the date dialog reopens;
     * mEndDate stays null for a single-day pick.
     */
    private Date mStartDate,mEndDate;
    public HomeworkListFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homework_list, container, false);
        swipeContainer = (SwipeRefreshLayout) view.findViewById(R.id.swipeContainer);
        mDateIcon = (ImageView) view.findViewById(R.id.date_icon);
        mStatusIcon = (ImageView) view.findViewById(R.id.status_icon);
        mNoDataFoundText = (TextView) view.findViewById(R.id.no_data_found_txt);
        mDateLayout = (LinearLayout) view.findViewById(R.id.date_layout);
        mStatusLayout = (LinearLayout) view.findViewById(R.id.status_layout);
        mHomeworkRecylerView = (RecyclerView) view.findViewById(R.id.homework_list_view);
        TextView status_txt = (TextView) view.findViewById(R.id.txt_status);
        TextView date_txt = (TextView) view.findViewById(R.id.txt_date);
        status_txt.setText(LanguageConstants.status);
        date_txt.setText(LanguageConstants.date);
        mNoDataFoundText.setText(LanguageConstants.no_data_found);
        // Buckets by the string flags: checked "1" goes to checked; checked "0" with submitted
        // present and not "0" goes to unchecked; submitted "0" goes to not submitted. The checks
        // are independent, so an item with checked "1" and submitted "0" lands in both the checked
        // and the not-submitted lists. An item with a null checked value can still land in not
        // submitted.
        if (getArguments() != null) {
            Bundle data = getArguments();
            if (data != null) {
                if (data.getSerializable(PPUConstants.HOMEWORK_LIST) != null) {
                    homework_list = (ArrayList<Homework>) data.getSerializable(PPUConstants.HOMEWORK_LIST);
                }
                unchecked_homework_list.clear();
                if(homework_list != null)
                {
                    for(Homework homework : homework_list)
                    {
                        if (homework.getChecked() != null) {
                            if (homework.getChecked().equals("1"))
                                checked_homework_list.add(homework);
                            // Unchecked means not yet checked but already submitted
                            if (homework.getChecked().equals("0")) {
                                if(homework.getSubmitted() != null && !homework.getSubmitted().equals("0") ) {
                                    unchecked_homework_list.add(homework);
                                }
                            }
                        }
                        if (homework.getSubmitted() != null) {
                            if ((homework.getSubmitted().equals("0")))
                                not_submitted_homework_list.add(homework);
                        }
                    }
                }
            }
        }
        // initView must run after every view field above is bound, since it attaches listeners and
        // builds the first adapter.
        initView();
        return view;
    }

    /**
     * Wires both header buttons and the pull-to-refresh, sets a vertical layout manager, and shows
     * the unfiltered list.
     */
    private void initView() {
        mStatusLayout.setOnClickListener(this);
        mDateLayout.setOnClickListener(this);
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Refresh does not reload data here. It opens a new HomeworkActivity and finishes the
            // current one, so this fragment and its filter state are dropped with the old
            // activity.
            public void onRefresh() {
                // Reload the list by restarting the homework screen
                Intent intent = new Intent(getActivity(), HomeworkActivity.class);
                getActivity().startActivity(intent);
                getActivity().finish();
            }

            public void onFailure(Throwable e) {
                Log.d("DEBUG", "Fetch timeline error: " + e.toString());
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mHomeworkRecylerView.setLayoutManager(mLayoutManager);

        Random rnd = new Random();
        // Alpha is fixed at 255 and each channel is drawn from 0..255, so the colour is always
        // fully opaque.
        color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
        setAdapter(homework_list);
    }

    /**
     * Shared by the first display and both Apply handlers. A null or empty list hides the recycler
     * and shows the no-data text. Otherwise it builds a new adapter over a de-duplicated copy and
     * replays the fall-down animation. The list passed in is never changed.
     */
    private void setAdapter(ArrayList<Homework> homeworkList) {
        if (homeworkList != null && homeworkList.size() > 0) {
            HomeworkListAdapter mAdapter = new HomeworkListAdapter(getActivity(), removeDuplicates(homeworkList), color);
            mHomeworkRecylerView.setAdapter(mAdapter);
            mHomeworkRecylerView.setVisibility(View.VISIBLE);
            mNoDataFoundText.setVisibility(View.GONE);
            if (mHomeworkRecylerView != null) {
                runLayoutAnimation(mHomeworkRecylerView);
            }
        } else {
            mHomeworkRecylerView.setVisibility(View.GONE);
            mNoDataFoundText.setVisibility(View.VISIBLE);
        }
    }
    //A function to remove the duplicate objects in arraylist
    public  ArrayList<Homework> removeDuplicates(ArrayList<Homework> list){

        // Create a new ArrayList
        ArrayList<Homework> newList = new ArrayList<>();

        // Traverse through the first list
        for (Homework element : list) {

            // If this element is not present in newList
            // then add it
            if (!newList.contains(element)) {

                newList.add(element);
            }
        }

        // return the new list
        return newList;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only the two header layouts register this fragment as listener; any other id falls through
     * with no action.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.status_layout:
                filterByStatus();
                break;
            case R.id.date_layout:
                filterByDate();
                break;
        }
    }

    /**
     * Brings the header icons back in line with the stored filter state when the fragment returns
     * to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        resetFilterIcons();
    }

    /**
     * Builds and shows the status dialog each time it is called. The three rows act as one choice:
     * tapping a row toggles it and clears the other two, so at most one flag is true. Tapping the
     * selected row again clears all three. Flags change on each tap, not on Apply, so closing the
     * dialog through the outer area keeps the new flags while the list stays as last applied.
     */
    private void filterByStatus() {
        try {
            mStatusIcon.setImageResource(R.drawable.ic_status_homework);
            ViewGroup view = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.homework_status_layout, null);
            // Bottom padding equal to the header height keeps the dialog content above the header
            // row, since the window is anchored to the bottom.
            view.setPadding(20, 0, 20, mStatusLayout.getHeight());
            final LinearLayout checked_layout = (LinearLayout) view.findViewById(R.id.checked_layout);
            final LinearLayout unchecked_layout = (LinearLayout) view.findViewById(R.id.unchecked_layout);
            final LinearLayout not_submit_layout = (LinearLayout) view.findViewById(R.id.not_submit_layout);
            final LinearLayout outerView = (LinearLayout) view.findViewById(R.id.outer_view);
            final ImageView checked_icon = (ImageView) view.findViewById(R.id.check_icon);
            final ImageView un_checked_icon = (ImageView) view.findViewById(R.id.un_check_icon);
            final ImageView not_submit_icon = (ImageView) view.findViewById(R.id.not_submit_icon);
            TextView apply_tv = (TextView) view.findViewById(R.id.apply);
            apply_tv.setText(LanguageConstants.apply);
            ImageView tool_tip = (ImageView) view.findViewById(R.id.tool_tip);
            LinearLayout.LayoutParams layoutParams =new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            // Marks the row that matches the current flag so reopening the dialog shows the last
            // choice.
            checked_icon.setImageResource(isChecked?R.mipmap.check:R.drawable.ring_grey);
            un_checked_icon.setImageResource(isUnchecked?R.mipmap.check:R.drawable.ring_grey);
            not_submit_icon.setImageResource(isNotSubmitted ? R.mipmap.check : R.drawable.ring_grey);


            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(view);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // Starts from the dialog window's own attributes so only width and height are
            // overridden.
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = LayoutParams.MATCH_PARENT; // Width
            lp.height = LayoutParams.MATCH_PARENT; // Height
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // On phones the tooltip arrow is shifted to sit under the status button. For example,
            // with a status layout 200 px wide and 10 px left padding, the margin is 200 / 2 - 10
            // * 2 = 80 px. On tablets the dialog is narrowed instead, to 60% of screen width: 1000
            // px gives 600 px.
            if (!(Device_info.isTablet(getActivity()))) {
                layoutParams.setMargins(mStatusLayout.getWidth() / 2 - mStatusLayout.getPaddingLeft() * 2, 0, 0, 0);
                tool_tip.setLayoutParams(layoutParams);
            } else {
                int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.60);
                lp.width = width;
            }

            if (!dialog.isShowing())
                dialog.show();
            // Attributes are applied after show, on the window the dialog actually displays.
            dialog.getWindow().setAttributes(lp);

            mStatusIcon.setImageResource(R.drawable.ic_status_homework);
            checked_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isChecked = !isChecked;
                    isUnchecked = false;
                    isNotSubmitted = false;
                    checked_icon.setImageResource(isChecked?R.mipmap.check:R.drawable.ring_grey);
                    un_checked_icon.setImageResource(R.drawable.ring_grey);
                    not_submit_icon.setImageResource(R.drawable.ring_grey);
                }
            });
            unchecked_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isChecked = false;
                    isUnchecked = !isUnchecked;
                    isNotSubmitted = false;
                    un_checked_icon.setImageResource(isUnchecked?R.mipmap.check:R.drawable.ring_grey);
                    checked_icon.setImageResource(R.drawable.ring_grey);
                    not_submit_icon.setImageResource(R.drawable.ring_grey);
                }
            });
            not_submit_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isChecked = false;
                    isUnchecked = false;
                    isNotSubmitted = !isNotSubmitted;
                    not_submit_icon.setImageResource(isNotSubmitted?R.mipmap.check:R.drawable.ring_grey);
                    checked_icon.setImageResource(R.drawable.ring_grey);
                    un_checked_icon.setImageResource(R.drawable.ring_grey);
                }
            });


            // Closes the dialog, then shows the bucket for whichever flag is set. The flags are
            // tested in the order checked, unchecked, not submitted. With no flag set it falls
            // back to the full list and marks the status icon as not selected. This ignores any
            // date filter applied earlier.
            apply_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if(isChecked) {
                        mStatusIcon.setImageResource(R.drawable.ic_status_homework);
                        setAdapter(checked_homework_list);
                    }else if(isUnchecked) {
                        mStatusIcon.setImageResource(R.drawable.ic_status_homework);
                        setAdapter(unchecked_homework_list);
                    }else if(isNotSubmitted) {
                        mStatusIcon.setImageResource(R.drawable.ic_status_homework);
                        setAdapter(not_submitted_homework_list);
                    }else {
                        mStatusIcon.setImageResource(R.mipmap.status_not_selected);
                        setAdapter(homework_list);
                        mStatusIcon.setImageResource(R.mipmap.status_not_selected);
                    }
                }
            });

            // The outer view fills the transparent area around the content, so tapping there
            // closes the dialog without applying.
            outerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

            // Both dismiss paths, Apply and tapping outside, end here, turning the icons back from
            // the active look forced on open to the one matching the stored flags.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    resetFilterIcons();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same dialog set-up as the status filter, with a date range calendar instead of status rows.
     * Calendar callbacks rebuild the matching list and the selection fields at once. Apply only
     * chooses between that list and the full list.
     */
    private void filterByDate() {
        try {
            mDateIcon.setImageResource(R.drawable.ic_date_homework);
            ViewGroup view = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.select_date_apply_layout, null);
            view.setPadding(20, 0, 20, mDateLayout.getHeight());
            final DateRangeCalendarView calendarView = (DateRangeCalendarView) view.findViewById(R.id.calendar);
            final TextView apply_tv = (TextView) view.findViewById(R.id.apply);
            final LinearLayout outerView = (LinearLayout) view.findViewById(R.id.outer_view);
            ImageView tool_tip = (ImageView) view.findViewById(R.id.tool_tip);
            LinearLayout.LayoutParams layoutParams =new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(view);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = LayoutParams.MATCH_PARENT; // Width
            lp.height = LayoutParams.MATCH_PARENT; // Height
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            if (!(Device_info.isTablet(getActivity()))) {
                // The arrow sits under the date button, which follows the status button in the
                // header. With both layouts 200 px wide and 10 px left padding the margin is 200 +
                // 200 / 2 - 10 * 2 = 280 px.
                layoutParams.setMargins(mStatusLayout.getWidth() + (mDateLayout.getWidth() / 2) - (mDateLayout.getPaddingLeft() * 2), 0, 0, 0);
                tool_tip.setLayoutParams(layoutParams);
            } else {
                int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.60);
                lp.width = width;
            }
            if (!dialog.isShowing())
                dialog.show();
            dialog.getWindow().setAttributes(lp);

            mDateIcon.setImageResource(R.drawable.ic_date_homework);
            // Restores the previous selection into the new calendar: a full range when both ends
            // were stored, or the start day alone.
            if (mStartDate != null && mEndDate != null) {
                Calendar startDate = Calendar.getInstance();
                startDate.setTime(mStartDate);
                Calendar endDate = Calendar.getInstance();
                endDate.setTime(mEndDate);
                calendarView.setSelectedDateRange(startDate, endDate);
                mDateIcon.setImageResource(R.drawable.ic_date_homework);
            } else if (mStartDate != null) {
                Calendar startDate = Calendar.getInstance();
                startDate.setTime(mStartDate);
                calendarView.setSelectedDateRange(startDate, null);
                mDateIcon.setImageResource(R.drawable.ic_date_homework);
            }

            calendarView.setCalendarListener(new DateRangeCalendarView.CalendarListener() {
                @Override
                public void onFirstDateSelected(Calendar startDate) {
                    Log.d(TAG, "start date: " + startDate.getTime());
                    mStartDate = null;
                    mEndDate = null;
                    dateWiseHomeworkList = new ArrayList<>();
                    updateDateList(startDate.getTime().toString());
                }

                @Override
                public void onDateRangeSelected(Calendar startDate, Calendar endDate) {
                    Log.d(TAG, "start date: " + startDate.getTime() + " end date: " + endDate.getTime());
                    mStartDate = null;
                    mEndDate = null;
                    dateWiseHomeworkList = new ArrayList<>();
                    updateDateRangeList(startDate.getTime().toString(), endDate.getTime().toString());
                }
            });

            apply_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // isDateSelected comes from the last calendar callback, so applying with no
                    // new pick reuses the previous date result. With no usable date the full list
                    // is shown. This ignores any status filter applied earlier.
                    if (isDateSelected) {
                        mDateIcon.setImageResource(R.drawable.ic_date_homework);
                        setAdapter(dateWiseHomeworkList);
                    } else {
                        mDateIcon.setImageResource(R.drawable.ic_date_homework);
                        setAdapter(homework_list);
                    }
                }
            });

            outerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    resetFilterIcons();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses both ends from the Calendar's Date text. If either end parses to null, the flag is
     * cleared and nothing is added. Otherwise it appends to dateWiseHomeworkList each item whose
     * parsed added date falls in the range, skipping items whose date is null or unparsable.
     */
    private void updateDateRangeList(String startDate, String endDate) {
        mStartDate = Utils.parseCalendarDate(startDate);
        mEndDate = Utils.parseCalendarDate(endDate);
        if (mStartDate != null && mEndDate != null) {
            isDateSelected = true;
            for (Homework homework : homework_list) {
                if (homework.getAdded_date() != null) {
                    Date hDate = Utils.parseHomeworkDate(homework.getAdded_date());
                    if (hDate != null) {
                        // An item matches when its date equals the start, or is after the start
                        // and not after the end. Equality compares exact Date values, so matching
                        // on whole days depends on both parsers yielding the same time of day.
                        if ((hDate.equals(mStartDate)) || (hDate.after(mStartDate) && (hDate.equals(mEndDate) || hDate.before(mEndDate)))) {
                            dateWiseHomeworkList.add(homework);

                        }
                    }
                }
            }
        }
        else
        {
            isDateSelected = false;
        }
    }

    /**
     * Single-day form of the range update: only items whose parsed added date equals the picked
     * day are appended, and mEndDate is left as cleared by the caller.
     */
    private void updateDateList(String date) {
        mStartDate = Utils.parseCalendarDate(date);
        if (mStartDate != null) {
            isDateSelected = true;
            for (Homework homework : homework_list) {
                if (homework.getAdded_date() != null) {
                    Date hDate = Utils.parseHomeworkDate(homework.getAdded_date());
                    if (hDate != null) {
                        if (hDate.equals(mStartDate)) {
                            dateWiseHomeworkList.add(homework);
                        }
                    }
                }
            }
        }
        else
        {
            isDateSelected = false;
        }
    }

    /**
     * The status icon is active if any status flag is set. The date icon is active if the last
     * calendar pick parsed. Both dialogs set their icon active on open, so this is what puts it
     * back once they close.
     */
    private void resetFilterIcons() {

        if(isChecked || isNotSubmitted || isUnchecked)
            mStatusIcon.setImageResource(R.drawable.ic_status_homework);
        else
            mStatusIcon.setImageResource(R.drawable.ic_status_inc_homework);

        if (isDateSelected) {
            mDateIcon.setImageResource(R.drawable.ic_date_homework);
        } else {
            mDateIcon.setImageResource(R.drawable.ic_date_inc_homework);
        }

    }

    /**
     * Sets the fall-down layout animation, notifies the adapter so every row is laid out again,
     * and schedules the animation to run on that next layout pass.
     */
    private void runLayoutAnimation(final RecyclerView recyclerView) {
        if (recyclerView != null) {
            final Context context = recyclerView.getContext();
            final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);

            recyclerView.setLayoutAnimation(controller);
            if (recyclerView.getAdapter() != null)
                recyclerView.getAdapter().notifyDataSetChanged();
            recyclerView.scheduleLayoutAnimation();
        }
    }

}
