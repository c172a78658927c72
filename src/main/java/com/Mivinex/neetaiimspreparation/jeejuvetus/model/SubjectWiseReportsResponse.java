/*
 * Response filled by Gson from the analysis and status keys that Android can also pass through a
 * Parcel. writeToParcel emits the status, then a one-byte presence flag, then the list only when
 * it is present. The protected constructor reads in that same order, so a null list comes back
 * null and an empty list comes back empty.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubjectWiseReportsResponse implements Parcelable {

    @SerializedName("analysis")
    @Expose
    private List<Analysis> analysis = null;
    @SerializedName("status")
    @Expose
    private int status;

    public SubjectWiseReportsResponse(){}
    /**
     * Reads the flag before the list: byte 1 means a list follows, which is read into a fresh
     * ArrayList using the class loader of Analysis, and any other value leaves analysis null.
     */
    protected SubjectWiseReportsResponse(Parcel in) {
        status = in.readInt();
        if (in.readByte() == 1) {
            analysis = new ArrayList<Analysis>();
            in.readList(this.analysis, Analysis.class.getClassLoader());
        } else {
            analysis = null;
        }
    }

    public static final Creator<SubjectWiseReportsResponse> CREATOR = new Creator<SubjectWiseReportsResponse>() {
        @Override
        public SubjectWiseReportsResponse createFromParcel(Parcel in) {
            return new SubjectWiseReportsResponse(in);
        }

        @Override
        public SubjectWiseReportsResponse[] newArray(int size) {
            return new SubjectWiseReportsResponse[size];
        }
    };

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Analysis> getAnalysis() {
        return analysis;
    }

    public void setAnalysis(List<Analysis> analysis) {
        this.analysis = analysis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(status);
        // The flag byte lets the reader tell a missing list from an empty one; writing the list
        // without it would throw off every read that follows.
        if (analysis == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeList(analysis);
        }
    }
}
