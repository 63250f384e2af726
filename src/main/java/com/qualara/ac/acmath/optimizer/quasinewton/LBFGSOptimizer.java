package com.qualara.ac.acmath.optimizer.quasinewton;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.optimizer.common.BaseOptAccumStats;
import com.qualara.ac.acmath.optimizer.common.ConverCrit;
import com.qualara.ac.acmath.optimizer.common.OptimSettings;
import com.qualara.ac.acmath.optimizer.common.PassiveOptimizer;
import com.qualara.ac.acmath.optimizer.linesearch.LineSearch;
import com.qualara.ac.acmath.optimizer.linesearch.LineSearchImpl;
import com.qualara.ac.acmath.optimizer.linesearch.LineSearchMethod;
import com.qualara.ac.acmath.optimizer.linesearch.LineSearchTermRule;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.MathFun;

/**
 * Minimizes a function by the L-BFGS method.
 * Let this function be J(x), x is p-dimentional vector. Given that
 *     p = Number of estimated parameters.
 *     H = Approximated Hessian matrix (p * p).
 *     g = Estimated Gradient (p * 1).
 * Loop:
 *     dx = -H^-1 * g.
 *     Find alpha by a line search (e.g. step halving, alpha <- 0.5 * alpha).
 *     x_new = x+alpha * dx.
 * End
 */
public class LBFGSOptimizer implements PassiveOptimizer {
  //min/max setting
  private boolean minf = true;   //indicate whether the problem is a minimization or maximization
  private double[] estParams; //current estimated parameters
  private double[] estParamsPrev; //previous estimated paramsparameter
  private double[] estParamsChg; //change of parameter
  
  private OptimState optimState;  //state of LBFGS optimizer
  private LineSearchImpl lineSearch;  //line search for LBFGS
  private LBFGSOptAccumStats.LBFGSAccumStatsIndicator accumStatsIndicator = LBFGSOptAccumStats.LBFGSAccumStatsIndicator.Gradient; //indicate which kind of accum stats we want from caller now

  private double objFunInit;     //Objective function for the original estParams
  private double objFunPrevIter;   //Objective function at the previous iteration
  private double objFunPrevLineSearch; //Objective function at start of line search
  private double objFunFinal;     //final objective function value
  private double[] gradientInit;  //gradient inited values
  private double[] gradientPrevIter; //gradient values at previous iteration
  
  private double[] objFunSHValues; //Objective function used for step halving

  private int nEstParams;  //number of estimated coefficients
  private LineSearchMethod lineSearchMethod = LineSearchMethod.CUBIC_INTERPOL; //line search method
  private LineSearchTermRule lineSearchTermRule = LineSearchTermRule.WOLFE; //record the line search term rule
  private int maxLineSearchIter = 20;     //max number of iterations in line search
  private double initStepInLineSearch = 1.0;  //initial step in line search
  private double upperBoundInLineSearch = 4000.0;  //maximum possible step in line search
  private double lineSearchTau = 0.5;  //Control how to decrease step for Step-Halving method
  private boolean allSHValues;  //all Step-Halving values flag for Step-Halving method
  private int maxStepHalvings;  //max step-halvings for Step-Halving method
  private double initCoef = 1.0;
  private double curCoef = 1.0;

  private ConverCrit converCritCode = ConverCrit.NOT_ALL;  //flag for stop iterations
  private int lastIter;    //iterations at this stop
  private int lastStepInLineSearch; //step in the last linesearch
  private double objFunChangeLastIter; //objective function change at last iteration
  private double paramChangeLastIter;  //parameter estimates' change at last iteration
  
  private CCBitSet redunInit;  //redundancies of parameters by Init
  private CCBitSet redunCur;  //redundancies of parameters at current iteration
  
  private double objFunCur;  //objective function at this iteration
  private double[] gradientCur; //gradient values at current
  private double accumWeight; //accumulated weight
  private OptimSettings optimSettings;  //optim settings
  private double compTol = 1e-12;  //the computational tolerance
  
