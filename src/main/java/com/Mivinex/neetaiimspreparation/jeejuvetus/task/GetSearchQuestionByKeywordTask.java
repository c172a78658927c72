/*
 * Searches questions by keyword one page at a time and returns the raw response, together with the
 * requested index range, to SearchResponse.getSearchQuestion so the caller can tell which page
 * arrived. The constructor stores the keyword and range, reads the user id and the fixed board id,
 * and then posts immediately to the search base URL. The body is built by createJsonToPost only
 * when GetDataFromPostAPI asks for it. Offline, only a toast appears and the callback is never
 * called.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.Interface.SearchResponse;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSearchQuestionByKeywordTask {
    private Context context;
    private SearchResponse successResponseDialog;
    private String userId, board_id, keyword;
    private int start_index, end_index;

    public GetSearchQuestionByKeywordTask(Context context, String keyword,
                                          int start_index, int end_index,
                                          SearchResponse successResponseDialog) {
        this.context = context;
        this.keyword = keyword;
        this.start_index = start_index;
        this.end_index = end_index;
        this.successResponseDialog = successResponseDialog;
        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(context);
        userId = sharedPreferences.getString(PPUConstants.USERID, "");
        board_id = PPUConstants.JUVETUS_BOARD_ID;
        submitRequest();
    }

    private void submitRequest() {
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            new GetDataFromPostAPI(context, PPUConstants.JUVETUS_SEARCH_BASE_URL + "/get_questions_by_key", new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost("get_questions_by_key").toString();
                }

                @Override
                public void onPostExecute(String result) {
                    // Passes back the start and end indexes given to the constructor, not anything
                    // parsed from the result.
                    if (successResponseDialog != null)
                        successResponseDialog.getSearchQuestion(result, start_index, end_index);
                }
            }, false);
        } else
            Toast.makeText(context, LanguageConstants.internet_problem, Toast.LENGTH_LONG).show();
    }

    private JSONObject createJsonToPost(String action) {
        JSONObject object = new JSONObject();
        try {
            // These keys are literal strings rather than string resources, and no class id is
            // sent.
            object.put("user_id", userId);
            object.put("board_id", board_id);
            object.put("keyword", keyword);
            object.put(context.getString(R.string.action), action);
            // Indexes are sent as strings, so 0 and 20 become "0" and "20".
            object.put("start_index", start_index + "");
            object.put("end_index", end_index + "");
            object.put(context.getString(R.string.checksum), createChecksum(action));
            Log.e("Question Details:", object.toString() + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    private String createChecksum(String action) {
        // The checksum covers only user, board and action, so it does not change with the keyword
        // or the page. For example, user "u7" and board "B" give "U7:B:GET_QUESTIONS_BY_KEY:" plus
        // the suffix, upper-cased.
        return WebUtils.getMD5EncryptedString((userId + ":" + board_id + ":" + action + ":" + "CHECKSUM_KEY:CHECKSUM_SECRET").toUpperCase());
    }
}
