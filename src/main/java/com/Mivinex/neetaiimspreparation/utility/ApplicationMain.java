package com.Mivinex.neetaiimspreparation.utility;

import android.app.Application;
import android.os.Bundle;

import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.models.ClassModel;
import com.Mivinex.neetaiimspreparation.surveymonkey.api.ApiClientOverallReport;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * The Application: sets up what the start-up code needs of Firebase, Facebook and Adjust, and
 * holds the app-wide analytics, survey API client, challenge socket and dashboard data.
 * No SDK here talks to an outside host: Firebase gets local options, Facebook's background
 * executor runs nothing and its events are sent only on request, Adjust starts offline.
 */
public class ApplicationMain extends Application {

    private static ApplicationMain instance;
    private static FirebaseAnalytics firebaseAnalytics;

    // Class rows of the user's dashboard, by rack id (filled by SplashActivity and the class pickers).
    public static Map<String, ClassModel> userDashboard_data = new HashMap<>();
    public static ApiClientOverallReport apiManager;

    private Socket mSocket;

    public static ApplicationMain getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, new FirebaseOptions.Builder()
                    .setApplicationId("1:0:android:0")
                    .setApiKey("YOUR_FIREBASE_API_KEY")
                    .setProjectId("local")
                    .build());
        }

        FacebookSdk.setApplicationId("0");
        FacebookSdk.setAutoInitEnabled(false);
        FacebookSdk.setAutoLogAppEventsEnabled(false);
        FacebookSdk.setAdvertiserIDCollectionEnabled(false);
        FacebookSdk.setExecutor(command -> { });
        AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY);
        FacebookSdk.sdkInitialize(this);

        // Placeholder app token (the SDK wants 12 characters). Attribution, when one arrives,
        // is kept for the sign-up request's "referrer" block.
        AdjustConfig config = new AdjustConfig(this, "000000000000", AdjustConfig.ENVIRONMENT_SANDBOX);
        config.setOnAttributionChangedListener(
                attribution -> new SharedPrefrences().saveAttributionData(this, attribution));
        Adjust.setOfflineMode(true);
        Adjust.onCreate(config);

        apiManager = ApiClientOverallReport.getInstance();
    }

    public static FirebaseAnalytics getFirebaseAnalytics() {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(instance);
        }
        return firebaseAnalytics;
    }

    public void trackScreenView(String screenName) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        getFirebaseAnalytics().logEvent("screen_view", params);
    }

    public void trackEvent(String category, String action, String label) {
        Bundle params = new Bundle();
        params.putString("category", category);
        params.putString("action", action);
        params.putString("label", label);
        getFirebaseAnalytics().logEvent("track_event", params);
    }

    // The challenge socket, made on first use for PPUConstants.SOCKET_SERVER_URL.
    public Socket getSocket() {
        if (mSocket == null) {
            try {
                mSocket = IO.socket(PPUConstants.SOCKET_SERVER_URL);
            } catch (URISyntaxException e) {
                throw new RuntimeException(e);
            }
        }
        return mSocket;
    }
}
