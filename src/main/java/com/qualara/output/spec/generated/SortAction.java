package com.qualara.output.spec.generated;

/**
 * Sorting a table by a column.
 */
public class SortAction extends AbstractSpec {

	/**
	 * Matches the sortAction key, so Action reads that object as this class.
	 */
	public SortActionContent sortAction;
}
