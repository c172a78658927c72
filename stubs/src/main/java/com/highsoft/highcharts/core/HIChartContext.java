// Stand-in for Highcharts Android (com.highsoft.highcharts), which no registry here serves.
// The values a chart callback reads, by property name.
package com.highsoft.highcharts.core;

import java.util.Map;

public class HIChartContext {

    private final Map<String, Object> properties;

    public HIChartContext(Map<String, Object> properties) {
        this.properties = properties;
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }
}
