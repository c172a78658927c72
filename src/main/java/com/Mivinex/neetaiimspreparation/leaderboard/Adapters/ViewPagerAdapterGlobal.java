/*
 * Supplies the global, state and city leaderboard pages for a ViewPager, one
 * LeaderboardGlobalPagerFragment per page, built from the matching rank list of a
 * ModelGlobalStateWise. Page count and titles come from titleList, while getItem builds pages only
 * for positions 0 to 2, so the titles must line up with that order. The rank_is_zero value is
 * handed unchanged to every page. instantiateItem and destroyItem keep a position-to-fragment map
 * of the pages currently alive.
 */
package com.Mivinex.neetaiimspreparation.leaderboard.Adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Mivinex.neetaiimspreparation.leaderboard.Fragments.LeaderboardGlobalPagerFragment;
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelGlobalStateWise;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ViewPagerAdapterGlobal extends FragmentStatePagerAdapter {
    private Context context;
    private ModelGlobalStateWise modelGlobalStateWise;
    private ArrayList<String> titleList;
    private String from_which,rank_is_zero = "";

    /**
     * Weak references keep this map from holding fragments that the pager has destroyed.
     */
    private final SparseArray<WeakReference<Fragment>> instantiatedFragments = new SparseArray<>();

    public ViewPagerAdapterGlobal(@NonNull FragmentManager fm, Context context, ModelGlobalStateWise modelGlobalStateWise, ArrayList<String> titleList, String from_which, String rank_is_zero) {
        super(fm);

        // All fields are set only when a context is given; with a null context titleList stays
        // null and getCount returns 0.
        if(context!=null) {
            this.context = context;
            this.modelGlobalStateWise = modelGlobalStateWise;
            this.from_which = from_which;
            this.titleList = titleList;
            this.rank_is_zero = rank_is_zero;
        }

    }

    @Override
    public Fragment getItem(int position) {
        // Positions map to the global, state and city lists in that order, and each page takes its
        // title from the same index of titleList.
        switch (position) {
            case 0: {
                return LeaderboardGlobalPagerFragment.newInstance(modelGlobalStateWise.getGlobalRankDetailList(),titleList.get(position),rank_is_zero);
            }
            case 1: {
                return LeaderboardGlobalPagerFragment.newInstance(modelGlobalStateWise.getStateRankDetailList(),titleList.get(position),rank_is_zero);
            }
            case 2: {
                return LeaderboardGlobalPagerFragment.newInstance(modelGlobalStateWise.getCityRankDetailList(),titleList.get(position),rank_is_zero);
            }
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // A null title list means no pages. A list longer than three gives positions that getItem
        // answers with null.
        return (titleList == null) ? 0 : titleList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass either restores a saved fragment or calls getItem, and this records
        // whichever fragment it returns under its position.
        Fragment fragment=(Fragment) super.instantiateItem(container, position);
        instantiatedFragments.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed before the superclass destroys the fragment, so the map only lists
        // live pages.
        instantiatedFragments.remove(position);
        super.destroyItem(container, position, object);
    }
}
