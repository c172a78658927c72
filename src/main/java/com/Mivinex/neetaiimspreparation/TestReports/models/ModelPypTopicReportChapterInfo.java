/*
 * Holds one chapter's results inside a subject report: its name, question counts by outcome and a
 * score, all as strings.
 */
package com.Mivinex.neetaiimspreparation.TestReports.models;

/**
 * Values are stored verbatim and nothing here converts counts to numbers, so callers parse them
 * and must handle "" from a missing key.
 */
public class ModelPypTopicReportChapterInfo {
    /**
     * All fields default to "" and are package-private. getMockReport_Data fills them through the
     * setters, turning JSON null counts into "0" while leaving chapter_name and score as the JSON
     * gave them.
     */
    String chapter_name = "", total_question = "", correct_question = "", wrong_question = "", skipped_question = "", partial_correct_question = "", score = "";

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getTotal_question() {
        return total_question;
    }

    public void setTotal_question(String total_question) {
        this.total_question = total_question;
    }

    public String getCorrect_question() {
        return correct_question;
    }

    public void setCorrect_question(String correct_question) {
        this.correct_question = correct_question;
    }

    public String getWrong_question() {
        return wrong_question;
    }

    public void setWrong_question(String wrong_question) {
        this.wrong_question = wrong_question;
    }

    public String getSkipped_question() {
        return skipped_question;
    }

    public void setSkipped_question(String skipped_question) {
        this.skipped_question = skipped_question;
    }

    public String getPartial_correct_question() {
        return partial_correct_question;
    }

    public void setPartial_correct_question(String partial_correct_question) {
        this.partial_correct_question = partial_correct_question;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
