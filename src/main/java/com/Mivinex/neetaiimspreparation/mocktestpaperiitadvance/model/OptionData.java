/*
 * Wraps a question's Option list. The list starts empty rather than null, and setOptions keeps the
 * given list object itself.
 */
package com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The options of one question, in paper order.
 */
public class OptionData implements Serializable {

    private ArrayList<Option> options = new ArrayList<>();

    public ArrayList<Option> getOptions() {
        return options;
    }

    public void setOptions(ArrayList<Option> options) {
        this.options = options;
    }
}
