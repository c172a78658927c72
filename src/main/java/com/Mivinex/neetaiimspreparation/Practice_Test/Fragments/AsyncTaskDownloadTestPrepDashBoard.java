/*
 * Loads the test-preparation dashboard for the owning fragment and then fills the fragment's views
 * from it. On the background thread, doInBackground posts a performance request and builds a
 * checksummed GET URL for dashboard items. parse_dashboard_data then turns that JSON into a
 * ModelMainDashboard that is stored on the fragment. On the UI thread, onPostExecute (if the
 * fragment is still added) fills the recent-activity list, the performance pager and its dots, the
 * component, practice-test and subject cards, the crash-course cards, the EYSE exam card with its
 * countdowns, and the continue-watching row. State is shared in two places: the fragment's public
 * fields, which hold views and data, and static PPUConstants fields, which receive batch, slot and
 * service values that later click handlers read. Parsing fills model_dashboard_componentUpcoming
 * and modelPracticeTestServices_list, and onPostExecute relies on that having happened first.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.Fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.iwgang.countdownview.CountdownView;

import com.Mivinex.neetaiimspreparation.Dashboard.adapter.DashboardItemAdapter;
import com.Mivinex.neetaiimspreparation.Dashboard.models.CrashCourseModel;
import com.Mivinex.neetaiimspreparation.Dashboard.models.EnrolledPaperInfoModel;
import com.Mivinex.neetaiimspreparation.Dashboard.models.EyseEnrollmentInfoModel;
import com.Mivinex.neetaiimspreparation.Dashboard.models.EyseScheduleModel;
import com.Mivinex.neetaiimspreparation.Dashboard.tasks.GetMockTest;
import com.Mivinex.neetaiimspreparation.Practice_Test.DashboardQuizExamInfoAdapter;
import com.Mivinex.neetaiimspreparation.Practice_Test.DashboardTestReportPagerAdapter;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.DashboardPerformanceInfoModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ModelDashboardComponent;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ModelMainDashboard;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ModelPracticeTestServices;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TakeTest.GetQuestionsData;
import com.Mivinex.neetaiimspreparation.adapters.AdapterRecent;
import com.Mivinex.neetaiimspreparation.buymodel.NewPackageActivity;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.ServiceListInterface;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.continueWachVideo.adapters.DashboardContinueWatchAdapter;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.DashboardCrashCourseActivity;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.customtest.CustomTestActivity;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.examDetails.models.ExamDetailModel;
import com.Mivinex.neetaiimspreparation.examDetails.models.ExamDetailYearModel;
import com.Mivinex.neetaiimspreparation.eyseReport.EysePreparationActivity;
import com.Mivinex.neetaiimspreparation.eyseReport.models.AvailableSlotsModel;
import com.Mivinex.neetaiimspreparation.eyseReport.models.ChangeSlotModel;
import com.Mivinex.neetaiimspreparation.eyseReport.models.SlotModel;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.view.MockTestAdvancedActivity;
import com.Mivinex.neetaiimspreparation.models.ModelUserSubscription;
import com.Mivinex.neetaiimspreparation.recordedLecture.ChapterSelectionActivity;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.TopicVideo;
import com.Mivinex.neetaiimspreparation.tasks.GetPreviousYearPapers_Practice_TestAdvance;
import com.Mivinex.neetaiimspreparation.utility.AccessExpirePopUp;
import com.Mivinex.neetaiimspreparation.utility.ApplicationAccessRules;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.SetImage;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.Mivinex.neetaiimspreparation.virtualclassroom.VirtualClassroomDashboardActivity;
import com.Mivinex.neetaiimspreparation.virtualclassroom.VirtualClassroomEnrolActivity;
import com.jrummyapps.android.animations.Skill;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one dashboard load per instance, as AsyncTask allows. It also registers itself as the
 * continue-watching adapter's click listener, so the adapter's remove callback reaches
 * onclickRemove here and hides that card.
 */
class AsyncTaskDownloadTestPrepDashBoard extends AsyncTask<String, Void, String> implements DashboardContinueWatchAdapter.ClickListen {
    /**
     * Maps each subject id (parsed as int) to true when a subscription covers it. isSubjectFree
     * rebuilds it, and its values go into ChapterSelectionActivity extras and into
     * DashboardItemAdapter. A SparseBooleanArray returns false for a key it does not hold.
     */
    private SparseBooleanArray subjectFreeSBMap = new SparseBooleanArray();
    /**
     * Filled by parse_dashboard_data from any component whose name contains "upcoming" in any
     * case, so the last such component wins. If none exists, its fields keep their defaults.
     * weeklyDashboardWork reads its name and icon for the weekly-test image.
     */
    private ModelDashboardComponent model_dashboard_componentUpcoming = new ModelDashboardComponent();
    /**
     * A single object that parse_dashboard_data overwrites for each practice service whose name
     * contains "chapter". After parsing, it holds only the values of the last such service.
     */
    private ModelPracticeTestServices model_practice_test_servicesSubject = new ModelPracticeTestServices();
    private SetImage setImage = new SetImage();
    String weburl = "";
    Boolean islongtermpurchase = false;
    TestPrepDashboardFragment testPrepDashboardFragment;
    /**
     * Created only when the response has a non-empty practice_test_service array; otherwise it
     * stays null. onPostExecute hides the practice card in that case.
     */
    private ArrayList<ModelPracticeTestServices> modelPracticeTestServices_list;
    /**
     * Starts as the fragment's baseActivityDashboardContext and is replaced in onPreExecute while
     * the fragment is attached. It serves as the Activity for intents, Picasso, preferences and
     * dialogs, and onPostExecute and Open_Service cast it to Activity.
     */
    private Context context;
    /**
     * When true, onPostExecute restarts the host activity and then resets the flag to false.
     */
    private boolean courseChanged;
    /**
     * Holds the same fragment, viewed through its service-list interface. parse_dashboard_data
     * calls it from doInBackground, so getServiceList runs on the background thread.
     */
    ServiceListInterface serviceListInterface;

    /**
     * Copies the fragment, its interface view and its current dashboard context. The fragment must
     * already hold baseActivityDashboardContext when this task is constructed.
     */
    AsyncTaskDownloadTestPrepDashBoard(TestPrepDashboardFragment testPrepDashboardFragment) {
        this.testPrepDashboardFragment = testPrepDashboardFragment;
        this.serviceListInterface = testPrepDashboardFragment;
        this.context = testPrepDashboardFragment.baseActivityDashboardContext;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs the context refresh and the progress dialog only while the activity runs and the
        // fragment is added. doInBackground still runs when this check fails.
        boolean check = testPrepDashboardFragment.utilCommon.isActivityRunningAndFragmentAdded(testPrepDashboardFragment.getActivity(), testPrepDashboardFragment);
        if (check) {
            // Takes whatever context setBaseActivityDashboardContext returns for the live
            // activity, so the network calls and preferences below use a current Activity.
            context = testPrepDashboardFragment.utilCommon.setBaseActivityDashboardContext(testPrepDashboardFragment.getActivity());
            // The dialog appears only while isshowprogress is true. setAnimation's path in
            // onPostExecute clears that flag, so later loads can skip the dialog.
            if (testPrepDashboardFragment.isshowprogress)
                testPrepDashboardFragment.showProgressDialog();
        }
    }

    @Override
    protected String doInBackground(String... strings) {

        // Default performance model, used if the first response is empty. The dashboard model then
        // still gets a non-null performance object once the second response parses.
        DashboardPerformanceInfoModel dashboard_performance_infoModel = new DashboardPerformanceInfoModel();
        // Refreshed from preferences on every load. onPostExecute compares class_id against
        // CRASH_COURSE_CLASS_ID to decide whether to hide the EYSE card.
        testPrepDashboardFragment.class_id = testPrepDashboardFragment.pref.getString(PPUConstants.USER_OLD_CLASS_ID, "");
        String student_type = PPUConstants.student_type;
        String weekly_url = PPUConstants.DASHBOARD_IIT_JEE_ADVANCE;

        SharedPrefrences.setCoursePreferences(context);
        try {
            // Request body built by the fragment from user id, student type and course id, plus
            // the literal "10" as the fourth argument. A JSONException here jumps to the catch
            // block below.
            JSONObject dataObj = testPrepDashboardFragment.submit_advanced_data_object(testPrepDashboardFragment.pref.getString(PPUConstants.USERID, ""),
                    student_type, String.valueOf(testPrepDashboardFragment.courseId), "10");

            // Synchronous POST on the background thread. A non-empty body is parsed twice from the
            // same text, once into the performance model and once into the recent-activity list
            // that onPostExecute shows.
            String response = WebUtils.getPostResponce(dataObj.toString(), weekly_url);
            if (response.length() > 0) {
                dashboard_performance_infoModel = testPrepDashboardFragment.parseAssesmentDashboardData(response);
                testPrepDashboardFragment.weeklyRecentActivitiesArrayList = testPrepDashboardFragment.parse_RecentActivities(response);
            }
            String dashboardUrl;
            // The two branches differ only in dashboard_version, which goes into both the checksum
            // and the URL. For example, courseId 2 sends version 1, and courseId 1 or 4 sends
            // version 2.
            if (testPrepDashboardFragment.courseId == 2) {
                final String action_key = "item_list";
                // Joins with ':' in a fixed order: user id, action, board id, class id, course id,
                // version, app code, "android", package name, API key name and salt name. The
                // result is then hashed. Every value except the salt also travels as a query
                // parameter, so a change to either string must be made in both.
                String checksum = testPrepDashboardFragment.pref.getString(PPUConstants.USERID, "") + ":" + action_key + ":" + testPrepDashboardFragment.pref.getString(PPUConstants.USER_OLD_BOARD_ID, "") + ":" + testPrepDashboardFragment.pref.getString(PPUConstants.USER_OLD_CLASS_ID, "") + ":" + testPrepDashboardFragment.courseId
                        + ":"+1+":" + PPUConstants.IIT_APP_BASE_CODE + ":android:" + UtilCommon.getPackageName(context) + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME;
                checksum = WebUtils.getMD5EncryptedString(checksum);
                // Uses the same preference values as the checksum above, read again at this point.
                // The parameters appear in the checksum's field order.
                dashboardUrl = PPUConstants.fetchDomainName(context) + "getdashboarddata?"
                        + "&user_id=" + testPrepDashboardFragment.pref.getString(PPUConstants.USERID, "")
                        + "&action=" + action_key
                        + "&board_id=" + testPrepDashboardFragment.pref.getString(PPUConstants.USER_OLD_BOARD_ID, "")
                        + "&class_id=" + testPrepDashboardFragment.pref.getString(PPUConstants.USER_OLD_CLASS_ID, "")
                        + "&course_type=" + testPrepDashboardFragment.courseId
                        + "&dashboard_version="+1
                        + "&app_name=" + PPUConstants.IIT_APP_BASE_CODE
                        + "&platform_type=android"
                        + "&app_version=" + UtilCommon.getPackageName(context)
                        + "&apikey=" + PPUConstants.API_KEY_NAME
                        + "&checksum=" + checksum;
            } else {
                final String action_key = "item_list";
                // Same checksum layout as the courseId 2 branch, but with version 2 in the sixth
                // field.
                String checksum = testPrepDashboardFragment.pref.getString(PPUConstants.USERID, "") + ":" + action_key + ":" + testPrepDashboardFragment.pref.getString(PPUConstants.USER_OLD_BOARD_ID, "") + ":" + testPrepDashboardFragment.pref.getString(PPUConstants.USER_OLD_CLASS_ID, "") + ":" + testPrepDashboardFragment.courseId + ":"+2+":" + PPUConstants.IIT_APP_BASE_CODE + ":android:" + UtilCommon.getPackageName(context) + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME;
                checksum = WebUtils.getMD5EncryptedString(checksum);
                // Same URL as the other branch except for dashboard_version=2, which must stay
                // consistent with the version in the checksum just above.
                dashboardUrl = PPUConstants.fetchDomainName(context) + "getdashboarddata?"
                        + "&user_id=" + testPrepDashboardFragment.pref.getString(PPUConstants.USERID, "")
                        + "&action=" + action_key
                        + "&board_id=" + testPrepDashboardFragment.pref.getString(PPUConstants.USER_OLD_BOARD_ID, "")
                        + "&class_id=" + testPrepDashboardFragment.pref.getString(PPUConstants.USER_OLD_CLASS_ID, "")
                        + "&course_type=" + testPrepDashboardFragment.courseId
                        + "&dashboard_version="+2
                        + "&app_name=" + PPUConstants.IIT_APP_BASE_CODE
                        + "&platform_type=android"
                        + "&app_version=" + UtilCommon.getPackageName(context)
                        + "&apikey=" + PPUConstants.API_KEY_NAME
                        + "&checksum=" + checksum;
            }

            StaticUtilCommon.printLoge("SERVER_URL_WEBSITE", "url ----- " + dashboardUrl);
            // Trims the URL and fetches it with an empty second argument. A null or empty result
            // leaves the fragment's model untouched.
            HttpConnector httpConnector = new HttpConnector(dashboardUrl.trim());
            String responseDashboard = httpConnector.fetchData(context, "");
            // Replaces model_main_dashboard only on a non-empty response. Otherwise the fragment
            // keeps the model from an earlier load, or null on the first load.
            if (responseDashboard != null && !responseDashboard.isEmpty()) {
                testPrepDashboardFragment.model_main_dashboard = new ModelMainDashboard();
                // The ModelMainDashboard created on the previous line is discarded here, because
                // the parser returns its own instance.
                testPrepDashboardFragment.model_main_dashboard = parse_dashboard_data(responseDashboard);
                // Attaches the performance data from the first request, so the pager in
                // onPostExecute reads both responses through one model.
                testPrepDashboardFragment.model_main_dashboard.setDashBoard_performance_infoModel(dashboard_performance_infoModel);

            }


        } catch (JSONException e) {
            // Both parsers above throw JSONException on malformed JSON. This handler dismisses the
            // dialog and resets the static weekly-test strings to "No Data" and empty times.
            e.printStackTrace();
            testPrepDashboardFragment.dismissProgressDialog();
            PPUConstants.DASHBOARD_WT_NOUPCOMING = "No Data";
            PPUConstants.DASHBOARD_WT_CURRENTTIME = "";
            PPUConstants.DASHBOARD_WT_STARTTIME = "";
            PPUConstants.DASHBOARD_WT_ENDTIME = "";
        }
        // The result is always null. onPostExecute works only from fields set on the fragment and
        // on this task.
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        testPrepDashboardFragment.crash_course_Title.setText(LanguageConstants.live_classes);
        // Every view update below depends on the fragment still being added. Only the live-classes
        // title above is set unconditionally.
        boolean check = testPrepDashboardFragment.utilCommon.isActivityRunningAndFragmentAdded(testPrepDashboardFragment.getActivity(),testPrepDashboardFragment);
        if (check) {
            // The header always shows the NEET display name. courseId does not change the text
            // shown here.
            final String courseTypeTxt = LanguageConstants.neet_display_name ;

            testPrepDashboardFragment.txt_header_dashboard.setText(courseTypeTxt);
            testPrepDashboardFragment.courseMainRadioButton.setText(LanguageConstants.main);
            testPrepDashboardFragment.courseAdvanceRadioButton.setText(LanguageConstants.advance);
            testPrepDashboardFragment.txt_lets_start_learning.setText(LanguageConstants.start_learning);

            // Uses the list parsed in doInBackground. "View more" appears only beyond two items,
            // so three activities show it and two hide it.
            if (testPrepDashboardFragment.weeklyRecentActivitiesArrayList != null && !testPrepDashboardFragment.weeklyRecentActivitiesArrayList.isEmpty()) {
                testPrepDashboardFragment.recycler_recent_activites.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.tv_recent.setVisibility(View.GONE);
                testPrepDashboardFragment.viewrecent.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.adapter = new AdapterRecent(testPrepDashboardFragment.weeklyRecentActivitiesArrayList,false);
                testPrepDashboardFragment.recycler_recent_activites.setAdapter(testPrepDashboardFragment.adapter);
                if(testPrepDashboardFragment.weeklyRecentActivitiesArrayList.size()<=2) {
                    testPrepDashboardFragment.txt_view_more.setVisibility(View.GONE);
                } else{
                    testPrepDashboardFragment.txt_view_more.setVisibility(View.VISIBLE);
                }
            } else {
                testPrepDashboardFragment.recycler_recent_activites.setVisibility(View.GONE);
                testPrepDashboardFragment.tv_recent.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.viewrecent.setVisibility(View.GONE);
                testPrepDashboardFragment.txt_view_more.setVisibility(View.GONE);
            }

            // Checks each level of the model chain, because any level can be null when a response
            // was empty or lacked performance data.
            if (testPrepDashboardFragment.model_main_dashboard != null && testPrepDashboardFragment.model_main_dashboard.getDashBoard_performance_infoModel() != null
                    && testPrepDashboardFragment.model_main_dashboard.getDashBoard_performance_infoModel().getSubject_performance_infos_list() != null
                    && !testPrepDashboardFragment.model_main_dashboard.getDashBoard_performance_infoModel().getSubject_performance_infos_list().isEmpty()) {
                // Both outcomes match the else branch below. Tablets reveal the first-card layout,
                // and phones hide the performance card and its dots.
                if (Device_info.isTablet(context)) {
                    LinearLayout linear_first_card = testPrepDashboardFragment.view.findViewById(R.id.linear_first_card);
                    linear_first_card.setVisibility(View.VISIBLE);
                } else {
                    testPrepDashboardFragment.performace_cardview.setVisibility(View.GONE);
                    testPrepDashboardFragment.viewpager_dot_layout.setVisibility(View.GONE);
                }

                // One page per subject performance entry plus one extra page. For example, three
                // subjects give four pages and four dots.
                int totalNoOfPages = testPrepDashboardFragment.model_main_dashboard.getDashBoard_performance_infoModel().getSubject_performance_infos_list().size() + 1;
                // total_test_attempted must be a numeric string. Integer.parseInt throws
                // NumberFormatException on anything else, including an empty string.
                PPUConstants.WEEKLY_TEST_TAKEN_COUNT = Integer.parseInt(testPrepDashboardFragment.model_main_dashboard.getDashBoard_performance_infoModel().getTotal_test_attempted());
                // The dots must be created before the adapter is set, because the fragment's
                // btn_array holds exactly totalNoOfPages entries.
                initButtons(totalNoOfPages);
                DashboardTestReportPagerAdapter dashboardTestReportPagerAdapter = new DashboardTestReportPagerAdapter(testPrepDashboardFragment.getChildFragmentManager(), context, totalNoOfPages, testPrepDashboardFragment.model_main_dashboard.getDashBoard_performance_infoModel(), false);
                testPrepDashboardFragment.viewpager_report.setAdapter(dashboardTestReportPagerAdapter);

            } else {
                if (Device_info.isTablet(context)) {
                    LinearLayout linear_first_card = testPrepDashboardFragment.view.findViewById(R.id.linear_first_card);
                    linear_first_card.setVisibility(View.VISIBLE);
                } else {
                    testPrepDashboardFragment.performace_cardview.setVisibility(View.GONE);
                    testPrepDashboardFragment.viewpager_dot_layout.setVisibility(View.GONE);
                }

                // With no subject data, the pager still gets one page built from whatever
                // performance model is attached.
                DashboardTestReportPagerAdapter dashboardTestReportPagerAdapter = new DashboardTestReportPagerAdapter(testPrepDashboardFragment.getChildFragmentManager(), context, 1, testPrepDashboardFragment.model_main_dashboard.getDashBoard_performance_infoModel(), false);
                testPrepDashboardFragment.viewpager_report.setAdapter(dashboardTestReportPagerAdapter);
            }


            // Keeps only components whose name does not contain "WEEKLY" (case-sensitive). Parsing
            // has already removed names containing "upcoming" or "practice" in any case.
            if (testPrepDashboardFragment.model_main_dashboard.getModelDashboardComponent_list() != null && !testPrepDashboardFragment.model_main_dashboard.getModelDashboardComponent_list().isEmpty()) {

                // dashboard_components_list is recreated only when the model has components.
                // Otherwise the fragment keeps the list from a previous load.
                testPrepDashboardFragment.dashboard_components_list = new ArrayList<>();
                testPrepDashboardFragment.modelDashboardComponent_weekly = new ModelDashboardComponent();
                for (int i = 0; i < testPrepDashboardFragment.model_main_dashboard.getModelDashboardComponent_list().size(); i++) {
                    if (!testPrepDashboardFragment.model_main_dashboard.getModelDashboardComponent_list().get(i).getComponent_name().contains("WEEKLY")) {
                        testPrepDashboardFragment.dashboard_components_list.add(testPrepDashboardFragment.model_main_dashboard.getModelDashboardComponent_list().get(i));
                    }
                }
            }
            testPrepDashboardFragment.modelDashboardComponent_weekly = new ModelDashboardComponent();
            // The weekly component comes from the performance response, not from the dashboard
            // list. weeklyDashboardWork, setCrashCourse and setContinueWatchingCard all read this
            // field afterwards.
            testPrepDashboardFragment.modelDashboardComponent_weekly = testPrepDashboardFragment.model_main_dashboard.getDashBoard_performance_infoModel().getModelDashboardComponent();
            // weeklyDashboardWork runs only in this branch. Weekly-test timers therefore start
            // only when at least one other component is listed.
            if (testPrepDashboardFragment.dashboard_components_list != null && !testPrepDashboardFragment.dashboard_components_list.isEmpty()) {

                testPrepDashboardFragment.dash_comp_cardview.setVisibility(View.VISIBLE);
                // Passes the fragment as the adapter's third argument, so item interactions go
                // back to the fragment.
                DashboardQuizExamInfoAdapter dashboard_quiz_examInfo_adapter = new DashboardQuizExamInfoAdapter(this.context, testPrepDashboardFragment.dashboard_components_list, testPrepDashboardFragment);
                testPrepDashboardFragment.recyclerview_test.setLayoutManager(new LinearLayoutManager(this.context));
                testPrepDashboardFragment.recyclerview_test.setAdapter(dashboard_quiz_examInfo_adapter);
                weeklyDashboardWork();
            } else {
                testPrepDashboardFragment.dash_comp_cardview.setVisibility(View.GONE);
            }


            // Uses the list parsed by this task. When it is missing or empty, the whole
            // start-practice section is hidden.
            if (modelPracticeTestServices_list != null && !modelPracticeTestServices_list.isEmpty()) {
                setTestCard(modelPracticeTestServices_list);
            } else {
                testPrepDashboardFragment.ll_start_practice.setVisibility(View.GONE);
            }
            // The subject list comes from the fragment, not from this task's parsing. It must be
            // filled before this load finishes for the subject cards to appear.
            if (testPrepDashboardFragment.modelPracticeTestServices_listForSubject != null
                    && !testPrepDashboardFragment.modelPracticeTestServices_listForSubject.isEmpty()) {
                setPracticingSubject(testPrepDashboardFragment.modelPracticeTestServices_listForSubject);
            } else {
                testPrepDashboardFragment.rv_start_studying_items.setVisibility(View.GONE);
                int[] idsSubject = {                                  // Array of integers which shows the maximum items in subject
                        R.id.subject_first, R.id.subject_second, R.id.subject_third};

                // The three fixed subject slots inside the practicing_subjects layout.
                // setPracticingSubject uses the same three ids.
                LinearLayout ll_subject = testPrepDashboardFragment.view.findViewById(R.id.practicing_subjects);
                View[] viewsub = new View[3];
                for (int i = 0; i < 3; i++) {
                    viewsub[i] = ll_subject.findViewById(idsSubject[i]);  //  We are finding all the ids that we created
                    viewsub[i].setVisibility(View.GONE);  //  We are hiding all of the ids
                }
                // With no subjects, a coming-soon image replaces the slots while the heading texts
                // are still set.
                testPrepDashboardFragment.img_coming.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.lets_start_studying.setText(LanguageConstants.start_studying);
                testPrepDashboardFragment.learn_practice_and_analyse_your_performance.setText(LanguageConstants.learn_practice_and_analyse_your_performance);
                testPrepDashboardFragment.rv_start_studying_items.setVisibility(View.GONE);
            }

            // Triggers the fragment's live-session load after the lists above are bound.
            testPrepDashboardFragment.getLiveSessionData();

            // Finishes the host activity and starts a fresh one of the same class, then resets the
            // flag so a repeat does not restart it again.
            if (this.context != null && courseChanged) {
                testPrepDashboardFragment.UpdateUiValue();
                ((Activity) context).finish();
                Intent intent = new Intent(context, context.getClass());
                context.startActivity(intent);
                courseChanged = false;
            }

            // For isemsccuser 1, a "Parent" profile (any case) hides start-learning. Every other
            // case shows it.
            if (testPrepDashboardFragment.isemsccuser == 1 && testPrepDashboardFragment.profile_type != null
                    && testPrepDashboardFragment.profile_type.equalsIgnoreCase("Parent")) {
                testPrepDashboardFragment.start_learning.setVisibility(View.GONE);
            } else {
                testPrepDashboardFragment.start_learning.setVisibility(View.VISIBLE);
            }

            // A "student" profile hides the recent weekly activities. There is no else branch, so
            // other profiles keep the current visibility.
            if (testPrepDashboardFragment.isemsccuser == 1 && testPrepDashboardFragment.profile_type != null
                    && testPrepDashboardFragment.profile_type.equalsIgnoreCase("student")) {
                testPrepDashboardFragment.recent_weekly_test_activities.setVisibility(View.GONE);
            }
            // The dialog is dismissed before any animation runs. setAnimation then clears
            // isshowprogress, so this fragment's later loads skip the dialog.
            testPrepDashboardFragment.dismissProgressDialog();
            if (testPrepDashboardFragment.isanimvalid) {
                testPrepDashboardFragment.isshowprogress = false;
                setAnimation();
            }
            // Runs after the weekly component is assigned above. The crash-course cards read batch
            // lists from model_main_dashboard.
            setCrashCourse(testPrepDashboardFragment.modelDashboardComponent_weekly);

            // CLASS_11 is true for every class name except "Class 12" or "Class XII" in any case.
            // That includes the empty default, so "Class 11" gives true and "class xii" gives
            // false.
            String selectedClassId = testPrepDashboardFragment.pref.getString(PPUConstants.USER_CLASS_NAME, "");
            PPUConstants.CLASS_11 = !selectedClassId.equalsIgnoreCase("Class 12") && !selectedClassId.equalsIgnoreCase("Class XII");

            // The EYSE card is hidden for the crash-course class id or any class counted as class
            // 11. Otherwise setEyseCard decides.
            if (PPUConstants.CRASH_COURSE_CLASS_ID.equals(testPrepDashboardFragment.class_id)||PPUConstants.CLASS_11){
                testPrepDashboardFragment.eyse_card.setVisibility(View.GONE);
            }else {
                setEyseCard();
            }
            setContinueWatchingCard();
        }
    }

