/*
 * Defines the localized message identifiers: each enum constant holds a message code and an
 * optional subcode. It also keeps a code-to-constant index so that fromCode can map a code back to
 * its constant.
 */
package com.qualara.ac.cme.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum Messages implements LocMsgId {
	EE_INVALID_TARGET_FIELD("AEQEE0000E"),
	EE_PREDICTORS_CONSTANT("AEQEE0001E"),
	EE_HAS_EXCLUDED_RECORDS("AEQEE0002W"),
	EE_P5_MUST_BE_WHEN_P3_IS("AEQEE0002E"),
	EE_DUPLICATED_EVA_FIELD("AEQEE0003W"),
	EE_DUPLICATED_GROUPANDPROFILE_FIELD("AEQEE0004W"),
	EE_HAS_INVALID_SCORING_RESULT("AEQEE0005W"),
	EE_FIELD_NOT_FOUND("AEQEE0003E"),
	EE_INVALID_CLUSTERING_MODEL("AEQEE0004E"),
	EE_UNSOPPORT_NONCLUSTERING_MODEL("AEQEE0005E"),
	EE_UNSUPPORT_AD_MODEL("AEQEE0006E"),
	EE_INVALID_GRPANDPRO_FIELD("AEQEE0006W"),
	EE_TOO_MANY_EVALUATIONFIELDS("AEQEE0007E"),
	EE_TOO_MANY_GRP_PRO_FIELDS("AEQEE0008E"),
	EE_TOO_FEW_CLUSTERS("AEQEE0007W"),
	EE_TOO_MANY_CONTINUOUS_FIELD("AEQEE0008W");

	public static final String COPYRIGHT = "Example Corp Confidential OCO Source Materials Example Products: Analytic Engine (C) Copyright Example Corp. 2012 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * The index sits in a nested holder class because an enum's own static fields are initialised
	 * only after all its constants are built. A map declared directly on the enum would still be
	 * null when the constructor runs.
	 */
	private static final class CodesCache {
		static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
	}

	private String code;

	private String subCode;

	/**
	 * Create a Message without subcode.
	 *
	 * @param code
	 */
	Messages(final String code) {
		this(code, null);
	}

	/**
	 * Create a Message with a subcode.
	 *
	 * @param code
	 * @param subCode
	 */
	Messages(final String code, final String subCode) {
		this.code = code;
		this.subCode = subCode;
		// Each code must be unique, because a repeated code would overwrite the earlier constant
		// in the index.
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
		return getClass().getName();
	}

	/**
	 * Returns null for a code that no constant was built with.
	 */
	public static Messages fromCode(String code) {
		final Messages msgId = CodesCache.code2Enum.get(code);
		return msgId;
	}

}
