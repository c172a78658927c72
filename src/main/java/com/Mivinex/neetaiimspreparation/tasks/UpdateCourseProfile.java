/*
 * Sends a course selection update to the profileupdate endpoint and then starts a subscription
 * status check for the user and class. The JSON body from createJsonObject is posted in
 * doInBackground. onPostExecute does not inspect the reply; it always creates
 * CheckSubscriptionStatus and then hides the loader shown in onPreExecute.
 */
package com.Mivinex.neetaiimspreparation.tasks;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.Mivinex.neetaiimspreparation.buymodel.CheckSubscriptionStatus;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The String parameters given to execute are not read; all input comes from the constructor.
 */
public class UpdateCourseProfile extends AsyncTask<String, Void, String> {

    private int selectionCourseId;
    private String resultt = "";
    private String uId = "", board_id = " ", class_id = "";
    private Context context;
    private Dialog progress;

    public UpdateCourseProfile(Context context, int selectionCourseId, String uId, String board_id, String class_id) {
        this.context = context;
        this.selectionCourseId = selectionCourseId;
        this.uId = uId;
        this.board_id = board_id;
        this.class_id = class_id;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progress = UtilCommon.showProgressLoader(context);
    }

    @Override
    protected String doInBackground(String... params) {
        resultt = WebUtils.getPostResponce(createJsonObject().toString(), PPUConstants.fetchPrefixDomainName(context) + "api/v1.1/profileupdate");
        return resultt;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // Runs for every reply, including null or a failure status, because the reply is never
        // parsed.
        new CheckSubscriptionStatus(context, uId, class_id, "");
        // progress is the dialog created in onPreExecute.
        if (progress.isShowing()) {
            UtilCommon.hideProgressLoader(progress);
        }
    }

    //Create JSON Object

    private JSONObject createJsonObject() {
        // With uId "42", board "3" and class "11", the input is "42:::::::::3:11::" followed by
        // the API key, ":" and the salt. The nine colons after the id must stay in step with the
        // server's field list.
        String checksum = WebUtils.getMD5EncryptedString(uId + ":::::::::" + board_id + ":" + class_id + "::" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
        JSONObject jobjMains = null;
        try {
            jobjMains = new JSONObject();
            // test_details holds one object pairing board and class with the selected course type.
            JSONArray jArrayTest = new JSONArray();
            JSONObject jObjTest = new JSONObject();
            JSONObject jObjInfo = new JSONObject();
            JSONObject jObjApi = new JSONObject();

            // accumulate on a fresh key behaves like put, so each key holds a single value.
            jObjTest.accumulate("board_id", board_id);
            jObjTest.accumulate("class_id", class_id);
            jObjTest.accumulate("course_type_id", selectionCourseId);
            jArrayTest.put(jObjTest);

            jobjMains.put("action", "update");
            jObjInfo.accumulate("board_id", board_id);
            jObjInfo.accumulate("class_id", class_id);
            jObjInfo.accumulate("user_id", uId);
            jObjInfo.accumulate("target_year", PPUConstants.selectedYear);

            jObjApi.accumulate("checksum", checksum);
            jObjApi.accumulate("apikey", PPUConstants.API_KEY_NAME);

            jobjMains.put("test_details", jArrayTest);
            jobjMains.put("userinfo", jObjInfo);
            jobjMains.put("api_details", jObjApi);

        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSONException this returns null instead of a partly built object.
            return null;
        }
        return jobjMains;

    }
}
