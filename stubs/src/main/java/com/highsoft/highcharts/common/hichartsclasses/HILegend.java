// Stand-in for Highcharts Android (com.highsoft.highcharts), which no registry here serves.
// Only the members the app calls; options are kept in a map, nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;


public class HILegend extends HIFoundation {

    public void setAlign(String value) { put("align", value); }

    public void setVerticalAlign(String value) { put("verticalAlign", value); }

    public void setLayout(String value) { put("layout", value); }

    public void setX(Number value) { put("x", value); }

    public void setY(Number value) { put("y", value); }

    public void setFloating(Boolean value) { put("floating", value); }

    public void setBackgroundColor(Object value) { put("backgroundColor", value); }

    public void setEnabled(Boolean value) { put("enabled", value); }
}
