package com.qualara.vis.specification.style;

import java.util.Locale;

/**
 * The line of a border; written in lower case.
 */
public enum BorderStyleType {
	NONE, NORMAL, SOLID, DASHED, THICK, THIN, DOUBLE;

	/** The type written as the text ("thick"), in any case; null for text that names none. */
	public static BorderStyleType get(String text) {
		for (BorderStyleType type : values()) {
			// equalsIgnoreCase is false for null text, so a missing attribute reads as null.
			if (type.name().equalsIgnoreCase(text)) {
				return type;
			}
		}
		return null;
	}

	@Override
	public String toString() {
		return name().toLowerCase(Locale.ENGLISH);
	}
}
