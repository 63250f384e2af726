/*
 * Gathers, as string constants, the keys under which generalized linear model settings are named
 * and the accepted text of each enumerated option, so callers compare against one shared spelling.
 * Many option values are taken from name() of enum constants in this and other packages, which
 * ties the setting text to those constant names. A few, such as MULTINOMIAL and the large-p method
 * names, are plain literals. One static method, toDistributionType, turns a distribution setting
 * into a DistributionType and resolves the multinomial case from the target's measurement level.
 */
package com.qualara.ac.generalizedlinear.settings;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmath.optimizer.common.HessianCompMethod;
import com.qualara.ac.acregres.ContrastType;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.PAdjustType;
import com.qualara.ac.acregres.PCovMatrixType;
import com.qualara.ac.acregres.RefCategType;
import com.qualara.ac.acregres.SortOrderType;
import com.qualara.ac.acregres.emmeans.EmmeansType;
import com.qualara.ac.acregres.modeltests.EffectAnalysisType;
import com.qualara.ac.generalizedlinear.base.MapReduceJob;
import com.qualara.ac.generalizedlinear.i18n.Messages;

public class ParamNames {
	//General settings for learner specs
	public static final String USE_TRIALS = "useTrials";
	public static final String EVENTS_TRIALS_TRIALS = "trialsField";
	public static final String EVENTS_TRIALS_VALUE = "trialsValue";
	
	public static final String TARGET_SORTORDER = "targetSortOrder";
	/**
	 * Option values are the enum constant names, not separate literals, so renaming a
	 * SortOrderType constant silently changes the text a setting must carry to match; the same
	 * holds for every constant in this class built with name().
	 */
	public static final String SORTORDER_ENUM_ASCENDING = SortOrderType.ASCENDING.name();
	public static final String SORTORDER_ENUM_DESCENDING = SortOrderType.DESCENDING.name();
	
	public static final String TARGETREFLEVEL = "targetRefLevel";  // index starting with 1
	/**
	 * Reference options come from RefCategType names; TARGETREF_VALUE below is a separate key, not
	 * a fourth option value.
	 */
	public static final String TARGETREF_ENUM_FIRST = RefCategType.FIRST_CATEG.name();
	public static final String TARGETREF_ENUM_LAST = RefCategType.LAST_CATEG.name();
	public static final String TARGETREF_ENUM_VALUE = RefCategType.VALUE_CATEG.name();
	public static final String TARGETREF_VALUE = "targetRefLevelValue";
	
	public static final String FACTOR_SORTORDER = "factorSortOrder";
	
	public static final String OFFSET_FIELD = "offsetField";
	public static final String OFFSET_VALUE = "offsetValue";
	
	//Settings for effects
	public static final String INTERCEPT = "intercept";
	public static final String EFFECTS= "effects";
	public static final String EFFECTS_FIELDS = "fields";
	public static final String EFFECTS_NESTINGLEVEL = "nestingLevels";
	public static final String EFFECT_TRANS = "effectTrans";
	
	//Settings for distribution and link function.
	public static final String DISTRIBUTION = "distribution";
	/**
	 * Distribution option text is the DistributionType constant name, which is what
	 * toDistributionType passes to DistributionType.fromString before trying anything else.
	 */
	public static final String DIST_ENUM_NORMAL = DistributionType.NORMAL.name();
	public static final String DIST_ENUM_INVER_GAUSS = DistributionType.INVERSE_GAUSS.name();
	public static final String DIST_ENUM_GAMMA = DistributionType.GAMMA.name();
	public static final String DIST_ENUM_POISSON = DistributionType.POISSON.name();
    public static final String DIST_ENUM_NEG_BINOMIAL = DistributionType.NEG_BINOMIAL.name();
    public static final String DIST_ENUM_BINOMIAL = DistributionType.BINOMIAL.name();
    public static final String DIST_ENUM_TWEEDIE = DistributionType.TWEEDIE.name();
    /**
     * A literal rather than a DistributionType name, so the direct lookup in toDistributionType is
     * not what resolves it; that method maps it to ORDINAL or NOMINAL instead.
     */
    public static final String DIST_ENUM_MULTINOMIAL = "MULTINOMIAL";
    public static final String DIST_ENUM_UNKNOWN = DistributionType.UNKNOWN.name();
    
