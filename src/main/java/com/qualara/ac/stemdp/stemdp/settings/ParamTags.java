/*
 * Defines shared string tags as interface constants: one parameter key and several enum-style tag
 * values.
 */
package com.qualara.ac.stemdp.stemdp.settings;

public interface ParamTags {
    /**
     * Interface fields are implicitly public static final, so these compile-time constants are
     * inlined into the code that uses them.
     */
    String PARAM_JOB_NAME       = "jobName";

    /* enums */
    String ENUM_UNKNOWN                        = "unknown";
    String ENUM_FIND_COORDINATES               = "FindCoordinates";
    String ENUM_COMPUTE_KDE                    = "ComputeKDE";
    String ENUM_PARSE_REGULAR                  = "ParseRegular";
    String ENUM_COMPUTE_COUNT                  = "ComputeCount";
    String ENUM_COMPUTE_RANGE                  = "ComputeRange";
    String ENUM_COMPUTE_TIME_FIELD_RANGE       = "ComputeTimeFieldRange";
}
