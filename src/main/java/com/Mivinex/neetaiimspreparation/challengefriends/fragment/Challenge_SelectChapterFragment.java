/*
 * Lists the chapters of one subject so a quiz challenge can be set up against a friend. onCreate
 * casts the host activity to QuizFragmentListener. initView then reads the ids from preferences,
 * the subject id and name from the arguments, and an optional friend and point total from the
 * activity intent, and starts a download task. The task signs a get_chapter_topic request with an
 * MD5 checksum and fetches the chapter list. A non-empty list goes to a chapter adapter together
 * with the subject name, friend and points; a null or empty result shows the error text instead.
 */
package com.Mivinex.neetaiimspreparation.challengefriends.fragment;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Rect;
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
import com.Mivinex.neetaiimspreparation.challengefriends.model.FriendModel;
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

public class Challenge_SelectChapterFragment extends Fragment {

    RecyclerView mChapterListView;

    private String subjectId = "";
    private String subjectName = "";
    /**
     * user_points stays an empty string unless the launching intent carries a point total.
     */
    private String boardId = "", classId = "",uId="",user_points="";
    TextView mNoDataTxt;

    /**
     * Set in onCreate by casting the host activity. The cast throws ClassCastException if the host
     * does not implement QuizFragmentListener.
     */
    private QuizFragmentListener mListener;

    Dialog dialog;


    /**
     * Stays null when the intent has no friend extra, and is passed to the adapter as it is.
     */
    private FriendModel friend=null;

    public Challenge_SelectChapterFragment() {
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mListener = (QuizFragmentListener) getActivity();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_quiz_select_chapter, container, false);
        mChapterListView = v.findViewById(R.id.chapter_list_view);
        mNoDataTxt = v.findViewById(R.id.no_data_found_txt);

        // The no-data view is given the generic error message up front, so simply making it
        // visible later shows that text.
        mNoDataTxt.setText(LanguageConstants.something_went_wrong_text);

        initView();
        return v;
    }

    private void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mChapterListView.setLayoutManager(layoutManager);
        SharedPreferences pref = SharedPrefrences.getPreferences(getActivity());
        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        String boardName = pref.getString(PPUConstants.USER_BOARD_NAME, "");
        String className = pref.getString(PPUConstants.USER_CLASS_NAME, "");
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        uId=pref.getString(PPUConstants.USERID,"");

        // The screen title is set only when arguments exist. Without arguments subjectId also
        // stays empty, and that empty value goes into the request.
        if (getArguments() != null) {
            Bundle b = getArguments();
            subjectId = b.getString(PPUConstants.USER_SUBJECT_ID);
            subjectName = b.getString(PPUConstants.USER_SUBJECT_NAME);
            // If the subject name argument is missing, the title falls back to the generic quiz
            // label.
            mListener.onInitView((subjectName == null ? LanguageConstants.quizz : subjectName), LanguageConstants.select_chapter);
        }

        if(getActivity()!=null && getActivity().getIntent()!=null)
        {
            // The friend extra is read twice, once for the null check and again for the
            // assignment.
            if(getActivity().getIntent().getParcelableExtra(PPUConstants.FRIEND)!=null)
            {
                friend =getActivity().getIntent().getParcelableExtra(PPUConstants.FRIEND);
            }
            if(getActivity().getIntent().getStringExtra(PPUConstants.USER_TOTAL_POINTS)!=null)
            {
                user_points=getActivity().getIntent().getStringExtra(PPUConstants.USER_TOTAL_POINTS);
            }
        }

        // The task starts last because doInBackground reads the ids and subjectId assigned above.
        new DownloadTask().execute();
    }

    private void showChapterList(ArrayList<QuizChapterModel> chapterList) {
        QuizChapterListAdapter adapter = new QuizChapterListAdapter(chapterList, getActivity(), subjectName,friend,user_points);
        mChapterListView.setAdapter(adapter);
        // A decoration is added on every call. This method runs once per finished download, so one
        // decoration is added each time the view is created.
        mChapterListView.addItemDecoration(new MemberItemDecoration());
        mNoDataTxt.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public class MemberItemDecoration extends RecyclerView.ItemDecoration {

        public MemberItemDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the last adapter position gets the extra bottom space, for example position 9
            // of 10 chapters. The value 150 is in raw pixels, not dp.
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = 150;
            }

        }
    }


    /**
     * This callback takes a single title, while the fragment itself reports its title through the
     * two-argument onInitView of QuizFragmentListener.
     */
    public interface SelectChapterFragmentListener {
        void onInitView(String title);
    }

    private class DownloadTask extends AsyncTask<String, Void, ArrayList<QuizChapterModel>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
           dialog= UtilCommon.showProgressLoader(getActivity());
        }


        @Override
        protected ArrayList<QuizChapterModel> doInBackground(String... string) {

            String service_id=PPUConstants.SERVICE_ID_VALUE_PRE;
            // The checksum fields, in order, are: action, user, board, class, subject, service id,
            // API key name and salt. The subject id is sent in the query as container_id.
            String checkSum = WebUtils.getMD5EncryptedString("get_chapter_topic:"+uId+":"+boardId+":"+classId+":"+subjectId+":"+service_id+":"+PPUConstants.API_KEY_NAME+":"+PPUConstants.SALT_NAME);

            String url = PPUConstants.fetchPrefixDomainName(getActivity()) +"api/v1.1/quizquestionlist?action=get_chapter_topic&user_id="+uId+"&board_id="+boardId+"&class_id="
                    +classId+"&container_id="+subjectId+"&service_id="+service_id+"&apikey="+PPUConstants.API_KEY_NAME+"&checksum="+checkSum;
            StaticUtilCommon.printLog("Challenge_SelectChapterFragment",url);
            HttpConnector connector = new HttpConnector(url);
            // The result may be null; onPostExecute treats null the same as an empty list.
            return connector.fetchChapterList(url);
        }


        @Override
        protected void onPostExecute(ArrayList<QuizChapterModel> chapterList) {
            super.onPostExecute(chapterList);
            UtilCommon.hideProgressLoader(dialog);
            if (chapterList != null && chapterList.size() > 0) {
                showChapterList(chapterList);
            } else {
                mNoDataTxt.setVisibility(View.VISIBLE);
            }
        }
    }

}
