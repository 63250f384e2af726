package com.qualara.ac.admm.setting;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.admm.fitting.common.LineSearchMethod;
import com.qualara.ac.admm.fitting.common.LineSearchTermRule;

import java.util.ArrayList;
import java.util.List;

/**
 * ADMM optimization settings.
 */
public class OptimSettings {
	/**
	 * Choice of solver for the inner x-subproblem. The matching text values are the
	 * PARAMVAL_OPTIM_* constants, for example "Newton-Raphson" for NewtonRaphson.
	 */
	public static enum OptimizationMethod {
		NewtonRaphson, LBFGS, Automatic, ClientDefined;
	}

	public static enum CheckForSeparationOperations {
		Complete, QuasiComplete, Both;
	}

	/**
	 * Which residual or residuals the outer loop tests against epsilonAbsolute and epsilonRelative
	 * to decide it has converged.
	 */
	public static enum OuterOptimConvergenceType {
		PrimalResidual, DualResidual, Both;
	}

	public static enum PenaltyType {
		NoPenalty, L1Regularization, L2Regularization, L1PlusL2Regularization;
	}

	/**
	 * Tells whether an inner convergence criterion is compared with an absolute or a relative
	 * change.
	 */
	public static enum CritChangeType {
		Absolute, Relative;
	}

	/**
	 * Inner optimization method (for x-subproblem solving)
	 */
	private OptimizationMethod optimMethod = OptimizationMethod.Automatic;

	/**
	 * Convergence criteria for outer iteration.
	 */
	private OuterOptimConvergenceType outOptConvergenceType = OuterOptimConvergenceType.Both;

	/**
	 * Maximum number of allowed outer iteration
	 */
	private int maxNumOfOuterIters = 20;
	
	/**
	 * Absolute tolerance values of primal residual and dual residual;
	 */
	private double epsilonAbsolute = 1.0e-4;

	/**
	 * Relative tolerance values of primal residual and dual residual;
	 */
	private double epsilonRelative = 1.0e-2;

	/**
	 * Length of iteration history to approximate Hessian matrix using l-BFGS
	 */
	private int lenOfHistory4LBFGS = 5;

	/**
	 * If user sets initial parameters for ADMM algorithm in mapper
	 */
	private boolean hasInitialParams = false;

	/**
	 * Number of parameters, user-defined
	 */
	private int numOfParams = 1;
	
	/**
	 * Threshold for treating p as large one
	 */
	private int threshold4LargeP = 5000;

	/**
	 * Convergence criteria in inner optimization for objective function
	 */
	private boolean checkObjFunCrit = false;

	/**
	 * Convergence criteria in inner optimization for parameters
	 */
	private boolean checkParamCrit = true;

	/**
	 * Convergence criteria in inner optimization for Hessian matrix
	 */
	private boolean checkHessianCrit = false;

	/**
	 * Convergence criteria for objective function
	 */
	private double objFunConverCrit = 1.0e-4;

	/**
	 * Change type for objective function
	 */
	private CritChangeType objFunChangeType = CritChangeType.Absolute;

	/**
	 * Convergence criteria for parameters
	 */
	private double paramConverCrit = 1.0e-4;

	/**
	 * Change type for parameters
	 */
	private CritChangeType paramChangeType = CritChangeType.Absolute;

	/**
	 * Convergence criteria for Hessian matrix
	 */
	private double hessianConverCrit = 1.0e-4;

	/**
	 * Change type for Hessian matrix
	 */
	private CritChangeType hessianChangeType = CritChangeType.Absolute;

	/**
	 * Maximum number of allowed inner iteration
	 */
	private int maxIter = 100;
	
	/**
	 * Maximum number of allowed inner iteration for l-BFGS. The number is larger than max iteration for Newton method
	 */
	private int maxIter4LBFGS = 500;

	/**
	 * Maximum number of line search iteration
	 */
	private int maxLineSearchIter = 20;

	/**
	 * Maximum number of step halving
	 */
	private int maxStepHalvings = 5;

	/**
	 * Initial step used in line search.
	 */
	private double initStepInLineSearch = 1;

	/**
	 * Upper bound used to check step in line search.
	 */
	private double upperBoundInLineSearch = 4000.0;

