/*
 * Shows one test's questions as a tabbed, paged report, one page per section of the
 * ModelCategoryWiseQuestion passed in the launching intent. onCreate sets the layout, then the
 * toolbar, then initView, which reads the extras and calls setQuestionsData. That builds one
 * QuestionAnalysisFragment per section, or only the first when CREATE_YOUR_TEST is set, and
 * registers each in TabAdapter under the section name. highLightCurrentTab runs once after the
 * pager is wired and again on each page change, giving every tab a plain custom view and the
 * selected tab a coloured one.
 */
package com.Mivinex.neetaiimspreparation.TestReports;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ModelCategoryWiseQuestionSection;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestReports.fragments.QuestionAnalysisFragment;
import com.Mivinex.neetaiimspreparation.TestReports.models.ModelCategoryWiseQuestion;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.recordedLecture.TakeTestCommon;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class QuestionWiseAnalysisReportActivity extends AppCompatActivity
{

    /**
     * Bundle.getString returns null for a missing key, so the empty defaults hold only when the
     * intent has no extras at all; subject_name then shows as "()" in the title.
     */
    private String subject_name = "", subject_id = "", paper_id = "", assignment_id = "", language = "";
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TabAdapter adapter;
    /**
     * Starts as an empty model so a launch without extras reaches setQuestionsData with zero tabs
     * instead of a null model.
     */
    private ModelCategoryWiseQuestion model_category_wise_question = new ModelCategoryWiseQuestion();
    /**
     * When true, the tab strip is hidden and only section 0 is shown, whatever the section count.
     */
    private boolean isCreateYourTest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StaticUtilCommon.setFullSatusBarNewGradiantAndNav(this);
        // The layout must be set before InitToolBar and initView, since both look up views by id.
        setContentView(R.layout.activity_question_wise_analysis_report);
        StaticUtilCommon.setFireBaseEvents("question_wise_analysis", "when user clicks on \"View Question Wise Analysis\"", getClass().getSimpleName(), "");
        InitToolBar();
        initView();

        RelativeLayout rl = (RelativeLayout)findViewById(R.id.rel);
        // Hands the activity and its root layout to PreventScreenCapture; the instance is not kept
        // in a field.
        new PreventScreenCapture(this,rl);
    }

    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.pager);
        tabLayout = (TabLayout) findViewById(R.id.tabs_layout);
        ImageView backImgBtn = (ImageView) findViewById(R.id.back_img_btn);
        TextView txtTitle = (TextView) findViewById(R.id.txt_title);
        TextView txt_title_subject = (TextView) findViewById(R.id.txt_title_subject);
        Bundle bundl = getIntent().getExtras();

        txtTitle.setText(LanguageConstants.question_wise_analysis);
        if (bundl != null) {
            model_category_wise_question = new ModelCategoryWiseQuestion();

            // The model built just above is replaced by the object stored under QUESTIONWISE_DATA.
            model_category_wise_question = (ModelCategoryWiseQuestion) bundl.get("QUESTIONWISE_DATA");
            isCreateYourTest = bundl.getBoolean("CREATE_YOUR_TEST");
            subject_name = bundl.getString("Subject_Name");
            subject_id = bundl.getString("Subject_id");
            paper_id = bundl.getString("paper_id");
            assignment_id = bundl.getString("assignment_id");
            language = bundl.getString("language");
        }
        txt_title_subject.setText("(" + subject_name + ")");
        // The tab count is the section list size, or 0 when that list is null; for example three
        // sections give three pages.
        setQuestionsData(model_category_wise_question.getModelCategoryWiseQuestionSections() != null ? model_category_wise_question.getModelCategoryWiseQuestionSections().size() : 0);

        backImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    private void InitToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            ActionBar ab = getSupportActionBar();
            ab.setDisplayShowTitleEnabled(true);
            ab.setDisplayHomeAsUpEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });
    }

    /**
     * Builds the page for section postion, which must be a valid index into the section list. The
     * arguments carry the fixed "from" tag plus the ids and language read from the intent. The
     * section's easy question list is handed over directly through getQuestionData, not through
     * the arguments bundle.
     */
    private Fragment setFragment(int postion) {
        QuestionAnalysisFragment newQuestionAnalysisFragment = new QuestionAnalysisFragment();
        Bundle bundl = new Bundle();
        bundl.putString("from", "Question_EMD");
        bundl.putString("Subject_id", subject_id);
        bundl.putString("paper_id", paper_id);
        bundl.putString("assignment_id", assignment_id);
        bundl.putString("language", language);
        newQuestionAnalysisFragment.setArguments(bundl);
        newQuestionAnalysisFragment.getQuestionData(model_category_wise_question.getModelCategoryWiseQuestionSections().get(postion).getEasy_question_list());
        return newQuestionAnalysisFragment;
    }

    /**
     * numbOfTabs is used only in the multi-tab branch; the create-your-test branch needs at least
     * one section to exist.
     */
    private void setQuestionsData(int numbOfTabs) {
        adapter = new TabAdapter(getSupportFragmentManager(), this, model_category_wise_question);
        if (isCreateYourTest) {
            tabLayout.setVisibility(View.GONE);
            // Only section 0 is added, so adapter index 0 still lines up with section 0 for the
            // count lookups in TabAdapter.
            adapter.addFragment(setFragment(0), model_category_wise_question.getModelCategoryWiseQuestionSections().get(0).getSection_name());
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < numbOfTabs; i++) {
                adapter.addFragment(setFragment(i), model_category_wise_question.getModelCategoryWiseQuestionSections().get(i).getSection_name());
            }
        }

        viewPager.setAdapter(adapter);
        // setupWithViewPager creates the tabs from getPageTitle, so the tabs exist only after this
        // call; highlighting must come after it.
        tabLayout.setupWithViewPager(viewPager);
        highLightCurrentTab(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                highLightCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // Proper Tab Highlighter
    private void highLightCurrentTab(int position) {
        // Every tab first gets the unselected view; clearing with null before setting replaces
        // whatever view the previous call installed.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(null);
                tab.setCustomView(adapter.getTabView(i));
            }
        }

        // The chosen tab is then overwritten with the coloured view, so exactly one tab looks
        // selected.
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.setCustomView(null);
            tab.setCustomView(adapter.getSelectedTabView(position));

        }

        // Both branches choose MODE_FIXED, so with two or more tabs they share the strip's width;
        // with zero or one tab the mode is left as the layout set it.
        if (tabLayout.getTabCount() >= 2) {
            if (TakeTestCommon.isTablet(getBaseContext())) {
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
            } else {
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
            }
        }
    }


    /**
     * Keeps fragments and titles in two lists filled together by addFragment, so index i in each,
     * and section i of the model, describe the same page.
     */
    public class TabAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        private Context context;
        private ModelCategoryWiseQuestion modelCategoryWiseQuestion;

        TabAdapter(FragmentManager manager, Context context, ModelCategoryWiseQuestion modelCategoryWiseQuestion) {
            super(manager);
            this.context = context;
            this.modelCategoryWiseQuestion = modelCategoryWiseQuestion;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Pages must be added before the adapter is given to the ViewPager, since nothing here
         * calls notifyDataSetChanged.
         */
        void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        // Proper Tab View : for non selected
        View getTabView(int position) {
            @SuppressLint("InflateParams") View v = LayoutInflater.from(context).inflate(R.layout.tab_layout_custom1, null);
            TextView txt_tab = (TextView) v.findViewById(R.id.tv_txt_tab);
            TextView txt_tabtext = (TextView) v.findViewById(R.id.tv_txt_tab_question_count);
            // Titles are mapped to localized labels. "Moderate" or "Medium", even with surrounding
            // spaces, become Medium. "Easy" and "Difficult" match only without spaces, ignoring
            // case. Any other title keeps the layout's default text.
            if (mFragmentTitleList.get(position).trim().equalsIgnoreCase("Moderate") || mFragmentTitleList.get(position).trim().equalsIgnoreCase("Medium")) {
                txt_tab.setText(LanguageConstants.Medium);
            }
            if (mFragmentTitleList.get(position).equalsIgnoreCase("Easy")) {
                txt_tab.setText(LanguageConstants.easy_);
            }
            if (mFragmentTitleList.get(position).equalsIgnoreCase("Difficult")) {
                txt_tab.setText(LanguageConstants.difficult);
            }
            if (mFragmentTitleList.get(position).equalsIgnoreCase("Moderate")) {
                txt_tab.setText(LanguageConstants.Medium);
            }
            // The count badge shows section_question_count of the section at the same index as the
            // tab.
            txt_tabtext.setText(String.valueOf(modelCategoryWiseQuestion.getModelCategoryWiseQuestionSections().get(position).getSection_question_count()));
            return v;
        }

        // Proper Tab View : for selected
        View getSelectedTabView(int position) {
            // Inflated without a parent, so the view gets no layout params from a container until
            // the tab installs it.
            @SuppressLint("InflateParams") View v = LayoutInflater.from(context).inflate(R.layout.tab_layout_custom1, null);
            TextView txt_tab = (TextView) v.findViewById(R.id.tv_txt_tab);
            if (mFragmentTitleList.get(position).equalsIgnoreCase("Easy")) {
                txt_tab.setText(LanguageConstants.easy_);
            }
            if (mFragmentTitleList.get(position).equalsIgnoreCase("Difficult")) {
                txt_tab.setText(LanguageConstants.difficult);
            }
            if (mFragmentTitleList.get(position).equalsIgnoreCase("Moderate")) {
                txt_tab.setText(LanguageConstants.Medium);
            }
            TextView txt_tabtext = (TextView) v.findViewById(R.id.tv_txt_tab_question_count);
            txt_tabtext.setText(String.valueOf(modelCategoryWiseQuestion.getModelCategoryWiseQuestionSections().get(position).getSection_question_count()));

            // Colour is chosen by trimmed title. " Medium " gives orange text and the orange
            // circle, "Difficult" gives red with ic_worng_bg. Every other title, Easy and unknown
            // ones alike, gets green with ic_correct_bg.
            if (mFragmentTitleList.get(position).trim().equalsIgnoreCase("Moderate") || mFragmentTitleList.get(position).trim().equalsIgnoreCase("Medium")) {
                txt_tab.setTextColor(ContextCompat.getColor(context, R.color.orange_text));
                txt_tab.setText(LanguageConstants.Medium);
                txt_tabtext.setBackground(getResources().getDrawable(R.drawable.ic_orange_circle));
            } else if (mFragmentTitleList.get(position).trim().equalsIgnoreCase("Difficult")) {
                txt_tab.setTextColor(ContextCompat.getColor(context, R.color.red));
                txt_tabtext.setBackground(getResources().getDrawable(R.drawable.ic_worng_bg));
            } else {
                txt_tab.setTextColor(ContextCompat.getColor(context, R.color.green));
                txt_tabtext.setBackground(getResources().getDrawable(R.drawable.ic_correct_bg));
            }
            return v;
        }
    }


    @Override
    public void onBackPressed() {
        // finish follows super, then the slide animation replaces the default exit transition.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
