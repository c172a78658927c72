/*
 * Shows a test's answer key as generated HTML in a WebView and lets the user narrow the questions
 * through a filter dialog. On creation it reads the report data from the ModulePreferences
 * singleton, groups the questions into label-to-list maps by status, subject, answering pace and
 * difficulty, and renders the full list. The dialog reports each pick through onClickItem, which
 * stores the narrowed list and resets the lower filter levels; onFilterApplied then applies the
 * pace filter and re-renders. The page calls back through a JavaScript bridge with an index into
 * the last rendered list to open the detail screen.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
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
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.AnswerKeyReportData;
import com.Mivinex.neetaiimspreparation.jeejuvetus.utils.HTML_Utils;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AnswerKeyActivity extends AppCompatActivity implements AnswerKeyFilterAdapter.FilterClickListener, FilterDialogFragment.FilterDialogListener {


    private WebView answer_key_web_view;
    private RelativeLayout filter_layout;


    /**
     * Only flipped by onClickingFilterDropDown; nothing in this class reads it.
     */
    private boolean isFilterContentVisible = false;
    private ImageView back;
    private TextView tvHeader;
    private TextView tvSubHeader;
    private TextView no_question_found;

    private AnswerKeyReportData answerKeyReportData;

    /**
     * Labels of the current filter choices, where "All" means no restriction at that level;
     * setData sets all four to "All", and resetFilter nulls the first three before calling
     * setData.
     */
    private String selectedAnswer;
    private String selectedSubject;
    private String selectedDifficultyLevel;
    private String selectedAnswerPace = "All";

    /**
     * Each map goes from a filter label to the questions with that label, always with an "All"
     * entry holding the full list; the dialog receives them to build its options.
     */
    private HashMap<String, List<AnswerKeyModel>> answerFilterList = new HashMap<>();
    private HashMap<String, List<AnswerKeyModel>> answerPaceFilterList = new HashMap<>();
    private HashMap<String, List<AnswerKeyModel>> subjectFilterList = new HashMap<>();
    private HashMap<String, List<AnswerKeyModel>> difficultyLevel = new HashMap<>();

    private List<AnswerKeyModel> selectedAnswerKeyModel;
    private List<AnswerKeyModel> selectedSubjectKeyModel;
    private List<AnswerKeyModel> selectedDifficultyLevelKeyModel;
    /**
     * Questions left after the last status, subject or difficulty pick; applyFilter narrows this
     * further by pace before rendering.
     */
    private List<AnswerKeyModel> afterFilterAnswerKeyModel;

    private FilterDialogFragment filterDialogFragment;

    /**
     * Values checked against this extra are "from_view_detail", which also selects the detailed
     * layout, and "from_answerKey", which only changes the header text.
     */
    public static final String FROM_SCREEN_KEY = "from_screen_key";
    public static final String ANSWER_DATA_KEY = "answer_data_key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // change layout according to intent from diffrent screen

        if (getIntent().getStringExtra(FROM_SCREEN_KEY).equalsIgnoreCase("from_view_detail")) {
            setContentView(R.layout.activity_view_detailed_answer_key);
        } else {
            setContentView(R.layout.activity_answer_key);
        }

        // The report data must already be stored in the singleton; afterFilterAnswerKeyModel
        // starts as the full list, so the first render shows every question.
        answerKeyReportData = ModulePreferences.getInstance().getAnswerKeyReportData();
        afterFilterAnswerKeyModel = answerKeyReportData.getAnswerKeyModelList();

        // Views must be found before setListeners and setData, which use them.
        findViews();
        UtilCommon.setConfigurations(this);
        new PreventScreenCapture(this);
        setListeners();

        // If building the filter maps or the page throws, the screen shows a toast and closes
        // rather than staying half-initialised.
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
     * Returns to the unfiltered state and runs setData again, which rebuilds the maps under the
     * same keys, sets every selection back to "All" and re-renders the full list.
     */
    private void resetFilter() {
        selectedAnswerPace = "All";
        afterFilterAnswerKeyModel = answerKeyReportData.getAnswerKeyModelList();
        selectedAnswer = null;
        selectedSubject = null;
        selectedDifficultyLevel = null;

        try {
            setData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fast path: when nothing was narrowed (same size as the full list) and pace is "All", the
     * list is rendered as is. Otherwise each question passes if its attempted time flag matches
     * the pace case-insensitively, or always when pace is "All". For example, a subject pick
     * leaving 12 of 40 questions with pace "All" renders all 12, while pace "Fast" keeps only
     * those flagged "Fast".
     */
    private void applyFilter() {

        // A HashSet collapses questions that compare equal, and its iteration order sets the order
        // of the list rendered below.
        Set<AnswerKeyModel> filteredList = new HashSet<>();

        if (afterFilterAnswerKeyModel.size() == answerKeyReportData.getAnswerKeyModelList().size() && selectedAnswerPace.equalsIgnoreCase("All")) {
            updateWebData(afterFilterAnswerKeyModel);
        } else {

            for (AnswerKeyModel answerKeyModel : afterFilterAnswerKeyModel) {
                if (answerKeyModel.getAttempted_time_flag().equalsIgnoreCase(selectedAnswerPace)) {
                    filteredList.add(answerKeyModel);
                } else if (selectedAnswerPace.equalsIgnoreCase("All")) {
                    filteredList.add(answerKeyModel);
                }
            }
            updateWebData(new ArrayList<>(filteredList));
        }
    }


    private void onClickingFilterDropDown() {
        isFilterContentVisible = !isFilterContentVisible;
    }


    /**
     * Header text depends on the screen that opened this activity.
     */
    private void setData() throws Exception {
        tvSubHeader.setVisibility(View.VISIBLE);
        if (getIntent().getStringExtra(FROM_SCREEN_KEY).equalsIgnoreCase("from_view_detail") || getIntent().getStringExtra(FROM_SCREEN_KEY).equalsIgnoreCase("from_answerKey")) {
            tvHeader.setText("Answer Key");
            tvSubHeader.setText("View solutions in detail");
        } else {
            tvHeader.setText("Subject wise analysis");
            tvSubHeader.setText("Identify your weak and strong areas in all Subjects");
        }

        answerFilterList.put("All", answerKeyReportData.getAnswerKeyModelList());
        // Only statuses with at least one matching question get an entry. A status containing
        // "Answer" is stored under a plural key, so "Correct Answer" becomes "Correct Answers".
        for (String status : answerKeyReportData.getQuestionTypeList()) {
            List<AnswerKeyModel> filterListForSpecificStatus = new ArrayList<>();
            for (AnswerKeyModel answerKeyModel : answerKeyReportData.getAnswerKeyModelList()) {
                if (answerKeyModel.getQuestionStatus().equals(status)) {
                    filterListForSpecificStatus.add(answerKeyModel);
                }
            }
            if (filterListForSpecificStatus.size() > 0) {

                if (status.contains("Answer")) {
                    status = status.replace("Answer", "Answers");
                }

                answerFilterList.put(status, filterListForSpecificStatus);
            }
        }

        // add subject
        subjectFilterList.put("All", answerKeyReportData.getAnswerKeyModelList());
        for (String subject : answerKeyReportData.getSubjectList()) {
            List<AnswerKeyModel> filterListForSpecificSubject = new ArrayList<>();
            for (AnswerKeyModel answerKeyModel : answerKeyReportData.getAnswerKeyModelList()) {
                // Questions with no subject are left out of every subject group but stay in "All".
                if (answerKeyModel.getSubject() != null && answerKeyModel.getSubject().equals(subject)) {
                    filterListForSpecificSubject.add(answerKeyModel);
                }
            }
            if (filterListForSpecificSubject.size() > 0) {
                subjectFilterList.put(subject, filterListForSpecificSubject);
            }
        }


        // add answer pace
        answerPaceFilterList.put("All", answerKeyReportData.getAnswerKeyModelList());
        for (String answerPace : answerKeyReportData.getAnswerPaceList()) {
            List<AnswerKeyModel> filterListForSpecificPace = new ArrayList<>();
            for (AnswerKeyModel answerKeyModel : answerKeyReportData.getAnswerKeyModelList()) {
                // Matching here is exact and case-sensitive, unlike the case-insensitive pace
                // match in applyFilter.
                if (answerKeyModel.getAttempted_time_flag().equals(answerPace)) {
                    filterListForSpecificPace.add(answerKeyModel);
                }
            }
            if (filterListForSpecificPace.size() > 0) {
                answerPaceFilterList.put(answerPace, filterListForSpecificPace);
            }
        }

        // add difficultyLevelList
        difficultyLevel.put("All", answerKeyReportData.getAnswerKeyModelList());
        for (String difficultyLevelName : answerKeyReportData.getDifficultyLevelList()) {
            List<AnswerKeyModel> filterListForSpecificDifficultyLevel = new ArrayList<>();
            for (AnswerKeyModel answerKeyModel : answerKeyReportData.getAnswerKeyModelList()) {
                if (answerKeyModel.getDifficulty_name().equals(difficultyLevelName)) {
                    filterListForSpecificDifficultyLevel.add(answerKeyModel);
                }
            }
            if (filterListForSpecificDifficultyLevel.size() > 0) {
                difficultyLevel.put(difficultyLevelName, filterListForSpecificDifficultyLevel);
            }
        }


        selectedAnswer = "All";
        selectedSubject = "All";
        selectedDifficultyLevel = "All";
        selectedAnswerPace = "All";


        // update web data
        answer_key_web_view.setLongClickable(true);

        // Consuming the long press stops the WebView's default long-press handling, such as text
        // selection.
        answer_key_web_view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {

                return true;
            }
        });
        setWebView(answer_key_web_view);

        // Renders whatever afterFilterAnswerKeyModel holds: the full list on first load and after
        // reset.
        updateWebData(afterFilterAnswerKeyModel);

    }


    /**
     * Last list given to the page; the JavaScript bridge indexes into it, so it must always match
     * what is rendered.
     */
    private List<AnswerKeyModel> latestList;

    /**
     * A null or empty list hides the WebView and shows the empty message instead. Otherwise the
     * HTML is built from the list and loaded against the constant base URL, so relative links in
     * the page resolve against that server.
     */
    private void updateWebData(List<AnswerKeyModel> list) {
        latestList = list;
        if (list == null || list.size() == 0) {
            no_question_found.setVisibility(View.VISIBLE);
            answer_key_web_view.setVisibility(View.GONE);
        } else {
            no_question_found.setVisibility(View.GONE);
            answer_key_web_view.setVisibility(View.VISIBLE);

            answer_key_web_view.loadDataWithBaseURL(PPUConstants.JuvetusServerUrl1, HTML_Utils.answerKey(list), "text/html", "UTF-8", "");
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setWebView(WebView webView) {
        // JavaScript is needed for the page to call the AndroidMsg bridge added below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.requestFocus();
        webView.setClickable(false);
        webView.setLongClickable(false);
        webView.setFocusableInTouchMode(true);
        webView.setFocusable(true);


        // Scale 1 together with overview mode and a wide viewport makes the page fit the screen
        // width at first.
        webView.setInitialScale(1);
        webView.setScrollbarFadingEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setBackgroundColor(Color.WHITE);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);


        // These later calls override the earlier ones, so scrollbars end up enabled and zoom
        // support on.
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

        // Page script reaches getValue as AndroidMsg.getValue.
        webView.addJavascriptInterface(new WebAppInterface(), "AndroidMsg");

        webView.setOnTouchListener(new View.OnTouchListener() {
            float m_downX;

            public boolean onTouch(View v, MotionEvent event) {
                // Consuming multi-finger events keeps pinch gestures from reaching the WebView.
                if (event.getPointerCount() > 1) {
                    //Multi touch detected
                    return true;
                }


                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // Remembers where the finger went down so later events can reuse that X.
                        m_downX = event.getX();
                        break;


                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_MOVE:

                        // keep horizontal position fixed to block sideways scrolling
                        event.setLocation(m_downX, event.getY());
                        break;

                    default:
                        break;
                }

                // Returning false passes the adjusted event on, so the WebView still handles
                // vertical scrolling.
                return false;
            }
        });

    }


    /**
     * Only back and filter_layout are registered in setListeners; the apply and reset ids are
     * matched here as well.
     */
    private View.OnClickListener onClickListener = view -> {
        if (view.getId() == R.id.tvApplyFilter) {
            onClickingFilterDropDown();
            applyFilter();


        } else if (view.getId() == R.id.tvResetFilter) {
            resetFilter();
        } else if (view.getId() == R.id.back) {
            onBackPressed();
        } else if (view.getId() == R.id.filter_layout) {

            // A new dialog is created on each tap with the current maps, selections and narrowed
            // lists, and kept in a field because onClickItem calls back into it.
            filterDialogFragment = FilterDialogFragment.newInstance(AnswerKeyActivity.class.getName(), answerFilterList, subjectFilterList, answerPaceFilterList, difficultyLevel, selectedAnswer, selectedSubject, selectedDifficultyLevel, selectedAnswerPace, afterFilterAnswerKeyModel, answerKeyReportData, selectedAnswerKeyModel, selectedSubjectKeyModel, selectedDifficultyLevelKeyModel);

            filterDialogFragment.show(getSupportFragmentManager(), FilterDialogFragment.class.getName());
        }
    };

    /**
     * Bridge object exposed to the page's JavaScript.
     */
    public class WebAppInterface {

        /**
         * Methods marked with JavascriptInterface run on a WebView thread, not the main thread.
         * The position string is parsed as an index into latestList, and the question is sent as a
         * Parcelable extra to the detail screen.
         */
        @JavascriptInterface
        public void getValue(String position) {


            Intent intent = new Intent(AnswerKeyActivity.this, AnswerKeyViewDetailActivity.class);

            intent.putExtra("view_explanation_data", (Parcelable) latestList.get(Integer.parseInt(position)));

            startActivity(intent);

        }
    }

    /**
     * Filter levels are ordered as type 1 status, 2 subject, 3 difficulty, 4 pace. A pick at one
     * level stores its narrowed list and resets every lower level to "All", then asks the dialog
     * to rebuild those lower options from that list; for example, a subject pick keeps the status
     * choice but clears difficulty and pace. Other type values change nothing.
     * filterDialogFragment is only set when the dialog is opened from filter_layout, so these
     * callbacks assume it was opened there first.
     */
    @Override
    public void onClickItem(List<AnswerKeyModel> listOfQuestions, String selectedFilter, int filterType) {
        switch (filterType) {
            case 1:
                afterFilterAnswerKeyModel = listOfQuestions;
                selectedAnswerKeyModel = listOfQuestions;
                selectedAnswer = selectedFilter;
                selectedSubject = "All";
                selectedDifficultyLevel = "All";
                selectedAnswerPace = "All";
                filterDialogFragment.handleAnswerKeyAnswersFilter(selectedFilter, listOfQuestions, answerKeyReportData, "All", "All", "All");

                break;
            case 2:
                afterFilterAnswerKeyModel = listOfQuestions;
                selectedSubjectKeyModel = listOfQuestions;
                selectedSubject = selectedFilter;
                selectedDifficultyLevel = "All";
                selectedAnswerPace = "All";
                filterDialogFragment.handleAnswerKeySubjectAdapter(selectedFilter, listOfQuestions, answerKeyReportData, "All", "All");
                break;
            case 3:
                afterFilterAnswerKeyModel = listOfQuestions;
                selectedDifficultyLevelKeyModel = listOfQuestions;
                selectedDifficultyLevel = selectedFilter;
                selectedAnswerPace = "All";
                filterDialogFragment.handleAnswerKeyDifficultyLevelFilter(selectedFilter, listOfQuestions, answerKeyReportData, "All");
                break;
            case 4:
                afterFilterAnswerKeyModel = listOfQuestions;
                selectedAnswerPace = selectedFilter;
                // Pace is the last level, so no lower filters need resetting; the pace filter
                // itself is applied later by applyFilter.
                filterDialogFragment.handleAnswerKeyAnsweringPaceFilter(selectedFilter);
                break;
        }
    }

    /**
     * Called when the dialog applies its choices; the current narrowed list is filtered by pace
     * and rendered.
     */
    @Override
    public void onFilterApplied() {
        applyFilter();
    }

    /**
     * Called when the dialog is reset; restores the unfiltered list.
     */
    @Override
    public void onResetFilter() {
        resetFilter();
    }
}
