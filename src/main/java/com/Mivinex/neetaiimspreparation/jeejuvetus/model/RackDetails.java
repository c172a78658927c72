/*
 * A record of four strings that Android can pass between components through a Parcel. The
 * protected constructor reads the fields back in the same order that writeToParcel writes them,
 * and CREATOR exposes that constructor to the framework. The public no-arg constructor leaves
 * every field null for callers that fill them with setters.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RackDetails implements Parcelable {

    private String rack_id, rack_type_id, rack_type_name, rack_name;

    public RackDetails(){}
    /**
     * Reads rack_id, rack_type_id, rack_type_name and rack_name in that exact order; reordering
     * here or in writeToParcel without changing the other would put values into the wrong fields.
     */
    protected RackDetails(Parcel in) {
        rack_id = in.readString();
        rack_type_id = in.readString();
        rack_type_name = in.readString();
        rack_name = in.readString();
    }

    public static final Creator<RackDetails> CREATOR = new Creator<RackDetails>() {
        @Override
        public RackDetails createFromParcel(Parcel in) {
            return new RackDetails(in);
        }

        @Override
        public RackDetails[] newArray(int size) {
            return new RackDetails[size];
        }
    };

    public String getRack_id() {
        return rack_id;
    }

    public void setRack_id(String rack_id) {
        this.rack_id = rack_id;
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

    public String getRack_name() {
        return rack_name;
    }

    public void setRack_name(String rack_name) {
        this.rack_name = rack_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null field is written and read back as null by writeString and readString.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(rack_id);
        parcel.writeString(rack_type_id);
        parcel.writeString(rack_type_name);
        parcel.writeString(rack_name);
    }
}
