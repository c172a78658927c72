// Stand-in for Highcharts Android (com.highsoft.highcharts), which no registry here serves.
// Only the members the app calls; options are kept in a map, nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;


public class HIBackground extends HIFoundation {

    public void setOuterRadius(Object value) { put("outerRadius", value); }

    public void setInnerRadius(Object value) { put("innerRadius", value); }

    public void setBorderWidth(Number value) { put("borderWidth", value); }

    public void setBackgroundColor(Object value) { put("backgroundColor", value); }
}
