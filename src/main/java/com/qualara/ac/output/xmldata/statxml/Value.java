/*
 * Holds a value string and its display label, each bound from an attribute of the same name or
 * else from a child element's text; unset fields stay null.
 */
package com.qualara.ac.output.xmldata.statxml;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * One value of a build parameter.
 */
@Copyright
public class Value {
	private String value;
	private String displayLabel;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getDisplayLabel() {
		return displayLabel;
	}

	public void setDisplayLabel(String displayLabel) {
		this.displayLabel = displayLabel;
	}
}
