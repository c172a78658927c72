/*
 * Lists the doubt requests passed in through the fragment arguments and opens a detail screen for
 * the one tapped. getInstance packs the list, subject name and request type into the arguments,
 * and onCreate reads them back before any view exists. onViewCreated shows either a no-record
 * message or a list whose adapter reports taps back to this fragment. clickListener then starts
 * DoubtSessionDetailActivity with the tapped model, the subject name and the request type, stored
 * under the public keys.
 */
package com.Mivinex.neetaiimspreparation.doubtsession.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.doubtsession.DoubtSessionDetailActivity;
import com.Mivinex.neetaiimspreparation.doubtsession.adapters.RaisedRequestListAdapter;
import com.Mivinex.neetaiimspreparation.doubtsession.models.DoubtListModel;

import java.io.Serializable;
import java.util.List;

public class RaisedRequestFragment extends Fragment implements RaisedRequestListAdapter.OnClickListener {

    /**
     * These public keys name the extras sent to the detail activity. SUBJECT_NAME_KEY and
     * REQUEST_TYPE_KEY also serve as argument keys inside this fragment.
     */
    public static String REQUEST_TYPE_KEY = "key_request_type";
    public static String SUBJECT_NAME_KEY = "key_subject_name";
    public static String DOUBT_MODEL_KEY = "key_doubt_model";

    /**
     * This key is used only inside this class, to pass the list from getInstance to onCreate.
     */
    private static String KEY_SUBJECT_LIST_MODEL = "key_subject_list_model";
    private String subjectName;
    private String requestType;
    private List<DoubtListModel> modelList;

    public static Fragment getInstance(int position, List<DoubtListModel> subjectList, String subjectName, String requestType) {

        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        bundle.putString(SUBJECT_NAME_KEY, subjectName);
        bundle.putString(REQUEST_TYPE_KEY, requestType);
        // The cast throws ClassCastException when the list's runtime class is not Serializable, so
        // callers must pass a serializable list such as an ArrayList.
        bundle.putSerializable(KEY_SUBJECT_LIST_MODEL, (Serializable) subjectList);

        RaisedRequestFragment fragment = new RaisedRequestFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments().getInt("pos");
        // getArguments() is null unless the fragment came from getInstance, and in that case these
        // reads throw.
        modelList = (List<DoubtListModel>) getArguments().getSerializable(KEY_SUBJECT_LIST_MODEL);
        subjectName = getArguments().getString(SUBJECT_NAME_KEY);
        requestType = getArguments().getString(REQUEST_TYPE_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_raised_request, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView noRecordText = (TextView) view.findViewById(R.id.text_no_record_found);
        noRecordText.setText(LanguageConstants.no_record_found);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.raised_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A null list and an empty list both show the no-record text in place of the list.
        if (modelList == null || modelList.size() <= 0) {
            noRecordText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            noRecordText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // Passing this fragment as the listener sends row taps to clickListener.
            RaisedRequestListAdapter adapter = new RaisedRequestListAdapter(getContext(), modelList, this);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void clickListener(DoubtListModel model) {
        Intent intent = new Intent(getContext(), DoubtSessionDetailActivity.class);
        Bundle bundle = new Bundle();
        // The model goes into its own bundle, which putExtras then merges into the intent, so all
        // three values arrive as extras of one intent.
        bundle.putSerializable(DOUBT_MODEL_KEY, model);
        intent.putExtra(SUBJECT_NAME_KEY, subjectName);
        intent.putExtra(REQUEST_TYPE_KEY, requestType);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
