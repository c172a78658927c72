/*
 * Plain holder for a class id, a board id, a usage value, a stream group and a user id, with
 * getters and setters and no logic of its own.
 */
package com.Mivinex.neetaiimspreparation.models;

import com.Mivinex.neetaiimspreparation.database.DbManager;

public class ModelUsesClass {
    /**
     * Fields default to empty strings, so getters return "" rather than null until a setter is
     * called.
     */
    private String class_id = "", board_id = "", usage = "", group_strem = "", user_id = "";
    private DbManager dbhlpr;

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getBoard_id() {
        return board_id;
    }

    public void setBoard_id(String board_id) {
        this.board_id = board_id;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getGroup_strem() {
        return group_strem;
    }

    public void setGroup_strem(String group_strem) {
        this.group_strem = group_strem;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
