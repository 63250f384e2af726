/*
 * Shared string constants naming the settings keys, status labels, treatment options, limits,
 * binning and time-grid options, and model identifiers; code reads settings by these keys, so each
 * value must match the stored key text exactly.
 */
package com.qualara.ac.aclifetime.dp.settings;

/**
 * This interface provides the constants for the settings.
 * Most of them are parameter names.
 */
public interface DPParameterNames {
    
    //parameters
    public final static String ALGORITHM = "algorithm";
    /**
     * Interface fields are implicitly public, static and final whatever modifiers are written, so
     * these are compile-time constants copied into referencing classes, and changing a value means
     * recompiling those classes.
     */
    public final static String COMPONENT_TYPE = "componentType";
    public final static String BEGIN_FIELD = "beginField";
    public final static String END_FIELD = "endField";
    public static final String STATUS_FIELD = "statusField";
    public static final String GROUP_FIELDS = "groupFields";
    public static final String STRATA_FIELDS = "strataFields";
    public static final String PREDICTOR_FIELDS = "predictorFields";
    /**
     * The key text is "freqField", not a spelling derived from the constant name, so lookups
     * should go through the constant.
     */
    public static final String FREQUENCY_FIELD = "freqField";
    
    // status
    public static final String DEFAULT_STATUS = "undefinedStatus";
    /**
     * Status labels in this group are values, not keys.
     */
    public static final String DEFINED_STATUS = "definedStatus";
    public static final String FAILURE = "failure";
    public static final String LEFT_CENSORED = "leftCensored";
    public static final String RIGHT_CENSORED = "rightCensored";
    public static final String INTERVAL_CENSORED = "intervalCensored";
    public static final String DEFAULT = "default";

    /**
     * The first four entries here are keys whose suffixes mirror the status, group, strata and
     * predictor field keys above.
     */
    public static final String STATUS_TREATMENT = "statusConflictTreatment";
    public static final String GROUP_MISSING_TREATMENT = "groupMissingTreatment";
    public static final String STRATA_MISSING_TREATMENT = "strataMissingTreatment";
    public static final String PREDICTOR_MISSING_TREATMENT = "predictorMissingTreatment";
    public static final String MAX_NUM_OBSERVED_TIMES = "maxNumObservedTimePoints";
    public static final String MAX_NUM_FAILURE_TIMES = "maxNumFailureTimePoints";
    public static final String MAX_NUM_DISTICT_INTERVALS = "maxNumDistinctIntervals";
    public static final String MAX_NUM_TURNBULL_INTERVALS = "maxNumTurnbullIntervals";
    public static final String MAX_RECURRENT_TIME_POINTS = "maxNumRecurrentTimePoints";

    public static final String BINNING = "binning";
    public static final String NUM_CUTPOINTS = "numCutpoints";
    public static final String BIN_CUTPOINTS = "binCutpoints";

    
    public static final String MAX_TIME = "maxTime";
    public static final String TIME_STEP = "timeStepLength";
    public static final String RANGE = "range";
    public static final String FROM = "from";
    public static final String TO = "to";
    public static final String STEP = "step";
    public static final String POINTS = "points";
    public static final String PERCENTILES = "percentiles";
    public static final String VALUE = "value";
    
    // model
    public static final String LIFETABLE = "LifeTable";
    /**
     * These model identifiers are capitalised, unlike the camelCase keys, so any exact string
     * comparison must match that case.
     */
    public static final String KM = "KM";
    public static final String VAL_UNKNOWN = "unknown";
    
    //parameters
    public static final String TRUNCATION_FIELD = "truncationField";
    /**
     * A second block of field-name keys, kept separate from the first parameters group.
     */
    public static final String DURATION_FIELD = "durationField";
    
    public static final String SUBJECT_FIELD = "subjectField";
    public static final String INTERVAL_FIELD = "intervalField";
    public static final String INTERVAL_TREATMENT = "intervalConflictTreatment";
    
    public static final String JOB_TYPE = "jobType";
}
