/*
 * Carries one question's report data: its number, id and text, the attempted and correct answer in
 * both option and answer form, time taken, explanation, marks and the chapter it belongs to. Gson
 * fills the fields from the annotated JSON keys, and the Parcelable methods pass the whole object,
 * nested ChapterDetail included, between Android components.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionDetail implements Parcelable {
    @SerializedName("question_number")
    @Expose
    private String questionNumber;
    @SerializedName("question_id")
    @Expose
    private String questionId;
    @SerializedName("question")
    @Expose
    private String question;
    /**
     * The option fields sit beside the answer fields below; all four are independent strings, and
     * nothing here checks that they agree.
     */
    @SerializedName("attempted_answer_option")
    @Expose
    private String attempted_answer_option;
    @SerializedName("correct_answer_option")
    @Expose
    private String correct_answer_option;
    @SerializedName("attempted_answer")
    @Expose
    private String attemptedAnswer;
    @SerializedName("correct_answer")
    @Expose
    private String correctAnswer;
    /**
     * Time and marks are kept as strings, so any sums or comparisons need parsing and must cope
     * with null or non-numeric text.
     */
    @SerializedName("time_taken")
    @Expose
    private String timeTaken;
    @SerializedName("explanation")
    @Expose
    private String explanation;
    @SerializedName("marks")
    @Expose
    private String marks;
    /**
     * Nested Parcelable; it is written and read through its own CREATOR, so its field order stays
     * inside ChapterDetail.
     */
    @SerializedName("chapter_detail")
    @Expose
    private ChapterDetail chapterDetail;

    public String getAttempted_answer_option() {
        return attempted_answer_option;
    }

    public void setAttempted_answer_option(String attempted_answer_option) {
        this.attempted_answer_option = attempted_answer_option;
    }

    public String getCorrect_answer_option() {
        return correct_answer_option;
    }

    public void setCorrect_answer_option(String correct_answer_option) {
        this.correct_answer_option = correct_answer_option;
    }

    public String getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(String questionNumber) {
        this.questionNumber = questionNumber;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAttemptedAnswer() {
        return attemptedAnswer;
    }

    public void setAttemptedAnswer(String attemptedAnswer) {
        this.attemptedAnswer = attemptedAnswer;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public String getTimeTaken() {
        return timeTaken;
    }

    public void setTimeTaken(String timeTaken) {
        this.timeTaken = timeTaken;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public ChapterDetail getChapterDetail() {
        return chapterDetail;
    }

    public void setChapterDetail(ChapterDetail chapterDetail) {
        this.chapterDetail = chapterDetail;
    }

    /**
     * Reads the ten strings in the exact order writeToParcel writes them, then the chapter;
     * inserting a field on one side without the other shifts every later value into the wrong
     * field.
     */
    protected QuestionDetail(Parcel in) {
        questionNumber = in.readString();
        questionId = in.readString();
        question = in.readString();
        attempted_answer_option = in.readString();
        correct_answer_option = in.readString();
        attemptedAnswer = in.readString();
        correctAnswer = in.readString();
        timeTaken = in.readString();
        explanation = in.readString();
        marks = in.readString();
        // Passing ChapterDetail's class loader lets the Parcel find that class when it reads back
        // the class name written before the object; a chapter written as null comes back as null.
        chapterDetail = in.readParcelable(ChapterDetail.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(questionNumber);
        dest.writeString(questionId);
        dest.writeString(question);
        dest.writeString(attempted_answer_option);
        dest.writeString(correct_answer_option);
        dest.writeString(attemptedAnswer);
        dest.writeString(correctAnswer);
        dest.writeString(timeTaken);
        dest.writeString(explanation);
        dest.writeString(marks);
        // Written last, matching its place in the constructor; the flags go on to the nested
        // object unchanged.
        dest.writeParcelable(chapterDetail, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls createFromParcel to rebuild a question, and newArray for arrays of questions,
     * which start filled with nulls.
     */
    public static final Creator<QuestionDetail> CREATOR = new Creator<QuestionDetail>() {
        @Override
        public QuestionDetail createFromParcel(Parcel in) {
            return new QuestionDetail(in);
        }

        @Override
        public QuestionDetail[] newArray(int size) {
            return new QuestionDetail[size];
        }
    };
}
