package com.qualara.output.spec.generated;

/**
 * The row selected, its colour (RGB) and tooltip.
 */
public class SelectActionContent extends AbstractSpec {

	public String[] rowMeta;
	/**
	 * RGB numbers; a lone value becomes an array of one.
	 */
	public Number[] selectedColor;
	public String selectedTooltip;
}
