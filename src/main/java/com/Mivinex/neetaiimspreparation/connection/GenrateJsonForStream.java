/*
 * Builds a profile-update request for the user's subjects, board and class and posts it from the
 * constructor, so creating an instance sends the request. The action string picks one of two
 * payload shapes. "add" (matched case-insensitively) also attaches test details read from
 * DbManager. Any other action attaches the target year saved in shared preferences and afterwards
 * empties the subject set held by Singleton. Both shapes carry an MD5 checksum and the API key
 * under api_details, and the server's reply is not read.
 */
package com.Mivinex.neetaiimspreparation.connection;

import android.content.Context;
import android.content.SharedPreferences;

import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.models.ClassModel;
import com.Mivinex.neetaiimspreparation.utility.Singleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * this class is used to generate json for save user data on server
 */

public class GenrateJsonForStream {

    /**
     * Shared preferences opened in the constructor; only the non-"add" branch reads them, for
     * target_year.
     */
    private SharedPreferences pref;

    public GenrateJsonForStream(String action, HashMap<String, String> subject_id, String user_id, Context context, String class_id, String board_id) {
        pref = SharedPrefrences.getPreferences(context);
        // Checksum input joins the ids with colons and leaves empty slots: user "u", board "b" and
        // class "c" give "u:::::::::b:c::" followed by the API key, a colon and the salt, which
        // WebUtils then hashes.
        String checksum = user_id + ":::::::::" + board_id + ":" + class_id + "::" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME;
        checksum = WebUtils.getMD5EncryptedString(checksum);

        JSONArray requestArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            if (action.equalsIgnoreCase("add")) {
                jsonObject.put("action", action);
                JSONArray jsonArray = new JSONArray();
                // Only the map values are sent, as strings, and keys are ignored; their order
                // follows HashMap iteration, which is unspecified. This branch iterates without a
                // null check, so callers must pass a map for "add".
                for (Map.Entry me : subject_id.entrySet()) {
                    String key = (String) me.getKey();
                    String value = me.getValue() + "";
                    jsonArray.put("" + value);
                }
                jsonObject.put("subject_details", jsonArray);
                requestArray.put(jsonObject);
                JSONObject jsonPackageObject = new JSONObject();
                jsonPackageObject.put("user_id", user_id);
                jsonPackageObject.put("board_id", board_id);
                jsonPackageObject.put("class_id", class_id);
                jsonObject.put("userinfo", jsonPackageObject);

                JSONArray jsonArrayTestDetails = new JSONArray();
                DbManager dbManager = new DbManager(context);
                // Each stored test row adds one object, and its rack id is sent under the class_id
                // key.
                ArrayList<ClassModel> arrayLiclassModel = dbManager.getAllTestDataExceptTOCWithPreference(1);
                for (ClassModel classModel : arrayLiclassModel) {
                    JSONObject jobTest = new JSONObject();
                    jobTest.accumulate("board_id", classModel.getBoard_id());
                    jobTest.accumulate("class_id", classModel.getRack_id());
                    jsonArrayTestDetails.put(jobTest);
                }
                jsonObject.put("test_details", jsonArrayTestDetails);

                JSONObject jsonServiceObject = new JSONObject();
                jsonServiceObject.put("apikey", PPUConstants.API_KEY_NAME);
                jsonServiceObject.put("checksum", checksum);
                jsonObject.put("api_details", jsonServiceObject);

                // The post runs on the calling thread, inside the constructor.
                String param = WebUtils.getPostResponce(jsonObject.toString(), PPUConstants.fetchPrefixDomainName(context) + "api/v1.1/profileupdate");
            } else {

                jsonObject.put("action", action);
                JSONArray jsonArray = new JSONArray();
                // A null or empty map still yields an empty subject_details array.
                if (subject_id != null && subject_id.size() > 0) {
                    for (Map.Entry me : subject_id.entrySet()) {
                        String key = (String) me.getKey();
                        String value = me.getValue() + "";
                        jsonArray.put("" + value);
                    }
                }
                jsonObject.put("subject_details", jsonArray);
                requestArray.put(jsonObject);
                JSONObject jsonPackageObject = new JSONObject();
                jsonPackageObject.put("user_id", user_id);
                jsonPackageObject.put("board_id", board_id);
                jsonPackageObject.put("class_id", class_id);
                // Falls back to an empty string when no target year has been saved.
                jsonPackageObject.put("target_year", pref.getString("target_year", ""));
                jsonObject.put("userinfo", jsonPackageObject);

                JSONObject jsonServiceObject = new JSONObject();
                jsonServiceObject.put("apikey", PPUConstants.API_KEY_NAME);
                jsonServiceObject.put("checksum", checksum);
                jsonObject.put("api_details", jsonServiceObject);

                String param = WebUtils.getPostResponce(jsonObject.toString(), PPUConstants.fetchPrefixDomainName(context) + "api/v1.1/profileupdate");
                // The shared subject set is cleared only after this branch's post; the "add"
                // branch leaves it untouched.
                if (Singleton.getInstance().has_subject_id != null) {
                    Singleton.getInstance().has_subject_id.clear();
                }
            }
        } catch (JSONException e) {
            // A JSONException skips the rest of the branch, including the post.
            e.printStackTrace();
        }
    }

}
