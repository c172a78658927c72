/*
 * Builds a report screen for a finished practice test from one server response. onCreate reads the
 * launch extras, binds the views and fixes static texts, then asks ReportsApiManager for the
 * report. handlePracticeTestReportsApiResponse passes that response through one setter per card:
 * score, percentage, efficiency, accuracy, time analysis, difficulty, subject and suggestions. The
 * difficulty and subject cards each have a dropdown, tracked by a boolean flag, whose adapters
 * call back here when the user picks another category. Two links fetch answer-key data through
 * GetAnswerKeyReportTask, and a button loads a similar test through GetTestData, which finishes
 * this screen on success.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.ModulePreferences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.DifficultyWiseCategoryAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.ReportsSuggestionsAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.SubjectWiseCategoryAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.customview.SubjectWiseGraphView;
import com.Mivinex.neetaiimspreparation.jeejuvetus.dialogs.NoInternetDialog;
import com.Mivinex.neetaiimspreparation.jeejuvetus.manager.ReportsApiManager;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.Accuracy;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.AnswerKeyReportData;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.Detail;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.DifficultyWiseQuesAnalysis;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.DifficultyWiseQuesAnalysisData;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.Efficiency;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.Percentage;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.PracticeTestReportsResponse;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.ScoreCard;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.SubjectWiseAnalysis;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.SubjectWiseAnalysisData;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.SuggestionsData;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.TimeWiseAnalysis;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.TimeWiseAnalysisData;
import com.Mivinex.neetaiimspreparation.jeejuvetus.task.GetAnswerKeyReportTask;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.utility.HighChartsUtil;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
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
 * Implements six listener interfaces so that it alone receives the no-internet retry, the report
 * response, both category pickers, the answer-key result and the test-load success.
 */
