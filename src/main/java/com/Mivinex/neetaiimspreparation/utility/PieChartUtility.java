/*
 * Fills a custom PieChart as a thin ring in three ways: from three count strings for correct,
 * wrong and not-attempted answers, from a list of per-subject percentages plus a grey remainder
 * slice, and from two counts with a grey placeholder when both are absent. Each public method
 * applies the same chart styling, then calls its private data builder. The builder turns the
 * inputs into an entry list and a color list, wraps them in a PieDataSet and PieData, sets them on
 * the chart and redraws it. Entries and colors are always appended in pairs, so the two lists keep
 * the same length and order.
 */
package com.Mivinex.neetaiimspreparation.utility;

import android.graphics.Color;

import com.Mivinex.neetaiimspreparation.Practice_Test.Models.DashboardSubjectPerformanceInfo;
import com.Mivinex.neetaiimspreparation.customView.CustomPieChart.Easing;
import com.Mivinex.neetaiimspreparation.customView.CustomPieChart.MPPointF;
import com.Mivinex.neetaiimspreparation.customView.CustomPieChart.PercentFormatter;
import com.Mivinex.neetaiimspreparation.customView.CustomPieChart.PieChart;
import com.Mivinex.neetaiimspreparation.customView.CustomPieChart.PieData;
import com.Mivinex.neetaiimspreparation.customView.CustomPieChart.PieDataSet;
import com.Mivinex.neetaiimspreparation.customView.CustomPieChart.PieEntry;

import java.util.ArrayList;

public class PieChartUtility {


    /**
     * The chart must be non-null, and all three strings must be non-null, because the builder
     * calls equals on each of them before parsing.
     */
    public static void setPieChatthinCircle(PieChart chart,String correct_value, String wrong_value, String not_attempted_value) {
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(0, 0, 0, 0);

        chart.setDragDecelerationFrictionCoef(0.95f);

        chart.setDrawCenterText(false);

        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.TRANSPARENT);

        chart.setTransparentCircleColor(Color.TRANSPARENT);
        chart.setTransparentCircleAlpha(110);

        chart.setHoleRadius(90f);
        chart.setTransparentCircleRadius(90f);

        chart.setDrawCenterText(false);

        chart.setRotationAngle(-90);
        // disable rotation of the chart by touch
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(true);

