/*
 * Defines message ids, each carrying a code and a sub-code. Each constructor call registers its
 * constant in a static map keyed by code, which lets fromCode turn a code string back into its
 * constant.
 */
package com.qualara.ac.hcatalogwrite.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum Messages implements LocMsgId
{
	MISSING_INPUT_PARAMETERS("AEQFC3800E","400"),
	PARAMETER_NOT_FOUND("AEQFC3801E","400"),
	INVALID_INPUT_DATA_MODEL("AEQFC3802E","400"),
	FAILURE_WRITING("AEQFC3803E","400");

	public static final String COPYRIGHT = "Example Corp Confidential OCO Source Materials Example Products: Analytic Server (C) Copyright Example Corp. 2012 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	private String code;
	private String subCode;

	/**
	 * The map sits in a nested holder class because enum constants are built before the enum's own
	 * static fields are set. A static map declared directly in the enum would still be null when
	 * the constructors run.
	 */
	private static final class CodesCache
	{
		static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
	}

	private Messages(String code)
	{
		this(code,null);
	}
	private Messages(String code,String subCode)
	{
		this.code = code;
		this.subCode = subCode;
		// If two constants share a code, the later one replaces the earlier one in the map.
		CodesCache.code2Enum.put(code,this);
	}

	public String getCode()
	{
		return code;
	}

	public String getSubCode()
	{
		return subCode;
	}

	public String getBundleName() {
		// The resource bundle is located by the enum's fully qualified class name.
		return this.getClass().getName();
	}

	/**
	 * Get the Messages entry corresponding to the message key code
	 *
	 * @param code
	 * @return Messages entry
	 */
	public static Messages fromCode(String code)
	{
		// Returns null for an unknown or null code.
		Messages msgId = CodesCache.code2Enum.get(code);
		return msgId;
	}
}
