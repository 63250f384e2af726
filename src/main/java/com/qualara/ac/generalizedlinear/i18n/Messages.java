/*
 * Lists message identifiers, each tied to one code string. Every constant adds its code to a
 * shared lookup map as it is built, so once the enum is loaded, fromCode can turn a code back into
 * its constant. getCode, getSubCode and getBundleName supply what the LocMsgId contract asks for,
 * and the bundle is named after this enum's class.
 */
package com.qualara.ac.generalizedlinear.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * Codes must be unique across constants, because the constructor puts each code into one map and a
 * repeated code would make fromCode return the later-declared constant.
 */
public enum Messages implements LocMsgId {
	FIELD_NAME_NOT_EXISTED_IN_DATAMODEL("AEQGL0001E"),

	SETTING_TARGET_REF_LEVEL_UNKNOWN("AEQGL0002E"),

	SETTING_OFFSETFILED_MUST_NUMERIC("AEQGL0003E"),
	SETTING_TRIALSFILED_MUST_NUMERIC("AEQGL0004E"),
	SETTING_INVALID_PARAMETER("AEQGL0005E"),
	SETTING_EFFECTS_WRONG_NUMBER("AEQGL0006E"),
	SETTING_WRONG_DIST_LINK("AEQGL0007E"),
	SETTING_TWEEDIEPARAM_REQUIRED("AEQGL0008E"),

	SETTING_LINKPARAM("AEQGL0009E"),

	SETTING_MLE_METHOD_WRONG("AEQGL0010E"),

	SETTING_NEGBIN_FIXEDVAL("AEQGL0011E"),

	SETTING_CRITERION_UNAVAIABLE("AEQGL0012E"),

	SETTING_CRITERION_VALUE_UNAVAIABLE("AEQGL0013E"),

	SETTING_FIELD_NOTFOUND("AEQGL0014E"),

	SETTING_EMMEANS_COMPARE_WRONG("AEQGL0015E"),

	SETTING_EMMEANS_COMBIN_WRONG("AEQGL0016E"),

	SETTING_EMMEANS_SIMPILE_REFCAT("AEQGL0017E"),

	SETTING_EMMEANS_CONSTVALUE("AEQGL0018E"),

	SETTING_NEGBIN_PARAM_REQUIRED("AEQGL0019E"),

	SETTING_WRONG_VALUE("AEQGL0020E"),

	SETTING_EMMEANS_EMTERMS_FIELD("AEQGL0021E"),

	SETTING_EMMEANS_EMCONT_FIELD("AEQGL0022E"),
	SETTING_DIST_MUL_WRONG("AEQGL0023E"),
	SETTING_IS_REQUIRED("AEQGL0024E"),

	SETTING_BINOMIAL_BINARYTARGET("AEQGL0025E"),

	ALG_STEP_HALVING_REACH("AEQGL0026W"),

	ALG_COMP_SEPARATION_DETECTED("AEQGL0027W"),

	ALG_QUASI_COMP_SEPARATION_DETECTED("AEQGL0028W"),

	ALG_SINGULARITY_HESSIAN("AEQGL0029W"),

	ALG_MAX_ITERATIONS_REACHED("AEQGL0030W"),

	SETTING_CAT_TARGET_EMMEANS("AEQGL0031W"),

	ALG_CASE_SKIP("AEQGL0032W"),

	SETTING_CONT_TARGET_DIST("AEQGL0033E"),

	SETTING_NORMINAL_TARGET_DIST("AEQGL0034E"),

	SETTING_ORDINAL_TARGET_DIST("AEQGL0035E"),

	SETTING_FLAG_TARGET_DIST("AEQGL0036E"),

	SETTING_EFFECT_DUPLICATE_FACTOR("AEQGL0037E"),

	SETTING_EFFECT_WITHIN_COVT("AEQGL0038E"),

	SETTING_EFFECT_INVALID("AEQGL0039E"),

	SETTING_EFFECT_DUPLICATE("AEQGL0040W"),

	ALG_INCEPT_NULL_MODEL("AEQGL0041W"),

	ALG_HESSIAN_CRIT_NOT_REACH("AEQGL0042W"),

	SETTING_BINOMINAL_TARGET_NOTCONTINUE("AEQGL0043E"),

	AllInvalidRecordsForLinkFunction("AEQGL0044E"),

	InvalidRecordsForLinkFunction("AEQGL0045W"),

	VarSelectMaxStep("AEQGL0046W"),

	VarSelectMaxEffect("AEQGL0047W"),

	InvalidLinkFuncForCatTarget("AEQGL0048E"),

	EVENTS_INVALID("AEQGL0051W"),

	TRIALS_FIELD_INVALID("AEQGL0052W"),

	TRIALS_VALUE_INVALID("AEQGL0053W"),

	GAMMA_IGAUSS_INALID("AEQGL0054W"),

	NEGBIN_POISSON_INVALID("AEQGL0055W"),

