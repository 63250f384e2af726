/*
 * Message identifiers for job start and end, each holding a code and a subcode, with a lookup from
 * a code back to its constant.
 */
package com.qualara.ae.m3r;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum M3rMessage implements LocMsgId {           

	M3R_JOB_START	("AEQFC3126I",	"200"),
	M3R_JOB_END		("AEQFC3127I",	"200")
	;

	public static final String COPYRIGHT = "Example Corp Confidential OCO Source Materials Example Products: Analytic Server " +
		  "(C) Copyright Example Corp. 2015 The source code for this " +
		  "program is not published or otherwise divested of its trade " +
		  "secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	// **************************************************************************
	// STORE

	private static final class CodesCache {
		/**
		 * The map sits in a nested holder class because an enum constructor may not read the
		 * enum's own non-constant static fields; the holder is initialized on its first use from
		 * the constructor.
		 */
		static HashMap<String, M3rMessage> code2Enum = new HashMap<String, M3rMessage>();
	}

	private String code;
	private String subCode;

	// **************************************************************************
	// LIFETIME

	M3rMessage(String code) {
		this(code, null);
	}

	M3rMessage(String code, String subCode) {
		this.code = code;
		this.subCode = subCode;
		// If two constants share a code, the map keeps the later one.
		CodesCache.code2Enum.put(code, this);
	}

	// **************************************************************************
	// ACCESS

	@Override
	public String getCode() {
		return this.code;
	}

	@Override
	public String getSubCode() {
		return this.subCode;
	}

	@Override
	public String getBundleName() {
		// The bundle name is this enum's fully qualified class name.
		return this.getClass().getName();
	}

	/**
	 * Returns null for an unknown code.
	 */
	public static M3rMessage fromCode(String code) {
		M3rMessage msgId = CodesCache.code2Enum.get(code);
		return msgId;
	}
}
