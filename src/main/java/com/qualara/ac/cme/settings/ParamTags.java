package com.qualara.ac.cme.settings;

/**
 * Several string constants used for extracting parameter values
 */
public interface ParamTags {
	
	String PARAM_JOB_NAME                      = "jobName";
	String ENUM_UNKNOWN                        = "unknown";
	
	/**
	 * Parameter keys are matched exactly by ParamParser, so these strings must match the incoming
	 * parameter names character for character.
	 */
	String INTEREVALDSCOMPUTING                = "dataSummaryAndInterEva";
	String EXTEREVALDSIICOMPUTING              = "dataSummaryAndExtenEva";
	
	String EVALUATION_FIELD_LIST               = "evaluationFieldList";

	// the number of bins for each of evaluation continuous fields
	String NUM_BINS_OF_DISTRIBUTION            = "numBins";
	
	/**
	 * Read into Settings.numBinsOfExternalEvaluation, default 5.
	 */
	String NUM_BINS_OF_EXTERNALEVALUATION     = "numExtEvalCats";

	String CONSTANT_DELTA_K                    = "constantDeltaK";
	
	String SIGNIFICANCE                        = "sigLevel";
	
	// default 3
	String TOP_N_FIELDS                        = "maxNumImportantFields";

	// distance measure
	String DIST_MEASURE                        = "distMeasure";
	
	String GROUP_PROFILE_CLUSTER_FIELD_LIST    = "groupAndProfileClusterFieldList";
	
	String TOP_N_QVALUES                       = "topNQValues";
	
	// used for F-measure
	String FMEASURE_BETA                       = "FMeasureBeta";
	
	// used for BCubed
	String BCUBED_ALPHA                       = "BCubed_alpha";
	
	
	// distance measure options
	String DIST_MEASURE_LOGLIKELIHOOD = DistMeasure.LOGLIKELIHOOD.name();
	String DIST_MEASURE_EUCLIDEAN = DistMeasure.EUCLIDEAN.name();

}
