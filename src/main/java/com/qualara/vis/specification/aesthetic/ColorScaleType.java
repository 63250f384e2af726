package com.qualara.vis.specification.aesthetic;

/**
 * How a colour aesthetic runs from its low to its high colour: straight, or through light gray
 * in the middle (bipolar).
 */
public enum ColorScaleType {
	/**
	 * Written lower-case into the scale attribute, e.g. "linear".
	 */
	LINEAR, BIPOLAR_LIGHTGRAY
}
