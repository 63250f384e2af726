/*
 * Defines the localized message identifiers for this time-series data-preparation code, each bound
 * to a fixed code string. Each constant's constructor records itself in a code-to-constant map, so
 * `fromCode` can turn a code string back into its constant. The map sits in a nested holder class
 * because enum constants are built before the enum's own static fields are initialized. A static
 * map declared directly in the enum would still be null when the constructors run. The nested
 * class is initialized on first use instead, which happens inside the first constructor call.
 */
package com.qualara.ac.tsdp.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum Messages implements LocMsgId {
	NULL_OUTPUT_TIME_INTERVAL			("AEQTD0001E"),
	NULL_METRIC_FIELD					("AEQTD0002E"),
	NULL_DATE_TIME_FIELD				("AEQTD0003E"),
	PARAMETER_CHANGED_FOR_PERIOD		("AEQTD0004W"),
	
	NULL_CYCLIC_FIELD					("AEQTD0005E"),
	INVALID_OUTPUT_TIME_INTERVAL		("AEQTD0006E"),
	USE_DIFF_DIM_FOR_MISSING_VALUE		("AEQTD0007W"),
	EXCLUDE_ALL_METRIC_VALUES			("AEQTD0008E"),
	EXCLUDE_ALL_DIM_VALUES				("AEQTD0009E"),
	
	INVALID_PARAMETER					("AEQTD0010E"),
	INVALID_DIMFIELD_MEASURE			("AEQTD0011E"),
	INVALID_METRICFIELD_STORAGE			("AEQTD0012E"),
	NO_VALID_TS_IN_DATA					("AEQTD0013E"),
	INVALID_CYCLIC_FIELD_STORAGE		("AEQTD0014E"),
	
	INVALID_DATETIME_FIELD_STORAGE		("AEQTD0015E"),
	INVALID_DIM_VALUE					("AEQTD0016E"),
	METRIC_SET_ERROR                    ("AEQTD0017E"), 
	DIM_SET_ERROR                       ("AEQTD0018E"), 
	NULL_CONTAINER                      ("AEQTD0019E"), 
					
	INVALID_NUM_OF_VALID_POINTS_PER_DAY ("AEQTD0020E"),	
	SKIP_TS_INFO                        ("AEQTD0021W"),
	INVALID_INTERVALS_FOR_TIME_FIELD    ("AEQTD0022E"), 
    EMPTY_VALUES_FOR_CATEGORICAL_FIELD  ("AEQTD0023E"),
	EMPTY_METRIC_VALUES                 ("AEQTD0024W"),
	
	INCORRECT_START_END_TIMES		    ("AEQTD0025E"), 
	USER_START_TIME_GREATER_THAN_ACTUAL_END_TIME ("AEQTD0026E"), 
	USER_END_TIME_LESS_THAN_ACTUAL_START_TIME ("AEQTD0027E"), 
	INVALID_TIME_IN_DATA                ("AEQTD0028E"),
    NO_VALUES_IN_SPECIFIED_RANGE        ("AEQTD0029E"),
   
    NUM_VALUES_IN_SPECIFIED_RANGE       ("AEQTD0030W"),
    NOT_EQUAL_PARAMETER_SIZE            ("AEQTD0031E"),
    PARAMETER_SIZE_EQUALS_NUM           ("AEQTD0032E"),
    INVALID_CYCLIC_TIME                 ("AEQTD0033E"),
    USE_DIFF_DIM_FOR_DUPLICATE_TIME_POINTS("AEQTD0034W"),
    
    CATEGORIES_EXCEED_LIMIT             ("AEQTD0035E"),
    INCONSISTENT_PERIOD_VALUE			("AEQTD0036W"),
    OUTPUT_TIME_POINTS_EXCEED_LIMIT     ("AEQTD0037E"),
    INVALID_FLAG_FIELD                  ("AEQTD0038E"),
    TOO_MANY_TIME_POINTS_ERR            ("AEQTD0039E"),
    
    TOO_MANY_TIME_POINTS_WAR            ("AEQTD0040W"),
    DUPLICATE_FIELD_NAME                ("AEQTD0041W"),
    INVALID_SPLITFIELD_MEASURE          ("AEQTD0042E"),
    USE_DIFF_OUTPUT_TIME_INTERVAL       ("AEQTD0043W"),
    OPR_NOT_SUPPORT                     ("AEQTD0044W"),
	
	START_TIME_REQUIRED				("AEQTD8001E"), 
	END_TIME_REQUIRED				("AEQTD8002E"),
    START_TIME_BEFORE_FIRST_OBSERVATION("AEQTD8003E"),
    END_TIME_FAR_AFTER_OBSERVATION	("AEQTD8004E"),
    WRONG_SIZE_Of_CYCLIC_PERIOD 	("AEQTD8005E");
	
    public static final String COPYRIGHT = "Example Corp Confidential OCO Source Materials Example Corp Products: Analytic Engine (C) Copyright Example Corp. 2013 " +
    "The source code for this program is not published or otherwise divested of its trade " + 
    "secrets, irrespective of what has been deposited with the U.S. Copyright Office."; 


    /**
     * Holder for the lookup map. It is filled only by the enum constructors, so it holds exactly
     * one entry per distinct code once the enum is loaded.
     */
    private static final class CodesCache {
		static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
	}

	private String code;

	/**
	 * Every constant here uses the one-argument constructor, so this is null for all of them.
	 */
	private String subCode;

	Messages(String code) {
		this(code, null);
	}

    Messages(String code, String subCode) {
    	this.code = code;
        this.subCode = subCode;

        // If two constants ever shared a code, the later one would replace the earlier one, and
        // `fromCode` would return only that later constant.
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
     * Returns the fully qualified name of this enum class, computed at run time rather than
     * stored.
     */
    public String getBundleName() {
    	return this.getClass().getName();
    }

	/**
	 * Returns null when no constant carries the given code, including for a null argument, because
	 * `HashMap.get` returns null for absent keys.
	 */
	public static Messages fromCode(String code) {
		Messages msgId = CodesCache.code2Enum.get(code);
		return msgId;
	}
}
