/*
 * Defines the localized message identifiers, each pairing a message code with an HTTP-style status
 * subcode, and maps a code string back to its constant. Each constructor registers its constant in
 * a nested holder's map, which is usable while the constants are being built.
 */
package com.qualara.ac.legacy.tascoringv2.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum Messages implements LocMsgId {

	INVALID_INPUT_DATA_MODEL("AEQFC3460E", "400"), 

	INVALID_INPUT_DATA("AEQFC3461E", "400"), 
	
	INVALID_INPUT_FIELD("AEQFC3462E", "400"), 

	OPERATION_NOT_SUPPORTED("AEQFC3463E", "400"), 

	INTERNAL_ERROR_OCCURED("AEQFC3464E", "500"), 

	IO_ERROR_OCCURED("AEQFC3465E", "500"), 

	CF_ERROR("AEQFC3466E", "500"), 
	
	INPUT_PMML_NOT_FOUND("AEQFC3467E", "400");
		
	
	
	public final static String COPYRIGHT = "Acme Confidential OCO Source Materials Acme SPSS Products: Analytic Server "
			+ "(C) Copyright Acme Inc. 2012 The source code for this program "
			+ "is not published or otherwise divested of its trade secrets, "
			+ "irrespective of what has been deposited with the U.S. Copyright Office.";

	private String code;
	private String subCode;

	// Lookup table from message code to constant, filled as the constants are constructed
	private static final class CodesCache {
		/**
		 * Kept in a nested class because an enum constructor cannot use the enum's own
		 * non-constant static fields.
		 */
		static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
	}


	private Messages(String code) {
		// Leaves the subcode null; no constant here uses this form.
		this(code, null);
	}

	private Messages(String code, String subCode) {
		this.code = code;
		this.subCode = subCode;
		// A repeated code would overwrite the earlier entry, so later constants win.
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
		// The bundle is looked up under this enum's fully qualified class name.
		return this.getClass().getName();
	}

	/**
	 * Returns null for an unknown code; for example, "AEQFC3464E" yields INTERNAL_ERROR_OCCURED.
	 */
	public static Messages fromCode(String code) {
		Messages msgId = CodesCache.code2Enum.get(code);
		return msgId;
	}



}
