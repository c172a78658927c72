/*
 * Builds an overall progress report screen made of separate cards: overall statistics with a
 * suggestion meter, question-type counts, comparison with peers, average weekly performance,
 * time-wise question analysis, and subject and difficulty analysis. On view creation it binds
 * every view, sets click listeners and sends six report requests through the singleton
 * OverallProgressReportApiManager, passing itself as the listener. Each response callback hides
 * that card's progress layout and fills the card, while onErrorListener switches the matching card
 * to its error text. Some responses are kept in fields so later taps (question-type toggle,
 * subject chips, difficulty cells) can redraw without a new request. A difficulty cell opens a
 * reused dialog whose answer-key link sends one more request; its response is stored in
 * ModulePreferences and then OverallReportAnswerActivity is opened with the chosen category and
 * subject names.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.adapters.MonthsAdaper;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.jeejuvetus.ModulePreferences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.OverallReportAnswerActivity;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.DifficultyWiseAnalysiSubjectAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.DifficultyWiseAnalysisAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.PeerWiseAnalysisCategoryAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.PeerWiseAnalysisSubjectAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.ReportsSuggestionsAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.SubjectWiseAnalysisAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.customview.DifferentColorCircularBorder;
import com.Mivinex.neetaiimspreparation.jeejuvetus.manager.OverallProgressReportApiManager;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.AverageWeeklyPerformanceResponceModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.ComparisionWithPeers;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.IntegerQuestions;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.ObjectiveQuestions;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.OverallAnswerKeyReportData;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.OverallPeersReportResponseModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.OverallReportSubjectData;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.OverallReportSubjectWiseAnalysis;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.OverallStatisticsResponseModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.PeerData;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.QuestionTypeAnalysisResopnseModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.SubjectWiseAnalysisPeer;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.SubjectWiseAnalysisResponseModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.SuggestionMeter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.SuggestionsData;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.TimeWiseAnalysisOverAllReport;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.TimeWiseAnalysisOverAllReportData;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.TimeWiseQuestionAnalysisOverAllReportResponseModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.WeeklyPerformance;
import com.Mivinex.neetaiimspreparation.models.MonthsModel;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.utility.HighChartsUtil;
import com.Mivinex.neetaiimspreparation.utility.StringHandler;
import com.Mivinex.neetaiimspreparation.utility.Util;
import com.Mivinex.neetaiimspreparation.widgets.CustomTextViewBold;
import com.facebook.FacebookSdk;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.core.HIChartView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the listener for the month list, plain view clicks, every report callback of
 * OverallProgressReportApiManager, and the peer-wise and difficulty-wise adapters. All of these
 * callbacks land here and update the same view fields.
 */
