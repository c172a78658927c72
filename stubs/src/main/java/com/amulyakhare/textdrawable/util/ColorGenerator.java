// Stand-in for TextDrawable's ColorGenerator (com.amulyakhare.textdrawable), which no registry here serves.
// The same key always gets the same colour of a fixed material palette.
package com.amulyakhare.textdrawable.util;

import android.graphics.Color;

public class ColorGenerator {

    public static final ColorGenerator MATERIAL = new ColorGenerator(new int[]{
            Color.parseColor("#e57373"), Color.parseColor("#f06292"), Color.parseColor("#ba68c8"),
            Color.parseColor("#9575cd"), Color.parseColor("#7986cb"), Color.parseColor("#64b5f6"),
            Color.parseColor("#4fc3f7"), Color.parseColor("#4dd0e1"), Color.parseColor("#4db6ac"),
            Color.parseColor("#81c784"), Color.parseColor("#aed581"), Color.parseColor("#ff8a65"),
            Color.parseColor("#d4e157"), Color.parseColor("#ffd54f"), Color.parseColor("#ffb74d"),
            Color.parseColor("#a1887f"), Color.parseColor("#90a4ae")});

    private final int[] colors;

    private ColorGenerator(int[] colors) {
        this.colors = colors;
    }

    public int getColor(Object key) {
        return colors[Math.abs((key == null ? 0 : key.hashCode()) % colors.length)];
    }
}
