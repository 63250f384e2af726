package com.qualara.output.spec.generated;

/**
 * The data a chart template of the output shows: its fields and its rows of values (a JSON
 * array of rows).
 */
public class TemplateDataSpec extends AbstractSpec {

	public TemplateFieldSpec[] fields;
	/**
	 * Kept as read; the chart engine takes it as one list of values for each field.
	 */
	public Object values;
}
