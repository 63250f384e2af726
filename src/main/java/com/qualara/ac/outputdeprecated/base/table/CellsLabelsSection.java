/*
 * Writes a bracketed list of quoted labels, or of quoted key:value pairs, into a table's output,
 * using whichever of its two sources was given to its constructor.
 */
package com.qualara.ac.outputdeprecated.base.table;

import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;

import java.util.List;
import java.util.Map;

public class CellsLabelsSection implements TableSectionBase {
	List<String> labelsValue ;
	Map<String, String> labelsValueMap ;
	
	public CellsLabelsSection(List<String> labelsValue) {
		this.labelsValue = labelsValue;
	}
	
	public CellsLabelsSection(Map<String, String> labelsValueMap) {
		this.labelsValueMap = labelsValueMap;
	}

	/**
	 * The list is checked first, and with neither source set only the empty brackets are written.
	 * The map form writes each entry as "key":"value" in the map's iteration order, e.g. {a=1}
	 * gives "a":"1".
	 */
	public void append(StringBuilder builder, LocalizationProcessorBase LocalizationProcessor) {
		builder.append("[");
		if (labelsValue != null) {
			for (String object : labelsValue) {
				builder.append("\"").append(object.toString()).append("\"");
				builder.append(",");
			}
		} else if (labelsValueMap != null) {
			for (String object : labelsValueMap.keySet()) {
				builder.append("\"").append(object.toString()).append("\"");
				builder.append(":");
				builder.append("\"").append(labelsValueMap.get(object)).append("\"");
				builder.append(",");
			}			
		}
		builder.append("]");
	}
}
