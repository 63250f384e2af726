/*
 * Lists the time format patterns with their XML strings. fromString maps a pattern string back to
 * its constant by exact match and returns null when none matches.
 */
package com.qualara.ac.output.xmldata.statxml.datamodel;

import com.qualara.ac.output.xmldata.copyright.Copyright;

@Copyright
public enum TimeFormatType {
	HM("H-M"),
	HMS("H-M-S"),
	MS("M-S"),
	DHMS("D-H-M-S");
	
	private String value;
	
	TimeFormatType(String value){
		this.value = value;
	}
	
	public String getValue(){
		return this.value;
	}
	
	/**
	 * "H-M-S" returns HMS and "h-m-s" returns null.
	 */
	public static TimeFormatType fromString(String value){
		for (TimeFormatType t : TimeFormatType.values()) {
			if (t.value.equals(value)) {
				return t;
			}
		}
		return null;
	}
}
