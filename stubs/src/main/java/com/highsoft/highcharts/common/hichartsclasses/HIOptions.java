// Stand-in for Highcharts Android (com.highsoft.highcharts), which no registry here serves.
// Only the members the app calls; options are kept in a map, nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

import java.util.ArrayList;

public class HIOptions extends HIFoundation {

    /**
     * Only stores the value, unlike the library, whose setters also notify observers so that a
     * chart already showing these options updates.
     */
    public void setChart(HIChart value) { put("chart", value); }

    public void setTitle(HITitle value) { put("title", value); }

    public void setSubtitle(HISubtitle value) { put("subtitle", value); }

    public void setCaption(HICaption value) { put("caption", value); }

    public void setPane(HIPane value) { put("pane", value); }

    public void setXAxis(ArrayList<HIXAxis> value) { put("xAxis", value); }

    @SuppressWarnings("unchecked")
    public ArrayList<HIXAxis> getXAxis() { return (ArrayList<HIXAxis>) get("xAxis"); }

    public void setYAxis(ArrayList<HIYAxis> value) { put("yAxis", value); }

    public void setSeries(ArrayList<HISeries> value) { put("series", value); }

    @SuppressWarnings("unchecked")
    public ArrayList<HISeries> getSeries() { return (ArrayList<HISeries>) get("series"); }

    public void setExporting(HIExporting value) { put("exporting", value); }

    public void setCredits(HICredits value) { put("credits", value); }

    public void setLegend(HILegend value) { put("legend", value); }

    public void setPlotOptions(HIPlotOptions value) { put("plotOptions", value); }

    public void setTooltip(HITooltip value) { put("tooltip", value); }
}
