/*
 * Supplies a three-page pager of quiz leaderboard lists, with positions 0, 1 and 2 mapped to the
 * today, this-week and last-week rank lists of one summary model. Each page is a
 * QuizViewAllListPagerFragment given its list and a fixed period label. Being a
 * FragmentStatePagerAdapter, it has getItem build pages only when the pager asks for them.
 */
package com.Mivinex.neetaiimspreparation.leaderboard.Adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Mivinex.neetaiimspreparation.leaderboard.Fragments.QuizViewAllListPagerFragment;
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelQuizleaderboardSummary;

public class QuizViewAllListPagerAdapter extends FragmentStatePagerAdapter {

    private ModelQuizleaderboardSummary modelQuizLeaderboardSummary;

    public QuizViewAllListPagerAdapter(@NonNull FragmentManager fm, Context context, ModelQuizleaderboardSummary modelQuizLeaderboardSummary) {
        super(fm);

        // The summary is kept only when a context is given; with a null context it stays null and
        // getItem has no lists to pass.
        if(context!=null) {

            this.modelQuizLeaderboardSummary = modelQuizLeaderboardSummary;
        }

    }

    @Override
    public Fragment getItem(int position) {
        // The order here fixes the page order: Today, This Week, Last Week.
        switch (position) {
            case 0: {
                return QuizViewAllListPagerFragment.newInstance(modelQuizLeaderboardSummary.getTodayRankList(),"Today");
            }
            case 1: {
                return QuizViewAllListPagerFragment.newInstance(modelQuizLeaderboardSummary.getThisWeekRankList(),"This Week");
            }
            case 2: {
                return QuizViewAllListPagerFragment.newInstance(modelQuizLeaderboardSummary.getLastWeekRankList(),"Last Week");
            }
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // Fixed at three so the count matches the cases handled in getItem; positions past 2 would
        // get null.
        return 3;
    }
}
