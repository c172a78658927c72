/*
 * Fetches a user's upcoming and previous test papers from the server in two chained POST requests
 * and hands the combined list to a WeeklyUpcommingPaperList listener. The constructor reads
 * identity and batch fields from shared preferences and starts the chain at once, so creating an
 * instance is the whole call. The upcoming response fills the shared upcomingPreviousPaperModels
 * list. Only after that response parses is the previous-paper request sent, and its entries are
 * appended behind the upcoming ones. Both requests share createJsonToPost and createChecksum, and
 * currentTime is kept in a field between the two steps.
 */
package com.Mivinex.neetaiimspreparation.weeklytestseries;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.ConvertTimeZone;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.Mivinex.neetaiimspreparation.weeklytestseries.interfaces.WeeklyUpcommingPaperList;
import com.Mivinex.neetaiimspreparation.weeklytestseries.models.OverallrankModel;
import com.Mivinex.neetaiimspreparation.weeklytestseries.models.PreviousPaperListModel;
import com.Mivinex.neetaiimspreparation.weeklytestseries.models.PreviousTestModel;
import com.Mivinex.neetaiimspreparation.weeklytestseries.models.RankpercentileObjectModel;
import com.Mivinex.neetaiimspreparation.weeklytestseries.models.UpcomingPaperListModel;
import com.Mivinex.neetaiimspreparation.weeklytestseries.models.UpcomingPreviousPaperModel;
import com.Mivinex.neetaiimspreparation.weeklytestseries.models.UpcomingTestModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetUpcommingPaperList {
    private final Context context;
    /**
     * Shared by both response steps: addUpcomingPaperModels clears it and adds upcoming entries,
     * and addPreviousPaperModels appends previous entries without clearing. This same instance is
     * what the listener receives.
     */
    private final ArrayList<UpcomingPreviousPaperModel> upcomingPreviousPaperModels = new ArrayList<>();

    private final boolean isCrashCourse;
    private final WeeklyUpcommingPaperList weeklyUpcommingPaperList;
    /**
     * Server time string from the latest parsed response, converted with ConvertTimeZone when
     * IS_JEE_UAE is set. It stays null if neither add method runs.
     */
    private String currentTime;
    private final String paperType;
    private String userId, boardId, classId, courseModeId, batchStartDateID, profile_type;
    private int courseTypeId;
    private String centerId;
    private String batchId;
    private String batchName;
    private final String coursePlannerId;

    /**
     * Reads the remaining request fields from preferences. A missing key yields an empty string,
     * and empty course mode or batch start date values later steer createJsonToPost and
     * createChecksum to their shorter branch.
     */
    public GetUpcommingPaperList(Context context, boolean isCrashCourse, String paperType, String coursePlannerId,
                                 String board_ID, String class_ID, WeeklyUpcommingPaperList weeklyUpcommingPaperList) {
        this.context = context;
        this.isCrashCourse = isCrashCourse;
        this.paperType = paperType;
        this.coursePlannerId = coursePlannerId;
        final SharedPreferences prefs = SharedPrefrences.getPreferences(context);
        classId = class_ID;
        boardId = board_ID;
        userId = prefs.getString(PPUConstants.USERID, "");
        courseModeId = prefs.getString(PPUConstants.COURSE_MODE_ID, "");
        batchStartDateID = prefs.getString(PPUConstants.BATCH_START_DATE_ID, "");
        centerId = prefs.getString(PPUConstants.CENTER_ID, "");
        batchId = prefs.getString(PPUConstants.BATCH_ID, "");
        batchName = prefs.getString(PPUConstants.BATCH_NAME, "");
        courseTypeId = SharedPrefrences.getUserCourseID(context);
        profile_type = prefs.getString(PPUConstants.TLE_PROFILETYPE, "");
        // For a Parent profile, the board id argument is replaced by USER_BOARD_ID and the user id
        // by CHILD_USER_ID, so requests are made for the child. class_ID is still taken from the
        // argument.
        if (profile_type.equalsIgnoreCase("Parent")) {
            boardId = prefs.getString(PPUConstants.USER_BOARD_ID, "");
            userId = prefs.getString(PPUConstants.CHILD_USER_ID, "");
        }
        this.weeklyUpcommingPaperList = weeklyUpcommingPaperList;

        // Must stay last, because the request body is built from the fields assigned above.
        getUpcomingPaper();
    }

    /**
     * Picks the endpoint and posts the upcoming_paper_list request. Once the response parses as
     * JSON, it processes it and chains to getPreviousPaper. Without a connection it only shows a
     * toast, and the listener is never called.
     */
    private void getUpcomingPaper() {
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            String user_type = PPUConstants.DASHBOARD_IIT_JEE_ADVANCE;
            // Crash-course instances use COMMON_BASE_URL and all others use
            // DASHBOARD_IIT_JEE_ADVANCE. getPreviousPaper repeats the same choice, so both
            // requests go to one endpoint.
            if (isCrashCourse) {
                user_type = PPUConstants.COMMON_BASE_URL;
            }
            StaticUtilCommon.printLog("Server Url", "::::-->" + user_type);
            new GetDataFromPostAPI(context, user_type, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost("upcoming_paper_list").toString();
                }

                @Override
                public void onPostExecute(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        onPostExecuteWorkUpcoming(jsonObject);
                        // Runs after the upcoming step so previous entries land behind upcoming
                        // ones in the shared list. A JSONException above skips it, and then the
                        // listener is never reached.
                        getPreviousPaper();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            Toast.makeText(context, LanguageConstants.internet_problem, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the POST body for either action, with keys taken from string resources. When both
     * course mode and batch start date are known, it sends student type 1 plus course mode, batch
     * start date, center, batch id and batch name. Otherwise it sends PPUConstants.student_type
     * and leaves those batch fields out. A JSONException is only logged, so a partly filled object
     * is still returned.
     */
    private JSONObject createJsonToPost(String action) {
        JSONObject json = new JSONObject();
        if (!courseModeId.equalsIgnoreCase("") && !batchStartDateID.equalsIgnoreCase("")) {
            try {
                json.put(context.getString(R.string.user_id), userId);
                json.put(context.getString(R.string.student_type), 1);
                json.put(context.getString(R.string.board_id), boardId);
                json.put(context.getString(R.string.class_id), classId);
                json.put(context.getString(R.string.course_flag),courseTypeId );

                json.put(context.getString(R.string.course_mode_id), courseModeId);
                json.put(context.getString(R.string.batch_start_date_id), batchStartDateID);
                json.put(context.getString(R.string.action), action);

                json.put(context.getString(R.string.center_id), centerId);
                json.put(context.getString(R.string.batch_id), batchId);
                json.put(context.getString(R.string.batch_name), batchName);
                json.put(context.getString(R.string.paper_type), paperType);
                json.put(context.getString(R.string.course_planner_id), coursePlannerId);

                // App version and app name are added only for non-crash-course requests.
                if (!isCrashCourse) {
                    json.put(context.getString(R.string.app_version), UtilCommon.getPackageName(context));
                    json.put(context.getString(R.string.app_name_key), PPUConstants.IIT_APP_BASE_CODE);
                }
                // The checksum uses the same branch condition, so the student type it hashes
                // matches the one sent in this body.
                json.put(context.getString(R.string.checksum), createChecksum(action));

                StaticUtilCommon.printLog("Server Url", "::::-->" + json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                json.put(context.getString(R.string.user_id), userId);
                json.put(context.getString(R.string.student_type), PPUConstants.student_type);
                json.put(context.getString(R.string.board_id), boardId);
                json.put(context.getString(R.string.class_id), classId);
                json.put(context.getString(R.string.course_flag), courseTypeId);

                json.put(context.getString(R.string.action), action);
                json.put(context.getString(R.string.paper_type), paperType);
                json.put(context.getString(R.string.course_planner_id), coursePlannerId);

                if (!isCrashCourse) {
                    json.put(context.getString(R.string.app_version), UtilCommon.getPackageName(context));
                    json.put(context.getString(R.string.app_name_key), PPUConstants.IIT_APP_BASE_CODE);
                }
                json.put(context.getString(R.string.checksum), createChecksum(action));

                StaticUtilCommon.printLog("Server Url", "::::-->" + json);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return json;
    }

    // MD5 over the request fields, salt and API key, upper-cased before hashing
    private String createChecksum(String action) {
        // Crash-course requests swap in COMMON_SALT and a different API key; all others use the
        // EMSCC pair.
        String salt = PPUConstants.SALT_EMSCC;
        String apikey = PPUConstants.API_KEY_EMSCC;

        if (isCrashCourse) {
            salt = PPUConstants.COMMON_SALT;
            apikey = "YOUR_API_KEY";
        }


        // Mirrors the branch in createJsonToPost: with course mode and batch start date present,
        // the hashed student type is the literal 1, otherwise PPUConstants.student_type. Batch,
        // center and planner fields are sent but not hashed. For example, previous_paper_list
        // hashes userId:1:boardId:classId:previous_paper_list:paperType:courseTypeId:salt:apikey,
        // upper-cased.
        if (!courseModeId.equalsIgnoreCase("") && !batchStartDateID.equalsIgnoreCase("")) {
            return WebUtils.getMD5EncryptedString((userId + ":" + 1 + ":" + boardId + ":" + classId + ":" + action + ":"
                    + paperType + ":" + courseTypeId + ":" + salt + ":" + apikey).toUpperCase()
            );

        }
        return WebUtils.getMD5EncryptedString((userId + ":" + PPUConstants.student_type + ":" + boardId + ":" + classId +
                ":" + action + ":" + paperType + ":" + courseTypeId + ":" + salt + ":" + apikey).toUpperCase()
        );

    }

    /**
     * Second step of the chain, reached only from the upcoming response handler. It posts
     * previous_paper_list to the same endpoint and passes the parsed reply to
     * onPostExecuteWorkPrevious. When offline it shows a custom pop-up, and the listener is not
     * called.
     */
    private void getPreviousPaper() {
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            String user_type = PPUConstants.DASHBOARD_IIT_JEE_ADVANCE;
            if (isCrashCourse) {
                user_type = PPUConstants.COMMON_BASE_URL;
            }

            StaticUtilCommon.printLog("Server Url", "::::-->" + user_type);
            new GetDataFromPostAPI(context, user_type, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost("previous_paper_list").toString();
                }

                @Override
                public void onPostExecute(String response) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                        onPostExecuteWorkPrevious(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            Custom_Toast.sucess_pop_up(context, LanguageConstants.internet_problem, 5, 0);
        }
    }

    /**
     * Requires a status key but does not check its value, and fills the list only when
     * upcoming_test is a non-empty array. With an empty array, the shared list and currentTime are
     * left untouched. A missing status shows an error pop-up, while getPreviousPaper still runs
     * afterwards.
     */
    private void onPostExecuteWorkUpcoming(JSONObject jsonObject) {
        if (jsonObject.has("status")) {
            if (jsonObject.has("upcoming_test")) {
                if (jsonObject.optJSONArray("upcoming_test").length() > 0) {
                    addUpcomingPaperModels(jsonObject);
                }
            }
        } else {
            Custom_Toast.sucess_pop_up(context, LanguageConstants.something_went_wrong_text, 5, 0);
        }
    }

    /**
     * The listener is reached through three paths only. Status 0, or status 1 with an empty
     * previous_test, passes the list as it stands, with currentTime as left by the upcoming step,
     * which may still be null. Status 1 with a non-empty previous_test passes the list through
     * addPreviousPaperModels.
     */
    private void onPostExecuteWorkPrevious(JSONObject jsonObject) {
        // A response without a status key is ignored entirely, with no pop-up and no listener
        // call.
        if (jsonObject.has("status")) {
            if (jsonObject.optInt("status") == 1) {
                // Status 1 with no previous_test key also ends here without calling the listener.
                if (jsonObject.has("previous_test")) {
                    if (jsonObject.optJSONArray("previous_test").length() > 0) {
                        addPreviousPaperModels(jsonObject);
                    } else if (weeklyUpcommingPaperList != null) {
                        weeklyUpcommingPaperList.getUpCommingPaperList(upcomingPreviousPaperModels, currentTime);
                    }
                }
            } else if (jsonObject.optInt("status") == 0) {
                if (weeklyUpcommingPaperList != null) {
                    weeklyUpcommingPaperList.getUpCommingPaperList(upcomingPreviousPaperModels, currentTime);
                }
            } else {
                Custom_Toast.sucess_pop_up(context, LanguageConstants.something_went_wrong_text, 5, 0);
            }
        }
    }

    /**
     * Clears the shared list, then adds one UpcomingTestModel per upcoming_test entry in server
     * order, each wrapped in UpcomingPreviousPaperModel. A missing key gives 0 for integer fields
     * and an empty string for text fields, as optInt and optString do.
     */
    private void addUpcomingPaperModels(JSONObject jsonObject) {
        upcomingPreviousPaperModels.clear();

        JSONArray jsonArray = jsonObject.optJSONArray("upcoming_test");
        final ArrayList<UpcomingTestModel> upcomingPrevious = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            UpcomingTestModel upcomingTestModel = new UpcomingTestModel();

            JSONObject object = jsonArray.optJSONObject(i);
            upcomingTestModel.setAttempt_status(object.optInt("attempt_status"));
            upcomingTestModel.setAssign_auto_id(object.optInt("assign_auto_id"));
            upcomingTestModel.setPaper_id(object.optInt("paper_id"));
            upcomingTestModel.setPaper_duration(object.optInt("paper_duration"));
            upcomingTestModel.setPaper_question_count(object.optInt("paper_question_count"));
            upcomingTestModel.setPaper_name(object.optString("paper_name"));

            // Under IS_JEE_UAE, the start, end and assign times pass through the same
            // ConvertTimeZone.changeTimeZone call later applied to currentTime, so paper times and
            // server time are converted alike.
            if (PPUConstants.IS_JEE_UAE) {
                upcomingTestModel.setPaper_start_time(ConvertTimeZone.changeTimeZone(object.optString("paper_start_time")));
                upcomingTestModel.setPaper_end_time(ConvertTimeZone.changeTimeZone(object.optString("paper_end_time")));
                upcomingTestModel.setPaper_assign_time(ConvertTimeZone.changeTimeZone(object.optString("paper_assign_time")));
            } else {
                upcomingTestModel.setPaper_start_time(object.optString("paper_start_time"));
                upcomingTestModel.setPaper_end_time(object.optString("paper_end_time"));
                upcomingTestModel.setPaper_assign_time(object.optString("paper_assign_time"));
            }

            upcomingTestModel.setSubjectTestName(object.optString("subject_test_name"));
            upcomingTestModel.setIsAdaptiveTest(object.optString("isAdaptiveTest"));

            upcomingPrevious.add(upcomingTestModel);
            Collections.reverse(upcomingPrevious);
            upcomingPreviousPaperModels.add(new UpcomingPreviousPaperModel(upcomingTestModel));
        }

        // Reached only for a non-empty upcoming_test array, so currentTime is set here only when
        // at least one upcoming paper exists.
        if (PPUConstants.IS_JEE_UAE) {
            currentTime = ConvertTimeZone.changeTimeZone(jsonObject.optString("currentTime"));
        } else {
            currentTime = jsonObject.optString("currentTime");
        }

        UpcomingPaperListModel model = new UpcomingPaperListModel();
        model.setStatus(jsonObject.optInt("status"));
        model.setCurrentTime(currentTime);
        model.setUpcomingTestModels(upcomingPrevious);
    }

    /**
     * Appends one PreviousTestModel per previous_test entry to the shared list after any upcoming
     * entries. It then reads the optional overall rank, refreshes currentTime from this response
     * and notifies the listener. This is the only path that delivers previous papers.
     */
    private void addPreviousPaperModels(JSONObject jsonObject) {
        OverallrankModel overallrankModel = new OverallrankModel();
        JSONArray jsonArray = jsonObject.optJSONArray("previous_test");
        final ArrayList<PreviousTestModel> previousTestModels = new ArrayList<>();
        boolean isActive = false;
        for (int i = 0; i < jsonArray.length(); i++) {
            PreviousTestModel testModel = new PreviousTestModel();

            JSONObject object = jsonArray.optJSONObject(i);
            testModel.setAssign_auto_id(object.optInt("assign_auto_id"));
            testModel.setPaper_id(object.optInt("paper_id"));
            testModel.setPaper_name(object.optString("paper_name"));
            testModel.setCategory_id(object.optInt("category_id"));
            testModel.setCategory_name(object.optString("category_name"));
            testModel.setUser_paper_start_time(object.optString("user_paper_start_time"));
            testModel.setUser_paper_end_time(object.optString("user_paper_end_time"));

            if (PPUConstants.IS_JEE_UAE) {
                testModel.setPaper_start_time(ConvertTimeZone.changeTimeZone(object.optString("paper_start_time")));
                testModel.setPaper_end_time(ConvertTimeZone.changeTimeZone(object.optString("paper_end_time")));
            } else {
                testModel.setPaper_start_time(object.optString("paper_start_time"));
                testModel.setPaper_end_time(object.optString("paper_end_time"));
            }

            testModel.setPaper_duration(object.optInt("paper_duration"));
            testModel.setAttempt_status(object.optString("attempt_status"));
            testModel.setAttempt_status_id(object.optInt("attempt_status_id"));
            testModel.setMarks(object.optString("marks"));
            testModel.setReport_display_time(object.optInt("report_display_time"));
            testModel.setSubjectTestName(object.optString("subject_test_name"));
            testModel.setIsAdaptiveTest(object.optString("isAdaptiveTest"));
            if (jsonObject.has("currentTime")) {
                long cur_time = 0;
                if (PPUConstants.IS_JEE_UAE) {
                    cur_time = millisfromdate(ConvertTimeZone.changeTimeZone(jsonObject.optString("currentTime")));
                } else {
                    cur_time = millisfromdate(jsonObject.optString("currentTime"));
                }
                // report display time is given in minutes
                long endtime_with_delay = millisfromdate(testModel.getPaper_end_time()) + (testModel.getReport_display_time() * 60000);
                if (cur_time <= endtime_with_delay && !isActive) {
                    isActive = true;
                }
            }
            previousTestModels.add(testModel);
            upcomingPreviousPaperModels.add(new UpcomingPreviousPaperModel(testModel));
        }

        // overallrank is optional; if it is absent or not an object, the empty OverallrankModel
        // created above is kept. Each rankpercentile entry becomes a RankpercentileObjectModel
        // built from its percentile and paper_name strings.
        if (jsonObject.has("overallrank")) {
            JSONObject overall_rank = jsonObject.optJSONObject("overallrank");
            if (overall_rank != null) {
                String message = overall_rank.optString("message");
                String rank = overall_rank.optString("rank");

                JSONArray rankPercentileArray = overall_rank.optJSONArray("rankpercentile");
                final ArrayList<RankpercentileObjectModel> rankpercentileObjectModels = new ArrayList<>();
                if (rankPercentileArray != null) {
                    if (rankPercentileArray.length() > 0) {
                        for (int i = 0; i < rankPercentileArray.length(); i++) {
                            JSONObject rankObj = rankPercentileArray.optJSONObject(i);
                            String total = rankObj.optString("percentile");
                            String paper_name = rankObj.optString("paper_name");
                            rankpercentileObjectModels.add(new RankpercentileObjectModel(total, paper_name));
                        }
                    }
                }

                overallrankModel = new OverallrankModel(rank, message, rankpercentileObjectModels);
            }
        }

        // Overwrites the currentTime set by the upcoming step, so the listener gets the server
        // time from the previous-paper reply. If the key is missing, optString gives an empty
        // string.
        if (PPUConstants.IS_JEE_UAE) {
            currentTime = ConvertTimeZone.changeTimeZone(jsonObject.optString("currentTime"));
        } else {
            currentTime = jsonObject.optString("currentTime");
        }
        PreviousPaperListModel previousPaperListModel = new PreviousPaperListModel();
        previousPaperListModel.setStatus(jsonObject.optInt("status"));
        previousPaperListModel.setCurrentTime(currentTime);
        previousPaperListModel.setPreviousTestModels(previousTestModels);
        previousPaperListModel.setOverallrank(overallrankModel);

        if (weeklyUpcommingPaperList != null) {
            weeklyUpcommingPaperList.getUpCommingPaperList(upcomingPreviousPaperModels, currentTime);
        }
    }

    /**
     * Parses a yyyy-MM-dd HH:mm:ss string in the device's default time zone into epoch
     * milliseconds. Any other layout yields 0 after the stack trace is printed, so a failed parse
     * looks the same as the epoch itself.
     */
    private long millisfromdate(String startDate) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            return f.parse(startDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