	/**
	 * Tolerance value for IEEE-compatible double
	 */
	private double compTol = 1.0e-12;

	/**
	 * Flag that uses for checking separation.
	 */
	private boolean isCheckingForSeparation = false;

	/**
	 * Operations used in checking separation, including complete, quasi-complete
	 * or both.
	 */
	private CheckForSeparationOperations checkSepOperation = CheckForSeparationOperations.Both;

	/**
	 * Iteration used to start checking quasi-complete diverging variables.
	 */
	private int startIterForCS = 20;

	/**
	 * Tolerance value for complete separation
	 */
	private double completeSepTol = 1.0e-2;

	/**
	 * Tolerance value for checking si * b < quasiSepTol in QC separation;
	 */
	private double quasiSepCholDiagTol = 0.000316;

	/**
	 * Min value in quasi-complete separation check methods
	 */
	private double quasiMin = 0.001;

	/**
	 * Max value in quasi-complete separation check methods
	 */
	private double quasiMax = 0.99;

	/**
	 * Increment in quasi-complete operator of z[i]
	 */
	private double denomIncr = 1.0e-6;

	/**
	 * all separation values check. For sox and albert algorithm
	 */
	private boolean allSHValues = false;

	/**
	 * Line search method
	 */
	private LineSearchMethod lineSearchMethod = LineSearchMethod.CUBIC_INTERPOL;

	/**
	 * Line search termination rule
	 */
	private LineSearchTermRule lineSearchTermRule = LineSearchTermRule.WOLFE;

	/**
	 * Step-halving factor
	 */
	private double lineSearchTau = 0.5;

	/**
	 * Slope for checking line segment
	 */
	private double lineSearchZeta = 0.1;

	/**
	 * Compromise between residual and dual residual
	 */
	private double rho = 1.0;

	/**
	 * If rho is fixed
	 */
	private boolean isRhoFixed = true;

	/**
	 * The parameter multiplier between primal residual and dual residual, used to
	 * adaptively update rho
	 */
	private double paramMu = 10.0;

	/**
	 * The parameter tau incrementor, used to adaptively update rho
	 */
	private double tauIncr = 2.0;

	/**
	 * The parameter tau decrementor, used to adaptively update rho
	 */
	private double tauDecr = 2.0;

	/**
	 * A global penalty parameter
	 */
	private double lambda = 1.0;

	/**
	 * Penalty parameter on for L1 Regularization
	 */
	private double lambda1 = 1.0;

	/**
	 * Penalty parameter on for L2 Regularization
	 */
	private double lambda2 = 1.0;

	/**
	 * Penalty type
	 */
	private PenaltyType penaltyType = PenaltyType.NoPenalty;

	/**
	 * Starting index of corresponding parameters for different penalty types.
	 * 
	 * PenaltyGroupStartingParams=[[NoPenalty,0],[L1,5],[L2,10]] means: parameters
	 * 0 to 4 are of non penalty type, parameters 5 to 9 are of L1 penalty type,
	 * parameters 10 to the end are of L2 penalty type.
	 * 
	 * <b>For None, L1, L2 penalty type, one cannot only provide the starting index
	 * of None penalty.</b>
	 */
	private List<Tuple2<PenaltyType, Integer>> penaltyGroupStartingParams = null;

	/**
	 * Index of parameters that are characterized as No penalty parameters.
	 * NoPenaltyGroupStartingParams=[2, 6] means: parameters 2 ~ 5 are of non
	 * penalty type, parameters 6 ~ the end are of other penalty type (e.g., L1 or
	 * L2).
	 */
	private int[] noPenaltyGroups = null;

	/**
	 * The flag to export optimization log
	 */
	private boolean ifExportsIterHistory = false;
	
	/**
	 * The flag to use the fast ADMM algorithm or not
	 */
	private boolean fastADMM = true;
	
	/**
	 * The name of JSON formatted entry in AC output zip.
	 */
	private String containerEntryName = ParameterConstants.PARAMVAL_CONTAINER_ENTRY_DEFAULT_NAME;

