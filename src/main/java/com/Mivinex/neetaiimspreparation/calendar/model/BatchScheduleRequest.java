/*
 * Gson request body in which each field carries its JSON key through @SerializedName and is
 * included by @Expose. All values are set once by the constructor, and there are no setters or
 * getters, so the object is only built and then serialized.
 */
package com.Mivinex.neetaiimspreparation.calendar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the get_batch_schedule call, in the order CalendarApiManager passes the values.
 */
public class BatchScheduleRequest {

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("board_id")
    @Expose
    private String boardId;
    @SerializedName("class_id")
    @Expose
    private String classId;
    @SerializedName("section_id")
    @Expose
    private String sectionId;
    @SerializedName("school_id")
    @Expose
    private String schoolId;
    /**
     * Sent under the JSON key action, not methodName.
     */
    @SerializedName("action")
    @Expose
    private String methodName;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("apikey")
    @Expose
    private String apikey;
    @SerializedName("checksum")
    @Expose
    private String checksum;

    /**
     * The arguments are positional and all Strings, so swapping two of them, for example startDate
     * and endDate, still compiles but sends the wrong values.
     */
    public BatchScheduleRequest(String userId, String boardId, String classId, String sectionId, String schoolId,
                                String methodName, String startDate, String endDate, String apikey, String checksum) {
        this.userId = userId;
        this.boardId = boardId;
        this.classId = classId;
        this.sectionId = sectionId;
        this.schoolId = schoolId;
        this.methodName = methodName;
        this.startDate = startDate;
        this.endDate = endDate;
        this.apikey = apikey;
        this.checksum = checksum;
    }
}