  private double[] probs;
  private LBFGSDirectionHelper directionHelpler; //helper to compute direction
  /**
   * Simple optimizer constructor.
   * @param nEstParams
   */
  public LBFGSOptimizer(int nEstParams) {
    optimState = OptimState.Uninitialized;
    optimSettings = null;
    
    this.nEstParams = nEstParams;
    redunInit = null;  //Set redundancy by Init again after initialize()
    
    optimSettings = new OptimSettings();

    estParams = new double[nEstParams];
    estParamsPrev = new double[nEstParams];
    estParamsChg = new double[nEstParams];
    gradientInit = new double[nEstParams];
    gradientCur = new double[nEstParams];
    gradientPrevIter = new double[nEstParams];
    
    // Both bit sets start with every bit set by negate(), until setRedunInit replaces them.
    redunInit = new CCBitSet(nEstParams);
    redunCur = new CCBitSet(nEstParams);
    redunInit.negate();
    redunCur.negate();

    probs = new double[3];
    setOptimSettings(optimSettings);
  }
  /**
   * Optimizer constructor.
   * @param nEstParams the number of parameters in the solution set
   * @param optimSettings the algorithm and convergence settings
   */
  public LBFGSOptimizer(int nEstParams, OptimSettings optimSettings) {
    this(nEstParams);
    setOptimSettings(optimSettings);
  }
  /**
   * Optimizer initializer. To be called by the constructor. Not for public use
   * 
   * @param optimSettings the algorithm settings
   */
  private void setOptimSettings(OptimSettings optimSettings) {
    //-------------------------
    //Set the optimizer settings
    //-------------------------
    this.optimSettings = optimSettings;
    minf = this.optimSettings.getMinimizeObjFun();
    compTol = this.optimSettings.getCompTol();
    maxStepHalvings = this.optimSettings.getMaxStephalvings();  //max step halvings
    
    //for the Step-Halving method only, do we want to get all Step-Halving values?
    allSHValues = this.optimSettings.getAllSHValues(); 
    if ( allSHValues && (maxStepHalvings > 0) ) {
      // This array exists only for all-values step halving; findStep relies on it being allocated.
      objFunSHValues = new double[maxStepHalvings]; 
    }

    //Line search algorithm settings.
    lineSearchMethod = this.optimSettings.getLineSearchMethod();
    lineSearchTermRule = this.optimSettings.getLineSearchTermRule();
    maxLineSearchIter = this.optimSettings.getMaxLineSearchIter();
    initStepInLineSearch = this.optimSettings.getInitStepInLineSearch();
    upperBoundInLineSearch = this.optimSettings.getUpperBoundInLineSearch(); 
    lineSearchTau = this.optimSettings.getLineSearchTau();
    // initCoef starts as the configured step, but processInitialized replaces it with min(5,
    // 1/||g||) on the first iteration.
    initCoef = initStepInLineSearch;
    lineSearch = new LineSearchImpl(maxLineSearchIter, nEstParams, lineSearchMethod, lineSearchTermRule, 
        allSHValues, initCoef, lineSearchTau, compTol);

    directionHelpler = new LBFGSDirectionHelper(nEstParams, optimSettings.getLengthOfHistory4LBFGS());
  }
  /**
   * The function that begins the optimizer.
   * @param estParams_in the initial values of the estimatedparameter vector
   */
  @Override
  public boolean initialize(double[] estParams_in) {
    // If the copy fails, the optimizer becomes Invalid and every processAccumStats call returns
    // false.
    boolean result = MathFun.dCopy(estParams_in, estParams);
    if (result) {
      MathFun.dCopy(estParams_in, estParamsPrev);
      optimState = OptimState.Initialized;
      lastIter = 0;
    }
    else
      optimState = OptimState.Invalid;
    return result;
  }
  /**
   * Accessor to get the TypeOfAccumStats enum value. LBFGS version.
   * 
   * @return TypeOfAccumStats value
   */
  public LBFGSOptAccumStats.LBFGSAccumStatsIndicator getLBFGSAccumStatsIndicator() {
    return accumStatsIndicator;
  }
  /**
   * Accessor to get the TypeOfAccumStats indicator as an int
   * 
   * @return indicator
   */
  @Override
  public int getAccumStatsIndicator() {
    int result = 0;
    // 3 requests all step-halving objective values and 4 requests the gradient; any other
    // indicator maps to 0.
    if (accumStatsIndicator == LBFGSOptAccumStats.LBFGSAccumStatsIndicator.ObjFunSHAll) 
      result = 3;
    else if (accumStatsIndicator == LBFGSOptAccumStats.LBFGSAccumStatsIndicator.Gradient)
      result = 4;
    return result;
  }
  /**
   * Sets the given stats to the optimizer.
   * 
   * @param accumStats stats, gradient, objective function value passed in from caller
   */
  @Override
  public boolean processAccumStats(BaseOptAccumStats accumStats) {
    //check the invalid of accumstats
    if ( !isValidGradient(accumStats.getGradient()) ) 
    {
      // An invalid gradient rolls back to the parameters and objective of the last accepted
      // iteration and forces the Stopped state, so the dispatch below falls through and the call
      // returns true.
      MathFun.dCopy(estParamsPrev, estParams);//roll back to the previous parameters

      objFunFinal = objFunPrevIter; //roll back the objective value
      
      accumWeight = accumStats.getAccumWeight();

      //mark converge status
      converCritCode=ConverCrit.INVALIDSTATS;
      optimState = OptimState.Stopped;
    }
    
    // Invalid is terminal: once initialize() fails or stats arrive before initialize(), every
    // later call returns false without doing any work.
    if (optimState == OptimState.Invalid) 
      return false;
    
    //For the state Uninitialized and Initialized, we get the stats for iteration
    if ( optimState == OptimState.Uninitialized ) {
      //We haven't called initialize() for this optimizator
      optimState = OptimState.Invalid;
    } else if ( optimState == OptimState.Initialized ) { //LBFGS
      processInitialized(accumStats);
    } else if ( optimState == OptimState.LineSearchLoop ) {  //Handle the LineSearch
      // With allSHValues the caller sends the objective at every halved step in one call, so a
      // single pass decides the step; otherwise one objective arrives per call.
      if ( allSHValues ) { //for the Step-Halving method only
        ++lastStepInLineSearch;
        processAllSHValues(accumStats);
      } else {
        if (lineSearchMethod == LineSearchMethod.STEP_HALVING) 
        {
          ++lastStepInLineSearch;
          processOneSHValue(accumStats);
        } else { //non Step-Halving method
          processOtherLineSearchMethod(accumStats);
        }
      }
    } else if ( optimState == OptimState.AfterLineSearchLoop ) {
      processAfterLineSearch(accumStats);
    } //END IF(optimState==AfterLineSearchLoop)
    // True only when the optimizer has stopped; the caller keeps evaluating at getEstParams() and
    // sending stats while this returns false.
    return optimState == OptimState.Stopped ? true : false;
  }
  /**
   * Returns true if the optimization loop has finished.@see <code>getStopReason</code>
   * @return true if the loop has finished.
   */
  @Override
  public boolean finished() {
    return optimState == OptimState.Stopped ? true : false;
  }
  
