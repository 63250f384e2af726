/*
 * Lists the message ids of temporal causal modelling, each bound to a code and an optional
 * sub-code, and maps a code back to its constant through a static map. The map sits in the nested
 * CodesCache holder because an enum constructor cannot touch the enum's own non-constant static
 * fields. The holder is initialised on its first use, which is the first constructor call, so the
 * map exists before any constant registers. getBundleName gives the same class name for every
 * constant.
 */
package com.qualara.ac.tcm.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * Enum of the temporal causal modelling message IDs; each constant registers its code in CodesCache at construction so fromCode
 * can map a code back to the constant.
 */
public enum Messages implements LocMsgId
{
	/**
	 * Each code in this list appears only once, so fromCode resolves each one to exactly one
	 * constant.
	 */
	INVALID_INPUT_CONTAINER                 ("AEQTC0301E"),
	MISSING_SETTING                         ("AEQTC0302E"),
	INVALID_TCM_XML                         ("AEQTC0303E"),
	TCMGRAPH_NOT_EXISTING                   ("AEQTC0304E"),
	INVALID_DIM_FIELD_LIST_SETTING          ("AEQTC0305E"),
	INVALID_METRIC_FIELD_SETTING            ("AEQTC0306E"),
	INVALID_VALUE_FIELD_SETTING             ("AEQTC0307E"),
	SERIES_NOT_FIND_IN_DATA                 ("AEQTC0308E"),
	NO_ENOUGH_TIME_POINTS                   ("AEQTC0309E"),
	INVALID_TIME_SERIES                     ("AEQTC0310E"),
	INVALID_INPUT_DATA_FOR_SCORE            ("AEQTC0311E"),
	NO_VALID_INCLUDE_TARGET_NAME            ("AEQTC0312E"),
	MISSING_TARGET_TIME_SERIES              ("AEQTC0313E"),
	MISSING_OUTLIER_TIME_POINTS             ("AEQTC0314E"),
	INVALID_TIME_POINT_RANGE                ("AEQTC0315E"),
	INVALID_SUBSTITUTED_VALUES              ("AEQTC0316E"),
	INVALID_DIMENSION_NAME                  ("AEQTC0317E"),
	NO_VALID_FIELD                          ("AEQTC0318E"),
	NO_MODEL_BUILT                          ("AEQTC0319E"),
	NOT_EQUAL_PARAMETER_SIZE                ("AEQTC0320E"),
	MODEL_NOT_BUILT_SA                      ("AEQTC0321E"),
	MODEL_NOT_BUILT_ORCA                    ("AEQTC0322E"),
	MISSING_TIME_POINT_RANGE                ("AEQTC0323E"),
	MISSING_FURTHEST_TIME_POINT             ("AEQTC0324E"),
	INVALID_TIME_POINTS                     ("AEQTC0325E"),
	INVALID_NUMBER_OF_TIME_SERIES           ("AEQTC0326E"),
	INVALID_MAX_LAG                         ("AEQTC0327E"),
	INVALID_INTERESTINGNESS_WEIGHT_SUM      ("AEQTC0328E"),
	INVALID_CYCLIC_TIME                     ("AEQTC0329E"),
	FIELD_NOT_FIND_IN_DATA                  ("AEQTC0330W"),
	IGNORE_TIME_SERIES_OD                   ("AEQTC0331W"),
	IGNORE_TIME_SERIES_SA                   ("AEQTC0332W"),
	INVALID_FIELD_NAME                      ("AEQTC0333W"),
	INVALID_TARGET_NAME                     ("AEQTC0334W"),
	MAX_LAG_CHANGED                         ("AEQTC0335W"),
	MAX_NUM_PREDICTOR_CHANGED               ("AEQTC0336W"),
	NOT_ENGOUGH_PREDICTOR_DATA_FOR_TARGETS  ("AEQTC0337W"),
	PERFECT_FIT_MODEL                       ("AEQTC0338W"),
	REDUNDANT_IN_INCLUDE_LIST               ("AEQTC0339W"),
	TARGET_CONSTANT_LAG                     ("AEQTC0340W"),
	TARGET_DUPLICATE                        ("AEQTC0341W"),
	;

	private String code;
	private String subCode;

	/**
	 * The holder class is what makes registration from the constructor possible; moving the map
	 * into the enum body would not compile.
	 */
	private static final class CodesCache
	{
	    static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
	}

	private Messages(String code)
	{
		// Every constant uses this constructor, so getSubCode returns null for all of them.
		this(code, null);
	}
	private Messages(String code, String subCode)
	{
		this.code = code;
		this.subCode = subCode;
	    // Registers each constant under its code. A repeated code would let the later constant
	    // replace the earlier one in the map.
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
		// None of the constants has a body, so getClass() is Messages itself for each of them.
		return getClass().getName();
	}

	static public Messages fromCode(String code)
	{
	    // An unknown code gives null, and so does a null code, because HashMap accepts a null key
	    // in get.
	    final Messages msgId = CodesCache.code2Enum.get(code);
		return msgId;
	}
}
