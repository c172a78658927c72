/*
 * Shows the packages on sale, grouped into validity tabs, and passes the chosen one to the payment
 * screen. onCreate reads the stored board, class and user from shared preferences. When a
 * connection is available, it starts DownloadTask, which requests the package list from the
 * server, caches the raw response in the local database and parses it into PackageModel objects.
 * On the main thread, fetchValidityData calls callPackageList to sort the packages by package type
 * into tabs and a name-to-list map. It then shows the current tab's list as a ViewPager of cards
 * on phones or as a horizontal RecyclerView on tablets. Both views read the shared
 * list_packageContetntdup, and each card's buy button goes through buyPackageIntent.
 */
package com.Mivinex.neetaiimspreparation.buymodel;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.Mivinex.neetaiimspreparation.adapters.Package_Feature_List_Adapter_Old;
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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Of the two callbacks it implements, only noInternet does any work here; serverNotResponding has
 * an empty body.
 */
public class OldBuyPackageActivity extends AppCompatActivity implements NoInternetInterface, ServerNotRespondingInterface {
    /**
     * Stays empty unless shared preferences hold a non-empty class name.
     */
    public String class_name = "";
    /**
     * Reassigned to each card's feature list as the pager inflates it, so it refers to whichever
     * card was inflated last.
     */
    RecyclerView recyclerView1;
    private KKViewPager mPager;
    private MyViewPagerAdapter myViewPagerAdapter;
    private TabLayout tabLayout_new;
    /**
     * Horizontal list used in place of the pager on tablets; IntView shows exactly one of the two,
     * based on the same isTablet test that fetchValidityData uses.
     */
    public RecyclerView recycle_tab_buuy;
    /**
     * Both fields refer to this activity. _context stays null until IntView runs, which is why
     * onCreate calls IntView before the connection check that reads it.
     */
    private Context context = this, _context;
    /**
     * Stays "0" when preferences hold no board. If both this and classId are still "0",
     * DownloadTask switches them to fixed fallback ids.
     */
    private String boardId = "0";
    /**
     * Text put in front of every displayed price, set once in onCreate.
     */
    String currency_type = "";
    private String classId = "0";
    /**
     * Copy of the stored class id, used only to look up the starting index. Unlike classId, the
     * fallback in DownloadTask does not change it.
     */
    private String classIdMain = "0";
    private String user_id = "";
    private Button tryAgainNoInternet;
    private DbManager dbhlpr;
    /**
     * Result of parsing the server response. It is written on the background thread and read in
     * onPostExecute.
     */
    private ArrayList<PackageModel> packageModelList = new ArrayList<>();
    /**
     * The list that both adapters render and buyPackageIntent indexes into. After a download it
     * briefly holds every parsed package, then callPackageList and tab changes refill it in place
     * with a single tab's packages.
     */
    private ArrayList<PackageModel> list_packageContetntdup = new ArrayList<>();
    /**
     * One list per package_type "1" to "4", rebuilt on every callPackageList call; these lists
     * become the values of map1.
     */
    ArrayList<PackageModel> monthly_list_packageContetntdup = new ArrayList<>();
    ArrayList<PackageModel> quart_list_packageContetntdup = new ArrayList<>();
    ArrayList<PackageModel> half_list_packageContetntdup = new ArrayList<>();
    ArrayList<PackageModel> year_list_packageContetntdup = new ArrayList<>();
    /**
     * Category id from preferences, passed to the parser as one of its filters.
     */
    private String course_type_id = "";

    /**
     * Rack ids of the locally stored classes, used to find where classIdMain sits.
     */
    private ArrayList<String> classIds = new ArrayList<>();
    /**
     * Package type ids of the downloaded packages, with duplicates removed and sorted, that define
     * which tabs exist.
     */
    private List<String> tabIdArray = new ArrayList<String>();
    /**
     * Tab titles in the same order as tabIdArray; ids other than "1" to "4" get no title and
     * therefore no tab.
     */
    private List<String> tabNameArray = new ArrayList<String>();
    /**
     * Maps each tab title to its bucket list. Insertion order follows the sorted type ids, so the
     * first entry is the first tab.
     */
    Map<String, ArrayList<PackageModel>> map1 = new LinkedHashMap<>();
    /**
     * Null when the launching intent has no VOUCHER_CODE extra; it is forwarded unchanged to the
     * payment screen.
     */
    private String voucherCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        UtilCommon.setConfigurations(this);
        Singleton.getInstance().loading_color_ = Color.parseColor("#3F51B5");
        setContentView(R.layout.buy__package_activity);

        // The rupee sign plus a space; it is used for every price, whatever currency code the
        // request asks for.
        currency_type = "\u20b9 ";

        this.tryAgainNoInternet = findViewById(R.id.tryAgain_button);

        // Records an analytics event each time this screen is created.
        StaticUtilCommon.setFireBaseEvents("buy_packages_screen", "user land on buy package screen", getClass().getSimpleName(), "71tz33");

        ImageView backImgBtn = findViewById(R.id.back_img_btn);
        backImgBtn.setOnClickListener(view -> finish());

        // Read before any view setup so that the voucher is already available for every later buy
        // click.
        voucherCode = getIntent().getStringExtra("VOUCHER_CODE");

