/*
 * Fetches a test paper from a remote endpoint on a background thread, then shows an instruction
 * dialog or opens a test screen with the reply. The caller picks the constructor that fills only
 * the fields its test kind needs. onPreExecute then reads the user, class and board ids from
 * shared preferences and shows a loader. doInBackground picks a request builder from the
 * fromWhichScreen string; each builder posts a JSON body carrying a colon-joined, hashed checksum,
 * stores the reply in resultt and sets a kind flag such as isMockType or isWeeklyTest.
 * onPostExecute branches on those flags to show a dialog or a toast. The start buttons copy the
 * reply into the static questiondata field before launching TakeTestActivity or
 * IrtModelTakeTestActivity, because no intent built here carries the paper itself.
 */
package com.Mivinex.neetaiimspreparation.TakeTest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.Practice_Test.interfaces.ChangeSlotListener;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.adaptive_irt.IrtModelTakeTestActivity;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlResImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * The String parameters passed to execute are ignored; every input comes from constructor fields
 * and preferences. The String result is the raw reply body, which onPostExecute receives as
 * result. The same text is also kept in resultt, so the two are used interchangeably below.
 */
public class GetQuestionsData extends AsyncTask<String, Void, String> {
    /**
     * Static, so it is shared by every instance and overwritten by whichever launch path runs
     * last. Each path assigns it just before startActivity, so the opened screen finds the paper
     * that was fetched most recently.
     */
    public static String questiondata = "";
    /**
     * Only the EYSE constructor sets this. It is called once, when preDefinedTestInstructionDialog
     * builds the EYSE dialog, and it stays null for every other test kind.
     */
    private ChangeSlotListener listener;
    /**
     * Each constructor fills only some of these ids. Unset ones stay null, except title, titleText
     * and autoAssignId, which start as empty strings. classId and boardId are replaced from
     * preferences in onPreExecute unless the task is an EYSE test.
     */
    private String fromWhichScreen, paperId, subjectName, chapterName, chapterId,
            serviceId, paperYear, paperSet, classId, boardId, title = "", titleText = "", difficultyLevelId, customizeTime,
            autoAssignId = "", userId;
    /**
     * The course id comes from preferences or from an explicit constructor argument. It is part of
     * most checksums, and it chooses branches in onPostExecute: 4 selects the NEET dialog for mock
     * tests, and 1 together with isAdaptiveTest selects the IRT screen.
     */
    private int courseTypeId;
    /**
     * Written by the request helpers on the worker thread and read by onPostExecute on the main
     * thread. It stays empty when no screen name matches, or when a JSONException aborts a helper
     * before its post.
     */
    private String resultt = "";
    private Context context;
    /**
     * Created in onPreExecute only when context is non-null, and hidden at the end of
     * onPostExecute.
     */
    private Dialog progress;
    private SharedPreferences pref;
    /**
     * Three constructors set this to true. While it is true, doInBackground skips the course-based
     * chapter and mock branch, which lets the topic live lecture branches below it be reached.
     */
    private boolean isTopicLiveLec = false;
    private String liveLectTopicName;
    /**
     * These kind flags start false. The request helpers set them during doInBackground, and
     * onPostExecute and the dialogs read them afterwards, so they only mean something once the
     * background step has run.
     */
    private boolean isPreviousTest = false;
    private boolean isWeeklyTest = false;
    private boolean isPredefinedTest = false;
    private boolean isCustomTest = false;
    private boolean isMockType = false;
    private boolean isChapterTest = false;
    private boolean isTopicWise = false;
    /**
     * Forwarded to the test screen as PPUConstants.TEST_SERVICE_TYPE. It stays null for the kinds
     * whose helpers do not assign it, such as weekly, custom and predefined tests.
     */
    private String testServiceType;
    /**
     * Sent unchanged as the custom test's rack_info.
     */
    private JSONArray rackInfoArray;
    /**
     * Comma-joined subject and chapter names, filled by preDefinedTestInstructionDialog from the
     * question racks in the reply.
     */
    private String strSubList, strChapterList;
    /**
     * Public and set by the custom test constructor. It selects which of the two custom test
     * actions getCustomTest sends.
     */
    public boolean isCustomDifficultyLevel;
    /**
     * Set during doInBackground when the screen is Crash_course_Weekly_Test, and forwarded to
     * TakeTestActivity as CRASH_COURSE_WEEKLY_TEST.
     */
    private boolean isCrashCourseWeeklyTest = false;
    /**
     * Set only by the EYSE constructor. It keeps the board and class ids from being overwritten in
     * onPreExecute, and it selects the EYSE paths in both dialogs.
     */
    private boolean isEyseTest = false;
    /**
     * Routes a course 1 mock test, or a weekly test, to IrtModelTakeTestActivity instead of
     * TakeTestActivity.
     */
    private boolean isAdaptiveTest = false;
    /**
     * Shows or hides the note panel in paperTestDialog. Only the first constructor sets it, so
     * every other path leaves it false.
     */
    private boolean isShowNote = false;
    /**
     * When true, getCustomTest adds random_ques_flag set to 1. When false, the key is left out of
     * the body entirely.
     */
    private boolean isRandom = false;


    /**
     * Remaining time in milliseconds, converted to whole minutes in the EYSE dialog and forwarded
     * unchanged as PAPER_LEFT_TIME. It is boxed, so an EYSE task needs a non-null value when the
     * dialog compares it with zero.
     */
    private Long paperLeftTime;
    /**
     * Chooses getEyseDemoTest over getEyseTest in doInBackground, and is forwarded as
     * IS_EYSE_DEMO_TEST.
     */
    private boolean isEyseDemoTest;
    /**
     * When true, the EYSE start button finishes the calling activity after launching the test.
     * Otherwise the caller stays on the back stack.
     */
    private boolean completeDemoTest;
    /**
     * Screen name that routes both doInBackground and onPostExecute to the EYSE paths; both
     * compare it without regard to case.
     */
    public static final String EYSE_TEST = "eyse_test";
    /**
     * Reads and writes per-user paper access counts when a predefined or custom test is started.
     */
    private DbManager dbhlpr;


    /**
     * Used for mock tests that may go to the adaptive IRT screen. This is the only constructor
     * that sets isShowNote. The course id is read from preferences.
     */
    public GetQuestionsData(Context context, String fromWhichScreen, String serviceId, String subjectName,
                            boolean isAdaptiveTest, String paperId, boolean isShowNote) {
        this.context = context;
        this.fromWhichScreen = fromWhichScreen;
        this.serviceId = serviceId;
        this.subjectName = subjectName;
        this.isAdaptiveTest = isAdaptiveTest;
        this.paperId = paperId;
        this.isShowNote = isShowNote;
        courseTypeId = SharedPrefrences.getUserCourseID(context);
        dbhlpr = new DbManager(context);
    }

    /**
     * Used for predefined tests. autoAssignId is sent as auto_assign_id in the request, and later
     * forwarded as mock_auto_assign_id when the test starts.
     */
    public GetQuestionsData(Context context, String fromWhichScreen, String paperId, String serviceId,
                            String autoAssignId) {
        this.context = context;
        this.fromWhichScreen = fromWhichScreen;
        this.serviceId = serviceId;
        this.autoAssignId = autoAssignId;
        this.paperId = paperId;
        courseTypeId = SharedPrefrences.getUserCourseID(context);
        dbhlpr = new DbManager(context);
    }


    /**
     * Used for chapter, previous paper, weekly and mock screens. chapterId may hold several ids
     * separated by commas. The chapter-test branch parses it into integers, and the weekly path
     * forwards it as PAPER_TYPE.
     */
    public GetQuestionsData(Context context, String fromWhichScreen, String serviceId, String chapterId,
                            String subjectName, String chapterName, String paperId, String paperYear, String paperSet) {
        this.context = context;
        this.fromWhichScreen = fromWhichScreen;
        this.serviceId = serviceId;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.subjectName = subjectName;
        this.paperId = paperId;
        this.paperSet = paperSet;
        this.paperYear = paperYear;
        courseTypeId = SharedPrefrences.getUserCourseID(context);
        dbhlpr = new DbManager(context);
    }

    /**
     * Same fields as the constructor above, except that the course id comes from the argument
     * instead of preferences, which changes both the checksums and the onPostExecute routing.
     */
    public GetQuestionsData(Context context, String fromWhichScreen, String serviceId, String chapterId,
                            String subjectName, String chapterName, String paperId, String paperYear, String paperSet, int courseTypeId) {
        this.context = context;
        this.fromWhichScreen = fromWhichScreen;
        this.serviceId = serviceId;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.subjectName = subjectName;
        this.paperId = paperId;
        this.paperSet = paperSet;
        this.paperYear = paperYear;
        this.courseTypeId = courseTypeId;
        dbhlpr = new DbManager(context);
    }

    /**
     * Used for custom tests. custTime is sent as test_time, difCustmize as difficulty_master_id,
     * and the JSON array as rack_info. isCustDiff picks the difficulty-wise action.
     */
    public GetQuestionsData(Context context, String fromWhichScreen, String serviceId,
                            String custTime, String difCustmize, JSONArray jsonArray, boolean isRandom, boolean isCustDiff) {
        this.context = context;
        this.serviceId = serviceId;
        this.fromWhichScreen = fromWhichScreen;
        this.customizeTime = custTime;
        this.isRandom = isRandom;
        this.isCustomDifficultyLevel = isCustDiff;
        this.difficultyLevelId = difCustmize;
        this.rackInfoArray = jsonArray;
        courseTypeId = SharedPrefrences.getUserCourseID(context);
        dbhlpr = new DbManager(context);
    }

    /**
     * Used for recorded topic tests. liveLectTopicName becomes the dialog-free title and
     * chapter_name, and isTopicLiveLec keeps doInBackground out of the course-based branch.
     */
    public GetQuestionsData(Context context, String liveLectTopicName, String fromWhichScreen, String paperId) {
        this.context = context;
        this.liveLectTopicName = liveLectTopicName;
        this.fromWhichScreen = fromWhichScreen;
        this.paperId = paperId;
        this.isTopicLiveLec = true;
        this.courseTypeId = SharedPrefrences.getUserCourseID(context);
        dbhlpr = new DbManager(context);

    }

    /**
     * Same as the constructor above, with the course id taken from the argument instead of
     * preferences.
     */
    public GetQuestionsData(Context context, String liveLectTopicName, String fromWhichScreen, String paperId, int courseTypeId) {
        this.context = context;
        this.liveLectTopicName = liveLectTopicName;
        this.fromWhichScreen = fromWhichScreen;
        this.paperId = paperId;
        this.isTopicLiveLec = true;
        this.courseTypeId = courseTypeId;
        dbhlpr = new DbManager(context);
    }

    /**
     * Used for EYSE tests. eyseId is stored in autoAssignId. The given board and class ids are
     * kept, because isEyseTest makes onPreExecute skip the preference values.
     */
    public GetQuestionsData(Context context, String fromWhichScreen, String boardId, String classId,
                            ChangeSlotListener listener, String eyseId, Long paperLeftTime,
                            boolean isEyseDemoTest, boolean completeDemoTest) {
        this.context = context;
        this.fromWhichScreen = fromWhichScreen;
        this.boardId = boardId;
        this.classId = classId;
        this.listener = listener;
        this.autoAssignId = eyseId;
        this.paperLeftTime = paperLeftTime;
        this.isEyseDemoTest = isEyseDemoTest;
        this.completeDemoTest = completeDemoTest;
        this.isEyseTest = true;
        this.courseTypeId = SharedPrefrences.getUserCourseID(context);
        dbhlpr = new DbManager(context);
    }

    /**
     * Used for adaptive tests reached by paper id. It also sets isTopicLiveLec, which keeps the
     * course-based branch from catching screen names such as topic_live_lec_itr.
     */
    public GetQuestionsData(Context context, String fromWhichScreen, String paperId, boolean isAdaptiveTest) {
        this.context = context;
        this.fromWhichScreen = fromWhichScreen;
        this.paperId = paperId;
        this.isTopicLiveLec = true;
        this.isAdaptiveTest = isAdaptiveTest;
        this.courseTypeId = SharedPrefrences.getUserCourseID(context);
        dbhlpr = new DbManager(context);

    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Preferences are read here, not in the constructors. This lets every request helper use
        // the same userId, and for non-EYSE tasks the same class and board ids.
        pref = SharedPrefrences.getPreferences(context);
        // EYSE tasks keep the ids passed to their constructor. Every other kind uses the ids
        // stored for the current user, and falls back to an empty string when none are saved.
        if (!isEyseTest) {
            classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
            boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        }
        userId = pref.getString(PPUConstants.USERID, "");
        // With a null context no loader is shown. Every later step still uses context unchecked.
        if (context != null) {
            progress = UtilCommon.showProgressLoader(context);
        }
    }


