package com.Mivinex.neetaiimspreparation.customView.CustomPieChart;

import java.util.ArrayList;
import java.util.List;

/** The slices of a pie with their colours (slice i takes colour i) and the space between slices. */
public class PieDataSet {

    private final List<PieEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private boolean drawIcons;
    private boolean drawValues = true;
    private float sliceSpace;
    private MPPointF iconsOffset;
    private float selectionShift;

    public PieDataSet(ArrayList<PieEntry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<PieEntry>();
        this.label = label;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public void setColors(ArrayList<Integer> colors) {
        this.colors = colors;
    }

    /** The colour of slice i; colours repeat when there are fewer colours than slices. */
    public int getColor(int index) {
        return colors.isEmpty() ? 0xFFCBCBCB : colors.get(index % colors.size());
    }

    public void setDrawIcons(boolean drawIcons) {
        this.drawIcons = drawIcons;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void setSliceSpace(float sliceSpaceDp) {
        this.sliceSpace = sliceSpaceDp;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setIconsOffset(MPPointF iconsOffset) {
        this.iconsOffset = iconsOffset;
    }

    public void setSelectionShift(float selectionShift) {
        this.selectionShift = selectionShift;
    }
}