  /**
   * Returns total number of iterations for the optimization loop.
   *@return total number of iterations.
   */
  @Override
  public int getNIterations() {
    return lastIter;
  }

  /**
   * Return number of step-in line search for the last iteration.
   * @return last step in line search.
   */
  public int getlastStepInLineSearch() {
    return lastStepInLineSearch;
  }

  /**
   * Returns the flag for the reason for stopping the optimization loop.
   * @return the flag for the stop reason.
   */
  @Override
  public ConverCrit getStopReason() {
    return converCritCode;
  }

  /**
    * Gets the hessian. It is always null since this optimizer does not
    * keep a Hessian matrix.
    * @return null.
    */
  @Override
  public DenseSymMatrix getHessianGI() {
    return null;
  }
  /**
   * Returns the parameter estimates of the error function being minimized.
   * @return the parameter estimates of the error function being minimized.
   */
  @Override
  public double[] getEstParams() {
    // The internal array is returned, not a copy; it holds the trial point while a line search is
    // running.
    return estParams;
  }
  /**
   * Returns the parameter estimates of the error function being minimized.
   * It copies the values to the <code>paramEstLB</code> vector.
   * @param paramEstLB the vector to hold the lower bounded parameter estimates.
   * @return true when the vector has been successfully copied, false otherwise.
   */
  public boolean getEstParams(double[] paramEstLB) {
    return MathFun.dCopy(estParams, paramEstLB);
  }

  /**
   * Returns the change of parameter vector between the last to iterations.
   * @return the parameter change.
   */
  public double getParamChangeLastIter() {
    return paramChangeLastIter;
  }

  /**
   * Returns the change of value of objective function between the last to iterations.
   * @return the objective function change.
   */
  public double getObjFunChangeLastIter() {
    // Getters negate objective values when maximizing, so internal values are kept in minimization
    // form while callers see the original sign.
    if ( minf ) {
      return objFunChangeLastIter;
    } else {
      //for a maximization problem the sign is flipped back
      return (-1 * objFunChangeLastIter);
    }
  }

  /**
   * Returns the initial function value to minimize.
   * This value is set in the iteration routine and returned here for bookkeeping.
   * @return the initial function value.
   */
  public double getObjFunInit() {
    if ( minf ) {
      return objFunInit;
    } else {
      return (-1 * objFunInit);
    }
  }
  /**
   * Returns the final function value to minimize.
   * This value is set in the iteration routine and returned here for bookkeeping.
   * @return the final function value.
   */
  @Override
  public double getObjFunFinal() {
    if ( minf ) {
      return objFunFinal;
    } else {
      return (-1 * objFunFinal);
    }
  }
  /**
   * Returns the initial gradient which is determined during the first iteration.
   * @return the initial gradient.
   */
  public double[] getGradientInit() {
    return gradientInit;
  }

