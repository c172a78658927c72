// Stand-in for Highcharts Android (com.highsoft.highcharts), which no registry here serves.
// A chart colour, kept as the CSS text the chart would be given.
package com.highsoft.highcharts.common;

import java.util.Locale;

public class HIColor {

    private final String css;

    private HIColor(String css) {
        this.css = css;
    }

    public static HIColor initWithRGB(int red, int green, int blue) {
        return new HIColor(String.format(Locale.US, "rgb(%d,%d,%d)", red, green, blue));
    }

    public static HIColor initWithRGBA(int red, int green, int blue, double alpha) {
        return new HIColor(String.format(Locale.US, "rgba(%d,%d,%d,%s)", red, green, blue, alpha));
    }

    public static HIColor initWithHexValue(String hex) {
        return new HIColor("#" + hex);
    }

    @Override
    public String toString() {
        return css;
    }
}
