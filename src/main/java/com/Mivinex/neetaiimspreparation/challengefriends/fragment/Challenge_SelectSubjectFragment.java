/*
 * Shows the subjects the user can pick for a challenge and passes the chosen subject on to the
 * host activity. onCreate casts the host to two listener types, one that sets the screen title and
 * one that receives the selection. initView reads the ids, chooses the grid column count and
 * starts a background task. The task sends a signed subject_chapter_list request through
 * ModelSubjectList. The resulting list is bound to ChallengeSubjectListAdapter, which calls back
 * onSelectingSubject, and this fragment relays that call to the activity.
 */
package com.Mivinex.neetaiimspreparation.challengefriends.fragment;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.challengefriends.adapter.ChallengeSubjectListAdapter;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.models.ModelSubjectList;
import com.Mivinex.neetaiimspreparation.quiz.interfaces.QuizFragmentListener;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.ArrayList;

public class Challenge_SelectSubjectFragment extends Fragment implements ChallengeSubjectListAdapter.SelectSubjectListener {


    RecyclerView mSubjectListRecycleView;

    /**
     * Replaced on the background thread and read in onPostExecute. It holds the same object the
     * task returns, so the field and the task result always agree.
     */
    private ArrayList<ModelSubjectList> list_data = new ArrayList<>();
    /**
     * While this flag is true, an empty result also hides the recycler view; a non-empty result
     * sets it back to false.
     */
    private boolean mIsConnectionTimedOut = false;


    Dialog dialog;
    TextView mNoDataTxt;

    /**
     * board_id has no default value here, unlike the other ids; initView assigns it before the
     * task reads it.
     */
    private String class_id = "",board_id;
    private String user_id = "";


    private ChallengeSelectSubjectListener mListener;
    private QuizFragmentListener listener;

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both casts target the same activity, so it must implement both interfaces; otherwise a
        // ClassCastException is thrown here.
        mListener=(ChallengeSelectSubjectListener) getActivity();
        listener=(QuizFragmentListener) getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_quiz_subject_layout, container, false);
        mSubjectListRecycleView = view.findViewById(R.id.recycler);
        mNoDataTxt=view.findViewById(R.id.no_data_found_txt);

        mNoDataTxt.setText(LanguageConstants.something_went_wrong_text);

        if(listener!=null)
        {
           // Sets the select-subject title with an empty subtitle, before initView starts the
           // fetch.
           listener.onInitView((LanguageConstants.select_subject),"");
        }
        initView();

        return view;

    }

    private void initView() {


        SharedPreferences pref = SharedPrefrences.getPreferences(getActivity());
        class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
        board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
        user_id = pref.getString(PPUConstants.USERID,"");
        GridLayoutManager gridLayout;

        // Six columns are used only on tablets whose board name equals "cbse", ignoring case.
        // Every other case uses a single-column grid.
        if (Device_info.isTablet(getActivity())) {
            String boardName=pref.getString(PPUConstants.USER_BOARD_NAME, "");
            if(boardName!=null && boardName.toLowerCase().equalsIgnoreCase("cbse"))
                gridLayout = new GridLayoutManager(getActivity(), 6, GridLayoutManager.VERTICAL, false);
            else
                gridLayout = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        } else
            gridLayout = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);

        mSubjectListRecycleView.setLayoutManager(gridLayout);
        mSubjectListRecycleView.setItemAnimator(new DefaultItemAnimator());

        new GetSubjectlist().execute();
    }

    /**
     * Fetching and parsing are delegated to a fresh ModelSubjectList instance, which is given the
     * ids read in initView.
     */
    private ArrayList<ModelSubjectList> getList(String url) {

        ModelSubjectList model = new ModelSubjectList();
        return model.getSubjectData(url, getActivity(), class_id, user_id,board_id);
    }


    private void showListData(final ArrayList<ModelSubjectList> subjectList) {


        // Passing this fragment as the listener routes taps on subjects back to onSelectingSubject
        // below.
        ChallengeSubjectListAdapter adapter = new ChallengeSubjectListAdapter(getActivity(), subjectList, this);
        mSubjectListRecycleView.setAdapter(adapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onSelectingSubject(String subjectId, String subjectName) {
        // Relays the choice to the host activity stored in onCreate.
        mListener.onSelectingSubject(subjectId,subjectName);
    }


    private class GetSubjectlist extends AsyncTask<String, Void, ArrayList<ModelSubjectList>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
           dialog= UtilCommon.showProgressLoader(getActivity());

        }

        @Override
        protected ArrayList<ModelSubjectList> doInBackground(String... string) {

            list_data = new ArrayList<>();

            // The checksum order is action, board, class, user, unit-flow flag, API key name and
            // salt. This differs from the order of the query string below, so each must be edited
            // on its own terms.
            String checkSum = WebUtils.getMD5EncryptedString("subject_chapter_list:"+board_id+":" + class_id+":"+user_id+":" + PPUConstants.IS_UNITFLOW + ":"+ PPUConstants.API_KEY_NAME + ":"  + PPUConstants.SALT_NAME);
            // This request uses the fixed DOMAIN_NAME with a leading slash on a v1.0 path, while
            // the chapter screen builds its prefix through fetchPrefixDomainName.
            String apiUrl = PPUConstants.DOMAIN_NAME + "/api/v1.0/getstudentcalendar?action=subject_chapter_list&board_id="+board_id+"&class_id="+ class_id +"&user_id="+user_id+"&is_unitflow="+ PPUConstants.IS_UNITFLOW +"&apikey=" + PPUConstants.API_KEY_NAME + "&checksum="+ checkSum;


            list_data = getList(apiUrl);


            return list_data;
        }


        @Override
        protected void onPostExecute(ArrayList<ModelSubjectList> listData) {
            super.onPostExecute(listData);
            UtilCommon.hideProgressLoader(dialog);
            // Checks the field rather than the parameter; both refer to the same list, and a null
            // result counts as empty.
            if (list_data == null || list_data.size() < 1) {
                mNoDataTxt.setVisibility(View.VISIBLE);
                if(mIsConnectionTimedOut) {
                    if(mSubjectListRecycleView!=null)mSubjectListRecycleView.setVisibility(View.GONE);
                }
            } else {
                mIsConnectionTimedOut = false;
                showListData(list_data);
                mNoDataTxt.setVisibility(View.GONE);
            }

        }
    }

    public interface ChallengeSelectSubjectListener
    {
        void onSelectingSubject(String subId,String subjectName);
    }
}
