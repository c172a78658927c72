/*
 * Builds one subject's page of a test report from a ModelReportSubjectWise and an optional
 * expert-advice model. The host hands both over through getSubjectwise_report_data before the view
 * is created. onCreateView picks a layout, then inItView binds the page: the score, a thin pie of
 * correct, incorrect and skipped counts, an optional rank pager, difficulty bars and expert
 * advice. It also binds two chapter lists that start at five rows when longer, each with a
 * view-more toggle. make_graph turns the same mastery list into a scatter chart of weightage
 * against performance with fixed axes. Taps on the detail buttons fetch question-wise data and
 * open a report activity, and the info icons show popups.
 */
package com.Mivinex.neetaiimspreparation.TestReports.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.ChartLib.listener.LineChartOnValueSelectListener;
import com.Mivinex.neetaiimspreparation.ChartLib.model.Axis;
import com.Mivinex.neetaiimspreparation.ChartLib.model.AxisValue;
import com.Mivinex.neetaiimspreparation.ChartLib.model.Line;
import com.Mivinex.neetaiimspreparation.ChartLib.model.LineChartData;
import com.Mivinex.neetaiimspreparation.ChartLib.model.PointValue;
import com.Mivinex.neetaiimspreparation.ChartLib.model.ValueShape;
import com.Mivinex.neetaiimspreparation.ChartLib.model.Viewport;
import com.Mivinex.neetaiimspreparation.ChartLib.view.LineChartView;
import com.Mivinex.neetaiimspreparation.Practice_Test.Tasks.IfDifficultyWiseAdvance;
import com.Mivinex.neetaiimspreparation.Practice_Test.adapters_practice.SummarySubjectWiseAdapter;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestReports.QuestionWiseAnalysisReportActivity;
import com.Mivinex.neetaiimspreparation.TestReports.adapters.ChapterWeightageTopicAdapter;
import com.Mivinex.neetaiimspreparation.TestReports.adapters.MasterySubjectAdapter;
import com.Mivinex.neetaiimspreparation.TestReports.adapters.OverallRankPagerAdapter;
import com.Mivinex.neetaiimspreparation.TestReports.models.GetPercentage;
import com.Mivinex.neetaiimspreparation.TestReports.models.ModelCategoryWiseQuestion;
import com.Mivinex.neetaiimspreparation.TestReports.models.ModelMastery;
import com.Mivinex.neetaiimspreparation.TestReports.models.ModelPerfromanceDifficulty;
import com.Mivinex.neetaiimspreparation.TestReports.models.ModelReportSubjectWise;
import com.Mivinex.neetaiimspreparation.TestReports.models.ModelSubjectWiseExpert;
import com.Mivinex.neetaiimspreparation.TestReports.tasks.FetchTestReportDifficultyWise;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.CustomPieChart.PieChart;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.MaterialShowcaseSequence;
import com.Mivinex.neetaiimspreparation.MaterialShowcaseView;
import com.Mivinex.neetaiimspreparation.ShowcaseConfig;
import com.Mivinex.neetaiimspreparation.UtilShow;
import com.Mivinex.neetaiimspreparation.recordedLecture.TakeTestCommon;
import com.Mivinex.neetaiimspreparation.utility.PieChartUtility;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.VerticalTextView;
import com.google.android.material.tabs.TabLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the click listener for every button and icon wired in inItView, and onClick dispatches
 * by view id. The report fields must be filled by getSubjectwise_report_data before the framework
 * calls onCreateView. Layout choice and all binding read them there, and the page is bound only
 * once, in inItView.
 */
public class SubjectAnalysisReportFragment extends Fragment implements View.OnClickListener {
    /**
     * Key passed to MaterialShowcaseSequence in showButtonThree to identify this walkthrough
     * sequence.
     */
    private final String SHOWCASE_ID = "sub sequence example";
    /**
     * Copied from getSubjectwise_report_data; it stays at -1 until that call.
     */
    int overlay_count = -1;
    private PieChart piechart_progress;
    /**
     * isViewMoreClicked tracks whether the chapter weightage list is expanded. The other four
     * flags come from getSubjectwise_report_data and steer the layout choice, section visibility
     * and the test type sent when fetching question-wise data.
     */
    private boolean isViewMoreClicked, isWeeklyTestAdvance, crashCourseWeeklyTest, isPredefinedTest, isCustomTest;
    private TextView txtMastery, txtWeightage;
    private MaterialShowcaseSequence sequence;
    private View view;
    private SharedPreferences showCaseSharePref;
    private String subject_name = "", subject_id = "";
    private TextView scoreText, totalScore;
    private RecyclerView subjectwise_recycler_view, expert_advice_recyclerview;
    private TextView performance_txt, correct_txt_pie, incorrect_txt_pie, skipped_txt_pie, partial_txt_pie;
    /**
     * Starts as an empty model so inItView has an object to read even if
     * getSubjectwise_report_data never replaces it. The rank getters on it are called without a
     * null check, in both onCreateView and inItView.
     */
    private ModelReportSubjectWise model_report_subjectWise = new ModelReportSubjectWise();
    private TextView txt_chaptername, txt_performanceuponweightage, x_axis_txt;
    private VerticalTextView y_axis_txt;
    private CardView pie_chart_card;
    private TextView txt_correct, txt_incorrect, txt_skipped, txt_summary_suggestions, text_performance;
    /**
     * Stays null unless the first overload of getSubjectwise_report_data supplies it; null hides
     * the expert-advice section.
     */
    private ModelSubjectWiseExpert model_subjectWise_expert;
    private TextView txt_score;
    private TextView txt_chapter_weightage_analysis;
    private TextView chapter_priority_text;
    private OverallRankPagerAdapter adapter;
    private TabLayout viewpagerDotLayout;
    private CardView testRankCard, perf_diff_cardview;
    private TextView rankCardTitle;
    private ViewPager viewpager;
    /**
     * Read from shared preferences in inItView and passed to OverallRankPagerAdapter. Only the
     * value 1 shows the pager dots.
     */
    private int isEMSCCUser;

    /**
     * Reused for each list built in inItView; after that method it holds the mastery list's
     * manager.
     */
    private LinearLayoutManager linearLayoutManager;
    private ToggleButton toggle_cw_state;
    private DifficultyWiseQuestionsAdapter difficultyWiseQuestionsAdapter;
    private NestedScrollView nestedScrollView;
    private LinearLayout rl_tableview, ll_chapterweightageanalysis, ll_mastery_view, ll_expert;
    private RelativeLayout rl_graphview;
    private RecyclerView rv_chaterweightage, mastery_recyclerview;
    private TextView tv_viewmore_chapterweightage;
    private ChapterWeightageAdapter chapterWeightageAdapter;
    private LineChartView chapterWeightageChart;
    private LineChartData data;
    private ImageView img_cw_info, img_cw_mastery;
    /**
     * Chart switches read by generateData. hasAxes and hasAxesNames shape the axes of the data
     * field; the rest set the point shape, fill, labels and curve style of the single plotted
     * line.
     */
    private boolean hasAxes = true;
    private boolean hasAxesNames = true;
    private boolean hasPoints = true;
    private ValueShape strokeshape = ValueShape.STROKE_CIRCLE;
    private boolean isFilled = false;
    private boolean hasLabels = false;
    private boolean isCubic = false;
    private boolean hasLabelForSelected = false;
    private boolean hasGradientToTransparent = false;
    private TextView subject_wise_view_detail, subject_wise_view_detail_txt;
    private SummarySubjectWiseAdapter summarySubjectWiseAdapter;
    private MasterySubjectAdapter mastery_subject_adapter;
    private TextView chapterWeightageSubtitle;
    private ImageView iv_partial_correct;
    private TextView tv_partial_correct;
    /**
     * Tracks whether the mastery list shows every chapter or only the first five.
     */
    private boolean isViewMoreClickedMastery;
    private TextView tv_view_more_mastery;
    /**
     * Read from shared preferences in inItView and checked in onClick, PopUpWindow and
     * setDataSectionWiseAdvance. inItView also reads the course id a second time into a local for
     * its section choice.
     */
    int courseTypeId;
    private String language = "";
    private String paperId = "";
    /**
     * chapterWeightageModel_masteries is rebuilt with the first five chapters each time either
     * list collapses, and inItView resets it to an empty list while setting up the mastery list.
     * chapterWiseModel_masteries is filled only once, for the mastery list's first binding.
     */
    private ArrayList<ModelMastery> chapterWeightageModel_masteries, chapterWiseModel_masteries;
    private CardView mastery_cardview;

