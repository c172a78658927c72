/*
 * Exposes stored chat messages to the UI as a ViewModel: it builds a ChatRepository from the
 * Application and holds that repository's LiveData list from construction onward. Inserts and the
 * whole-database delete go straight to the repository.
 */
package com.Mivinex.neetaiimspreparation.chatbot.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.Mivinex.neetaiimspreparation.chatbot.db.ChatModel;
import com.Mivinex.neetaiimspreparation.chatbot.db.ChatRepository;

import java.util.List;

public class ChatViewModel extends AndroidViewModel {
    private ChatRepository chatRepository;
    private LiveData<List<ChatModel>> mAllChat;

    public ChatViewModel(@NonNull Application application) {
        super(application);
        chatRepository = new ChatRepository(application);
        // The LiveData is fetched once here, so every observer of getmAllChat shares the same
        // stream for this ViewModel's lifetime.
        mAllChat = chatRepository.getAllChat();
    }


    public LiveData<List<ChatModel>> getmAllChat() {
        return mAllChat;
    }

    public void insertChat(ChatModel chatModel){
        chatRepository.addChat(chatModel);
    }

    public void deleteChatDB()
    {
        chatRepository.deleteChatDB();
    }
}
