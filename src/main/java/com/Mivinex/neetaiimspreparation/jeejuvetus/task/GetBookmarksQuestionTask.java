/*
 * Requests a page of the student's bookmarked questions, with their rack info, for one container
 * and hands the raw response to the caller. The constructor stores the container, class and index
 * range, reads the user id from shared preferences and at once posts a checksummed body. The
 * callback receives the unparsed result together with the same start and end indexes. Offline,
 * only a toast is shown and the callback is not called.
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
import com.Mivinex.neetaiimspreparation.jeejuvetus.Interface.SuccessResponseDialogWithIndex;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;

import org.json.JSONException;
import org.json.JSONObject;

public class GetBookmarksQuestionTask {

    private boolean isFirstTimeLoader = false;
    private Context context;
    private String containerId;
    private String containerType;
    private String userId;
    private String classId;
    private int startIndex;
    private int endIndex;
    private String boardId;
    String Selected_Class_id;

    private SuccessResponseDialogWithIndex successResponseDialog;

    /**
     * The request is sent as the last step of the constructor. isFirstTimeLoader is only passed
     * through to GetDataFromPostAPI.
     */
    public GetBookmarksQuestionTask(Context context, String containerId, String containerType, String classId, int startIndex, int endIndex,
                                    SuccessResponseDialogWithIndex successResponseDialog, boolean isFirstTimeLoader) {
        this.context = context;
        this.successResponseDialog = successResponseDialog;
        this.containerId = containerId;
        this.containerType = containerType;
        this.containerId = containerId;
        this.startIndex = startIndex;
        this.startIndex = startIndex;
        this.endIndex = endIndex;

        SharedPreferences sharedpreferences =
                SharedPrefrences.getPreferences(context);
        this.classId = classId;
        this.boardId = PPUConstants.JUVETUS_BOARD_ID;
        this.userId = sharedpreferences.getString(PPUConstants.USERID, "");
        this.isFirstTimeLoader = isFirstTimeLoader;

        submitRequest();
    }

    private void submitRequest() {
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            new GetDataFromPostAPI(context,
                    PPUConstants.JUVETUS_HIGH_BASE_URL + "/bookmarked_question_list_with_rack_info", new GetDataFromPostAPIListener() {

                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost("bookmarked_question_list_with_rack_info").toString();

                }

                @Override
                public void onPostExecute(String result) {
                    // The callback is optional. The indexes are handed back so the caller can tell
                    // which page the result belongs to.
                    if (successResponseDialog != null)
                        successResponseDialog.onSuccess(result, startIndex, endIndex);
                }
            }, isFirstTimeLoader);
        } else {
            Toast.makeText(
                    context,
                    LanguageConstants.internet_problem,
                    Toast.LENGTH_LONG).show();

        }
    }

    private JSONObject createJsonToPost(String action) {
        JSONObject object = new JSONObject();
        try {
            // student_id and student_type use literal keys while the rest come from string
            // resources. Both indexes are sent as strings.
            object.put("student_id", userId);
            object.put("student_type", PPUConstants.student_type);
            object.put(context.getString(R.string.board_id), boardId);
            object.put(context.getString(R.string.class_id), classId);
            object.put(context.getString(R.string.container_id), containerId);
            object.put(context.getString(R.string.container_type), containerType);
            object.put(context.getString(R.string.action), action);

            object.put("start_index", "" + startIndex);
            object.put("end_index", "" + endIndex);
            object.put(context.getString(R.string.checksum), createChecksum());
            // Logs the full request body at error level.
            Log.e("Question Details:", "" + object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Joins the user id, student type, board, class, the fixed segment 51 and the container id
     * with colons, then appends two constant segments. It upper-cases the result and passes it to
     * WebUtils.getMD5EncryptedString. Container type, action and the index range are not part of
     * it, so changing them leaves the checksum the same.
     */
    private String createChecksum() {

        String checksum_modal = userId +
                ":" + PPUConstants.student_type +
                ":" + boardId +
                ":" + classId +
                ":" + 51 +
                ":" + containerId +
                ":ACCESS_KEY_PLACEHOLDER:SECRET_KEY_PLACEHOLDER";
        String md5EncodedPasscode =
                WebUtils.getMD5EncryptedString(checksum_modal.toUpperCase());
        return md5EncodedPasscode;
    }
}
