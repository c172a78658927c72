/*
 * Holds one answer option of a multiple-choice question as three strings. It is Serializable so
 * that option lists can travel inside the serializable question model.
 */
package com.Mivinex.neetaiimspreparation.chatbot.model;

import java.io.Serializable;

public class ModelMcqOptionData implements Serializable{

    /**
     * Each field starts as an empty string rather than null, so an unset option reads as "".
     */
    private String optionid = "";
    private String optiontext = "";
    private String anstype = "";

    public String getOptionid() {
        return optionid;
    }

    public void setOptionid(String optionid) {
        this.optionid = optionid;
    }

    public String getOptiontext() {
        return optiontext;
    }

    public void setOptiontext(String optiontext) {
        this.optiontext = optiontext;
    }

    public String getAnstype() {
        return anstype;
    }

    public void setAnstype(String anstype) {
        this.anstype = anstype;
    }
}
