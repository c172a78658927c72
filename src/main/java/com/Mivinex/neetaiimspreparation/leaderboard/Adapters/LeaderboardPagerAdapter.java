/*
 * Supplies the leaderboard pager's tab fragments: for positions 0 to 2 it builds a
 * LeaderboardPagerFragment with that position and the title Today, This Week or Last Week. The
 * page count comes from the caller.
 */
package com.Mivinex.neetaiimspreparation.leaderboard.Adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Mivinex.neetaiimspreparation.leaderboard.Fragments.LeaderboardPagerFragment;

public class LeaderboardPagerAdapter extends FragmentStatePagerAdapter {
    private int NumbOfTabs;

    /**
     * NumbOfTabs is stored only when context is non-null; otherwise it stays 0 and getCount
     * reports no pages.
     */
    public LeaderboardPagerAdapter(FragmentManager fragmentManager, Context context, int NumbOfTabs) {
        super(fragmentManager);
        if (context != null) {
            this.NumbOfTabs = NumbOfTabs;
        }
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                LeaderboardPagerFragment tabHome = LeaderboardPagerFragment.newInstance(position, "Today");
                return tabHome;
            case 1:
                LeaderboardPagerFragment tabThiSWeek = LeaderboardPagerFragment.newInstance(position, "This Week");
                return tabThiSWeek;
            case 2:
                LeaderboardPagerFragment tabLastWeek = LeaderboardPagerFragment.newInstance(position, "Last Week");
                return tabLastWeek;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return NumbOfTabs;
    }
}
