/*
 * Lists localized message identifiers, each tied to a code string. Building each constant
 * registers it in a static code-to-constant map, so fromCode can find a constant from its code.
 * getBundleName gives this enum's class name as the bundle to load text from.
 */
package com.qualara.ac.ebtspe.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum Messages implements LocMsgId {

	MISSING_SETTING("AEQEB0001E"),
	INVALID_SETTING("AEQEB0002E"), 
	ENTITY_ID_NOT_CAT("AEQEB0004E"), 
	EVENT_TYPE_NOT_CAT("AEQEB0005E"), 
	EVENT_TIME_NOT_DATE("AEQEB0009E"),
	INVALID_FAILURE_TYPE_LIST("AEQEB0010E"), 
	TIME_INTERVAL_MAX_STATE_GREATER("AEQEB0020E"), 
	TIME_INTERVAL_MIN_STATE_GREATER("AEQEB0021E"), 
	TIME_INTERVAL_CUT_POINT("AEQEB0022E"), 
	
	EVENT_VALUE_MAX_STATE_GREATER("AEQEB0025E"),

	EVENT_VALUE_MIN_STATE_GREATER("AEQEB0026E"), 

	EVENT_VALUE_CUT_POINT("AEQEB0027E"), 
	
	START_TIME_GREATER("AEQEB0032E"),
	
	TIME_INTERVAL_STATE_LESS("AEQEB0041W"), 
	
	EVENT_VALUE_STATE_LESS("AEQEB0042W"), 
	
	NO_ENOUGH_VALID_RECORD("AEQEB0050E"),
	
	INVALID_EVENT_TYPE_VALUE("AEQEB0053W"),
	
	DUPLICATE_EVENT_TYPE_VALUE("AEQEB0054E"),
	
	EVENT_VALUE_EACH_TYPE_MAX_STATE_GREATER("AEQEB0055E"), 

	EVENT_VALUE_EACH_TYPE_MIN_STATE_GREATER("AEQEB0056E"), 

	INVALID_FAILURE_TYPE_VALUE("AEQEB0063W"),
	
	DUPLICATE_FAILURE_TYPE_VALUE("AEQEB0064W"),
	
	SCORE_NO_VALID_PATTERN_XML("AEQEB1001E"),
	
	SCORE_NO_FIELDS_ELEMENT("AEQEB1002E"),
	
	SCORE_EVENT_TYPE_NOT_CAT("AEQEB1003E"),
	
	SCORE_INPUT_NOT_FIT_MODEL("AEQEB1004E"),
	
	SCORE_ALL_PATTERN_LENGTH_1("AEQEB1005E");

	public static final String COPYRIGHT = "Acme Confidential OCO Source Materials Acme Products: Analytic Engine " +
			"(C) Copyright Acme Corp. 2015 The source code for this program is not published or otherwise divested " +
			"of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	
	private String code;
	
	private String subCode;

	/**
	 * Every constant here uses this form, so subCode is null for all of them.
	 */
	Messages(String code) {
		this(code, null);
	}

	Messages(String code, String subCode) {
		this.code = code;
		this.subCode = subCode;

		// An enum constructor may not touch the enum's own non-constant static fields, so the map
		// lives in the nested holder; if two constants shared a code, the later one would replace
		// the earlier in the map.
		CodesCache.code2Enum.put(code, this);
	}

	@Override
	public String getCode() {
		return code;
	}

	public String getSubCode() {
		return subCode;
	}

	/**
	 * Returns the fully qualified enum class name, the same for every constant.
	 */
	public String getBundleName() {
		return this.getClass().getName();
	}

	/**
	 * Returns null for a code that no constant registered.
	 */
	public static Messages fromCode(String code) {
		Messages msgId = CodesCache.code2Enum.get(code);

		return msgId;
	}

	// Holder so the map exists before the enum constants register themselves
	private final static class CodesCache {
		/**
		 * Filled while the enum's constants are built, before any call to fromCode can run.
		 */
		static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
	}

}
