/*
 * Shows one weekly test's subject, chapter and topic breakdown, either as tabs over a ViewPager or
 * as a full schedule list in a RecyclerView, with the mode chosen by the title string passed in
 * the launching Intent. onCreate reads the Intent extras and stored preferences, then compares the
 * title with three LanguageConstants values: those modes call getData, whose reply goes to
 * parseData, and every other title calls getFullScheduleData, whose reply goes to
 * parseWholeScheduleData. Both parsers build subject → chapter → topic model trees from JSON, add
 * them to the shared lists testList or fullScheduleList, and then attach an adapter. The start
 * button either loads questions or fetches a report and opens MockTestReportActivity, again
 * depending on the title. preferences() has to run before either request because the request
 * bodies and checksums read the fields it fills.
 */
package com.Mivinex.neetaiimspreparation.weeklytestseries;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.ConvertTimeZone;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TakeTest.GetQuestionsData;
import com.Mivinex.neetaiimspreparation.TestReports.MockTestReportActivity;
import com.Mivinex.neetaiimspreparation.TestReports.interfaces.IfaceReportDataWeeklyAdvance;
import com.Mivinex.neetaiimspreparation.TestReports.models.ReportListWeeklyTestModel;
import com.Mivinex.neetaiimspreparation.TestReports.tasks.GetMockWeeklyTestReportData;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.AccessExpirePopUp;
import com.Mivinex.neetaiimspreparation.utility.ApplicationAccessRules;
import com.Mivinex.neetaiimspreparation.utility.BaseActivity;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.Mivinex.neetaiimspreparation.weeklytestseries.adapters.WeeklyTestScheduleAdapter;
import com.Mivinex.neetaiimspreparation.weeklytestseries.adapters.WeeklyTestScheduleListAdapter;
import com.Mivinex.neetaiimspreparation.weeklytestseries.models.WeeklYTestInfoChapterModel;
import com.Mivinex.neetaiimspreparation.weeklytestseries.models.WeeklYTestInfoModel;
import com.Mivinex.neetaiimspreparation.weeklytestseries.models.WeeklYTestInfoSubjectModel;
import com.Mivinex.neetaiimspreparation.weeklytestseries.models.WeeklYTestInfoTopicModel;
import com.Mivinex.neetaiimspreparation.weeklytestseries.models.WeeklyTestScheduleModel;
import com.google.android.material.tabs.TabLayout;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen whose layout, request and button action all branch on toolbarTitle, so the same string
 * compared in onCreate, getData and the click listener must keep matching the LanguageConstants
 * values.
 */
public class WeeklyTest_CustomTestScheduleActivity extends BaseActivity {

