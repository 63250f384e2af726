package com.qualara.ac.aclifetime.dp.base;

/**
 * Shared constants, reached by implementing the interface or by qualified name.
 */
public interface DPConstants {

  /** missing value */
  public final static double missingEncodeValue = -1.0;

  /** the constant ID of total groups */
  public final static String totalSubjectId = "(@#$TOTALKEY$#@)";

  /** the constant field name of default status field */
  public final static String defaultStatusField = "(@#$DEFAULTSTATUS$#@)";

  /** ID standing for all groups. */
  public static final int ALL_GROUPS_ID = -1;

  /** ID standing for all strata. */
  public static final int ALL_STRATUM_ID = -1;

  /** prefix of name of group fields */
  public final static String prefixGroup = "GROUP_";

  /** prefix of name of stratum fields */
  public final static String prefixStratum = "STRATUM_";

  /** prefix of name of predictor fields */
  public final static String prefixPredictor = "PREDICTOR_";

  /** Define a float point which is considered as zero */
  static final double ef = 0.0001f;

  /** max double value. */
  public final static double MAX_DOUBLE = 1.7976931348623157e+308;  

  /**
   * constant channel names for recurrence analysis
   */
  public final static String RECURRENT_ORIGINAL_RECORD_CHANNEL = "RecurrentOriginalRecordChannel";
  /**
   * These channel names are matched as plain strings, so a renamed value no longer matches any
   * place that still uses the old text.
   */
  public final static String RECURRENT_RECORD_CHANNEL = "RecurrentRecordChannel";
  public final static String RECURRENT_REDUCER_RESULT_CHANNEL = "RecurrentReducerResultChannel";   

}
