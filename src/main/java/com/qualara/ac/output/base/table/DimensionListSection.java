/*
 * Writes several dimension sections as one bracketed JSON list, delegating each element to its own
 * append with the same localization processor.
 */
package com.qualara.ac.output.base.table;

import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;

import java.util.List;
import com.qualara.ac.outputdeprecated.base.table.DimensionSection;
import com.qualara.ac.outputdeprecated.base.table.TableSectionBase;

public class DimensionListSection implements TableSectionBase {
	private List<DimensionSection> dimensionList;

	public DimensionListSection(List<DimensionSection> dimensionList) {
		this.dimensionList = dimensionList;
	}
	
	@Override
	public void append(StringBuilder builder, LocalizationProcessorBase LocalizationProcessor) {
		builder.append("[");
		// Starts empty so nothing precedes the first dimension, and an empty list yields [].
		String separator = "";
		for(DimensionSection singleDimension:dimensionList)
		{
			builder.append(separator);
			singleDimension.append(builder, LocalizationProcessor);
			// Dimensions are separated by commas, with none after the last one.
			separator = ",";
		}
		
		builder.append("]");
	}

}
