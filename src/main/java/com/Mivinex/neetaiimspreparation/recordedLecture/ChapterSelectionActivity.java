/*
 * Shows the chapter list for one subject of recorded lectures. onCreate loads the user's ids from
 * shared preferences, then initView reads the subject from the intent, styles the collapsing
 * toolbar from the subject name, and calls setData if a network is available. setData posts a body
 * built by createJsonToPost, which is signed by createChecksum, and turns the response into
 * Chapter rows for ChapterAdapter. The request body and the checksum read the same fields (userId,
 * boardId, classId, courseTypeId, subjectId), so those fields must be set before setData runs.
 */
package com.Mivinex.neetaiimspreparation.recordedLecture;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.recordedLecture.Adapter.ChapterAdapter;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.Chapter;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChapterSelectionActivity extends AppCompatActivity {
    private RecyclerView recyclerViewChapter;
    /**
     * Filled in setData and handed to ChapterAdapter once parsing ends.
     */
    private ArrayList<Chapter> chapters= new ArrayList<>();
    private ChapterAdapter chapterAdapter;
    private Dialog progress;
    private TextView txt_no_data;
    /**
     * Comes from the "subjectFree" extra (false when absent) and is only passed on to the adapter.
     */
    private boolean subjectFree;
    private int courseTypeId;
    /**
     * Reused as the loop variable in setData; each pass assigns a new instance, so every list
     * entry is a separate object.
     */
    private Chapter chapter;
    String userId ="", boardId="", classId="", subjectId ,subjectName="", color_code="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        setContentView(R.layout.activity_chapter_selection);
        StaticUtilCommon.newDesignDashBoardSetActionBarColor(this);
        // These reads must happen before initView, because initView can call setData, which needs
        // these values for both the body and the checksum.
        SharedPreferences preferences = SharedPrefrences.getPreferences(ChapterSelectionActivity.this);
        userId = preferences.getString(PPUConstants.USERID, "");
        boardId = preferences.getString(PPUConstants.USER_BOARD_ID, "");
        classId = preferences.getString(PPUConstants.USER_CLASS_ID, "");
        // Stored as an int; it is sent as course_flag and appears in the checksum as its decimal
        // text.
        courseTypeId = SharedPrefrences.getUserCourseID(ChapterSelectionActivity.this);
        initView();
    }

    private void initView() {
        TextView textView = findViewById(R.id.subjectName);
        recyclerViewChapter = findViewById(R.id.recycler_chapter);
        txt_no_data = findViewById(R.id.txt_no_data);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        View appBarLayout = findViewById(R.id.collapsing_toolbar);
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) appBarLayout;
        ((TextView) findViewById(R.id.txt_select)).setText(LanguageConstants.select_chapter_to_preapres);
        subjectFree = getIntent().getBooleanExtra("subjectFree", false);
        subjectName = getIntent().getStringExtra("SubjectName");
        subjectId = getIntent().getStringExtra("SubjectId");
        color_code = getIntent().getStringExtra("color_code");
        textView.setText(subjectName);

        // Matching is a case-insensitive substring test, checked in the order physics, chemistry,
        // math, botany, zoology, and the first hit wins. For example, "Physics Part 1" takes the
        // physics branch. Tablets get the _bg drawable. Every branch replaces the color_code from
        // the intent with a fixed colour.
        if (subjectName.toLowerCase().contains("physics")) {
            color_code = "#a582d9";
            if(Device_info.isTablet(ChapterSelectionActivity.this)) {
                collapsingToolbarLayout.setBackgroundResource(R.drawable.physics_bg);
            }else {
                collapsingToolbarLayout.setBackgroundResource(R.drawable.physics);
            }
            collapsingToolbarLayout.setContentScrimColor(Color.parseColor(color_code));
        } else if (subjectName.toLowerCase().toLowerCase().contains("chemistry")) {
            if(Device_info.isTablet(ChapterSelectionActivity.this)){
                collapsingToolbarLayout.setBackgroundResource(R.drawable.chemistry_bg);
            }else {
                collapsingToolbarLayout.setBackgroundResource(R.drawable.chemistry);
            }
            color_code = "#528aec";
            collapsingToolbarLayout.setContentScrimColor(Color.parseColor(color_code));
        } else if (subjectName.toLowerCase().contains("math")) {
            if(Device_info.isTablet(ChapterSelectionActivity.this)){
                collapsingToolbarLayout.setBackgroundResource(R.drawable.mathematics_bg);
            }else {
                collapsingToolbarLayout.setBackgroundResource(R.drawable.mathematics);
            }
            color_code = "#FE9D3C";
            collapsingToolbarLayout.setContentScrimColor(Color.parseColor(color_code));
        } else if (subjectName.toLowerCase().contains("botany")) {
            if(Device_info.isTablet(ChapterSelectionActivity.this)){
                collapsingToolbarLayout.setBackgroundResource(R.drawable.botany_bg);
            }else {
                collapsingToolbarLayout.setBackgroundResource(R.drawable.botany);
            }
            color_code = "#54b94e";
            collapsingToolbarLayout.setContentScrimColor(Color.parseColor(color_code));
        } else if (subjectName.toLowerCase().contains("zoology")) {

            if(Device_info.isTablet(ChapterSelectionActivity.this)){
                collapsingToolbarLayout.setBackgroundResource(R.drawable.zoology_bg);

            }else{
            collapsingToolbarLayout.setBackgroundResource(R.drawable.zoology);

            }
            color_code = "#5a4265";
            collapsingToolbarLayout.setContentScrimColor(Color.parseColor(color_code));
        }

        // When no branch matched, color_code is still the intent extra, so it must be text
        // Color.parseColor accepts, such as "#RRGGBB". Otherwise parseColor throws
        // IllegalArgumentException.
        StaticUtilCommon.SetActionBarColor(Color.parseColor(color_code), this);
        recyclerViewChapter.setLayoutManager(lm);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Offline, no request is made and only the no-data text is shown.
        if (CheckConnection.checkingMyNetworkConncetion(ChapterSelectionActivity.this)) {
            setData();
        } else {
            recyclerViewChapter.setVisibility(View.GONE);
            txt_no_data.setVisibility(View.VISIBLE);
        }

    }

    private void setData() {
        // The loader is hidden at the end of onPostExecute, after the try/catch, so it closes on
        // every response path.
        progress = UtilCommon.showProgressLoader(this);

        // The listener supplies the body through returnJSONStringToPost and receives the raw
        // response text in onPostExecute.
        new GetDataFromPostAPI(ChapterSelectionActivity.this, PPUConstants.COMMON_BASE_URL, new GetDataFromPostAPIListener() {
            @Override
            public String returnJSONStringToPost() {
                JSONObject jsonObject = createJsonToPost("recorded_session_chapter_list");
                return jsonObject.toString();
            }

            @Override
            public void onPostExecute(String json) {
                // A null or empty response is treated the same as a failed status and shows the
                // no-data text.
                if (json != null && !json.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // Status is compared as the string "1". optString returns "" when the key
                        // is missing, so a response without a status goes to the no-data branch.
                        if (jsonObject.optString("status").equals("1")) {
                            recyclerViewChapter.setVisibility(View.VISIBLE);
                            txt_no_data.setVisibility(View.GONE);

                            JSONArray chapterArr = jsonObject.optJSONArray("chapter_list");
                            // Each element of chapter_list becomes one Chapter. Keys missing from
                            // an element come back as "" from optString.
                            for (int i = 0; i < chapterArr.length(); i++) {
                                chapter = new Chapter();
                                JSONObject jo = chapterArr.optJSONObject(i);
                                chapter.setIcon(jo.optString("chapter_icon"));
                                chapter.setChapterId(jo.optString("chapter_id"));
                                chapter.setChapterName(jo.optString("chapter_name"));
                                chapters.add(chapter);
                            }
                            // The adapter is built once, after the loop, with the full list and
                            // the subject details it needs.
                            chapterAdapter = new ChapterAdapter(ChapterSelectionActivity.this, chapters, subjectName, subjectId, subjectFree);
                            recyclerViewChapter.setAdapter(chapterAdapter);
                        }else{
                            recyclerViewChapter.setVisibility(View.GONE);
                            txt_no_data.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    recyclerViewChapter.setVisibility(View.GONE);
                    txt_no_data.setVisibility(View.VISIBLE);
                }
                UtilCommon.hideProgressLoader(progress);
            }
        });
    }

    // MD5 of the upper-cased, colon-joined request fields, salt and key
    private String createChecksum(String action) {
        // Appended as the last segment of the string that is hashed.
        String ppuKey = "PPU_KEY_PLACEHOLDER";

        // The field order and the colon separators decide the hash. For example, with userId "12",
        // boardId "3", classId "11" and courseTypeId 2, the string begins
        // "12:<student_type>:3:11:recorded_session_chapter_list:2:".
        String checkSumString = userId + ":" + PPUConstants.student_type + ":" +
                boardId + ":" + classId + ":" + action + ":" + courseTypeId +
                ":" + PPUConstants.LANGUAGE_ID_VALUE + ":" + subjectId + ":" + PPUConstants.COMMON_SALT + ":" + ppuKey;
        // Upper-casing happens before hashing, so the action is hashed as
        // "RECORDED_SESSION_CHAPTER_LIST" and input values that differ only in case give the same
        // digest.
        checkSumString = checkSumString.toUpperCase();
        checkSumString = WebUtils.getMD5EncryptedString(checkSumString);
        return checkSumString;
    }

    private JSONObject createJsonToPost(String action) {
        JSONObject jsonObject = new JSONObject();

        // The checksum is built from the same action and fields that are put below. Changing,
        // adding or removing a body field needs the matching change in createChecksum, or the two
        // no longer agree.
        String checkSumString = createChecksum(action);
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("student_type", PPUConstants.student_type);
            jsonObject.put("board_id", boardId);
            jsonObject.put("class_id", classId);
            jsonObject.put("action", action);
            // Carries courseTypeId under the key course_flag.
            jsonObject.put("course_flag", courseTypeId);
            jsonObject.put("language_id", PPUConstants.LANGUAGE_ID_VALUE);
            jsonObject.put("subject_id", subjectId);
            jsonObject.put("checksum", checkSumString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
