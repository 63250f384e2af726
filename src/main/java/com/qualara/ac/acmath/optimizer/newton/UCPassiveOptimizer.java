package com.qualara.ac.acmath.optimizer.newton;

import com.qualara.ac.acmath.optimizer.common.BaseOptAccumStats;
import com.qualara.ac.acmath.optimizer.common.ConverCrit;
import com.qualara.ac.acmath.optimizer.common.HessianCompMethod;
import com.qualara.ac.acmath.optimizer.common.OptimSettings;
import com.qualara.ac.acmath.optimizer.common.PassiveOptimizer;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.MathFun;

/**
 * Passive Optimizer Implementation
 * based upon the Fisher scoring and Newton Raphson methods
 */
public class UCPassiveOptimizer implements PassiveOptimizer {
	// current state of the optimizer
	protected OptimState optimState;
	// settings that control the optimization process
	protected OptimSettings optimSettings;
	// number of estimated parameters passed in constructor
	protected int nEstParams;
	// current parameter estimates
	protected double[] estParams;
	// parameter estimates for the previous iteration
	protected double[] estParamsPrev;
	// parameter change computed from the inversion of the Cholesky factor of the Hessian
	// and the gradient
	protected double[] estParamsChg;
	
	// symmetric matrix where the Cholesky factor of the Hessian is stored
	protected DenseSymMatrix hessianChol;
	// symmetric matrix where the generalized inverse of the Hessian is stored
	// after the Cholesky factorization
	protected DenseSymMatrix hessianGI;
	// minimum diagonal pivot of the Cholesky factor used in the separation analysis
	protected double[] minDiagChol;
	// tolerance used in the Cholesky decomposition
	protected double compTol;
	// number of zero pivots in the Cholesky decomposition
	protected int nZeroPiv;
	
	// convergence criterion code: NOT_ALL, ALL_CONVERGED, MAX_ITERATIONS,
	// MAX_STEPHALVING, COMPLETE_SEPARATION, QUASI_SEPARATION,
	// REDUNDANT_HESSIAN
	protected ConverCrit converCritCode;
	// number of iterations for which the algorithm was run
	protected int lastIter;
	// objective function change in the last iteration
	protected double objFunChangeLastIter;
	// estimated parameter change in the last iteration
	protected double paramChangeLastIter;
	// accumulative statistics weight
	protected double accumWeight;
	// array to hold probs (minimum probability across all cases, maximum
	// probability across all cases, and minimum-component probability across
	// all cases)
	double[] probs;	
	
	// indicator of which statistics to accumulate
	protected int accumStatsIndicator;	
	// current value of the objective function
	protected double objFunCur;
	// value of the objective function in the previous outer-loop iteration
	protected double objFunPrevIter;
	// value of the objective function in the previous inner-loop iteration
	protected double objFunPrevInner;
	// initial value of the objective function
	protected double objFunInit;
	// final value of the objective function
	protected double objFunFinal;
	// gradient for the current parameter estimates
	protected double[] gradientCur;
	// initial value of the gradient
	protected double[] gradientInit;
	// true if the objective function is to be minimized, otherwise false
	protected boolean minf;
	// maximum number of half-steps per iteration used in the step-halving
	// calculation process
	protected int maxStepHalvings;
	// last step-halving done
	protected int lastStepHalving;
	// initial coefficient applied to the parameter change
	protected double initCoef;
	// current coefficient applied to the parameter change
	protected double curCoef;
	// indicates whether to return all step-halving objective function
	// values to the algorithm
	protected boolean allSHValues;
	// array used to hold step-halving objective function values
	protected double[] objFunSHValues;
	// initial redundancy pattern of the parameters
	protected CCBitSet redunInit;
	// current redundancy pattern of the parameters
	protected CCBitSet redunCur; 
	
