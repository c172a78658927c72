/*
 * Supplies one RaisedRequestFragment page per subject in subjectListModels and titles each tab
 * with that subject's name. raisedRequestList holds doubts grouped by subject. getItem walks it
 * with a cursor, page, that persists across calls. When the entry at the cursor matches the
 * requested tab's subject (ignoring case), the fragment gets that entry's doubts and the cursor
 * advances. Otherwise the fragment gets null doubts and a null subject name. The mapping therefore
 * relies on getItem being called for positions 0 to 3 in order, and on raisedRequestList following
 * the subject list's order.
 */
package com.Mivinex.neetaiimspreparation.doubtsession.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Mivinex.neetaiimspreparation.doubtsession.fragments.RaisedRequestFragment;
import com.Mivinex.neetaiimspreparation.doubtsession.models.DoubtSubjectListModel;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;

import java.util.ArrayList;
import java.util.List;

public class RaisedViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<DoubtSubjectListModel> raisedRequestList;
    private String requestType;
    /**
     * Index into raisedRequestList of the next group waiting to be matched to a tab.
     */
    private int page=0;
    private ArrayList<SubjectListModel> subjectListModels;


    public RaisedViewPagerAdapter(FragmentManager fm, List<DoubtSubjectListModel> raisedRequestList, String requestType, ArrayList<SubjectListModel> subjectListModels) {
        super(fm);
        this.raisedRequestList = raisedRequestList;
        this.requestType = requestType;
        this.subjectListModels=subjectListModels;
    }

    @Override
    public Fragment getItem(int position) {
          Fragment fragment=null;
        // Example: subjects A, B, C, D and groups A, C. Position 0 matches A, so page becomes 1.
        // Position 1 compares C with B and gets an empty fragment, and page stays 1. Position 2
        // matches C, so page becomes 2. At position 3 index 2 does not exist, so the block is
        // skipped, the fallback below returns an empty fragment, and page stays 2.
        if (position == 0 && indexExists(raisedRequestList, page)) {

            // Positions 0 to 3 each read the subject at their own index. Any position above 3 only
            // reaches the fallback fragment.
            String subjectName= subjectListModels.get(0).getSubjectName();

            if (raisedRequestList.get(page).getSubjectName().equalsIgnoreCase(subjectName)) {
                fragment = RaisedRequestFragment.getInstance(position,raisedRequestList.get(page).getDoubts(),raisedRequestList.get(page).getSubjectName(),requestType);
                page++;
            }else {
                fragment = RaisedRequestFragment.getInstance(position,null,null,requestType);
            }

        }

        if (position == 1 && indexExists(raisedRequestList, page)) {
            String subjectName= subjectListModels.get(1).getSubjectName();
            if (raisedRequestList.get(page).getSubjectName().equalsIgnoreCase(subjectName)) {
                fragment = RaisedRequestFragment.getInstance(position,raisedRequestList.get(page).getDoubts(),raisedRequestList.get(page).getSubjectName(),requestType);
                page++;
            }else {
                fragment = RaisedRequestFragment.getInstance(position,null,null,requestType);
            }
        }

        if (position == 2 && indexExists(raisedRequestList, page)) {
            String subjectName= subjectListModels.get(2).getSubjectName();
            if (raisedRequestList.get(page).getSubjectName().equalsIgnoreCase(subjectName)) {
                fragment = RaisedRequestFragment.getInstance(position,raisedRequestList.get(page).getDoubts(),raisedRequestList.get(page).getSubjectName(),requestType);
                page++;
            }else {
                fragment = RaisedRequestFragment.getInstance(position,null,null,requestType);
            }
        }

        if (position == 3 && indexExists(raisedRequestList, page)) {
            String subjectName= subjectListModels.get(3).getSubjectName();
            if (raisedRequestList.get(page).getSubjectName().equalsIgnoreCase(subjectName)) {
                fragment = RaisedRequestFragment.getInstance(position,raisedRequestList.get(page).getDoubts(),raisedRequestList.get(page).getSubjectName(),requestType);
                // Position 3 resets the cursor to 0 in both branches, but only when the cursor
                // still pointed at an existing group.
                page=0;
            }else {
                fragment = RaisedRequestFragment.getInstance(position,null,null,requestType);
                page=0;
            }
        }
        // Covers positions above 3 and cursors that have run past the end of raisedRequestList.
        if (fragment==null) {
            return RaisedRequestFragment.getInstance(position,null,null,requestType);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The number of tabs comes from the subject list, not from how many groups have doubts.
        return subjectListModels.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return subjectListModels.get(position).getSubjectName();
    }

    /**
     * Bounds check that keeps the get(page) calls above in range. The list must be non-null.
     */
    public boolean indexExists (List list, int index){
        return index >= 0 && index < list.size();
    }
}
