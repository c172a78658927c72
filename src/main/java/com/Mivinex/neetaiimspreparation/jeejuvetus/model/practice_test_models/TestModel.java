/*
 * Describes one test category (name, subtitle, count, id, thumbnail) with its list of papers, and
 * parcels them so a category can be passed between Android components on its own or inside
 * PracticeDashboardModel. writeToParcel and the Parcel constructor handle the five strings in the
 * same order before the paper list, and each paper is parceled by CategoryWiseTestModel's own
 * methods.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model.practice_test_models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TestModel implements Parcelable {

    public String category_name;
    public String category_subtitle;
    /**
     * Held as text and set separately from papers; nothing here keeps it equal to the list size.
     */
    public String testCount;
    public String evaluation_category_id;

    /**
     * Null survives a parcel round trip as null, while an empty list comes back as an empty
     * ArrayList.
     */
    public List<CategoryWiseTestModel> papers;
    public String evaluation_category_thumb;

    public TestModel() {
    }


    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getCategory_subtitle() {
        return category_subtitle;
    }

    public void setCategory_subtitle(String category_subtitle) {
        this.category_subtitle = category_subtitle;
    }

    public String getTestCount() {
        return testCount;
    }

    public void setTestCount(String testCount) {
        this.testCount = testCount;
    }

    public String getEvaluation_category_id() {
        return evaluation_category_id;
    }

    public void setEvaluation_category_id(String evaluation_category_id) {
        this.evaluation_category_id = evaluation_category_id;
    }

    public List<CategoryWiseTestModel> getPapers() {
        return papers;
    }

    public void setPapers(List<CategoryWiseTestModel> papers) {
        this.papers = papers;
    }

    /**
     * Android requires this static CREATOR field to rebuild instances; createFromParcel defers to
     * the protected constructor.
     */
    public static final Creator<TestModel> CREATOR = new Creator<TestModel>() {
        @Override
        public TestModel createFromParcel(Parcel in) {
            return new TestModel(in);
        }

        @Override
        public TestModel[] newArray(int size) {
            return new TestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category_name);
        dest.writeString(category_subtitle);
        dest.writeString(testCount);
        dest.writeString(evaluation_category_id);
        dest.writeString(evaluation_category_thumb);
        dest.writeTypedList(papers);
    }

    /**
     * Must read evaluation_category_thumb before papers because writeToParcel writes it there,
     * even though the field declarations put papers first.
     */
    protected TestModel(Parcel in) {
        category_name = in.readString();
        category_subtitle = in.readString();
        testCount = in.readString();
        evaluation_category_id = in.readString();
        evaluation_category_thumb = in.readString();
        papers = in.createTypedArrayList(CategoryWiseTestModel.CREATOR);
    }

    public String getEvaluation_category_thumb() {
        return evaluation_category_thumb;
    }

    public void setEvaluation_category_thumb(String evaluation_category_thumb) {
        this.evaluation_category_thumb = evaluation_category_thumb;
    }

}
