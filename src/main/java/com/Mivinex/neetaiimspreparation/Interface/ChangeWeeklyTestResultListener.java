/*
 * Callback that receives a replacement list of subject-wise report entries for a weekly test.
 */
package com.Mivinex.neetaiimspreparation.Interface;

import com.Mivinex.neetaiimspreparation.TestReports.models.ModelReportSubjectWise;

import java.util.ArrayList;

public interface ChangeWeeklyTestResultListener {
    void changeWeeklySubjectwiseReport(ArrayList<ModelReportSubjectWise> subjectWiseReportList);
}