    // MULTINOMIAL maps to ORDINAL or NOMINAL depending on the target's measurement level
    public static DistributionType toDistributionType(String str, boolean isTargetOrdinal){
    	// The direct lookup runs first, so any string it resolves is returned unchanged and
    	// isTargetOrdinal then plays no part in the result.
    	DistributionType dist = DistributionType.fromString(str);
    	if(dist == null){
    		// Calling equals on the constant rather than on str means a null str that gets this
    		// far takes the else branch and raises ACException rather than a NullPointerException.
    		if(DIST_ENUM_MULTINOMIAL.equals(str)){
    			// Example: str "MULTINOMIAL" with an ordinal target gives ORDINAL; the same string
    			// with isTargetOrdinal false gives NOMINAL.
    			if(isTargetOrdinal){
    				dist = DistributionType.ORDINAL;
    			}
    			else
    				dist = DistributionType.NOMINAL;
    		}
    		else{
    			// Any other unresolved string, such as a misspelled name, ends the call with
    			// ACException carrying the DISTRIBUTION key, so the method never returns null.
    			throw new ACException(Messages.SETTING_INVALID_PARAMETER,  DISTRIBUTION );
    		}
    	}    	
		return dist;
    }
    
	public static final String LINKFUNCTION = "linkFunction";
	/**
	 * Link option values follow LinkFunctionType names, so a setting must match those enum
	 * constant names rather than the Java field names declared here.
	 */
	public static final String LINKFUN_ENUM_IDENTIFY = LinkFunctionType.IDENTITY.name();
	public static final String LINKFUN_ENUM_LOG = LinkFunctionType.LOG.name();
	public static final String LINKFUN_ENUM_LOGIT = LinkFunctionType.LOGIT.name();
	public static final String LINKFUN_ENUM_PROBIT = LinkFunctionType.PROBIT.name();
	public static final String LINKFUN_ENUM_POWER = LinkFunctionType.POWER.name();
	public static final String LINKFUN_ENUM_COMPL_LOGLOG = LinkFunctionType.COMPL_LOG_LOG.name();
	public static final String LINKFUN_ENUM_LOG_COMPL = LinkFunctionType.LOG_COMPL.name();
	public static final String LINKFUN_ENUM_NEG_LOGLOG = LinkFunctionType.NEG_LOG_LOG.name();
	public static final String LINKFUN_ENUM_NEG_BINOMIAL = LinkFunctionType.NEG_BINOMIAL.name();
	public static final String LINKFUN_ENUM_ODDS_POWER = LinkFunctionType.ODDS_POWER.name();
	public static final String LINKFUN_ENUM_GEN_LOGIT = LinkFunctionType.GEN_LOGIT.name();
	public static final String LINKFUN_ENUM_CUMUL_LOGIT = LinkFunctionType.CUMUL_LOGIT.name();
	public static final String LINKFUN_ENUM_CUMUL_COMPL_LOGLOG = LinkFunctionType.CUMUL_COMPL_LOG_LOG.name();	
	public static final String LINKFUN_ENUM_CUMUL_NEG_LOGLOG = LinkFunctionType.CUMUL_NEG_LOG_LOG.name();	
	public static final String LINKFUN_ENUM_CUMUL_CAUHIT = LinkFunctionType.CUMUL_CAUCHIT.name();	
	public static final String LINKFUN_ENUM_CUMUL_PROBIT= LinkFunctionType.CUMUL_PROBIT.name();
	public static final String LINKFUN_ENUM_UNKNOWN = LinkFunctionType.UNKNOWN.name();	

