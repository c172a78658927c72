/*
 * Holds one rack of a board as five strings: a record id, an enable flag, a rack id, a rack name
 * and a rack-type id. Getters and setters pass values through with no checks or conversion.
 */
package com.Mivinex.neetaiimspreparation.models;

/** A class (rack) of a board, as the class table and the board reply hold it. */
public class ModelclassData {

    private String id;
    /**
     * The flag is kept as text, not a boolean, so any caller that needs true or false must parse
     * it and decide how null is treated.
     */
    private String enable;
    private String rack_id;
    private String rack_name;
    private String rack_type_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getRack_id() {
        return rack_id;
    }

    public void setRack_id(String rack_id) {
        this.rack_id = rack_id;
    }

    public String getRack_name() {
        return rack_name;
    }

    public void setRack_name(String rack_name) {
        this.rack_name = rack_name;
    }

    public String getRack_type_id() {
        return rack_type_id;
    }

    public void setRack_type_id(String rack_type_id) {
        this.rack_type_id = rack_type_id;
    }
}
