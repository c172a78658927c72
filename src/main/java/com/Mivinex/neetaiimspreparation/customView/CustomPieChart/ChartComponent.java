package com.Mivinex.neetaiimspreparation.customView.CustomPieChart;

/** A part of the chart that can be switched off (the description text, the legend). */
public class ChartComponent {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
