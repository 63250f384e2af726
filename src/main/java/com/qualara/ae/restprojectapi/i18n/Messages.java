/*
 * Defines the localized message ids for the project REST API. Each constant's constructor
 * registers the constant under its code in a shared map, and fromCode reads that map to turn a
 * code back into its constant.
 */
package com.qualara.ae.restprojectapi.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum Messages implements LocMsgId {
	//Invalid Project Name
	INVALID_PROJECT_NAME ("AEQAE2590E", "400"),
	/**
	 * New constants go above this semicolon.
	 */
	;
	//==========================================================================//
	//=======================Dont add messages below this line===================//
	//==========================================================================//

	private String code;
	private String subCode;
	
	public static final String COPYRIGHT = 
			"Example Corp Confidential " +
			"OCO Source Materials " +
			"Example Products: " +
			"Analytic Server " +
			"(C) Copyright Example Corp. " +
			"2012 " +
			"The source code for this program is not published or " +
			"otherwise divested of its trade secrets, irrespective of what " +
			"has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$
	
	/**
	 * Constants declared with only a code get a null subCode.
	 */
	Messages(String code) {
		this(code, null);
	}
	
	Messages(String code, String subCode) {
		this.code = code;
		this.subCode = subCode;
		// A constant whose code is already registered replaces the earlier entry.
		CodesCache.code2Enum.put(code, this);
	}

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
		return this.getClass().getName();
	}

	/**
	 * An enum constructor cannot touch the enum's own non-constant static fields, so the map lives
	 * in this holder class; it is created when the first constant registers.
	 */
	private static final class CodesCache {
		static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
	}
	
	/**
	 * Returns null for a code that no constant declares.
	 */
	public static Messages fromCode(final String code) {
		Messages msgId= CodesCache.code2Enum.get(code); 
		return msgId;
	}
}
