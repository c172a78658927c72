/*
 * Shows the launch screen, sets up the window and analytics state, then after a three-second delay
 * sends the user to a dashboard, to password setup, to board and class selection, or to device
 * registration, based on values stored in shared preferences. onCreate calls onCreateWork, which
 * copies push-notification extras and deep-link flags from the launching Intent into static
 * PPUConstants fields that later screens read. When the network is down, it hands control to a
 * no-internet listener or shows a toast, and onResume redirects to an offline screen.
 * handleForceUpdate runs getAllData only when no forced update is pending. getAllData tags the
 * deep-link target, sends the push token, and starts location and subscription checks on a worker
 * thread. logoutSession wipes local data and restarts this activity in a fresh task.
 */
package com.Mivinex.neetaiimspreparation;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.Interface.InterfaceHandleProgressBar;
import com.Mivinex.neetaiimspreparation.Interface.NoInternetInterface;
import com.Mivinex.neetaiimspreparation.buymodel.CheckSubscriptionStatus;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.CreatePassordNewClass;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.JuvetusDashboardActivity;
import com.Mivinex.neetaiimspreparation.models.ClassModel;
import com.Mivinex.neetaiimspreparation.tasks.DeviceRegisterStatusAsyncTask;
import com.Mivinex.neetaiimspreparation.tasks.Send_token_id;
import com.Mivinex.neetaiimspreparation.tasks.UserLogStatusAsyncTask;
import com.Mivinex.neetaiimspreparation.utility.ApplicationMain;
import com.Mivinex.neetaiimspreparation.utility.CheckLocation;
import com.Mivinex.neetaiimspreparation.utility.NotificationUtils;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.facebook.login.LoginManager;
import com.google.firebase.iid.FirebaseInstanceId;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both callback interfaces so that tasks started from here can report back. noInternet
 * wires the retry button, and handleForceUpdate decides whether getAllData runs.
 */
public class SplashActivity extends AppCompatActivity implements  InterfaceHandleProgressBar, NoInternetInterface {
    private Context context;
    private SharedPreferences sharedPreferences;
    private RelativeLayout relative_layout;
    private DbManager dbManager;
    /**
     * Holds the Firebase token read in onCreateWork when online. If the device was offline at
     * launch it stays the empty string, so getAllData sends "" rather than the fallback constant,
     * because only a null token selects PPUConstants.FIREBASE_TOKEN.
     */
    private String token_id="";
    public  static boolean flag_dash=false;


    /**
     * Simple class name, used as the screen name for Firebase events and as the log tag.
     */
    private final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //For prevent screen capture
        new PreventScreenCapture(SplashActivity.this);

        setContentView(R.layout.activity_splash);

        // Set screen orientation
        UtilCommon.setOrientation(SplashActivity.this);

        // Anchor view passed to Custom_Toast when an internet alert has to be shown.
        relative_layout = findViewById(R.id.relative_layout_spash);

        // Reset before onCreateWork so that a type left by an earlier launch in the same process
        // is cleared. onCreateWork only overwrites it when the Intent carries a
        // "notification_type" key.
        PPUConstants.PUSH_NOTIFICATION_TYPE = "";
        //======    On create work    =========
        onCreateWork();

