/*
 * Defines the localized error message ids for PySpark container checks, each with a code and
 * subcode, and lets a code be mapped back to its constant through a lookup map filled as the
 * constants are created.
 */
package com.qualara.ac.pyspark.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum Messages implements LocMsgId {
	
	OUTPUT_CONTAINER_NOT_DEFINED("AEQFC4011E", "400"),
	INPUT_CONTAINER_NOT_DEFINED("AEQFC4021E", "400");

	private String code;
	private String subCode;
	
	public static final String COPYRIGHT =
		"Examplecorp " +
		"Confidential " +
		"OCO Source Materials " +		"Examplecorp SPSS Products: Analytic Server " +		"(C) Copyright Examplecorp 2012" +		" The source code for this program is not published or otherwise" +		" divested of its trade secrets, irrespective of what has been" +		" deposited with the U.S. Copyright Office.";	

	/**
	 * Creates a message with the code and subcode.
	 * @param code
	 * @param subCode
	 */
	private Messages(String code, String subCode) {
		this.code = code;
		this.subCode = subCode;
		// Enum constructors cannot touch the enum's own static fields, so the map lives in a
		// nested holder class, which is initialised on first use here.
		CodesCache.code2Enum.put(code,this);
	}
	/**
	 * Creates a message with only a code. The sub code is left null.
	 * @param code
	 */
	private Messages(String code) {
		this(code, null);
	}

	public String getBundleName() {
        return this.getClass().getName();
    }

	@Override
	public String getCode() {
		return code;
	}

	@Override
	public String getSubCode() {
		return subCode;
	}
	
	private static final class CodesCache {
		static HashMap<String,Messages> code2Enum = new HashMap<String,Messages>();
	}
	
	static public Messages fromCode(String code) {
		// Returns null for a code that no constant registered.
		Messages msgId = CodesCache.code2Enum.get(code);
		return 	msgId;
	}
}
