/*
 * Carries one subject's code, name and header with its list of Tests, filled by Gson from JSON and
 * passed between Android components as a Parcelable. Fields without @SerializedName are matched by
 * Gson on their own names. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them, and the nested tests go through Tests.CREATOR, so any field change
 * has to be made in both places.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SchoolTests implements Parcelable {

    private String subject_code;
    private String subject_name;
    @SerializedName("subject_header")
    private String subject_header;
    @SerializedName("tests")
    private List<Tests> tests;

    /**
     * Reached through CREATOR; a mismatch with the write order would shift every later value into
     * the wrong field.
     */
    private SchoolTests(Parcel in) {
        subject_code = in.readString();
        subject_name = in.readString();
        subject_header = in.readString();
        tests = in.createTypedArrayList(Tests.CREATOR);
    }

    public SchoolTests() {

    }

    public String getSubject_code() {
        return subject_code;
    }

    public void setSubject_code(String subject_code) {
        this.subject_code = subject_code;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public List<Tests> getTests() {
        return tests;
    }

    public void setTests(List<Tests> tests) {
        this.tests = tests;
    }




    public static final Creator<SchoolTests> CREATOR = new Creator<SchoolTests>() {
        @Override
        public SchoolTests createFromParcel(Parcel in) {
            return new SchoolTests(in);
        }

        @Override
        public SchoolTests[] newArray(int size) {
            return new SchoolTests[size];
        }
    };

    public static Creator<SchoolTests> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(subject_code);
        parcel.writeString(subject_name);
        parcel.writeString(subject_header);
        // Paired with createTypedArrayList(Tests.CREATOR) in the Parcel constructor, so each Tests
        // is rebuilt by its own creator.
        parcel.writeTypedList(tests);
    }

    public String getSubject_header() {
        return subject_header;
    }

    public void setSubject_header(String subject_header) {
        this.subject_header = subject_header;
    }
}