	/**
	 * Overloaded UCPassiveOptimizer constructor (use setOptimSettings() with this
	 * constructor or initialize with second constructor)
	 * 
	 * @param nEstParams number of estimated parameters
	 */	
	public UCPassiveOptimizer(int nEstParams) {
		optimState = OptimState.Uninitialized;
		optimSettings = null;
		this.nEstParams = 0;
		
		// Step 1: setup class variables whose sizes are known
		estParams = null;	
		estParamsPrev = null;
		estParamsChg = null;
		hessianChol = null;
 		hessianGI = null;	
 		minDiagChol = null;
 		probs = null;
 		redunInit = null;
 		redunCur = null;
 		gradientInit = null;
 		gradientCur = null;
 		
 		// Step 2: default tolerance, stop reason, indicator and coefficients
		compTol = 1.0e-12;
		converCritCode = ConverCrit.NOT_ALL;
		accumStatsIndicator = 1;
		initCoef = -1.0;
		curCoef = -1.0;
		 
		this.nEstParams = nEstParams;		
		optimSettings = new OptimSettings();
		
		// Step 3: allocate the objects used by this class
		estParams = new double[nEstParams];
		estParamsPrev = new double[nEstParams];
		estParamsChg = new double[nEstParams];
		gradientInit = new double[nEstParams];
		gradientCur = new double[nEstParams];
		hessianChol = new DenseSymMatrix(nEstParams);
	 	hessianGI = new DenseSymMatrix(nEstParams);
	 	minDiagChol = new double[1];
	 	probs = new double[3];
	 	redunInit = new CCBitSet(nEstParams);
	 	redunCur = new CCBitSet(nEstParams);
	}
	
	/**
	 * Constructor
	 * 
	 * @param nEstParams number of estimated parameters
	 * @param optimSettings optimization settings
	 */	
	public UCPassiveOptimizer(int nEstParams, OptimSettings optimSettings) {
		this(nEstParams);
		
		setOptimSettings(optimSettings);
	}
	
	protected void setOptimSettings(OptimSettings optimSettings) {
		this.optimSettings = optimSettings;
		
		// step 1: setup the sign of the initial coefficient for the parameter change
		boolean minimize = this.optimSettings.getMinimizeObjFun();
		// The sign makes the Newton update descend for minimization and ascend for maximization.
		initCoef = minimize ? -1 : 1;
		
		// step 2: setup indicator for the accumulation of summary and
		// non-summary components
		setAccumAllStatsIndicator(0);
		
		// step 3: get the comparison tolerance for the Cholesky decomposition
		// and substitution
		compTol = this.optimSettings.getCompTol();
		
		// step 4: save the objective function minimization state
		minf = this.optimSettings.getMinimizeObjFun();
		
		// step 5: setup step-halving related settings
		maxStepHalvings = this.optimSettings.getMaxStephalvings();
		allSHValues = this.optimSettings.getAllSHValues();
		// The buffer is allocated only when it will be filled. With maxStepHalvings of 0 it stays
		// null, and the all-values path must not be taken.
		if (allSHValues && maxStepHalvings > 0) {
			objFunSHValues = new double[maxStepHalvings];
		}		
	}
	
	/**
	 * Checks what hessian calculation mode requires when a certain no of 
	 * iterations has been reached (for the hybrid hessian method) and sets
	 * the accumStatsIndicator accordingly
	 * 
	 * @param nFisher number of iterations passed to check against
	 */
	protected void setAccumAllStatsIndicator(int nFisher) {
		HessianCompMethod hessianMethod = this.optimSettings.getHessianMethod();
		if (hessianMethod == HessianCompMethod.FISHER_SCORING) {
			accumStatsIndicator = 1;
		}
		else if (hessianMethod == HessianCompMethod.NEWTON_RAPHSON) {
			accumStatsIndicator = 2;
		}
		else if (hessianMethod == HessianCompMethod.HYBRID) {
			// Strictly greater, so with getNFisherIter() equal to 3, iterations 0 through 3 use
			// Fisher scoring and iteration 4 onward uses Newton-Raphson.
			if (nFisher > optimSettings.getNFisherIter()) {
				accumStatsIndicator = 2;
			}
			else {
				accumStatsIndicator = 1;
			}
		}
	}
	
