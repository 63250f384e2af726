/*
 * Collects groups of cell values, each with a type, and writes them all into one bracketed list,
 * quoting only string groups.
 */
package com.qualara.ac.outputdeprecated.base.table;

import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;

import java.util.ArrayList;
import java.util.List;

public class CellsSection implements TableSectionBase {
	public CellsSection() {
		cells = new ArrayList<List<?>>() ;
		types = new ArrayList<CellsSection.Cells_Type>() ;
	}
	
	public static enum Cells_Type {
		multiple_string,
		string_value,
		integer_value,
		double_value;
	}
	
	/**
	 * Runs parallel to types: the group at index i has the type at index i, and add keeps them
	 * aligned by appending to both.
	 */
	List<List<?>> cells ;
	List<Cells_Type> types ;

	public CellsSection add(List<?> objectList, Cells_Type type) {
		cells.add(objectList);
		types.add(type);
		return this;
	}

	public void append(StringBuilder builder, LocalizationProcessorBase LocalizationProcessor) {
		builder.append("[");
		for (int i = 0 ; i < cells.size() ; i ++) {
			// Only multiple_string values are quoted; for other types toString is written bare. So
			// a list (1, 2) of integer_value gives 1 and 2, while ("a", "b") of multiple_string
			// gives "a" and "b".
			if (types.get(i) == Cells_Type.multiple_string){
				for (Object object : cells.get(i)) {
					builder.append("\"").append(object.toString()).append("\"");				
					builder.append(",");
				}
			} else {
				for (Object object : cells.get(i)) {
					builder.append(object.toString());				
					builder.append(",");
				}				
			}
		}
		builder.append("]");
	}
}