        // A failure here only prints the stack trace and leaves SCREEN_SIZE at whatever value it
        // already held.
        try {
            PPUConstants.SCREEN_SIZE = StaticUtilCommon.getDensityName(SplashActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does the launch work in a fixed order: starts the subscription check, logs analytics, styles
     * the status bar and updates launch counters whether or not there is a network. Only when
     * online does it schedule navigation and read notification extras and the deep link. When
     * offline, no navigation is scheduled here at all.
     */
    private void onCreateWork() {
        context = this;
        // Kept in a field because logoutSession later deletes the optional subject table through
        // it.
        dbManager = new DbManager(context);

        //=======    Checking current user subscription status    ======
        callToCheckSubscription();

        // The launch event is sent before any connectivity check, so it is recorded for offline
        // launches as well.
        StaticUtilCommon.setFireBaseEvents("app_launch","User has launched the app",TAG,"vrhppr");

        // This work only for android 4.4
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Applies only to 4.4: there the translucent status flag is the way to draw under the
            // status bar.
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        // This work only for versions 4.4  and greater than 4.4
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            // These layout flags let the splash content extend behind the status bar on 4.4 and
            // later.
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // This work only for versions 5.0 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On 5.0 and later the translucent flag is cleared, because a window with
            // FLAG_TRANSLUCENT_STATUS ignores setStatusBarColor. The fully transparent colour set
            // next replaces it.
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        sharedPreferences = SharedPrefrences.getPreferences(this);

        // Launch counter that defaults to 0 when the key is missing. For example, a stored 0
        // becomes 1 on the first launch and 2 on the next. It grows on every onCreate, online or
        // not.
        int firstTime = sharedPreferences.getInt(PPUConstants.SURVEY_MONKEY_VALUE,0);

        firstTime = firstTime+1;

        SharedPrefrences.getPreferences(this).edit().putInt(PPUConstants.SURVEY_MONKEY_VALUE,firstTime).apply();

        //========   App installed first time firebase event    =======
        if (!"1".equals(sharedPreferences.getString(PPUConstants.APP_INSTALLED_FIRST_TIME_FIREBASE_EVENT,"0"))) {

            // Sent once per install. The marker "1" is committed right after, so later launches
            // skip this block. A missing key reads as the default "0" and fires the event.
            StaticUtilCommon.setFireBaseEvents("first_app_launch","App is opened first time after installation",TAG,"fozile");
            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(this);
            editor.putString(PPUConstants.APP_INSTALLED_FIRST_TIME_FIREBASE_EVENT, "1");
            editor.commit();
        }
        try {
            // Shows the installed version name after the localized label. A NameNotFoundException
            // for the app's own package is only logged.
            TextView version_info = findViewById(R.id.txt_version_info);
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version_info.setText(LanguageConstants.version_+" "+pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (CheckConnection.checkingMyNetworkConncetion(SplashActivity.this)) {
            findViewById(R.id.gif2).setVisibility(View.GONE);
            // Static dialog flags are cleared at each online launch so that popups from a previous
            // session in the same process can show again.
            PPUConstants.is_timeout_dialog_show = false;
            PPUConstants.CityUpdatePopUp_Visibility = false;
            sharedPreferences= SharedPrefrences.getPreferences(this);

            NotificationUtils.clearNotifications(getApplicationContext());

            // The token may be null if Firebase has not issued one yet. It is stored as is, and
            // getAllData later falls back to the constant in that case.
            token_id= FirebaseInstanceId.getInstance().getToken();

            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(this);
            editor.putString(PPUConstants.FIREBASE_TOKEN_ID, token_id);

            editor.commit();
            // Reports an "app_invoke" log entry. The result callback is deliberately empty, so
            // navigation does not wait on it.
            new UserLogStatusAsyncTask(this, "app_invoke", status -> { }).execute();

            // Navigation runs on the main thread 3000 ms later. The extras and deep-link parsing
            // below run synchronously before that, so the PPUConstants fields they set are already
            // in place when navigateToNextScreen reads them.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    navigateToNextScreen();
                }
            }, 3000);


            if (getIntent().getExtras() != null) {
                getIntent().getExtras().getString(PPUConstants.LOG_TYPE);
                getIntent().getExtras().getString(PPUConstants.LOG_ID);
                // click_action always overwrites FROM_WHICH_NOTIFICATION, to "" when it is missing
                // or empty. The keys below, by contrast, are only touched when present.
                String fcmValue = getIntent().getExtras().getString("click_action");
                if (fcmValue != null && !fcmValue.isEmpty()) {
                    PPUConstants.FROM_WHICH_NOTIFICATION = getIntent().getExtras().getString("click_action");
                } else {
                    PPUConstants.FROM_WHICH_NOTIFICATION = "";
                }

                // Each notification key follows the same rule. When the key is present, the static
                // field gets its value, or "" if that value is null or empty. When the key is
                // absent, the field keeps any value left from earlier in the process.
                if (getIntent().getExtras().containsKey("notification_type")) {
                    fcmValue = getIntent().getExtras().getString("notification_type");
                    if (fcmValue != null && !fcmValue.isEmpty()) {
                        PPUConstants.PUSH_NOTIFICATION_TYPE = getIntent().getExtras().getString("notification_type");
                    } else {
                        PPUConstants.PUSH_NOTIFICATION_TYPE = "";
                    }
                }

                if (getIntent().getExtras().containsKey("notification_class_id")) {
                    fcmValue = getIntent().getExtras().getString("notification_class_id");
                    if (fcmValue != null && !fcmValue.isEmpty()) {
                        PPUConstants.push_notification_class_id = getIntent().getExtras().getString("notification_class_id");
                    } else {
                        PPUConstants.push_notification_class_id = "";
                    }
                }

                if (getIntent().getExtras().containsKey("notification_subject_id")) {
                    fcmValue = getIntent().getExtras().getString("notification_subject_id");
                    if (fcmValue != null && !fcmValue.isEmpty()) {
                        PPUConstants.push_notification_subject_id = getIntent().getExtras().getString("notification_subject_id");
                    } else {
                        PPUConstants.push_notification_subject_id = "";
                    }
                }

                if (getIntent().getExtras().containsKey("notification_chapter_id")) {
                    fcmValue = getIntent().getExtras().getString("notification_chapter_id");
                    if (fcmValue != null && !fcmValue.isEmpty()) {
                        PPUConstants.push_notification_chapter_id = getIntent().getExtras().getString("notification_chapter_id");
                    } else {
                        PPUConstants.push_notification_chapter_id = "";
                    }
                }

                if (getIntent().getExtras().containsKey("notification_topic_id")) {
                    fcmValue = getIntent().getExtras().getString("notification_topic_id");
                    if (fcmValue != null && !fcmValue.isEmpty()) {
                        PPUConstants.push_notification_topic_id = getIntent().getExtras().getString("notification_topic_id");
                    } else {
                        PPUConstants.push_notification_topic_id = "";
                    }
                }

                if (getIntent().getExtras().containsKey("notification_sub_topic_id")) {
                    fcmValue = getIntent().getExtras().getString("notification_sub_topic_id");
                    if (fcmValue != null && !fcmValue.isEmpty()) {
                        PPUConstants.push_notification_sub_topic_id = getIntent().getExtras().getString("notification_sub_topic_id");
                    } else {
                        PPUConstants.push_notification_sub_topic_id = "";
                    }
                }

                if (getIntent().getExtras().containsKey("notification_paper_type")) {
                    fcmValue = getIntent().getExtras().getString("notification_paper_type");
                    if (fcmValue != null && !fcmValue.isEmpty()) {
                        PPUConstants.push_notification_paper_type = getIntent().getExtras().getString("notification_paper_type");
                    } else {
                        PPUConstants.push_notification_paper_type = "";
                    }
                }

                if (getIntent().getExtras().containsKey("notification_board_id")) {
                    fcmValue = getIntent().getExtras().getString("notification_board_id");
                    if (fcmValue != null && !fcmValue.isEmpty()) {
                        PPUConstants.push_notification_board_id = getIntent().getExtras().getString("notification_board_id");
                    } else {
                        PPUConstants.push_notification_board_id = "";
                    }
                }

                if (getIntent().getExtras().containsKey("notification_package_id")) {
                    fcmValue = getIntent().getExtras().getString("notification_package_id");
                    if (fcmValue != null && !fcmValue.isEmpty()) {
                        PPUConstants.push_notification_package_id = getIntent().getExtras().getString("notification_package_id");
                    } else {
                        PPUConstants.push_notification_package_id = "";
                    }
                }

                if (getIntent().getExtras().containsKey("notification_paper_id")) {
                    fcmValue = getIntent().getExtras().getString("notification_paper_id");
                    if (fcmValue != null && !fcmValue.isEmpty()) {
                        PPUConstants.push_notification_paper_id = getIntent().getExtras().getString("notification_paper_id");
                    } else {
                        PPUConstants.push_notification_paper_id = "";
                    }
                }



                try {

                    // Deep-link parsing only happens when the Intent has extras. The data URI is
                    // URL-decoded once and re-parsed, and flags are set by substring match on the
                    // path. For example, a path containing "package_virtual" sets only the virtual
                    // flag, while one containing "0CV0" sets the normal package flag. With no data
                    // URI, toString throws right away, the catch swallows it, and no flag is set.
                    Uri adjustUri = getIntent().getData();
                    Log.e("Adjust", "deep link value111" + adjustUri.toString());
                    String decodedString = URLDecoder.decode(adjustUri.toString());
                    Uri uri = Uri.parse(decodedString);

                    uri.getAuthority();
                    String path = uri.getPath();
                    uri.getScheme();
                    uri.getQueryParameterNames();
                    uri.getQueryParameter("id");

                    if(path.contains("package_normal") || path.contains("0CV0")){
                        PPUConstants.DEEP_LINK_PACKAGE = true;
                    }

                    if (path.contains("package_virtual")) {
                        PPUConstants.DEEP_LINK_PACKAGE_VIRTUAL = true;
                    }

                    // The logging comes after the flags are set. If a utm parameter is missing,
                    // getQueryParameter returns null and the call throws into the empty catch, but
                    // the flags already set are kept.
                    Log.e("Adjust", "deep link path" + path);
                    Log.e("Adjust", "deep link value222" + adjustUri.getQueryParameterNames().toString());
                    Log.e("Adjust", "deep link value decoded" + decodedString);
                    Log.e("Adjust", "utm_source" + uri.getQueryParameter("utm_source").toString().split("\\?")[0]);
                    Log.e("Adjust", "utm_medium" + uri.getQueryParameter("utm_medium").toString().split("\\?")[0]);
                    Log.e("Adjust", "utm_campaign" + uri.getQueryParameter("utm_campaign").toString().split("\\?")[0]);

                } catch (Exception e) {

                }


            }
        }
        else {
            // Offline on 5.0 and later: a listener class takes over, which can call back into
            // noInternet. Older versions only show a toast, and the splash stays on screen.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                NoInternetListenerClass noInternetListenerClass = new NoInternetListenerClass(SplashActivity.this);
                noInternetListenerClass.listenerMethod();

            }
            else {
                Custom_Toast.showCustomAlertinfo(LanguageConstants.internet_problem,context,relative_layout);
            }
        }
    }

