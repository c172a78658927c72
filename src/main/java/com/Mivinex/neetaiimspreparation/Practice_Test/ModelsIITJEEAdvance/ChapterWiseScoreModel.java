/*
 * Records one chapter's result in a test: question counts by outcome, the total and obtained
 * score, and the chapter's name and id. The only way to create one is the ten-argument
 * constructor, and setters can change single values afterwards. The class stores its numbers
 * without computing or checking anything, so sums such as correct plus partial plus incorrect plus
 * skipped are never made to match total_question.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance;

import java.io.Serializable;

public class ChapterWiseScoreModel implements Serializable {

    /**
     * Every count and score is an int. Nothing stops a negative value, or a score_obtained larger
     * than total_score.
     */
    private int total_question,total_attempt,correct_question,partial_correct,incorrect_question,skipped_question,total_score,score_obtained;
    private String chapter_name;
    private int chapter_id;

    /**
     * There are nine int-like positions followed by the name, with chapter_id last even though it
     * is declared separately. Swapping any two ints still compiles, so callers must match this
     * exact order: total, attempted, correct, partial, incorrect, skipped, total score, obtained
     * score, name, id.
     */
    public ChapterWiseScoreModel(int total_question, int total_attempt, int correct_question, int partial_correct, int incorrect_question, int skipped_question, int total_score, int score_obtained, String chapter_name,int chapter_id) {
        this.total_question = total_question;
        this.total_attempt = total_attempt;
        this.correct_question = correct_question;
        this.partial_correct = partial_correct;
        this.incorrect_question = incorrect_question;
        this.skipped_question = skipped_question;
        this.total_score = total_score;
        this.score_obtained = score_obtained;
        this.chapter_name = chapter_name;
        this.chapter_id = chapter_id;
    }

    /**
     * Here chapter_id is an int, while KeyFocusAreaModel holds chapter_id as a String. Comparing
     * the two needs an explicit conversion.
     */
    public int getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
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

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }
}
