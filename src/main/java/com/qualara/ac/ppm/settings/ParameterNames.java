/*
 * Collects the string keys under which parameters are named; many key values spell the matching
 * PPMSettings field names, such as arLag or significanceLevel, and the abstract class holds only
 * constants.
 */
package com.qualara.ac.ppm.settings;

/**
 * Commonly used parameter keys.
 * 
 * 
 */
public abstract class ParameterNames {
	public static final String LOCATION_FIELD_LIST = "locationFieldList";
	public static final String TIME_INDEX_FIELD = "timeIndexField";
	public static final String AREA_SIZE_FIELD = "areaSizeField";
	public static final String INTERCEPT = "intercept";
	public static final String AR_LAG = "arLag";
	public static final String SIGNIFICANCE_LEVEL = "significanceLevel";
	public static final String CONFIDENCE_LEVEL = "confidenceLevel";
	public static final String MISSINGRECORDS_RATIO = "missingRecordsRatio";
	public static final String DATASIZE_THRESHOLD = "dataSizeThreshold";
	/**
	 * The key text is shorter than the computeTolerance field name, so lookups should use this
	 * constant rather than the field name; the two category keys below differ likewise.
	 */
	public static final String COMP_TOLERANCE = "compTolerance";
	public static final String EXCLUDE_STR_CATEGORIES = "excludeStrCategories";
	public static final String CONVERT_NUM_CATEGORIES = "convertNumCategories";
	public static final String COMPUTE_TYPEIII = "computeTypeIII";
	
	public static final String SIMILARITY_THRESHOLD = "similarityThreshold";
	public static final String TOPN_CLUSTER = "topNCluster";
	public static final String COMPUTE_LOCATIONCLUSTER = "computeLocationCluster";
	public static final String TARGET_COUNT_THRESHOLD = "targetCountThreshold";
	
	/**
	 * Job type and task ID name no PPMSettings field, and the test threshold key differs from the
	 * modelEffectThreshold field.
	 */
	public static final String JOB_TYPE = "jobType";
	public static final String TASKID = "taskID";
	public static final String MODEL_EFFECT_TEST_THRESHOLD = "modelEffectTestThreshold";
	
}