	public static final String TWEEDIE_PARAM = "tweedieParam";
	 
	public static final String LINK_PARAM = "linkParam";
	
	//Settings for Hessian estimation
	public static final String HESSIANMETHOD = "hessianMethod";
	/**
	 * Option values are HessianCompMethod names from the imported optimizer package, giving three
	 * choices: Fisher scoring, Newton-Raphson and hybrid.
	 */
	public static final String HESSIANMETHOD_ENUM_FISHERSCORING = HessianCompMethod.FISHER_SCORING.name();
	public static final String HESSIANMETHOD_ENUM_NEWTONRAPHSON = HessianCompMethod.NEWTON_RAPHSON.name();
	public static final String HESSIANMETHOD_ENUM_HYBRID = HessianCompMethod.HYBRID.name();
	
	//Settings for scale params estimation
	public static final String SCALEPARAEST = "scaleParaEst";
	/**
	 * ScaleParaEstType is declared in this package, so no import is needed; its fromString returns
	 * null for any text matching none of these six names.
	 */
	public static final String SCALEPARAEST_ENUM_MLE = ScaleParaEstType.MLE.name();
	public static final String SCALEPARAEST_ENUM_NONE = ScaleParaEstType.NONE.name();
	public static final String SCALEPARAEST_ENUM_FIXED = ScaleParaEstType.FIXED.name();
	public static final String SCALEPARAEST_ENUM_DEVIANCE= ScaleParaEstType.DEVIANCE.name();
	public static final String SCALEPARAEST_ENUM_PEARSONCHISQUARE = ScaleParaEstType.PEARSON_CHISQUARE.name();
	public static final String SCALEPARAEST_ENUM_AUTOBYDISTRIBUTIONTYPE = ScaleParaEstType.AUTO_BY_DISTRIBUTION_TYPE.name();
	/**
	 * The option text and the fixed number are held under different keys: SCALEPARAEST carries
	 * only the option name, and this key carries the value.
	 */
	public static final String SCALEPARA_FIXED_VAL = "scaleParaFixedValue";
	
	//Settings for negative binomial estimation
    public static final String NEGBINOMANC_PARA_EST="negBinomAncParaEst";  //enumeration string values for NegativeBionimalEstMethod
    public static final String NEGBINOMANC_FIXED_VAL="negBinomAncFixedVal";  // para value when using fixed parameters for k
    
	//Settings for initial values
	public static final String PARAESTINITIALVALUES = "paraEstInitialValues";
	
	//Settings for iterations (Nelder-Mead and Fisher Scoring)
	public static final String MAXITER = "maxIter";
	public static final String FISHERITERNUM = "nFisherIter";
	
	//Settings for iterations (Nelder-Mead Method)
	public static final String USEPARAMCONVERCRIT = "useParamCriterion";
	public static final String USEOBJFUNCONVERCRIT="useObjFunCriterion";
	public static final String USEHESSIANCONVERCRIT="useHessianCriterion";
	public static final String OBJFUNCONVERCRIT="objFunConverCrit";

	public static final String PARAMETERCONVERCRIT="paramConverCrit";
	public static final String HESSIANCONVERCRIT = "hessianConverCrit";
	
	//Settings for iterations (Nelder-Mead Method)
	public static final String OBJFUNABSCHANGE="objFunAbsChange";

	public static final String PARAMETERABSCHANGE="paramAbsChange";
	public static final String HESSIANABSCHANGE="hessianAbsChange";
	public static final String MAXSTEPHALVING="maxStepHalving";
	public static final String ITERHISTORYPRINTINTERVAL="iterHistoryPrintInterval";
    public static final String TESTSINGTOL="testSingTol";
    public static final String STARTINGITER="startingIter";
    
    //Settings for random seed
    public static final String USERANDOMSEED = "useRandomSeed";
    
