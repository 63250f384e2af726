/*
 * String keys shared by the descriptor and DistinctData: the parameter names, the two mode values
 * and the two direction values, so that both sides read the same configuration.
 */
package com.qualara.ac.distinct.common;

public interface Constants {
	public static final String DM_RECORD_CHANNEL = "DMRecordChannel";
	public static final String GROUP_BY = "groupBy";
	public static final String SORT_BY_FIELDS = "sortBy";
	public static final String DIRECTION = "direction";
	public static final String NAME = "name";
	public static final String MODE = "mode";	
	public static final String INCLUDE_FIRST = "includeFirst";
	public static final String DISCARD_FIRST = "discardFirst";
	public static final String ASC = "ascending";
	public static final String DES = "descending";
}
