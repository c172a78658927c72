/*
 * Shows a user's practice-test performance: a line chart of their score in recent tests and a list
 * of recently taken tests. The report model must be handed in through getPracticeReportData before
 * the view is created. onCreateView then uses it to choose between the main layout and a no-data
 * message. onActivityCreated calls inItView, which labels the screen, sets up the list and,
 * through practiceTestAnalysis, attaches WeeklyRecentTakenTestAdapter and draws the chart. Drawing
 * runs generateData, fixes the viewport in resetViewport, and then calls toggleCubic, which flips
 * the curve style, rebuilds the data and animates the viewport.
 */
package com.Mivinex.neetaiimspreparation.overallperformance.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.ChartLib.animation.ChartAnimationListener;
import com.Mivinex.neetaiimspreparation.ChartLib.listener.LineChartOnValueSelectListener;
import com.Mivinex.neetaiimspreparation.ChartLib.model.Axis;
import com.Mivinex.neetaiimspreparation.ChartLib.model.AxisValue;
import com.Mivinex.neetaiimspreparation.ChartLib.model.Line;
import com.Mivinex.neetaiimspreparation.ChartLib.model.LineChartData;
import com.Mivinex.neetaiimspreparation.ChartLib.model.PointValue;
import com.Mivinex.neetaiimspreparation.ChartLib.model.ValueShape;
import com.Mivinex.neetaiimspreparation.ChartLib.model.Viewport;
import com.Mivinex.neetaiimspreparation.ChartLib.view.LineChartView;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.overallperformance.adapters.WeeklyRecentTakenTestAdapter;
import com.Mivinex.neetaiimspreparation.overallperformance.models.ModelMockTestTrends;
import com.Mivinex.neetaiimspreparation.overallperformance.models.ModelRecentlyTakenTest;
import com.Mivinex.neetaiimspreparation.overallperformance.models.PracticeTestReportModel;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;

import java.util.ArrayList;
import java.util.List;

