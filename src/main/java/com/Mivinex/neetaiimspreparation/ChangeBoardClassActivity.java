/*
 * Lets the user change the board-and-class row tied to their profile and sends that change to the
 * server. onCreate loads rows from DbManager, pre-selects the row matching
 * ProfileActivity.class_selected and binds the rows to board and class lists. The activity is
 * passed to those adapters as the ClassSelectionInterface listener, and its onClassSelected and
 * onBoardSelected store the choice in SelectBoardAndClassActivity's static indices. Tapping Update
 * runs UpdateClass, which saves the row to the database and to preferences, then
 * UpdateDataOnServer posts a checksummed profile JSON. On success it can ask the server which
 * dashboard to open and relaunch into it. A target-year strip with a custom-year box is built from
 * saved years.
 */
package com.Mivinex.neetaiimspreparation;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.Interface.ClassSelectionInterface;
import com.Mivinex.neetaiimspreparation.Interface.ProfileDataUpdateInterface;
import com.Mivinex.neetaiimspreparation.adapters.BoardListAdapter;
import com.Mivinex.neetaiimspreparation.adapters.ClassListAdapter;
import com.Mivinex.neetaiimspreparation.adapters.NdCourseTypeAdapter;
import com.Mivinex.neetaiimspreparation.buymodel.CheckSubscriptionStatus;
import com.Mivinex.neetaiimspreparation.changelanguage.interfaces.InvokeListener;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.MySharedPreference;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.JuvetusDashboardActivity;
import com.Mivinex.neetaiimspreparation.models.ClassModel;
import com.Mivinex.neetaiimspreparation.models.ExamTypeModel;
import com.Mivinex.neetaiimspreparation.models.ModelFetchBoardData;
import com.Mivinex.neetaiimspreparation.models.ModelUsesClass;
import com.Mivinex.neetaiimspreparation.profile.ProfileActivity;
import com.Mivinex.neetaiimspreparation.tasks.UserLogStatusAsyncTask;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the selection state for one visit to this screen. The chosen row index lives in
 * SelectBoardAndClassActivity's static fields, so any other screen that reads those fields sees
 * this activity's choice.
 */
public  class ChangeBoardClassActivity extends Activity implements ClassSelectionInterface {
    private NdCourseTypeAdapter courseTypeAdapter;
    private ClassListAdapter adapterclass;
    private TextView tvHeader, tvSubHeader;
    private FrameLayout frame_arrow;
    private RecyclerView recycleclass, recycleboard;
    private TextView card_text_selectboard, btngetstarted;
    /**
     * Format string with seventeen %s slots, filled in order by createJson: the fifteen userinfo
     * fields, then apikey and checksum. Values are inserted as they are; createJson escapes double
     * quotes only in the phone number before inserting it.
     */
    private final String jsonUploadData = "{\"userinfo\":{\"user_id\":\"%s\",\"name\":\"%s\",\"gender\":\"%s\",\"postalcode\":\"%s\",\"phonecode\":\"%s\",\"phonenumber\":\"%s\",\"country_id\":\"%s\",\"city\":\"%s\",\"state_id\":\"%s\",\"board_id\":\"%s\",\"class_id\":\"%s\",\"school_name\":\"%s\",\"address\":\"%s\",\"email\":\"%s\",\"dob\":\"%s\"},\"api_details\":{\"apikey\":\"%s\",\"checksum\":\"%s\"}}";
    /**
     * Raw body of the last profile-update response. UpdateDataOnServer.doInBackground writes it on
     * the worker thread and onPostExecute parses it.
     */
    private String resultt = "";
    private PackageInfo pInfo;
    /**
     * Seeded from the saved user course id in onCreate. When a course is picked it is replaced by
     * that course's id, not by its position in the list.
     */
    public static int selected_Course_index;
    private TextView card_txt_selectedclass;
    Context context;
    private DbManager testPrepDbManager;
    private final static String TAG = "ChangeBoardClassActivity";
    private static final int REQUEST_GET_ACCOUNT = 1;
    /**
     * Indices into arr_Test_board_class_data, copied from SelectBoardAndClassActivity by
     * initializeBoardClassIndex. onBoardSelected updates the board index here, but onClassSelected
     * updates only the SelectBoardAndClassActivity copy.
     */
    public static int selected_board_index = 0;
    public static int selected_class_index = 0;
    /**
     * Rows shown by both lists. Each ClassModel pairs one board with one rack (class), so a single
     * index selects both. onCreate puts preferred CBSE and ICSE rows at the front.
     */
    private ArrayList<ClassModel> arr_Test_board_class_data;
    /**
     * Profile values loaded by FetchPrefrance_value and sent by createJson. UpdateClass overwrites
     * the board and class values with the chosen row before the request is built.
     */
    private String board_name = "", class_id_dummy = "", class_name_dummy = "",
            email = "", phone = "", name = "", gender = "", dob = "",
            uId = "", board_id = " ", password = "";
    /**
     * Records whether the class card was toggled open. The class list stays visible either way;
     * only the arrow icons follow this flag.
     */
    private boolean class_card_view_open;
    private ImageView classarrowup, classarrowdown;
    private ProfileDataUpdateInterface profileDataUpdateInterface;
    SharedPreferences.Editor pref_editor;
    private String screen = "", app_name_code = "", os_version = "";
    SharedPreferences sharedPreferences;
    /*for button enabled or disabled condition..*/
    private boolean isClickEnabled=false;
    /*for course type...*/
    private ImageView testPrepArrowUp, testPrepArrowDown;
    private TextView courseSelectedText;
    private List<ExamTypeModel> examTypelist;
    private RecyclerView recycletestprep;
    /**
     * Zero until a course is picked. UpdateDataOnServer treats zero as "keep the saved course id".
     */
    private int selectionCourseId;
    /**
     * Null until a course is picked. UpdateDataOnServer then falls back to the saved course name.
     */
    private String selectionCourseName;
    private boolean isTestPrepCardOpen;
    private int before_selected_board_index,before_selected_class_index;

    RecyclerView recyclYear;
    private TargetYearAdapter targetYearAdapter;
    /**
     * Years shown in the target-year strip. Its first two entries set the range that the
     * custom-year box accepts.
     */
    private List<Target_Year> targetYrList;
    private MySharedPreference sharedPreference;
    /**
     * List decoded straight from preferences, before duplicate and blank years are dropped.
     */
    private List<Target_Year> targetYrListtemp;
    private Gson gson;
    EditText ed_CustomYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            new PreventScreenCapture(this);
            setContentView(R.layout.activity_change_board_class);
            UtilCommon.setConfigurations(ChangeBoardClassActivity.this);
            UtilCommon.setOrientation(ChangeBoardClassActivity.this);

