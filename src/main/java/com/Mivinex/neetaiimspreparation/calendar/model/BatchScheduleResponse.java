/*
 * Models the top-level schedule reply for one user: identifying strings, the server's date, one
 * BatchSchedule and a list of YearlySchedules. Each YearlySchedules nests MonthlySchedules, which
 * in turn nest Schedules. Gson fills it from JSON through the @SerializedName keys, and the
 * Parcelable methods let the whole tree be handed between Android components. Writing and reading
 * must follow the same sequence: eight strings, then the nested schedule, then the yearly list.
 */
package com.Mivinex.neetaiimspreparation.calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BatchScheduleResponse implements Parcelable{
    /**
     * Mirrors writeToParcel step by step. Each nested type is rebuilt by its own CREATOR, so this
     * one call restores the whole year, month and day tree recursively.
     */
    protected BatchScheduleResponse(Parcel in) {
        userId = in.readString();
        studentType = in.readString();
        boardId = in.readString();
        classId = in.readString();
        schoolId = in.readString();
        sectionId = in.readString();
        sectionName = in.readString();
        serverDate = in.readString();
        // readParcelable looks up the class name stored by writeParcelable and needs a class
        // loader that can find BatchSchedule. A schedule written as null comes back as null.
        batchSchedule = in.readParcelable(BatchSchedule.class.getClassLoader());
        // createTypedArrayList reads the element count first and then each YearlySchedules. A list
        // written as null is returned as null, not as an empty list.
        yearlySchedulesList = in.createTypedArrayList(YearlySchedules.CREATOR);
    }

    public static final Creator<BatchScheduleResponse> CREATOR = new Creator<BatchScheduleResponse>() {
        @Override
        public BatchScheduleResponse createFromParcel(Parcel in) {
            return new BatchScheduleResponse(in);
        }

        @Override
        public BatchScheduleResponse[] newArray(int size) {
            return new BatchScheduleResponse[size];
        }
    };

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("student_type")
    @Expose
    private String studentType;
    @SerializedName("board_id")
    @Expose
    private String boardId;
    @SerializedName("class_id")
    @Expose
    private String classId;
    @SerializedName("school_id")
    @Expose
    private String schoolId;
    @SerializedName("section_id")
    @Expose
    private String sectionId;
    @SerializedName("section_name")
    @Expose
    private String sectionName;
    @SerializedName("server_date")
    @Expose
    private String serverDate;
    @SerializedName("batch_schedule")
    @Expose
    private BatchSchedule batchSchedule;
    @SerializedName("yearly_schecules")
    @Expose
    private List<YearlySchedules> yearlySchedulesList;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStudentType() {
        return studentType;
    }

    public void setStudentType(String studentType) {
        this.studentType = studentType;
    }

    public String getBoardId() {
        return boardId;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getServerDate() {
        return serverDate;
    }

    public void setServerDate(String serverDate) {
        this.serverDate = serverDate;
    }

    public BatchSchedule getBatchSchedule() {
        return batchSchedule;
    }

    public void setBatchSchedule(BatchSchedule batchSchedule) {
        this.batchSchedule = batchSchedule;
    }

    public List<YearlySchedules> getYearlySchedulesList() {
        return yearlySchedulesList;
    }

    public void setYearlySchedulesList(List<YearlySchedules> yearlySchedulesList) {
        this.yearlySchedulesList = yearlySchedulesList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(studentType);
        dest.writeString(boardId);
        dest.writeString(classId);
        dest.writeString(schoolId);
        dest.writeString(sectionId);
        dest.writeString(sectionName);
        dest.writeString(serverDate);
        // Writes the class name before the schedule's own fields, which is why the reading side
        // uses readParcelable rather than calling the CREATOR directly.
        dest.writeParcelable(batchSchedule,flags);
        // Writes the size and then each element without a class name, so two years are stored as
        // the count 2 followed by two YearlySchedules bodies. The reader must therefore know the
        // element type.
        dest.writeTypedList(yearlySchedulesList);
    }
}
