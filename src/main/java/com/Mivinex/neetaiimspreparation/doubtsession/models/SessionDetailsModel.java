/*
 * Serializable record of one question raised in a session: its id, time, text, image and asker.
 * All fields are strings that start null, and the setters store values without checks.
 */
package com.Mivinex.neetaiimspreparation.doubtsession.models;

import java.io.Serializable;

public class SessionDetailsModel implements Serializable {

    /**
     * date_time is text, so ordering or time math needs parsing by the caller.
     */
    private String doubt_id,date_time,question_text,image_url;

    public String getQuestion_text() {
        return question_text;
    }

    public void setQuestion_text(String question_text) {
        this.question_text = question_text;
    }

    public String getDoubt_id() {
        return doubt_id;
    }

    public void setDoubt_id(String doubt_id) {
        this.doubt_id = doubt_id;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    /**
     * Declared apart from the other fields but handled the same way, through its own getter and
     * setter.
     */
    private String asked_by;

    public String getAsked_by() {
        return asked_by;
    }

    public void setAsked_by(String asked_by) {
        this.asked_by = asked_by;
    }
}
