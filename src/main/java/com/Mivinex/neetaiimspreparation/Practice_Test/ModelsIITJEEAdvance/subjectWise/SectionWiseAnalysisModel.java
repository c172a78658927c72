package com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise;

import java.io.Serializable;

/**
 * One entry of a subject's section_wise_analysis: the section name and the percentage scored in it.
 */
public class SectionWiseAnalysisModel implements Serializable {
    private String percentage;
    private String name;

    public SectionWiseAnalysisModel(String percentage, String name) {
        this.percentage = percentage;
        this.name = name;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getName() {
        return name;
    }
}
