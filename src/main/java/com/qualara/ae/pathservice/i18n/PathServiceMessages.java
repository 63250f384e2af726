/*
 * Defines localized message identifiers for the path service module, each pairing a message code
 * with a sub-code. A static map from code to constant lets fromCode look a constant up again from
 * its code.
 */
package com.qualara.ae.pathservice.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * Defines locMessageIds for path service module
 */

public enum PathServiceMessages implements LocMsgId
{
	PATH_NOT_CONFIGURED_FOR_ACCESS("AEQAE2921E", "400");

	public static final String COPYRIGHT = "Example Corp Confidential " + 
		"OCO Source Materials " + 
		"Example Corp Products: Analytic Server " + 
		"(C) Copyright Example Corp. 2013 " + 
		"The source code for this program is not published or otherwise " + 
		"divested of its trade secrets, irrespective of what has been " + 
		"deposited with the U.S. Copyright Office.";

	private String code;
	private String subCode;

	/**
	 * The map lives in a nested holder class because an enum constructor may not touch the enum's
	 * own non-constant static fields. The holder is initialized the first time a constructor uses
	 * it.
	 */
	private static final class CodesCache
	{
		static HashMap<String, PathServiceMessages> code2Enum = new HashMap<String, PathServiceMessages>();
	}

	/**
	 * Leaves the sub-code null.
	 */
	PathServiceMessages(String code)
	{
		this(code, null);
	}

	PathServiceMessages(String code, String subCode)
	{
		this.code = code;
		this.subCode = subCode;
		// Each constant registers itself on construction, so two constants with the same code
		// would leave the later one in the map.
		CodesCache.code2Enum.put(code, this);
	}

	/* (non-Javadoc)
	 * @see com.qualara.utilities.i18n.LocMsgId#getCode()
	 */
	@Override
	public String getCode()
	{
		return this.code;
	}

	/* (non-Javadoc)
	 * @see com.qualara.utilities.i18n.LocMsgId#getSubCode()
	 */
	@Override
	public String getSubCode()
	{
		return this.subCode;
	}

	/* (non-Javadoc)
	 * @see com.qualara.utilities.i18n.LocMsgId#getBundleName()
	 */
	@Override
	public String getBundleName()
	{
		// The bundle name is this enum's fully qualified class name.
		return this.getClass().getName();
	}

	public static PathServiceMessages fromCode(String code)
	{
		// HashMap.get returns null for an unknown code.
		PathServiceMessages msgId = PathServiceMessages.CodesCache.code2Enum.get(code);
		return msgId;
	}

}
