// Stand-in for Highcharts Android (com.highsoft.highcharts), which no registry here serves.
// Only the members the app calls; options are kept in a map, nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;


public class HIPlotOptions extends HIFoundation {

    public void setPie(HIPie value) { put("pie", value); }

    @SuppressWarnings("unchecked")
    public HIPie getPie() { return (HIPie) get("pie"); }

    public void setSeries(HISeries value) { put("series", value); }

    @SuppressWarnings("unchecked")
    public HISeries getSeries() { return (HISeries) get("series"); }

    public void setColumn(HIColumn value) { put("column", value); }

    public void setArea(HIArea value) { put("area", value); }

    @SuppressWarnings("unchecked")
    public HIArea getArea() { return (HIArea) get("area"); }

    public void setSolidgauge(HISolidgauge value) { put("solidgauge", value); }

    @SuppressWarnings("unchecked")
    public HISolidgauge getSolidgauge() { return (HISolidgauge) get("solidgauge"); }

    public void setAreaspline(HIAreaspline value) { put("areaspline", value); }
}
