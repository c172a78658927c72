/*
 * Retrieves the current user's recent search keywords from the search service and passes the raw
 * response to SearchResponse.getSearchRecentKeywords. It needs only the user id, which the
 * constructor reads from shared preferences before it submits the request. The body holds that id,
 * the action and a checksum. Offline, a toast is shown instead and the callback is never reached.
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

public class GetSearchRecentKeywordsTask {
    private Context context;
    private SearchResponse successResponseDialog;
    private String userId;

    public GetSearchRecentKeywordsTask(Context context, SearchResponse successResponseDialog) {
        this.context = context;
        this.successResponseDialog = successResponseDialog;
        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(context);
        // Defaults to an empty string when no user id is stored, and the request is still sent
        // with it.
        userId = sharedPreferences.getString(PPUConstants.USERID, "");
        submitRequest();
    }

    private void submitRequest() {
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            new GetDataFromPostAPI(context, PPUConstants.JUVETUS_SEARCH_BASE_URL + "/get_recent_search_keywords", new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost("get_recent_search_keywords").toString();
                }

                @Override
                public void onPostExecute(String result) {
                    // A null callback is tolerated, and the result is then ignored.
                    if (successResponseDialog != null)
                        successResponseDialog.getSearchRecentKeywords(result);
                }
            }, false);
        } else
            Toast.makeText(context, LanguageConstants.internet_problem, Toast.LENGTH_LONG).show();
    }

    private JSONObject createJsonToPost(String action) {
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", userId);
            object.put(context.getString(R.string.action), action);
            object.put(context.getString(R.string.checksum), createChecksum(action));
            Log.e("Question Details:", object.toString() + "");
        } catch (JSONException e) {
            // After a JSON failure the partly filled object is still returned and posted.
            e.printStackTrace();
        }
        return object;
    }

    private String createChecksum(String action) {
        // Only userId and the action are hashed, joined with colons and the key suffix and then
        // upper-cased. For user "u7" the input starts "U7:GET_RECENT_SEARCH_KEYWORDS:".
        return WebUtils.getMD5EncryptedString((userId + ":" + action + ":" + "CHECKSUM_KEY:CHECKSUM_SECRET").toUpperCase());
    }
}
