/*
 * Shows a learner's virtual classroom dashboard: upcoming live sessions, recorded subjects, a
 * weekly test countdown, worksheet and homework counts, and a strip of packages to buy when the
 * long-term package is not active. onCreate binds the views and reads the stored user identifiers.
 * Each onResume then requests the dashboard data again and, when no long-term package is active,
 * the package list, so returning to the screen refreshes it. The dashboard reply is parsed in
 * itemListener into crashCourseNewModel and upComingSessionList, and then sessions, recorded
 * subjects and the weekly test are drawn in that order. Packages come from DownloadTask in the
 * background, and a buy tap fills the shared Singleton before it opens the payment screen.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.Mivinex.neetaiimspreparation.ConvertTimeZone;
import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.DashboardPerformanceInfoModel;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.buymodel.NewPackageActivity;
import com.Mivinex.neetaiimspreparation.buymodel.OldPackagePaymentDetailActivity;
import com.Mivinex.neetaiimspreparation.buymodel.models.PackageModel;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.CrashCourseWeeklyTestListActivity;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.HomeAssignmentActivity;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.tasks.DialogCallbackListener;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.models.CrashCourseChapterTestModel;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.models.CrashCourseNewModel;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.tasks.GetResponse;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SessionDetailsModel;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Model.OnlineClasses;
import com.Mivinex.neetaiimspreparation.utility.ApplicationAccessRules;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Adapter.VCRecordedSubjectAdapter;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Adapter.VCSessionAdapter;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Adapter.VirtualClassroomPackageAdapter;
import com.Mivinex.neetaiimspreparation.virtualclassroom.task.GetVirtualClassroomDashboardTask;
import com.Mivinex.neetaiimspreparation.virtualclassroom.task.GoToBuyPackagePurchase;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements four callbacks. View.OnClickListener handles the back, worksheet, homework and weekly
 * test taps. GetResponse receives the dashboard reply in itemListener. DialogCallbackListener's
 * proceedtobuy can open the expiry dialog. GoToBuyPackagePurchase receives buy taps from the
 * package adapter. Gated actions check access again through ApplicationAccessRules at tap time and
 * fall back to the expiry dialog, which leads to NewPackageActivity.
 */
public class VirtualClassroomDashboardActivity extends AppCompatActivity implements View.OnClickListener, GetResponse, DialogCallbackListener, GoToBuyPackagePurchase {

    /**
     * Content-access result for long_term_batch_id, read once in onCreate. It is passed to the
     * recorded-subject adapter and to the weekly test screen. The tap gates in this class call
     * IsLongTermContentAccess again instead of reading this field.
     */
    private boolean isBatchPurchase;
    private LinearLayout lin_virtual_package;
    private RecyclerView buy_package_rv;
    private int courseTypeId;
    private ImageView homework_new_img;
    private ImageView worksheet_new_img;
    private TextView txt_homework;
    private TextView txt_worksheet;
    ImageView back_button;
    private RecyclerView live_session_recycler;
    private RecyclerView rv_recordedSubject;
    private ImageView img_coming;
    private LinearLayout no_live_session_layout;
    private LinearLayout dateAnnounceSoonLayout;
    private LinearLayout startTestTimeLayout;
    private LinearLayout leftTestTimeLayout;
    private LinearLayout testAttemptTextLayout;
    private TextView tvHeader;
    /**
     * Both service ids come from the dashboard reply's worksheets and home_works objects and are
     * sent as serviceId to HomeAssignmentActivity. They stay "" if the user taps before a reply
     * arrives or if the reply lacks those objects.
     */
    private String worksheetServiceId = "";
    private String homeworkServiceId = "";
    /**
     * These start as "0", but onCreate replaces them with stored preferences, which give "" for
     * absent keys. DownloadTask swaps in fixed ids only when both values are still exactly "0".
     * That swap writes these fields, so the later weekly test checksum and request body use the
     * swapped values.
     */
    String board_Id = "0", class_Id = "0", user_id = "";
    private TextView tvSubHeader;
    private CountdownView startTestCountdown;
    private CountdownView leftTestCountdown;
    private String videoCategoryId;
    /**
     * Set from the IsFromOldDashboard extra. When true, back pops normally. Otherwise back
     * restarts BaseActivityDashboard in a cleared task.
     */
    private boolean IsfromOldDashboard;

    public static int item_pos;
    private DbManager dbhlpr;
    /**
     * packageModelList is rebuilt by DownloadTask on its worker thread. list_packageContetntdup is
     * the list that the package adapter and clickOnBuyPackage index. It is replaced only on the
     * main thread, and only when a non-empty list arrives, so the positions the adapter reports
     * match the list being indexed.
     */
    private ArrayList<PackageModel> packageModelList = new ArrayList<PackageModel>();
    private ArrayList<PackageModel> list_packageContetntdup = new ArrayList<PackageModel>();
    private ProgressBar package_progress;
    private String course_type_id = "";
    String currency_type = "";
    private TextView paperTimeText;
    private TextView weeklyTestPaperName;
    private TextView txtTime, txt_left_to_join, txt_weekly_test_attempted, tv_free_access;
    /**
     * Recreated on every dashboard reply. It holds the weekly test info and the session and
     * recorded subject lists that the render methods read after parsing.
     */
    private CrashCourseNewModel crashCourseNewModel;
    /**
     * Both start at "0" and take the raw count strings from the reply's worksheets and home_works
     * objects.
     */
    private String totalAssignedWorksheets = "0", totalAssignedHomeworks = "0";
    /**
     * Null until the first dashboard reply. itemListener creates a new list each time, so resuming
     * the screen does not add a later reply's sessions on top of an earlier reply's.
     */
    private List<OnlineClasses> upComingSessionList;

    /**
     * Binds views and reads stored identifiers but starts no request. All network loading happens
     * in onResume, which also runs right after this method on first launch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virtual_classroom_dashboard);

        // Prevent app from screen capturing
        PreventScreenCapture preventScreenCapture = new PreventScreenCapture(this);

        UtilCommon.setConfigurations(this);


        // A missing extra leaves IsfromOldDashboard false, which makes back navigation restart the
        // base dashboard instead of popping.
        if (getIntent() != null) {
            if (getIntent().hasExtra("IsFromOldDashboard")) {
                IsfromOldDashboard = getIntent().getBooleanExtra("IsFromOldDashboard", false);

            } else {
                IsfromOldDashboard = false;
            }

        }


        SharedPreferences prefs = SharedPrefrences.getPreferences(this);
        ApplicationAccessRules applicationAccessRules = new ApplicationAccessRules();
        // Read before initview and not refreshed in onResume. An access change while the screen is
        // paused therefore reaches only the gates that check again at tap time.
        isBatchPurchase = applicationAccessRules.IsLongTermContentAccess(this, PPUConstants.long_term_batch_id);
        videoCategoryId = "4";

        Log.e("IS_PURCHASE", "" + PPUConstants.long_term_batch_id + "  " + isBatchPurchase);

        // Must run before anything touches the view fields. The preference reads below do not
        // depend on it.
        initview();

        // getString defaults to "", so a missing preference leaves board or class as "" rather
        // than the "0" the fields started with. That means the DownloadTask fallback ids are not
        // applied in that case.
        if (prefs != null) {
            course_type_id = prefs.getString(PPUConstants.USER_CATEGORY_ID_BANK_PO, "");
            class_Id = prefs.getString(PPUConstants.USER_OLD_CLASS_ID, "");
            board_Id = prefs.getString(PPUConstants.USER_OLD_BOARD_ID, "");
            user_id = prefs.getString(PPUConstants.USERID, "");
        }

        // courseTypeId goes into the weekly test checksum and body as course_flag. The string
        // course_type_id read above goes to the package parser instead.
        courseTypeId = SharedPrefrences.getUserCourseID(this);

    }

    /**
     * Starts DownloadTask only when the device is online and the long-term package is not active.
     * Offline, nothing happens and the progress bar keeps its previous visibility. The bar shown
     * here is hidden again only when DownloadTask delivers a non-empty list.
     */
    private void callapi() {
        if (CheckConnection.checkingMyNetworkConncetion(this) && !new ApplicationAccessRules().IsLongTermPackageActive(this, PPUConstants.long_term_batch_id)) {
            package_progress.setVisibility(View.VISIBLE);
            new DownloadTask().execute();
        }
    }

