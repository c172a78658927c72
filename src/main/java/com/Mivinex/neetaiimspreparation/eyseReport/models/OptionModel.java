/*
 * Holds one answer option's id, text and order, all as strings; any caller sorting by order must
 * parse it first, since as text "10" compares before "9".
 */
package com.Mivinex.neetaiimspreparation.eyseReport.models;

import java.io.Serializable;

public class OptionModel implements Serializable {


    private String optionid;

    private String optiontext;

    private String order;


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

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
