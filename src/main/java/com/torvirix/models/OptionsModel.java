/*
 * Holds one answer option as three strings, an id, an order value and its text, and moves them
 * through an Android Parcel. The Parcel constructor reads the strings in the same order
 * writeToParcel writes them, and CREATOR hands that constructor to Android's unparceling,
 * including when ModernDataModel rebuilds its options list.
 */
package com.torvirix.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OptionsModel implements Parcelable {
    private String optionId;
    private String answerOrder;
    private String optionText1;

    public OptionsModel() {
    }

    protected OptionsModel(Parcel in) {
        optionId = in.readString();
        answerOrder = in.readString();
        optionText1 = in.readString();
    }

    public static final Creator<OptionsModel> CREATOR = new Creator<OptionsModel>() {
        @Override
        public OptionsModel createFromParcel(Parcel in) {
            return new OptionsModel(in);
        }

        @Override
        public OptionsModel[] newArray(int size) {
            return new OptionsModel[size];
        }
    };

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getAnswerOrder() {
        return answerOrder;
    }

    public void setAnswerOrder(String answerOrder) {
        this.answerOrder = answerOrder;
    }

    public String getOptionText1() {
        return optionText1;
    }

    public void setOptionText1(String optionText1) {
        this.optionText1 = optionText1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order optionId, answerOrder, optionText1 must match the Parcel constructor, and null
     * strings come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(optionId);
        dest.writeString(answerOrder);
        dest.writeString(optionText1);
    }
}
