package com.Mivinex.neetaiimspreparation.chatbot.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Holds one ChatDB per process, so all callers share the same instance.
 */
public class DatabaseCreator {

    private static final Object LOCK = new Object();
    private static ChatDB chatDB;

    /**
     * gets reference to app database
     * on call of this method it will check for app database if not present then it will first create
     * a new room db and then return it or return it if present.
     *
     * @param context is used to call {@link Room}
     * @return instance of database
     */
    public static synchronized ChatDB getChatDatabase(Context context) {
        if (chatDB == null) {
            synchronized (LOCK) {
                if (chatDB == null) {

                    // When the schema version changes and there is no migration path, Room drops
                    // and recreates the tables, so stored chats are lost instead of the app
                    // failing to open. Renaming the file starts an empty database.
                    chatDB = Room.databaseBuilder(context, ChatDB.class, "ChatInfoDb.db")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return chatDB;
    }




    static final Migration MIGRATION_1_2 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };








}
