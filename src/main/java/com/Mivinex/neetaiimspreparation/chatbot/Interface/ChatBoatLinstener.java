/*
 * Callback taking an int item code, a type string and a ChatModel.
 */
package com.Mivinex.neetaiimspreparation.chatbot.Interface;

import com.Mivinex.neetaiimspreparation.chatbot.db.ChatModel;

public interface ChatBoatLinstener {
    void onItemClick(int item, String type, ChatModel chatModel);
}
