/*
 * Shows one submitted test's report, built from a ReportListWeeklyTestModel that the host passes
 * in through getWeeklyReportAdvanceData, as score pie, rank pager, subject-wise list, summary list
 * and answer counts. The setter only stores values, and onCreateView reads them to pick a layout
 * and fill every section, so it has to be called before the view is created. inItView binds views
 * and runs the section builders in a fixed order. A first-run showcase points at the "view
 * detailed subject analysis" text. Tapping that text builds
 * FetchWeeklyTestReportSubjectWiseAdvance, and its callback, workIntent, opens
 * SubjectAnalysisPagerActivity or shows a toast.
 */
package com.Mivinex.neetaiimspreparation.TestReports.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.Interface.ChangeWeeklyTestResultListener;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.MaterialShowcaseSequence;
import com.Mivinex.neetaiimspreparation.MaterialShowcaseView;
import com.Mivinex.neetaiimspreparation.ShowcaseConfig;
import com.Mivinex.neetaiimspreparation.ShowcaseView_Package.shape.RectangleShape;
import com.Mivinex.neetaiimspreparation.TestReports.SubjectAnalysisPagerActivity;
import com.Mivinex.neetaiimspreparation.TestReports.adapters.OverallRankPagerAdapter;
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
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PieChartUtility;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

public class WeeklyTestReportFragment extends Fragment {
    /**
     * Key for the showcase sequence; onCreateView resets single-use state under the same key
     * before showButtonThree2 builds the sequence with it.
     */
    private static final String SHOWCASE_ID = "sub sequence example";

