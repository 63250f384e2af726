package com.qualara.output.spec.generated;

/**
 * Backgrounds between two colours (RGB) by the value between two values.
 */
public class VariedBackgroundPattern extends AbstractSpec {

	/**
	 * Text is parsed as Double; the colours are arrays of RGB numbers.
	 */
	public Number lowValue;
	public Number[] lowColor;
	public Number highValue;
	public Number[] highColor;
}
