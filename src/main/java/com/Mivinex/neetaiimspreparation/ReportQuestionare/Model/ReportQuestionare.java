package com.Mivinex.neetaiimspreparation.ReportQuestionare.Model;

/**
 * One "report_error_questionnaire" text of the schedule reply, offered when a question is reported.
 */
public class ReportQuestionare {

    private String reportquestionare_content_data;

    public String getReportquestionare_content_data() {
        return reportquestionare_content_data;
    }

    public void setReportquestionare_content_data(String reportquestionare_content_data) {
        this.reportquestionare_content_data = reportquestionare_content_data;
    }
}
