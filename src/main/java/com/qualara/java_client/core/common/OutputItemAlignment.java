package com.qualara.java_client.core.common;

/**
 * How an output item stands on the page. Saved documents hold the constant's name; INVALID marks
 * an item with no alignment of its own.
 */
public enum OutputItemAlignment
{
	/**
	 * Saved documents hold these names, so renaming a constant changes how they read.
	 */
	Left,
	Center,
	Right,
	INVALID
}
