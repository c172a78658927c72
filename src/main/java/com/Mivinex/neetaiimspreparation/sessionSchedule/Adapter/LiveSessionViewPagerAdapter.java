/*
 * Serves subject-tab pages from two lists, fragments and titles, that addFrag fills in step, so
 * page index and title index agree. It also keeps a position-to-fragment map so callers can reach
 * the fragment instance a page is showing.
 */
package com.Mivinex.neetaiimspreparation.sessionSchedule.Adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.Mivinex.neetaiimspreparation.sessionSchedule.Fragment.LiveChapterListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One LiveChapterListFragment page per subject tab. getRegisteredFragment returns the fragment
 * instance the pager currently holds for a position.
 */
public class LiveSessionViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();
    /**
     * Maps a page position to its fragment. addFrag fills it first, and instantiateItem overwrites
     * it with the instance the FragmentManager returns, which can differ from the one added.
     */
    private final SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public LiveSessionViewPagerAdapter(FragmentManager manager) {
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

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }

    /**
     * Appends to both lists, so a page's index is its call order, while registeredFragments uses
     * the position argument. The two agree only when position equals the number of earlier calls,
     * for example 0, 1 and 2 for three tabs.
     */
    public void addFrag(LiveChapterListFragment fragment, String title, int position) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
        registeredFragments.put(position, fragment);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super returns the fragment the FragmentManager already holds for this page if there is
        // one; otherwise it returns the fragment from getItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    public Fragment getRegisteredFragment(int position) {
        // Returns null for a position that was never added or instantiated.
        return registeredFragments.get(position);
    }
}