    /**
     * Decides the next screen. Users whose OTP flag reads "varifai" (any case) are routed by board
     * and user type, and the splash then finishes. Anyone else goes through device registration.
     * The null check reloads the preferences if the field has not been set.
     */
    private void navigateToNextScreen() {
       if(sharedPreferences==null)
            sharedPreferences = SharedPrefrences.getPreferences(this);

        if (sharedPreferences.getString(PPUConstants.IS_OTP_VARIFAI, "").equalsIgnoreCase("varifai")) {
            // Fills the shared dashboard map from the local database before any dashboard screen
            // can open.
            initializeUserDashboardData();
            StaticUtilCommon.printLog(TAG,"GET_DATA_USER_DATA   "+sharedPreferences.getString(PPUConstants.USER_CLASS_NAME, "")+" "+sharedPreferences.getString(PPUConstants.USER_BOARD_NAME, "")+"   "+sharedPreferences.getString(PPUConstants.USER_EMAIL, ""));

            // True for non-IIT/CBSE/ICSE boards that mention JEE or medical, and for any Parent
            // user.
            if (checkApplicationBoard()) {
                    //For Profile Update
                    if (sharedPreferences.getString(PPUConstants.USER_EMAIL, "").equalsIgnoreCase("")
                            || sharedPreferences.getString(PPUConstants.USER_EMAIL, "").equalsIgnoreCase("null")) {
                        // The flag is 1 when the stored email is empty or the literal text "null",
                        // and 0 otherwise.
                        PPUConstants.NOT_PROFILE_UPDATE = 1;
                    } else {
                        PPUConstants.NOT_PROFILE_UPDATE = 0;
                    }

                //For only medical and jee users
                if (sharedPreferences.getString(PPUConstants.USER_BOARD_NAME, "").equalsIgnoreCase("JEE Mains") || sharedPreferences.getString(PPUConstants.USER_BOARD_NAME, "").toLowerCase().equals("medical")
                        || sharedPreferences.getString(PPUConstants.USER_BOARD_NAME, "").toLowerCase().equals("jee") || sharedPreferences.getString(PPUConstants.USER_BOARD_NAME, "").equalsIgnoreCase("jee")) {
                    // This check uses exact board names, so a board that only contains "jee" fails
                    // it. For example, "JEE Advanced" passes checkApplicationBoard but not this
                    // check, and then goes to the Parent check or to board selection. A PASSWORD
                    // value of "1" means a password exists, and APPLICATION_LAST_STATE "0" picks
                    // the Juvetus dashboard.
                    if (sharedPreferences.getString(PPUConstants.PASSWORD, "").equalsIgnoreCase("1")) {
                        Intent intent=null;
                        if (sharedPreferences.getString(PPUConstants.APPLICATION_LAST_STATE, "").equalsIgnoreCase("0")) {
                            intent = new Intent(SplashActivity.this, JuvetusDashboardActivity.class);
                        } else {
                            intent = new Intent(SplashActivity.this, BaseActivityDashboard.class);
                        }
                        startActivity(intent);
                    } else {
                        // With no password yet, the user is sent to create one. The static
                        // fromsignup value and the extra tell that screen the user came from
                        // sign-up.
                        PPUConstants.fromsignup = "signup";
                        Intent intent = new Intent(context, CreatePassordNewClass.class);
                        intent.putExtra("from_signup", "sign_up");
                        startActivity(intent);
                    }
                    finish();
                } else if (sharedPreferences.getString(PPUConstants.USER_TYPE, "").equalsIgnoreCase("Parent")) {
                    startActivity(new Intent(SplashActivity.this, BaseActivityDashboard.class));
                    finish();
                }
                else {
                    // There is no finish here, but the finish after overridePendingTransition
                    // below still closes the splash for this branch.
                    Intent intent=new Intent(SplashActivity.this, SelectBoardAndClassActivity.class);
                    intent.putExtra("from_signup", "sign_up");
                    startActivity(intent);
                    System.out.println("LOGOUTLOGOUT");
                }
            } else if (sharedPreferences.getString(PPUConstants.USER_BOARD_NAME, "").equalsIgnoreCase("JEE Mains") || sharedPreferences.getString(PPUConstants.USER_BOARD_NAME, "").toLowerCase().equals("medical")) {
                finish();
                Intent intent = new Intent(SplashActivity.this, SelectBoardAndClassActivity.class);
                intent.putExtra("FROM_JUNIOR", "junior");
                startActivity(intent);
            }
            else if (PPUConstants.APPLICATION_CODE == 5) {
                // call logout function here...
                logoutSession();
                System.out.println("LOGOUT LOGOUT");
            }
            else {
                // Boards that fail checkApplicationBoard end up here. For example, "CBSE Medical"
                // contains "cbse", so it fails that check, but it contains "med", so it opens
                // BaseActivityDashboard. "ICSE" goes to board selection with the junior extra.
                finish();
                Intent intent=null;
                if (sharedPreferences.getString(PPUConstants.USER_BOARD_NAME, "").toLowerCase().contains("med")) {
                    finish();
                    intent = new Intent(SplashActivity.this, BaseActivityDashboard.class);
                  } else {
                     intent = new Intent(SplashActivity.this, SelectBoardAndClassActivity.class);
                    intent.putExtra("FROM_JUNIOR", "junior");
                }
                startActivity(intent);
            }

            // The slide animation applies to whichever activity was started above. The final
            // finish removes the splash from the back stack in every verified branch.
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            finish();

        } else {
            StaticUtilCommon.printLog(TAG,"GET_DATA_USER_DATA  ");

            if (CheckConnection.checkingMyNetworkConncetion(SplashActivity.this)) {
                // An unverified user's device is registered under its ANDROID_ID. What happens
                // next is left to DeviceRegisterStatusAsyncTask.
                new DeviceRegisterStatusAsyncTask(this, Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)).execute();

            } else {
                Custom_Toast.showCustomAlertinfo(LanguageConstants.internet_problem, context,relative_layout);
            }
        }
    }

    /**
     * The order matters: the server logout reads USERID and SESSION_ID before the preferences are
     * cleared, because clearing first would send empty values. Afterwards the local tables are
     * reset, the rating alarm is cancelled, this activity is relaunched in a new task, and any
     * Facebook login is ended.
     */
    public void logoutSession() {
        try {
            dbManager.deleteOptionalSubjectTable();
            logout(sharedPreferences.getString(PPUConstants.USERID, ""),sharedPreferences.getString(PPUConstants.SESSION_ID, ""),context);
            sharedPreferences.edit().clear().apply();
            DbManager manager = new DbManager(context);
            manager.ResetPreferenceStatus();
            manager.getAllTestData();
            manager.getAllTestData();
            AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            Intent intents = new Intent(context, RateBroadcastReceiver.class);
            // Cancelling only matches a scheduled alarm if the receiver class and the request code
            // 123456 are the same as the ones used when it was scheduled.
            alarmManager.cancel(PendingIntent.getBroadcast(context, 123456, intents, PendingIntent.FLAG_UPDATE_CURRENT));


            // setFlags replaces the whole flag set on each call, so the flags in effect are those
            // of the last call: NEW_TASK together with CLEAR_TASK, which clears the old task
            // before the splash opens.
            Intent loginIntent = new Intent(context, SplashActivity.class);
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(loginIntent);
            ((Activity) context).finish();

            if( LoginManager.getInstance() != null)
                LoginManager.getInstance().logOut();

        } catch (Exception e) {
            e.printStackTrace();
            // If any step above throws, the server logout and the preference wipe are still
            // attempted, so the local session is ended even when local cleanup fails.
            logout(sharedPreferences.getString(PPUConstants.USERID, ""),sharedPreferences.getString(PPUConstants.SESSION_ID, ""),context);
            sharedPreferences.edit().clear().apply();

        }
    }

    /**
     * Builds the logout request body. The checksum is the MD5 of colon-joined fields. For example,
     * userId "42" and session "abc" hash "logout:42:abc:" followed by the API key, a colon and the
     * salt. Only the key and the checksum are sent, not the salt. A JSONException is printed, and
     * whatever was filled in so far is returned.
     */
    public JSONObject getLogoutJson(String userId, String sessionId) {
        JSONObject msgObject = new JSONObject();
        try {
            String checkSumCalculate = "logout" + ":" + userId + ":" + sessionId + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME;
            String checkSum = WebUtils.getMD5EncryptedString(checkSumCalculate);
            JSONObject detailsObject = new JSONObject();
            detailsObject.put("userid", userId);
            detailsObject.put("sessionid", sessionId);
            JSONObject api_detailsObject = new JSONObject();
            api_detailsObject.put("apikey", PPUConstants.API_KEY_NAME);
            api_detailsObject.put("checksum", checkSum);
            msgObject.put("action", "logout");
            msgObject.put("details", detailsObject);
            msgObject.put("api_details", api_detailsObject);
            System.out.println("logout resulttttttt " + msgObject);

        } catch (JSONException e) {
            e.printStackTrace();

        }
        return msgObject;
    }

    /**
     * Runs on a new thread because Android does not allow network calls on the main thread. It is
     * fire-and-forget: the response is not read and no retry is made. The URL is the context's
     * domain prefix plus "api/v1.1/logout".
     */
    private void logout(final String user_id, final String session_id, final Context context) {
        new Thread(() -> {
            WebUtils.getPostResponce(getLogoutJson(user_id, session_id).toString(), PPUConstants.fetchPrefixDomainName(context) + "api/v1.1/logout");
        }).start();
    }

    /**
     * Board names are compared in lower case. "IIT JEE" is excluded by the "iit" check, "CBSE" has
     * no jee or medical match, and "JEE Mains" and "Medical" are accepted. A Parent user type
     * returns true whatever the board.
     */
    private boolean checkApplicationBoard() {
        if (!sharedPreferences.getString(PPUConstants.USER_BOARD_NAME, "").toLowerCase().contains("iit".toLowerCase())
            && !sharedPreferences.getString(PPUConstants.USER_BOARD_NAME, "").toLowerCase().contains("cbse".toLowerCase())
            && !sharedPreferences.getString(PPUConstants.USER_BOARD_NAME, "").toLowerCase().contains("icse".toLowerCase()) &&
            (sharedPreferences.getString(PPUConstants.USER_BOARD_NAME, "").equalsIgnoreCase("JEE Mains")
            || sharedPreferences.getString(PPUConstants.USER_BOARD_NAME, "").toLowerCase().contains("jee")
            || sharedPreferences.getString(PPUConstants.USER_BOARD_NAME, "").toLowerCase().contains("medical"))) {
            return true;
        } else if (sharedPreferences.getString(PPUConstants.USER_TYPE, "").equalsIgnoreCase("Parent")) {
            return true;
        }
        return false;
    }

    /**
     * Try Again finishes this instance and starts the same Intent again. onCreate then runs fresh
     * with the original extras and deep link, and the network check repeats.
     */
    @Override
    public void noInternet() {
        Button tryAgain=findViewById(R.id.tryAgain_button);
        tryAgain.setOnClickListener(v -> {
            Intent intent = getIntent();
            finish();
            startActivity(intent);

        });
    }

    /**
     * Loads two sets of classes into the static dashboard map, keyed by rack id. Preferred TOC
     * classes are put second, so where a rack id appears in both sets, the second put is the last
     * one applied. The map is not cleared first.
     */
    private void initializeUserDashboardData(){

        DbManager dbManager = new DbManager(this);
        for(ClassModel topic:dbManager.getTestDataWithPreference(1)){
            ApplicationMain.userDashboard_data.put(topic.getRack_id(),topic);
        }

        for(ClassModel rack:dbManager.getPreferredTocClass()){
            ApplicationMain.userDashboard_data.put(rack.getRack_id(),rack);
        }

    }

    /**
     * Runs on every resume, including the first one after onCreate. Offline, it opens
     * ActivityOffline and finishes the splash. Online, it records a screen view. Any exception is
     * logged with its message.
     */
    @Override
    @RequiresApi(api = 19)
    public void onResume() {
        super.onResume();
        try {

            StaticUtilCommon.setFireBaseEvents("splash_screen","when user launches the app", getClass().getSimpleName(),"qxnxpl");

            boolean is_connected = CheckConnection.checkingMyNetworkConncetion(SplashActivity.this);
            if (is_connected) {
                // get a tracker object and send a screen view hit
                ApplicationMain.getInstance().trackScreenView("NdSplashScreenORIG Screen");
            } else {
                startActivity(new Intent(SplashActivity.this, ActivityOffline.class));
                finish();
            }
        }catch (Exception e){
            Log.e("EM",e.getMessage());
        }
    }

    /**
     * This screen has no progress bar, so the callback does nothing.
     */
    @Override
    public void handleProgressBar() {

    }

    /**
     * Continues only when the force-update flag is "0" or blank. Any other value, such as "1",
     * stops here, so no token is sent and no location or subscription check starts.
     */
    @Override
    public void handleForceUpdate() {
        if (PPUConstants.APP_UPDATE_IS_FORCE_UPDATE.equalsIgnoreCase("0") || PPUConstants.APP_UPDATE_IS_FORCE_UPDATE.trim().equalsIgnoreCase("")) {
            getAllData();
        }
    }

    /**
     * Tags which feature the deep link targets, using case-sensitive substring checks in a fixed
     * order where the first match wins. For example, a URI containing both "Planner" and
     * "Formulas" is tagged "Planner", and "qrcode" or "detla" both map to "qrcode". Without data,
     * the previous tag is kept.
     */
    public void getAllData() {
        Intent intent =getIntent();
        if ( intent != null) {
            intent.getAction();
            Uri data = intent.getData();
            if(data !=null) {
                if (intent.getData().toString().contains("challenge_friends")) {
                    PPUConstants.CHALLENGE_FRIEND_NOTI = "challenge_friends";
                } else if (intent.getData().toString().contains("Exam_Info")) {
                    PPUConstants.CHALLENGE_FRIEND_NOTI = "Exam_Info";
                } else if (intent.getData().toString().contains("Planner")) {
                    PPUConstants.CHALLENGE_FRIEND_NOTI = "Planner";
                } else if (intent.getData().toString().contains("Formulas")) {
                    PPUConstants.CHALLENGE_FRIEND_NOTI = "Formulas";
                } else if (intent.getData().toString().contains("Report_card")) {
                    PPUConstants.CHALLENGE_FRIEND_NOTI = "Report_card";
                } else if (intent.getData().toString().contains("Refer_friend")) {
                    PPUConstants.CHALLENGE_FRIEND_NOTI = "Refer_friend";
                } else if (intent.getData().toString().contains("Request_a_home_demo")) {
                    PPUConstants.CHALLENGE_FRIEND_NOTI = "Request_a_home_demo";
                } else if (intent.getData().toString().contains("Previous_years_questions")) {
                    PPUConstants.CHALLENGE_FRIEND_NOTI = "Previous_years_questions";
                } else if (intent.getData().toString().contains("Leader_board_Page")) {
                    PPUConstants.CHALLENGE_FRIEND_NOTI = "Leader_board_Page";
                } else if (intent.getData().toString().contains("QuizPage")) {
                    PPUConstants.CHALLENGE_FRIEND_NOTI = "QuizPage";
                } else if (intent.getData().toString().contains("Dashboard_Page")) {
                    PPUConstants.CHALLENGE_FRIEND_NOTI = "Dashboard_Page";
                } else if (intent.getData().toString().contains("Buy_Package_page")) {
                    PPUConstants.CHALLENGE_FRIEND_NOTI = "Buy_Package_page";
                } else if (intent.getData().toString().contains("Registration_Login")) {
                    PPUConstants.CHALLENGE_FRIEND_NOTI = "Registration_Login";
                }else if (intent.getData().toString().contains("qrcode") || intent.getData().toString().contains("detla")) {
                    PPUConstants.CHALLENGE_FRIEND_NOTI = "qrcode";
                } else {
                    PPUConstants.CHALLENGE_FRIEND_NOTI = "";
                }
            }
        }

        System.out.println("DEVICE IDDD "+Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));

        // Sends the token only when online. A null token_id falls back to the stored constant.
        if (CheckConnection.checkingMyNetworkConncetion(this)) {
            if(token_id!=null) {
                new Send_token_id(SplashActivity.this, token_id).execute();
            }else
            {
                new Send_token_id(SplashActivity.this,PPUConstants.FIREBASE_TOKEN).execute();
            }
        }

        // Built here but started only on the non-ERP path below. CheckLocation runs in both inner
        // branches, while the subscription check also needs a non-empty USERID. The offline popup
        // goes through runOnUiThread because views may only be touched on the main thread.
        Thread loadCitiesThread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (CheckConnection.checkingMyNetworkConncetion(SplashActivity.this)) {
                    if (sharedPreferences.getString(PPUConstants.USERID, "").equalsIgnoreCase("")) {
                        new CheckLocation(SplashActivity.this);
                    } else {
                        new CheckLocation(SplashActivity.this);

                        new CheckSubscriptionStatus(SplashActivity.this,
                                sharedPreferences.getString(PPUConstants.USERID, ""),
                                sharedPreferences.getString(PPUConstants.USER_CLASS_ID, ""),
                                "Splash");
                    }

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Custom_Toast.sucess_pop_up(SplashActivity.this, LanguageConstants.internet_problem, 4, 0);
                        }
                    });
                }
            }
        });

        // An ERP extra containing "yes" sets the singleton flag and opens the dashboard directly.
        // This skips the location and subscription thread and does not finish the splash here. All
        // other cases, including no extras, start the thread.
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            if(extras.containsKey("KEY_DATA_EXTRA_FROM_ERP")){
                String isErp = extras.getString("KEY_DATA_EXTRA_FROM_ERP");
                if(isErp != null && isErp.contains("yes")) {
                    Singleton.getInstance().is_erp_app = true;
                    Intent intent2 = new Intent(this, BaseActivityDashboard.class);
                    startActivity(intent2);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }else{
                    loadCitiesThread.start();
                }
            }else{
                loadCitiesThread.start();
            }
        }else{
            loadCitiesThread.start();
        }
    }




    /**
     * Sets bits with OR or clears them with AND-NOT, leaving the other bits as they were. For
     * example, flags 0b0110 with bits 0b0010 and on=false become 0b0100. The attributes are
     * written back to the window so the change takes effect.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();

        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Called first in onCreateWork, before any network check, so it can start offline. It also
     * gives the sharedPreferences field its first value, which navigateToNextScreen relies on. The
     * sync starts only for a non-empty stored user id.
     */
    private void callToCheckSubscription(){
        sharedPreferences = SharedPrefrences.getPreferences(this);
        if(sharedPreferences != null){
            String userClassId = sharedPreferences.getString(PPUConstants.USER_CLASS_ID,"");
            String userId = sharedPreferences.getString(PPUConstants.USERID,"");

            if (!userId.equalsIgnoreCase("") && userId != null) {
                SyncSubscription(this, userId, userClassId);
            }
        }
    }

    /**
     * The CheckSubscriptionStatus object is not kept, so its work starts from the constructor.
     * This path passes an empty source tag, while getAllData passes "Splash". Being protected, it
     * can be overridden to change how the sync starts.
     */
    protected void SyncSubscription(Activity activity, String user_id, String class_id) {
        new CheckSubscriptionStatus(activity, user_id, class_id, "");
    }
}
