/*
 * Offers a grid of time options for a custom test and sends the tapped value to the host activity
 * as step four. The options are always 30, 60, 90 and 120 in that order. The question count and
 * difficulty name are read from the arguments, but only the count is used, and only for logging.
 * Tablets get four columns and phones two. The host must implement FragmentChangeListener.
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
import com.Mivinex.neetaiimspreparation.customtest.adapter.CustomTestTimeAdapterNew;
import com.Mivinex.neetaiimspreparation.customtest.interfaces.FragmentChangeListener;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import java.util.ArrayList;
import java.util.List;

public class TimeSelectionFragmentNew extends CreateTestBaseFragmentNew {
    /**
     * Host activity, taken in onAttach; the adapter's click handler calls fragmentChangeStepFour
     * on it.
     */
    private FragmentChangeListener fragmentChangeListener;
    private RecyclerView custom_time_recycler;
    private CustomTestTimeAdapterNew adapter;
    private TextView select_time_text;
    /**
     * Built once per fragment instance and reused if the view is rebuilt.
     */
    private List<String> timeList;
    private int totalQuestionCount, finalQuestionCount, finalTime;
    private String difficultyLevelName;
    private final String SHOWCASE_ID ="custom_test_customize_button";
    private String selectedTime="";
    private String editTextselectedTime = "";
    public static TimeSelectionFragmentNew newInstance(Bundle bundle) {
        TimeSelectionFragmentNew timeSelectionFragment = new TimeSelectionFragmentNew();
        timeSelectionFragment.setArguments(bundle);
        return timeSelectionFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checks the host type at attach time, so a wrong host fails at attach rather than on the
        // first tap.
        if (context instanceof FragmentChangeListener) {
            fragmentChangeListener = (FragmentChangeListener) context;
        } else {
            throw new ClassCastException(context.toString() + " must implement FragmentChangeListener interface");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_time_selection_new, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        View childView = getView();
        custom_time_recycler = (RecyclerView) childView.findViewById(R.id.custom_time_recycler);
        select_time_text = (TextView) childView.findViewById(R.id.select_time_text);
        select_time_text.setText(LanguageConstants.select_time);
        Bundle arguments = getArguments();
        if(arguments!=null){
            // getInt gives 0 when the key is missing; the value is only logged and does not change
            // the options below.
            totalQuestionCount = arguments.getInt("difficulty_question_count_key");
            StaticUtilCommon.printLog("totalQuestionCount",""+ totalQuestionCount);
            difficultyLevelName =arguments.getString("difficulty_mode_name_key");
        }
        // Unlike the count-based list in TimeSelectionFragment, these options stay the same for
        // every question count.
        if(timeList==null){
            timeList = new ArrayList<>();
            timeList.add("30");
            timeList.add("60");
            timeList.add("90");
            timeList.add("120");
        }
        // Four columns on tablets, two on phones, filled in list order.
        if (Device_info.isTablet(getContext())) {
            custom_time_recycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        } else {
            custom_time_recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }
        // Each tap sends the time string straight to the host; nothing is kept here.
        adapter = new CustomTestTimeAdapterNew(getContext(), timeList, new CustomTestTimeAdapterNew.ClickListener() {
            @Override
            public void onClickListener(String time) {
                fragmentChangeListener.fragmentChangeStepFour(time);
            }
        });
        custom_time_recycler.setAdapter(adapter);
    }

}
