// Stand-in for Highcharts Android (com.highsoft.highcharts), which no registry here serves.
// Only the members the app calls; options are kept in a map, nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;


public class HIFoundation {
    protected final java.util.HashMap<String, Object> props = new java.util.HashMap<>();

    protected void put(String key, Object value) { props.put(key, value); }

    protected Object get(String key) { return props.get(key); }
}
