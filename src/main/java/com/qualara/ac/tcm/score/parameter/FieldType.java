/*
 * Defines two field kinds and converts each to and from the text of its constant name, such as
 * "INCLUDED_TARGET_LIST". Any other text causes a settings error.
 */
package com.qualara.ac.tcm.score.parameter;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

public enum FieldType {
	INCLUDED_TARGET_LIST,
	EXCLUDED_TARGET_LIST;

	public static String[] allStringValues() {
		FieldType[] values = FieldType.values();
		String[] result = new String[values.length];
		int i = 0;
		for (FieldType v : values) {
			result[i] = v.toString();
			i++;
		}
		return result;
	}

	/**
	 * Matching is exact and case-sensitive. A null value throws NullPointerException before any
	 * comparison.
	 */
	public static FieldType fromString(String value) {
		if (value.equals(INCLUDED_TARGET_LIST.toString()))
			return INCLUDED_TARGET_LIST;
		else if (value.equals(EXCLUDED_TARGET_LIST.toString()))
			return EXCLUDED_TARGET_LIST;
		throw new ACException(ACMessages.SETTINGS_ERROR);
	}
}
