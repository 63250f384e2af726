/*
 * Holds the string keys that ParameterParser uses to look up each build setting in the incoming
 * Parameters. Renaming a value changes which key is read, so callers that supply the old key stop
 * being recognised. A constant name does not always match its key text. For example,
 * FAILURE_TYPE_LIST reads "interestTypeList" and TIME_INTERVAL_* reads "duration..." keys. The
 * groups cover the input fields, duration and event value discretization, per-event-type state
 * limits, execution limits and the export flag.
 */
package com.qualara.ac.ebtspe.setting;

/**
 *
 * the names of the parameters read by the parameter parser
 *
 */
public interface ParameterName {

    String ENTITY_ID_FIELD = "entityIDField";
    String EVENT_TIME_FIELD = "eventTimeField";
    String EVENT_TYPE_FIELD = "eventTypeField";
    String EVENT_VALUE_FIELD = "eventValueField";
    String FAILURE_TYPE_LIST = "interestTypeList";

    String TIME_INTERVAL_DISCRET_METHOD = "durationBinMethod";
    String TIME_INTERVAL_CUT_POINTS = "durationCutPointList";
    String TIME_INTERVAL_NUMBER_OF_INIT_BINS = "durationInitialBins";
    String TIME_INTERVAL_MIN_STATES_NUMBER = "durationMinStateNum";
    String TIME_INTERVAL_MAX_STATES_NUMBER = "durationMaxStateNum";

    String EVENT_VALUE_DISCRET_METHOD = "eventValueDiscretizationMethod";
    String EVENT_VALUE_CUT_POINTS = "eventValueCutPoints";
    String EVENT_VALUE_NUMBER_OF_INIT_BINS = "numInitialBins4EventValue";
    String EVENT_VALUE_MIN_STATES_NUMBER = "minStateNum4EventValue";
    String EVENT_VALUE_MAX_STATES_NUMBER = "maxStateNum4EventValue";

    String TIME_INTERVAL_TRANSFORMATION = "durationTransformation";
    /**
     * Key of a structured parameter. EVENT_TYPE, MIN_STATE and MAX_STATE are the member keys
     * inside it, and each holds a list matched by position.
     */
    String EVENT_VALUE_NUMBER_OF_STATE_EACH_TYPE = "numStateOfEventValue4EachType";
    String EVENT_TYPE = "eventType";
    String MIN_STATE = "minState";
    String MAX_STATE = "maxState";
    
    String MIN_VERTICAL_SUPPORT = "verticalSupportThreshold";
    String START_TIME = "startTime";
    String END_TIME = "endTime";
    String PATTERN_LEVEL_METHOD = "patternLevelMethod";
    String MAX_PATTERN_LEVEL = "maxPatternLevel";
    
    String EXPORT_DISCRET_DATA = "exportDiscretData";
    
    // for hidden setting
    String INTERNAL_CURRENT_JOB= "__internalCurrentJob";
}