	/**
	 * Every field keeps the default given at its declaration. For example, rho starts at 1.0 and
	 * stays fixed, and no penalty applies.
	 */
	public OptimSettings() {
	}

	/**
	 * Copy constructor that takes every setting from another instance. Scalars and enums are
	 * copied by value, and the penalty group structures get new containers. A null argument throws
	 * NullPointerException at the first field read.
	 */
	public OptimSettings(OptimSettings from) {
		this.optimMethod = from.optimMethod;
		this.maxNumOfOuterIters = from.maxNumOfOuterIters;
		this.outOptConvergenceType = from.outOptConvergenceType;
		this.epsilonAbsolute = from.epsilonAbsolute;
		this.epsilonRelative  = from.epsilonRelative;
		this.lenOfHistory4LBFGS = from.lenOfHistory4LBFGS;
		this.hasInitialParams = from.hasInitialParams;
		this.checkObjFunCrit = from.checkObjFunCrit;
		this.objFunConverCrit = from.objFunConverCrit;
		this.objFunChangeType = from.objFunChangeType;
		this.checkParamCrit = from.checkParamCrit;
		this.paramConverCrit = from.paramConverCrit;
		this.paramChangeType = from.paramChangeType;
		this.checkHessianCrit = from.checkHessianCrit;
		this.hessianConverCrit = from.hessianConverCrit;
		this.hessianChangeType = from.hessianChangeType;

		this.maxIter = from.maxIter;
		this.maxIter4LBFGS = from.maxIter4LBFGS;
		this.maxLineSearchIter = from.maxLineSearchIter;
		this.maxStepHalvings = from.maxStepHalvings;
		this.initStepInLineSearch = from.initStepInLineSearch;
		this.upperBoundInLineSearch = from.upperBoundInLineSearch;
		this.compTol = from.compTol;

		this.isCheckingForSeparation = from.isCheckingForSeparation;
		this.checkSepOperation = from.checkSepOperation;
		this.startIterForCS = from.startIterForCS;
		this.completeSepTol = from.completeSepTol;
		this.quasiSepCholDiagTol = from.quasiSepCholDiagTol;
		this.quasiMin = from.quasiMin;
		this.quasiMax = from.quasiMax;
		this.denomIncr = from.denomIncr;
		this.allSHValues = from.allSHValues;
		
		this.lineSearchMethod = from.lineSearchMethod;
		this.lineSearchTermRule = from.lineSearchTermRule;
		this.lineSearchTau = from.lineSearchTau;
		this.lineSearchZeta = from.lineSearchZeta;
		this.rho = from.rho;
		this.isRhoFixed = from.isRhoFixed;
		this.paramMu = from.paramMu;
		this.tauIncr = from.tauIncr;
		this.tauDecr = from.tauDecr;
		this.lambda = from.lambda;
		this.lambda1 = from.lambda1;
		this.lambda2 = from.lambda2;
		this.penaltyType = from.penaltyType;
		// Copying the penalty groups builds a new list and new Tuple2 objects, so later edits to
		// the source list do not reach this copy. The elements and integers themselves are shared,
		// which is harmless since enum constants and Integer values cannot change.
		if (from.penaltyGroupStartingParams != null) {
			int nGroups = from.penaltyGroupStartingParams.size();
			this.penaltyGroupStartingParams = new ArrayList<Tuple2<PenaltyType,Integer>>();
			for (int i = 0; i < nGroups; i++) {
				Tuple2<OptimSettings.PenaltyType, Integer> fromTuple2 = from.penaltyGroupStartingParams.get(i);
				Tuple2<OptimSettings.PenaltyType, Integer> thisTuple2 = new Tuple2<OptimSettings.PenaltyType, Integer>(fromTuple2.first, fromTuple2.second);
				this.penaltyGroupStartingParams.add(thisTuple2);
			}
		}
		if (from.noPenaltyGroups != null) {
			int nNoPenaltyGroups = from.noPenaltyGroups.length;
			// Element-by-element copy into a fresh array, so writing into the source array
			// later does not change this copy.
			this.noPenaltyGroups = new int[nNoPenaltyGroups];
			for (int i = 0; i < nNoPenaltyGroups; i++) {
				this.noPenaltyGroups[i] = from.noPenaltyGroups[i];
			}
		}
		this.numOfParams = from.numOfParams;
		this.threshold4LargeP = from.threshold4LargeP;
		this.ifExportsIterHistory = from.ifExportsIterHistory;
		this.fastADMM = from.fastADMM;
		// The entry name is shared by reference, which is fine because String is immutable.
		this.containerEntryName = from.containerEntryName;
	}

