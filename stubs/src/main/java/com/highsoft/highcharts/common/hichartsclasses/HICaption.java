// Stand-in for Highcharts Android (com.highsoft.highcharts), which no registry here serves.
// Only the members the app calls; options are kept in a map, nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;


public class HICaption extends HIFoundation {

    public void setText(String value) { put("text", value); }

    public void setX(Number value) { put("x", value); }

    public void setY(Number value) { put("y", value); }

    public void setAlign(String value) { put("align", value); }

    public void setVerticalAlign(String value) { put("verticalAlign", value); }

    public void setStyle(HICSSObject value) { put("style", value); }

    @SuppressWarnings("unchecked")
    public HICSSObject getStyle() { return (HICSSObject) get("style"); }

    public void setUseHTML(Boolean value) { put("useHTML", value); }
}
