/*
 * Lists date format patterns, each tied to the string used for it in XML. fromString maps such a
 * string back to its constant by exact, case-sensitive match, and returns null for an unknown or
 * null string.
 */
package com.qualara.ac.output.xmldata.statxml.datamodel;

import com.qualara.ac.output.xmldata.copyright.Copyright;

@Copyright
public enum DateFormatType {
	DMY("D-M-Y"),
	MDY("M-D-Y"),
	YMD("Y-M-D"),
	QY("A-Y"),
	WY("W-Y"),
	DMONTHNAMEY("D-monthName-Y"),
	MONTHNAMEY("monthName-Y"),
	YDAYNO("Y-dayNo"),
	DAYNAME("dayName"),
	MONTHNAME("monthName");
	
	private String value;
	
	DateFormatType(String value){
		this.value = value;
	}
	
	public String getValue(){
		return this.value;
	}
	/**
	 * "D-M-Y" returns DMY, while "d-m-y" matches no constant and returns null.
	 */
	public static DateFormatType fromString(String value){
		for (DateFormatType t : DateFormatType.values()) {
			if (t.value.equals(value)) {
				return t;
			}
		}
		return null;
	}

}
