package com.qualara.ac.tsc.settings;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

/**
 * {@link TSModelType} is the kind of model that a time-series build makes (the tsModelType parameter; see ParameterNames).
 */
public enum TSModelType {
	/**
	 * The constant names and parameter strings coincide, yet fromString compares only the strings,
	 * case-sensitively, so "es" or "arima" is rejected.
	 */
	ES("ES"),
	Arima("Arima"),
	ExhaustiveArima("ExhaustiveArima"),
	ExpertModeler("ExpertModeler"),
	Croston("Croston");

	/** The name the parameters give. */
	private final String value;

	private TSModelType(String value) {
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
		TSModelType[] values = TSModelType.values();
		String strings[] = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			strings[i] = values[i].toString();
		}
		return strings;
	}

	/**
	 * Matching is exact and case-sensitive against the parameter names.
	 */
	public static TSModelType fromString(String value) {
		for (TSModelType v : TSModelType.values()) {
			// Null matches no string and is reported as a settings error.
			if (v.value.equals(value)) {
				return v;
			}
		}
		// Any unknown name is reported as a settings error.
		throw new ACException(ACMessages.SETTINGS_ERROR);
	}
}
