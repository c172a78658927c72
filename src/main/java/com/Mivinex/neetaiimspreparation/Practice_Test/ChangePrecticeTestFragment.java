/*
 * Callback contract for switching the shown practice-test view, given a practice-test report and a
 * weekly-test report.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test;

import com.Mivinex.neetaiimspreparation.overallperformance.models.PracticeTestReportModel;
import com.Mivinex.neetaiimspreparation.overallperformance.models.WeeklyTestReportModel;

public interface ChangePrecticeTestFragment {
    void changePracticeTestFragment(PracticeTestReportModel practiceTestReportModel, WeeklyTestReportModel weeklyTestReportModel);
}
