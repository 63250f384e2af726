/*
 * Lists the boot log messages, each tied to a message code and a sub-code, and lets a code be
 * mapped back to its constant. Each constructor call registers the constant in a lookup map held
 * in a nested holder class.
 */
package com.qualara.ae.boot;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum BootMessages implements LocMsgId {

	SERVER_STARTING("AEQAE0080I", "200"),
	SERVER_STARTUP_COMPLETE("AEQAE0081I", "200"),
	MODULE_NOT_FOUND("AEQAE0082W", "200"),
	LOG4J_CONFIG_MANUAL("AEQAE0083W", "200"),
	CONFIG_READ_FROM_REPOSITORY("AEQAE0084I", "200"),
	CONFIGURATION_SERVICE_UNAVAILABLE("AEQAE0085I", "200"),
	CONFIG_READ_FROM_PROPERTIES("AEQAE0086I", "200"), 
	
	;

	public static final String COPYRIGHT = "Example Corp Confidential OCO Source Materials Example Products: Sample Server (C) Copyright Example Corp. 2012 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	// Holder for the code lookup map, filled from the enum constructor
	private static final class CodesCache {
		@SuppressWarnings("unchecked")
		static HashMap<String, BootMessages> code2Enum = new HashMap();
	}

	private String code;
	private String subCode;

	/**
	 * A constant built with only a code gets a null sub-code.
	 */
	BootMessages(String code) {
		this(code, null);
	}

	BootMessages(String code, String subCode) {
		this.code = code;
		this.subCode = subCode;
		// An enum constructor may not read the enum's own static fields, so the map lives in the
		// nested holder, which is initialized on this first access; a repeated code would map to
		// the later constant.
		CodesCache.code2Enum.put(code, this);
	}

	public String getCode() {
		return code;
	}

	public String getSubCode() {
		return subCode;
	}

	/**
	 * The bundle name is this enum's fully qualified class name.
	 */
	public String getBundleName() {
		return getClass().getName();
	}

	public static BootMessages fromCode(String code) {
		// Returns null for a code no constant declares.
		BootMessages msgId = CodesCache.code2Enum.get(code);
		return msgId;
	}
}
