/*
 * Lists the rstats message identifiers, each pairing a message code with a sub-code. A lookup map
 * filled while the constants are built lets a code be turned back into its constant.
 */
package com.qualara.ac.legacy.rstats.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum Messages implements LocMsgId {
	INVALID_INPUT_DATA_MODEL("AEQFC3600E", "400"), //$NON-NLS-1$ //$NON-NLS-2$

	INVALID_INPUT_DATA("AEQFC3601E", "400"), //$NON-NLS-1$ //$NON-NLS-2$

	INVALID_INPUT_FIELD("AEQFC3602E", "400"), //$NON-NLS-1$ //$NON-NLS-2$
	
	OPERATION_NOT_SUPPORTED("AEQFC3603E", "400"), //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Internal error occured.
	 */
	INTERNAL_ERROR_OCCURED("AEQFC3604E", "500"), //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * I/O error occured.
	 */
	IO_ERROR_OCCURED("AEQFC3605E", "500"), //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * CF error.
	 */
	CF_ERROR("AEQFC3606E", "500"),
	
	INPUT_PMML_NOT_FOUND("AEQFC3607E", "400"),
	
	R_ENGINE_NOT_FOUND("AEQFC3608E", "400"),
	
	R_SYNTAX_NOT_DEFINED("AEQFC3609E", "400");

	public static final String COPYRIGHT =
		"Example Corp Confidential OCO Source Materials Example Products: Analytic Engine"	
			+ " (C) Copyright Example Corp. 2012"
			+ " The source code for this program is not published or "
			+ "otherwise divested of its trade secrets, "
			+ "irrespective of what has been deposited with the U.S. "
			+ "Copyright Office."; 
	private String code;
	private String subCode;

	/**
	 * The map lives in a nested class because an enum constructor may not read the enum's own
	 * static fields; the nested class is initialized on its first use inside the constructor.
	 */
	private static final class CodesCache {
		static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
	}

	Messages(final String code) {
		this(code, null);
	}

	Messages(final String code, final String subCode) {

		this.code = code;
		this.subCode = subCode;
		// Each constant registers itself by code; a duplicated code would leave the later constant
		// in the map.
		CodesCache.code2Enum.put(code, this);
	}

	public String getCode() {
		return code;
	}

	public String getSubCode() {
		return subCode;
	}

	/**
	 * Uses the enum's fully qualified class name as the resource bundle name.
	 */
	public String getBundleName() {
		return this.getClass().getName();
	}

	/**
	 * Returns null for any code that no constant registered.
	 */
	public static Messages fromCode(final String code) {
		Messages msgId = CodesCache.code2Enum.get(code);
		return msgId;
	};
}
