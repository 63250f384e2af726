package com.qualara.ac.output.base.table;

/**
 * The section of one dimension of a table.
 */
public interface DimensionSection extends TableSectionBase {
}
