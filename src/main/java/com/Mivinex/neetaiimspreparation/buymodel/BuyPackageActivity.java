/*
 * Fetches the packages a user can buy for their saved class, groups them into tabs by package type
 * and opens the payment screen for the package the user picks. onCreate reads the saved board,
 * class and user ids and the local class list, then starts DownloadTask when a connection is
 * available. DownloadTask signs and sends the request, caches the JSON in the database and parses
 * it into PackageModel objects; its onPostExecute calls fetchValidityData. callPackageList splits
 * the packages into four type groups and creates one tab per group present, and a pager (phones)
 * or RecyclerView (tablets) shows the selected group. Both adapters, the tab listener and
 * buyPackageIntent share list_packageContetntdup: selecting a tab refills it and builds a fresh
 * adapter, and Buy Now reads from it by position and copies the chosen package into Singleton
 * before starting PackagePaymentDetailActivity.
 */
package com.Mivinex.neetaiimspreparation.buymodel;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.Mivinex.neetaiimspreparation.Interface.NoInternetInterface;
import com.Mivinex.neetaiimspreparation.Interface.ServerNotRespondingInterface;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.adapters.Package_Feature_List_Adapter;
import com.Mivinex.neetaiimspreparation.buymodel.models.PackageModel;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.models.ClassModel;
import com.Mivinex.neetaiimspreparation.mypackages.MyPackagesActivity;
import com.Mivinex.neetaiimspreparation.pager.KKViewPager;
import com.Mivinex.neetaiimspreparation.tasks.UserLogStatusAsyncTask;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * In this screen user can see the plan details for NEET user plan.
 */

public class BuyPackageActivity extends AppCompatActivity implements NoInternetInterface, ServerNotRespondingInterface {
    /**
     * Both fields refer to this activity. _context is only assigned in IntView, so anything that
     * uses it, such as the connection check in onCreate and DownloadTask, has to run after
     * IntView.
     */
    private Context context = this, _context;
    /**
     * Created in IntView. DownloadTask uses it to replace the cached package JSON for the current
     * user and class.
     */
    private DbManager dbhlpr;
    private KKViewPager mPager;
    private MyViewPagerAdapter myViewPagerAdapter;
    private TabLayout tabLayout_new;
    private String boardId = "0";  // stores old board id
    private String classId = "0";  // stores old class id
    /**
     * Keeps the saved class id unchanged because DownloadTask may overwrite classId. onCreate
     * looks this value up in classIds to choose the starting index.
     */
    private String classIdMain = "0"; // stores old class id
    private String user_id = ""; // stores user id
    public String class_name = ""; // stores class name
    /**
     * Written by DownloadTask on its background thread. onPostExecute hands this same list object
     * to list_packageContetntdup; it is not copied.
     */
    private ArrayList<PackageModel> packageModelList = new ArrayList<>(); // stores package List object
    /**
     * Holds the packages currently on screen. Both adapters read it by position, and
     * buyPackageIntent reads the same position when Buy Now is tapped. It starts empty, takes the
     * downloaded list, and is then refilled with one tab group at a time.
     */
    private ArrayList<PackageModel> list_packageContetntdup = new ArrayList<>(); // stores package List object Duplicate
    private String course_type_id = ""; // stores user course type id
    /**
     * Rack ids from the local test data, kept in database order. An index into this list is the
     * position that DownloadTask uses to pick the class id it requests.
     */
    private ArrayList<String> classIds = new ArrayList<>(); // stores Class Id
    /**
     * Package type ids found in the download. callPackageList removes duplicates and sorts them,
     * and tabNameArray then holds their display names in the same order.
     */
    private List<String> tabIdArray = new ArrayList<>(); // stores tab id
    private List<String> tabNameArray = new ArrayList<>(); // stores tab name
    private Button tryAgainNoInternet; // restarts the screen on button click
    String currency_type = ""; // stores the currency symbol shown before prices
    /**
     * Taken from the launching intent. getStringExtra returns null when the extra is absent, and
     * the value is passed on unchanged to the payment screen.
     */
    private String voucherCode; // stores voucher Code get from intent
    public RecyclerView recycle_tab_buuy; // object of the recyclerView
    RecyclerView recyclerView1; // object of the recyclerView
    /**
     * Each of these four groups is recreated on every callPackageList call. Each group holds the
     * packages whose type is "1", "2", "3" or "4" respectively.
     */
    ArrayList<PackageModel> monthly_list_packageContetntdup = new ArrayList<>(); // array  of the monthly package
    ArrayList<PackageModel> quart_list_packageContetntdup = new ArrayList<>(); // array of the quaterly package
    ArrayList<PackageModel> half_list_packageContetntdup = new ArrayList<>();  // array of the half yearly package
    ArrayList<PackageModel> year_list_packageContetntdup = new ArrayList<>(); // array of the yearly package
    /**
     * A LinkedHashMap keeps insertion order. Its first entry therefore belongs to the first tab,
     * and callPackageList shows that group by default.
     */
    Map<String, ArrayList<PackageModel>> map1 = new LinkedHashMap<String, ArrayList<PackageModel>>(); // tab name to its packages

