package com.Mivinex.neetaiimspreparation.models;

/** A subject the user follows within a stream, from the subject list reply. */
public class UserSelectedStream {

    private String subject_name;
    private String subject_id;
    private String stream_name;

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public void setStream_name(String stream_name) {
        this.stream_name = stream_name;
    }
}
