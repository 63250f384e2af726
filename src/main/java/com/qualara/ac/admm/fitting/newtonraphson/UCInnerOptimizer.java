package com.qualara.ac.admm.fitting.newtonraphson;

import com.qualara.ac.admm.fitting.common.ADMMConverCrit;
import com.qualara.ac.admm.fitting.common.BaseOptAccumStats;
import com.qualara.ac.admm.fitting.common.BaseOptAccumStats.AccumStatsIndicator;
import com.qualara.ac.admm.fitting.common.InnerOptimizer;
import com.qualara.ac.admm.fitting.common.LineSearch.LineSearchState;
import com.qualara.ac.admm.fitting.common.LineSearchImpl;
import com.qualara.ac.admm.fitting.common.LineSearchMethod;
import com.qualara.ac.admm.fitting.common.LineSearchTermRule;
import com.qualara.ac.admm.setting.OptimSettings;
import com.qualara.ac.admm.setting.OptimSettings.CheckForSeparationOperations;
import com.qualara.ac.admm.setting.OptimSettings.CritChangeType;
import com.qualara.ac.admm.utils.ADMMUtils;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.MathFun;

/**
 * A class that implements an iterative optimizer for unconstrained estimation
 * 
 */
public class UCInnerOptimizer implements InnerOptimizer {

	// Current state
	private OptimState optimState = OptimState.Uninitialized;

	// Settings
	private OptimSettings optimSettings = null;

	// Number of estimated parameters
	private int nEstParams = 0;

	// Current parameter estimates
	private double[] estParams = null;

	// Parameter estimates at previous iteration
	private double[] estParamsPrev = null;

	// Estimated parameter changes
	private double[] estParamsChg = null;

	// The Cholesky decomposition of the estimated Hessian or the inverse of the estimated Hessian
	private DenseSymMatrix hessianChol = null;
	private DenseSymMatrix hessianGI = null;

	// Minimum diagonal element of the Cholesky decomposition of the Hessian
	private double[] minDiagChol = null;

	// Computation tolerance
	private double compTol = 1e-12;

	// Minimum of the abs values of the diagonal elements 
	// in Cholesky decomposition
	private final double diagCholTol = 1.0e-4;

	// Number of zero pivots found
	private int nZeroPiv = 0;

	// Convergence criterion code
	private ADMMConverCrit converCritCode = ADMMConverCrit.NOT_ALL;

	// Last iteration number
	private int lastIter = 0;

	// Objective function change at last iteration
	private double objFunChangeLastIter = 0.0;

	// Parameter change at last iteration
	private double paramChangeLastIter = 0.0;

	// Accumulated weight
	private double accumWeight = 0.0;

	// Probabilities
	private double[] probs = null;

	// Method for step trial in line search
	private LineSearchMethod lineSearchMethod = LineSearchMethod.CUBIC_INTERPOL;

	// Termination rule for line search
	private LineSearchTermRule lineSearchTermRule = LineSearchTermRule.WOLFE;

	// Maximum number of iterations in line search
	private int maxLineSearchIter = 20;

	// Initial value for the step in line search
	private double initStepInLineSearch = 1.0;

	// Upper bound for the step in line search
	private double upperBoundInLineSearch = 4000.0;

	// Multiplier for decreasing the step in line search
	private double lineSearchTau = 0.5;

	// Current indicator for values to be computed in line search
	private AccumStatsIndicator accumStatsIndicator = AccumStatsIndicator.Hessian;

	// Current objective function value
	private double objFunCur = 0.0;

	// Objective function value at previous iteration
	private double objFunPrevIter = 0.0;

	// Objective function value at previous iteration for line search loop
	private double objFunPrevLineSearch = 0.0;

	// Initial value of objective function
	private double objFunInit = 0.0;

	// Final value of objective function
	private double objFunFinal = 0.0;

	// Current gradient vector
	private double[] gradientCur = null;

	// Gradient vector at the previous iteration
	private double[] gradientPrevIter = null;

	// Initial gradient vector
	private double[] gradientInit = null;

	// Maximum number of step halvings in line search
	private int maxStepHalvings = 0;

	// Step number for which iterations with line search 
	// are currently executed [1, maxStepHalvings]
	private int lastStepInLineSearch = 0;

	// Initial coefficient for line search parameter change
	private double initCoef = 1.0;

	// Current coefficient for line search parameter change
	private double curCoef = 1.0;

	// Flag for computing all step halving values
	private boolean allSHValues = false;

	// Objective function values computed at all step halving values
	private double[] objFunSHValues = null;

	// The line search class
	private LineSearchImpl lineSearch = null;

	// Redundancy set used in Initialized state
	private CCBitSet redunInit = null;

	// Current redundancy set
	private CCBitSet redunCur = null;

	// Flag of regularization
	private boolean regulFlag = false;

	// Regularization parameter
	private double rho = 1.0;

	// Vector (u-z) of regularization term
	private double[] uMinusZ = null;

