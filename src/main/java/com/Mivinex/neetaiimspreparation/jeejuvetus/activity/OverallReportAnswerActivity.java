/*
 * Shows an answer key report as HTML in a WebView and lets the user narrow it by answer status,
 * subject, question type, difficulty and answering pace. onCreate loads the report from
 * ModulePreferences. setData groups its questions into one map per filter category and renders
 * them. A FilterDialogFragment opened from the filter bar reports back through onClickItem,
 * onFilterApplied and onResetFilter, which update afterFilterAnswerKeyModel and the selected
 * values. updateWebData then re-renders and records latestList, which the page's JavaScript bridge
 * indexes to open one question's detail screen.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.jeejuvetus.ModulePreferences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.AnswerKeyFilterAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.dialogfragment.FilterDialogFragment;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.AnswerKeyModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.OverallAnswerKeyReportData;
import com.Mivinex.neetaiimspreparation.jeejuvetus.utils.HTML_Utils;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements both filter listener interfaces so the filter dialog and its adapter can report
 * choices, apply and reset back to this screen.
 */
public class OverallReportAnswerActivity extends AppCompatActivity implements AnswerKeyFilterAdapter.FilterClickListener, FilterDialogFragment.FilterDialogListener {

    /**
     * Intent extra naming the calling screen; the value "from_view_detail" selects the detailed
     * layout in onCreate.
     */
    public static final String FROM_SCREEN_KEY = "from_screen_key";
    public static final String ANSWER_DATA_KEY = "answer_data_key";
    private ImageView back;
    private TextView tvHeader, tvSubHeader, no_question_found;
    private WebView answer_key_web_view;
    private RelativeLayout filter_layout;
    private boolean isFilterContentVisible = false;
    private OverallAnswerKeyReportData answerKeyReportData;
    /**
     * Current value chosen in each filter category, where "All" means no restriction; setData sets
     * all five to "All" before any pre-filter.
     */
    private String selectedAnswer, selectedSubject, selectedQuestionType, selectedDifficultyLevel, selectedAnswerPace = "All";
    /**
     * afterFilterAnswerKeyModel is the working list that applyFilter narrows by pace; the other
     * lists keep the result of each category choice and are passed back to the dialog each time it
     * opens.
     */
    private List<AnswerKeyModel> afterFilterAnswerKeyModel, selectedAnswerKeyModel, selectedSubjectKeyModel, selectedQuestionTypeModel, selectedDifficultyLevelKeyModel;
    /**
     * Each map goes from a filter value to the questions that have it, with "All" mapped to the
     * full list; setData fills them and the dialog receives them when opened.
     */
    private HashMap<String, List<AnswerKeyModel>> answerFilterList = new HashMap<>(), answerPaceFilterList = new HashMap<>(), subjectFilterList = new HashMap<>(), difficultyLevel = new HashMap<>(), questionTypeFilterList = new HashMap<>();
    private FilterDialogFragment filterDialogFragment;
    /**
     * The list most recently passed to updateWebData, kept so a position sent from the page's
     * JavaScript refers to the same rows that were rendered.
     */
    private List<AnswerKeyModel> latestList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fromScreen = getIntent().getStringExtra(FROM_SCREEN_KEY);
        // Any value other than "from_view_detail", compared ignoring case, gets the plain answer
        // layout.
        if (fromScreen.equalsIgnoreCase("from_view_detail")) {
            setContentView(R.layout.activity_overall_report_detailed_answer_key);
        } else {
            setContentView(R.layout.activity_overall_report_answer);
        }
        // The report is read from the ModulePreferences singleton rather than the intent, so it
        // must be stored there before this screen starts; the working list begins as the full
        // question list.
        answerKeyReportData = ModulePreferences.getInstance().getOverallAnswerKeyReportData();
        afterFilterAnswerKeyModel = answerKeyReportData.getAnswerKeyModelList();
        findViews();

