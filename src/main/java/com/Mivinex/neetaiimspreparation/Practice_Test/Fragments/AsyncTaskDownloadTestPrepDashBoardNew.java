/*
 * Fetches the current user's dashboard JSON in the background and uses it to drive the exam card
 * on a DashboardJuventusDashboard fragment. onPreExecute resolves the context and may show a
 * progress dialog, and doInBackground builds a checksummed request and keeps the raw body in a
 * field. onPostExecute parses that body into a ModelMainDashboard, writes slot lists and flags
 * straight onto the fragment, then shows or hides the card by class name and two status codes. The
 * fragment's views and fields are the shared state, so the task must run after the fragment has
 * inflated eyse_card, enroll_text, take_test_text, eyse_test_subtitle and eyse_test_name.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.Fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.Mivinex.neetaiimspreparation.Dashboard.models.EnrolledPaperInfoModel;
import com.Mivinex.neetaiimspreparation.Dashboard.models.EyseEnrollmentInfoModel;
import com.Mivinex.neetaiimspreparation.Dashboard.models.EyseScheduleModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.DashboardPerformanceInfoModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ModelMainDashboard;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.ServiceListInterface;
import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.eyseReport.models.AvailableSlotsModel;
import com.Mivinex.neetaiimspreparation.eyseReport.models.ChangeSlotModel;
import com.Mivinex.neetaiimspreparation.eyseReport.models.SlotModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.DashboardJuventusDashboard;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single-use AsyncTask: the String result passed to onPostExecute is always null, so the fetched
 * body travels through the response field instead.
 */
public class AsyncTaskDownloadTestPrepDashBoardNew extends AsyncTask<String, Void, String> {

    String weburl = "";
    /**
     * Source of every input (preferences, courseId, progress flags) and target of every output
     * (views, slot lists, parsed model); it is held strongly for the task's lifetime.
     */
    public DashboardJuventusDashboard testPrepDashboardFragment;
    ServiceListInterface serviceListInterface;
    Boolean islongtermpurchase = false;

    /**
     * Written on the background thread and read in onPostExecute; it starts as "" so a failed
     * fetch leaves it empty and parsing is skipped.
     */
    private String response = "";

    /**
     * Starts as the fragment's stored dashboard context and may be replaced in onPreExecute,
     * before doInBackground reads it for preferences, the domain and the package name.
     */
    private Context context;


    /**
     * Copies the fragment's context at construction so doInBackground has one even when
     * onPreExecute finds the activity gone and leaves it unchanged.
     */
    public AsyncTaskDownloadTestPrepDashBoardNew(DashboardJuventusDashboard testPrepDashboardFragment) {
        this.testPrepDashboardFragment = testPrepDashboardFragment;
        context = testPrepDashboardFragment.baseActivityDashboardContext;
    }

    /**
     * Runs on the UI thread before the fetch; the context swap and the progress dialog happen only
     * while the activity is running and the fragment is added, and the dialog also needs
     * isshowprogress.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (testPrepDashboardFragment.utilCommon.isActivityRunningAndFragmentAdded(testPrepDashboardFragment.getActivity(), testPrepDashboardFragment)) {
            context = testPrepDashboardFragment.utilCommon.setJuvetusDashboardActivityContext(testPrepDashboardFragment.getActivity());
            if (testPrepDashboardFragment.isshowprogress)
                testPrepDashboardFragment.showProgressDialog();
        }
    }

    /**
     * The varargs are not read; every request value comes from the fragment, its preferences and
     * PPUConstants. The method only fills response and returns null.
     */
    @Override
    public String doInBackground(String... Uri) {
        DashboardPerformanceInfoModel dashboardPerformanceInfoModel = new DashboardPerformanceInfoModel();

        String studentType = PPUConstants.student_type;
        SharedPrefrences.setCoursePreferences(context);

        try {
            // The checksum input joins, colon-separated, the same values sent as query parameters,
            // in the same order, plus SALT_NAME at the end, which is never put in the URL.
            // Changing any parameter here or in the URL without matching the other changes the
            // checksum.
            String salt = testPrepDashboardFragment.pref.getString(PPUConstants.USERID, "") + ":item_list:" + PPUConstants.JUVETUS_BOARD_ID + ":" + PPUConstants.JUVETUS_CLASS_ID + ":" + testPrepDashboardFragment.courseId + ":" + "2" + ":" + PPUConstants.IIT_APP_BASE_CODE + ":android:" + UtilCommon.getPackageName(context) + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME;
            String checksum = WebUtils.getMD5EncryptedString(salt);
            // The literal "2" must stay equal to the "2" in the salt above because both describe
            // dashboard_version.
            String url = PPUConstants.fetchDomainName(context) + "getdashboarddata?" + "&user_id=" + testPrepDashboardFragment.pref.getString(PPUConstants.USERID, "") + "&action=item_list&board_id=" + PPUConstants.JUVETUS_BOARD_ID + "&class_id=" + PPUConstants.JUVETUS_CLASS_ID + "&course_type=" + testPrepDashboardFragment.courseId + "&dashboard_version=" + "2" +
                    "&app_name=" + PPUConstants.IIT_APP_BASE_CODE + "&platform_type=android&app_version=" + UtilCommon.getPackageName(context) + "&apikey=" + PPUConstants.API_KEY_NAME + "&checksum=" + checksum;

            StaticUtilCommon.printLoge("SERVER_URL_WEBSITE", "url ----- " + url);
            // A blocking network call, allowed here because doInBackground runs off the UI thread.
            response = new HttpConnector(url.trim()).fetchData(context,"");
            StaticUtilCommon.printLoge("SERVER_URL_WEBSITE", "response ----- " + response);

        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the dialog is dismissed here and response keeps its earlier value,
            // "" on a fresh task.
            testPrepDashboardFragment.dismissProgressDialog();
        }

        // Returning null is expected: onPostExecute ignores its argument and reads the response
        // field.
        return null;
    }

