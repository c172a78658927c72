/*
 * Carries one answered question's report details as strings plus one int service id, and flattens
 * them into an Android Parcel and back so an entry can be passed between components. The Parcel
 * constructor and writeToParcel must handle the same fields in the same order, and CREATOR is how
 * Android rebuilds instances from a Parcel. Fields are public, so setting them directly or through
 * the setters has the same effect.
 */
package com.Mivinex.neetaiimspreparation.TestReports.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportinnerData implements Parcelable {
    /**
     * All fields but questionServiceId are Strings, even ids, marks and times, so any numeric use
     * needs parsing by the caller; no conversion happens here.
     */
    public String questionNumber;
    public String questionTypeMasterId;
    public String questionId;
    public String questionMarks;
    public String timetaken;
    public String containerId;
    public String containerName;
    public String questionDifficulty;
    public String question1;
    public String explanatation1;
    public String YourAnswer1;
    public String CorrectAnswer1;
    public String subjectID;
    public String subjectName;
    public String repo_service_name;
    /**
     * The only int field; it is written and read last in the Parcel, after the fifteen strings,
     * and defaults to 0.
     */
    public int questionServiceId;

    /**
     * Leaves every String null and questionServiceId 0, for filling fields one by one.
     */
    public ReportinnerData() {

    }

    public String getRepo_service_name() {
        return repo_service_name;
    }

    public void setRepo_service_name(String repo_service_name) {
        this.repo_service_name = repo_service_name;
    }

    public int getQuestionServiceId() {
        return questionServiceId;
    }

    public void setQuestionServiceId(int questionServiceId) {
        this.questionServiceId = questionServiceId;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(String subjectID) {
        this.subjectID = subjectID;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getCorrectAnswer1() {
        return CorrectAnswer1;
    }

    public void setCorrectAnswer1(String correctAnswer1) {
        CorrectAnswer1 = correctAnswer1;
    }

    public String getYourAnswer1() {
        return YourAnswer1;
    }

    public void setYourAnswer1(String yourAnswer1) {
        YourAnswer1 = yourAnswer1;
    }

    public String getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(String questionNumber) {
        this.questionNumber = questionNumber;
    }

    public String getQuestionTypeMasterId() {
        return questionTypeMasterId;
    }

    public void setQuestionTypeMasterId(String questionTypeMasterId) {
        this.questionTypeMasterId = questionTypeMasterId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionMarks() {
        return questionMarks;
    }

    public void setQuestionMarks(String questionMarks) {
        this.questionMarks = questionMarks;
    }

    public String getTimetaken() {
        return timetaken;
    }

    public void setTimetaken(String timetaken) {
        this.timetaken = timetaken;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getContainerName() {
        return containerName;
    }

    public void setContainerName(String containerName) {
        this.containerName = containerName;
    }

    public String getQuestionDifficulty() {
        return questionDifficulty;
    }

    public void setQuestionDifficulty(String questionDifficulty) {
        this.questionDifficulty = questionDifficulty;
    }

    public String getQuestion1() {
        return question1;
    }

    public void setQuestion1(String question1) {
        this.question1 = question1;
    }

    public String getExplanatation1() {
        return explanatation1;
    }

    public void setExplanatation1(String explanatation1) {
        this.explanatation1 = explanatation1;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them: fifteen strings, then the int.
     * Parcel values carry no names, so reading one out of order or adding a field on only one side
     * shifts every later value; for example, swapping the reads of YourAnswer1 and CorrectAnswer1
     * would swap the given and correct answers.
     */
    protected ReportinnerData(Parcel in) {
        questionNumber = in.readString();
        questionTypeMasterId = in.readString();
        questionId = in.readString();
        questionMarks = in.readString();
        timetaken = in.readString();
        containerId = in.readString();
        containerName = in.readString();
        questionDifficulty = in.readString();
        question1 = in.readString();
        explanatation1 = in.readString();

        YourAnswer1 = in.readString();
        CorrectAnswer1 = in.readString();

        subjectID = in.readString();
        subjectName = in.readString();
        repo_service_name = in.readString();
        questionServiceId = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract with the Parcel constructor; a null String is written as
        // null and read back as null.
        dest.writeString(questionNumber);
        dest.writeString(questionTypeMasterId);
        dest.writeString(questionId);
        dest.writeString(questionMarks);
        dest.writeString(timetaken);
        dest.writeString(containerId);
        dest.writeString(containerName);
        dest.writeString(questionDifficulty);
        dest.writeString(question1);
        dest.writeString(explanatation1);

        dest.writeString(YourAnswer1);
        dest.writeString(CorrectAnswer1);

        dest.writeString(subjectID);
        dest.writeString(subjectName);
        dest.writeString(repo_service_name);
        dest.writeInt(questionServiceId);
    }

    /**
     * Android looks up this static field by name to recreate objects; createFromParcel delegates
     * to the protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<ReportinnerData> CREATOR = new Creator<ReportinnerData>() {
        @Override
        public ReportinnerData createFromParcel(Parcel in) {
            return new ReportinnerData(in);
        }

        @Override
        public ReportinnerData[] newArray(int size) {
            return new ReportinnerData[size];
        }
    };
}
