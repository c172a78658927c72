/*
 * Callback that hands a ReportListWeeklyTestModel to its implementer through
 * getReportListWeeklyModel.
 */
package com.Mivinex.neetaiimspreparation.TestReports.interfaces;

import com.Mivinex.neetaiimspreparation.TestReports.models.ReportListWeeklyTestModel;

public interface IfaceReportDataWeeklyAdvance {
    void getReportListWeeklyModel(ReportListWeeklyTestModel reportListWeeklyTestModel);
}
