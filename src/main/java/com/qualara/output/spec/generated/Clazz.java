package com.qualara.output.spec.generated;

/**
 * The look of cells: colour and background (RGB), font, and whether the background varies with the value.
 */
public class Clazz extends AbstractSpec {

	/**
	 * Red, green, blue numbers; text elements are parsed as Double.
	 */
	public Number[] color;
	public Number[] background;
	public Object font;
	public Boolean hasVariedBackground;
}
