/*
 * Shows one subject's chapters and their topics as a selectable list for NewCustomTestActivity's
 * chapter/topic pager, and passes the list's actions to the host. onAttach requires the host to
 * implement FragmentChangeListener and UpdateSubjectListCallback. onActivityCreated then reads the
 * arguments and counts topics to decide whether every topic on the page is already selected. It
 * builds a CustomChapterAdapterNew with that flag. Selection clicks go to fragmentChangeStepTwo.
 * The difficulty-level action sets NewCustomTestActivity's static flag, switches the host to the
 * difficulty step, and reports the subject and chapter together with this page's position.
 */
package com.Mivinex.neetaiimspreparation.customtest.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.customtest.NewCustomTestActivity;
import com.Mivinex.neetaiimspreparation.customtest.adapter.CustomChapterAdapterNew;
import com.Mivinex.neetaiimspreparation.customtest.interfaces.FragmentChangeListener;
import com.Mivinex.neetaiimspreparation.customtest.interfaces.UpdateSubjectListCallback;
import com.Mivinex.neetaiimspreparation.doubtsession.models.ChapterListModel;
import com.Mivinex.neetaiimspreparation.doubtsession.models.TopicListModel;

import java.util.ArrayList;

public class SelectTopicPagerFragmentNew extends Fragment {

    private CustomChapterAdapterNew adapter;
    private RecyclerView chapter_recyclerview;
    private TextView no_data_found;
    public static final String CHAPTER_TOPIC_DATA_KEY = "chapter_topic_data_key";
    /**
     * Bundle key for this page's index in the pager; its stored spelling differs from the
     * constant's name, so callers should use the constant.
     */
    public static final String FRAGMENT_POSITION_KEY = "fragment_postion_key";
    private ArrayList<ChapterListModel> chapterList;
    private FragmentChangeListener fragmentChangeListener;
    private UpdateSubjectListCallback subjectListCallback;
    /**
     * Page index sent back with each difficulty-level update; it is 0 when the arguments had no
     * position key, as getInt defaults to 0.
     */
    private int position;
    private String fromScreen;
    public static final String SELECTED_TOPIC_LIST_KEY = "selected_topic_list_key";
    private ArrayList<String> topicIdList;
    private TextView all_chapter_name;
    /**
     * Total number of topics across every chapter on this page.
     */
    private int count_for_all_topic_chaek=0;
    /**
     * Number of those topics already marked selected.
     */
    private int count_for_all_chaek=0;
    /**
     * True when every topic on the page is selected; it is passed to the adapter as the initial
     * all-chapters state.
     */
    private boolean flagForCheckAllChapter=false;

    public static SelectTopicPagerFragmentNew newInstance(Bundle args) {
        SelectTopicPagerFragmentNew fragment = new SelectTopicPagerFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both host callbacks are checked at attach time, so a host missing either fails before
        // the list is built.
        if (!(context instanceof FragmentChangeListener)) {
            throw new ClassCastException(context.toString()
                    + " must implement FragmentChangeListener interface");
        }
        fragmentChangeListener = (FragmentChangeListener) context;
        if (!(context instanceof UpdateSubjectListCallback)) {
            throw new ClassCastException(context.toString()
                    + " must implement FragmentChangeListener interface");
        }
        subjectListCallback = (UpdateSubjectListCallback) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_topic_pager_new, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View mView = getView();
        Bundle args = getArguments();
        if (args != null) {
            chapterList = (ArrayList<ChapterListModel>) args.getSerializable(CHAPTER_TOPIC_DATA_KEY);
            position = args.getInt(FRAGMENT_POSITION_KEY);
            fromScreen = args.getString("screen_key");
            topicIdList = (ArrayList<String>) args.getSerializable(SELECTED_TOPIC_LIST_KEY);
        }
        chapter_recyclerview = mView.findViewById(R.id.chapter_recyclerview);
        no_data_found = mView.findViewById(R.id.no_data_found);

        no_data_found.setText(LanguageConstants.no_chaptr_select_);

        // Both counters are reset first, so a repeated onActivityCreated on the same instance
        // starts from zero instead of adding to earlier totals.
        count_for_all_chaek=0;
        count_for_all_topic_chaek=0;



        // Chapters whose topic list is null are skipped. Example: two chapters with topics
        // [selected, selected] and [selected, unselected] give 4 topics and 3 selected, so the
        // flag is false. If the last topic were selected too, the counts would be 4 and 4, and the
        // flag true. With no topics at all, both counts are 0 and the flag is true.
        for(ChapterListModel cm:chapterList){
            if(cm.getTopicList()!=null && cm.getTopicList().size()>=0){
                for(TopicListModel tm:cm.getTopicList()){
                    count_for_all_topic_chaek=count_for_all_topic_chaek+1;
                    if(tm.isSelected()){
                        count_for_all_chaek=count_for_all_chaek+1;
                    }
                }
            }
        }

        if(count_for_all_topic_chaek==count_for_all_chaek){
            flagForCheckAllChapter=true;
        }
        else {
            flagForCheckAllChapter=false;
        }


        // An empty chapter list shows the no-chapter message and hides the recycler. The counting
        // loop above already needs the list to be present.
        if (chapterList.size() == 0) {
            no_data_found.setVisibility(View.VISIBLE);
            chapter_recyclerview.setVisibility(View.GONE);
        } else {

            no_data_found.setVisibility(View.GONE);
            chapter_recyclerview.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            chapter_recyclerview.setLayoutManager(layoutManager);
            // The adapter receives the all-selected flag computed above along with the screen tag
            // and the saved topic ids.
            adapter = new CustomChapterAdapterNew(getContext(), chapterList, fromScreen, topicIdList, flagForCheckAllChapter, new CustomChapterAdapterNew.ClickListener() {
                @Override
                public void onClickListener(String subjectString, boolean isSelected) {
                    fragmentChangeListener.fragmentChangeStepTwo(subjectString, isSelected);
                }

                @Override
                public void updateSubjectChapterList(String currentSubjectName, int subjectId, int chapterId, String from_where) {
                    // Set before the host switches steps, so the flag is already true during
                    // fragmentChangeDifficultyLevel.
                    NewCustomTestActivity.isCustomDifficultyLevel=true;
                    fragmentChangeListener.fragmentChangeDifficultyLevel();
                    // The subject, chapter and source tag come from the adapter; this fragment
                    // adds only its own page position.
                    subjectListCallback.updateSubjectList(currentSubjectName, subjectId, chapterId, from_where, SelectTopicPagerFragmentNew.this.position);
                }
            });
            chapter_recyclerview.setAdapter(adapter);

        }

    }
}
