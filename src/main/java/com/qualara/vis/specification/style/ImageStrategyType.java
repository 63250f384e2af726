package com.qualara.vis.specification.style;

import java.util.Locale;

/**
 * How a background image fills its frame; written in lower case.
 */
public enum ImageStrategyType {
	TILE, STRETCH, CENTER, FIT;

	/** The type written as the text ("tile"), in any case; null for text that names none. */
	public static ImageStrategyType get(String text) {
		for (ImageStrategyType type : values()) {
			// equalsIgnoreCase is false for null text, so a missing or unknown attribute reads as
			// null.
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
