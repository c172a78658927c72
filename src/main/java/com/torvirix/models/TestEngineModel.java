/*
 * Wraps a test attempt record (status, ids, times and an engine value, all strings) around one
 * PaperJsonModel and parcels the whole tree. The six strings go first, then the nested paper,
 * written with writeParcelable and read with readParcelable, so the paper's own CREATOR and field
 * order decide how the rest of the bytes are read.
 */
package com.torvirix.models;

import android.os.Parcel;
import android.os.Parcelable;

public class TestEngineModel implements Parcelable {
    private String status;
    private String assign_auto_id;
    private String currentTime;
    private String paper_id;
    private String bankPoEngine;
    private String paperAttemptedTime;

    /**
     * Exposed as getPaperJsonModel/setPaperJsonModel despite the field name; it may be null, and a
     * null paper is written as null and read back as null.
     */
    private PaperJsonModel paperJson;

    public TestEngineModel() {
    }

    protected TestEngineModel(Parcel in) {
        status = in.readString();
        assign_auto_id = in.readString();
        currentTime = in.readString();
        paper_id = in.readString();
        bankPoEngine = in.readString();
        paperAttemptedTime = in.readString();
        // The class loader of PaperJsonModel lets readParcelable resolve the class name stored by
        // writeParcelable and find its CREATOR; this must be the last read because it is the last
        // write.
        paperJson = in.readParcelable(PaperJsonModel.class.getClassLoader());

    }

    public static final Creator<TestEngineModel> CREATOR = new Creator<TestEngineModel>() {
        @Override
        public TestEngineModel createFromParcel(Parcel in) {
            return new TestEngineModel(in);
        }

        @Override
        public TestEngineModel[] newArray(int size) {
            return new TestEngineModel[size];
        }
    };

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getAssign_auto_id() {
        return assign_auto_id;
    }

    public void setAssign_auto_id(String assign_auto_id) {
        this.assign_auto_id = assign_auto_id;
    }

    public PaperJsonModel getPaperJsonModel() {
        return paperJson;
    }

    public void setPaperJsonModel(PaperJsonModel paperJsonModel) {
        this.paperJson = paperJsonModel;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public String getBankPoEngine() {
        return bankPoEngine;
    }

    public void setBankPoEngine(String bankPoEngine) {
        this.bankPoEngine = bankPoEngine;
    }

    public String getPaperAttemptedTime() {
        return paperAttemptedTime;
    }

    public void setPaperAttemptedTime(String paperAttemptedTime) {
        this.paperAttemptedTime = paperAttemptedTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(assign_auto_id);
        dest.writeString(currentTime);
        dest.writeString(paper_id);
        dest.writeString(bankPoEngine);
        dest.writeString(paperAttemptedTime);
        // Passes flags on to the paper; writeParcelable stores the class name ahead of the paper's
        // fields, which is why the reader needs a class loader.
        dest.writeParcelable(paperJson, flags);
    }
}
