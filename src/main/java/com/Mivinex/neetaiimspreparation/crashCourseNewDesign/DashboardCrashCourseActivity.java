/*
 * Shows the dashboard for one course batch: live and motivational session carousels, recorded
 * subjects, homework and worksheet counts, a weekly test countdown and a switch-batch button. Its
 * inputs come from values in the launching Intent. onCreate only binds views and listeners;
 * onResume then asks GetCrashCourseDashboardData for data, and onSuccess parses the JSON into
 * crashCourseNewModel and the two session lists before setUpcomingClasses, setPracticingSubject
 * and setWeeklyTest draw them in that order. The weekly test card may need a second POST to choose
 * between a countdown and an attempted message. Switch-batch visibility and redirect_to_batch come
 * from GetBatchCountTask, and two SharedPreferences flags decide whether the first-time intro
 * dialogs for the calendar and switch-batch appear.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.Mivinex.neetaiimspreparation.ConvertTimeZone;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.DashboardImprovementArea;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.DashboardPerformanceInfoModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.DashboardSubjectPerformanceInfo;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.buymodel.BuyPackageActivity;
import com.Mivinex.neetaiimspreparation.calendar.manager.CalendarApiManager;
import com.Mivinex.neetaiimspreparation.calendar.model.BatchScheduleResponse;
import com.Mivinex.neetaiimspreparation.calendar.view.SchoolAtHomeCalendarActivity;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.HomeAssignmentActivity;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.adapters.CrashCourseRecordedSubjectAdapter;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.fragments.CountExceedBottomSheet;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.models.CrashCourseChapterTestModel;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.models.CrashCourseNewModel;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.tasks.BatchSwitchDisplayListener;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.tasks.GetBatchCountTask;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.tasks.GetCrashCourseDashboardData;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SessionDetailsModel;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Adapter.SessionAdapter;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Model.OnlineClasses;
import com.Mivinex.neetaiimspreparation.surveymonkey.SurveyActionBottomSheet;
import com.Mivinex.neetaiimspreparation.surveymonkey.Task.CheckDisplayStatusOfSurvey;
import com.Mivinex.neetaiimspreparation.surveymonkey.Task.SurveyListener;
import com.Mivinex.neetaiimspreparation.surveymonkey.model.ServeyModelAction;
import com.Mivinex.neetaiimspreparation.utility.ColorGradientRuntime;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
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
 * In onResume this activity is passed to GetCrashCourseDashboardData as both context and
 * SuccessResponseDialog, and onSuccess holds the dashboard parsing. As a
 * CalendarApiManager.ApiListener it receives, in handleBatchScheduleApiResponse, the schedule
 * requested from the calendar icon or the calendar intro dialog.
 */
@SuppressWarnings("ALL")
public class DashboardCrashCourseActivity extends AppCompatActivity implements SuccessResponseDialog, CalendarApiManager.ApiListener {


    /**
     * Label placed before the start countdown; setWeeklyTest fills it with
     * LanguageConstants.starts_in only when the test has not yet opened.
     */
    private TextView txtTime;
    /**
     * Weekly test card states: the start countdown, the remaining-window countdown, the attempted
     * message and the announce-soon message. setWeeklyTest, its countdown callbacks and
     * manageUserPaperAttemptedStatus switch them on and off.
     */
    private LinearLayout leftTestTimeLayout;
    private LinearLayout startTestTimeLayout;
    /**
     * startTestCountdown runs for start_timer_sec seconds, converted to milliseconds.
     * leftTestCountdown runs for graceTime, which is end_date minus currentTime in milliseconds.
     */
    private CountdownView startTestCountdown;
    private CountdownView leftTestCountdown;
    /**
     * Toolbar gradients, rebuilt by the scroll listener in setToolbar on every scroll event that
     * falls in their band: drawable1 for the 50% alpha band and drawable2 for the 90% alpha band.
     */
    private GradientDrawable drawable1, drawable2;
    private ImageView img_coming, homework_new_img, worksheet_new_img, course_header;
    private TextView paperTimeText, weeklyTestPaperName, txt_homework, txt_worksheet, txt_left_to_join, txt_weekly_test_attempted;
    private LinearLayout testAttemptTextLayout, dateAnnounceSoonLayout;
    private RecyclerView rv_recordedSubject;
    private RecyclerView motivation_session_recycler, live_session_recycler;
    private ImageView back_img_btn;
    /**
     * Reassigned to a non-zero parsed colour at the start of every scroll callback, before the
     * colorForGradient == 0 tests inside that callback read it.
     */
    private int colorForGradient;
    /**
     * paperType and batchId are taken from the Intent and sent with every request and every screen
     * opened from here. getStringExtra returns null for an absent key, so the "" initial value of
     * batchId does not survive onCreate.
     */
    private String paperType, batchId = "";
    String batchLanguage, batchStartDate;
    /**
     * Replaced only when the Intent has batch_name_key, so it stays "" otherwise; it is handed to
     * both SessionAdapter instances.
     */
    private String batchName = "";
    /**
     * Read in onCreate: "2" picks the short-term header and Course_type 2, "4" picks the long-term
     * header and Course_type 1. It is also forwarded to the session adapters and the
     * recorded-subject screens.
     */
    private String videoCategoryId;
    /**
     * Service ids for the worksheet and homework lists, overwritten only when the matching object
     * is present in a dashboard response.
     */
    private String worksheetServiceId = "";
    /**
     * Must be non-null and non-empty, together with user_package_id, for batchDisplay to run
     * GetBatchCountTask; otherwise the switch-batch button stays hidden.
     */
    private String is_display_status;
    private String homeworkServiceId = "";
    private String user_package_id,batch_switch_count,total_allowed_switch;
    /**
     * 0 unless videoCategoryId is "2" (gives 2) or "4" (gives 1). It is passed to
     * GetBatchCountTask and to BatchSwitchingCourseActivity.
     */
    private int Course_type = 0;
    private SharedPreferences pref;
    /**
     * Replaced with a fresh instance by every onSuccess. The weekly test click reads its
     * performance info, so that click depends on at least one response having been parsed.
     */
    private CrashCourseNewModel crashCourseNewModel;
    /**
     * Recreated at the start of every onSuccess, so a refresh in onResume replaces the previous
     * sessions rather than adding to them.
     */
    private List<OnlineClasses> upComingSessionList, motivationSessionList;
    private ProgressBar pb_switch;
    /**
     * isBatchPurchase gates homework and worksheet access. The other two flags mirror the
     * SWITCH_BATCH and CALENDAR_SHOW_FIRST_TIME preferences, and the intro dialog's "Got it"
     * button sets them to true so that later taps in the same session skip the dialog.
     */
    private boolean isBatchPurchase, isShowSwitchBatchDialog, isShowCalendar;
    private LinearLayout linear_switch_batch_btn, no_live_session_layout;
    TextView txt_batch_language_class, txt_batch_start_date;
    private TextView motivation_session_text;
    /**
     * Stays false until GetBatchCountTask reports proceed_batch. It decides whether a switch-batch
     * tap opens BatchSwitchingCourseActivity or CountExceedBottomSheet.
     */
    private boolean redirect_to_batch;


    /**
     * OnCreate
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //--------- prevent screenshots ------//
        new PreventScreenCapture(this);

        // Must run before every findViewById below, including the lookups inside setToolbar.
        setContentView(R.layout.activity_dashboard_crash_course);
        // Any of these extras can be null when the key is absent. batchName is the exception: it
        // is read only when its key exists, so it otherwise keeps "".
        if (getIntent() != null) {
            paperType = getIntent().getStringExtra("paper_type_key");
            batchId = getIntent().getStringExtra("batch_id_key");
            if (getIntent().hasExtra("batch_name_key")) {
                batchName = getIntent().getStringExtra("batch_name_key");
                StaticUtilCommon.printLoge("EM", "batch Name " + batchName);
            }
            videoCategoryId = getIntent().getStringExtra("video_category_id_key");
            batchStartDate = getIntent().getStringExtra("batch_start_date_id_key");
            batchLanguage = getIntent().getStringExtra("batch_language_key");
            isBatchPurchase = getIntent().getBooleanExtra("is_purchase_course_key", false);
            batch_switch_count = getIntent().getStringExtra("batch_switch_count");
            total_allowed_switch = getIntent().getStringExtra("total_allowed_switch");
            user_package_id = getIntent().getStringExtra("user_package_id");
            is_display_status = getIntent().getStringExtra("is_display_status");
        }

        // The two first-time flags are read once here. After that, the in-memory fields are what
        // the click handlers consult.
        pref = SharedPrefrences.getPreferences(this);
        isShowCalendar = pref.getBoolean(PPUConstants.CALENDAR_SHOW_FIRST_TIME, false);
        isShowSwitchBatchDialog = pref.getBoolean(PPUConstants.SWITCH_BATCH, false);
        Log.e("IS_PURCHASE", batchId + isBatchPurchase);
        Log.e("EM", "is_display_status " + is_display_status);
        Log.e("EM", "user_package_id " + user_package_id);
        Log.e("EM", "batch_switch_count " + batch_switch_count);
        // setToolbar runs before back_img_btn and course_header are looked up below. The scroll
        // listener it installs reads them only when it is called, and by then the lookups below
        // have run.
        setToolbar();
        pb_switch = findViewById(R.id.pb_switch);
        // The spinner stays visible until batchDisplay hides it at the end of
        // switchBatchDisplaycase, which onResume calls.
        pb_switch.setVisibility(View.VISIBLE);
        txt_homework = findViewById(R.id.txt_homework);
        txt_worksheet = findViewById(R.id.txt_worksheet);


        homework_new_img = findViewById(R.id.homework_new_img);
        worksheet_new_img = findViewById(R.id.worksheet_new_img);
        linear_switch_batch_btn = findViewById(R.id.linear_switch_batch_btn);
        TextView tv_subToolbar = findViewById(R.id.subToolbar);
        TextView lets_start_studying = findViewById(R.id.lets_start_studying);
        img_coming = findViewById(R.id.img_coming);
        course_header = findViewById(R.id.course_header);
        back_img_btn = findViewById(R.id.back_img_btn);
        ImageView backImgBtn = findViewById(R.id.backBtn);
        live_session_recycler = findViewById(R.id.live_session_recycler);
        motivation_session_text = findViewById(R.id.motivation_session_text);
        motivation_session_recycler = findViewById(R.id.motivation_session_recycler);
        no_live_session_layout = findViewById(R.id.no_live_session_layout);

        ImageView img_calender_icon = findViewById(R.id.img_calender_icon);
        /**
         * Code for starting date textview view programmatically
         */
        txt_batch_start_date = findViewById(R.id.txt_batch_start_date);
        txt_batch_language_class = findViewById(R.id.txt_batch_language_class);

