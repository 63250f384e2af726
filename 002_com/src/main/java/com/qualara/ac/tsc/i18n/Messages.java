/*
 * Maps each message key to a fixed code string and lets callers find a constant again from its
 * code. Each constant's constructor records its code in a static map held by a nested holder
 * class, so the map is full once the enum class is initialized. `fromCode` reads that map, and
 * `getBundleName` names the bundle after this enum's fully qualified class name.
 */
package com.qualara.ac.tsc.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * AC Time Series
 * All the codes in the component: TS
 * MODULE: "AEQTC",
 * COMPONENT: "TSC";
 */
public enum Messages implements LocMsgId
{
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
  
  DUPLICATE_TARGET("AEQTC2506W")
  ;

  public static final String COPYRIGHT = 
      "Acme Confidential " +
      "OCO Source Materials " +
      "Acme Products: Analytic Engine " +
      "(C) Copyright Acme Corp. 2014 " +
      "The source code for this program is not published or otherwise divested of " +
      "its trade secrets, irrespective of what has been " +
      "deposited with the U.S. Copyright Office.";

  private String code;

  private String subCode;

  /**
   * A nested holder is needed because enum constants are built before the enum's own static fields
   * are set. A static map declared directly on the enum would still be null when the constructors
   * call `put`. The holder class is initialized on first use, inside the first constructor call.
   */
  private static final class CodesCache
  {
    /**
     * Keys are code strings such as "AEQTC1001E", and every constant adds one entry. All codes are
     * distinct, so no entry is overwritten, and the map ends with one entry per constant.
     */
    static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
  }

  /**
   * Every constant uses this form, so `subCode` stays null for all of them.
   */
  Messages(String code) {
    this(code, null);
  }

  /**
   * A later constant with a code already in the map would replace the earlier entry. `fromCode`
   * would then return only the later constant.
   */
  Messages(String code, String subCode) {
    this.code = code;
    this.subCode = subCode;
    CodesCache.code2Enum.put(code, this);
  }

  @Override
  public String getCode() {
    return this.code;
  }

  public String getSubCode() {
    return this.subCode;
  }

  /**
   * This always gives "com.qualara.ac.tsc.i18n.Messages", whichever constant it is called on.
   */
  public String getBundleName() {
    return this.getClass().getName();
  }

  /**
   * The code must match exactly, including the final letter. "AEQTC1001E" gives
   * INVALID_INPUT_CONTAINER, while an unknown code or null gives null rather than an exception, so
   * callers must check the result.
   */
  public static Messages fromCode(String code) {
    Messages msgId = CodesCache.code2Enum.get(code);
    return msgId;
  }
}
