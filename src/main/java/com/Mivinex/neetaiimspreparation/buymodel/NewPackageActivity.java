/*
 * Shows the packages a user can buy and starts the purchase of the chosen one. onCreate binds the
 * views and loads class ids in IntView, then reads board, class and user ids from shared
 * preferences. If the device is online, it runs DownloadTask, which fetches the package list from
 * the server with a checksum-signed URL, caches the raw response in the local database, and parses
 * it into PackageModel objects. onPostExecute either builds the package, feature, FAQ and price
 * views, or, for push notification type "10", jumps straight to buyPackageIntent for the notified
 * package. The duration callback and setPriceForPackages keep the displayed price and
 * selectedPackagePos in step, and the buy button hands that package to
 * PackagePaymentDetailActivity.
 */
package com.Mivinex.neetaiimspreparation.buymodel;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Interface.NoInternetInterface;
import com.Mivinex.neetaiimspreparation.Interface.ServerNotRespondingInterface;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.adapters.Package_Feature_List_Adapter;
import com.Mivinex.neetaiimspreparation.buymodel.adapters.FrequentlyAskedAdapter;
import com.Mivinex.neetaiimspreparation.buymodel.adapters.JeeVirtualClassAdapter;
import com.Mivinex.neetaiimspreparation.buymodel.adapters.NewPackageListAdapter;
import com.Mivinex.neetaiimspreparation.buymodel.models.PackageModel;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.utils.ScreenUtils;
import com.Mivinex.neetaiimspreparation.models.ClassModel;
import com.Mivinex.neetaiimspreparation.tasks.UserLogStatusAsyncTask;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.Mivinex.neetaiimspreparation.constants.LanguageConstants.already_purchased_package;
import static com.Mivinex.neetaiimspreparation.constants.LanguageConstants.buy_packages;
import static com.Mivinex.neetaiimspreparation.constants.LanguageConstants.jee_virtual_classes;
import static com.Mivinex.neetaiimspreparation.constants.LanguageConstants.just_a_step_away2;
import static com.Mivinex.neetaiimspreparation.constants.LanguageConstants.txt_continue_with_package;
import static com.Mivinex.neetaiimspreparation.constants.LanguageConstants.txt_frequently_asked;
import static com.Mivinex.neetaiimspreparation.constants.LanguageConstants.txt_save;
import static com.Mivinex.neetaiimspreparation.constants.LanguageConstants.txt_select_duration;
import static com.Mivinex.neetaiimspreparation.constants.LanguageConstants.txt_subjects;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.USERID;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.USER_CATEGORY_ID_BANK_PO;
import static com.Mivinex.neetaiimspreparation.constants.PPUConstants.USER_CLASS_NAME;

public class NewPackageActivity extends AppCompatActivity implements NoInternetInterface, View.OnClickListener, ServerNotRespondingInterface, NewPackageListAdapter.ChangePackageDataOnClickDurationPackage {