            sharedPreferences = SharedPrefrences.getPreferences(ChangeBoardClassActivity.this);
            try {
                // getStringExtra returns null when no SCREEN extra was passed, and the check below
                // turns that into PROFILE_UPDATE. That value later lets a successful update run
                // the dashboard check.
                screen = getIntent().getStringExtra("SCREEN");
            } catch (Exception e) {
                screen = "PROFILE_UPDATE";
                e.printStackTrace();
            }
            if (screen == null) {
                screen = "PROFILE_UPDATE";
            }
            context = this;
            // Listener that the profile screen places in a static field. It may be null, so
            // onPostExecute checks it before calling it.
            profileDataUpdateInterface = PPUConstants.profile_context;
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            // app_name_code and os_version are both sent in the dashboard status request and
            // included in its checksum.
            app_name_code = StaticUtilCommon.getAppNameCodeBase(PPUConstants.APPLICATION_CODE);
            os_version = Build.VERSION.RELEASE;
            // Editor kept for DeviceRegisterStatusAsyncTask, which stores IS_OLD_USER through it.
            pref_editor = SharedPrefrences.setPreferences(ChangeBoardClassActivity.this);

            /*getting info for the app version...*/
            try {
                // If the lookup fails, pInfo stays null and setup carries on.
                pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            Point size = new Point();
            display.getSize(size);

            ImageView back_btn = (ImageView) findViewById(R.id.back);

            btngetstarted = findViewById(R.id.btngetstarted);
            btngetstarted.setText(LanguageConstants.update);
            // setOnClickListener further down makes the view clickable again. The isClickEnabled
            // flag, which only onClassSelected sets, is what stops Update from running before a
            // class is chosen.
            btngetstarted.setClickable(false);
            View boardCard = findViewById(R.id.boardcardview);
            View classCardView = findViewById(R.id.classcardview);
            View testPrepCard = findViewById(R.id.testprepcard);
            tvHeader = findViewById(R.id.tvHeader);
            tvSubHeader = findViewById(R.id.tvSubHeader);
            tvHeader.setText("Update Class");
            tvSubHeader.setVisibility(View.GONE);
            tvSubHeader.setText("Select some more details and we will create a personalized dashboard for you");
            // One Animation instance is attached to all three cards, so they slide up together.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_up);
            boardCard.setAnimation(animation);
            classCardView.setAnimation(animation);
            testPrepCard.setAnimation(animation);
            recyclYear = (RecyclerView) findViewById(R.id.recyclYear);
            ed_CustomYear = (EditText) findViewById(R.id.ed_CustomYear);

            // The cursor stays hidden until the box is touched; resetyear hides it again.
            ed_CustomYear.setCursorVisible(false);
            ed_CustomYear.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    ed_CustomYear.setCursorVisible(true);
                    // Returning false leaves the touch unconsumed, so the EditText still takes
                    // focus and shows the keyboard.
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

                    // Each edit posts its own check to run one second later on the main thread.
                    // Earlier posts are not cancelled, so every change produces one check, and
                    // that check reads whatever text is in the box when it runs.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        public void run() {

                            // An empty box skips validation. This includes the empty box left
                            // after an invalid year is cleared below.
                            if (!ed_CustomYear.getText().toString().equalsIgnoreCase("")) {
                                int number = Integer.parseInt(ed_CustomYear.getText().toString());
                                int digits = 0;
                                try {
                                    // log10 plus 1, truncated to int, counts the decimal digits.
                                    // For example, 1234 gives about 3.09, plus 1 is 4.09, so 4.
                                    // Only four-digit input is validated; shorter input stays in
                                    // the box so the user can keep typing.
                                    digits = (int) (Math.log10(number) + 1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (digits == 4) {
                                    boolean year_flag = false;

                                    // A custom year must be later than both of the first two
                                    // listed years and at most four past the second. With entries
                                    // Y and Y+1, the years Y+2 through Y+5 pass. prepareYear's
                                    // fallback always supplies three entries.
                                    if (number > Integer.parseInt(targetYrList.get(0).getTargetYear())) {
                                        if (number > Integer.parseInt(targetYrList.get(1).getTargetYear())) {
                                            if (number <= (Integer.parseInt(targetYrList.get(1).getTargetYear()) + 4)) {
                                                year_flag = true;
                                                // The accepted year is stored only in
                                                // PPUConstants.selectedYear and is not added to
                                                // targetYrList. The adapter is rebuilt from the same
                                                // list so the strip redraws.
                                                PPUConstants.selectedYear = ed_CustomYear.getText().toString();

                                                targetYearAdapter = new TargetYearAdapter(ChangeBoardClassActivity.this, targetYrList);
                                                recyclYear.setLayoutManager(new LinearLayoutManager(ChangeBoardClassActivity.this, LinearLayoutManager.HORIZONTAL, false));
                                                recyclYear.setItemAnimator(new DefaultItemAnimator());
                                                recyclYear.setAdapter(targetYearAdapter);


                                            }
                                        }
                                    }
                                    // Any four-digit year outside the range is cleared with a
                                    // toast. Clearing fires this watcher again, but that later
                                    // check sees an empty box and does nothing.
                                    if (!year_flag) {
                                        ed_CustomYear.setText("");
                                        Toast.makeText(ChangeBoardClassActivity.this, "Input year is not valid", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }
                        }
                    }, 1000); // delay in milliseconds
                }
            });

            // Runs after recyclYear is found above, because setAdapternew binds to it.
            setTargetYear();

            recycleclass = (RecyclerView) findViewById(R.id.recycleclass);
            recycleboard = (RecyclerView) findViewById(R.id.recycleboard);
            recycletestprep = (RecyclerView) findViewById(R.id.recycletestprep);
            frame_arrow = (FrameLayout) findViewById(R.id.frame_arrow);
            frame_arrow.setVisibility(View.GONE);
            card_text_selectboard = (TextView) findViewById(R.id.card_text_selectboard);
            card_txt_selectedclass = (TextView) findViewById(R.id.card_txt_class);
            card_txt_selectedclass.setVisibility(View.VISIBLE);
            card_txt_selectedclass.setText("Select XII+ if you have completed schooling.");
            courseSelectedText = (TextView) findViewById(R.id.card_txt_test_prep);
            TextView select_board_card = (TextView) findViewById(R.id.txt_class);
            TextView course_type = (TextView) findViewById(R.id.course_type);
            course_type.setText(LanguageConstants.course_type);
            classarrowup = (ImageView) findViewById(R.id.arrowupclass);
            classarrowdown = (ImageView) findViewById(R.id.arrowdownclass);
            testPrepArrowUp = (ImageView) findViewById(R.id.test_prep_arrowup);
            testPrepArrowDown = (ImageView) findViewById(R.id.test_prep_arrowdwn);
            // At this point the class and course lists are visible, while the board list and the
            // test-prep card are hidden.
            class_card_view_open = false;
            isTestPrepCardOpen = false;
            recycleboard.setVisibility(View.GONE);
            recycleclass.setVisibility(View.VISIBLE);
            recycletestprep.setVisibility(View.VISIBLE);
            classCardView.setVisibility(View.VISIBLE);
            testPrepCard.setVisibility(View.GONE);
            testPrepDbManager = new DbManager(context);
            // Local rows for both lists. If there are none, DownloadTask fetches them further
            // down.
            arr_Test_board_class_data = testPrepDbManager.getAllTestDataExceptTOC();

