package com.qualara.ac.tsc.settings;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

/**
 * {@link ModelSelectCriterion} is the statistic by which the expert modeller ranks candidate models (the modelSelectCriterion parameter).
 */
public enum ModelSelectCriterion {
	BIC("BIC"),
	AIC("AIC"),
	ASE("ASE"),
	NBIC("NBIC"),
	/**
	 * This is the only constant whose string differs from its name in case: the parameter must say
	 * "RSquared", and "RSQUARED" is rejected.
	 */
	RSQUARED("RSquared"),
	MAPE("MAPE"),
	RMSPE("RMSPE"),
	MAE("MAE");

	/** The name the parameters give. */
	private final String value;

	private ModelSelectCriterion(String value) {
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
		// Bounds follow declaration order, so a criterion inserted among the constants appears at
		// the same place here.
		ModelSelectCriterion[] values = ModelSelectCriterion.values();
		String strings[] = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			strings[i] = values[i].toString();
		}
		return strings;
	}

	/**
	 * Matching is exact and case-sensitive against the parameter names.
	 */
	public static ModelSelectCriterion fromString(String value) {
		for (ModelSelectCriterion v : ModelSelectCriterion.values()) {
			// A null name equals no string and ends in the settings error.
			if (v.value.equals(value)) {
				return v;
			}
		}
		// Any unknown name is reported as a settings error.
		throw new ACException(ACMessages.SETTINGS_ERROR);
	}
}
