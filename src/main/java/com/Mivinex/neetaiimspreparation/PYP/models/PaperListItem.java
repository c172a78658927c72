/*
 * Describes a single paper with its marks, set, title, instructions, time limit, id and a
 * selection flag, and can be passed between Android components as a Parcelable. Fields are written
 * and read in one fixed order, so writeToParcel and the Parcel constructor have to change
 * together.
 */
package com.Mivinex.neetaiimspreparation.PYP.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PaperListItem implements Parcelable {
    private String maxMarks;
    private String set;
    private String paperTitle;
    private String instruction;
    private String maxTime;
    private String paperId;
    private boolean check;

    public PaperListItem() {
    }

    /**
     * Takes set first and id last; for example ("2", "Physics", "P7") gives set "2" and paperId
     * "P7".
     */
    public PaperListItem(String set, String paperTitle, String paperId) {
        this.paperId = paperId;
        this.set = set;
        this.paperTitle = paperTitle;
    }

    /**
     * Unlike the other three-argument constructor, this one takes the id first. Java picks it when
     * the third argument is a boolean, and set stays null.
     */
    public PaperListItem(String paperId, String paperTitle, boolean check) {
        this.paperId = paperId;
        this.paperTitle = paperTitle;
        this.check = check;
    }

    public void setMaxMarks(String maxMarks) {
        this.maxMarks = maxMarks;
    }

    public String getMaxMarks() {
        return maxMarks;
    }

    public void setSet(String set) {
        this.set = set;
    }

    public String getSet() {
        return set;
    }

    public void setPaperTitle(String paperTitle) {
        this.paperTitle = paperTitle;
    }

    public String getPaperTitle() {
        return paperTitle;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setMaxTime(String maxTime) {
        this.maxTime = maxTime;
    }

    public String getMaxTime() {
        return maxTime;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getPaperId() {
        return paperId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.maxMarks);
        dest.writeString(this.set);
        dest.writeString(this.paperTitle);
        dest.writeString(this.instruction);
        dest.writeString(this.maxTime);
        dest.writeString(this.paperId);
        // The flag travels as one byte, 1 for true and 0 for false; reading treats any nonzero
        // byte as true.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    protected PaperListItem(Parcel in) {
        this.maxMarks = in.readString();
        this.set = in.readString();
        this.paperTitle = in.readString();
        this.instruction = in.readString();
        this.maxTime = in.readString();
        this.paperId = in.readString();
        this.check = in.readByte() != 0;
    }

    /**
     * Android uses this CREATOR to rebuild single items and arrays of items, including those
     * nested in PreviousPaperListItem lists.
     */
    public static final Creator<PaperListItem> CREATOR = new Creator<PaperListItem>() {
        @Override
        public PaperListItem createFromParcel(Parcel source) {
            return new PaperListItem(source);
        }

        @Override
        public PaperListItem[] newArray(int size) {
            return new PaperListItem[size];
        }
    };
}
