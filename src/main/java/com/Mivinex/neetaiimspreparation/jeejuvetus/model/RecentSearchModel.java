/*
 * A plain pair of strings, a search text and an id, set together by the only constructor and
 * changeable afterwards through setters.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

public class RecentSearchModel {

    private String recentSerch;
    private String id;

    public RecentSearchModel(String recentSerch, String id) {
        this.recentSerch = recentSerch;
        this.id = id;
    }

    public String getRecentSerch() {
        return recentSerch;
    }

    public void setRecentSerch(String recentSerch) {
        this.recentSerch = recentSerch;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
