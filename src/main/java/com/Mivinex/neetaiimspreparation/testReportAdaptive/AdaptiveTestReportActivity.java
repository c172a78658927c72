/*
 * Shows the adaptive test report for one paper. It posts the user, board, class, assignment and
 * paper ids with a checksum, parses the reply with Gson into DetailedReportByPaperId, and fills
 * eight sections: progress, efficiency level, evaluation, question categorization, difficulty-time
 * correlation, study-wise performance, cohort analysis and peer comparison. Each section setter
 * reads its own part of the report, builds RecyclerView adapters or Highcharts options, and shows
 * or hides its suggestions card. Chapter filters then collect selected positions that the OK
 * buttons turn into in-place chart updates, while dropdowns swap the chapter being shown and info
 * icons open explanatory dialogs. A second request, built the same way, fetches answer-key details
 * and opens the answer screen.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.adapters.LearningContentAdapter;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.models.ChapterFilter;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.models.EfficiencyChapters;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.models.SchoolAnsDetailModel;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.CategoryReport;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.ChapterWiseComparison;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.ChapterWiseReport;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.ContentData;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.DetailedReportByPaperId;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.DifficultyTimeCorrelation;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.EfficiencyLevelReport;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.EfficiencyReport;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.Evaluation;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.PeerComparison;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.PreviousTestPerformance;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.QuestionCategorizationReport;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.QuestionEfficiency;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.Questions;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.StudyDetail;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.StudyWisePerformance;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.SuggestionData;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.Suggestions;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.model.EducativeDialogModel;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.utility.HighChartsUtil;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.utility.SchoolReportsUtil;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.view.fragment.AdaptiveReportsEducativeDialogFragment;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.view.fragment.EfficiencyLevelEducativeDialogFragment;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.view.schoolreports.cohortanalysis.CohortChapterFilterAdapter;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.view.schoolreports.efficiencylevel.EfficiencyChapterFilterAdapter;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.view.schoolreports.efficiencylevel.EfficiencyChaptersAdapter;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.view.schoolreports.peercomparison.PercentageWiseOptionAdapter;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.view.schoolreports.peercomparison.SubjectReportsAdapter;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.view.schoolreports.performanceonstudybasis.PerformanceChapterFilterAdapter;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.view.schoolreports.questioncategorizationreport.QuestionCategorizationReportAdapter;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.view.schoolreports.questioncategorizationreport.SuggestionAdapter;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.view.schoolreports.questioncategorizationreport.SuggestionDataAdapter;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.view.schooltests.QuestionCategorySchoolActivity;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.view.schooltests.SchoolAnswerDetailActivity;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.StringHandler;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.github.mikephil.charting.utils.Utils;
import com.google.gson.Gson;
import com.highsoft.highcharts.common.HIColor;
import com.highsoft.highcharts.common.hichartsclasses.HIArea;
import com.highsoft.highcharts.common.hichartsclasses.HIColumn;
import com.highsoft.highcharts.common.hichartsclasses.HICrosshair;
import com.highsoft.highcharts.common.hichartsclasses.HIEvents;
import com.highsoft.highcharts.common.hichartsclasses.HILine;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.common.hichartsclasses.HISeries;
import com.highsoft.highcharts.common.hichartsclasses.HISpline;
import com.highsoft.highcharts.common.hichartsclasses.HITooltip;
import com.highsoft.highcharts.common.hichartsclasses.HIXAxis;
import com.highsoft.highcharts.core.HIChartView;
import com.highsoft.highcharts.core.HIFunction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.apache.http.util.TextUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One activity acts as the click listener for every view and as the callback target for the
 * chapter filter, subject, question, suggestion and content adapters. All report state lives in
 * fields that the response handler fills and the callbacks later read.
 */
public class AdaptiveTestReportActivity extends AdaptiveReportBaseActivity implements View.OnClickListener, SubjectReportsAdapter.SubjectReportsListener, QuestionCategorizationReportAdapter.QuestionCategorizationReportListener, CohortChapterFilterAdapter.ChapterFilterClickListener, EfficiencyChapterFilterAdapter.ChapterFilterClickListener, SuggestionDataAdapter.SuggestionDataListener, LearningContentAdapter.ContentDataListener, PerformanceChapterFilterAdapter.ChapterFilterClickListener {


    /**
     * Adapter position of the learning-content item clicked last, as written by
     * onContentChapterClicked.
     */
    private int displayedLearningContent;
    private SubjectReportsAdapter subjectListAdapter;
    /**
     * Whether the peer comparison chapter dropdown (recyclerViewSubjectList) is open. The
     * relativeLayoutchapters click flips it, and onChapterSelected resets it to false.
     */
    private boolean isRecyclerViewVisible;
    /**
     * Whether the cohort chapter list rvChapters is open. The rlChapters click toggles it, and
     * onCohortChapterSelected closes it after a pick.
     */
    private boolean isCohortRecyclerViewVisible;
    private QuestionCategorizationReportAdapter questionCategorizationAdapter;
    private CohortChapterFilterAdapter cohortChapterFilterAdapter;
    private PerformanceChapterFilterAdapter performanceChapterFilterAdapter;
    private RelativeLayout relativeLayoutchapters, rlChapters, rlChaptersEfficiency, rlChaptersPerformance;
    private ImageView img_back, ivQuesCatReportInfo, dropDownArror, ivInfotimeCorrelationAnalysis, ivPeer, ivInfoCohort,ivChaptersEfficiency,ivChaptersPerformance,ivPerformanceStudy,efficiencyInfo;
    private ImageView ivArrowUp, ivChapters;
    private CheckBox cbAllChapterEfficiency;
    private boolean chapterListClick;
    /**
     * Whether the efficiency chapter filter card is open. It is set by the rlChaptersEfficiency
     * toggle and reset when OK is pressed with a non-empty selection.
     */
    private boolean chapterListClickEfficiency;
    /**
     * Same open/closed flag as the efficiency one, but for the study-wise performance filter card.
     */
    private boolean chapterListClickPerformance;
    /**
     * Passed into both chapter filter adapters whenever they are rebuilt. It starts true, becomes
     * true again when the "all chapters" box is checked, and becomes false when the box is
     * unchecked or a single efficiency chapter is deselected.
     */
    private boolean flag_all_check = true;
    /**
     * Set by checking "all chapters" and cleared by any single deselection. When the all box turns
     * off, onAllEfficiencyChaptersSelected wipes every selection only while this is true. An
     * uncheck caused by deselecting one chapter therefore keeps the other selected chapters.
     */
    private boolean addIdd;

    /**
     * Per-chapter peer data. setPeerComparisonData fills it, and onChapterSelected indexes it by
     * the position from the subject dropdown.
     */
    private ArrayList<ChapterWiseComparison> chapterWiseComparisonList;
    /**
     * Per-chapter cohort scores. setCohortAnalysisData fills it, and onCohortChapterSelected
     * indexes it with the filter adapter's position, so both lists must keep the same order.
     */
    private ArrayList<ChapterWiseReport> chapterWiseReportList;
    private ArrayList<ChapterFilter> cohortChapterFilterList;
    private ArrayList<ChapterFilter> efficiencyChapterFilterList;
    private ArrayList<ChapterFilter> performanceChapterFilterList;
    private ArrayList<EfficiencyChapters> efficiencyChaptersList;
    /**
     * One colour per efficiency chapter, indexed by chapter position. prepareColorListForHighChart
     * fills it, and updateEfficiencyLevelHighChartData reads it to colour each series by its
     * chapter rather than by its chart slot.
     */
    private ArrayList<HIColor> hiColorArrayList;
    /**
     * Study details currently plotted in the study-wise chart. The first load uses at most the
     * first three chapters; after OK it holds the chapters from
     * selectedPerformanceChapterPositions, in selection order.
     */
    private ArrayList<StudyDetail> studyDetailListForHighChart;
    private PercentageWiseOptionAdapter percentageWiseOptionAdapter;
    /**
     * Indices into efficiencyReportList, kept in the order the user selected them and free of
     * duplicates (onEfficiencyChapterSelected checks contains before adding). That order decides
     * legend order and chart slot order.
     */
    private ArrayList<Integer> selectedEfficiencyChapterPositions = new ArrayList<>();
    private DetailedReportByPaperId detailedReportByPaperId;
    private EfficiencyLevelReport efficiencyLevelReport;
    private EfficiencyChapterFilterAdapter efficiencyChapterFilterAdapter;
    /**
     * Shared by every suggestions section. Each setter replaces it with its own new adapter, so it
     * ends up pointing at whichever section was built last, and hideLearningContent only affects
     * that adapter.
     */
    private SuggestionAdapter suggestionAdapter;
    private PreviousTestPerformance previousTestPerformance;
    private ArrayList<StudyDetail> studyDetailList;
    private List<EfficiencyReport> efficiencyReportList;
    /**
     * Indices into studyDetailList for the study-wise chart. They are added and removed only
     * through onPerformanceChapterSelected and read by updateStudyWiseDetailForHighChartList.
     */
    private ArrayList<Integer> selectedPerformanceChapterPositions = new ArrayList<>();
    private DifficultyTimeCorrelation difficultyTimeCorrelation;
    private QuestionCategorizationReport questionCategorizationReport;
    /**
     * Question counts for the three categories. Each one changes only when its category arrives
     * with at least one question, otherwise it keeps its default 0, and all three feed the
     * categorization chart.
     */
    private int criticalQuestionsCount;
    private int recommendedQuestionsCount;
    private int optionalQuestionsCount;
    private PeerComparison peerComparison;
    private String scoreString = "";
    private StudyWisePerformance studyWisePerformance;
    private RelativeLayout rlMainLayout;

    private Dialog dialog;


    // region Initializing View Components
    private TextView tvHeaderText,
            tvMyProgressHeading,
            tvPercentileValue,
            tvPercentileLabel,
            tvScoreValue,
            tvTotalScore,
            tvScoreLabel,
            tvSuggestionsMyProgressHeading,
            tvSuggestionsMyProgress,
            tvEfficiencyLevelHeading,
            tvQuestionCategorizationHeading,
            tvOvertimeIncorrect,
            tvPerfectSpeedCorrect,
            tvOvertimeCorrect,
            tvPerfectSpeedIncorrect,
            tvModerateSpeedCorrect,
            tvFastCorrect,
            tvModerateSpeedIncorrect,
            tvFastIncorrect,
            tvSuggestionsEfficiencyLevel,
            tvEvaluationHeading,
            tvAccuracyLabel,
            tvAccuracyValue,
            tvTimeSpeedLabel,
            tvTimeSpeedValue,
            tvMinutesPerQues,
            tvQuestionCatReport,
            tvCritical,
            tvRecommended,
            tvOptional,
            tvCategory,
            tvCount,
            tvQuestions,
            tvCritical2,
            tvCriticalDescription,
            tvOptional2,
            tvOptionalDescription,
            tvRecommended2,
            tvRecommendedDescription,
            tvCriticalQuestionsCount,
            tvChapterOkEfficiency,
            tvChaptersEfficiency,
            tvChapterOkPerformance,
            tvChaptersPerformance,
            tvSuggestionsQuesCatReportHeading,
            tvTimeCorrelationAnalysisHeading,
            tvCorrect,
            tvInCorrect,
            tvEasy,
            tvMedium,
            tvDifficult,
            tvPerformanceOnStudyBasis,
            tvSuggestionsStudyPerformanceHeading,
            tvTestPerformance,
            tvNoOfDays,
            tvPeerPerformace,
            tvChaptersStudyWise,
            tvSuggestionstimeCorrelationAnalysis,
            tvOptionalQuestionsCount,
            tvRecommendedQuestionsCount,
            textViewChapters,
            tvUnattemptedCount1,
            tvUnattemptedCountValue,
            textViewCorrectAttempted,
            textViewCorrect,
            textViewWrongAttempt,
            tvCohortReport,
            tvPeerComparison,
            tvNoOfQuestions,
            tvChapterName,
            tvOptionA,
            tvOptionB,
            tvOptionC,
            tvOptionD,textViewOption,textViewSuggestion, tvGotIt,
            tvSeeAnswerKey,tvChapters;
    private CardView cvChaptersRecyEfficiency,cvChaptersRecyPerformance,cv_cohor,cardViewEfficiencyLevelSuggestions,cv_peer_sugg,cv_sugg,cv_suggDifficulty,cv_studyWise;
    private RecyclerView rvCritical,rvRecommended,rvOptional;
    private RelativeLayout rlMCQIndiaOverlay;

