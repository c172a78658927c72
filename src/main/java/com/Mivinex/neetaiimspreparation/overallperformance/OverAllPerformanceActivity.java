/*
 * Screen that shows performance analysis in swipeable tabs. The launching intent must carry a
 * PracticeTestReportModel under "PRACTICE_REPORT" and a WeeklyTestReportModel under
 * "WEEKLY_REPORT". Both models go, with a list of tab names, to OverAllPerformancePagerAdapter,
 * and the TabLayout is linked to the ViewPager so tab titles come from the adapter. Orientation is
 * fixed from the device type, and the back icon behaves like the system back key.
 */
package com.Mivinex.neetaiimspreparation.overallperformance;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.overallperformance.models.PracticeTestReportModel;
import com.Mivinex.neetaiimspreparation.overallperformance.models.WeeklyTestReportModel;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class OverAllPerformanceActivity extends AppCompatActivity
{


    private ImageView btnBack;                // Back Button
    private ViewPager viewpager;              // Viewpager for swiping between tabs
    private TabLayout tablayout;              // Tablayout
    private SharedPreferences pref;           // Shared preference
    private ArrayList<String> tabNameList = new ArrayList<>();  // Tabname for each tab
    private OverAllPerformancePagerAdapter tabPagerAdapter;     // Tab adapter
    /**
     * These default instances are replaced in inItView by the intent extras. If an extra is
     * absent, Bundle.get returns null and null reaches the adapter.
     */
    private PracticeTestReportModel modelPracticeTestReport = new PracticeTestReportModel();    // Practice Test Report Model
    private WeeklyTestReportModel weeklyTestReportModel = new WeeklyTestReportModel();        // Weekly test report model


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        // setContentView must come before inItView, because inItView finds every view by id in
        // this layout.
        super.onCreate(savedInstanceState);
        StaticUtilCommon.setFullSatusBarNewGradiantAndNav(this);
        setContentView(R.layout.practice_test_report_layout);         // layout practice_test_report_layout
        inItView();
    }


    /*INITIALIZE COMPONENTS OF YOUR ACTIVITY*/
    private void inItView()
    {
        // Runs once from onCreate. It fixes the orientation, reads the views and extras, builds
        // the pager, and wires the back button, in that order.
        RelativeLayout rel=findViewById(R.id.rel);
        new PreventScreenCapture(OverAllPerformanceActivity.this,rel);
        // Tablets are locked to landscape and phones to portrait.
        if (Device_info.isTablet(OverAllPerformanceActivity.this)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        btnBack = (ImageView) findViewById(R.id.btn_back);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        TextView txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setText(LanguageConstants.performance_analysis);

        Bundle getBundle = this.getIntent().getExtras();
        // The bundle from getExtras is used directly, so the intent must have extras. The stored
        // values must be these model types, or null, for the casts to succeed.
        modelPracticeTestReport = (PracticeTestReportModel) getBundle.get("PRACTICE_REPORT");
        weeklyTestReportModel = (WeeklyTestReportModel) getBundle.get("WEEKLY_REPORT");

        // Only the practice test analysis tab is added, so the pager shows one page. The adapter
        // takes its page count from this list.
        tabNameList.add(LanguageConstants.practice_test_analysis);

        if (tabNameList != null && tabNameList.size() > 0)
        {
            tabPagerAdapter = new OverAllPerformancePagerAdapter(getSupportFragmentManager(), tabNameList, modelPracticeTestReport,weeklyTestReportModel);
            viewpager.setAdapter(tabPagerAdapter);
        }
        else
        {
            Custom_Toast.sucess_pop_up(this, LanguageConstants.something_went_wrong_text,5,0);
            finish();
        }
        // Called after setAdapter so that the TabLayout builds one tab per adapter page, each
        // titled by getPageTitle.
        tablayout.setupWithViewPager(viewpager);


        /*HANDLING EVENTS BUTTON CLICK*/
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
