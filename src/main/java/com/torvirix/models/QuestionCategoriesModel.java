/*
 * Describes one question category of a paper: id, name, time, question count, marks, instruction
 * text and two more values, all kept as strings. The Parcel constructor and writeToParcel move the
 * eight values in the same order, and PaperJsonModel rebuilds its category list through CREATOR.
 */
package com.torvirix.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Even numeric-looking values such as categoryTime and categoryTotalMarks are text, so anything
 * adding them up has to parse them first, and a null or non-numeric value is stored without
 * complaint.
 */
public class QuestionCategoriesModel implements Parcelable {
    private String categoryId;
    private String categoryName;
    private String categoryTime;
    private String categoryTotalQuestion;
    private String categoryTotalMarks;
    private String categoryInstruction;
    private String categoryIsBound;
    private String categoryDisableSectionChange;

    public QuestionCategoriesModel() {
    }

    /**
     * Reads the eight strings strictly in declaration order, which is also the write order; adding
     * a field on one side only would hand each later value to the wrong field. A null written by
     * writeString comes back as null.
     */
    protected QuestionCategoriesModel(Parcel in) {
        categoryId = in.readString();
        categoryName = in.readString();
        categoryTime = in.readString();
        categoryTotalQuestion = in.readString();
        categoryTotalMarks = in.readString();
        categoryInstruction = in.readString();
        categoryIsBound = in.readString();
        categoryDisableSectionChange = in.readString();
    }

    /**
     * Used by createTypedArrayList in PaperJsonModel to make each list element from the parcel.
     */
    public static final Creator<QuestionCategoriesModel> CREATOR = new Creator<QuestionCategoriesModel>() {
        @Override
        public QuestionCategoriesModel createFromParcel(Parcel in) {
            return new QuestionCategoriesModel(in);
        }

        @Override
        public QuestionCategoriesModel[] newArray(int size) {
            return new QuestionCategoriesModel[size];
        }
    };

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryTime() {
        return categoryTime;
    }

    public void setCategoryTime(String categoryTime) {
        this.categoryTime = categoryTime;
    }

    public String getCategoryTotalQuestion() {
        return categoryTotalQuestion;
    }

    public void setCategoryTotalQuestion(String categoryTotalQuestion) {
        this.categoryTotalQuestion = categoryTotalQuestion;
    }

    public String getCategoryTotalMarks() {
        return categoryTotalMarks;
    }

    public void setCategoryTotalMarks(String categoryTotalMarks) {
        this.categoryTotalMarks = categoryTotalMarks;
    }

    public String getCategoryInstruction() {
        return categoryInstruction;
    }

    public void setCategoryInstruction(String categoryInstruction) {
        this.categoryInstruction = categoryInstruction;
    }

    public String getCategoryIsBound() {
        return categoryIsBound;
    }

    public void setCategoryIsBound(String categoryIsBound) {
        this.categoryIsBound = categoryIsBound;
    }

    public String getCategoryDisableSectionChange() {
        return categoryDisableSectionChange;
    }

    public void setCategoryDisableSectionChange(String categoryDisableSectionChange) {
        this.categoryDisableSectionChange = categoryDisableSectionChange;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryId);
        dest.writeString(categoryName);
        dest.writeString(categoryTime);
        dest.writeString(categoryTotalQuestion);
        dest.writeString(categoryTotalMarks);
        dest.writeString(categoryInstruction);
        dest.writeString(categoryIsBound);
        dest.writeString(categoryDisableSectionChange);
    }
}
