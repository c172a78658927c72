/*
 * Shows the chosen subjects as tabs over a ViewPager, so chapters and topics can be picked one
 * subject at a time. onActivityCreated reads subject_list_key, screen_key and
 * selected_topic_list_key from the arguments and hands them to SelectChapterTopicViewPagerAdapter.
 * It then links the tabs to the pager and gives each tab a custom view titled with its subject's
 * name.
 */
package com.Mivinex.neetaiimspreparation.customtest.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.customtest.CustomTestActivity;
import com.Mivinex.neetaiimspreparation.customtest.adapter.SelectChapterTopicViewPagerAdapter;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class SelectChapterTopicFragment extends CreateTestBaseFragment {

    /**
     * Cast from getActivity(), so hosting this fragment in any other activity throws
     * ClassCastException.
     */
    private CustomTestActivity customTestActivity;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView heading_text;
    private SelectChapterTopicViewPagerAdapter viewPagerAdapter;
    private ArrayList<SubjectListModel> selectedSubjectList;
    private String fromScreen;
    /**
     * Passed on to the pager adapter together with fromScreen. Both are null when their arguments
     * are missing.
     */
    private ArrayList<String> topicIdList;

    public static SelectChapterTopicFragment newInstance(Bundle bundle) {
        SelectChapterTopicFragment selectChapterTopicFragment = new SelectChapterTopicFragment();
        selectChapterTopicFragment.setArguments(bundle);
        return selectChapterTopicFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_chapter_topic, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View view = getView();
        customTestActivity = (CustomTestActivity) getActivity();
        viewPager =  view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.tabs);
        heading_text = view.findViewById(R.id.heading_text);

        heading_text.setText(LanguageConstants.select_chapter_topic_);

        Bundle bundle = getArguments();
        if (bundle != null) {
            selectedSubjectList = (ArrayList<SubjectListModel>) bundle.getSerializable("subject_list_key");
            fromScreen = bundle.getString("screen_key");
            topicIdList = (ArrayList<String>) bundle.getSerializable("selected_topic_list_key");
        }

        setAdapter();

    }

    private void setAdapter() {
        // Using the child fragment manager ties whatever the adapter manages to this fragment
        // rather than to the activity.
        viewPagerAdapter = new SelectChapterTopicViewPagerAdapter(getChildFragmentManager(),selectedSubjectList,fromScreen,topicIdList);
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Must come after setupWithViewPager, because that call creates the tabs the custom views
        // are applied to.
        setupTabIconsCustom();
    }

    private void setupTabIconsCustom() {
        // Loops over the subjects and skips any index that has no tab, so a subject list longer
        // than the tab count is harmless. Tab i gets subject i's name in the tv_label of its
        // custom view.
        for (int i = 0; i < selectedSubjectList.size(); i++) {
            if (tabLayout.getTabAt(i) != null) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(R.layout.live_chapter_list_icon_title_new_design);
                }

                View view;
                if (tab != null) {
                    view = tab.getCustomView();
                    if (view != null) {
                        TextView chapterTitleTV = (TextView) view.findViewById(R.id.tv_label);
                        chapterTitleTV.setText(selectedSubjectList.get(i).getSubjectName());
                    }
                }
            }
        }
    }

}
