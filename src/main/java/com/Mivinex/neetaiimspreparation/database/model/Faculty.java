/*
 * Carries one faculty member's profile as nine String fields. It is filled either by the full
 * constructor or by the no-argument constructor followed by setters, and it is read back through
 * matching getters. Implementing Serializable lets a whole profile pass through Java
 * serialization, such as in an Intent extra.
 */
package com.Mivinex.neetaiimspreparation.database.model;

import java.io.Serializable;

public class Faculty implements Serializable {

    private String faculty_id;
    private String faculty_name;
    /**
     * Rating and experience are kept as text, so any numeric use, comparison or formatting is left
     * to the code that reads them.
     */
    private String faculty_rating;

    private String faculty_bio;
    private String faculty_pic;
    private String faculty_experience;
    private String faculty_location;
    private String favorite_topic;
    private String teaching_metholog;

    /**
     * Leaves every field null until its setter is called, so readers of a profile built this way
     * must expect null from any getter.
     */
    public Faculty() {
    }

    /**
     * The parameters follow the field declaration order one to one. All nine are Strings, so
     * passing two in swapped positions compiles without complaint and silently stores values in
     * the wrong fields.
     */
    public Faculty( String faculty_id, String faculty_name, String faculty_rating, String faculty_bio, String faculty_pic, String faculty_experience, String faculty_location, String favorite_topic, String teaching_metholog) {
        this.faculty_id = faculty_id;
        this.faculty_name = faculty_name;
        this.faculty_rating = faculty_rating;
        this.faculty_bio = faculty_bio;
        this.faculty_pic = faculty_pic;
        this.faculty_experience = faculty_experience;
        this.faculty_location = faculty_location;
        this.favorite_topic = favorite_topic;
        this.teaching_metholog = teaching_metholog;
    }

    public String getFaculty_id() {
        return faculty_id;
    }

    public void setFaculty_id(String faculty_id) {
        this.faculty_id = faculty_id;
    }

    public String getFaculty_name() {
        return faculty_name;
    }

    public void setFaculty_name(String faculty_name) {
        this.faculty_name = faculty_name;
    }

    public String getFaculty_rating() {
        return faculty_rating;
    }

    public void setFaculty_rating(String faculty_rating) {
        this.faculty_rating = faculty_rating;
    }

    public String getFaculty_bio() {
        return faculty_bio;
    }

    public void setFaculty_bio(String faculty_bio) {
        this.faculty_bio = faculty_bio;
    }

    public String getFaculty_pic() {
        return faculty_pic;
    }

    public void setFaculty_pic(String faculty_pic) {
        this.faculty_pic = faculty_pic;
    }

    public String getFaculty_experience() {
        return faculty_experience;
    }

    public void setFaculty_experience(String faculty_experience) {
        this.faculty_experience = faculty_experience;
    }

    public String getFaculty_location() {
        return faculty_location;
    }

    public void setFaculty_location(String faculty_location) {
        this.faculty_location = faculty_location;
    }

    public String getFavorite_topic() {
        return favorite_topic;
    }

    public void setFavorite_topic(String favorite_topic) {
        this.favorite_topic = favorite_topic;
    }

    public String getTeaching_metholog() {
        return teaching_metholog;
    }

    public void setTeaching_metholog(String teaching_metholog) {
        this.teaching_metholog = teaching_metholog;
    }

}
