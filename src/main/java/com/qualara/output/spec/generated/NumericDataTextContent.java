package com.qualara.output.spec.generated;

/**
 * A value of a variable.
 */
public class NumericDataTextContent extends AbstractSpec {

	/**
	 * Numeric text is parsed as Double; other text throws NumberFormatException.
	 */
	public Number value;
	public String variable;
}