    /**
     * Runs on the UI thread, so every view change below happens here rather than in
     * doInBackground.
     */
    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        try {
            // With an empty body the fragment keeps whatever model_main_dashboard it already had.
            // A JSONException from parsing is caught below, so the old model is also kept when the
            // body is not JSON.
            if (response != null && !response.isEmpty()) {
                testPrepDashboardFragment.model_main_dashboard = new ModelMainDashboard();
                testPrepDashboardFragment.model_main_dashboard = parse_dashboard_data(response);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The dialog is dismissed on every path, whether or not parsing succeeded.
        testPrepDashboardFragment.dismissProgressDialog();

        String className = testPrepDashboardFragment.pref.getString(PPUConstants.USER_CLASS_NAME, "");
        // Only "Class 12" or "Class XII", ignoring case, count as the senior class; any other
        // value, including the "" default, sets CLASS_11 true and hides the card. This static flag
        // is shared with other code that reads PPUConstants.
        PPUConstants.CLASS_11 = !(className.equalsIgnoreCase("Class 12") || className.equalsIgnoreCase("Class XII"));
        if (!PPUConstants.CLASS_11) {
            setEyseCard();
        } else {
            testPrepDashboardFragment.eyse_card.setVisibility(View.GONE);
        }

    }

    /**
     * Maps the pair (student_status, eyse_status) onto the card's views. The card is made visible
     * first and then hidden again by the branches that need it gone. A pair that matches no
     * branch, such as student 2 with test 3, leaves the card visible with the views as they were.
     */
    private void setEyseCard() {
        testPrepDashboardFragment.eyse_card.setVisibility(View.VISIBLE);
        // The card needs both the schedule and the enrolled-paper sections; parse_dashboard_data
        // sets each only when its JSON object is present and non-empty, otherwise the card is
        // hidden.
        if (testPrepDashboardFragment.model_main_dashboard.getEyseScheduleModel() != null && testPrepDashboardFragment.model_main_dashboard.getEnrolledPaperInfoModel() != null) {
            EyseScheduleModel eyseScheduleModel = testPrepDashboardFragment.model_main_dashboard.getEyseScheduleModel();
            EnrolledPaperInfoModel paperInfoModel = testPrepDashboardFragment.model_main_dashboard.getEnrolledPaperInfoModel();
            String eyseTestStatus = eyseScheduleModel.getEyse_status();
            String eyseStudentStatus = eyseScheduleModel.getStudent_status();
            Log.d("EYSE_TEST_STATUS", eyseTestStatus + "-------" + eyseStudentStatus);

            // Student "0" with test "0" is the only pair that shows the "Enroll Now" link together
            // with the test name and subtitle.
            if (eyseStudentStatus.equalsIgnoreCase("0") && eyseTestStatus.equalsIgnoreCase("0")) {
                //show enroll now and name
                testPrepDashboardFragment.enroll_text.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.eyse_test_subtitle.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.eyse_test_name.setVisibility(View.VISIBLE);
                setEnrollText(testPrepDashboardFragment.enroll_text);
                testPrepDashboardFragment.take_test_text.setVisibility(View.GONE);

            } else if (eyseStudentStatus.equalsIgnoreCase("1") && eyseTestStatus.equalsIgnoreCase("0")) {
                // Student "1" with test "0", "1", "2", "3" or "4", and student "2" with test "2",
                // all produce the same view: the "Take Test" label is placed in enroll_text,
                // take_test_text and the test name are hidden, and a fixed good-luck subtitle is
                // shown.
                testPrepDashboardFragment.take_test_text.setVisibility(View.GONE);
                testPrepDashboardFragment.enroll_text.setText(Html.fromHtml("<u>Take Test</u>"));
                testPrepDashboardFragment.enroll_text.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.eyse_test_subtitle.setText("All the best for the exam!");
                testPrepDashboardFragment.eyse_test_subtitle.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.eyse_test_name.setVisibility(View.GONE);

            } else if (eyseStudentStatus.equalsIgnoreCase("1") && eyseTestStatus.equalsIgnoreCase("1")) {
                //show take test
                testPrepDashboardFragment.take_test_text.setVisibility(View.GONE);
                testPrepDashboardFragment.enroll_text.setText(Html.fromHtml("<u>Take Test</u>"));
                testPrepDashboardFragment.enroll_text.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.eyse_test_subtitle.setText("All the best for the exam!");
                testPrepDashboardFragment.eyse_test_subtitle.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.eyse_test_name.setVisibility(View.GONE);

            } else if (eyseStudentStatus.equalsIgnoreCase("1") && eyseTestStatus.equalsIgnoreCase("2")) {
                testPrepDashboardFragment.take_test_text.setVisibility(View.GONE);
                testPrepDashboardFragment.enroll_text.setText(Html.fromHtml("<u>Take Test</u>"));
                testPrepDashboardFragment.enroll_text.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.eyse_test_subtitle.setText("All the best for the exam!");
                testPrepDashboardFragment.eyse_test_subtitle.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.eyse_test_name.setVisibility(View.GONE);

            } else if (eyseStudentStatus.equalsIgnoreCase("2") && eyseTestStatus.equalsIgnoreCase("2")) {
                testPrepDashboardFragment.take_test_text.setVisibility(View.GONE);
                testPrepDashboardFragment.enroll_text.setText(Html.fromHtml("<u>Take Test</u>"));
                testPrepDashboardFragment.enroll_text.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.eyse_test_subtitle.setText("All the best for the exam!");
                testPrepDashboardFragment.eyse_test_subtitle.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.eyse_test_name.setVisibility(View.GONE);
            } else if (eyseStudentStatus.equalsIgnoreCase(("1")) && (eyseTestStatus.equalsIgnoreCase("3") || eyseTestStatus.equalsIgnoreCase("4"))) {
                // Test statuses "3" and "4" share this branch only for student "1"; student "3"
                // with test "4" is caught further down.
                testPrepDashboardFragment.take_test_text.setVisibility(View.GONE);
                testPrepDashboardFragment.enroll_text.setText(Html.fromHtml("<u>Take Test</u>"));
                testPrepDashboardFragment.enroll_text.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.eyse_test_subtitle.setText("All the best for the exam!");
                testPrepDashboardFragment.eyse_test_subtitle.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.eyse_test_name.setVisibility(View.GONE);
            } else if (eyseStudentStatus.equalsIgnoreCase("1") && eyseTestStatus.equalsIgnoreCase("5")) {
                // Student "1" with test "5" hides the whole card.
                testPrepDashboardFragment.eyse_card.setVisibility(View.GONE);
            } else if (eyseStudentStatus.equalsIgnoreCase("3") && eyseTestStatus.equalsIgnoreCase("4")) {
                //show analysis link with the result declaration date
                testPrepDashboardFragment.take_test_text.setVisibility(View.VISIBLE);
                // For a student at "3", take_test_text becomes the "View Analysis" link and
                // enroll_text is hidden, the reverse of the branches above.
                testPrepDashboardFragment.enroll_text.setVisibility(View.GONE);
                testPrepDashboardFragment.take_test_text.setText(Html.fromHtml("<u>View Analysis</u>"));
                // The subtitle is built as HTML so the declaration date prints in bold; if that
                // date cannot be parsed the bold part is empty.
                testPrepDashboardFragment.eyse_test_subtitle.setText(Html.fromHtml(setResultAwaitMessage(paperInfoModel.getResult_declaration_date())));
                testPrepDashboardFragment.eyse_test_subtitle.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.eyse_test_name.setVisibility(View.GONE);
            } else if (eyseStudentStatus.equalsIgnoreCase("3") && eyseTestStatus.equalsIgnoreCase("5")) {
                //paper Analysis time
                testPrepDashboardFragment.take_test_text.setVisibility(View.VISIBLE);
                testPrepDashboardFragment.enroll_text.setVisibility(View.GONE);
                testPrepDashboardFragment.take_test_text.setText(Html.fromHtml("<u>View Analysis</u>"));
                // Student "3" with test "5" gets a fixed "reports ready" subtitle instead of the
                // result date.
                testPrepDashboardFragment.eyse_test_subtitle.setText("Test Submitted! Click to check your reports.");
                testPrepDashboardFragment.eyse_test_subtitle.setVisibility(View.VISIBLE);

                testPrepDashboardFragment.eyse_test_name.setVisibility(View.GONE);
            }
            else if (Integer.parseInt(eyseTestStatus) >= 1 && eyseStudentStatus.equalsIgnoreCase("0")) {
                //time over
                Log.d("EYSE_TEST_STATUS", "time over ");
                // Reached only after every exact pair above failed, so here a student at "0" with
                // any numeric test status of 1 or more hides the card; parseInt runs only at this
                // point.
                testPrepDashboardFragment.eyse_card.setVisibility(View.GONE);
            }
        } else
            testPrepDashboardFragment.eyse_card.setVisibility(View.GONE);
    }


    /**
     * Sets take_test_text to "Resume Test" when the schedule holds both an attempt time and an end
     * time. It needs both sub-models non-null and changes no visibility.
     */
    private void isEYSETestResumeState(ModelMainDashboard modelMainDashboard) {

        String attemptTime = modelMainDashboard.getEyseScheduleModel().getUser_paper_attempt_time();

        String endTime = modelMainDashboard.getEyseScheduleModel().getUser_paper_end_time();

        String current = modelMainDashboard.getEnrolledPaperInfoModel().getCurrentTime();

        // Both checks are needed: optString gives "" for a missing key, so the null test alone
        // would not detect an absent time.
        if (attemptTime != null && endTime != null && !attemptTime.equals("") && !endTime.equals("")) {
            //Resume state
            testPrepDashboardFragment.take_test_text.setText("Resume Test");
        }
    }

    /**
     * Hides both action links first so setOpenSlotEysePaperTimer starts from a hidden state and
     * shows take_test_text only when the slot is live. The schedule argument is not read.
     */
    private void setDataForOpenSlot(EyseScheduleModel model, EnrolledPaperInfoModel dates) {
        testPrepDashboardFragment.enroll_text.setVisibility(View.GONE);
        testPrepDashboardFragment.take_test_text.setVisibility(View.GONE);
        setOpenSlotEysePaperTimer(dates);//for paper dates
    }

    /**
     * Parses three "yyyy-MM-dd HH:mm:ss" strings and logs them with elapsed and total spans. For a
     * start of 10:00:00, current 10:30:00 and end 12:00:00 on one day it logs 1,800,000 and
     * 7,200,000 ms; any unparseable value counts as 0.
     */
    private void setEysePaperTimer(String paperStartDate, String paperEndDate, String currentDate) {
        long fullEyse = millisfromdate(paperStartDate);
        long current = millisfromdate(currentDate);
        long status = millisfromdate(paperEndDate);

        Log.d("EYSE_TEST_STATUS", fullEyse + "-------" + current + "-------" + status
                + "-------" + (current - fullEyse) + "-------" + (status - fullEyse));
    }

    /**
     * Two-stage check: first the server's current time against the whole open-slot date range,
     * then the device clock against today's slot hours. Slot start and end strings are parsed by
     * DateUtility.checkOpenSlotIsLive, while the server time goes through millisfromdate.
     */
    private void setOpenSlotEysePaperTimer(EnrolledPaperInfoModel dashboardModel) {
        String start = dashboardModel.getOpen_slot_start_date() + " " + dashboardModel.getOpen_slot_start_time();

        String end = dashboardModel.getOpen_slot_end_date() + " " + dashboardModel.getOpen_slot_end_time();

        String current = dashboardModel.getCurrentTime();

        // The server time uses the "yyyy-MM-dd HH:mm:ss" pattern; an empty or unparseable value
        // becomes 0, which makes both differences below positive.
        long current_millis = millisfromdate(current);

        long end_millis = DateUtility.checkOpenSlotIsLive(end);

        long start_millis = DateUtility.checkOpenSlotIsLive(start);

        long end_current_diff = end_millis - current_millis;

        long start_current_diff = start_millis - current_millis;

        Log.d("EYSE_TEST_STATUS", current_millis + "-------" + end_millis + "-------" + start_millis
                + "-------" + end_current_diff + "-------" + start_current_diff);


        // A negative start difference means the range has opened, and a positive end difference
        // means it has not closed. If the range has not yet opened, neither branch runs and no
        // view changes.
        if (start_current_diff < 0 && end_current_diff > 0) {
            //date in between start and end date .
            //check time is between start and end time for open slot

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.getDefault());
            // The inner check uses the device clock, not the server's currentTime, formatted as
            // "yyyy-MM-dd hh:mm aa" for checkOpenSlotIsLive.
            Date date = new Date();
            System.out.println("TIMER_DEBUG" + simpleDateFormat.format(date));

            SimpleDateFormat simpledate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date simpleDate = new Date();
            System.out.println("TIMER_DEBUG" + simpledate.format(simpleDate));

            // Today's device date is joined with the slot's daily start and end times, so the slot
            // counts as a daily window inside the date range.
            String start_temp_time = simpledate.format(simpleDate) + " " + dashboardModel.getOpen_slot_start_time();
            String end_temp_time = simpledate.format(simpleDate) + " " + dashboardModel.getOpen_slot_end_time();

            long current_temp_millis = DateUtility.checkOpenSlotIsLive(simpleDateFormat.format(date));

            long end_temp_millis = DateUtility.checkOpenSlotIsLive(end_temp_time);

            long start_temp_millis = DateUtility.checkOpenSlotIsLive(start_temp_time);

            long end_temp_diff = end_temp_millis - current_temp_millis;

            long start_temp_diff = start_temp_millis - current_temp_millis;

            // With slot hours of 09:00 AM to 06:00 PM and the device at 10:15 AM, the start
            // difference is negative and the end difference positive, so only take_test_text is
            // shown.
            if (start_temp_diff < 0 && end_temp_diff > 0) {
                //date is today and between start and end time ..hide enroll button and show take test
                testPrepDashboardFragment.enroll_text.setVisibility(View.GONE);
                testPrepDashboardFragment.take_test_text.setVisibility(View.VISIBLE);
            } else if (start_temp_diff < 0 && end_temp_diff < 0) {
                //hide enroll button and take test .
                simpleDate.setDate(simpleDate.getDate() + 1);
                // Date.setDate with the day plus one rolls into the next month when needed, so
                // this names tomorrow's start, which is only logged and parsed.
                System.out.println("TIMER_DEBUG" + simpledate.format(simpleDate));

                String new_start_temp_time = simpledate.format(simpleDate) + " " + dashboardModel.getOpen_slot_start_time();

                long new_start_temp_time_millis = DateUtility.checkOpenSlotIsLive(new_start_temp_time);

                // After today's window, and in every other case inside the date range, both links
                // stay hidden.
                testPrepDashboardFragment.enroll_text.setVisibility(View.GONE);
                testPrepDashboardFragment.take_test_text.setVisibility(View.GONE);

            } else {
                testPrepDashboardFragment.enroll_text.setVisibility(View.GONE);
                testPrepDashboardFragment.take_test_text.setVisibility(View.GONE);
            }

        } else if (start_current_diff < 0 && end_current_diff < 0) {
            //hide whole card
            testPrepDashboardFragment.eyse_card.setVisibility(View.GONE);
        }
    }

