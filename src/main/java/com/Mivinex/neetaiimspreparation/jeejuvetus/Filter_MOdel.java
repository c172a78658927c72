/*
 * Carries one rack filter entry between components as a Parcelable: seven strings, a selection
 * flag and a nested list of child entries of the same type. The Parcel constructor and
 * writeToParcel must keep the same order: the seven strings, one byte for the selection flag, one
 * byte marking whether the list is present, then the list itself. The getters and setters give
 * plain field access, and CREATOR rebuilds instances from a parcel.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Filter_MOdel implements Parcelable {
    String rack_id, rack_container_id, icon;
    String code;
    String rack_name, rack_type_id, rack_type_name;
    /**
     * Starts empty for the no-argument constructor, but is null after unparceling when null was
     * written.
     */
    ArrayList<Filter_MOdel> arr_filter = new ArrayList<>();
    private boolean isSelected;

    protected Filter_MOdel(Parcel in) {
        rack_id = in.readString();
        rack_container_id = in.readString();
        icon = in.readString();
        code = in.readString();
        rack_name = in.readString();
        rack_type_id = in.readString();
        rack_type_name = in.readString();
        // Any non-zero byte reads as selected, which matches the 1 or 0 written by writeToParcel.
        isSelected = in.readByte() != 0;
        // Marker 1 means a list follows; marker 0 means null was written, so null is restored
        // rather than an empty list. readList gets this class's loader so it can find CREATOR for
        // each nested child.
        if (in.readByte() == 1) {
            arr_filter = new ArrayList<>();
            in.readList(arr_filter, Filter_MOdel.class.getClassLoader());
        } else {
            arr_filter = null;
        }
    }

    /**
     * Android uses this to rebuild single instances and typed arrays from a parcel.
     */
    public static final Creator<Filter_MOdel> CREATOR = new Creator<Filter_MOdel>() {
        @Override
        public Filter_MOdel createFromParcel(Parcel in) {
            return new Filter_MOdel(in);
        }

        @Override
        public Filter_MOdel[] newArray(int size) {
            return new Filter_MOdel[size];
        }
    };

    public Filter_MOdel() {

    }

    public ArrayList<Filter_MOdel> getArr_filter() {
        return arr_filter;
    }

    public void setArr_filter(ArrayList<Filter_MOdel> arr_filter) {
        this.arr_filter = arr_filter;
    }

    public String getRack_id() {
        return rack_id;
    }

    public void setRack_id(String rack_id) {
        this.rack_id = rack_id;
    }

    public String getRack_name() {
        return rack_name;
    }

    public void setRack_name(String rack_name) {
        this.rack_name = rack_name;
    }

    public String getRack_type_id() {
        return rack_type_id;
    }

    public void setRack_type_id(String rack_type_id) {
        this.rack_type_id = rack_type_id;
    }

    public String getRack_type_name() {
        return rack_type_name;
    }

    public void setRack_type_name(String rack_type_name) {
        this.rack_type_name = rack_type_name;
    }

    public String getRack_container_id() {
        return rack_container_id;
    }

    public void setRack_container_id(String rack_container_id) {
        this.rack_container_id = rack_container_id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no fields hold file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rack_id);
        dest.writeString(rack_container_id);
        dest.writeString(icon);
        dest.writeString(code);
        dest.writeString(rack_name);
        dest.writeString(rack_type_id);
        dest.writeString(rack_type_name);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        // A null list writes only the 0 marker, so the reader must check the marker before it
        // reads any list.
        if (arr_filter == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // writeList writes each child through its own writeToParcel, so the nesting is
            // parceled recursively.
            dest.writeList(arr_filter);
        }
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
