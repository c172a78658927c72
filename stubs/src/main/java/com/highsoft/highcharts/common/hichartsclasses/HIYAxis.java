// Stand-in for Highcharts Android (com.highsoft.highcharts), which no registry here serves.
// Only the members the app calls; options are kept in a map, nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

import java.util.ArrayList;

public class HIYAxis extends HIFoundation {

    public void setGridLineInterpolation(String value) { put("gridLineInterpolation", value); }

    public void setLineWidth(Number value) { put("lineWidth", value); }

    public void setMin(Number value) { put("min", value); }

    public void setMax(Number value) { put("max", value); }

    /**
     * Stored only: the library's setters also notify observers, so editing a shown chart's axis
     * updates it, while here nothing changes on screen.
     */
    public void setTitle(HITitle value) { put("title", value); }

    @SuppressWarnings("unchecked")
    public HITitle getTitle() { return (HITitle) get("title"); }

    public void setTickInterval(Number value) { put("tickInterval", value); }

    public void setLabels(HILabels value) { put("labels", value); }

    @SuppressWarnings("unchecked")
    public HILabels getLabels() { return (HILabels) get("labels"); }

    public void setOpposite(Boolean value) { put("opposite", value); }

    public void setAllowDecimals(Boolean value) { put("allowDecimals", value); }

    public void setVisible(Boolean value) { put("visible", value); }

    public void setGridLineColor(Object value) { put("gridLineColor", value); }

    public void setMinColor(Object value) { put("minColor", value); }

    public void setMinorGridLineColor(Object value) { put("minorGridLineColor", value); }

    public void setTickPositions(ArrayList<Number> value) { put("tickPositions", value); }

    public void setGridLineWidth(Number value) { put("gridLineWidth", value); }
}
