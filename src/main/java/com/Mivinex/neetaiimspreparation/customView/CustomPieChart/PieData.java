package com.Mivinex.neetaiimspreparation.customView.CustomPieChart;

/** The data a {@link PieChart} shows: one data set and how its values are written. */
public class PieData {

    private final PieDataSet dataSet;
    private PercentFormatter valueFormatter;
    private boolean drawValues = true;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setValueFormatter(PercentFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    /** The slice values are written on the chart only when this is true and a formatter is set. */
    public boolean isDrawValues() {
        return drawValues && valueFormatter != null;
    }

    public PercentFormatter getValueFormatter() {
        return valueFormatter;
    }
}
