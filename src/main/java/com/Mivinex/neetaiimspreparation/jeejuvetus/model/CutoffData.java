/*
 * Holds one per-subject row of the cutoff list as Gson fills it from the keys in each
 * @SerializedName, plus one flag that the JSON does not carry. Every score except the cutoff is a
 * string, so any arithmetic on those scores needs parsing first.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CutoffData
{

@SerializedName("subject_name")
@Expose
private String subjectName;
private boolean isScoreLayoutVisible;
@SerializedName("suggestion")
@Expose
private String suggestion;
@SerializedName("your_score")
@Expose
private String yourScore;
@SerializedName("peer_score")
@Expose
private String peerScore;
@SerializedName("total_score")
@Expose
private String totalScore;

/**
 * Primitive int, so a missing cut_off_score gives 0, which cannot be told apart from a real cutoff
 * of 0.
 */
@SerializedName("cut_off_score")
@Expose
private int cutOffScore;



public String getSubjectName()
{
    return subjectName;
}

public void setSubjectName(String subjectName)
{
    this.subjectName = subjectName;
}



public String getSuggestion()
{
    return suggestion;
}

public void setSuggestion(String suggestion)
{
    this.suggestion = suggestion;
}

public String getTotalScore()
{
    return totalScore;
}

public void setTotalScore(String totalScore)
{
    this.totalScore = totalScore;
}



public int getCutOffScore() {
    return cutOffScore;
}

public void setCutOffScore(int cutOffScore) {
    this.cutOffScore = cutOffScore;
}

public String getYourScore()
{
    return yourScore;
}

public void setYourScore(String yourScore)
{
    this.yourScore = yourScore;
}

public String getPeerScore()
{
    return peerScore;
}

public void setPeerScore(String peerScore)
{
    this.peerScore = peerScore;
}

public boolean isScoreLayoutVisible()
{
    return isScoreLayoutVisible;
}

public void setScoreLayoutVisible(boolean layoutVisible)
{
    isScoreLayoutVisible = layoutVisible;
}

}
