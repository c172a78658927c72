/*
 * Serializable response model for the FAQ title screen, holding a status code, a message, a
 * call_on string and the list of FAQ entries, each with a plain getter and setter.
 */
package com.Mivinex.neetaiimspreparation.faq_old.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelFAQResponseOld implements Serializable {
    private int status;
    private String message;
    private String call_on;
    /**
     * May be null, in which case AdapterTitleScreenOldFAQ shows zero rows.
     */
    private ArrayList<ModelFAQListResponseOld> faq_list;

    public ModelFAQResponseOld() {
    }

    /**
     * Sets all four fields at once. The no-argument constructor leaves them at their defaults,
     * with faq_list null.
     */
    public ModelFAQResponseOld(int status, String message, String call_on, ArrayList<ModelFAQListResponseOld> faq_list) {
        this.status = status;
        this.message = message;
        this.call_on = call_on;
        this.faq_list = faq_list;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCall_on() {
        return call_on;
    }

    public void setCall_on(String call_on) {
        this.call_on = call_on;
    }

    public ArrayList<ModelFAQListResponseOld> getFaq_list() {
        return faq_list;
    }

    public void setFaq_list(ArrayList<ModelFAQListResponseOld> faq_list) {
        this.faq_list = faq_list;
    }
}
