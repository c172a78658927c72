/*
 * Callback that hands a ReportListModel to its implementer in one call.
 */
package com.Mivinex.neetaiimspreparation.TestReports.interfaces;

import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.ReportListModel;

public interface IfaceReportDataAdvance {
    void getReportListModel(ReportListModel reportListModel);
}