	public void setOptimizationMethod(OptimizationMethod optimMethod) {
		this.optimMethod = optimMethod;
	}

	public OptimizationMethod getOptimizationMethod() {
		return optimMethod;
	}

	public void setOuterOptimConvergenceType(OuterOptimConvergenceType outOptConverType) {
		this.outOptConvergenceType = outOptConverType;
	}

	public OuterOptimConvergenceType getOuterOptimConvergenceType() {
		return this.outOptConvergenceType;
	}

	public void setMaxNumOfOuterIters(int maxNumOfOuterIters) {
		this.maxNumOfOuterIters = maxNumOfOuterIters;
	}

	public int getMaxNumOfOuterIters() {
		return maxNumOfOuterIters;
	}

	public void setEpsilonAbsolute(double epsilonAbsolute) {
		this.epsilonAbsolute = epsilonAbsolute;
	}

	public double getEpsilonAbsolute() {
		return this.epsilonAbsolute;
	}

	public void setEpsilonRelative(double epsilonRelative) {
		this.epsilonRelative = epsilonRelative;
	}

	public double getEpsilonRelative() {
		return this.epsilonRelative;
	}

	/**
	 * History length for L-BFGS, default 5. Nothing here checks the value, so a zero or negative
	 * length is stored unchanged.
	 */
	public void setLengthOfHistory4LBFGS(int length) {
		this.lenOfHistory4LBFGS = length;
	}

	public int getLengthOfHistory4LBFGS() {
		return this.lenOfHistory4LBFGS;
	}

	public void setFlagOfHasInitParams(boolean hasInitialParams) {
		this.hasInitialParams = hasInitialParams;
	}

	public boolean getFlagOfHasInitParams() {
		return this.hasInitialParams;
	}

	public void setNumberOfParameters(int numOfParams) {
		this.numOfParams = numOfParams;
	}
	
	public int getNumberOfParameters() {
		return this.numOfParams;
	}
	
	/**
	 * Number of parameters at which p is counted as large, default 5000. The value is stored as
	 * given and not checked.
	 */
	public void setThreshold4LargeP(int threshold) {
		this.threshold4LargeP = threshold;
	}
	
	public int getThreshold4LargeP() {
		return this.threshold4LargeP;
	}
	
	public void setObjFunConverCritCheckFlag(boolean checkObjFunCrit) {
		this.checkObjFunCrit = checkObjFunCrit;
	}

	public boolean getObjFunConverCritCheckFlag() {
		return this.checkObjFunCrit;
	}

	public void setObjFunConverCrit(double objFunConverCrit) {
		this.objFunConverCrit = objFunConverCrit;
	}

	public double getObjFunConverCrit() {
		return this.objFunConverCrit;
	}

	public void setObjFunChangeType(CritChangeType objFunChangeType) {
		this.objFunChangeType = objFunChangeType;
	}

	public CritChangeType getObjFunChangeType() {
		return this.objFunChangeType;
	}

	public void setParamConverCrit(double paramConverCrit) {
		this.paramConverCrit = paramConverCrit;
	}

	public double getParamConverCrit() {
		return this.paramConverCrit;
	}

	public void setParamChangeType(CritChangeType paramChangeType) {
		this.paramChangeType = paramChangeType;
	}

	public CritChangeType getParamChangeType() {
		return this.paramChangeType;
	}

	public void setParamConverCritCheckFlag(boolean checkParamCrit) {
		this.checkParamCrit = checkParamCrit;
	}

	public boolean getParamConverCritCheckFlag() {
		return this.checkParamCrit;
	}

	public void setHessianConverCrit(double hessianConverCrit) {
		this.hessianConverCrit = hessianConverCrit;
	}

	public double getHessianConverCrit() {
		return this.hessianConverCrit;
	}

