/*
 * Names the reasons a field can be excluded from analysis, with one constant for each reason.
 */
package com.qualara.ac.cluster.twostep.model;

public enum FilteringReasons {
    CONSTANT_FIELD,
    FREQUENCY_WEIGHT_FIELD,
    ANALYSIS_WEIGHT_FIELD,
    RECROD_ID_FIELD,
    MISSING_VALUES,
    ONE_CATEGORY_WITH_LARGE_PERCENTAGE,
    MORE_CATEGORIES_TO_EXCLUDE,
    COEFFICIENT_VARIATION,
    INVALID_MEASUREMENT_LEVEL,
    ADAPTIVE_FEATURE_SELECTION
}
