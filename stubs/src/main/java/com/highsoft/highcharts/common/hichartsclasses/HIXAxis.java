// Stand-in for Highcharts Android (com.highsoft.highcharts), which no registry here serves.
// Only the members the app calls; options are kept in a map, nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

import java.util.ArrayList;

public class HIXAxis extends HIFoundation {

    public void setCategories(ArrayList value) { put("categories", value); }

    public void setCrosshair(HICrosshair value) { put("crosshair", value); }

    public void setTickmarkPlacement(String value) { put("tickmarkPlacement", value); }

    public void setLineWidth(Number value) { put("lineWidth", value); }

    public void setTickInterval(Number value) { put("tickInterval", value); }

    public void setMin(Number value) { put("min", value); }

    public void setMax(Number value) { put("max", value); }

    public void setLabels(HILabels value) { put("labels", value); }

    @SuppressWarnings("unchecked")
    public HILabels getLabels() { return (HILabels) get("labels"); }

    public void setLineColor(Object value) { put("lineColor", value); }

    public void setTickColor(Object value) { put("tickColor", value); }

    public void setType(String value) { put("type", value); }

    public void setTitle(HITitle value) { put("title", value); }
}
