/*
 * Sends one bookmark or unbookmark request for a single question and passes the server reply back
 * to an optional GetYourChoice callback. Each constructor fills the fields and then calls
 * submitRequest itself, so creating an instance is what sends the request. The constructors differ
 * only in how classId is chosen and in which callback form the reply later takes.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.Interface.GetYourChoice;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.JuvetusQuestion;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no result state beyond the fields captured at construction; the reply is delivered only
 * through successResponseDialog.
 */
public class FavouriteTask {
    private Context context;
    private String question_id, bookmarks_status;
    private String userId, boardId, classId;
    /**
     * Defaults to "" so the equalsIgnoreCase check in the reply handler is safe when a constructor
     * leaves it unset.
     */
    private String fromWhere = "";
    private GetYourChoice successResponseDialog;
    private int position = 0;
    JuvetusQuestion juvetusQuestion;

    /**
     * Uses the caller's classId. With no callback, the request is sent but its reply is ignored.
     */
    public FavouriteTask(Context context, String question_id, String bookmarks_status, String classId) {
        this.context = context;
        this.question_id = question_id;
        this.bookmarks_status = bookmarks_status;
        SharedPreferences pref = SharedPrefrences.getPreferences(context);
        userId = pref.getString(PPUConstants.USERID, "");
        boardId = PPUConstants.JUVETUS_BOARD_ID;
        this.classId = classId;
        submitRequest();
    }


    /**
     * fromWhere must be non-null, because equalsIgnoreCase is called on the parameter. For
     * "bookmarks" the class id depends on PPUConstants.isFilterBookmarksApply; any other value
     * uses JUVETUS_CLASS_ID.
     */
    public FavouriteTask(Context context, GetYourChoice successResponseDialog, String question_id, String bookmarks_status, int position, String fromWhere) {
        this.context = context;
        this.successResponseDialog = successResponseDialog;
        this.question_id = question_id;
        this.bookmarks_status = bookmarks_status;
        SharedPreferences pref = SharedPrefrences.getPreferences(context);
        userId = pref.getString(PPUConstants.USERID, "");
        boardId = PPUConstants.JUVETUS_BOARD_ID;
        if(fromWhere.equalsIgnoreCase("bookmarks")){
            if(PPUConstants.isFilterBookmarksApply){
                classId = PPUConstants.JUVETUS_CLASS_BOOKMARKED;
            }else{
                classId = PPUConstants.JUVETUS_CLASS_ID;
            }
        }else{
            classId = PPUConstants.JUVETUS_CLASS_ID;
        }
        boardId = PPUConstants.JUVETUS_BOARD_ID;
        this.fromWhere = fromWhere;
        this.position = position;
        submitRequest();
    }

    /**
     * Supplying a question object selects the four-argument callback, with this object and the
     * position, whatever fromWhere holds.
     */
    public FavouriteTask(Context context, GetYourChoice successResponseDialog, String question_id, String bookmarks_status, int position, JuvetusQuestion juvetusQuestion) {
        this.context = context;
        this.question_id = question_id;
        this.bookmarks_status = bookmarks_status;
        this.position = position;
        this.successResponseDialog = successResponseDialog;
        this.juvetusQuestion = juvetusQuestion;
        SharedPreferences pref = SharedPrefrences.getPreferences(context);
        userId = pref.getString(PPUConstants.USERID, "");
        boardId = PPUConstants.JUVETUS_BOARD_ID;
        classId = PPUConstants.JUVETUS_CLASS_ID;
        submitRequest();
    }
/**
 * Like the first constructor, but the reply goes to the two-argument callback.
 */
public FavouriteTask(Context context, GetYourChoice successResponseDialog, String question_id, String bookmarks_status, String classId) {
        this.context = context;
        this.successResponseDialog = successResponseDialog;
        this.question_id = question_id;
        this.bookmarks_status = bookmarks_status;
        SharedPreferences pref = SharedPrefrences.getPreferences(context);
        userId = pref.getString(PPUConstants.USERID, "");
        boardId = PPUConstants.JUVETUS_BOARD_ID;
        this.classId = classId;
        submitRequest();
    }
    /**
     * Sends the request through GetDataFromPostAPILocalLoader. The body is built by
     * returnJSONStringToPost and the reply arrives in onPostExecute.
     */
    private void submitRequest() {
        // With no network, only a toast is shown; no request is made and the callback is never
        // called.
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            new GetDataFromPostAPILocalLoader(context, PPUConstants.JUVETUS_BASE_URL + "/bookmarked_question", new GetDataFromPostAPIListener() {
                                @Override
                                public String returnJSONStringToPost() {
                                    return createJsonToPost("question_bookmark").toString();
                                }

                                @Override
                                public void onPostExecute(String result) {
                                    if (successResponseDialog != null) {
                                        // Dispatch order matters: a question object wins first,
                                        // then the "bookmarks" source, then the short form. For
                                        // example, fromWhere "bookmarks" with a null question
                                        // gives the four-argument call with null as the question.
                                        if(juvetusQuestion!=null){
                                            successResponseDialog.getBookmarkStatus(result, bookmarks_status, position, juvetusQuestion);
                                        }else if (fromWhere.equalsIgnoreCase("bookmarks")) {
                                            successResponseDialog.getBookmarkStatus(result, bookmarks_status, position, juvetusQuestion);
                                        } else {
                                            // The reply string is passed through unparsed,
                                            // together with the bookmark status that was
                                            // requested.
                                            successResponseDialog.getBookmarkStatus(result, bookmarks_status);
                                        }
                                    }

                                }
                            }
                    , false);
        } else {
            Toast.makeText(context, LanguageConstants.internet_problem,
                    Toast.LENGTH_LONG).show();
        }
    }

    private JSONObject createJsonToPost(String action) {
        JSONObject postData = new JSONObject();
        try {
            // JSON key names come from string resources, so renaming those resources changes the
            // request format.
            postData.put(context.getString(R.string.board_id), boardId);
            postData.put(context.getString(R.string.class_id), classId);
            postData.put(context.getString(R.string.user_id), userId);
            postData.put(context.getString(R.string.question_id), question_id);
            postData.put(context.getString(R.string.book_marked), bookmarks_status);
            postData.put(context.getString(R.string.action), action);
            // The action is always "question_bookmark" for this task, since submitRequest is the
            // only caller.
            postData.put(context.getString(R.string.checksum), createChecksum());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return postData;
    }

    private String createChecksum() {
        // The checksum covers both board and class id. This differs from the rack-info request,
        // which hashes the board id alone.
        String checksum = boardId + ":" + classId + ":YOUR_CHECKSUM_SALT";
        return WebUtils.getMD5EncryptedString(checksum.toUpperCase());
    }

}
