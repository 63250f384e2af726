package com.qualara.output.spec.generated;

/**
 * A number in a format.
 */
public class NumericText extends AbstractSpec {

	/**
	 * A numericText key selects this class because this field bears the name.
	 */
	public NumericTextContent numericText;
	public Boolean isTooltip;
	public Number maxLength;
}
