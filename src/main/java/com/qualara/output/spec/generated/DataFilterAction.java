package com.qualara.output.spec.generated;

/**
 * Filtering a table's rows and columns.
 */
public class DataFilterAction extends AbstractSpec {

	/**
	 * The field name matches the key, so Action's single key selects this class.
	 */
	public DataFilter dataFilterAction;
}
