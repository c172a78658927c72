/*
 * Room database that holds only the ChatModel table at schema version 16 and exposes it through
 * ChatDAO.
 */
package com.Mivinex.neetaiimspreparation.chatbot.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {ChatModel.class}, version = 16, exportSchema = false)
public abstract class ChatDB extends RoomDatabase {

    public abstract ChatDAO chatDAO();
}
