package com.qualara.output.spec.generated;

/**
 * A value of a data model field with its display label.
 */
public class DataModelValue extends AbstractSpec {
	/**
	 * A numeric JSON value is read as its text.
	 */
	public String value;
	public String displayLabel;
}
