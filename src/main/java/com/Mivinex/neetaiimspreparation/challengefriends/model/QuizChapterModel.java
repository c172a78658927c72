/*
 * Groups a rack's id, type id, type name and name with a list of QuizTopicModel entries. The four
 * string fields mirror those in QuizTopicModel, but this class implements neither Parcelable nor
 * Serializable, so only the topics in its list can be written to a Parcel.
 */
package com.Mivinex.neetaiimspreparation.challengefriends.model;

import java.util.ArrayList;

public class QuizChapterModel
{
    private String  rackId;
    private String  rackTypeId;
    private String  rackTypeName;
    private String  rackName;
    private ArrayList<QuizTopicModel> quizTopicModelList;

    public String getRackId()
    {
        return rackId;
    }

    public void setRackId(String rackId)
    {
        this.rackId = rackId;
    }

    public String getRackTypeId()
    {
        return rackTypeId;
    }

    public void setRackTypeId(String rackTypeId)
    {
        this.rackTypeId = rackTypeId;
    }

    public String getRackTypeName()
    {
        return rackTypeName;
    }

    public void setRackTypeName(String rackTypeName)
    {
        this.rackTypeName = rackTypeName;
    }

    public String getRackName()
    {
        return rackName;
    }

    public void setRackName(String rackName)
    {
        this.rackName = rackName;
    }

    public ArrayList<QuizTopicModel> getQuizTopicModelList()
    {
        return quizTopicModelList;
    }

    /**
     * Keeps the caller's list reference. The list stays null until set, so code reading
     * getQuizTopicModelList must handle null.
     */
    public void setQuizTopicModelList(ArrayList<QuizTopicModel> quizTopicModelList)
    {
        this.quizTopicModelList = quizTopicModelList;
    }
}
