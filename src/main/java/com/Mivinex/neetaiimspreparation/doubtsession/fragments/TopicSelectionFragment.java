/*
 * Lets a student pick one topic of a chapter and optionally a faculty, then either submit a
 * doubt-session or live-lecture request at once or move on to RequestDoubtSessionActivity to
 * describe the doubt. newInstance packs the subject, chapter, screen mode and topic list into the
 * arguments Bundle, and onActivityCreated unpacks them, binds the views and wires the listeners.
 * onResume fills the topic list when the network is up. Topic taps arrive through onItemClick and
 * the faculty choice through selectedFaculty, and onClick reads the resulting topicId, facultyId
 * and requestType when the button is pressed. Create it through newInstance, because
 * onActivityCreated reads the arguments without a null check.
 */
package com.Mivinex.neetaiimspreparation.doubtsession.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.model.Faculty;
import com.Mivinex.neetaiimspreparation.doubtsession.FacultyDialog;
import com.Mivinex.neetaiimspreparation.doubtsession.RaisedRequestActivity;
import com.Mivinex.neetaiimspreparation.doubtsession.RequestDoubtSessionActivity;
import com.Mivinex.neetaiimspreparation.doubtsession.RequestDoubtSessionSubjectActivity;
import com.Mivinex.neetaiimspreparation.doubtsession.adapters.TopicSelectionAdapter;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.OnTaskCompleted;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SendFaculty;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.doubtsession.models.TopicListModel;
import com.Mivinex.neetaiimspreparation.doubtsession.tasks.GetFacultyList;
import com.Mivinex.neetaiimspreparation.doubtsession.tasks.SumitRequest;

import java.util.ArrayList;

public class TopicSelectionFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, TopicSelectionAdapter.OnClickListener, SendFaculty {
    /**
     * These start as empty strings but are replaced by the argument values in onActivityCreated,
     * so they become null if the Bundle lacks those keys.
     */
    private String subjectName = "", chapterId = "";
    /**
     * topicId stays null until a topic row is tapped, and submit refuses to go on while it is null
     * or empty. requestType is fixed once, from the SCREEN argument.
     */
    private String subjectId, requestType, topicId;
    /**
     * facultyId is set only by selectedFaculty. Submit sends it as it stands, so it is null when
     * no faculty was chosen.
     */
    public String facultyId, facultyName;

    /**
     * Topic rows received through the arguments. The list is shown only when it has at least one
     * entry.
     */
    private ArrayList<TopicListModel> topicListModels;
    /**
     * Host activity's callback, captured in onAttach and handed to the faculty chooser. It stays
     * null when the host is not RequestDoubtSessionSubjectActivity, and onDestroy drops it.
     */
    private SendFaculty sendFaculty;

    private RecyclerView topicRecyclerview;
    private TextView txt_no_data, sendRequestBtn, facultyNameTv;
    private CheckBox uploadFileCheckbox;
    /**
     * Cached in onActivityCreated so the callbacks started from onClick can still reach a Context.
     */
    private Context context;

