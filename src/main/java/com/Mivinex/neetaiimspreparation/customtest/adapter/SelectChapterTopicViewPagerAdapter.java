/*
 * Builds one SelectTopicPagerFragment page per selected subject. Each page gets a Bundle holding
 * that subject's chapter list, the shared selected topic id list, its page index and the
 * fromScreen value. getItem builds fresh arguments on every call, so a page recreated by the state
 * pager gets the same data again.
 */
package com.Mivinex.neetaiimspreparation.customtest.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Mivinex.neetaiimspreparation.customtest.fragments.SelectTopicPagerFragment;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;

import java.util.ArrayList;

public class SelectChapterTopicViewPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<SubjectListModel> selectedSubjectList;
    private String fromScreen;
    private ArrayList<String> topicIdList;

    public SelectChapterTopicViewPagerAdapter(FragmentManager fm, ArrayList<SubjectListModel> selectedSubjectList, String fromScreen, ArrayList<String> topicIdList) {
        super(fm);
        this.selectedSubjectList = selectedSubjectList;
        this.fromScreen = fromScreen;
        this.topicIdList = topicIdList;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle b = new Bundle();
        // The fragment must read these exact key strings, including the spelling
        // "fragment_postion_key".
        b.putSerializable("chapter_topic_data_key",selectedSubjectList.get(position).getChapterList());
        b.putSerializable("selected_topic_list_key",topicIdList);
        b.putInt("fragment_postion_key",position);
        b.putString("screen_key",fromScreen);
        return SelectTopicPagerFragment.newInstance(b);
    }

    @Override
    public int getCount() {
        // Each selected subject gives one page, and an empty list gives a pager with no pages.
        return selectedSubjectList.size();
    }
}
