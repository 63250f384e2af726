package com.qualara.output.spec.generated;

/**
 * The row hovered (its categories' meta), its colour (RGB) and tooltip.
 */
public class HoverActionContent extends AbstractSpec {

	public String[] rowMeta;
	/**
	 * RGB numbers; text elements are parsed as Double values.
	 */
	public Number[] hoverColor;
	public String hoverTooltip;
}
