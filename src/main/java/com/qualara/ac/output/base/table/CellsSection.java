/*
 * Accumulates groups of cell values, each group with its own type, and writes them all as one flat
 * bracketed list. Only multiple_string groups have their values quoted.
 */
package com.qualara.ac.output.base.table;

import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;

import java.util.ArrayList;
import java.util.List;
import com.qualara.ac.outputdeprecated.base.table.TableSectionBase;

public class CellsSection implements TableSectionBase {
	List<List<?>> cells = new ArrayList<List<?>>();
	List<Cells_Type> types = new ArrayList<CellsSection.Cells_Type>();

	public static enum Cells_Type {
		multiple_string, string_value, integer_value, double_value
	}

	/**
	 * cells and types are parallel lists kept aligned by adding to both here. The method returns
	 * this so calls can be chained.
	 */
	public CellsSection add(List<?> objectList, Cells_Type type) {
		cells.add(objectList);
		types.add(type);
		return this;
	}

	@Override
	public void append(StringBuilder builder,
			LocalizationProcessorBase LocalizationProcessor) {

		builder.append("[");
		for (int i = 0; i < cells.size(); i++) {
			if (types.get(i) == Cells_Type.multiple_string) {
				for (Object object : cells.get(i)) {
					builder.append("\"").append(object.toString())
							.append("\"");
					builder.append(",");
				}
			} else {
				// Every other type is written bare through toString, so an integer group of 1 and
				// 2 yields 1,2, without quotes.
				for (Object object : cells.get(i)) {
					builder.append(object.toString());
					builder.append(",");
				}
			}
		}
		builder.append("]");
	}
}
