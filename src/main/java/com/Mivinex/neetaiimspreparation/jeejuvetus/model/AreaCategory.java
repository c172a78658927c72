/*
 * Represents a selectable area name that can be parcelled and compared, with equality defined by
 * both the name and the selection flag.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class AreaCategory implements Parcelable {

    public static final Creator<AreaCategory> CREATOR = new Creator<AreaCategory>() {
        @Override
        public AreaCategory createFromParcel(Parcel in) {
            return new AreaCategory(in);
        }

        @Override
        public AreaCategory[] newArray(int size) {
            return new AreaCategory[size];
        }
    };

    private String areaName;
    private boolean isSelected;

    public AreaCategory(String areaName) {
        this.areaName = areaName;
    }

    protected AreaCategory(Parcel in) {
        areaName = in.readString();
        isSelected = in.readByte() != 0;
    }

    /**
     * Two instances are equal only when their selection flags match and their names match ignoring
     * case. For example, "North" unselected equals "north" unselected but not "North" selected.
     * The areaName on this side must be non-null for the comparison to run.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AreaCategory area = (AreaCategory) o;
        return isSelected == area.isSelected &&
                areaName.equalsIgnoreCase(area.areaName);
    }

    @Override
    public int hashCode() {
        // Combines the name and the flag, so toggling selection changes the hash; an instance held
        // in a HashSet should not have its selection changed while it is inside.
        return Objects.hash(areaName, isSelected);
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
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
        dest.writeString(areaName);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
