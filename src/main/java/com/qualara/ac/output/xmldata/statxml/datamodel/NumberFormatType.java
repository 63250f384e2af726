/*
 * Lists the number format types, each tied to the string used in XML, where several are camel case
 * such as "intBin". fromString needs that exact case, so "intbin" returns null. The constant
 * UNISNGEDPACKED is the one whose string is "unsignedPacked".
 */
package com.qualara.ac.output.xmldata.statxml.datamodel;

import com.qualara.ac.output.xmldata.copyright.Copyright;

@Copyright
public enum NumberFormatType {

	STANDARD("standard"),
	SCIENTIFIC("scientific"),
	GENERAL("general"),
	RESTRICTED("restricted"),
	INTBIN("intBin"),
	POSINTBIN("posIntBin"),
	POSINTBINHEX("posIntBinHex"),
	ZONED("zoned"),
	PACKED("packed"),
	UNISNGEDPACKED("unsignedPacked"),
	REALBIN("realBin"),
	POSREALBIN("posRealBin");
	private String value;
	
	NumberFormatType(String value){
		this.value = value;
	}
	
	public String getValue(){
		return this.value;
	}
	/**
	 * Returns the first constant whose string equals type. Unknown strings and null return null.
	 */
	public static NumberFormatType fromString(String type){
		for (NumberFormatType n : NumberFormatType.values()) {
			if (n.value.equals(type)) {
				return n;
			}
		}
		return null;
	}
}
