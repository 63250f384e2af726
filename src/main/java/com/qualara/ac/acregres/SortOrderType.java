/*
 * Two sort directions; fromString matches the exact, case-sensitive constant name and returns null
 * for anything else.
 */
package com.qualara.ac.acregres;

public enum SortOrderType {
	ASCENDING, DESCENDING;

	public static SortOrderType fromString(String value) {
		for (SortOrderType p : SortOrderType.values()) {
			if (p.name().equals(value))
				return p;
		}
		return null;
	}
}
