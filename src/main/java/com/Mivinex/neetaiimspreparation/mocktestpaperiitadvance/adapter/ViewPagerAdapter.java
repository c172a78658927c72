/*
 * Serves a fixed list of fragments to a ViewPager by position and titles each page "Paper " plus
 * its one-based number, so position 0 reads "Paper 1". The list is used as given, so its order and
 * size decide the pages.
 */
package com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Serves the given fragments (paper 1, paper 2) in order.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public ViewPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "Paper " + (position + 1);
    }
}