public class PracticeTestReportsActivity extends AppCompatActivity
        implements NoInternetDialog.NoInternetDialogListener,
        ReportsApiManager.PracticeTestReportsApiListener,
        DifficultyWiseCategoryAdapter.DifficultyWiseCategoryListener,
        SubjectWiseCategoryAdapter.SubjectWiseCategoryListener,
        GetAnswerKeyReportTask.ParseAnswerKeyReportData,
        GetTestData.GetTestDataListener {

    private String TAG = PracticeTestReportsActivity.class.getSimpleName();
    private RelativeLayout layoutMenu;
    private ImageView back;
    private TextView tvHeader;
    private TextView tvSubHeader;
    private TextView tvTestName;
    private TextView viewAnswerKey;
    private TextView tvScoreCardSuggestion;
    private HIChartView hcScoreCard;
    private TextView tvScoreValue;
    private TextView tvTotalMarksValue;
    private TextView tvObtainedMarksValue;
    private TextView tvPercentageSubtitle;
    private HIChartView hcPercentage;
    private TextView tvEfficiencySuggestion;
    private TextView tvAccuracySuggestion;
    private HIChartView hcAccuracy;
    private TextView tvAttemptedValue;
    private TextView tvCorrectAnswersValue;
    private TextView tvCorrectQuesTooFast;
    private TextView tvIncorrectQuesTooFast;
    private TextView tvCorrectQuesIdealTime;
    private TextView tvIncorrectQuesIdealTime;
    private TextView tvCorrectQuesOvertime;
    private TextView tvIncorrectQuesOvertime;
    private TextView tvDetailedTimeAnalysis;
    private TextView tvDetailedSubjectAnalysis;
    private RelativeLayout rlDifficultyWiseCategory;
    private TextView tvDifficultyWiseCategory;
    private ImageView ivDifficultyWiseCategory;
    private LinearLayout layoutLargestValue;
    private TextView tvLargestValueCatText;
    private TextView tvLargestValueCatCount;
    private LinearLayout layoutSecondLargestValue;
    private TextView tvSecondLargestValueCatText;
    private TextView tvSecondLargestValueCatCount;
    private LinearLayout layoutLeastValue;
    private TextView tvLeastValueCatText;
    private TextView tvLeastValueCatCount;
    private CardView cvDifficultyWiseCategory;
    private RecyclerView rvDifficultyWiseCategory;
    private RelativeLayout rlSubjectWiseCategory;
    private TextView tvSubjectWiseCategory;
    private ImageView ivSubjectWiseCategory;
    private SubjectWiseGraphView customvSubjectwiseAnalysis;
    private CardView cvSubjectWiseCategory;
    private RecyclerView rvSubjectWiseCategory;
    private RecyclerView rvSuggestions;
    private TextView startSimilarTest;
    /**
     * Holds the no-internet dialog from the latest offline attempt; each offline attempt replaces
     * it.
     */
    private AlertDialog internetPopup;
    /**
     * Read from the launch intent and passed unchanged to the report request, the answer-key task
     * and the subject-analysis screen, so all three ask about the same attempt.
     */
    private String assignAutoId;
    private String categoryId;
    /**
     * Mirrors whether the difficulty dropdown card is showing; each path that shows or hides the
     * card also flips this flag and swaps the arrow icon, so the three stay in step.
     */
    private boolean isDifficultyWiseListVisible;
    /**
     * Same role as the difficulty flag, for the subject dropdown card and its arrow.
     */
    private boolean isSubjectWiseListVisible;
    /**
     * Set to true only by the time-analysis link just before the answer-key fetch;
     * showAnswerKeyReport reads it to choose the launch extra and then clears it.
     */
    private boolean hitViewDetailAnswerKey;
    private Dialog dialog;
    private String testTitle;
    private String leafRackId;
    private String leafRackTypeId;
    /**
     * Selects which GetTestData constructor startSimilarTestListener uses and whether the
     * similar-test button is shown; it is null when the intent has no such extra, and then neither
     * special type matches.
     */
    private PaperModuleType paperModuleType;
    /**
     * A non-empty value makes the similar-test button visible in setTexts even for other module
     * types, and is passed to GetTestData in the fallback branch.
     */
    private String paperId;
    private TextView tvTotalTimeSpentValue;
    private TextView tvAvgTimePerQuesValue;
    private LinearLayout layoutSubjectWiseAnalysis;
    private LinearLayout layoutMain;
    private TextView tvSubjectWiseAnalysisSubtitle;
    private RelativeLayout llAnswerKey;
    private TextView tvDifficultyWiseCategorySubtitle;
    private TextView tvTimeWiseAnalysisSubtitle;

    /**
     * Runs the setup steps in a fixed order: intent data first because setTexts and
     * hitFirebaseEvents read categoryId and testTitle, views before listeners and texts because
     * both dereference them, and the network request last so every view exists before the response
     * fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_test_reports);

        // One try covers the whole chain, so an exception in any step skips all the steps after
        // it, and the screen stays with its layout defaults.
        try {
            // Sets a shared static flag as soon as the screen opens; other code reads it from
            // PPUConstants.
            PPUConstants.freemiumInfoReloadDashboard=true;
            UtilCommon.setOrientation(this);
            UtilCommon.setConfigurations(this);
            new PreventScreenCapture(this);
            // Must run before setTexts, which uses testTitle, categoryId, paperModuleType and
            // paperId.
            getIntentData();
            findViews();
            setListeners();
            setTexts();
            hitFirebaseEvents();
            // The result comes back asynchronously through handlePracticeTestReportsApiResponse,
            // or through the no-internet dialog when the device is offline.
            hitPracticeTestReportsApi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs an analytics event through StaticUtilCommon only for reports whose categoryId is
     * exactly "21"; any other value, null included, logs nothing.
     */
    private void hitFirebaseEvents() {
        if(StringHandler.doesStringContainData(categoryId)
                &&categoryId.equals("21")){
            StaticUtilCommon.setFireBaseEvents("custom_test_section","view_report",PracticeTestReportsActivity.class.getName(),"kk48ox");
        }
    }

    /**
     * Fills the title, header and underlined link texts, and decides whether the similar-test
     * button appears.
     */
    private void setTexts() {
        if (StringHandler.doesStringContainData(testTitle)) {
            // String.replace swaps every "Paper", so a title like "Physics Paper 2" becomes
            // "Physics Test 2"; with categoryId "21" the next step makes it "Physics Test 2
            // Report".
            testTitle = testTitle.replace("Paper", "Test");
            // The literal is the receiver, so a null categoryId returns false instead of throwing.
            if ("21".equalsIgnoreCase(categoryId)) {
                testTitle = testTitle + " Report";
            }
        }
        // A null or empty title is set as is, and the test-name view then shows no text.
        tvTestName.setText(testTitle);
        tvHeader.setText("Reports and Summary");
        tvSubHeader.setVisibility(View.VISIBLE);
        tvSubHeader.setText("View detailed in-depth analysis of the attempted test");
        tvDetailedSubjectAnalysis.setText(UtilCommon.getUnderlinedText(LanguageConstants.view_detailed_subject_analysis));
        tvDetailedTimeAnalysis.setText(UtilCommon.getUnderlinedText(LanguageConstants.view_detailed_time_analysis));
        viewAnswerKey.setText(UtilCommon.getUnderlinedText(LanguageConstants.view_answer_key));
        // The button shows for the two module types that have their own GetTestData branch, or for
        // any other type with a non-empty paperId, which is the case where the fallback branch has
        // a paper to pass.
        if ((paperModuleType == PaperModuleType.DASHBOARD_PAPER)||(paperModuleType == PaperModuleType.RELATED_QUESTION)) {
            startSimilarTest.setVisibility(View.VISIBLE);
        } else if (paperId != null && !paperId.equals("")) {
            startSimilarTest.setVisibility(View.VISIBLE);
        } else {
            startSimilarTest.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the launch extras into fields; any missing string extra leaves its field null, and
     * the methods that read them guard against that.
     */
    private void getIntentData() {
        if (getIntent() != null) {
            assignAutoId = getIntent().getStringExtra("assignAutoId");
            categoryId = getIntent().getStringExtra("categoryId");
            testTitle = getIntent().getStringExtra("test_title");
            leafRackId = getIntent().getStringExtra("leafRackId");
            leafRackTypeId = getIntent().getStringExtra("leafRackTypeId");
            paperId = getIntent().getStringExtra("paperId");
            // The cast works because the enum travels as a Serializable extra; with no extra it
            // yields null.
            paperModuleType = (PaperModuleType) getIntent().getSerializableExtra("paperModuleType");
            // Overwrites a shared static flag on every launch, and defaults to false when the
            // caller did not send "isTestScreen".
            PPUConstants.freemiumInfoReload = getIntent().getBooleanExtra("isTestScreen",false);

        }
    }

    /**
     * Binds every view field from activity_practice_test_reports; the methods that follow assume
     * these lookups found their views.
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
        tvScoreValue = findViewById(R.id.tvScoreValue);
        tvTotalMarksValue = findViewById(R.id.tvTotalMarksValue);
        tvObtainedMarksValue = findViewById(R.id.tvObtainedMarksValue);
        tvPercentageSubtitle = findViewById(R.id.tvPercentageSubtitle);
        hcPercentage = findViewById(R.id.hcPercentage);
        tvEfficiencySuggestion = findViewById(R.id.tvEfficiencySuggestion);
        tvAccuracySuggestion = findViewById(R.id.tvAccuracySuggestion);
        hcAccuracy = findViewById(R.id.hcAccuracy);
        tvAttemptedValue = findViewById(R.id.tvAttemptedValue);
        tvCorrectAnswersValue = findViewById(R.id.tvCorrectAnswersValue);
        tvCorrectQuesTooFast = findViewById(R.id.tvCorrectQuesTooFast);
        tvIncorrectQuesTooFast = findViewById(R.id.tvIncorrectQuesTooFast);
        tvCorrectQuesIdealTime = findViewById(R.id.tvCorrectQuesIdealTime);
        tvIncorrectQuesIdealTime = findViewById(R.id.tvIncorrectQuesIdealTime);
        tvCorrectQuesOvertime = findViewById(R.id.tvCorrectQuesOvertime);
        tvIncorrectQuesOvertime = findViewById(R.id.tvIncorrectQuesOvertime);
        tvDetailedTimeAnalysis = findViewById(R.id.tvDetailedTimeAnalysis);
        tvDetailedSubjectAnalysis = findViewById(R.id.tvDetailedSubjectAnalysis);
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
        rlSubjectWiseCategory = findViewById(R.id.rlSubjectWiseCategory);
        tvSubjectWiseCategory = findViewById(R.id.tvSubjectWiseCategory);
        ivSubjectWiseCategory = findViewById(R.id.ivSubjectWiseCategory);
        customvSubjectwiseAnalysis = findViewById(R.id.customv_subjectwiseAnalysis);
        cvSubjectWiseCategory = findViewById(R.id.cvSubjectWiseCategory);
        rvSubjectWiseCategory = findViewById(R.id.rvSubjectWiseCategory);
        rvSuggestions = findViewById(R.id.rvSuggestions);
        startSimilarTest = findViewById(R.id.startSimilarTest);
        tvTotalTimeSpentValue = findViewById(R.id.tvTotalTimeSpentValue);
        tvAvgTimePerQuesValue = findViewById(R.id.tvAvgTimePerQuesValue);
        layoutSubjectWiseAnalysis = findViewById(R.id.layoutSubjectWiseAnalysis);
        tvDifficultyWiseCategorySubtitle = findViewById(R.id.tvDifficultyWiseCategorySubtitle);
        tvTimeWiseAnalysisSubtitle = findViewById(R.id.tvTimeWiseAnalysisSubtitle);
        tvSubjectWiseAnalysisSubtitle = findViewById(R.id.tvSubjectWiseAnalysisSubtitle);
        layoutMain = findViewById(R.id.layout_main);
        llAnswerKey = findViewById(R.id.llAnswerKey);
    }

    /**
     * Wires the click handlers; three views share onClickListener, which branches on view id, and
     * the rest use their own lambdas.
     */
    private void setListeners() {
        startSimilarTest.setOnClickListener(onClickListener);
        // The whole answer-key row is clickable, not just its underlined text.
        llAnswerKey.setOnClickListener(onClickListener);
        tvDetailedTimeAnalysis.setOnClickListener(onClickListener);
        // Opens a separate screen without fetching anything here; it only forwards the attempt and
        // category ids.
        tvDetailedSubjectAnalysis.setOnClickListener(view -> viewDetailedSubjectAnalysis());
        rlDifficultyWiseCategory.setOnClickListener(view -> onDifficultyWiseDropDownClicked());
        rlSubjectWiseCategory.setOnClickListener(view -> onSubjectWiseDropDownClicked());
        back.setOnClickListener(view -> onBackPressed());
        // A tap on the page background closes any open dropdown.
        layoutMain.setOnClickListener(view -> onMainLayoutClicked());
    }

    /**
     * Starts the detailed subject screen with the same two ids used for this report.
     */
    private void viewDetailedSubjectAnalysis() {
        Intent intent = new Intent(this, SubjectWiseAnalysisActivity.class);
        intent.putExtra("assignAutoId", assignAutoId);
        intent.putExtra("categoryId", categoryId);
        startActivity(intent);
    }

    /**
     * Collapses whichever dropdowns are open, with the same three steps the toggles use, so a flag
     * never claims a card is open while it is hidden.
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
    }

    /**
     * Toggles the subject dropdown: the flag decides the direction, then visibility, arrow icon
     * and flag all change together.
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
     * Same toggle for the difficulty dropdown card.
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
     * Created as the activity is constructed, before onCreate calls setListeners, so it is never
     * null when attached.
     */
    private View.OnClickListener onClickListener = view -> {
        if (view.getId() == R.id.startSimilarTest) {
            startSimilarTestListener();
        } else if (view.getId() == R.id.llAnswerKey) {
            getAnswerKeyReportData();
        } else if (view.getId() == R.id.tvDetailedTimeAnalysis) {
            // Both the answer-key row and this link run the same fetch; only this flag, set before
            // the fetch, makes the result open with the "from_view_detail" extra.
            hitViewDetailAnswerKey = true;
            getAnswerKeyReportData();
        }
    };

    /**
     * Builds GetTestData from the stored user id and name, with "" for any missing one, the fixed
     * board and class ids and the current module type; the activity is the listener, and onSuccess
     * closes this screen.
     */
    private void startSimilarTestListener() {
        SharedPreferences pref = SharedPrefrences.getPreferences(this);
        String userId = pref.getString(PPUConstants.USERID, "");
        String userName = pref.getString(PPUConstants.USERNAME, "");
        String boardId = PPUConstants.JUVETUS_BOARD_ID;
        String classId = PPUConstants.JUVETUS_CLASS_ID;
        String categoryId = this.categoryId;
        // Related-question tests are located by leafRackId and leafRackTypeId and not by category
        // or paper.
        if (paperModuleType == PaperModuleType.RELATED_QUESTION) {
            new GetTestData(this, PPUConstants.serverFalvour.ordinal(), userId, userName, boardId, classId, leafRackId, leafRackTypeId, TestEngineMode.NORMAL_MODE, PaperModuleType.RELATED_QUESTION, PPUConstants.student_type).execute();
        } else if (paperModuleType == PaperModuleType.DASHBOARD_PAPER) {
            // Dashboard papers pass categoryId and an empty string in place of a paper id.
            new GetTestData(this, PPUConstants.serverFalvour.ordinal(), userId, userName, PPUConstants.student_type, boardId, classId, categoryId, "", TestEngineMode.NORMAL_MODE, paperModuleType).execute();
        } else {
            // Any other type, including a null paperModuleType, passes paperId; setTexts shows the
            // button for such types only when paperId is non-empty.
            new GetTestData(this, PPUConstants.serverFalvour.ordinal(), userId, userName, PPUConstants.student_type, boardId, classId, categoryId, paperId, "", TestEngineMode.NORMAL_MODE, paperModuleType).execute();
        }
    }

    /**
     * Shares its name with the ParseAnswerKeyReportData callback below; this no-argument form
     * starts the fetch, and the one-argument form receives the result.
     */
    private void getAnswerKeyReportData() {
        // The activity is passed as both context and result listener; nothing further is called on
        // the task here.
        new GetAnswerKeyReportTask(this, assignAutoId, categoryId, this);
    }

    /**
     * Checks connectivity first, so no request is made while offline.
     */
    private void hitPracticeTestReportsApi() {
        // Asks InternetConnectionReceiver for the current network state.
        boolean isConnected = InternetConnectionReceiver.isConnected(this);
        if (isConnected) {
            ReportsApiManager.getInstance().hitPracticeTestReportsApi(this, assignAutoId, categoryId);
        } else {
            // Offline, a NoInternetDialog is created with this activity as its listener; its retry
            // calls onInternetFound, which runs this method again and can show a fresh dialog if
            // still offline.
            internetPopup = new NoInternetDialog(this).create();
            internetPopup.show();
        }
    }

    /**
     * Retry hook from the no-internet dialog; it repeats the whole check-then-request step.
     */
    @Override
    public void onInternetFound() {
        hitPracticeTestReportsApi();
    }

    /**
     * Fills every card from one response; each setter has its own try/catch, so a bad section
     * leaves only its own card unfilled and the later cards still run.
     */
    @Override
    public void handlePracticeTestReportsApiResponse(PracticeTestReportsResponse response) {
        // A null response changes nothing, and all cards keep their layout defaults.
        if (response != null) {
            // The order matters only for rvSuggestions, which reads the same Percentage section as
            // the percentage card.
            setScoreCardData(response);
            setPercentageCardData(response);
            setEfficiencyCardData(response);
            setAccuracyCardData(response);
            setTimeAnalysisCardData(response);
            setDifficultyWiseCardData(response);
            setSubjectWiseGraphCard(response);
            setSuggestionsCardData(response);
        }
    }

    /**
     * Sets up the subject card from the first entry of the analysis list, which starts out
     * selected; a missing section hides the whole card.
     */
    private void setSubjectWiseGraphCard(PracticeTestReportsResponse response) {
        try {
            SubjectWiseAnalysis subjectWiseAnalysis = response.getSubjectWiseAnalysis();
            if (subjectWiseAnalysis != null) {
                String subtitle = subjectWiseAnalysis.getSubtitle();
                tvSubjectWiseAnalysisSubtitle.setText(subtitle);
                List<SubjectWiseAnalysisData> data = subjectWiseAnalysis.getData();
                // With an empty or null list the subtitle is still set, but the dropdown and graph
                // stay empty and the card stays visible.
                if (MvpUtils.doesCollectionContainData(data)) {
                    List<Detail> detail = data.get(0).getDetail();
                    // When the first category has exactly one detail row, the whole section is
                    // hidden and the method returns before building the dropdown.
                    if (MvpUtils.doesCollectionContainData(detail)&&detail.size()==1) {
                        layoutSubjectWiseAnalysis.setVisibility(View.GONE);
                        return;
                    }
                    // Marks the first entry as selected before handing the list to the adapter, so
                    // the adapter starts with the same category the label and graph show.
                    SubjectWiseAnalysisData subjectWiseAnalysisData = data.get(0);
                    subjectWiseAnalysisData.setSelected(true);
                    tvSubjectWiseCategory.setText(data.get(0).getCategoryName());
                    rvSubjectWiseCategory.setLayoutManager(new LinearLayoutManager(this));
                    rvSubjectWiseCategory.setAdapter(new SubjectWiseCategoryAdapter(this, data));
                    // Draws the first category at once; later picks arrive through
                    // onSubjectCategoryChanged.
                    setSubjectWiseGraph(subjectWiseAnalysisData);
                }
            } else {
                // A missing subject section hides the whole card.
                layoutSubjectWiseAnalysis.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the chosen category into the custom graph view, then plays a fade-and-grow animation,
     * so the graph reappears on each category change.
     */
    private void setSubjectWiseGraph(SubjectWiseAnalysisData subjectWiseAnalysisData) {
        customvSubjectwiseAnalysis.setDatainView(subjectWiseAnalysisData);
        // invalidate asks for a redraw with the new data.
        customvSubjectwiseAnalysis.invalidate();
        // Alpha and both scales run from 0 to 1 together, so the graph grows from nothing at its
        // pivot while it fades in.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(customvSubjectwiseAnalysis, View.ALPHA, 0f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(customvSubjectwiseAnalysis, View.SCALE_X, 0f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(customvSubjectwiseAnalysis, View.SCALE_Y, 0f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alpha, scaleX, scaleY);
        // All three animators share the 500 ms set by the AnimatorSet.
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    /**
     * Shows obtained and total marks as text and, when both are present, feeds them to the score
     * chart.
     */
    private void setScoreCardData(PracticeTestReportsResponse response) {
        try {
            ScoreCard scoreCard = response.getScoreCard();
            if (scoreCard != null) {
                String totalMarks = scoreCard.getTotalMarks();
                String obtainedMarks = scoreCard.getObtained();
                // Padding runs before the guard below, so a null mark becomes "" and skips the
                // chart; a mark of "7" out of "50" shows as "07/50".
                obtainedMarks = addZeroInString(obtainedMarks);
                totalMarks = addZeroInString(totalMarks);
                String totalScore = obtainedMarks + "/" + totalMarks;
                tvScoreValue.setText(totalScore);
                tvTotalMarksValue.setText(totalMarks);
                tvObtainedMarksValue.setText(obtainedMarks);
                String suggestion = scoreCard.getSuggestion();
                tvScoreCardSuggestion.setText(suggestion);
                // The padded strings still parse to plain ints, as "07" gives 7, so the chart gets
                // getScoreGraphHIOptions(50, 7).
                if (StringHandler.doesStringContainData(totalMarks) && StringHandler.doesStringContainData(obtainedMarks)) {
                    // A non-numeric mark throws NumberFormatException, which the catch absorbs
                    // after the text fields are set, so the card keeps its text but gets no chart.
                    int totalM = Integer.parseInt(totalMarks);
                    int obtainedM = Integer.parseInt(obtainedMarks);
                    HIOptions hioptions = HighChartsUtil.getInstance().getScoreGraphHIOptions(totalM, obtainedM);
                    hcScoreCard.setOptions(hioptions);
                    hcScoreCard.postInvalidate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the subtitle and, when both percentages are present, charts cut-off against the user's
     * percentage.
     */
    private void setPercentageCardData(PracticeTestReportsResponse response) {
        try {
            Percentage percentage = response.getPercentage();
            if (percentage != null) {
                String subtitle = percentage.getSubtitle();
                tvPercentageSubtitle.setText(subtitle);
                String cutOff = percentage.getCutoffPercentage();
                String yourScore = percentage.getYourPercentage();
                // Both values must be present; with either one missing the chart view is left
                // unset.
                if (StringHandler.doesStringContainData(cutOff) && StringHandler.doesStringContainData(yourScore)) {
                    double cutOffMarks = Double.parseDouble(cutOff);
                    double yourScoreMarks = Double.parseDouble(yourScore);
                    HIOptions hioptions = HighChartsUtil.getInstance().getPercentageGraphHIOptions(cutOffMarks, yourScoreMarks);
                    hcPercentage.setOptions(hioptions);
                    hcPercentage.postInvalidate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the efficiency seconds into minutes for the time-spent line, and picks minutes or
     * seconds for the per-question average.
     */
    @SuppressLint("SetTextI18n")
    private void setEfficiencyCardData(PracticeTestReportsResponse response) {
        try {
            DecimalFormat d = new DecimalFormat("#.#");
            Efficiency efficiency = response.getEfficiency();
            if (efficiency != null) {
                String suggestion = efficiency.getSuggestion();
                tvEfficiencySuggestion.setText(suggestion);
                // Dividing by 60.0 keeps the fraction: 1350 s gives 22.5, and with a 3600 s paper
                // the line reads "22.5/60 min", since "#.#" drops a trailing ".0".
                double completedTime = efficiency.getPaperAttemptTimeSec() / 60.0;
                double totalTime = efficiency.getPaperTimeSec() / 60.0;
                String completedTimeVal = d.format(completedTime);
                String totalTimeVal = d.format(totalTime);
                tvTotalTimeSpentValue.setText(completedTimeVal + "/" + totalTimeVal + " " + LanguageConstants.min_txt);
                // An average of 60 s or more is shown in minutes, so 95 s gives 1.583, printed as
                // "1.6 min".
                if(efficiency.getAverageTimePerQuesSec()>=60) {
                    double avgTimePerQues = efficiency.getAverageTimePerQuesSec() / 60.0;
                    tvAvgTimePerQuesValue.setText(d.format(avgTimePerQues) + " " + LanguageConstants.min_txt);
                }else{
                    // Below 60 s the raw seconds are printed, so 45 gives "45 sec".
                    double avgTimePerQues = efficiency.getAverageTimePerQuesSec();
                    tvAvgTimePerQuesValue.setText(d.format(avgTimePerQues) + " " + LanguageConstants.sec);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the suggestions list from the Percentage section of the response, not from a section
     * of its own.
     */
    private void setSuggestionsCardData(PracticeTestReportsResponse response) {
        try {
            Percentage percentage = response.getPercentage();
            if (percentage != null) {
                // The list is passed to the adapter as it is; no empty or null check is made here.
                List<SuggestionsData> suggestionsData = percentage.getSuggestionsData();
                rvSuggestions.setLayoutManager(new LinearLayoutManager(this));
                rvSuggestions.setAdapter(new ReportsSuggestionsAdapter(this, suggestionsData));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows correct and attempted counts out of the total, and charts accuracy as the percentage
     * of attempted questions answered correctly.
     */
    private void setAccuracyCardData(PracticeTestReportsResponse response) {
        try {
            Accuracy accuracy = response.getAccuracy();
            if (accuracy != null) {
                String subtitle = accuracy.getSubtitle();
                String totalQues = accuracy.getTotalQuestions();
                String correct = accuracy.getCorrect();
                String attempted = accuracy.getAttempted();
                // All three counts are zero-padded before they are joined, so 7 correct out of 30
                // shows as "07/30".
                totalQues = addZeroInString(totalQues);
                attempted = addZeroInString(attempted);
                correct = addZeroInString(correct);
                String correctAnswer = correct + "/" + totalQues;
                String attemptedText = attempted + "/" + totalQues;
                tvAccuracySuggestion.setText(subtitle);
                tvCorrectAnswersValue.setText(correctAnswer);
                tvAttemptedValue.setText(attemptedText);
                // The guard needs correct and attempted to be present; an empty total still shows
                // in the text but is not needed for the chart.
                if (StringHandler.doesStringContainData(correct) && StringHandler.doesStringContainData(attempted)) {
                    double attemptedQues = Double.parseDouble(attempted);
                    double accuracyValue = 0;
                    // With zero attempts the accuracy stays 0 rather than dividing by zero.
                    if (attemptedQues != 0) {
                        double correctQues = Double.parseDouble(correct);
                        DecimalFormat decimal = new DecimalFormat("#.#");
                        // The ratio is rounded to one decimal by formatting and parsing it back: 7
                        // correct of 9 attempted gives 77.777…, formatted "77.8", so the chart
                        // gets 77.8.
                        accuracyValue = Double.parseDouble(decimal.format((correctQues * 100) / attemptedQues));
                    }
                    HIOptions hioptions = HighChartsUtil.getInstance().getAccuracyGraphHIOptions(accuracyValue);
                    hcAccuracy.setOptions(hioptions);
                    hcAccuracy.postInvalidate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pads single-character values to two characters for display and turns null into "", which the
     * callers' presence checks then reject; "5" becomes "05", while "12" and "" pass through
     * unchanged.
     */
    private String addZeroInString(String value) {
        if (value == null) {
            return "";
        }
        // Only length is checked, so any one-character string is padded, digit or not.
        if (value.length() == 1) {
            return "0" + value;
        }
        return value;
    }

    /**
     * Fills the six counters of the time grid, correct and incorrect for each speed band, by
     * matching each entry's quickness category id.
     */
    private void setTimeAnalysisCardData(PracticeTestReportsResponse response) {
        try {
            TimeWiseAnalysis timeWiseAnalysis = response.getTimeWiseAnalysis();
            if (timeWiseAnalysis != null) {
                String subtitle = timeWiseAnalysis.getSubtitle();
                tvTimeWiseAnalysisSubtitle.setText(subtitle);
                List<TimeWiseAnalysisData> data = timeWiseAnalysis.getData();
                if (MvpUtils.doesCollectionContainData(data)) {
                    // Entries are applied in list order, so a repeated id overwrites the counts
                    // set by an earlier entry.
                    for (TimeWiseAnalysisData timeWiseAnalysisData : data) {
                        // A string switch throws NullPointerException on a null id; the catch
                        // absorbs it, and the entries after it are not applied.
                        switch (timeWiseAnalysisData.getQuicknessCategoryId()) {
                            case "1":
                                // Blank counts are skipped, so the counter keeps its layout text
                                // instead of showing "".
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
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the difficulty dropdown with the first entry selected and fills the three ranked
     * circles from that entry.
     */
    private void setDifficultyWiseCardData(PracticeTestReportsResponse response) {
        try {
            DifficultyWiseQuesAnalysis quesAnalysis = response.getDifficultyWiseQuesAnalysis();
            if (quesAnalysis != null) {
                String subtitle = quesAnalysis.getSubtitle();
                tvDifficultyWiseCategorySubtitle.setText(subtitle);
                List<DifficultyWiseQuesAnalysisData> data = quesAnalysis.getData();
                // With no entries only the subtitle is set; the label, list and circles keep their
                // layout defaults.
                if (MvpUtils.doesCollectionContainData(data)) {
                    // The first entry is marked selected before the adapter gets the list, so the
                    // adapter, label and circles all start on the same category.
                    DifficultyWiseQuesAnalysisData analysisData = data.get(0);
                    analysisData.setSelected(true);
                    tvDifficultyWiseCategory.setText(data.get(0).getDifficultyCategoryName());
                    rvDifficultyWiseCategory.setLayoutManager(new LinearLayoutManager(this));
                    rvDifficultyWiseCategory.setAdapter(new DifficultyWiseCategoryAdapter(this, data));
                    setDifficultyCategoryGraphText(analysisData);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ranks the correct, incorrect and skipped counts into the largest, second and least circles,
     * and gives each circle the text and background of its kind; ties go to correct, then
     * incorrect, then skipped.
     */
    private void setDifficultyCategoryGraphText(DifficultyWiseQuesAnalysisData data) {
        int correctCount = data.getCorrectQuesCount();
        int incorrectCount = data.getIncorrectQuesCount();
        int skippedCount = data.getSkippedQuesCount();
        // Correct ranks first when it is at least as large as both others, so 5, 5, 2 puts correct
        // first and incorrect second.
        if ((correctCount >= incorrectCount) && (correctCount >= skippedCount)) {
            tvLargestValueCatText.setText(LanguageConstants.correct_ques_text);
            tvLargestValueCatCount.setText(addZeroInString(String.valueOf(correctCount)));
            tvLargestValueCatText.setTextColor(getResources().getColor(R.color.white));
            tvLargestValueCatCount.setTextColor(getResources().getColor(R.color.white));
            layoutLargestValue.setBackground(getResources().getDrawable(R.drawable.correct_questions_circular));

            // The tie rule repeats for second place: incorrect beats skipped when they are equal.
            if (incorrectCount >= skippedCount) {
                tvSecondLargestValueCatText.setText(LanguageConstants.incorrect_ques_text);
                tvSecondLargestValueCatCount.setText(addZeroInString(String.valueOf(incorrectCount)));
                tvSecondLargestValueCatCount.setTextColor(getResources().getColor(R.color.white));
                tvSecondLargestValueCatCount.setTextColor(getResources().getColor(R.color.white));
                layoutSecondLargestValue.setBackground(getResources().getDrawable(R.drawable.incorrect_questions_circular));

                tvLeastValueCatText.setText(LanguageConstants.skipped_ques_text);
                tvLeastValueCatCount.setText(addZeroInString(String.valueOf(skippedCount)));
                layoutLeastValue.setBackground(getResources().getDrawable(R.drawable.skipped_questions_circular));
            } else {
                tvSecondLargestValueCatText.setText(LanguageConstants.skipped_ques_text);
                tvSecondLargestValueCatCount.setText(addZeroInString(String.valueOf(skippedCount)));
                layoutSecondLargestValue.setBackground(getResources().getDrawable(R.drawable.skipped_questions_circular));

                tvLeastValueCatText.setText(LanguageConstants.incorrect_ques_text);
                tvLeastValueCatCount.setText(addZeroInString(String.valueOf(incorrectCount)));
                tvLeastValueCatText.setTextColor(getResources().getColor(R.color.white));
                tvLeastValueCatCount.setTextColor(getResources().getColor(R.color.white));
                layoutLeastValue.setBackground(getResources().getDrawable(R.drawable.incorrect_questions_circular));
            }
        } else if ((incorrectCount >= correctCount) && (incorrectCount >= skippedCount)) {
            tvLargestValueCatText.setText(LanguageConstants.incorrect_ques_text);
            tvLargestValueCatCount.setText(addZeroInString(String.valueOf(incorrectCount)));
            tvLargestValueCatText.setTextColor(getResources().getColor(R.color.white));
            tvLargestValueCatCount.setTextColor(getResources().getColor(R.color.white));
            layoutLargestValue.setBackground(getResources().getDrawable(R.drawable.incorrect_questions_circular));

            if (correctCount >= skippedCount) {
                tvSecondLargestValueCatText.setText(LanguageConstants.correct_ques_text);
                tvSecondLargestValueCatCount.setText(addZeroInString(String.valueOf(correctCount)));
                tvSecondLargestValueCatCount.setTextColor(getResources().getColor(R.color.white));
                tvSecondLargestValueCatCount.setTextColor(getResources().getColor(R.color.white));
                layoutSecondLargestValue.setBackground(getResources().getDrawable(R.drawable.correct_questions_circular));

                tvLeastValueCatText.setText(LanguageConstants.skipped_ques_text);
                tvLeastValueCatCount.setText(addZeroInString(String.valueOf(skippedCount)));
                layoutLeastValue.setBackground(getResources().getDrawable(R.drawable.skipped_questions_circular));
            } else {
                tvSecondLargestValueCatText.setText(LanguageConstants.skipped_ques_text);
                tvSecondLargestValueCatCount.setText(addZeroInString(String.valueOf(skippedCount)));
                layoutSecondLargestValue.setBackground(getResources().getDrawable(R.drawable.skipped_questions_circular));

                tvLeastValueCatText.setText(LanguageConstants.correct_ques_text);
                tvLeastValueCatCount.setText(addZeroInString(String.valueOf(correctCount)));
                tvLeastValueCatText.setTextColor(getResources().getColor(R.color.white));
                tvLeastValueCatCount.setTextColor(getResources().getColor(R.color.white));
                layoutLeastValue.setBackground(getResources().getDrawable(R.drawable.correct_questions_circular));
            }
        } else {
            tvLargestValueCatText.setText(LanguageConstants.skipped_ques_text);
            tvLargestValueCatCount.setText(addZeroInString(String.valueOf(skippedCount)));
            layoutLargestValue.setBackground(getResources().getDrawable(R.drawable.skipped_questions_circular));

            // A tie between correct and incorrect here puts correct second.
            if (correctCount >= incorrectCount) {
                tvSecondLargestValueCatText.setText(LanguageConstants.correct_ques_text);
                tvSecondLargestValueCatCount.setText(addZeroInString(String.valueOf(correctCount)));
                tvSecondLargestValueCatCount.setTextColor(getResources().getColor(R.color.white));
                tvSecondLargestValueCatCount.setTextColor(getResources().getColor(R.color.white));
                layoutSecondLargestValue.setBackground(getResources().getDrawable(R.drawable.correct_questions_circular));

                tvLeastValueCatText.setText(LanguageConstants.incorrect_ques_text);
                tvLeastValueCatCount.setText(addZeroInString(String.valueOf(incorrectCount)));
                tvLeastValueCatText.setTextColor(getResources().getColor(R.color.white));
                tvLeastValueCatCount.setTextColor(getResources().getColor(R.color.white));
                layoutLeastValue.setBackground(getResources().getDrawable(R.drawable.incorrect_questions_circular));
            } else {
                tvSecondLargestValueCatText.setText(LanguageConstants.incorrect_ques_text);
                tvSecondLargestValueCatCount.setText(addZeroInString(String.valueOf(incorrectCount)));
                tvSecondLargestValueCatCount.setTextColor(getResources().getColor(R.color.white));
                tvSecondLargestValueCatCount.setTextColor(getResources().getColor(R.color.white));
                layoutSecondLargestValue.setBackground(getResources().getDrawable(R.drawable.incorrect_questions_circular));

                tvLeastValueCatText.setText(LanguageConstants.correct_ques_text);
                tvLeastValueCatCount.setText(addZeroInString(String.valueOf(correctCount)));
                tvLeastValueCatText.setTextColor(getResources().getColor(R.color.white));
                tvLeastValueCatCount.setTextColor(getResources().getColor(R.color.white));
                layoutLeastValue.setBackground(getResources().getDrawable(R.drawable.correct_questions_circular));
            }
        }
    }

    /**
     * Adapter callback for a new difficulty pick: it closes the dropdown, clearing the flag so the
     * next toggle opens it again, then relabels it and reranks the circles for that category.
     */
    @Override
    public void onDifficultyCategoryChanged(DifficultyWiseQuesAnalysisData data) {
        cvDifficultyWiseCategory.setVisibility(View.GONE);
        ivDifficultyWiseCategory.setBackgroundResource(R.drawable.down_arrow);
        isDifficultyWiseListVisible = false;
        tvDifficultyWiseCategory.setText(data.getDifficultyCategoryName());
        setDifficultyCategoryGraphText(data);
    }

    /**
     * Result callback of GetAnswerKeyReportTask; a null result opens nothing.
     */
    @Override
    public void getAnswerKeyReportData(AnswerKeyReportData answerKeyReportData) {
        if (answerKeyReportData != null) {
            showAnswerKeyReport(answerKeyReportData);
        }
    }

    /**
     * The report data is stored in the ModulePreferences singleton rather than put in the intent,
     * so AnswerKeyActivity must read it from there.
     */
    private void showAnswerKeyReport(AnswerKeyReportData answerKeyReportData) {
        Intent intent = new Intent(this, AnswerKeyActivity.class);
        ModulePreferences.getInstance().setAnswerKeyReportData(answerKeyReportData);
        // The flag is cleared as soon as it is read, so a later answer-key row click opens with
        // "from_answerKey".
        if (hitViewDetailAnswerKey) {
            hitViewDetailAnswerKey = false;
            intent.putExtra("from_screen_key", "from_view_detail");
        } else {
            intent.putExtra("from_screen_key", "from_answerKey");
        }
        startActivity(intent);
    }

    /**
     * Adapter callback for a new subject pick: closes the dropdown and clears its flag, updates
     * the label, then redraws and re-animates the graph.
     */
    @Override
    public void onSubjectCategoryChanged(SubjectWiseAnalysisData data) {
        cvSubjectWiseCategory.setVisibility(View.GONE);
        ivSubjectWiseCategory.setBackgroundResource(R.drawable.down_arrow);
        isSubjectWiseListVisible = false;
        tvSubjectWiseCategory.setText(data.getCategoryName());
        setSubjectWiseGraph(data);
    }


    /**
     * GetTestData success callback; finishing removes this report from the back stack once the
     * similar test's data is loaded.
     */
    @Override
    public void onSuccess() {
        finish();
    }
}
