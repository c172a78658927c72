/*
 * Performs the same listener-driven POST as GetDataFromPostAPI. Here the progress flag is a
 * required primitive boolean, and the task runs through plain execute on AsyncTask's default
 * serial executor rather than on a private pool.
 */
package com.Mivinex.neetaiimspreparation.utility;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.Mivinex.neetaiimspreparation.connection.WebUtils;

public class GetDataFromPostApiTopic {

    @SuppressLint("StaticFieldLeak")
    private Context context;
    private String url;
    private GetDataFromPostAPIListener getDataFromPostAPIListener;
    private Dialog progress;
    private boolean showProgress;

    public GetDataFromPostApiTopic(Context context, String url, GetDataFromPostAPIListener getDataFromPostAPIListener,boolean showProgress) {
        this.context = context;
        this.url = url;
        this.getDataFromPostAPIListener = getDataFromPostAPIListener;
        this.showProgress = showProgress;
        new JSONObjectPostAPI().execute();
    }

    private class JSONObjectPostAPI extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            if (showProgress)
                progress = UtilCommon.showProgressLoader(context);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            // The listener builds the body here on the background thread; its onPostExecute later
            // receives the response on the main thread.
            return WebUtils.getPostResponce(getDataFromPostAPIListener.returnJSONStringToPost(), url);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (showProgress)
                UtilCommon.hideProgressLoader(progress);
            getDataFromPostAPIListener.onPostExecute(result);
        }
    }


}
