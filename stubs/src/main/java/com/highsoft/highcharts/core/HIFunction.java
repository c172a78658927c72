// Stand-in for Highcharts Android (com.highsoft.highcharts), which no registry here serves.
// A JavaScript function for the chart: either its source or a Java callback with the property names it reads.
package com.highsoft.highcharts.core;

public class HIFunction {

    private final String function;
    private final HIFunctionInterface<HIChartContext, String> callback;
    private final String[] properties;

    public HIFunction(String jsFunction) {
        this.function = jsFunction;
        this.callback = null;
        this.properties = null;
    }

    public HIFunction(HIFunctionInterface<HIChartContext, String> callback, String[] properties) {
        this.function = null;
        this.callback = callback;
        this.properties = properties;
    }
}