	/**
	 * Initializes the passive optimizer with the starting values of the estParams. 
	 *  
	 * @param estParams starting values of the estParams
	 * @return true if the initialization was successful, otherwise false
	 */
	public boolean initialize(double[] estParams) {		
		// step 1: copy the parameters
		boolean result = MathFun.dCopy(estParams, this.estParams);
		if (result) {
			// step 2: copy the previous parameters
			MathFun.dCopy(estParams, this.estParamsPrev);
			
			// step 3: set the optim state to initialized, the number of iterations 
			// to 0, and setup the accumulation indicator
			optimState = OptimState.Initialized;
			lastIter = 0;
			converCritCode = ConverCrit.NOT_ALL;
			// This resets HYBRID back to Fisher scoring, so re-initializing restarts the method
			// schedule.
			setAccumAllStatsIndicator(0);			
		}
		else {
			// set the optimization state to invalid
			optimState = OptimState.Invalid;;
		}		
		
		return result;
	}
	
	/**
	 * Returns the current optimizer state
	 * 
	 * @return the current optimizer state
	 */
	public OptimState getState() {
		return optimState;
	}
	
	/**
	 * Processes the objective function, gradient vector (g), and hessian
	 * based on the state of the optimizer.
	 * 
	 * @param accumStats the accumulated statistics
	 * @return true if the optimization has stopped, otherwise false
	 */
	public boolean processAccumStats(BaseOptAccumStats accumStats) {						
		if (optimState != OptimState.Invalid) {
			if (optimState == OptimState.Uninitialized) {
				// Illegal optimizer state
                optimState = OptimState.Invalid;				
			}
			else if (optimState == OptimState.Initialized) {
				// Initialized optimizer state
				++lastIter;
				
				// save objective function
				objFunCur = accumStats.getObjFun();
				objFunInit = objFunCur;
				objFunPrevIter = objFunCur;
				objFunPrevInner = objFunCur;
												
				// save gradient
				double[] accumGradient = accumStats.getGradient();
				MathFun.dCopy(accumGradient, gradientInit);
				MathFun.dCopy(accumGradient, gradientCur);
				
				// compute the Cholesky decomposition of the hessian
				DenseSymMatrix accumHessian = accumStats.getHessian();
				accumHessian.copyTo(hessianChol);				
				// Factors the Hessian in place. The return value counts zero pivots and is
				// overwritten by the substitution below. Pivot columns judged redundant are marked
				// in redunCur, and the smallest diagonal pivot is written to minDiagChol[0] for
				// the separation check.
				nZeroPiv = hessianChol.lTChol(compTol, 1.0e-4, minDiagChol, redunCur, false);
								
				// check whether to setup comparison redundancy array
				if (redunInit.inSet() == 0) {						
					// The baseline is a copy, so later factorizations writing into redunCur do not
					// move it.
					redunInit = (CCBitSet)redunCur.clone();					
				}					
				
				// change parameters through Cholesky substitution
				nZeroPiv = hessianChol.lTSubstitute(gradientInit, estParamsChg);
								
				// reset the step halving count to 0, setup the coefficient
				// and move the parameter estimates
				lastStepHalving = 0;				
				curCoef = initCoef;				
				// Steps against the search direction when minimizing (initCoef is -1) and along it
				// when maximizing (initCoef is 1), starting from the full step.
				MathFun.daxpy(nEstParams, curCoef, estParamsChg, 0, 1, estParams, 0, 1);
				
				// Done initializing optimizer, so at this point we return
				// control to the client
				optimState = OptimState.InnerLoop;
				
				// the step-halving step does not need the hessian
				accumStatsIndicator = 0;
				if (allSHValues) {
					accumStatsIndicator = 3;
				}
			}
			else if (optimState == OptimState.InnerLoop) {
				// Step-halving state
				++lastStepHalving;	
				if (allSHValues) {
					accumStats.getObjFunSHValues(objFunSHValues);
					// find the best half-step
					lastStepHalving = findStep();
					objFunCur = objFunSHValues[lastStepHalving];
										
					// check if we improved the objective function
					if ((minf && objFunCur <= objFunPrevInner) || (!minf && objFunCur >= objFunPrevInner)) {
						// step-halving converged									
						optimState = OptimState.AfterInnerLoop;
						
						// The next pass must bring a gradient and Hessian again. Under HYBRID, the
						// method switches to Newton-Raphson once lastIter exceeds
						// getNFisherIter().
						setAccumAllStatsIndicator(lastIter);
					}	
					else {
						// increment the iteration count
						lastIter++;
						
						// no half-step made any further progress
						// with the objective function
						converCritCode = ConverCrit.MAX_STEPHALVING;
						
						// setup estParams to the previous parameter estimates
						MathFun.dCopy(estParamsPrev, estParams);
						
						// the final objective function is the one from the previous iteration
						objFunFinal = objFunPrevIter;
						
						// provide hessianGI as a convenience for the algorithm
						hessianChol.copyTo(hessianGI);
						hessianGI.lTInverse();
						
						// provide number of accumulated observations
						accumWeight = accumStats.getAccumWeight();
						
						// return that the optimization is completed
						optimState = OptimState.Stopped;
					}
				}
				else {
					objFunCur = accumStats.getObjFun();
											
					// check if we improved the objective function
					if ((minf && objFunCur <= objFunPrevInner) || (!minf && objFunCur >= objFunPrevInner)) {
						// step-halving converged			
						optimState = OptimState.AfterInnerLoop;
						
						setAccumAllStatsIndicator(lastIter);
					}		
					else if (lastStepHalving >= maxStepHalvings) {
						// increment the iteration count
						lastIter++;
						
						// reached the maximum number of halvings and did not make any further progress
						// with the objective function
						converCritCode = ConverCrit.MAX_STEPHALVING;
						
						// setup estParams to the previous parameter estimates
						MathFun.dCopy(estParamsPrev, estParams);
						
						// the final objective function is the one from the previous iteration
						objFunFinal = objFunPrevIter;
						
						// provide hessianGI as a convenience for the algorithm
						hessianChol.copyTo(hessianGI);
						hessianGI.lTInverse();
						
						// provide number of accumulated observations
						accumWeight = accumStats.getAccumWeight();
						
						// return that the optimization is completed
						optimState = OptimState.Stopped;	
					}
					else {
						// compute coefficient for next move
						curCoef *= 0.50;
						
						// setup estParams to the previous parameter estimates
						MathFun.dCopy(estParamsPrev, estParams);
						
						// compute new parameters from the saved parameter change
						MathFun.daxpy(nEstParams, curCoef, estParamsChg, 0, 1, estParams, 0, 1);																																				
					}														
				}									
			}
			else if (optimState == OptimState.AfterInnerLoop) {	
				// increment the iteration count
				++lastIter;
											
				// save the current objective function
				objFunCur = accumStats.getObjFun();								
				
				// save the gradient
				double[] accumGradient = accumStats.getGradient();
				MathFun.dCopy(accumGradient, gradientCur);
								
				// compute the Cholesky decomposition of the hessian
				DenseSymMatrix accumHessian = accumStats.getHessian();
				accumHessian.copyTo(hessianChol);			
				nZeroPiv = hessianChol.lTChol(compTol, 1.0e-4, minDiagChol, redunCur, false);					
											
				// check for convergence only if no stop reason is set yet
				if (converCritCode == ConverCrit.NOT_ALL) {		
					// compute the generalized inverse of the Hessian from the Cholesky factor							
					hessianChol.copyTo(hessianGI);							
					hessianGI.lTInverse();									
						
					// produce a code that tells the reason for stopping
	                // the algorithm
					converCritCode = checkForConvergence(accumStats);					
				}				
				
				if (converCritCode == ConverCrit.NOT_ALL) {
					// not converged, so reset the iteration data
					// to continue the algorithm
					objFunPrevIter = objFunCur;
					// estParamsPrev must capture the accepted point before the new step is
					// applied, because both step-halving and the rollback restart from it.
					MathFun.dCopy(estParams, estParamsPrev);
					// The new direction is solved from the current gradient and the Cholesky
					// factor computed just above, so this must come after lTChol.
					nZeroPiv = hessianChol.lTSubstitute(gradientCur, estParamsChg);
										
					// inner loop
					lastStepHalving = 0;
			        curCoef = initCoef;
					// The inner loop compares half-steps against the objective value at the
					// accepted point, not the value from before the previous iteration.
					objFunPrevInner = objFunCur;
			        
					MathFun.daxpy(nEstParams, curCoef, estParamsChg, 0, 1, estParams, 0, 1);
					
					// next state is the step-halving step
					optimState = OptimState.InnerLoop;
					
					// the step-halving step does not need the hessian
					accumStatsIndicator = 0;
					if (allSHValues) {
						accumStatsIndicator = 3;
					}
				}
				else {
					// provide number of accumulated observations
					accumWeight = accumStats.getAccumWeight();
					objFunFinal = objFunCur;
					
					// otherwise, we are done with the algorithm
					optimState = OptimState.Stopped;					
				}													
			}
		}
		return optimState == OptimState.Stopped;
	}
	
