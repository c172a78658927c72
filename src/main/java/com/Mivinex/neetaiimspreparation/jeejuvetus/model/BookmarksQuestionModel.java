/*
 * Plain mutable bean for one bookmarked question, filled field by field through setters rather
 * than by Gson annotations, so the order in which setters are called does not matter. It carries
 * the question's id, text, bookmark state and difficulty name, plus the rack it sits under (leaf
 * rack name, id and type id) and the class, subject, chapter and topic names. Every field is a
 * String, so any numeric or flag value arrives as text.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

/**
 * One bookmarked question of bookmarked_question_list_with_rack_info, with the names of its racks.
 */
public class BookmarksQuestionModel {

    private String question_id;
    private String question;
    /**
     * Kept as text, not a boolean, so callers compare its string value to decide whether the
     * question is bookmarked.
     */
    private String isBookmarked;
    private String difficultName;
    private String leaf_rack_name;
    /**
     * The field names keep the "leaft" spelling as they stand. The three leaf-rack fields together
     * identify the rack the question is filed under.
     */
    private String leaft_rack_id;
    private String leaft_rack_type_id;
    private String className;
    private String chapterName;
    private String topicName;
    private String subjectName;

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getIsBookmarked() {
        return isBookmarked;
    }

    public void setIsBookmarked(String isBookmarked) {
        this.isBookmarked = isBookmarked;
    }

    public String getDifficultName() {
        return difficultName;
    }

    public void setDifficultName(String difficultName) {
        this.difficultName = difficultName;
    }

    public void setLeaf_rack_name(String leaf_rack_name) {
        this.leaf_rack_name = leaf_rack_name;
    }

    public void setLeaft_rack_id(String leaft_rack_id) {
        this.leaft_rack_id = leaft_rack_id;
    }

    public void setLeaft_rack_type_id(String leaft_rack_type_id) {
        this.leaft_rack_type_id = leaft_rack_type_id;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
