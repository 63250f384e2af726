/*
 * Builds, once when the class is loaded, the catalogue of parameters that the generalized linear
 * component declares as supported. Each entry gets its key, a type, a leading value and, for many
 * entries, a numeric range or a fixed set of string choices. A static initializer calls nine
 * private helper methods in turn, and each one writes its group of entries into one shared
 * ExpectParamGenerator. Two helpers also register nested list-of-struct shapes built from
 * ExpectParam pieces. The only public method, getSupportedParameters, returns what that generator
 * produces.
 */
package com.qualara.ac.generalizedlinear.settings;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectIntParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectRealParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;
import com.qualara.math.MissingValue;

/**
 * Holds only static state and needs no instance. ParamNames and CritProbSelType are used without
 * imports, so they resolve from this same package.
 */
public class GLESupportedParameters {
    /**
     * The single generator that every helper shares. The static block fills it in a fixed order:
     * fields, distribution and link, estimation, inference, variable selection, interaction
     * detection, auto selection, other, ADMM. This order differs from the order in which the
     * helpers are declared. If any registration throws, class initialization fails, and every
     * later use of this class fails with it.
     */
    private static final ExpectParamGenerator supportParams = new ExpectParamGenerator();
    
    static {
        // Fields & effects
        addFieldsParams();
        
        // Distribution and link function
        addDistributionAndLinkFunParams();
        
        // Parameter estimation
        addAlgorithmConvergenceCriteriaParams();
  
        // Inference
        addInferenceSetting();
        
        // Variable Selection
        addVarSelectionSettings();
        
        // Determining Interaction effects
        addDetectInterEffSettings();
        
        // AutoDetectDistribution
        addAutoModelSelectionSettings();
        
        // OTHERS
        addOtherSettings();
        
        // ADMM
        addADMMSettings();
    }
    
    /**
     * Called eighth from the static block, even though it is declared first. Registers three
     * boolean switches, and only outputCovMatrix starts as true.
     */
    private static void addOtherSettings() {
    	supportParams.addBoolParam("outputCovMatrix", true);
    	// The key contains a dot and a version suffix, so lookups must use this exact string.
    	supportParams.addBoolParam("outputPMML4.0", false);
    	supportParams.addBoolParam("outOriginalDatamodel", false);
	}

	/**
	 * Called first. Registers the field-role names (target, trials, record ID, frequency and
	 * regression weight, offset) as strings with an empty leading value, along with the numeric,
	 * boolean and enumerated options around them, and ends with the nested effects shape. For
	 * enumerated strings such as targetSortOrder and targetRefLevel, the argument right after the
	 * key is repeated among the choices that follow it. The entry commented as offsetFieldValue is
	 * registered under the key offsetValue.
	 */
	private static void addFieldsParams(){
        // targetField : String
        supportParams.addStringParam("targetField", "");
        
        // useTrials : Boolean
        supportParams.addBoolParam("useTrials", false);
        
        // trialsField : String
        supportParams.addStringParam("trialsField", "");
        
        // recordIDField : String
        supportParams.addStringParam("recordIDField", "");
 
        // trialsValue : Integer [ min 1 ]
        supportParams.addIntParam("trialsValue", 1, 1, Integer.MAX_VALUE, true, false);
        
        // targetSortOrder : String
        supportParams.addStringParam("targetSortOrder", ParamNames.SORTORDER_ENUM_ASCENDING, ParamNames.SORTORDER_ENUM_ASCENDING, ParamNames.SORTORDER_ENUM_DESCENDING);
        
        // targetRefLevel : String
        supportParams.addStringParam("targetRefLevel", ParamNames.TARGETREF_ENUM_LAST, ParamNames.TARGETREF_ENUM_FIRST, ParamNames.TARGETREF_ENUM_LAST, ParamNames.TARGETREF_ENUM_VALUE);
        
        // targetRefLevelValue : String
        supportParams.addStringParam("targetRefLevelValue", "");
        
        // frequencyWeightField
        supportParams.addStringParam("frequencyWeightField", "");
        
        // regressionWeightField
        supportParams.addStringParam("regressionWeightField", "");
        
        // inputFieldList : String list
        supportParams.addStringListParam("inputFieldList");
        
        // factorSortOrder : String
        supportParams.addStringParam("factorSortOrder", ParamNames.SORTORDER_ENUM_ASCENDING, ParamNames.SORTORDER_ENUM_ASCENDING, ParamNames.SORTORDER_ENUM_DESCENDING);
        
        // offsetField : String
        supportParams.addStringParam("offsetField", "");
        
        // offsetFieldValue : double
        supportParams.addRealParam("offsetValue", 0.0);
        
        // Intercept : boolean
        supportParams.addBoolParam("intercept", true);
        
        // effectTrans : boolean
        supportParams.addBoolParam("effectTrans", true);
        
        // ## Effect structure
        ExpectParam effects = new ExpectParam("effects", 
                new ExpectListParam(
                        new ExpectStructParam(
                                new ExpectParam("fields", new ExpectListParam(new ExpectStringParam(""))),
                                new ExpectParam("nestingLevels", new ExpectListParam(new ExpectIntParam()))
                        )
                )
        );
        // effects is a list whose elements are each a struct of two lists: fields, holding strings
        // with an empty leading value, and nestingLevels, holding ints built with the no-argument
        // ExpectIntParam constructor. Nothing in this declaration ties the lengths of the two
        // lists together.
        supportParams.addExpectParam(effects);
    }
    
