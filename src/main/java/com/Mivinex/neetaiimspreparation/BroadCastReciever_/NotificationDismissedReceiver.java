/*
 * Handles the broadcast sent when a push notification is dismissed. It reads the log id from the
 * intent's extras and, on an AsyncTask, starts UserLogStatusAsyncTask to report the
 * "pushnotification_deleted" event.
 */
package com.Mivinex.neetaiimspreparation.BroadCastReciever_;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.tasks.UserLogStatusAsyncTask;
import com.facebook.FacebookSdk;

import org.json.JSONObject;

public class NotificationDismissedReceiver extends BroadcastReceiver {
    public static final int REQUEST_CODE = 1999;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast must carry extras; if LOG_ID is absent, logId is null and is passed on
        // unchanged.
        String logId = intent.getExtras().getString(PPUConstants.LOG_ID);
        new InvokeApp_Report().execute(logId);
    }

    public class InvokeApp_Report extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            System.out.println("InvokeApp_Report.doInBackground " + params.length);
            // Reports the event with the log id and this receiver's class name as its source,
            // sending an empty JSON array as input.
            new UserLogStatusAsyncTask(FacebookSdk.getApplicationContext(), "pushnotification_deleted", params[0], NotificationDismissedReceiver.class.getName()).execute(new JSONObject[0]);
            return "";
        }

        @Override
        protected void onPostExecute(String data) {
            super.onPostExecute(data);

        }


    }
}
