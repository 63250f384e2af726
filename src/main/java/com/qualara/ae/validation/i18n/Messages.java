/*
 * Defines the localized message ids for validation failures. Each constant pairs a message code
 * with a sub-code and names its own class as the resource bundle. fromCode maps a code string back
 * to its constant through a static map that is filled as the constants are constructed.
 */
package com.qualara.ae.validation.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * Localized message ids used by the validation module.
 * 
 * 
 */
public enum Messages implements LocMsgId {
	/**
	 * The second argument is the sub-code, and all four constants here share the same one.
	 */
	TABLE_EXIST_ERROR("AEQAE2580E", "400"),
	VALIDATION_ERROR("AEQAE2581E", "400"),
	TABLE_NOT_EXIST_ERROR("AEQAE2582E", "400"),
	DATABASE_NOT_EXIST_ERROR("AEQAE2583E", "400");

	public final static String COPYRIGHT = "Example Corp Confidential OCO Source Materials Example Corp SPSS Products: Analytic Server (C) Copyright Example Corp. 2012 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * Enum constructors cannot use the enum's own static fields, which are not yet initialized, so
	 * the map sits in a nested holder class that is initialized on first use from the constructor.
	 */
	private static final class CodesCache {
		static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
	}

	private String code;
	private String subCode;

	private Messages(String code) {
		this(code, null);
	}

	private Messages(String code, String subCode) {
		this.code = code;
		this.subCode = subCode;
		// A repeated code would overwrite the earlier entry, so fromCode would return the later
		// constant.
		CodesCache.code2Enum.put(code, this);
	}

	@Override
	public String getCode() {
		return code;
	}

	@Override
	public String getSubCode() {
		return subCode;
	}

	@Override
	public String getBundleName() {
		// The bundle name is this enum's fully qualified class name, so the message texts are
		// looked up under that name.
		return this.getClass().getName();
	}

	public static Messages fromCode(String code) {
		// An unknown or null code yields null, because there is no fallback.
		Messages msgId = CodesCache.code2Enum.get(code);
		return msgId;
	}
}