    /**
     * Registers the distribution and link-function choice lists and two reals. Both choice lists
     * lead with their UNKNOWN constant, which also appears among their choices. Distribution lists
     * MULTINOMIAL as a literal string rather than as a ParamNames constant. tweedieParam leads
     * with MissingValue.getMissing() and is bounded between 1.0 and 2.0. linkParam has only that
     * missing leading value and no range.
     */
    private static void addDistributionAndLinkFunParams(){
        // distribution : String            
        supportParams.addStringParam("distribution", ParamNames.DIST_ENUM_UNKNOWN, ParamNames.DIST_ENUM_NORMAL, ParamNames.DIST_ENUM_BINOMIAL, ParamNames.DIST_ENUM_GAMMA, ParamNames.DIST_ENUM_INVER_GAUSS, "MULTINOMIAL", ParamNames.DIST_ENUM_NEG_BINOMIAL, ParamNames.DIST_ENUM_POISSON, ParamNames.DIST_ENUM_TWEEDIE, ParamNames.DIST_ENUM_UNKNOWN);
        
        // linkFunction : String
        supportParams.addStringParam("linkFunction", ParamNames.LINKFUN_ENUM_UNKNOWN, ParamNames.LINKFUN_ENUM_COMPL_LOGLOG, ParamNames.LINKFUN_ENUM_CUMUL_CAUHIT, ParamNames.LINKFUN_ENUM_CUMUL_COMPL_LOGLOG, ParamNames.LINKFUN_ENUM_CUMUL_LOGIT, 
                                                                      ParamNames.LINKFUN_ENUM_CUMUL_NEG_LOGLOG, ParamNames.LINKFUN_ENUM_CUMUL_PROBIT, ParamNames.LINKFUN_ENUM_GEN_LOGIT, ParamNames.LINKFUN_ENUM_IDENTIFY, ParamNames.LINKFUN_ENUM_LOG, 
                                                                      ParamNames.LINKFUN_ENUM_LOG_COMPL, ParamNames.LINKFUN_ENUM_LOGIT, ParamNames.LINKFUN_ENUM_NEG_BINOMIAL, ParamNames.LINKFUN_ENUM_NEG_LOGLOG, ParamNames.LINKFUN_ENUM_ODDS_POWER, 
                                                                      ParamNames.LINKFUN_ENUM_POWER, ParamNames.LINKFUN_ENUM_PROBIT, ParamNames.LINKFUN_ENUM_UNKNOWN);
        
        // tweedieParam : double
        supportParams.addRealParam("tweedieParam", MissingValue.getMissing(), 1.0, 2.0, false, false);
        
        // linkParam : double
        supportParams.addRealParam("linkParam", MissingValue.getMissing());
    }
    
