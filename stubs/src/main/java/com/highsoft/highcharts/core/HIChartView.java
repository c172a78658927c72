// Stand-in for Highcharts Android (com.highsoft.highcharts), which no registry here serves.
// The chart view keeps the options it is given and draws nothing of its own.
package com.highsoft.highcharts.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.highsoft.highcharts.common.hichartsclasses.HIOptions;

public class HIChartView extends FrameLayout {

    private HIOptions options;

    public HIChartView(Context context) {
        super(context);
    }

    public HIChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOptions(HIOptions options) {
        this.options = options;
    }

    public HIOptions getOptions() {
        return options;
    }

    public void redraw() {
        invalidate();
    }

    public void reload() {
        invalidate();
    }
}
