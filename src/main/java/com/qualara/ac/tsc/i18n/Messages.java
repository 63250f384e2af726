package com.qualara.ac.tsc.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * Every constant registers its code in the reverse lookup as the enum initializes, so the lookup
 * is complete before any constant can be used. Codes in the AEQTC form end in E or W.
 */
public enum Messages implements LocMsgId {
    INVALID_INPUT_CONTAINER("AEQTC1001E"),
    NO_ENOUGH_TIME_POINTS("AEQTC1002E"),
    INVALID_NUMBER_OF_TIME_SERIES("AEQTC1003E"),
    NO_MODEL_BUILT("AEQTC1004E"),
    INVALID_DIM_FIELD_LIST_SETTING("AEQTC1005E"),
    INVALID_METRIC_FIELD_SETTING("AEQTC1006E"),
    INVALID_VALUE_FIELD_SETTING("AEQTC1007E"),
    NO_VALID_TARGET("AEQTC1008E"),
    INVALID_SPLIT_FIELD_LIST_SETTING("AEQTC1009E"),
    INVALID_SEASONAL_LENGTH("AEQTC1010E"),
    INVALID_INTERESTINGNESS_WEIGHT_SIZE("AEQTC1011E"),
    INVALID_INTERESTINGNESS_WEIGHT_SUM("AEQTC1012E"),

    INVALID_SERIES("AEQTC1020W"),
    REDUNDANT_IN_INCLUDE_LIST("AEQTC1021W"),
    TARGET_DUPLICATE("AEQTC1022W"),
    INVALID_MAXNUMLAGS("AEQTC1023W"),
    SERIES_NOT_FIND_IN_DATA("AEQTC1024W"),
    NO_ENGOUGH_PREDICTORS_FOR_TARGET("AEQTC1025W"),

    X_MISSING("AEQTC1101W"),
    SPAN_BEYOND("AEQTC1102W"),
    NOT_SEASONAL("AEQTC1103W"),
    ALL_MISSING_Y("AEQTC1104W"),
    EST_SPAN_END_MV("AEQTC1105W"),
    SPAN_BEYOND_Y("AEQTC1106W"),
    Y_TOO_FEW("AEQTC1107W"),
    Y_TOO_FEW_SEASONALITY("AEQTC1108W"),
    Y_DOMAIN("AEQTC1109W"),
    X_DOMAIN("AEQTC1110W"),
    INIT_COMP_PROB("AEQTC1111W"),
    OPT_COMP_PROB("AEQTC1112W"),
    OPT_ITER_COUNT("AEQTC1113W"),
    ACF_TOO_MANY_DIFFS("AEQTC1114W"),
    ACF_DOMAIN("AEQTC1115W"),
    ACF_TOO_FEW("AEQTC1116W"),
    ACF_FEWER("AEQTC1117W"),
    ACF_CONSTANT("AEQTC1118W"),
    EST_SPAN_INIT_MV("AEQTC1119W"),
    AM_NO_PARAMS("AEQTC1120W"),
    AM_PREDICTORS_IGNORED("AEQTC1121W"),
    PRECONDITION_VIOLATION("AEQTC1199W"),
    NOT_SCORE("AEQTC1122W"),
    
    EXP_Y_TOO_FEW("AEQTC1201W"),
    EXP_Y_CONSTANT("AEQTC1202W"),
    EXP_NO_MODEL("AEQTC1203W"),
    EXP_FORCEPREDICTOR_IS_EXCLUDED("AEQTC1204W"),

    NO_TARGET_SCORED("AEQTC1301E"),
    INVALID_SETTING("AEQTC1302E"),
    MULTIVATE_ARIMA_SCORE_FAILED("AEQTC1303W"),
    INVALID_DATA("AEQTC1304E"),
    
