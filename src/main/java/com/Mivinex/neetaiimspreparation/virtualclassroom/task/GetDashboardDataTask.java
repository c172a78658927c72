/*
 * Fetches the dashboard item list for the stored user in the background and copies each long-term
 * batch field from the JSON reply into static fields on PPUConstants, where other code reads them.
 * The constructor reads course, class, board and user ids from shared preferences. onPreExecute
 * optionally shows a loader. doInBackground builds a signed GET URL and returns the raw body.
 * onPostExecute parses that body, hides the loader and notifies the listener. Results reach
 * callers only through those shared static fields and the callback.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom.task;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.tasks.DialogCallbackListener;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetDashboardDataTask extends AsyncTask<String,String,String> {

    /**
     * Holds the caller's Context for the whole run, for preferences, the loader, the domain name
     * and the request; the annotation only silences the lint leak warning.
     */
    @SuppressLint("StaticFieldLeak")
    private Context context;
    /**
     * Assigned only in onPreExecute when display_loader is true, and hidden in onPostExecute under
     * the same condition.
     */
    private Dialog progress;
    private String class_id,board_id,user_id;
    private int courseId;
    private boolean display_loader;
    /**
     * May be null; onPostExecute checks it before calling.
     */
    private DialogCallbackListener dialogCallbackListener;

    public GetDashboardDataTask(Context context , boolean display_loader, DialogCallbackListener dialogCallbackListener){
        this.context = context;
        this.display_loader = display_loader;;
        this.dialogCallbackListener = dialogCallbackListener;

        // The course id decides which dashboard_version doInBackground requests.
        courseId = SharedPrefrences.getUserCourseID(context);

        // Missing preference values become empty strings, which are then sent and hashed as empty
        // fields.
        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(context);
        class_id=sharedPreferences.getString(PPUConstants.USER_OLD_CLASS_ID,"");
        board_id=sharedPreferences.getString(PPUConstants.USER_OLD_BOARD_ID,"");
        user_id=sharedPreferences.getString(PPUConstants.USERID,"");
    }

    @Override
    protected void onPreExecute() {
        if(display_loader) {
            progress = UtilCommon.showProgressLoader(context);
        }
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {

        String url;
        String api_name="getdashboarddata";
        String checksum;

        try {
            // The two branches differ only in dashboard_version: course 2 asks for version 1 and
            // any other course id asks for version 2. For example, courseId 3 puts
            // dashboard_version=2 into both the checksum input and the URL.
            if(courseId == 2){
                String platform_type = "android";
                String app_version_name = UtilCommon.getPackageName(context);
                String dashboard_version = "1";
                String action = "item_list";

                // The checksum input is the request values joined by colons in a fixed order,
                // ending with the API key name and the salt. The salt goes only into the hash,
                // never onto the URL, so the values and their order must be edited together with
                // the URL below.
                checksum =  WebUtils.getMD5EncryptedString(
                        user_id+":"+action+":"+board_id+":"+class_id+":"+courseId+":"+dashboard_version+":"+
                                PPUConstants.IIT_APP_BASE_CODE+":"+platform_type+":"+app_version_name+":"+ PPUConstants.API_KEY_NAME+":"+ PPUConstants.SALT_NAME) ;

                // Values are concatenated without URL encoding, and the checksum is appended last.
                url = PPUConstants.fetchDomainName(context)+api_name+"?&user_id="+user_id+"&action="+action+"&board_id="+board_id+
                        "&class_id="+class_id+"&course_type="+courseId+"&dashboard_version="+dashboard_version+
                        "&app_name="+PPUConstants.IIT_APP_BASE_CODE+"&platform_type="+platform_type+"&app_version="+app_version_name+
                        "&apikey="+ PPUConstants.API_KEY_NAME +"&checksum="+checksum;

            }else {
                String platform_type = "android";
                String app_version_name = UtilCommon.getPackageName(context);
                String dashboard_version = "2";
                String action = "item_list";

                checksum =  WebUtils.getMD5EncryptedString(
                        user_id+":"+action+":"+board_id+":"+class_id+":"+courseId+":"+dashboard_version+":"+
                                PPUConstants.IIT_APP_BASE_CODE+":"+platform_type+":"+app_version_name+":"+ PPUConstants.API_KEY_NAME+":"+ PPUConstants.SALT_NAME) ;

                url = PPUConstants.fetchDomainName(context)+api_name+"?&user_id="+user_id+"&action="+action+"&board_id="+board_id+
                        "&class_id="+class_id+"&course_type="+courseId+"&dashboard_version="+dashboard_version+
                        "&app_name="+PPUConstants.IIT_APP_BASE_CODE+"&platform_type="+platform_type+"&app_version="+app_version_name+
                        "&apikey="+ PPUConstants.API_KEY_NAME +"&checksum="+checksum;
            }
            StaticUtilCommon.printLoge("EM","GetLongtermTask  url ----- "+url);
            HttpConnector http = new HttpConnector(url.trim());
            // Returns the raw response body; any exception above falls through to the empty-string
            // return.
            return http.fetchData(context,"");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty string makes onPostExecute skip parsing while still hiding the loader and
        // calling the listener.
        return "";
    }

    @Override
    protected void onPostExecute(String res) {
        super.onPostExecute(res);
        try {

            // Null or empty bodies skip parsing; malformed JSON throws and is only logged by the
            // catch below.
            if(res!=null && !res.isEmpty()){
                JSONObject jsonObject = new JSONObject(res);
                if(jsonObject.length() > 0) {

                    // optJSONArray returns null when the key is missing or not an array, so such a
                    // reply leaves every static field unchanged.
                    JSONArray long_term_batches = jsonObject.optJSONArray("long_term_batches");
                    if(long_term_batches != null && long_term_batches.length() > 0){
                        // Every entry writes into the same static fields, so the later entry wins
                        // for each key it has, and keys it lacks keep earlier values. For example,
                        // if entry 0 has batch_id and batch_name and entry 1 has only batch_id,
                        // batch_id ends as entry 1's and batch_name as entry 0's.
                        for(int i=0; i< long_term_batches.length(); i ++){
                            // getJSONObject throws if an element is not an object; this ends the
                            // loop, and fields from earlier entries stay written.
                            JSONObject LTObj = long_term_batches.getJSONObject(i);
                            if(LTObj != null) {

                                // Each field is copied only when its key is present, so an absent
                                // key never clears a value from an earlier entry or run.
                                if(LTObj.has("batch_enrol_state"))
                                    PPUConstants.long_term_batch_enrol_state = LTObj.optString("batch_enrol_state");

                                if(LTObj.has("batch_type"))
                                    PPUConstants.long_term_batch_type = LTObj.optString("batch_type");

                                if(LTObj.has("batch_validation"))
                                    PPUConstants.long_term_batch_validation = LTObj.optString("batch_validation");

                                if(LTObj.has("batch_id"))
                                    PPUConstants.long_term_batch_id = LTObj.optString("batch_id");

                                if(LTObj.has("batch_name"))
                                    PPUConstants.long_term_batch_name = LTObj.optString("batch_name");

                                if(LTObj.has("section_id"))
                                    PPUConstants.long_term_section_id = LTObj.optString("section_id");

                                if(LTObj.has("batch_start_date"))
                                    PPUConstants.long_term_batch_start_date = LTObj.optString("batch_start_date");

                                if(LTObj.has("batch_end_date"))
                                    PPUConstants.long_term_batch_end_date = LTObj.optString("batch_end_date");

                                if(LTObj.has("server_current_time"))
                                    PPUConstants.long_term_server_current_time = LTObj.optString("server_current_time");

                                if(LTObj.has("course_type"))
                                    PPUConstants.long_term_course_type = LTObj.optString("course_type");

                                if(LTObj.has("batch_language"))
                                    PPUConstants.long_term_batch_language = LTObj.optString("batch_language");

                                // Counts are stored as strings, since optString turns any JSON
                                // value into text.
                                if(LTObj.has("batch_switch_count"))
                                    PPUConstants.long_term_batch_switch_count = LTObj.optString("batch_switch_count");

                                if(LTObj.has("total_allowed_switch"))
                                    PPUConstants.long_term_total_allowed_switch = LTObj.optString("total_allowed_switch");

                                if(LTObj.has("user_package_id"))
                                    PPUConstants.long_term_user_package_id = LTObj.optString("user_package_id");

                                if(LTObj.has("is_display_status"))
                                    PPUConstants.long_term_is_display_status = LTObj.optString("is_display_status");

                                if(LTObj.has("enrolled_board_id"))
                                    PPUConstants.long_term_enrolled_board_id = LTObj.optString("enrolled_board_id");

                                if(LTObj.has("enrolled_class_id"))
                                    PPUConstants.long_term_enrolled_class_id = LTObj.optString("enrolled_class_id");

                                if(LTObj.has("enrolled_class_name"))
                                    PPUConstants.long_term_enrolled_class_name = LTObj.optString("enrolled_class_name");

                                if(LTObj.has("enrolled_batch_id"))
                                    PPUConstants.long_term_enrolled_batch_id = LTObj.optString("enrolled_batch_id");

                                if(LTObj.has("enrolled_section_id"))
                                    PPUConstants.long_term_enrolled_section_id = LTObj.optString("enrolled_section_id");

                                if(LTObj.has("enrolled_section_name"))
                                    PPUConstants.long_term_enrolled_section_name = LTObj.optString("enrolled_section_name");

                                if(LTObj.has("school_dashboard_msg"))
                                    PPUConstants.long_term_school_dashboard_msg = LTObj.optString("school_dashboard_msg");

                            }
                        }
                    }


                }
            }
        } catch (Exception e) {
            // Parse errors are only logged; the loader is still hidden and the listener still
            // called below.
            StaticUtilCommon.printLoge("EM",e.getMessage());
        }
        // Uses the same condition as onPreExecute, so progress is hidden only when it was shown.
        if(display_loader)
            UtilCommon.hideProgressLoader(progress);

        // The listener receives true whether or not the request or parsing succeeded, so it
        // signals completion only.
        if (dialogCallbackListener != null)
            dialogCallbackListener.proceedtobuy(true);
    }
}
