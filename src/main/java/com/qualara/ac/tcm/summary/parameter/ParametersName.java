package com.qualara.ac.tcm.summary.parameter;

/**
 * Parameter keys; the string values must match the names registered in SupportedParameters.
 */
public interface ParametersName {
		
		/**
		 * Fit Statistics in Model Summary;
		 */
		public static final String FIT_STATISTICS_NAME = "fitStat";
		
		/**
		 * Top models type to select;
		 */
		public static final String TOP_TYPE = "topType";
		
		/**
		 * Top models Value to select;
		 */
		public static final String VALUE = "value";
		
		/**
		 * Min Selected Models for map
		 */
		public static final String MIN_MAP_SELECT_MODELS = "minSelectModels";	
		
		/**
		 * 
		 * Threshold for starting mapreduce job;
		 */
		public static final String START_MR_JOB_THRESHOLD = "startMRJobThreshold";
	}
