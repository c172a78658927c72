/*
 * Drives an older dashboard screen: inItView binds the views and reads user, board, class and
 * profile flags from shared preferences, and each onResume re-reads the stored course id and calls
 * callAPI to start the dashboard and subject-list requests when the device is online. Replies
 * return through parseAssesmentDashboardData and parse_RecentActivities, through onSuccess, which
 * builds the subject tree for the host's listener, and through setSessionData, which fills the
 * live, doubt and playlist rows and schedules alarms. The weekly-test request bodies carry a
 * checksum over the fields they send. One onClick, switched on view id, handles every registered
 * click, and the handlers share model_main_dashboard, pref and courseId.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.Fragments;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.iwgang.countdownview.CountdownView;

import com.Mivinex.neetaiimspreparation.ChangeBoardClassActivity;
import com.Mivinex.neetaiimspreparation.ConvertTimeZone;
import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.Dashboard.Create_Profile_Dialog_New;
import com.Mivinex.neetaiimspreparation.Dashboard.DashboardInstructionDialogActivity;
import com.Mivinex.neetaiimspreparation.Dashboard.adapter.WebinarAgendaAdapter;
import com.Mivinex.neetaiimspreparation.Dashboard.models.EnrolledPaperInfoModel;
import com.Mivinex.neetaiimspreparation.Dashboard.models.EyseEnrollmentInfoModel;
import com.Mivinex.neetaiimspreparation.GetDashboardNotificationCount;
import com.Mivinex.neetaiimspreparation.Interface.OnPositionListenerForShowCase;
import com.Mivinex.neetaiimspreparation.Practice_Test.ActivitySessionLiveNewDesign;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.DashboardImprovementArea;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.DashboardPerformanceInfoModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.DashboardSubjectPerformanceInfo;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.LongTermCoursePackModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.LongTermCrashCourseModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ModelDashboardComponent;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ModelMainDashboard;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ModelPracticeTestServices;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ShortTermCrashCourseModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.Tasks.Get_Practice_Test_Report_Data;
import com.Mivinex.neetaiimspreparation.Practice_Test.interfaces.ChangeSlotListener;
import com.Mivinex.neetaiimspreparation.Practice_Test.interfaces.OnLiveFragmentInteractionListener;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.ReportQuestionare.Model.ReportOptionQuestionare;
import com.Mivinex.neetaiimspreparation.ReportQuestionare.Model.ReportQuestionare;
import com.Mivinex.neetaiimspreparation.TakeTest.GetQuestionsData;
import com.Mivinex.neetaiimspreparation.adapters.AdapterRecent;
import com.Mivinex.neetaiimspreparation.attendance.AttendanceActivity;
import com.Mivinex.neetaiimspreparation.buymodel.OldBuyPackageActivity;
import com.Mivinex.neetaiimspreparation.changelanguage.interfaces.DashboardRefreshListener;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.ServiceListInterface;
import com.Mivinex.neetaiimspreparation.chatbot.TextActivity;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.continueWachVideo.ContinueWatchVideoActivity;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.CrashCourseWebView;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.tasks.DialogCallbackListener;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.RaisedRequestActivity;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.doubtsession.models.ChapterListModel;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SessionDetailsModel;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;
import com.Mivinex.neetaiimspreparation.doubtsession.models.TopicListModel;
import com.Mivinex.neetaiimspreparation.doubtsession.tasks.GetSubjectList;
import com.Mivinex.neetaiimspreparation.examDetails.ExamDetailDashboard;
import com.Mivinex.neetaiimspreparation.eyseReport.EyseChangeExamSlotActivity;
import com.Mivinex.neetaiimspreparation.eyseReport.EyseEnrollActivity;
import com.Mivinex.neetaiimspreparation.eyseReport.EyseReportActivity;
import com.Mivinex.neetaiimspreparation.eyseReport.dialog.SlotSwitchConfirmationDialog;
import com.Mivinex.neetaiimspreparation.eyseReport.models.AvailableSlotsModel;
import com.Mivinex.neetaiimspreparation.eyseReport.models.ChangeSlotModel;
import com.Mivinex.neetaiimspreparation.homework.view.activity.HomeworkActivity;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.JuvetusDashboardActivity;
import com.Mivinex.neetaiimspreparation.jeejuvetus.jee_juentus_new_profile.activity.ProfileNewJuentusActivity;
import com.Mivinex.neetaiimspreparation.models.ClassModel;
import com.Mivinex.neetaiimspreparation.models.ModelUserSubscription;
import com.Mivinex.neetaiimspreparation.models.WeeklyRecentActivities;
import com.Mivinex.neetaiimspreparation.notification.UserNotificationActivity;
import com.Mivinex.neetaiimspreparation.playlist.Adapter.DashboardPlaylistAdapter;
import com.Mivinex.neetaiimspreparation.playlist.AllPlaylistActivity;
import com.Mivinex.neetaiimspreparation.playlist.Model.PlaylistModel;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.TopicVideo;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Adapter.SessionAdapter;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Model.OnlineClasses;
import com.Mivinex.neetaiimspreparation.surveymonkey.DisplaySurveyActivity;
import com.Mivinex.neetaiimspreparation.tasks.UpdateCourseProfile;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.GlobalDialog;
import com.Mivinex.neetaiimspreparation.utility.MyAlarmReciever;
import com.Mivinex.neetaiimspreparation.utility.NotificationUtils;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.Mivinex.neetaiimspreparation.weeklytestseries.WeeklyTestListActivity;
import com.Mivinex.neetaiimspreparation.weeklytestseries.WeeklyTest_CustomTestScheduleActivity;
import com.Mivinex.neetaiimspreparation.widgets.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment implements the click, showcase-position, subject-list success, chat service-list
 * and slot-change callbacks itself, so views, dialogs and helper tasks can be given this fragment
 * directly as their listener; onClick must therefore have a case for every view id that registers
 * it.
 */
