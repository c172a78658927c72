/*
 * Runs the sign-up step where the user picks a class and a target year, with the course fixed to
 * NEET, then routes them to the right dashboard or to sign-in. onCreate loads class rows from the
 * local DbManager, or downloads them in DownloadTask when none are stored, and binds them to the
 * board and class lists. The list adapters call back into onClassSelected and onBoardSelected,
 * which record the chosen position in static index fields. The "let's get started" button writes
 * the chosen row to shared preferences and then either updates the course profile and queries the
 * server through DeviceRegisterStatusAsyncTask, or opens the sign-in screen. Target years come
 * from a stored JSON list, or else the current year and the two after it, with a text field for a
 * custom four-digit year.
 */
package com.Mivinex.neetaiimspreparation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.Interface.ClassSelectionInterface;
import com.Mivinex.neetaiimspreparation.adapters.BoardListAdapter;
import com.Mivinex.neetaiimspreparation.adapters.ClassListAdapter;
import com.Mivinex.neetaiimspreparation.adapters.NdCourseTypeAdapter;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.MySharedPreference;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.JuvetusDashboardActivity;
import com.Mivinex.neetaiimspreparation.loginprocess.SignInAndUserSignUpActivity;
import com.Mivinex.neetaiimspreparation.models.ClassModel;
import com.Mivinex.neetaiimspreparation.models.ExamTypeModel;
import com.Mivinex.neetaiimspreparation.models.ModelFetchBoardData;
import com.Mivinex.neetaiimspreparation.tasks.UpdateCourseProfile;
import com.Mivinex.neetaiimspreparation.utility.ApplicationMain;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives selection callbacks from BoardListAdapter and ClassListAdapter, which are both given
 * this activity as their listener.
 */
public class SelectBoardAndClassActivity extends Activity implements ClassSelectionInterface
{

    private RecyclerView recycleclass, recycleboard, recycletestprep;
    private int list_size;
    /**
     * True while the course-type list is expanded; the class-card and course-selection handlers
     * read or clear it to collapse that list.
     */
    private boolean isTestPrepCardOpen;
    private RelativeLayout relative_lets = null;
    private TextView classText = null;
    private TextView courseSelectedText = null;
    private View classcardview;
    /**
     * Flipped on each tap of the class card and cleared by resetClassCardView; it only drives
     * which arrow is shown, since the class list stays visible either way.
     */
    private boolean class_card_view_open;
    /**
     * Request code that onRequestPermissionsResult matches before reading the device account
     * email.
     */
    private static final int REQUEST_GET_ACCOUNT = 1;
    private Context context;
    private TextView card_text_selectboard, card_txt_selectedclass;
    private ImageView classarrowdown, classarrowup, back2;
    private ImageView testPrepArrowUp, testPrepArrowDown;
    private DbManager testPrepDbManager;
    private PackageInfo pInfo;
    private SharedPreferences pref;
    private SharedPreferences.Editor edit;
    private MySharedPreference sharedPreference;
    LinearLayout main_content;
    RecyclerView recyclYear;
    EditText ed_CustomYear;
    SharedPreferences.Editor pref_editor;

    /**
     * Filled in onCreate and reused by DeviceRegisterStatusAsyncTask both in the checksum string
     * and in the request body.
     */
    private String app_name_code = "";
    private String os_version = "";

    /**
     * Position in arr_Test_board_class_data of the chosen class; -1 means nothing is chosen, and
     * the start button ignores taps while it holds -1.
     */
    public static int selected_class_index = -1;
    /**
     * Despite its name it holds a course id, read from preferences in onCreate and replaced by the
     * course-selection callback.
     */
    public static int selectedTestPrepIndex = 0;

    public static int selected_board_index;
    /**
     * Class rows shown by both list adapters; adapter positions and selected_class_index are
     * indexes into this list, so a row's position must match what the adapters were built with.
     */
    private ArrayList<ClassModel> arr_Test_board_class_data;
    private List<ExamTypeModel> examTypelist;

    /**
     * Years offered in the horizontal year list; the custom-year check compares input against its
     * first two entries, so it needs at least two.
     */
    private List<Target_Year> targetYrList;
    private Gson gson;
    private TargetYearAdapter targetYearAdapter;


    private ClassListAdapter classListAdapter;
    private NdCourseTypeAdapter courseTypeAdapter;

