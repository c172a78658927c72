/*
 * Sends the student's selected subjects, chapters and topics to the custom-test endpoint and hands
 * the raw server reply to a SuccessResponseDialog. The constructor reads class, board and user ids
 * from shared preferences and then fires the request at once, so each object makes one request.
 * submitRequest picks the endpoint from PPUConstants.isNewDashboard, createJsonToPost builds the
 * body, createChecksum signs its identifying fields and reckInfo nests the selection.
 */
package com.Mivinex.neetaiimspreparation.customtest.tasks;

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
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetCustomTest {

    private Context context;
    private String serviceId;
    private ArrayList<SubjectListModel> subjectListModels;
    private SuccessResponseDialog successResponseDialog;
    private String classId, boardId, userId;

    /**
     * Every field must be assigned before submitRequest on the last line, since the request body
     * is built from them; missing preference keys leave the ids as empty strings, which still go
     * into the body and checksum.
     */
    public GetCustomTest(Context context, String serviceId, ArrayList<SubjectListModel> subjectListModels, SuccessResponseDialog successResponseDialog) {
        this.context = context;
        this.serviceId = serviceId;
        this.subjectListModels = subjectListModels;
        this.successResponseDialog = successResponseDialog;
        SharedPreferences mPrefs = SharedPrefrences.getPreferences(context);
        this.classId = mPrefs.getString(PPUConstants.USER_CLASS_ID, "");
        this.boardId = mPrefs.getString(PPUConstants.USER_BOARD_ID, "");
        this.userId = mPrefs.getString(PPUConstants.USERID, "");
        submitRequest();
    }

    private void submitRequest() {
        // With no network, only a toast is shown and the callback is never called, so the caller
        // gets no response at all.
        if (CheckConnection.checkingMyNetworkConncetion(context))
        {
            if (PPUConstants.isNewDashboard)
            {
                // Both branches send the same action and forward the reply untouched, error
                // replies included; they differ only in the URL, and createChecksum makes the same
                // isNewDashboard choice so URL and signature stay paired.
                new GetDataFromPostAPI(context, PPUConstants.CUSTOM_TEST_BASE_URL, new GetDataFromPostAPIListener() {
                    @Override
                    public String returnJSONStringToPost() {
                        return createJsonToPost("getDifficultyWithRackTrail").toString();
                    }

                    @Override
                    public void onPostExecute(String result) {
                        successResponseDialog.onSuccess(result);
                    }
                });
            }
            else
            {
                new GetDataFromPostAPI(context, PPUConstants.CUSTOM_TEST_BASE_URL_OLD, new GetDataFromPostAPIListener() {
                    @Override
                    public String returnJSONStringToPost() {
                        return createJsonToPost("getDifficultyWithRackTrail").toString();
                    }

                    @Override
                    public void onPostExecute(String result) {
                        successResponseDialog.onSuccess(result);
                    }
                });
            }
        } else {
            Toast.makeText(context, LanguageConstants.internet_problem, Toast.LENGTH_LONG).show();
        }
    }

    private JSONObject createJsonToPost(String action) {
        JSONObject jsonObject = new JSONObject();
        // A JSONException is printed and swallowed, so the partly filled object is still returned
        // and sent.
        try {
            jsonObject.put(context.getString(R.string.user_id), userId);
            jsonObject.put(context.getString(R.string.student_type), PPUConstants.student_type);
            jsonObject.put(context.getString(R.string.board_id), boardId);
            jsonObject.put(context.getString(R.string.action), action);
            jsonObject.put(context.getString(R.string.class_id), classId);
            jsonObject.put(context.getString(R.string.service_id), serviceId);
            // reckInfo returns null when its build fails, and org.json's put with a null value
            // removes the key, so rack_info is then absent from the body.
            jsonObject.put(context.getString(R.string.rack_info), reckInfo());
            jsonObject.put(context.getString(R.string.checksum), createChecksum(action));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private String createChecksum(String action) {
        // Example: userId u7, boardId 3, classId 11 and serviceId 5 yield
        // u7:<student_type>:3:11:getDifficultyWithRackTrail:5: plus salt and key; the whole string
        // is uppercased before hashing, so the action appears as GETDIFFICULTYWITHRACKTRAIL.
        String checksum = "";
        if (PPUConstants.isNewDashboard)
        {
            // New-dashboard requests end with a fixed text suffix instead of the PPUConstants salt
            // and key.
            checksum = userId + ":" + PPUConstants.student_type + ":" + boardId + ":" + classId + ":" + action + ":" + serviceId + ":NEW_DASHBOARD_SALT:NEW_DASHBOARD_API_KEY";
        }
        else
        {
            checksum = userId + ":" + PPUConstants.student_type + ":" + boardId + ":" + classId + ":" + action + ":" + serviceId + ":" + PPUConstants.SALT_EMSCC + ":" + PPUConstants.API_KEY_EMSCC;
        }
        return WebUtils.getMD5EncryptedString(checksum.toUpperCase());
    }


    //    This method is used to create JSONArray for Rack info
    private JSONArray reckInfo() {
        // Each subject becomes an object with rack_id, rack_name and rack_type_id, its chapters
        // nested under child_racks with the same keys, and their topics nested again with an added
        // empty available_modes. Example: one subject with two chapters holding three and zero
        // topics gives one subject whose child_racks holds two chapters, the second with an empty
        // array.
        try {
            JSONArray rackInfoJsonArray = new JSONArray();
            for (int i = 0; i < subjectListModels.size(); i++) {
                JSONObject subjectJson = new JSONObject();
                subjectJson.put("rack_id", subjectListModels.get(i).getSubjectId());
                subjectJson.put("rack_name", subjectListModels.get(i).getSubjectName());
                subjectJson.put("rack_type_id", subjectListModels.get(i).getRackTypeId());

                JSONArray chapterJsonArray = new JSONArray();
                for (int j = 0; j < subjectListModels.get(i).getChapterList().size(); j++) {
                    JSONObject chapterJson = new JSONObject();
                    chapterJson.put("rack_id", subjectListModels.get(i).getChapterList().get(j).getChapterId());
                    chapterJson.put("rack_name", subjectListModels.get(i).getChapterList().get(j).getChapterName());
                    chapterJson.put("rack_type_id", subjectListModels.get(i).getChapterList().get(j).getRackTypeId());

                    JSONArray topicJsonArray = new JSONArray();
                    for (int k = 0; k < subjectListModels.get(i).getChapterList().get(j).getTopicList().size(); k++) {
                        JSONObject topicJson = new JSONObject();
                        topicJson.put("rack_id", subjectListModels.get(i).getChapterList().get(j).getTopicList().get(k).getTopicId());
                        topicJson.put("rack_name", subjectListModels.get(i).getChapterList().get(j).getTopicList().get(k).getTopicName());
                        topicJson.put("rack_type_id", subjectListModels.get(i).getChapterList().get(j).getTopicList().get(k).getRackTypeId());
                        topicJson.put("available_modes", "");
//                        add Topic's Object to JSONArray
                        topicJsonArray.put(topicJson);
                    }
                    // The chapter is added to the array before its child_racks is set; the array
                    // holds the same object, so the later put still appears in the output.
                    chapterJsonArray.put(chapterJson);
//                    Fill Topic's JSONArray
                    chapterJson.put("child_racks", topicJsonArray);
                }
//                Fill Chapter's JSONArray
                subjectJson.put("child_racks", chapterJsonArray);
//                add Subject's Object to JSONArray
                rackInfoJsonArray.put(subjectJson);
            }
            return rackInfoJsonArray;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
