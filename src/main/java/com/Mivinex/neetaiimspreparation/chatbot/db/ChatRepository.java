/*
 * Passes each call straight to the DAO of the single database that DatabaseCreator caches. Reads
 * come back as LiveData, and the insert logs the returned row id.
 */
package com.Mivinex.neetaiimspreparation.chatbot.db;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import java.util.List;

public class ChatRepository {
    private final ChatDAO chatDAO;

    public ChatRepository(Context context){
        ChatDB db = DatabaseCreator.getChatDatabase(context);
        chatDAO = db.chatDAO();

    }

    /**
     * Runs the insert on the caller's own thread.
     */
    public void addChat(ChatModel chatModel){
        long rowid = chatDAO.insertChatRow(chatModel);
        Log.e("db insert ", "chatBot added " + rowid);

    }

    public LiveData<List<ChatModel>> getAllChat() {
        return chatDAO.getAllChat();
    }

    public LiveData<ChatModel> getChatByMobile(String messageId){
        return chatDAO.getChatByMessageId(messageId);
    }

    public void deleteChatDB(){
        chatDAO.deleteAllFromTable();
    }

}
