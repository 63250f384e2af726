/*
 * Lists the localized REST log message ids, each with a message code and a sub-code, and maps a
 * code back to its constant. Each constructor records its constant in a code-keyed map. The bundle
 * name is the enum's class name.
 */
package com.qualara.ae.rest;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum RestMessages implements LocMsgId {

	REST_COMMAND("AEQAE1700I","200"),
	REST_REQUEST("AEQAE1701I","200"),
	REST_LOGIN("AEQAE1702I","200"),
	REST_LOGOUT("AEQAE1703I","200");

	public static final String COPYRIGHT = "Acme Analytics Confidential OCO Source Materials Acme Analytics Products: Analytic Server "
			+ "(C) Copyright Acme Analytics 2012 "
			+ "The source code for this program is not published or otherwise divested of its trade secrets, "
			+ "irrespective of what has been deposited with the U.S. Copyright Office.";
	
	/**
	 * The map lives in a nested holder because enum constants are built before the enum's own
	 * static fields are initialized. The holder is initialized on first use, so the constructors
	 * can already put into it.
	 */
	private static final class CodesCache {
		static HashMap<String, RestMessages> code2Enum = new HashMap<String, RestMessages>();
	}

	private String code;
	private String subCode;

	private RestMessages(String code) {
		this(code, null);
	}

	private RestMessages(String code, String subCode) {
		this.code = code;
		this.subCode = subCode;
		CodesCache.code2Enum.put(code, this);
	}

	public String getCode() {
		return code;
	}

	public String getSubCode() {
		return subCode;
	}

	public String getBundleName() {
		return getClass().getName();
	}
					
	/**
	 * Returns null for an unknown code. If two constants shared a code, the later one would
	 * replace the earlier one in the map.
	 */
	public static RestMessages fromCode(String code) {
		RestMessages msgId = CodesCache.code2Enum.get(code);
		return msgId;
	}
	
}
