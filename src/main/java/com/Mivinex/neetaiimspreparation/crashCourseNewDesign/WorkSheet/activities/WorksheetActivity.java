/*
 * Hosts three worksheet tabs in a ViewPager: assigned, submitted and evaluated. Intent extras for
 * category, service id, rack id, batch id and the custom-rack flag are read once in onCreate and
 * copied into the same argument bundle for every tab fragment. Selecting a tab calls updateData on
 * that tab's fragment, and activity results are passed on to the visible tab when it is the
 * assigned or submitted one. The header reads homework or worksheet depending on the category
 * extra.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.fragments.WorksheetAssignedFragment;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.fragments.WorksheetResultFragment;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.fragments.WorksheetStatusFragment;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class WorksheetActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Defaults to empty when the rack_id extra is missing; the tab fragments receive it under the
     * key "subjectId".
     */
    private String rackId = "";
    private String category;
    private String serviceId;
    ImageView back_button;
    TextView tv_title, tv_subtitle;
    TabLayout tabLayoutWorksheet;
    ViewPager viewPagerWorksheet;
    ViewPagerAdapter viewPagerAdapter;
    ViewPagerAdapter adapter;
    private String is_custom_rack;
    private String batchId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worksheet);
        ButterKnife.bind(this);
        new PreventScreenCapture(this);
        UtilCommon.setConfigurations(this);

        if (getIntent() != null) {
            // category has no fallback, yet it is dereferenced when the header is set, so callers
            // must pass homework_or_worksheet.
            if (getIntent().hasExtra("homework_or_worksheet")) {
                category = getIntent().getStringExtra("homework_or_worksheet");
            }
            if (getIntent().hasExtra("service_id")) {
                serviceId = getIntent().getStringExtra("service_id");
            }
            StaticUtilCommon.printLoge("EM", " WorksheetActivity " + serviceId);
            if (getIntent().hasExtra("rack_id")) {
                rackId = getIntent().getStringExtra("rack_id");
            }

            if (getIntent().hasExtra("batchId")) {
                batchId = getIntent().getStringExtra("batchId");
            }
            // A missing custom-rack flag becomes "0" rather than null, so every fragment gets a
            // value under that key.
            if (getIntent().hasExtra("is_custom_rack")) {
                is_custom_rack = getIntent().getStringExtra("is_custom_rack");
            }else {
                is_custom_rack = "0";
            }
        }
        tv_title = (TextView) findViewById(R.id.tvHeader);
        tv_subtitle = (TextView) findViewById(R.id.tvSubHeader);
        back_button = (ImageView) findViewById(R.id.back);
        viewPagerWorksheet = (ViewPager) findViewById(R.id.viewPagerWorksheet);
        tabLayoutWorksheet = (TabLayout) findViewById(R.id.tabLayoutWorksheet);
        // The adapter must be set before setupWithViewPager, which builds the tabs from its count
        // and page titles.
        setupViewPager(viewPagerWorksheet);
        tabLayoutWorksheet.setupWithViewPager(viewPagerWorksheet);
        viewPagerWorksheet.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageSelected(int i) {
                if (adapter != null) {
                    if (i == 0) {
                        WorksheetAssignedFragment worksheetRecordedLectureFragment = (WorksheetAssignedFragment) adapter.getRegisteredFragment(i);
                        worksheetRecordedLectureFragment.updateData();
                    } else if (i == 1) {
                        WorksheetStatusFragment worksheetDocumentFragment = (WorksheetStatusFragment) adapter.getRegisteredFragment(i);
                        worksheetDocumentFragment.updateData();
                    } else if (i == 2) {
                        WorksheetResultFragment worksheetMock_paper = (WorksheetResultFragment) adapter.getRegisteredFragment(i);
                        worksheetMock_paper.updateData();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        back_button.setOnClickListener(this);

        // Compared ignoring case, so "Homework" also gets the homework label; any other value gets
        // the worksheet label.
        if (category.equalsIgnoreCase("homework")) {
            tv_title.setText(LanguageConstants.homework);
        } else {
            tv_title.setText(LanguageConstants.work_sheet);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This is the same adapter object that setupViewPager stored in the adapter field.
        viewPagerAdapter = (ViewPagerAdapter) viewPagerWorksheet.getAdapter();
        // Only the visible tab receives the result; the evaluated tab at index 2 matches neither
        // branch and gets nothing.
        Fragment registeredFragment = viewPagerAdapter.getRegisteredFragment(viewPagerWorksheet.getCurrentItem());
        // check if the fragment is null
        if (registeredFragment != null) {
            if (registeredFragment instanceof WorksheetAssignedFragment) {
                // forward the request to active fragment
                registeredFragment.onActivityResult(requestCode, resultCode, data);
            } else if (registeredFragment instanceof WorksheetStatusFragment) {
                registeredFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Registration order fixes positions 0, 1 and 2, which onPageSelected relies on; all three
        // tabs get the same rack, flag, service, batch and category values.
        adapter.addFragment(new WorksheetAssignedFragment(), LanguageConstants.sma_worksheet_assigned, 0, rackId, is_custom_rack, serviceId, batchId, category);
        adapter.addFragment(new WorksheetStatusFragment(), LanguageConstants.submitted, 1, rackId, is_custom_rack, serviceId, batchId, category);
        adapter.addFragment(new WorksheetResultFragment(), LanguageConstants.evaluated, 2, rackId, is_custom_rack, serviceId, batchId, category);
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps the tab fragments it was given in a list and returns them by position, so each tab is
     * a single instance built before the pager starts.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Parallel to mFragmentTitleList: index n holds the fragment whose tab title is at index
         * n.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        SparseArray<Fragment> registeredFragments = new SparseArray<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }
        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Called before setAdapter, while the fragments are not yet added, which is when
         * setArguments is allowed. rackId travels as "subjectId" and serviceId as
         * "worksheetServiceId".
         */
        public void addFragment(Fragment fragment, String title, int position, String subjectId, String is_custom_rack, String serviceId, String batchId,String category) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
            Bundle bundle = new Bundle();
            bundle.putString("subjectId", subjectId);
            bundle.putString("is_custom_rack", is_custom_rack);
            bundle.putString("worksheetServiceId", serviceId);
            bundle.putString("batchId", batchId);
            bundle.putString("category", category);
            fragment.setArguments(bundle);
            registeredFragments.put(position, fragment);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        /**
         * Reads the list by position, so the index must be from 0 to getCount() - 1 or an
         * IndexOutOfBoundsException follows.
         */
        Fragment getRegisteredFragment(int position) {
            return mFragmentList.get(position);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Runs right after finish so the closing uses the slide-in-left and slide-out-right
        // animations.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
