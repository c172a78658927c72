/*
 * Shows the subjects passed in through the arguments. When one is tapped, it swaps the container
 * for a RequestDoubtFragment that carries only that subject's id. The adapter reports taps back
 * through onClickListener, which this fragment implements.
 */
package com.Mivinex.neetaiimspreparation.doubtsession.fragments;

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
import com.Mivinex.neetaiimspreparation.doubtsession.adapters.SubjectSelectionAdapter;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;

import java.util.ArrayList;

public class SubjectSelectionFragment extends Fragment implements SubjectSelectionAdapter.ClickListener {
    /**
     * Read from the "chapter_bundle_list_key" argument; stays null when no arguments were given.
     */
    private ArrayList<SubjectListModel> modelPracticeTestServices_listForSubject;

    public static SubjectSelectionFragment newInstance(Bundle bundle) {
        SubjectSelectionFragment fragment = new SubjectSelectionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subject_selection, container, false);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        Bundle bundle = getArguments();
        if (bundle != null) {

            // Unchecked cast: the serialized value must be an ArrayList of SubjectListModel.
            modelPracticeTestServices_listForSubject = (ArrayList<SubjectListModel>) bundle.getSerializable("chapter_bundle_list_key");

        }
        RecyclerView subjectRecyclerView = view.findViewById(R.id.subject_list_recycler);
        TextView select_subject_text = view.findViewById(R.id.select_subject_text);
        select_subject_text.setText(LanguageConstants.select_subject);

        SubjectSelectionAdapter adapter = new SubjectSelectionAdapter(getContext(), modelPracticeTestServices_listForSubject, this);

        subjectRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        subjectRecyclerView.setAdapter(adapter);

    }

    @Override
    public void onClickListener(String subjectId, String subjectName) {
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", subjectId);
        getFragmentManager().beginTransaction().replace(R.id.container, RequestDoubtFragment.newInstance(bundle)).addToBackStack(null).commit();
    }
}
