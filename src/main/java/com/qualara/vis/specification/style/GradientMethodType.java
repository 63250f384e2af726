package com.qualara.vis.specification.style;

import java.util.Locale;

/**
 * How a fill's gradient runs; written in lower case.
 */
public enum GradientMethodType {
	LINEAR, RADIAL;

	/** The type written as the text ("linear"), in any case; null for text that names none. */
	public static GradientMethodType get(String text) {
		for (GradientMethodType type : values()) {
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
