/*
 * Holds the string constants the TCM module shares: component IDs and their descriptions,
 * container entry names and prefixes, JSON field names, the mapper instruction and shared-data
 * names, and codes for quality and top-N selection. Interface fields are implicitly public static
 * final, so each value is a compile-time constant. TCMXMLParser, for example, appends ".json" to
 * TCM_Graph to find the graph entry in a container. The literals are the keys themselves, so
 * editing any text changes the key it stands for.
 */
package com.qualara.ac.tcm;

/**
 * Constants.
 *
 */
public interface Constant {
    /**
     * The same text, "tcm", is also the value of DIRECTOR_COMPONENT_ID, and ENTRY_NAME_PREFIX_TCM
     * equals SINGLE_COMPONENT_ID; these are separate literals, so changing one does not change the
     * other.
     */
    String MODULE_ID = "tcm";

    // Components
    String SINGLE_COMPONENT_ID = MODULE_ID + "_";
    /**
     * SINGLE_COMPONENT_ID is a constant expression that resolves to "tcm_", so the
     * single-component ID is the module ID followed by an underscore.
     */
    String SINGLE_COMPONENT_DESCRIPTION = "TCM engine";

    /**
     * For each group, the mapper and reducer IDs are the director ID plus "_mapper" or "_reducer"
     * (worker gives "worker_mapper" and "worker_reducer").
     */
    String WORKER_MAPPER_COMPONENT_ID = "worker_mapper";
    String WORKER_MAPPER_COMPONENT_DESCRIPTION = "mapper component of TCM worker";

    String WORKER_REDUCER_COMPONENT_ID = "worker_reducer";
    String WORKER_REDUCER_COMPONENT_DESCRIPTION = "reducer component of TCM worker";

    String WORKER_DIRECTOR_COMPONENT_ID = "worker";
    String WORKER_DIRECTOR_COMPONENT_DESCRIPTION = "director component of TCM worker";

    String TASK_PARALLEL_MAPPER_COMPONENT_ID = "task_parallel_mapper";
    String TASK_PARALLEL_MAPPER_COMPONENT_DESCRIPTION = "task parallel mapper component";

    /**
     * IDs that end in an underscore ("rca_", "od_", "sa_") are prefixes of the group's mapper and
     * reducer IDs, while the director ID is the same word with no underscore.
     */
    String RCA_COMPONENT_ID = "rca_";
    String RCA_COMPONENT_DESCRIPTION = "rca component of TCM engine";
    String RCA_MAPPER_COMPONENT_ID = "rca_mapper";
    String RCA_MAPPER_COMPONENT_DESCRIPTION = "mapper component of rca component of TCM engine";
    String RCA_REDUCER_COMPONENT_ID = "rca_reducer";
    String RCA_REDUCER_COMPONENT_DESCRIPTION = "reducer component of rca component of TCM engine";
    String RCA_DIRECTOR_COMPONENT_ID = "rca";
    String RCA_DIRECTOR_COMPONENT_DESCRIPTION = "director component of rca component of TCM engine";

    String OD_COMPONENT_ID = "od_";
    String OD_COMPONENT_DESCRIPTION = "od component of TCM engine";
    String OD_MAPPER_COMPONENT_ID = "od_mapper";
    String OD_MAPPER_COMPONENT_DESCRIPTION = "mapper component of od component of TCM engine";
    String OD_REDUCER_COMPONENT_ID = "od_reducer";
    String OD_REDUCER_COMPONENT_DESCRIPTION = "reducer component of od component of TCM engine";
    String OD_DIRECTOR_COMPONENT_ID = "od";
    String OD_DIRECTOR_COMPONENT_DESCRIPTION = "director component of od component of TCM engine";

    String SA_COMPONENT_ID = "sa_";
    String SA_COMPONENT_DESCRIPTION = "sa component of TCM engine";
    String SA_MAPPER_COMPONENT_ID = "sa_mapper";
    String SA_MAPPER_COMPONENT_DESCRIPTION = "mapper component of sa component of TCM engine";
    String SA_REDUCER_COMPONENT_ID = "sa_reducer";
    String SA_REDUCER_COMPONENT_DESCRIPTION = "reducer component of sa component of TCM engine";
    String SA_DIRECTOR_COMPONENT_ID = "sa";
    String SA_DIRECTOR_COMPONENT_DESCRIPTION = "director component of sa component of TCM engine";

    String DIRECTOR_COMPONENT_ID = "tcm";
    String DIRECTOR_COMPONENT_DESCRIPTION = "director component of TCM engine";

