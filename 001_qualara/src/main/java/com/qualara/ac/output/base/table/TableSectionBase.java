package com.qualara.ac.output.base.table;

import com.qualara.ac.output.common.LocalizationProcessorBase;

/**
 * A section of a table; it writes its JSON value, with texts in the processor's locale.
 */
public interface TableSectionBase {

	void append(StringBuilder builder, LocalizationProcessorBase LocalizationProcessor);
}
