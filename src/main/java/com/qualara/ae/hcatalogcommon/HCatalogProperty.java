package com.qualara.ae.hcatalogcommon;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.hadoop.conf.Configuration;

/**
 * The Hive metastore settings that a connection to HCatalog takes, by their Hive property names.
 * They are read from the global Config, the Hive site files or a data source's properties and
 * copied into a Hive configuration. An empty value counts as unset.
 */
public enum HCatalogProperty {

	// Metastore in the same process (true) or reached through its URIs (false)
	LOCAL("hive.metastore.local"),
	// Thrift URIs of the remote metastore, comma separated
	URIS("hive.metastore.uris"),
	// Whether the metastore connection authenticates through SASL (Kerberos)
	SASL_ENABLED("hive.metastore.sasl.enabled"),
	// The Kerberos principal of the metastore service
	KERBEROS_PRINCIPAL("hive.metastore.kerberos.principal");

	private final String propertyName;

	private HCatalogProperty(String propertyName) {
		this.propertyName = propertyName;
	}

	public String getPropertyName() {
		return propertyName;
	}

	/**
	 * The names of all the properties, in declaration order.
	 */
	public static List<String> getPropertyNames() {
		// Declaration order: local, URIs, SASL flag, Kerberos principal.
		List<String> names = new ArrayList<String>();
		for (HCatalogProperty property : values()) {
			names.add(property.propertyName);
		}
		return names;
	}

	/**
	 * The value in the given properties, or null when it is missing or empty.
	 */
	public String getString(Properties properties) {
		// Null properties read as unset rather than failing.
		return properties == null ? null : emptyToNull(properties.getProperty(propertyName));
	}

	/**
	 * The value in the given configuration, or null when it is missing or empty.
	 */
	public String getString(Configuration configuration) {
		// The configuration must not be null.
		return emptyToNull(configuration.get(propertyName));
	}

	public void setBoolean(Configuration configuration, boolean value) {
		configuration.setBoolean(propertyName, value);
	}

	/**
	 * Sets the flag from its text ("true" ignoring case is true); a missing value leaves the
	 * configuration as it is.
	 */
	public void setBoolean(Configuration configuration, String value) {
		value = emptyToNull(value);
		if (value != null) {
			// Any text other than "true" ignoring case, "yes" for example, sets false.
			configuration.setBoolean(propertyName, Boolean.parseBoolean(value.trim()));
		}
	}

	/**
	 * Sets the comma separated values; a missing value leaves the configuration as it is.
	 */
	public void setStrings(Configuration configuration, String value) {
		value = emptyToNull(value);
		if (value != null) {
			configuration.setStrings(propertyName, value.split("\\s*,\\s*"));
		}
	}

	private static String emptyToNull(String value) {
		// Whitespace-only text counts as empty. Non-empty text is returned untrimmed.
		return value == null || value.trim().length() == 0 ? null : value;
	}
}
