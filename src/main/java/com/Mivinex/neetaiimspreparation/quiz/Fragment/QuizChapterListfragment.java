/*
 * Fetches one subject's quiz chapters from the server on a background task and shows them as a
 * vertical list, or shows a no-data message when nothing comes back. onCreate takes the host
 * activity as the listener and picks the service id. onCreateView binds the views and calls
 * initView, which reads the board, class and user ids from shared preferences and the subject id
 * and name from the arguments, sends a title to the activity, and then starts GetChapterListTask.
 * The task shows a progress loader while it builds a checksummed request. Back on the main thread
 * it hides the loader and either fills the adapter or reveals the empty text.
 */
package com.Mivinex.neetaiimspreparation.quiz.Fragment;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.challengefriends.model.QuizChapterModel;
import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.quiz.adapter.QuizChapterListAdapter;
import com.Mivinex.neetaiimspreparation.quiz.interfaces.QuizFragmentListener;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.ArrayList;

public class QuizChapterListfragment extends Fragment {
    String TAG = "QuizChapterListfragment";
    private QuizFragmentListener mListener;
    /**
     * Written by the background task and then returned from it; stays null if the first fetch
     * throws before assignment, which onPostExecute handles the same way as an empty list.
     */
    private ArrayList<QuizChapterModel> list_data;
    TextView mNoDataTxt;
    Dialog dialog;
    RecyclerView mChapterListView;

    private String subjectId = "";
    private String subjectName = "";
    private String boardId = "";
    private String classId = "";
    private String uId = "";
    private String service_id = "";


    public QuizChapterListfragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must implement QuizFragmentListener, or this cast throws
        // ClassCastException as soon as the fragment is created.
        mListener = (QuizFragmentListener) getActivity();
        // The service id is fixed once per fragment; it goes both into the service_id query
        // parameter and into the checksum, so both must use the same value.
        if (PPUConstants.APPLICATION_CODE == 5) {
            service_id = PPUConstants.SERVICE_ID_VALUE_APP_CODE_5_NEET;
        } else {
            service_id = PPUConstants.SERVICE_ID_VALUE_PRE;


        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_select_chapter, container, false);
        mNoDataTxt = view.findViewById(R.id.no_data_found_txt);
        mChapterListView = view.findViewById(R.id.chapter_list_view);
        initView();
        return view;
    }

    private void initView() {
        LinearLayoutManager llManager = new LinearLayoutManager(getActivity());
        mChapterListView.setLayoutManager(llManager);
        SharedPreferences preferences = SharedPrefrences.getPreferences(getActivity());
        boardId = preferences.getString(PPUConstants.USER_BOARD_ID, "");
        classId = preferences.getString(PPUConstants.USER_CLASS_ID, "");
        uId = preferences.getString(PPUConstants.USERID, "");
        // Without arguments, subjectId and subjectName stay empty strings and no title is sent,
        // yet the chapter request below still runs.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            subjectId = bundle.getString(PPUConstants.USER_SUBJECT_ID);
            subjectName = bundle.getString(PPUConstants.USER_SUBJECT_NAME);
            // A missing subject name falls back to the generic quiz title.
            mListener.onInitView(subjectName == null ? LanguageConstants.quizz : subjectName, LanguageConstants.select_chapter);
        }
        // Must start after the fields above are set, because doInBackground reads uId, boardId,
        // classId and subjectId when it builds the request.
        new GetChapterListTask().execute();
    }

    /**
     * The no-data text is hidden only after the adapter is attached; any exception is printed and
     * swallowed, leaving the list as it was.
     */
    private void showChapterList(ArrayList<QuizChapterModel> listData) {
        try {
            QuizChapterListAdapter quizChapterListAdapter =
                    new QuizChapterListAdapter(listData, subjectName, getActivity());
            mChapterListView.setAdapter(quizChapterListAdapter);
            mNoDataTxt.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private class GetChapterListTask extends AsyncTask<String, Void, ArrayList<QuizChapterModel>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = UtilCommon.showProgressLoader(getActivity());
        }

        @Override
        protected ArrayList<QuizChapterModel> doInBackground(String... params) {
            try {
                // MD5 of the action name, user, board, class, subject, service id, API key name
                // and salt, joined by colons in the same order the values appear in the URL.
                String checksum = WebUtils.getMD5EncryptedString("get_chapter_topic" + ":" +
                        uId + ":" + boardId + ":" + classId + ":" + subjectId + ":" + service_id + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);

                String url = PPUConstants.fetchPrefixDomainName(getActivity()) + "api/v1.1/quizquestionlist?action=get_chapter_topic" + "&user_id=" + uId
                        + "&board_id=" + boardId + "&class_id=" + classId + "&container_id=" + subjectId + "&service_id=" + service_id + "&apikey=" + PPUConstants.API_KEY_NAME + "&checksum=" + checksum;
                StaticUtilCommon.printLog("Quiz_Sel_chapter_fragment", "url " + url);
                HttpConnector connector = new HttpConnector(url);
                // If the connector or URL building throws, list_data keeps its earlier value,
                // which is null on the first run.
                list_data = connector.fetchChapterList(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return list_data;
        }

        @Override
        protected void onPostExecute(ArrayList<QuizChapterModel> result) {
            super.onPostExecute(result);
            try {
                UtilCommon.hideProgressLoader(dialog);
                // For example, a null result or zero chapters shows the no-data text and leaves
                // the list without an adapter.
                if (result != null && result.size() > 0) {
                    showChapterList(result);
                } else {
                    mNoDataTxt.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
