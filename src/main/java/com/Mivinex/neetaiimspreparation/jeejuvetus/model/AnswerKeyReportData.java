/*
 * Bundles a report: the list of answer key entries plus four string lists, one each for question
 * types, subjects, answer pace and difficulty levels, so one Parcelable can carry the whole set
 * between Android components. The parcel constructor reads the typed list first and then the four
 * string lists, in the same order writeToParcel writes them. Swapping two string lists would not
 * fail; it would silently put one list's values into another field.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AnswerKeyReportData implements Parcelable
{

    private List<AnswerKeyModel> answerKeyModelList;
    private List<String> questionTypeList;
    private List<String> subjectList;
    private List<String> answerPaceList;
    private List<String> difficultyLevelList;

    /**
     * All five lists stay null until set; a null list is written with a length of -1 and read back
     * as null.
     */
    public AnswerKeyReportData()
    {
    }

    protected AnswerKeyReportData(Parcel in)
    {
        // Each entry is rebuilt through the entry type's CREATOR, which reads that entry's own
        // values in order before the string lists start.
        answerKeyModelList = in.createTypedArrayList(AnswerKeyModel.CREATOR);
        questionTypeList = in.createStringArrayList();
        subjectList = in.createStringArrayList();
        answerPaceList = in.createStringArrayList();
        difficultyLevelList = in.createStringArrayList();
    }

    public static final Creator<AnswerKeyReportData> CREATOR = new Creator<AnswerKeyReportData>()
    {
        @Override
        public AnswerKeyReportData createFromParcel(Parcel in)
        {
            return new AnswerKeyReportData(in);
        }

        @Override
        public AnswerKeyReportData[] newArray(int size)
        {
            return new AnswerKeyReportData[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeTypedList(answerKeyModelList);
        dest.writeStringList(questionTypeList);
        dest.writeStringList(subjectList);
        dest.writeStringList(answerPaceList);
        dest.writeStringList(difficultyLevelList);
    }

    /**
     * Returns the stored list, not a copy.
     */
    public List<AnswerKeyModel> getAnswerKeyModelList()
    {
        return answerKeyModelList;
    }

    public void setAnswerKeyModelList(List<AnswerKeyModel> answerKeyModelList)
    {
        this.answerKeyModelList = answerKeyModelList;
    }

    public List<String> getQuestionTypeList()
    {
        return questionTypeList;
    }

    public void setQuestionTypeList(List<String> questionTypeList)
    {
        this.questionTypeList = questionTypeList;
    }

    public List<String> getSubjectList()
    {
        return subjectList;
    }

    public void setSubjectList(List<String> subjectList)
    {
        this.subjectList = subjectList;
    }

    public List<String> getAnswerPaceList()
    {
        return answerPaceList;
    }

    public void setAnswerPaceList(List<String> answerPaceList)
    {
        this.answerPaceList = answerPaceList;
    }

    public List<String> getDifficultyLevelList()
    {
        return difficultyLevelList;
    }

    public void setDifficultyLevelList(List<String> difficultyLevelList)
    {
        this.difficultyLevelList = difficultyLevelList;
    }
}
