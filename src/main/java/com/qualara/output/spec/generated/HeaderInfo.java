package com.qualara.output.spec.generated;

/**
 * The look of a header shown: its background (RGB).
 */
public class HeaderInfo extends AbstractSpec {

	/**
	 * Text elements are parsed as Double; a lone number becomes one element.
	 */
	public Number[] backgroundColor;
}
