package com.Mivinex.neetaiimspreparation.eyseReport.listeners;

import com.Mivinex.neetaiimspreparation.eyseReport.models.QuestionWiseAnalysisModel;

/**
 * Receives the parsed question-wise analysis, or null when the reply could not be read.
 */
public interface QuestionWiseDataListener {
    void returnModel(QuestionWiseAnalysisModel questionWiseAnalysisModel);
}
