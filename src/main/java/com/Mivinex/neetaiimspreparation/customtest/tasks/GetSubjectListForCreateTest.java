/*
 * Fetches the subject and chapter list used when creating a test, for a board and class given by
 * the caller rather than read from preferences. The constructor stores them and sends the request
 * to the older custom-test URL at once, and the raw reply goes straight to the
 * SuccessResponseDialog.
 */
package com.Mivinex.neetaiimspreparation.customtest.tasks;

import android.content.Context;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSubjectListForCreateTest {

    private Context context;
    private String boardId, classId;
    private SuccessResponseDialog successResponseDialog;

    public GetSubjectListForCreateTest(Context context, SuccessResponseDialog successResponseDialog, String boardId, String classId) {
        this.context = context;
        this.successResponseDialog = successResponseDialog;
        this.classId = classId;
        this.boardId = boardId;
        submitRequest();
    }

    private void submitRequest() {
        // Offline, a toast with a different message from the other requests is shown and no
        // callback follows.
        if (CheckConnection.checkingMyNetworkConncetion(context)) {

            new GetDataFromPostAPI(context , PPUConstants.CUSTOM_TEST_BASE_URL_OLD, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost("subject_chapter_list").toString();
                }

                @Override
                public void onPostExecute(String result) {
                    successResponseDialog.onSuccess(result);
                }
            });


        } else {
            Toast.makeText(context, LanguageConstants.errtitle_internet_not_availablee, Toast.LENGTH_LONG).show();
        }
    }

    private JSONObject createJsonToPost(String action) {
        JSONObject jsonObject = new JSONObject();
        try {

            // Only board, class, action and checksum are sent; no user, service or student type is
            // included.
            jsonObject.put(context.getString(R.string.board_id), boardId);
            jsonObject.put(context.getString(R.string.class_id), classId);
            jsonObject.put(context.getString(R.string.action), action);
            jsonObject.put(context.getString(R.string.checksum), createChecksum(action));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private String createChecksum(String action) {

        // Example: board 3 and class 11 give 3:11:subject_chapter_list:<salt>:COMMON_API_KEY,
        // uppercased to 3:11:SUBJECT_CHAPTER_LIST:... before hashing; a null id would be joined as
        // NULL after uppercasing.
        String checksum = boardId + ":" + classId + ":" + action + ":" + PPUConstants.COMMON_SALT + ":COMMON_API_KEY";
        return WebUtils.getMD5EncryptedString(checksum.toUpperCase());
    }

}
