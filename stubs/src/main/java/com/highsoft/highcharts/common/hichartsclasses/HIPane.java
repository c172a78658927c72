// Stand-in for Highcharts Android (com.highsoft.highcharts), which no registry here serves.
// Only the members the app calls; options are kept in a map, nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

import java.util.ArrayList;

public class HIPane extends HIFoundation {

    public void setSize(Object value) { put("size", value); }

    public void setStartAngle(Number value) { put("startAngle", value); }

    public void setEndAngle(Number value) { put("endAngle", value); }

    public void setBackground(ArrayList<HIBackground> value) { put("background", value); }
}
