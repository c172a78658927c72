/*
 * Shows the chapters of one subject, given through the fragment arguments, and opens a topic list
 * for the chapter the user taps. newInstance packs the subject id, subject name, screen and
 * chapter list into the arguments, and onActivityCreated unpacks them and binds the views.
 * onResume then either calls setData or, with no network, shows a toast and hides the list.
 * setData drops chapters without topics before building the adapter, so adapter positions index
 * the same filtered list. The adapter's click callback goes through changeFragment, which swaps in
 * TopicSelectionFragment with that chapter's topics.
 */
package com.Mivinex.neetaiimspreparation.doubtsession.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.doubtsession.adapters.ChapterSelectionAdapter;
import com.Mivinex.neetaiimspreparation.doubtsession.models.ChapterListModel;

import java.util.ArrayList;

public class ChapterSelectionFragment extends Fragment {
    private String subjectId, screen;
    private TextView txt_no_data;
    private RecyclerView chapter_recyclerview;
    private ChapterSelectionAdapter chapterAdapter;
    private TextView select_chapter_text;
    private ArrayList<ChapterListModel> chapterListModels = new ArrayList<>();
    private String subjectName = "";


    /**
     * param1 is stored as the subject id and param2 as the subject name. The list is written with
     * putSerializable, so its elements must be serializable for the arguments to be saved.
     */
    public static ChapterSelectionFragment newInstance(String param1, String param2, String screen,
                                                       ArrayList<ChapterListModel> chapterListModels) {
        ChapterSelectionFragment fragment = new ChapterSelectionFragment();
        Bundle args = new Bundle();
        args.putString("SUBJECT_ID", param1);
        args.putString("SUBJECT_NAME", param2);
        args.putString("SCREEN", screen);
        args.putSerializable("CHAPTER_LIST_MODEL", chapterListModels);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_doubt_chapter, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getArguments() returns null when no arguments were set, so this fragment must be created
        // through newInstance or the reads below throw.
        Bundle bundle = getArguments();
        subjectId = bundle.getString("SUBJECT_ID");
        subjectName = bundle.getString("SUBJECT_NAME");
        screen = bundle.getString("SCREEN");
        chapterListModels = (ArrayList<ChapterListModel>) bundle.getSerializable("CHAPTER_LIST_MODEL");


        View view = getView();
        chapter_recyclerview = view.findViewById(R.id.chapter_recyclerview);
        txt_no_data = view.findViewById(R.id.txt_no_data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        chapter_recyclerview.setLayoutManager(layoutManager);

        select_chapter_text = view.findViewById(R.id.select_chapter_text);
        select_chapter_text.setText(LanguageConstants.select_chapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so the adapter is rebuilt each time the user returns.
        // Repeating the filter changes nothing, because removed chapters stay removed from the
        // shared list.
        if (CheckConnection.checkingMyNetworkConncetion(getContext())) {
            setData();
        } else {
            Custom_Toast.sucess_pop_up(getContext(), LanguageConstants.internet_problem, 5, 0);
            // Only the list is hidden here; the no-data text keeps whatever visibility it had.
            chapter_recyclerview.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter's subjectId, chapterName and subjectName arrive here as screen, id and name and
     * are passed on in that order, with this fragment's own screen value as the fourth argument.
     */
    public void changeFragment(String screen, String id, String name, int position) {

        // position is an index into the filtered chapterListModels, which is the same list the
        // adapter was built with.
        Fragment fragment = TopicSelectionFragment.newInstance(screen, id, name, this.screen, chapterListModels.get(position).getTopicList());
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        // Adding to the back stack lets the back button return to this chapter list.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    private void setData() {
        if (chapterListModels.size() > 0) {
            for (int i = 0; i < chapterListModels.size(); i++) {
                ChapterListModel chapterListModel = chapterListModels.get(i);
                // Chapters whose topic list is null or empty are removed. Example: [A(3 topics),
                // B(none), C(2)]: at i=1 B is removed and i drops to 0, the loop raises it to 1, C
                // is checked, and the result is [A, C].
                if (chapterListModel.getTopicList() == null || chapterListModel.getTopicList().size() <= 0) {
                    chapterListModels.remove(chapterListModel);
                    // stay on the same index, the next element has shifted into it
                    i--;
                }
            }
            txt_no_data.setVisibility(View.GONE);
            // The click callback only forwards its values, so navigation stays in changeFragment.
            chapterAdapter = new ChapterSelectionAdapter(getContext(), chapterListModels, subjectName, subjectId, new ChapterSelectionAdapter.ClickListener() {
                @Override
                public void onClickListener(String subjectId, String chapterName, String subjectName, int position) {
                    changeFragment(subjectId, chapterName, subjectName,position);
                }
            });
            chapter_recyclerview.setAdapter(chapterAdapter);

        } else {
            // This branch handles a list that was empty when it arrived; it hides the list and
            // shows the no-data text.
            chapter_recyclerview.setVisibility(View.GONE);
            txt_no_data.setVisibility(View.VISIBLE);
        }

    }
}
