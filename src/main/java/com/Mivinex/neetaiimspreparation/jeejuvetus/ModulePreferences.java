/*
 * Holds the per-module and overall answer key report objects in one shared instance that is
 * reached through getInstance. Values are stored and read through plain setters and getters. They
 * start as null and last only as long as the process does.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus;

import com.Mivinex.neetaiimspreparation.jeejuvetus.model.AnswerKeyReportData;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.OverallAnswerKeyReportData;

/**
 * Singleton holding answer key report data in memory.
 */
public class ModulePreferences {

    private AnswerKeyReportData answerKeyReportData;
    private OverallAnswerKeyReportData overallAnswerKeyReportData;

    public OverallAnswerKeyReportData getOverallAnswerKeyReportData() {
        return overallAnswerKeyReportData;
    }

    public void setOverallAnswerKeyReportData(OverallAnswerKeyReportData overallAnswerKeyReportData) {
        this.overallAnswerKeyReportData = overallAnswerKeyReportData;
    }

    private static ModulePreferences instance;

    /**
     * Returns the stored instance once one exists. Otherwise it creates the instance while holding
     * the class lock.
     */
    public static ModulePreferences getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (ModulePreferences.class) {
            instance = new ModulePreferences();
            return instance;
        }
    }

    /**
     * The constructor is private, so getInstance is the only way to obtain an instance.
     */
    private ModulePreferences() {
    }

    public AnswerKeyReportData getAnswerKeyReportData() {
        return answerKeyReportData;
    }

    public void setAnswerKeyReportData(AnswerKeyReportData answerKeyReportData) {
        this.answerKeyReportData = answerKeyReportData;
    }
}
