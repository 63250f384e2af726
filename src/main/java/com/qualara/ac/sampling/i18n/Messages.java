package com.qualara.ac.sampling.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * Messages for the component are separated into this
 * message Java file for I18N.
 */
public enum Messages implements LocMsgId
{
	/*
	 * Component execution messages
	 */
	
	NOT_MULTIPLE_CHANNELS_SUPPORTED("AEQFC3400E", "403"),

	MISSING_INPUT_DATA("AEQFC3401E", "400"),

	FAIL_ON_SERIALIZING_SAMPLING_DATA("AEQFC3402E", "500"),

	FAIL_ON_SERIALIZING_DATA_MODEL("AEQFC3403E", "500"),

	INVALID_SAMPLING_RATIO("AEQFC3404E", "400"),

	INVALID_SAMPLING_STEP("AEQFC3405E", "400");

	public static final String COPYRIGHT = 
	        "Northwind Labs Confidential" +

	        " OCO Source Materials" +

	        " Northwind Labs SPSS Products: Analytic Server" +

	        " (C) Copyright Northwind Labs 2012" +

	        " The source code for this program is not published" +
	        " or otherwise divested of its trade secrets," +
	        " irrespective of what has been deposited" +
	        " with the U.S. Copyright Office."; ;

	// Cache of messages by code.
	private static final class CodesCache
	{
		/**
		 * Filled from each constant's constructor. Being a nested holder class, it is initialized
		 * on first use, which lets the enum constructors write to it before the enum's own static
		 * fields exist.
		 */
		static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
	}

	private String code;
	private String subCode;

	private Messages(String code)
	{
		this(code, null);
	}

	private Messages(String code, String subCode)
	{
		// The second string is kept as the sub code. For every constant declared here it is a
		// status-like value such as 400 or 500.
		this.code = code;
		this.subCode = subCode;
		// add the current message to the cache
		CodesCache.code2Enum.put(code, this);
	}

	/* (non-Javadoc)
	 * @see com.qualara.utilities.i18n.LocMsgId#getCode()
	 */
	public String getCode()
	{
		return code;
	}

	/* (non-Javadoc)
	 * @see com.qualara.utilities.i18n.LocMsgId#getSubCode()
	 */
	public String getSubCode()
	{
		return subCode;
	}

	/* (non-Javadoc)
	 * @see com.qualara.utilities.i18n.LocMsgId#getBundleName()
	 */
	public String getBundleName()
	{
		// The bundle name is the enum's fully qualified class name, so the message resources must
		// be named to match this package and class.
		return this.getClass().getName();
	}

	/**
	 * Get a certain enum value from its code.
	 *
	 * @param code The code of this enum value.
	 *
	 * @return The enum value with the given code.
	 */
	public static Messages fromCode(String code)
	{
		// Returns null for a code no constant declares. A repeated code would keep only the last
		// constant that registered it.
		Messages msgId = CodesCache.code2Enum.get(code);
		return msgId;
	}
}
