/*
 * Submits survey data for a user through ApplicationMain.apiManager as soon as an instance is
 * constructed; the object keeps no state of its own. The four-argument constructor sends an
 * "add_survey_details" report tagged with the device mode. The five-argument one sends a
 * "submit_user_survey" request and, on success, sets global survey flags in PPUConstants, may save
 * a preference, and finishes the calling Activity. Both treat only a body status of "1" as
 * success. Network failures reach empty onFailure handlers and change nothing.
 */
package com.Mivinex.neetaiimspreparation.surveymonkey.model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.ApplicationMain;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SurveyAPICall {
    /**
     * Exceptions raised while building or enqueueing the request are printed and not rethrown, so
     * the caller never sees them.
     */
    public SurveyAPICall(Context context, String boardID, String user_id, int i) {
        try {
            getReportForServer(context, user_id, boardID, i);
        } catch (Exception ea) {
            ea.printStackTrace();
        }
    }

    /**
     * boardID must parse as an int on this path. "12" works, but "" throws NumberFormatException,
     * which is caught here, and no request is sent.
     */
    public SurveyAPICall(Context context, String boardID, String user_id, int i, String flag) {
        try {
            getReportForServer(context, user_id, boardID, i, flag);
        } catch (Exception ea) {
            ea.printStackTrace();
        }
    }


    private void getReportForServer(Context context, String user_Id, String boardID, int i, String flag) {

        Log.e("EM", ":::::::::user_id::::::::::" + user_Id);

        // Built only from the action name, the API key name and the salt, so it matches the
        // checksum that UpdateSurveyStatus builds for the same action.
        String checksumSource = "submit_user_survey:" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME;
        String checksum = WebUtils.getMD5EncryptedString(checksumSource);

        Log.e("Checksum sequence", "-->" + user_Id + ":" + PPUConstants.API_KEY_NAME);

        String actionVal = "submit_user_survey";

        SurveyRequest logout = null;

        // The live-session master id is attached only when the flag matches LIVE_SESSION_CONSTANT
        // (case ignored) and the global master id is set; otherwise an empty string is passed in
        // its place.
        if (PPUConstants.LIVE_SESSION_CONSTANT.equalsIgnoreCase(flag) &&
                (PPUConstants.live_masterId != null && PPUConstants.live_masterId !="")){
            logout = new SurveyRequest(user_Id, actionVal, Integer.parseInt(boardID), i,PPUConstants.live_masterId , checksum, PPUConstants.API_KEY_NAME);
        } else{
            logout = new SurveyRequest(user_Id, actionVal, Integer.parseInt(boardID), i, "", checksum, PPUConstants.API_KEY_NAME);
        }

        Log.e("Json url body", new Gson().toJson(logout));

        ApplicationMain.apiManager.surveySubmitted(logout, new Callback<SurveyResponse>() {
            @Override
            public void onResponse(Call<SurveyResponse> call, Response<SurveyResponse> response) {

                // Whatever the status, the context is cast to Activity and finished after this
                // branch. This path therefore needs an Activity context, and an empty body or a
                // status of "0" still closes the screen.
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("1")) {
                    Log.e("Survey Submitted::", "::" + response.body().getMessage());

                    // Only i == 1 shows a toast; any other value submits silently.
                    if (i == 1) {
                        Toast.makeText(context, "Survey Successfully Submitted.", Toast.LENGTH_LONG).show();
                    }
                    // Both global flags are set only on status "1" and are never cleared in this
                    // class.
                    PPUConstants.IsSurveyComplete = true;
                    PPUConstants.IsSurveyDoneForApplicationLifeCycle = true;

                    // Unlike the live-session check, this comparison is case-sensitive. apply
                    // writes the flag asynchronously, so a reader in the same process still sees
                    // it at once.
                    if (!TextUtils.isEmpty(flag)  && flag.equals(PPUConstants.ACCESS_CONTENT_CONSTANT)){
                        SharedPreferences prefs = SharedPrefrences.getPreferences(context);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean(PPUConstants.IS_ACCESS_CONTENT_SURVEY_DONE_OR_NOT,true).apply();
                    }
                } else {
                    if (response.body() != null && response.body().getStatus().equalsIgnoreCase("0")) {
                    }

                }

                ((Activity) context).finish();
            }

            // A transport failure leaves the flags untouched and the Activity open.
            @Override
            public void onFailure(Call<SurveyResponse> call, Throwable t) {
            }
        });
    }
    private void getReportForServer(Context context, String id, String boardID, int i) {

        // Here the checksum is an MD5 of the user id, API key name and salt; for example, id "42"
        // hashes "42:" followed by the key name and salt.
        String checksumSource = id + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME;
        String checksum = WebUtils.getMD5EncryptedString(checksumSource);

        ReportsData reportData = new ReportsData();
        // The mode string "Tab" or "Mobile" travels inside reports_data and depends only on
        // Device_info.isTablet.
        if (Device_info.isTablet(context)) {
            reportData.setMode("Tab");
        } else {
            reportData.setMode("Mobile");
        }

        // ---Survey API calling now----
        SurveyRequest logout = new SurveyRequest(id, PPUConstants.IIT_APP_BASE_CODE, "add_survey_details", boardID, i, checksum, PPUConstants.API_KEY_NAME, reportData);

        String json_url = new Gson().toJson(logout);

        ApplicationMain.apiManager.surveySubmitted(logout, new Callback<SurveyResponse>() {
            @Override
            public void onResponse(Call<SurveyResponse> call, Response<SurveyResponse> response) {

                // On success this path shows the server's own message and sets only
                // IsSurveyComplete; it neither finishes the Activity nor touches preferences.
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("1")) {
                    if (i == 1) {
                        Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                    PPUConstants.IsSurveyComplete = true;
                }

            }

            @Override
            public void onFailure(Call<SurveyResponse> call, Throwable t) {
            }
        });

    }

}
