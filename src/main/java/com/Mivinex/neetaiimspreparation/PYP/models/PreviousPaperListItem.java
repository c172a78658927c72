/*
 * Groups papers under a year and a subtitle with a selection flag, and parcels the nested
 * PaperListItem list. A marker byte written before the list lets a null list and an empty list
 * come back as different values after a round trip.
 */
package com.Mivinex.neetaiimspreparation.PYP.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PreviousPaperListItem implements Parcelable {
    private String paperSubtitle;
    private String year;
    /**
     * No constructor sets this; it changes only through setSelected or when read from a parcel.
     */
    private boolean isSelected;
    private ArrayList<PaperListItem> paperList;

    public PreviousPaperListItem() {
    }

    public PreviousPaperListItem(String paperSubtitle, String year, ArrayList<PaperListItem> paperList) {
        this.paperSubtitle = paperSubtitle;
        this.year = year;
        this.paperList = paperList;
    }

    public void setPaperSubtitle(String paperSubtitle) {
        this.paperSubtitle = paperSubtitle;
    }

    public String getPaperSubtitle() {
        return paperSubtitle;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getYear() {
        return year;
    }

    public void setPaperList(ArrayList<PaperListItem> paperList) {
        this.paperList = paperList;
    }

    public ArrayList<PaperListItem> getPaperList() {
        return paperList;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    protected PreviousPaperListItem(Parcel in) {
        this.paperSubtitle = in.readString();
        this.year = in.readString();
        this.isSelected = in.readByte() != 0;
        // Reads the marker written by writeToParcel: 1 means a list follows, and any other value
        // leaves paperList null.
        if (in.readByte() == 0x01) {
            paperList = new ArrayList<>();
            // PaperListItem's class loader lets the parcel find that class when each nested
            // element is rebuilt.
            in.readList(paperList, PaperListItem.class.getClassLoader());
        } else {
            paperList = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.paperSubtitle);
        dest.writeString(this.year);
        // Order matters: subtitle, year, flag byte, then the list marker, matching the Parcel
        // constructor.
        dest.writeByte((byte) (this.isSelected ? 0x01 : 0x00));
        if (paperList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList writes each PaperListItem together with its class name, which the reader
            // resolves through the class loader it is given.
            dest.writeList(paperList);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PreviousPaperListItem> CREATOR = new Creator<PreviousPaperListItem>() {
        @Override
        public PreviousPaperListItem createFromParcel(Parcel in) {
            return new PreviousPaperListItem(in);
        }

        @Override
        public PreviousPaperListItem[] newArray(int size) {
            return new PreviousPaperListItem[size];
        }
    };
}
