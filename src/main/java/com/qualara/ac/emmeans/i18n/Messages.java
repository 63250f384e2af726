package com.qualara.ac.emmeans.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * 
 * Localized message identifiers.
 *
 */
@SuppressWarnings("nls")
public enum Messages implements LocMsgId {

	SETTING_FIELD_NOTFOUND("AEQEM0001E"),
	SETTING_EMMEANS_COMPARE_WRONG("AEQEM0002E"),
	SETTING_EMMEANS_COMBIN_WRONG("AEQEM0003E"),
	SETTING_EMMEANS_SIMPILE_REFCAT("AEQEM0004E"),
	SETTING_EMMEANS_CONSTVALUE("AEQEM0005E"),
	SETTING_EMMEANS_EMTERMS_FIELD("AEQEM0006E"),
	SETTING_EMMEANS_EMCONT_FIELD("AEQEM0007E"),
			;
	 public final static String COPYRIGHT =
	         "Examplesoft Confidential " + "OCO Source Materials " + "Examplesoft Products: Analytic Engine " + "(C) Copyright Examplesoft Inc. 2014 " + "The source code for this program is not published or otherwise divested of its trade "
	                 + "secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	/**
	 * mapping of codes to {@link Messages}
	 *
	 */
	private static final class CodesCache {
		/**
		 * Holding the map in a nested holder class makes it initialized before the first enum
		 * constant's constructor runs; an enum's own static field would still be null at that
		 * point.
		 */
		static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
	}

	/**
	 * Creates a message without a sub code.
	 *
	 * @param code the message code
	 */
	private Messages(String code) {
		this(code, null);
	}

	/**
	 * Creates a message and registers it under its code.
	 *
	 * @param code the message code
	 * @param subCode the sub code, may be <code>null</code>
	 */
	private Messages(String code, String subCode) {
		this.code = code;
		this.subCode = subCode;
		// A duplicate code would silently replace the earlier constant in the lookup map.
		CodesCache.code2Enum.put(code, this);

	}
	
	private String code;
	private String subCode;

	@Override
	public String getCode() {
		return this.code;
	}

	/**
	 * @return the sub code or <code>null</code> if no sub code exists.
	 */
	public String getSubCode() {
		return this.subCode;
	}

	public String getBundleName(){
		// The bundle name is the fully qualified enum class name.
		return getClass().getName();
	}

	public static Messages fromCode(String code) {
		// Returns null for an unknown or null code.
		Messages msgId = CodesCache.code2Enum.get(code);
		return msgId;
	}

}
