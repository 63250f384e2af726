package com.qualara.ac.tsc.outlier;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

/**
 * {@link OutlierDetectMethod} is how outliers are found: not at all, automatically, or at given time points (the outlierDetectMethod parameter; see ParameterNames).
 */
public enum OutlierDetectMethod {
	/**
	 * The string in parentheses is what the parameter carries and what toString returns.
	 * fromString compares only these strings, so renaming a constant leaves parsing as it was, but
	 * changing a string rejects settings that give the old one.
	 */
	ENO("non"),
	EAUTO("auto"),
	ETIMEPOINTS("timePoints");

	/** The name the parameters give. */
	private final String value;

	private OutlierDetectMethod(String value) {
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
		OutlierDetectMethod[] values = OutlierDetectMethod.values();
		String strings[] = new String[values.length];
		// Output follows values(), so reordering the constants reorders these bounds.
		for (int i = 0; i < values.length; i++) {
			strings[i] = values[i].toString();
		}
		return strings;
	}

	/**
	 * Matching is exact and case-sensitive against the parameter names.
	 */
	public static OutlierDetectMethod fromString(String value) {
		for (OutlierDetectMethod v : OutlierDetectMethod.values()) {
			// A null argument equals no constant's string, so it ends in the settings error.
			if (v.value.equals(value)) {
				return v;
			}
		}
		// Any unknown name is reported as a settings error.
		throw new ACException(ACMessages.SETTINGS_ERROR);
	}
}
