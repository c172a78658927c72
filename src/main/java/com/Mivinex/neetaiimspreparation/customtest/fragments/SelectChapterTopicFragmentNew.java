/*
 * Hosts a tabbed pager for choosing chapters and topics inside NewCustomTestActivity, with one
 * page per selected subject. After the view is inflated, onActivityCreated reads the subject list,
 * the two screen tags and the already selected topic ids from the arguments, and picks the heading
 * text. setAdapter then hands those values to the pager adapter and links the tabs to the pager.
 * setupTabIconsCustom has to run after setupWithViewPager, because it restyles the tabs that call
 * creates, giving each one a custom view labelled with its subject name.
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
import com.Mivinex.neetaiimspreparation.customtest.NewCustomTestActivity;
import com.Mivinex.neetaiimspreparation.customtest.adapter.SelectChapterTopicViewPagerAdapterNew;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class SelectChapterTopicFragmentNew extends CreateTestBaseFragmentNew {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private SelectChapterTopicViewPagerAdapterNew viewPagerAdapter;

    private TextView tv_label;
    private NewCustomTestActivity customTestActivity;
    private TextView heading_text;

    private ArrayList<SubjectListModel> selectedSubjectList;
    private String fromScreen;
    private ArrayList<String> topicIdList;
    private String whichScreen;


    public static SelectChapterTopicFragmentNew newInstance(Bundle args) {
        SelectChapterTopicFragmentNew fragment = new SelectChapterTopicFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_select_chapter_topic, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        customTestActivity = (NewCustomTestActivity) getActivity();
        viewPager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.tabs);
        heading_text=view.findViewById(R.id.heading_text);



        Bundle args = getArguments();
        if (args != null) {
            // These key strings must match what the caller put in the bundle;
            // "selected_topic_list_key" has the same value as SELECTED_TOPIC_LIST_KEY in the pager
            // page fragments.
            selectedSubjectList = (ArrayList<SubjectListModel>) args.getSerializable("subject_list_key");
            fromScreen = args.getString("screen_key");
            topicIdList = (ArrayList<String>) args.getSerializable("selected_topic_list_key");
            whichScreen=args.getString("screen");

        }

         // A null screen tag leaves the heading as the layout defines it. "subjectscreen", in any
         // letter case, shows the chapter/topic prompt marked with an asterisk. Any other value
         // shows the difficulty-level label.
         if(whichScreen!=null){

             if(whichScreen.equalsIgnoreCase("subjectscreen")){
                 heading_text.setText(LanguageConstants.select_chapter_topic_+"*");
             }
             else {
                 heading_text.setText(LanguageConstants.txt_customize_difficulty_level);
             }


         }

        setAdapter();

    }

    private void setAdapter() {
        // The adapter gets the same subject list the tab loop below walks, so page i, tab i and
        // subject i stay aligned.
        viewPagerAdapter = new SelectChapterTopicViewPagerAdapterNew(getChildFragmentManager(), selectedSubjectList,
                fromScreen, topicIdList);
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        setupTabIconsCustom();
    }

    private void setupTabIconsCustom() {
        // With a single subject the pager has one page, so the tab strip is hidden rather than
        // showing one lone tab.
        if(selectedSubjectList.size()==1){

            tabLayout.setVisibility(View.GONE);

        }
        else {
            tabLayout.setVisibility(View.VISIBLE);

        }


        // Tab i is labelled with subject i's name; the null checks skip any index for which
        // setupWithViewPager produced no tab.
        for (int i = 0; i < selectedSubjectList.size(); i++) {
            if (tabLayout.getTabAt(i) != null) {
                TabLayout.Tab tabOne = tabLayout.getTabAt(i);
                if (tabOne != null) {
                    View view = tabOne.setCustomView(R.layout.live_chapter_list_icon_title_new_design_new).getCustomView();
                    if (view != null) {
                        tv_label = view.findViewById(R.id.tv_label);
                        tv_label.setText(selectedSubjectList.get(i).getSubjectName());


                    }

                }
            }

            // A TabLayout's first child is the strip holding the tab views, so its child i is tab
            // i's view. Its left margin is set to 20 pixels, and requestLayout makes the new
            // margin take effect.
            ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);

            View v = vg.getChildAt(i);

            // Set the left margin of each tab view
            ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).setMargins(20, 0, 0, 0);

            v.requestLayout();
        }
    }

    



}
