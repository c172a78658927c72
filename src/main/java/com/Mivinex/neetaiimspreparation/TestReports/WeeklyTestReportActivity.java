/*
 * Shows a weekly or mock test result analysis screen built from options in the launching intent.
 * When the intent carries a "Question_Report" key, it sets the toolbar title and places a
 * WeeklyTestReportFragment in the container, handing it the ReportListWeeklyTestModel stored under
 * "REPORT_LIST_WEEKLY_REPORT". As a ChangeWeeklyTestResultListener it takes a subject-wise report
 * list and opens SubjectAnalysisPagerActivity with it. Back navigation checks the survey state
 * shared in PPUConstants and may start a survey instead of closing.
 */
package com.Mivinex.neetaiimspreparation.TestReports;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.Mivinex.neetaiimspreparation.Interface.ChangeWeeklyTestResultListener;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestReports.fragments.WeeklyTestReportFragment;
import com.Mivinex.neetaiimspreparation.TestReports.models.ModelReportSubjectWise;
import com.Mivinex.neetaiimspreparation.TestReports.models.ReportListWeeklyTestModel;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.surveymonkey.LASurveyMonkey;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import java.util.ArrayList;

public class WeeklyTestReportActivity extends AppCompatActivity implements View.OnClickListener, ChangeWeeklyTestResultListener {
    private ImageView backButton;
    /**
     * Read from CRASH_COURSE_WEEKLY_TEST_KEY and forwarded both to the fragment and, as
     * IS_CRASH_COURSE, to the subject analysis screen.
     */
    private boolean crashCourseWeeklyTest;
    /**
     * Read from IS_WEEKLY_TEST and used to choose between the weekly and mock test titles.
     */
    private boolean isWeeklyTest;
    private TextView toolbar_txtt;
    //language variable
    private String language = "";
    /**
     * May be null when the extra is absent; it is passed to the fragment unchanged.
     */
    private String paperType;
    /**
     * Intent extra keys that a caller uses when launching this activity.
     */
    public static final String IS_WEEKLY_TEST = "is_weekly_test";
    public static final String PAPER_TYPE_KEY = "paper_type_key";
    public static final String CRASH_COURSE_WEEKLY_TEST_KEY = "crash_course_weekly_test_key";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //this line is used for full screen purposes
        StaticUtilCommon.setFullSatusBarNewGradiantAndNav(WeeklyTestReportActivity.this);
        // set Screen content view to activity
        setContentView(R.layout.weekly_test_report_layout);

        // Lets the layout extend under the status and navigation bars and hides both, after the
        // full-screen styling call above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        //init views of current activity
        inItView();
        RelativeLayout rl = findViewById(R.id.rel);
        // Runs after setContentView so that the rel view already exists when it is looked up.
        new PreventScreenCapture(WeeklyTestReportActivity.this, rl);
    }

    private void inItView() {
        //options passed in through the launching intent
        isWeeklyTest = getIntent().getBooleanExtra(IS_WEEKLY_TEST, false);
        // A missing extra reads as false, so a launch with no flags is treated as a mock test.
        crashCourseWeeklyTest = getIntent().getBooleanExtra(CRASH_COURSE_WEEKLY_TEST_KEY, false);

        backButton = findViewById(R.id.back_buttonn);
        toolbar_txtt = findViewById(R.id.toolbar_txtt);

        //language constant add
        if (getIntent().getStringExtra("language") != null && getIntent().getStringExtra("language") != "") {
            language = getIntent().getStringExtra("language");
        }

        paperType = getIntent().getStringExtra(PAPER_TYPE_KEY);

        //show the report fragment when report data was passed in
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without this key no fragment is added, so the container stays empty and the toolbar
            // keeps its layout text.
            if (extras.containsKey("Question_Report")) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                WeeklyTestReportFragment reportFragment = new WeeklyTestReportFragment();

                // The report data is handed over before the transaction is committed; the second
                // argument is always an empty string here.
                reportFragment.getWeeklyReportAdvanceData((ReportListWeeklyTestModel) extras.get("REPORT_LIST_WEEKLY_REPORT"), "", isWeeklyTest, crashCourseWeeklyTest, language, paperType);

                //setting the title of toolbar
                if (isWeeklyTest) {
                    // A weekly test gets the weekly title whether or not it is a crash course; any
                    // other test gets the mock test title.
                    if (crashCourseWeeklyTest) {
                        toolbar_txtt.setText(LanguageConstants.weekly_test_result_analysis);
                    } else
                        toolbar_txtt.setText(LanguageConstants.weekly_test_result_analysis);
                } else
                    toolbar_txtt.setText(LanguageConstants.mock_test_result_analysis);

                // replace removes any fragment already in the container before adding this one.
                transaction.replace(R.id.container, reportFragment);
                transaction.commit();
            }
        }

        backButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_buttonn:
                onBackPressed();
                break;

        }
    }


    @Override
    public void changeWeeklySubjectwiseReport(ArrayList<ModelReportSubjectWise> modelReportSubjectWiseArrayList) {

        // A null or empty list shows an error toast instead of opening the analysis screen.
        if (modelReportSubjectWiseArrayList != null && modelReportSubjectWiseArrayList.size() > 0) {
            Intent intent = new Intent(WeeklyTestReportActivity.this, SubjectAnalysisPagerActivity.class);
            // ArrayList is Serializable, so every element must also be serializable for the extra
            // to be written.
            intent.putExtra("SUBJECTWISE_REPORT", modelReportSubjectWiseArrayList);

            // Always true here, whatever isWeeklyTest holds.
            intent.putExtra("isWeeklyTestAdvance", true);
            intent.putExtra("IS_CRASH_COURSE", crashCourseWeeklyTest);
            intent.putExtra("language", language);
            startActivity(intent);
        } else {
            Custom_Toast.sucess_pop_up(WeeklyTestReportActivity.this, LanguageConstants.something_went_wrong_text, 5, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // The survey starts only when the shared list is non-empty, its first entry has display
        // status 1 and the survey is not complete; in that case super is not called, so the
        // activity stays open.
        if (PPUConstants.surveyModels != null && PPUConstants.surveyModels.size() > 0) {
            if (PPUConstants.surveyModels.get(0).getSurveyDisplayStatus() == 1) {
                if (!PPUConstants.IsSurveyComplete) {
                    LASurveyMonkey.getSurveyMonkeyInstance().takeSurvey(WeeklyTestReportActivity.this);
                } else {
                    super.onBackPressed();
                }
            } else
                super.onBackPressed();
        } else
            super.onBackPressed();
    }

    /**
     * Sends a local broadcast with action OnBackSurveyMonkeyFeedback and isSurveyShow set to true,
     * then closes this activity.
     */
    private void sendSMFeedback() {
        Log.d("sender", "Broadcasting message");
        Intent intent = new Intent();
        intent.setAction("OnBackSurveyMonkeyFeedback");
        intent.putExtra("isSurveyShow", true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }
}
