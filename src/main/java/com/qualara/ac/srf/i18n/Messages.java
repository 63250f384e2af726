package com.qualara.ac.srf.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * String resource messages and their ID enumeration defined in this class.<br>
 *<br>  
 */

public enum Messages implements LocMsgId{
	/**
	 * Each constant's constructor registers its code in the lookup map, so every code must be
	 * unique. A repeated code would overwrite the earlier entry, and fromCode would then return
	 * only the last constant declared with it.
	 */
	reserved ("AEQRF0001E"),

	//SRF Setting
	SETTING_NO_TARGET_FIELD ("AEQRF0003E"),
	SETTING_INVALID_OBSERVED_VALUE ("AEQRF0004E"),
	SETTING_INVALID_PREDICTED_VALUE ("AEQRF0005E"),
	WRONG_TARGET_CATEGORY_VALUE_IN_PRIORITY_PROBABILITY ("AEQRF0006E"),
	NOT_ALL_TARGET_CATEGORY_INCLUDED_IN_PRIORITY_PROBABILITY ("AEQRF0007E"),
	REDUNDANT_TARGET_CATEGORY_INCLUDED_IN_PRIORITY_PROBABILITY ("AEQRF0008E"),
	SUM_OF_PRIORITY_PROBABILITY_NOT_ONE ("AEQRF0009E"),

	DE_INVALID_STATISTICS_INFORMATION ("AEQRF0011E"),

	//SRF
	SRF_INVALID_CLASS ("AEQRF0012E"),
	SRF_INVALID_CLASS_VALUE ("AEQRF0013E"),
	SRF_INVALID_PREDICTORS ("AEQRF0014E"),
	SRF_INVALID_TOTALFREQ ("AEQRF0015E"),
	SRF_INVALID_TOTALCASE ("AEQRF0016E"),
	SRF_NO_INVALID_INPUT ("AEQRF0017E"),
	SRF_NO_TARGET_VALUES ("AEQRF0018E"),

	//Warning
	DE_GET_MEAN_MEDIAN_FAILED ("AEQRF0051W"),
	DE_GET_BINNING_FAILED ("AEQRF0052W"),
	DE_GET_CATEGORIES_FAILED ("AEQRF0053W"),
	DE_GET_TARGET_FAILED ("AEQRF0054W"),
	DE_GET_TOTAL_COUNT_FAILED ("AEQRF0055W"),
	DE_GET_TOTAL_WEIGHTED_COUNT_FAILED ("AEQRF0056W"),
	DE_GET_INTERESTINGNESS_INDEXES_FAILED ("AEQRF0057W"),
	DE_GET_TARGET_DISTRIBUTION_FAILED ("AEQRF0058W"),
	
	INVALID_INTERESTINGNESS_VALUE("AEQRF0059W"),
	VAR_FILTERED("AEQRF005AW")
	;
	
	public static final String COPYRIGHT   = "Examplesoft Confidential"  + " OCO Source Materials " +
	   "Examplesoft Products: Analytic Engine" + " " +
	   "(C) Copyright Examplesoft Corp. 2015" + " " +
	   "The source code for this program is not published or" +
	   " otherwise divested of its trade secrets, irrespective of what has been" +
	   " deposited with the U.S. Copyright Office.";
	
	/**
	 * The Message id.
	 */
	private String code;
	private String subCode;

	
	//Holder class: enum constructors cannot access the enum's own static fields.
	private static final class CodesCache {
		/**
		 * This map is filled while the enum constants are being constructed. It must live in this
		 * holder class so that it already exists when the first constructor runs.
		 */
		static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
	}
	
	/**
	 * Constructor with the input code parameter.
	 * @param code The code value.
	 */	
	private Messages (String code){
		this(code, null);
	}
	
	/**
	 * Constructor with the input code and sub-code parameter.
	 * @param code The code value.
	 * @param subCode The subCode value.
	 */
	private Messages (String code, String subCode){
		this.code = code;
		this.subCode = subCode;
		// This step is what makes fromCode work. Every constructor path reaches this line,
		// including the one-argument form, which passes a null sub-code.
		CodesCache.code2Enum.put(code, this);
	}
	
	/**
	 * Get the code of this enum.
	 * @return The code value.
	 */
	@Override
	public String getCode() {
		return code;
	}

	/**
	 * Get the sub-code of this enum.
	 * @return The sub-code value.
	 */	
	public String getSubCode() {
		return subCode;
	}
	
	/**
	 * Get the full class name of this enum.
	 * @return The bundle name.
	 */ 
	public String getBundleName() {
		// The bundle name is this enum's fully qualified class name, so renaming or moving the
		// enum changes which resource bundle is used.
		return this.getClass().getName();
	}
	
	/**
	 * Get enum's instance with the input code.
	 * @param code The message code.
	 * @return The matching enum instance, or null if none matches.
	 */
	public static Messages fromCode(String code){
		// This returns null for an unknown code. A null code also gives null, because a HashMap
		// accepts null keys.
		Messages msgId = CodesCache.code2Enum.get(code);
		return msgId;
	}
}
