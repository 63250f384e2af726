package com.qualara.ac.tsc.settings;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

/**
 * {@link ForecastMethod} is how forecasts are made on the test sets: one step ahead or many steps (the forecastMethod parameter).
 */
public enum ForecastMethod {
	/**
	 * fromString matches these strings case-sensitively, so "onestep" is rejected. valueBounds
	 * lists them in this order.
	 */
	OneStep("OneStep"),
	MultiStep("MultiStep");

	/** The name the parameters give. */
	private final String value;

	private ForecastMethod(String value) {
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
		ForecastMethod[] values = ForecastMethod.values();
		String strings[] = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			strings[i] = values[i].toString();
		}
		return strings;
	}

	/**
	 * Matching is exact and case-sensitive against the parameter names.
	 */
	public static ForecastMethod fromString(String value) {
		for (ForecastMethod v : ForecastMethod.values()) {
			// A null name matches nothing and is reported as a settings error.
			if (v.value.equals(value)) {
				return v;
			}
		}
		// Any unknown name is reported as a settings error.
		throw new ACException(ACMessages.SETTINGS_ERROR);
	}
}
