/*
 * Enum of localized message IDs whose constants each carry a message code and the sub-code "400".
 * Each constructor registers its constant in a code-to-constant map, and fromCode uses that map
 * for reverse lookup. The bundle name reported for every constant is this enum's own class name.
 */
package com.qualara.ac.sparkml.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum Messages implements LocMsgId
{
	OUTPUT_CONTAINER_NOT_DEFINED("AEQFC4030E", "400"),

	INPUT_CONTAINER_NOT_DEFINED("AEQFC4031E", "400"),

	UNSUPPORTED_ESTIMATOR("AEQFC4032E", "400"),

	UNSUPPORTED_STORAGE("AEQFC4033E", "400"),

	UNSUPPORTED_LIST("AEQFC4034E", "400"),

	UNSUPPORTED_HANDLER("AEQFC4035E", "400");

	public static final String COPYRIGHT = "Fabrikam Confidential OCO Source Materials Fabrikam Products: Analytic Server (C) Copyright Fabrikam Inc. 2012 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * Holds the lookup map in a nested class because enum constructors may not touch the enum's
	 * own non-constant static fields; this class is initialized on first use, so the map already
	 * exists when the constants register.
	 */
	private static final class CodesCache
	{
		static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
	}

	private String code;
	private String subCode;

	Messages(String code)
	{
		this(code, null);
	}

	Messages(String code, String subCode)
	{
		this.code = code;
		this.subCode = subCode;
		CodesCache.code2Enum.put(code, this);
	}

	@Override
	public String getCode()
	{
		return code;
	}

	@Override
	public String getSubCode()
	{
		return subCode;
	}

	@Override
	public String getBundleName()
	{
		return this.getClass().getName();
	}

	/**
	 * Returns null for an unknown code; if two constants shared a code, the one declared later
	 * would win.
	 */
	public static Messages fromCode(String code)
	{
		Messages msgId;
		msgId = CodesCache.code2Enum.get(code);
		return msgId;
	}
}
