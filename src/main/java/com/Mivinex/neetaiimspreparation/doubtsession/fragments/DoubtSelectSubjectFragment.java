/*
 * Builds a tabbed pager with one chapter list per subject. The four tab titles come from
 * LanguageConstants, and the subject list and screen value come from the arguments. addTabs
 * matches each title against the subject names, ignoring case and surrounding spaces, and adds a
 * ChapterSelectionFragment for the first match. setupTabIconsCustom then gives each tab a custom
 * view labelled from the same title array. It must run after addTabs, because the tabs exist only
 * once the pager has its adapter.
 */
package com.Mivinex.neetaiimspreparation.doubtsession.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.doubtsession.adapters.SubjectViewPagerAdapter;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class DoubtSelectSubjectFragment extends Fragment {

    public String chapterName[];
    public ArrayList<SubjectListModel> modelPracticeTestServices_listForSubject;
    private SubjectViewPagerAdapter adapter;
    private ViewPager subjectViewPager;
    private TabLayout subjectTablayout;
    private String screen;


    public static DoubtSelectSubjectFragment newInstance(Bundle bundle) {
        DoubtSelectSubjectFragment fragment = new DoubtSelectSubjectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_doubt_select_subject, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order of this array sets the order of the tabs and of the labels; a title is used
        // both for matching and as the tab text.
        chapterName = new String[]{LanguageConstants.physicss, LanguageConstants.chemistryy, LanguageConstants.botany, LanguageConstants.zoology};
        View view = getView();
        subjectViewPager = view.findViewById(R.id.subject_viewpager);
        subjectTablayout = view.findViewById(R.id.subject_tabs);
        // The tab layout is linked to the pager before it has an adapter; its tabs are created
        // from the adapter's page titles once setAdapter is called in addTabs.
        subjectTablayout.setupWithViewPager(subjectViewPager);

        Bundle bundle = getArguments();
        if(bundle != null){
            // These keys must match the ones used by whoever builds the bundle passed to
            // newInstance.
            modelPracticeTestServices_listForSubject= (ArrayList<SubjectListModel>) bundle.getSerializable("chapter_bundle_list_key");
            screen = bundle.getString("screen_key");
        }

        addTabs();
        setupTabIconsCustom();
    }

    private void addTabs() {
        adapter = new SubjectViewPagerAdapter(getChildFragmentManager());

        for (int i = 0; i < chapterName.length; i++) {
            // The empty id serves as a found flag: once a match sets it, later entries with the
            // same name are skipped, so each title yields at most one tab.
            String studentsVideoListID = "";
            for (int j = 0; j < modelPracticeTestServices_listForSubject.size(); j++) {
                // Only the subject name is trimmed, so a subject stored as " Botany " still
                // matches the title "botany".
                if (studentsVideoListID.isEmpty() && chapterName[i].equalsIgnoreCase(modelPracticeTestServices_listForSubject.get(j).getSubjectName().trim())) {
                    studentsVideoListID = modelPracticeTestServices_listForSubject.get(j).getSubjectId();
                    String subjectName = modelPracticeTestServices_listForSubject.get(j).getSubjectName();
                    // Each page gets that subject's own chapter list along with the shared screen
                    // value.
                    adapter.addFragment(ChapterSelectionFragment.newInstance(studentsVideoListID, subjectName, screen,modelPracticeTestServices_listForSubject.get(j).getChapterList()), chapterName[i]);
                }
            }
        }

        subjectViewPager.setAdapter(adapter);
    }


    private void setupTabIconsCustom() {

        for (int i = 0; i < chapterName.length; i++) {

            // Tab i always gets the label chapterName[i], whatever subject its page holds.
            if (subjectTablayout.getTabAt(i) != null) {
                TabLayout.Tab tabAt = subjectTablayout.getTabAt(i);

                if (tabAt != null) {
                    // setCustomView returns the same tab, so its newly inflated custom view can be
                    // labelled right away.
                    View tabView = tabAt.setCustomView(R.layout.live_chapter_list_icon_title_new_design).getCustomView();
                    if (tabView != null) {
                        ((TextView) tabView.findViewById(R.id.tv_label)).setText(chapterName[i]);
                    }
                }


            }
        }


    }
}
