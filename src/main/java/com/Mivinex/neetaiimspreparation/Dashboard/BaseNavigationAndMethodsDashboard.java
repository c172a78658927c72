/*
 * Sets up the dashboard's first fragment and its navigation drawer for a BaseActivityDashboard,
 * and keeps the drawer header and menu in step with the values saved in preferences. The
 * constructor does everything in order: it adds the test-prep fragment, copies profile values into
 * fields on the activity, handles one pending deep link, sizes the drawer and sets menu
 * visibility, schedules a rating reminder, and finally builds the header through initView.
 * UpdateUi re-reads preferences and recomputes the header text, the validity line and menu
 * visibility; it runs from initView and whenever broadcastReceiver fires. State is shared through
 * the activity's fields (nav_Menu, sharedPreferences, isEmsccUser, className, boardName) and the
 * static txtValidity, and menuConditionForEmsccUsers always runs last so its overrides win.
 */
package com.Mivinex.neetaiimspreparation.Dashboard;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.Mivinex.neetaiimspreparation.ChangeBoardClassActivity;
import com.Mivinex.neetaiimspreparation.Practice_Test.Fragments.AsyncTaskGetTokenTestPrepDashboardFragment;
import com.Mivinex.neetaiimspreparation.Practice_Test.Fragments.TestPrepDashboardFragment;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.RateBroadcastReceiver;
import com.Mivinex.neetaiimspreparation.RequestHomeDemoActivity;
import com.Mivinex.neetaiimspreparation.buymodel.BuyPackageActivity;
import com.Mivinex.neetaiimspreparation.challengefriends.activity.ChallengeFriendsActivity;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.examinformation.ExamInfoActivity;
import com.Mivinex.neetaiimspreparation.leaderboard.Activity.LeaderBoardActivity;
import com.Mivinex.neetaiimspreparation.quiz.activity.Quiz_Panel;
import com.Mivinex.neetaiimspreparation.submitrating.SubmitPlaystoreRatingDialog;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.widgets.CircleImageView;
import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseNavigationAndMethodsDashboard {
    /**
     * Read once in the constructor and never refreshed; the value 2 hides the exam-info menu item
     * both there and in UpdateUi.
     */
    private int courseTypeId;
    /**
     * Static, so it points at the validity label in the header of the most recently built
     * dashboard; setvalue writes to it and initView rebinds it.
     */
    public static TextView txtValidity;

    private CircleImageView profileImgView;
    private TextView userNameTxt;
    private TextView txtClassName;
    private TextView txtCourse;

    private NavigationView navigationView;
    /**
     * profileType is read once in the constructor and drives the parent-specific hiding in
     * menuConditionForEmsccUsers; userType is re-read from preferences before each use.
     */
    private String profileType, userType;

    SharedPreferences pref_editorStatus;

    /**
     * Separate from the activity's own pref field; broadcastReceiver and updateMenuClassAndCourse
     * reassign it before reading from it.
     */
    private SharedPreferences pref;
    /**
     * Owning activity; every view lookup, preference read and menu change goes through it, and
     * several of its fields are written here.
     */
    private BaseActivityDashboard baseActivityDashboardContext;


    private String cityName;

    /**
     * The activity's layout must already be inflated, because navigation_view and drawer_layout
     * are looked up and used immediately; a missing view fails at its first use.
     */
    BaseNavigationAndMethodsDashboard(BaseActivityDashboard context) {

        baseActivityDashboardContext = context;


        courseTypeId = SharedPrefrences.getUserCourseID(context);


        FragmentManager fragmentManager = baseActivityDashboardContext.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Adds the test-prep fragment and records it on the back stack; commitAllowingStateLoss
        // does not throw if the activity has already saved its state.
        fragmentTransaction.add(R.id.fragment_container, new TestPrepDashboardFragment());
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
        Singleton.getInstance().loading_color_ = Color.parseColor("#3F51B5");

        baseActivityDashboardContext.pref = SharedPrefrences.getPreferences(context);
        baseActivityDashboardContext.gifLayout = (LinearLayout) baseActivityDashboardContext.findViewById(R.id.gifLayout);

        // Copies the profile values onto the activity with defaults of "" and 0, so later code
        // sees empty strings rather than missing keys.
        baseActivityDashboardContext.userId = baseActivityDashboardContext.pref.getString(PPUConstants.USERID, "");
        baseActivityDashboardContext.className = baseActivityDashboardContext.pref.getString(PPUConstants.USER_CLASS_NAME, "");
        baseActivityDashboardContext.boardName = baseActivityDashboardContext.pref.getString(PPUConstants.USER_BOARD_NAME, "");
        baseActivityDashboardContext.isEmsccUser = baseActivityDashboardContext.pref.getInt(PPUConstants.SP_IS_EMSCC_USER, 0);
        profileType = baseActivityDashboardContext.pref.getString(PPUConstants.TLE_PROFILETYPE, "");

        // EMSCC users (flag 1) get student_type "1", and a token request starts with the profile
        // type read just above.
        if (baseActivityDashboardContext.isEmsccUser == 1) {
            PPUConstants.student_type = "1";
            new AsyncTaskGetTokenTestPrepDashboardFragment(baseActivityDashboardContext, profileType).execute();
        }
        PPUConstants.PLTSTATUS = baseActivityDashboardContext.boardName;


        JSONObject props = new JSONObject();
        try {
            props.put("Class", baseActivityDashboardContext.className);
            props.put("Board", baseActivityDashboardContext.boardName);
            props.put("Exam", baseActivityDashboardContext.className);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        StaticUtilCommon.setFullSatusBarNewGradiantAndNav(baseActivityDashboardContext);

        // Clears the one-shot sign-up and sign-in markers; if both were set, only the sign-up
        // marker is cleared on this pass.
        if (PPUConstants.SignUp_To_Dashboard) {
            PPUConstants.SignUp_To_Dashboard = false;

        } else if (PPUConstants.SignIN_To_Dashboard) {
            PPUConstants.SignIN_To_Dashboard = false;

        }
        // May start another activity and finish the dashboard, but the rest of the constructor
        // still runs because finish() does not return early.
        checkDeepLinksActivity();


        // An empty saved city falls back to USER_CITY_REQUEST.
        cityName = baseActivityDashboardContext.pref.getString(PPUConstants.USER_CITY, "");
        if (cityName == null || cityName.isEmpty()) {
            cityName = PPUConstants.USER_CITY_REQUEST;
        }

        // commit() writes the blank FROM_QUIZ_LEADERBOARD value synchronously, so later reads see
        // it cleared.
        SharedPreferences.Editor editor = SharedPrefrences.setPreferences(baseActivityDashboardContext);
        editor.putString(PPUConstants.FROM_QUIZ_LEADERBOARD, "");
        editor.commit();

        userType = baseActivityDashboardContext.pref.getString(PPUConstants.USER_TYPE, "");


        navigationView = (NavigationView) baseActivityDashboardContext.findViewById(R.id.navigation_view);

        // On tablets the drawer takes half the screen width; for example, 1600 px wide gives an
        // 800 px drawer.
        if (Device_info.isTablet(baseActivityDashboardContext)) {
            DisplayMetrics displayMetrics = baseActivityDashboardContext.getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;
            width = width / 2;
            DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) navigationView.getLayoutParams();
            params.width = width;
            navigationView.setLayoutParams(params);
        }
        // Menu taps go to the activity; a null tint list keeps each icon's own colours.
        navigationView.setNavigationItemSelectedListener(baseActivityDashboardContext);
        navigationView.setItemIconTintList(null);
        baseActivityDashboardContext.nav_Menu = navigationView.getMenu();
        baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_progress).setVisible(false);
        baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_progress).setTitle(LanguageConstants.Performance_Analysis);
        baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_progress).setChecked(false);
        baseActivityDashboardContext.nav_Menu.findItem(R.id.tab_refer).setChecked(false);
        baseActivityDashboardContext.nav_Menu.findItem(R.id.tab_rate_review).setChecked(false);


        baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_buy).setVisible(true);
        baseActivityDashboardContext.nav_Menu.findItem(R.id.tab_refer).setVisible(true);
        baseActivityDashboardContext.nav_Menu.findItem(R.id.tab_chng_pass).setVisible(true);
        baseActivityDashboardContext.nav_Menu.findItem(R.id.tab_rate_review).setVisible(false);

        // Exam info is hidden for course type 2 and shown otherwise; the next block repeats the
        // hide for type 2 and the show only for non-EMSCC users.
        if (courseTypeId == 2) {
            baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_examinfo).setVisible(false);
        } else {
            baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_examinfo).setVisible(true);
        }

        if (courseTypeId == 2) {
            baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_examinfo).setVisible(false);
        } else if (baseActivityDashboardContext.isEmsccUser != 1) {
            baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_examinfo).setVisible(true);
        }

        if (baseActivityDashboardContext.isEmsccUser == 0) {
            baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_buy).setVisible(true);
        }


        // Keeps Buy visible for EMSCC users whose saved user type is not "parent";
        // menuConditionForEmsccUsers below can still hide it based on profileType.
        if (baseActivityDashboardContext.isEmsccUser == 1) {
            if (userType != null && !userType.toLowerCase().equalsIgnoreCase("parent"))
                baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_buy).setVisible(true);
        }
        // Runs after the general rules so its EMSCC and IS_JEE_UAE overrides take effect.
        menuConditionForEmsccUsers();

        baseActivityDashboardContext.drawerLayout = (DrawerLayout) context.findViewById(R.id.drawer_layout);
        // Only onDrawerOpened acts: each opening sends an "OnUpdateSlideNavigation" broadcast so
        // listeners for that action can refresh the menu.
        baseActivityDashboardContext.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                //Update menus
                Intent intent = new Intent("OnUpdateSlideNavigation");
                baseActivityDashboardContext.sendBroadcast(intent);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        // Unless the user has already rated ("yes"), a rating reminder alarm is set for 8 hours
        // ahead: 8 × 60 × 60 × 1000 = 28,800,000 ms.
        String isUserRateApp = baseActivityDashboardContext.pref.getString(PPUConstants.IS_USERRATE_APP, "");
        if (isUserRateApp != null) {
            if (!isUserRateApp.equalsIgnoreCase("yes")) {
                Calendar calTime = Calendar.getInstance();
                calTime.add(Calendar.MILLISECOND, 8 * 60 * 60 * 1000);

                // The fixed request code gives the same PendingIntent on every launch, so
                // AlarmManager.set replaces any earlier reminder instead of stacking another.
                PendingIntent pintent = PendingIntent.getBroadcast(baseActivityDashboardContext, 123456,
                        new Intent(baseActivityDashboardContext, RateBroadcastReceiver.class), 0);

                AlarmManager alarm = (AlarmManager) baseActivityDashboardContext.getSystemService(Context.ALARM_SERVICE);

                if (alarm != null) {
                    // RTC_WAKEUP uses wall-clock time and wakes the device when the alarm fires.
                    alarm.set(AlarmManager.RTC_WAKEUP, calTime.getTimeInMillis(), pintent);
                }
            }
        }

        // A missing local profile image only prints a stack trace, so construction still finishes.
        try {
            initView();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        //Show Rate View on Notification basis on Rating View
        if (PPUConstants.FROM_WHICH_NOTIFICATION.toLowerCase().contains("review")) {

            SharedPreferences.Editor editor1 = SharedPrefrences.setPreferences(baseActivityDashboardContext);
            editor1.putString(PPUConstants.IS_USERRATE_APP, "");
            editor1.commit();
            new SubmitPlaystoreRatingDialog(baseActivityDashboardContext,
                    baseActivityDashboardContext.userId);
            PPUConstants.FROM_WHICH_NOTIFICATION = "";
        }
        PreferenceManager.getDefaultSharedPreferences(baseActivityDashboardContext).getString(PPUConstants.PASSWORD, "0");
        cityName = baseActivityDashboardContext.pref.getString(PPUConstants.USER_CITY, "");
    }

    /*Check activity which you have to open using deep link*/
    private void checkDeepLinksActivity() {
        // Reads the static deep-link marker and clears it before switching, so each link is
        // handled once; the marker must be non-null because toLowerCase is called on it.
        String deepLink = PPUConstants.CHALLENGE_FRIEND_NOTI;
        PPUConstants.CHALLENGE_FRIEND_NOTI = "";
        // Matching is case-insensitive; an empty or unknown value matches no case and leaves the
        // dashboard open.
        switch (deepLink.toLowerCase()) {

            case "quizpage":
                callIntentFinishActivity(new Intent(baseActivityDashboardContext, Quiz_Panel.class));
                break;
            case "challenge_friends":
                callIntentFinishActivity(new Intent(baseActivityDashboardContext, ChallengeFriendsActivity.class));
                break;
            case "exam_info":
                callIntentFinishActivity(new Intent(baseActivityDashboardContext, ExamInfoActivity.class));
                break;
            case "buy_package_page":
                callIntentFinishActivity(new Intent(baseActivityDashboardContext, BuyPackageActivity.class));
                break;
            case "leader_board_page":
                callIntentFinishActivity(new Intent(baseActivityDashboardContext, LeaderBoardActivity.class));
                break;
            case "request_a_home_demo":
                callIntentFinishActivity(new Intent(baseActivityDashboardContext, RequestHomeDemoActivity.class));
                break;
        }
    }


    /**
     * Checks whether the start date lies before the end date.
     *
     * @param startDateString String
     * @param endDateString   String
     */
    private boolean checkDates(String startDateString, String endDateString) throws ParseException {

        // Strictly before: two identical date strings give false. Each string must be in
        // yyyy-MM-dd form, otherwise parse throws ParseException.
        boolean isCall = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date startDate = sdf.parse(startDateString);
        Date endDate = sdf.parse(endDateString);

        if (startDate.before(endDate)) {
            isCall = true;
        }

        return isCall;

    }


    /**
     * Starts the given intent and finishes the dashboard.
     *
     * @param redirectToActivity Intent
     */
    private void callIntentFinishActivity(Intent redirectToActivity) {

        // Finishing right after starting the target means Back does not return to this dashboard.
        baseActivityDashboardContext.startActivity(redirectToActivity);
        baseActivityDashboardContext.finish();
    }


    public void initView() throws FileNotFoundException {


        // Sets the activity's sharedPreferences, which UpdateUi reads without a null check further
        // down; initView must run before any UpdateUi call.
        baseActivityDashboardContext.sharedPreferences = SharedPrefrences.getPreferences(baseActivityDashboardContext);
        // The drawer has a single header view at index 0; all header widgets are found inside it.
        View headerView = navigationView.getHeaderView(0);

        profileImgView = (CircleImageView) headerView.findViewById(R.id.profile_imgview);
        userNameTxt = (TextView) headerView.findViewById(R.id.user_name_txt);
        txtClassName = (TextView) headerView.findViewById(R.id.txt_class_name);
        txtCourse = (TextView) headerView.findViewById(R.id.txt_course);
        txtValidity = (TextView) headerView.findViewById(R.id.txt_validity);
        baseActivityDashboardContext.user_pass = baseActivityDashboardContext.sharedPreferences.getString(PPUConstants.PASSWORD, "");
        // Called only after the header views above are bound, because UpdateUi writes to them.
        UpdateUi();

        // Taps on the profile panel go to the activity's onClick.
        headerView.findViewById(R.id.prfile_panel).setOnClickListener(baseActivityDashboardContext);
        profileImgView.setBorderWidth(4);

        String profile_url = baseActivityDashboardContext.sharedPreferences.getString(PPUConstants.USER_IMAGE, "");
        // Loads the remote profile image; UpdateUi may already have shown a local file, and an
        // empty URL leaves the view unchanged.
        setImage(profile_url, profileImgView);

        // The referral link is the domain prefix + "userreferral/" + the user id; Linkify turns it
        // into a clickable URL span for sharing.
        baseActivityDashboardContext.refMessage = new SpannableString(PPUConstants.fetchPrefixDomainName(baseActivityDashboardContext)
                + "userreferral/"
                + baseActivityDashboardContext.sharedPreferences.getString(PPUConstants.USERID, ""));
        Linkify.addLinks(baseActivityDashboardContext.refMessage, Linkify.WEB_URLS);
        Device_info screen = new Device_info();
        screen.getScreenSize(baseActivityDashboardContext);
    }


    /**
     * Wires the toolbar to the drawer; it uses the drawerLayout that the constructor stored on the
     * activity, so it must be called after construction.
     */
    public void setupNavigationDrawer(Toolbar toolbar) {
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(
                baseActivityDashboardContext,
                baseActivityDashboardContext.drawerLayout,
                toolbar,
                R.string.open_drawer,
                R.string.close_drawer) {
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };

        baseActivityDashboardContext.drawerLayout.setDrawerListener(actionBarDrawerToggle);
        // With the hamburger indicator disabled, toolbar navigation taps go only to the listener
        // set below.
        actionBarDrawerToggle.setDrawerIndicatorEnabled(false);

        actionBarDrawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDrawerVisible is also true while the drawer is partly open, so a tap during a
                // slide closes it.
                if (baseActivityDashboardContext.drawerLayout.isDrawerVisible(GravityCompat.START)) {
                    baseActivityDashboardContext.drawerLayout.closeDrawer(GravityCompat.START);

                } else
                    baseActivityDashboardContext.drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        SharedPrefrences.getPreferences(baseActivityDashboardContext);
        // Syncs the toggle's icon with the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();
    }


    /**
     * A null or empty URL loads nothing and keeps the current image; the profile mipmap is shown
     * while loading and on error.
     */
    public void setImage(String imageUrl, ImageView imageView) {
        if (imageUrl != null && imageUrl.length() > 0) {
            Picasso.with(baseActivityDashboardContext).load(imageUrl).placeholder(R.mipmap.profile).error(R.mipmap.profile).into(imageView);
        }
    }


    /**
     * On any broadcast it reloads preferences and rebuilds the header and menu; a missing local
     * image only prints a stack trace.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                pref = SharedPrefrences.getPreferences(context);
                UpdateUi();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Refreshes the header and menu from preferences; it must run after initView has bound the
     * header views and set sharedPreferences.
     */
    public void UpdateUi() throws FileNotFoundException {

        if (baseActivityDashboardContext.sharedPreferences != null) {
            baseActivityDashboardContext.className = baseActivityDashboardContext.sharedPreferences.getString(PPUConstants.USER_CLASS_NAME, "");
            // Class names containing "Grade" show board and class on two lines; every other class
            // name goes through updateMenuClassAndCourse, which hides this label and fills in the
            // course line.
            if (baseActivityDashboardContext.className != null && baseActivityDashboardContext.className.contains("Grade")) {
                txtClassName.setText(String.format("%s\n%s",
                        baseActivityDashboardContext.sharedPreferences.getString(PPUConstants.USER_BOARD_NAME, ""),
                        baseActivityDashboardContext.className));
            } else updateMenuClassAndCourse();
        }

        // Re-reads class and city, with the same empty-city fallback as the constructor.
        if (baseActivityDashboardContext.sharedPreferences != null) {
            baseActivityDashboardContext.className = baseActivityDashboardContext.sharedPreferences.getString(PPUConstants.USER_CLASS_NAME, "");
            cityName = baseActivityDashboardContext.sharedPreferences.getString(PPUConstants.USER_CITY, "");
            if (cityName == null || cityName.isEmpty()) {
                cityName = PPUConstants.USER_CITY_REQUEST;
            }
        }

        // A non-empty Singleton profile_url is a directory holding profile.jpg and takes
        // precedence over the remote URL; if the file is missing the exception leaves UpdateUi,
        // and the menu updates below do not run for that call.
        if (Singleton.getInstance().profile_url != null && !Singleton.getInstance().profile_url.isEmpty()) {
            loadImageFromStorage(Singleton.getInstance().profile_url);
        } else {
            if (baseActivityDashboardContext.sharedPreferences != null) {
                String profile_url = baseActivityDashboardContext.sharedPreferences.getString(PPUConstants.USER_IMAGE, "");
                setImage(profile_url, profileImgView);
            }
        }

        setvalue();
        baseActivityDashboardContext.nav_Menu = navigationView.getMenu();
        // No null check here, so this relies on initView having set sharedPreferences.
        baseActivityDashboardContext.boardName = baseActivityDashboardContext.sharedPreferences.getString(PPUConstants.USER_BOARD_NAME, "");
        if (baseActivityDashboardContext.boardName != null) {
            // EMSCC users lose Change Password here; the line showing it again below is undone for
            // them by menuConditionForEmsccUsers at the end, so the final result is hidden for
            // EMSCC and visible for everyone else.
            if (baseActivityDashboardContext.isEmsccUser == 1)
                baseActivityDashboardContext.nav_Menu.findItem(R.id.tab_chng_pass).setVisible(false);
            else baseActivityDashboardContext.nav_Menu.findItem(R.id.tab_chng_pass).setVisible(true);
        }

        baseActivityDashboardContext.nav_Menu.findItem(R.id.tab_refer).setVisible(true);
        baseActivityDashboardContext.nav_Menu.findItem(R.id.tab_rate_review).setVisible(false);

        // Same exam-info rule as in the constructor, re-applied because every refresh recomputes
        // visibility.
        if (courseTypeId == 2) {
            baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_examinfo).setVisible(false);
        } else if (baseActivityDashboardContext.isEmsccUser != 1) {
            baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_examinfo).setVisible(true);
        }
        if (baseActivityDashboardContext.isEmsccUser == 0) {
            baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_buy).setVisible(true);
        }
        if (baseActivityDashboardContext.isEmsccUser == 1) {
            userType = baseActivityDashboardContext.pref.getString(PPUConstants.USER_TYPE, "");
            if (userType != null && !userType.toLowerCase().equalsIgnoreCase("parent")) {
                baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_buy).setVisible(true);
            }
        }

        // The request demo, live lecture and doubt session items are always hidden below; only
        // their titles and checked states are set here.
        baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_request_demo).setTitle(LanguageConstants.Request_a_call_back);
        baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_request_demo).setChecked(true);
        baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_progress).setChecked(false);
        baseActivityDashboardContext.nav_Menu.findItem(R.id.tab_refer).setChecked(false);
        baseActivityDashboardContext.nav_Menu.findItem(R.id.tab_chng_pass).setChecked(false);
        baseActivityDashboardContext.nav_Menu.findItem(R.id.tab_rate_review).setChecked(false);
        baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_request_doubt_session).setChecked(true);
        baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_request_live_lecture).setChecked(false);
        baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_request_demo).setVisible(false);
        baseActivityDashboardContext.nav_Menu.findItem(R.id.tab_chng_pass).setVisible(true);
        baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_request_live_lecture).setVisible(false);
        baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_request_doubt_session).setVisible(false);

        // The language item appears only when multilingual mode is on and
        // WebUtils.checkWebGatePermission(528) returns true.
        if (PPUConstants.IsEnableMultilingual) {
            if (WebUtils.checkWebGatePermission(528)) {
                baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_change_language).setTitle(LanguageConstants.app_language);
                baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_change_language).setVisible(true);
            } else {
                baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_change_language).setVisible(false);
            }
        } else {
            baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_change_language).setVisible(false);
        }

        // Runs last so the EMSCC and IS_JEE_UAE overrides win over everything set above.
        menuConditionForEmsccUsers();
    }

    /**
     * Fills the validity line from subscription flags and two epoch-millisecond strings: the
     * subscription end and the server's current time.
     */
    void setvalue() {

        SharedPreferences prefs = SharedPrefrences.getPreferences(baseActivityDashboardContext);
        String IsSubscribedPlan;
        String IsFreePlan;
        String SubscEnd;
        String SystemDate;
        long SubscriptionEndeInMillis = 0,SystemDateInMillis;
        // EMSCC users get no validity line at all, and it cannot be tapped.
        if (baseActivityDashboardContext.isEmsccUser == 1)
        {
            txtValidity.setVisibility(View.GONE);
            txtValidity.setClickable(false);

        }
        else {
            // Missing keys default to "0", so an absent end or server date parses as 0 rather than
            // taking the pack_active branch.
            IsSubscribedPlan = prefs.getString(PPUConstants.ISSUBSCRIBEPACKACTIVE, "0");
            IsFreePlan = prefs.getString(PPUConstants.ISFREEPACKACTIVE, "0");
            SubscEnd = prefs.getString(PPUConstants.SUBSCRIPTION_VALIDITYDTAE, "0");
            SystemDate = prefs.getString(PPUConstants.SUBSCRIPTION_SERVERYDTAE, "0");
            // A null, "null" or empty date shows the generic active-pack text, and the remaining
            // time stays 0.
            if (SubscEnd == null || SubscEnd.equalsIgnoreCase("null") || TextUtils.isEmpty(SubscEnd) || SystemDate == null || SystemDate.equalsIgnoreCase("null") || TextUtils.isEmpty(SystemDate)) {
                txtValidity.setText(LanguageConstants.pack_active);
            } else {


                // Long.parseLong here is outside the try below, so a non-numeric string throws
                // NumberFormatException out of setvalue.
                SubscriptionEndeInMillis = Long.parseLong(SubscEnd);
                SystemDateInMillis = Long.parseLong(SystemDate);


                // Remaining time = end − server time; for example, an end 864,000,000 ms after the
                // server time leaves 864,000,000 ms, which is ten days.
                SubscriptionEndeInMillis = SubscriptionEndeInMillis - SystemDateInMillis;
            }

            // Precedence: an active subscription wins; then free flag "1" (active trial), "3"
            // (trial expired), and both flags "0" (package expired). Any other combination leaves
            // the label as it was.
            if (IsSubscribedPlan != null) {
                if (IsSubscribedPlan.equalsIgnoreCase("1")) {
                    try {
                        String expiryDateText = LanguageConstants.unlimited_access + " " + Device_info.convertMillisToDays(SubscriptionEndeInMillis);
                        txtValidity.setText(expiryDateText);

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        txtValidity.setText(LanguageConstants.pack_active);
                    }
                } else if (IsFreePlan.equalsIgnoreCase("1")) {
                    // For languages other than "1"/"01", the word "of" is placed between the day
                    // count and the trial text.
                    if (!"1".equals(PPUConstants.LANGUAGE_ID_VALUE) && !"01".equals(PPUConstants.LANGUAGE_ID_VALUE)) {
                        String expiryDateText = LanguageConstants.your + " " + Device_info.convertMillisToDays(SubscriptionEndeInMillis) + " " + LanguageConstants.of + " " + LanguageConstants.free_trail_is_active;
                        txtValidity.setText(expiryDateText);
                    } else {
                        String expiryDateText = LanguageConstants.your + " " + Device_info.convertMillisToDays(SubscriptionEndeInMillis) + " " + LanguageConstants.free_trail_is_active;
                        txtValidity.setText(expiryDateText);
                    }
                } else if (IsFreePlan.equalsIgnoreCase("3")) {
                    txtValidity.setText(LanguageConstants.Free_trail_expire);
                } else if (IsFreePlan.equalsIgnoreCase("0") && IsSubscribedPlan.equalsIgnoreCase("0")) {
                    txtValidity.setText(LanguageConstants.Package_expire);
                }
            }
        }
    }


    /*--------------- Use this method for update class or course-------------*/
    private void updateMenuClassAndCourse() {
        // Fills the course line, user name, password menu title and profile image; UpdateUi calls
        // it for class names that do not contain "Grade".
        String className = "";
        pref = SharedPrefrences.getPreferences(baseActivityDashboardContext);
        // Called before getUserCourseName, which is read without any arguments right after.
        SharedPrefrences.setCoursePreferences(baseActivityDashboardContext);
        String courseName = SharedPrefrences.getUserCourseName();

        baseActivityDashboardContext.boardName = pref.getString(PPUConstants.USER_BOARD_NAME, "");
        baseActivityDashboardContext.className = pref.getString(PPUConstants.USER_CLASS_NAME, "");
        txtCourse.setVisibility(View.VISIBLE);
        // Strips "Class " from the class name, so "Class 12" becomes "NEET - 12".
        txtCourse.setText(String.format("%s - %s",
                "NEET",
                baseActivityDashboardContext.className.replaceAll("Class ", "")));

        // For EMSCC users the header shows the USERNAME value, the course line cannot be tapped,
        // and any user type other than "Student" replaces it with "Parent of : " plus the child's
        // name.
        if (baseActivityDashboardContext.isEmsccUser == 1) {
            String childname = pref.getString(PPUConstants.ChildUSERNAME, "");
            String parentname = pref.getString(PPUConstants.USERNAME, "");
            txtCourse.setClickable(false);
            txtCourse.setEnabled(false);
            userType = pref.getString(PPUConstants.USER_TYPE, "");
            if (userType != null) {
                userNameTxt.setText(parentname);
                if (!userType.equals("Student")) {
                    txtCourse.setText(("Parent of : " + childname).trim());
                }
            }

        }
        else if (courseName != null) {
            // Courses containing "JEE -" get a down-arrow drawable on the course line.
            if (courseName.contains("JEE -")) {

                txtCourse.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_downarrow_white, 0);

                if (pref != null) {
                    className = pref.getString(PPUConstants.USER_CLASS_NAME, "");
                    Log.d("debug:::::::", courseName.replace("JEE -", "") + className +
                            "czzc" + className.toUpperCase().replace("CLASS", ""));
                    String nav_user_name = pref.getString(PPUConstants.USERNAME, "");
                    userNameTxt.setText(nav_user_name);

                    // A password flag of "1" titles the item Change Password; any other value, or
                    // an empty one, titles it Create Password.
                    String user_pass_m = pref.getString(PPUConstants.PASSWORD, "");
                    if (user_pass_m != null && !user_pass_m.isEmpty()) {
                        if (user_pass_m.equalsIgnoreCase("1")) {
                            baseActivityDashboardContext.nav_Menu.findItem(R.id.tab_chng_pass).setTitle(LanguageConstants.Change_password);
                        } else {
                            baseActivityDashboardContext.nav_Menu.findItem(R.id.tab_chng_pass).setTitle(LanguageConstants.Create_password);
                        }
                    } else {
                        baseActivityDashboardContext.nav_Menu.findItem(R.id.tab_chng_pass).setTitle(LanguageConstants.Create_password);
                    }
                    // Same image priority as UpdateUi: a local profile.jpg when a path is set,
                    // otherwise the remote URL; a missing file here is only logged.
                    if (Singleton.getInstance().profile_url != null && !Singleton.getInstance().profile_url.isEmpty()) {
                        try {
                            loadImageFromStorage(Singleton.getInstance().profile_url);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        String profile_url = pref.getString(PPUConstants.USER_IMAGE, "");
                        setImage(profile_url, profileImgView);
                    }
                } else {
                    String nav_user_name = baseActivityDashboardContext.sharedPreferences.getString(PPUConstants.USERNAME, "");
                    userNameTxt.setText(nav_user_name);
                    baseActivityDashboardContext.user_pass = baseActivityDashboardContext.sharedPreferences.getString(PPUConstants.PASSWORD, "");
                    if (baseActivityDashboardContext.user_pass != null && !baseActivityDashboardContext.user_pass.isEmpty()) {
                        if (baseActivityDashboardContext.user_pass.equalsIgnoreCase("1")) {
                            baseActivityDashboardContext.nav_Menu.findItem(R.id.tab_chng_pass).setTitle(LanguageConstants.Change_password);
                        } else {
                            baseActivityDashboardContext.nav_Menu.findItem(R.id.tab_chng_pass).setTitle(LanguageConstants.Create_password);
                        }
                    } else {
                        baseActivityDashboardContext.nav_Menu.findItem(R.id.tab_chng_pass).setTitle(LanguageConstants.Create_password);
                    }
                    if (Singleton.getInstance().profile_url != null && !Singleton.getInstance().profile_url.isEmpty()) {
                        try {
                            loadImageFromStorage(Singleton.getInstance().profile_url);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        String profile_url = pref.getString(PPUConstants.USER_IMAGE, "");
                        setImage(profile_url, profileImgView);
                    }
                }
            } else {
                if (pref != null) {
                    className = pref.getString(PPUConstants.USER_CLASS_NAME, "");
                    Log.d("debug:::::::", courseName.replace("JEE -", "") + className +
                            "czzc" + className.toUpperCase().replace("CLASS", "") + " image" +
                            pref.getString(PPUConstants.USER_IMAGE, ""));

                    String nav_user_name = pref.getString(PPUConstants.USERNAME, "");
                    userNameTxt.setText(nav_user_name);
                    // Unlike the JEE branch, an empty password flag here leaves the item's title
                    // unchanged.
                    String user_pass_m = pref.getString(PPUConstants.PASSWORD, "");
                    if (user_pass_m != null && !user_pass_m.isEmpty()) {
                        if (user_pass_m.equalsIgnoreCase("1")) {
                            baseActivityDashboardContext.nav_Menu.findItem(R.id.tab_chng_pass).setTitle(LanguageConstants.Change_password);
                        } else {
                            baseActivityDashboardContext.nav_Menu.findItem(R.id.tab_chng_pass).setTitle(LanguageConstants.Create_password);
                        }
                    }
                    if (Singleton.getInstance().profile_url != null && !Singleton.getInstance().profile_url.isEmpty()) {
                        try {
                            loadImageFromStorage(Singleton.getInstance().profile_url);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        String profile_url = pref.getString(PPUConstants.USER_IMAGE, "");
                        setImage(profile_url, profileImgView);
                    }
                } else {
                    txtCourse.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_downarrow_white, 0);
                    baseActivityDashboardContext.className = baseActivityDashboardContext.sharedPreferences.getString(PPUConstants.USER_CLASS_NAME, "");
                    if (Singleton.getInstance().profile_url != null && !Singleton.getInstance().profile_url.isEmpty()) {
                        try {
                            loadImageFromStorage(Singleton.getInstance().profile_url);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        String profile_url = baseActivityDashboardContext.sharedPreferences.getString(PPUConstants.USER_IMAGE, "");
                        setImage(profile_url, profileImgView);
                    }
                }
            }
        } else {

            // With no course name, the class picker opens with an empty selection, and the
            // dashboard is not finished.
            Intent intent = new Intent(baseActivityDashboardContext, ChangeBoardClassActivity.class);
            intent.putExtra("class_selected", "");
            baseActivityDashboardContext.startActivity(intent);
        }

        // The class-name label is hidden on every branch, so only the course line describes the
        // user's class.
        txtClassName.setVisibility(View.GONE);
    }


    private void loadImageFromStorage(String path) throws FileNotFoundException
    {
        // Reads profile.jpg from the given directory; FileInputStream throws FileNotFoundException
        // if it is missing, and a file that cannot be decoded yields a null bitmap, which clears
        // the view.
        File f = new File(path, "profile.jpg");
        Bitmap b = BitmapFactory.decodeStream(new FileInputStream(f));
        profileImgView.setImageBitmap(b);
    }

    private void menuConditionForEmsccUsers() {

        // EMSCC users always see exam info and Refer, and never see request demo, change password
        // or rate and review.
        if (baseActivityDashboardContext.isEmsccUser == 1) {
            baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_request_demo).setVisible(false);
            baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_examinfo).setVisible(true);
            baseActivityDashboardContext.nav_Menu.findItem(R.id.tab_chng_pass).setVisible(false);
            baseActivityDashboardContext.nav_Menu.findItem(R.id.tab_rate_review).setVisible(false);
            baseActivityDashboardContext.nav_Menu.findItem(R.id.tab_refer).setVisible(true);

            // A "Parent" profile type also hides the doubt session, live lecture, session
            // schedule, Buy, downloads and Refer; profileType must be non-null for this
            // comparison.
            if (profileType.equalsIgnoreCase("Parent")) {
                baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_request_doubt_session).setVisible(false);
                baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_request_live_lecture).setVisible(false);
                baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_session_schedule).setVisible(false);
                baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_buy).setVisible(false);
                baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_my_download).setVisible(false);
                baseActivityDashboardContext.nav_Menu.findItem(R.id.tab_refer).setVisible(false);
            } else {
                baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_buy).setVisible(true);
            }
        }
        // The IS_JEE_UAE flag hides request demo and help for every user, EMSCC or not.
        if (PPUConstants.IS_JEE_UAE) {
            baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_request_demo).setVisible(false);
            baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_help).setVisible(false);
        }

    }
}
