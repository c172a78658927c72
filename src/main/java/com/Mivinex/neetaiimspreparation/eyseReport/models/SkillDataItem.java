/*
 * Holds one skill's figures as plain mutable fields: a name and an id as strings, plus two integer
 * counts, a total of questions and a justified count. Each field has a plain getter and setter.
 * Unset ints read 0 and unset strings read null.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.models;

public class SkillDataItem {
    
    private String skillName;
    private String skillId;
    private int totalQuestions;
    private int justified;
    
    public void setTotalQuestions(int totalQuestions) {
        this.totalQuestions = totalQuestions;
    }
    
    public int getTotalQuestions() {
        return totalQuestions;
    }
    
    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }
    
    public String getSkillName() {
        return skillName;
    }
    
    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }
    
    public String getSkillId() {
        return skillId;
    }
    
    public void setJustified(int justified) {
        this.justified = justified;
    }
    
    public int getJustified() {
        return justified;
    }
}
