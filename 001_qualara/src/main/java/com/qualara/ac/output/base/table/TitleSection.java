package com.qualara.ac.output.base.table;

/**
 * The section of the title of a table.
 */
public interface TitleSection extends TableSectionBase {
}