public class OverallReportFragment extends Fragment implements MonthsAdaper.OnItemClcikListener,
        View.OnClickListener ,  OverallProgressReportApiManager.OverallStatisticsApiListener, PeerWiseAnalysisCategoryAdapter.PeerWiseAnalysisCategoryListener, PeerWiseAnalysisSubjectAdapter.PeerWiseAnalysisSubjectListener, DifficultyWiseAnalysisAdapter.OnDifficultyWiseAnalysisListener, DifficultyWiseAnalysiSubjectAdapter.DifficultyWiseAnalysiSubjectListener {

    private RecyclerView mRvMonths;
    private RecyclerView mRvSuggestions;
    private RecyclerView mRvSubjectWiseAnalysis;
    private RecyclerView mRvDifficultyWiseAnalysisSubjects;
    private RecyclerView mRvDifficultyWiseAnalysis;
    private RecyclerView mRvPeerWiseAnalysisSubjects;
    private RecyclerView mRvPeerwiseAnalysisCategory;

    private MonthsAdaper mMonthsAdaper;
    private DifficultyWiseAnalysiSubjectAdapter mDifficultyWiseAnalysiSubjectAdapter;
    private DifficultyWiseAnalysisAdapter mDifficultyWiseAnalysisAdapter;
    /**
     * Months built from the months_list string array. Index 0 is shown first, and a list position
     * is passed to Util.getFuturMonthDate when a month is chosen.
     */
    private ArrayList<MonthsModel> mMonthList;
    RelativeLayout mRlSelectMonth;
    TextView mTvMonths;
    LinearLayout mLlRvMonth;
    private ProgressBar mPbSubjectWiseAnalysis;
    private ProgressBar mPbTimeWiseQuestionAnalysis;
    private ProgressBar mPbComparisonWithPeers;
    private ProgressBar mPbAverageWeeklyPerformance;
    Button mBtnObjectiveQuestions;
    Button mBtnIntegerTypeQuestions;
    private CardView mCvPeerWiseAnalysisCategory;
    ImageView mIvPeerWiseAnalysisCategory;
    RelativeLayout mRlPeerwiseAnalysisCategory;
    TextView mTvPeerwiseAnalysisCategory;
    RelativeLayout mRlPeerWiseAnalysisTop;
    TextView mTvTopCategoryCenterText;
    TextView mTvTopCategoryCenterValue;
    TextView mTvMeCategoryCenterValue;
    TextView mTvMeCategoryCenterText;
    TextView mTvAvgCategoryCenterText;
    TextView mTvAvgCategoryCenterValue;
    RelativeLayout mRlPeerWiseAnalysisAverage;
    RelativeLayout mRlPeerWiseAnalysisMe;
    TextView mTvTop;
    private ProgressBar mPbQuestionTypeAnalysis;
    private SubjectWiseAnalysisAdapter mSubjectWiseAnalysisAdapter;
    private ProgressBar mPbOverallPerformance;
    private ProgressBar mPbSuggestionMeter;
    private ProgressBar mPbAverageTimePerQuestion;
    private ProgressBar mPbAccuracyPerformance;
    private OverallStatisticsResponseModel mOverallStatisticsResponseModel;
    /**
     * Last successful question-type response. The objective and integer buttons read it to redraw
     * the three counts, and while it is null those taps only restyle the buttons.
     */
    private QuestionTypeAnalysisResopnseModel mQuestionTypeAnalysisResopnseModel;
    TextView mTvTotalAttemptTestCount;
    TextView mTvAverageTimePerQuetion;
    TextView mTvSuggestionMeterSubtitle;
    TextView mTvSuggestionMeterInfo;
    private HIChartView mHcPercentile;
    private HIChartView mHcAccuracy;
    private HIChartView mHcSuggestionMeter;
    private HIChartView mHcAverageWeeklyPerformance;
    private ProgressBar mPbOverallSuggestions;
    TextView mTvAverageWeeklyPerformanceSubtitle;
    TextView mTvTimeWiseTooFastTitle;
    TextView mTvTimeWiseOvertimeTitle;
    TextView mTvTimeWiseIdealTitle;
    TextView mTvCorrectQuesTooFast;
    TextView mTvIncorrectQuesTooFast;
    TextView mTvCorrectQuesIdealTime;
    TextView mTvIncorrectQuesIdealTime;
    TextView mTvCorrectQuesOverTime;
    TextView mTvIncorrectQuesOverTime;
    TextView mTvDetailedTimeAnalysis;
    TextView mTvTimeWiseQuestionAnalysisSubtitle;
    LinearLayout mLlPeerWiseAnalysisMe;
    TextView mTvPeeWiseAnalysisSubtitle;
    TextView mTvQuestionTypeAnalysis;
    TextView mTvSuggestionSubtitleTitle;
    TextView mTvCorrectQuestionCount;
    TextView mTvIncorrectQuestionCount;
    TextView mTvSkippedQuestionCount;
    TextView mTvSubjectWiseAnalysisSubtitle;
    private CustomTextViewBold mTvOverallReportAccuracy;
    private CustomTextViewBold mTvOverallReportPercentileValue;
    TextView mTvSuggestionMeterPercentage;
    TextView mTvSuggestionMeterStaus;
    TextView nTvDifficultyWiseAnalysisSubtitle;
    private ProgressBar mPbDifficultyWiseAnalysis;
    LinearLayout layoutSuggestionMeter;
    private TextView tvSuggestionMeterError;
    private FrameLayout layoutPeerWiseData;
    RelativeLayout layoutPeerWiseProgress;
    LinearLayout layoutQuesTypeData;
    RelativeLayout layoutQuesTypeProgress;
    LinearLayout layoutSubjectWiseData;
    RelativeLayout layoutSubjectWiseProgress;
    private TextView tvSubjectWiseError;
    LinearLayout layoutDifficultyWiseData;
    RelativeLayout layoutDifficultyWiseProgress;
    private TextView tvDifficultyWiseError;
    private TextView tvQuesTypeError;
    private TextView tvPeerWiseError;
    RelativeLayout layoutWeeklyProgress;
    private TextView tvWeeklyError;

    /**
     * Category and subject of the difficulty cell last opened in the dialog. showAnswerKeyReport
     * passes them on as filter extras, and they stay empty strings until a dialog has been filled.
     */
    private String mCategoryName = "";
    private String mSubjectName = "";


    /**
     * Creates the fragment and attaches an empty argument Bundle.
     */
    public static OverallReportFragment newInstance(String course_id, String screenKey) {
        OverallReportFragment fragment = new OverallReportFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private View mRootView;
    /**
     * Created on the first difficulty-cell tap and then reused for every later tap, so its views
     * are looked up again and refilled each time.
     */
    private Dialog mAnalysisDailog;
    /**
     * Subject-wise analysis from the last response that had at least one subject. The dialog and
     * the difficulty subject chips index into its subject list by adapter position.
     */
    private OverallReportSubjectWiseAnalysis mOverallReportSubjectWiseAnalysis;
    private ArrayAdapter<String> mArrayAdapterforMonths;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching to the container. inItView then reads all views
        // from mRootView, so it must run after this assignment.
        mRootView = inflater.inflate(R.layout.fragment_overall_report, container, false);
        inItView();

        return mRootView;
    }

    /**
     * Binds views first and attaches listeners second. Only after that does it start the requests,
     * because the hit* helpers and the callbacks change those views. The weekly request uses month
     * offset 0, which matches list entry 0 that setMonthListAdapter shows as the current month.
     */
    private void inItView() {
        getViewId();
        setListener();
        OverallProgressReportApiManager.getInstance().hitOverallStatisticsReportsApi(getContext(), this);
        hitQuestionTypeAnalysisReportsApi();
        hitPeerWiseAnalysisReportsApi();
        setMonthListAdapter();
        OverallProgressReportApiManager.getInstance().hitAverageWeeklyPerformanceReportsApi(getContext(), this,Util.getPreviousOneMonthDateFromCurrentDate(Util.getFuturMonthDate(0),PPUConstants.YYYY_MM_DD_DATE_FORMATE));
        OverallProgressReportApiManager.getInstance().hitTimeWiseQuestionAnalysisReportsApi(getContext(), this);
        hitSubjectWiseAnalysisReportsApi();
    }

    /**
     * The subject-wise and difficulty-wise cards are filled from one response, so both are
     * switched to their loading state together before the single request.
     */
    private void hitSubjectWiseAnalysisReportsApi() {
        mPbSubjectWiseAnalysis.setVisibility(View.VISIBLE);
        layoutSubjectWiseData.setVisibility(View.GONE);
        layoutSubjectWiseProgress.setVisibility(View.VISIBLE);
        tvSubjectWiseError.setVisibility(View.GONE);

        mPbDifficultyWiseAnalysis.setVisibility(View.VISIBLE);
        layoutDifficultyWiseData.setVisibility(View.GONE);
        layoutDifficultyWiseProgress.setVisibility(View.VISIBLE);
        tvDifficultyWiseError.setVisibility(View.GONE);
        OverallProgressReportApiManager.getInstance().hitSubjectWiseAnalysisReportsApi(getContext(), this);
    }

    /**
     * Hides the data and any earlier error and shows the spinner. questionTypeAnalysiResponse or
     * the QUESTION_TYPE_ANALYSIS error case later reverses this.
     */
    private void hitQuestionTypeAnalysisReportsApi() {
        layoutQuesTypeData.setVisibility(View.GONE);
        tvQuesTypeError.setVisibility(View.GONE);
        layoutQuesTypeProgress.setVisibility(View.VISIBLE);
        mPbQuestionTypeAnalysis.setVisibility(View.VISIBLE);
        OverallProgressReportApiManager.getInstance().hitQuestionTypeAnalysisReportsApi(getContext(), this);
    }

    /**
     * Same loading-state pattern for the peer comparison card. overallPeersReportResponse reveals
     * the data only on status "1", and onErrorListener shows the error text otherwise.
     */
    private void hitPeerWiseAnalysisReportsApi() {
        layoutPeerWiseData.setVisibility(View.GONE);
        tvPeerWiseError.setVisibility(View.GONE);
        layoutPeerWiseProgress.setVisibility(View.VISIBLE);
        mPbComparisonWithPeers.setVisibility(View.VISIBLE);
        OverallProgressReportApiManager.getInstance().hitPeerWiseAnalysisReportsApi(getContext(), this);
    }

    /**
     * Looks up every view from the inflated root. Any view used later must be bound here, or the
     * code that uses it gets a null field.
     */
    private void getViewId() {
        mPbDifficultyWiseAnalysis = (ProgressBar) mRootView.findViewById(R.id.pb_difficulty_wise_analysis);
        nTvDifficultyWiseAnalysisSubtitle = (TextView) mRootView.findViewById(R.id.tv_difficulty_wise_analysis_subtitle);
        mRvDifficultyWiseAnalysisSubjects = (RecyclerView) mRootView.findViewById(R.id.rv_difficulty_wise_analysis_subjects);
        mRvDifficultyWiseAnalysis = (RecyclerView) mRootView.findViewById(R.id.rv_difficulty_wise_analysis);
        mPbSubjectWiseAnalysis = (ProgressBar) mRootView.findViewById(R.id.pb_subject_wise_analysis);
        mTvSubjectWiseAnalysisSubtitle = (TextView) mRootView.findViewById(R.id.tv_subject_wise_analysis_subtitle);
        mTvAverageWeeklyPerformanceSubtitle = (TextView) mRootView.findViewById(R.id.tv_average_weekly_performance_subtitle);
        mTvTimeWiseTooFastTitle = (TextView) mRootView.findViewById(R.id.tv_time_wise_too_fast_title);
        mTvTimeWiseOvertimeTitle = (TextView) mRootView.findViewById(R.id.tv_time_wise_overtime_title);
        mTvTimeWiseIdealTitle = (TextView) mRootView.findViewById(R.id.tv_time_wise_ideal_title);
        mTvCorrectQuesTooFast = (TextView) mRootView.findViewById(R.id.tv_correct_ques_too_fast);
        mTvIncorrectQuesTooFast = (TextView) mRootView.findViewById(R.id.tv_incorrect_ques_too_fast);
        mTvCorrectQuesIdealTime = (TextView) mRootView.findViewById(R.id.tv_correct_ques_ideal_time);
        mTvIncorrectQuesIdealTime = (TextView) mRootView.findViewById(R.id.tv_incorrect_ques_ideal_time);
        mTvCorrectQuesOverTime = (TextView) mRootView.findViewById(R.id.tv_correct_ques_over_time);
        mTvIncorrectQuesOverTime = (TextView) mRootView.findViewById(R.id.tv_incorrect_ques_over_time);
        mTvDetailedTimeAnalysis = (TextView) mRootView.findViewById(R.id.tv_detailed_time_analysis);
        mTvTimeWiseQuestionAnalysisSubtitle = (TextView) mRootView.findViewById(R.id.tv_time_wise_question_analysis_subtitle);
        mRvPeerWiseAnalysisSubjects = (RecyclerView) mRootView.findViewById(R.id.rv_peer_wise_analysis_subjects);
        mRvPeerwiseAnalysisCategory = (RecyclerView) mRootView.findViewById(R.id.rv_peerwise_analysis_category);
        mRlPeerwiseAnalysisCategory = (RelativeLayout) mRootView.findViewById(R.id.rl_Peer_wise_analysis_category);
        mTvPeerwiseAnalysisCategory = (TextView) mRootView.findViewById(R.id.tv_peer_wise_analysis_category);
        mIvPeerWiseAnalysisCategory = (ImageView) mRootView.findViewById(R.id.iv_peer_wise_analysis_category);
        mPbAverageWeeklyPerformance = (ProgressBar) mRootView.findViewById(R.id.pb_average_weekly_performance);
        mTvTopCategoryCenterText = (TextView) mRootView.findViewById(R.id.tv_top_category_center_text);
        mTvTopCategoryCenterValue = (TextView) mRootView.findViewById(R.id.tv_top_category_center_value);
        mRlPeerWiseAnalysisTop = (RelativeLayout) mRootView.findViewById(R.id.rl_peer_wise_analysis_top);
        mTvMeCategoryCenterValue = (TextView) mRootView.findViewById(R.id.tv_me_category_center_value);
        mTvMeCategoryCenterText = (TextView) mRootView.findViewById(R.id.tv_me_category_center_text);
        mTvAvgCategoryCenterText = (TextView) mRootView.findViewById(R.id.tv_avg_category_center_text);
        mTvAvgCategoryCenterValue = (TextView) mRootView.findViewById(R.id.tv_avg_category_center_value);
        mRlPeerWiseAnalysisAverage = (RelativeLayout) mRootView.findViewById(R.id.rl_peer_wise_analysis_average);
        mRlPeerWiseAnalysisMe = (RelativeLayout) mRootView.findViewById(R.id.rl_peer_wise_analysis_me);
        mTvTop = (TextView) mRootView.findViewById(R.id.tv_top);
        mLlPeerWiseAnalysisMe = (LinearLayout) mRootView.findViewById(R.id.ll_peer_wise_analysis_me);
        mCvPeerWiseAnalysisCategory = (CardView) mRootView.findViewById(R.id.cv_peer_wise_analysis_category);
        mTvCorrectQuestionCount = (TextView) mRootView.findViewById(R.id.tv_correct_question_count);
        mTvIncorrectQuestionCount = (TextView) mRootView.findViewById(R.id.tv_incorrect_question_count);
        mTvSkippedQuestionCount = (TextView) mRootView.findViewById(R.id.tv_skipped_question_count);
        mPbTimeWiseQuestionAnalysis = (ProgressBar) mRootView.findViewById(R.id.pb_time_wise_question_analysis);
        mPbComparisonWithPeers = (ProgressBar) mRootView.findViewById(R.id.pb_comparison_with_peers);
        mPbQuestionTypeAnalysis = (ProgressBar) mRootView.findViewById(R.id.pb_question_type_analysis);
        mTvPeeWiseAnalysisSubtitle = (TextView) mRootView.findViewById(R.id.tv_peer_wise_analysis_subtitle);
        mTvQuestionTypeAnalysis = (TextView) mRootView.findViewById(R.id.tv_question_type_analysis);
        mBtnObjectiveQuestions = (Button) mRootView.findViewById(R.id.btn_objective_questions);
        mBtnIntegerTypeQuestions = (Button) mRootView.findViewById(R.id.btn_integer_type_questions);
        mTvSuggestionSubtitleTitle = (TextView) mRootView.findViewById(R.id.tv_suggestion_subtitle_title);
        mRvSuggestions = (RecyclerView) mRootView.findViewById(R.id.rv_suggestions);
        mPbOverallSuggestions = (ProgressBar) mRootView.findViewById(R.id.pb_overall_suggestions);
        mPbOverallPerformance = (ProgressBar) mRootView.findViewById(R.id.pb_overall_performance);
        mPbSuggestionMeter = (ProgressBar) mRootView.findViewById(R.id.pb_suggestion_meter);
        mPbAverageTimePerQuestion = (ProgressBar) mRootView.findViewById(R.id.pb_average_time_per_question);
        mPbAccuracyPerformance = (ProgressBar) mRootView.findViewById(R.id.pb_accuracy_performance);
        mTvTotalAttemptTestCount = (TextView) mRootView.findViewById(R.id.tv_total_attempt_test_count);
        mTvAverageTimePerQuetion = (TextView) mRootView.findViewById(R.id.tv_average_time_per_quetion);
        mTvSuggestionMeterSubtitle = (TextView) mRootView.findViewById(R.id.tv_suggestion_meter_subtitle);
        mTvSuggestionMeterInfo = (TextView) mRootView.findViewById(R.id.tv_suggestion_meter_info);
        mRlSelectMonth=(RelativeLayout) mRootView.findViewById(R.id.rl_select_month);
        mRvMonths=(RecyclerView)mRootView.findViewById(R.id.rv_month);
        mLlRvMonth=(LinearLayout) mRootView.findViewById(R.id.ll_rv_month);
        mTvMonths=(TextView)mRootView.findViewById(R.id.tv_months);
        mHcPercentile=(HIChartView)mRootView.findViewById(R.id.hc_percentile);
        mHcAccuracy=(HIChartView)mRootView.findViewById(R.id.hc_accuracy);
        mHcSuggestionMeter=(HIChartView)mRootView.findViewById(R.id.hc_suggestion_meter);
        mHcAverageWeeklyPerformance=(HIChartView)mRootView.findViewById(R.id.hc_average_weekly_performance);
        mTvSuggestionMeterStaus=(TextView)mRootView.findViewById(R.id.tv_suggestion_meter_staus);

        mTvOverallReportPercentileValue=(CustomTextViewBold) mRootView.findViewById(R.id.tv_overall_report_percentile_value);
        mTvSuggestionMeterPercentage=(TextView) mRootView.findViewById(R.id.tv_suggestion_meter_percentage);
        mRvSubjectWiseAnalysis=(RecyclerView)mRootView.findViewById(R.id.rv_subject_wise_analysis);
        tvDifficultyWiseError=(TextView)mRootView.findViewById(R.id.tvDifficultyWiseError);
        tvSubjectWiseError=(TextView)mRootView.findViewById(R.id.tvSubjectWiseError);
        tvQuesTypeError=(TextView)mRootView.findViewById(R.id.tvQuesTypeError);
        tvPeerWiseError=(TextView)mRootView.findViewById(R.id.tvPeerWiseError);
        tvSuggestionMeterError=(TextView)mRootView.findViewById(R.id.tvSuggestionMeterError);
        tvWeeklyError=(TextView)mRootView.findViewById(R.id.tvWeeklyError);


        layoutDifficultyWiseProgress=(RelativeLayout)mRootView.findViewById(R.id.layoutDifficultyWiseProgress);
        layoutWeeklyProgress=(RelativeLayout)mRootView.findViewById(R.id.layoutWeeklyProgress);
        layoutDifficultyWiseData=(LinearLayout)mRootView.findViewById(R.id.layoutDifficultyWiseData);
        layoutSubjectWiseData=(LinearLayout)mRootView.findViewById(R.id.layoutSubjectWiseData);
        layoutSubjectWiseProgress=(RelativeLayout)mRootView.findViewById(R.id.layoutSubjectWiseProgress);
        layoutQuesTypeData=(LinearLayout)mRootView.findViewById(R.id.layoutQuesTypeData);
        layoutQuesTypeProgress=(RelativeLayout)mRootView.findViewById(R.id.layoutQuesTypeProgress);
        layoutPeerWiseData=(FrameLayout)mRootView.findViewById(R.id.layoutPeerWiseData);
        layoutPeerWiseProgress=(RelativeLayout)mRootView.findViewById(R.id.layoutPeerWiseProgress);
        layoutSuggestionMeter=(LinearLayout)mRootView.findViewById(R.id.layoutSuggestionMeter);
    }

    /**
     * Four views route to onClick: the month selector, the two question-type buttons and the peer
     * category header. The month list and the adapters report through their own listener
     * interfaces instead.
     */
    private void setListener() {
        mRlSelectMonth.setOnClickListener(this);
        mBtnObjectiveQuestions.setOnClickListener(this);
        mBtnIntegerTypeQuestions.setOnClickListener(this);
        mRlPeerwiseAnalysisCategory.setOnClickListener(this);
    }


    /**
     * The caller guarantees the list is not empty. The first subject is marked selected and the
     * same list instance is given to both the subject list and the horizontal difficulty subject
     * chips, so their selection state is shared.
     */
    private void setUpSubjectWiseAnalysisRecyclerViewAdapter(List<OverallReportSubjectData> integerQuestionAnalysisDataList) {
        integerQuestionAnalysisDataList.get(0).setSelected(true);
        mSubjectWiseAnalysisAdapter = new SubjectWiseAnalysisAdapter(getActivity());
        mRvSubjectWiseAnalysis.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvSubjectWiseAnalysis.setAdapter(mSubjectWiseAnalysisAdapter);
        mSubjectWiseAnalysisAdapter.updtateList(integerQuestionAnalysisDataList);
        mDifficultyWiseAnalysiSubjectAdapter=new DifficultyWiseAnalysiSubjectAdapter(getActivity(),integerQuestionAnalysisDataList,this);
        mRvDifficultyWiseAnalysisSubjects.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        mRvDifficultyWiseAnalysisSubjects.setAdapter(mDifficultyWiseAnalysiSubjectAdapter);

        // The difficulty grid has two columns and first shows subject 0's difficulty entries,
        // passing index 0 so the adapter knows which subject the cells belong to.
        // onClickDifficultyWiseAnalysisSubjectChangedListener later swaps the entries for the
        // tapped subject.
        mDifficultyWiseAnalysisAdapter=new DifficultyWiseAnalysisAdapter(getActivity(),this);
        mRvDifficultyWiseAnalysis.setLayoutManager(new GridLayoutManager(getActivity(),2));
        mRvDifficultyWiseAnalysis.setAdapter(mDifficultyWiseAnalysisAdapter);
        mDifficultyWiseAnalysisAdapter.updtateList(integerQuestionAnalysisDataList.get(0).getDifficultyWiseAnalysis(),0);
    }

    /**
     * A new adapter is created on every call with the suggestions from the meter response.
     */
    private void setUpSuggestionsRecyclerViewAdapter(List<SuggestionsData> suggestionsList) {
        ReportsSuggestionsAdapter reportsSuggestionsAdapter = new ReportsSuggestionsAdapter(getActivity(), suggestionsList);
        mRvSuggestions.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvSuggestions.setAdapter(reportsSuggestionsAdapter);
    }




    /**
     * Each week becomes one chart point where "y" is the parsed average percentage and "z" is the
     * parsed test count. A category label is built next to it, so the point array and the label
     * list stay index-aligned. For example, a week with month "Jan" and week index "2" gets the
     * label "Jan Week 2". A null list leaves the chart as it was.
     */
    private void setOverallReportAverageWeeklyPerformance(List<WeeklyPerformance> weeklyPerformanceList) {
        if (weeklyPerformanceList != null) {
            ArrayList listCategories = new ArrayList();
            HashMap[] pointValues = new HashMap[weeklyPerformanceList.size()];
            for (int i = 0; i < weeklyPerformanceList.size(); i++) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("y", Double.parseDouble(weeklyPerformanceList.get(i).getAveragePercentage()));
                data.put("z", Integer.parseInt(weeklyPerformanceList.get(i).getTotalTests()));
                pointValues[i] = data;
                listCategories.add(weeklyPerformanceList.get(i).getMonth() + " Week " + weeklyPerformanceList.get(i).getWeekIndex());
            }
            // The chart options come from HighChartsUtil. postInvalidate asks for a redraw because
            // the options are replaced after the view has already been laid out.
            HIOptions options = HighChartsUtil.getInstance().getOverallReportAverageWeeklyPerformance(pointValues, listCategories);
            mHcAverageWeeklyPerformance.setOptions(options);
            mHcAverageWeeklyPerformance.postInvalidate();
        }
    }




    /**
     * Fills the month list, attaches the adapter and shows the first entry's text in the selector
     * without marking any entry selected. A tap goes through onItemClickListener, which sets the
     * selection flag.
     */
    private void setMonthListAdapter() {
        mMonthList=new ArrayList<>();
        String[] months_list = getResources().getStringArray(R.array.months_list);
        for (int i=0;i<months_list.length;i++){
            MonthsModel monthsModel=new MonthsModel();
            monthsModel.setMonth(months_list[i]);
            mMonthList.add(monthsModel);
        }
        mMonthsAdaper=new MonthsAdaper(getActivity(),this);
        mRvMonths.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvMonths.setAdapter(mMonthsAdaper);
        mMonthsAdaper.updtateList(mMonthList);
        mTvMonths.setText(mMonthList.get(0).getMonth());
    }


    /**
     * Turns the accuracy percentage into gauge options and redraws the accuracy chart.
     */
    private void setOverallReportAccuracy(double accuracy) {
        HIOptions options=HighChartsUtil.getInstance().getAccuracyGraphHIOptions(accuracy);
        mHcAccuracy.setOptions(options);
        mHcAccuracy.postInvalidate();
    }

    @SuppressLint("SetTextI18n")
    private void setOverallReportPercentileValue(double percentile) {
        try{
            // Math.round gives the nearest whole number, halves rounded up. For example, 72.6
            // shows as "73%" and the gauge also gets 73. Any exception from the text or chart
            // update is caught and printed so that the rest of the statistics card still fills.
            int percentileInt = (int) Math.round(percentile);
            if (percentileInt==percentile){
                mTvOverallReportPercentileValue.setText(percentileInt + "%");
            }else {
                mTvOverallReportPercentileValue.setText(percentileInt + "%");
            }
            HIOptions options=HighChartsUtil.getInstance().getPercentileGraphHIOptions(percentileInt);
            mHcPercentile.setOptions(options);
            mHcPercentile.postInvalidate();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A null percentage leaves the value at 0.0 and the percentage text unchanged. The colour band
     * is then chosen from the value, so a missing percentage falls into the first band.
     */
    private void setOverallReportSuggestionMeter(SuggestionMeter suggestionMeter) {
        double percentage = 0.0;
        if (suggestionMeter.getPercentage() != null) {
            percentage = Double.parseDouble(suggestionMeter.getPercentage());
            mTvSuggestionMeterPercentage.setText(String.valueOf(percentage));
        }
        String color="#f5f3f4";
        // Three bands: 0 up to but not including 50, 50 to 75 inclusive, and above 75 up to 100.
        // For example, 50.0 and 75.0 get the middle colour and 75.1 gets the last one. A value
        // outside 0 to 100 keeps the default colour set above.
        if (percentage >= 0.0 && percentage < 50.0) {
            color="#FC5346";
        }else if (percentage>=50.0 && percentage<= 75.0){
            color="#F8991C";
        }else  if (percentage>75.0 && percentage<=100.0){
            color="#44D5AC";
        }

        // The gauge and the status tag share the chosen colour, so the tag background always
        // matches the arc.
        HIOptions options=HighChartsUtil.getInstance().getAccuracySuggestionMeterHIOptions(percentage,color);
        mHcSuggestionMeter.setOptions(options);
        mHcSuggestionMeter.postInvalidate();

        // The one subtitle fills both the suggestions heading and the meter subtitle.
        if (suggestionMeter.getSubtitle() != null) {
            mTvSuggestionSubtitleTitle.setText(suggestionMeter.getSubtitle());
            mTvSuggestionMeterSubtitle.setText(suggestionMeter.getSubtitle());
        }
        if (suggestionMeter.getTag() != null) {
            mTvSuggestionMeterStaus.setBackgroundColor(Color.parseColor(color));
            mTvSuggestionMeterStaus.setText(suggestionMeter.getTag());
        }

        // The suggestions list is only built when the meter carries suggestions, so without them
        // the list keeps any earlier adapter.
        if (suggestionMeter.getSuggestionsData() != null) {
            setUpSuggestionsRecyclerViewAdapter(suggestionMeter.getSuggestionsData());
        }
    }

    /**
     * Only taps on a month label are handled here. All flags are cleared before the tapped one is
     * set, so exactly one month is selected, and then the dropdown is closed.
     */
    @Override
    public void onItemClickListener(View view, int position) {
        switch (view.getId()){
            case R.id.tv_months:
                for (MonthsModel monthsModel : mMonthList){
                    monthsModel.setSelect(false);
                }
                mMonthList.get(position).setSelect(true);
                mMonthsAdaper.notifyDataSetChanged();
                mTvMonths.setText(mMonthList.get(position).getMonth());
                mLlRvMonth.setVisibility(View.GONE);
                // Today's date is formatted and parsed back with the same pattern, so the time of
                // day is dropped before it is compared with the date computed for the chosen month
                // offset.
                Date date = Util.doStaticDatetoDateConversion(Util.getStringDateFromDate(Calendar.getInstance().getTime(), PPUConstants.YYYY_MM_DD_DATE_FORMATE), PPUConstants.YYYY_MM_DD_DATE_FORMATE);
                Date date_end = Util.doStaticDatetoDateConversion(Util.getPreviousOneMonthDateFromCurrentDate(Util.getFuturMonthDate(position),PPUConstants.YYYY_MM_DD_DATE_FORMATE), PPUConstants.YYYY_MM_DD_DATE_FORMATE);

                // A new weekly request is sent only when the computed date falls before today.
                // Otherwise the chart stays hidden and the error text is shown without any
                // request.
                if (date_end.before(date)) {
                    mHcAverageWeeklyPerformance.setVisibility(View.GONE);
                    tvWeeklyError.setVisibility(View.GONE);
                    layoutWeeklyProgress.setVisibility(View.VISIBLE);
                    mPbAverageWeeklyPerformance.setVisibility(View.VISIBLE);
                    OverallProgressReportApiManager.getInstance().hitAverageWeeklyPerformanceReportsApi(getContext(), this, Util.getPreviousOneMonthDateFromCurrentDate(Util.getFuturMonthDate(position),PPUConstants.YYYY_MM_DD_DATE_FORMATE));
                } else {
                    mHcAverageWeeklyPerformance.setVisibility(View.GONE);
                    layoutWeeklyProgress.setVisibility(View.VISIBLE);
                    tvWeeklyError.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * position is the subject index and pos is the difficulty entry index within that subject.
     * Both are passed straight to the dialog, which uses them to index
     * mOverallReportSubjectWiseAnalysis.
     */
    @Override
    public void onDifficultyWiseAnalysisClickListener(View view, int position, int pos) {
        switch (view.getId()) {
            case R.id.ll_root:
                Log.d("onDifficulty", " " + position + " " + pos);
                openAnalysisDailogBox(position, pos);
                break;
        }
    }

    /**
     * Builds the dialog only once, with a transparent window background, and lets the user close
     * it by tapping outside or pressing back.
     */
    private void openAnalysisDailogBox(int position, int pos) {
        if (mAnalysisDailog==null){
            mAnalysisDailog=new Dialog(getActivity(), R.style.CustomDialogTheme);
            mAnalysisDailog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            mAnalysisDailog.setContentView(R.layout.custom_analysis_dailog_screen);
            mAnalysisDailog.setCanceledOnTouchOutside(true);
            mAnalysisDailog.setCancelable(true);
        }
        TextView tv_categories_percentage=(TextView)mAnalysisDailog.findViewById(R.id.tv_categories_percentage);
        TextView tv_total_quest=(TextView)mAnalysisDailog.findViewById(R.id.tv_total_quest);
        TextView tv_correct_quest=(TextView)mAnalysisDailog.findViewById(R.id.tv_correct_quest);
        TextView tv_incorrect_quest=(TextView)mAnalysisDailog.findViewById(R.id.tv_incorrect_quest);
        TextView tv_skipped_quest=(TextView)mAnalysisDailog.findViewById(R.id.tv_skipped_quest);
        TextView tv_view_answer_key=(TextView)mAnalysisDailog.findViewById(R.id.tv_view_answer_key);
        TextView tv_categories_name=(TextView)mAnalysisDailog.findViewById(R.id.tv_categories_name);

        // The texts and the two filter names are only refreshed when a subject-wise response has
        // been stored. Without one the dialog opens showing whatever it held before.
        if (mOverallReportSubjectWiseAnalysis != null) {
            if (mOverallReportSubjectWiseAnalysis.getSubjectData() != null) {
                if (mOverallReportSubjectWiseAnalysis.getSubjectData().get(position) != null) {
                    // All values come from subject position, entry pos. The category name is also
                    // stored in mCategoryName and the subject name in mSubjectName, so the
                    // answer-key screen opened later gets the filters of this exact cell.
                    tv_categories_percentage.setText(mOverallReportSubjectWiseAnalysis.getSubjectData().get(position).getDifficultyWiseAnalysis().get(pos).getPerformancePercentage() + "%");
                    tv_total_quest.setText(mOverallReportSubjectWiseAnalysis.getSubjectData().get(position).getDifficultyWiseAnalysis().get(pos).getTotalQuestions());
                    tv_correct_quest.setText(mOverallReportSubjectWiseAnalysis.getSubjectData().get(position).getDifficultyWiseAnalysis().get(pos).getTotalCorrect());
                    tv_incorrect_quest.setText(mOverallReportSubjectWiseAnalysis.getSubjectData().get(position).getDifficultyWiseAnalysis().get(pos).getTotalIncorrect());
                    tv_skipped_quest.setText(mOverallReportSubjectWiseAnalysis.getSubjectData().get(position).getDifficultyWiseAnalysis().get(pos).getTotalSkipped());
                    tv_categories_name.setText(String.format(getString(R.string.easy_detail_analysis),mOverallReportSubjectWiseAnalysis.getSubjectData().get(position).getDifficultyWiseAnalysis().get(pos).getCategoryName()));
                    mCategoryName = mOverallReportSubjectWiseAnalysis.getSubjectData().get(position).getDifficultyWiseAnalysis().get(pos).getCategoryName();
                    mSubjectName = mOverallReportSubjectWiseAnalysis.getSubjectData().get(position).getSubjectName();
                }
                // The click listener is attached again on each open and replaces the earlier one.
                // The tap sends the answer-key request with a fixed time-zone ID, and its response
                // comes back in overallReportAnswerKeyReportResponse.
                tv_view_answer_key.setOnClickListener((clickedView) -> {
                    String timeZone = "Asia/Kolkata";
                    OverallProgressReportApiManager.getInstance().hitOverallReportAnswerKeyReportData(this.getContext(), this, timeZone);
                });
            }
        }
        // show is skipped while the dialog is already visible, so repeated taps do not open it
        // twice.
        if (!mAnalysisDailog.isShowing()) {
            mAnalysisDailog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Opening the month dropdown also hides the weekly spinner and error text, so they do
            // not show behind the list.
            case R.id.rl_select_month:{
                mLlRvMonth.setVisibility(View.VISIBLE);
                mPbAverageWeeklyPerformance.setVisibility(View.GONE);
                tvWeeklyError.setVisibility(View.GONE);


            }
            break;
            // The two buttons swap background and text colour so that only the active type looks
            // filled. The counts change only once a question-type response has been stored.
            case R.id.btn_objective_questions:{
                mBtnObjectiveQuestions.setBackgroundResource(R.drawable.rectange_blue_gradient_with_less_corner);
                mBtnIntegerTypeQuestions.setBackgroundResource(R.drawable.rectangle_shape_with_stroke);
                mBtnIntegerTypeQuestions.setTextColor(getResources().getColor(R.color.average_area));
                mBtnObjectiveQuestions.setTextColor(getResources().getColor(R.color.white));
                if (mQuestionTypeAnalysisResopnseModel != null) {
                    showObjectiveQuestion(mQuestionTypeAnalysisResopnseModel.getObjectiveQuestions());
                }
            }
            break;
            case R.id.btn_integer_type_questions:{
                mBtnObjectiveQuestions.setBackgroundResource(R.drawable.rectangle_shape_with_stroke);
                mBtnIntegerTypeQuestions.setBackgroundResource(R.drawable.rectange_blue_gradient_with_less_corner);
                mBtnIntegerTypeQuestions.setTextColor(getResources().getColor(R.color.white));
                mBtnObjectiveQuestions.setTextColor(getResources().getColor(R.color.average_area));

                if (mQuestionTypeAnalysisResopnseModel != null) {
                    showIntegerQuestion(mQuestionTypeAnalysisResopnseModel.getIntegerQuestions());
                }
            }
            break;
            // Tapping the category header opens or closes the category dropdown card.
            case R.id.rl_Peer_wise_analysis_category:{
                isVisiblePeerWiseAnalysisCategory();
                break;
            }
        }
    }

    @Override
    public void overallStatisticsResponse(OverallStatisticsResponseModel overallStatisticsResponseModel) {
        if (overallStatisticsResponseModel!=null && overallStatisticsResponseModel.getStatus()==1) {

            goneOverAllStatisticsProgressBar();
            mOverallStatisticsResponseModel=overallStatisticsResponseModel;
            if (mOverallStatisticsResponseModel.getOverallStatistics().getTotalAttemptedTests()!=null){

                mTvTotalAttemptTestCount.setText(mOverallStatisticsResponseModel.getOverallStatistics().getTotalAttemptedTests());
            }
            if (mOverallStatisticsResponseModel.getOverallStatistics().getAverageTimePerQuestionSec() != null) {
                // The seconds value may be fractional. It is parsed as a double and cut to whole
                // seconds by the long cast before formatting, so for example "95.7" becomes 95.
                mTvAverageTimePerQuetion.setText(Util.getTimeWithFormate((long) Double.parseDouble(mOverallStatisticsResponseModel.getOverallStatistics().getAverageTimePerQuestionSec())));
            }
            if (mOverallStatisticsResponseModel.getOverallStatistics().getOverallPerformancePercentage()!=null){
                setOverallReportPercentileValue(Double.parseDouble(mOverallStatisticsResponseModel.getOverallStatistics().getOverallPerformancePercentage()));
            }
            if (mOverallStatisticsResponseModel.getOverallStatistics().getAccuracyPercentage()!=null){
                setOverallReportAccuracy(Double.parseDouble(mOverallStatisticsResponseModel.getOverallStatistics().getAccuracyPercentage()));
            }
            // The meter layout and its status tag are only made visible when the response includes
            // a meter.
            if (mOverallStatisticsResponseModel.getSuggestionMeter() != null) {
                layoutSuggestionMeter.setVisibility(View.VISIBLE);
                mTvSuggestionMeterStaus.setVisibility(View.VISIBLE);
                setOverallReportSuggestionMeter(mOverallStatisticsResponseModel.getSuggestionMeter());
            }
        }
    }

    @Override
    public void questionTypeAnalysiResponse(QuestionTypeAnalysisResopnseModel questionTypeAnalysisResopnseModel) {
        layoutQuesTypeProgress.setVisibility(View.GONE);
        layoutQuesTypeData.setVisibility(View.VISIBLE);
        if (questionTypeAnalysisResopnseModel!=null && questionTypeAnalysisResopnseModel.getStatus()==1){
            mQuestionTypeAnalysisResopnseModel=questionTypeAnalysisResopnseModel;
            if (mQuestionTypeAnalysisResopnseModel.getSubtitle()!=null){
                mTvQuestionTypeAnalysis.setText(mQuestionTypeAnalysisResopnseModel.getSubtitle());
            }
            if (mQuestionTypeAnalysisResopnseModel.getObjectiveQuestions()!=null){
                showObjectiveQuestion(mQuestionTypeAnalysisResopnseModel.getObjectiveQuestions());
            }
        }
    }

    @Override
    public void overallPeersReportResponse(OverallPeersReportResponseModel overallPeersReportResponseModel) {
        // Status is compared as the string "1" here, while the other responses use an integer.
        if (overallPeersReportResponseModel!=null && overallPeersReportResponseModel.getStatus().equalsIgnoreCase("1")){
            layoutPeerWiseProgress.setVisibility(View.GONE);
            layoutPeerWiseData.setVisibility(View.VISIBLE);
            setPeerWiseAnalysisCardData(overallPeersReportResponseModel);
        }
    }

    @Override
    public void averageWeeklyPerformanceResponce(AverageWeeklyPerformanceResponceModel averageWeeklyPerformanceResponceModel) {
        if (averageWeeklyPerformanceResponceModel!=null){
            if (averageWeeklyPerformanceResponceModel.getStatus()==1){
                if (averageWeeklyPerformanceResponceModel.getSubtitle()!=null){
                    mTvAverageWeeklyPerformanceSubtitle.setText(averageWeeklyPerformanceResponceModel.getSubtitle());
                }
                if (MvpUtils.doesCollectionContainData(averageWeeklyPerformanceResponceModel.getWeeklyPerformance())){
                    layoutWeeklyProgress.setVisibility(View.GONE);
                    mHcAverageWeeklyPerformance.setVisibility(View.VISIBLE);
                    setOverallReportAverageWeeklyPerformance(averageWeeklyPerformanceResponceModel.getWeeklyPerformance());
                }else {
                    mPbAverageWeeklyPerformance.setVisibility(View.GONE);
                    tvWeeklyError.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    @Override
    public void timeWiseQuestionAnalysisOverAllReportResponse(TimeWiseQuestionAnalysisOverAllReportResponseModel timeWiseQuestionOverAllReportResponseModel) {
        if (timeWiseQuestionOverAllReportResponseModel!=null){
            mPbTimeWiseQuestionAnalysis.setVisibility(View.GONE);
            if (timeWiseQuestionOverAllReportResponseModel.getTimeWiseAnalysis()!=null){
                setTimeWiseReportData(timeWiseQuestionOverAllReportResponseModel.getTimeWiseAnalysis());
            }
        }
    }

    @Override
    public void subjectWiseAnalysisOverAllReportResponse(SubjectWiseAnalysisResponseModel subjectWiseAnalysisResponseModel) {
        layoutSubjectWiseProgress.setVisibility(View.GONE);
        layoutDifficultyWiseProgress.setVisibility(View.GONE);
        layoutSubjectWiseData.setVisibility(View.VISIBLE);
        layoutDifficultyWiseData.setVisibility(View.VISIBLE);
        if (subjectWiseAnalysisResponseModel!=null && subjectWiseAnalysisResponseModel.getSubjectWiseAnalysis()!=null){
            if (subjectWiseAnalysisResponseModel.getSubjectWiseAnalysis().getSubtitle()!=null){
                mTvSubjectWiseAnalysisSubtitle.setText(subjectWiseAnalysisResponseModel.getSubjectWiseAnalysis().getSubtitle());
            }
            if (subjectWiseAnalysisResponseModel.getSubjectWiseAnalysis().getSubjectData()!=null && !subjectWiseAnalysisResponseModel.getSubjectWiseAnalysis().getSubjectData().isEmpty()){
                mOverallReportSubjectWiseAnalysis=subjectWiseAnalysisResponseModel.getSubjectWiseAnalysis();
                setUpSubjectWiseAnalysisRecyclerViewAdapter(subjectWiseAnalysisResponseModel.getSubjectWiseAnalysis().getSubjectData());
            }
        }
    }


    /**
     * Passes the answer-key data straight on to showAnswerKeyReport.
     */
    @Override
    public void overallReportAnswerKeyReportResponse(OverallAnswerKeyReportData overallAnswerKeyReportData) {
        showAnswerKeyReport(overallAnswerKeyReportData);
    }

    /**
     * The report data is put into ModulePreferences instead of the Intent, and only the screen key
     * and the two filter names travel as extras. It is stored before startActivity so it is
     * already there when the new screen reads it.
     */
    private void showAnswerKeyReport(OverallAnswerKeyReportData overallAnswerKeyReportData) {
        Intent intent = new Intent(getContext(), OverallReportAnswerActivity.class);
        intent.putExtra("from_screen_key", "from_answerKey");
        intent.putExtra("CategoryNameFilterValue", mCategoryName);
        intent.putExtra("SubjectNameFilterValue", mSubjectName);
        ModulePreferences.getInstance().setOverallAnswerKeyReportData(overallAnswerKeyReportData);
        startActivity(intent);
    }

    /**
     * The subtitle is set when present. getData() must not be null, because isEmpty is called on
     * it directly.
     */
    private void setTimeWiseReportData(TimeWiseAnalysisOverAllReport timeWiseAnalysisOverAllReport) {
        if (timeWiseAnalysisOverAllReport.getSubtitle()!=null){
            mTvTimeWiseQuestionAnalysisSubtitle.setText(timeWiseAnalysisOverAllReport.getSubtitle());
        }
        if (!timeWiseAnalysisOverAllReport.getData().isEmpty()){
            // Category id 1 fills the too-fast row, 2 the ideal row and 3 the overtime row, and
            // any other id is skipped. If two entries share an id, the later one overwrites the
            // earlier.
            for (TimeWiseAnalysisOverAllReportData data : timeWiseAnalysisOverAllReport.getData()) {
                if (data.getQuicknessCategoryId() == 1) {
                    if (data.getQuicknessCategoryName()!=null) {
                        mTvTimeWiseTooFastTitle.setText(data.getQuicknessCategoryName());
                    }
                    mTvCorrectQuesTooFast.setText(String.valueOf(data.getCorrectQues()));
                    mTvIncorrectQuesTooFast.setText(String.valueOf(data.getIncorrectQues()));
                } else if (data.getQuicknessCategoryId() == 2) {
                    if (data.getQuicknessCategoryName()!=null) {
                        mTvTimeWiseIdealTitle.setText(data.getQuicknessCategoryName());
                    }
                    mTvCorrectQuesIdealTime.setText(String.valueOf(data.getCorrectQues()));
                    mTvIncorrectQuesIdealTime.setText(String.valueOf(data.getIncorrectQues()));
                } else if (data.getQuicknessCategoryId() == 3) {
                    if (data.getQuicknessCategoryName()!=null) {
                        mTvTimeWiseOvertimeTitle.setText(data.getQuicknessCategoryName());
                    }
                    mTvCorrectQuesOverTime.setText(String.valueOf(data.getCorrectQues()));
                    mTvIncorrectQuesOverTime.setText(String.valueOf(data.getIncorrectQues()));
                }
            }
        }


    }

    /**
     * The whole card setup is inside a try block, so a missing comparison object or a parse
     * failure is printed and leaves the card partly filled instead of ending the callback.
     */
    private void setPeerWiseAnalysisCardData(OverallPeersReportResponseModel overallPeersReportResponseModel) {
        try {
            ComparisionWithPeers comparisionWithPeers = overallPeersReportResponseModel.getComparisionWithPeers();
            mTvPeeWiseAnalysisSubtitle.setText(comparisionWithPeers.getSubtitle());
            List<SubjectWiseAnalysisPeer> subjectWiseAnalysisPeerList = comparisionWithPeers.getSubjectWiseAnalysisPeers();
            List<PeerData> peerDataList = null;
            if (MvpUtils.doesCollectionContainData(subjectWiseAnalysisPeerList)) {
                // with exactly two entries only the second subject is shown
                if(subjectWiseAnalysisPeerList.size() == 2){
                    SubjectWiseAnalysisPeer subjectWiseAnalysisPeer=subjectWiseAnalysisPeerList.get(1);
                    subjectWiseAnalysisPeerList.clear();
                    subjectWiseAnalysisPeerList.add(subjectWiseAnalysisPeer);
                }
                else {
                    // For any list size other than two, the first entry is renamed "All". Either
                    // way the first remaining entry becomes the selected subject and supplies the
                    // categories. The list from the response is changed in place.
                    subjectWiseAnalysisPeerList.get(0).setSubjectName("All");
                }
                subjectWiseAnalysisPeerList.get(0).setSelected(true);
                peerDataList = subjectWiseAnalysisPeerList.get(0).getPeerData();
            }
            // The subject adapter is set even when the list had no data. peerDataList then stays
            // null and the category step below does nothing.
            mRvPeerWiseAnalysisSubjects.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            mRvPeerWiseAnalysisSubjects.setAdapter(new PeerWiseAnalysisSubjectAdapter(getActivity(), subjectWiseAnalysisPeerList, this));
            setPeerWiseAnalysisCategoryAndGraphData(peerDataList);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only the first category is marked selected and the rest are cleared, so the flags are reset
     * when a new subject is chosen. The header text and the rings then show category 0.
     */
    private void setPeerWiseAnalysisCategoryAndGraphData(List<PeerData> peerDataList) {
        if (MvpUtils.doesCollectionContainData(peerDataList)) {
            for (int i = 0; i < peerDataList.size(); i++) {
                if (i == 0) {
                    peerDataList.get(i).setSelected(true);
                } else {
                    peerDataList.get(i).setSelected(false);
                }
            }
            mTvPeerwiseAnalysisCategory.setText(peerDataList.get(0).getCategoryName());
            mRvPeerwiseAnalysisCategory.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRvPeerwiseAnalysisCategory.setAdapter(new PeerWiseAnalysisCategoryAdapter(getActivity(), peerDataList, this));
            setPeerWiseAnalysisGraphData(peerDataList.get(0));
        }


    }

    @SuppressLint("SetTextI18n")
    private void setPeerWiseAnalysisGraphData(PeerData peerData) {
        String mePer = peerData.getMe();
        String TopPer = peerData.getTop();
        double Average = peerData.getAverage();
        peerData.getCenterText();
        double mePerDouble=0f;
        double topPerDouble=0f;
        String AverageStr=String.valueOf(peerData.getAverage());
        if (StringHandler.doesStringContainData(peerData.getMe())){
            mePerDouble=Double.parseDouble(peerData.getMe());
        }
        if (StringHandler.doesStringContainData(peerData.getTop())){
            topPerDouble=Double.parseDouble(peerData.getTop());
        }
        double averageDouble= peerData.getAverage();
        int Averageint= (int) peerData.getAverage();
        // A whole-number average drops its decimal part in this text, so for example 80.0 becomes
        // "80".
        if (Average==Averageint){
            AverageStr=String.valueOf(Averageint);
        }

        DecimalFormat decimalFormat = new DecimalFormat("#.#");


        // The top ring is always drawn. When me equals top, the me block is hidden and the top
        // label reads "Top/ME", so the two equal values appear only once. Otherwise the me ring is
        // drawn as well. The average ring is drawn in both branches.
        setDifferentColorCircularBorder(R.layout.border_portion_top, R.color.peer_wise_top, mRlPeerWiseAnalysisTop, (int) topPerDouble);
        mTvTopCategoryCenterText.setText(peerData.getCategoryName());
        mTvMeCategoryCenterText.setText(peerData.getCategoryName());
        mTvAvgCategoryCenterText.setText(peerData.getCategoryName());
        mTvTopCategoryCenterValue.setText(TopPer + " %");
        if (mePerDouble == topPerDouble) {
            mLlPeerWiseAnalysisMe.setVisibility(View.GONE);
            mTvTop.setText("Top/ME");
            setDifferentColorCircularBorder(R.layout.border_portion_average, R.color.peer_wise_average, mRlPeerWiseAnalysisAverage, (int) Average);

        } else {
            mLlPeerWiseAnalysisMe.setVisibility(View.VISIBLE);
            mTvTop.setText("Top");
            setDifferentColorCircularBorder(R.layout.border_portion_me, R.color.peer_wise_me, mRlPeerWiseAnalysisMe, (int) mePerDouble);
            setDifferentColorCircularBorder(R.layout.border_portion_average, R.color.peer_wise_average, mRlPeerWiseAnalysisAverage, (int) Average);
            mTvMeCategoryCenterValue.setText(mePer + " %");
        }
        mTvAvgCategoryCenterValue.setText(AverageStr + " %");
        // Final text for all three values. For the "Average Time/Question" category each value is
        // divided by 60 and shown with at most one decimal plus the minute label, so 90 becomes
        // "1.5". Any other category uses the same format with a percent sign, so 72.46 becomes
        // "72.5 %". These texts replace the ones set above.
        if ("Average Time/Question".equalsIgnoreCase(peerData.getCategoryName())){
            mTvMeCategoryCenterValue.setText(decimalFormat.format(mePerDouble / 60) + " " + LanguageConstants.min_txt);
            mTvTopCategoryCenterValue.setText(decimalFormat.format(topPerDouble / 60) + " " + LanguageConstants.min_txt);
            mTvAvgCategoryCenterValue.setText(decimalFormat.format(averageDouble / 60) + " " + LanguageConstants.min_txt);
        }else {
            mTvMeCategoryCenterValue.setText(decimalFormat.format(mePerDouble) + " %");
            mTvTopCategoryCenterValue.setText(decimalFormat.format(topPerDouble) + " %");
            mTvAvgCategoryCenterValue.setText(decimalFormat.format(averageDouble) + " %");
        }

    }


    // Draws the ring with the coloured arc starting at the top (270 degrees) and covering percentValue percent
    private void setDifferentColorCircularBorder(int portionBorderLayout, int color, RelativeLayout portionLayout, int percentValue) {
        // Integer arithmetic turns the percentage into degrees, with 0 to 270 and 270 to 360 as
        // the two base sections. For 20 percent, angle 72 is below 90, so the arc runs from 270 to
        // 342 and the rest is passed with colour value -1. For 50 percent, angle 180 is above 90,
        // so the coloured parts are 270 to 360 plus 0 to 90. For exactly 25 percent, angle 90 uses
        // the last branch and colours only 270 to 360.
        int angleValue = (percentValue * 360) / 100;
        DifferentColorCircularBorder mBorder = new DifferentColorCircularBorder(portionBorderLayout, portionLayout);
        if (angleValue < 90) {
            mBorder.addBorderPortion(FacebookSdk.getApplicationContext(), -1, 0, 270);
            mBorder.addBorderPortion(FacebookSdk.getApplicationContext(), getResources().getColor(color), 270, 270 + angleValue);
            mBorder.addBorderPortion(FacebookSdk.getApplicationContext(), -1, 270 + angleValue, 360);
        } else if (angleValue > 90) {
            mBorder.addBorderPortion(FacebookSdk.getApplicationContext(), getResources().getColor(color), 0, angleValue - 90);
            mBorder.addBorderPortion(FacebookSdk.getApplicationContext(), -1, angleValue - 90, 270);
            mBorder.addBorderPortion(FacebookSdk.getApplicationContext(), getResources().getColor(color), 270, 360);
        } else {
            mBorder.addBorderPortion(FacebookSdk.getApplicationContext(), -1, 0, 270);
            mBorder.addBorderPortion(FacebookSdk.getApplicationContext(), getResources().getColor(color), 270, 360);
        }
    }

    /**
     * Shows the objective correct, incorrect and skipped counts in the three shared count texts.
     * The integer variant below writes to the same views, so the last call decides which type is
     * shown.
     */
    public void showObjectiveQuestion(ObjectiveQuestions objectiveQuestions){
        mTvCorrectQuestionCount.setText(String.valueOf(objectiveQuestions.getCorrectQuestion()));
        mTvIncorrectQuestionCount.setText(String.valueOf(objectiveQuestions.getIncorrectQuestion()));
        mTvSkippedQuestionCount.setText(String.valueOf(objectiveQuestions.getSkipQuestion()));
    }

    /**
     * Same three count views as showObjectiveQuestion, filled from the integer-type counts.
     */
    public void showIntegerQuestion(IntegerQuestions integerQuestions){
        mTvCorrectQuestionCount.setText(String.valueOf(integerQuestions.getCorrectQuestion()));
        mTvIncorrectQuestionCount.setText(String.valueOf(integerQuestions.getIncorrectQuestion()));
        mTvSkippedQuestionCount.setText(String.valueOf(integerQuestions.getSkipQuestion()));
    }

    @Override
    public void onErrorListener(OverallProgressReportApiManager.APIREQUEST apirequest) {
        switch (apirequest){
            case OVERALL_STATISTICS:{
                goneOverAllStatisticsProgressBar();
            }
            break;
            case QUESTION_TYPE_ANALYSIS:{
                mPbQuestionTypeAnalysis.setVisibility(View.GONE);
                layoutQuesTypeData.setVisibility(View.GONE);
                layoutQuesTypeProgress.setVisibility(View.VISIBLE);
                tvQuesTypeError.setVisibility(View.VISIBLE);
            }
            break;
            case OVERALL_PEERS_REPORTS:{

                layoutPeerWiseData.setVisibility(View.GONE);
                layoutPeerWiseProgress.setVisibility(View.VISIBLE);
                mPbComparisonWithPeers.setVisibility(View.GONE);
                tvPeerWiseError.setVisibility(View.VISIBLE);
            }
            break;
            case AVERAGE_WEEKLY_PERFORMANCE:{
                mHcAverageWeeklyPerformance.setVisibility(View.GONE);
                layoutWeeklyProgress.setVisibility(View.VISIBLE);
                mPbAverageWeeklyPerformance.setVisibility(View.GONE);
                tvWeeklyError.setVisibility(View.VISIBLE);
            }
            break;
            case TIME_WISE_QUESTION_ANALYSIS:{
                mPbTimeWiseQuestionAnalysis.setVisibility(View.GONE);

            }
            break;
            // Both cards are filled by the one subject-wise request, so its failure puts both into
            // the error state.
            case SUBJECT_WISE_ANALYSIS:{
                mPbSubjectWiseAnalysis.setVisibility(View.GONE);
                layoutSubjectWiseData.setVisibility(View.GONE);
                layoutSubjectWiseProgress.setVisibility(View.VISIBLE);
                tvSubjectWiseError.setVisibility(View.VISIBLE);

                mPbDifficultyWiseAnalysis.setVisibility(View.GONE);
                layoutDifficultyWiseData.setVisibility(View.GONE);
                layoutDifficultyWiseProgress.setVisibility(View.VISIBLE);
                tvDifficultyWiseError.setVisibility(View.VISIBLE);
            }
            break;
        }
    }
    /**
     * Hides all five spinners of the statistics and suggestion area. It is used on both success
     * and failure, so none of them keeps spinning after the request ends.
     */
    public void goneOverAllStatisticsProgressBar(){
        mPbOverallPerformance.setVisibility(View.GONE);
        mPbSuggestionMeter.setVisibility(View.GONE);
        mPbAccuracyPerformance.setVisibility(View.GONE);
        mPbAverageTimePerQuestion.setVisibility(View.GONE);
        mPbOverallSuggestions.setVisibility(View.GONE);
    }

    @Override
    public void onPeerWiseAnalysisCategoryChanged(PeerData peerData) {
        isVisiblePeerWiseAnalysisCategory();
        mTvPeerwiseAnalysisCategory.setText(peerData.getCategoryName());
        setPeerWiseAnalysisGraphData(peerData);
    }

    /**
     * Flips the category card between GONE and VISIBLE and swaps the arrow to match. An INVISIBLE
     * card meets neither condition and is left as it is.
     */
    public void isVisiblePeerWiseAnalysisCategory() {
        if (mCvPeerWiseAnalysisCategory.getVisibility() == View.GONE) {
            mCvPeerWiseAnalysisCategory.setVisibility(View.VISIBLE);
            mIvPeerWiseAnalysisCategory.setBackgroundResource(R.drawable.up_arrow);
        } else if (mCvPeerWiseAnalysisCategory.getVisibility() == View.VISIBLE) {
            mCvPeerWiseAnalysisCategory.setVisibility(View.GONE);
            mIvPeerWiseAnalysisCategory.setBackgroundResource(R.drawable.down_arrow);
        }
    }

    @Override
    public void onPeerWiseAnalysisSubjectChanged(SubjectWiseAnalysisPeer subjectWiseAnalysisPeer) {
        setPeerWiseAnalysisCategoryAndGraphData(subjectWiseAnalysisPeer.getPeerData());
    }

    @Override
    public void onClickDifficultyWiseAnalysisSubjectChangedListener(View view,int position) {
        mDifficultyWiseAnalysisAdapter.updtateList(mOverallReportSubjectWiseAnalysis.getSubjectData().get(position).getDifficultyWiseAnalysis(),position);
    }
}
