/*
 * Plain holder for two lists of SampleTemplates, one of sample templates and one of attempted
 * tests, exposed through getters and setters that do no checks.
 */
package com.Mivinex.neetaiimspreparation.customtest.models;

import java.util.List;

public class CustomTestData {

    /**
     * Both lists stay null until set, so callers must check before iterating.
     */
    private List<SampleTemplates> sampleTemplatesList;
    private List<SampleTemplates> attemptedTestsList;

    public List<SampleTemplates> getSampleTemplatesList ()
    {
        return sampleTemplatesList;
    }

    public void setSampleTemplatesList (List<SampleTemplates> sampleTemplatesList)
    {
        this.sampleTemplatesList = sampleTemplatesList;
    }

    public List<SampleTemplates> getAttemptedTestsList() {
        return attemptedTestsList;
    }

    public void setAttemptedTestsList(List<SampleTemplates> attemptedTestsList) {
        this.attemptedTestsList = attemptedTestsList;
    }
}
