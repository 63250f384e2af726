package com.qualara.ac.srf;

/**
 * Why an input field is left out of the forest; the text goes into the field's filtered warning.
 */
public enum VarFilteredReason {
	DATE_TIME_VAR("date or time field"),
	IDENTITY_VAR("every value is different"),
	CONSTANT_VAR("constant value"),
	TOOM_MUCH_MISSING_VAR("too many missing values"),
	STATS_BINNING_INCOMPLETE("incomplete binning statistics"),
	TOO_SMALL_COEFFICIENT_VAR("coefficient of variation too small"),
	TOO_MUCH_CATEGORIES_VAR("too many categories"),
	OVERWHELMING_MAJORITY_VAR("one category holds most records");

	private final String text;

	VarFilteredReason(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		// Returns the warning text, not the constant name, so valueOf(toString()) fails.
		return text;
	}
}
