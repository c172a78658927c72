/*
 * Runs the sign-up step where a new user picks a class and a target year, then submits the
 * registration started on an earlier screen. onCreate reads the contact details from the launching
 * Intent, builds the year list and loads class rows from the local DbManager, downloading them
 * with DownloadTask when none are stored and the device is online. The board and class adapters
 * report taps back through ClassSelectionInterface, which sets the static selection indexes.
 * Tapping relative_lets saves the chosen row to shared preferences, logs analytics events and
 * starts SignUpWithCityAsyncTask. CheckDashBoardStaus separately posts a checksummed request and
 * opens one of two dashboards depending on the reply.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.activity;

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
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TargetYearAdapter;
import com.Mivinex.neetaiimspreparation.Target_Year;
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
import com.Mivinex.neetaiimspreparation.models.ClassModel;
import com.Mivinex.neetaiimspreparation.models.ExamTypeModel;
import com.Mivinex.neetaiimspreparation.models.ModelFetchBoardData;
import com.Mivinex.neetaiimspreparation.tasks.SignUpWithCityAsyncTask;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ClassSelectionInterface so that BoardListAdapter and ClassListAdapter, which both
 * receive this activity as their listener, can call onBoardSelected and onClassSelected when a
 * card is tapped.
 */
public class StudentBoradClassActivity extends Activity implements ClassSelectionInterface {
    private static final int REQUEST_GET_ACCOUNT = 1;
    private ImageView back2;
    private Context context;
    private DbManager testPrepDbManager;
    private RecyclerView recycleboard;
    private ArrayList<ClassModel> arr_Test_board_class_data;
    private ClassListAdapter classListAdapter;
    private RecyclerView recycleclass;
    private ImageView classarrowup;
    private ImageView classarrowdown;
    /**
     * Static, so other classes can read it; onCreate resets it to -1 and onBoardSelected stores
     * the tapped position.
     */
    public static int selected_board_index;
    /**
     * Position in arr_Test_board_class_data of the tapped class, or -1 when none is chosen; the
     * relative_lets handler does nothing while it is -1.
     */
    public static int selected_class_index;
    /**
     * Assigned only when no class rows were found at startup, so it stays 0 in that case, and
     * DownloadTask.onPostExecute then rebuilds the adapters from the downloaded list.
     */
    private int list_size;
    private ImageView testPrepArrowUp;
    private ImageView testPrepArrowDown;
    private boolean isTestPrepCardOpen;
    private SharedPreferences pref;
    private SharedPreferences.Editor edit;
    private TextView card_text_selectboard, card_txt_selectedclass;
    /**
     * Flipped on each tap of classcardview and cleared by resetClassCardView; it only decides
     * which arrow icon is shown.
     */
    private boolean class_card_view_open;
    private TextView courseSelectedText;
    private TextView classText;
    private RecyclerView recycletestprep;
    private NdCourseTypeAdapter courseTypeAdapter;
    private List<ExamTypeModel> examTypelist;
    /**
     * Holds a course id, not a list position: it is filled from the stored user course id and from
     * getCourseId in the course callback.
     */
    public static int selectedTestPrepIndex;
    private PackageInfo pInfo;
    private String app_name_code = "";
    private String os_version = "";
    private RelativeLayout relative_lets;
    private View classcardview;
    LinearLayout main_content;
    RecyclerView recyclYear;
    private List<Target_Year> targetYrList;
    private TargetYearAdapter targetYearAdapter;
    private MySharedPreference sharedPreference;
    private Gson gson;
    /**
     * These four strings and geo_city_not_verified come from the launching Intent and are passed
     * unchanged to SignUpWithCityAsyncTask.
     */
    private String mobile_edt = "";
    private String city_edt = "";
    private String area_name = "";
    private String name_edt = "";
    int geo_city_not_verified = 0;
    /**
     * Editor that DeviceRegisterStatusAsyncTask uses to record IS_OLD_USER before it opens a
     * dashboard.
     */
    SharedPreferences.Editor pref_editor;