	public void setHessianChangeType(CritChangeType hessianChangeType) {
		this.hessianChangeType = hessianChangeType;
	}

	public CritChangeType getHessianChangeType() {
		return this.hessianChangeType;
	}

	public void setHessianConverCritCheckFlag(boolean checkHessianCrit) {
		this.checkHessianCrit = checkHessianCrit;
	}

	public boolean getHessianConverCritCheckFlag() {
		return this.checkHessianCrit;
	}

	public void setMaxIter(int maxIter) {
		this.maxIter = maxIter;
	}

	public int getMaxIter() {
		return this.maxIter;
	}
	
	/**
	 * Inner iteration cap used with L-BFGS, default 500. It is separate from maxIter, whose
	 * default is 100.
	 */
	public void setMaxIter4LBFGS(int maxIter) {
		this.maxIter4LBFGS = maxIter;
	}
	
	public int getMaxIter4LBFGS() {
		return this.maxIter4LBFGS;
	}

	public void setMaxLineSearchIter(int maxLineSearchIter) {
		this.maxLineSearchIter = maxLineSearchIter;
	}

	public int getMaxLineSearchIter() {
		return this.maxLineSearchIter;
	}

	public void setMaxStephalvings(int maxStepHalvings) {
		this.maxStepHalvings = maxStepHalvings;
	}

	public int getMaxStephalvings() {
		return this.maxStepHalvings;
	}

	public void setCompTol(double compTol) {
		this.compTol = compTol;
	}

	public double getCompTol() {
		return this.compTol;
	}

	public void setFlagOfCheckingForSeparation(boolean isChecking) {
		this.isCheckingForSeparation = isChecking;
	}

	public boolean getFlagOfCheckingForSeparation() {
		return this.isCheckingForSeparation;
	}

	public void setCheckForSepOperation(CheckForSeparationOperations checkSepOperation) {
		this.checkSepOperation = checkSepOperation;
	}

	public CheckForSeparationOperations getCheckForSepOperation() {
		return this.checkSepOperation;
	}

	public void setStartIterForCS(int startIterForCS) {
		this.startIterForCS = startIterForCS;
	}

	public int getStartIterForCS() {
		return this.startIterForCS;
	}

	public void setCompleteSepTol(double completeSepTol) {
		this.completeSepTol = completeSepTol;
	}

	public double getCompleteSepTol() {
		return this.completeSepTol;
	}

	public void setQuasiSepCholDiagTol(double quasiSepCholDiagTol) {
		this.quasiSepCholDiagTol = quasiSepCholDiagTol;
	}

	public double getQuasiSepCholDiagTol() {
		return this.quasiSepCholDiagTol;
	}

	public void setQuasiMin(double quasiMin) {
		this.quasiMin = quasiMin;
	}

	public double getQuasiMin() {
		return this.quasiMin;
	}

	public void setQuasiMax(double quasiMax) {
		this.quasiMax = quasiMax;
	}

	public double getQuasiMax() {
		return this.quasiMax;
	}

	public void setDenomIncr(double denomIncr) {
		this.denomIncr = denomIncr;
	}

	public double getDenomIncr() {
		return this.denomIncr;
	}

	public void setAllSHValues(boolean isAllSHValues) {
		this.allSHValues = isAllSHValues;
	}

	public boolean getAllSHValues() {
		return this.allSHValues;
	}

	public void setLineSearchMethod(LineSearchMethod lineSearchMethod) {
		this.lineSearchMethod = lineSearchMethod;
	}

	public LineSearchMethod getLineSearchMethod() {
		return this.lineSearchMethod;
	}

	public void setLineSearchTermRule(LineSearchTermRule lineSearchTermRule) {
		this.lineSearchTermRule = lineSearchTermRule;
	}

	public LineSearchTermRule getLineSearchTermRule() {
		return this.lineSearchTermRule;
	}

	public void setInitStepInLineSearch(double initStepInLineSearch) {
		this.initStepInLineSearch = initStepInLineSearch;
	}

	public double getInitStepInLineSearch() {
		return this.initStepInLineSearch;
	}

	public void setUpperBoundInLineSearch(double upperBoundInLineSearch) {
		this.upperBoundInLineSearch = upperBoundInLineSearch;
	}

