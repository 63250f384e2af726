/*
 * Lists the digit grouping symbol choices with their XML strings. fromString returns the constant
 * whose string matches exactly, or null otherwise.
 */
package com.qualara.ac.output.xmldata.statxml.datamodel;

import com.qualara.ac.output.xmldata.copyright.Copyright;

@Copyright
public enum NumberGroupingSymbol {
	NONE("none"),
	PERIOD("period"),
	COMMA("comma"),
	SPACE("space"),
	LOCAL("local");
	
	private String value;
	
	NumberGroupingSymbol(String value){
		this.value = value;
	}
	
	public String getValue(){
		return this.value;
	}
	/**
	 * "space" returns SPACE, and "Space" or null returns null.
	 */
	public static NumberGroupingSymbol fromString(String value){
		for (NumberGroupingSymbol n : NumberGroupingSymbol.values()) {
			if (n.value.equals(value)) {
				return n;
			}
		}
		return null;
	}
}
