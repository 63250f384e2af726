/*
 * Lists the module's localized error messages. Each constant carries a message code and the
 * sub-code "400", and the resource bundle is looked up by this enum's class name. As each constant
 * is built, it registers itself in a static code-to-constant map, so fromCode can turn a code
 * string back into its constant.
 */
package com.qualara.ac.complexSampling.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum Messages implements LocMsgId {

	MISSING_INPUT_DATA("AEQFC3840E", "400"),
	NO_KEY_FIELDS_DEFINED("AEQFC3841E", "400"),
	KEY_FIELD_NOT_FOUND("AEQFC3842E", "400"),
	NULL_KEY_FIELD_NAME("AEQFC3843E", "400"),
	INVALID_KEY_FIELD_MEASURE("AEQFC3844E", "400"),
	INVALID_KEY_FIELD_STRUCTURE("AEQFC3845E", "400"),
	FREQUENCY_FIELD_NOT_FOUND("AEQFC3846E", "400"),
	NULL_FREQUENCY_FIELD_NAME("AEQFC3847E", "400"),
	INVALID_FREQUENCY_FIELD_STORAGE("AEQFC3848E", "400"),
	INVALID_FREQUENCY_FIELD_STRUCTURE("AEQFC3849E", "400"),
	TYPE_MISMATCH_IN_KEY_VALUE("AEQFC3850E", "400"),
	INVALID_KEY_SIZE("AEQFC3851E", "400"),
	RECORD_COUNT_MUST_BE_SET_FOR_ALL_STRATA("AEQFC3852E", "400"),
	STRATUM_ALREADY_DEFINED("AEQFC3853E", "400"),
	SAMPLING_RATIO_OR_SAMPLING_COUNT_REQUIRED("AEQFC3854E", "400"),
	;

	public final static String COPYRIGHT = "IBM Confidential OCO Source Materials IBM SPSS " + "Products: Analytic Server (C) Copyright IBM Corp. "
		+ "2012 The source code for this program is not published "
		+ "or otherwise divested of its trade secrets, irrespective of what has been "
		 + "deposited with the U.S. Copyright Office.";

	private String code;
	private String subCode;

	/**
	 * A nested holder is needed because an enum constructor may not use the enum's own static
	 * fields. The holder class is initialized on first use, so the map exists before the first
	 * constant registers.
	 */
	private static final class CodesCache {
		static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
	}

	private Messages(String code) {
		// Leaves the sub-code null.
		this(code, null);
	}

	private Messages(String code, String subCode) {
		this.code = code;
		this.subCode = subCode;
		// Keyed by code: if two constants shared a code, the one declared later would win.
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
		// The fully qualified name of this enum serves as the bundle name, so the message
		// resources must live under that name.
		return this.getClass().getName();
	}

	public static Messages fromCode(String code) {
		// HashMap.get gives null for a code that no constant registered.
		final Messages msgId = CodesCache.code2Enum.get(code);
		return msgId;
	}

}