    //Settings for statistics parameters
    public static final String LLTYPE = "LLType";
    /**
     * LLType is declared in this package; its fromString uses an exact equals on the constant
     * name, so "full" in lower case does not resolve and yields null.
     */
    public static final String LL_FULL = LLType.FULL.name();
    public static final String LL_KERNEL = LLType.KERNEL.name();
    public static final String CILEVEL = "CILevel";

	//Settings for model fit and statistics
	public static final String ANALYSISTYPE = "analysisType";
	public static final String ANALYSISTYPE_ENUM_TYPEI = EffectAnalysisType.TYPEI.name();
	public static final String ANALYSISTYPE_ENUM_TYPEIII = EffectAnalysisType.TYPEIII.name();
	public static final String ANALYSISTYPE_ENUM_BOTH= EffectAnalysisType.BOTH.name();
	public static final String ANALYSISTYPE_ENUM_NONE = EffectAnalysisType.NONE.name();	
	
	
	//Settings for automatically compute EMMEANS, regardless of the model selection
	public static final String AUTO_COMPUTE_EMMEANS = "autoComputeEMMEANS";
	
	//Settings for EMMEANS
	public static final String EMMEANS = "EMMEANS";
	public static final String EMMEANSTYPE = "EMMEANSType";
	/**
	 * Option values are EmmeansType names, so the setting text reads LINEAR_PREDICTOR or RESPONSE
	 * exactly.
	 */
	public static final String EMMEANSTYPE_ENUM_LINEARPREDITOR = EmmeansType.LINEAR_PREDICTOR.name();
	public static final String EMMEANSTYPE_ENUM_REPONSE = EmmeansType.RESPONSE.name();
	

	
	//Settings for EMMEANSTerms
	public static final String EMMEANSTERMS = "EMMEANSTerms";
	/**
	 * Same text as EFFECTS_FIELDS, so the two constants are equal strings and cannot be told apart
	 * by value alone.
	 */
	public static final String EMMEANSTERMS_FIELDS = "fields";
	public static final String EMMEANSTERMS_COMPARE = "compare";
	public static final String EMMEANSTERMS_CONTRAST = "Contrast";
	public static final String EMMEANSTERMS_REFERCAT = "referCateg";
	
	//Settings for EMMEANSContVars
	public static final String EMMEANSCONTVAR = "EMMEANSContVar";
	/**
	 * Singular "field", unlike the plural "fields" of EMMEANSTERMS_FIELDS, so these two keys do
	 * not match each other.
	 */
	public static final String EMMEANSCONTVAR_FIELD = "field";
	public static final String EMMEANSCONTVAR_CONSTTYPE = "ConstType";
	public static final String EMMEANSCONTVAR_VALUE = "value"; 
	
	/**
	 * ConstantType is used without an import, so it resolves to a type in this package.
	 */
	public static final String CONSTTYPE_ENUM_MEAN = ConstantType.MEAN.name();
	public static final String CONSTTYPE_ENUM_VALUE = ConstantType.VALUE.name();
	
	/**
	 * Eight contrast options, each the name of a ContrastType constant, listed beside the
	 * EMMEANSTERMS keys above.
	 */
	public static final String EMMEANSCONTRAST_ENUM_NONE = ContrastType.NONE.name();
	public static final String EMMEANSCONTRAST_ENUM_PAIRWISE = ContrastType.PAIRWISE.name();
	public static final String EMMEANSCONTRAST_ENUM_SIMPLE = ContrastType.SIMPLE.name();
	public static final String EMMEANSCONTRAST_ENUM_DIFFERENCE = ContrastType.DIFFERENCE.name();
	public static final String EMMEANSCONTRAST_ENUM_DEVIATION = ContrastType.DEVIATION.name();
	public static final String EMMEANSCONTRAST_ENUM_HELMERT = ContrastType.HELMERT.name();
	public static final String EMMEANSCONTRAST_ENUM_REPEATED = ContrastType.REPEATED.name();
	public static final String EMMEANSCONTRAST_ENUM_POLYNOMIAL = ContrastType.POLYNOMIAL.name();
	
	
	//Settings for pairwise comparison adjustment SigLevel
	public static final String ADJUSTSIGLEVEL = "adjustSigLevel";
	/**
	 * Adjustment options are PAdjustType names; the sequential variants are distinct values of
	 * their own, not flags added to BONFERRONI or SIDAK.
	 */
	public static final String ADJUSTSIGLEVEL_ENUM_LSD = PAdjustType.LSD.name();
	public static final String ADJUSTSIGLEVEL_ENUM_BONFERRONI = PAdjustType.BONFERRONI.name();
	public static final String ADJUSTSIGLEVEL_ENUM_SEQBONFERRONI = PAdjustType.SEQ_BONFERRONI.name();
	public static final String ADJUSTSIGLEVEL_ENUM_SIDAK = PAdjustType.SIDAK.name();
	public static final String ADJUSTSIGLEVEL_ENUM_SEQSIDAK = PAdjustType.SEQ_SIDAK.name();
	
