/*
 * Maps each message identifier to its code string and registers every constant in a code-keyed
 * table while the constants are built, so fromCode can turn a code back into its constant. The
 * table keys on the full string, so codes that differ only in their last letter, such as 0008E and
 * 0008W, stay distinct.
 */
package com.qualara.ac.tse.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum Messages implements LocMsgId
{
	NULL_VAR_NAME 							("AEQTS0001E"),
	NO_METHOD 								("AEQTS0002E"),
	INVALID_SERIES_NUM						("AEQTS0003E"),
	INVALID_SERIES_NUM_FOR_CCF				("AEQTS0004E"),
	JSON_PARSE_ERROR						("AEQTS0006E"),
	NULL_CONTAINER							("AEQTS0007E"),
	INVALID_INTERESTINGNESS_WEIGHT_SIZE("AEQTS0008E"),
	INVALID_INTERESTINGNESS_WEIGHT_SUM("AEQTS0009E"),
	INVALID_STANDARD_DEVIATION		("AEQTS0008W"),
	INVALID_SERIES_LENGTH			("AEQTS0009W"),
	INVALID_MAX_LAG					("AEQTS0010W"),
	MISMATCH_NUM_OF_SERIES ("AEQTS0015W"),
	RERUN_WITH_CORRECT_NUM_OF_SERIES("AEQTS0016E"),
	NULL_SERIES_ID_LIST ("AEQTS0017E"),
	INVALID_SERIES_ID ("AEQTS0018E"),
	SERIES_SIZE_TOO_SMALL_E("AEQTS0019E"),
	SERIES_SIZE_TOO_SMALL_W("AEQTS0020W"),
	SERIES_NOT_EXIST_IN_DATA("AEQTS0021W"),
	NO_DECOMPOSITION_DONE("AEQTS0022W"),
	CLUSTER_NUM_SPECIFY_IMPROPER("AEQTS0024W"),
	CLUSTER_INVALID_SERIES_NUM("AEQTS0025W"),
	SEASONAL_ANALYSIS_NO_ONE_SERIES("AEQTS0026W"),
	SEASONAL_ANALYSIS_NO_TIME_POINTS("AEQTS0027W"),
	;

	public static final String COPYRIGHT = "Acme Confidential OCO Source Materials Acme Products: Analytic Engine (C) Copyright Acme Corp. 2013 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	private String code;
	private String subCode;

	/**
	 * The lookup map lives in a holder class because enum constants are constructed before the
	 * enum's own static fields are initialized. A map declared directly on the enum would still be
	 * null inside the constructor.
	 */
	private static final class CodesCache
	{
	    static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
	}

	private Messages(String code)
	{
		this(code, null);
	}
	private Messages(String code, String subCode)
	{
		this.code = code;
		this.subCode = subCode;
	    // A later constant with the same code would replace the earlier one in the map.
	    CodesCache.code2Enum.put(code, this);
	}

	@Override
	public String getCode ()
	{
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
	static public Messages fromCode(String code)
	{
	    final Messages msgId = CodesCache.code2Enum.get(code);
		return msgId;
	}
}