    private HIChartView efficiencyLevelChart, hcQuesCatReport, hcDifficultyTimeCorrelation, hcPerformanceOnStudyBasis, cohortChart;

    private RecyclerView recyclerViewPercentageOfOption;


    private RecyclerView recyclerViewSubjectList,rvChaptersEfficiency,rvSuggestionsEfficiency,rvSuggestionsCohortAnalysis,rvSuggestions,rvSuggestionsDifficultyTime,rvChaptersPerformance,rvChapters,rvSuggestionsPeerComparison,rvSuggestionsStudyWisePerformance;

    // endregion

    private List<String> list_duration;
    private ArrayAdapter<String> dataAdapter;
    private TextView header_text;
    private RecyclerView rvEfficiencyChaptersList;
    private ImageView ivTimeSpeedMeter, ivAccuracyMeter;
    private LinearLayout unattemptedCount,llPeerAveragePerformance;
    private DonutProgress progressAccuracy;
    private DonutProgress progressTimeSpeed;

    /**
     * Paper id taken from the launching intent, or -1 when the extra is absent. It goes into both
     * the request body and the report checksum.
     */
    private int paperId;
    /**
     * Static, so it belongs to the class rather than to one screen instance. onQuestionClicked
     * sets it to true just before opening the question detail screen.
     */
    public static boolean scrolltoposition;
    private SharedPreferences pref;

    private SharedPreferences.Editor edit;
    /**
     * Assignment id taken from the intent, or -1 when absent. It is sent with both requests, used
     * in both checksums, and forwarded to every screen this activity opens.
     */
    private int autoAssignId;
    /**
     * Origin tag from the intent; it may be null. The value "SchoolTests", compared without case,
     * adds the peer-average spline to the study-wise chart and is forwarded to the detail screens.
     */
    private String comingFrom ;

    @Override
    public void attachPresenter() {
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_adaptive_test_report;
    }

    @Override
    public void populateView(Bundle savedInstanceState) {
        StaticUtilCommon.setFullSatusBarNewGradiantAndNav(this);
    }

    @Override
    public void initComponents() {

        tvHeaderText = (TextView) findViewById(R.id.txt_title);
        tvMyProgressHeading = (TextView) findViewById(R.id.tvMyProgressHeading);

        tvPercentileValue = (TextView) findViewById(R.id.tvPercentileValue);
        tvPercentileLabel = (TextView) findViewById(R.id.tvPercentileLabel);

        tvScoreValue = (TextView) findViewById(R.id.tvScoreValue);
        tvTotalScore = (TextView) findViewById(R.id.tvTotalScore);
        tvScoreLabel = (TextView) findViewById(R.id.tvScoreLabel);

        tvSuggestionsMyProgressHeading = (TextView) findViewById(R.id.tvSuggestionsMyProgressHeading);
        tvSuggestionsMyProgress = (TextView) findViewById(R.id.tvSuggestionsMyProgress);
        tvSeeAnswerKey = (TextView) findViewById(R.id.tvSeeAnswerKey);

        tvEfficiencyLevelHeading = (TextView) findViewById(R.id.tvEfficiencyLevelHeading);
        rlChaptersEfficiency = (RelativeLayout) findViewById(R.id.rlChaptersEfficiency);
        tvChaptersEfficiency = (TextView) findViewById(R.id.tvChaptersEfficiency);
        tvChaptersPerformance = (TextView) findViewById(R.id.tvChaptersPerformance);
        ivChaptersEfficiency = (ImageView) findViewById(R.id.ivChaptersEfficiency);
        ivChaptersPerformance = (ImageView) findViewById(R.id.ivChaptersPerformance);
        efficiencyLevelChart = (HIChartView) findViewById(R.id.efficiencyLevelChart);
        cvChaptersRecyEfficiency = (CardView) findViewById(R.id.cvChaptersRecyEfficiency);
        cbAllChapterEfficiency = (CheckBox) findViewById(R.id.cbAllChapterEfficiency);
        rvChaptersEfficiency = (RecyclerView) findViewById(R.id.rvChaptersEfficiency);
        tvChapterOkEfficiency = (TextView) findViewById(R.id.tvChapterOkEfficiency);
        tvChapterOkPerformance = (TextView) findViewById(R.id.tvChapterOkPerformance);

        tvQuestionCategorizationHeading = (TextView) findViewById(R.id.tvQuestionCategorizationHeading);
        tvUnattemptedCount1 = (TextView) findViewById(R.id.tvUnattemptedCount1);
        tvUnattemptedCountValue = (TextView) findViewById(R.id.tvUnattemptedCountValue);
        tvOvertimeIncorrect = (TextView) findViewById(R.id.tvOvertimeIncorrect);
        tvPerfectSpeedCorrect = (TextView) findViewById(R.id.tvPerfectSpeedCorrect);
        tvOvertimeCorrect = (TextView) findViewById(R.id.tvOvertimeCorrect);
        tvPerfectSpeedIncorrect = (TextView) findViewById(R.id.tvPerfectSpeedIncorrect);
        tvModerateSpeedCorrect = (TextView) findViewById(R.id.tvModerateSpeedCorrect);
        tvFastCorrect = (TextView) findViewById(R.id.tvFastCorrect);
        tvModerateSpeedIncorrect = (TextView) findViewById(R.id.tvModerateSpeedIncorrect);
        tvFastIncorrect = (TextView) findViewById(R.id.tvFastIncorrect);
        tvSuggestionsEfficiencyLevel = (TextView) findViewById(R.id.tvSuggestionsEfficiencyLevel);

        tvEvaluationHeading = (TextView) findViewById(R.id.tvEvaluationHeading);
        progressAccuracy = (DonutProgress) findViewById(R.id.progressAccuracy);

        ivAccuracyMeter = (ImageView) findViewById(R.id.ivAccuracyMeter);
        tvAccuracyLabel = (TextView) findViewById(R.id.tvAccuracyLabel);
        tvAccuracyValue = (TextView) findViewById(R.id.tvAccuracyValue);
        progressTimeSpeed = (DonutProgress) findViewById(R.id.progressTimeSpeed);
        ivTimeSpeedMeter = (ImageView) findViewById(R.id.ivTimeSpeedMeter);
        tvTimeSpeedLabel = (TextView) findViewById(R.id.tvTimeSpeedLabel);
        tvTimeSpeedValue = (TextView) findViewById(R.id.tvTimeSpeedValue);
        tvMinutesPerQues = (TextView) findViewById(R.id.tvMinutesPerQues);

        tvQuestionCatReport = (TextView) findViewById(R.id.tvQuestionCatReport);
        tvCritical = (TextView) findViewById(R.id.tvCritical);
        tvRecommended = (TextView) findViewById(R.id.tvRecommended);
        tvOptional = (TextView) findViewById(R.id.tvOptional);

        hcQuesCatReport = (HIChartView) findViewById(R.id.hcQuesCatReport);
        tvCategory = (TextView) findViewById(R.id.tvCategory);
        tvCount = (TextView) findViewById(R.id.tvCount);
        tvQuestions = (TextView) findViewById(R.id.tvQuestions);
        tvCritical2 = (TextView) findViewById(R.id.tvCritical2);
        tvCriticalDescription = (TextView) findViewById(R.id.tvCriticalDescription);
        tvCriticalQuestionsCount = (TextView) findViewById(R.id.tvCriticalQuestionsCount);
        rvCritical = (RecyclerView) findViewById(R.id.rvCritical);

        tvRecommended2 = (TextView) findViewById(R.id.tvRecommended2);
        tvRecommendedDescription = (TextView) findViewById(R.id.tvRecommendedDescription);
        tvRecommendedQuestionsCount = (TextView) findViewById(R.id.tvRecommendedQuestionsCount);
        rvRecommended = (RecyclerView) findViewById(R.id.rvRecommended);

        tvOptional2 = (TextView) findViewById(R.id.tvOptional2);
        tvOptionalDescription = (TextView) findViewById(R.id.tvOptionalDescription);
        tvOptionalQuestionsCount = (TextView) findViewById(R.id.tvOptionalQuestionsCount);
        rvOptional = (RecyclerView) findViewById(R.id.rvOptional);

        tvSuggestionsQuesCatReportHeading = (TextView) findViewById(R.id.tvSuggestionsQuesCatReportHeading);
        rvSuggestions = (RecyclerView) findViewById(R.id.rvSuggestions);

        rvSuggestionsPeerComparison = (RecyclerView) findViewById(R.id.rvSuggestionsPeerComparison);
        rvSuggestionsCohortAnalysis = (RecyclerView) findViewById(R.id.rvSuggestionsCohortAnalysis);
        rvSuggestionsDifficultyTime = (RecyclerView) findViewById(R.id.rvSuggestionsDifficultyTime);
        rvSuggestionsEfficiency = (RecyclerView) findViewById(R.id.rvSuggestionsEfficiency);

        tvTimeCorrelationAnalysisHeading = (TextView) findViewById(R.id.tvTimeCorrelationAnalysisHeading);
        ivInfotimeCorrelationAnalysis = (ImageView) findViewById(R.id.ivInfotimeCorrelationAnalysis);
        tvCorrect = (TextView) findViewById(R.id.tvCorrect);
        tvInCorrect = (TextView) findViewById(R.id.tvInCorrect);
        hcDifficultyTimeCorrelation = (HIChartView) findViewById(R.id.hcDifficultyTimeCorrelation);
        tvEasy = (TextView) findViewById(R.id.tvEasy);
        tvMedium = (TextView) findViewById(R.id.tvMedium);
        tvDifficult = (TextView) findViewById(R.id.tvDifficult);
        tvSuggestionstimeCorrelationAnalysis = (TextView) findViewById(R.id.tvSuggestionstimeCorrelationAnalysis);

        tvPerformanceOnStudyBasis = (TextView) findViewById(R.id.tvPerformanceOnStudyBasis);
        ivPerformanceStudy = (ImageView) findViewById(R.id.ivPerformanceStudy);
        tvTestPerformance = (TextView) findViewById(R.id.tvTestPerformance);
        tvNoOfDays = (TextView) findViewById(R.id.tvNoOfDays);
        tvPeerPerformace = (TextView) findViewById(R.id.tvPeerPerformace);
        hcPerformanceOnStudyBasis = (HIChartView) findViewById(R.id.hcPerformanceOnStudyBasis);
        tvChaptersStudyWise = (TextView) findViewById(R.id.tvChaptersStudyWise);
        tvSuggestionsStudyPerformanceHeading = (TextView) findViewById(R.id.tvSuggestionsStudyPerformanceHeading);

        cvChaptersRecyPerformance = (CardView) findViewById(R.id.cvChaptersRecyPerformance);
        rvChaptersPerformance = (RecyclerView) findViewById(R.id.rvChaptersPerformance);
        rlChaptersPerformance = (RelativeLayout) findViewById(R.id.rlChaptersPerformance);

        tvCohortReport = (TextView) findViewById(R.id.tvCohortReport);
        ivInfoCohort = (ImageView) findViewById(R.id.ivInfoCohort);
        rlChapters = (RelativeLayout) findViewById(R.id.rlChapters);
        tvChapters = (TextView) findViewById(R.id.tvChapters);
        ivChapters = (ImageView) findViewById(R.id.ivChapters);
        cohortChart = (HIChartView) findViewById(R.id.cohortChart);
        rvChapters = (RecyclerView) findViewById(R.id.rvChapters);

        tvPeerComparison=(TextView)findViewById(R.id.tvPeerComparison);
        ivPeer=(ImageView)findViewById(R.id.ivPeer);
        relativeLayoutchapters = (RelativeLayout) findViewById(R.id.relativeLayoutchapters);
        textViewChapters = (TextView) findViewById(R.id.textViewChapters);
        dropDownArror = (ImageView) findViewById(R.id.dropDownArror);
        ivArrowUp = (ImageView) findViewById(R.id.ivArrowUp);
        recyclerViewPercentageOfOption = (RecyclerView) findViewById(R.id.chart1);
        recyclerViewSubjectList = (RecyclerView) findViewById(R.id.recyclerViewSubjectList);
        textViewCorrectAttempted = (TextView) findViewById(R.id.textViewCorrectAttempted);
        textViewCorrect = (TextView) findViewById(R.id.textViewCorrect);
        textViewWrongAttempt = (TextView) findViewById(R.id.textViewWrongAttempt);
        tvNoOfQuestions = (TextView) findViewById(R.id.tvNoOfQuestions);

        tvChapterName = (TextView) findViewById(R.id.tvChapterName);

        tvOptionA = (TextView) findViewById(R.id.tvOptionA);
        tvOptionB = (TextView) findViewById(R.id.tvOptionB);
        tvOptionC = (TextView) findViewById(R.id.tvOptionC);
        tvOptionD = (TextView) findViewById(R.id.tvOptionD);

        textViewOption = (TextView) findViewById(R.id.textViewOption);
        textViewSuggestion = (TextView) findViewById(R.id.textViewSuggestion);

        tvGotIt = (TextView) findViewById(R.id.tvGotIt);
        rlMCQIndiaOverlay = (RelativeLayout) findViewById(R.id.rlMCQIndiaOverlay);
        ivQuesCatReportInfo = (ImageView) findViewById(R.id.ivQuesCatReportInfo);
        ivInfotimeCorrelationAnalysis=(ImageView)findViewById(R.id.ivInfotimeCorrelationAnalysis);
        ivPeer=(ImageView)findViewById(R.id.ivPeer);
        ivPerformanceStudy=(ImageView)findViewById(R.id.ivPerformanceStudy);

        rvSuggestionsStudyWisePerformance = (RecyclerView) findViewById(R.id.rvSuggestionsStudyWisePerformance);

        header_text = (TextView) findViewById(R.id.header_text);
        img_back = (ImageView) findViewById(R.id.img_btn_back);
        rvEfficiencyChaptersList = (RecyclerView) findViewById(R.id.rvEfficiencyChaptersList);
        rlMainLayout = (RelativeLayout) findViewById(R.id.main_layout);
        efficiencyInfo = (ImageView) findViewById(R.id.efficiencyInfo);
        unattemptedCount=(LinearLayout)findViewById(R.id.unattemptedCount);

        // The unattempted-count row is hidden here, and nothing in this class makes it visible
        // again.
        unattemptedCount.setVisibility(View.GONE);
        cv_sugg=(CardView)findViewById(R.id.cv_sugg);
        cardViewEfficiencyLevelSuggestions=(CardView)findViewById(R.id.cardViewEfficiencyLevelSuggestions);
        cv_suggDifficulty=(CardView)findViewById(R.id.cv_suggDifficulty);
        cv_studyWise=(CardView)findViewById(R.id.cv_studyWise);
        cv_cohor=(CardView)findViewById(R.id.cv_cohor);
        cv_peer_sugg=(CardView)findViewById(R.id.cv_peer_sugg);
        llPeerAveragePerformance=(LinearLayout)findViewById(R.id.llPeerAveragePerformance);

        // createJsonToPost and createChecksum read the user, board and class ids from these
        // preferences, so this must be assigned before callApi runs.
        pref = SharedPrefrences.getPreferences(this);
        setTexts();



    }

