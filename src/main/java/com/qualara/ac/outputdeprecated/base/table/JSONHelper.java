package com.qualara.ac.outputdeprecated.base.table;

import java.util.ArrayList;

/**
 * Helper functions to generate JSON tables. Each of these functions takes a few strings representing items
 * such as variables or data cell values, creates an internal string of the table/tree structure as text for
 * those value(s), and returns the nested string as a single function result to be embedded into yet higher
 * table or tree levels.
 */
public class JSONHelper {

	public static String getNumericDataCellText(String variableName, double value) {
		// Double.toString can give forms such as 1.0E10; NaN and Infinity are not valid JSON
		// numbers, so they are written as null.
		String retval = "{\"text\":{\"numericDataCell\":{\"variable\":\"" + variableName + "\",\"value\":";
		retval += (Double.isNaN(value) || Double.isInfinite(value) ? "null" : Double.toString(value)) + "}}}";
		return retval;
	}
	
	/**
	 * formattedValue is inserted without quotes, so the caller must pass it already quoted or as a
	 * valid JSON literal.
	 */
	public static String getStringDataCellText(String variableName, String formattedValue) {
		String retval = "{\"text\":{\"stringDataCell\":{\"variable\":\"" + variableName + "\",\"value\":" + 
			formattedValue + "}}}";
		return retval;
	}
	
	public static String getVariableText(String variableName) {
		String retval = "{\"text\":{\"variableText\":{\"variable\":\"" + variableName + "\"}}}";
		return retval;
	}
	
	/**
	 * No value passed in here is escaped, so a quote or backslash in any of them breaks the JSON.
	 */
	public static String getStringText(String stringValue) {
		// Only the value is written, no translation key
		String retval = "{\"text\":{\"stringText\":{\"value\":\"" + stringValue + "\"}}}";
		return retval;
	}

	/**
	 * Generate a string from an ArrayList of a set of formatted text items to be added as children to a 
	 * compositeText function.
	 * @param children ArrayList<String> of formatted children.
	 * @return String of such children bounded by the compositeText function.
	 */
	public static String getCompositeText(ArrayList<String> children) {
		
		// The separators are placed before every child after the first, so no trailing comma is
		// left; an empty list gives an empty array.
		String retval = "{\"text\":{\"compositeText\":{\"children\":[\n";
		boolean first = true;
		for (String kid : children) {
			if (!first) {
				retval += ",";
			}
			first = false;
			retval += kid + "\n";
		}
		retval += "]}}}";
		return retval;
	}
	
}
