package com.qualara.ac.outputdeprecated.base.table;

/**
 * The section of the title of a table.
 */
public interface TitleSection extends TableSectionBase {
}