    /**
     * Registers the fitting controls: Hessian method and scale-estimation choices, the fixed
     * values that go with them, initial parameter values, iteration caps, three convergence
     * criteria, step halving, a singularity tolerance and random-seed settings. Each criterion has
     * an on/off switch, a tolerance in 0..1 and an absolute-change flag; the tolerances lead with
     * 1.0E-6 for the objective function and parameters and 1.0E-4 for the Hessian. maxIter leads
     * with 50 inside its 0..100 bounds. nFisherIter leads with 1, at the bottom of its 1..20
     * range. maxStepHalving leads with 5 within 1..20. paraEstInitialValues spans negative to
     * positive infinity and passes the missing value as its last argument.
     */
    private static void addAlgorithmConvergenceCriteriaParams(){
        // hessianMethod : String
        supportParams.addStringParam("hessianMethod", ParamNames.HESSIANMETHOD_ENUM_HYBRID, ParamNames.HESSIANMETHOD_ENUM_FISHERSCORING, ParamNames.HESSIANMETHOD_ENUM_HYBRID, ParamNames.HESSIANMETHOD_ENUM_NEWTONRAPHSON);
        
        // scaleParaEst : String
        supportParams.addStringParam("scaleParaEst", ParamNames.SCALEPARAEST_ENUM_AUTOBYDISTRIBUTIONTYPE, ParamNames.SCALEPARAEST_ENUM_DEVIANCE, ParamNames.SCALEPARAEST_ENUM_FIXED, ParamNames.SCALEPARAEST_ENUM_MLE, ParamNames.SCALEPARAEST_ENUM_PEARSONCHISQUARE, ParamNames.SCALEPARAEST_ENUM_AUTOBYDISTRIBUTIONTYPE);
        
        // scaleParaFixedValue : double
        supportParams.addRealParam("scaleParaFixedValue", 1.0, 0.0, Double.POSITIVE_INFINITY, false, false);

        // negBinomAncParaEst : String
        supportParams.addStringParam("negBinomAncParaEst", ParamNames.SCALEPARAEST_ENUM_NONE, ParamNames.SCALEPARAEST_ENUM_NONE, ParamNames.SCALEPARAEST_ENUM_MLE, ParamNames.SCALEPARAEST_ENUM_FIXED);
        
        // negBinomAncFixedVal : double
        supportParams.addRealParam("negBinomAncFixedVal", MissingValue.getMissing(), 0.0, Double.POSITIVE_INFINITY, true, false);
        
        // paraEstInitialValues : double list
        supportParams.addRealListParam("paraEstInitialValues", Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, MissingValue.getMissing());
        
        // maxIter : int
        supportParams.addIntParam("maxIter", 50, 0, 100, true, true);
        
        // nFisherIter : int
        supportParams.addIntParam("nFisherIter", 1, 1, 20, true, true);
        
        // useParamCriterion     : bool
        supportParams.addBoolParam("useParamCriterion", true);
        
        // useHessianCriterion   : bool
        supportParams.addBoolParam("useHessianCriterion", false);
        
        // useObjFunCriterion    : bool
        supportParams.addBoolParam("useObjFunCriterion", false);
        
        // objFunConverCrit : double
        supportParams.addRealParam("objFunConverCrit", 1.0E-6, 0.0, 1.0, false, false);
        
        // paramConverCrit : double
        supportParams.addRealParam("paramConverCrit", 1.0E-6, 0.0, 1.0, false, false);
        
        // hessianConverCrit : double
        supportParams.addRealParam("hessianConverCrit", 1.0E-4, 0.0, 1.0, false, false);
        
        // objFunAbsChange : boolean
        supportParams.addBoolParam("objFunAbsChange", true);
        
        // paramAbsChange : boolean
        supportParams.addBoolParam("paramAbsChange", true);
        
        // hessianAbsChange : boolean
        supportParams.addBoolParam("hessianAbsChange", true);
        
        // maxStepHalving : int
        supportParams.addIntParam("maxStepHalving", 5, 1, 20, true, true);
        
        // iterHistoryPrintInterval : int
        supportParams.addIntParam("iterHistoryPrintInterval", 1, 1, Integer.MAX_VALUE, true, true);
        
        // testSingTol : double
        supportParams.addRealParam("testSingTol", 1.0E-12, 0.0, 1.0, false, false);
        
        // startingIter : int
        supportParams.addIntParam("startingIter", 20, 0, Integer.MAX_VALUE, true, true);
        
        // randomSeed : int
        supportParams.addIntParam("randomSeed", 123456);
        
        // useRandomSeed is registered beside randomSeed without a comment line of its own. The
        // randomSeed entry above has only a leading value, 123456, and no range.
        supportParams.addBoolParam("useRandomSeed", true);
        
    }
    