	/**
	 * Returns true if the algorithm is finished, otherwise false
	 * 
	 * @return true if the algorithm is finished, otherwise false
	 */
	public boolean finished() {	
		return optimState == OptimState.Stopped;
	}
	
	/**
	 * Returns the number of iterations performed by the algorithm
	 * 
	 * @return the number of iterations performed by the algorithm
	 */
	public int getNIterations() {		
		return lastIter;
	}
	
	/**
	 * Returns the stop reason code
	 * 
	 * @return the stop reason code
	 */
	public ConverCrit getStopReason() {		
		return converCritCode;
	}
	
	/**
	 * Returns the generalized inverse of the Hessian
	 * 
	 * @return the generalized inverse of the hessian
	 */
	public DenseSymMatrix getHessianGI() {		
		return hessianGI;
	}
	
	/**
	 * Returns the current value of estParams (note, reference)
	 * 
	 * @return the current value of estParams
	 */
	public double[] getEstParams() {		
		return estParams;
	}	 
	
	/**
	 * Copies the current estimates into the caller's array and returns the result of dCopy.
	 */
	public boolean getEstParams(double[] estParams) {
		return MathFun.dCopy(this.estParams, estParams);
	}
	 
	/**
	 * Returns the parameter change in the last iteration
	 * 
	 * @return the parameter change in the last iteration
	 */
	public double getParamChangeLastIter() {
		return paramChangeLastIter;
	}
	
