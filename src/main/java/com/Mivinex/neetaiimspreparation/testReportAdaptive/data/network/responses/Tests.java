/*
 * Describes one test in a subject, with identifiers, type, performance, chapter, scores and dates
 * all kept as strings, and carries it between Android components as a Parcelable. Gson maps JSON
 * keys onto the field names as written, since none carry @SerializedName. SchoolTests parcels its
 * list of these through CREATOR, and the Parcel constructor reads the ten strings in exactly the
 * order writeToParcel writes them.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

public class Tests implements Parcelable {
    private String test_id;
    private String paper_id;
    private String test_type;
    private String test_performance;
    private String chapter_name;
    /**
     * Scores arrive as text; any arithmetic or comparison needs parsing first, and a null or
     * non-numeric value has to be handled there.
     */
    private String marks;
    private String total_score;
    /**
     * Dates are opaque strings; no format is parsed or checked here.
     */
    private String test_attempted_date;
    private String test_assigned_date;
    private String test_name;



    /**
     * Gson uses this no-arg constructor when deserializing.
     */
    public Tests() {

    }

    /**
     * Called by CREATOR; reading one field too many or too few would misalign every later field
     * and the rest of the enclosing parcel.
     */
    protected Tests(Parcel in) {
        test_id = in.readString();
        paper_id = in.readString();
        test_type = in.readString();
        test_performance = in.readString();
        chapter_name = in.readString();
        marks = in.readString();
        total_score = in.readString();
        test_attempted_date = in.readString();
        test_assigned_date = in.readString();
        test_name = in.readString();
    }

    /**
     * SchoolTests.createTypedArrayList relies on this creator to rebuild each list element.
     */
    public static final Creator<Tests> CREATOR = new Creator<Tests>() {
        @Override
        public Tests createFromParcel(Parcel in) {
            return new Tests(in);
        }

        @Override
        public Tests[] newArray(int size) {
            return new Tests[size];
        }
    };

    public String getTest_id() {
        return test_id;
    }

    public void setTest_id(String test_id) {
        this.test_id = test_id;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public String getTest_type() {
        return test_type;
    }

    public void setTest_type(String test_type) {
        this.test_type = test_type;
    }

    public String getTest_performance() {
        return test_performance;
    }

    public void setTest_performance(String test_performance) {
        this.test_performance = test_performance;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getTest_attempted_date() {
        return test_attempted_date;
    }

    public void setTest_attempted_date(String test_attempted_date) {
        this.test_attempted_date = test_attempted_date;
    }

    public String getTest_assigned_date() {
        return test_assigned_date;
    }

    public void setTest_assigned_date(String test_assigned_date) {
        this.test_assigned_date = test_assigned_date;
    }

    public String getTest_name() {
        return test_name;
    }

    public void setTest_name(String test_name) {
        this.test_name = test_name;
    }

    /**
     * This order is the contract with the Parcel constructor: id, paper, type, performance,
     * chapter, marks, total, attempted date, assigned date, name.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(test_id);
        parcel.writeString(paper_id);
        parcel.writeString(test_type);
        parcel.writeString(test_performance);
        parcel.writeString(chapter_name);
        parcel.writeString(marks);
        parcel.writeString(total_score);
        parcel.writeString(test_attempted_date);
        parcel.writeString(test_assigned_date);
        parcel.writeString(test_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
