package com.qualara.vis.specification.format;

/**
 * Whether hours run to 12 or to 24.
 */
public enum HourRepresentationType {
	/**
	 * Stored in hourFormat in lower case, as "as_12" or "as_24".
	 */
	AS_12, AS_24
}
