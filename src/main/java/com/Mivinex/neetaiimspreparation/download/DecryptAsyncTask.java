/*
 * Runs a DecryptFile construction for a local file path on a background thread, optionally wrapped
 * in a progress loader and optionally followed by launching an Activity. The constructors set the
 * path, the Intent and the loader flag. onPreExecute shows the loader on the UI thread,
 * doInBackground does the file work, and onPostExecute hides the loader and then starts the
 * Intent, in that order.
 */
package com.Mivinex.neetaiimspreparation.download;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.gardenex.DecryptFile;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class DecryptAsyncTask extends AsyncTask<Void, Void, Void> {
    /**
     * Defaults to true, so only the Boolean constructor can turn the loader off; the other two
     * constructors always show it.
     */
    private boolean showprog = true;
    private Dialog progressDialog;

    /**
     * Local file path; it stays null when the Uri or its path is null, and doInBackground then
     * does nothing.
     */
    private String contentString;
    private Intent intent;
    /**
     * Held weakly so a pending task does not keep the Context reachable on its own.
     */
    private WeakReference<Context> contextWeakReference;

    public DecryptAsyncTask(Context context, Uri downloadUrl, Intent intent) {
        contextWeakReference = new WeakReference<>(context);
        this.intent = intent;
        if (downloadUrl != null && downloadUrl.getPath() != null) {
            contentString = downloadUrl.getPath();
        }
    }

    public DecryptAsyncTask(Context context, Uri downloadUrl, Boolean showprog) {
        contextWeakReference = new WeakReference<>(context);
        if (downloadUrl != null && downloadUrl.getPath() != null) {
            contentString = downloadUrl.getPath();
        }
        this.showprog = showprog;
    }

    /**
     * Takes the path string as given, with no Uri parsing; no Intent is set, so onPostExecute only
     * hides the loader.
     */
    public DecryptAsyncTask(Context context, String downloadUrl) {
        contextWeakReference = new WeakReference<>(context);
        contentString = downloadUrl;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (showprog) {
            progressDialog = UtilCommon.showProgressLoader(contextWeakReference.get());
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try{
            // Skips the work for a null or empty path. Any of the caught exceptions is only
            // printed, so onPostExecute still runs the same way as after success.
            if(contentString != null && !contentString.isEmpty())new DecryptFile(contentString, PPUConstants.API_KEY_NAME, PPUConstants.SALT_NAME);
        }  catch (IOException | NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (showprog) {
            UtilCommon.hideProgressLoader(progressDialog);
        }
        // The Activity is started only after the background work has finished and the loader is
        // hidden.
        if (intent != null) {
            contextWeakReference.get().startActivity(intent);
        }
    }
}
