/*
 * Top-level object that Gson builds from a mock test report response. It holds a status code, the
 * test name and an assignment id as flat values. Each report section is a nested object bound to
 * its own model class, such as CutoffAnalysis or Efficiency. The class holds no logic and does not
 * check one field against another.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MockTestReportsResponse
{

/**
 * Primitive int, so a response without status reads as 0, and nothing here checks it before the
 * sections are read.
 */
@SerializedName("status")
@Expose
private int status;
@SerializedName("test_name")
@Expose
private String testName;
/**
 * A string, so compare it with equals rather than ==.
 */
@SerializedName("assign_auto_id")
@Expose
private String assignAutoId;
@SerializedName("score_card")
@Expose
private ScoreCard scoreCard;
@SerializedName("percentile")
@Expose
private Percentile percentile;
@SerializedName("percentage")
@Expose
private Percentage percentage;
@SerializedName("accuracy")
@Expose
private Accuracy accuracy;
/**
 * A section whose key is missing or null stays null, so check each getter's result before use. For
 * example, getCutoffAnalysis().getCutoffData() throws NullPointerException when cutoff_analysis is
 * absent.
 */
@SerializedName("cutoff_analysis")
@Expose
private CutoffAnalysis cutoffAnalysis;
@SerializedName("peer_wise_analysis")
@Expose
private PeerWiseAnalysis peerWiseAnalysis;
@SerializedName("time_wise_analysis")
@Expose
private TimeWiseAnalysis timeWiseAnalysis;
@SerializedName("efficiency")
@Expose
private Efficiency efficiency;
/**
 * Typed as DifficultyWiseQuesAnalysis, which is a different class from the per-category
 * DifficultyWiseQuesAnalysisData, so do not swap them.
 */
@SerializedName("difficulty_wise_ques_analysis")
@Expose
private DifficultyWiseQuesAnalysis difficultyWiseQuesAnalysis;
@SerializedName("subject_wise_analysis")
@Expose
private SubjectWiseAnalysis subjectWiseAnalysis;
@SerializedName("proficiency_analysis")
@Expose
private ProficiencyAnalysis proficiencyAnalysis;



public int getStatus()
{
    return status;
}

public void setStatus(int status)
{
    this.status = status;
}

public String getTestName()
{
    return testName;
}

public void setTestName(String testName)
{
    this.testName = testName;
}

public String getAssignAutoId()
{
    return assignAutoId;
}

public void setAssignAutoId(String assignAutoId)
{
    this.assignAutoId = assignAutoId;
}

public ScoreCard getScoreCard()
{
    return scoreCard;
}

public void setScoreCard(ScoreCard scoreCard)
{
    this.scoreCard = scoreCard;
}

public Percentile getPercentile()
{
    return percentile;
}

public void setPercentile(Percentile percentile)
{
    this.percentile = percentile;
}

public Percentage getPercentage()
{
    return percentage;
}

public void setPercentage(Percentage percentage)
{
    this.percentage = percentage;
}

public Accuracy getAccuracy()
{
    return accuracy;
}

public void setAccuracy(Accuracy accuracy)
{
    this.accuracy = accuracy;
}

public CutoffAnalysis getCutoffAnalysis()
{
    return cutoffAnalysis;
}

public void setCutoffAnalysis(CutoffAnalysis cutoffAnalysis)
{
    this.cutoffAnalysis = cutoffAnalysis;
}

public PeerWiseAnalysis getPeerWiseAnalysis()
{
    return peerWiseAnalysis;
}

public void setPeerWiseAnalysis(PeerWiseAnalysis peerWiseAnalysis)
{
    this.peerWiseAnalysis = peerWiseAnalysis;
}

public TimeWiseAnalysis getTimeWiseAnalysis()
{
    return timeWiseAnalysis;
}

public void setTimeWiseAnalysis(TimeWiseAnalysis timeWiseAnalysis)
{
    this.timeWiseAnalysis = timeWiseAnalysis;
}

public Efficiency getEfficiency()
{
    return efficiency;
}

public void setEfficiency(Efficiency efficiency)
{
    this.efficiency = efficiency;
}

public DifficultyWiseQuesAnalysis getDifficultyWiseQuesAnalysis()
{
    return difficultyWiseQuesAnalysis;
}

public void setDifficultyWiseQuesAnalysis(DifficultyWiseQuesAnalysis difficultyWiseQuesAnalysis)
{
    this.difficultyWiseQuesAnalysis = difficultyWiseQuesAnalysis;
}

public SubjectWiseAnalysis getSubjectWiseAnalysis()
{
    return subjectWiseAnalysis;
}

public void setSubjectWiseAnalysis(SubjectWiseAnalysis subjectWiseAnalysis)
{
    this.subjectWiseAnalysis = subjectWiseAnalysis;
}

public ProficiencyAnalysis getProficiencyAnalysis()
{
    return proficiencyAnalysis;
}

public void setProficiencyAnalysis(ProficiencyAnalysis proficiencyAnalysis)
{
    this.proficiencyAnalysis = proficiencyAnalysis;
}

}
