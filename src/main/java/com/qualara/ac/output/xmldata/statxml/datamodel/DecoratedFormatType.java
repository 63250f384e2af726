/*
 * Lists the two decorated number formats with their XML strings. fromString turns such a string
 * back into its constant by exact match, or null otherwise.
 */
package com.qualara.ac.output.xmldata.statxml.datamodel;

import com.qualara.ac.output.xmldata.copyright.Copyright;

@Copyright
public enum DecoratedFormatType {
	CURRENCY("currency"),
	PERCENTAGE("percentage");

	private String value;
	
	DecoratedFormatType(String value){
		this.value = value;
	}
	
	public String getValue(){
		return this.value;
	}
	
	/**
	 * "percentage" returns PERCENTAGE. Any other string, or null, returns null.
	 */
	public static DecoratedFormatType fromString(String value){
		for (DecoratedFormatType t : DecoratedFormatType.values()) {
			if (t.value.equals(value)) {
				return t;
			}
		}
		return null;
	}
}
