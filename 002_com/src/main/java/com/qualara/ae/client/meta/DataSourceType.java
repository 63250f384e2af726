package com.qualara.ae.client.meta;

/**
 * The kinds of data source.
 */
public enum DataSourceType {
	file, sql, hcatalog, recordChannel;

	/**
	 * The type named by the value's text.
	 */
	public static DataSourceType parse(Object value) {
		return valueOf(value.toString());
	}
}
