package com.Mivinex.neetaiimspreparation.ReportQuestionare.Model;

/**
 * One "report_text_options" text of the schedule reply, offered when a question is reported.
 */
public class ReportOptionQuestionare {

    private String reportquestionare_option_data;

    public String getReportquestionare_option_data() {
        return reportquestionare_option_data;
    }

    public void setReportquestionare_option_data(String reportquestionare_option_data) {
        this.reportquestionare_option_data = reportquestionare_option_data;
    }
}
