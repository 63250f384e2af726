package com.qualara.output.spec.generated;

/**
 * Texts shown one after the other.
 */
public class CompositeText extends AbstractSpec {

	public CompositeTextContent compositeText;
	public Boolean isTooltip;
	public Number maxLength;
}
