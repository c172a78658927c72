package com.Mivinex.neetaiimspreparation.chatbot;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.Dashboard.tasks.GetMockTest;
import com.Mivinex.neetaiimspreparation.Dashboard.tasks.GetPreviousYearpaperTest;
import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.FromExoPlayerStart;
import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.VideoPlayerActivity;
import com.Mivinex.neetaiimspreparation.Practice_Test.ChangePrecticeTestFragment;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ModelPracticeTestServices;
import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.PreviousPaperModel;
import com.Mivinex.neetaiimspreparation.TakeTest.GetQuestionsData;
import com.Mivinex.neetaiimspreparation.buymodel.BuyPackageActivity;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.ChatBoatLinstener;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.FreshDeskLinstener;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.PYPListInterface;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.TextExtractionCompleteListener;
import com.Mivinex.neetaiimspreparation.chatbot.db.ChatModel;
import com.Mivinex.neetaiimspreparation.chatbot.db.ChatMultiDataModelDetails;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.DailogLogout;
import com.Mivinex.neetaiimspreparation.customtest.CustomTestActivity;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.RaisedRequestActivity;
import com.Mivinex.neetaiimspreparation.download.DownloadActivity;
import com.Mivinex.neetaiimspreparation.examinformation.ExamInfoActivity;
import com.Mivinex.neetaiimspreparation.faq.ActivityFAQ;
import com.Mivinex.neetaiimspreparation.mypackages.MyPackagesActivity;
import com.Mivinex.neetaiimspreparation.notification.UserNotificationActivity;
import com.Mivinex.neetaiimspreparation.password.ChangePasswordDialog;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.WatchListItemListener;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.Chapter;
import com.Mivinex.neetaiimspreparation.recordedLecture.TakeTestCommon;
import com.Mivinex.neetaiimspreparation.referfriend.ReferFriendActivity;
import com.Mivinex.neetaiimspreparation.submitrating.SubmitPlaystoreRatingDialog;
import com.Mivinex.neetaiimspreparation.utility.AccessExpirePopUp;
import com.Mivinex.neetaiimspreparation.utility.ApplicationAccessRules;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.weeklytestseries.WeeklyTestListActivity;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.json.JSONObject;

/**
 * Chat screen that routes taps on chat items, suggestion picks and background task results. All of
 * them are shown to the user as chat messages or as moves to other screens.
 */
