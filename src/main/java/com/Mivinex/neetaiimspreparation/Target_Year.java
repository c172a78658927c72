/*
 * Holds one target-year option as two strings: the year text that TargetYearAdapter shows and sets
 * as the selection, and an isTarget value that the adapter never reads.
 */
package com.Mivinex.neetaiimspreparation;

public class Target_Year {

    private String targetYear,isTarget;

    public Target_Year(String mName, String isTarget){
        targetYear = mName;
        this.isTarget = isTarget;
    }

    public String getTargetYear() {
        return targetYear;
    }

    public void setTargetYear(String targetYear) {
        this.targetYear = targetYear;
    }

    public String getIsTarget() {
        return isTarget;
    }

    public void setIsTarget(String isTarget) {
        this.isTarget = isTarget;
    }
}
