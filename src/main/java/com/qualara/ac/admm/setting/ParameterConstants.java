package com.qualara.ac.admm.setting;

/**
 * Basic constants used in ADMMP plugin.
 */
public interface ParameterConstants {

	/**
	 * String value for ADMMP's module and mapper components.
	 */
	static final String PARAM_CLIENT_MODULE_ID = "clientModuleID";
	/**
	 * Key names only. The values stored under these keys are looked up elsewhere by these exact
	 * strings, so renaming a string breaks settings that already exist.
	 */
	static final String PARAM_CLIENT_MAPCOMPONENT_ID = "clientMapperComponentID";

	/** Objective function type parameters and their values. */
	static final String PARAM_OBJFUNCTION = "objectiveFunction";
	/**
	 * Accepted values for PARAM_OBJFUNCTION. They are compared as exact strings.
	 */
	static final String PARAMVAL_ANALYTIC = "Analytic";
	static final String PARAMVAL_QUADRATIC = "Quadratic";

	/** Penalty function type parameters and their values. */
	static final String PARAM_PENALTYFUNCTION = "penaltyFunction";
	/**
	 * Text forms of the penalty types. They correspond one-to-one with the PenaltyType enum in
	 * OptimSettings, with "None" for NoPenalty.
	 */
	static final String PARAMVAL_PENALTY_NONE = "None";
	static final String PARAMVAL_PENALTY_L1 = "L1";
	static final String PARAMVAL_PENALTY_L2 = "L2";
	static final String PARAMVAL_PENALTY_L1PLUSL2 = "L1PlusL2";

	/**
	 * Starting index of corresponding parameters for different penalty types.
	 * 
	 * PenaltyGroupStartingParams=[[None,0],[L1,5],[L2,10]] means: parameters 0 to
	 * 4 are of non penalty type, parameters 5 to 9 are of L1 penalty type,
	 * parameters 10 to the end are of L2 penalty type.
	 * 
	 * <b>For None, L1, L2 penalty type, one cannot only provide the starting index
	 * of None penalty.</b>
	 */
	static final String PARAM_PENALTY_GROUP_STARTINGPARAMS = "penaltyGroupStartingParams";
	/**
	 * Key for the array that OptimSettings stores as noPenaltyGroups. Its key text says
	 * "StartingParams" while the field name says "Groups".
	 */
	static final String PARAM_NOPENALTY_STARTINGPARAMS = "noPenaltyGroupStartingParams";

	/**
	 * Rho parameters and their values.
	 */
	static final String PARAM_RHO = "rho";
	static final String PARAM_IFRHOFIXED = "ifRhoFixed";

	/**
	 * Parameter mu and its values
	 */
	static final String PARAM_PARAMETER_MU = "paramMu";

	/**
	 * Tau incrementor and decrementor parameters and their values.
	 */
	static final String PARAM_TAU_INCR = "tauIncr";
	static final String PARAM_TAU_DECR = "tauDecr";

	/**
	 * Lambda parameters and their values.
	 */
	static final String PARAM_LAMBDA = "lambda";
	static final String PARAM_LAMBDA1 = "lambda1";
	static final String PARAM_LAMBDA2 = "lambda2";

	/**
	 * User-defined initial parameter name
	 */
	static final String PARAM_FLAG_SETINITIALPARAMS = "ifSetInitialParams";
	static final String PARAM_INITIALPARAMS = "initialParameters";

	/**
	 * User-defined initial separation info name
	 */
	static final String PARAM_FLAG_SETINITREDUNDANCYINFO = "ifSetInitRedundancyInfo";
	static final String PARAM_INITREDUNDANCYINFO = "initRedundancyInfo";

