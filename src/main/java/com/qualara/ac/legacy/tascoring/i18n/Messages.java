package com.qualara.ac.legacy.tascoring.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * Class that defines all messages code enum for Analytic Server.
 */
public enum Messages implements LocMsgId {
		
	INVALID_INPUT_DATA_MODEL("AEQFC3460E", "400"),
	
	INVALID_INPUT_DATA("AEQFC3461E", "400"),
	
	INVALID_INPUT_FIELD("AEQFC3462E", "400"),
	
	OPERATION_NOT_SUPPORTED("AEQFC3463E", "400"),
	
	INTERNAL_ERROR_OCCURED("AEQFC3464E", "500"),
	
	IO_ERROR_OCCURED("AEQFC3465E", "500"),
	
    CF_ERROR("AEQFC3466E", "500"),
    
    INPUT_PMML_NOT_FOUND("AEQFC3467E", "400");

    // Holds the code lookup map; enum constants cannot touch their own static fields in the constructor
    private static final class CodesCache {
		/**
		 * Filled only during enum initialization and only read afterwards.
		 */
		static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
	}

	private String code; // message code
	private String subCode; // http status code, optional
	
	Messages(String code) {
		// Constants built through this constructor have a null sub code, so getSubCode callers
		// must handle null.
		this(code, null);
	}
	
	Messages(String code, String subCode) {
		this.code = code;
		this.subCode = subCode;
		// Each constant registers itself while the enum initializes, so codes must be unique; a
		// repeated code would make fromCode return only the later constant.
		CodesCache.code2Enum.put(code, this);
	}
	
	/**
	 * Returns the message code, for example "AEQFC3460E".
	 * 
	 * @return the message code
	 */
	public String getCode() {
		return code;
	}
	
	/**
	 * Returns the message sub code, an http status code such as "400" or "500".
	 * 
	 * @return the message sub code
	 */
	public String getSubCode() {
		return subCode;
	}
	
	@Override
	public String getBundleName() {
		// The resource bundle is named after the enum class
		return getClass().getName();
	}
	
	/**
	 * Returns null when no constant has the given code, including for a null code, so callers must
	 * check the result.
	 */
	public static Messages fromCode(String code) {
		Messages msgId = CodesCache.code2Enum.get(code);
		return msgId;
	}

	public static final String COPYRIGHT = "Example Corp Confidential OCO Source Materials Example Corp Products: Analytic Server (C) Copyright Example Corp. 2012 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	
}