    /**
     * Callback from VirtualClassroomPackageAdapter. position indexes list_packageContetntdup, the
     * same list the adapter was built from in setnPackageAdapter, and the package type is read
     * from that same entry.
     */
    @Override
    public void clickOnBuyPackage(int position, View buy_package_view) {
        buyPackageIntent(position, buy_package_view, list_packageContetntdup.get(position).getPackage_type_id());
    }

    // package adapter
    private void setnPackageAdapter() {
        // With no packages the RecyclerView keeps its previous adapter, if it had one, so an
        // earlier list stays on screen.
        if (list_packageContetntdup != null && list_packageContetntdup.size() > 0) {
            // The activity is passed twice: as the context and as the GoToBuyPackagePurchase
            // listener that receives clickOnBuyPackage.
            VirtualClassroomPackageAdapter virtualClassroomPackageAdapter = new VirtualClassroomPackageAdapter(VirtualClassroomDashboardActivity.this,
                    list_packageContetntdup, VirtualClassroomDashboardActivity.this, true);
            buy_package_rv.setAdapter(virtualClassroomPackageAdapter);
        }
    }

    /**
     * Only an entry whose is_purchased equals "no" in any case goes on to payment; any other value
     * shows the already-purchased toast. Package types "1" to "4" open the payment screen with
     * is_crash true, and every other type uses is_crash false. Both paths copy the same package
     * fields into Singleton and pass the PackageModel itself as PACK_DETAIL.
     */
    private void buyPackageIntent(int position, View buy_package_view, String pacakgeType) {

        if (list_packageContetntdup.get(position).getIs_purchased().equalsIgnoreCase("no")) {
            if (!list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("1")
                    && !list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("2")
                    && !list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("3")
                    && !list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("4")) {
                // Analytics events go through setFireBaseEvents before navigation. They do not
                // change which screen opens.
                StaticUtilCommon.setFireBaseEvents("add_to_cart", "when user clicks on proceed button", getClass().getSimpleName(), "1zzqd2");

                StaticUtilCommon.printLog("validty ", list_packageContetntdup.get(position).getDetail_name());

                if (!list_packageContetntdup.get(position).getDetail_name().isEmpty()) {

                    // Order matters here. "Half Yearly" is tested before "Yearly" because a name
                    // such as "Half Yearly Plan" also contains "Yearly" and would otherwise log
                    // the yearly event. A name matching none of the four words logs no
                    // subscription event.
                    if (list_packageContetntdup.get(position).getDetail_name().contains("Monthly")) {
                        StaticUtilCommon.setFireBaseEvents("monthly_subscription", "When user clicks on Monthly package", getClass().getSimpleName(), "");
                    } else if (list_packageContetntdup.get(position).getDetail_name().contains("Quarterly")) {
                        StaticUtilCommon.setFireBaseEvents("quarterly_subscription", "When user clicks on Quarterly Subscription package", getClass().getSimpleName(), "");
                    } else if (list_packageContetntdup.get(position).getDetail_name().contains("Half Yearly")) {
                        StaticUtilCommon.setFireBaseEvents("half_yearly_yubscription", "When user clicks on Half Yearly Subscription package", getClass().getSimpleName(), "");
                    } else if (list_packageContetntdup.get(position).getDetail_name().contains("Yearly")) {
                        StaticUtilCommon.setFireBaseEvents("yearly_subscription", "When user clicks on Yearly Subscription package", getClass().getSimpleName(), "");
                    }
                }

                // These Singleton fields are shared across the process and overwritten on every
                // buy tap. The payment flow therefore sees the package tapped most recently.
                Singleton.getInstance().package_id = list_packageContetntdup.get(position).getDetail_id();
                Singleton.getInstance().package_type = list_packageContetntdup.get(position).getPackage_type();
                Singleton.getInstance().categoryId = list_packageContetntdup.get(position).getCategoryId();
                Singleton.getInstance().packageDetails = list_packageContetntdup.get(position).getPackageDetails();
                Singleton.getInstance().packageUniqeDetails = list_packageContetntdup.get(position).getPackageUniquFeature();

                Singleton.getInstance().package_valid_till = list_packageContetntdup.get(position).getValid_till();
                Singleton.getInstance().package_days = list_packageContetntdup.get(position).getDays();
                Singleton.getInstance().package_name = list_packageContetntdup.get(position).getDetail_name();
                Singleton.getInstance().package_subject_id = list_packageContetntdup.get(position).getUnique_package_id();
                if (list_packageContetntdup.get(position).getIs_iball().equalsIgnoreCase("yes")) {
                    Singleton.getInstance().package_price = list_packageContetntdup.get(position).getPrice();
                    Singleton.getInstance().package_amount = list_packageContetntdup.get(position).getPrice();
                } else {
                    Singleton.getInstance().package_amount = list_packageContetntdup.get(position).getPrice();
                    Singleton.getInstance().package_price = list_packageContetntdup.get(position).getPrice();
                }
                Singleton.getInstance().package_image = list_packageContetntdup.get(position).getDetail_image();
                Singleton.getInstance().payment_mode = list_packageContetntdup.get(position).getPayment_mode();

                // This path is marked by is_crash false and an empty VOUCHER_CODE. PACK_DETAIL
                // carries the whole PackageModel, so the model must be Parcelable or Serializable
                // for putExtra to accept it.
                Intent i = new Intent(VirtualClassroomDashboardActivity.this, OldPackagePaymentDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_crash", false);
                bundle.putString("VOUCHER_CODE", "");
                i.putExtra("PACK_DETAIL", list_packageContetntdup.get(position));
                i.putExtras(bundle);
                startActivity(i);

            } else {

                // In this branch only the analytics event differs by type. Within type "2" the
                // name is matched first on Weekdays, Weekends or Repeater, and then on "11" before
                // "12". A name containing both numbers therefore logs the 11th-syllabus event.
                if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("1")) {

                    StaticUtilCommon.setFireBaseEvents("jee_main_crash_course", "When user clicks on JEE Main Crash Course package", getClass().getSimpleName(), "");
                } else if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("2")) {
                    if (list_packageContetntdup.get(position).getDetail_name().contains("Weekdays")) {

                        if (list_packageContetntdup.get(position).getDetail_name().contains("11")) {
                            StaticUtilCommon.setFireBaseEvents("one_year_engineering_Program_Weekdays_11th_syllabus", "When user clicks on One Year Engineering Program-Weekdays-11th Syllabus package", getClass().getSimpleName(), "");

                        } else if (list_packageContetntdup.get(position).getDetail_name().contains("12")) {
                            StaticUtilCommon.setFireBaseEvents("one_year_engineering_Program_Weekdays_12th_syllabus", "When user clicks on One Year Engineering Program-Weekdays-12th Syllabus package", getClass().getSimpleName(), "");
                        }

                    } else if (list_packageContetntdup.get(position).getDetail_name().contains("Weekends")) {

                        if (list_packageContetntdup.get(position).getDetail_name().contains("11")) {
                            StaticUtilCommon.setFireBaseEvents("one_year_engineering_program_weekends_11th_syllabus", "When user clicks on One Year Engineering Program-Weekends-11th Syllabus package", getClass().getSimpleName(), "");
                        } else if (list_packageContetntdup.get(position).getDetail_name().contains("12")) {
                            StaticUtilCommon.setFireBaseEvents("one_year_engineering_program_weekends_12th_syllabus", "When user clicks on One Year Engineering Program-Weekends-12th Syllabus package", getClass().getSimpleName(), "");
                        }
                    } else if (list_packageContetntdup.get(position).getDetail_name().contains("Repeater")) {
                        StaticUtilCommon.setFireBaseEvents("repeater_engineering_weekdays_11th_&_12_syllabus", "When user clicks on JEE Main Crash Course +JEE Full Access package", getClass().getSimpleName(), "");
                    }
                } else if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("3")) {
                    if (list_packageContetntdup.get(position).getDetail_name().contains("Main")) {
                        StaticUtilCommon.setFireBaseEvents("jee_main_crash_course_jee_full_Access", "When user clicks on JEE Main Crash Course +JEE Full Access package", getClass().getSimpleName(), "");
                    } else if (list_packageContetntdup.get(position).getDetail_name().contains("Advanced")) {
                        StaticUtilCommon.setFireBaseEvents("jee_advanced_crash_course_jee_full_Access", "When user clicks on JEE Advanced Crash Course +JEE Full Access package", getClass().getSimpleName(), "");

                    }
                } else if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("4")) {
                    StaticUtilCommon.setFireBaseEvents("jee_advanced_crash_course", "When user clicks on JEE Advanced Crash Course package", getClass().getSimpleName(), "");
                }

