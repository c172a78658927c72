/*
 * Room data access for the single ChatModel table: insert, read all rows or a row by messageId as
 * observable LiveData, update, delete one row, or clear the table.
 */
package com.Mivinex.neetaiimspreparation.chatbot.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ChatDAO {

    /**
     * A conflicting primary key replaces the old row, and the call returns the new row's id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertChatRow(ChatModel chatModel);

    @Query("SELECT * FROM chatmodel")
    LiveData<List<ChatModel>> getAllChat();

    @Query("SELECT * FROM chatmodel where messageId = :messageId")
    LiveData<ChatModel> getChatByMessageId(String messageId);

    @Update()
    void updatechatRow(ChatModel chatModel);

    @Delete
    void deleteChatRow(ChatModel chatModel);

    @Query("DELETE FROM chatmodel")
    void deleteAllFromTable();
}