	/**
	 * Optimization method parameters and their values.
	 */
	static final String PARAM_OPTIMIZATIONMETHOD = "optimizationMethod";
	/**
	 * Text forms of OptimizationMethod. Note the hyphenated "Newton-Raphson" and "L-BFGS", which
	 * differ from the enum constant names NewtonRaphson and LBFGS.
	 */
	static final String PARAMVAL_OPTIM_NEWTON = "Newton-Raphson";
	static final String PARAMVAL_OPTIM_LBFGS = "L-BFGS";
	static final String PARAMVAL_OPTIM_CLIENTDEFINED = "ClientDefined";
	static final String PARAMVAL_OPTIM_AUTOMATIC = "Automatic";

	/**
	 * Number of parameters
	 */
	static final String PARAM_NUMOFPARAMS = "numOfParameters";

	/**
	 * Out optimization convergence criteria parameters and their values
	 */
	static final String PARAM_OUTEROPTIM_CONVERGENCETYPE = "outerOptimConvergenceType";
	/**
	 * Text values for OuterOptimConvergenceType. Each one matches an enum constant name exactly.
	 */
	static final String PARAMVAL_OUTEROPTIM_PRIMALRESIDUAL = "PrimalResidual";
	static final String PARAMVAL_OUTEROPTIM_DUALRESIDUAL = "DualResidual";
	static final String PARAMVAL_OUTEROPTIM_BOTH = "Both";

	/**
	 * Outer optimization-related parameters.
	 */
	static final String PARAM_MAXNUM_OUTERITERATIONS = "maxNumOfOuterIterations";
	static final String PARAM_EPSILON_ABS = "epsilonAbs";
	static final String PARAM_EPSILON_REL = "epsilonRel";

	/**
	 * Keys for the inner iteration caps, maxIter and maxIter4LBFGS in OptimSettings. They sit here
	 * ahead of the comment for the inner-optimization group.
	 */
	static final String PARAM_MAXNUM_INNERITERATIONS = "maxNumOfInnerIterations";
	static final String PARAM_MAXNUM_INNERITERATIONS_BFGS = "maxNumOfInnerIterations4LBFGS";
	/**
	 * Inner optimization-related parameters.
	 */
	static final String PARAM_CHECKCONVERCRIT_OBJFUN = "checkObjFunCrit";
	static final String PARAM_CHECKCONVERCRIT_PARAMETER = "checkParamCrit";
	static final String PARAM_CHECKCONVERCRIT_HESSIAN = "checkHessianCrit";

	/**
	 * Tolerances for the objective function, parameter and Hessian criteria. They map to
	 * objFunConverCrit, paramConverCrit and hessianConverCrit.
	 */
	static final String PARAM_EPSILON_F = "epsilonF";
	static final String PARAM_EPSILON_P = "epsilonP";
	static final String PARAM_EPSILON_H = "epsilonH";

	static final String PARAM_CHANGETYPE_OBJFUN = "objFunCriteriaChangeType";
	static final String PARAM_CHANGETYPE_PARAMETER = "paramCriteriaChangeType";
	static final String PARAM_CHANGETYPE_HESSIAN = "hessianCriteriaChangeType";
	/**
	 * Text values for CritChangeType. They match the enum names exactly.
	 */
	static final String PARAMVAL_INNERCRITCHANGETYPE_ABSOLUTE = "Absolute";
	static final String PARAMVAL_INNERCRITCHANGETYPE_RELATIVE = "Relative";

	/**
	 * The key text is spelled "lenth". Stored settings use this exact string, so it has to stay as
	 * written.
	 */
	static final String PARAM_LENOFHISTORY4LBFGS = "lenthOfUpdateHistory4LBFGS";

	/** Tolerance value for IEEE-compatible double */
	static final String PARAM_COMPTOL = "compTol";
	
	/** Flag to use fast ADMM algorithm*/
	static final String PARAM_FASTADMM = "fastADMM";

