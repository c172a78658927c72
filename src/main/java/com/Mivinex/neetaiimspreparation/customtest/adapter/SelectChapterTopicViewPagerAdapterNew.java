/*
 * Builds one SelectTopicPagerFragmentNew page per selected subject, using the same bundle keys and
 * values as the older pager adapter. Each page receives that subject's chapter list, the shared
 * selected topic id list, its index and the fromScreen tag. Arguments are rebuilt on each getItem
 * call, so a recreated page receives the same inputs.
 */
package com.Mivinex.neetaiimspreparation.customtest.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Mivinex.neetaiimspreparation.customtest.fragments.SelectTopicPagerFragmentNew;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;

import java.util.ArrayList;

public class SelectChapterTopicViewPagerAdapterNew extends FragmentStatePagerAdapter {
    private ArrayList<SubjectListModel> selectedSubjectList;
    private String fromScreen;
    private ArrayList<String> topicIdList;

    public SelectChapterTopicViewPagerAdapterNew(FragmentManager fm, ArrayList<SubjectListModel> selectedSubjectList, String fromScreen, ArrayList<String> topicIdList) {
        super(fm);
        this.selectedSubjectList = selectedSubjectList;
        this.fromScreen = fromScreen;
        this.topicIdList = topicIdList;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle b = new Bundle();
        // Every page gets the same topicIdList object, while the chapter list comes from that
        // page's own subject.
        b.putSerializable("chapter_topic_data_key",selectedSubjectList.get(position).getChapterList());
        b.putSerializable("selected_topic_list_key",topicIdList);
        b.putInt("fragment_postion_key",position);
        b.putString("screen_key",fromScreen);
        return SelectTopicPagerFragmentNew.newInstance(b);
    }

    @Override
    public int getCount() {
        // The page count follows the subject list size, so an empty list shows no pages.
        return selectedSubjectList.size();
    }
}
