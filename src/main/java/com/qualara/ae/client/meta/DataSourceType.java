package com.qualara.ae.client.meta;

/**
 * The kinds of data source.
 */
public enum DataSourceType {
	file, sql, hcatalog, recordChannel;

	/**
	 * The type named by the value's text, in any case: the stores keep it lower-cased.
	 */
	public static DataSourceType parse(Object value) {
		// value.toString is trimmed; a null value throws NullPointerException, an unknown name
		// IllegalArgumentException.
		String name = value.toString().trim();
		for (DataSourceType t : values()) {
			if (t.name().equalsIgnoreCase(name)) {
				return t;
			}
		}
		throw new IllegalArgumentException("Unknown data source type " + name);
	}
}
