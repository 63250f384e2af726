package com.qualara.output.spec.generated;

/**
 * A string value of a variable (shown by its value label).
 */
public class StringDataText extends AbstractSpec {

	/**
	 * The field carries the stringDataText key, through which this class is chosen.
	 */
	public StringDataTextContent stringDataText;
	public Boolean isTooltip;
	public Number maxLength;
}
