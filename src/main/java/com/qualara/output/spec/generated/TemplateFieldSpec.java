package com.qualara.output.spec.generated;

/**
 * A field of a chart template's data: its name and the least and greatest of its values.
 */
public class TemplateFieldSpec extends AbstractSpec {

	public String name;
	/**
	 * Kept as read; the chart engine parses text here as a Double.
	 */
	public Object min;
	public Object max;
}
