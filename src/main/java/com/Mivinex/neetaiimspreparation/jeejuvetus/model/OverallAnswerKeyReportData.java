/*
 * Bundles a list of AnswerKeyModel entries with five string lists (answer types, question types,
 * subjects, answer pace and difficulty levels) so the whole set can travel between Android
 * components as one Parcelable. The parcel constructor and writeToParcel handle the six lists in
 * the same order, with the typed list first. That order is all that ties the parcel's bytes to the
 * fields, so any added or reordered field must change both methods together. Instances are filled
 * through the setters or rebuilt by CREATOR.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OverallAnswerKeyReportData implements Parcelable {

    protected OverallAnswerKeyReportData(Parcel in) {
        // Element objects are rebuilt through AnswerKeyModel.CREATOR. A list written as null reads
        // back as null, not as an empty list.
        answerKeyModelList = in.createTypedArrayList(AnswerKeyModel.CREATOR);
        answerTypeList = in.createStringArrayList();
        questionTypeList = in.createStringArrayList();
        subjectList = in.createStringArrayList();
        answerPaceList = in.createStringArrayList();
        difficultyLevelList = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the read order in the parcel constructor. Swapping two string lists here
        // would load each one into the other's field without any error.
        dest.writeTypedList(answerKeyModelList);
        dest.writeStringList(answerTypeList);
        dest.writeStringList(questionTypeList);
        dest.writeStringList(subjectList);
        dest.writeStringList(answerPaceList);

        dest.writeStringList(difficultyLevelList);
    }

    public static final Creator<OverallAnswerKeyReportData> CREATOR = new Creator<OverallAnswerKeyReportData>() {
        @Override
        public OverallAnswerKeyReportData createFromParcel(Parcel in) {
            return new OverallAnswerKeyReportData(in);
        }

        @Override
        public OverallAnswerKeyReportData[] newArray(int size) {
            return new OverallAnswerKeyReportData[size];
        }
    };

    public List<AnswerKeyModel> getAnswerKeyModelList() {
        return answerKeyModelList;
    }

    public List<String> getAnswerTypeList() {
        return answerTypeList;
    }

    public void setAnswerTypeList(List<String> answerTypeList) {
        this.answerTypeList = answerTypeList;
    }

    public void setAnswerKeyModelList(List<AnswerKeyModel> answerKeyModelList) {
        this.answerKeyModelList = answerKeyModelList;
    }

    public List<String> getQuestionTypeList() {
        return questionTypeList;
    }

    public void setQuestionTypeList(List<String> questionTypeList) {
        this.questionTypeList = questionTypeList;
    }

    public List<String> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<String> subjectList) {
        this.subjectList = subjectList;
    }

    public List<String> getAnswerPaceList() {
        return answerPaceList;
    }

    public void setAnswerPaceList(List<String> answerPaceList) {
        this.answerPaceList = answerPaceList;
    }

    /**
     * The setters store the caller's list and the getters return that same instance. Changes made
     * through a returned list therefore show up in this object.
     */
    private List<AnswerKeyModel> answerKeyModelList;
    private List<String> answerTypeList;
    private List<String> questionTypeList;
    private List<String> subjectList;
    private List<String> answerPaceList;

    public List<String> getDifficultyLevelList() {
        return difficultyLevelList;
    }

    public void setDifficultyLevelList(List<String> difficultyLevelList) {
        this.difficultyLevelList = difficultyLevelList;
    }

    private List<String> difficultyLevelList;

    public OverallAnswerKeyReportData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
