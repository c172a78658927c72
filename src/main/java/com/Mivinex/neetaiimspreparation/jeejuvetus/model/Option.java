/*
 * Carries one answer option of a question, bound from JSON by Gson and passed between Android
 * components as a Parcelable. The parcel constructor and writeToParcel handle the four string
 * fields in one fixed order. Change both together, since CREATOR rebuilds instances through that
 * constructor.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Option implements Parcelable {

    @SerializedName("optionid")
    @Expose
    private String optionid;
    @SerializedName("optiontext")
    @Expose
    private String optiontext;
    /**
     * The correctness and selection flags are kept as the raw strings from the JSON rather than
     * booleans, so callers compare the text themselves.
     */
    @SerializedName("is_correct")
    @Expose
    private String isCorrect;
    @SerializedName("is_selected")
    @Expose
    private String isSelected;

    public String getOptionid() {
        return optionid;
    }

    public void setOptionid(String optionid) {
        this.optionid = optionid;
    }

    public String getOptiontext() {
        return optiontext;
    }

    public void setOptiontext(String optiontext) {
        this.optiontext = optiontext;
    }

    public String getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(String isCorrect) {
        this.isCorrect = isCorrect;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null string written there
     * comes back as null here.
     */
    protected Option(Parcel in) {
        optionid = in.readString();
        optiontext = in.readString();
        isCorrect = in.readString();
        isSelected = in.readString();
    }

    /**
     * Gives Gson or callers an empty instance to fill through the setters.
     */
    public Option() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(optionid);
        dest.writeString(optiontext);
        dest.writeString(isCorrect);
        dest.writeString(isSelected);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Option> CREATOR = new Creator<Option>() {
        @Override
        public Option createFromParcel(Parcel in) {
            return new Option(in);
        }

        @Override
        public Option[] newArray(int size) {
            return new Option[size];
        }
    };


}