	//Settings for asymptotic covariance matrix of parameter estimates
	public static final String ASYMPCOVARMATRIX = "asympCovarMatrix";
	/**
	 * Covariance matrix options are PCovMatrixType names, with MODEL and ROBUST as the only two
	 * choices.
	 */
	public static final String ASYMPCOVARMATRIX_ENUM_MODEL = PCovMatrixType.MODEL.name();
	public static final String ASYMPCOVARMATRIX_ENUM_ROBUST= PCovMatrixType.ROBUST.name();
	
	
	//Settings for print output control
	public static final String PRINTLMATRIX = "printLMatrix";
	public static final String PRINTGEF = "printGEF";
	public static final String PRINTExpParam = "printExpParam";	
	public static final String PRINTCORRELATIONMATRIX = "printCorrelationMatrix";
	
	//Settings for XPortal
	public static final String PLOT_CUTPOINT_NUM = "plotCutPointNum";   
	public static final String PLOT_MAX_FACTORBIN_NUM = "plotMaxFacBinNum";  // max number of factor bins
	public static final String CONDUCT_INFL_OUTLIERS = "conductInflOutliers";
	public static final String CONDUCT_DIAG_PLOT = "conductDiagPlot";
	public static final String CONDUCT_TREND_ANALYSIS = "conductTrendAnalysis";
	public static final String CONDUCT_ROC_CURVE = "conductRocCurve";
	
	public static final String NUM_OF_EXPORTED_OUTLIER = "numOfExportedOutlier";   // number of exported outliers
	public static final String CRITICAL_PROB_TYPE = "criticalProbType";		
	public static final String CRITICAL_PROB_VAL = "criticalProbVal";
	public static final String ROC_PROB_MAX_NUM = "rocProbMaxNum";

	public static final String BIN_THRESHOLD = "plotBinThreshold";          // whether to bin the data if the number of records exceeds that
	public static final String SAMPLE_THRES = "sampleThres";	            // when using binning, the number of samples of each bin
	public static final String SIMPLE_SAMPLE_SIZE = "simpleSampleSize";      // number of samples for scatter plot, residual plot
	public static final String STRATIFIED_SAMPLE_SIZE = "stratifiedSampleSize";

	
	//Settings for Variable Selection	
	
	public static final String USE_VARIABLE_SELECTION="useVariableSelection";
	
	//Settings for interaction effects detection	
	public static final String DETECT_TWOWAY_INTERACTION="detectTwoWayInteraction";

	public static final String _USEVARSELECT = "_useVarSelect";
	public static final String VAR_SELECT_CRIT_IN = "varSelectCritIn";
	public static final String VAR_SELECT_CRIT_OUT = "varSelectCritOut";
	/**
	 * The order of these lines differs from the VarSelectionCrit declaration order; each value is
	 * taken by constant name, so that order has no effect on the text.
	 */
	public static final String VARSELECT_CRIT_ENUM_AICC = VarSelectionCrit.AICC.name();
	public static final String VARSELECT_CRIT_ENUM_ASE = VarSelectionCrit.ASE.name();
	public static final String VARSELECT_CRIT_ENUM_LR = VarSelectionCrit.LR.name();
	public static final String VARSELECT_CRIT_ENUM_SCORE = VarSelectionCrit.SCORE.name();
	public static final String VARSELECT_CRIT_ENUM_WALD = VarSelectionCrit.WALD.name();
	
