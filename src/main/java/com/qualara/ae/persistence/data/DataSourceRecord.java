package com.qualara.ae.persistence.data;

/**
 * Name and type of a stored data source.
 */
public class DataSourceRecord {

	private final String name;
	private final String type;

	/**
	 * A light record that holds only name and type, without attributes.
	 */
	public DataSourceRecord(String name, String type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}
}
