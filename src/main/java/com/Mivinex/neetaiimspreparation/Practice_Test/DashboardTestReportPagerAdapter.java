/*
 * Pager adapter for dashboard test-report tabs. Page 0 is the weekly-test report and each page n
 * from 1 up is the subject-wise report for subject n-1 of the performance model. The page count
 * comes from the constructor and must not exceed the subject count plus one, or getItem indexes
 * past the subject list.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Mivinex.neetaiimspreparation.Practice_Test.Fragments.DashboardWeeklyTestReportFragment;
import com.Mivinex.neetaiimspreparation.Practice_Test.Fragments.Fragment_Dashboard_Report_SubjectWise;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.DashboardPerformanceInfoModel;

public class DashboardTestReportPagerAdapter extends FragmentStatePagerAdapter {
    private int PAGE_COUNT = 0;
    private Context context;
    public int id, Current_Tab_Index;
    private DashboardPerformanceInfoModel dashBoard_performance_infoModel;
    private boolean crashCourseDashborad;

    public DashboardTestReportPagerAdapter(FragmentManager fm, Context context, int tabCount,
                                           DashboardPerformanceInfoModel dashBoard_performance_infoModel,
                                           boolean crashCourseDashborad) {
        super(fm);
        this.context = context;
        this.PAGE_COUNT = tabCount;
        this.dashBoard_performance_infoModel = dashBoard_performance_infoModel;
        this.crashCourseDashborad = crashCourseDashborad;
    }


    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Fragment getItem(int position) {
            // Records the position of the most recently built page, which is not necessarily the
            // tab on screen.
            Current_Tab_Index = position;
            if (position==0){
                DashboardWeeklyTestReportFragment dashboardWeeklyTestReportFragment=new DashboardWeeklyTestReportFragment();
                dashboardWeeklyTestReportFragment.getSubjectInfoData(dashBoard_performance_infoModel,crashCourseDashborad);
                return dashboardWeeklyTestReportFragment;
            }

            Fragment_Dashboard_Report_SubjectWise subjectWiseFragment = new Fragment_Dashboard_Report_SubjectWise();
            // Example: position 2 shows the subject at index 1; the whole subject list, the
            // position and the crash-course flag are passed along too.
            subjectWiseFragment.getSubjectWiseInfoData(dashBoard_performance_infoModel.getSubject_performance_infos_list(),dashBoard_performance_infoModel.getSubject_performance_infos_list().get(position-1).getSubject_name(), position,crashCourseDashborad);
            return subjectWiseFragment;
    }
}
