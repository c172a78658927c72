package com.Mivinex.neetaiimspreparation.chatbot;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.neetaiimspreparation.Practice_Test.ChangePrecticeTestFragment;
import com.Mivinex.neetaiimspreparation.buymodel.BuyPackageActivity;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.ChatBoatLinstener;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.FreshDeskLinstener;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.PYPListInterface;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.TextExtractionCompleteListener;
import com.Mivinex.neetaiimspreparation.chatbot.db.ChatMultiDataModelDetails;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.DailogLogout;
import com.Mivinex.neetaiimspreparation.download.DownloadActivity;
import com.Mivinex.neetaiimspreparation.examinformation.ExamInfoActivity;
import com.Mivinex.neetaiimspreparation.faq.ActivityFAQ;
import com.Mivinex.neetaiimspreparation.mypackages.MyPackagesActivity;
import com.Mivinex.neetaiimspreparation.notification.UserNotificationActivity;
import com.Mivinex.neetaiimspreparation.password.ChangePasswordDialog;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.WatchListItemListener;
import com.Mivinex.neetaiimspreparation.referfriend.ReferFriendActivity;
import com.Mivinex.neetaiimspreparation.submitrating.SubmitPlaystoreRatingDialog;
import com.Mivinex.neetaiimspreparation.utility.AccessExpirePopUp;
import com.Mivinex.neetaiimspreparation.utility.ApplicationAccessRules;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.weeklytestseries.WeeklyTestListActivity;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Chatbot screen. Bot responses are parsed by ParseData, which saves chat rows and may open other
 * screens or dialogs.
 */
public class TextActivity extends FragmentActivity implements View.OnClickListener, ChatBoatLinstener, TextExtractionCompleteListener, InternetConnectionReceiver.ConnectionReceiverListener, FreshDeskLinstener, PYPListInterface, ChangePrecticeTestFragment {
    private RecyclerView mRecyclerView;
    /**
     * parentId and parentChapterId are passed into the doubt and navigation saves as they stand.
     */
    private String subject_id, subject_name, parentId, parentChapterId;
    /**
     * Only the value 1 enables similar-question parsing, and ParseData resets it to 0 once that
     * output is handled.
     */
    private int searchFrom;
    private String next_action;
    String user_id, userName, class_id, board_id;
    /**
     * Echoed back as intent_action, phrase and keyword when a test intent is confirmed
     * automatically.
     */
    String chat_action,chat_keyword,chat_phrase;
    SharedPreferences pref;
    /**
     * ParseData rewrites intentName from a background thread on every non-empty response.
     * internalImageFileURL goes into the image or thumbnail field of saved rows.
     */
    private String intentName, internalImageFileURL;

    // Parses a chatbot response in the background and routes each intent to its
    // matching save, navigation or dialog action.
    private class ParseData extends AsyncTask<Void, Void, Integer> {
        private String stringData;
        /**
         * Read only by the ElicitSlot branches. Each parse replaces it with the server value, or
         * an empty string when absent.
         */
        private String slotToElicit="";
        /**
         * Assigned only in the generic branch, from the text inside query.search_data.
         */
        private String searchTxt;

