/*
 * Prepares the request for the previous-year-paper list and handles its reply, opening the paper
 * list screen when papers come back. returnJSONObjectToPost reads the board, class and user ids
 * from shared preferences and signs them with an uppercased MD5 checksum. onPostExecuteWork checks
 * the reply status. On success, callAllTestActivity turns previous_paper_list into
 * PreviousPaperModel objects through addPreviousPaperModels and launches PYPTestListActivity with
 * them.
 */
package com.Mivinex.neetaiimspreparation.tasks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;

import com.Mivinex.neetaiimspreparation.PYP.activity.PYPNewActivity;
import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.PreviousPaperModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.PYPTestListActivity;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.Singleton;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetPreviousYearPapers_Practice_TestAdvance {
    private Context context;
    /**
     * The course id is read once from preferences, so a course change after construction is not
     * picked up by this instance.
     */
    int courseTypeId;

    public GetPreviousYearPapers_Practice_TestAdvance(Context context) {
        this.context = context;
        courseTypeId = SharedPrefrences.getUserCourseID(this.context);
    }

    /**
     * Missing preference values are sent as empty strings. Returns null only when a JSONException
     * occurs while filling the object.
     */
    public JSONObject returnJSONObjectToPost() {
        Log.e("EM", "Started DIB GetPrevious yr papers");
        JSONObject jsonObject = null;
        SharedPreferences preferences = SharedPrefrences.getPreferences(context);

        String classID = preferences.getString(PPUConstants.USER_CLASS_ID, "");
        String boardId = preferences.getString(PPUConstants.USER_BOARD_ID, "");
        String userId = preferences.getString(PPUConstants.USERID, "");

        String checksum = "";
        // The source joins board, class, action, paper type 15, course id, salt and the fixed key
        // literal. With board 2, class 12 and course 1 it begins
        // 2:12:previous_year_paper_list:15:1: and the whole string, salt included, is uppercased
        // before hashing.
        String checksumSource = boardId + ":" + classID + ":previous_year_paper_list:" + "15" + ":" + courseTypeId +
                ":" + PPUConstants.COMMON_SALT + ":" + "YOUR_API_KEY";
        checksum = WebUtils.getMD5EncryptedString(checksumSource.toUpperCase());
        jsonObject = new JSONObject();
        try {

            // Field names come from string resources. The board, class, course, action and paper
            // type values must equal those hashed above for the checksum to match.
            jsonObject.put(context.getString(R.string.board_id), boardId);
            jsonObject.put(context.getString(R.string.class_id), classID);
            jsonObject.put(context.getString(R.string.course_flag), courseTypeId);
            jsonObject.put(context.getString(R.string.action), "previous_year_paper_list");
            jsonObject.put(context.getString(R.string.paper_type), "15");
            jsonObject.put(context.getString(R.string.user_id), userId);
            jsonObject.put(context.getString(R.string.student_type), PPUConstants.student_type);
            jsonObject.put(context.getString(R.string.checksum), checksum);
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Expects a non-null parsed reply; only status 1 with a non-empty list leads to navigation.
     */
    public void onPostExecuteWork(JSONObject jsonObject) {
        Log.e("EM", "Started OnPostExecute GetPrevious yr papers");
        if (jsonObject.has("status")) {
            if (jsonObject.optInt("status") == 1) {
                // A success reply with a missing or empty list shows nothing at all.
                if (jsonObject.has("previous_paper_list") && jsonObject.optJSONArray("previous_paper_list").length() > 0) {
                    callAllTestActivity(jsonObject);
                }
            } else if (jsonObject.optInt("status") == 0) {
                // The server's message text is not shown; a fixed no-paper text is used instead,
                // and nothing is shown if message is absent.
                if (jsonObject.has("message")) {
                    Custom_Toast.sucess_pop_up(context, "No previous year paper found", 4, 0);
                }
            } else {
                // optInt turns a non-numeric status into 0, which takes the branch above, so only
                // other numeric values reach this error pop-up.
                Custom_Toast.sucess_pop_up(context, LanguageConstants.something_went_wrong_text, 8, 0);
            }
        } else {
            Custom_Toast.sucess_pop_up(context, LanguageConstants.something_went_wrong_text, 8, 0);
        }
    }

    private void callAllTestActivity(JSONObject jsonObject) {
        // The Singleton writes are shared state that outlive this call and are seen by any later
        // reader.
        Singleton.getInstance().getGradient_color = "#53A7F5,#7B48DD";
        Singleton.getInstance().icon_color = Color.parseColor("#5D5AC4");
        Intent intent = new Intent(context, PYPTestListActivity.class);
        intent.putExtra("FROM_WHICH", "PYP");
        intent.putExtra("SERVICE_IDD", "");
        // The model list is built only here, so paper parsing runs on the success path alone.
        intent.putExtra("previousPaperListModel", addPreviousPaperModels(jsonObject));
        intent.putExtra("Img Color", Color.parseColor("#5D5AC4"));
        intent.putExtra("GRADIENT_COLOR", "#53A7F5,#7B48DD");
        context.startActivity(intent);
    }

    private void callAllTestActivity() {
        Intent intent = new Intent(context, PYPNewActivity.class);
        intent.putExtra("FROM_WHICH", "PYP");
        context.startActivity(intent);
    }

    /**
     * optInt and optString make missing numeric fields 0 and missing text fields empty.
     */
    private ArrayList<PreviousPaperModel> addPreviousPaperModels(JSONObject jsonObject) {
        JSONArray jSonArray = jsonObject.optJSONArray("previous_paper_list");
        ArrayList<PreviousPaperModel> previousPaperModelArrayList = new ArrayList<>();
        for (int i = 0; i < jSonArray.length(); i++) {
            PreviousPaperModel previousPaperModel = new PreviousPaperModel();
            JSONObject paperJson = jSonArray.optJSONObject(i);
            previousPaperModel.setPaper_id(paperJson.optInt("paper_id"));
            previousPaperModel.setMax_marks(paperJson.optInt("max_marks"));
            previousPaperModel.setMax_time(paperJson.optInt("max_time"));
            previousPaperModel.setYear(paperJson.optInt("year"));
            previousPaperModel.setSet(paperJson.optInt("set"));
            previousPaperModel.setPaper_title(paperJson.optString("paper_title"));
            previousPaperModel.setInstruction(paperJson.optString("instruction"));
            // setPlaylistTagging is called only when the key exists. If the value is present but
            // empty or not an array, the model still gets an empty map.
            if (paperJson.has("item_playlist_tagging")) {
                // playlist id -> playlist item id
                HashMap<String, String> idMap = new HashMap<>();
                JSONArray playlistTaggingArray = paperJson.optJSONArray("item_playlist_tagging");
                if (playlistTaggingArray != null && playlistTaggingArray.length() > 0) {
                    for (int j = 0; j < playlistTaggingArray.length(); j++) {
                        try {
                            JSONObject playlistTaggingJson = playlistTaggingArray.getJSONObject(j);
                            // A repeated playlist_id keeps the last playlist_item_id, and an entry
                            // that is not an object is skipped through the caught JSONException.
                            idMap.put(playlistTaggingJson.optString("playlist_id"), playlistTaggingJson.optString("playlist_item_id"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                previousPaperModel.setPlaylistTagging(idMap);
            }
            previousPaperModelArrayList.add(previousPaperModel);
        }
        return previousPaperModelArrayList;
    }
}
