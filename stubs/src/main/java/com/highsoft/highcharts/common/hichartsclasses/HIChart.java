// Stand-in for Highcharts Android (com.highsoft.highcharts), which no registry here serves.
// Only the members the app calls; options are kept in a map, nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;


public class HIChart extends HIFoundation {

    public void setPolar(Boolean value) { put("polar", value); }

    public void setType(String value) { put("type", value); }

    public void setZoomType(String value) { put("zoomType", value); }

    public void setSpacingBottom(Number value) { put("spacingBottom", value); }

    public void setEvents(HIEvents value) { put("events", value); }

    public void setIgnoreHiddenSeries(Boolean value) { put("ignoreHiddenSeries", value); }

    public void setShowAxes(Boolean value) { put("showAxes", value); }

    public void setReflow(Boolean value) { put("reflow", value); }
}