    /**
     * Registers inference, output and diagnostic options, including the nested EMMEANS shape and
     * the long jobType choice list. Several registered keys differ from the comment above them:
     * jobType sits under the comment job, and plotCutPointNum and plotMaxFacBinNum sit under
     * cutPointNum and maxFacBinNum. Lookups use the registered key. CILevel leads with 95.0 on a
     * 0..100 scale, while criticalProbVal leads with 0.5 on a 0..1 scale.
     */
    private static void addInferenceSetting(){
        // CILevel : double
        supportParams.addRealParam("CILevel", 95.0, 0.0, 100.0, false, false);
        
        // LLType : String 
        supportParams.addStringParam("LLType", ParamNames.LL_FULL, ParamNames.LL_FULL, ParamNames.LL_KERNEL);
        
        // analysisType : String
        supportParams.addStringParam("analysisType", ParamNames.ANALYSISTYPE_ENUM_TYPEIII, ParamNames.ANALYSISTYPE_ENUM_TYPEI, ParamNames.ANALYSISTYPE_ENUM_TYPEIII, ParamNames.ANALYSISTYPE_ENUM_BOTH, ParamNames.ANALYSISTYPE_ENUM_NONE);
        
        // autoComputeEMMEANS : boolean
        supportParams.addBoolParam("autoComputeEMMEANS", false);
        
        // ## EMMEANS
        ExpectParam EMMEANS = new ExpectParam("EMMEANS",
                new ExpectListParam(
                        new ExpectStructParam(
                                new ExpectParam("EMMEANSType", 
                                        new ExpectStringParam(
                                                ParamNames.EMMEANSTYPE_ENUM_REPONSE, 
                                                ParamNames.EMMEANSTYPE_ENUM_LINEARPREDITOR,
                                                ParamNames.EMMEANSTYPE_ENUM_REPONSE
                                        )
                                        
                                ),
                                
                                new ExpectParam("EMMEANSTerms", 
                                        new ExpectStructParam(
                                                new ExpectParam("fields", new ExpectListParam(new ExpectStringParam(""))),
                                                new ExpectParam("compare", new ExpectListParam(new ExpectStringParam(""))),
                                                new ExpectParam("Contrast",
                                                        new ExpectStringParam(
                                                                ParamNames.EMMEANSCONTRAST_ENUM_NONE,
                                                                ParamNames.EMMEANSCONTRAST_ENUM_DEVIATION,
                                                                ParamNames.EMMEANSCONTRAST_ENUM_DIFFERENCE,                              
                                                                ParamNames.EMMEANSCONTRAST_ENUM_HELMERT,
                                                                ParamNames.EMMEANSCONTRAST_ENUM_NONE,
                                                                ParamNames.EMMEANSCONTRAST_ENUM_PAIRWISE,         
                                                                ParamNames.EMMEANSCONTRAST_ENUM_POLYNOMIAL,
                                                                ParamNames.EMMEANSCONTRAST_ENUM_REPEATED,
                                                                ParamNames.EMMEANSCONTRAST_ENUM_SIMPLE
                                                        )
                                                ),
                                                
                                                new ExpectParam("referCateg", new ExpectStringParam(""))   
                                        )
                                ),
                                
                                new ExpectParam("EMMEANSContVar", new ExpectListParam(
                                        new ExpectStructParam(
                                               new ExpectParam("field", new ExpectStringParam("")),
                                               new ExpectParam("ConstType", new ExpectStringParam(ParamNames.CONSTTYPE_ENUM_MEAN, ParamNames.CONSTTYPE_ENUM_MEAN, ParamNames.CONSTTYPE_ENUM_VALUE)),
                                               new ExpectParam("value", new ExpectRealParam(Double.NaN))
                                        )        
                                )),
                                                  
                                new ExpectParam("adjustSigLevel", new ExpectStringParam(ParamNames.ADJUSTSIGLEVEL_ENUM_LSD, 
                                        ParamNames.ADJUSTSIGLEVEL_ENUM_BONFERRONI,
                                        ParamNames.ADJUSTSIGLEVEL_ENUM_LSD,
                                        ParamNames.ADJUSTSIGLEVEL_ENUM_SEQBONFERRONI,
                                        ParamNames.ADJUSTSIGLEVEL_ENUM_SEQSIDAK,
                                        ParamNames.ADJUSTSIGLEVEL_ENUM_SIDAK)
                                )
                                
                        )
                )
            
        );
        // EMMEANS is a list of structs. Each element holds four parts: an EMMEANSType choice that
        // leads with response; an EMMEANSTerms struct made of the fields and compare string lists,
        // a Contrast choice leading with NONE, and a referCateg string; an EMMEANSContVar list of
        // structs whose value starts as Double.NaN rather than the MissingValue used elsewhere;
        // and an adjustSigLevel choice leading with LSD.
        supportParams.addExpectParam(EMMEANS);
        
        // asympCovarMatrix : String
        supportParams.addStringParam("asympCovarMatrix", ParamNames.ASYMPCOVARMATRIX_ENUM_MODEL, ParamNames.ASYMPCOVARMATRIX_ENUM_MODEL, ParamNames.ASYMPCOVARMATRIX_ENUM_ROBUST);
        
        // printLMatrix : boolean
        supportParams.addBoolParam("printLMatrix", false);
        
        // job : String
        supportParams.addStringParam("jobType", ParamNames.MR_JOB_MODEL_PREPARATION, ParamNames.MR_JOB_MODEL_PREPARATION, ParamNames.MR_JOB_INITIAL_VAL, ParamNames.MR_JOB_ESTIMATION, ParamNames.MR_JOB_LINEAR_REG, ParamNames.MR_JOB_POST_ESTIMATION, ParamNames.MR_JOB_POST_DEVIANCE_PEARSON, ParamNames.MR_JOB_INNER_SCORE,
                                                                       ParamNames.MR_JOB_MODEL_TEST, ParamNames.MR_JOB_MODELSELECTION_PRESAMPLE, ParamNames.MR_JOB_MODELSELECTION_SAMPLE, ParamNames.MR_JOB_MODELSELECTION_SELECTION, ParamNames.MR_JOB_MODELSELECTION_FETCHDATA_WITHOUTSAMPLE,
                                                                       ParamNames.MR_JOB_FINDLU_FOR_TWEEDIE, ParamNames.MR_JOB_ADMM_LAMBDA_SELECTION, ParamNames.MR_JOB_ADMM_DISTLINK_SELECTION, ParamNames.MR_JOB_VARIABLE_SELECTION, ParamNames.MR_JOB_AUTO_SELECTION, ParamNames.MR_JOB_ADMM_MODEL_PREPARATION, ParamNames.MR_JOB_ADMM_COMPUTE_HESSIAN, ParamNames.MR_JOB_ADMM_LAMBDA_WARM_SELECTION,
                                                                       ParamNames.MR_JOB_COMPUTE_INITIAL_VALUE_LARGEP,ParamNames.MR_JOB_TWOWAY_WALD_USEPARALLEL);
        // printGEF : Boolean
        supportParams.addBoolParam("printGEF", false);
        
        // printExpParam : boolean
        supportParams.addBoolParam("printExpParam", false);
        
        // printCorrelationMatrix : boolean
        supportParams.addBoolParam("printCorrelationMatrix", false);
        
        // cutPointNum : int
        supportParams.addIntParam("plotCutPointNum", 19, 5, 100, true, true);
        
        // maxFacBinNum : int
        supportParams.addIntParam("plotMaxFacBinNum", 100, 40, 10000, true, true);
        
        // numOfExportedOutlier : int
        supportParams.addIntParam("numOfExportedOutlier", 100);
        
        // criticalProbType : String
        supportParams.addStringParam("criticalProbType", CritProbSelType.USER_SPECIFIED.name(), CritProbSelType.USER_SPECIFIED.name(), CritProbSelType.GMEAN.name(), CritProbSelType.FMEASURE.name());
        
        // criticalProbVal : double
        supportParams.addRealParam("criticalProbVal", 0.5, 0.0, 1.0, true, true);
        
        // rocProbMaxNum : int
        supportParams.addIntParam("rocProbMaxNum", 400);
        
        // conductRocCurve : Boolean
        supportParams.addBoolParam("conductRocCurve", true);
        
        // conductTrendAnalysis : Boolean
        supportParams.addBoolParam("conductTrendAnalysis", true);
        
        // Whether to Influential and Outlier Analysis
        supportParams.addBoolParam("conductInflOutliers", true);
        
        // Whether to do Diagnostic plots.
        supportParams.addBoolParam("conductDiagPlot", true);
        
        // plotBinThreshold
        supportParams.addIntParam("plotBinThreshold", 20, 20, Integer.MAX_VALUE, true, true); // threshold that switch continuity diagnose to continuous plot methods instead of only sorting original data.
        
    }
    /**
     * Registers the sampling sizes and the variable-selection controls: entry and removal criteria
     * as choice lists, an entry tolerance and F-statistic levels as reals in 0..1, caps on effects
     * and steps, and a rule choice leading with NONE.
     */
    private static void addVarSelectionSettings() {
        // sampleThres leads with 20000, which is twice simpleSampleSize's 10000 and equal to
        // stratifiedSampleSize's 20000. All three have a lower bound of 1.
        supportParams.addIntParam("sampleThres", 20000, 1, Integer.MAX_VALUE, true, false);
        supportParams.addIntParam("simpleSampleSize", 10000, 1, Integer.MAX_VALUE, true, false);
        
        supportParams.addIntParam("stratifiedSampleSize", 20000, 1, Integer.MAX_VALUE, true, false);
        // Both switches start as false, so variable selection and two-way interaction detection
        // start off unless a caller sets them.
        supportParams.addBoolParam("useVariableSelection", false);
        supportParams.addBoolParam("detectTwoWayInteraction", false);
        // Entry criteria lead with SCORE and removal criteria lead with WALD. LR, AICC and ASE
        // appear in both lists.
        supportParams.addStringParam("varSelectCritIn", ParamNames.VARSELECT_CRIT_ENUM_SCORE, 
                ParamNames.VARSELECT_CRIT_ENUM_SCORE,
                ParamNames.VARSELECT_CRIT_ENUM_LR,
                ParamNames.VARSELECT_CRIT_ENUM_AICC,
                ParamNames.VARSELECT_CRIT_ENUM_ASE
        );
        supportParams.addStringParam("varSelectCritOut", ParamNames.VARSELECT_CRIT_ENUM_WALD, 
                ParamNames.VARSELECT_CRIT_ENUM_WALD,
                ParamNames.VARSELECT_CRIT_ENUM_LR, 
                ParamNames.VARSELECT_CRIT_ENUM_AICC,
                ParamNames.VARSELECT_CRIT_ENUM_ASE
        );
        supportParams.addRealParam("effectEntryTol", 1E-4, 0.0, 1.0, false, false);
        // FStatCritIn leads with 0.05, below FStatCritOut's 0.1. The two are registered
        // independently, so nothing here keeps the entry level below the removal level.
        supportParams.addRealParam("FStatCritIn", 0.05, 0.0, 1.0, false, false);
        supportParams.addRealParam("FStatCritOut", 0.1, 0.0, 1.0, false, false);
        // varSelectMaxEffect and varSelectMaxStep both lead with 0, which is the lower bound of
        // their range.
        supportParams.addIntParam("varSelectMaxEffect", 0, 0, Integer.MAX_VALUE, true, false);
        supportParams.addIntParam("varSelectMaxStep", 0, 0, Integer.MAX_VALUE, true, false);
        supportParams.addStringParam("varSelectRule", ParamNames.VARSELECT_RULE_ENUM_NONE, ParamNames.VARSELECT_RULE_ENUM_NONE,
                ParamNames.VARSELECT_RULE_ENUM_CONTAINMENT, 
                ParamNames.VARSELECT_RULE_ENUM_SFACTOR,
                ParamNames.VARSELECT_RULE_ENUM_SINGLE);
    }
    
