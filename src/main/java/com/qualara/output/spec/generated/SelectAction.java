package com.qualara.output.spec.generated;

/**
 * Selecting (locking) a table row.
 */
public class SelectAction extends AbstractSpec {

	/**
	 * The selectAction key chooses this class, since the field carries it.
	 */
	public SelectActionContent selectAction;
}
