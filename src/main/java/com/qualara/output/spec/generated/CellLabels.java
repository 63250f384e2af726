package com.qualara.output.spec.generated;

/**
 * The texts of label cells: by key, else by position.
 */
public class CellLabels extends AbstractSpec {

	/**
	 * Each key stays as read unless it is an object naming a part.
	 */
	public Object[] keys;
	public String[] values;
}
