package com.Mivinex.neetaiimspreparation.chatbot;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.neetaiimspreparation.OCR.ImageTextExtractor;
import com.Mivinex.neetaiimspreparation.OCR.PhotoHelperForOCR;
import com.Mivinex.neetaiimspreparation.Practice_Test.ChangePrecticeTestFragment;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.ChatBoatLinstener;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.FreshDeskLinstener;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.PYPListInterface;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.TextExtractionCompleteListener;
import com.Mivinex.neetaiimspreparation.chatbot.db.ChatModel;
import com.Mivinex.neetaiimspreparation.chatbot.db.ChatMultiDataModelDetails;
import com.Mivinex.neetaiimspreparation.chatbot.model.ChatAutoSuggestion;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.MockTestReportsActivity;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;

public class TextActivity extends FragmentActivity implements View.OnClickListener, ChatBoatLinstener, TextExtractionCompleteListener,
        InternetConnectionReceiver.ConnectionReceiverListener, FreshDeskLinstener, PYPListInterface,
        ChangePrecticeTestFragment {

    RecyclerView rv_suggestion;
    String user_id;
    String class_id;
    String board_id;

    InternetConnectionReceiver internetConnectionReceiver;
    private boolean isConnectedStatus;
    String chat_phrase, chat_keyword, chat_action;
    private LinearLayout txtType;
    private WebSocketClient mWebSocketClient;
    private ArrayList<ChatAutoSuggestion> arr_master_list;
    private ArrayList<ChatAutoSuggestion> arr_master_list_temp;
    private ArrayList<ChatAutoSuggestion> arr_suggestion_phrase;
    private EditText userTextInput;
    private int searchFrom;
    private String finalSearchText;
    private PhotoHelperForOCR photoHelper;
    private String internalImageFileURL;
    /**
     * Inserts one ChatModel off the main thread. The activity is held only weakly, so a pending
     * task does not keep a destroyed activity in memory.
     */
    private class AgentAsyncTask extends AsyncTask<Void, Void, Integer> {
        private WeakReference<Activity> weakActivity;
        private ChatModel chatModel;

        public AgentAsyncTask(Activity activity, ChatModel chatModel) {
            weakActivity = new WeakReference<>(activity);
            this.chatModel = chatModel;
        }

        @Override
        protected Integer doInBackground(Void... params) {
            // Runs on the AsyncTask worker thread, so the database write never blocks the UI
            // thread.
            chatViewModel.insertChat(chatModel);
            return null;
        }

        @Override
        protected void onPostExecute(Integer val) {

            // get a reference to the activity if it is still there
            Activity activity = weakActivity.get();
            if (activity == null) return;
        }
    }

    /**
     * getActionAndKeyword must run before the JSON is built, because session_attributes reads the
     * chat_* fields it sets. The message is saved locally before the socket and blank checks, so
     * it is stored even when nothing is sent.
     */
    private void textEntered() {
        // get text from text view
        String msg = userTextInput.getText().toString().trim();
        getActionAndKeyword(msg);

        if (rv_suggestion != null) {
            if (rv_suggestion.getVisibility() == View.VISIBLE) {
                rv_suggestion.setVisibility(View.GONE);
            }
        }
            // Failures here are only printed. The input has already been cleared, so a failed send
            // is not retried.
            try {


                saveMsgToDb(msg, 1, "", "", "", "", "", "", "", "", "",
                        "", class_id, "", board_id, "", "", "", "", "", "", "", "", user_id, null, 0);

                // msg was captured before this point, so clearing the field does not change what
                // is sent.
                clearTextInput();

                if (mWebSocketClient != null) {
                    if (!msg.isEmpty() && msg.trim().length() > 0) {

                        // searchFrom 0 marks typed or suggested text; onTextExtracted sets 1 for
                        // text from an image.
                        searchFrom = 0;
                        finalSearchText = msg;
                        JSONObject chatObj = new JSONObject();
                        chatObj.put("action", "onMessage");

                        JSONObject pdu_data = new JSONObject();
                        pdu_data.put("query_string", msg);
                        chatObj.put("pdu_data", pdu_data);


                        JSONObject session_attributes = new JSONObject();
                        session_attributes.put("board_id", board_id);
                        session_attributes.put("class_id", class_id);
                        session_attributes.put("user_id", user_id);
                        session_attributes.put("platform", "Android");
                        session_attributes.put("app_name", PPUConstants.IIT_APP_BASE_CODE);
                        session_attributes.put("intent_action", chat_action);
                        session_attributes.put("phrase", chat_phrase);
                        session_attributes.put("keyword", chat_keyword);


                        chatObj.put("session_attributes", session_attributes);
                        Log.e("EM", ":::::::::::::TextMessage:::::::" + chatObj.toString());


                        sendMessage(chatObj.toString());
                        if (rv_suggestion != null) {
                            if (rv_suggestion.getVisibility() == View.VISIBLE) {
                                rv_suggestion.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
    }

    /**
     * Derives chat_action, chat_keyword and chat_phrase for an outgoing message. An exact,
     * case-insensitive match in arr_master_list wins; arr_master_list_temp is only searched when
     * that fails. arr_suggestion_phrase has no null check here, so it must be set before any
     * message is handled.
     */
    private void getActionAndKeyword(String recvMessage) {

        // Reset first so values from the previous message never carry over to this one.
        chat_action = "unknown";
        chat_keyword = "";
        chat_phrase="";


        // index of the matched entry, -1 while nothing matched
        int i = -1;
        if (arr_master_list != null) {
            for (int k = 0; k < arr_master_list.size(); k++) {
                if (recvMessage.trim().equalsIgnoreCase(arr_master_list.get(k).getPhrase())) {
                    i = k;
                    break;
                }
            }
        }

        // At this point i is still -1 only when arr_master_list had no exact match.
        if (i == -1) {
            if (arr_master_list_temp != null) {

                for (int k = 0; k < arr_master_list_temp.size(); k++) {
                    if (recvMessage.trim().equalsIgnoreCase(arr_master_list_temp.get(k).getPhrase())) {
                        chat_phrase = arr_master_list_temp.get(k).getPhrase();
                        chat_keyword = arr_master_list_temp.get(k).getTitle();
                        chat_action = arr_master_list_temp.get(k).getAction();
                        i = k;
                        break;
                    }
                }
            }
        }
        else{
            chat_phrase = arr_master_list.get(i).getPhrase();
            chat_keyword = arr_master_list.get(i).getTitle();
            chat_action = arr_master_list.get(i).getAction();
        }

        if (i == -1){
            if (arr_master_list_temp != null) {
                for (int k = 0; k < arr_master_list_temp.size(); k++) {
                    if (arr_master_list_temp.get(k).getPhrase().toLowerCase().contains(recvMessage.trim().toLowerCase())
                            && recvMessage.trim().toLowerCase().equalsIgnoreCase("hi") && recvMessage.trim().toLowerCase().equalsIgnoreCase("hello")
                            && recvMessage.trim().toLowerCase().equalsIgnoreCase("good morning") &&
                            recvMessage.trim().toLowerCase().equalsIgnoreCase("What’s up") &&
                            recvMessage.trim().toLowerCase().equalsIgnoreCase("How’s everything") &&
                            recvMessage.trim().toLowerCase().equalsIgnoreCase(" How’s your day") &&
                            recvMessage.trim().toLowerCase().equalsIgnoreCase("Good afternoon") &&
                            recvMessage.trim().toLowerCase().equalsIgnoreCase("Good evening") &&
                            recvMessage.trim().toLowerCase().equalsIgnoreCase(" Hey") &&
                            recvMessage.trim().toLowerCase().equalsIgnoreCase("i want to learn") &&
                            recvMessage.trim().toLowerCase().equalsIgnoreCase("i want to take test") &&
                            recvMessage.trim().toLowerCase().equalsIgnoreCase("i want to study") &&
                            recvMessage.trim().toLowerCase().equalsIgnoreCase("How’s it going") &&
                            recvMessage.trim().toLowerCase().equalsIgnoreCase("i want to practice") &&
                            recvMessage.trim().toLowerCase().equalsIgnoreCase("i want some practice") &&
                            recvMessage.trim().toLowerCase().equalsIgnoreCase("i want to test")) {
                        chat_phrase = arr_master_list_temp.get(k).getPhrase();
                        chat_keyword = arr_master_list_temp.get(k).getTitle();
                        chat_action = arr_master_list_temp.get(k).getAction();
                        break;
                    }
                }
            }

        }

        // This runs after the list matches, so it overrides any keyword they set. The first
        // suggestion phrase contained in the message is removed and the rest becomes the keyword.
        // For example, with the phrase "explain", "Explain Osmosis" gives the keyword "osmosis".
        // The list order decides which phrase wins.
        for (int j = 0; j < arr_suggestion_phrase.size(); j++) {
            if (recvMessage.trim().toLowerCase().contains(arr_suggestion_phrase.get(j).getPhrase().toLowerCase())) {
                String modified = recvMessage.trim().toLowerCase().replace(arr_suggestion_phrase.get(j).getPhrase().toLowerCase(), "");
                chat_keyword = modified.trim();
                break;
            }
        }

        // Fallbacks: an unmatched message uses the whole text as both phrase and keyword, with the
        // action "unknown".
        if (chat_phrase.equalsIgnoreCase("")) {
            chat_phrase = recvMessage;
        }

        if(chat_keyword.equalsIgnoreCase("")) {
            chat_keyword = recvMessage;
        }

        if (chat_action.equalsIgnoreCase("")) {
            chat_action = "unknown";
        }

    }

    /**
     * A suggestion carries its own phrase, action and title, so getActionAndKeyword is skipped and
     * finalSearchText is left unchanged. The platform value comes from PPUConstants.DEVICE_TYPE
     * here, not the "Android" literal.
     */
    public void textEnteredfromSuggestion(ChatAutoSuggestion obj) {

        // get text from text view
        String strMsg = obj.getPhrase().toString();

        if (rv_suggestion != null) {
            if (rv_suggestion.getVisibility() == View.VISIBLE) {
                rv_suggestion.setVisibility(View.GONE);
            }
        }

        String keyword = obj.getTitle();

        // getTitle() must be non-null. An empty title falls back to the suggestion's keyword.
        if (keyword.equalsIgnoreCase("")) {
            keyword = obj.getKeyword();
        }

        try {


            saveMsgToDb(strMsg, 1, "", "", "", "", "", "", "", "", "",
                    "", class_id, "", board_id, "", "", "", "", "", "", "", "", user_id, null, 0);

            clearTextInput();

            if (mWebSocketClient != null) {
                if (!strMsg.isEmpty() && strMsg.trim().length() > 0) {

                    searchFrom = 0;
                    JSONObject chatObj = new JSONObject();
                    chatObj.put("action", "onMessage");
                    JSONObject pdu_data = new JSONObject();

                    pdu_data.put("query_string", obj.getPhrase());

                    chatObj.put("pdu_data", pdu_data);
                    JSONObject session_attributes = new JSONObject();
                    session_attributes.put("board_id", board_id);
                    session_attributes.put("class_id", class_id);
                    session_attributes.put("user_id", user_id);
                    session_attributes.put("platform", PPUConstants.DEVICE_TYPE);
                    session_attributes.put("app_name", PPUConstants.IIT_APP_BASE_CODE);
                    session_attributes.put("intent_action", obj.getAction());
                    session_attributes.put("phrase", obj.getPhrase());
                    session_attributes.put("keyword", keyword);

                    chatObj.put("session_attributes", session_attributes);
                    StaticUtilCommon.printLog("TextActivity", "sugg " + chatObj.toString());
                    sendMessage(chatObj.toString());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Arguments are positional and mostly empty strings. Typed and suggested text use action 1,
     * image text uses 2. The timestamp is taken at save time. The insert runs asynchronously, so
     * it can finish after the message is sent.
     */
    private void saveMsgToDb(String recvMsg, int action, String templateType, String templateText,
                             String templateUrl, String quickReply1,
                             String quickReply2, String rating, String buttonsList, String faq_list,
                             String cardslist, String followupList, String classList,
                             String similarList, String boardList, String boardVersionList, String postbackText,
                             String unit_test_name, String url, String slider_tag, String slider_txt,
                             String slider_video_img, String slider_exam_id, String user_id, List<ChatMultiDataModelDetails> chatList, int chatType) {

        Log.e("EM", "::::::::TOTAL SIZE::::::::::" + action);
        ChatModel chatModel = new ChatModel("1", recvMsg, Calendar.getInstance().getTimeInMillis(),
                action, templateType, user_id, "0",
                templateText, templateUrl, quickReply1, quickReply2, rating, buttonsList, faq_list, cardslist, followupList, classList,
                similarList, boardList, boardVersionList, postbackText, unit_test_name, url, slider_tag, slider_txt, slider_video_img, slider_exam_id,
                chatList, chatType);
        new AgentAsyncTask(TextActivity.this, chatModel).execute();
    }

    private void clearTextInput() {
        userTextInput.setText("");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 201 must match the request code used for the camera permission in onClick.
        if (requestCode == 201) {
            try {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    photoHelper.startCamera();
                } else {
                    Toast.makeText(this, LanguageConstants.camera_permission, Toast.LENGTH_LONG).show();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Writes the bitmap into the app-private "Images" directory as snap_extra_ddMMyyyy_HHmm.jpg.
     * Names are unique only to the minute, so a second image in the same minute replaces the
     * first.
     */
    public static Uri saveImageToInternalStorage(Context context, Bitmap bitmap) {
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date());
        String imageName = "extra_" + timeStamp + ".jpg";
        ContextWrapper cw = new ContextWrapper(context);
        // private app directory "Images"
        File directory = cw.getDir("Images", Context.MODE_PRIVATE);
        String extrFileName = "snap_" + imageName;
        File mypath = new File(directory, extrFileName);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);

            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The Uri is a bare absolute path with no scheme. It is returned even after an
        // IOException, when the file may be missing or partial.
        return Uri.parse(mypath.getAbsolutePath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 is handled as a camera capture and 2 as a picked gallery image.
        if (requestCode == 100) {
            Uri cameraUri = photoHelper.getPhotoUri();
            if (resultCode == RESULT_OK && cameraUri != null) {

                StaticUtilCommon.setFireBaseEvents("image_search", "User has cropped the image to search",
                        MockTestReportsActivity.class.getName(), "");

                CropImage.activity(cameraUri)
                        .start(this);
            } else {
                Toast.makeText(this, LanguageConstants.image_not_fetched, Toast.LENGTH_LONG).show();
            }
        }

        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                if (null != data) {
                    Uri imageUri = data.getData();
                    // The picked Uri is stored on photoHelper before cropping, just like the
                    // camera Uri.
                    photoHelper.setPhotoUri(imageUri);
                    CropImage.activity(imageUri)
                            .start(this);
                }
            }
        }

        // Camera and gallery images both pass through the cropper, and its result arrives under
        // this request code.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                photoHelper.writeImageToFileSystem();

                Bitmap bitmap = null;
                try {
                    // If the internal copy fails, OCR still runs and internalImageFileURL keeps
                    // its previous value. The extracted text comes back through onTextExtracted.
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    try {
                        Uri uri = saveImageToInternalStorage(this, bitmap);
                        internalImageFileURL = uri.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    ImageTextExtractor imageTextExtractor = new ImageTextExtractor(this, bitmap, this);
                    imageTextExtractor.extractText();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, LanguageConstants.problem_while_fetched, Toast.LENGTH_LONG).show();
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                error.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgChatCamera:
                try {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.CAMERA},
                                201);
                        // Without the permission, the camera is started later from
                        // onRequestPermissionsResult once the user grants it.
                        return;
                    } else {
                        photoHelper.startCamera();
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                break;
            case R.id.imgChatGallery:
                photoHelper.startPhotoChooser();
                break;
        }
    }

    @Override
    public void onTextExtracted(String finalSearchText) {
        if (TextUtils.isEmpty(finalSearchText)) {
            Toast.makeText(this, LanguageConstants.low_image_resolution, Toast.LENGTH_LONG).show();
            internalImageFileURL = "";
        } else {
            userTextInput.setText(finalSearchText);
            Log.e("EM", ":::::::::::Intenal Path:::::::::::::::" + internalImageFileURL);
            try {

                // Action 2 marks an image-derived message, and the internal image path travels in
                // the templateUrl slot.
                saveMsgToDb(finalSearchText, 2, "", "", internalImageFileURL, "", "", "", "", "", "",
                        "", class_id, "", board_id, "", "", "", "", "", "", "", "", user_id, null, 0);

                clearTextInput();

                if (mWebSocketClient != null) {
                    this.finalSearchText = finalSearchText;
                    searchFrom = 1;
                    JSONObject chatObj = new JSONObject();
                    chatObj.put("action", "onMessage");
                    JSONObject pdu_data = new JSONObject();

                    pdu_data.put("query_string", finalSearchText);
                    chatObj.put("pdu_data", pdu_data);


                    JSONObject session_attributes = new JSONObject();
                    session_attributes.put("board_id", board_id);
                    session_attributes.put("class_id", class_id);
                    session_attributes.put("user_id", user_id);
                    session_attributes.put("platform", "Android");
                    session_attributes.put("app_name", PPUConstants.IIT_APP_BASE_CODE);
                    // Image text is sent with is_doubt set to 1 and without intent_action, phrase
                    // or keyword.
                    session_attributes.put("is_doubt", 1);

                    chatObj.put("session_attributes", session_attributes);
                    Log.e("EM", ":::::::::::::Text Message:::::::" + chatObj.toString());
                    sendMessage(chatObj.toString());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver is not currently registered, so the call is
        // guarded.
        try {
            if (internetConnectionReceiver != null) {
                unregisterReceiver(internetConnectionReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call builds a new client and replaces the old reference. A malformed CHATBOTURL returns
     * early and leaves mWebSocketClient as it was. isConnectedStatus is set true on open and false
     * on close or error.
     */
    private void connectWebSocket() {
        URI uri;
        try {
            uri = new URI(PPUConstants.CHATBOTURL);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return;
        }

        mWebSocketClient = new WebSocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake serverHandshake) {
                Log.i("Websocket", "Opened");
                Log.e("EM", "::::::::::::::Websocket Opened::::::::::::");
                mWebSocketClient.send("Hello from ");
                isConnectedStatus = true;
            }

            @Override
            public void onMessage(final String message) {
                // Client callbacks arrive off the main thread, so returnDataMsg is posted to the
                // UI thread before it touches views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        returnDataMsg(message);
                    }
                });
            }

            @Override
            public void onClose(int i, String s, boolean b) {
                Log.i("Websocket", "Closed " + s);
                Log.e("EM", "::::::::::::::Websocket Closed::::::::::::" + s);
                isConnectedStatus = false;
            }

            @Override
            public void onError(Exception e) {
                Log.i("Websocket", "Error " + e.getMessage());
                Log.e("EM", "::::::::::::::Websocket Error::::::::::::" + e.getMessage());
                isConnectedStatus = false;
            }
        };
        mWebSocketClient.connect();
    }

    /**
     * When isConnectedStatus is false, this reconnects and sets the flag at once, without waiting
     * for onOpen.
     */
    public void sendMessage(String txt) {
        if (!isConnectedStatus) {
            try {
                connectWebSocket();
                isConnectedStatus = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // txtType is made visible only when the device reports a network connection.
        if (CheckConnection.checkingMyNetworkConncetion(TextActivity.this)) {
            txtType.setVisibility(View.VISIBLE);
        }
        mWebSocketClient.send(txt);
    }

}
