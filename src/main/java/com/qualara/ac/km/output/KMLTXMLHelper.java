/*
 * Static helpers that build field-name strings from variable metadata.
 */
package com.qualara.ac.km.output;

import com.qualara.ac.acmetadata.VarList;

import java.util.ArrayList;
import java.util.List;

public class KMLTXMLHelper {

	/**
	 * Each name is appended after an underscore, so [age, sex] gives "baselineStrata___age_sex";
	 * an empty list gives the base alone.
	 */
	public static String createUniqueFieldName(List<String> fieldNames) {
		String ret = "baselineStrata__";
		for(String fieldName : fieldNames){
			ret += "_";
			ret += fieldName;
		}
		return ret;
	}

	/**
	 * Keeps the order of the indexes; a null index list gives an empty list rather than null.
	 */
	public static List<String> toFieldNames(VarList varList, List<Integer> fieldIndex) {
		List<String> ret = new ArrayList<String>();
		
		if(fieldIndex != null){
			for(int i : fieldIndex){
				ret.add(varList.getVar(i).getName());
			}
		}
		
		return ret;
	}

}
