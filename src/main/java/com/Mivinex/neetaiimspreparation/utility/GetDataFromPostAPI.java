/*
 * Sends one HTTP POST as soon as it is constructed. The listener supplies the JSON body on a
 * background thread, WebUtils posts it to the URL, and the response string goes back to the
 * listener on the main thread, with an optional progress dialog around the call. Each instance
 * builds its own thread pool, runs its single task there and shuts the pool down straight away;
 * shutdown still lets the submitted task finish.
 */
package com.Mivinex.neetaiimspreparation.utility;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.Mivinex.neetaiimspreparation.connection.WebUtils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class GetDataFromPostAPI {

    @SuppressLint("StaticFieldLeak")
    private Context context;
    private String url;
    private GetDataFromPostAPIListener getDataFromPostAPIListener;
    private Dialog progress;
    private boolean isshow;

    /**
     * Sizes the executor each instance builds. These field initializers run before the constructor
     * body, so the values are already set when the pool is built.
     */
    int corePoolSize = 60;
    int maximumPoolSize = 80;
    int keepAliveTime = 10;

    public GetDataFromPostAPI(Context context, String url, GetDataFromPostAPIListener getDataFromPostAPIListener) {
        this.context = context;
        this.url = url;
        this.getDataFromPostAPIListener = getDataFromPostAPIListener;
        isshow = true;
        // The queue can hold up to 80 waiting tasks, but this pool is only ever given one task.
        BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(maximumPoolSize);
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
                TimeUnit.SECONDS, workQueue);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new JSONObjectPostAPI().executeOnExecutor(threadPoolExecutor);
        } else {
            new JSONObjectPostAPI().execute();
        }
        // Called right after the task is submitted: the task still runs to completion, the pool
        // accepts no new work, and its threads end once idle.
        threadPoolExecutor.shutdown();

    }

    public GetDataFromPostAPI(Context context, String url, GetDataFromPostAPIListener getDataFromPostAPIListener, Boolean isshowProgress) {

        this.context = context;
        this.url = url;
        this.getDataFromPostAPIListener = getDataFromPostAPIListener;
        isshow = isshowProgress;
        BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(maximumPoolSize);
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
                TimeUnit.SECONDS, workQueue);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new JSONObjectPostAPI().executeOnExecutor(threadPoolExecutor);
        } else {
            new JSONObjectPostAPI().execute();
        }
        threadPoolExecutor.shutdown();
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

            // returnJSONStringToPost runs on the worker thread here, so implementations must not
            // touch views.
            String strReturnData = WebUtils.getPostResponce(getDataFromPostAPIListener.returnJSONStringToPost(), url);
            return strReturnData;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The dialog is hidden with no check that the activity is still running.
            if (isshow)
                UtilCommon.hideProgressLoader(progress);
            getDataFromPostAPIListener.onPostExecute(result);
        }
    }


}