	TWEEDIE_INVALID("AEQGL0056W"),

	DEGREE_FREEDOM_IS_ZERO("AEQGL0057W"),

	PHI_BY_DP_IS_ZERO("AEQGL0058W"),

	SCALE_IS_ZERO("AEQGL0059W"),

	PARAMETER_TOO_LARGE("AEQGL0060W"),
	SETTING_VALUE_COMPARE_GE("AEQGL0061E"),

	SETTING_NODIST_WITHLINK_WITHK("AEQGL0062W"),

	SETTING_INVALID_LINFUNC_FOR_CON_TARGET("AEQGL0063E"),

	SETTING_INVALID_NEGBIN_LINKFUNC_FOR_CAT_TARGET("AEQGL0064E"),

	SETTING_INVALID_SPECIFIED_INITIAL_PARAM_VAL("AEQGL0065E"),

	SETTING_FORWARDSTEPWISE_TO_LASSO("AEQGL0066W"),

	LBFGS_USED("AEQGL0067W"),
	IGNORE_INTERACTION_DETECT("AEQGL0068W"),

	NULL_MODEL_IGNORE_VARIABLE_SELECTION("AEQGL0069W"),
	INTERCEPT_MODEL_IGNORE_VARIABLE_SELECTION("AEQGL0070W"),
	NULL_MODEL_SELECT_DIST_LINKFUN("AEQGL0071W"),
	INTERCEPT_MODEL_SELECT_DIST_LINKFUN("AEQGL0072W"),

	EST_FUN_NOT_DISPLAY("AEQGL0073W"),
	FIT_INTERCEPT_MODEL("AEQGL0074W"),
	FIT_NULL_MODEL("AEQGL0075W"),
	MODEL_NOT_CONVERGED("AEQGL0076W"),
	NO_VALID_RECORDS_RECS4MODEL_MISSINGINVALID("AEQGL0077E"),
	NO_VALID_RECORDS_RECS4MODEL_INVALID_ENCODER_LIST("AEQGL0078E"),
	NO_VALID_RECORDS_RECS4MODEL_EVENTSINVALID("AEQGL0079E"),
	NO_VALID_RECORDS_RECS4MODEL_TRIALSFIELDINVALID("AEQGL0080E"),
	NO_VALID_RECORDS_RECS4MODEL_TRIALSVALUEINVALID("AEQGL0081E"),
	NO_VALID_RECORDS_RECS4MODEL_GAMMAIGAUSSINALID("AEQGL0082E"),
	NO_VALID_RECORDS_RECS4MODEL_NEGBINPOISSONINVALID("AEQGL0083E"),
	NO_VALID_RECORDS_RECS4MODEL_TWEEDIEINVALID("AEQGL0084E"),
	SETTING_INVALID_LINKFUNC_FOR_CON_TARGET_WITHOUT_TRAILS("AEQGL0066E")

	;

	public static final String COPYRIGHT = "Example Confidential"
			+ " OCO Source Materials"
			+ " Example Analytics Products: Analytic Engine"
			+ " (C) Copyright Example Corp. 2013"
			+ " The source code for this program is not published or otherwise"
			+ " divested of its trade secrets, irrespective of what has been"
			+ " deposited with the U.S. Copyright Office.";

	/**
	 * Set once per constant by the constructor, and never changed afterwards by the shown code.
	 */
	private String code;
	/**
	 * Stays null for every constant here, since all of them use the single-argument constructor.
	 */
	private String subCode;

	/**
	 * Maps message codes to their constants. Kept in a nested class so the map
	 * exists before the enum constructors register themselves.
	 */
	private static final class CodesCache {
		/**
		 * Written only by the constructors during enum initialization, and afterwards only read by
		 * fromCode.
		 */
		static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
	}

	/**
	 * Passes a null sub-code, so getSubCode returns null for any constant built this way.
	 */
	Messages(String code) {
		this(code, null);
	}

	/**
	 * Because registration happens in the constructor, the map holds every code as soon as enum
	 * initialization finishes, before any caller can reach a constant.
	 */
	Messages(String code, String subCode) {
		this.code = code;
		this.subCode = subCode;

		CodesCache.code2Enum.put(code, this);
	}

	@Override
	public String getCode() {
		return code;
	}

	public String getSubCode() {
		return subCode;
	}

	/**
	 * Returns the enum's fully qualified class name,
	 * com.qualara.ac.generalizedlinear.i18n.Messages. No constant has its own body, so getClass
	 * never yields a subclass name.
	 */
	public String getBundleName() {
		return this.getClass().getName();
	}

	/**
	 * Looks up a registered code by exact, case-sensitive match and returns null for a code that
	 * no constant carries, including null input. For example, AEQGL0030W yields
	 * ALG_MAX_ITERATIONS_REACHED.
	 */
	public static Messages fromCode(String code) {
		Messages msgId = CodesCache.code2Enum.get(code);

		return msgId;
	}
}
