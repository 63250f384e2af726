package com.qualara.vis.modelviewer.util.format;

/**
 * Turns a value of the model document into the text a plot or table shows.
 */
public interface Formatter {

	/**
	 * May return null; MapValuesContext does so for an unmapped value.
	 */
	String format(String value);
}