        setDataAdvance(chart,correct_value, wrong_value, not_attempted_value);
        chart.animateY(1000, Easing.EaseInOutQuad);
        chart.getLegend().setEnabled(false);
        chart.setDrawEntryLabels(false);
        chart.setEntryLabelColor(Color.WHITE);
        chart.setEntryLabelTextSize(15f);

    }

    /**
     * Adds one slice for each value that is neither empty nor exactly "0", each with its own fixed
     * color and with the raw string as its label; for example "5", "0", "3" gives two slices, 5
     * and 3, and no wrong-answer slice. A non-numeric value makes Float.parseFloat throw
     * NumberFormatException, which is not caught and reaches the caller. If all three values are
     * skipped, the data set is built with no entries.
     */
    private static void setDataAdvance(PieChart chart,String correct_value, String wrong_value, String not_attempted_value){

        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        if(!correct_value.equals("")&&
                !correct_value.equals("0")){
            entries.add(new PieEntry(Float.parseFloat(correct_value), correct_value,""));
            colors.add(Color.parseColor("#79C4A3"));
        }
        if(!wrong_value.equals("")&&
                !wrong_value.equals("0")) {
            entries.add(new PieEntry(Float.parseFloat(wrong_value), wrong_value, ""));
            colors.add(Color.parseColor("#E96C73"));
        }
        if(!not_attempted_value.equals("")&&
                !not_attempted_value.equals("0")){
            entries.add(new PieEntry(Float.parseFloat(not_attempted_value), not_attempted_value,""));
            colors.add(Color.parseColor("#CBCBCB"));
        }


        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(true);
        dataSet.setDrawValues(true);

        dataSet.setSliceSpace(10f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);


        data.setValueFormatter(new PercentFormatter());
        data.setDrawValues(false);

        chart.setData(data);
        // undo all highlights
        chart.highlightValues(null);

        // invalidate requests a redraw, so the new slices show without waiting for another layout
        // pass.
        chart.invalidate();
    }


    /**
     * Uses the same styling as the three-value overload, but the slices come from a list of
     * subject performance records.
     */
    public static void setPieChatthinCircle(PieChart chart, ArrayList<DashboardSubjectPerformanceInfo> list) {
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(0, 0, 0, 0);

        chart.setDragDecelerationFrictionCoef(0.95f);

        chart.setDrawCenterText(false);

        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.TRANSPARENT);

        chart.setTransparentCircleColor(Color.TRANSPARENT);
        chart.setTransparentCircleAlpha(110);

        chart.setHoleRadius(90f);
        chart.setTransparentCircleRadius(90f);

        chart.setDrawCenterText(false);

        chart.setRotationAngle(-90);
        // disable rotation of the chart by touch
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(true);

        setDataAdvance(chart,list);
        chart.animateY(1000, Easing.EaseInOutQuad);
        chart.getLegend().setEnabled(false);
        chart.setDrawEntryLabels(false);
        chart.setEntryLabelColor(Color.WHITE);
        chart.setEntryLabelTextSize(15f);

    }

    /**
     * Each subject's percentage is divided by the list size, so each subject gets an equal share
     * of the ring, scaled by its score, and the unused share becomes a grey slice. For example,
     * percentages "60" and "40" give slices 30 and 20, an average of 50, and a remainder of 100 -
     * 50 = 50.
     */
    private static void setDataAdvance(PieChart chart, ArrayList<DashboardSubjectPerformanceInfo> list){

        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        // The total sums the raw percentages. The remainder starts at a full 100, so an empty list
        // draws one grey slice of 100.
        Float total_percentage = 0f;
        Float left_total_percentage = 100f;

        if(list.size()>0) {

            for (int i = 0; i < list.size(); i++) {
                total_percentage += Float.parseFloat(list.get(i).getSubject_Percentage());
                // getSubject_Percentage must parse as a float, or NumberFormatException escapes.
                // It is parsed twice per record: once for the total and once for the slice.
                entries.add(new PieEntry((Float.parseFloat(list.get(i).getSubject_Percentage())/list.size()), "", ""));
                int subject_color = Color.DKGRAY;
                // A null, empty or unparsable color string leaves the slice dark grey, since the
                // IllegalArgumentException from parseColor is caught. Trimming lets values padded
                // with spaces still parse.
                if(list.get(i).getSubject_color() != null && !list.get(i).getSubject_color().isEmpty()){
                    try{
                        subject_color = Color.parseColor(list.get(i).getSubject_color().trim());
                    }catch (IllegalArgumentException e)
                    {
                        e.printStackTrace();
                    }
                }
                colors.add(subject_color);

            }
            // Subtracting the average percentage keeps the subject slices plus the remainder
            // summing to 100.
            left_total_percentage = left_total_percentage - (total_percentage / list.size());

        }

        // The remainder slice is appended even when it is 0, and its color is added with it so the
        // two lists stay aligned.
        entries.add(new PieEntry( left_total_percentage, "", ""));
        colors.add(Color.parseColor("#a9a9a9"));
        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(true);
        dataSet.setDrawValues(true);

        dataSet.setSliceSpace(10f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);


        data.setValueFormatter(new PercentFormatter());
        data.setDrawValues(false);

        chart.setData(data);
        // undo all highlights
        chart.highlightValues(null);

        chart.invalidate();
    }




    /**
     * Uses the shared styling; setDataAdvanceattendence builds the slices from the first two
     * values only.
     */
    public static void setattendencedata(PieChart chart,String correct_value, String wrong_value, String not_attempted_value) {
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(0, 0, 0, 0);

        chart.setDragDecelerationFrictionCoef(0.95f);

        chart.setDrawCenterText(false);

        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.TRANSPARENT);

        chart.setTransparentCircleColor(Color.TRANSPARENT);
        chart.setTransparentCircleAlpha(110);

        chart.setHoleRadius(90f);
        chart.setTransparentCircleRadius(90f);

        chart.setDrawCenterText(false);

        chart.setRotationAngle(-90);
        // disable rotation of the chart by touch
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(true);

        setDataAdvanceattendence(chart,correct_value, wrong_value);
        chart.animateY(1000, Easing.EaseInOutQuad);
        chart.getLegend().setEnabled(false);
        chart.setDrawEntryLabels(false);
        chart.setEntryLabelColor(Color.WHITE);
        chart.setEntryLabelTextSize(15f);

    }

    /**
     * Adds a slice for each of the two values that is neither empty nor "0", each with its own
     * color. For example, "12" and "0" give one slice of 12.
     */
    private static void setDataAdvanceattendence(PieChart chart,String correct_value, String wrong_value){

        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        if(!correct_value.equals("")&&
                !correct_value.equals("0")) {
            entries.add(new PieEntry(Float.parseFloat(correct_value), correct_value, ""));
            colors.add(Color.parseColor("#63bf91"));
        }
        if(!wrong_value.equals("")&&
                !wrong_value.equals("0")) {
            entries.add(new PieEntry(Float.parseFloat(wrong_value), wrong_value, ""));
            colors.add(Color.parseColor("#ea5b6e"));
        }
        // The placeholder of 100 is added only when neither check above added a slice, so it never
        // mixes with real values; "0" and "" give only this grey slice.
        if((correct_value.equals("")||
                correct_value.equals("0"))&&
                (wrong_value.equals("")||
                        wrong_value.equals("0"))) {

            entries.add(new PieEntry(Float.parseFloat("100"), "100", ""));
            colors.add(Color.parseColor("#D8D8D8"));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(true);
        dataSet.setDrawValues(true);

        dataSet.setSliceSpace(10f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);


        data.setValueFormatter(new PercentFormatter());
        data.setDrawValues(false);

        chart.setData(data);
        // undo all highlights
        chart.highlightValues(null);

        chart.invalidate();
    }


}