    private void setContinueWatchingCard() {
        // Reads the continue-watching videos carried by the weekly component assigned in
        // onPostExecute.
        List<TopicVideo> topicVideo = testPrepDashboardFragment.modelDashboardComponent_weekly.getContinue_watching();
        if (topicVideo != null && topicVideo.size() > 0) {
            testPrepDashboardFragment.continue_watching_card.setVisibility(View.VISIBLE);
            // Passes this task as the click listener, so removing items calls onclickRemove, which
            // hides the whole card.
            DashboardContinueWatchAdapter dashboardContinueWatchAdapter = new DashboardContinueWatchAdapter(context, true, topicVideo, this);
            LinearLayoutManager linearManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            testPrepDashboardFragment.continue_watching_recycler_view.setLayoutManager(linearManager);
            testPrepDashboardFragment.continue_watching_recycler_view.setAdapter(dashboardContinueWatchAdapter);
        } else {
            testPrepDashboardFragment.continue_watching_card.setVisibility(View.GONE);
        }

        // Hides the exam-detail card on every call, after the continue-watching decision.
        testPrepDashboardFragment.exam_detail_card.setVisibility(View.GONE);
    }

    /**
     * Shows the exam-detail card when display_status is "1" and copies its messages into static
     * PPUConstants fields. Any runtime exception is caught and printed, which leaves the values
     * set before the failure in place.
     */
    private void setExamDetailCard() {

        try {
            if (testPrepDashboardFragment.model_main_dashboard != null && testPrepDashboardFragment.model_main_dashboard.getExamDetailInfoModel() != null) {

                if (testPrepDashboardFragment.model_main_dashboard.getExamDetailInfoModel().getDisplay_status().equalsIgnoreCase("1")) {
                    testPrepDashboardFragment.exam_detail_card.setVisibility(View.VISIBLE);
                    testPrepDashboardFragment.tv_exam_detail_know_more.setText(testPrepDashboardFragment.model_main_dashboard.getExamDetailInfoModel().getPositive_button());
                    testPrepDashboardFragment.tv_title_exam_title.setText("Are you appearing for JEE 2020?");
                    testPrepDashboardFragment.tv_title_exam_detail.setText("Click to win prizes.");
                    PPUConstants.EXAM_DETAIL_MESSAGE = testPrepDashboardFragment.model_main_dashboard.getExamDetailInfoModel().getMessage();
                    if (testPrepDashboardFragment.model_main_dashboard.getExamDetailInfoModel().getQuestionnaire_screen_data_1() != null && !testPrepDashboardFragment.model_main_dashboard.getExamDetailInfoModel().getQuestionnaire_screen_data_1().equalsIgnoreCase("")) {
                        // The questionnaire text is '#'-separated, and element 1 becomes the
                        // message. For example, "a#b#c" gives "b". Text without '#' throws
                        // ArrayIndexOutOfBoundsException, which the catch below absorbs.
                        String questionnaire_screen_data_1_array[] = testPrepDashboardFragment.model_main_dashboard.getExamDetailInfoModel().getQuestionnaire_screen_data_1().split("#");
                        String title = testPrepDashboardFragment.model_main_dashboard.getExamDetailInfoModel().getTitle();

                        PPUConstants.EXAM_DETAIL_QUESTIONARE_MSG = questionnaire_screen_data_1_array[1];
                        PPUConstants.EXAM_DETAIL_QUESTIONARE_TITLE = title;
                    }
                    // Needs at least two year entries, because get(1) throws when only one exists.
                    // The catch then ends the method after the first message is stored.
                    if (testPrepDashboardFragment.model_main_dashboard.getExamDetailInfoModel().getExamDetailYearInfoModel() != null && testPrepDashboardFragment.model_main_dashboard.getExamDetailInfoModel().getExamDetailYearInfoModel().size() > 0) {
                        PPUConstants.MESSAGE_APPEAR_IN_EXAM = testPrepDashboardFragment.model_main_dashboard.getExamDetailInfoModel().getExamDetailYearInfoModel().get(0).getMessage();
                        PPUConstants.NO_MESSAGE_APPEAR_IN_EXAM = testPrepDashboardFragment.model_main_dashboard.getExamDetailInfoModel().getExamDetailYearInfoModel().get(1).getMessage();
                    }
                } else {
                    testPrepDashboardFragment.exam_detail_card.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Drives the EYSE card from the pair (student_status, eyse_status), compared as strings. The
     * card is made visible first, and then each branch shows or hides its parts or hides the whole
     * card. Both the schedule and the enrolled-paper models must exist; otherwise the card is
     * hidden.
     */
    private void setEyseCard() {
        testPrepDashboardFragment.eyse_card.setVisibility(View.VISIBLE);
        if (testPrepDashboardFragment.model_main_dashboard.getEyseScheduleModel() != null && testPrepDashboardFragment.model_main_dashboard.getEnrolledPaperInfoModel() != null) {

            EyseScheduleModel eyseScheduleModel = testPrepDashboardFragment.model_main_dashboard.getEyseScheduleModel();
            EnrolledPaperInfoModel enrolledPaperInfoModel = testPrepDashboardFragment.model_main_dashboard.getEnrolledPaperInfoModel();
            // The survey flag comes from preferences, false by default. It is read in the
            // result-awaited and result-analysis branches.
            boolean eyse_test_survey_done = testPrepDashboardFragment.pref.getBoolean(PPUConstants.EYSE_TEST_SURVEY, false);
            String eyse_status = eyseScheduleModel.getEyse_status();
            String eyse_student_status = eyseScheduleModel.getStudent_status();
            Log.d("EYSE_TEST_STATUS", "" + eyse_status + "-------" + eyse_student_status);
            String is_prep_material_available = enrolledPaperInfoModel.getIs_prep_material_available();
            int is_open_slot = 0;
            // An open slot means the paper has no start and no end date. optString yields "" for
            // missing keys, so a response without both keys also counts as an open slot.
            if (enrolledPaperInfoModel.getPaper_start_date().equals("") && enrolledPaperInfoModel.getPaper_end_date().equals("")) {
                is_open_slot = 1;  //1 means open slot yes on
            }

            String webinar_start_date = eyseScheduleModel.getWebinar_start_date();
            String webinar_end_date = eyseScheduleModel.getWebinar_end_date();
            String server_current_time = enrolledPaperInfoModel.getCurrentTime();
            int is_webinar_live = 0;
            try {
                // checkWebinar returns an int code that is used only in the result-awaited branch.
                // On ParseException it stays 0, which matches none of the codes 1, 2 and 3 checked
                // there.
                is_webinar_live = DateUtility.checkWebinar(webinar_start_date, webinar_end_date, server_current_time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // May set take_test_text to "Resume Test" before the branches run. The (1,2) click
            // handler checks that exact text to choose between resume and the demo dialog.
            isEYSETestResumeState(testPrepDashboardFragment.model_main_dashboard);

            // Resets the prep and webinar views to hidden. setStartPreparing shows them again in
            // branches where prep material is "1".
            testPrepDashboardFragment.start_preparing.setVisibility(View.GONE);
            testPrepDashboardFragment.start_preparing_header_text.setVisibility(View.GONE);
            testPrepDashboardFragment.webinar_agenda_layout.setVisibility(View.GONE);

            // Styles the share text once. Each branch then decides whether that view is shown.
            seShareExpText(testPrepDashboardFragment.eyse_paper_share_experience);


            // Not enrolled, registration open: shows the last registration date and an "Enroll
            // Now" label, with no countdown and no slot change.
            if (eyse_student_status.equalsIgnoreCase("0") && eyse_status.equalsIgnoreCase("0")) {
                testPrepDashboardFragment.eyse_test_name.setText(enrolledPaperInfoModel.getPaper_name());
                testPrepDashboardFragment.eyse_test_subtitle.setText(eyseScheduleModel.getEyse_enrollment_info().getPaper_subtitle());
                testPrepDashboardFragment.last_date_registration_text.setText(setEyseLastDateRegistrationText(eyseScheduleModel.getEyse_enrollment_info().getLast_date_of_registration()));
                testPrepDashboardFragment.last_date_registration_text.setVisibility(View.VISIBLE);

                testPrepDashboardFragment.eyse_start_test_countdown.setVisibility(View.GONE);
                testPrepDashboardFragment.eyse_paper_time_text.setVisibility(View.GONE);
                testPrepDashboardFragment.enroll_text.setVisibility(View.VISIBLE);
                setEnrollText(testPrepDashboardFragment.enroll_text);


                testPrepDashboardFragment.take_test_text.setVisibility(View.GONE);
                testPrepDashboardFragment.eyse_test_start_time_text.setVisibility(View.GONE);
                testPrepDashboardFragment.txt_change_exam_slot.setVisibility(View.GONE);
                testPrepDashboardFragment.eyse_paper_share_experience.setVisibility(View.GONE);
            } else if (eyse_student_status.equalsIgnoreCase("1") && eyse_status.equalsIgnoreCase("0")) {
                if (is_prep_material_available.equalsIgnoreCase("1")) {
                    setStartPreparing();
                }
                if (is_open_slot != 0) {
                    //  open slot with countdown
                    setDataForOpenSlot(eyseScheduleModel, enrolledPaperInfoModel);
                    return;
                }
                testPrepDashboardFragment.eyse_test_name.setText(enrolledPaperInfoModel.getPaper_name());
                testPrepDashboardFragment.eyse_test_subtitle.setText(eyseScheduleModel.getEyse_enrollment_info().getPaper_subtitle());
                testPrepDashboardFragment.last_date_registration_text.setText(setEyseLastDateRegistrationText(eyseScheduleModel.getEyse_enrollment_info().getLast_date_of_registration()));
                testPrepDashboardFragment.eyse_paper_time_text.setText(setEysePaperTime(enrolledPaperInfoModel.getPaper_start_date(), enrolledPaperInfoModel.getPaper_end_date()));
                setEysePaperTimer(enrolledPaperInfoModel.getCurrentTime(), enrolledPaperInfoModel.getPaper_start_date(), enrolledPaperInfoModel.getPaper_end_date());
                testPrepDashboardFragment.eyse_test_start_time_text.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.last_date_registration_text.setVisibility(View.GONE);
                testPrepDashboardFragment.eyse_start_test_countdown.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.eyse_paper_time_text.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.take_test_text.setVisibility(View.GONE);
                testPrepDashboardFragment.enroll_text.setVisibility(View.GONE);
                // Only "0" and "1" change the slot-change link. Any other value, including "",
                // keeps its current visibility.
                if (testPrepDashboardFragment.slot_change_enabled.equalsIgnoreCase("0")) {
                    testPrepDashboardFragment.txt_change_exam_slot.setVisibility(View.GONE);
                } else if (testPrepDashboardFragment.slot_change_enabled.equalsIgnoreCase("1")) {
                    testPrepDashboardFragment.txt_change_exam_slot.setVisibility(View.VISIBLE);
                }
                testPrepDashboardFragment.eyse_paper_share_experience.setVisibility(View.GONE);
            } else if (eyse_student_status.equalsIgnoreCase("1") && eyse_status.equalsIgnoreCase("1")) {
                if (is_prep_material_available.equalsIgnoreCase("1")) {
                    setStartPreparing();
                }
                if (is_open_slot != 0) {
                    //  open slot with countdown
                    setDataForOpenSlot(eyseScheduleModel, enrolledPaperInfoModel);
                    return;
                }
                testPrepDashboardFragment.eyse_test_name.setText(enrolledPaperInfoModel.getPaper_name());
                testPrepDashboardFragment.eyse_test_subtitle.setText(eyseScheduleModel.getEyse_enrollment_info().getPaper_subtitle());
                testPrepDashboardFragment.eyse_paper_time_text.setText(setEysePaperTime(enrolledPaperInfoModel.getPaper_start_date(), enrolledPaperInfoModel.getPaper_end_date()));
                testPrepDashboardFragment.eyse_paper_time_text.setText(setEysePaperTime(enrolledPaperInfoModel.getPaper_start_date(), enrolledPaperInfoModel.getPaper_end_date()));
                setEysePaperTimer(enrolledPaperInfoModel.getCurrentTime(), enrolledPaperInfoModel.getPaper_start_date(), enrolledPaperInfoModel.getPaper_end_date());
                testPrepDashboardFragment.eyse_test_start_time_text.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.eyse_start_test_countdown.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.last_date_registration_text.setVisibility(View.GONE);
                testPrepDashboardFragment.eyse_paper_time_text.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.enroll_text.setVisibility(View.GONE);
                testPrepDashboardFragment.take_test_text.setVisibility(View.GONE);
                if (testPrepDashboardFragment.slot_change_enabled.equalsIgnoreCase("0")) {
                    testPrepDashboardFragment.txt_change_exam_slot.setVisibility(View.GONE);
                } else if (testPrepDashboardFragment.slot_change_enabled.equalsIgnoreCase("1")) {
                    testPrepDashboardFragment.txt_change_exam_slot.setVisibility(View.VISIBLE);
                }
                testPrepDashboardFragment.eyse_paper_share_experience.setVisibility(View.GONE);
            } else if (eyse_student_status.equalsIgnoreCase("1") && eyse_status.equalsIgnoreCase("2")) {
                if (is_open_slot != 0) {
                    setDataForOpenSlot(eyseScheduleModel, enrolledPaperInfoModel);
                    return;
                }
                testPrepDashboardFragment.eyse_test_name.setText(enrolledPaperInfoModel.getPaper_name());
                testPrepDashboardFragment.eyse_test_subtitle.setText(eyseScheduleModel.getEyse_enrollment_info().getPaper_subtitle());
                testPrepDashboardFragment.eyse_start_test_countdown.setVisibility(View.GONE);
                testPrepDashboardFragment.eyse_paper_time_text.setVisibility(View.GONE);
                testPrepDashboardFragment.last_date_registration_text.setVisibility(View.GONE);
                testPrepDashboardFragment.enroll_text.setVisibility(View.GONE);
                testPrepDashboardFragment.take_test_text.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.eyse_test_start_time_text.setVisibility(View.GONE);
                // The label decides the action: "Resume Test" (set by isEYSETestResumeState)
                // resumes the attempt, and any other label opens the demo-test dialog.
                testPrepDashboardFragment.take_test_text.setOnClickListener(view -> {
                    if (testPrepDashboardFragment.take_test_text.getText().toString().equalsIgnoreCase("Resume Test")) {
                        testPrepDashboardFragment.takeTestEyse(false);
                    } else {
                        testPrepDashboardFragment.eyseDemoTestDialog();
                    }
                });
                if (testPrepDashboardFragment.slot_change_enabled.equalsIgnoreCase("0")) {
                    testPrepDashboardFragment.txt_change_exam_slot.setVisibility(View.GONE);
                } else if (testPrepDashboardFragment.slot_change_enabled.equalsIgnoreCase("1")) {
                    testPrepDashboardFragment.txt_change_exam_slot.setVisibility(View.GONE);
                }
                testPrepDashboardFragment.eyse_paper_share_experience.setVisibility(View.GONE);
            } else if (eyse_student_status.equalsIgnoreCase("2") && eyse_status.equalsIgnoreCase("2")) {
                // RESUME STATUS
                if (is_open_slot != 0) {
                    setDataForOpenSlot(eyseScheduleModel, enrolledPaperInfoModel);
                    return;
                }

                testPrepDashboardFragment.eyse_test_name.setText(enrolledPaperInfoModel.getPaper_name());
                testPrepDashboardFragment.eyse_test_subtitle.setText(eyseScheduleModel.getEyse_enrollment_info().getPaper_subtitle());

                testPrepDashboardFragment.eyse_start_test_countdown.setVisibility(View.GONE);
                testPrepDashboardFragment.eyse_paper_time_text.setVisibility(View.GONE);
                testPrepDashboardFragment.last_date_registration_text.setVisibility(View.GONE);
                testPrepDashboardFragment.enroll_text.setVisibility(View.GONE);
                // In the resume state the label is "Resume paper", and the click always resumes,
                // without the dialog.
                testPrepDashboardFragment.take_test_text.setText("Resume paper");
                testPrepDashboardFragment.take_test_text.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.eyse_test_start_time_text.setVisibility(View.GONE);
                testPrepDashboardFragment.take_test_text.setOnClickListener(view -> {
                    testPrepDashboardFragment.takeTestEyse(false);
                });

                if (testPrepDashboardFragment.slot_change_enabled.equalsIgnoreCase("0")) {
                    testPrepDashboardFragment.txt_change_exam_slot.setVisibility(View.GONE);
                } else if (testPrepDashboardFragment.slot_change_enabled.equalsIgnoreCase("1")) {
                    testPrepDashboardFragment.txt_change_exam_slot.setVisibility(View.GONE);
                }
                testPrepDashboardFragment.eyse_paper_share_experience.setVisibility(View.GONE);

            } else if (eyse_student_status.equalsIgnoreCase("1") && (eyse_status.equalsIgnoreCase("3") || eyse_status.equalsIgnoreCase("4"))) {
                if (is_open_slot != 0) {
                    setDataForOpenSlot(eyseScheduleModel, enrolledPaperInfoModel);
                    return;
                }

                testPrepDashboardFragment.eyse_test_name.setText(enrolledPaperInfoModel.getPaper_name());
                testPrepDashboardFragment.eyse_test_subtitle.setText(eyseScheduleModel.getEyse_enrollment_info().getPaper_subtitle());
                testPrepDashboardFragment.eyse_start_test_countdown.setVisibility(View.GONE);
                testPrepDashboardFragment.eyse_test_start_time_text.setVisibility(View.GONE);
                testPrepDashboardFragment.eyse_paper_time_text.setVisibility(View.GONE);
                testPrepDashboardFragment.enroll_text.setVisibility(View.GONE);
                testPrepDashboardFragment.last_date_registration_text.setVisibility(View.GONE);
                testPrepDashboardFragment.take_test_text.setVisibility(View.GONE);

                if (testPrepDashboardFragment.slot_change_enabled.equalsIgnoreCase("0")) {
                    testPrepDashboardFragment.txt_change_exam_slot.setVisibility(View.GONE);
                    testPrepDashboardFragment.eyse_card.setVisibility(View.GONE);
                } else if (testPrepDashboardFragment.slot_change_enabled.equalsIgnoreCase("1")) {
                    testPrepDashboardFragment.txt_change_exam_slot.setVisibility(View.VISIBLE);
                }

                testPrepDashboardFragment.eyse_paper_share_experience.setVisibility(View.GONE);
            } else if (eyse_student_status.equalsIgnoreCase("1") && eyse_status.equalsIgnoreCase("5")) {
                testPrepDashboardFragment.eyse_card.setVisibility(View.GONE);
            } else if (eyse_student_status.equalsIgnoreCase("3") && eyse_status.equalsIgnoreCase("4")) {
                // result awaited
                testPrepDashboardFragment.eyse_test_name.setText(enrolledPaperInfoModel.getPaper_name());
                testPrepDashboardFragment.eyse_test_subtitle.setText(eyseScheduleModel.getEyse_enrollment_info().getPaper_subtitle());

                testPrepDashboardFragment.eyse_start_test_countdown.setVisibility(View.GONE);
                testPrepDashboardFragment.eyse_test_start_time_text.setVisibility(View.GONE);
                testPrepDashboardFragment.eyse_paper_time_text.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.enroll_text.setVisibility(View.GONE);
                testPrepDashboardFragment.last_date_registration_text.setVisibility(View.GONE);
                testPrepDashboardFragment.take_test_text.setVisibility(View.GONE);
                // Puts the result-declaration message in the paper-time view, which this branch
                // makes visible.
                testPrepDashboardFragment.eyse_paper_time_text.setText(setResultAwaitMessage(enrolledPaperInfoModel.getResult_declaration_date()));
                testPrepDashboardFragment.txt_change_exam_slot.setVisibility(View.GONE);

                if ((eyseScheduleModel.getSurvey_url() != null) && (eyseScheduleModel.getSurvey_url().length() > 0) && (!eyse_test_survey_done)) {
                    testPrepDashboardFragment.eyse_paper_share_experience.setVisibility(View.GONE);
                } else {
                    testPrepDashboardFragment.eyse_paper_share_experience.setVisibility(View.GONE);
                }
                // Keeps "" if the webinar start date cannot be parsed, so the webinar date view
                // then shows nothing.
                String webinar_date_text = "";

                try {
                    webinar_date_text = "Webinar: " + DateUtility.dateFormatChange(eyseScheduleModel.getWebinar_start_date());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                testPrepDashboardFragment.webinar_date.setText(webinar_date_text);
                // Codes from checkWebinar: 1 shows the agenda without a join button, 2 shows the
                // agenda with join, and 3 hides the agenda.
                if (is_webinar_live == 1) {
                    testPrepDashboardFragment.webinar_agenda_layout.setVisibility(View.VISIBLE);
                    testPrepDashboardFragment.webinar_join.setVisibility(View.GONE);
                } else if (is_webinar_live == 2) {

                    testPrepDashboardFragment.webinar_agenda_layout.setVisibility(View.VISIBLE);
                    testPrepDashboardFragment.webinar_join.setVisibility(View.VISIBLE);
                } else if (is_webinar_live == 3) {
                    testPrepDashboardFragment.webinar_agenda_layout.setVisibility(View.GONE);
                }
                testPrepDashboardFragment.webinar_agenda_layout.setVisibility(View.GONE);

            } else if (eyse_student_status.equalsIgnoreCase("3") && eyse_status.equalsIgnoreCase("5")) {
                // result analysis
                testPrepDashboardFragment.eyse_test_name.setText(enrolledPaperInfoModel.getPaper_name());
                testPrepDashboardFragment.eyse_test_subtitle.setText(eyseScheduleModel.getEyse_enrollment_info().getPaper_subtitle());
                testPrepDashboardFragment.eyse_start_test_countdown.setVisibility(View.GONE);
                testPrepDashboardFragment.eyse_test_start_time_text.setVisibility(View.GONE);
                testPrepDashboardFragment.eyse_paper_time_text.setVisibility(View.GONE);
                testPrepDashboardFragment.enroll_text.setVisibility(View.GONE);
                testPrepDashboardFragment.last_date_registration_text.setVisibility(View.GONE);
                testPrepDashboardFragment.take_test_text.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.take_test_text.setText("Result Analysis");
                // Result analysis opens the fragment's full report on click.
                testPrepDashboardFragment.take_test_text.setOnClickListener(view -> testPrepDashboardFragment.showFullReport());
                testPrepDashboardFragment.txt_change_exam_slot.setVisibility(View.GONE);
                if ((eyseScheduleModel.getSurvey_url() != null) && (eyseScheduleModel.getSurvey_url().length() > 0) && (!eyse_test_survey_done)) {
                    testPrepDashboardFragment.eyse_paper_share_experience.setVisibility(View.GONE);
                } else {
                    testPrepDashboardFragment.eyse_paper_share_experience.setVisibility(View.GONE);
                }
            } else if (Integer.parseInt(eyse_status) >= 1 && eyse_student_status.equalsIgnoreCase("0")) {
                // enrollment time over
                Log.d("EYSE_TEST_STATUS", "time over ");
                testPrepDashboardFragment.eyse_card.setVisibility(View.GONE);
            }
        } else {
            testPrepDashboardFragment.eyse_card.setVisibility(View.GONE);
        }
    }

    /**
     * Flags a started attempt. When both the attempt time and the end time are non-empty, the
     * take-test label becomes "Resume Test", and the branches in setEyseCard react to that label.
     */
    private void isEYSETestResumeState(ModelMainDashboard model_main_dashboard) {

        String user_paper_attempt_time = model_main_dashboard.getEyseScheduleModel().getUser_paper_attempt_time();
        String user_paper_end_time = model_main_dashboard.getEyseScheduleModel().getUser_paper_end_time();
        model_main_dashboard.getEnrolledPaperInfoModel().getCurrentTime();
        if (user_paper_attempt_time != null && user_paper_end_time != null && !user_paper_attempt_time.equals("") && !user_paper_end_time.equals("")) {
            //  set resume test Config
            testPrepDashboardFragment.take_test_text.setText("Resume Test");
        }
    }

    /**
     * Shows the preparation button and its header. A click opens EysePreparationActivity through
     * the fragment so the fragment's lifecycle owns the launch.
     */
    private void setStartPreparing() {
        testPrepDashboardFragment.start_preparing.setVisibility(View.VISIBLE);
        testPrepDashboardFragment.start_preparing_header_text.setVisibility(View.VISIBLE);
        testPrepDashboardFragment.start_preparing.setOnClickListener(view -> {
            Intent intent = new Intent(context, EysePreparationActivity.class);
            testPrepDashboardFragment.startActivity(intent);
        });
    }

    /**
     * Fills the common open-slot text and hides the enrol, result, share and slot-change views.
     * setOpenSlotEysePaperTimer then decides between Take Test, a countdown and hiding the card.
     */
    private void setDataForOpenSlot(EyseScheduleModel eyseScheduleModel, EnrolledPaperInfoModel enrolledPaperInfoModel) {

        testPrepDashboardFragment.eyse_test_name.setText(enrolledPaperInfoModel.getPaper_name());
        testPrepDashboardFragment.eyse_test_subtitle.setText(eyseScheduleModel.getEyse_enrollment_info().getPaper_subtitle());
        testPrepDashboardFragment.enroll_text.setVisibility(View.GONE);
        testPrepDashboardFragment.last_date_registration_text.setVisibility(View.GONE);
        testPrepDashboardFragment.take_test_text.setVisibility(View.GONE);
        testPrepDashboardFragment.eyse_paper_share_experience.setVisibility(View.GONE);
        testPrepDashboardFragment.txt_change_exam_slot.setVisibility(View.GONE);

        setOpenSlotEysePaperTimer(enrolledPaperInfoModel);
    }

    /**
     * All three times use millisfromdate, so server time and paper start share one format and
     * zone. For example, current 09:30:00 and start 10:00:00 on the same day give 1,800,000 ms. An
     * empty or unparsable time yields 0 millis.
     */
    private void setEysePaperTimer(String current_date, String start_date, String end_date) {
        long current_date_millis = millisfromdate(current_date);
        long end_date_millis = millisfromdate(end_date);
        long start_date_millis = millisfromdate(start_date);
        long delta_current_start = start_date_millis - current_date_millis;
        Log.d("EYSE_TEST_STATUS", "" + current_date_millis + "-------" + end_date_millis + "-------" + start_date_millis + "-------" + (end_date_millis - current_date_millis) + "-------" + delta_current_start);
        testPrepDashboardFragment.eyse_start_test_countdown.start(delta_current_start);
        // When the countdown finishes, the card switches to a Take Test button that opens the
        // demo-test dialog. The end time only feeds the paper-time text set here.
        testPrepDashboardFragment.eyse_start_test_countdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView countdownView) {
                testPrepDashboardFragment.eyse_paper_time_text.setText(setEysePaperTime(start_date, end_date));
                testPrepDashboardFragment.eyse_test_start_time_text.setVisibility(View.GONE);
                testPrepDashboardFragment.eyse_start_test_countdown.setVisibility(View.GONE);
                testPrepDashboardFragment.eyse_paper_time_text.setVisibility(View.GONE);
                testPrepDashboardFragment.last_date_registration_text.setVisibility(View.GONE);
                testPrepDashboardFragment.enroll_text.setVisibility(View.GONE);
                testPrepDashboardFragment.take_test_text.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.take_test_text.setText("Take Test");
                testPrepDashboardFragment.take_test_text.setOnClickListener(view -> testPrepDashboardFragment.eyseDemoTestDialog());
            }
        });
    }

    /**
     * Compares server time with the whole open-slot window. Inside the window it works per day
     * using the device clock, after the window it hides the card, and before the window it counts
     * down to the window's start.
     */
    private void setOpenSlotEysePaperTimer(EnrolledPaperInfoModel enrolledPaperInfoModel) {

        // Joins each date and time with one space. checkOpenSlotIsLive turns these into millis,
        // while the server time uses millisfromdate's "yyyy-MM-dd HH:mm:ss" parser.
        String open_slot_start_date_time = enrolledPaperInfoModel.getOpen_slot_start_date() + " " + enrolledPaperInfoModel.getOpen_slot_start_time();
        String open_slot_end_date_time = enrolledPaperInfoModel.getOpen_slot_end_date() + " " + enrolledPaperInfoModel.getOpen_slot_end_time();

        long currentTimeInMillis = millisfromdate(enrolledPaperInfoModel.getCurrentTime());
        long start_date_millis_check = DateUtility.checkOpenSlotIsLive(open_slot_start_date_time);
        long end_date_millis_check = DateUtility.checkOpenSlotIsLive(open_slot_end_date_time);
        long countDown_for_slot_start = start_date_millis_check - currentTimeInMillis;
        long open_slot_end_time_diff = end_date_millis_check - currentTimeInMillis;
        String open_slot_end_time_multiple_attempt = "Paper can be attempted anytime after ";
        // The default text names only the daily start time, appended to the fixed prefix.
        testPrepDashboardFragment.eyse_paper_time_text.setText(open_slot_end_time_multiple_attempt + enrolledPaperInfoModel.getOpen_slot_start_time());

        Log.d("EYSE_TEST_STATUS", "" + currentTimeInMillis + "-------" + end_date_millis_check + "-------" + start_date_millis_check + "-------" + open_slot_end_time_diff + "-------" + countDown_for_slot_start);
        // Inside the window, daily start and end times come from today's device date combined with
        // the slot's start and end times.
        if (countDown_for_slot_start < 0 && open_slot_end_time_diff > 0) {
            // Formats device time as "yyyy-MM-dd hh:mm aa", which drops the seconds. For example,
            // 14:05:37 becomes "... 02:05 PM" and parses back as 14:05:00, so the diffs below work
            // in whole minutes.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.getDefault());
            Date myDate = new Date();
            System.out.println("TIMER_DEBUG" + sdf.format(myDate));
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date myDate1 = new Date();
            System.out.println("TIMER_DEBUG" + sdf1.format(myDate1));
            String open_slot_start_date_time_daywise = sdf1.format(myDate1) + " " + enrolledPaperInfoModel.getOpen_slot_start_time();
            String open_slot_end_date_time_daywise = sdf1.format(myDate1) + " " + enrolledPaperInfoModel.getOpen_slot_end_time();

            // Device time and today's slot bounds all go through checkOpenSlotIsLive, so the three
            // values below use the same parser.
            long currentTimeInMillis_daywise = DateUtility.checkOpenSlotIsLive(sdf.format(myDate));
            long start_date_millis_check_daywise = DateUtility.checkOpenSlotIsLive(open_slot_start_date_time_daywise);
            long end_date_millis_check_daywise = DateUtility.checkOpenSlotIsLive(open_slot_end_date_time_daywise);
            long open_slot_start_time_diff_daywise = start_date_millis_check_daywise - currentTimeInMillis_daywise;
            long open_slot_end_time_diff_daywise = end_date_millis_check_daywise - currentTimeInMillis_daywise;


            // Today's slot is running: Take Test is shown and the countdown runs to today's slot
            // end.
            if (open_slot_start_time_diff_daywise < 0 && open_slot_end_time_diff_daywise > 0) {
                testPrepDashboardFragment.eyse_start_test_countdown.setVisibility(View.GONE);
                testPrepDashboardFragment.eyse_paper_time_text.setVisibility(View.GONE);
                testPrepDashboardFragment.last_date_registration_text.setVisibility(View.GONE);
                testPrepDashboardFragment.enroll_text.setVisibility(View.GONE);
                testPrepDashboardFragment.take_test_text.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.eyse_test_start_time_text.setVisibility(View.GONE);
                testPrepDashboardFragment.take_test_text.setOnClickListener(view -> {
                    testPrepDashboardFragment.eyseDemoTestDialog();
                });
                testPrepDashboardFragment.txt_change_exam_slot.setVisibility(View.GONE);
                testPrepDashboardFragment.eyse_paper_share_experience.setVisibility(View.GONE);
                testPrepDashboardFragment.eyse_start_test_countdown.start(open_slot_end_time_diff_daywise);
                // When today's slot ends, the countdown restarts toward tomorrow's slot start.
                // That span is measured from the device time captured when this method ran.
                testPrepDashboardFragment.eyse_start_test_countdown.setOnCountdownEndListener(view -> {
                    // Date.setDate is lenient, so day 31 plus one rolls over to the first day of
                    // the next month, and the next-day string stays a valid date.
                    myDate1.setDate(myDate1.getDate() + 1);
                    System.out.println("TIMER_DEBUG" + sdf1.format(myDate1));
                    String next_day_slot_start_date_time = sdf1.format(myDate1) + " " + enrolledPaperInfoModel.getOpen_slot_start_time();
                    long start_date_millis_check_daywise_NextDay = DateUtility.checkOpenSlotIsLive(next_day_slot_start_date_time);
                    long nextDaySlotTime = start_date_millis_check_daywise_NextDay - currentTimeInMillis_daywise;
                    testPrepDashboardFragment.eyse_start_test_countdown.start(nextDaySlotTime); //  countdown to next day's slot start
                    // Replaces the end listener with an empty one, so the next-day countdown
                    // finishing changes nothing on the card.
                    testPrepDashboardFragment.eyse_start_test_countdown.setOnCountdownEndListener(countdownView -> {

                    });
                    testPrepDashboardFragment.eyse_test_start_time_text.setVisibility(View.VISIBLE);
                    testPrepDashboardFragment.eyse_start_test_countdown.setVisibility(View.VISIBLE);
                    testPrepDashboardFragment.last_date_registration_text.setVisibility(View.GONE);
                    testPrepDashboardFragment.eyse_paper_time_text.setVisibility(View.VISIBLE);
                    testPrepDashboardFragment.enroll_text.setVisibility(View.GONE);
                    testPrepDashboardFragment.take_test_text.setVisibility(View.GONE);
                    testPrepDashboardFragment.txt_change_exam_slot.setVisibility(View.GONE);
                    testPrepDashboardFragment.eyse_paper_share_experience.setVisibility(View.GONE);
                });

            } else if (open_slot_start_time_diff_daywise < 0 && open_slot_end_time_diff_daywise < 0) {
                myDate1.setDate(myDate1.getDate() + 1);
                System.out.println("TIMER_DEBUG" + sdf1.format(myDate1));
                String next_day_slot_start_date_time = sdf1.format(myDate1) + " " + enrolledPaperInfoModel.getOpen_slot_start_time();
                long start_date_millis_check_daywise_NextDay = DateUtility.checkOpenSlotIsLive(next_day_slot_start_date_time);
                long nextDaySlotTime = start_date_millis_check_daywise_NextDay - currentTimeInMillis_daywise;
                testPrepDashboardFragment.eyse_test_start_time_text.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.eyse_start_test_countdown.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.last_date_registration_text.setVisibility(View.GONE);
                testPrepDashboardFragment.eyse_paper_time_text.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.enroll_text.setVisibility(View.GONE);
                testPrepDashboardFragment.take_test_text.setVisibility(View.GONE);
                testPrepDashboardFragment.txt_change_exam_slot.setVisibility(View.GONE);
                testPrepDashboardFragment.eyse_paper_share_experience.setVisibility(View.GONE);
                testPrepDashboardFragment.eyse_start_test_countdown.start(nextDaySlotTime);
                testPrepDashboardFragment.eyse_start_test_countdown.setOnCountdownEndListener(view -> {
                    testPrepDashboardFragment.eyse_paper_time_text.setText(setEysePaperTime(open_slot_start_date_time, open_slot_end_date_time));
                    testPrepDashboardFragment.eyse_test_start_time_text.setVisibility(View.GONE);
                    testPrepDashboardFragment.eyse_start_test_countdown.setVisibility(View.GONE);
                    testPrepDashboardFragment.eyse_paper_time_text.setVisibility(View.GONE);
                    testPrepDashboardFragment.last_date_registration_text.setVisibility(View.GONE);
                    testPrepDashboardFragment.enroll_text.setVisibility(View.GONE);
                    testPrepDashboardFragment.take_test_text.setVisibility(View.VISIBLE);
                    testPrepDashboardFragment.take_test_text.setText("Take Test");
                    testPrepDashboardFragment.take_test_text.setOnClickListener(v -> {
                        testPrepDashboardFragment.eyseDemoTestDialog();
                    });

                });
            } else {  // today's slot has not started yet
                testPrepDashboardFragment.eyse_test_start_time_text.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.eyse_start_test_countdown.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.last_date_registration_text.setVisibility(View.GONE);
                testPrepDashboardFragment.eyse_paper_time_text.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.enroll_text.setVisibility(View.GONE);
                testPrepDashboardFragment.take_test_text.setVisibility(View.GONE);
                testPrepDashboardFragment.txt_change_exam_slot.setVisibility(View.GONE);
                testPrepDashboardFragment.eyse_paper_share_experience.setVisibility(View.GONE);
                // Today's slot has not begun: the countdown runs to its start, and on finish Take
                // Test replaces the timer.
                testPrepDashboardFragment.eyse_start_test_countdown.start(open_slot_start_time_diff_daywise);
                testPrepDashboardFragment.eyse_start_test_countdown.setOnCountdownEndListener(view -> {
                    testPrepDashboardFragment.eyse_test_start_time_text.setVisibility(View.GONE);
                    testPrepDashboardFragment.eyse_start_test_countdown.setVisibility(View.GONE);
                    testPrepDashboardFragment.eyse_paper_time_text.setVisibility(View.GONE);
                    testPrepDashboardFragment.last_date_registration_text.setVisibility(View.GONE);
                    testPrepDashboardFragment.enroll_text.setVisibility(View.GONE);
                    testPrepDashboardFragment.take_test_text.setVisibility(View.VISIBLE);
                    testPrepDashboardFragment.take_test_text.setText("Take Test");
                    testPrepDashboardFragment.take_test_text.setOnClickListener(v -> {
                        testPrepDashboardFragment.eyseDemoTestDialog();
                    });

                });
            }
        } else if (countDown_for_slot_start < 0 && open_slot_end_time_diff < 0) {
            // open slot has already ended
            testPrepDashboardFragment.eyse_card.setVisibility(View.GONE);

        } else {
            // Reached when the server time is still before the window's start, and also when
            // either diff is exactly 0. The countdown then runs to the window's start.
            testPrepDashboardFragment.eyse_start_test_countdown.start(countDown_for_slot_start);
            testPrepDashboardFragment.eyse_start_test_countdown.setOnCountdownEndListener(view -> {
                testPrepDashboardFragment.eyse_test_start_time_text.setVisibility(View.GONE);
                testPrepDashboardFragment.eyse_start_test_countdown.setVisibility(View.GONE);
                testPrepDashboardFragment.eyse_paper_time_text.setVisibility(View.GONE);
                testPrepDashboardFragment.last_date_registration_text.setVisibility(View.GONE);
                testPrepDashboardFragment.enroll_text.setVisibility(View.GONE);
                testPrepDashboardFragment.txt_change_exam_slot.setVisibility(View.GONE);
                testPrepDashboardFragment.take_test_text.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.take_test_text.setText("Take Test");
                testPrepDashboardFragment.take_test_text.setOnClickListener(v -> {
                    testPrepDashboardFragment.eyseDemoTestDialog();
                });

            });
        }
    }

    /**
     * Colours the last 15 characters yellow. The 26-character text therefore spans indices 11 to
     * 26, which is "Test Experience".
     */
    private void seShareExpText(TextView eyse_paper_share_experience) {
        String share_experiance = "Share your Test Experience";
        SpannableString ss = new SpannableString(share_experiance);
        ForegroundColorSpan fcsDOT = new ForegroundColorSpan(Color.YELLOW);
        ss.setSpan(fcsDOT, ss.length() - 15, share_experiance.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        eyse_paper_share_experience.setText(ss);

    }

    /**
     * Formats the declaration date. On ParseException the date part is "", which gives
     * "...announced on .All the best.".
     */
    private String setResultAwaitMessage(String result_declation_dat) {
        String message = "";
        try {
            message = DateUtility.dateFormatChange(result_declation_dat);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "Be relaxed! Test results would be announced on " + message + "." + "All the best.";
    }

    private void setEnrollText(TextView enroll_text) {
        String enroll_text_data = "Enroll Now";
        enroll_text.setText(enroll_text_data);
    }

    /**
     * Package-visible helper that the countdown listeners also call. It returns "" when
     * DateUtility cannot parse either date.
     */
    final String setEysePaperTime(String paper_start_date, String paper_end_date) {
        String eysePaperTimeFormat = "";
        try {
            eysePaperTimeFormat = DateUtility.dateFormatTimeMonth(paper_start_date, paper_end_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return eysePaperTimeFormat;
    }

    private String setEysePaperTimeFormat(String start_date, String end_date, boolean type) {
        String crashCourseFormat = "";
        try {
            crashCourseFormat = DateUtility.dateFormatTimeOrMonth(start_date, end_date, type);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return crashCourseFormat;
    }

    /**
     * On ParseException the whole label is "", not only the date part.
     */
    private String setEyseLastDateRegistrationText(String setLastDateRegistration) {
        String register_text = "";
        try {
            register_text = "Last date for Registration:  " + DateUtility.crashCourseDayWithDate(setLastDateRegistration);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return register_text;
    }

    /**
     * Shows the crash-course container first. Each child card may then hide itself, and the final
     * check hides the container when both children are hidden.
     */
    private void setCrashCourse(ModelDashboardComponent modelDashboardComponent_weekly) {
     testPrepDashboardFragment.crash_course_card.setVisibility(View.VISIBLE);
        // Both lists are null only when parsing stopped before setting them. A non-empty response
        // object sets both, possibly to empty lists.
        if (testPrepDashboardFragment.model_main_dashboard.getLongTermBatches() == null && testPrepDashboardFragment.model_main_dashboard.getShortTermBatches() == null) {
            testPrepDashboardFragment.crash_course_card.setVisibility(View.GONE);
            return;
        }
        if (testPrepDashboardFragment.model_main_dashboard.getLongTermBatches() != null && testPrepDashboardFragment.model_main_dashboard.getLongTermBatches().size() > 0) {

            // Only the first long-term batch is used for the card's model.
            CrashCourseModel crashCourseModel = testPrepDashboardFragment.model_main_dashboard.getLongTermBatches().get(0);

            // Reads static values written by parse_dashboard_data. The parser writes a value only
            // when the key exists, so these can still hold values from an earlier response.
            String nameLongTerMBatch = PPUConstants.long_term_batch_name;
            String idLongTerMBatch = PPUConstants.long_term_batch_id;
            String batch_enrol_state = PPUConstants.long_term_batch_enrol_state;
            String enrolledBatchId = PPUConstants.long_term_enrolled_batch_id;
            String enrolledSectionId = PPUConstants.long_term_enrolled_section_id;
            // expired long term batch: fall back to the enrolled batch and section
            if ((idLongTerMBatch == null || idLongTerMBatch.isEmpty()) &&
                    (nameLongTerMBatch == null || nameLongTerMBatch.isEmpty())
                    && "2".equalsIgnoreCase(batch_enrol_state) && enrolledBatchId != null && !enrolledBatchId.isEmpty() &&
                    enrolledSectionId != null && !enrolledSectionId.isEmpty()) {
                Log.e("EM", "Long term  Expire case ");
                PPUConstants.long_term_batch_id = PPUConstants.long_term_enrolled_batch_id;
                PPUConstants.long_term_section_id = PPUConstants.long_term_enrolled_section_id;
            }
            if (crashCourseModel != null) {
                // Click routing: an active package opens the classroom dashboard. Otherwise enrol
                // state "1" opens enrolment. Any other non-empty state opens the dashboard only
                // with content access and matching class and board, and shows the expire popup
                // without them. A null or empty state does nothing.
                testPrepDashboardFragment.longTermCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Boolean islongtermpurchase = new ApplicationAccessRules().IsLongTermPackageActive(context, PPUConstants.long_term_batch_id);
                        if (islongtermpurchase) {
                            Intent intent = new Intent(context, VirtualClassroomDashboardActivity.class);
                            intent.putExtra("IsFromOldDashboard", true);
                            context.startActivity(intent);
                        } else {
                            if (PPUConstants.long_term_batch_enrol_state != null && !PPUConstants.long_term_batch_enrol_state.isEmpty()) {
                                if (PPUConstants.long_term_batch_enrol_state.equalsIgnoreCase("1")) {
                                    Intent intent = new Intent(context, VirtualClassroomEnrolActivity.class);
                                    intent.putExtra("IsFromOldDashboard", true);
                                    context.startActivity(intent);
                                } else {
                                    String value = "No";
                                    if (new ApplicationAccessRules().IsLongTermContentAccess(context, PPUConstants.long_term_batch_id)) {
                                        value = "Yes";
                                    }

                                    // All three must match. For example, with access "Yes", and
                                    // the preference class and board equal to the enrolled class
                                    // and board, the dashboard opens; a different board shows the
                                    // popup.
                                    if (value.equalsIgnoreCase("Yes") &&
                                            testPrepDashboardFragment.pref.getString(PPUConstants.USER_OLD_CLASS_ID, "").equalsIgnoreCase(PPUConstants.long_term_enrolled_class_id) &&
                                            testPrepDashboardFragment.pref.getString(PPUConstants.USER_OLD_BOARD_ID, "").equalsIgnoreCase(PPUConstants.long_term_enrolled_board_id)) {
                                        Intent intent = new Intent(context, VirtualClassroomDashboardActivity.class);
                                        intent.putExtra("IsFromOldDashboard", true);
                                        context.startActivity(intent);
                                    } else {
                                        showAccessExpirePopUp();
                                    }
                                }

                                return;
                            }
                        }

                    }
                });
            }
        } else {
           testPrepDashboardFragment.longTermCardView.setVisibility(View.GONE);
        }
        // Only the first short-term batch is shown, and the card stays visible only when it has a
        // non-empty batch id.
        if (testPrepDashboardFragment.model_main_dashboard.getShortTermBatches() != null && testPrepDashboardFragment.model_main_dashboard.getShortTermBatches().size() > 0) {

          testPrepDashboardFragment.shortTermHeading.setText(LanguageConstants.short_term_course);
            CrashCourseModel crashCourseModel = testPrepDashboardFragment.model_main_dashboard.getShortTermBatches().get(0);
            if (crashCourseModel != null) {
                int status = 0;
                try {
                    // getCrashCourseStatus compares start and end with the server time. Status 1
                    // shows "Commencing on <date>" and 2 shows live. On ParseException status
                    // stays 0, which leaves the detail text as it was and makes clicks do nothing.
                    status = DateUtility.getCrashCourseStatus(crashCourseModel.getBatch_start_date(), crashCourseModel.getBatch_end_date(),
                            crashCourseModel.getServer_current_time());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (crashCourseModel.getBatch_id() != null && !crashCourseModel.getBatch_id().equals("")) {
                 testPrepDashboardFragment.shortTermCardView.setVisibility(View.VISIBLE);
                } else {
                       testPrepDashboardFragment.shortTermCardView.setVisibility(View.GONE);
                }

                // Loads a bundled drawable through Picasso, with a mipmap as placeholder and error
                // image.
                Picasso.with(context).load(R.drawable.short_term_course_icon).placeholder(R.mipmap.weekly_test_series).error(R.mipmap.weekly_test_series).into( testPrepDashboardFragment.shortTermIcon);
              testPrepDashboardFragment.shortTermTitle.setText(crashCourseModel.getBatch_name());
                if (status == 1) {
                    try {
                      testPrepDashboardFragment.shortTermDetail.setText("Commencing on " + DateUtility.crashCourseDayWithDate(crashCourseModel.getBatch_start_date()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (status == 2) {
                  testPrepDashboardFragment.shortTermDetail.setText(LanguageConstants.is_live_now);
                }
                // Copies status into a final local so the anonymous listener can capture it.
                int finalStatus = status;
              testPrepDashboardFragment.shortTermCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StaticUtilCommon.setFireBaseEvents("short_term_couse", "when user click on Short Term Couse", getClass().getSimpleName(),"");
                        // Only a live batch (status 2) opens the crash-course activity. The
                        // section id is sent under batch_id_key, along with fixed paper-type and
                        // video-category literals and the purchase check for the batch id.
                        if (finalStatus ==2) {
                            boolean is_purchase_course = new ApplicationAccessRules().isCrashCourseBatchActive(context, crashCourseModel.getBatch_id());
                            Intent intent = new Intent(context, DashboardCrashCourseActivity.class);
                            intent.putExtra("paper_type_key", "24");
                            intent.putExtra("batch_id_key", crashCourseModel.getSection_id());
                            intent.putExtra("batch_name_key", crashCourseModel.getBatch_name());
                            intent.putExtra("video_category_id_key", "2");
                            intent.putExtra("batch_start_date_id_key", crashCourseModel.getBatch_start_date());
                            intent.putExtra("batch_language_key", crashCourseModel.getBatch_language());
                            intent.putExtra("is_purchase_course_key", is_purchase_course);
                            intent.putExtra("batch_switch_count", crashCourseModel.getBatch_switch_count());
                            intent.putExtra("total_allowed_switch", crashCourseModel.getTotal_allowed_switch());
                            intent.putExtra("user_package_id", crashCourseModel.getUser_package_id());
                            intent.putExtra("is_display_status", crashCourseModel.getIs_display_status());
                            context.startActivity(intent);
                        }
                        else if(finalStatus==1){
                            // An upcoming batch shows a toast with the raw start date string, not
                            // the formatted one.
                            Toast.makeText(context, "This course will start on " + crashCourseModel.getBatch_start_date(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });

            }
        } else {
            testPrepDashboardFragment.shortTermCardView.setVisibility(View.GONE);
        }

        // Hides the container when neither card stayed visible, for example an empty long-term
        // list plus a short-term batch without an id.
        if (testPrepDashboardFragment.longTermCardView.getVisibility() == View.GONE && testPrepDashboardFragment.shortTermCardView.getVisibility() == View.GONE) {
            testPrepDashboardFragment.crash_course_card.setVisibility(View.GONE);
        }
    }

    private void weeklyDashboardWork() {
        // Sets a generated colour drawable from the upcoming component's name first. A network
        // icon, if present, then replaces it.
        testPrepDashboardFragment.comp_icon_image_include.setImageDrawable(setImage.getRandomColorDrawable(model_dashboard_componentUpcoming.getComponent_name(), "#46a1e1"));//  image test icon
        if (model_dashboard_componentUpcoming.getComponent_icon() != null && !model_dashboard_componentUpcoming.getComponent_icon().isEmpty()) {
            String url = PPUConstants.IMAGE_ADD_URL + model_dashboard_componentUpcoming.getComponent_icon();
            // Switches the icon path to its 3x folder. For example,
            // ".../images/icons/test_only_app/a.png" becomes
            // ".../images/icons/test_only_app/3x/a.png".
            url = url.replace("/images/icons/test_only_app/", "/images/icons/test_only_app/3x/");
            Picasso.with(context)
                    .load(url)
                    .placeholder(R.mipmap.weekly_test_series)
                    .error(R.mipmap.weekly_test_series).into(testPrepDashboardFragment.comp_icon_image_include);
        } else {
            testPrepDashboardFragment.comp_icon_image_include.setImageResource(R.mipmap.weekly_test_series);
        }

        // Paper time is shown only when both weekly dates are non-empty. DateUtility builds HTML
        // that Html.fromHtml renders.
        if (testPrepDashboardFragment.modelDashboardComponent_weekly.getStart_date() != null && testPrepDashboardFragment.modelDashboardComponent_weekly.getEnd_date() != null && !testPrepDashboardFragment.modelDashboardComponent_weekly.getStart_date().isEmpty() && !testPrepDashboardFragment.modelDashboardComponent_weekly.getEnd_date().isEmpty()) {
            testPrepDashboardFragment.paperTimeText.setVisibility(View.VISIBLE);
            try {
                testPrepDashboardFragment.paperTimeText.setText(Html.fromHtml(DateUtility.weeklyTestPaperDate(testPrepDashboardFragment.modelDashboardComponent_weekly.getStart_date(), testPrepDashboardFragment.modelDashboardComponent_weekly.getEnd_date())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            testPrepDashboardFragment.paperTimeText.setVisibility(View.GONE);
        }

        // Greets the user by stored name, for example "<hello text>, Asha". A missing name hides
        // the view.
        String userName = SharedPrefrences.getPreferences(context).getString(PPUConstants.USERNAME, "");
        if (userName != null && !userName.isEmpty()) {
            userName = LanguageConstants.hello + ", " + userName;
            testPrepDashboardFragment.txt_user_name.setText(userName);
        } else {
            testPrepDashboardFragment.txt_user_name.setVisibility(View.GONE);
        }
        //subscription
        testPrepDashboardFragment.txt_subscription.setVisibility(View.GONE);
        testPrepDashboardFragment.txt_subscription.setClickable(false);
        testPrepDashboardFragment.txtTitle.setText(LanguageConstants.national_level_weekly_test_series);
        testPrepDashboardFragment.date_to_be_announced.setText(PPUConstants.weekly_date_announce);
        testPrepDashboardFragment.custom_playlist_title.setText(LanguageConstants.playlist);
        testPrepDashboardFragment.txt_playlist_view_more.setText(LanguageConstants.view_more);

        if (testPrepDashboardFragment.modelDashboardComponent_weekly.getPaperName() != null && testPrepDashboardFragment.modelDashboardComponent_weekly.getPaperName().equalsIgnoreCase("")) {
            testPrepDashboardFragment.weeklyTestPaperName.setText(LanguageConstants.weekly_test_series);
        } else {
            testPrepDashboardFragment.weeklyTestPaperName.setText(testPrepDashboardFragment.modelDashboardComponent_weekly.getPaperName());
        }

        // left_time_millis = end minus current, both parsed by millisfromdate. For example,
        // 10:00:00 to 11:30:00 on the same day gives 5,400,000 ms. An empty time counts as 0
        // millis.
        long current_date_millis, end_date_millis, left_time_millis;
        final String timeStatus = testPrepDashboardFragment.modelDashboardComponent_weekly.getStart_timer_sec();
        current_date_millis = millisfromdate(testPrepDashboardFragment.modelDashboardComponent_weekly.getCurrentTime());
        end_date_millis = millisfromdate(testPrepDashboardFragment.modelDashboardComponent_weekly.getEnd_date());
        left_time_millis = end_date_millis - current_date_millis;

        // Branches on start_timer_sec: "0" shows the left-to-join layout, "-1" or "" checks
        // attempt status through the API, and any other value is a count of seconds until the
        // start.
        switch (timeStatus) {
            case "0":

                testPrepDashboardFragment.startTestTimeLayout.setVisibility(View.GONE);
                testPrepDashboardFragment.leftTestTimeLayout.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.txt_left_to_join.setText(LanguageConstants.left_to_join_txt);
                testPrepDashboardFragment.paperTimeText.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.dateAnnounceSoonLayout.setVisibility(View.GONE);
                testPrepDashboardFragment.testAttemptTextLayout.setVisibility(View.GONE);
                testPrepDashboardFragment.weeklyTestSchedule.setVisibility(View.GONE);
                break;
            case "-1":
            case "":
                manageUserPaperAttemptedStatus(left_time_millis);
                break;
            default:
                //display start countdown time
                testPrepDashboardFragment.startTestTimeLayout.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.txtTime.setText(LanguageConstants.start_in_txt + ": ");

                testPrepDashboardFragment.testAttemptTextLayout.setVisibility(View.GONE);
                testPrepDashboardFragment.leftTestTimeLayout.setVisibility(View.GONE);
                testPrepDashboardFragment.dateAnnounceSoonLayout.setVisibility(View.GONE);
                testPrepDashboardFragment.weeklyTestSchedule.setVisibility(View.GONE);
                // Seconds become milliseconds, so "90" gives 90,000 ms. A non-numeric value throws
                // NumberFormatException on the UI thread.
                testPrepDashboardFragment.startTestCountdown.start(Long.parseLong(testPrepDashboardFragment.modelDashboardComponent_weekly.getStart_timer_sec()) * 1000);
                // Chains the timers: when the start countdown ends, the join countdown runs for
                // left_time_millis. When that ends, the card shows date-to-be-announced and
                // removes the paper name's drawable and click.
                testPrepDashboardFragment.startTestCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        testPrepDashboardFragment.startTestTimeLayout.setVisibility(View.GONE);
                        testPrepDashboardFragment.testAttemptTextLayout.setVisibility(View.GONE);
                        testPrepDashboardFragment.leftTestTimeLayout.setVisibility(View.VISIBLE);
                        testPrepDashboardFragment.txt_left_to_join.setText(LanguageConstants.left_to_join_txt);
                        testPrepDashboardFragment.leftTestCountdown.start(left_time_millis);
                        testPrepDashboardFragment.leftTestCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(CountdownView cv) {

                                testPrepDashboardFragment.leftTestTimeLayout.setVisibility(View.GONE);
                                testPrepDashboardFragment.testAttemptTextLayout.setVisibility(View.GONE);
                                testPrepDashboardFragment.dateAnnounceSoonLayout.setVisibility(View.VISIBLE);
                                testPrepDashboardFragment.weeklyTestSchedule.setVisibility(View.GONE);
                                testPrepDashboardFragment.weeklyTestPaperName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                testPrepDashboardFragment.weeklyTestPaperName.setOnClickListener(null);

                            }
                        });
                    }
                });

                break;
        }


    }

    /**
     * Needs a network connection; offline it only shows a toast. A TestEntry_EndTime of "-1" shows
     * date-to-be-announced at once. Otherwise the upcoming paper list decides between live,
     * attempted and announced states.
     */
    private void manageUserPaperAttemptedStatus(long left_time_millis) {
        //call api and manage live , not started, played cases
        boolean is_connected = CheckConnection.checkingMyNetworkConncetion(context);
        if (is_connected) {

            final String upcomingweeklyurl = PPUConstants.DASHBOARD_IIT_JEE_ADVANCE;
            if (testPrepDashboardFragment.modelDashboardComponent_weekly.getTestEntry_EndTime().equalsIgnoreCase("-1")) {
                testPrepDashboardFragment.startTestTimeLayout.setVisibility(View.GONE);
                testPrepDashboardFragment.leftTestTimeLayout.setVisibility(View.GONE);
                testPrepDashboardFragment.testAttemptTextLayout.setVisibility(View.GONE);
                testPrepDashboardFragment.dateAnnounceSoonLayout.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.weeklyTestSchedule.setVisibility(View.GONE);
                testPrepDashboardFragment.weeklyTestPaperName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                testPrepDashboardFragment.weeklyTestPaperName.setOnClickListener(null);
                return;
            } else {
                // GetDataFromPostAPI takes the body from returnJSONStringToPost and delivers the
                // reply to onPostExecute. An empty reply leaves the views untouched.
                new GetDataFromPostAPI(testPrepDashboardFragment.getContext(), upcomingweeklyurl, new GetDataFromPostAPIListener() {
                    @Override
                    public String returnJSONStringToPost() {
                        return testPrepDashboardFragment.upcomingWeeklyTestJsonToPost("upcoming_paper_list").toString();
                    }

                    @Override
                    public void onPostExecute(String response) {
                        if (response != null && !response.isEmpty()) {
                            try {
                                Log.d("UPCOMING_LIST_DATA", response);
                                JSONObject jsonObject = new JSONObject(response);
                                String status = jsonObject.optString("status");
                                testPrepDashboardFragment.txt_left_to_join.setText(LanguageConstants.left_to_join_txt);
                                // Status "0" marks the weekly test as already attempted and hides
                                // every timer and schedule view.
                                if (status.equalsIgnoreCase("0")) {

                                    testPrepDashboardFragment.startTestTimeLayout.setVisibility(View.GONE);
                                    testPrepDashboardFragment.leftTestTimeLayout.setVisibility(View.GONE);
                                    testPrepDashboardFragment.dateAnnounceSoonLayout.setVisibility(View.GONE);
                                    testPrepDashboardFragment.weeklyTestSchedule.setVisibility(View.GONE);
                                    testPrepDashboardFragment.paperTimeText.setVisibility(View.GONE);
                                    testPrepDashboardFragment.txt_weekly_test_attempted.setText(PPUConstants.weekly_test_attempted);
                                    testPrepDashboardFragment.testAttemptTextLayout.setVisibility(View.VISIBLE);
                                } else {
                                    JSONArray upcoming_test = jsonObject.optJSONArray("upcoming_test");

                                    if (upcoming_test != null && upcoming_test.length() > 0) {
                                        String lastWeeklyPaperTitle = upcoming_test.optJSONObject(0).optString("paper_name");
                                        // Compares the first upcoming paper's name with the weekly
                                        // paper name, ignoring case. A match means the test is
                                        // live and the join countdown starts; any other name
                                        // counts as attempted.
                                        if (lastWeeklyPaperTitle.equalsIgnoreCase(testPrepDashboardFragment.modelDashboardComponent_weekly.getPaperName())) {//for current weekly test is running
                                            //set live
                                            testPrepDashboardFragment.startTestTimeLayout.setVisibility(View.GONE);
                                            testPrepDashboardFragment.leftTestTimeLayout.setVisibility(View.VISIBLE);
                                            testPrepDashboardFragment.txt_left_to_join.setText(LanguageConstants.left_to_join_txt);
                                            testPrepDashboardFragment.dateAnnounceSoonLayout.setVisibility(View.GONE);
                                            testPrepDashboardFragment.weeklyTestSchedule.setVisibility(View.GONE);
                                            testPrepDashboardFragment.paperTimeText.setVisibility(View.VISIBLE);
                                            testPrepDashboardFragment.testAttemptTextLayout.setVisibility(View.GONE);
                                            testPrepDashboardFragment.leftTestCountdown.start(left_time_millis);
                                            testPrepDashboardFragment.leftTestCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                                @Override
                                                public void onEnd(CountdownView cv) {

                                                    testPrepDashboardFragment.startTestTimeLayout.setVisibility(View.GONE);
                                                    testPrepDashboardFragment.leftTestTimeLayout.setVisibility(View.GONE);
                                                    testPrepDashboardFragment.testAttemptTextLayout.setVisibility(View.GONE);
                                                    testPrepDashboardFragment.dateAnnounceSoonLayout.setVisibility(View.VISIBLE);
                                                    testPrepDashboardFragment.weeklyTestSchedule.setVisibility(View.GONE);
                                                    testPrepDashboardFragment.paperTimeText.setVisibility(View.GONE);
                                                    testPrepDashboardFragment.weeklyTestPaperName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                                    testPrepDashboardFragment.weeklyTestPaperName.setOnClickListener(null);
                                                }
                                            });


                                        } else {
                                            //set you have already done this test
                                            testPrepDashboardFragment.startTestTimeLayout.setVisibility(View.GONE);
                                            testPrepDashboardFragment.txt_weekly_test_attempted.setText(PPUConstants.weekly_test_attempted);
                                            testPrepDashboardFragment.testAttemptTextLayout.setVisibility(View.VISIBLE);
                                            testPrepDashboardFragment.dateAnnounceSoonLayout.setVisibility(View.GONE);
                                            testPrepDashboardFragment.weeklyTestSchedule.setVisibility(View.GONE);
                                            testPrepDashboardFragment.paperTimeText.setVisibility(View.GONE);
                                            testPrepDashboardFragment.leftTestTimeLayout.setVisibility(View.GONE);
                                        }
                                    } else {
                                        // An empty or missing upcoming_test array is also shown as
                                        // attempted.
                                        testPrepDashboardFragment.startTestTimeLayout.setVisibility(View.GONE);
                                        testPrepDashboardFragment.txt_weekly_test_attempted.setText(PPUConstants.weekly_test_attempted);
                                        testPrepDashboardFragment.testAttemptTextLayout.setVisibility(View.VISIBLE);
                                        testPrepDashboardFragment.dateAnnounceSoonLayout.setVisibility(View.GONE);
                                        testPrepDashboardFragment.weeklyTestSchedule.setVisibility(View.GONE);
                                        testPrepDashboardFragment.paperTimeText.setVisibility(View.GONE);
                                        testPrepDashboardFragment.leftTestTimeLayout.setVisibility(View.GONE);
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        } else {
            Custom_Toast.sucess_pop_up(testPrepDashboardFragment.getContext(), LanguageConstants.internet_problem, 5, 0);
        }
    }

    /**
     * Returns 0 for null, empty or unparsable input. The pattern is 24-hour ("13:45:00" is 1:45
     * PM) and uses the default locale and time zone. SimpleDateFormat.parse may stop before the
     * end of the string.
     */
    private long millisfromdate(String date) {
        if (date == null || date.isEmpty())
            return 0;

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date parsedDate = formatter.parse(date);
            return parsedDate.getTime();          // date to milliseconds

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Runs on the background thread. Besides returning the model, it writes fragment fields for
     * slots and services and several static PPUConstants fields. JSONException comes only from the
     * top-level parse or from getJSONObject on array items that are not objects.
     */
    private ModelMainDashboard parse_dashboard_data(String response_data) throws JSONException {
        ModelMainDashboard modelMainDashboard = new ModelMainDashboard();
        JSONObject jsonObject = new JSONObject(response_data);
        List<CrashCourseModel> longTermList = new ArrayList<>();
        List<CrashCourseModel> shortTermList = new ArrayList<>();
        List<ExamDetailYearModel> examDetailYearModelList = new ArrayList<>();

        // optString gives "" for missing keys, so setEyseCard compares status fields against "" in
        // that case. Enrollment info is attached only when non-empty.
        JSONObject eyseScheduleJsonObject = jsonObject.optJSONObject("eyse_schedule");
        if (eyseScheduleJsonObject != null && eyseScheduleJsonObject.length() > 0) {
            EyseScheduleModel eyseScheduleModel = new EyseScheduleModel();
            eyseScheduleModel.setEyse_enrollment_session_id(eyseScheduleJsonObject.optString("eyse_enrollment_session_id"));
            eyseScheduleModel.setEyse_status(eyseScheduleJsonObject.optString("eyse_status"));
            eyseScheduleModel.setStudent_status(eyseScheduleJsonObject.optString("student_status"));
            eyseScheduleModel.setReward_message(eyseScheduleJsonObject.optString("reward_message"));
            eyseScheduleModel.setVoucher_code(eyseScheduleJsonObject.optString("voucher_code"));
            eyseScheduleModel.setSurvey_url(eyseScheduleJsonObject.optString("survey_url"));
            eyseScheduleModel.setUser_paper_attempt_time(eyseScheduleJsonObject.optString("user_paper_attempt_time"));
            eyseScheduleModel.setUser_paper_end_time(eyseScheduleJsonObject.optString("user_paper_end_time"));
            eyseScheduleModel.setAssign_auto_id(eyseScheduleJsonObject.optString("assign_auto_id"));
            eyseScheduleModel.setCertificate_pdf(eyseScheduleJsonObject.optString("certificate_pdf"));
            eyseScheduleModel.setWebinar_url(eyseScheduleJsonObject.optString("webinar_url"));
            eyseScheduleModel.setWebinar_start_date(eyseScheduleJsonObject.optString("webinar_start_date"));
            eyseScheduleModel.setWebinar_end_date(eyseScheduleJsonObject.optString("webinar_end_date"));
            JSONObject eyseEnrollmentInfoObject = eyseScheduleJsonObject.optJSONObject("eyse_enrollment_info");
            if (eyseEnrollmentInfoObject != null && eyseEnrollmentInfoObject.length() > 0) {
                EyseEnrollmentInfoModel eyseEnrollmentInfoModel = new EyseEnrollmentInfoModel();

                eyseEnrollmentInfoModel.setBanner_url(eyseEnrollmentInfoObject.optString("banner_url"));
                eyseEnrollmentInfoModel.setPaper_subtitle(eyseEnrollmentInfoObject.optString("paper_subtitle"));
                eyseEnrollmentInfoModel.setRegistration_portal_link(eyseEnrollmentInfoObject.optString("registration_portal_link"));
                eyseEnrollmentInfoModel.setLast_date_of_registration(eyseEnrollmentInfoObject.optString("last_date_of_registration"));
                eyseEnrollmentInfoModel.setEnrollment_fee(eyseEnrollmentInfoObject.optString("enrollment_fee"));
                eyseEnrollmentInfoModel.setEnrollment_discounted_price(eyseEnrollmentInfoObject.optString("enrollment_discounted_price"));
                eyseEnrollmentInfoModel.setBuy_page_msg(eyseEnrollmentInfoObject.optString("buy_page_msg"));
                eyseEnrollmentInfoModel.setSlot_change_enabled(eyseEnrollmentInfoObject.optString("slot_change_enabled"));

                eyseScheduleModel.setEyse_enrollment_info(eyseEnrollmentInfoModel);
            }
            modelMainDashboard.setEyseScheduleModel(eyseScheduleModel);
        }
        // The year list is attached only when exam_detail has entries. setExamDetailCard reads
        // entries 0 and 1.
        JSONObject student_data_info = jsonObject.optJSONObject("get_student_data");
        if (student_data_info != null && student_data_info.length() > 0) {
            ExamDetailModel examDetailModel = new ExamDetailModel();
            examDetailModel.setBg_color(student_data_info.optString("bg_color"));
            examDetailModel.setTop_icon(student_data_info.optString("top_icon"));
            examDetailModel.setTile_icon(student_data_info.optString("tile_icon"));
            examDetailModel.setTitle(student_data_info.optString("title"));
            examDetailModel.setMessage(student_data_info.optString("message"));
            examDetailModel.setPositive_button(student_data_info.optString("positive_button"));
            examDetailModel.setNegative_button(student_data_info.optString("negative_button"));
            examDetailModel.setIcon_position(student_data_info.optString("icon_position"));
            examDetailModel.setDisplay_status(student_data_info.optString("display_status"));
            examDetailModel.setQuestionnaire_screen_data_1(student_data_info.optString("questionnaire_screen_data_1"));
            JSONArray exam_detail = student_data_info.optJSONArray("exam_detail");
            if (exam_detail != null && exam_detail.length() > 0) {
                for (int i = 0; i < exam_detail.length(); i++) {
                    JSONObject examDetail_info = exam_detail.getJSONObject(i);
                    ExamDetailYearModel examDetailYearModel = new ExamDetailYearModel();
                    examDetailYearModel.setYear(examDetail_info.optString("year"));
                    examDetailYearModel.setMessage(examDetail_info.optString("message"));
                    examDetailYearModelList.add(examDetailYearModel);
                }
                examDetailModel.setExamDetailYearInfoModel(examDetailYearModelList);
            }
            modelMainDashboard.setExamDetailInfoModel(examDetailModel);
        }

        // Keys read through has() keep the model's defaults when absent. User-enrolled class and
        // board are also copied into static fields.
        JSONObject enrolledPaperInfoJsonObject = jsonObject.optJSONObject("enrolled_paper_info");
        if (enrolledPaperInfoJsonObject != null && enrolledPaperInfoJsonObject.length() > 0) {
            EnrolledPaperInfoModel enrolledPaperInfoModel = new EnrolledPaperInfoModel();
            enrolledPaperInfoModel.setPaper_name(enrolledPaperInfoJsonObject.optString("paper_name"));
            enrolledPaperInfoModel.setEnrollment_id(enrolledPaperInfoJsonObject.optString("enrollment_id"));
            enrolledPaperInfoModel.setPaper_start_date(enrolledPaperInfoJsonObject.optString("paper_start_date"));
            enrolledPaperInfoModel.setPaper_end_date(enrolledPaperInfoJsonObject.optString("paper_end_date"));
            enrolledPaperInfoModel.setCurrentTime(enrolledPaperInfoJsonObject.optString("currentTime"));
            enrolledPaperInfoModel.setPaper_duration(enrolledPaperInfoJsonObject.optString("paper_duration"));
            enrolledPaperInfoModel.setResult_awaited_msg(enrolledPaperInfoJsonObject.optString("result_awaited_msg"));
            enrolledPaperInfoModel.setResult_declaration_date(enrolledPaperInfoJsonObject.optString("result_declaration_date"));
            enrolledPaperInfoModel.setResult_declared_msg(enrolledPaperInfoJsonObject.optString("result_declared_msg"));
            enrolledPaperInfoModel.setClass_id(enrolledPaperInfoJsonObject.optString("class_id"));
            enrolledPaperInfoModel.setBoard_id(enrolledPaperInfoJsonObject.optString("board_id"));
            enrolledPaperInfoModel.setOpen_slot_start_date(enrolledPaperInfoJsonObject.optString("open_slot_start_date"));
            enrolledPaperInfoModel.setOpen_slot_end_date(enrolledPaperInfoJsonObject.optString("open_slot_end_date"));
            enrolledPaperInfoModel.setOpen_slot_start_time(enrolledPaperInfoJsonObject.optString("open_slot_start_time"));
            enrolledPaperInfoModel.setOpen_slot_end_time(enrolledPaperInfoJsonObject.optString("open_slot_end_time"));
            if (enrolledPaperInfoJsonObject.has("is_prep_material_available")) {
                enrolledPaperInfoModel.setIs_prep_material_available(enrolledPaperInfoJsonObject.optString("is_prep_material_available"));
            }
            if (enrolledPaperInfoJsonObject.has("user_enrolled_class")) {
                enrolledPaperInfoModel.setUser_enrolled_board(enrolledPaperInfoJsonObject.optString("user_enrolled_class"));
                PPUConstants.user_enroll_class_id = enrolledPaperInfoJsonObject.optString("user_enrolled_class");
            }
            if (enrolledPaperInfoJsonObject.has("user_enrolled_board")) {
                enrolledPaperInfoModel.setUser_enrolled_board(enrolledPaperInfoJsonObject.optString("user_enrolled_board"));
                PPUConstants.user_enroll_board_id = enrolledPaperInfoJsonObject.optString("user_enrolled_board");
            }
            modelMainDashboard.setEnrolledPaperInfoModel(enrolledPaperInfoModel);
        }
        // Stored on the fragment ("" if missing). setEyseCard reads this top-level value, not the
        // one inside eyse_enrollment_info.
        testPrepDashboardFragment.slot_change_enabled = jsonObject.optString("slot_change_enabled");
        testPrepDashboardFragment.slot_change_allowed_upto = jsonObject.optString("slot_change_allowed_upto");
        // The guideline list is reset only when slot_info exists. Only non-empty guideline texts
        // are kept.
        if (jsonObject.has("slot_info")) {
            testPrepDashboardFragment.changeSlotModelArrayList = new ArrayList<>();
            JSONObject jsonObjectSlotInfo = jsonObject.optJSONObject("slot_info");
            if (jsonObjectSlotInfo != null && jsonObjectSlotInfo.length() > 0) {
                JSONArray slotJsonArray = jsonObjectSlotInfo.optJSONArray("slot_guidelines");
                if (slotJsonArray != null && slotJsonArray.length() > 0) {
                    for (int i = 0; i < slotJsonArray.length(); i++) {
                        JSONObject changeSlotJsonObject = slotJsonArray.optJSONObject(i);
                        if (changeSlotJsonObject != null && changeSlotJsonObject.length() > 0) {
                            String guideLine = changeSlotJsonObject.optString("guideline");
                            if (guideLine != null && !guideLine.isEmpty()) {
                                StaticUtilCommon.printLog("EM", "Slot guide " + guideLine);
                                testPrepDashboardFragment.changeSlotModelArrayList.add(new ChangeSlotModel(guideLine));
                            }
                        }

                    }

                }
                JSONArray availableSlotsJsonArray = jsonObjectSlotInfo.optJSONArray("available_slots");
                if (availableSlotsJsonArray != null && availableSlotsJsonArray.length() > 0) {
                    testPrepDashboardFragment.availableSlotsModels = new ArrayList<>();
                    for (int i = 0; i < availableSlotsJsonArray.length(); i++) {
                        JSONObject availableJsonObject = availableSlotsJsonArray.optJSONObject(i);
                        if (availableJsonObject != null && availableJsonObject.length() > 0) {
                            AvailableSlotsModel availableSlotsModel = new AvailableSlotsModel();
                            availableSlotsModel.setExam_date(availableJsonObject.optString("exam_date"));
                            ArrayList<SlotModel> slotModels = new ArrayList<>();
                            JSONArray jsonArray = availableJsonObject.optJSONArray("slots");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject changeSlotJsonObject = jsonArray.optJSONObject(j);
                                    if (changeSlotJsonObject != null && changeSlotJsonObject.length() > 0) {
                                        String slot = changeSlotJsonObject.optString("slot");
                                        if (slot != null && !slot.isEmpty()) {
                                            StaticUtilCommon.printLog("EM", "Slot  " + slot);
                                            slotModels.add(new SlotModel(slot));
                                        }

                                    }

                                }
                                availableSlotsModel.setSlotModels(slotModels);
                            }
                            testPrepDashboardFragment.availableSlotsModels.add(availableSlotsModel);
                        }
                    }

                }

                // Builds availableSlotsModels again, leaving out the slot that matches the
                // enrolled paper's date and times. For example, a paper on date D from 09:00:00 to
                // 12:00:00 drops slot "9:00 AM - 12:00 PM" for exam_date D.
                if (availableSlotsJsonArray != null && availableSlotsJsonArray.length() > 0) {
                    testPrepDashboardFragment.availableSlotsModels = new ArrayList<>();
                    for (int i = 0; i < availableSlotsJsonArray.length(); i++) {
                        JSONObject availableJsonObject = availableSlotsJsonArray.optJSONObject(i);
                        if (availableJsonObject != null && availableJsonObject.length() > 0) {
                            AvailableSlotsModel availableSlotsModel = new AvailableSlotsModel();
                            availableSlotsModel.setExam_date(availableJsonObject.optString("exam_date"));
                            ArrayList<SlotModel> slotModels = new ArrayList<>();
                            JSONArray jsonArray = availableJsonObject.optJSONArray("slots");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject changeSlotJsonObject = jsonArray.optJSONObject(j);
                                    if (changeSlotJsonObject != null && changeSlotJsonObject.length() > 0) {
                                        String slot = changeSlotJsonObject.optString("slot");
                                        if (slot != null && !slot.isEmpty()) {
                                            Log.e("EM", "Slot  " + slot);
                                            // Depends on enrolled_paper_info parsed above. If it
                                            // was absent, the model is null, isSameSlot catches
                                            // the exception and returns false, and the slot is
                                            // kept.
                                            boolean sameSlot = isSameSlot(availableJsonObject.optString("exam_date"), slot, modelMainDashboard.getEnrolledPaperInfoModel());
                                            if (!sameSlot) {
                                                slotModels.add(new SlotModel(slot));
                                            }

                                        }

                                    }

                                }
                                availableSlotsModel.setSlotModels(slotModels);
                            }

                            testPrepDashboardFragment.availableSlotsModels.add(availableSlotsModel);
                        }
                    }

                }
            }
        }


        // Batches, components and services are parsed only when the response object has keys.
        if (jsonObject.length() > 0) {
            /*long_term_batches*/

            JSONArray long_term_batches = jsonObject.optJSONArray("long_term_batches");
            if (long_term_batches != null && long_term_batches.length() > 0) {
                // Each batch overwrites the long_term_* static fields for the keys it contains.
                // After the loop they hold the last batch's values, while setCrashCourse uses the
                // first batch as its model.
                for (int i = 0; i < long_term_batches.length(); i++) {
                    JSONObject long_term_batche = long_term_batches.getJSONObject(i);
                    CrashCourseModel crashCourseModel = new CrashCourseModel();
                    if (long_term_batche != null) {
                        if (long_term_batche.has("batch_state")) {
                            crashCourseModel.setBatch_state(long_term_batche.optString("batch_state"));
                        }
                        if (long_term_batche.has("batch_enrol_state")) {
                            crashCourseModel.setBatch_enrol_state(long_term_batche.optString("batch_enrol_state"));
                            PPUConstants.long_term_batch_enrol_state = long_term_batche.optString("batch_enrol_state");
                        }
                        if (long_term_batche.has("batch_type")) {
                            crashCourseModel.setBatch_type(long_term_batche.optString("batch_type"));
                            PPUConstants.long_term_batch_type = long_term_batche.optString("batch_type");
                        }
                        if (long_term_batche.has("batch_validation")) {
                            crashCourseModel.setBatch_validation(long_term_batche.optString("batch_validation"));
                            PPUConstants.long_term_batch_validation = long_term_batche.optString("batch_validation");
                        }
                        if (long_term_batche.has("batch_id")) {
                            crashCourseModel.setBatch_id(long_term_batche.optString("batch_id"));
                            PPUConstants.long_term_batch_id = long_term_batche.optString("batch_id");
                        }
                        if (long_term_batche.has("batch_name")) {
                            crashCourseModel.setBatch_name(long_term_batche.optString("batch_name"));
                            PPUConstants.long_term_batch_name = long_term_batche.optString("batch_name");
                        }
                        if (long_term_batche.has("section_id")) {
                            crashCourseModel.setSection_id(long_term_batche.optString("section_id"));
                            PPUConstants.long_term_section_id = long_term_batche.optString("section_id");
                        }
                        if (long_term_batche.has("batch_start_date")) {
                            crashCourseModel.setBatch_start_date(long_term_batche.optString("batch_start_date"));
                            PPUConstants.long_term_batch_start_date = long_term_batche.optString("batch_start_date");
                        }
                        if (long_term_batche.has("batch_end_date")) {
                            crashCourseModel.setBatch_end_date(long_term_batche.optString("batch_end_date"));
                            PPUConstants.long_term_batch_end_date = long_term_batche.optString("batch_end_date");
                        }
                        if (long_term_batche.has("server_current_time")) {
                            crashCourseModel.setServer_current_time(long_term_batche.optString("server_current_time"));
                            PPUConstants.long_term_server_current_time = long_term_batche.optString("server_current_time");
                        }
                        if (long_term_batche.has("course_type")) {
                            crashCourseModel.setCourse_type(long_term_batche.optString("course_type"));
                            PPUConstants.long_term_course_type = long_term_batche.optString("course_type");
                        }
                        if (long_term_batche.has("batch_language")) {
                            crashCourseModel.setBatch_language(long_term_batche.optString("batch_language"));
                            PPUConstants.long_term_batch_language = long_term_batche.optString("batch_language");
                        }
                        if (long_term_batche.has("batch_switch_count")) {
                            crashCourseModel.setBatch_switch_count(long_term_batche.optString("batch_switch_count"));
                            PPUConstants.long_term_batch_switch_count = long_term_batche.optString("batch_switch_count");
                        }
                        if (long_term_batche.has("total_allowed_switch")) {
                            crashCourseModel.setTotal_allowed_switch(long_term_batche.optString("total_allowed_switch"));
                            PPUConstants.long_term_total_allowed_switch = long_term_batche.optString("total_allowed_switch");
                        }
                        if (long_term_batche.has("user_package_id")) {
                            crashCourseModel.setUser_package_id(long_term_batche.optString("user_package_id"));
                            PPUConstants.long_term_user_package_id = long_term_batche.optString("user_package_id");
                        }
                        if (long_term_batche.has("is_display_status")) {
                            crashCourseModel.setIs_display_status(long_term_batche.optString("is_display_status"));
                            PPUConstants.long_term_is_display_status = long_term_batche.optString("is_display_status");
                        }
                        if (long_term_batche.has("enrolled_board_id")) {
                            crashCourseModel.setEnrolled_batch_id(long_term_batche.optString("enrolled_board_id"));
                            PPUConstants.long_term_enrolled_board_id = long_term_batche.optString("enrolled_board_id");
                        }
                        if (long_term_batche.has("enrolled_class_id")) {
                            crashCourseModel.setEnrolled_class_id(long_term_batche.optString("enrolled_class_id"));
                            PPUConstants.long_term_enrolled_class_id = long_term_batche.optString("enrolled_class_id");
                        }
                        if (long_term_batche.has("enrolled_class_name")) {
                            crashCourseModel.setEnrolled_class_name(long_term_batche.optString("enrolled_class_name"));
                            PPUConstants.long_term_enrolled_class_name = long_term_batche.optString("enrolled_class_name");
                        }
                        if (long_term_batche.has("enrolled_batch_id")) {
                            crashCourseModel.setEnrolled_batch_id(long_term_batche.optString("enrolled_batch_id"));
                            PPUConstants.long_term_enrolled_batch_id = long_term_batche.optString("enrolled_batch_id");
                        }
                        if (long_term_batche.has("enrolled_section_id")) {
                            crashCourseModel.setEnrolled_section_id(long_term_batche.optString("enrolled_section_id"));
                            PPUConstants.long_term_enrolled_section_id = long_term_batche.optString("enrolled_section_id");
                        }
                        if (long_term_batche.has("enrolled_section_name")) {
                            crashCourseModel.setEnrolled_section_name(long_term_batche.optString("enrolled_section_name"));
                            PPUConstants.long_term_enrolled_section_name = long_term_batche.optString("enrolled_section_name");
                        }

                        if (long_term_batche.has("school_dashboard_msg")) {
                            crashCourseModel.setSchool_dashboard_msg(long_term_batche.optString("school_dashboard_msg"));
                            PPUConstants.long_term_school_dashboard_msg = long_term_batche.optString("school_dashboard_msg");
                        }


                        longTermList.add(crashCourseModel);
                    }

                }


            }

            /*short_term_batches*/
            JSONArray short_term_batches = jsonObject.optJSONArray("short_term_batches");
            if (short_term_batches != null && short_term_batches.length() > 0) {
                // Short-term batches read every key through optString, so missing ones become "".
                // They write no static fields.
                for (int i = 0; i < short_term_batches.length(); i++) {
                    JSONObject short_term_batche = short_term_batches.getJSONObject(i);
                    CrashCourseModel crashCourseModel = new CrashCourseModel();
                    crashCourseModel.setBatch_id(short_term_batche.optString("batch_id"));
                    crashCourseModel.setBatch_name(short_term_batche.optString("batch_name"));
                    crashCourseModel.setSection_id(short_term_batche.optString("section_id"));
                    crashCourseModel.setBatch_start_date(short_term_batche.optString("batch_start_date"));
                    crashCourseModel.setBatch_end_date(short_term_batche.optString("batch_end_date"));
                    crashCourseModel.setServer_current_time(short_term_batche.optString("server_current_time"));
                    crashCourseModel.setCourse_type(short_term_batche.optString("course_type"));
                    crashCourseModel.setBatch_language(short_term_batche.optString("batch_language"));
                    crashCourseModel.setBatch_switch_count(short_term_batche.optString("batch_switch_count"));
                    crashCourseModel.setTotal_allowed_switch(short_term_batche.optString("total_allowed_switch"));
                    crashCourseModel.setUser_package_id(short_term_batche.optString("user_package_id"));
                    crashCourseModel.setIs_display_status(short_term_batche.optString("is_display_status"));
                    shortTermList.add(crashCourseModel);
                }

            }


            // Both lists are always set here, possibly empty, so setCrashCourse's null check
            // passes and only the size checks hide the cards.
            modelMainDashboard.setLongTermBatches(longTermList);
            modelMainDashboard.setShortTermBatches(shortTermList);

            JSONArray dashboardComponentJsonArray = jsonObject.optJSONArray("dashboard_component");
            if (dashboardComponentJsonArray != null && dashboardComponentJsonArray.length() > 0) {
                ArrayList<ModelDashboardComponent> modelDashboardComponentArrayList = new ArrayList<>();
                for (int i = 0; i < dashboardComponentJsonArray.length(); i++) {
                    JSONObject dashboardComponentJsonObject = dashboardComponentJsonArray.getJSONObject(i);
                    String component_name = dashboardComponentJsonObject.optString("component_name");
                    // A name containing "upcoming" fills the shared upcoming component (the last
                    // one wins), a name containing "practice" is dropped, and others are listed.
                    // For example, "Upcoming Test" is stored, "Practice Zone" dropped and "Live
                    // Quiz" kept.
                    if (component_name.toLowerCase().contains("upcoming")) {
                        model_dashboard_componentUpcoming.setComponent_name(dashboardComponentJsonObject.optString("component_name"));
                        model_dashboard_componentUpcoming.setComponent_Id(dashboardComponentJsonObject.optString("component_id"));
                        model_dashboard_componentUpcoming.setComponent_icon(dashboardComponentJsonObject.optString("component_icon"));
                        model_dashboard_componentUpcoming.setComponent_tagline((dashboardComponentJsonObject.optString("component_tagline")));
                        model_dashboard_componentUpcoming.setStart_timer_sec(dashboardComponentJsonObject.optString("start_timer_sec"));
                        model_dashboard_componentUpcoming.setWeeklyTestId(dashboardComponentJsonObject.optString("weekly_test_id"));
                        model_dashboard_componentUpcoming.setTestPaperId(dashboardComponentJsonObject.optString("test_paper_id"));
                        model_dashboard_componentUpcoming.setPaperName(dashboardComponentJsonObject.optString("paper_name"));
                    } else if (!component_name.toLowerCase().contains("practice")) {
                        ModelDashboardComponent model_dashboard_component = new ModelDashboardComponent();
                        model_dashboard_component.setComponent_name(dashboardComponentJsonObject.optString("component_name"));
                        model_dashboard_component.setComponent_Id(dashboardComponentJsonObject.optString("component_id"));
                        model_dashboard_component.setComponent_icon(dashboardComponentJsonObject.optString("component_icon"));
                        model_dashboard_component.setComponent_tagline((dashboardComponentJsonObject.optString("component_tagline")));
                        model_dashboard_component.setStart_timer_sec(dashboardComponentJsonObject.optString("start_timer_sec"));
                        model_dashboard_component.setWeeklyTestId(dashboardComponentJsonObject.optString("weekly_test_id"));
                        model_dashboard_component.setTestPaperId(dashboardComponentJsonObject.optString("test_paper_id"));
                        model_dashboard_component.setPaperName(dashboardComponentJsonObject.optString("paper_name"));
                        modelDashboardComponentArrayList.add(model_dashboard_component);

                    }
                }
                modelMainDashboard.setModelDashboardComponent_list(modelDashboardComponentArrayList);
            }
            JSONArray practiceServiceJsonArray = jsonObject.optJSONArray("practice_test_service");
            // Names containing "chapter" go into the single subject object; the rest are listed. A
            // service named "Create Your Test" in either group also sets the static
            // CREATE_TEST_SERVICE_ID.
            if (practiceServiceJsonArray != null && practiceServiceJsonArray.length() > 0) {
                modelPracticeTestServices_list = new ArrayList<>();
                for (int i = 0; i < practiceServiceJsonArray.length(); i++) {
                    JSONObject practiceServiceJsonObject = practiceServiceJsonArray.getJSONObject(i);
                    String serviceName = practiceServiceJsonObject.optString("service_name");
                    if (!serviceName.toLowerCase().contains("chapter")) {
                        ModelPracticeTestServices model_practice_test_services = new ModelPracticeTestServices();
                        model_practice_test_services.setService_id(practiceServiceJsonObject.optString("service_id"));
                        model_practice_test_services.setSct_service_id(practiceServiceJsonObject.optString("sct_service_id"));
                        model_practice_test_services.setMct_service_id(practiceServiceJsonObject.optString("mct_service_id"));
                        model_practice_test_services.setService_name(practiceServiceJsonObject.optString("service_name"));
                        if (practiceServiceJsonObject.optString("service_name").equalsIgnoreCase("Create Your Test")) {
                            PPUConstants.CREATE_TEST_SERVICE_ID = practiceServiceJsonObject.optString("service_id");
                        }
                        model_practice_test_services.setService_icon(practiceServiceJsonObject.optString("service_icon"));
                        model_practice_test_services.setService_tagline((practiceServiceJsonObject.optString("service_tagline")));
                        model_practice_test_services.setSct_service_instruction(practiceServiceJsonObject.optString("service_instruction"));
                        if (practiceServiceJsonObject.has("paper_id1"))
                            model_practice_test_services.setPaper_id1(practiceServiceJsonObject.optString("paper_id1"));
                        if (practiceServiceJsonObject.has("paper_id2"))
                            model_practice_test_services.setPaper_id2(practiceServiceJsonObject.optString("paper_id2"));

                        modelPracticeTestServices_list.add(model_practice_test_services);

                    } else {
                        model_practice_test_servicesSubject.setService_id(practiceServiceJsonObject.optString("service_id"));
                        model_practice_test_servicesSubject.setSct_service_id(practiceServiceJsonObject.optString("sct_service_id"));
                        model_practice_test_servicesSubject.setMct_service_id(practiceServiceJsonObject.optString("mct_service_id"));
                        model_practice_test_servicesSubject.setService_name(practiceServiceJsonObject.optString("service_name"));
                        if (practiceServiceJsonObject.optString("service_name").equalsIgnoreCase("Create Your Test")) {
                            PPUConstants.CREATE_TEST_SERVICE_ID = practiceServiceJsonObject.optString("service_id");
                        }
                        model_practice_test_servicesSubject.setService_icon(practiceServiceJsonObject.optString("service_icon"));
                        model_practice_test_servicesSubject.setService_tagline((practiceServiceJsonObject.optString("service_tagline")));
                        model_practice_test_servicesSubject.setSct_service_instruction(practiceServiceJsonObject.optString("service_instruction"));
                        if (practiceServiceJsonObject.has("paper_id1"))
                            model_practice_test_servicesSubject.setPaper_id1(practiceServiceJsonObject.optString("paper_id1"));
                        if (practiceServiceJsonObject.has("paper_id2"))
                            model_practice_test_servicesSubject.setPaper_id2(practiceServiceJsonObject.optString("paper_id2"));
                    }
                }

                modelMainDashboard.setModelPracticeTestServices_list(modelPracticeTestServices_list);
                // Passes the list to the fragment from the background thread, before onPostExecute
                // builds the cards.
                serviceListInterface.getServiceList(modelPracticeTestServices_list);


            }
        }
        return modelMainDashboard;
    }

    /**
     * One dot per pager page, with ids 1 to n from setId(i + 1). The first dot is a filled circle
     * and the rest are rounded cells. setButton gets size 15 on tablets and 28 on phones.
     */
    private void initButtons(int number_of_dots) {

        testPrepDashboardFragment.viewpager_dot_layout.removeAllViews();
        // Replaces the fragment's btn_array, so it always has as many entries as dots are shown.
        testPrepDashboardFragment.btn_array = new TextView[number_of_dots];
        for (int i = 0; i < number_of_dots; i++) {

            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dashboard_dot_layout, testPrepDashboardFragment.viewpager_dot_layout, false);
            TextView textView = view.findViewById(R.id.btn1);
            textView.setId(i + 1);

            if (Device_info.isTablet(context)) {
                if (i == 0) {
                    testPrepDashboardFragment.setButton(textView, 15, 15, R.drawable.draw_circle);
                } else
                    testPrepDashboardFragment.setButton(textView, 15, 15, R.drawable.rounded_celll);
            } else {
                if (i == 0) {
                    testPrepDashboardFragment.setButton(textView, 28, 28, R.drawable.draw_circle);
                } else
                    testPrepDashboardFragment.setButton(textView, 28, 28, R.drawable.rounded_celll);
            }
            testPrepDashboardFragment.btn_array[i] = textView;

            testPrepDashboardFragment.viewpager_dot_layout.addView(view);
        }


    }

    /**
     * Slides btn_progress in from a 2600-pixel Y offset with a back-ease-out glide, then hides it
     * through a 300 ms post. Clearing isanimvalid limits this to one run. The weekly-test layout
     * is hidden and given the slide-up animation.
     */
    private void setAnimation() {
        if (testPrepDashboardFragment.btn_progress != null) {
            Animator animator = ObjectAnimator.ofFloat(testPrepDashboardFragment.btn_progress, "translationY", 2600f, 0);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(Skill.BACK_EASE_OUT.glide(3000, animator));
            animatorSet.setDuration(3000);
            animatorSet.setStartDelay(300);
            animatorSet.start();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    testPrepDashboardFragment.btn_progress.setVisibility(View.GONE);
                    testPrepDashboardFragment.isanimvalid = false;
                }
            }, 300);
        }
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_up_dilog_slow);
        if (testPrepDashboardFragment.weekly_test_layout != null) {
            testPrepDashboardFragment.weekly_test_layout.setVisibility(View.GONE);
            testPrepDashboardFragment.weekly_test_layout.startAnimation(animation);
            testPrepDashboardFragment.isanimvalid = false;
        }
    }

    /**
     * Resets every given id to false. Then any subscription with board, class and subjects all
     * "all" marks every id true, and a subscription matching the board and class marks the ids it
     * lists. For example, ids {"3","5"} with subjects "5,7" give 3 false and 5 true. Ids must be
     * numeric, because parseInt throws otherwise.
     */
    private void isSubjectFree(String[] subjectIds) {
        subjectFreeSBMap.clear();
        for (String subjectId : subjectIds) {
            subjectFreeSBMap.put(Integer.parseInt(subjectId.trim()), false);
        }
        for (ModelUserSubscription modelUserSubscription : testPrepDashboardFragment.subscription_list) {
            if (modelUserSubscription.getBoard_id().equalsIgnoreCase("all") && modelUserSubscription.getClass_id().equalsIgnoreCase("all") &&
                    modelUserSubscription.getSubject_ids().equalsIgnoreCase("all")) {
                for (String subjectId : subjectIds) {
                    subjectFreeSBMap.put(Integer.parseInt(subjectId.trim()), true);
                }
                continue;

            }
            if (testPrepDashboardFragment.boardId.equalsIgnoreCase(modelUserSubscription.getBoard_id()) &&
                    testPrepDashboardFragment.selectedClassId.equalsIgnoreCase(modelUserSubscription.getClass_id()) &&
                    modelUserSubscription.getSubject_ids() != null && !modelUserSubscription.getSubject_ids().isEmpty()) {


                if (modelUserSubscription.getSubject_ids().contains(",")) {

                    String[] subscribedIds = modelUserSubscription.getSubject_ids().split(",");
                    for (String subId : subscribedIds) {
                        for (String subjectId : subjectIds) {
                            if (subjectId.trim().equalsIgnoreCase(subId.trim())) {
                                subjectFreeSBMap.put(Integer.parseInt(subjectId.trim()), true);
                            }
                        }


                    }

                } else {
                    for (String subjectId : subjectIds) {
                        if (subjectId.trim().equalsIgnoreCase(modelUserSubscription.getSubject_ids().trim())) {
                            subjectFreeSBMap.put(Integer.parseInt(subjectId.trim()), true);
                        }
                    }

                }
            }
        }


    }

    /**
     * Joins service ids with commas and splits them again. For example, ids "3" and "5" give "3,5"
     * and then {"3","5"}. An id that contains a comma becomes two entries, and an empty list gives
     * {""}.
     */
    private String[] subjectIds(ArrayList<ModelPracticeTestServices> modelPracticeTestServices_list) {
        StringBuilder subjectIds = new StringBuilder();
        for (int j = 0; j < modelPracticeTestServices_list.size(); j++) {
            ModelPracticeTestServices modelPracticeTestServices = modelPracticeTestServices_list.get(j);
            if (j == modelPracticeTestServices_list.size() - 1) {
                subjectIds.append(modelPracticeTestServices.getService_id());
            } else {
                subjectIds.append(modelPracticeTestServices.getService_id());
                subjectIds.append(",");
            }


        }
        return subjectIds.toString().split(",");
    }

    /**
     * Three or fewer subjects fill the fixed slots; more go to the recycler adapter with the
     * free-subject map. Slots are hidden first so a shorter list leaves no stale slot visible.
     */
    private void setPracticingSubject(ArrayList<ModelPracticeTestServices> modelPracticeTestServices_listForSubject) {
        testPrepDashboardFragment.lets_start_studying.setText(LanguageConstants.start_studying);
        testPrepDashboardFragment.learn_practice_and_analyse_your_performance.setText(LanguageConstants.learn_practice_and_analyse_your_performance);
        testPrepDashboardFragment.img_coming.setVisibility(View.GONE);
        int len = modelPracticeTestServices_listForSubject.size();
        LinearLayout linearLayout = testPrepDashboardFragment.view.findViewById(R.id.practicing_subjects);
        View views[] = new View[3];
        TextView name[] = new TextView[3];
        ImageView icon[] = new ImageView[3];
        int[] idsSubject = {R.id.subject_first, R.id.subject_second, R.id.subject_third};
        isSubjectFree(subjectIds(modelPracticeTestServices_listForSubject));
        linearLayout.setVisibility(View.GONE);
        for (int i1 = 0; i1 < 3; i1++) {
            views[i1] = linearLayout.findViewById(idsSubject[i1]);
            views[i1].setVisibility(View.GONE);
        }
        if (len <= 3) {
            testPrepDashboardFragment.img_coming.setVisibility(View.GONE);// img coming soon
            testPrepDashboardFragment.ll_start_study.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
            testPrepDashboardFragment.rv_start_studying_items.setVisibility(View.GONE);
            for (int i1 = 0; i1 < len; i1++) {
                views[i1] = linearLayout.findViewById(idsSubject[i1]);
                views[i1].setVisibility(View.VISIBLE);
                StringBuilder nameStr = new StringBuilder();
                // Title-cases words and drops single-character words. For example, "PHYSICS PART
                // A" becomes "Physics Part ", with a trailing space.
                String[] splitName = modelPracticeTestServices_listForSubject.get(i1).getService_name().split(" ");
                if (splitName != null) {
                    for (String s : splitName) {
                        if (s.length() > 1) {
                            nameStr.append(s.substring(0, 1).toUpperCase()).append(s.substring(1).toLowerCase()).append(" ");
                        }
                    }
                }
                name[i1] = views[i1].findViewById(R.id.tv_test_name);
                icon[i1] = views[i1].findViewById(R.id.civ_test_name);
                name[i1].setText(nameStr);
                String icon_url = modelPracticeTestServices_listForSubject.get(i1).getService_icon();
                if (icon_url != null && !icon_url.trim().isEmpty()) {
                    Picasso.with(testPrepDashboardFragment.getActivity()).load(icon_url).into(icon[i1]);
                }
                final int finalI1 = i1;
                views[i1].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StaticUtilCommon.setFireBaseEvents("chapter_test", "when user clicks on Chapter test card under topic", testPrepDashboardFragment.getClass().getSimpleName(),"");
                        // subjectFree comes from the map filled by isSubjectFree and is false for
                        // any id it lacks. The service id must parse as an int.
                        Intent intent = new Intent(testPrepDashboardFragment.getActivity(), ChapterSelectionActivity.class).putExtra("SubjectName", modelPracticeTestServices_listForSubject.get(finalI1).getService_name()).putExtra("SubjectId", modelPracticeTestServices_listForSubject.get(finalI1).getService_id()).putExtra("subjectFree", subjectFreeSBMap.get(Integer.parseInt(modelPracticeTestServices_listForSubject.get(finalI1).getService_id().trim()))).putExtra("SubjectId", modelPracticeTestServices_listForSubject.get(finalI1).getService_id()).putExtra("color_code", modelPracticeTestServices_listForSubject.get(finalI1).getColor_code());
                        testPrepDashboardFragment.startActivity(intent);
                    }
                });
            }
        } else {

            linearLayout.setVisibility(View.GONE);
            testPrepDashboardFragment.img_coming.setVisibility(View.GONE);
            testPrepDashboardFragment.rv_start_studying_items.setVisibility(View.VISIBLE);
            testPrepDashboardFragment.view_start_study.setVisibility(View.VISIBLE);
            isSubjectFree(subjectIds(modelPracticeTestServices_listForSubject));
            DashboardItemAdapter mAdapter = new DashboardItemAdapter(context, modelPracticeTestServices_listForSubject, subjectFreeSBMap);
            testPrepDashboardFragment.rv_start_studying_items.setAdapter(mAdapter);

        }

    }

    /**
     * Mirrors setPracticingSubject for practice tests: three or fewer go in fixed slots with click
     * routing, and more go to a recycler built with the fragment's subject models.
     */
    private void setTestCard(ArrayList<ModelPracticeTestServices> modelPracticeTestServices_list) {
        testPrepDashboardFragment.check_your_preparedness.setText(LanguageConstants.check_your_preparedness);
        testPrepDashboardFragment.evaluate_with_tests_based_on_real_exam_pattern.setText(LanguageConstants.evaluate_with_tests_based_on_real_exam_pattern);

        int length = modelPracticeTestServices_list.size();
        LinearLayout linearLayout = testPrepDashboardFragment.view.findViewById(R.id.test_list_layout);
        View views[] = new View[3];
        TextView name[] = new TextView[3];
        ImageView icon[] = new ImageView[3];
        int[] idsTest = {R.id.test_first, R.id.test_second, R.id.test_third};

        linearLayout.setVisibility(View.GONE);
        for (int i = 0; i < 3; i++) {
            views[i] = linearLayout.findViewById(idsTest[i]);
            views[i].setVisibility(View.GONE);
        }
        if (length <= 3) {

            testPrepDashboardFragment.ll_start_practice.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < length; i++) {
                views[i] = linearLayout.findViewById(idsTest[i]);
                views[i].setVisibility(View.VISIBLE);
                StringBuilder nameStr = new StringBuilder();
                String[] splitName = modelPracticeTestServices_list.get(i).getService_name().split(" ");
                if (splitName != null) {
                    for (String s : splitName) {
                        if (s.length() > 1) {
                            nameStr.append(s.substring(0, 1).toUpperCase()).append(s.substring(1).toLowerCase()).append(" ");
                        }
                    }
                }
                name[i] = views[i].findViewById(R.id.tv_test_name);
                icon[i] = views[i].findViewById(R.id.civ_test_name);

                name[i].setText(" " + nameStr);
                String icon_url = modelPracticeTestServices_list.get(i).getService_icon();

                if (icon_url != null && !icon_url.trim().isEmpty()) {
                    icon_url = PPUConstants.IMAGE_ADD_URL + icon_url;
                    // Prefixes the image base URL and switches the path to the 3x folder. Picasso
                    // skips its memory cache for these icons, so each bind reloads them.
                    icon_url = icon_url.replace("/images/icons/ess_icons/", "/images/icons/ess_icons/3x/");

                    Picasso.with(context)
                            .load(icon_url)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .into(icon[i]);
                }
                final int finalI = i;
                // Routes on the displayed, title-cased name. "CREATE YOUR TEST" therefore becomes
                // " Create Your Test " and still matches contains("Create Your Test").
                final String test_name = name[i].getText().toString();
                views[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (test_name.contains("Previous")) {
                            Open_Service(finalI, test_name, modelPracticeTestServices_list);
                        } else if (test_name.contains("Create Your Test")) {
                            Open_Service(finalI, test_name, modelPracticeTestServices_list);
                        } else {
                            // Services other than Previous papers and Create Your Test need mock
                            // access or an active test-only pack. Without either, the expire popup
                            // shown is of type 2.
                            if (new ApplicationAccessRules().isMockTestAccess(context) || new ApplicationAccessRules().isTestOnlyPackActive()) {
                                Open_Service(finalI, test_name, modelPracticeTestServices_list);
                            } else {
                                //enroll now model
                                new AccessExpirePopUp().accessExpirePopUp(context, LanguageConstants.mock_paper_expire, 2);
                            }
                        }

                    }
                });
            }
        } else {
            testPrepDashboardFragment.rv_lets_start_items.setVisibility(View.VISIBLE);
            testPrepDashboardFragment.ll_start_practice.setVisibility(View.VISIBLE);
            DashboardItemAdapter mAdapter = new DashboardItemAdapter(context, modelPracticeTestServices_list, testPrepDashboardFragment.subjectListModels);
            testPrepDashboardFragment.rv_lets_start_items.setAdapter(mAdapter);

        }
    }

    /**
     * Routes on the name. Any name containing "mock" in any case opens by courseId: 1 builds
     * GetMockTest, 2 opens MockTestAdvancedActivity with both paper ids, and other ids run
     * GetQuestionsData with fixed literals. Previous Year Papers and Create Your Test check the
     * network first.
     */
    private void Open_Service(int serviceIdentification, String serviceName, ArrayList<ModelPracticeTestServices> modelPracticeTestServices_list) {

        if (serviceName.toLowerCase().contains("mock")) {

            if (testPrepDashboardFragment.courseId == 1) {
                new GetMockTest(context, 0);
            } else if (testPrepDashboardFragment.courseId == 2) {
                StaticUtilCommon.setFireBaseEvents("mock_test", "when user clicks on Mock Test card under Dashboard",((Activity) context).getLocalClassName(), "7fui0w");
                Intent mock_test_activity = new Intent(context, MockTestAdvancedActivity.class);
                mock_test_activity.putExtra("mock_test_paper1", modelPracticeTestServices_list.get(serviceIdentification).getPaper_id1());
                mock_test_activity.putExtra("mock_test_paper2", modelPracticeTestServices_list.get(serviceIdentification).getPaper_id2());
                mock_test_activity.putExtra("service_id", modelPracticeTestServices_list.get(serviceIdentification).getService_id());
                mock_test_activity.putExtra("courseTypeId", testPrepDashboardFragment.courseId);
                context.startActivity(mock_test_activity);
            } else if (testPrepDashboardFragment.courseId == 4) {
                new GetQuestionsData(context, "Mock_Test_Advance", modelPracticeTestServices_list.get(serviceIdentification).getService_id(),
                        "425769", "Physics", "", "", "", "").execute();
            } else {
                new GetQuestionsData(context, "Mock_Test_Advance", modelPracticeTestServices_list.get(serviceIdentification).getService_id(),
                        "425769", "Physics", "", "", "", "").execute();
            }
        } else if (serviceName.contains("Previous Year Papers")) {
            if (CheckConnection.checkingMyNetworkConncetion(context)) {
                getAdvancePreviousPaperListAPI();

            } else {
                Custom_Toast.sucess_pop_up(context, LanguageConstants.internet_problem, 4, 0);
            }

        } else if (serviceName.contains("Create Your Test")) {
            if (CheckConnection.checkingMyNetworkConncetion(context)) {
                // Overwrites the static service id from the clicked service before opening the
                // custom-test screen.
                PPUConstants.CREATE_TEST_SERVICE_ID = modelPracticeTestServices_list.get(serviceIdentification).getService_id();
                showCustomTest(modelPracticeTestServices_list.get(serviceIdentification).getService_id());
            } else {
                Custom_Toast.sucess_pop_up(context, LanguageConstants.internet_problem, 4, 0);
            }
        }
    }

    /**
     * Checks the network again, because it can also be reached without Open_Service. The helper
     * builds the body and handles the parsed reply; a JSONException in the reply is only printed.
     */
    private void getAdvancePreviousPaperListAPI() {
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            GetPreviousYearPapers_Practice_TestAdvance getPreviousYearPapers_practice_testAdvance = new GetPreviousYearPapers_Practice_TestAdvance(context);
            new GetDataFromPostAPI(context, PPUConstants.COMMON_BASE_URL, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return getPreviousYearPapers_practice_testAdvance.returnJSONObjectToPost().toString();
                }

                @Override
                public void onPostExecute(String response) {
                    if (response != null && !response.isEmpty()) {

                        try {
                            JSONObject responseJsonObject = new JSONObject(response);
                            getPreviousYearPapers_practice_testAdvance.onPostExecuteWork(responseJsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            Custom_Toast.sucess_pop_up(context, LanguageConstants.internet_problem, 4, 0);
        }
    }

    /**
     * Passes the fragment's subject list as a serializable bundle, plus a fixed service id literal
     * under service_id_key.
     */
    private void showCustomTest(String serviceId) {
        StaticUtilCommon.setFireBaseEvents("create_your_test_dashboard", "Dashboard-Create your test", context.getClass().getSimpleName(),"");
        Intent inTest = new Intent(context, CustomTestActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("subject_list_key", testPrepDashboardFragment.subjectListModels);
        inTest.putExtras(bundle);
        inTest.putExtra("service_id_key", "48494");
        context.startActivity(inTest);
    }

    /**
     * Shows a dialog that only its own buttons can close. Buy Now dismisses it and opens the
     * package screen with isFromScreen "1", and the cross only dismisses it.
     */
    private void showAccessExpirePopUp() {

        Dialog dialog = new Dialog(context);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        LayoutInflater inflater2 = LayoutInflater.from(context);
        View view1 = inflater2.inflate(R.layout.virtual_classroom_free_trial_expire, null);

        dialog.setCancelable(false);
        dialog.setContentView(view1);
        dialog.show();

        TextView tvExpire = dialog.findViewById(R.id.tv_expire);
        TextView tvGotoBuyNow = dialog.findViewById(R.id.tv_goToBuy);
        LinearLayout virtualClassroomCrossIcon = dialog.findViewById(R.id.virtualClassroomCrossIcon);

        tvExpire.setText(LanguageConstants.txt_free_enroll_expire);
        tvGotoBuyNow.setText(LanguageConstants.buyNow);

        tvGotoBuyNow.setOnClickListener(v -> {
            if (dialog.isShowing())
                dialog.dismiss();

            Intent packageActivity = new Intent(context, NewPackageActivity.class);
            packageActivity.putExtra("isFromScreen", "1");
            context.startActivity(packageActivity);
        });

        virtualClassroomCrossIcon.setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Splits "date time" on a space and compares the date with examDate. It then converts both
     * paper times and compares them with the slot's "start - end" parts, ignoring case. Any
     * exception, such as a missing time part, returns false.
     */
    private boolean isSameSlot(String examDate, String slot, EnrolledPaperInfoModel enrolledPaperInfoModel) {
        try {
            String[] paper_start_date = enrolledPaperInfoModel.getPaper_start_date().split(" ");
            Log.e("EM", "Slot  " + paper_start_date);
            if (paper_start_date[0].equalsIgnoreCase(examDate)) {
                String start_time = timeFormatManage(paper_start_date[1].split(":"));
                String[] paper_end_date = enrolledPaperInfoModel.getPaper_end_date().split(" ");
                Log.e("EM", "Slot  " + paper_start_date);
                String end_time = timeFormatManage(paper_end_date[1].split(":"));
                String[] splitSlot = slot.split("-");
                String startSlotTime = splitSlot[0].trim();
                String endSlotTime = splitSlot[1].trim();
                if (startSlotTime.equalsIgnoreCase(start_time) && endSlotTime.equalsIgnoreCase(end_time)) {
                    return true;
                } else {
                    return false;
                }


            } else
                return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Turns "HH:mm"-style parts into 12-hour text: "13:30" gives "1:30 PM", "12:00" gives "12:00
     * PM", "09:00" gives "9:00 AM" and "00:15" gives "0:15 AM". The hour must be numeric.
     */
    private String timeFormatManage(String[] paper_start_date) {
        int time = Integer.parseInt(paper_start_date[0]);
        String timeSlots;
        if (time > 12) {
            timeSlots = (time - 12) + ":" + paper_start_date[1] + " PM";
        } else if (time < 12) {
            timeSlots = time + ":" + paper_start_date[1] + " AM";
        } else {
            timeSlots = time + ":" + paper_start_date[1] + " PM";
        }
        return timeSlots;
    }


    /**
     * Called by the continue-watching adapter, which holds this task as its listener. It hides the
     * whole card.
     */
    @Override
    public void onclickRemove() {
        testPrepDashboardFragment.continue_watching_card.setVisibility(View.GONE);
    }
}
