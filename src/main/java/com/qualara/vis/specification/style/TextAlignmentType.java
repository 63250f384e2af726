package com.qualara.vis.specification.style;

import java.util.Locale;

/**
 * How a text lines up in its cell; written in lower case ("decimal").
 */
public enum TextAlignmentType {
	LEFT, RIGHT, CENTER, MIXED, DECIMAL;

	@Override
	public String toString() {
		// StyleSpecification reads it back by upper-casing it for Enum.valueOf.
		return name().toLowerCase(Locale.ENGLISH);
	}
}
