/*
 * Shows the report for a finished mock test and lets the user move on to the answer key, a
 * detailed subject view or a similar test. onCreate reads the test identifiers from the launching
 * intent, binds the views, wires the click handlers and sets the static texts, then requests the
 * report through ReportsApiManager. When the report arrives, handleMockTestReportsApiResponse
 * passes it to ten card setters that fill text views, Highcharts views, recycler lists and custom
 * circular borders. Dropdown adapters report selections back through listener callbacks, which
 * redraw one card. Answer-key and similar-test requests run through task objects that call back
 * into this activity, which then opens AnswerKeyActivity or finishes.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.CustomPieChart.Utils;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.CustomeToolTip.ToolTipInvokeKt;
import com.Mivinex.neetaiimspreparation.jeejuvetus.ModulePreferences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.CutOffsComparatorAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.DifficultyWiseCategoryAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.PeerWiseAnalysisCategoryAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.PeerWiseAnalysisSubjectAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.ProficientAndWeakAreasCategoryAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.ProficientAndWeakAreasCategoryDataAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.ReportsSuggestionsAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.SubjectWiseCategoryAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.customview.DifferentColorCircularBorder;
import com.Mivinex.neetaiimspreparation.jeejuvetus.customview.SubjectWiseGraphView;
import com.Mivinex.neetaiimspreparation.jeejuvetus.dialogs.NoInternetDialog;
import com.Mivinex.neetaiimspreparation.jeejuvetus.manager.ReportsApiManager;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.Accuracy;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.AnswerKeyReportData;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.Chapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.CutoffAnalysis;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.CutoffData;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.Detail;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.DifficultyWiseQuesAnalysis;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.DifficultyWiseQuesAnalysisData;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.Efficiency;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.MockTestReportsResponse;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.PeerData;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.PeerWiseAnalysis;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.Percentage;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.Percentile;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.ProficiencyAnalysis;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.ProficiencyData;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.ScoreCard;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.SubjectWiseAnalysis;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.SubjectWiseAnalysisData;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.SubjectWiseAnalysisPeer;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.SuggestionsData;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.TimeWiseAnalysis;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.TimeWiseAnalysisData;
import com.Mivinex.neetaiimspreparation.jeejuvetus.task.GetAnswerKeyReportTask;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.utility.HighChartsUtil;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.StringHandler;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.core.HIChartView;
import com.torvirix.interfaces.PaperModuleType;
import com.torvirix.interfaces.TestEngineMode;
import com.torvirix.tasks.GetTestData;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Implements every listener the report flow calls back into: the no-internet dialog retry, the
 * reports API response, four category dropdown adapters plus the peer subject strip, the
 * answer-key task result and the similar-test loader. The activity is the single object that owns
 * the views, so each callback only updates widgets and the small amount of selection state held in
 * the fields below.
 */