        // Must run first: it sets _context, which the connection check below reads, and fills
        // classIds, which the index lookup needs.
        IntView();
        // Loads board, class and user before the download starts, because the request URL and
        // checksum are built from these fields.
        getSharedPrefrencedata();

        SharedPreferences preferences = SharedPrefrences.getPreferences(this);
        if (preferences != null) {
            // Keeps the empty default when the preferences object is null.
            course_type_id = preferences.getString(PPUConstants.USER_CATEGORY_ID_BANK_PO, "");
        }
        // Both background tasks start only when online. Offline, nothing is downloaded, so no tabs
        // or cards are built here.
        if (CheckConnection.checkingMyNetworkConncetion(_context)) {
            // Defaults to 0 when the stored class is not among the local class ids; for example,
            // with classIds ["7", "9"] and classIdMain "9" the index is 1.
            int indexPosition = 0;
            if (classIds.contains(classIdMain)) {
                indexPosition = classIds.indexOf(classIdMain);
            }
            // The task keeps this index but builds its request from the board, class and user
            // fields.
            new DownloadTask(indexPosition).execute();
            //Code for getting status of user
            new UserLogStatusAsyncTask(OldBuyPackageActivity.this, "checked_price_page", 1, "", "", "").execute();

        }

    }

    /**
     * Binds the views, loads the local class ids and picks the layout for phone or tablet; it
     * holds no package data yet.
     */
    private void IntView() {
        this._context = this;

        TextView showMsg = findViewById(R.id.show_message);
        dbhlpr = new DbManager(this);

        // Hides the message view only for one specific application code and course id pair; the
        // null check covers layouts without that view.
        if (PPUConstants.APPLICATION_CODE == 5 && SharedPrefrences.getUserCourseID(context) == 2) {
            if (showMsg != null) {
                showMsg.setVisibility(View.GONE);
            }
        }

        // Builds a second DbManager only for this query; the rack ids it returns feed the index
        // lookup in onCreate.
        ArrayList<ClassModel> lstClassModel = new DbManager(context).getAllTestDataExceptTOC();
        for (ClassModel model : lstClassModel) {
            classIds.add(model.getRack_id());
        }

        mPager = findViewById(R.id.kk_pager);
        TabLayout tabDots = findViewById(R.id.tabDots);
        tabLayout_new = findViewById(R.id.tabLayout);

        tabLayout_new.setTabGravity(TabLayout.GRAVITY_FILL);

        recycle_tab_buuy = findViewById(R.id.tab_buuy);
        // Tablets show the horizontal RecyclerView and phones show the pager, so fetchValidityData
        // must fill whichever one is visible.
        if (Device_info.isTablet(this)) {
            recycle_tab_buuy.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            mPager.setVisibility(View.GONE);
            recycle_tab_buuy.setVisibility(View.VISIBLE);
        } else {
            mPager.setVisibility(View.VISIBLE);
            recycle_tab_buuy.setVisibility(View.GONE);
        }


        Button myPackageBtn = findViewById(R.id.my_package_btn);
        myPackageBtn.setText(LanguageConstants.my_package);
        // Opens the purchased-packages screen on top of this one, with a slide transition.
        myPackageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OldBuyPackageActivity.this, MyPackagesActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
    }

    /**
     * Each stored value replaces its default only when non-empty. For example, board "" and class
     * "12" give boardId "0" and classId "12", so the fallback in DownloadTask does not apply,
     * because it needs both ids to be "0".
     */
    private void getSharedPrefrencedata() {
        SharedPreferences preferences = SharedPrefrences.getPreferences(this);
        String boardId = preferences.getString(PPUConstants.USER_OLD_BOARD_ID, "");
        if (!boardId.isEmpty())
            this.boardId = preferences.getString(PPUConstants.USER_OLD_BOARD_ID, "");
        String classId = preferences.getString(PPUConstants.USER_OLD_CLASS_ID, "");
        if (!classId.isEmpty()) {
            this.classId = preferences.getString(PPUConstants.USER_OLD_CLASS_ID, "");
            // classIdMain takes the same stored class id, so the index lookup uses the stored
            // value even if DownloadTask later overwrites classId.
            this.classIdMain = preferences.getString(PPUConstants.USER_OLD_CLASS_ID, "");
        }
        String userId = preferences.getString(PPUConstants.USERID, "");
        if (!userId.isEmpty())
            this.user_id = preferences.getString(PPUConstants.USERID, "");
        String classNmae = preferences.getString(PPUConstants.USER_CLASS_NAME, "");
        if (!classNmae.isEmpty())
            this.class_name = preferences.getString(PPUConstants.USER_CLASS_NAME, "");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the reverse slide of the one used when opening My Packages.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void noInternet() {
        if (!Device_info.isTablet(this))
            findViewById(R.id.appbar_layout).setVisibility(View.GONE);
        tryAgainNoInternet.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // Reusing the launching intent keeps its extras, including VOUCHER_CODE,
                        // across the restart; finish comes before startActivity, so the old
                        // instance does not stay on the back stack.
                        Intent intent = getIntent(); //Extract the data from the bundle
                        finish(); //finish the activity
                        startActivity(intent); //Start the same activity
                    }
                });

    }

    @SuppressLint("ResourceAsColor")
    private void fetchValidityData() {


        if (Device_info.isTablet(context)) {

            // Runs before the listener is registered. TabLayout selects the first tab as it is
            // added, and that selection does not reach the listener, so the adapter set below
            // shows the first tab's list, which callPackageList has already loaded.
            callPackageList();
            tabLayout_new.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    try {


                        // Looks up the bucket with the tab's text as the key, which matches the
                        // titles that callPackageList used for both the tabs and map1.
                        if (tab.getText() != null && tab.getText() != "")
                            if (map1.get(tab.getText()) != null) {
                                // Copies into the shared list instead of replacing it. The map
                                // value is a separate list, so clearing here does not empty it.
                                list_packageContetntdup.clear();
                                list_packageContetntdup.addAll(map1.get(tab.getText()));
                                // A fresh adapter is created after every refill because the
                                // adapters are not notified when the shared list changes in place.
                                Mypager_Tab recycleradp = new Mypager_Tab();
                                recycle_tab_buuy.setAdapter(recycleradp);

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


            // Shows the first tab's packages, loaded by callPackageList, because the initial tab
            // selection happened before the listener existed.
            Mypager_Tab recycleradp = new Mypager_Tab();
            recycle_tab_buuy.setAdapter(recycleradp);


        } else {

            callPackageList();
            tabLayout_new.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    try {

                        if (tab.getText() != null && tab.getText() != "")
                            if (map1.get(tab.getText()) != null) {
                                list_packageContetntdup.clear();
                                list_packageContetntdup.addAll(map1.get(tab.getText()));
                                // Same refresh as on tablets: the list is refilled in place, so a
                                // new pager adapter is set and the fade settings are applied
                                // again.
                                myViewPagerAdapter = new OldBuyPackageActivity.MyViewPagerAdapter();
                                mPager.setAdapter(myViewPagerAdapter);
                                mPager.setAnimationEnabled(true);
                                mPager.setFadeEnabled(true);
                                mPager.setFadeFactor(0.6f);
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

            // Initial pager content is the first tab's list, for the same reason as the tablet
            // branch.
            myViewPagerAdapter = new OldBuyPackageActivity.MyViewPagerAdapter();
            mPager.setAdapter(myViewPagerAdapter);
            mPager.setAnimationEnabled(true);
            mPager.setFadeEnabled(true);
            mPager.setFadeFactor(0.6f);

        }

    }

    private void onBridgeCourseOfferTextClicked() {
        showBridgeCourseDialog();
    }

    /**
     * Opens the bridge course offer dialog, with a tablet or phone style; any failure while
     * building it is printed and no dialog appears.
     */
    private void showBridgeCourseDialog() {
        try {
            final Dialog dialog;
            if (Device_info.isTablet(OldBuyPackageActivity.this)) {
                dialog = new Dialog(OldBuyPackageActivity.this, R.style.Instruction_Dialog_tab2);
            } else {
                dialog = new Dialog(OldBuyPackageActivity.this, R.style.Instruction_Dialog);
            }
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The transparent window background lets the inflated layout's own shape show without
            // the default dialog frame.
            if (dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_bridge_course_offer, null);
            dialog.setContentView(view);

            // Touching outside the dialog and pressing back both leave it open; only the cross
            // icon closes it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            ImageView ivCross = view.findViewById(R.id.ivCancel);

            ivCross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Phone pager adapter. Each page is one package card from list_packageContetntdup, built with
     * the same rules as the tablet adapter.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) container.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = layoutInflater.inflate(R.layout.buy_tab_validity_n_in, container, false);

            // If the list has shrunk since the pager asked for this position, an empty card is
            // still added and returned, so destroyItem can remove it later.
            if (list_packageContetntdup != null && position <= list_packageContetntdup.size() - 1) {
                list_packageContetntdup.get(position).getCount();
                GradientDrawable drawable = new GradientDrawable();
                RelativeLayout relativeLayout = view.findViewById(R.id.relative);
                relativeLayout.setVisibility(View.VISIBLE);

                TextView subject_name = view.findViewById(R.id.subject_name1);

                TextView txt_for_rscut = view.findViewById(R.id.txt_for_rscut);
                TextView txt_for_rs = view.findViewById(R.id.txt_for_rs);
                TextView buyNow = view.findViewById(R.id.buyNow);
                TextView month = view.findViewById(R.id.monthtext);

                ImageView imgNew = view.findViewById(R.id.new_text);
                TextView tvLimitedOffer = view.findViewById(R.id.tvLimitedOffer);
                TextView tvBridgeCourse = view.findViewById(R.id.tvBridgeCourseOfferText);
                // Html.fromHtml renders the bold and underlined words; tapping the text opens the
                // bridge course dialog.
                tvBridgeCourse.setText(Html.fromHtml("Get <b><u>Bridge Course</u></b> for free with class 11 with JEE/ NEET subscription"));
                tvBridgeCourse.setOnClickListener(v -> {
                    onBridgeCourseOfferTextClicked();
                });

                buyNow.setText(LanguageConstants.buyNow);

                // The card background and main price colour depend on package_type: "3" blue, "4"
                // orange, "2" purple, and any other value the default gradient.
                if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("3")) {
                    relativeLayout.setBackgroundResource(R.drawable.blue_ractangle_gradient_buypackage);
                    txt_for_rscut.setTextColor(getResources().getColor(R.color.blue));
                } else if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("4")) {
                    relativeLayout.setBackgroundResource(R.drawable.orange_ractanglr_gradient_buypackage);
                    txt_for_rscut.setTextColor(getResources().getColor(R.color.orange));
                } else if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("2")) {
                    relativeLayout.setBackgroundResource(R.drawable.purple_ractangle_gradient_buypackage);
                    txt_for_rscut.setTextColor(getResources().getColor(R.color.holo_purple_dark));
                } else {
                    relativeLayout.setBackgroundResource(R.drawable.purple_new_gradient);
                    txt_for_rscut.setTextColor(getResources().getColor(R.color.color_buy));
                }
                // Only the exact text "0" means no discount, and then the single price shown is
                // getPrice. Otherwise the discounted price is shown large, with the monthly price
                // struck through beside it. For example, discounted "399" and monthly "499" show
                // "₹ 399" and a struck-out "₹ 499".
                if (list_packageContetntdup.get(position).getDiscounted_price().equalsIgnoreCase("0")) {
                    // Integer.parseInt needs whole-number text; it also drops leading zeros, so
                    // "0499" is shown as 499.
                    txt_for_rscut.setText(currency_type + Integer.parseInt(list_packageContetntdup.get(position).getPrice()));
                    txt_for_rs.setVisibility(View.GONE);
                    subject_name.setText(list_packageContetntdup.get(position).getDetail_name());
                } else {
                    txt_for_rscut.setText(currency_type + Integer.parseInt(list_packageContetntdup.get(position).getDiscounted_price()));
                    txt_for_rs.setVisibility(View.VISIBLE);
                    // Copies the main price's paint flags and adds strike-through, so the
                    // crossed-out price is drawn the same way apart from the line.
                    txt_for_rs.setPaintFlags(txt_for_rscut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    txt_for_rs.setText(currency_type + Integer.parseInt(list_packageContetntdup.get(position).getMonthly_price()));

                    subject_name.setText(list_packageContetntdup.get(position).getDetail_name());
                }

                // A limited offer badge replaces the new badge, so the two never show together.
                if (list_packageContetntdup.get(position).getIsLimitedOffer() == 1) {
                    tvLimitedOffer.setVisibility(View.VISIBLE);
                    imgNew.setVisibility(View.GONE);
                } else {
                    tvLimitedOffer.setVisibility(View.GONE);
                    // Show new image only for package type ids 1 and 2
                    if (list_packageContetntdup.get(position).getPackage_type_id().equalsIgnoreCase("1") ||
                            list_packageContetntdup.get(position).getPackage_type_id().equalsIgnoreCase("2")) {
                        imgNew.setVisibility(View.VISIBLE);
                    } else {
                        imgNew.setVisibility(View.GONE);
                    }
                }

                // The bridge course text appears only when the package flag equals 1.
                if (list_packageContetntdup.get(position).getIsBridgeCourseOffer() == 1) {
                    tvBridgeCourse.setVisibility(View.VISIBLE);
                } else {
                    tvBridgeCourse.setVisibility(View.GONE);
                }

                // Each card gets its own vertical feature list, fed from the package's feature
                // strings.
                recyclerView1 = view.findViewById(R.id.tab_validity);
                month.setVisibility(View.GONE);
                recyclerView1.setLayoutManager(new LinearLayoutManager(context));
                ArrayList<String> planFeatures = list_packageContetntdup.get(position).getPack_features();
                Package_Feature_List_Adapter_Old package_Feature_List_Adapter = new Package_Feature_List_Adapter_Old(context, planFeatures, 1);
                recyclerView1.setAdapter(package_Feature_List_Adapter);

                // The click reads the shared list at click time. This is correct because every tab
                // change installs a new adapter, so cards always match the current contents.
                buyNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buyPackageIntent(position, v, list_packageContetntdup.get(position).getPackage_type_id());
                    }
                });


                // Prints the purchase status to standard output each time a card is built.
                System.out.println("astatus---->>>" + list_packageContetntdup.get(position).getIs_purchased());

            }
            // The container must hold the view before it is returned, and isViewFromObject relies
            // on the returned object being this same view.
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            // Counts whatever the shared list holds at the moment the pager asks.
            return list_packageContetntdup.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page object is the card view itself, so removing it from the container is the
            // whole cleanup.
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Tablet counterpart of MyViewPagerAdapter. It renders the same card layout in a horizontal
     * RecyclerView and applies the same colour, price, badge and buy rules.
     */
    public class Mypager_Tab extends RecyclerView.Adapter<Mypager_Tab.MyViewHolder> {

        private Context context;

        public Mypager_Tab() {
            this.context = context;

        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Inflates the same card layout as the pager and tags it with the view type, which is
            // always the default because getItemViewType defers to the superclass.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.buy_tab_validity_n_in, parent, false);
            view.setTag(viewType);

            return new MyViewHolder(view);
        }

        /**
         * Looks up every card view once per holder. The bridge course text and its click listener
         * do not depend on the package, so they are set here instead of in every bind.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            RecyclerView recyclerView1;
            TextView subject_name, txt_for_rscut, txt_for_rs, buyNow, month;
            RelativeLayout relative, lay_footer, r1, newRel;
            ImageView new_text;
            TextView tvLimitedOffer;

            TextView tvBridgeCourse;

            public MyViewHolder(@NonNull View view) {
                super(view);
                recyclerView1 = view.findViewById(R.id.tab_validity);
                relative = view.findViewById(R.id.relative);
                relative.setVisibility(View.VISIBLE);
                subject_name = view.findViewById(R.id.subject_name1);
                txt_for_rscut = view.findViewById(R.id.txt_for_rscut);
                txt_for_rs = view.findViewById(R.id.txt_for_rs);
                buyNow = view.findViewById(R.id.buyNow);
                month = view.findViewById(R.id.monthtext);
                new_text = view.findViewById(R.id.new_text);
                tvLimitedOffer = view.findViewById(R.id.tvLimitedOffer);
                tvBridgeCourse = view.findViewById(R.id.tvBridgeCourseOfferText);
                tvBridgeCourse.setText(Html.fromHtml("Get <b><u>Bridge Course</u></b> for free with class 11 with JEE/ NEET subscription"));
                tvBridgeCourse.setOnClickListener(v -> {
                    onBridgeCourseOfferTextClicked();
                });

            }

            @Override
            public void onClick(View v) {

            }
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {

            if (list_packageContetntdup != null && position <= list_packageContetntdup.size() - 1) {

                list_packageContetntdup.get(position).getCount();
                GradientDrawable drawable = new GradientDrawable();


                holder.buyNow.setText(LanguageConstants.buyNow);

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

                // Same price rule as the pager: exact "0" shows getPrice alone, and anything else
                // shows the discounted price with the monthly price struck through.
                if (list_packageContetntdup.get(position).getDiscounted_price().equalsIgnoreCase("0")) {
                    holder.txt_for_rscut.setText(currency_type + Integer.parseInt(list_packageContetntdup.get(position).getPrice()));
                    holder.txt_for_rs.setVisibility(View.GONE);
                    holder.subject_name.setText(list_packageContetntdup.get(position).getDetail_name());
                } else {
                    holder.txt_for_rscut.setText(currency_type + Integer.parseInt(list_packageContetntdup.get(position).getDiscounted_price()));
                    holder.txt_for_rs.setVisibility(View.VISIBLE);
                    holder.txt_for_rs.setPaintFlags(holder.txt_for_rscut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.txt_for_rs.setText(currency_type + Integer.parseInt(list_packageContetntdup.get(position).getMonthly_price()));

                    holder.subject_name.setText(list_packageContetntdup.get(position).getDetail_name());

                }

                holder.recyclerView1.setLayoutManager(new LinearLayoutManager(context));


                // Limited offer hides the new badge; otherwise the badge depends on
                // package_type_id.
                if (list_packageContetntdup.get(position).getIsLimitedOffer() == 1) {
                    holder.tvLimitedOffer.setVisibility(View.VISIBLE);
                    holder.new_text.setVisibility(View.GONE);
                } else {
                    holder.tvLimitedOffer.setVisibility(View.GONE);
                    // Show new image only for package type ids 1 and 2
                    if (list_packageContetntdup.get(position).getPackage_type_id().equalsIgnoreCase("1") ||
                            list_packageContetntdup.get(position).getPackage_type_id().equalsIgnoreCase("2")) {
                        holder.new_text.setVisibility(View.VISIBLE);
                    } else {
                        holder.new_text.setVisibility(View.GONE);
                    }
                }

                if (list_packageContetntdup.get(position).getIsBridgeCourseOffer() == 1) {
                    holder.tvBridgeCourse.setVisibility(View.VISIBLE);
                } else {
                    holder.tvBridgeCourse.setVisibility(View.GONE);
                }

                holder.month.setVisibility(View.GONE);
                ArrayList<String> planFeatures = list_packageContetntdup.get(position).getPack_features();
                // Uses the activity's _context for the nested feature list adapter.
                Package_Feature_List_Adapter_Old package_Feature_List_Adapter = new Package_Feature_List_Adapter_Old(_context, planFeatures, 1);
                holder.recyclerView1.setAdapter(package_Feature_List_Adapter);


                holder.buyNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the value captured when the holder was bound; it indexes the
                        // shared list, which a tab change refills before a new adapter is set.
                        buyPackageIntent(position, v, list_packageContetntdup.get(position).getPackage_type_id());
                    }
                });
                System.out.println("astatus---->>>" + list_packageContetntdup.get(position).getIs_purchased());


            }
        }

        @Override
        public int getItemCount() {
            // Returns the list size, which is 0 for an empty list.
            return list_packageContetntdup.size() > 0 ? list_packageContetntdup.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the adapter position as the item id.
            return position;
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
        }
    }


    /**
     * Splits the downloaded packages by type into tabs and loads the first tab into the shared
     * list. For example, types ["3", "1", "3"] give ids ["1", "3"], titles monthly and half year,
     * two tabs, and a map whose first entry is the monthly bucket.
     */
    private void callPackageList() {

        // Fresh lists on every call, so the map values do not share objects with a previous build.
        this.tabIdArray = new ArrayList<>();
        this.tabNameArray = new ArrayList<>();
        this.monthly_list_packageContetntdup = new ArrayList<>();
        this.quart_list_packageContetntdup = new ArrayList<>();
        this.half_list_packageContetntdup = new ArrayList<>();
        this.year_list_packageContetntdup = new ArrayList<>();


        if (this.list_packageContetntdup != null) {

            for (int i = 0; i < this.list_packageContetntdup.size(); i++) {


                // Collects the type of every package, duplicates included; the set below removes
                // the repeats.
                tabIdArray.add((list_packageContetntdup.get(i).getPackage_type()));


            }

        }

        // Packages whose type is not "1" to "4" go into no bucket, so no tab ever shows them.
        for (int a = 0; a < this.list_packageContetntdup.size(); a++) {

            if (this.list_packageContetntdup.get(a).getPackage_type().equalsIgnoreCase("1")) {
                monthly_list_packageContetntdup.add(this.list_packageContetntdup.get(a));

            } else if (this.list_packageContetntdup.get(a).getPackage_type().equalsIgnoreCase("2")) {
                this.quart_list_packageContetntdup.add(this.list_packageContetntdup.get(a));

            } else if (this.list_packageContetntdup.get(a).getPackage_type().equalsIgnoreCase("3")) {
                this.half_list_packageContetntdup.add(this.list_packageContetntdup.get(a));

            } else if (this.list_packageContetntdup.get(a).getPackage_type().equalsIgnoreCase("4")) {
                this.year_list_packageContetntdup.add(this.list_packageContetntdup.get(a));

            }
        }

        //to make sure no duplicate categories exists adding categories list into hash set


        HashSet<String> hashSet = new HashSet<>();
        // A HashSet has no fixed order, so the sort below is what makes the tab order predictable.
        // With single-character ids, string order equals numeric order.
        hashSet.addAll(tabIdArray);

//clearing arraylist and adding unique categories
        tabIdArray.clear();
        tabIdArray.addAll(hashSet);

        Collections.sort(tabIdArray);

        tabNameArray.clear();


        if (tabIdArray != null) {

            for (int j = 0; j < tabIdArray.size(); j++) {

                // Turns each id into its localized title; unknown ids are skipped, so this list
                // can be shorter than tabIdArray.
                if (tabIdArray.get(j).equalsIgnoreCase("1")) {

                    this.tabNameArray.add(LanguageConstants.monthly);
                } else if (tabIdArray.get(j).equalsIgnoreCase("2")) {
                    this.tabNameArray.add(LanguageConstants.quart);
                } else if (tabIdArray.get(j).equalsIgnoreCase("3")) {
                    this.tabNameArray.add(LanguageConstants.half_year);
                } else if (tabIdArray.get(j).equalsIgnoreCase("4")) {
                    this.tabNameArray.add(LanguageConstants.year);
                }
            }

        }

        // A LinkedHashMap keeps tabs and map entries in the same sorted order, which the
        // first-entry lookup below depends on.
        this.map1 = new LinkedHashMap<String, ArrayList<PackageModel>>();


        if (tabNameArray != null && tabNameArray.size() > 0)

            for (int d = 0; d < tabNameArray.size(); d++) {

                if (tabNameArray.get(d).equalsIgnoreCase(LanguageConstants.monthly)) {
                    if (monthly_list_packageContetntdup != null) {


                        // Adds to any tabs already present without clearing them; onCreate starts
                        // the download once, so this runs once per screen.
                        tabLayout_new.addTab(tabLayout_new.newTab().setText(tabNameArray.get(d)));

                        map1.put(tabNameArray.get(d), monthly_list_packageContetntdup);

                    }
                } else if (tabNameArray.get(d).equalsIgnoreCase(LanguageConstants.quart)) {
                    if (quart_list_packageContetntdup != null) {

                        tabLayout_new.addTab(tabLayout_new.newTab().setText(tabNameArray.get(d)));

                        map1.put(tabNameArray.get(d), quart_list_packageContetntdup);

                    }
                } else if (tabNameArray.get(d).equalsIgnoreCase(LanguageConstants.half_year)) {

                    if (half_list_packageContetntdup != null) {

                        tabLayout_new.addTab(tabLayout_new.newTab().setText(tabNameArray.get(d)));

                        map1.put(tabNameArray.get(d), half_list_packageContetntdup);


                    }


                } else if (tabNameArray.get(d).equalsIgnoreCase(LanguageConstants.year)) {
                    if (year_list_packageContetntdup != null) {
                        tabLayout_new.addTab(tabLayout_new.newTab().setText(tabNameArray.get(d)));

                        map1.put(tabNameArray.get(d), year_list_packageContetntdup);

                    }

                }

            }


        // Loads the first tab's bucket into the shared list so that the initial adapter has
        // something to show.
        try {

            if (map1 != null) {

                Set<Map.Entry<String, ArrayList<PackageModel>>> opListt = map1.entrySet();

                Iterator<Map.Entry<String, ArrayList<PackageModel>>> iteratort = opListt.iterator();

                if (iteratort.hasNext()) {

                    Map.Entry<String, ArrayList<PackageModel>> entryt = iteratort.next();

                    ArrayList<PackageModel> list = entryt.getValue();

                    // This clear is safe only because the buckets were already built from this
                    // same list. The bucket is a separate list, so clearing here does not affect
                    // it.
                    this.list_packageContetntdup.clear();
                    this.list_packageContetntdup.addAll(list);


                } else {

                    // Reached when no package has a type from "1" to "4", including when the
                    // download gave nothing.
                    Toast.makeText(context, LanguageConstants.no_data_found, Toast.LENGTH_LONG).show();


                }


            }


        } catch (Exception w) {

            w.printStackTrace();
        }


    }


    @Override
    public void serverNotResponding() {

    }

    @SuppressLint("StaticFieldLeak")
    private class DownloadTask extends AsyncTask<String, Void, String> {
        /**
         * Currency code sent with the request and included in its checksum.
         */
        private String COURNCY_TYPE = "";
        Dialog progressBar;
        /**
         * Index chosen in onCreate, kept on the task.
         */
        private int position;

        public DownloadTask(int position) {
            this.position = position;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loader stays up until onPostExecute hides it.
            progressBar = UtilCommon.showProgressLoader(OldBuyPackageActivity.this);
        }

        @Override
        protected String doInBackground(String... params) {
            // Writes the activity's own fields, so the fallback ids also reach the database calls
            // below and any later use of classId.
            if (boardId.equalsIgnoreCase("0") && classId.equalsIgnoreCase("0")) {
                boardId = "124";
                classId = "33";
            }

            // The country check comes first, so the ZA counter wins even when the UAE flag is also
            // set.
            if (PPUConstants.fetchCounterName(_context).equalsIgnoreCase("ZA")) {
                COURNCY_TYPE = "ZAR";
            } else if (PPUConstants.IS_JEE_UAE) {
                COURNCY_TYPE = "AED";
            } else {
                COURNCY_TYPE = "INR";
            }

            packageModelList = new ArrayList<>();
            String plan_id = "neet_home_live_test:1";
            String part_plan_name = "&package_flag=neet_home_live_test";

            // The UAE build changes both the plan id inside the checksum and the package flag in
            // the URL, keeping the two in step.
            if (PPUConstants.IS_JEE_UAE) {
                plan_id = "neet_board_uae:1";
                part_plan_name = "&package_flag=neet_board_uae";
            }

            // MD5 of a colon-joined string of key, board, class, the literal "package", plan id,
            // user, currency and salt. It is built from the same values the URL sends, so any
            // change to the request parameters must be made here as well.
            String unique_code = WebUtils.getMD5EncryptedString(PPUConstants.API_KEY_NAME + ":" + boardId + ":" + classId + ":package:" + plan_id + ":" + user_id + ":" + COURNCY_TYPE + ":" + PPUConstants.SALT_NAME);
            String url = PPUConstants.fetchDomainName(_context) + "allpackagelist?apikey=" + PPUConstants.API_KEY_NAME + "&checksum=" + unique_code + "&board_id=" + boardId + "&class_id=" + classId + "&flag_id=package" + part_plan_name + "&crash_course_package=1&user_id=" + user_id + "&currency=" + COURNCY_TYPE;

            StaticUtilCommon.printLog("BuyPackage", url);
            // Runs on this background thread; the response text goes both to the database cache
            // and to the parser.
            String data = new HttpConnector(url.trim()).fetchData(OldBuyPackageActivity.this, "Package based");
            //deleting old data here
            dbhlpr.deleteRecetBuyPackage(user_id, classId, "package");
            //inserting new data into db
            dbhlpr.insertBuyPackage(data, user_id, classId, "package");

            PackageModel packageInfoObject = new PackageModel();
            // Parses the raw response, filtered by the stored category id and a fixed id.
            packageModelList = packageInfoObject.getPackageInfoLongTerm(data, _context, course_type_id, "176");

            // The task returns nothing; the parsed list reaches onPostExecute through
            // packageModelList.
            return null;
        }

        @Override
        protected void onPostExecute(String retResult) {
            super.onPostExecute(retResult);

            // A null or empty result leaves the previous list unchanged, and fetchValidityData
            // still runs, so an empty download ends in the no-data toast.
            if (packageModelList != null && packageModelList.size() > 0) {

                // Assigns the same list object, so when callPackageList later clears and refills
                // the shared list, packageModelList ends up holding only the first tab's packages.
                list_packageContetntdup = packageModelList;

            }
            // The loader is hidden before the tabs are built, so it closes even if building the
            // tabs fails.
            UtilCommon.hideProgressLoader(progressBar);
            fetchValidityData();


        }

    }


    /**
     * Handles a buy click for the package at this position in the shared list. An already
     * purchased package only triggers a toast. Otherwise the package is copied into the Singleton
     * and the payment screen opens, with is_crash set by whether the type is one of "1" to "4".
     */
    private void buyPackageIntent(int position, View v, String
            packageTypeId) {

        // Any value other than "no", ignoring case, counts as purchased, including an empty
        // string.
        if (!list_packageContetntdup.get(position).getIs_purchased().equalsIgnoreCase("no")) {
            // user already purchase that package, can't buy
            Custom_Toast.sucess_pop_up(context, LanguageConstants.already_purchased_package, Toast.LENGTH_LONG, 0);


        } else if (!list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("1") &&
                !list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("2") &&
                !list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("3") &&
                !list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("4")

                ) {

            // for firebase

            StaticUtilCommon.setFireBaseEvents("add_to_cart", "when user clicks on proceed button", context.getClass().getSimpleName(), "1zzqd2");


            // Logs the selected package name.
            StaticUtilCommon.printLog("validty ", list_packageContetntdup.get(position).getDetail_name());

            if (!list_packageContetntdup.get(position).getDetail_name().isEmpty()) {
                // "Half Yearly" is checked before "Yearly" because it contains that word. For
                // example, "Half Yearly Plan" logs the half-yearly event and never reaches the
                // yearly one.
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


            // Copies the chosen package into the shared Singleton fields before the payment screen
            // starts, so these values are in place when it opens.
            Singleton.getInstance().package_id = list_packageContetntdup.get(position).getDetail_id();
            Singleton.getInstance().package_type = list_packageContetntdup.get(position).getPackage_type();
            Singleton.getInstance().categoryId = list_packageContetntdup.get(position).getCategoryId();
            Singleton.getInstance().packageDetails = list_packageContetntdup.get(position).getPackageDetails();
            Singleton.getInstance().packageUniqeDetails = list_packageContetntdup.get(position).getPackageUniquFeature();
            Singleton.getInstance().package_valid_till = list_packageContetntdup.get(position).getValid_till();
            Singleton.getInstance().package_days = list_packageContetntdup.get(position).getDays();
            Singleton.getInstance().package_name = list_packageContetntdup.get(position).getDetail_name();
            Singleton.getInstance().package_subject_id = list_packageContetntdup.get(position).getUnique_package_id();


            // Both branches set price and amount from getPrice, so the is_iball value does not
            // change what is stored.
            if (list_packageContetntdup.get(position).getIs_iball().equalsIgnoreCase("yes")) {
                Singleton.getInstance().package_price = list_packageContetntdup.get(position).getPrice();
                Singleton.getInstance().package_amount = list_packageContetntdup.get(position).getPrice();

            } else {
                Singleton.getInstance().package_amount = list_packageContetntdup.get(position).getPrice();
                Singleton.getInstance().package_price = list_packageContetntdup.get(position).getPrice();

            }
            Singleton.getInstance().package_image = list_packageContetntdup.get(position).getDetail_image();
            Singleton.getInstance().payment_mode = list_packageContetntdup.get(position).getPayment_mode();
            //creating intent for payment detail activity
            Intent redirect = new Intent(context, OldPackagePaymentDetailActivity.class);
            Bundle bundle = new Bundle();
            // is_crash is false on this path, which covers types outside "1" to "4".
            bundle.putBoolean("is_crash", false);
            bundle.putString("VOUCHER_CODE", voucherCode);
            // The whole model is passed as an extra, so PackageModel must be Serializable or
            // Parcelable for this putExtra call to compile.
            redirect.putExtra("PACK_DETAIL", list_packageContetntdup.get(position));
            redirect.putExtras(bundle);

            // Started through the activity context, so the payment screen opens on top of this
            // one.
            context.startActivity(redirect);

        } else {

            // for firebase
            if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("1")) {

                // Each type from "1" to "4" logs its own analytics event, chosen from the package
                // name where a type covers several packages.
                StaticUtilCommon.setFireBaseEvents("jee_main_crash_course", "When user clicks on JEE Main Crash Course package", context.getClass().getSimpleName(), "");
            } else if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("2")) {
                // Weekdays is tested before Weekends, and "11" before "12". For example, a
                // Weekdays name containing both "11" and "12" logs only the 11th syllabus event.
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
                // "Main" is checked before "Advanced", so a name containing both logs the Main
                // event.
                if (list_packageContetntdup.get(position).getDetail_name().contains("Main")) {
                    StaticUtilCommon.setFireBaseEvents("jee_main_crash_course_jee_full_Access", "When user clicks on JEE Main Crash Course +JEE Full Access package", context.getClass().getSimpleName(), "");
                } else if (list_packageContetntdup.get(position).getDetail_name().contains("Advanced")) {
                    StaticUtilCommon.setFireBaseEvents("jee_advanced_crash_course_jee_full_Access", "When user clicks on JEE Advanced Crash Course +JEE Full Access package", context.getClass().getSimpleName(), "");
                }


            } else if (list_packageContetntdup.get(position).getPackage_type().equalsIgnoreCase("4")) {
                StaticUtilCommon.setFireBaseEvents("jee_advanced_crash_course", "When user clicks on JEE Advanced Crash Course package", context.getClass().getSimpleName(), "");
            }

            // Same Singleton copy as the other path; only the analytics events and the is_crash
            // flag differ.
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
            //creating intent for payment detail activity
            Intent redirect = new Intent(context, OldPackagePaymentDetailActivity.class);
            Bundle bundle = new Bundle();
            // is_crash is true only on this path, that is, for package types "1" to "4".
            bundle.putBoolean("is_crash", true);
            bundle.putString("VOUCHER_CODE", voucherCode);
            redirect.putExtra("PACK_DETAIL", list_packageContetntdup.get(position));
            redirect.putExtras(bundle);
            context.startActivity(redirect);
        }


    }


}
