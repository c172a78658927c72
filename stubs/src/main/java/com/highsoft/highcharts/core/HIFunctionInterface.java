// Stand-in for Highcharts Android (com.highsoft.highcharts), which no registry here serves.
package com.highsoft.highcharts.core;

public interface HIFunctionInterface<T, R> {
    R apply(T t);
}
