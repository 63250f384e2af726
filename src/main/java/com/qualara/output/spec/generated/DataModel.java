package com.qualara.output.spec.generated;

/**
 * The data model of a table's variables: its fields, each by name with its display label and value labels.
 */
public class DataModel extends AbstractSpec {
	public DataModelField[] fields;
}
