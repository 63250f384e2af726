package com.qualara.ae.pathservice;

/**
 * Represents a path scheme
 *
 */
public enum SchemeType {
	/**
	 * PathServiceHelper matches these names as substrings of a path's scheme.
	 */
	project,
	ds,
	file;

}
