/*
 * Enrolls the current user in a demo batch with a single POST. The constructor reads the user,
 * class and board ids from shared preferences and then immediately sends a "demobatchactivation"
 * request to the domain's "paymentprocess" endpoint. The raw response string is passed to the
 * SuccessResponseDialog listener. If there is no network, a toast is shown and the listener is not
 * called.
 */
package com.Mivinex.neetaiimspreparation.buymodel.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;

import org.json.JSONException;
import org.json.JSONObject;

public class EnrollDemoBatchTask {
    private Context context;
    private SuccessResponseDialog listener;
    private String batchId, userId, classId, boardId;

    /**
     * Creating the object is what starts the request. The preference reads must come before
     * enrollBatch, because createJsonToPost uses these fields. A missing preference becomes "".
     */
    public EnrollDemoBatchTask(Context context, String batchId, SuccessResponseDialog listener) {
        this.context = context;
        this.batchId = batchId;
        this.listener = listener;
        SharedPreferences pref = SharedPrefrences.getPreferences(context);
        userId = pref.getString(PPUConstants.USERID, "");
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        enrollBatch();
    }

    private void enrollBatch() {
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            String url = PPUConstants.fetchDomainName(context) + "paymentprocess";
            new GetDataFromPostAPI(context, url, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    // The body is built only when GetDataFromPostAPI asks for it, using the ids
                    // captured in the constructor.
                    return createJsonToPost("demobatchactivation").toString();
                }

                @Override
                public void onPostExecute(String jsonString) {
                    // The response is handed over as text without parsing; the listener decides
                    // how to interpret it.
                    listener.onSuccess(jsonString);
                }
            });
        } else {
            // When offline, only a toast is shown and the listener gets no callback.
            Toast.makeText(context, LanguageConstants.errtitle_internet_not_availablee, Toast.LENGTH_LONG).show();
        }
    }

    private JSONObject createJsonToPost(String requestType) {
        JSONObject jsonToPost = new JSONObject();
        try {
            jsonToPost.put("request_type", requestType);
            jsonToPost.put("apikey", "YOUR_API_KEY");
            // The JSON keys come from string resources. Note that the user id is sent under the
            // key named by R.string.purchase_id.
            jsonToPost.put(context.getString(R.string.purchase_id), userId);
            jsonToPost.put(context.getString(R.string.board_id), boardId);
            jsonToPost.put(context.getString(R.string.class_id), classId);
            jsonToPost.put(context.getString(R.string.batch_id), batchId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonToPost;
    }
}
