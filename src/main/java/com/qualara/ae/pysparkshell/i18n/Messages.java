package com.qualara.ae.pysparkshell.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum Messages implements LocMsgId
{
	NO_EXECUTABLE("AEQAE5000E", "500"),
	ERROR_EXECUTING_SCRIPT("AEQAE5001E", "500"),
	ERROR_CREATE_DATAMODEL("AEQAE5002E", "500"),
	NO_OUTPUT_DATAMODEL("AEQAE5003E", "500"),
	INVALID_OUTPUT_DATAMODEL("AEQAE5004E", "500"),
	CANNOT_OUTPUT_CONTAINER("AEQAE5005E", "500"),
	NO_SUPPORT_OUTPUT_FORMAT("AEQAE5006E", "500"),
	OUTPUT_MSG("AEQAE5007E", "500"),
	ERROR_MSG("AEQAE5008E", "500"),
	ERROR_COPY_CONTAINER("AEQAE5009E", "500"),
	CANNOT_SATISFY_PYTHON_PATH_REQUIREMENT("AEQAE5010E", "500"),
	PYSPARK_JOB_START("AEQAE5011I", "200"),
	PYSPARK_JOB_END("AEQAE5012I", "200"), ;

	private String code;
	private String subCode;

	public static final String COPYRIGHT = "Acme Confidential OCO Source Materials " +
			"Acme Products: Analytic Server (C) Copyright Acme Corp. 2012 " +
			"The source code for this program is not published or otherwise divested " +
			"of its trade secrets, irrespective of what has been deposited with the U.S. " +
			"Copyright Office.";

	/**
	 * 
	 * @param code
	 *            the message code
	 */
	Messages(String code)
	{
		this(code, null);
	}

	/**
	 * 
	 * @param code
	 *            the code to be assigned to this enum
	 * @param subCode
	 *            the subcode to be assigned to this enum
	 */
	Messages(String code, String subCode)
	{
		this.code = code;
		this.subCode = subCode;
		// Each constant registers itself in the lookup map as it is built; a repeated code would
		// replace the earlier entry, so codes must stay unique.
		CodesCache.code2Enum.put(code, this);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getCode()
	{
		return code;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getSubCode()
	{
		return subCode;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getBundleName()
	{
		// The bundle name is the fully qualified enum class name, so message texts are looked up
		// under that name.
		return this.getClass().getName();
	}

	/**
	 * 
	 * @param code
	 *            the code
	 * @return the corresponding enum instance for the given code or null if the code does not
	 *         correspond to a valid enum
	 */
	public static Messages fromCode(String code)
	{
		// Returns null for an unknown or null code, since the map has no entry for them.
		Messages msgId = CodesCache.code2Enum.get(code);
		return msgId;
	}

	/**
	 * the Codes Cache
	 */
	private final static class CodesCache
	{
		/**
		 * Held in a nested class because an enum constructor cannot touch the enum's own static
		 * fields; this map is initialised before the first constant runs its constructor.
		 */
		static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
	}
}