  /**
   * Returns the lastGradient which is determined by the last iteration.
   * @return the lastGradient.
   */
  public double[] getGradient() {
    return gradientCur;
  }
  /**
   * Sets the redundancies for the first iteration.
   * @param redInit the redundancies for the initial parameter estimates.
   */
  public void setRedunInit(CCBitSet redInit) {
    // A copy is stored, but redunCur shares that same copy with redunInit.
    redunInit = redInit.clone();
    redunCur = redunInit;
  }
  /**
   * Gets the redundancies for the initial parameter estimates.
   * @return the redundancies for the initial parameter estimates.
   */
  public CCBitSet getRedunInit() {
    return redunInit;
  }

  /**
   * Gets the redundancies for the current parameter estimates.
   * @return the redundancies for the current parameter estimates.
   */
  public CCBitSet getRedunCur() {
    return redunCur;
  }

  /**
   * Returns the state of LBFGS Optimizer
   */
  public LBFGSOptimizer.OptimState getState() {
    return optimState;
  }

  /*
   * @return the estimated parameters of the previous iteration, used for step-halvings
   */
  @Override
  public double[] getEstParamsForStepHalving() {
    return estParamsPrev;
  }
  
  /** 
   * Returns the change of params for the optimization loop.
   * @return the parameter change for StepHalving.
   */
  @Override 
  public double[] getEstParamsChgForStepHalving() {
    return estParamsChg;
  }

  /** 
   * Returns the initial coeficient for the optimization loop.
   * @return the initial coeficient for StepHalving.
   */
  @Override
  public double getInitCoefForStepHalving() {
    return initCoef;
  }

