package com.qualara.ae.gtthelpers;

import com.qualara.datamodel.ValidValue;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the records and data models seen so far tell of one field: the range of a continuous
 * field, its value labels, and the valid values of a categorical one (by value, in the order first
 * seen; a value seen only in the records has no valid value yet).
 */
public class FieldRangeValues {

	private Number min = null;
	private Number max = null;
	/**
	 * Insertion order keeps labels in the order values were first seen.
	 */
	private final Map<String, String> valueLabels = new LinkedHashMap<String, String>();
	private final Map<String, ValidValue> validValues = new LinkedHashMap<String, ValidValue>();

	public Number getMin() {
		return min;
	}

	public void setMin(Number min) {
		this.min = min;
	}

	public Number getMax() {
		return max;
	}

	public void setMax(Number max) {
		this.max = max;
	}

	public Map<String, String> getValueLabels() {
		return valueLabels;
	}

	/**
	 * Keeps the first label given for a value.
	 */
	public void addValueLabel(String value, String label) {
		// containsKey keeps even a null first label against later ones.
		if (!valueLabels.containsKey(value)) {
			valueLabels.put(value, label);
		}
	}

	public Map<String, ValidValue> getValidValues() {
		return validValues;
	}

	/**
	 * Keeps the first valid value known for a value; a value known only by name (null) takes the
	 * valid value that comes later.
	 */
	public void addValidValue(String value, ValidValue validValue) {
		// get rather than containsKey, so a value stored with a null valid value takes a later
		// non-null one. A non-null one is never replaced.
		if (validValues.get(value) == null) {
			validValues.put(value, validValue);
		}
	}
}
