package com.qualara.ac.stemdp.stemdp.base;

import java.util.List;

/**
 * Helpers shared by the STEMDP settings parsers and the map and reduce components.
 */
public class StemdpUtils {

	/** Separates the geo key values within a record key. */
	private static final String KEY_SEPARATOR = "\u0001";

	/**
	 * String is not null and it contains more than 0 chars
	 * @param str
	 * @return
	 */
	public static boolean isValidString(String str) {
		return str != null && !str.isEmpty();
	}

	/**
	 * The key of the records of one region: its geo key values in order, joined, so that records of
	 * the same region get the same key and group together in the reducer.
	 * @param geoKeys
	 * @return
	 */
	public static String genRecordKey(GeoKeys geoKeys) {
		StringBuilder sb = new StringBuilder();
		if (geoKeys == null || geoKeys.getKeys() == null) {
			return "";
		}
		List<String> keys = geoKeys.getKeys();
		for (int i = 0; i < keys.size(); i++) {
			if (i > 0) {
				sb.append(KEY_SEPARATOR);
			}
			sb.append(keys.get(i));
		}
		return sb.toString();
	}
}
