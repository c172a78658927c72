/*
 * Lists a report's topic- or question-wise entries in a vertical RecyclerView. The entries come as
 * a parcelable list in the fragment arguments. The same arguments supply the no-data message, the
 * language, the paper id and the test assignment id. These values, together with the user's course
 * id from shared preferences, are handed to PypTopicQuestionWiseReportAdapter. When the list is
 * missing or empty, the RecyclerView is hidden and the message is shown in its place.
 */
package com.Mivinex.neetaiimspreparation.TestReports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestReports.adapters.PypTopicQuestionWiseReportAdapter;
import com.Mivinex.neetaiimspreparation.TestReports.models.ReportinnerData;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;

import java.util.ArrayList;

public class PypTopicQuestionWiseReportFragment extends Fragment {

    private String message;
    private ArrayList<ReportinnerData> reportinnerData = new ArrayList<>();
    /**
     * Bundle keys for the report list and the fallback message. The keys "language", "paperId" and
     * "mTestAssignId" are read as literal strings.
     */
    public static final String REPORT_DATA_KEY = "report_data_key";
    public static final String NO_DATA_MESSAGE_KEY = "no_data_message_key";
    private PypTopicQuestionWiseReportAdapter adapter;
    private RecyclerView recyclerView;
    private TextView msg_txt;
    private String language = "";
    private String paperId = "";
    private String mTestAssignId = "";

    private int courseTypeId;

    /**
     * Arguments set here survive fragment re-creation. onActivityCreated calls getArguments()
     * without a null check, so the fragment must be created with a bundle.
     */
    public static PypTopicQuestionWiseReportFragment getInstance(Bundle bundle) {
        PypTopicQuestionWiseReportFragment pypTopicQuestionWiseReportFragment = new PypTopicQuestionWiseReportFragment();
        pypTopicQuestionWiseReportFragment.setArguments(bundle);
        return pypTopicQuestionWiseReportFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_pyp_topic_question_wise_report, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        reportinnerData = getArguments().getParcelableArrayList(REPORT_DATA_KEY);
        message = getArguments().getString(NO_DATA_MESSAGE_KEY);
        language = getArguments().getString("language");
        paperId = getArguments().getString("paperId");
        mTestAssignId = getArguments().getString("mTestAssignId");

        // The course id comes from shared preferences rather than the arguments, and is passed to
        // the adapter alongside the argument values.
        courseTypeId = SharedPrefrences.getUserCourseID(getContext());

        recyclerView = getView().findViewById(R.id.list);
        msg_txt = getView().findViewById(R.id.msg_txt);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        // A null list, from a missing key, takes the same path as an empty one and shows the
        // message.
        if (reportinnerData != null && reportinnerData.size() > 0) {
            adapter = new PypTopicQuestionWiseReportAdapter(getActivity(), reportinnerData, courseTypeId, language,
                    paperId, mTestAssignId);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            msg_txt.setVisibility(View.VISIBLE);
            msg_txt.setText(message);
        }
    }
}
