package com.Mivinex.neetaiimspreparation.ChartLib.model;

/** How a point is drawn: a filled circle, or a ring with a white middle. */
public enum ValueShape {
    CIRCLE, STROKE_CIRCLE
}
