/*
 * Builds and keeps up to date the side navigation drawer of a dashboard activity, working on that
 * activity's public fields rather than its own. The constructor adds the dashboard fragment,
 * copies stored user data from SharedPreferences into the activity and into static PPUConstants
 * fields, sizes and wires the drawer, then calls initView. initView finds the drawer header views
 * and calls UpdateUi, which fills the name, class, course, validity text and profile image and
 * toggles menu items. The same refresh runs again whenever broadcastReceiver fires.
 * setupNavigationDrawer must run after the constructor, because it uses the drawerLayout that the
 * constructor stores on the activity.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.activity;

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
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.Mivinex.neetaiimspreparation.ChangeBoardClassActivity;
import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.Practice_Test.Fragments.AsyncTaskGetTokenTestPrepDashboardFragment;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.RequestHomeDemoActivity;
import com.Mivinex.neetaiimspreparation.buymodel.BuyPackageActivity;
import com.Mivinex.neetaiimspreparation.challengefriends.activity.ChallengeFriendsActivity;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.examinformation.ExamInfoActivity;
import com.Mivinex.neetaiimspreparation.jeejuvetus.DashboardJuventusDashboard;
import com.Mivinex.neetaiimspreparation.leaderboard.Activity.LeaderBoardActivity;
import com.Mivinex.neetaiimspreparation.quiz.activity.Quiz_Panel;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.widgets.CircleImageView;
import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

class BaseNavigationAndMethodsDashboardnew {
    /**
     * Package-visible preferences handle; it is not read anywhere in this class.
     */
    SharedPreferences pref_editorStatus;
    private NavigationView navigationView;
    private CircleImageView profileImgView;
    /**
     * profileType is read once in the constructor and later compared to "Parent" in
     * menuConditionForEmsccUsers, so it must be set before that method runs.
     */
    private String userType, cityName, profileType;
    private SharedPreferences pref;
    private TextView userNameTxt, txtClassName, txtCourse;
    /**
     * Static, so one TextView reference is shared by every instance; initView reassigns it from
     * the current header, and setvalue writes the subscription status into it.
     */
    public static TextView txtValidity;
    private int courseTypeId;
    /**
     * The activity whose fields (pref, className, boardName, isEmsccUser, nav_Menu, drawerLayout
     * and so on) this class reads and writes; every view lookup goes through it.
     */
    private JuvetusDashboardActivity baseActivityDashboardContext;

    public BaseNavigationAndMethodsDashboardnew(JuvetusDashboardActivity context) {
        this.baseActivityDashboardContext = context;

        // Course id is cached once at construction and is not refreshed by later UI updates.
        courseTypeId = SharedPrefrences.getUserCourseID(baseActivityDashboardContext);
        FragmentManager fragmentManager = baseActivityDashboardContext.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The dashboard fragment is added, not replaced, into fragment_container, and the
        // transaction goes on the back stack so Back can pop it.
        fragmentTransaction.add(R.id.fragment_container, new DashboardJuventusDashboard());
        fragmentTransaction.addToBackStack(null);
        // commitAllowingStateLoss lets the commit go ahead even if the activity has already saved
        // its state, where a plain commit would throw IllegalStateException; the cost is that the
        // transaction may be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
        SharedPreferences prefm = SharedPrefrences.getPreferences(baseActivityDashboardContext);

        // Both ids default to "" when the user has no stored class or board, so readers of these
        // static fields must handle an empty string.
        PPUConstants.JUVETUS_CLASS_ID = prefm.getString(PPUConstants.USER_CLASS_ID, "");
        PPUConstants.JUVETUS_BOARD_ID = prefm.getString(PPUConstants.USER_BOARD_ID, "");
        Singleton.getInstance().loading_color_ = Color.parseColor("#3F51B5");

        // Later code in this class reads pref, userId and the name fields from the activity, so
        // these assignments must happen before initView and UpdateUi.
        baseActivityDashboardContext.pref = SharedPrefrences.getPreferences(baseActivityDashboardContext);

        baseActivityDashboardContext.gifLayout = (LinearLayout) baseActivityDashboardContext.findViewById(R.id.gifLayout);
        baseActivityDashboardContext.userId = baseActivityDashboardContext.pref.getString(PPUConstants.USERID, "");
        baseActivityDashboardContext.className = baseActivityDashboardContext.pref.getString(
                PPUConstants.USER_CLASS_NAME, "");
        baseActivityDashboardContext.boardName = baseActivityDashboardContext.pref.getString(
                PPUConstants.USER_BOARD_NAME, "");
        // An int flag: 1 marks an EMSCC user and switches on the EMSCC branches in UpdateUi,
        // setvalue and updateMenuClassAndCourse; any other value, including the default 0, takes
        // the regular path.
        baseActivityDashboardContext.isEmsccUser = baseActivityDashboardContext.pref.getInt(
                PPUConstants.SP_IS_EMSCC_USER, 0);
        profileType = baseActivityDashboardContext.pref.getString(PPUConstants.TLE_PROFILETYPE, "");

        if (baseActivityDashboardContext.isEmsccUser == 1) {
            PPUConstants.student_type = "1";

            // Only EMSCC users start this token task, and it gets the profileType read just above.
            new AsyncTaskGetTokenTestPrepDashboardFragment(baseActivityDashboardContext, profileType)
                    .execute();
        }

        PPUConstants.PLTSTATUS = baseActivityDashboardContext.boardName;

        JSONObject propertiesLevel4 = new JSONObject();
        try {
            propertiesLevel4.put("Class", baseActivityDashboardContext.className);
            propertiesLevel4.put("Board", baseActivityDashboardContext.boardName);
            // The Exam key reuses the class name rather than a separate exam value.
            propertiesLevel4.put("Exam", baseActivityDashboardContext.className);
        } catch (JSONException e1) {

            e1.printStackTrace();
        }
        // Clears whichever one-shot arrival flag is set; SignUp is tested first, so if both flags
        // are true only SignUp_To_Dashboard is cleared on this pass.
        if (PPUConstants.SignUp_To_Dashboard) {
            PPUConstants.SignUp_To_Dashboard = false;
        } else if (PPUConstants.SignIN_To_Dashboard) {
            PPUConstants.SignIN_To_Dashboard = false;
        }
        checkDeepLinksActivity();
        cityName = baseActivityDashboardContext.pref.getString(PPUConstants.USER_CITY, "");
        // A missing or empty stored city falls back to the USER_CITY_REQUEST constant.
        if (cityName == null || cityName.isEmpty()) {
            cityName = PPUConstants.USER_CITY_REQUEST;
        }
        SharedPreferences.Editor ed;
        ed = SharedPrefrences.setPreferences(baseActivityDashboardContext);
        ed.putString(PPUConstants.FROM_QUIZ_LEADERBOARD, "");
        // commit writes synchronously, so FROM_QUIZ_LEADERBOARD is already "" for any screen
        // started right after this.
        ed.commit();

        userType = baseActivityDashboardContext.pref.getString(PPUConstants.USER_TYPE, "");

        navigationView = (NavigationView) baseActivityDashboardContext.findViewById(R.id.navigation_view);

        if (Device_info.isTablet(baseActivityDashboardContext)) {

            // On tablets the drawer takes half the screen width, e.g. a 1600 px wide display gives
            // an 800 px drawer.
            int deviceWidth = baseActivityDashboardContext.getResources().getDisplayMetrics().widthPixels / 2;
            DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) navigationView
                    .getLayoutParams();
            params.width = deviceWidth;
            navigationView.setLayoutParams(params);
        }
        // Menu item taps go to the activity, which must implement the item-selected listener.
        navigationView.setNavigationItemSelectedListener(baseActivityDashboardContext);
        // Passing null removes the default tint so each menu icon keeps its own colours.
        navigationView.setItemIconTintList(null);
        baseActivityDashboardContext.nav_Menu = navigationView.getMenu();

        baseActivityDashboardContext.drawerLayout = (DrawerLayout) baseActivityDashboardContext
                .findViewById(R.id.drawer_layout);
        baseActivityDashboardContext.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerStateChanged(int arg0) {
            }

            @Override
            public void onDrawerSlide(@NonNull View arg0, float arg1) {
            }

            @Override
            public void onDrawerOpened(@NonNull View arg0) {
                // Every time the drawer finishes opening, an implicit broadcast with action
                // "OnUpdateSlideNavigation" is sent so registered receivers can refresh the drawer
                // contents.
                Intent updateNavigation = new Intent("OnUpdateSlideNavigation");

                baseActivityDashboardContext.sendBroadcast(updateNavigation);
            }

            @Override
            public void onDrawerClosed(@NonNull View arg0) {
            }
        });
        try {
            // initView needs navigationView, which is assigned above, to reach the header view; a
            // FileNotFoundException from loading the local profile image is only logged, so the
            // constructor still finishes.
            initView();

        } catch (FileNotFoundException e1) {

            e1.printStackTrace();
        }

        SharedPreferences settingsm = PreferenceManager.getDefaultSharedPreferences(baseActivityDashboardContext);
        String audiom = settingsm.getString(PPUConstants.PASSWORD, "0");

        cityName = baseActivityDashboardContext.pref.getString(PPUConstants.USER_CITY, "");

    }

    private boolean checkDates(String startDate, String endDate) throws ParseException {
        // Both strings must be in yyyy-MM-dd form; the format is built per call because
        // SimpleDateFormat is not thread-safe.
        SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        Date start = dfDate.parse(startDate);
        Date end = dfDate.parse(endDate);

        // Strictly earlier only: "2020-01-01" against "2020-01-02" gives true, equal dates give
        // false, and a malformed date throws ParseException to the caller.
        return start.before(end);
    }

    private void checkDeepLinksActivity() {
        PPUConstants.CHALLENGE_FRIEND_NOTI="";

            // The value is lower-cased before matching, and each matching case opens one target
            // screen and closes the dashboard; unmatched values fall to default and do nothing.
            switch (PPUConstants.CHALLENGE_FRIEND_NOTI.toLowerCase()) {
                case "challenge_friends":
                    Intent intent = new Intent(baseActivityDashboardContext, ChallengeFriendsActivity.class);
                    callIntentFinishActivity(intent);
                    break;

                case "exam_info":
                    Intent examInfoIntent = new Intent(baseActivityDashboardContext, ExamInfoActivity.class);
                    callIntentFinishActivity(examInfoIntent);
                    break;
                case "request_a_home_demo":
                    Intent homeDemoIntent = new Intent(baseActivityDashboardContext, RequestHomeDemoActivity.class);
                    callIntentFinishActivity(homeDemoIntent);
                    break;
                case "leader_board_Page":
                    Intent leaderBoardIntent = new Intent(baseActivityDashboardContext, LeaderBoardActivity.class);
                    callIntentFinishActivity(leaderBoardIntent);
                    break;
                case "quizPage":
                    Intent quizIntent = new Intent(baseActivityDashboardContext, Quiz_Panel.class);
                    callIntentFinishActivity(quizIntent);
                    break;
                case "buy_package_page":
                    Intent buyPackageIntent = new Intent(baseActivityDashboardContext, BuyPackageActivity.class);
                    callIntentFinishActivity(buyPackageIntent);
                    break;
                default:
                    break;
            }

    }

    private void callIntentFinishActivity(Intent intent) {
        // The target activity is started before finish, so the dashboard is removed from the back
        // stack and Back from the target does not return to it.
        baseActivityDashboardContext.startActivity(intent);
        baseActivityDashboardContext.finish();
    }

    public void initView() throws FileNotFoundException {
        // UpdateUi only fills the class, city and image fields when sharedPreferences is non-null,
        // so it must be set here before UpdateUi is called below.
        baseActivityDashboardContext.sharedPreferences = SharedPrefrences.getPreferences(baseActivityDashboardContext);
        // The drawer has one header layout at index 0; every header widget is looked up inside it.
        View header = navigationView.getHeaderView(0);
        profileImgView = (CircleImageView) header.findViewById(R.id.profile_imgview);
        userNameTxt = (TextView) header.findViewById(R.id.user_name_txt);
        txtClassName = (TextView) header.findViewById(R.id.txt_class_name);
        Switch switchGprs = (Switch) header.findViewById(R.id.switch_gprs);
        TextView switchmsgTxt = (TextView) header.findViewById(R.id.switchmsg);
        switchGprs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                if (isChecked) {
                    // Turning the switch on restarts the app at BaseActivityDashboard in a new
                    // task and finishes this one.
                    Intent startMain = new Intent(baseActivityDashboardContext, BaseActivityDashboard.class);
                    startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // setFlags replaces the flags rather than adding to them, so only this last
                    // call counts: NEW_TASK together with CLEAR_TASK, which empties the existing
                    // task first.
                    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    baseActivityDashboardContext.startActivity(startMain);
                    baseActivityDashboardContext.finish();
                }


            }
        });
        // The switch and its message are hidden right after being wired, so the listener runs only
        // if other code makes the switch visible again.
        switchGprs.setVisibility(View.GONE);
        switchmsgTxt.setVisibility(View.GONE);
        txtCourse = (TextView) header.findViewById(R.id.txt_course);
        txtValidity = (TextView) header.findViewById(R.id.txt_validity);

        baseActivityDashboardContext.user_pass =   baseActivityDashboardContext.sharedPreferences.getString(PPUConstants.PASSWORD, "");

        // UpdateUi writes into userNameTxt, txtClassName, txtCourse and txtValidity, so it must
        // run after those lookups.
        UpdateUi();

        // Taps on the header profile panel go to the activity's click handler.
        header.findViewById(R.id.prfile_panel).setOnClickListener(baseActivityDashboardContext);

        profileImgView.setBorderWidth(4);
        setImage(baseActivityDashboardContext.sharedPreferences.getString(PPUConstants.USER_IMAGE, ""),
                profileImgView);

        // The referral text is the domain prefix plus "userreferral/" plus the stored user id;
        // with no stored id it ends in "userreferral/".
        baseActivityDashboardContext.refMessage = new SpannableString(PPUConstants.fetchPrefixDomainName(baseActivityDashboardContext) + "userreferral/"
                + baseActivityDashboardContext.sharedPreferences.getString(PPUConstants.USERID, ""));
        // Linkify turns any web URL in the referral text into clickable spans.
        Linkify.addLinks(baseActivityDashboardContext.refMessage, Linkify.WEB_URLS);

        new Device_info().getScreenSize(baseActivityDashboardContext);
    }

    public void setupNavigationDrawer(Toolbar toolbar) {
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(baseActivityDashboardContext,
                baseActivityDashboardContext.drawerLayout, toolbar, R.string.open_drawer, R.string.close_drawer) {
            @Override
            public void onDrawerOpened(View drawerView) {

                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);

            }

        };

        baseActivityDashboardContext.drawerLayout.setDrawerListener(drawerToggle);
        // With the hamburger indicator turned off, the toolbar navigation click is handled only by
        // the listener set below.
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDrawerVisible is also true while the drawer is partly open, so a tap during a
                // slide closes it.
                if (baseActivityDashboardContext.drawerLayout.isDrawerVisible(GravityCompat.START)) {
                    baseActivityDashboardContext.drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    baseActivityDashboardContext.drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });
        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(baseActivityDashboardContext);
        // syncState aligns the toggle with the drawer's current open or closed state and should
        // follow the toggle setup.
        drawerToggle.syncState();
    }


    public void setImage(String url, ImageView imageView) {

        // Null or empty URLs are skipped, so the view keeps its current image; otherwise Picasso
        // loads asynchronously and shows the profile mipmap while loading and on failure.
        if (url != null && url.length() > 0) {
            Picasso.with(baseActivityDashboardContext)
                    .load(url)
                    .placeholder(R.mipmap.profile)
                    .error(R.mipmap.profile)
                    .into(imageView);
        }

    }

    // Refreshes the navigation drawer data when a broadcast arrives
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Preferences are reloaded with the receiver's context before the refresh; any
                // exception from UpdateUi is logged so a failed refresh does not escape onReceive.
                pref = SharedPrefrences.getPreferences(context);
                UpdateUi();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    private void UpdateUi() throws FileNotFoundException {
        // update Navigation Menu class name
        if (baseActivityDashboardContext.sharedPreferences != null) {
            baseActivityDashboardContext.className = baseActivityDashboardContext.sharedPreferences
                    .getString(PPUConstants.USER_CLASS_NAME, "");
            String boardName = "";
            // Class names containing "Grade" show board and class on two lines, e.g. "CBSE\nGrade
            // 5"; any other class name goes to updateMenuClassAndCourse.
            if (baseActivityDashboardContext.className != null
                    && baseActivityDashboardContext.className.contains("Grade")) {
                boardName = baseActivityDashboardContext.sharedPreferences.getString(
                        PPUConstants.USER_BOARD_NAME, "");
                String message = String.format("%s\n%s", boardName, baseActivityDashboardContext.className);
                txtClassName.setText(message);
            } else {
                updateMenuClassAndCourse();
            }

        }
        if (baseActivityDashboardContext.sharedPreferences != null) {
            baseActivityDashboardContext.className = baseActivityDashboardContext.sharedPreferences
                    .getString(PPUConstants.USER_CLASS_NAME, "");
            cityName = baseActivityDashboardContext.sharedPreferences.getString(
                    PPUConstants.USER_CITY, "");
            if (cityName == null || cityName.isEmpty()) {
                cityName = PPUConstants.USER_CITY_REQUEST;
            }
        }
        // Without a Singleton profile_url the image comes from the stored USER_IMAGE URL;
        // otherwise it is read from a local file, which can throw FileNotFoundException to the
        // caller.
        if (Singleton.getInstance().profile_url == null
                || Singleton.getInstance().profile_url.isEmpty()) {

            if (baseActivityDashboardContext.sharedPreferences != null) {
                setImage(baseActivityDashboardContext.sharedPreferences.getString(PPUConstants.USER_IMAGE, ""), profileImgView);

            }
        } else {
            loadImageFromStorage(Singleton.getInstance().profile_url);
        }


        // setvalue fills txtValidity before the menu items are adjusted.
        setvalue();
        baseActivityDashboardContext.nav_Menu = navigationView.getMenu();
        // Both items are hidden on every refresh, so anything that shows them is undone by the
        // next UpdateUi.
        baseActivityDashboardContext.nav_Menu.findItem(R.id.tabOverallOrPrevious).setVisible(false);
        baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_rate_us).setVisible(false);

        baseActivityDashboardContext.boardName = baseActivityDashboardContext.sharedPreferences.getString(
                PPUConstants.USER_BOARD_NAME, "");

        // For EMSCC users the Buy item is made visible unless the stored user type is "parent" in
        // any letter case.
        if (baseActivityDashboardContext.isEmsccUser == 1) {

            userType = baseActivityDashboardContext.pref.getString(PPUConstants.USER_TYPE, "");
            if (userType != null && !userType.toLowerCase().equalsIgnoreCase("parent")) {
                baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_buy).setVisible(true);

            }
        }

    }

    private void setvalue() {
        SharedPreferences prefm = SharedPrefrences.getPreferences(baseActivityDashboardContext);
        // EMSCC users never see the validity line; it is hidden and made non-clickable.
        if (baseActivityDashboardContext.isEmsccUser == 1) {
            txtValidity.setVisibility(View.GONE);
            txtValidity.setClickable(false);

        } else {

            // Each key defaults to "0" when absent, so a missing key takes the "0" branches rather
            // than the empty-value check.
            String packStatus_activeornot = prefm.getString(PPUConstants.ISSUBSCRIBEPACKACTIVE, "0");
            String packStatus_activeornot_for_FREE_PACK = prefm.getString(PPUConstants.ISFREEPACKACTIVE, "0");
            String valueDate = prefm.getString(PPUConstants.SUBSCRIPTION_VALIDITYDTAE, "0");
            String valueServerDate_SharePref = prefm.getString(PPUConstants.SUBSCRIPTION_SERVERYDTAE, "0");
            long valueServerDate = 0;
            // If either date is missing, "null" or empty, the generic active text is shown and the
            // remaining time stays 0, which later branches still pass to convertMillisToDays.
            if (valueDate == null || valueDate.equalsIgnoreCase("null") || TextUtils.isEmpty(valueDate) || valueServerDate_SharePref == null || valueServerDate_SharePref.equalsIgnoreCase("null") || TextUtils.isEmpty(valueServerDate_SharePref)) {
                txtValidity.setText( LanguageConstants.pack_active );
            } else {
                // Remaining milliseconds are validity time minus server time, e.g. 1000000 - 913600 =
                // 86400, which is passed to convertMillisToDays.
                valueServerDate = Long.parseLong(valueDate) - Long.parseLong(valueServerDate_SharePref);

            }

            // A paid pack ("1") takes priority over a free trial; if both flags are "1" only the
            // paid text is shown.
            if (packStatus_activeornot.equalsIgnoreCase("1")) {
                try {
                    String valuev = LanguageConstants.unlimited_access + " " + Device_info.convertMillisToDays(valueServerDate);
                    txtValidity.setText(valuev);

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    txtValidity.setText(LanguageConstants.pack_active);

                }


            } else if (packStatus_activeornot_for_FREE_PACK.equalsIgnoreCase("1")) {
                // Language ids "1" and "01" leave out the LanguageConstants.of word between the
                // duration and the trial text; every other language id includes it.
                if ("1".equals(PPUConstants.LANGUAGE_ID_VALUE) || "01".equals(PPUConstants.LANGUAGE_ID_VALUE)) {
                    String v = LanguageConstants.your + " " + Device_info.convertMillisToDays(valueServerDate) + " " +  LanguageConstants.free_trail_is_active;
                    txtValidity.setText(v);
                } else {
                    String v = LanguageConstants.your + " " + Device_info.convertMillisToDays(valueServerDate) + " " + LanguageConstants.of + " " + LanguageConstants.free_trail_is_active;
                    txtValidity.setText(v);
                }

            } else if (packStatus_activeornot_for_FREE_PACK.equalsIgnoreCase("3")) {
                txtValidity.setText(LanguageConstants.Free_trail_expire);

            } else if (packStatus_activeornot_for_FREE_PACK.equalsIgnoreCase("0") && packStatus_activeornot.equalsIgnoreCase("0")) {
                txtValidity.setText(LanguageConstants.Package_expire);
            }
        }
    }

    private void updateMenuClassAndCourse() {
        pref = SharedPrefrences.getPreferences(baseActivityDashboardContext);
        // setCoursePreferences is called before getUserCourseName, which is then read through a
        // static getter with no context argument.
        SharedPrefrences.setCoursePreferences(baseActivityDashboardContext);
        String userCourseName = SharedPrefrences.getUserCourseName();

        baseActivityDashboardContext.boardName = pref.getString(PPUConstants.USER_BOARD_NAME, "");
        baseActivityDashboardContext.className = pref.getString(PPUConstants.USER_CLASS_NAME, "");
        // txtCourse is hidden first, so the "NEET - class" text below is stored but not visible;
        // e.g. "Class 12" becomes "NEET - 12".
        txtCourse.setVisibility(View.GONE);
        String message = String.format("%s - %s", "NEET", baseActivityDashboardContext.className.replaceAll("Class ", ""));
        txtCourse.setText(message);


        // EMSCC accounts always show the main username and a disabled course line; for any user
        // type other than "Student" the course line becomes "Parent of : " plus the child's
        // username.
        if (baseActivityDashboardContext.isEmsccUser == 1) {

            String usernameCHILD = pref.getString(PPUConstants.ChildUSERNAME, "");
            String usernam = pref.getString(PPUConstants.USERNAME, "");
            txtCourse.setClickable(false);
            txtCourse.setEnabled(false);

            userType = pref.getString(PPUConstants.USER_TYPE, "");
            if (userType != null) {
                userNameTxt.setText(usernam);
                if (!userType.equals("Student")) {

                    String messageCHILD = "Parent of : " + usernameCHILD;

                    txtCourse.setText(messageCHILD.trim());
                }
            }
        } else if (userCourseName != null) {
            // JEE course names get a white down-arrow drawable on the right of the course line.
            if (userCourseName.contains("JEE -")) {
                txtCourse.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_downarrow_white, 0);

                if (pref != null) {

                    String classname = pref.getString(PPUConstants.USER_CLASS_NAME, "");
                    Log.d("debug:::::::", userCourseName.replace("JEE -", "") + classname + "czzc" + classname.toUpperCase().replace("CLASS", ""));
                    String usernam = pref.getString(PPUConstants.USERNAME, "");
                    userNameTxt.setText(usernam);
                    pref.getString(PPUConstants.PASSWORD, "");
                } else {
                    String classname = baseActivityDashboardContext.sharedPreferences.getString(PPUConstants.USER_CLASS_NAME, "");
                    userNameTxt.setText(baseActivityDashboardContext.sharedPreferences.getString(PPUConstants.USERNAME, ""));
                    userCourseName.replace("JEE -", "");
                    classname.toUpperCase().replace("CLASS", "");
                     baseActivityDashboardContext.user_pass =  baseActivityDashboardContext.sharedPreferences.getString(
                            PPUConstants.PASSWORD, "");
                }

            } else {
                // For non-JEE courses the username is shown and the profile image is loaded,
                // remotely or from local storage by the same profile_url rule as UpdateUi.
                if (pref != null) {

                    String classname = pref.getString(PPUConstants.USER_CLASS_NAME, "");

                    Log.d("debug:::::::", userCourseName.replace("JEE -", "") + classname + "czzc" + classname.toUpperCase().replace("CLASS", "") + " image" + pref.getString(PPUConstants.USER_IMAGE, ""));
                    String usernam = pref.getString(PPUConstants.USERNAME, "");
                    userNameTxt.setText(usernam);
                    pref.getString(PPUConstants.PASSWORD, "");

                    if (Singleton.getInstance().profile_url == null
                            || Singleton.getInstance().profile_url.isEmpty()) {

                        setImage(pref.getString(PPUConstants.USER_IMAGE, ""),
                                profileImgView);

                    } else {
                        try {
                            // A missing local image file is only logged here, so the view keeps
                            // its current image.
                            loadImageFromStorage(Singleton.getInstance().profile_url);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    txtCourse.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_downarrow_white, 0);

                    baseActivityDashboardContext.className = baseActivityDashboardContext.sharedPreferences.getString(
                            PPUConstants.USER_CLASS_NAME, "");
                    if (baseActivityDashboardContext.className != null) {
                        baseActivityDashboardContext.className.toUpperCase().replace("CLASS", "");
                    }


                    if (Singleton.getInstance().profile_url == null || Singleton.getInstance().profile_url.isEmpty()) {

                        setImage(baseActivityDashboardContext.sharedPreferences.getString(
                                        PPUConstants.USER_IMAGE, ""),
                                profileImgView);

                    } else {
                        try {
                            loadImageFromStorage(Singleton.getInstance().profile_url);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {
            // A null course name sends the user to choose board and class, with an empty
            // class_selected extra; this activity is not finished.
            Intent intent = new Intent(baseActivityDashboardContext, ChangeBoardClassActivity.class);
            intent.putExtra("class_selected", "");
            baseActivityDashboardContext.startActivity(intent);

        }

        // The class line is hidden at the end of every path through this method.
        txtClassName.setVisibility(View.GONE);
    }

    private void loadImageFromStorage(String path) throws FileNotFoundException {

        // path is the directory that holds the image; the file read is always named profile.jpg in
        // it, and FileNotFoundException goes to the caller if that file is absent.
        File f = new File(path, "profile.jpg");
        // decodeStream returns null for data it cannot decode, which leaves the view with no
        // bitmap.
        Bitmap b = BitmapFactory.decodeStream(new FileInputStream(f));
        profileImgView.setImageBitmap(b);
    }

    private void menuConditionForEmsccUsers() {
        // EMSCC users get exam info and refer shown and request demo, change password and rate
        // review hidden.
        if (baseActivityDashboardContext.isEmsccUser == 1) {
            baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_request_demo).setVisible(false);
            baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_examinfo).setVisible(true);
            baseActivityDashboardContext.nav_Menu.findItem(R.id.tab_chng_pass).setVisible(false);
            baseActivityDashboardContext.nav_Menu.findItem(R.id.tab_rate_review).setVisible(false);
            baseActivityDashboardContext.nav_Menu.findItem(R.id.tab_refer).setVisible(true);

            // Parent profiles also hide the session, lecture, buy, download and refer items,
            // undoing the refer item shown above; any other profile type gets Buy shown.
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

        // This runs after the EMSCC rules, so when IS_JEE_UAE is true request demo is shown even
        // for EMSCC users, and help is hidden.
        if (PPUConstants.IS_JEE_UAE) {
            baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_request_demo).setVisible(true);
            baseActivityDashboardContext.nav_Menu.findItem(R.id.nav_help).setVisible(false);
        }
    }
}