	public static final String EFFECT_ENTRY_TOL = "effectEntryTol";
	public static final String F_STAT_CRIT_IN = "FStatCritIn";
	public static final String F_STAT_CRIT_OUT = "FStatCritOut";
	public static final String VAR_SELECT_MAX_EFFECT = "varSelectMaxEffect";
	public static final String VAR_SELECT_MAX_STEP = "varSelectMaxStep";
	public static final String VAR_SELECT_RULE = "varSelectRule";
	/**
	 * As with the criteria above, each rule value is the VarSelectionRule constant name, so the
	 * listing order here does not matter.
	 */
	public static final String VARSELECT_RULE_ENUM_NONE = VarSelectionRule.NONE.name();
	public static final String VARSELECT_RULE_ENUM_SFACTOR = VarSelectionRule.SFACTOR.name();
	public static final String VARSELECT_RULE_ENUM_CONTAINMENT = VarSelectionRule.CONTAINMENT.name();
	public static final String VARSELECT_RULE_ENUM_SINGLE = VarSelectionRule.SINGLE.name();
	
	//Settings for interaction effects detection	
	public static final String MAX_INNER_ITERATIONS = "interEffMaxInnerIters";
	public static final String MAX_OUTER_ITERATIONS = "interEffMaxOuterIters";
	public static final String DETECTION_STOP_CRIT_TOL = "interEffDetecStopTol";
	public static final String LL_RATIO_TEST_SIG_LEVEL = "llRatioTestSigLevel";
	public static final String INTEREFF_CONDUCT_THRES = "interEffConductThres";
	public static final String INTEREFF_SELECT_THRES = "interEffSelectThres";
	public static final String MAX_PARAM_NUM = "maxParamNum";
	