	// Reusable vector
	private double[] vec1 = new double[1];

	/**
	 * The constructor
	 * @param nEstParams Number of estimated parameters
	 */
	public UCInnerOptimizer(int nEstParams) {

		this.nEstParams = nEstParams;

		// Create options with default values
		optimSettings = new OptimSettings();

		// Create and initialize storage for parameter estimates
		estParams = new double[nEstParams];
		estParamsPrev = new double[nEstParams];
		estParamsChg = new double[nEstParams];

		// Create storage for the gradients and the Hessian Cholesky decomposition
		gradientInit = new double[nEstParams];
		gradientCur = new double[nEstParams];
		gradientPrevIter = new double[nEstParams];
		hessianChol = new DenseSymMatrix(nEstParams);

		hessianGI = new DenseSymMatrix(nEstParams);

		// Create storage for min values on the diagonal of the Hessian Cholesky
		minDiagChol = new double[1];

		probs = new double[3];

		// Create storage for the redundancy sets of estimated parameters
		redunInit = new CCBitSet(nEstParams);
		redunCur = new CCBitSet(nEstParams);

		// Create line search
		lineSearch = new LineSearchImpl(maxLineSearchIter, nEstParams, lineSearchMethod, lineSearchTermRule, allSHValues, initStepInLineSearch, lineSearchTau, compTol);
	}

	/** 
	 * The constructor
	 * @param nEstParams Number of estimated parameters
	 * @param optimSettings Optimization settings 
	 */
	public UCInnerOptimizer(int nEstParams, OptimSettings optimSettings) {
		this(nEstParams);
		setOptimSettings(optimSettings);
	}

	/**
	 * Set optimization settings 
	 * @param optimSettings Optimization settings
	 */
	private void setOptimSettings(OptimSettings optimSettings) {

		this.optimSettings = optimSettings;

		compTol = this.optimSettings.getCompTol();

		// Check if all step halving values must be computed 
		maxStepHalvings = this.optimSettings.getMaxStephalvings();
		allSHValues = this.optimSettings.getAllSHValues();
		// The buffer is allocated only when needed; with allSHValues set and maxStepHalvings 0 it
		// stays null, and findStep would fail.
		if (allSHValues && maxStepHalvings > 0)
			objFunSHValues = new double[maxStepHalvings];

		// Get the line search information
		lineSearchMethod = this.optimSettings.getLineSearchMethod();
		lineSearchTermRule = this.optimSettings.getLineSearchTermRule();
		maxLineSearchIter = this.optimSettings.getMaxLineSearchIter();
		initStepInLineSearch = this.optimSettings.getInitStepInLineSearch();
		upperBoundInLineSearch = this.optimSettings.getUpperBoundInLineSearch();
		lineSearchTau = this.optimSettings.getLineSearchTau();

		// Set initial coefficient for line search parameter change
		initCoef = initStepInLineSearch;

		// Re-create line search
		lineSearch = new LineSearchImpl(maxLineSearchIter, nEstParams, lineSearchMethod, lineSearchTermRule, allSHValues, initStepInLineSearch, lineSearchTau, compTol);
	}

	/**
	 * Initialize estimated parameters 
	 * @param estParams Initial values of estimated parameters [0, nEstParams-1]
	 * @return true - success, false - error
	 */
	public boolean initialize(double[] estParams) {
		// On a failed copy the optimizer becomes Invalid, and every later processAccumStats call
		// is ignored.
		boolean result = MathFun.dCopy(estParams, this.estParams);
		if (result) {
			MathFun.dCopy(estParams, this.estParamsPrev);
			optimState = OptimState.Initialized;
			lastIter = 0;
			converCritCode = ADMMConverCrit.NOT_ALL;
		} else
			optimState = OptimState.Invalid;
		return result;
	}

	@Override
	public boolean setForRegularization(double[] vectorU, double[] vectorZ) {

		regulFlag = false;
		// Arrays longer than nEstParams are accepted; only the first nEstParams entries are used.
		// rho is read from the current settings, so set the settings first.
		if (vectorU.length >= nEstParams && vectorZ.length >= nEstParams) {
			rho = optimSettings.getRho();
			uMinusZ = new double[nEstParams];
			for (int i = 0; i < nEstParams; i++)
				uMinusZ[i] = vectorU[i] - vectorZ[i];
			regulFlag = true;
		}

		return regulFlag;
	}

	// Get current state
	public OptimState getState() {
		return optimState;
	}

