/*
 * Serializable holder for one question paper: its title, year, several string ids, and links to
 * the paper and its solution, all set through plain getters and setters.
 */
package com.Mivinex.neetaiimspreparation.models;

import java.io.Serializable;

public class Papers implements Serializable {
    private String paper_title;
    private String sub_service_id;
    private String paper_id;
    private String board_container_id;
    private String main_service_id;
    private String content_id;
    /**
     * Plain int, so an unset year reads as 0 rather than null.
     */
    private int year;
    private String paper_url;
    private String paper_solution_url;


    /**
     * Six string fields start as "", but paper_url and paper_solution_url are left null and year
     * is 0, so callers must check the two links for null before using them.
     */
    public Papers() {
        this.paper_id = "";
        this.board_container_id = "";
        this.main_service_id = "";
        this.content_id = "";
        paper_title = "";
        sub_service_id = "";
    }

    public String getPaper_title() {
        return paper_title;
    }

    public void setPaper_title(String paper_title) {
        this.paper_title = paper_title;
    }

    public String getSub_service_id() {
        return sub_service_id;
    }

    public void setSub_service_id(String sub_service_id) {
        this.sub_service_id = sub_service_id;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public String getBoard_container_id() {
        return board_container_id;
    }

    public void setBoard_container_id(String board_container_id) {
        this.board_container_id = board_container_id;
    }

    public String getMain_service_id() {
        return main_service_id;
    }

    public void setMain_service_id(String main_service_id) {
        this.main_service_id = main_service_id;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getPaper_url() {
        return paper_url;
    }

    public void setPaper_url(String paper_url) {
        this.paper_url = paper_url;
    }

    public String getPaper_solution_url() {
        return paper_solution_url;
    }

    public void setPaper_solution_url(String paper_solution_url) {
        this.paper_solution_url = paper_solution_url;
    }
}