    /**
     * "ar_" has the same text as ENTRY_NAME_PREFIX_AR, but the two are separate literals.
     */
    String AR_SINGLE_COMPONENT_ID = "ar_";
    String AR_SINGLE_COMPONENT_DESCRIPTION = "component of TCM AR calculator";
    String AR_DIRECTOR_COMPONENT_ID = "ar";
    String AR_DIRECTOR_COMPONENT_DESCRIPTION = "director component of TCM AR calculator";
    String AR_MAPPER_COMPONENT_ID = "ar_mapper";
    String AR_MAPPER_COMPONENT_DESCRIPTION = "mapper component of TCM AR calculator";
    String AR_REDUCER_COMPONENT_ID = "ar_reducer";
    String AR_REDUCER_COMPONENT_DESCRIPTION = "reducer component of TCM AR calculator";

    /**
     * The summary group defines a director and a mapper but no reducer ID.
     */
    String SUMMARY_SINGLE_COMPONENT_ID = "summary_";
    String SUMMARY_SINGLE_COMPONENT_DESCRIPTION = "component of TCM models summary";
    String SUMMARY_DIRECTOR_COMPONENT_ID = "summary";
    String SUMMARY_DIRECTOR_COMPONENT_DESCRIPTION = "director component of TCM models summary";
    String SUMMARY_MAPPER_COMPONENT_ID = "summary_mapper";
    String SUMMARY_MAPPER_COMPONENT_DESCRIPTION = "mapper component of TCM models summary";

    // Entry names
    String TCM_XML = "TCMXML";
    /**
     * The constant has no extension; callers append ".json" to form the entry name
     * "TCMGraph.json".
     */
    String TCM_Graph = "TCMGraph";

    /**
     * Entry name prefixes end in an underscore and are joined to a name to form an entry name.
     */
    String ENTRY_NAME_PREFIX_GRAP = "grap_";

    String ENTRY_NAME_PREFIX_MSG = "msg_";
    String ENTRY_NAME_PREFIX_TCM = "tcm_";
    String ENTRY_NAME_PREFIX_AR = "ar_";
    /**
     * Unlike the prefixes, this is a complete entry name with its extension.
     */
    String ENTRY_NAME_TOP2_TOP3 = "Top2Top3.json";

    // JSON field names
    String SERIES_ID = "seriesID";
    /**
     * JSON field names are matched exactly, including case.
     */
    String TCM_ANALYSIS = "TCMAnalysis";
    String ANALYSIS_SETTINGS = "analysisSettings";

    String SCENARIO_ANALYSIS = "scenarioAnalysis";
    String SCENARIO_VALUES = "scenarioValues";
    /**
     * The spelling "Substitued" is part of the key; correcting it would produce a different key.
     */
    String STD_SUBSTITUED_TIME = "stdSubstituedTimePoints";
    String NON_STD_SUBSTITUED_TIME = "nonStdSubstituedTimePoints";
    String STD_SCENARIO_TIME = "stdScenarioTimePoints";
    String NON_STD_SCENARIO_TIME = "nonStdScenarioTimePoints";
    String RAW_VALUES = "rawValues";
    String LOWER_CI = "lowerCI";
    String UPPER_CI = "upperCI";

    String OUTLIER_DETECTION = "outlierDetection";
    String ROOT_CAUSE_ANALYSIS = "rootCauseAnalysis";
    String ROOT_CAUSES = "rootCauses";

    String OBSERVED_VALUES = "observedValues";
    String PREDICTED_VALUES = "predictedValues";
    String OUTLIER_PROBABILITIES = "outlierProbabilities";

    // Instructions for mapper
    String MAPPER_INSTRUCTIONS_NAME = "mapInstructions";

    // Shared data for mapper
    String MAPPER_SHAREDDATE_NAME = "mapSharedData";

    // Json field for predictor
    String PREDICTED_VALUE = "predicted";

    //Quality type
    String QUALITY_TYPE_RSQUARE = "RSQUARE";
    /**
     * Quality-type codes are short upper-case tokens, and each one is a literal the code compares
     * against.
     */
    String QUALITY_TYPE_RMSPE = "RMSPE";
    String QUALITY_TYPE_RMSE = "RMSE";
    String QUALITY_TYPE_BIC = "BIC";
    String QUALITY_TYPE_AIC = "AIC";

    //Top type
    String TOP_TYPE_N = "N";
    /**
     * The top type is either a count ("N") or a percentage ("PCT").
     */
    String TOP_Type_PCT = "PCT";
}
