/*
 * Shows a test report's subject-wise analysis with one tab per subject in the SUBJECTWISE_REPORT
 * list from the intent. IntvIew reads the mode flags and language and builds a tab-name list plus
 * a map from subject id to report. It then hands both to AdapterPager. AdapterPager makes a fresh
 * SubjectAnalysisReportFragment per page with that subject's report, its first expert advice when
 * one exists, and the activity's flags and language. It also holds weak references to the
 * fragments the pager has instantiated, so getFragment can return them by position.
 */
package com.Mivinex.neetaiimspreparation.TestReports;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.Interface.ChangeWeeklyTestResultListener;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestReports.fragments.SubjectAnalysisReportFragment;
import com.Mivinex.neetaiimspreparation.TestReports.models.ModelReportSubjectWise;
import com.Mivinex.neetaiimspreparation.TestReports.models.ModelSubjectWiseExpert;
import com.Mivinex.neetaiimspreparation.TestReports.models.ModelTabName;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class SubjectAnalysisPagerActivity extends AppCompatActivity implements ChangeWeeklyTestResultListener {

    /**
     * numbOfTabs stays 3 only when the report list is missing or empty; otherwise it becomes the
     * list size.
     */
    private int pos = 0, numbOfTabs = 3;
    private AdapterPager mAdapter;

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ImageView backImgBtn;
    private TextView txtTitle;
    private ArrayList<ModelReportSubjectWise> modelReportSubjectWisesList = new ArrayList<>();
    private ArrayList<ModelTabName> tabNameList = new ArrayList<>();
    /**
     * Keyed by subject id. If two reports share an id the later one overwrites the earlier, but
     * both still get a tab, so both tabs show the later report.
     */
    private HashMap<String, ModelReportSubjectWise> hashMapList = new HashMap<String, ModelReportSubjectWise>();
    private boolean isWeeklyTestAdvance = false;
    /**
     * These flags and language are read once here and passed unchanged into each fragment
     * AdapterPager creates.
     */
    private boolean crashCourseWeeklyTest = false, isPredefinedTest = false, isCustomTest = false;
    private String language = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StaticUtilCommon.setFullSatusBarNewGradiantAndNav(this);
        setContentView(R.layout.activity_subject_wise_analysis_pager);
        IntvIew();

        RelativeLayout rl = (RelativeLayout)findViewById(R.id.rel);
        new PreventScreenCapture(this,rl);
    }

    private void IntvIew() {
        isWeeklyTestAdvance = getIntent().getBooleanExtra("isWeeklyTestAdvance", false);
        crashCourseWeeklyTest = getIntent().getBooleanExtra("IS_CRASH_COURSE", false);
        isPredefinedTest = getIntent().getBooleanExtra("IS_PREDEFINED_TEST_REPORT", false);
        isCustomTest = getIntent().getBooleanExtra("IS_CUSTOM_TEST_REPORT", false);
        // getStringExtra gives null when the extra is absent, so language may be null here.
        language = getIntent().getStringExtra("language");
        pos = getIntent().getIntExtra("pos", 0);
        viewPager = (ViewPager) findViewById(R.id.pager);
        tabLayout = (TabLayout) findViewById(R.id.tabs_layout);
        backImgBtn = (ImageView) findViewById(R.id.back_img_btn);
        txtTitle = (TextView) findViewById(R.id.txt_title);
        txtTitle.setText(LanguageConstants.subject_wise_analysis);
        Bundle bundl = getIntent().getExtras();
        if (bundl != null) {
            modelReportSubjectWisesList = new ArrayList<>();
            // An unchecked cast; the extra must hold an ArrayList of ModelReportSubjectWise.
            modelReportSubjectWisesList = (ArrayList<ModelReportSubjectWise>) bundl.get("SUBJECTWISE_REPORT");

            if (modelReportSubjectWisesList != null && modelReportSubjectWisesList.size() > 0) {
                numbOfTabs = modelReportSubjectWisesList.size();

                for (int i = 0; i < numbOfTabs; i++) {
                    ModelTabName modelTabName = new ModelTabName();
                    modelTabName.setSubject_name(modelReportSubjectWisesList.get(i).getSubject_name());
                    StaticUtilCommon.printLog("subject", modelReportSubjectWisesList.get(i).getSubject_name());
                    modelTabName.setSubject_id(modelReportSubjectWisesList.get(i).getSubject_id());
                    // Each tab name and map entry are added at the same index, so tab i resolves
                    // to its report through its subject id.
                    hashMapList.put(modelReportSubjectWisesList.get(i).getSubject_id(), modelReportSubjectWisesList.get(i));
                    tabNameList.add(modelTabName);
                }
            }
        }

        // ViewPager treats a limit below 1 as 1, so the pages beside the current one are still
        // created.
        viewPager.setOffscreenPageLimit(0);
        // More than three subjects scroll, for example four; three or fewer share the width in
        // fixed mode.
        if (numbOfTabs > 3) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }

        // The adapter receives the same list and map objects, not copies, so it reads the data
        // built in the loop above.
        mAdapter = new AdapterPager(getSupportFragmentManager(), this, numbOfTabs, tabNameList, hashMapList);
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);

        backImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void changeWeeklySubjectwiseReport(ArrayList<ModelReportSubjectWise> list) {

    }

    public class AdapterPager extends FragmentStatePagerAdapter {

        private final SparseArray<WeakReference<Fragment>> instantiatedFragments = new SparseArray<>();
        ArrayList<ModelTabName> tab_name_listt;
        HashMap<String, ModelReportSubjectWise> hashMap_listt;
        private int NumbOfTabs;

        /**
         * Fields are set only when context is non-null; otherwise the count stays 0 and the lists
         * stay null.
         */
        public AdapterPager(FragmentManager fm, Context context, int NumbOfTabs, ArrayList<ModelTabName> tab_name_list, HashMap<String, ModelReportSubjectWise> hashMap_list) {
            super(fm);

            if (context != null) {
                this.NumbOfTabs = NumbOfTabs;
                this.tab_name_listt = tab_name_list;
                this.hashMap_listt = hashMap_list;
            }
        }

        /**
         * FragmentStatePagerAdapter calls this only when it has no fragment for the position, and
         * each call builds a new one. The report is looked up through the tab's subject id. When
         * expert advice exists, the overload taking its first entry is used; otherwise the
         * overload without advice.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;

            SubjectAnalysisReportFragment subjectAnalysisReportFragment = new SubjectAnalysisReportFragment();
            if (hashMap_listt.get(tab_name_listt.get(position).getSubject_id()).getExpert_advices_list() != null && hashMap_listt.get(tab_name_listt.get(position).getSubject_id()).getExpert_advices_list().size() > 0) {
                subjectAnalysisReportFragment.getSubjectwise_report_data(hashMap_listt.get(tab_name_listt.get(position).getSubject_id()), hashMap_listt.get(tab_name_listt.get(position).getSubject_id()).getExpert_advices_list().get(0), tab_name_listt.get(position).getSubject_name(), tab_name_listt.get(position).getSubject_id(), position, isWeeklyTestAdvance, crashCourseWeeklyTest, isPredefinedTest, isCustomTest, language);
            } else {
                subjectAnalysisReportFragment.getSubjectwise_report_data(hashMap_listt.get(tab_name_listt.get(position).getSubject_id()), tab_name_listt.get(position).getSubject_name(), tab_name_listt.get(position).getSubject_id(), position, isWeeklyTestAdvance, crashCourseWeeklyTest, isPredefinedTest, isCustomTest, language);
            }
            fragment = subjectAnalysisReportFragment;
            return fragment;
        }

        @Override
        public int getCount() {
            return NumbOfTabs;
        }

        //setting title for Tabs
        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the activity's tabNameList directly; it is the same object stored in
            // tab_name_listt.
            return tabNameList.get(position).getSubject_name();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Records the fragment the superclass returns, whether newly made by getItem or
            // restored, keyed by position.
            instantiatedFragments.put(position, new WeakReference<>(fragment));
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The entry is dropped before the superclass removes the fragment, so getFragment
            // stops returning it.
            instantiatedFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Nullable
        public Fragment getFragment(int position) {
            WeakReference<Fragment> wr = instantiatedFragments.get(position);
            if (wr != null) {
                return wr.get();
            } else {
                return null;
            }
        }

    }

}