public class TextActivity extends FragmentActivity implements View.OnClickListener,
        ChatBoatLinstener, TextExtractionCompleteListener, InternetConnectionReceiver.ConnectionReceiverListener, FreshDeskLinstener, PYPListInterface, ChangePrecticeTestFragment {

    String board_id;
    private String chapter_Id;
    private ChatMultiDataModelDetails chatMultiDataModelDetailsForPlay;
    String class_id;
    private String courseType;
    private int courseTypeID;
    private int courseTypeId;
    private RecyclerView mRecyclerView;
    SharedPreferences pref;
    private String subject_Id;
    private TextView txtAlexStatus;
    String user_id;
    private String internalImageFileURL;
    private String parentId;
    private String emai;
    private String Phone;
    private String chapter_name;
    ArrayList<PreviousPaperModel> pyplist;

    /**
     * Routes a chat item tap by editPosition. Positions 4, 5 and 11 form one if/else chain.
     * Positions 16 and 17 are separate checks. Position 18 has its own if/else, and its else
     * branch runs for every other position, including 4, 5, 11, 16 and 17.
     */
    @Override
    public void onItemClick(int editPosition, String typeCase, ChatModel raiseModel) {
        // A null model ignores the tap completely, including any navigation.
        if (raiseModel != null) {

            if (editPosition == 4) {
                Intent intent = new Intent(TextActivity.this, RaisedRequestActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("screen_key", "request_doubt_session");
                intent.putExtras(mBundle);
                startActivity(intent);
            }

            // Sending msg to faculty FreshDesk
            else if (editPosition == 5) {
                // Only the "mentor" case, matched ignoring case, sends anything to FreshDesk.
                if (typeCase.equalsIgnoreCase("mentor")) {
                    if (CheckConnection.checkingMyNetworkConncetion(TextActivity.this)) {
                        String mediaUrlString = "";
                        // An attached media URL wins. When it is null or empty, the model's
                        // extraData1 is sent in its place.
                        if (raiseModel.getMediaUrl() != null && raiseModel.getMediaUrl().length() > 0) {
                            mediaUrlString = raiseModel.getMediaUrl();
                        } else {
                            mediaUrlString = raiseModel.getExtraData1();
                        }
                        // This activity is passed as the listener for the feedback task.
                        SendFreshDeskFeedbackServer freshFeedbackServer = new SendFreshDeskFeedbackServer(TextActivity.this, raiseModel.getUserId(), mediaUrlString, raiseModel.getSubject_id(), emai, Phone, raiseModel.getSubject_name(), raiseModel.getSubject_id(), "", raiseModel.getBoard_id(), "", raiseModel.getContainer_id(), raiseModel.getMediaUrlThumb(), raiseModel.getClass_id(), this);
                        freshFeedbackServer.execute();
                    } else {
                        // When offline, nothing is queued. The user only sees a short toast.
                        Toast.makeText(TextActivity.this, LanguageConstants.checking_internet_conn, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // Chapter past paper list Playing chat bot
            else if (editPosition == 11) {
                // Only course types 1, 2, 4 and 5 can start a previous-year paper from the chat.
                if (courseTypeId == 2 || courseTypeId == 4 || courseTypeId == 5 || courseTypeId == 1) {
                    // This is set by onSuggestionItemPreviousYearPaper. Until a paper has been
                    // picked it is null and the tap does nothing.
                    if (chatMultiDataModelDetailsForPlay != null) {
                        // The fields follow the mapping in getPreviousYearPaperList, where
                        // messageId is the year and extraData1 is the set. For example, year 2019
                        // and set 1 give "2019 Paper 1".
                        String paperName = String.valueOf(chatMultiDataModelDetailsForPlay.getMessageId() + " Paper " + chatMultiDataModelDetailsForPlay.getExtraData1());
                        GetQuestionsData getQuestionsData = new GetQuestionsData(TextActivity.this, "Previous_Paper", "", String.valueOf(chatMultiDataModelDetailsForPlay.getMessageText()), chatMultiDataModelDetailsForPlay.getSubject_name(), "", String.valueOf(chatMultiDataModelDetailsForPlay.getSubject_id()), paperName, String.valueOf(chatMultiDataModelDetailsForPlay.getExtraData1()), courseTypeID);
                        getQuestionsData.execute();
                    }
                }
            }

            //Open Doubt List
            if (editPosition == 16) {
                // The suggestion list is hidden before leaving, so it is not left open when the
                // user comes back.
                mRecyclerView.setVisibility(View.GONE);
                Intent intent = new Intent(TextActivity.this, RaisedRequestActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("screen_key", "request_doubt_session");
                intent.putExtras(mBundle);
                startActivity(intent);
            }
            if (editPosition == 17) {
                mRecyclerView.setVisibility(View.GONE);
                CreatemyTestRedirection(raiseModel.getService_id());
            }

            if (editPosition == 18) {
                mRecyclerView.setVisibility(View.GONE);

                // Only extraData2 "TP_Intent_case" dispatches on extraData3. Any other value opens
                // the dashboard. All tag matches ignore case, and an unknown extraData3 tag does
                // nothing.
                if (raiseModel.getExtraData2().equalsIgnoreCase("TP_Intent_case")) {
                    if (raiseModel.getExtraData3().equalsIgnoreCase("TP_BuyPackage")) {
                        Intent intent = new Intent(TextActivity.this, BuyPackageActivity.class);
                        startActivity(intent);
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_ReferFriend")) {
                        Intent intent = new Intent(TextActivity.this, ReferFriendActivity.class);
                        startActivity(intent);
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_FAQ")) {
                        Intent intent = new Intent(TextActivity.this, ActivityFAQ.class);
                        startActivity(intent);
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_MyPackage")) {
                        Intent mBroadIntent = new Intent(TextActivity.this, MyPackagesActivity.class);
                        startActivity(mBroadIntent);
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_Rateapp")) {
                        new SubmitPlaystoreRatingDialog(TextActivity.this, user_id);
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_MyDownloads")) {
                        Intent mBroadIntent = new Intent(TextActivity.this, DownloadActivity.class);
                        startActivity(mBroadIntent);
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_CreatePassword")) {
                        CreatePassword();
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_ChangePassword")) {
                        ChangePasswordDialog changePasswordDialog = new ChangePasswordDialog();
                        changePasswordDialog.old_Password_Dialog(TextActivity.this);
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_Performance")) {
                        PerformanceRedirection();
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_Notifications")) {
                        Intent intent = new Intent(TextActivity.this, UserNotificationActivity.class);
                        startActivity(intent);
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_ChangeClass")) {
                        createClassPopupActivity();
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_Logout")) {
                        DailogLogout dailogLogout = new DailogLogout();

                        // Stored values are cleared only when the logout dialog reports a
                        // confirmed choice (true).
                        dailogLogout.logOut_Dialog(TextActivity.this, new WatchListItemListener() {
                            @Override
                            public void itemListener(boolean type) {
                                if (type) {
                                    new DeleteVlaueAsyncTask(TextActivity.this).execute();
                                }
                            }
                        });
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_WeeklyTest")) {
                        String userType = pref.getString(PPUConstants.USER_TYPE, "");
                        if (userType != null) {
                            Intent intent = new Intent(TextActivity.this, WeeklyTestListActivity.class);
                            intent.putExtra("Weekly_Test_dashboard", "Dashboard_Test");
                            startActivity(intent);
                        }
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_Profile")) {
                        ProfileRedirection();
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_CreateTest")) {
                        CreatemyTestRedirection(PPUConstants.CREATE_TEST_SERVICE_ID);
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_AppLanguage")) {
                        if (PPUConstants.IsEnableMultilingual) {
                        }
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_AskDoubt")) {
                        Askdoubt_redirection();
                    } else if (raiseModel.getExtraData3().equalsIgnoreCase("TP_ExamInfo")) {
                        Intent intent = new Intent(TextActivity.this, ExamInfoActivity.class);
                        startActivity(intent);
                    }

                } else {
                    Intent intent = new Intent(TextActivity.this, BaseActivityDashboard.class);
                    startActivity(intent);
                }
            } else {

                // The service name must be exactly "Mock Test", with matching case. Every other
                // item is handed to the content player with its media URL and title.
                System.out.println("chatModels.getService_name(): " + raiseModel.getService_name());
                if ("Mock Test".equals(raiseModel.getService_name())) {
                    StaticUtilCommon.printLog("TextActivity", "solor_mock_test");
                    // The mock test uses the user's stored course ID, not the course type held in
                    // this activity.
                    getMockTestData(SharedPrefrences.getUserCourseID(this));
                } else {
                    PlayContentForChatBot mPlayContentForChatBot = new PlayContentForChatBot();
                    mPlayContentForChatBot.PlayContent(TextActivity.this, raiseModel.getMediaUrl(), raiseModel.getTitleName());
                }
            }
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        Log.e("EM", ":::::::::::::Internet Status::::::::::::");
        // The status label follows connectivity. Only a reconnect opens the web socket again, and
        // any failure there is printed rather than thrown.
        if (!isConnected) {
            txtAlexStatus.setText(LanguageConstants.offline);
        } else {
            txtAlexStatus.setText(LanguageConstants.online);
            try {
                connectWebSocket();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Echoes the picked subject into the chat as a message of type 1, then sends its name to the
     * bot as a query.
     */
    public void onSuggestionItemClickSendSubjectToChatbot(ModelPracticeTestServices model) {

        subject_Id = model.getService_id();

        if (model != null) {
            // Add to Chatbot DB
            saveMsgToDb(model.getService_name(), 1, "", "", "", "", "", "", "", "", "", "", class_id, "", board_id, "", "", "", "", "", "", "", "", user_id, null, 0);

            try {
                mRecyclerView.setVisibility(View.GONE);
                // The subject's service id is kept as parentId for the rest of the conversation.
                parentId = model.getService_id();
                // Request shape:
                // {"action":"onMessage","pdu_data":{"query_string":name},"session_attributes":{board_id,
                // class_id, user_id, "platform":"Android", app_name}}. The two other senders below
                // build the same shape.
                JSONObject requestObj = new JSONObject();
                requestObj.put("action", "onMessage");
                JSONObject pduObject = new JSONObject();
                pduObject.put("query_string", model.getService_name());
                requestObj.put("pdu_data", pduObject);
                JSONObject sessionObject = new JSONObject();
                sessionObject.put("board_id", board_id);
                sessionObject.put("class_id", class_id);
                sessionObject.put("user_id", user_id);
                sessionObject.put("platform", "Android");
                sessionObject.put("app_name", PPUConstants.IIT_APP_BASE_CODE);
                requestObj.put("session_attributes", sessionObject);
                Log.e("EM", ":::::::::::::TextMessage:::::::" + requestObj.toString());

                // The message was already saved locally above, so it shows in the chat even if
                // this send throws.
                sendMessage(requestObj.toString());

            } catch (Exception mException) {
                mException.printStackTrace();
            }
        }
    }

    /**
     * Same flow as the subject pick, but for a chapter. The chapter id is kept in chapter_Id and
     * the chapter name is sent as the query.
     */
    public void onSuggestionItemClickSendChapterToChatbot(Chapter model) {

        chapter_Id = model.getChapterId();

        if (model != null) {

            // Add to Chatbot DB
            saveMsgToDb(model.getChapterName(), 1, "", "", "", "", "", "", "", "", "", "", class_id, "", board_id, "", "", "", "", "", "", "", "", user_id, null, 0);

            //Send to Server
            try {
                mRecyclerView.setVisibility(View.GONE);
                JSONObject requestObj = new JSONObject();
                requestObj.put("action", "onMessage");
                JSONObject pduObject = new JSONObject();
                pduObject.put("query_string", model.getChapterName());
                requestObj.put("pdu_data", pduObject);
                JSONObject sessionObject = new JSONObject();
                sessionObject.put("board_id", board_id);
                sessionObject.put("class_id", class_id);
                sessionObject.put("user_id", user_id);
                sessionObject.put("platform", "Android");
                sessionObject.put("app_name", PPUConstants.IIT_APP_BASE_CODE);
                requestObj.put("session_attributes", sessionObject);
                Log.e("EM", ":::::::::::::TextMessage:::::::" + requestObj.toString());
                sendMessage(requestObj.toString());

            } catch (Exception mException) {
                mException.printStackTrace();
            }
        }
    }

    /**
     * Plays the video whose URL is in extraData1. A null model or a null or empty URL leaves only
     * the suggestion list hidden.
     */
    public void onTopicVideoplay(ChatMultiDataModelDetails model, int extraData) {

        mRecyclerView.setVisibility(View.GONE);
        if (model != null && model.getExtraData1() != null && !model.getExtraData1().isEmpty()) {
            Intent intent = new Intent(this, VideoPlayerActivity.class);
            intent.setData(Uri.parse(model.getExtraData1()));
            intent.putExtra("content_id", 1);
            intent.putExtra("content_type", 3);
            intent.putExtra("from_exoplayer_start_key", FromExoPlayerStart.FROM_CHATBOT);
            startActivity(intent);
        }
    }

    /**
     * A topic test starts only when a non-empty paper id is present. It is adaptive only when the
     * flag equals 1; any other value gives a normal test.
     */
    public void startTopicTest(ChatMultiDataModelDetails details) {

        if (details != null && details.getPaper_id() != null && !details.getPaper_id().isEmpty()) {
            boolean isAdaptive = (details.getIsAdaptiveTest() == 1);

            TakeTestCommon.instructionDialogIitChapterTest(this, details.getTotal_question(), details.getMax_marks(),
                    details.getMax_time(), details.getPaper_title(), details.getInstruction(), chapter_name, details.getPaper_id(),
                    details.getMessageText(), isAdaptive);
        }
    }

    /**
     * Remembers the chosen paper so that a later tap at position 11 can start it. It then posts a
     * type 11 message that carries the whole list.
     */
    public void onSuggestionItemPreviousYearPaper(List<ChatMultiDataModelDetails> previousYearPaperList, int positon) {

        chatMultiDataModelDetailsForPlay = new ChatMultiDataModelDetails();
        chatMultiDataModelDetailsForPlay = previousYearPaperList.get(positon);


        // courseType is set only for course types 1 ("Main") and 2 ("Advanced"). Otherwise the
        // text holds the previous value, or "null" if none was ever set.
        saveMsgToDb(LanguageConstants.pyp_list_chat + " " + courseType + " " + previousYearPaperList.get(positon).getMessageId(), 11, "", "", "", "", "", "", "", "", "", "", class_id, "", board_id, "", "", "", "", "", "", "", "", user_id, previousYearPaperList, 0);
    }

    public void onSuggestionItemClickSendTestNameToChatbot(ModelPracticeTestServices modelPracticeServices) {

        StaticUtilCommon.printLog("TextActivity", "rrr " + modelPracticeServices.getService_name());

        //Hide suggestion Box
        mRecyclerView.setVisibility(View.GONE);

        if (modelPracticeServices != null) {
            // "Create Your Test", matched ignoring case, is saved as type 17 with the create-test
            // service id. It opens the test builder directly and sends nothing to the bot.
            if (modelPracticeServices.getService_name().equalsIgnoreCase("Create Your Test")) {

                //Create your new test
                saveMsgToDb(modelPracticeServices.getService_name(), 17, "", "", "", "", "", "", "", "", "", "", class_id, "", board_id, PPUConstants.CREATE_TEST_SERVICE_ID, "", "", "", "", "", "", "", user_id, null, 0);

                Intent intent = new Intent(TextActivity.this, CustomTestActivity.class);
                Bundle mBundle = new Bundle();
                intent.putExtras(mBundle);
                intent.putExtra("service_id_key", PPUConstants.CREATE_TEST_SERVICE_ID);
                startActivity(intent);
            } else {
                // Add to Chatbot DB
                saveMsgToDb(modelPracticeServices.getService_name(), 1, "", "", "", "", "", "", "", "", "", "", class_id, "", board_id, "", "", "", "", "", "", "", "", user_id, null, 0);

                try {
                    JSONObject requestObj = new JSONObject();
                    requestObj.put("action", "onMessage");
                    JSONObject pduObject = new JSONObject();
                    pduObject.put("query_string", modelPracticeServices.getService_name());
                    requestObj.put("pdu_data", pduObject);
                    JSONObject sessionObject = new JSONObject();
                    sessionObject.put("board_id", board_id);
                    sessionObject.put("class_id", class_id);
                    sessionObject.put("user_id", user_id);
                    sessionObject.put("platform", "Android");
                    sessionObject.put("app_name", PPUConstants.IIT_APP_BASE_CODE);
                    requestObj.put("session_attributes", sessionObject);
                    Log.e("EM", ":::::::::::::TextMessage:::::::" + requestObj.toString());

                    sendMessage(requestObj.toString());

                } catch (Exception mException) {
                    mException.printStackTrace();
                }
            }

        }

    }

    /**
     * Maps course type 1 to "Main" and 2 to "Advanced". Any other id leaves courseType unchanged,
     * but the fetch still runs with that id.
     */
    public void getPYPTestData(int courseTypeID) {

        this.courseTypeID = courseTypeID;

        if (this.courseTypeID == 1) {
            courseType = "Main";
        } else if (this.courseTypeID == 2) {
            courseType = "Advanced";
        }

        new GetPreviousYearpaperTest(TextActivity.this, courseTypeID);
    }

    /**
     * Course type 1 needs mock test access or an active test-only pack; without either, the expiry
     * popup is shown. Type 2 loads advanced mocks with no access check here. Any other type does
     * nothing.
     */
    public void getMockTestData(int courseTypeID) {

        this.courseTypeID = courseTypeID;

        if (this.courseTypeID == 1) {
            if (new ApplicationAccessRules().isMockTestAccess(this) || new ApplicationAccessRules().isTestOnlyPackActive()) {
                new GetMockTest(TextActivity.this, courseTypeID);
            } else {
                AccessExpirePopUp mAccessExpire = new AccessExpirePopUp();
                mAccessExpire.accessExpirePopUp(TextActivity.this, LanguageConstants.mock_paper_expire, 2);
            }
        } else if (this.courseTypeID == 2) {
            new GetAdvanceMockTest().execute();
        }
    }

    /**
     * Turns fetched papers into one chat message of type 8. A null or empty list saves nothing and
     * plays no sound.
     */
    @Override
    public void getPreviousYearPaperList(ArrayList<PreviousPaperModel> paperList, int size_of_pyp) {
        mRecyclerView.setVisibility(View.GONE);
        pyplist = paperList;

        if (pyplist != null && pyplist.size() > 0) {
            List<ChatMultiDataModelDetails> paperListMain = new ArrayList<>();
            for (int i = 0; i < pyplist.size(); i++) {

                PreviousPaperModel model = pyplist.get(i);
                ChatMultiDataModelDetails chatData = new ChatMultiDataModelDetails();
                // The chat fields are reused for paper data. messageId holds the year, messageText
                // the maximum marks, subject_id and extraData3 the paper id, subject_name the
                // instructions, extraData1 the set, and extraData2 the total paper count.
                chatData.setMessageId(String.valueOf(model.getYear()));
                chatData.setMessageType(8);
                chatData.setMessageText(String.valueOf(model.getMax_marks()));
                chatData.setSubject_id(String.valueOf(model.getPaper_id()));
                chatData.setSubject_name(model.getInstruction());
                chatData.setExtraData1(String.valueOf(model.getSet()));
                chatData.setExtraData2(String.valueOf(size_of_pyp));
                chatData.setExtraData3(String.valueOf(model.getPaper_id()));
                chatData.setClass_id(class_id);
                chatData.setBoard_id(board_id);
                chatData.setUserId(user_id);
                chatData.setChatDataType(0);
                chatData.setContainer_id("");
                chatData.setTimeStamp(Calendar.getInstance().getTimeInMillis());
                chatData.setMediaUrlThumb(internalImageFileURL);
                chatData.setMediaUrl("");
                paperListMain.add(chatData);


            }
            Log.e("EM", "::::::Paper List Data data:::::::::");
            // The whole list goes into a single chat entry, not one message per paper.
            saveMsgToDb("", 8, "", "", "", "", "", "", "", "", "", "", class_id, "", board_id, "", "", "", "", "", "", "", "", user_id, paperListMain, 0);
            playAudio();
        }
    }

    @Override
    public void onFinishData(int status) {
        // The mentor dialog opens whatever status is reported.
        new Chatbot_Dialog_Dout().show_Dialog_For_Mentor(TextActivity.this,"");
    }
    /**
     * Returns true as soon as one character falls in the Unicode Devanagari block. An empty string
     * gives false, and a null value throws NullPointerException.
     */
    public boolean isHindiContent(String value){
        char[] chars = value.toCharArray();
        boolean result = false;
        for (char c: chars) {

            if(Character.UnicodeBlock.of( c ) == Character.UnicodeBlock.DEVANAGARI){
                result = true;
                break;
            }
        }
        return result;
    }
}