    /**
     * Initialize the variables @{@link BuyPackageActivity}
     * see  @{@link PreventScreenCapture}  -  used to prevent screen capture
     * see  @{@link TabLayout}  -  used to set tab layout
     * see  @{@link RecyclerView}  -  used to load data in form of list or grid list
     * see  @{@link LinearLayoutManager}  -  used to set views horizontally or vertically
     * see  @{@link SharedPrefrences}  -  get  data from preferences
     * see  @{@link DbManager#getAllTestDataExceptTOC()}  -  used to get all data from except table of contents
     *
     * @param savedInstanceState the object of Bundle@{Bundle}
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        // Stores the loader colour in the shared Singleton before any loader is shown by
        // DownloadTask.
        Singleton.getInstance().loading_color_ = Color.parseColor("#3F51B5");
        setContentView(R.layout.buy__package_activity);
        // Every price the adapters render gets this prefix, so a price of "499" is shown as "₹
        // 499". The currency code sent to the server is chosen separately in DownloadTask.
        currency_type = "₹ ";
        tryAgainNoInternet = findViewById(R.id.tryAgain_button);
        // Logs an analytics event each time this screen is created.
        StaticUtilCommon.setFireBaseEvents("buy_package", "User has landed on buy package screen", getClass().getSimpleName(), "tzm47u");
        final BuyPackageActivity buyPackageActivity = BuyPackageActivity.this;
        findViewById(R.id.back_img_btn).setOnClickListener(view -> buyPackageActivity.finish());
        voucherCode = getIntent().getStringExtra("VOUCHER_CODE");
        // IntView has to run before the connection check below. It sets _context and fills
        // classIds, and both are needed there.
        IntView();
        getSharedPrefrencedata();
        // course_type_id stays empty when the preferences object is null or the key is missing. It
        // is later passed into the package parser.
        SharedPreferences editor = SharedPrefrences.getPreferences(this);
        if (editor != null) {
            course_type_id = editor.getString(PPUConstants.USER_CATEGORY_ID_BANK_PO, "");
        }
        // When there is no connection, no download starts, so no tabs or packages are built on
        // this screen.
        if (CheckConnection.checkingMyNetworkConncetion(_context)) {
            int position = 0;
            // Starts from the saved class's index in the local list. For example, with classIds
            // ["5","7","9"] and classIdMain "7" the position is 1; a class id that is not in the
            // list falls back to index 0.
            if (classIds.contains(classIdMain)) {
                position = classIds.indexOf(classIdMain);
            } else {
                position = 0; // for show jee board and class on buy package screen
            }
            DownloadTask downloadTask = new DownloadTask(position);
            downloadTask.execute();
            // Records a "checked_price_page" status event along with the package download.
            new UserLogStatusAsyncTask(BuyPackageActivity.this, "checked_price_page", 1, "", "", "").execute();
        }
    }

    /**
     * This is the method for initializing views
     */
    private void IntView() {
        _context = this;
        TextView showMessage = findViewById(R.id.show_message);
        dbhlpr = new DbManager(this);
        // Hides the message for one specific application code and course id combination only, and
        // only when the view exists in the layout.
        if (PPUConstants.APPLICATION_CODE == 5 && SharedPrefrences.getUserCourseID(context) == 2 && showMessage != null) {
            showMessage.setVisibility(View.GONE);
        }

        DbManager dbInstance = new DbManager(context);

        // Each rack id returned by the database is appended in order, so duplicates from the query
        // stay in the list.
        for (ClassModel model : dbInstance.getAllTestDataExceptTOC()) {
            classIds.add(model.getRack_id());
        }

        mPager = findViewById(R.id.kk_pager);
        TabLayout tabDots = findViewById(R.id.tabDots);
        tabLayout_new = findViewById(R.id.tabLayout);
        tabLayout_new.setTabGravity(TabLayout.GRAVITY_FILL);
        recycle_tab_buuy = findViewById(R.id.tab_buuy);
        // Only one of the two containers is shown: tablets get a horizontal RecyclerView and
        // phones get the view pager. fetchValidityData makes the same tablet check when it picks
        // an adapter.
        if (Device_info.isTablet(this)) {
            recycle_tab_buuy.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            mPager.setVisibility(View.GONE);
            recycle_tab_buuy.setVisibility(View.VISIBLE);
        } else {
            mPager.setVisibility(View.VISIBLE);
            recycle_tab_buuy.setVisibility(View.GONE);
        }

        // Opens the user's purchased packages with a slide animation; this screen stays on the
        // back stack.
        Button myPackage = findViewById(R.id.my_package_btn);
        myPackage.setText(LanguageConstants.my_package);
        myPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BuyPackageActivity.this, MyPackagesActivity.class);
                startActivity(intent);
                BuyPackageActivity.this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
    }

    /**
     * Used to fetch data from Shared Preferences
     */
    private void getSharedPrefrencedata() {
        SharedPreferences editor = SharedPrefrences.getPreferences(this);
        // Each field is overwritten only when the stored value is non-empty. Otherwise it keeps
        // its default of "0" or "", and "0" for both board and class makes DownloadTask use fixed
        // defaults.
        if (!editor.getString(PPUConstants.USER_OLD_BOARD_ID, "").isEmpty()) {
            boardId = editor.getString(PPUConstants.USER_OLD_BOARD_ID, "");
        }
        if (!editor.getString(PPUConstants.USER_OLD_CLASS_ID, "").isEmpty()) {
            // classId and classIdMain both take the saved class. Only classId may later be
            // replaced by DownloadTask.
            classId = editor.getString(PPUConstants.USER_OLD_CLASS_ID, "");
            classIdMain = editor.getString(PPUConstants.USER_OLD_CLASS_ID, "");
        }
        if (!editor.getString(PPUConstants.USERID, "").isEmpty()) {
            user_id = editor.getString(PPUConstants.USERID, "");
        }
        if (!editor.getString(PPUConstants.USER_CLASS_NAME, "").isEmpty()) {
            class_name = editor.getString(PPUConstants.USER_CLASS_NAME, "");
        }
    }

    /**
     * To finish the current Activity and switch to  Previous Screen
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sets the exit animation after the default back handling finishes the activity.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Used to show no internet alert
     */
    @Override
    public void noInternet() {
        // On phones only, the app bar is hidden.
        if (!Device_info.isTablet(this)) //Not Tab
            findViewById(R.id.appbar_layout).setVisibility(View.GONE);
        // Try Again finishes this activity and starts the same intent again, so extras such as
        // VOUCHER_CODE carry over to the new instance.
        tryAgainNoInternet.setOnClickListener(view -> {
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        });
    }

    /**
     * Used to set the data for tab and checkDevice is Tablet or Non-Tablet
     * 1)Tablet - recyclerView
     * 2) NOn Tablet - ViewPages
     */
    private void fetchValidityData() {
        // Both branches first call callPackageList, which builds the tabs and map1 and loads the
        // first group into the shared list. Only then do they attach the tab listener and an
        // adapter that reads that list.
        if (Device_info.isTablet(context)) {
            callPackageList();
            tabLayout_new.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    try {
                        // Looks up the selected tab's group in map1 by the tab's text, which
                        // callPackageList set to the same name it used as the map key.
                        if (tab.getText() != null && tab.getText() != "") {
                            if (map1.get(tab.getText()) != null) {
                                // Refills the shared list in place with the selected group, then
                                // creates a new adapter so the RecyclerView binds against the new
                                // contents.
                                list_packageContetntdup.clear();
                                list_packageContetntdup.addAll(map1.get(tab.getText()));
                                Mypager_Tab myViewPagerAdapter = new Mypager_Tab();
                                recycle_tab_buuy.setAdapter(myViewPagerAdapter);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // The first adapter shows the default group that callPackageList already put in the
            // shared list.
            Mypager_Tab myViewPagerAdapter = new Mypager_Tab();
            recycle_tab_buuy.setAdapter(myViewPagerAdapter);
        } else {
            callPackageList();
            tabLayout_new.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    try {
                        if (tab.getText() != null && tab.getText() != "") {
                            // Same refill as the tablet branch, but a new pager adapter is created
                            // and the fade settings are applied again to it.
                            if (map1.get(tab.getText()) != null) {
                                list_packageContetntdup.clear();
                                list_packageContetntdup.addAll(map1.get(tab.getText()));
                                myViewPagerAdapter = new MyViewPagerAdapter();
                                mPager.setAdapter(myViewPagerAdapter);
                                mPager.setAnimationEnabled(true);
                                mPager.setFadeEnabled(true);
                                mPager.setFadeFactor(0.6f);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // Non-TABLET
            myViewPagerAdapter = new MyViewPagerAdapter();
            // The initial pager adapter shows the first tab's group. The fade factor of 0.6 is
            // passed to the custom pager.
            mPager.setAdapter(myViewPagerAdapter);
            mPager.setAnimationEnabled(true);
            mPager.setFadeEnabled(true);
            mPager.setFadeFactor(0.6f);
        }

    }

    /**
     * Used to group the packages by validity type and create one tab per type
     */
    private void callPackageList() {
        // The tab data and groups are rebuilt from scratch on each call, so earlier results do not
        // pile up in these lists.
        tabIdArray = new ArrayList<>();

        tabNameArray = new ArrayList<>();
        monthly_list_packageContetntdup = new ArrayList<>();
        quart_list_packageContetntdup = new ArrayList<>();
        half_list_packageContetntdup = new ArrayList<>();
        year_list_packageContetntdup = new ArrayList<>();
        if (list_packageContetntdup != null) {

            // Collects the type of every downloaded package, duplicates included. Duplicates are
            // removed further down.
            for (int chec = 0; chec < list_packageContetntdup.size(); chec++) {
                tabIdArray.add(list_packageContetntdup.get(chec).getPackage_type());
            }

        }

        // Puts each package into the group for its type. A package whose type is not "1" to "4"
        // goes into no group and so appears under no tab.
        for (int i = 0; i < list_packageContetntdup.size(); i++) {
            if (list_packageContetntdup.get(i).getPackage_type().equalsIgnoreCase("1")) {

                monthly_list_packageContetntdup.add(list_packageContetntdup.get(i));
            } else if (list_packageContetntdup.get(i).getPackage_type().equalsIgnoreCase("2")) {
                quart_list_packageContetntdup.add(list_packageContetntdup.get(i));
            } else if (list_packageContetntdup.get(i).getPackage_type().equalsIgnoreCase("3")) {
                half_list_packageContetntdup.add(list_packageContetntdup.get(i));
            } else if (list_packageContetntdup.get(i).getPackage_type().equalsIgnoreCase("4")) {
                year_list_packageContetntdup.add(list_packageContetntdup.get(i));
            }
        }
        // Removes duplicates and sorts. For example, types ["2","1","2","4"] become ["1","2","4"],
        // giving the names monthly, quart and year in that order. Sorting is by string, which
        // matches numeric order for these single-digit ids.
        Set<String> uniqueRemoved = new HashSet<String>(tabIdArray);
        tabIdArray.clear();
        tabIdArray.addAll(uniqueRemoved);
        Collections.sort(tabIdArray);


        tabNameArray.clear();
        if (tabIdArray != null) {
            for (int j = 0; j < tabIdArray.size(); j++) {
                // Maps each type id to its display name. An id outside "1" to "4" gets no name and
                // therefore no tab.
                if (tabIdArray.get(j).equalsIgnoreCase("1")) {
                    tabNameArray.add(LanguageConstants.monthly);
                } else if (tabIdArray.get(j).equalsIgnoreCase("2")) {
                    tabNameArray.add(LanguageConstants.quart);
                } else if (tabIdArray.get(j).equalsIgnoreCase("3")) {
                    tabNameArray.add(LanguageConstants.half_year);
                } else if (tabIdArray.get(j).equalsIgnoreCase("4")) {

                    tabNameArray.add(LanguageConstants.year);
                }


            }


        }

        // A fresh map is built on every call, keyed by the tab display names.
        map1 = new LinkedHashMap<>();

        if (tabNameArray != null && tabNameArray.size() > 0) {
            for (int i = 0; i < tabNameArray.size(); i++) {

                // For each name, this adds a tab and maps the name to its group. The groups were
                // created above and are never null here, so every name gets both a tab and a map
                // entry.
                if (tabNameArray.get(i).equalsIgnoreCase(LanguageConstants.monthly)) {

                    if (monthly_list_packageContetntdup != null) {
                        tabLayout_new.addTab(tabLayout_new.newTab().setText(tabNameArray.get(i)));
                        map1.put(tabNameArray.get(i), monthly_list_packageContetntdup);
                    }

                } else if (tabNameArray.get(i).equalsIgnoreCase(LanguageConstants.quart)) {
                    if (quart_list_packageContetntdup != null) {
                        tabLayout_new.addTab(tabLayout_new.newTab().setText(tabNameArray.get(i)));
                        map1.put(tabNameArray.get(i), quart_list_packageContetntdup);
                    }

                } else if (tabNameArray.get(i).equalsIgnoreCase(LanguageConstants.half_year)) {

                    if (half_list_packageContetntdup != null) {
                        tabLayout_new.addTab(tabLayout_new.newTab().setText(tabNameArray.get(i)));
                        map1.put(tabNameArray.get(i), half_list_packageContetntdup);
                    }

                } else if (tabNameArray.get(i).equalsIgnoreCase(LanguageConstants.year)) {
                    if (year_list_packageContetntdup != null) {
                        tabLayout_new.addTab(tabLayout_new.newTab().setText(tabNameArray.get(i)));
                        map1.put(tabNameArray.get(i), year_list_packageContetntdup);
                    }

                }


            }

        }
        // Getting the first array as default
        try {
            if (map1 != null) {
                // The first map entry is the group with the lowest type id. The shared list is
                // replaced with that group, so the screen opens on the first tab's packages. An
                // empty map, for example when the download gave no packages, shows a "no data"
                // toast instead.
                if(map1.entrySet().iterator().hasNext()) {
                    list_packageContetntdup.clear();
                    ArrayList<PackageModel> firstPackageGroup = map1.entrySet().iterator().next().getValue();
                    list_packageContetntdup.addAll(firstPackageGroup);
                }
                else{
                    Toast.makeText(context, LanguageConstants.no_data_found, Toast.LENGTH_LONG).show();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Used to open the payment details for the selected package
     *
     * @param position      position of the package in the list
     * @param view          clicked view
     * @param packageTypeId package type id of the array
     */

    private void buyPackageIntent(int position, View view, String packageTypeId) {
        // Only packages whose purchase flag is "no" (case-insensitive) continue to checkout. Any
        // other value shows the already-purchased popup.
        if (list_packageContetntdup.get(position).getIs_purchased().equalsIgnoreCase("no")) {
            // Types "1" to "4" open checkout with is_crash true. Any other type takes the second
            // branch, which opens checkout with is_crash false and uses name-based analytics.
            if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("1") || list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("2") || list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("3") || list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("4")) {
                if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("1")) {
                    StaticUtilCommon.setFireBaseEvents("jee_main_crash_course", "When user clicks on JEE Main Crash Course package", context.getClass().getSimpleName(), "");
                } else if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("2")) {
                    // The analytics event depends on the type and on substrings of the package
                    // name. For example, type "2" with a name containing "Weekdays" and "11" logs
                    // the weekdays 11th-syllabus event. When no substring matches, no event is
                    // logged.
                    if (list_packageContetntdup.get(position).getDetail_name().contains("Weekdays")) {
                        if (list_packageContetntdup.get(position).getDetail_name().contains("11")) {
                            StaticUtilCommon.setFireBaseEvents("one_year_engineering_Program_Weekdays_11th_syllabus", "When user clicks on One Year Engineering Program-Weekdays-11th Syllabus package", context.getClass().getSimpleName(), "");
                        } else if (list_packageContetntdup.get(position).getDetail_name().contains("12")) {
                            StaticUtilCommon.setFireBaseEvents("one_year_engineering_Program_Weekdays_12th_syllabus", "When user clicks on One Year Engineering Program-Weekdays-12th Syllabus package", context.getClass().getSimpleName(), "");
                        }

                    } else if (list_packageContetntdup.get(position).getDetail_name().contains("Weekends")) {
                        if (list_packageContetntdup.get(position).getDetail_name().contains("11")) {
                            StaticUtilCommon.setFireBaseEvents("one_year_engineering_program_weekends_11th_syllabus", "When user clicks on One Year Engineering Program-Weekends-11th Syllabus package", context.getClass().getSimpleName(), "");
                        } else if (list_packageContetntdup.get(position).getDetail_name().contains("12")) {
                            StaticUtilCommon.setFireBaseEvents("one_year_engineering_program_weekends_12th_syllabus", "When user clicks on One Year Engineering Program-Weekends-12th Syllabus package", context.getClass().getSimpleName(), "");
                        }

                    } else if (list_packageContetntdup.get(position).getDetail_name().contains("Repeater")) {
                        StaticUtilCommon.setFireBaseEvents("repeater_engineering_weekdays_11th_&_12_syllabus", "When user clicks on JEE Main Crash Course +JEE Full Access package", context.getClass().getSimpleName(), "");
                    }

                } else if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("3")) {
                    if (list_packageContetntdup.get(position).getDetail_name().contains("Main")) {
                        StaticUtilCommon.setFireBaseEvents("jee_main_crash_course_jee_full_Access", "When user clicks on JEE Main Crash Course +JEE Full Access package", context.getClass().getSimpleName(), "");
                    } else if (list_packageContetntdup.get(position).getDetail_name().contains("Advanced")) {
                        StaticUtilCommon.setFireBaseEvents("jee_advanced_crash_course_jee_full_Access", "When user clicks on JEE Advanced Crash Course +JEE Full Access package", context.getClass().getSimpleName(), "");
                    }
                } else if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("4")) {
                    StaticUtilCommon.setFireBaseEvents("jee_advanced_crash_course", "When user clicks on JEE Advanced Crash Course package", context.getClass().getSimpleName(), "");
                }
                // Copies the chosen package's fields into the shared Singleton so the payment
                // screen can read them; both branches copy the same fields.
                Singleton.getInstance().package_id = list_packageContetntdup.get(position).getDetail_id();
                Singleton.getInstance().package_type = list_packageContetntdup.get(position).getPackage_type();
                Singleton.getInstance().categoryId = list_packageContetntdup.get(position).getCategoryId();
                Singleton.getInstance().packageDetails = list_packageContetntdup.get(position).getPackageDetails();
                Singleton.getInstance().packageUniqeDetails = list_packageContetntdup.get(position).getPackageUniquFeature();
                Singleton.getInstance().package_valid_till = list_packageContetntdup.get(position).getValid_till();
                Singleton.getInstance().package_days = list_packageContetntdup.get(position).getDays();
                Singleton.getInstance().package_name = list_packageContetntdup.get(position).getDetail_name();
                Singleton.getInstance().package_subject_id = list_packageContetntdup.get(position).getUnique_package_id();
                // Both arms set package_price and package_amount to the same getPrice() value.
                if (list_packageContetntdup.get(position).getIs_iball().equalsIgnoreCase("yes")) {
                    Singleton.getInstance().package_price = list_packageContetntdup.get(position).getPrice();
                    Singleton.getInstance().package_amount = list_packageContetntdup.get(position).getPrice();
                } else {
                    Singleton.getInstance().package_amount = list_packageContetntdup.get(position).getPrice();
                    Singleton.getInstance().package_price = list_packageContetntdup.get(position).getPrice();
                }
                Singleton.getInstance().package_image = list_packageContetntdup.get(position).getDetail_image();
                Singleton.getInstance().payment_mode = list_packageContetntdup.get(position).getPayment_mode();
                // The intent carries the PackageModel under PACK_DETAIL. The bundle merged in with
                // putExtras adds the is_crash flag and the voucher code, which may be null.
                Intent intent = new Intent(context, PackagePaymentDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_crash", true);
                bundle.putString("VOUCHER_CODE", voucherCode);
                intent.putExtra("PACK_DETAIL", list_packageContetntdup.get(position));
                intent.putExtras(bundle);
                context.startActivity(intent);
            } else {
                // Logs the add-to-cart event before the name-based subscription event below.
                StaticUtilCommon.setFireBaseEvents("add_to_cart", "when user clicks on proceed button", context.getClass().getSimpleName(), "1zzqd2");
                StaticUtilCommon.printLog("validty ", list_packageContetntdup.get(position).getDetail_name());
                if (!list_packageContetntdup.get(position).getDetail_name().isEmpty()) {
                    // The order of these checks matters. "Half Yearly" is tested before "Yearly"
                    // because a half-yearly name also contains "Yearly" and would otherwise log
                    // the yearly event.
                    if (list_packageContetntdup.get(position).getDetail_name().contains("Monthly")) {
                        StaticUtilCommon.setFireBaseEvents("monthly_subscription", "When user clicks on Monthly package", context.getClass().getSimpleName(), "");
                    } else if (list_packageContetntdup.get(position).getDetail_name().contains("Quarterly")) {
                        StaticUtilCommon.setFireBaseEvents("quarterly_subscription", "When user clicks on Quarterly Subscription package", context.getClass().getSimpleName(), "");
                    } else if (list_packageContetntdup.get(position).getDetail_name().contains("Half Yearly")) {
                        StaticUtilCommon.setFireBaseEvents("half_yearly_yubscription", "When user clicks on Half Yearly Subscription package", context.getClass().getSimpleName(), "");
                    } else if (list_packageContetntdup.get(position).getDetail_name().contains("Yearly")) {
                        StaticUtilCommon.setFireBaseEvents("yearly_subscription", "When user clicks on Yearly Subscription package", context.getClass().getSimpleName(), "");
                    }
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
                bundle.putBoolean("is_crash", false);
                bundle.putString("VOUCHER_CODE", voucherCode);
                intent.putExtra("PACK_DETAIL", list_packageContetntdup.get(position));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        } else {
            // Shows the already-purchased popup instead of opening checkout.
            Custom_Toast.sucess_pop_up(context, LanguageConstants.already_purchased_package, 1, 0);

        }

    }


    @Override
    public void serverNotResponding() {

    }

    /**
     * Used to show the package details
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        /**
         * Holds the inflater from the most recent instantiateItem call, which sets it again for
         * every page.
         */
        private LayoutInflater layoutInflater;

        @Override
        public Object instantiateItem(ViewGroup collection, int position) { // inflate the layout
            // Builds one card page for the shared list entry at this position. getCount reports
            // the size of the shared list.
            layoutInflater = (LayoutInflater) collection.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View pageView = layoutInflater.inflate(R.layout.buy_tab_validity_n_in, collection, false);
            // The bounds check guards against the list having shrunk. If it fails, an empty card
            // is still added and returned.
            if (list_packageContetntdup != null && position <= list_packageContetntdup.size() - 1) {
                list_packageContetntdup.get(position).getCount();
                GradientDrawable gradientDrawable = new GradientDrawable();
                RelativeLayout relative_live_details = (RelativeLayout) pageView.findViewById(R.id.relative);
                relative_live_details.setVisibility(View.VISIBLE);
                TextView subject_name1 = (TextView) pageView.findViewById(R.id.subject_name1);
                TextView txt_for_rscut = (TextView) pageView.findViewById(R.id.txt_for_rscut);
                TextView txt_for_rs = (TextView) pageView.findViewById(R.id.txt_for_rs);
                TextView buyNow = (TextView) pageView.findViewById(R.id.buyNow);
                TextView month = (TextView) pageView.findViewById(R.id.monthtext);
                ImageView new_text = (ImageView) pageView.findViewById(R.id.new_text);
                buyNow.setText(LanguageConstants.buyNow);

                // Card colours follow the package type: "3" is blue, "4" orange, "2" purple, and
                // any other type, including "1", uses the default gradient.
                if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("3")) {
                    relative_live_details.setBackgroundResource(R.drawable.blue_ractangle_gradient_buypackage);
                    txt_for_rscut.setTextColor(getResources().getColor(R.color.blue));
                } else if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("4")) {
                    relative_live_details.setBackgroundResource(R.drawable.orange_ractanglr_gradient_buypackage);
                    txt_for_rscut.setTextColor(getResources().getColor(R.color.orange));
                } else if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("2")) {
                    relative_live_details.setBackgroundResource(R.drawable.purple_ractangle_gradient_buypackage);
                    txt_for_rscut.setTextColor(getResources().getColor(R.color.holo_purple_dark));
                } else {
                    relative_live_details.setBackgroundResource(R.drawable.purple_new_gradient);
                    txt_for_rscut.setTextColor(getResources().getColor(R.color.color_buy));
                }
                // A discounted price of "0" means no discount, so only the regular price is shown.
                // Otherwise the discounted price is the main figure and the monthly price is
                // struck through; for example, "399" and "499" show "₹ 399" with "₹ 499" struck
                // out. Integer.parseInt throws on values that are not whole numbers, such as
                // "399.00".
                if (list_packageContetntdup.get(position).getDiscounted_price().equalsIgnoreCase("0")) {
                    int r = Integer.parseInt(list_packageContetntdup.get(position).getPrice());
                    txt_for_rscut.setText(currency_type + r);
                    txt_for_rs.setVisibility(View.GONE);
                    subject_name1.setText(list_packageContetntdup.get(position).getDetail_name());
                } else {
                    int r = Integer.parseInt(list_packageContetntdup.get(position).getDiscounted_price());
                    txt_for_rscut.setText(currency_type + r);
                    txt_for_rs.setVisibility(View.VISIBLE);
                    txt_for_rs.setPaintFlags(txt_for_rscut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    r = Integer.parseInt(list_packageContetntdup.get(position).getMonthly_price());
                    txt_for_rs.setText(currency_type + r);
                    subject_name1.setText(list_packageContetntdup.get(position).getDetail_name());
                }

                // The badge depends on package_type_id, which is a different field from the
                // package_type used for the colours and tab groups.
                if (list_packageContetntdup.get(position).getPackage_type_id().equalsIgnoreCase("1") || list_packageContetntdup.get(position).getPackage_type_id().equalsIgnoreCase("2")) {
                    new_text.setVisibility(View.VISIBLE);
                } else {
                    new_text.setVisibility(View.GONE);
                }

                // The activity field keeps whichever page was created last. Each page's feature
                // list is bound through its own local view.
                recyclerView1 = (RecyclerView) pageView.findViewById(R.id.tab_validity);

                month.setVisibility(View.GONE);
                recyclerView1.setLayoutManager(new LinearLayoutManager(context));
                // Shows the package's feature strings in a vertical list, using adapter mode 1.
                ArrayList<String> featuresList = list_packageContetntdup.get(position).getPack_features();
                Package_Feature_List_Adapter package_feature_list_adapter = new Package_Feature_List_Adapter(context, featuresList, 1);
                recyclerView1.setAdapter(package_feature_list_adapter);

                buyNow.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        // The click captures this page's position and reads the shared list when
                        // tapped, so it acts on the entry at that position in the group loaded at
                        // that moment.
                        buyPackageIntent(position, view, list_packageContetntdup.get(position).getPackage_type_id());


                    }
                });
                System.out.println("astatus---->>>"+list_packageContetntdup.get(position).getIs_purchased());
            }
            // The pager requires instantiateItem to add the page to the container. The returned
            // view is the page key that isViewFromObject compares by identity.
            collection.addView(pageView);

            return pageView;
        }

        @Override
        public int getCount() {
            return list_packageContetntdup.size();

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem returned as the key.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


    }


    /**
     * Tablet counterpart of the pager adapter. It uses the same card layout and the same colour,
     * price, badge and click rules, read from the shared package list.
     */
    public class Mypager_Tab extends RecyclerView.Adapter<Mypager_Tab.MyViewHolder> {

        private Context context;

        public Mypager_Tab() {
            context = context;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.buy_tab_validity_n_in, parent, false);
            // Tags the view with its view type. getItemViewType keeps the default from the
            // superclass.
            view.setTag(viewType);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Same bounds check and binding as the pager page, except the views come from the
            // holder instead of being looked up on every bind.
            if (list_packageContetntdup != null && position <= list_packageContetntdup.size() - 1) {
                list_packageContetntdup.get(position).getCount();

                GradientDrawable gradientDrawable = new GradientDrawable();


                holder.buyNow.setText(LanguageConstants.buyNow);

                // Same type-to-colour choice as the pager: "3" blue, "4" orange, "2" purple,
                // anything else the default gradient.
                if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("3")) {
                    holder.relative.setBackgroundResource(R.drawable.blue_ractangle_gradient_buypackage);
                    holder.txt_for_rscut.setTextColor(getResources().getColor(R.color.blue));
                } else if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("4")) {
                    holder.relative.setBackgroundResource(R.drawable.orange_ractanglr_gradient_buypackage);
                    holder.txt_for_rscut.setTextColor(getResources().getColor(R.color.orange));
                } else if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("2")) {
                    holder.relative.setBackgroundResource(R.drawable.purple_ractangle_gradient_buypackage);
                    holder.txt_for_rscut.setTextColor(getResources().getColor(R.color.holo_purple_dark));
                } else {
                    holder.relative.setBackgroundResource(R.drawable.purple_new_gradient);
                    holder.txt_for_rscut.setTextColor(getResources().getColor(R.color.color_buy));
                }
                // Same pricing rule as the pager: "0" shows the plain price, otherwise the
                // discounted price is shown with the monthly price struck through.
                if (list_packageContetntdup.get(position).getDiscounted_price().equalsIgnoreCase("0")) {
                    int r = Integer.parseInt(list_packageContetntdup.get(position).getPrice());
                    holder.txt_for_rscut.setText(currency_type + r);
                    holder.txt_for_rs.setVisibility(View.GONE);
                    holder.subject_name1.setText(list_packageContetntdup.get(position).getDetail_name());


                } else {
                    int r = Integer.parseInt(list_packageContetntdup.get(position).getDiscounted_price());
                    holder.txt_for_rscut.setText(currency_type + r);
                    holder.txt_for_rs.setVisibility(View.VISIBLE);
                    holder.txt_for_rs.setPaintFlags(holder.txt_for_rscut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    r = Integer.parseInt(list_packageContetntdup.get(position).getMonthly_price());
                    holder.txt_for_rs.setText(currency_type + r);
                    holder.subject_name1.setText(list_packageContetntdup.get(position).getDetail_name());

                }
                holder.recyclerView1.setLayoutManager(new LinearLayoutManager(context));

                if (list_packageContetntdup.get(position).getPackage_type_id().equalsIgnoreCase("1") || list_packageContetntdup.get(position).getPackage_type_id().equalsIgnoreCase("2")) {
                    holder.new_text.setVisibility(View.VISIBLE);
                } else {
                    holder.new_text.setVisibility(View.GONE);
                }

                holder.month.setVisibility(View.GONE);
                ArrayList<String> featuresList = list_packageContetntdup.get(position).getPack_features();
                // The feature adapter is given the activity's _context.
                Package_Feature_List_Adapter package_feature_list_adapter = new Package_Feature_List_Adapter(_context, featuresList, 1);
                holder.recyclerView1.setAdapter(package_feature_list_adapter);

                holder.buyNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Binds the position at bind time. buyPackageIntent reads the shared list
                        // at that index when the button is tapped.
                        buyPackageIntent(position, view, list_packageContetntdup.get(position).getPackage_type_id());

                    }
                });
                System.out.println("astatus---->>>"+list_packageContetntdup.get(position).getIs_purchased());
            }
        }

        @Override
        public int getItemCount() {
            // Returns the shared list's size, which is 0 for an empty list.
            return list_packageContetntdup.size() > 0 ? list_packageContetntdup.size() : 0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }


        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
        }

        /**
         * Looks up the card's views once per holder so that onBindViewHolder only fills them in.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            RecyclerView recyclerView1;
            TextView buyNow;
            TextView subject_name1;
            TextView txt_for_rscut;
            TextView txt_for_rs;
            RelativeLayout relative;
            TextView month;
            RelativeLayout r1;
            RelativeLayout lay_footer;
            RelativeLayout newRel;
            ImageView new_text;

            public MyViewHolder(View itemView) {
                super(itemView);

                recyclerView1 = (RecyclerView) itemView.findViewById(R.id.tab_validity);
                relative = (RelativeLayout) itemView.findViewById(R.id.relative);
                // Makes the card container visible as soon as the holder is created, in the same
                // way the pager makes it visible for each page.
                relative.setVisibility(View.VISIBLE);
                subject_name1 = (TextView) itemView.findViewById(R.id.subject_name1);
                txt_for_rscut = (TextView) itemView.findViewById(R.id.txt_for_rscut);
                txt_for_rs = (TextView) itemView.findViewById(R.id.txt_for_rs);
                buyNow = (TextView) itemView.findViewById(R.id.buyNow);
                month = (TextView) itemView.findViewById(R.id.monthtext);

                new_text = (ImageView) itemView.findViewById(R.id.new_text);

            }

            @Override
            public void onClick(View v) {
            }
        }

    }

    /**
     * Used to fetch the package list from server
     * before connecting with api create URL and then from package list at server side  according to the find the exact package
     *
     * @see DbManager#insertBuyPackage(String, String, String, String) - Used to Insert Buy Package Data into Local Database
     * @see DbManager#deleteRecetBuyPackage(String, String, String) - Used to delete Buy Package Data from Local Database
     * @see PackageModel#getPackageInfo(String, Context, String) - Used to parse Buy Package Data from Server
     */
    @SuppressLint("StaticFieldLeak")
    private class DownloadTask extends AsyncTask<String, Void, String> {
        /**
         * The loader dialog is shown in onPreExecute and hidden in onPostExecute.
         */
        Dialog progressBar;
        private String COURNCY_TYPE = "";
        /**
         * Index into classIds, chosen in onCreate from the saved class.
         */
        private int position;

        public DownloadTask(int position) {
            this.position = position;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar = UtilCommon.showProgressLoader(BuyPackageActivity.this);
        }

        @Override
        protected String doInBackground(String... params) {
            // When neither a board nor a class was saved, fixed default ids are used. These writes
            // change the activity's fields.
            if (boardId.equalsIgnoreCase("0") && classId.equalsIgnoreCase("0")) {
                boardId = "124";
                classId = "33";
            }
            // Picks the currency code sent to the server: ZAR for the "ZA" counter name, AED when
            // the UAE flag is set, and INR otherwise.
            if (PPUConstants.fetchCounterName(_context).equalsIgnoreCase("ZA")) {
                COURNCY_TYPE = "ZAR";
            } else if (PPUConstants.IS_JEE_UAE) {
                COURNCY_TYPE = "AED";
            } else {
                COURNCY_TYPE = "INR";
            }
            packageModelList = new ArrayList<PackageModel>();
            String JSONDATA = "";
            String checkSum = "";
            String querryParam4 = "";
            // The UAE flag selects the package flag sent to the server and the matching checksum
            // part. Only the non-UAE path replaces classId with the classIds entry at this task's
            // position; the UAE path keeps the saved or default class.
            if (PPUConstants.IS_JEE_UAE) {
                querryParam4 = "&package_flag=neet_board_uae";
                checkSum = "neet_board_uae:1";
            } else {
                querryParam4 = "&package_flag=neet_home_live_test";
                checkSum = "neet_home_live_test:1";
                classId = classIds.get(position);
            }
            // The checksum is the MD5 of the API key, board, class, "package", the flag part, user
            // id, currency code and salt, joined with colons in that fixed order. The board,
            // class, user and currency values are the same ones placed in the URL below.
            checkSum = WebUtils.getMD5EncryptedString(PPUConstants.API_KEY_NAME + ":" +
                    boardId + ":" +
                    classId + ":" +
                    "package" + ":" +
                    checkSum + ":" +
                    user_id + ":" +
                    COURNCY_TYPE + ":" +
                    PPUConstants.SALT_NAME);

            // Builds the allpackagelist request from the domain, API key, checksum, board, class,
            // flag, crash-course marker, user id and currency.
            String url = PPUConstants.fetchDomainName(_context) +
                    "allpackagelist" +
                    "?apikey=" + PPUConstants.API_KEY_NAME +
                    "&checksum=" + checkSum +
                    "&board_id=" + boardId +
                    "&class_id=" + classId +
                    "&flag_id=" + "package" +
                    querryParam4 +
                    "&crash_course_package=1" +
                    "&user_id=" + user_id +
                    "&currency=" + COURNCY_TYPE;

            StaticUtilCommon.printLog("BuyPackage", url);
            url = url.trim();
            HttpConnector httpConnector = new HttpConnector(url);
            // Fetches the raw JSON synchronously on this background thread.
            JSONDATA = httpConnector.fetchData(BuyPackageActivity.this, "Package based");

            // Deletes the cached copy for this user, class and "package" key before inserting the
            // new JSON, which leaves one cached copy per key.
            dbhlpr.deleteRecetBuyPackage(user_id, classId, "package");
            dbhlpr.insertBuyPackage(JSONDATA, user_id, classId, "package");

            // Parses the JSON into package models, using the user's course type id. The result is
            // passed back through the packageModelList field, not through the task result, which
            // is always null.
            packageModelList = new PackageModel().getPackageInfo(JSONDATA, _context, course_type_id);

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The shared list is replaced only when parsing produced packages. Otherwise it keeps
            // its previous contents, which are empty on the first run, and callPackageList then
            // shows the no-data toast.
            if (packageModelList != null && packageModelList.size() > 0) {
                list_packageContetntdup = packageModelList;
            }
            UtilCommon.hideProgressLoader(progressBar);
            // Hides the loader and then builds the tabs and adapter from the list that was just
            // loaded.
            fetchValidityData();

        }
    }


}