    @Override
    public void getIntentData() {
        if (getIntent() != null) {
            paperId = getIntent().getIntExtra("PAPER_ID", -1);
            autoAssignId = getIntent().getIntExtra("AUTO_ASSIGN_ID", -1);
            comingFrom = getIntent().getStringExtra("comingFrom");
        }
    }

    @Override
    public void initListener() {

        relativeLayoutchapters.setOnClickListener(this);
        rlChapters.setOnClickListener(this);
        ivQuesCatReportInfo.setOnClickListener(AdaptiveTestReportActivity.this);
        efficiencyInfo.setOnClickListener(this);
        ivInfotimeCorrelationAnalysis.setOnClickListener(this);
        ivPeer.setOnClickListener(this);
        ivPerformanceStudy.setOnClickListener(this);
        ivInfoCohort.setOnClickListener(this);

        rlChaptersEfficiency.setOnClickListener(this);
        rlChaptersPerformance.setOnClickListener(this);

        tvChapterOkEfficiency.setOnClickListener(this);
        tvChapterOkPerformance.setOnClickListener(this);

       tvGotIt.setOnClickListener(this);
        tvSeeAnswerKey.setOnClickListener(this);
        cbAllChapterEfficiency.setOnCheckedChangeListener(new AllChaptersClickListener());

        tvOvertimeCorrect.setOnClickListener(this);
        tvPerfectSpeedIncorrect.setOnClickListener(this);
        tvModerateSpeedCorrect.setOnClickListener(this);
        tvFastCorrect.setOnClickListener(this);
        tvModerateSpeedIncorrect.setOnClickListener(this);
        tvFastIncorrect.setOnClickListener(this);
        tvOvertimeIncorrect.setOnClickListener(this);
        tvPerfectSpeedIncorrect.setOnClickListener(this);
        img_back.setOnClickListener(this);
        tvPerfectSpeedCorrect.setOnClickListener(this);
        rlMainLayout.setOnClickListener(this);
    }

