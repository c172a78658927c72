/*
 * Presents a weekly test report. It shows the percentage of questions answered correctly, tests
 * attempted, average time per question and a list of subject score-against-target rows. It also
 * draws a line chart of the user's performance across recent tests and a chart placing each
 * chapter by weightage and performance, which a toggle switches to a table. The host must pass the
 * report to getWeeklyTestReportData before the view is created, because onCreateView reads
 * weeklyTestReportModel once to pick the empty-state layout or call inItView. inItView binds the
 * widgets and fills the summary, advice list, chapter table and both charts from that model. On
 * first creation, a stored preference flag triggers a one-time scroll and a showcase hint on the
 * chapter-weightage info icon.
 */
package com.Mivinex.neetaiimspreparation.overallperformance.fragments;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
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
import com.Mivinex.neetaiimspreparation.TestReports.adapters.SummaryAndSuggestionAdapter;
import com.Mivinex.neetaiimspreparation.TestReports.models.GetPercentage;
import com.Mivinex.neetaiimspreparation.TestReports.models.ModelMastery;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.MaterialShowcaseSequence;
import com.Mivinex.neetaiimspreparation.MaterialShowcaseView;
import com.Mivinex.neetaiimspreparation.ShowcaseConfig;
import com.Mivinex.neetaiimspreparation.UtilShow;
import com.Mivinex.neetaiimspreparation.overallperformance.adapters.ChapterWeightageAdapter;
import com.Mivinex.neetaiimspreparation.overallperformance.adapters.ExpertAdviceAdapter;
import com.Mivinex.neetaiimspreparation.overallperformance.models.ModelExpertAdvice;
import com.Mivinex.neetaiimspreparation.overallperformance.models.ModelMockTestTrends;
import com.Mivinex.neetaiimspreparation.overallperformance.models.PracticeTestReportModel;
import com.Mivinex.neetaiimspreparation.overallperformance.models.WeeklyTestReportModel;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.facebook.FacebookSdk;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Keeps both charts' build state in fields; generateData and chapterWeightageData read the style
 * flags below and toggleCubic changes isCubic, so the order of calls changes how lines are drawn.
 */
public class WeeklyTestAnalysisFragment extends Fragment {
    /**
     * Style flags read by generateData for the performance line; chapterWeightageData reuses most
     * of them but always turns connecting lines off.
     */
    private boolean hasAxes = true;
    private boolean hasAxesNames = true;
    private boolean hasLines = true;
    private boolean hasPoints = true;
    /**
     * CIRCLE marks the performance chart points; STROKE_CIRCLE, an outlined circle, marks the
     * chapter-weightage points.
     */
    private ValueShape shape = ValueShape.CIRCLE;
    private ValueShape strokeshape = ValueShape.STROKE_CIRCLE;

    private boolean isFilled = false;
    private boolean hasLabels = false;
    /**
     * Flipped by each toggleCubic call; makeLineGraph calls it once, so after one build the
     * performance line is cubic, while the chapter chart, built earlier in inItView, still sees
     * false.
     */
    private boolean isCubic = false;
    private boolean hasLabelForSelected = false;
    private boolean hasGradientToTransparent = false;
    private LineChartData data;
    private LineChartView performanceChart;
    TextView x_axis_txt;
    TextView y_axis_txt;
    /**
     * Starts as an empty model; getWeeklyTestReportData replaces it, possibly with null, which
     * onCreateView treats the same as having no trend data.
     */
    WeeklyTestReportModel weeklyTestReportModel = new WeeklyTestReportModel();
    PracticeTestReportModel modelPracticeTestReport;
    TextView avg_time_text;
    TextView avg_time_text2;
    TextView que_correct_txt;
    TextView que_correct_txt2;
    TextView test_attempt_text;
    RelativeLayout expert_advice_cv;
    private CardView cv_notests;
    LinearLayout graph_layout;
    LinearLayoutManager linearLayoutManager;
    ExpertAdviceAdapter expert_advice_adapter;
    TextView txt_detail_analysis_text;
    ChapterWeightageAdapter adapter_chapterWeightage;
    RecyclerView rv_chaterweightage;
    LinearLayout button_layout;
    CardView cv_chapterweightage;
    RecyclerView recycler_view;
    TextView txt_chaptername;
    private TextView chapter_priority_text;
    private LineChartView chapterWeightageChart;
    private LineChartData data_cw;
    private boolean hasAxes_cw = true;
    private boolean hasAxesNames_cw = true;
    ImageView img_cw_info;
    ImageView circular_phy;
    ImageView circular_maths;
    ImageView circular_chem;
    TextView x_axis_cw;
    TextView y_axis_cw;
    /**
     * Checked shows the chapter table, unchecked shows the weightage chart; the listener is set in
     * inItView.
     */
    ToggleButton toggle_cw_state;
    RelativeLayout rl_graphview;
    LinearLayout rl_tableview;
    private TextView txt_jeeweightage;
    TextView txt_Summary_sugges;
    private NestedScrollView scrollview;

    /*MaterialShowcaseview*/
    private SharedPreferences showCaseSharePref;
    /**
     * Key for the showcase sequence, passed both to resetSingleUse in onCreateView and to the
     * sequence built in showButtonThree.
     */
    private static final String SHOWCASE_ID = "sub sequence example";
    private MaterialShowcaseSequence sequence;
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because inItView, scrollToView and showButtonThree look up or animate it
        // after this method returns.
        view = inflater.inflate(R.layout.weekly_test_report_fragment, container, false);
        // Built only for its effect on the host activity; the reference is not kept.
        new PreventScreenCapture(getActivity());

