/*
 * Carries one subject's share of a test result: its id, name and colour code, question counts by
 * outcome, the maximum and obtained scores, and a list of per-chapter results. The single
 * constructor sets all twelve fields, and the getters and setters read or replace them one at a
 * time without validation. Being Serializable, an instance is written out together with its
 * chapter list. That works only if the list's element type is serializable as well.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance;

import java.io.Serializable;
import java.util.ArrayList;

public class SubjectWiseScoreModel implements Serializable {
    private int subject_id;
    private int total_question;
    private int total_attempt;
    private int correct_question;
    private int partial_correct;
    private int incorrect_question;
    private int skipped_question;
    /**
     * The order here is total_score then score_obtained, the reverse of ScoreInfoModel, in both
     * the fields and the constructor. Watch this when copying values between the two classes.
     */
    private int total_score;
    private int score_obtained;
    private String subject_name;
    /**
     * Kept as an opaque string; no colour parsing happens in this class.
     */
    private String color_code;
    /**
     * The constructor and the setter store the caller's list reference, and the getter returns
     * that same list. Later edits to the list through any of these references are therefore
     * visible here.
     */
    private ArrayList<ChapterWiseScoreModel> chapterWiseScoreModels;


    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public int getTotal_question() {
        return total_question;
    }

    public void setTotal_question(int total_question) {
        this.total_question = total_question;
    }

    public int getTotal_attempt() {
        return total_attempt;
    }

    public void setTotal_attempt(int total_attempt) {
        this.total_attempt = total_attempt;
    }

    public int getCorrect_question() {
        return correct_question;
    }

    public void setCorrect_question(int correct_question) {
        this.correct_question = correct_question;
    }

    public int getPartial_correct() {
        return partial_correct;
    }

    public void setPartial_correct(int partial_correct) {
        this.partial_correct = partial_correct;
    }

    public int getIncorrect_question() {
        return incorrect_question;
    }

    public void setIncorrect_question(int incorrect_question) {
        this.incorrect_question = incorrect_question;
    }

    public int getSkipped_question() {
        return skipped_question;
    }

    public void setSkipped_question(int skipped_question) {
        this.skipped_question = skipped_question;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public int getScore_obtained() {
        return score_obtained;
    }

    public void setScore_obtained(int score_obtained) {
        this.score_obtained = score_obtained;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getColor_code() {
        return color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }

    public ArrayList<ChapterWiseScoreModel> getChapterWiseScoreModels() {
        return chapterWiseScoreModels;
    }

    public void setChapterWiseScoreModels(ArrayList<ChapterWiseScoreModel> chapterWiseScoreModels) {
        this.chapterWiseScoreModels = chapterWiseScoreModels;
    }

    /**
     * Takes twelve positional arguments, nine of them consecutive ints, with total_score before
     * score_obtained. Passing null for the list makes getChapterWiseScoreModels return null.
     */
    public SubjectWiseScoreModel(int subject_id, int total_question, int total_attempt, int correct_question,
                                 int partial_correct, int incorrect_question, int skipped_question,
                                 int total_score, int score_obtained,
                                 String subject_name, String color_code,
                                 ArrayList<ChapterWiseScoreModel> chapterWiseScoreModels) {
        this.subject_id = subject_id;
        this.total_question = total_question;
        this.total_attempt = total_attempt;
        this.correct_question = correct_question;
        this.partial_correct = partial_correct;
        this.incorrect_question = incorrect_question;
        this.skipped_question = skipped_question;
        this.total_score = total_score;
        this.score_obtained = score_obtained;
        this.subject_name = subject_name;
        this.color_code = color_code;
        this.chapterWiseScoreModels = chapterWiseScoreModels;
    }


}