	/**
	 * Returns the indicator of which statistics to accumulate
	 * 
	 * @return the indicator of which statistics to accumulate
	 */
	public int getAccumStatsIndicator() {			
		return accumStatsIndicator;
	}
	
	/**
	 * Returns the initial value of the objective function
	 * 
	 * @return the initial value of the objective function
	 */
	public double getObjFunInit() {
		return objFunInit;
	}

	/**
	 * Returns the final value of the objective function
	 * 
	 * @return the final value of the objective function
	 */
	public double getObjFunFinal() {
		return objFunFinal;
	}	
	
	/**
	 * Returns the objective function change in the last iteration
	 * 
	 * @return the objective function change in the last iteration
	 */
	public double getObjFunChangeLastIter() {
		return objFunChangeLastIter;
	}	
	
	public double[] getGradient() {
		return gradientCur;
	}
	
	public double[] getGradientInit() {
		return gradientInit;
	}
	
	public int getNZeroPivotsInHessian() {
		return nZeroPiv;
	}
	
	/**
	 * Returns NOT_ALL if the algorithm should continue; otherwise returns
	 * the reason why the algorithm was stopped
	 * 
	 * @param accumStats the accumulated statistics
	 * @return converCritCode the reason for stopping, or NOT_ALL	  
	 */
	protected ConverCrit checkForConvergence(BaseOptAccumStats accumStats) {
		ConverCrit result = ConverCrit.NOT_ALL;					
		
		// step 1: do the check for complete or quasi-complete separation
		result = checkForSeparation(accumStats);
		if (result != ConverCrit.NOT_ALL) {
			// found separation
			return result;
		}
							
		// step 2: convergence criterion of objective function, estimated parameter change, 
		// and Newton increment
		boolean converged = checkThreeConvergence(accumStats.getObjFun());
		if (converged) {				
			// converged on objective function, estimated parameter change, and
			// Newton increment
			result = ConverCrit.ALL_CONVERGED;
		}		
		
		// step 3: check for other reasons to stop the algorithm
		result = checkOtherReasonStop(result);											
											
		return result;
	}
	
