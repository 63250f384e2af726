package com.qualara.output.spec.generated;

/**
 * A number and its format.
 */
public class NumericTextContent extends AbstractSpec {

	public Number value;
	/**
	 * Read as a nested part; a value that is not an object gives an empty format.
	 */
	public TextFormat format;
}
