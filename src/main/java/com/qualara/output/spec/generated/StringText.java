/*
 * An OutputText's text becomes this part when its single key is stringText.
 */
package com.qualara.output.spec.generated;

/**
 * A plain text.
 */
public class StringText extends AbstractSpec {

	public StringTextContent stringText;
	public Boolean isTooltip;
	public Number maxLength;
}
