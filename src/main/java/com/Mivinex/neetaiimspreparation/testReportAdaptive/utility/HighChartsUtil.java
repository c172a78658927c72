/*
 * Builds Highcharts option trees for the test-report screens: a radar of question efficiency,
 * polar difficulty wedges, donuts, half-donut meters, solid-gauge rings, column comparisons, a
 * study combo chart and weekly and cohort trend charts. Each get method assembles a fresh
 * HIOptions from plain numbers or report response models, turns off credits and exporting, and
 * returns it for the caller to hand to an HIChartView. Each update method instead edits the
 * options a view already holds, swaps in new series and asks the view to redraw. Counting and list
 * extraction are delegated to SchoolReportsUtil and MvpUtils. Apart from its singleton reference
 * the class keeps no state, so calls can come in any order.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.utility;

import com.Mivinex.neetaiimspreparation.eyseReport.models.BloomsAnalysisModel;
import com.Mivinex.neetaiimspreparation.eyseReport.models.SkillDataItem;
import com.Mivinex.neetaiimspreparation.eyseReport.models.SubjectiveAnalysisChartModel;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.ChapterWiseReport;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.DifficultyTimeCorrelation;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.DifficultyTimeQuestion;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.EfficiencyReport;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.QuestionEfficiency;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.StudyDetail;
import com.highsoft.highcharts.common.HIColor;
import com.highsoft.highcharts.common.hichartsclasses.HIArea;
import com.highsoft.highcharts.common.hichartsclasses.HIAreaspline;
import com.highsoft.highcharts.common.hichartsclasses.HIBackground;
import com.highsoft.highcharts.common.hichartsclasses.HIBar;
import com.highsoft.highcharts.common.hichartsclasses.HICSSObject;
import com.highsoft.highcharts.common.hichartsclasses.HICaption;
import com.highsoft.highcharts.common.hichartsclasses.HIChart;
import com.highsoft.highcharts.common.hichartsclasses.HIColumn;
import com.highsoft.highcharts.common.hichartsclasses.HICredits;
import com.highsoft.highcharts.common.hichartsclasses.HICrosshair;
import com.highsoft.highcharts.common.hichartsclasses.HIData;
import com.highsoft.highcharts.common.hichartsclasses.HIDataLabels;
import com.highsoft.highcharts.common.hichartsclasses.HIEvents;
import com.highsoft.highcharts.common.hichartsclasses.HIExporting;
import com.highsoft.highcharts.common.hichartsclasses.HILabel;
import com.highsoft.highcharts.common.hichartsclasses.HILabels;
import com.highsoft.highcharts.common.hichartsclasses.HILegend;
import com.highsoft.highcharts.common.hichartsclasses.HIMarker;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.common.hichartsclasses.HIPane;
import com.highsoft.highcharts.common.hichartsclasses.HIPie;
import com.highsoft.highcharts.common.hichartsclasses.HIPlotOptions;
import com.highsoft.highcharts.common.hichartsclasses.HISeries;
import com.highsoft.highcharts.common.hichartsclasses.HISolidgauge;
import com.highsoft.highcharts.common.hichartsclasses.HISpline;
import com.highsoft.highcharts.common.hichartsclasses.HIStyle;
import com.highsoft.highcharts.common.hichartsclasses.HISubtitle;
import com.highsoft.highcharts.common.hichartsclasses.HITitle;
import com.highsoft.highcharts.common.hichartsclasses.HITooltip;
import com.highsoft.highcharts.common.hichartsclasses.HIVariablepie;
import com.highsoft.highcharts.common.hichartsclasses.HIXAxis;
import com.highsoft.highcharts.common.hichartsclasses.HIYAxis;
import com.highsoft.highcharts.core.HIChartContext;
import com.highsoft.highcharts.core.HIChartView;
import com.highsoft.highcharts.core.HIFunction;
import com.highsoft.highcharts.core.HIFunctionInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.apache.http.util.TextUtils;

/**
 * Stateless chart-option factory reached through getInstance; every method builds its option
 * objects from scratch, so results never share mutable parts across calls.
 */
public class HighChartsUtil {
    /**
     * Lazily created on the first getInstance call and kept for the life of the process; it
     * carries no chart data.
     */
    private static HighChartsUtil instance;

    /**
     * Returns the cached instance when one exists; otherwise creates one while holding the class
     * lock, stores it and returns it.
     */
    public static HighChartsUtil getInstance() {
        if (instance != null) {
            return instance;
        } else {
            synchronized (HighChartsUtil.class) {
                instance = new HighChartsUtil();
                return instance;
            }
        }
    }

    /**
     * Private so callers must go through getInstance.
     */
    private HighChartsUtil() {
    }

    /**
     * Draws a spider chart with one filled area per subject, plotted over eight answer-speed
     * categories. Each index in selectedSubjectsList must be a valid position in both
     * efficiencyReportList and subjectsColoursList. The colour list must also be at least as long
     * as the report list, because the second loop reads a colour for every report index. Series
     * come out in selection order first, then as zero series in index order. For example, with
     * three reports and selection [2, 0], the series are subject 2, subject 0, then a flat series
     * for subject 1.
     */
    public HIOptions getEfficiencyLevelHighChartOptions(List<EfficiencyReport> efficiencyReportList, ArrayList<Integer> selectedSubjectsList, ArrayList<HIColor> subjectsColoursList) {
        HIOptions options = new HIOptions();
        HIChart chart = new HIChart();
        // Polar mode combined with the polygon grid interpolation set on the y axis below turns
        // the plot into a web of straight-edged rings rather than circles.
        chart.setPolar(true);
        options.setChart(chart);

        HITitle title = new HITitle();
        title.setText("");
        title.setX(-80);

        options.setTitle(title);

        HIPane pane = new HIPane();
        pane.setSize("80%");

        options.setPane(pane);

        HIXAxis xaxis = new HIXAxis();
        // The position of each label here fixes which spoke receives the value at the same
        // position in every data array. The arrays from getEfficiencyLevelAreaArray and the
        // eight-zero fallback must therefore follow this exact order.
        String[] categories = {"Overtime Incorrect", "Perfect Speed Correct", "Moderate Speed Correct", "Fast Correct", "Overtime Correct", "Perfect Speed Incorrect", "Moderate Speed Incorrect", "Fast Incorrect"};
        xaxis.setCategories(new ArrayList<String>(Arrays.asList(categories)));
        // Placing ticks on the categories makes each spoke pass through its label, so each area
        // vertex sits on a spoke.
        xaxis.setTickmarkPlacement("on");
        xaxis.setLineWidth(0);

        options.setXAxis(new ArrayList<HIXAxis>() {{
            add(xaxis);
        }});


        HIYAxis yaxis = new HIYAxis();

        yaxis.setGridLineInterpolation("polygon");
        yaxis.setLineWidth(0);
        // Anchoring the radial axis at zero keeps the centre of the web at zero questions, so
        // small counts are not exaggerated by an automatic minimum.
        yaxis.setMin(0);

        options.setYAxis(new ArrayList<HIYAxis>() {{
            add(yaxis);
        }});

        HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);

        options.setExporting(exporting);

        HICredits credits = new HICredits();
        credits.setEnabled(false);

        options.setCredits(credits);

        // Vertical legend at the top right, pushed down 70 pixels; every series here is hidden
        // from it, so it carries no items.
        HILegend legend = new HILegend();
        legend.setAlign("right");
        legend.setVerticalAlign("top");
        legend.setY(70);
        legend.setLayout("vertical");

        options.setLegend(legend);

        ArrayList<HISeries> seriesList = new ArrayList<>();

        // Loops over the selection itself rather than over all reports, so the selection's order
        // decides the drawing order and a repeated index would add the same subject twice.
        for (Integer subjectIndex : selectedSubjectsList) {

            ArrayList<QuestionEfficiency> questionEfficiencyLevelList = efficiencyReportList.get(subjectIndex).getQuestionEfficiencyList();
            // A null or empty efficiency list skips only this subject. It gets no series here,
            // and it is not zero-filled below either, because it is in the selection.
            if (MvpUtils.isCollectionNullOrEmpty(questionEfficiencyLevelList)) {
                continue;
            }
            HIArea area = new HIArea();

            HIEvents events = new HIEvents();

            // Returning false from the legend click handler tells Highcharts to skip its default
            // show/hide toggle, so a tap on the legend cannot hide a subject.
            HIFunction legendItemClickFunc = new HIFunction("function() { return false; }");

            events.setLegendItemClick(legendItemClickFunc);

            area.setEvents(events);
            area.setEnableMouseTracking(true);
            area.setName("Ques Count");
            // Colour is looked up by the subject's index in the full report list, not by its
            // position in the selection, so a subject keeps its colour whichever subjects are
            // picked.
            area.setColor(subjectsColoursList.get(subjectIndex));
            area.setShowInLegend(false);
            // The helper turns the subject's efficiency entries into the eight spoke values,
            // matched position by position to the category labels.
            Number[] gainData = SchoolReportsUtil.getEfficiencyLevelAreaArray(questionEfficiencyLevelList);
            area.setData(new ArrayList<>(Arrays.asList(gainData)));
            seriesList.add(area);
        }

        // Adds a flat series for every report index that is not selected. contains boxes i and
        // compares by value, so an index matches the selection regardless of list order.
        for (int i = 0; i < efficiencyReportList.size(); i++) {
            if (!selectedSubjectsList.contains(i)) {
                HIArea area = new HIArea();

                HIEvents events = new HIEvents();

                HIFunction legendItemClickFunc = new HIFunction("function() { return false; }");

                events.setLegendItemClick(legendItemClickFunc);

                area.setEvents(events);
                area.setEnableMouseTracking(true);
                area.setName("Ques Count");
                area.setColor(subjectsColoursList.get(i));
                area.setShowInLegend(false);
                // Eight zeros, one per category, so the unselected subject collapses to a point at
                // the centre and draws no visible area.
                Number[] gainData = new Number[]{0, 0, 0, 0, 0, 0, 0, 0};
                area.setData(new ArrayList<>(Arrays.asList(gainData)));
                seriesList.add(area);
            }
        }

        // Series count equals selected subjects with data plus unselected subjects; a selected
        // subject with no data contributes nothing to either loop.
        options.setSeries(seriesList);

