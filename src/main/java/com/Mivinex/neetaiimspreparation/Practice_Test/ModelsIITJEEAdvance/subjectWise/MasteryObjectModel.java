/*
 * Wraps a list of chapter mastery entries together with one info text. The no-argument constructor
 * leaves both null, so they must be set through the setters before use. The two-argument
 * constructor sets both and keeps the caller's list by reference.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise;

import java.io.Serializable;
import java.util.ArrayList;

public class MasteryObjectModel implements Serializable {
    public String getInfo_text() {
        return info_text;
    }

    public void setInfo_text(String info_text) {
        this.info_text = info_text;
    }

    public ArrayList<MasteryModel> getMasteryModels() {
        return masteryModels;
    }

    public void setMasteryModels(ArrayList<MasteryModel> masteryModels) {
        this.masteryModels = masteryModels;
    }

    private String info_text;
    private ArrayList<MasteryModel> masteryModels;

    public MasteryObjectModel(String info_text, ArrayList<MasteryModel> masteryModels) {
        this.info_text = info_text;
        this.masteryModels = masteryModels;
    }

    public MasteryObjectModel() {
    }
}
