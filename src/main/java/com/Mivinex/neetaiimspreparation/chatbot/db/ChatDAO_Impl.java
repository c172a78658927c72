/*
 * Stores and reads chat message rows in a single SQLite table through Room, turning each ChatModel
 * into positional statement arguments on the way in and cursor rows back into ChatModel objects on
 * the way out. One RoomDatabase is shared by three entity adapters and a shared delete-all
 * statement, all built once in the constructor. Each write method wraps its adapter call in a
 * transaction that commits only if the call returns normally. The two reads return LiveData that
 * runs the query on the database's query executor and runs it again whenever the table is reported
 * as changed.
 */
package com.Mivinex.neetaiimspreparation.chatbot.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The adapter fields are declared with raw types while the constructor fills them with
 * ChatModel-typed subclasses, so calls through them are unchecked; the annotation keeps those
 * warnings quiet for the whole class.
 */
@SuppressWarnings("unchecked")
    public final class ChatDAO_Impl implements ChatDAO {
    /**
     * Shared by every adapter, statement and query in this class; it supplies the transactions,
     * the query executor and the invalidation tracker that the LiveData reads depend on.
     */
    private final RoomDatabase db;

    /**
     * Built once and reused for every insert; its bind method must fill exactly the thirty
     * placeholders of its query, in column order.
     */
    private final EntityInsertionAdapter insertionAdapterOfChatModel;

    /**
     * Deletes by primary key only, so every field of the passed ChatModel other than its id is
     * ignored.
     */
    private final EntityDeletionOrUpdateAdapter deletionAdapterOfChatModel;

    /**
     * Writes every column of an existing row, matched by the row's current _id.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapterOfChatModel;

    /**
     * Holds one reusable compiled statement for clearing the table; callers must pair each acquire
     * with a release, as deleteAllFromTable does in its finally block.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteAllFromTable;

    /**
     * The adapters only store their SQL and binding logic here; nothing touches the database until
     * one of the DAO methods below runs.
     */
    public ChatDAO_Impl(RoomDatabase db) {
        this.db = db;
        // Statement text and bind indices must change together: adding a column means one more
        // name in the column list, one more placeholder in VALUES, and one more bind at the
        // matching position.
        this.insertionAdapterOfChatModel = new EntityInsertionAdapter<ChatModel>(db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends NULL instead of 0 for the first argument, so a model whose id
                // is still 0 is inserted without an explicit key; any other id is written as
                // given. OR REPLACE makes an insert that conflicts with an existing row replace
                // that row instead of failing.
                return "INSERT OR REPLACE INTO `ChatModel`(`_id`,`userId`,`messageId`,`messageText`,`timeStamp`,`messageType`,`mediaUrl`,`chatGroupId`,`titleName`,`mediaUrlThumb`,`content_type`,`subject_id`,`service_name`,`extraData1`,`extraData2`,`extraData3`,`class_id`,`custom_board_id`,`board_id`,`service_id`,`leaf_rack_name`,`class_name`,`content_id`,`service_type`,`group_id`,`container_id`,`group_name`,`subject_name`,`chatMultiDataModelDetails`,`chatDataType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatModel value) {
                // Position 1 is the _id column; with the nullif above, an id of 0 reaches the
                // table as NULL while an id of 42 is stored as 42.
                stmt.bindLong(1, value.get_id());
                // String columns are bound as NULL when the getter returns null, because the
                // statement's bindString does not accept null; every nullable string below follows
                // the same two-branch pattern.
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                if (value.getMessageId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMessageId());
                }
                if (value.getMessageText() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMessageText());
                }
                // The timestamp and message type come from primitive getters and so are always
                // bound as numbers, never as NULL.
                stmt.bindLong(5, value.getTimeStamp());
                stmt.bindLong(6, value.getMessageType());
                if (value.getMediaUrl() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getMediaUrl());
                }
                if (value.getChatGroupId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getChatGroupId());
                }
                if (value.getTitleName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTitleName());
                }
                if (value.getMediaUrlThumb() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getMediaUrlThumb());
                }
                if (value.getContent_type() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getContent_type());
                }
                if (value.getSubject_id() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getSubject_id());
                }
                if (value.getService_name() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getService_name());
                }
                if (value.getExtraData1() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getExtraData1());
                }
                if (value.getExtraData2() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getExtraData2());
                }
                if (value.getExtraData3() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getExtraData3());
                }
                if (value.getClass_id() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getClass_id());
                }
                if (value.getCustom_board_id() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getCustom_board_id());
                }
                if (value.getBoard_id() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getBoard_id());
                }
                if (value.getService_id() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getService_id());
                }
                if (value.getLeaf_rack_name() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getLeaf_rack_name());
                }
                if (value.getClass_name() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getClass_name());
                }
                if (value.getContent_id() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getContent_id());
                }
                if (value.getService_type() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getService_type());
                }
                if (value.getGroup_id() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getGroup_id());
                }
                if (value.getContainer_id() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getContainer_id());
                }
                if (value.getGroup_name() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getGroup_name());
                }
                if (value.getSubject_name() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getSubject_name());
                }
                // The list of detail objects has no column type of its own, so it is stored as the
                // single string DataTypeConverter.ListToString produces; a null result from the
                // converter is stored as NULL.
                final String _tmp;
                _tmp = DataTypeConverter.ListToString(value.getChatMultiDataModelDetails());
                if (_tmp == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, _tmp);
                }
                // Position 30 is the last placeholder of the insert; the bind count here must
                // equal the thirty columns named in the query.
                stmt.bindLong(30, value.getChatDataType());
            }
        };
        // Only the primary key is bound, so a model whose id was never assigned from an insert or
        // a read will match no row and the delete changes nothing.
        this.deletionAdapterOfChatModel = new EntityDeletionOrUpdateAdapter<ChatModel>(db) {
            @Override
            public String createQuery() {
                // Deletes at most the one row whose _id equals the model's id; the number of rows
                // removed is returned by handle but not passed back to callers.
                return "DELETE FROM `ChatModel` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatModel value) {
                // The single placeholder is the WHERE value, so only get_id() matters for this
                // statement.
                stmt.bindLong(1, value.get_id());
            }
        };
        // Binds the same thirty values as the insert adapter, followed by the id again for the
        // WHERE clause.
        this.updateAdapterOfChatModel = new EntityDeletionOrUpdateAdapter<ChatModel>(db) {
            @Override
            public String createQuery() {
                // OR ABORT rolls back this statement if it breaks a constraint instead of
                // replacing a row; because `_id` is both set and matched from the same getter,
                // this statement can never move a row to a new id.
                return "UPDATE OR ABORT `ChatModel` SET `_id` = ?,`userId` = ?,`messageId` = ?,`messageText` = ?,`timeStamp` = ?,`messageType` = ?,`mediaUrl` = ?,`chatGroupId` = ?,`titleName` = ?,`mediaUrlThumb` = ?,`content_type` = ?,`subject_id` = ?,`service_name` = ?,`extraData1` = ?,`extraData2` = ?,`extraData3` = ?,`class_id` = ?,`custom_board_id` = ?,`board_id` = ?,`service_id` = ?,`leaf_rack_name` = ?,`class_name` = ?,`content_id` = ?,`service_type` = ?,`group_id` = ?,`container_id` = ?,`group_name` = ?,`subject_name` = ?,`chatMultiDataModelDetails` = ?,`chatDataType` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatModel value) {
                // Positions 1 through 30 mirror the insert binding exactly; a change to one
                // binding must be copied to the other or the two writes will store different
                // values.
                stmt.bindLong(1, value.get_id());
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                if (value.getMessageId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMessageId());
                }
                if (value.getMessageText() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMessageText());
                }
                stmt.bindLong(5, value.getTimeStamp());
                stmt.bindLong(6, value.getMessageType());
                if (value.getMediaUrl() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getMediaUrl());
                }
                if (value.getChatGroupId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getChatGroupId());
                }
                if (value.getTitleName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTitleName());
                }
                if (value.getMediaUrlThumb() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getMediaUrlThumb());
                }
                if (value.getContent_type() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getContent_type());
                }
                if (value.getSubject_id() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getSubject_id());
                }
                if (value.getService_name() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getService_name());
                }
                if (value.getExtraData1() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getExtraData1());
                }
                if (value.getExtraData2() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getExtraData2());
                }
                if (value.getExtraData3() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getExtraData3());
                }
                if (value.getClass_id() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getClass_id());
                }
                if (value.getCustom_board_id() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getCustom_board_id());
                }
                if (value.getBoard_id() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getBoard_id());
                }
                if (value.getService_id() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getService_id());
                }
                if (value.getLeaf_rack_name() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getLeaf_rack_name());
                }
                if (value.getClass_name() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getClass_name());
                }
                if (value.getContent_id() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getContent_id());
                }
                if (value.getService_type() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getService_type());
                }
                if (value.getGroup_id() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getGroup_id());
                }
                if (value.getContainer_id() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getContainer_id());
                }
                if (value.getGroup_name() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getGroup_name());
                }
                if (value.getSubject_name() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getSubject_name());
                }
                final String _tmp;
                _tmp = DataTypeConverter.ListToString(value.getChatMultiDataModelDetails());
                if (_tmp == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, _tmp);
                }
                // Position 30 completes the SET list; the WHERE placeholder follows as a separate,
                // thirty-first argument.
                stmt.bindLong(30, value.getChatDataType());
                // Position 31 fills the WHERE `_id` = ? placeholder; for a model with id 7 the
                // statement rewrites row 7 with its own field values, and if no row has id 7
                // nothing is changed.
                stmt.bindLong(31, value.get_id());
            }
        };
        // Unlike the adapters, this statement takes no arguments, so the same compiled instance
        // can be handed out again after each release.
        this.preparedStmtOfDeleteAllFromTable = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // The lowercase table name reaches the same table as the backquoted `ChatModel` in
                // the adapters because SQLite table names are compared without regard to case.
                final String _query = "DELETE FROM chatmodel";
                return _query;
            }
        };
    }

    /**
     * Returns the row id SQLite reports for the inserted row; for a model with id 0 that is the
     * key the database assigned, which the caller must copy back with set_id if the same object is
     * later updated or deleted.
     */
    @Override
    public long insertChatRow(ChatModel mChatModel) {
        // The write runs inside a transaction so that endTransaction in the finally block can roll
        // it back if the insert throws.
        db.beginTransaction();
        try {
            // insertAndReturnId binds the model through the insertion adapter and runs the insert;
            // SQLite's insert call returns -1 when no row was inserted.
            final long _result = insertionAdapterOfChatModel.insertAndReturnId(mChatModel);
            // Marking success before returning is what makes endTransaction commit; if the insert
            // throws, this line is skipped and the transaction is rolled back.
            db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on both the normal and the exception path so the transaction is always closed,
            // committed only when marked successful above.
            db.endTransaction();
        }
    }

    @Override
    public void deleteChatRow(ChatModel mChatModel) {
        db.beginTransaction();
        try {
            // handle binds the model's id into the delete statement and runs it; a missing row is
            // not an error.
            deletionAdapterOfChatModel.handle(mChatModel);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void updatechatRow(ChatModel mChatModel) {
        db.beginTransaction();
        try {
            // handle binds all thirty-one values and runs the update; an id that matches no row
            // changes nothing and raises no error.
            updateAdapterOfChatModel.handle(mChatModel);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAllFromTable() {
        // The shared statement is acquired before the transaction starts so that the finally block
        // can release it whatever happens inside.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAllFromTable.acquire();
        db.beginTransaction();
        try {
            // Removes every row of the table in one statement; on an already empty table it simply
            // affects zero rows.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Release comes after endTransaction so the statement is handed back only once the
            // transaction that used it has closed, including when the delete throws.
            preparedStmtOfDeleteAllFromTable.release(_stmt);
        }
    }

    @Override
    public LiveData<List<ChatModel>> getAllChat() {
        // No WHERE or ORDER BY clause, so the list holds every row in whatever order SQLite
        // returns them.
        final String _sql = "SELECT * FROM chatmodel";
        // The query is taken with zero arguments; this same object is reused by every
        // recomputation of the LiveData below and is released only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // compute runs on the database's query executor, not on the caller's thread, and only once
        // the returned LiveData is being observed; each invalidation triggers a fresh run.
        return new ComputableLiveData<List<ChatModel>>(db.getQueryExecutor()) {
            // Created lazily on the first compute so the table observer is registered only once
            // per LiveData, not on every recomputation.
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<ChatModel> compute() {
                // The null check keeps later recomputations from adding a second observer for the
                // same LiveData.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("chatmodel") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            // Any change to the table marks this LiveData stale, so compute runs
                            // again and observers receive a fresh list even if the change touched
                            // unrelated rows.
                            invalidate();
                        }
                    };
                    // The observer is held weakly, so the tracker does not keep this LiveData
                    // alive once nothing else references it.
                    db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // Runs the reused query; each run opens a new cursor, which the finally block
                // closes.
                final Cursor _cursor = db.query(_statement);
                try {
                    // Each column is looked up by name once per query rather than per row;
                    // getColumnIndexOrThrow throws if the table lacks a column, so a schema change
                    // that drops or renames one fails here instead of returning wrong data.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
                    final int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("messageId");
                    final int _cursorIndexOfMessageText = _cursor.getColumnIndexOrThrow("messageText");
                    final int _cursorIndexOfTimeStamp = _cursor.getColumnIndexOrThrow("timeStamp");
                    final int _cursorIndexOfMessageType = _cursor.getColumnIndexOrThrow("messageType");
                    final int _cursorIndexOfMediaUrl = _cursor.getColumnIndexOrThrow("mediaUrl");
                    final int _cursorIndexOfChatGroupId = _cursor.getColumnIndexOrThrow("chatGroupId");
                    final int _cursorIndexOfTitleName = _cursor.getColumnIndexOrThrow("titleName");
                    final int _cursorIndexOfMediaUrlThumb = _cursor.getColumnIndexOrThrow("mediaUrlThumb");
                    final int _cursorIndexOfContentType = _cursor.getColumnIndexOrThrow("content_type");
                    final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("subject_id");
                    final int _cursorIndexOfServiceName = _cursor.getColumnIndexOrThrow("service_name");
                    final int _cursorIndexOfExtraData1 = _cursor.getColumnIndexOrThrow("extraData1");
                    final int _cursorIndexOfExtraData2 = _cursor.getColumnIndexOrThrow("extraData2");
                    final int _cursorIndexOfExtraData3 = _cursor.getColumnIndexOrThrow("extraData3");
                    final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("class_id");
                    final int _cursorIndexOfCustomBoardId = _cursor.getColumnIndexOrThrow("custom_board_id");
                    final int _cursorIndexOfBoardId = _cursor.getColumnIndexOrThrow("board_id");
                    final int _cursorIndexOfServiceId = _cursor.getColumnIndexOrThrow("service_id");
                    final int _cursorIndexOfLeafRackName = _cursor.getColumnIndexOrThrow("leaf_rack_name");
                    final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("class_name");
                    final int _cursorIndexOfContentId = _cursor.getColumnIndexOrThrow("content_id");
                    final int _cursorIndexOfServiceType = _cursor.getColumnIndexOrThrow("service_type");
                    final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
                    final int _cursorIndexOfContainerId = _cursor.getColumnIndexOrThrow("container_id");
                    final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("group_name");
                    final int _cursorIndexOfSubjectName = _cursor.getColumnIndexOrThrow("subject_name");
                    final int _cursorIndexOfChatMultiDataModelDetails = _cursor.getColumnIndexOrThrow("chatMultiDataModelDetails");
                    final int _cursorIndexOfChatDataType = _cursor.getColumnIndexOrThrow("chatDataType");
                    // The list is presized to the cursor's row count; an empty table yields an
                    // empty list, never null.
                    final List<ChatModel> _result = new ArrayList<ChatModel>(_cursor.getCount());
                    // moveToNext starts before the first row and returns false after the last, so
                    // every row is read exactly once.
                    while (_cursor.moveToNext()) {
                        final ChatModel _item;
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final String _tmpMessageId;
                        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
                        final String _tmpMessageText;
                        _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
                        final long _tmpTimeStamp;
                        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                        final int _tmpMessageType;
                        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
                        final String _tmpMediaUrl;
                        _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
                        final String _tmpChatGroupId;
                        _tmpChatGroupId = _cursor.getString(_cursorIndexOfChatGroupId);
                        final String _tmpTitleName;
                        _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
                        final String _tmpMediaUrlThumb;
                        _tmpMediaUrlThumb = _cursor.getString(_cursorIndexOfMediaUrlThumb);
                        final String _tmpContent_type;
                        _tmpContent_type = _cursor.getString(_cursorIndexOfContentType);
                        final String _tmpSubject_id;
                        _tmpSubject_id = _cursor.getString(_cursorIndexOfSubjectId);
                        final String _tmpService_name;
                        _tmpService_name = _cursor.getString(_cursorIndexOfServiceName);
                        final String _tmpExtraData1;
                        _tmpExtraData1 = _cursor.getString(_cursorIndexOfExtraData1);
                        final String _tmpExtraData2;
                        _tmpExtraData2 = _cursor.getString(_cursorIndexOfExtraData2);
                        final String _tmpExtraData3;
                        _tmpExtraData3 = _cursor.getString(_cursorIndexOfExtraData3);
                        final String _tmpClass_id;
                        _tmpClass_id = _cursor.getString(_cursorIndexOfClassId);
                        final String _tmpCustom_board_id;
                        _tmpCustom_board_id = _cursor.getString(_cursorIndexOfCustomBoardId);
                        final String _tmpBoard_id;
                        _tmpBoard_id = _cursor.getString(_cursorIndexOfBoardId);
                        final String _tmpService_id;
                        _tmpService_id = _cursor.getString(_cursorIndexOfServiceId);
                        final String _tmpLeaf_rack_name;
                        _tmpLeaf_rack_name = _cursor.getString(_cursorIndexOfLeafRackName);
                        final String _tmpClass_name;
                        _tmpClass_name = _cursor.getString(_cursorIndexOfClassName);
                        final String _tmpContent_id;
                        _tmpContent_id = _cursor.getString(_cursorIndexOfContentId);
                        final String _tmpService_type;
                        _tmpService_type = _cursor.getString(_cursorIndexOfServiceType);
                        final String _tmpGroup_id;
                        _tmpGroup_id = _cursor.getString(_cursorIndexOfGroupId);
                        final String _tmpContainer_id;
                        _tmpContainer_id = _cursor.getString(_cursorIndexOfContainerId);
                        final String _tmpGroup_name;
                        _tmpGroup_name = _cursor.getString(_cursorIndexOfGroupName);
                        final String _tmpSubject_name;
                        _tmpSubject_name = _cursor.getString(_cursorIndexOfSubjectName);
                        final List<ChatMultiDataModelDetails> _tmpChatMultiDataModelDetails;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfChatMultiDataModelDetails);
                        // Reverses ListToString from the write path: the stored string is handed
                        // to DataTypeConverter.stringToList to rebuild the detail list, including
                        // when the column was NULL.
                        _tmpChatMultiDataModelDetails = DataTypeConverter.stringToList(_tmp);
                        final int _tmpChatDataType;
                        _tmpChatDataType = _cursor.getInt(_cursorIndexOfChatDataType);
                        // Arguments follow the ChatModel constructor's parameter order, not the
                        // column order (userId comes after mediaUrl, subject_name before
                        // service_name); since most are Strings, a swapped pair would compile and
                        // silently store values in the wrong fields.
                        _item = new ChatModel(_tmpMessageId,_tmpMessageText,_tmpTimeStamp,_tmpMessageType,_tmpMediaUrl,_tmpUserId,_tmpChatGroupId,_tmpTitleName,_tmpMediaUrlThumb,_tmpContent_type,_tmpSubject_id,_tmpSubject_name,_tmpService_name,_tmpExtraData1,_tmpExtraData2,_tmpExtraData3,_tmpClass_id,_tmpCustom_board_id,_tmpBoard_id,_tmpService_id,_tmpLeaf_rack_name,_tmpClass_name,_tmpContent_id,_tmpService_type,_tmpGroup_id,_tmpContainer_id,_tmpGroup_name,_tmpChatMultiDataModelDetails,_tmpChatDataType);
                        final long _tmp_id;
                        // The constructor takes no id, so the primary key is read separately and
                        // set on the item afterwards; without this every returned model would
                        // carry the default id and could not be updated or deleted by key.
                        _tmp_id = _cursor.getLong(_cursorIndexOfId);
                        _item.set_id(_tmp_id);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or conversion
                    // throws part way through.
                    _cursor.close();
                }
            }

            // The pooled query object is returned only when this LiveData instance is collected,
            // which the weak observer registration makes possible.
            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public LiveData<ChatModel> getChatByMessageId(String messageId) {
        // Matches on the messageId column; if several rows share the same messageId, only the
        // first row the cursor returns is used, and without ORDER BY which row that is follows
        // SQLite's own order.
        final String _sql = "SELECT * FROM chatmodel where messageId = ?";
        // The query is taken with one argument slot, which is filled once here and reused by every
        // recomputation, so the LiveData stays tied to the messageId passed in.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null messageId is bound as NULL, and since messageId = NULL is never true in SQL, the
        // LiveData then always holds null even if some rows have a NULL messageId.
        if (messageId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, messageId);
        }
        // Works like getAllChat's LiveData: computed on the query executor, recomputed on every
        // change to the table, and holding a single model instead of a list.
        return new ComputableLiveData<ChatModel>(db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected ChatModel compute() {
                // Registers the table observer only on the first compute; any later change to the
                // table, even to another message, reruns this query.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("chatmodel") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // Each recomputation opens a new cursor over the same bound query; it is closed in
                // the finally block below.
                final Cursor _cursor = db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
                    final int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("messageId");
                    final int _cursorIndexOfMessageText = _cursor.getColumnIndexOrThrow("messageText");
                    final int _cursorIndexOfTimeStamp = _cursor.getColumnIndexOrThrow("timeStamp");
                    final int _cursorIndexOfMessageType = _cursor.getColumnIndexOrThrow("messageType");
                    final int _cursorIndexOfMediaUrl = _cursor.getColumnIndexOrThrow("mediaUrl");
                    final int _cursorIndexOfChatGroupId = _cursor.getColumnIndexOrThrow("chatGroupId");
                    final int _cursorIndexOfTitleName = _cursor.getColumnIndexOrThrow("titleName");
                    final int _cursorIndexOfMediaUrlThumb = _cursor.getColumnIndexOrThrow("mediaUrlThumb");
                    final int _cursorIndexOfContentType = _cursor.getColumnIndexOrThrow("content_type");
                    final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("subject_id");
                    final int _cursorIndexOfServiceName = _cursor.getColumnIndexOrThrow("service_name");
                    final int _cursorIndexOfExtraData1 = _cursor.getColumnIndexOrThrow("extraData1");
                    final int _cursorIndexOfExtraData2 = _cursor.getColumnIndexOrThrow("extraData2");
                    final int _cursorIndexOfExtraData3 = _cursor.getColumnIndexOrThrow("extraData3");
                    final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("class_id");
                    final int _cursorIndexOfCustomBoardId = _cursor.getColumnIndexOrThrow("custom_board_id");
                    final int _cursorIndexOfBoardId = _cursor.getColumnIndexOrThrow("board_id");
                    final int _cursorIndexOfServiceId = _cursor.getColumnIndexOrThrow("service_id");
                    final int _cursorIndexOfLeafRackName = _cursor.getColumnIndexOrThrow("leaf_rack_name");
                    final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("class_name");
                    final int _cursorIndexOfContentId = _cursor.getColumnIndexOrThrow("content_id");
                    final int _cursorIndexOfServiceType = _cursor.getColumnIndexOrThrow("service_type");
                    final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
                    final int _cursorIndexOfContainerId = _cursor.getColumnIndexOrThrow("container_id");
                    final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("group_name");
                    final int _cursorIndexOfSubjectName = _cursor.getColumnIndexOrThrow("subject_name");
                    final int _cursorIndexOfChatMultiDataModelDetails = _cursor.getColumnIndexOrThrow("chatMultiDataModelDetails");
                    final int _cursorIndexOfChatDataType = _cursor.getColumnIndexOrThrow("chatDataType");
                    final ChatModel _result;
                    // moveToFirst returns false when no row matched, which sends control to the
                    // null branch; extra matching rows past the first are never read.
                    if(_cursor.moveToFirst()) {
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final String _tmpMessageId;
                        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
                        final String _tmpMessageText;
                        _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
                        final long _tmpTimeStamp;
                        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                        final int _tmpMessageType;
                        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
                        final String _tmpMediaUrl;
                        _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
                        final String _tmpChatGroupId;
                        _tmpChatGroupId = _cursor.getString(_cursorIndexOfChatGroupId);
                        final String _tmpTitleName;
                        _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
                        final String _tmpMediaUrlThumb;
                        _tmpMediaUrlThumb = _cursor.getString(_cursorIndexOfMediaUrlThumb);
                        final String _tmpContent_type;
                        _tmpContent_type = _cursor.getString(_cursorIndexOfContentType);
                        final String _tmpSubject_id;
                        _tmpSubject_id = _cursor.getString(_cursorIndexOfSubjectId);
                        final String _tmpService_name;
                        _tmpService_name = _cursor.getString(_cursorIndexOfServiceName);
                        final String _tmpExtraData1;
                        _tmpExtraData1 = _cursor.getString(_cursorIndexOfExtraData1);
                        final String _tmpExtraData2;
                        _tmpExtraData2 = _cursor.getString(_cursorIndexOfExtraData2);
                        final String _tmpExtraData3;
                        _tmpExtraData3 = _cursor.getString(_cursorIndexOfExtraData3);
                        final String _tmpClass_id;
                        _tmpClass_id = _cursor.getString(_cursorIndexOfClassId);
                        final String _tmpCustom_board_id;
                        _tmpCustom_board_id = _cursor.getString(_cursorIndexOfCustomBoardId);
                        final String _tmpBoard_id;
                        _tmpBoard_id = _cursor.getString(_cursorIndexOfBoardId);
                        final String _tmpService_id;
                        _tmpService_id = _cursor.getString(_cursorIndexOfServiceId);
                        final String _tmpLeaf_rack_name;
                        _tmpLeaf_rack_name = _cursor.getString(_cursorIndexOfLeafRackName);
                        final String _tmpClass_name;
                        _tmpClass_name = _cursor.getString(_cursorIndexOfClassName);
                        final String _tmpContent_id;
                        _tmpContent_id = _cursor.getString(_cursorIndexOfContentId);
                        final String _tmpService_type;
                        _tmpService_type = _cursor.getString(_cursorIndexOfServiceType);
                        final String _tmpGroup_id;
                        _tmpGroup_id = _cursor.getString(_cursorIndexOfGroupId);
                        final String _tmpContainer_id;
                        _tmpContainer_id = _cursor.getString(_cursorIndexOfContainerId);
                        final String _tmpGroup_name;
                        _tmpGroup_name = _cursor.getString(_cursorIndexOfGroupName);
                        final String _tmpSubject_name;
                        _tmpSubject_name = _cursor.getString(_cursorIndexOfSubjectName);
                        final List<ChatMultiDataModelDetails> _tmpChatMultiDataModelDetails;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfChatMultiDataModelDetails);
                        _tmpChatMultiDataModelDetails = DataTypeConverter.stringToList(_tmp);
                        final int _tmpChatDataType;
                        _tmpChatDataType = _cursor.getInt(_cursorIndexOfChatDataType);
                        // Same constructor argument order as in getAllChat; a change to the
                        // ChatModel constructor must be copied to both places.
                        _result = new ChatModel(_tmpMessageId,_tmpMessageText,_tmpTimeStamp,_tmpMessageType,_tmpMediaUrl,_tmpUserId,_tmpChatGroupId,_tmpTitleName,_tmpMediaUrlThumb,_tmpContent_type,_tmpSubject_id,_tmpSubject_name,_tmpService_name,_tmpExtraData1,_tmpExtraData2,_tmpExtraData3,_tmpClass_id,_tmpCustom_board_id,_tmpBoard_id,_tmpService_id,_tmpLeaf_rack_name,_tmpClass_name,_tmpContent_id,_tmpService_type,_tmpGroup_id,_tmpContainer_id,_tmpGroup_name,_tmpChatMultiDataModelDetails,_tmpChatDataType);
                        final long _tmp_id;
                        _tmp_id = _cursor.getLong(_cursorIndexOfId);
                        // The id is set after construction, exactly as in getAllChat, so the
                        // returned model can be passed straight to updatechatRow or deleteChatRow.
                        _result.set_id(_tmp_id);
                    } else {
                        // No matching row gives the LiveData a null value, so observers must
                        // handle null, for example for a message that was deleted after they began
                        // watching.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the bound query object to Room's pool only when this LiveData is garbage
                // collected, matching the acquire at the top of getChatByMessageId.
                _statement.release();
            }
        }.getLiveData();
    }
}
