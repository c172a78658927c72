/*
 * Loads the user's subject list from the server on a background task and shows it. When the loader
 * reports a failure, it switches to a server-down panel with a retry button. initView reads the
 * ids from preferences, toggles views on the host activity, chooses a grid or a list layout based
 * on the board name, and starts GetSubjectListTask. doInBackground builds a checksummed URL,
 * fetches through ModelSubjectList, and calls serverNotResponding when that class's static flag is
 * set; that method posts its work to the UI thread. onPostExecute hides the loader, stops if the
 * fragment is detached, and either sets the adapter or shows the no-data text.
 */
package com.Mivinex.neetaiimspreparation.quiz.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Interface.ServerNotRespondingInterface;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.models.ModelSubjectList;
import com.Mivinex.neetaiimspreparation.quiz.adapter.QuizSubjectListAdapter;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.ArrayList;

public class Quiz_Select_Subject_fragment extends Fragment implements ServerNotRespondingInterface {
    RecyclerView mSubjectListRecycleView;
    ArrayList<ModelSubjectList> list_data;
    TextView mNoDataTxt;
    LinearLayoutManager recyclerViewLayoutManager;
    SharedPreferences pref;
    String classID = "";
    String boardID = "";
    String userID = "";
    LinearLayout serverLayout;
    Button tryAgainServer;
    Dialog dialog;
    /**
     * Points at this fragment; the background task reports failures through it rather than through
     * the outer instance directly.
     */
    ServerNotRespondingInterface serverNotRespondingInterface = this;

    public Quiz_Select_Subject_fragment() {
        // Starts empty, so list_data is never null before the task first runs.
        list_data = new ArrayList<>();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_subject_layout, container, false);
        tryAgainServer = view.findViewById(R.id.tryAgain_buttonServer);
        serverLayout = view.findViewById(R.id.serverLayout);
        mNoDataTxt = view.findViewById(R.id.no_data_found_txt);
        mSubjectListRecycleView = view.findViewById(R.id.recycler);
        initView();
        return view;
    }

    private void initView() {
        pref = SharedPrefrences.getPreferences(getActivity());
        // The host activity's layout must contain these three ids, or findViewById returns null
        // and these calls throw.
        getActivity().findViewById(R.id.lay_start).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.tab_leaderbrd).setVisibility(View.GONE);
        getActivity().findViewById(R.id.tab_challng).setVisibility(View.GONE);
        classID = pref.getString(PPUConstants.USER_CLASS_ID, "");
        boardID = pref.getString(PPUConstants.USER_BOARD_ID, "");
        userID = pref.getString(PPUConstants.USERID, "");
        String boardName = pref.getString(PPUConstants.USER_BOARD_NAME, "");
        // A board named CBSE in any letter case gets a two-column grid; every other board gets a
        // single-column list.
        if (boardName.toLowerCase().equalsIgnoreCase("cbse")) {
            recyclerViewLayoutManager = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);
            mSubjectListRecycleView.setLayoutManager(recyclerViewLayoutManager);
        } else {
            recyclerViewLayoutManager = new LinearLayoutManager(getActivity());
            mSubjectListRecycleView.setLayoutManager(recyclerViewLayoutManager);
        }

        mSubjectListRecycleView.setItemAnimator(new DefaultItemAnimator());
        new GetSubjectListTask().execute();
    }


    @Override
    public void serverNotResponding() {
        // Called from the background thread, so the activity may already be gone; in that case
        // nothing is shown.
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                serverLayout.setVisibility(View.VISIBLE);
                tryAgainServer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry finishes the host activity and starts it again with the same
                        // intent, so the whole screen loads from the beginning.
                        Intent intent = getActivity().getIntent();
                        getActivity().finish();
                        startActivity(intent);
                    }
                });
            }
        });


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    private class GetSubjectListTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = UtilCommon.showProgressLoader(getActivity());
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Reset before the fetch, so a throwing fetch leaves an empty list rather than
                // earlier data.
                list_data = new ArrayList<>();
                String checkSum = WebUtils
                        .getMD5EncryptedString("subject_chapter_list" + ":" + boardID + ":" + classID + ":" + userID + ":"
                                + PPUConstants.IS_UNITFLOW + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
                // Built on DOMAIN_NAME with a leading slash, unlike the chapter request; the
                // checksum covers the action, board, class, user, unit-flow value, API key name
                // and salt, joined by colons.
                String url = PPUConstants.DOMAIN_NAME + "/api/v1.0/getstudentcalendar?action=subject_chapter_list"
                        + "&board_id=" + boardID + "&class_id=" + classID + "&user_id=" + userID + "&is_unitflow=" + PPUConstants.IS_UNITFLOW + "&apikey=" + PPUConstants.API_KEY_NAME + "&checksum=" + checkSum;
                // The user id is read again from preferences here, not taken from the userID
                // field.
                list_data = new ModelSubjectList().getSubjectData(url, getActivity(), classID, pref.getString(PPUConstants.USERID, ""), boardID);
                StaticUtilCommon.printLog("Quiz_Sel_Sub_fragment", "url " + url);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Checked after the try block, so the server-down panel can appear even when the fetch
            // threw; onPostExecute still runs afterwards and may also show the no-data text.
            if (ModelSubjectList.flag) {
                serverNotRespondingInterface.serverNotResponding();
            }

            // The result is unused; the data reaches onPostExecute only through the list_data
            // field.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                FragmentActivity activity = getActivity();
                // The loader is hidden before the attachment check, so it is dismissed even when
                // the fragment has already been detached.
                UtilCommon.hideProgressLoader(dialog);
                if (!isAdded() || activity == null) return;
                if (list_data != null && list_data.size() > 0) {
                    QuizSubjectListAdapter quizSubjectListAdapter =
                            new QuizSubjectListAdapter(getActivity(), list_data);
                    mSubjectListRecycleView.setAdapter(quizSubjectListAdapter);
                } else {
                    mNoDataTxt.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
