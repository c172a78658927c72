/*
 * Shows the notification list. onCreate reads the user kind from shared preferences, builds the
 * request URL for that kind and, when a network is present, runs FetchNotifications off the main
 * thread. The result picks the row adapter by the same isEmsccUser flag, which is set only in
 * onCreate, so the URL and the adapter always match. Without a network no request is made, and the
 * empty-state text shows the no-internet message.
 */
package com.Mivinex.neetaiimspreparation.notification;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.notification.adapter.Adapter_Notifaction;
import com.Mivinex.neetaiimspreparation.notification.adapter.Adapter_Notification_emscc;
import com.Mivinex.neetaiimspreparation.notification.model.Model_Notification_Emscc;

import java.util.ArrayList;

/**
 * The user's notification list (the dashboard's bell). School (EMSCC) users read theirs from the
 * school system and open the module a row names; other users read the "get_notification" list
 * whose count the bell shows, and a tap marks a row read.
 */
public class UserNotificationActivity extends AppCompatActivity {

    private RecyclerView recyclerNotification;
    private TextView txtNoNotification;
    private SharedPreferences pref;
    /**
     * 1 marks a school (EMSCC) user; any other value, including the default 0 when unset, takes
     * the regular path.
     */
    private int isEmsccUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_notification);
        pref = SharedPrefrences.getPreferences(this);
        isEmsccUser = pref.getInt(PPUConstants.SP_IS_EMSCC_USER, 0);

        ((TextView) findViewById(R.id.txt_title)).setText(LanguageConstants.notification);
        ImageView back = findViewById(R.id.img_btn_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txtNoNotification = findViewById(R.id.txt_no_notification);
        // Pre-filled with the no-notification text; its visibility is decided once the fetch
        // returns or the network check fails.
        txtNoNotification.setText(LanguageConstants.no_notification);
        recyclerNotification = findViewById(R.id.recycler_notification);
        recyclerNotification.setLayoutManager(new LinearLayoutManager(this));

        // Fetches only when a connection is present; otherwise the empty-state text is reused for
        // the no-internet message and no adapter is set.
        if (CheckConnection.checkingMyNetworkConncetion(this)) {
            new FetchNotifications().execute(notificationUrl());
        } else {
            txtNoNotification.setText(LanguageConstants.errtitle_internet_not_availablee);
            txtNoNotification.setVisibility(View.VISIBLE);
        }
    }

    /** The same list whose size the dashboard badge shows (GetDashboardNotificationCount). */
    private String notificationUrl() {
        if (isEmsccUser == 1) {
            // School users send their school user id and stored access token as query values; a
            // missing preference becomes an empty value rather than stopping the request.
            return PPUConstants.GET_NOTIFICATION_USER + "?user_id=" + pref.getString(PPUConstants.SP_EMSCC_USER_ID, "")
                    + "&token=" + pref.getString("auth_access_token", "");
        }
        // trim() makes the same id go into both the checksum input and the userId parameter.
        String userId = pref.getString(PPUConstants.USERID, "").trim();
        // The checksum is the MD5 of the fields joined by colons, with empty slots for the unused
        // ones. For example, for user id 42 the input is ":42:::" followed by the API key name, a
        // colon and the salt name.
        String checksum = WebUtils.getMD5EncryptedString(":" + userId + ":::" + PPUConstants.API_KEY_NAME + ":"
                + PPUConstants.SALT_NAME);
        // notificationId, datefrom and time are sent empty, matching the empty slots in the
        // checksum input.
        return PPUConstants.fetchDomainName(this) + "notifications?action=get_notification&apiKey=" + PPUConstants.API_KEY_NAME
                + "&notificationId=&userId=" + userId + "&datefrom=&time=&checksum=" + checksum;
    }

    private class FetchNotifications extends AsyncTask<String, Void, ArrayList<Model_Notification_Emscc>> {
        @Override
        protected ArrayList<Model_Notification_Emscc> doInBackground(String... urls) {
            // Runs on a worker thread; the URL goes both to the HttpConnector constructor and to
            // its fetch call, with this activity as context.
            return new HttpConnector(urls[0]).fetchNotificationList(urls[0], UserNotificationActivity.this);
        }

        @Override
        protected void onPostExecute(ArrayList<Model_Notification_Emscc> list) {
            // Drops the result if the screen is already closing, so no views of a finishing
            // activity are touched.
            if (isFinishing()) {
                return;
            }
            // An empty list shows the no-notification text; the adapter is still set and simply
            // shows no rows.
            txtNoNotification.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            // School users get the school row adapter, while others get the regular one, both over
            // the same list type.
            if (isEmsccUser == 1) {
                recyclerNotification.setAdapter(new Adapter_Notification_emscc(UserNotificationActivity.this, list));
            } else {
                recyclerNotification.setAdapter(new Adapter_Notifaction(UserNotificationActivity.this, list));
            }
        }
    }
}
