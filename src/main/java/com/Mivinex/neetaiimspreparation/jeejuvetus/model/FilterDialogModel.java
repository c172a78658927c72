/*
 * Bundles three full lists (Analysis, AreaCategory and AccuracyData items), one selected
 * AccuracyData and a screen name so they can travel through an Android Parcel. writeToParcel and
 * the Parcel constructor form a pair and must keep the same field order: each list comes after a
 * presence byte, then the selected item goes through writeValue, then the screen name. The
 * platform rebuilds instances through CREATOR, which delegates to that constructor.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FilterDialogModel implements Parcelable {
    private List<Analysis> analysisListAll;


    private List<AreaCategory> areaCategoryListAll;

    private List<AccuracyData> accuracyDataList;

    private AccuracyData accuracyDataSelected;
    private String screenName;

    public FilterDialogModel() {
    }

    protected FilterDialogModel(Parcel in) {
        // 0x01 marks a list that was written and 0x00 a null one. A null list therefore comes back
        // as null, while an empty list comes back as an empty ArrayList. The class loader lets
        // readList rebuild each element.
        if (in.readByte() == 0x01) {
            analysisListAll = new ArrayList<>();
            in.readList(analysisListAll, Analysis.class.getClassLoader());
        } else {
            analysisListAll = null;
        }
        if (in.readByte() == 0x01) {
            areaCategoryListAll = new ArrayList<>();
            in.readList(areaCategoryListAll, AreaCategory.class.getClassLoader());
        } else {
            areaCategoryListAll = null;
        }
        if (in.readByte() == 0x01) {
            accuracyDataList = new ArrayList<>();
            in.readList(accuracyDataList, AccuracyData.class.getClassLoader());
        } else {
            accuracyDataList = null;
        }
        // readValue reads the type tag that writeValue stored, so a null selection round-trips as
        // null without a separate flag byte.
        accuracyDataSelected = (AccuracyData) in.readValue(AccuracyData.class.getClassLoader());
        screenName = in.readString();
    }

    public static final Creator<FilterDialogModel> CREATOR = new Creator<FilterDialogModel>() {
        @Override
        public FilterDialogModel createFromParcel(Parcel in) {
            return new FilterDialogModel(in);
        }

        @Override
        public FilterDialogModel[] newArray(int size) {
            return new FilterDialogModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each list gets a marker byte before writeList. Dropping a marker or reordering these
        // blocks makes the constructor read bytes as the wrong field. Example: a null first list
        // and a two-item second list write 0x00, then 0x01 followed by the two-item list.
        if (analysisListAll == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(analysisListAll);
        }
        if (areaCategoryListAll == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(areaCategoryListAll);
        }
        if (accuracyDataList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(accuracyDataList);
        }
        dest.writeValue(accuracyDataSelected);
        dest.writeString(screenName);
    }

    public List<Analysis> getAnalysisListAll() {
        return analysisListAll;
    }

    public void setAnalysisListAll(List<Analysis> analysisListAll) {
        this.analysisListAll = analysisListAll;
    }

    public List<AreaCategory> getAreaCategoryListAll() {
        return areaCategoryListAll;
    }

    public void setAreaCategoryListAll(List<AreaCategory> areaCategoryListAll) {
        this.areaCategoryListAll = areaCategoryListAll;
    }

    public List<AccuracyData> getAccuracyDataList() {
        return accuracyDataList;
    }

    public void setAccuracyDataList(List<AccuracyData> accuracyDataList) {
        this.accuracyDataList = accuracyDataList;
    }

    public AccuracyData getAccuracyDataSelected() {
        return accuracyDataSelected;
    }

    public void setAccuracyDataSelected(AccuracyData accuracyDataSelected) {
        this.accuracyDataSelected = accuracyDataSelected;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }
}
