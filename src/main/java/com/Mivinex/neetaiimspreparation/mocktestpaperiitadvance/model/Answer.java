/*
 * Holds one string value, reached through get1 and set1, plus a map of extra named values that
 * setAdditionalProperty fills and getAdditionalProperties returns as the same map rather than a
 * copy.
 */
package com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model;

import java.util.HashMap;
import java.util.Map;

public class Answer {

    private  String _1;

    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String get1() {
        return _1;
    }

    public void set1(String _1) {
        this._1 = _1;
    }

    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
