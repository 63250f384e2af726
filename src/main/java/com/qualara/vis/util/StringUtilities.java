package com.qualara.vis.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Text helpers of the visualization library.
 */
public class StringUtilities {

	private StringUtilities() {
	}

	/**
	 * The parts of the text between the delimiters, empty parts included; trim trims each.
	 */
	public static String[] toArray(String text, char delimiter, boolean trim) {
		List<String> parts = new ArrayList<String>();
		int start = 0;
		// Runs to text.length() inclusive so the last part is added: "a,,b" gives a, "", b and ""
		// gives one empty part.
		for (int i = 0; i <= text.length(); i++) {
			if (i == text.length() || text.charAt(i) == delimiter) {
				String part = text.substring(start, i);
				parts.add(trim ? part.trim() : part);
				start = i + 1;
			}
		}
		return parts.toArray(new String[parts.size()]);
	}
}
