/*
 * Gathers the string constants of the ADMM module: ids and descriptions of its single-thread,
 * director, mapper and reducer components, the names of the shared data and result channels, and
 * the keys of the output values. Fields declared in an interface are implicitly public, static and
 * final, so any class that implements it can use these names unqualified.
 */
package com.qualara.ac.admm.base;

/**
 * Constants for ADMM
 *
 */
public interface ADMMConstants {

	static final String MODULEID                            = "admm";
	/**
	 * COMPONENTID_SINGLE differs from MODULEID and COMPONENTID_DIRECTOR only by its trailing
	 * underscore, which keeps the single-thread id a distinct string.
	 */
	static final String COMPONENTID_SINGLE                  = "admm_";
	static final String COMPONENTID_DIRECTOR                = "admm";
	static final String COMPONENTID_MAPPER                  = "admmMapper";	
	static final String COMPONENTID_REDUCER                 = "admmReducer";

	static final String MAPPER_SHAREDDATE_NAME              = "admmMapperSharedData";
	static final String MAPPER_RESULTS_NAME                 = "mapResultsChannel";
	static final String REDUCER_RESULTS_NAME                = "redResultsChannel";

	static final String DESCRIPTION_SINGLE                  = "Single Thread Component of admm";
	static final String DESCRIPTION_DIRECTOR                = "Director of admm";
	static final String DESCRIPTION_MAPPER                  = "Mapper Component of admm";
	static final String DESCRIPTION_REDUCER                 = "Reducer Component of admm";
	
	/**
	 * Output key strings do not always echo the constant names, e.g. OUTPUT_STATUS is
	 * "isInternalValid", so match on the string values.
	 */
	static final String OUTPUT_IS_CONVERGED                 = "isConverged";
	static final String OUTPUT_GLOBAL_VAR                   = "globalVar";
	static final String OUTPUT_OBJ_FUN                      = "objFun";
	static final String OUTPUT_PEN_FUN                      = "penFun";
	static final String OUTPUT_PARAM_AVERAGE                = "paramAverage";
	static final String OUTPUT_LAGR_MULTIPLIER_AVERAGE      = "lagrMultiplierAverage";
	static final String OUTPUT_LAGR_PARAM                   = "lagrParam";
	static final String OUTPUT_OPTIM_HISTORY                = "optimHistory";
	static final String OUTPUT_CONTAINERCHANNEL_NAME        = "admmOutputContainerChannel";
	static final String OUTPUT_STATUS                       = "isInternalValid";
	
	static final String EXECUTIONSTREAM_COMPONENTID         = "c1";
	static final String EXECUTIONSTREAM_DESTINATION         = "application";
	static final String TOCLIENTRECORDCHANNEL               = "ToClientRecordChannel";
	static final String TOADMMRECORDCHANNEL                 = "ToADMMRecordChannel";

}
