/*
 * Writes a table section as a bracketed list of quoted labels. The labels come from either a list
 * or a map of label pairs, depending on which constructor ran.
 */
package com.qualara.ac.output.base.table;

import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;

import java.util.List;
import java.util.Map;
import com.qualara.ac.outputdeprecated.base.table.TableSectionBase;

public class CellsLabelsSection implements TableSectionBase {
	List<String> labelsValue;
	Map<String, String> labelsValueMap;

	public CellsLabelsSection(List<String> values) {
		labelsValue = values;
	}

	public CellsLabelsSection(Map<String, String> values) {
		labelsValueMap = values;
	}

	@Override
	public void append(StringBuilder builder,
			LocalizationProcessorBase LocalizationProcessor) {
		builder.append("[");
		// Each constructor sets only one of the two fields, and the list is checked first. If
		// neither is set, the output is just [].
		if (labelsValue != null) {
			for (String object : labelsValue) {
				builder.append("\"").append(object.toString())
						.append("\"");
				builder.append(",");
			}
		} else if (labelsValueMap != null) {
			// Keys are written in the map's iteration order, each followed by a colon and its
			// quoted value.
			for (String object : labelsValueMap.keySet()) {
				builder.append("\"").append(object.toString())
						.append("\"");
				builder.append(":");
				builder.append("\"")
						.append(labelsValueMap.get(object))
						.append("\"");
				builder.append(",");
			}
		}
		builder.append("]");
	}
}
