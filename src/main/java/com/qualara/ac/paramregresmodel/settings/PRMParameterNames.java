/*
 * Gathers string constants, which are implicitly public static final as interface fields. Most
 * PARAM_ entries are parameter keys, and PARAMVAL_ entries are the string choices for some of
 * them. PRMSettings reads the PARAMVAL_DIST_ names in getDistName and takes
 * PARAMVAL_THETA_TENPERCENT as its default theta. These are plain strings, so changing a value
 * changes what every user of that constant sees.
 */
package com.qualara.ac.paramregresmodel.settings;

public interface PRMParameterNames {
	
	// Field Parameters
	String PARAM_BEGIN_SURVIVAL_TIME_FIELD = "beginField";
	String PARAM_END_SURVIVAL_TIME_FIELD = "endField";
	String PARAM_STATUS_FIELD = "statusField";
	String PARAM_STRATA_PRED_FIELDS ="strataFields";
	String PARAM_FREQUENCY_FIELD = "freqField";
	String PREDICTOR_FIELDS = "predictorFields";
	String DEFINED_STATUS = "definedStatus";
	String UNDEFINED_STATUS = "undefinedStatus";
	String STATUS_TREATMENT = "statusConflictTreatment";
	String STRATA_MISSING_TREATMENT = "strataMissingTreatment";
	
	
	String PARAM_LEFT_TRUNC_FIELD = "truncationField";
	String CUSTOMER_FIELDS = "customerFieldsList";
	String NUM_CUTPOINTS = "numCutpoints";
	
	
	
	
	String PARAM_SUBJECT_FIELD = "subjectField";
	String PARAM_INTERVAL_FIELD = "intervalField";
		
	String PARAM_INTERVAL_TREATMENT = "intervalConflictTreatment";


		
	/* Parameter Parameters */
	// Model

	String PARAM_DISTRIBUTION = "distribution";
	/**
	 * getDistName in PRMSettings returns four of these, one each for WEIBULL, EXPONENTIAL,
	 * LOGNORMAL and LOGLOGISTIC. Auto has no branch there, so getDistName never returns it.
	 */
	String PARAMVAL_DIST_WEIBULL = "Weibull";
	String PARAMVAL_DIST_EXPONENTIAL = "Exponential";
	String PARAMVAL_DIST_LOGNORMAL = "LogNormal";
	String PARAMVAL_DIST_LOGLOGISTIC = "LogLogistic";
	String PARAMVAL_DIST_AUTO = "Auto";
	
	String PARAM_CRIT_DIST_SEL = "distSelCriterion";
	/**
	 * These are the choices for PARAM_CRIT_DIST_SEL; PRMSettings starts its criterion at
	 * Crit4DistSel.AIC.
	 */
	String PARAMVAL_CRIT_DISTSEL_AIC = "AIC";
	String PARAMVAL_CRIT_DISTSEL_AICC = "AICC";
	String PARAMVAL_CRIT_DISTSEL_BIC = "BIC";

	String PARAM_FEATURE_SEL = "featureSelection";
	
	String PARAM_APPLY_DIAGNOSE = "applyAFTDiagnose";
	

