/*
 * Keeps a map of title entries: setAdditionalProperty adds or replaces one entry by key, and
 * getTitle returns that same map rather than a copy.
 */
package com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model;

import java.util.HashMap;
import java.util.Map;

public class MultilingualTitle {

    private Map<String, Object> title = new HashMap<String, Object>();

    public Map<String, Object> getTitle() {
        return title;
    }

    public void setAdditionalProperty(String titlevalue, Object value) {
        this.title.put(titlevalue, value);
    }

}
