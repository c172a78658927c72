/*
 * Shows the result summary of a finished previous-year paper or topic test and lets the user open
 * a question-wise breakdown. onCreate starts a 20-second timer and calls initView. initView reads
 * the intent extras, binds and labels the views, and asks GetReportDataPypTopic for the report
 * through a callback. When the callback delivers a ReportListModel, setPieChart,
 * setPracticeDataAdvance and setQuestionStatusCount fill the screen from its score info. Each
 * subject, with its chapters, is then copied into the shared static list report_list_subject_wise.
 * The report button passes the test identifiers on to PypTopicQuestionWiseReportActivity, and back
 * navigation may open a survey first.
 */
package com.Mivinex.neetaiimspreparation.TestReports;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.ChapterWiseScoreModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.ReportListModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.ScoreInfoModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.SubjectWiseScoreModel;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestReports.interfaces.IfaceReportDataAdvance;
import com.Mivinex.neetaiimspreparation.TestReports.models.ModelPypTopicReport;
import com.Mivinex.neetaiimspreparation.TestReports.models.ModelPypTopicReportChapterInfo;
import com.Mivinex.neetaiimspreparation.TestReports.tasks.GetReportDataPypTopic;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.CustomPieChart.PieChart;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.surveymonkey.LASurveyMonkey;
import com.Mivinex.neetaiimspreparation.utility.PieChartUtility;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Holds the views bound in initView and the report model delivered asynchronously; every method
 * that fills views reads reportListModel and does nothing while it is null.
 */
public class PypTopicTestReportActivity extends AppCompatActivity {


    private RelativeLayout partialCorrectLayout;
    private LinearLayout ll_partial_correct;
    private TextView txt_partial_correct;
    private TextView txt_total_question_skipped;
    private TextView score;
    private TextView time_allotted;
    private TextView time_taken;
    private TextView total_question_given;
    private TextView total_question_attempted;
    private TextView txt_correct_answer;
    private TextView txt_incorrect_answer;
    private TextView btn_reporttxt;
    private TextView scoreText;
    private TextView totalScore;
    private TextView title;
    private TextView textPerformance;

