/*
 * A mutable holder of eight string fields for a question entry: the question, class, rack and rack
 * type ids, the question text, the subject name, and bookmark and like/dislike markers. It has no
 * annotations and no constructor of its own, so every field starts null and stays null until a
 * setter runs.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

public class SearchQuestionModel {
    /**
     * is_bookmarked and is_like_dislike are strings, not booleans, so callers have to compare
     * their text, and no range of values is enforced here.
     */
    private String question_id, question, is_bookmarked, is_like_dislike, classId, rack_id, rack_type_id, subject_name;

    public String getRack_id() {
        return rack_id;
    }

    public void setRack_id(String rack_id) {
        this.rack_id = rack_id;
    }

    public String getRack_type_id() {
        return rack_type_id;
    }

    public void setRack_type_id(String rack_type_id) {
        this.rack_type_id = rack_type_id;
    }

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

    public String getIs_bookmarked() {
        return is_bookmarked;
    }

    public void setIs_bookmarked(String is_bookmarked) {
        this.is_bookmarked = is_bookmarked;
    }

    public String getIs_like_dislike() {
        return is_like_dislike;
    }

    public void setIs_like_dislike(String is_like_dislike) {
        this.is_like_dislike = is_like_dislike;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }
}
