/*
 * Holds the string keys under which analysis parameters are looked up, for example AR_LAG, which
 * TrainingInstReduceResult.init reads as an int through ParamParser. The class is abstract and
 * only holds constants, so it is used purely through static references.
 */
package com.qualara.ac.stp.parameters;

public abstract class ParameterNames {
	public static final String LOCATION_FIELD_LIST = "locationFieldList";

	public static final String TIME_INDEX_FIELD = "timeIndexField";

	public static final String INTERCEPT = "intercept";

	/**
	 * These two keys differ in spelling ("Maxtrix" versus "Matrix"), so they name separate
	 * parameters and a lookup under one never finds a value stored under the other.
	 */
	public static final String SPATIAL_COVARIANCE_MAXTRIX_METHOD = "spatialCovarianceMaxtrixMethod";
	
	public static final String SPATIAL_COVARIANCE_MATRIX_METHOD = "spatialCovarianceMatrixMethod";

	public static final String AR_LAG = "arLag";

	public static final String VARIOGRAM_MODE_ORDER = "variogramModelOrder";

	public static final String SIGNIFICANCE_LEVEL = "significanceLevel";
	
	public static final String CONFIDENCE_LEVEL = "confidenceLevel";

	public static final String MISSINGRECORDS_RATIO = "missingRecordsRatio";
	
	public static final String DATASIZE_THRESHOLD = "dataSizeThreshold";
	
	public static final String COMP_TOLERANCE = "compTolerance";

	public static final String EXCLUDE_STR_CATEGORIES = "excludeStrCategories";

	public static final String CONVERT_NUM_CATEGORIES = "convertNumCategories";

	public static final String COMPUTE_TYPEIII = "computeTypeIII";

	public static final String SIMILARITY_THRESHOLD = "similarityThreshold";

	public static final String TOPN_CLUSTER = "topNCluster";

	public static final String COMPUTE_LOCATIONCLUSTER = "computeLocationCluster";

	public static final String JOB_TYPE = "jobType";

	public static final String TASKID = "taskID";
	
	public static final String ENHANCE_FIT_REGRESSION = "enhanceFitRegression";
	
	public static final String MODEL_EFFECT_TEST_THRESHOLD = "modelEffectTestThreshold";
}