    /**
     * Empty constructor the framework uses when it recreates the fragment; the report data then
     * has to be supplied again through getSubjectwise_report_data.
     */
    public SubjectAnalysisReportFragment() {
    }

    /**
     * Defers a task until the view tree is about to draw, when layout positions are known. The
     * listener runs the task once, unregisters itself, and returns true so that frame still draws;
     * returning false would cancel the frame.
     */
    public static void runJustBeforeBeingDrawn(final View view,
                                               final Runnable runnable) {
        final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Remove our listener as we only want this to fire once.
                runnable.run();
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        };
        view.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The weekly-test layout is used only when the test is a weekly advance test and all three
        // rank fields are non-empty. Every other case, including a single empty rank field, falls
        // back to the mock-test layout. Because this reads the model, the data must already be
        // set.
        if (isWeeklyTestAdvance) {
            if (!model_report_subjectWise.getRank_info_get_rank().equalsIgnoreCase("") &&
                    !model_report_subjectWise.getRank_info_percentile().equalsIgnoreCase("") &&
                    !model_report_subjectWise.getRank_info_total_rank().equalsIgnoreCase("")) {
                view = inflater.inflate(R.layout.naanalysis_weekly_test_layout, container, false);
            } else {
                view = inflater.inflate(R.layout.subject_analysis_report_mock_test, container, false);
            }
        } else {
            view = inflater.inflate(R.layout.subject_analysis_report_mock_test, container, false);
        }
        // Constructed with the host activity before any binding; the object is not kept in a
        // field.
        new PreventScreenCapture(getActivity());
        // inItView needs the view field assigned just above, since every lookup goes through it.
        inItView();