    /**
   * Returns the change of params for the optimization loop.
   * @return the parameter change.
   */
  public double[] getEstParamsChange() {
    return estParamsChg;
  }
  /*
   * @return the initial coefficient.
   */
  public double getInitCoefForLineSearch() {
    return initCoef;
  }
  /**
   * Returns the accumulated weight saved when the optimizer stopped.
   * @return the accumulated weight
   */
  public double getAccumWeight() {
    return accumWeight;
  }
  /**
   * Handles the stats of the first iteration: saves the initial values,
   * takes the negative gradient as the first direction and starts the line search.
   */
  private void processInitialized(BaseOptAccumStats accumStats) {
    lastIter++; 
    objFunCur = (double)accumStats.getObjFun();

    double[] accumGradient = accumStats.getGradient();  //gradient values
    MathFun.dCopy(accumGradient, gradientCur);

    objFunInit = objFunCur;
    objFunPrevIter = objFunCur;
    objFunPrevLineSearch = objFunCur;

    //Save the gradient (gradientInit and gradientPrevIter) values at the first iteration
    MathFun.dCopy(gradientCur, gradientInit);      
    MathFun.dCopy(gradientCur, gradientPrevIter);
    //save current information in the dirHelper
    directionHelpler.saveHistory(lastIter-1, estParams, gradientCur);
    //do the first direction, with Hessian matrix as identity matrix
    for (int i=0; i<gradientCur.length; i++)
      estParamsChg[i] = (-1) * gradientCur[i];
    
    //compute the inital alpha, in case of Step-Halving doesn't work well with
    //a big initial
    double norm2 = 0.0d;
    // The initial step is min(5, 1/||g||), so the first move has length at most 1 along the
    // steepest descent direction; e.g. g = (3, 4) gives ||g|| = 5 and alpha = 0.2.
    for (int i=0; i<nEstParams; i++)
      norm2 = (norm2 + (gradientInit[i] * gradientInit[i]));
    // A zero gradient gives 1/0 = +Infinity here, and the comparison below then keeps initCoef at
    // 5.
    norm2 = 1/Math.sqrt(norm2);
    initCoef = 5.0d;
    //alpha = min(5, 1/||g||)
    if (norm2<5.0d)
      initCoef = norm2;

    optimState = OptimState.LineSearchLoop; //switch to the line search
    
    lastStepInLineSearch = 0;
    curCoef = initCoef;

    if ( lineSearchMethod == LineSearchMethod.STEP_HALVING ) {
      //set directly to the estParams, for step halvings
      MathFun.daxpy(nEstParams, curCoef, estParamsChg, 0, 1, estParams, 0, 1);
      accumStatsIndicator = LBFGSOptAccumStats.LBFGSAccumStatsIndicator.ObjFun; //for normal step halving
      if ( allSHValues )
        accumStatsIndicator = LBFGSOptAccumStats.LBFGSAccumStatsIndicator.ObjFunSHAll;
    } else { //for other line search methods
      accumStatsIndicator = LBFGSOptAccumStats.LBFGSAccumStatsIndicator.Gradient;
      //lowerBoundInLineSearch=0
      lineSearch.initialize(objFunCur, gradientCur, estParamsChg, 0.0d, upperBoundInLineSearch, curCoef);
      //Also set estParams to be the next step for the first LineSearch
      MathFun.daxpy(nEstParams, curCoef, estParamsChg, 0, 1, estParams, 0, 1);
    }

  }
  /**
   * For the Step-Halving method only and with all new objective funciton 
   * values, find the best step for optimization parameters and objective 
   * function, then drop into AfterLineSearchLoop
   */
  private void processAllSHValues(BaseOptAccumStats accumStats) {
    //get all stap-halving values
    accumStats.getObjFunSHValues(objFunSHValues);

    //Finds the minimum/maximum Step-Halving value, and get next step.
    lastStepInLineSearch = findStep();
    //assign the objective function and estimated parameters for the best step-halving
    objFunCur = objFunSHValues[lastStepInLineSearch];

    // A step is accepted only if it does not worsen the objective measured at the start of this
    // line search; ties are accepted.
    if ( (minf && (objFunCur <= objFunPrevLineSearch))
        || (!minf && (objFunCur >= objFunPrevLineSearch)) ){
      accumStatsIndicator = LBFGSOptAccumStats.LBFGSAccumStatsIndicator.Gradient;
      optimState = OptimState.AfterLineSearchLoop;
    } else { //cannot find the proper step in Max Iterations setting
      // lastIter is counted before stopping so the failed iteration shows in getNIterations().
      lastIter++;
      converCritCode=ConverCrit.MAX_LINESEARCHITERS;
      MathFun.dCopy(estParamsPrev, estParams); //roll back to the previous parameters
      objFunFinal = objFunPrevIter; //roll back the objective value
      accumWeight = accumStats.getAccumWeight();
      optimState = OptimState.Stopped;
    } //END IF()
  }
  /**
   * Finds proper step for one step-halving committed, and adjust estParamsPrev with
   * the corresponding step.
   * For Step-Halving method only, for non-allSHValues
   */
  private void processOneSHValue(BaseOptAccumStats accumStats) {
    objFunCur = (double)accumStats.getObjFun();

    //Finds the proper step to new iteration for Step-halving method.     
    if ( (minf && (objFunCur <= objFunPrevLineSearch))
        || (!minf && (objFunCur >= objFunPrevLineSearch)) ) {
      //Bingo, find the good step, switch to AfterLineSearchLoop
      accumStatsIndicator = LBFGSOptAccumStats.LBFGSAccumStatsIndicator.Gradient;
      optimState = OptimState.AfterLineSearchLoop;
    } else if ( lastStepInLineSearch >= maxStepHalvings ) {
      //cannot find the proper step in Max Iterations setting
      lastIter++;
      converCritCode=ConverCrit.MAX_LINESEARCHITERS;
      MathFun.dCopy(estParamsPrev, estParams); //roll back to the previous parameters
      objFunFinal = objFunPrevIter; //roll back the objective value
      accumWeight = accumStats.getAccumWeight(); //set weight value for stop
      optimState = OptimState.Stopped;
    } else {
      //Sorry, our friend, can not find a good step, refine the step and spin again      
      curCoef *= 0.5d;  //Start from 0.5 of previous alpha
      MathFun.dCopy(estParamsPrev, estParams); //roll back to the previous parameters again
      MathFun.daxpy(nEstParams, curCoef, estParamsChg, 0, 1, estParams, 0, 1); //get the estParams, Coef = alpha
    } //END IF(Step-Halving Method)
  }
  /**
   * Takes the data passed in from caller and does some processing so as to 
   * guide the next step (a new set of accum stats then gets sent via 
   * processAccumStats). 
   */
  private void processOtherLineSearchMethod(BaseOptAccumStats accumStats) {
    objFunCur = (double)accumStats.getObjFun();

    double[] accumGradient = accumStats.getGradient();//gradient values
    MathFun.dCopy(accumGradient, gradientCur);
                 
    LineSearch.LineSearchState lineSearchStatus = lineSearch.doNextIter(objFunCur, gradientCur);
        
    //Save the number of iterations in line search
    lastStepInLineSearch = lineSearch.getNIteratons();
    if ( lineSearchStatus == LineSearch.LineSearchState.LineSearchLoop ) {
      // Every trial point is rebuilt from estParamsPrev, never from the previous trial point, so
      // steps do not accumulate.
      MathFun.dCopy(estParamsPrev, estParams); //roll back to the one at previous iteration

      curCoef = lineSearch.getStepLength(); //getting the new step value,

      MathFun.daxpy(nEstParams, curCoef, estParamsChg, 0, 1, estParams, 0, 1);
    } else if ( lineSearchStatus == LineSearch.LineSearchState.Completed ) {
      accumStatsIndicator = LBFGSOptAccumStats.LBFGSAccumStatsIndicator.Gradient;
      optimState = OptimState.AfterLineSearchLoop;
    } else if ( lineSearchStatus == LineSearch.LineSearchState.MaxIterReached ) {
      // When the line search runs out of iterations, the last trial point is still kept if it
      // lowered the objective compared with the previous iteration; note that this comparison uses
      // a strict less-than and does not depend on minf.
      if ( objFunCur < objFunPrevIter ) {
        accumStatsIndicator = LBFGSOptAccumStats.LBFGSAccumStatsIndicator.Gradient;
        optimState = OptimState.AfterLineSearchLoop;        
      } else {
        lastIter++;
        converCritCode=ConverCrit.MAX_LINESEARCHITERS;
        MathFun.dCopy(estParamsPrev, estParams); //roll back to the previous parameters
        objFunFinal = objFunPrevIter; //roll back the objective value
        accumWeight = accumStats.getAccumWeight();
        optimState = OptimState.Stopped;
      }
    } else {  
      // Any other line search state cannot be handled here and is reported as an internal error.
      throw new ACException(ACMessages.REGR_INTERNAL_ERROR); //other error
    } //END IF(lineSearchStatus)
  }
  /**
   * one more pass through to catch up the gradient.
   * Checks for convergence and either starts a new iteration or stops.
   */
  private void processAfterLineSearch(BaseOptAccumStats accumStats) {
    // This call carries the objective and gradient at the accepted point, so the iteration count
    // and the convergence test both use the new point.
    lastIter++;
    objFunCur = (double)accumStats.getObjFun();

    double[] accumGradient = accumStats.getGradient();//gradient values
    MathFun.dCopy(accumGradient, gradientCur);
    
    // The check runs only while no stop reason has been set, so a reason set earlier is never
    // overwritten.
    if ( converCritCode == ConverCrit.NOT_ALL ) {
      converCritCode = checkForConvergence(accumStats);
    } //END IF(convCritMet == false)
    
    if ( converCritCode == ConverCrit.NOT_ALL ) { //continue to new iteration
      
      //Set objective function at the previous iteration
      objFunPrevIter = objFunCur;
      //Set gradientPrevIter at the previous iteration
      MathFun.dCopy(gradientCur, gradientPrevIter);
      //Set estParamsPrev to the current estimated parameters
      MathFun.dCopy(estParams,estParamsPrev);
      //compute estParams change
      directionHelpler.computeChangeOfParameter(estParams, gradientCur, estParamsChg);
      //save current information in the dirHelper
      directionHelpler.saveHistory(lastIter-1, estParams, gradientCur);

      //calculate the initial step for this line search method.
      initCoef = initStepInLineSearch;
      //set directly to the estParams, for step halvings
      lastStepInLineSearch = 0;
      curCoef = initCoef;
      //Save the objFun at this line-search.
      objFunPrevLineSearch = objFunCur;
      MathFun.daxpy(nEstParams, curCoef, estParamsChg, 0, 1, estParams, 0, 1); //get the estParams
      
      optimState = OptimState.LineSearchLoop; //switch to the line search again
      // Gradient is only a default here; step halving replaces it just below because it needs
      // objective values only.
      accumStatsIndicator = LBFGSOptAccumStats.LBFGSAccumStatsIndicator.Gradient; //probably change again for Step-Halving method
      //for different line search method, re-initialize for all
      if ( lineSearchMethod != LineSearchMethod.STEP_HALVING ) {
        lineSearch.initialize(objFunCur, gradientCur, estParamsChg, 
            0.0d, upperBoundInLineSearch, initCoef);
      } else {
        if(allSHValues)
          accumStatsIndicator = LBFGSOptAccumStats.LBFGSAccumStatsIndicator.ObjFunSHAll;
        else
          accumStatsIndicator = LBFGSOptAccumStats.LBFGSAccumStatsIndicator.ObjFun;
      }
    } else {
      accumWeight = accumStats.getAccumWeight();
      //the final objective function is the current one
      objFunFinal = objFunCur; 
      optimState = OptimState.Stopped; //convergence
    } //for convergence
  }
  
