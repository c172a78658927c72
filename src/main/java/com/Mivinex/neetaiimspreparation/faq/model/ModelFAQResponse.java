/*
 * Serializable holder for an FAQ reply: a numeric status, a message, a call_on string and the list
 * of FAQ entries, with a no-argument constructor, a full constructor and a getter and setter per
 * field.
 */
package com.Mivinex.neetaiimspreparation.faq.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelFAQResponse implements Serializable {
    
    private int status;
    
    private String message;
    private String call_on;
    /**
     * The constructor and setter store the list reference they are given, and the getter returns
     * that same reference, so changes made through getFaq_list() act on the caller's list.
     */
    private ArrayList<ModelFAQListResponse> faq_list;
    
    public ModelFAQResponse() {
    }
    
    public ModelFAQResponse(int status, String message, String call_on, ArrayList<ModelFAQListResponse> faq_list) {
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
    
    public ArrayList<ModelFAQListResponse> getFaq_list() {
        return faq_list;
    }
    
    public void setFaq_list(ArrayList<ModelFAQListResponse> faq_list) {
        this.faq_list = faq_list;
    }
}
