/*
 * Shows the score report for one finished test, using a ReportListWeeklyTestModel passed in the
 * launching intent: total score with a pie chart, a row per subject, a per-subject summary of
 * score against target, and answer counts. onCreate reads the extras before initView, because
 * initView's four set-up helpers all read the same report field and flags. Tapping the detail link
 * runs FetchWeeklyTestReportSubjectWiseAdvance, whose listener hands its result to workIntent,
 * which opens SubjectAnalysisPagerActivity or shows an error toast. Leaving the screen can start a
 * survey instead, depending on the shared state in PPUConstants.
 */
package com.Mivinex.neetaiimspreparation.TestReports;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Interface.ChangeWeeklyTestResultListener;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestReports.adapters.SubjectWiseAdapter;
import com.Mivinex.neetaiimspreparation.TestReports.adapters.SummaryAndSuggestionAdapter;
import com.Mivinex.neetaiimspreparation.TestReports.models.ExpertAdviceWeeklyModel;
import com.Mivinex.neetaiimspreparation.TestReports.models.ModelReportSubjectWise;
import com.Mivinex.neetaiimspreparation.TestReports.models.ModelSubjectWiseScore;
import com.Mivinex.neetaiimspreparation.TestReports.models.ReportListWeeklyTestModel;
import com.Mivinex.neetaiimspreparation.TestReports.models.ScoreInfoWeeklyTestModel;
import com.Mivinex.neetaiimspreparation.TestReports.models.SubjectWiseScoreWeeklyTestModel;
import com.Mivinex.neetaiimspreparation.TestReports.tasks.FetchWeeklyTestReportSubjectWiseAdvance;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.CustomPieChart.PieChart;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.surveymonkey.LASurveyMonkey;
import com.Mivinex.neetaiimspreparation.utility.BaseActivity;
import com.Mivinex.neetaiimspreparation.utility.PieChartUtility;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class MockTestReportActivity extends BaseActivity {

    private PieChart piechart_progress;
    private TextView scoreText,totalScore,subjectWiseViewDetail,tv_txt_subject_wise;
    private RecyclerView subjectWiseRecyclerView;
    RecyclerView expert_advice_recyclerview;
     private ArrayList<ModelSubjectWiseScore> subjectWiseScoresList;
    private SubjectWiseAdapter subjectWiseAdapter;
    /**
     * Starts as an empty model so the field is non-null when the intent has no extras at all;
     * onCreate replaces it with the "REPORT_MOCK_TEST" extra, and Bundle.get returns null when
     * that key is absent, in which case setPieChart and setQuestionStatusCount skip their work.
     */
    private ReportListWeeklyTestModel reportListWeeklyTestModel = new ReportListWeeklyTestModel();
    /**
     * Both flags only pick the toolbar title; isCustomTest is also forwarded to the detail screen.
     */
    private boolean isMockTest = false,isCustomTest = false;
    private TextView toolbar_txtt;
    private TextView text_performance,txt_score, txt_summary_suggestions;

    ImageView back_buttonn;
    /**
     * Sent with the report's assign id to the subject-wise fetch task when the detail link is
     * tapped.
     */
    private String resAutoId;
    private String language = "";
    private String paperType;
    private String paperId = "";
    private boolean isPredefinedTest = false;
    private SummaryAndSuggestionAdapter summaryAndSuggestionAdapter;
    private LinearLayout ll_expert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StaticUtilCommon.setFullSatusBarNewGradiantAndNav(this);
        setContentView(R.layout.activity_mock_test_report);
        // The content view must be set before this point, and again before the second call below,
        // which is given the root layout looked up by R.id.rel.
        new PreventScreenCapture(this);

        // Extras are copied into fields here, before initView runs, since every helper it calls
        // reads them.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null)
        {
            reportListWeeklyTestModel = (ReportListWeeklyTestModel) bundle.get("REPORT_MOCK_TEST");
            isMockTest = bundle.getBoolean("IS_MOCK_TEST_REPORT");
            isPredefinedTest = bundle.getBoolean("IS_PREDEFINED_TEST_REPORT");
            isCustomTest = bundle.getBoolean("IS_CUSTOM_TEST_REPORT");
            resAutoId = bundle.getString("RE_AUTO_ASSIGN_ID");
            paperType = bundle.getString("PAPER_TYPE");
            language = bundle.getString("language");
        }

        initView();
        RelativeLayout relativeLayout = findViewById(R.id.rel);
        new PreventScreenCapture(this,relativeLayout);

    }

    private void initView()
    {
        back_buttonn = findViewById(R.id.back_buttonn);
        // Created fresh on each initView so that setSubjectWiseRecyclerView, which only appends,
        // starts from an empty list.
        subjectWiseScoresList = new ArrayList<>();
        piechart_progress = findViewById(R.id.piechart_progress);
        scoreText = findViewById(R.id.score_text);
        totalScore = findViewById(R.id.total_score_text);
        subjectWiseRecyclerView = findViewById(R.id.subjectwise_recycler_view);
        expert_advice_recyclerview = findViewById(R.id.expert_advice_recyclerview);


        subjectWiseViewDetail = findViewById(R.id.subject_wise_view_detail_txt);
        subjectWiseViewDetail.setOnClickListener(onCLickListener);
        toolbar_txtt = findViewById(R.id.toolbar_txtt);
        text_performance = findViewById(R.id.text_performance);
        txt_score = findViewById(R.id.txt_score);
        ll_expert =  findViewById(R.id.ll_expert);
        tv_txt_subject_wise =  findViewById(R.id.tv_txt_subject_wise);
        txt_summary_suggestions =  findViewById(R.id.txt_summary_suggestions);

        // Mock is checked first, so if both flags are true the mock title wins; with neither set
        // the generic result title is used.
        if(isMockTest)
            toolbar_txtt.setText(LanguageConstants.mock_test_result_analysis);
        else if(isCustomTest)
            toolbar_txtt.setText(LanguageConstants.my_test_result_analysis);
        else
            toolbar_txtt.setText(LanguageConstants.result_analysis);

        text_performance.setText(LanguageConstants.score);
        txt_score.setText(LanguageConstants.score);
        tv_txt_subject_wise.setText(LanguageConstants.subject_wise_analysis);
        subjectWiseViewDetail.setText(LanguageConstants.view_detailed_subject_analysis);
        txt_summary_suggestions.setText(LanguageConstants.summary_suggestions);

        // These helpers are independent of each other but all depend on reportListWeeklyTestModel
        // having been set in onCreate.
        setPieChart();
        setSubjectWiseRecyclerView();
        setSummaryRecyclerView();
        setQuestionStatusCount();
        // Routes the toolbar back arrow through onBackPressed so the survey check there also
        // applies to it.
        back_buttonn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setQuestionStatusCount()
    {
        if(reportListWeeklyTestModel!=null)
        {
            ScoreInfoWeeklyTestModel scoreInfoWeeklyTestModel = reportListWeeklyTestModel.getScoreInfoWeeklyTestModel();

            TextView tvCorrect = findViewById(R.id.textView1);
            TextView tvIncorrect = findViewById(R.id.textView6);
            TextView tvSkipped = findViewById(R.id.textView4);

            // Each label is the count, a space, then the localized text, e.g. 45 correct questions
            // gives "45 " followed by the correct-answers label; the space-separated string is
            // what setTwoStringsWithDiffFonts receives along with "Space".
            String correctAnswer = scoreInfoWeeklyTestModel.getCorrect_que() + " " + LanguageConstants.correct_answers;
            String partialAnswer = scoreInfoWeeklyTestModel.getPartial_correct() + " " + LanguageConstants.partial_answer;
            String incorrectAnswer = scoreInfoWeeklyTestModel.getIncorrect_que() + " " + LanguageConstants.incorrect_answer;
            String skippedAnswer = scoreInfoWeeklyTestModel.getSkipped_que() + " " + LanguageConstants.question_skipped;

            tvCorrect.setText(StaticUtilCommon.setTwoStringsWithDiffFonts(R.color.black,this,correctAnswer,true,"Space"));
            tvIncorrect.setText(StaticUtilCommon.setTwoStringsWithDiffFonts(R.color.black,this,incorrectAnswer,true,"Space"));
            tvSkipped.setText(StaticUtilCommon.setTwoStringsWithDiffFonts(R.color.black,this,skippedAnswer,true,"Space"));
        }
    }

    private void setPieChart() {
        if(reportListWeeklyTestModel!=null)
        {
            ScoreInfoWeeklyTestModel scoreInfoWeeklyTestModel = reportListWeeklyTestModel.getScoreInfoWeeklyTestModel();
            double score;
            // The score is truncated toward zero for display, e.g. 132.75 shows "132" and -3.5
            // shows "-3".
            if(scoreInfoWeeklyTestModel.getScore_obtained() != 0)
            {
                score = scoreInfoWeeklyTestModel.getScore_obtained();

            }
            else {
                score = 0;
            }

            // The total is shown as a slash and its integer part, e.g. 180.0 becomes "/180",
            // placed next to scoreText.
            int totalScore = (int) (double) scoreInfoWeeklyTestModel.getTotal_score();
            this.totalScore.setText(("/"+totalScore));

            this.scoreText.setText(String.valueOf((int) score));
            // The chart receives the correct, incorrect and skipped counts as strings, in that
            // order.
            PieChartUtility.setPieChatthinCircle(piechart_progress, String.valueOf(scoreInfoWeeklyTestModel.getCorrect_que()),String.valueOf(scoreInfoWeeklyTestModel.getIncorrect_que()),String.valueOf(scoreInfoWeeklyTestModel.getSkipped_que()));
        }

    }

    /**
     * Copies each subject score from the report into a ModelSubjectWiseScore whose numeric fields
     * are turned into strings for SubjectWiseAdapter.
     */
    private void setSubjectWiseRecyclerView() {

        ArrayList<SubjectWiseScoreWeeklyTestModel> subjectWiseScoreWeeklyTestModels;
        subjectWiseScoreWeeklyTestModels = reportListWeeklyTestModel.getSubjectWiseScoreWeeklyTestModels();

        for(int i=0;i<subjectWiseScoreWeeklyTestModels.size();i++)
        {
            SubjectWiseScoreWeeklyTestModel subjectWiseScoreWeeklyTestModel = subjectWiseScoreWeeklyTestModels.get(i);
            ModelSubjectWiseScore modelSubjectWiseScore = new ModelSubjectWiseScore();
            modelSubjectWiseScore.setColor_code(subjectWiseScoreWeeklyTestModel.getColor_code());
            modelSubjectWiseScore.setGet_score(String.valueOf(subjectWiseScoreWeeklyTestModel.getScore_obtained()));
            modelSubjectWiseScore.setSubject_id(String.valueOf(subjectWiseScoreWeeklyTestModel.getSubject_id()));
            modelSubjectWiseScore.setSubject_name(subjectWiseScoreWeeklyTestModel.getSubject_name());
            modelSubjectWiseScore.setTotal_score(String.valueOf(subjectWiseScoreWeeklyTestModel.getTotal_score()));
            modelSubjectWiseScore.setImageUrl(String.valueOf(subjectWiseScoreWeeklyTestModel.getSubject_icon()));

            subjectWiseScoresList.add(modelSubjectWiseScore);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        subjectWiseRecyclerView.setLayoutManager(layoutManager);
        // With no subjects the recycler gets a layout manager but no adapter, so it shows nothing.
        if(subjectWiseScoresList.size()>0) {
            subjectWiseAdapter = new SubjectWiseAdapter(this, subjectWiseScoresList);
            subjectWiseRecyclerView.setAdapter(subjectWiseAdapter);
        }

    }

    /**
     * Fills the summary section from the report's expert-advice entries, each of which packs
     * several subjects into comma-separated fields.
     */
    private void setSummaryRecyclerView()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        expert_advice_recyclerview.setLayoutManager(layoutManager);

        ArrayList<ExpertAdviceWeeklyModel> expertAdviceWeeklyModels = reportListWeeklyTestModel.getExpertAdviceWeeklyModels();


        // LinkedHashMap keeps subjects in the order they are first read; because it is keyed by
        // the cleaned name, a repeated subject replaces its earlier values while subjectList still
        // gets one entry per occurrence.
        LinkedHashMap<String,HashMap<String,String>> summaryMap = new LinkedHashMap<>();
        ArrayList<String> subjectList = new ArrayList<>();
        for(int i=0;i<expertAdviceWeeklyModels.size();i++)
        {
            ExpertAdviceWeeklyModel expertAdviceWeeklyModel = expertAdviceWeeklyModels.get(i);

            // Each field holds comma-separated values, one per subject, possibly wrapped in <b> tags
            String[] subjectName = expertAdviceWeeklyModel.getSubject_name().split(",");
            String[] myScore = expertAdviceWeeklyModel.getYour_score().split(",");
            String[] target = expertAdviceWeeklyModel.getTarget().split(",");
            String[] colorCode = expertAdviceWeeklyModel.getColor_code().split(",");

            // An entry is used only when name, score and target split into the same number of
            // parts. For example names "<b>Physics</b>,Chemistry", scores "40,55" and targets
            // "60,70" give Physics with YourScore 40 and Target 60, and Chemistry with 55 and 70;
            // a mismatched entry is skipped whole.
            if(subjectName.length == myScore.length && myScore.length == target.length) {
                for(int j=0;j<subjectName.length;j++)
                {
                    HashMap<String,String> summaryMapValue = new HashMap<>();
                    // Bold tags are removed from each part, so "<b>Physics</b>" and "Physics" end
                    // up as the same map key.
                    summaryMapValue.put("SubjectName",subjectName[j].replace("<b>","").replace("</b>",""));
                    summaryMapValue.put("ColorCode",colorCode[j].replace("<b>","").replace("</b>",""));
                    summaryMapValue.put("YourScore",myScore[j].replace("<b>","").replace("</b>",""));
                    summaryMapValue.put("Target",target[j].replace("<b>","").replace("</b>",""));
                    subjectList.add(subjectName[j].replace("<b>","").replace("</b>",""));
                    summaryMap.put(subjectName[j].replace("<b>","").replace("</b>",""),summaryMapValue);
                }
            }
        }
        // The expert section is shown only when at least one subject was parsed; otherwise it is
        // hidden.
        if(summaryMap.size() > 0)
        {
            ll_expert.setVisibility(View.VISIBLE);
            summaryAndSuggestionAdapter = new SummaryAndSuggestionAdapter(subjectList,summaryMap);
            expert_advice_recyclerview.setAdapter(summaryAndSuggestionAdapter);
        }
        else {
            ll_expert.setVisibility(View.GONE);
        }
    }

    /**
     * Only subjectWiseViewDetail is given this listener, and the id check limits it to that view.
     */
    private View.OnClickListener onCLickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if(view.getId() == R.id.subject_wise_view_detail_txt)
            {
                // The task gets the paper type, the report's assign id as a string and resAutoId;
                // its callback list goes straight to workIntent.
                new FetchWeeklyTestReportSubjectWiseAdvance(MockTestReportActivity.this, paperType,String.valueOf(reportListWeeklyTestModel.getAssign_auto_id()), resAutoId, new ChangeWeeklyTestResultListener() {
                    @Override
                    public void changeWeeklySubjectwiseReport(ArrayList<ModelReportSubjectWise> modelReportSubjectWiseArrayList) {
                        workIntent(modelReportSubjectWiseArrayList);
                    }
                });

            }
        }
    };


    /**
     * Opens the per-subject analysis when the fetched list has at least one item; a null or empty
     * list shows the generic error toast and the user stays on this screen.
     */
    private void workIntent(ArrayList<ModelReportSubjectWise> modelReportSubjectWise){

        if (modelReportSubjectWise != null &&  modelReportSubjectWise.size() > 0) {
            Intent detailAnalysisIntent = new Intent(this, SubjectAnalysisPagerActivity.class);
            detailAnalysisIntent.putExtra("SUBJECTWISE_REPORT", modelReportSubjectWise);
            // Always false from this screen; the predefined and custom flags and the language are
            // forwarded as received.
            detailAnalysisIntent.putExtra("isWeeklyTestAdvance",false);
            detailAnalysisIntent.putExtra("IS_PREDEFINED_TEST_REPORT",this.isPredefinedTest);
            detailAnalysisIntent.putExtra("IS_CUSTOM_TEST_REPORT",this.isCustomTest);
            detailAnalysisIntent.putExtra("language",language);
            this.startActivity(detailAnalysisIntent);
        }
        else{
            Custom_Toast.sucess_pop_up(this, LanguageConstants.something_went_wrong_text, 5, 0);
        }
    }

    /**
     * Only the first survey model is consulted. The screen closes when there are no surveys, when
     * that survey's display status is not 1, or when PPUConstants says the survey is complete;
     * otherwise the survey is started and this activity stays open.
     */
    @Override
    public void onBackPressed() {
        if(PPUConstants.surveyModels!=null && PPUConstants.surveyModels.size() > 0) {
            if (PPUConstants.surveyModels.get(0).getSurveyDisplayStatus().intValue() == 1) {
                if (!PPUConstants.IsSurveyComplete) {
                    LASurveyMonkey.getSurveyMonkeyInstance().takeSurvey( this);
                } else {
                    super.onBackPressed();
                }
            }else {
                super.onBackPressed();
            }
        }else {
            super.onBackPressed();
        }
    }
}
