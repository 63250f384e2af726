/*
 * Renders a list of dimension sections as one JSON array, with each DimensionSection writing
 * itself into the shared builder through the same localization processor.
 */
package com.qualara.ac.outputdeprecated.base.table;

import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;

import java.util.List;

public class DimensionListSection implements TableSectionBase {
	private	List<DimensionSection> dimensionList ;

	public DimensionListSection(List<DimensionSection> dimension) {
		this.dimensionList = dimension;
	}

	/**
	 * Dimensions are separated by commas.
	 */
	public void append(StringBuilder builder, LocalizationProcessorBase LocalizationProcessor) {
		// An empty list renders as [].
		builder.append("[");
		String separator = "";
		for (DimensionSection singleDimension : dimensionList) {
			builder.append(separator);
			singleDimension.append(builder, LocalizationProcessor);
			separator = ",";
		}
		builder.append("]");
	}

}