  /**
   * Finds a step length from the Step-Halving values, sets curCoef and
   * estParams for the found step and returns its index.
   */
  public int findStep() {
    int idx = 0;  // index of the step that has minimum/maximum Step-Halving value
    double bestSHObjFun = objFunSHValues[0]; 
    
    //the returned coefficient for curCoef, for the step of i=0
    curCoef = initCoef;
    double coefToReturn = curCoef;

    for (int i=1; i < maxStepHalvings; i++) {
      double curObjFunSHValues = objFunSHValues[i];
      
      //initCoef * 0.5^i
      curCoef = (curCoef*0.5d);
      boolean isNextStepBetter = minf ? (bestSHObjFun >= curObjFunSHValues) : (bestSHObjFun <= curObjFunSHValues);

      if ( isNextStepBetter ) {
        idx = i;
        bestSHObjFun = curObjFunSHValues;
        coefToReturn = curCoef;
      } //END IF(bestSHObjFun)
    } //END FOR()

    //keep the step value with the alpha value
    curCoef = coefToReturn;
    //change estParams
    MathFun.dCopy(estParamsPrev, estParams);
    MathFun.daxpy(nEstParams, curCoef, estParamsChg, 0, 1, estParams, 0, 1); //get the estParams    

    //Returns index of the step length used for step-halving
    return idx;   
  }
  /**
   * Checks for convergence and returns the convergence criterion value.
   * @param accumStats the current iteration's accumulated stats
   * @return the convergence criterion value.
   * @see PassiveOptimizer#processAccumStats(BaseOptAccumStats)
   */
  private ConverCrit checkForConvergence(BaseOptAccumStats accumStats) {
    ConverCrit result = ConverCrit.NOT_ALL;
    //check for separation if we are in stop check mode.
    if ( optimSettings.getFlagOfCheckingForSeparation()) {
      result = checkForSeparation(accumStats);
      if (result != ConverCrit.NOT_ALL) 
        return result;
    }
    boolean converged = checkThreeConvergenceCriteria(accumStats.getObjFun());
    if ( converged ) {
      result = ConverCrit.ALL_CONVERGED;
    } else {
      result = checkForOtherReasonsToStop(result);
    } //END IF(converged)
    return result;
  }
  /**
   * Check for separation (both complete and quasi). If data is deemed to be 
   * separated, this method returns the associated convergence criterion value.
   * @param accumStats the current iteration's accumulated stats
   * @return the associated convergence criterion value.
   */
  private ConverCrit checkForSeparation(BaseOptAccumStats accumStats) {
    ConverCrit result = ConverCrit.NOT_ALL;
    //below is to check if we have complete separation or quasi-complete separation
    int startIterForCS = optimSettings.getStartIterForCS();
    // Separation is checked only after the configured start iteration; a value of 0 or less turns
    // the check off.
    if ( (startIterForCS > 0) && (lastIter >= startIterForCS) ) {
      
      //check the observed probability (CQC)
      result = checkForCQCSeparation(accumStats);
      if ( result != ConverCrit.NOT_ALL ) {
        //check objective function
        boolean objFunAbsChange = optimSettings.getObjFunAbsChange();
        boolean paramAbsChange = optimSettings.getParamAbsChange();
        double denomIncr = optimSettings.getDenomIncr();
        // The objective and parameter changes are recorded here as well so the getters report
        // values for the stop caused by separation.
        objFunChangeLastIter = Math.abs(objFunPrevIter - objFunCur);
        if ( !objFunAbsChange ) {
          //making sure that Obj value is not 0.
          double denom = (objFunPrevIter == 0.0d ? denomIncr: objFunPrevIter);
          objFunChangeLastIter /= Math.abs(denom);
        } //END IF(objFunAbsChange)

        //check parameter vector 
        if (paramAbsChange) {
          paramChangeLastIter = MathFun.vNrm1Diff(estParams, estParamsPrev);
        } else {
          // Relative differences.
          paramChangeLastIter = MathFun.vMaxRelDiff(estParams, estParamsPrev, denomIncr);
        } //END IF(paramAbsChange)
      } //END IF
    } //END IF
    return result;
  }
  /**
   * Check for complete existence of separation, based on the minimum
   * observed response probability.
   * @param accumStats the current iteration's accumulated stats
   * @return the associated convergence criterion value.
   */
  private ConverCrit checkForCQCSeparation(BaseOptAccumStats accumStats) {
    ConverCrit result = ConverCrit.NOT_ALL;
    double completeSepTol = optimSettings.getCompleteSepTol();
    accumStats.getProbs(probs);
    double obsRespProbMin = probs[0];
    // Complete separation is reported when the minimum observed response probability in probs[0]
    // is within completeSepTol of 1.
    if ( (1 - obsRespProbMin) <= completeSepTol )
      result = ConverCrit.COMPLETE_SEPARATION;
    return result;
  }

