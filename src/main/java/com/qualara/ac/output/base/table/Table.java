/*
 * Assembles a table as a set of named JSON properties, one section per Table_Type, each rendered
 * by its TableSectionBase with the shared localization processor. The add methods return this for
 * chaining and replace any earlier section of the same type. toString writes each stored section
 * as "type":value, followed by a comma and a newline.
 */
package com.qualara.ac.output.base.table;

import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import com.qualara.ac.outputdeprecated.base.table.DimensionSection;
import com.qualara.ac.outputdeprecated.base.table.FormateSection;
import com.qualara.ac.outputdeprecated.base.table.TableIdSection;
import com.qualara.ac.outputdeprecated.base.table.TableSectionBase;
import com.qualara.ac.outputdeprecated.base.table.TitleSection;

public class Table {
	public static enum Table_Type {
		tableId, title, dimension, cellsLabels, cells, formate, footnotes
	}

	private LocalizationProcessorBase LocalizationProcessor;
	private Map<Table_Type, TableSectionBase> table;

	public Table(LocalizationProcessorBase LocalizationProcessor) {
		this.LocalizationProcessor = LocalizationProcessor;
		table = new HashMap<Table.Table_Type, TableSectionBase>();
	}

	public Table addTableId(TableIdSection generator) {
		put(Table_Type.tableId, generator);
		return this;
	}

	public Table addTitle(TitleSection generator) {
		put(Table_Type.title, generator);
		return this;
	}

	public Table addDimension(DimensionSection... generators) {
		// All dimensions go into a single DimensionListSection. They are copied into a new list,
		// so later changes to the varargs array do not affect it.
		put(Table_Type.dimension, new DimensionListSection(new ArrayList<DimensionSection>(Arrays.asList(generators))));
		return this;
	}

	public Table addCellsLabels(CellsLabelsSection generator) {
		put(Table_Type.cellsLabels, generator);
		return this;
	}

	public Table addCells(CellsSection generator) {
		put(Table_Type.cells, generator);
		return this;
	}

	public Table addFormate(FormateSection generator) {
		put(Table_Type.formate, generator);
		return this;
	}

	private void put(Table_Type type, TableSectionBase generator) {
		table.put(type, generator);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Order follows HashMap iteration over the enum keys, not the order of the add calls, and
		// a table with no sections yields an empty string.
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
