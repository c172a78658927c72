/*
 * Groups a list of skill data items under one category label; the setter stores the caller's list
 * reference as given, so later edits to that list show through the getter.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.models;

import java.util.List;

public class BloomsAnalysisModel {
    private String category;

    private List<SkillDataItem> skillData ;

    public void setSkillData(List<SkillDataItem> skillDatas) {
        skillData = skillDatas;
    }

    public List<SkillDataItem> getSkillData(){
        return skillData;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory(){
        return category;
    }

}
