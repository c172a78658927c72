/*
 * Backs a pager with two parallel lists, fragments and titles, which addFragment grows together,
 * so one position indexes the same subject in both.
 */
package com.Mivinex.neetaiimspreparation.doubtsession.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.Mivinex.neetaiimspreparation.doubtsession.fragments.ChapterSelectionFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One ChapterSelectionFragment page per subject tab, titled as added.
 */
public class SubjectViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public SubjectViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    /**
     * Returns the stored fragment itself; a position outside 0..getCount()-1 throws
     * IndexOutOfBoundsException.
     */
    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }

    /**
     * Only appends; add every page before the adapter is set on a pager, since nothing here calls
     * notifyDataSetChanged.
     */
    public void addFragment(ChapterSelectionFragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }
}
