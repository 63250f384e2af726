/*
 * Lists the separators allowed between datetime units, each tied to a lowercase XML string.
 * fromString returns the constant whose string equals the input exactly, or null when none does.
 */
package com.qualara.ac.output.xmldata.statxml.datamodel;

import com.qualara.ac.output.xmldata.copyright.Copyright;

@Copyright
public enum DatetimeUnitsSeparator {

	NONE("none"),
	PERIOD("period"),
	COMMA("comma"),
	SPACE("space"),
	COLON("colon"),
	DASH("dash"),
	SLASH("slash"),
	LOCAL("local");
	
	private String value;
	
	DatetimeUnitsSeparator(String value){
		this.value = value;
	}
	
	public String getValue(){
		return this.value;
	}
	/**
	 * "colon" returns COLON. "Colon", an unlisted word or null returns null, because the
	 * comparison counts case.
	 */
	public static DatetimeUnitsSeparator fromString(String value){
		for (DatetimeUnitsSeparator s : DatetimeUnitsSeparator.values()) {
			if (s.value.equals(value)) {
				return s;
			}
		}
		return null;
	}
}
