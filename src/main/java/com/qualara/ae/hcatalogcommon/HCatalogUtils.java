package com.qualara.ae.hcatalogcommon;

import java.util.Map;

import org.apache.hadoop.conf.Configuration;

/**
 * Helpers for the Hive configurations that HCatalog reads and writes take.
 */
public class HCatalogUtils {

	private HCatalogUtils() {
	}

	/**
	 * Copies every setting of the configuration into the map, keeping the values the map already
	 * holds.
	 */
	public static void mergeConfiguration(Configuration configuration, Map<String, String> config) {
		for (Map.Entry<String, String> entry : configuration) {
			// Values the map already holds win over the configuration's.
			if (!config.containsKey(entry.getKey())) {
				config.put(entry.getKey(), entry.getValue());
			}
		}
	}
}