public class TestPrepDashboardFragment extends Fragment implements View.OnClickListener, OnPositionListenerForShowCase,
        SuccessResponseDialog, ServiceListInterface, ChangeSlotListener {
    /**
     * Static, so shared by every instance of the fragment: setSessionData replaces both with fresh
     * lists before each parse of the session reply, so they stay null until the first reply and
     * afterwards hold only the latest questionnaire and option texts.
     */
    public static ArrayList<ReportQuestionare> ReportQuestionareModellist;
    public static ArrayList<ReportOptionQuestionare> ReportQuestionareOptionModellist;
    /**
     * Recent weekly-test adapter; a collapsed one is created in onActivityCreated, but an adapter
     * is only attached to recycler_recent_activites when the view-more toggle in onClick swaps in
     * a new collapsed or expanded copy.
     */
    AdapterRecent adapter;
    /**
     * Host activity, set in onAttach and refreshed in onResume and callAPI; most dialogs, intents,
     * tasks and layout managers here are built on it, so it has to be set before inItView runs.
     */
    BaseActivityDashboard baseActivityDashboardContext;
    CountdownView leftTestCountdown;
    List<OnlineClasses> onlineClasses;
    RecyclerView recyclerview_test;
    SharedPreferences pref;
    /**
     * Page-indicator views that btnAction resizes and restyles; index i is compared with the
     * ViewPager page number delivered to onPageSelected.
     */
    TextView[] btn_array;
    CountdownView startTestCountdown;
    /**
     * Playlist entries parsed from the live-session reply; replaced by a new list on each
     * setSessionData call and shown through DashboardPlaylistAdapter only when non-empty.
     */
    ArrayList<PlaylistModel> PlaylistModellist;
    /**
     * Text from playlist_detail.playlist_info in the session reply; passed to AllPlaylistActivity
     * and shown in the playlist info dialog, and null until such a reply has arrived.
     */
    String playlistInfo;
    /**
     * Editor obtained once in onCreate and reused by the exam-detail dialog buttons, the intro
     * got-it handler and takeTestEyse for their preference writes.
     */
    SharedPreferences.Editor pref_editor;
    protected View crash_course_card;
    ArrayList<ModelUserSubscription> subscription_list;
    CardView start_learning;

    private Dialog chatIntroDialog;
    public TextView btnIntoGotIt;
    public TextView alexCount;
    private ImageButton imgalex;
    private View chatbot_layout;

    /**
     * Stored course id: -1 until onResume or the course radio listener reads it from preferences.
     * The radio listener stores 1 for the main button and 2 for the advanced one;
     * setBackGroundRadioButton and UpdateUiValue branch on those two values.
     */
    int courseId = -1;
    String profile_type;
    /**
     * Read from SP_IS_EMSCC_USER with default 0; the value 1 hides the course toggle and cart,
     * makes the course label untappable, fetches the notification count on resume and selects the
     * parent or student layouts in inItView and conditionForParent.
     */
    int isemsccuser = 0;

    /**
     * Runs whenever a course radio button becomes checked: it stores the course id and name, posts
     * the course to the profile, restyles the toggle, broadcasts a navigation refresh and reloads
     * the dashboard. inItView attaches it only for users whose EMSCC flag is not 1.
     */
    private RadioGroup.OnCheckedChangeListener changeCourseListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // RadioGroup reports -1 when its selection is cleared, and findViewById finds no view
            // for that id, so the whole update is skipped rather than saving a blank course.
            RadioButton checkedRadioButton = group.findViewById(checkedId);
            if (checkedRadioButton != null) {
                SharedPrefrences.setCoursePreferences(baseActivityDashboardContext);
                if (checkedId == R.id.course_main_radio_button) {
                    SharedPrefrences.setUserCourseId(1);
                    SharedPrefrences.setUserCourseName("JEE - Main");
                } else if (checkedId == R.id.course_advance_radio_button) {
                    SharedPrefrences.setUserCourseId(2);
                    SharedPrefrences.setUserCourseName("JEE - Advanced");
                }
                // Reads back what was just stored so courseId matches preferences; a checked id
                // matching neither button leaves the stored course as it was, and the profile
                // update and reload then run with that earlier id.
                courseId = SharedPrefrences.getUserCourseID(baseActivityDashboardContext);
                class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
                // The profile update gets the course id together with the user, board and class
                // ids, so class_id is re-read from preferences just before it.
                UpdateCourseProfile updateCourseProfile = new UpdateCourseProfile(
                        baseActivityDashboardContext, courseId, userIdPref, boardId, class_id);
                updateCourseProfile.execute();
                setBackGroundRadioButton();
                // Only receivers registered for the action "OnUpdateSlideNavigation" get this
                // signal that the course changed.
                Intent updateNavigationIntent = new Intent("OnUpdateSlideNavigation");
                baseActivityDashboardContext.sendBroadcast(updateNavigationIntent);
                // Reloads the dashboard for the new course; when offline callAPI only shows a
                // no-internet message.
                callAPI();
            }
        }
    };

    /**
     * Paints the two-button course toggle from courseId: 1 gives the main button the selected
     * background and white text and the advanced button its unselected look, 2 does the reverse.
     * The initial -1, or any other value, leaves both buttons as they are.
     */
    private void setBackGroundRadioButton() {
        if (courseId == 1) {
            courseMainRadioButton.setBackgroundResource(R.drawable.selected_main_radio_button);
            courseMainRadioButton.setTextColor(getResources().getColor(R.color.white_color));
            courseAdvanceRadioButton.setBackgroundResource(R.drawable.unselected_advance_radio_button);
            courseAdvanceRadioButton.setTextColor(getResources().getColor(R.color.changeCourseToggleColor));
        } else if (courseId == 2) {
            courseAdvanceRadioButton.setBackgroundResource(R.drawable.selected_advance_radio_button);
            courseAdvanceRadioButton.setTextColor(getResources().getColor(R.color.white_color));
            courseMainRadioButton.setBackgroundResource(R.drawable.unselected_main_radio_button);
            courseMainRadioButton.setTextColor(getResources().getColor(R.color.changeCourseToggleColor));
        }
    }

    /**
     * Loader shown by getLiveSessionData on its first call and hidden in that request's finally
     * block.
     */
    Dialog progress;
    /**
     * Loader owned by showProgressDialog and dismissProgressDialog; both test the
     * showProgressDialog flag, so a hide is only attempted when a show could have happened.
     */
    Dialog progress_dialog;
    /**
     * Host callbacks, set in onAttach and cleared in onDetach. onSuccess checks it for null before
     * use; setSessionData calls isliveSesssion on it directly whenever sessions exist.
     */
    OnLiveFragmentInteractionListener mListener;
    /**
     * Created in onCreateView before inItView, which loads the board class list through it.
     */
    private DbManager testPrepDbManager;

    /**
     * Board class rows from getAllTestDataExceptTOC; checkCourseAvailable compares the stored
     * class name against their rack names.
     */
    private ArrayList<ClassModel> arr_Test_board_class_data;
    private String class_selected;
    String selectedClassId;
    String boardId;
    private String userIdPref;
    private String userNamePref;
    /**
     * Backing list for every AdapterRecent the view-more toggle creates; while it is empty that
     * toggle does nothing.
     */
    ArrayList<WeeklyRecentActivities> weeklyRecentActivitiesArrayList = new ArrayList<>();
    /**
     * Gate for showProgressDialog and dismissProgressDialog; true unless changed elsewhere.
     */
    boolean showProgressDialog = true;
    boolean isanimvalid = true;
    protected TextView tv_title_exam_detail, tv_title_exam_title;
    LinearLayout dateAnnounceSoonLayout;
    ImageView comp_icon_image_include;
    TextView weeklyTestPaperName;
    LinearLayout startTestTimeLayout;
    TextView txtTime;
    LinearLayout leftTestTimeLayout;
    TextView txt_left_to_join;
    LinearLayout testAttemptTextLayout;
    TextView txt_weekly_test_attempted;
    boolean isshowprogress = true;
    private String board_name;
    String class_id = "";
    DashboardPlaylistAdapter dashboardPlaylistAdapter;
    /**
     * Section containers that getLiveSessionData and setSessionData hide when the session reply is
     * empty, unparseable or has no sessions of their type.
     */
    View view_live_classes, view_start_study;
    View view_start_study_doubt;

    RecyclerView rv_lets_start_items;
    LinearLayout ll_start_practice;
    LinearLayout ll_start_study;
    RecyclerView rv_start_studying_items;
    private View layout_where_it_come;

    private SessionAdapter sessionAdapter;
    private RecyclerView live_session_recycler, doubt_session_recycler;
    private List<OnlineClasses> liveSessionList;
    private List<OnlineClasses> doubtSessionList;
    /**
     * Set by createClassPopupActivity before it opens the class picker; on the next onResume the
     * host activity is recreated instead of reloading data in this fragment.
     */
    private boolean restartActivity;
    TextView txtTitle;
    View view;
    private ImageView dashboard_info_button;
    public TextView txt_neet_course_type;
    TextView tv_recent;
    private LinearLayout linear_attendance;
    private LinearLayout linear_home_assignment;
    private LinearLayout name_layout;
    protected ImageView shortTermSchedule;
    public TextView txt_course_name;
    public TextView notificationBadge;
    private ImageView ask_doubt_image;
    public ImageView weeklyTestSchedule;
    TextView txt_lets_start_learning;
    public TextView lets_start_studying, check_your_preparedness,
            evaluate_with_tests_based_on_real_exam_pattern, learn_practice_and_analyse_your_performance,
            date_to_be_announced;
    private RadioGroup changeCourseRadioGroup;
    // Main course
    public RadioButton courseMainRadioButton;
    // Advanced course
    public RadioButton courseAdvanceRadioButton;
    ImageView img_coming;
    CardView card_custom_playlist;
    TextView custom_playlist_title;
    public RecyclerView rv_custom_playlist_dashboard;
    TextView txt_playlist_view_more;
    public LinearLayout linear_custom_playlist;
    protected ImageView shortTermIcon;
    protected TextView shortTermTitle, shortTermHeading, shortTermDetail;
    protected View shortTermCardView, longTermCardView;
    UtilCommon utilCommon = new UtilCommon();

    protected CardView eyse_card;
    protected TextView eyse_test_name, eyse_test_subtitle, last_date_registration_text, eyse_test_start_time_text,
            eyse_paper_share_experience;
    protected TextView enroll_text;
    protected TextView take_test_text;
    protected TextView txt_change_exam_slot;
    protected TextView eyse_paper_time_text;
    protected CountdownView eyse_start_test_countdown;
    /**
     * Mirrors EYSE_CHANGE_SLOT from preferences; changeSlot sets both this field and the stored
     * flag to true.
     */
    protected boolean eyseTestChangeSlot;
    /**
     * Slots handed to EyseChangeExamSlotActivity once the user confirms a slot change;
     * changeSlotModelArrayList below feeds the confirmation dialog itself.
     */
    protected ArrayList<AvailableSlotsModel> availableSlotsModels;
    protected ArrayList<ChangeSlotModel> changeSlotModelArrayList;
    protected String slot_change_enabled;
    protected String slot_change_allowed_upto;

    /**
     * Filled from preferences by submit_advanced_data_object. upcomingWeeklyTestJsonToPost treats
     * null like empty, so before that method has run it builds the request without course mode and
     * batch fields.
     */
    private String courseModeId;
    private String batchStartDateID;

    protected TextView start_preparing, start_preparing_header_text, view_webinar, webinar_date;
    protected TextView webinar_join;
    protected RelativeLayout webinar_agenda_layout;

    protected RelativeLayout exam_detail_card;
    private RelativeLayout rLayout;
    protected RecyclerView continue_watching_recycler_view;
    protected CardView continue_watching_card;
    protected RelativeLayout continue_watching_header;
    TextView tv_exam_detail_know_more;
    private String subjectNameWv;
    private String chapterNameWv;
    /**
     * Subject, chapter and URL handed to ActivitySessionLiveNewDesign when the permission request
     * with code 100 is granted.
     */
    private String wvSessionsLiveAfterADIUrlGlobe;
    private ImageView icon_cart;
    private View icon_notifaction;
    private Toolbar toolbar;
    private AppBarLayout appbar_layout;

    ImageView btn_progress;
    private CircleImageView user_pic_editor1;
    private ImageView back_button;
    LinearLayout weekly_test_layout;
    CardView recent_weekly_test_activities;
    View viewrecent;
    TextView txt_view_more;
    RecyclerView recycler_recent_activites;
    public TextView txt_user_name, txt_subscription;
    public TextView txt_header_dashboard;
    ViewPager viewpager_report;
    ArrayList<ModelDashboardComponent> dashboard_components_list = new ArrayList<>();
    LinearLayout viewpager_dot_layout;
    LinearLayout dash_comp_cardview;
    /**
     * DASHBOARD_INSTRUCTION flag; while it is false, every view creation for a user who is not an
     * EMSCC parent opens DashboardInstructionDialogActivity.
     */
    private boolean dashboardInstruction;
    CardView performace_cardview;
    TextView paperTimeText;

    protected TextView crash_course_Title;

    /**
     * Makes getLiveSessionData show its loader only on the first call for this fragment instance;
     * later refreshes run without a loader.
     */
    private boolean liveTimerShown;

    /**
     * Subject, chapter and topic tree rebuilt by onSuccess; it is also passed to the session
     * adapters in setSessionData, where it is still null if the session reply arrives before the
     * subject list.
     */
    public ArrayList<SubjectListModel> subjectListModels;
    /**
     * Starts as an empty model; the exam-detail popup, webinar, enrolment, take-test, report and
     * slot-change code all read its exam schedule and enrolled paper parts.
     * parseAssesmentDashboardData declares a local of the same name and a different type, so its
     * result never lands in this field.
     */
    ModelMainDashboard model_main_dashboard = new ModelMainDashboard();
    ModelDashboardComponent modelDashboardComponent_weekly = new ModelDashboardComponent();
    /**
     * Subject list built from the learning block of the dashboard reply and service list delivered
     * through getServiceList; both travel as extras to TextActivity when the chat icon is tapped.
     */
    ArrayList<ModelPracticeTestServices> modelPracticeTestServices_listForSubject = new ArrayList<>();
    ArrayList<ModelPracticeTestServices> modelPracticeTestServices = new ArrayList<>();

    /**
     * A BaseActivityDashboard host that does not implement OnLiveFragmentInteractionListener makes
     * the cast throw, rethrown with the host's name in the message. A host of any other type
     * leaves baseActivityDashboardContext unset, and casting null never throws, so mListener is
     * then null as well.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivityDashboard) {
            baseActivityDashboardContext = (BaseActivityDashboard) context;
        }
        try {
            mListener = (OnLiveFragmentInteractionListener) baseActivityDashboardContext;
        } catch (ClassCastException e) {
            throw new ClassCastException(baseActivityDashboardContext.toString()
                    + " must implement OnLiveFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireNonNull throws if the fragment has no activity; commit writes
        // APPLICATION_LAST_STATE as "1" synchronously before any view is built.
        pref_editor = SharedPrefrences.setPreferences(Objects.requireNonNull(getActivity()));
        pref_editor.putString(PPUConstants.APPLICATION_LAST_STATE, "1");
        pref_editor.commit();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The root is kept in the view field because inItView, idsWeekly, InitToolBar and
        // conditionForParent all look up children through it.
        view = inflater.inflate(R.layout.dashboard_layout, container, false);

        StaticUtilCommon.setFireBaseEvents("toggle_to_old", "User has landed on old dashboard",
                this.getClass().getSimpleName(),"");
        // Must precede inItView, which loads the board class list through this manager.
        testPrepDbManager = new DbManager(getActivity());
        inItView();

        // A static field, so the value "0" holds for the whole process until other code writes it
        // again.
        PPUConstants.IS_NEW_DASHBOARD = "0";
        final TestPrepDashboardFragment mFragment = this;

        // The switch icon opens JuvetusDashboardActivity and finishes the host. Since setFlags
        // replaces any earlier flags, the flags in force are NEW_TASK together with CLEAR_TASK,
        // which starts the other dashboard as the root of a fresh task.
        ImageView imglite = (ImageView) view.findViewById(R.id.switch_gprs);
        imglite.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent newdashboardIntent = new Intent(mFragment.getActivity(), JuvetusDashboardActivity.class);
                        newdashboardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        newdashboardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        newdashboardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        newdashboardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        Objects.requireNonNull(mFragment.getActivity()).startActivity(newdashboardIntent);
                        mFragment.getActivity().finish();
                    }
                }
        );

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after inItView has bound recycler_recent_activites; the collapsed adapter built
        // here is not attached until the user taps the view-more toggle.
        recycler_recent_activites.setLayoutManager(new LinearLayoutManager(baseActivityDashboardContext));
        recycler_recent_activites.setItemAnimator(new DefaultItemAnimator());
        adapter = new AdapterRecent(weeklyRecentActivitiesArrayList, false);
    }

    /**
     * Returns true when any class row's rack name, trimmed, equals courseName ignoring case, so a
     * row named " class 12 " matches "Class 12". An empty list returns false, and onResume then
     * sends users who are not EMSCC users to the class picker.
     */
    private boolean checkCourseAvailable(String courseName) {
        ArrayList<ClassModel> courseList = arr_Test_board_class_data;
        for (ClassModel courseModel : courseList) {
            if (courseModel.getRack_name().trim().equalsIgnoreCase(courseName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows a non-cancelable exam-detail dialog with a greeting built from the stored user name
     * and texts from the exam detail part of model_main_dashboard. Both closing actions, the
     * know-more button, which also opens ExamDetailDashboard, and the cross, store
     * FROM_EXAM_DETAIL as true. Any exception while building it is only printed, and then no
     * dialog appears.
     */
    protected void callExamDetailPopup() {
        try {
            final Dialog mExamDetailDialog = new Dialog(getActivity());
            Objects.requireNonNull(mExamDetailDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.dialog_dashboard_exam_detail, null);
            mExamDetailDialog.setContentView(dialogView);
            mExamDetailDialog.setCanceledOnTouchOutside(false);
            mExamDetailDialog.setCancelable(false);
            TextView tvUserName = dialogView.findViewById(R.id.tvUserName);
            TextView tvAppearingExam = dialogView.findViewById(R.id.tvAppearingExam);
            TextView tvExcitingPrizes = dialogView.findViewById(R.id.tvExcitingPrizes);
            LinearLayout examDetailCrossIcon = dialogView.findViewById(R.id.examDetailCrossIcon);
            ImageView tvExamDetailIcon = dialogView.findViewById(R.id.tvExamDetailIcon);
            LinearLayout llExamDetailNegative = dialogView.findViewById(R.id.llExamDetailNegative);
            LinearLayout llExamDetailKnowMore = dialogView.findViewById(R.id.llExamDetailKnowMore);
            TextView tvExamDetailNegative = dialogView.findViewById(R.id.tvExamDetailNegative);

            TextView tvExamDetailKnowMore = dialogView.findViewById(R.id.tvExamDetailKnowMore);

            // Without an exam detail model the dialog still opens, keeping the layout's default
            // texts and icon.
            if (model_main_dashboard != null && model_main_dashboard.getExamDetailInfoModel() != null) {
                tvUserName.setText("Hey, " +
                        SharedPrefrences.getPreferences(getActivity()).getString(
                                PPUConstants.USERNAME, "") + "!");

                tvAppearingExam.setText(model_main_dashboard.getExamDetailInfoModel().getTitle());
                tvExcitingPrizes.setText(model_main_dashboard.getExamDetailInfoModel().getMessage());
                tvExamDetailKnowMore.setText(model_main_dashboard.getExamDetailInfoModel().getPositive_button());
                String gif = model_main_dashboard.getExamDetailInfoModel().getTile_icon();
                // The gift-box placeholder shows while Picasso loads the tile icon; with a null
                // icon URL the layout's own image stays.
                if (gif != null) {
                    Picasso.with(getActivity()).load(gif).placeholder(R.drawable.gift_box_popup).into(tvExamDetailIcon);

                }
            }

            llExamDetailKnowMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mExamDetailDialog != null) {
                        mExamDetailDialog.dismiss();
                        Intent examDetailDasboard = new Intent(getActivity(), ExamDetailDashboard.class);
                        startActivity(examDetailDasboard);
                        pref_editor.putBoolean(PPUConstants.FROM_EXAM_DETAIL, true);
                        pref_editor.apply();
                        pref_editor.commit();
                    }
                }
            });

            examDetailCrossIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mExamDetailDialog != null) {
                        mExamDetailDialog.dismiss();
                        pref_editor.putBoolean(PPUConstants.FROM_EXAM_DETAIL, true);
                        pref_editor.apply();
                        pref_editor.commit();

                    }
                }
            });

            mExamDetailDialog.show();


        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Binds every view, reads user and course state from preferences, picks section visibility
     * from the EMSCC flag and profile type, wires listeners, and may open the instruction screen
     * or the language dialog. It needs view inflated and baseActivityDashboardContext and
     * testPrepDbManager set, and it is where pref is first assigned.
     */
    private void inItView() {

        onlineClasses = new ArrayList<>();

        txt_neet_course_type = view.findViewById(R.id.txt_neet_course_type);
        tv_recent = view.findViewById(R.id.tv_recent);
        tv_recent.setText(LanguageConstants.no_recent_activity);
        isanimvalid = true;

        linear_attendance = view.findViewById(R.id.linear_attendance);
        linear_home_assignment = view.findViewById(R.id.linear_home_assignment);

        layout_where_it_come = view.findViewById(R.id.layout_where_it_come);
        txt_lets_start_learning = view.findViewById(R.id.txt_lets_start_learning);
        txt_lets_start_learning.setText(LanguageConstants.start_learning);
        txt_course_name = view.findViewById(R.id.txt_course_name);
        notificationBadge = view.findViewById(R.id.notification_badge);
        weeklyTestSchedule = view.findViewById(R.id.weekly_test_schedule);
        changeCourseRadioGroup = view.findViewById(R.id.change_course_radio_group);

        courseMainRadioButton = view.findViewById(R.id.course_main_radio_button);
        courseAdvanceRadioButton = view.findViewById(R.id.course_advance_radio_button);

        courseMainRadioButton.setText(LanguageConstants.main);
        courseAdvanceRadioButton.setText(LanguageConstants.advance);
        ask_doubt_image = view.findViewById(R.id.ask_doubt_image);

        lets_start_studying = view.findViewById(R.id.lets_start_studying);
        check_your_preparedness = view.findViewById(R.id.check_your_preparedness);
        evaluate_with_tests_based_on_real_exam_pattern =
                view.findViewById(R.id.evaluate_with_tests_based_on_real_exam_pattern);
        learn_practice_and_analyse_your_performance =
                view.findViewById(R.id.learn_practice_and_analyse_your_performance);
        date_to_be_announced = view.findViewById(R.id.date_to_be_announced);
        date_to_be_announced.setText(PPUConstants.weekly_date_announce);

        view_start_study_doubt = view.findViewById(R.id.view_start_study_doubt);
        img_coming = view.findViewById(R.id.img_coming);
        card_custom_playlist = view.findViewById(R.id.card_custom_playlist);
        rv_custom_playlist_dashboard = view.findViewById(R.id.rv_custom_playlist_dashboard);
        txt_playlist_view_more = view.findViewById(R.id.txt_playlist_view_more);
        linear_custom_playlist = view.findViewById(R.id.linear_custom_playlist);

        crash_course_card = view.findViewById(R.id.crash_course_card);
        crash_course_Title = view.findViewById(R.id.crash_course_Title);
        custom_playlist_title = view.findViewById(R.id.custom_playlist_title);
        dashboard_info_button = view.findViewById(R.id.dashboard_info_button);

        shortTermCardView = view.findViewById(R.id.short_term_card);
        longTermCardView = view.findViewById(R.id.long_term_card);
        shortTermIcon = shortTermCardView.findViewById(R.id.crash_course_imageView);
        shortTermHeading = shortTermCardView.findViewById(R.id.crash_course_Heading);
        shortTermSchedule = shortTermCardView.findViewById(R.id.crash_course_test_schedule);
        shortTermTitle = shortTermCardView.findViewById(R.id.crash_course_name);
        shortTermDetail = shortTermCardView.findViewById(R.id.crash_course_message);

        eyse_card = view.findViewById(R.id.eyse_card);
        eyse_test_name = view.findViewById(R.id.eyse_test_name);
        eyse_test_subtitle = view.findViewById(R.id.eyse_test_subtitle);
        last_date_registration_text = view.findViewById(R.id.last_date_registration_text);
        eyse_start_test_countdown = view.findViewById(R.id.eyse_start_test_countdown);
        eyse_test_start_time_text = view.findViewById(R.id.eyse_test_start_time_text);
        enroll_text = view.findViewById(R.id.enroll_text);
        take_test_text = view.findViewById(R.id.take_test_text);
        eyse_paper_time_text = view.findViewById(R.id.eyse_paper_time_text);
        txt_change_exam_slot = view.findViewById(R.id.txt_change_exam_slot);
        eyse_paper_share_experience = view.findViewById(R.id.eyse_paper_share_experience);

        start_preparing = view.findViewById(R.id.start_preparing);
        start_preparing_header_text = view.findViewById(R.id.start_preparing_header_text);
        webinar_agenda_layout = view.findViewById(R.id.webinar_agenda_layout);
        view_webinar = view.findViewById(R.id.view_webinar);
        webinar_date = view.findViewById(R.id.webinar_date);
        webinar_join = view.findViewById(R.id.webinar_join);
        exam_detail_card = view.findViewById(R.id.exam_detail_card);
        continue_watching_card = view.findViewById(R.id.continue_watching_card);
        continue_watching_recycler_view = view.findViewById(R.id.continue_watching_recycler_view);
        continue_watching_header = view.findViewById(R.id.continue_watching_header);
        tv_exam_detail_know_more = view.findViewById(R.id.tv_exam_detail_know_more);
        tv_title_exam_title = view.findViewById(R.id.tv_title_exam_title);
        tv_title_exam_detail = view.findViewById(R.id.tv_title_exam_detail);

        custom_playlist_title.setText(LanguageConstants.playlist);
        txt_playlist_view_more.setText(LanguageConstants.view_more);
        crash_course_Title.setText(LanguageConstants.live_classes);


        // Places the ask-doubt button from raw screen pixels: left margin width minus 300, top
        // margin height minus 300, and bottom margin 20 when the height is exactly 1920, 160
        // otherwise. For a 1080 by 1920 screen that gives margins 780, 1620, 20 and 20.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ask_doubt_image.getLayoutParams();

        if (height == 1920) {
            params.setMargins(width - 300, height - 300, 20, 20);
        } else {
            params.setMargins(width - 300, height - 300, 20, 160);
        }

        ask_doubt_image.setLayoutParams(params);
        ask_doubt_image.setOnClickListener(this);
        txt_playlist_view_more.setOnClickListener(this);
        weeklyTestSchedule.setOnClickListener(this);

        chatbot_layout = view.findViewById(R.id.chatbot_layout);

        if (Device_info.isTablet(getActivity())) {
            imgalex = view.findViewById(R.id.imgAlex);
            alexCount = view.findViewById(R.id.alexCount);
            alexCount.setVisibility(View.GONE);
        } else {

            imgalex = view.findViewById(R.id.imgAlex);
            alexCount = view.findViewById(R.id.alexCount);
            alexCount.setVisibility(View.GONE);
        }


        // First assignment of pref; onResume, onClick and the request builders all read it, so
        // inItView has to run before any of them.
        pref = SharedPrefrences.getPreferences(baseActivityDashboardContext);
        isemsccuser = pref.getInt(PPUConstants.SP_IS_EMSCC_USER, 0);
        // For EMSCC users the course toggle is hidden and its listener removed, so no check change
        // can store a course, post a profile update or reload.
        if (isemsccuser == 1) {
            changeCourseRadioGroup.setVisibility(View.GONE);

            changeCourseRadioGroup.setOnCheckedChangeListener(null);
            courseMainRadioButton.setClickable(false);
            courseAdvanceRadioButton.setClickable(false);
        } else {
            changeCourseRadioGroup.setOnCheckedChangeListener(changeCourseListener);
        }

        LinearLayout weeklyTestSeriesLayout = view.findViewById(R.id.weekly_test_layout);
        start_learning = view.findViewById(R.id.start_learning);
        recyclerview_test = view.findViewById(R.id.recyclerview_test);
        txt_view_more = view.findViewById(R.id.txt_view_more);
        recycler_recent_activites = view.findViewById(R.id.recycler_recent_activites);
        viewrecent = view.findViewById(R.id.viewrecent);
        recent_weekly_test_activities = view.findViewById(R.id.recent_weekly_test_activities);

        profile_type = pref.getString(PPUConstants.TLE_PROFILETYPE, "");
        // Section choice: an EMSCC parent sees only the recent weekly-test card, an EMSCC student
        // gets the start-learning card and course label without the test list, and every other
        // user has the recent-activity card hidden.
        if (isemsccuser == 1 && profile_type != null && profile_type.equalsIgnoreCase("Parent")) {
            weeklyTestSeriesLayout.setVisibility(View.GONE);
            recyclerview_test.setVisibility(View.GONE);
            recent_weekly_test_activities.setVisibility(View.VISIBLE);
            start_learning.setVisibility(View.GONE);
        } else if (isemsccuser == 1) {
            if (profile_type != null && profile_type.equalsIgnoreCase("student")) {
                start_learning.setVisibility(View.VISIBLE);
                recyclerview_test.setVisibility(View.GONE);
                txt_course_name.setVisibility(View.VISIBLE);
            } else {
                recent_weekly_test_activities.setVisibility(View.GONE);
            }
        } else {
            recent_weekly_test_activities.setVisibility(View.GONE);
        }

        // These preference values are snapshots taken when the view is built; onResume re-reads
        // the class name, and the request builders re-read boardId for parents.
        arr_Test_board_class_data = testPrepDbManager.getAllTestDataExceptTOC();
        class_selected = pref.getString(PPUConstants.USER_CLASS_NAME, "");
        selectedClassId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        userIdPref = pref.getString(PPUConstants.USERID, "");
        userNamePref = pref.getString(PPUConstants.USERNAME, "");
        dashboardInstruction = pref.getBoolean(PPUConstants.DASHBOARD_INSTRUCTION, false);
        eyseTestChangeSlot = pref.getBoolean(PPUConstants.EYSE_CHANGE_SLOT, false);
        subscription_list = getUserSubscriptionData(userIdPref);

        view_live_classes = view.findViewById(R.id.view_live_classes);
        view_start_study = view.findViewById(R.id.view_start_study);

        ll_start_practice = view.findViewById(R.id.ll_start_practice);
        rv_lets_start_items = view.findViewById(R.id.rv_lets_start_items);
        // Two-column vertical grid for the let's-start items.
        GridLayoutManager mLayoutManager = new GridLayoutManager(baseActivityDashboardContext, 2, RecyclerView.VERTICAL, false);
        rv_lets_start_items.setLayoutManager(mLayoutManager);

        ll_start_study = view.findViewById(R.id.ll_start_study);
        rv_start_studying_items = view.findViewById(R.id.rv_start_studying_items);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseActivityDashboardContext, RecyclerView.HORIZONTAL, false);
        rv_start_studying_items.setLayoutManager(linearLayoutManager);

        dash_comp_cardview = view.findViewById(R.id.dash_comp_cardview);

        performace_cardview = view.findViewById(R.id.performace_cardview);

        txt_user_name = view.findViewById(R.id.txt_user_name);
        txt_subscription = view.findViewById(R.id.txt_subscription);
        viewpager_dot_layout = view.findViewById(R.id.viewpager_dot_layout);

        name_layout = view.findViewById(R.id.name_layout);

        user_pic_editor1 = view.findViewById(R.id.user_pic_editor1);

        back_button = view.findViewById(R.id.back_button);
        btn_progress = view.findViewById(R.id.btn_progress);
        txt_header_dashboard = view.findViewById(R.id.txt_header_dashboard);

        live_session_recycler = view.findViewById(R.id.live_session_recycler);
        doubt_session_recycler = view.findViewById(R.id.doubt_session_recycler);

        txt_view_more.setOnClickListener(this);

        imgalex.setOnClickListener(this);
        icon_cart = view.findViewById(R.id.icon_cart);
        icon_notifaction = view.findViewById(R.id.icon_notifaction);
        // The course label is "NEET - " plus the class name with every "Class " removed, so "Class
        // 11" shows as "NEET - 11".
        String sub_boardNameAttach = "NEET - " + class_selected.replaceAll("Class ", "");
        StaticUtilCommon.printLog("eclipse course name", sub_boardNameAttach);
        txt_course_name.setText(sub_boardNameAttach);
        // EMSCC user
        if (isemsccuser == 1) {
            // EMSCC users get board and class re-read, a label that cannot be tapped, the
            // where-it-comes layout shown through animateView and no cart icon.
            SharedPreferences emsccPrefs = SharedPrefrences.getPreferences(getActivity());
            board_name = emsccPrefs.getString(PPUConstants.USER_BOARD_NAME, "");
            class_selected = emsccPrefs.getString(PPUConstants.USER_CLASS_NAME, "");
            txt_course_name.setClickable(false);
            txt_course_name.setEnabled(false);
            animateView();
            icon_cart.setVisibility(View.GONE);
        } else {
            // Other users get a tappable course label with a down-arrow drawable on its right; the
            // cart is hidden here only if courseId already holds 2, since onResume reads the
            // stored id later.
            layout_where_it_come.setVisibility(View.GONE);
            txt_course_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_downarrow_white, 0);
            if (courseId == 2) {
                icon_cart.setVisibility(View.GONE);
            }
        }

        card_custom_playlist.setVisibility(View.GONE);

        recyclerview_test.setNestedScrollingEnabled(false);
        viewpager_report = view.findViewById(R.id.viewpager_report);

        // Only onPageSelected does work: it repaints the page indicators through btnAction.
        viewpager_report.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }


            @Override
            public void onPageSelected(int position) {
                btnAction(position);
            }
        });
        viewpager_report.setCurrentItem(0);
        appbar_layout = view.findViewById(R.id.appbar_layout);
        // Tracks the app bar offset in three states: offset 0 is expanded, an absolute offset at
        // least the total scroll range is collapsed, anything between is idle. name_layout turns
        // INVISIBLE, keeping its space, only on entering collapsed, and VISIBLE on entering either
        // other state. With a range of 300, offsets -300, -150 and 0 give collapsed, idle and
        // expanded.
        appbar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            // Null until the first callback, so the first offset reported always sets
            // name_layout's visibility.
            private TestPrepDashboardFragment.State state;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (i == 0) {
                    if (state != TestPrepDashboardFragment.State.EXPANDED) {
                        name_layout.setVisibility(View.VISIBLE);
                    }
                    state = TestPrepDashboardFragment.State.EXPANDED;
                } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    if (state != TestPrepDashboardFragment.State.COLLAPSED) {

                        name_layout.setVisibility(View.INVISIBLE);
                    }
                    state = TestPrepDashboardFragment.State.COLLAPSED;
                } else {
                    if (state != TestPrepDashboardFragment.State.IDLE) {
                        name_layout.setVisibility(View.VISIBLE);
                    }
                    state = TestPrepDashboardFragment.State.IDLE;
                }
            }


        });


        // Weekly card views, the toolbar, the bar colour and header values are set up after the
        // main bindings, because UpdateUiValue uses icon_cart, txt_user_name and user_pic_editor1
        // bound above.
        idsWeekly();

        InitToolBar();

        StaticUtilCommon.SetActionBarColor(Color.parseColor("#d8cd3f"), baseActivityDashboardContext);

        class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
        UpdateUiValue();

        // EMSCC parents never see the instruction screen; other users see it on each view creation
        // until DASHBOARD_INSTRUCTION is stored as true.
        boolean isParent = isemsccuser == 1 && profile_type.equalsIgnoreCase("Parent");
        if (!isParent && !dashboardInstruction) {
            startActivity(new Intent(baseActivityDashboardContext, DashboardInstructionDialogActivity.class));
        }

        // The language dialog appears only when multilingual support is on, web gate permission
        // 528 passes, the stored app language is 1 and CHANGE_LANGUAGE_DIALOG is not yet set. Its
        // refresh callback stores that flag and calls onResume directly to reload the dashboard.
        if (PPUConstants.IsEnableMultilingual) {
            if (WebUtils.checkWebGatePermission(528)) {
                int appLan = pref.getInt(PPUConstants.APP_LANGUAGE, 0);
                if (appLan == 1) {
                    pref = SharedPrefrences.getPreferences(baseActivityDashboardContext);
                    if (!pref.getBoolean(PPUConstants.CHANGE_LANGUAGE_DIALOG, false)) {
                        Create_Profile_Dialog_New createProfileDialogNew = new Create_Profile_Dialog_New();
                        createProfileDialogNew.showLangDialog(baseActivityDashboardContext, new DashboardRefreshListener() {
                            @Override
                            public void RefreshData() {
                                SharedPreferences.Editor pref_editor = SharedPrefrences.setPreferences(baseActivityDashboardContext);
                                pref_editor.putBoolean(PPUConstants.CHANGE_LANGUAGE_DIALOG, true);
                                pref_editor.commit();
                                onResume();
                            }
                        });


                    }
                }
            }
        }

        // This global flag sets the playlist card's visibility after the GONE above;
        // setSessionData can still hide the card when no playlists arrive.
        if (PPUConstants.IS_SHOW_PLAYLIST) {
            card_custom_playlist.setVisibility(View.VISIBLE);
        } else {
            card_custom_playlist.setVisibility(View.GONE);
        }

        setClickListener();
    }

    /**
     * Opens the anytime-anywhere survey dialog when the configured entry has display status "1".
     * The registered date comes from the first survey model when one exists, and only its text
     * before the first space is kept, so a date followed by a time keeps just the date. The dialog
     * opens only when user id, lead id and that date are all non-empty.
     */
    public void surveyAnytimeAnywhere() {
        if (PPUConstants.surveyAnytimeAnywhereListHashMap != null) {
            if (PPUConstants.surveyAnytimeAnywhereListHashMap.get(PPUConstants.ANYTIME_ANYWHERE).getSurvey_display_status().equalsIgnoreCase("1")) {

                if (PPUConstants.surveyModels != null && PPUConstants.surveyModels.size() > 0)
                    PPUConstants.REGISTERED_DATE = PPUConstants.surveyModels.get(0).getRegistrationDate();

                SharedPreferences pref_subInfo = SharedPrefrences.getPreferences_SubscritionInfo(getActivity());
                String userid = pref.getString(PPUConstants.USERID, "");
                String subStatus = pref_subInfo.getString(PPUConstants.SUBSCRIPTION_STATUS, "");
                String lead_id = pref.getString(PPUConstants.LEAD_ID, "");
                String registeredDate = PPUConstants.REGISTERED_DATE;
                String oldBoardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
                String oldClassId = pref.getString(PPUConstants.USER_CLASS_ID, "");
                String[] registeredDateArray = registeredDate.split(" ");
                registeredDate = registeredDateArray[0];

                if (!TextUtils.isEmpty(userid) && !TextUtils.isEmpty(lead_id) && !TextUtils.isEmpty(registeredDate)) {
                    GlobalDialog globalDialog = new GlobalDialog();
                    globalDialog.surveyAnytimeAnywhere(getContext(), String.valueOf(PPUConstants.surveyAnytimeAnywhereListHashMap.get(PPUConstants.ANYTIME_ANYWHERE) != null ? PPUConstants.surveyAnytimeAnywhereListHashMap.get(PPUConstants.ANYTIME_ANYWHERE).getSurveyId() : ""), "", userid, lead_id, registeredDate, PPUConstants.ANYTIME_ANYWHERE, "1", PPUConstants.surveyAnytimeAnywhereListHashMap.get(PPUConstants.ANYTIME_ANYWHERE).getSurveyName());
                }
            }
        }
    }

    /**
     * Every view here sends taps to onClick, which chooses the action by view id.
     */
    private void setClickListener() {
        linear_home_assignment.setOnClickListener(this);
        linear_attendance.setOnClickListener(this);
        icon_cart.setOnClickListener(this);
        icon_notifaction.setOnClickListener(this);
        btn_progress.setOnClickListener(this);
        user_pic_editor1.setOnClickListener(this);
        back_button.setOnClickListener(this);
        txt_course_name.setOnClickListener(this);
        dashboard_info_button.setOnClickListener(this);
        enroll_text.setOnClickListener(this);
        take_test_text.setOnClickListener(this);
        txt_change_exam_slot.setOnClickListener(this);
        eyse_paper_share_experience.setOnClickListener(this);
        webinar_join.setOnClickListener(this);
        view_webinar.setOnClickListener(this);
        continue_watching_header.setOnClickListener(this);
        tv_exam_detail_know_more.setOnClickListener(this);
    }

    /**
     * Each resume re-reads the course id and reloads, unless the class picker was opened earlier,
     * in which case the host is recreated instead. A user who is not an EMSCC user and whose
     * stored class is missing from the board list is sent to the picker, which sets
     * restartActivity for the following resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        courseId = SharedPrefrences.getUserCourseID(baseActivityDashboardContext);
        String profileType = pref.getString(PPUConstants.TLE_PROFILETYPE, "");
        // The course toggle is hidden on every resume, whatever inItView chose.
        changeCourseRadioGroup.setVisibility(View.GONE);

        if ("Parent".equalsIgnoreCase(profileType)) {
            txt_neet_course_type.setVisibility(View.VISIBLE);
        }

        if (isemsccuser == 1) {
            // Only EMSCC users fetch the notification count, with notificationBadge handed to the
            // task.
            GetDashboardNotificationCount dashboardNotificationCount = new GetDashboardNotificationCount(getContext(), notificationBadge);
            dashboardNotificationCount.execute();
        }

        if (baseActivityDashboardContext != null && restartActivity) {
            baseActivityDashboardContext.recreate();
        } else {
            // The host is re-read from getActivity so callAPI and the tasks it starts use the
            // current activity.
            baseActivityDashboardContext = (BaseActivityDashboard) getActivity();
            callAPI();
        }
        class_selected = pref.getString(PPUConstants.USER_CLASS_NAME, "");
        if (isemsccuser != 1 && !checkCourseAvailable(class_selected)) {
            changeCourse();
        }
        // A stored local profile directory takes precedence over the remote image URL; a missing
        // local file is only logged, leaving the previous picture.
        if (Singleton.getInstance().profile_url != null && !Singleton.getInstance().profile_url.isEmpty()) {
            try {
                loadImageFromStorage(Singleton.getInstance().profile_url);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            setImage(pref.getString(PPUConstants.USER_IMAGE, ""), user_pic_editor1);
        }

        conditionForParent();

        BaseActivityDashboard baseActivityDashboard = (BaseActivityDashboard) getActivity();

        if (baseActivityDashboard != null) {
            baseActivityDashboard.setvalue();
        }
    }

    /**
     * One switch routes every click registered with this fragment, dialog buttons such as the
     * intro got-it button included. Actions that need the network check connectivity first and
     * show a no-internet message instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ask_doubt_image:
                StaticUtilCommon.setFireBaseEvents("ask_a_doubt", "When user clicks on 'Ask a doubt' in hamburger or on dashboard",
                        this.getClass().getSimpleName(), "");

                Intent myIntent = new Intent(baseActivityDashboardContext, RaisedRequestActivity.class);
                Bundle b = new Bundle();
                b.putSerializable("screen_key", "request_doubt_session");
                myIntent.putExtras(b);
                startActivity(myIntent);
                baseActivityDashboardContext.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                break;

            case R.id.back_button:
                Singleton.is_from_PlayerActivity = false;
                Singleton.is_from_Learn_video = false;
                // Both player-origin flags are cleared before the navigation drawer opens from the
                // start edge.
                baseActivityDashboardContext.drawerLayout.openDrawer(GravityCompat.START);

                break;

            case R.id.btn_progress:
                if (CheckConnection.checkingMyNetworkConncetion(baseActivityDashboardContext)) {
                    StaticUtilCommon.printLog("eclipse childuserId", pref.getString(PPUConstants.CHILD_USER_ID, "dummy"));
                    // The report task starts only when online; the child user id is only logged
                    // here, not passed.
                    new Get_Practice_Test_Report_Data(baseActivityDashboardContext, "").execute();
                } else {
                    Custom_Toast.sucess_pop_up(baseActivityDashboardContext,
                            LanguageConstants.errtitle_internet_not_availablee,
                            2, 0);
                }

                break;

            case R.id.txt_course_name:

                if (CheckConnection.checkingMyNetworkConncetion(baseActivityDashboardContext)) {
                    // Changing course opens the class picker, which also marks the host for
                    // recreation on the next resume.
                    changeCourse();
                } else {
                    Custom_Toast.sucess_pop_up(baseActivityDashboardContext,
                            LanguageConstants.errtitle_internet_not_availablee,
                            2, 0);
                }
                break;

            case R.id.icon_cart:

                board_name = pref.getString(PPUConstants.USER_BOARD_NAME, "");

                if (board_name != null) {
                    StaticUtilCommon.setFireBaseEvents("packages_click", "User click on 'Packages' from hamburger",
                            this.getClass().getSimpleName(), "");
                    startActivity(new Intent(baseActivityDashboardContext, OldBuyPackageActivity.class));
                    baseActivityDashboardContext.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }


                break;

            case R.id.linear_home_assignment:
                startActivity(new Intent(baseActivityDashboardContext, HomeworkActivity.class));
                break;
            case R.id.linear_attendance:
                startActivity(new Intent(baseActivityDashboardContext, AttendanceActivity.class));
                break;

            case R.id.icon_notifaction:
                StaticUtilCommon.setFireBaseEvents("notification","when a user clicks on notification bell",
                        this.getClass().getSimpleName(),"");
                startActivity(new Intent(baseActivityDashboardContext, UserNotificationActivity.class));
                baseActivityDashboardContext.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;

            case R.id.imgAlex:
                if (CheckConnection.checkingMyNetworkConncetion(Objects.requireNonNull(getActivity()))) {
                    // Clears the global unread count and hides the badge before opening chat with
                    // both the service list and the subject list as extras.
                    PPUConstants.TOTALUNREADMSGALEX = 0;
                    alexCount.setVisibility(View.GONE);
                    Intent dashToText = new Intent(getActivity(), TextActivity.class);
                    dashToText.putExtra("serviceListNames", modelPracticeTestServices);
                    dashToText.putExtra("subjectList", modelPracticeTestServices_listForSubject);
                    startActivity(dashToText);

                } else {
                    Toast.makeText(getContext(), LanguageConstants.errtitle_internet_not_availablee, Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.txt_view_more:
                // Toggles the recent list by its label text: when it reads view_less the list is
                // rebuilt collapsed and the label becomes view_more, otherwise it is rebuilt
                // expanded with the label view_less. A new adapter is created for each tap; an
                // empty or null list ignores the tap.
                if (weeklyRecentActivitiesArrayList != null && !weeklyRecentActivitiesArrayList.isEmpty()) {
                    if (txt_view_more.getText().toString().equals(LanguageConstants.view_less)) {
                        txt_view_more.setText(LanguageConstants.view_more);
                        adapter = new AdapterRecent(weeklyRecentActivitiesArrayList, false);
                    } else {
                        txt_view_more.setText(LanguageConstants.view_less);
                        adapter = new AdapterRecent(weeklyRecentActivitiesArrayList, true);
                    }
                    recycler_recent_activites.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                break;

            case R.id.user_pic_editor1:
                startActivity(new Intent(getActivity(), ProfileNewJuentusActivity.class));
                break;

            case R.id.btnIntrGotIt:
                pref = SharedPrefrences.getPreferences(getActivity());
                // Uses the editor from onCreate to store alexIntro as 1, then closes the dialog
                // that showchatIntroDialog opened; that method also assigned chatIntroDialog, so
                // the field is set whenever this button exists.
                pref_editor.putInt("alexIntro", 1);
                pref_editor.apply();
                pref_editor.commit();

                chatIntroDialog.dismiss();
                break;

            case R.id.txt_user_name:
                startActivity(new Intent(getActivity(), ProfileNewJuentusActivity.class));
                break;

            case R.id.txt_playlist_view_more:
                Intent playlist_intent = new Intent(baseActivityDashboardContext, AllPlaylistActivity.class);
                // playlistInfo is null until a session reply has carried playlist_detail.
                playlist_intent.putExtra("PLAYLIST_INFO", playlistInfo);
                startActivity(playlist_intent);
                break;

            case R.id.main_cardview_upcoming:
                if (pref.getString(PPUConstants.USER_TYPE, "") != null) {
                    StaticUtilCommon.setFireBaseEvents("national_level_weekly_test_series_screen",
                            "When user clicks on 'Upcoming Test' tile on Dashboard", this.getClass().getSimpleName(), "");
                    // Both the upcoming card and the series layout open the weekly list with the
                    // same Dashboard_Test extra.
                    baseActivityDashboardContext.startActivity(new Intent(baseActivityDashboardContext, WeeklyTestListActivity.class)
                            .putExtra("Weekly_Test_dashboard", "Dashboard_Test"));
                }
                break;

            case R.id.weekly_test_series_layout:
                startActivity(new Intent(baseActivityDashboardContext, WeeklyTestListActivity.class)
                        .putExtra("Weekly_Test_dashboard", "Dashboard_Test"));
                break;

            case R.id.weekly_test_schedule: {
                Intent intent = new Intent(baseActivityDashboardContext, WeeklyTest_CustomTestScheduleActivity.class);
                intent.putExtra("toolbar_title", LanguageConstants.test_schedule);
                startActivity(intent);
                break;
            }
            case R.id.txt_change_exam_slot:
                showSlotChageDialog();
                break;
            case R.id.eyse_paper_share_experience:
                takeEyseTestExperience();
                break;
            case R.id.enroll_text:
                eyseEnroll();
                break;
            case R.id.dashboard_info_button:
                showPlaylistInfoDialog();
                break;
            case R.id.tv_exam_detail_know_more:
                Intent examDetailDasboard = new Intent(getActivity(), ExamDetailDashboard.class);
                startActivity(examDetailDasboard);
                break;
            case R.id.view_webinar:
                viewWabinarAgenda();
                break;
            case R.id.webinar_join:
                joinWebinar();
                break;
            case R.id.continue_watching_header:
                Intent continueWatchingActivity = new Intent(baseActivityDashboardContext, ContinueWatchVideoActivity.class);
                startActivity(continueWatchingActivity);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the webinar agenda dialog: a tablet style on tablets, a transparent window, no
     * cancelling by back or outside taps, a greeting with the stored user name, the formatted
     * webinar date range and six fixed agenda lines. Showing and dismissing both happen only while
     * the host's root view is shown, so the window of a hidden activity is never touched.
     */
    private void viewWabinarAgenda() {
        final Dialog dialog;
        if (Device_info.isTablet(baseActivityDashboardContext)) {
            dialog = new Dialog(baseActivityDashboardContext, R.style.Instruction_Dialog_tab2);

        } else {
            dialog = new Dialog(baseActivityDashboardContext, R.style.Instruction_Dialog);
        }

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        View dialogview = LayoutInflater.from(baseActivityDashboardContext).inflate(R.layout.view_webinar_agenda_dailog, null);
        dialog.setContentView(dialogview);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView user_name = dialog.findViewById(R.id.user_name);
        TextView agenda_desc = dialog.findViewById(R.id.agenda_desc);
        RecyclerView webinar_agenda_recycler = dialog.findViewById(R.id.webinar_agenda_recycler);
        Button ok_btn = dialog.findViewById(R.id.ok_btn);
        user_name.setText("Hello " + pref.getString(PPUConstants.USERNAME, "") + "!");
        String value = model_main_dashboard.getEyseScheduleModel().getWebinar_start_date();
        String end = model_main_dashboard.getEyseScheduleModel().getWebinar_end_date();

        // If the start or end date cannot be parsed, the sentence below ends with an empty date.
        String webinarDateFromat = "";
        try {
            webinarDateFromat = DateUtility.webinarDateFromat(value, end);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        agenda_desc.setText("Your Mivinex Counselling Webinar will take place on " + webinarDateFromat);

        List<String> agendaList = new ArrayList<>();
        agendaList.add("Dream Colleges to aspire for");
        agendaList.add("Important exams to attempt");
        agendaList.add("Jee exam structure - Overview");
        agendaList.add("How to prepare - JEE Mains/Advanced");
        agendaList.add("Planning for the Academic Year");
        agendaList.add("Online preparation - tips & tricks");

        WebinarAgendaAdapter webinarAgendaAdapter = new WebinarAgendaAdapter(baseActivityDashboardContext, agendaList);
        webinar_agenda_recycler.setLayoutManager(new LinearLayoutManager(baseActivityDashboardContext));
        webinar_agenda_recycler.setAdapter(webinarAgendaAdapter);

        ok_btn.setOnClickListener(v -> {

            if (baseActivityDashboardContext.getWindow().getDecorView().getRootView().isShown()) {
                dialog.dismiss();
            }

        });

        if (baseActivityDashboardContext.getWindow().getDecorView().getRootView().isShown()) {
            dialog.show();
        }
    }

    /**
     * Opens the webinar URL from the exam schedule with an ACTION_VIEW intent; a null or empty URL
     * does nothing.
     */
    private void joinWebinar() {
        String url = model_main_dashboard.getEyseScheduleModel().getWebinar_url();

        if (url != null && !url.equalsIgnoreCase("")) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }

    /**
     * Builds the enrolment page URL from the class name: spaces become %20, any plus sign is
     * removed, then Class 12 and Class 11 become Roman numerals. "Class 12" gives "Class%2012" and
     * then "Class%20XII", followed by the user id as query values. The page opens in
     * CrashCourseWebView with the eyse_test_eroll screen key.
     */
    private void eyseEnroll() {
        String boardName = class_selected.replace(" ", "%20");
        if (boardName.contains("+")) {
            boardName = boardName.replace("+", "");
        }
        if (boardName.equalsIgnoreCase("Class%2012")) {
            boardName = "Class%20XII";
        } else if (boardName.equalsIgnoreCase("Class%2011")) {
            boardName = "Class%20XI";
        }
        String enroll_url = PPUConstants.DOMAIN_NAME + "/scholarship-exam?board=NEET&class=" + boardName + "&user_id=" + userIdPref;

        Intent webview = new Intent(baseActivityDashboardContext, CrashCourseWebView.class);
        webview.putExtra("web_url_key", enroll_url);
        webview.putExtra("screen_key", "eyse_test_eroll");
        startActivity(webview);
    }

    /**
     * Hands the enrolment info and the enrolled paper info from model_main_dashboard to
     * EyseEnrollActivity as serializable extras.
     */
    private void eyseEnrollNew() {
        EyseEnrollmentInfoModel eyse_enrollment_info_model = model_main_dashboard.getEyseScheduleModel().getEyse_enrollment_info();
        EnrolledPaperInfoModel enrolledPaperInfoModel = model_main_dashboard.getEnrolledPaperInfoModel();

        Intent eyseEnrollActivity = new Intent(baseActivityDashboardContext, EyseEnrollActivity.class);
        Bundle b = new Bundle();

        b.putSerializable("eyse_enrollment_info", eyse_enrollment_info_model);
        b.putSerializable("eyse_paper_info", enrolledPaperInfoModel);
        eyseEnrollActivity.putExtras(b);
        startActivity(eyseEnrollActivity);
    }

    /**
     * Appends the user id and the testprep_android platform tag to the survey URL from the exam
     * schedule and opens it in DisplaySurveyActivity flagged as the test survey.
     */
    private void takeEyseTestExperience() {

        String take_eyse_test_exp_url = model_main_dashboard.getEyseScheduleModel().getSurvey_url();
        take_eyse_test_exp_url = take_eyse_test_exp_url + "?User_id=" + userIdPref + "&Platform=testprep_android";

        Intent take_actual_test_intent = new Intent(baseActivityDashboardContext, DisplaySurveyActivity.class);
        take_actual_test_intent.putExtra("IS_EYSE_TEST_SURVEY", true);
        take_actual_test_intent.putExtra("serveyModelURL", take_eyse_test_exp_url);

        startActivity(take_actual_test_intent);
    }

    /**
     * Starts the scholarship test paper download after storing the survey URL under
     * Eyse_Survey_TakeTest_Url. test_paper_duration is the time left in the slot: the paper end
     * time minus the value DateUtility.checkOpenSlotIsLive returns for the current time formatted
     * to the minute. It stays -1 when either slot time is null, empty or unparseable.
     */
    protected void takeTestEyse(boolean demoTest) {
        String clas_id = model_main_dashboard.getEnrolledPaperInfoModel().getClass_id();
        String bd_id = model_main_dashboard.getEnrolledPaperInfoModel().getBoard_id();
        String survey_url = model_main_dashboard.getEyseScheduleModel().getSurvey_url();
        pref_editor.putString(PPUConstants.Eyse_Survey_TakeTest_Url, survey_url);
        pref_editor.apply();
        pref_editor.commit();
        String auto_id = model_main_dashboard.getEyseScheduleModel().getAssign_auto_id();
        String start_time = model_main_dashboard.getEyseScheduleModel().getUser_paper_attempt_time();
        String end_time = model_main_dashboard.getEyseScheduleModel().getUser_paper_end_time();
        String currentTime = model_main_dashboard.getEnrolledPaperInfoModel().getCurrentTime();

        String format = "yyyy-MM-dd hh:mm aa";
        SimpleDateFormat df = new SimpleDateFormat(format, Locale.getDefault());
        Date date = new Date();

        String startTime = df.format(date);

        long milliseconds = DateUtility.checkOpenSlotIsLive(startTime);
        Long startTimeMilliSeconds = Long.valueOf(0);
        Long endTimeMilliSeconds = Long.valueOf(0);
        Long currentTimeMilliSeconds = Long.valueOf(0);
        Long test_paper_duration = Long.valueOf(-1);

        if (start_time != null && end_time != null) {
            if (!start_time.equals("") && !end_time.equals("")) {
                try {
                    startTimeMilliSeconds = DateUtility.dateToMillisLiveSession(start_time);
                    endTimeMilliSeconds = DateUtility.dateToMillisLiveSession(end_time);
                    currentTimeMilliSeconds = DateUtility.dateToMillisLiveSession(currentTime);

                    // With an end time of 10:30 and the current time 10:00 this is 1,800,000 ms,
                    // printed as 30 minutes and 0 seconds.
                    test_paper_duration = (endTimeMilliSeconds - milliseconds);

                    long min = (test_paper_duration / 1000) / 60;
                    long sec = (test_paper_duration / 1000) % 60;
                    System.out.format("%d Milliseconds = %d minutes and %d seconds.", test_paper_duration, min, sec);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        // GetQuestionsData receives board and class ids, the assignment id, the remaining duration
        // and the demo flag; without a class or board id the user only sees "Paper Not Found!".
        if (clas_id != null && bd_id != null) {
            new GetQuestionsData(baseActivityDashboardContext, "eyse_test", bd_id, clas_id, this, auto_id, test_paper_duration, demoTest, false).execute();
        } else {
            Toast.makeText(baseActivityDashboardContext, "Paper Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Computes the remaining slot time the same way as takeTestEyse. With positive time left the
     * real test starts at once with no demo; otherwise a non-cancelable dialog offers the demo,
     * through takeTestEyse(true), or skipping straight to the test, through takeTestEyse(false).
     * Either choice dismisses the dialog first, and takeTestEyse then computes the time again.
     */
    protected void eyseDemoTestDialog() {
        String clas_id = model_main_dashboard.getEnrolledPaperInfoModel().getClass_id();
        String bd_id = model_main_dashboard.getEnrolledPaperInfoModel().getBoard_id();
        String auto_id = model_main_dashboard.getEyseScheduleModel().getAssign_auto_id();

        String start_time = model_main_dashboard.getEyseScheduleModel().getUser_paper_attempt_time();
        String end_time = model_main_dashboard.getEyseScheduleModel().getUser_paper_end_time();

        String format = "yyyy-MM-dd hh:mm aa";
        SimpleDateFormat df = new SimpleDateFormat(format, Locale.getDefault());
        Date date = new Date();
        String startTime = df.format(date);

        long milliseconds = DateUtility.checkOpenSlotIsLive(startTime);
        Long endTimeMilliSeconds = Long.valueOf(0);

        Long test_paper_duration = Long.valueOf(-1);

        if (start_time != null && end_time != null) {
            if (!start_time.equals("") && !end_time.equals("")) {
                try {
                    endTimeMilliSeconds = DateUtility.dateToMillisLiveSession(end_time);

                    test_paper_duration = (endTimeMilliSeconds - milliseconds);

                    long min = (test_paper_duration / 1000) / 60;
                    long sec = (test_paper_duration / 1000) % 60;
                    System.out.format("%d Milliseconds = %d minutes and %d seconds.", test_paper_duration, min, sec);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }

        if (test_paper_duration > 0) {
            if (clas_id != null && bd_id != null) {
                new GetQuestionsData(baseActivityDashboardContext, "eyse_test", bd_id, clas_id, this, auto_id, test_paper_duration, false, false).execute();
            } else {
                Toast.makeText(baseActivityDashboardContext, "Paper Not Found!", Toast.LENGTH_SHORT).show();
            }
        } else {
            final Dialog dialog;
            if (Device_info.isTablet(getActivity())) {
                dialog = new Dialog(getActivity(), R.style.Instruction_Dialog_tab);

            } else {
                dialog = new Dialog(getActivity(), R.style.Instruction_Dialog);
            }

            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }

            View dialogview = LayoutInflater.from(getActivity()).inflate(R.layout.eyse_demo_test_dialog, null);
            dialog.setContentView(dialogview);
            dialog.setCancelable(false);

            TextView txt_skip_start = dialogview.findViewById(R.id.txt_skip_start);
            TextView txt_start_demo = dialogview.findViewById(R.id.txt_start_demo);

            final Dialog dialog_final = dialog;

            // Underlines the skip label by adding the underline bit to its existing paint flags.
            txt_skip_start.setPaintFlags(txt_skip_start.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            txt_start_demo.setOnClickListener(v -> {
                if (dialog_final.isShowing()) {
                    dialog_final.dismiss();
                }
                takeTestEyse(true);
            });

            txt_skip_start.setOnClickListener(v -> {
                if (dialog_final.isShowing()) {
                    dialog_final.dismiss();
                }
                takeTestEyse(false);
            });

            dialog.show();
        }
    }

    /**
     * Opens EyseReportActivity with the enrolled paper's board and class ids plus the certificate,
     * reward message and voucher code from the exam schedule.
     */
    protected void showFullReport() {
        Intent eyse_report_intent = new Intent(baseActivityDashboardContext, EyseReportActivity.class);
        String eyse_class_id = model_main_dashboard.getEnrolledPaperInfoModel().getClass_id();
        String eyse_board_id = model_main_dashboard.getEnrolledPaperInfoModel().getBoard_id();
        String reward_message = model_main_dashboard.getEyseScheduleModel().getReward_message();
        String voucher_code = model_main_dashboard.getEyseScheduleModel().getVoucher_code();
        eyse_report_intent.putExtra("board_id", eyse_board_id);
        eyse_report_intent.putExtra("class_id", eyse_class_id);
        eyse_report_intent.putExtra("CERTIFICATE_KEY", model_main_dashboard.getEyseScheduleModel().getCertificate_pdf());
        eyse_report_intent.putExtra("reward_message", reward_message);
        eyse_report_intent.putExtra("voucher_code", voucher_code);
        startActivity(eyse_report_intent);
    }

    /**
     * restartActivity is set before the picker opens so that, on return, onResume recreates the
     * host instead of reusing views built for the old class.
     */
    private void createClassPopupActivity() {
        restartActivity = true;
        Intent mainAgainIntent = new Intent(baseActivityDashboardContext, ChangeBoardClassActivity.class);
        mainAgainIntent.putExtra("class_selected", class_selected);
        startActivity(mainAgainIntent);
    }

    /**
     * Single entry for changing class, used by the course label tap and by onResume's
     * missing-class check.
     */
    private void changeCourse() {
        createClassPopupActivity();
    }

    /**
     * Installs the layout's toolbar with an empty title as the host's support action bar.
     */
    private void InitToolBar() {
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle("");
        baseActivityDashboardContext.setSupportActionBar(toolbar);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With the listener cleared, a subject list arriving after detachment is still parsed but
        // not forwarded.
        mListener = null;
    }


    /**
     * Reloads only when online and when the host is running with this fragment added. It refreshes
     * the host reference, starts the dashboard download task and the subject-list request with
     * this fragment as listener, and clears the static SHOW_LOADER flag right after passing it, so
     * later calls pass false until something sets it again.
     */
    private void callAPI() {
        if (CheckConnection.checkingMyNetworkConncetion(baseActivityDashboardContext)) {
            boolean condition = utilCommon.isActivityRunningAndFragmentAdded(getActivity(), this);
            if (condition) {
                baseActivityDashboardContext = utilCommon.setBaseActivityDashboardContext(getActivity());
                new AsyncTaskDownloadTestPrepDashBoard(this).execute();
                new GetSubjectList(baseActivityDashboardContext, this, false, BaseActivityDashboard.SHOW_LOADER);
                BaseActivityDashboard.SHOW_LOADER = false;
            }
        } else {
            Custom_Toast.sucess_pop_up(baseActivityDashboardContext,
                    LanguageConstants.errtitle_internet_not_availablee,
                    5, 0);
        }
    }


    /**
     * Cart visibility: hidden for EMSCC users and for course 2, shown otherwise. The profile
     * picture follows the same rule as onResume, and EMSCC users also get the subscription text
     * hidden and made non-clickable.
     */
    void UpdateUiValue() {
        if (isemsccuser == 1) {
            icon_cart.setVisibility(View.GONE);
        } else {
            if (courseId == 2) {
                icon_cart.setVisibility(View.GONE);
            } else {
                icon_cart.setVisibility(View.VISIBLE);
            }
        }

        userNamePref = pref.getString(PPUConstants.USERNAME, "");
        txt_user_name.setOnClickListener(this);

        if (Singleton.getInstance().profile_url != null && !Singleton.getInstance().profile_url.isEmpty()) {
            try {
                loadImageFromStorage(Singleton.getInstance().profile_url);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            setImage(pref.getString(PPUConstants.USER_IMAGE, ""), user_pic_editor1);
        }

        if (isemsccuser == 1) {
            txt_subscription.setVisibility(View.GONE);

            txt_subscription.setClickable(false);
        }
    }

    /**
     * Decodes profile.jpg from the given directory into the header picture. A missing file throws
     * FileNotFoundException to the caller; a file BitmapFactory cannot decode yields null, which
     * clears the image.
     */
    private void loadImageFromStorage(String url) throws FileNotFoundException {
        File f = new File(url, "profile.jpg");
        Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(f));
        user_pic_editor1.setImageBitmap(bitmap);
    }

    /**
     * Loads a remote profile image with Picasso, using the profile mipmap as both placeholder and
     * error image; a null or empty URL leaves the current image unchanged.
     */
    private void setImage(String userImgUrl, ImageView profile_image) {
        if (userImgUrl != null && !userImgUrl.isEmpty()) {
            Picasso.with(baseActivityDashboardContext).load(userImgUrl)
                    .placeholder(R.mipmap.profile).error(R.mipmap.profile).into(profile_image);
        }
    }

    /**
     * Repaints every page indicator: the one at position gets the circle drawable, all others the
     * rounded-cell drawable, at 15 by 15 pixels on tablets and 28 by 28 on phones. For position 1
     * of three dots, dot 1 becomes a circle and dots 0 and 2 rounded cells.
     */
    private void btnAction(int position) {
        for (int i = 0; i < btn_array.length; i++) {
            if (Device_info.isTablet(baseActivityDashboardContext)) {
                if (i == position)
                    setButton(btn_array[i], 15, 15, R.drawable.draw_circle);
                else
                    setButton(btn_array[i], 15, 15, R.drawable.rounded_celll);
            } else {

                if (i == position)
                    setButton(btn_array[i], 28, 28, R.drawable.draw_circle);
                else
                    setButton(btn_array[i], 28, 28, R.drawable.rounded_celll);

            }

        }
    }

    /**
     * Replaces the view's layout parameters with fresh RelativeLayout parameters; the constructor
     * takes width then height, and both callers pass equal values.
     */
    void setButton(TextView view, int height, int width, int resource_id) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        view.setLayoutParams(params);
        view.setBackground(getResources().getDrawable(resource_id));
    }


    /**
     * Does nothing without a host or when the showProgressDialog flag is false; otherwise the
     * loader is kept in progress_dialog for dismissProgressDialog.
     */
    void showProgressDialog() {
        if (baseActivityDashboardContext != null && showProgressDialog) {
            progress_dialog = UtilCommon.showProgressLoader(baseActivityDashboardContext);
        }

    }

    /**
     * Hides the loader kept in progress_dialog, under the same flag that controls showing it.
     */
    void dismissProgressDialog() {
        if (showProgressDialog) {
            UtilCommon.hideProgressLoader(progress_dialog);
        }
    }

    /**
     * Turns the dashboard reply into a DashboardPerformanceInfoModel: component details,
     * continue-watching videos, short-term and long-term courses, overall and per-subject
     * performance. Without a dashboard_component object the result is an empty model; a
     * JSONException part-way returns whatever was filled so far. It also writes
     * PPUConstants.FREE_COUNT and replaces modelPracticeTestServices_listForSubject as side
     * effects.
     */
    DashboardPerformanceInfoModel parseAssesmentDashboardData(String response) {

        // Purchased long-term category ids, either comma-separated or a single id; "0" when the
        // key is absent.
        String paid_course = pref.getString(PPUConstants.Long_term_subscription, "0");
        DashboardPerformanceInfoModel model_main_dashboard = new DashboardPerformanceInfoModel();

        try {
            JSONObject jsonObject_main = new JSONObject(response);
            if (jsonObject_main.has("dashboard_component") && jsonObject_main.optJSONObject("dashboard_component") != null) {
                model_main_dashboard = new DashboardPerformanceInfoModel();

                String user_id = jsonObject_main.optString("user_id");

                JSONObject jsonObject = jsonObject_main.optJSONObject("dashboard_component");

                ModelDashboardComponent dashboardComponent = new ModelDashboardComponent();
                dashboardComponent.setComponent_Id(jsonObject.optString("component_id"));
                dashboardComponent.setComponent_name(jsonObject.optString("component_name"));
                // Each date or time is converted by ConvertTimeZone when IS_JEE_UAE is set, kept
                // as sent otherwise, and set to an empty string when its key is missing.
                if (jsonObject.has("start_date"))
                    if (PPUConstants.IS_JEE_UAE) {
                        dashboardComponent.setStart_date(ConvertTimeZone.changeTimeZone(jsonObject.optString("start_date")));
                    } else {
                        dashboardComponent.setStart_date(jsonObject.optString("start_date"));
                    }
                else {
                    dashboardComponent.setStart_date("");
                }

                if (jsonObject.has("end_date")) {
                    if (PPUConstants.IS_JEE_UAE) {
                        dashboardComponent.setEnd_date(ConvertTimeZone.changeTimeZone(jsonObject.optString("end_date")));
                    } else {
                        dashboardComponent.setEnd_date(jsonObject.optString("end_date"));
                    }
                } else {
                    dashboardComponent.setEnd_date("");
                }
                if (jsonObject.has("currentTime")) {
                    if (PPUConstants.IS_JEE_UAE) {
                        dashboardComponent.setCurrentTime(ConvertTimeZone.changeTimeZone(jsonObject.optString("currentTime")));
                    } else {
                        dashboardComponent.setCurrentTime(jsonObject.optString("currentTime"));
                    }
                } else {
                    dashboardComponent.setCurrentTime("");
                }
                dashboardComponent.setComponent_icon(jsonObject.optString("component_icon"));
                dashboardComponent.setComponent_tagline(jsonObject.optString("component_tagline"));
                dashboardComponent.setStart_timer_sec(jsonObject.optString("start_timer_sec"));
                dashboardComponent.setTestEntry_EndTime(jsonObject.optString("end_timer_sec"));
                dashboardComponent.setWeeklyTestId(jsonObject.optString("assign_auto_id"));
                dashboardComponent.setTestPaperId(jsonObject.optString("test_paper_id"));
                dashboardComponent.setPaperName(jsonObject.optString("paper_name"));
                dashboardComponent.setPaperDuration(jsonObject.optString("paper_duration"));
                dashboardComponent.setFreeCount(jsonObject.optString("weeklytest_freecount"));
                // The free weekly-test count is also published globally in
                // PPUConstants.FREE_COUNT.
                PPUConstants.FREE_COUNT = Integer.parseInt(jsonObject.optString("weeklytest_freecount"));

                // continue_watching yields an empty list when the array is empty or null, and
                // stays unset on the component when the key is absent.
                if (jsonObject_main.has("continue_watching")) {
                    JSONArray jarray_topic = jsonObject_main.optJSONArray("continue_watching");
                    List<TopicVideo> topicVideoList = new ArrayList<>();

                    if (jarray_topic != null && jarray_topic.length() > 0) {

                        for (int i = 0; i < jarray_topic.length(); i++) {
                            JSONObject jsonObject_contents = jarray_topic.optJSONObject(i);

                            TopicVideo topicVideo = new TopicVideo();

                            topicVideo.setMaster_video_id(jsonObject_contents.optString("master_video_id"));
                            topicVideo.setVideo_id(jsonObject_contents.optInt("video_id"));
                            topicVideo.setVideo_category(jsonObject_contents.optString("video_category"));
                            topicVideo.setTitle(jsonObject_contents.optString("title"));
                            topicVideo.setFacultyId(jsonObject_contents.optString("faculty_id"));
                            topicVideo.setFacultyName(jsonObject_contents.optString("faculty_name"));
                            topicVideo.setLecDateTime(jsonObject_contents.optString("lecture_date_time"));
                            topicVideo.setVideo_rating(jsonObject_contents.optString("video_rating"));
                            topicVideo.setVideo_type(jsonObject_contents.optInt("video_type"));
                            topicVideo.setVideoPath(jsonObject_contents.optString("video_path"));
                            topicVideo.setPdfpath(jsonObject_contents.optString("pdf_path"));
                            topicVideo.setTopic_id(jsonObject_contents.optString("container_id"));
                            topicVideo.setHls4_3(jsonObject_contents.optString("m3u8_4_3"));
                            topicVideo.setHls_16_9(jsonObject_contents.optString("m3u8_16_9"));
                            topicVideo.setmP4_4_3(jsonObject_contents.optString("mp4_4_3"));
                            topicVideo.setmP4_16_9(jsonObject_contents.optString("mp4_16_9"));
                            topicVideo.setLanguage_id(jsonObject_contents.optString("language_id"));
                            topicVideo.setLanguage_name(jsonObject_contents.optString("language_name"));
                            topicVideo.setSubject_id(jsonObject_contents.optString("subject_id"));
                            topicVideo.setSubject_name(jsonObject_contents.optString("subject_name"));
                            topicVideo.setLast_seen(jsonObject_contents.optString("last_seen"));
                            topicVideo.setVideo_total_time_sec(jsonObject_contents.optString("video_total_time"));
                            topicVideo.setLast_video_played_sec(jsonObject_contents.optString("last_video_played_sec"));


                            topicVideoList.add(topicVideo);
                        }
                    }
                    dashboardComponent.setContinue_watching(topicVideoList);
                }

                // Short-term course: its session list is set only when live_sessions has entries,
                // and session times follow the same time-zone rule as the component dates.
                if (jsonObject_main.has("crash_course")) {
                    JSONObject crash_course_json = jsonObject_main.optJSONObject("crash_course");


                    ShortTermCrashCourseModel shortTermCrashCourseModel = new ShortTermCrashCourseModel();
                    shortTermCrashCourseModel.setCourse_title(crash_course_json.optString("course_title"));
                    shortTermCrashCourseModel.setPaper_type(crash_course_json.optInt("paper_type"));
                    shortTermCrashCourseModel.setCourseStatus(crash_course_json.optInt("course_status"));
                    shortTermCrashCourseModel.setCourseStatus(crash_course_json.optInt("course_status"));
                    shortTermCrashCourseModel.setCrashCourseMessage(crash_course_json.optString("message"));
                    shortTermCrashCourseModel.setCourseIcon(crash_course_json.optString("course_icon"));
                    shortTermCrashCourseModel.setCourseDetail(crash_course_json.optString("course_detail"));
                    shortTermCrashCourseModel.setStart_date(crash_course_json.optString("start_date"));
                    shortTermCrashCourseModel.setPlanner_url(crash_course_json.optString("planner_url"));
                    shortTermCrashCourseModel.setEnd_date(crash_course_json.optString("end_date"));

                    JSONArray jarray_live_session = crash_course_json.optJSONArray("live_sessions");

                    List<OnlineClasses> onlineClassesList = new ArrayList<>();
                    if (jarray_live_session != null && jarray_live_session.length() > 0) {
                        for (int j = 0; j < jarray_live_session.length(); j++) {

                            JSONObject jsonObject_sessions = jarray_live_session.optJSONObject(j);

                            OnlineClasses onlineClasses = new OnlineClasses();
                            onlineClasses.setSubject_id(jsonObject_sessions.optString("subject_id"));
                            onlineClasses.setSubject_name(jsonObject_sessions.optString("subject_name"));
                            onlineClasses.setColor(jsonObject_sessions.optString("color"));
                            onlineClasses.setMaster_class_id(jsonObject_sessions.optString("master_class_id"));
                            onlineClasses.setTitle(jsonObject_sessions.optString("title"));
                            onlineClasses.setDuration(jsonObject_sessions.optString("duration"));
                            onlineClasses.setFaculty_name(jsonObject_sessions.optString("faculty_name"));
                            onlineClasses.setFaculty_code(jsonObject_sessions.optString("faculty_code"));
                            onlineClasses.setPresenter_url(jsonObject_sessions.optString("presenter_url"));
                            onlineClasses.setRecording_url(jsonObject_sessions.optString("recording_url"));
                            onlineClasses.setVideo_source(jsonObject_sessions.optString("video_source"));
                            onlineClasses.setVideo_id(jsonObject_sessions.optString("video_id"));
                            onlineClasses.setYoutube_url(jsonObject_sessions.optString("youtube_url"));
                            onlineClasses.setYoutube_obs_key(jsonObject_sessions.optString("youtube_obs_key"));

                            onlineClasses.setSession_language_code(jsonObject_sessions.optString("language_id"));
                            onlineClasses.setSession_language_name(jsonObject_sessions.optString("language_name"));
                            onlineClasses.setSession_icon(jsonObject_sessions.optString("icon"));

                            if (PPUConstants.IS_JEE_UAE) {
                                onlineClasses.setCurrent_server_time(ConvertTimeZone.changeTimeZone(jsonObject_sessions.optString("current_server_time")));
                                onlineClasses.setDate_time(ConvertTimeZone.changeTimeZone(jsonObject_sessions.optString("date_time")));
                            } else {
                                onlineClasses.setCurrent_server_time(jsonObject_sessions.optString("current_server_time"));
                                onlineClasses.setDate_time(jsonObject_sessions.optString("date_time"));
                            }
                            onlineClasses.setAlarm_status(jsonObject_sessions.optString("alarm_status"));
                            onlineClasses.setSession_type(jsonObject_sessions.optString("session_type"));
                            onlineClasses.setSession_id(jsonObject_sessions.optString("session_id"));

                            onlineClassesList.add(onlineClasses);

                        }

                        shortTermCrashCourseModel.setOnlineClasses(onlineClassesList);
                    }


                    dashboardComponent.setShortTermCrashCourseModel(shortTermCrashCourseModel);
                }

                // Long-term packs are marked purchased by matching wesite_category_id against
                // paid_course. With "12,15", pack "15" matches one of the split ids; with a single
                // "15" only an exact case-insensitive match counts, so pack "1" is not purchased.
                // Every pack takes paper_type from the parent course object, not from its own
                // entry.
                if (jsonObject_main.has("long_term_course")) {
                    JSONObject long_term_json = jsonObject_main.optJSONObject("long_term_course");
                    if (long_term_json != null) {
                        LongTermCrashCourseModel longTermCrashCourseModel = new LongTermCrashCourseModel();
                        longTermCrashCourseModel.setCourse_title(long_term_json.optString("course_title"));
                        longTermCrashCourseModel.setPaper_type(long_term_json.optInt("paper_type"));
                        longTermCrashCourseModel.setCourse_status(long_term_json.optInt("course_status"));
                        longTermCrashCourseModel.setMessage(long_term_json.optString("message"));
                        longTermCrashCourseModel.setIcon(long_term_json.optString("icon"));

                        JSONArray long_term_course_pack = long_term_json.optJSONArray("long_term_course_pack");
                        List<LongTermCoursePackModel> longTermCoursePackModels = new ArrayList<>();
                        if (long_term_course_pack != null && long_term_course_pack.length() > 0) {

                            for (int i = 0; i < long_term_course_pack.length(); i++) {
                                JSONObject long_pack = long_term_course_pack.optJSONObject(i);

                                LongTermCoursePackModel longTermCoursePackModel = new LongTermCoursePackModel();
                                longTermCoursePackModel.setCourse_planner_id(long_pack.optString("course_planner_id"));
                                longTermCoursePackModel.setCourse_status(long_pack.optInt("course_status"));
                                longTermCoursePackModel.setPaperType(long_term_json.optInt("paper_type"));
                                longTermCoursePackModel.setWesite_category_id(long_pack.optString("wesite_category_id"));
                                longTermCoursePackModel.setTitle(long_pack.optString("title"));
                                longTermCoursePackModel.setStart_date(long_pack.optString("start_date"));
                                longTermCoursePackModel.setEnd_date(long_pack.optString("end_date"));
                                longTermCoursePackModel.setPlanner_url(long_pack.optString("planner_url"));

                                if (paid_course != null) {
                                    if (paid_course.contains(",")) {
                                        List<String> paidCourses = Arrays.asList(paid_course.split(","));
                                        if (paidCourses.contains(long_pack.optString("wesite_category_id"))) {
                                            longTermCoursePackModel.setPurchased(true);
                                        } else {
                                            longTermCoursePackModel.setPurchased(false);
                                        }
                                    } else {
                                        if (paid_course.equalsIgnoreCase(long_pack.optString("wesite_category_id"))) {
                                            longTermCoursePackModel.setPurchased(true);
                                        } else {
                                            longTermCoursePackModel.setPurchased(false);
                                        }
                                    }
                                    longTermCoursePackModels.add(longTermCoursePackModel);
                                }
                            }
                        }

                        longTermCrashCourseModel.setTermCoursePackModels(longTermCoursePackModels);
                        dashboardComponent.setLongTermCrashCourseModel(longTermCrashCourseModel);
                    }
                }

                model_main_dashboard.setModelDashboardComponent(dashboardComponent);

                // user_id is stored on the model only when performance_info is present.
                JSONObject jsonObject_perform_info = jsonObject_main.optJSONObject("performance_info");
                if (jsonObject_perform_info != null) {
                    String total_test_attempted = jsonObject_perform_info.optString("total_test_attempted");
                    String total_Average_percentage = jsonObject_perform_info.optString("total_average_percentage");
                    String percentage_title = jsonObject_perform_info.optString("percentage_title");

                    model_main_dashboard.setUser_id(user_id);
                    model_main_dashboard.setTotal_test_attempted(total_test_attempted);
                    model_main_dashboard.setTotal_Average_percentage(total_Average_percentage);
                    model_main_dashboard.setPercentage_title(percentage_title);

                    // Subject colour codes are trimmed, and improvement chapters are attached only
                    // when improve_area has entries. getJSONObject throws on an entry that is not
                    // an object, which ends the parse through the JSONException catch.
                    JSONArray jSubject_Perform_Info_Array = jsonObject_perform_info.optJSONArray("subjects_performance_info");

                    if (jSubject_Perform_Info_Array != null && jSubject_Perform_Info_Array.length() > 0) {

                        ArrayList<DashboardSubjectPerformanceInfo> subject_performance_infos_list = new ArrayList<>();

                        for (int i = 0; i < jSubject_Perform_Info_Array.length(); i++) {
                            JSONObject sub_performance_info_object = jSubject_Perform_Info_Array.getJSONObject(i);
                            DashboardSubjectPerformanceInfo dashboardSubjectPerformanceInfo = new DashboardSubjectPerformanceInfo();
                            dashboardSubjectPerformanceInfo.setSubject_id(sub_performance_info_object.optString("subject_id"));
                            dashboardSubjectPerformanceInfo.setSubject_name(sub_performance_info_object.optString("subject_name"));
                            dashboardSubjectPerformanceInfo.setSubject_icon(sub_performance_info_object.optString("subject_icon"));
                            dashboardSubjectPerformanceInfo.setSubject_Percentage(sub_performance_info_object.optString("subject_percentage"));
                            dashboardSubjectPerformanceInfo.setSubject_color(sub_performance_info_object.optString("color_code").trim());
                            dashboardSubjectPerformanceInfo.setImprove_message(sub_performance_info_object.optString("improve_message"));
                            dashboardSubjectPerformanceInfo.setImprove_status(sub_performance_info_object.optString("improve_status"));

                            JSONArray jImprovementArray = sub_performance_info_object.optJSONArray("improve_area");
                            if (jImprovementArray != null && jImprovementArray.length() > 0) {
                                ArrayList<DashboardImprovementArea> modelImprovementAreas_list = new ArrayList<>();

                                for (int j = 0; j < jImprovementArray.length(); j++) {
                                    JSONObject improvement_object = jImprovementArray.optJSONObject(j);
                                    DashboardImprovementArea dashboardImprovementArea = new DashboardImprovementArea();
                                    dashboardImprovementArea.setChapter_id(improvement_object.optString("chapter_id"));
                                    dashboardImprovementArea.setChapter_Name(improvement_object.optString("chapter_name"));
                                    modelImprovementAreas_list.add(dashboardImprovementArea);
                                }
                                dashboardSubjectPerformanceInfo.setModelImprovementAreas_list(modelImprovementAreas_list);
                            }
                            subject_performance_infos_list.add(dashboardSubjectPerformanceInfo);
                        }
                        model_main_dashboard.setSubject_performance_infos_list(subject_performance_infos_list);
                    }
                }
                // get data for alex chat service
                if (jsonObject_main.has("learning")) {
                    JSONObject jsonObject_learning = jsonObject_main.optJSONObject("learning");
                    // With status 1 and a non-empty subject_list the chat subject list is
                    // replaced, each entry holding id, name, icon and colour code with six empty
                    // strings between them; a missing status or one other than 1 empties it; a
                    // reply without a learning block leaves the previous list.
                    if (jsonObject_learning != null && jsonObject_learning.has("status") && 1 == jsonObject_learning.optInt("status")) {
                        JSONArray jsonArray_subject_from_Json = jsonObject_learning.optJSONArray("subject_list");
                        if (jsonArray_subject_from_Json != null && jsonArray_subject_from_Json.length() > 0) {
                            modelPracticeTestServices_listForSubject = new ArrayList<>();

                            for (int i = 0; i < jsonArray_subject_from_Json.length(); i++) {
                                ModelPracticeTestServices modelPracticeTestServices = new ModelPracticeTestServices(
                                        jsonArray_subject_from_Json.optJSONObject(i).optString("subject_id"),
                                        jsonArray_subject_from_Json.optJSONObject(i).optString("subject_name"),
                                        jsonArray_subject_from_Json.optJSONObject(i).optString("subject_icon"),
                                        "", "", "", "", "",
                                        "", jsonArray_subject_from_Json.optJSONObject(i).optString("color_code"));

                                modelPracticeTestServices_listForSubject.add(modelPracticeTestServices);
                            }

                        }
                    } else {
                        modelPracticeTestServices_listForSubject = new ArrayList<>();
                        StaticUtilCommon.printLog("learning", "learning");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return model_main_dashboard;
    }

    /**
     * Reads recent_weekly_test_activities into test date and name pairs. Invalid JSON throws to
     * the caller; a missing key, a value that is not an array or an empty array gives an empty
     * list.
     */
    ArrayList<WeeklyRecentActivities> parse_RecentActivities(String response) throws JSONException {

        String JSON_ROOT = "recent_weekly_test_activities";
        ArrayList<WeeklyRecentActivities> activities = new ArrayList<>();

        JSONObject jsonObject_tableofcontent = new JSONObject(response);

        if (jsonObject_tableofcontent.has(JSON_ROOT) && jsonObject_tableofcontent.optJSONArray(JSON_ROOT) != null) {
            JSONArray jsonArray_container = jsonObject_tableofcontent.optJSONArray(JSON_ROOT);
            if (jsonArray_container.length() > 0) {

                for (int i = 0; i < jsonArray_container.length(); i++) {
                    JSONObject jsonObject = jsonArray_container.getJSONObject(i);
                    WeeklyRecentActivities model_main_dashboard = new WeeklyRecentActivities();
                    model_main_dashboard.setTestDate(jsonObject.optString("test_date"));
                    model_main_dashboard.setTestName(jsonObject.optString("test_name"));

                    activities.add(model_main_dashboard);
                }
            }
        }

        return activities;
    }


    /**
     * Builds the weekly-test dashboard request and stores courseModeId and batchStartDateID for
     * upcomingWeeklyTestJsonToPost. Parents send their child's user id and the stored board id.
     * The checksum joins user, student type, board, class, action, paper type, course id, salt and
     * API key with colons, upper-cased and hashed by WebUtils; user 10, board 3, class 7, paper
     * type 5 and course 1 give a string starting "10:1:3:7:WEEKLY_TEST_DASHBOARD:5:1:".
     */
    protected JSONObject submit_advanced_data_object(String userid, String emsccUser, String course_flag, String paperType) throws JSONException {
        courseModeId = pref.getString(PPUConstants.COURSE_MODE_ID, "");
        batchStartDateID = pref.getString(PPUConstants.BATCH_START_DATE_ID, "");
        if (profile_type.equalsIgnoreCase("Parent")) {
            boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
            userid = pref.getString(PPUConstants.CHILD_USER_ID, "");
        }
        JSONObject jsonObject = new JSONObject();
        String checksum;
        String checkSumTemp;
        // With both course mode and batch date present, student type is fixed at 1 and the body
        // adds mode, batch date, the course flag read from preferences and center_id when one is
        // stored.
        if (!courseModeId.isEmpty() && !batchStartDateID.isEmpty()) {
            checkSumTemp = userid + ":" + "1" + ":" + boardId + ":" + class_id + ":weekly_test_dashboard:" + paperType
                    + ":" + courseId + ":" + PPUConstants.SALT_EMSCC + ":" + PPUConstants.API_KEY_EMSCC;

            checksum = WebUtils.getMD5EncryptedString(checkSumTemp.toUpperCase());

            jsonObject.put("user_id", userid);
            jsonObject.put("student_type", 1);
            jsonObject.put("board_id", boardId);
            jsonObject.put("class_id", class_id);
            jsonObject.put("action", "weekly_test_dashboard");
            jsonObject.put("course_flag", SharedPrefrences.getUserCourseID(baseActivityDashboardContext));
            jsonObject.put("course_mode_id", courseModeId);
            jsonObject.put("batch_start_date_id", batchStartDateID);
            jsonObject.put("paper_type", paperType);
            if (!pref.getString(PPUConstants.CENTER_ID, "").equalsIgnoreCase("")) {
                jsonObject.put("center_id", pref.getString(PPUConstants.CENTER_ID, ""));
            }
            jsonObject.put("language_id", PPUConstants.LANGUAGE_ID_VALUE);
            jsonObject.put("salt", PPUConstants.SALT_EMSCC);
            jsonObject.put("api_key", PPUConstants.API_KEY_EMSCC);
            jsonObject.put("checksum", checksum);
        } else {
            // Otherwise the checksum takes user, board and class straight from preferences along
            // with the given student type, while the body sends the userid argument and the given
            // course_flag.
            checkSumTemp = pref.getString(PPUConstants.USERID, "") + ":" + emsccUser + ":" + pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" + pref.getString(PPUConstants.USER_CLASS_ID, "") + ":weekly_test_dashboard:"
                    + paperType + ":" + courseId + ":" + PPUConstants.SALT_EMSCC + ":" + PPUConstants.API_KEY_EMSCC;
            checksum = WebUtils.getMD5EncryptedString(checkSumTemp.toUpperCase());
            jsonObject.put("user_id", userid);
            jsonObject.put("student_type", emsccUser);
            jsonObject.put("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));
            jsonObject.put("class_id", pref.getString(PPUConstants.USER_CLASS_ID, ""));
            jsonObject.put("action", "weekly_test_dashboard");
            jsonObject.put("course_flag", course_flag);
            jsonObject.put("paper_type", paperType);

            jsonObject.put("language_id", PPUConstants.LANGUAGE_ID_VALUE);
            jsonObject.put("salt", PPUConstants.SALT_EMSCC);
            jsonObject.put("api_key", PPUConstants.API_KEY_EMSCC);
            jsonObject.put("checksum", checksum);

        }

        return jsonObject;
    }

    /**
     * Builds the upcoming-test request for the given action with paper type fixed at "10" in both
     * checksum and body; the keys come from string resources, so the fragment must be attached.
     * The branch with course mode, batch date, center and batch fields runs only once
     * submit_advanced_data_object has filled both ids; otherwise student type comes from
     * PPUConstants.student_type. A JSONException is logged and whatever was already put is
     * returned.
     */
    protected JSONObject upcomingWeeklyTestJsonToPost(String upcomingType) {
        JSONObject jsonObject = new JSONObject();
        String user_id = pref.getString(PPUConstants.USERID, "");
        if (profile_type != null && profile_type.equalsIgnoreCase("Parent")) {
            boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
            user_id = pref.getString(PPUConstants.CHILD_USER_ID, "");
        }
        String checksum;
        String checkSumTemp;
        if (courseModeId != null && !courseModeId.equalsIgnoreCase("") && batchStartDateID != null
                && !batchStartDateID.equalsIgnoreCase("")) {
            // Checksum order here: user, student type, board, class, action, "10", course id, salt
            // and API key, colon-joined and upper-cased before hashing.
            checkSumTemp = user_id + ":" + "1" + ":"
                    + boardId + ":" + pref
                    .getString(PPUConstants.USER_CLASS_ID, "") + ":" + upcomingType + ":" + "10" + ":" + courseId + ":"
                    + PPUConstants.SALT_EMSCC + ":" + PPUConstants.API_KEY_EMSCC;

            checksum = WebUtils.getMD5EncryptedString(checkSumTemp.toUpperCase());
            try {

                jsonObject.put(getString(R.string.user_id), user_id);
                jsonObject.put(getString(R.string.student_type), 1);
                jsonObject.put(getString(R.string.board_id), boardId);
                jsonObject.put(getString(R.string.class_id), pref.getString(PPUConstants.USER_CLASS_ID, ""));

                jsonObject.put(getString(R.string.course_flag), courseId);
                jsonObject.put(getString(R.string.course_mode_id), courseModeId);
                jsonObject.put(getString(R.string.batch_start_date_id), batchStartDateID);
                jsonObject.put(getString(R.string.action), upcomingType);

                jsonObject.put(getString(R.string.center_id), pref.getString(PPUConstants.CENTER_ID, ""));
                jsonObject.put(getString(R.string.batch_id), pref.getString(PPUConstants.BATCH_ID, ""));
                jsonObject.put(getString(R.string.batch_name), pref.getString(PPUConstants.BATCH_NAME, ""));

                jsonObject.put(getString(R.string.paper_type), "10");
                jsonObject.put(getString(R.string.app_version), UtilCommon.getPackageName(baseActivityDashboardContext));
                jsonObject.put(getString(R.string.app_name_key), PPUConstants.IIT_APP_BASE_CODE);
                jsonObject.put(getString(R.string.checksum), checksum);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            checkSumTemp = user_id + ":" + PPUConstants.student_type + ":"
                    + boardId + ":" + pref
                    .getString(PPUConstants.USER_CLASS_ID, "") + ":" + upcomingType + ":" + "10" + ":" + courseId + ":"
                    + PPUConstants.SALT_EMSCC + ":" + PPUConstants.API_KEY_EMSCC;

            checksum = WebUtils.getMD5EncryptedString(checkSumTemp.toUpperCase());
            try {
                jsonObject.put(getString(R.string.user_id), user_id);
                jsonObject.put(getString(R.string.student_type), PPUConstants.student_type);
                jsonObject.put(getString(R.string.board_id), boardId);
                jsonObject.put(getString(R.string.class_id), pref.getString(PPUConstants.USER_CLASS_ID, ""));
                jsonObject.put(getString(R.string.course_flag), courseId);

                jsonObject.put(getString(R.string.action), upcomingType);

                jsonObject.put(getString(R.string.paper_type), "10");
                jsonObject.put(getString(R.string.app_version), UtilCommon.getPackageName(baseActivityDashboardContext));
                jsonObject.put(getString(R.string.app_name_key), PPUConstants.IIT_APP_BASE_CODE);
                jsonObject.put(getString(R.string.checksum), checksum);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        return jsonObject;
    }

    /**
     * Keeps the layout reported by the showcase position callback in rLayout.
     */
    @Override
    public void onPositionGet(int position, RelativeLayout rLayout) {
        this.rLayout = rLayout;
    }

    /**
     * Binds the weekly-test card views and sends taps on the upcoming card to onClick.
     * setSelected(true) on the name and time views lets a marquee ellipsis, where the layout uses
     * one, scroll without the view having focus.
     */
    private void idsWeekly() {
        CardView weeklyCard = view.findViewById(R.id.main_cardview_upcoming);
        comp_icon_image_include = view.findViewById(R.id.comp_icon_image_include);
        weeklyTestPaperName = view.findViewById(R.id.weekly_test_paper_name);
        weekly_test_layout = view.findViewById(R.id.weekly_test_layout);
        startTestTimeLayout = view.findViewById(R.id.start_test_time_layout);
        txtTime = view.findViewById(R.id.txtTime);
        leftTestTimeLayout = view.findViewById(R.id.left_test_time_layout);
        txt_left_to_join = view.findViewById(R.id.txt_left_to_join);
        testAttemptTextLayout = view.findViewById(R.id.test_attempt_text_layout);
        txt_weekly_test_attempted = view.findViewById(R.id.txt_weekly_test_attempted);
        dateAnnounceSoonLayout = view.findViewById(R.id.date_announce_soon_layout);
        startTestCountdown = view.findViewById(R.id.start_test_countdown);
        leftTestCountdown = view.findViewById(R.id.left_test_countdown);
        paperTimeText = view.findViewById(R.id.paper_time_text);
        txtTitle = view.findViewById(R.id.txtTitle);
        txtTitle.setText(LanguageConstants.national_level_weekly_test_txt);
        weeklyTestPaperName.setText(LanguageConstants.weekly_test_series);
        txtTitle.setText(LanguageConstants.national_level_weekly_test_series);
        weeklyTestPaperName.setSelected(true);
        paperTimeText.setSelected(true);
        startTestTimeLayout.setSelected(true);
        leftTestTimeLayout.setSelected(true);
        weeklyCard.setOnClickListener(this);

    }

    /**
     * Only makes the where-it-comes layout visible.
     */
    private void animateView() {
        layout_where_it_come.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches upcoming sessions and playlists from COMMON_BASE_URL with the body from
     * createJsonToPost, posting an empty body if building it fails. The reply is ignored once the
     * fragment is detached. An empty reply hides the live, doubt and start-study sections; a parse
     * error also hides the start-learning heading. In every case the finally block hides the
     * loader and resets the chat and ask-doubt views through alexStatus.
     */
    void getLiveSessionData() {
        if (!liveTimerShown && baseActivityDashboardContext != null) {
            liveTimerShown = true;
            progress = UtilCommon.showProgressLoader(baseActivityDashboardContext);
        }

        new GetDataFromPostAPI(baseActivityDashboardContext, PPUConstants.COMMON_BASE_URL,
                new GetDataFromPostAPIListener() {
                    @Override
                    public String returnJSONStringToPost() {

                        try {
                            return createJsonToPost().toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return "";
                    }

                    @Override
                    public void onPostExecute(String response) {
                        FragmentActivity activity = getActivity();
                        if (isAdded() && activity != null) {
                            try {
                                if (response != null && !response.isEmpty()) {

                                    setSessionData(response);
                                } else {
                                    view_live_classes.setVisibility(View.GONE);
                                    view_start_study.setVisibility(View.GONE);
                                    view_start_study_doubt.setVisibility(View.GONE);
                                }
                            } catch (JSONException e) {
                                view_live_classes.setVisibility(View.GONE);
                                view_start_study.setVisibility(View.GONE);
                                view_start_study_doubt.setVisibility(View.GONE);
                                txt_lets_start_learning.setVisibility(View.GONE);
                                e.printStackTrace();
                            } finally {
                                if (progress != null && progress.isShowing() && baseActivityDashboardContext != null) {
                                    UtilCommon.hideProgressLoader(progress);
                                }
                                alexStatus();
                            }
                        }
                    }
                }, false);

    }


    /**
     * Request for the get_upcoming_schedule_v2 action. It uses the board and class ids stored
     * under USER_OLD_BOARD_ID and USER_OLD_CLASS_ID, not the current ones, with the course flag
     * read fresh from preferences.
     */
    private JSONObject createJsonToPost() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        String checksum;

        String action = "get_upcoming_schedule_v2";

        checksum = createChecksum();

        jsonObject.put("board_id", pref.getString(PPUConstants.USER_OLD_BOARD_ID, ""));
        jsonObject.put("class_id", pref.getString(PPUConstants.USER_OLD_CLASS_ID, ""));
        jsonObject.put("user_id", pref.getString(PPUConstants.USERID, ""));
        jsonObject.put("course_flag", SharedPrefrences.getUserCourseID(baseActivityDashboardContext));
        jsonObject.put("student_type", PPUConstants.student_type);

        jsonObject.put("action", action);

        jsonObject.put("checksum", checksum);


        return jsonObject;
    }

    /**
     * Checksum for createJsonToPost: old board id, old class id, the common salt and a fixed final
     * segment joined by colons, upper-cased, then hashed by WebUtils.
     */
    private String createChecksum() {
        String checkSumTemp = pref.getString(PPUConstants.USER_OLD_BOARD_ID, "") + ":" + pref.getString(PPUConstants.USER_OLD_CLASS_ID, "") + ":"
                + PPUConstants.COMMON_SALT + ":"
                + "CHECKSUM_SECRET_PLACEHOLDER";
        return WebUtils.getMD5EncryptedString(checkSumTemp.toUpperCase());
    }

    /**
     * Returns the subscription rows DbManager holds for the host context.
     */
    private ArrayList<ModelUserSubscription> getUserSubscriptionData(String userId) {
        return DbManager.getUserSubscriptionData(baseActivityDashboardContext);
    }


    /**
     * Handles only request code 100: when the first result is granted it opens the live session
     * screen with the stored subject, chapter and URL; otherwise, an empty result from a cancelled
     * request included, it shows the camera-permission-denied message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                baseActivityDashboardContext.startActivity(new Intent(baseActivityDashboardContext, ActivitySessionLiveNewDesign.class)
                        .putExtra(PPUConstants.SESSIONS_LIVE_WV_SUBJECT_NAME, subjectNameWv)
                        .putExtra(PPUConstants.SESSIONS_LIVE_WV_CHAPTER_NAME, chapterNameWv)
                        .putExtra(PPUConstants.SESSIONS_LIVE_WV_URL, wvSessionsLiveAfterADIUrlGlobe));
            } else {
                Custom_Toast.sucess_pop_up(baseActivityDashboardContext,
                        LanguageConstants.camera_permission_denied,
                        3, 0);
            }
        }
    }

    /**
     * Shows the chat intro dialog without a title and with a transparent window. Its got-it button
     * is routed to onClick, which stores alexIntro and dismisses the dialog kept in
     * chatIntroDialog. Nothing happens when the fragment has no activity.
     */
    private void showchatIntroDialog() {
        if (getActivity() != null) {
            chatIntroDialog = new Dialog(getActivity(), R.style.DialogTheme1);
            chatIntroDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            if (chatIntroDialog.getWindow() != null) {
                chatIntroDialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
            }

            chatIntroDialog.setContentView(R.layout.chatboard_intro_dialog);

            ImageView imgReportIntro = (ImageView) chatIntroDialog.findViewById(R.id.imgReportIntro);
            btnIntoGotIt = (TextView) chatIntroDialog.findViewById(R.id.btnIntrGotIt);
            TextView txtIntro = (TextView) chatIntroDialog.findViewById(R.id.txtIntro);
            btnIntoGotIt.setText(LanguageConstants.got_it);
            btnIntoGotIt.setOnClickListener(this);

            chatIntroDialog.show();
        }

    }

    /**
     * Hides the chatbot layout and unread badge and shows the ask-doubt button; any exception is
     * logged under the ChatBot tag.
     */
    private void alexStatus() {

        try {
            chatbot_layout.setVisibility(View.GONE);
            alexCount.setVisibility(View.GONE);
            ask_doubt_image.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Log.e("ChatBot", ":::::::::Excepton" + e.getMessage());
        }
    }


    /**
     * Parses the subject-list reply into a new subjectListModels on each call, nesting chapters
     * from each subject's rack_childs and topics from each chapter's. Positions 0, 1 and 2 also
     * set the global physics, chemistry and mathematics subject ids, so the server's order
     * matters. The listener receives the list even when status is not "1", then empty; a missing
     * key makes getString throw, ending the parse before the listener is called.
     */
    @Override
    public void onSuccess(String response) {
        subjectListModels = new ArrayList<>();

        try {
            JSONObject object = new JSONObject(response);

            if (object.optString("status").equalsIgnoreCase("1")) {

                JSONArray array = object.optJSONArray("list");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject subjectJson = array.optJSONObject(i);
                    if (i == 0) {
                        PPUConstants.Physics_subject_id = subjectJson.getString("rack_id");
                    }

                    if (i == 1) {
                        PPUConstants.Chemistry_subject_id = subjectJson.getString("rack_id");
                    }
                    if (i == 2) {
                        PPUConstants.Mathematics_subject_id = subjectJson.getString("rack_id");
                    }

                    SubjectListModel subjectListModel = new SubjectListModel();

                    subjectListModel.setSubjectId(subjectJson.getString("rack_id"));
                    subjectListModel.setRackTypeId(subjectJson.getString("rack_type_id"));
                    subjectListModel.setRackTypeName(subjectJson.getString("rack_type_name"));
                    subjectListModel.setSubjectName(subjectJson.getString("rack_name"));
                    subjectListModel.setColorCode(subjectJson.getString("color_code"));
                    subjectListModel.setSubjectIcon(subjectJson.getString("icon"));
                    subjectListModel.setSubjectOrder(subjectJson.getString("order"));

                    JSONArray chapterArray = subjectJson.optJSONArray("rack_childs");
                    ArrayList<ChapterListModel> chapterList = new ArrayList<ChapterListModel>();

                    for (int j = 0; j < chapterArray.length(); j++) {
                        JSONObject chapterJson = chapterArray.optJSONObject(j);

                        ChapterListModel chapterListModel = new ChapterListModel();

                        chapterListModel.setChapterId(chapterJson.getString("rack_id"));
                        chapterListModel.setRackTypeId(chapterJson.getString("rack_type_id"));
                        chapterListModel.setRackTypeName(chapterJson.getString("rack_type_name"));
                        chapterListModel.setChapterName(chapterJson.getString("rack_name"));
                        chapterListModel.setColorCode(chapterJson.getString("color_code"));
                        chapterListModel.setChapterIcon(chapterJson.getString("icon"));
                        chapterListModel.setChapterOrder(chapterJson.getString("order"));

                        JSONArray topicArray = chapterJson.optJSONArray("rack_childs");
                        ArrayList<TopicListModel> topicList = new ArrayList<TopicListModel>();
                        for (int k = 0; k < topicArray.length(); k++) {
                            JSONObject topicJson = topicArray.optJSONObject(k);

                            TopicListModel topicListModel = new TopicListModel();

                            topicListModel.setTopicId(topicJson.getString("rack_id"));
                            topicListModel.setRackTypeId(topicJson.getString("rack_type_id"));
                            topicListModel.setRackTypeName(topicJson.getString("rack_type_name"));
                            topicListModel.setTopicName(topicJson.getString("rack_name"));
                            topicList.add(topicListModel);
                        }
                        chapterListModel.setTopicList(topicList);
                        chapterList.add(chapterListModel);
                    }
                    subjectListModel.setChapterList(chapterList);
                    subjectListModels.add(subjectListModel);
                }
            }
            if (mListener != null) {
                mListener.onFragmentInteraction(subjectListModels);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getServiceList(ArrayList<ModelPracticeTestServices> modelPracticeTestServices) {
        // Stores the service list supplied through ServiceListInterface; the chat icon later
        // passes it to TextActivity as serviceListNames.
        this.modelPracticeTestServices = modelPracticeTestServices;

    }

    private void conditionForParent() {
        CardView practicing_card = view.findViewById(R.id.practicing_card);
        // EMSCC parent
        if (isemsccuser == 1 && profile_type.equalsIgnoreCase("Parent")) {
            // EMSCC parents lose the course label, the practicing card and the ask-doubt button;
            // for any other user visibility is left as it was.
            txt_course_name.setVisibility(View.GONE);
            practicing_card.setVisibility(View.GONE);
            ask_doubt_image.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    /**
     * Fills the dashboard from the session reply: live and doubt sessions, playlist data and the
     * report-error questionnaire. The playlist list and both static questionnaire lists are
     * replaced first, so no entry from an earlier reply survives a refresh. A JSONException from
     * invalid JSON or a questionnaire item without question_text propagates to the handler in
     * getLiveSessionData.
     */
    private void setSessionData(String response) throws JSONException {
        NotificationUtils.clearNotificationFromChanel(baseActivityDashboardContext);
        liveSessionList = new ArrayList<>();
        doubtSessionList = new ArrayList<>();
        PlaylistModellist = new ArrayList<>();
        ReportQuestionareModellist = new ArrayList<>();
        ReportQuestionareOptionModellist = new ArrayList<>();
        PlaylistModellist.clear();
        ReportQuestionareModellist.clear();
        ReportQuestionareOptionModellist.clear();
        JSONObject jsonObject = new JSONObject(response);
        if (response != null && !response.isEmpty()) {
            JSONArray jsonArray_sessions = jsonObject.optJSONArray("live_sessions");
            if (jsonArray_sessions != null && jsonArray_sessions.length() > 0) {
                // Any session at all tells the host that live sessions exist and shows the
                // start-learning heading and the live section before the sessions are sorted.
                mListener.isliveSesssion(true);
                txt_lets_start_learning.setVisibility(View.VISIBLE);
                txt_lets_start_learning.setText(LanguageConstants.start_learning);
                view_live_classes.setVisibility(View.VISIBLE);
                for (int i = 0; i < jsonArray_sessions.length(); i++) {
                    JSONObject jsonObject_session = jsonArray_sessions.optJSONObject(i);
                    OnlineClasses onlineClass = new OnlineClasses();
                    onlineClass.setSubject_id(jsonObject_session.optString("subject_id"));
                    onlineClass.setSubject_name(jsonObject_session.optString("subject_name"));
                    onlineClass.setColor(jsonObject_session.optString("color"));
                    onlineClass.setMaster_class_id(jsonObject_session.optString("master_class_id"));
                    onlineClass.setTitle(jsonObject_session.optString("title"));
                    if (PPUConstants.IS_JEE_UAE) {
                        onlineClass.setDate_time(ConvertTimeZone.changeTimeZone(jsonObject_session.optString("date_time")));
                    } else {
                        onlineClass.setDate_time(jsonObject_session.optString("date_time"));
                    }
                    onlineClass.setDuration(jsonObject_session.optString("duration"));
                    onlineClass.setFaculty_name(jsonObject_session.optString("faculty_name"));
                    onlineClass.setFaculty_code(jsonObject_session.optString("faculty_code"));
                    // A session without video_source gets "1"; the other optional links are set
                    // only when their keys exist, leaving the model's defaults otherwise.
                    if (jsonObject_session.has("video_source")) {
                        onlineClass.setVideo_source(jsonObject_session.optString("video_source"));
                    } else {
                        onlineClass.setVideo_source("1");
                    }
                    if (jsonObject_session.has("video_id")) {
                        onlineClass.setVideo_id(jsonObject_session.optString("video_id"));
                    }
                    if (jsonObject_session.has("youtube_url")) {
                        onlineClass.setYoutube_url(jsonObject_session.optString("youtube_url"));
                    }
                    if (jsonObject_session.has("youtube_obs_key")) {
                        onlineClass.setYoutube_obs_key(jsonObject_session.optString("youtube_obs_key"));
                    }
                    if (jsonObject_session.has("inhouse_teacher_url")) {
                        onlineClass.setInhouse_teacher_url(jsonObject_session.optString("inhouse_teacher_url"));
                    }
                    if (jsonObject_session.has("inhouse_student_url")) {
                        onlineClass.setInhouse_student_url(jsonObject_session.optString("inhouse_student_url"));
                    }
                    onlineClass.setLecture_path(jsonObject_session.optString("lecture_path"));
                    onlineClass.setPresenter_url(jsonObject_session.optString("presenter_url"));
                    onlineClass.setRecording_url(jsonObject_session.optString("recording_url"));
                    onlineClass.setSession_icon(jsonObject_session.optString("icon"));
                    if (PPUConstants.IS_JEE_UAE) {
                        onlineClass.setCurrent_server_time(ConvertTimeZone.changeTimeZone(jsonObject_session.optString("current_server_time")));
                    } else {
                        onlineClass.setCurrent_server_time(jsonObject_session.optString("current_server_time"));
                    }
                    onlineClass.setAlarm_status(jsonObject_session.optString("alarm_status"));
                    onlineClass.setSession_type(jsonObject_session.optString("session_type"));
                    onlineClass.setSession_id(jsonObject_session.optString("session_id"));
                    // Each session_detail entry becomes a SessionDetailsModel, with its date
                    // following the same time-zone rule.
                    JSONArray jsonArray_detail = jsonObject_session.optJSONArray("session_detail");
                    if (jsonArray_detail != null) {
                        ArrayList<SessionDetailsModel> sessionDetailsList = new ArrayList<>();
                        for (int j = 0; j < jsonArray_detail.length(); j++) {
                            JSONObject jsonObject_detail = jsonArray_detail.optJSONObject(j);
                            SessionDetailsModel sessionDetailsModel = new SessionDetailsModel();
                            sessionDetailsModel.setQuestion_text(jsonObject_detail.optString("question_text"));
                            sessionDetailsModel.setDoubt_id(jsonObject_detail.optString("doubt_id"));
                            if (PPUConstants.IS_JEE_UAE) {
                                sessionDetailsModel.setDate_time(ConvertTimeZone.changeTimeZone(jsonObject_detail.optString("date_time")));
                            } else {
                                sessionDetailsModel.setDate_time(jsonObject_detail.optString("date_time"));
                            }
                            sessionDetailsModel.setImage_url(jsonObject_detail.optString("image_url"));
                            sessionDetailsModel.setAsked_by(jsonObject_detail.optString("asked_by"));
                            sessionDetailsList.add(sessionDetailsModel);
                        }
                        onlineClass.setSessionDetailsModelArrayList(sessionDetailsList);
                    }
                    // Session types 0 and 1 are live classes, 2 is a doubt session
                    if (onlineClass.getSession_type().equalsIgnoreCase("0")
                            || onlineClass.getSession_type().equalsIgnoreCase("1")) {
                        liveSessionList.add(onlineClass);
                    } else if (onlineClass.getSession_type().equalsIgnoreCase("2")) {
                        doubtSessionList.add(onlineClass);
                    }
                }
                // Live sessions get an adapter with "0" as its eighth argument and doubt sessions
                // one with an empty string there; each non-empty list also schedules alarms and
                // reminders, and an empty one hides its section.
                if (liveSessionList.size() > 0) {
                    live_session_recycler.setLayoutManager(new LinearLayoutManager(baseActivityDashboardContext, RecyclerView.HORIZONTAL, false));
                    sessionAdapter = new SessionAdapter(baseActivityDashboardContext, liveSessionList,
                            subjectListModels, false, "", "", "", "0", false, false);
                    live_session_recycler.setAdapter(sessionAdapter);
                    setAlarmNotification(liveSessionList);
                    setReminders(liveSessionList);
                } else {
                    view_live_classes.setVisibility(View.GONE);
                }
                if (doubtSessionList.size() > 0) {
                    doubt_session_recycler.setLayoutManager(new LinearLayoutManager(baseActivityDashboardContext, RecyclerView.HORIZONTAL, false));
                    sessionAdapter = new SessionAdapter(baseActivityDashboardContext, doubtSessionList,
                            subjectListModels, false, "", "", "", "", false, false);
                    doubt_session_recycler.setAdapter(sessionAdapter);
                    setAlarmNotification(doubtSessionList);
                    setReminders(doubtSessionList);
                } else {
                    view_start_study.setVisibility(View.GONE);
                }
            } else {
                view_live_classes.setVisibility(View.GONE);
                view_start_study.setVisibility(View.GONE);
            }
            JSONObject jsonObject_playlistDetail = jsonObject.optJSONObject("playlist_detail");
            if (jsonObject_playlistDetail != null) {
                // playlistInfo keeps its previous value when playlist_detail is missing.
                playlistInfo = jsonObject_playlistDetail.optString("playlist_info");
            }
            JSONArray jsonArray_playlist = jsonObject.optJSONArray("playlist_data");
            if (jsonArray_playlist != null && jsonArray_playlist.length() > 0) {
                for (int i = 0; i < jsonArray_playlist.length(); i++) {
                    JSONObject jsonObject_playlist = jsonArray_playlist.optJSONObject(i);
                    PlaylistModel playlistModel = new PlaylistModel();
                    playlistModel.setPlaylist_id(jsonObject_playlist.optString("playlist_id"));
                    playlistModel.setPlaylist_title(jsonObject_playlist.optString("playlist_title"));
                    playlistModel.setPlaylist_created_date(jsonObject_playlist.optString("created_date"));
                    playlistModel.setPlaylist_category(jsonObject_playlist.optString("playlist_category"));
                    // playlist_category fills both the category and the category id.
                    playlistModel.setPlaylist_category_id(jsonObject_playlist.optString("playlist_category"));
                    playlistModel.setSubscribe_status(jsonObject_playlist.optInt("is_subscribed"));
                    playlistModel.setPlaylist_category_name(jsonObject_playlist.optString("playlist_category_name"));
                    playlistModel.setPlaylist_default_status(jsonObject_playlist.optString("default_status"));
                    playlistModel.setPlaylist_created_by(jsonObject_playlist.optString("created_by"));
                    playlistModel.setPlaylist_recommended_by(jsonObject_playlist.optString("recommended_by"));
                    playlistModel.setPlaylist_recommender_id(jsonObject_playlist.optString("recommender_id"));
                    playlistModel.setPlaylist_thumbnail(jsonObject_playlist.optString("playlist_thumbnail"));
                    playlistModel.setPlaylist_type(jsonObject_playlist.optString("playlist_type"));
                    PlaylistModellist.add(playlistModel);
                }
            }
            JSONArray jsonArray_questionnaire = jsonObject.optJSONArray("report_error_questionnaire");
            if (jsonArray_questionnaire != null && jsonArray_questionnaire.length() > 0) {
                for (int i = 0; i < jsonArray_questionnaire.length(); i++) {
                    JSONObject jsonObject_question = jsonArray_questionnaire.optJSONObject(i);
                    ReportQuestionare reportQuestionare = new ReportQuestionare();
                    reportQuestionare.setReportquestionare_content_data(jsonObject_question.getString("question_text"));
                    ReportQuestionareModellist.add(reportQuestionare);
                }
            }
            JSONArray jsonArray_options = jsonObject.optJSONArray("report_text_options");
            if (jsonArray_options != null && jsonArray_options.length() > 0) {
                for (int i = 0; i < jsonArray_options.length(); i++) {
                    JSONObject jsonObject_option = jsonArray_options.optJSONObject(i);
                    ReportOptionQuestionare reportOptionQuestionare = new ReportOptionQuestionare();
                    reportOptionQuestionare.setReportquestionare_option_data(jsonObject_option.getString("question_text"));
                    ReportQuestionareOptionModellist.add(reportOptionQuestionare);
                }
            }
        }
        // The playlist card is hidden when no playlists arrived, overriding the IS_SHOW_PLAYLIST
        // choice made in inItView.
        if (PlaylistModellist != null && PlaylistModellist.size() > 0) {
            rv_custom_playlist_dashboard.setLayoutManager(new LinearLayoutManager(baseActivityDashboardContext, RecyclerView.HORIZONTAL, false));
            dashboardPlaylistAdapter = new DashboardPlaylistAdapter(baseActivityDashboardContext, PlaylistModellist);
            rv_custom_playlist_dashboard.setAdapter(dashboardPlaylistAdapter);
            dashboardPlaylistAdapter.notifyDataSetChanged();
        } else {
            card_custom_playlist.setVisibility(View.GONE);
        }
    }

    /**
     * For each session the delay is date_time minus current_server_time, both parsed as yyyy-MM-dd
     * HH:mm:ss, and an alarm is set only for a positive delay. With server time 10:00:00 and a
     * session at 10:15:00 the delay is 900,000 ms, so the alarm fires fifteen minutes after the
     * device's current time.
     */
    private void setAlarmNotification(List<OnlineClasses> sessionList) {
        long timeDifference = 0;
        for (int i = 0; i < sessionList.size(); i++) {
            try {
                long currentServerTime = dateToMillis(sessionList.get(i).getCurrent_server_time());
                timeDifference = dateToMillis(sessionList.get(i).getDate_time());
                long remainingTime = timeDifference - currentServerTime;
                Log.d("DEBUG_DIFF", "---" + sessionList.get(i).getTitle() + i + "----" + timeDifference);
                Log.d("DEBUG_CURT", "---" + i + "----" + currentServerTime);
                Log.d("DEBUG_CURT", "---" + i + "----" + remainingTime);
                timeDifference = remainingTime;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (timeDifference > 0) {
                setNotification(baseActivityDashboardContext, timeDifference);
            }
        }
    }

    /**
     * Registers one reminder per session through UtilCommon.setReminder; an empty list does
     * nothing.
     */
    private void setReminders(List<OnlineClasses> sessionList) {
        if (sessionList.size() > 0) {
            for (OnlineClasses onlineClass : sessionList) {
                UtilCommon.setReminder(onlineClass);
            }
        }
    }

    /**
     * Schedules MyAlarmReciever at device time plus delayMillis with RTC_WAKEUP, so it can wake
     * the device. The request code is random from 1 to 50 and the intents are otherwise the same,
     * so two calls drawing the same code share one PendingIntent and the later alarm replaces the
     * earlier one.
     */
    public void setNotification(Context context, long delayMillis) {
        int requestCode = new Random().nextInt(50) + 1;
        long triggerAt = System.currentTimeMillis() + delayMillis;
        Log.d("DEBUG_CURT111", "" + triggerAt);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode,
                new Intent(context, MyAlarmReciever.class), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
    }

    /**
     * Parses a 24-hour yyyy-MM-dd HH:mm:ss string in the device locale to epoch milliseconds; null
     * or empty returns 0, and any other format throws ParseException.
     */
    private long dateToMillis(String dateTime) throws ParseException {
        if (dateTime != null && !dateTime.isEmpty()) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(dateTime).getTime();
        }
        return 0;
    }

    /**
     * Slot-change callback: marks the change as used, hides the change-slot link and persists
     * EYSE_CHANGE_SLOT as true with apply, which writes in the background.
     */
    @Override
    public void changeSlot() {
        slot_change_enabled = "0";
        txt_change_exam_slot.setVisibility(View.GONE);
        SharedPreferences.Editor editor = SharedPrefrences.setPreferences(baseActivityDashboardContext);
        editor.putBoolean(PPUConstants.EYSE_CHANGE_SLOT, true);
        editor.apply();
        eyseTestChangeSlot = true;
    }

    /**
     * Shows playlistInfo in an info dialog titled with the learnlists label, in a tablet style on
     * tablets; the cross closes it, and until a session reply has set playlistInfo the text is
     * empty.
     */
    private void showPlaylistInfoDialog() {
        final Dialog dialog;
        if (Device_info.isTablet(getActivity())) {
            dialog = new Dialog(getActivity(), R.style.Instruction_Dialog_tab);
        } else {
            dialog = new Dialog(getActivity(), R.style.Instruction_Dialog);
        }

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        View dialogview = LayoutInflater.from(getActivity()).inflate(R.layout.nd_weekly_test_analysis_info_dialog, null);
        dialog.setContentView(dialogview);

        TextView info_desc_text = dialogview.findViewById(R.id.info_desc_text);
        ((TextView) dialogview.findViewById(R.id.txt_info)).setText(LanguageConstants.learnlists);
        ImageView cross_btn = dialogview.findViewById(R.id.cross_btn);
        info_desc_text.setText(playlistInfo);

        cross_btn.setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Asks for confirmation through SlotSwitchConfirmationDialog using changeSlotModelArrayList;
     * only a true callback opens EyseChangeExamSlotActivity with the available slots and the
     * enrolled paper's start and end dates.
     */
    private void showSlotChageDialog() {
        StaticUtilCommon.printLog("EM", "showSlotChageDialog called ");
        SlotSwitchConfirmationDialog slotSwitchConfirmationDialog = new SlotSwitchConfirmationDialog();
        slotSwitchConfirmationDialog.batchChangeConfirmation(getContext(), changeSlotModelArrayList, new DialogCallbackListener() {
            @Override
            public void proceedtobuy(Boolean status) {
                StaticUtilCommon.printLog("EM", "showSlotChageDialog callback status  " + status);
                if (status) {
                    Intent changeSlotIntent = new Intent(baseActivityDashboardContext, EyseChangeExamSlotActivity.class);
                    changeSlotIntent.putExtra("availableSlotsModels", availableSlotsModels);
                    changeSlotIntent.putExtra("start_date", model_main_dashboard.getEnrolledPaperInfoModel().getPaper_start_date());
                    changeSlotIntent.putExtra("end_date", model_main_dashboard.getEnrolledPaperInfoModel().getPaper_end_date());
                    startActivity(changeSlotIntent);
                }
            }
        });
    }

    /**
     * App bar states for the offset listener in inItView, which changes name_layout visibility
     * only when the state changes.
     */
    private enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

}