public class PracticeTestAnalysisFragment extends Fragment {
    private int courseTypeId;
    private LineChartView practicePerformanceChart;
    /**
     * Starts as an empty model so the checks below have an object to read. getPracticeReportData
     * replaces it, and this has to happen before onCreateView to affect what is shown.
     */
    private PracticeTestReportModel modelPracticeTestReport = new PracticeTestReportModel();
    private RecyclerView recycler_view;
    private WeeklyRecentTakenTestAdapter weeklyRecentTakenTestAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Assigned by generateData with axes from the flags below, but the chart is given the separate
     * lineChartData built later in that method.
     */
    private LineChartData data;
    /**
     * These flags are read in generateData to style the single line. toggleCubic flips isCubic
     * before the first visible draw, so the line ends up cubic.
     */
    private boolean hasAxes = true;
    private boolean hasAxesNames = false;
    private boolean hasLines = true;
    private boolean hasPoints = true;
    private ValueShape shape = ValueShape.CIRCLE;
    private boolean isFilled = false;
    private boolean hasLabels = false;
    private boolean isCubic = false;
    private boolean hasLabelForSelected = false;
    private boolean hasGradientToTransparent = false;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.overll_practice_test_analysis, container, false);
        new PreventScreenCapture(getActivity());
        // An empty trends list hides the whole main layout, even when the recent-tests list has
        // entries. inItView still runs afterwards and fills the hidden views.
        if (modelPracticeTestReport == null || modelPracticeTestReport.getModel_mock_test_trends_list().size() == 0) {
            RelativeLayout no_data_found_layout = (RelativeLayout) view.findViewById(R.id.no_data_found_layout);
            TextView no_data_found_txt = (TextView) view.findViewById(R.id.no_data_found_txt);
            no_data_found_txt.setText(LanguageConstants.you_have_not_taken_any_test_yet_please_take_test);
            LinearLayout main_layout = (LinearLayout) view.findViewById(R.id.main_layout);
            main_layout.setVisibility(View.GONE);
            no_data_found_layout.setVisibility(View.VISIBLE);
        }
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        // getView is null if onCreateView returned no view, and in that case nothing is set up.
        if (view != null) {
            inItView(view);
        }
    }


    public void inItView(View view) {
        // Stored but not read anywhere in this class.
        courseTypeId = SharedPrefrences.getUserCourseID(getContext());
        practicePerformanceChart = (LineChartView) view.findViewById(R.id.practice_performance_chart);
        practicePerformanceChart.setOnValueTouchListener(new ValueTouchListener());
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        TextView txt_performance_in_last_five_test = (TextView) view.findViewById(R.id.txt_performance_in_last_five_test);
        TextView txt_your_performance = (TextView) view.findViewById(R.id.txt_your_performance);
        TextView continue_test_txt = (TextView) view.findViewById(R.id.continue_test_txt);
        TextView recent_test_txt = (TextView) view.findViewById(R.id.recent_test_txt);
        recent_test_txt.setText(LanguageConstants.recently_taken_tests);
        txt_your_performance.setText(LanguageConstants.your_performance);
        continue_test_txt.setText(LanguageConstants.continue_taking_tests_to_improve_your_score);
        txt_performance_in_last_five_test.setText(LanguageConstants.performance_in_last_five_practice_tests);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setNestedScrollingEnabled(false);
        // Fixed size is set because the adapter's item count only changes when a new adapter is
        // attached.
        recycler_view.setHasFixedSize(true);
        // practiceTestAnalysis reads the chart and list views found above, so it must run after
        // these lookups.
        if (modelPracticeTestReport != null)
            practiceTestAnalysis();

    }

    /**
     * The order matters: the data is built, then automatic viewport calculation is turned off so
     * the fixed ranges in resetViewport are not overwritten, and then toggleCubic rebuilds the
     * data with the flipped curve style.
     */
    public void makeLineGraph(ArrayList<ModelMockTestTrends> modelMockTestTrendsList, ArrayList<ModelRecentlyTakenTest> modelRecentlyTakenTestsList) {
        generateData(modelMockTestTrendsList, modelRecentlyTakenTestsList);
        practicePerformanceChart.setViewportCalculationEnabled(false);
        resetViewport();
        toggleCubic();
    }


    private void practiceTestAnalysis() {
        // The adapter is attached only when there are recent tests; otherwise the list has no
        // adapter and shows nothing. The chart is drawn either way.
        if (modelPracticeTestReport.getModel_recently_taken_tests_list() != null && modelPracticeTestReport.getModel_recently_taken_tests_list().size() > 0) {
        weeklyRecentTakenTestAdapter = new WeeklyRecentTakenTestAdapter(getActivity(), modelPracticeTestReport.getModel_recently_taken_tests_list());
        recycler_view.setAdapter(weeklyRecentTakenTestAdapter);
        // Setting the pool size for view type 0 to zero stops row views from being reused. Every
        // bind then gets a freshly inflated holder, which the adapter's position-captured click
        // handler relies on.
        recycler_view.getRecycledViewPool().setMaxRecycledViews(0, 0);
        }
        makeLineGraph(modelPracticeTestReport.getModel_mock_test_trends_list(), modelPracticeTestReport.getModel_recently_taken_tests_list());
    }

    public void getPracticeReportData(PracticeTestReportModel modelPracticeTestReport) {
        this.modelPracticeTestReport = modelPracticeTestReport;
    }

    /**
     * Builds one line of the user's scores, with the x value being the index in the trends list.
     * It also builds seven labelled x slots and a 0 to 100 y axis, and then sets the result on the
     * chart. It runs twice per draw, once from makeLineGraph and once from toggleCubic.
     */
    private void generateData(ArrayList<ModelMockTestTrends> modelMockTestTrendsList, ArrayList<ModelRecentlyTakenTest> modelRecentlyTakenTestsList) {
        List<Line> lines = new ArrayList<Line>();
        ArrayList<String> arrayListTestName = new ArrayList<>();
        List<PointValue> values = new ArrayList<PointValue>();
        int j = 0;
        if (modelMockTestTrendsList != null && modelMockTestTrendsList.size() > 0)
            for (int i = 0; i < modelMockTestTrendsList.size(); i++) {
                String your_performance = modelMockTestTrendsList.get(i).getUser_performance();
                String average_performance = modelMockTestTrendsList.get(i).getPeer_average_performance();
                // A null, empty or negative-looking value counts as 0. For trends "72.5", "" and
                // "-3", the points are (0, 72.5), (1, 0) and (2, 0).
                if (your_performance == null || your_performance.length() <= 0 || your_performance.contains("-"))
                    your_performance = "0";
                // The peer average is cleaned the same way but is only printed, never plotted.
                if (average_performance == null || average_performance.length() <= 0 || average_performance.contains("-"))
                    average_performance = "0";
                String test_name = modelMockTestTrendsList.get(i).getTest_name();
                // Shortens "Previous Year Paper" to "PYP" so the tilted x labels stay short.
                if (test_name.contains("Previous")) {
                    test_name = test_name.replace("Previous Year Paper", "PYP");
                }
                if (test_name.contains("Previous")) {
                    test_name = test_name.replace("Previous Year Paper", "PYP");
                }
                arrayListTestName.add(test_name);
                System.out.println("Avg_list yval>5 yourperf " + average_performance + " , " + j);
                values.add(new PointValue(j, Float.parseFloat(your_performance)));
                j++;
            }
        Line line = new Line(values);
        line.setColor(Color.parseColor("#5E74DA"));
        line.setShape(shape);
        line.setCubic(isCubic);
        line.setFilled(isFilled);
        line.setHasLabels(hasLabels);
        line.setHasLabelsOnlyForSelected(hasLabelForSelected);
        line.setHasLines(hasLines);
        line.setHasPoints(hasPoints);
        line.setHasGradientToTransparent(hasGradientToTransparent);
        lines.add(line);
        data = new LineChartData(lines);
        // hasAxes is always true here, so the else branch is not taken with the current fields.
        if (hasAxes) {
            Axis axisX = new Axis();
            Axis axisY = new Axis().setHasLines(false);
            if (hasAxesNames) {
                axisX.setName("Axis X");
                axisY.setName("Axis Y");
            }
            data.setAxisXBottom(axisX);
            data.setAxisYLeft(axisY);
        } else {
            data.setAxisXBottom(null);
            data.setAxisYLeft(null);
        }

        List<Float> axisValues = new ArrayList<Float>();
        List<String> testNameList = new ArrayList<>();

        int k1 = 0;

        // Seven x-axis slots, labelled with test names where available
        for (int i = 0; i <= 6; i++) {
            axisValues.add((float) k1);
            // Slots past the end of the name list get an empty label from the caught index error.
            // With 3 tests, slots 0 to 2 are named and slots 3 to 6 are blank.
            if(arrayListTestName.size()>0){
                try {
                    testNameList.add(arrayListTestName.get(i));
                }catch (Exception e){
                    testNameList.add("");
                }
            }
            else {
                testNameList.add("");
            }
            k1++;
        }

        List<AxisValue> ytestnames = new ArrayList<AxisValue>();
        int i = 0;
        for (int l = 1; l <= 100; l++) {
            ytestnames.add(new AxisValue(i).setLabel(l + "").setValue(l));
            i++;
        }

        int textSize;
        // Tablets get 14 and phones 10 for both axes' label size.
        if(Device_info.isTablet(getContext()))
            textSize = 14;
        else
            textSize = 10;

        // Labels 0, 20, 40, 60, 80 and 100 match the percentage scale of the plotted scores.
        Axis axisY = Axis.generateAxisFromRange(0, 100, 20);
        axisY.setTextSize(textSize);
        axisY.setHasLines(true);
        axisY.setLineColor(Color.parseColor("#5E74DA"));
        Axis axisX = Axis.generateAxisFromCollection(axisValues, testNameList);
        // Turned off so the chart keeps the seven custom-labelled slots rather than building its
        // own values.
        axisX.setAutoGenerated(false);
        axisX.setTextSize(textSize);
        axisX.setHasLines(false);
        axisX.setHasTiltedLabels(true);
        axisX.setLineColor(Color.parseColor("#5E74DA"));
        LineChartData lineChartData = new LineChartData();
        // The same lines list is reused here, so this chart data and the data field share one Line
        // object.
        lineChartData.setLines(lines);
        lineChartData.setAxisYLeft(axisY);
        lineChartData.setAxisXBottom(axisX);
        practicePerformanceChart.setValueSelectionEnabled(true);
        practicePerformanceChart.setZoomEnabled(false);
        lineChartData.setBaseValue(Float.NEGATIVE_INFINITY);
        practicePerformanceChart.setLineChartData(lineChartData);
    }

    private void resetViewport() {
        // Fixed viewport: y from 1 to 100, x from 0 to 5
        final Viewport v = new Viewport(practicePerformanceChart.getMaximumViewport());
        v.bottom = 1;
        v.top = 100;
        v.left = 0;
        v.right = 5;
        practicePerformanceChart.setMaximumViewport(v);
        practicePerformanceChart.setCurrentViewport(v);
    }

    private void toggleCubic() {
        // The first call, from makeLineGraph, turns false into true, so the cubic branch below
        // runs on the initial draw.
        isCubic = !isCubic;

        if (modelPracticeTestReport != null) {
            // Rebuilds the chart data so the new isCubic value reaches the Line; the viewport
            // changes below then apply to the rebuilt data.
            generateData(modelPracticeTestReport.getModel_mock_test_trends_list(), modelPracticeTestReport.getModel_recently_taken_tests_list());
        } else {
            generateData(null, null);
        }


        if (isCubic) {
            // Y values lie within (0,100), so the range is set manually.
            final Viewport v = new Viewport(practicePerformanceChart.getMaximumViewport());
            // Only bottom and top change; left and right keep whatever the copied maximum viewport
            // holds.
            v.bottom = 0;
            v.top = 100;
            // Max and current viewports are set separately.
            practicePerformanceChart.setMaximumViewport(v);
            practicePerformanceChart.setCurrentViewportWithAnimation(v);
        } else {
            // Restore viewport to (0,100) range.
            final Viewport v = new Viewport(practicePerformanceChart.getMaximumViewport());
            v.bottom = 0;
            v.top = 100;

            // Current viewport is animated first; max viewport is set in onAnimationFinished.
            practicePerformanceChart.setViewportAnimationListener(new ChartAnimationListener() {

                @Override
                public void onAnimationStarted() {
                }

                @Override
                public void onAnimationFinished() {
                    // Set max viewport and remove listener.
                    practicePerformanceChart.setMaximumViewport(v);
                    practicePerformanceChart.setViewportAnimationListener(null);

                }
            });
            practicePerformanceChart.setCurrentViewportWithAnimation(v);

        }

    }


    /**
     * Selection is enabled in generateData, so tapping a point calls onValueSelected.
     */
    private class ValueTouchListener implements LineChartOnValueSelectListener {
        @Override
        public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
            // The y value is the user's cleaned score for that test, so a blank or negative score
            // shows as 0.0.
            Toast.makeText(getActivity(), "Total Score: " + value.getY(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onValueDeselected() {

        }
    }

}