	/**
	 * Checks for complete and quasi-complete separation. The minimum probability,
	 * maximum probability, minimum-component probability and the lowest diagonal
	 * Cholesky factor are used to detect separation.
	 * 
	 * @param accumStats statistics that include the minimum probability, the maximum
	 * probability, and minimum-component probability
	 * @return result NOT_ALL when there is no separation; COMPLETE_SEPARATION when complete 
	 * separation has been detected; QUASI_SEPARATION when quasi-complete separation has been
	 * detected; REDUNDANT_HESSIAN when the Cholesky pivot is small without quasi-complete
	 * separation
	 */
	protected ConverCrit checkCQCSeparation(BaseOptAccumStats accumStats) {
		ConverCrit result = ConverCrit.NOT_ALL;
		
		// step 1: get the information from the options
		double completeSepTol = this.optimSettings.getCompleteSepTol();
		double quasiSepCholDiagTol =  this.optimSettings.getQuasiSepCholDiagTol();
		double quasiMin = this.optimSettings.getQuasiMin();
		double quasiMax = this.optimSettings.getQuasiMax();
			
		// step 2: get probabilities
		accumStats.getProbs(probs);
		double obsRespProbMin = probs[0];
		double obsRespProbMax = probs[1];
		double compProbMin = probs[2];
		
		// step 3: check the probabilities and the minimum Cholesky pivot
		if (1.0 - obsRespProbMin <= completeSepTol) {
			result = ConverCrit.COMPLETE_SEPARATION;
		}
		else if (minDiagChol[0] <= quasiSepCholDiagTol) { 
			if (obsRespProbMax > quasiMax || compProbMin < quasiMin) {
				result = ConverCrit.QUASI_SEPARATION;
			}
			else {
				result = ConverCrit.REDUNDANT_HESSIAN;
			}														
		}		
		
		return result;
	}
	 
