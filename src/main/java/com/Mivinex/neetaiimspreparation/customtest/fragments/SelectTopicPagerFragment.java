/*
 * Shows one subject's chapters as a selectable list, forming one page of the chapter/topic pager,
 * and relays the list's events to the host activity. onAttach requires the host to implement both
 * FragmentChangeListener and UpdateSubjectListCallback and keeps it as each. onActivityCreated
 * then reads the chapter list, page position, screen tag and selected topic ids from the arguments
 * and builds a CustomChapterAdapter over them. Selection clicks go to fragmentChangeStepTwo. The
 * difficulty-level action sets a static flag on CustomTestActivity, switches the host to the
 * difficulty step, and reports the subject and chapter with this page's position.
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
import com.Mivinex.neetaiimspreparation.customtest.CustomTestActivity;
import com.Mivinex.neetaiimspreparation.customtest.adapter.CustomChapterAdapter;
import com.Mivinex.neetaiimspreparation.customtest.interfaces.FragmentChangeListener;
import com.Mivinex.neetaiimspreparation.customtest.interfaces.UpdateSubjectListCallback;
import com.Mivinex.neetaiimspreparation.doubtsession.models.ChapterListModel;

import java.util.ArrayList;

public class SelectTopicPagerFragment extends Fragment {

    private CustomChapterAdapter adapter;
    private RecyclerView chapter_recyclerview;
    private TextView no_data_found;
    public static final String CHAPTER_TOPIC_DATA_KEY = "chapter_topic_data_key";
    /**
     * Callers building the bundle should use this constant rather than retyping the string, since
     * the stored value's spelling differs from the constant's name.
     */
    public static final String FRAGMENT_POSITION_KEY = "fragment_postion_key";
    private ArrayList<ChapterListModel> chapterList;
    private FragmentChangeListener fragmentChangeListener;
    private UpdateSubjectListCallback subjectListCallback;
    /**
     * Index of this page in the pager; it is sent back with every difficulty-level update so the
     * host can tell which page the update came from.
     */
    private int position;
    private String fromScreen;
    public static final String SELECTED_TOPIC_LIST_KEY = "selected_topic_list_key";
    private ArrayList<String> topicIdList;

    public static SelectTopicPagerFragment newInstance(Bundle args) {
        SelectTopicPagerFragment fragment = new SelectTopicPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checking at attach time rejects a host that lacks either callback before any click could
        // need it.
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
        return inflater.inflate(R.layout.fragment_select_topic_pager, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View mView = getView();
        Bundle args = getArguments();
        if (args != null) {
            chapterList = (ArrayList<ChapterListModel>) args.getSerializable(CHAPTER_TOPIC_DATA_KEY);
            // getInt returns 0 when the key is absent, so a bundle without a position reports the
            // first page.
            position = args.getInt(FRAGMENT_POSITION_KEY);
            fromScreen = args.getString("screen_key");
            topicIdList = (ArrayList<String>) args.getSerializable(SELECTED_TOPIC_LIST_KEY);
        }
        chapter_recyclerview = mView.findViewById(R.id.chapter_recyclerview);
        no_data_found = mView.findViewById(R.id.no_data_found);
        // The message text is set even when it stays hidden, so the empty case below only has to
        // toggle visibility.
        no_data_found.setText(LanguageConstants.no_chaptr_select_);

        // This step needs the arguments to carry the chapter list. An empty list shows the
        // localized no-chapter message in place of the recycler.
        if (chapterList.size() == 0) {
            no_data_found.setVisibility(View.VISIBLE);
            chapter_recyclerview.setVisibility(View.GONE);
        } else {
            no_data_found.setVisibility(View.GONE);
            chapter_recyclerview.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            chapter_recyclerview.setLayoutManager(layoutManager);
            adapter = new CustomChapterAdapter(getContext(), chapterList,fromScreen, topicIdList, new CustomChapterAdapter.ClickListener() {
                @Override
                public void onClickListener(String subjectString, boolean isSelected) {
                    // Selection changes are passed straight to the host with the adapter's string
                    // and selected state.
                    fragmentChangeListener.fragmentChangeStepTwo(subjectString, isSelected);
                }

                @Override
                public void updateSubjectChapterList(String currentSubjectName, int subjectId, int chapterId, String from_where) {
                    // The static flag is set before the host is asked to switch steps, so it
                    // already reads true while fragmentChangeDifficultyLevel runs.
                    CustomTestActivity.isCustomDifficultyLevel=true;
                    fragmentChangeListener.fragmentChangeDifficultyLevel();
                    // The qualified SelectTopicPagerFragment.this.position reads the fragment's
                    // field from inside the anonymous listener.
                    subjectListCallback.updateSubjectList(currentSubjectName, subjectId, chapterId, from_where, SelectTopicPagerFragment.this.position);
                }
            });
            chapter_recyclerview.setAdapter(adapter);

        }

    }
}
