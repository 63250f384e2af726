package com.qualara.ac.output.base.table;

/**
 * The section of the formats of the cells of a table.
 */
public interface FormateSection extends TableSectionBase {
}
