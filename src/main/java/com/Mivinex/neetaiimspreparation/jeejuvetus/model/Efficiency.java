/*
 * Holds the time-efficiency part of a report as Gson reads it. It has three second-based doubles
 * for the attempt time, the paper time and the average time per question, plus a suggestion text.
 * No method derives one value from another.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Efficiency
{

@SerializedName("paper_attempt_time_sec")
@Expose
private double paperAttemptTimeSec;
@SerializedName("paper_time_sec")
@Expose
private double paperTimeSec;
/**
 * Stored as sent, not computed here from paperAttemptTimeSec, so it need not match that time
 * divided by any question count.
 */
@SerializedName("average_time_per_ques_sec")
@Expose
private double averageTimePerQuesSec;
@SerializedName("suggestion")
@Expose
private String suggestion;

public String getSuggestion()
{
    return suggestion;
}

public void setSuggestion(String suggestion)
{
    this.suggestion = suggestion;
}

public double getPaperAttemptTimeSec()
{
    return paperAttemptTimeSec;
}

public void setPaperAttemptTimeSec(double paperAttemptTimeSec)
{
    this.paperAttemptTimeSec = paperAttemptTimeSec;
}

public double getPaperTimeSec()
{
    return paperTimeSec;
}

public void setPaperTimeSec(double paperTimeSec)
{
    this.paperTimeSec = paperTimeSec;
}

public double getAverageTimePerQuesSec()
{
    return averageTimePerQuesSec;
}

public void setAverageTimePerQuesSec(double averageTimePerQuesSec)
{
    this.averageTimePerQuesSec = averageTimePerQuesSec;
}

}
