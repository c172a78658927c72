/*
 * Fetches one faculty member's profile from the dashboard API in the background, caches it in the
 * local database, then shows it in a dialog, passes it to an InterfaceFacultyDetailTopicVideo
 * callback, or shows nothing. The constructor chosen fixes two flags: isInterfaceActivity selects
 * callback delivery and suppresses the loader, and is_show_progress decides whether anything is
 * shown at all. User, board and class ids are read from shared preferences at construction, so the
 * request uses the values stored at that moment. onPreExecute opens the loader, doInBackground
 * builds a checksummed URL and returns the raw response, and onPostExecute parses it on the UI
 * thread.
 */
package com.Mivinex.neetaiimspreparation.recordedLecture.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.recordedLecture.TakeTestCommon;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AsyncTaskGetFacultyDetailTopicVideo extends AsyncTask<Void, Void, String> {
    private String facultyId, userId, boardId, classId;
    /**
     * Held weakly so the running task does not keep an Activity alive; get() can return null once
     * the context has been collected.
     */
    private WeakReference<Context> contextWeakReference;
    private Dialog progress;
    private DbManager dbhlpr;
    private boolean is_show_progress;
    /**
     * Set only by the callback constructor; elsewhere it stays null and is never reached, because
     * isInterfaceActivity stays false.
     */
    private InterfaceFacultyDetailTopicVideo interfaceFacultyDetailTopicVideo;
    private boolean isInterfaceActivity;


    /**
     * Callback mode: no loader is shown, and a successful response goes to facultyData instead of
     * a dialog; missing preference values default to empty strings.
     */
    public AsyncTaskGetFacultyDetailTopicVideo(String fac_id, Context context, InterfaceFacultyDetailTopicVideo interfaces) {
        isInterfaceActivity = true;
        this.interfaceFacultyDetailTopicVideo = interfaces;
        facultyId = fac_id;
        contextWeakReference = new WeakReference<>(context);
        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        userId = preferences.getString(PPUConstants.USERID, "");
        boardId = preferences.getString(PPUConstants.USER_BOARD_ID, "");
        classId = preferences.getString(PPUConstants.USER_CLASS_ID, "");
        dbhlpr = new DbManager(contextWeakReference.get());
        is_show_progress = true;
    }
    /**
     * Default mode: shows the loader, then the profile dialog or a toast.
     */
    public AsyncTaskGetFacultyDetailTopicVideo(String fac_id, Context context) {
        facultyId = fac_id;
        contextWeakReference = new WeakReference<>(context);
        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        userId = preferences.getString(PPUConstants.USERID, "");
        boardId = preferences.getString(PPUConstants.USER_BOARD_ID, "");
        classId = preferences.getString(PPUConstants.USER_CLASS_ID, "");
        dbhlpr = new DbManager(contextWeakReference.get());
        is_show_progress=true;
    }

    /**
     * Passing false gives a silent fetch whose only effect is the database insert, with no loader,
     * dialog or toast.
     */
    public AsyncTaskGetFacultyDetailTopicVideo(String fac_id, Context context, Boolean is_progress_show) {
        facultyId = fac_id;
        contextWeakReference = new WeakReference<>(context);
        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        userId = preferences.getString(PPUConstants.USERID, "");
        boardId = preferences.getString(PPUConstants.USER_BOARD_ID, "");
        classId = preferences.getString(PPUConstants.USER_CLASS_ID, "");
        dbhlpr = new DbManager(contextWeakReference.get());
        is_show_progress=is_progress_show;
    }

    @Override
    protected void onPreExecute() {
        // The loader is created only outside callback mode and only when showing is enabled;
        // onPostExecute hides it under the same two conditions.
        if(!isInterfaceActivity) {
            if (is_show_progress)
                progress = UtilCommon.showProgressLoader(contextWeakReference.get());
        }
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... voids) {
        Context context = contextWeakReference.get();
        // MD5 of the action name, the ids sent in the query, the app code, platform, API key name
        // and salt, joined by colons in this fixed order; any change to a field or its position
        // yields a different checksum parameter.
        String checkSum = WebUtils.getMD5EncryptedString("get_faculty_rating:" + facultyId + ":" + boardId + ":" + classId + ":" + userId + ":" + PPUConstants.IIT_APP_BASE_CODE + ":android:" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
        String url = PPUConstants.fetchPrefixDomainName(context)+ "api/v1.0/getdashboarddata?action=get_faculty_rating&faculty_code=" + facultyId + "&board_id=" + boardId + "&class_id=" + classId + "&user_id=" + userId + "&app_name=" + PPUConstants.IIT_APP_BASE_CODE + "&platform_type=android&apikey=" + PPUConstants.API_KEY_NAME + "&checksum=" + checkSum;
        StaticUtilCommon.printLog("facurl",url);
        // Returns the raw response body; onPostExecute ignores null or empty results.
        return new HttpConnector(url.trim()).fetchData(context, "");
    }

    @Override
    protected void onPostExecute(String data) {
        super.onPostExecute(data);
        Context context = contextWeakReference.get();
        if (is_show_progress) {
            if(!isInterfaceActivity) {
                if (progress.isShowing())
                    UtilCommon.hideProgressLoader(progress);
            }
        }
        // A null or empty response ends here with no toast in any mode.
        if (data != null && !data.equalsIgnoreCase("")) {

            try {
                JSONObject responseJson = new JSONObject(data);
                // Logged for every response that parses as JSON, before the status is checked.
                StaticUtilCommon.setFireBaseEvents("view_faculty_profile","When user views the faculty profile",getClass().getSimpleName(),"");

                // getInt throws JSONException when status is missing or not numeric, which lands
                // in the catch block.
                if (responseJson.getInt("status") == 1) {
                    JSONArray teacherDetailArray = responseJson.optJSONArray("faculty_details");
                    if (teacherDetailArray != null && teacherDetailArray.length()>0) {
                        // Only the first entry of faculty_details is used.
                        JSONObject teacherDetailObj = teacherDetailArray.optJSONObject(0);
                        String faculty_name =teacherDetailObj.optString("faculty_name");
                        String faculty_rating = teacherDetailObj.optString("faculty_rating");
                        String faculty_biography =teacherDetailObj.optString("faculty_bio");
                        String faculty_pic = teacherDetailObj.optString("faculty_pic");
                        teacherDetailObj.optString("faculty_experience");
                        teacherDetailObj.optString("faculty_location");
                        teacherDetailObj.optString("favorite_topic");
                        teacherDetailObj.optString("teaching_metholog");

                        // Cached before any display decision, so the profile is stored even in
                        // silent mode.
                        dbhlpr.insertfacultydetail(facultyId, faculty_name, faculty_biography, faculty_rating,faculty_pic);
                        if(is_show_progress) {
                            if (!isInterfaceActivity) {
                                TakeTestCommon.dialogFacultyDetail(context, faculty_name, faculty_rating, faculty_biography, faculty_pic);
                            } else {
                                // The callback gets bio, rating and picture in that order; the
                                // name is only written to the database.
                                interfaceFacultyDetailTopicVideo.facultyData(faculty_biography, faculty_rating, faculty_pic);
                            }
                        }
                    } else {
                        if (is_show_progress) {
                            if (!isInterfaceActivity) {
                              // An empty or missing faculty_details array toasts only in dialog
                              // mode; callback mode gets no notice and no callback.
                              Custom_Toast.sucess_pop_up(context,LanguageConstants.teacher_has_no_profile, 4, 0);
                            }
                        }
                    }
                } else {
                    // Unlike the empty-array case, a non-1 status toasts in callback mode too.
                    if (is_show_progress)
                        Custom_Toast.sucess_pop_up(context,LanguageConstants.something_went_wrong, 7, 0);
                }
            } catch (JSONException e) {
                UtilCommon.hideProgressLoader(progress);
                e.printStackTrace();
            }
        }

    }
}
