/*
 * Builds round, text-free TextDrawable badges. The fill is a caller-supplied color string when one
 * is given; otherwise ColorGenerator.MATERIAL picks a color from the text, so equal text gets an
 * equal color.
 */
package com.Mivinex.neetaiimspreparation.utility;

import android.graphics.Color;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

public class SetImage {

    public int getRandomColor(String text){
        return ColorGenerator.MATERIAL.getColor(text);
    }
    public TextDrawable getRandomColorDrawable(String text, String color_picker_string){
        System.out.println("color"+color_picker_string);
        int color = ColorGenerator.MATERIAL.getColor(text);
        TextDrawable drawable;
        // A null or empty string falls back to the text-derived color. A non-empty string that
        // Color.parseColor cannot read throws IllegalArgumentException, which reaches the caller.
        if (color_picker_string!=null && color_picker_string.length() > 0) {

            int color_picker = Color.parseColor(color_picker_string);
            drawable = TextDrawable.builder().buildRound("", color_picker);

        }else {
            drawable = TextDrawable.builder().buildRound("", color);
        }
        return drawable;
    }
}