    /**
     * Dispatches on fromWhichScreen with case-insensitive matching. The order matters: the exact
     * names are tested first, so "mock_test" always reaches getMainMockTest, whatever the course.
     * A name that matches no branch leaves resultt empty, and onPostExecute then reaches its
     * generic error toast. Only JSONException is caught, so a NumberFormatException from parsing
     * ids would escape.
     */
    @Override
    protected String doInBackground(String... strings) {
        JSONObject jsonObject;
        String checksum = "";
        try {
            if (fromWhichScreen.equalsIgnoreCase("mock_test")) {
                getMainMockTest();

            } else if (fromWhichScreen.equalsIgnoreCase("Previous_Paper")) {
                getPreviousPaperTest();

            } else if (fromWhichScreen.equalsIgnoreCase("PRE_DEFINED_TEST")) {
                getPredefinedTest();

            } else if (fromWhichScreen.equalsIgnoreCase("CUSTOM_TEST")) {
                getCustomTest();

            } else if (fromWhichScreen.equalsIgnoreCase(EYSE_TEST)) {
                // The demo and the real EYSE request differ only in action, paper type and nothing
                // else visible here; both post to the same URL.
                if (isEyseDemoTest) {
                    getEyseDemoTest();

                } else {
                    getEyseTest();

                }

            } else if (fromWhichScreen.equalsIgnoreCase("Weekly_Test_Advance") ||
                    fromWhichScreen.equalsIgnoreCase("Crash_course_Weekly_Test")) {
                // Both weekly screen names share one request. The crash-course variant only sets a
                // flag that is forwarded to the test screen later.
                if (fromWhichScreen.equalsIgnoreCase("Crash_course_Weekly_Test")) {
                    isCrashCourseWeeklyTest = true;
                }
                getWeeklyTest();

            } else if (PPUConstants.APPLICATION_CODE == 5 && (courseTypeId == 2 || courseTypeId == 4 || courseTypeId == 5) && !isTopicLiveLec) {
                if (fromWhichScreen.equalsIgnoreCase("Mock_Test_Advance")) {
                    isMockType = true;
                    testServiceType = "mock_test";
                    // Courses 4 and 5 ask for mock test instructions first. onPostExecute then
                    // shows paperTestDialogForNEET, whose start button fetches the actual paper.
                    // Course 2 asks for the paper directly through testJsonObject.
                    if (courseTypeId == 4 || courseTypeId == 5) {
                        String SALT_EMSCC_LOWER = PPUConstants.SALT_EMSCC2;
                        String API_KEY_EMSCC_LOWER = PPUConstants.API_KEY_EMSCC2;
                        String action = "mock_test_instructions";
                        String paperType = "13";
                        // The first operand is a String, so each ':' char is appended as text
                        // rather than added as a number. For userId 12, board 3, class 11 and
                        // course 4, the hashed text begins "12:", then student_type, then
                        // ":3:11:mock_test_instructions:13:4:", and ends with the lower salt and
                        // key.
                        String data = userId + ':' + PPUConstants.student_type + ':' + boardId + ':' + classId + ':' + action + ':' + paperType + ':' + courseTypeId + ':' +
                                SALT_EMSCC_LOWER + ':' + API_KEY_EMSCC_LOWER;
                        // The hash is upper-cased before it is sent, so the checksum goes out as
                        // upper-case text.
                        data = WebUtils.getMD5EncryptedString(data).toUpperCase();
                        jsonObject = new JSONObject();
                        jsonObject.put("user_id", userId);
                        jsonObject.put("student_type", PPUConstants.student_type);
                        jsonObject.put("board_id", boardId);
                        jsonObject.put("class_id", classId);
                        jsonObject.put("course_flag", courseTypeId);
                        jsonObject.put("action", action);
                        jsonObject.put("paper_type", paperType);
                        jsonObject.put("checksum", data);
                        resultt = WebUtils.getPostResponce(jsonObject.toString(), PPUConstants.DASHBOARD_IIT_JEE_ADVANCE2);
                    } else {
                        jsonObject = testJsonObject("mock_test_detail", "13");
                        resultt = WebUtils.getPostResponce(jsonObject.toString(), PPUConstants.DASHBOARD_IIT_JEE_ADVANCE2);
                    }
                } else {
                    // Every screen that is not Mock_Test_Advance lands here as a chapter test.
                    // Only the two chapter screen names get a topic-wise service type, and
                    // anything else is labelled mock_test.
                    isChapterTest = true;
                    if (fromWhichScreen.equalsIgnoreCase("Single_Chapter_Test")) {
                        isTopicWise = true;
                        testServiceType = "single_chapter_test";
                    } else if (fromWhichScreen.equalsIgnoreCase("Multiple_Chapter_Test")) {
                        isTopicWise = true;
                        testServiceType = "multiple_chapter_test";
                    } else {
                        testServiceType = "mock_test";

                    }
                    String SALT_EMSCC = PPUConstants.SALT_EMSCC;
                    String API_KEY_EMSCC = PPUConstants.API_KEY_EMSCC;
                    String action = "get_chapter_test_questions";
                    // The checksum uses chapterId exactly as given, commas included. The body
                    // sends the same ids as an integer array. For chapterId "101,205", the hash
                    // covers "...:get_chapter_test_questions:101,205:..." while container_id is
                    // [101,205].
                    checksum = userId + ':' + PPUConstants.student_type + ':' + action + ':' + chapterId + ':' + serviceId + ':' +
                            SALT_EMSCC + ':' + API_KEY_EMSCC;
                    checksum = WebUtils.getMD5EncryptedString(checksum).toUpperCase();
                    jsonObject = new JSONObject();
                    // chapterId must be non-null and hold only integers separated by commas. An
                    // empty or non-numeric piece, such as "101,", makes Integer.parseInt throw
                    // NumberFormatException, which the JSONException catch does not handle.
                    final String[] arrOfStrCont = chapterId.split(",");
                    JSONArray strarry = new JSONArray();
                    for (String a : arrOfStrCont) {
                        strarry.put(Integer.parseInt(a));
                    }
                    jsonObject.put("student_id", userId);
                    jsonObject.put("container_id", strarry);
                    // student_type goes out as a number here, but as a string in the mock
                    // instruction body above. The constant must hold digits, or parseInt throws.
                    jsonObject.put("student_type", Integer.parseInt(PPUConstants.student_type));
                    jsonObject.put("service_id", serviceId);
                    jsonObject.put("action", action);
                    jsonObject.put("checksum", checksum);
                    // Chapter tests post to DASHBOARD_IIT_JEE_ADVANCE. The mock branches post to
                    // DASHBOARD_IIT_JEE_ADVANCE2.
                    resultt = WebUtils.getPostResponce(jsonObject.toString(), PPUConstants.DASHBOARD_IIT_JEE_ADVANCE);
                }

            } else if (fromWhichScreen.equalsIgnoreCase("topic_live_lec")) {
                getRecordedTopicTest();

            } else if (fromWhichScreen.equalsIgnoreCase("topic_live_lec_itr")) {
                getRecordedTopicTestITR();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If the JSONException catch ran, this returns whatever resultt held before the failure.
        // That is usually the empty string, because the helpers assign resultt only as their last
        // step.
        return resultt;
    }

    /**
     * Builds the EYSE demo request from the board and class ids the constructor supplied. The
     * checksum ends with the two local constants instead of a PPUConstants salt and key. The reply
     * goes to STAGE_LEARNING_URL.
     */
    private void getEyseDemoTest() throws JSONException {
        String constCheckSumValue = "SALT_PLACEHOLDER";
        String constAPIKey = "API_KEY_PLACEHOLDER";
        String action = "demo_take_test_detail";
        String paperType = "37";

        // Order of the hashed parts: user, student type, board, class, action, paper type, course,
        // then the local salt and key. The body carries the same values under its own keys.
        String data = userId + ':' + PPUConstants.student_type + ':' +
                boardId + ':' + classId + ':'
                + action + ':' + paperType + ':' + courseTypeId + ':' +
                constCheckSumValue + ':' + constAPIKey;

        data = WebUtils.getMD5EncryptedString(data).toUpperCase();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", userId);
        // PPUConstants.student_type must parse as an integer, or NumberFormatException leaves
        // doInBackground uncaught.
        jsonObject.put("student_type", Integer.parseInt(PPUConstants.student_type));
        jsonObject.put("board_id", boardId);
        jsonObject.put("class_id", classId);
        jsonObject.put("course_flag", courseTypeId);
        jsonObject.put("paper_type", paperType);
        jsonObject.put("action", action);
        jsonObject.put("checksum", data);
        resultt = WebUtils.getPostResponce(jsonObject.toString(), PPUConstants.STAGE_LEARNING_URL);
    }

    /**
     * Same shape as the demo request. Only the action and paper type differ, so both replies are
     * later parsed by preDefinedTestInstructionDialog in the same way.
     */
    private void getEyseTest() throws JSONException {
        String constCheckSumValue = "SALT_PLACEHOLDER";
        String constAPIKey = "API_KEY_PLACEHOLDER";
        String action = "take_test_detail";
        String paperType = "22";

        String data = userId + ':' + PPUConstants.student_type + ':' +
                boardId + ':' + classId + ':'
                + action + ':' + paperType + ':' + courseTypeId + ':' +
                constCheckSumValue + ':' + constAPIKey;

        data = WebUtils.getMD5EncryptedString(data).toUpperCase();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", userId);
        jsonObject.put("student_type", Integer.parseInt(PPUConstants.student_type));
        jsonObject.put("board_id", boardId);
        jsonObject.put("class_id", classId);
        jsonObject.put("course_flag", courseTypeId);
        jsonObject.put("paper_type", paperType);
        jsonObject.put("action", action);
        jsonObject.put("checksum", data);
        resultt = WebUtils.getPostResponce(jsonObject.toString(), PPUConstants.STAGE_LEARNING_URL);
    }

    /**
     * IRT variant of the recorded topic test. The checksum has paperId where the other requests
     * have the course id. The body adds app_name, which the checksum does not cover.
     */
    private void getRecordedTopicTestITR() throws JSONException {
        String SALT_EMSCC = PPUConstants.SALT_EMSCC;
        String API_KEY_EMSCC = PPUConstants.API_KEY_EMSCC;
        String action = "live_lecture_test_detail_irt";
        String paperType = "16";
        // This local copy shadows the field with the same value, so the checksum and the body use
        // one paperId.
        String paperId = this.paperId;
        String data = userId + ':' + PPUConstants.student_type + ':' + boardId + ':' + classId + ':' + action + ':' + paperType + ':' + paperId + ':' +
                SALT_EMSCC + ':' + API_KEY_EMSCC;
        data = WebUtils.getMD5EncryptedString(data).toUpperCase();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", userId);
        jsonObject.put("student_type", Integer.parseInt(PPUConstants.student_type));
        jsonObject.put("board_id", boardId);
        jsonObject.put("class_id", classId);
        jsonObject.put("action", action);
        jsonObject.put("paper_type", Integer.parseInt(paperType));
        jsonObject.put("paper_id", paperId);
        jsonObject.put("app_name", PPUConstants.IIT_APP_BASE_CODE);
        jsonObject.put("checksum", data);
        resultt = WebUtils.getPostResponce(jsonObject.toString(), PPUConstants.DASHBOARD_IIT_JEE_ADVANCE);
    }

    /**
     * The custom test action depends on isCustomDifficultyLevel. The salt and key pair depends on
     * PPUConstants.isNewDashboard. Both choices change the checksum, while the body fields and the
     * target URL stay the same.
     */
    private void getCustomTest() throws JSONException {
        String data;
        String action;
        if (isCustomDifficultyLevel)
            action = "custom_test_topic_difficulty_wise_questions";
        else
            action = "custom_test_question_data";
        // Set before the post, so onPostExecute takes the custom branch even if the reply is
        // empty. That branch then shows the insufficient-question toast.
        isCustomTest = true;
        if (PPUConstants.isNewDashboard) {
            data = userId + ':' + PPUConstants.student_type + ':' + boardId + ':' + classId + ':' + action + ':' + serviceId + ':' + courseTypeId + ':' +
                    PPUConstants.SALT_EMSCC + ':' + PPUConstants.API_KEY_EMSCC;
        } else {
            data = userId + ':' + PPUConstants.student_type + ':' + boardId + ':' + classId + ':' + action + ':' + serviceId + ':' + courseTypeId + ':' +
                    PPUConstants.SALT_EMSCC2 + ':' + PPUConstants.API_KEY_EMSCC2;
        }
        data = WebUtils.getMD5EncryptedString(data).toUpperCase();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", userId);
        jsonObject.put("student_type", Integer.parseInt(PPUConstants.student_type));
        jsonObject.put("board_id", boardId);
        jsonObject.put("class_id", classId);
        jsonObject.put("course_flag", courseTypeId);
        jsonObject.put("service_id", serviceId);
        // With org.json, putting a null value removes the key. A task built without a rack array
        // therefore sends no rack_info at all, and a null difficultyLevelId or customizeTime drops
        // its key in the same way.
        jsonObject.put("rack_info", rackInfoArray);
        jsonObject.put("action", action);
        jsonObject.put("test_time", customizeTime);
        if (isRandom)
            jsonObject.put("random_ques_flag", 1);
        jsonObject.put("difficulty_master_id", difficultyLevelId);
        jsonObject.put("checksum", data);
        resultt = WebUtils.getPostResponce(jsonObject.toString(), PPUConstants.CUSTOM_TEST_BASE_URL_OLD);

    }

    /**
     * The predefined request hashes paperId and serviceId together with a literal action name,
     * then COMMON_SALT and a literal key. auto_assign_id is sent in the body but is not part of
     * the checksum.
     */
    private void getPredefinedTest() throws JSONException {
        isPredefinedTest = true;
        String data = userId + ':' + PPUConstants.student_type + ':' + boardId + ':' + classId + ':' + "getCustomTestByPaperId" + ':' + paperId + ':' + serviceId + ':' + courseTypeId + ':' +
                PPUConstants.COMMON_SALT + ':' + "PREDEFINED_API_KEY_PLACEHOLDER";
        data = WebUtils.getMD5EncryptedString(data).toUpperCase();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", userId);
        jsonObject.put("student_type", Integer.parseInt(PPUConstants.student_type));
        jsonObject.put("board_id", boardId);
        jsonObject.put("class_id", classId);
        jsonObject.put("action", "getCustomTestByPaperId");
        jsonObject.put("paper_id", paperId);
        jsonObject.put("course_flag", courseTypeId);
        jsonObject.put("service_id", serviceId);
        jsonObject.put("auto_assign_id", autoAssignId);
        jsonObject.put("checksum", data);
        resultt = WebUtils.getPostResponce(jsonObject.toString(), PPUConstants.CUSTOM_TEST_BASE_URL_OLD);
    }

    /**
     * Same as the IRT variant without app_name, and with its own action string. Both use paper
     * type 16 and paperId in place of the course id.
     */
    private void getRecordedTopicTest() throws JSONException {
        String SALT_EMSCC = PPUConstants.SALT_EMSCC;
        String API_KEY_EMSCC = PPUConstants.API_KEY_EMSCC;
        String action = "live_lecture_test_detail";
        String paperType = "16";
        String paperId = this.paperId;
        String data = userId + ':' + PPUConstants.student_type + ':' + boardId + ':' + classId + ':' + action + ':' + paperType + ':' + paperId + ':' +
                SALT_EMSCC + ':' + API_KEY_EMSCC;
        data = WebUtils.getMD5EncryptedString(data).toUpperCase();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", userId);
        jsonObject.put("student_type", Integer.parseInt(PPUConstants.student_type));
        jsonObject.put("board_id", boardId);
        jsonObject.put("class_id", classId);
        jsonObject.put("action", action);
        jsonObject.put("paper_type", Integer.parseInt(paperType));
        jsonObject.put("paper_id", paperId);
        jsonObject.put("checksum", data);
        resultt = WebUtils.getPostResponce(jsonObject.toString(), PPUConstants.DASHBOARD_IIT_JEE_ADVANCE);
    }

    /**
     * serviceId is both the first part of the checksum and the assign_auto_id. The user id is read
     * from preferences again; that read yields the same value onPreExecute stored in userId.
     */
    private void getWeeklyTest() throws JSONException {
        isWeeklyTest = true;
        String data = serviceId + ':' + pref.getString(PPUConstants.USERID, "") + ':' + PPUConstants.student_type + ':' + "take_test_detail" +
                ':' + PPUConstants.SALT_EMSCC2 + ':' + PPUConstants.API_KEY_EMSCC2;
        data = WebUtils.getMD5EncryptedString(data).toUpperCase();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("assign_auto_id", serviceId);
        jsonObject.put("user_id", pref.getString(PPUConstants.USERID, ""));
        jsonObject.put("student_type", Integer.parseInt(PPUConstants.student_type));
        jsonObject.put("action", "take_test_detail");
        jsonObject.put("checksum", data);
        resultt = WebUtils.getPostResponce(jsonObject.toString(), PPUConstants.DASHBOARD_IIT_JEE_ADVANCE2);
    }

    /**
     * Sets the flag and service type that onPostExecute and paperTestDialog use to pick the
     * previous-paper title, icon and intent extras. The body comes from testJsonObject.
     */
    private void getPreviousPaperTest() {
        isPreviousTest = true;
        testServiceType = "past_year_paper_ques";
        JSONObject jsonObject = testJsonObject("previous_year_paper_detail", "15");
        resultt = WebUtils.getPostResponce(jsonObject.toString(), PPUConstants.DASHBOARD_IIT_JEE_ADVANCE2);

    }

    /**
     * Shared by the "mock_test" screen for every course. Because it sets isMockType, onPostExecute
     * takes the mock branch, where the course id decides the next step.
     */
    private void getMainMockTest() {
        isMockType = true;
        testServiceType = "mock_test";
        JSONObject jsonObject = testJsonObject("mock_test_detail", "13");
        resultt = WebUtils.getPostResponce(jsonObject.toString(), PPUConstants.DASHBOARD_IIT_JEE_ADVANCE2);
    }

    /**
     * Runs on the main thread with the reply. The flags set in doInBackground are checked in a
     * fixed order: mock, topic live lecture, IRT topic, previous or weekly, predefined, custom,
     * EYSE. Anything else gets the generic error pop-up. The loader is hidden last, once whichever
     * dialog or screen applies has already been started.
     */
    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        JSONObject object;
        if (isMockType) {
            // For course 4 the reply holds instructions only. If parsing fails, status stays empty
            // and neither branch below runs, so nothing is shown.
            if (courseTypeId == 4) {
                String status = "";
                String message = "";
                try {
                    object = new JSONObject(result);
                    status = object.getString("status");
                    message = new JSONObject(result).optString("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // resultt and result hold the same text here; the NEET dialog reads
                // mock_test_paper from it.
                if (status.equalsIgnoreCase("1")) {
                    paperTestDialogForNEET(context, resultt, serviceId);

                } else if (status.equalsIgnoreCase("0")) {
                    // Both branches show the same fixed text. The server message only chooses the
                    // third argument passed to the pop-up: 4 when the message is empty, 5
                    // otherwise.
                    if (message != null && message.equalsIgnoreCase("")) {
                        Custom_Toast.sucess_pop_up(context, "Raising the bar! We're adding more questions to Mock Tests. Return after some time!", 4, 0);
                    } else {
                        Custom_Toast.sucess_pop_up(context, "Raising the bar! We're adding more questions to Mock Tests. Return after some time!", 5, 0);
                    }
                }
            } else if (courseTypeId == 1 && isAdaptiveTest) {

                questiondata = result;
                Intent intent = new Intent(context, IrtModelTakeTestActivity.class);
                intent.putExtra("is_mock_test", isMockType);
                intent.putExtra("Service_Id_Practice_Test", serviceId);
                intent.putExtra(PPUConstants.TEST_SERVICE_TYPE, testServiceType);
                intent.putExtra("courseId", String.valueOf(courseTypeId));
                intent.putExtra("paperId", paperId);
                context.startActivity(intent);
                if (courseTypeId == 2) {
                    ((Activity) context).finish();
                }

            } else {
                // Every other course opens TakeTestActivity directly with no status check, so an
                // error reply is passed to the test screen as questiondata.
                questiondata = result;
                StaticUtilCommon.setFireBaseEvents("start_mock_test", "When user click on start test on mock test (Instruction Pop Up)", this.getClass().getSimpleName(), "");
                Intent intent = new Intent(context, TakeTestActivity.class);
                intent.putExtra("is_mock_test", isMockType);
                intent.putExtra("Service_Id_Practice_Test", serviceId);
                intent.putExtra(PPUConstants.TEST_SERVICE_TYPE, testServiceType);
                intent.putExtra("courseId", String.valueOf(courseTypeId));
                context.startActivity(intent);

                if (courseTypeId == 2) {
                    ((Activity) context).finish();
                }
            }


        } else if (fromWhichScreen.equalsIgnoreCase("topic_live_lec")) {
            // An empty reply does nothing. Otherwise the service id comes from the reply's
            // assign_auto_id, which optString turns into an empty string when the key is absent.
            // The caller is then finished, which requires context to be an Activity.
            if (resultt != null && !resultt.isEmpty()) {
                title = liveLectTopicName;
                questiondata = resultt;
                Intent intent = new Intent(context, TakeTestActivity.class);
                try {
                    intent.putExtra("Service_Id_Practice_Test", new JSONObject(result).optString("assign_auto_id"));
                    intent.putExtra("chapter_name", liveLectTopicName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                intent.putExtra("is_topic_live_lec", true);
                intent.putExtra(PPUConstants.TITLE, title);
                context.startActivity(intent);
                ((Activity) context).finish();
            }
        } else if (fromWhichScreen.equalsIgnoreCase("topic_live_lec_itr")) {
            // Mirrors the recorded topic branch but opens IrtModelTakeTestActivity and also
            // forwards paperId.
            if (resultt != null && !resultt.isEmpty()) {
                title = liveLectTopicName;
                questiondata = resultt;
                Intent intent = new Intent(context, IrtModelTakeTestActivity.class);
                try {
                    intent.putExtra("Service_Id_Practice_Test", new JSONObject(result).optString("assign_auto_id"));
                    intent.putExtra("chapter_name", liveLectTopicName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                intent.putExtra("is_topic_live_lec", true);
                intent.putExtra(PPUConstants.TITLE, title);
                intent.putExtra("paperId", paperId);
                context.startActivity(intent);
                ((Activity) context).finish();
            }
        } else if (isPreviousTest || isWeeklyTest) {
            try {
                object = new JSONObject(resultt);
                // Only an explicit status of "0" counts as no data. A reply without a status gives
                // an empty string from optString and still opens the dialog. A reply that is not
                // JSON only logs, and nothing is shown.
                if (!object.optString("status").equalsIgnoreCase("0")) {
                    if (isWeeklyTest) {
                        StaticUtilCommon.setFireBaseEvents("take_test_button", "when user clicks on take test", this.getClass().getSimpleName(), "");
                    } else {
                        StaticUtilCommon.setFireBaseEvents("take_test", "when user clicks on take test button for any year papers", this.getClass().getSimpleName(), "");
                    }
                    paperTestDialog(context, resultt, serviceId, chapterId, testServiceType, isShowNote);
                } else {
                    Custom_Toast.sucess_pop_up(context, LanguageConstants.no_data_found, 5, 0);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (isPredefinedTest) {
            // No status check is made here; preDefinedTestInstructionDialog rejects replies that
            // hold no questions.
            preDefinedTestInstructionDialog(context, resultt);
        } else if (isCustomTest) {
            questiondata = resultt;
            JSONObject jsonObjectElse = null;
            try {
                jsonObjectElse = new JSONObject(questiondata);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // An empty reply shows the insufficient-question toast. A status of "0" shows the
            // server message. Any other reply opens the instruction dialog.
            if (questiondata.equalsIgnoreCase("")) {
                Toast.makeText(context, LanguageConstants.Insufficient_Question, Toast.LENGTH_SHORT).show();
            } else {
                if (jsonObjectElse.optString("status").equalsIgnoreCase("0")) {
                    if (jsonObjectElse.optString("status").equalsIgnoreCase("0")) {
                        String msg = jsonObjectElse.optString("message");
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    preDefinedTestInstructionDialog(context, resultt);
                }
            }
        } else if (fromWhichScreen.equalsIgnoreCase(EYSE_TEST)) {
            questiondata = result;
            // A null or empty reply ends here without a toast, and so skips the progress check
            // below.
            if (questiondata == null || questiondata.length() == 0) {
                return;
            }
            try {
                JSONObject jsonObj = new JSONObject(questiondata);
                if (jsonObj.optString("status").equalsIgnoreCase("0")) {
                    String msg = jsonObj.optString("message");
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                } else {
                    preDefinedTestInstructionDialog(context, resultt);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            Custom_Toast.sucess_pop_up(context, LanguageConstants.something_went_wrong_text, 5, 0);
        }

        // The loader is hidden only if it exists, is showing, and the activity's root view is
        // still shown. The cast requires context to be an Activity.
        if (progress != null && progress.isShowing() && ((Activity) context).getWindow().getDecorView().getRootView().isShown()) {
            UtilCommon.hideProgressLoader(progress);
        }
    }


    /**
     * Hashes user, student type, board, class, action, paper type, paperId, course, then the
     * second salt and key. For action mock_test_detail, type 13, paper 77 and course 2, the middle
     * of the text reads ":mock_test_detail:13:77:2:".
     */
    private String testCheckSum(String action, String paperType) {
        String data = userId + ':' + PPUConstants.student_type + ':' + boardId + ':' + classId + ':' + action + ':' + paperType + ':' + paperId + ':' + courseTypeId + ':' +
                PPUConstants.SALT_EMSCC2 + ':' + PPUConstants.API_KEY_EMSCC2;
        data = WebUtils.getMD5EncryptedString(data).toUpperCase();
        return data;
    }

    /**
     * Builds the body that goes with testCheckSum, using the same values under readable keys, so
     * the two must change together. A JSONException is logged and the partly filled object is
     * still returned and posted.
     */
    private JSONObject testJsonObject(String action, String paperType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("student_type", Integer.parseInt(PPUConstants.student_type));
            jsonObject.put("board_id", boardId);
            jsonObject.put("class_id", classId);
            jsonObject.put("course_flag", courseTypeId);

            // Course 1 mock requests add the package name and app code. Neither is covered by the
            // checksum.
            if (courseTypeId == 1 && paperType.equalsIgnoreCase("13")) {
                jsonObject.put("app_version", UtilCommon.getPackageName(context));
                jsonObject.put("app_name", PPUConstants.IIT_APP_BASE_CODE);
            }

            jsonObject.put("action", action);
            // paperType must be numeric text, since it is sent as an integer while the checksum
            // uses the text.
            jsonObject.put("paper_type", Integer.parseInt(paperType));
            jsonObject.put("paper_id", paperId);
            jsonObject.put("checksum", testCheckSum(action, paperType));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Instruction dialog for previous-paper and weekly tests. Its parameters shadow the fields of
     * the same name, so serviceId, testServiceType and isShowNote here are the values passed in.
     * The field flags still choose the title, the icon and which screen the start button opens.
     */
    public void paperTestDialog(final Context context, String jsonData, final String serviceId, final String containerId, final String testServiceType, boolean isShowNote) {
        final Dialog dialog;
        // Tablets get the tab2 dialog style; see isTablet for the screen sizes that count.
        if (isTablet(context))
            dialog = new Dialog(context, R.style.Instruction_Dialog_tab2);
        else
            dialog = new Dialog(context, R.style.Instruction_Dialog);

        // The transparent window background lets the inflated layout's own shape show.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.instruction_dialog_iit_chapter_test_layout, null);

        RelativeLayout practice_test_note = view.findViewById(R.id.practice_test_note);
        TextView practice_test_note_text = view.findViewById(R.id.practice_test_note_text);
        TextView practice_test_note_details = view.findViewById(R.id.practice_test_note_details);

        ImageView banner_icon = view.findViewById(R.id.banner_icon);
        banner_icon.setImageResource(R.drawable.nd_ic_mock_test);
        TextView txt_title = view.findViewById(R.id.txt_title);
        TextView txt_sub_subject = view.findViewById(R.id.txt_sub_subject);
        TextView txt_min = view.findViewById(R.id.txt_min);
        TextView txt_total_questions = view.findViewById(R.id.txt_total_questions);
        HtmlTextView tx_instructions = view.findViewById(R.id.tx_instructions);
        TextView txt_question = view.findViewById(R.id.txt_question);
        TextView txt_minutes = view.findViewById(R.id.txt_minutes);
        TextView instruction_text = view.findViewById(R.id.instruction_text);
        final TextView start_test = view.findViewById(R.id.start_test);
        TextView cancel = view.findViewById(R.id.cancel);

        TextView txt_skipped = view.findViewById(R.id.txt_skipped);
        TextView txt_attempted = view.findViewById(R.id.txt_attempted);
        TextView txt_active = view.findViewById(R.id.txt_active);
        TextView txt_not_visited = view.findViewById(R.id.txt_not_visited);
        TextView txt_mark_for_review = view.findViewById(R.id.txt_txt_mark_for_review);
        TextView txt_save_mark_for_review = view.findViewById(R.id.txt_save_mark_for_review);

        // Every label comes from LanguageConstants, so the dialog follows the language those
        // constants currently hold.
        txt_skipped.setText(LanguageConstants.skipped);
        txt_attempted.setText(LanguageConstants.attempted);
        txt_active.setText(LanguageConstants.active);
        txt_not_visited.setText(LanguageConstants.not_visited);
        txt_mark_for_review.setText(LanguageConstants.mark_for_review);
        txt_save_mark_for_review.setText(LanguageConstants.save_for_for_review);

        cancel.setText(LanguageConstants.cancel);
        start_test.setText(LanguageConstants.start);

        txt_question.setText(LanguageConstants.question_text);
        txt_minutes.setText(LanguageConstants.minutes_text);
        instruction_text.setText(LanguageConstants.instruction_text);

        // The note panel is removed from the layout with GONE when there is no note, so it takes
        // no space.
        if (isShowNote) {
            practice_test_note.setVisibility(View.VISIBLE);
            practice_test_note_text.setText(LanguageConstants.note);
            practice_test_note_details.setText(LanguageConstants.note_detail);
        } else {
            practice_test_note.setVisibility(View.GONE);
        }


        String total_questions = "";
        String time_duration = "";
        try {
            // These three kinds keep timeDuration inside paperJson, and other kinds keep it at the
            // top level. The reply must contain paperJson for these kinds, because optJSONObject
            // returns null and the chained call would then fail outside the JSONException catch.
            if (isPreviousTest || isWeeklyTest || isEyseTest) {
                time_duration = new JSONObject(jsonData).optJSONObject("paperJson").optString("timeDuration");
            } else {
                time_duration = new JSONObject(jsonData).optString("timeDuration");
            }

            // When the reply has service_config_instructions, the question count and instructions
            // come from that object. Otherwise they come from paperJson.
            if (new JSONObject(jsonData).has("service_config_instructions")) {
                if (new JSONObject(jsonData).has("service_config_instructions")) {
                    JSONObject jsonObjDataValue = new JSONObject(jsonData).getJSONObject("service_config_instructions");

                    // only the first configured service is shown
                    Iterator<String> keys = jsonObjDataValue.keys();
                    // An empty config object leaves the count and instructions as inflated.
                    if (keys.hasNext()) {
                        JSONObject serviceConfig = jsonObjDataValue.getJSONObject(keys.next());
                        if (serviceConfig.has("no_of_questions")) {
                            txt_total_questions.setText(serviceConfig.optString("no_of_questions"));
                        }
                        if (serviceConfig.has("comm_instruction")) {
                            tx_instructions.setHtml(serviceConfig.optString("comm_instruction"), new HtmlResImageGetter(tx_instructions));
                        }
                    }
                } else {
                    if (new JSONObject(jsonData).optString("total_no_ques") != null) {
                        txt_total_questions.setText(new JSONObject(jsonData).optString("total_no_ques"));
                    } else {
                        txt_total_questions.setText("");
                    }
                    if (new JSONObject(jsonData).optString("instruction") != null) {
                        tx_instructions.setHtml(new JSONObject(jsonData).optString("instruction"), new HtmlResImageGetter(tx_instructions));
                    } else {
                        tx_instructions.setHtml("", new HtmlResImageGetter(tx_instructions));
                    }
                }
            } else {
                // paperJson is used only when present. Its total_question wins, and otherwise the
                // count is the length of its data array.
                if (new JSONObject(jsonData).has("paperJson")) {
                    JSONObject jsonObjectPaperJson = new JSONObject(jsonData).optJSONObject("paperJson");
                    JSONArray dataArry = jsonObjectPaperJson.optJSONArray("data");
                    if (jsonObjectPaperJson.has("total_question")) {
                        total_questions = jsonObjectPaperJson.optString("total_question");
                        txt_total_questions.setText(total_questions);
                    } else {
                        txt_total_questions.setText("" + dataArry.length());
                    }

                    // getString throws when instruction1 is missing. The catch below logs it, and
                    // the instructions view keeps its inflated content.
                    if (new JSONObject(jsonData).optJSONObject("paperJson").getString("instruction1") != null) {
                        tx_instructions.setHtml(new JSONObject(jsonData).optJSONObject("paperJson").getString("instruction1"), new HtmlResImageGetter(tx_instructions));
                    } else {
                        tx_instructions.setHtml("", new HtmlResImageGetter(tx_instructions));
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Set after the try block, so a duration read before any parse failure is still shown, and
        // an empty string otherwise.
        txt_min.setText(time_duration);

        // The previous-paper subtitle follows the course: 1, 2 and 4 each map to an exam label.
        // Any other course leaves the subtitle as inflated.
        if (isPreviousTest) {
            txt_title.setText(LanguageConstants.previous_year_papers_tittle + " " + paperYear);
            banner_icon.setImageResource(R.drawable.nd_prev_dialog_icon);
            if (courseTypeId == 1) {
                txt_sub_subject.setText(LanguageConstants.jee_main);
            } else if (courseTypeId == 2) {
                txt_sub_subject.setText(LanguageConstants.jee_advanced);
            } else if (courseTypeId == 4) {
                txt_sub_subject.setText(LanguageConstants.neet);
            }


        } else if (isWeeklyTest) {
            // Weekly tests show the subject name as the title and clear the subtitle.
            banner_icon.setImageResource(R.drawable.nd_national_level_weekly_header_icon);
            txt_title.setText(subjectName);
            txt_sub_subject.setText("");

        }

        // Not cancelable, so back presses and outside taps do not close it; only the two buttons
        // do.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.show();

        // Cancel only plays the animation and dismisses the dialog. The fetched reply is
        // discarded, and no intent is sent.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation zoom_inOut = AnimationUtils.loadAnimation(context, R.anim.zoom_in_out);
                cancel.startAnimation(zoom_inOut);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        start_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation zoom_inOut = AnimationUtils.loadAnimation(context, R.anim.zoom_in_out);
                start_test.startAnimation(zoom_inOut);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                // The paper is stored before any branch, so the static field is updated even when
                // no branch below starts a screen.
                questiondata = jsonData;

                if (isWeeklyTest) {
                    // The shared counter grows on every start tap for a weekly test, including
                    // repeat taps on a new dialog.
                    PPUConstants.WEEKLY_TEST_TAKEN_COUNT++;
                }
                // Adaptive weekly tests open the IRT screen with paperId. All other non-EYSE kinds
                // open TakeTestActivity. For an EYSE task the tap only stores the paper and
                // dismisses.
                if (isAdaptiveTest && isWeeklyTest) {
                    Intent intent = new Intent(context, IrtModelTakeTestActivity.class);
                    intent.putExtra("IS_WEEKLY_TEST", isWeeklyTest);
                    intent.putExtra("is_mock_test", isMockType);
                    intent.putExtra("Service_Id_Practice_Test", serviceId);
                    intent.putExtra("Container_Id_Practice_Test", containerId);
                    intent.putExtra(PPUConstants.TEST_SERVICE_TYPE, testServiceType);
                    intent.putExtra("paperId", paperId);
                    context.startActivity(intent);


                } else if (!isEyseTest) {
                    Intent intent = new Intent(context, TakeTestActivity.class);
                    intent.putExtra("is_mock_test", isMockType);
                    // Only previous and weekly tests get kind-specific extras. The service,
                    // container and service-type extras below are added for every kind that
                    // reaches TakeTestActivity.
                    if (isPreviousTest) {
                        StaticUtilCommon.setFireBaseEvents("start_previous_paper", "When User click on Start Test on Previous year paper (Instruction Pop Up)", GetQuestionsData.this.getClass().getSimpleName(), "");
                        intent.putExtra("PREVIOUS_PAPER_YEAR", paperYear);
                        intent.putExtra("is_previous_test", isPreviousTest);
                        intent.putExtra("courseId", String.valueOf(courseTypeId));
                    } else if (isWeeklyTest) {
                        StaticUtilCommon.setFireBaseEvents("start_test_button", "when user clicks on Start Test", GetQuestionsData.this.getClass().getSimpleName(), "");
                        intent.putExtra("IS_WEEKLY_TEST", isWeeklyTest);
                        intent.putExtra("CRASH_COURSE_WEEKLY_TEST", isCrashCourseWeeklyTest);
                        // For weekly tests the chapterId field is what the test screen receives as
                        // PAPER_TYPE.
                        intent.putExtra("PAPER_TYPE", chapterId);

                    }

                    intent.putExtra("Service_Id_Practice_Test", serviceId);
                    intent.putExtra("Container_Id_Practice_Test", containerId);
                    intent.putExtra(PPUConstants.TEST_SERVICE_TYPE, testServiceType);

                    context.startActivity(intent);

                }


            }

        });


    }

    /**
     * Mock test instructions for course 4. The reply to the first request holds only
     * mock_test_paper details. Pressing start sends a second request with that paper's id, and
     * only its reply is stored as questiondata.
     */
    public void paperTestDialogForNEET(final Context context, String jsonData, final String serviceId) {
        final Dialog dialog;
        // Tablets use the plain tab style here, unlike the tab2 style of the other two dialogs.
        if (isTablet(context))
            dialog = new Dialog(context, R.style.Instruction_Dialog_tab);
        else
            dialog = new Dialog(context, R.style.Instruction_Dialog);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.instruction_dialog_iit_chapter_test_layout, null);

        ImageView banner_icon = view.findViewById(R.id.banner_icon);
        banner_icon.setImageResource(R.drawable.nd_ic_mock_test);
        TextView txt_title = view.findViewById(R.id.txt_title);
        TextView txt_sub_subject = view.findViewById(R.id.txt_sub_subject);
        TextView txt_min = view.findViewById(R.id.txt_min);
        TextView txt_total_questions = view.findViewById(R.id.txt_total_questions);
        HtmlTextView tx_instructions = view.findViewById(R.id.tx_instructions);
        TextView txt_question = view.findViewById(R.id.txt_question);
        TextView txt_minutes = view.findViewById(R.id.txt_minutes);

        final TextView start_test = view.findViewById(R.id.start_test);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView txt_skipped = view.findViewById(R.id.txt_skipped);
        TextView txt_attempted = view.findViewById(R.id.txt_attempted);
        TextView txt_active = view.findViewById(R.id.txt_active);
        TextView txt_not_visited = view.findViewById(R.id.txt_not_visited);
        TextView txt_mark_for_review = view.findViewById(R.id.txt_txt_mark_for_review);
        TextView txt_save_mark_for_review = view.findViewById(R.id.txt_save_mark_for_review);

        txt_skipped.setText(LanguageConstants.skipped);
        txt_attempted.setText(LanguageConstants.attempted);
        txt_active.setText(LanguageConstants.active);
        txt_not_visited.setText(LanguageConstants.not_visited);
        txt_mark_for_review.setText(LanguageConstants.mark_for_review);
        txt_save_mark_for_review.setText(LanguageConstants.save_for_for_review);

        cancel.setText(LanguageConstants.cancel);
        start_test.setText(LanguageConstants.start);

        txt_question.setText(LanguageConstants.question_text);
        txt_minutes.setText(LanguageConstants.minutes_text);
        // This placeholder label is replaced below, once the instructions are parsed.
        tx_instructions.setText(LanguageConstants.instruction_text);


        String total_questions = "";
        String time_duration = "";
        String instructions = "";
        String paper_id = "";
        try {


            // If mock_test_paper is missing, getJSONObject throws and all four values stay empty.
            // The dialog still opens, and the second request is then sent with an empty paper_id.
            JSONObject OBJ = new JSONObject(jsonData).getJSONObject("mock_test_paper");
            time_duration = OBJ.optString("max_time");
            total_questions = OBJ.optString("total_questions");
            instructions = OBJ.optString("instruction");
            paper_id = OBJ.optString("paper_id");


        } catch (JSONException e) {
            e.printStackTrace();
        }


        txt_total_questions.setText(total_questions);

        tx_instructions.setText(instructions);
        // optString returns an empty string for a missing key, so this check passes whenever the
        // instructions were read; the else branch only covers the initial value.
        if (instructions != null) {
            tx_instructions.setHtml(instructions, new HtmlResImageGetter(tx_instructions));
        } else {
            tx_instructions.setHtml("", new HtmlResImageGetter(tx_instructions));
        }

        txt_min.setText(time_duration);

        // INVISIBLE hides the subtitle but keeps its space, so the layout does not shift.
        txt_sub_subject.setVisibility(View.INVISIBLE);


        txt_title.setText(LanguageConstants.mock_test_neet);
        banner_icon.setImageResource(R.drawable.nd_prev_dialog_icon);


        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.show();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation zoom_inOut = AnimationUtils.loadAnimation(context, R.anim.zoom_in_out);
                cancel.startAnimation(zoom_inOut);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // Copied to a final local so the anonymous listeners can capture the parsed paper id.
        final String finalPaper_id = paper_id;
        start_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Animation zoom_inOut = AnimationUtils.loadAnimation(context, R.anim.zoom_in_out);
                    start_test.startAnimation(zoom_inOut);
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    // The full paper is fetched through GetDataFromPostAPI, which asks this
                    // listener for the body and hands the reply to onPostExecute below. Its exact
                    // threading lives in that class.
                    new GetDataFromPostAPI(context, PPUConstants.DASHBOARD_IIT_JEE_ADVANCE2, new GetDataFromPostAPIListener() {
                        @Override
                        public String returnJSONStringToPost() {
                            String data = "";
                            String action = "mock_test_detail";
                            String SALT_EMSCC_LOWER = PPUConstants.SALT_EMSCC2;
                            String API_KEY_EMSCC_LOWER = PPUConstants.API_KEY_EMSCC2;
                            // The ids are read from preferences instead of the task fields. The
                            // checksum order matches testCheckSum, with paper type 13 and the
                            // first reply's paper_id.
                            data = pref.getString(PPUConstants.USERID, "") + ':' + PPUConstants.student_type + ':' +
                                    pref.getString(PPUConstants.USER_BOARD_ID, "") + ':' + pref.getString(PPUConstants.USER_CLASS_ID, "") + ':' +
                                    action + ':' + "13" + ':' + finalPaper_id + ':' +
                                    courseTypeId + ':' + SALT_EMSCC_LOWER + ':' + API_KEY_EMSCC_LOWER;
                            data = WebUtils.getMD5EncryptedString(data).toUpperCase();
                            // Both the checksum and the full body are written to the log.
                            Log.e("checksum", data);
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("user_id", pref.getString(PPUConstants.USERID, ""));
                                jsonObject.put("student_type", Integer.parseInt(PPUConstants.student_type));
                                jsonObject.put("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));
                                jsonObject.put("class_id", pref.getString(PPUConstants.USER_CLASS_ID, ""));
                                jsonObject.put("course_flag", courseTypeId);
                                jsonObject.put("action", action);
                                jsonObject.put("paper_type", 13);
                                jsonObject.put("paper_id", finalPaper_id);
                                jsonObject.put("checksum", data);
                                Log.i("tempValue", jsonObject.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return jsonObject.toString();
                        }

                        @Override
                        public void onPostExecute(String jsonData) {
                            // The reply is stored and the test opens with no status check. The
                            // title extra carries the title field, which this path leaves at its
                            // initial empty value.
                            questiondata = jsonData;
                            Intent intent = new Intent(context, TakeTestActivity.class);
                            intent.putExtra("is_mock_test", true);
                            intent.putExtra("is_topic_wise_test", false);
                            intent.putExtra("Service_Id_Practice_Test", serviceId);
                            intent.putExtra(PPUConstants.TITLE, title);
                            context.startActivity(intent);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shared by predefined, custom and EYSE tests. It reads paperJson for the duration, the
     * instructions, the title and the question count. It collects subject and chapter rack names
     * into strSubList and strChapterList. A reply with no questions gets a toast and no dialog.
     */
    public void preDefinedTestInstructionDialog(final Context context, String jsonData) {
        String total_questions = "";
        String time_duration = "";
        String instructions = "";
        ArrayList<String> subjectRacks = new ArrayList<>();
        ArrayList<String> chapterRacks = new ArrayList<>();
        // A one-element array, so the start listener can read a value that is assigned inside the
        // try block.
        final String[] assign_auto_id = {""};
        String title = "";
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            assign_auto_id[0] = jsonObject.optString("assign_auto_id");
            JSONObject paperjson = jsonObject.optJSONObject("paperJson");
            // A missing or empty paperJson leaves total_questions empty, which triggers the
            // invalid-data toast below.
            if (paperjson != null && paperjson.length() > 0) {
                time_duration = paperjson.optString("timeDuration");
                instructions = paperjson.optString("instruction1");
                title = paperjson.optString("title");
                if (paperjson.has("data")) {
                    JSONArray jsonArray = paperjson.optJSONArray("data");
                    // The count is the size of the data array; an empty array leaves it empty, and
                    // the dialog is refused.
                    if (jsonArray.length() > 0) {
                        total_questions = "" + jsonArray.length();
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each entry needs a questionData object, or getJSONObject throws. The
                        // catch then stops the rack scan, but the question count set above still
                        // lets the dialog open.
                        JSONArray arrayRack = jsonArray.getJSONObject(i).getJSONObject("questionData").optJSONArray("rack_info");
                        if (arrayRack != null) {
                            for (int j = 0; j < arrayRack.length(); j++) {
                                // Rack types are matched against the localized subject and chapter
                                // labels, so a reply in another language adds nothing to either
                                // list.
                                if (arrayRack.getJSONObject(j).optString("rack_type_name")
                                        .equalsIgnoreCase(LanguageConstants.txt_sub)) {
                                    subjectRacks.add(arrayRack.getJSONObject(j).optString("rack_name"));
                                }
                                if (arrayRack.getJSONObject(j).optString("rack_type_name")
                                        .equalsIgnoreCase(LanguageConstants.txt_chapter)) {
                                    chapterRacks.add(arrayRack.getJSONObject(j).optString("rack_name"));
                                }
                            }
                        }
                    }
                }
            }

            // Passing through a HashSet removes duplicates but drops the original order, so the
            // joined lists come out in hash order.
            HashSet<String> hashSetSub = new HashSet<>();
            hashSetSub.addAll(subjectRacks);
            subjectRacks.clear();
            subjectRacks.addAll(hashSetSub);

            HashSet<String> hashSetChap = new HashSet<>();
            hashSetChap.addAll(chapterRacks);
            chapterRacks.clear();
            chapterRacks.addAll(hashSetChap);


            // Rack names ["Physics","Chemistry","Physics"] dedupe to two names, which join as
            // "Physics,Chemistry," in some order. The trailing comma is trimmed, and an empty list
            // stays "".
            StringBuilder stringBuilder = new StringBuilder();
            for (String s : subjectRacks) {
                stringBuilder.append(s).append(",");
            }
            /** Sub List */
            strSubList = stringBuilder.toString();
            if (strSubList.length() > 0) {
                strSubList = strSubList.substring(0, strSubList.length() - 1);
            }

            StringBuilder chapterListBuilder = new StringBuilder();
            for (String chapterRack : chapterRacks) {
                chapterListBuilder.append(chapterRack).append(",");
            }
            strChapterList = chapterListBuilder.toString();
            if (strChapterList.length() > 0) {
                strChapterList = strChapterList.substring(0, strChapterList.length() - 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Every kind that reaches this dialog stops here when no question count could be read.
        if (total_questions == null || total_questions.isEmpty()) {
            Toast.makeText(context, "Invalid Paper data ", Toast.LENGTH_SHORT).show();

            return;
        }


        final Dialog dialog;
        if (isTablet(context))
            dialog = new Dialog(context, R.style.Instruction_Dialog_tab2);
        else
            dialog = new Dialog(context, R.style.Instruction_Dialog);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.instruction_dialog_iit_chapter_test_layout, null);

        ImageView banner_icon = view.findViewById(R.id.banner_icon);
        TextView txt_title = view.findViewById(R.id.txt_title);
        TextView txt_sub_subject = view.findViewById(R.id.txt_sub_subject);
        TextView txt_min = view.findViewById(R.id.txt_min);
        TextView txt_total_questions = view.findViewById(R.id.txt_total_questions);
        HtmlTextView tx_instructions = view.findViewById(R.id.tx_instructions);
        TextView txt_question = view.findViewById(R.id.txt_question);
        TextView txt_minutes = view.findViewById(R.id.txt_minutes);

        TextView instruction_text = view.findViewById(R.id.instruction_text);
        final TextView start_test = view.findViewById(R.id.start_test);
        TextView cancel = view.findViewById(R.id.cancel);

        TextView txt_skipped = view.findViewById(R.id.txt_skipped);
        TextView txt_attempted = view.findViewById(R.id.txt_attempted);
        TextView txt_active = view.findViewById(R.id.txt_active);
        TextView txt_not_visited = view.findViewById(R.id.txt_not_visited);
        TextView txt_mark_for_review = view.findViewById(R.id.txt_txt_mark_for_review);
        TextView txt_save_mark_for_review = view.findViewById(R.id.txt_save_mark_for_review);

        txt_skipped.setText(LanguageConstants.skipped);
        txt_attempted.setText(LanguageConstants.attempted);
        txt_active.setText(LanguageConstants.active);
        txt_not_visited.setText(LanguageConstants.not_visited);
        txt_mark_for_review.setText(LanguageConstants.mark_for_review);
        txt_save_mark_for_review.setText(LanguageConstants.save_for_for_review);

        cancel.setText(LanguageConstants.cancel);
        start_test.setText(LanguageConstants.start);

        txt_question.setText(LanguageConstants.question_text);
        txt_minutes.setText(LanguageConstants.minutes_text);

        instruction_text.setText(LanguageConstants.instruction_text);

        // Custom tests get the instruction image. Predefined and EYSE tests get the mock test
        // icon.
        if (!isCustomTest)
            banner_icon.setImageResource(R.drawable.nd_ic_mock_test);
        else
            banner_icon.setImageResource(R.mipmap.img_instruction);


        // EYSE tests with time left show whole minutes, truncated: 125000 ms gives 2. Others show
        // the paper's timeDuration text.
        if (isEyseTest && paperLeftTime > 0) {
            long minutes = TimeUnit.MILLISECONDS.toMinutes(paperLeftTime);
            txt_min.setText("" + (int) minutes);
        } else {
            txt_min.setText(time_duration);
        }
        txt_total_questions.setText(total_questions);
        tx_instructions.setHtml(instructions != null ? instructions : "", new HtmlResImageGetter(tx_instructions));
        // Predefined and custom tests use fixed localized titles. EYSE tests use the paper's own
        // title and notify the slot listener as the dialog is built, before it is shown.
        if (isPredefinedTest) {

            txt_title.setText(LanguageConstants.predefined_text);
        } else if (isCustomTest) {
            txt_title.setText(LanguageConstants.my_text);
        } else if (isEyseTest) {
            if (listener != null)
                listener.changeSlot();
            txt_title.setText(title);
        }

        // The subtitle is always cleared in this dialog.
        txt_sub_subject.setText("");

        // Only the cancel and start buttons close this dialog.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.show();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation zoom_inOut = AnimationUtils.loadAnimation(context, R.anim.zoom_in_out);
                cancel.startAnimation(zoom_inOut);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // Each kind dismisses the dialog, stores the reply in questiondata and starts
        // TakeTestActivity. Predefined and custom tests also bump a stored access count and finish
        // the caller. EYSE finishes the caller only when completeDemoTest is set.
        start_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (isPredefinedTest) {
                        // The count is kept per user under the key "23". A stored count of 2
                        // becomes 3, and the new value is written back before the test opens.
                        int access_count = dbhlpr.getpaperaccesscount(userId, String.valueOf(23));
                        access_count = access_count + 1;
                        dbhlpr.InsertPaperAccess(userId, String.valueOf(23), access_count);
                        Intent intent = new Intent(context, TakeTestActivity.class);
                        intent.putExtra("is_predefined_test", isPredefinedTest);
                        intent.putExtra("mock_auto_assign_id", autoAssignId);
                        Animation zoom_inOut = AnimationUtils.loadAnimation(context, R.anim.zoom_in_out);
                        start_test.startAnimation(zoom_inOut);
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        questiondata = jsonData;
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    } else if (isCustomTest) {

                        // Custom tests keep their count under the key "21" and follow the same
                        // read, add one, write order.
                        int access_count = dbhlpr.getpaperaccesscount(userId, String.valueOf(21));
                        access_count = access_count + 1;
                        dbhlpr.InsertPaperAccess(userId, String.valueOf(21), access_count);

                        Intent intent = new Intent(context, TakeTestActivity.class);
                        intent.putExtra("is_custom_test", isCustomTest);
                        StaticUtilCommon.setFireBaseEvents("create_your_test_start_test", "Create your test - On click of 'start test'", GetQuestionsData.this.getClass().getSimpleName(), "");

                        Animation zoom_inOut = AnimationUtils.loadAnimation(context, R.anim.zoom_in_out);
                        start_test.startAnimation(zoom_inOut);
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        questiondata = jsonData;
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    } else if (isEyseTest) {
                        // The EYSE extras use the assign_auto_id from this reply, not the
                        // constructor's eyseId. They also carry the remaining time and the board
                        // and class ids.
                        Intent intent = new Intent(context, TakeTestActivity.class);
                        intent.putExtra("is_eyse_test", isEyseTest);
                        intent.putExtra("EYSE_auto_assignId", assign_auto_id[0]);
                        intent.putExtra("PAPER_LEFT_TIME", paperLeftTime);
                        intent.putExtra("IS_EYSE_DEMO_TEST", isEyseDemoTest);
                        intent.putExtra("CLASS_ID_EYSE", classId);
                        intent.putExtra("BOARD_ID_EYSE", boardId);


                        Animation zoom_inOut = AnimationUtils.loadAnimation(context, R.anim.zoom_in_out);
                        start_test.startAnimation(zoom_inOut);
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        questiondata = jsonData;
                        context.startActivity(intent);
                        if (completeDemoTest) {
                            ((Activity) context).finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Counts a device as a tablet when its screen size bucket is large or xlarge. Normal and small
     * screens get the phone dialog style.
     */
    public boolean isTablet(Context context) {
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }


    /**
     * Returns a fixed reply string in the shape preDefinedTestInstructionDialog parses. It has
     * status "1", an assign_auto_id, and a paperJson object with timeDuration, title and
     * instruction1. Its data array holds fifteen questionData and optionData entries, spread over
     * two question categories.
     */
    private String dummyTest() {
        String strJson = "{\n" +
                "    \"status\": \"1\",\n" +
                "    \"assign_auto_id\": \"7678\",\n" +
                "    \"paper_id\": \"4165\",\n" +
                "    \"shuffle_question\": \"2\",\n" +
                "    \"shuffle_options\": \"2\",\n" +
                "    \"currentTime\": \"2020-07-26 22:42:17\",\n" +
                "    \"paperJson\": {\n" +
                "        \"user\": \"5\",\n" +
                "        \"services\": \"EYSE Test\",\n" +
                "        \"timeDuration\": \"15\",\n" +
                "        \"title\": \"23JulyEYSETest\",\n" +
                "        \"endtest\": \"true\",\n" +
                "        \"reset\": \"true\",\n" +
                "        \"review\": \"true\",\n" +
                "        \"timeout\": \"true\",\n" +
                "        \"rightAnswer\": \"false\",\n" +
                "        \"timeTaken\": \"false\",\n" +
                "        \"timeRemaining\": \"true\",\n" +
                "        \"maxMarks\": \"15\",\n" +
                "        \"showReport\": \"true\",\n" +
                "        \"jeePaperId\": \"4165\",\n" +
                "        \"negativeMarking\": \"true\",\n" +
                "        \"boardCourse\": \"1\",\n" +
                "        \"isSubSection\": \"2\",\n" +
                "        \"paperService\": \"13280\",\n" +
                "        \"paperSet\": \"1\",\n" +
                "        \"paperYear\": \"2020\",\n" +
                "        \"is_subjective\": \"1\",\n" +
                "        \"instruction1\": \"test\",\n" +
                "        \"paperLanguage\": [\n" +
                "            {\n" +
                "                \"language_id\": 1,\n" +
                "                \"language_name\": \"English\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"questioncategories\": [\n" +
                "            {\n" +
                "                \"categoryId\": \"4969\",\n" +
                "                \"categoryName\": \"Science\",\n" +
                "                \"categoryTime\": 9,\n" +
                "                \"categoryTotalQuestion\": 9,\n" +
                "                \"categoryTotalMarks\": 9,\n" +
                "                \"categoryInstruction\": \"\",\n" +
                "                \"categoryIsBound\": \"0\",\n" +
                "                \"categoryDisableSectionChange\": \"0\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"categoryId\": \"4970\",\n" +
                "                \"categoryName\": \"Maths\",\n" +
                "                \"categoryTime\": 6,\n" +
                "                \"categoryTotalQuestion\": 6,\n" +
                "                \"categoryTotalMarks\": 6,\n" +
                "                \"categoryInstruction\": \"\",\n" +
                "                \"categoryIsBound\": \"0\",\n" +
                "                \"categoryDisableSectionChange\": \"0\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"data\": [\n" +
                "            {\n" +
                "                \"questionData\": {\n" +
                "                    \"parentQuestionFlag\": 0,\n" +
                "                    \"questionId\": \"2409\",\n" +
                "                    \"questionTime\": \"60\",\n" +
                "                    \"questionType\": \"Objective\",\n" +
                "                    \"questionTypeId\": \"2\",\n" +
                "                    \"questionMarks\": 1,\n" +
                "                    \"negativeMarks\": 0,\n" +
                "                    \"partialMarks\": 0,\n" +
                "                    \"questionCategoryId\": \"4969\",\n" +
                "                    \"questionCategoryName\": \"Science\",\n" +
                "                    \"difficultyMasterId\": \"1\",\n" +
                "                    \"questionServiceId\": \"\",\n" +
                "                    \"questionTemplateId\": \"\",\n" +
                "                    \"question1\": \"<p>This is question 001 for Knowledge and understanding</p>\\r\",\n" +
                "                    \"questionInstruction1\": \"\",\n" +
                "                    \"explanatation1\": \"\",\n" +
                "                    \"containerId\": \"1102\",\n" +
                "                    \"qStatus\": \"\",\n" +
                "                    \"subSubjectName\": \"Chemical Reactions and Equations\",\n" +
                "                    \"dbtype\": 2,\n" +
                "                    \"questionSubjectId\": 177,\n" +
                "                    \"questionSubjectName\": \"Science\",\n" +
                "                    \"questionChapterId\": 1102,\n" +
                "                    \"questionChapterName\": \"Chemical Reactions and Equations\",\n" +
                "                    \"questionTopicId\": \"\",\n" +
                "                    \"questionTopicName\": \"\"\n" +
                "                },\n" +
                "                \"optionData\": {\n" +
                "                    \"options\": [\n" +
                "                        {\n" +
                "                            \"optionId\": \"6124\",\n" +
                "                            \"optionText1\": \"<p>001 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 1\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6125\",\n" +
                "                            \"optionText1\": \"<p>001 Right<img alt=\\\"\\\" src=\\\"/stryde/images/2019/01/09/20190109884053001547010569.png\\\" /></p>\\r\",\n" +
                "                            \"answerOrder\": 2\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6126\",\n" +
                "                            \"optionText1\": \"<p>001 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 3\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6127\",\n" +
                "                            \"optionText1\": \"<p>001 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 4\n" +
                "                        }\n" +
                "                    ]\n" +
                "                }\n" +
                "            },\n" +
                "            {\n" +
                "                \"questionData\": {\n" +
                "                    \"parentQuestionFlag\": 0,\n" +
                "                    \"questionId\": \"2410\",\n" +
                "                    \"questionTime\": \"60\",\n" +
                "                    \"questionType\": \"Objective\",\n" +
                "                    \"questionTypeId\": \"2\",\n" +
                "                    \"questionMarks\": 1,\n" +
                "                    \"negativeMarks\": 0,\n" +
                "                    \"partialMarks\": 0,\n" +
                "                    \"questionCategoryId\": \"4969\",\n" +
                "                    \"questionCategoryName\": \"Science\",\n" +
                "                    \"difficultyMasterId\": \"4\",\n" +
                "                    \"questionServiceId\": \"\",\n" +
                "                    \"questionTemplateId\": \"\",\n" +
                "                    \"question1\": \"<p>This is question 002 for remenbring.</p>\\r\",\n" +
                "                    \"questionInstruction1\": \"\",\n" +
                "                    \"explanatation1\": \"\",\n" +
                "                    \"containerId\": \"1102\",\n" +
                "                    \"qStatus\": \"\",\n" +
                "                    \"subSubjectName\": \"Chemical Reactions and Equations\",\n" +
                "                    \"dbtype\": 2,\n" +
                "                    \"questionSubjectId\": 177,\n" +
                "                    \"questionSubjectName\": \"Science\",\n" +
                "                    \"questionChapterId\": 1102,\n" +
                "                    \"questionChapterName\": \"Chemical Reactions and Equations\",\n" +
                "                    \"questionTopicId\": \"\",\n" +
                "                    \"questionTopicName\": \"\"\n" +
                "                },\n" +
                "                \"optionData\": {\n" +
                "                    \"options\": [\n" +
                "                        {\n" +
                "                            \"optionId\": \"6128\",\n" +
                "                            \"optionText1\": \"<p>002 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 1\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6129\",\n" +
                "                            \"optionText1\": \"<p>002 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 2\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6130\",\n" +
                "                            \"optionText1\": \"<p>002 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 3\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6131\",\n" +
                "                            \"optionText1\": \"<p>002 Right<img alt=\\\"\\\" src=\\\"/stryde/images/2019/01/09/20190109884053001547010569.png\\\" /></p>\\r\",\n" +
                "                            \"answerOrder\": 4\n" +
                "                        }\n" +
                "                    ]\n" +
                "                }\n" +
                "            },\n" +
                "            {\n" +
                "                \"questionData\": {\n" +
                "                    \"parentQuestionFlag\": 0,\n" +
                "                    \"questionId\": \"2411\",\n" +
                "                    \"questionTime\": \"60\",\n" +
                "                    \"questionType\": \"Objective\",\n" +
                "                    \"questionTypeId\": \"2\",\n" +
                "                    \"questionMarks\": 1,\n" +
                "                    \"negativeMarks\": 0,\n" +
                "                    \"partialMarks\": 0,\n" +
                "                    \"questionCategoryId\": \"4969\",\n" +
                "                    \"questionCategoryName\": \"Science\",\n" +
                "                    \"difficultyMasterId\": \"2\",\n" +
                "                    \"questionServiceId\": \"\",\n" +
                "                    \"questionTemplateId\": \"\",\n" +
                "                    \"question1\": \"<p>This is question 003 for understanding.</p>\\r\",\n" +
                "                    \"questionInstruction1\": \"\",\n" +
                "                    \"explanatation1\": \"\",\n" +
                "                    \"containerId\": \"1102\",\n" +
                "                    \"qStatus\": \"\",\n" +
                "                    \"subSubjectName\": \"Chemical Reactions and Equations\",\n" +
                "                    \"dbtype\": 2,\n" +
                "                    \"questionSubjectId\": 177,\n" +
                "                    \"questionSubjectName\": \"Science\",\n" +
                "                    \"questionChapterId\": 1102,\n" +
                "                    \"questionChapterName\": \"Chemical Reactions and Equations\",\n" +
                "                    \"questionTopicId\": \"\",\n" +
                "                    \"questionTopicName\": \"\"\n" +
                "                },\n" +
                "                \"optionData\": {\n" +
                "                    \"options\": [\n" +
                "                        {\n" +
                "                            \"optionId\": \"6132\",\n" +
                "                            \"optionText1\": \"<p>003 Right<span><img alt=\\\"\\\" src=\\\"/stryde/images/2019/01/09/20190109884053001547010569.png\\\" /></span></p>\\r\",\n" +
                "                            \"answerOrder\": 1\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6133\",\n" +
                "                            \"optionText1\": \"<p>003 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 2\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6134\",\n" +
                "                            \"optionText1\": \"<p>003 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 3\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6135\",\n" +
                "                            \"optionText1\": \"<p>003 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 4\n" +
                "                        }\n" +
                "                    ]\n" +
                "                }\n" +
                "            },\n" +
                "            {\n" +
                "                \"questionData\": {\n" +
                "                    \"parentQuestionFlag\": 0,\n" +
                "                    \"questionId\": \"2412\",\n" +
                "                    \"questionTime\": \"60\",\n" +
                "                    \"questionType\": \"Objective\",\n" +
                "                    \"questionTypeId\": \"2\",\n" +
                "                    \"questionMarks\": 1,\n" +
                "                    \"negativeMarks\": 0,\n" +
                "                    \"partialMarks\": 0,\n" +
                "                    \"questionCategoryId\": \"4969\",\n" +
                "                    \"questionCategoryName\": \"Science\",\n" +
                "                    \"difficultyMasterId\": \"1\",\n" +
                "                    \"questionServiceId\": \"\",\n" +
                "                    \"questionTemplateId\": \"\",\n" +
                "                    \"question1\": \"<p>This is question 004 for applying.</p>\\r\",\n" +
                "                    \"questionInstruction1\": \"\",\n" +
                "                    \"explanatation1\": \"\",\n" +
                "                    \"containerId\": \"1110\",\n" +
                "                    \"qStatus\": \"\",\n" +
                "                    \"subSubjectName\": \"Acids, Bases and Salts\",\n" +
                "                    \"dbtype\": 2,\n" +
                "                    \"questionSubjectId\": 177,\n" +
                "                    \"questionSubjectName\": \"Science\",\n" +
                "                    \"questionChapterId\": 1110,\n" +
                "                    \"questionChapterName\": \"Acids, Bases and Salts\",\n" +
                "                    \"questionTopicId\": \"\",\n" +
                "                    \"questionTopicName\": \"\"\n" +
                "                },\n" +
                "                \"optionData\": {\n" +
                "                    \"options\": [\n" +
                "                        {\n" +
                "                            \"optionId\": \"6136\",\n" +
                "                            \"optionText1\": \"<p>004 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 1\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6137\",\n" +
                "                            \"optionText1\": \"<p>004 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 2\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6138\",\n" +
                "                            \"optionText1\": \"<p>004 Wrong<img alt=\\\"\\\" src=\\\"/stryde/images/2019/01/09/20190109884053001547010569.png\\\" /></p>\\r\",\n" +
                "                            \"answerOrder\": 3\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6139\",\n" +
                "                            \"optionText1\": \"<p>004 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 4\n" +
                "                        }\n" +
                "                    ]\n" +
                "                }\n" +
                "            },\n" +
                "            {\n" +
                "                \"questionData\": {\n" +
                "                    \"parentQuestionFlag\": 0,\n" +
                "                    \"questionId\": \"2413\",\n" +
                "                    \"questionTime\": \"60\",\n" +
                "                    \"questionType\": \"Objective\",\n" +
                "                    \"questionTypeId\": \"2\",\n" +
                "                    \"questionMarks\": 1,\n" +
                "                    \"negativeMarks\": 0,\n" +
                "                    \"partialMarks\": 0,\n" +
                "                    \"questionCategoryId\": \"4969\",\n" +
                "                    \"questionCategoryName\": \"Science\",\n" +
                "                    \"difficultyMasterId\": \"1\",\n" +
                "                    \"questionServiceId\": \"\",\n" +
                "                    \"questionTemplateId\": \"\",\n" +
                "                    \"question1\": \"<p>This is question 005 for applying and analysing.</p>\\r\",\n" +
                "                    \"questionInstruction1\": \"\",\n" +
                "                    \"explanatation1\": \"\",\n" +
                "                    \"containerId\": \"1110\",\n" +
                "                    \"qStatus\": \"\",\n" +
                "                    \"subSubjectName\": \"Acids, Bases and Salts\",\n" +
                "                    \"dbtype\": 2,\n" +
                "                    \"questionSubjectId\": 177,\n" +
                "                    \"questionSubjectName\": \"Science\",\n" +
                "                    \"questionChapterId\": 1110,\n" +
                "                    \"questionChapterName\": \"Acids, Bases and Salts\",\n" +
                "                    \"questionTopicId\": \"\",\n" +
                "                    \"questionTopicName\": \"\"\n" +
                "                },\n" +
                "                \"optionData\": {\n" +
                "                    \"options\": [\n" +
                "                        {\n" +
                "                            \"optionId\": \"6140\",\n" +
                "                            \"optionText1\": \"<p>005 Correct<img alt=\\\"\\\" src=\\\"/stryde/images/2019/01/09/20190109884053001547010569.png\\\" /></p>\\r\",\n" +
                "                            \"answerOrder\": 1\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6141\",\n" +
                "                            \"optionText1\": \"<p>005 Wrong&nbsp;</p>\\r\",\n" +
                "                            \"answerOrder\": 2\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6142\",\n" +
                "                            \"optionText1\": \"<p>005 Wrong&nbsp;</p>\\r\",\n" +
                "                            \"answerOrder\": 3\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6143\",\n" +
                "                            \"optionText1\": \"<p>005 Wrong&nbsp;</p>\\r\",\n" +
                "                            \"answerOrder\": 4\n" +
                "                        }\n" +
                "                    ]\n" +
                "                }\n" +
                "            },\n" +
                "            {\n" +
                "                \"questionData\": {\n" +
                "                    \"parentQuestionFlag\": 0,\n" +
                "                    \"questionId\": \"2414\",\n" +
                "                    \"questionTime\": \"60\",\n" +
                "                    \"questionType\": \"Objective\",\n" +
                "                    \"questionTypeId\": \"2\",\n" +
                "                    \"questionMarks\": 1,\n" +
                "                    \"negativeMarks\": 0,\n" +
                "                    \"partialMarks\": 0,\n" +
                "                    \"questionCategoryId\": \"4969\",\n" +
                "                    \"questionCategoryName\": \"Science\",\n" +
                "                    \"difficultyMasterId\": \"4\",\n" +
                "                    \"questionServiceId\": \"\",\n" +
                "                    \"questionTemplateId\": \"\",\n" +
                "                    \"question1\": \"<p>This is Question 006 for Analysing and evaluating</p>\\r\",\n" +
                "                    \"questionInstruction1\": \"\",\n" +
                "                    \"explanatation1\": \"\",\n" +
                "                    \"containerId\": \"1110\",\n" +
                "                    \"qStatus\": \"\",\n" +
                "                    \"subSubjectName\": \"Acids, Bases and Salts\",\n" +
                "                    \"dbtype\": 2,\n" +
                "                    \"questionSubjectId\": 177,\n" +
                "                    \"questionSubjectName\": \"Science\",\n" +
                "                    \"questionChapterId\": 1110,\n" +
                "                    \"questionChapterName\": \"Acids, Bases and Salts\",\n" +
                "                    \"questionTopicId\": \"\",\n" +
                "                    \"questionTopicName\": \"\"\n" +
                "                },\n" +
                "                \"optionData\": {\n" +
                "                    \"options\": [\n" +
                "                        {\n" +
                "                            \"optionId\": \"6144\",\n" +
                "                            \"optionText1\": \"<p>006 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 1\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6145\",\n" +
                "                            \"optionText1\": \"<p>006 Right<img alt=\\\"\\\" src=\\\"/stryde/images/2019/01/09/20190109884053001547010569.png\\\" /></p>\\r\",\n" +
                "                            \"answerOrder\": 2\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6146\",\n" +
                "                            \"optionText1\": \"<p>006 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 3\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6147\",\n" +
                "                            \"optionText1\": \"<p>006 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 4\n" +
                "                        }\n" +
                "                    ]\n" +
                "                }\n" +
                "            },\n" +
                "            {\n" +
                "                \"questionData\": {\n" +
                "                    \"parentQuestionFlag\": 0,\n" +
                "                    \"questionId\": \"2415\",\n" +
                "                    \"questionTime\": \"60\",\n" +
                "                    \"questionType\": \"Objective\",\n" +
                "                    \"questionTypeId\": \"2\",\n" +
                "                    \"questionMarks\": 1,\n" +
                "                    \"negativeMarks\": 0,\n" +
                "                    \"partialMarks\": 0,\n" +
                "                    \"questionCategoryId\": \"4969\",\n" +
                "                    \"questionCategoryName\": \"Science\",\n" +
                "                    \"difficultyMasterId\": \"4\",\n" +
                "                    \"questionServiceId\": \"\",\n" +
                "                    \"questionTemplateId\": \"\",\n" +
                "                    \"question1\": \"<p>This is Question 007 for Evaluating and Creating</p>\\r\",\n" +
                "                    \"questionInstruction1\": \"\",\n" +
                "                    \"explanatation1\": \"\",\n" +
                "                    \"containerId\": \"1110\",\n" +
                "                    \"qStatus\": \"\",\n" +
                "                    \"subSubjectName\": \"Acids, Bases and Salts\",\n" +
                "                    \"dbtype\": 2,\n" +
                "                    \"questionSubjectId\": 177,\n" +
                "                    \"questionSubjectName\": \"Science\",\n" +
                "                    \"questionChapterId\": 1110,\n" +
                "                    \"questionChapterName\": \"Acids, Bases and Salts\",\n" +
                "                    \"questionTopicId\": \"\",\n" +
                "                    \"questionTopicName\": \"\"\n" +
                "                },\n" +
                "                \"optionData\": {\n" +
                "                    \"options\": [\n" +
                "                        {\n" +
                "                            \"optionId\": \"6148\",\n" +
                "                            \"optionText1\": \"<p>007 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 1\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6149\",\n" +
                "                            \"optionText1\": \"<p>007 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 2\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6150\",\n" +
                "                            \"optionText1\": \"<p>007 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 3\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6151\",\n" +
                "                            \"optionText1\": \"<p>007 Right<img alt=\\\"\\\" src=\\\"/stryde/images/2019/01/09/20190109884053001547010569.png\\\" /></p>\\r\",\n" +
                "                            \"answerOrder\": 4\n" +
                "                        }\n" +
                "                    ]\n" +
                "                }\n" +
                "            },\n" +
                "            {\n" +
                "                \"questionData\": {\n" +
                "                    \"parentQuestionFlag\": 0,\n" +
                "                    \"questionId\": \"2416\",\n" +
                "                    \"questionTime\": \"60\",\n" +
                "                    \"questionType\": \"Objective\",\n" +
                "                    \"questionTypeId\": \"2\",\n" +
                "                    \"questionMarks\": 1,\n" +
                "                    \"negativeMarks\": 0,\n" +
                "                    \"partialMarks\": 0,\n" +
                "                    \"questionCategoryId\": \"4969\",\n" +
                "                    \"questionCategoryName\": \"Science\",\n" +
                "                    \"difficultyMasterId\": \"2\",\n" +
                "                    \"questionServiceId\": \"\",\n" +
                "                    \"questionTemplateId\": \"\",\n" +
                "                    \"question1\": \"<p>This is Question 008 for Creating and Comprehension skills.</p>\\r\",\n" +
                "                    \"questionInstruction1\": \"\",\n" +
                "                    \"explanatation1\": \"\",\n" +
                "                    \"containerId\": \"1110\",\n" +
                "                    \"qStatus\": \"\",\n" +
                "                    \"subSubjectName\": \"Acids, Bases and Salts\",\n" +
                "                    \"dbtype\": 2,\n" +
                "                    \"questionSubjectId\": 177,\n" +
                "                    \"questionSubjectName\": \"Science\",\n" +
                "                    \"questionChapterId\": 1110,\n" +
                "                    \"questionChapterName\": \"Acids, Bases and Salts\",\n" +
                "                    \"questionTopicId\": \"\",\n" +
                "                    \"questionTopicName\": \"\"\n" +
                "                },\n" +
                "                \"optionData\": {\n" +
                "                    \"options\": [\n" +
                "                        {\n" +
                "                            \"optionId\": \"6152\",\n" +
                "                            \"optionText1\": \"<p>008 Right<img alt=\\\"\\\" src=\\\"/stryde/images/2019/01/09/20190109884053001547010569.png\\\" /></p>\\r\",\n" +
                "                            \"answerOrder\": 1\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6153\",\n" +
                "                            \"optionText1\": \"<p>008 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 2\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6154\",\n" +
                "                            \"optionText1\": \"<p>008 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 3\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6155\",\n" +
                "                            \"optionText1\": \"<p>008 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 4\n" +
                "                        }\n" +
                "                    ]\n" +
                "                }\n" +
                "            },\n" +
                "            {\n" +
                "                \"questionData\": {\n" +
                "                    \"parentQuestionFlag\": 0,\n" +
                "                    \"questionId\": \"2417\",\n" +
                "                    \"questionTime\": \"60\",\n" +
                "                    \"questionType\": \"Objective\",\n" +
                "                    \"questionTypeId\": \"2\",\n" +
                "                    \"questionMarks\": 1,\n" +
                "                    \"negativeMarks\": 0,\n" +
                "                    \"partialMarks\": 0,\n" +
                "                    \"questionCategoryId\": \"4969\",\n" +
                "                    \"questionCategoryName\": \"Science\",\n" +
                "                    \"difficultyMasterId\": \"2\",\n" +
                "                    \"questionServiceId\": \"\",\n" +
                "                    \"questionTemplateId\": \"\",\n" +
                "                    \"question1\": \"<p>This is Question 009 for Comprehension skills and aptitude skills</p>\\r\",\n" +
                "                    \"questionInstruction1\": \"\",\n" +
                "                    \"explanatation1\": \"\",\n" +
                "                    \"containerId\": \"1110\",\n" +
                "                    \"qStatus\": \"\",\n" +
                "                    \"subSubjectName\": \"Acids, Bases and Salts\",\n" +
                "                    \"dbtype\": 2,\n" +
                "                    \"questionSubjectId\": 177,\n" +
                "                    \"questionSubjectName\": \"Science\",\n" +
                "                    \"questionChapterId\": 1110,\n" +
                "                    \"questionChapterName\": \"Acids, Bases and Salts\",\n" +
                "                    \"questionTopicId\": \"\",\n" +
                "                    \"questionTopicName\": \"\"\n" +
                "                },\n" +
                "                \"optionData\": {\n" +
                "                    \"options\": [\n" +
                "                        {\n" +
                "                            \"optionId\": \"6156\",\n" +
                "                            \"optionText1\": \"<p>008 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 1\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6157\",\n" +
                "                            \"optionText1\": \"<p>008 Right<img alt=\\\"\\\" src=\\\"/stryde/images/2019/01/09/20190109884053001547010569.png\\\" /></p>\\r\",\n" +
                "                            \"answerOrder\": 2\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6158\",\n" +
                "                            \"optionText1\": \"<p>008 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 3\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6159\",\n" +
                "                            \"optionText1\": \"<p>008 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 4\n" +
                "                        }\n" +
                "                    ]\n" +
                "                }\n" +
                "            },\n" +
                "            {\n" +
                "                \"questionData\": {\n" +
                "                    \"parentQuestionFlag\": 0,\n" +
                "                    \"questionId\": \"2418\",\n" +
                "                    \"questionTime\": \"60\",\n" +
                "                    \"questionType\": \"Objective\",\n" +
                "                    \"questionTypeId\": \"2\",\n" +
                "                    \"questionMarks\": 1,\n" +
                "                    \"negativeMarks\": 0,\n" +
                "                    \"partialMarks\": 0,\n" +
                "                    \"questionCategoryId\": \"4970\",\n" +
                "                    \"questionCategoryName\": \"Maths\",\n" +
                "                    \"difficultyMasterId\": \"1\",\n" +
                "                    \"questionServiceId\": \"\",\n" +
                "                    \"questionTemplateId\": \"\",\n" +
                "                    \"question1\": \"<p>This is Question 010 for aptitude skill</p>\\r\",\n" +
                "                    \"questionInstruction1\": \"\",\n" +
                "                    \"explanatation1\": \"\",\n" +
                "                    \"containerId\": \"1092\",\n" +
                "                    \"qStatus\": \"\",\n" +
                "                    \"subSubjectName\": \"Real Numbers\",\n" +
                "                    \"dbtype\": 2,\n" +
                "                    \"questionSubjectId\": 176,\n" +
                "                    \"questionSubjectName\": \"Mathematics\",\n" +
                "                    \"questionChapterId\": 1092,\n" +
                "                    \"questionChapterName\": \"Real Numbers\",\n" +
                "                    \"questionTopicId\": \"\",\n" +
                "                    \"questionTopicName\": \"\"\n" +
                "                },\n" +
                "                \"optionData\": {\n" +
                "                    \"options\": [\n" +
                "                        {\n" +
                "                            \"optionId\": \"6160\",\n" +
                "                            \"optionText1\": \"<p>010 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 1\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6161\",\n" +
                "                            \"optionText1\": \"<p>010 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 2\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6162\",\n" +
                "                            \"optionText1\": \"<p>010 Right<img alt=\\\"\\\" src=\\\"/stryde/images/2019/01/09/20190109884053001547010569.png\\\" /></p>\\r\",\n" +
                "                            \"answerOrder\": 3\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6163\",\n" +
                "                            \"optionText1\": \"<p>010 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 4\n" +
                "                        }\n" +
                "                    ]\n" +
                "                }\n" +
                "            },\n" +
                "            {\n" +
                "                \"questionData\": {\n" +
                "                    \"parentQuestionFlag\": 0,\n" +
                "                    \"questionId\": \"2419\",\n" +
                "                    \"questionTime\": \"60\",\n" +
                "                    \"questionType\": \"Objective\",\n" +
                "                    \"questionTypeId\": \"2\",\n" +
                "                    \"questionMarks\": 1,\n" +
                "                    \"negativeMarks\": 0,\n" +
                "                    \"partialMarks\": 0,\n" +
                "                    \"questionCategoryId\": \"4970\",\n" +
                "                    \"questionCategoryName\": \"Maths\",\n" +
                "                    \"difficultyMasterId\": \"4\",\n" +
                "                    \"questionServiceId\": \"\",\n" +
                "                    \"questionTemplateId\": \"\",\n" +
                "                    \"question1\": \"<p>This is Question 011 for Logical Thinking</p>\\r\",\n" +
                "                    \"questionInstruction1\": \"\",\n" +
                "                    \"explanatation1\": \"\",\n" +
                "                    \"containerId\": \"1092\",\n" +
                "                    \"qStatus\": \"\",\n" +
                "                    \"subSubjectName\": \"Real Numbers\",\n" +
                "                    \"dbtype\": 2,\n" +
                "                    \"questionSubjectId\": 176,\n" +
                "                    \"questionSubjectName\": \"Mathematics\",\n" +
                "                    \"questionChapterId\": 1092,\n" +
                "                    \"questionChapterName\": \"Real Numbers\",\n" +
                "                    \"questionTopicId\": \"\",\n" +
                "                    \"questionTopicName\": \"\"\n" +
                "                },\n" +
                "                \"optionData\": {\n" +
                "                    \"options\": [\n" +
                "                        {\n" +
                "                            \"optionId\": \"6164\",\n" +
                "                            \"optionText1\": \"<p>011 Right<img alt=\\\"\\\" src=\\\"/stryde/images/2019/01/09/20190109884053001547010569.png\\\" /></p>\\r\",\n" +
                "                            \"answerOrder\": 1\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6165\",\n" +
                "                            \"optionText1\": \"<p>011 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 2\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6166\",\n" +
                "                            \"optionText1\": \"<p>011 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 3\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6167\",\n" +
                "                            \"optionText1\": \"<p>011 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 4\n" +
                "                        }\n" +
                "                    ]\n" +
                "                }\n" +
                "            },\n" +
                "            {\n" +
                "                \"questionData\": {\n" +
                "                    \"parentQuestionFlag\": 0,\n" +
                "                    \"questionId\": \"2420\",\n" +
                "                    \"questionTime\": \"60\",\n" +
                "                    \"questionType\": \"Objective\",\n" +
                "                    \"questionTypeId\": \"2\",\n" +
                "                    \"questionMarks\": 1,\n" +
                "                    \"negativeMarks\": 0,\n" +
                "                    \"partialMarks\": 0,\n" +
                "                    \"questionCategoryId\": \"4970\",\n" +
                "                    \"questionCategoryName\": \"Maths\",\n" +
                "                    \"difficultyMasterId\": \"2\",\n" +
                "                    \"questionServiceId\": \"\",\n" +
                "                    \"questionTemplateId\": \"\",\n" +
                "                    \"question1\": \"<p>This is question 012 for remembering.</p>\\r\",\n" +
                "                    \"questionInstruction1\": \"\",\n" +
                "                    \"explanatation1\": \"\",\n" +
                "                    \"containerId\": \"1092\",\n" +
                "                    \"qStatus\": \"\",\n" +
                "                    \"subSubjectName\": \"Real Numbers\",\n" +
                "                    \"dbtype\": 2,\n" +
                "                    \"questionSubjectId\": 176,\n" +
                "                    \"questionSubjectName\": \"Mathematics\",\n" +
                "                    \"questionChapterId\": 1092,\n" +
                "                    \"questionChapterName\": \"Real Numbers\",\n" +
                "                    \"questionTopicId\": \"\",\n" +
                "                    \"questionTopicName\": \"\"\n" +
                "                },\n" +
                "                \"optionData\": {\n" +
                "                    \"options\": [\n" +
                "                        {\n" +
                "                            \"optionId\": \"6168\",\n" +
                "                            \"optionText1\": \"<p>012 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 1\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6169\",\n" +
                "                            \"optionText1\": \"<p>012 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 2\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6170\",\n" +
                "                            \"optionText1\": \"<p>012 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 3\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6171\",\n" +
                "                            \"optionText1\": \"<p>012 Right<img alt=\\\"\\\" src=\\\"/stryde/images/2019/01/09/20190109884053001547010569.png\\\" /></p>\\r\",\n" +
                "                            \"answerOrder\": 4\n" +
                "                        }\n" +
                "                    ]\n" +
                "                }\n" +
                "            },\n" +
                "            {\n" +
                "                \"questionData\": {\n" +
                "                    \"parentQuestionFlag\": 0,\n" +
                "                    \"questionId\": \"2421\",\n" +
                "                    \"questionTime\": \"60\",\n" +
                "                    \"questionType\": \"Objective\",\n" +
                "                    \"questionTypeId\": \"2\",\n" +
                "                    \"questionMarks\": 1,\n" +
                "                    \"negativeMarks\": 0,\n" +
                "                    \"partialMarks\": 0,\n" +
                "                    \"questionCategoryId\": \"4970\",\n" +
                "                    \"questionCategoryName\": \"Maths\",\n" +
                "                    \"difficultyMasterId\": \"1\",\n" +
                "                    \"questionServiceId\": \"\",\n" +
                "                    \"questionTemplateId\": \"\",\n" +
                "                    \"question1\": \"<p>This is Question 013 for Remembering and Understanding</p>\\r\",\n" +
                "                    \"questionInstruction1\": \"\",\n" +
                "                    \"explanatation1\": \"\",\n" +
                "                    \"containerId\": \"1088\",\n" +
                "                    \"qStatus\": \"\",\n" +
                "                    \"subSubjectName\": \"Pair of Linear Equations in Two Variables\",\n" +
                "                    \"dbtype\": 2,\n" +
                "                    \"questionSubjectId\": 176,\n" +
                "                    \"questionSubjectName\": \"Mathematics\",\n" +
                "                    \"questionChapterId\": 1088,\n" +
                "                    \"questionChapterName\": \"Pair of Linear Equations in Two Variables\",\n" +
                "                    \"questionTopicId\": \"\",\n" +
                "                    \"questionTopicName\": \"\"\n" +
                "                },\n" +
                "                \"optionData\": {\n" +
                "                    \"options\": [\n" +
                "                        {\n" +
                "                            \"optionId\": \"6172\",\n" +
                "                            \"optionText1\": \"<p>013 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 1\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6173\",\n" +
                "                            \"optionText1\": \"<p>013 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 2\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6174\",\n" +
                "                            \"optionText1\": \"<p>013 Right<img alt=\\\"\\\" src=\\\"/stryde/images/2019/01/09/20190109884053001547010569.png\\\" /></p>\\r\",\n" +
                "                            \"answerOrder\": 3\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6175\",\n" +
                "                            \"optionText1\": \"<p>013 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 4\n" +
                "                        }\n" +
                "                    ]\n" +
                "                }\n" +
                "            },\n" +
                "            {\n" +
                "                \"questionData\": {\n" +
                "                    \"parentQuestionFlag\": 0,\n" +
                "                    \"questionId\": \"2422\",\n" +
                "                    \"questionTime\": \"60\",\n" +
                "                    \"questionType\": \"Objective\",\n" +
                "                    \"questionTypeId\": \"2\",\n" +
                "                    \"questionMarks\": 1,\n" +
                "                    \"negativeMarks\": 0,\n" +
                "                    \"partialMarks\": 0,\n" +
                "                    \"questionCategoryId\": \"4970\",\n" +
                "                    \"questionCategoryName\": \"Maths\",\n" +
                "                    \"difficultyMasterId\": \"4\",\n" +
                "                    \"questionServiceId\": \"\",\n" +
                "                    \"questionTemplateId\": \"\",\n" +
                "                    \"question1\": \"<p>This is Question 014 for Understanding and applying</p>\\r\",\n" +
                "                    \"questionInstruction1\": \"\",\n" +
                "                    \"explanatation1\": \"\",\n" +
                "                    \"containerId\": \"1088\",\n" +
                "                    \"qStatus\": \"\",\n" +
                "                    \"subSubjectName\": \"Pair of Linear Equations in Two Variables\",\n" +
                "                    \"dbtype\": 2,\n" +
                "                    \"questionSubjectId\": 176,\n" +
                "                    \"questionSubjectName\": \"Mathematics\",\n" +
                "                    \"questionChapterId\": 1088,\n" +
                "                    \"questionChapterName\": \"Pair of Linear Equations in Two Variables\",\n" +
                "                    \"questionTopicId\": \"\",\n" +
                "                    \"questionTopicName\": \"\"\n" +
                "                },\n" +
                "                \"optionData\": {\n" +
                "                    \"options\": [\n" +
                "                        {\n" +
                "                            \"optionId\": \"6176\",\n" +
                "                            \"optionText1\": \"<p>014 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 1\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6177\",\n" +
                "                            \"optionText1\": \"<p>014 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 2\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6178\",\n" +
                "                            \"optionText1\": \"<p>014 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 3\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6179\",\n" +
                "                            \"optionText1\": \"<p>014 Right<img alt=\\\"\\\" src=\\\"/stryde/images/2019/01/09/20190109884053001547010569.png\\\" /></p>\\r\",\n" +
                "                            \"answerOrder\": 4\n" +
                "                        }\n" +
                "                    ]\n" +
                "                }\n" +
                "            },\n" +
                "            {\n" +
                "                \"questionData\": {\n" +
                "                    \"parentQuestionFlag\": 0,\n" +
                "                    \"questionId\": \"2423\",\n" +
                "                    \"questionTime\": \"60\",\n" +
                "                    \"questionType\": \"Objective\",\n" +
                "                    \"questionTypeId\": \"2\",\n" +
                "                    \"questionMarks\": 1,\n" +
                "                    \"negativeMarks\": 0,\n" +
                "                    \"partialMarks\": 0,\n" +
                "                    \"questionCategoryId\": \"4970\",\n" +
                "                    \"questionCategoryName\": \"Maths\",\n" +
                "                    \"difficultyMasterId\": \"2\",\n" +
                "                    \"questionServiceId\": \"\",\n" +
                "                    \"questionTemplateId\": \"\",\n" +
                "                    \"question1\": \"<p>This is Question 015 for Applying and analysing</p>\\r\",\n" +
                "                    \"questionInstruction1\": \"\",\n" +
                "                    \"explanatation1\": \"\",\n" +
                "                    \"containerId\": \"1088\",\n" +
                "                    \"qStatus\": \"\",\n" +
                "                    \"subSubjectName\": \"Pair of Linear Equations in Two Variables\",\n" +
                "                    \"dbtype\": 2,\n" +
                "                    \"questionSubjectId\": 176,\n" +
                "                    \"questionSubjectName\": \"Mathematics\",\n" +
                "                    \"questionChapterId\": 1088,\n" +
                "                    \"questionChapterName\": \"Pair of Linear Equations in Two Variables\",\n" +
                "                    \"questionTopicId\": \"\",\n" +
                "                    \"questionTopicName\": \"\"\n" +
                "                },\n" +
                "                \"optionData\": {\n" +
                "                    \"options\": [\n" +
                "                        {\n" +
                "                            \"optionId\": \"6180\",\n" +
                "                            \"optionText1\": \"<p>015 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 1\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6181\",\n" +
                "                            \"optionText1\": \"<p>015 Right<img alt=\\\"\\\" src=\\\"/stryde/images/2019/01/09/20190109884053001547010569.png\\\" /></p>\\r\",\n" +
                "                            \"answerOrder\": 2\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6182\",\n" +
                "                            \"optionText1\": \"<p>015 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 3\n" +
                "                        },\n" +
                "                        {\n" +
                "                            \"optionId\": \"6183\",\n" +
                "                            \"optionText1\": \"<p>015 Wrong</p>\\r\",\n" +
                "                            \"answerOrder\": 4\n" +
                "                        }\n" +
                "                    ]\n" +
                "                }\n" +
                "            }\n" +
                "        ]\n" +
                "    }\n" +
                "}";


        // The same text is returned on every call, since it is built only from literals.
        return strJson;
    }

}
