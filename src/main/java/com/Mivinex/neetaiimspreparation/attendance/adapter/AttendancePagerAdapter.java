/*
 * Supplies a fixed pair of pages to a ViewPager. It creates a fresh fragment from the stored list
 * on each getItem call and names the tabs from LanguageConstants.
 */
package com.Mivinex.neetaiimspreparation.attendance.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Mivinex.neetaiimspreparation.attendance.AttendanceActivity;
import com.Mivinex.neetaiimspreparation.attendance.fragment.BatchWiseAttendanceFragment;
import com.Mivinex.neetaiimspreparation.attendance.fragment.LectureWiseAttendanceFragment;
import com.Mivinex.neetaiimspreparation.attendance.model.AttendanceModel;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;

import java.util.ArrayList;

/**
 * Two attendance pages: lecture-wise, then batch-wise. The tab strip takes its titles from here.
 */
public class AttendancePagerAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<AttendanceModel> lectureWise;
    private final ArrayList<AttendanceModel> batchWise;

    public AttendancePagerAdapter(FragmentManager fm, AttendanceActivity activity,
                                  ArrayList<AttendanceModel> lectureWise, ArrayList<AttendanceModel> batchWise) {
        // With this behaviour only the visible page reaches the resumed state; the other page
        // stops at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.lectureWise = lectureWise;
        this.batchWise = batchWise;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Position 0 is lecture-wise. Every other position is batch-wise, and with a count of 2
        // that is only position 1.
        if (position == 0) {
            return new LectureWiseAttendanceFragment(lectureWise);
        }
        return new BatchWiseAttendanceFragment(batchWise);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Mirrors getItem: position 0 gives the lecture-wise title, anything else the batch-wise
        // title.
        return position == 0 ? LanguageConstants.att_lecture_wise : LanguageConstants.att_batch_wise;
    }
}
