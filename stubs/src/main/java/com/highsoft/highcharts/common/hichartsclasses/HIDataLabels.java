// Stand-in for Highcharts Android (com.highsoft.highcharts), which no registry here serves.
// Only the members the app calls; options are kept in a map, nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;


public class HIDataLabels extends HIFoundation {

    public void setEnabled(Boolean value) { put("enabled", value); }

    public void setFormat(String value) { put("format", value); }

    public void setBorderRadius(Number value) { put("borderRadius", value); }

    public void setColor(Object value) { put("color", value); }

    public void setStyle(HIStyle value) { put("style", value); }

    public void setInside(Boolean value) { put("inside", value); }

    public void setUseHTML(Boolean value) { put("useHTML", value); }
}