            ArrayList<ClassModel> arr_Test_board_class_data_buyData = new ArrayList<>();
            // Rows stored with preference 1 whose board is CBSE or ICSE are inserted one at a time
            // at index 0, so they end up in reverse order. For example, preferred rows A then B
            // give a list that starts B, A, followed by the rows already loaded.
            ArrayList<ClassModel> arr_Test_board_class_data_buyData2 = testPrepDbManager.getTestDataWithPreference(1);
            if (arr_Test_board_class_data_buyData2.size() > 0 && arr_Test_board_class_data_buyData2 != null) {
                for (int i = 0; i < arr_Test_board_class_data_buyData2.size(); i++) {
                    if (arr_Test_board_class_data_buyData2.get(i).getBoard_name().equalsIgnoreCase("CBSE") || arr_Test_board_class_data_buyData2.get(i).getBoard_name().equalsIgnoreCase("ICSE")) {
                        arr_Test_board_class_data.add(0, arr_Test_board_class_data_buyData2.get(i));
                    }
                    System.out.println("SIZEEEEE " + arr_Test_board_class_data_buyData2.get(i).getRack_name() + " " + arr_Test_board_class_data_buyData2.get(i).getIs_preffered());
                }

            }

            // Snapshot of the shared indices, taken before initializeBoardClassIndex overwrites
            // them.
            before_selected_board_index = SelectBoardAndClassActivity.selected_board_index;
            before_selected_class_index = SelectBoardAndClassActivity.selected_class_index;
            try {
                // Picks the row matching the class shown on the profile screen. Any exception
                // here, such as one from a null list, is caught so the rest of the screen still
                // gets built.
                initializeBoardClassIndex();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // With local rows, the adapters are bound right away. Otherwise DownloadTask binds
            // them after a fetch, and when offline only a message is shown.
            if (arr_Test_board_class_data != null & arr_Test_board_class_data.size() > 0) {
                PostOnUi_ETP();
            } else {
                if (CheckConnection.checkingMyNetworkConncetion(context)) {
                    new DownloadTask().execute();
                } else {
                    Custom_Toast.sucess_pop_up(ChangeBoardClassActivity.this, LanguageConstants.no_internet_connection_internet_is_required_for_request, 5, 0);
                }
            }

            back_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    finish();

                }
            });
            btngetstarted.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(isClickEnabled){
                        // Passes the shared class index, which onClassSelected set to the tapped
                        // row.
                        UpdateClass(SelectBoardAndClassActivity.selected_class_index);
                    }

                }
            });

            recycleclass.setLayoutManager(new LinearLayoutManager(ChangeBoardClassActivity.this, LinearLayoutManager.HORIZONTAL, false));
            recycleboard.setLayoutManager(new LinearLayoutManager(ChangeBoardClassActivity.this, LinearLayoutManager.HORIZONTAL, false));
            recycletestprep.setLayoutManager(new LinearLayoutManager(ChangeBoardClassActivity.this, LinearLayoutManager.HORIZONTAL, false));
            class_card_view_open = false;
            isTestPrepCardOpen = false;

            classCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With rows loaded, a tap only flips the arrow icons and refreshes the class
                    // adapter. With no rows, the tap retries the download instead.
                    class_card_view_open = !class_card_view_open;
                    if (arr_Test_board_class_data != null && arr_Test_board_class_data.size() > 0) {
                        Log.e("Em", "Class_Card_if " + class_card_view_open);
                        Log.e("Em", "Class_Card_if_size " + arr_Test_board_class_data.size());
                        if (adapterclass != null) {
                            adapterclass.notifyDataSetChanged();
                        }
                        if (class_card_view_open) {
                            recycleclass.setVisibility(View.VISIBLE);
                            classarrowup.setVisibility(View.VISIBLE);
                            classarrowdown.setVisibility(View.GONE);
                            recycletestprep.setVisibility(View.VISIBLE);
                            testPrepArrowUp.setVisibility(View.GONE);

                        } else {
                            recycleclass.setVisibility(View.VISIBLE);
                            classarrowup.setVisibility(View.GONE);
                            classarrowdown.setVisibility(View.VISIBLE);
                        }


                    } else {
                        Log.e("Em", "Class_Card_else " + class_card_view_open);
                        if (CheckConnection.checkingMyNetworkConncetion(context)) {
                            new DownloadTask().execute();
                        } else {
                            Custom_Toast.sucess_pop_up(ChangeBoardClassActivity.this, LanguageConstants.no_internet_connection_internet_is_required_for_request, 5, 0);
                        }
                    }

                }
            });

            try {
                testPrepDbManager = new DbManager(context);
                // Course types come from the database. When that list is empty, board data is
                // requested first and then the exam types, both through ModelFetchBoardData.
                examTypelist = testPrepDbManager.getAllCourseType();
                if (examTypelist.isEmpty()) {
                    new ModelFetchBoardData().getTestBoardClassData(context);
                    examTypelist = new ModelFetchBoardData().getExamTypeDetails(context);
                }
                // The test-prep card is hidden in both branches; the course names are only logged.
                if (examTypelist != null && examTypelist.size() > 0) {
                    testPrepCard.setVisibility(View.GONE);
                    for (int i = 0; i < examTypelist.size(); i++) {
                        Log.d("EXAM_TYPE_LIST", examTypelist.get(i).getCourseName() + "");
                    }
                } else {
                    testPrepCard.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Starts from the saved course id so there is a value even if no course is ever
            // tapped.
            selected_Course_index = SharedPrefrences.getUserCourseID(context);
            courseTypeAdapter = new NdCourseTypeAdapter(new NdCourseTypeAdapter.CourseSelectionListener() {
                @Override
                public void courseSelection(int course_index) {
                    SelectBoardAndClassActivity.selectedTestPrepIndex = course_index;
                    isTestPrepCardOpen = false;
                    recycletestprep.setVisibility(View.VISIBLE);
                    testPrepArrowUp.setVisibility(View.GONE);
                    testPrepArrowDown.setVisibility(View.VISIBLE);
                    // Names containing a dash show the text between the first and second dash,
                    // trimmed, so "Medical - NEET" shows "NEET". Other names are shown whole,
                    // trimmed.
                    if (examTypelist.get(course_index).getCourseName().contains("-")) {
                        courseSelectedText.setText(examTypelist.get(course_index).getCourseName().split("-")[1].trim());
                    } else {
                        courseSelectedText.setText(examTypelist.get(course_index).getCourseName().trim());
                    }
                    selectionCourseName = examTypelist.get(course_index).getCourseName();
                    selectionCourseId = examTypelist.get(course_index).getCourseId();
                    // From here on, selected_Course_index holds a course id rather than a list
                    // position.
                    selected_Course_index = selectionCourseId;

                }
            }, context, examTypelist,"EtpProfileTestOnly");
            recycletestprep.setAdapter(courseTypeAdapter);

            testPrepCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the card hides the course list and both of its arrows.
                    recycletestprep.setVisibility(View.GONE);
                    testPrepArrowUp.setVisibility(View.GONE);
                    testPrepArrowDown.setVisibility(View.GONE);
                }
            });
            // Runs last in setup. createJson and saveDataInPrefrence read the fields it loads, and
            // both run only after Update is tapped.
            FetchPrefrance_value();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*getting selected class id and board id and updating the data..*/

    private void UpdateClass(int position) {
        // Saves the chosen row locally and in preferences, then starts the server update. position
        // is a row index into arr_Test_board_class_data, and -1 means no class was chosen.
        ContentValues cv_toc = null;
        // In this branch the row is written as a TOC entry with preference 1 and remark "0", and
        // its board and class ids, names and CLASS_POSITION go into preferences. cv_toc is passed
        // on to createJson so the request carries exactly this board and class.
        if (position > -1) {
            try {
                cv_toc = new ContentValues();
                cv_toc.put("board_id", arr_Test_board_class_data.get(position).getBoard_id());
                cv_toc.put("board_name", arr_Test_board_class_data.get(position).getBoard_name());
                cv_toc.put("test_rack_id", arr_Test_board_class_data.get(position).getRack_id());
                cv_toc.put("test_rack_name", arr_Test_board_class_data.get(position).getRack_name());
                cv_toc.put("test_rack_type_id", arr_Test_board_class_data.get(position).getRack_type_id());
                cv_toc.put("test_rack_type_name", arr_Test_board_class_data.get(position).getRack_type_name());
                cv_toc.put("test_preference_status", (1));
                cv_toc.put("test_remark", "0");
                testPrepDbManager.insertAndRemoveIntoTestPrepInfo_TOC(cv_toc);
                // Reads SelectBoardAndClassActivity.selected_class_index rather than position. The
                // Update button passes that same value, so both refer to one row.
                class_id_dummy = arr_Test_board_class_data.get(SelectBoardAndClassActivity.selected_class_index).getRack_id();
                class_name_dummy = arr_Test_board_class_data.get(SelectBoardAndClassActivity.selected_class_index).getRack_name();
                board_id = "" + arr_Test_board_class_data.get(SelectBoardAndClassActivity.selected_class_index).getBoard_id();
                board_name = arr_Test_board_class_data.get(SelectBoardAndClassActivity.selected_class_index).getBoard_name();
                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);
                editor.putString(PPUConstants.USER_BOARD_ID, board_id);
                editor.putString(PPUConstants.USER_BOARD_NAME, board_name);
                editor.putString(PPUConstants.USER_CLASS_ID, class_id_dummy);
                editor.putString(PPUConstants.USER_CLASS_NAME, class_name_dummy);
                editor.putString(PPUConstants.CLASS_POSITION, String.valueOf(SelectBoardAndClassActivity.selected_class_index));
                // commit writes synchronously, so the preferences are saved before the request
                // starts.
                editor.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // With -1, the first database row is saved as the class with position 0. cv_toc stays
            // null, so createJson takes the board and class from the rows stored with preference
            // 1.
            ArrayList<ClassModel> arr_Test_board_class_data = testPrepDbManager.getAllTestDataExceptTOC();
            if (arr_Test_board_class_data != null && arr_Test_board_class_data.size() > 0) {
                class_id_dummy = arr_Test_board_class_data.get(0).getRack_id();
                class_name_dummy = arr_Test_board_class_data.get(0).getRack_name();
                board_id = "" + arr_Test_board_class_data.get(0).getBoard_id();
                board_name = arr_Test_board_class_data.get(0).getBoard_name();

                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);
                editor.putString(PPUConstants.USER_BOARD_ID, board_id);
                editor.putString(PPUConstants.USER_BOARD_NAME, board_name);
                editor.putString(PPUConstants.USER_CLASS_ID, class_id_dummy);
                editor.putString(PPUConstants.USER_CLASS_NAME, class_name_dummy);
                editor.putString(PPUConstants.CLASS_POSITION, String.valueOf(0));

                editor.commit();


            }
        }
        // rackId comes from this class's own selected_class_index, which is the value left there
        // by initializeBoardClassIndex.
        if (position > -1 && (selected_class_index >= 0)) {
            if (arr_Test_board_class_data.size() > 0) {
                Singleton.getInstance().rackId = arr_Test_board_class_data.get(selected_class_index).getRack_id();
            }
        }
        // Both flags are set before the network check, so they stay true even when the device is
        // offline.
        Singleton.getInstance().is_boardSelected = true;
        Singleton.getInstance().is_class_selected = true;
        if (CheckConnection.checkingMyNetworkConncetion(ChangeBoardClassActivity.this)) {
            Singleton.getInstance().is_from_class = true;
            // execute returns at once and the task runs later. So is_class_selected goes back to
            // false before the request finishes, while is_from_class stays true until
            // onPostExecute reads it.
            new UpdateDataOnServer(ChangeBoardClassActivity.this, cv_toc).execute();
            Singleton.getInstance().is_class_selected = false;

        } else {
            // When offline, the database row and preferences written above are kept, but nothing
            // is sent.
            Custom_Toast.sucess_pop_up(context, LanguageConstants.no_internet_connection_internet_is_required_for_request, 5, 0);
        }

        for (ClassModel curretnModel : testPrepDbManager.getTestDataWithPreference(1)) {
            Log.e("EM", "IS Checked::: checkdata " + curretnModel.getRack_name());
        }
    }
    /*init the board and class index...*/
    private void initializeBoardClassIndex() {
        // Finds rows whose rack name equals ProfileActivity.class_selected exactly. The loop does
        // not break, so the last match supplies the board and rack name. The first row with that
        // board name sets the board index, and the first row with that rack name, ignoring case,
        // sets the class index. For example, rows CBSE XI and CBSE XII with XII selected give
        // board index 0 and class index 1.
        selected_board_index = 0;
        selected_class_index = 0;
        String board_tbd_name = "";
        String selected_tbd_class_id = "";
        if (arr_Test_board_class_data != null && arr_Test_board_class_data.size() > 0) {
            board_tbd_name = "";
            selected_tbd_class_id = "";
            for(int j = 0; j < arr_Test_board_class_data.size(); j++) {
                if(ProfileActivity.class_selected.equals(arr_Test_board_class_data.get(j).getRack_name())) {
                    board_tbd_name = arr_Test_board_class_data.get(j).getBoard_name();
                    selected_tbd_class_id = arr_Test_board_class_data.get(j).getRack_name();
                    System.out.println("BBBBBBBBB " +board_tbd_name+"  "+selected_tbd_class_id);
                }
            }

        } else {
            // With no rows, both shared indices become -1, which resetyear treats as "no class
            // chosen".
            SelectBoardAndClassActivity.selected_board_index = -1;
            SelectBoardAndClassActivity.selected_class_index = -1;
        }
        for (int i = 0; i < arr_Test_board_class_data.size(); i++) {
            ClassModel testBoardClassModel = arr_Test_board_class_data.get(i);
            if (board_tbd_name.length() > 0) {
                if (board_tbd_name.equalsIgnoreCase(testBoardClassModel.getBoard_name())) {
                    SelectBoardAndClassActivity.selected_board_index = i;
                    break;
                }
            }
        }

        // If no row matched, the shared indices keep whatever values they had before this call,
        // and those values are copied below.
        if (SelectBoardAndClassActivity.selected_board_index != -1) {
            ClassModel testBoardClassModel1 = arr_Test_board_class_data.get(SelectBoardAndClassActivity.selected_board_index);
            for (int j = 0; j < arr_Test_board_class_data.size(); j++) {
                if (selected_tbd_class_id.length() > 0) {
                    if (selected_tbd_class_id.equalsIgnoreCase(arr_Test_board_class_data.get(j).getRack_name())) {
                        SelectBoardAndClassActivity.selected_class_index = j;
                        break;
                    }
                }
            }
        }

        selected_board_index = SelectBoardAndClassActivity.selected_board_index;
        selected_class_index = SelectBoardAndClassActivity.selected_class_index;

        // Both branches set the same label. Only the no-match branch also hides the test-prep down
        // arrow.
        if (selected_tbd_class_id.length() > 0 && board_tbd_name.length() > 0) {
            if (selected_tbd_class_id.contains(" ")) {
                String[] parts = selected_tbd_class_id.split(" ");
            }
            card_text_selectboard.setText(LanguageConstants.medical_);
        } else {
            card_text_selectboard.setText(LanguageConstants.medical_);
            testPrepArrowDown.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves the class list visible but marks the card closed, so the next card tap counts as
     * opening it.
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
     * Binds both adapters to the same row list, with this activity as the selection listener.
     * Nothing is bound when there are no rows.
     */
    private void PostOnUi_ETP() {
        try {
            if (arr_Test_board_class_data != null && arr_Test_board_class_data.size() > 0) {
                BoardListAdapter boardListAdapter = new BoardListAdapter(ChangeBoardClassActivity.this, ChangeBoardClassActivity.this, arr_Test_board_class_data);
                recycleboard.setAdapter(boardListAdapter);
                adapterclass = new ClassListAdapter(ChangeBoardClassActivity.this, ChangeBoardClassActivity.this, arr_Test_board_class_data);
                recycleclass.setAdapter(adapterclass);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /* fetch data from server using the asycntask */
    public void fetchdataformServer() {
        // Runs on DownloadTask's worker thread and replaces the row list with the fetched data.
        // PostOnUi_ETP binds that list afterwards on the main thread.
        try {
            ModelFetchBoardData jsonforBoardClass = new ModelFetchBoardData();
            arr_Test_board_class_data = jsonforBoardClass.getTestBoardClassData(context);
            testPrepDbManager.getAllTestData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*onRequestPermissionsResult for the permission allowance if any needed*/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the REQUEST_GET_ACCOUNT result is handled. When that permission is granted, the
        // device email is stored in the Singleton.
        if(requestCode == REQUEST_GET_ACCOUNT) {
            if((grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Singleton.getInstance().email_id = new Device_info().FetchEmailAddress(this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen view each time the activity resumes.
        ApplicationMain.getInstance().trackScreenView("Select Board Class Screen");
    }

    @Override
    public void onClassSelected(int class_index) {
        Log.e("EM", "On Board Selected----------------->" + class_index);
        try {

            // Selecting a class is what enables Update: the flag opens the click gate and the
            // button switches to the filled background.
            isClickEnabled=true;
            btngetstarted.setBackground(getResources().getDrawable(R.drawable.rectangle_fully_dw));
            btngetstarted.setClickable(true);
            String class_tbd_name = arr_Test_board_class_data.get(class_index).getRack_name().trim();
            if (class_tbd_name.contains(" ")) {
                String[] parts = class_tbd_name.split(" ");
            }
            // Only the shared index changes here; this class's selected_class_index keeps its
            // earlier value.
            SelectBoardAndClassActivity.selected_class_index = class_index;
            resetClassCardView();
            card_text_selectboard.setVisibility(View.VISIBLE);
            // Clears the dashboard data cached in ApplicationMain.
            ApplicationMain.userDashboard_data.clear();

            System.out.println("IS Checked::: boardIndex class " + SelectBoardAndClassActivity.selected_board_index + " classIndex " + SelectBoardAndClassActivity.selected_class_index);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBoardSelected(int board_index) {
        Log.e("EM", "On Board Selected----------------->" + board_index);
        try{
            card_text_selectboard.setText(LanguageConstants.medical_);
            // Sets both copies of the board index, rebinds the class adapter and collapses both
            // cards. It makes the button opaque and clickable but leaves isClickEnabled unchanged,
            // so Update still waits for a class to be selected.
            selected_board_index = board_index;
            SelectBoardAndClassActivity.selected_board_index = board_index;
            recycleclass.setAdapter(adapterclass);
            resetBoardCardView();
            resetClassCardView();
            btngetstarted.setAlpha((float)1.0);
            btngetstarted.setClickable(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /*  json creation*/
    public  JSONObject createJson(ContentValues cv_toc) {
        // Builds the profile-update body: the formatted userinfo and api_details objects, a
        // top-level action of "update", and a test_details array.
        JSONObject json = null;
        // The phone code is +91 unless the stored country name is ZA, in which case it is +27.
        String countryCode = "+91";

        if (PPUConstants.fetchCounterName(context).equalsIgnoreCase("ZA")) {
            countryCode = "+27";
        }
        String email_id = "";
        // Removes every "null" substring from the email, so a stored literal null becomes an empty
        // string.
        if (email != null) {
            email_id = email.replace("null", "");

        }
        String board_id="",class_id="";
        String name=this.name,password=this.password,gender=this.gender,dob=this.dob
                ,phone_number_eidt=phone.trim();

        if (phone_number_eidt != null) {
            // Drops square brackets and turns each double quote into a backslash-quote, so the
            // number can sit inside a quoted slot of jsonUploadData.
            phone_number_eidt = phone_number_eidt.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "\\\\\"");
        }
        // The board and class come from cv_toc when UpdateClass chose a row. Otherwise they come
        // from the last row stored with preference 1, and they stay empty if there is no such row.
        if(cv_toc!=null && cv_toc.size() >0){
            board_id = cv_toc.get("board_id").toString();
            class_id = cv_toc.get("test_rack_id").toString();
        }else {
            arr_Test_board_class_data = testPrepDbManager.getAllTestDataExceptTOCWithPreference(1);
            for (ClassModel validationModel : arr_Test_board_class_data) {
                board_id = String.valueOf(validationModel.getBoard_id());
                class_id = validationModel.getRack_id();
            }
        }
        System.out.println("cv_toc "+board_id+"   "+class_id);
        String postParameters = null;

        try {
            // MD5 over colon-joined values in a fixed order: user id, name, gender, blank postal
            // code, phone code, phone, three blanks for country, city and state, board, class,
            // blank school name, API key, salt. Address, email and dob are not covered. If a
            // covered value changes in the body but not here, the checksum no longer matches the
            // sent data.
            String Checksum = WebUtils.getMD5EncryptedString(uId + ":" + name.trim() + ":" + gender + ":" + "" + ":" + countryCode + ":" + phone_number_eidt + ":" + "" + ":" + "" + ":" + "" + ":" + board_id + ":" + class_id + ":" + "" + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
            // Arguments follow the placeholders of jsonUploadData one to one, with empty strings
            // in the unused slots.
            postParameters = String.format(jsonUploadData, uId, name.trim(), gender, "", countryCode, phone_number_eidt, "", "", "", board_id, class_id, "", "", email_id, dob, PPUConstants.API_KEY_NAME, Checksum);
            json = new JSONObject(postParameters);

            json.put("action", "update");
            JSONArray ja = new JSONArray();
            JSONObject jo;
            // Re-reads the rows stored with preference 1 and adds one board_id/class_id object per
            // row. This also replaces the activity's row list with that result.
            arr_Test_board_class_data = testPrepDbManager.getAllTestDataExceptTOCWithPreference(1);

            for (ClassModel validationModel : arr_Test_board_class_data) {

                jo = new JSONObject();
                jo.accumulate("board_id", validationModel.getBoard_id());
                jo.accumulate("class_id", validationModel.getRack_id());
                // Only for APPLICATION_CODE 5 does each entry also carry the saved course type id,
                // as a string.
                if (PPUConstants.APPLICATION_CODE == 5) {
                    SharedPrefrences.setCoursePreferences(context);
                    jo.put("course_type_id", "" + SharedPrefrences.getUserCourseID(context));
                }
                ja.put(jo);


            }//for loop ends
            // When there are no preferred rows, the array still gets one entry, built from the
            // board and class chosen above.
            if (arr_Test_board_class_data.isEmpty()) {
                jo = new JSONObject();
                jo.accumulate("board_id", board_id);
                jo.accumulate("class_id", class_id);
                if (PPUConstants.APPLICATION_CODE == 5) {
                    SharedPrefrences.setCoursePreferences(context);
                    jo.put("course_type_id", "" + SharedPrefrences.getUserCourseID(context));
                }
                ja.put(jo);
            }
            json.put("test_details", ja);
            System.out.println("json object  " + json);

        } catch (Exception posix) {
            System.out.println("edit_profile" + posix.getMessage());
        }

        return json;
    }
    /**
     * Copies the profile fields back into preferences after a successful update. The password flag
     * is kept only when it is "1"; any other value is cleared both in preferences and in the
     * field.
     */
    public void saveDataInPrefrence(){
        DbManager dbManager =new DbManager(context);
        SharedPreferences.Editor editor =SharedPrefrences.setPreferences(this);
        editor.putString(PPUConstants.USER_EMAIL,email.trim());
        editor.putString(PPUConstants.USER_MOBILE_NUMBER,phone);
        System.out.println("password profile "+password);
        if(password.equalsIgnoreCase("1")) {
            editor.putString(PPUConstants.PASSWORD, "1");
        }else {
            password="";
            editor.putString(PPUConstants.PASSWORD, "");
        }

        // Capitalises the first letter, so "asha" is saved as "Asha". An empty name is saved as an
        // empty string.
        if(name.length()>0) {
            String Name = name.substring(0, 1).toUpperCase() + name.substring(1);
            editor.putString(PPUConstants.USERNAME, Name);

        }  else {
            editor.putString(PPUConstants.USERNAME, "");
        }
        editor.putString(PPUConstants.USER_GENDER,gender);
        editor.putString(PPUConstants.DOB,dob);

        // The class id and name are the ones UpdateClass saved for the chosen row.
        editor.putString(PPUConstants.USER_CLASS_ID,class_id_dummy);
        editor.putString(PPUConstants.USER_CLASS_NAME,class_name_dummy);
        StaticUtilCommon.printLog("ClassId::::::::::::::"+class_name_dummy,"saved3");
        ModelUsesClass modelUsesClass=new ModelUsesClass();
        modelUsesClass.setBoard_id(board_id);
        modelUsesClass.setClass_id(class_id_dummy);
        modelUsesClass.setUsage(0+"");
        modelUsesClass.setUser_id(uId);
        editor.commit();
    }
    /*getting the saved Prefernce data..*/
    private void FetchPrefrance_value() {
        // Loads the user id and profile fields, each one defaulting to an empty string when
        // missing.
        SharedPreferences prefrances = SharedPrefrences.getPreferences(ChangeBoardClassActivity.this);
        SharedPreferences shared = context.getSharedPreferences(PPUConstants.TEMP_PREFERENCES, Context.MODE_PRIVATE);
        uId =prefrances.getString(PPUConstants.USERID,"");
        board_name = prefrances.getString(PPUConstants.USER_BOARD_NAME, "");
        board_id = prefrances.getString(PPUConstants.USER_BOARD_ID, "");
        class_id_dummy = prefrances.getString(PPUConstants.USER_CLASS_ID, "");
        class_name_dummy = prefrances.getString(PPUConstants.USER_CLASS_NAME, "");
        name = prefrances.getString(PPUConstants.USERNAME,"");
        password = prefrances.getString(PPUConstants.PASSWORD,"");
        gender = prefrances.getString(PPUConstants.USER_GENDER, "");
        dob = prefrances.getString(PPUConstants.DOB, "");
        email = prefrances.getString(PPUConstants.USER_EMAIL, "");
        phone = prefrances.getString(PPUConstants.USER_MOBILE_NUMBER, "");
    }
    /*To update course name for the single course...*/
    private void getCourseType(){
        // Shows the saved course name, using the same dash rule as the course picker.
        SharedPrefrences.setCoursePreferences(context);
        int coursetype = SharedPrefrences.getUserCourseID(context);
        String course_name = SharedPrefrences.getUserCourseName();
        if (course_name != null) {
            if (course_name.contains("-")) {
                courseSelectedText.setText(course_name.split("-")[1].trim());
            } else {
                courseSelectedText.setText(course_name.trim());
            }
        }
    }
    /**
     * Posts the profile update off the main thread and shows a loader meanwhile. cv_toc is the row
     * UpdateClass chose, or null.
     */
    class UpdateDataOnServer extends AsyncTask<String, Void, String> {
        JSONObject json;
        String image_UpdateResponce = "";
        Context context;
        ContentValues cv_toc=null;
        Dialog progress;

        public UpdateDataOnServer(Context context,ContentValues cv_toc) {
            this.context = context;
            this.cv_toc=cv_toc;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progress = UtilCommon.showProgressLoader(context);

        }

        @Override
        protected String doInBackground(String... params) {
            SharedPrefrences.setCoursePreferences(context);
            // A picked course id is saved; with none picked (0), the saved id is read back
            // instead. The name follows the same fallback, so the saved course pair is rewritten
            // either way before the body is built.
            if (selectionCourseId != 0) {
                SharedPrefrences.setUserCourseId(selectionCourseId);
            } else {
                selectionCourseId = SharedPrefrences.getUserCourseID(context);
            }
            if (selectionCourseName == null) {
                selectionCourseName = SharedPrefrences.getUserCourseName();
            }
            SharedPrefrences.setUserCourseName(selectionCourseName);
            String course_type=""+ SharedPrefrences.getUserCourseID(context);

            // createJson runs here on the worker thread and reads the database. The response is
            // stored in resultt and also returned.
            json = createJson(cv_toc);
            resultt = WebUtils.getPostResponce(json.toString(), PPUConstants.fetchPrefixDomainName(context) + "api/v1.1/profileupdate");
            return resultt;

        }


        @Override
        protected void onPostExecute(final String result) {
            super.onPostExecute(result);
            // Hides the loader first, then sends an app_invoke log whose completion callback does
            // nothing, whatever the response was.
            UtilCommon.hideProgressLoader(progress);
            new UserLogStatusAsyncTask(context, "app_invoke", new InvokeListener() {
                @Override
                public void completeTask(boolean isPostValue) {

                }
            }).execute(new JSONObject[0]);
            if (resultt != null && !result.isEmpty()) {
                try {

                    // Two broadcasts tell other screens to refresh. They go out for any non-empty
                    // response, before its status is read.
                    Intent intent = new Intent("OnUpdateNotifai");
                    sendBroadcast(intent);

                    Intent intent_sidebar = new Intent("OnUpdateSlideNavigation");
                    sendBroadcast(intent_sidebar);

                    JSONObject respnceObj = new JSONObject(resultt);
                    String status = respnceObj.optString("status");  // status like 0 or 1
                    String message = respnceObj.optString("message"); // service message


                    // A status of "1" means the update succeeded.
                    if (status.equalsIgnoreCase("1")) {

                        if (!(screen.isEmpty()) || screen.equalsIgnoreCase("")) {
                            CheckSubscriptionStatus checkSubscriptionStatus = new CheckSubscriptionStatus(ChangeBoardClassActivity.this,
                                    sharedPreferences.getString(PPUConstants.USERID, ""), class_id_dummy, " ");
                            // When screen is PROFILE_UPDATE (the default) or VERIFY_OTP, success
                            // triggers the dashboard check, which opens a dashboard and finishes
                            // this activity.
                            if (screen.equalsIgnoreCase("VERIFY_OTP") || screen.equalsIgnoreCase("PROFILE_UPDATE")) {
                                CheckDashBoardStaus(uId, board_id);
                            }

                        }
                        Singleton.getInstance().isupdate = true;

                        // The image response is parsed only when an image update is pending.
                        // Otherwise the profile values are saved, and which toast is shown depends
                        // on is_from_class.
                        if (Singleton.getInstance().isImageUpdate == true) {
                            if (image_UpdateResponce != null) {
                                JSONObject respnceObj_img = new JSONObject(image_UpdateResponce);
                                String status_img = respnceObj_img.optString("status");  // status like 0 or 1
                                String message_img = respnceObj_img.optString("message"); // service message
                                if (status_img.equalsIgnoreCase("1")) {
                                    Singleton.getInstance().img_update = true;
                                    Singleton.getInstance().isImageUpdate = false;
                                    SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);
                                    editor.putString(PPUConstants.USER_IMAGE, respnceObj_img.optString("url"));
                                    editor.putBoolean(PPUConstants.IMG_UPDATE, Singleton.getInstance().img_update);
                                    editor.commit();
                                    Custom_Toast.sucess_pop_up(context, LanguageConstants.profile_updated_sucess, 1, 1);
                                } else {
                                    Custom_Toast.sucess_pop_up(context, LanguageConstants.please_try_again_after_sometime, 8, 1);
                                }

                            }
                        } else {
                            saveDataInPrefrence();

                            // UpdateClass set is_from_class. It is cleared here, and the profile
                            // screen is told through its listener when one is set.
                            if (Singleton.getInstance().is_from_class == true) {
                                Singleton.getInstance().is_from_class = false;
                                Singleton.getInstance().isImageUpdate=false;
                                /* notify the profile screen that the class was updated */
                                if(profileDataUpdateInterface != null){
                                    profileDataUpdateInterface.updateDataSuccess("Success");
                                }

                                Custom_Toast.sucess_pop_up(context, LanguageConstants.course_updated_sucessfully, 1, 1);
                            } else {
                                Singleton.getInstance().isImageUpdate=false;
                                Custom_Toast.sucess_pop_up(context, LanguageConstants.profile_updated_sucess, 1, 1);
                            }

                        }
                    } else {
                        // On a failed status, the generic message is shown only when the server
                        // sent no message text; otherwise nothing is shown.
                        if (message.equalsIgnoreCase("")) {
                            Custom_Toast.sucess_pop_up(context, LanguageConstants.something_went_wrong_text, 7, 1);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }



    /**
     * Fetches row data off the main thread behind a loader, then binds the adapters on the main
     * thread. Errors are only printed, and binding goes ahead with whatever the list then holds.
     */
    private class DownloadTask extends AsyncTask<String ,Void ,String>{
        Dialog progress;
        @Override
        protected String doInBackground(String... strings) {
            try {
                fetchdataformServer();
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress = UtilCommon.showProgressLoader(context);
        }

        @Override
        protected void onPostExecute(String s) {
            UtilCommon.hideProgressLoader(progress);
            PostOnUi_ETP();
            super.onPostExecute(s);
        }
    }

    /**
     * Clears the custom year and the edit-time year selection. The button is disabled again only
     * when no class is chosen (-1).
     */
    public void resetyear(){
        PPUConstants.SELECTED_YEAR_FOR_EDIT ="";
        ed_CustomYear.setCursorVisible(false);
        ed_CustomYear.setText("");
        if (SelectBoardAndClassActivity.selected_class_index == -1){
            isClickEnabled=false;
            btngetstarted.setBackground(getResources().getDrawable(R.drawable.rectangle_fully_dw_grey));
            btngetstarted.setClickable(false);
        }
    }
    /**
     * On API 21 and later, tints the status bar with a colour string such as "#1E88E5".
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    private void setStatusBarGradiant(Activity activity,String background_ground_color) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(background_ground_color));
        }
    }


    public void CheckDashBoardStaus(String user_id, String board_id){
        // The task runs asynchronously, and its onPostExecute decides which dashboard to open.
        DeviceRegisterStatusAsyncTask device_register_status_task = new DeviceRegisterStatusAsyncTask(user_id,board_id);
        device_register_status_task.execute();
    }

    /**
     * Body for the dashboard status request. app_version carries the OS release string, and the
     * values match those hashed in DeviceRegisterStatusAsyncTask.
     */
    private JSONObject createLoginWithPasswordPostData(String checkSum,String user_id, String board_id) {

        JSONObject jsonObj = new JSONObject();
        try {

            jsonObj.put("user_id", user_id);
            jsonObj.put("board_id", board_id);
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
     * Asks the server which dashboard to show, then opens it. context here is the activity's own
     * field, so finish() closes this screen.
     */
    public class DeviceRegisterStatusAsyncTask extends AsyncTask<Void, Void, String> {
        String result="",user_id,board_id;
        String url = "";

        DeviceRegisterStatusAsyncTask(String user_id,String board_id) {
            this.user_id=user_id;
            this.board_id=board_id;
        }

        @Override
        protected String doInBackground(Void... strings) {
            // Checksum order: user id, board id, app code, action, OS release, platform, API key,
            // salt, colon-joined and MD5-hashed. These are the same values placed in the body.
            String checkSum = WebUtils.getMD5EncryptedString(user_id + ":" + board_id + ":" + app_name_code + ":" +"get_dashboard_display_status" + ":" + os_version + ":" + "android"  + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
            JSONObject jsonObject = createLoginWithPasswordPostData(checkSum,user_id,board_id);
            return WebUtils.getPostResponce(jsonObject.toString(), PPUConstants.fetchPrefixDomainName(context)
                    + "api/v1.1/" + PPUConstants.DASHBOARD_STATUS);
        }

        @Override
        protected void onPostExecute(String resultPost) {
            super.onPostExecute(resultPost);
            System.out.println("APII check_device_register_status_task");
            if (resultPost != null && resultPost.length() > 0) {
                Log.e("RESULTTTTb ", resultPost);
                try {
                    JSONObject jsonObject = new JSONObject(resultPost);

                    String status = jsonObject.optString("status");
                    String show_new_dashboard = jsonObject.optString("show_new_dashboard");

                    // show_new_dashboard "1" stores IS_OLD_USER "0" and opens
                    // JuvetusDashboardActivity; any other value stores "1" and opens
                    // BaseActivityDashboard. An empty status leaves the user on this screen.
                    if (status != null && status.length() > 0) {
                        if (show_new_dashboard != null && show_new_dashboard.equalsIgnoreCase("1")) {
                            pref_editor.putString(PPUConstants.IS_OLD_USER, "0");
                            pref_editor.commit();
                            Intent intent = new Intent(context, JuvetusDashboardActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // Each setFlags call replaces the previous flags, so the intent ends
                            // up with NEW_TASK and CLEAR_TASK: the dashboard starts a fresh task
                            // and the old back stack is dropped.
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
            } else {

                    // A null or empty response falls back to JuvetusDashboardActivity without
                    // changing IS_OLD_USER.
                    Intent intent = new Intent(context, JuvetusDashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                    ((Activity) context).finish();

            }
        }
    }
    private void setTargetYear() {
        targetYrList = new ArrayList<>();
        // Fills targetYrList and binds the strip.
        prepareYear();
    }
    /**
     * Reads the saved year list as JSON through MySharedPreference, keeps the first entry for each
     * year string and drops blank years. For example, A, A, blank, B becomes A, B.
     */
    private void prepareYear() {
        try {


            targetYrList=new ArrayList<>();
            sharedPreference = new MySharedPreference(this);
            gson = new Gson();
            String json = sharedPreference.getHighScoreList();
            Type type = new TypeToken<List<Target_Year>>() {
            }.getType();
            // Gson's fromJson returns null for a null or empty string, hence the empty-list
            // fallback below.
            targetYrListtemp = gson.fromJson(json, type);

            if (targetYrListtemp == null) {
                targetYrListtemp = new ArrayList<>();
            }

            for (Target_Year targetYear : targetYrListtemp) {
                boolean isDuplicate = false;
                for (Target_Year target : targetYrList) {
                    if (target.getTargetYear().equals(targetYear.getTargetYear()) || target.equals(targetYear)) {
                        isDuplicate = true;
                        break;
                    }
                }
                if (!isDuplicate) {
                    if (!targetYear.getTargetYear().equalsIgnoreCase("")) {
                        targetYrList.add(targetYear);
                    }
                }
            }

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        if (targetYrList.size() > 0) {

            setAdapternew();

        } else {

            // Default strip: the current year and the next two, each with a second value of "0".
            // For a current year Y that gives Y, Y+1, Y+2, so the custom box then accepts Y+2
            // through Y+5.
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);

            targetYrList.add(new Target_Year(String.valueOf(year), "0"));
            targetYrList.add(new Target_Year(String.valueOf(year + 1), "0"));
            targetYrList.add(new Target_Year(String.valueOf(year + 2), "0"));
            setAdapternew();

        }

    }
    /**
     * Builds a new adapter with a horizontal layout on every call, so each call redraws the strip
     * from the current targetYrList.
     */
    private void setAdapternew() {

        targetYearAdapter = new TargetYearAdapter(this, targetYrList);
        recyclYear.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclYear.setItemAnimator(new DefaultItemAnimator());
        recyclYear.setAdapter(targetYearAdapter);

    }


}
