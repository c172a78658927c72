/*
 * Serializable pair of a percentile and the paper name it belongs to, both held as strings; the
 * constructor sets both, and the setters replace either one.
 */
package com.Mivinex.neetaiimspreparation.weeklytestseries.models;

import java.io.Serializable;

public class RankpercentileObjectModel implements Serializable {

    private String percentile;
    private String paper_name;

    public RankpercentileObjectModel(String percentile, String paper_name) {
        this.percentile = percentile;
        this.paper_name = paper_name;
    }

    public String getPercentile() {
        return percentile;
    }

    public void setPercentile(String percentile) {
        this.percentile = percentile;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }
}
