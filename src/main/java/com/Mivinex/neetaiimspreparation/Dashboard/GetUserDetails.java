/*
 * Reads the saved username and password and requests the user's details through HttpConnector on a
 * background thread. Back on the main thread, it shows an access-denied toast when the reply's
 * response code is "201".
 */
package com.Mivinex.neetaiimspreparation.Dashboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.homework.models.HomeworkUser;

import java.lang.ref.WeakReference;

public class GetUserDetails extends AsyncTask<Void, Void, HomeworkUser> {

    /**
     * Held weakly so that the task does not keep the caller's context alive. get() is called once
     * in the background and once when showing the toast.
     */
    private WeakReference<Context> contextWeakReference;
    private SharedPreferences pref;

    public GetUserDetails(SharedPreferences pref, WeakReference<Context> contextWeakReference) {
        this.pref = pref;
        this.contextWeakReference = contextWeakReference;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected HomeworkUser doInBackground(Void... voids) {
        HomeworkUser userDetails = new HomeworkUser();
        // Missing preference entries come back as empty strings, which are still passed to the
        // request.
        String username = pref.getString(PPUConstants.SP_APP_USERNAME, "");
        String password = pref.getString(PPUConstants.SP_EMSCC_USER_PASSWORD, "");
        userDetails = HttpConnector.getEmsccUserDetails(contextWeakReference.get(), "token", username, password);
        return userDetails;
    }

    @Override
    protected void onPostExecute(HomeworkUser userDetails) {
        super.onPostExecute(userDetails);

        // Nothing is shown for a null result or for any code other than "201".
        if (userDetails != null) {
            if (userDetails.getResponseCode().equals("201")) {
                Toast.makeText(contextWeakReference.get(), LanguageConstants.access_denied, Toast.LENGTH_LONG).show();
            }
        }
    }
}
