/*
 * Wraps a question's option list so it can be filled by Gson from "options" and also passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must read
 * and write the list the same way, as a typed list built with Option.CREATOR.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The options block of a question ("optiondata": {"options": [...]}).
 */
public class Optiondatum implements Parcelable {

    @SerializedName("options")
    @Expose
    private List<Option> options = null;

    public Optiondatum() {
    }

    protected Optiondatum(Parcel in) {
        // Reads back the typed list that writeToParcel wrote; because null is written as an empty
        // list, a parcelled copy always has a non-null list, even when the source held null.
        options = in.createTypedArrayList(Option.CREATOR);
    }

    public static final Creator<Optiondatum> CREATOR = new Creator<Optiondatum>() {
        @Override
        public Optiondatum createFromParcel(Parcel in) {
            return new Optiondatum(in);
        }

        @Override
        public Optiondatum[] newArray(int size) {
            return new Optiondatum[size];
        }
    };

    public List<Option> getOptions() {
        return options;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes an empty list in place of null. Example: an Optiondatum with null options comes
        // back from the parcel with zero options, not null.
        dest.writeTypedList(options == null ? new ArrayList<Option>() : options);
    }
}
