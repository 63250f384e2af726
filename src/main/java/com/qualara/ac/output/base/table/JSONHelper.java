/*
 * Static helpers that build the JSON text objects used for table cells and labels by concatenating
 * the given values into fixed templates.
 */
package com.qualara.ac.output.base.table;

import java.util.ArrayList;

public class JSONHelper {

	public static String getNumericDataCellText(String variable,double value)
	{
		String retval = "{\"text\":{\"numericDataText\":{\"variable\":\"" + variable + "\",\"value\":";
		// NaN and Infinity are not valid JSON numbers, so they are written as null.
		retval += (Double.isNaN(value) || Double.isInfinite(value) ? "null" : Double.toString(value)) + "}}}";
		return retval;
	}
	/**
	 * The value is written as a quoted string, unlike the numeric variant, which writes a bare
	 * number.
	 */
	public static String getStringDataCellText(String variable,String value)
	{
		String retval = "{\"text\":{\"stringDataText\":{\"variable\":\"" + variable + "\",\"value\":\"" 
		+ value + "\"}}}";
		return retval;
	}
	public static String getVariableText(String variable) 
	{
		String retval = "{\"text\":{\"variableText\":{\"variable\":\"" + variable + "\"}}}";
		return retval;
	}

	public static String getStringText(String text) 
	{
		String retval = "{\"text\":{\"stringText\":{\"value\":\"" + text + "\"}}}";
		return retval;
	}
	
	/**
	 * Children must already be complete JSON fragments. Each is followed by a newline and joined
	 * with commas, so a and b give a, newline, comma, b, newline. An empty list gives an empty
	 * children array.
	 */
	public static String getCompositeText(ArrayList<String> children)
	{
		String retval = "{\"text\":{\"compositeText\":{\"children\":[\n";

		boolean first = true;
		for( String kid : children) {
			if( !first ){
				retval += ",";
			}
			first = false;
			retval += kid + "\n";
		}

		retval += "]}}}";
				
		return retval;
	}
	
}
