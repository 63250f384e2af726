/*
 * Holds a name and value pair, each filled from the attribute of that name or else from the text
 * of a child element.
 */
package com.qualara.ac.output.xmldata.statxml;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * A build setting, read for the target field.
 */
@Copyright
public class Parameter {
	private String name;
	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