	/** Analytic function parameters. */
	static final String PARAM_MAXNUM_LINESEARCH_ITERATIONS = "maxNumOfLineSearchIterations";
	static final String PARAM_LINESEARCH_METHOD = "lineSearchMethod";
	/**
	 * Text values for the line search method, with CUBIC_INTERPOL as the default in OptimSettings.
	 * Several of them are hyphenated, so they cannot be read directly as enum names.
	 */
	static final String PARAMVAL_LINESEARCH_STEPHALVING = "Step-halving";
	static final String PARAMVAL_LINESEARCH_BACKTRACKING = "Backtracking";
	static final String PARAMVAL_LINESEARCH_NONMONOTONIC = "Non-monotonic";
	static final String PARAMVAL_LINESEARCH_BISECTION = "Bisection";
	static final String PARAMVAL_LINESEARCH_QUADINTER = "Quad-inter";
	static final String PARAMVAL_LINESEARCH_CUBICINTER = "Cubic-inter";

	static final String PARAM_LINESEARCH_TERMRULE = "lineSearchTermRule";
	/**
	 * Text values for the line search termination rule. WOLFE is the default in OptimSettings.
	 */
	static final String PARAMVAL_LINESEARCH_ARMIJO = "Armijo";
	static final String PARAMVAL_LINESEARCH_ARMIJO_GOLDSTEIN = "Armijo-Goldstein";
	static final String PARAMVAL_LINESEARCH_WOLFE = "Wolfe";

	/**
	 * Mapper function parameters.
	 */
	static final String PARAM_MAXSTEPHALVING = "maxStepHalvings";

	/** Initial step used in line search. */
	static final String PARAM_LINESEARCH_INITSTEP = "initStepInLineSearch";

	/**
	 * Upper bound used to check step in line search.
	 */
	static final String PARAM_LINESEARCH_UPPERBOUND = "upperBoundInLineSearch";

	/**
	 * all separation values check. For sox and albert algorithm
	 */
	static final String PARAM_ALLSHVALUES = "allSHValues";

	/**
	 * Step-halving factor
	 */
	static final String PARAM_LINESEARCH_TAU = "lineSearchTau";

	/**
	 * Flag to check separation
	 */
	static final String PARAM_FLAG_CHECKSEPARATION = "ifCheckingForSeparation";

	/**
	 * Separation check operations
	 */
	static final String PARAM_CHECKSEPARATION_OPERATIONS = "checkForSeparationOperations";
	/**
	 * Text values for CheckForSeparationOperations. "Quasi-complete" is hyphenated and differs
	 * from the enum name QuasiComplete.
	 */
	static final String PARAMVAL_CHECKSEPARATION_COMPLETE = "Complete";
	static final String PARAMVAL_CHECKSEPARATION_QUASICOMPLETE = "Quasi-complete";
	static final String PARAMVAL_CHECKSEPARATION_BOTH = "Both";

	/**
	 * Starting iteration to check separation
	 */
	static final String PARAM_STARTITERFORCS = "startIterForCS";

	/**
	 * Parameters for quasi complete separation check.
	 */
	static final String PARAM_COMPLETESEPTOL = "completeSepTol";
	static final String PARAM_QUASISEPCHOLDIAGTOL = "quasiSepCholDiagTol";
	static final String PARAM_QUASIMIN = "quasiMin";
	static final String PARAM_QUASIMAX = "quasiMax";

	/**
	 * Flag to export optimization log
	 */
	static final String PARAM_FLAG_EXPORTSITERHISTORY = "ifExportsIterHistory";

	/**
	 * Increment in quasi-complete operator of z[i]
	 */
	static final String PARAM_DENOMINCR = "denomIncr";

	/** Slope for checking line segment */
	static final String PARAM_LINESEARCH_ZETA = "lineSearchZeta";
	
	/** Parameter threshold for treating p as large one */
	static final String PARAM_THRESHOLD_LARGE_P = "threshold4LargeP";

	/**
	 * Key under which client-specific parameters are passed.
	 */
	static final String PARAM_CLIENT_PARAMETER = "clientParameter";

	/**
	 * The name of JSON formatted entry in AC output zip.
	 */
	String PARAM_CONTAINER_ENTRY_NAME = "containerEntryName";
	/**
	 * Default entry name. OptimSettings uses it when no name is set.
	 */
	String PARAMVAL_CONTAINER_ENTRY_DEFAULT_NAME = "admmOutput.json";
}
