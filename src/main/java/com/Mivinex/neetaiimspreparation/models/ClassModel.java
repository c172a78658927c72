/*
 * Holds one class row as plain fields, with no checks. Rack ids are kept as strings, while the
 * board id and the flags are ints that default to 0 until their setters run.
 */
package com.Mivinex.neetaiimspreparation.models;

/** A class the user may study (rack) with its board, from the test_prep_info table. */
public class ClassModel {

    private int userId;
    private String rack_id;
    private String rack_name;
    private String rack_type_id;
    private String rack_type_name;
    /**
     * A flag held as an int. This class gives its values no meaning, so callers decide what each
     * number stands for.
     */
    private int is_preffered;
    private int is_selected;
    /**
     * An int, unlike the string rack ids, so matching a board against a rack value means
     * converting one side.
     */
    private int board_id;
    private String board_name;
    /**
     * Defaults to 0 when never set, like every int field here.
     */
    private int isTest;


    public void setUserId(int userId) {
        this.userId = userId;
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

    public String getRack_type_name() {
        return rack_type_name;
    }

    public void setRack_type_name(String rack_type_name) {
        this.rack_type_name = rack_type_name;
    }

    public int getIs_preffered() {
        return is_preffered;
    }

    public void setIs_preffered(int is_preffered) {
        this.is_preffered = is_preffered;
    }


    public void setIs_selected(int is_selected) {
        this.is_selected = is_selected;
    }

    public int getBoard_id() {
        return board_id;
    }

    public void setBoard_id(int board_id) {
        this.board_id = board_id;
    }

    public String getBoard_name() {
        return board_name;
    }

    public void setBoard_name(String board_name) {
        this.board_name = board_name;
    }


    public void setIsTest(int isTest) {
        this.isTest = isTest;
    }
}
