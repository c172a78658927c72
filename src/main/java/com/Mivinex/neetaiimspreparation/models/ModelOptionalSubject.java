/*
 * Plain data holder for a user's optional-subject choice. It holds two subject names with their
 * ids and chapter values in paired "one" and "two" slots, an update marker, and user, class and
 * optional ids. Every field is a String with a matching getter and setter and no validation, so
 * numbers and flags arrive as text and unset fields read null.
 */
package com.Mivinex.neetaiimspreparation.models;

public class ModelOptionalSubject {
    /**
     * The _one and _two fields form parallel slots: the first choice's name, id and chapter go in
     * the _one fields, and the second choice's in the _two fields. Nothing here links them, so
     * callers must set each slot's fields together.
     */
    private String subject_selection_subject_one;

    private String subject_selection_subject_two;

    private String subject_selection_subject_id_one;

    private String subject_selection_subject_id_two;

    private String subject_selection_subject_chapter_one;

    private String subject_selection_subject_chapter_two;

    /**
     * Kept as text, so any marker value callers use is compared as a String.
     */
    private String subject_selection_is_updated;

    /**
     * optional_id, user_id and class_id are Strings even when they hold numbers, so comparing them
     * needs equals rather than ==.
     */
    private String optional_id;

    private String user_id;

    private String class_id;

    public String getSubject_selection_subject_one() {
        return subject_selection_subject_one;
    }

    public void setSubject_selection_subject_one(String subject_selection_subject_one) {
        this.subject_selection_subject_one = subject_selection_subject_one;
    }

    public String getSubject_selection_subject_two() {
        return subject_selection_subject_two;
    }

    public void setSubject_selection_subject_two(String subject_selection_subject_two) {
        this.subject_selection_subject_two = subject_selection_subject_two;
    }

    public String getSubject_selection_subject_id_one() {
        return subject_selection_subject_id_one;
    }

    public void setSubject_selection_subject_id_one(String subject_selection_subject_id_one) {
        this.subject_selection_subject_id_one = subject_selection_subject_id_one;
    }

    public String getSubject_selection_subject_id_two() {
        return subject_selection_subject_id_two;
    }

    public void setSubject_selection_subject_id_two(String subject_selection_subject_id_two) {
        this.subject_selection_subject_id_two = subject_selection_subject_id_two;
    }

    public String getSubject_selection_subject_chapter_one() {
        return subject_selection_subject_chapter_one;
    }

    public void setSubject_selection_subject_chapter_one(String subject_selection_subject_chapter_one) {
        this.subject_selection_subject_chapter_one = subject_selection_subject_chapter_one;
    }

    public String getSubject_selection_subject_chapter_two() {
        return subject_selection_subject_chapter_two;
    }

    public void setSubject_selection_subject_chapter_two(String subject_selection_subject_chapter_two) {
        this.subject_selection_subject_chapter_two = subject_selection_subject_chapter_two;
    }

    public String getSubject_selection_is_updated() {
        return subject_selection_is_updated;
    }

    /**
     * The setter stores any text as given, including null, with no conversion.
     */
    public void setSubject_selection_is_updated(String subject_selection_is_updated) {
        this.subject_selection_is_updated = subject_selection_is_updated;
    }

    public String getOptional_id() {
        return optional_id;
    }

    public void setOptional_id(String optional_id) {
        this.optional_id = optional_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }
}
