package com.qualara.ac.paramdistfit.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * The map between AC Error|Info|Warning code and resource-key
 */
public enum Messages implements LocMsgId {
	/**
	 * Codes ending in E are errors and codes ending in W are warnings; the numeric part may repeat
	 * between the two, so each full code string must stay unique or fromCode would return the
	 * later constant.
	 */
	WEIBULL_INITIAL_VALUE_ERR("AEQWE0001E"),
	LOG_NORMAL_INITIAL_VALUE_ERR("AEQWE0002E"),
	INVALID_FIELD_SETTING_MRR("AEQWE0003E"),
	EXP_INITIAL_VALUE_ERR("AEQWE0004E"),
	LOG_LOGISTIC_INITIAL_VALUE_ERR("AEQWE0005E"),
	PMML_TIME_NAME("AEQWE0006E"),
	PMML_SURVIVAL_NAME("AEQWE0007E"),
	PMML_HAZARD_NAME("AEQWE0008E"),
	PMML_SURVIVAL_TIME("AEQWE0009E"),
	PMML_HAZARD_TIME("AEQWE0010E"),
	PMML_HAZARD_SURVIVAL("AEQWE0011E"),
	PMML_CUM_HAZARD_NAME("AEQWE0012E"),
	PMML_CUM_HAZARD_TIME("AEQWE0013E"),
	PMML_CUM_HAZARD_SURVIVAL("AEQWE0014E"),
	PMML_CUM_HAZARD_HAZARD("AEQWE0015E"),
	
	TOO_MANY_OBS_TIME("AEQWE1001E"),
	ERROR_FAILURE_ZERO_PDF("AEQWE1002E"),
	ERROR_FAILURE_ONE_PDF("AEQWE1003E"),
	SETTING_PARAM_REGRESSIONPLOT("AEQWE0001W"),
	SETTING_PARAM_MRRPLOT("AEQWE0002W"),
	SETTING_PARAM_GROUP_COMPARE("AEQWE0003W"),
	SETTING_MRR_GROUP_COMPARE("AEQWE0004W"),
	SETTING_MRR_GOODNESS("AEQWE0005W"),
	AUTO_INIT_VALUES("AEQWE0006W"),
	AUTO_NO_GOODNESS("AEQWE0007W"),
	
	MLE_NOT_CONVERGE_GROUP("AEQWE1003W"),
	MLE_NOT_CONVERGE("AEQWE1004W"),
	MLE_NOT_VALID_USE_MRR_GROUP("AEQWE1005W"),
	MLE_FAILED_MRR_FAILED_GROUP("AEQWE1006W"),
	GROUP_COMPARE_INVALID("AEQWE1007W"),
	FAILURE_POINTS_MRR_TO_MLE("AEQWE1008W"),
	ALL_GROUPS_ESTIMATION_FAILED("AEQWE1009W"),
	
	ALG_NOCOMPAREGROUP_INDIST("AEQWE1010W"),
	ALG_GROUPCOMPARE_OVERLIMIT_INDIST("AEQWE1011W"),
	ALG_MLE_HESSIAN_REDUNDANT_GROUP("AEQWE1012W"),
	ALG_MLE_HESSIAN_REDUNDANT("AEQWE1013W"),
	ALG_MLE_HESSIAN_NON_PD_GROUP("AEQWE1014W"),
	ALG_MLE_HESSIAN_NON_PD("AEQWE1015W"),
	
	WARNING_FAILURE_ZERO_PDF("AEQWE1016W"),
	WARNING_FAILURE_ONE_PDF("AEQWE1017W"),
	MLE_FAILED_MRR_FAILED("AEQWE1018W"),
	MLE_NOT_VALID_USE_MRR("AEQWE1019W"),
	MLE_FAILED_BIGDATA("AEQWE1020W"),
	MLE_FAILED_BIGDATA_GROUP("AEQWE1021W"),
	FAILURE_POINTS_MRR_TO_MLE_GROUP("AEQWE1022W"),
	NO_DIST_SELECT("AEQWE1023W"),
	NO_DIST_SELECT_GROUP("AEQWE1024W");

	/**
	 * Held in a nested class because enum constructors cannot touch the enum's own static fields;
	 * this holder is initialised the first time a constructor runs.
	 */
	private static final class CodesCache {
		static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
	}

	public static final String COPYRIGHT = "IBM Confidential OCO Source Materials IBM SPSS Products: Analytic Engine (C) Copyright IBM Corp. 2016 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	private String code;
	private String subCode;

	/**
	 * Constructor with a code only
	 * 
	 * @param code
	 */
	private Messages(String code) {
		// No constant passes a sub code, so getSubCode is always null here.
		this(code, null);
	}

	/**
	 * Constructor with a code and a sub code
	 * 
	 * @param code
	 */
	private Messages(String code, String subCode) {
		this.code = code;
		this.subCode = subCode;
		// Registers each constant as it is built, so the map is complete once the enum class has
		// loaded.
		CodesCache.code2Enum.put(code, this);
	}

	/**
	 * Return the error code
	 * 
	 * @return error code
	 */
	public String getCode() {
		return this.code;
	}

	/**
	 * Return the sub error code
	 * 
	 * @return sub error code
	 */
	public String getSubCode() {
		return this.subCode;
	}

	/**
	 * Return the resource bundle name
	 * 
	 * @return the class name of this enumeration
	 */
	public String getBundleName() {
		// The resource bundle is looked up under this enum's fully qualified class name.
		return this.getClass().getName();
	}

	/**
	 * Find enumeration type given the code
	 * 
	 * @param code
	 * @return the enumeration to which the code is mapped, or null if the
	 *         given code is not mapped to any enumeration type
	 */
	public static Messages fromCode(String code) {
		// Returns null for an unknown or null code.
		Messages msgId = CodesCache.code2Enum.get(code);
		if (msgId == null) {
			return null;
		}
		return msgId;
	}

}
