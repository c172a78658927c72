/*
 * Enumerates six question states and makes them Parcelable by writing each constant's ordinal and
 * reading it back through values().
 */
package com.torvirix.interfaces;

import android.os.Parcel;
import android.os.Parcelable;

public enum QuestionState implements Parcelable {
    QUESTION_CURRENT,
    QUESTION_ATTEMPTED,
    QUESTION_SKIPPED,
    QUESTION_NOT_VISITED,
    QUESTION_MARKED_FOR_REVIEW,
    QUESTION_ANSWER_MARKED_FOR_REVIEW;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }

    public static final Creator<QuestionState> CREATOR = new Creator<QuestionState>() {
        @Override
        public QuestionState createFromParcel(Parcel source) {
            // The ordinal is the parcel format: QUESTION_SKIPPED is written as 2 and read back as
            // values()[2], so reordering constants changes what stored values decode to, and an
            // int outside 0 to 5 throws ArrayIndexOutOfBoundsException.
            return QuestionState.values()[source.readInt()];
        }

        @Override
        public QuestionState[] newArray(int size) {
            return new QuestionState[size];
        }
    };
}
