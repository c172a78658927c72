/*
 * Holds the cutoff section of a test report as Gson reads it from JSON. Each field is bound to a
 * snake_case key by @SerializedName and marked @Expose, so it is still filled when Gson reads only
 * exposed fields. The cutoff figures are primitive ints, the learner's own scores are strings, the
 * peer figure is a boxed Double, and the per-subject rows are a list of CutoffData. No method
 * computes anything; each getter returns exactly what Gson or a setter stored.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CutoffAnalysis
{

@SerializedName("subtitle")
@Expose
private String subtitle;
/**
 * Primitive int, so a response without cut_off_total leaves 0 rather than null.
 */
@SerializedName("cut_off_total")
@Expose
private int cutOffTotal;
@SerializedName("cut_off_final")
@Expose
private int cutOffFinal;
@SerializedName("your_score_total")
@Expose
private String yourScoreTotal;
@SerializedName("your_score_obtained")
@Expose
private String yourScoreObtained;
/**
 * Boxed Double, so unlike the int cutoffs it reads as null when the key is absent or null, and
 * unboxing it without a check throws NullPointerException.
 */
@SerializedName("peer_score_final")
@Expose
private Double peerScoreFinal;
@SerializedName("cutoff_info")
@Expose
private String cutoffInfo;
/**
 * The null initializer only spells out the default: getCutoffData returns null, not an empty list,
 * when the JSON has no cutoff_data.
 */
@SerializedName("cutoff_data")
@Expose
private List<CutoffData> cutoffData = null;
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

public String getSubtitle()
{
    return subtitle;
}

public void setSubtitle(String subtitle)
{
    this.subtitle = subtitle;
}

public int getCutOffTotal()
{
    return cutOffTotal;
}

public void setCutOffTotal(int cutOffTotal)
{
    this.cutOffTotal = cutOffTotal;
}

public int getCutOffFinal()
{
    return cutOffFinal;
}

public void setCutOffFinal(int cutOffFinal)
{
    this.cutOffFinal = cutOffFinal;
}

public String getYourScoreTotal()
{
    return yourScoreTotal;
}

public void setYourScoreTotal(String yourScoreTotal)
{
    this.yourScoreTotal = yourScoreTotal;
}

public String getYourScoreObtained()
{
    return yourScoreObtained;
}

public void setYourScoreObtained(String yourScoreObtained)
{
    this.yourScoreObtained = yourScoreObtained;
}

public Double getPeerScoreFinal()
{
    return peerScoreFinal;
}

public void setPeerScoreFinal(Double peerScoreFinal)
{
    this.peerScoreFinal = peerScoreFinal;
}

public String getCutoffInfo()
{
    return cutoffInfo;
}

public void setCutoffInfo(String cutoffInfo)
{
    this.cutoffInfo = cutoffInfo;
}

public List<CutoffData> getCutoffData()
{
    return cutoffData;
}

public void setCutoffData(List<CutoffData> cutoffData)
{
    this.cutoffData = cutoffData;
}

}