    MISSING_TARGET_TIME_SERIES("AEQTC2001E"),
    MISSING_SUBSTITUTED_VALUES("AEQTC2002E"),
    MISSING_TIME_POINT_RANGE("AEQTC2003E"),
    MISSING_FURTHEST_TIME_POINT("AEQTC2004E"),
    INVALID_TIME_POINT_RANGE("AEQTC2005E"),
    INVALID_FURTHEST_TIME_POINT("AEQTC2006E"),	
    INVALID_SUBSTITUTED_TIME_SERIES("AEQTC2007E"),
    INVALID_SUBSTITUTED_VALUES("AEQTC2008E"),
    INVALID_TARGET_MODEL_TYPE("AEQTC2301W"),
    COULD_NOT_CREATE_TEMP_DIRECTORY("AEQTC2401E"),
	
	HAS_NEGATIVE_VALUE_FOR_CROSTON("AEQTC2402E"),
    NOT_INTERMITTENT("AEQTC2403E"),
	ORDER_INVALID_NOEXPERT("AEQTC2501E"),
	ATLEAST_ONE_CONV_SPEC("AEQTC2502E"),
	STATIONARY_NOT_MEET("AEQTC2503W"),
	EFFECT_TEST_ARMA("AEQTC2504W"),
	MAX_ITERATION_REACH("AEQTC2505W"),
	DUPLICATE_TARGET("AEQTC2506W"),
	
	HTS_SCORE_INVALID_FIT_FORECAST_SETTING("AEQTC2601E"),
    HTS_SCORE_INVALID_HIERARCHY_COUNT("AEQTC2602E"),
    HTS_SCORE_LEVEL_TOO_LARGE("AEQTC2603E"),
    HTS_SCORE_LEVEL_INVALID("AEQTC2604E"),
    HTS_SCORE_NO_SCORE_LEVEL("AEQTC2605E"),
    HTS_SCORE_INVALID_DIM_VALUE("AEQTC2606W"),
    HTS_IGNORE_CI_OUTPUT("AEQTC2607W");


    public static final String COPYRIGHT = 
            "Example Corp Confidential" + " " + 
            "OCO Source Materials" + " " + 
            "Example Corp Products: Analytic Engine" + " " + 
            "(C) Copyright Example Corp. 2014" + " " + 
            "The source code for this program is not published or otherwise divested of its" + " " + 
            "trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private String code;
    private String subCode;

    /**
     * Reverse lookup from code to enum. This should be constructed as the enum
     * is initialized.
     * 
     */
    private static final class CodesCache {
        static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
    }

    /**
     * Constructor for when there is no subcode. This occurs during enum
     * initialization, and registers this code in the lookup.
     * 
     * @param code the value for which this Message is being created
     */
    private Messages(String code) {
        // Delegates so that both constructors register the code in exactly one place.
        this(code, null);
    }

    /**
     * Constructor. This occurs during enum initialization, and registers the
     * code in the lookup.
     * 
     * @param code the value for which this Message is being created
     * @param subCode the optional subCode for the Message
     */
    private Messages(String code, String subCode) {

        this.code = code;
        this.subCode = subCode;

        // A later constant with the same code replaces the earlier entry, so fromCode gives the
        // last one declared with that code.
        CodesCache.code2Enum.put(code, this);

    }

    /**
     * Get the code
     * 
     * @return the code
     */
    @Override
    public String getCode() {
        return this.code;
    }

    /**
     * Get the subcode
     * 
     * @return subCode the Message's optional subCode. May be null if no
     *         subcode.
     */
    public String getSubCode() {
        return this.subCode;
    }

    /**
     * Get the name of the bundle where resource strings are located. The
     * environment will use this locations resource bundle to load the string
     * associated with the code of this Message object.
     * 
     * @return the fully-qualified name of the class containing resource strings
     */
    public String getBundleName() {
        // The bundle name is this enum's fully-qualified class name, because no constant declares
        // a body of its own.
        return getClass().getName();
    }

    /**
     * Get a Messages enum corresponding to the code. This method performs the
     * reverse lookup of the enum from its code value.
     * 
     * @param code the value to search for
     * @return Messages the messages corresponding to the code, or null if no
     *         messages matched.
     */
    public static Messages fromCode(String code) {
        // An unknown code gives null, not an exception. So does a null code, because HashMap
        // accepts a null key.
        Messages msgId = CodesCache.code2Enum.get(code);
        return msgId;
    }
}
