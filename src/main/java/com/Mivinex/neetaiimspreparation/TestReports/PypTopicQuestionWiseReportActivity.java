/*
 * Builds a tabbed pager over four question lists held in static fields of GetReportDataPypTopic.
 * onCreate reads the intent extras into the three fields and the subtitle, then wires the header,
 * and only then builds the pages. That order matters because each page's bundle copies those
 * fields when it is added. PageAdapter creates every fragment up front and keeps them in order
 * with their titles. The ViewPager shows those fragments, and the TabLayout takes its tabs from
 * the same adapter.
 */
package com.Mivinex.neetaiimspreparation.TestReports;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestReports.fragments.PypTopicQuestionWiseReportFragment;
import com.Mivinex.neetaiimspreparation.TestReports.models.ReportinnerData;
import com.Mivinex.neetaiimspreparation.TestReports.tasks.GetReportDataPypTopic;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Question list of a previous-year-paper or topic test report: one page each for the correct,
 * incorrect, skipped and partially correct questions that GetReportDataPypTopic kept from the
 * report. Reads the extras PypTopicTestReportActivity sends: IS_PREVIOUS_YEAR_PAPER or
 * is_topic_live_lec + chapter_name, language, paperId, mTestAssignId.
 */
public class PypTopicQuestionWiseReportActivity extends AppCompatActivity {

    /**
     * These defaults hold only when the intent has no extras. When extras exist, getString returns
     * null for a missing key, so a field can become null.
     */
    private String language = "", paperId = "", mTestAssignId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_wise_analysis_report);

        Bundle extras = getIntent().getExtras();
        String subtitle = "";
        if (extras != null) {
            language = extras.getString("language");
            paperId = extras.getString("paperId");
            mTestAssignId = extras.getString("mTestAssignId");
            // getBoolean gives false for a missing key. The previous-year flag is checked first,
            // so it wins when both flags are set. With neither flag set the subtitle stays empty
            // and the header reads "()". A chapter name Optics makes it read "(Optics)".
            if (extras.getBoolean("IS_PREVIOUS_YEAR_PAPER")) {
                subtitle = LanguageConstants.previous_year_papers_tittle;
            } else if (extras.getBoolean("is_topic_live_lec")) {
                subtitle = extras.getString("chapter_name");
            }
        }
        ((TextView) findViewById(R.id.txt_title)).setText(LanguageConstants.question_wise_analysis);
        ((TextView) findViewById(R.id.txt_title_subject)).setText("(" + subtitle + ")");
        ((ImageView) findViewById(R.id.back_img_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The page order here is the tab order: correct, incorrect, skipped, partially correct.
        // The four lists are read when onCreate runs, so GetReportDataPypTopic must already hold
        // them. None may be null, since addPage reads each list's size.
        PageAdapter adapter = new PageAdapter(getSupportFragmentManager());
        adapter.addPage(GetReportDataPypTopic.correctData, LanguageConstants.correct);
        adapter.addPage(GetReportDataPypTopic.wrongData, LanguageConstants.incorrect);
        adapter.addPage(GetReportDataPypTopic.skippedData, LanguageConstants.skipped);
        adapter.addPage(GetReportDataPypTopic.partialCorrectData, LanguageConstants.partial_correct);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter is set before the next line calls setupWithViewPager, which fills the tabs
        // from this adapter's page titles.
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabs_layout)).setupWithViewPager(viewPager);
    }

    /**
     * Holds ready-made fragments rather than creating them in getItem. pages and titles grow
     * together in addPage, so the same index gives a page and its tab title.
     */
    private class PageAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> pages = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        PageAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * Each page gets its own Bundle holding the list, the empty-list message and the
         * activity's language, paperId and mTestAssignId. The tab title appends the list size at
         * this moment: a title T with 12 entries becomes "T (12)".
         */
        void addPage(ArrayList<ReportinnerData> data, String title) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(PypTopicQuestionWiseReportFragment.REPORT_DATA_KEY, data);
            bundle.putString(PypTopicQuestionWiseReportFragment.NO_DATA_MESSAGE_KEY, LanguageConstants.no_data_found);
            bundle.putString("language", language);
            bundle.putString("paperId", paperId);
            bundle.putString("mTestAssignId", mTestAssignId);
            pages.add(PypTopicQuestionWiseReportFragment.getInstance(bundle));
            titles.add(title + " (" + data.size() + ")");
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in addPage, so the same fragment object is handed out for
            // a position on every call.
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