public class MockTestReportsActivity extends AppCompatActivity implements NoInternetDialog.NoInternetDialogListener,
        ReportsApiManager.MockTestReportsApiListener, DifficultyWiseCategoryAdapter.DifficultyWiseCategoryListener,
        SubjectWiseCategoryAdapter.SubjectWiseCategoryListener, PeerWiseAnalysisCategoryAdapter.PeerWiseAnalysisCategoryListener,
        PeerWiseAnalysisSubjectAdapter.PeerWiseAnalysisSubjectListener, ProficientAndWeakAreasCategoryAdapter.ProficientAndWeakAreasCategoryListener,
        GetAnswerKeyReportTask.ParseAnswerKeyReportData, GetTestData.GetTestDataListener {
    /**
     * Kept so the no-internet dialog created in hitMockTestReportsApi stays referenced after it is
     * shown; a new dialog is built each time the check fails.
     */
    private AlertDialog internetPopup;
    private ImageView back;
    private TextView tvHeader, tvSubHeader, tvTestName, viewAnswerKey, tvScoreCardSuggestion, tvTotalMarksValue, tvScoreValue,
            tvObtainedMarksValue, tvPercentileSubtitle, tvPercentileValue, tvPercentileSuggestion, tvEfficiencySuggestion,
            tvTotalTestTime, tvTimeTaken, tvAvgTimePerQuesValue, tvCutOffsComparatorSubtitle, tvAverage, tvPeerWiseAnalysisSubtitle,
            tvTopCategoryCenterText, tvTopCategoryCenterValue, tvMeCategoryCenterText, tvMeCategoryCenterValue, tvAvgCategoryCenterText, tvAvgCategoryCenterValue,
            tvSubjectWiseAnalysisSubtitle, tvSubjectWiseCategory, tvProficientAndWeakAreasCategory, tvProficientAndWeakAreasSubtitle, tvDetailedTimeAnalysis,
            tvDifficultyWiseCategory, tvDifficultyWiseCategorySubtitle, tvProficientAndWeakAreasCategoryTitle, tvProficientAndWeakAreasCategorySubtitle,
            tvPeerWiseAnalysisCategory, tvTimeWiseAnalysisSubtitle, tvCorrectQuesTooFast, tvIncorrectQuesTooFast, tvCorrectQuesIdealTime,
            tvIncorrectQuesIdealTime, tvCorrectQuesOvertime, tvIncorrectQuesOvertime, tvLargestValueCatText, tvLargestValueCatCount,
            tvSecondLargestValueCatText, tvSecondLargestValueCatCount, tvLeastValueCatText, tvLeastValueCatCount, startSimilarTest,
            tvProgressText, tvAccuracyCorrectValue, tvAccuracyAttemptedValue,tvCutOffScore, tvPeerScore, tvYourScore, tvDetailedSubjectAnalysis,
            tvMe, tvTop;
    private RecyclerView rvCutOffsComparatorSubjects, rvPeerWiseAnalysisCategory, rvPeerWiseAnalysisSubjects, rvSubjectWiseCategory,
            rvProficientAndWeakAreasCategory, rvProficientAndWeakAreasCategoryData, rvDifficultyWiseCategory, rvSuggestions;
    private HIChartView hcScoreCard, hcPercentile, hcCutOffsComparator;
    private CardView cvSubjectWiseCategory, cvPeerWiseAnalysisCategory, cvProficientAndWeakAreasCategory, cvDifficultyWiseCategory;
    private SubjectWiseGraphView customvSubjectwiseAnalysis;
    private RelativeLayout layoutMenu, rlPeerWiseAnalysisTop, rlPeerWiseAnalysisMe, rlPeerWiseAnalysisAverage,
            rlSubjectWiseCategory, rlPeerWiseAnalysisCategory, rlProficientAndWeakAreas, rlDifficultyWiseCategory, llAnswerKey;
    private LinearLayout layoutPeerWiseAnalysisMe, layoutSubjectWiseAnalysis, layoutProficientAndWeakAreas, layoutLargestValue,
            layoutSecondLargestValue, layoutLeastValue, layoutCutOffsComparator, layoutPeerWiseAnalysisSubjects, layoutMain;
    /**
     * assignAutoId and categoryId identify the attempt for the reports API, the answer-key task
     * and the subject analysis screen; paperId and paperModuleType decide whether the similar-test
     * button shows and which paper it loads. selectedPeerCategoryName remembers the last peer
     * category picked, so switching subject keeps that category selected when it exists.
     */
    private String assignAutoId, categoryId, paperId, selectedPeerCategoryName, testTitle;
    private PaperModuleType paperModuleType;
    private View viewAverage, viewMe;
    private Dialog dialog;
    /**
     * The four is...ListVisible flags mirror whether each dropdown card is open, and the toggle
     * handlers and onMainLayoutClicked read them to decide what to do. hitViewDetailAnswerKey is
     * set only by the detailed time analysis link and is cleared once the answer key screen has
     * been launched.
     */
    private boolean isDifficultyWiseListVisible, isSubjectWiseListVisible, isPeerWiseAnalysisListVisible,
            isProficientAndWeakAreasListVisible, hitViewDetailAnswerKey;
    private ProgressBar progressAccuracy;
    private ImageView ivDifficultyWiseCategory, ivSubjectWiseCategory, ivPeerWiseAnalysisCategory, ivProficientAndWeakAreasCategory,ivCutOffsComparatorInfo;
    /**
     * Placeholder text for the cut-off tooltip; setCutOffsComparatorCardData replaces it with the
     * server's cut-off info, so the icon shows the real text only after the report has loaded.
     */
    private String cutOffInfoText = "This is cut-off info";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before findViews, because every findViewById call resolves
        // against this content view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_test_reports);

        // The order matters: views are bound before listeners and texts use them, and the API
        // request goes last because its callback writes into those views. Any exception is printed
        // and swallowed, which leaves the screen open but possibly half set up.
        try {
            UtilCommon.setOrientation(this);
            UtilCommon.setConfigurations(this);

            getIntentData();
            findViews();
            setListeners();
            setTexts();

            hitMockTestReportsApi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the launch extras into fields; a missing string extra leaves the field null, and a
     * missing paperModuleType leaves it null, which later counts as not being a previous-year
     * paper.
     */
    private void getIntentData() {
        if (getIntent() != null) {
            assignAutoId = getIntent().getStringExtra("assignAutoId");
            categoryId = getIntent().getStringExtra("categoryId");
            paperId = getIntent().getStringExtra("paperId");
            testTitle = getIntent().getStringExtra("test_title");
            paperModuleType = (PaperModuleType) getIntent().getSerializableExtra("paperModuleType");
            // Writes a process-wide flag in PPUConstants rather than a field, so this value stays
            // visible to other screens after this activity is gone; it defaults to false when the
            // extra is absent.
            PPUConstants.freemiumInfoReload = getIntent().getBooleanExtra("isTestScreen", false);
        }
    }

    /**
     * Binds every widget once. All later methods assume these fields are non-null, so a layout
     * missing one of these ids would make the first use throw.
     */
    private void findViews() {
        layoutMenu = findViewById(R.id.layoutMenu);
        back = findViewById(R.id.back);
        tvHeader = findViewById(R.id.tvHeader);
        tvSubHeader = findViewById(R.id.tvSubHeader);
        tvTestName = findViewById(R.id.tvTestName);
        viewAnswerKey = findViewById(R.id.viewAnswerKey);
        tvScoreCardSuggestion = findViewById(R.id.tvScoreCardSuggestion);
        hcScoreCard = findViewById(R.id.hcScoreCard);
        tvTotalMarksValue = findViewById(R.id.tvTotalMarksValue);
        tvScoreValue = findViewById(R.id.tvScoreValue);
        tvObtainedMarksValue = findViewById(R.id.tvObtainedMarksValue);
        tvPercentileSubtitle = findViewById(R.id.tvPercentileSubtitle);
        hcPercentile = findViewById(R.id.hcPercentile);
        tvPercentileValue = findViewById(R.id.tvPercentileValue);
        tvPercentileSuggestion = findViewById(R.id.tvPercentileSuggestion);
        tvEfficiencySuggestion = findViewById(R.id.tvEfficiencySuggestion);
        tvTotalTestTime = findViewById(R.id.tvTotalTestTime);
        tvTimeTaken = findViewById(R.id.tvTimeTaken);
        tvAvgTimePerQuesValue = findViewById(R.id.tvAvgTimePerQuesValue);
        tvCutOffsComparatorSubtitle = findViewById(R.id.tvCutOffsComparatorSubtitle);
        hcCutOffsComparator = findViewById(R.id.hcCutOffsComparator);
        tvPeerScore = findViewById(R.id.tvPeerScore);
        tvCutOffScore = findViewById(R.id.tvCutOffScore);
        tvYourScore = findViewById(R.id.tvYourScore);
        rvCutOffsComparatorSubjects = findViewById(R.id.rvCutOffsComparatorSubjects);
        tvPeerWiseAnalysisSubtitle = findViewById(R.id.tvPeerWiseAnalysisSubtitle);
        rvPeerWiseAnalysisSubjects = findViewById(R.id.rvPeerWiseAnalysisSubjects);
        tvPeerWiseAnalysisCategory = findViewById(R.id.tvPeerWiseAnalysisCategory);
        ivPeerWiseAnalysisCategory = findViewById(R.id.ivPeerWiseAnalysisCategory);
        tvTop = findViewById(R.id.tvTop);
        rlPeerWiseAnalysisTop = findViewById(R.id.rlPeerWiseAnalysisTop);
        tvTopCategoryCenterText = findViewById(R.id.tvTopCategoryCenterText);
        tvTopCategoryCenterValue = findViewById(R.id.tvTopCategoryCenterValue);
        layoutPeerWiseAnalysisMe = findViewById(R.id.layoutPeerWiseAnalysisMe);
        tvMe = findViewById(R.id.tvMe);
        rlPeerWiseAnalysisMe = findViewById(R.id.rlPeerWiseAnalysisMe);
        tvMeCategoryCenterText = findViewById(R.id.tvMeCategoryCenterText);
        tvMeCategoryCenterValue = findViewById(R.id.tvMeCategoryCenterValue);
        tvAverage = findViewById(R.id.tvAverage);
        rlPeerWiseAnalysisAverage = findViewById(R.id.rlPeerWiseAnalysisAverage);
        tvAvgCategoryCenterText = findViewById(R.id.tvAvgCategoryCenterText);
        tvAvgCategoryCenterValue = findViewById(R.id.tvAvgCategoryCenterValue);
        rvPeerWiseAnalysisCategory = findViewById(R.id.rvPeerWiseAnalysisCategory);
        layoutSubjectWiseAnalysis = findViewById(R.id.layoutSubjectWiseAnalysis);
        tvSubjectWiseAnalysisSubtitle = findViewById(R.id.tvSubjectWiseAnalysisSubtitle);
        rlSubjectWiseCategory = findViewById(R.id.rlSubjectWiseCategory);
        tvSubjectWiseCategory = findViewById(R.id.tvSubjectWiseCategory);
        ivSubjectWiseCategory = findViewById(R.id.ivSubjectWiseCategory);
        customvSubjectwiseAnalysis = findViewById(R.id.customv_subjectwiseAnalysis);
        cvSubjectWiseCategory = findViewById(R.id.cvSubjectWiseCategory);
        cvPeerWiseAnalysisCategory = findViewById(R.id.cvPeerWiseAnalysisCategory);
        rvSubjectWiseCategory = findViewById(R.id.rvSubjectWiseCategory);
        layoutProficientAndWeakAreas = findViewById(R.id.layoutProficientAndWeakAreas);
        tvProficientAndWeakAreasSubtitle = findViewById(R.id.tvProficientAndWeakAreasSubtitle);
        rlProficientAndWeakAreas = findViewById(R.id.rlProficientAndWeakAreas);
        rlPeerWiseAnalysisCategory = findViewById(R.id.rlPeerWiseAnalysisCategory);
        tvProficientAndWeakAreasCategory = findViewById(R.id.tvProficientAndWeakAreasCategory);
        ivProficientAndWeakAreasCategory = findViewById(R.id.ivProficientAndWeakAreasCategory);
        tvProficientAndWeakAreasCategoryTitle = findViewById(R.id.tvProficientAndWeakAreasCategoryTitle);
        tvProficientAndWeakAreasCategorySubtitle = findViewById(R.id.tvProficientAndWeakAreasCategorySubtitle);
        rvProficientAndWeakAreasCategoryData = findViewById(R.id.rvProficientAndWeakAreasCategoryData);
        cvProficientAndWeakAreasCategory = findViewById(R.id.cvProficientAndWeakAreasCategory);
        rvProficientAndWeakAreasCategory = findViewById(R.id.rvProficientAndWeakAreasCategory);
        tvTimeWiseAnalysisSubtitle = findViewById(R.id.tvTimeWiseAnalysisSubtitle);
        tvCorrectQuesTooFast = findViewById(R.id.tvCorrectQuesTooFast);
        tvIncorrectQuesTooFast = findViewById(R.id.tvIncorrectQuesTooFast);
        tvCorrectQuesIdealTime = findViewById(R.id.tvCorrectQuesIdealTime);
        tvIncorrectQuesIdealTime = findViewById(R.id.tvIncorrectQuesIdealTime);
        tvCorrectQuesOvertime = findViewById(R.id.tvCorrectQuesOvertime);
        tvIncorrectQuesOvertime = findViewById(R.id.tvIncorrectQuesOvertime);
        tvDetailedTimeAnalysis = findViewById(R.id.tvDetailedTimeAnalysis);
        tvDifficultyWiseCategorySubtitle = findViewById(R.id.tvDifficultyWiseCategorySubtitle);
        rlDifficultyWiseCategory = findViewById(R.id.rlDifficultyWiseCategory);
        tvDifficultyWiseCategory = findViewById(R.id.tvDifficultyWiseCategory);
        ivDifficultyWiseCategory = findViewById(R.id.ivDifficultyWiseCategory);
        layoutLargestValue = findViewById(R.id.layoutLargestValue);
        tvLargestValueCatText = findViewById(R.id.tvLargestValueCatText);
        tvLargestValueCatCount = findViewById(R.id.tvLargestValueCatCount);
        layoutSecondLargestValue = findViewById(R.id.layoutSecondLargestValue);
        tvSecondLargestValueCatText = findViewById(R.id.tvSecondLargestValueCatText);
        tvSecondLargestValueCatCount = findViewById(R.id.tvSecondLargestValueCatCount);
        layoutLeastValue = findViewById(R.id.layoutLeastValue);
        tvLeastValueCatText = findViewById(R.id.tvLeastValueCatText);
        tvLeastValueCatCount = findViewById(R.id.tvLeastValueCatCount);
        cvDifficultyWiseCategory = findViewById(R.id.cvDifficultyWiseCategory);
        rvDifficultyWiseCategory = findViewById(R.id.rvDifficultyWiseCategory);
        rvSuggestions = findViewById(R.id.rvSuggestions);
        startSimilarTest = findViewById(R.id.startSimilarTest);
        tvProgressText = findViewById(R.id.tvProgressText);
        progressAccuracy = findViewById(R.id.progressAccuracy);
        tvAccuracyCorrectValue = findViewById(R.id.tvAccuracyCorrectValue);
        tvAccuracyAttemptedValue = findViewById(R.id.tvAccuracyAttemptedValue);
        layoutCutOffsComparator = findViewById(R.id.layoutCutOffsComparator);
        layoutPeerWiseAnalysisSubjects = findViewById(R.id.layoutPeerWiseAnalysisSubjects);
        tvDetailedSubjectAnalysis = findViewById(R.id.tvDetailedSubjectAnalysis);
        viewAverage = findViewById(R.id.viewAverage);
        viewMe = findViewById(R.id.viewMe);
        layoutMain = findViewById(R.id.layout_main);
        llAnswerKey = findViewById(R.id.llAnswerKey);
        ivCutOffsComparatorInfo = findViewById(R.id.ivCutOffsComparatorInfo);
    }

    /**
     * Connects the widgets to their handlers; the handler bodies are kept in separate methods so
     * the adapter callbacks below can share the same collapse logic.
     */
    private void setListeners() {
        rlDifficultyWiseCategory.setOnClickListener(view -> onDifficultyWiseDropDownClicked());

        rlSubjectWiseCategory.setOnClickListener(view -> onSubjectWiseDropDownClicked());

        rlPeerWiseAnalysisCategory.setOnClickListener(view -> onPeerWiseAnalysisDropDownClicked());

        rlProficientAndWeakAreas.setOnClickListener(view -> onProficientAndWeakAreasDropDownClicked());

        // The answer key row and the detailed time analysis link lead to the same task; only the
        // latter sets hitViewDetailAnswerKey first, which changes the extra passed to
        // AnswerKeyActivity.
        llAnswerKey.setOnClickListener(view -> showAnswerKeyActivity());

        back.setOnClickListener(view -> onBackPressed());

        tvDetailedSubjectAnalysis.setOnClickListener(view -> viewDetailedSubjectAnalysis());

        startSimilarTest.setOnClickListener(view -> startSimilarTestListener());

        tvDetailedTimeAnalysis.setOnClickListener(view -> {
            hitViewDetailAnswerKey = true;
            showAnswerKeyActivity();
        });

        // A tap on the main layout closes any dropdown that is open, acting as an outside-click
        // dismiss.
        layoutMain.setOnClickListener(view -> onMainLayoutClicked());

        ivCutOffsComparatorInfo.setOnClickListener(view -> onCutOffsComparatorInfoIconClicked(view));
    }

    /**
     * Shows cutOffInfoText as a tooltip anchored to the info icon; the view argument is not used,
     * the field ivCutOffsComparatorInfo is the anchor.
     */
    private void onCutOffsComparatorInfoIconClicked(View view) {
        ToolTipInvokeKt.area(this, ivCutOffsComparatorInfo, cutOffInfoText);
    }

    /**
     * Closes each open dropdown card, resets its arrow to down and clears its flag; cards already
     * closed are left untouched, so calling this with nothing open changes nothing.
     */
    private void onMainLayoutClicked() {
        if (isDifficultyWiseListVisible) {
            cvDifficultyWiseCategory.setVisibility(View.GONE);
            ivDifficultyWiseCategory.setBackgroundResource(R.drawable.down_arrow);
            isDifficultyWiseListVisible = false;
        }
        if (isSubjectWiseListVisible) {
            cvSubjectWiseCategory.setVisibility(View.GONE);
            ivSubjectWiseCategory.setBackgroundResource(R.drawable.down_arrow);
            isSubjectWiseListVisible = false;
        }
        if (isPeerWiseAnalysisListVisible) {
            cvPeerWiseAnalysisCategory.setVisibility(View.GONE);
            ivPeerWiseAnalysisCategory.setBackgroundResource(R.drawable.down_arrow);
            isPeerWiseAnalysisListVisible = false;
        }
        if (isProficientAndWeakAreasListVisible) {
            cvProficientAndWeakAreasCategory.setVisibility(View.GONE);
            ivProficientAndWeakAreasCategory.setBackgroundResource(R.drawable.down_arrow);
            isProficientAndWeakAreasListVisible = false;
        }
    }

    /**
     * Loads the next similar paper from the shared id lists in PPUConstants and starts it in
     * normal mode with GetTestData. On success GetTestData calls onSuccess, which finishes this
     * screen. The user id and name come from shared preferences, with empty strings when missing,
     * and the category id doubles as the subject id.
     */
    private void startSimilarTestListener() {

        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(MockTestReportsActivity.this);
        String userID = sharedPreferences.getString(PPUConstants.USERID, "");
        String userName = sharedPreferences.getString(PPUConstants.USERNAME, "");
        String boardID = PPUConstants.JUVETUS_BOARD_ID;
        String classID = PPUConstants.JUVETUS_CLASS_ID;
        String subjectID = categoryId;

        // Previous-year papers draw from similarPaperIdList; an empty or null list makes the click
        // do nothing.
        if (paperModuleType == PaperModuleType.PREVIOUS_YEAR_PAPER) {
            if (PPUConstants.similarPaperIdList != null && PPUConstants.similarPaperIdList.size() > 0) {

                String similarPaperId = PPUConstants.similarPaperIdList.get(0);
                // The head of the list is taken and then removed, so repeated clicks walk through
                // the list: with ids [a, b], the first click loads a and leaves [b], the next
                // loads b and leaves [].
                new GetTestData(this, PPUConstants.serverFalvour.ordinal(), userID, userName,
                        PPUConstants.student_type, boardID, classID, subjectID, similarPaperId, TestEngineMode.NORMAL_MODE, PaperModuleType.PREVIOUS_YEAR_PAPER).execute();
                PPUConstants.similarPaperIdList.remove(0);
            }
        } else {
            // Other module types draw from testSeriessimilarPaperIdList. The request is still
            // tagged PREVIOUS_YEAR_PAPER, as in the branch above.
            if (PPUConstants.testSeriessimilarPaperIdList != null && PPUConstants.testSeriessimilarPaperIdList.size() > 0) {

                String similarPaperId = PPUConstants.testSeriessimilarPaperIdList.get(0);
                new GetTestData(this, PPUConstants.serverFalvour.ordinal(), userID, userName,
                        PPUConstants.student_type, boardID, classID, subjectID, similarPaperId, TestEngineMode.NORMAL_MODE, PaperModuleType.PREVIOUS_YEAR_PAPER).execute();
                PPUConstants.testSeriessimilarPaperIdList.remove(0);
            } else {
                // With no similar paper left, the current paperId is reloaded with the activity's
                // own paperModuleType, using the GetTestData overload that takes an extra string
                // argument, passed here as empty.
                new GetTestData(this, PPUConstants.serverFalvour.ordinal(), userID, userName,
                        PPUConstants.student_type, boardID, classID, subjectID, paperId, "", TestEngineMode.NORMAL_MODE, paperModuleType).execute();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void setTexts() {
        tvHeader.setText("Reports and Summary");
        tvSubHeader.setVisibility(View.VISIBLE);
        tvSubHeader.setText("View detailed in-depth analysis of the attempted test");
        tvTestName.setText(testTitle + " Report");

        tvDetailedTimeAnalysis.setText(UtilCommon.getUnderlinedText(LanguageConstants.view_detailed_time_analysis));
        tvDetailedSubjectAnalysis.setText(UtilCommon.getUnderlinedText(LanguageConstants.view_detailed_subject_analysis));
        viewAnswerKey.setText(UtilCommon.getUnderlinedText(LanguageConstants.view_answer_key));
        // The button shows only when a paperId was passed and a similar-paper list has entries;
        // the previous-year list is checked only for previous-year papers, the test series list
        // otherwise.
        if (paperId != null && !paperId.equals("")) {
            if (paperModuleType == PaperModuleType.PREVIOUS_YEAR_PAPER &&
                    PPUConstants.similarPaperIdList != null &&
                    PPUConstants.similarPaperIdList.size() > 0) {
                startSimilarTest.setVisibility(View.VISIBLE);
            } else if (PPUConstants.testSeriessimilarPaperIdList != null &&
                    PPUConstants.testSeriessimilarPaperIdList.size() > 0) {
                startSimilarTest.setVisibility(View.VISIBLE);
            } else {
                startSimilarTest.setVisibility(View.GONE);
            }
        } else {
            startSimilarTest.setVisibility(View.GONE);
        }

        // This check runs after the branches above and hides the button for previous-year papers
        // whatever they decided, so in practice only non-previous-year papers with a test series
        // similar list can show it.
        if (paperModuleType == PaperModuleType.PREVIOUS_YEAR_PAPER) {
            startSimilarTest.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the subject-wise detail screen with the same two ids used for the reports request.
     */
    private void viewDetailedSubjectAnalysis() {
        Intent intent = new Intent(this, SubjectWiseAnalysisActivity.class);
        intent.putExtra("assignAutoId", assignAutoId);
        intent.putExtra("categoryId", categoryId);
        startActivity(intent);
    }

    /**
     * Creating the task starts the answer key request; its result comes back through
     * getAnswerKeyReportData on this activity, which is passed both as context and as listener.
     */
    private void showAnswerKeyActivity() {
        new GetAnswerKeyReportTask(this, assignAutoId, categoryId, this);
    }

    /**
     * Toggles the proficient and weak areas dropdown. The arrow drawable and the flag are changed
     * together so the icon always matches the card's visibility.
     */
    private void onProficientAndWeakAreasDropDownClicked() {
        if (!isProficientAndWeakAreasListVisible) {
            cvProficientAndWeakAreasCategory.setVisibility(View.VISIBLE);
            ivProficientAndWeakAreasCategory.setBackgroundResource(R.drawable.up_arrow);
            isProficientAndWeakAreasListVisible = true;
        } else {
            cvProficientAndWeakAreasCategory.setVisibility(View.GONE);
            ivProficientAndWeakAreasCategory.setBackgroundResource(R.drawable.down_arrow);
            isProficientAndWeakAreasListVisible = false;
        }
    }

    /**
     * Same toggle as the other dropdowns, for the peer-wise analysis category list.
     */
    private void onPeerWiseAnalysisDropDownClicked() {
        if (!isPeerWiseAnalysisListVisible) {
            cvPeerWiseAnalysisCategory.setVisibility(View.VISIBLE);
            ivPeerWiseAnalysisCategory.setBackgroundResource(R.drawable.up_arrow);
            isPeerWiseAnalysisListVisible = true;
        } else {
            cvPeerWiseAnalysisCategory.setVisibility(View.GONE);
            ivPeerWiseAnalysisCategory.setBackgroundResource(R.drawable.down_arrow);
            isPeerWiseAnalysisListVisible = false;
        }
    }

    /**
     * Same toggle, for the subject-wise category list.
     */
    private void onSubjectWiseDropDownClicked() {
        if (!isSubjectWiseListVisible) {
            cvSubjectWiseCategory.setVisibility(View.VISIBLE);
            ivSubjectWiseCategory.setBackgroundResource(R.drawable.up_arrow);
            isSubjectWiseListVisible = true;
        } else {
            cvSubjectWiseCategory.setVisibility(View.GONE);
            ivSubjectWiseCategory.setBackgroundResource(R.drawable.down_arrow);
            isSubjectWiseListVisible = false;
        }
    }

    /**
     * Same toggle, for the difficulty-wise category list.
     */
    private void onDifficultyWiseDropDownClicked() {
        if (!isDifficultyWiseListVisible) {
            cvDifficultyWiseCategory.setVisibility(View.VISIBLE);
            ivDifficultyWiseCategory.setBackgroundResource(R.drawable.up_arrow);
            isDifficultyWiseListVisible = true;
        } else {
            cvDifficultyWiseCategory.setVisibility(View.GONE);
            ivDifficultyWiseCategory.setBackgroundResource(R.drawable.down_arrow);
            isDifficultyWiseListVisible = false;
        }
    }

    /**
     * Only sends the request when InternetConnectionReceiver reports a connection; otherwise it
     * shows a NoInternetDialog, whose retry calls onInternetFound, which comes back here and
     * checks again.
     */
    private void hitMockTestReportsApi() {
        if (InternetConnectionReceiver.isConnected(this)) {
            ReportsApiManager.getInstance().hitMockTestReportsApi(this, assignAutoId, categoryId);
        } else {
            internetPopup = new NoInternetDialog(this).create();
            internetPopup.show();
        }
    }

    /**
     * Retry hook from NoInternetDialog; re-runs the connectivity check and the request, so a
     * second failure shows a fresh dialog.
     */
    @Override
    public void onInternetFound() {
        hitMockTestReportsApi();
    }

    @Override
    public void handleMockTestReportsApiResponse(MockTestReportsResponse response) {
        if (response != null) {
            setScoreCardData(response);
            setPercentileCardData(response);
            setEfficiencyCardData(response);
            setCutOffsComparatorCardData(response);
            setPeerWiseAnalysisCardData(response);
            setSubjectWiseGraphCard(response);
            setProficientAndWeakAreasCardData(response);
            setTimeAnalysisCardData(response);
            setDifficultyWiseCardData(response);
            setSuggestionsCardData(response);
        }
    }

    /**
     * Hides the subject-wise card when the section is missing, or when the first category has
     * exactly one detail entry. If the data list is empty the card stays visible with only the
     * subtitle set.
     */
    private void setSubjectWiseGraphCard(MockTestReportsResponse response) {

        try {

            SubjectWiseAnalysis subjectWiseAnalysis = response.getSubjectWiseAnalysis();
            if (subjectWiseAnalysis != null) {
                String subtitle = subjectWiseAnalysis.getSubtitle();
                tvSubjectWiseAnalysisSubtitle.setText(subtitle);

                List<SubjectWiseAnalysisData> subjectWiseAnalysisData = subjectWiseAnalysis.getData();
                if (MvpUtils.doesCollectionContainData(subjectWiseAnalysisData)) {

                    List<Detail> details = subjectWiseAnalysisData.get(0).getDetail();
                    if (MvpUtils.doesCollectionContainData(details) && details.size() == 1) {
                        layoutSubjectWiseAnalysis.setVisibility(View.GONE);
                        return;
                    }

                    SubjectWiseAnalysisData categoryData = subjectWiseAnalysisData.get(0);
                    // The first category is marked selected before the list goes to the adapter,
                    // and the header text and graph use that same entry so all three agree at
                    // first display.
                    subjectWiseAnalysisData.get(0).setSelected(true);
                    tvSubjectWiseCategory.setText(subjectWiseAnalysisData.get(0).getCategoryName());

                    rvSubjectWiseCategory.setLayoutManager(new LinearLayoutManager(this));
                    rvSubjectWiseCategory.setAdapter(new SubjectWiseCategoryAdapter(this, subjectWiseAnalysisData));

                    setSubjectWiseGraph(categoryData);
                }
            } else {
                layoutSubjectWiseAnalysis.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the category to the custom graph view, forces a redraw, then plays alpha and both
     * scale properties from 0 to 1 together over 500 ms, so each category change pops the graph in
     * from nothing.
     */
    private void setSubjectWiseGraph(SubjectWiseAnalysisData categoryData) {
        customvSubjectwiseAnalysis.setDatainView(categoryData);
        customvSubjectwiseAnalysis.invalidate();

        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(customvSubjectwiseAnalysis, View.ALPHA, 0f, 1f);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(customvSubjectwiseAnalysis, View.SCALE_X, 0f, 1f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(customvSubjectwiseAnalysis, View.SCALE_Y, 0f, 1f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(alphaAnim, scaleXAnim, scaleYAnim);
        set.setDuration(500);
        set.start();
    }

    /**
     * Shows obtained and total marks padded to two characters and draws the score chart. For
     * obtained "7" and total "90" the labels read "07/90", "90" and "07", and the chart gets 7 and
     * 90 once parsed.
     */
    private void setScoreCardData(MockTestReportsResponse response) {
        try {
            ScoreCard scoreCard = response.getScoreCard();
            if (scoreCard != null) {
                String totalMarksStr = scoreCard.getTotalMarks();
                String obtainedMarksStr = addZeroInString(scoreCard.getObtained());
                totalMarksStr = addZeroInString(totalMarksStr);
                String scoreStr = obtainedMarksStr + "/" + totalMarksStr;

                tvScoreValue.setText(scoreStr);
                tvTotalMarksValue.setText(totalMarksStr);
                tvObtainedMarksValue.setText(obtainedMarksStr);

                tvScoreCardSuggestion.setText(scoreCard.getSuggestion());

                // The chart is drawn only when both strings have data; a decimal or non-numeric
                // mark makes Integer.parseInt throw, which the catch below prints, leaving the
                // chart unset while the text labels are already filled.
                if (StringHandler.doesStringContainData(totalMarksStr) && StringHandler.doesStringContainData(obtainedMarksStr)) {
                    HIOptions options = HighChartsUtil.getInstance().getScoreGraphHIOptions(Integer.parseInt(totalMarksStr), Integer.parseInt(obtainedMarksStr));
                    hcScoreCard.setOptions(options);
                    hcScoreCard.postInvalidate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void setPercentileCardData(MockTestReportsResponse response) {
        try {
            Percentile percentile = response.getPercentile();
            if (percentile != null) {
                tvPercentileSubtitle.setText(percentile.getSubtitle());
                tvPercentileSuggestion.setText(percentile.getSuggestion());

                // Whole percentiles lose their decimals in the label: 87.0 rounds to 87, compares
                // equal and shows "87%", while 87.5 rounds to 88, differs, and shows "87.5%". The
                // chart receives the unrounded value either way.
                double percentileVal = percentile.getPercentilePercentage();
                int percentileIntVal = (int) Math.round(percentileVal);
                if (percentileIntVal == percentileVal) {
                    tvPercentileValue.setText(percentileIntVal + "%");
                } else {
                    tvPercentileValue.setText(percentileVal + "%");
                }

                HIOptions options = HighChartsUtil.getInstance().getPercentileGraphHIOptions(percentileVal);
                hcPercentile.setOptions(options);
                hcPercentile.postInvalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void setEfficiencyCardData(MockTestReportsResponse response) {
        try {
            DecimalFormat df = new DecimalFormat("#.#");

            Efficiency efficiency = response.getEfficiency();
            if (efficiency != null) {
                String suggestion = efficiency.getSuggestion();
                tvEfficiencySuggestion.setText(suggestion);

                // Times of 60 seconds or more are shown in minutes, shorter ones in seconds. For
                // example 5400 seconds becomes "90" followed by LanguageConstants.min_txt. In this
                // first branch the seconds value is printed as is, without the formatter used for
                // the other two times.
                if (efficiency.getPaperTimeSec() >= 60) {
                    String formatVal = df.format(efficiency.getPaperTimeSec() / 60);
                    tvTotalTestTime.setText(formatVal + " " + LanguageConstants.min_txt);
                } else {
                    tvTotalTestTime.setText(efficiency.getPaperTimeSec() + " " + LanguageConstants.sec);
                }

                if (efficiency.getPaperAttemptTimeSec() >= 60) {
                    String formatVal = df.format(efficiency.getPaperAttemptTimeSec() / 60);
                    tvTimeTaken.setText(formatVal + " " + LanguageConstants.min_txt);
                } else {
                    tvTimeTaken.setText(df.format(efficiency.getPaperAttemptTimeSec()) + " " + LanguageConstants.sec);
                }

                if (efficiency.getAverageTimePerQuesSec() >= 60) {
                    String formatVal = df.format(efficiency.getAverageTimePerQuesSec() / 60);
                    tvAvgTimePerQuesValue.setText(formatVal + " " + LanguageConstants.min_txt);
                } else {
                    tvAvgTimePerQuesValue.setText(df.format(efficiency.getAverageTimePerQuesSec()) + " " + LanguageConstants.sec);
                }
            }

            // Correct and attempted counts are shown against the total, padded to two characters,
            // for example "05/20" and "08/20".
            Accuracy accuracy = response.getAccuracy();
            if (accuracy != null) {
                String totalQues = accuracy.getTotalQuestions();
                String correctQues = accuracy.getCorrect();
                String attemptedQues = accuracy.getAttempted();

                totalQues = addZeroInString(totalQues);
                attemptedQues = addZeroInString(attemptedQues);
                correctQues = addZeroInString(correctQues);

                String correctQuesStr = correctQues + "/" + totalQues;
                String attemptedQuesStr = attemptedQues + "/" + totalQues;

                tvAccuracyCorrectValue.setText(correctQuesStr);
                tvAccuracyAttemptedValue.setText(attemptedQuesStr);

                // Accuracy is correct over attempted, not over total, rounded to a whole percent:
                // 18 correct of 24 attempted gives 75. It stays 0 when either string is empty or
                // attempted is zero, which avoids dividing by zero.
                int accuracyVal = 0;
                if (StringHandler.doesStringContainData(correctQues) && StringHandler.doesStringContainData(attemptedQues)) {
                    if (Integer.parseInt(attemptedQues) != 0) {
                        accuracyVal = (int) Math.round((Double.parseDouble(correctQues) * 100) / Double.parseDouble(attemptedQues));
                    }
                }

                progressAccuracy.setProgress(accuracyVal);
                tvProgressText.setText(accuracyVal + "%");

                // The percentage label is moved along the bar in proportion to accuracy, with the
                // bar width taken as the screen width minus 95 dp. On a 1000 px bar, 30% gives 300
                // - 15 plus 15 dp, and 75% gives 750 - 9 plus 10 dp; the first two terms use
                // integer division.
                int progressViewWidth = StaticUtilCommon.getScreenWidth(this) - (int) StaticUtilCommon.convertDpToPixel(this, 95);

                if (accuracyVal == 0) {
                    tvProgressText.setX(Utils.convertDpToPixel(5));
                } else {
                    if (accuracyVal < 40) {
                        tvProgressText.setX(((progressViewWidth * accuracyVal) / 100) - (accuracyVal / 2) + Utils.convertDpToPixel(15));
                    } else {
                        tvProgressText.setX(((progressViewWidth * accuracyVal) / 100) - (accuracyVal / 8) + Utils.convertDpToPixel(10));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pads a single-character value with a leading zero: "7" becomes "07", while "12" and "" are
     * returned unchanged. Null becomes "" so callers can concatenate and test with
     * doesStringContainData without a null check.
     */
    private String addZeroInString(String value) {
        if (value == null) {
            return "";
        }

        if (value.length() == 1) {
            value = "0" + value;
        }

        return value;
    }

    @SuppressLint("SetTextI18n")
    private void setCutOffsComparatorCardData(MockTestReportsResponse response) {

        // For these two category ids the card is hidden before the response is read at all.
        if ("58".equals(categoryId) || "57".equals(categoryId)) {
            layoutCutOffsComparator.setVisibility(View.GONE);
            return;
        }

        try {
            CutoffAnalysis cutoffAnalysis = response.getCutoffAnalysis();
            if (cutoffAnalysis != null) {
                tvCutOffsComparatorSubtitle.setText(cutoffAnalysis.getSubtitle());
                // Replaces the placeholder tooltip text, so the info icon shows the server's text
                // from here on.
                cutOffInfoText = cutoffAnalysis.getCutoffInfo();

                String yourScoreTotalStr = cutoffAnalysis.getYourScoreTotal();
                String cutOffFinalStr = String.valueOf(cutoffAnalysis.getCutOffFinal());
                String cutOffTotalStr = String.valueOf(cutoffAnalysis.getCutOffTotal());
                String yourScoreStr = cutoffAnalysis.getYourScoreObtained();
                String peerScoreStr = String.valueOf(cutoffAnalysis.getPeerScoreFinal());

                List<CutoffData> cutoffDataList = cutoffAnalysis.getCutoffData();

                // Empty strings count as 0. The String.valueOf conversions above turn null objects
                // into the text "null", which has data, so Double.parseDouble throws and the catch
                // hides the card.
                double cutOffFinal = StringHandler.doesStringContainData(cutOffFinalStr) ? Double.parseDouble(cutOffFinalStr) : 0;
                double yourScore = StringHandler.doesStringContainData(yourScoreStr) ? Double.parseDouble(yourScoreStr) : 0;
                double peerScoreVal = StringHandler.doesStringContainData(peerScoreStr) ? Double.parseDouble(peerScoreStr) : 0;
                double cutOffTotal = StringHandler.doesStringContainData(cutOffTotalStr) ? Double.parseDouble(cutOffTotalStr) : 0;
                double yourScoreTotal = StringHandler.doesStringContainData(yourScoreTotalStr) ? Double.parseDouble(yourScoreTotalStr) : 0;

                // Each score becomes an arc in degrees: a cut-off of 120 out of 300 is 40%, giving
                // 144 degrees. The peer score is scaled by the user's total, not by the cut-off
                // total.
                int cutOffFinalVal = (int) (((cutOffFinal * 100) / cutOffTotal) * 360 / 100);
                int yourScoreVal = (int) (((yourScore * 100) / yourScoreTotal) * 360 / 100);
                int peerScoreAngle = (int) (((peerScoreVal * 100) / yourScoreTotal) * 360 / 100);

                tvPeerScore.setText("Peer score: " + Math.round(peerScoreVal));
                tvCutOffScore.setText("Cut off score: " + cutOffFinalStr + "/" + cutOffTotalStr);
                tvYourScore.setText("Your score: " + yourScoreStr + "/" + yourScoreTotalStr);

                rvCutOffsComparatorSubjects.setLayoutManager(new LinearLayoutManager(this));
                rvCutOffsComparatorSubjects.setAdapter(new CutOffsComparatorAdapter(this, cutoffDataList));

                HIOptions options = HighChartsUtil.getInstance().getCutOffsComparatorGraphHiOptions(peerScoreAngle, cutOffFinalVal, yourScoreVal);
                hcCutOffsComparator.setOptions(options);
                hcCutOffsComparator.postInvalidate();
            } else {
                layoutCutOffsComparator.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            layoutCutOffsComparator.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * Fills the peer comparison: a horizontal subject strip, a category dropdown and three
     * circular gauges for top, me and average. The subject list from the response is changed in
     * place before it reaches the adapter.
     */
    private void setPeerWiseAnalysisCardData(MockTestReportsResponse response) {
        try {
            PeerWiseAnalysis peerWiseAnalysis = response.getPeerWiseAnalysis();
            if (peerWiseAnalysis != null) {
                tvPeerWiseAnalysisSubtitle.setText(peerWiseAnalysis.getSubtitle());

                List<PeerData> peerDataList = null;
                List<SubjectWiseAnalysisPeer> subjectWiseAnalysisPeerList = peerWiseAnalysis.getSubjectWiseAnalysisPeers();
                if (MvpUtils.doesCollectionContainData(subjectWiseAnalysisPeerList)) {
                    // With exactly two subject entries only the second is kept; with any other
                    // non-empty count the first entry is renamed "All". In both cases the new
                    // first entry is marked selected and supplies the peer categories.
                    if (subjectWiseAnalysisPeerList.size() == 2) {
                        SubjectWiseAnalysisPeer subjectWiseAnalysisPeer = subjectWiseAnalysisPeerList.get(1);
                        subjectWiseAnalysisPeerList.clear();
                        subjectWiseAnalysisPeerList.add(subjectWiseAnalysisPeer);
                    } else {
                        subjectWiseAnalysisPeerList.get(0).setSubjectName("All");
                    }

                    subjectWiseAnalysisPeerList.get(0).setSelected(true);
                    peerDataList = subjectWiseAnalysisPeerList.get(0).getPeerData();
                }

                // The adapter is set even when the subject list is empty or null, in which case
                // peerDataList stays null and the category step below does nothing.
                rvPeerWiseAnalysisSubjects.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                rvPeerWiseAnalysisSubjects.setAdapter(new PeerWiseAnalysisSubjectAdapter(this, subjectWiseAnalysisPeerList));

                setPeerWiseAnalysisCategoryAndGraphData(peerDataList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks which peer category is selected and draws its gauges. With no remembered name the
     * first entry is picked. With a remembered name the matching entry is picked; if none matches,
     * no entry is marked selected but index 0 is still drawn.
     */
    private void setPeerWiseAnalysisCategoryAndGraphData(List<PeerData> peerDataList) {
        if (MvpUtils.doesCollectionContainData(peerDataList)) {
            int positionToConsider = 0;
            for (int i = 0; i < peerDataList.size(); i++) {
                if (StringHandler.doesStringContainData(selectedPeerCategoryName)) {
                    peerDataList.get(i).setSelected(peerDataList.get(i).getCategoryName().equals(selectedPeerCategoryName));
                    if (peerDataList.get(i).getCategoryName().equals(selectedPeerCategoryName)) {
                        positionToConsider = i;
                    }
                } else {
                    peerDataList.get(i).setSelected(i == 0);
                }
            }

            tvPeerWiseAnalysisCategory.setText(peerDataList.get(positionToConsider).getCategoryName());
            rvPeerWiseAnalysisCategory.setLayoutManager(new LinearLayoutManager(this));
            rvPeerWiseAnalysisCategory.setAdapter(new PeerWiseAnalysisCategoryAdapter(this, peerDataList));

            setPeerWiseAnalysisGraphData(peerDataList.get(positionToConsider));
        }
    }

    @SuppressLint("SetTextI18n")
    private void setPeerWiseAnalysisGraphData(PeerData peerData) {
        // Each gauge fills the share of the total that its value represents, and the centre texts
        // show value over total. Empty me, top or total strings count as 0.
        String meStr = peerData.getMe();
        String topStr = peerData.getTop();
        String totalStr = peerData.getTotal();
        String averageStr = String.valueOf(peerData.getAverage());
        String centerText = peerData.getCenterText();

        double me = StringHandler.doesStringContainData(peerData.getMe()) ? Double.parseDouble(peerData.getMe()) : 0;
        double top = StringHandler.doesStringContainData(peerData.getTop()) ? Double.parseDouble(peerData.getTop()) : 0;
        double total = StringHandler.doesStringContainData(peerData.getTotal()) ? Double.parseDouble(peerData.getTotal()) : 0;
        double average = peerData.getAverage();
        // An average with no fractional part is printed without ".0": 42.0 becomes "42", while
        // 42.5 keeps its decimals.
        int averageInt = (int)peerData.getAverage();
        if (average == averageInt) {
            averageStr = String.valueOf(averageInt);
        }

        DecimalFormat df = new DecimalFormat("#.#");

        // This is a percentage, not an angle; setDifferentColorCircularBorder turns it into
        // degrees. A top of 150 out of 200 gives 75, which becomes 270 degrees.
        int topAngle = (int) (top * 100 / total);
        setDifferentColorCircularBorder(R.layout.border_portion_top, R.color.peer_wise_top, rlPeerWiseAnalysisTop, topAngle);

        tvTopCategoryCenterText.setText(centerText);
        tvMeCategoryCenterText.setText(centerText);
        tvAvgCategoryCenterText.setText(centerText);

        tvTopCategoryCenterValue.setText(topStr + "/" + totalStr);

        // When the user's value equals the top value, the separate "Me" gauge is hidden and the
        // top gauge is labelled "Top/ME"; otherwise all three gauges are shown.
        if (me == top) {
            layoutPeerWiseAnalysisMe.setVisibility(View.GONE);
            tvTop.setText("Top/ME");

            int averageAngle = (int) (average * 100 / total);
            setDifferentColorCircularBorder(R.layout.border_portion_average, R.color.peer_wise_average, rlPeerWiseAnalysisAverage, averageAngle);
        } else {
            layoutPeerWiseAnalysisMe.setVisibility(View.VISIBLE);
            tvTop.setText("Top");

            int meAngle = (int) (me * 100 / total);
            setDifferentColorCircularBorder(R.layout.border_portion_me, R.color.peer_wise_me, rlPeerWiseAnalysisMe, meAngle);

            int averageAngle = (int) (average * 100 / total);
            setDifferentColorCircularBorder(R.layout.border_portion_average, R.color.peer_wise_average, rlPeerWiseAnalysisAverage, averageAngle);

            tvMeCategoryCenterValue.setText(meStr + "/" + totalStr);
        }

        tvAvgCategoryCenterValue.setText(averageStr + "/" + totalStr);

        // This block runs last and rewrites all three centre values, so it sets the text that is
        // finally shown. Time Spent is given in seconds and shown in minutes: me 1800 of 3600
        // becomes "30/60" followed by min_txt.
        if ("Time Spent".equalsIgnoreCase(peerData.getCategoryName())) {
            tvMeCategoryCenterValue.setText(df.format(me / 60) + "/" + df.format(total / 60) + " " + LanguageConstants.min_txt);
            tvTopCategoryCenterValue.setText(df.format(top / 60) + "/" + df.format(total / 60) + " " + LanguageConstants.min_txt);
            tvAvgCategoryCenterValue.setText(df.format(average / 60) + "/" + df.format(total / 60) + " " + LanguageConstants.min_txt);
        } else if ("Accuracy".equalsIgnoreCase(peerData.getCategoryName())) {
            tvMeCategoryCenterValue.setText(df.format(me) + "/" + df.format(total));
            tvTopCategoryCenterValue.setText(df.format(top) + "/" + df.format(total));
            tvAvgCategoryCenterValue.setText(df.format(average) + "/" + df.format(total));
        } else {
            tvMeCategoryCenterValue.setText(df.format(me) + "/" + df.format(total));
            tvTopCategoryCenterValue.setText(df.format(top) + "/" + df.format(total));
            tvAvgCategoryCenterValue.setText(df.format(average) + "/" + df.format(total));
        }
    }

    // fillerAngle is a percentage, converted here to degrees
    private void setDifferentColorCircularBorder(int borderPortionLayout, int color, RelativeLayout mainLayout, int fillerAngle) {
        // The filled arc starts at 270 degrees and wraps past 360. 10% is 36 degrees: white 0 to
        // 270, colour 270 to 306, white after. 50% is 180 degrees: colour 0 to 90, white 90 to
        // 270, colour 270 to 360. 25% lands exactly on 90 and takes the last branch.
        int fillerAngleVal = (fillerAngle * 360) / 100;
        DifferentColorCircularBorder differentColorCircularBorder = new DifferentColorCircularBorder(borderPortionLayout, mainLayout);
        if (fillerAngleVal < 90) {
            differentColorCircularBorder.addBorderPortion(getApplicationContext(), Color.WHITE, 0, 270);
            differentColorCircularBorder.addBorderPortion(getApplicationContext(), getResources().getColor(color), 270, 270 + fillerAngleVal);
            differentColorCircularBorder.addBorderPortion(getApplicationContext(), Color.WHITE, 270 + fillerAngleVal, 360);
        } else if (fillerAngleVal > 90) {
            differentColorCircularBorder.addBorderPortion(getApplicationContext(), getResources().getColor(color), 0, fillerAngleVal - 90);
            differentColorCircularBorder.addBorderPortion(getApplicationContext(), Color.WHITE, fillerAngleVal - 90, 270);
            differentColorCircularBorder.addBorderPortion(getApplicationContext(), getResources().getColor(color), 270, 360);
        } else {
            differentColorCircularBorder.addBorderPortion(getApplicationContext(), Color.WHITE, 0, 270);
            differentColorCircularBorder.addBorderPortion(getApplicationContext(), getResources().getColor(color), 270, 360);
        }
    }

    /**
     * Shows proficiency categories with the first one selected and its chapter list below. The
     * card is hidden when the section is missing or anything throws, but stays visible with only
     * the subtitle when the category list is empty.
     */
    private void setProficientAndWeakAreasCardData(MockTestReportsResponse response) {
        try {
            ProficiencyAnalysis proficiencyAnalysis = response.getProficiencyAnalysis();
            if (proficiencyAnalysis != null) {
                String subtitle = proficiencyAnalysis.getSubtitle();
                tvProficientAndWeakAreasSubtitle.setText(subtitle);

                List<ProficiencyData> proficiencyDataList = proficiencyAnalysis.getProficiencyData();
                if (MvpUtils.doesCollectionContainData(proficiencyDataList)) {
                    ProficiencyData categoryData = proficiencyDataList.get(0);
                    proficiencyDataList.get(0).setSelected(true);
                    tvProficientAndWeakAreasCategory.setText(proficiencyDataList.get(0).getCategoryName());
                    rvProficientAndWeakAreasCategory.setLayoutManager(new LinearLayoutManager(this));
                    rvProficientAndWeakAreasCategory.setAdapter(new ProficientAndWeakAreasCategoryAdapter(this, proficiencyDataList));

                    setProficientAndWeakAreasGraphData(categoryData);
                }
            } else {
                layoutProficientAndWeakAreas.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            layoutProficientAndWeakAreas.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the header from the category's score and weightage, for example "Topics with 80%
     * Score | 30% Weightage" when those strings are "80%" and "30%", and replaces the chapter list
     * adapter; the dropdown callback reuses it.
     */
    private void setProficientAndWeakAreasGraphData(ProficiencyData categoryData) {
        String titleStr = "Topics with " + categoryData.getScore() + " Score | " + categoryData.getWeitage() + " Weightage";
        String subtitleStr = "Here are your " + categoryData.getCategoryName() + ":";
        List<Chapter> chapterList = categoryData.getChapters();

        tvProficientAndWeakAreasCategoryTitle.setText(titleStr);
        tvProficientAndWeakAreasCategorySubtitle.setText(subtitleStr);
        rvProficientAndWeakAreasCategoryData.setLayoutManager(new LinearLayoutManager(this));
        rvProficientAndWeakAreasCategoryData.setAdapter(new ProficientAndWeakAreasCategoryDataAdapter(this, chapterList));
    }

    /**
     * The suggestions list comes from the percentage section of the response; the card is never
     * hidden here, and a missing section only leaves the list without an adapter.
     */
    private void setSuggestionsCardData(MockTestReportsResponse response) {
        try {
            Percentage percentage = response.getPercentage();
            if (percentage != null) {
                List<SuggestionsData> suggestionsDataList = percentage.getSuggestionsData();
                rvSuggestions.setLayoutManager(new LinearLayoutManager(this));
                rvSuggestions.setAdapter(new ReportsSuggestionsAdapter(this, suggestionsDataList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Places the correct and incorrect counts into the three timing buckets keyed by quickness
     * category ids "1", "2" and "3". Entries with other ids are skipped, and empty counts leave
     * the layout's default text in place.
     */
    private void setTimeAnalysisCardData(MockTestReportsResponse response) {
        try {
            TimeWiseAnalysis timeWiseAnalysis = response.getTimeWiseAnalysis();
            if (timeWiseAnalysis != null) {
                String subTitle = timeWiseAnalysis.getSubtitle();
                tvTimeWiseAnalysisSubtitle.setText(subTitle);

                List<TimeWiseAnalysisData> timeWiseAnalysisDataList = timeWiseAnalysis.getData();
                if (MvpUtils.doesCollectionContainData(timeWiseAnalysisDataList)) {
                    // Each entry writes only its own bucket, so with duplicate ids the last entry
                    // in the list wins.
                    for (TimeWiseAnalysisData timeWiseAnalysisData : timeWiseAnalysisDataList) {
                        switch (timeWiseAnalysisData.getQuicknessCategoryId()) {
                            case "1":
                                if (StringHandler.doesStringContainData(timeWiseAnalysisData.getCorrectQues())) {
                                    tvCorrectQuesTooFast.setText(addZeroInString(timeWiseAnalysisData.getCorrectQues()));
                                }
                                if (StringHandler.doesStringContainData(timeWiseAnalysisData.getIncorrectQues())) {
                                    tvIncorrectQuesTooFast.setText(addZeroInString(timeWiseAnalysisData.getIncorrectQues()));
                                }
                                break;

                            case "2":
                                if (StringHandler.doesStringContainData(timeWiseAnalysisData.getCorrectQues())) {
                                    tvCorrectQuesIdealTime.setText(addZeroInString(timeWiseAnalysisData.getCorrectQues()));
                                }
                                if (StringHandler.doesStringContainData(timeWiseAnalysisData.getIncorrectQues())) {
                                    tvIncorrectQuesIdealTime.setText(addZeroInString(timeWiseAnalysisData.getIncorrectQues()));
                                }
                                break;

                            case "3":
                                if (StringHandler.doesStringContainData(timeWiseAnalysisData.getCorrectQues())) {
                                    tvCorrectQuesOvertime.setText(addZeroInString(timeWiseAnalysisData.getCorrectQues()));
                                }
                                if (StringHandler.doesStringContainData(timeWiseAnalysisData.getIncorrectQues())) {
                                    tvIncorrectQuesOvertime.setText(addZeroInString(timeWiseAnalysisData.getIncorrectQues()));
                                }
                                break;

                            default:
                                break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows difficulty categories with the first one selected and draws its ranking. An empty list
     * or a missing section leaves the card as laid out.
     */
    private void setDifficultyWiseCardData(MockTestReportsResponse response) {
        try {
            DifficultyWiseQuesAnalysis difficultyWiseQuesAnalysis = response.getDifficultyWiseQuesAnalysis();
            if (difficultyWiseQuesAnalysis != null) {
                String subtitle = difficultyWiseQuesAnalysis.getSubtitle();
                tvDifficultyWiseCategorySubtitle.setText(subtitle);

                List<DifficultyWiseQuesAnalysisData> difficultyWiseQuesAnalysisDataList = difficultyWiseQuesAnalysis.getData();
                if (MvpUtils.doesCollectionContainData(difficultyWiseQuesAnalysisDataList)) {
                    DifficultyWiseQuesAnalysisData categoryData = difficultyWiseQuesAnalysisDataList.get(0);
                    difficultyWiseQuesAnalysisDataList.get(0).setSelected(true);
                    tvDifficultyWiseCategory.setText(difficultyWiseQuesAnalysisDataList.get(0).getDifficultyCategoryName());
                    rvDifficultyWiseCategory.setLayoutManager(new LinearLayoutManager(this));
                    rvDifficultyWiseCategory.setAdapter(new DifficultyWiseCategoryAdapter(this, difficultyWiseQuesAnalysisDataList));
                    setDifficultyCategoryGraphData(categoryData);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ranks the correct, incorrect and skipped counts into the largest, second and least slots,
     * each with its own label, padded count and coloured circle. Ties resolve in the order
     * correct, incorrect, skipped: correct 10, incorrect 10, skipped 5 puts correct first,
     * incorrect second and skipped last.
     */
    private void setDifficultyCategoryGraphData(DifficultyWiseQuesAnalysisData categoryData) {
        int correctQues = categoryData.getCorrectQuesCount();
        int incorrectQues = categoryData.getIncorrectQuesCount();
        int skippedQues = categoryData.getSkippedQuesCount();

        if (correctQues >= incorrectQues && correctQues >= skippedQues) {
            tvLargestValueCatText.setText(LanguageConstants.correct_ques_text);
            tvLargestValueCatCount.setText(addZeroInString(String.valueOf(correctQues)));
            layoutLargestValue.setBackground(getResources().getDrawable(R.drawable.correct_questions_circular));

            if (incorrectQues >= skippedQues) {
                tvSecondLargestValueCatText.setText(LanguageConstants.incorrect_ques_text);
                tvSecondLargestValueCatCount.setText(addZeroInString(String.valueOf(incorrectQues)));
                layoutSecondLargestValue.setBackground(getResources().getDrawable(R.drawable.incorrect_questions_circular));

                tvLeastValueCatText.setText(LanguageConstants.skipped_ques_text);
                tvLeastValueCatCount.setText(addZeroInString(String.valueOf(skippedQues)));
                layoutLeastValue.setBackground(getResources().getDrawable(R.drawable.skipped_questions_circular));
            } else {
                tvSecondLargestValueCatText.setText(LanguageConstants.skipped_ques_text);
                tvSecondLargestValueCatCount.setText(addZeroInString(String.valueOf(skippedQues)));
                layoutSecondLargestValue.setBackground(getResources().getDrawable(R.drawable.skipped_questions_circular));

                tvLeastValueCatText.setText(LanguageConstants.incorrect_ques_text);
                tvLeastValueCatCount.setText(addZeroInString(String.valueOf(incorrectQues)));
                layoutLeastValue.setBackground(getResources().getDrawable(R.drawable.incorrect_questions_circular));
            }
        } else if (incorrectQues >= correctQues && incorrectQues >= skippedQues) {
            tvLargestValueCatText.setText(LanguageConstants.incorrect_ques_text);
            tvLargestValueCatCount.setText(addZeroInString(String.valueOf(incorrectQues)));
            layoutLargestValue.setBackground(getResources().getDrawable(R.drawable.incorrect_questions_circular));

            if (correctQues >= skippedQues) {
                tvSecondLargestValueCatText.setText(LanguageConstants.correct_ques_text);
                tvSecondLargestValueCatCount.setText(addZeroInString(String.valueOf(correctQues)));
                layoutSecondLargestValue.setBackground(getResources().getDrawable(R.drawable.correct_questions_circular));

                tvLeastValueCatText.setText(LanguageConstants.skipped_ques_text);
                tvLeastValueCatCount.setText(addZeroInString(String.valueOf(skippedQues)));
                layoutLeastValue.setBackground(getResources().getDrawable(R.drawable.skipped_questions_circular));
            } else {
                tvSecondLargestValueCatText.setText(LanguageConstants.skipped_ques_text);
                tvSecondLargestValueCatCount.setText(addZeroInString(String.valueOf(skippedQues)));
                layoutSecondLargestValue.setBackground(getResources().getDrawable(R.drawable.skipped_questions_circular));

                tvLeastValueCatText.setText(LanguageConstants.correct_ques_text);
                tvLeastValueCatCount.setText(addZeroInString(String.valueOf(correctQues)));
                // Text colour is set to white only in the branches where a correct or incorrect
                // circle lands in a smaller slot. The other branches do not reset colours, so a
                // later category change keeps whatever colour an earlier call set on these views.
                tvLeastValueCatText.setTextColor(getResources().getColor(R.color.white));
                tvLeastValueCatCount.setTextColor(getResources().getColor(R.color.white));
                layoutLeastValue.setBackground(getResources().getDrawable(R.drawable.correct_questions_circular));
            }
        } else {
            // Reached only when skipped is strictly greater than both other counts, since the two
            // branches above take every tie.
            tvLargestValueCatText.setText(LanguageConstants.skipped_ques_text);
            tvLargestValueCatCount.setText(addZeroInString(String.valueOf(skippedQues)));
            layoutLargestValue.setBackground(getResources().getDrawable(R.drawable.skipped_questions_circular));

            if (correctQues >= incorrectQues) {
                tvSecondLargestValueCatText.setText(LanguageConstants.correct_ques_text);
                tvSecondLargestValueCatCount.setText(addZeroInString(String.valueOf(correctQues)));
                tvSecondLargestValueCatText.setTextColor(getResources().getColor(R.color.white));
                tvSecondLargestValueCatCount.setTextColor(getResources().getColor(R.color.white));
                layoutSecondLargestValue.setBackground(getResources().getDrawable(R.drawable.correct_questions_circular));

                tvLeastValueCatText.setText(LanguageConstants.incorrect_ques_text);
                tvLeastValueCatCount.setText(addZeroInString(String.valueOf(incorrectQues)));
                tvLeastValueCatText.setTextColor(getResources().getColor(R.color.white));
                tvLeastValueCatCount.setTextColor(getResources().getColor(R.color.white));
                layoutLeastValue.setBackground(getResources().getDrawable(R.drawable.incorrect_questions_circular));
            } else {
                tvSecondLargestValueCatText.setText(LanguageConstants.incorrect_ques_text);
                tvSecondLargestValueCatCount.setText(addZeroInString(String.valueOf(incorrectQues)));
                tvSecondLargestValueCatText.setTextColor(getResources().getColor(R.color.white));
                tvSecondLargestValueCatCount.setTextColor(getResources().getColor(R.color.white));
                layoutSecondLargestValue.setBackground(getResources().getDrawable(R.drawable.incorrect_questions_circular));

                tvLeastValueCatText.setText(LanguageConstants.correct_ques_text);
                tvLeastValueCatCount.setText(addZeroInString(String.valueOf(correctQues)));
                tvLeastValueCatText.setTextColor(getResources().getColor(R.color.white));
                tvLeastValueCatCount.setTextColor(getResources().getColor(R.color.white));
                layoutLeastValue.setBackground(getResources().getDrawable(R.drawable.correct_questions_circular));
            }
        }
    }


    @Override
    public void onDifficultyCategoryChanged(DifficultyWiseQuesAnalysisData categoryData) {
        cvDifficultyWiseCategory.setVisibility(View.GONE);
        ivDifficultyWiseCategory.setBackgroundResource(R.drawable.down_arrow);
        isDifficultyWiseListVisible = false;
        tvDifficultyWiseCategory.setText(categoryData.getDifficultyCategoryName());
        setDifficultyCategoryGraphData(categoryData);
    }

    @Override
    public void onSubjectCategoryChanged(SubjectWiseAnalysisData categoryData) {
        cvSubjectWiseCategory.setVisibility(View.GONE);
        ivSubjectWiseCategory.setBackgroundResource(R.drawable.down_arrow);
        isSubjectWiseListVisible = false;
        tvSubjectWiseCategory.setText(categoryData.getCategoryName());

        setSubjectWiseGraph(categoryData);
    }

    @Override
    public void onPeerWiseAnalysisCategoryChanged(PeerData peerData) {
        selectedPeerCategoryName = peerData.getCategoryName();

        cvPeerWiseAnalysisCategory.setVisibility(View.GONE);
        ivPeerWiseAnalysisCategory.setBackgroundResource(R.drawable.down_arrow);
        isPeerWiseAnalysisListVisible = false;
        tvPeerWiseAnalysisCategory.setText(peerData.getCategoryName());

        setPeerWiseAnalysisGraphData(peerData);
    }

    @Override
    public void onPeerWiseAnalysisSubjectChanged(SubjectWiseAnalysisPeer subjectWiseAnalysisPeer) {
        setPeerWiseAnalysisCategoryAndGraphData(subjectWiseAnalysisPeer.getPeerData());
    }

    @Override
    public void onProficientAndWeakAreasCategoryChanged(ProficiencyData categoryData) {
        cvProficientAndWeakAreasCategory.setVisibility(View.GONE);
        ivProficientAndWeakAreasCategory.setBackgroundResource(R.drawable.down_arrow);
        isProficientAndWeakAreasListVisible = false;
        tvProficientAndWeakAreasCategory.setText(categoryData.getCategoryName());
        setProficientAndWeakAreasGraphData(categoryData);
    }

    @Override
    public void getAnswerKeyReportData(AnswerKeyReportData answerKeyReportData) {
        if (answerKeyReportData != null) {
            showAnswerKeyReport(answerKeyReportData);
        }
    }

    /**
     * The report data travels through the ModulePreferences singleton instead of the intent, so it
     * must be set before AnswerKeyActivity starts. The from_screen_key extra records which link
     * was used, and the flag is cleared so the next answer key opens in the default mode.
     */
    private void showAnswerKeyReport(AnswerKeyReportData answerKeyReportData) {
        Intent intent = new Intent(this, AnswerKeyActivity.class);
        ModulePreferences.getInstance().setAnswerKeyReportData(answerKeyReportData);
        if (hitViewDetailAnswerKey) {
            hitViewDetailAnswerKey = false;
            intent.putExtra("from_screen_key", "from_view_detail");
        } else {
            intent.putExtra("from_screen_key", "from_answerKey");
        }
        startActivity(intent);
    }

    /**
     * GetTestData callback after a similar test has loaded; this report screen closes.
     */
    @Override
    public void onSuccess() {
        //close activity after getting test data
        finish();
    }
}