	//Settings for Tweedie Distribution
	 public static final String AUTO_DETECT_STOP_TOL="autoDetecStopTol";
	 public static final String AUTO_DETECT_MAX_ITER="autoDetecMaxIter";
	 public static final String AUTO_DETECT_M3="m3";
	 public static final String AUTO_DETECT_M4="m4";
	 /**
	  * The constants after this key hold MapReduceJob names, each fixed by the enum constant name
	  * rather than by a literal.
	  */
	 public static final String MR_JOB_TYPE = "jobType";
	 public static final String MR_JOB_MODEL_PREPARATION = MapReduceJob.MODEL_PREPARATION.name();
	 public static final String MR_JOB_INITIAL_VAL = MapReduceJob.COMPUTE_INITIAL_VALUE.name();
	 public static final String MR_JOB_ESTIMATION = MapReduceJob.ESTIMATION.name();
	 public static final String MR_JOB_LINEAR_REG = MapReduceJob.LINEAR_REGRESSION.name();
	 public static final String MR_JOB_POST_ESTIMATION = MapReduceJob.POST_ESTIMATION.name();
	 public static final String MR_JOB_POST_DEVIANCE_PEARSON = MapReduceJob.POST_DEVIANCE_PEARSON.name();
	 public static final String MR_JOB_INNER_SCORE = MapReduceJob.INNER_SCORE.name();
	 public static final String MR_JOB_MODEL_TEST = MapReduceJob.MODEL_TEST.name();
	 public static final String MR_JOB_MODELSELECTION_PRESAMPLE = MapReduceJob.MODELSELECTION_PRESAMPLE.name();
	 public static final String MR_JOB_MODELSELECTION_SAMPLE = MapReduceJob.MODELSELECTION_SAMPLE.name();
	 public static final String MR_JOB_MODELSELECTION_SELECTION = MapReduceJob.MODELSELECTION_SELECTION.name();
	 public static final String MR_JOB_MODELSELECTION_FETCHDATA_WITHOUTSAMPLE = MapReduceJob.MODELSELECTION_FETCHDATA_WITHOUTSAMPLE.name();
	 public static final String MR_JOB_FINDLU_FOR_TWEEDIE = MapReduceJob.FINDLU_FOR_TWEEDIE.name();
	 public static final String MR_JOB_ADMM_LAMBDA_SELECTION = MapReduceJob.ADMM_LAMBDA_SELECTION.name();
	 public static final String MR_JOB_ADMM_DISTLINK_SELECTION = MapReduceJob.ADMM_DISTLINK_SELECTION.name();
	 /**
	  * The constant name drops the ADMM prefix of the MapReduceJob constant it holds, so the
	  * stored text is ADMM_VARIABLE_SELECTION; the next line does the same for
	  * ADMM_AUTO_SELECTION.
	  */
	 public static final String MR_JOB_VARIABLE_SELECTION = MapReduceJob.ADMM_VARIABLE_SELECTION.name();
     public static final String MR_JOB_AUTO_SELECTION = MapReduceJob.ADMM_AUTO_SELECTION.name();
     public static final String MR_JOB_ADMM_MODEL_PREPARATION = MapReduceJob.ADMM_MODEL_PREPARATION.name();
     public static final String MR_JOB_ADMM_COMPUTE_HESSIAN = MapReduceJob.ADMM_COMPUTE_HESSIAN.name();
     public static final String MR_JOB_ADMM_LAMBDA_WARM_SELECTION= MapReduceJob.ADMM_LAMBDA_WARM_SELECTION.name();
     public static final String MR_JOB_COMPUTE_INITIAL_VALUE_LARGEP = MapReduceJob.COMPUTE_INITIAL_VALUE_LARGEP.name();
     public static final String MR_JOB_TWOWAY_WALD_USEPARALLEL = MapReduceJob.TWOWAY_WALD_USEPARALLEL.name();
	 //Settings for third party PMML importer inputs
	 public static final String OUTPUT_COVMATRIX_TAG = "outputCovMatrix";
	 public static final String OUTPUT_PMML_VERSION_4_0="outputPMML4.0";
	 public static final String OUTPPUT_ORIGINAL_DATAMODEL = "outOriginalDatamodel";
	 public static final String LARGE_P_THRESHOLD = "largePThreshold";
    //Settings for Large Parameters Regression
	 public static final String VARIABLE_SELECTION_METHOD = "variableSelectionMethod";
	//Large p: LASSO option
	 public static final String LASSO = "LASSO";
	//Large p: Ridge option
	 public static final String RIDGE = "RIDGE";
	//Large p: ElasticNet option
	 public static final String ELASTIC_NET = "ELASTIC_NET";	
	//Large p: Forward stepwise option
	 public static final String FORWARD_STEPWISE = "FORWARD_STEPWISE";
	//Large p: User specify penalty parameters
	 public static final String USER_SPEC_PENALTY_PARAMS = "userSpecPenaltyParams";
	//Large p: penalty parameter for lasso, ridge, elastic net. for the latter two, the value is for l2 norm
	 public static final String LAMBDA = "lambda";	
	//Large p: penalty parameters for elastic net (l1 norm)
	 public static final String LAMBDA1 = "lambda1";
	//Large p: penalty parameters for elastic net (l2 norm);
	 public static final String LAMBDA2 = "lambda2"; 
	//Large p: whether use smaller lambda value to determine the lambda search range	 
	 public static final String LAMBDA_WARM_SLECTION = "lambdaWarmSelection";
	//Large p: number of search points for the penalty parameter	 
	 public static final String LAMBDA_NUMBEROF_SEARCHPOINTS = "numOfLambdaSearchPoints";
}
