package com.qualara.vis.util;

import java.util.Comparator;

/**
 * Orders strings ignoring case; strings equal but for case are ordered by their characters.
 */
public class StringComparator implements Comparator<String> {

	public static final StringComparator ASCENDING = new StringComparator(true);

	public static final StringComparator DESCENDING = new StringComparator(false);

	private final boolean ascending;

	private StringComparator(boolean ascending) {
		this.ascending = ascending;
	}

	public int compare(String a, String b) {
		int result = a.compareToIgnoreCase(b);
		if (result == 0) {
			// The tie-break makes only identical strings equal; 'A' (65) is below 'a' (97), so "A"
			// sorts before "a" in ascending order.
			result = a.compareTo(b);
		}
		return ascending ? result : -result;
	}
}
