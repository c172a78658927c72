/*
 * Pairs a subtitle with a list of ProficiencyData entries, bound by Gson from the keys subtitle
 * and proficiency_data. The list stays null when its key is absent.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProficiencyAnalysis {

    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    @SerializedName("proficiency_data")
    @Expose
    private List<ProficiencyData> proficiencyData = null;

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public List<ProficiencyData> getProficiencyData() {
        return proficiencyData;
    }

    public void setProficiencyData(List<ProficiencyData> proficiencyData) {
        this.proficiencyData = proficiencyData;
    }

}
