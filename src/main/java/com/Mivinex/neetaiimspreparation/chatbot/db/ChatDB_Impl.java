/*
 * Builds the SQLite open helper for ChatDB. It defines the ChatModel table, the bookkeeping table
 * that Room reads on open, and the shape check run after a migration. On open, Room compares the
 * identity hash passed here with the stored one. It creates the tables on a fresh file, or
 * validates the table shape after a version change. The class also names ChatModel as the table
 * the invalidation tracker watches, which lets LiveData queries re-run after writes, and it
 * creates one ChatDAO on first request.
 */
package com.Mivinex.neetaiimspreparation.chatbot.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class ChatDB_Impl extends ChatDB {
  /**
   * The field is volatile so that a DAO published by one thread under the lock is seen fully built
   * by threads taking the unlocked path in chatDAO.
   */
  private volatile ChatDAO _chatDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version 16 here matches the @Database version on ChatDB. The two hash strings passed
    // after the delegate are what RoomOpenHelper compares against the stored identity to decide
    // whether the file's schema is current.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(16) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // _id is the autoincrement key, and timeStamp, messageType and chatDataType are NOT NULL.
        // Every other column is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatModel` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `messageId` TEXT, `messageText` TEXT, `timeStamp` INTEGER NOT NULL, `messageType` INTEGER NOT NULL, `mediaUrl` TEXT, `chatGroupId` TEXT, `titleName` TEXT, `mediaUrlThumb` TEXT, `content_type` TEXT, `subject_id` TEXT, `service_name` TEXT, `extraData1` TEXT, `extraData2` TEXT, `extraData3` TEXT, `class_id` TEXT, `custom_board_id` TEXT, `board_id` TEXT, `service_id` TEXT, `leaf_rack_name` TEXT, `class_name` TEXT, `content_id` TEXT, `service_type` TEXT, `group_id` TEXT, `container_id` TEXT, `group_name` TEXT, `subject_name` TEXT, `chatMultiDataModelDetails` TEXT, `chatDataType` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the schema identity hash, which Room reads on later opens to detect a
        // schema change made without a version bump.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"647aada5c853d91e46b5f1f6a58a5adc\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room uses this when it rebuilds the schema from scratch, such as during a destructive
        // migration.
        _db.execSQL("DROP TABLE IF EXISTS `ChatModel`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added on the database builder, and it is null when none
        // were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before the builder's onOpen callbacks
        // run, so those callbacks already see a working database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Describes the table exactly as createAllTables creates it: 30 columns, _id at
        // primary-key position 1 and all others at 0, with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsChatModel = new HashMap<String, TableInfo.Column>(30);
        _columnsChatModel.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsChatModel.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsChatModel.put("messageId", new TableInfo.Column("messageId", "TEXT", false, 0));
        _columnsChatModel.put("messageText", new TableInfo.Column("messageText", "TEXT", false, 0));
        _columnsChatModel.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0));
        _columnsChatModel.put("messageType", new TableInfo.Column("messageType", "INTEGER", true, 0));
        _columnsChatModel.put("mediaUrl", new TableInfo.Column("mediaUrl", "TEXT", false, 0));
        _columnsChatModel.put("chatGroupId", new TableInfo.Column("chatGroupId", "TEXT", false, 0));
        _columnsChatModel.put("titleName", new TableInfo.Column("titleName", "TEXT", false, 0));
        _columnsChatModel.put("mediaUrlThumb", new TableInfo.Column("mediaUrlThumb", "TEXT", false, 0));
        _columnsChatModel.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0));
        _columnsChatModel.put("subject_id", new TableInfo.Column("subject_id", "TEXT", false, 0));
        _columnsChatModel.put("service_name", new TableInfo.Column("service_name", "TEXT", false, 0));
        _columnsChatModel.put("extraData1", new TableInfo.Column("extraData1", "TEXT", false, 0));
        _columnsChatModel.put("extraData2", new TableInfo.Column("extraData2", "TEXT", false, 0));
        _columnsChatModel.put("extraData3", new TableInfo.Column("extraData3", "TEXT", false, 0));
        _columnsChatModel.put("class_id", new TableInfo.Column("class_id", "TEXT", false, 0));
        _columnsChatModel.put("custom_board_id", new TableInfo.Column("custom_board_id", "TEXT", false, 0));
        _columnsChatModel.put("board_id", new TableInfo.Column("board_id", "TEXT", false, 0));
        _columnsChatModel.put("service_id", new TableInfo.Column("service_id", "TEXT", false, 0));
        _columnsChatModel.put("leaf_rack_name", new TableInfo.Column("leaf_rack_name", "TEXT", false, 0));
        _columnsChatModel.put("class_name", new TableInfo.Column("class_name", "TEXT", false, 0));
        _columnsChatModel.put("content_id", new TableInfo.Column("content_id", "TEXT", false, 0));
        _columnsChatModel.put("service_type", new TableInfo.Column("service_type", "TEXT", false, 0));
        _columnsChatModel.put("group_id", new TableInfo.Column("group_id", "TEXT", false, 0));
        _columnsChatModel.put("container_id", new TableInfo.Column("container_id", "TEXT", false, 0));
        _columnsChatModel.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0));
        _columnsChatModel.put("subject_name", new TableInfo.Column("subject_name", "TEXT", false, 0));
        _columnsChatModel.put("chatMultiDataModelDetails", new TableInfo.Column("chatMultiDataModelDetails", "TEXT", false, 0));
        _columnsChatModel.put("chatDataType", new TableInfo.Column("chatDataType", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatModel = new TableInfo("ChatModel", _columnsChatModel, _foreignKeysChatModel, _indicesChatModel);
        final TableInfo _existingChatModel = TableInfo.read(_db, "ChatModel");
        // Any difference in column names, types, nullability or key position from the table on
        // disk throws. A migration that leaves the wrong shape therefore stops the open rather
        // than running against it.
        if (! _infoChatModel.equals(_existingChatModel)) {
          throw new IllegalStateException("Migration didn't properly handle ChatModel(com.Mivinex.neetaiimspreparation.chatbot.db.ChatModel).\n"
                  + " Expected:\n" + _infoChatModel + "\n"
                  + " Found:\n" + _existingChatModel);
        }
      }
    }, "647aada5c853d91e46b5f1f6a58a5adc", "74acac4bc999d8453d42b2e9109e38e3");
    // The file name and the open-helper factory come from the builder configuration, and a null
    // name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only ChatModel is tracked, and writes to it make the LiveData queries in ChatDAO run again.
    return new InvalidationTracker(this, "ChatModel");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete, checkpoint and VACUUM below all
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Running the delete inside a transaction makes the clear all-or-nothing.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ChatModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the WAL checkpoint flushes the log into the main file and
      // VACUUM then shrinks it. VACUUM is skipped while an outer transaction is still open,
      // because SQLite refuses to run it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ChatDAO chatDAO() {
    // The unlocked read returns an existing DAO cheaply, and the second null check under the lock
    // stops two threads from each building one.
    if (_chatDAO != null) {
      return _chatDAO;
    } else {
      synchronized(this) {
        if(_chatDAO == null) {
          _chatDAO = new ChatDAO_Impl(this);
        }
        return _chatDAO;
      }
    }
  }
}
