/*
 * Describes one row of the Room chat table, which ChatRepository inserts and reads back. Each
 * private field becomes a column with the same name, and Room reads and writes those columns
 * through the matching get/set pairs, so accessor names must keep mirroring the field names. The
 * list of ChatMultiDataModelDetails is the one column that is not a plain value: DataTypeConverter
 * turns it into a JSON string on write and rebuilds it on read. Because the element type is also
 * Serializable, a whole row, list included, can go through Java serialization.
 */
package com.Mivinex.neetaiimspreparation.chatbot.db;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.io.Serializable;
import java.util.List;

/**
 * No tableName is given, so Room names the table after the class, and renaming the class or any
 * field changes the schema. DatabaseCreator registers no migrations and builds with destructive
 * fallback, so a schema change with a new database version drops the stored rows instead of
 * converting them.
 */
@Entity
public class ChatModel implements Serializable
{
    /**
     * Both constructors leave this at 0. With autoGenerate, Room treats 0 as unset and lets SQLite
     * assign a fresh id, so inserting the same object twice stores two rows.
     */
    @PrimaryKey(autoGenerate = true)
    private long _id;

    private String messageId;
    private String messageText;
    private long timeStamp;
    private int messageType;
    private  String mediaUrl;
    private String userId;
    private String chatGroupId;

    //ChatBotModel
    private String titleName;
    private String mediaUrlThumb;
    private String content_type;
    private String subject_id;
    private String subject_name;
    private String service_name;
    /**
     * The three extraData columns are free-form strings with no meaning fixed by this class; each
     * value is stored and returned unchanged.
     */
    private String extraData1;
    private String extraData2;
    private String extraData3;
    private String class_id;
    private String custom_board_id;
    private String board_id;
    private String service_id;
    private String leaf_rack_name;
    private String class_name;
    private String content_id;
    private String service_type;
    private String group_id;
    private String container_id;
    private String group_name;


    @Ignore
    public ChatModel() {

    }

    /**
     * Room matches each parameter to the field with the same name, so parameter names must stay
     * identical to the fields. _id, the one field not passed here, is set afterwards through
     * set_id. Nothing is checked for null, and the list reference is kept as given, not copied.
     */
    public ChatModel(String messageId, String messageText, long timeStamp, int messageType, String mediaUrl, String userId, String chatGroupId, String titleName, String mediaUrlThumb, String content_type, String subject_id, String subject_name, String service_name, String extraData1, String extraData2, String extraData3, String class_id, String custom_board_id, String board_id, String service_id, String leaf_rack_name, String class_name, String content_id, String service_type, String group_id, String container_id, String group_name, List<ChatMultiDataModelDetails> chatMultiDataModelDetails, int chatDataType) {
        this.messageId = messageId;
        this.messageText = messageText;
        this.timeStamp = timeStamp;
        this.messageType = messageType;
        this.mediaUrl = mediaUrl;
        this.userId = userId;
        this.chatGroupId = chatGroupId;
        this.titleName = titleName;
        this.mediaUrlThumb = mediaUrlThumb;
        this.content_type = content_type;
        this.subject_id = subject_id;
        this.subject_name = subject_name;
        this.service_name = service_name;
        this.extraData1 = extraData1;
        this.extraData2 = extraData2;
        this.extraData3 = extraData3;
        this.class_id = class_id;
        this.custom_board_id = custom_board_id;
        this.board_id = board_id;
        this.service_id = service_id;
        this.leaf_rack_name = leaf_rack_name;
        this.class_name = class_name;
        this.content_id = content_id;
        this.service_type = service_type;
        this.group_id = group_id;
        this.container_id = container_id;
        this.group_name = group_name;
        this.chatMultiDataModelDetails = chatMultiDataModelDetails;
        this.chatDataType = chatDataType;
    }

    /**
     * The = 0 initializer runs before any constructor body, so it only lasts with the no-argument
     * constructor; new ChatModel(..., list, 2) leaves 2.
     */
    private int chatDataType = 0;



    @TypeConverters(DataTypeConverter.class)
    private List<ChatMultiDataModelDetails> chatMultiDataModelDetails;

    public int getChatDataType() {
        return chatDataType;
    }

    public void setChatDataType(int chatDataType) {
        this.chatDataType = chatDataType;
    }


    /**
     * Returns the held reference, so edits to the list show up in this object but reach the table
     * only when the object is written again.
     */
    public List<ChatMultiDataModelDetails> getChatMultiDataModelDetails() {
        return chatMultiDataModelDetails;
    }

    public void setChatMultiDataModelDetails(List<ChatMultiDataModelDetails> chatMultiDataModelDetails) {
        this.chatMultiDataModelDetails = chatMultiDataModelDetails;
    }

    public String getChatGroupId() {
        return chatGroupId;
    }

    public void setChatGroupId(String chatGroupId) {
        this.chatGroupId = chatGroupId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Stays 0 until Room fills it while reading a row; Room uses set_id for this column because
     * the constructor has no _id parameter.
     */
    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getMediaUrlThumb() {
        return mediaUrlThumb;
    }

    public void setMediaUrlThumb(String mediaUrlThumb) {
        this.mediaUrlThumb = mediaUrlThumb;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getExtraData1() {
        return extraData1;
    }

    public void setExtraData1(String extraData1) {
        this.extraData1 = extraData1;
    }

    public String getExtraData2() {
        return extraData2;
    }

    public void setExtraData2(String extraData2) {
        this.extraData2 = extraData2;
    }

    public String getExtraData3() {
        return extraData3;
    }

    public void setExtraData3(String extraData3) {
        this.extraData3 = extraData3;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getCustom_board_id() {
        return custom_board_id;
    }

    public void setCustom_board_id(String custom_board_id) {
        this.custom_board_id = custom_board_id;
    }

    public String getBoard_id() {
        return board_id;
    }

    public void setBoard_id(String board_id) {
        this.board_id = board_id;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getLeaf_rack_name() {
        return leaf_rack_name;
    }

    public void setLeaf_rack_name(String leaf_rack_name) {
        this.leaf_rack_name = leaf_rack_name;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getContainer_id() {
        return container_id;
    }

    public void setContainer_id(String container_id) {
        this.container_id = container_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

}
