package com.qualara.ac.tsc.settings;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

/**
 * {@link EstimationMethodType} is how ARIMA parameters are estimated: maximum likelihood or conditional least squares (the estimationMethod parameter).
 */
public enum EstimationMethodType {
	/**
	 * The strings ML and CLS are the parameter values and what toString returns. fromString
	 * compares against them, not against the constant names kML and kCLS.
	 */
	kML("ML"),
	kCLS("CLS");

	/** The name the parameters give. */
	private final String value;

	private EstimationMethodType(String value) {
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
		EstimationMethodType[] values = EstimationMethodType.values();
		String strings[] = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			strings[i] = values[i].toString();
		}
		return strings;
	}

	/**
	 * Matching is exact and case-sensitive against the parameter names.
	 */
	public static EstimationMethodType fromString(String value) {
		for (EstimationMethodType v : EstimationMethodType.values()) {
			// A null argument never equals a constant's string, so it falls through to the
			// settings error.
			if (v.value.equals(value)) {
				return v;
			}
		}
		// Any unknown name is reported as a settings error.
		throw new ACException(ACMessages.SETTINGS_ERROR);
	}
}