    /**
     * Tag used when the full schedule reply has a status other than "1".
     */
    private static final String TAG = WeeklyTest_CustomTestScheduleActivity.class.getSimpleName();
    /**
     * Intent extra keys that a launching screen must use; onCreate reads each one once.
     */
    public static final String PAPER_ID = "paper_id";
    public static final String TOOLBAR_TITLE = "toolbar_title";
    public static final String TEST_DATE = "test_date";
    public static final String PAPER_NAME = "paper_name";
    public static final String SERVICE_ID = "service_id";
    public static final String RES_AUTO_ID = "res_auto_id";
    public static final String AUTO_ASSIGN_ID = "auto_assign_id";
    public static final String PAPER_TYPE_KEY = "paper_type_key";
    /**
     * paperId falls back to 0 when the extra is absent; courseTypeId comes from
     * SharedPrefrences.getUserCourseID rather than from the Intent.
     */
    private int paperId, courseTypeId;
    private String paperDate, paperName, autoAssignId, resAutoId, paperType;
    private ImageView backButton;
    private TabLayout sheduleTab;
    private ViewPager sheduleViewPager;
    private TextView txtTitle, txtSubTitle, noDataText, noUpcomingTestText;
    /**
     * toolbarTitle selects the mode; the ids after it are filled from SharedPreferences by
     * preferences().
     */
    private String toolbarTitle, classId, boardId, userId, serviceId, courseModeId, batchStartDateID, centerId, batchId, batchName;
    /**
     * parseData appends one WeeklYTestInfoModel per reply, and both the sort and the pager adapter
     * use its element 0.
     */
    private List<WeeklYTestInfoModel> testList = new ArrayList<>();
    /**
     * Each successful full schedule reply adds a single WeeklyTestScheduleModel that wraps every
     * paper in that reply.
     */
    private List<WeeklyTestScheduleModel> fullScheduleList = new ArrayList<>();
    private WeeklyTestScheduleAdapter adapter;
    private Button startTestBtn;
    private RelativeLayout scheduleViewPagerLayout, scheduleListLayout;
    private RecyclerView scheduleListRecycler;
    private WeeklyTestScheduleListAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekly_test_schedule);
        new PreventScreenCapture(this);
        // Extras are read only when an Intent is present; otherwise the fields keep their defaults
        // (null strings, 0 for paperId).
        if (getIntent() != null) {
            paperId = getIntent().getIntExtra(PAPER_ID, 0);
            toolbarTitle = getIntent().getStringExtra(TOOLBAR_TITLE);
            paperDate = getIntent().getStringExtra(TEST_DATE);
            paperName = getIntent().getStringExtra(PAPER_NAME);
            serviceId = getIntent().getStringExtra(SERVICE_ID);
            autoAssignId = getIntent().getStringExtra(AUTO_ASSIGN_ID);
            resAutoId = getIntent().getStringExtra(RES_AUTO_ID);
            paperType = getIntent().getStringExtra(PAPER_TYPE_KEY);
        }
        backButton = (ImageView) findViewById(R.id.back_button);
        sheduleTab = (TabLayout) findViewById(R.id.shedule_tab);
        sheduleViewPager = (ViewPager) findViewById(R.id.shedule_view_pager);
        startTestBtn = (Button) findViewById(R.id.start_test_btn);
        txtTitle = (TextView) findViewById(R.id.txt_title);
        txtSubTitle = (TextView) findViewById(R.id.txt_sub_title);
        noDataText = (TextView) findViewById(R.id.no_data_text);
        noUpcomingTestText = (TextView) findViewById(R.id.no_upcoming_test);
        scheduleViewPagerLayout = (RelativeLayout) findViewById(R.id.schedule_layout);
        scheduleListLayout = (RelativeLayout) findViewById(R.id.schedule_list_layout);
        scheduleListRecycler = (RecyclerView) findViewById(R.id.schedule_list_recycler);

        // Linking the tabs to the pager here lets the tab titles come from the adapter that
        // parseData sets later, once the reply arrives.
        sheduleTab.setupWithViewPager(sheduleViewPager);

        backButton.setOnClickListener(onClickListener);
        startTestBtn.setOnClickListener(onClickListener);
        txtSubTitle.setText(LanguageConstants.test_schedule_);
        noDataText.setText(LanguageConstants.no_test_schedule);
        startTestBtn.setText(LanguageConstants.start_test);
        noUpcomingTestText.setText(LanguageConstants.no_test_schedule);
        txtTitle.setText(toolbarTitle);
        // Must run before getData or getFullScheduleData, since their request bodies and checksums
        // use userId, boardId, classId, the batch fields and courseTypeId.
        preferences();

        // Three titles use the tabbed pager layout; any other title falls through to the schedule
        // list layout.
        if (toolbarTitle.equalsIgnoreCase(LanguageConstants.info) ||
                toolbarTitle.equalsIgnoreCase(LanguageConstants.predefined_test) ||
                toolbarTitle.equalsIgnoreCase(LanguageConstants.previously_attempted_test)) {
            if (toolbarTitle.equalsIgnoreCase(LanguageConstants.predefined_test) ||
                    toolbarTitle.equalsIgnoreCase(LanguageConstants.previously_attempted_test)) {
                txtTitle.setText(toolbarTitle);
                txtSubTitle.setVisibility(View.GONE);
                startTestBtn.setVisibility(View.VISIBLE);
                // Previously attempted tests reuse the start button as an analyze action, and the
                // click listener branches on the same title.
                if (toolbarTitle.equalsIgnoreCase(LanguageConstants.previously_attempted_test))
                    startTestBtn.setText(LanguageConstants.analyze);
                else
                    startTestBtn.setText(LanguageConstants.start_test);

            } else if (toolbarTitle.equalsIgnoreCase(LanguageConstants.info)) {
                // Info mode shows the paper name instead of the title, and changeDateFormat needs
                // paperDate to hold the "BREAK"-separated date and time.
                txtTitle.setText(paperName);
                txtSubTitle.setText(changeDateFormat());
                txtSubTitle.setVisibility(View.VISIBLE);
                startTestBtn.setVisibility(View.GONE);
            }

            scheduleViewPagerLayout.setVisibility(View.VISIBLE);
            scheduleListLayout.setVisibility(View.GONE);
            // The pager gets its adapter only after the reply is parsed, so it stays empty until
            // then.
            getData();
        } else {
            // List mode hides the pager layout and subtitle and loads the full schedule instead.
            scheduleViewPagerLayout.setVisibility(View.GONE);
            scheduleListLayout.setVisibility(View.VISIBLE);
            txtSubTitle.setVisibility(View.GONE);
            getFullScheduleData();
        }
    }

    /**
     * Copies the stored user, class, board and batch ids into fields; a missing key becomes "",
     * which getFullScheduleData tests for batchId and centerId.
     */
    private void preferences() {
        SharedPreferences pref = SharedPrefrences.getPreferences(this);
        this.classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        this.boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        this.userId = pref.getString(PPUConstants.USERID, "");
        this.courseModeId = pref.getString(PPUConstants.COURSE_MODE_ID, "");
        this.batchStartDateID = pref.getString(PPUConstants.BATCH_START_DATE_ID, "");
        this.centerId = pref.getString(PPUConstants.CENTER_ID, "");
        this.batchId = pref.getString(PPUConstants.BATCH_ID, "");
        this.batchName = pref.getString(PPUConstants.BATCH_NAME, "");

        this.courseTypeId = SharedPrefrences.getUserCourseID(this);
    }

    /**
     * Shows the no-data text when nothing was parsed; otherwise builds a new list adapter and
     * layout manager over fullScheduleList on each call.
     */
    private void setScheduleList() {
        if (this.fullScheduleList.size() > 0) {
            noDataText.setVisibility(View.GONE);
            listAdapter = new WeeklyTestScheduleListAdapter(this.fullScheduleList, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            scheduleListRecycler.setLayoutManager(layoutManager);
            scheduleListRecycler.setAdapter(listAdapter);
        } else {
            noDataText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One listener serves both the back arrow and the start button, told apart by view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
             if (v.getId() == R.id.back_button) {
                onBackPressed();
            } else if (v.getId() == R.id.start_test_btn) {
                 if (toolbarTitle.equalsIgnoreCase(LanguageConstants.predefined_test)) {
                     // Questions load if either access check passes; otherwise a popup with
                     // LanguageConstants.Predefine_expire and code 2 is shown.
                     if (new ApplicationAccessRules().isPredefinedTestAccess(WeeklyTest_CustomTestScheduleActivity.this) || new ApplicationAccessRules().isTestOnlyPackActive()) {
                         // paperId is turned into a String through "" + paperId, and the test kind
                         // is passed as the literal "PRE_DEFINED_TEST".
                         new GetQuestionsData(WeeklyTest_CustomTestScheduleActivity.this, "PRE_DEFINED_TEST", "" + paperId, serviceId, autoAssignId).execute();

                     } else {
                         new AccessExpirePopUp().accessExpirePopUp(WeeklyTest_CustomTestScheduleActivity.this, LanguageConstants.Predefine_expire, 2);
                     }

                } else if (toolbarTitle.equalsIgnoreCase(LanguageConstants.previously_attempted_test)) {
                    // Callback for the report request; it navigates only when a model arrives with
                    // status 1, and any other result leaves the screen as it is.
                    IfaceReportDataWeeklyAdvance ifaceReportDataWeeklyAdvance = new IfaceReportDataWeeklyAdvance() {
                        @Override
                        public void getReportListWeeklyModel(ReportListWeeklyTestModel reportListWeeklyTestModel) {
                            if (reportListWeeklyTestModel != null && reportListWeeklyTestModel.getStatus() == 1) {
                                Intent reportIntent = new Intent(WeeklyTest_CustomTestScheduleActivity.this, MockTestReportActivity.class);
                                // The report screen receives the model together with flags marking
                                // it as a predefined test report and passes on resAutoId and
                                // paperType.
                                reportIntent.putExtra("REPORT_MOCK_TEST", reportListWeeklyTestModel);
                                reportIntent.putExtra("IS_PREDEFINED_TEST_REPORT", true);
                                reportIntent.putExtra("RE_AUTO_ASSIGN_ID", resAutoId);
                                reportIntent.putExtra("PAPER_TYPE", paperType);
                                reportIntent.putExtra("language", "1");
                                startActivity(reportIntent);
                                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                // finish() removes this screen, so going back from the report
                                // skips it.
                                finish();
                            }
                        }
                    };
                    // The report task gets paperType, autoAssignId and resAutoId from the Intent
                    // and calls the callback above with its result.
                    new GetMockWeeklyTestReportData(WeeklyTest_CustomTestScheduleActivity.this, paperType, autoAssignId,resAutoId, ifaceReportDataWeeklyAdvance).getWeeklyTestReport();
                }
            }
        }
    };

    /**
     * Builds the URL, action and checksum for the current mode, then posts the request; the reply
     * is parsed by parseData.
     */
    private void getData() {

        noUpcomingTestText.setVisibility(View.GONE);
        // These stay "" when the title matches neither branch, but onCreate calls this method only
        // for the matching titles.
        String action = "";
        String url = "";
        String checkSum = "";
        // Predefined and attempted tests use the older custom test URL and a checksum built from
        // user id, student type, action, paper id, salt and key.
        if (toolbarTitle.equalsIgnoreCase(LanguageConstants.predefined_test) ||
                toolbarTitle.equalsIgnoreCase(LanguageConstants.previously_attempted_test)) {
            url = PPUConstants.CUSTOM_TEST_BASE_URL_OLD;
            action = "test_container_detail";
            // The joined string is uppercased before hashing, so for paperId 42 the input is the
            // uppercase form of userId:type:TEST_CONTAINER_DETAIL:42:salt:key, not the raw string.
            checkSum = WebUtils.getMD5EncryptedString((userId + ":" + PPUConstants.student_type + ":" + action + ":" + paperId + ":" + PPUConstants.COMMON_SALT + ":" + "API_KEY_PLACEHOLDER").toUpperCase());

        } else if (toolbarTitle.equalsIgnoreCase(LanguageConstants.info)) {
            url = PPUConstants.DASHBOARD_IIT_JEE_ADVANCE;
            action = "test_topic_list";
            // Info mode leaves the user out: for paperId 42 the hashed text is TEST_TOPIC_LIST:42
            // followed by the uppercased salt and key, joined by colons.
            checkSum = WebUtils.getMD5EncryptedString((action + ":" + paperId + ":" + PPUConstants.SALT_EMSCC + ":" + PPUConstants.API_KEY_EMSCC).toUpperCase());

        }

        // Final copies are needed so the anonymous listener below can read values assigned in the
        // branches above.
        final String finalAction = action;
        final String finalCheckSum = checkSum;
        new GetDataFromPostAPI(this, url, new GetDataFromPostAPIListener() {
            @Override
            public String returnJSONStringToPost() {
                JSONObject requestBody = new JSONObject();
                try {
                    // The request body repeats the branch test: user id and student type for the
                    // two test modes, a fixed paper_type "10" for info mode.
                    if (toolbarTitle.equalsIgnoreCase(LanguageConstants.predefined_test) ||
                            toolbarTitle.equalsIgnoreCase(LanguageConstants.previously_attempted_test)) {
                        requestBody.put("user_id", userId);
                        requestBody.put("student_type", PPUConstants.student_type);
                    } else {
                        requestBody.put("paper_type", "10");
                    }
                    requestBody.put("app_version", UtilCommon.getPackageName(getApplicationContext()));
                    // paper_id, action and checksum are sent in every mode; the server checks the
                    // checksum against these same values.
                    requestBody.put("paper_id", paperId);
                    requestBody.put("action", finalAction);
                    requestBody.put("checksum", finalCheckSum);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return requestBody.toString();
            }

            @Override
            public void onPostExecute(String result) {
                try {
                    // Any exception from parsing is caught and printed, so a failed parse leaves
                    // the pager without an adapter and shows no message.
                    Log.e("TEST_RESPONSE", result);
                    parseData(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts the weekly_test_schedule request to the dashboard URL and hands the reply to
     * parseWholeScheduleData.
     */
    private void getFullScheduleData() {

        noUpcomingTestText.setVisibility(View.GONE);
        new GetDataFromPostAPI(this, PPUConstants.DASHBOARD_IIT_JEE_ADVANCE, new GetDataFromPostAPIListener() {
            @Override
            public String returnJSONStringToPost() {

                // The checksum is the same for both body shapes below; for userId 7, boardId 2,
                // classId 11 and courseTypeId 3 the input is
                // 7:type:2:11:weekly_test_schedule:10:3:salt:key, uppercased before hashing.
                String checksum = WebUtils.getMD5EncryptedString((userId + ":" + PPUConstants.student_type + ":" + boardId + ":" + classId + ":weekly_test_schedule:10:" + courseTypeId + ":" +
                        PPUConstants.SALT_EMSCC + ":" + PPUConstants.API_KEY_EMSCC).toUpperCase());

                JSONObject requestBody = new JSONObject();

                // If either the batch id or the center id is stored as "", the short body is sent;
                // only when both are present are the course mode, batch start date, center and
                // batch fields added.
                if (batchId.equalsIgnoreCase("") || centerId.equalsIgnoreCase("")) {
                    try {
                        // Keys come from string resources, so renaming a resource value changes
                        // the field names the server receives.
                        requestBody.put(getString(R.string.user_id), userId);
                        requestBody.put(getString(R.string.student_type), PPUConstants.student_type);
                        requestBody.put(getString(R.string.board_id), boardId);
                        requestBody.put(getString(R.string.class_id), classId);
                        requestBody.put(getString(R.string.course_flag), courseTypeId);
                        requestBody.put(getString(R.string.app_version), UtilCommon.getPackageName(getApplicationContext()));
                        requestBody.put(getString(R.string.action), "weekly_test_schedule");
                        requestBody.put(getString(R.string.paper_type), "10");
                        requestBody.put(getString(R.string.checksum), checksum);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {

                    try {
                        requestBody.put(getString(R.string.user_id), userId);
                        requestBody.put(getString(R.string.student_type), PPUConstants.student_type);
                        requestBody.put(getString(R.string.board_id), boardId);
                        requestBody.put(getString(R.string.class_id), classId);
                        requestBody.put(getString(R.string.course_flag), courseTypeId);
                        requestBody.put(getString(R.string.course_mode_id), courseModeId);
                        requestBody.put(getString(R.string.batch_start_date_id), batchStartDateID);
                        requestBody.put(getString(R.string.action), "weekly_test_schedule");
                        requestBody.put(getString(R.string.center_id), centerId);
                        requestBody.put(getString(R.string.batch_id), batchId);
                        requestBody.put(getString(R.string.batch_name), batchName);
                        requestBody.put(getString(R.string.app_version), UtilCommon.getPackageName(getApplicationContext()));
                        requestBody.put(getString(R.string.paper_type), "10");
                        requestBody.put(getString(R.string.checksum), checksum);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                return requestBody.toString();
            }

            @Override
            public void onPostExecute(String result) {
                try {
                    Log.e("TEST_RESPONSE", result);
                    parseWholeScheduleData(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Turns a topic list reply into one WeeklYTestInfoModel holding subjects, their chapters and
     * their topics, sorts the subjects, then sets the pager adapter.
     */
    private void parseData(String response) {
        JSONObject childObj;
        JSONArray subjectArray;

        try {
            JSONObject responseObj = new JSONObject(response);
            WeeklYTestInfoModel infoModel = new WeeklYTestInfoModel();

            // The reply must contain a subject array, and each subject must contain a chapter
            // array, and each chapter a topic array, since each length() is read directly.
            subjectArray = responseObj.optJSONArray("subject");
            List<WeeklYTestInfoSubjectModel> subjectList = new ArrayList<>();
            for (int i = 0; i < subjectArray.length(); i++) {
                WeeklYTestInfoSubjectModel subjectModel = new WeeklYTestInfoSubjectModel();
                // childObj is reused at every level; each subject's fields are read before the
                // chapter loop reassigns it.
                childObj = subjectArray.optJSONObject(i);
                subjectModel.setContainerId(childObj.optString("container_id"));
                subjectModel.setContainerName(childObj.optString("container_name"));
                subjectModel.setRackTypeID(childObj.optString("rack_type_id"));
                subjectModel.setRackTypeName(childObj.optString("rack_type_name"));

                // Display order of the subject tabs
                if (childObj.optString("container_name").equalsIgnoreCase("Physics")) {
                    subjectModel.setSubjectOrder("1");
                } else if (childObj.optString("container_name").equalsIgnoreCase("Chemistry")) {
                    subjectModel.setSubjectOrder("2");
                } else if (childObj.optString("container_name").equalsIgnoreCase("Mathematics") || childObj.optString("container_name").equalsIgnoreCase("Botany")) {
                    subjectModel.setSubjectOrder("3");
                } else if (childObj.optString("container_name").equalsIgnoreCase("Zoology")) {
                    subjectModel.setSubjectOrder("4");
                }
                JSONArray chapterArray = childObj.optJSONArray("chapter");
                List<WeeklYTestInfoChapterModel> chapterList = new ArrayList<>();
                for (int j = 0; j < chapterArray.length(); j++) {
                    WeeklYTestInfoChapterModel chapterModel = new WeeklYTestInfoChapterModel();
                    childObj = chapterArray.optJSONObject(j);
                    chapterModel.setContainerId(childObj.optString("container_id"));
                    chapterModel.setContainerName(childObj.optString("container_name"));
                    chapterModel.setRackTypeID(childObj.optString("rack_type_id"));
                    chapterModel.setRackTypeName(childObj.optString("rack_type_name"));

                    JSONArray topicArray = childObj.optJSONArray("topic");
                    List<WeeklYTestInfoTopicModel> topicList = new ArrayList<>();
                    for (int k = 0; k < topicArray.length(); k++) {
                        WeeklYTestInfoTopicModel topicModel = new WeeklYTestInfoTopicModel();
                        childObj = topicArray.optJSONObject(k);
                        topicModel.setContainerId(childObj.optString("container_id"));
                        topicModel.setContainerName(childObj.optString("container_name"));
                        topicModel.setRackTypeID(childObj.optString("rack_type_id"));
                        topicModel.setRackTypeName(childObj.optString("rack_type_name"));
                        topicList.add(topicModel);
                    }
                    chapterModel.setList(topicList);
                    chapterList.add(chapterModel);
                }
                subjectModel.setList(chapterList);
                subjectList.add(subjectModel);
            }
            infoModel.setList(subjectList);
            // The model is appended to testList, not replacing it, and the code below always works
            // on index 0.
            testList.add(infoModel);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The sort runs after the try block, so it also runs when parsing threw partway, using
        // whatever index 0 holds.
        Collections.sort(testList.get(0).getList(), new Comparator<WeeklYTestInfoSubjectModel>() {
            @Override
            public int compare(WeeklYTestInfoSubjectModel o1, WeeklYTestInfoSubjectModel o2) {

                // An empty order is rewritten to "0", so such subjects sort before Physics; for
                // example orders "", "4", "1" give the sequence empty, Physics, Zoology.
                if (o1.getSubjectOrder().equalsIgnoreCase(""))
                    o1.setSubjectOrder("0");
                if (o2.getSubjectOrder().equalsIgnoreCase(""))
                    o2.setSubjectOrder("0");
                // Orders are compared as integers, so "10" would sort after "4" rather than before
                // it as a string would.
                Integer firstOrder = Integer.valueOf(o1.getSubjectOrder());
                Integer secondOrder = Integer.valueOf(o2.getSubjectOrder());

                return firstOrder.compareTo(secondOrder);
            }
        });
        // The adapter receives the full testList and paperDate, and the tabs linked in onCreate
        // take their titles from it.
        adapter = new WeeklyTestScheduleAdapter(this.getSupportFragmentManager(), testList, paperDate);
        sheduleViewPager.setAdapter(adapter);
    }

    /**
     * Parses a full schedule reply into one WeeklyTestScheduleModel whose list holds a
     * WeeklYTestInfoModel per paper, each with its subject, chapter and topic tree.
     */
    private void parseWholeScheduleData(String response) {
        JSONObject childObj;
        JSONArray scheduleArray;
        JSONArray subjectArray;
        JSONArray chapterArray;
        JSONArray topicArray;

        try {
            JSONObject responseObj = new JSONObject(response);

            // Only a status of "1" is parsed; any other status is just logged and the list is
            // never populated.
            if (responseObj.optString("status").equalsIgnoreCase("1")) {
                WeeklyTestScheduleModel scheduleModel = new WeeklyTestScheduleModel();
                scheduleArray = responseObj.optJSONArray("weekly_test_schedule");
                List<WeeklYTestInfoModel> scheduleModelList = new ArrayList<>();
                for (int i = 0; i < scheduleArray.length(); i++) {
                    WeeklYTestInfoModel infoModel = new WeeklYTestInfoModel();
                    childObj = scheduleArray.optJSONObject(i);
                    infoModel.setPaperId(childObj.optString("paper_id"));
                    infoModel.setPaperName(childObj.optString("paper_name"));
                    // With IS_JEE_UAE set, start and end times pass through
                    // ConvertTimeZone.changeTimeZone; otherwise the server strings are stored
                    // unchanged.
                    if (PPUConstants.IS_JEE_UAE) {
                        infoModel.setPaper_start_time(ConvertTimeZone.changeTimeZone(childObj.optString("paper_start_time")));
                        infoModel.setPaper_end_time(ConvertTimeZone.changeTimeZone(childObj.optString("paper_end_time")));
                    } else {
                        infoModel.setPaper_start_time(childObj.optString("paper_start_time"));
                        infoModel.setPaper_end_time(childObj.optString("paper_end_time"));
                    }
                    infoModel.setPaper_duration(childObj.optString("paper_duration"));
                    subjectArray = childObj.optJSONArray("subject");
                    List<WeeklYTestInfoSubjectModel> subjectModelList = new ArrayList<>();
                    for (int j = 0; j < subjectArray.length(); j++) {
                        WeeklYTestInfoSubjectModel subjectModel = new WeeklYTestInfoSubjectModel();
                        childObj = subjectArray.optJSONObject(j);
                        subjectModel.setContainerId(childObj.optString("container_id"));
                        subjectModel.setContainerName(childObj.optString("container_name"));
                        subjectModel.setRackTypeID(childObj.optString("rack_type_id"));
                        subjectModel.setRackTypeName(childObj.optString("rack_type_name"));
                        chapterArray = childObj.optJSONArray("chapter");
                        // The subject is added to the list before its chapters are filled; the
                        // list holds the same object, so setting its chapter list afterwards still
                        // shows through.
                        subjectModelList.add(subjectModel);
                        List<WeeklYTestInfoChapterModel> chapterModelList = new ArrayList<>();
                        for (int k = 0; k < chapterArray.length(); k++) {
                            WeeklYTestInfoChapterModel chapterModel = new WeeklYTestInfoChapterModel();
                            childObj = chapterArray.optJSONObject(k);
                            chapterModel.setContainerId(childObj.optString("container_id"));
                            chapterModel.setContainerName(childObj.optString("container_name"));
                            chapterModel.setRackTypeID(childObj.optString("rack_type_id"));
                            chapterModel.setRackTypeName(childObj.optString("rack_type_name"));
                            topicArray = childObj.optJSONArray("topic");
                            // Chapters are added the same way, before their topic lists are set.
                            chapterModelList.add(chapterModel);
                            List<WeeklYTestInfoTopicModel> topicModelList = new ArrayList<>();
                            for (int l = 0; l < topicArray.length(); l++) {
                                WeeklYTestInfoTopicModel topicModel = new WeeklYTestInfoTopicModel();
                                childObj = topicArray.optJSONObject(l);
                                topicModel.setContainerId(childObj.optString("container_id"));
                                topicModel.setContainerName(childObj.optString("container_name"));
                                topicModel.setRackTypeID(childObj.optString("rack_type_id"));
                                topicModel.setRackTypeName(childObj.optString("rack_type_name"));
                                topicModelList.add(topicModel);
                            }
                            chapterModel.setList(topicModelList);
                        }
                        subjectModel.setList(chapterModelList);
                    }
                    infoModel.setList(subjectModelList);
                    scheduleModelList.add(infoModel);
                }

                // All papers from one reply go into a single schedule model, so fullScheduleList
                // holds one entry per successful reply.
                scheduleModel.setWeeklYTestInfoModelList(scheduleModelList);
                fullScheduleList.add(scheduleModel);
                // The list view is built only on success, so a non-"1" status leaves noDataText
                // hidden and the list empty.
                setScheduleList();


            } else {
                Log.d(TAG, "NO DATA FOUND");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Splits paperDate into its date and time parts and passes both to DateUtility, whose HTML
     * result is turned into plain text by Html.fromHtml.
     */
    private String changeDateFormat() {
        String formattedDate = "";
        // paperDate holds date and time separated by "BREAK"
        String date[] = paperDate.split("BREAK");

        try {
            // Needs paperDate to contain "BREAK" so that both date[0] and date[1] exist.
            formattedDate = String.valueOf(Html.fromHtml(DateUtility.ModifiedUpcomingDateForCAFoundation(date[0], date[1])));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedDate;
    }
}
