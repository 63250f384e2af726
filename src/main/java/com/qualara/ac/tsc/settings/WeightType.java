package com.qualara.ac.tsc.settings;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

/**
 * {@link WeightType} is how the expert modeller weighs the models it combines: equally, or by their RMSE (the weightType parameter).
 */
public enum WeightType {
	/**
	 * The parameter strings are upper-case like the constant names, so "average" or any other
	 * casing fails fromString.
	 */
	AVERAGE("AVERAGE"),
	BYRMSE("BYRMSE");

	/** The name the parameters give. */
	private final String value;

	private WeightType(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}

	/**
	 * The names that the parameter takes, in declaration order.
	 */
	public static String[] valueBounds() {
		WeightType[] values = WeightType.values();
		String strings[] = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			strings[i] = values[i].toString();
		}
		return strings;
	}

	/**
	 * Matching is exact and case-sensitive against the parameter names.
	 */
	public static WeightType fromString(String value) {
		for (WeightType v : WeightType.values()) {
			// Null never matches and ends in the settings error.
			if (v.value.equals(value)) {
				return v;
			}
		}
		// Any unknown name is reported as a settings error.
		throw new ACException(ACMessages.SETTINGS_ERROR);
	}
}
