package com.Mivinex.neetaiimspreparation.eyseReport.listeners;

import com.Mivinex.neetaiimspreparation.eyseReport.models.QuestionWiseAnalysisModel;

/**
 * Implemented by the EYSE report screen: its fragments ask it to show the next report page.
 */
public interface EyseReportsListener {
    void showDetailedSubjectAnalysis(String assignAutoId);

    void showQuestionWiseAnalysis(QuestionWiseAnalysisModel questionWiseAnalysisModel);
}
