/*
 * Fetches the faculty list with ratings for one subject on a background thread and hands it to an
 * OnTaskCompleted listener. The constructor shows a progress loader right away, doInBackground
 * builds a signed GET url and fetches it, and onPostExecute, back on the main thread, hides the
 * loader before parsing. The listener is only called when the reply has status 1 and a
 * faculty_details array; parse failures are just logged.
 */
package com.Mivinex.neetaiimspreparation.doubtsession.tasks;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.model.Faculty;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.OnTaskCompleted;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetFacultyList extends AsyncTask<Void, Void, String> {

    private Context context;
    private OnTaskCompleted listener;
    private String subjectName;
    private Dialog progress;

    private ArrayList<Faculty> facultiesList = new ArrayList<>();

    public GetFacultyList(Context context, String subjectName, OnTaskCompleted listener) {
        this.context = context;
        this.listener = listener;
        this.subjectName = subjectName;
        // The loader is shown on the thread that builds the task, so construction belongs on the
        // UI thread; it stays up until onPostExecute hides it.
        progress= UtilCommon.showProgressLoader(context);
    }

    @Override
    protected String doInBackground(Void... voids) {

        // The checksum is the MD5 of action, API key, subjectName and salt joined with colons,
        // without upper-casing; subjectName is also sent as category_id, so both places must carry
        // the same value.
        String encText = WebUtils.getMD5EncryptedString("get_faculty_rating:"
                + "YOUR_API_KEY" + ":"
                + subjectName + ":"
                + PPUConstants.SALT_NAME_SCH);

        String url = PPUConstants.fetchPrefixDomainName(context) + "api/v1.0/getdashboarddata?"
                + "action=get_faculty_rating&"
                + "apikey=" + "YOUR_API_KEY" + "&"
                + "checksum=" + encText + "&"
                + "category_id=" + subjectName;

        HttpConnector connector = new HttpConnector(url.trim());
        StaticUtilCommon.printLog("value",url);
        return connector.fetchData(context,"");
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        UtilCommon.hideProgressLoader(progress);

        try {

            JSONObject jsonObject = new JSONObject(s);

            // getInt throws when status is missing or not numeric, which lands in the catch below;
            // any status other than 1 skips parsing.
            if (1 == jsonObject.getInt("status")) {
                parseData(s);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseData(String response) {

        try {
            JSONObject responseJson = new JSONObject(response);
            // A missing faculty_details array throws here, so the listener is never called for
            // that reply.
            JSONArray facultyArray = responseJson.getJSONArray("faculty_details");

            for (int i = 0; i < facultyArray.length(); i++) {
                JSONObject facultyJson = facultyArray.getJSONObject(i);
                Faculty faculty = new Faculty();
                // optString fills absent fields with an empty string instead of failing, so one
                // incomplete entry does not drop the whole list.
                faculty.setFaculty_id(facultyJson.optString("faculty_id"));
                faculty.setFaculty_name(facultyJson.optString("faculty_name"));
                faculty.setFaculty_rating(facultyJson.optString("faculty_rating"));
                faculty.setFaculty_bio(facultyJson.optString("faculty_bio"));
                faculty.setFaculty_pic(facultyJson.optString("faculty_pic"));
                faculty.setFaculty_experience(facultyJson.optString("faculty_experience"));
                faculty.setFaculty_location(facultyJson.optString("faculty_location"));
                faculty.setFavorite_topic(facultyJson.optString("favorite_topic"));
                faculty.setTeaching_metholog(facultyJson.optString("teaching_metholog"));
                facultiesList.add(faculty);
            }

            // Called once, after every entry has been added, with the task's own list object.
            listener.onTaskCompleted(facultiesList);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