    public SelectBoardAndClassActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new PreventScreenCapture(this);

        context = this;
        testPrepDbManager = new DbManager(context);
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.iit_jee_cls_brd_select);
        UtilCommon.setConfigurations(this);


        back2 = findViewById(R.id.back);

        StaticUtilCommon.setFireBaseEvents("course_selection", "when user lands on Course Selection Screen", getClass().getSimpleName(), "");

        main_content = findViewById(R.id.main_content);

        recyclYear = findViewById(R.id.recyclYear);
        ed_CustomYear = findViewById(R.id.ed_CustomYear);
        // The cursor stays hidden until the user touches the field; returning false lets the
        // EditText still handle the touch normally.
        ed_CustomYear.setCursorVisible(false);
        ed_CustomYear.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ed_CustomYear.setCursorVisible(true);
                return false;
            }
        });
        ed_CustomYear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit posts its own delayed check, so typing four digits queues four
                // runnables; each reads the field's text when it runs, not the text at the time of
                // the edit.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (!ed_CustomYear.getText().toString().equalsIgnoreCase("")) {
                            // Math.log10 gives the digit count: for 2027, log10 is about 3.31,
                            // plus 1 is 4.31, cast to 4. Zero gives negative infinity, which casts
                            // to a large negative int, so it never counts as four digits.
                            int num = Integer.parseInt(ed_CustomYear.getText().toString());
                            int numLen = 0;
                            try {
                                numLen = (int) (Math.log10(num) + 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (numLen == 4) {
                                // Accepts a year above both of the first two listed years and at
                                // most four above the second. With listed years Y and Y+1 the
                                // range is Y+2 to Y+5.
                                if (num > Integer.parseInt(targetYrList.get(0).getTargetYear()) && num > Integer.parseInt(targetYrList.get(1).getTargetYear()) && num <= Integer.parseInt(targetYrList.get(1).getTargetYear()) + 4) {
                                    // The chosen year is kept in the shared constant, and the
                                    // adapter is rebuilt so the year list redraws against it.
                                    PPUConstants.selectedYear = ed_CustomYear.getText().toString();
                                    targetYearAdapter = new TargetYearAdapter(SelectBoardAndClassActivity.this, targetYrList);
                                    recyclYear.setLayoutManager(new LinearLayoutManager(SelectBoardAndClassActivity.this, LinearLayoutManager.HORIZONTAL, false));
                                    recyclYear.setItemAnimator(new DefaultItemAnimator());
                                    recyclYear.setAdapter(targetYearAdapter);
                                } else {
                                    // Rejected input is cleared, which fires the watcher again
                                    // with empty text; that run stops at the empty check.
                                    ed_CustomYear.setText("");
                                    Toast.makeText(SelectBoardAndClassActivity.this, "Input year is not valid", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }, 1000);

            }
        });

        // Fills targetYrList and binds the year list; it must run after recyclYear is looked up,
        // because setAdapternew uses that view.
        setTargetYear();

        app_name_code = StaticUtilCommon.getAppNameCodeBase(PPUConstants.APPLICATION_CODE);

        os_version = Build.VERSION.RELEASE;

        // This editor is kept for DeviceRegisterStatusAsyncTask, which records whether the user
        // gets the new dashboard.
        pref_editor = SharedPrefrences.setPreferences(context);

        try {
            // The package lookup for this app's own name is wrapped because getPackageInfo
            // declares NameNotFoundException; on failure pInfo stays null.
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        pref = SharedPrefrences.getPreferences(context);
        edit = SharedPrefrences.setPreferences(context);

        edit.commit();

        TextView btngetstarted = findViewById(R.id.btngetstarted);
        TextView couse_type = findViewById(R.id.couse_type);
        // couse_type and tvcourseName refer to the same view, so the course-type text set below
        // replaces the course text.
        TextView tvcourseName = findViewById(R.id.couse_type);
        TextView tvHeader = findViewById(R.id.tvHeader);
        TextView tvSubHeader = findViewById(R.id.tvSubHeader);
        classText = findViewById(R.id.class_title_text);
        relative_lets = findViewById(R.id.relative_lets);
        View boardcardview = findViewById(R.id.boardcardview);

        classcardview = findViewById(R.id.classcardview);

        View testPrepCardView = findViewById(R.id.testprepcard);

        card_text_selectboard = findViewById(R.id.card_text_selectboard);
        card_txt_selectedclass = findViewById(R.id.card_txt_class);
        card_txt_selectedclass.setText("Select your class or XII+ if you have completed your schooling");

        courseSelectedText = findViewById(R.id.card_txt_test_prep);

        tvHeader.setText("Create Account");
        tvSubHeader.setText("Select some more details and we will create a personalized dashboard for you");
        tvcourseName.setText(LanguageConstants.course);
        couse_type.setText(LanguageConstants.course_type);
        classText.setText(LanguageConstants.choose_class_name);
        btngetstarted.setText(LanguageConstants.next);

        boolean test = true;
        // Enables the class card; the same call repeats after the course is fixed further down.
        initViewClassSelection(test);
        // Each card gets a freshly loaded animation, so the three cards animate independently
        // rather than sharing one Animation instance.
        Animation slideUpAnim = AnimationUtils.loadAnimation(this, R.anim.slide_up);

        boardcardview.startAnimation(slideUpAnim);
        slideUpAnim = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        classcardview.startAnimation(slideUpAnim);
        slideUpAnim = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        testPrepCardView.startAnimation(slideUpAnim);
        recycleclass = findViewById(R.id.recycleclass);

        recycleboard = findViewById(R.id.recycleboard);

        recycletestprep = findViewById(R.id.recycletestprep);

        recycleclass.setNestedScrollingEnabled(false);
        recycleboard.setNestedScrollingEnabled(false);
        recycletestprep.setNestedScrollingEnabled(false);


        // set arrow image
        classarrowup = findViewById(R.id.arrowupclass);
        classarrowdown = findViewById(R.id.arrowdownclass);
        testPrepArrowUp = findViewById(R.id.test_prep_arrowup);
        testPrepArrowDown = findViewById(R.id.test_prep_arrowdwn);


        // Start state: the class list shown, the course-type list collapsed, no board or class
        // chosen, and the board card hidden, so the user only picks a class.
        class_card_view_open = false;
        isTestPrepCardOpen = false;
        recycleboard.setVisibility(View.VISIBLE);
        recycleclass.setVisibility(View.VISIBLE);
        recycletestprep.setVisibility(View.GONE);

        selected_board_index = -1;
        selected_class_index = -1;

        classcardview.setVisibility(View.VISIBLE);
        boardcardview.setVisibility(View.GONE);

        testPrepDbManager = new DbManager(context);

        // All three lists scroll sideways; a RecyclerView draws nothing until it has a layout
        // manager.
        recycleclass.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycleboard.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycletestprep.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // remove saved preferences
        testPrepDbManager.delete_data_using_test_mark();

        card_text_selectboard.setText(LanguageConstants.medical_);

        class_card_view_open = false;
        classcardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles on every tap: an odd number of taps opens the card, an even number
                // closes it.
                class_card_view_open = !class_card_view_open;
                Log.e("Em", "Class Card " + class_card_view_open);

                if (class_card_view_open) {
                    try {
                        // Opening the class card collapses the course-type list so only one choice
                        // is expanded at a time.
                        if (isTestPrepCardOpen) {
                            recycletestprep.setVisibility(View.GONE);
                            testPrepArrowUp.setVisibility(View.GONE);
                            testPrepArrowDown.setVisibility(View.VISIBLE);
                        }

                        classListAdapter.notifyDataSetChanged();
                        recycleclass.setVisibility(View.VISIBLE);
                        classarrowup.setVisibility(View.VISIBLE);
                        classarrowdown.setVisibility(View.GONE);
                        // When class rows exist, every key held in
                        // ApplicationMain.userDashboard_data has its preference status in the
                        // database set back to 0.
                        ArrayList<ClassModel> arr_data = testPrepDbManager.getAllTestData();
                        if (arr_data != null && arr_data.size() > 0) {
                            Iterator it = ApplicationMain.userDashboard_data.keySet().iterator();
                            while (it.hasNext()) {
                                String key = (String) it.next();
                                testPrepDbManager.updatePreferenceStatus(key, 0);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // On closing, only the arrows change; the class list stays visible.
                    recycleclass.setVisibility(View.VISIBLE);
                    classarrowup.setVisibility(View.GONE);
                    classarrowdown.setVisibility(View.VISIBLE);
                }
            }
        });

        testPrepArrowUp.setVisibility(View.GONE);
        testPrepArrowDown.setVisibility(View.GONE);

        // The course is fixed to NEET with id 4 in preferences, and the shown label matches; the
        // course-type list stays collapsed and hidden.
        courseSelectedText.setText("NEET");
        SharedPrefrences.setCoursePreferences(context);
        SharedPrefrences.setUserCourseId(4);
        SharedPrefrences.setUserCourseName("NEET");
        initViewClassSelection(true);


        relative_lets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String eventId = "";
                String eventDesr = "";

                // A class must be chosen first; onClassSelected sets the index that unlocks the
                // rest of this handler.
                if (selected_class_index == -1) {
                    return;
                }

                Handler mHandler = new Handler();

                // Board and class come from the same row because each class row carries its own
                // board id and name, and rack id and name stand for the class.
                SharedPreferences.Editor edit = SharedPrefrences.setPreferences(context);
                edit.putString(PPUConstants.USER_BOARD_ID, "" + arr_Test_board_class_data.get(selected_class_index)
                        .getBoard_id());
                edit.putString(PPUConstants.USER_BOARD_NAME, arr_Test_board_class_data.get(selected_class_index)
                        .getBoard_name());
                edit.putString(PPUConstants.USER_CLASS_ID, arr_Test_board_class_data.get(selected_class_index)
                        .getRack_id());
                edit.putString(PPUConstants.USER_CLASS_NAME, arr_Test_board_class_data.get(selected_class_index)
                        .getRack_name());
                edit.putString(PPUConstants.CLASS_POSITION, String.valueOf(selected_class_index));
                // commit writes synchronously, so the sign-up branch below reads these values back
                // from preferences already saved.
                edit.commit();

                String class_name = arr_Test_board_class_data.get(selected_class_index)
                        .getRack_name();

                eventId = "class_selection_";
                eventDesr = "when user select class & clicks on 'Let's Get Started' button for " + class_name;

                // The suffix picks the analytics event id: a name ending in XI gives
                // class_selection_11, XII gives class_selection_12, XII+ gives
                // class_selection_12_plus, and any other name keeps the bare prefix.
                if (class_name.endsWith("XI")) {
                    eventId = eventId + 11;
                } else if (class_name.endsWith("XII")) {
                    eventId = eventId + 12;
                } else if (class_name.endsWith("XII+")) {
                    eventId = eventId + "12_plus";
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("screenName", SelectBoardAndClassActivity.this.getClass().getSimpleName());
                params.put("description", eventDesr);
                StaticUtilCommon.setFireBaseEvents(eventId, params);
                StaticUtilCommon.facebookEvent(eventDesr, eventId, SelectBoardAndClassActivity.this.getClass().getSimpleName());

                // Clears the shared selection flags and stores the chosen class's rack id for
                // later screens.
                Singleton.getInstance().is_boardSelected = false;
                Singleton.getInstance().is_class_selected = false;
                Singleton.getInstance().rackId = arr_Test_board_class_data.get(selected_class_index)
                        .getRack_id();

                // is_from_letsStart is true only when the FIRST_FROM_GOOGLE preference equals 1.
                if (pref.getInt(PPUConstants.FIRST_FROM_GOOGLE, 0) == 1) {
                    Singleton.getInstance().is_from_letsStart = true;
                } else {
                    Singleton.getInstance().is_from_letsStart = false;
                }

                // Expects the launching intent to carry extras; the value "sign_up", in any letter
                // case, sends the user down the signed-up path.
                if ((getIntent().getExtras().getString("from_signup")) != null && (getIntent().getExtras().getString("from_signup")).equalsIgnoreCase("sign_up")) {
                    SharedPreferences prefs = SharedPrefrences.getPreferences(SelectBoardAndClassActivity.this);
                    String userId = prefs.getString(PPUConstants.USERID, "");
                    String boardId = prefs.getString(PPUConstants.USER_BOARD_ID, "");
                    String classId = prefs.getString(PPUConstants.USER_CLASS_ID, "");
                    // The ids just committed are read back and sent to the server by
                    // UpdateCourseProfile, together with the course id set earlier.
                    int courseId = SharedPrefrences.getUserCourseID(SelectBoardAndClassActivity.this);
                    UpdateCourseProfile updateCourseProfile = new UpdateCourseProfile(SelectBoardAndClassActivity.this, courseId, userId, boardId, classId);
                    updateCourseProfile.execute();

                    String userEmail = prefs.getString(PPUConstants.USER_EMAIL, "");

                    // An empty email, or the literal text "null", sets NOT_PROFILE_UPDATE to 1;
                    // any other email sets it to 0.
                    if (userEmail.equalsIgnoreCase("") || userEmail.equalsIgnoreCase("null")) {
                        PPUConstants.NOT_PROFILE_UPDATE = 1;
                    } else {
                        PPUConstants.NOT_PROFILE_UPDATE = 0;
                    }
                    // The dashboard status request decides which dashboard opens, and it finishes
                    // this activity once the server answers.
                    CheckDashBoardStaus(userId, boardId);

                } else {

                    // Users who have not signed up go to the sign-in screen with
                    // FROM_EDUCATE_SCREEN set; this screen is finished, so back does not return to
                    // it.
                    PPUConstants.FROM_EDUCATE_SCREEN = true;
                    Intent mainIntent = new Intent(SelectBoardAndClassActivity.this, SignInAndUserSignUpActivity.class);
                    SelectBoardAndClassActivity.this.startActivity(mainIntent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    SelectBoardAndClassActivity.this.finish();
                }
            }
        });

        // Rows are loaded from the local database first so the lists can show without a network
        // call.
        arr_Test_board_class_data = testPrepDbManager.getAllTestDataExceptTOC();

        // Any row still marked as preferred is reset to 0 in the database, so no earlier choice
        // shows as preselected.
        if (arr_Test_board_class_data.size() > 0 && arr_Test_board_class_data != null) {
            for (int i = 0; i < arr_Test_board_class_data.size(); i++) {
                if (arr_Test_board_class_data.get(i)
                        .getIs_preffered() == 1) {
                    testPrepDbManager = new DbManager(context);
                    testPrepDbManager.updatePreferenceStatus(arr_Test_board_class_data.get(i)
                            .getRack_id(), 0);
                }
            }
        }

        selectedTestPrepIndex = SharedPrefrences.getUserCourseID(context);

        // The course-type adapter is built with a listener, the current context, examTypelist, and
        // a mode string.
        courseTypeAdapter = new NdCourseTypeAdapter(new NdCourseTypeAdapter.CourseSelectionListener() {
            @Override
            public void courseSelection(int position) {
                initViewClassSelection(true);
                isTestPrepCardOpen = false;
                recycletestprep.setVisibility(View.GONE);
                testPrepArrowUp.setVisibility(View.GONE);
                testPrepArrowDown.setVisibility(View.VISIBLE);
                // A "JEE - " prefix is dropped from the label, so "JEE - Main" shows as "Main";
                // other course names show unchanged.
                if (examTypelist.get(position)
                        .getCourseName()
                        .contains("JEE - ")) {
                    courseSelectedText.setText(examTypelist.get(position)
                            .getCourseName()
                            .replace("JEE - ", "")
                            .trim());
                } else {
                    courseSelectedText.setText(examTypelist.get(position)
                            .getCourseName());
                }
                // Preferences, the course-id field and the course name are all taken from the same
                // list entry, which keeps them consistent.
                SharedPrefrences.setUserCourseId(examTypelist.get(position)
                        .getCourseId());
                selectedTestPrepIndex = examTypelist.get(position)
                        .getCourseId();
                SharedPrefrences.setUserCourseName(examTypelist.get(position)
                        .getCourseName());

            }
        }, context, examTypelist, "EtpTestOnly");

        recycletestprep.setAdapter(courseTypeAdapter);

        // Stored rows are bound at once; otherwise the rows are downloaded when online, or a
        // message asks the user to check the connection.
        if ((arr_Test_board_class_data != null && arr_Test_board_class_data.size() > 0)) {
            setBoardAndClassAdapter();
        } else {
            if (arr_Test_board_class_data != null) {
                // This branch runs only when the list is null or empty, so list_size ends at 0
                // here and the network check decides what happens next.
                list_size = arr_Test_board_class_data.size();
            }
            if (list_size > 0) {
                setBoardAndClassAdapter();
            } else {
                if (!CheckConnection.checkingMyNetworkConncetion(context)) {
                    setBoardAndClassAdapter();
                }
            }
            // DownloadTask shows a loader, fetches the rows off the main thread and binds them
            // when it finishes.
            if (CheckConnection.checkingMyNetworkConncetion(context)) {
                new DownloadTask().execute();
            } else {
                Custom_Toast.sucess_pop_up(context, "Unable to connect to Example Learning. Please check your internet connection!", 5, 1);
            }
        }


        // A second watcher on the same field; every edit schedules this check as well as the first
        // one.
        ed_CustomYear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (!ed_CustomYear.getText().toString().equalsIgnoreCase("")) {
                            int num = Integer.parseInt(ed_CustomYear.getText().toString());
                            int numLen = 0;
                            try {
                                numLen = (int) (Math.log10(num) + 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (numLen == 4) {
                                // The two comparisons together accept any four-digit year greater
                                // than 2022.
                                if (num > 2021 && num > 2022) {
                                    PPUConstants.selectedYear = ed_CustomYear.getText().toString();
                                    targetYearAdapter = new TargetYearAdapter(SelectBoardAndClassActivity.this, targetYrList);
                                    recyclYear.setLayoutManager(new LinearLayoutManager(SelectBoardAndClassActivity.this, LinearLayoutManager.HORIZONTAL, false));
                                    recyclYear.setItemAnimator(new DefaultItemAnimator());
                                    recyclYear.setAdapter(targetYearAdapter);
                                } else {
                                    ed_CustomYear.setText("");
                                    Toast.makeText(SelectBoardAndClassActivity.this, "Input year is not valid", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }, 1000);
            }
        });

        // The back arrow closes the screen directly, without the check onBackPressed makes.
        back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectBoardAndClassActivity.this.finish();
            }
        });

    }

    /**
     * Starts from an empty list so that prepareYear still has a list to fill if parsing fails.
     */
    private void setTargetYear() {
        targetYrList = new ArrayList<>();
        prepareYear();
    }

    /**
     * Loads years from stored JSON, falling back to the current year and the next two, and binds
     * them.
     */
    private void prepareYear() {

        try {
            sharedPreference = new MySharedPreference(getApplicationContext());
            gson = new Gson();
            String json = sharedPreference.getHighScoreList();
            Type type = new TypeToken<List<Target_Year>>() {
            }.getType();
            // Gson returns null for missing or empty JSON, which the null check replaces with an
            // empty list.
            targetYrList = gson.fromJson(json, type);

            if (targetYrList == null) {
                targetYrList = new ArrayList<>();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        if (targetYrList.size() > 0) {
            setAdapternew();
        } else {
            // If the current year is Y, the list becomes Y, Y+1 and Y+2, each with "0" as its
            // second value.
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);

            targetYrList.add(new Target_Year(String.valueOf(year), "0"));
            targetYrList.add(new Target_Year(String.valueOf(year + 1), "0"));
            targetYrList.add(new Target_Year(String.valueOf(year + 2), "0"));

            setAdapternew();
        }

    }

    /**
     * Builds a new adapter over targetYrList and binds it to the horizontal year list.
     */
    private void setAdapternew() {
        targetYearAdapter = new TargetYearAdapter(SelectBoardAndClassActivity.this, targetYrList);
        recyclYear.setLayoutManager(new LinearLayoutManager(SelectBoardAndClassActivity.this, LinearLayoutManager.HORIZONTAL, false));
        recyclYear.setItemAnimator(new DefaultItemAnimator());
        recyclYear.setAdapter(targetYearAdapter);
    }

    /**
     * Shows a progress loader, fetches class rows on a background thread, then binds them and
     * hides the loader on the main thread.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {
        private Dialog dialogbox;

        @Override
        protected String doInBackground(String... params) {
            try {
                // The download replaces arr_Test_board_class_data from the background thread; the
                // UI reads it only after onPostExecute runs.
                getBoardClassFromServer();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            dialogbox = UtilCommon.showProgressLoader(SelectBoardAndClassActivity.this);
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // list_size is still 0 whenever this task is started from onCreate, so the fetched
                // rows are bound here.
                if ((list_size) == 0) {
                    classcardview.setVisibility(View.VISIBLE);
                    setBoardAndClassAdapter();
                }
                // The loader is hidden inside the try, so an exception thrown while binding skips
                // this call and leaves the loader showing.
                UtilCommon.hideProgressLoader(dialogbox);
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Puts the class card back to its closed arrow state after a pick, while leaving the class
     * list visible.
     */
    private void resetClassCardView() {
        classarrowup.setVisibility(View.GONE);
        classarrowdown.setVisibility(View.VISIBLE);
        class_card_view_open = false;

        recycleclass.setVisibility(View.VISIBLE);
    }

    private void resetBoardCardView() {
        recycleboard.setVisibility(View.GONE);
    }

    /**
     * Creates both adapters over the same row list, with this activity as the listener; with a
     * null or empty list it leaves the lists unbound.
     */
    private void setBoardAndClassAdapter() {
        try {

            if (arr_Test_board_class_data != null && arr_Test_board_class_data.size() > 0) {

                BoardListAdapter board_adapter = new BoardListAdapter(this, SelectBoardAndClassActivity.this, arr_Test_board_class_data);
                recycleboard.setAdapter(board_adapter);

                classListAdapter = new ClassListAdapter(this, SelectBoardAndClassActivity.this, arr_Test_board_class_data);
                recycleclass.setAdapter(classListAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs on DownloadTask's background thread; ModelFetchBoardData supplies the rows, and the
     * local test data is read again afterwards.
     */
    public void getBoardClassFromServer() {
        try {

            ModelFetchBoardData modelFetchBoardData = new ModelFetchBoardData();
            arr_Test_board_class_data = modelFetchBoardData.getTestBoardClassData(context);

            ArrayList<ClassModel> test = testPrepDbManager.getAllTestData();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GET_ACCOUNT:
                // An empty result array is handed to the superclass; otherwise the device email is
                // fetched only when the first permission was granted.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Device_info deviceInfo = new Device_info();
                        Singleton.getInstance().email_id = deviceInfo.FetchEmailAddress(this);
                    }
                } else {
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {

        super.onResume();
    }


    /**
     * Called by the class adapter with the tapped row's position, which becomes the index the
     * start button reads.
     */
    @Override
    public void onClassSelected(int position) {
        try {
            Log.e("EM", "On Board Selected----------------->" + position);

            String class_name = arr_Test_board_class_data.get(position)
                    .getRack_name()
                    .trim();

            if (class_name.contains(" "))
                class_name = class_name.split(" ")[0];

            selected_class_index = position;

            // Positions 0, 1 and 2 each send their own sign-up analytics event; any other position
            // sends none.
            if (selected_class_index == 0) {
                StaticUtilCommon.setFireBaseEvents("sign_up_11", "When user fill details first time & click on login arrow for class 11th", getClass().getSimpleName(), "");
            } else if (selected_class_index == 1) {
                StaticUtilCommon.setFireBaseEvents("sign_up_12", "When user fill details first time & click on login arrow for class 12th", getClass().getSimpleName(), "");
            } else if (selected_class_index == 2) {
                StaticUtilCommon.setFireBaseEvents("sign_up_12_plus", "When user fill details first time & click on login arrow for class 12th+", getClass().getSimpleName(), "");

            }

            resetClassCardView();
            // Clears the in-memory dashboard data so the newly chosen class is not mixed with
            // entries kept for an earlier one.
            ApplicationMain.userDashboard_data.clear();
            card_text_selectboard.setVisibility(View.VISIBLE);
            // Gives the start button its active blue background once a class is chosen.
            relative_lets.setBackground(ContextCompat.getDrawable(context, R.drawable.blue_round_corner_drawable));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Records the board position and collapses the board card, then reloads the rows from the
     * database; the adapters keep the list they were built with.
     */
    @Override
    public void onBoardSelected(int position) {
        try {
            Log.e("EM", "On Board Selected----------------->" + position);

            card_text_selectboard.setText(LanguageConstants.medical_);

            selected_board_index = position;

            classcardview.setVisibility(View.VISIBLE);

            recycleclass.setVisibility(View.VISIBLE);

            resetBoardCardView();
            resetClassCardView();

            arr_Test_board_class_data = new ArrayList<ClassModel>();
            arr_Test_board_class_data = testPrepDbManager.getAllTestDataExceptTOC();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // Back is allowed only while the start button is visible; otherwise a popup asks for the
        // missing details.
        if (relative_lets.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else {
            Custom_Toast.sucess_pop_up(this, LanguageConstants.please_select_all_required_deatils, 2, 0);
        }
    }

    // enables or disables the class card for selection
    private void initViewClassSelection(boolean test) {
        // Both branches pass the flag straight to setEnabled, so true enables the card and false
        // disables it.
        if (test) {
            classcardview.setEnabled(test);
        } else {
            classcardview.setEnabled(test);
        }
    }


    /**
     * Empties the custom-year field and hides its cursor; the cleared text also reaches both
     * watchers, whose checks skip empty text.
     */
    public void resetyear(){
        ed_CustomYear.setText("");
        ed_CustomYear.setCursorVisible(false);
    }

    /**
     * Starts the dashboard-status request for this user and board; the task's result decides which
     * dashboard opens.
     */
    public void CheckDashBoardStaus(String userId, String boardId) {
        DeviceRegisterStatusAsyncTask checkdevice = new DeviceRegisterStatusAsyncTask(userId, boardId);
        checkdevice.execute();
    }

    /**
     * Posts a signed status request and, from the reply, opens either the new or the old dashboard
     * as a fresh task.
     */
    public class DeviceRegisterStatusAsyncTask extends AsyncTask<Void, Void, String> {

        String user_id = "";
        String board_id = "";
        String result = "";
        String url = "";

        DeviceRegisterStatusAsyncTask(String userId, String boardId) {
            super();

            this.user_id = userId;
            this.board_id = boardId;
        }

        @Override
        protected String doInBackground(Void... params) {

            // The fields are joined with colons in a fixed order and the salt is added last; any
            // change to the order or to a value changes the checksum.
            String checksumString = user_id + ":" + board_id + ":" + app_name_code + ":get_dashboard_display_status:" + os_version + ":android:" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME;

            String checkSum = WebUtils.getMD5EncryptedString(checksumString);

            // The body carries the same fields except the salt, which is sent only inside the
            // checksum; the URL is the domain prefix, then api/v1.1/, then the status endpoint.
            result = WebUtils.getPostResponce(createLoginWithPasswordPostData(checkSum, user_id, board_id).toString(), PPUConstants.fetchPrefixDomainName(context) + "api/v1.1/" + PPUConstants.DASHBOARD_STATUS);


            return result;

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            System.out.println("APII check_device_register_status_task");

            // An empty or null reply does nothing, so the user stays on this screen.
            if (result != null && result.length() > 0) {
                Log.e("RESULTTTTb ", result);
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    String status = jsonObj.optString("status");
                    String showNewDashboard = jsonObj.optString("show_new_dashboard");

                    // Navigation happens only when the reply has a non-empty status;
                    // show_new_dashboard equal to "1" opens the new dashboard, and any other value
                    // opens the old one.
                    if (status != null && status.length() > 0) {
                        if (showNewDashboard != null && showNewDashboard.equalsIgnoreCase("1")) {

                            // IS_OLD_USER is stored as "0" for the new dashboard and "1" for the
                            // old, so later screens can tell the two apart.
                            pref_editor.putString(PPUConstants.IS_OLD_USER, "0");
                            pref_editor.commit();

                            Intent intent = new Intent(context, JuvetusDashboardActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // Only the last setFlags call counts because each one replaces the
                            // flags; NEW_TASK with CLEAR_TASK empties the back stack, so back
                            // cannot return here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                            ((Activity) context).finish();

                        } else {
                            pref_editor.putString(PPUConstants.IS_OLD_USER, "1");
                            pref_editor.commit();
                            Intent intent = new Intent(context, BaseActivityDashboard.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                            ((Activity) context).finish();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the JSON body for the status request; a failing put is logged and leaves the object
     * with the fields added before it.
     */
    private JSONObject createLoginWithPasswordPostData(String checkSum, String userId, String boardId) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("user_id", userId);
            jsonObj.put("board_id", boardId);
            jsonObj.put("app_type", app_name_code);
            jsonObj.put("action", "get_dashboard_display_status");
            jsonObj.put("app_version", os_version);
            jsonObj.put("platform_type", "android");
            jsonObj.put("checksum", checkSum);
            jsonObj.put("apikey", PPUConstants.API_KEY_NAME);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObj;

    }

    /**
     * On Lollipop and later, sets the status bar to the given color string; older versions are
     * left unchanged.
     */
    private void setStatusBarGradiant(Activity activity, String color1) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // for text it cannot parse.
            window.setStatusBarColor(Color.parseColor(color1));
        }
    }

}