	/**
	 * Compute objective function, gradient, and Hessian approximation
	 * Compute search direction and step length for line search
	 * @param accumStats Accumulated statistics
	 */
	private void processInitialized(BaseOptAccumStats accumStats) {

		// Increment iteration number
		lastIter++;

		// Get objective function and its gradient
		if (regulFlag) {

			// Regularize accumulated statistics
			regularizeAccumStats(accumStats, redunInit, vec1, gradientCur, hessianChol);
			objFunCur = vec1[0];
		} else {
			objFunCur = accumStats.getObjFun();
			double[] accumGradient = accumStats.getGradient();
			MathFun.dCopy(accumGradient, gradientCur);

			DenseSymMatrix accumHessian = accumStats.getHessian();
			accumHessian.copyTo(hessianChol);
		}
		objFunInit = objFunCur;
		objFunPrevIter = objFunCur;
		objFunPrevLineSearch = objFunCur;
		MathFun.dCopy(gradientCur, gradientInit);
		MathFun.dCopy(gradientCur, gradientPrevIter);

		// Cholesky decomposition of the Hessian
		nZeroPiv = hessianChol.lTChol(compTol, diagCholTol, minDiagChol, redunCur, false);
		// The first factorization's redundancy set becomes the baseline, unless one was already
		// supplied through setRedunInit; checkForOtherReasonsToStop compares later sets against
		// it.
		if (redunInit.inSet() == 0)
			redunInit = redunCur.clone();

		// Solve system of Eqn
		nZeroPiv = hessianChol.lTSubstitute(gradientInit, estParamsChg);

		// Invert sign of params change for subtraction
		for (int i = 0; i < nEstParams; i++)
			estParamsChg[i] = -estParamsChg[i];

		// Request objective function to be computed at initial step length
		// in the line search loop
		optimState = OptimState.LineSearchLoop;
		lastStepInLineSearch = 0;
		curCoef = initCoef;
		// Step halving needs only objective values at trial points; the other methods need
		// gradients, and the line search is seeded with the current objective, gradient and
		// direction.
		if (lineSearchMethod == LineSearchMethod.STEP_HALVING) {
			MathFun.daxpy(nEstParams, curCoef, estParamsChg, 0, 1, estParams, 0, 1);

			// Request objective function 
			accumStatsIndicator = AccumStatsIndicator.ObjFun;

			// If all step halving values must be computed
			if (allSHValues)
				accumStatsIndicator = AccumStatsIndicator.ObjFunSHAll;
		} else {

			// Request gradient
			accumStatsIndicator = AccumStatsIndicator.Gradient;

			// Initialize the line search process
			lineSearch.initialize(objFunCur, gradientCur, estParamsChg, 0.0, upperBoundInLineSearch);

			// Compute parameters for the line search loop
			MathFun.daxpy(nEstParams, curCoef, estParamsChg, 0, 1, estParams, 0, 1);
		}
	}

	/**
	 * Process the case when all values of the objective function along the search direction
	 * @param accumStats Accumulated statistics
	 */
	private void processAllSHValues(BaseOptAccumStats accumStats) {

		// Store computed objective function values
		accumStats.getObjFunSHValues(objFunSHValues);
		// Penalty is added here because the accumulated values cover only the unpenalized
		// objective; this must happen before findStep compares them.
		if (regulFlag)
			regularizeAllSHValues();

		// Find step with the best objective function value
		lastStepInLineSearch = findStep();
		objFunCur = objFunSHValues[lastStepInLineSearch];

		// Check for failure of line search
		if (objFunCur <= objFunPrevLineSearch) {

			// Successfull line search
			accumStatsIndicator = AccumStatsIndicator.Hessian;
			optimState = OptimState.AfterLineSearchLoop;
		} else {

			// Unsuccessful line search
			lastIter++;
			converCritCode = ADMMConverCrit.MAX_LINESEARCHITERS;
			// On failure, roll back to the last accepted point and report the objective from that
			// point.
			MathFun.dCopy(estParamsPrev, estParams);
			objFunFinal = objFunPrevIter;

			// Compute inverse of Hessian, using its Cholesky factor
			hessianChol.copyTo(hessianGI);
			hessianGI.lTInverse();
			accumWeight = accumStats.getAccumWeight();

			// Done
			optimState = OptimState.Stopped;

		}
	}

	/**
	 * Process the case when expected to get one objective function value at a step
	 * different from initial step within the line search loop
	 * @param accumStats Accumulated statistics
	 */
	private void processOneSHValue(BaseOptAccumStats accumStats) {

		// Get objective function
		objFunCur = accumStats.getObjFun();
		if (regulFlag)
			objFunCur = regularizeObjFun(objFunCur, estParams);

		// Check if step decreases the objective function
		if (objFunCur <= objFunPrevLineSearch) {

			// Successfull line search
			accumStatsIndicator = AccumStatsIndicator.Hessian;
			optimState = OptimState.AfterLineSearchLoop;
		} else if (lastStepInLineSearch >= maxStepHalvings) {

			// Unsuccessful line search
			lastIter++;
			converCritCode = ADMMConverCrit.MAX_LINESEARCHITERS;
			MathFun.dCopy(estParamsPrev, estParams);
			objFunFinal = objFunPrevIter;

			// Compute inverse of Hessian, using its Cholesky factor
			hessianChol.copyTo(hessianGI);
			hessianGI.lTInverse();
			accumWeight = accumStats.getAccumWeight();

			// Done
			optimState = OptimState.Stopped;

		} else {

			// Compute next step length
			curCoef *= 0.5;

			// Compute parameters for the line search loop
			MathFun.dCopy(estParamsPrev, estParams);
			MathFun.daxpy(nEstParams, curCoef, estParamsChg, 0, 1, estParams, 0, 1);
		}
	}

