/*
 * A Parcelable that carries a category id and its question list between screens. Gson fills the
 * fields from JSON. The parcel constructor reads back in exactly the order writeToParcel writes:
 * the int first, then the typed list.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One answer category of an adaptive test (1 critical / right, 2 recommended / wrong, 3 optional)
 * with its questions.
 */
public class Category implements Parcelable {
    @SerializedName("category_id")
    @Expose
    private int categoryId;
    @SerializedName("question_detail")
    @Expose
    private List<QuestionDetail> questionDetail;

    /**
     * Besides Gson, this is the only way to create an instance. Its reads must stay in the same
     * order as writeToParcel, or the values are misread.
     */
    protected Category(Parcel in) {
        categoryId = in.readInt();
        // A list written as null comes back as null, because writeTypedList marks a null list and
        // createTypedArrayList returns null for it.
        questionDetail = in.createTypedArrayList(QuestionDetail.CREATOR);
    }

    public int getCategoryId() {
        return categoryId;
    }

    public List<QuestionDetail> getQuestionDetail() {
        return questionDetail;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryId);
        dest.writeTypedList(questionDetail);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are carried.
        return 0;
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
