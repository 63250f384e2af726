package com.qualara.output.spec.generated;

/**
 * The data model of a table's variables.
 */
public class DataModel extends AbstractSpec {
}