	/**
	 * Process the case when multiple objective funtions (other than objective function)
	 * need to be computed in the line search loop
	 * @param accumStats Accumulated statistics
	 */
	private void processOtherLineSearchMethod(BaseOptAccumStats accumStats) {

		// Get objective function and its gradient
		if (regulFlag) {

			// Regularize accumulated statistics
			regularizeAccumStats(accumStats, redunCur, vec1, gradientCur, null);
			objFunCur = vec1[0];
		} else {
			objFunCur = accumStats.getObjFun();
			double[] accumGradient = accumStats.getGradient();
			MathFun.dCopy(accumGradient, gradientCur);
		}

		// Do next iteration in line search
		LineSearchState lineSearchState = lineSearch.doNextIter(objFunCur, gradientCur);
		// Mirrors the line search's own iteration count so callers see progress for non-halving
		// methods.
		lastStepInLineSearch = lineSearch.getNIteratons();

		// Process the result
		if (lineSearchState == LineSearchState.LineSearchLoop) {

			// Compute parameter values for this step
			MathFun.dCopy(estParamsPrev, estParams);
			curCoef = lineSearch.getStepLength();
			MathFun.daxpy(nEstParams, curCoef, estParamsChg, 0, 1, estParams, 0, 1);
		} else if (lineSearchState == LineSearchState.Completed) {

			// Successfull line search
			accumStatsIndicator = AccumStatsIndicator.Hessian;
			optimState = OptimState.AfterLineSearchLoop;
		} else if (lineSearchState == LineSearchState.MaxIterReached) {

			// Unsuccessful line search
			lastIter++;
			converCritCode = ADMMConverCrit.MAX_LINESEARCHITERS;
			MathFun.dCopy(estParamsPrev, estParams);
			objFunFinal = objFunPrevIter;

			// Compute inverse of Hessian, using its Cholesky factor
			hessianChol.copyTo(hessianGI);
			hessianGI.lTInverse();
			accumWeight = accumStats.getAccumWeight();

			// Done
			optimState = OptimState.Stopped;

		} else {

			// State is undefined
			converCritCode = ADMMConverCrit.INVALIDSTATS;
			optimState = OptimState.Stopped;
		}
	}

	/**
	 * Process after completion of the line search loop
	 * @param accumStats Accumulated statistics
	 */
	private void processAfterLineSearch(BaseOptAccumStats accumStats) {

		// Increment iteration number
		lastIter++;

		// Get objective function and its gradient
		if (regulFlag) {

			// Regularize accumulated statistics
			regularizeAccumStats(accumStats, redunCur, vec1, gradientCur, hessianChol);
			objFunCur = vec1[0];
		} else {
			objFunCur = accumStats.getObjFun();
			double[] accumGradient = accumStats.getGradient();
			MathFun.dCopy(accumGradient, gradientCur);

			DenseSymMatrix accumHessian = accumStats.getHessian();
			accumHessian.copyTo(hessianChol);
		}

		// Factor before the convergence check, since the Hessian criterion uses the inverse built
		// from this factor and minDiagChol feeds the separation test.
		nZeroPiv = hessianChol.lTChol(compTol, diagCholTol, minDiagChol, redunCur, false);

		// Check for convergence
		if (converCritCode == ADMMConverCrit.NOT_ALL) {
			hessianChol.copyTo(hessianGI);
			hessianGI.lTInverse();
			converCritCode = checkForConvergence(accumStats);
		}

		if (converCritCode == ADMMConverCrit.NOT_ALL) {

			// Not converged

			// Store objective function value for convergence checking
			// during line search
			objFunPrevIter = objFunCur;
			MathFun.dCopy(gradientCur, gradientPrevIter);
			// Accept the new point as the base for the next direction and line search, and record
			// its objective and gradient for the next convergence check.
			MathFun.dCopy(estParams, estParamsPrev);

			// Solve system of Eqn
			nZeroPiv = hessianChol.lTSubstitute(gradientCur, estParamsChg);

			// Invert sign of params change for subtraction
			for (int i = 0; i < nEstParams; i++)
				estParamsChg[i] = -estParamsChg[i];

			// Initialize line search
			lastStepInLineSearch = 0;
			curCoef = initCoef;
			objFunPrevLineSearch = objFunCur;

			// Compute parameters for the line search loop
			MathFun.daxpy(nEstParams, curCoef, estParamsChg, 0, 1, estParams, 0, 1);

			// Set state 
			optimState = OptimState.LineSearchLoop;

			// Identify indicator for next step
			accumStatsIndicator = AccumStatsIndicator.Gradient;
			if (lineSearchMethod != LineSearchMethod.STEP_HALVING)
				lineSearch.initialize(objFunCur, gradientCur, estParamsChg, 0.0, upperBoundInLineSearch);
			else if (allSHValues) // All step halving values
				accumStatsIndicator = AccumStatsIndicator.ObjFunSHAll;
			else
				// Step halving with one different step length
				accumStatsIndicator = AccumStatsIndicator.ObjFun;
		} else {

			// Converged  
			accumWeight = accumStats.getAccumWeight();
			objFunFinal = objFunCur;
			optimState = OptimState.Stopped;
		}
	}

