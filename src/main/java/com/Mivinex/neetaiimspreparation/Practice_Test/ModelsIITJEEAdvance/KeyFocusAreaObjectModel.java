/*
 * Wraps a list of KeyFocusAreaModel entries together with one explanatory text. The no-arg
 * constructor leaves both fields null. The two-argument constructor keeps the given list itself,
 * not a copy.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance;

import java.io.Serializable;
import java.util.ArrayList;

public class KeyFocusAreaObjectModel implements Serializable {

    private String info_text;
    private ArrayList<KeyFocusAreaModel> keyFocusAreaModels;

    public KeyFocusAreaObjectModel() {
    }

    public KeyFocusAreaObjectModel(String info_text, ArrayList<KeyFocusAreaModel> keyFocusAreaModels) {
        this.info_text = info_text;
        this.keyFocusAreaModels = keyFocusAreaModels;
    }

    public String getInfo_text() {
        return info_text;
    }

    public void setInfo_text(String info_text) {
        this.info_text = info_text;
    }

    public ArrayList<KeyFocusAreaModel> getKeyFocusAreaModels() {
        return keyFocusAreaModels;
    }

    public void setKeyFocusAreaModels(ArrayList<KeyFocusAreaModel> keyFocusAreaModels) {
        this.keyFocusAreaModels = keyFocusAreaModels;
    }
}
