package com.qualara.ac.acbase;

public interface ACConstants {

    public static final String CONTAINER_ID_PMML = "PMML";
    public static final String CONTAINER_ID_STATXML = "StatXML";
    public static final String CONTAINER_ID_ASL = "ASL";
    public static final String CONTAINER_ID_MODEL_CAPABILITIES = "ModelCapabilities";
    
    public static final String CONTAINER_ID_DESCRIPTIVE = "Descriptive";
    
    public static final String ENTRY_SCORE_INPUT_DATAMODEL = "ScoreInputDataModel";
    public static final String ENTRY_SCORE_OUTPUT_DATAMODEL = "ScoreOutputDataModel";
    public static final String ENTRY_SCORE_MODEL_PROP = "ScoreModelProp";
    
    public static final String VERSION   = "9.0.0.0";
    public static final String COPYRIGHT = "(c) Copyright IBM Corp. 2013";
    public static final String VENDOR    = "IBM";
	
    public static final String MAPPER_SHAREDDATE_NAME		= "mapSharedDataChannel";
    public static final String REDUCER_SHAREDDATE_NAME		= "redSharedDataChannel";
    public static final String FINALIZER_SHAREDDATE_NAME	= "finSharedDataChannel";
    public static final String MAPPER_RESULTS_NAME			= "mapResultsChannel";
    public static final String REDUCER_RESULTS_NAME			= "redResultsChannel";
    public static final String CACHECHANNEL         		= "cacheChannel";
    public static final String MAPPER_INSTRUCTIONS_NAME		= "mapInstructions";
    
    /**
     * Declaration order fixes ordinal() and the natural ordering, so inserting or reordering
     * states changes any comparison made on them.
     */
    public enum State {
		Loaded,
		Initialized,
		Running,
		Finished,
		Canceled,
		Failed
	};
    
    public enum DataType { Training, Testing, Validation, Other }
        
    
    

}
