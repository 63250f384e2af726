package com.qualara.ac.output.xmldata.pmml.dictionary;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * A value of a PMML field: its text, the label shown for it and whether it is valid, invalid or
 * missing.
 */
@Copyright
public class Value {

	public enum PropertyType {
		valid, invalid, missing
	}

	private String value;
	private String displayValue;
	/**
	 * Starts as valid, so a value with no property given counts as valid.
	 */
	private PropertyType property = PropertyType.valid;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getDisplayValue() {
		return displayValue;
	}

	public void setDisplayValue(String displayValue) {
		this.displayValue = displayValue;
	}

	/**
	 * valid where the document gives none, as in PMML.
	 */
	public PropertyType getProperty() {
		return property;
	}

	public void setProperty(PropertyType property) {
		this.property = property;
	}

	@Override
	public String toString() {
		// Returns the raw value, not the display value, and null when no value is set.
		return value;
	}
}
