/*
 * Runs one POST per instance. The constructor starts the task itself, so every field is assigned
 * before execute. The optional dialog opens on the main thread. The worker thread then asks the
 * listener for the body and posts it. Back on the main thread the dialog is dismissed and the
 * reply goes to the listener. A null body skips the network call, and the listener receives "".
 */
package com.torvirix.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.torvirix.network.NetworkConnection;

/**
 * Posts the listener's JSON body to a URL as soon as it is built, optionally behind a loader, and
 * hands the reply back to the listener.
 */
public class ServerConnector {

    private final Context context;
    private final String url;
    private final ApiInteractorListener listener;
    private final boolean showLoader;
    private ProgressDialog progressDialog;

    public ServerConnector(Context context, String url, ApiInteractorListener listener, boolean showLoader) {
        this.context = context;
        this.url = url;
        this.listener = listener;
        this.showLoader = showLoader;
        // Kept last: execute calls onPreExecute on this thread before returning, and onPreExecute
        // already reads showLoader and context.
        new PostTask().execute();
    }

    private class PostTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            if (showLoader) {
                try {
                    progressDialog = new ProgressDialog(context);
                    progressDialog.setMessage("Please wait...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } catch (Exception e) {
                    // If the dialog cannot be built or shown, the field stays null, so
                    // onPostExecute skips dismissing it and still delivers the reply.
                    progressDialog = null;
                }
            }
        }

        @Override
        protected String doInBackground(Void... voids) {
            String body = listener.returnJSONStringToPost();
            // A null body is reported like a failed call: "" reaches onPostExecute, and nothing is
            // sent to url.
            if (body == null) {
                return "";
            }
            return NetworkConnection.hitAPI(body, url);
        }

        @Override
        protected void onPostExecute(String response) {
            if (progressDialog != null && progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                } catch (Exception ignored) {
                }
            }
            listener.onPostExecute(response);
        }
    }
}