                Singleton.getInstance().package_id = list_packageContetntdup.get(position).getDetail_id();
                Singleton.getInstance().package_type = list_packageContetntdup.get(position).getPackage_type();
                Singleton.getInstance().categoryId = list_packageContetntdup.get(position).getCategoryId();
                Singleton.getInstance().packageDetails = list_packageContetntdup.get(position).getPackageDetails();
                Singleton.getInstance().packageUniqeDetails = list_packageContetntdup.get(position).getPackageUniquFeature();

                Singleton.getInstance().package_valid_till = list_packageContetntdup.get(position).getValid_till();
                Singleton.getInstance().package_days = list_packageContetntdup.get(position).getDays();
                Singleton.getInstance().package_name = list_packageContetntdup.get(position).getDetail_name();
                Singleton.getInstance().package_subject_id = list_packageContetntdup.get(position).getUnique_package_id();
                if (list_packageContetntdup.get(position).getIs_iball().equalsIgnoreCase("yes")) {
                    Singleton.getInstance().package_price = list_packageContetntdup.get(position).getPrice();
                    Singleton.getInstance().package_amount = list_packageContetntdup.get(position).getPrice();
                } else {
                    Singleton.getInstance().package_amount = list_packageContetntdup.get(position).getPrice();
                    Singleton.getInstance().package_price = list_packageContetntdup.get(position).getPrice();
                }
                Singleton.getInstance().package_image = list_packageContetntdup.get(position).getDetail_image();
                Singleton.getInstance().payment_mode = list_packageContetntdup.get(position).getPayment_mode();

                Intent i = new Intent(VirtualClassroomDashboardActivity.this, OldPackagePaymentDetailActivity.class);
                Bundle bundle = new Bundle();
                // is_crash true is the only difference from the branch above in what the payment
                // screen receives.
                bundle.putBoolean("is_crash", true);
                bundle.putString("VOUCHER_CODE", "");

