package com.qualara.output.spec.generated;

/**
 * Cell values in order.
 */
public class CompactCells extends AbstractSpec {

	/**
	 * Named as its key, so {"compactCells": ...} in an Object field reads as this.
	 */
	public CompactCellsContent compactCells;
}