    /**
     * Registers the interaction-effect detection limits: inner and outer iteration caps leading
     * with 5 and 100, a stopping tolerance and llRatioTestSigLevel in 0..1, and three count
     * thresholds. Every int here runs from 1 to Integer.MAX_VALUE.
     */
    private static void addDetectInterEffSettings() {
        supportParams.addIntParam("interEffMaxInnerIters", 5, 1, Integer.MAX_VALUE, true, false);
        supportParams.addIntParam("interEffMaxOuterIters", 100, 1, Integer.MAX_VALUE, true, false);
        // The stopping tolerance leads with 1.0E-6, the same value as the objective-function and
        // parameter convergence tolerances registered earlier.
        supportParams.addRealParam("interEffDetecStopTol", 1.0E-6, 0.0, 1.0, false, false);
        supportParams.addRealParam("llRatioTestSigLevel", 0.05, 0.0, 1.0, false, false);
        supportParams.addIntParam("interEffConductThres", 100, 1, Integer.MAX_VALUE, true, false);
        supportParams.addIntParam("interEffSelectThres", 20, 1, Integer.MAX_VALUE, true, false);
        supportParams.addIntParam("maxParamNum", 5000, 1, Integer.MAX_VALUE, true, false);
    }
    
    /**
     * Registers four entries for automatic model selection. The tolerance leads with 1E-4 within
     * 0..1, and the three ints share the 1..Integer.MAX_VALUE pattern, leading with 2, 100 and 20.
     */
    private static void addAutoModelSelectionSettings() {
        supportParams.addRealParam("autoDetecStopTol", 1E-4, 0.0, 1.0, false, false);
        supportParams.addIntParam("autoDetecMaxIter", 2, 1, Integer.MAX_VALUE, true, false);
        // m3 and m4 lead with 100 and 20, the same numbers that interEffConductThres and
        // interEffSelectThres lead with.
        supportParams.addIntParam("m3", 100, 1, Integer.MAX_VALUE, true, false);
        supportParams.addIntParam("m4", 20, 1, Integer.MAX_VALUE, true, false);
    }
    
