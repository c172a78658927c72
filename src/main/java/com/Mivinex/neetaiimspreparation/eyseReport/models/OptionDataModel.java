/*
 * Pairs the right option with the attempted option for one question, plus an attempted text and a
 * teacher description; both options are OptionModel, which is Serializable, so the whole object
 * can be serialised.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.models;

import java.io.Serializable;

public class OptionDataModel implements Serializable {

    private String attempted_text;

    private String teacher_desc_text;

    /**
     * Package-private, so classes in this package can set it directly without going through the
     * setter.
     */
    OptionModel right_option;

    OptionModel attempted_option;

    public String getAttempted_text() {
        return attempted_text;
    }

    public void setAttempted_text(String attempted_text) {
        this.attempted_text = attempted_text;
    }

    public String getTeacher_desc_text() {
        return teacher_desc_text;
    }

    public void setTeacher_desc_text(String teacher_desc_text) {
        this.teacher_desc_text = teacher_desc_text;
    }

    public OptionModel getRight_option() {
        return right_option;
    }

    public void setRight_option(OptionModel right_option) {
        this.right_option = right_option;
    }

    public OptionModel getAttempted_option() {
        return attempted_option;
    }

    public void setAttempted_option(OptionModel attempted_option) {
        this.attempted_option = attempted_option;
    }
}
