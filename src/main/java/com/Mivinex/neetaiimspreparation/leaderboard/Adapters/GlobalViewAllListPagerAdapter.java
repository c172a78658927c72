/*
 * Supplies three global leaderboard pages for a pager from one ModelQuizGlobalSummary: Today, This
 * Week and Last Week. Each page is a GlobalViewAllListPagerFragment built from the matching rank
 * list, the shared globalStatus and the tab title.
 */
package com.Mivinex.neetaiimspreparation.leaderboard.Adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Mivinex.neetaiimspreparation.leaderboard.Fragments.GlobalViewAllListPagerFragment;
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelQuizGlobalSummary;

public class GlobalViewAllListPagerAdapter extends FragmentStatePagerAdapter {
    private ModelQuizGlobalSummary modelQuizGlobalSummary;
    private String globalStatus;

    /**
     * Both fields are set only when context is non-null; otherwise they stay null.
     */
    public GlobalViewAllListPagerAdapter(FragmentManager fragmentManager, Context context, ModelQuizGlobalSummary modelQuizGlobalSummary, String globalStatus) {
        super(fragmentManager);
        if (context != null) {
            this.globalStatus = globalStatus;
            this.modelQuizGlobalSummary = modelQuizGlobalSummary;
        }
    }

    /**
     * FragmentStatePagerAdapter calls this when a page needs a fragment, so each call builds a new
     * instance from the summary's current list. getCount limits positions to 0 through 2, so the
     * pager never reaches the default branch.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                GlobalViewAllListPagerFragment tabHome = GlobalViewAllListPagerFragment.newInstance(modelQuizGlobalSummary.getTodayRankList(), globalStatus, "Today");
                return tabHome;
            case 1:
                GlobalViewAllListPagerFragment tabThiSWeek = GlobalViewAllListPagerFragment.newInstance(modelQuizGlobalSummary.getThisWeekRankList(), globalStatus, "This Week");
                return tabThiSWeek;
            case 2:
                GlobalViewAllListPagerFragment tabLastWeek = GlobalViewAllListPagerFragment.newInstance(modelQuizGlobalSummary.getLastWeekRankList(), globalStatus, "Last Week");
                return tabLastWeek;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
