package com.qualara.vis.specification.style;

/**
 * The style of a text: whether it is shown.
 */
public interface TextStyle {

	/** Null when the style leaves it unset (shown). */
	Boolean getVisible();

	/**
	 * Takes a primitive, so a set value is never unset.
	 */
	void setVisible(boolean visible);
}
