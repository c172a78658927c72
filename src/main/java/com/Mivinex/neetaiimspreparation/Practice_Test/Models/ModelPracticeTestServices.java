/*
 * Holds one practice test service as a set of plain strings and has no logic of its own. An
 * instance is built either empty and filled through the setters, or all at once through the
 * ten-argument constructor. Every getter returns exactly what was last stored, and no setter
 * checks its value. Serializable lets the object travel through Java serialization together with
 * whatever it holds.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.Models;

import java.io.Serializable;

public class ModelPracticeTestServices implements Serializable {
    /**
     * The seven id and text fields start as empty strings, so an instance built with the no-arg
     * constructor returns "" from their getters. color_code, paper_id1 and paper_id2 have no
     * initialiser, so they return null until they are set.
     */
    private String Service_id = "";
    private String Service_name = "";
    private String Service_icon = "";
    private String Service_tagline = "";
    private String sct_service_id = "";
    private String sct_service_instruction = "";
    private String mct_service_id = "";
    private String color_code;
    private String paper_id1;
    private String paper_id2;


    /**
     * Keeps all the defaults above, so callers must use the setters afterwards to fill in any real
     * values.
     */
    public ModelPracticeTestServices() {
    }

    /**
     * The argument order differs from the field order. paper_id1 and paper_id2 come seventh and
     * eighth, ahead of mct_service_id and color_code. Because every parameter is a String, putting
     * them in the wrong order still compiles and silently stores values in the wrong fields. A
     * null argument replaces the empty-string default.
     */
    public ModelPracticeTestServices(String service_id, String service_name, String service_icon,
                                     String service_tagline, String sct_service_id, String sct_service_instruction,
                                     String paper_id1, String paper_id2, String mct_service_id, String color_code) {
        Service_id = service_id;
        Service_name = service_name;
        Service_icon = service_icon;
        Service_tagline = service_tagline;
        this.sct_service_id = sct_service_id;
        this.sct_service_instruction = sct_service_instruction;
        this.paper_id1 = paper_id1;
        this.paper_id2 = paper_id2;
        this.mct_service_id = mct_service_id;
        this.color_code = color_code;
    }

    public String getPaper_id1() {
        return paper_id1;
    }

    public void setPaper_id1(String paper_id1) {
        this.paper_id1 = paper_id1;
    }

    public String getPaper_id2() {
        return paper_id2;
    }

    public void setPaper_id2(String paper_id2) {
        this.paper_id2 = paper_id2;
    }

    public String getSct_service_instruction() {
        return sct_service_instruction;
    }

    public void setSct_service_instruction(String sct_service_instruction) {
        this.sct_service_instruction = sct_service_instruction;
    }

    public String getSct_service_id() {
        return sct_service_id;
    }

    public void setSct_service_id(String sct_service_id) {
        this.sct_service_id = sct_service_id;
    }

    public String getMct_service_id() {
        return mct_service_id;
    }

    public void setMct_service_id(String mct_service_id) {
        this.mct_service_id = mct_service_id;
    }

    public String getService_id() {
        return Service_id;
    }

    public void setService_id(String service_id) {
        Service_id = service_id;
    }

    public String getService_name() {
        return Service_name;
    }

    public void setService_name(String service_name) {
        Service_name = service_name;
    }

    public String getService_icon() {
        return Service_icon;
    }

    public void setService_icon(String service_icon) {
        Service_icon = service_icon;
    }

    public String getService_tagline() {
        return Service_tagline;
    }

    public void setService_tagline(String service_tagline) {
        Service_tagline = service_tagline;
    }


    public String getColor_code() {
        return color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }
}
