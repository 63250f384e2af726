/*
 * Assembles a table's output from separately built sections, keyed by section type, each of which
 * appends its own value. Builder methods register a section and return the table for chaining.
 * toString then writes each registered section as a quoted type name, a colon and the section's
 * output, handing each the localization processor given at construction.
 */
package com.qualara.ac.outputdeprecated.base.table;

import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class Table {
	public enum Table_Type {
		tableId,
		title,
		dimension,
		cellsLabels,
		cells,
		formate,
		footnotes;
	}
	public Table(LocalizationProcessorBase LocalizationProcessor) {
		this.LocalizationProcessor = LocalizationProcessor;
		// The map holds at most one section per type, so calling the same add method twice keeps
		// only the last section.
		table = new HashMap<Table.Table_Type, TableSectionBase>();
	}

	private LocalizationProcessorBase LocalizationProcessor;
	private Map<Table_Type, TableSectionBase> table;
	
	public Table addTableId(TableIdSection tableIdGenerator){
		put(Table_Type.tableId, tableIdGenerator);
		return this;
	}
	
	public Table addTitle(TitleSection titleGenerator){
		put(Table_Type.title, titleGenerator);
		return this;
	}

	public Table addDimension(DimensionSection... dimensionGenerator){
		// The varargs are copied into a new ArrayList, which, unlike the list Arrays.asList
		// returns, is not fixed in size.
		put(Table_Type.dimension, new DimensionListSection(new ArrayList<DimensionSection>(Arrays.asList(dimensionGenerator))));
		return this;
	}
	
	public Table addCellsLabels(CellsLabelsSection cellsGenerator){
		put(Table_Type.cellsLabels, cellsGenerator);
		return this;
	}

	public Table addCells(CellsSection cellsGenerator){
		put(Table_Type.cells, cellsGenerator);
		return this;
	}
	
	public Table addFormate(FormateSection formateGenerator){
		put(Table_Type.formate, formateGenerator);
		return this;
	}
	
	private void put(Table_Type type, TableSectionBase generator) {
		table.put(type, generator);
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Sections come out in the HashMap's iteration order, not the order in which they were
		// added; each is followed by a comma and a newline.
		for (Table_Type type : table.keySet()) {
			builder.append("\"").append(type.toString()).append("\"");
			builder.append(":");
			table.get(type).append(builder, LocalizationProcessor);
			builder.append(",");
			builder.append("\n");
		}
		return builder.toString();
	}
}
