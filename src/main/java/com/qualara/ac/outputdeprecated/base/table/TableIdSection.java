package com.qualara.ac.outputdeprecated.base.table;

/**
 * The section of the id of a table.
 */
public interface TableIdSection extends TableSectionBase {
}
