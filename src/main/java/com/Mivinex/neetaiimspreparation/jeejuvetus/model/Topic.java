/*
 * Holds one topic's row of the subject-wise analysis, filled by Gson from the reply and also
 * passed between screens as a Parcelable. The Parcel constructor and writeToParcel must move the
 * nine fields in the same order and with the same types, because a Parcel carries no field names.
 * Any field added or reordered in one must change identically in the other, or later reads pick up
 * the wrong bytes. Accuracy is a double and the total question count an int, while the correct and
 * attempted counts and both marks are Strings, so callers parse the string counts themselves.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A topic of the subject-wise analysis: its area (strong, weak...), accuracy in percent, question
 * counts and marks. Parcelled inside Analysis.
 */
public class Topic implements Parcelable {

    @SerializedName("topic_id")
    @Expose
    private String topicId;
    @SerializedName("topic_name")
    @Expose
    private String topicName;
    @SerializedName("area")
    @Expose
    private String area;
    /**
     * A primitive double, so an absent "accuracy" key reads as 0.0.
     */
    @SerializedName("accuracy")
    @Expose
    private double accuracy;
    @SerializedName("correct_questions")
    @Expose
    private String correctQuestions;
    @SerializedName("attempted_questions")
    @Expose
    private String attemptedQuestions;
    /**
     * An int, unlike the other counts, so a missing "total_questions" key reads as 0.
     */
    @SerializedName("total_questions")
    @Expose
    private int totalQuestions;
    @SerializedName("obtained_marks")
    @Expose
    private String obtainedMarks;
    @SerializedName("total_marks")
    @Expose
    private String totalMarks;

    public Topic() {
    }

    /**
     * Read order must match writeToParcel exactly: three strings, then a double, two strings, an
     * int, and finally two strings.
     */
    protected Topic(Parcel in) {
        topicId = in.readString();
        topicName = in.readString();
        area = in.readString();
        accuracy = in.readDouble();
        correctQuestions = in.readString();
        attemptedQuestions = in.readString();
        totalQuestions = in.readInt();
        obtainedMarks = in.readString();
        totalMarks = in.readString();
    }

    public static final Creator<Topic> CREATOR = new Creator<Topic>() {
        @Override
        public Topic createFromParcel(Parcel in) {
            return new Topic(in);
        }

        @Override
        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getArea() {
        return area;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public String getCorrectQuestions() {
        return correctQuestions;
    }

    public String getAttemptedQuestions() {
        return attemptedQuestions;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    public String getObtainedMarks() {
        return obtainedMarks;
    }

    public String getTotalMarks() {
        return totalMarks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order mirrors the Parcel constructor, and a reordering here breaks every read after
     * it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(topicId);
        dest.writeString(topicName);
        dest.writeString(area);
        dest.writeDouble(accuracy);
        dest.writeString(correctQuestions);
        dest.writeString(attemptedQuestions);
        dest.writeInt(totalQuestions);
        dest.writeString(obtainedMarks);
        dest.writeString(totalMarks);
    }
}
