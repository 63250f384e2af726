package com.qualara.vis.modelviewer.datamodel.common;

import com.qualara.vis.modelviewer.copyright.Copyright;

/**
 * A value a field of the model document lists, with the text shown for it.
 */
@Copyright
public class Value {

	private final String value;
	/**
	 * The text shown for the value; value is what the document holds.
	 */
	private final String displayValue;

	public Value(String value, String displayValue) {
		this.value = value;
		this.displayValue = displayValue;
	}

	public String getValue() {
		return value;
	}

	public String getDisplayValue() {
		return displayValue;
	}
}
