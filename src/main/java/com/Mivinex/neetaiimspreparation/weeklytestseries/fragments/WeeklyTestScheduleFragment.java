/*
 * Shows a weekly test's schedule as a date header above a vertical list of chapter rows, taken
 * from the first subject passed in the arguments. A caller builds the fragment through instanceOf
 * with a Bundle. onActivityCreated then reads that Bundle, formats the date through
 * changeDateFormat and hands the chapter list to WeeklyTestSubjectWiseScheduleAdapter inside the
 * RecyclerView. Arguments are read only after the view from onCreateView exists, because the
 * header text and the list are both bound to views in that layout.
 */
package com.Mivinex.neetaiimspreparation.weeklytestseries.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.weeklytestseries.adapters.WeeklyTestSubjectWiseScheduleAdapter;
import com.Mivinex.neetaiimspreparation.weeklytestseries.models.WeeklYTestInfoChapterModel;
import com.Mivinex.neetaiimspreparation.weeklytestseries.models.WeeklYTestInfoSubjectModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class WeeklyTestScheduleFragment extends Fragment {

    /**
     * Argument key for a parcelable ArrayList of WeeklYTestInfoSubjectModel.
     */
    public static final String BUNDLE_DATA_KEY = "data_key";
    /**
     * Argument key for the date string, which changeDateFormat splits on the text BREAK.
     */
    public static final String PAPER_DATE = "paper_date";
    private TextView testDateText;
    /**
     * Starts as an empty list, so with no arguments the adapter below still gets a list rather
     * than null.
     */
    private List<WeeklYTestInfoSubjectModel> weeklYTestInfoSubjectModel = new ArrayList<>();
    private List<WeeklYTestInfoChapterModel> weeklYTestInfoChapterModels = new ArrayList<>();
    private RecyclerView recyclerView;
    private WeeklyTestSubjectWiseScheduleAdapter adapter;
    private String paperDate;


    public static WeeklyTestScheduleFragment instanceOf(Bundle bundle) {
        WeeklyTestScheduleFragment fragment = new WeeklyTestScheduleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_weekly_test_schedule, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            weeklYTestInfoSubjectModel = bundle.getParcelableArrayList(BUNDLE_DATA_KEY);
            // Only the chapters of the first subject are shown, so the list stored under
            // BUNDLE_DATA_KEY must hold at least one subject.
            weeklYTestInfoChapterModels = weeklYTestInfoSubjectModel.get(0).getList();
            paperDate = bundle.getString(PAPER_DATE);
        }
        testDateText = view.findViewById(R.id.test_date_text);
        // With no date argument the header gets null text, and changeDateFormat is not called.
        testDateText.setText(paperDate == null ? null : changeDateFormat());
        recyclerView = view.findViewById(R.id.test_subject_wise_recycler_view);
        adapter = new WeeklyTestSubjectWiseScheduleAdapter(weeklYTestInfoChapterModels, getContext());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);

    }

    private String changeDateFormat() {
        // The date string needs at least one BREAK. For "ABREAKB" the parts "A" and "B" go to
        // DateUtility as its first and second arguments, and any text after a second BREAK is
        // ignored.
        String string[] = paperDate.split("BREAK");
        String dateString = "";
        try {
            dateString = DateUtility.dateFormatDD_MM_YY(string[0], string[1]);
        } catch (ParseException e) {
            // On ParseException the trace is printed and the initial empty string is returned, so
            // the header shows nothing.
            e.printStackTrace();
        }
        return dateString;
    }
}
