package com.qualara.vis.specification.style;

import java.util.Locale;

/**
 * Where a text stands along an axis of its cell: toward the start (negative), the middle or the
 * end; written in lower case.
 */
public enum RelativeLocationType {
	NEGATIVE, CENTER, POSITIVE;

	@Override
	public String toString() {
		// StyleSpecification reads this text back by upper-casing it for valueOf.
		return name().toLowerCase(Locale.ENGLISH);
	}
}
