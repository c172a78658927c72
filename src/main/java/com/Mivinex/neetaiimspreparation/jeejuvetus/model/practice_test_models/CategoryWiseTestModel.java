/*
 * Describes one test paper (names, ids, class, subject, duration, question count, status and
 * category) and lets it move between Android components as a Parcel. writeToParcel writes fifteen
 * values in a fixed order and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so adding, removing or reordering a parceled field means changing both methods
 * in step. Of the seventeen fields, only the two dynamicCateg ones stay out of the parcel.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model.practice_test_models;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryWiseTestModel implements Parcelable {
    public String getDynamicCategNmae() {
        return dynamicCategNmae;
    }

    public void setDynamicCategNmae(String dynamicCategNmae) {
        this.dynamicCategNmae = dynamicCategNmae;
    }

    public String getDynamicCategId() {
        return dynamicCategId;
    }

    public void setDynamicCategId(String dynamicCategId) {
        this.dynamicCategId = dynamicCategId;
    }

    /**
     * Neither this field nor dynamicCategId is written to or read from the Parcel; their
     * initializers run before the Parcel constructor body, so an unparceled copy holds empty
     * strings here whatever the sender had.
     */
    private String dynamicCategNmae = "";
    private String dynamicCategId = "";
    private String paper_name;
    private String paper_id;
    private String assign_auto_id;
    private String userClass;
    private String subject;
    private String class_id;
    private String subject_id;
    /**
     * Duration and question total are kept as text, so callers must parse them before doing
     * arithmetic.
     */
    private String paper_duration_mins;
    private String total_ques;
    private String status;
    /**
     * The two int fields go through writeInt/readInt between status and evaluation_category_id; if
     * their position differs between the two methods, every later value is read from the wrong
     * place.
     */
    private int test_type;
    private int paper_status;
    private String evaluation_category_id;
    private String evaluation_category_name;
    /**
     * Public and also reachable through its getter and setter; it is the last value in the parcel
     * layout.
     */
    public String startSimilarTestPaperId;

    /**
     * Leaves every field null or 0 except the two dynamicCateg fields, which start as empty
     * strings.
     */
    public CategoryWiseTestModel() {
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances;
     * createFromParcel defers to the protected constructor and newArray only allocates an empty
     * array of the given size.
     */
    public static final Creator<CategoryWiseTestModel> CREATOR = new Creator<CategoryWiseTestModel>() {
        @Override
        public CategoryWiseTestModel createFromParcel(Parcel in) {
            return new CategoryWiseTestModel(in);
        }

        @Override
        public CategoryWiseTestModel[] newArray(int size) {
            return new CategoryWiseTestModel[size];
        }
    };

    /**
     * Returns the same shared CREATOR instance.
     */
    public static Creator<CategoryWiseTestModel> getCREATOR() {
        return CREATOR;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public String getAssign_auto_id() {
        return assign_auto_id;
    }

    public void setAssign_auto_id(String assign_auto_id) {
        this.assign_auto_id = assign_auto_id;
    }

    public String getUserClass() {
        return userClass;
    }

    public void setUserClass(String userClass) {
        this.userClass = userClass;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getPaper_duration_mins() {
        return paper_duration_mins;
    }

    public void setPaper_duration_mins(String paper_duration_mins) {
        this.paper_duration_mins = paper_duration_mins;
    }

    public String getTotal_ques() {
        return total_ques;
    }

    public void setTotal_ques(String total_ques) {
        this.total_ques = total_ques;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTest_type() {
        return test_type;
    }

    public void setTest_type(int test_type) {
        this.test_type = test_type;
    }

    public int getPaper_status() {
        return paper_status;
    }

    public void setPaper_status(int paper_status) {
        this.paper_status = paper_status;
    }

    /**
     * Reads in exactly the order writeToParcel writes: ten strings, two ints, three strings. A
     * null string written by the sender comes back as null.
     */
    protected CategoryWiseTestModel(Parcel in) {
        this.paper_name = in.readString();
        this.paper_id = in.readString();
        this.assign_auto_id = in.readString();
        this.userClass = in.readString();
        this.subject = in.readString();
        this.class_id = in.readString();
        this.subject_id = in.readString();
        this.paper_duration_mins = in.readString();
        this.total_ques = in.readString();
        this.status = in.readString();
        this.test_type = in.readInt();
        this.paper_status = in.readInt();
        this.evaluation_category_id = in.readString();
        this.evaluation_category_name = in.readString();
        this.startSimilarTestPaperId = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paper_name);
        dest.writeString(this.paper_id);
        dest.writeString(this.assign_auto_id);
        dest.writeString(this.userClass);
        dest.writeString(this.subject);
        dest.writeString(class_id);
        dest.writeString(subject_id);
        dest.writeString(paper_duration_mins);
        dest.writeString(total_ques);
        dest.writeString(status);
        dest.writeInt(test_type);
        dest.writeInt(paper_status);
        dest.writeString(evaluation_category_id);
        dest.writeString(evaluation_category_name);
        dest.writeString(startSimilarTestPaperId);
    }

    public String getEvaluation_category_id() {
        return evaluation_category_id;
    }

    public void setEvaluation_category_id(String evaluation_category_id) {
        this.evaluation_category_id = evaluation_category_id;
    }

    public String getEvaluation_category_name() {
        return evaluation_category_name;
    }

    public void setEvaluation_category_name(String evaluation_category_name) {
        this.evaluation_category_name = evaluation_category_name;
    }

    public String getStartSimilarTestPaperId() {
        return startSimilarTestPaperId;
    }

    public void setStartSimilarTestPaperId(String startSimilarTestPaperId) {
        this.startSimilarTestPaperId = startSimilarTestPaperId;
    }
}
