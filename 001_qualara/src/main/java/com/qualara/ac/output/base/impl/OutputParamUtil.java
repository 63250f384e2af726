package com.qualara.ac.output.base.impl;

/**
 * Splits the name of an output item, written section.name (for example
 * "table.modelInformationTable" or "chart.predictorImportanceBar").
 */
public class OutputParamUtil {

	/**
	 * The name after the section: "modelInformationTable" for "table.modelInformationTable"; a name
	 * without a section is returned whole.
	 */
	public static String getClassName(String itemName) {
		return itemName.substring(itemName.indexOf('.') + 1);
	}

	/**
	 * The section: "table" for "table.modelInformationTable"; a name without a section is returned
	 * whole.
	 */
	public static String getSectionName(String itemName) {
		int dot = itemName.indexOf('.');
		return dot < 0 ? itemName : itemName.substring(0, dot);
	}
}