    private String date = "";
    private Activity activity;
    private View view;
    private String from_where = "";
    private ScrollView scrollview;
    private PieChart piechartProgress;
    private RelativeLayout ll_partial_correct;
    private String startDate;
    private TextView scoreText;
    private TextView totalScore;
    private RecyclerView expert_advice_recyclerview;
    private RecyclerView subjectWiseRecyclerView;
    private TextView subjectWiseViewDetail;
    /**
     * Recreated in inItView before setSubjectWiseRecyclerView appends to it, so building the view
     * again does not duplicate rows.
     */
    private ArrayList<ModelSubjectWiseScore> subjectWiseScoresList;
    private SummaryAndSuggestionAdapter summaryAndSuggestionAdapter;
    private SubjectWiseAdapter subjectWiseAdapter;
    /**
     * isEMSCCUser comes from preferences with default 0; only the value 1 shows the rank pager
     * dots, and it is also handed to OverallRankPagerAdapter.
     */
    private int courseTypeId, isEMSCCUser;
    private LinearLayout layoutExpert;
    private MaterialShowcaseSequence sequence;
    private SharedPreferences showCaseSharePref;
    private TabLayout viewpagerDotLayout;
    private TextView rankCardTitle;
    private ViewPager viewpager;
    private OverallRankPagerAdapter adapter;
    private CardView testRankCard;
    /**
     * Both flags default to false until the setter runs, which selects the mock-test layout and
     * hides the rank card.
     */
    private boolean isWeeklyTest;
    private boolean crashCourseWeeklyTest;
    private String language = "";
    /**
     * Starts as an empty model so the binders have an object to read; getWeeklyReportAdvanceData
     * replaces it, possibly with null, which the null checks in setPieChart,
     * setQuestionStatusCount and setRankDetails allow for.
     */
    private ReportListWeeklyTestModel reportListWeeklyTestModel = new ReportListWeeklyTestModel();
    /**
     * Passed unchanged to the subject-wise fetch task when the detail text is tapped.
     */
    String paperType="";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The mock-test layout is used for non-weekly tests and for crash-course weekly tests on a
        // tablet whose model has no rank info; every other case uses the weekly layout. inItView
        // looks up the same ids in either layout and calls methods on them directly, so both
        // layouts need all of those views or binding throws NullPointerException.
        if (isWeeklyTest) {
            if (crashCourseWeeklyTest) {
                if (Device_info.isTablet(getContext())) {
                    if (((reportListWeeklyTestModel.getRankInfoWeeklyModel()) == null)) {
                        view = inflater.inflate(R.layout.fragment_mock_test_report, container, false);
                    } else {
                        view = inflater.inflate(R.layout.fragment_weekly_test_report, container, false);
                    }

                } else {
                    view = inflater.inflate(R.layout.fragment_weekly_test_report, container, false);
                }

            } else {
                view = inflater.inflate(R.layout.fragment_weekly_test_report, container, false);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_mock_test_report, container, false);
        }
        // Binding runs before the showcase because showButtonThree2 uses scrollview and
        // subjectWiseViewDetail, which are assigned here.
        inItView();
        showCaseSharePref = SharedPrefrences.getPreferencesShowCase(getActivity());
        if (showCaseSharePref != null) {
            // The tutorial runs only while the "testPrepSubjectAnalysis" flag is false or absent;
            // a missing preferences object skips it.
            if (!showCaseSharePref.getBoolean("testPrepSubjectAnalysis", false)) {
                try {
                    // Clears the sequence's single-use record so it can show again even if an
                    // earlier run already marked it as seen.
                    MaterialShowcaseView.resetSingleUse(getActivity(), SHOWCASE_ID);
                    showButtonThree2();
                    // The flag is written after the showcase is set up and with commit, which
                    // writes synchronously; if anything above throws, the flag stays false and the
                    // tutorial is attempted again next time.
                    if (getActivity() != null)
                        SharedPrefrences.setPreferencesShowCase(getActivity()).putBoolean("testPrepSubjectAnalysis", true).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return view;
    }

    private void inItView() {
        // The activity is cached on the first bind only; later binds reuse the stored reference.
        if (activity == null) {
            activity = getActivity();
        }
        scrollview = (ScrollView) view.findViewById(R.id.scrollview);
        TextView text = (TextView) view.findViewById(R.id.text_performance);
        TextView text_score = (TextView) view.findViewById(R.id.txt_score);
        TextView text_summary_suggestion = view.findViewById(R.id.txt_summary_suggestions);
        TextView tv_subject_wise = view.findViewById(R.id.tv_txt_subject_wise);
        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(getContext());
        courseTypeId = SharedPrefrences.getUserCourseID(getContext());
        isEMSCCUser = sharedPreferences.getInt(PPUConstants.SP_IS_EMSCC_USER, 0);
        subjectWiseScoresList = new ArrayList<>();
        piechartProgress = (PieChart) view.findViewById(R.id.piechart_progress);
        ll_partial_correct = (RelativeLayout) view.findViewById(R.id.ll_partial_correct);
        scoreText = (TextView) view.findViewById(R.id.score_text);
        totalScore = (TextView) view.findViewById(R.id.total_score_text);
        text.setText(LanguageConstants.score);
        tv_subject_wise.setText(LanguageConstants.subject_wise_analysis);
        text_summary_suggestion.setText(LanguageConstants.summary_suggestions);
        text_score.setText(LanguageConstants.score);
        expert_advice_recyclerview = (RecyclerView) view.findViewById(R.id.expert_advice_recyclerview);
        subjectWiseRecyclerView = (RecyclerView) view.findViewById(R.id.subjectwise_recycler_view);
        subjectWiseViewDetail = (TextView) view.findViewById(R.id.subject_wise_view_detail_txt);
        layoutExpert = (LinearLayout) view.findViewById(R.id.ll_expert);
        testRankCard = (CardView) view.findViewById(R.id.test_rank_card);
        rankCardTitle = (TextView) view.findViewById(R.id.rank_card_title);
        viewpager = (ViewPager) view.findViewById(R.id.viewpager);
        viewpagerDotLayout = view.findViewById(R.id.viewpager_dot_layout);
        // Passing true makes the dot tabs follow the pager's adapter, so the adapter set later in
        // setRankDetails still produces one dot per page.
        viewpagerDotLayout.setupWithViewPager(viewpager, true);
        subjectWiseViewDetail.setText(LanguageConstants.view_detailed_subject_analysis);


        // Dots are shown only for isEMSCCUser == 1; any other value, including the default 0,
        // hides them.
        if (isEMSCCUser == 1) {
            viewpagerDotLayout.setVisibility(View.VISIBLE);
        } else {
            viewpagerDotLayout.setVisibility(View.GONE);
        }
        if (isWeeklyTest) {
            testRankCard.setVisibility(View.VISIBLE);
        } else {
            testRankCard.setVisibility(View.GONE);
        }
        // Runs after the rank card visibility is set above, because setRankDetails hides the card
        // when the model has no rank info. Swapping the order would let the isWeeklyTest branch
        // above show it again.
        setRankDetails();
        setPieChart();
        setSubjectWiseRecyclerView();
        setSummaryRecyclerView();
        setQuestionStatusCount(view);
        subjectWiseViewDetail.setOnClickListener(onCLickListener);

    }

    /**
     * Writes the four answer-count labels from the score info; with no model or no score info the
     * layout's own text stays.
     */
    private void setQuestionStatusCount(View view) {
        if (reportListWeeklyTestModel != null) {
            ScoreInfoWeeklyTestModel scoreInfoWeeklyTestModel = reportListWeeklyTestModel.getScoreInfoWeeklyTestModel();
            if (scoreInfoWeeklyTestModel != null) {
                TextView tvCorrect = view.findViewById(R.id.textView1);

                TextView tvIncorrect = view.findViewById(R.id.textView6);

                TextView tvSkipped = view.findViewById(R.id.textView4);

                TextView tv_partial = view.findViewById(R.id.tv_partial);


                // Each label is the count, a space, then a localized phrase, for example 5 correct
                // questions give "5 " followed by correct_answers.
                String correct_txt = scoreInfoWeeklyTestModel.getCorrect_que() + " " + LanguageConstants.correct_answers;
                String partial_txt = scoreInfoWeeklyTestModel.getPartial_correct() + " " + LanguageConstants.partial_answer;
                String incorrect_txt = scoreInfoWeeklyTestModel.getIncorrect_que() + " " + LanguageConstants.incorrect_answer;
                String skipped_txt = scoreInfoWeeklyTestModel.getSkipped_que() + " " + LanguageConstants.question_skipped;

                // Counts of zero or below switch to a second set of phrases, for example 0 correct
                // gives "0 " followed by correct_answer; if this block throws, the labels built
                // above are kept.
                try
                {
                    if (scoreInfoWeeklyTestModel.getCorrect_que() <= 0)
                    {
                        correct_txt = scoreInfoWeeklyTestModel.getCorrect_que() + " " + LanguageConstants.correct_answer;
                    }
                    if (scoreInfoWeeklyTestModel.getPartial_correct() <= 0)
                    {
                        partial_txt = scoreInfoWeeklyTestModel.getPartial_correct() + " " + LanguageConstants.n_partial_answer;
                    }
                    if (scoreInfoWeeklyTestModel.getIncorrect_que() <= 0)
                    {
                        incorrect_txt = scoreInfoWeeklyTestModel.getIncorrect_que() + " " + LanguageConstants.n_incorrect_answer;
                    }
                    if (scoreInfoWeeklyTestModel.getSkipped_que() <= 0)
                    {
                        skipped_txt = scoreInfoWeeklyTestModel.getSkipped_que() + " " + LanguageConstants.n_question_skipped;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }


                // All four labels are styled with the same helper, colour and "Space" argument;
                // the partial count goes to tv_partial.
                tvCorrect.setText(StaticUtilCommon.setTwoStringsWithDiffFonts(R.color.black,activity,correct_txt,true,"Space"));
                tvIncorrect.setText(StaticUtilCommon.setTwoStringsWithDiffFonts(R.color.black,activity,incorrect_txt,true,"Space"));
                tvSkipped.setText(StaticUtilCommon.setTwoStringsWithDiffFonts(R.color.black,activity,skipped_txt,true,"Space"));
                tv_partial.setText(StaticUtilCommon.setTwoStringsWithDiffFonts(R.color.black,activity,partial_txt,true,"Space"));

            }
        }
    }

    /**
     * Runs the one-time tutorial that highlights the subject-wise detail text.
     */
    private void showButtonThree2() {
        // Posted to the scroll view's queue so the scroll to y = 130 happens once layout has run
        // rather than during onCreateView.
        scrollview.post(new Runnable() {
            @Override
            public void run() {
                scrollview.scrollTo(0, 130);
            }
        });



        ShowcaseConfig config = new ShowcaseConfig();
        config.setShape(new RectangleShape(60, 100));
        config.setMaskColor(Color.parseColor("#BF000000"));
        Log.e("MASTERY", "MASTERRRRRRRRRRRRRRR ");
        sequence = new MaterialShowcaseSequence(getActivity(), SHOWCASE_ID);
        sequence.setConfig(config);
        // The whole report fades from 0.2 to full opacity over 1000 ms with an accelerating curve;
        // the showcase item is added only when that fade ends.
        AlphaAnimation fadeIn = new AlphaAnimation((float) 0.2, 1.0f);
        fadeIn.setDuration(1000);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);

                // The sequence receives one item, targeting subjectWiseViewDetail, using the
                // shared config set above for shape and mask.
                sequence.addSequenceItem(
                        new MaterialShowcaseView.Builder(getActivity())
                                .setTarget(subjectWiseViewDetail)
                                .setDismissText(LanguageConstants.got_it)
                                .setDismissStyle(Typeface.DEFAULT)
                                .setContentText(LanguageConstants.click_to_chaeck_performance)
                                .build()
                );



                // Starting here, inside onAnimationEnd, keeps the tutorial from appearing before
                // the fade has finished.
                sequence.connectToSubSequence();
                sequence.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }

        });
        fadeIn.setInterpolator(new AccelerateInterpolator());
        view.startAnimation(fadeIn);
    }

    /**
     * Stores everything the view needs; it does no view work itself, so values passed after
     * onCreateView only affect a later view creation.
     */
    public void getWeeklyReportAdvanceData(ReportListWeeklyTestModel reportListWeeklyTestModel, String from_where, boolean isWeeklyTest, boolean crashCourseWeeklyTest, String language,String paperType) {
        this.reportListWeeklyTestModel = reportListWeeklyTestModel;
        this.isWeeklyTest = isWeeklyTest;
        this.crashCourseWeeklyTest = crashCourseWeeklyTest;
        this.language = language;
        this.paperType=paperType;
        // Submit date and start time are overwritten only when the model has them, so earlier
        // values stay when a new model lacks them.
        if (reportListWeeklyTestModel != null && reportListWeeklyTestModel.getPaper_submit_date() != null) {
            date = reportListWeeklyTestModel.getPaper_submit_date();
        }
        if (reportListWeeklyTestModel != null && reportListWeeklyTestModel.getStudent_paper_start_time() != null) {
            startDate = reportListWeeklyTestModel.getStudent_paper_start_time();
        }
        this.from_where = from_where;
        // A case-insensitive "Report" selects one screen code and any other value the other; the
        // code is a static field shared with the rest of the app.
        if (from_where.equalsIgnoreCase("Report")) {
            PPUConstants.SCREEN_CODE = 1231;
        } else {
            PPUConstants.SCREEN_CODE = 1230;
        }

    }

    /**
     * Builds the summary and suggestion list from expert advice, or hides the whole expert section
     * when none of it gives a subject.
     */
    private void setSummaryRecyclerView() {
        LinearLayoutManager subjectLayoutManager = new LinearLayoutManager(activity);
        expert_advice_recyclerview.setLayoutManager(subjectLayoutManager);
        expert_advice_recyclerview.setFocusable(false);
        ArrayList<ExpertAdviceWeeklyModel> expertAdviceWeeklyModels = reportListWeeklyTestModel.getExpertAdviceWeeklyModels();
        LinkedHashMap<String, HashMap<String, String>> completeDetail = new LinkedHashMap<String, HashMap<String, String>>();
        ArrayList<String> subjectNames = new ArrayList<>();
        // Each advice entry stores parallel comma-separated lists; index j pairs the j-th subject
        // with the j-th score, target and colour.
        if (expertAdviceWeeklyModels != null && expertAdviceWeeklyModels.size() > 0) {
            for (int i = 0; i < expertAdviceWeeklyModels.size(); i++) {
                ExpertAdviceWeeklyModel expertAdviceWeeklyModel = expertAdviceWeeklyModels.get(i);
                // The other three lists are read at index j, so each needs at least as many items
                // as the subject list, or ArrayIndexOutOfBoundsException is thrown.
                String[] subjectName = expertAdviceWeeklyModel.getSubject_name().split(",");
                String[] yourScore = expertAdviceWeeklyModel.getYour_score().split(",");
                String[] target = expertAdviceWeeklyModel.getTarget().split(",");
                String[] color_code = expertAdviceWeeklyModel.getColor_code().split(",");
                // Example: subject "Physics,<b>Chemistry</b>" with score "120,90" gives entries
                // Physics with score 120 and Chemistry with score 90, the bold tags stripped from
                // every value.
                for (int j = 0; j < subjectName.length; j++) {

                    HashMap<String, String> subjectDetail = new HashMap<>();

                    subjectDetail.put("SubjectName", subjectName[j].replace("<b>", "").replace("</b>", ""));
                    subjectDetail.put("ColorCode", color_code[j].replace("<b>", "").replace("</b>", ""));
                    subjectDetail.put("YourScore", yourScore[j].replace("<b>", "").replace("</b>", ""));
                    subjectDetail.put("Target", target[j].replace("<b>", "").replace("</b>", ""));
                    subjectNames.add(subjectName[j].replace("<b>", "").replace("</b>", ""));
                    // If a subject name repeats, the map keeps one entry whose values come from
                    // the later occurrence, in its first insertion position. subjectNames still
                    // holds the name twice.
                    completeDetail.put(subjectName[j].replace("<b>", "").replace("</b>", ""), subjectDetail);

                }
            }
        }

        // The adapter gets both the ordered name list and the map keyed by name, so it is built
        // only when at least one subject was parsed.
        if (completeDetail.size() > 0) {
            summaryAndSuggestionAdapter = new SummaryAndSuggestionAdapter(subjectNames, completeDetail);
            expert_advice_recyclerview.setAdapter(summaryAndSuggestionAdapter);
        } else {
            layoutExpert.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the score text, the total and the pie from the score info; nothing changes when the
     * model or its score info is null.
     */
    private void setPieChart() {
        if (reportListWeeklyTestModel != null) {
            ScoreInfoWeeklyTestModel scoreInfoWeeklyTestModel = reportListWeeklyTestModel.getScoreInfoWeeklyTestModel();
            if (scoreInfoWeeklyTestModel != null) {

                double get_score;
                // Either branch leaves the obtained score unchanged, with zero stored as 0.0.
                if ((scoreInfoWeeklyTestModel.getScore_obtained()) != 0) {
                    get_score = scoreInfoWeeklyTestModel.getScore_obtained();
                } else {
                    get_score = 0.0;
                }
                int total;
                total = scoreInfoWeeklyTestModel.getTotal_score();
                // The total is printed as a whole number after a slash, for example 720 gives
                // "/720".
                totalScore.setText(String.format(Locale.getDefault(), "/%d", total));

                // Scores of zero or below display as "0"; positive scores are rounded half up, so
                // 47.5 shows as "48" and 47.4 as "47".
                if (get_score <= 0) {
                    scoreText.setText("0");
                }else
                {
                    scoreText.setText(String.valueOf(Math.round(get_score)));
                }

                // The pie gets only correct, incorrect and skipped counts, as strings; partial
                // answers are not part of it.
                PieChartUtility.setPieChatthinCircle(piechartProgress, String.valueOf(scoreInfoWeeklyTestModel.getCorrect_que()), String.valueOf(scoreInfoWeeklyTestModel.getIncorrect_que()), String.valueOf(scoreInfoWeeklyTestModel.getSkipped_que()));

            }

        }
    }

    /**
     * Converts each subject score from the model into a ModelSubjectWiseScore whose numeric fields
     * are turned into strings for SubjectWiseAdapter.
     */
    private void setSubjectWiseRecyclerView() {
        ArrayList<SubjectWiseScoreWeeklyTestModel> subjectWiseScoreWeeklyTestModels = reportListWeeklyTestModel.getSubjectWiseScoreWeeklyTestModels();
        if (subjectWiseScoreWeeklyTestModels != null && subjectWiseScoreWeeklyTestModels.size() > 0) {

            for (int i = 0; i < subjectWiseScoreWeeklyTestModels.size(); i++) {
                SubjectWiseScoreWeeklyTestModel subjectWiseScoreWeeklyTestModel = subjectWiseScoreWeeklyTestModels.get(i);
                ModelSubjectWiseScore model = new ModelSubjectWiseScore();

                model.setColor_code(subjectWiseScoreWeeklyTestModel.getColor_code());
                model.setGet_score(String.valueOf(subjectWiseScoreWeeklyTestModel.getScore_obtained()));
                model.setSubject_id(String.valueOf(subjectWiseScoreWeeklyTestModel.getSubject_id()));
                model.setSubject_name(subjectWiseScoreWeeklyTestModel.getSubject_name());
                model.setTotal_score(String.valueOf(subjectWiseScoreWeeklyTestModel.getTotal_score()));
                model.setImageUrl(String.valueOf(subjectWiseScoreWeeklyTestModel.getSubject_icon()));
                subjectWiseScoresList.add(model);
            }

        }
        // The layout manager is always set, while the adapter is attached only when at least one
        // subject was converted, so an empty report leaves the list blank.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        subjectWiseRecyclerView.setLayoutManager(layoutManager);
        if (subjectWiseScoresList != null && subjectWiseScoresList.size() > 0) {
            subjectWiseAdapter = new SubjectWiseAdapter(activity, subjectWiseScoresList);
            subjectWiseRecyclerView.setAdapter(subjectWiseAdapter);
        }


    }

    /**
     * Callback target of the subject-wise fetch: opens the analysis pager with the list and the
     * current test flags and language.
     */
    private void workIntent(final ArrayList<ModelReportSubjectWise> modelReportSubjectWise) {

        // A null or empty result does not open the screen; it shows the shared server message
        // instead.
        if (modelReportSubjectWise != null && modelReportSubjectWise.size() > 0) {
            Intent subjectAnalysisPagerActivity = new Intent(getActivity(), SubjectAnalysisPagerActivity.class);

            /**
             * purpose - setting data to another activity
             */
            subjectAnalysisPagerActivity.putExtra("SUBJECTWISE_REPORT", modelReportSubjectWise);
            subjectAnalysisPagerActivity.putExtra("isWeeklyTestAdvance", isWeeklyTest);
            subjectAnalysisPagerActivity.putExtra("IS_CRASH_COURSE", crashCourseWeeklyTest);
            subjectAnalysisPagerActivity.putExtra("language", language);

            startActivity(subjectAnalysisPagerActivity);
        } else {
            Toast.makeText(getActivity(), PPUConstants.SERVER_MESSAGE, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * One instance is kept for the fragment's lifetime; setRankDetails overwrites every rank field
     * on it before building the pager adapter.
     */
    private ModelReportSubjectWise model_report_subjectWise = new ModelReportSubjectWise();

    /**
     * Copies batch-wise, class-wise and overall rank, total and percentile as strings into the
     * shared model, then gives it to the rank pager. Without rank info the card is hidden; with a
     * null model the visibility set in inItView stays.
     */
    private void setRankDetails() {
        if (reportListWeeklyTestModel != null) {
            if (reportListWeeklyTestModel.getRankInfoWeeklyModel() != null) {

                model_report_subjectWise.setBatchWiseGetRank("" + reportListWeeklyTestModel.getRankInfoWeeklyModel().getBatchWiseGetRank());

                model_report_subjectWise.setBatchWiseTotalRank("" + reportListWeeklyTestModel.getRankInfoWeeklyModel().getBatchWiseTotalRank());

                model_report_subjectWise.setBatchWisePercentile("" + reportListWeeklyTestModel.getRankInfoWeeklyModel().getBatchWisePercentile());

                model_report_subjectWise.setClassWiseGetRank("" + reportListWeeklyTestModel.getRankInfoWeeklyModel().getClassWiseGetRank());

                model_report_subjectWise.setClassWiseTotalRank("" + reportListWeeklyTestModel.getRankInfoWeeklyModel().getClassWiseTotalRank());
                model_report_subjectWise.setClassWisePercentile("" + reportListWeeklyTestModel.getRankInfoWeeklyModel().getClassWisePercentile());
                model_report_subjectWise.setRank_info_get_rank("" + reportListWeeklyTestModel.getRankInfoWeeklyModel().getGet_rank());
                model_report_subjectWise.setRank_info_total_rank("" + reportListWeeklyTestModel.getRankInfoWeeklyModel().getTotal_rank());
                model_report_subjectWise.setRank_info_percentile("" + reportListWeeklyTestModel.getRankInfoWeeklyModel().getPercentile());

                // The pager adapter is built with the fragment's own FragmentManager and the EMSCC
                // flag read in inItView.
                adapter = new OverallRankPagerAdapter(getFragmentManager(), model_report_subjectWise, isEMSCCUser);
                viewpager.setAdapter(adapter);
            } else {
                testRankCard.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles taps on the subject-wise detail text; other view ids fall through the switch
     * unhandled.
     */
    private View.OnClickListener onCLickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.subject_wise_view_detail_txt:
                    // Only the constructor is called here, with context, paper type and the
                    // assignment id as a string; the listener hands the returned list to
                    // workIntent, which decides between launching the analysis screen and the
                    // toast.
                    new FetchWeeklyTestReportSubjectWiseAdvance(getContext(),paperType, String.valueOf(reportListWeeklyTestModel.getAssign_auto_id()), new ChangeWeeklyTestResultListener() {
                        @Override
                        public void changeWeeklySubjectwiseReport(ArrayList<ModelReportSubjectWise> modelReportSubjectWise) {
                            workIntent(modelReportSubjectWise);
                        }
                    });


                    break;
            }
        }
    };


}