	/**
	 * Process the computed statistics
	 * @param accumStats Accumulated statistics
	 * @return Current state of the optimizer
	 */
	public OptimState processAccumStats(BaseOptAccumStats accumStats) {

		// Any call before initialize marks the optimizer Invalid permanently; Stopped and Invalid
		// states ignore further statistics.
		if (optimState != OptimState.Invalid)
			if (optimState == OptimState.Uninitialized)
				optimState = OptimState.Invalid;
			else if (optimState == OptimState.Initialized)
				processInitialized(accumStats);
			else if (optimState == OptimState.LineSearchLoop) {

				if (allSHValues) {

					// Process the case when all values of the 
					// objective function along the search direction
					lastStepInLineSearch++;
					processAllSHValues(accumStats);
				} else if (lineSearchMethod == LineSearchMethod.STEP_HALVING) {

					// Process the case when one value of the 
					// objective function with the step halving method
					lastStepInLineSearch++;
					processOneSHValue(accumStats);
				} else
					// Multiple objective funtions (other than 
					// objective function) need to be computed
					// in the line search loop
					processOtherLineSearchMethod(accumStats);
			} else if (optimState == OptimState.AfterLineSearchLoop)
				processAfterLineSearch(accumStats);

		return optimState;
	}

	/**
	 * Check whether iterations are completed
	 * @return true - completed, false - not completed
	 */
	public boolean finished() {
		return optimState == OptimState.Stopped;
	}

	/**
	 * Get the number of completed iterations
	 * @return The number of completed iterations
	 */
	public int getNIterations() {
		return lastIter;
	}

	/**
	 * Get the stop reason of last optimization
	 * @return The stop reason of last optimization
	 */
	public ADMMConverCrit getStopReason() {
		return converCritCode;
	}

	/**
	 * Get inverse of final Hessian 
	 * @return Inverse of final Hessian
	 */
	public DenseSymMatrix getHessianGI() {
		return hessianGI;
	}

	/**
	 * Get current parameter estimates. 
	 * @return The current parameter estimates. 
	 */
	public double[] getEstParams() {
		return estParams;
	}

	/**
	 * Copy current parameter estimates. 
	 * @param estParams The copy of current parameter estimates.
	 * @return True if succeeds (existing parameters are not corrupted) and false if fails.
	 */
	public boolean getEstParams(double[] estParams) {
		return MathFun.dCopy(this.estParams, estParams);
	}

	/**
	 * Get the maximum change of parameter estimate 
	 * between the last consecutive iterations (main loop)
	 * @return The maximum change of parameter estimates 
	 * between the last consecutive iterations (main loop)
	 */
	public double getParamChangeLastIter() {
		return paramChangeLastIter;
	}

	/**
	 * Get the indicator, telling what statistics must be computed by accumstats
	 * @return The indicator
	 */
	public AccumStatsIndicator getAccumStatsIndicator() {
		return accumStatsIndicator;
	}

	/**
	 * Get the initial value of the objective function
	 * @return The initial value of the objective function
	 */
	public double getObjFunInit() {
		return objFunInit;
	}

	/**
	 * Get the final value of the objective function
	 * @return The final value of the objective function
	 */
	public double getObjFunFinal() {
		return objFunFinal;
	}

	/**
	 * Get the objective function change in the last iteration
	 * @return The objective function change in the last iteration
	 */
	public double getObjFunChangeLastIter() {
		return objFunChangeLastIter;
	}

	/**
	 * Get the final gradient
	 * @return The final gradient
	 */
	public double[] getGradient() {
		return gradientCur;
	}

	/**
	 * Get the initial gradient
	 * @return The initial gradient
	 */
	public double[] getGradientInit() {
		return gradientInit;
	}

	/**
	 * Get the number of zero pivots
	 * @return The number of zero pivots
	 */
	public int getNZeroPivotsInHessian() {
		return nZeroPiv;
	}

