package com.qualara.ae.sparkmlshell.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * Message identifiers for this module. Each carries a code and a sub code, and is reverse-indexed
 * by its code.
 */
public enum Messages implements LocMsgId {
	
	/**
	 * Please copy container
	 * %1=error
	 */
	CANNOT_OUTPUT_CONTAINER("AEQAE5020E", "500"),
	/**
	 * Error copying container
	 * %1=input
	 * %2=output
	 * %3=ex (error message)
	 */
	ERROR_COPY_CONTAINER("AEQAE5021E", "500"),
	
	/**
	 * Error setting parameter %1: Value %2 is out of range or invalid 
	 */
	ERROR_SET_PARAM("AEQAE5022E", "200"),

	/**
	 * Error while doing fit:
	 * %1 Message
	 */
	ERROR_ESTIMATOR_FIT("AEQAE5023E", "200"),
	
	/**
	 * Error while predicting:
	 * %1 Message
	 */
	ERROR_ESTIMATOR_PREDICT("AEQAE5024E", "200"),
	
	/**
	 * Error while transforming the data:
	 * %1 Message
	 */
	ERROR_TRANSFORM("AEQAE5025E", "200"),
	
	/**
	 * Error creating the data model
	 */
	ERROR_CREATE_DATAMODEL("AEQAE5026E", "500"),
	
	/**
	 * The estimator %1 is not supported
	 */
	NO_SUPPORTED_ESTIMATOR("AEQAE5027E", "200"),
	
	/**
	 * The field %1 is invalid
	 */
	INVALID_FIELD("AEQAE5028E", "200");

	public static final String COPYRIGHT = "(C) Copyright Example Corp.";

	/**
	 * Cache 
	 *
	 */
	private static final class CodesCache
	{
		/**
		 * Kept in a nested class because enum constructors cannot touch the enum's own static
		 * fields. The holder is set up before the first constant registers itself.
		 */
		static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
	}
	
	private Messages (String code)
	{
		this(code, null);
	}

	private Messages (String code, String subCode)
	{
		this.code=code;
		this.subCode=subCode;
		// Every constant registers its code while it is being built, so a duplicate code would
		// replace the earlier entry in the lookup.
		CodesCache.code2Enum.put(code, this);
	}
	
	private String code, subCode;
	
	public String getCode()
	{
		return code;
	}

	public String getSubCode()
	{
		return subCode;
	}

	public String getBundleName()
	{
		return getClass().getName();
	}

	/**
	 * Returns null for an unknown code.
	 */
	static public Messages fromCode(String code)
	{
		Messages msgId = CodesCache.code2Enum.get(code);
		return msgId;
	}

}
