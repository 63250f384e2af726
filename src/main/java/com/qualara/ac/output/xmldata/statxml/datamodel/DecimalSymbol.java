/*
 * Lists the decimal symbol choices, each with its XML string. fromString returns the constant
 * whose string matches exactly, or null otherwise, including for null input.
 */
package com.qualara.ac.output.xmldata.statxml.datamodel;

import com.qualara.ac.output.xmldata.copyright.Copyright;

@Copyright
public enum DecimalSymbol {
	PERIOD("period"),
	COMMA("comma"),
	LOCAL("local");

	private String value;
	
	DecimalSymbol(String value){
		this.value = value;
	}
	
	public String getValue(){
		return this.value;
	}
	/**
	 * "comma" returns COMMA and "COMMA" returns null.
	 */
	public static DecimalSymbol fromString(String decimalSymbol){
		for (DecimalSymbol d : DecimalSymbol.values()) {
			if (d.value.equals(decimalSymbol)) {
				return d;
			}
		}
		return null;
	}
}