	/** 
	 * Check convergence criteria in the main iteration loop
	 * @param accumStats
	 * @return The convergence criterion code
	 */
	private ADMMConverCrit checkForConvergence(BaseOptAccumStats accumStats) {

		ADMMConverCrit result = ADMMConverCrit.NOT_ALL;

		// Check for Separation
		if (optimSettings.getFlagOfCheckingForSeparation()) {

			// Checking for separation
			result = checkForSeparation(accumStats);

			// If separation is detected
			if (result != ADMMConverCrit.NOT_ALL)
				return result;
		}

		//Check three convergence criteria
		boolean converged = checkThreeConvergenceCriteria(accumStats.getObjFun());
		if (converged)
			result = ADMMConverCrit.ALL_CONVERGED;
		else {
			// Check for other reasons to stop 
			result = checkForOtherReasonsToStop(result);
		}

		return result;
	}

	/**
	 *  Check for complete/quasi-complete separation using probs and sub-diagonal
	 * @param accumStats Accumulated statistics providing [probMin, probMax, compProbMin]
	 * @return ADMMConverCrit
	 */
	private ADMMConverCrit checkForCQCSeparation(BaseOptAccumStats accumStats) {

		ADMMConverCrit result = ADMMConverCrit.NOT_ALL;
		// Thresholds for checking for separation
		double completeSepTol = optimSettings.getCompleteSepTol();
		double quasiSepCholDiagTol = optimSettings.getQuasiSepCholDiagTol();
		double quasiMin = optimSettings.getQuasiMin();
		double quasiMax = optimSettings.getQuasiMax();

		// Get probabilities
		accumStats.getProbs(probs);
		double obsRespProbMin = probs[0];
		double obsRespProbMax = probs[1];
		double compProbMin = probs[2];
		// Do checking for separation
		if (optimSettings.getCheckForSepOperation() == CheckForSeparationOperations.Both) {
			//Check for complete separation
			if (1.0 - obsRespProbMin <= completeSepTol)
				result = ADMMConverCrit.COMPLETE_SEPARATION;
			// Check for quasi-complete separation, if no complete separation is detected
			else if (minDiagChol[0] <= quasiSepCholDiagTol) {
				if (obsRespProbMax > quasiMax || compProbMin < quasiMin)
					result = ADMMConverCrit.QUASI_SEPARATION;
			}
		} else if (optimSettings.getCheckForSepOperation() == CheckForSeparationOperations.Complete) {
			//Check for complete separation
			if (1.0 - obsRespProbMin <= completeSepTol)
				result = ADMMConverCrit.COMPLETE_SEPARATION;
		} else if (optimSettings.getCheckForSepOperation() == CheckForSeparationOperations.QuasiComplete) {
			// Check for quasi-complete separation
			if (minDiagChol[0] <= quasiSepCholDiagTol) {
				if (obsRespProbMax > quasiMax || compProbMin < quasiMin)
					result = ADMMConverCrit.QUASI_SEPARATION;
			}
		}
		return result;
	}

	/** 
	 * Check for separation
	 * @param accumStats
	 * @return The convergence criterion
	 */
	private ADMMConverCrit checkForSeparation(BaseOptAccumStats accumStats) {

		ADMMConverCrit result = ADMMConverCrit.NOT_ALL;

		int startIterForCS = optimSettings.getStartIterForCS();
		// The first time when separation is checked to start
		if (startIterForCS > 0 && lastIter >= startIterForCS) {

			//Check for complete/quasi-complete separation
			result = checkForCQCSeparation(accumStats);

			// If separation is detected
			if (result != ADMMConverCrit.NOT_ALL) {

				// Get settings for convergence criteria
				CritChangeType objFunChangeType = optimSettings.getObjFunChangeType();
				CritChangeType paramAbsChange = optimSettings.getParamChangeType();
				double denomIncr = optimSettings.getDenomIncr();

				// Get the difference of objFun and estParams in the last two iterations
				objFunChangeLastIter = Math.abs(objFunPrevIter - objFunCur);

				// Convergence criterion for relative change
				if (objFunChangeType == CritChangeType.Relative) {
					// A zero previous objective is replaced by denomIncr, so the relative change
					// never divides by zero.
					double denom = (objFunPrevIter == 0.0) ? denomIncr : objFunPrevIter;
					objFunChangeLastIter /= Math.abs(denom);
				}

				//set paramChangeLastIter
				if (paramAbsChange == CritChangeType.Absolute)
					paramChangeLastIter = MathFun.vNrm1Diff(estParams, estParamsPrev);
				else
					paramChangeLastIter = MathFun.vMaxRelDiff(estParams, estParamsPrev, denomIncr);
			}
		}

		return result;
	}

	/** 
	 * Check other reasons to stop
	 * @param convertCrit : the converge reason by three criteria
	 * @return The convergence criterion
	 */
	private ADMMConverCrit checkForOtherReasonsToStop(ADMMConverCrit convertCrit) {

		int maxIter = optimSettings.getMaxIter();
		ADMMConverCrit result = convertCrit;
		// Maximum iterations exceeded
		if (convertCrit == ADMMConverCrit.NOT_ALL && lastIter >= maxIter) {

			result = ADMMConverCrit.MAX_ITERATIONS;
		}

		// Redundancy occured in Hessian and its inverse 
		// cannot be computed (the objective function is
		// still decreasing)
		if (convertCrit == ADMMConverCrit.NOT_ALL && redunInit.isNewFalse(redunCur, nEstParams))
			result = ADMMConverCrit.REDUNDANT_HESSIAN;

		return result;
	}

