/*
 * Runs one POST request on an AsyncTask as soon as it is constructed, optionally showing a
 * localization progress loader while the request runs. The listener supplies the request body on
 * the background thread. The response from WebUtils.getPostResponce goes back to the listener's
 * onPostExecute on the UI thread after the loader is hidden.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.task;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

public class GetDataFromPostAPILocalLoader {
    private GetDataFromPostAPIListener getDataFromPostAPIListener;
    @SuppressLint("StaticFieldLeak")
    private Context context;
    private String url;
    private Dialog progress;
    /**
     * Checked in both onPreExecute and onPostExecute, so the loader is hidden only when it was
     * shown; the three-argument constructor sets it to true.
     */
    private boolean isshow;

    public GetDataFromPostAPILocalLoader(Context context, String url, GetDataFromPostAPIListener getDataFromPostAPIListener) {
        this.context = context;
        this.url = url;
        this.getDataFromPostAPIListener = getDataFromPostAPIListener;
        isshow = true;
        new JSONObjectPostAPI().execute();
    }

    public GetDataFromPostAPILocalLoader(Context context, String url, GetDataFromPostAPIListener getDataFromPostAPIListener, Boolean isshow) {
        this.context = context;
        this.url = url;
        this.getDataFromPostAPIListener = getDataFromPostAPIListener;
        this.isshow = isshow;
        new JSONObjectPostAPI().execute();
    }

    private class JSONObjectPostAPI extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {

            if (isshow) {
                progress = UtilCommon.localizationProgressLoader(context);
            }
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {
            // returnJSONStringToPost is called here, on the worker thread, so listeners must build
            // the body without touching views.
            return WebUtils.getPostResponce(getDataFromPostAPIListener.returnJSONStringToPost(), url);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (isshow) {
                UtilCommon.hideProgressLoader(progress);
            }

            // Called after the loader is hidden, so the listener sees the screen without the
            // progress dialog.
            getDataFromPostAPIListener.onPostExecute(result);
        }
    }
}
