/*
 * Lists the alignment options with their lowercase XML strings. fromString maps a string back to
 * its constant by exact match and returns null for anything unlisted, including null.
 */
package com.qualara.ac.output.xmldata.statxml.datamodel;

import com.qualara.ac.output.xmldata.copyright.Copyright;

@Copyright
public enum FormatAlignmentType {
	LEFT("left"),
	RIGHT("right"),
	CENTER("center"),
	AUTO("auto");
	
	private String value;
	
	FormatAlignmentType(String value){
		this.value = value;
	}
	
	public String getValue(){
		return this.value;
	}

	/**
	 * "center" returns CENTER, while "centre" or "Center" returns null.
	 */
	public static FormatAlignmentType fromString(String value) {
		for (FormatAlignmentType f : FormatAlignmentType.values()) {
			if (f.value.equals(value)) {
				return f;
			}
		}
		return null;
	}
}
