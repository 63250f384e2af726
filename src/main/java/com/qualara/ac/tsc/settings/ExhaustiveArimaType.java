package com.qualara.ac.tsc.settings;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

/**
 * {@link ExhaustiveArimaType} is how the exhaustive ARIMA search bounds its orders: by lag ranges or by maximum orders (the searchType parameter).
 */
public enum ExhaustiveArimaType {
	/**
	 * The constant names and the parameter strings coincide here, but fromString reads only the
	 * strings. A renamed constant still parses, while a changed string does not.
	 */
	LagRange("LagRange"),
	MaxOrders("MaxOrders");

	/** The name the parameters give. */
	private final String value;

	private ExhaustiveArimaType(String value) {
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
		ExhaustiveArimaType[] values = ExhaustiveArimaType.values();
		String strings[] = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			strings[i] = values[i].toString();
		}
		return strings;
	}

	/**
	 * Matching is exact and case-sensitive against the parameter names.
	 */
	public static ExhaustiveArimaType fromString(String value) {
		for (ExhaustiveArimaType v : ExhaustiveArimaType.values()) {
			// Null matches no constant and ends in the settings error.
			if (v.value.equals(value)) {
				return v;
			}
		}
		// Any unknown name is reported as a settings error.
		throw new ACException(ACMessages.SETTINGS_ERROR);
	}
}
