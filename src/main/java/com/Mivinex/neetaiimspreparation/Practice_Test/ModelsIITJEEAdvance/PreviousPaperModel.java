/*
 * Describes one previous-year paper: numeric id, maximum marks, maximum time, year and set, a
 * title and instruction text, and a string-to-string playlist tagging map. Only the implicit
 * default constructor exists, so everything is filled through setters.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance;

import java.io.Serializable;
import java.util.HashMap;

public class PreviousPaperModel implements Serializable {

    /**
     * These five ints read 0 until they are set. As a result, year 0 or paper_id 0 also means "not
     * provided".
     */
    private int paper_id, max_marks, max_time, year, set;
    private String paper_title, instruction;
    /**
     * Stays null until setPlaylistTagging is called. The map is stored by reference, so later
     * changes to it by the caller are visible here.
     */
    private HashMap<String,String> playlistTagging;

    public int getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(int paper_id) {
        this.paper_id = paper_id;
    }

    public int getMax_marks() {
        return max_marks;
    }

    public void setMax_marks(int max_marks) {
        this.max_marks = max_marks;
    }

    public int getMax_time() {
        return max_time;
    }

    public void setMax_time(int max_time) {
        this.max_time = max_time;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getSet() {
        return set;
    }

    public void setSet(int set) {
        this.set = set;
    }

    public String getPaper_title() {
        return paper_title;
    }

    public void setPaper_title(String paper_title) {
        this.paper_title = paper_title;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public HashMap<String, String> getPlaylistTagging() {
        return playlistTagging;
    }

    public void setPlaylistTagging(HashMap<String, String> playlistTagging) {
        this.playlistTagging = playlistTagging;
    }
}
