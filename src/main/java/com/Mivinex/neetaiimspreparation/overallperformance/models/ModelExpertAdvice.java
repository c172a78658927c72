package com.Mivinex.neetaiimspreparation.overallperformance.models;

import com.Mivinex.neetaiimspreparation.TestReports.models.ExpertAdviceWeeklyModel;

/**
 * One expert advice of the overall weekly-test analysis; the same fields as the weekly report's
 * ExpertAdviceWeeklyModel, filled through its setters.
 */
public class ModelExpertAdvice extends ExpertAdviceWeeklyModel {

    public ModelExpertAdvice() {
        super(null, null, null, null, null);
    }
}
