// Stand-in for Highcharts Android (com.highsoft.highcharts), which no registry here serves.
// Only the members the app calls; options are kept in a map, nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;


public class HIData extends HIFoundation {

    public void setDataLabels(HIDataLabels value) { put("dataLabels", value); }

    public void setColor(Object value) { put("color", value); }

    public void setRadius(String value) { put("radius", value); }

    public void setInnerRadius(String value) { put("innerRadius", value); }

    public void setY(Number value) { put("y", value); }
}
