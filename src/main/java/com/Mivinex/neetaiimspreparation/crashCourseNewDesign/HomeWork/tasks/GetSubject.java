/*
 * Requests the homework worksheet subject list from the common endpoint off the main thread and
 * hands the parsed subjects to a GetsubjectlistListener. The constructor reads user, board and
 * class ids and the course flag from shared preferences; onPreExecute shows a progress loader,
 * doInBackground builds an MD5 checksum over the request fields and posts a JSON body, and
 * onPostExecute hides the loader, parses the reply with getSmaSubjectsList and calls the listener.
 * As an AsyncTask it is started with execute on the UI thread, and each instance can run only
 * once.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.tasks;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.models.SmaSubject;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the homework subject list and passes it to the listener.
 *
 */


public class GetSubject extends AsyncTask<String, Void, String> {
    private String userId;
    private String boardId;
    private String batchId;
    private String classId;
    private int courseFlag;
    private String serviceId;
    private Context context;
    private Dialog dialog;
    private GetsubjectlistListener getsubjectlistlistener;


    /**
     * Missing preference values come back as empty strings, which are then sent and hashed as they
     * are; batchId and serviceId come from the caller.
     */
    public GetSubject(Context context, String batchId,String serviceId,GetsubjectlistListener getsubjectlistlistener) {
        this.context = context;
        this.batchId = batchId;
        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(context);
        this.userId = sharedPreferences.getString(PPUConstants.USERID, "");
        this.boardId = sharedPreferences.getString(PPUConstants.USER_OLD_BOARD_ID, "");
        this.classId = sharedPreferences.getString(PPUConstants.USER_OLD_CLASS_ID, "");
        this.courseFlag = SharedPrefrences.getUserCourseID(context);
        this.serviceId = serviceId;
        this.getsubjectlistlistener=getsubjectlistlistener;

    }


    @Override
    protected void onPreExecute() {
        // The loader stored here is hidden in onPostExecute, which runs after any doInBackground
        // result, including the empty one left by a failure.
        dialog = UtilCommon.showProgressLoader(context);
        super.onPreExecute();
    }


    @Override
    protected String doInBackground(String... strings) {

        // Stays empty if building the request or posting it throws, which makes onPostExecute skip
        // the listener.
        String result = "";
        try {


            // checksum input: request fields joined by ':'
            StringBuilder sb = new StringBuilder();
            sb.append(userId);
            sb.append(":");
            sb.append(PPUConstants.student_type);
            sb.append(":");
            sb.append(boardId);
            sb.append(":");
            sb.append(classId);
            sb.append(":");
            sb.append("homework_worksheet_list");
            sb.append(":");
            sb.append(serviceId);
            sb.append(":");
            sb.append(courseFlag);
            sb.append(":");
            sb.append(PPUConstants.COMMON_SALT);
            sb.append(":".toUpperCase()).append("CHECKSUM_SECRET_PLACEHOLDER");

            // The joined string is uppercased before hashing, so the case of ids and salt does not
            // change the digest; the order of fields and the ':' separators do.
            String checksum = WebUtils.getMD5EncryptedString(sb.toString().toUpperCase());

            JSONObject json = new JSONObject();
            try {
                json.put("user_id", userId);
                json.put("student_type", PPUConstants.student_type);
                json.put("board_id", boardId);
                json.put("class_id", classId);
                json.put("action", "homework_worksheet_list");
                json.put("service_id", serviceId);
                // course_planner_id carries batchId but is not one of the checksum fields.
                json.put("course_planner_id", batchId);
                json.put("course_flag", courseFlag);
                json.put("service_id", serviceId);
                json.put("language_code",PPUConstants.languageCode);
                json.put("checksum", checksum);

            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // Runs on the background thread; the request body is the JSON text, posted to
            // PPUConstants.COMMON_BASE_URL.
            result = WebUtils.getPostResponce(json.toString(), PPUConstants.COMMON_BASE_URL);
            Log.e("Asha", "response of get subjects " + result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onPostExecute(String s) {
        UtilCommon.hideProgressLoader(dialog);
        // A null or empty reply, as after a failed request, leaves the listener uncalled, so the
        // caller gets no callback at all in that case.
        if (s!=null&&!s.isEmpty()){
           ArrayList<SmaSubject> subjectArrayList=new ArrayList<>();
            subjectArrayList=getSmaSubjectsList(s);
            getsubjectlistlistener.subjectItemListener(subjectArrayList);
        }



        super.onPostExecute(s);
    }

    /**
     * Parses the top-level "subjects" array into SmaSubject objects; a null, empty or unparseable
     * reply, or one without that array, yields an empty list rather than null.
     */
    public ArrayList<SmaSubject> getSmaSubjectsList(String response) {
        ArrayList<SmaSubject> subjectArrayList = new ArrayList<>();
        try {
            if (response != null && !response.isEmpty()) {
                SmaSubject smaSubject = null;
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.length() > 0) {
                    JSONArray jArr_subjects = jsonObject.optJSONArray("subjects");
                    if (jArr_subjects != null && jArr_subjects.length() > 0) {
                        for (int i = 0; i < jArr_subjects.length(); i++) {
                            String rackId = "";
                            String rackTypeId = "";
                            String rackName = "";
                            String rackIcon = "";
                            String colorCode = "";
                            // Defaults used when the item lacks the isNew or is_custom_rack key;
                            // the other four fields fall back to the empty string that optString
                            // returns for a missing key.
                            String isNew = "0";
                            String is_custom_subject = "0";
                            // If an element is not a JSON object this is null, the next line
                            // throws, and the exception handler below returns the subjects already
                            // added before it.
                            JSONObject courseItemObj = jArr_subjects.optJSONObject(i);
                            rackId = courseItemObj.optString("rack_id");
                            rackTypeId = courseItemObj.optString("rack_type_id");
                            rackName = courseItemObj.optString("rack_name");
                            rackIcon = courseItemObj.optString("rack_icon");
                            colorCode = courseItemObj.optString("color_code");
                            if (courseItemObj.has("isNew")) {
                                isNew = courseItemObj.optString("isNew");
                            }
                            if (courseItemObj.has("is_custom_rack")) {
                                is_custom_subject = courseItemObj.optString("is_custom_rack");
                            }
                            smaSubject = new SmaSubject();
                            smaSubject.setRackId(rackId);
                            smaSubject.setRackTypeId(rackTypeId);
                            smaSubject.setRackName(rackName);
                            smaSubject.setRackIcon(rackIcon);
                            smaSubject.setColorCode(colorCode);
                            smaSubject.setIsNew(isNew);
                            smaSubject.setIs_custom_subject(is_custom_subject);
                            subjectArrayList.add(smaSubject);
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subjectArrayList;
    }
}
