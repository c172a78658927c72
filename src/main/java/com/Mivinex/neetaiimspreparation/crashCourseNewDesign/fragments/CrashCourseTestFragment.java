/*
 * Loads the test papers for one batch and shows them in a single-column list, or a no-paper
 * message when the list is empty. newInstance stores the paper type, batch id and purchase flag as
 * arguments. onActivityCreated binds the views and reads those arguments back. Each onResume then
 * starts a GetUpcommingPaperList request with this fragment as the callback. The request answers
 * through getUpCommingPaperList, which swaps visibility and installs a fresh adapter. The fragment
 * also implements onSuccess, which parses a dashboard performance JSON response into a
 * DashboardPerformanceInfoModel.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Practice_Test.Models.DashboardImprovementArea;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.DashboardPerformanceInfoModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.DashboardSubjectPerformanceInfo;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.weeklytestseries.GetUpcommingPaperList;
import com.Mivinex.neetaiimspreparation.weeklytestseries.adapters.WeeklyTestListAdapter;
import com.Mivinex.neetaiimspreparation.weeklytestseries.interfaces.WeeklyUpcommingPaperList;
import com.Mivinex.neetaiimspreparation.weeklytestseries.models.UpcomingPreviousPaperModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrashCourseTestFragment extends Fragment  implements WeeklyUpcommingPaperList, SuccessResponseDialog {

    /**
     * Argument keys shared by newInstance and onActivityCreated; a value written under one key
     * must be read back with that same key.
     */
    public static final String PAPER_TYPE = "paper_type";
    public static final String IS_BATCH_PURCHASE= "is_batch_purchase";
    public static final String COUSRE_PLANNER_ID_KEY= "course_planner_is_key";

    /**
     * The views and argument values are filled in onActivityCreated and read later by onResume and
     * the list callback.
     */
    private RecyclerView weeklyTestRecyclerView;
    private RelativeLayout noPaperLayout;
    private String paperType,batchID;

    private boolean isBatchPurchase;
    
    /**
     * The values go into the argument Bundle rather than fields, because fragment arguments are
     * kept when the system recreates the fragment; onActivityCreated reads them back.
     */
    public static CrashCourseTestFragment newInstance(String paperType, String batchId,boolean isBatchPurchase) {
        CrashCourseTestFragment testFragment = new CrashCourseTestFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PAPER_TYPE, paperType);
        bundle.putString(COUSRE_PLANNER_ID_KEY, batchId);
        bundle.putBoolean(IS_BATCH_PURCHASE,isBatchPurchase);
        testFragment.setArguments(bundle);
        return testFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_crash_course_test, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        StaticUtilCommon.setFullSatusBarNewGradiantAndNav(getActivity());
        if (view != null) {

            weeklyTestRecyclerView = view.findViewById(R.id.rv_weekly_test);

            ImageView imgBack = view.findViewById(R.id.img_back);
            noPaperLayout = view.findViewById(R.id.no_paper_layout);
            TextView txtDate = view.findViewById(R.id.txt_date_annunced);
            // The empty-state layout starts hidden and is shown only when a loaded list turns out
            // to be empty.
            noPaperLayout.setVisibility(View.GONE);
            txtDate.setText(LanguageConstants.date_to_be_announced_soon);


            // A grid with a span count of 1 lays the papers out as a single column.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
            weeklyTestRecyclerView.setLayoutManager(gridLayoutManager);
            weeklyTestRecyclerView.setNestedScrollingEnabled(false);
        }
        // Without arguments, paperType and batchID stay null and isBatchPurchase stays false, and
        // those values are still passed to the request in onResume.
        if(getArguments()!=null){
            paperType = getArguments().getString(PAPER_TYPE);
            batchID = getArguments().getString(COUSRE_PLANNER_ID_KEY);
            isBatchPurchase = getArguments().getBoolean(IS_BATCH_PURCHASE,false);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is repeated on every resume, so the list refreshes whenever the user comes
        // back to this screen. onActivityCreated has already run by this point, so the argument
        // fields are set.
        SharedPreferences sharedPreference = SharedPrefrences.getPreferences(requireContext());

        // Missing old class and board ids are sent as empty strings.
        String oldClassId = sharedPreference.getString(PPUConstants.USER_OLD_CLASS_ID, "");
        String oldBoardId = sharedPreference.getString(PPUConstants.USER_OLD_BOARD_ID, "");

        new GetUpcommingPaperList(getContext(), true, paperType,batchID, oldBoardId,  oldClassId, this);
    }

    @Override
    public void getUpCommingPaperList(ArrayList<UpcomingPreviousPaperModel> upcomingPreviousPaperModels, String currentTime) {
        boolean isBPurchase= isBatchPurchase;
        // An empty list hides the RecyclerView and shows the no-paper layout. The two views are
        // always switched together, so only one of them is visible at a time.
        if (upcomingPreviousPaperModels.size() == 0) {
            noPaperLayout.setVisibility(View.VISIBLE);
            weeklyTestRecyclerView.setVisibility(View.GONE);

        } else {

            noPaperLayout.setVisibility(View.GONE);
            weeklyTestRecyclerView.setVisibility(View.VISIBLE);

            // A new adapter is built for each response, so the papers from an earlier response are
            // replaced, not merged.
            WeeklyTestListAdapter listAdapter = new WeeklyTestListAdapter(getContext(), upcomingPreviousPaperModels, currentTime,true, paperType,batchID,isBPurchase);

            weeklyTestRecyclerView.setAdapter(listAdapter);
            listAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onSuccess(String response) {
        // Only the performance_info object is read; if it is absent, the model stays empty.
        // optString returns an empty string for any missing key, so absent fields become empty
        // text rather than null.
        Log.e("RESPONSE_DASHBOARD",response);

        // creating the POJO class Object
        DashboardPerformanceInfoModel dashboardPerformanceInfo = new DashboardPerformanceInfoModel();

        // creating the JSONObject to parse the Response
        JSONObject mainObj = null;
        try {
            mainObj = new JSONObject(response);

            // getting the performance Object
            JSONObject performanceInfoObject = mainObj.optJSONObject("performance_info");

            if(performanceInfoObject != null){
                dashboardPerformanceInfo.setTotal_test_attempted(performanceInfoObject.optString("total_test_attempted"));
                dashboardPerformanceInfo.setTotal_Average_percentage(performanceInfoObject.optString("total_average_percentage"));
                dashboardPerformanceInfo.setPercentage_title(performanceInfoObject.optString("percentage_title"));

                JSONArray subjectPerformanceArray = performanceInfoObject.optJSONArray("subjects_performance_info");

                // The subject list is attached only when the array has at least one entry; a
                // missing or empty array leaves the model's subject list unset.
                if(subjectPerformanceArray!=null && subjectPerformanceArray.length()>0){
                    ArrayList<DashboardSubjectPerformanceInfo> DashboardSubjectPerformanceInfoArrayList = new ArrayList<>();
                    for(int i=0;i<subjectPerformanceArray.length();i++){
                        // getJSONObject throws JSONException when an entry is not an object, which
                        // jumps to the catch below. The subject list is only attached after the
                        // loop, so in that case no subjects are kept, while the three summary
                        // fields set above remain.
                        JSONObject subjectObj = subjectPerformanceArray.getJSONObject(i);
                        DashboardSubjectPerformanceInfo dashboardSubjectPerformanceInfo = new DashboardSubjectPerformanceInfo();
                        dashboardSubjectPerformanceInfo.setSubject_id(subjectObj.optString("subject_id"));
                        dashboardSubjectPerformanceInfo.setSubject_name(subjectObj.optString("subject_name"));
                        dashboardSubjectPerformanceInfo.setSubject_icon(subjectObj.optString("subject_icon"));
                        dashboardSubjectPerformanceInfo.setSubject_Percentage(subjectObj.optString("subject_percentage"));
                        dashboardSubjectPerformanceInfo.setSubject_color(subjectObj.optString("color_code").trim()); // getting the color code. trim() is used to remove space if present
                        dashboardSubjectPerformanceInfo.setImprove_message(subjectObj.optString("improve_message"));
                        dashboardSubjectPerformanceInfo.setImprove_status(subjectObj.optString("improve_status"));

                        // getting the improve area list
                        JSONArray improvementAreaArray = subjectObj.optJSONArray("improve_area");

                        // As with subjects, the chapter list is set only when improve_area is a
                        // non-empty array.
                        if(improvementAreaArray!=null && improvementAreaArray.length()>0){
                            // creating the ListClass to assign the list value
                            ArrayList<DashboardImprovementArea> dashboardImprovementAreasList = new ArrayList<>();
                            for(int j=0;j<improvementAreaArray.length();j++){
                                // creating the object to assign the values
                                JSONObject improvementChaptorObj = improvementAreaArray.optJSONObject(j);
                                DashboardImprovementArea dashboardImprovementArea = new DashboardImprovementArea();
                                dashboardImprovementArea.setChapter_id(improvementChaptorObj.optString("chapter_id"));
                                dashboardImprovementArea.setChapter_Name(improvementChaptorObj.optString("chapter_name"));
                                dashboardImprovementAreasList.add(dashboardImprovementArea);

                            }

                            // adding the list in the DashboardSubjectPerformanceInfo model
                            dashboardSubjectPerformanceInfo.setModelImprovementAreas_list(dashboardImprovementAreasList);
                        }

                        DashboardSubjectPerformanceInfoArrayList.add(dashboardSubjectPerformanceInfo);
                    }

                    // Example: two subjects, the first with three improve_area chapters and the
                    // second with none, give a list of two subjects where only the first carries a
                    // chapter list.
                    dashboardPerformanceInfo.setSubject_performance_infos_list(DashboardSubjectPerformanceInfoArrayList);

                }

            }

        } catch (JSONException e) {
            // Parse errors are only printed; the method returns normally, keeping whatever was
            // filled in before the failure.
            e.printStackTrace();
        }
    }
}
