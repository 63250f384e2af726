package com.qualara.ac.outputdeprecated.common.data;

/**
 * The day a week starts on, as the time series settings name it; its value is the key its localized name is read
 * by.
 */
public enum FirstDayOfWeek {
	MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY;

	/** The day of that name, in any case. */
	public static FirstDayOfWeek fromString(String name) {
		// Trims and upper-cases first, so " monday " gives MONDAY; an unknown or empty name throws
		// IllegalArgumentException, and a null name throws NullPointerException.
		return valueOf(name.trim().toUpperCase());
	}

	public String getValue() {
		return name();
	}
}
