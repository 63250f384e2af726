/*
 * Defines the message identifiers for rules filtering, each bound to a code string. A static map
 * from code to constant is filled as each constant is built, so fromCode can turn a code back into
 * its constant and getBundleName can name the resource bundle.
 */
package com.qualara.ac.rulesfiltering.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum Messages implements LocMsgId {
	
	NO_ANTECEDENT_ITEMS("AEQRF0001W"),
	NO_CONSEQUENT_ITEMS("AEQRF0002W"), 
	INVLID_USER_SPECIFIED_ANTECEDENT_ITEM("AEQRF0003W"),
	INVLID_USER_SPECIFIED_CONSEQUENT_ITEM("AEQRF0004W"),
	INVALID_PMML("AEQAR9001E"), 
	NO_FILTER_CRIT("AEQAR9002E"),
	BAD_TARGET("AEQAR9003E"),
	EMPTY_RESULT("AEQAR9004E"), 
	MAX_MUST_BE_GREATER_THAN_MIN("AEQAR9005E"), 
	MAX_LIFT_MUST_SPECIFIED("AEQAR9006E");
	

	// Message id copyright notice.
	public static final String 
		COPYRIGHT = "Acme Confidential OCO Source Materials Acme Analytics Products: Analytic Engine (C) Copyright Acme Corp. 2012 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	private String code;
	private String subCode;

	// Really do not want a cache per instance, just one association mapping
	// message codes to message IDs
	private static final class CodesCache {
		/**
		 * This map sits in a nested class because an enum constructor may not read the enum's own
		 * static fields, which are set only after the constants. The holder is initialized on
		 * first use, so the map exists when the first constructor runs.
		 */
		static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
	}

	private Messages(String code) {
		// Every constant here uses this one-argument form, so getSubCode returns null for all of
		// them.
		this(code, null);
	}

	private Messages(String code, String subCode) {
		this.code = code;
		this.subCode = subCode;
		// Registration happens in constructor order, so if two constants shared a code, the later
		// one would replace the earlier in the map.
		CodesCache.code2Enum.put(code, this);
	}

	@Override
	public String getCode() {
		return code;
	}

	public String getSubCode() {
		return subCode;
	}

	public String getBundleName() {
		// The bundle name is the fully qualified enum class name, so the resource bundle must live
		// beside this class under the same name.
		return getClass().getName();
	}

	public static Messages fromCode(String code) {
		// An unknown code, including null, finds no entry and returns null.
		Messages msgId = CodesCache.code2Enum.get(code);
		return msgId;
	}
}
