/*
 * Fetches the faculty list with ratings from the dashboard API on a background thread and hands it
 * to the hosting screen. The constructor keeps the context weakly and casts it to
 * InterfaceGetFacultyDetail, so the context must implement that interface. onPreExecute shows a
 * loader, and doInBackground builds a GET URL signed with an MD5 checksum and fetches the
 * response. onPostExecute hides the loader, checks the status field and parses the faculty array.
 * The parsed faculty data is then delivered to the host through the interface callbacks.
 */
package com.Mivinex.neetaiimspreparation.recordedLecture.tasks;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.Mivinex.neetaiimspreparation.Practice_Test.Fragments.InterfaceGetFacultyDetail;
import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.FacultyDetails;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AsyncTaskGetFacultyDetail extends AsyncTask<Void, Void, String> {

    private Dialog progress;
    private WeakReference<Context> contextWeakReference;
    private InterfaceGetFacultyDetail interfaceGetFacultyDetail;

    public AsyncTaskGetFacultyDetail(Context context) {
        contextWeakReference = new WeakReference<Context>(context);
        // The cast runs at construction, so a context that does not implement the interface throws
        // ClassCastException here, before the task can be executed.
        interfaceGetFacultyDetail = (InterfaceGetFacultyDetail) context;
    }

    @Override
    protected void onPreExecute() {
        progress = UtilCommon.showProgressLoader(contextWeakReference.get());
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... unusedParam) {
        String response;
        Context context = contextWeakReference.get();
        String apiKeyName = "YOUR_API_KEY";
        // The checksum is the MD5 of the action name, the API key and the salt joined by colons,
        // so it must match the action and apikey values placed in the query below.
        String checkSum = WebUtils.getMD5EncryptedString("get_faculty_rating:" + apiKeyName + ":" + PPUConstants.SALT_NAME_SCH);
        // The domain prefix is resolved from the context. Action, key and checksum are sent as
        // query parameters, and the whole URL is trimmed before the request.
        String urlToHit = PPUConstants.fetchPrefixDomainName(context) + "api/v1.0/getdashboarddata?action=get_faculty_rating" + "&apikey=" + apiKeyName + "&checksum=" + checkSum;
        response = new HttpConnector(urlToHit.trim()).fetchData(context, "");
        return response;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // The loader is hidden before any check, so it closes for every result. A null or empty
        // result is then ignored without any message.
        UtilCommon.hideProgressLoader(progress);

        if (result != null && !result.equalsIgnoreCase("")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                int status = jsonObject.getInt("status");
                // Only status 1 is treated as success and parsed. Any other status shows a generic
                // error toast. A body that is not JSON or has no integer status only logs the
                // exception.
                if (1 == status) {
                    parseData(result);
                } else {
                    Custom_Toast.sucess_pop_up(contextWeakReference.get(), LanguageConstants.something_went_wrong, 7, 0);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    private void parseData(String result) throws JSONException {
        JSONObject jsonObject = new JSONObject(result);
        // optJSONArray gives null when the key is missing or is not an array. In that case, and
        // for an empty array, neither interface callback is made.
        JSONArray faculty_details = jsonObject.optJSONArray("faculty_details");
        if (faculty_details != null && faculty_details.length() > 0) {
            ArrayList<String> facultyNames = new ArrayList<>();
            ArrayList<FacultyDetails> facultyDetailsArrayList = new ArrayList<>();
            for (int i = 0; i < faculty_details.length(); i++) {
                JSONObject facultyJson = faculty_details.optJSONObject(i);
                FacultyDetails facultyDetails = new FacultyDetails();
                facultyDetails.setFacultyId(facultyJson.optString("faculty_id"));
                facultyDetails.setFacultyName(facultyJson.optString("faculty_name"));
                facultyDetails.setFacultyRating(facultyJson.optString("faculty_rating"));
                facultyDetails.setFacultyBio(facultyJson.optString("faculty_bio"));
                facultyDetails.setFacultyPic(facultyJson.optString("faculty_pic"));
                facultyDetailsArrayList.add(facultyDetails);
                // The names list is filled in step with the details list, so index i in both
                // refers to the same faculty.
                facultyNames.add(facultyJson.optString("faculty_name"));
            }
            // The host receives both lists before the size callback, so the data is already in
            // place when it is told the list is not empty.
            interfaceGetFacultyDetail.getFacultyDetailData(facultyNames, facultyDetailsArrayList);
            if (facultyDetailsArrayList.size() > 0) {
                interfaceGetFacultyDetail.facultyDetailsArrayListSizeGreaterThanZero();
            } else {
                Custom_Toast.sucess_pop_up(contextWeakReference.get(), LanguageConstants.filters_not_available, 3, 0);
            }
        }
    }

}