        return view;
    }

    /**
     * Builds a one-step walkthrough that highlights the mastery title. The whole fragment view
     * fades from 0.2 to full opacity over one second on an accelerating curve. Only when the fade
     * ends is the showcase item added to the sequence, so the highlight is placed once the view is
     * fully shown.
     */
    private void showButtonThree() {
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "showcase/Roboto-Thin.ttf");
        ShowcaseConfig config = new ShowcaseConfig();
        config.setTypeface(typeface);
        // Both branches set 16 for content text and 18 for button text, so the locale check does
        // not change the result.
        if (UtilShow.isZhCN()) {
            config.setContentTextSize(16);
            config.setButtonTextSize(18);
        } else {
            config.setContentTextSize(16);
            config.setButtonTextSize(18);
        }
        config.setMaskColor(Color.parseColor("#BF000000"));

        Log.e("MASTERY", "MASTERRRRRRRRRRRRRRR ");

        // Kept in a field because the animation listener below adds to the sequence later, when
        // the fade ends.
        sequence = new MaterialShowcaseSequence(getActivity(), SHOWCASE_ID);
        sequence.setConfig(config);

        AlphaAnimation animation = null;
        animation = new AlphaAnimation(0.2f, 1.0f);
        animation.setDuration(1000);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
                MaterialShowcaseView showCase = new MaterialShowcaseView.Builder(getActivity())
                        .setTarget(txtMastery)
                        .setContentText("View your detailed chapterwise score.").build();
                sequence.addSequenceItem(showCase);
                sequence.connectToSubSequence();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation.setInterpolator(new AccelerateInterpolator());
        view.startAnimation(animation);
    }

    /**
     * Binds every section in a fixed order. It goes through preferences, view lookups, static
     * labels, the rank card and the chart toggle. Then come the score and pie, the difficulty
     * bars, the expert advice, the two chapter lists and the scatter chart. Last come the
     * visibility rules that depend on course and test type. Later steps override visibility set
     * earlier, so keep the order in mind when editing.
     */
    private void inItView() {
        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(getContext());
        courseTypeId = SharedPrefrences.getUserCourseID(getContext());
        // Defaults to 0 when the preference is absent, which hides the pager dots below.
        isEMSCCUser = sharedPreferences.getInt(PPUConstants.SP_IS_EMSCC_USER, 0);
        tv_viewmore_chapterweightage = view.findViewById(R.id.tv_viewmore_chapterweightage);
        tv_view_more_mastery = view.findViewById(R.id.tv_view_more_mastery);
        nestedScrollView = view.findViewById(R.id.topLayout);
        ll_chapterweightageanalysis = view.findViewById(R.id.ll_chapterweightageanalysis);
        ll_mastery_view = view.findViewById(R.id.ll_mastery_view);
        ll_expert = view.findViewById(R.id.ll_expert);
        txtMastery = view.findViewById(R.id.txtMastery);
        mastery_cardview = view.findViewById(R.id.mastery_cardview);

        pie_chart_card = view.findViewById(R.id.pie_chart_card);
        pie_chart_card.setCardElevation(30);
        piechart_progress = view.findViewById(R.id.piechart_progress);
        correct_txt_pie = (TextView) view.findViewById(R.id.textView1);
        incorrect_txt_pie = (TextView) view.findViewById(R.id.textView6);
        skipped_txt_pie = (TextView) view.findViewById(R.id.textView4);
        partial_txt_pie = (TextView) view.findViewById(R.id.tv_partial);
        scoreText = view.findViewById(R.id.score_text);
        totalScore = view.findViewById(R.id.total_score_text);
        subject_wise_view_detail_txt = view.findViewById(R.id.subject_wise_view_detail_txt);
        perf_diff_cardview = view.findViewById(R.id.perf_diff_cardview);
        rankCardTitle = view.findViewById(R.id.rank_card_title);
        text_performance = view.findViewById(R.id.text_performance);
        // Labels come from the static LanguageConstants strings, so the text follows whatever
        // those constants hold when the view is built.
        text_performance.setText(LanguageConstants.score);
        txt_score = view.findViewById(R.id.txt_score);
        txt_score.setText(LanguageConstants.score);
        txt_chapter_weightage_analysis = view.findViewById(R.id.txt_chapter_weightage_analysis);
        chapter_priority_text = view.findViewById(R.id.chapter_priority_text);
        y_axis_txt = view.findViewById(R.id.y_axis_txt);
        txt_chaptername = view.findViewById(R.id.txt_chaptername);
        txt_performanceuponweightage = view.findViewById(R.id.txt_performanceuponweightage);
        x_axis_txt = view.findViewById(R.id.x_axis_txt);
        performance_txt = view.findViewById(R.id.performance_txt);
        txt_correct = view.findViewById(R.id.txt_correct);
        txt_incorrect = view.findViewById(R.id.txt_incorrect);
        txt_skipped = view.findViewById(R.id.txt_skipped);
        txt_summary_suggestions = view.findViewById(R.id.txt_summary_suggestions);

        txt_chapter_weightage_analysis.setText(LanguageConstants.chapter_weightage_analysis);
        chapter_priority_text.setText(LanguageConstants.chapter_priority);
        performance_txt.setText(LanguageConstants.difficulty_wise_analysis);
        x_axis_txt.setText(LanguageConstants.weightage_percentage);
        txt_chaptername.setText(LanguageConstants.chapter);
        txt_performanceuponweightage.setText(LanguageConstants.performance);
        subject_wise_view_detail_txt.setText(LanguageConstants.view_question_wise_analysis);
        txt_correct.setText(LanguageConstants.correct);
        txt_incorrect.setText(LanguageConstants.incorrect);
        txt_skipped.setText(LanguageConstants.skipped);
        txtMastery.setText(LanguageConstants.mastery);
        txt_summary_suggestions.setText(LanguageConstants.summary_suggestions);

        /* Rank card */
        testRankCard = view.findViewById(R.id.test_rank_card);
        // Two checks decide the rank card. This one shows it only for weekly advance tests, and
        // the next one hides it again when any rank field is empty. Example: a weekly advance test
        // with an empty percentile ends with the card hidden and no pager adapter set.
        if (isWeeklyTestAdvance) {
            testRankCard.setVisibility(View.VISIBLE);
        } else {
            testRankCard.setVisibility(View.GONE);
        }
        viewpager = view.findViewById(R.id.viewpager);
        if (!model_report_subjectWise.getRank_info_get_rank().equalsIgnoreCase("") &&
                !model_report_subjectWise.getRank_info_percentile().equalsIgnoreCase("") &&
                !model_report_subjectWise.getRank_info_total_rank().equalsIgnoreCase("")) {
            adapter = new OverallRankPagerAdapter(getChildFragmentManager(), model_report_subjectWise, isEMSCCUser);
            viewpager.setAdapter(adapter);
        } else {
            testRankCard.setVisibility(View.GONE);
        }
        viewpagerDotLayout = view.findViewById(R.id.viewpager_dot_layout);
        // The dot indicator is attached even when no adapter was set above. Whether it shows
        // depends only on the preference value.
        viewpagerDotLayout.setupWithViewPager(viewpager, true);
        if (isEMSCCUser == 1) {
            viewpagerDotLayout.setVisibility(View.VISIBLE);
        } else {
            viewpagerDotLayout.setVisibility(View.GONE);
        }
        chapterWeightageSubtitle = view.findViewById(R.id.chapter_weightage_subtitle);
        txtWeightage = view.findViewById(R.id.txt_jeeweightage);
        // Only application code 5 overrides the subtitle and weightage captions; other codes keep
        // the layout's text.
        if (PPUConstants.APPLICATION_CODE == 5) {
            chapterWeightageSubtitle.setText(LanguageConstants.based_on_chapter_weightage_in_neet_and_your_performance_in_test);
            txtWeightage.setText(LanguageConstants.weightage);
        }
        chapterWeightageChart = (LineChartView) view.findViewById(R.id.chart);
        img_cw_info = (ImageView) view.findViewById(R.id.img_cw_info);
        img_cw_mastery = (ImageView) view.findViewById(R.id.img_cw_mastery);
        toggle_cw_state = view.findViewById(R.id.toggle_cw_state);
        rl_graphview = view.findViewById(R.id.rl_graphview);
        rl_tableview = view.findViewById(R.id.rl_tableview);
        rv_chaterweightage = view.findViewById(R.id.rv_chaterweightage);
        subject_wise_view_detail = view.findViewById(R.id.subject_wise_view_detail);
        subject_wise_view_detail.setText(LanguageConstants.view_question_wise_analysis);
        // Tapping a plotted point toasts the chapter name that generateData stored on it.
        chapterWeightageChart.setOnValueTouchListener(new ValueTouchListener());
        tv_view_more_mastery.setOnClickListener(this);
        tv_viewmore_chapterweightage.setOnClickListener(this);

        img_cw_info.setOnClickListener(this);
        img_cw_mastery.setOnClickListener(this);
        subject_wise_view_detail.setOnClickListener(this);
        // The toggle starts hidden with the table showing. The listener below is still registered,
        // so the graph can be switched in if the toggle is ever shown. Checked shows the graph and
        // hides the table; unchecked does the reverse.
        toggle_cw_state.setVisibility(View.GONE);
        rl_graphview.setVisibility(View.GONE);
        rl_tableview.setVisibility(View.VISIBLE);
        toggle_cw_state.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    rl_graphview.setVisibility(View.VISIBLE);
                    rl_tableview.setVisibility(View.GONE);
                } else {
                    rl_graphview.setVisibility(View.GONE);
                    rl_tableview.setVisibility(View.VISIBLE);
                }
            }
        });
        if (model_report_subjectWise != null) {
            double obtainedScore = 0;
            // A null, empty, literal "null" or negative score shows "0"; any other is rounded.
            if (model_report_subjectWise.getScore_info_get_score() != null && model_report_subjectWise.getScore_info_get_score().length() > 0
                    && !model_report_subjectWise.getScore_info_get_score().equalsIgnoreCase("null")) {
                if (!model_report_subjectWise.getScore_info_get_score().contains("-")) {
                    obtainedScore = Double.parseDouble(model_report_subjectWise.getScore_info_get_score());
                }
                if (obtainedScore <= 0) {
                    scoreText.setText("0");
                } else {
                    // Math.round rounds half up, so a score of "45.5" shows 46 and "45.4" shows
                    // 45.
                    scoreText.setText(String.valueOf(Math.round(obtainedScore)));
                }
            } else {
                scoreText.setText("0");
            }
            if (model_report_subjectWise.getScore_info_total_score() != null && model_report_subjectWise.getScore_info_total_score().length() > 0
                    && !model_report_subjectWise.getScore_info_total_score().equalsIgnoreCase("null")) {
                // The total must be an integer string. The parsed value is discarded, so this line
                // only checks the format, and text such as "180.5" raises NumberFormatException
                // out of onCreateView. The label then shows the raw text after a slash, e.g.
                // "/180".
                Integer.parseInt(model_report_subjectWise.getScore_info_total_score());
                totalScore.setText("/" + model_report_subjectWise.getScore_info_total_score());
            } else {
                // A null, empty or literal "null" total shows "/0".
                totalScore.setText("/0");
            }

            // The pie receives only the correct, incorrect and skipped counts; partial answers
            // appear in the text labels but not in the chart.
            PieChartUtility.setPieChatthinCircle(piechart_progress, model_report_subjectWise.getScore_info_correct_que(),
                    model_report_subjectWise.getScore_info_incorrect_que(), model_report_subjectWise.getScore_info_skipped_que());

            String correctText = model_report_subjectWise.getScore_info_correct_que() + " " + LanguageConstants.correct_answers;
            String partialText = model_report_subjectWise.getScore_info_partial_que() + " " + LanguageConstants.partial_answer;
            String incorretText = model_report_subjectWise.getScore_info_incorrect_que() + " " + LanguageConstants.incorrect_answer;
            String skippedText = model_report_subjectWise.getScore_info_skipped_que() + " " + LanguageConstants.question_skipped;
            // A count of zero or less swaps in the alternate label constant. A non-numeric count
            // throws and skips the remaining checks, so the later labels keep their first-built
            // text. For example, a correct count of "abc" leaves all four labels as built above.
            try {
                if (Integer.parseInt(model_report_subjectWise.getScore_info_correct_que()) <= 0) {
                    correctText = model_report_subjectWise.getScore_info_correct_que() + " " + LanguageConstants.correct_answer;
                }
                if (Integer.parseInt(model_report_subjectWise.getScore_info_partial_que()) <= 0) {
                    partialText = model_report_subjectWise.getScore_info_partial_que() + " " + LanguageConstants.n_partial_answer;
                }
                if (Integer.parseInt(model_report_subjectWise.getScore_info_incorrect_que()) <= 0) {
                    incorretText = model_report_subjectWise.getScore_info_incorrect_que() + " " + LanguageConstants.n_incorrect_answer;
                }
                if (Integer.parseInt(model_report_subjectWise.getScore_info_skipped_que()) <= 0) {
                    skippedText = model_report_subjectWise.getScore_info_skipped_que() + " " + LanguageConstants.n_question_skipped;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            correct_txt_pie.setText(StaticUtilCommon.setTwoStringsWithDiffFonts(R.color.black, getActivity(), correctText, true, "Space"));
            partial_txt_pie.setText(StaticUtilCommon.setTwoStringsWithDiffFonts(R.color.black, getActivity(), partialText, true, "Space"));
            incorrect_txt_pie.setText(StaticUtilCommon.setTwoStringsWithDiffFonts(R.color.black, getActivity(), incorretText, true, "Space"));
            skipped_txt_pie.setText(StaticUtilCommon.setTwoStringsWithDiffFonts(R.color.black, getActivity(), skippedText, true, "Space"));
            model_report_subjectWise.getRank_info_get_rank().equalsIgnoreCase("null");
        }
        if (model_report_subjectWise != null) {
            double obtainedScore = 0;
            if (model_report_subjectWise.getScore_info_get_score() != null && model_report_subjectWise.getScore_info_get_score().length() > 0
                    && !model_report_subjectWise.getScore_info_get_score().equalsIgnoreCase("null")) {
                if (!model_report_subjectWise.getScore_info_get_score().contains("-")) {
                    obtainedScore = Double.parseDouble(model_report_subjectWise.getScore_info_get_score());
                }
            }
            float percentage = new GetPercentage().getPercentage(obtainedScore, 0);
            System.out.println("Percentage " + percentage);

            model_report_subjectWise.getRank_info_get_rank().equalsIgnoreCase("null");
        }

        subjectwise_recycler_view = view.findViewById(R.id.subjectwise_recycler_view);
        // The difficulty bars scroll horizontally. With a null or empty difficulty list the
        // recycler gets no adapter and shows nothing.
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        subjectwise_recycler_view.setLayoutManager(linearLayoutManager);
        if (model_report_subjectWise.getPerfromance_difficulties_list() != null && model_report_subjectWise.getPerfromance_difficulties_list().size() > 0) {
            difficultyWiseQuestionsAdapter = new DifficultyWiseQuestionsAdapter(getActivity(), model_report_subjectWise.getPerfromance_difficulties_list());
            subjectwise_recycler_view.setAdapter(difficultyWiseQuestionsAdapter);
        }

        expert_advice_recyclerview = view.findViewById(R.id.expert_advice_recyclerview);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        expert_advice_recyclerview.setLayoutManager(linearLayoutManager);
        // Expert advice appears only when the expert model was supplied; its adapter also receives
        // the subject report model.
        if (model_subjectWise_expert != null) {
            ll_expert.setVisibility(View.VISIBLE);
            summarySubjectWiseAdapter = new SummarySubjectWiseAdapter(model_subjectWise_expert.getChapter_details_list(), model_report_subjectWise, getActivity());
            expert_advice_recyclerview.setAdapter(summarySubjectWiseAdapter);
        } else {
            ll_expert.setVisibility(View.GONE);
        }

        rv_chaterweightage = view.findViewById(R.id.rv_chaterweightage);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_chaterweightage.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off because the list sits inside the page's NestedScrollView, which
        // then handles all scrolling.
        rv_chaterweightage.setNestedScrollingEnabled(false);
        if (model_report_subjectWise.getMasteries_list() != null && model_report_subjectWise.getMasteries_list().size() > 0) {
            ll_chapterweightageanalysis.setVisibility(View.VISIBLE);
            // Lists longer than five start collapsed: a copy of the first five chapters feeds the
            // adapter and the view-more link is shown. A list of five or fewer shows every row and
            // hides the link, which is why onClick can take five items when collapsing.
            if (model_report_subjectWise.getMasteries_list().size() > 5) {
                chapterWeightageModel_masteries = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    chapterWeightageModel_masteries.add(model_report_subjectWise.getMasteries_list().get(i));
                }
                isViewMoreClicked = false;
                tv_viewmore_chapterweightage.setVisibility(View.VISIBLE);
                chapterWeightageAdapter = new ChapterWeightageAdapter(getActivity(), chapterWeightageModel_masteries);
                rv_chaterweightage.setAdapter(chapterWeightageAdapter);
            } else {
                tv_viewmore_chapterweightage.setVisibility(View.GONE);
                chapterWeightageAdapter = new ChapterWeightageAdapter(getActivity(), model_report_subjectWise.getMasteries_list());
                rv_chaterweightage.setAdapter(chapterWeightageAdapter);
            }
        } else {
            ll_chapterweightageanalysis.setVisibility(View.GONE);
        }
        mastery_recyclerview = view.findViewById(R.id.mastery_recyclerview);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mastery_recyclerview.setLayoutManager(linearLayoutManager);
        mastery_recyclerview.setNestedScrollingEnabled(false);
        // Same rule as the chapter weightage list and driven by the same masteries list, so at
        // this point the two sections are shown or hidden together. setChapterWeightageAnalysis or
        // setDataSectionWiseAdvance may later force them visible.
        if (model_report_subjectWise.getMasteries_list() != null && model_report_subjectWise.getMasteries_list().size() > 0) {
            ll_mastery_view.setVisibility(View.VISIBLE);
            if (model_report_subjectWise.getMasteries_list().size() > 5) {
                // Replacing chapterWeightageModel_masteries here leaves the list already given to
                // the weightage adapter untouched, since that adapter keeps its own reference.
                chapterWeightageModel_masteries = new ArrayList<>();
                chapterWiseModel_masteries = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    chapterWiseModel_masteries.add(model_report_subjectWise.getMasteries_list().get(i));
                }
                tv_view_more_mastery.setVisibility(View.VISIBLE);
                isViewMoreClickedMastery = false;
                mastery_subject_adapter = new MasterySubjectAdapter(getActivity(), chapterWiseModel_masteries, getActivity());
                mastery_recyclerview.setAdapter(mastery_subject_adapter);
            } else {
                tv_view_more_mastery.setVisibility(View.GONE);
                mastery_subject_adapter = new MasterySubjectAdapter(getActivity(), model_report_subjectWise.getMasteries_list(), getActivity());
                mastery_recyclerview.setAdapter(mastery_subject_adapter);
            }
        } else {
            ll_mastery_view.setVisibility(View.GONE);
        }

        subject_wise_view_detail_txt.setOnClickListener(this);

        // Runs on every path, even with a null list; generateData then plots no points.
        make_graph(model_report_subjectWise.getMasteries_list());
        int courseTypeID = SharedPrefrences.getUserCourseID(getContext());
        // The first branch takes course id 2, so the second branch only ever runs for ids 4 and 5.
        // Both branches force the chapter weightage section visible and hide the graph view and
        // toggle, overriding the empty-list rule above.
        if (PPUConstants.APPLICATION_CODE == 5 && courseTypeID == 2) {
            setChapterWeightageAnalysis();
        } else if (PPUConstants.APPLICATION_CODE == 5 && (courseTypeID == 2 || courseTypeID == 4 || courseTypeID == 5)) {
            setDataSectionWiseAdvance();
        }
        // Predefined and custom tests replace the difficulty card with the view-detail button.
        // Every other test shows the card and hides the button.
        if (isPredefinedTest || isCustomTest) {
            perf_diff_cardview.setVisibility(View.GONE);
            subject_wise_view_detail.setVisibility(View.VISIBLE);
        } else {
            perf_diff_cardview.setVisibility(View.VISIBLE);
            subject_wise_view_detail.setVisibility(View.GONE);
        }
    }

    /**
     * Stores everything inItView and onClick read. Call it before the fragment's view is created,
     * because the page is bound only during view creation. This overload also sets the
     * expert-advice model, and a non-null value there shows the advice section.
     */
    public void getSubjectwise_report_data(ModelReportSubjectWise model_report_subjectWise, ModelSubjectWiseExpert model_subjectWise_expert,
                                           String subject_name, String subject_id, int overlay_count,
                                           boolean isWeeklyTestAdvance, boolean crashCourseWeeklyTest, boolean isPredefinedTest,
                                           boolean isCustomTest, String language) {
        this.model_report_subjectWise = model_report_subjectWise;
        this.model_subjectWise_expert = model_subjectWise_expert;
        this.subject_name = subject_name;
        this.subject_id = subject_id;
        this.overlay_count = overlay_count;
        this.isWeeklyTestAdvance = isWeeklyTestAdvance;
        this.crashCourseWeeklyTest = crashCourseWeeklyTest;
        this.isPredefinedTest = isPredefinedTest;
        this.isCustomTest = isCustomTest;
        this.language = language;
    }

    /**
     * Same as the other overload but leaves the expert model as it was. On a new fragment that
     * model is null, so the advice section stays hidden.
     */
    public void getSubjectwise_report_data(ModelReportSubjectWise model_report_subjectWise, String subject_name, String subject_id, int overlay_count,
                                           boolean isWeeklyTestAdvance, boolean crashCourseWeeklyTest, boolean isPredefinedTest, boolean isCustomTest,
                                           String language) {
        this.model_report_subjectWise = model_report_subjectWise;
        this.subject_name = subject_name;
        this.subject_id = subject_id;
        this.overlay_count = overlay_count;
        this.isWeeklyTestAdvance = isWeeklyTestAdvance;
        this.crashCourseWeeklyTest = crashCourseWeeklyTest;
        this.isPredefinedTest = isPredefinedTest;
        this.isCustomTest = isCustomTest;
        this.language = language;
    }

    /**
     * Marked for API 21 and up because PopUpWindow, called below, carries the same annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View v) {
        // Each id below matches a listener registered in inItView; any other id is ignored.
        switch (v.getId()) {
            case R.id.img_cw_info:
                PopUpWindow(1, img_cw_info);
                break;
            case R.id.img_cw_mastery:
                PopUpWindow(2, img_cw_mastery);
                break;
            case R.id.subject_wise_view_detail:
                // Other course ids do nothing on tap. The test type defaults to "10" and is
                // overridden with this precedence: crash course, then predefined, then custom. A
                // test flagged both crash course and custom therefore sends "24".
                if (courseTypeId == 2 || courseTypeId == 4 ||
                        courseTypeId == 5 ||  courseTypeId == 1) {
                    String testType = "10";
                    if (crashCourseWeeklyTest) {
                        testType = "24";
                    } else if (isPredefinedTest) {
                        testType = "23";
                    } else if (isCustomTest) {
                        testType = "21";
                    }
                    // The task receives the assignment id as text, the paper id, the subject id
                    // and a fixed analysis key. It reports back through returnModel with the
                    // parsed model or null.
                    new FetchTestReportDifficultyWise(getActivity(), testType, String.valueOf(model_report_subjectWise.getAssign_auto_id()),
                            model_report_subjectWise.getPaper_id(), subject_id, "difficulty_wise_question_analysis",
                            new IfDifficultyWiseAdvance() {
                                @Override
                                public void returnModel(ModelCategoryWiseQuestion mcwq) {
                                    // A null model means no usable data came back, so the server
                                    // message is toasted instead of opening the report.
                                    if (mcwq != null) {
                                        Intent intent = new Intent(getActivity(), QuestionWiseAnalysisReportActivity.class);
                                        // The extras carry the fetched model and the identifiers
                                        // the report screen reads. CREATE_YOUR_TEST is true for
                                        // custom or predefined tests.
                                        intent.putExtra("QUESTIONWISE_DATA", mcwq);
                                        intent.putExtra("Subject_Name", model_report_subjectWise.getSubject_name());
                                        intent.putExtra("Subject_id", subject_id);
                                        intent.putExtra("isSectionWise", true);
                                        intent.putExtra("isQuestionWise", true);
                                        intent.putExtra("CREATE_YOUR_TEST", (isCustomTest || isPredefinedTest));
                                        intent.putExtra("paper_id", model_report_subjectWise.getPaper_id());
                                        intent.putExtra("assignment_id", model_report_subjectWise.getAssign_auto_id());
                                        intent.putExtra("language", language);
                                        startActivity(intent);
                                    } else {
                                        Toast.makeText(getActivity(), PPUConstants.SERVER_MESSAGE, Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                }
                break;
            case R.id.subject_wise_view_detail_txt:
                if (courseTypeId == 2 || courseTypeId == 4 ||
                        courseTypeId == 5 ||  courseTypeId == 1) {
                    // Unlike the button above, this text link only switches the type for
                    // crash-course tests. Predefined and custom tests send "10" while still
                    // passing CREATE_YOUR_TEST from their flags.
                    String testType = "10";
                    if (crashCourseWeeklyTest) {
                        testType = "24";
                    }
                    new FetchTestReportDifficultyWise(getActivity(), testType, String.valueOf(model_report_subjectWise.getAssign_auto_id()),
                            model_report_subjectWise.getPaper_id(), subject_id, "difficulty_wise_question_analysis",
                            new IfDifficultyWiseAdvance() {
                                @Override
                                public void returnModel(ModelCategoryWiseQuestion mcwq) {
                                    if (mcwq != null) {
                                        Intent intent = new Intent(getActivity(), QuestionWiseAnalysisReportActivity.class);
                                        intent.putExtra("QUESTIONWISE_DATA", mcwq);
                                        intent.putExtra("Subject_Name", model_report_subjectWise.getSubject_name());
                                        intent.putExtra("Subject_id", subject_id);
                                        intent.putExtra("isSectionWise", true);
                                        intent.putExtra("isQuestionWise", true);
                                        intent.putExtra("CREATE_YOUR_TEST", (isCustomTest || isPredefinedTest));
                                        intent.putExtra("paper_id", model_report_subjectWise.getPaper_id());
                                        intent.putExtra("assignment_id", model_report_subjectWise.getAssign_auto_id());
                                        intent.putExtra("language", language);
                                        startActivity(intent);
                                    } else {
                                        Toast.makeText(getActivity(), PPUConstants.SERVER_MESSAGE, Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                }
                break;
            case R.id.tv_view_more_mastery:
                // inItView makes this link visible only for lists longer than five, so the
                // collapse loop below can take five items. Expanding hands the adapter the full
                // list. Collapsing builds a fresh five-item list, which leaves any list still held
                // by the weightage adapter unchanged.
                if (model_report_subjectWise != null && model_report_subjectWise.getMasteries_list().size() > 0)
                    if (!isViewMoreClickedMastery) {
                        isViewMoreClickedMastery = true;
                        tv_view_more_mastery.setText(LanguageConstants.view_less);
                        mastery_subject_adapter.setData(model_report_subjectWise.getMasteries_list());
                        mastery_subject_adapter.notifyDataSetChanged();
                    } else {
                        isViewMoreClickedMastery = false;
                        tv_view_more_mastery.setText(LanguageConstants.view_more);
                        chapterWeightageModel_masteries = new ArrayList<>();
                        for (int i = 0; i < 5; i++) {
                            chapterWeightageModel_masteries.add(model_report_subjectWise.getMasteries_list().get(i));
                        }
                        mastery_subject_adapter.setData(chapterWeightageModel_masteries);

                        mastery_subject_adapter.notifyDataSetChanged();
                    }
                break;
            // Same expand-and-collapse cycle for the chapter weightage list, tracked by
            // isViewMoreClicked. Each tap flips the flag and swaps the link text between view less
            // and view more.
            case R.id.tv_viewmore_chapterweightage:
                if (model_report_subjectWise != null && model_report_subjectWise.getMasteries_list().size() > 0)
                    if (!isViewMoreClicked) {
                        isViewMoreClicked = true;
                        tv_viewmore_chapterweightage.setText(LanguageConstants.view_less);
                        chapterWeightageAdapter.setLists(model_report_subjectWise.getMasteries_list());
                        chapterWeightageAdapter.notifyDataSetChanged();
                    } else {
                        isViewMoreClicked = false;
                        tv_viewmore_chapterweightage.setText(LanguageConstants.view_more);
                        chapterWeightageModel_masteries = new ArrayList<>();
                        for (int i = 0; i < 5; i++) {
                            chapterWeightageModel_masteries.add(model_report_subjectWise.getMasteries_list().get(i));
                        }
                        chapterWeightageAdapter.setLists(chapterWeightageModel_masteries);

                        chapterWeightageAdapter.notifyDataSetChanged();
                    }
                break;
            default:
                break;
        }
    }

    /**
     * Scrolls the page so the difficulty card's top lines up with the scroll view. It waits until
     * just before the card is drawn so its on-screen position is settled.
     */
    private void scrollToView() {
        runJustBeforeBeingDrawn(perf_diff_cardview, new Runnable() {
            @Override
            public void run() {
                // startNestedScroll and stopNestedScroll bracket the dispatch calls, so
                // nested-scrolling parents are told about the same distance that setScrollY
                // applies.
                nestedScrollView.startNestedScroll(View.SCROLL_AXIS_VERTICAL);

                int location[] = new int[2];
                perf_diff_cardview.getLocationOnScreen(location);
                // The offset is the card's screen top minus the scroll view's Y within its parent.
                // For example, a card at 900 px on screen under a scroll view at Y 150 scrolls to
                // 750.
                int scrollViewRelativeTop = (int) (location[1]
                        - nestedScrollView.getY());
                nestedScrollView.setScrollY(scrollViewRelativeTop);

                int deltaX = 0, deltaY = scrollViewRelativeTop;
                nestedScrollView.dispatchNestedPreScroll(deltaX, deltaY,
                        null, null);

                deltaX = deltaY = 0;
                nestedScrollView.dispatchNestedScroll(deltaX, deltaY, 0,
                        scrollViewRelativeTop, null);
                nestedScrollView.stopNestedScroll();

            }
        });
    }

    /**
     * Rebuilds the chart from a masteries list. Viewport calculation is switched off after the
     * data is set, so the fixed bounds from resetViewport are kept rather than bounds fitted to
     * the points.
     */
    public void make_graph(ArrayList<ModelMastery> list_masteries) {

        generateData(list_masteries);
        chapterWeightageChart.setViewportCalculationEnabled(false);
        resetViewport();
    }

    /**
     * Turns each chapter's weightage and performance into a point: x is the weightage divided by
     * one fifth of the largest weightage, and y is the performance. Axis labels are built to
     * match, so x index k reads k times that fifth. Any parse or colour failure is caught and
     * printed, and the chart gets no new data.
     */
    private void generateData(ArrayList<ModelMastery> list_masteries) {
        ArrayList<Float> list_weightage_of_subject = new ArrayList<>();
        List<Line> lines = new ArrayList<Line>();
        ArrayList<String> steps_for_x_axis = new ArrayList<>();
        ArrayList<String> step_for_x_axis = new ArrayList<>();
        // Only the size of this six-item list is used, to run the step loop six times; its texts
        // are never read.
        step_for_x_axis.add("0");
        step_for_x_axis.add("5");
        step_for_x_axis.add("10");
        step_for_x_axis.add("15");
        step_for_x_axis.add("20");
        step_for_x_axis.add("25");

        DecimalFormat df = new DecimalFormat("###.##");
        float scale_value = 0, sum = 0;
        try {
            if (list_masteries != null && list_masteries.size() > 0) {
                for (int i = 0; i < list_masteries.size(); i++) {
                    list_weightage_of_subject.add(Float.parseFloat(list_masteries.get(i).getJEEWeightage().toString()));
                }


                if (list_weightage_of_subject.size() > 0) {
                    Float max_value = Collections.max(list_weightage_of_subject);
                    System.out.println("MAX FLOAT VALUE " + max_value);

                    // x-axis steps are multiples of a fifth of the largest weightage
                    for (int h = 0; h < step_for_x_axis.size(); h++) {
                        // Index 0 and index 1 both hold one fifth, because sum starts at 0.
                        // Example: a largest weightage of 20 gives a scale of 4 and steps "4",
                        // "4", "8", "12", "16", "20".
                        if (h == 0) {
                            scale_value = max_value / 5;
                            steps_for_x_axis.add(String.valueOf(df.format(scale_value)));
                        } else {
                            sum = sum + scale_value;
                            steps_for_x_axis.add(String.valueOf(df.format(sum)));
                        }
                    }
                }
            }

            List<Float> listx = new ArrayList<>();
            List<Float> listy = new ArrayList<>();
            List<String> setx = new ArrayList<>();
            List<String> sety = new ArrayList<>();
            if (list_masteries != null && list_masteries.size() > 0) {
                int count = 0;
                // Seven ticks, 0 to 6, are built. Tick 0 is labelled "0" on both axes. Ticks 1 to
                // 5 take steps 1 to 5, so with a largest weightage of 20 the x labels read 4, 8,
                // 12, 16, 20 and the y labels read 20 to 100. Tick 6 reads past the six steps,
                // throws, and gets blank labels on both axes.
                for (int l = 0; l <= 6; l++) {

                    listx.add(Float.valueOf(count));
                    listy.add(Float.valueOf(l * 20));
                    if (steps_for_x_axis.size() > 0) {
                        try {
                            if (l == 0) {
                                setx.add("0");
                                sety.add("0");
                            } else {
                                setx.add(steps_for_x_axis.get(l));
                                sety.add(String.valueOf(l * 20));
                            }
                        } catch (Exception e) {
                            setx.add("");
                            sety.add("");
                        }
                    } else {
                        setx.add(String.valueOf(""));
                    }
                    count++;
                }
            }

            List<PointValue> values = new ArrayList<PointValue>();
            if (list_masteries != null && list_masteries.size() > 0) {
                int counter = 0;

                // Example with a scale of 4: weightage 10 and performance 65 give x 2.5 and y 65,
                // between the ticks labelled 8 and 12. The x value is formatted to at most two
                // decimals and parsed back, so 10 over a scale of 3 lands at 3.33.
                for (int j = 0; j < list_masteries.size(); j++) {
                    String value_weightage = list_masteries.get(j).getJEEWeightage().toString();
                    String value_performance = list_masteries.get(j).getPerformanceUponWeightage().toString();
                    if (counter == 0) {
                        float value_x = Float.parseFloat(value_weightage) / scale_value;
                        float value_y = Float.parseFloat(value_performance);
                        PointValue ps = new PointValue(Float.valueOf(df.format(value_x)), value_y);
                        ps.setChapterName(list_masteries.get(j).getChapter_name());
                        values.add(ps);
                        counter++;
                    } else {
                        float value_x = Float.parseFloat(value_weightage) / scale_value;
                        float value_y = Float.parseFloat(value_performance);
                        PointValue ps = new PointValue(Float.valueOf(df.format(value_x)), value_y);
                        ps.setChapterName(list_masteries.get(j).getChapter_name());
                        values.add(ps);
                        counter++;
                    }
                }


            }

            // One line holds every point and takes the subject colour; an unparseable colour
            // string throws into the catch below. setHasLines(false) draws the points without
            // joining them.
            Line line = new Line(values);
            line.setColor(Color.parseColor(model_report_subjectWise.getSubject_color()));
            line.setShape(strokeshape);
            line.setCubic(isCubic);
            line.setFilled(isFilled);
            line.setHasLabels(hasLabels);
            line.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line.setHasLines(false);
            line.setHasPoints(hasPoints);
            line.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line);


            // The data field gets named axes here, but the chart is given linedata below, which
            // carries the generated tick axes.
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
            List<AxisValue> axisValues_x = new ArrayList<>();
            int axisIndex = 0;
            for (int i = 1; i <= 100; ++i) {
                axisValues_x.add(new AxisValue(axisIndex).setLabel(String.valueOf(i)).setValue(i));
                axisIndex++;
            }
            // The axes are built from the tick positions and label lists filled above, so position
            // i shows label i.
            Axis axisy = Axis.generateAxisFromCollection(listy, sety);
            axisy.setTextSize(8);
            axisy.setHasLines(true);
            axisy.setTextColor(Color.parseColor("#000000"));
            axisy.setLineColor(Color.parseColor("#E1E1E1"));

            Axis axisx = Axis.generateAxisFromCollection(listx, setx);
            axisx.setAutoGenerated(false);
            axisx.setTextSize(8);
            axisx.setHasLines(false);
            axisx.setHasTiltedLabels(false);
            axisx.setTextColor(Color.parseColor("#000000"));
            axisx.setLineColor(Color.parseColor("#E1E1E1"));
            LineChartData linedata = new LineChartData();
            linedata.setLines(lines);
            linedata.setAxisYLeft(axisy);
            linedata.setAxisXBottom(axisx);
            // Selection is on so taps reach ValueTouchListener, and zoom is off so the fixed
            // viewport stays.
            chapterWeightageChart.setValueSelectionEnabled(true);
            chapterWeightageChart.setZoomEnabled(false);
            linedata.setBaseValue(Float.NEGATIVE_INFINITY);
            chapterWeightageChart.setLineChartData(linedata);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Maximum and current viewport are both set, so the visible window equals the allowed window.
     * With ticks at x 0 to 5, a chapter at the largest weightage sits on the right edge and tick 6
     * falls outside. A performance of 0 lies just under the bottom bound.
     */
    private void resetViewport() {
        // Fix the viewport to (1,100) vertically and (0,5) horizontally
        final Viewport v = new Viewport(chapterWeightageChart.getMaximumViewport());
        v.bottom = 1;
        v.top = 100;
        v.left = 0;
        v.right = 5;
        chapterWeightageChart.setMaximumViewport(v);
        chapterWeightageChart.setCurrentViewport(v);
    }

    /**
     * Shows a help popup anchored directly below the tapped icon. id 1 uses one fixed text. id 2
     * picks between two texts by course id, with 4 and 5 using one and the rest the other. Any
     * other id keeps the layout's default text. Failures while building or showing are printed and
     * no popup appears.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void PopUpWindow(int id, ImageView clickImage) {
        try {
            PopupWindow popupWindow = new PopupWindow(getActivity());
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popUpView = inflater.inflate(R.layout.popupwindow, null);
            popupWindow.setContentView(popUpView);
            TextView txt_popupwindow_content = popUpView.findViewById(R.id.txt_popupwindow_content);
            if (id == 1) {
                txt_popupwindow_content.setText(LanguageConstants.neet_analysis);
            } else if (id == 2) {
                if (courseTypeId == 4 || courseTypeId == 5) {
                    txt_popupwindow_content.setText(LanguageConstants.neet_analysis_pupuse_2);
                } else {
                    txt_popupwindow_content.setText(LanguageConstants.iit_jee_analysis_purpose_2);
                }
            }
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            try {
                // Being outside-touchable and focusable, with a background drawable set, lets a
                // tap outside or the back key dismiss the popup.
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
            } catch (Exception e) {
                e.printStackTrace();
            }
            popupWindow.showAsDropDown(clickImage, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the view's bounds in screen coordinates, or null for a null view. Example: a view at
     * screen (40, 300) sized 100 by 50 gives left 40, top 300, right 140, bottom 350.
     */
    public Rect locateView(View v) {
        int loc[] = new int[2];
        if (v == null) return null;
        try {
            v.getLocationOnScreen(loc);
        } catch (NullPointerException npe) {
            return null;
        }
        Rect location = new Rect();
        location.left = loc[0];
        location.top = loc[1];
        location.right = location.left + v.getWidth();
        location.bottom = location.top + v.getHeight();
        return location;
    }

    /**
     * Used for course id 2 under application code 5. It forces the chapter weightage section
     * visible even if inItView hid it for an empty list, and keeps the graph and its toggle hidden
     * so only the table shows.
     */
    private void setChapterWeightageAnalysis() {
        ll_chapterweightageanalysis = (LinearLayout) view.findViewById(R.id.ll_chapterweightageanalysis);
        ll_chapterweightageanalysis.setVisibility(View.VISIBLE);
        rl_graphview.setVisibility(View.GONE);
        toggle_cw_state.setVisibility(View.GONE);
    }

    /**
     * Bound to the chart in inItView; deselecting a point does nothing.
     */
    private class ValueTouchListener implements LineChartOnValueSelectListener {

        @Override
        public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
            Toast.makeText(getActivity(), value.getChapterName(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onValueDeselected() {

        }
    }

    /**
     * Used for course ids 4 and 5 under application code 5. Besides forcing the weightage section
     * on, it shows the mastery section for ids 4, 5 and 2 and hides the partial-correct legend for
     * 4 and 5.
     */
    private void setDataSectionWiseAdvance() {
        ll_chapterweightageanalysis = (LinearLayout) view.findViewById(R.id.ll_chapterweightageanalysis);
        ll_chapterweightageanalysis.setVisibility(View.VISIBLE);
        rl_graphview.setVisibility(View.GONE);
        toggle_cw_state.setVisibility(View.GONE);
        if (courseTypeId == 4 || courseTypeId == 5 || courseTypeId == 2) {
            ll_mastery_view.setVisibility(View.VISIBLE);
        } else {
            ll_mastery_view.setVisibility(View.GONE);
        }
        iv_partial_correct = (ImageView) view.findViewById(R.id.iv_partial_correct);
        tv_partial_correct = (TextView) view.findViewById(R.id.tv_partial_correct);
        if (courseTypeId == 4 || courseTypeId == 5) {
            iv_partial_correct.setVisibility(View.GONE);
            tv_partial_correct.setVisibility(View.GONE);
        } else {
            iv_partial_correct.setVisibility(View.VISIBLE);
            tv_partial_correct.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Rows for the chapter weightage list. setLists can swap the backing list for view more or
     * view less, and the caller must then call notifyDataSetChanged.
     */
    public class ChapterWeightageAdapter extends RecyclerView.Adapter<ChapterWeightageAdapter.MyViewHolder> {
        private Context ctx;
        private ArrayList<ModelMastery> list_masteries;
        /**
         * A single flag shared by every row: each dropdown tap flips it, whichever row was tapped
         * before.
         */
        private boolean isTopicExpend;
        /**
         * Replaced on each bind of a row that has topics, so only the most recently bound row's
         * topic adapter stays in this field.
         */
        private ChapterWeightageTopicAdapter topicAdapter;

        public ChapterWeightageAdapter(Context ctx, ArrayList<ModelMastery> list_masteries) {
            this.ctx = ctx;
            this.list_masteries = list_masteries;
        }

        @NonNull
        @Override
        public ChapterWeightageAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_chapterweightage, parent, false);
            return new ChapterWeightageAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ChapterWeightageAdapter.MyViewHolder holder, int position) {
            ModelMastery modelMastery = list_masteries.get(position);
            holder.tv_chapterName.setText(modelMastery.getChapter_name());
            // Per the getters used, the performance column shows getWeightage and the weightage
            // column shows getPerformance_percentage, each with a "%" suffix.
            String str_performance = modelMastery.getWeightage() + "%";
            String str_weightage = modelMastery.getPerformance_percentage() + "%";
            holder.tv_performance.setText(
                    StaticUtilCommon.setTwoStringsWithDiffFonts(
                            R.color.orange_text, getActivity(), str_performance, true, ""));
            holder.tv_weightage.setText(
                    StaticUtilCommon.setTwoStringsWithDiffFonts(
                            R.color.orange_text, getActivity(), str_weightage, true, ""));
            Log.e("test", "====" + modelMastery.getPerformance_upon_weightage_percentage());
            // Alternating rows: even positions get the bgcolor background and odd ones white, so
            // rows 0 and 2 are shaded and row 1 is white. Both branches of the SDK check pick the
            // same colour through different APIs.
            if (position % 2 == 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Log.e("enterd", "==m=2=");
                    holder.ll_chapterweight_container.setBackgroundColor(ContextCompat.getColor(ctx, R.color.bgcolor));
                } else {
                    Log.e("enterd", "==14=2=");
                    holder.ll_chapterweight_container.setBackgroundColor(ctx.getResources().getColor(R.color.bgcolor));
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Log.e("enterd", "==m=1=");
                    holder.ll_chapterweight_container.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white));
                } else {
                    holder.ll_chapterweight_container.setBackgroundColor(ctx.getResources().getColor(R.color.white));
                    Log.e("enterd", "==14=1=");
                }
            }
            // Rows with topics get a dropdown and a nested topic list with its own new adapter and
            // layout manager; rows without topics hide the dropdown.
            if (list_masteries.get(position).getMasteryTopicModels() != null && list_masteries.get(position).getMasteryTopicModels().size() > 0) {
                holder.dropdownImage.setVisibility(View.VISIBLE);
                topicAdapter = new ChapterWeightageTopicAdapter(list_masteries.get(holder.getAdapterPosition()).getMasteryTopicModels(), getActivity());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx, RecyclerView.VERTICAL, false);
                holder.chapterWeightageTopicRecyclerview.setLayoutManager(linearLayoutManager);
                holder.chapterWeightageTopicRecyclerview.setAdapter(topicAdapter);
                holder.dropdownImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Collapsing hides the topic list and shows the down icon; expanding shows
                        // it and switches to the up icon.
                        if (isTopicExpend) {
                            isTopicExpend = false;
                            holder.chapterWeightageTopicRecyclerview.setVisibility(View.GONE);
                            holder.dropdownImage.setImageDrawable(getResources().getDrawable(R.drawable.dropdown_icon));
                        } else {
                            isTopicExpend = true;
                            holder.chapterWeightageTopicRecyclerview.setVisibility(View.VISIBLE);
                            holder.dropdownImage.setImageDrawable(getResources().getDrawable(R.drawable.up_arrow_icon));
                        }
                    }
                });
            } else {
                holder.dropdownImage.setVisibility(View.GONE);
            }
        }

        /**
         * Replaces the backing list without notifying the adapter; onClick calls
         * notifyDataSetChanged right after.
         */
        public void setLists(ArrayList<ModelMastery> list_masteries) {
            this.list_masteries = list_masteries;
        }

        @Override
        public int getItemCount() {
            return list_masteries.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView tv_chapterName, tv_performance;
            private TextView tv_weightage;
            private LinearLayout ll_chapterweight_container;
            private RecyclerView chapterWeightageTopicRecyclerview;
            private ImageView dropdownImage;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                ll_chapterweight_container = itemView.findViewById(R.id.ll_chapterweight_container);
                tv_chapterName = itemView.findViewById(R.id.tv_chapterName);
                tv_performance = itemView.findViewById(R.id.tv_performance);
                tv_weightage = itemView.findViewById(R.id.tv_weightage);
                dropdownImage = itemView.findViewById(R.id.drop_down_image);
                chapterWeightageTopicRecyclerview = itemView.findViewById(R.id.chapterweightage_topic_recyclerview);
            }
        }
    }

    /**
     * Draws three vertical bars for each difficulty level, for the correct, incorrect and skipped
     * counts, each with its count label drawn over it.
     */
    public class DifficultyWiseQuestionsAdapter extends RecyclerView.Adapter<DifficultyWiseQuestionsAdapter.MyViewHolder> {
        ArrayList<ModelPerfromanceDifficulty> perfromance_difficulties_list;
        Context ctx;

        DifficultyWiseQuestionsAdapter(Context ctx, ArrayList<ModelPerfromanceDifficulty> perfromance_difficulties_list) {
            this.ctx = ctx;
            this.perfromance_difficulties_list = perfromance_difficulties_list;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_difficultywise_item, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            ModelPerfromanceDifficulty model_difficulty = perfromance_difficulties_list.get(position);
            // "Moderate" and "Medium" both show the Medium label. A type that matches none of the
            // four keeps whatever text the row already had.
            if (model_difficulty.getQuestion_type().equalsIgnoreCase("Moderate")) {
                holder.tv_ques_type.setText(LanguageConstants.Medium);
            } else {
                if (model_difficulty.getQuestion_type().equalsIgnoreCase("Easy"))
                    holder.tv_ques_type.setText(LanguageConstants.easy_);
                if (model_difficulty.getQuestion_type().equalsIgnoreCase("Difficult"))
                    holder.tv_ques_type.setText(LanguageConstants.difficult);
                if (model_difficulty.getQuestion_type().equalsIgnoreCase("Medium"))
                    holder.tv_ques_type.setText(LanguageConstants.Medium);

            }
            // The total must be an integer string or the bind throws. Blank counts fall back to
            // "0", which yields the minimum bar.
            int totalQuestion = Integer.parseInt(model_difficulty.getTotal_question());
            double correctQue = Double.parseDouble((model_difficulty.getCorrectQuestions() != null && !model_difficulty.getCorrectQuestions().isEmpty()) ? model_difficulty.getCorrectQuestions() : "0");
            double inCorrectQue = Double.parseDouble((model_difficulty.getInCorrectQuestions() != null && !model_difficulty.getInCorrectQuestions().isEmpty()) ? model_difficulty.getInCorrectQuestions() : "0");
            double skippedQue = Double.parseDouble((model_difficulty.getSkippedQuestions() != null && !model_difficulty.getSkippedQuestions().isEmpty()) ? model_difficulty.getSkippedQuestions() : "0");
            double perQuestHeightt;
            // bar height per question shrinks as the number of questions grows
            if (totalQuestion >= 70) {
                // Example: 90 questions give 100 divided by 90 plus 1, about 2.11 units each; 45
                // questions give 3, 25 give 5 and 5 give 8.
                perQuestHeightt = (double) 100 / totalQuestion;
                perQuestHeightt += 1;
            } else if (totalQuestion >= 40 && totalQuestion < 70) {
                perQuestHeightt = 3;
            } else if (totalQuestion >= 30 && totalQuestion < 40) {
                perQuestHeightt = 4;
            } else if (totalQuestion >= 20 && totalQuestion < 30) {
                perQuestHeightt = 5;
            } else if (totalQuestion >= 10 && totalQuestion < 20) {
                perQuestHeightt = 6;
            } else {
                perQuestHeightt = 8;
            }
            StaticUtilCommon.printLog("graph_values", "==perQuestHeightt1=" + perQuestHeightt);


            // Each bar height is the per-question unit times the count, truncated to an int. For
            // example, 25 questions with 12 correct give 5 times 12, so 60 before generateGraph
            // scales it. Bars go in the order correct, incorrect, skipped.
            holder.linearChart.addView(generateGraph(R.color.correctGreen, (int) (perQuestHeightt * correctQue), (int) correctQue));
            holder.linearChart.addView(generateGraph(R.color.worngRedColor, (int) (perQuestHeightt * inCorrectQue), (int) inCorrectQue));
            holder.linearChart.addView(generateGraph(R.color.nd_grey_btn_login, (int) (perQuestHeightt * skippedQue), (int) skippedQue));


        }

        /**
         * Builds one bar in pixels. A height of zero becomes 40, and any other height becomes
         * height times 4 plus 40, so the 60 from the example above becomes 280. A FrameLayout
         * holds a vertical stack of a 15 px cap drawable, a 10 px strip and the body, with a
         * centred white 12 sp count label on top.
         */
        FrameLayout generateGraph(int color, int height, int questionsCount) {
            StaticUtilCommon.printLog("graph_values", "==height=" + height + "questionsCount" + questionsCount);
            if (height == 0) {
                height += 40;
            } else {
                height = (height * 4) + 40;
            }
            StaticUtilCommon.printLog("graph_values", "=after=height=" + height);
            FrameLayout frameLayout = new FrameLayout(getActivity());

            LinearLayout linearCircleLayout;
            LinearLayout mainLinear = new LinearLayout(getActivity());
            mainLinear.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams layoutParams;
            // Tablets get bars and caps 28 px wide, other devices 60 px; these are raw pixel
            // values.
            if (TakeTestCommon.isTablet(ctx)) {
                layoutParams = new LinearLayout.LayoutParams(28, height);
            } else {
                layoutParams = new LinearLayout.LayoutParams(60, height);
            }
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.setMargins(5, 0, 0, 0);
            mainLinear.setLayoutParams(layoutParams);

            TextView topStripView = new TextView(getActivity());

            LinearLayout.LayoutParams topStripParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 10);
            topStripView.setLayoutParams(topStripParams);

            TextView barBodyView = new TextView(ctx);

            LinearLayout.LayoutParams barBodyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            barBodyView.setLayoutParams(barBodyParams);

            LinearLayout.LayoutParams layoutParams_circle;
            if (TakeTestCommon.isTablet(ctx)) {
                layoutParams_circle = new LinearLayout.LayoutParams(28, 15);
            } else {
                layoutParams_circle = new LinearLayout.LayoutParams(60, 15);
            }
            linearCircleLayout = new LinearLayout(ctx);
            linearCircleLayout.setLayoutParams(layoutParams_circle);

            // The colour argument is compared against resource ids, so callers must pass one of
            // the three ids used in onBindViewHolder; any other id draws grey. Red bars take the
            // half_circle_correct cap and green bars the half_circle_incorrect cap.
            if (color == R.color.worngRedColor) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    topStripView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.worngRedColor));
                    linearCircleLayout.setBackground(ContextCompat.getDrawable(ctx, R.drawable.half_circle_correct));
                    barBodyView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.worngRedColor));
                } else {
                    topStripView.setBackgroundColor(getActivity().getResources().getColor(R.color.worngRedColor));
                    barBodyView.setBackgroundColor(getActivity().getResources().getColor(R.color.worngRedColor));
                    linearCircleLayout.setBackground(ctx.getResources().getDrawable(R.drawable.half_circle_correct));
                }
            } else if (color == R.color.correctGreen) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    topStripView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.correctGreen));
                    barBodyView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.correctGreen));
                    linearCircleLayout.setBackground(ContextCompat.getDrawable(ctx, R.drawable.half_circle_incorrect));
                } else {
                    topStripView.setBackgroundColor(getActivity().getResources().getColor(R.color.correctGreen));
                    barBodyView.setBackgroundColor(getActivity().getResources().getColor(R.color.correctGreen));
                    linearCircleLayout.setBackground(ctx.getResources().getDrawable(R.drawable.half_circle_incorrect));
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    topStripView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.nd_grey_btn_login));
                    barBodyView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.nd_grey_btn_login));
                    linearCircleLayout.setBackground(ContextCompat.getDrawable(ctx, R.drawable.half_circle_skipped));
                } else {
                    topStripView.setBackgroundColor(getActivity().getResources().getColor(R.color.nd_grey_btn_login));
                    barBodyView.setBackgroundColor(getActivity().getResources().getColor(R.color.nd_grey_btn_login));
                    linearCircleLayout.setBackground(ctx.getResources().getDrawable(R.drawable.half_circle_skipped));
                }
            }

            mainLinear.addView(linearCircleLayout);
            mainLinear.addView(topStripView);
            mainLinear.addView(barBodyView);

            TextView countLabel = new TextView(ctx);

            // The label reuses the bar's layout params object, so it gets the same width, height
            // and left margin, and its centred text sits over the middle of the bar.
            countLabel.setLayoutParams(layoutParams);

            countLabel.setText(String.valueOf(questionsCount));
            countLabel.setGravity(Gravity.CENTER);
            countLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                countLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            } else {
                countLabel.setTextColor(getActivity().getResources().getColor(R.color.white));
            }

            frameLayout.addView(mainLinear);
            frameLayout.addView(countLabel);

            return frameLayout;
        }

        @Override
        public int getItemCount() {
            return perfromance_difficulties_list.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            private TextView tv_ques_type;
            private LinearLayout linearChart;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                linearChart = itemView.findViewById(R.id.linearChart);
                tv_ques_type = itemView.findViewById(R.id.tv_ques_type);
            }
        }
    }

}
