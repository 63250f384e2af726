package com.qualara.ac.outputdeprecated.base.table;

import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;

/**
 * A section of a table; it writes its JSON value, with texts in the processor's locale.
 */
public interface TableSectionBase {

	void append(StringBuilder builder, LocalizationProcessorBase LocalizationProcessor);
}
