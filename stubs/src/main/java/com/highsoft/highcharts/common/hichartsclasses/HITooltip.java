// Stand-in for Highcharts Android (com.highsoft.highcharts), which no registry here serves.
// Only the members the app calls; options are kept in a map, nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;


public class HITooltip extends HIFoundation {

    public void setHeaderFormat(String value) { put("headerFormat", value); }

    public void setPointFormat(String value) { put("pointFormat", value); }

    public void setFollowPointer(Boolean value) { put("followPointer", value); }

    public void setShared(Boolean value) { put("shared", value); }

    public void setValueSuffix(String value) { put("valueSuffix", value); }

    public void setEnabled(Boolean value) { put("enabled", value); }

    public void hide() { }
}