    private ImageView backButton;
    private TextView time_taken_txt;
    private TextView total_time_allot_txt;
    private TextView total_ques_txt;
    private TextView attempted_que_txt;
    private TextView correct_que_txt;
    private TextView wrong_que_txt;
    private TextView partial_correct_que_txt;
    private TextView score_que_txt;
    private TextView skipped_que_txt;
    /**
     * Read once from the intent in initView; they choose the title, the fetch call, the
     * performance label and the extras sent by the report button. If both are false, no report is
     * requested.
     */
    private boolean isprevYearTest, isTopicTest;
    /**
     * mTestAssignId identifies the attempt both for the fetch and for the question-wise screen;
     * language stays null unless the intent carries it.
     */
    private String mTestAssignId, language;
    /**
     * Static and public, so it is shared by every instance and outlives this activity; the report
     * callback appends one entry per subject, each carrying its own chapter rows.
     */
    public static ArrayList<ModelPypTopicReport> report_list_subject_wise = new ArrayList<>();
    /**
     * paperId stays null unless it is passed in, and it is only forwarded to the next screen;
     * topicName comes from the chapter_name extra.
     */
    private String paperId, topicName;
    private TextView txt_score;
    /**
     * Null until the report callback runs.
     */
    private ReportListModel reportListModel;
    private PieChart piechart_progress;
    private CountDownTimer countDownTimer;
    /**
     * Set to true by MyCountDownTimer once its 20 seconds run out.
     */
    private boolean is_timeFinish = false;
    /**
     * Comes from the courseID extra, or from saved preferences when that extra is absent; the
     * values 1, 2 and 4 select different titles and performance labels.
     */
    private int courseTypeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StaticUtilCommon.setFullSatusBarNewGradiantAndNav(this);
        setContentView(R.layout.activity_prev_year_test_report);
        // 20000 ms in total with a tick every 1000 ms, so is_timeFinish turns true about 20
        // seconds after the screen opens.
        countDownTimer = new PypTopicTestReportActivity.MyCountDownTimer(20000, 1000);
        countDownTimer.start();
        // Must run after setContentView, because it looks up views in the layout set above.
        initView();
        RelativeLayout main_layout = findViewById(R.id.rel);
        // Constructed with this activity and the root layout; the instance itself is not kept.
        PreventScreenCapture preventScreenCapture=new PreventScreenCapture(this,main_layout);
    }

    private void initView() {
        mTestAssignId = getIntent().getStringExtra("auto_assign_id");
        isprevYearTest = getIntent().getBooleanExtra("IS_PREVIOUS_YEAR_PAPER_KEY", false);
        isTopicTest = getIntent().getBooleanExtra("is_topic_live_lec", false);
        // chapter_name serves as the topic name in the title and is forwarded unchanged to the
        // question-wise screen.
        topicName = getIntent().getStringExtra("chapter_name");

            if (getIntent().hasExtra("language")) {
           language =getIntent().getStringExtra("language");
        }

            if (getIntent().hasExtra("paperId")) {
               paperId = getIntent().getStringExtra("paperId");
            }
        String course_id  = getIntent().getStringExtra("courseID");
        System.out.println("courseID- "+course_id);
        // A non-numeric courseID makes Integer.parseInt throw NumberFormatException, so the extra
        // must be a plain integer string such as "4".
        if(course_id!=null)
            courseTypeId= Integer.parseInt(course_id);
        else
            courseTypeId = SharedPrefrences.getUserCourseID(this);

        Log.e("PypTopicTestReport ", " paperId " + paperId);
        Log.e("PypTopicTestReport ", " language " + language);
        Log.e("PypTopicTestReport ", " courseTypeId " + courseTypeId);
        Log.e("PypTopicTestReport ", " topicName " + topicName);
        Log.e("PypTopicTestReport ", " isTopicTest " + isTopicTest);
        Log.e("PypTopicTestReport ", " isprevYearTest " + isprevYearTest);
        Log.e("PypTopicTestReport ", " mTestAssignId " + mTestAssignId);


        title = (TextView) findViewById(R.id.title);
        textPerformance = (TextView) findViewById(R.id.text_performance);
        piechart_progress = (PieChart) findViewById(R.id.piechart_progress);
        scoreText = (TextView) findViewById(R.id.score_text);
        totalScore = (TextView) findViewById(R.id.total_score_text);

        total_time_allot_txt = (TextView) findViewById(R.id.total_time_allot_txt);
        time_taken_txt = (TextView) findViewById(R.id.time_taken_txt);
        total_ques_txt = (TextView) findViewById(R.id.total_ques_txt);
        attempted_que_txt = (TextView) findViewById(R.id.attempted_que_txt);
        correct_que_txt = (TextView) findViewById(R.id.correct_que_txt);
        wrong_que_txt = (TextView) findViewById(R.id.wrong_que_txt);
        skipped_que_txt = (TextView) findViewById(R.id.skipped_que_txt);
        score_que_txt = (TextView) findViewById(R.id.score_que_txt);
        partial_correct_que_txt = (TextView) findViewById(R.id.partial_correct_que_txt);
        btn_reporttxt = (TextView) findViewById(R.id.btn_reporttxt);
        backButton = (ImageView) findViewById(R.id.button_back);
        partialCorrectLayout = (RelativeLayout) findViewById(R.id.partial_correct_layout);
        ll_partial_correct = (LinearLayout) findViewById(R.id.ll_partial_correct);
        txt_score = (TextView) findViewById(R.id.txt_score);

        // One listener serves both views and tells them apart by view id.
        btn_reporttxt.setOnClickListener(onClickListener);
        backButton.setOnClickListener(onClickListener);
        time_allotted = (TextView) findViewById(R.id.time_allotted);
        time_taken = (TextView) findViewById(R.id.time_taken);
        total_question_given = (TextView) findViewById(R.id.total_question_given);
        total_question_attempted = (TextView) findViewById(R.id.total_question_attempted);
        txt_correct_answer = (TextView) findViewById(R.id.txt_correct_answer);
        txt_incorrect_answer = (TextView) findViewById(R.id.txt_incorrect_answer);
        txt_partial_correct = (TextView) findViewById(R.id.txt_partial_correct);
        score = (TextView) findViewById(R.id.score);
        txt_total_question_skipped = (TextView) findViewById(R.id.txt_total_question_skipped);
        total_question_attempted.setText(LanguageConstants.total_questions_attempted);
        time_allotted.setText(LanguageConstants.time_allotted);
        time_taken.setText(LanguageConstants.time_taken);
        total_question_given.setText(LanguageConstants.total_questions_given);
        txt_correct_answer.setText(LanguageConstants.correct_answers);
        txt_incorrect_answer.setText(LanguageConstants.incorrect_answer);
        txt_partial_correct.setText(LanguageConstants.partial_correct);
        txt_total_question_skipped.setText(LanguageConstants.total_question_skipped);
        score.setText(LanguageConstants.score);
        btn_reporttxt.setText(LanguageConstants.view_question_wise_analysis);
        txt_score.setText(LanguageConstants.score);
        int coursetype = courseTypeId;
        // Partial-correct rows are always hidden on this screen, although their counts are still
        // written in setPracticeDataAdvance and setQuestionStatusCount.
        partialCorrectLayout.setVisibility(View.GONE);
        ll_partial_correct.setVisibility(View.GONE);
        if(isprevYearTest){
            // Each branch of the course check below replaces this text, so the course decides the
            // final title: 1 gives the main-exam title, 4 the NEET title, and any other id the
            // advanced title.
            title.setText(LanguageConstants.previous_year_paper_result_analysis);

            int coursetype1=courseTypeId;

            if(coursetype1==1)
                title.setText(LanguageConstants.my_performance_jee_main);
            else
            if(coursetype1==4)
                title.setText(LanguageConstants.my_performance_neet);
            else
                title.setText(LanguageConstants.my_performance_jee_advance);

        }
        else if(isTopicTest){
            // The topic name is placed directly before the label with no separator, e.g. a topic
            // "Optics" is followed immediately by the test_result_analysis text.
            title.setText(topicName + LanguageConstants.test_result_analysis);
            textPerformance.setText(LanguageConstants.my_performance);
        }

        // Runs when the report arrives. The field is assigned first because the three setters read
        // it instead of taking a parameter, and each of them skips its work when the model is
        // null.
        IfaceReportDataAdvance iReportDataAdvance = new IfaceReportDataAdvance() {
            @Override
            public void getReportListModel(ReportListModel reportListModel) {
                PypTopicTestReportActivity.this.reportListModel = reportListModel;
                setPieChart();
                setPracticeDataAdvance();
                setQuestionStatusCount();

                if (reportListModel != null) {
                    ArrayList<SubjectWiseScoreModel> subjectWiseScoreModels = reportListModel.getSubjectWiseScoreModels();

                    // Each subject becomes a ModelPypTopicReport whose counts are stored as
                    // strings, e.g. a correct count of 7 becomes "7".
                    for (int i = 0; i < subjectWiseScoreModels.size(); i++) {
                        SubjectWiseScoreModel tempSubjectWiseScoreModel = subjectWiseScoreModels.get(i);

                        ModelPypTopicReport tempModelSubject = new ModelPypTopicReport();
                        tempModelSubject.setSubjcet_name(tempSubjectWiseScoreModel.getSubject_name());

                        tempModelSubject.setTotal_question(String.valueOf(tempSubjectWiseScoreModel.getTotal_question()));
                        tempModelSubject.setCorrect_question((String.valueOf(tempSubjectWiseScoreModel.getCorrect_question())));
                        tempModelSubject.setWrong_question(String.valueOf(tempSubjectWiseScoreModel.getIncorrect_question()));
                        tempModelSubject.setSkipped_question(String.valueOf(tempSubjectWiseScoreModel.getSkipped_question()));
                        tempModelSubject.setPartial_correct_question(
                                String.valueOf(tempSubjectWiseScoreModel.getPartial_correct()));
                        tempModelSubject.setScore(String.valueOf(tempSubjectWiseScoreModel.getScore_obtained()));

                        ArrayList<ChapterWiseScoreModel> chapterWiseScoreModels = tempSubjectWiseScoreModel.getChapterWiseScoreModels();
                        ArrayList<ModelPypTopicReportChapterInfo> tempListChapter = new ArrayList<>();
                        // Chapters are copied the same way into a fresh list for each subject, so
                        // every subject entry owns its own chapter list.
                        for (int j = 0; j < chapterWiseScoreModels.size(); j++) {
                            ChapterWiseScoreModel tempChapterWiseScoreModel = chapterWiseScoreModels.get(j);
                            ModelPypTopicReportChapterInfo tempModelChapter = new ModelPypTopicReportChapterInfo();
                            tempModelChapter.setChapter_name(tempChapterWiseScoreModel.getChapter_name());
                            tempModelChapter.setTotal_question(String.valueOf(tempChapterWiseScoreModel.getTotal_question()));
                            tempModelChapter.setCorrect_question(String.valueOf(tempChapterWiseScoreModel.getCorrect_question()));
                            tempModelChapter.setWrong_question(String.valueOf(tempChapterWiseScoreModel.getIncorrect_question()));
                            tempModelChapter.setSkipped_question(String.valueOf(tempChapterWiseScoreModel.getSkipped_question()));
                            tempModelChapter.setPartial_correct_question(
                                    String.valueOf(tempChapterWiseScoreModel.getPartial_correct()));
                            tempModelChapter.setScore(String.valueOf(tempChapterWiseScoreModel.getScore_obtained()));

                            tempListChapter.add(tempModelChapter);
                        }

                        tempModelSubject.setList_chapter(tempListChapter);
                        // Entries are added to the existing static list rather than replacing its
                        // contents.
                        report_list_subject_wise.add(tempModelSubject);
                    }
                } else {
                    System.out.println("TEST DATA no result found");
                }
            }
        };

        // The two calls differ only in the last boolean, which is true for a topic test; when
        // neither flag is set, nothing is fetched and the screen keeps only its static labels.
        if(isprevYearTest)
            new GetReportDataPypTopic(this, mTestAssignId, iReportDataAdvance, false, false).getPreviousPaperReport();
        else if(isTopicTest)
            new GetReportDataPypTopic(this, mTestAssignId, iReportDataAdvance, false, true).getPreviousPaperReport();
    }

    /* create piechart */
    private void setPieChart() {
        // Reads the overall score info; the pie chart receives the correct, incorrect and skipped
        // counts as strings.
        if (reportListModel != null) {
            int correct = reportListModel.getScoreInfoModel().getCorrect_question();
            int incorrect = reportListModel.getScoreInfoModel().getIncorrect_question();
            int skipped = reportListModel.getScoreInfoModel().getSkipped_question();

            // A zero or negative score is shown as "0", so a score of -4 reads "0" beside a total
            // such as "/180".
            if (reportListModel.getScoreInfoModel().getScore_obtained() <= 0)
                scoreText.setText("0");
            else
                scoreText.setText(reportListModel.getScoreInfoModel().getScore_obtained() + "");

            // The total is prefixed with a slash so it reads as the denominator next to scoreText.
            totalScore.setText("/" + reportListModel.getScoreInfoModel().getTotal_score());
            PieChartUtility.setPieChatthinCircle(piechart_progress, String.valueOf(correct), String.valueOf(incorrect), String.valueOf(skipped));

            int coursetype=courseTypeId;
            // Only previous-year papers change the performance label here; topic tests keep the
            // label set in initView.
            if(isprevYearTest){
                // For course 1 or 2 the paper name is appended with "Previous Year" removed, e.g.
                // "Previous Year Paper 1" becomes " Paper 1" inside the parentheses.
                if(coursetype==1||coursetype==2){//main or advance test
                    textPerformance.setText(LanguageConstants.my_performance + " (" +
                            reportListModel.getPaper_name().replace("Previous Year", "") + ")");
                }else if(coursetype==4)
                    textPerformance.setText(LanguageConstants.my_performance_neet);
                else{
                    textPerformance.setText(LanguageConstants.my_performance);
                }
            }
        }
    }


    /**
     * Fills the numeric cells of the summary table from the same score info that setPieChart uses;
     * the report callback calls it right after setPieChart.
     */
    public void setPracticeDataAdvance() {
        if (reportListModel != null) {
            int correct = reportListModel.getScoreInfoModel().getCorrect_question();
            int incorrect = reportListModel.getScoreInfoModel().getIncorrect_question();
            int skipped = reportListModel.getScoreInfoModel().getSkipped_question();
            int partial_correct = reportListModel.getScoreInfoModel().getPartial_correct();
            correct_que_txt.setText(String.valueOf(correct));
            wrong_que_txt.setText(String.valueOf(incorrect));
            skipped_que_txt.setText(String.valueOf(skipped));
            partial_correct_que_txt.setText(String.valueOf(partial_correct));
            // This check is strict where setPieChart uses <=, but both show "0" for a zero score,
            // because 0 fails this test and prints its own value.
            if (reportListModel.getScoreInfoModel().getScore_obtained() < 0) {
                score_que_txt.setText("0");
            } else {
                score_que_txt.setText(String.valueOf(reportListModel.getScoreInfoModel().getScore_obtained()));
            }

            attempted_que_txt.setText(String.valueOf(reportListModel.getScoreInfoModel().getTotal_attempt()));
            DecimalFormat df = new DecimalFormat("0.00");
            total_ques_txt.setText(String.valueOf(reportListModel.getScoreInfoModel().getTotal_question()));
            time_taken_txt.setText(reportListModel.getScoreInfoModel().getTime_taken());
            // The allotted time passes through removeHourFromString, while the time taken is shown
            // exactly as delivered.
            total_time_allot_txt.setText(removeHourFromString(String.valueOf(
                    reportListModel.getScoreInfoModel().getTotal_time())));

        }
    }

    /**
     * Drops the first three characters when the text begins with "00", e.g. "00:45:00" becomes
     * "45:00"; any other text, such as "01:30:00", is returned unchanged.
     */
    private String removeHourFromString(String time) {
        String newTime = time;
        if (time.startsWith("00")) {
            newTime = time.substring(3);
        }
        return newTime;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_reporttxt) {
                Intent intent =
                        new Intent(PypTopicTestReportActivity.this, PypTopicQuestionWiseReportActivity.class);
                // The outgoing key IS_PREVIOUS_YEAR_PAPER differs from IS_PREVIOUS_YEAR_PAPER_KEY
                // read in initView, and the assign id travels under mTestAssignId rather than
                // auto_assign_id, so the receiving screen must read these names.
                if (isprevYearTest)
                    intent.putExtra("IS_PREVIOUS_YEAR_PAPER", true);
                else if (isTopicTest) {
                    // The analytics event is logged only on the topic-test path.
                    StaticUtilCommon.setFireBaseEvents("topic_test_analyze", "When user clicks on 'analyze' " +
                            "after attempting the test", PypTopicTestReportActivity.this.getClass().getSimpleName(), "");
                    intent.putExtra("is_topic_live_lec", true);
                    intent.putExtra("chapter_name", topicName); //need chapter name for header
                }
                // These three extras are sent in every case, even when language or paperId is
                // null.
                intent.putExtra("language", language);
                intent.putExtra("paperId", paperId);
                intent.putExtra("mTestAssignId", mTestAssignId);
                startActivity(intent);
            } else if (v.getId() == R.id.button_back) {
                // Goes through the overridden onBackPressed, so the survey check also applies to
                // the on-screen back button.
                onBackPressed();
            }
        }
    };

    /**
     * Writes each count followed by its localized label, e.g. "7 " plus the correct-answers text,
     * then styles each string through setTwoStringsWithDiffFonts with the "Space" argument.
     */
    private void setQuestionStatusCount() {
        if (reportListModel != null) {
            ScoreInfoModel mScoreInfoModel = reportListModel.getScoreInfoModel();

            TextView tvCorrect = (TextView) findViewById(R.id.textView1);
            TextView tvIncorrect = (TextView) findViewById(R.id.textView6);
            TextView tvSkipped = (TextView) findViewById(R.id.textView4);
            TextView partial = (TextView) findViewById(R.id.partial_correct_text);
            String correctText =
                    mScoreInfoModel.getCorrect_question() + " " + LanguageConstants.correct_answers;
            String partialCrrectStr = mScoreInfoModel.getPartial_correct() + " " + LanguageConstants.partial_answer;
            String incorrectText =
                    mScoreInfoModel.getIncorrect_question() + " " + LanguageConstants.incorrect_answer;
            String skippedText = mScoreInfoModel.getSkipped_question() + " " + LanguageConstants.question_skipped;

            tvCorrect.setText(StaticUtilCommon.setTwoStringsWithDiffFonts(R.color.black, PypTopicTestReportActivity.this, correctText, true, "Space"));
            partial.setText(StaticUtilCommon.setTwoStringsWithDiffFonts(R.color.black, PypTopicTestReportActivity.this, partialCrrectStr, true, "Space"));
            tvIncorrect.setText(StaticUtilCommon.setTwoStringsWithDiffFonts(R.color.black, PypTopicTestReportActivity.this, incorrectText, true, "Space"));
            tvSkipped.setText(StaticUtilCommon.setTwoStringsWithDiffFonts(R.color.black, PypTopicTestReportActivity.this, skippedText, true, "Space"));
        }
    }

    @Override
    public void onBackPressed() {
        // The survey opens only when the survey list is non-empty, its first entry has display
        // status 1 and the survey is not yet complete; in that case the activity stays open, and
        // every other case performs normal back navigation.
        if (PPUConstants.surveyModels != null && PPUConstants.surveyModels.size() > 0) {
            if (PPUConstants.surveyModels.get(0).getSurveyDisplayStatus() == 1) {
                if (!PPUConstants.IsSurveyComplete) {
                    LASurveyMonkey.getSurveyMonkeyInstance().takeSurvey(PypTopicTestReportActivity.this);
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sends a local broadcast with the action OnBackSurveyMonkeyFeedback and isSurveyShow set to
     * true, then closes this activity; only receivers registered with LocalBroadcastManager get
     * it.
     */
    private void sendSMFeedback() {
        Log.d("sender", "Broadcasting message");
        Intent intent = new Intent("OnBackSurveyMonkeyFeedback");
        intent.putExtra("isSurveyShow", true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }
    /**
     * An inner, non-static class so it can write the activity's is_timeFinish flag.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long startTime, long interval) {

            super(startTime, interval);

        }

        @Override
        public void onFinish() {

            is_timeFinish = true;
        }

        @Override
        public void onTick(long millisUntilFinished) {


            // Each tick sets the flag back to false, so it stays true only after onFinish.
            is_timeFinish = false;
        }

    }

}