    /**
     * Colours " Test Experience"'s words yellow: the 26-character text minus the 15-character
     * suffix gives a start of 11, and the span runs to index 26, the end of the text. 0xffffff00
     * is an opaque ARGB yellow.
     */
    private void seShareExpText(TextView textView) {
        String text = "Share your Test Experience";
        SpannableString spannableString = new SpannableString(text);
        int startIndexOfLink = text.length() - "Test Experience".length();
        spannableString.setSpan(new ForegroundColorSpan(0xffffff00), startIndexOfLink, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Returns an HTML fragment for Html.fromHtml, with the reformatted declaration date in bold
     * tags. If DateUtility.dateFormatChange throws, resultDate stays "" and the tags wrap nothing.
     */
    private String setResultAwaitMessage(String dateForShowing) {

        String resultDate = "";
        try {
            resultDate = DateUtility.dateFormatChange(dateForShowing);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        StringBuilder builder = new StringBuilder();
        builder.append("Be relaxed! Test results would be announced on" + " ").append("<b>").append(resultDate).append("</b>").append(".").append("All the best.");
        return builder.toString();
    }

    private void setEnrollText(TextView textView) {
        textView.setText(Html.fromHtml("<u>Enroll Now</u>"));
    }

    /**
     * Thin wrapper over DateUtility.dateFormatTimeMonth that swallows ParseException and returns
     * "" on failure.
     */
    private String setEysePaperTime(String timeToConvert, String dateToConvert) {
        String time = "";
        try {
            time = DateUtility.dateFormatTimeMonth(timeToConvert, dateToConvert);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Same pattern for DateUtility.dateFormatTimeOrMonth, passing the from flag through unchanged;
     * "" on failure.
     */
    private String setEysePaperTimeFormat(String date, String timeOrDate, boolean from) {
        String formattedTime = "";
        try {
            formattedTime = DateUtility.dateFormatTimeOrMonth(date, timeOrDate, from);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedTime;
    }

    /**
     * On success the result holds the label, then two spaces, then the formatted day and date.
     */
    private String setEyseLastDateRegistrationText(String timeToConvert) {
        String formattedTime = "";
        try {
            // If crashCourseDayWithDate throws, the assignment never runs, so the caller gets ""
            // rather than the label alone.
            formattedTime = "Last date for Registration: " + " " + DateUtility.crashCourseDayWithDate(timeToConvert);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedTime;
    }


    /**
     * Parses "yyyy-MM-dd HH:mm:ss" (24-hour) in the default locale and returns epoch milliseconds.
     * Null, empty and unparseable input all return 0, so callers cannot tell a missing time from
     * the epoch.
     */
    private long millisfromdate(String crash_end) {
        if (crash_end != null && !crash_end.isEmpty()) {
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                return sd.parse(crash_end).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Has an empty body, so a call changes nothing.
     */
    private void setStartPreparing() {
    }

    /**
     * Builds a fresh model from the body and, as side effects, writes slot settings, guideline and
     * slot lists onto the fragment and enrolled class and board ids into PPUConstants. Only the
     * JSONObject constructor can throw here; every other read uses opt methods, which return null
     * or "" instead of throwing.
     */
    private ModelMainDashboard parse_dashboard_data(String result) throws JSONException {


        ModelMainDashboard modelMainDashboard = new ModelMainDashboard();
        JSONObject jsonObject = new JSONObject(result);

        // A missing, non-object or empty eyse_schedule leaves the model's schedule unset, which
        // later makes setEyseCard hide the card.
        JSONObject eyse_schedule = jsonObject.optJSONObject("eyse_schedule");
        if (eyse_schedule != null && eyse_schedule.length() > 0) {

            EyseScheduleModel eyseScheduleModel = new EyseScheduleModel();
            eyseScheduleModel.setEyse_enrollment_session_id(eyse_schedule.optString("eyse_enrollment_session_id"));
            eyseScheduleModel.setEyse_status(eyse_schedule.optString("eyse_status"));
            eyseScheduleModel.setStudent_status(eyse_schedule.optString("student_status"));
            eyseScheduleModel.setReward_message(eyse_schedule.optString("reward_message"));
            eyseScheduleModel.setVoucher_code(eyse_schedule.optString("voucher_code"));
            eyseScheduleModel.setSurvey_url(eyse_schedule.optString("survey_url"));
            eyseScheduleModel.setUser_paper_attempt_time(eyse_schedule.optString("user_paper_attempt_time"));
            eyseScheduleModel.setUser_paper_end_time(eyse_schedule.optString("user_paper_end_time"));
            eyseScheduleModel.setAssign_auto_id(eyse_schedule.optString("\u201cassign_auto_id\u201d"));
            eyseScheduleModel.setCertificate_pdf(eyse_schedule.optString("certificate_pdf"));
            eyseScheduleModel.setWebinar_url(eyse_schedule.optString("webinar_url"));
            eyseScheduleModel.setWebinar_start_date(eyse_schedule.optString("webinar_start_date"));
            eyseScheduleModel.setWebinar_end_date(eyse_schedule.optString("webinar_end_date"));

            // The nested enrollment info is attached only when present and non-empty.
            JSONObject eyse_enrollment_info = eyse_schedule.optJSONObject("eyse_enrollment_info");
            if (eyse_enrollment_info != null && eyse_enrollment_info.length() > 0) {

                EyseEnrollmentInfoModel eyseEnrollmentInfoModel = new EyseEnrollmentInfoModel();
                eyseEnrollmentInfoModel.setBanner_url(eyse_enrollment_info.optString("banner_url"));
                eyseEnrollmentInfoModel.setPaper_subtitle(eyse_enrollment_info.optString("paper_subtitle"));
                eyseEnrollmentInfoModel.setRegistration_portal_link(eyse_enrollment_info.optString("registration_portal_link"));
                eyseEnrollmentInfoModel.setLast_date_of_registration(eyse_enrollment_info.optString("last_date_of_registration"));
                eyseEnrollmentInfoModel.setEnrollment_fee(eyse_enrollment_info.optString("enrollment_fee"));
                eyseEnrollmentInfoModel.setEnrollment_discounted_price(eyse_enrollment_info.optString("enrollment_discounted_price"));
                eyseEnrollmentInfoModel.setBuy_page_msg(eyse_enrollment_info.optString("buy_page_msg"));
                eyseEnrollmentInfoModel.setSlot_change_enabled(eyse_enrollment_info.optString("slot_change_enabled"));
                eyseScheduleModel.setEyse_enrollment_info(eyseEnrollmentInfoModel);
            }

            modelMainDashboard.setEyseScheduleModel(eyseScheduleModel);
        }

        // Every date and time read by the card and slot logic comes from this section: paper dates
        // for isSameSlot, currentTime and open-slot fields for the timer, and the result date for
        // the subtitle.
        JSONObject enrolled_paper_info = jsonObject.optJSONObject("enrolled_paper_info");
        if (enrolled_paper_info != null && enrolled_paper_info.length() > 0) {

            EnrolledPaperInfoModel enrolledPaperInfoModel = new EnrolledPaperInfoModel();
            enrolledPaperInfoModel.setPaper_name(enrolled_paper_info.optString("paper_name"));
            enrolledPaperInfoModel.setEnrollment_id(enrolled_paper_info.optString("enrollment_id"));
            enrolledPaperInfoModel.setPaper_start_date(enrolled_paper_info.optString("paper_start_date"));
            enrolledPaperInfoModel.setPaper_end_date(enrolled_paper_info.optString("paper_end_date"));
            enrolledPaperInfoModel.setCurrentTime(enrolled_paper_info.optString("currentTime"));
            enrolledPaperInfoModel.setPaper_duration(enrolled_paper_info.optString("paper_duration"));
            enrolledPaperInfoModel.setResult_awaited_msg(enrolled_paper_info.optString("result_awaited_msg"));
            enrolledPaperInfoModel.setResult_declaration_date(enrolled_paper_info.optString("result_declaration_date"));
            enrolledPaperInfoModel.setResult_declared_msg(enrolled_paper_info.optString("result_declared_msg"));
            enrolledPaperInfoModel.setClass_id(enrolled_paper_info.optString("class_id"));
            enrolledPaperInfoModel.setBoard_id(enrolled_paper_info.optString("board_id"));
            enrolledPaperInfoModel.setOpen_slot_start_date(enrolled_paper_info.optString("open_slot_start_date"));
            enrolledPaperInfoModel.setOpen_slot_end_date(enrolled_paper_info.optString("open_slot_end_date"));
            enrolledPaperInfoModel.setOpen_slot_start_time(enrolled_paper_info.optString("open_slot_start_time"));
            enrolledPaperInfoModel.setOpen_slot_end_time(enrolled_paper_info.optString("open_slot_end_time"));
            // is_prep_material_available is set only when the key exists, so the model keeps its
            // own default otherwise.
            if (enrolled_paper_info.has("is_prep_material_available"))
                enrolledPaperInfoModel.setIs_prep_material_available(enrolled_paper_info.optString("is_prep_material_available"));

            // Besides filling the model, these blocks write static PPUConstants fields, so the
            // values outlive this task and are seen by other screens.
            if (enrolled_paper_info.has("user_enrolled_class")) {
                enrolledPaperInfoModel.setUser_enrolled_board(enrolled_paper_info.optString("user_enrolled_class"));
                PPUConstants.user_enroll_class_id = enrolled_paper_info.optString("user_enrolled_class");
            }
            if (enrolled_paper_info.has("user_enrolled_board")) {
                enrolledPaperInfoModel.setUser_enrolled_board(enrolled_paper_info.optString("user_enrolled_board"));
                PPUConstants.user_enroll_board_id = enrolled_paper_info.optString("user_enrolled_board");
            }
            modelMainDashboard.setEnrolledPaperInfoModel(enrolledPaperInfoModel);

        }

        // Assigned on every successful parse; optString gives "" when the key is absent, so
        // earlier values are overwritten with "".
        testPrepDashboardFragment.slot_change_enabled = jsonObject.optString("slot_change_enabled");
        testPrepDashboardFragment.slot_change_allowed_upto = jsonObject.optString("slot_change_allowed_upto");

        // Having the key at all resets changeSlotModelArrayList, even when slot_info is not an
        // object or is empty, leaving an empty list.
        if (jsonObject.has("slot_info")) {
            testPrepDashboardFragment.changeSlotModelArrayList = new ArrayList<>();
            JSONObject slotInfo = jsonObject.optJSONObject("slot_info");
            if (slotInfo != null && slotInfo.length() > 0) {
                // Only guideline entries with a non-empty text become ChangeSlotModel items;
                // non-object array entries are skipped.
                JSONArray slotInfosArray = slotInfo.optJSONArray("slot_guidelines");
                if (slotInfosArray != null && slotInfosArray.length() > 0) {
                    for (int slotInfoCount = 0; slotInfoCount < slotInfosArray.length(); slotInfoCount++) {
                        JSONObject object = slotInfosArray.optJSONObject(slotInfoCount);
                        if (object != null && object.length() > 0) {
                            String guideline = object.optString("guideline");
                            if (guideline != null && !guideline.isEmpty()) {
                                StaticUtilCommon.printLog("EM", "Slot guide " + guideline);
                                testPrepDashboardFragment.changeSlotModelArrayList.add(new ChangeSlotModel(guideline));
                            }
                        }
                    }
                }
                // available_slots is read twice. This first pass keeps every non-empty slot; an
                // exam date whose slots array is missing or empty is still added, without
                // setSlotModels being called.
                JSONArray availableSlotsArray = slotInfo.optJSONArray("available_slots");
                if (availableSlotsArray != null && availableSlotsArray.length() > 0) {
                    testPrepDashboardFragment.availableSlotsModels = new ArrayList<>();
                    for (int a = 0; a < availableSlotsArray.length(); a++) {
                        JSONObject object = availableSlotsArray.optJSONObject(a);
                        if (object != null && object.length() > 0) {
                            AvailableSlotsModel availableSlotsModel = new AvailableSlotsModel();
                            availableSlotsModel.setExam_date(object.optString("exam_date"));
                            ArrayList<SlotModel> slotModel = new ArrayList<>();
                            JSONArray slotsJSONArray = object.optJSONArray("slots");
                            if (slotsJSONArray != null && slotsJSONArray.length() > 0) {
                                for (int b = 0; b < slotsJSONArray.length(); b++) {
                                    JSONObject slot = slotsJSONArray.optJSONObject(b);
                                    if (slot != null && slot.length() > 0) {
                                        String slottemp = slot.optString("slot");
                                        if (slottemp != null && !slottemp.isEmpty()) {
                                            StaticUtilCommon.printLog("EM", "Slot  " + slottemp);
                                            slotModel.add(new SlotModel(slottemp));
                                        }
                                    }
                                }
                                availableSlotsModel.setSlotModels(slotModel);
                            }
                            // A new AvailableSlotsModel is added for each non-empty object, so the
                            // list keeps the JSON's order of exam dates.
                            testPrepDashboardFragment.availableSlotsModels.add(availableSlotsModel);
                        }
                    }
                }

                // The second pass starts a new list, so the fragment ends up with this version, in
                // which isSameSlot removes the slot the student already holds.
                if (availableSlotsArray != null && availableSlotsArray.length() > 0) {
                    testPrepDashboardFragment.availableSlotsModels = new ArrayList<>();
                    for (int a = 0; a < availableSlotsArray.length(); a++) {
                        JSONObject object = availableSlotsArray.optJSONObject(a);
                        if (object != null && object.length() > 0) {
                            AvailableSlotsModel availableSlotsModel = new AvailableSlotsModel();
                            availableSlotsModel.setExam_date(object.optString("exam_date"));
                            ArrayList<SlotModel> slotModel = new ArrayList<>();
                            JSONArray slotsJSONArray = object.optJSONArray("slots");
                            if (slotsJSONArray != null && slotsJSONArray.length() > 0) {
                                for (int b = 0; b < slotsJSONArray.length(); b++) {
                                    JSONObject slot = slotsJSONArray.optJSONObject(b);
                                    if (slot != null && slot.length() > 0) {
                                        String slottemp = slot.optString("slot");
                                        if (slottemp != null && !slottemp.isEmpty()) {
                                            Log.e("EM", "Slot  " + slottemp);
                                            // skip the slot the student is already enrolled in
                                            if (!isSameSlot(object.optString("exam_date"), slottemp, modelMainDashboard.getEnrolledPaperInfoModel()))
                                                slotModel.add(new SlotModel(slottemp));
                                        }

                                    }
                                }
                                availableSlotsModel.setSlotModels(slotModel);
                            }
                            testPrepDashboardFragment.availableSlotsModels.add(availableSlotsModel);
                        }
                    }
                }
            }
        }
        return modelMainDashboard;

    }

    /**
     * True only when exam_date equals the date part of paper_start_date and the slot's "start -
     * end" text matches the paper's start and end times in 12-hour form. With paper times 14:00:00
     * to 17:00:00 on that date, the slot "2:00 PM - 5:00 PM" matches.
     */
    private boolean isSameSlot(String exam_date, String slot, EnrolledPaperInfoModel enrolledPaperInfoModel) {

        try {
            // Expects "date time" with a single space; the text before the space is compared with
            // exam_date, ignoring case.
            String[] startDate = enrolledPaperInfoModel.getPaper_start_date().split(" ");
            Log.e("EM", "Slot  " + startDate);
            if (startDate[0].equalsIgnoreCase(exam_date)) {
                String startTime = timeFormatManage(startDate[1].split(":"));
                String[] endDate = enrolledPaperInfoModel.getPaper_end_date().split(" ");
                Log.e("EM", "Slot  " + startDate);
                String endTime = timeFormatManage(endDate[1].split(":"));

                // The slot is split on "-" and each side trimmed, so "2:00 PM - 5:00 PM" gives
                // "2:00 PM" and "5:00 PM".
                String[] examSlot = slot.split("-");
                String newStartTime = examSlot[0].trim();
                String newEndTime = examSlot[1].trim();

                // Comparison ignores case, so "pm" and "PM" are equal, but a zero-padded hour such
                // as "02:00 PM" will not match.
                return newStartTime.equalsIgnoreCase(startTime) && newEndTime.equalsIgnoreCase(endTime);

            }
        } catch (Exception e) {
            // Any failure, such as a null model or a date without a time part, returns false, so
            // the slot is kept in the list.
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Turns an hour and minute array into 12-hour text: 14 and "00" give "2:00 PM", "09" and "30"
     * give "9:30 AM", 12 gives "12:00 PM" and 0 gives "0:00 AM".
     */
    private String timeFormatManage(String[] s) {

        String time = "";
        // Parsing the hour drops any leading zero, while the minute string s[1] is used exactly as
        // given.
        int hour = Integer.parseInt(s[0]);
        if (hour > 12)
            time = (hour - 12) + ":" + s[1] + " " + "PM";
        else if (hour < 12)
            time = (hour) + ":" + s[1] + " " + "AM";
        else
            time = hour + ":" + s[1] + " " + "PM";

        return time;
    }

}
