/*
 * Feeds a tabbed pager with one fragment per subject and builds each tab's header view.
 * addFragment appends to three lists that stay parallel, so index i in each list refers to the
 * same tab. It also stores the subject id, name and homework list as the fragment's arguments.
 * getItem and getCount read only the fragment list, while getTabView reads the title and count
 * lists, so it needs an index that addFragment has already filled.
 */
package com.Mivinex.neetaiimspreparation.homework.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.homework.models.Homework;

import java.util.ArrayList;
import java.util.List;

public class HomeworkViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Grows only through addFragment, and nothing removes entries, so a tab's position never
     * shifts once assigned.
     */
    private final List<Fragment> mFragmentList = new ArrayList();
    private final List<String> mFragmentTitleList = new ArrayList();
    private final List<Integer> mCountList = new ArrayList();
    private Context mContext;

    public HomeworkViewPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.mContext = context;
    }

    @Override
    public Fragment getItem(int i) {
        return this.mFragmentList.get(i);
    }

    @Override
    public int getCount() {
        return this.mFragmentList.size();
    }

    /**
     * subjectId is the subject id, and subjectName serves as both tab title and subject name. For example,
     * addFragment(f, "12", "Physics", list, 3) gives a tab "Physics" with badge "3".
     */
    public void addFragment(Fragment fragment, String subjectId, String subjectName, ArrayList<Homework> homeworkList, int homeworkCount) {
        this.mFragmentList.add(fragment);
        this.mFragmentTitleList.add(subjectName);
        this.mCountList.add(Integer.valueOf(homeworkCount));
        Bundle bundle = new Bundle();
        bundle.putString(PPUConstants.HOMEWORK_SUBJECT_ID, subjectId);
        bundle.putString(PPUConstants.HOMEWORK_SUBJECT_NAME, subjectName);
        bundle.putSerializable(PPUConstants.HOMEWORK_LIST, homeworkList);
        // Arguments are attached before the pager creates the fragment, so the fragment can read
        // the subject and its list from getArguments.
        fragment.setArguments(bundle);
    }

    public View getTabView(int i) {
        View tabView = LayoutInflater.from(this.mContext).inflate(R.layout.custom_tab_layout, null);
        TextView titleView = (TextView) tabView.findViewById(R.id.title);
        TextView countView = (TextView) tabView.findViewById(R.id.count);
        // A null or non-positive count leaves the badge view as inflated from the layout; only a
        // count such as 3 sets the text "3" and makes it visible.
        if (this.mCountList.get(i) != null && this.mCountList.get(i).intValue() > 0) {
            countView.setText(String.valueOf(this.mCountList.get(i)));
            countView.setVisibility(View.VISIBLE);
        }
        // A null title falls back to empty text instead of failing.
        titleView.setText(this.mFragmentTitleList.get(i) != null ? this.mFragmentTitleList.get(i) : "");
        return tabView;
    }
}