        /**
         * Listing of recorded sessions when getting more then 3 subjects
         */
        rv_recordedSubject = findViewById(R.id.rv_start_studying_items);
        /**
         * Code for weekly test view time layout
         */
        startTestTimeLayout = findViewById(R.id.start_test_time_layout);
        leftTestTimeLayout = findViewById(R.id.left_test_time_layout);
        testAttemptTextLayout = findViewById(R.id.test_attempt_text_layout);
        dateAnnounceSoonLayout = findViewById(R.id.date_announce_soon_layout);
        startTestCountdown = findViewById(R.id.start_test_countdown);
        leftTestCountdown = findViewById(R.id.left_test_countdown);
        paperTimeText = findViewById(R.id.paper_time_text);
        weeklyTestPaperName = findViewById(R.id.weekly_test_paper_name);
        txtTime = findViewById(R.id.txtTime);
        txt_left_to_join = findViewById(R.id.txt_left_to_join);
        txt_weekly_test_attempted = findViewById(R.id.txt_weekly_test_attempted);
        RelativeLayout rl_weekly_test = findViewById(R.id.rel_weekly_test);
        RelativeLayout rl_homework = findViewById(R.id.rel_homework);
        RelativeLayout rl_worksheet = findViewById(R.id.rel_worksheet);

        img_calender_icon.setVisibility(View.VISIBLE);

        // onClickListener is a field initialiser, so it is already assigned when onCreate runs
        // even though it is declared below. Every view registered here shares it, and it
        // dispatches on the view id.
        backImgBtn.setOnClickListener(onClickListener);
        rl_weekly_test.setOnClickListener(onClickListener);
        rl_homework.setOnClickListener(onClickListener);
        rl_worksheet.setOnClickListener(onClickListener);
        back_img_btn.setOnClickListener(onClickListener);
        linear_switch_batch_btn.setOnClickListener(onClickListener);

        // Disabled until batchDisplay receives batch_visible true from GetBatchCountTask. Taps
        // before that point do nothing.
        linear_switch_batch_btn.setEnabled(false);

        // When PPUConstants.dialogs_show is true and the intro has not been acknowledged, the
        // intro dialog is shown first. In every other case batchId is stored in
        // PPUConstants.school_at_home_section_id and the schedule is requested at once, with the
        // same arguments on all three paths. The result comes back in
        // handleBatchScheduleApiResponse.
        img_calender_icon.setOnClickListener(v -> {
            if (PPUConstants.dialogs_show) {
                if (!isShowCalendar) {
                    displsayDialog("calendar");
                } else if (isShowCalendar) {
                    PPUConstants.school_at_home_section_id = batchId;
                    CalendarApiManager.getInstance().hitGetBatchScheduleApi(DashboardCrashCourseActivity.this, DashboardCrashCourseActivity.this, "00/0000", "00/0000",true);
               }
            } else {
                PPUConstants.school_at_home_section_id = batchId;
                CalendarApiManager.getInstance().hitGetBatchScheduleApi(DashboardCrashCourseActivity.this, DashboardCrashCourseActivity.this, "00/0000", "00/0000",true);
            }

        });

