/*
 * Handles the drawer menu and header clicks of the home activity. Progress fetches the
 * practice-test report when online, Redeem voucher opens its dialog, and every other item goes to
 * DashboardDrawerItems. onCreate first builds the BaseNavigationAndMethodsDashboard helper, then
 * reads settings, may launch the city popup, and registers the helper's receiver for
 * "OnUpdateSlideNavigation"; onDestroy unregisters it. The home fragment reports back through the
 * listener callbacks, which cache the subject list used by the session-schedule item and the
 * live-session flag.
 */
package com.Mivinex.neetaiimspreparation.Dashboard;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.Mivinex.neetaiimspreparation.Activity_UpdateCityAreaPopup;
import com.Mivinex.neetaiimspreparation.Practice_Test.ChangePrecticeTestFragment;
import com.Mivinex.neetaiimspreparation.Practice_Test.Tasks.Get_Practice_Test_Report_Data;
import com.Mivinex.neetaiimspreparation.Practice_Test.interfaces.OnLiveFragmentInteractionListener;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.customView.ExitDailog;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.jee_juentus_new_profile.activity.ProfileNewJuentusActivity;
import com.Mivinex.neetaiimspreparation.overallperformance.OverAllPerformanceActivity;
import com.Mivinex.neetaiimspreparation.overallperformance.models.PracticeTestReportModel;
import com.Mivinex.neetaiimspreparation.overallperformance.models.WeeklyTestReportModel;
import com.Mivinex.neetaiimspreparation.voucher.RedeemVoucherDialog_N_IN;
import com.Mivinex.neetaiimspreparation.voucher.VoucherCodeDetails_N_IN;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

/**
 * The old home screen: a drawer (header, validity line, menu) around the test-prep home fragment.
 * The drawer, header and fragment are set up by BaseNavigationAndMethodsDashboard; this activity
 * holds the state it fills in and handles the drawer's and header's clicks.
 */
public class BaseActivityDashboard extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, OnLiveFragmentInteractionListener, ChangePrecticeTestFragment {

    /** Launch count (pref SURVEY_MONKEY_VALUE, counted by the splash screen); the exit dialogs offer the survey at 3. */
    public static int surveyMonkeyValue;
    /** Only the first subject-list fetch of the home fragment shows a loader. */
    public static boolean SHOW_LOADER = true;

    /**
     * These fields are package-private so the helper, in the same package, can fill them; onCreate
     * reads pref and nav_Menu right after building it, so they must be set by then.
     */
    SharedPreferences pref;
    LinearLayout gifLayout;
    String userId;
    String className;
    String boardName;
    int isEmsccUser;
    Menu nav_Menu;
    public DrawerLayout drawerLayout;
    SharedPreferences sharedPreferences;
    String user_pass;
    SpannableString refMessage;

    private BaseNavigationAndMethodsDashboard navigationAndMethods;
    /**
     * Starts empty, so the session-schedule item sends an empty list until the fragment reports
     * its subjects.
     */
    private ArrayList<SubjectListModel> subjectListModels = new ArrayList<>();
    /** Whether the home fragment found live sessions in its schedule. */
    boolean isLiveSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_dashboard);
        // Must come first: the next two lines read pref and nav_Menu, and would throw if they were
        // still null.
        navigationAndMethods = new BaseNavigationAndMethodsDashboard(this);
        surveyMonkeyValue = pref.getInt(PPUConstants.SURVEY_MONKEY_VALUE, 0);
        nav_Menu.findItem(R.id.nav_redeem_voucher).setTitle(LanguageConstants.redeemVoucher);
        // The popup opens only when all three hold: the in-memory visibility flag is off, the
        // stored city status is 0 (also the default when absent), and the dialog-status preference
        // is not true.
        if (!PPUConstants.CityUpdatePopUp_Visibility && pref.getInt(PPUConstants.PREF_CITY_STATUS, 0) == 0
                && !pref.getBoolean(PPUConstants.PREF_CITY_DIALOG_STATUS, false)) {
            startActivity(new Intent(this, Activity_UpdateCityAreaPopup.class));
        }
        // Registered here and unregistered in onDestroy with the same receiver object, so the pair
        // must stay matched.
        registerReceiver(navigationAndMethods.broadcastReceiver, new IntentFilter("OnUpdateSlideNavigation"));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(navigationAndMethods.broadcastReceiver);
        super.onDestroy();
    }

    /** The validity line of the drawer header. */
    public void setvalue() {
        navigationAndMethods.setvalue();
    }

    /** A voucher was accepted: its details and the purchase follow on the voucher screen. */
    public void redeemPaymentProcessAndUpdate(String couponId, String couponName, String couponAmount, String validity,
                                       String boardId, String userId, String classId) {
        Intent intent = new Intent(this, VoucherCodeDetails_N_IN.class);
        intent.putExtra("coupon_id", couponId);
        intent.putExtra("coupon_name", couponName);
        intent.putExtra("coupon_amount", couponAmount);
        intent.putExtra("validity", validity);
        intent.putExtra("boardId", boardId);
        intent.putExtra("userID", userId);
        intent.putExtra("classId", classId);
        startActivity(intent);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Closes the drawer for every item before acting.
        drawerLayout.closeDrawer(GravityCompat.START);
        int id = item.getItemId();
        if (id == R.id.nav_progress) {
            if (CheckConnection.checkingMyNetworkConncetion(this)) {
                new Get_Practice_Test_Report_Data(this, "").execute();
            } else {
                Custom_Toast.sucess_pop_up(this, LanguageConstants.errtitle_internet_not_availablee, 2, 0);
            }
        } else if (id == R.id.nav_redeem_voucher) {
            new RedeemVoucherDialog_N_IN().redeemVoucherDialog_N_IN(this);
        } else {
            // The boolean from open is ignored: unknown ids do nothing, and the method still
            // returns true, marking the item as handled.
            DashboardDrawerItems.open(this, id, user_pass, userId, subjectListModels);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Only the profile panel is handled; other clicks routed here do nothing.
        if (v.getId() == R.id.prfile_panel) {
            drawerLayout.closeDrawer(GravityCompat.START);
            startActivity(new Intent(this, ProfileNewJuentusActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        // With the drawer open, back closes it; only a back press with the drawer closed shows the
        // exit dialog.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            new ExitDailog().exit(this);
        }
    }

    @Override
    public void onFragmentInteraction(ArrayList<SubjectListModel> list) {
        // Replaces the list by reference; it is passed to DashboardDrawerItems on later drawer
        // clicks.
        subjectListModels = list;
    }

    @Override
    public void isliveSesssion(boolean isOpenLiveSession) {
        isLiveSession = isOpenLiveSession;
    }

    @Override
    public void changePracticeTestFragment(PracticeTestReportModel practiceTestReportModel, WeeklyTestReportModel weeklyTestReportModel) {
        // Both reports are passed as extras, so the performance screen opens with the data already
        // fetched.
        Intent intent = new Intent(this, OverAllPerformanceActivity.class);
        intent.putExtra("PRACTICE_REPORT", practiceTestReportModel);
        intent.putExtra("WEEKLY_REPORT", weeklyTestReportModel);
        startActivity(intent);
    }
}
