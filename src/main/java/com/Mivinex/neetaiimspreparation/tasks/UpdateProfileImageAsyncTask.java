/*
 * Sends a profile picture URL to the profilepicupdate endpoint and stores the image URL the server
 * returns. doInBackground first computes an MD5 checksum over the user fields, then builds the
 * body, which embeds it. onPostExecute reads "url" from the reply, sets the shared Singleton's
 * img_update flag and persists both values. If the reply cannot be read, nothing is stored.
 */
package com.Mivinex.neetaiimspreparation.tasks;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateProfileImageAsyncTask extends AsyncTask<Void, Void, String> {
    private String user_id = "";
    private String user_name = "";
    /**
     * Fixed as "Student"; used in both the checksum and the body.
     */
    private String  user_type = "Student";
    private String  board_id = "";
    private String  class_id = "";
    private String checksumm = "";
    private Context context;
    private String profile_pic_url = "";
    private Dialog dialog;

    public UpdateProfileImageAsyncTask(Context c, String user_name,String user_id,String class_id,String board_id,String profile_pic_url) {
        super();
        this.context = c;
        this.user_id = user_id;
        this.user_name = user_name;
        this.board_id = board_id;
        this.profile_pic_url = profile_pic_url;
        this.class_id = class_id;
    }

    @Override
    protected String doInBackground(Void... params) {

        String strAesKey=PPUConstants.API_KEY_NAME;
        // Only the checksum trims user_name; the body sends it untrimmed. With id "42", name " N
        // ", board "3" and class "11", the input is "updateprofilepic:42:N:Student:3:11:" followed
        // by the API key, ":" and the salt.
        checksumm = WebUtils.getMD5EncryptedString("updateprofilepic:"+user_id+":"+user_name.trim()+":"+
                user_type+":"+board_id+":"+class_id+
                ":"+strAesKey+":"+PPUConstants.SALT_NAME);

        // Must run after the checksum line, because the builder copies checksumm into api_details.
        JSONObject profileData = createJSONPostForUpdateProfileImage();
        String response = WebUtils.getPostResponce(profileData.toString(), PPUConstants.fetchPrefixDomainName(context)+ "api/v1.1/profilepicupdate");
        System.out.println("OldSignInNew objectt " + profileData);
        System.out.println("OldSignInNew " + response);
        return response;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialog = UtilCommon.showProgressLoader(context);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        UtilCommon.hideProgressLoader(dialog);
        Log.d("OldSignInNew", "LOGIN response " + result);
        // A null or unparseable reply, or one without a "url" key, is caught below. In that case
        // nothing is written and img_update is unchanged.
        try {
            JSONObject responseJson  = null;
            responseJson = new JSONObject(result);
            String url = responseJson.getString("url");
            // The flag is set in memory first and then persisted from that same value.
            Singleton.getInstance().img_update = true;
            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);
            editor.putString(PPUConstants.USER_IMAGE, url);
            editor.putBoolean(PPUConstants.IMG_UPDATE, Singleton.getInstance().img_update);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private JSONObject createJSONPostForUpdateProfileImage() {
        JSONObject result = new JSONObject();
        try {
            result.put("action", "updateprofilepic");
            JSONObject user_details = new JSONObject();
            user_details.put("user_id", user_id);
            user_details.put("user_display_name", user_name);
            user_details.put("user_type", user_type);
            user_details.put("board_id", board_id);
            user_details.put("class_id", class_id);
            // The image itself is not sent; only upload_url carries the picture location, with
            // avtar_id set to "0".
            user_details.put("upload_img", "");
            user_details.put("upload_url", profile_pic_url);
            user_details.put("avtar_id", "0");
            result.put("user_details",user_details);

            JSONObject api_details = new JSONObject();
            String strAesKey=PPUConstants.API_KEY_NAME;

            api_details.put("apikey",strAesKey);
            api_details.put("checksum",checksumm);
            result.put("api_details", api_details);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;

    }

}