	/**
	 * Checks for complete and quasi-complete separation of data in the current iteration
	 * 
	 * @param accumStats the accumulated statistics
	 * @return result NOT_ALL when there is no separation, otherwise the separation code
	 */ 
	protected ConverCrit checkForSeparation(BaseOptAccumStats accumStats) {
		ConverCrit result = ConverCrit.NOT_ALL;
		
		// step 1: get the starting iteration for complete or quasi-complete separation
		int startIterForCS = this.optimSettings.getStartIterForCS();		
		// The separation check is skipped while startIterForCS is 0 or less, and until lastIter
		// passes it.
		if (startIterForCS > 0 && lastIter > startIterForCS) {
			// step 2: perform the generic separation check
			result = checkCQCSeparation(accumStats);
			if (result != ConverCrit.NOT_ALL) {
				// separation found, so save the changes of the last iteration
				boolean objFunAbsChange = optimSettings.getObjFunAbsChange();
				boolean paramAbsChange = optimSettings.getParamAbsChange();				
				double denomIncr = optimSettings.getDenomIncr();
				// Stopping skips checkThreeConvergence, so the last-iteration changes are filled
				// in here for the getters.
				objFunChangeLastIter = Math.abs(objFunPrevIter - objFunCur);
				if (!objFunAbsChange) {
					// A zero previous objective would divide by zero, so denomIncr is used
					// instead. For example, with a previous objective of 0, a current one of 0.3
					// and denomIncr of 1, the change is 0.3.
					double denom = (objFunPrevIter == 0.0) ? denomIncr : objFunPrevIter;
					objFunChangeLastIter /= Math.abs(denom);
				}
				if (paramAbsChange) {
					paramChangeLastIter = MathFun.vNrm1Diff(estParams, estParamsPrev);
				}
				else {
					paramChangeLastIter = MathFun.vMaxRelDiff(estParams, estParamsPrev, denomIncr);
				}										
			}						
		}
		
		return result;
	}
	
	/**
	 * Checks whether the algorithm has run its course or found new redundancies
	 * 
	 * @param convertCrit algorithm stop reason
	 * @return stop reason after checking for other reasons
     */
	protected ConverCrit checkOtherReasonStop(ConverCrit convertCrit) {			
		// get the number of iterations to perform
		int maxIter = optimSettings.getMaxIter();
		
		// set the result: the current convergence criterion code (NOT_ALL if no convergence
		// was found or other convergence criterion)
		ConverCrit result = convertCrit;
					
	    // MAX_ITERATIONS only replaces NOT_ALL, so convergence in the final allowed iteration is
	    // still reported as ALL_CONVERGED.
	    if (convertCrit == ConverCrit.NOT_ALL && lastIter >= maxIter) {
	        // we will not do another iteration
	        result = ConverCrit.MAX_ITERATIONS;
	    }
	   
	    // This is tested against the incoming code, not against result, so a new redundancy
	    // overrides MAX_ITERATIONS.
	    if (convertCrit == ConverCrit.NOT_ALL && optimSettings.getCheckRedundancy()) {
	    	// A stop is triggered when the current factorization drops a parameter that the
	    	// baseline pattern did not drop.
	    	if (redunInit.isNewFalse(redunCur, nEstParams)) {
	    		result = ConverCrit.REDUNDANT_HESSIAN;
	    	}
	    }
	    
	    return result;
	}
	
