/*
 * Carries one accuracy category label and its selection flag, and can cross Android component
 * boundaries as a Parcelable; the parcel constructor and writeToParcel must handle the two values
 * in the same order.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AccuracyData implements Parcelable {

    /**
     * Android calls this to rebuild single instances and arrays when unparcelling; it delegates to
     * the protected parcel constructor.
     */
    public static final Creator<AccuracyData> CREATOR = new Creator<AccuracyData>() {
        @Override
        public AccuracyData createFromParcel(Parcel in) {
            return new AccuracyData(in);
        }

        @Override
        public AccuracyData[] newArray(int size) {
            return new AccuracyData[size];
        }
    };
    private String accuracyCategory;
    private boolean isSelected;

    public AccuracyData(String accuracyCategory) {
        this.accuracyCategory = accuracyCategory;
    }

    protected AccuracyData(Parcel in) {
        accuracyCategory = in.readString();
        // The flag travels as one byte: true is written as 1, and any nonzero byte reads back as
        // true.
        isSelected = in.readByte() != 0;
    }

    public String getAccuracyCategory() {
        return accuracyCategory;
    }

    public void setAccuracyCategory(String accuracyCategory) {
        this.accuracyCategory = accuracyCategory;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accuracyCategory);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