        return options;
    }


    /**
     * Builds a ring chart with three slices, in the order correct, wrong and skipped, sized by the
     * raw counts passed in. A slice's share of the ring is its count over the sum of all three.
     * For example, 30 correct, 10 wrong and 10 skipped gives 60%, 20% and 20% of the circle.
     */
    public HIOptions getQuesCatReportHighChartOptions(int totalWrongAnswer, int totalSkippedAnswer, int totalCorrectAnswer) {

        // Define high chart
        HIOptions options = new HIOptions();

        HITitle title = new HITitle();
        title.setText("");
        options.setTitle(title);


        HISubtitle subtitle = new HISubtitle();
        subtitle.setText("");
        options.setSubtitle(subtitle);


        final HIYAxis yaxis = new HIYAxis();
        HITitle yaxistitle = new HITitle();
        yaxistitle.setText("Total percent market share");
        yaxis.setTitle(yaxistitle);

        options.setYAxis(new ArrayList<HIYAxis>() {{
            add(yaxis);
        }});


        // Item definitions

        HIPlotOptions plotOptions = new HIPlotOptions();

        HIPie pie = new HIPie();
        pie.setShadow(false);
        pie.setShowInLegend(false);

        plotOptions.setPie(pie);

        plotOptions.getPie().setShadow(false);
        plotOptions.getPie().setShowInLegend(false);
        // Centres the pie in the plot area on both axes.
        plotOptions.getPie().setCenter(new ArrayList<>(Arrays.asList("50%", "50%")));

        options.setPlotOptions(plotOptions);

        HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);
        options.setExporting(exporting);

        HICredits credits = new HICredits();
        credits.setEnabled(false);
        options.setCredits(credits);

        // Values

        final HIPie outerSeriesPercent = new HIPie();

        HIEvents events = new HIEvents();

        HIFunction legendItemClickFunc = new HIFunction("function() { return false; }");
        events.setLegendItemClick(legendItemClickFunc);
        outerSeriesPercent.setEvents(events);
        // Hover tracking is off, so the slices show no tooltips or hover highlight; the ring is
        // display only.
        outerSeriesPercent.setEnableMouseTracking(false);
        outerSeriesPercent.setShowInLegend(false);
        // The outer diameter takes 80% of the available size and the hole 60% of that, which
        // leaves a thin ring.
        outerSeriesPercent.setSize("80%");
        outerSeriesPercent.setInnerSize("60%");

        HashMap<String, Object> correctQuestionsMap = new HashMap<>();
        // Both the slice name and its value are the count itself, so any label built from the
        // point name shows the number, not a word.
        correctQuestionsMap.put("name", totalCorrectAnswer);
        correctQuestionsMap.put("y", totalCorrectAnswer);
        correctQuestionsMap.put("color", "rgb(105,222,81)");

        HashMap<String, Object> wrongQuestionsMap = new HashMap<>();
        wrongQuestionsMap.put("name", totalWrongAnswer);
        wrongQuestionsMap.put("y", totalWrongAnswer);
        wrongQuestionsMap.put("color", "rgb(248,19,19)");

        HashMap<String, Object> skippedQuestionsMap = new HashMap<>();
        skippedQuestionsMap.put("name", totalSkippedAnswer);
        skippedQuestionsMap.put("y", totalSkippedAnswer);
        skippedQuestionsMap.put("color", "rgb(255,113,113)");

        // The list order sets the slice order around the ring: correct first, then wrong, then
        // skipped.
        outerSeriesPercent.setData(new ArrayList<>(Arrays.asList(correctQuestionsMap, wrongQuestionsMap, skippedQuestionsMap)));

        options.setSeries(new ArrayList<>(Arrays.asList(outerSeriesPercent)));

        return options;

    }

    /**
     * Draws a polar column chart that splits the circle into three 120-degree sectors (easy,
     * medium, difficult), each holding a correct wedge and an incorrect wedge. Six
     * DifficultyTimeQuestion buckets supply a question count, derived from their questions string,
     * and a total time that appears only in the tooltips. A null correlation, or any null bucket,
     * falls back to an empty questions string and a time of 0.0. The same happens when the bucket
     * was never filled in.
     */
    public HIOptions getDifficultyTimeCorrelationHighChartOptions(DifficultyTimeCorrelation difficultyTimeCorrelation) {
        String easyIncorrectQuestions = "", mediumIncorrectQuestions = "", difficultIncorrectQuestions = "",
                easyCorrectQuestions = "", mediumCorrectQuestions = "", difficultCorrectQuestions = "";
        // All six buckets start as null so that the single null check on the parent object covers
        // every bucket at once.
        DifficultyTimeQuestion easyIncorrectData = null, mediumIncorrectData = null, difficultIncorrectData = null,
                easyCorrectData = null, mediumCorrectData = null, difficultCorrectData = null;
        if (difficultyTimeCorrelation != null) {
            easyIncorrectData = difficultyTimeCorrelation.getEasyIncorrect();
            mediumIncorrectData = difficultyTimeCorrelation.getMediumIncorrect();
            difficultIncorrectData = difficultyTimeCorrelation.getDifficultIncorrect();
            easyCorrectData = difficultyTimeCorrelation.getEasyCorrect();
            mediumCorrectData = difficultyTimeCorrelation.getMediumCorrect();
            difficultCorrectData = difficultyTimeCorrelation.getDifficultCorrect();
        }


        // Only buckets that exist overwrite the empty-string default, so a missing bucket reaches
        // getQuestionsCount as an empty string, never as null.
        if (difficultIncorrectData != null) {
            difficultIncorrectQuestions = difficultIncorrectData.getQuestions();
        }
        if (mediumIncorrectData != null) {
            mediumIncorrectQuestions = mediumIncorrectData.getQuestions();
        }

        if (easyIncorrectData != null) {
            easyIncorrectQuestions = easyIncorrectData.getQuestions();
        }

        if (difficultCorrectData != null) {
            difficultCorrectQuestions = difficultCorrectData.getQuestions();
        }
        if (mediumCorrectData != null) {
            mediumCorrectQuestions = mediumCorrectData.getQuestions();
        }

        if (easyCorrectData != null) {
            easyCorrectQuestions = easyCorrectData.getQuestions();
        }

        // Counts come from the questions text of each bucket rather than from a numeric field, so
        // the bar heights depend on how getQuestionsCount parses that string.
        int easyIncorrectCount = SchoolReportsUtil.getQuestionsCount(easyIncorrectQuestions);
        int mediumIncorrectCount = SchoolReportsUtil.getQuestionsCount(mediumIncorrectQuestions);
        int difficultIncorrectCount = SchoolReportsUtil.getQuestionsCount(difficultIncorrectQuestions);
        int easyCorrectCount = SchoolReportsUtil.getQuestionsCount(easyCorrectQuestions);
        int mediumCorrectCount = SchoolReportsUtil.getQuestionsCount(mediumCorrectQuestions);
        int difficultCorrectCount = SchoolReportsUtil.getQuestionsCount(difficultCorrectQuestions);

        // Times stay at 0.0 for missing buckets, which the tooltip text then shows as "0.0 Min".
        Double easyIncorrectTime = 0.0, mediumIncorrectTime = 0.0, difficultIncorrectTime = 0.0, easyCorrectTime = 0.0,
                mediumCorrectTime = 0.0, difficultCorrectTime = 0.0;
        if (easyIncorrectData != null) {
            easyIncorrectTime = easyIncorrectData.getTotalTime().doubleValue();
        }
        if (mediumIncorrectData != null) {
            mediumIncorrectTime = mediumIncorrectData.getTotalTime().doubleValue();
        }
        if (difficultIncorrectData != null) {
            difficultIncorrectTime = difficultIncorrectData.getTotalTime().doubleValue();
        }
        if (easyCorrectData != null) {
            easyCorrectTime = easyCorrectData.getTotalTime().doubleValue();
        }
        if (mediumCorrectData != null) {
            mediumCorrectTime = mediumCorrectData.getTotalTime().doubleValue();
        }
        if (difficultCorrectData != null) {
            difficultCorrectTime = difficultCorrectData.getTotalTime().doubleValue();
        }

        // Takes the largest of the six counts to use as the radial axis maximum. For example,
        // counts 4, 7, 2, 3, 1 and 0 give 7, so the tallest wedge reaches the outer rim. If all
        // counts are zero the maximum equals the minimum of 0.
        int maxQuestionCount = (difficultIncorrectCount > difficultCorrectCount) ? difficultIncorrectCount : difficultCorrectCount;
        maxQuestionCount = (mediumCorrectCount > maxQuestionCount) ? mediumCorrectCount : maxQuestionCount;
        maxQuestionCount = (mediumIncorrectCount > maxQuestionCount) ? mediumIncorrectCount : maxQuestionCount;

        maxQuestionCount = (easyCorrectCount > maxQuestionCount) ? easyCorrectCount : maxQuestionCount;
        maxQuestionCount = (easyIncorrectCount > maxQuestionCount) ? easyIncorrectCount : maxQuestionCount;

        HIOptions options = new HIOptions();
        HIChart chart = new HIChart();
        chart.setPolar(true);
        // With polar mode, column points become wedges that grow outward from the centre along the
        // radial y axis.
        chart.setType("column");
        options.setChart(chart);

        HITitle title = new HITitle();
        title.setText("");

        options.setTitle(title);


        HIPane pane = new HIPane();
        // The pane covers a full circle, so the 0 to 360 x range maps one degree to one unit.
        pane.setStartAngle(0);
        pane.setEndAngle(360);

        options.setPane(pane);

        HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);

        options.setExporting(exporting);

        HICredits credits = new HICredits();
        credits.setEnabled(false);

        options.setCredits(credits);

        final HIXAxis xaxis = new HIXAxis();

        // Ticks at 0, 120 and 240 (360 meets 0) mark the sector borders, and the series plot
        // options further down place the three points on those same x values.
        xaxis.setTickInterval(120);
        xaxis.setMin(0);
        xaxis.setMax(360);
        xaxis.setLabels(new HILabels());

        xaxis.setLineColor(HIColor.initWithRGB(102, 102, 0));
        xaxis.setTickColor(HIColor.initWithRGB(204, 204, 0));


        //Adding Label
        xaxis.getLabels().setFormat("Easy");


        String[] categories = {"a", "c", "sd"};
        // The callback receives the tick value as a number, turned into text such as "120.0". It
        // returns an empty label at 0, 120 and 240 and null for any other value, so the sector
        // borders carry no text.
        HIFunctionInterface formatter = new HIFunctionInterface<HIChartContext, String>() {

            @Override
            public String apply(HIChartContext context) {
                String value = "" + context.getProperty("value");

                if (value.equalsIgnoreCase("0.0")) {
                    return "";
                } else if (value.equalsIgnoreCase("120.0")) {
                    return "";
                } else if (value.equalsIgnoreCase("240.0")) {
                    return "";
                }
                return null;

            }
        };

        // The string array names the chart properties Highcharts copies into the context passed to
        // the callback; "value" is the one the formatter reads.
        HIFunction function = new HIFunction(formatter, new String[]{"value"});
        xaxis.getLabels().setFormatter(function);


        //2nd Label
        HIXAxis difficultyXAxis = new HIXAxis();

        difficultyXAxis.setTickInterval(120);
        difficultyXAxis.setMin(0);
        difficultyXAxis.setMax(360);
        difficultyXAxis.setLabels(new HILabels());


        ArrayList<String> list = new ArrayList<>();
        list.add("Easy");
        list.add("Medium");
        list.add("Difficult");

        difficultyXAxis.setCategories(list);

        options.setXAxis(new ArrayList<HIXAxis>() {{
            add(xaxis);

        }});


        final HIYAxis yaxis = new HIYAxis();

        // Radial axis runs from the centre at 0 to the largest count, with grid rings every 2
        // questions.
        yaxis.setTickInterval(2);
        yaxis.setMin(0);
        yaxis.setMax(maxQuestionCount);
        HITitle yaxistitle = new HITitle();
        yaxistitle.setText("No. of Questions");
        yaxis.setTitle(yaxistitle);

        xaxis.setLineColor(HIColor.initWithRGB(102, 102, 0));
        xaxis.setTickColor(HIColor.initWithRGB(204, 204, 0));


        options.setYAxis(new ArrayList<HIYAxis>() {{
            add(yaxis);
        }});


        HIPlotOptions plotOptions = new HIPlotOptions();


        // These series-wide settings put the first point at 0 degrees and each next point 120
        // degrees later. Every data array must therefore list values in easy, medium, difficult
        // order.
        HISeries series = new HISeries();
        series.setPointStart(0);
        series.setPointInterval(120);
        plotOptions.setSeries(series);

        HIColumn column = new HIColumn();
        // A little padding keeps the correct and incorrect wedges that share a sector from
        // touching, and zero border width removes outlines between them.
        column.setPointPadding(0.1);
        column.setBorderWidth(0);

        plotOptions.setColumn(column);

        options.setPlotOptions(plotOptions);

        //Data for correct questions
        final HITooltip tooltip = new HITooltip();
        // An empty header removes the category line, so the tooltip shows only the point format
        // below.
        tooltip.setHeaderFormat("");
        tooltip.setFollowPointer(true);
        // The three correct-answer times are joined into the text once, at build time, so every
        // wedge of this series shows the same three lines whichever one is hovered. For example,
        // times 2.5, 4.0 and 6.0 read "Easy Correct : 2.5 Min", and so on. The series colour
        // placeholder is left for Highcharts to fill in.
        String correctQuestionsTooltip = "<span style=\"color:{series.color}\">{} <b>{}Easy Correct : " + easyCorrectTime + " Min</b><br/>" + "" + "{} <b>{}Medium Correct : " + mediumCorrectTime + " Min</b><br/>" + "" + "{} <b>{}Difficult Correct : " + difficultCorrectTime + " Min</b>";
        tooltip.setPointFormat(correctQuestionsTooltip);

        final HIColumn correctQuestionsColumn = new HIColumn();

        correctQuestionsColumn.setShowInLegend(false);
        correctQuestionsColumn.setColor(HIColor.initWithRGB(43, 144, 143));
        // Order easy, medium, difficult lines up with point positions 0, 120 and 240 set in the
        // series plot options.
        Number[] correctQuestions = {easyCorrectCount, mediumCorrectCount, difficultCorrectCount};
        correctQuestionsColumn.setData(new ArrayList<>(Arrays.asList(correctQuestions)));
        correctQuestionsColumn.setTooltip(tooltip);
        // Placing points between ticks draws each wedge across its 120-degree sector instead of
        // centring it on a border tick.
        correctQuestionsColumn.setPointPlacement("between");


        //Data for incorrect questions
        final HITooltip tooltip4Incorrect = new HITooltip();
        tooltip4Incorrect.setHeaderFormat("");
        // Built the same way as the correct tooltip, with the three incorrect-answer times fixed
        // into the text at build time.
        String incorrectQuestionsTooltip = "<span style=\"color:{series.color}\">{} <b>{}Easy Incorrect : " + easyIncorrectTime + " Min</b><br/>" + "" + "{} <b>{}Medium Incorrect : " + mediumIncorrectTime + " Min</b><br/>" + "" + "{} <b>{}Difficult Incorrect : " + difficultIncorrectTime + " Min</b>";
        tooltip4Incorrect.setPointFormat(incorrectQuestionsTooltip);
        final HIColumn incorrectQuestionsColumn = new HIColumn();

        incorrectQuestionsColumn.setShowInLegend(false);
        incorrectQuestionsColumn.setColor(HIColor.initWithRGB(228, 211, 84));
        Number[] incorrectQuestions = {easyIncorrectCount, mediumIncorrectCount, difficultIncorrectCount};
        incorrectQuestionsColumn.setData(new ArrayList<>(Arrays.asList(incorrectQuestions)));
        incorrectQuestionsColumn.setTooltip(tooltip4Incorrect);
        incorrectQuestionsColumn.setPointPlacement("between");


        //Add Column
        ArrayList<HISeries> seriesArrayList = new ArrayList<>();
        // Correct wedges are added first and incorrect second, so within each sector the correct
        // wedge comes before the incorrect one.
        seriesArrayList.add(correctQuestionsColumn);
        seriesArrayList.add(incorrectQuestionsColumn);
        options.setSeries(seriesArrayList);
        return options;

    }


    /**
     * Combines three series over the chapters of studyDetailsList: hours studied as columns on the
     * left axis, the student's test performance as an area on the right percentage axis, and peer
     * average performance as a spline on that same right axis. The four lists are all derived from
     * the same input list, so position i in each refers to the same chapter and to the i-th
     * category label. The peer spline is added only when testFilter equals "SchoolTests" in any
     * letter case. A null or empty filter falls to the two-series branch.
     */
    public HIOptions getStudyWisePerformanceHighChartOptions(ArrayList<StudyDetail> studyDetailsList, String testFilter) {
        ArrayList<String> chapterNamesList = SchoolReportsUtil.getChaptersNamesForStudyWisePerformance(studyDetailsList);
        ArrayList<Double> noOfHoursStudiedList = SchoolReportsUtil.getNoOfDaysListForStudyWisePerformance(studyDetailsList);
        ArrayList<Double> testPerformanceList = SchoolReportsUtil.getTestPerformanceListForStudyWisePerformance(studyDetailsList);
        ArrayList<Double> peerAveragePerformanceList = SchoolReportsUtil.getPeerPerformanceListForStudyWisePerformance(studyDetailsList);


        HIOptions options = new HIOptions();
        HIChart chart = new HIChart();
        // Lets the user zoom by dragging across either axis.
        chart.setZoomType("xy");
        options.setChart(chart);

        HITitle title = new HITitle();
        title.setText("");

        options.setTitle(title);

        HIXAxis xaxis = new HIXAxis();
        xaxis.setCategories(chapterNamesList);
        // The crosshair shades the whole category under the pointer, and the shared tooltip set
        // below lists every series' value for that chapter together.
        xaxis.setCrosshair(new HICrosshair());

        options.setXAxis(new ArrayList<HIXAxis>() {{
            add(xaxis);
        }});

        final HIYAxis hoursAxis = new HIYAxis();
        hoursAxis.setLabels(new HILabels());
        hoursAxis.getLabels().setFormat("{value}");
        hoursAxis.getLabels().setStyle(new HICSSObject());
        hoursAxis.getLabels().getStyle().setColor("#434348");
        hoursAxis.setTitle(new HITitle());
        hoursAxis.getTitle().setText("No. of Hours Studied");
        hoursAxis.getTitle().setStyle(new HICSSObject());
        hoursAxis.getTitle().getStyle().setColor("#434348");

        final HIYAxis performanceAxis = new HIYAxis();
        performanceAxis.setLabels(new HILabels());
        performanceAxis.getLabels().setFormat("{value} %");
        performanceAxis.getLabels().setStyle(new HICSSObject());
        performanceAxis.getLabels().getStyle().setColor("#434348");
        performanceAxis.setTitle(new HITitle());
        performanceAxis.getTitle().setText("Performance");
        performanceAxis.getTitle().setStyle(new HICSSObject());
        performanceAxis.getTitle().getStyle().setColor("#434348");
        // Putting the performance axis on the opposite side makes it the right-hand scale, at
        // index 1 of the axis list set below.
        performanceAxis.setOpposite(true);


        // List order fixes the axis indexes: 0 is hours, 1 is performance. The series that call
        // setYAxis(1) depend on this order.
        options.setYAxis(new ArrayList<HIYAxis>(Arrays.asList(hoursAxis, performanceAxis)));

        HITooltip tooltip = new HITooltip();
        tooltip.setShared(true);

        options.setTooltip(tooltip);

        HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);

        options.setExporting(exporting);

        HICredits credits = new HICredits();
        credits.setEnabled(false);

        options.setCredits(credits);


        // Floating legend pinned near the top left with a white background. Every series sets
        // showInLegend to false, so it stays empty.
        HILegend legend = new HILegend();
        legend.setLayout("vertical");
        legend.setAlign("left");
        legend.setX(120);
        legend.setVerticalAlign("top");
        legend.setY(100);
        legend.setFloating(true);
        legend.setBackgroundColor(HIColor.initWithHexValue("FFFFFF"));
        options.setLegend(legend);

        final HIArea area = new HIArea();

        area.setName("Performance in Test");
        area.setShowInLegend(false);
        area.setColor(HIColor.initWithRGBA(124, 181, 236, 1.0));
        // Index 1 attaches the test-performance area to the percentage axis; without it the values
        // would be read against the hours scale.
        area.setYAxis(1);
        area.setData(testPerformanceList);
        area.setTooltip(new HITooltip());

        final HIColumn column = new HIColumn();

        column.setName("No. of Hours Studied");
        column.setShowInLegend(false);
        column.setColor(HIColor.initWithRGBA(156, 138, 234, 1.0));
        // The column series sets no axis, so it uses axis 0, the hours axis.
        column.setData(noOfHoursStudiedList);
        column.setTooltip(new HITooltip());

        final HISpline spline = new HISpline();
        spline.setName("Peer average Performance");
        spline.setShowInLegend(false);
        spline.setColor(HIColor.initWithRGBA(255, 169, 51, 1.0));
        spline.setYAxis(1);
        spline.setData(peerAveragePerformanceList);
        spline.setTooltip(new HITooltip());


        // Series order sets drawing order: columns first, then the peer line and the performance
        // area above them.
        if (testFilter != null && testFilter.length() > 0 && testFilter.equalsIgnoreCase("SchoolTests")) {

            options.setSeries(new ArrayList<HISeries>(Arrays.asList(column, spline, area)));
        } else {
            options.setSeries(new ArrayList<HISeries>(Arrays.asList(column, area)));
        }
        return options;
    }


    /**
     * Plots two filled areas across the current test and up to three earlier tests. One area uses
     * the overall score strings, the other the per-test paper strings. Each non-empty string is
     * parsed as a double and cut to an int. For example, "72.9" becomes 72 and is plotted as 72.0.
     * A null or empty string counts as 0, and a string that is not a number throws
     * NumberFormatException out of this method.
     */
    public HIOptions getCohortAnalysisHighChartOptions(ChapterWiseReport overviewReportData) {
        HIOptions options = new HIOptions();
        HIChart chart = new HIChart();
        chart.setType("area");
        // Extra bottom spacing leaves room below the plot, where the floating subtitle is anchored
        // to the right.
        chart.setSpacingBottom(30);
        options.setChart(chart);

        HITitle title = new HITitle();
        title.setText("");

        options.setTitle(title);


        HISubtitle subtitle = new HISubtitle();
        subtitle.setText("");
        subtitle.setFloating(true);
        subtitle.setAlign("right");
        subtitle.setVerticalAlign("bottom");
        subtitle.setY(15);


        options.setSubtitle(subtitle);

        HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);

        options.setExporting(exporting);

        // Always four category labels in fixed order (current, then previous 1 to 3), even when
        // fewer data points are plotted. Points fill the labels from the left by position.
        ArrayList<String> xAxisCategory = new ArrayList<String>();
        xAxisCategory.add(overviewReportData.getCurrent_test_name());
        xAxisCategory.add(overviewReportData.getPrevious_test_name1());
        xAxisCategory.add(overviewReportData.getPrevious_test_name2());
        xAxisCategory.add(overviewReportData.getPrevious_test_name3());

        HIXAxis xaxis = new HIXAxis();
        xaxis.setCategories(xAxisCategory);
        xaxis.setCrosshair(new HICrosshair());

        options.setXAxis(new ArrayList<HIXAxis>(Arrays.asList(xaxis)));

        final HIYAxis yaxis = new HIYAxis();
        yaxis.setTitle(new HITitle());
        yaxis.getTitle().setText("Performance in (%)");

        HILabels hiLabels = new HILabels();
        hiLabels.setFormat("{value}");
        yaxis.setLabels(hiLabels);

        options.setYAxis(new ArrayList<HIYAxis>() {{
            add(yaxis);
        }});

        HIPlotOptions plotOptions = new HIPlotOptions();

        plotOptions.setArea(new HIArea());
        // Half opacity lets the overlapping second area show through the first.
        plotOptions.getArea().setFillOpacity(0.5);

        options.setPlotOptions(plotOptions);

        HICredits credits = new HICredits();
        credits.setEnabled(false);

        options.setCredits(credits);


        ArrayList<HISeries> seriesList = new ArrayList<>();
        int todayTestPercentage = 0, previousTest1Percentage = 0, previousTest2Percentage = 0, previousTest3Percentage = 0;

        // TextUtils.isEmpty treats both null and a zero-length string as empty, so either case
        // keeps the 0 default and no parse is attempted.
        if (!TextUtils.isEmpty(overviewReportData.getTodayTestOverallScore())) {
            // The int cast drops the fractional part toward zero before the value is widened back
            // to a double, so plotted values are always whole numbers.
            todayTestPercentage = (int) Double.parseDouble(overviewReportData.getTodayTestOverallScore());
        }
        if (!TextUtils.isEmpty(overviewReportData.getPreviousTestOverallScore1())) {
            previousTest1Percentage = (int) Double.parseDouble(overviewReportData.getPreviousTestOverallScore1());
        }
        if (!TextUtils.isEmpty(overviewReportData.getPreviousTestOverallScore2())) {
            previousTest2Percentage = (int) Double.parseDouble(overviewReportData.getPreviousTestOverallScore2());
        }
        if (!TextUtils.isEmpty(overviewReportData.getPreviousTestOverallScore3())) {
            previousTest3Percentage = (int) Double.parseDouble(overviewReportData.getPreviousTestOverallScore3());
        }

        Double overallPerformanceData[];
        Double chapterWisePerformanceData[];

        Double todayTestWiseTotalPerformance = (double) todayTestPercentage;
        Double previousTest1WiseTotalPerformance = (double) previousTest1Percentage;
        Double previousTest2WiseTotalPerformance = (double) previousTest2Percentage;
        Double previousTest3WiseTotalPerformance = (double) previousTest3Percentage;

        HIArea overallPerformanceArea = new HIArea();
        overallPerformanceArea.setName("Overall Test Performance");
        overallPerformanceArea.setColor(HIColor.initWithRGB(95, 153, 255));
        overallPerformanceArea.setShowInLegend(false);
        overallPerformanceArea.setTooltip(new HITooltip());

        int todayTestPaperMarks = 0, previousTest1PaperMarks = 0, previousTest2PaperMarks = 0, previousTest3PaperMarks = 0;

        // The second area reads the plain test fields, not the overall score fields, using the
        // same parse-and-truncate rule.
        if (!TextUtils.isEmpty(overviewReportData.getTodayTest())) {
            todayTestPaperMarks = (int) Double.parseDouble(overviewReportData.getTodayTest());
        }
        if (!TextUtils.isEmpty(overviewReportData.getPreviousTest1())) {
            previousTest1PaperMarks = (int) Double.parseDouble(overviewReportData.getPreviousTest1());
        }
        if (!TextUtils.isEmpty(overviewReportData.getPreviousTest2())) {
            previousTest2PaperMarks = (int) Double.parseDouble(overviewReportData.getPreviousTest2());
        }
        if (!TextUtils.isEmpty(overviewReportData.getPreviousTest3())) {
            previousTest3PaperMarks = (int) Double.parseDouble(overviewReportData.getPreviousTest3());
        }

        Double todayTestPaperTotalMarksClone = (double) todayTestPaperMarks;
        Double previousTest1PaperTotalMarksClone = (double) previousTest1PaperMarks;
        Double previousTest2PaperTotalMarksClone = (double) previousTest2PaperMarks;
        Double previousTest3PaperTotalMarksClone = (double) previousTest3PaperMarks;

        // Point count depends only on which earlier overall score is present, checked from the
        // oldest down. Both series get the same length, even when a paper string is empty, and an
        // empty slot plots as 0.0. For example, score 1 "60", score 2 "" and score 3 null give two
        // points each: the current test and previous test 1.
        if (overviewReportData.getPreviousTestOverallScore3() != null && overviewReportData.getPreviousTestOverallScore3().length() > 0) {

            overallPerformanceData = new Double[]{todayTestWiseTotalPerformance, previousTest1WiseTotalPerformance, previousTest2WiseTotalPerformance, previousTest3WiseTotalPerformance};
            chapterWisePerformanceData = new Double[]{todayTestPaperTotalMarksClone, previousTest1PaperTotalMarksClone, previousTest2PaperTotalMarksClone, previousTest3PaperTotalMarksClone};
        } else if (overviewReportData.getPreviousTestOverallScore2() != null && overviewReportData.getPreviousTestOverallScore2().length() > 0) {
            overallPerformanceData = new Double[]{todayTestWiseTotalPerformance, previousTest1WiseTotalPerformance, previousTest2WiseTotalPerformance};
            chapterWisePerformanceData = new Double[]{todayTestPaperTotalMarksClone, previousTest1PaperTotalMarksClone, previousTest2PaperTotalMarksClone};
        } else if (overviewReportData.getPreviousTestOverallScore1() != null && overviewReportData.getPreviousTestOverallScore1().length() > 0) {
            overallPerformanceData = new Double[]{todayTestWiseTotalPerformance, previousTest1WiseTotalPerformance};
            chapterWisePerformanceData = new Double[]{todayTestPaperTotalMarksClone, previousTest1PaperTotalMarksClone};
        } else {
            overallPerformanceData = new Double[]{todayTestWiseTotalPerformance};
            chapterWisePerformanceData = new Double[]{todayTestPaperTotalMarksClone};
        }

        // Added first, so the chapter-wise area is drawn on top of the overall area.
        overallPerformanceArea.setData(new ArrayList<>(Arrays.asList(overallPerformanceData)));
        seriesList.add(overallPerformanceArea);

        final HIArea chapterWisePerformanceAreaChart = new HIArea();
        chapterWisePerformanceAreaChart.setName("Chapter Wise Performance");
        chapterWisePerformanceAreaChart.setColor(HIColor.initWithRGB(252, 204, 58));
        chapterWisePerformanceAreaChart.setShowInLegend(false);
        chapterWisePerformanceAreaChart.setData(new ArrayList<>(Arrays.asList(chapterWisePerformanceData)));
        chapterWisePerformanceAreaChart.setTooltip(new HITooltip());
        seriesList.add(chapterWisePerformanceAreaChart);
        options.setSeries(seriesList);
        return options;
    }


    /**
     * Draws a three-bar comparison of the student, the average and the highest value. Each input
     * is cut toward zero by the int cast and kept as a double, so 45.8 plots as 45.0 and -2.5 as
     * -2.0. Values beyond the int range saturate at Integer.MAX_VALUE or MIN_VALUE. answerType
     * must not be null, because equalsIgnoreCase is called on it. Its value picks between a
     * percentage layout and a time layout with different point names.
     */
    public HIOptions getDescriptiveAnalysisHighChartsOptions(double you, double average, double highScore, String answerType) {
        double youScore = (int) you;
        double averageScore = (int) average;
        double highestScore = (int) highScore;

        HIOptions options = new HIOptions();

        HIChart chart = new HIChart();
        chart.setType("column");
        options.setChart(chart);

        HICredits credits = new HICredits();
        credits.setEnabled(false);

        options.setCredits(credits);

        HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);

        options.setExporting(exporting);

        HITitle title = new HITitle();
        title.setText("");

        options.setTitle(title);
        HIXAxis xAxis = new HIXAxis();
        // Category type makes each point's name become its x-axis label, so the map names below
        // become the bar captions.
        xAxis.setType("category");
        options.setXAxis(new ArrayList<HIXAxis>() {{
            add(xAxis);
        }});

        HILegend legend = new HILegend();
        legend.setEnabled(false);
        options.setLegend(legend);

        HIPlotOptions plotOptions = new HIPlotOptions();

        HISeries series = new HISeries();
        plotOptions.setSeries(series);

        // Labels are configured with a value format but switched off, so the bars carry no
        // numbers.
        HIDataLabels hiDataLabels = new HIDataLabels();
        hiDataLabels.setEnabled(false);
        hiDataLabels.setFormat("{point.y}");

        ArrayList<HIDataLabels> mList = new ArrayList<>();
        mList.add(hiDataLabels);

        plotOptions.getSeries().setDataLabels(mList);
        options.setPlotOptions(plotOptions);
        final HIColumn column = new HIColumn();
        column.setName("Brands");
        // Colour by point lets each bar take its own colour, which each data map then sets
        // explicitly.
        column.setColorByPoint(true);
        HIEvents events = new HIEvents();

        HIFunction legendItemClickFunc = new HIFunction("function() { return false; }");
        events.setLegendItemClick(legendItemClickFunc);
        column.setEvents(events);
        column.setEnableMouseTracking(false);
        column.setShowInLegend(false);

        // Only these three names, in any letter case, choose the percentage layout; every other
        // value, including an empty string, gets the time layout.
        if (answerType.equalsIgnoreCase("Correct Answers") || answerType.equalsIgnoreCase("Incorrect Answers") || answerType.equalsIgnoreCase("Skipped Questions")) {
            final HIYAxis yAxis = new HIYAxis();
            HITitle yAxisTitle = new HITitle();
            yAxisTitle.setText("Percentage");
            yAxis.setTitle(yAxisTitle);
            options.setYAxis(new ArrayList<HIYAxis>() {{
                add(yAxis);
            }});

            HashMap<String, Object> congratsScore = new HashMap<>();
            congratsScore.put("name", "Your Score");
            congratsScore.put("y", youScore);
            congratsScore.put("color", "#4EBCD6");
            // Only the student's bar gets rounded corners; the other two keep square tops.
            congratsScore.put("borderRadius", 5);

            HashMap<String, Object> averageUsersScore = new HashMap<>();
            averageUsersScore.put("name", "Average Score");
            averageUsersScore.put("y", averageScore);
            averageUsersScore.put("color", "#C98CD5");


            HashMap<String, Object> toppersScore = new HashMap<>();
            toppersScore.put("name", "Highest Score (Till date)");
            toppersScore.put("y", highestScore);
            toppersScore.put("color", "#F7CC16");

            // Order you, average, highest fixes the left-to-right order of the bars.
            column.setData(new ArrayList<>(Arrays.asList(congratsScore, averageUsersScore, toppersScore)));

            options.setSeries(new ArrayList<>(Arrays.asList(column)));

        } else {
            final HIYAxis yAxis = new HIYAxis();
            HITitle yAxisTitle = new HITitle();
            yAxisTitle.setText("Time(Sec)");
            yAxis.setTitle(yAxisTitle);
            options.setYAxis(new ArrayList<HIYAxis>() {{
                add(yAxis);
            }});


            HashMap<String, Object> youMap = new HashMap<>();
            youMap.put("name", "You");
            youMap.put("y", youScore);
            youMap.put("color", "#4EBCD6");
            youMap.put("borderRadius", 5);

            HashMap<String, Object> averageMap = new HashMap<>();
            averageMap.put("name", "Average");
            averageMap.put("y", averageScore);
            averageMap.put("color", "#C98CD5");

            HashMap<String, Object> highestMap = new HashMap<>();
            highestMap.put("name", "Highest");
            highestMap.put("y", highestScore);
            highestMap.put("color", "#F7CC16");
            column.setData(new ArrayList<>(Arrays.asList(youMap, averageMap, highestMap)));

            options.setSeries(new ArrayList<>(Arrays.asList(column)));
        }


        return options;

    }

    /**
     * Refreshes a chart first built by getDescriptiveAnalysisHighChartsOptions. It edits the
     * options the view already holds, so title, legend and plot options stay as they were, and
     * only the y axis and the series are replaced. The view must already have options with a
     * non-null series list, because both are used without a check. Values are cut to whole numbers
     * exactly as in the builder.
     */
    public void updateDescriptiveAnalysisHighChartsOptions(HIChartView highChartView, double you, double average, double highScore, String answerType) {
        double youScore = (int) you;
        double averageScore = (int) average;
        double highestScore = (int) highScore;

        HIOptions options = highChartView.getOptions();
        // Empties the current series list before a new list is set below.
        options.getSeries().clear();

        // The replacement column carries only its data; each point's colour comes from the color
        // key in its own map.
        final HIColumn column = new HIColumn();
        // Same three-name test as the builder: these names choose the percentage axis and labels,
        // and any other text chooses the time axis.
        if (answerType.equalsIgnoreCase("Correct Answers") || answerType.equalsIgnoreCase("Incorrect Answers") || answerType.equalsIgnoreCase("Skipped Questions")) {
            final HIYAxis yAxis = new HIYAxis();
            HITitle yAxisTitle = new HITitle();
            yAxisTitle.setText("Percentage");
            yAxis.setTitle(yAxisTitle);
            options.setYAxis(new ArrayList<HIYAxis>() {{
                add(yAxis);
            }});

            HashMap<String, Object> congratsScore = new HashMap<>();
            congratsScore.put("name", "Your Score");
            congratsScore.put("y", youScore);
            congratsScore.put("color", "#4EBCD6");
            congratsScore.put("borderRadius", 5);

            HashMap<String, Object> averageUsersScore = new HashMap<>();
            averageUsersScore.put("name", "Average Score");
            averageUsersScore.put("y", averageScore);
            averageUsersScore.put("color", "#C98CD5");


            HashMap<String, Object> toppersScore = new HashMap<>();
            toppersScore.put("name", "Highest Score (Till date)");
            toppersScore.put("y", highestScore);
            toppersScore.put("color", "#F7CC16");

            column.setData(new ArrayList<>(Arrays.asList(congratsScore, averageUsersScore, toppersScore)));

            options.setSeries(new ArrayList<>(Arrays.asList(column)));

        } else {
            final HIYAxis yAxis = new HIYAxis();
            HITitle yAxisTitle = new HITitle();
            yAxisTitle.setText("Time(Sec)");
            yAxis.setTitle(yAxisTitle);
            options.setYAxis(new ArrayList<HIYAxis>() {{
                add(yAxis);
            }});


            HashMap<String, Object> youMap = new HashMap<>();
            youMap.put("name", "You");
            youMap.put("y", youScore);
            youMap.put("color", "#4EBCD6");
            youMap.put("borderRadius", 5);

            HashMap<String, Object> averageMap = new HashMap<>();
            averageMap.put("name", "Average");
            averageMap.put("y", averageScore);
            averageMap.put("color", "#C98CD5");

            HashMap<String, Object> highestMap = new HashMap<>();
            highestMap.put("name", "Highest");
            highestMap.put("y", highestScore);
            highestMap.put("color", "#F7CC16");


            column.setData(new ArrayList<>(Arrays.asList(youMap, averageMap, highestMap)));

            options.setSeries(new ArrayList<>(Arrays.asList(column)));
        }
        // Redraw runs after the options are changed so it renders the new axis and series;
        // postInvalidate then schedules a repaint of the view from any thread.
        highChartView.redraw();
        highChartView.postInvalidate();
    }


    /**
     * Draws one bar per entry of subjectiveAnalysisModelList. The bar is named by subject, sized
     * by the entry's question-status percentage and coloured with the entry's own colour. An empty
     * list yields a column series with no points. bloomsSubTabName must not be null, and it picks
     * the y-axis title.
     */
    public HIOptions getSubjectiveAnalysisHighChartsOptions(List<SubjectiveAnalysisChartModel> subjectiveAnalysisModelList, String bloomsSubTabName) {
        HIOptions options = new HIOptions();

        HIChart chart = new HIChart();
        chart.setType("column");
        options.setChart(chart);

        HICredits credits = new HICredits();
        credits.setEnabled(false);

        options.setCredits(credits);

        HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);

        options.setExporting(exporting);

        HITitle title = new HITitle();
        title.setText("");

        options.setTitle(title);

        HIXAxis xAxis = new HIXAxis();
        xAxis.setType("category");
        options.setXAxis(new ArrayList<HIXAxis>() {{
            add(xAxis);
        }});


        // In this builder an empty tab name also selects the percentage axis, alongside the three
        // answer names; every other name gets the time axis.
        if (bloomsSubTabName.equalsIgnoreCase("") || bloomsSubTabName.equalsIgnoreCase("Correct Answers") || bloomsSubTabName.equalsIgnoreCase("Incorrect Answers") || bloomsSubTabName.equalsIgnoreCase("Skipped Questions")) {
            final HIYAxis yAxis = new HIYAxis();
            HITitle yAxisTitle = new HITitle();
            yAxisTitle.setText("Percentage");
            yAxis.setTitle(yAxisTitle);
            options.setYAxis(new ArrayList<HIYAxis>() {{
                add(yAxis);
            }});
        } else {

            final HIYAxis yAxis = new HIYAxis();
            HITitle yAxisTitle = new HITitle();
            yAxisTitle.setText("Time(Sec)");
            yAxis.setTitle(yAxisTitle);
            options.setYAxis(new ArrayList<HIYAxis>() {{
                add(yAxis);
            }});

        }


        HILegend legend = new HILegend();
        legend.setEnabled(false);
        options.setLegend(legend);

        HIPlotOptions plotOptions = new HIPlotOptions();

        HISeries series = new HISeries();
        plotOptions.setSeries(series);

        HIDataLabels hiDataLabels = new HIDataLabels();
        hiDataLabels.setEnabled(false);
        hiDataLabels.setFormat("{point.y}");
        // The border radius applies to the data labels, which are switched off here, so it shows
        // only if they are enabled.
        hiDataLabels.setBorderRadius(5);

        ArrayList<HIDataLabels> mList = new ArrayList<>();
        mList.add(hiDataLabels);

        plotOptions.getSeries().setDataLabels(mList);
        options.setPlotOptions(plotOptions);

        final HIColumn column = new HIColumn();
        column.setName("Brands");
        column.setColorByPoint(true);

        HIEvents events = new HIEvents();
        HIFunction legendItemClickFunc = new HIFunction("function() { return false; }");
        events.setLegendItemClick(legendItemClickFunc);
        column.setEvents(events);
        column.setEnableMouseTracking(false);
        column.setShowInLegend(false);


        ArrayList<HashMap<String, Object>> dataList = new ArrayList<>();
        // One point per model, in list order, so the list order becomes the left-to-right order of
        // the bars.
        for (SubjectiveAnalysisChartModel subjectiveAnalysisChartModel : subjectiveAnalysisModelList) {
            HashMap<String, Object> congratsMap = new HashMap<>();
            congratsMap.put("name", subjectiveAnalysisChartModel.getSubjectName());
            congratsMap.put("y", subjectiveAnalysisChartModel.getQuestionStatusPercentage());
            congratsMap.put("color", subjectiveAnalysisChartModel.getSubjectColor());
            dataList.add(congratsMap);
        }

        column.setData(dataList);

        options.setSeries(new ArrayList<>(Arrays.asList(column)));
        return options;

    }

    /**
     * Replaces the bars and y axis of a chart built by getSubjectiveAnalysisHighChartsOptions,
     * keeping its other options. The view must already hold options whose series list is non-null.
     * The new points are built exactly as in the builder.
     */
    public void updateSubjectiveAnalysisHighChartsOptions(HIChartView highChartView, List<SubjectiveAnalysisChartModel> subjectiveAnalysisModelList, String bloomsSubTabName) {
        HIOptions options = highChartView.getOptions();
        options.getSeries().clear();

        final HIColumn column = new HIColumn();


        ArrayList<HashMap<String, Object>> dataList = new ArrayList<>();
        for (SubjectiveAnalysisChartModel subjectiveAnalysisChartModel : subjectiveAnalysisModelList) {
            HashMap<String, Object> congratsMap = new HashMap<>();
            congratsMap.put("name", subjectiveAnalysisChartModel.getSubjectName());
            congratsMap.put("y", subjectiveAnalysisChartModel.getQuestionStatusPercentage());
            congratsMap.put("color", subjectiveAnalysisChartModel.getSubjectColor());
            dataList.add(congratsMap);
        }

        column.setData(dataList);


        // Unlike the builder, only the three answer names choose the percentage axis here; an
        // empty tab name falls to the time axis.
        if (bloomsSubTabName.equalsIgnoreCase("Correct Answers") || bloomsSubTabName.equalsIgnoreCase("Incorrect Answers") || bloomsSubTabName.equalsIgnoreCase("Skipped Questions")) {
            final HIYAxis yAxis = new HIYAxis();
            HITitle yAxisTitle = new HITitle();
            yAxisTitle.setText("Percentage");
            yAxis.setTitle(yAxisTitle);
            options.setYAxis(new ArrayList<HIYAxis>() {{
                add(yAxis);
            }});


        } else {

            final HIYAxis yAxis = new HIYAxis();
            HITitle yAxisTitle = new HITitle();
            yAxisTitle.setText("Time(Sec)");
            yAxis.setTitle(yAxisTitle);
            options.setYAxis(new ArrayList<HIYAxis>() {{
                add(yAxis);
            }});

        }

        options.setSeries(new ArrayList<>(Arrays.asList(column)));

        // Redraw follows the option change, then postInvalidate schedules a repaint of the view.
        highChartView.redraw();
        highChartView.postInvalidate();
    }


    /**
     * Draws one bar per skill in the model's skill data, in list order. Each axis label shows the
     * skill name with its justified and total counts in brackets, and the bar height is the
     * justified share as a whole percent. The label loop and the data loop walk the same list, so
     * label i always belongs to bar i.
     */
    public HIOptions getLevelWiseGraphHIOptions(BloomsAnalysisModel singleReportItemData) {


        HIOptions options = new HIOptions();

        HITitle title = new HITitle();
        title.setText("");

        options.setTitle(title);

        HISubtitle subtitle = new HISubtitle();
        subtitle.setText("");

        options.setSubtitle(subtitle);

        HICredits credits = new HICredits();
        credits.setEnabled(false);

        options.setCredits(credits);

        HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);

        options.setExporting(exporting);

        ArrayList<String> xAxisCategory = new ArrayList<String>();

        for (SkillDataItem itemData : singleReportItemData.getSkillData()) {
            // For example, a skill with 7 justified out of 9 questions gets the label "name
            // (7/9)".
            xAxisCategory.add(itemData.getSkillName() + " (" + itemData.getJustified() + "/" + itemData.getTotalQuestions() + ")");
        }

        HIXAxis xaxis = new HIXAxis();
        xaxis.setCategories(xAxisCategory);
        xaxis.setCrosshair(new HICrosshair());

        options.setXAxis(new ArrayList<HIXAxis>(Arrays.asList(xaxis)));

        final HIYAxis yAxis = new HIYAxis();
        // No decimal ticks, since bar values are whole percentages.
        yAxis.setAllowDecimals(false);
        HITitle yAxisTitle = new HITitle();
        yAxisTitle.setText("Percentage");
        yAxis.setTitle(yAxisTitle);
        options.setYAxis(new ArrayList<HIYAxis>() {{
            add(yAxis);
        }});

        HILegend legend = new HILegend();
        legend.setEnabled(false);
        options.setLegend(legend);

        HIPlotOptions plotOptions = new HIPlotOptions();

        HISeries series = new HISeries();

        plotOptions.setSeries(series);

        HIDataLabels hiDataLabels = new HIDataLabels();
        // Labels are enabled here, so each bar shows its value with a percent sign.
        hiDataLabels.setEnabled(true);
        hiDataLabels.setFormat("{point.y} %");

        ArrayList<HIDataLabels> mList = new ArrayList<>();
        mList.add(hiDataLabels);

        plotOptions.getSeries().setDataLabels(mList);

        options.setPlotOptions(plotOptions);

        HIEvents events = new HIEvents();

        HIFunction legendItemClickFunc = new HIFunction("function() { return false; }");

        events.setLegendItemClick(legendItemClickFunc);
        final HIColumn column = new HIColumn();

        column.setEvents(events);
        column.setEnableMouseTracking(false);

        column.setShowInLegend(false);


        ArrayList<Integer> data = new ArrayList<>();
        for (SkillDataItem itemData : singleReportItemData.getSkillData()) {
            float justified;

            // Float division scaled to percent: 7 of 9 gives 77.77, and the int cast below keeps
            // 77. With a total of zero the result is NaN when justified is also zero, which casts
            // to 0, and Infinity otherwise, which casts to Integer.MAX_VALUE.
            justified = ((float) (itemData.getJustified()) / itemData.getTotalQuestions()) * 100f;

            data.add((int) justified);

        }
        column.setData(data);

        options.setSeries(new ArrayList<>(Arrays.asList(column)));


        return options;
    }


    /**
     * Draws two horizontal bars on a hidden 0 to 100 scale: the student's accuracy first, then the
     * average. Each bar shows its value followed by a percent sign in large black text. The bars
     * are told apart only by colour, because both category labels are empty strings.
     */
    public HIOptions getPercentageGraphHIOptions(double avgAccuracy, double yourAccuracy) {

        HIOptions options = new HIOptions();
        HIChart chart = new HIChart();
        chart.setType("bar");

        options.setChart(chart);

        HITitle title = new HITitle();
        title.setText("");

        options.setTitle(title);

        HISubtitle subtitle = new HISubtitle();
        subtitle.setText("");

        options.setSubtitle(subtitle);
        HICredits credits = new HICredits();
        credits.setEnabled(false);

        options.setCredits(credits);

        HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);

        options.setExporting(exporting);

        HIXAxis xaxis = new HIXAxis();

        // Two empty categories give one slot per bar with no visible text beside it.
        String[] categories = {"", ""};

        xaxis.setCategories(new ArrayList<String>(Arrays.asList(categories)));

        options.setXAxis(new ArrayList<HIXAxis>() {{
            add(xaxis);

        }});

        final HIYAxis yaxis = new HIYAxis();

        // A fixed 0 to 100 range keeps bar lengths comparable between charts regardless of the
        // values passed in.
        yaxis.setMin(0);
        yaxis.setMax(100);
        yaxis.setTitle(new HITitle());
        yaxis.getTitle().setText("");
        yaxis.setLabels(new HILabels());
        yaxis.getLabels().setOverflow("justify");
        yaxis.setVisible(false);
        yaxis.setAllowDecimals(false);

        yaxis.setGridLineColor(HIColor.initWithHexValue("000000"));
        yaxis.setMinColor(HIColor.initWithHexValue("000000"));
        yaxis.setMinorGridLineColor(HIColor.initWithHexValue("000000"));

        options.setYAxis(new ArrayList<HIYAxis>() {{
            add(yaxis);
        }});

        HITooltip tooltip = new HITooltip();
        tooltip.setValueSuffix(" millions");

        options.setTooltip(tooltip);

        HILegend legend = new HILegend();
        legend.setEnabled(false);

        options.setLegend(legend);

        HIPlotOptions plotOptions = new HIPlotOptions();

        HISeries series = new HISeries();

        plotOptions.setSeries(series);

        HIDataLabels hiDataLabels = new HIDataLabels();
        hiDataLabels.setEnabled(true);
        // Label text is the raw value plus "%", so 62.5 shows "62.5%" and no rounding is applied
        // here.
        hiDataLabels.setFormat("{point.y}%");
        hiDataLabels.setColor(HIColor.initWithHexValue("000000"));

        HIStyle hiStyle = new HIStyle();
        hiStyle.setFontSize("18px");
        hiStyle.setFontWeight("normal");
        hiDataLabels.setStyle(hiStyle);

        ArrayList<HIDataLabels> mList = new ArrayList<>();
        mList.add(hiDataLabels);



        plotOptions.getSeries().setDataLabels(mList);

        options.setPlotOptions(plotOptions);

        HIBar bar = new HIBar();
        HIEvents events = new HIEvents();

        HIFunction legendItemClickFunc = new HIFunction("function() { return false; }");
        events.setLegendItemClick(legendItemClickFunc);

        bar.setEvents(events);
        // Hover tracking is off, so the bars show no tooltip or hover state.
        bar.setEnableMouseTracking(false);
        bar.setName("Year 1800");

        HashMap<String, Object> youMap = new HashMap<>();
        youMap.put("y", yourAccuracy);
        youMap.put("color", "rgb(119, 161, 230)");

        HashMap<String, Object> averageMap = new HashMap<>();
        averageMap.put("y", avgAccuracy);
        averageMap.put("color", "rgb(252, 196, 122)");

        // The order of the maps sets the order of the bars: the student's bar first, then the
        // average.
        bar.setData(new ArrayList<>(Arrays.asList(youMap, averageMap)));

        options.setSeries(new ArrayList<>(Arrays.asList(bar)));

        return options;

    }


    /**
     * Draws a half-donut meter whose coloured arc is the accuracy share of 100. A grey slice of
     * 100 minus accuracy fills the rest, and the value itself is printed in the title inside the
     * arc. For example, 62.5 gives slices of 62.5 and 37.5, so the blue arc covers 62.5% of the
     * half circle.
     */
    public HIOptions getAccuracyGraphHIOptions(double accuracy) {

        HIOptions options = new HIOptions();
        HICredits credits = new HICredits();
        credits.setEnabled(false);

        options.setCredits(credits);

        HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);

        options.setExporting(exporting);

        HITitle title = new HITitle();
        // The value is concatenated as a Java double, so 80 shows as "80.0%" and 62.5 as "62.5%".
        title.setText("<p style=\"color:#3b5ebe; font-size:20px;\">Accuracy</p><br>" + "<h1 style=\"color:#3b5ebe; font-weight:bold; font-size:30px;\">" + accuracy
                + "%</h1>");
        title.setAlign("center");
        title.setVerticalAlign("middle");
        // Centred in the middle and nudged down 25 pixels, which places the text inside the arc of
        // the lowered half circle.
        title.setY(25);

        options.setTitle(title);

        HITooltip tooltip = new HITooltip();
        // The tooltip is both hidden and disabled, so nothing pops up on touch.
        tooltip.hide();
        tooltip.setEnabled(false);

        options.setTooltip(tooltip);

        HIPlotOptions plotOptions = new HIPlotOptions();

        HIPie pie = new HIPie();
        plotOptions.setPie(pie);

        HIDataLabels hiDataLabels = new HIDataLabels();
        hiDataLabels.setEnabled(false);

        ArrayList<HIDataLabels> mList = new ArrayList<>();
        mList.add(hiDataLabels);

        plotOptions.getPie().setDataLabels(mList);
        // Start and end angles of -90 and 90 limit the pie to the upper half circle.
        plotOptions.getPie().setStartAngle(-90);
        plotOptions.getPie().setEndAngle(90);
        // Centring at 75% of the height drops the half circle so that its flat edge sits in the
        // lower part of the chart.
        plotOptions.getPie().setCenter(new ArrayList<>(Arrays.asList("50%", "75%")));
        options.setPlotOptions(plotOptions);

        HIData data = new HIData();
        data.setDataLabels(hiDataLabels);

        HIPie series = new HIPie();
        series.setName("Browser share");
        // A 70% inner size cuts the half pie into an arc, and a size of 150% enlarges it beyond
        // the default plot fit.
        series.setInnerSize("70%");
        series.setSize("150%");
        series.setBorderWidth(0);
        series.setZIndex(0);
        series.setShowInLegend(false);
        series.setSeriesVisible(false);

        HIEvents events = new HIEvents();

        HIFunction legendItemClickFunc = new HIFunction("function() { return false; }");

        events.setLegendItemClick(legendItemClickFunc);

        series.setEvents(events);
        series.setEnableMouseTracking(false);

        HashMap<String, Object> youMap = new HashMap<>();
        youMap.put("y", accuracy);
        youMap.put("color", "rgb(57, 92, 189)");

        HashMap<String, Object> averageMap = new HashMap<>();

        // The filler slice closes the half circle, so the two slices always sum to 100.
        averageMap.put("y", 100 - accuracy);
        averageMap.put("color", "rgb(243, 243, 244)");
        series.setData(new ArrayList<>(Arrays.asList(youMap, averageMap)));

        options.setSeries(new ArrayList<>(Arrays.asList(series)));

        return options;

    }

    /**
     * Draws the same half-donut meter as getAccuracyGraphHIOptions, with an empty title. The
     * filled arc takes the caller's colour string as given, so the caller must pass a colour
     * Highcharts accepts, such as a hex or rgb string.
     */
    public HIOptions getAccuracySuggestionMeterHIOptions(double accuracy, String color) {

        HIOptions options = new HIOptions();
        HICredits credits = new HICredits();
        credits.setEnabled(false);

        options.setCredits(credits);

        HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);

        options.setExporting(exporting);

        HITitle title = new HITitle();
        title.setText("");
        title.setAlign("center");
        title.setVerticalAlign("middle");
        title.setY(25);

        options.setTitle(title);

        HITooltip tooltip = new HITooltip();
        tooltip.hide();
        tooltip.setEnabled(false);

        options.setTooltip(tooltip);

        HIPlotOptions plotOptions = new HIPlotOptions();

        HIPie pie = new HIPie();
        plotOptions.setPie(pie);

        HIDataLabels hiDataLabels = new HIDataLabels();
        hiDataLabels.setEnabled(false);

        ArrayList<HIDataLabels> mList = new ArrayList<>();
        mList.add(hiDataLabels);



        plotOptions.getPie().setDataLabels(mList);
        // Same half-circle geometry as the accuracy meter: angles from -90 to 90, centred at 75%
        // of the height.
        plotOptions.getPie().setStartAngle(-90);
        plotOptions.getPie().setEndAngle(90);
        plotOptions.getPie().setCenter(new ArrayList<>(Arrays.asList("50%", "75%")));

        options.setPlotOptions(plotOptions);

        HIData data = new HIData();
        data.setDataLabels(hiDataLabels);



        HIPie series = new HIPie();
        series.setName("Browser share");
        series.setInnerSize("70%");
        series.setSize("150%");
        series.setBorderWidth(0);
        series.setZIndex(0);
        series.setShowInLegend(false);
        series.setSeriesVisible(false);

        HIEvents events = new HIEvents();
        HIFunction legendItemClickFunc = new HIFunction("function() { return false; }");
        events.setLegendItemClick(legendItemClickFunc);

        series.setEvents(events);
        series.setEnableMouseTracking(false);

        HashMap<String, Object> youMap = new HashMap<>();
        youMap.put("y", accuracy);
        // The caller's colour goes straight into the point, so each meter can be tinted per
        // suggestion.
        youMap.put("color", color);

        HashMap<String, Object> averageMap = new HashMap<>();

        // The grey remainder makes the two slices sum to 100, so the arc length reads directly as
        // a percentage.
        averageMap.put("y", 100 - accuracy);
        averageMap.put("color", "rgb(243, 243, 244)");
        series.setData(new ArrayList<>(Arrays.asList(youMap, averageMap)));

        options.setSeries(new ArrayList<>(Arrays.asList(series)));

        return options;


    }

    /**
     * Draws a variable-radius pie with a total-marks slice and an obtained-marks slice. The slice
     * angles come from y and the radii from z. Both slices use their raw scores as y, so the
     * angles split the circle in the ratio total to obtained. For example, total 720 and obtained
     * 360 give two thirds and one third of the circle.
     */
    public HIOptions getMockTestReportsScoreGraphHIOptions(int totalScore, int obtainedScore) {
        HIOptions options = new HIOptions();

        HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);


        options.setExporting(exporting);

        HICredits credits = new HICredits();
        credits.setEnabled(false);

        options.setCredits(credits);

        HITitle title = new HITitle();
        title.setText("");

        options.setTitle(title);

        HISubtitle subtitle = new HISubtitle();
        subtitle.setText("");

        options.setSubtitle(subtitle);

        HITooltip tooltip = new HITooltip();
        tooltip.hide();
        tooltip.setEnabled(false);

        options.setTooltip(tooltip);

        HILegend legend = new HILegend();
        legend.setEnabled(false);

        options.setLegend(legend);

        HIVariablepie series = new HIVariablepie();
        // A zero minimum point size and a z minimum of zero let the radius scale from the centre,
        // so the z values alone decide how far each slice reaches.
        series.setMinPointSize(0);
        series.setInnerSize("0%");
        series.setZMin(0);
        // The first slice starts at 90 degrees instead of at the top.
        series.setStartAngle(90);
        series.setName("countries");

        HIPlotOptions plotOptions = new HIPlotOptions();

        HISeries hiseries = new HISeries();

        plotOptions.setSeries(hiseries);

        HIDataLabels hiDataLabels = new HIDataLabels();
        // Labels sit inside each slice in white and show the slice's y value, that is, the raw
        // score.
        hiDataLabels.setEnabled(true);
        hiDataLabels.setFormat("{point.y}");
        hiDataLabels.setColor(HIColor.initWithHexValue("FFFFFF"));
        hiDataLabels.setInside(true);

        ArrayList<HIDataLabels> mList = new ArrayList<>();
        mList.add(hiDataLabels);

        plotOptions.getSeries().setDataLabels(mList);

        options.setPlotOptions(plotOptions);

        HIEvents events = new HIEvents();

        HIFunction legendItemClickFunc = new HIFunction("function() { return false; }");

        events.setLegendItemClick(legendItemClickFunc);

        series.setEvents(events);
        series.setEnableMouseTracking(false);

        HashMap<String, Object> totalMarksMap = new HashMap<>();
        totalMarksMap.put("color", "#E5E5E5");
        totalMarksMap.put("name", "Total Marks");
        totalMarksMap.put("y", totalScore);
        // The obtained slice gets a larger z than the total slice, so it extends farther from the
        // centre and stands out.
        totalMarksMap.put("z", 120);

        HashMap<String, Object> obtainedMarksMap = new HashMap<>();
        obtainedMarksMap.put("color", "#496CCE");
        obtainedMarksMap.put("name", "Obtained Marks");
        obtainedMarksMap.put("y", obtainedScore);
        obtainedMarksMap.put("z", 180);


        series.setData(new ArrayList<>(Arrays.asList(totalMarksMap, obtainedMarksMap)));

        options.setSeries(new ArrayList<>(Arrays.asList(series)));

        return options;

    }

    /**
     * Draws a donut whose two slices are the obtained score and the rest of the total. For
     * example, total 720 and obtained 540 give slices of 540 and 180, so three quarters of the
     * ring shows the obtained colour. updateScoreGraphHIOptions reuses this method and copies its
     * series settings, so changes to the ring look belong in both places.
     */
    public HIOptions getScoreGraphHIOptions(int totalScore, int obtainedScore) {

        HIOptions options = new HIOptions();

        HITitle title = new HITitle();
        title.setText("");

        options.setTitle(title);

        HISubtitle subtitle = new HISubtitle();
        subtitle.setText("");

        options.setSubtitle(subtitle);

        HICredits credits = new HICredits();
        credits.setEnabled(false);

        options.setCredits(credits);

        HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);

        options.setExporting(exporting);

        final HIYAxis yaxis = new HIYAxis();
        HITitle yaxistitle = new HITitle();
        yaxistitle.setText("Total percent market share");
        yaxis.setTitle(yaxistitle);
        yaxis.setVisible(false);

        options.setYAxis(new ArrayList<HIYAxis>() {{
            add(yaxis);
        }});

        HIPlotOptions plotOptions = new HIPlotOptions();

        HIPie pie = new HIPie();
        plotOptions.setPie(pie);

        HIDataLabels hiDataLabels = new HIDataLabels();
        hiDataLabels.setEnabled(false);

        ArrayList<HIDataLabels> mList = new ArrayList<>();
        mList.add(hiDataLabels);

        plotOptions.getPie().setDataLabels(mList);
        // Data labels are off and the pie is centred in the plot area.
        plotOptions.getPie().setCenter(new ArrayList<>(Arrays.asList("50%", "50%")));

        options.setPlotOptions(plotOptions);

        HILegend legend = new HILegend();
        legend.setEnabled(false);

        options.setLegend(legend);

        HIPie series = new HIPie();

        HIEvents events = new HIEvents();

        HIFunction legendItemClickFunc = new HIFunction("function() { return false; }");


        events.setLegendItemClick(legendItemClickFunc);
        series.setEvents(events);
        series.setEnableMouseTracking(false);
        series.setShowInLegend(false);
        // A size of 120% enlarges the ring beyond the default plot fit, and the 80% hole leaves a
        // thin band.
        series.setSize("120%");
        series.setInnerSize("80%");
        series.setBorderWidth(0);

        HashMap<String, Object> obtainedMarksMap = new HashMap<>();
        obtainedMarksMap.put("y", obtainedScore);
        obtainedMarksMap.put("color", "rgb(248, 153, 28)");

        HashMap<String, Object> totalMarksMap = new HashMap<>();
        // The second slice is the remainder, so the two slices together always equal totalScore.
        totalMarksMap.put("y", totalScore - obtainedScore);
        totalMarksMap.put("color", "rgb(79, 134, 226)");

        series.setData(new ArrayList<>(Arrays.asList(obtainedMarksMap, totalMarksMap)));

        options.setSeries(new ArrayList<>(Arrays.asList(series)));

        return options;

    }


    /**
     * Updates a score ring in place or creates it. A view with no options gets a full set from
     * getScoreGraphHIOptions. Otherwise only the series is replaced, and the existing plot
     * options, legend and other settings are kept. The replacement series repeats the builder's
     * look, so the two must be kept in step.
     */
    public void updateScoreGraphHIOptions(HIChartView highChartView, int totalScore, int obtainedScore) {

        // A view that was never configured needs the full option set, not just a series, which is
        // why this branch builds everything.
        if (highChartView.getOptions() == null) {
            highChartView.setOptions(HighChartsUtil.getInstance().getScoreGraphHIOptions(totalScore, obtainedScore));
            highChartView.postInvalidate();
            highChartView.redraw();


        } else {
            // Clears the old series only when the list holds data, so an empty or absent list is
            // left alone before the new list is set.
            if (MvpUtils.doesCollectionContainData(highChartView.getOptions().getSeries())) {
                highChartView.getOptions().getSeries().clear();
            }

            HIPie series = new HIPie();

            HIEvents events = new HIEvents();

            HIFunction legendItemClickFunc = new HIFunction("function() { return false; }");


            events.setLegendItemClick(legendItemClickFunc);
            series.setEvents(events);
            series.setEnableMouseTracking(false);
            series.setShowInLegend(false);
            series.setSize("120%");
            series.setInnerSize("80%");
            series.setBorderWidth(0);

            HashMap<String, Object> obtainedMarksMap = new HashMap<>();
            obtainedMarksMap.put("y", obtainedScore);
            obtainedMarksMap.put("color", "rgb(248, 153, 28)");

            HashMap<String, Object> totalMarksMap = new HashMap<>();
            // Same remainder rule as the builder: the obtained slice plus this slice equal
            // totalScore.
            totalMarksMap.put("y", totalScore - obtainedScore);
            totalMarksMap.put("color", "rgb(79, 134, 226)");

            series.setData(new ArrayList<>(Arrays.asList(obtainedMarksMap, totalMarksMap)));

            highChartView.getOptions().setSeries(new ArrayList<>(Arrays.asList(series)));
            // Both the view repaint and the chart redraw are requested after the new series is
            // set.
            highChartView.postInvalidate();
            highChartView.redraw();
        }
    }


    /**
     * Draws a full-circle solid gauge on a 0 to 100 scale, where yourScore fills that share of a
     * pale ring. For example, 75 fills three quarters of the circle. The pane background track and
     * the single data point share the same outer radius of 115% and inner radius of 80%, so the
     * coloured arc lies exactly on the track.
     */
    public HIOptions getPercentileGraphHIOptions(double yourScore) {

        HIOptions options = new HIOptions();


        HIChart chart = new HIChart();
        chart.setType("solidgauge");
        chart.setEvents(new HIEvents());

        options.setChart(chart);

        HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);

        options.setExporting(exporting);

        HICredits credits = new HICredits();
        credits.setEnabled(false);

        options.setCredits(credits);

        HITitle title = new HITitle();
        title.setText("");

        options.setTitle(title);

        HISubtitle subtitle = new HISubtitle();
        subtitle.setText("");

        options.setSubtitle(subtitle);

        HITooltip tooltip = new HITooltip();
        tooltip.hide();
        tooltip.setEnabled(false);

        options.setTooltip(tooltip);

        HILegend legend = new HILegend();
        legend.setEnabled(false);

        options.setLegend(legend);

        HIPane pane = new HIPane();
        // A 0 to 360 pane makes the gauge a closed ring instead of the default half circle.
        pane.setStartAngle(0);
        pane.setEndAngle(360);

        HIBackground hiBackground = new HIBackground();
        // These radii must match the data point's radius and inner radius set below, or the filled
        // arc and its track would not line up.
        hiBackground.setOuterRadius("115%");
        hiBackground.setInnerRadius("80%");
        hiBackground.setBorderWidth(0);
        hiBackground.setBackgroundColor(HIColor.initWithRGBA(236, 240, 250, 1.0));
        pane.setBackground(new ArrayList<>(Arrays.asList(hiBackground)));

        options.setPane(pane);

        final HIYAxis yaxis = new HIYAxis();
        yaxis.setMin(0);
        yaxis.setMax(100);
        yaxis.setLineWidth(0);
        // An empty tick list removes all ticks and labels, so only the track and the arc remain.
        yaxis.setTickPositions(new ArrayList<Number>());

        options.setYAxis(new ArrayList<HIYAxis>() {{
            add(yaxis);
        }});

        HIPlotOptions plotOptions = new HIPlotOptions();

        HISolidgauge solidgauge = new HISolidgauge();
        plotOptions.setSolidgauge(solidgauge);

        HIDataLabels hiDataLabels = new HIDataLabels();
        hiDataLabels.setEnabled(false);

        ArrayList<HIDataLabels> mList = new ArrayList<>();
        mList.add(hiDataLabels);
        plotOptions.getSolidgauge().setDataLabels(mList);
        // A round line cap with rounded ends gives the filled arc curved ends.
        plotOptions.getSolidgauge().setLinecap("round");
        plotOptions.getSolidgauge().setStickyTracking(false);
        plotOptions.getSolidgauge().setRounded(true);


        options.setPlotOptions(plotOptions);

        HISolidgauge series = new HISolidgauge();
        series.setName("Move");

        HIData data = new HIData();

        data.setColor(HIColor.initWithRGB(79, 134, 226));
        data.setRadius("115%");
        data.setInnerRadius("80%");
        // The value is read against the y axis range of 0 to 100, so values are expected as
        // percentages.
        data.setY(yourScore);

        HIEvents events = new HIEvents();

        HIFunction legendItemClickFunc = new HIFunction("function() { return false; }");

        events.setLegendItemClick(legendItemClickFunc);
        series.setEvents(events);
        series.setEnableMouseTracking(false);
        series.setData(new ArrayList<>(Arrays.asList(data)));

        options.setSeries(new ArrayList<>(Arrays.asList(series)));

        return options;

    }

    /**
     * Draws three concentric solid-gauge rings, each on a pale track of matching radius: the
     * student's score on the outer ring, the cut-off in the middle and the average on the inner
     * ring. All three share one y axis from 0 to 360, so each value fills value/360 of its ring.
     * For example, 270 fills three quarters.
     */
    public HIOptions getCutOffsComparatorGraphHiOptions(int studentScore, int cutOffScore, int averageScore) {
        HIOptions options = new HIOptions();


        HIChart chart = new HIChart();
        chart.setType("solidgauge");
        chart.setEvents(new HIEvents());

        options.setChart(chart);

        HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);

        options.setExporting(exporting);

        HICredits credits = new HICredits();
        credits.setEnabled(false);

        options.setCredits(credits);

        HITitle title = new HITitle();
        title.setText("");

        options.setTitle(title);

        HISubtitle subtitle = new HISubtitle();
        subtitle.setText("");

        options.setSubtitle(subtitle);

        HITooltip tooltip = new HITooltip();
        tooltip.hide();
        tooltip.setEnabled(false);

        options.setTooltip(tooltip);

        HILegend legend = new HILegend();
        legend.setEnabled(false);

        options.setLegend(legend);

        HIPane pane = new HIPane();
        pane.setStartAngle(0);
        pane.setEndAngle(360);