	/**
	 * PRMSettings presets its matching fields: both significance levels to 0.05, and the
	 * goodness-of-fit and default-scale flags to true.
	 */
	String PARAM_SIG_LEVEL_CI = "CILevel";
	String PARAM_SIG_LL_RATIOTEST = "sigLevelLLRatioTest";
	String PARAM_APPLY_GOODNESS_OF_FIT = "computeGoF";
	String PARAM_DEFAULT_SIGMA = "defaultScale";
	String PARAM_DEFAULT_THETA = "initFrailtyVariance";
	/**
	 * These are the choices for PARAM_DEFAULT_THETA. PRMSettings stores the choice as a plain
	 * String starting at tenPercent and does not check it against these three.
	 */
	String PARAMVAL_THETA_TENPERCENT = "tenPercent";
	String PARAMVAL_THETA_HUNDREDPERCENT = "hundredPercent";
	String PARAMVAL_THETA_ONEPERCENT = "onePercent";
	
	
	String PARAM_INITIAL_VALUES = "initialValues";
	/**
	 * The matching PRMSettings defaults are maxIteration 20, the objective-function check off, and
	 * the parameter and Hessian checks on.
	 */
	String PARAM_MAX_ITERATIONS = "maxIter";
	String PARAM_CHECK_OBJFUN_CRIT = "checkObjFunCrit";
	String PARAM_CHECK_PARAM_CRIT = "checkParamCrit";
	String PARAM_CHECK_HESSIAN_CRIT = "checkHessianCrit";
	String PARAM_OBJFUN_CRIT_CHANGETYPE = "objFunCriteriaChangeType";
	String PARAM_PARAM_CRIT_CHANGETYPE = "paramCriteriaChangeType";
	String PARAM_HESSIAN_CRIT_CHANGETYPE = "hessianCriteriaChangeType";
	/**
	 * These are the choices for the three change-type keys above; PRMSettings starts all three at
	 * CriteriaChangeType.Absolute.
	 */
	String PARAMVAL_INNERCRITCHANGETYPE_ABSOLUTE = "Absolute";
	String PARAMVAL_INNERCRITCHANGETYPE_RELATIVE = "Relative";
	/**
	 * The matching PRMSettings defaults are 1.0E-6, 1.0E-6 and 1.0E-4.
	 */
	String PARAM_OBJFUN_CONVER_CRIT = "objFunConverCrit";
	String PARAM_PARAM_CONVER_CRIT = "paramConverCrit";
	String PARAM_HESSIAN_CONVER_CRIT = "hessianConverCrit";
	
	String PARAM_DISPLAY_ITERATION_HISTORY = "outIterHistory";
	
	/**
	 * The matching PRMSettings defaults are 1.0E-4 and 0.01.
	 */
	String PARAM_EPSILON_ABS = "epsilonAbs";
	String PARAM_EPSILON_REL = "epsilonRel";
	
	
	String PARAM_THRESHOLD_PREDICTOR_NUM = "predictorNumThreshold";
	
	/* Frailty distribution */
	String PARAM_FRAILTY_DISTRIBUTION = "frailtyDistribution";
	/**
	 * These are the choices for PARAM_FRAILTY_DISTRIBUTION; PRMSettings starts frailtyDist at
	 * FrailtyDistribution.Gamma.
	 */
	String PARAMVAL_FRAILTY_DISTRIBUTION_GAMMA = "Gamma";
	String PARAMVAL_FRAILTY_DISTRIBUTION_INVERSEGAUSSIAN = "InverseGaussian";

	String PARAM_AFT_RLT_TYPE = "_AFTRLTTTYPE";
	String PARAM_AFT = "AFT";
	String PARAM_RLT = "RLT";
	String PARAM_RLTAFT = "RLTAFT";
	
	
	
	String PARAM_EXPORT_SURVIVAL_CURVES = "outSurvivalCurves";
	
	
	String PARAM_OUTPUT_CURVE_POINT_NUM = "curvePointNum";
	
	/* Used in customize separation replace */
	String PARAM_SEP_LINE_FIELD = "sepLineField";
	String PARAM_SEP_REP_FIELDS = "sepLineReplaceFields";
	String PARAM_SEP_REP_FIELD_NAME ="sepLineFieldName";
	String PARAM_SEP_REP_FIELD_VALUE = "sepLineFiledValue";
	String PARAM_APPLY_SEP_REP="sepLineReplace";
	
	
	/* Used for export outRatioTest */
	String PARAM_EXPORT_RATIOTEST = "outRatioTest";
	
	
	
	/* Used in feature selection step.*/
	String PARAM_FEATURE_SEL_FINISHED = "featureSelFinished";
     
	
	/* Used in exporting PMML model. */
	
	String PARAM_NAME_PMML_TIME = "namePMMLTime";
	String PARAM_NAME_PMML_SURVIVAL = "namePMMLSurvival";
	String PARAM_NAME_PMML_HAZARD = "namePMMLHazard";
	String PARAM_NAME_PMML_CUMULATIVE_HAZARD = "namePMMLCumHazard";
	
	String INTERNAL_STRATUM = "_stratum";
	/**
	 * PRMSettings keeps flags with matching names, cachedRecords and isOutputPredictive, and both
	 * are false until set.
	 */
	String IS_CACHED_RECORDS = "cachedRecords";
	
	String IS_OUTPUT_REDICTIVE = "outPrediction";
}
