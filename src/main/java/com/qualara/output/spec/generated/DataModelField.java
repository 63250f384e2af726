package com.qualara.output.spec.generated;

/**
 * A field of the data model: its name, display label and labelled values.
 */
public class DataModelField extends AbstractSpec {
	public String name;
	public String displayLabel;
	/**
	 * Without values, a chart takes categories from the data's texts or reads numbers.
	 */
	public DataModelValue[] values;
}
