/*
 * FragmentPagerAdapter that builds one analysis fragment per tab name. It picks the weekly or the
 * practice fragment from the text of the name and passes it the report models given to the
 * constructor. Tab titles are the names themselves.
 */
package com.Mivinex.neetaiimspreparation.overallperformance;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.overallperformance.fragments.PracticeTestAnalysisFragment;
import com.Mivinex.neetaiimspreparation.overallperformance.fragments.WeeklyTestAnalysisFragment;
import com.Mivinex.neetaiimspreparation.overallperformance.models.PracticeTestReportModel;
import com.Mivinex.neetaiimspreparation.overallperformance.models.WeeklyTestReportModel;

import java.util.ArrayList;

public class OverAllPerformancePagerAdapter extends FragmentPagerAdapter {

    private WeeklyTestReportModel weeklyTestReportModel;
    private PracticeTestReportModel modelPracticeTestReport;

    private ArrayList<String> tabNameList;
    /**
     * The size of the tab list, taken once in the constructor. Entries added to the list later do
     * not change the page count.
     */
    private int pageCount;
    public int id;

    public OverAllPerformancePagerAdapter(FragmentManager fm, ArrayList<String> tabNameList,
                                          PracticeTestReportModel modelPracticeTestReport,WeeklyTestReportModel weeklyTestReportModel) {
        super(fm);
        this.pageCount = tabNameList.size();
        this.tabNameList = tabNameList;
        this.modelPracticeTestReport = modelPracticeTestReport;
        this.weeklyTestReportModel=weeklyTestReportModel;
        Log.e("EM", ":::::::::::Total SIze::::::" + pageCount);


    }

    @Override
    public int getCount() {
        if (tabNameList == null)
            return 0;
        else
            return pageCount;
    }

    /**
     * FragmentPagerAdapter uses this id to tag each fragment it creates, and the default id is the
     * position.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for this position, so the
     * report data is handed over once, at creation.
     */
    @Override
    public Fragment getItem(int position) {
        Log.e("EM", "::Position ::" + position + "::tabName::" + tabNameList.get(position));

        // The weekly fragment is chosen if the lowercased name contains the weekly constant or
        // "national", or if the unchanged name contains "Weekly Test Analysis" or the constant.
        // For example, "National Mock" lowercases to "national mock" and matches. Any other name
        // gives the practice fragment.
        if (tabNameList.get(position).toLowerCase().contains(LanguageConstants.weekly_test_analysis) || tabNameList.get(position).toLowerCase().contains("national")||tabNameList.get(position).contains("Weekly Test Analysis")||tabNameList.get(position).contains(LanguageConstants.weekly_test_analysis)) {
            WeeklyTestAnalysisFragment weeklyTestAnalysisFragment = new WeeklyTestAnalysisFragment();
            // The weekly fragment receives both models, while the practice fragment receives only
            // the practice model.
            weeklyTestAnalysisFragment.getWeeklyTestReportData(weeklyTestReportModel,modelPracticeTestReport);
            return weeklyTestAnalysisFragment;
        } else {
            PracticeTestAnalysisFragment practiceTestReportFragment = new PracticeTestAnalysisFragment();
            practiceTestReportFragment.getPracticeReportData(modelPracticeTestReport);
            return practiceTestReportFragment;
        }

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabNameList.get(position);
    }


}
