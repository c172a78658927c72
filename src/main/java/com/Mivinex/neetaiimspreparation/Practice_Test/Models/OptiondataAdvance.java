/*
 * Pairs a question's correct options with the options the user chose, plus a flag for section-wise
 * handling. The constructor keeps references to the lists it is given rather than copies, so
 * changes made to those lists elsewhere show through the getters.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.Models;

import com.Mivinex.neetaiimspreparation.TestReports.models.ModelOption;

import java.io.Serializable;
import java.util.ArrayList;

public class OptiondataAdvance implements Serializable {
    private ArrayList<ModelOption> right_option;
    private ArrayList<ModelOption> attempted_option;
    /**
     * This field has package-private access, so classes in the same package can change it without
     * going through setSectionWise.
     */
    boolean isSectionWise;

    public OptiondataAdvance(ArrayList<ModelOption> right_option, ArrayList<ModelOption> attempted_option, boolean isSectionWise) {
        this.right_option = right_option;
        this.attempted_option = attempted_option;
        this.isSectionWise = isSectionWise;
    }

    public boolean isSectionWise() {
        return isSectionWise;
    }

    public void setSectionWise(boolean sectionWise) {
        isSectionWise = sectionWise;
    }

    public ArrayList<ModelOption> getRight_option() {
        return right_option;
    }

    public void setRight_option(ArrayList<ModelOption> right_option) {
        this.right_option = right_option;
    }

    public ArrayList<ModelOption> getAttempted_option() {
        return attempted_option;
    }

    public void setAttempted_option(ArrayList<ModelOption> attempted_option) {
        this.attempted_option = attempted_option;
    }
}
