/*
 * Loads a page of questions for a container and evaluation category and hands the raw response to
 * SuccessResponseDialog.onSuccess. A caller-supplied action serves as both the endpoint path and
 * the action field. The constructor fixes the board and class ids from constants, reads the user
 * id, stores the paging window and the excluded question ids, and then submits at once. For the
 * category name "Recently Viewed Questions", the excluded ids are left out of the body and the
 * checksum drops the action. Without a connection only a toast is shown.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;

import org.json.JSONException;
import org.json.JSONObject;

public class GetTrendingQuestionTask {
    private Context context;
    private String boardId, userId;
    private String classId;
    private String container_id;
    private String container_type;
    private String evaluation_category_id;
    private String start_index;
    private String end_index;
    /**
     * The constructor overwrites this default. A null categoryName would make the equalsIgnoreCase
     * checks throw, so callers must pass a non-null value.
     */
    private String categoryName = "";
    /**
     * The constructor overwrites this too, and its value becomes the endpoint path as well as the
     * action field.
     */
    private String action = "";
    private String question_ids_not_in;
    private SuccessResponseDialog successResponseDialog;

    public GetTrendingQuestionTask(Context context, String container_id, String container_type,
                                   String evaluation_category_id, String start_index, String end_index,
                                   String question_ids_not_in, SuccessResponseDialog successResponseDialog,
                                   String categoryName, String action) {
        this.context = context;
        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(context);
        boardId = PPUConstants.JUVETUS_BOARD_ID;
        // Here the class id comes from a constant rather than from the caller.
        classId = PPUConstants.JUVETUS_CLASS_ID;
        userId = sharedPreferences.getString(PPUConstants.USERID, "");
        this.container_id = container_id;
        this.container_type = container_type;
        this.evaluation_category_id = evaluation_category_id;
        this.start_index = start_index;
        this.end_index = end_index;
        this.action = action;
        this.categoryName = categoryName;
        this.question_ids_not_in = question_ids_not_in;
        this.successResponseDialog = successResponseDialog;
        submitRequest();
    }

    private void submitRequest() {
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            // The URL path is the action itself, so action "x" posts to the base URL plus "/x".
            new GetDataFromPostAPI(context, PPUConstants.JUVETUS_BASE_URL + "/" + action, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost(action).toString();
                }

                @Override
                public void onPostExecute(String result) {
                    // Called without a null check, so a listener is required.
                    successResponseDialog.onSuccess(result);
                }
            });
        } else
            Toast.makeText(context, LanguageConstants.internet_problem, Toast.LENGTH_LONG).show();
    }

    private JSONObject createJsonToPost(String action) {
        JSONObject object = new JSONObject();
        try {
            object.put(context.getString(R.string.user_id), userId);
            object.put(context.getString(R.string.board_id), boardId);
            object.put(context.getString(R.string.class_id), classId);
            object.put(context.getString(R.string.container_id), container_id);
            object.put(context.getString(R.string.container_type), container_type);
            object.put(context.getString(R.string.action), action);
            object.put(context.getString(R.string.evaluation_category_id), evaluation_category_id);
            object.put(context.getString(R.string.start_index), start_index);
            object.put(context.getString(R.string.end_index), end_index);
            // The match ignores case. For that category the exclusion list is not put in the body,
            // and for every other name it is.
            if (!categoryName.equalsIgnoreCase("Recently Viewed Questions"))
                object.put(context.getString(R.string.question_ids_not_in), question_ids_not_in);
            object.put(context.getString(R.string.checksum), createChecksum(action));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    private String createChecksum(String action) {
        // Uses the same category test as the body, so the checksum fields match what is sent.
        // Board "B", class "12" and container "c5" give "B:12:C5:" plus the suffix for recently
        // viewed questions. With action "x" they give "B:12:X:C5:" plus the suffix otherwise,
        // upper-cased before hashing.
        if (categoryName.equalsIgnoreCase("Recently Viewed Questions"))
            return WebUtils.getMD5EncryptedString((boardId + ":" + classId + ":" + container_id + ":" + "CHECKSUM_KEY:CHECKSUM_SECRET").toUpperCase());
        else
            return WebUtils.getMD5EncryptedString((boardId + ":" + classId + ":" + action + ":" + container_id + ":" + "CHECKSUM_KEY:CHECKSUM_SECRET").toUpperCase());

    }
}
