/*
 * Shows the weekly test overview, or the test series overview when flagged as a crash course, from
 * a DashboardPerformanceInfoModel. The view holds a pie chart of subject performance, the total
 * tests taken, the mean of the subject percentages and a per-subject list. getSubjectInfoData must
 * be called before the view is created, because onCreateView picks the layout from the flag and
 * inItView reads the model at that point. Missing or unparseable values fall back to zero text.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.Fragments;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Practice_Test.Dashboard_Report_Adapter;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.DashboardPerformanceInfoModel;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.customView.CustomPieChart.PieChart;
import com.Mivinex.neetaiimspreparation.utility.PieChartUtility;

public class DashboardWeeklyTestReportFragment extends Fragment {

    private View view;
    /**
     * Starts as an empty model so the view can be built even when no data is supplied. Only
     * passing null to getSubjectInfoData reaches the null branches below.
     */
    private  DashboardPerformanceInfoModel dashBoard_performance_infoModel = new DashboardPerformanceInfoModel();
    private boolean isCashCourseDashborad;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Both layouts must contain every view id that inItView looks up.
        if(isCashCourseDashborad){
            view = inflater.inflate(R.layout.fragment_crash_course_dashboard_layout, container, false);
        }else {
            view = inflater.inflate(R.layout.fragment_dashboard_weekly_test_layout, container, false);
        }

        inItView();
        return view;

    }

    private void inItView(){

        TextView performance_txt = (TextView)view.findViewById(R.id.performance_txt);
        TextView test_attempted_txt = (TextView)view.findViewById(R.id.test_attempted_txt);
        TextView avg_perf_txt = (TextView)view.findViewById(R.id.avg_perf_txt1);
        RelativeLayout recycler_layout = (RelativeLayout)view.findViewById(R.id.recycler_layout);

        TextView avg_perf_txt2 = (TextView)view.findViewById(R.id.avg_perf_txt2);

        PieChart piechart_progress = (PieChart)view.findViewById(R.id.piechart_progress);

        avg_perf_txt2.setText(LanguageConstants.average_score);

        if(isCashCourseDashborad){
            performance_txt.setText(LanguageConstants.test_series_overview);
        }else {
            performance_txt.setText(LanguageConstants.weekly_test_overview);
        }
        RecyclerView recyclerView_subject = (RecyclerView)view.findViewById(R.id.recycler_view_subject);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView_subject.setLayoutManager(layoutManager);

        if(dashBoard_performance_infoModel != null){

        PieChartUtility.setPieChatthinCircle(piechart_progress,dashBoard_performance_infoModel.getSubject_performance_infos_list());

            // The count is shown only when it is non-empty and is not the literal text null.
            // Otherwise zero is shown.
            if(dashBoard_performance_infoModel.getTotal_test_attempted() != null &&
                    dashBoard_performance_infoModel.getTotal_test_attempted().length() >0 &&
                    ! dashBoard_performance_infoModel.getTotal_test_attempted().equalsIgnoreCase("null")){

                test_attempted_txt.setText(LanguageConstants.total_test_taken+": "+ dashBoard_performance_infoModel.getTotal_test_attempted());
            }else {
                test_attempted_txt.setText(LanguageConstants.total_test_taken+": 0");

            }

            // The average is the plain mean of the subject percentages, truncated. For example,
            // 72.5, 60 and 81 sum to 213.5, and dividing by 3 gives 71.17, shown as 71%. An empty
            // list gives 0/0, a float NaN, which the int cast turns into 0.
            try {
                float avg_percent = 0 ;
                for(int i = 0 ; i<dashBoard_performance_infoModel.getSubject_performance_infos_list().size() ;i++){
                    avg_percent = avg_percent + Float.parseFloat(dashBoard_performance_infoModel.getSubject_performance_infos_list().get(i).getSubject_Percentage());

                }

                int avgscore = (int)(avg_percent/dashBoard_performance_infoModel.getSubject_performance_infos_list().size());

                String avgscoreStr = avgscore+"%";

                if (!avgscoreStr.startsWith("-")){
                    SpannableString avgScoreText = new SpannableString(avgscoreStr);
                    avgScoreText.setSpan(new RelativeSizeSpan(1.5f), 0, avgscoreStr.length()-1, 0);
                    avgScoreText.setSpan(new RelativeSizeSpan(1.0f), avgscoreStr.length()-1, avgscoreStr.length(), 0);
                    avgScoreText.toString();
                }

                // The total average string only decides whether a value is shown. The displayed
                // number is the mean computed above.
                if(dashBoard_performance_infoModel.getTotal_Average_percentage() != null &&
                        dashBoard_performance_infoModel.getTotal_Average_percentage().length()>0 &&
                        !dashBoard_performance_infoModel.getTotal_Average_percentage().equalsIgnoreCase("null") ){
                    avg_perf_txt.setText(avgscore+"%");
                }else {
                    avg_perf_txt.setText(LanguageConstants.zero_percent);
                }

            }catch (Exception e){
                // A percentage that Float.parseFloat rejects, or a null subject list, ends here
                // and replaces both texts with their zero forms.
                e.printStackTrace();
                test_attempted_txt.setText((LanguageConstants.total_test_attempted+"0"));
                avg_perf_txt.setText(LanguageConstants.zero_percent);
            }


        }else {

            test_attempted_txt.setText((LanguageConstants.total_test_attempted+"0"));
            avg_perf_txt.setText(LanguageConstants.zero_percent);

        }
        recycler_layout.setVisibility(View.VISIBLE);



        // The same subject list feeds the adapter that fills the per-subject rows.
        if(dashBoard_performance_infoModel != null){
            RecyclerView.Adapter adapter_sub = new Dashboard_Report_Adapter(getActivity(), dashBoard_performance_infoModel.getSubject_performance_infos_list());
            recyclerView_subject.setAdapter(adapter_sub);
        }
    }

    /**
     * Stores the model and the crash-course flag. Call it before the fragment's view is created,
     * since a later call does not refresh a view that already exists.
     */
    public void getSubjectInfoData(DashboardPerformanceInfoModel dashBoard_performance_infoModel1,boolean isCrashCourse){

        this.dashBoard_performance_infoModel = dashBoard_performance_infoModel1;
        this.isCashCourseDashborad = isCrashCourse;

    }
}