	/**
	 * Returns true if convergence has been met on three criteria: objective function,
	 * parameter change, and Newton increment, otherwise false
	 * 
	 * @param objFun objective function to compute the relative Newton increment on
	 * @return true if convergence has been met on three criteria, otherwise false
	 */
	 protected boolean checkThreeConvergence(double objFun) {		
		
	    boolean converged = true;		
		  
	    boolean objFunAbsChange = optimSettings.getObjFunAbsChange();
	    boolean paramAbsChange = optimSettings.getParamAbsChange();
	    boolean hessianAbsChange = optimSettings.getHessianAbsChange();
	    double objFunConverCrit = optimSettings.getObjFunConverCrit();
	    double paramConverCrit = optimSettings.getParamConverCrit();
	    double hessianConverCrit = optimSettings.getHessianConverCrit();
	    double denomIncr = optimSettings.getDenomIncr();
	    
	    objFunChangeLastIter = Math.abs(objFunPrevIter - objFunCur);
	    double denom;
	    if (!objFunAbsChange) {
	        denom = (objFunPrevIter == 0.0) ? denomIncr : objFunPrevIter;
	        objFunChangeLastIter /= Math.abs(denom);
	    }
	
	    // A criterion of 0 or less disables that test. If all three are disabled, the method
	    // reports convergence on the first check.
	    if (converged && objFunConverCrit > 0.0) {
	    	converged = (objFunChangeLastIter < objFunConverCrit);
	    }
	
	    // compute the change in parameter estimates
	    if (paramAbsChange) {
	       paramChangeLastIter = MathFun.vNrm1Diff(estParams, estParamsPrev);
	    }
	    else {
	       paramChangeLastIter = MathFun.vMaxRelDiff(estParams, estParamsPrev, denomIncr);		        
	    }
	
	    // check parameter convergence criterion with nEstParams
	    if (converged && paramConverCrit > 0.0 && nEstParams > 0.0) {
	    	converged = (paramChangeLastIter < paramConverCrit);
	    }
	
	    if (converged && hessianConverCrit > 0.0) {
	        // compute squared increment for the Newton method with
	        // the generalized inverse of the Hessian
	    	double sHs = hessianGI.computeVSV(gradientCur);
	    	if (!hessianAbsChange) {
	    		// The relative form divides by the absolute value of the objective, falling back
	    		// to denomIncr when the objective is exactly 0.
	    		denom = (objFun == 0.0) ? denomIncr : Math.abs(objFun);
	    		sHs /= denom;
	    	}
	    	
	    	converged = (sHs < hessianConverCrit);
	    }  
				
		return converged;
	}
	 
	public double getAccumWeight() {
		return accumWeight;
	}
	
	/**
	 * Returns the previous parameter estimates (for step-halving)
	 * 
	 * @return the previous parameter estimates
	 */
	public double[] getEstParamsForStepHalving() {
		return estParamsPrev;
	}
	
	/**
	 * Returns the parameter change (for step-halving)
	 * 
	 * @return the parameter change
	 */
	public double[] getEstParamsChgForStepHalving() {
		return estParamsChg;
	}
	
	/**
	 * Returns the initial coefficient to multiply the parameter change (for step-halving)
	 * 
	 * @return the initial coefficient to multiply the parameter change (for step-halving)
	 */
	public double getInitCoefForStepHalving() {
		return initCoef;
	}
	
	public void setRedunInit(CCBitSet reduninit) {
		if (reduninit != null) {
			this.redunInit = (CCBitSet)reduninit.clone();
		}
	}
	
	public CCBitSet getRedunInit() {
		return redunInit;
	}
	
	public CCBitSet getRedunCur() 
	{
		return redunCur;
	}
	
	 public int findStep()
	 {		
		 int result = 0;
		 double minVal;		
		 double objFun;
		  
		 // Index 0 is the full step with coefficient initCoef, and index i uses initCoef/2^i. For
		 // example, index 2 with initCoef -1 uses -0.25.
		 minVal = objFunSHValues[0];
		 curCoef = initCoef;
		 double curCoefSaved = curCoef;
		 
		 // evaluate all of the functional values until we find the best one
		 for (int i=1; i<maxStepHalvings; i++) {
			 objFun = objFunSHValues[i];
			 curCoef *= 0.5;
			 
			 // Strict comparison, so on a tie the larger, earlier step is kept.
			 if ((minf && minVal > objFun) || (!minf && minVal < objFun)) {
		     	// update
		     	result = i;
		     	minVal = objFun;
		     	curCoefSaved = curCoef;
		     }
		 }
		 
		 curCoef = curCoefSaved;
		 // The chosen step is applied from the previous point, so estParams reflects the returned
		 // index.
		 MathFun.dCopy(estParamsPrev, estParams);
		 MathFun.daxpy(nEstParams, curCoef, estParamsChg, 0, 1, estParams, 0, 1);
		 
		 return(result);
	 }
	 
	 public int getLastStepHalving 	()
	 {
		 return(lastStepHalving);
	 }
}
