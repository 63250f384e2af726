package com.qualara.ac.output.base.table;

/**
 * The section of the id of a table.
 */
public interface TableIdSection extends TableSectionBase {
}