        txt_Summary_sugges = view.findViewById(R.id.txt_Summary_sugges);
        // A non-null model must return a non-null trend list, since size() is called on it; a null
        // model or zero trend entries show the empty-state layout and hide the summary title.
        if (weeklyTestReportModel == null || weeklyTestReportModel.getModelweeklyMockTestTrends_list().size() == 0) {
            RelativeLayout no_data_found_layout = view.findViewById(R.id.no_data_found_layout);
            RelativeLayout main_layout = view.findViewById(R.id.main_layout);
            TextView no_data_found_txt = view.findViewById(R.id.no_data_found_txt);
            no_data_found_txt.setText(LanguageConstants.you_have_not_taken_any_test_yet_please_take_test);
            main_layout.setVisibility(View.GONE);
            no_data_found_layout.setVisibility(View.VISIBLE);
            txt_Summary_sugges.setVisibility(View.GONE);
        } else {
            // Only reached with a model that has at least one trend entry.
            inItView();

            showCaseSharePref = SharedPrefrences.getPreferencesShowCase(getActivity());
            if (showCaseSharePref != null) {
                try {
                    // The preference flag makes the scroll and hint run once: it reads false until
                    // the block below stores true, so later creations skip this branch.
                    if (showCaseSharePref.getBoolean("testPrepChapterWeigtage", false) == false) {
                        MaterialShowcaseView.resetSingleUse(getActivity(), SHOWCASE_ID);
                        // Tablets skip the scroll; the hint is still shown on every device type.
                        if (Device_info.isTablet(getActivity()) == false) {
                            scrollToView();
                        }
                        showButtonThree();
                        // commit() writes synchronously, so the flag is stored before this method
                        // returns.
                        SharedPrefrences.setPreferencesShowCase(getActivity()).putBoolean("testPrepChapterWeigtage", true).commit();
                    }

                } catch (Exception e) {
                    // A failure while showing the hint is only logged, so the report view is still
                    // returned.
                    e.printStackTrace();
                }

            }
        }

