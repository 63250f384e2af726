package com.qualara.ac.sdp.settings;

/**
 * Holds the parameter key strings that components look up in Parameters, grouped by the settings
 * they configure. Only the string values matter at lookup time, and several of them differ from
 * their constant names.
 */
public class SDPParamConstants {

	//JOB TYPE
	public static final String MRJOB_TYPE = "mrJobType";
	
	//COMMON SETTINGS
	public static final String SDP_INPUT_FIELD_LIST = "inputFieldList";
	/**
	 * Values are the literal keys a caller must put in the parameters, not the constant names.
	 */
	public static final String SDP_TARGET_FIELD_LIST = "targetFieldList";
	public static final String SDP_INPUT_FIELD_LIST_FOR_TARGET = "inputFieldListByTarget";
	public static final String SDP_TARGET_NAME = "targetName";

	// SDP Data Description map-reduce settings
	public static final String SDP_MAP_FIELD_LIST = "mapFieldList";
	//Quality control
	public static final String SDP_PERCENT_INVALID_PAIRS = "invalidPairsThreshold";
	/**
	 * The threshold keys in this group pair with the enabled flags below, which hold true or
	 * false.
	 */
	public static final String SDP_RMSSE_THRESHOLD = "RMSSEThreshold";
	public static final String SDP_COEOFVAR_THRESHOLD = "absVariCoefThreshold";
	public static final String SDP_PERCENT_INVALID_PAIRS_ENABLED = "invalidPairsThresEnabled"; // true or false
	public static final String SDP_RMSSE_THRESHOLD_ENABLED = "RMSSEThresEnabled"; // true or false
	public static final String SDP_COEOFVAR_THRESHOLD_ENABLED = "absVariCoefThresEnabled"; // true or false
	public static final String SDP_MAX_NUM_TARGET = "maxNumTarget";
	/**
	 * The category-count threshold has its own enabled flag, alongside the other enabled flags.
	 */
	public static final String SDP_CAT_NUM_THRESHOLD = "numCatThreshold";
	public static final String SDP_CAT_NUM_THRESHOLD_ENABLED = "numCatThresEnabled";

	//SDP Data description report settings
	public static final String SDP_MAX_FIELD_NUM_SELECTED = "maxNumSelFields";
	public static final String SDP_CON_CAT_RATIO = "conCatRatio";
	public static final String SDP_FILTER_SELECTED_FIELDS = "filterSelFields";

	//SDP Feature extraction map/reduce settings
	//Common settings
	public static final String SDP_MAX_FIELDS_LIMIT = "maxNumInputs";
	//Enhanced field modeling
	public static final String SDP_MAX_MODEL_FIELD_NUM = "maxNumModelingFields";//This constant is for enhanced field modeling
	public static final String SDP_RELEVANCE_WEIGHT = "relevanceWeight"; //enhanced field modeling
	public static final String SDP_REDUNDANCY_WEIGHT = "redundancyWeight";
	/**
	 * The limit flag pairs with the total-count key that follows it.
	 */
	public static final String SDP_LIMIT_TOTAL_MODEL_FIELD = "limitTotalModelingFields";
	//SDP_MAX_MODEL_FIELD_NUM is the constant to get the maximum number of modeling fields
	public static final String SDP_MAX_TOTAL_MODEL_FIELD_NUM = "maxNumTotalModelingFields";
	//Traditional field modeling
	public static final String SDP_MAX_RELEVANT_FIELD_NUM = "maxNumRelevantFields";
	/**
	 * The exploration-field limit flag and count mirror the modeling-field pair above.
	 */
	public static final String SDP_LIMIT_TOTAL_EXP_FIELD = "limitTotalExplorationFields";
	public static final String SDP_MAX_TOTAL_EXP_FIELD_NUM = "maxNumTotalExplorationFields";
	//Field Pair Modeling
	public static final String SDP_MAX_FIELD_PAIRS_NUM = "maxNumFieldPairs";
	/**
	 * The constant name and key differ: SDP_CORRELATION_THRESHOLD is looked up as
	 * "redundancyThreshold".
	 */
	public static final String SDP_CORRELATION_THRESHOLD = "redundancyThreshold";
	public static final String SDP_SIG_LEVEL = "sigLevel";
	public static final String SDP_OUTLIER_STRENGTH_THRESHOLD = "outlierStrengthThreshold";
	public static final String SDP_ASSO_THRESHOLD = "assoThreshold";
	public static final String SDP_NEST_THRESHOLD = "nestThreshold";


	/**
	 * These keys are tuning options; the keys are in camelCase and do not carry the OPT_ prefix.
	 */
	public static final String OPT_DataSumNumOfVarsPerKey = "dataSumNumOfVarsPerKey";
	public static final String OPT_NumOfConBivPairsPerKey = "numOfConBivPairsPerKey";
	public static final String OPT_NumOfConCatPairsPerKey = "numOfConCatPairsPerKey";
	public static final String OPT_NumOfCatBivPairsPerKey = "numOfCatBivPairsPerKey";
	public static final String OPT_NumOfMemoryPerJob = "numOfMemoryPerJob";
	/**
	 * The constant name is spelled MapSplitThreshould, but its key is "mapSplitThreshold".
	 */
	public static final String OPT_MapSplitThreshould = "mapSplitThreshold";
	public static final String OPT_MaxNumOfAllPairs = "maxNumOfAllPairs";
	public static final String OPT_DataSumNumOfCatVarsPerKey = "dataSumNumOfCatVarsPerKey";
	public static final String OPT_DataDesNumOfStatObjectsPerKey = "dataDesNumOfStatObjectsPerKey";
	public static final String OPT_DataDesNumOfPairsPerKey = "dataDesNumOfPairsPerKey";
	public static final String OPT_BivPairSparseThreshold = "bivPairSparseThreshold";
	public static final String OPT_InnerMatrixStructureThreshold = "innerMatrixStructureThreshold";
	/**
	 * The record-count keys for emitting and for each reducer share the numOfRecords prefix.
	 */
	public static final String NUM_OF_RECORD_PER_EMIT = "numOfRecordsPerEmit";
	public static final String NUM_OF_RECORD_PER_REDUCER = "numOfRecordsPerReducer";
	
	/**
	 * The constant CustomerPairs is looked up under the key "forcedPairs".
	 */
	public static final String CustomerPairs = "forcedPairs";
	/**
	 * These two keys are the digit strings "0" and "1".
	 */
	public static final String FirstVarName = "0";
	public static final String SecondVarName = "1";
	/**
	 * Key of the RRA run flag.
	 */
	public static final String IS_RUN_RRA = "isRunRRA";

}
