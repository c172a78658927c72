// Stand-in for Highcharts Android (com.highsoft.highcharts), which no registry here serves.
// Only the members the app calls; options are kept in a map, nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;


public class HILabels extends HIFoundation {

    public void setFormat(String value) { put("format", value); }

    public void setFormatter(com.highsoft.highcharts.core.HIFunction value) { put("formatter", value); }

    public void setStyle(HICSSObject value) { put("style", value); }

    @SuppressWarnings("unchecked")
    public HICSSObject getStyle() { return (HICSSObject) get("style"); }

    public void setOverflow(String value) { put("overflow", value); }

    public void setX(Number value) { put("x", value); }
}