        // equals is called on videoCategoryId, so the launching Intent must carry
        // video_category_id_key. Values other than "2" and "4" keep the layout's default header
        // and subtitle, and Course_type stays 0.
        if (videoCategoryId.equals("2")) {
            course_header.setImageResource(R.drawable.short_term_course_header);
            tv_subToolbar.setText(LanguageConstants.Short_Term_Course_txt);
            Course_type = 2;
        } else if (videoCategoryId.equals("4")) {
            course_header.setImageResource(R.drawable.long_term_header);
            tv_subToolbar.setText(LanguageConstants.Long_Term_Course_txt);
            Course_type = 1;
        }
    }


    /**
     * Event  Click listener
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Both back views share one case. The other cases open the weekly test list, go
            // through the purchase gate for homework or worksheets, or take the switch-batch path.
            switch (view.getId()) {
                case R.id.backBtn:
                case R.id.back_img_btn:
                    onBackPressed();
                    break;
                case R.id.rel_weekly_test:
                    // Forwards the performance info from the latest parsed dashboard response,
                    // along with paperType, batchId and the purchase flag, to the weekly test
                    // list.
                    Intent intent = new Intent(DashboardCrashCourseActivity.this, CrashCourseWeeklyTestListActivity.class);
                    intent.putExtra("dashboard_info_key", crashCourseNewModel.getDashboardPerformanceInfoModel());
                    intent.putExtra("paper_type_key", paperType);
                    intent.putExtra("batch_id_key", batchId);
                    intent.putExtra("is_purchase_course_key", isBatchPurchase);
                    startActivity(intent);
                    break;

                case R.id.rel_homework:
                    homeWork();
                    break;

                case R.id.rel_worksheet:
                    workSheet();
                    break;

                // Follows the same pattern as the calendar icon. With dialogs_show true and the
                // intro not yet acknowledged, the intro dialog is shown. Otherwise
                // redirect_to_batch decides between the switching screen and the count-exceeded
                // sheet. Both outer branches repeat the same steps, and displsayDialog repeats
                // them again after "Got it".
                case R.id.linear_switch_batch_btn:
                    if (PPUConstants.dialogs_show) {
                        if (!isShowSwitchBatchDialog)
                        {
                         displsayDialog("switch_batch");
                        }
                        else if (isShowSwitchBatchDialog)
                        {
                            if (redirect_to_batch){
                                // from_screen "crash_course_dashboard" tells
                                // BatchSwitchingCourseActivity where it was opened from.
                                // Course_type, user_package_id and batchId identify the current
                                // batch.
                                Intent switch_batch_intent = new Intent(DashboardCrashCourseActivity.this, BatchSwitchingCourseActivity.class);
                                switch_batch_intent.putExtra("Course_type", Course_type);
                                switch_batch_intent.putExtra("user_package_id", user_package_id);
                                switch_batch_intent.putExtra("batch_id", batchId);
                                switch_batch_intent.putExtra("from_screen", "crash_course_dashboard");
                                startActivity(switch_batch_intent);
                                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            }
                            else {
                                // GetBatchCountTask reported proceed_batch false, or has not
                                // reported yet, so the count-exceeded bottom sheet is shown
                                // instead of the switching screen.
                                display_batch_count_exceed();
                            }
                        }
                    }
                    else {
                        if (redirect_to_batch){
                            Intent switch_batch_intent = new Intent(DashboardCrashCourseActivity.this, BatchSwitchingCourseActivity.class);
                            switch_batch_intent.putExtra("Course_type", Course_type);
                            switch_batch_intent.putExtra("user_package_id", user_package_id);
                            switch_batch_intent.putExtra("batch_id", batchId);
                            switch_batch_intent.putExtra("from_screen", "crash_course_dashboard");
                            startActivity(switch_batch_intent);
                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        }
                        else {
                            display_batch_count_exceed();
                        }
                    }

                    break;
            }

        }
    };

    /**
     * Builds the intro dialog from schedule_batch_dialog, choosing a tablet or phone style through
     * Device_info.isTablet. Only "calendar" and "switch_batch" set an image and text; any other
     * status shows the layout's defaults. An exception while building is caught and printed, and
     * then no dialog appears.
     */
    private void displsayDialog(String dialog_status) {
        try {
            Dialog dialog;
            if (Device_info.isTablet(DashboardCrashCourseActivity.this))
                dialog = new Dialog(DashboardCrashCourseActivity.this, R.style.Instruction_Dialog_tab);
            else
                dialog = new Dialog(DashboardCrashCourseActivity.this, R.style.Instruction_Dialog);
            if (dialog.getWindow() != null) {
                // A transparent window background means only the inflated layout is drawn, not the
                // theme's default window background.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            View dialogView = LayoutInflater.from(DashboardCrashCourseActivity.this).inflate(R.layout.schedule_batch_dialog, null);
            dialog.setContentView(dialogView);
            ImageView imgCross = dialogView.findViewById(R.id.img_cross);
            ImageView schedule_img = dialogView.findViewById(R.id.schedule_img);
            TextView txt_title_dialog = dialogView.findViewById(R.id.txt_title_dialog);
            TextView txt_content = dialogView.findViewById(R.id.txt_content);
            TextView txt_got_it = dialogView.findViewById(R.id.txt_got_it);
            txt_got_it.setClickable(true);
            imgCross.setClickable(true);
            if (dialog_status.equalsIgnoreCase("calendar")) {
                schedule_img.setImageResource(R.drawable.schedule_img);
                txt_title_dialog.setText("Schedule");
                txt_content.setText("Clicking here, you can check the Schdule & keep a track of daily live classses.");
            }
            else if (dialog_status.equalsIgnoreCase("switch_batch")) {
                schedule_img.setImageResource(R.drawable.switch_batch_img);
                txt_title_dialog.setText("Switch Batch");
                txt_content.setText("Clicking here you can choose a new batch for you. Remember to read all conditions before switching");
            }

            final Dialog finalDialog = dialog;
            // The cross only closes the dialog. It stores no preference, so the intro appears
            // again on the next tap of the same control.
            imgCross.setOnClickListener(view -> {
                if (finalDialog != null && finalDialog.isShowing())
                    finalDialog.cancel();
            });

            // "Got it" closes the dialog and then performs the action the user originally tapped.
            // Afterwards it stores the first-time flag with apply and sets the matching field, so
            // later taps bypass the dialog.
            txt_got_it.setOnClickListener(view -> {

                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(DashboardCrashCourseActivity.this);
                if (finalDialog != null && finalDialog.isShowing())
                    finalDialog.cancel();
                if (dialog_status.equalsIgnoreCase("switch_batch")) {

                    if (redirect_to_batch){
                        Intent switch_batch_intent = new Intent(DashboardCrashCourseActivity.this, BatchSwitchingCourseActivity.class);
                        switch_batch_intent.putExtra("Course_type", Course_type);
                        switch_batch_intent.putExtra("user_package_id", user_package_id);
                        switch_batch_intent.putExtra("batch_id", batchId);
                        switch_batch_intent.putExtra("from_screen", "crash_course_dashboard");
                        startActivity(switch_batch_intent);
                        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    }
                    else {
                        display_batch_count_exceed();
                    }
                    // The flag is stored whatever redirect_to_batch was, so once acknowledged the
                    // intro never returns, even if the count-exceeded sheet was what the user saw.
                    editor.putBoolean(PPUConstants.SWITCH_BATCH, true);
                    editor.apply();
                    isShowSwitchBatchDialog = true;
                }

                else if (dialog_status.equalsIgnoreCase("calendar"))
                {
                    // Same request as the direct calendar path: it sets the section id first, and
                    // the response arrives in handleBatchScheduleApiResponse.
                    PPUConstants.school_at_home_section_id = batchId;
                    CalendarApiManager.getInstance().hitGetBatchScheduleApi(DashboardCrashCourseActivity.this, DashboardCrashCourseActivity.this, "00/0000", "00/0000",true);
                    editor.putBoolean(PPUConstants.CALENDAR_SHOW_FIRST_TIME, true);
                    editor.apply();
                    isShowCalendar = true;
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    set Home work on touch
     */
    private void homeWork() {

        // Only a purchased batch opens the homework list; otherwise the buy-package popup from
        // ShowAccessexpirePopUp is shown.
        if (isBatchPurchase) {
            openHomeWorkScreen();

        } else {
            ShowAccessexpirePopUp();
        }
    }

    /*
    open Home
     */
    private void openHomeWorkScreen() {
        // serviceId is whatever the last dashboard response set, and "" before any response has
        // been parsed.
        Intent i = new Intent(DashboardCrashCourseActivity.this, HomeAssignmentActivity.class);
        // The homework_or_worksheet extra picks which list HomeAssignmentActivity shows.
        // openWorksheetScreen sends the same keys with the worksheet values.
        i.putExtra("serviceId", homeworkServiceId);
        i.putExtra("batchId", batchId);
        i.putExtra("homework_or_worksheet", "homework");
        startActivity(i);
    }

    /*
    set Work sheet on touch
     */
    private void workSheet() {
        // Same purchase gate as homeWork, leading to the worksheet list instead.
        if (isBatchPurchase) {
            openWorksheetScreen();

        } else {
            ShowAccessexpirePopUp();
        }
    }

    /*
    open worksheet
     */
    private void openWorksheetScreen() {
        Intent i = new Intent(DashboardCrashCourseActivity.this, HomeAssignmentActivity.class);
        // worksheetServiceId, like the homework id, holds whatever the latest response with a
        // worksheets object set, and "" before any response has been parsed.
        i.putExtra("serviceId", worksheetServiceId);
        i.putExtra("batchId", batchId);
        i.putExtra("homework_or_worksheet", "worksheet");
        startActivity(i);
    }

    /**
     * Parses the dashboard JSON into the model and the session lists, fills the homework and
     * worksheet texts, and then draws the remaining sections. getJSONArray throws when
     * live_sessions, motivational_live_sessions, session_subject_list or recorded_subject_list is
     * missing. The catch at the end then skips the three drawing calls, but the lists and texts
     * parsed before the failure stay in place.
     */
    @Override
    public void onSuccess(String string) {

        Log.e("RESPONSE_DASHBOARD", string);
        // Fresh containers on every call, so a response that lacks an optional section leaves that
        // part of the new model at its default instead of carrying over the previous response's
        // data.
        crashCourseNewModel = new CrashCourseNewModel();
        upComingSessionList = new ArrayList<>();
        motivationSessionList = new ArrayList<>();
        DashboardPerformanceInfoModel dashboardPerformanceInfoModel = new DashboardPerformanceInfoModel();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(string);
            JSONArray jsonArrayForUpcomingClassSession, jsonArraySessionDetails;
            JSONObject jsonObjectPerformanceInfo, jsonObjectWorksheets, jsonObjectHomeworks;
            jsonArrayForUpcomingClassSession = jsonObject.getJSONArray("live_sessions");
            if (jsonArrayForUpcomingClassSession != null && jsonArrayForUpcomingClassSession.length() > 0) {
                for (int i = 0; i < jsonArrayForUpcomingClassSession.length(); i++) {
                    // Each array entry becomes an OnlineClasses. optString returns "" for a
                    // missing key, so absent fields are stored as empty strings rather than null.
                    JSONObject jsonObjectUpcomingClass = jsonArrayForUpcomingClassSession.optJSONObject(i);
                    OnlineClasses onlineClasses = new OnlineClasses();
                    onlineClasses.setSubject_id(jsonObjectUpcomingClass.optString("subject_id"));
                    onlineClasses.setSubject_name(jsonObjectUpcomingClass.optString("subject_name"));
                    onlineClasses.setColor(jsonObjectUpcomingClass.optString("color"));
                    onlineClasses.setMaster_class_id(jsonObjectUpcomingClass.optString("master_class_id"));
                    onlineClasses.setTitle(jsonObjectUpcomingClass.optString("title"));
                    // When PPUConstants.IS_JEE_UAE is set, every time string (session date_time,
                    // current_server_time and doubt date_time, in both session lists) goes through
                    // ConvertTimeZone.changeTimeZone before it is stored.
                    if (PPUConstants.IS_JEE_UAE) {
                        onlineClasses.setDate_time(ConvertTimeZone.changeTimeZone(jsonObjectUpcomingClass.optString("date_time")));
                    } else {
                        onlineClasses.setDate_time(jsonObjectUpcomingClass.optString("date_time"));
                    }

                    onlineClasses.setDuration(jsonObjectUpcomingClass.optString("duration"));
                    onlineClasses.setFaculty_name(jsonObjectUpcomingClass.optString("faculty_name"));
                    onlineClasses.setFaculty_code(jsonObjectUpcomingClass.optString("faculty_code"));
                    onlineClasses.setPresenter_url(jsonObjectUpcomingClass.optString("presenter_url"));
                    onlineClasses.setRecording_url(jsonObjectUpcomingClass.optString("recording_url"));
                    onlineClasses.setVideo_source(jsonObjectUpcomingClass.optString("video_source"));
                    // These keys are set only when present, so the model keeps its own default for
                    // them instead of receiving "".
                    if (jsonObjectUpcomingClass.has("video_id")) {
                        onlineClasses.setVideo_id(jsonObjectUpcomingClass.optString("video_id"));
                    }
                    if (jsonObjectUpcomingClass.has("youtube_url")) {
                        onlineClasses.setYoutube_url(jsonObjectUpcomingClass.optString("youtube_url"));
                    }
                    if (jsonObjectUpcomingClass.has("youtube_obs_key")) {
                        onlineClasses.setYoutube_obs_key(jsonObjectUpcomingClass.optString("youtube_obs_key"));
                    }
                    if (jsonObjectUpcomingClass.has("inhouse_student_url")) {
                        onlineClasses.setInhouse_student_url(jsonObjectUpcomingClass.optString("inhouse_student_url"));
                    }
                    if (jsonObjectUpcomingClass.has("inhouse_teacher_url")) {
                        onlineClasses.setInhouse_teacher_url(jsonObjectUpcomingClass.optString("inhouse_teacher_url"));
                    }
                    onlineClasses.setSession_icon(jsonObjectUpcomingClass.optString("icon"));
                    if (PPUConstants.IS_JEE_UAE) {
                        onlineClasses.setCurrent_server_time(ConvertTimeZone.changeTimeZone(jsonObjectUpcomingClass.optString("current_server_time")));
                    } else {
                        onlineClasses.setCurrent_server_time(jsonObjectUpcomingClass.optString("current_server_time"));
                    }
                    onlineClasses.setAlarm_status(jsonObjectUpcomingClass.optString("alarm_status"));
                    onlineClasses.setSession_type(jsonObjectUpcomingClass.optString("session_type"));
                    onlineClasses.setSession_id(jsonObjectUpcomingClass.optString("session_id"));
                    onlineClasses.setLecture_path(jsonObjectUpcomingClass.optString("lecture_path"));
                    onlineClasses.setLanguage_id(jsonObjectUpcomingClass.optString("language_id"));
                    onlineClasses.setLanguage_name(jsonObjectUpcomingClass.optString("language_name"));
                    // session_detail is optional. When it is absent, no doubt list is set on the
                    // session at all, rather than an empty one.
                    jsonArraySessionDetails = jsonObjectUpcomingClass.optJSONArray("session_detail");
                    if (jsonArraySessionDetails != null) {
                        ArrayList<SessionDetailsModel> sessionDetailsModelArrayList = new ArrayList<>();
                        for (int j = 0; j < jsonArraySessionDetails.length(); j++) {
                            JSONObject jsonObjectSessionDetails = jsonArraySessionDetails.optJSONObject(j);
                            SessionDetailsModel sessionDetailsModel = new SessionDetailsModel();
                            sessionDetailsModel.setQuestion_text(jsonObjectSessionDetails.optString("question_text"));
                            sessionDetailsModel.setDoubt_id(jsonObjectSessionDetails.optString("doubt_id"));
                            if (PPUConstants.IS_JEE_UAE) {
                                sessionDetailsModel.setDate_time(ConvertTimeZone.changeTimeZone(jsonObjectSessionDetails.optString("date_time")));
                            } else {
                                sessionDetailsModel.setDate_time(jsonObjectSessionDetails.optString("date_time"));
                            }

                            sessionDetailsModel.setImage_url(jsonObjectSessionDetails.optString("image_url"));
                            sessionDetailsModel.setAsked_by(jsonObjectSessionDetails.optString("asked_by"));
                            sessionDetailsModelArrayList.add(sessionDetailsModel);
                        }
                        onlineClasses.setSessionDetailsModelArrayList(sessionDetailsModelArrayList);
                    }
                    upComingSessionList.add(onlineClasses);
                }
            }

            // for getting motivation sessions
            jsonArrayForUpcomingClassSession = jsonObject.getJSONArray("motivational_live_sessions");
            if (jsonArrayForUpcomingClassSession != null && jsonArrayForUpcomingClassSession.length() > 0) {
                for (int i = 0; i < jsonArrayForUpcomingClassSession.length(); i++) {
                    JSONObject jsonObjectUpcomingClass = jsonArrayForUpcomingClassSession.optJSONObject(i);
                    OnlineClasses onlineClasses = new OnlineClasses();
                    onlineClasses.setSubject_id(jsonObjectUpcomingClass.optString("subject_id"));
                    // Every motivational session shows the same fixed subject name, whatever
                    // subject_id the server sends.
                    onlineClasses.setSubject_name("Motivation Session");
                    onlineClasses.setColor(jsonObjectUpcomingClass.optString("color"));
                    onlineClasses.setMaster_class_id(jsonObjectUpcomingClass.optString("master_class_id"));
                    onlineClasses.setTitle(jsonObjectUpcomingClass.optString("title"));
                    onlineClasses.setLanguage_id(jsonObjectUpcomingClass.optString("language_id"));
                    onlineClasses.setLanguage_name(jsonObjectUpcomingClass.optString("language_name"));
                    if (PPUConstants.IS_JEE_UAE) {
                        onlineClasses.setDate_time(ConvertTimeZone.changeTimeZone(jsonObjectUpcomingClass.optString("date_time")));
                    } else {
                        onlineClasses.setDate_time(jsonObjectUpcomingClass.optString("date_time"));
                    }

                    onlineClasses.setDuration(jsonObjectUpcomingClass.optString("duration"));
                    onlineClasses.setFaculty_name(jsonObjectUpcomingClass.optString("faculty_name"));
                    onlineClasses.setFaculty_code(jsonObjectUpcomingClass.optString("faculty_code"));
                    if (jsonObjectUpcomingClass.has("video_source")) {
                        onlineClasses.setVideo_source(jsonObjectUpcomingClass.optString("video_source"));
                    } else {
                        onlineClasses.setVideo_source("1");
                    }
                    if (jsonObjectUpcomingClass.has("video_id")) {
                        onlineClasses.setVideo_id(jsonObjectUpcomingClass.optString("video_id"));
                    }
                    if (jsonObjectUpcomingClass.has("youtube_url")) {
                        onlineClasses.setYoutube_url(jsonObjectUpcomingClass.optString("youtube_url"));
                    }
                    if (jsonObjectUpcomingClass.has("youtube_obs_key")) {
                        onlineClasses.setYoutube_obs_key(jsonObjectUpcomingClass.optString("youtube_obs_key"));
                    }
                    if (jsonObjectUpcomingClass.has("inhouse_student_url")) {
                        onlineClasses.setInhouse_student_url(jsonObjectUpcomingClass.optString("inhouse_student_url"));
                    }
                    onlineClasses.setLecture_path(jsonObjectUpcomingClass.optString("lecture_path"));
                    onlineClasses.setPresenter_url(jsonObjectUpcomingClass.optString("presenter_url"));
                    onlineClasses.setRecording_url(jsonObjectUpcomingClass.optString("recording_url"));
                    onlineClasses.setSession_icon(jsonObjectUpcomingClass.optString("icon"));
                    if (PPUConstants.IS_JEE_UAE) {
                        onlineClasses.setCurrent_server_time(ConvertTimeZone.changeTimeZone(jsonObjectUpcomingClass.optString("current_server_time")));
                    } else {
                        onlineClasses.setCurrent_server_time(jsonObjectUpcomingClass.optString("current_server_time"));
                    }
                    onlineClasses.setAlarm_status(jsonObjectUpcomingClass.optString("alarm_status"));
                    onlineClasses.setSession_type(jsonObjectUpcomingClass.optString("session_type"));
                    onlineClasses.setSession_id(jsonObjectUpcomingClass.optString("session_id"));
                    jsonArraySessionDetails = jsonObjectUpcomingClass.optJSONArray("session_detail");
                    if (jsonArraySessionDetails != null) {
                        ArrayList<SessionDetailsModel> sessionDetailsModelArrayList = new ArrayList<>();
                        for (int j = 0; j < jsonArraySessionDetails.length(); j++) {
                            JSONObject jsonObjectSessionDetails = jsonArraySessionDetails.optJSONObject(j);
                            SessionDetailsModel sessionDetailsModel = new SessionDetailsModel();
                            sessionDetailsModel.setQuestion_text(jsonObjectSessionDetails.optString("question_text"));
                            sessionDetailsModel.setDoubt_id(jsonObjectSessionDetails.optString("doubt_id"));
                            if (PPUConstants.IS_JEE_UAE) {
                                sessionDetailsModel.setDate_time(ConvertTimeZone.changeTimeZone(jsonObjectSessionDetails.optString("date_time")));
                            } else {
                                sessionDetailsModel.setDate_time(jsonObjectSessionDetails.optString("date_time"));
                            }
                            sessionDetailsModel.setImage_url(jsonObjectSessionDetails.optString("image_url"));
                            sessionDetailsModel.setAsked_by(jsonObjectSessionDetails.optString("asked_by"));
                            sessionDetailsModelArrayList.add(sessionDetailsModel);
                        }
                        onlineClasses.setSessionDetailsModelArrayList(sessionDetailsModelArrayList);
                    }
                    motivationSessionList.add(onlineClasses);
                }
            }

            // The weekly test is parsed only from a present, non-empty object. Otherwise the
            // model's weekly test info stays null and setWeeklyTest returns early. Every value is
            // kept as a string; setWeeklyTest later interprets start_timer_sec, end_timer_sec and
            // the dates.
            JSONObject jsonObjectForWeeklyTestInfo = jsonObject.optJSONObject("weekly_test_info");
            if (jsonObjectForWeeklyTestInfo != null && jsonObjectForWeeklyTestInfo.length() > 0) {
                CrashCourseChapterTestModel crashCourseChapterTestModel = new CrashCourseChapterTestModel();
                crashCourseChapterTestModel.setComponent_id(jsonObjectForWeeklyTestInfo.optString("component_id"));
                crashCourseChapterTestModel.setComponent_name(jsonObjectForWeeklyTestInfo.optString("component_name"));
                crashCourseChapterTestModel.setComponent_tagline(jsonObjectForWeeklyTestInfo.optString("component_tagline"));
                crashCourseChapterTestModel.setStart_timer_sec(jsonObjectForWeeklyTestInfo.optString("start_timer_sec"));
                crashCourseChapterTestModel.setEnd_timer_sec(jsonObjectForWeeklyTestInfo.optString("end_timer_sec"));
                crashCourseChapterTestModel.setPaper_name(jsonObjectForWeeklyTestInfo.optString("paper_name"));
                crashCourseChapterTestModel.setAssign_auto_id(jsonObjectForWeeklyTestInfo.optString("assign_auto_id"));
                crashCourseChapterTestModel.setTest_paper_id(jsonObjectForWeeklyTestInfo.optString("test_paper_id"));
                crashCourseChapterTestModel.setPaper_duration(jsonObjectForWeeklyTestInfo.optString("paper_duration"));
                crashCourseChapterTestModel.setCurrentTime(jsonObjectForWeeklyTestInfo.optString("currentTime"));
                crashCourseChapterTestModel.setStart_date(jsonObjectForWeeklyTestInfo.optString("start_date"));
                crashCourseChapterTestModel.setEnd_date(jsonObjectForWeeklyTestInfo.optString("end_date"));
                crashCourseNewModel.setWeekly_test_info(crashCourseChapterTestModel);
            }

            // The same variable is reused for the subject array. This list is handed to both
            // SessionAdapter instances alongside the sessions.
            jsonArrayForUpcomingClassSession = jsonObject.getJSONArray("session_subject_list");
            ArrayList<SubjectListModel> subjectListModelArrayList = new ArrayList<>();
            if (jsonArrayForUpcomingClassSession != null && jsonArrayForUpcomingClassSession.length() > 0) {
                for (int i = 0; i < jsonArrayForUpcomingClassSession.length(); i++) {
                    // Uses getJSONObject, so a non-object entry throws and, through the outer
                    // catch, stops the rest of the parse.
                    JSONObject jsonObjectCurrentSubject = jsonArrayForUpcomingClassSession.getJSONObject(i);
                    SubjectListModel model = new SubjectListModel();
                    model.setSubjectId(jsonObjectCurrentSubject.optString("subject_id"));
                    model.setSubjectName(jsonObjectCurrentSubject.optString("subject_name"));
                    model.setSubjectIcon(jsonObjectCurrentSubject.optString("subject_icon"));
                    model.setColorCode(jsonObjectCurrentSubject.optString("color_code"));
                    subjectListModelArrayList.add(model);
                }
            }
            crashCourseNewModel.setSession_subject_list(subjectListModelArrayList);


            // The recorded subjects drive setPracticingSubject: three or fewer go into fixed
            // slots, more go into the horizontal list.
            jsonArrayForUpcomingClassSession = jsonObject.getJSONArray("recorded_subject_list");
            ArrayList<SubjectListModel> recordedsubjectListModelArrayList = new ArrayList<>();
            if (jsonArrayForUpcomingClassSession != null && jsonArrayForUpcomingClassSession.length() > 0) {
                for (int i = 0; i < jsonArrayForUpcomingClassSession.length(); i++) {
                    JSONObject jsonObjectCurrentSubject = jsonArrayForUpcomingClassSession.getJSONObject(i);
                    SubjectListModel model = new SubjectListModel();
                    model.setSubjectId(jsonObjectCurrentSubject.optString("subject_id"));
                    model.setSubjectName(jsonObjectCurrentSubject.optString("subject_name"));
                    model.setSubjectIcon(jsonObjectCurrentSubject.optString("subject_icon"));
                    model.setColorCode(jsonObjectCurrentSubject.optString("color_code"));
                    recordedsubjectListModelArrayList.add(model);
                }
            }
            crashCourseNewModel.setRecorded_subject_list(recordedsubjectListModelArrayList);

            // The performance model is always attached to crashCourseNewModel. Without
            // performance_info it is an empty instance, and the weekly test click forwards it in
            // that state.
            jsonObjectPerformanceInfo = jsonObject.optJSONObject("performance_info");
            if (jsonObjectPerformanceInfo != null) {
                dashboardPerformanceInfoModel.setTotal_test_attempted(jsonObjectPerformanceInfo.optString("total_test_attempted"));
                dashboardPerformanceInfoModel.setTotal_Average_percentage(jsonObjectPerformanceInfo.optString("total_average_percentage"));
                dashboardPerformanceInfoModel.setPercentage_title(jsonObjectPerformanceInfo.optString("percentage_title"));

                JSONArray jsonArraySubjectInfo = jsonObjectPerformanceInfo.optJSONArray("subjects_performance_info");
                if (jsonArraySubjectInfo != null && jsonArraySubjectInfo.length() > 0) {
                    ArrayList<DashboardSubjectPerformanceInfo> subject_infos_list = new ArrayList<>();
                    JSONObject jsonObjectCurrentSubject;
                    for (int i = 0; i < jsonArraySubjectInfo.length(); i++) {
                        jsonObjectCurrentSubject = jsonArraySubjectInfo.getJSONObject(i);
                        DashboardSubjectPerformanceInfo subject = new DashboardSubjectPerformanceInfo();
                        subject.setSubject_id(jsonObjectCurrentSubject.optString("subject_id"));
                        subject.setSubject_name(jsonObjectCurrentSubject.optString("subject_name"));
                        subject.setSubject_icon(jsonObjectCurrentSubject.optString("subject_icon"));
                        subject.setSubject_Percentage(jsonObjectCurrentSubject.optString("subject_percentage"));
                        // The colour code is trimmed because it is stored for display, where
                        // surrounding whitespace would get in the way of parsing it.
                        subject.setSubject_color(jsonObjectCurrentSubject.optString("color_code").trim());
                        subject.setImprove_message(jsonObjectCurrentSubject.optString("improve_message"));
                        subject.setImprove_status(jsonObjectCurrentSubject.optString("improve_status"));
                        JSONArray jsonArrayImprovedAreas = jsonObjectCurrentSubject.optJSONArray("improve_area");
                        // Improvement areas are attached only when the array is non-empty, so a
                        // subject without any keeps the model's default list.
                        if (jsonArrayImprovedAreas != null && jsonArrayImprovedAreas.length() > 0) {
                            ArrayList<DashboardImprovementArea> modelImprovementAreas_list = new ArrayList<>();
                            JSONObject jsonObjectImprovedArea;
                            for (int j = 0; j < jsonArrayImprovedAreas.length(); j++) {
                                jsonObjectImprovedArea = jsonArrayImprovedAreas.optJSONObject(j);
                                DashboardImprovementArea modelImprovementAreas = new DashboardImprovementArea();
                                modelImprovementAreas.setChapter_id(jsonObjectImprovedArea.optString("chapter_id"));
                                modelImprovementAreas.setChapter_Name(jsonObjectImprovedArea.optString("chapter_name"));
                                modelImprovementAreas_list.add(modelImprovementAreas);
                            }
                            subject.setModelImprovementAreas_list(modelImprovementAreas_list);
                        }
                        subject_infos_list.add(subject);
                    }
                    dashboardPerformanceInfoModel.setSubject_performance_infos_list(subject_infos_list);
                }
            }
            crashCourseNewModel.setDashboardPerformanceInfoModel(dashboardPerformanceInfoModel);

            // The worksheet card is updated only when the object is present; otherwise the text
            // and badge keep their previous state.
            jsonObjectWorksheets = jsonObject.optJSONObject("worksheets");
            if (jsonObjectWorksheets != null) {
                String total_assigned_worksheets = jsonObjectWorksheets.optString("total_assigned_worksheets");
                String submitted_worksheets = jsonObjectWorksheets.optString("submitted_worksheets");
                String pending_worksheets = jsonObjectWorksheets.optString("pending_worksheets");
                String isnew_worksheets = jsonObjectWorksheets.optString("isnew_worksheets");
                worksheetServiceId = jsonObjectWorksheets.optString("service_id_worksheets");
                // Submitted "3" and pending "2" give "<b>3 </b>" + submitted + ", <b>2 </b>" +
                // pending_submissions_txt, with both counts rendered in bold by Html.fromHtml.
                String formattedTxt = "<b>" + submitted_worksheets + " </b>" + LanguageConstants.submitted + ", <b>" + pending_worksheets + " </b>" + LanguageConstants.pending_submissions_txt;
                txt_worksheet.setText(Html.fromHtml(formattedTxt));
                // The new badge appears only for "1" (case-insensitive). An empty value, or any
                // other value, hides it.
                if (isnew_worksheets != null && !isnew_worksheets.isEmpty()) {
                    if (isnew_worksheets.equalsIgnoreCase("1")) {
                        worksheet_new_img.setVisibility(View.VISIBLE);
                    } else {
                        worksheet_new_img.setVisibility(View.GONE);
                    }
                } else
                    worksheet_new_img.setVisibility(View.GONE);
            }

            /*
            code for home work
             */
            jsonObjectHomeworks = jsonObject.optJSONObject("home_works");
            // The homework card mirrors the worksheet card: counts text, service id and new badge,
            // updated only when home_works is present.
            if (jsonObjectHomeworks != null) {
                String total_assigned_homeworks = jsonObjectHomeworks.optString("total_assigned_homeworks");
                String submitted_homeworks = jsonObjectHomeworks.optString("submitted_homeworks");
                String pending_homeworks = jsonObjectHomeworks.optString("pending_homeworks");
                String isnew_homeworks = jsonObjectHomeworks.optString("isnew_homeworks");
                homeworkServiceId = jsonObjectHomeworks.optString("service_id_homeworks");
                String formattedTxt = "<b>" + submitted_homeworks + " </b>" + LanguageConstants.submitted + ", <b>" + pending_homeworks + " </b>" + LanguageConstants.pending_submissions_txt;
                txt_homework.setText(Html.fromHtml(formattedTxt));
                if (isnew_homeworks != null && !isnew_homeworks.isEmpty()) {
                    if (isnew_homeworks.equalsIgnoreCase("1")) {
                        homework_new_img.setVisibility(View.VISIBLE);
                    } else {
                        homework_new_img.setVisibility(View.GONE);
                    }
                } else
                    homework_new_img.setVisibility(View.GONE);
            }


            // These calls run only after every section above has parsed, because each one reads
            // the lists or model filled in this method.
            setUpcomingClasses();
            setPracticingSubject();
            setWeeklyTest();


        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Fills the two session carousels, hides the motivational header and list when there are no
     * motivational sessions, and shows the no-session placeholder only when both lists are empty.
     */
    private void setUpcomingClasses() {
        if (upComingSessionList.size() > 0) {
            no_live_session_layout.setVisibility(View.GONE);
            // The trailing flag is false here and true for the motivational adapter; that is the
            // only argument that differs between the two adapters.
            SessionAdapter sessionAdapter = new SessionAdapter(this, upComingSessionList, crashCourseNewModel.getSession_subject_list(), true, videoCategoryId, batchId, batchName, paperType, isBatchPurchase,false);
            live_session_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            live_session_recycler.setAdapter(sessionAdapter);
        }
        if (motivationSessionList.size() > 0) {
            no_live_session_layout.setVisibility(View.GONE);
            SessionAdapter motivationSessionAdapter = new SessionAdapter(this, motivationSessionList, crashCourseNewModel.getSession_subject_list(), true, videoCategoryId, batchId, batchName, paperType, isBatchPurchase,true);
            motivation_session_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            motivation_session_recycler.setAdapter(motivationSessionAdapter);
        } else {
            motivation_session_text.setVisibility(View.GONE);
            motivation_session_recycler.setVisibility(View.GONE);
        }
        // Example: 0 live and 2 motivational sessions keep the placeholder hidden, while 0 and 0
        // show it.
        if (motivationSessionList.size() == 0 && upComingSessionList.size() == 0) {
            no_live_session_layout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * <p>
     * Set Weekly test
     * </p>
     */
    private void setWeeklyTest() {

        // With no weekly test object in the response, the card's views are left exactly as they
        // were.
        if (crashCourseNewModel.getWeekly_test_info() == null)
            return;

        //weekly test object
        String start_date = crashCourseNewModel.getWeekly_test_info().getStart_date();
        String end_date = crashCourseNewModel.getWeekly_test_info().getEnd_date();
        String paper_name = crashCourseNewModel.getWeekly_test_info().getPaper_name();
        String currentTime = crashCourseNewModel.getWeekly_test_info().getCurrentTime();
        String start_timer_sec = crashCourseNewModel.getWeekly_test_info().getStart_timer_sec();
        String end_timer_sec = crashCourseNewModel.getWeekly_test_info().getEnd_timer_sec();
        //set start test object
        if (start_date != null && end_date != null && !start_date.isEmpty() && !end_date.isEmpty()) {
            paperTimeText.setVisibility(View.VISIBLE);
            try {
                paperTimeText.setText(Html.fromHtml(DateUtility.ModifiedUpcomingDateForCAFoundation(start_date, end_date)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else paperTimeText.setVisibility(View.GONE);
        // When the layout uses marquee ellipsizing, a TextView scrolls only while it is selected.
        paperTimeText.setSelected(true);
        // An empty paper name falls back to LanguageConstants.weekly_test_series.
        if (paper_name != null && paper_name.equalsIgnoreCase("")) {
            weeklyTestPaperName.setText(LanguageConstants.weekly_test_series);
        } else {
            weeklyTestPaperName.setText(paper_name);
        }

        // graceTime is the remaining test window in milliseconds. Example: end_date 90 minutes
        // after currentTime gives 5,400,000, which is what leftTestCountdown counts down. It stays
        // 0 when currentTime is empty or end_date is "".
        long graceTime = 0;
        if (currentTime != null && !currentTime.isEmpty() && !currentTime.equalsIgnoreCase("")) {
            long curTime = changeDateFormat(currentTime);
            if (!end_date.equalsIgnoreCase("")) {
                long endTime = changeDateFormat(end_date);
                graceTime = endTime - curTime;
            }
        }
        // start_timer_sec selects the card state. "0" means the test is open now; "-1" and "" ask
        // the server whether it was attempted; any other value must be a whole number of seconds,
        // because it goes to Long.parseLong.
        if (start_timer_sec != null && !start_timer_sec.isEmpty()) {
            switch (start_timer_sec) {
                // The test is open: show the remaining-window countdown straight away. No end
                // listener is set on this path.
                case "0":
                    startTestTimeLayout.setVisibility(View.GONE);
                    leftTestTimeLayout.setVisibility(View.VISIBLE);
                    txt_left_to_join.setText(LanguageConstants.left_to_join_txt);
                    paperTimeText.setVisibility(View.VISIBLE);
                    dateAnnounceSoonLayout.setVisibility(View.GONE);
                    testAttemptTextLayout.setVisibility(View.GONE);
                    leftTestCountdown.start(graceTime);
                    break;
                case "-1":
                case "":
                    //api call to check user attempted paper or not
                    manageUserPaperAttemptedStatus(graceTime, end_timer_sec, paper_name);
                    break;
                // The test has not opened yet. Example: "120" starts a 120,000 ms countdown; when
                // it ends, the remaining-window countdown starts with graceTime, which was
                // captured at this moment.
                default:
                    startTestTimeLayout.setVisibility(View.VISIBLE);
                    txtTime.setText(LanguageConstants.starts_in + ": ");
                    testAttemptTextLayout.setVisibility(View.GONE);
                    leftTestTimeLayout.setVisibility(View.GONE);
                    dateAnnounceSoonLayout.setVisibility(View.GONE);
                    startTestCountdown.start(Long.parseLong(start_timer_sec) * 1000);
                    final long finalGraceTime = graceTime;
                    startTestCountdown.setOnCountdownEndListener(cv -> {
                        startTestTimeLayout.setVisibility(View.GONE);
                        testAttemptTextLayout.setVisibility(View.GONE);
                        leftTestTimeLayout.setVisibility(View.VISIBLE);
                        txt_left_to_join.setText(LanguageConstants.left_to_join_txt);
                        leftTestCountdown.start(finalGraceTime);
                        // When the window also runs out, the announce-soon message replaces the
                        // countdown, and the paper name loses its drawable and click listener.
                        leftTestCountdown.setOnCountdownEndListener(dv -> {
                            leftTestTimeLayout.setVisibility(View.GONE);
                            testAttemptTextLayout.setVisibility(View.GONE);
                            dateAnnounceSoonLayout.setVisibility(View.VISIBLE);
                            weeklyTestPaperName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            weeklyTestPaperName.setOnClickListener(null);
                        });

                    });
                    break;
            }
        }
    }

    /**
     * <p>
     * Set Practicing Subjects
     * </p>
     */
    private void setPracticingSubject() {
        // Shows the recorded subjects: three or fewer in fixed tappable slots, more in a
        // horizontal RecyclerView. An empty list skips the whole block, leaving img_coming and the
        // slots as they were.
        if (crashCourseNewModel.getRecorded_subject_list() == null || crashCourseNewModel.getRecorded_subject_list().size() != 0) {
            img_coming.setVisibility(View.GONE);
            LinearLayout practicingSubjects = findViewById(R.id.practicing_subjects);
            View[] practicingSubjectsArray = new View[3];
            TextView[] tvSubNameArray = new TextView[3];
            ImageView[] civImgSubJects = new ImageView[3];
            int[] subIdArray = new int[]{R.id.subject_first, R.id.subject_second, R.id.subject_third};

            // The container and all three slots are hidden first, so a slot filled by an earlier
            // response does not stay visible after the count shrinks.
            practicingSubjects.setVisibility(View.GONE);

            for (int i = 0; i < 3; i++) {

                practicingSubjectsArray[i] = practicingSubjects.findViewById(subIdArray[i]);
                practicingSubjectsArray[i].setVisibility(View.GONE);

            }
            // Exactly size() slots are made visible, in list order: two subjects show slots one
            // and two, and slot three stays hidden.
            if (crashCourseNewModel.getRecorded_subject_list().size() <= 3) {
                practicingSubjects.setVisibility(View.VISIBLE);
                rv_recordedSubject.setVisibility(View.GONE);
                for (int i = 0; i < crashCourseNewModel.getRecorded_subject_list().size(); i++) {

                    practicingSubjectsArray[i] = practicingSubjects.findViewById(subIdArray[i]);
                    practicingSubjectsArray[i].setVisibility(View.VISIBLE);

                    // Each word is title-cased and followed by a space, and one-letter words are
                    // dropped. Example: "ORGANIC CHEMISTRY" becomes "Organic Chemistry " with a
                    // trailing space.
                    StringBuilder sPlitNameString = new StringBuilder();
                    String[] splitName = crashCourseNewModel.getRecorded_subject_list().get(i).getSubjectName().split(" ");
                    if (splitName != null) {
                        for (String s : splitName) {
                            if (s != null && s.length() > 1) {
                                String firstNameWord = s.substring(0, 1).toUpperCase();
                                String lastNameWord = s.substring(1).toLowerCase();
                                sPlitNameString.append(firstNameWord).append(lastNameWord).append(" ");
                            }
                        }
                    }
                    tvSubNameArray[i] = practicingSubjectsArray[i].findViewById(R.id.tv_test_name);
                    civImgSubJects[i] = practicingSubjectsArray[i].findViewById(R.id.civ_test_name);
                    tvSubNameArray[i].setText(sPlitNameString);


                    String subIcon = crashCourseNewModel.getRecorded_subject_list().get(i).getSubjectIcon();
                    // The icon is loaded only for a non-blank URL; otherwise the slot keeps
                    // whatever image it already had.
                    if (subIcon != null && !subIcon.trim().isEmpty()) {
                        Picasso.with(this)
                                .load(subIcon)
                                .into(civImgSubJects[i]);
                    }

                    // The loop index is copied into a local that the lambda can capture. The click
                    // reads the list at tap time, so it uses the model current when the tap
                    // happens.
                    int position = i;
                    practicingSubjectsArray[i].setOnClickListener(v -> startActivity(new Intent(DashboardCrashCourseActivity.this, RecordedSessionListActivity.class)
                            .putExtra("SubjectName", crashCourseNewModel.getRecorded_subject_list().get(position).getSubjectName())
                            .putExtra("subject_id_key", crashCourseNewModel.getRecorded_subject_list().get(position).getSubjectId())
                            .putExtra("color_code", crashCourseNewModel.getRecorded_subject_list().get(position).getColorCode())
                            .putExtra("batch_id_key", batchId)
                            .putExtra("video_category_id_key", videoCategoryId)
                            .putExtra("is_batch_purchase", isBatchPurchase)));

                }
            } else {
                // More than three subjects: the fixed slots stay hidden, and
                // CrashCourseRecordedSubjectAdapter shows every subject in a horizontal list.
                practicingSubjects.setVisibility(View.GONE);
                rv_recordedSubject.setVisibility(View.VISIBLE);
                CrashCourseRecordedSubjectAdapter crashCourseRecordedSubjectAdapter = new CrashCourseRecordedSubjectAdapter(this, crashCourseNewModel.getRecorded_subject_list(), videoCategoryId, isBatchPurchase,batchId);
                rv_recordedSubject.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                rv_recordedSubject.setAdapter(crashCourseRecordedSubjectAdapter);
            }

        }
    }


    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default locale and time zone and returns epoch
     * milliseconds. It returns 0 for null, empty or unparsable input. setWeeklyTest subtracts two
     * results, so both strings must be in this same format.
     */
    private long changeDateFormat(String time) {
        if (time != null && !time.isEmpty()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date dateStart = null;
            try {
                dateStart = simpleDateFormat.parse(time);
                return dateStart.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }


    /**
     * <p>
     * Checks, through an API call, whether the user attempted the
     * last uploaded scheduled weekly test.
     * </p>
     */
    private void manageUserPaperAttemptedStatus(final long graceTime, String end_timer_sec, String paper_name) {
        // Decides the card state when start_timer_sec is "-1" or "". Offline, only an
        // internet-problem toast is shown. An end_timer_sec of "-1" shows announce-soon without
        // any request. Otherwise an upcoming_paper_list POST decides between the remaining-window
        // countdown and the attempted message.
        if (CheckConnection.checkingMyNetworkConncetion(this)) {
            if (end_timer_sec.equalsIgnoreCase("-1")) {
                startTestTimeLayout.setVisibility(View.GONE);
                leftTestTimeLayout.setVisibility(View.GONE);
                testAttemptTextLayout.setVisibility(View.GONE);
                dateAnnounceSoonLayout.setVisibility(View.VISIBLE);
                weeklyTestPaperName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                weeklyTestPaperName.setOnClickListener(null);
                return;
            }
            // The body comes from upcomingWeeklyTestJsonToPost. A null or empty response leaves
            // the card unchanged.
            new GetDataFromPostAPI(this, PPUConstants.COMMON_BASE_URL, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return upcomingWeeklyTestJsonToPost("upcoming_paper_list").toString();
                }

                @Override
                public void onPostExecute(String response) {
                    if (response != null && !response.isEmpty()) {
                        try {
                            Log.d("UPCOMING_LIST_DATA", response);
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.optString("status");
                            txt_left_to_join.setText(LanguageConstants.left_to_join_txt);
                            // Status "0" shows the attempted message and hides both countdowns,
                            // the announce-soon layout and the date text.
                            if (status.equalsIgnoreCase("0")) {
                                startTestTimeLayout.setVisibility(View.GONE);
                                leftTestTimeLayout.setVisibility(View.GONE);
                                dateAnnounceSoonLayout.setVisibility(View.GONE);
                                paperTimeText.setVisibility(View.GONE);
                                txt_weekly_test_attempted.setText(LanguageConstants.test_attemted_txt);
                                testAttemptTextLayout.setVisibility(View.VISIBLE);
                            } else {
                                String paperName = "";
                                JSONArray jsonArray = jsonObject.optJSONArray("upcoming_test");
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    // Only the first upcoming test is compared, by name and
                                    // ignoring case, with the dashboard's paper_name. A match
                                    // means the test is still open, so the grace countdown runs;
                                    // any other name, or an empty array, shows the attempted
                                    // message.
                                    paperName = jsonArray.optJSONObject(0).optString("paper_name");
                                    if (paperName.equalsIgnoreCase(paper_name)) {
                                        startTestTimeLayout.setVisibility(View.GONE);
                                        leftTestTimeLayout.setVisibility(View.VISIBLE);
                                        txt_left_to_join.setText(LanguageConstants.left_to_join_txt);
                                        dateAnnounceSoonLayout.setVisibility(View.GONE);
                                        paperTimeText.setVisibility(View.VISIBLE);
                                        testAttemptTextLayout.setVisibility(View.GONE);
                                        leftTestCountdown.start(graceTime);
                                        // When the grace countdown ends, the card switches to
                                        // announce-soon, the date text is hidden, and the paper
                                        // name is no longer clickable.
                                        leftTestCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                            @Override
                                            public void onEnd(CountdownView cv) {
                                                startTestTimeLayout.setVisibility(View.GONE);
                                                leftTestTimeLayout.setVisibility(View.GONE);
                                                testAttemptTextLayout.setVisibility(View.GONE);
                                                dateAnnounceSoonLayout.setVisibility(View.VISIBLE);
                                                paperTimeText.setVisibility(View.GONE);
                                                weeklyTestPaperName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                                weeklyTestPaperName.setOnClickListener(null);
                                            }
                                        });
                                    } else {
                                        txt_weekly_test_attempted.setText(LanguageConstants.test_attemted_txt);
                                        testAttemptTextLayout.setVisibility(View.VISIBLE);
                                        dateAnnounceSoonLayout.setVisibility(View.GONE);
                                        paperTimeText.setVisibility(View.GONE);
                                        leftTestTimeLayout.setVisibility(View.GONE);
                                    }
                                } else {
                                    startTestTimeLayout.setVisibility(View.GONE);
                                    txt_weekly_test_attempted.setText(LanguageConstants.test_attemted_txt);
                                    testAttemptTextLayout.setVisibility(View.VISIBLE);
                                    dateAnnounceSoonLayout.setVisibility(View.GONE);
                                    paperTimeText.setVisibility(View.GONE);
                                    leftTestTimeLayout.setVisibility(View.GONE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else
            Custom_Toast.sucess_pop_up(this, LanguageConstants.internet_problem, 5, 0);
    }

    /**
     * <p>
     * Post json
     * </p>
     */
    private JSONObject upcomingWeeklyTestJsonToPost(String action) {
        // Preference values default to "" when the user data is missing, and those empty strings
        // still go into both the checksum and the body.
        String userClassId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        String userBoardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        String userId = pref.getString(PPUConstants.USERID, "");
        int userCourseID = SharedPrefrences.getUserCourseID(this);
        // The checksum covers user id, student_type, board, class, action, paperType, course id,
        // PPUConstants.COMMON_SALT and a fixed literal, joined by ":" in this order. Changing any
        // part or the order changes the digest. batchId goes into the body but not into this
        // string.
        String checksumInput = userId
                + ":" + PPUConstants.student_type
                + ":" + userBoardId
                + ":" + userClassId
                + ":" + action
                + ":" + paperType
                + ":" + userCourseID
                + ":" + PPUConstants.COMMON_SALT
                + ":" + "CHECKSUM_SECRET_PLACEHOLDER";
        // The whole string is upper-cased before WebUtils.getMD5EncryptedString hashes it, so the
        // case of the ids and of the action does not affect the digest.
        String checksum = WebUtils.getMD5EncryptedString(checksumInput.toUpperCase());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("student_type", PPUConstants.student_type);
            jsonObject.put("board_id", userBoardId);
            jsonObject.put("class_id", userClassId);
            jsonObject.put("course_flag", userCourseID);
            // action is the parameter, always "upcoming_paper_list" as the only caller passes it.
            // course_planner_id carries the batch id.
            jsonObject.put("action", action);
            jsonObject.put("course_planner_id", batchId);
            jsonObject.put("paper_type", paperType);
            jsonObject.put("checksum", checksum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sizes the header image, makes the status bar transparent so the layout draws behind it, and
     * installs a scroll listener that swaps the header and back button for a gradient toolbar.
     */
    private void setToolbar() {
        RelativeLayout rvToolbar = findViewById(R.id.toolbar);
        NestedScrollView nestedScroll = findViewById(R.id.nestedScrollViewSubject);
        nestedScroll.scrollTo(0, 0);


        // header image height depends on screen resolution
        ImageView img = findViewById(R.id.header_bg);
        // Example: a getScreenResolution value of 1500 falls in the middle band and gives a header
        // height of 620.
        if (StaticUtilCommon.getScreenResolution(this) < 1400) {
            img.getLayoutParams().height = 450;
        } else if (StaticUtilCommon.getScreenResolution(this) >= 1400 && StaticUtilCommon.getScreenResolution(this) < 1920) {
            img.getLayoutParams().height = 620;
        } else if (StaticUtilCommon.getScreenResolution(this) >= 1920) {
            img.getLayoutParams().height = 650;
        } else {
            img.getLayoutParams().height = 620;
        }

        // transparent status bar, drawn behind the layout
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            // LAYOUT_STABLE together with LAYOUT_FULLSCREEN puts the layout under the status bar
            // without resizing it when the bar's visibility changes.
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        nestedScroll.scrollTo(0, 0);
        // Scroll bands: scrollY up to 5 shows the header and back button and hides the toolbar; 6
        // to 299 shows the toolbar with the blue shade at 50% alpha; 300 and above uses 90% alpha.
        // Example: scrollY 150 uses drawable1.
        nestedScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            colorForGradient = Color.parseColor("#FB8D0A");

            if (scrollY > 5 && scrollY < 300) {
                rvToolbar.setVisibility(View.VISIBLE);
                back_img_btn.setVisibility(View.GONE);
                course_header.setVisibility(View.GONE);
                if (colorForGradient == 0)
                    drawable1 = new GradientDrawable(
                            GradientDrawable.Orientation.RIGHT_LEFT,
                            new int[]{
                                    getResources().getColor(R.color.green_shade),
                                    ColorGradientRuntime.getColorWithAlpha(getResources().getColor(R.color.blue_shade), 0.5f)
                            });
                else
                    drawable1 = new GradientDrawable(
                            GradientDrawable.Orientation.RIGHT_LEFT,
                            new int[]{
                                    getResources().getColor(R.color.green_shade),
                                    ColorGradientRuntime.getColorWithAlpha(getResources().getColor(R.color.blue_shade), 0.5f),
                            });

                rvToolbar.setBackgroundDrawable(drawable1);
            } else if (scrollY >= 300) {
                rvToolbar.setVisibility(View.VISIBLE);
                back_img_btn.setVisibility(View.GONE);
                course_header.setVisibility(View.GONE);
                if (colorForGradient == 0) {

                    drawable2 = new GradientDrawable(
                            GradientDrawable.Orientation.RIGHT_LEFT,
                            new int[]{
                                    getResources().getColor(R.color.green_shade),
                                    ColorGradientRuntime.getColorWithAlpha(getResources().getColor(R.color.blue_shade), 0.9f)
                            });
                } else {
                    drawable2 = new GradientDrawable(
                            GradientDrawable.Orientation.RIGHT_LEFT,
                            new int[]{
                                    getResources().getColor(R.color.green_shade),
                                    ColorGradientRuntime.getColorWithAlpha(getResources().getColor(R.color.blue_shade), 0.9f),
                            });

                }
                rvToolbar.setBackgroundDrawable(drawable2);
            } else {
                rvToolbar.setVisibility(View.GONE);
                back_img_btn.setVisibility(View.VISIBLE);
                course_header.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Sets or clears the given bits in the window flags and writes the attributes back. Example:
     * bits FLAG_TRANSLUCENT_STATUS with on false keeps every other flag and removes only that bit.
     */
    private void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Popup shown when homework or worksheets are opened for an unpurchased batch. Its message
     * depends on paperType; "Buy" opens BuyPackageActivity.
     */
    private void ShowAccessexpirePopUp() {
        final Dialog dialog_premimum;
        if (Device_info.isTablet(DashboardCrashCourseActivity.this))
            dialog_premimum = new Dialog(DashboardCrashCourseActivity.this, R.style.Instruction_Dialog_tab2);
        else
            dialog_premimum = new Dialog(DashboardCrashCourseActivity.this, R.style.Dialog_pre);
        if (dialog_premimum.getWindow() != null) {
            dialog_premimum.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        View dialogView = LayoutInflater.from(DashboardCrashCourseActivity.this).inflate(R.layout.dialog_premimum_number, null);
        dialog_premimum.setContentView(dialogView);
        // A tap outside does not close it; only the cancel icon or the buy button dismisses it.
        dialog_premimum.setCanceledOnTouchOutside(false);
        Button btn_buynow = dialog_premimum.findViewById(R.id.btn_buynow);
        ImageView cancel = dialog_premimum.findViewById(R.id.cancel_premimum_dialog);
        ImageView image_dialog = dialog_premimum.findViewById(R.id.im_images_sub);
        image_dialog.setImageResource(R.drawable.buy_pkg);
        btn_buynow.setText(LanguageConstants.buy_packages);
        final UtilCommon utilCommon = new UtilCommon(this);
        // Only paperType "26" and "24" get a specific message; any other value keeps the layout's
        // default text. paperType must be non-null here.
        if (paperType.equalsIgnoreCase("26"))
            ((TextView) dialog_premimum.findViewById(R.id.text_meassage)).setText(LanguageConstants.long_subscribe_crash_course_neet);
        else if (paperType.equalsIgnoreCase("24"))
            ((TextView) dialog_premimum.findViewById(R.id.text_meassage)).setText(LanguageConstants.subscribe_crash_course_neet);

        final Dialog finalDialog_premimum = dialog_premimum;
        btn_buynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is cancelled before BuyPackageActivity starts, so it is gone when the
                // user comes back.
                utilCommon.cancelDialog(finalDialog_premimum);
                startActivity(new Intent(DashboardCrashCourseActivity.this, BuyPackageActivity.class));
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utilCommon.cancelDialog(finalDialog_premimum);
            }
        });
        dialog_premimum.show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Dashboard data is requested again on every resume, so returning from homework,
        // worksheets or a test refreshes the counts and the weekly test card.
        new GetCrashCourseDashboardData(this, this, paperType, batchId);
        // Redraws the batch start date and language and re-runs the switch-batch check, which may
        // change redirect_to_batch after a switch made elsewhere.
        switchBatchDisplaycase();

        // The survey check runs only when both survey flags are on and a session id exists. It
        // also needs a "liveclas_event" entry in PPUConstants.surveyListHashMap; without that
        // entry nothing is requested.
        if (PPUConstants.SURVEY_MONKEY_SESSION_SHOW_WEBGATE && PPUConstants.SURVEY_MONKEY_SESSION_SHOW_CASE && PPUConstants.SURVEY_MONKEY_SESSION_ID != null && !PPUConstants.SURVEY_MONKEY_SESSION_ID.isEmpty()) {
            ServeyModelAction surveyModelAction = PPUConstants.surveyListHashMap.get("liveclas_event");
            if (surveyModelAction != null) {
                new CheckDisplayStatusOfSurvey(this, String.valueOf(surveyModelAction.getSurvey_event_id()), PPUConstants.SURVEY_MONKEY_SESSION_ID, new SurveyListener() {
                    @Override
                    public void itemListener(boolean isDisplay, String surveyModel) {
                        if (isDisplay) {
                            // The bottom sheet cannot be dismissed by the user, so only its own
                            // actions close it.
                            SurveyActionBottomSheet surveyActionBottomSheet = new SurveyActionBottomSheet(DashboardCrashCourseActivity.this, surveyModelAction, surveyModel);
                            surveyActionBottomSheet.show(getSupportFragmentManager(), surveyActionBottomSheet.getTag());
                            surveyActionBottomSheet.setCancelable(false);
                        }
                    }
                }).execute();
            }
        }
    }

    @Override
    public void handleBatchScheduleApiResponse(BatchScheduleResponse batchScheduleResponse) {
        // A non-null schedule opens the calendar screen with that schedule; a null one only shows
        // a generic retry toast.
        if (batchScheduleResponse != null) {
            Intent intent = new Intent(this, SchoolAtHomeCalendarActivity.class);
            intent.putExtra("BatchScheduleResponse", batchScheduleResponse);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        } else {
            Toast.makeText(this, "Something went wrong! Please try again.", Toast.LENGTH_LONG).show();
        }
    }

    private void display_batch_count_exceed() {
        // The sheet can be dismissed by the user. It is shown whenever redirect_to_batch is false
        // at the time of a switch-batch tap.
        CountExceedBottomSheet countExceedBottomSheet = new CountExceedBottomSheet(DashboardCrashCourseActivity.this);
        countExceedBottomSheet.show(getSupportFragmentManager(), countExceedBottomSheet.getTag());
        countExceedBottomSheet.setCancelable(true);
    }

    private void switchBatchDisplaycase() {
        try {
            // this.batchStartDate is needed because the local variable shadows the field. A
            // ParseException from DateUtility leaves the previous text in place.
            String batchStartDate = "<b>Start Date : </b>" + DateUtility.crashCourseDayWithDate(this.batchStartDate);
            txt_batch_start_date.setText(Html.fromHtml(batchStartDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Here too the local variable shadows the field; a null batchLanguage is shown as the text
        // "null".
        String batchLanguage = "<b>Batch Type : </b>" + this.batchLanguage;
        txt_batch_language_class.setText(Html.fromHtml(batchLanguage));
        /*
        Calling method for displaying switch batch button logically
         */
        batchDisplay();
    }
    /*
    Method to display hide Switch Batch button dynamically based on logic
     */
    private void batchDisplay() {
        // GetBatchCountTask runs only when both user_package_id and is_display_status are
        // non-empty. Failing either check hides and disables the button and sets redirect_to_batch
        // to false.
        if (user_package_id != null && !user_package_id.isEmpty())
            if (is_display_status != null && !is_display_status.isEmpty())
                new GetBatchCountTask(DashboardCrashCourseActivity.this, Course_type, batchStartDate, is_display_status, new BatchSwitchDisplayListener() {
                    @Override
                    public void batchswitchitem(Boolean batch_visible, Boolean proceed_batch) {
                        StaticUtilCommon.printLoge("EM", "Batch visible " + batch_visible + " Proceed " +proceed_batch);

                        // Both branches copy proceed_batch into redirect_to_batch. Only the
                        // button's visibility and enabled state follow batch_visible.
                        if (batch_visible)
                        {
                            redirect_to_batch = proceed_batch;
                            linear_switch_batch_btn.setVisibility(View.VISIBLE);
                            linear_switch_batch_btn.setEnabled(true);
                        }
                        else
                        {
                            redirect_to_batch = proceed_batch;
                            linear_switch_batch_btn.setVisibility(View.GONE);
                            linear_switch_batch_btn.setEnabled(false);
                        }
                    }
                }).execute();
            else {
                linear_switch_batch_btn.setVisibility(View.GONE);
                redirect_to_batch = false;
                linear_switch_batch_btn.setEnabled(false);
            }
        else {
            linear_switch_batch_btn.setVisibility(View.GONE);
            redirect_to_batch = false;
            linear_switch_batch_btn.setEnabled(false);
        }
        // The spinner is hidden as soon as the task has been started, not when it reports back, so
        // the button may appear later without a visible spinner.
        pb_switch.setVisibility(View.GONE);
    }
}
