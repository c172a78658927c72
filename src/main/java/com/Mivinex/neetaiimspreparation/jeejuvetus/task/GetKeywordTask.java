/*
 * Sends a search keyword to the search endpoint and passes the raw response string to
 * SearchResponse.getKeyword. The constructor reads the user id from shared preferences and sends
 * the request at once. The body carries user id, keyword, action and an MD5 checksum of user id,
 * action, key and password.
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

public class GetKeywordTask {
    private Context context;
    private String userId;
    private String keyword;
    private SearchResponse successResponseDialog;

    public GetKeywordTask(Context context, String keyword, SearchResponse successResponseDialog) {
        this.context = context;
        this.keyword = keyword;
        this.successResponseDialog = successResponseDialog;

        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        // Falls back to an empty string when no user id is stored, and that empty value also goes
        // into the checksum.
        userId = preferences.getString(PPUConstants.USERID, "");
        submitRequest();
    }


    private void submitRequest() {

        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            // This request goes to the search base URL, which GetMoreQuestionTask also uses.
            String url = PPUConstants.JUVETUS_SEARCH_BASE_URL + "/" + "get_search_keywords";
            String actionName = "get_search_keywords";


            new GetDataFromPostAPI(context, url, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost(actionName).toString();
                }

                @Override
                public void onPostExecute(String result) {
                    // Nothing is delivered when the callback is null or when the network check
                    // fails.
                    if (successResponseDialog != null)
                        successResponseDialog.getKeyword(result);
                }
            }, false);
        } else {
            Toast.makeText(context, LanguageConstants.internet_problem, Toast.LENGTH_LONG).show();
        }
    }

    private JSONObject createJsonToPost(String actionName) {
        JSONObject jsonObject = new JSONObject();
        try {
            // These two keys are literal strings, while action and checksum take their keys from
            // string resources.
            jsonObject.put("user_id", userId);
            jsonObject.put("keyword", keyword);
            jsonObject.put(context.getString(R.string.action), actionName);
            jsonObject.put(context.getString(R.string.checksum), createChecksum(actionName));
            // Logs the whole body, keyword and checksum included.
            Log.e("Question Details:", "" + jsonObject.toString());


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private String createChecksum(String actionName) {
        String checkSumpwd = "CHECKSUM_PASSWORD_PLACEHOLDER";
        String key = "CHECKSUM_KEY_PLACEHOLDER";
        // The keyword is not signed, so changing it never changes the checksum; for user "u7" the
        // string starts "u7:get_search_keywords:".
        String value = userId + ":" + actionName + ":" + key + ":" + checkSumpwd;
        String uppercaseValue = value.toUpperCase();
        return WebUtils.getMD5EncryptedString(uppercaseValue);
    }
}