    @Override
    public void callApi() {
        new GetDataFromPostAPI(this, PPUConstants.ADAPTIVE_REPORT_URL, new GetDataFromPostAPIListener() {
            @Override
            public String returnJSONStringToPost() {
                try {
                    return createJsonToPost().toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onPostExecute(String result) {
                Log.e("DEBUG_12345", result);
                try {
                    Gson gson = new Gson();
                    // Parsing into a JSONObject first makes a malformed or non-object reply throw
                    // before Gson runs. The catch below also covers any exception thrown inside
                    // updateUi, so sections filled before the failure stay on screen.
                    JSONObject responseObject = new JSONObject(result);
                    detailedReportByPaperId = gson.fromJson(responseObject.toString(), DetailedReportByPaperId.class);
                    Log.e("userinfo", "" + detailedReportByPaperId);
                    updateUi();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, true);
    }

    private JSONObject createJsonToPost() throws JSONException {
        // The fields posted here must match the values and order hashed by createChecksum, because
        // the checksum is computed from those same ids plus the "user_percentile" action.
        JSONObject post = new JSONObject();
        String check = createChecksum();
        post.put("user_id", pref.getString(PPUConstants.USERID, ""));
        post.put("assign_auto_id", autoAssignId);
        post.put("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));
        post.put("class_id", pref.getString(PPUConstants.USER_CLASS_ID, ""));
        post.put("paper_id", paperId);
        post.put("action", "user_percentile");
        post.put("checksum", check);
        return post;
    }

    private String createChecksum() {
        // Joins the ids with colons in a fixed order, appends salt and key, uppercases the whole
        // string and passes it to WebUtils.getMD5EncryptedString. For example, autoAssignId 12,
        // user "u7", board "3", class "11" and paper 45 start the string as
        // "12:u7:3:11:user_percentile:45:", which becomes "12:U7:3:11:USER_PERCENTILE:45:" before
        // the salt and key.
        String uniqueUniqueIder = autoAssignId + ":" + pref.getString(PPUConstants.USERID, "") + ":" + pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" + pref.getString(PPUConstants.USER_CLASS_ID, "") + ":user_percentile:" + paperId + ":" + PPUConstants.SALT_EMSCC + ":" + PPUConstants.API_KEY_EMSCC;
        return WebUtils.getMD5EncryptedString(uniqueUniqueIder.toUpperCase());
    }

    private void setTexts() {
        // Fills static headings and labels from LanguageConstants before any data arrives, so the
        // screen shows localized titles while the request is in flight.
        tvHeaderText.setText(LanguageConstants.adaptive_reports_heading);
        tvMyProgressHeading.setText(LanguageConstants.my_progess_heading);
        tvPercentileLabel.setText(LanguageConstants.precentile_label);
        tvScoreLabel.setText(LanguageConstants.score_label);
        tvSuggestionsMyProgressHeading.setText(LanguageConstants.suggestions_heading);
        tvSeeAnswerKey.setText(LanguageConstants.ANSWER_KEYS);
        tvEfficiencyLevelHeading.setText(LanguageConstants.efficiency_level_heading);
        tvChaptersEfficiency.setText(LanguageConstants.select_chapter);


    }

    private void updateUi() {
        // Each section setter checks its own part of the report and returns early when it is
        // missing, so one absent section does not stop the others. setPeerComparisonData must run
        // before the block below, because getChaptersList reads the peerComparison field that it
        // assigns.
        if (detailedReportByPaperId != null) {
            setMyProgressData();
            setEfficiencyLevelData();
            setEvaluationData();
            setQuestionCategorizationReportData();
            setDifficultyTimeCorrelationData();
            setStudyWisePerformanceData();
            setCohortAnalysisData();
            setPeerComparisonData();
            try {
                // Sets both the dropdown label and the chapter heading to the first peer
                // comparison chapter. This repeats what setPeerComparisonData wrote to
                // tvChapterName, and any exception here is swallowed without logging.
                ArrayList<String> chaptersList = getChaptersList();
                if (chaptersList != null && chaptersList.size() > 0) {
                    textViewChapters.setText(chaptersList.get(0));
                    tvChapterName.setText(chaptersList.get(0));
                }
            } catch (Exception e) {
            }
        }
    }

    private void setMyProgressData() {
        // Requires a non-null percentile, because doubleValue is called on it directly. If it is
        // null, the exception reaches the catch in onPostExecute and none of the sections are
        // filled.
        Double percentile = detailedReportByPaperId.getPercentile().doubleValue();
        int marksObtained = detailedReportByPaperId.getMarksObtained();
        int totalMarks = detailedReportByPaperId.getTotalMarks();


        String suggestions = detailedReportByPaperId.getSuggestions() != null ? detailedReportByPaperId.getSuggestions() : "";

        // intValue truncates toward zero, so a percentile of 87.9 is displayed as "87".
        int Percent = percentile.intValue();

        tvPercentileValue.setText(String.valueOf(Percent));

        tvScoreValue.setText(String.valueOf(marksObtained));
        tvTotalScore.setText(String.valueOf(totalMarks));

        // The suggestions card is shown only for a non-empty suggestions string. A null value has
        // already been turned into "" above.
        if (suggestions != null && suggestions.length() > 0) {
            cv_sugg.setVisibility(View.VISIBLE);
            tvSuggestionsMyProgress.setText(suggestions);
    }
        else {
            cv_sugg.setVisibility(View.GONE);
        }
    }

    private void setEfficiencyLevelData() {
        // Without an efficiency report, or with an empty chapter list, the method returns before
        // the chart, filters and suggestions are touched, and their views keep their layout
        // defaults.
        efficiencyLevelReport = detailedReportByPaperId.getEfficiencyLevelReport();
        efficiencyReportList = efficiencyLevelReport != null ? efficiencyLevelReport.getEfficiencyReportList() : null;

        if (MvpUtils.isCollectionNullOrEmpty(efficiencyReportList)) {
            return;
        }

        // The first chapter is preselected so that the legend and the initial chart both show
        // chapter 0 on first load.
        selectedEfficiencyChapterPositions.add(0);

        setEfficiencyChaptersAdapter();
        setEfficiencyLevelChapterAdapter();

        // After the chart options are built, the selection list is emptied. The user then starts
        // from no selection, and the OK button refuses to redraw until at least one chapter is
        // picked. If building the options throws, that clearing is skipped and chapter 0 stays
        // selected.
        try {
            // This local variable shadows the field of the same name, but
            // prepareColorListForHighChart also stores the list in that field.
            // updateEfficiencyLevelHighChartData later reads the colours from the field.
            ArrayList<HIColor> hiColorArrayList = prepareColorListForHighChart();
            HIOptions hiOptions = HighChartsUtil.getInstance().getEfficiencyLevelHighChartOptions(efficiencyReportList, selectedEfficiencyChapterPositions, hiColorArrayList);
            efficiencyLevelChart.setOptions(hiOptions);
            efficiencyLevelChart.postInvalidate();
            efficiencyLevelChart.setHorizontalScrollBarEnabled(false);
            efficiencyLevelChart.setVerticalScrollBarEnabled(false);
            //Clear selected chapters
            selectedEfficiencyChapterPositions.clear();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The efficiency suggestions card is shown only when the report carries at least one
        // suggestion, and hidden otherwise.
        if (efficiencyLevelReport.getSuggestionsList() != null && efficiencyLevelReport.getSuggestionsList().size() > 0) {
            cardViewEfficiencyLevelSuggestions.setVisibility(View.VISIBLE);
            setEfficiencyLevelSuggestions(efficiencyLevelReport.getSuggestionsList());
        }
        else {
            cardViewEfficiencyLevelSuggestions.setVisibility(View.GONE);
        }
    }

    private void setEfficiencyLevelSuggestions(ArrayList<Suggestions> suggestionsList) {
        // A vertical list of suggestions. The adapter is also stored in the shared
        // suggestionAdapter field, replacing whatever another section put there.
        if (MvpUtils.isCollectionNullOrEmpty(suggestionsList)) {
            return;
        }

        rvSuggestionsEfficiency.setLayoutManager(new LinearLayoutManager(AdaptiveTestReportActivity.this));
        suggestionAdapter = new SuggestionAdapter(AdaptiveTestReportActivity.this, suggestionsList);
        rvSuggestionsEfficiency.setAdapter(suggestionAdapter);
    }

    private void setEfficiencyChaptersAdapter() {
        // Rebuilds the chapter legend from the current selection. It runs once at load with
        // chapter 0 selected and again each time the efficiency OK button is accepted.
        prepareEfficiencyChaptersList();
        EfficiencyChaptersAdapter efficiencyChaptersAdapter = new EfficiencyChaptersAdapter(this, efficiencyChaptersList);
        rvEfficiencyChaptersList.setLayoutManager(new LinearLayoutManager(AdaptiveTestReportActivity.this));
        rvEfficiencyChaptersList.setAdapter(efficiencyChaptersAdapter);
    }

    private void prepareEfficiencyChaptersList() {

        if (MvpUtils.doesCollectionContainData(efficiencyReportList)) {
            if (MvpUtils.doesCollectionContainData(selectedEfficiencyChapterPositions)) {
                efficiencyChaptersList = new ArrayList<>();
                for (Integer pos :
                        selectedEfficiencyChapterPositions) {
                    EfficiencyReport efficiencyReport = efficiencyReportList.get(pos);
                    EfficiencyChapters efficiencyChapters = new EfficiencyChapters();
                    // The colour comes from the chapter's position, not its place in the
                    // selection, so a chapter keeps the same legend colour whichever order it is
                    // picked in.
                    int colorCode = SchoolReportsUtil.getColorCodeForEfficiencyChapters(this, pos);
                    efficiencyChapters.setColorCode(colorCode);
                    efficiencyChapters.setChapterName(efficiencyReport.getChapter_name());
                    efficiencyChaptersList.add(efficiencyChapters);
                }
            } else {
                if (MvpUtils.doesCollectionContainData(efficiencyChaptersList)) {
                    efficiencyChaptersList.clear();
                }
            }

        }
    }

    private ArrayList<HIColor> prepareColorListForHighChart() {
        // Builds one colour per chapter by cycling through 15 entries. The switch value pos + 1
        // always falls in 1..15, so the default branch is never taken, and the initial value
        // equals case 1.
        hiColorArrayList = new ArrayList<>();

        for (int i = 0; i < efficiencyReportList.size(); i++) {
            // The palette repeats after 15 chapters. For example, i = 17 gives pos 2 and takes
            // case 3, and i = 15 reuses the colour of chapter 0.
            int pos = i % 15;
            HIColor highColor = HIColor.initWithRGB(42, 184, 13);
            switch (pos + 1) {
                case 1:
                    highColor = HIColor.initWithRGB(42, 184, 13);
                    break;

                case 2:
                    highColor = HIColor.initWithRGB(250, 144, 57);
                    break;

                case 3:
                    highColor = HIColor.initWithRGB(201, 140, 213);
                    break;

                case 4:
                    highColor = HIColor.initWithRGB(188, 277, 200);
                    break;
                case 5:
                    highColor = HIColor.initWithRGB(78, 188, 214);
                    break;

                case 6:
                    highColor = HIColor.initWithRGB(39, 113, 184);
                    break;

                case 7:
                    highColor = HIColor.initWithRGB(25, 36, 126);
                    break;
                case 8:
                    highColor = HIColor.initWithRGB(198, 134, 66);
                    break;
                case 9:
                    highColor = HIColor.initWithRGB(100, 161, 244);
                    break;
                case 10:
                    highColor = HIColor.initWithRGB(247, 204, 22);
                    break;

                case 11:
                    highColor = HIColor.initWithRGB(193, 175, 159);
                    break;

                case 12:
                    highColor = HIColor.initWithRGB(110, 158, 176);
                    break;

                case 13:
                    highColor = HIColor.initWithRGB(115, 106, 149);
                    break;
                case 14:
                    highColor = HIColor.initWithRGB(51, 31, 57);
                    break;
                case 15:
                    highColor = HIColor.initWithRGB(193, 46, 97);
                    break;
                default:
                    break;
            }

            hiColorArrayList.add(highColor);
        }

        return hiColorArrayList;
    }

    private void setEfficiencyLevelChapterAdapter() {

        efficiencyChapterFilterList = getChapterFilterListForEfficiencyLevel();
        setEfficiencyChapterFilterAdapter();
    }

    private void updateEfficiencyLevelHighChartData() {
        // Updates the existing chart series in place rather than rebuilding the options. Selected
        // chapters fill slots 0, 1, … in selection order, and unselected chapters then get
        // zero-valued series in the following slots. With four chapters and selection [2, 0]: slot
        // 0 is chapter 2, slot 1 is chapter 0, slot 2 is zeros in chapter 1's colour, and slot 3
        // is zeros in chapter 3's colour.
        HIOptions hiOptions = efficiencyLevelChart.getOptions();
        if (hiOptions != null) {
            ArrayList<HISeries> hiSeriesArrayList = hiOptions.getSeries();
            if (MvpUtils.doesCollectionContainData(hiSeriesArrayList)) {
                int index = 0;
                for (Integer pos :
                        selectedEfficiencyChapterPositions) {
                    ArrayList<QuestionEfficiency> questionEfficiencyList = efficiencyReportList.get(pos).getQuestionEfficiencyList();
                    if (MvpUtils.isCollectionNullOrEmpty(questionEfficiencyList)) {
                        // A selected chapter with no question data is skipped; later selected
                        // chapters still get their slots. The zeroing loop below then carries on
                        // from the current index.
                        continue;
                    }
                    HIArea hiArea = new HIArea();
                    HIEvents hiEvents = new HIEvents();
                    // Returning false from Highcharts' legendItemClick stops a legend tap from
                    // hiding the series.
                    hiEvents.setLegendItemClick(new HIFunction("function() { return false; }"));
                    hiArea.setEvents(hiEvents);
                    hiArea.setEnableMouseTracking(true);
                    hiArea.setColor(hiColorArrayList.get(pos));
                    hiArea.setShowInLegend(false);
                    hiArea.setName("Ques Count");


                    // Converts the chapter's question-efficiency entries into the point array for
                    // its area series via SchoolReportsUtil.
                    Number[] updatedValue = SchoolReportsUtil.getEfficiencyLevelAreaArray(questionEfficiencyList);
                    hiArea.setData(new ArrayList(Arrays.asList(updatedValue)));
                    hiSeriesArrayList.get(index).update(hiArea);
                    index++;
                }

                // zero out the series of chapters that are not selected
                for (int i = 0; i < efficiencyReportList.size(); i++) {
                    // A chapter that is selected but was skipped for having no question data is
                    // left out of this loop as well. It is neither drawn nor zeroed, so one fewer
                    // slot is rewritten.
                    if (!selectedEfficiencyChapterPositions.contains(i)) {
                        HIArea hiArea = new HIArea();
                        HIEvents hiEvents = new HIEvents();
                        HILine hiLine = new HILine();
                        hiEvents.setLegendItemClick(new HIFunction("function() { return false; }"));
                        hiArea.setEvents(hiEvents);
                        hiArea.setEnableMouseTracking(true);
                        hiArea.setColor(hiColorArrayList.get(i));
                        hiArea.setShowInLegend(false);
                        hiArea.setName("Ques Count");
                        // Eight zero points flatten the series, so an unselected chapter draws
                        // nothing while keeping its slot.
                        Number[] updatedValue = new Number[]{0, 0, 0, 0, 0, 0, 0, 0};
                        hiArea.setData(new ArrayList(Arrays.asList(updatedValue)));
                        hiSeriesArrayList.get(index).update(hiArea);
                        index++;
                    }
                }
            }
        }
        // Redraw runs even when the chart had no options, so it must stay outside the null check.
        efficiencyLevelChart.redraw();
    }

    private void updateStudyWisePerformanceHighChartData() {
        // All four lists are derived from studyDetailListForHighChart, so that list must be up to
        // date before this runs. The OK handler calls updateStudyWiseDetailForHighChartList first
        // for this reason.
        ArrayList<String> chapterNamesList = SchoolReportsUtil.getChaptersNamesForStudyWisePerformance(studyDetailListForHighChart);
        ArrayList<Double> studyHoursList = SchoolReportsUtil.getNoOfDaysListForStudyWisePerformance(studyDetailListForHighChart);
        ArrayList<Double> testPerformanceList = SchoolReportsUtil.getTestPerformanceListForStudyWisePerformance(studyDetailListForHighChart);
        ArrayList<Double> peerAvgPerformanceList = SchoolReportsUtil.getPeerPerformanceListForStudyWisePerformance(studyDetailListForHighChart);

        HIOptions hiOptions = hcPerformanceOnStudyBasis.getOptions();
        if (hiOptions != null) {
            // The old x-axis is cleared and replaced with a single axis whose categories are the
            // selected chapter names, so the points line up with the new series data.
            hiOptions.getXAxis().clear();
            HIXAxis xAxis = new HIXAxis();
            xAxis.setCategories(chapterNamesList);
            xAxis.setCrosshair(new HICrosshair());
            hiOptions.setXAxis(new ArrayList<>(Collections.singletonList(xAxis)));

            ArrayList<HISeries> hiSeriesArrayList = hiOptions.getSeries();
            hiOptions.getSeries().clear();
            // The test performance area and the peer spline are drawn against y-axis 1. The study
            // hours column sets no y-axis, so it uses the chart's default first axis.
            HIArea hiArea = new HIArea();
            hiArea.setName("Performance in Test");
            hiArea.setShowInLegend(false);
            hiArea.setColor(HIColor.initWithRGBA(124, 181, 236, 1.0D));
            hiArea.setYAxis(1);
            hiArea.setData(testPerformanceList);
            HITooltip areaTooltip = new HITooltip();
            hiArea.setTooltip(areaTooltip);

            HIColumn hiColumn = new HIColumn();
            hiColumn.setName("No. of Hours Studied");
            hiColumn.setShowInLegend(false);
            hiColumn.setColor(HIColor.initWithRGBA(156, 138, 234, 1.0D));
            hiColumn.setData(studyHoursList);
            HITooltip columnTooltip = new HITooltip();
            hiColumn.setTooltip(columnTooltip);

            HISpline hiSpline = new HISpline();
            hiSpline.setName("Peer average Performance");
            hiSpline.setShowInLegend(false);
            hiSpline.setColor(HIColor.initWithRGBA(255, 169, 51, 1.0D));
            hiSpline.setYAxis(1);
            hiSpline.setData(peerAvgPerformanceList);
            HITooltip splineTooltip = new HITooltip();
            hiSpline.setTooltip(splineTooltip);

            // For school tests the series are column, spline, area. In every other case the
            // peer-average spline is left out and only column and area are shown.
            if (comingFrom != null && comingFrom.length() > 0 && comingFrom.equalsIgnoreCase("SchoolTests"))
            {
                hiOptions.setSeries(new ArrayList<HISeries>(Arrays.asList(hiColumn, hiSpline, hiArea)));
            } else
            {
                hiOptions.setSeries(new ArrayList<HISeries>(Arrays.asList(hiColumn, hiArea)));
            }
        }
        hcPerformanceOnStudyBasis.redraw();
    }

    private void setStudyWisePerformanceChapterAdapter() {
        // This builds the filter list and also assigns studyDetailList, which
        // prepareStudyDetailListForHighChart reads next. The call order in
        // setStudyWisePerformanceData depends on that.
        performanceChapterFilterList = getChapterFilterListForStudyWisePerformance();
        setPerformanceChapterFilterAdapter();
    }

    private void setCohortAnalysisData() {
        // Returns before the chapter filter, chart and suggestions are set up when there are no
        // chapter-wise cohort reports.
        previousTestPerformance = detailedReportByPaperId.getPreviousTestPerformance();
        chapterWiseReportList = previousTestPerformance != null ? previousTestPerformance.getChapterWiseReportList() : null;

        if (MvpUtils.isCollectionNullOrEmpty(chapterWiseReportList)) {
            return;
        }

        setCohortAnalysisChapterAdapter();
        try {
            // The chapter label and the chart both start from the first chapter report. Any
            // exception here is logged, and the suggestions are still set afterwards.
            tvChapters.setText(chapterWiseReportList.get(0).getChapterName());
            setCohortAnalysisHighChartData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        setCohortAnalysisSuggestionsData();
    }


    private void setCohortAnalysisHighChartData() {
        // The chart options are built only here, from chapter 0. Later chapter picks update series
        // 0 and 1 of these options in place.
        HIOptions hiOptions = HighChartsUtil.getInstance().getCohortAnalysisHighChartOptions(chapterWiseReportList.get(0));
        cohortChart.setOptions(hiOptions);
        cohortChart.postInvalidate();
    }

    private void setCohortAnalysisSuggestionsData() {

        ArrayList<Suggestions> suggestionsList = previousTestPerformance.getSuggestionsList();

        // The cohort suggestions card is shown only when the list has entries, and hidden
        // otherwise.
        if (suggestionsList != null && suggestionsList.size() > 0) {
            cv_cohor.setVisibility(View.VISIBLE);
            if (MvpUtils.isCollectionNullOrEmpty(suggestionsList)) {
                return;
            }

            rvSuggestionsCohortAnalysis.setLayoutManager(new LinearLayoutManager(AdaptiveTestReportActivity.this));
            suggestionAdapter = new SuggestionAdapter(AdaptiveTestReportActivity.this, suggestionsList);
            rvSuggestionsCohortAnalysis.setAdapter(suggestionAdapter);
        }
        else {
            cv_cohor.setVisibility(View.GONE);
        }

    }

    private void setCohortAnalysisChapterAdapter() {
        cohortChapterFilterList = getChapterFilterListForCohortAnalysis();
        setCohortChapterFilterAdapter();
    }

    private void setEfficiencyChapterFilterAdapter() {
        // Beyond six chapters, the list height is fixed at 300 dp so the list scrolls instead of
        // pushing the layout down. At six or fewer it keeps its layout height, and nothing here
        // resets a height set on an earlier call.
        if (MvpUtils.doesCollectionContainData(efficiencyChapterFilterList) && efficiencyChapterFilterList.size() > 6) {
            ViewGroup.LayoutParams layoutParams = rvChaptersEfficiency.getLayoutParams();
            layoutParams.height = (int) Utils.convertDpToPixel(300);
            rvChaptersEfficiency.setLayoutParams(layoutParams);
        }
        rvChaptersEfficiency.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Recreated on every call so that the current flag_all_check and the items' selected flags
        // are shown afresh.
        efficiencyChapterFilterAdapter = new EfficiencyChapterFilterAdapter(AdaptiveTestReportActivity.this, efficiencyChapterFilterList,flag_all_check );
        rvChaptersEfficiency.setAdapter(efficiencyChapterFilterAdapter);
    }

    private void setPerformanceChapterFilterAdapter() {
        // Same six-entry threshold and 300 dp cap as the efficiency filter.
        if (MvpUtils.doesCollectionContainData(performanceChapterFilterList) && performanceChapterFilterList.size() > 6) {
            ViewGroup.LayoutParams layoutParams = rvChaptersPerformance.getLayoutParams();
            layoutParams.height = (int) Utils.convertDpToPixel(300);
            rvChaptersPerformance.setLayoutParams(layoutParams);
        }
        rvChaptersPerformance.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        performanceChapterFilterAdapter = new PerformanceChapterFilterAdapter(AdaptiveTestReportActivity.this, performanceChapterFilterList, flag_all_check);
        rvChaptersPerformance.setAdapter(performanceChapterFilterAdapter);
    }

    private void setCohortChapterFilterAdapter() {

        // The cohort list uses a smaller 250 dp cap once it has more than six chapters.
        if (MvpUtils.doesCollectionContainData(cohortChapterFilterList) && cohortChapterFilterList.size() > 6) {
            ViewGroup.LayoutParams layoutParams = rvChapters.getLayoutParams();
            layoutParams.height = (int) Utils.convertDpToPixel(250);
            rvChapters.setLayoutParams(layoutParams);
        }
        // reverseLayout is true, so the list is filled from the bottom. Adapter positions still
        // match indices in chapterWiseReportList.
        rvChapters.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL, true));

        cohortChapterFilterAdapter = new CohortChapterFilterAdapter(AdaptiveTestReportActivity.this, cohortChapterFilterList);
        rvChapters.setAdapter(cohortChapterFilterAdapter);
    }

    // get cohort analysis chapter list on the basis of previous tests
    private ArrayList<ChapterFilter> getChapterFilterListForCohortAnalysis() {
        ArrayList<ChapterFilter> chapterFilterList = new ArrayList<>();
        for (ChapterWiseReport chapterWiseReport :
                chapterWiseReportList) {
            ChapterFilter chapterFilter = new ChapterFilter();
            chapterFilter.setChaterName(chapterWiseReport.getChapterName());
            chapterFilterList.add(chapterFilter);
        }
        return chapterFilterList;
    }
   // get Efficiency level of chapter list on the basis of test
    private ArrayList<ChapterFilter> getChapterFilterListForEfficiencyLevel() {
        ArrayList<ChapterFilter> chapterFilterList = new ArrayList<>();
        for (EfficiencyReport efficiencyReport :
                efficiencyReportList) {
            ChapterFilter chapterFilter = new ChapterFilter();
            chapterFilter.setChaterName(efficiencyReport.getChapter_name());
            chapterFilterList.add(chapterFilter);
        }
        return chapterFilterList;
    }
   // get Performance study chapter list on the basis of test
    private ArrayList<ChapterFilter> getChapterFilterListForStudyWisePerformance() {
        ArrayList<ChapterFilter> chapterFilterList = new ArrayList<>();
        // Study details must be non-null here, since the loop iterates them directly. The same
        // list is kept in a field and indexed later by the selected performance positions.
        studyDetailList = studyWisePerformance.getStudyDetailList();
        for (StudyDetail studyDetail :studyDetailList ) {
            ChapterFilter chapterFilter = new ChapterFilter();
            chapterFilter.setChaterName(studyDetail.getChapterName());
            chapterFilterList.add(chapterFilter);
        }
        // Marks at most the first three chapters as selected, matching
        // prepareStudyDetailListForHighChart, which plots only the first three. With two chapters,
        // only indices 0 and 1 are marked.
        for (int i = 0; i < 3; i++) {
            if (i < chapterFilterList.size()) {
                chapterFilterList.get(i).setSelected(true);
            }
        }
        return chapterFilterList;
    }

    private void updateCohortAnalysisHighChartData(ChapterWiseReport chapterWiseReport) {
        // overall test scores, today's and previous ones
        Double today = !TextUtils.isEmpty(chapterWiseReport.getTodayTestOverallScore()) ? Double.valueOf(chapterWiseReport.getTodayTestOverallScore()) : 0;
        Double prev1 = !TextUtils.isEmpty(chapterWiseReport.getPreviousTestOverallScore1()) ? Double.valueOf(chapterWiseReport.getPreviousTestOverallScore1()) : 0;
        Double prev2 = !TextUtils.isEmpty(chapterWiseReport.getPreviousTestOverallScore2()) ? Double.valueOf(chapterWiseReport.getPreviousTestOverallScore2()) : 0;
        Double prev3 = !TextUtils.isEmpty(chapterWiseReport.getPreviousTestOverallScore3()) ? Double.valueOf(chapterWiseReport.getPreviousTestOverallScore3()) : 0;

        HIArea overallTestScoreHIAreea = new HIArea();
        overallTestScoreHIAreea.setName("Overall Test Performance");
        overallTestScoreHIAreea.setColor(HIColor.initWithRGB(95, 153, 255));
        overallTestScoreHIAreea.setShowInLegend(false);

        // chapter scores, today's and previous ones
        Double today_test = !TextUtils.isEmpty(chapterWiseReport.getTodayTest()) ? Double.valueOf(chapterWiseReport.getTodayTest()) : 0;
        Double prev1_test = !TextUtils.isEmpty(chapterWiseReport.getPreviousTest1()) ? Double.valueOf(chapterWiseReport.getPreviousTest1()) : 0;
        Double prev2_test = !TextUtils.isEmpty(chapterWiseReport.getPreviousTest2()) ? Double.valueOf(chapterWiseReport.getPreviousTest2()) : 0;
        Double prev3_test = !TextUtils.isEmpty(chapterWiseReport.getPreviousTest3()) ? Double.valueOf(chapterWiseReport.getPreviousTest3()) : 0;

        Double[] updatedValue;
        Double[] updatedPaperValue;
        // The number of points follows the latest previous overall score that is non-empty. For
        // example, overall1 "60" with overall2 and overall3 empty gives [today, prev1]. The
        // chapter series uses the same length even if its own previous values are empty and
        // therefore 0.
        if (chapterWiseReport.getPreviousTestOverallScore3() != null && chapterWiseReport.getPreviousTestOverallScore3().length() > 0) {
            updatedValue = new Double[]{today, prev1, prev2, prev3};
            updatedPaperValue = new Double[]{today_test, prev1_test, prev2_test, prev3_test};
        } else if (chapterWiseReport.getPreviousTestOverallScore2() != null && chapterWiseReport.getPreviousTestOverallScore2().length() > 0) {
            updatedValue = new Double[]{today, prev1, prev2};
            updatedPaperValue = new Double[]{today_test, prev1_test, prev2_test};
        } else if (chapterWiseReport.getPreviousTestOverallScore1() != null && chapterWiseReport.getPreviousTestOverallScore1().length() > 0) {
            updatedValue = new Double[]{today, prev1};
            updatedPaperValue = new Double[]{today_test, prev1_test};
        } else {
            updatedValue = new Double[]{today};
            updatedPaperValue = new Double[]{today_test};
        }
        overallTestScoreHIAreea.setData(new ArrayList(Arrays.asList(updatedValue)));
        // Series 0 holds the overall scores and series 1 the chapter scores. Both must already
        // exist in the options set by setCohortAnalysisHighChartData.
        cohortChart.getOptions().getSeries().get(0).update(overallTestScoreHIAreea);

        HIArea chapterWisePerformanceScoreHIAreea = new HIArea();
        chapterWisePerformanceScoreHIAreea.setName("Chapter Wise Performance");
        chapterWisePerformanceScoreHIAreea.setColor(HIColor.initWithRGB(252, 204, 58));
        chapterWisePerformanceScoreHIAreea.setShowInLegend(false);

        chapterWisePerformanceScoreHIAreea.setData(new ArrayList(Arrays.asList(updatedPaperValue)));
        cohortChart.getOptions().getSeries().get(1).update(chapterWisePerformanceScoreHIAreea);
        cohortChart.redraw();
    }

    private void setEvaluationData() {
        // Without an evaluation block, both time gauges keep their layout defaults.
        Evaluation evaluation = detailedReportByPaperId.getEvaluation();
        if (evaluation == null) {
            return;
        }

        // Total Time Taken
        setTotalTimeTaken(evaluation);

        // Answer Speed per Question
        setAnswerSpeedPerQues(evaluation);
    }

    private void setAnswerSpeedPerQues(Evaluation evaluation) {
        // The value is in whole seconds and is parsed before the emptiness check further down, so
        // an empty or non-numeric value throws here. Example: 3725 s gives 1 h, 2 min, 5 s and the
        // text "01 Hr 02 Min 05 Sec"; 75 s gives "01 Min 15 Sec"; 9 s gives "09 Sec".
        String answerSpeedPerQues = evaluation.getAnswerSpeedPerQues();
        long seconds = Long.parseLong(answerSpeedPerQues);
        int hours = (int) (seconds / 3600);
        int minutes = (int) ((seconds % 3600) / 60);
        int secondsLeft = (int) (seconds % 60);


        String time = "";
        if (hours > 0) {
            time = String.format(Locale.ENGLISH, "%02d Hr %02d Min %02d Sec", hours, minutes, secondsLeft);
        } else if (minutes > 0) {
            time = String.format(Locale.ENGLISH, "%02d Min %02d Sec", minutes, secondsLeft);
        } else {
            time = String.format(Locale.ENGLISH, "%02d Sec", secondsLeft);
        }
        tvTimeSpeedValue.setText(time);

        if (!StringHandler.isStringEmptyOrNull(answerSpeedPerQues)) {
            // Minutes as a fraction drive both the donut and the needle. For example, 90 s gives
            // 1.5 min, progress (int) 5.4 = 5, and a rotation of 15.4.
            float min = hours * 60 + minutes + secondsLeft / 60f;
            progressTimeSpeed.setProgress((int) (min * 3.6));
            ivTimeSpeedMeter.setRotation((float) (min * 3.6 + 10));
            addAnimation(ivTimeSpeedMeter);
        }
    }

    private void setTotalTimeTaken(Evaluation evaluation) {
        // Total time taken, shown in the accuracy text, donut and needle. The parsing, formatting
        // and scaling are the same as in setAnswerSpeedPerQues; for example, 1500 s gives "25 Min
        // 00 Sec", progress 90 and a rotation of 100.
        String timeTaken = evaluation.getTimeTaken();
        long seconds = Long.parseLong(timeTaken);
        int hours = (int) (seconds / 3600);
        int minutes = (int) ((seconds % 3600) / 60);
        int secondsLeft = (int) (seconds % 60);

        String time = "";
        if (hours > 0) {
            time = String.format(Locale.ENGLISH, "%02d Hr %02d Min %02d Sec", hours, minutes, secondsLeft);
        } else if (minutes > 0) {
            time = String.format(Locale.ENGLISH, "%02d Min %02d Sec", minutes, secondsLeft);
        } else {
            time = String.format(Locale.ENGLISH, "%02d Sec", secondsLeft);
        }

        tvAccuracyValue.setText(time);

        if (!StringHandler.isStringEmptyOrNull(timeTaken)) {

            float min = hours * 60 + minutes + secondsLeft / 60f;
            progressAccuracy.setProgress((int) (min * 3.6));
            ivAccuracyMeter.setRotation((float) (min * 3.6 + 10));
            addAnimation(ivAccuracyMeter);
        }
    }

    private void addAnimation(ImageView imageView) {
        // Plays the rotate_clockwise animation on a needle after its rotation has been set.
        Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
        imageView.startAnimation(myAnim);
    }


    private void setStudyWisePerformanceData() {
        // Returns before the filter, chart and suggestions are set up when the report has no
        // study-wise block.
        studyWisePerformance = detailedReportByPaperId.getStudyWisePerformance();
        if (studyWisePerformance == null) {
            return;
        }

        // The filter adapter must be set up first, because that step assigns studyDetailList,
        // which the chart data below depends on.
        setStudyWisePerformanceChapterAdapter();
        try {
            setStudyWisePerformanceHighChartData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        setStudWiseSuggestionsData();
    }

    private void setStudWiseSuggestionsData() {
        // The study-wise suggestions card is shown only when the list has entries, and hidden
        // otherwise.
        ArrayList<Suggestions> suggestionsList = studyWisePerformance.getSuggestionsList();

        if (suggestionsList != null && suggestionsList.size() > 0) {
            cv_studyWise.setVisibility(View.VISIBLE);
            setStudyWiseSuggestionsData(suggestionsList);
        }
        else {
            cv_studyWise.setVisibility(View.GONE);
        }
    }

    private void setStudyWiseSuggestionsData(ArrayList<Suggestions> studyWiseSuggestionsData) {
        // Builds the study-wise suggestions list and also replaces the shared suggestionAdapter
        // field.
        if (MvpUtils.isCollectionNullOrEmpty(studyWiseSuggestionsData)) {
            return;
        }

        rvSuggestionsStudyWisePerformance.setLayoutManager(new LinearLayoutManager(this));
        suggestionAdapter = new SuggestionAdapter(this, studyWiseSuggestionsData);
        rvSuggestionsStudyWisePerformance.setAdapter(suggestionAdapter);

    }

    private void setStudyWisePerformanceHighChartData() {
        // The first chart shows at most the first three chapters. comingFrom is passed along so
        // the options can depend on the origin screen.
        prepareStudyDetailListForHighChart();
        HIOptions hiOptions = HighChartsUtil.getInstance().getStudyWisePerformanceHighChartOptions(studyDetailListForHighChart, comingFrom);
        hcPerformanceOnStudyBasis.setOptions(hiOptions);
        hcPerformanceOnStudyBasis.postInvalidate();
    }

    private void prepareStudyDetailListForHighChart() {
        // Starts with a new list and copies at most the first three entries. For example, five
        // chapters give indices 0, 1 and 2, and two chapters are copied whole.
        studyDetailListForHighChart = new ArrayList<>();
        if (MvpUtils.doesCollectionContainData(studyDetailList)) {
            if (studyDetailList.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    studyDetailListForHighChart.add(studyDetailList.get(i));
                }
            } else {
                studyDetailListForHighChart.addAll(studyDetailList);
            }
        }
    }

    private void setDifficultyTimeCorrelationData() {
        // Without this block, both the chart and the suggestions card are left untouched.
        difficultyTimeCorrelation = detailedReportByPaperId.getDifficultyTimeCorrelation();
        if (difficultyTimeCorrelation == null) {
            return;
        }

        try {
            setDifficultyTimeCorrelationHighChartData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The difficulty suggestions card is shown only when the list has entries, and hidden
        // otherwise.
        if (difficultyTimeCorrelation.getSuggestionsList() != null && difficultyTimeCorrelation.getSuggestionsList().size() > 0) {
            cv_suggDifficulty.setVisibility(View.VISIBLE);
            setDifficultyTimeCorrelationSuggestionsData(difficultyTimeCorrelation.getSuggestionsList());
            }
        else
        {
            cv_suggDifficulty.setVisibility(View.GONE);
        }
    }

    private void setDifficultyTimeCorrelationSuggestionsData(ArrayList<Suggestions> suggestionsList) {
        if (MvpUtils.isCollectionNullOrEmpty(suggestionsList)) {
            return;
        }

        rvSuggestionsDifficultyTime.setLayoutManager(new LinearLayoutManager(this));
        suggestionAdapter = new SuggestionAdapter(this, suggestionsList);
        rvSuggestionsDifficultyTime.setAdapter(suggestionAdapter);
    }

    private void setDifficultyTimeCorrelationHighChartData() {
        // The options come entirely from the correlation block, and any exception is caught by the
        // caller.
        HIOptions hiOptions = HighChartsUtil.getInstance().getDifficultyTimeCorrelationHighChartOptions(difficultyTimeCorrelation);
        hcDifficultyTimeCorrelation.setOptions(hiOptions);
        hcDifficultyTimeCorrelation.postInvalidate();
    }

    private void setQuestionCategorizationReportData() {
        // Categories are matched by id: 1 is critical, 2 recommended, 3 optional. Any other id, or
        // an empty id (which becomes 0), is ignored. A non-numeric id makes parseInt throw. If an
        // id appears twice, the later entry replaces the grid adapter.
        questionCategorizationReport = detailedReportByPaperId.getQuestionCategorizationReport();
        if (questionCategorizationReport == null) {
            return;
        }

        ArrayList<CategoryReport> categoryReportList = questionCategorizationReport.getCategoryReportList();
        if (MvpUtils.doesCollectionContainData(categoryReportList)) {
            boolean isCriticalListEmpty = true;
            boolean isRecommendedListEmpty = true;
            boolean isOptionalListEmpty = true;
            for (CategoryReport categoryReport :
                    categoryReportList) {
                int categoryId = 0;
                if (!TextUtils.isEmpty(categoryReport.getCategoryId()))
                    categoryId = Integer.parseInt(categoryReport.getCategoryId());
                switch (categoryId) {
                    case 1: {
                        // Critical
                        setCriticalCategoryData(categoryReport.getQuestions());
                        isCriticalListEmpty = false;
                        break;
                    }
                    case 2: {
                        // Recommended
                        setRecommendedCategoryData(categoryReport.getQuestions());
                        isRecommendedListEmpty = false;
                        break;
                    }
                    case 3: {
                        // Optional
                        setOptionalCategoryData(categoryReport.getQuestions());
                        isOptionalListEmpty = false;
                        break;
                    }
                }
            }
            // A category that never appeared in the list gets an explicit "0" count, so no stale
            // layout text is shown.
            if (isRecommendedListEmpty) {
                tvRecommendedQuestionsCount.setText("0");
            }
            if ((isCriticalListEmpty)) {
                tvCriticalQuestionsCount.setText("0");
            }
            if ((isOptionalListEmpty)) {
                tvOptionalQuestionsCount.setText("0");
            }
        }

        // The chart is drawn after the loop so the three count fields are final. When the category
        // list is empty, all three are still 0.
        try {
            setQuesCatReportHighChartData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unlike the other sections, this one has no card to show or hide; an empty list simply
        // leaves rvSuggestions without an adapter.
        setQuesCatSuggestionsData(questionCategorizationReport.getSuggestionsList());
    }

    private void setQuesCatSuggestionsData(ArrayList<Suggestions> suggestionsList) {
        if (MvpUtils.isCollectionNullOrEmpty(suggestionsList)) {
            return;
        }

        rvSuggestions.setLayoutManager(new LinearLayoutManager(this));
        suggestionAdapter = new SuggestionAdapter(this, suggestionsList);
        rvSuggestions.setAdapter(suggestionAdapter);
    }

    private void setQuesCatReportHighChartData() {
        HIOptions hiOptions = HighChartsUtil.getInstance().getQuesCatReportHighChartOptions(criticalQuestionsCount, recommendedQuestionsCount, optionalQuestionsCount);
        hcQuesCatReport.setOptions(hiOptions);
        hcQuesCatReport.postInvalidate();
    }

    private void setOptionalCategoryData(ArrayList<Questions> optionalQuestions) {
        // The count field changes only for a non-empty list, so an empty list shows "0" while the
        // field keeps its previous value for the chart.
        if (optionalQuestions != null && optionalQuestions.size() > 0) {
            optionalQuestionsCount = optionalQuestions.size();
            tvOptionalQuestionsCount.setText(String.valueOf(optionalQuestionsCount));
        } else {
            tvOptionalQuestionsCount.setText("0");
        }

        rvOptional.setLayoutManager(new GridLayoutManager(AdaptiveTestReportActivity.this, 3, LinearLayoutManager.VERTICAL, false));

        // Three-column grid. The last argument, 3, marks the optional category; the other two
        // setters pass 2 for recommended and 1 for critical.
        questionCategorizationAdapter = new QuestionCategorizationReportAdapter(AdaptiveTestReportActivity.this, optionalQuestions, 3);
        rvOptional.setAdapter(questionCategorizationAdapter);

    }

    private void setRecommendedCategoryData(ArrayList<Questions> recommendedQuestions) {
        // Same pattern as the optional category, using tvRecommendedQuestionsCount and
        // recommendedQuestionsCount.
        if (recommendedQuestions != null && recommendedQuestions.size() > 0) {
            recommendedQuestionsCount = recommendedQuestions.size();
            tvRecommendedQuestionsCount.setText(String.valueOf(recommendedQuestionsCount));
        } else {
            tvRecommendedQuestionsCount.setText("0");
        }

        rvRecommended.setLayoutManager(new GridLayoutManager(AdaptiveTestReportActivity.this, 3, LinearLayoutManager.VERTICAL, false));

        questionCategorizationAdapter = new QuestionCategorizationReportAdapter(AdaptiveTestReportActivity.this, recommendedQuestions, 2);
        rvRecommended.setAdapter(questionCategorizationAdapter);
    }

    private void setCriticalCategoryData(ArrayList<Questions> criticalQuestions) {
        // Same pattern, for critical questions.
        if (criticalQuestions != null && criticalQuestions.size() > 0) {
            criticalQuestionsCount = criticalQuestions.size();
            tvCriticalQuestionsCount.setText(String.valueOf(criticalQuestionsCount));
        } else {
            tvCriticalQuestionsCount.setText("0");
        }

        rvCritical.setLayoutManager(new GridLayoutManager(AdaptiveTestReportActivity.this, 3, LinearLayoutManager.VERTICAL, false));

        questionCategorizationAdapter = new QuestionCategorizationReportAdapter(AdaptiveTestReportActivity.this, criticalQuestions, 1);
        rvCritical.setAdapter(questionCategorizationAdapter);
    }

    private void setPeerComparisonData() {
        // Stores the chapter list in a field that onChapterSelected and getChaptersList read
        // later. The first chapter's option percentages are shown straight away.
        peerComparison = detailedReportByPaperId.getPeerComparison();
        if (peerComparison == null) {
            return;
        }

        chapterWiseComparisonList = peerComparison.getChapterWiseComparisonList();
        if (MvpUtils.doesCollectionContainData(chapterWiseComparisonList)) {
            tvChapterName.setText(chapterWiseComparisonList.get(0).getChapterName());

            LinearLayoutManager layoutManager = new LinearLayoutManager(AdaptiveTestReportActivity.this);

            percentageWiseOptionAdapter = new PercentageWiseOptionAdapter(AdaptiveTestReportActivity.this, chapterWiseComparisonList.get(0).getQuestionDetailList());
            recyclerViewPercentageOfOption.setLayoutManager(layoutManager);
            recyclerViewPercentageOfOption.setAdapter(percentageWiseOptionAdapter);
        }

        setPeerSuggestionsData();
    }

    private void setPeerSuggestionsData() {
        ArrayList<Suggestions> suggestionsList = peerComparison.getSuggestionsList();

        // The peer suggestions card is shown only when the list has entries, and hidden otherwise.
        if (suggestionsList != null && suggestionsList.size() > 0) {
            cv_peer_sugg.setVisibility(View.VISIBLE);
            if (MvpUtils.isCollectionNullOrEmpty(suggestionsList)) {
                return;
            }

            rvSuggestionsPeerComparison.setLayoutManager(new LinearLayoutManager(AdaptiveTestReportActivity.this));
            suggestionAdapter = new SuggestionAdapter(AdaptiveTestReportActivity.this, suggestionsList);
            rvSuggestionsPeerComparison.setAdapter(suggestionAdapter);
        }
        else {
            cv_peer_sugg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_btn_back:
                finish();
                break;
            case R.id.ivQuesCatReportInfo:
                showEducativeDialog("Question Categorization Report");
                break;
            case R.id.ivInfotimeCorrelationAnalysis:
                showEducativeDialog("Difficulty Time Correlation Analysis");
                break;
            case R.id.ivPeer:
                showEducativeDialog("Peer Comparison");
                break;
            case R.id.ivPerformanceStudy:
                showEducativeDialog("Performance on the basis of Study");
                break;
            case R.id.ivInfoCohort:
                showEducativeDialog("Cohort Analysis");
                break;
            case R.id.efficiencyInfo:
                new EfficiencyLevelEducativeDialogFragment().show(getSupportFragmentManager(), EfficiencyLevelEducativeDialogFragment.class.getName());
                break;
            case R.id.tvSeeAnswerKey:
                callSchoolAnswerAPI();
                break;
            case R.id.main_layout:
                // A tap on the background collapses expanded suggestion details, but only in the
                // adapter stored last in suggestionAdapter.
                hideLearningContent();
                break;
            case R.id.relativeLayoutchapters: {
                if (isRecyclerViewVisible) {
                    isRecyclerViewVisible = false;
                    dropDownArror.setBackgroundResource(R.drawable.down_arrow);
                    recyclerViewSubjectList.setVisibility(View.GONE);
                    relativeLayoutchapters.setBackground(getResources().getDrawable(R.drawable.rectangle_for_create_test_with_corners));

                } else {
                    // With no peer chapters, the tap does nothing and the dropdown stays closed.
                    // Otherwise a new adapter is built on every open.
                    ArrayList<String> chapterList = getChaptersList();
                    if (chapterList == null) {
                        return;
                    }
                    isRecyclerViewVisible = true;
                    dropDownArror.setBackgroundResource(R.drawable.up_arrow);
                    recyclerViewSubjectList.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(AdaptiveTestReportActivity.this);
                    subjectListAdapter = new SubjectReportsAdapter(AdaptiveTestReportActivity.this, chapterList);
                    recyclerViewSubjectList.setLayoutManager(layoutManager);
                    recyclerViewSubjectList.setAdapter(subjectListAdapter);
                    relativeLayoutchapters.setBackground(getResources().getDrawable(R.drawable.rectangle_for_create_test_with_corners_only_top));
                }
                break;
            }
            case R.id.rlChapters: {
                if (isCohortRecyclerViewVisible) {
                    isCohortRecyclerViewVisible = false;
                    rvChapters.setVisibility(View.GONE);
                    ivChapters.setBackgroundResource(R.drawable.down_arrow);
                } else {
                    isCohortRecyclerViewVisible = true;
                    rvChapters.setVisibility(View.VISIBLE);
                    ivChapters.setBackgroundResource(R.drawable.up_arrow);
                }
                break;
            }
            case R.id.tvOvertimeCorrect: {
                // Each speed/correctness label opens the category screen with a fixed position
                // string. Overtime correct/incorrect are "0"/"1", moderate "2"/"3", perfect speed
                // "4"/"5", and fast "6"/"7".
                Intent intent = new Intent(AdaptiveTestReportActivity.this, QuestionCategorySchoolActivity.class);
                intent.putExtra("pos", "0");
                intent.putExtra("AUTO_ASSIGN_ID", autoAssignId);
                startActivity(intent);
                break;
            }
            case R.id.tvOvertimeIncorrect: {
                Intent intent = new Intent(AdaptiveTestReportActivity.this, QuestionCategorySchoolActivity.class);
                intent.putExtra("pos", "1");
                intent.putExtra("AUTO_ASSIGN_ID", autoAssignId);
                startActivity(intent);
                break;
            }
            case R.id.tvModerateSpeedCorrect: {
                Intent intent = new Intent(AdaptiveTestReportActivity.this, QuestionCategorySchoolActivity.class);
                intent.putExtra("pos", "2");
                intent.putExtra("AUTO_ASSIGN_ID", autoAssignId);
                startActivity(intent);
                break;
            }
            case R.id.tvModerateSpeedIncorrect: {
                Intent intent = new Intent(AdaptiveTestReportActivity.this, QuestionCategorySchoolActivity.class);
                intent.putExtra("pos", "3");
                intent.putExtra("AUTO_ASSIGN_ID", autoAssignId);
                startActivity(intent);
                break;
            }
            case R.id.tvPerfectSpeedCorrect: {
                Intent intent = new Intent(AdaptiveTestReportActivity.this, QuestionCategorySchoolActivity.class);
                intent.putExtra("pos", "4");
                intent.putExtra("AUTO_ASSIGN_ID", autoAssignId);
                startActivity(intent);
                break;
            }
            case R.id.tvPerfectSpeedIncorrect: {
                Intent intent = new Intent(AdaptiveTestReportActivity.this, QuestionCategorySchoolActivity.class);
                intent.putExtra("pos", "5");
                intent.putExtra("AUTO_ASSIGN_ID", autoAssignId);
                startActivity(intent);
                break;
            }
            case R.id.tvFastCorrect: {
                Intent intent = new Intent(AdaptiveTestReportActivity.this, QuestionCategorySchoolActivity.class);
                intent.putExtra("pos", "6");
                intent.putExtra("AUTO_ASSIGN_ID", autoAssignId);
                startActivity(intent);
                break;
            }
            case R.id.tvFastIncorrect: {
                Intent intent = new Intent(AdaptiveTestReportActivity.this, QuestionCategorySchoolActivity.class);
                intent.putExtra("pos", "7");
                intent.putExtra("AUTO_ASSIGN_ID", autoAssignId);
                startActivity(intent);
                break;
            }

            case R.id.rlChaptersPerformance: {
                // Toggles the study-wise filter card and its arrow. Unlike OK, it does not apply
                // the selection.
                if (!chapterListClickPerformance) {
                    cvChaptersRecyPerformance.setVisibility(View.VISIBLE);
                    ivChaptersPerformance.setBackgroundResource(R.drawable.up_arrow);
                    chapterListClickPerformance = true;

                } else {
                    cvChaptersRecyPerformance.setVisibility(View.GONE);
                    ivChaptersPerformance.setBackgroundResource(R.drawable.down_arrow);
                    chapterListClickPerformance = false;

                }
                break;
            }
            case R.id.rlChaptersEfficiency: {
                // Toggles the efficiency filter card. The break after this block closes the case.
                if (!chapterListClickEfficiency) {
                    cvChaptersRecyEfficiency.setVisibility(View.VISIBLE);
                    ivChaptersEfficiency.setBackgroundResource(R.drawable.up_arrow);
                    chapterListClickEfficiency = true;

                } else {
                    cvChaptersRecyEfficiency.setVisibility(View.GONE);
                    ivChaptersEfficiency.setBackgroundResource(R.drawable.down_arrow);
                    chapterListClickEfficiency = false;

                }
            }
            break;
            case R.id.tvChapterOkEfficiency:

                // OK is accepted only with at least one selected chapter, otherwise a toast asks
                // for one. The legend is rebuilt before the chart so both reflect the same
                // selection.
                if (selectedEfficiencyChapterPositions != null && selectedEfficiencyChapterPositions.size() > 0) {
                    cvChaptersRecyEfficiency.setVisibility(View.GONE);
                    ivChaptersEfficiency.setBackgroundResource(R.drawable.down_arrow);
                    chapterListClickEfficiency = false;
                    setEfficiencyChaptersAdapter();
                    updateEfficiencyLevelHighChartData();
                } else {
                    Toast.makeText(this, LanguageConstants.mct_please_select_chap, Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.tvChapterOkPerformance:

                // Same guard as the efficiency OK. The plotted detail list is rebuilt from the
                // selection before the chart is regenerated.
                if (selectedPerformanceChapterPositions !=null && selectedPerformanceChapterPositions.size() > 0) {
                    cvChaptersRecyPerformance.setVisibility(View.GONE);
                    ivChaptersPerformance.setBackgroundResource(R.drawable.down_arrow);
                    chapterListClickPerformance = false;
                    updateStudyWiseDetailForHighChartList();
                    updateStudyWisePerformanceHighChartData();
                } else {
                    Toast.makeText(this, LanguageConstants.mct_please_select_chap, Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    private void callSchoolAnswerAPI() {
        // Posts to the same report URL with the "category_question_details" action. A reply that
        // parses opens the answer detail screen; a parse failure is only logged.
        new GetDataFromPostAPI(this, PPUConstants.ADAPTIVE_REPORT_URL, new GetDataFromPostAPIListener() {
            @Override
            public String returnJSONStringToPost() {
                try {
                    return createJsonToPostForAnswerKey().toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onPostExecute(String result) {
                Log.e("DEBUG_12345", result);
                try {
                    Gson gson = new Gson();
                    JSONObject responseObject = new JSONObject(result);
                    SchoolAnsDetailModel responseModel = gson.fromJson(responseObject.toString(), SchoolAnsDetailModel.class);
                    onSuccess(responseModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, true);
    }

    private JSONObject createJsonToPostForAnswerKey() throws JSONException {
        // Unlike the report request, no paper_id is sent; the checksum below likewise leaves it
        // out.
        JSONObject post = new JSONObject();
        String check = createChecksumForAnswerKey();
        post.put("user_id", pref.getString(PPUConstants.USERID, ""));
        post.put("assign_auto_id", autoAssignId);
        post.put("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));
        post.put("class_id", pref.getString(PPUConstants.USER_CLASS_ID, ""));
        post.put("action", "category_question_details");
        post.put("checksum", check);
        return post;
    }

    private String createChecksumForAnswerKey() {
        // Reads the preferences again instead of the pref field, joins the ids with the action and
        // the salt and key, then uppercases the string. Example start:
        // "12:U7:3:11:CATEGORY_QUESTION_DETAILS:".
        SharedPreferences preferences = SharedPrefrences.getPreferences(this);
        String userId = preferences.getString(PPUConstants.USERID, "");
        String boardId = preferences.getString(PPUConstants.USER_BOARD_ID, "");
        String classId = preferences.getString(PPUConstants.USER_CLASS_ID, "");
        String uniqueUniqueIder = autoAssignId + ":" + userId + ":" + boardId + ":" + classId + ":category_question_details:" + PPUConstants.SALT_EMSCC + ":" + PPUConstants.API_KEY_EMSCC;
        return WebUtils.getMD5EncryptedString(uniqueUniqueIder.toUpperCase());
    }

    private void onSuccess(SchoolAnsDetailModel responseModel) {
        Intent intent = new Intent(AdaptiveTestReportActivity.this, SchoolAnswerDetailActivity.class);
        intent.putExtra("comingFrom",comingFrom);
        intent.putExtra("AUTO_ASSIGN_ID", autoAssignId);
        // Intent.putExtra only accepts a model object that is Serializable or Parcelable, so
        // SchoolAnsDetailModel must stay one of those for this call to compile.
        intent.putExtra("SchoolAnsDetailModel",responseModel);
        startActivity(intent);
    }

    /**
     * Routes only the efficiency "all chapters" checkbox. Other ids fall through the switch
     * without effect.
     */
    private class AllChaptersClickListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            switch (compoundButton.getId()) {
                case R.id.cbAllChapterEfficiency: {
                    onAllEfficiencyChaptersSelected(b);
                }
                break;
            }
        }
    }

    private void updateStudyWiseDetailForHighChartList() {
        // Rebuilds the plotted list from the selected positions in the order they were picked. For
        // example, selection [4, 1] plots chapter 4 first, then chapter 1.
        if (MvpUtils.doesCollectionContainData(studyDetailListForHighChart)) {
            studyDetailListForHighChart.clear();
        }
        if (MvpUtils.doesCollectionContainData(selectedPerformanceChapterPositions)) {
            for (Integer pos :
                    selectedPerformanceChapterPositions) {
                StudyDetail studyDetail = studyDetailList.get(pos);
                studyDetailListForHighChart.add(studyDetail);
            }
        }
    }

    @Override
    public void onEfficiencyChapterSelected(int position, boolean isSelected) {
        // Adds the position only if it is not already selected. A deselection unchecks the "all"
        // box; since addIdd is cleared first, the checkbox listener that fires does not wipe the
        // remaining selections.
        if (isSelected) {
            if (!selectedEfficiencyChapterPositions.contains(position))
                selectedEfficiencyChapterPositions.add(position);
            if (efficiencyChapterFilterList != null && efficiencyChapterFilterList.size() > 0) {
                for (int i = 0; i < efficiencyChapterFilterList.size(); i++) {
                    boolean isSelectedChapter = efficiencyChapterFilterList.get(i).isSelected();

                }
            }
        } else {
            addIdd=false;
            flag_all_check=false;
            cbAllChapterEfficiency.setChecked(false);
            // The cast makes remove work by value rather than by index. With [3, 5] and position
            // 5, remove((Integer) 5) leaves [3], whereas remove(5) would index past the end of the
            // list.
            if (selectedEfficiencyChapterPositions.contains(position))
                selectedEfficiencyChapterPositions.remove((Integer) position);
        }
    }

    @Override
    public void onPerformanceChapterSelected(int position, boolean isSelected) {
        // Same add-if-absent and remove-by-value rules as the efficiency callback, but with no
        // "all" checkbox to update.
        if (isSelected) {
        if (!selectedPerformanceChapterPositions.contains(position))
            selectedPerformanceChapterPositions.add(position);
        if (performanceChapterFilterList != null && performanceChapterFilterList.size() > 0) {
            for (int i = 0; i < performanceChapterFilterList.size(); i++) {
                boolean isSelectedChapter = performanceChapterFilterList.get(i).isSelected();
            }
        }
    } else
    {
        addIdd=false;
        if (selectedPerformanceChapterPositions.contains(position))
            selectedPerformanceChapterPositions.remove((Integer) position);
    }
    }
    private void onAllEfficiencyChaptersSelected(boolean b) {

        if (efficiencyChapterFilterList != null && efficiencyChapterFilterList.size() > 0) {
            if (b) {
                selectedEfficiencyChapterPositions.clear();
                addIdd=true;
                flag_all_check=true;
                for (int i = 0; i < efficiencyChapterFilterList.size(); i++) {
                    efficiencyChapterFilterList.get(i).setSelected(true);
                }
                setEfficiencyChapterFilterAdapter();
            } else {
                flag_all_check=false;
                if (addIdd){
                    selectedEfficiencyChapterPositions.clear();
                    for (int i = 0; i < efficiencyChapterFilterList.size(); i++) {
                        efficiencyChapterFilterList.get(i).setSelected(false);
                    }
                    setEfficiencyChapterFilterAdapter();
                }

            }
        }
    }


    private void hideLearningContent() {
        // Does nothing until at least one suggestions section has built an adapter.
        if (suggestionAdapter == null) {
            return;
        }
        suggestionAdapter.hideDetails();
        suggestionAdapter.notifyDataSetChanged();

    }


    private ArrayList<String> getChaptersList() {
        // Returns chapter names in the same order as chapterWiseComparisonList, or null when there
        // is no peer data. That shared order lets onChapterSelected use a dropdown position
        // directly as a list index.
        ArrayList<ChapterWiseComparison> chapterWiseComparisonList = peerComparison != null ? peerComparison.getChapterWiseComparisonList() : null;
        if (peerComparison != null && MvpUtils.doesCollectionContainData(chapterWiseComparisonList)) {
            ArrayList<String> chaptersList = new ArrayList<>();
            for (ChapterWiseComparison chapterWiseComparison :
                    chapterWiseComparisonList) {
                chaptersList.add(chapterWiseComparison.getChapterName());
            }
            return chaptersList;

        }
        return null;
    }

    @Override
    public void onChapterSelected(int position, String chapterTitle) {
        textViewChapters.setText(chapterTitle);
        tvChapterName.setText(chapterTitle);
        recyclerViewSubjectList.setVisibility(View.GONE);
        isRecyclerViewVisible = false;
        dropDownArror.setBackgroundResource(R.drawable.down_arrow);
        relativeLayoutchapters.setBackground(getResources().getDrawable(R.drawable.rectangle_for_create_test_with_corners));


        LinearLayoutManager layoutManager = new LinearLayoutManager(AdaptiveTestReportActivity.this);

        percentageWiseOptionAdapter = new PercentageWiseOptionAdapter(AdaptiveTestReportActivity.this, chapterWiseComparisonList.get(position).getQuestionDetailList());
        recyclerViewPercentageOfOption.setLayoutManager(layoutManager);
        recyclerViewPercentageOfOption.setAdapter(percentageWiseOptionAdapter);
    }



    @Override
    public void onQuestionClicked(int questionPosition, String questionId, int quesId) {
        Intent intent = new Intent(AdaptiveTestReportActivity.this, CategorizationReportQuestionDetailActivity.class);
        intent.putExtra("from", quesId);
        intent.putExtra("questionId", questionId);
        intent.putExtra("questionPosition", questionPosition);
        intent.putExtra("comingFrom",comingFrom);
        intent.putExtra("auto_assign_id", autoAssignId);
        scrolltoposition = true;
        startActivity(intent);

    }


    @Override
    public void onCohortChapterSelected(int position) {
        tvChapters.setText(chapterWiseReportList.get(position).getChapterName());
        isCohortRecyclerViewVisible = false;
        rvChapters.setVisibility(View.GONE);
        ivChapters.setBackgroundResource(R.drawable.down_arrow);

        updateCohortAnalysisHighChartData(chapterWiseReportList.get(position));
    }

    @Override
    public void onSuggestionChapterClicked(SuggestionData suggestionData) {

    }

    @Override
    public void onContentChapterClicked(ContentData contentData, int adapterPos) {
        Log.e("EM", "content chapter clicked");
        displayedLearningContent = adapterPos;
    }

    private void showEducativeDialog(String type) {
        // Each header picks a set of instruction texts, explanations and images for the shared
        // dialog fragment. "Cohort Analysis" sets only two entries, and an unknown header shows
        // nothing. Html.fromHtml followed by String.valueOf keeps only the plain text of the HTML
        // markup.
        EducativeDialogModel educativeDialogModel;
        AdaptiveReportsEducativeDialogFragment educativeDialogFragment;
        switch (type) {
            case "Question Categorization Report":
                educativeDialogModel = new EducativeDialogModel();
                educativeDialogModel.setHeaderText(type);

                educativeDialogModel.setInstruction1("1." + LanguageConstants.critical);
                educativeDialogModel.setInstruction2("2." + LanguageConstants.txt_recommended);
                educativeDialogModel.setInstruction3("3." + LanguageConstants.optional);

                educativeDialogModel.setExplanation1(LanguageConstants.critical_ins);
                educativeDialogModel.setExplanation2(LanguageConstants.recommended_ins);
                educativeDialogModel.setExplanation3(LanguageConstants.optional_ins);

                educativeDialogModel.setImageResource1(R.drawable.critical_slc);
                educativeDialogModel.setImageResource2(R.drawable.recommended);
                educativeDialogModel.setImageResource3(R.drawable.optional_slc);

                educativeDialogFragment = AdaptiveReportsEducativeDialogFragment.newInstance(educativeDialogModel);
                educativeDialogFragment.show(getSupportFragmentManager(), AdaptiveReportsEducativeDialogFragment.class.getName());
                break;
            case "Difficulty Time Correlation Analysis":
                educativeDialogModel = new EducativeDialogModel();
                educativeDialogModel.setHeaderText(type);

                educativeDialogModel.setInstruction1("1." + LanguageConstants.easy_);
                educativeDialogModel.setInstruction2("2." + LanguageConstants.txt_medium);
                educativeDialogModel.setInstruction3("3." + LanguageConstants.difficult);

                educativeDialogModel.setExplanation1(LanguageConstants.easy_ins);
                educativeDialogModel.setExplanation2(LanguageConstants.medium_ins);
                educativeDialogModel.setExplanation3(LanguageConstants.difficult_ins);

                educativeDialogModel.setImageResource1(R.drawable.easy_slc);
                educativeDialogModel.setImageResource2(R.drawable.medium_slc);
                educativeDialogModel.setImageResource3(R.drawable.difficult_slc);

                educativeDialogFragment = AdaptiveReportsEducativeDialogFragment.newInstance(educativeDialogModel);
                educativeDialogFragment.show(getSupportFragmentManager(), AdaptiveReportsEducativeDialogFragment.class.getName());
                break;
            case "Performance on the basis of Study":
                educativeDialogModel = new EducativeDialogModel();
                educativeDialogModel.setHeaderText(type);

                educativeDialogModel.setInstruction1("1." + LanguageConstants.study_hours);
                educativeDialogModel.setInstruction2("2." + LanguageConstants.performance_in_test);
                educativeDialogModel.setInstruction3("3." + LanguageConstants.peers_average_performance);

                educativeDialogModel.setExplanation1(LanguageConstants.study_hour_ins);
                educativeDialogModel.setExplanation2(LanguageConstants.performance_test_ins);
                educativeDialogModel.setExplanation3(LanguageConstants.peers_average_performance_ins);

                educativeDialogModel.setImageResource1(R.drawable.study_hours);
                educativeDialogModel.setImageResource2(R.drawable.performance_in_test);
                educativeDialogModel.setImageResource3(R.drawable.peers_average_performance);

                educativeDialogFragment = AdaptiveReportsEducativeDialogFragment.newInstance(educativeDialogModel);
                educativeDialogFragment.show(getSupportFragmentManager(), AdaptiveReportsEducativeDialogFragment.class.getName());
                break;
            case "Cohort Analysis":
                educativeDialogModel = new EducativeDialogModel();
                educativeDialogModel.setHeaderText(type);

                educativeDialogModel.setInstruction1("1." + LanguageConstants.xyz);
                educativeDialogModel.setInstruction2("2." + LanguageConstants.chapter_wise);

                educativeDialogModel.setExplanation1(LanguageConstants.cohort_ins_overall);
                educativeDialogModel.setExplanation2(LanguageConstants.cohort_ins_chapter);

                educativeDialogModel.setImageResource1(R.drawable.xyz_test);
                educativeDialogModel.setImageResource2(R.drawable.chapter_slc);

                educativeDialogFragment = AdaptiveReportsEducativeDialogFragment.newInstance(educativeDialogModel);
                educativeDialogFragment.show(getSupportFragmentManager(), AdaptiveReportsEducativeDialogFragment.class.getName());
                break;
            case "Peer Comparison":
                educativeDialogModel = new EducativeDialogModel();
                educativeDialogModel.setHeaderText(type);

                educativeDialogModel.setInstruction1("1." + LanguageConstants.correct_heading);
                educativeDialogModel.setInstruction2("2." + LanguageConstants.correct_attempted);
                educativeDialogModel.setInstruction3("3." + LanguageConstants.wrong_attempted);

                educativeDialogModel.setExplanation1(String.valueOf(Html.fromHtml(LanguageConstants.correct_ins)));
                educativeDialogModel.setExplanation2(String.valueOf(Html.fromHtml(LanguageConstants.correct_ins)));
                educativeDialogModel.setExplanation3(String.valueOf(Html.fromHtml(LanguageConstants.correct_ins)));

                educativeDialogModel.setImageResource1(R.drawable.correct_slc);
                educativeDialogModel.setImageResource2(R.drawable.correct_attempted_slc);
                educativeDialogModel.setImageResource3(R.drawable.wrong_attempted);

                educativeDialogFragment = AdaptiveReportsEducativeDialogFragment.newInstance(educativeDialogModel);
                educativeDialogFragment.show(getSupportFragmentManager(), AdaptiveReportsEducativeDialogFragment.class.getName());
                break;
        }
    }

}
