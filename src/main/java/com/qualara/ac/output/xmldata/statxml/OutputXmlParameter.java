/*
 * Holds one named parameter whose value may take one of four shapes. Each shape has its own field,
 * and any shape that is not set stays null, so callers must check each one.
 */
package com.qualara.ac.output.xmldata.statxml;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.List;

/**
 * A build parameter: a plain value, a list of values, or one or a list of structured values.
 */
@Copyright
public class OutputXmlParameter {
	private String name;
	private String value;
	private List<Value> valueList;
	private StructuredValue structuredValue;
	private List<StructuredValue> structuredListValue;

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

	public List<Value> getValueList() {
		return valueList;
	}

	/**
	 * Plain values and structured values both sit under the ListValue element. They are told apart
	 * by the child element's name, Value or StructuredValue.
	 */
	@Path(xpath = "ListValue/Value")
	public void setValueList(List<Value> valueList) {
		this.valueList = valueList;
	}

	public StructuredValue getStructuredValue() {
		return structuredValue;
	}

	/**
	 * A single structured value sits directly under the parameter, not under ListValue.
	 */
	@Path(xpath = "StructuredValue")
	public void setStructuredValue(StructuredValue structuredValue) {
		this.structuredValue = structuredValue;
	}

	public List<StructuredValue> getStructuredListValue() {
		return structuredListValue;
	}

	@Path(xpath = "ListValue/StructuredValue")
	public void setStructuredListValue(List<StructuredValue> structuredListValue) {
		this.structuredListValue = structuredListValue;
	}
}
