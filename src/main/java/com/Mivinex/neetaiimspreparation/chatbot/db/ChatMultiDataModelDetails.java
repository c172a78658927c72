/*
 * Models one element of the list a ChatModel row stores in its chatMultiDataModelDetails column.
 * It is not a Room entity: DataTypeConverter turns the whole list into a JSON array with Gson.
 * Gson reads and writes these private fields by name, not through the accessors, so each field
 * name is a JSON key. Renaming a field therefore leaves its value unread in rows already saved.
 * The fields repeat every ChatModel column and add paper and test fields after them.
 */
package com.Mivinex.neetaiimspreparation.chatbot.db;

import java.io.Serializable;

/**
 * No constructor is declared, so Gson calls the implicit no-argument one. The field initializers
 * therefore run before any JSON values are applied. Serializable lets a ChatModel holding a list
 * of these be serialized as a whole.
 */
public class ChatMultiDataModelDetails implements Serializable {

    /**
     * Just a number here, with no key or generation behind it: it stays 0 unless a caller sets it.
     * Only the outer ChatModel's _id is assigned by the database.
     */
    private long _id;
    private String messageId;
    private String messageText;
    private long timeStamp;
    private int messageType;
    private String mediaUrl;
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
     * As in ChatModel, free-form strings passed through unchanged.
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

    //ChatTestModel
    private String paper_id;
    private String paper_title;
    /**
     * Marks, time and question count are kept as strings exactly as set; nothing in this class
     * parses them, so "180" stays text.
     */
    private String max_marks;
    private String max_time;
    private String total_question;
    private String question_id;
    private String instruction;
    /**
     * Kept as an int rather than a boolean. When the stored JSON has no isAdaptiveTest key, Gson
     * leaves the Java default of 0.
     */
    private int isAdaptiveTest;

    /**
     * Independent of the outer ChatModel's chatDataType: each element carries its own value. JSON
     * without this key decodes to 0, because the initializer has already run in the no-argument
     * constructor.
     */
    private int chatDataType = 0;

    public int getIsAdaptiveTest() {
        return isAdaptiveTest;
    }

    public void setIsAdaptiveTest(int isAdaptiveTest) {
        this.isAdaptiveTest = isAdaptiveTest;
    }

    /**
     * Like every accessor here, a plain read or write with no checks; any value, null included, is
     * stored as given.
     */
    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public String getPaper_title() {
        return paper_title;
    }

    public void setPaper_title(String paper_title) {
        this.paper_title = paper_title;
    }

    public String getMax_marks() {
        return max_marks;
    }

    public void setMax_marks(String max_marks) {
        this.max_marks = max_marks;
    }

    public String getMax_time() {
        return max_time;
    }

    public void setMax_time(String max_time) {
        this.max_time = max_time;
    }

    public String getTotal_question() {
        return total_question;
    }

    public void setTotal_question(String total_question) {
        this.total_question = total_question;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public int getChatDataType() {
        return chatDataType;
    }

    public void setChatDataType(int chatDataType) {
        this.chatDataType = chatDataType;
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
     * Because Gson works on fields, this value is saved into the JSON even though the database
     * never assigns it.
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

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }



}
