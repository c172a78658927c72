/*
 * Fetches the subjects of the package whose id is held in Singleton, turns the JSON reply into a
 * subject → chapter → topic tree of SubjectSubSubjectChapterModel objects and lists the subjects
 * in a single-column RecyclerView. onCreateView sets up the list and starts Getsubjectdata only
 * when CheckConnection reports a network; otherwise a toast is shown and the list stays empty. The
 * task shows a loader and fills al_studentDetails on the background thread. It then hides the
 * loader on the main thread and calls loadReviewAdaptor, which binds the filled list or hides the
 * view. al_studentDetails is the state shared between the task and the adapter step.
 */
package com.Mivinex.neetaiimspreparation.buymodel;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.adapters.SubjectsDetailsAdapter;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.models.SubjectSubSubjectChapterModel;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubjectsDetailsFragment extends Fragment {

    private RecyclerView mRecyclerView;
    private String TAG = "SubjectsDetailsFragment";
    /**
     * Top-level subject models built by Getsubjectdata; each carries its chapter list, and each
     * chapter its topic list, all in the same model type.
     */
    private ArrayList<SubjectSubSubjectChapterModel> al_studentDetails;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.subject_details_fragment, container, false);
        PreventScreenCapture prevent = new PreventScreenCapture(getActivity());

        mRecyclerView = (RecyclerView) v.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The one-column grid manager replaces the linear manager set just above, so rows lay out
        // as a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));

        // Created before the task starts, because doInBackground adds to it directly and
        // loadReviewAdaptor reads it afterwards.
        al_studentDetails = new ArrayList<>();

        if (CheckConnection.checkingMyNetworkConncetion(getActivity())) {
            new Getsubjectdata().execute();
        } else {
            Custom_Toast.sucess_pop_up(getActivity(), LanguageConstants.internet_problem, 4, 0);
        }


        return v;
    }

    /**
     * Inner non-static task, so it reads the fragment's al_studentDetails, TAG and getActivity()
     * directly; its String result is always null and is not used.
     */
    @SuppressLint("StaticFieldLeak")
    public class Getsubjectdata extends AsyncTask<String, Void, String> {

        Dialog progressBar;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loader dialog is kept in a field so that onPostExecute, and the JSON error path,
            // can close it.
            progressBar=UtilCommon.showProgressLoader(getActivity());

        }

        @Override
        protected String doInBackground(String... strings) {

            String api_key_name = PPUConstants.API_KEY_NAME;
            String package_id = Singleton.getInstance().package_id ;
            String salt_name = PPUConstants.SALT_NAME;
            // The checksum input is the API key, package id and salt joined by colons in that
            // order; only its hash goes into the URL alongside the key and id, and the salt itself
            // is not sent.
            String all_Packages_details = api_key_name + ":" + package_id + ":" + salt_name;

            String checkSumKey = WebUtils.getMD5EncryptedString(all_Packages_details);
            String URL = PPUConstants.SERVER_NAME + "/api/v1.0/getsubjectsbypackage?apikey=" + api_key_name + "&checksum=" + checkSumKey + "&package_id=" +  package_id;

            StaticUtilCommon.printLog(TAG,"package subject detail " +URL);

            String fetchData = HttpConnector.fetchData(URL);
            JSONObject jobject = null;
            JSONArray tot_total_detailArray = null;

            // A null or empty reply skips parsing, leaving the list empty so loadReviewAdaptor
            // hides the RecyclerView.
            if (fetchData != null && fetchData.length() > 0) {
                try {
                    jobject = new JSONObject(fetchData);
                    // Subjects are read only when subject_added equals yes, ignoring case; any
                    // other value or a missing key yields no rows.
                    if (jobject.has("subject_added") && jobject.optString("subject_added").equalsIgnoreCase("yes")) {
                        tot_total_detailArray = jobject.getJSONArray("subject_details");

                        if (tot_total_detailArray != null && tot_total_detailArray.length() > 0) {
                            for (int i = 0; i < tot_total_detailArray.length(); i++) {
                                jobject = tot_total_detailArray.getJSONObject(i);
                                SubjectSubSubjectChapterModel subjectDetail = new SubjectSubSubjectChapterModel();
                                subjectDetail.setSubjectName(jobject.optString("subject_name"));
                                // optInt gives 0 when subject_id is missing or not numeric.
                                subjectDetail.setSubjectId(jobject.optInt("subject_id"));

                                JSONArray chapterArray = null;
                                ArrayList<SubjectSubSubjectChapterModel> allChapterDetail = new ArrayList<>();
                                if (jobject.has("chapter_details")) {
                                    // The value is read as a string and parsed again, so
                                    // chapter_details is accepted both as a JSON array and as a
                                    // string holding one.
                                    chapterArray = new JSONArray(jobject.optString("chapter_details"));
                                    if (chapterArray.length() > 0) {
                                        for (int  k = 0; k < chapterArray.length(); k++) {
                                            JSONObject chapter  = chapterArray.getJSONObject(k);
                                            SubjectSubSubjectChapterModel chapterModel = new SubjectSubSubjectChapterModel();
                                            chapterModel.setChapterId(chapter.optInt("chapter_id"));
                                            chapterModel.setChapterName(chapter.optString("chapter_name"));

                                            JSONArray topicArray = null;

                                            // optString returns an empty string when topic_details
                                            // is absent, so the length check below leaves the
                                            // chapter with an empty topic list instead of failing.
                                            String alltopic = chapter.optString("topic_details");
                                            ArrayList<SubjectSubSubjectChapterModel> alltopics = new ArrayList<>();
                                            if (alltopic != null && alltopic.length() > 0) {

                                                topicArray = new JSONArray(alltopic);
                                                for (int l = 0; l < topicArray.length(); l++) {
                                                    JSONObject chapterlloop = topicArray.getJSONObject(l);
                                                    SubjectSubSubjectChapterModel top = new SubjectSubSubjectChapterModel();
                                                    top.setTopicName(chapterlloop.optString("topic_name"));
                                                    top.setTopicId(chapterlloop.optInt("topic_id"));

                                                    alltopics.add(top);
                                                }
                                            }

                                            chapterModel.setAllTopicDetails(alltopics);
                                            allChapterDetail.add(chapterModel);
                                        }
                                    }
                                }

                                // Every subject gets a chapter list, which is empty when
                                // chapter_details is missing or has no entries.
                                subjectDetail.setChapterDetails(allChapterDetail);
                                al_studentDetails.add(subjectDetail);
                            }
                        }

                    }
                } catch (JSONException e) {
                    UtilCommon.hideProgressLoader(progressBar);
                    e.printStackTrace();
                }
            }

            // The parsed data reaches the UI through al_studentDetails, not through the return
            // value.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
           // Runs on the main thread after parsing, so the adapter is attached only once the list
           // is complete.
           UtilCommon.hideProgressLoader(progressBar);
            loadReviewAdaptor();
            super.onPostExecute(s);
        }
    }




    /**
     * Shows the list with a new SubjectsDetailsAdapter when at least one subject was parsed; with
     * none, the RecyclerView is set to GONE and nothing takes its place.
     */
    public void loadReviewAdaptor() {
        if (al_studentDetails != null && al_studentDetails.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            SubjectsDetailsAdapter mAdapter = new SubjectsDetailsAdapter(al_studentDetails, getActivity());
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }


    }
}
