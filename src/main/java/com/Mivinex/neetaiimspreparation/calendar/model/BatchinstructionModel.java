/*
 * Holds one batch instruction string with plain get and set methods; unlike the other calendar
 * models, it is neither Parcelable nor Gson-annotated.
 */
package com.Mivinex.neetaiimspreparation.calendar.model;

/**
 * Holds a batch instruction text
 */

public class BatchinstructionModel {

    private String batch_instruction;

    public BatchinstructionModel() {
    }

    public BatchinstructionModel(String batch_instruction) {
        this.batch_instruction = batch_instruction;
    }

    public String getBatch_instruction() {
        return this.batch_instruction;
    }

    public void setBatch_instruction(String batch_instruction) {
        this.batch_instruction = batch_instruction;
    }

}
