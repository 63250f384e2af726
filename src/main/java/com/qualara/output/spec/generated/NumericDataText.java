package com.qualara.output.spec.generated;

/**
 * A numeric value of a variable (shown by its value label).
 */
public class NumericDataText extends AbstractSpec {

	/**
	 * The key numericDataText selects this class through this field's name.
	 */
	public NumericDataTextContent numericDataText;
	public Boolean isTooltip;
	public Number maxLength;
}
