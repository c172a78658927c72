/*
 * Top-level holder that wraps one PaperJson together with a status, two ids and a current time,
 * all kept as text, plus a nullable bankPoEngine flag and a map of extra named values. Each setter
 * only stores its argument and each getter returns the stored reference, so nothing here validates
 * or copies.
 */
package com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class IItJeeAdvanceModel implements Serializable {

    private String status;
    private String assignAutoId;
    private String paperId;
    private String currentTime;
    /**
     * A boxed Boolean has three states; testing it with a plain if while it is still null throws
     * NullPointerException on unboxing.
     */
    private Boolean bankPoEngine;
    private PaperJson paperJson;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAssignAutoId() {
        return assignAutoId;
    }

    public void setAssignAutoId(String assignAutoId) {
        this.assignAutoId = assignAutoId;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public Boolean getBankPoEngine() {
        return bankPoEngine;
    }

    public void setBankPoEngine(Boolean bankPoEngine) {
        this.bankPoEngine = bankPoEngine;
    }

    public PaperJson getPaperJson() {
        return paperJson;
    }

    public void setPaperJson(PaperJson paperJson) {
        this.paperJson = paperJson;
    }

    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    /**
     * Repeated names overwrite earlier values in the map that getAdditionalProperties hands out.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