//  background for you
        HIBackground hiBackground1 = new HIBackground();
        // Outer track radii, 112% and 88%, must match the student data point's radii so the arc
        // lies on its track.
        hiBackground1.setOuterRadius("112%");
        hiBackground1.setInnerRadius("88%");
        hiBackground1.setBorderWidth(0);
        hiBackground1.setBackgroundColor(HIColor.initWithRGBA(236, 240, 250, 1.0));

//  background for cutoff
        HIBackground hiBackground2 = new HIBackground();
        // Middle track radii, 80% and 56%, pair with the cut-off data point below.
        hiBackground2.setOuterRadius("80%");
        hiBackground2.setInnerRadius("56%");
        hiBackground2.setBorderWidth(0);
        hiBackground2.setBackgroundColor(HIColor.initWithRGBA(222, 242, 230, 1.0));

//  background for Average
        HIBackground hiBackground3 = new HIBackground();
        // Inner track radii, 50% and 26%, pair with the average data point below.
        hiBackground3.setOuterRadius("50%");
        hiBackground3.setInnerRadius("26%");
        hiBackground3.setBorderWidth(0);
        hiBackground3.setBackgroundColor(HIColor.initWithRGBA(254, 240, 221, 1.0));
        // The order of the backgrounds follows the rings from the outside in, matching the order
        // of the series.
        pane.setBackground(new ArrayList<>(Arrays.asList(hiBackground1, hiBackground2, hiBackground3)));


        options.setPane(pane);

        final HIYAxis yaxis = new HIYAxis();
        yaxis.setMin(0);
        // A 0 to 360 scale sets how much of a ring a value fills; changing it rescales all three
        // rings at once.
        yaxis.setMax(360);
        yaxis.setLineWidth(0);
        yaxis.setTickPositions(new ArrayList<Number>());

        options.setYAxis(new ArrayList<HIYAxis>() {{
            add(yaxis);
        }});


        HIPlotOptions plotOptions = new HIPlotOptions();

        HISolidgauge solidgauge = new HISolidgauge();
        plotOptions.setSolidgauge(solidgauge);

        // A round line cap on the solid gauge gives each arc rounded ends.
        plotOptions.getSolidgauge().setLinecap("round");

        HILabel enable = new HILabel();
        enable.setEnabled(false);


        HIDataLabels hiDataLabels = new HIDataLabels();
        hiDataLabels.setEnabled(false);

        ArrayList<HIDataLabels> mList = new ArrayList<>();
        mList.add(hiDataLabels);


        plotOptions.getSolidgauge().setDataLabels(mList);
        plotOptions.getSolidgauge().setStickyTracking(false);
        plotOptions.getSolidgauge().setRounded(true);


        options.setPlotOptions(plotOptions);

        HISolidgauge series = new HISolidgauge();
        series.setName("Move");

        HIData studentScoreData = new HIData();

        studentScoreData.setColor(HIColor.initWithRGB(79, 134, 226));
        // Radii must equal the outer background's, so the student arc sits on its track.
        studentScoreData.setRadius("112%");
        studentScoreData.setInnerRadius("88%");
        studentScoreData.setY(studentScore);

        HIEvents events = new HIEvents();

        HIFunction legendItemClickFunc = new HIFunction("function() { return false; }");

        // One events object is shared by all three series, so any change to it affects every ring;
        // the later calls set the same handler again.
        events.setLegendItemClick(legendItemClickFunc);
        series.setEvents(events);
        series.setEnableMouseTracking(false);
        series.setData(new ArrayList<>(Arrays.asList(studentScoreData)));
