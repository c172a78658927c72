/*
 * Gson model holding a test id, a paper id and a list of Category items, passed between Android
 * components as a Parcelable.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SchoolAnsDetailModel implements Parcelable {
    @SerializedName("test_id")
    @Expose
    private String testId;
    @SerializedName("paper_id")
    @Expose
    private String paperId;
    @SerializedName("categories")
    @Expose
    private List<Category> categories;

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    /**
     * Reads fields in the order writeToParcel writes them: two strings, then the list.
     */
    protected SchoolAnsDetailModel(Parcel in) {
        testId = in.readString();
        paperId = in.readString();
        // Rebuilds each element with Category.CREATOR into a new ArrayList; a list written as null
        // is read back as null rather than empty.
        categories = in.createTypedArrayList(Category.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(testId);
        dest.writeString(paperId);
        // Writes the element count and then each Category's own fields, with no class name per
        // item, which is why the reader must name Category.CREATOR.
        dest.writeTypedList(categories);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SchoolAnsDetailModel> CREATOR = new Creator<SchoolAnsDetailModel>() {
        @Override
        public SchoolAnsDetailModel createFromParcel(Parcel in) {
            return new SchoolAnsDetailModel(in);
        }

        @Override
        public SchoolAnsDetailModel[] newArray(int size) {
            return new SchoolAnsDetailModel[size];
        }
    };
}
