/*
 * Receives Firebase registration token refreshes, stores the new token in
 * PPUConstants.FIREBASE_TOKEN and starts Send_token_id to deliver it to the server.
 */
package com.Mivinex.neetaiimspreparation;

import android.util.Log;

import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.tasks.Send_token_id;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";

    @Override
    public void onTokenRefresh() {
        //Get hold of the registration token

        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        //Displaying token on logcat
        Log.d(TAG, "Refreshed token: " + refreshedToken);
        System.out.println("Refreshed token: " + refreshedToken);
        //Sending the token to the server
        sendRegistrationToServer(FirebaseInstanceId.getInstance().getToken());
    }

    private void sendRegistrationToServer(String refreshedToken) {
        System.out.println("Refreshed token: " + refreshedToken);
        // The static field makes the latest token readable elsewhere in the process without
        // waiting for the server call to finish.
        PPUConstants.FIREBASE_TOKEN = refreshedToken;
        // The task receives this service as its context along with the token.
        new Send_token_id(this, refreshedToken).execute();
    }
}