  /*
   * Check whether the convergence criteria are satisfied.
   * @param objFun the objective function value of current iteration
   */
  private boolean checkThreeConvergenceCriteria(double objFun) {
    boolean converged = true;
    //Get some settings for the convergence criteria check.
    boolean objFunAbsChange = optimSettings.getObjFunAbsChange();  //the objective function change absolute or relative
    boolean paramAbsChange = optimSettings.getParamAbsChange(); //the parameter change absolute or relative
    double objFunConverCrit = optimSettings.getObjFunConverCrit(); //Tolerance level for convergence of objective function value. 
    double paramConverCrit = optimSettings.getParamConverCrit(); //Tolerance level for convergence of Parameter estimates.
    double denomIncr = optimSettings.getDenomIncr(); //Increment for denominator of relative difference.

    /*
     * Tests for convergence. 
     * 1. test for the change of the objective function value.
     * 2. test for the change of estimated parameters.
     */

    objFunChangeLastIter = Math.abs(objFunPrevIter - objFunCur);
    
    if ( !objFunAbsChange ) {
      //making sure that Obj value is not 0.
      double denom = (objFunPrevIter == 0.0d ? denomIncr: objFunPrevIter);
      objFunChangeLastIter /= Math.abs(denom);
    } //END IF(objFunAbsChange)
    //test for objective function value estimates change.
    if ( converged ) { //Short circuit this check if one of the criteria fails.
      if ( optimSettings.getObjFunConverCritCheckFlag() ) {
        if (objFunConverCrit > 0.0d) {
          // A criterion counts only when its flag is set and its tolerance is positive; when both
          // are skipped, converged stays true and the optimizer stops after the first line search.
          converged = (objFunChangeLastIter < objFunConverCrit);
        }
      }
    } //END IF(converged)

    //Test for parameter vector 
    if (paramAbsChange) {
      paramChangeLastIter = MathFun.vNrm1Diff(estParams, estParamsPrev);
    } else {
      // Relative differences.
      paramChangeLastIter = MathFun.vMaxRelDiff(estParams, estParamsPrev, denomIncr);
    } //END IF(paramAbsChange)
    //test for parameter estimates change
    if ( converged ) { //Short circuit this check if one of the criteria fails.
      if ( optimSettings.getParamConverCritCheckFlag() ) {
        // With no parameters, the parameter criterion is skipped.
        if ((paramConverCrit > 0.0d) && (nEstParams > 0)) {
          converged = (paramChangeLastIter < paramConverCrit);
        }
      }
    } //END IF(converged)

    return converged;
  }
  /**
   * Checks for reasons other than separation or convergence to stop processing.
   * @param convertCrit used as the default stop reason.
   * @return the convertCrit if no other reason is found, otherwise the new reason.
   */
  private ConverCrit checkForOtherReasonsToStop(ConverCrit convertCrit) {
    int maxIter = optimSettings.getMaxIter4LBFGS();
    ConverCrit result = convertCrit;
    //stop when the maximum number of iterations is reached
    if (convertCrit == ConverCrit.NOT_ALL) {
      // maxIter is compared with lastIter, which counts the initial evaluation as iteration 1.
      if ( lastIter >= maxIter )
        result=ConverCrit.MAX_ITERATIONS;
    }
    return result;
  }
  /**
   * The gradient is valid if none of the values are missing,
   * infinite or negative infinite.
   * @return true if the gradient is valid.
   */
  private boolean isValidGradient(double[] grad) {
    boolean isValid = true;
    for (int i=0; i<grad.length; i++) {
      // The check rejects missing and infinite entries only. NaN is rejected only if MissingValue
      // treats it as missing.
      if ( MissingValue.isMissing(grad[i]) ||
           Double.isInfinite(grad[i]) ||
           Double.isInfinite(-grad[i]) ) { 
        //negation of POSITIVE infinity is NEGATIVE infinity
        isValid = false;
        break;
      }
    }
    return isValid;
  }
}
