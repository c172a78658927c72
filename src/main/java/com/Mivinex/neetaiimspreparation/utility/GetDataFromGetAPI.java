/*
 * Runs one HTTP GET as soon as it is constructed. An AsyncTask optionally shows a progress dialog,
 * then fetches the URL through HttpConnector on a background thread. Back on the main thread it
 * hides the dialog and passes the raw response string to the listener.
 */
package com.Mivinex.neetaiimspreparation.utility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.Mivinex.neetaiimspreparation.connection.HttpConnector;

public class GetDataFromGetAPI {

    @SuppressLint("StaticFieldLeak")
    private Context context;
    private String url;
    private GetDataFromGetAPIListener getDataFromGetAPIListener;
    private Dialog progress;
    private boolean isshow;

    /**
     * Shows the progress dialog by default. Construct this on the main thread, because execute
     * starts the task at once on AsyncTask's default serial executor.
     */
    public GetDataFromGetAPI(Context context, String url, GetDataFromGetAPIListener getDataFromGetAPIListener) {
        this.context = context;
        this.url=url;
        this.getDataFromGetAPIListener = getDataFromGetAPIListener;
        isshow = true;

        new JSONObjectPostAPI().execute();


    }

    /**
     * The Boolean is unboxed into isshow, so it must not be null.
     */
    public GetDataFromGetAPI(Context context, String url, GetDataFromGetAPIListener getDataFromGetAPIListener,Boolean isshowProgress) {

        this.context = context;
        this.url=url;
        this.getDataFromGetAPIListener = getDataFromGetAPIListener;
        isshow = isshowProgress;
        new JSONObjectPostAPI().execute();
    }

    private class JSONObjectPostAPI extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            if (isshow)
                progress = UtilCommon.showProgressLoader(context);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            StaticUtilCommon.printLoge("EM", "SERVER_URL  " + url);
            return HttpConnector.fetchData(url);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The dialog is dismissed only while the activity is still running, which needs
            // context to be an Activity; the listener is called either way.
            if (new UtilCommon().isActivityRunning((Activity) context)) {
                if (progress != null && progress.isShowing()) {
                    UtilCommon.hideProgressLoader(progress);
                }
            }
            getDataFromGetAPIListener.onPostExecute(result);
        }
    }


}
