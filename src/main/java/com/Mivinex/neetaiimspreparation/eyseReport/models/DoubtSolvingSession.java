package com.Mivinex.neetaiimspreparation.eyseReport.models;

/**
 * A recorded doubt-solving session of the EYSE preparation material: the same fields as a tips-and-tricks video.
 */
public class DoubtSolvingSession extends TipsTrick {
}
