package com.qualara.output.spec.generated;

/**
 * The values, from the cell of the index (the first cell when none).
 */
public class CompactCellsContent extends AbstractSpec {

	/**
	 * Numbers are read as their text, the field type being String.
	 */
	public String[] value;
	public String index;
}
