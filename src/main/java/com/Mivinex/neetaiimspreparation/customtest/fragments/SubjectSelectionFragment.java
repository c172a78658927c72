/*
 * Lists all subjects for the first step of building a custom test and forwards the list's events
 * to the host activity. onAttach requires the host to be a FragmentChangeListener and keeps it.
 * onActivityCreated reads the subject list from the arguments and builds a SubjectSelectionAdapter
 * with this fragment as its click listener. Each adapter callback is relayed to the host
 * unchanged. onDetach drops the host reference.
 */
package com.Mivinex.neetaiimspreparation.customtest.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.customtest.adapter.SubjectSelectionAdapter;
import com.Mivinex.neetaiimspreparation.customtest.interfaces.FragmentChangeListener;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;

import java.util.ArrayList;

public class SubjectSelectionFragment extends CreateTestBaseFragment implements SubjectSelectionAdapter.ClickListener {

    private SubjectSelectionAdapter subjectSelectionAdapter;
    private RecyclerView subject_list_recycler;
    private ArrayList<SubjectListModel> allSubjectList;
    private FragmentChangeListener fragmentChangeListener;
    private TextView select_subject_text;

    public static SubjectSelectionFragment newInstance(Bundle args) {
        SubjectSelectionFragment fragment = new SubjectSelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checking at attach time rejects a host without the listener before the adapter can raise
        // any callback.
        if (!(context instanceof FragmentChangeListener)) {
            throw new ClassCastException(context.toString()
                    + " must implement FragmentChangeListener interface");
        }
        fragmentChangeListener = (FragmentChangeListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subject_selection_custom_test, container, false);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View mView = getView();
        Bundle args = getArguments();
        if (args != null) {
            // If the arguments carry no subject list, allSubjectList stays null and is handed to
            // the adapter as is.
            allSubjectList = (ArrayList<SubjectListModel>) args.getSerializable("subject_list_key");
        }
        select_subject_text=mView.findViewById(R.id.select_subject_text);
        select_subject_text.setText(LanguageConstants.select_subject);
        subject_list_recycler = mView.findViewById(R.id.subject_list_recycler);
        // Passing this makes the adapter call back into onClickListener and isOverlayVisible
        // below, which reach the host through fragmentChangeListener.
        subjectSelectionAdapter = new SubjectSelectionAdapter(getContext(), allSubjectList, this);
        subject_list_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        subject_list_recycler.setAdapter(subjectSelectionAdapter);
    }

    @Override
    public void onClickListener(SubjectListModel model, boolean isBack) {
        // Forwards the chosen subject and the isBack flag unchanged; the host's
        // fragmentChangeStepOne decides which step follows.
        fragmentChangeListener.fragmentChangeStepOne(model, isBack);
    }

    @Override
    public void isOverlayVisible(boolean boolVal) {
        // Relays the adapter's overlay state as given, leaving showing or hiding it to the host.
        fragmentChangeListener.isOverlayVisible(boolVal);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference pairs with onAttach, which sets it again on the next attach, so
        // the fragment keeps no hold on a host it has left.
        fragmentChangeListener=null;
    }
}
