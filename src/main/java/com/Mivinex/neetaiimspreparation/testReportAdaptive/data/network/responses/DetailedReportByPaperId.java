/*
 * Models the full report returned for one test paper, as Gson builds it from a JSON response. It
 * mixes header fields (status, response code, message and a session flag) with the paper's score
 * data. It also holds six nested sections, each its own response class with its own suggestions
 * and explanation. Any section absent from the JSON stays null, so a caller should check each
 * nested getter's result before descending into it.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses;

import com.google.gson.annotations.SerializedName;

public class DetailedReportByPaperId {
    @SerializedName("status")
    private String status;

    @SerializedName("response_code")
    private int responseCode;

    @SerializedName("message")
    private String message;

    /**
     * Kept as an int under its key's snake_case name. With no session_out key in the JSON, the
     * field stays at 0.
     */
    @SerializedName("session_out")
    private int session_out;

    /**
     * Rank arrives as a String and is not parsed here, unlike percentile, which is numeric.
     */
    @SerializedName("user_rank")
    private String userRank;

    @SerializedName("test_id")
    private String testId;

    @SerializedName("paper_id")
    private String paperId;

    /**
     * A boxed Double, so it is null rather than 0 when the key is missing. Unboxing it to a double
     * without a check throws a NullPointerException.
     */
    @SerializedName("percentile")
    private Double percentile;

    /**
     * Primitive ints stay 0 when their keys are absent, so a missing total reads the same as a
     * real total of zero. Integer division by such a zero throws ArithmeticException.
     */
    @SerializedName("total_marks")
    private int totalMarks;

    @SerializedName("marks_obtained")
    private int marksObtained;

    @SerializedName("total_questions")
    private int totalQuestions;

    @SerializedName("suggestions")
    private String suggestions;

    @SerializedName("evaluation")
    private Evaluation evaluation;

    /**
     * Each section object below is filled from its own nested JSON object and is null when the
     * server omits that key.
     */
    @SerializedName("question_categorisation_report")
    private QuestionCategorizationReport questionCategorizationReport;

    @SerializedName("efficiency_level_report")
    private EfficiencyLevelReport efficiencyLevelReport;

    @SerializedName("difficulty_time_correlation")
    private DifficultyTimeCorrelation difficultyTimeCorrelation;

    /**
     * The key on the wire is spelled peer_comparision. The string must keep that spelling for Gson
     * to fill this field.
     */
    @SerializedName("peer_comparision")
    private PeerComparison peerComparison;

    @SerializedName("study_wise_performance")
    private StudyWisePerformance studyWisePerformance;

    @SerializedName("previous_test_performance")
    private PreviousTestPerformance previousTestPerformance;

    public int getSession_out() {
        return session_out;
    }

    public void setSession_out(int session_out) {
        this.session_out = session_out;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUserRank() {
        return userRank;
    }

    public void setUserRank(String userRank) {
        this.userRank = userRank;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public Double getPercentile() {
        return percentile;
    }

    public void setPercentile(Double percentile) {
        this.percentile = percentile;
    }

    public int getTotalMarks() {
        return totalMarks;
    }

    public void setTotalMarks(int totalMarks) {
        this.totalMarks = totalMarks;
    }

    public int getMarksObtained() {
        return marksObtained;
    }

    public void setMarksObtained(int marksObtained) {
        this.marksObtained = marksObtained;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    public void setTotalQuestions(int totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public String getSuggestions() {
        return suggestions;
    }

    public void setSuggestions(String suggestions) {
        this.suggestions = suggestions;
    }

    public Evaluation getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(Evaluation evaluation) {
        this.evaluation = evaluation;
    }

    public QuestionCategorizationReport getQuestionCategorizationReport() {
        return questionCategorizationReport;
    }

    public void setQuestionCategorizationReport(QuestionCategorizationReport questionCategorizationReport) {
        this.questionCategorizationReport = questionCategorizationReport;
    }

    public EfficiencyLevelReport getEfficiencyLevelReport() {
        return efficiencyLevelReport;
    }

    public void setEfficiencyLevelReport(EfficiencyLevelReport efficiencyLevelReport) {
        this.efficiencyLevelReport = efficiencyLevelReport;
    }

    public DifficultyTimeCorrelation getDifficultyTimeCorrelation() {
        return difficultyTimeCorrelation;
    }

    public void setDifficultyTimeCorrelation(DifficultyTimeCorrelation difficultyTimeCorrelation) {
        this.difficultyTimeCorrelation = difficultyTimeCorrelation;
    }

    public PeerComparison getPeerComparison() {
        return peerComparison;
    }

    public void setPeerComparison(PeerComparison peerComparison) {
        this.peerComparison = peerComparison;
    }

    public StudyWisePerformance getStudyWisePerformance() {
        return studyWisePerformance;
    }

    public void setStudyWisePerformance(StudyWisePerformance studyWisePerformance) {
        this.studyWisePerformance = studyWisePerformance;
    }

    public PreviousTestPerformance getPreviousTestPerformance() {
        return previousTestPerformance;
    }

    public void setPreviousTestPerformance(PreviousTestPerformance previousTestPerformance) {
        this.previousTestPerformance = previousTestPerformance;
    }
}
