package com.qualara.ac.outputdeprecated.base.table;

/**
 * The section of the formats of the cells of a table.
 */
public interface FormateSection extends TableSectionBase {
}
