/*
 * Offers a grid of time options for a custom test and sends the tapped value to the host activity
 * as step four. The options come from the question count in the arguments. When 0 < count < 30,
 * count×4 is added first. A fixed set of 30, 60, 90 and 120 follows, ordered by the count. Tablets
 * get four columns and phones two. The host must implement FragmentChangeListener.
 */
package com.Mivinex.neetaiimspreparation.customtest.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.customtest.adapter.CustomTestTimeAdapter;
import com.Mivinex.neetaiimspreparation.customtest.interfaces.FragmentChangeListener;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import java.util.ArrayList;
import java.util.List;

public class TimeSelectionFragment extends CreateTestBaseFragment {
    /**
     * Host activity, taken in onAttach; the adapter's click handler calls fragmentChangeStepFour
     * on it.
     */
    private FragmentChangeListener fragmentChangeListener;
    private RecyclerView custom_time_recycler;
    private CustomTestTimeAdapter adapter;
    private TextView select_time_text;
    /**
     * Built once per fragment instance; a view rebuilt later on the same instance reuses this list
     * unchanged.
     */
    private List<String> timeList;
    private int totalQuestionCount, finalQuestionCount, finalTime;
    private String difficultyLevelName;
    private final String SHOWCASE_ID ="custom_test_customize_button";
    private String selectedTime="";
    private String editTextselectedTime = "";
    public static TimeSelectionFragment newInstance(Bundle bundle) {
        TimeSelectionFragment timeSelectionFragment = new TimeSelectionFragment();
        timeSelectionFragment.setArguments(bundle);
        return timeSelectionFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checks the host type at attach time, so a wrong host fails immediately rather than on
        // the first time tap.
        if (context instanceof FragmentChangeListener) {
            fragmentChangeListener = (FragmentChangeListener) context;
        } else {
            throw new ClassCastException(context.toString() + " must implement FragmentChangeListener interface");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_time_selection, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        View childView = getView();
        custom_time_recycler = (RecyclerView) childView.findViewById(R.id.custom_time_recycler);
        select_time_text = (TextView) childView.findViewById(R.id.select_time_text);
        select_time_text.setText(LanguageConstants.select_time_);
        Bundle arguments = getArguments();
        if(arguments!=null){
            // getInt returns 0 when the key is missing, which leads to the plain 30, 60, 90, 120
            // list below.
            totalQuestionCount = arguments.getInt("difficulty_question_count_key");
            StaticUtilCommon.printLog("totalQuestionCount",""+ totalQuestionCount);
            difficultyLevelName =arguments.getString("difficulty_mode_name_key");
        }
        if(timeList==null){
            timeList = new ArrayList<>();
            // Adds four units per question for counts from 1 to 29. For example, 10 questions
            // gives "40", and the list becomes 40, 30, 60, 90, 120.
            if(totalQuestionCount>0 && totalQuestionCount < 30) {
                timeList.add(""+(totalQuestionCount*4));
            }
            // For 15 questions the count-based entry is also "60", so the list reads 60, 60, 30,
            // 90, 120.
            if(totalQuestionCount==15){
                timeList.add("60");
                timeList.add("30");
                timeList.add("90");
                timeList.add("120");
            }else if(totalQuestionCount==30){
                timeList.add("120");
                timeList.add("30");
                timeList.add("60");
                timeList.add("90");
            }else if(totalQuestionCount>30){
                timeList.add("120");
                timeList.add("30");
                timeList.add("60");
                timeList.add("90");
            }else{
                timeList.add("30");
                timeList.add("60");
                timeList.add("90");
                timeList.add("120");
            }
        }
        // Four columns on tablets, two on phones; the options flow row by row in list order.
        if (Device_info.isTablet(getContext())) {
            custom_time_recycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        } else {
            custom_time_recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }
        // The adapter passes the chosen time string straight to the host; this fragment stores no
        // selection of its own.
        adapter = new CustomTestTimeAdapter(getContext(), timeList, new CustomTestTimeAdapter.ClickListener() {
            @Override
            public void onClickListener(String time) {
                fragmentChangeListener.fragmentChangeStepFour(time);
            }
        });
        custom_time_recycler.setAdapter(adapter);
    }

}
