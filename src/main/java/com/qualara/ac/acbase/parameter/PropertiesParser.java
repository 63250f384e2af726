package com.qualara.ac.acbase.parameter;

import java.util.Properties;

/**
 * Typed getters over Properties.
 */
public class PropertiesParser {

	/**
	 * May be null; every getter then returns its default.
	 */
	protected Properties props = null;

	public PropertiesParser(Properties props) {
		this.props = props;
	}

	/**
	 * The property as an Integer, or defaultValue when there are no properties, the name is not
	 * set or its value is blank. A value that is not a number throws NumberFormatException.
	 */
	public Integer getInt(String name, Integer defaultValue) {
		String value = props != null ? props.getProperty(name) : null;
		if (value == null || value.trim().isEmpty()) {
			return defaultValue;
		}
		// The value is trimmed, so " 42 " gives 42.
		return Integer.valueOf(value.trim());
	}
}