    public TopicSelectionFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the four strings and the list under the keys that onActivityCreated reads back.
     * param1 is the subject id, param2 the subject name, param3 the chapter id and param4 the
     * screen mode.
     */
    public static TopicSelectionFragment newInstance(String param1, String param2, String param3,
                                                     String param4, ArrayList<TopicListModel> topicListModels) {
        TopicSelectionFragment fragment = new TopicSelectionFragment();
        Bundle args = new Bundle();
        args.putString("SUBJECT_ID", param1);
        args.putString("SUBJECT_NAME", param2);
        args.putString("chapterId", param3);
        args.putString("SCREEN", param4);
        args.putSerializable("TOPIC_LIST_MODEL", topicListModels);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The instanceof test guards the cast, so the catch only matters if that activity did
            // not implement SendFaculty.
            if (context instanceof RequestDoubtSessionSubjectActivity){
                sendFaculty = (SendFaculty) context;
            }
        }catch (ClassCastException e){
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_topic_selection, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getContext();
        Bundle bundle = getArguments();
        subjectId = bundle.getString("SUBJECT_ID");
        subjectName = bundle.getString("SUBJECT_NAME");
        chapterId = bundle.getString("chapterId");
        String SCREEN = bundle.getString("SCREEN");
        topicListModels = (ArrayList<TopicListModel>) bundle.getSerializable("TOPIC_LIST_MODEL");

        // Example: a SCREEN of "Request_Doubt_Session" matches because the comparison ignores
        // case, and it gives 02. Any other value, such as request_live_lecture, gives 01.
        if (SCREEN.equalsIgnoreCase("request_doubt_session")){
            requestType = "02"; // doubt session
        }else {
            requestType = "01"; // live lecture
        }
        // Views are looked up here rather than in onCreateView, where getView() already returns
        // the inflated layout. All labels come from LanguageConstants, not from layout text.
        View view = getView();
        topicRecyclerview = view.findViewById(R.id.topic_recyclerview);
        txt_no_data = view.findViewById(R.id.txt_no_data);
        txt_no_data.setText(LanguageConstants.no_data_found);
        uploadFileCheckbox = view.findViewById(R.id.upload_file_checkbox);
        uploadFileCheckbox.setText(LanguageConstants.do_you_wish_to_mention_your_doubt);
        sendRequestBtn = view.findViewById(R.id.send_request_btn);
        sendRequestBtn.setText(LanguageConstants.submit);
        facultyNameTv = view.findViewById(R.id.faculty_name);
        facultyNameTv.setText(LanguageConstants.select_faculty);
        RelativeLayout facultyLayout = view.findViewById(R.id.select_faculty_layout);
        ((TextView) view.findViewById(R.id.select_topic_text)).setText(LanguageConstants.select_topic);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        topicRecyclerview.setLayoutManager(layoutManager);
        // The faculty row and the submit button share this fragment's onClick, which tells them
        // apart by view id.
        facultyLayout.setOnClickListener(this);
        sendRequestBtn.setOnClickListener(this);
        uploadFileCheckbox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the list or the subject name is empty nothing happens, so the screen keeps the
        // visibility set by the layout. This runs on every resume, so coming back from the next
        // screen builds a fresh adapter.
        if (topicListModels.size()>0 && !subjectName.isEmpty()){
            if (CheckConnection.checkingMyNetworkConncetion(getContext())) {
                setData();
            }else {
                // When offline, the message is shown and the list is swapped for the no-data text.
                // Nothing retries until the next resume.
                Custom_Toast.sucess_pop_up(getContext(), LanguageConstants.errtitle_internet_not_availablee, 5, 0);
                topicRecyclerview.setVisibility(View.GONE);
                txt_no_data.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setData() {
        if (topicListModels.size()>0) {
            txt_no_data.setVisibility(View.GONE);
            // The adapter gets this fragment as its click listener, which is how onItemClick
            // receives the chosen topic.
            TopicSelectionAdapter adapter = new TopicSelectionAdapter(getContext(), topicListModels, this);
            topicRecyclerview.setAdapter(adapter);
        }else {
            topicRecyclerview.setVisibility(View.GONE);
            txt_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.select_faculty_layout:
                // The faculty list is fetched by subject name, not id. When the task finishes, the
                // chooser opens with the host's SendFaculty, so the pick is reported to the
                // activity rather than straight to this fragment.
                new GetFacultyList(getContext(), subjectName, new OnTaskCompleted() {
                    @Override
                    public void onTaskCompleted(ArrayList<Faculty> facultyArrayList) {
                        FragmentTransaction ft = getFragmentManager().beginTransaction();
                        Fragment prev = getFragmentManager().findFragmentByTag("dialog");
                        if (prev != null) {
                            ft.remove(prev);
                        }
                        ft.addToBackStack(null);
                        new FacultyDialog().chooseFaculty(context, facultyArrayList, sendFaculty);
                    }
                }).execute();
                break;
            case R.id.send_request_btn:
                Log.d("debug: facult Id","Submit");
                // The topic is the only required choice. The faculty and the upload option are
                // optional.
                if (topicId == null || topicId.equalsIgnoreCase("")){
                    Toast.makeText(getContext(), LanguageConstants.select_topic_ss, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Checked means the student wants to describe the doubt, so the request is
                // finished on the next screen. Unchecked submits right away.
                if (uploadFileCheckbox.isChecked()){
                    Intent intent = new Intent(getContext(), RequestDoubtSessionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("subject_id",subjectId);
                    bundle.putString("chapter_id",chapterId);
                    bundle.putString("topic_id",topicId);
                    bundle.putString("faculty_id",facultyId);
                    bundle.putString("request_type",requestType);
                    // The topic id is sent a second time, under contaner_id.
                    bundle.putString("contaner_id",topicId);
                    // The category is 2 while RaisedRequestActivity.isCrashCourse is set and 1
                    // otherwise, read at the moment of the tap.
                    bundle.putString("video_category",RaisedRequestActivity.isCrashCourse ? "2" : "1");
                    intent.putExtras(bundle);
                    // The screen key is request_live_lecture in both modes; the mode itself
                    // travels in request_type.
                    intent.putExtra("screen_key","request_live_lecture");
                    startActivity(intent);
                }else {
                    // The same keys as the branch above, without the screen key, go to
                    // SumitRequest.
                    Bundle bundle = new Bundle();
                    bundle.putString("subject_id",subjectId);
                    bundle.putString("chapter_id",chapterId);
                    bundle.putString("topic_id",topicId);
                    bundle.putString("faculty_id",facultyId);
                    bundle.putString("request_type",requestType);
                    bundle.putString("contaner_id",topicId);
                    bundle.putString("video_category",RaisedRequestActivity.isCrashCourse ? "2" : "1");
                    new SumitRequest(getContext(), bundle, new SuccessResponseDialog() {
                        @Override
                        public void onSuccess(String message) {
                            // On success, a static flag on RaisedRequestActivity is set before the
                            // confirmation pop-up is shown.
                            RaisedRequestActivity.isHelpfulFeedback = true;
                            Custom_Toast.sucess_pop_up(context, LanguageConstants.request_liveSession_message, 1, true);
                        }
                    });
                }
                break;
        }

    }

    @Override
    public void selectedFaculty(Faculty faculty) {
        facultyNameTv.setText(faculty.getFaculty_name());
        facultyId = faculty.getFaculty_id();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b){
            sendRequestBtn.setText(LanguageConstants.next);
        }else {
            sendRequestBtn.setText(LanguageConstants.submit);
        }
    }

    @Override
    public void onItemClick(TopicListModel topicListModel) {
        topicId = topicListModel.getTopicId();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sendFaculty!= null){
            sendFaculty = null;
        }
    }
}