//******************for you done******************//


        HISolidgauge series2 = new HISolidgauge();
        series2.setName("Exercise");

        HIData cutOffScoreData = new HIData();

        cutOffScoreData.setColor(HIColor.initWithRGB(52, 195, 143));
        // Radii match the middle background, so the cut-off arc sits on its track.
        cutOffScoreData.setRadius("80%");
        cutOffScoreData.setInnerRadius("56%");
        cutOffScoreData.setY(cutOffScore);

        events.setLegendItemClick(legendItemClickFunc);
        series2.setEvents(events);
        series2.setEnableMouseTracking(false);
        series2.setData(new ArrayList<>(Arrays.asList(cutOffScoreData)));
//******************for cut off done******************//


        HISolidgauge series3 = new HISolidgauge();
        series3.setName("Stand");

        HIData averageScoreData = new HIData();

        averageScoreData.setColor(HIColor.initWithRGB(249, 178, 84));
        // Radii match the inner background, so the average arc sits on its track.
        averageScoreData.setRadius("50%");
        averageScoreData.setInnerRadius("26%");
        averageScoreData.setY(averageScore);

        events.setLegendItemClick(legendItemClickFunc);
        series3.setEvents(events);
        series3.setEnableMouseTracking(false);
        series3.setData(new ArrayList<>(Arrays.asList(averageScoreData)));
