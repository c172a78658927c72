/*
 * Chatbot variant of the previous-year-paper request: it builds the signed request and, on a
 * successful reply, hands the parsed paper list to the hosting screen instead of opening a new
 * one. The context given to the constructor also serves as the PYPListInterface receiver, and the
 * course id comes from the caller rather than from preferences. onPostExecuteWork checks the
 * status, callAllTestActivity builds the list, and addPreviousPaperModels delivers it together
 * with the course id.
 */
package com.Mivinex.neetaiimspreparation.tasks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;

import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.PreviousPaperModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.PYPTestListActivity;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.PYPListInterface;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.Singleton;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetPreviousYearPapers_Practice_TestAdvance_chatbot {
    private Context context;
    int courseTypeId = 0;
    PYPListInterface pypListInterface;

    /**
     * The context must implement PYPListInterface; otherwise the cast throws ClassCastException at
     * construction.
     */
    public GetPreviousYearPapers_Practice_TestAdvance_chatbot(Context context,int courseTypeId) {
        this.context = context;
        this.pypListInterface = (PYPListInterface) this.context;
        this.courseTypeId = courseTypeId;
    }

    /**
     * Unlike the practice-test version, no user id or student type is sent, and the EMSCC salt and
     * key sign the request.
     */
    public JSONObject returnJSONObjectToPost() {
        Log.e("EM", "Started DIB GetPrevious yr papers courseTypeId: " + courseTypeId);
        JSONObject jsonObject = null;
        SharedPreferences preferences = SharedPrefrences.getPreferences(context);

        String classID = preferences.getString(PPUConstants.USER_CLASS_ID, "");
        String boardId = preferences.getString(PPUConstants.USER_BOARD_ID, "");

        String checksum = "";
        // With board 2, class 12 and course 3 the source begins
        // 2:12:previous_year_paper_list:15:3: and is uppercased in full, salt and key included,
        // before hashing.
        String checksumSource = boardId + ":" + classID + ":previous_year_paper_list:" + "15" + ":" + courseTypeId +
                ":" + PPUConstants.SALT_EMSCC + ":" + PPUConstants.API_KEY_EMSCC;
        checksum = WebUtils.getMD5EncryptedString(checksumSource.toUpperCase());
        jsonObject = new JSONObject();
        try {
            jsonObject.put(context.getString(R.string.board_id), boardId);
            jsonObject.put(context.getString(R.string.class_id), classID);
            jsonObject.put(context.getString(R.string.course_flag), courseTypeId);
            jsonObject.put(context.getString(R.string.action), "previous_year_paper_list");
            jsonObject.put(context.getString(R.string.paper_type), "15");
            jsonObject.put(context.getString(R.string.checksum), checksum);
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Expects a non-null reply. The list reaches the interface only for status 1 with a non-empty
     * previous_paper_list.
     */
    public void onPostExecuteWork(JSONObject jsonObject) {
        Log.e("EM", "Started OnPostExecute GetPrevious yr papers");
        if (jsonObject.has("status")) {
            if (jsonObject.optInt("status") == 1) {
                if (jsonObject.has("previous_paper_list") && jsonObject.optJSONArray("previous_paper_list").length() > 0) {
                    callAllTestActivity(jsonObject);
                }
            } else if (jsonObject.optInt("status") == 0) {
                if (jsonObject.has("message")) {
                    // Here the server's own message is shown.
                    Custom_Toast.sucess_pop_up(context, jsonObject.optString("message"), 4, 0);
                }
            } else {
                // A non-numeric status becomes 0 through optInt and takes the branch above, so
                // only other numbers land here.
                Custom_Toast.sucess_pop_up(context, LanguageConstants.something_went_wrong_text, 8, 0);
            }
        } else {
            Custom_Toast.sucess_pop_up(context, LanguageConstants.something_went_wrong_text, 8, 0);
        }
    }

    private void callAllTestActivity(JSONObject jsonObject) {
        // The Singleton colors are still written, and other screens share that state.
        Singleton.getInstance().getGradient_color = "#53A7F5,#7B48DD";
        Singleton.getInstance().icon_color = Color.parseColor("#5D5AC4");
        Intent intent = new Intent(context, PYPTestListActivity.class);
        intent.putExtra("FROM_WHICH", "PYP");
        intent.putExtra("SERVICE_IDD", "");
        // the list is handed to the chatbot through pypListInterface; the intent is not started
        intent.putExtra("previousPaperListModel", addPreviousPaperModels(jsonObject));
        intent.putExtra("Img Color", Color.parseColor("#5D5AC4"));
        intent.putExtra("GRADIENT_COLOR", "#53A7F5,#7B48DD");
    }

    /**
     * Missing fields default to 0 or empty text. Playlist tagging is not read in this version.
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
            previousPaperModelArrayList.add(previousPaperModel);
        }
        // The callback fires as a side effect of building the list, once per call, before the list
        // is returned.
        pypListInterface.getPreviousYearPaperList(previousPaperModelArrayList, courseTypeId);
        return previousPaperModelArrayList;
    }
}
