// Stand-in for Highcharts Android (com.highsoft.highcharts), which no registry here serves.
// Only the members the app calls; options are kept in a map, nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

import java.util.ArrayList;

/**
 * Each setter only records its value under the option's name. update copies every option set on
 * the given series over this one's, keeping options it does not set, and nothing is redrawn,
 * whereas the library's update also redraws the shown series.
 */
public class HISeries extends HIFoundation {

    public void setName(String value) { put("name", value); }

    public void setShowInLegend(Boolean value) { put("showInLegend", value); }

    public void setColor(Object value) { put("color", value); }

    public void setData(ArrayList value) { put("data", value); }

    public void setTooltip(HITooltip value) { put("tooltip", value); }

    public void setEvents(HIEvents value) { put("events", value); }

    public void setEnableMouseTracking(Boolean value) { put("enableMouseTracking", value); }

    public void setDataLabels(ArrayList value) { put("dataLabels", value); }

    public void setPointStart(Number value) { put("pointStart", value); }

    public void setPointInterval(Number value) { put("pointInterval", value); }

    public void setSelected(Boolean value) { put("selected", value); }

    public void setAllowPointSelect(Boolean value) { put("allowPointSelect", value); }

    public void setSeriesVisible(Boolean value) { put("seriesVisible", value); }

    public void setShowCheckbox(Boolean value) { put("showCheckbox", value); }

    public void setShadow(Object value) { put("shadow", value); }

    public void setStickyTracking(Boolean value) { put("stickyTracking", value); }

    public void setYAxis(Number value) { put("yAxis", value); }

    public void setBorderWidth(Number value) { put("borderWidth", value); }

    public void setZIndex(Number value) { put("zIndex", value); }

    public void setColorByPoint(Boolean value) { put("colorByPoint", value); }

    public void setLineWidth(Number value) { put("lineWidth", value); }

    public void setMarker(HIMarker value) { put("marker", value); }

    public void setFillColor(Object value) { put("fillColor", value); }

    public void setFillOpacity(Number value) { put("fillOpacity", value); }

    public void setInnerSize(String value) { put("innerSize", value); }

    public void setSize(String value) { put("size", value); }

    public void setCenter(ArrayList value) { put("center", value); }

    public void setStartAngle(Number value) { put("startAngle", value); }

    public void setEndAngle(Number value) { put("endAngle", value); }

    public void setMinPointSize(Number value) { put("minPointSize", value); }

    public void setZMin(Number value) { put("zMin", value); }

    public void setLinecap(String value) { put("linecap", value); }

    public void setRounded(Boolean value) { put("rounded", value); }

    public void setPointPadding(Number value) { put("pointPadding", value); }

    public void setPointPlacement(Object value) { put("pointPlacement", value); }

    public void setMaxPointWidth(Number value) { put("maxPointWidth", value); }

    /** Takes over the options set on the given series. */
    public void update(HISeries options) { props.putAll(options.props); }
}
