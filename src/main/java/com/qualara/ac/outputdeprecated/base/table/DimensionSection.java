package com.qualara.ac.outputdeprecated.base.table;

/**
 * The section of one dimension of a table.
 */
public interface DimensionSection extends TableSectionBase {
}