        @Override
        protected Integer doInBackground(Void... voids) {
            JSONObject jsonObject;

            try {
                // A null or empty response is ignored: nothing is saved and no audio plays.
                if (stringData != null && stringData.length() > 0) {
                    jsonObject = new JSONObject(stringData);
                    String messagetxt = (jsonObject.optString("message"));
                    String dailgState = null;
                    // intentName is an activity field written here on the background thread.
                    // optString returns an empty string, not null, for a missing key, so a
                    // response with no intent matches none of the named branches and falls to the
                    // final else.
                    intentName = (jsonObject.optString("intentName"));
                    // Like intentName, dialogState becomes an empty string when absent, so the
                    // equalsIgnoreCase calls below always have a non-null receiver.
                    dailgState = jsonObject.optString("dialogState");
                    slotToElicit = jsonObject.optString("slotToElicit");
                    StaticUtilCommon.printLog("TextActivity", "" + jsonObject.toString());
                    StaticUtilCommon.printLog("TextActivity", "Data message " + messagetxt);
                    StaticUtilCommon.printLog("TextActivity", "intent " + intentName);
                    StaticUtilCommon.printLog("TextActivity", "Dailog sate " + dailgState);
                    StaticUtilCommon.printLog("TextActivity", "slot to elicit " + slotToElicit);

                    // The chain depends on order, and the first match wins. Intent names are
                    // matched case-insensitively. For TP_MockTest, TP_TopicTest and
                    // TP_PreviousYearTest the dialog state, and for ElicitSlot also the slot,
                    // picks the branch. A combination not listed, such as TP_TopicTest in
                    // ElicitSlot, ends up in the generic else.
                    if (intentName != null && intentName.equalsIgnoreCase("TP_IntroductionIntent")) {


                        // Every "<username>" in the introduction text is replaced with the stored
                        // user name before saving.
                        String finalString = messagetxt.replaceAll("<username>", userName);
                        saveMsgToDb(finalString, 0, "", "", "", "", "",
                                "", "", "", "", "", class_id, "", board_id, "",
                                "", "", "", "", "", "", "", user_id, null, 0);
                        playAudio();
                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_MockTest") && dailgState.equalsIgnoreCase("ConfirmIntent")) {
                        try {
                            mRecyclerView.setVisibility(View.GONE);
                            // Payload shape:
                            // {"action":"onMessage","pdu_data":{"query_string":"yes"},"session_attributes":{board_id,
                            // class_id, user_id, platform, app_name, intent_action, phrase,
                            // keyword}}.
                            JSONObject mainApiCallObj = new JSONObject();
                            mainApiCallObj.put("action", "onMessage");
                            JSONObject mainApiCallObj1 = new JSONObject();
                            mainApiCallObj1.put("query_string", "yes");
                            mainApiCallObj.put("pdu_data", mainApiCallObj1);
                            JSONObject mainApiCallObj2 = new JSONObject();
                            mainApiCallObj2.put("board_id", board_id);
                            mainApiCallObj2.put("class_id", class_id);
                            mainApiCallObj2.put("user_id", user_id);
                            mainApiCallObj2.put("platform", "Android");
                            mainApiCallObj2.put("app_name", PPUConstants.IIT_APP_BASE_CODE);
                            mainApiCallObj2.put("intent_action", chat_action);
                            mainApiCallObj2.put("phrase", chat_phrase);
                            mainApiCallObj2.put("keyword", chat_keyword);
                            mainApiCallObj.put("session_attributes", mainApiCallObj2);
                            Log.e("EM", ":::::::::::::TextMessage:::::::" + mainApiCallObj);
                            sendMessage(mainApiCallObj.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_PreviousYearTest") && dailgState.equalsIgnoreCase("ConfirmIntent")) {
                        try {
                            mRecyclerView.setVisibility(View.GONE);
                            JSONObject mainApiCallObj = new JSONObject();
                            mainApiCallObj.put("action", "onMessage");
                            JSONObject mainApiCallObj1 = new JSONObject();
                            mainApiCallObj1.put("query_string", "yes");
                            mainApiCallObj.put("pdu_data", mainApiCallObj1);
                            JSONObject mainApiCallObj2 = new JSONObject();
                            mainApiCallObj2.put("board_id", board_id);
                            mainApiCallObj2.put("class_id", class_id);
                            mainApiCallObj2.put("user_id", user_id);
                            mainApiCallObj2.put("platform", "Android");
                            mainApiCallObj2.put("app_name", PPUConstants.IIT_APP_BASE_CODE);
                            mainApiCallObj2.put("intent_action", chat_action);
                            mainApiCallObj2.put("phrase", chat_phrase);
                            mainApiCallObj2.put("keyword", chat_keyword);
                            mainApiCallObj.put("session_attributes", mainApiCallObj2);
                            Log.e("EM", ":::::::::::::TextMessage:::::::" + mainApiCallObj);
                            sendMessage(mainApiCallObj.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_TopicTest") && dailgState.equalsIgnoreCase("ConfirmIntent")) {
                        try {
                            mRecyclerView.setVisibility(View.GONE);
                            JSONObject mainApiCallObj = new JSONObject();
                            mainApiCallObj.put("action", "onMessage");
                            JSONObject mainApiCallObj1 = new JSONObject();
                            mainApiCallObj1.put("query_string", "yes");
                            mainApiCallObj.put("pdu_data", mainApiCallObj1);
                            JSONObject mainApiCallObj2 = new JSONObject();
                            mainApiCallObj2.put("board_id", board_id);
                            mainApiCallObj2.put("class_id", class_id);
                            mainApiCallObj2.put("user_id", user_id);
                            mainApiCallObj2.put("platform", "Android");
                            mainApiCallObj2.put("app_name", PPUConstants.IIT_APP_BASE_CODE);
                            mainApiCallObj2.put("intent_action", chat_action);
                            mainApiCallObj2.put("phrase", chat_phrase);
                            mainApiCallObj2.put("keyword", chat_keyword);
                            mainApiCallObj.put("session_attributes", mainApiCallObj2);
                            Log.e("EM", ":::::::::::::TextMessage:::::::" + mainApiCallObj);
                            sendMessage(mainApiCallObj.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_MockTest") && dailgState.equalsIgnoreCase("Fulfilled")) {

                        // A fulfilled mock or topic test saves the server text as a type 9 message
                        // without playing audio.
                        saveMsgToDb(messagetxt, 9, "", "", "", "", "",
                                "", "", "", "", "", class_id, "", board_id, "",
                                "", "", "", "", "", "", "", user_id, null, 0);

                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_TopicTest") && dailgState.equalsIgnoreCase("Fulfilled")) {

                        saveMsgToDb(messagetxt, 9, "", "", "", "", "",
                                "", "", "", "", "", class_id, "", board_id, "",
                                "", "", "", "", "", "", "", user_id, null, 0);

                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_PreviousYearTest") && dailgState.equalsIgnoreCase("ElicitSlot") && slotToElicit.equalsIgnoreCase("mainadvance")) {
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add("Main");
                        arrayList.add("Advanced");

                        Log.e("e", ":::::::::::::Previous Year Course List:::::::" + arrayList);
                        if (arrayList.size() > 0) {
                            List<ChatMultiDataModelDetails> chatDetailList = new ArrayList<>();
                            for (int i = 0; i < arrayList.size(); i++) {

                                ChatMultiDataModelDetails chatMultiDataModelDetails = new ChatMultiDataModelDetails();
                                // The option label doubles as its message id.
                                chatMultiDataModelDetails.setMessageId(arrayList.get(i));
                                // Option rows carry the same type as the parent message saved
                                // below: 10 for previous-year, 13 for mock-test.
                                chatMultiDataModelDetails.setMessageType(10);
                                chatMultiDataModelDetails.setMessageText(arrayList.get(i));
                                chatMultiDataModelDetails.setSubject_id("");
                                chatMultiDataModelDetails.setSubject_name("");
                                chatMultiDataModelDetails.setExtraData1("");
                                chatMultiDataModelDetails.setExtraData2("");
                                chatMultiDataModelDetails.setExtraData3("");
                                chatMultiDataModelDetails.setClass_id(class_id);
                                chatMultiDataModelDetails.setBoard_id(board_id);
                                chatMultiDataModelDetails.setUserId(user_id);
                                chatMultiDataModelDetails.setChatDataType(0);
                                chatMultiDataModelDetails.setContainer_id("");
                                chatMultiDataModelDetails.setTimeStamp(Calendar.getInstance().getTimeInMillis());
                                chatMultiDataModelDetails.setMediaUrlThumb(internalImageFileURL);
                                chatMultiDataModelDetails.setMediaUrl("");
                                chatDetailList.add(chatMultiDataModelDetails);
                            }
                            Log.e("EM", "::::::Courses List:::::::::");

                            // The parent message is saved with the option rows attached as its
                            // list.
                            saveMsgToDb(messagetxt, 10, "", "", "", "", "",
                                    "", "", "", "", "", class_id, "", board_id, "",
                                    "", "", "", "", "", "", "", user_id, chatDetailList, 0);
                            playAudio();
                        }
                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_MockTest") && dailgState.equalsIgnoreCase("ElicitSlot") && slotToElicit.equalsIgnoreCase("mainadvance")) {
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add("Main");
                        arrayList.add("Advanced");

                        Log.e("e", ":::::::::::::Mock Test Course List:::::::" + arrayList);
                        if (arrayList.size() > 0) {
                            List<ChatMultiDataModelDetails> chatDetailList = new ArrayList<>();
                            for (int i = 0; i < arrayList.size(); i++) {

                                ChatMultiDataModelDetails chatMultiDataModelDetails = new ChatMultiDataModelDetails();
                                chatMultiDataModelDetails.setMessageId(arrayList.get(i));
                                chatMultiDataModelDetails.setMessageType(13);
                                chatMultiDataModelDetails.setMessageText(arrayList.get(i));
                                chatMultiDataModelDetails.setSubject_id("");
                                chatMultiDataModelDetails.setSubject_name("");
                                chatMultiDataModelDetails.setExtraData1("");
                                chatMultiDataModelDetails.setExtraData2("");
                                chatMultiDataModelDetails.setExtraData3("");
                                chatMultiDataModelDetails.setClass_id(class_id);
                                chatMultiDataModelDetails.setBoard_id(board_id);
                                chatMultiDataModelDetails.setUserId(user_id);
                                chatMultiDataModelDetails.setChatDataType(0);
                                chatMultiDataModelDetails.setContainer_id("");
                                chatMultiDataModelDetails.setTimeStamp(Calendar.getInstance().getTimeInMillis());
                                chatMultiDataModelDetails.setMediaUrlThumb(internalImageFileURL);
                                chatMultiDataModelDetails.setMediaUrl("");
                                chatDetailList.add(chatMultiDataModelDetails);
                            }
                            Log.e("EM", "::::::Courses List:::::::::");

                            saveMsgToDb(messagetxt, 13, "", "", "", "", "",
                                    "", "", "", "", "", class_id, "", board_id, "",
                                    "", "", "", "", "", "", "", user_id, chatDetailList, 0);
                            playAudio();
                        }
                    } else if (intentName != null && intentName.equalsIgnoreCase("Alex_Doubt")) {


                        // Doubt results save empty text together with the image URL, parent ids,
                        // chapter id and searchTxt.
                        saveMsgToDb("", 16, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "", "", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_BuyPackage")) {

                        // Navigation intents all follow one pattern: save a type 18 row tagged
                        // "TP_Intent_case" with the intent name, play audio, then act. The row is
                        // written before the screen or dialog opens.
                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_BuyPackage", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                        Intent buyIntent = new Intent(TextActivity.this, BuyPackageActivity.class);
                        startActivity(buyIntent);

                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_FAQ")) {

                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_FAQ", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                        startActivity(new Intent(TextActivity.this, ActivityFAQ.class));

                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_ReferFriend")) {

                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_ReferFriend", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                        Intent friendIntent = new Intent(TextActivity.this, ReferFriendActivity.class);
                        startActivity(friendIntent);

                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_MyPackage")) {

                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_MyPackage", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                        Intent packgIntent = new Intent(TextActivity.this, MyPackagesActivity.class);
                        startActivity(packgIntent);

                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_Rateapp")) {

                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_Rateapp", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                        // Dialogs must be created on the UI thread. Each dialog-opening branch
                        // therefore posts to it, while the save and audio calls stay on the
                        // background thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new SubmitPlaystoreRatingDialog(TextActivity.this, user_id);
                            }
                        });

                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_MyDownloads")) {

                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_MyDownloads", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                        startActivity(new Intent(TextActivity.this, DownloadActivity.class));
                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_CreatePassword")) {

                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_CreatePassword", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                        CreatePassword();

                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_ChangePassword")) {

                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_ChangePassword", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new ChangePasswordDialog().old_Password_Dialog(TextActivity.this);
                            }
                        });
                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_Performance")) {
                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_Performance", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                PerformanceRedirection();
                            }
                        });

                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_Notifications")) {
                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_Notifications", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                        Intent intent = new Intent(TextActivity.this, UserNotificationActivity.class);
                        startActivity(intent);
                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_ChangeClass")) {

                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_ChangeClass", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                        createClassPopupActivity();
                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_Logout")) {

                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_Logout", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DailogLogout().logOut_Dialog(TextActivity.this, new WatchListItemListener() {
                                    @Override
                                    public void itemListener(boolean flag) {

                                        // The delete task runs only when the user confirms the
                                        // logout dialog.
                                        if (flag)
                                            new DeleteVlaueAsyncTask(TextActivity.this).execute();
                                    }
                                });
                            }
                        });

                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_WeeklyTest")) {

                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_WeeklyTest", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                        if (pref.getString(PPUConstants.USER_TYPE, "") != null) {

                            Intent a = new Intent(TextActivity.this, WeeklyTestListActivity.class);
                            a.putExtra("Weekly_Test_dashboard", "Dashboard_Test");
                            startActivity(a);
                        }
                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_Profile")) {

                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_Profile", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                        ProfileRedirection();

                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_CreateTest")) {

                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_CreateTest", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                        CreatemyTestRedirection(PPUConstants.CREATE_TEST_SERVICE_ID);

                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_AppLanguage")) {
                        // With multilingual enabled this intent does nothing: no message is saved
                        // and no audio plays.
                        if (!PPUConstants.IsEnableMultilingual) {
                            saveMsgToDb(LanguageConstants.app_language_not_avaliable, 0, "", "", "", "", "",
                                    "", "", "", "", "", class_id, "", board_id, "",
                                    "", "", "", "", "", "", "", user_id, null, 0);
                            playAudio();
                        }

                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_AskDoubt")) {

                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_AskDoubt", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // The doubt rule is checked against PPUConstants.today_doubt_count
                                // at the moment the runnable runs. When it refuses, a popup is
                                // shown and the refusal text is saved, here on the UI thread, with
                                // no audio.
                                if (new ApplicationAccessRules().doubtSolvingAccessRule(TextActivity.this, PPUConstants.today_doubt_count)) {
                                    Askdoubt_redirection();
                                } else {
                                    new AccessExpirePopUp().accessExpirePopUp(TextActivity.this, "you have already asked a doubt", 3);
                                    saveMsgToDb("you have already asked a doubt", 0, "", "", "", "", "",
                                            "", "", "", "", "", class_id, "", board_id, "",
                                            "", "", "", "", "", "", "", user_id, null, 0);
                                }
                            }
                        });


                    } else if (intentName != null && intentName.equalsIgnoreCase("TP_ExamInfo")) {

                        saveMsgToDb("", 18, "", "", internalImageFileURL, "", parentId,
                                "", "", searchTxt, "TP_Intent_case", "TP_ExamInfo", class_id, "", board_id,
                                "", "", "", "", "", "", parentChapterId, "", user_id, null, 0);
                        playAudio();
                        Intent examInfoIntent = new Intent(TextActivity.this, ExamInfoActivity.class);
                        startActivity(examInfoIntent);

                    } else {

                        // next_action is an activity field and is overwritten only when the
                        // response carries that key. A response without it reuses the value left
                        // by an earlier response.
                        if (jsonObject.has("next_action"))
                            next_action = jsonObject.optString("next_action");
                        Log.e("EM", "::::::::::::intentName::::::::::" + intentName + " :dialogState: " + dailgState + " :slotToElicit: " + slotToElicit);

                        // The search text is read only when next_action is "sma" or "none", in any
                        // case. optString on an object value returns its JSON text, so "query"
                        // parses whether it arrives as a nested object or as a JSON-encoded
                        // string. The same holds for "search_data".
                        if (next_action != null && (next_action.equalsIgnoreCase("sma") || next_action.equalsIgnoreCase("none")) && jsonObject.has("query")) {
                            JSONObject jsonObject_search = new JSONObject(jsonObject.optString("query"));
                            if (jsonObject_search.has("search_data")) {
                                JSONObject jsonObjectImage = new JSONObject(jsonObject_search.optString("search_data"));
                                searchTxt = jsonObjectImage.optString("text");
                            }
                        }

                        // Similar-question output is used only while searchFrom is 1. Otherwise,
                        // or when the key is absent, solr_output is tried instead.
                        if (jsonObject.has("doubt_question_output") && searchFrom == 1) {
                            JSONObject jsonObject_solr = new JSONObject(jsonObject.optString("doubt_question_output"));
                            if (jsonObject_solr.has("data")) {
                                JSONArray jsonArray = new JSONArray(jsonObject_solr.optString("data"));
                                if (jsonArray.length() > 0) {

                                    List<ChatMultiDataModelDetails> chatDetailList = new ArrayList<>();
                                    String que_text = "";
                                    String que_explanationtxt = "";
                                    String que_qId = "";
                                    String opt = "";
                                    String description = "";
                                    // Example: 1 result gives "Check 1 similar question with
                                    // solution below."; 3 results give "Check 3 similar questions
                                    // with solution below."
                                    if (jsonArray.length() == 1) {
                                        description = "Check " + jsonArray.length() + " similar question with solution below.";
                                    } else {
                                        description = "Check " + jsonArray.length() + " similar questions with solution below.";
                                    }

                                    // The count line is saved before any question is parsed, so it
                                    // stays even if a later question fails.
                                    saveMsgToDb(description, 0, "", "", "", "", "", "", "", "",
                                            "",
                                            "", class_id, "", board_id, "", "", "", "",
                                            "", "",
                                            "", "", user_id, null, 0);

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject e = (JSONObject) jsonArray.getJSONObject(i);
                                        // getJSONObject, getString and getJSONArray throw when an
                                        // item, "questiondata", "rightanswerdata" or "options" is
                                        // missing. The outer catch then ends parsing with no
                                        // question list saved and no audio.
                                        JSONObject s1 = new JSONObject(e.getString("questiondata"));
                                        que_qId = (s1.optString("questionid"));
                                        String que_type = (s1.optString("questiontype"));
                                        String que_mark = (s1.optString("questionmarks"));
                                        String que_text_object = (s1.optString("question"));
                                        String que_explanation = (s1.optString("explanatation"));


                                        JSONObject s2 = new JSONObject(e.getString("rightanswerdata"));
                                        JSONArray oparray = s2.getJSONArray("options");
                                        if (oparray != null && oparray.length() > 0) {
                                            for (int j = 0; j < oparray.length(); j++) {
                                                JSONObject opt_object = (JSONObject) oparray.getJSONObject(j);
                                                String option_Id = (opt_object.optString("optionid"));
                                                String option_text = (opt_object.optString("optiontext"));
                                                // Each pass overwrites opt, so after both loops it
                                                // holds the text of the last option of the last
                                                // question.
                                                opt = option_text;

                                            }
                                        } else {
                                            opt = "";
                                        }
                                        // que_text, que_explanationtxt and que_qId likewise end up
                                        // holding the last question's values, and those feed the
                                        // summary save below.
                                        que_text = que_text_object;
                                        que_explanationtxt = que_explanation;

                                        ChatMultiDataModelDetails chatMultiDataModelDetails = new ChatMultiDataModelDetails();
                                        chatMultiDataModelDetails.setMessageId("");
                                        // Each question row is type 5. The extra fields hold the
                                        // question text, the explanation and the question id, and
                                        // the question id is also the container id. The search
                                        // text goes into the media URL.
                                        chatMultiDataModelDetails.setMessageType(5);
                                        chatMultiDataModelDetails.setMessageText(messagetxt);
                                        chatMultiDataModelDetails.setSubject_id(subject_id);
                                        chatMultiDataModelDetails.setSubject_name(subject_name);
                                        chatMultiDataModelDetails.setExtraData1(que_text);
                                        chatMultiDataModelDetails.setExtraData2(que_explanationtxt);
                                        chatMultiDataModelDetails.setExtraData3(que_qId);
                                        chatMultiDataModelDetails.setClass_id(class_id);
                                        chatMultiDataModelDetails.setBoard_id(board_id);
                                        chatMultiDataModelDetails.setUserId(user_id);
                                        chatMultiDataModelDetails.setChatDataType(0);
                                        chatMultiDataModelDetails.setContainer_id(que_qId);
                                        chatMultiDataModelDetails.setTimeStamp(Calendar.getInstance().getTimeInMillis());
                                        chatMultiDataModelDetails.setMediaUrlThumb(internalImageFileURL);
                                        chatMultiDataModelDetails.setMediaUrl(searchTxt);
                                        chatDetailList.add(chatMultiDataModelDetails);
                                    }
                                    Log.e("EM", "::::::Save Question data:::::::::" + que_text + ":::::opt::::" + opt);

                                    // The summary message repeats the last question's text,
                                    // explanation, option and id, and carries the full list of
                                    // question rows.
                                    saveMsgToDb(messagetxt, 5, "", "", "", "", "", "", "", que_text,
                                            que_explanationtxt, opt, class_id, "", board_id, "", "", "", "",
                                            "", "", que_qId, "", user_id, chatDetailList, 0);
                                    playAudio();
                                }
                            }
                            // The flag is cleared whenever similar-question output was handled,
                            // even if "data" was missing or empty. Only one response per search
                            // uses it.
                            searchFrom = 0;
                        } else if (jsonObject.has("solr_output")) {
                            String string_solr = jsonObject.optString("solr_output");
                            Log.e("EM", "::::::::::::Response Data solr::::::::::" + string_solr);
                            if (string_solr != null && string_solr.length() > 0) {
                                JSONObject jsonObject_solr = new JSONObject(string_solr);
                                // getString throws when "results" is missing. In that case nothing
                                // from this response is saved.
                                String data = jsonObject_solr.getString("results");
                                // The server text is saved first as a plain type 0 message, and
                                // the content list follows as a separate message.
                                saveMsgToDb(messagetxt, 0, "", "", "", "", "", "", "",
                                        "", "", "",
                                        class_id, "", board_id, "", "", "", "", "",
                                        "", "", "",
                                        user_id, null, 0);
                                // An empty "results" value or an empty array leaves only the plain
                                // message, with no audio.
                                List<ChatMultiDataModelDetails> chatDetailList = new ArrayList<>();
                                if (data != null && data.length() > 0) {
                                    JSONArray jsonArray = new JSONArray(data);
                                    if (jsonArray.length() > 0) {

                                        // These are declared outside the loop so that after it
                                        // they hold the last item's values, which fill the summary
                                        // save below.
                                        String sub_id = "";
                                        String title = "";
                                        String content_type = "";
                                        String service_name = "";
                                        String file_path = "";
                                        String icon_path = "";
                                        String custom_board_id = "";
                                        String service_id = "";
                                        String leaf_rack_name = "";
                                        String content_id = "";
                                        String service_type = "";
                                        String group_id = "";
                                        String container_id = "";
                                        String group_name = "";
                                        // This local shadows the activity's subject_name field.
                                        // Inside this block, rows and the summary use the result
                                        // item's subject name, not the activity's.
                                        String subject_name = "";
                                        String class_name = "";

                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject e = (JSONObject) jsonArray.getJSONObject(i);
                                            sub_id = (e.optString("subject_id"));
                                            String syllabus = (e.optString("syllabus"));
                                            title = (e.optString("title"));
                                            content_type = (e.optString("content_type"));
                                            service_name = (e.optString("service_name"));
                                            file_path = (e.optString("file_path"));
                                            icon_path = (e.optString("icon_path"));
                                            custom_board_id = (e.optString("custom_board_id"));
                                            service_id = (e.optString("service_id"));
                                            leaf_rack_name = (e.optString("leaf_rack_name"));
                                            class_name = (e.optString("class_name"));
                                            content_id = (e.optString("content_id"));
                                            service_type = (e.optString("service_type"));
                                            group_id = (e.optString("group_id"));
                                            container_id = (e.optString("container_id"));
                                            group_name = (e.optString("group_name"));
                                            subject_name = (e.optString("subject_name"));
                                            ChatMultiDataModelDetails chatMultiDataModelDetails = new ChatMultiDataModelDetails();
                                            chatMultiDataModelDetails.setMessageId("");
                                            chatMultiDataModelDetails.setMessageType(3);
                                            chatMultiDataModelDetails.setMediaUrl(file_path);
                                            chatMultiDataModelDetails.setMediaUrlThumb(icon_path);
                                            chatMultiDataModelDetails.setTimeStamp(Calendar.getInstance().getTimeInMillis());
                                            chatMultiDataModelDetails.setSubject_id(sub_id);
                                            chatMultiDataModelDetails.setSubject_name(subject_name);
                                            chatMultiDataModelDetails.setMessageText(title);
                                            chatMultiDataModelDetails.setContent_type(content_type);
                                            chatMultiDataModelDetails.setService_name(service_name);
                                            chatMultiDataModelDetails.setClass_id(class_id);
                                            chatMultiDataModelDetails.setCustom_board_id(custom_board_id);
                                            chatMultiDataModelDetails.setBoard_id(board_id);
                                            chatMultiDataModelDetails.setService_id(service_id);
                                            chatMultiDataModelDetails.setLeaf_rack_name(leaf_rack_name);
                                            chatMultiDataModelDetails.setClass_name(class_name);
                                            chatMultiDataModelDetails.setContent_id(content_id);
                                            chatMultiDataModelDetails.setService_type(service_type);
                                            chatMultiDataModelDetails.setGroup_id(group_id);
                                            chatMultiDataModelDetails.setGroup_name(group_name);
                                            chatMultiDataModelDetails.setContainer_id(container_id);
                                            chatMultiDataModelDetails.setUserId(user_id);
                                            // Content rows use chat data type 1, and the summary
                                            // save below passes 1 as its last argument. Option and
                                            // question rows elsewhere use 0.
                                            chatMultiDataModelDetails.setChatDataType(1);
                                            chatDetailList.add(chatMultiDataModelDetails);
                                        }

                                        saveMsgToDb(title, 3, file_path, title, icon_path, content_type, sub_id,
                                                subject_name, service_name, "", "",
                                                "", class_id, custom_board_id, board_id, service_id, leaf_rack_name, class_name, content_id
                                                , service_type, group_id, container_id, group_name,
                                                user_id, chatDetailList, 1);
                                        playAudio();
                                    }
                                }
                            }
                        } else {
                            // The "Forbidden" check is case-sensitive. When it matches, nothing is
                            // saved and no audio plays. "internal server error" is matched
                            // case-insensitively and replaced with a fixed apology.
                            if (!messagetxt.contains("Forbidden")) {
                                if (messagetxt.toLowerCase().contains("internal server error")) {
                                    saveMsgToDb("I am sorry , I am having trouble in connecting the homebase. There’s no secret ingredient to great support. It’s just you.", 0, "", "", "", "", "",
                                            "", "", "", "", "", class_id, "", board_id, "",
                                            "", "", "", "", "", "", "", user_id, null, 0);
                                } else if (messagetxt.contains("Sorry, I am having difficulty understanding you")) {
                                    saveMsgToDb(messagetxt, 0, "", "", "", "", "",
                                            "", "", "", "", "", class_id, "", board_id, "",
                                            "", "", "", "", "", "", "", user_id, null, 0);
                                } else if (messagetxt != null && messagetxt.length()>0) {

                                    saveMsgToDb(messagetxt, 0, "", "", "", "", "",
                                            "", "", "", "", "", class_id, "", board_id, "",
                                            "", "", "", "", "", "", "", user_id, null, 0);
                                }
                                // Audio plays for any message that passed the Forbidden check,
                                // whichever inner branch ran.
                                playAudio();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The task returns null whether parsing succeeded or not.
            return null;
        }

    }
}
