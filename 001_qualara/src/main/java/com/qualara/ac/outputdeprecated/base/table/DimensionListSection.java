package com.qualara.ac.outputdeprecated.base.table;

import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;

import java.util.List;

public class DimensionListSection implements TableSectionBase {
	private	List<DimensionSection> dimensionList ;

	public DimensionListSection(List<DimensionSection> dimension) {
		this.dimensionList = dimension;
	}

	/**
	 * Each dimension is followed by a comma, including the last one.
	 */
	public void append(StringBuilder builder, LocalizationProcessorBase LocalizationProcessor) {
		builder.append("[");
		for (DimensionSection singleDimension : dimensionList) {
			singleDimension.append(builder, LocalizationProcessor);
			builder.append(",");
		}
		builder.append("]");
	}

}
