package com.qualara.vis.specification.layout;

/**
 * The part of a frame's place a location sets.
 */
public enum LocationPartType {
	/**
	 * Stored in the part attribute in lower case, for example "width".
	 */
	LEFT, RIGHT, TOP, BOTTOM, WIDTH, HEIGHT
}