        return view;
    }

    /**
     * Must run after onCreateView has set view and txt_Summary_sugges. Binds every widget, sets
     * the translated captions, wires the info icon and the graph/table toggle, then fills the
     * summary numbers, advice list, chapter table and both charts from weeklyTestReportModel.
     */
    public void inItView() {
        txt_Summary_sugges.setVisibility(View.VISIBLE);
        txt_chaptername = view.findViewById(R.id.txt_chaptername);

        txt_detail_analysis_text = view.findViewById(R.id.txt_detail_analysis_text);
        x_axis_txt = view.findViewById(R.id.x_axis_txt);
        y_axis_txt = view.findViewById(R.id.y_axis_txt);
        performanceChart = view.findViewById(R.id.chart);
        // Taps on a performance point go to ValueTouchListener, which toasts the percentage for
        // positive values.
        performanceChart.setOnValueTouchListener(new ValueTouchListener());

        que_correct_txt = view.findViewById(R.id.que_correct_txt);
        que_correct_txt2 = view.findViewById(R.id.que_correct_txt2);
        test_attempt_text = view.findViewById(R.id.test_attempt_text);
        avg_time_text = view.findViewById(R.id.avg_time_text);
        avg_time_text2 = view.findViewById(R.id.avg_time_text2);

        expert_advice_cv = view.findViewById(R.id.expert_advice_cv);
        cv_notests = view.findViewById(R.id.cv_notests);
        graph_layout = view.findViewById(R.id.graph_layout);
        recycler_view = view.findViewById(R.id.recycler_view);
        // An unfocusable nested list does not take focus on layout, which would make the enclosing
        // scroll view jump to it; rv_chaterweightage gets the same treatment below.
        recycler_view.setFocusable(false);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(linearLayoutManager);

        chapter_priority_text = view.findViewById(R.id.chapter_priority_text);
        txt_jeeweightage = view.findViewById(R.id.txt_jeeweightage);
        scrollview = view.findViewById(R.id.scrollview);

        x_axis_cw = view.findViewById(R.id.x_axis_cw);
        y_axis_cw = view.findViewById(R.id.y_axis_cw);
        chapterWeightageChart = view.findViewById(R.id.chart_cw);
        img_cw_info = view.findViewById(R.id.img_cw_info);

        circular_phy = view.findViewById(R.id.circular_phy);
        circular_chem = view.findViewById(R.id.circular_chem);
        circular_maths = view.findViewById(R.id.circular_maths);

        toggle_cw_state = view.findViewById(R.id.toggle_cw_state);

        rl_graphview = view.findViewById(R.id.rl_graphview);
        rl_tableview = view.findViewById(R.id.rl_tableview);
        button_layout = view.findViewById(R.id.button_layout);
        rv_chaterweightage = view.findViewById(R.id.rv_chaterweightage);
        rv_chaterweightage.setFocusable(false);
        cv_chapterweightage = view.findViewById(R.id.cv_chapterweightage);

        // Chapter chart captions: the vertical axis is performance and the horizontal axis is
        // chapter weightage, matching how chapterWeightageData places points.
        y_axis_cw.setText(LanguageConstants.performance_percentage); //percent
        x_axis_cw.setText(LanguageConstants.weightage_percentage);
        txt_jeeweightage.setText(LanguageConstants.weightage);

        TextView txt_performance_in_last_five_test = view.findViewById(R.id.txt_performance_in_last_five_test);
        TextView txt_your_performance = view.findViewById(R.id.txt_your_performance);
        TextView txt_performanceuponweightage = view.findViewById(R.id.txt_performanceuponweightage);
        TextView txt_test_attempted = view.findViewById(R.id.txt_test_attempted);

        TextView txt_chapter_weightage_analysis = view.findViewById(R.id.txt_chapter_weightage_analysis);


        txt_performanceuponweightage.setText(LanguageConstants.performance);
        txt_performance_in_last_five_test.setText(LanguageConstants.performance_in_last_five_practice_tests);
        txt_your_performance.setText(LanguageConstants.your_performance);
        txt_test_attempted.setText(LanguageConstants.attempted_test);
        que_correct_txt2.setText(LanguageConstants.question_attempted_correctly);
        avg_time_text2.setText(LanguageConstants.average_time_and_correct_question);
        txt_chapter_weightage_analysis.setText(LanguageConstants.chapter_weightage_analysis);
        txt_chaptername.setText(LanguageConstants.subject_chapter);
        txt_Summary_sugges.setText(LanguageConstants.summary_suggestions);

        chapterWeightageChart.setOnValueTouchListener(new ValueTouchListener_CW());
        // The info icon opens showinfoDialog; it is also the target of the first-run showcase
        // hint.
        img_cw_info.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                showinfoDialog();
            }
        });

        // The last pair of calls decides the start state: chapter table visible, graph hidden,
        // until the toggle listener below switches them.
        rl_graphview.setVisibility(View.VISIBLE);
        rl_tableview.setVisibility(View.GONE);
        rl_graphview.setVisibility(View.GONE);
        rl_tableview.setVisibility(View.VISIBLE);
        toggle_cw_state.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The chapter-priority caption belongs to the graph, so it is hidden whenever the
                // table is showing.
                if (isChecked) {
                    rl_graphview.setVisibility(View.GONE);
                    rl_tableview.setVisibility(View.VISIBLE);
                    chapter_priority_text.setVisibility(View.GONE);
                } else {
                    chapter_priority_text.setVisibility(View.VISIBLE);
                    rl_graphview.setVisibility(View.VISIBLE);
                    rl_tableview.setVisibility(View.GONE);
                }
            }
        });

        // One application code and course ID pair gets a different detail caption; the weightage
        // label is set to the same text as above.
        if (PPUConstants.APPLICATION_CODE == 5 && SharedPrefrences.getUserCourseID(getContext()) == 4)
        {
            txt_detail_analysis_text.setText(LanguageConstants.based_on_chapter_weightage_in_neet_and_your_performance_in_test);
            txt_jeeweightage.setText(LanguageConstants.weightage);
        }

        // onCreateView calls this only with a non-null model; the else branch draws placeholder
        // charts and gives the toggle the off_btn background.
        if (weeklyTestReportModel != null) {
            // Stays 0 when the total is missing or empty, or when either count fails to parse,
            // because the exception is caught before the display code.
            float percentage = 0;
            try {
                int correct_question_count = 0;
                int total_questions = 0;

                // The correct count is parsed only when a non-empty total is present; a
                // non-numeric value in either field throws into the catch below.
                if(weeklyTestReportModel.getTotal_questions() != null && (weeklyTestReportModel.getTotal_questions() != null
                    && !weeklyTestReportModel.getTotal_questions().equalsIgnoreCase("")))
                {
                    correct_question_count = Integer.parseInt(weeklyTestReportModel.getCorrect_question_count());
                    total_questions = Integer.parseInt(weeklyTestReportModel.getTotal_questions());
                }

                // GetPercentage turns the two counts into a float; with a missing total it
                // receives 0 and 0.
                percentage = new GetPercentage().getPercentage(correct_question_count, total_questions);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cuts the float's text to at most two decimals. Example: 66.666664 has its dot at
            // index 2 and length 9 > 5, so substring(0, 5) keeps '66.66'. 50.0 has length 4, not >
            // 5, so substring(0, 4) keeps '50.0'.
            String text = percentage + "";
            if (text.contains(".")) {
                ArrayList<Character> chars = new ArrayList<>();
                for (int i = 0; i < text.length(); i++) {
                    chars.add(text.charAt(i));
                }

                int point = chars.indexOf('.');
                int value = text.length();
                if (value > point + 3) {
                    value = point + 3;
                    point = value;
                } else {
                    value = point + 2;
                    point = value;
                }
                text = text.substring(0, point);
            }

            try {
                // The displayed value drops the decimals anyway: '66.66' parses to 66.66 and casts
                // to 66, giving '66% '. The trimmed text is shown only if parsing fails.
                int percentage_int = (int) Double.parseDouble(text);
                que_correct_txt.setText(percentage_int + "% ");
            } catch (NumberFormatException e) {
                e.printStackTrace();
                que_correct_txt.setText(text + "% ");
            }
            // Both values are shown as received from the model; the average time gets a ' Sec'
            // suffix.
            test_attempt_text.setText(weeklyTestReportModel.getTotal_tests_taken());
            avg_time_text.setText(weeklyTestReportModel.getQuestion_average_time() + " Sec");

            cv_notests.setVisibility(View.GONE);
            button_layout.setVisibility(View.VISIBLE);
            graph_layout.setVisibility(View.VISIBLE);
            expert_advice_cv.setVisibility(View.VISIBLE);
            // With data the toggle uses the chapter-weightage background; the no-data branch uses
            // off_btn, though both leave it enabled and clickable.
            toggle_cw_state.setBackgroundResource(R.drawable.toggle_chapterweightage);
            toggle_cw_state.setEnabled(true);
            toggle_cw_state.setClickable(true);
            // Must run after expert_advice_cv is made visible above, since it hides the card again
            // when there are no advice rows.
            setSummaryRecyclerView();

            // Looks the list up again and gives it a fresh manager. The linearLayoutManager field
            // now refers to this one, while recycler_view keeps the manager set in
            // setSummaryRecyclerView.
            rv_chaterweightage = view.findViewById(R.id.rv_chaterweightage);
            linearLayoutManager = new LinearLayoutManager(getActivity());
            rv_chaterweightage.setLayoutManager(linearLayoutManager);
            // The table card appears only for a non-empty mastery list; the chart below is built
            // either way, with placeholders when the list is null or empty.
            if (weeklyTestReportModel.getMasteries_list() != null && weeklyTestReportModel.getMasteries_list().size() > 0) {
                cv_chapterweightage.setVisibility(View.VISIBLE);
                adapter_chapterWeightage = new ChapterWeightageAdapter(getActivity(), weeklyTestReportModel.getMasteries_list(), 1);
                rv_chaterweightage.setAdapter(adapter_chapterWeightage);
            } else
                cv_chapterweightage.setVisibility(View.GONE);

            // The chapter chart is built before makeLineGraph flips isCubic, so its lines use the
            // initial false.
            chapterWeightageGraph(weeklyTestReportModel.getMasteries_list());
            makeLineGraph(weeklyTestReportModel.getModelweeklyMockTestTrends_list());
        }
        else
        {
            cv_notests.setVisibility(View.GONE);
            button_layout.setVisibility(View.GONE);
            graph_layout.setVisibility(View.VISIBLE);
            expert_advice_cv.setVisibility(View.GONE);
            toggle_cw_state.setEnabled(true);
            toggle_cw_state.setClickable(true);
            toggle_cw_state.setBackgroundResource(R.drawable.off_btn);
            // Null makes both builders draw placeholder points at y = -1.
            chapterWeightageGraph(null);
            makeLineGraph(null);
        }
    }

    /**
     * Each advice carries comma-separated parallel lists of subject names, scores, targets and
     * colour codes; one row is made per subject name with <b> tags stripped. Example: subjects
     * 'Physics,<b>Chemistry</b>' with scores '40,55' give rows Physics→40 and Chemistry→55. Score,
     * target and colour lists need at least as many entries as the subject list, or the indexing
     * throws.
     */
    private void setSummaryRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycler_view.setLayoutManager(layoutManager);
        // The advice list must be non-null; its size is read directly.
        ArrayList<ModelExpertAdvice> advices = weeklyTestReportModel.getModel_expert_advices();

        LinkedHashMap<String, HashMap<String, String>> map = new LinkedHashMap<>();
        ArrayList<String> list = new ArrayList<>();

        for (int i = 0; i < advices.size(); i++) {
            ModelExpertAdvice advice = advices.get(i);
            // Delimiter is comma
            String[] subjectName = advice.getSubject_name().split(",");
            String[] yourScore = advice.getYour_score().split(",");
            String[] target = advice.getTarget().split(",");
            String[] colorCode = advice.getColor_code().split(",");

            for (int j = 0; j < subjectName.length; j++) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("SubjectName", subjectName[j].replace("<b>", "").replace("</b>", ""));
                hashMap.put("ColorCode", colorCode[j].replace("<b>", "").replace("</b>", ""));
                hashMap.put("YourScore", yourScore[j].replace("<b>", "").replace("</b>", ""));
                hashMap.put("Target", target[j].replace("<b>", "").replace("</b>", ""));

                list.add(subjectName[j].replace("<b>", "").replace("</b>", ""));
                // Rows are keyed by cleaned subject name. A subject repeated across advices
                // overwrites its map entry while list keeps both names, so the adapter sees the
                // name twice, both pointing at the last values stored.
                map.put(subjectName[j].replace("<b>", "").replace("</b>", ""), hashMap);
            }
        }
        // No rows at all hides the whole advice card.
        if (map.size() > 0) {
            SummaryAndSuggestionAdapter adapter = new SummaryAndSuggestionAdapter(list, map);
            recycler_view.setAdapter(adapter);
        } else
            expert_advice_cv.setVisibility(View.GONE);
    }

    /**
     * Holds the most recent info dialog so the close button's listener can dismiss it; each
     * showinfoDialog call creates a new one and overwrites this field.
     */
    Dialog info;
    /**
     * Builds and shows a new info dialog with a translated title and description and a close
     * button.
     */
    private void showinfoDialog() {
        TextView info_desc_text;
        TextView txt_info;
        // Tablets use a separate dialog style.
        if (Device_info.isTablet(getActivity()))
            info = new Dialog(getActivity(), R.style.Instruction_Dialog_tab);
        else
            info = new Dialog(getActivity(), R.style.Instruction_Dialog);

        // A transparent window background lets the inflated layout define the dialog's visible
        // shape.
        if (info.getWindow() != null)
            info.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        LayoutInflater li = LayoutInflater.from(getActivity());
        View infoview = li.inflate(R.layout.nd_weekly_test_analysis_info_dialog, null);
        info.setContentView(infoview);

        info_desc_text = infoview.findViewById(R.id.info_desc_text);
        txt_info = infoview.findViewById(R.id.txt_info);
        ImageView cross_btn = infoview.findViewById(R.id.cross_btn);

        txt_info.setText(LanguageConstants.info);
        info_desc_text.setText(LanguageConstants.neet_analysis);
        cross_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guarded so a tap after dismissal does nothing.
                if (info.isShowing()) {
                    info.dismiss();
                }
            }
        });
        info.show();
    }

    /**
     * Scrolls the report so the chosen block sits at the top of the scroll view on the first draw
     * after layout.
     */
    private void scrollToView() {

        // The scroll position is only known once the layout is done, so scroll just before drawing.
        LinearLayout targetLayout = graph_layout;
        // With a model the target is button_layout; graph_layout is used only when the model is
        // null, and onCreateView calls this only with a model.
        if (weeklyTestReportModel != null) {
            targetLayout = button_layout;
        }
        final LinearLayout finalLinearLayoutt = targetLayout;
        runJustBeforeBeingDrawn(finalLinearLayoutt, new Runnable() {
            @Override
            public void run() {
                // A vertical nested scroll (axis value 2) is started and the jump dispatched so
                // nested-scrolling parents are told of it, then the nested scroll is stopped.
                scrollview.startNestedScroll(2);
                int[] location = new int[2];
                finalLinearLayoutt.getLocationOnScreen(location);
                // The offset is the target's on-screen top minus the scroll view's Y within its
                // parent; the scroll view is then set directly to that offset.
                int actualScrollPositionToAnimateTo = (int) (location[1] - scrollview.getY());
                scrollview.setScrollY(actualScrollPositionToAnimateTo);
                scrollview.dispatchNestedPreScroll(0, actualScrollPositionToAnimateTo, null, null);
                scrollview.dispatchNestedScroll(0, 0, 0, actualScrollPositionToAnimateTo, null);
                scrollview.stopNestedScroll();
            }
        });
    }

    /**
     * Registers a one-shot pre-draw listener: the runnable runs at the first pre-draw, when layout
     * positions are known, then the listener removes itself; returning true lets that frame draw.
     */
    public static void runJustBeforeBeingDrawn(final View view, final Runnable runnable) {
        final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                runnable.run();
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        };
        view.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    /**
     * Sets up the showcase look, fades the whole report in from 20% to full opacity over one
     * second, and only when the fade ends queues a hint on img_cw_info and connects the sequence.
     */
    private void showButtonThree() {

        // The thin typeface must exist in assets under showcase/; a missing file throws, and
        // onCreateView's catch absorbs it.
        Typeface typeFaceThin = Typeface.createFromAsset(getActivity().getAssets(), "showcase/Roboto-Thin.ttf");
        ShowcaseConfig config = new ShowcaseConfig();
        config.setTypeface(typeFaceThin);
        if (UtilShow.isZhCN()) {
            config.setContentTextSize(16);
            config.setButtonTextSize(18);
        } else {
            config.setContentTextSize(16);
            config.setButtonTextSize(18);
        }

        config.setMaskColor(Color.parseColor("#BF000000"));


        Log.e("MASTERY", "MASTERRRRRRRRRRRRRRR ");
        sequence = new MaterialShowcaseSequence(getActivity(), SHOWCASE_ID);
        sequence.setConfig(config);

        // Starting at 0.2 alpha keeps the report dim rather than hidden while the fade runs.
        AlphaAnimation fadeIn2 = new AlphaAnimation(0.2f, 1.0f);
        fadeIn2.setDuration(1000);
        fadeIn2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    // The hint is added only after the fade ends. Errors here are caught inside
                    // the listener, because onCreateView has already returned by the time this
                    // callback runs.
                    view.setVisibility(View.VISIBLE);
                    sequence.addSequenceItem(
                            new MaterialShowcaseView.Builder(getActivity())
                                    .setMaskColour(getResources().getColor(R.color.tabsScrollColor)).setTarget(img_cw_info)
                                    .setDismissText(LanguageConstants.got_it)
                                    .setContentText(LanguageConstants.view_your_detailed)
                                    .build()
                    );
                    sequence.connectToSubSequence();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        fadeIn2.setInterpolator(new AccelerateInterpolator());
        view.startAnimation(fadeIn2);
    }

    /**
     * Builds the performance chart. Data comes first, then automatic viewport calculation is
     * turned off so the fixed window from resetViewport holds. toggleCubic then rebuilds the data
     * from the stored model, not from the argument, and animates the vertical range to 0–100.
     */
    public void makeLineGraph(ArrayList<ModelMockTestTrends> weeklyReportChartData) {
        generateData(weeklyReportChartData);
        performanceChart.setViewportCalculationEnabled(false);
        resetViewport();
        toggleCubic();
    }

    /**
     * Turns each trend entry into a point at x = its index and y = the user's performance, with
     * the test date as its x label. A null, empty or '-'-containing performance is plotted as 0,
     * so entries '72.5' and '-' give points (0, 72.5) and (1, 0). A non-numeric value throws
     * NumberFormatException out of this method.
     */
    private void generateData(ArrayList<ModelMockTestTrends> weeklyTestGraphList) {
        List<Line> lines = new ArrayList<>();
        List<String> axisValues = new ArrayList<>();
        List<PointValue> values = new ArrayList<>();
        List<PointValue> avg_values = new ArrayList<>();
        if (weeklyTestGraphList != null && weeklyTestGraphList.size() > 0) {
            int a = 0;
            for (int i = 0; i < weeklyTestGraphList.size(); i++) {
                String stdPerformanceStr = weeklyTestGraphList.get(i).getUser_performance();
                String stdAvgPerformanceStr = weeklyTestGraphList.get(i).getPeer_average_performance();
                if (stdPerformanceStr == null || stdPerformanceStr.length() <= 0 || stdPerformanceStr.contains("-") || stdPerformanceStr.isEmpty()) {
                    stdPerformanceStr = "0";
                }
                if (stdAvgPerformanceStr == null || stdAvgPerformanceStr.length() <= 0 || stdAvgPerformanceStr.contains("-")) {
                    stdAvgPerformanceStr = "0";
                }

                axisValues.add(weeklyTestGraphList.get(i).getTest_date());
                System.out.println("Avg_list yval>5 yourperf weekly " + stdPerformanceStr + " , " + a);
                if (stdPerformanceStr.length() > 0) {
                    values.add(new PointValue(a, Float.parseFloat(stdPerformanceStr)));
                }
                avg_values.add(new PointValue(a, Float.parseFloat(stdPerformanceStr)));
                a++;
            }
        } else {
            // Without data, five placeholder tests are plotted at y = -1, below the 0–100 window
            // set later, so no points show.
            axisValues.add("Test1");
            axisValues.add("Test2");
            axisValues.add("Test3");
            axisValues.add("Test4");
            axisValues.add("Test5");

            values.add(new PointValue(0, Float.parseFloat("-1")));
            values.add(new PointValue(1, Float.parseFloat("-1")));
            values.add(new PointValue(2, Float.parseFloat("-1")));
            values.add(new PointValue(3, Float.parseFloat("-1")));
            values.add(new PointValue(4, Float.parseFloat("-1")));

            avg_values.add(new PointValue(0, Float.parseFloat("-1")));
            avg_values.add(new PointValue(1, Float.parseFloat("-1")));
            avg_values.add(new PointValue(2, Float.parseFloat("-1")));
            avg_values.add(new PointValue(3, Float.parseFloat("-1")));
            avg_values.add(new PointValue(4, Float.parseFloat("-1")));
        }
        // The user line takes the shared style flags, so whether it is curved follows isCubic at
        // build time.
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

        Line avg_line = new Line(avg_values);
        avg_line.setColor(Color.parseColor("#969696"));
        avg_line.setShape(shape);
        avg_line.setCubic(isCubic);
        avg_line.setFilled(isFilled);
        avg_line.setHasLabels(hasLabels);
        avg_line.setHasLabelsOnlyForSelected(hasLabelForSelected);
        avg_line.setHasLines(hasLines);
        avg_line.setHasPoints(hasPoints);
        avg_line.setHasGradientToTransparent(hasGradientToTransparent);

        data = new LineChartData(lines);
        if (hasAxes) {
            Axis axisX = new Axis();
            Axis axisY = new Axis().setHasLines(false);
            if (hasAxesNames) {
                axisX.setName("Percentage(%)");
                axisY.setName("Axis Y");
            }
            data.setAxisXBottom(axisX);
            data.setAxisYLeft(axisY);
        } else {
            data.setAxisXBottom(null);
            data.setAxisYLeft(null);
        }

        // Fills seven label slots at x = 0 to 6 from the dates; a missing date is caught and
        // labelled ''. Example: three dates give d0, d1, d2, '', '', '', ''. Dates past the
        // seventh get no label.
        int k = 0;
        List<Float> xyAxisValues_X = new ArrayList<>();
        List<String> xyAxisValues_Y = new ArrayList<>();
        List<Axis> newaxisY = new ArrayList<>();
        for (int j = 0; j <= 6; j++) {
            xyAxisValues_X.add((float) k);
            if (axisValues.size() > 0) {
                try {
                    xyAxisValues_Y.add(axisValues.get(j));
                } catch (Exception e) {
                    xyAxisValues_Y.add(String.valueOf(""));
                }
            } else
                xyAxisValues_Y.add(String.valueOf(""));
            k++;
        }

        List<AxisValue> axisTopXValues = new ArrayList<>();
        int b = 0;
        for (int i = 1; i <= 100; i++) {
            AxisValue axisValue = new AxisValue(b);
            axisValue.setLabel(String.valueOf(i));
            axisValue.setValue(i);
            axisTopXValues.add(axisValue);
            b++;
        }
        int textSize;
        // Axis text is 14 on tablets and 10 on phones.
        if(Device_info.isTablet(getContext()))
            textSize = 14;
        else
            textSize = 10;
        // Vertical axis from 0 to 100 in steps of 20, with grid lines in the line colour.
        Axis axisY = Axis.generateAxisFromRange(0f, 100f, 20f);
        axisY.setTextSize(textSize);
        axisY.setHasLines(true);
        axisY.setLineColor(Color.parseColor("#5E74DA"));
        // The bottom axis uses the seven slot labels as fixed values instead of generated ones, so
        // label i sits under point i.
        Axis axisX = Axis.generateAxisFromCollection(xyAxisValues_X, xyAxisValues_Y);
        axisX.setAutoGenerated(false);
        axisX.setTextSize(textSize);
        axisX.setHasLines(false);
        axisX.setHasTiltedLabels(false);
        axisX.setLineColor(Color.parseColor("#5E74DA"));

        LineChartData lineChartData = new LineChartData();
        lineChartData.setLines(lines);
        lineChartData.setAxisYLeft(axisY);
        lineChartData.setAxisXBottom(axisX);
        // Touch selection is on so taps reach ValueTouchListener; zoom is off so gestures don't
        // alter the fixed window.
        performanceChart.setValueSelectionEnabled(true);
        performanceChart.setZoomEnabled(false);
        lineChartData.setBaseValue(Float.NEGATIVE_INFINITY);
        performanceChart.setLineChartData(lineChartData);
    }


    /**
     * Copies the chart's maximum viewport and overwrites all four edges. With x from 0 to 5, six
     * slots are visible and the seventh label at x = 6 lies outside. makeLineGraph disables the
     * chart's own viewport calculation so this window is kept.
     */
    private void resetViewport() {
        // Reset viewport height range to (1,100)
        final Viewport v = new Viewport(performanceChart.getMaximumViewport());
        v.bottom = 1;
        v.top = 100;
        v.left = 0;
        v.right = 5;
        performanceChart.setMaximumViewport(v);
        performanceChart.setCurrentViewport(v);
    }

    /**
     * Flips isCubic, rebuilds the data from the stored model, and animates the vertical range to
     * 0–100, keeping x from the existing maximum viewport. When cubic, the maximum is set first
     * and the current window animated; otherwise the current window animates and the maximum
     * follows when the animation ends.
     */
    private void toggleCubic() {
        isCubic = !isCubic;
        if (weeklyTestReportModel != null)
            generateData(weeklyTestReportModel.getModelweeklyMockTestTrends_list());
        else
            generateData(null);

        if (isCubic) {
            Viewport v = new Viewport(performanceChart.getMaximumViewport());
            v.bottom = 0;
            v.top = 100;
            performanceChart.setMaximumViewport(v);
            performanceChart.setCurrentViewportWithAnimation(v);
        } else {
            Viewport v = new Viewport(performanceChart.getMaximumViewport());
            v.bottom = 0;
            v.top = 100;
            performanceChart.setViewportAnimationListener(new ChartAnimationListener() {

                @Override
                public void onAnimationStarted() {

                }

                @Override
                public void onAnimationFinished() {
                    // Apply the maximum viewport once the animation ends, then stop listening.
                    performanceChart.setMaximumViewport(v);
                    performanceChart.setViewportAnimationListener(null);
                }
            });
            performanceChart.setCurrentViewportWithAnimation(v);
        }
    }

    /**
     * Must be called before the view is created, since onCreateView reads the model once to choose
     * between the empty state and the full report; null is accepted and shows the empty state.
     */
    public void getWeeklyTestReportData(WeeklyTestReportModel weeklyTestReportModel, PracticeTestReportModel modelPracticeTestReport) {
        this.weeklyTestReportModel = weeklyTestReportModel;
        this.modelPracticeTestReport = modelPracticeTestReport;
    }

    /**
     * Fills the chapter chart, turns off viewport calculation so the fixed window holds, then
     * applies that window.
     */
    public void chapterWeightageGraph(ArrayList<ModelMastery> masterList) {
        chapterWeightageData(masterList);
        chapterWeightageChart.setViewportCalculationEnabled(false);
        resetViewport_cw();
    }

    /**
     * Scales chapter weightages so the largest sits at x = 5 and labels the x axis in fifths of
     * it. Example: a largest weightage of 20 gives div_max 4 and axisValues
     * '4','4','8','12','16','20'. The label loop then writes '0','4','8','12','16','20','' at x =
     * 0–6. A chapter of weightage 12 lands at x = 12/4 = 3, under '12'. Any exception here is
     * caught at the end, skipping setLineChartData.
     */
    private void chapterWeightageData(ArrayList<ModelMastery> masterList) {
        try {
            ArrayList<Float> weightageList = new ArrayList<>();
            DecimalFormat formatter = new DecimalFormat("###.##");

            List<Line> lines = new ArrayList<>();
            List<String> axisValues = new ArrayList<>();
            float max = 0.0f;
            float div_max = 0.0f;
            float sum = 0.0f;

            // Only the count of these six entries is used: it sets how many labels axisValues
            // receives.
            List<String> y_axis_data = new ArrayList<>();
            y_axis_data.add("0");
            y_axis_data.add("5");
            y_axis_data.add("10");
            y_axis_data.add("15");
            y_axis_data.add("20");
            y_axis_data.add("25");
            if (masterList != null && masterList.size() > 0) {
                for (int i = 0; i < masterList.size(); i++) {
                    // Each weightage must parse as a float; a failure lands in the outer catch.
                    weightageList.add(Float.parseFloat(masterList.get(i).getJEEWeightage()));
                }
                Float max_float = Float.valueOf(Collections.max(weightageList));
                System.out.println("MAX FLOAT VALUE " + max_float);
                max = max_float;
                for (int i = 0; i < y_axis_data.size(); i++) {
                    if (i == 0) {
                        // The first entry and the first addition both add div_max, so
                        // axisValues[0] and [1] are equal; the label loop writes '0' at index 0
                        // instead of reading it.
                        div_max = max / 5;
                        axisValues.add(String.valueOf(formatter.format(div_max)));
                    } else {
                        sum = sum + div_max;
                        axisValues.add(String.valueOf(formatter.format(sum)));
                    }
                }
            }

            int b = 0;
            List<Float> xyAxisValues_X = new ArrayList<>();
            List<String> xyAxisValues_Y = new ArrayList<>();
            List<Axis> newaxisY = new ArrayList<>();
            for (int j = 0; j <= 6; j++) {
                xyAxisValues_X.add((float) b);
                if (axisValues.size() > 0) {
                    try {
                        if (j == 0)
                            xyAxisValues_Y.add("0");
                        else
                            xyAxisValues_Y.add(axisValues.get(j));
                    } catch (Exception e) {
                        xyAxisValues_Y.add(String.valueOf(""));
                    }
                } else
                    xyAxisValues_Y.add(String.valueOf(""));
                b++;
            }

            List<PointValue> values_X = new ArrayList<>();
            List<PointValue> values_Y = new ArrayList<>();
            List<PointValue> values_Z = new ArrayList<>();
            // default subject colours
            String phyColor = "#657CEA";
            String mathsColor = "#EAC665";
            String chemColor = "#FE7A78";
            if (masterList != null && masterList.size() > 0) {
                for (int i = 0; i < masterList.size(); i++) {
                    String jee_weigtage = masterList.get(i).getJEEWeightage();
                    String Perf_weightage = masterList.get(i).getPerformanceUponWeightage();
                    // A performance of exactly '0' is plotted at y = 0.5.
                    if (Perf_weightage != null && Perf_weightage.equalsIgnoreCase("0")) {
                        Perf_weightage = "0.5";
                    }

                    float div_jee = 0.0f;
                    // Points use x = weightage / div_max, rounded through the two-decimal
                    // formatter, and y = performance.
                    div_jee = (Float.parseFloat(jee_weigtage) / div_max);
                    // Subjects are matched by lowercase substring in the order phy, math, chem; a
                    // chapter matching none is left off the chart. Each match also overwrites that
                    // subject's colour, so the last chapter of a subject decides it.
                    if (masterList.get(i).getSubject_name().toLowerCase().contains("phy")) {
                        phyColor = masterList.get(i).getSubject_color();
                        PointValue point = new PointValue(Float.valueOf(formatter.format(div_jee)), Float.parseFloat(Perf_weightage));
                        point.setChapterName(masterList.get(i).getChapter_name());
                        values_X.add(point);
                    } else if (masterList.get(i).getSubject_name().toLowerCase().contains("math")) {
                        mathsColor = masterList.get(i).getSubject_color();
                        PointValue point = new PointValue(Float.valueOf(formatter.format(div_jee)), Float.parseFloat(Perf_weightage));
                        point.setChapterName(masterList.get(i).getChapter_name());
                        values_Y.add(point);
                    } else if (masterList.get(i).getSubject_name().toLowerCase().contains("chem")) {
                        chemColor = masterList.get(i).getSubject_color();
                        PointValue point = new PointValue(Float.valueOf(formatter.format(div_jee)), Float.parseFloat(Perf_weightage));
                        point.setChapterName(masterList.get(i).getChapter_name());
                        values_Z.add(point);
                    }
                }
            } else {
                // No data: seven placeholder points per series at y = -1, below the window's
                // bottom of 1.
                values_X.add(new PointValue(0, Float.parseFloat("-1")));
                values_X.add(new PointValue(1, Float.parseFloat("-1")));
                values_X.add(new PointValue(2, Float.parseFloat("-1")));
                values_X.add(new PointValue(3, Float.parseFloat("-1")));
                values_X.add(new PointValue(4, Float.parseFloat("-1")));
                values_X.add(new PointValue(5, Float.parseFloat("-1")));
                values_X.add(new PointValue(6, Float.parseFloat("-1")));
                values_Y.add(new PointValue(0, Float.parseFloat("-1")));
                values_Y.add(new PointValue(1, Float.parseFloat("-1")));
                values_Y.add(new PointValue(2, Float.parseFloat("-1")));
                values_Y.add(new PointValue(3, Float.parseFloat("-1")));
                values_Y.add(new PointValue(4, Float.parseFloat("-1")));
                values_Y.add(new PointValue(5, Float.parseFloat("-1")));
                values_Y.add(new PointValue(6, Float.parseFloat("-1")));
                values_Z.add(new PointValue(0, Float.parseFloat("-1")));
                values_Z.add(new PointValue(1, Float.parseFloat("-1")));
                values_Z.add(new PointValue(2, Float.parseFloat("-1")));
                values_Z.add(new PointValue(3, Float.parseFloat("-1")));
                values_Z.add(new PointValue(4, Float.parseFloat("-1")));
                values_Z.add(new PointValue(5, Float.parseFloat("-1")));
                values_Z.add(new PointValue(6, Float.parseFloat("-1")));
            }

            // Each series sits in its own try, so an unparsable colour drops only that series and
            // its legend swatch, not the whole chart.
            try {
                Line line_x = new Line(values_X);
                line_x.setColor(Color.parseColor(phyColor));
                line_x.setShape(strokeshape);
                line_x.setCubic(isCubic);
                line_x.setFilled(isFilled);
                line_x.setHasLabels(hasLabels);
                line_x.setHasLabelsOnlyForSelected(hasLabelForSelected);
                // Connecting lines are off for all three series, so the chart shows points only.
                line_x.setHasLines(false);
                line_x.setHasPoints(hasPoints);
                line_x.setHasGradientToTransparent(hasGradientToTransparent);
                lines.add(line_x);

                ModifyCircularStroke(circular_phy, Color.parseColor(phyColor));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Line line_y = new Line(values_Y);
                line_y.setColor(Color.parseColor(mathsColor));
                line_y.setShape(strokeshape);
                line_y.setCubic(isCubic);
                line_y.setFilled(isFilled);
                line_y.setHasLabels(hasLabels);
                line_y.setHasLabelsOnlyForSelected(hasLabelForSelected);
                line_y.setHasLines(false);
                line_y.setHasPoints(hasPoints);
                line_y.setHasGradientToTransparent(hasGradientToTransparent);
                lines.add(line_y);

                ModifyCircularStroke(circular_chem, Color.parseColor(chemColor));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Line line_z = new Line(values_Z);
                line_z.setColor(Color.parseColor(chemColor));
                line_z.setShape(strokeshape);
                line_z.setCubic(isCubic);
                line_z.setFilled(isFilled);
                line_z.setHasLabels(hasLabels);
                line_z.setHasLabelsOnlyForSelected(hasLabelForSelected);
                line_z.setHasLines(false);
                line_z.setHasPoints(hasPoints);
                line_z.setHasGradientToTransparent(hasGradientToTransparent);
                lines.add(line_z);

                ModifyCircularStroke(circular_maths, Color.parseColor(mathsColor));
            } catch (Exception e) {
                e.printStackTrace();
            }

            data_cw = new LineChartData(lines);

            if (hasAxes_cw) {
                Axis axisX = new Axis();
                Axis axisY = new Axis().setHasLines(false);
                if (hasAxesNames_cw) {
                    axisX.setName("Percentage(%)");
                    axisY.setName("Axis Y");
                }
                data_cw.setAxisXBottom(axisX);
                data_cw.setAxisYLeft(axisY);
            } else {
                data_cw.setAxisXBottom(null);
                data_cw.setAxisYLeft(null);
            }

            List<AxisValue> axisTopXValues = new ArrayList<>();
            int b1 = 0;
            for (int i = 1; i <= 100; i++) {
                AxisValue axisValue = new AxisValue(b1);
                axisValue.setLabel(String.valueOf(i));
                axisValue.setValue(i);
                axisTopXValues.add(axisValue);
                b1++;
            }

            // Unlike the performance chart, this chart uses a fixed text size of 10 and tilted
            // bottom labels.
            Axis axisY = Axis.generateAxisFromRange(0f, 100f, 20f);
            axisY.setTextSize(10);
            axisY.setHasLines(true);
            axisY.setLineColor(Color.parseColor("#969696"));
            // The seven weightage labels sit at x = 0–6, the same scale the points use.
            Axis axisX = Axis.generateAxisFromCollection(xyAxisValues_X, xyAxisValues_Y);
            axisX.setAutoGenerated(false);
            axisX.setTextSize(10);
            axisX.setHasLines(false);
            axisX.setHasTiltedLabels(true);
            axisX.setLineColor(Color.parseColor("#969696"));
            LineChartData lineChartData = new LineChartData();
            lineChartData.setLines(lines);
            lineChartData.setAxisYLeft(axisY);
            lineChartData.setAxisXBottom(axisX);
            chapterWeightageChart.setValueSelectionEnabled(true);
            chapterWeightageChart.setZoomEnabled(false);
            lineChartData.setBaseValue(Float.NEGATIVE_INFINITY);
            chapterWeightageChart.setLineChartData(lineChartData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All four edges are overwritten after copying, so taking the copy from performanceChart gives
     * the same window as copying this chart's own. x from 0 to 5 matches the scaling that puts the
     * largest weightage at 5.
     */
    private void resetViewport_cw() {
        // Reset viewport height range to (1,100)
        final Viewport v = new Viewport(performanceChart.getMaximumViewport());
        v.bottom = 1;
        v.top = 100;
        v.left = 0;
        v.right = 5;
        chapterWeightageChart.setMaximumViewport(v);
        chapterWeightageChart.setCurrentViewport(v);
    }

    /**
     * mutate() gives this view its own drawable state, so recolouring doesn't affect other users
     * of the same resource. The resource must be a LayerDrawable whose oval_lay layer is a
     * GradientDrawable, or the casts throw. The stroke width is 5 pixels.
     */
    private void ModifyCircularStroke(ImageView imgview, int color) {
        Drawable drawable = getResources().getDrawable(R.drawable.circular_stroked_cw).mutate();
        GradientDrawable shape = (GradientDrawable) ((LayerDrawable) drawable)
                .findDrawableByLayerId(R.id.oval_lay);
        shape.setStroke(5, color);
        imgview.setBackground(drawable);
    }


    /**
     * Toasts the tapped point's chapter name, set in chapterWeightageData; the toast's offsets are
     * the point's chart values plus 10, used as pixel offsets.
     */
    private class ValueTouchListener_CW implements LineChartOnValueSelectListener {
        @Override
        public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
            Toast toast = Toast.makeText(FacebookSdk.getApplicationContext(), "" + value.getChapterName(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, (int) value.getX() + 10, (int) value.getY() + 10);
            toast.show();
        }

        @Override
        public void onValueDeselected() {
        }
    }

    /**
     * Only positive y values toast, so placeholder points at -1 and zero-performance points give
     * no message.
     */
    private class ValueTouchListener implements LineChartOnValueSelectListener {
        @Override
        public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
            if (value.getY() > 0)
                Toast.makeText(getActivity(), "Total Percentage: " + value.getY() + " %", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onValueDeselected() {
        }
    }
}
