package com.qualara.output.spec.generated;

/**
 * The cells of a table: compactCells, sparseCells or externalCells (the class of its key).
 */
public class Cells extends AbstractSpec {

	/**
	 * Holds the cells part its single key names, else the value as read.
	 */
	public Object cells;
}
