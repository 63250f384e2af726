/*
 * Holds only string constants used as parameter names, so code that declares parameters and code
 * that looks them up by name use identical keys. Any class implementing the interface can refer to
 * them unqualified.
 */
package com.qualara.ac.acbase.parameter;

public interface CommonParamNames {

	public static final String TARGET_FIELD = "targetField";
	public static final String TARGET_FIELD_LIST = "targetFieldList";
	public static final String INPUT_FIELD_LIST = "inputFieldList";
	public static final String FREQUENCY_WEIGHT_FIELD = "frequencyWeightField";
	public static final String ANALYSIS_WEIGHT_FIELD = "analysisWeightField";
	public static final String REGRESSION_WEIGHT_FIELD = "regressionWeightField";

	/**
	 * The single and list forms of the record ID key are distinct names.
	 */
	public static final String RECORD_ID = "recordIDField";
	public static final String RECORD_ID_LIST = "recordIDFieldList";

	public static final String RANDOM_SEED = "randomSeed";
	public static final String INCLUDE_UMISS = "includeUMiss";
	public static final String INCLUDE_NOTVALID = "includeNotValid";
	
	public static final String TIME_SERIES_ID_FIELD_INDEX = "timeSeriesIDFieldIndex";
	public static final String IS_SUPPORT_LIST_FIELD = "isSupportListField";
}
