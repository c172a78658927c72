/*
 * Mutable holder filled through setters with the user's id, class section, admission date and
 * session dates, all as Strings. It also carries the reply's responseCode and responseMessage, so
 * a caller can check the status alongside the data. class_section, dateofadmission and
 * session_end_date have setters only, so they cannot be read back through this class.
 */
package com.Mivinex.neetaiimspreparation.homework.models;

/** The school system's user, as HttpConnector.getEmsccUserDetails reads it, with the reply's status. */
public class HomeworkUser {

    private String user_id;
    private String class_section;
    private String dateofadmission;
    private String session_start_date;
    private String session_end_date;
    /**
     * A String, so callers compare it as text, not as a number.
     */
    private String responseCode;
    private String responseMessage;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setClass_section(String class_section) {
        this.class_section = class_section;
    }

    public void setDateofadmission(String dateofadmission) {
        this.dateofadmission = dateofadmission;
    }

    public String getSession_start_date() {
        return session_start_date;
    }

    public void setSession_start_date(String session_start_date) {
        this.session_start_date = session_start_date;
    }

    public void setSession_end_date(String session_end_date) {
        this.session_end_date = session_end_date;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
