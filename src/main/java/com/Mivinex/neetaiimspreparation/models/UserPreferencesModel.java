/*
 * Holds a user's chosen board and class, each as an id and a display name, plus the board type and
 * user id, all as strings set through getters and setters.
 */
package com.Mivinex.neetaiimspreparation.models;

public class UserPreferencesModel {
    /**
     * Ids are stored as strings, so no parsing or range check happens here.
     */
    private String user_id, user_boardId, user_classId, user_class_name, user_board_name, user_board_type;

    /**
     * All six fields start as "", so an unset preference reads as an empty string rather than
     * null.
     */
    public UserPreferencesModel() {
        user_boardId = "";
        user_classId = "";
        user_class_name = "";
        user_board_name = "";
        user_id = "";
        user_board_type = "";
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_board_type() {
        return user_board_type;
    }

    public void setUser_board_type(String user_board_type) {
        this.user_board_type = user_board_type;
    }

    public String getUser_boardId() {
        return user_boardId;
    }

    public void setUser_boardId(String user_boardId) {
        this.user_boardId = user_boardId;
    }

    public String getUser_classId() {
        return user_classId;
    }

    public void setUser_classId(String user_classId) {
        this.user_classId = user_classId;
    }

    public String getUser_class_name() {
        return user_class_name;
    }

    public void setUser_class_name(String user_class_name) {
        this.user_class_name = user_class_name;
    }

    public String getUser_board_name() {
        return user_board_name;
    }

    public void setUser_board_name(String user_board_name) {
        this.user_board_name = user_board_name;
    }
}