    /**
     * The field initializer runs when the activity is constructed, so this refers to the activity
     * itself and is usable before onCreate.
     */
    private Context context = this;
    /**
     * "0" means no id came from preferences; when both boardId and classId are still "0",
     * DownloadTask replaces them with fixed defaults.
     */
    private String boardId = "0";
    /**
     * classIdMain keeps the class id read from preferences, while classId may be overwritten in
     * DownloadTask; onCreate uses classIdMain to find the starting index in classIds.
     */
    private String classId = "0", classIdMain = "0";
    /**
     * Read from preferences and used in the checksum, the request URL and the database cache key.
     */
    private String user_id = "";
    public String class_name = "";
    private Button tryAgainNoInternet;
    /**
     * Rebuilt on every download and filled from the parsed server response.
     */
    private ArrayList<PackageModel> packageModelList = new ArrayList<>();
    /**
     * The list that the UI, price and purchase methods read. It is replaced only when a download
     * yields a non-empty list, so an empty response keeps the previous contents (initially an
     * empty list).
     */
    private ArrayList<PackageModel> list_packageContetntdup = new ArrayList<>();
    private String course_type_id = "";
    /**
     * Rack ids of the locally stored classes, in database order; DownloadTask indexes this list
     * with its position.
     */
    private ArrayList<String> classIds = new ArrayList<>();
    private DbManager dbhlpr;
    /**
     * Static, assigned in IntView, and used by DownloadTask to show the loading placeholder and by
     * onPause to stop its animation.
     */
    public static ShimmerFrameLayout mShimmerPackageViewContainer;
    private TextView buy_now, package_name, tv_you_save, tv_duration, tv_highlight, sub_name, tv_frequently_asked, discounted_price, original_price, tv_jee_virtual_class, tv_continue_with_batch;
    private LinearLayout lnr_three, main_lnr;
    private FrameLayout fragment_container;
    private ImageView back_button;
    private TextView tv_buy_package, tv_just;
    private String voucherCode;
    private RelativeLayout main_rel_layout;
    String currency_type = "";
    /**
     * Incremented once per package in setPackageListAdapter; takePos - 1 is the index that is
     * preselected and priced.
     */
    private int takePos = 0;
    private RecyclerView rv_package_list, rv_frequently_asked_que, rv_feature_list, rv_virtual_room_list;
    Map<String, ArrayList<PackageModel>> map1 = new LinkedHashMap<String, ArrayList<PackageModel>>();
    /**
     * -1 until setPriceForPackages runs; afterwards it holds the index of the package whose price
     * is on screen, and it is the package the buy button purchases.
     */
    int selectedPackagePos = -1;
    /**
     * Set to the index of the package whose detail id matches the push notification package id;
     * with several matches the last one wins.
     */
    private int posForPackagePN = -1;
    private Context _context;
    /**
     * Raw list of feature lines shown in the virtual class list; setPackageListAdapter appends to
     * it.
     */
    private ArrayList list_jee_virtualroom = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The whole setup runs inside one try block; an exception is only printed, and the
        // activity stays with whatever views were already set up.
        try {
            super.onCreate(savedInstanceState);
            // for screen capture
            new PreventScreenCapture(this);
            setContentView(R.layout.new_buy_package_activity);
            ScreenUtils.setStatusBar(this);
            new PreventScreenCapture(this);
            UtilCommon.setOrientation(this);
            currency_type = ("\u20B9 ");
            tryAgainNoInternet = findViewById(R.id.tryAgain_button);

            // Analytics event recording that the user reached this screen.
            StaticUtilCommon.setFireBaseEvents("buy_package", "User has landed on buy package screen", getClass().getSimpleName(), "tzm47u");

            // Null when the extra is absent; it is passed unchanged to the payment activity in
            // buyPackageIntent.
            voucherCode = getIntent().getStringExtra("VOUCHER_CODE");

            // IntView must run before the connection check and the download, because it sets
            // _context, dbhlpr, classIds and the shimmer container that DownloadTask uses.
            IntView();
            // Fills boardId, classId, classIdMain, user_id and class_name from preferences; empty
            // stored values leave the field defaults in place.
            getSharedPrefrencedata();
            SharedPreferences sp = SharedPrefrences.getPreferences(this);
            if (sp != null) {
                course_type_id = sp.getString(USER_CATEGORY_ID_BANK_PO, "");
            }

            // When there is no connection, no download starts and the content area stays as
            // IntView left it, with lnr_three hidden.
            if (CheckConnection.checkingMyNetworkConncetion(_context)) {
                // The starting index defaults to 0 when the stored class id is not among classIds.
                // For example, with classIds ["7","9","12"] and classIdMain "9", pos becomes 1.
                int pos = 0;
                if (classIds.contains(classIdMain)) {
                    pos = classIds.indexOf(classIdMain);
                }
                new DownloadTask(pos).execute();

                // Logs a "checked_price_page" status entry for this visit.
                new UserLogStatusAsyncTask(this, "checked_price_page", 1, "", "", "").execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class DownloadTask extends AsyncTask<String, Void, String> {
        private int position;
        /**
         * Currency code sent with the request and included in the checksum.
         */
        private String COURNCY_TYPE = "";
        Dialog progressBar;

        public DownloadTask(int i) {
            position = i;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the shimmer placeholder while loading; onPostExecute hides it again.
            mShimmerPackageViewContainer.startShimmerAnimation();
            mShimmerPackageViewContainer.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... urls) {

            // If neither the board id nor the class id came from preferences, fixed default ids
            // are used so the request still has values.
            if (boardId.equalsIgnoreCase("0") && classId.equalsIgnoreCase("0")) {
                boardId = "124";
                classId = "33";
            }

            // "ZA" counter selects ZAR, the UAE build selects AED, and anything else selects INR;
            // the ZA check is made first.
            if (PPUConstants.fetchCounterName(_context).equalsIgnoreCase("ZA")) {
                COURNCY_TYPE = "ZAR";
            } else if (PPUConstants.IS_JEE_UAE) {
                COURNCY_TYPE = "AED";
            } else {
                COURNCY_TYPE = "INR";
            }

            packageModelList = new ArrayList<>();
            String response_Package;
            String flag = "package";
            String packageFlag;
            String packageBaseId;

            // In the UAE branch classId keeps its preference or default value. In the other branch
            // classId is replaced from classIds[position], except that push type "10" with a
            // non-empty push class id uses that id instead. Push type "10" with an empty push
            // class id leaves classId unchanged.
            if (PPUConstants.IS_JEE_UAE) {

                packageFlag = "&package_flag=neet_board_uae";
                packageBaseId = "neet_board_uae:1";

            } else {
                packageBaseId = "neet_practice:1";
                packageFlag = "&package_flag=neet_practice";

                if (PPUConstants.PUSH_NOTIFICATION_TYPE != null) {
                    if (!PPUConstants.PUSH_NOTIFICATION_TYPE.equalsIgnoreCase("")) {
                        if (PPUConstants.PUSH_NOTIFICATION_TYPE.equalsIgnoreCase("10")) {
                            if (PPUConstants.push_notification_class_id != null && !PPUConstants.push_notification_class_id.equalsIgnoreCase("")) {
                                classId = PPUConstants.push_notification_class_id;
                            }
                        } else {
                            classId = classIds.get(position);
                        }
                    } else {
                        classId = classIds.get(position);
                    }
                } else {
                    classId = classIds.get(position);
                }

            }

            // A push notification of type "10" with a board id overrides boardId in both branches;
            // other push types keep the preference board.
            if (PPUConstants.PUSH_NOTIFICATION_TYPE != null) {
                if (!PPUConstants.PUSH_NOTIFICATION_TYPE.equalsIgnoreCase("")) {
                    if (PPUConstants.PUSH_NOTIFICATION_TYPE.equalsIgnoreCase("10")) {
                        if (PPUConstants.push_notification_board_id != null && !PPUConstants.push_notification_board_id.equalsIgnoreCase("")) {
                            boardId = PPUConstants.push_notification_board_id;
                        }
                    }
                }
            }

            // The checksum input is the API key, board, class, flag, base id, user, currency and
            // salt joined by colons, then MD5-hashed. Changing any field or its order changes the
            // checksum sent in the URL. packageBaseId enters only the checksum, while packageFlag
            // goes only into the URL.
            String checksumtaken1 = PPUConstants.API_KEY_NAME + ":" + boardId + ":" + classId + ":" + flag + ":"
                    + packageBaseId + ":" + user_id + ":" + COURNCY_TYPE + ":" + PPUConstants.SALT_NAME;
            String checksum = WebUtils.getMD5EncryptedString(checksumtaken1);
            String URL = PPUConstants.fetchDomainName(_context) + "allpackagelist?apikey=" + PPUConstants.API_KEY_NAME + "&checksum=" + checksum + "&board_id=" + boardId + "&class_id="
                    + classId + "&flag_id=package" + packageFlag + "&crash_course_package=1&user_id=" + user_id+ "&currency=" + COURNCY_TYPE;
            StaticUtilCommon.printLog("BuyPackage", URL);

            // Blocking network call; it is safe here only because doInBackground runs off the main
            // thread.
            response_Package = new HttpConnector(URL.trim()).fetchData(NewPackageActivity.this, "Package based");
            // The old cached row for this user, class and "package" flag is deleted before the new
            // response is inserted, so the cache holds the latest response for that key.
            dbhlpr.deleteRecetBuyPackage(user_id, classId, flag);
            dbhlpr.insertBuyPackage(response_Package, user_id, classId, flag);
            // course_type_id is passed to the parser together with the raw response.
            packageModelList = new PackageModel().getPackageInfo(response_Package, _context, course_type_id);
            // Nothing is returned; onPostExecute reads the packageModelList field instead of its
            // argument.
            return null;
        }

        @Override
        protected void onPostExecute(String updatedId) {
            super.onPostExecute(updatedId);
            try {
                // Only a non-empty result replaces the shared list, so a failed or empty fetch
                // keeps the list from an earlier run.
                if (packageModelList != null && packageModelList.size() > 0) {
                    list_packageContetntdup = packageModelList;
                }
                // Reveals the content sections that IntView hid, and hides the placeholder.
                main_lnr.setVisibility(View.VISIBLE);
                lnr_three.setVisibility(View.VISIBLE);
                mShimmerPackageViewContainer.setVisibility(View.GONE);

                // For push type "10", the screen looks up the notified package by detail id and
                // goes straight to purchase without building the list. Every other case builds the
                // list UI.
                if (!PPUConstants.PUSH_NOTIFICATION_TYPE.equalsIgnoreCase("")) {
                    if (PPUConstants.PUSH_NOTIFICATION_TYPE.equalsIgnoreCase("10")) {

                        if (list_packageContetntdup != null && list_packageContetntdup.size() > 0) {
                            for (int i = 0; i < list_packageContetntdup.size(); i++) {
                                if (PPUConstants.push_notification_package_id != null && !PPUConstants.push_notification_package_id.equalsIgnoreCase("") &&
                                        list_packageContetntdup.get(i).getDetail_id().equalsIgnoreCase(PPUConstants.push_notification_package_id)) {
                                    posForPackagePN = i;
                                }
                            }
                            buyPackageIntent(posForPackagePN, list_packageContetntdup.get(posForPackagePN).getPackage_type_id());
                        }
                    } else {
                        setPackageListAdapter();
                    }
                } else {
                    setPackageListAdapter();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds the views, sets labels and click listeners, and loads the class ids. It also sets
     * _context and dbhlpr, which later code depends on.
     */
    private void IntView() {
        _context = this;
        TextView show_message = findViewById(R.id.show_message);
        dbhlpr = new DbManager(this);

        // For application code 5 combined with user course id 2, the message view is hidden,
        // provided it exists in this layout.
        if (PPUConstants.APPLICATION_CODE == 5 && SharedPrefrences.getUserCourseID(context) == 2) {
            if (null != show_message) {
                show_message.setVisibility(View.GONE);
            }
        }

        // Rack ids are collected in the order the database returns the classes; this order defines
        // the indices used by DownloadTask.
        DbManager dbManager = new DbManager(context);
        List<ClassModel> classesListModel = dbManager.getAllTestDataExceptTOC();
        for (ClassModel classModel : classesListModel) {
            classIds.add(classModel.getRack_id());
        }

        main_rel_layout = (RelativeLayout) findViewById(R.id.main_rel_layout);
        // Push type "10" hides the main layout, because in that case onPostExecute forwards
        // straight to payment instead of showing the list.
        if (!PPUConstants.PUSH_NOTIFICATION_TYPE.equalsIgnoreCase("")) {
            if (PPUConstants.PUSH_NOTIFICATION_TYPE.equalsIgnoreCase("10")) {
                main_rel_layout.setVisibility(View.GONE);
            } else {
                main_rel_layout.setVisibility(View.VISIBLE);
            }
        } else {
            main_rel_layout.setVisibility(View.VISIBLE);
        }

        back_button = findViewById(R.id.back);
        tv_buy_package = findViewById(R.id.tvHeader);
        tv_just = findViewById(R.id.tvSubHeader);
        package_name = findViewById(R.id.package_name);
        sub_name = findViewById(R.id.sub_name);
        tv_highlight = findViewById(R.id.tv_highlight);
        rv_feature_list = findViewById(R.id.rv_feature_list);
        rv_package_list = findViewById(R.id.rv_package_list);
        tv_duration = findViewById(R.id.tv_duration);
        buy_now = findViewById(R.id.buy_now);
        tv_frequently_asked = findViewById(R.id.tv_frequently_asked);

        discounted_price = findViewById(R.id.discounted_price);
        original_price = findViewById(R.id.original_price);
        // The strike-through original price and the savings text start hidden and are changed only
        // by setPriceForPackages.
        original_price.setVisibility(View.GONE);
        tv_you_save = findViewById(R.id.tv_you_save);
        tv_you_save.setVisibility(View.GONE);
        rv_frequently_asked_que = findViewById(R.id.rv_frequently_asked_que);
        fragment_container = (FrameLayout) findViewById(R.id.fragment_container);
        lnr_three = (LinearLayout) findViewById(R.id.lnr_three);
        mShimmerPackageViewContainer = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container_package);
        main_lnr = (LinearLayout) findViewById(R.id.main_lnr);
        rv_virtual_room_list = findViewById(R.id.rv_virtual_room_list);
        tv_jee_virtual_class = findViewById(R.id.tv_jee_virtual_class);
        tv_continue_with_batch = findViewById(R.id.tv_continue_with_batch);
        tv_continue_with_batch.setOnClickListener(this);

        // Kept hidden until the download finishes and onPostExecute shows it.
        lnr_three.setVisibility(View.GONE);

        buy_now.setOnClickListener(this);
        back_button.setOnClickListener(this);
        // Header and section labels come from language constants instead of string resources.
        tv_buy_package.setText(buy_packages);
        tv_just.setText(just_a_step_away2);
        tv_just.setVisibility(View.VISIBLE);

        tv_duration.setText(txt_select_duration);
        tv_frequently_asked.setText(txt_frequently_asked);
        tv_jee_virtual_class.setText(jee_virtual_classes);
        tv_continue_with_batch.setText(txt_continue_with_package);
    }

    /**
     * Promotes a non-empty new board id to USER_BOARD_ID, then reads the board, class, user and
     * class name into fields; a key stored as an empty string leaves the matching field unchanged.
     */
    private void getSharedPrefrencedata() {
        SharedPreferences sp = SharedPrefrences.getPreferences(this);
        String board_id = sp.getString(PPUConstants.USER_NEW_BOARD_ID, "");
        String class_id = sp.getString(PPUConstants.USER_NEW_CLASS_ID, "");
        SharedPreferences.Editor spEditor = SharedPrefrences.setPreferences(context);
        if (board_id != null && !board_id.isEmpty()) {
            spEditor.putString(PPUConstants.USER_BOARD_ID, board_id);
        }
        spEditor.apply();
        spEditor.commit();
        // Read after the write above, so a newly stored board id takes precedence over the older
        // USER_BOARD_ID.
        if (!sp.getString(PPUConstants.USER_BOARD_ID, "").isEmpty()) {
            boardId = sp.getString(PPUConstants.USER_BOARD_ID, "");
        }

        // classId and classIdMain start out equal here; only classId is later reassigned in
        // DownloadTask.
        if (!sp.getString(PPUConstants.USER_CLASS_ID, "").isEmpty()) {
            classId = sp.getString(PPUConstants.USER_CLASS_ID, "");
            classIdMain = sp.getString(PPUConstants.USER_CLASS_ID, "");
        }

        if (!sp.getString(USERID, "").isEmpty()) {
            user_id = sp.getString(USERID, "");
        }

        if (!sp.getString(USER_CLASS_NAME, "").isEmpty()) {
            class_name = sp.getString(USER_CLASS_NAME, "");
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-right transition when the screen closes via back.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void serverNotResponding() {

    }

    @Override
    public void noInternet() {
        // On phones the app bar is hidden while the no-internet state is shown; tablets keep it.
        if (!Device_info.isTablet(NewPackageActivity.this)) {
            findViewById(R.id.appbar_layout).setVisibility(View.GONE);
        }


        tryAgainNoInternet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Retry finishes this activity and restarts it with the same intent, so extras
                // such as VOUCHER_CODE carry over and onCreate runs the download again.
                Intent intentExam = getIntent();
                finish();
                startActivity(intentExam);
            }
        });
    }

    @Override
    public void updatePackageDetail(PackageModel detailModel, int position, String isMonthlyPriceShown) {
        try {
            if (detailModel != null) {
                // Days are matched with contains, so a value holding "365" logs the one-year event
                // and one holding "730" logs the two-year event; other durations log nothing.
                if (detailModel.getDays() != null && detailModel.getDays().contains("365")) {
                    StaticUtilCommon.setFireBaseEvents("twelve_month", "One year pack", getClass().getSimpleName(), "45ddp5");
                } else if (detailModel.getDays() != null && detailModel.getDays().contains("730")) {
                    StaticUtilCommon.setFireBaseEvents("two_years", "Two year pack", getClass().getSimpleName(), "suyicq");
                }
            }
            // "yes" shows the monthly price pair; any other value shows the full price pair. A
            // null model or flag throws here, and the catch only logs it, so the displayed price
            // and selection stay as they were.
            if (isMonthlyPriceShown.equalsIgnoreCase("yes")) {
                setPriceForPackages(detailModel.getMonthly_discounted_price(), detailModel.getMonthly_price(), position);
            } else {
                setPriceForPackages(detailModel.getPrice(), detailModel.getComplete_price(), position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPause() {
        // Stops the placeholder animation whenever the screen leaves the foreground.
        mShimmerPackageViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        // Buys the package at selectedPackagePos, which always holds the package whose price is on
        // screen.
        if (view.getId() == R.id.buy_now) {
            StaticUtilCommon.setFireBaseEvents("proceed_payment", "when user clicks to proceed payment", getClass().getSimpleName(), "9ys9en");
            int position = selectedPackagePos;
            buyPackageIntent(position, list_packageContetntdup.get(selectedPackagePos).getPackage_type_id());
        }
        if (view.getId() == R.id.back) {
            finish();
        }
        if (view.getId() == R.id.tv_continue_with_batch) {
            // Opens the older buy screen on top of this one without finishing it.
            startActivity(new Intent(this,OldBuyPackageActivity.class));
        }

    }

    /**
     * Builds the package list, feature lists, price, FAQ and subject line from
     * list_packageContetntdup. It does nothing when that list is empty.
     */
    private void setPackageListAdapter() {
        try {
            if (list_packageContetntdup != null && list_packageContetntdup.size() > 0) {

                // Adds the list size to takePos. On the first call takePos - 1 is the last index;
                // for example, 3 packages give takePos 3, so package 2 is preselected.
                for (int i = 0; i < list_packageContetntdup.size(); i++) {
                    takePos++;
                }

                rv_package_list.setLayoutManager(new LinearLayoutManager(this,
                        LinearLayoutManager.HORIZONTAL, false));
                // The adapter receives the preselected index and this activity as its
                // ChangePackageDataOnClickDurationPackage callback, which routes duration taps to
                // updatePackageDetail.
                NewPackageListAdapter adapter = new NewPackageListAdapter(context, list_packageContetntdup, takePos - 1, NewPackageActivity.this);
                rv_package_list.setAdapter(adapter);

                if (list_packageContetntdup.get(takePos - 1) != null) {
                    // The feature list is taken from the first package, not from the preselected
                    // one.
                    ArrayList<String> list_features = list_packageContetntdup.get(0).getPack_features();
                    // These fixed lines are appended on every call, not replaced.
                    list_jee_virtualroom.add("Live Classes conducted by NEET experts");
                    list_jee_virtualroom.add("Query Resolution Sessions");
                    list_jee_virtualroom.add("Recorded Sessions");
                    list_jee_virtualroom.add("Homework, Worksheets and Weekly Test Series");
                    list_jee_virtualroom.add("Full and Part Length Mock Tests");
                    list_jee_virtualroom.add("Previous Year Papers");
                    list_jee_virtualroom.add("In-Depth Intelligence Backed Reports and Analytics");

                    rv_feature_list.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));
                    Package_Feature_List_Adapter featureAdapter = new Package_Feature_List_Adapter(context, list_features, 1);
                    rv_feature_list.setAdapter(featureAdapter);

                    rv_virtual_room_list.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));
                    JeeVirtualClassAdapter adapter_jee = new JeeVirtualClassAdapter(context, list_jee_virtualroom, 1);
                    rv_virtual_room_list.setAdapter(adapter_jee);

                    // Same rule as updatePackageDetail: the monthly pair is used when the flag is
                    // "yes", otherwise the full price pair. This call also sets selectedPackagePos
                    // to the preselected index.
                    if (list_packageContetntdup.get(takePos - 1).getIs_monthly_price_shown().equalsIgnoreCase("yes")) {
                        setPriceForPackages(list_packageContetntdup.get(takePos - 1).getMonthly_discounted_price(), list_packageContetntdup.get(takePos - 1).getMonthly_price(), takePos - 1);
                    } else {
                        setPriceForPackages(list_packageContetntdup.get(takePos - 1).getPrice(), list_packageContetntdup.get(takePos - 1).getComplete_price(), takePos - 1);
                    }
                }

                rv_frequently_asked_que.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                // The FAQ and subject line both come from the preselected package.
                FrequentlyAskedAdapter adaptervc = new FrequentlyAskedAdapter(context, list_packageContetntdup.get(takePos - 1).getFaq_data());
                rv_frequently_asked_que.setAdapter(adaptervc);
                String subjectsText = txt_subjects + " <b>" + list_packageContetntdup.get(takePos - 1).getSubjects_name() + "</b>";
                // Html.fromHtml renders the subject names in bold after the label.
                sub_name.setText(Html.fromHtml(subjectsText));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "discount" is the discounted (payable) price, "original" the full price. An original of "0"
     * means no markdown: discount is shown as the price and the strike-through and savings labels
     * stay hidden.
     */
    private void setPriceForPackages(String discount, String original, int position) {
        try {
            // Only the exact string "0" counts as no markdown; any other original goes to the
            // savings branch.
            if (original.equalsIgnoreCase("0")) {
                discounted_price.setText("Rs. " + discount);
                original_price.setVisibility(View.GONE);
                tv_you_save.setVisibility(View.GONE);
                package_name.setText(list_packageContetntdup.get(position).getDetail_name());
                // Both branches set selectedPackagePos, so the price on screen and the package
                // bought with buy_now stay the same.
                selectedPackagePos = position;
            } else {
                // Example: original "1000" and discount "800" show Rs. 1000 struck through, Rs.
                // 800 as the price, and a savings of Rs. 200.
                String difference = differencesOfPackagePrices(original, discount);

                original_price.setText("Rs. " + original);
                discounted_price.setText("Rs. " + discount);
                // The OR keeps the view's existing paint flags and adds strike-through.
                original_price.setPaintFlags(original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tv_you_save.setText(txt_save + " Rs. " + difference);
                package_name.setText(list_packageContetntdup.get(position).getDetail_name());
                selectedPackagePos = position;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns original minus discount as a decimal string, computed in int. For example, "1000"
     * and "800" give "200"; a discount above the original gives a negative number.
     */
    private String differencesOfPackagePrices(String original, String discount) {
        String difference = String.valueOf(Integer.parseInt(original) - Integer.parseInt(discount));
        return difference;
    }

    /**
     * Purchase is allowed only when is_purchased equals "no" (case-insensitive); any other value
     * shows the already-purchased popup. Both purchase branches store the package in Singleton and
     * start PackagePaymentDetailActivity with the model and voucher code. They differ only in
     * their analytics events and in the is_crash flag, which is false here and true for types 1 to
     * 4.
     */
    private void buyPackageIntent(int position, String packageTypeId) {

        if (list_packageContetntdup.get(position).getIs_purchased().equalsIgnoreCase("no")) {
            // package types 1 to 4 are crash courses
            if (!list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("1")
                    && !list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("2")
                    && !list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("3")
                    && !list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("4")) {
                // Analytics event for adding the package to the cart.
                StaticUtilCommon.setFireBaseEvents("add_to_cart", "when user clicks on proceed button", context.getClass().getSimpleName(), "1zzqd2");

                StaticUtilCommon.printLog("validty ", list_packageContetntdup.get(position).getDetail_name());
                if (!list_packageContetntdup.get(position).getDetail_name().isEmpty()) {
                    // "Half Yearly" is tested before "Yearly" because "Half Yearly" also contains
                    // "Yearly"; in the opposite order, half-yearly packages would be logged as
                    // yearly. A name that matches none of these logs nothing extra.
                    if (list_packageContetntdup.get(position).getDetail_name().contains("Monthly")) {
                        StaticUtilCommon.setFireBaseEvents("monthly_subscription",
                                "When user clicks on Monthly package", context.getClass().getSimpleName(), "");
                    } else if (list_packageContetntdup.get(position).getDetail_name().contains("Quarterly")) {
                        StaticUtilCommon.setFireBaseEvents("quarterly_subscription",
                                "When user clicks on Quarterly Subscription package", context.getClass().getSimpleName(), "");
                    } else if (list_packageContetntdup.get(position).getDetail_name().contains("Half Yearly")) {
                        StaticUtilCommon.setFireBaseEvents("half_yearly_yubscription",
                                "When user clicks on Half Yearly Subscription package", context.getClass().getSimpleName(), "");
                    } else if (list_packageContetntdup.get(position).getDetail_name().contains("Yearly")) {
                        StaticUtilCommon.setFireBaseEvents("yearly_subscription",
                                "When user clicks on Yearly Subscription package", context.getClass().getSimpleName(), "");
                    }
                }

                // Copies the selected package's details into the shared Singleton before the
                // payment activity starts.
                Singleton.getInstance().package_id = list_packageContetntdup.get(position).getDetail_id();
                Singleton.getInstance().package_type = list_packageContetntdup.get(position).getPackage_type();
                Singleton.getInstance().categoryId = list_packageContetntdup.get(position).getCategoryId();
                Singleton.getInstance().packageDetails = list_packageContetntdup.get(position).getPackageDetails();
                Singleton.getInstance().packageUniqeDetails = list_packageContetntdup.get(position).getPackageUniquFeature();
                Singleton.getInstance().package_valid_till = list_packageContetntdup.get(position).getValid_till();
                Singleton.getInstance().package_days = list_packageContetntdup.get(position).getDays();
                Singleton.getInstance().package_name = list_packageContetntdup.get(position).getDetail_name();
                Singleton.getInstance().package_subject_id = list_packageContetntdup.get(position).getUnique_package_id();
                // Both branches assign getPrice() to package_price and package_amount, so is_iball
                // does not change the stored values.
                if (list_packageContetntdup.get(position).getIs_iball().equalsIgnoreCase("yes")) {
                    Singleton.getInstance().package_price = list_packageContetntdup.get(position).getPrice();
                    Singleton.getInstance().package_amount = list_packageContetntdup.get(position).getPrice();
                } else {
                    Singleton.getInstance().package_amount = list_packageContetntdup.get(position).getPrice();
                    Singleton.getInstance().package_price = list_packageContetntdup.get(position).getPrice();
                }
                Singleton.getInstance().package_image = list_packageContetntdup.get(position).getDetail_image();
                Singleton.getInstance().payment_mode = list_packageContetntdup.get(position).getPayment_mode();

                Intent intent = new Intent(context, PackagePaymentDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_crash", false);
                bundle.putString("VOUCHER_CODE", voucherCode);
                // The full model travels as the PACK_DETAIL extra, next to the is_crash and
                // VOUCHER_CODE extras added from the bundle.
                intent.putExtra("PACK_DETAIL", list_packageContetntdup.get(position));
                intent.putExtras(bundle);
                context.startActivity(intent);
                // For push type "10" this activity finishes, so it is not left on the back stack
                // behind the payment screen.
                if (PPUConstants.PUSH_NOTIFICATION_TYPE.equalsIgnoreCase("10")) {
                    finish();
                }
            } else {
                // Crash-course analytics are chosen by type and then by substrings of the package
                // name; a name that matches no branch logs no event.
                if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("1")) {
                    StaticUtilCommon.setFireBaseEvents("jee_main_crash_course", "When user clicks on JEE Main Crash Course package", context.getClass().getSimpleName(), "");
                } else if(list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("2")) {
                    if(list_packageContetntdup.get(position).getDetail_name().contains("Weekdays")) {
                        // "11" is tested before "12" within each schedule, so a name containing
                        // both logs the 11th syllabus event.
                        if(list_packageContetntdup.get(position).getDetail_name().contains("11")) {
                            StaticUtilCommon.setFireBaseEvents("one_year_engineering_Program_Weekdays_11th_syllabus", "When user clicks on One Year Engineering Program-Weekdays-11th Syllabus package", context.getClass().getSimpleName(), "");
                        } else if(list_packageContetntdup.get(position).getDetail_name().contains("12")) {
                            StaticUtilCommon.setFireBaseEvents("one_year_engineering_Program_Weekdays_12th_syllabus", "When user clicks on One Year Engineering Program-Weekdays-12th Syllabus package", context.getClass().getSimpleName(), "");
                        }
                    } else if(list_packageContetntdup.get(position).getDetail_name().contains("Weekends")) {
                        if(list_packageContetntdup.get(position).getDetail_name().contains("11")) {
                            StaticUtilCommon.setFireBaseEvents("one_year_engineering_program_weekends_11th_syllabus", "When user clicks on One Year Engineering Program-Weekends-11th Syllabus package", context.getClass().getSimpleName(), "");
                        } else if(list_packageContetntdup.get(position).getDetail_name().contains("12")) {
                            StaticUtilCommon.setFireBaseEvents("one_year_engineering_program_weekends_12th_syllabus", "When user clicks on One Year Engineering Program-Weekends-12th Syllabus package", context.getClass().getSimpleName(), "");
                        }
                    } else if(list_packageContetntdup.get(position).getDetail_name().contains("Repeater")) {
                        StaticUtilCommon.setFireBaseEvents("repeater_engineering_weekdays_11th_&_12_syllabus", "When user clicks on JEE Main Crash Course +JEE Full Access package", context.getClass().getSimpleName(), "");
                    }
                } else if(list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("3")) {
                    if(list_packageContetntdup.get(position).getDetail_name().contains("Main")) {
                        StaticUtilCommon.setFireBaseEvents("jee_main_crash_course_jee_full_Access", "When user clicks on JEE Main Crash Course +JEE Full Access package", context.getClass().getSimpleName(), "");
                    } else if(list_packageContetntdup.get(position).getDetail_name().contains("Advanced")) {
                        StaticUtilCommon.setFireBaseEvents("jee_advanced_crash_course_jee_full_Access", "When user clicks on JEE Advanced Crash Course +JEE Full Access package", context.getClass().getSimpleName(), "");
                    }
                } else if(list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("4")) {
                    StaticUtilCommon.setFireBaseEvents("jee_advanced_crash_course", "When user clicks on JEE Advanced Crash Course package", context.getClass().getSimpleName(), "");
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

                Intent intent = new Intent(context, PackagePaymentDetailActivity.class);
                Bundle bundle = new Bundle();
                // Marks the payment flow as a crash-course purchase, unlike the false value used
                // for other package types.
                bundle.putBoolean("is_crash", true);
                bundle.putString("VOUCHER_CODE", voucherCode);
                intent.putExtra("PACK_DETAIL", list_packageContetntdup.get(position));
                intent.putExtras(bundle);
                context.startActivity(intent);
                if (PPUConstants.PUSH_NOTIFICATION_TYPE.equalsIgnoreCase("10")) {
                    finish();
                }
            }
        } else {
            // Shown when is_purchased is anything other than "no".
            Custom_Toast.sucess_pop_up(context, already_purchased_package, 2, 0);
        }
    }


    @TargetApi(21)
    public static void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
        }
    }


}
