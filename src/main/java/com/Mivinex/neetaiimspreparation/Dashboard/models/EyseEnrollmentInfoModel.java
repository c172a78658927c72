/*
 * Holds enrolment offer details as String fields, each with a plain getter and setter, and is
 * Serializable. The prices, the fee, the slot flag and the last registration date are all text.
 * Arithmetic, comparison or true/false checks therefore need parsing by the caller. Every field
 * starts null.
 */
package com.Mivinex.neetaiimspreparation.Dashboard.models;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, Java computes one from the fields. Changing them makes older
 * serialized copies unreadable.
 */
public class EyseEnrollmentInfoModel implements Serializable {

    private String buy_page_msg;

    /**
     * enrollment_discounted_price and enrollment_fee are independent strings, and nothing checks
     * that one is lower. Compare them only after parsing: as text, "900" sorts after "1000".
     */
    private String enrollment_discounted_price;

    private String enrollment_fee;

    /**
     * slot_change_enabled is a String, not a boolean, so callers test its text.
     */
    private String slot_change_enabled;

    private String banner_url;

    private String paper_subtitle;

    private String registration_portal_link;

    private String last_date_of_registration;

    public String getBuy_page_msg() {
        return buy_page_msg;
    }

    public void setBuy_page_msg(String buy_page_msg) {
        this.buy_page_msg = buy_page_msg;
    }

    public String getEnrollment_discounted_price() {
        return enrollment_discounted_price;
    }

    public void setEnrollment_discounted_price(String enrollment_discounted_price) {
        this.enrollment_discounted_price = enrollment_discounted_price;
    }

    public String getEnrollment_fee() {
        return enrollment_fee;
    }

    public void setEnrollment_fee(String enrollment_fee) {
        this.enrollment_fee = enrollment_fee;
    }

    public String getSlot_change_enabled() {
        return slot_change_enabled;
    }

    public void setSlot_change_enabled(String slot_change_enabled) {
        this.slot_change_enabled = slot_change_enabled;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public String getPaper_subtitle() {
        return paper_subtitle;
    }

    public void setPaper_subtitle(String paper_subtitle) {
        this.paper_subtitle = paper_subtitle;
    }

    public String getRegistration_portal_link() {
        return registration_portal_link;
    }

    public void setRegistration_portal_link(String registration_portal_link) {
        this.registration_portal_link = registration_portal_link;
    }

    public String getLast_date_of_registration() {
        return last_date_of_registration;
    }

    public void setLast_date_of_registration(String last_date_of_registration) {
        this.last_date_of_registration = last_date_of_registration;
    }
}