    /**
     * Optional free-text target year; the TextWatcher added in onCreate checks it and either
     * accepts it or clears it.
     */
    EditText ed_CustomYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The instance is not kept in a field; only its constructor runs against this activity.
        PreventScreenCapture preventScreenCapture = new PreventScreenCapture(this);
        context = this;

        testPrepDbManager = new DbManager(context);
        pref_editor = SharedPrefrences.setPreferences(this);

        setContentView(R.layout.iit_jee_cls_brd_select);
        UtilCommon.setOrientation(this);
        UtilCommon.setConfigurations(this);
        back2 = findViewById(R.id.back);
        StaticUtilCommon.setFireBaseEvents("course_selection", "when user lands on Course Selection Screen", this.getClass().getSimpleName(), "");
        main_content = findViewById(R.id.main_content);
        recyclYear = findViewById(R.id.recyclYear);
        ed_CustomYear = findViewById(R.id.ed_CustomYear);
        // The cursor stays hidden until the first touch; onTouch returns false so the EditText
        // still handles the touch itself, gaining focus and opening the keyboard.
        ed_CustomYear.setCursorVisible(false); // set cursor blink off defaultrly
        ed_CustomYear.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ed_CustomYear.setCursorVisible(true);
                return false;
            }
        });
        // Must run after recyclYear is looked up, because prepareYear ends by setting an adapter
        // on it.
        setTargetYear();

        // app_name_code and os_version go into both the checksum string and the JSON body in
        // DeviceRegisterStatusAsyncTask.
        app_name_code = StaticUtilCommon.getAppNameCodeBase(PPUConstants.APPLICATION_CODE);
        os_version = android.os.Build.VERSION.RELEASE;

        try {
            // If the package lookup fails, pInfo stays null and the stack trace is printed.
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Runs before any click handler can fire, so the sign-up fields are set by the time
        // relative_lets is tapped.
        getIntentData();
        pref = SharedPrefrences.getPreferences(this.context);
        edit = SharedPrefrences.setPreferences(this.context);

        edit.commit();


        TextView btnNext = findViewById(R.id.btngetstarted);
        TextView couse_type = findViewById(R.id.couse_type);
        TextView couse_type2 = findViewById(R.id.couse_type);
        TextView tvHeader = findViewById(R.id.tvHeader);
        TextView tvSubHeader = findViewById(R.id.tvSubHeader);
        classText = findViewById(R.id.class_title_text);
        relative_lets = findViewById(R.id.relative_lets);
        View boardcardview = findViewById(R.id.boardcardview);
        classcardview = findViewById(R.id.classcardview);
        View testprepcard = findViewById(R.id.testprepcard);
        card_text_selectboard = findViewById(R.id.card_text_selectboard);
        card_txt_selectedclass = findViewById(R.id.card_txt_class);

        // Header and class-card prompt are fixed text, while the other labels below come from
        // LanguageConstants.
        tvHeader.setText("Create Account");
        card_txt_selectedclass.setText("Select Class. Choose XII+ if you have completed your schooling");
        courseSelectedText = findViewById(R.id.card_txt_test_prep);

        tvSubHeader.setText(LanguageConstants.CreateAccountmsg);
        couse_type.setText(LanguageConstants.course);
        couse_type2.setText(LanguageConstants.course_type);
        classText.setText(LanguageConstants.choose_class_name);
        btnNext.setText(LanguageConstants.next);
        // Enables the class card so it accepts taps; it is called again later with the same
        // argument.
        initViewClassSelection(true);

        // Each card gets its own Animation instance, so the three slide-up animations run
        // independently.
        final Animation slideUp_BoardCard = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        boardcardview.startAnimation(slideUp_BoardCard);

        final Animation slideUp_ClassCard = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        classcardview.startAnimation(slideUp_ClassCard);

        final Animation slideUp_TestPrepCard = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        testprepcard.startAnimation(slideUp_TestPrepCard);


        recycleclass = findViewById(R.id.recycleclass);
        recycleboard = findViewById(R.id.recycleboard);
        recycletestprep = findViewById(R.id.recycletestprep);
        recycleclass.setNestedScrollingEnabled(false);
        recycleboard.setNestedScrollingEnabled(false);
        recycletestprep.setNestedScrollingEnabled(false);

        classarrowup = findViewById(R.id.arrowupclass);
        classarrowdown = findViewById(R.id.arrowdownclass);
        testPrepArrowUp = findViewById(R.id.test_prep_arrowup);
        testPrepArrowDown = findViewById(R.id.test_prep_arrowdwn);

        class_card_view_open = false;
        isTestPrepCardOpen = false;
        // Starting state: the class list is shown, the board card is hidden and the course list is
        // collapsed; both indexes are -1, so Next does nothing until a class is tapped.
        recycleboard.setVisibility(View.VISIBLE);
        recycleclass.setVisibility(View.VISIBLE);
        recycletestprep.setVisibility(View.GONE);
        selected_board_index = -1;
        selected_class_index = -1;

        classcardview.setVisibility(View.VISIBLE);
        boardcardview.setVisibility(View.GONE);
        testPrepDbManager = new DbManager(context);
        recycleclass.setLayoutManager(new LinearLayoutManager(StudentBoradClassActivity.this, LinearLayoutManager.HORIZONTAL, false));
        recycleboard.setLayoutManager(new LinearLayoutManager(StudentBoradClassActivity.this, LinearLayoutManager.HORIZONTAL, false));
        recycletestprep.setLayoutManager(new LinearLayoutManager(StudentBoradClassActivity.this, LinearLayoutManager.HORIZONTAL, false));

        // Clears rows from the local database before the class list is read below.
        testPrepDbManager.delete_data_using_test_mark();

        card_text_selectboard.setText(LanguageConstants.medical_);

        class_card_view_open = false;
        // Each tap toggles class_card_view_open; both branches leave recycleclass visible, so the
        // tap only swaps the arrow icons and, when opening, does the extra work below.
        classcardview.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                class_card_view_open = !class_card_view_open;
                Log.e("Em", "Class Card " + class_card_view_open);
                if (class_card_view_open) {
                    try {
                        // When the course list is open, it is collapsed first so that only one
                        // list is expanded at a time.
                        if (isTestPrepCardOpen != false) {
                            recycletestprep.setVisibility(View.GONE);
                            testPrepArrowUp.setVisibility(View.GONE);
                            testPrepArrowDown.setVisibility(View.VISIBLE);
                        }

                        // Any exception in this block, including one from the database calls
                        // below, is caught and printed, and the arrows keep whatever state was
                        // already set.
                        classListAdapter.notifyDataSetChanged();

                        recycleclass.setVisibility(View.VISIBLE);
                        classarrowup.setVisibility(View.VISIBLE);
                        classarrowdown.setVisibility(View.GONE);

                        ArrayList<ClassModel> arr_boardClassList = null;
                        arr_boardClassList = testPrepDbManager.getAllTestData();
                        // When at least one class row is stored, every key in
                        // ApplicationMain.userDashboard_data has its preference status set to 0.
                        if (arr_boardClassList != null && arr_boardClassList.size() > 0) {
                            for (String postion : ApplicationMain.userDashboard_data.keySet()) {
                                testPrepDbManager.updatePreferenceStatus(postion, 0);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    recycleclass.setVisibility(View.VISIBLE);
                    classarrowup.setVisibility(View.GONE);
                    classarrowdown.setVisibility(View.VISIBLE);

                }
            }

        });

        // Both course arrows start hidden; the course callback shows the down arrow once a course
        // is picked.
        testPrepArrowUp.setVisibility(View.GONE);
        testPrepArrowDown.setVisibility(View.GONE);

        // The course defaults to NEET with id 4 and is stored at once; a pick in the course
        // adapter overwrites all three values.
        courseSelectedText.setText("NEET");
        SharedPrefrences.setUserCourseId(4);
        SharedPrefrences.setUserCourseName("NEET");
        initViewClassSelection(true);

        relative_lets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guard: without a chosen class there is no row to read below.
                if (selected_class_index == -1) {
                    return;
                }
                Handler handler = new Handler();

                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);
                // Board and class ids and names, plus the list position, are copied from the
                // chosen row; commit writes synchronously, so the reads further down see the new
                // values.
                editor.putString(com.Mivinex.neetaiimspreparation.constants.PPUConstants.USER_BOARD_ID, arr_Test_board_class_data.get(selected_class_index).getBoard_id() + "");
                editor.putString(com.Mivinex.neetaiimspreparation.constants.PPUConstants.USER_BOARD_NAME, arr_Test_board_class_data.get(selected_class_index).getBoard_name());

                editor.putString(com.Mivinex.neetaiimspreparation.constants.PPUConstants.USER_CLASS_ID, arr_Test_board_class_data.get(selected_class_index).getRack_id());
                editor.putString(com.Mivinex.neetaiimspreparation.constants.PPUConstants.USER_CLASS_NAME, arr_Test_board_class_data.get(selected_class_index).getRack_name());

                editor.putString(com.Mivinex.neetaiimspreparation.constants.PPUConstants.CLASS_POSITION, selected_class_index + "");
                editor.commit();

                String rackname = arr_Test_board_class_data.get(selected_class_index).getRack_name();//ClassName

                // The event name gets a suffix from how the rack name ends: "Class XI" gives
                // class_selection_11, "Class XII" gives class_selection_12 because it does not end
                // in "XI", and "Class XII+" gives class_selection_12_plus because it ends in
                // neither of the first two; any other name keeps the bare prefix.
                String onclick_letsgetstarted_btn = "class_selection_";
                String description = "when user select class & clicks on 'Let's Get Started' button for " + rackname;
                if (rackname.endsWith("XI")) {
                    onclick_letsgetstarted_btn = onclick_letsgetstarted_btn + "11";
                } else if (rackname.endsWith("XII")) {
                    onclick_letsgetstarted_btn = onclick_letsgetstarted_btn + "12";
                } else if (rackname.endsWith("XII+")) {
                    onclick_letsgetstarted_btn = onclick_letsgetstarted_btn + "12_plus";
                }

                // The same event name and description are sent to both analytics helpers.
                HashMap<String, Object> hashmap_event_params = new HashMap<String, Object>();
                hashmap_event_params.put("screenName", StudentBoradClassActivity.this.getClass().getSimpleName());
                hashmap_event_params.put("description", description);
                StaticUtilCommon.setFireBaseEvents(onclick_letsgetstarted_btn, hashmap_event_params);
                StaticUtilCommon.facebookEvent(description, onclick_letsgetstarted_btn, StudentBoradClassActivity.this.getClass().getSimpleName());

                // Clears the selection flags on the shared Singleton and stores the chosen rack
                // id; is_from_letsStart is true only when FIRST_FROM_GOOGLE is stored as 1.
                Singleton.getInstance().is_boardSelected = false;
                Singleton.getInstance().is_class_selected = false;
                Singleton.getInstance().rackId = arr_Test_board_class_data.get(selected_class_index).getRack_id();
                Singleton.getInstance().is_from_letsStart = pref.getInt(PPUConstants.FIRST_FROM_GOOGLE, 0) == 1;

                // after select class then chose data init it
                StaticUtilCommon.setFireBaseEvents("sign_up_before_otp_verification", "when user wait for otp", StudentBoradClassActivity.this.getClass().getSimpleName(), "eojtzs");
                // Board and class ids are read back from the preferences just committed, so they
                // match the chosen row.
                SharedPreferences sharedPref = SharedPrefrences.getPreferences(StudentBoradClassActivity.this);
                String userId = sharedPref.getString(com.Mivinex.neetaiimspreparation.constants.PPUConstants.USERID, "");
                String board_id = sharedPref.getString(com.Mivinex.neetaiimspreparation.constants.PPUConstants.USER_BOARD_ID, "");
                String class_id = sharedPref.getString(com.Mivinex.neetaiimspreparation.constants.PPUConstants.USER_CLASS_ID, "");
                // The Intent contact fields plus the chosen class and board ids are handed to the
                // sign-up task, which runs asynchronously after this handler returns.
                SignUpWithCityAsyncTask task = new SignUpWithCityAsyncTask(StudentBoradClassActivity.this, mobile_edt, city_edt, area_name, name_edt, geo_city_not_verified, class_id, board_id);
                task.execute();
            }
        });

        // Loads the stored class rows that feed both adapters and the Next handler.
        arr_Test_board_class_data = testPrepDbManager.getAllTestDataExceptTOC();
        // Any row marked preferred (value 1) is reset to 0 in the database, so no class starts out
        // preselected.
        if (arr_Test_board_class_data.size() > 0 && arr_Test_board_class_data != null) {
            for (int i = 0; i < arr_Test_board_class_data.size(); i++) {
                if (arr_Test_board_class_data.get(i).getIs_preffered() == 1) {
                    testPrepDbManager = new DbManager(context);
                    testPrepDbManager.updatePreferenceStatus(arr_Test_board_class_data.get(i).getRack_id(), 0);
                }
            }
        }
        // Starts from whatever course id was stored earlier, even though the lines above have just
        // set it to 4.
        selectedTestPrepIndex = SharedPrefrences.getUserCourseID(context);


        // On a course pick the callback collapses the course list, shows the name with any "JEE -
        // " prefix removed ("JEE - Main" shows as "Main") and stores the course id and the full
        // unstripped name.
        courseTypeAdapter = new NdCourseTypeAdapter(new NdCourseTypeAdapter.CourseSelectionListener() {
            @Override
            public void courseSelection(int position) {
                initViewClassSelection(true);
                isTestPrepCardOpen = false;
                recycletestprep.setVisibility(View.GONE);
                testPrepArrowUp.setVisibility(View.GONE);
                testPrepArrowDown.setVisibility(View.VISIBLE);

                if (examTypelist.get(position).getCourseName().contains("JEE - ")) {
                    courseSelectedText.setText(examTypelist.get(position).getCourseName().replace("JEE - ", "").trim());
                } else {
                    courseSelectedText.setText(examTypelist.get(position).getCourseName());
                }
                SharedPrefrences.setUserCourseId(examTypelist.get(position).getCourseId());
                selectedTestPrepIndex = examTypelist.get(position).getCourseId();
                SharedPrefrences.setUserCourseName(examTypelist.get(position).getCourseName());

            }
        }, context, examTypelist, "EtpTestOnly");

        recycletestprep.setAdapter(courseTypeAdapter);


        // With rows present, the adapters are built straight away. Otherwise list_size stays 0;
        // offline, setBoardAndClassAdapter is called but skips its empty list and a toast is
        // shown, while online DownloadTask fetches the rows.
        if (arr_Test_board_class_data != null && arr_Test_board_class_data.size() > 0) {
            setBoardAndClassAdapter();
        } else {

            if (arr_Test_board_class_data != null) {
                list_size = arr_Test_board_class_data.size();
            }

            if (list_size > 0) {
                setBoardAndClassAdapter();
            } else {
                if (CheckConnection.checkingMyNetworkConncetion(context) == false) {
                    setBoardAndClassAdapter();
                }
            }

            if (CheckConnection.checkingMyNetworkConncetion(context)) {
                new DownloadTask().execute();
            } else {
                Custom_Toast.sucess_pop_up(context, "Unable to connect to Brightpath. Please check your internet connection!", 5, 1);
            }
        }

        ed_CustomYear.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit posts its own check one second later, and each check reads the
                // field's text at the time it runs, so fast typing queues several checks against
                // the latest text.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!ed_CustomYear.getText().toString().equalsIgnoreCase("")) {
                            int selectedYears = Integer.parseInt(ed_CustomYear.getText().toString());
                            int numOfDigit = 0;
                            try {
                                // Counts digits with log10: 2031 gives log10 of about 3.31, cast
                                // to 3, plus 1 makes 4. Checks act only on four-digit input, so
                                // partial entries such as "20" are left alone.
                                numOfDigit = (int) Math.log10(selectedYears) + 1;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (numOfDigit == 4) {
                                // Accepts a year above the first two list entries and at most four
                                // above the second. With a list of Y, Y+1 and Y+2, the accepted
                                // range is Y+2 through Y+5; the checks read indexes 0 and 1, so
                                // the list needs at least two entries.
                                if (selectedYears > Integer.parseInt(targetYrList.get(0).getTargetYear())
                                        && selectedYears > Integer.parseInt(targetYrList.get(1).getTargetYear())
                                        && selectedYears <= Integer.parseInt(targetYrList.get(1).getTargetYear()) + 4

                                ) {
                                    // Records edit mode and the typed year in the static
                                    // PPUConstants fields, then builds a fresh TargetYearAdapter
                                    // over the same list.
                                    com.Mivinex.neetaiimspreparation.constants.PPUConstants.SELECTED_YEAR_FOR_EDIT = "edit";
                                    com.Mivinex.neetaiimspreparation.constants.PPUConstants.selectedYear = ed_CustomYear.getText().toString();
                                    targetYearAdapter = new TargetYearAdapter(StudentBoradClassActivity.this, targetYrList);
                                    recyclYear.setLayoutManager(new LinearLayoutManager(StudentBoradClassActivity.this, LinearLayoutManager.HORIZONTAL, false));
                                    recyclYear.setItemAnimator(new DefaultItemAnimator());
                                    recyclYear.setAdapter(targetYearAdapter);
                                } else {

                                    // Clearing the field fires afterTextChanged again, but the
                                    // queued check skips empty text, so no second toast follows.
                                    ed_CustomYear.setText("");
                                    Toast.makeText(StudentBoradClassActivity.this, "Input year is not valid", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }, 1000);
            }
        });
        back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * getStringExtra returns null for a missing extra, so any of these fields can become null in
     * place of its "" default before being passed to the sign-up task.
     */
    private void getIntentData() {
        mobile_edt = getIntent().getStringExtra("mobile_no");
        city_edt = getIntent().getStringExtra("city_edt");
        area_name = getIntent().getStringExtra("area_name");
        name_edt = getIntent().getStringExtra("name_edt");
        geo_city_not_verified = getIntent().getIntExtra("geo_city_not_verified", 0);
    }

    /**
     * Starts with an empty list so that prepareYear still has a list to fill if the stored JSON
     * fails to parse.
     */
    private void setTargetYear() {
        targetYrList = new ArrayList<>();
        prepareYear();

    }

    /**
     * Fills targetYrList from the JSON list kept by MySharedPreference and shows it. A null parse
     * result is replaced by an empty list, and a JsonSyntaxException leaves the empty list from
     * setTargetYear. An empty list is filled with the current year Y plus Y+1 and Y+2, each paired
     * with "0".
     */
    private void prepareYear() {

        try {
            sharedPreference = new MySharedPreference(getApplicationContext());
            gson = new Gson();
            String json = sharedPreference.getHighScoreList();
            Type type = new TypeToken<List<Target_Year>>() {
            }.getType();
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
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            targetYrList.add(new Target_Year(String.valueOf(year), "0"));
            targetYrList.add(new Target_Year(String.valueOf(year + 1), "0"));
            targetYrList.add(new Target_Year(String.valueOf(year + 2), "0"));
            setAdapternew();
        }

    }

    /**
     * Builds a new adapter and horizontal layout manager over the current targetYrList and
     * attaches both to recyclYear.
     */
    private void setAdapternew() {
        targetYearAdapter = new TargetYearAdapter(this, targetYrList);
        recyclYear.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclYear.setItemAnimator(new DefaultItemAnimator());
        recyclYear.setAdapter(targetYearAdapter);
    }


    /**
     * Returns the class card to its collapsed look (down arrow, flag false) while keeping its list
     * visible, matching the state set in onCreate.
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
     * Both adapters share the same list object and take this activity as both context and
     * selection listener; a null or empty list leaves the existing adapters in place.
     */
    private void setBoardAndClassAdapter() {
        try {
            if (arr_Test_board_class_data != null && arr_Test_board_class_data.size() > 0) {
                BoardListAdapter testPrepBoardListAdapter = new BoardListAdapter(this, this, arr_Test_board_class_data);
                recycleboard.setAdapter(testPrepBoardListAdapter);
                classListAdapter = new ClassListAdapter(StudentBoradClassActivity.this, this, arr_Test_board_class_data);
                recycleclass.setAdapter(classListAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from DownloadTask.doInBackground on a worker thread; it replaces
     * arr_Test_board_class_data with the list returned by ModelFetchBoardData, and exceptions are
     * printed.
     */
    public void getBoardClassFromServer() {
        try {
            ModelFetchBoardData modelFetchBoardData = new ModelFetchBoardData();
            arr_Test_board_class_data = modelFetchBoardData.getTestBoardClassData(context);
            ArrayList<ClassModel> db_arr_Test_board_class_data = testPrepDbManager.getAllTestData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles only REQUEST_GET_ACCOUNT. When the first result is granted, the email address is
     * fetched into the Singleton; super is called only when grantResults is empty.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GET_ACCOUNT:
                if (grantResults.length > 0) {


                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        /**
                         * Device_info to get email address while support
                         */
                        Singleton.getInstance().email_id = new Device_info().FetchEmailAddress(this);
                    }
                } else {
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Stores the tapped position, logs a sign-up event, collapses the class card, clears the
     * cached dashboard data and shows the Next button in its filled style.
     */
    @Override
    public void onClassSelected(int classIndex) {

        try {
            Log.e("EM", "On Board Selected----------------->" + classIndex);
            String className = arr_Test_board_class_data.get(classIndex).getRack_name().trim();
            if (className.contains(" ")) {
                String[] temp = className.split(" ");
            }

            selected_class_index = classIndex;
            // The event name is chosen by list position 0, 1 or 2, not by the rack name; other
            // positions log nothing.
            if (selected_class_index == 0) {
                StaticUtilCommon.setFireBaseEvents("sign_up_11", "When user fill details first time & click on login arrow for class 11th", this.getClass().getSimpleName(), "");
            } else if (selected_class_index == 1) {
                StaticUtilCommon.setFireBaseEvents("sign_up_12", "When user fill details first time & click on login arrow for class 12th", this.getClass().getSimpleName(), "");
            } else if (selected_class_index == 2) {
                StaticUtilCommon.setFireBaseEvents("sign_up_12_plus", "When user fill details first time & click on login arrow for class 12th+", this.getClass().getSimpleName(), "");
            }

            resetClassCardView();
            // Clearing this cache means dashboard data is rebuilt for the newly chosen class.
            ApplicationMain.userDashboard_data.clear();//Clear data cache

            card_text_selectboard.setVisibility(View.VISIBLE);
            // Only the background changes here; whether Next acts is still decided by
            // selected_class_index.
            relative_lets.setBackground(ContextCompat.getDrawable(context, R.drawable.rectangle_fully_dw));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBoardSelected(int boardIndex) {
        try {
            Log.e("EM", "On Board Selected----------------->" + boardIndex);
            card_text_selectboard.setText(LanguageConstants.medical_);

            selected_board_index = boardIndex;
            classcardview.setVisibility(View.VISIBLE);
            recycleclass.setVisibility(View.VISIBLE);
            resetBoardCardView();
            resetClassCardView();

            arr_Test_board_class_data = new ArrayList<>();
            arr_Test_board_class_data = testPrepDbManager.getAllTestDataExceptTOC();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back exits only while the Next layout is visible; otherwise a prompt to complete the
        // required details is shown.
        if (relative_lets.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else {
            Custom_Toast.sucess_pop_up(StudentBoradClassActivity.this, LanguageConstants.please_select_all_required_deatils, 2, 0);
        }
    }

    /**
     * Both branches pass the flag straight to classcardview.setEnabled.
     */
    private void initViewClassSelection(boolean enable) {

        if (enable) {
            classcardview.setEnabled(enable);
        } else {
            classcardview.setEnabled(enable);
        }
    }

    /**
     * Shows a loader on the UI thread, fetches class rows on a worker thread, then on the UI
     * thread builds the adapters if startup found none and hides the loader.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {
        private Dialog dialogbox;

        @Override
        protected String doInBackground(String... params) {
            try {
                getBoardClassFromServer(); // check again the board class found or not
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            dialogbox = com.Mivinex.neetaiimspreparation.utility.UtilCommon.showProgressLoader(StudentBoradClassActivity.this);
            super.onPreExecute();
        }

        protected void onPostExecute(String result) {
            try {
                // list_size is 0 when startup found no rows, which is the case in which this task
                // is started.
                if (list_size == 0) {
                    classcardview.setVisibility(View.VISIBLE);
                    setBoardAndClassAdapter();
                }
                com.Mivinex.neetaiimspreparation.utility.UtilCommon.hideProgressLoader(dialogbox);
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Puts the custom-year field back in its starting state: empty, with the cursor hidden.
     */
    public void resetyear() {
        ed_CustomYear.setText("");
        ed_CustomYear.setCursorVisible(false);
    }

    /**
     * Starts a request that decides which dashboard to open for this user and board.
     */
    public void CheckDashBoardStaus(String userid, String boardid) {

        DeviceRegisterStatusAsyncTask asyncTask = new DeviceRegisterStatusAsyncTask(userid, boardid);
        asyncTask.execute();
    }

    /**
     * Posts user and board ids with a checksum, then opens either JuvetusDashboardActivity or
     * BaseActivityDashboard depending on the show_new_dashboard field of the reply.
     */
    public class DeviceRegisterStatusAsyncTask extends AsyncTask<Void, Void, String> {
        String user_id;
        String board_id;
        String result = "";
        String url = "";

        DeviceRegisterStatusAsyncTask(String userid, String boardid) {
            this.user_id = userid;
            this.board_id = boardid;
        }

        @Override
        protected String doInBackground(Void... voids) {
            // The checksum is MD5 of a colon-joined string in a fixed order; the same app code,
            // action, OS version and platform values also go into the JSON body, so changing one
            // side without the other makes the two disagree.
            String key = user_id + ":" + board_id + ":" + app_name_code + ":get_dashboard_display_status:" + os_version + ":android:" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME;
            String hash_key = WebUtils.getMD5EncryptedString(key);
            return WebUtils.getPostResponce(createLoginWithPasswordPostData(hash_key, user_id, board_id).toString(), PPUConstants.fetchPrefixDomainName(context) + "api/v1.1/" + PPUConstants.DASHBOARD_STATUS);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            System.out.println("APII check_device_register_status_task");
            // A null or empty response is only skipped: no preference is written and no screen
            // opens.
            if (null != result && result.length() > 0) {
                Log.e("RESULTTTTb ", result);

                try {
                    JSONObject test_response = new JSONObject(result);
                    // optString returns "" for a missing key, so a reply without status leads to
                    // no navigation.
                    String status = test_response.optString("status");
                    String new_dashboard = test_response.optString("show_new_dashboard");
                    if (status != null && status.length() > 0) {

                        // "1" means the new dashboard and stores IS_OLD_USER as "0"; any other
                        // value stores "1" and opens BaseActivityDashboard.
                        if (new_dashboard != null && new_dashboard.equalsIgnoreCase("1")) {
                            pref_editor.putString(PPUConstants.IS_OLD_USER, "0");
                            pref_editor.commit();
                            Intent dashboard = new Intent(context, JuvetusDashboardActivity.class);
                            dashboard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            dashboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            dashboard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // Each setFlags call replaces the earlier flags, so the Intent ends
                            // with NEW_TASK plus CLEAR_TASK, which clears the existing task before
                            // the dashboard starts.
                            dashboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(dashboard);
                            ((Activity) context).finish();
                        } else {
                            pref_editor.putString(PPUConstants.IS_OLD_USER, "1");
                            pref_editor.commit();
                            Intent i = new Intent(context, BaseActivityDashboard.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(i);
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
     * Builds the request body; app_version carries os_version, which sits in the same place in the
     * checksum string, and the salt is used only in the checksum, never in the body.
     */
    private JSONObject createLoginWithPasswordPostData(String key, String user_id, String board_id) {
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("user_id", user_id);
            mJsonObject.put("board_id", board_id);
            mJsonObject.put("app_type", app_name_code);
            mJsonObject.put("action", "get_dashboard_display_status");
            mJsonObject.put("app_version", os_version);
            mJsonObject.put("platform_type", "android");
            mJsonObject.put("checksum", key);
            /*store api key parameter*/
            mJsonObject.put("apikey", PPUConstants.API_KEY_NAME);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJsonObject;
    }

    /**
     * Sets the status bar colour only on API 21 and above; Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    private void setStatusBarGradiant(Activity activity, String color) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.parseColor(color));
        }
    }
}
