package com.qualara.ac.mrsampling.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * Set of possible messages of the "mrsampling" package
 **/
public enum Messages implements LocMsgId {

	/** Invalid sampling ratio. */
	INVALID_SAMPLING_RATIO("AEQFC3570E", "400"),

	/** The sampling result is empty. */
	SAMPLING_RESULT_EMPTY("AEQFC3571E", "200"),

	/** Not multiple channels supported. */
	NOT_MULTIPLE_CHANNELS_SUPPORTED("AEQFC3572E", "400"),

	/** Input data is missing. */
	MISSING_INPUT_DATA("AEQFC3573E", "400"),

	/** Invalid maximum records. */
	INVALID_MAX_RECORDS("AEQFC3574E", "400"),

	;

	/** Copyright notice. */
	public static final String COPYRIGHT =
		"Example Corp Confidential " +
		"OCO Source Materials " +
		"Example Corp Products: Analytic Server " +
		"(C) Copyright Example Corp. 2012 " +
		"The source code for this program is not published or " +
		"otherwise divested of its trade secrets, irrespective of " +
		"what has been deposited with the U.S. Copyright Office.";

	/**
	 * Holder of the mapping from codes to messages; the enum constructors fill it.
	 */
	private static final class CodesCache {

		/** Mapping from (String) codes to this (Messages) enum. */
		static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
	}

	/** Source code of this message. */
	private String code;

	/** Code of the sub-message of this message. */
	private String subCode;

	/** Constructor for a message without a sub-code. */
	Messages(String code) {
		this(code, null);
	}

	/**
	 * Constructor that also registers the code so that fromCode() can find this message.
	 */
	Messages(String code, String subCode) {
		this.code = code;
		this.subCode = subCode;

		// Each constant registers its code in the map as it is built; a duplicate code would
		// replace the earlier entry.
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
		return this.getClass().getName();
	}

	/** Quickly map code to message enum using only internal data. */
	public static Messages fromCode(String code) {

		Messages msgId;

		// Returns null for a code that no constant registered.
		msgId = CodesCache.code2Enum.get(code);

		return msgId;
	}
}