	public double getUpperBoundInLineSearch() {
		return this.upperBoundInLineSearch;
	}

	public void setLineSearchTau(double lineSearchTau) {
		this.lineSearchTau = lineSearchTau;
	}

	public double getLineSearchTau() {
		return this.lineSearchTau;
	}

	public void setLineSearchZeta(double lineSearchZeta) {
		this.lineSearchZeta = lineSearchZeta;
	}

	public double getLineSearchZeta() {
		return this.lineSearchZeta;
	}

	/**
	 * Starting penalty weight between the primal and dual residuals. It only remains constant when
	 * isRhoFixed is true.
	 */
	public void setRho(double rho) {
		this.rho = rho;
	}

	public double getRho() {
		return this.rho;
	}

	public void setIsRhoFixed(boolean isRhoFixed) {
		this.isRhoFixed = isRhoFixed;
	}

	public boolean getIsRhoFixed() {
		return this.isRhoFixed;
	}

	/**
	 * Along with tauIncr and tauDecr, this only matters when rho is not fixed. None of the three
	 * setters checks its range.
	 */
	public void setParamMu(double paramMu) {
		this.paramMu = paramMu;
	}

	public double getParamMu() {
		return this.paramMu;
	}

	public void setTauIncr(double tauIncr) {
		this.tauIncr = tauIncr;
	}

	public double getTauIncr() {
		return this.tauIncr;
	}

	public void setTauDecr(double tauDecr) {
		this.tauDecr = tauDecr;
	}

	public double getTauDecr() {
		return this.tauDecr;
	}

	public void setLambda(double lambda) {
		this.lambda = lambda;
	}

	public double getLambda() {
		return this.lambda;
	}

	public void setLambda1(double lambda1) {
		this.lambda1 = lambda1;
	}

	public double getLambda1() {
		return this.lambda1;
	}

	public void setLambda2(double lambda2) {
		this.lambda2 = lambda2;
	}

	public double getLambda2() {
		return this.lambda2;
	}

	public void setPenaltyType(PenaltyType penaltyType) {
		this.penaltyType = penaltyType;
	}

	public PenaltyType getPenaltyType() {
		return this.penaltyType;
	}

	/**
	 * Stores the caller's list itself, not a copy. Changes the caller makes to it afterwards show
	 * up here, unlike the copy constructor, which makes its own list.
	 */
	public void setPenaltyGroupStartingParams(List<Tuple2<PenaltyType, Integer>> penaltyGroupStartingParams) {
		this.penaltyGroupStartingParams = penaltyGroupStartingParams;
	}

	/**
	 * Returns the internal list, which may be null when no groups were given. Callers that change
	 * it change this object's settings.
	 */
	public List<Tuple2<PenaltyType, Integer>> getPenaltyGroupStartingParams() {
		return this.penaltyGroupStartingParams;
	}

	/**
	 * Keeps a reference to the caller's array, with no copy taken. Null means that no no-penalty
	 * groups were given.
	 */
	public void setNoPenaltyGroups(int[] noPenaltyGroups) {
		this.noPenaltyGroups = noPenaltyGroups;
	}

	/**
	 * Returns the internal array or null. Writing into it changes this object's settings.
	 */
	public int[] getNoPenaltyGroups() {
		return this.noPenaltyGroups;
	}

	public void setFlagOfExportIterHistory(boolean ifExportsIterHistory) {
		this.ifExportsIterHistory = ifExportsIterHistory;
	}

	public boolean getFlagOfExportIterHistory() {
		return this.ifExportsIterHistory;
	}
	
	public void setFastADMM(boolean fastADMM) {
		this.fastADMM = fastADMM;
	}
	
	public boolean getFastADMM() {
		return this.fastADMM;
	}

	/**
	 * Name of the JSON entry in the output zip. The default is
	 * ParameterConstants.PARAMVAL_CONTAINER_ENTRY_DEFAULT_NAME, which is "admmOutput.json".
	 */
	public void setContainerEntryName(String containerEntryName) {
		this.containerEntryName = containerEntryName;
	}

	public String getContainerEntryName() {
		return containerEntryName;
	}
}