    // ADMM
    private static void addADMMSettings() {
        // Registered first within the ADMM group. It leads with 5000, the same number maxParamNum
        // leads with, and is bounded by 1 and Integer.MAX_VALUE.
        supportParams.addIntParam("largePThreshold", 5000, 1, Integer.MAX_VALUE, true, true);
    	// variableSelectionMethod uses literal strings rather than ParamNames constants and leads
    	// with LASSO. The accepted spellings are exactly these four literals.
    	supportParams.addStringParam("variableSelectionMethod", "LASSO", "LASSO", "RIDGE", "ELASTIC_NET", "FORWARD_STEPWISE");
    	supportParams.addBoolParam("userSpecPenaltyParams", false);
    	// lambda, lambda1 and lambda2 share the leading value 1.0 and the range 0.0 to
    	// Double.MAX_VALUE. That upper bound is finite, unlike the Double.POSITIVE_INFINITY bound
    	// used for scaleParaFixedValue.
    	supportParams.addRealParam("lambda", 1.0, 0.0, Double.MAX_VALUE, true, false);
    	supportParams.addRealParam("lambda1", 1.0, 0.0, Double.MAX_VALUE, true, false);
    	supportParams.addRealParam("lambda2", 1.0, 0.0, Double.MAX_VALUE, true, false);   
    	supportParams.addBoolParam("lambdaWarmSelection", true);
    	// numOfLambdaSearchPoints leads with 5 within 1..1000.
    	supportParams.addIntParam("numOfLambdaSearchPoints", 5, 1, 1000, true, true);
    }
    
    /**
     * Reads from the generator that was filled during class initialization. The JVM runs the
     * static block to completion before this method can execute, so all nine helpers have already
     * registered their entries by the time any caller gets here.
     */
    public static Parameters getSupportedParameters(){
        return supportParams.getParameters();
    }
}
