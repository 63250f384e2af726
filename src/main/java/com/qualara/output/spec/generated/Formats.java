package com.qualara.output.spec.generated;

/**
 * The format of a row, column or cell (index: row then column, * for all), its class, diagonals and footnotes.
 */
public class Formats extends AbstractSpec {

	public String index;
	public TextFormat format;
	public Clazz clazz;
	/**
	 * A diagonal stays as read unless a single-key object names a part.
	 */
	public Object diag1;
	public Object diag2;
	public Number[] footnotes;
}