//****************** for Average done******************//

        options.setSeries(new ArrayList<>(Arrays.asList(series, series2, series3)));

        return options;
    }

    /**
     * Draws the weekly trend: thin columns and a smoothed filled line over the same array of point
     * maps, with week labels on the x axis in the same positional order. Each map is one point.
     * The data labels read its y as a percentage and its z as the number of tests taken, so the
     * maps are expected to carry both keys.
     */
    public HIOptions getOverallReportAverageWeeklyPerformance(HashMap[] overallAverageWeeklyPerformanceDataPassed
            , ArrayList<String> weeklabelsPassed) {

        HIOptions options = new HIOptions();

        HIChart chart = new HIChart();


        HICredits credits = new HICredits();
        credits.setEnabled(false);

        options.setCredits(credits);


        HIExporting exporting = new HIExporting();
        exporting.setAllowHTML(false);
        exporting.setEnabled(false);

        options.setExporting(exporting);


        HISubtitle hiSubtitle = new HISubtitle();
        HITitle hiTitle = new HITitle();

        hiSubtitle.setText("");
        hiTitle.setText("");


        options.setSubtitle(hiSubtitle);
        options.setTitle(hiTitle);

        HILegend legend = new HILegend();
        legend.setEnabled(false);
        options.setLegend(legend);


        HICaption caption = new HICaption();
        caption.setText("");
        caption.setUseHTML(false);
        options.setCaption(caption);


        // Hidden series are left out of axis scaling; axes show even when there is no data; and
        // the chart reflows to fit when its container resizes.
        chart.setIgnoreHiddenSeries(true);
        chart.setShowAxes(true);
        chart.setReflow(true);

        options.setChart(chart);


        final HIXAxis xaxis = new HIXAxis();
        HITitle title = new HITitle();
        title.setText("");
        xaxis.setTitle(title);
        HILabels labels = new HILabels();
        HICSSObject hiStyle = new HICSSObject();
        hiStyle.setFontSize("10px");
        hiStyle.setColor("000000");
        hiStyle.setFontWeight("bold");
        // This labels object is also handed to the y axis below, so its style and any later format
        // change apply to both axes.
        labels.setStyle(hiStyle);
        xaxis.setLabels(labels);
        xaxis.setCategories(weeklabelsPassed);
        xaxis.setLineWidth(0);
        options.setXAxis(new ArrayList<HIXAxis>() {{
            add(xaxis);
        }});


        final HIYAxis yAxis = new HIYAxis();
        yAxis.setLabels(new HILabels());
        // Reuses the x axis labels object, so the format set next also changes the x axis labels.
        yAxis.setLabels(labels);
        yAxis.getLabels().setFormat("{value}");
        yAxis.setTitle(new HITitle());
        yAxis.getTitle().setText("Percentage");
        // A fixed 0 to 70 scale with a tick every 10 gives labels at 0, 10 through 70, and no grid
        // lines.
        yAxis.setMax(70);
        yAxis.setMin(0);
        yAxis.setTickInterval(10);
        yAxis.setGridLineWidth(0);

        // A second axis with an empty title, at index 1; no series here selects it, so both plot
        // against axis 0.
        final HIYAxis emptyYAxis = new HIYAxis();
        emptyYAxis.setLabels(new HILabels());
        emptyYAxis.setTitle(new HITitle());
        emptyYAxis.getTitle().setText("");


        options.setYAxis(new ArrayList<HIYAxis>(Arrays.asList(yAxis, emptyYAxis)));

        final HIColumn plotSeriesbar = new HIColumn();
        plotSeriesbar.setColor(HIColor.initWithHexValue("94BCFE"));
        plotSeriesbar.setSelected(false);
        plotSeriesbar.setAllowPointSelect(false);
        plotSeriesbar.setSeriesVisible(true);
        plotSeriesbar.setShowCheckbox(true);
        plotSeriesbar.setEnableMouseTracking(false);

        plotSeriesbar.setShadow(false);
        plotSeriesbar.setStickyTracking(false);
        // A maximum point width of 1 pixel turns each column into a thin vertical line under its
        // week.
        plotSeriesbar.setMaxPointWidth(1);


        // Both series are built from the same array, so each column stands under its spline point.
        plotSeriesbar.setData(new ArrayList<>(Arrays.asList(overallAverageWeeklyPerformanceDataPassed)));

        final HIAreaspline plotSeriesAreaSpline = new HIAreaspline();
        plotSeriesAreaSpline.setColor(HIColor.initWithHexValue("a2b0f1"));
        plotSeriesAreaSpline.setShowCheckbox(true);
        plotSeriesAreaSpline.setEnableMouseTracking(false);
        plotSeriesAreaSpline.setLineWidth(4);

        HIMarker hiMarker = new HIMarker();
        hiMarker.setLineColor("#a2b0f1");
        hiMarker.setLineWidth(3);
        hiMarker.setFillColor(HIColor.initWithHexValue("ffffff"));
        // White-filled markers with a coloured outline mark each weekly point on the line.
        plotSeriesAreaSpline.setMarker(hiMarker);
        plotSeriesAreaSpline.setFillColor(HIColor.initWithRGBA(241, 243, 253, 0.8));

        plotSeriesAreaSpline.setData(new ArrayList<>(Arrays.asList(overallAverageWeeklyPerformanceDataPassed)));

        HIPlotOptions plotOptions = new HIPlotOptions();
        HIAreaspline series = new HIAreaspline();
        plotOptions.setAreaspline(series);

        HIDataLabels dataLabels = new HIDataLabels();
        dataLabels.setEnabled(true);
        dataLabels.setUseHTML(true);
        // Labels are HTML: the value with a percent sign on the first line, then the point's z
        // value followed by "test given". For example, y 45 and z 3 read "45%" and "3 test given".
        dataLabels.setFormat("<span style=\"color:#4F86E2; font-size:8px; padding-left:13px;\">{point.y}%</span><br/> <span style=\"color:#9A9A9A; font-size:8px;\">" + "{point.z} test given </span><br/><br/>");
        dataLabels.setColor(HIColor.initWithHexValue("9A9A9A"));

        HIStyle style = new HIStyle();
        style.setFontSize("8px");
        style.setFontWeight("normal");

        dataLabels.setStyle(style);

        ArrayList<HIDataLabels> dataLabelsList = new ArrayList<>();
        dataLabelsList.add(dataLabels);


        // The labels are set on the area spline series itself, so only the line's points carry
        // them and the columns stay unlabelled.
        plotSeriesAreaSpline.setDataLabels(dataLabelsList);

        options.setPlotOptions(plotOptions);
        options.setSeries(new ArrayList<>(Arrays.asList(plotSeriesbar, plotSeriesAreaSpline)));
        return options;
    }


    /**
     * Draws a donut of the score against the rest of 100, with the value printed in the middle.
     * For example, 72.5 gives slices of 72.5 and 27.5 and the centre text "72.5%".
     */
    public HIOptions getScoreGraphForPreviousTestReportHIOptions(double yourScore) {

        HIOptions options = new HIOptions();

        HITitle title = new HITitle();
        // String.valueOf keeps the double's own form, so 80 shows as "80.0%".
        title.setText("<h1 style=\"color:#3b5ebe; font-weight:bold; font-size:15px;\">" + String.valueOf(yourScore)
                + "%</h1>");
        title.setAlign("center");
        title.setVerticalAlign("middle");
        // Centred vertically and nudged down 10 pixels, so the value sits in the hole of the ring.
        title.setY(10);

        options.setTitle(title);

        HISubtitle subtitle = new HISubtitle();
        subtitle.setText("");

        options.setSubtitle(subtitle);

        HICredits credits = new HICredits();
        credits.setEnabled(false);

        options.setCredits(credits);

        HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);

        options.setExporting(exporting);

        final HIYAxis yaxis = new HIYAxis();
        HITitle yaxistitle = new HITitle();
        yaxistitle.setText("Total percent market share");
        yaxis.setTitle(yaxistitle);
        yaxis.setVisible(false);

        options.setYAxis(new ArrayList<HIYAxis>() {{
            add(yaxis);
        }});

        HIPlotOptions plotOptions = new HIPlotOptions();

        HIPie pie = new HIPie();
        plotOptions.setPie(pie);

        HIDataLabels hiDataLabels = new HIDataLabels();
        hiDataLabels.setEnabled(false);

        ArrayList<HIDataLabels> mList = new ArrayList<>();
        mList.add(hiDataLabels);

        plotOptions.getPie().setDataLabels(mList);
        plotOptions.getPie().setCenter(new ArrayList<>(Arrays.asList("50%", "50%")));

        options.setPlotOptions(plotOptions);

        HILegend legend = new HILegend();
        legend.setEnabled(false);

        options.setLegend(legend);

        HIPie series = new HIPie();

        HIEvents events = new HIEvents();
        HIFunction legendItemClickFunc = new HIFunction("function() { return false; }");
        events.setLegendItemClick(legendItemClickFunc);


        series.setEvents(events);
        series.setEnableMouseTracking(false);
        series.setShowInLegend(false);
        // A size of 265% makes the ring much larger than the default plot fit, and the 85% hole
        // leaves a narrow band around the centre text.
        series.setSize("265%");
        series.setInnerSize("85%");
        series.setBorderWidth(0);

        HashMap<String, Object> obtainedMarksMap = new HashMap<>();
        obtainedMarksMap.put("y", yourScore);
        obtainedMarksMap.put("color", "rgba(69, 129, 224, 1)");

        HashMap<String, Object> totalMarksMap = new HashMap<>();
        // The remainder slice completes the ring to 100, so the coloured arc length equals the
        // score as a percentage.
        totalMarksMap.put("y", 100 - yourScore);
        totalMarksMap.put("color", "rgba(220, 235, 245, 1)");

        series.setData(new ArrayList<>(Arrays.asList(obtainedMarksMap, totalMarksMap)));

        options.setSeries(new ArrayList<>(Arrays.asList(series)));

        return options;

    }

}
