package com.qualara.vis.specification.format;

/**
 * Whether numbers are written in scientific notation.
 */
public enum ScientificType {
	/**
	 * Written in lower case as "true" or "false", which getUseScientific reads back as a Boolean.
	 */
	TRUE, FALSE
}