	/** 
	 * Check three criteria objFun, estParams, gradient for convergence
	 * @param objFun Objective function value at current iteration
	 * @return whether the three criteria converges
	 */
	private boolean checkThreeConvergenceCriteria(double objFun) {

		// Initialize all variables
		boolean converged = true;

		// Get settings for convergence criteria
		CritChangeType objFunChangeType = optimSettings.getObjFunChangeType();
		CritChangeType paramChangeType = optimSettings.getParamChangeType();
		CritChangeType hessianChangeType = optimSettings.getHessianChangeType();
		double objFunConverCrit = optimSettings.getObjFunConverCrit();
		double paramConverCrit = optimSettings.getParamConverCrit();
		double hessianConverCrit = optimSettings.getHessianConverCrit();
		double denomIncr = optimSettings.getDenomIncr();

		// Get the difference of objFun in the last two iterations
		objFunChangeLastIter = Math.abs(objFunPrevIter - objFunCur);

		// Convergence criterion for relative change
		if (objFunChangeType == CritChangeType.Relative) {
			double denom = (objFunPrevIter == 0.0) ? denomIncr : objFunPrevIter;
			objFunChangeLastIter /= Math.abs(denom);
		}

		// Convergence criterion for objective function
		if (converged && optimSettings.getObjFunConverCritCheckFlag() && objFunConverCrit > 0.0) {
			converged = objFunChangeLastIter < objFunConverCrit;
		}

		// Get the difference of estParams in the last two iterations

		// Compute absolute difference between the consecutive parameter estimates
		//  and check it, if required
		if (paramChangeType == CritChangeType.Absolute) {

			paramChangeLastIter = MathFun.vNrm1Diff(estParams, estParamsPrev);

		} else
			// Compute maximum relative difference between
			//  the consecutive parameter estimates
			paramChangeLastIter = MathFun.vMaxRelDiff(estParams, estParamsPrev, denomIncr);

		// Convergence criterion for parameter estimates
		if (converged && optimSettings.getParamConverCritCheckFlag() && paramConverCrit > 0.0 && nEstParams > 0) {
			converged = paramChangeLastIter < paramConverCrit;
		}

		// Check convergence based on Hessian
		if (converged && optimSettings.getHessianConverCritCheckFlag() && hessianConverCrit > 0.0)
			converged = ADMMUtils.checkForHessianConvergence(gradientCur, hessianGI, objFun, denomIncr, hessianConverCrit, (hessianChangeType == CritChangeType.Absolute));

		return converged;
	}

	/**
	 * Get accumulated weight
	 * @return The accumulated weight
	 */
	public double getAccumWeight() {
		return accumWeight;
	}

	/* 
	 * =========================================================
	 * Section ONLY for Step-halving
	 * =========================================================
	 */

	/**
	 * Get estParams, which is ONLY applied in Step-halving
	 * @return: estParamsPrev
	 */
	public double[] getEstParamsForStepHalving() {
		return estParamsPrev;
	}

	/**
	 * Get estParamsChg, which is ONLY applied in Step-halving
	 * @return: estParamsChg
	 */
	public double[] getEstParamsChange() {
		return estParamsChg;
	}

	/**
	 * Get the initCoef, which is ONLY applied in Step-halving
	 * @return: initCoef
	 */
	public double getInitCoefForLineSearch() {
		return initCoef;
	}

	/**
	 * Set redunInit
	 * @param reduninit
	 */
	public void setRedunInit(CCBitSet reduninit) {
		// Copies bit by bit into the existing set; reduninit must not be larger than nEstParams.
		for (int i = 0; i < reduninit.size(); i++)
			redunInit.set(i, reduninit.get(i));
	}

	/**
	 * Get redunInit
	 * @return: redunInit
	 */
	public CCBitSet getRedunInit() {
		return redunInit;
	}

	/**
	 * Get redunCur
	 * @return: redunCur
	 */
	public CCBitSet getRedunCur() {
		return redunCur;
	}

	/**
	 * Find the step with the best objective function value and set estParams for it
	 * @return: index of the best step
	 */
	public int findStep() {
		int result = 0;
		// Requires objFunSHValues to be allocated, which only happens when allSHValues is set and
		// maxStepHalvings > 0.
		double objFun = objFunSHValues[0]; //  objFuntion value in the first line search

		curCoef = initCoef;
		double curCoefSaved = curCoef;
		// Entry i corresponds to step initCoef/2^i, e.g. initCoef 1.0 and i = 3 gives 0.125; only
		// a strictly smaller value replaces the best, so ties keep the larger step.
		for (int i = 1; i < maxStepHalvings; i++) {

			double curVal = objFunSHValues[i];
			curCoef *= 0.5;

			boolean better = objFun > curVal;
			if (better) {
				result = i;
				objFun = curVal;
				curCoefSaved = curCoef;
			}
		}

		// Set estParams with the step having the best value
		curCoef = curCoefSaved;
		// Restart from the accepted point, because estParams holds the last trial point.
		MathFun.dCopy(estParamsPrev, estParams);
		MathFun.daxpy(nEstParams, curCoef, estParamsChg, 0, 1, estParams, 0, 1);

		return result;
	}

