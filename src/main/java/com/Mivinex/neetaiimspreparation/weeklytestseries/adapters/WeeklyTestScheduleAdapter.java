/*
 * Supplies the pages of a tabbed pager for one weekly test schedule, where each page is a
 * WeeklyTestScheduleFragment showing a single subject. The constructor fixes the page count from
 * the subject list of the first test info model and builds all tab titles once through initView.
 * After that, getCount and getPageTitle only read that stored state. getItem builds a fresh
 * one-subject list and Bundle on every call, tagged with the shared paper date.
 */
package com.Mivinex.neetaiimspreparation.weeklytestseries.adapters;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Mivinex.neetaiimspreparation.weeklytestseries.fragments.WeeklyTestScheduleFragment;
import com.Mivinex.neetaiimspreparation.weeklytestseries.models.WeeklYTestInfoModel;
import com.Mivinex.neetaiimspreparation.weeklytestseries.models.WeeklYTestInfoSubjectModel;

import java.util.ArrayList;
import java.util.List;

public class WeeklyTestScheduleAdapter extends FragmentStatePagerAdapter {

    /**
     * Replaced on every getItem call, so it only ever holds the single subject of the page built
     * most recently.
     */
    private List<WeeklYTestInfoSubjectModel> subjectList;
    private List<WeeklYTestInfoModel> testList;
    private String[] subjectArray = {"Physics", "Chemistry", "Mathematics"};
    /**
     * Set once in the constructor, so the page count does not follow later changes to the first
     * model's subject list.
     */
    private int tabCount;
    private String paperDate;
    /**
     * Flattened names of every subject of every model, in list order, filled once by initView.
     */
    private List<String> tabNameList = new ArrayList<>();
    private String tabName;

    /****************************************************************************************
     * Parameterized Constructor
     * List<WeeklYTestInfoModel> : testList
     * String : paperDate
     *****************************************************************************************/
    public WeeklyTestScheduleAdapter(FragmentManager fm, List<WeeklYTestInfoModel> testList,String paperDate) {
        super(fm);
        this.testList = testList;
        // testList must hold at least one model, because get(0) on an empty list throws
        // IndexOutOfBoundsException before the adapter exists.
        this.tabCount = testList.get(0).getList().size();
        this.paperDate = paperDate;
        // Must run after testList is assigned, since initView reads it to build the titles.
        initView();
    }

    /****************************************************************************************
     * to create view for fragment
     *
     * @param position current position
     * @return new Fragment
     *****************************************************************************************/
    @Override
    public Fragment getItem(int position) {
        // A new list is built per call because FragmentStatePagerAdapter may call getItem again
        // for a page it destroyed, and each fragment should get its own list.
        subjectList = new ArrayList<>();
        subjectList.add(testList.get(0).getList().get(position));
        Bundle bundle = new Bundle();
        // The raw cast holds because subjectList was created as an ArrayList, so the fragment
        // receives exactly one parcelable subject under "data_key".
        bundle.putParcelableArrayList("data_key", (ArrayList) subjectList);
        bundle.putString("paper_date",paperDate);
        return WeeklyTestScheduleFragment.instanceOf(bundle);
    }

    /**
     * @return TAB COUNT
     */
    @Override
    public int getCount() {
        return tabCount;
    }

    /**
     * @param position page position
     * @return tab name
     */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions 0 to tabCount-1 always resolve, because initView adds the first model's
        // subjects before any other model's. With two models holding 3 and 2 subjects, the list
        // has 5 names, and pages 0 to 2 take the first three.
        return tabNameList.get(position);
    }

    /**
     * method to init tab name
     */
    private void initView() {
        // Outer loop walks the models and the inner loop walks each model's subjects, appending
        // their container names in order.
        for(int i=0;i<testList.size();i++){
            for(int j=0;j<testList.get(i).getList().size();j++){
                tabName = testList.get(i).getList().get(j).getContainerName();
                tabNameList.add(tabName);
            }
        }
    }

    /**
     * method to init sequece of subjects
     *
     * @param list subject list
     * @return the given list
     */
    private List<WeeklYTestInfoModel> initSequence(List<WeeklYTestInfoModel> list) {
        List<WeeklYTestInfoModel> orderedList = new ArrayList<>();
        for (int i = 0; i < orderedList.size(); i++) {
            for (int j = 0; j < list.get(i).getList().size(); j++) {
                if (list.get(i).getList().get(j).getContainerName().equalsIgnoreCase("Physics")) {
                    orderedList.add(list.get(0));
                } else if (list.get(i).getList().get(j).getContainerName().equalsIgnoreCase("Chemistry")) {
                    orderedList.add(list.get(1));
                } else if (list.get(i).getList().get(j).getContainerName().equalsIgnoreCase("Botany")) {
                    orderedList.add(list.get(2));
                } else if (list.get(i).getList().get(j).getContainerName().equalsIgnoreCase("Zoology")) {
                    orderedList.add(list.get(3));
                }
            }
        }
        return list;
    }
}
