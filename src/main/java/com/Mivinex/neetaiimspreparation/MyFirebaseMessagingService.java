/*
 * Receives Firebase Cloud Messaging pushes and turns their data payloads into system
 * notifications. Tapping a notification opens a screen chosen from the payload. onMessageReceived
 * splits the traffic. A payload whose text mentions quiz_challenge_request goes to
 * handleDataMessage, which saves the challenge to preferences and rebuilds the shared friend list.
 * Any other payload is copied into instance fields and routed by click_action, or by the type
 * encoded in the image key when click_action is absent. Both paths finish in
 * showNotificationMessage or its big-image variant, which share one lazily created
 * NotificationUtils, while onNewToken publishes a refreshed token to a static constant and to a
 * server task.
 */
package com.Mivinex.neetaiimspreparation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.attendance.AttendanceActivity;
import com.Mivinex.neetaiimspreparation.buymodel.BuyPackageActivity;
import com.Mivinex.neetaiimspreparation.challengefriends.model.FriendModel;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.RaisedRequestActivity;
import com.Mivinex.neetaiimspreparation.homework.view.activity.HomeworkDetailActivity;
import com.Mivinex.neetaiimspreparation.profile.ProfileActivity;
import com.Mivinex.neetaiimspreparation.tasks.Send_token_id;
import com.Mivinex.neetaiimspreparation.utility.NotificationUtils;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Created on first use by either show method and reused for later notifications from this
     * service instance.
     */
    private NotificationUtils notificationUtils;
    /**
     * These fields hold the message being handled and live on the service instance, so a field
     * that a message doesn't reassign keeps its value from an earlier message.
     */
    String click_action = "";
    String title_noti = "";
    String body_noti = "";
    String web_url_link = "";
    /**
     * Never assigned in this class, so every notification built here gets an empty timestamp.
     */
    String timestamp = "";
    String imageUrl = "";
    /**
     * Scratch holder used while parsing friend_data; each parsed friend gets a fresh instance that
     * is added to the Singleton list.
     */
    FriendModel friendModel = null;
    /**
     * type and module_key_id are set only when the image key holds a dash-separated pair;
     * otherwise they keep the previous message's values.
     */
    String module_key_id = "", type = "", noti_message = "";
    /**
     * Read from preferences on each message; only the value 1 enables the homework, attendance and
     * plan notifications routed by type.
     */
    int isemsccuser = 0;
    private DbManager dbhlpr;
    String board_id = "", class_id = "", subject_id = "", chapter_id = "", topic_id = "", notification_type = "",
            sub_topic_id = "", paper_type = "", package_id = "", paper_id = "";

    /**
     * Fetched again on every message so the user id and EMSCC flag read below are current.
     */
    SharedPreferences sharedPreferences;

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        StaticUtilCommon.printLog(TAG, "From: " + remoteMessage);

        StaticUtilCommon.printLog(TAG, "From: " + remoteMessage.getFrom());
        try {
            sharedPreferences = SharedPrefrences.getPreferences(MyFirebaseMessagingService.this);
            // The default of 0 treats an unset flag as a non-EMSCC user.
            isemsccuser = sharedPreferences.getInt(PPUConstants.SP_IS_EMSCC_USER, 0);
            // Check if message contains a data payload.
            if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {
                Log.d(TAG, "Message data payload: " + remoteMessage.getData());

                Map<String, String> remoteMessageData = remoteMessage.getData();
                // Matches against the map's toString, so the marker counts whether it appears as a
                // key or inside any value. For example, {type=quiz_challenge_request} goes to
                // handleDataMessage.
                if (isContain("quiz_challenge_request", remoteMessageData.toString())) {
                    if (remoteMessage.getData() != null) {
                        handleDataMessage(remoteMessage.getData());
                    }
                } else {
                    // Missing keys yield null for these fields. TextUtils.isEmpty below treats a
                    // null icon as no image.
                    title_noti = remoteMessage.getData().get("title");
                    body_noti = remoteMessage.getData().get("body");
                    click_action = remoteMessage.getData().get("click_action");
                    imageUrl = remoteMessage.getData().get("icon");
                    noti_message = remoteMessage.getData().get("message");
                    notification_type = remoteMessage.getData().get("notification_type");
                    // Each optional id defaults to an empty string so the intent extras below
                    // never carry null.
                    if (remoteMessage.getData().get("subject_id") != null) {
                        subject_id = remoteMessage.getData().get("subject_id");
                    } else {
                        subject_id = "";
                    }

                    if (remoteMessage.getData().get("class_id") != null) {
                        class_id = remoteMessage.getData().get("class_id");
                    } else {
                        class_id = "";
                    }

                    if (remoteMessage.getData().get("board_id") != null) {
                        board_id = remoteMessage.getData().get("board_id");
                    } else {
                        board_id = "";
                    }

                    if (remoteMessage.getData().get("chapter_id") != null) {
                        chapter_id = remoteMessage.getData().get("chapter_id");
                    } else {
                        chapter_id = "";
                    }

                    if (remoteMessage.getData().get("topic_id") != null) {
                        topic_id = remoteMessage.getData().get("topic_id");
                    } else {
                        topic_id = "";
                    }

                    if (remoteMessage.getData().get("subtopic_id") != null) {
                        sub_topic_id = remoteMessage.getData().get("subtopic_id");
                    } else {
                        sub_topic_id = "";
                    }

                    if (remoteMessage.getData().get("notification_type") != null) {
                        notification_type = remoteMessage.getData().get("notification_type");
                    } else {
                        notification_type = "";
                    }

                    if (remoteMessage.getData().get("paper_type") != null) {
                        paper_type = remoteMessage.getData().get("paper_type");
                    } else {
                        paper_type = "";
                    }

                    if (remoteMessage.getData().get("package_id") != null) {
                        package_id = remoteMessage.getData().get("package_id");
                    } else {
                        package_id = "";
                    }

                    if (remoteMessage.getData().get("paper_id") != null) {
                        paper_id = remoteMessage.getData().get("paper_id");
                    } else {
                        paper_id = "";
                    }


                    // "image" carries "<type>-<module key id>"
                    if (remoteMessage.getData().get("image") != null) {
                        String stringClassification = remoteMessage.getData().get("image");
                        // Example: image 4-123 gives type 4 and module_key_id 123. With 4-12-3 the
                        // third part is dropped, and a value without a dash changes neither field.
                        if (stringClassification.contains("-")) {
                            String array[] = stringClassification.split("-");
                            if (array.length > 1) {
                                type = array[0];
                                module_key_id = array[1];
                            }
                        }
                    }

                    // A present click_action wins, so the type-based EMSCC routing below runs only
                    // when click_action is missing.
                    if (click_action != null) {
                        StaticUtilCommon.printLog(TAG, "Click action " + click_action);

                        // Website pushes post no notification; they only extract a link from the
                        // body and publish it through the static PPUConstants.NOTI_WEB_URL. A null
                        // body throws here and is swallowed by the outer catch.
                        if (click_action.toLowerCase().contains("website")) {
                            if (body_noti.contains("www")) {
                                // Example: for a body 'Open wwwX now' the link is 'wwwX', taken
                                // from the first www up to the next space; with no space, the rest
                                // of the body is taken. A body without www leaves web_url_link at
                                // its earlier value.
                                int indexFrom = body_noti.indexOf("www");
                                String tempurl_text = body_noti.substring(indexFrom);
                                if (tempurl_text.contains(" ")) {
                                    int indexTo = tempurl_text.indexOf(" ");
                                    web_url_link = tempurl_text.substring(0, indexTo);
                                } else {
                                    web_url_link = tempurl_text;
                                }
                            }
                            PPUConstants.NOTI_WEB_URL = web_url_link;
                        } else {

                            Intent pushNotification;

                            // Screen routing happens only when a non-empty user id is stored;
                            // without one the tap always lands on SplashActivity.
                            if ((sharedPreferences.getString(PPUConstants.USERID, "") != null) && (sharedPreferences.getString(PPUConstants.USERID, "").length() > 0)) {
                                StaticUtilCommon.printLog(TAG, "From: userid " + sharedPreferences.getString(PPUConstants.USERID, ""));

                                // Checks run in order on the lowercased action, and the first
                                // match wins. dashboard must match exactly while the others are
                                // substring tests, so buy_package opens BuyPackageActivity, and
                                // dashboard_with_filter_data fails the exact test and reaches its
                                // own branch.
                                if (click_action.toLowerCase().equalsIgnoreCase("dashboard")) {
                                    pushNotification = new Intent(getApplicationContext(), BaseActivityDashboard.class);
                                } else if (click_action.toLowerCase().contains("buy")) {
                                    pushNotification = new Intent(getApplicationContext(), BuyPackageActivity.class);
                                } else if (click_action.toLowerCase().contains("doubt_session_scheduled")) {
                                    pushNotification = new Intent(getApplicationContext(), RaisedRequestActivity.class);
                                    pushNotification.putExtra("screen_key", "request_doubt_session");
                                } else if (click_action.toLowerCase().contains("doubt_session_resolved")) {
                                    pushNotification = new Intent(getApplicationContext(), RaisedRequestActivity.class);
                                    pushNotification.putExtra("screen_key", "request_doubt_session");
                                } else if (click_action.toLowerCase().contains("live_session_scheduled")) {
                                    pushNotification = new Intent(getApplicationContext(), RaisedRequestActivity.class);
                                    pushNotification.putExtra("screen_key", "request_live_lecture");
                                } else if (click_action.toLowerCase().contains("profile")) {
                                    pushNotification = new Intent(getApplicationContext(), ProfileActivity.class);
                                } else if (click_action.toLowerCase().contains("dashboard_with_filter_data")) {
                                    pushNotification = new Intent(getApplicationContext(), SplashActivity.class);
                                } else {
                                    pushNotification = new Intent(getApplicationContext(), SplashActivity.class);
                                }
                            } else {
                                pushNotification = new Intent(getApplicationContext(), SplashActivity.class);
                            }
                            // Every parsed field rides along as an extra whichever screen was
                            // chosen, and absent ids arrive as empty strings.
                            pushNotification.putExtra("message", body_noti);
                            pushNotification.putExtra(PPUConstants.CLICK_ACTION, click_action);
                            pushNotification.putExtra(PPUConstants.NOTIFICATION_TYPE, notification_type);
                            pushNotification.putExtra(PPUConstants.notification_class_id, class_id);
                            pushNotification.putExtra(PPUConstants.notification_subject_id, subject_id);
                            pushNotification.putExtra(PPUConstants.notification_chapter_id, chapter_id);
                            pushNotification.putExtra(PPUConstants.notification_topic_id, topic_id);
                            pushNotification.putExtra(PPUConstants.notification_sub_topic_id, sub_topic_id);
                            pushNotification.putExtra(PPUConstants.notification_paper_type, paper_type);
                            pushNotification.putExtra(PPUConstants.notification_board_id, board_id);
                            pushNotification.putExtra(PPUConstants.notification_package_id, package_id);
                            pushNotification.putExtra(PPUConstants.notification_paper_id, paper_id);

                            // A null or empty icon picks the plain notification; otherwise icon is
                            // passed on as the big image URL.
                            if (TextUtils.isEmpty(imageUrl)) {
                                showNotificationMessage(getApplicationContext(), title_noti, body_noti, timestamp, pushNotification);
                            } else {
                                showNotificationMessageWithBigImage(getApplicationContext(), title_noti, body_noti, timestamp, pushNotification, imageUrl);
                            }
                        }
                    } else if (module_key_id != null) {
                        if (isemsccuser == 1) {   //only for emsccc
                            // Type 4 opens HomeworkDetailActivity with module_key_id as the
                            // homework id, 6 opens AttendanceActivity, and any other type opens
                            // the dashboard. All three show the message key, not body, as their
                            // text.
                            if (type.equalsIgnoreCase("4"))//check for homework TYPE
                            {
                                Intent homeworkIntent = new Intent(getApplicationContext(), HomeworkDetailActivity.class);
                                homeworkIntent.putExtra(PPUConstants.HOMEWORK_ID, module_key_id);
                                homeworkIntent.putExtra(PPUConstants.SUBJECT_TITLE, "subject");
                                //show homework notification
                                Log.e("noti_case", "Show_notification_emscc_homework");
                                showNotificationMessage(getApplicationContext(), title_noti, noti_message, timestamp, homeworkIntent);
                            } else if (type.equalsIgnoreCase("6"))//check for attendance
                            {
                                Intent takeAttendanceIntent = new Intent(getApplicationContext(), AttendanceActivity.class);
                                showNotificationMessage(getApplicationContext(), title_noti, noti_message, timestamp, takeAttendanceIntent);
                            } else {
                                Intent planIntent = new Intent(getApplicationContext(), BaseActivityDashboard.class);
                                showNotificationMessage(getApplicationContext(), title_noti, noti_message, timestamp, planIntent);
                            }
                        } else {
                            Log.e("noti_case", "Not Emscc Users");
                        }
                    }
                }
            }

            // Check if message contains a notification payload.
            if (remoteMessage.getNotification() != null) {
                Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In the challenge branch, stores the whole payload as JSON in the challenge preferences,
     * rebuilds Singleton.selected_friend_list from friend_data and posts a notification that opens
     * SplashActivity. The other branch builds a plain notification from title, body, click_action
     * and icon.
     */
    private void handleDataMessage(Map<String, String> remoteMessageData) {
        Log.e(TAG, "push remoteMessageData: " + remoteMessageData.toString());
        String title = "";
        String imageUrl = "";
        String message = "";
        String timestamp = "";
        if (isContain("quiz_challenge_request", remoteMessageData.toString())) {
            // we need the context here for setpreference challange
            SharedPreferences.Editor sp = SharedPrefrences.setpreferences__challenge(getApplicationContext());
            //first remove the old Data and then save it.
            sp.remove(PPUConstants.CHALLANGE_DATA).commit();
            sp.remove(PPUConstants.CHALLANGE_PARSING_CASE).commit();
            //put the preference challange

            JSONObject jsonObject = new JSONObject(remoteMessageData);
            String jsonStr = jsonObject.toString();
            sp.putString(PPUConstants.CHALLANGE_DATA, jsonStr);
            // Marks the stored data as coming from a Firebase payload.
            sp.putString(PPUConstants.CHALLANGE_PARSING_CASE, PPUConstants.CHALLANGE_PARSING_FIREBASE);
            sp.commit();
            String friend_data = "";
            // The clear and parse sit inside the key loop, so the list is rebuilt on every
            // iteration once friend_data has been found. Iterations before that leave it empty,
            // and the final list is the parsed friend_data.
            for (String key : remoteMessageData.keySet()) {
                if (key.equals("friend_data")) {
                    friend_data = remoteMessageData.get(key);
                }
                if (key.equals("title")) {
                    title = remoteMessageData.get(key);
                }
                if (key.equals("body")) {
                    message = remoteMessageData.get(key);
                }
                Singleton.getInstance().selected_friend_list.clear();
                try {
                    // friend_data may be a JSON array or a single object. Anything shorter than
                    // two characters, or starting with another character, adds nobody.
                    if (friend_data.length() > 1) {
                        if (friend_data.startsWith("[")) {
                            JSONArray data = new JSONArray(friend_data);
                            // An array with two or more entries is walked in full and a one-entry
                            // array takes element 0. An empty array throws and is caught below,
                            // leaving the list empty.
                            if (data.length() > 1) {
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject data_object = data.getJSONObject(i);
                                    friendModel = new FriendModel();
                                    // getString throws if any of the five friend keys is missing,
                                    // which skips that friend and the rest of the array.
                                    friendModel.setName(data_object.getString("friend_name"));
                                    friendModel.setId(data_object.getString("friend_id"));
                                    friendModel.setCity(data_object.getString("friend_city"));
                                    friendModel.setUser_photo(data_object.getString("friend_photo"));
                                    friendModel.setTotal_points(data_object.getString("friend_points"));
                                    Singleton.getInstance().selected_friend_list.add(friendModel);
                                }
                            } else {
                                JSONObject data_object = data.getJSONObject(0);
                                friendModel = new FriendModel();
                                friendModel.setName(data_object.getString("friend_name"));
                                friendModel.setId(data_object.getString("friend_id"));
                                friendModel.setCity(data_object.getString("friend_city"));
                                friendModel.setUser_photo(data_object.getString("friend_photo"));
                                friendModel.setTotal_points(data_object.getString("friend_points"));
                                Singleton.getInstance().selected_friend_list.add(friendModel);
                            }
                        } else if (friend_data.startsWith("{")) {
                            JSONObject data_object = new JSONObject(friend_data);
                            friendModel = new FriendModel();
                            friendModel.setName(data_object.getString("friend_name"));
                            friendModel.setId(data_object.getString("friend_id"));
                            friendModel.setCity(data_object.getString("friend_city"));
                            friendModel.setUser_photo(data_object.getString("friend_photo"));
                            friendModel.setTotal_points(data_object.getString("friend_points"));
                            Singleton.getInstance().selected_friend_list.add(friendModel);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (TextUtils.isEmpty(imageUrl)) {
                showNotificationMessage(getApplicationContext(), title, message, timestamp, new Intent(getApplicationContext(), SplashActivity.class));
            } else {
                showNotificationMessageWithBigImage(getApplicationContext(), title, message, timestamp, new Intent(getApplicationContext(), SplashActivity.class), imageUrl);
            }
        } else if (isContain(",", remoteMessageData.toString())) {
            String click_action = "";
            for (String key : remoteMessageData.keySet()) {
                if (key.equals("title")) {
                    title = remoteMessageData.get(key);
                }
                if (key.equals("body")) {
                    message = remoteMessageData.get(key);
                }
                if (key.equals("click_action")) {
                    click_action = remoteMessageData.get(key);
                }
                if (key.equals("icon")) {
                    imageUrl = remoteMessageData.get(key);
                }
            }

            StaticUtilCommon.printLog(TAG, "title: " + title);
            StaticUtilCommon.printLog(TAG, "message: " + message);
            StaticUtilCommon.printLog(TAG, "imageUrl: " + imageUrl);
            StaticUtilCommon.printLog(TAG, "timestamp: " + timestamp);

            // Always opens SplashActivity, passing body and click_action as extras.
            Intent pushNotification = new Intent(getApplicationContext(), SplashActivity.class);
            pushNotification.putExtra("message", message);
            pushNotification.putExtra("click_action", click_action);
            if (TextUtils.isEmpty(imageUrl)) {
                showNotificationMessage(getApplicationContext(), title, message, timestamp, pushNotification);
            } else {
                showNotificationMessageWithBigImage(getApplicationContext(), title, message, timestamp, pushNotification, imageUrl);
            }
        }
    }

    /**
     * Plain substring test; callers pass Map.toString so that keys and values are searched
     * together.
     */
    public boolean isContain(String subItem, String source) {
        if (source.contains(subItem)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Show notification message in notification bar.
     */
    private void showNotificationMessage (Context context, String title, String message, String timeStamp, Intent intent) {
        // Created with the first caller's context and reused afterwards.
        if (notificationUtils == null) {
            notificationUtils = new NotificationUtils(context);
        }

        // NEW_TASK is required to start an activity from a non-activity context such as this
        // service, and CLEAR_TASK makes the target the only activity in that task. setFlags
        // replaces any flags set earlier.
        intent.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent);
    }

    /**
     * Show notification message in notification bar.
     */
    private void showNotificationMessageWithBigImage (Context context, String title, String message,
            String timeStamp, Intent intent, String imageUrl) {
        if (notificationUtils == null) {
            notificationUtils = new NotificationUtils(context);
        }

        // Same flags as the plain variant; only the NotificationUtils overload that takes imageUrl
        // differs.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent, imageUrl);
    }

    /**
     * Called by Firebase when the registration token changes, and the new token is forwarded right
     * away.
     */
    @Override
    public void onNewToken(String s) {
        sendRegistrationToServer(s);
    }


    private void sendRegistrationToServer(String token) {
        Log.e("new Refreshed token:", "token refreshed");
        // Kept in a static field so other code in the process can read the current token.
        PPUConstants.FIREBASE_TOKEN = token;

        // Sending to the server is delegated to Send_token_id, with this service as its context.
        new Send_token_id(this, token).execute();


    }

}
