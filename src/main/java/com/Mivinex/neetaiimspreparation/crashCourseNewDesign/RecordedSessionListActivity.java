/*
 * Lists recorded session videos for a subject. onCreate reads the subject, batch, video category
 * and purchase flag from the intent, sets up a vertical list, and constructs GetRecordedList with
 * these ids and the activity. onSuccess, from SuccessResponseDialog, parses the server JSON into
 * OnlineClasses objects. setAdapter then shows them through RecordedListAdapter or reveals the
 * no-data view. videoCategory and isBatchPurchase are kept in fields because the adapter receives
 * them only after the response arrives.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.adapters.RecordedListAdapter;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.tasks.GetRecordedList;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Model.OnlineClasses;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordedSessionListActivity extends AppCompatActivity implements SuccessResponseDialog {

    /**
     * Intent extra keys read in onCreate; callers put their values under these names.
     */
    public static final String SUBJECT_ID_KEY = "subject_id_key";
    public static final String BATCH_ID_KEY = "batch_id_key";
    public static final String VIDEO_CATEGORY_ID_KEY = "video_category_id_key";
    public static final String IS_BATCH_PURCHASE = "is_batch_purchase";
    private TextView no_data_found;
    private RecyclerView recorded_list_recycler_view;
    private String videoCategory;
    private boolean isBatchPurchase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        setContentView(R.layout.activity_recorded_session_list);

        String subjectId = getIntent().getStringExtra(SUBJECT_ID_KEY);
        String batchId = getIntent().getStringExtra(BATCH_ID_KEY);
        videoCategory = getIntent().getStringExtra(VIDEO_CATEGORY_ID_KEY);
        // A missing purchase flag counts as not purchased.
        isBatchPurchase = getIntent().getBooleanExtra(IS_BATCH_PURCHASE,false);

        TextView txt_title = findViewById(R.id.txt_title);
        LinearLayout img_btn_back = findViewById(R.id.img_btn_back);
        no_data_found = findViewById(R.id.no_data_found);
        recorded_list_recycler_view = findViewById(R.id.recorded_list_recycler_view);

        recorded_list_recycler_view.setLayoutManager(new LinearLayoutManager(RecordedSessionListActivity.this));
        txt_title.setText("Recorded Session");

        img_btn_back.setOnClickListener(onClickListener);
        // Started only after the views are bound, since onSuccess writes to no_data_found and the
        // recycler view.
        new GetRecordedList(this, this, subjectId, videoCategory,batchId);
    }

    /**
     * Only clicks on img_btn_back act; any other view id is ignored.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId()==R.id.img_btn_back){
                onBackPressed();
            }
        }
    };


    @Override
    public void onSuccess(String serverResponse) {
        Log.e("DEBUG_RESPONSE", serverResponse);
        try {
            JSONObject jsonObject = new JSONObject(serverResponse);
            // optString yields "" for a missing key. These top-level values are copied onto every
            // video, whichever subject_list entry it came from.
            String subjectName = jsonObject.optString("subject_name");
            String subjectId = jsonObject.optString("subject_id");
            // getJSONArray throws when subject_list is absent or not an array. The catch below
            // then prints the error, and neither the adapter nor the no-data view is set.
            JSONArray subjectListArray = jsonObject.getJSONArray("subject_list");

            if (subjectListArray != null) {
                // One list gathers the videos of every subject_list entry.
                List<OnlineClasses> onlineClassesList = new ArrayList<>();
                for (int i = 0; i < subjectListArray.length(); i++) {
                    JSONObject subjectJSONObject = subjectListArray.getJSONObject(i);
                    // An entry without a subject_video array throws too, which drops the videos
                    // already gathered from earlier entries.
                    JSONArray SubjectVideoArray = subjectJSONObject.getJSONArray("subject_video");

                    if (SubjectVideoArray != null && SubjectVideoArray.length() > 0) {
                        for (int j = 0; j < SubjectVideoArray.length(); j++) {

                            // Each video field is read with optString, so absent keys become empty
                            // strings rather than errors.
                            JSONObject videoJsonObject = SubjectVideoArray.getJSONObject(j);

                            OnlineClasses onlineClasses = new OnlineClasses();
                            onlineClasses.setSubject_name(subjectName);
                            onlineClasses.setSubject_id(subjectId);
                            onlineClasses.setMaster_video_id(videoJsonObject.optString("master_video_id"));
                            onlineClasses.setContainer_video_id(videoJsonObject.optString("container_video_id"));
                            onlineClasses.setTopic_id(videoJsonObject.optString("topic_id"));

                            onlineClasses.setVideo_id(videoJsonObject.optString("video_id"));
                            onlineClasses.setTitle(videoJsonObject.optString("title"));
                            // Server keys differ from the setter names in three places: faculty_id
                            // feeds the faculty code, lecture_date_time the date time, and
                            // video_type the video category.
                            onlineClasses.setFaculty_code(videoJsonObject.optString("faculty_id"));

                            onlineClasses.setFaculty_name(videoJsonObject.optString("faculty_name"));
                            onlineClasses.setDate_time(videoJsonObject.optString("lecture_date_time"));
                            onlineClasses.setVideo_rating(videoJsonObject.optString("video_rating"));
                            onlineClasses.setVideo_category(videoJsonObject.optString("video_type"));

                            onlineClasses.setVideo_path(videoJsonObject.optString("video_path"));
                            onlineClasses.setPdf_path(videoJsonObject.optString("pdf_path"));
                            onlineClasses.setPdf_path_extension(videoJsonObject.optString("pdf_path_extension"));
                            onlineClasses.setWeb_file_path(videoJsonObject.optString("web_file_path"));

                            onlineClasses.setMob_file_path(videoJsonObject.optString("mob_file_path"));
                            onlineClasses.setTab_file_path(videoJsonObject.optString("tab_file_path"));
                            onlineClasses.setLast_video_played_sec(videoJsonObject.optString("last_video_played_sec"));
                            onlineClasses.setVideo_total_time_sec(videoJsonObject.optString("video_total_time_sec"));

                            onlineClasses.setLanguage_id(videoJsonObject.optString("language_id"));
                            onlineClasses.setLanguage_name(videoJsonObject.optString("language_name"));

                            onlineClassesList.add(onlineClasses);
                        }
                    }
                }
                // With no video in any entry, setAdapter gets an empty list and shows the no-data
                // view.
                setAdapter(onlineClassesList);

            }
        } catch (JSONException e) {
            // Parse errors are only printed; the screen keeps the visibility state its layout
            // started with.
            e.printStackTrace();
        }

    }

    private void setAdapter(List<OnlineClasses> onlineClassesList) {
        // For example, entries holding 3 and 0 videos give 3 rows in one adapter. The no-data text
        // is hidden only in this branch.
        if (onlineClassesList.size() > 0) {
            no_data_found.setVisibility(View.GONE);
            // Each call builds a new adapter over the given list, with the category and purchase
            // flag taken from the intent.
            RecordedListAdapter recordedListAdapter = new RecordedListAdapter(this, onlineClassesList, videoCategory, isBatchPurchase);
            recorded_list_recycler_view.setAdapter(recordedListAdapter);
        } else {
            no_data_found.setVisibility(View.VISIBLE);
        }
    }
}
