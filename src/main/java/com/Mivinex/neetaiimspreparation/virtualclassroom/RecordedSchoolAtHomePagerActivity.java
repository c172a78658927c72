/*
 * Builds one tab per subject of the "recorded_subject_list" extra, each page a
 * RecordedSessionFragment for that subject and the batch. Pages register themselves through
 * setActivityListener. The filter icon then calls back into whichever page registered last.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.Mivinex.neetaiimspreparation.virtualclassroom.task.CallSubjectWiseFilterData;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * Long-term batch recorded sessions: one tab per recorded subject, each a RecordedSessionFragment.
 * It opens on the tab of the "position" extra, the subject tapped.
 * The filter icon asks the page on screen (which registers itself in onResume) to open its filter.
 */
public class RecordedSchoolAtHomePagerActivity extends AppCompatActivity implements View.OnClickListener {

    private String batchId;
    /**
     * Stays empty when the extra is absent, which leaves the pager with no tabs.
     */
    private ArrayList<SubjectListModel> subjectList = new ArrayList<>();
    private CallSubjectWiseFilterData activityListener;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recorded_school_at_home_pager);
        new PreventScreenCapture(this);
        UtilCommon.setConfigurations(this);

        batchId = getIntent().getStringExtra("batchId");
        if (getIntent().getSerializableExtra("recorded_subject_list") != null) {
            // Read before the adapter is set, since the adapter's count and titles come from this
            // list.
            subjectList = (ArrayList<SubjectListModel>) getIntent().getSerializableExtra("recorded_subject_list");
        }

        ((TextView) findViewById(R.id.tvHeader)).setText(LanguageConstants.Recorded_Sessions);
        ImageView back = findViewById(R.id.back);
        ImageView filter = findViewById(R.id.iv_filter);
        back.setOnClickListener(this);
        filter.setOnClickListener(this);

        ViewPager viewPager = findViewById(R.id.viewPagerRecorded);
        TabLayout tabLayout = findViewById(R.id.tabLayoutRecorded);
        viewPager.setAdapter(new SubjectPagerAdapter(getSupportFragmentManager()));
        // Tabs take their titles from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        // Set after the tabs are linked so the matching tab is selected. ViewPager keeps the index
        // within the page count.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    public void setActivityListener(RecordedSessionFragment fragment) {
        // The last page to call this wins.
        this.activityListener = fragment;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.iv_filter && activityListener != null) {
            activityListener.callSubjectWiseData();
        }
    }

    private class SubjectPagerAdapter extends FragmentStatePagerAdapter {

        SubjectPagerAdapter(FragmentManager fm) {
            // Only the visible page is resumed, so the onResume registration always points the
            // filter at the page on screen.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // A new fragment is made for the subject at this index. Pages off screen may be
            // destroyed, and their saved state is kept.
            return RecordedSessionFragment.newInstance(subjectList.get(position).getSubjectId(), batchId);
        }

        @Override
        public int getCount() {
            return subjectList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return subjectList.get(position).getSubjectName();
        }
    }
}
