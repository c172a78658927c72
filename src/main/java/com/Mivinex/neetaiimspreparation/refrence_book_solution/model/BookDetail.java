/*
 * Carries one exercise with its chapter id, number and name and a list of solutions. writeToParcel
 * and the Parcel constructor move the four strings only, in the same order. A copy rebuilt from a
 * parcel therefore has a null solution list.
 */
package com.Mivinex.neetaiimspreparation.refrence_book_solution.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One exercise of a book chapter with its solved questions. Parcelable for the detail screen's
 * "book_detail" extra; the solutions are not parcelled (ExerciseSolutionDetail is not Parcelable).
 */
public class BookDetail implements Parcelable {

    private String exercise, chapterId, chapterNo, chapterName;
    private List<ExerciseSolutionDetail> exerciseSolutionDetails;

    public BookDetail() {
    }

    /**
     * Reads the four strings in the exact order writeToParcel writes them. A new field must go at
     * the same place in both methods, or values shift into the wrong fields; for example,
     * chapterId would land in exercise.
     */
    protected BookDetail(Parcel in) {
        exercise = in.readString();
        chapterId = in.readString();
        chapterNo = in.readString();
        chapterName = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a parcel, both as single objects and as arrays.
     */
    public static final Creator<BookDetail> CREATOR = new Creator<BookDetail>() {
        @Override
        public BookDetail createFromParcel(Parcel in) {
            return new BookDetail(in);
        }

        @Override
        public BookDetail[] newArray(int size) {
            return new BookDetail[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero: the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Writes exercise, chapterId, chapterNo and chapterName in that order; the solution list is
     * left out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(exercise);
        dest.writeString(chapterId);
        dest.writeString(chapterNo);
        dest.writeString(chapterName);
    }

    public String getExercise() {
        return exercise;
    }

    public void setExercise(String exercise) {
        this.exercise = exercise;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterNo() {
        return chapterNo;
    }

    public void setChapterNo(String chapterNo) {
        this.chapterNo = chapterNo;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public List<ExerciseSolutionDetail> getExerciseSolutionDetails() {
        return exerciseSolutionDetails;
    }

    public void setExerciseSolutionDetails(List<ExerciseSolutionDetail> exerciseSolutionDetails) {
        this.exerciseSolutionDetails = exerciseSolutionDetails;
    }
}