                i.putExtra("PACK_DETAIL", list_packageContetntdup.get(position));
                i.putExtras(bundle);
                startActivity(i);

            }
        } else {
            // Reached for any is_purchased value other than "no", including an empty one.
            Custom_Toast.sucess_pop_up(this, LanguageConstants.already_purchased_package, 2, 0);
        }

    }

    /**
     * Binds views once. Only buy_package_rv gets its layout manager here; the session and
     * recorded-subject lists get theirs each time they are filled. The worksheet, homework and
     * weekly test containers are kept as locals because only their click listeners matter, and all
     * of them route to onClick.
     */
    private void initview() {
        dbhlpr = new DbManager(this);

        tvHeader = findViewById(R.id.tvHeader);
        tvSubHeader = findViewById(R.id.tvSubHeader);
        back_button = findViewById(R.id.back);
        LinearLayout linearWorksheet = findViewById(R.id.linear_worksheet_inner);
        LinearLayout linearHomework = findViewById(R.id.linear_homework_inner);
        img_coming = findViewById(R.id.img_coming);
        rv_recordedSubject = findViewById(R.id.rv_start_studying_items);
        lin_virtual_package = findViewById(R.id.lin_virtual_package);
        live_session_recycler = findViewById(R.id.live_session_recycler);
        no_live_session_layout = findViewById(R.id.no_live_session_layout);
        txt_homework = findViewById(R.id.txt_homework);
        txt_worksheet = findViewById(R.id.txt_worksheet);
        homework_new_img = findViewById(R.id.homework_new_img);
        worksheet_new_img = findViewById(R.id.worksheet_new_img);
        tv_free_access = findViewById(R.id.tv_free_access);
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
        RelativeLayout rel_weekly = findViewById(R.id.rel_weekly_test);

        buy_package_rv = findViewById(R.id.buy_package_rv);
        package_progress = findViewById(R.id.package_progress);

        buy_package_rv.setLayoutManager(new LinearLayoutManager(VirtualClassroomDashboardActivity.this, LinearLayoutManager.HORIZONTAL, false));

        tvHeader.setText(LanguageConstants.jee_virtual_class);
        tvSubHeader.setText(LanguageConstants.jee_virtual_classes_subheading);
        back_button.setOnClickListener(this);
        linearWorksheet.setOnClickListener(this);
        linearHomework.setOnClickListener(this);
        rel_weekly.setOnClickListener(this);
    }

    /**
     * Requests the dashboard for the long-term section. The task receives this activity both as
     * context and as the GetResponse listener whose itemListener parses the reply. If there is no
     * section id, only a toast appears and the screen keeps its earlier state.
     */
    private void getDatafromServer() {
        if (PPUConstants.long_term_section_id != null && !PPUConstants.long_term_section_id.isEmpty()) {
            new GetVirtualClassroomDashboardTask(this, this, "26", PPUConstants.long_term_section_id);
        } else {
            Toast.makeText(this, LanguageConstants.something_went_wrong_text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Back goes through onBackPressed so the old-dashboard rule applies. The other three taps each
     * check long-term content access again before opening anything.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;

            case R.id.linear_worksheet_inner:
                workSheet();
                break;

            case R.id.linear_homework_inner:
                homeWork();
                break;

            // The weekly test list receives the same paper type literal used in the dashboard
            // request and the weekly test checksum. It also receives isBatchPurchase as read in
            // onCreate, not the access result checked just above.
            case R.id.rel_weekly_test:
                if (new ApplicationAccessRules().IsLongTermContentAccess(this, PPUConstants.long_term_batch_id)) {
                    Intent intent = new Intent(VirtualClassroomDashboardActivity.this, CrashCourseWeeklyTestListActivity.class);
                    intent.putExtra("paper_type_key", "26");
                    intent.putExtra("batch_id_key", PPUConstants.long_term_section_id);
                    intent.putExtra("is_purchase_course_key", isBatchPurchase);
                    startActivity(intent);
                } else {
                    ShowAccessexpirePopUp();
                }
                break;
        }
    }

    /**
     * Parses the dashboard reply. Every top-level key is optional; a missing array or object
     * leaves that part empty or null. On a JSONException parsing stops at that point, but the
     * three render calls at the end still run with whatever was built. A null or empty response
     * returns before any field is reset, so the screen keeps the previous reply's state.
     */
    @Override
    public void itemListener(String response) {
        if (response == null || response.isEmpty())
            return;

        crashCourseNewModel = new CrashCourseNewModel();
        upComingSessionList = new ArrayList<>();
        DashboardPerformanceInfoModel dashboardPerformanceInfoModel = new DashboardPerformanceInfoModel();

        try {
            JSONObject jsonObject = new JSONObject(response);

            // Each live session becomes one OnlineClasses entry, in reply order. optString returns
            // "" for absent keys, so these fields are always set, to "" when the key is missing.
            if (jsonObject.has("live_sessions")) {
                JSONArray mediaUrlArray = jsonObject.optJSONArray("live_sessions");
                if (mediaUrlArray != null && mediaUrlArray.length() > 0) {
                    for (int i = 0; i < mediaUrlArray.length(); i++) {
                        JSONObject JsonObjData = mediaUrlArray.optJSONObject(i);
                        OnlineClasses onlineClasses = new OnlineClasses();
                        onlineClasses.setSubject_id(JsonObjData.optString("subject_id"));
                        onlineClasses.setSubject_name(JsonObjData.optString("subject_name"));
                        onlineClasses.setColor(JsonObjData.optString("color"));
                        onlineClasses.setMaster_class_id(JsonObjData.optString("master_class_id"));
                        onlineClasses.setTitle(JsonObjData.optString("title"));
                        // With IS_JEE_UAE set, date_time and current_server_time both pass through
                        // ConvertTimeZone.changeTimeZone. The two times are therefore converted
                        // the same way.
                        if (PPUConstants.IS_JEE_UAE) {
                            onlineClasses.setDate_time(ConvertTimeZone.changeTimeZone(JsonObjData.optString("date_time")));
                        } else {
                            onlineClasses.setDate_time(JsonObjData.optString("date_time"));
                        }
                        onlineClasses.setDuration(JsonObjData.optString("duration"));
                        onlineClasses.setFaculty_name(JsonObjData.optString("faculty_name"));
                        onlineClasses.setFaculty_code(JsonObjData.optString("faculty_code"));
                        onlineClasses.setPresenter_url(JsonObjData.optString("presenter_url"));
                        onlineClasses.setRecording_url(JsonObjData.optString("recording_url"));
                        onlineClasses.setVideo_source(JsonObjData.optString("video_source"));

                        // These keys are copied only when present. An absent key leaves the
                        // model's own default in place instead of storing "".
                        if (JsonObjData.has("video_id")) {
                            onlineClasses.setVideo_id(JsonObjData.optString("video_id"));
                        }
                        if (JsonObjData.has("youtube_url")) {
                            onlineClasses.setYoutube_url(JsonObjData.optString("youtube_url"));
                        }
                        if (JsonObjData.has("youtube_obs_key")) {
                            onlineClasses.setYoutube_obs_key(JsonObjData.optString("youtube_obs_key"));
                        }
                        if (JsonObjData.has("inhouse_student_url")) {
                            onlineClasses.setInhouse_student_url(JsonObjData.optString("inhouse_student_url"));
                        }
                        if (JsonObjData.has("inhouse_teacher_url")) {
                            onlineClasses.setInhouse_teacher_url(JsonObjData.optString("inhouse_teacher_url"));
                        }
                        onlineClasses.setSession_icon(JsonObjData.optString("icon"));
                        if (PPUConstants.IS_JEE_UAE) {
                            onlineClasses.setCurrent_server_time(ConvertTimeZone.changeTimeZone(JsonObjData.optString("current_server_time")));
                        } else {
                            onlineClasses.setCurrent_server_time(JsonObjData.optString("current_server_time"));
                        }
                        onlineClasses.setAlarm_status(JsonObjData.optString("alarm_status"));
                        onlineClasses.setSession_type(JsonObjData.optString("session_type"));
                        onlineClasses.setSession_id(JsonObjData.optString("session_id"));
                        onlineClasses.setLecture_path(JsonObjData.optString("lecture_path"));

                        onlineClasses.setLanguage_id(JsonObjData.optString("language_id"));
                        onlineClasses.setLanguage_name(JsonObjData.optString("language_name"));

                        // session_detail is optional. Without it the session's detail list is
                        // never set.
                        JSONArray jsonArraySessionDetail = JsonObjData.optJSONArray("session_detail");

                        if (jsonArraySessionDetail != null) {
                            ArrayList<SessionDetailsModel> sessionDetailsModelsList = new ArrayList<>();
                            for (int j = 0; j < jsonArraySessionDetail.length(); j++) {
                                JSONObject sessionDetailJson = jsonArraySessionDetail.optJSONObject(j);

                                SessionDetailsModel sessionDetailsModel = new SessionDetailsModel();

                                sessionDetailsModel.setQuestion_text(sessionDetailJson.optString("question_text"));
                                sessionDetailsModel.setDoubt_id(sessionDetailJson.optString("doubt_id"));
                                if (PPUConstants.IS_JEE_UAE) {
                                    sessionDetailsModel.setDate_time(ConvertTimeZone.changeTimeZone(sessionDetailJson.optString("date_time")));
                                } else {
                                    sessionDetailsModel.setDate_time(sessionDetailJson.optString("date_time"));
                                }
                                sessionDetailsModel.setImage_url(sessionDetailJson.optString("image_url"));
                                sessionDetailsModel.setAsked_by(sessionDetailJson.optString("asked_by"));

                                sessionDetailsModelsList.add(sessionDetailsModel);
                            }
                            onlineClasses.setSessionDetailsModelArrayList(sessionDetailsModelsList);
                        }

                        upComingSessionList.add(onlineClasses);
                    }
                }
            }

            // weekly_test_info counts only when it is a non-empty object. Otherwise
            // getWeekly_test_info stays null and setWeeklyTest returns at once.
            if (jsonObject.has("weekly_test_info")) {
                JSONObject jsonWeeklyTestInfo = jsonObject.optJSONObject("weekly_test_info");
                if (jsonWeeklyTestInfo != null && jsonWeeklyTestInfo.length() > 0) {

                    CrashCourseChapterTestModel weeklyTestInfo = new CrashCourseChapterTestModel();
                    weeklyTestInfo.setComponent_id(jsonWeeklyTestInfo.optString("component_id"));
                    weeklyTestInfo.setComponent_name(jsonWeeklyTestInfo.optString("component_name"));
                    weeklyTestInfo.setComponent_tagline(jsonWeeklyTestInfo.optString("component_tagline"));
                    weeklyTestInfo.setStart_timer_sec(jsonWeeklyTestInfo.optString("start_timer_sec"));
                    weeklyTestInfo.setEnd_timer_sec(jsonWeeklyTestInfo.optString("end_timer_sec"));
                    weeklyTestInfo.setPaper_name(jsonWeeklyTestInfo.optString("paper_name"));
                    weeklyTestInfo.setAssign_auto_id(jsonWeeklyTestInfo.optString("assign_auto_id"));
                    weeklyTestInfo.setTest_paper_id(jsonWeeklyTestInfo.optString("test_paper_id"));
                    weeklyTestInfo.setPaper_duration(jsonWeeklyTestInfo.optString("paper_duration"));
                    weeklyTestInfo.setCurrentTime(jsonWeeklyTestInfo.optString("currentTime"));
                    weeklyTestInfo.setStart_date(jsonWeeklyTestInfo.optString("start_date"));
                    weeklyTestInfo.setEnd_date(jsonWeeklyTestInfo.optString("end_date"));

                    crashCourseNewModel.setWeekly_test_info(weeklyTestInfo);
                }
            }


            // When this key is present a list is always set, possibly empty; when it is absent the
            // list stays null. recorded_subject_list below follows the same rule. getJSONObject
            // throws on an element that is not an object, and that ends the parse.
            if (jsonObject.has("session_subject_list")) {
                JSONArray sessionSubjectListJSONArray = jsonObject.optJSONArray("session_subject_list");
                ArrayList<SubjectListModel> sessionSubjectListModels = new ArrayList<>();
                if (sessionSubjectListJSONArray != null && sessionSubjectListJSONArray.length() > 0) {
                    for (int j = 0; j < sessionSubjectListJSONArray.length(); j++) {
                        JSONObject subjectJson = sessionSubjectListJSONArray.getJSONObject(j);
                        SubjectListModel sessionSubjectListModel = new SubjectListModel();
                        sessionSubjectListModel.setSubjectId(subjectJson.optString("subject_id"));
                        sessionSubjectListModel.setSubjectName(subjectJson.optString("subject_name"));
                        sessionSubjectListModel.setSubjectIcon(subjectJson.optString("subject_icon"));
                        sessionSubjectListModel.setColorCode(subjectJson.optString("color_code"));

                        sessionSubjectListModels.add(sessionSubjectListModel);
                    }
                }
                // This list is handed to VCSessionAdapter together with the sessions.
                crashCourseNewModel.setSession_subject_list(sessionSubjectListModels);
            }

            if (jsonObject.has("recorded_subject_list")) {
                JSONArray recordedSubjectListJSONArray = jsonObject.optJSONArray("recorded_subject_list");
                ArrayList<SubjectListModel> recordedSubjectListModels = new ArrayList<>();
                if (recordedSubjectListJSONArray != null && recordedSubjectListJSONArray.length() > 0) {
                    for (int j = 0; j < recordedSubjectListJSONArray.length(); j++) {
                        JSONObject subjectJson = recordedSubjectListJSONArray.getJSONObject(j);
                        SubjectListModel recordedSubjectListModel = new SubjectListModel();
                        recordedSubjectListModel.setSubjectId(subjectJson.optString("subject_id"));
                        recordedSubjectListModel.setSubjectName(subjectJson.optString("subject_name"));
                        recordedSubjectListModel.setSubjectIcon(subjectJson.optString("subject_icon"));
                        recordedSubjectListModel.setColorCode(subjectJson.optString("color_code"));

                        recordedSubjectListModels.add(recordedSubjectListModel);
                    }
                }
                crashCourseNewModel.setRecorded_subject_list(recordedSubjectListModels);
            }

            // Builds the worksheet summary as HTML with each count in bold. Counts 5, 3 and 2 give
            // "<b>5 </b> assigned, <b>3 </b> submitted, <b>2 </b> pending submissions". A missing
            // count becomes an empty string inside the text.
            if (jsonObject.has("worksheets")) {
                JSONObject jsonObjWorksheets = jsonObject.optJSONObject("worksheets");
                if (jsonObjWorksheets != null) {
                    totalAssignedWorksheets = jsonObjWorksheets.optString("total_assigned_worksheets");
                    String submittedWorksheets = jsonObjWorksheets.optString("submitted_worksheets");
                    String pendingWorksheets = jsonObjWorksheets.optString("pending_worksheets");
                    String newWorksheets = jsonObjWorksheets.optString("isnew_worksheets");
                    worksheetServiceId = jsonObjWorksheets.optString("service_id_worksheets");

                    String worksheetStr = "<b>" + totalAssignedWorksheets + " </b> assigned, <b>" + submittedWorksheets + "" + " </b> submitted, <b>" + pendingWorksheets + "" + " </b> pending submissions";

                    txt_worksheet.setText(Html.fromHtml(worksheetStr));

                    // Only an isnew value of "1" shows the new badge. An empty value or any other
                    // value hides it.
                    if (newWorksheets != null && !newWorksheets.isEmpty()) {
                        if (newWorksheets.equalsIgnoreCase("1")) {
                            worksheet_new_img.setVisibility(View.VISIBLE);
                        } else {
                            worksheet_new_img.setVisibility(View.GONE);
                        }
                    } else {
                        worksheet_new_img.setVisibility(View.GONE);
                    }
                }
            }

            // Same structure as the worksheet block, reading the homework keys and driving the
            // homework badge.
            if (jsonObject.has("home_works")) {
                JSONObject jsonObjHomeWorks = jsonObject.optJSONObject("home_works");
                if (jsonObjHomeWorks != null) {
                    totalAssignedHomeworks = jsonObjHomeWorks.optString("total_assigned_homeworks");
                    String submittedHomeworks = jsonObjHomeWorks.optString("submitted_homeworks");
                    String pendingHomeworks = jsonObjHomeWorks.optString("pending_homeworks");
                    String newHomeworks = jsonObjHomeWorks.optString("isnew_homeworks");
                    homeworkServiceId = jsonObjHomeWorks.optString("service_id_homeworks");

                    String homeworkStr = "<b>" + totalAssignedHomeworks + " </b> assigned, <b>" + submittedHomeworks + "" + " </b> submitted, <b>" + pendingHomeworks + "" + " </b> pending submissions";

                    txt_homework.setText(Html.fromHtml(homeworkStr));

                    if (newHomeworks != null && !newHomeworks.isEmpty()) {
                        if (newHomeworks.equalsIgnoreCase("1")) {
                            homework_new_img.setVisibility(View.VISIBLE);
                        } else {
                            homework_new_img.setVisibility(View.GONE);
                        }
                    } else {
                        homework_new_img.setVisibility(View.GONE);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Render order follows parsing. Each method reads the fields that were reset at the top of
        // this call.
        setUpcomingClasses();
        setRecordedClasses();
        setWeeklyTest();
    }

    /**
     * Must run after itemListener has created upComingSessionList. A non-empty list gets a new
     * adapter and layout manager each time; an empty list shows the no-session placeholder
     * instead.
     */
    private void setUpcomingClasses() {
        if (upComingSessionList.size() > 0) {
            no_live_session_layout.setVisibility(View.GONE);
            live_session_recycler.setVisibility(View.VISIBLE);

            // The adapter receives the sessions and the session subject list. That list is null
            // when the reply had no session_subject_list key.
            VCSessionAdapter virtualClassroomSessionAdapter = new VCSessionAdapter(this, upComingSessionList, crashCourseNewModel.getSession_subject_list(), this);
            live_session_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            live_session_recycler.setAdapter(virtualClassroomSessionAdapter);
        } else {
            no_live_session_layout.setVisibility(View.VISIBLE);
            live_session_recycler.setVisibility(View.GONE);
        }
    }

    /**
     * Picks one of four weekly test displays: a start countdown, a time-left-to-join countdown,
     * attempted text, or the date-announced-soon layout. start_timer_sec decides. The values "-1"
     * and "" hand the choice to manageUserPaperAttemptedStatus, which asks the server.
     */
    private void setWeeklyTest() {

        if (crashCourseNewModel.getWeekly_test_info() == null)
            return;

        String startDate = crashCourseNewModel.getWeekly_test_info().getStart_date();
        String endDate = crashCourseNewModel.getWeekly_test_info().getEnd_date();
        String paperName = crashCourseNewModel.getWeekly_test_info().getPaper_name();
        String currentTime = crashCourseNewModel.getWeekly_test_info().getCurrentTime();
        String startTimerValue = crashCourseNewModel.getWeekly_test_info().getStart_timer_sec();
        String endTimerValue = crashCourseNewModel.getWeekly_test_info().getEnd_timer_sec();

        // The paper time line needs both dates. If DateUtility throws ParseException, the view
        // stays visible with its previous text.
        if (startDate != null && endDate != null && !startDate.isEmpty() && !endDate.isEmpty()) {
            paperTimeText.setVisibility(View.VISIBLE);

            try {
                paperTimeText.setText(Html.fromHtml(DateUtility.ModifiedUpcomingDateForCAFoundation(startDate, endDate)));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else {
            paperTimeText.setVisibility(View.GONE);

        }

        // A TextView must be selected for marquee text to scroll when its layout enables marquee.
        paperTimeText.setSelected(true);

        // An empty paper name shows the default weekly test series label. A null name is passed to
        // setText and shows as empty text.
        if (paperName != null && paperName.equalsIgnoreCase(""))
            weeklyTestPaperName.setText(LanguageConstants.weekly_test_series);
        else
            weeklyTestPaperName.setText(paperName);

        // endTime is the number of milliseconds from the server's currentTime to end_date. For
        // example, an end_date 90 minutes after currentTime gives 5,400,000. It stays 0 when
        // currentTime is empty. Both countdowns below take this millisecond value.
        long endTime = 0;
        if ((currentTime != null && !currentTime.isEmpty())
                && !currentTime.equalsIgnoreCase("")) {
            long currentTimeEmbedded = changeDateFormat(currentTime);
            if ((!endDate.equalsIgnoreCase(""))) {
                endTime = changeDateFormat(endDate);
                endTime = endTime - currentTimeEmbedded;
            }
        }

        // Start timer: -1 or empty = check attempt status, 0 = started, otherwise seconds until start
        if (startTimerValue != null && !startTimerValue.isEmpty()) {

            switch (startTimerValue) {
                case "-1": // check attempt status

                    manageUserPaperAttemptedStatus(endTime, endTimerValue, paperName);
                    break;

                // The test is already open. The left-to-join countdown runs directly, and no end
                // listener is set on this path.
                case "0":  // left to join case

                    startTestTimeLayout.setVisibility(View.GONE);
                    leftTestTimeLayout.setVisibility(View.VISIBLE);
                    txt_left_to_join.setText(LanguageConstants.left_to_join_txt);
                    paperTimeText.setVisibility(View.VISIBLE);
                    dateAnnounceSoonLayout.setVisibility(View.GONE);
                    testAttemptTextLayout.setVisibility(View.GONE);
                    leftTestCountdown.start(endTime);
                    break;

                case "": // check attempt status

                    manageUserPaperAttemptedStatus(endTime, endTimerValue, paperName);
                    break;

                default: // show starts in case

                    startTestTimeLayout.setVisibility(View.VISIBLE);
                    txtTime.setText(LanguageConstants.starts_in + ": ");
                    testAttemptTextLayout.setVisibility(View.GONE);
                    leftTestTimeLayout.setVisibility(View.GONE);
                    dateAnnounceSoonLayout.setVisibility(View.GONE);

                    // start_timer_sec is whole seconds, so "120" starts a 120,000 ms countdown. A
                    // value that is not a number makes Long.parseLong throw.
                    startTestCountdown.start(Long.parseLong(startTimerValue) * 1000);

                    // Copied into an effectively final local because endTime is reassigned above
                    // and the lambda cannot capture it otherwise.
                    long finalEndTime2 = endTime;
                    // When the start countdown ends, the display switches to the left-to-join
                    // countdown. That countdown runs for endTime, which is measured from the
                    // reply's currentTime.
                    startTestCountdown.setOnCountdownEndListener(cv -> {
                        startTestTimeLayout.setVisibility(View.GONE);
                        testAttemptTextLayout.setVisibility(View.GONE);
                        leftTestTimeLayout.setVisibility(View.VISIBLE);
                        txt_left_to_join.setText(LanguageConstants.left_to_join_txt);

                        leftTestCountdown.start(finalEndTime2);

                        // When the left-to-join countdown ends, the date-announce layout appears
                        // and the paper name loses its drawable and click handler.
                        leftTestCountdown.setOnCountdownEndListener(cv1 -> {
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
     * Up to three subjects fill fixed slots in the practicing_subjects layout; more than three go
     * to a horizontal RecyclerView. A null or empty list returns before img_coming is hidden, so
     * the coming-soon image stays visible.
     */
    private void setRecordedClasses() {

        if (crashCourseNewModel.getRecorded_subject_list() == null || crashCourseNewModel.getRecorded_subject_list().size() == 0)
            return;

        TextView tv_test_name_subject1, tv_test_name_subject2, tv_test_name_subject3;
        ImageView iv_test_name_subject1, iv_test_name_subject2, iv_test_name_subject3;
        View subjectFirstView, subjectSecondView, subjectThirdView;

        img_coming.setVisibility(View.GONE);
        LinearLayout subject_layout = findViewById(R.id.practicing_subjects);

        subjectFirstView = subject_layout.findViewById(R.id.subject_first);
        subjectSecondView = subject_layout.findViewById(R.id.subject_second);
        subjectThirdView = subject_layout.findViewById(R.id.subject_third);

        tv_test_name_subject1 = subjectFirstView.findViewById(R.id.tv_test_name);
        tv_test_name_subject2 = subjectSecondView.findViewById(R.id.tv_test_name);
        tv_test_name_subject3 = subjectThirdView.findViewById(R.id.tv_test_name);
        iv_test_name_subject1 = subjectFirstView.findViewById(R.id.civ_test_name);
        iv_test_name_subject2 = subjectSecondView.findViewById(R.id.civ_test_name);
        iv_test_name_subject3 = subjectThirdView.findViewById(R.id.civ_test_name);


        // All slots are hidden first. After a re-render with fewer subjects, no slot left over
        // from an earlier reply stays visible.
        subject_layout.setVisibility(View.GONE);
        subjectFirstView.setVisibility(View.GONE);
        subjectSecondView.setVisibility(View.GONE);
        subjectThirdView.setVisibility(View.GONE);

        if (crashCourseNewModel.getRecorded_subject_list().size() <= 3) {
            subject_layout.setVisibility(View.VISIBLE);
            rv_recordedSubject.setVisibility(View.GONE);

            for (int i = 0; i < crashCourseNewModel.getRecorded_subject_list().size(); i++) {
                switch (i) {
                    case 0:
                        subjectFirstView.setVisibility(View.VISIBLE);
                        String name = crashCourseNewModel.getRecorded_subject_list().get(i).getSubjectName();
                        StringBuilder builder1 = new StringBuilder();
                        // Title-cases each word longer than one character and drops
                        // single-character words. For example, "PHYSICS lab x" becomes "Physics
                        // Lab " with a trailing space. A name made only of single letters leaves
                        // the slot's label empty.
                        String[] nameSplit = name.split(" ");
                        if (nameSplit != null) {
                            for (String s : nameSplit) {
                                if (s != null && s.length() > 1) {
                                    builder1.append(s.substring(0, 1).toUpperCase());
                                    builder1.append(s.substring(1).toLowerCase());
                                    builder1.append(" ");
                                }
                            }
                        }
                        tv_test_name_subject1.setText(builder1);
                        String iconUrl = crashCourseNewModel.getRecorded_subject_list().get(i).getSubjectIcon();
                        // A blank or null icon URL loads the local demo_check drawable. A URL that
                        // fails to load also falls back to that drawable through error().
                        if (iconUrl != null && !iconUrl.trim().isEmpty()) {
                            Picasso.with(this)
                                    .load(iconUrl)
                                    .placeholder(R.drawable.demo_check)
                                    .error(R.drawable.demo_check)
                                    .into(iv_test_name_subject1);
                        } else {
                            Picasso.with(this)
                                    .load(R.drawable.demo_check)
                                    .into(iv_test_name_subject1);
                        }
                        break;
                    case 1:
                        subjectSecondView.setVisibility(View.VISIBLE);
                        String name2 = crashCourseNewModel.getRecorded_subject_list().get(i).getSubjectName();
                        StringBuilder builder2 = new StringBuilder();
                        String[] nameSplit2 = name2.split(" ");
                        if (nameSplit2 != null) {
                            for (String s : nameSplit2) {
                                if (s != null && s.length() > 1) {
                                    builder2.append(s.substring(0, 1).toUpperCase());
                                    builder2.append(s.substring(1).toLowerCase());
                                    builder2.append(" ");
                                }
                            }
                        }
                        tv_test_name_subject2.setText(builder2);
                        String iconUrl2 = crashCourseNewModel.getRecorded_subject_list().get(i).getSubjectIcon();
                        if (iconUrl2 != null && !iconUrl2.trim().isEmpty()) {
                            Picasso.with(this)
                                    .load(iconUrl2)
                                    .placeholder(R.drawable.demo_check)
                                    .error(R.drawable.demo_check)
                                    .into(iv_test_name_subject2);
                        } else {
                            Picasso.with(this)
                                    .load(R.drawable.demo_check)
                                    .into(iv_test_name_subject2);
                        }
                        break;
                    case 2:
                        subjectThirdView.setVisibility(View.VISIBLE);
                        String name3 = crashCourseNewModel.getRecorded_subject_list().get(i).getSubjectName();
                        StringBuilder builder3 = new StringBuilder();
                        String[] nameSplit3 = name3.split(" ");
                        if (nameSplit3 != null) {
                            for (String s : nameSplit3) {
                                if (s != null && s.length() > 1) {
                                    builder3.append(s.substring(0, 1).toUpperCase());
                                    builder3.append(s.substring(1).toLowerCase());
                                    builder3.append(" ");
                                }
                            }
                        }
                        tv_test_name_subject3.setText(builder3);
                        String iconUrl3 = crashCourseNewModel.getRecorded_subject_list().get(i).getSubjectIcon();
                        if (iconUrl3 != null && !iconUrl3.trim().isEmpty()) {
                            Picasso.with(this)
                                    .load(iconUrl3)
                                    .placeholder(R.drawable.demo_check)
                                    .error(R.drawable.demo_check)
                                    .into(iv_test_name_subject3);
                        } else {
                            Picasso.with(this)
                                    .load(R.drawable.demo_check)
                                    .into(iv_test_name_subject3);
                        }
                        break;
                }
            }

            // Every slot opens the pager with the whole recorded subject list, on the tapped
            // subject's tab. Access is checked again at tap time, not taken from isBatchPurchase.
            subjectFirstView.setOnClickListener(v -> {
                // The first slot sends no position extra, while the second and third send 1 and 2.
                ApplicationAccessRules applicationAccessRules = new ApplicationAccessRules();
                if (applicationAccessRules.IsLongTermContentAccess(VirtualClassroomDashboardActivity.this, PPUConstants.long_term_batch_id)) {
                    startActivity(new Intent(VirtualClassroomDashboardActivity.this, RecordedSchoolAtHomePagerActivity.class).putExtra("batchId", PPUConstants.long_term_section_id).putExtra("recorded_subject_list", crashCourseNewModel.getRecorded_subject_list()));
                } else {
                    ShowAccessexpirePopUp();
                }
            });

            subjectSecondView.setOnClickListener(v -> {
                ApplicationAccessRules applicationAccessRules = new ApplicationAccessRules();
                if (applicationAccessRules.IsLongTermContentAccess(VirtualClassroomDashboardActivity.this, PPUConstants.long_term_batch_id)) {
                    startActivity(new Intent(VirtualClassroomDashboardActivity.this, RecordedSchoolAtHomePagerActivity.class).putExtra("batchId", PPUConstants.long_term_section_id).putExtra("recorded_subject_list", crashCourseNewModel.getRecorded_subject_list()).putExtra("position", 1));
                } else {
                    ShowAccessexpirePopUp();
                }
            });

            subjectThirdView.setOnClickListener(v -> {
                ApplicationAccessRules applicationAccessRules = new ApplicationAccessRules();
                if (applicationAccessRules.IsLongTermContentAccess(VirtualClassroomDashboardActivity.this, PPUConstants.long_term_batch_id)) {
                    startActivity(new Intent(VirtualClassroomDashboardActivity.this, RecordedSchoolAtHomePagerActivity.class).putExtra("batchId", PPUConstants.long_term_section_id).putExtra("recorded_subject_list", crashCourseNewModel.getRecorded_subject_list()).putExtra("position", 2));
                } else {
                    ShowAccessexpirePopUp();
                }
            });


        } else {

            subject_layout.setVisibility(View.GONE);
            rv_recordedSubject.setVisibility(View.VISIBLE);

            // The adapter receives isBatchPurchase as read in onCreate, plus this activity as a
            // listener.
            VCRecordedSubjectAdapter virtualClassroomRecordedSubjectAdapter = new VCRecordedSubjectAdapter(this, crashCourseNewModel.getRecorded_subject_list(), isBatchPurchase, VirtualClassroomDashboardActivity.this);
            rv_recordedSubject.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rv_recordedSubject.setAdapter(virtualClassroomRecordedSubjectAdapter);
        }
    }


    /**
     * Outside the old-dashboard path, back launches BaseActivityDashboard with NEW_TASK and
     * CLEAR_TASK. That clears the existing task first, so this screen and everything under it are
     * removed. setFlags replaces any earlier flags before the two additions.
     */
    @Override
    public void onBackPressed() {
        if (IsfromOldDashboard) {
            super.onBackPressed();
        } else {
            Intent i = new Intent(VirtualClassroomDashboardActivity.this, BaseActivityDashboard.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);

        }
    }

    /**
     * Access is checked on every tap. Without access the expiry dialog opens instead of the
     * homework list.
     */
    private void homeWork() {
        ApplicationAccessRules applicationAccessRules = new ApplicationAccessRules();
        if (applicationAccessRules.IsLongTermContentAccess(VirtualClassroomDashboardActivity.this, PPUConstants.long_term_batch_id)) {
            openHomeWorkScreen();
        } else {
            ShowAccessexpirePopUp();
        }
    }

    /**
     * homeworkServiceId comes from the latest dashboard reply and is "" if no reply has arrived.
     * HomeAssignmentActivity also serves worksheets; the homework_or_worksheet extra tells the two
     * apart.
     */
    private void openHomeWorkScreen() {
        Intent intent = new Intent(this, HomeAssignmentActivity.class);
        intent.putExtra("serviceId", homeworkServiceId);
        intent.putExtra("batchId", PPUConstants.long_term_section_id);
        intent.putExtra("homework_or_worksheet", "homework");
        startActivity(intent);
    }

    private void workSheet() {

        ApplicationAccessRules applicationAccessRules = new ApplicationAccessRules();
        if (applicationAccessRules.IsLongTermContentAccess(VirtualClassroomDashboardActivity.this, PPUConstants.long_term_batch_id)) {
            openWorksheetScreen();
        } else {
            ShowAccessexpirePopUp();
        }

    }

    /**
     * Mirrors openHomeWorkScreen, using worksheetServiceId and the "worksheet" marker.
     */
    private void openWorksheetScreen() {
        Intent intent = new Intent(this, HomeAssignmentActivity.class);
        intent.putExtra("serviceId", worksheetServiceId);
        intent.putExtra("batchId", PPUConstants.long_term_section_id);
        intent.putExtra("homework_or_worksheet", "worksheet");
        startActivity(intent);
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps leave it open; only the cross
     * icon or the buy button closes it. Buy opens NewPackageActivity with isFromScreen "1" and
     * finishes this activity. Any exception during setup is printed and otherwise ignored.
     */
    private void ShowAccessexpirePopUp() {
        try {
            final Dialog dialog = new Dialog(VirtualClassroomDashboardActivity.this);
            // Clears the default dialog window background so that only the inflated layout draws.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent);
            }
            LayoutInflater mInflater = LayoutInflater.from(VirtualClassroomDashboardActivity.this);
            View mView = mInflater.inflate(R.layout.virtual_classroom_free_trial_expire, null);
            dialog.setCancelable(false);
            dialog.setContentView(mView);
            dialog.show();

            TextView tv_expire = dialog.findViewById(R.id.tv_expire);
            TextView tv_goToBuy = dialog.findViewById(R.id.tv_goToBuy);
            LinearLayout virtualClassroomCrossIcon = dialog.findViewById(R.id.virtualClassroomCrossIcon);
            tv_expire.setText(LanguageConstants.txt_free_enroll_expire);
            tv_goToBuy.setText(LanguageConstants.buyNow);
            tv_goToBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog.isShowing())
                        dialog.dismiss();

                    Intent intent = new Intent(VirtualClassroomDashboardActivity.this, NewPackageActivity.class);
                    intent.putExtra("isFromScreen", "1");
                    startActivity(intent);
                    finish();
                }
            });

            virtualClassroomCrossIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog.isShowing())
                        dialog.dismiss();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Render Actions for Free Trial And less than 7 days or less than 3 days
    private void HandleFreeAccessCase() {

        // An active package hides the free-access banner and the package strip and loads no
        // packages. Otherwise the banner text depends on the day count between the server's
        // current time and the batch validity. 5 days gives the "active now" text, 2 days the
        // plural expiry text, 1 day the singular one, and 0 or fewer the expired text. More than 7
        // days sets no text.
        ApplicationAccessRules applicationAccessRules = new ApplicationAccessRules();
        if (applicationAccessRules.IsLongTermPackageActive(VirtualClassroomDashboardActivity.this, PPUConstants.long_term_batch_id)) {
            tv_free_access.setVisibility(View.GONE);
            lin_virtual_package.setVisibility(View.GONE);
        } else {
            tv_free_access.setVisibility(View.VISIBLE);
            lin_virtual_package.setVisibility(View.VISIBLE);
            // Apply Free Trial Expire Text

            String startdate = PPUConstants.long_term_server_current_time, enddate = "";
            // Without a validity value enddate stays "". The text block is then skipped, and only
            // the package request below runs.
            if ((PPUConstants.long_term_batch_validation != null && !PPUConstants.long_term_batch_validation.equalsIgnoreCase("")))
                enddate = String.valueOf(DateUtility.printDifference(startdate, PPUConstants.long_term_batch_validation));


            if (enddate != null && !enddate.isEmpty()) {
                if (Integer.parseInt(enddate) > 0 && Integer.parseInt(enddate) <= 7) {
                    if (Integer.parseInt(enddate) <= 3) {
                        if (Integer.parseInt(enddate) == 1) {
                            tv_free_access.setText(LanguageConstants.free_trial_expires_txt_new + " " + enddate + " " + LanguageConstants.day_txt + ".");
                        } else {
                            tv_free_access.setText(LanguageConstants.free_trial_expires_txt_new + " " + enddate + " " + LanguageConstants.days_txt + ".");
                        }
                    } else {
                        tv_free_access.setText(Html.fromHtml(LanguageConstants.free_trial_for + " " + enddate + " " + LanguageConstants.days_txt + " " + LanguageConstants.txt_is + " " + "<b>" + LanguageConstants.active_now + "</b>"));
                    }
                } else if (Integer.parseInt(enddate) <= 0)
                    tv_free_access.setText(LanguageConstants.free_trial_has_expired_txt_new);
            }

            // The package strip loads only in this branch, after the banner text is set.
            callapi();

        }


    }

    /**
     * DialogCallbackListener callback. A true flag opens the expiry dialog; false does nothing.
     */
    @Override
    public void proceedtobuy(Boolean isExpire) {
        if (isExpire) {
            ShowAccessexpirePopUp();
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone and returns epoch
     * milliseconds. It returns 0 for null, empty or unparsable text. setWeeklyTest subtracts two
     * results, so when both parse only their difference matters.
     */
    private long changeDateFormat(String currentTime) {
        if (currentTime == null || currentTime.isEmpty()) {
            return 0;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        try {
            return sdf.parse(currentTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }

    // Get Recent Upcoming Weekly Test Status
    private void manageUserPaperAttemptedStatus(long endTime, String endTimerValue, String paperName) {
        // Offline, only a toast appears and the weekly test views keep their state. An end timer
        // of "-1" shows the date-announce layout without any request. Otherwise it posts
        // upcoming_paper_list. Status "0", or an empty upcoming_test list, shows the attempted
        // text. A first upcoming paper whose name matches paperName, ignoring case, starts the
        // left-to-join countdown for endTime.
        if (CheckConnection.checkingMyNetworkConncetion(this)) {

            if (endTimerValue.equalsIgnoreCase("-1")) {
                startTestTimeLayout.setVisibility(View.GONE);
                leftTestTimeLayout.setVisibility(View.GONE);
                testAttemptTextLayout.setVisibility(View.GONE);
                dateAnnounceSoonLayout.setVisibility(View.VISIBLE);
                weeklyTestPaperName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                weeklyTestPaperName.setOnClickListener(null);
            } else {
                // The listener supplies the request body through returnJSONStringToPost and
                // receives the reply in onPostExecute.
                String upcomingListUrl = PPUConstants.COMMON_BASE_URL;
                new GetDataFromPostAPI(VirtualClassroomDashboardActivity.this, upcomingListUrl,
                        new GetDataFromPostAPIListener() {
                            @Override
                            public String returnJSONStringToPost() {
                                String actionForUpcomingWeeklyTest = "upcoming_paper_list";
                                JSONObject jsonObjectBasicInfo = upcomingWeeklyTestJsonToPost(actionForUpcomingWeeklyTest);
                                return jsonObjectBasicInfo.toString();
                            }

                            @Override
                            public void onPostExecute(String response) {
                                if (response != null && !response.isEmpty()) {
                                    JSONObject jsonObject;

                                    try {
                                        Log.d("UPCOMING_LIST_DATA", response);
                                        jsonObject = new JSONObject(response);
                                        String status = jsonObject.optString("status");
                                        // The label is set on every reply, before the status
                                        // branch.
                                        txt_left_to_join.setText(LanguageConstants.left_to_join_txt);

                                        if (status.equalsIgnoreCase("0")) {
                                            startTestTimeLayout.setVisibility(View.GONE);
                                            leftTestTimeLayout.setVisibility(View.GONE);
                                            dateAnnounceSoonLayout.setVisibility(View.GONE);
                                            paperTimeText.setVisibility(View.GONE);

                                            txt_weekly_test_attempted.setText(LanguageConstants.test_attemted_txt);
                                            testAttemptTextLayout.setVisibility(View.VISIBLE);
                                        } else {
                                            JSONArray upcomingTestJsonArray = jsonObject.optJSONArray("upcoming_test");
                                            if (upcomingTestJsonArray != null && upcomingTestJsonArray.length() > 0) {
                                                String paperNm = upcomingTestJsonArray.optJSONObject(0).optString("paper_name");

                                                // Only the first upcoming entry is compared. A
                                                // different name means the displayed test is treated
                                                // as attempted.
                                                if (paperNm.equalsIgnoreCase(paperName)) {
                                                    startTestTimeLayout.setVisibility(View.GONE);
                                                    leftTestTimeLayout.setVisibility(View.VISIBLE);
                                                    txt_left_to_join.setText(LanguageConstants.left_to_join_txt);
                                                    dateAnnounceSoonLayout.setVisibility(View.GONE);
                                                    paperTimeText.setVisibility(View.VISIBLE);
                                                    testAttemptTextLayout.setVisibility(View.GONE);

                                                    leftTestCountdown.start(endTime);

                                                    // On end this listener also hides the paper time
                                                    // text, unlike the end listener in setWeeklyTest.
                                                    leftTestCountdown.setOnCountdownEndListener(cv -> {
                                                        startTestTimeLayout.setVisibility(View.GONE);
                                                        leftTestTimeLayout.setVisibility(View.GONE);
                                                        testAttemptTextLayout.setVisibility(View.GONE);
                                                        dateAnnounceSoonLayout.setVisibility(View.VISIBLE);
                                                        paperTimeText.setVisibility(View.GONE);
                                                        weeklyTestPaperName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                                        weeklyTestPaperName.setOnClickListener(null);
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
            }
        } else
            Custom_Toast.sucess_pop_up(VirtualClassroomDashboardActivity.this, LanguageConstants.internet_problem, 5, 0);

    }

    /**
     * Builds the POST body with a checksum. User id, student type, board, class, action, the paper
     * type literal, course id, COMMON_SALT and a constant key string are joined with colons. The
     * result is uppercased and hashed by WebUtils.getMD5EncryptedString. Because uppercasing comes
     * first, inputs that differ only in letter case give the same checksum. Changing any segment,
     * or the order of segments, changes it.
     */
    private JSONObject upcomingWeeklyTestJsonToPost(String action) {

        String weeklyTestChecksum = user_id + ":" + PPUConstants.student_type + ":" +
                board_Id + ":" +
                class_Id + ":" + action + ":" + "26" + ":" + courseTypeId
                + ":" + PPUConstants.COMMON_SALT + ":" + "CHECKSUM_KEY_PLACEHOLDER";

        weeklyTestChecksum = weeklyTestChecksum.toUpperCase();

        weeklyTestChecksum = WebUtils.getMD5EncryptedString(weeklyTestChecksum);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", user_id);
            jsonObject.put("student_type", PPUConstants.student_type);
            jsonObject.put("board_id", board_Id);
            jsonObject.put("class_id", class_Id);
            jsonObject.put("course_flag", courseTypeId);
            jsonObject.put("action", action);
            // long_term_section_id is sent as course_planner_id but is not one of the checksum
            // segments.
            jsonObject.put("course_planner_id", PPUConstants.long_term_section_id);
            jsonObject.put("paper_type", "26");
            jsonObject.put("checksum", weeklyTestChecksum);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Runs on first show and on every return to the screen. The dashboard is fetched again each
     * time, and so is the package list when no package is active; the package list loads in its
     * own background task.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDatafromServer();
        HandleFreeAccessCase();
    }

    /**
     * Fetches the packages available to buy. doInBackground builds a checksummed allpackagelist
     * URL, downloads it, replaces the cached copy in DbManager and parses the result.
     * onPostExecute publishes the list on the main thread. The result travels through the
     * packageModelList field, not the return value, which is always null.
     */
    @SuppressLint("StaticFieldLeak")
    private class DownloadTask extends AsyncTask<String, Void, String> {

        public DownloadTask() {

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            String htmlContent = null;
            // The fallback ids apply only when board and class are both exactly "0". The change
            // writes the activity fields from this worker thread and lasts after the task ends.
            if (board_Id.equalsIgnoreCase("0")
                    && class_Id.equalsIgnoreCase("0")) {
                board_Id = "124";
                class_Id = "33";
            }

            String currency = "";
            // Currency choice: a "ZA" counter name wins first, then IS_JEE_UAE, and otherwise INR.
            // The chosen code goes into both the checksum and the URL.
            if (PPUConstants.fetchCounterName(VirtualClassroomDashboardActivity.this).equalsIgnoreCase("ZA")) {
                currency = "ZAR";
            } else if (PPUConstants.IS_JEE_UAE) {
                currency = "AED";
            } else
                currency = "INR";

            packageModelList = new ArrayList<>();
            String packageString = "";
            String check = "";

            // The flag name appears in both check and the URL's package_flag, so the two stay in
            // step.
            if (PPUConstants.IS_JEE_UAE) {
                check = "neet_board_uae" + ":" + "1";
                packageString = "&package_flag=" + "neet_board_uae";
            } else {
                check = "neet_home_live_test" + ":" + "1";
                packageString = "&package_flag=" + "neet_home_live_test";
            }

            // Checksum string: the API key, board, class, "package", the flag with ":1", user id,
            // currency and SALT_NAME, joined with colons and then hashed. Unlike the weekly test
            // checksum, it is not uppercased.
            String newcheck = PPUConstants.API_KEY_NAME + ":" + board_Id + ":" +
                    class_Id + ":" + "package" + ":" +
                    check + ":" + user_id + ":" +
                    currency + ":" + PPUConstants.SALT_NAME;

            String urlParameters = PPUConstants.fetchDomainName(VirtualClassroomDashboardActivity.this) +
                    "allpackagelist" + "?apikey=" + PPUConstants.API_KEY_NAME + "&checksum="
                    + WebUtils.getMD5EncryptedString(newcheck) + "&board_id=" + board_Id + "&class_id=" + class_Id
                    + "&flag_id=package"
                    + packageString
                    + "&crash_course_package=1" + "&user_id=" + user_id + "&currency=" + currency;

            StaticUtilCommon.printLog("BuyPackage", urlParameters);
            HttpConnector dc = new HttpConnector(urlParameters.trim());

            htmlContent = dc.fetchData(VirtualClassroomDashboardActivity.this, "Package based");

            // The old cached row for this user, class and "package" is deleted before the new
            // content is inserted, so the cache is replaced rather than added to.
            dbhlpr.deleteRecetBuyPackage(user_id, class_Id, "package");

            dbhlpr.insertBuyPackage(htmlContent, user_id, class_Id, "package");
            // Parsing replaces packageModelList on the worker thread. onPostExecute reads it
            // afterwards on the main thread.
            packageModelList = new PackageModel().getPackageInfoLongTerm(htmlContent, VirtualClassroomDashboardActivity.this, course_type_id, "176");

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            try {
                // A null or empty result leaves list_packageContetntdup, the adapter and the
                // visible progress bar unchanged.
                if (packageModelList != null && packageModelList.size() > 0) {
                    list_packageContetntdup = packageModelList;
                    package_progress.setVisibility(View.GONE);
                    setnPackageAdapter();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