	/**
	 * Get lastStepInLineSearch
	 * @return: lastStepInLineSearch
	 */
	public int getlastStepInLineSearch() {
		return lastStepInLineSearch;
	}

	/* 
	 *===========================================================================
	 *                  Methods for Regularization
	 *===========================================================================
	 */
	/**
	 * regularize accumulated statistics
	 * @param accumStats
	 * @return boolean
	 */
	private boolean regularizeAccumStats(BaseOptAccumStats accumStats, CCBitSet redun, double[] regulObjFun, double[] regulGradient, DenseSymMatrix regulHessian) {

		// Output holders must match: one slot for the objective value, nEstParams for the
		// gradient, and nEstParams rows for the Hessian when one is requested; on mismatch nothing
		// is written and false is returned.
		boolean result = regulFlag && regulObjFun.length == 1 && regulGradient.length == nEstParams;
		if (result && regulHessian != null)
			result = regulHessian.getNRows() == nEstParams;
		if (!result)
			return false;

		double accumObjFun = accumStats.getObjFun();
		double[] accumGradient = accumStats.getGradient();
		// The Hessian is fetched only when a Hessian output is requested, so the gradient-only
		// line search path never asks for it.
		DenseSymMatrix accumHessian = null;
		if (regulHessian != null)
			accumHessian = accumStats.getHessian();

		// Check if accumGradient is valid 
		result = accumGradient.length == nEstParams;
		if (result && regulHessian != null)
			result = accumHessian.getNRows() == nEstParams;
		if (result) {

			// Increment objective function to take into account regularization
			double ssq = 0.0;
			for (int i = 0; i < nEstParams; i++) {
				if (redun.isIn(i)) {
					// Penalty term (rho/2)*||x - z + u||^2 is applied only to parameters in the
					// redundancy set; its gradient contribution is rho*(x - z + u) and its Hessian
					// contribution is rho on the diagonal.
					double xMinusZPlusU = this.estParams[i] + uMinusZ[i];
					ssq += xMinusZPlusU * xMinusZPlusU;
					regulGradient[i] = accumGradient[i] + rho * xMinusZPlusU;
				} else
					regulGradient[i] = accumGradient[i];
			}
			// Unlike regularizeObjFun, which sums over all parameters, this sum covers only
			// parameters in the redundancy set.
			regulObjFun[0] = accumObjFun + rho * 0.5 * ssq;

			// Increment Hessian, taking into account regularization
			if (regulHessian != null) {
				accumHessian.copyTo(regulHessian);
				// Diagonal positions in the packed lower triangle
				int iDiag = 0;
				for (int i = 0; i < regulHessian.getNRows(); i++) {
					if (redun.isIn(i))
						regulHessian.getMatrix()[iDiag] += rho;
					// Step to the next diagonal in the packed lower triangle: row i holds i+1
					// entries, so diagonals sit at 0, 2, 5, 9, ... (offset grows by i+2, e.g. 0 ->
					// 2 -> 5).
					iDiag += i + 2;
				}
			}
		}

		return result;
	}

	/** 
	 * Regularize objective function 
	 * @param accumObjFun
	 * @return double
	 */
	private double regularizeObjFun(double accumObjFun, double[] estParams) {
		double result = accumObjFun;

		double ssq = 0.0;
		for (int i = 0; i < nEstParams; i++) {

			double xMinZPlusU = estParams[i] + uMinusZ[i];
			ssq += xMinZPlusU * xMinZPlusU;
		}
		result += rho * 0.5 * ssq;

		return result;
	}

	/** 
	 * Regularize vector objFunSHValues[] objective function 
	 */
	private void regularizeAllSHValues() {
		// Rebuilds each trial point as estParamsPrev + coef*estParamsChg with coef = initCoef,
		// initCoef/2, initCoef/4, ..., matching the order of objFunSHValues; estParams is left at
		// the last (smallest) step, and findStep resets it afterwards.
		double curCoef = initCoef;
		double accumObjFun;
		double regulObjFun;

		for (int i = 0; i < maxStepHalvings; i++) {

			accumObjFun = objFunSHValues[i];

			MathFun.dCopy(estParamsPrev, estParams);
			MathFun.daxpy(nEstParams, curCoef, estParamsChg, 0, 1, estParams, 0, 1);

			regulObjFun = regularizeObjFun(accumObjFun, estParams);
			objFunSHValues[i] = regulObjFun;

			curCoef *= 0.5;
		}
	}
}
