/*
 * Shows two horizontal lists of buyable packages, one long-term and one test series, fetched from
 * the server for the user's board and class, and sends a tapped package on to the payment screen.
 * The flow runs onCreate, then initializeViews, which collects class rack ids from the local
 * database and binds the labels, then getSharedPrefrencedata, which reads board, class and user
 * ids, then callApi, which picks an index into the rack ids and starts DownloadTask. The task
 * hashes and builds the request, replaces the cached response in the database and parses one JSON
 * reply into two lists, which onPostExecute hands to the adapters. Adapters call back
 * clickOnBuyPackage with a position and a flag, and the buy methods copy that package into shared
 * Singleton fields before starting PackagePaymentDetailActivity.
 */
package com.Mivinex.neetaiimspreparation.examDetails;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.buymodel.PackagePaymentDetailActivity;
import com.Mivinex.neetaiimspreparation.buymodel.models.PackageModel;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.examDetails.adapter.ExamDetailPackageAdapter;
import com.Mivinex.neetaiimspreparation.examDetails.adapter.ExamDetailPackageAdapterTestSeries;
import com.Mivinex.neetaiimspreparation.models.ClassModel;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.ArrayList;
import java.util.List;

public class ExamDetailPackage extends AppCompatActivity implements PackagePurchase, View.OnClickListener {
    private RecyclerView rvTestSeriesPackages;
    private RecyclerView rvPackages;
    private LinearLayout llPackages;
    private LinearLayout llTestSeriesPackages;
    /**
     * Stays "0" unless preferences hold a non-empty board id; DownloadTask replaces the pair
     * "0"/"0" with fixed fallback ids before building the request.
     */
    private String boardId = "0";
    private String classId = "0";
    /**
     * Empty when no user id is stored; an empty value still goes into both the checksum and the
     * URL.
     */
    private String user_id = "";
    /**
     * Used from the background thread in DownloadTask to delete and re-insert the cached package
     * response.
     */
    private DbManager dbhlpr;
    /**
     * Raw parse results. DownloadTask replaces both lists on every run and copies them into the
     * displayed lists only when they are non-empty.
     */
    private ArrayList<PackageModel> packageModelListJeeLongTerm=new ArrayList<>();
    private ArrayList<PackageModel> packageModelListTestSeries=new ArrayList<>();
    /**
     * The exact list objects handed to the adapters, so a click position from an adapter indexes
     * the same entries here. Replace them only together with a new adapter.
     */
    private ArrayList<PackageModel>list_packageContetntdup_longterm = new ArrayList<>();
    private ArrayList<PackageModel>list_packageContetntdup_testseries = new ArrayList<>();
    /**
     * Read from preferences in callApi and passed to the parser as a filter argument; it is empty
     * when preferences are unavailable.
     */
    private String course_type_id = "";
    private TextView tvGreat;
    private TextView tvPrepare;
    private TextView tvSpecialOffer;
    private TextView tvJeeLongTerm;
    private TextView tvJeeLongTermDesc;
    private TextView tvLiveClass;
    private TextView tvLiveClassDesc;
    private TextView tvWorkSheet;
    private TextView tvWorkSheetDesc;
    private TextView tvHomework;
    private TextView tvHomeworkDesc;
    private TextView tvWeeklyTest;
    private TextView tvWeeklyTestsDesc;
    private TextView tv_best_packages;
    private TextView tvTestSeries;
    private TextView tvTestSeriesDesc;
    private TextView tvPartTest;
    private TextView tvParttestDesc;
    private TextView tvMockTest;
    private TextView tvMockTestDesc;
    private TextView tvDoubtSession;
    private TextView tvDoubtSessionDesc;
    private TextView tvReportAnalytics;
    private TextView tvReportAnalyticsDesc;
    private TextView tv_best_packages_test_series;
    private TextView txt_title;
    private ImageView back_button;
    /**
     * The user's stored class id, kept apart from classId because DownloadTask overwrites classId.
     * It is used only to find the matching index in classIds.
     */
    private String classIdMain = "0";
    /**
     * Rack ids of the local class rows in database order; callApi picks an index into this list
     * and DownloadTask reads the class id for the request from it.
     */
    private ArrayList<String>classIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_detail_package_dashboard);
        // Set up before any content is loaded so that the protection applies from the moment the
        // screen first appears.
        new PreventScreenCapture(this);
        // Order matters: callApi reads classIdMain and classIds, which the two calls before it
        // fill. Any exception here is only printed, so the screen stays with whatever was bound up
        // to that point.
        try {
            initializeViews();
            getSharedPrefrencedata();
            callApi();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initializeViews(){
        // The database read has its own try block, so a failure leaves classIds empty but still
        // lets every view below be bound.
        try {
            dbhlpr = new DbManager(this);
            List<ClassModel> list_classModels = new DbManager(this).getAllTestDataExceptTOC();
            // Keeps rack ids in the order the rows come back, because callApi turns the user's
            // class id into an index into this order.
            for (ClassModel models : list_classModels) {
                classIds.add(models.getRack_id());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        llPackages=findViewById(R.id.llPackages);
        rvPackages=findViewById(R.id.rvPackages);
        // Both package lists scroll horizontally; each gets its adapter only after DownloadTask
        // finishes.
        rvPackages.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));

        llTestSeriesPackages=findViewById(R.id.llTestSeriesPackages);
        rvTestSeriesPackages=findViewById(R.id.rvTestSeriesPackages);
        rvTestSeriesPackages.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));

        tvGreat = findViewById(R.id.tvGreat);
        tvPrepare= findViewById(R.id.tvPrepare);
        tvSpecialOffer= findViewById(R.id.tvSpecialOffer);
        tvJeeLongTerm= findViewById(R.id.tvJeeLongTerm);
        tvJeeLongTermDesc= findViewById(R.id.tvJeeLongTermDesc);
        tvLiveClass= findViewById(R.id.tvLiveClass);
        tvLiveClassDesc= findViewById(R.id.tvLiveClassDesc);
        tvWorkSheet= findViewById(R.id.tvWorkSheet);
        tvWorkSheetDesc= findViewById(R.id.tvWorkSheetDesc);
        tvHomework= findViewById(R.id.tvHomework);
        tvHomeworkDesc= findViewById(R.id.tvHomeworkDesc);
        tvWeeklyTest= findViewById(R.id.tvWeeklyTest);
        tvWeeklyTestsDesc= findViewById(R.id.tvWeeklyTestsDesc);
        tv_best_packages= findViewById(R.id.tv_best_packages);
        tvTestSeries= findViewById(R.id.tvTestSeries);
        tvTestSeriesDesc= findViewById(R.id.tvTestSeriesDesc);
        tvPartTest= findViewById(R.id.tvPartTest);
        tvParttestDesc= findViewById(R.id.tvParttestDesc);
        tvMockTest= findViewById(R.id.tvMockTest);
        tvMockTestDesc= findViewById(R.id.tvMockTestDesc);
        tvDoubtSession= findViewById(R.id.tvDoubtSession);
        tvDoubtSessionDesc= findViewById(R.id.tvDoubtSessionDesc);
        tvReportAnalytics= findViewById(R.id.tvReportAnalytics);
        tvReportAnalyticsDesc= findViewById(R.id.tvReportAnalyticsDesc);
        tv_best_packages_test_series= findViewById(R.id.tv_best_packages_test_series);
        txt_title= findViewById(R.id.txt_title);
        back_button= findViewById(R.id.back_button_press);
        // The back arrow is the only view wired to this activity's onClick, which matches on its
        // id.
        back_button.setOnClickListener(this);

        // All visible text comes from LanguageConstants rather than layout strings, so the labels
        // follow whatever language those constants hold when the screen opens.
        tvTestSeries.setText(LanguageConstants.txt_test_series);
        tvTestSeriesDesc.setText(LanguageConstants.txt_test_series_desc);
        tvPartTest.setText(LanguageConstants.txt_part_test);
        tvParttestDesc.setText(LanguageConstants.txt_live_class_desc);
        tvMockTest.setText(LanguageConstants.txt_mock_test);
        tvMockTestDesc.setText(LanguageConstants.txt_mock_test_desc);
        tvDoubtSession.setText(LanguageConstants.txt_doubt_solving_test);
        tvDoubtSessionDesc.setText(LanguageConstants.txt_doubt_solving_desc);
        tvReportAnalytics.setText(LanguageConstants.txt_report_analytics);
        tvReportAnalyticsDesc.setText(LanguageConstants.txt_report_analytics_desc);
        tv_best_packages_test_series.setText(LanguageConstants.txt_best_packages);

        tvGreat.setText(LanguageConstants.txt_great);
        tvPrepare.setText(LanguageConstants.txt_prepare);
        tvSpecialOffer.setText(LanguageConstants.txt_special_offer);
        tvJeeLongTerm.setText(LanguageConstants.txt_long_term);
        tvJeeLongTermDesc.setText(LanguageConstants.txt_long_term_desc);
        tvLiveClass.setText(LanguageConstants.txt_live_class);
        tvLiveClassDesc.setText(LanguageConstants.txt_live_class_desc);
        tvWorkSheet.setText(LanguageConstants.txt_work_sheet);
        tvWorkSheetDesc.setText(LanguageConstants.txt_work_sheet_desc);
        tvHomework.setText(LanguageConstants.txt_homework);
        tvHomeworkDesc.setText(LanguageConstants.txt_homework_desc);
        tvWeeklyTest.setText(LanguageConstants.txt_weekly_test);
        tvWeeklyTestsDesc.setText(LanguageConstants.txt_weekly_test_desc);
        tv_best_packages.setText(LanguageConstants.txt_best_packages);
        txt_title.setText(LanguageConstants.txt_jee);


    }


    /**
     * Each key overwrites its default only when the stored value is non-empty, so a missing key
     * leaves boardId and classId at "0" and user_id at "".
     */
    private void getSharedPrefrencedata(){
        SharedPreferences prefs = SharedPrefrences.getPreferences(this);

        if(!prefs.getString(PPUConstants.USER_BOARD_ID, "").isEmpty()){
            boardId = prefs.getString(PPUConstants.USER_BOARD_ID, "");
        }

        if(!prefs.getString(PPUConstants.USER_CLASS_ID, "").isEmpty()){
            classId = prefs.getString(PPUConstants.USER_CLASS_ID, "");
            // The same stored value is copied into classIdMain, so the lookup in callApi still has
            // it after DownloadTask changes classId.
            classIdMain = prefs.getString(PPUConstants.USER_CLASS_ID, "");


        }

        if(!prefs.getString(PPUConstants.USERID, "").isEmpty()){
            user_id = prefs.getString(PPUConstants.USERID, "");

        }


    }
    private void callApi(){
        // If preferences are unavailable, course_type_id keeps its empty default and is passed to
        // the parser that way.
        SharedPreferences prefs = SharedPrefrences.getPreferences(this);
        if(prefs != null){
            course_type_id = prefs.getString(PPUConstants.USER_CATEGORY_ID_BANK_PO, "");
        }

        // Without a network connection no task starts, no loader shows and both lists stay empty.
        if(CheckConnection.checkingMyNetworkConncetion(this)){
            int position = 0;
            // Finds the user's class among the local rack ids. For example, classIds
            // ["31","33","35"] with classIdMain "33" gives position 1, and "40" gives 0. The
            // contains check keeps indexOf's -1 from reaching the task.
            if(classIds.contains(classIdMain)){
                position = classIds.indexOf(classIdMain);
            }else{
                position = 0;
            }

            new DownloadTask(position).execute();
        }


    }

    /**
     * Each adapter reports its own flag, true from the long-term adapter and false from the
     * test-series one, and pos indexes into the list that adapter was built with.
     */
    @Override
    public void clickOnBuyPackage(int pos, View v,boolean isJeePackage) {
        if (isJeePackage) {
            buyPackageIntent(pos, v, list_packageContetntdup_longterm.get(pos).getPackage_type_id());
        } else {
            buyPackageIntentForTestSeries(pos, v, list_packageContetntdup_testseries.get(pos).getPackage_type_id());
        }
    }

    @Override
    public void onClick(View view) {
        // Closing the activity returns to the previous screen; no other view is routed here.
        if(view.getId() == R.id.back_button_press){
            this.finish();
        }
    }
    @SuppressLint("StaticFieldLeak")
    private class DownloadTask extends AsyncTask<String, Void, String> {
        /**
         * Currency code chosen per run in doInBackground; it goes into both the checksum and the
         * URL.
         */
        private String COURNCY_TYPE = "";
        /**
         * Shown in onPreExecute and hidden at the end of onPostExecute on the UI thread.
         */
        Dialog progressBar;
        private int position;
        public DownloadTask(int pos){
            this.position = pos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar = UtilCommon.showProgressLoader(ExamDetailPackage.this);
        }

        @Override
        protected String doInBackground(String... args) {
            // When neither a board nor a class was stored, fixed fallback ids are written into the
            // outer fields, so they stay in place for the rest of the activity's life.
            if(boardId.equalsIgnoreCase("0") && classId.equalsIgnoreCase("0")){
                boardId = "124";
                classId = "33";

            }

            // ZA takes precedence: a counter name of "ZA" (case-insensitive) gives ZAR even when
            // IS_JEE_UAE is set. UAE gives AED, and everything else gives INR.
            if(PPUConstants.fetchCounterName(ExamDetailPackage.this).equalsIgnoreCase("ZA")) {
                COURNCY_TYPE = "ZAR";
            }else if(PPUConstants.IS_JEE_UAE){
                COURNCY_TYPE = "AED";
            }else{
                COURNCY_TYPE = "INR";
            }
            // Resets both lists before the network call so that no results from an earlier run are
            // read by this one.
            packageModelListJeeLongTerm =new ArrayList<>();
            packageModelListTestSeries=new ArrayList<>();
            String urlParameters;
            String packageFlagParam;
            // The UAE branch keeps the class id from preferences or from the fallback. The other
            // branch replaces classId with the rack id at the chosen position, so the request uses
            // the local class list rather than the stored id.
            if(PPUConstants.IS_JEE_UAE){
                urlParameters="neet_board_uae:1";
                packageFlagParam="&package_flag=neet_board_uae";
            }
            else {
                urlParameters="neet_home_live_test:1";
                packageFlagParam="&package_flag=neet_home_live_test";
                classId=classIds.get(position);
            }
            // MD5 of a colon-joined string in fixed order: key, board, class, "package", flag,
            // user, currency, salt. With board 124, class 33, no user and INR, the middle reads
            // ":124:33:package:neet_home_live_test:1::INR:". The same values are sent as query
            // parameters below, so the two must be changed together.
            String cHecksum = WebUtils.getMD5EncryptedString(PPUConstants.API_KEY_NAME + ":" + boardId + ":" + classId + ":package:" + urlParameters +":"+user_id+":"+COURNCY_TYPE+":"+PPUConstants.SALT_NAME);

            // Builds the package-list URL from the domain, the key, the checksum and the same
            // board, class, flag, user and currency values; crash_course_package is always 1.
            String url = PPUConstants.fetchDomainName(ExamDetailPackage.this) + "allpackagelist?apikey=" +
                    PPUConstants.API_KEY_NAME + "&checksum=" + cHecksum + "&board_id=" + boardId + "&class_id=" + classId +
                    "&flag_id=package"+packageFlagParam+"&crash_course_package=1&user_id="+user_id+"&currency="+COURNCY_TYPE;

            StaticUtilCommon.printLog("BuyPackage",url);
            // Trimmed because the domain part comes from a lookup and stray whitespace would make
            // the URL invalid.
            HttpConnector connector = new HttpConnector(url.trim());
            String jsonResponse = connector.fetchData(ExamDetailPackage.this, "Package based");
            // Deletes the previous cached record for this user, class and "package" before
            // inserting the new response, so only one such record is kept. Because classId may
            // have just changed, this is keyed by the class that was actually requested.
            dbhlpr.deleteRecetBuyPackage(user_id, classId,"package");
            dbhlpr.insertBuyPackage(jsonResponse, user_id, classId, "package");

            // The same JSON is parsed twice, with a different selector string each time, to split
            // the reply into the long-term list and the test-series list.
            packageModelListJeeLongTerm=new PackageModel().getPackageInfoExamDetail(jsonResponse, ExamDetailPackage.this,course_type_id,"jeeLongTerm");
            packageModelListTestSeries=new PackageModel().getPackageInfoExamDetail(jsonResponse, ExamDetailPackage.this,course_type_id,"testSeries");
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // The long-term list is bound only when it has entries; otherwise the adapter
                // isn't touched and any earlier displayed list stays in place.
                if(packageModelListJeeLongTerm !=null && packageModelListJeeLongTerm.size() > 0){
                    list_packageContetntdup_longterm = packageModelListJeeLongTerm;
                    PostOnUi(list_packageContetntdup_longterm);
                }
                if(packageModelListTestSeries !=null && packageModelListTestSeries.size() > 0 ){
                    // The displayed list and the adapter's list are the same object, which keeps
                    // click positions aligned with clickOnBuyPackage.
                    list_packageContetntdup_testseries = packageModelListTestSeries;
                    PostOnUiForTestSeries(list_packageContetntdup_testseries);
                }else {
                    // With no test-series packages, the heading above that list is hidden.
                    tv_best_packages_test_series.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // Runs after the try block, so the loader is dismissed even when binding the lists
            // throws.
            UtilCommon.hideProgressLoader(progressBar);
        }
    }
    /**
     * The activity serves as both context and purchase callback, and passing true makes taps on
     * this list take the long-term branch in clickOnBuyPackage.
     */
    private void PostOnUi(ArrayList<PackageModel>list_packageContetntdup){
        if (list_packageContetntdup != null && list_packageContetntdup.size() > 0){
            ExamDetailPackageAdapter packageDashboardAdapterNew = new ExamDetailPackageAdapter(ExamDetailPackage.this,list_packageContetntdup,ExamDetailPackage.this,true);
            rvPackages.setAdapter(packageDashboardAdapterNew);
        }
    }
    private void PostOnUiForTestSeries(ArrayList<PackageModel>list_packageContetntdup){
        if (list_packageContetntdup != null && list_packageContetntdup.size() > 0){
            // Passing false routes taps on this list to buyPackageIntentForTestSeries through
            // clickOnBuyPackage.
            ExamDetailPackageAdapterTestSeries packageDashboardAdapterNew = new ExamDetailPackageAdapterTestSeries(ExamDetailPackage.this,list_packageContetntdup,ExamDetailPackage.this,false);
            rvTestSeriesPackages.setAdapter(packageDashboardAdapterNew);
        } else {
            // Hides the test-series heading when the list is empty, the same as the empty case in
            // onPostExecute.
            tv_best_packages_test_series.setVisibility(View.GONE);
        }
    }
    /**
     * Only an is_purchased value of "no" (case-insensitive) allows buying; any other value shows
     * the already-purchased popup. Types 1 to 4 take the crash-course branch, which opens payment
     * with is_crash true, and every other type opens it with is_crash false. For example, type "3"
     * with "Main" in its name logs jee_main_crash_course_jee_full_Access and passes is_crash true.
     */
    private void buyPackageIntent(int pos, View v, String packageTypeId) {
        if (list_packageContetntdup_longterm.get(pos).getIs_purchased().equalsIgnoreCase("no")) {

            // package types 1-4 are crash course packages
            if (!list_packageContetntdup_longterm.get(pos).getPackage_type().equalsIgnoreCase("1") &&
                    !list_packageContetntdup_longterm.get(pos).getPackage_type().equalsIgnoreCase("2") &&
                    !list_packageContetntdup_longterm.get(pos).getPackage_type().equalsIgnoreCase("3") &&
                    !list_packageContetntdup_longterm.get(pos).getPackage_type().equalsIgnoreCase("4")) {

                StaticUtilCommon.setFireBaseEvents("add_to_cart",
                        "when user clicks on proceed button", this.getClass().getSimpleName(), "1zzqd2");
                StaticUtilCommon.printLog("validty ", list_packageContetntdup_longterm.get(pos).getDetail_name());
                // An empty name skips the subscription event but still continues to payment.
                if (!list_packageContetntdup_longterm.get(pos).getDetail_name().isEmpty()) {

                    // "Half Yearly" is tested before "Yearly" because "Half Yearly" contains
                    // "Yearly"; reversing the order would log a half-yearly package as yearly.
                    if (list_packageContetntdup_longterm.get(pos).getDetail_name().contains("Monthly")) {
                        StaticUtilCommon.setFireBaseEvents("monthly_subscription",
                                "When user clicks on Monthly package", this.getClass().getSimpleName(), "");
                    } else if (list_packageContetntdup_longterm.get(pos).getDetail_name().contains("Quarterly")) {
                        StaticUtilCommon.setFireBaseEvents("quarterly_subscription",
                                "When user clicks on Quarterly Subscription package", this.getClass().getSimpleName(), "");
                    } else if (list_packageContetntdup_longterm.get(pos).getDetail_name().contains("Half Yearly")) {
                        StaticUtilCommon.setFireBaseEvents("half_yearly_yubscription",
                                "When user clicks on Half Yearly Subscription package", this.getClass().getSimpleName(), "");
                    } else if (list_packageContetntdup_longterm.get(pos).getDetail_name().contains("Yearly")) {
                        StaticUtilCommon.setFireBaseEvents("yearly_subscription",
                                "When user clicks on Yearly Subscription package", this.getClass().getSimpleName(), "");
                    }
                }

                // These shared Singleton fields hold the selected package beyond this activity and
                // are overwritten on every tap.
                Singleton.getInstance().package_id = list_packageContetntdup_longterm.get(pos).getDetail_id();
                Singleton.getInstance().package_type = list_packageContetntdup_longterm.get(pos).getPackage_type();
                Singleton.getInstance().categoryId = list_packageContetntdup_longterm.get(pos).getCategoryId();

                Singleton.getInstance().packageDetails = list_packageContetntdup_longterm.get(pos).getPackageDetails();
                Singleton.getInstance().packageUniqeDetails = list_packageContetntdup_longterm.get(pos).getPackageUniquFeature();
                Singleton.getInstance().package_valid_till = list_packageContetntdup_longterm.get(pos).getValid_till();
                Singleton.getInstance().package_days = list_packageContetntdup_longterm.get(pos).getDays();
                Singleton.getInstance().package_name = list_packageContetntdup_longterm.get(pos).getDetail_name();
                Singleton.getInstance().package_subject_id = list_packageContetntdup_longterm.get(pos).getUnique_package_id();
                // The package price is stored as both package_price and package_amount.
                if (list_packageContetntdup_longterm.get(pos).getIs_iball().equalsIgnoreCase("yes")) {
                    Singleton.getInstance().package_price = list_packageContetntdup_longterm.get(pos).getPrice();
                    Singleton.getInstance().package_amount = list_packageContetntdup_longterm.get(pos).getPrice();
                } else {
                    Singleton.getInstance().package_amount = list_packageContetntdup_longterm.get(pos).getPrice();
                    Singleton.getInstance().package_price = list_packageContetntdup_longterm.get(pos).getPrice();
                }
                Singleton.getInstance().package_image = list_packageContetntdup_longterm.get(pos).getDetail_image();

                Singleton.getInstance().payment_mode = list_packageContetntdup_longterm.get(pos).getPayment_mode();
                // The whole PackageModel travels as the PACK_DETAIL extra, alongside is_crash
                // false and an empty voucher code.
                Intent intent = new Intent(this, PackagePaymentDetailActivity.class);
                Bundle extras = new Bundle();
                extras.putBoolean("is_crash", false);
                extras.putString("VOUCHER_CODE", "");

                intent.putExtra("PACK_DETAIL", list_packageContetntdup_longterm.get(pos));
                intent.putExtras(extras);
                startActivity(intent);
            } else {

                // Analytics for crash types: type 2 is further split by name into Weekdays,
                // Weekends or Repeater, and type 3 into Main or Advanced. A name that matches none
                // of these logs nothing but still continues to payment.
                if (list_packageContetntdup_longterm.get(pos).getPackage_type().equalsIgnoreCase("1")) {

                    StaticUtilCommon.setFireBaseEvents("jee_main_crash_course",
                            "When user clicks on JEE Main Crash Course package", this.getClass().getSimpleName(), "");
                } else if (list_packageContetntdup_longterm.get(pos).getPackage_type().equalsIgnoreCase("2")) {

                    if (list_packageContetntdup_longterm.get(pos).getDetail_name().contains("Weekdays")) {

                        // "11" is tested before "12", so a name holding both logs the
                        // 11th-syllabus event.
                        if (list_packageContetntdup_longterm.get(pos).getDetail_name().contains("11")) {
                            StaticUtilCommon.setFireBaseEvents("one_year_engineering_Program_Weekdays_11th_syllabus",
                                    "When user clicks on One Year Engineering Program-Weekdays-11th Syllabus package", this.getClass().getSimpleName(), "");
                        } else if (list_packageContetntdup_longterm.get(pos).getDetail_name().contains("12")) {
                            StaticUtilCommon.setFireBaseEvents("one_year_engineering_Program_Weekdays_12th_syllabus",
                                    "When user clicks on One Year Engineering Program-Weekdays-12th Syllabus package", this.getClass().getSimpleName(), "");
                        }
                    } else if (list_packageContetntdup_longterm.get(pos).getDetail_name().contains("Weekends")) {
                        if (list_packageContetntdup_longterm.get(pos).getDetail_name().contains("11")) {

                            StaticUtilCommon.setFireBaseEvents("one_year_engineering_program_weekends_11th_syllabus",
                                    "When user clicks on One Year Engineering Program-Weekends-11th Syllabus package", this.getClass().getSimpleName(), "");
                        } else if (list_packageContetntdup_longterm.get(pos).getDetail_name().contains("12")) {

                            StaticUtilCommon.setFireBaseEvents("one_year_engineering_program_weekends_12th_syllabus",
                                    "When user clicks on One Year Engineering Program-Weekends-12th Syllabus package", this.getClass().getSimpleName(), "");
                        }
                    } else if (list_packageContetntdup_longterm.get(pos).getDetail_name().contains("Repeater")) {


                        StaticUtilCommon.setFireBaseEvents("repeater_engineering_weekdays_11th_&_12_syllabus",
                                "When user clicks on JEE Main Crash Course +JEE Full Access package", this.getClass().getSimpleName(), "");
                    }

                } else if (list_packageContetntdup_longterm.get(pos).getPackage_type().equalsIgnoreCase("3")) {

                    // "Main" is tested before "Advanced", so a name holding both logs the Main
                    // event.
                    if (list_packageContetntdup_longterm.get(pos).getDetail_name().contains("Main")) {
                        StaticUtilCommon.setFireBaseEvents("jee_main_crash_course_jee_full_Access",
                                "When user clicks on JEE Main Crash Course +JEE Full Access package", this.getClass().getSimpleName(), "");
                    } else if (list_packageContetntdup_longterm.get(pos).getDetail_name().contains("Advanced")) {
                        StaticUtilCommon.setFireBaseEvents("jee_advanced_crash_course_jee_full_Access",
                                "When user clicks on JEE Advanced Crash Course +JEE Full Access package", this.getClass().getSimpleName(), "");
                    }

                } else if (list_packageContetntdup_longterm.get(pos).getPackage_type().equalsIgnoreCase("4")) {

                    StaticUtilCommon.setFireBaseEvents("jee_advanced_crash_course",
                            "When user clicks on JEE Advanced Crash Course package", this.getClass().getSimpleName(), "");
                }
                // The same Singleton fields are filled as in the non-crash branch; only the
                // analytics and the is_crash extra differ.
                Singleton.getInstance().package_id = list_packageContetntdup_longterm.get(pos).getDetail_id();
                Singleton.getInstance().package_type = list_packageContetntdup_longterm.get(pos).getPackage_type();
                Singleton.getInstance().categoryId = list_packageContetntdup_longterm.get(pos).getCategoryId();

                Singleton.getInstance().packageDetails = list_packageContetntdup_longterm.get(pos).getPackageDetails();
                Singleton.getInstance().packageUniqeDetails = list_packageContetntdup_longterm.get(pos).getPackageUniquFeature();

                Singleton.getInstance().package_valid_till = list_packageContetntdup_longterm.get(pos).getValid_till();
                Singleton.getInstance().package_days = list_packageContetntdup_longterm.get(pos).getDays();

                Singleton.getInstance().package_name = list_packageContetntdup_longterm.get(pos).getDetail_name();
                Singleton.getInstance().package_subject_id = list_packageContetntdup_longterm.get(pos).getUnique_package_id();
                if (list_packageContetntdup_longterm.get(pos).getIs_iball().equalsIgnoreCase("yes")) {
                    Singleton.getInstance().package_price = list_packageContetntdup_longterm.get(pos).getPrice();
                    Singleton.getInstance().package_amount = list_packageContetntdup_longterm.get(pos).getPrice();
                } else {
                    Singleton.getInstance().package_amount = list_packageContetntdup_longterm.get(pos).getPrice();
                    Singleton.getInstance().package_price = list_packageContetntdup_longterm.get(pos).getPrice();
                }
                Singleton.getInstance().package_image = list_packageContetntdup_longterm.get(pos).getDetail_image();

                Singleton.getInstance().payment_mode = list_packageContetntdup_longterm.get(pos).getPayment_mode();
                Intent intent = new Intent(this, PackagePaymentDetailActivity.class);
                Bundle extras = new Bundle();
                // is_crash is true only in this branch, which means only for package types 1 to 4.
                extras.putBoolean("is_crash", true);
                extras.putString("VOUCHER_CODE", "");

                intent.putExtra("PACK_DETAIL", list_packageContetntdup_longterm.get(pos));
                intent.putExtras(extras);
                startActivity(intent);
            }
        } else {
            // No navigation happens for a package that is already purchased; only the popup is
            // shown.
            Custom_Toast.sucess_pop_up(ExamDetailPackage.this, LanguageConstants.already_purchased_package, 1,0);
        }

    }
    /**
     * Follows the same steps as buyPackageIntent but reads from the test-series list, so changes
     * to the event mapping, the Singleton fields or the intent extras usually have to be made in
     * both methods.
     */
    private void buyPackageIntentForTestSeries(int pos, View v, String packageTypeId) {
        // Indexes the test-series list with the adapter position, which stays aligned because that
        // list is the adapter's own list object.
        if (list_packageContetntdup_testseries.get(pos).getIs_purchased().equalsIgnoreCase("no")) {

            // package types 1-4 are crash course packages
            if (!list_packageContetntdup_testseries.get(pos).getPackage_type().equalsIgnoreCase("1") &&
                    !list_packageContetntdup_testseries.get(pos).getPackage_type().equalsIgnoreCase("2") &&
                    !list_packageContetntdup_testseries.get(pos).getPackage_type().equalsIgnoreCase("3") &&
                    !list_packageContetntdup_testseries.get(pos).getPackage_type().equalsIgnoreCase("4")) {

                StaticUtilCommon.setFireBaseEvents("add_to_cart",
                        "when user clicks on proceed button", this.getClass().getSimpleName(), "1zzqd2");
                StaticUtilCommon.printLog("validty ", list_packageContetntdup_testseries.get(pos).getDetail_name());
                if (!list_packageContetntdup_testseries.get(pos).getDetail_name().isEmpty()) {

                    if (list_packageContetntdup_testseries.get(pos).getDetail_name().contains("Monthly")) {
                        StaticUtilCommon.setFireBaseEvents("monthly_subscription",
                                "When user clicks on Monthly package", this.getClass().getSimpleName(), "");
                    } else if (list_packageContetntdup_testseries.get(pos).getDetail_name().contains("Quarterly")) {
                        StaticUtilCommon.setFireBaseEvents("quarterly_subscription",
                                "When user clicks on Quarterly Subscription package", this.getClass().getSimpleName(), "");
                    } else if (list_packageContetntdup_testseries.get(pos).getDetail_name().contains("Half Yearly")) {
                        StaticUtilCommon.setFireBaseEvents("half_yearly_yubscription",
                                "When user clicks on Half Yearly Subscription package", this.getClass().getSimpleName(), "");
                    } else if (list_packageContetntdup_testseries.get(pos).getDetail_name().contains("Yearly")) {
                        StaticUtilCommon.setFireBaseEvents("yearly_subscription",
                                "When user clicks on Yearly Subscription package", this.getClass().getSimpleName(), "");
                    }
                }

                Singleton.getInstance().package_id = list_packageContetntdup_testseries.get(pos).getDetail_id();
                Singleton.getInstance().package_type = list_packageContetntdup_testseries.get(pos).getPackage_type();
                Singleton.getInstance().categoryId = list_packageContetntdup_testseries.get(pos).getCategoryId();

                Singleton.getInstance().packageDetails = list_packageContetntdup_testseries.get(pos).getPackageDetails();
                Singleton.getInstance().packageUniqeDetails = list_packageContetntdup_testseries.get(pos).getPackageUniquFeature();
                Singleton.getInstance().package_valid_till = list_packageContetntdup_testseries.get(pos).getValid_till();
                Singleton.getInstance().package_days = list_packageContetntdup_testseries.get(pos).getDays();
                Singleton.getInstance().package_name = list_packageContetntdup_testseries.get(pos).getDetail_name();
                Singleton.getInstance().package_subject_id = list_packageContetntdup_testseries.get(pos).getUnique_package_id();
                if (list_packageContetntdup_testseries.get(pos).getIs_iball().equalsIgnoreCase("yes")) {
                    Singleton.getInstance().package_price = list_packageContetntdup_testseries.get(pos).getPrice();
                    Singleton.getInstance().package_amount = list_packageContetntdup_testseries.get(pos).getPrice();
                } else {
                    Singleton.getInstance().package_amount = list_packageContetntdup_testseries.get(pos).getPrice();
                    Singleton.getInstance().package_price = list_packageContetntdup_testseries.get(pos).getPrice();
                }
                Singleton.getInstance().package_image = list_packageContetntdup_testseries.get(pos).getDetail_image();

                Singleton.getInstance().payment_mode = list_packageContetntdup_testseries.get(pos).getPayment_mode();
                Intent intent = new Intent(this, PackagePaymentDetailActivity.class);
                Bundle extras = new Bundle();
                extras.putBoolean("is_crash", false);
                extras.putString("VOUCHER_CODE", "");

                intent.putExtra("PACK_DETAIL", list_packageContetntdup_testseries.get(pos));
                intent.putExtras(extras);
                startActivity(intent);
            } else {

                if (list_packageContetntdup_testseries.get(pos).getPackage_type().equalsIgnoreCase("1")) {

                    StaticUtilCommon.setFireBaseEvents("jee_main_crash_course",
                            "When user clicks on JEE Main Crash Course package", this.getClass().getSimpleName(), "");
                } else if (list_packageContetntdup_testseries.get(pos).getPackage_type().equalsIgnoreCase("2")) {

                    if (list_packageContetntdup_testseries.get(pos).getDetail_name().contains("Weekdays")) {

                        // As in the long-term method, "11" is matched before "12", and a name with
                        // both logs the 11th event.
                        if (list_packageContetntdup_testseries.get(pos).getDetail_name().contains("11")) {
                            StaticUtilCommon.setFireBaseEvents("one_year_engineering_Program_Weekdays_11th_syllabus",
                                    "When user clicks on One Year Engineering Program-Weekdays-11th Syllabus package", this.getClass().getSimpleName(), "");
                        } else if (list_packageContetntdup_testseries.get(pos).getDetail_name().contains("12")) {
                            StaticUtilCommon.setFireBaseEvents("one_year_engineering_Program_Weekdays_12th_syllabus",
                                    "When user clicks on One Year Engineering Program-Weekdays-12th Syllabus package", this.getClass().getSimpleName(), "");
                        }
                    } else if (list_packageContetntdup_testseries.get(pos).getDetail_name().contains("Weekends")) {
                        if (list_packageContetntdup_testseries.get(pos).getDetail_name().contains("11")) {

                            StaticUtilCommon.setFireBaseEvents("one_year_engineering_program_weekends_11th_syllabus",
                                    "When user clicks on One Year Engineering Program-Weekends-11th Syllabus package", this.getClass().getSimpleName(), "");
                        } else if (list_packageContetntdup_testseries.get(pos).getDetail_name().contains("12")) {

                            StaticUtilCommon.setFireBaseEvents("one_year_engineering_program_weekends_12th_syllabus",
                                    "When user clicks on One Year Engineering Program-Weekends-12th Syllabus package", this.getClass().getSimpleName(), "");
                        }
                    } else if (list_packageContetntdup_testseries.get(pos).getDetail_name().contains("Repeater")) {


                        StaticUtilCommon.setFireBaseEvents("repeater_engineering_weekdays_11th_&_12_syllabus",
                                "When user clicks on JEE Main Crash Course +JEE Full Access package", this.getClass().getSimpleName(), "");
                    }

                } else if (list_packageContetntdup_testseries.get(pos).getPackage_type().equalsIgnoreCase("3")) {

                    if (list_packageContetntdup_testseries.get(pos).getDetail_name().contains("Main")) {
                        StaticUtilCommon.setFireBaseEvents("jee_main_crash_course_jee_full_Access",
                                "When user clicks on JEE Main Crash Course +JEE Full Access package", this.getClass().getSimpleName(), "");
                    } else if (list_packageContetntdup_testseries.get(pos).getDetail_name().contains("Advanced")) {
                        StaticUtilCommon.setFireBaseEvents("jee_advanced_crash_course_jee_full_Access",
                                "When user clicks on JEE Advanced Crash Course +JEE Full Access package", this.getClass().getSimpleName(), "");
                    }

                } else if (list_packageContetntdup_testseries.get(pos).getPackage_type().equalsIgnoreCase("4")) {

                    StaticUtilCommon.setFireBaseEvents("jee_advanced_crash_course",
                            "When user clicks on JEE Advanced Crash Course package", this.getClass().getSimpleName(), "");
                }
                // The Singleton fields here are copied from the test-series entry, in place of any
                // earlier selection from either list.
                Singleton.getInstance().package_id = list_packageContetntdup_testseries.get(pos).getDetail_id();
                Singleton.getInstance().package_type = list_packageContetntdup_testseries.get(pos).getPackage_type();
                Singleton.getInstance().categoryId = list_packageContetntdup_testseries.get(pos).getCategoryId();

                Singleton.getInstance().packageDetails = list_packageContetntdup_testseries.get(pos).getPackageDetails();
                Singleton.getInstance().packageUniqeDetails = list_packageContetntdup_testseries.get(pos).getPackageUniquFeature();

                Singleton.getInstance().package_valid_till = list_packageContetntdup_testseries.get(pos).getValid_till();
                Singleton.getInstance().package_days = list_packageContetntdup_testseries.get(pos).getDays();

                Singleton.getInstance().package_name = list_packageContetntdup_testseries.get(pos).getDetail_name();
                Singleton.getInstance().package_subject_id = list_packageContetntdup_testseries.get(pos).getUnique_package_id();
                if (list_packageContetntdup_testseries.get(pos).getIs_iball().equalsIgnoreCase("yes")) {
                    Singleton.getInstance().package_price = list_packageContetntdup_testseries.get(pos).getPrice();
                    Singleton.getInstance().package_amount = list_packageContetntdup_testseries.get(pos).getPrice();
                } else {
                    Singleton.getInstance().package_amount = list_packageContetntdup_testseries.get(pos).getPrice();
                    Singleton.getInstance().package_price = list_packageContetntdup_testseries.get(pos).getPrice();
                }
                Singleton.getInstance().package_image = list_packageContetntdup_testseries.get(pos).getDetail_image();

                Singleton.getInstance().payment_mode = list_packageContetntdup_testseries.get(pos).getPayment_mode();
                Intent intent = new Intent(this, PackagePaymentDetailActivity.class);
                Bundle extras = new Bundle();
                // Set to true for test-series packages of types 1 to 4, just as in the long-term
                // flow.
                extras.putBoolean("is_crash", true);
                extras.putString("VOUCHER_CODE", "");

                intent.putExtra("PACK_DETAIL", list_packageContetntdup_testseries.get(pos));
                intent.putExtras(extras);
                startActivity(intent);
            }
        } else {
            // Reached whenever is_purchased is anything other than "no", including mixed-case
            // variants that fail the check.
            Custom_Toast.sucess_pop_up(ExamDetailPackage.this, LanguageConstants.already_purchased_package, 1,0);
        }

    }

}
