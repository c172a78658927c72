// Stand-in for Highcharts Android (com.highsoft.highcharts), which no registry here serves.
// Only the members the app calls; options are kept in a map, nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;


public class HIStyle extends HIFoundation {

    public void setFontSize(String value) { put("fontSize", value); }

    public void setFontWeight(String value) { put("fontWeight", value); }
}
