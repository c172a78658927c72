package com.Mivinex.neetaiimspreparation.ChartLib.util;

public class AxisAutoValues {

	public int valuesNumber;
	public int decimals;
	public float[] values;
	
	/**
	 * Starts with an empty array, not null, so values.length works right after construction.
	 */
	public AxisAutoValues() {
		values = new float[0];
	}
}
