/*
 * Enumerates localized message ids, each pairing a message code with a sub-code. Every constant is
 * registered in a code-to-constant map as it is built so fromCode can find it. The enum's own
 * class names the resource bundle.
 */
package com.qualara.ac.afcfbridge.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * Defines message constants and associated resource bundle base name
 */
public enum Messages implements LocMsgId {
	ERROR_RUNNING_LEGACY("AEQAE0000E", "500"),

	XML_ERROR("AEQAE0001E", "500"),

	EXPECTED_MODULE("AEQAE0002E", "400"),
	
	STREAM_ERROR("AEQAE0003E", "500"),
	
	UNEXPECTED_TAG("AEQAE0004E", "500"),
	
	ERROR_CREATING_SUPPORT_PARAMETERS("AEQAE0005W", "500"),

	ENUMERATION_NOT_SUPPORTED("AEQAE0006E", "400"),
	
	UNSUPPORTED_TYPE("AEQAE0007E", "403"),
	
	INVALID_PROPERTY("AEQAE0008E", "400"),
	
	UNSUPPORTED_VALUE_TYPE("AEQAE0009E", "400"),
	
	UNKNOWN_EXCEPTION("AEQAE0010E", "500"),
	
	EXPECTED_FOUND("AEQAE0011E", "400"),
	
	INVALID_FIELDTYPES("AEQAE0012E", "400"),
	
	UNSUPPORTED_FIELDTYPES("AEQAE0013E", "403"),
	
	UNSUPPORTED_OPERATION("AEQAE0014E", "403");

	private String code;
	
	private String subCode;
	
	/**
	 * The map lives in a nested holder class because an enum constructor may not touch the enum's
	 * own non-constant static fields. The holder is initialized on first use, during the first
	 * constant's construction.
	 */
	private static final class CodesCache {
		static HashMap<String,Messages> code2Enum = new HashMap<String, Messages>();
	}
	
	private Messages(String code) {
		this(code,null);
	}
	private Messages(String code,String subCode) {
		this.code = code;
		this.subCode = subCode;
		CodesCache.code2Enum.put(code, this);
	}
	
	public String getCode() {
		return code;
	}
	
	public String getSubCode() {
		return this.subCode;
	}

	public String getBundleName() {
		return this.getClass().getName();
	}
	
	/**
	 * Returns null for a code that no constant declares.
	 */
	public static Messages fromCode(String code) {
		Messages msgId = CodesCache.code2Enum.get(code);
		return msgId;
	}

	public static final String COPYRIGHT = "Example Corp Confidential OCO Source Materials Example Corp Products: Analytic Server (C) Copyright Example Corp. 2012 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

}