        UtilCommon.setConfigurations(this);
        setListeners();
        // If building the filter maps or rendering throws, the user sees a toast and the screen
        // closes instead of showing a partial report.
        try {
            setData();
        } catch (Exception e) {
            Log.e("AnswerKeyActivity", e.getMessage());
            Toast.makeText(this, "Something went Wrong!", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void findViews() {
        back = findViewById(R.id.back);
        tvHeader = findViewById(R.id.tvHeader);
        tvSubHeader = findViewById(R.id.tvSubHeader);
        filter_layout = findViewById(R.id.filter_layout);
        answer_key_web_view = findViewById(R.id.answer_key_web_view);
        no_question_found = findViewById(R.id.no_question_found);
    }

    private void setListeners() {
        back.setOnClickListener(onClickListener);
        filter_layout.setOnClickListener(onClickListener);
    }

    /**
     * One listener serves the clickable views, dispatching on view id. Tapping the filter bar
     * creates a new dialog from the current maps, selections and per-category results and keeps it
     * in filterDialogFragment, which onClickItem later calls back into.
     */
    private View.OnClickListener onClickListener = (view) -> {
        if (view.getId() == R.id.tvApplyFilter) {
            onClickingFilterDropDown();
            applyFilter();
        } else if (view.getId() == R.id.tvResetFilter) {
            resetFilter();
        } else if (view.getId() == R.id.back) {
            onBackPressed();
        } else if (view.getId() == R.id.filter_layout) {
            filterDialogFragment = FilterDialogFragment.newInstance(OverallReportAnswerActivity.class.getName(), answerFilterList,
                    subjectFilterList, questionTypeFilterList, answerPaceFilterList, difficultyLevel, selectedAnswer, selectedSubject, selectedQuestionType,
                    selectedDifficultyLevel, selectedAnswerPace, afterFilterAnswerKeyModel, answerKeyReportData,
                    selectedAnswerKeyModel, selectedSubjectKeyModel, selectedQuestionTypeModel, selectedDifficultyLevelKeyModel);
            filterDialogFragment.show(getSupportFragmentManager(),
                    FilterDialogFragment.class.getName());
        }
    };

    /**
     * Restores the full question list and clears the selections; setData then rebuilds the maps,
     * sets every selection back to "All" and re-renders. The intent's pre-filter extras were
     * removed on first use, so they do not apply again.
     */
    private void resetFilter() {
        selectedAnswerPace = "All";
        afterFilterAnswerKeyModel = answerKeyReportData.getAnswerKeyModelList();
        selectedAnswer = null;
        selectedSubject = null;
        selectedQuestionType = null;
        selectedDifficultyLevel = null;
        try {
            setData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Narrows the working list by answering pace and renders it. Example: with 30 questions
     * narrowed by subject to 12 and pace "All", all 12 are kept; with a pace chosen, only those
     * whose attempted time flag matches it ignoring case remain.
     */
    private void applyFilter() {
        // The set drops duplicate entries but does not keep list order, so filtered rows may
        // render in a different order than the report.
        Set<AnswerKeyModel> questionModels = new HashSet<>();
        // Shortcut when nothing is filtered: the working list is as long as the full list and pace
        // is "All", so it is rendered unchanged and in order.
        if (afterFilterAnswerKeyModel.size() == answerKeyReportData.getAnswerKeyModelList().size() && selectedAnswerPace.equalsIgnoreCase("All")) {
            updateWebData(afterFilterAnswerKeyModel);
            return;
        }
        for (AnswerKeyModel questionModel : afterFilterAnswerKeyModel) {
            if (questionModel.getAttempted_time_flag().equalsIgnoreCase(selectedAnswerPace)) {
                questionModels.add(questionModel);
            } else if (selectedAnswerPace.equalsIgnoreCase("All")) {
                questionModels.add(questionModel);
            }
        }
        updateWebData(new ArrayList<>(questionModels));
    }

    private void onClickingFilterDropDown() {
        isFilterContentVisible = !isFilterContentVisible;
    }

    /**
     * Builds the five filter maps from the full question list, resets every selection to "All",
     * applies an optional subject and difficulty pre-filter from the intent, then sets up the
     * WebView and renders the working list.
     */
    private void setData() throws Exception {
        tvHeader.setText("Answer Key");

        tvSubHeader.setVisibility(View.VISIBLE);
        tvSubHeader.setText("s simply dummy text of the printing and");

        // Each category follows one pattern: "All" maps to every question, and a listed value is
        // added only when at least one question matches, so the dialog never offers an empty
        // choice. put replaces an earlier entry under the same key, so a repeated call rebuilds
        // rather than duplicates.
        answerFilterList.put("All", answerKeyReportData.getAnswerKeyModelList());
        for (String answerType : answerKeyReportData.getAnswerTypeList()) {
            List<AnswerKeyModel> matchingAnswerKeyModels = new ArrayList<>();
            for (AnswerKeyModel answerKeyModel : answerKeyReportData.getAnswerKeyModelList()) {
                if (answerKeyModel.getQuestionStatus().equals(answerType)) {
                    matchingAnswerKeyModels.add(answerKeyModel);
                }
            }

            if (matchingAnswerKeyModels.size() > 0) {
                // Only the key is pluralised, so a status such as "Wrong Answer" is stored under
                // "Wrong Answers" while the questions keep the original status text.
                if (answerType.contains("Answer")) {
                    answerType = answerType.replace("Answer", "Answers");
                }
                answerFilterList.put(answerType, matchingAnswerKeyModels);
            }
        }

        questionTypeFilterList.put("All", answerKeyReportData.getAnswerKeyModelList());
        for (String questionType : answerKeyReportData.getQuestionTypeList()) {
            List<AnswerKeyModel> matchingAnswerKeyModels = new ArrayList<>();
            for (AnswerKeyModel answerKeyModel : answerKeyReportData.getAnswerKeyModelList()) {
                // Questions with no question type are skipped here and appear only under "All".
                if (answerKeyModel.getQuestionType() != null) {
                    if (answerKeyModel.getQuestionType().equals(questionType)) {
                        matchingAnswerKeyModels.add(answerKeyModel);
                    }
                }
            }
            if (matchingAnswerKeyModels.size() > 0) {
                questionTypeFilterList.put(questionType, matchingAnswerKeyModels);
            }
        }

        subjectFilterList.put("All", answerKeyReportData.getAnswerKeyModelList());
        for (String subject : answerKeyReportData.getSubjectList()) {
            List<AnswerKeyModel> matchingAnswerKeyModels = new ArrayList<>();
            for (AnswerKeyModel answerKeyModel : answerKeyReportData.getAnswerKeyModelList()) {
                // Questions with no subject are skipped here and appear only under "All".
                if (answerKeyModel.getSubject() != null) {
                    if (answerKeyModel.getSubject().equals(subject)) {
                        matchingAnswerKeyModels.add(answerKeyModel);
                    }
                }

            }
            if (matchingAnswerKeyModels.size() > 0) {
                subjectFilterList.put(subject, matchingAnswerKeyModels);
            }
        }

        answerPaceFilterList.put("All", answerKeyReportData.getAnswerKeyModelList());
        for (String answerPace : answerKeyReportData.getAnswerPaceList()) {
            List<AnswerKeyModel> matchingAnswerKeyModels = new ArrayList<>();
            for (AnswerKeyModel answerKeyModel : answerKeyReportData.getAnswerKeyModelList()) {
                if (answerKeyModel.getAttempted_time_flag().equals(answerPace)) {
                    matchingAnswerKeyModels.add(answerKeyModel);
                }
            }
            if (matchingAnswerKeyModels.size() > 0) {
                answerPaceFilterList.put(answerPace, matchingAnswerKeyModels);
            }
        }

        difficultyLevel.put("All", answerKeyReportData.getAnswerKeyModelList());
        for (String difficulty_name : answerKeyReportData.getDifficultyLevelList()) {
            List<AnswerKeyModel> matchingAnswerKeyModels = new ArrayList<>();
            for (AnswerKeyModel answerKeyModel : answerKeyReportData.getAnswerKeyModelList()) {
                if (answerKeyModel.getDifficulty_name().equals(difficulty_name)) {
                    matchingAnswerKeyModels.add(answerKeyModel);
                }
            }
            if (matchingAnswerKeyModels.size() > 0) {
                difficultyLevel.put(difficulty_name, matchingAnswerKeyModels);
            }
        }

        selectedQuestionType = "All";
        selectedAnswer = "All";
        selectedSubject = "All";
        selectedDifficultyLevel = "All";
        selectedAnswerPace = "All";

        // Pre-filter by subject and difficulty when the caller passed both; the extras are consumed once
        if (getIntent() != null &&
                getIntent().getStringExtra("CategoryNameFilterValue") != null
                && getIntent().getStringExtra("SubjectNameFilterValue") != null) {
            selectedDifficultyLevel = getIntent().getStringExtra("CategoryNameFilterValue");
            selectedSubject = getIntent().getStringExtra("SubjectNameFilterValue");
            List<AnswerKeyModel> list = new ArrayList<>();
            for (int i = 0; i < answerKeyReportData.getAnswerKeyModelList().size(); i++) {
                // Both conditions must hold, each compared ignoring case, so a question is kept
                // only if it has both the passed subject and the passed difficulty.
                if (answerKeyReportData.getAnswerKeyModelList().get(i).getSubject().equalsIgnoreCase(selectedSubject) &&
                        answerKeyReportData.getAnswerKeyModelList().get(i).getDifficulty_name().equalsIgnoreCase(selectedDifficultyLevel)) {
                    list.add(answerKeyReportData.getAnswerKeyModelList().get(i));
                }
            }
            afterFilterAnswerKeyModel = list;
            getIntent().removeExtra("CategoryNameFilterValue");
            getIntent().removeExtra("SubjectNameFilterValue");
        }

        // Settings, the bridge and the touch listener are applied on every call, including each
        // reset.
        setWebView(answer_key_web_view);
        updateWebData(afterFilterAnswerKeyModel);
    }

    /**
     * Records the list before anything else so the JavaScript bridge indexes what is on screen; a
     * null or empty list swaps the WebView for the no-question message instead of loading a page.
     */
    private void updateWebData(List<AnswerKeyModel> filterModelList) {
        latestList = filterModelList;
        if (filterModelList == null || filterModelList.size() == 0) {
            no_question_found.setVisibility(View.VISIBLE);
            answer_key_web_view.setVisibility(View.GONE);
            return;
        }
        no_question_found.setVisibility(View.GONE);
        answer_key_web_view.setVisibility(View.VISIBLE);
        // The HTML comes from HTML_Utils.answerKeyForOverall and uses the server URL as base, so
        // relative links in it resolve against that server.
        answer_key_web_view.loadDataWithBaseURL(PPUConstants.ServerUrl, HTML_Utils.answerKeyForOverall(filterModelList), "text/html", "UTF-8", "");
    }


    @SuppressLint("ClickableViewAccessibility")
    private void setWebView(WebView web_view) {
        @SuppressLint("SetJavaScriptEnabled")
        WebSettings webSetting = web_view.getSettings();
        webSetting.setJavaScriptEnabled(true);

        // Page script calls AndroidMsg.getValue with a row position to open that question's detail
        // screen.
        web_view.addJavascriptInterface(new WebAppInterface(), "AndroidMsg");

        web_view.setHorizontalScrollBarEnabled(false);

        // Lock horizontal movement to the x position of the initial touch
        web_view.setOnTouchListener(new View.OnTouchListener() {
            float m_downX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Gestures with two or more pointers are consumed here, so the WebView never
                // receives them and pinch zoom has no effect.
                if (event.getPointerCount() > 1) {
                    return true;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        m_downX = event.getX();
                        break;
                    }
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        // Rewriting x to the down position keeps horizontal distance at zero while
                        // vertical scrolling still works; returning false passes the altered event
                        // on to the WebView.
                        event.setLocation(m_downX, event.getY());
                        break;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Called by the filter dialog when a value is picked; filterPosition selects the category and
     * other values are ignored. Each choice resets later categories to "All" and asks the dialog
     * to refresh them: answer type resets all others, subject resets question type, difficulty and
     * pace, question type resets difficulty and pace, difficulty resets pace, pace resets none.
     * filterDialogFragment is set only when the filter bar is tapped, so this must follow that.
     */
    @Override
    public void onClickItem(List<AnswerKeyModel> filterModelList, String filterValue, int filterPosition) {
        switch (filterPosition) {
            // answer type filter
            case 1:
                afterFilterAnswerKeyModel = filterModelList;
                selectedAnswerKeyModel = filterModelList;
                selectedAnswer = filterValue;
                selectedQuestionType = "All";
                selectedSubject = "All";
                selectedDifficultyLevel = "All";
                selectedAnswerPace = "All";
                filterDialogFragment.handleOverallReportAnswersFilter(filterValue, filterModelList, answerKeyReportData, "All", "All", "All", "All");
                break;

            // subject filter
            case 2:
                afterFilterAnswerKeyModel = filterModelList;
                selectedSubjectKeyModel = filterModelList;
                selectedSubject = filterValue;
                selectedQuestionType = "All";
                selectedDifficultyLevel = "All";
                selectedAnswerPace = "All";
                filterDialogFragment.handleOverallReportSubjectAdapter(filterValue, filterModelList, answerKeyReportData, "All", "All", "All");
                break;

            // difficulty level filter
            case 3:
                afterFilterAnswerKeyModel = filterModelList;
                selectedDifficultyLevelKeyModel = filterModelList;
                selectedDifficultyLevel = filterValue;
                selectedAnswerPace = "All";
                filterDialogFragment.handleOverallReportDifficultyLevelFilter(filterValue, filterModelList, answerKeyReportData, "All");
                break;

            // answering pace filter
            case 4:
                // Only the working list and pace selection change here; narrowing by pace happens
                // later in applyFilter.
                afterFilterAnswerKeyModel = filterModelList;
                selectedAnswerPace = filterValue;
                filterDialogFragment.handleAnswerKeyAnsweringPaceFilter(filterValue);
                break;

            // question type filter
            case 5:
                afterFilterAnswerKeyModel = filterModelList;
                selectedQuestionTypeModel = filterModelList;
                selectedQuestionType = filterValue;
                selectedDifficultyLevel = "All";
                selectedAnswerPace = "All";
                filterDialogFragment.handleOverallReportQuestionTypeFilter(filterValue, filterModelList, answerKeyReportData, "All", "All");
                break;
        }

    }

    @Override
    public void onFilterApplied() {
        applyFilter();
    }

    @Override
    public void onResetFilter() {
        resetFilter();
    }

    /**
     * Bridge object exposed to the page as AndroidMsg; its annotated method runs on a WebView
     * background thread, not the UI thread.
     */
    public class WebAppInterface {
        @JavascriptInterface
        public void getValue(String positionSelected) {
            Intent newIntent = new Intent(OverallReportAnswerActivity.this, AnswerKeyViewDetailActivity.class);
            newIntent.putExtra("view_explanation_data", (Parcelable) latestList.get(Integer.parseInt(positionSelected)));
            startActivity(newIntent);
        }
    }
}
